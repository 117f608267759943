/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which no registry here serves:
 * makes a new Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    Holder<T> createHolder();
}
