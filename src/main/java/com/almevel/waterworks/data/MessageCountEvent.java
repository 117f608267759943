/*
 * Holds one mutable int count, given at construction and changeable through the setter, which any
 * holder of the object can call.
 */
package com.almevel.waterworks.data;

public class MessageCountEvent {
   private  int messageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public MessageCountEvent(int messageCount) {
        this.messageCount = messageCount;
    }
}
