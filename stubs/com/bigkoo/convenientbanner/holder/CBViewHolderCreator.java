package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner 2.0's CBViewHolderCreator: makes one {@link Holder} per page.
 * The type variable is unbounded, as raw callers override createHolder() returning Object.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
