/*
 * Bundles the configured product list with a count. The count is passed in separately and is not
 * derived from the list size.
 */
package com.welvelix.license.business.model;

import java.util.ArrayList;
import java.util.List;

import license.ProductItem;

/**
 * 描述 IabProduct 信息列表
 */
public final class SkuListSummary {
    public SkuListSummary(ArrayList<ProductItem> productInfos, int count) {
        mProductInfos = productInfos;
        mCount = count;
    }

    /**
     * 商品列表
     */
    public final List<ProductItem> mProductInfos;

    public final int mCount;
}
