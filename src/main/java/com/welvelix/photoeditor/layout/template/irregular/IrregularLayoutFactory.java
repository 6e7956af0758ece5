/*
 * Turns the local layout store's entries of one type whose subtype reads "layout", in any letter
 * case, into NumberIrregularLayout objects carrying each entry's order, and returns them in
 * descending order of the DraftOrderKeyExtractor(1) key.
 */
package com.welvelix.photoeditor.layout.template.irregular;

import com.welvelix.photoeditor.layout.LayoutLayout;

import floatimage.LayoutPathData;
import floatimage.LocalLayoutStore;

import draft.storage.DraftOrderKeyExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import util.CollectionUtils2;

public final class IrregularLayoutFactory {
    public static List<LayoutLayout> createSortedLayouts(int type) {
        List layouts = new ArrayList<>();
        ArrayList<LayoutPathData> rawData = LocalLayoutStore.getInstance().filterByType(type);
        ArrayList<LayoutPathData> onlyLayout=new ArrayList<>();
        for(LayoutPathData layoutPathData:rawData){
            // dataItem and its getSubt() value must both be non-null, or this line throws.
            if(layoutPathData.dataItem.getSubt().equalsIgnoreCase(("layout"))){
                onlyLayout.add(layoutPathData);
            }
        }

        if (!CollectionUtils2.isEmpty(onlyLayout)) {
            for (int index = 0; index < onlyLayout.size(); index++) {
                LayoutPathData item = onlyLayout.get(index);
                // type goes in as the count argument and the position in the filtered list as the
                // theme, so three kept entries give themes 0, 1 and 2.
                NumberIrregularLayout layout = new NumberIrregularLayout(type, index);
                layout.getLayoutInfo().setOrder(item.dataItem.myOrder);
                layouts.add(layout);
            }
        }

        List<LayoutLayout> sortedLayoutLayouts = (List) layouts.stream().sorted(Comparator.comparingInt(new DraftOrderKeyExtractor(1))).collect(Collectors.toList());
        // Reversing the stable ascending sort gives descending keys, with entries of equal key in
        // reverse of their input order.
        Collections.reverse(sortedLayoutLayouts);
        return sortedLayoutLayouts;
    }

}
