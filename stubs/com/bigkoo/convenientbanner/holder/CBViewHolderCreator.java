// Stand-in for ConvenientBanner's holder factory: makes one holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
