/*
 * Turns a list into a new list by applying one BackgroundSearchMapper, built from category, to
 * every element in order.
 */
package com.smaato.sdk.interstitial.model.csm;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.label.BackgroundSearchMapper;

/**
 * The program's own step of the background search that the shrinker moved into this package:
 * turns found backgrounds into search entries under the given base URL.
 */
public final class BackgroundSearchListMapper implements Function {
    public final String category;

    public BackgroundSearchListMapper(String category) {
        this.category = category;
    }

    @Override
    public final Object apply(Object o) {
        // The input is cast to List, so any other input throws ClassCastException, and an empty
        // list yields an empty list.
        return ((List) o).stream().map(new BackgroundSearchMapper(category)).collect(Collectors.toList());
    }
}
