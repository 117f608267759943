/*
 * Empty marker class with no fields or methods; only its type carries meaning.
 */
package com.almevel.waterworks.data;

public class HetongFinishEvent {
}
