/*
 * Mutable product record exposing its index, count and name through ProductInfo; getTag returns
 * the name.
 */
package app.itemmodel;

import app.model.info.ProductInfo;

public final class ItemInfo implements ProductInfo {
    public int index;
    public String name;
    public int count;

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String getTag() {
        return this.name;
    }
}
