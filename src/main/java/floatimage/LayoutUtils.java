/*
 * Gathers collage layout templates from three factories, always in irregular, slant, straight
 * order. getAllLayouts does this for one picture count. getHotLayouts does it for counts 1 through
 * 16, keeps only layouts flagged hot and caps the result.
 */
package floatimage;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.template.irregular.IrregularLayoutFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class LayoutUtils {
    public static List<LayoutLayout> getAllLayouts(int i) {
        return Stream.<List<LayoutLayout>>of(IrregularLayoutFactory.createSortedLayouts(i), LayoutFactory.getSlantLayouts(i), LayoutFactory.getStraightLayouts(i)).<LayoutLayout>flatMap(List::stream).collect(Collectors.toList());
    }

    public static ArrayList getHotLayouts() {
        ArrayList arrayList = new ArrayList();

        ArrayList arrayList2 = new ArrayList();
        // j runs from 1 to 16 inclusive, so hot layouts end up ordered by picture count first,
        // then by source within each count.
        for (int j = 1; j < 17; j++) {
            List<LayoutLayout> irregularLayouts = IrregularLayoutFactory.createSortedLayouts(j);
            ArrayList templateLayouts = LayoutFactory.getSlantLayouts(j);
            ArrayList extraLayouts = LayoutFactory.getStraightLayouts(j);
            arrayList2.addAll(irregularLayouts);
            arrayList2.addAll(templateLayouts);
            arrayList2.addAll(extraLayouts);
        }
        for (int i = 0; i < arrayList2.size(); i++) {
            LayoutLayout layoutLayout = (LayoutLayout) arrayList2.get(i);
            if (layoutLayout.isHot()) {
                arrayList.add(layoutLayout);
            }
        }

        ArrayList arrayList3 = new ArrayList();
        // Keeps the first 12 hot layouts in that order. For example, 20 hot ones return the 12
        // from the lowest counts, while 12 or fewer return the filtered list itself.
        if (arrayList.size() > 12) {
            for (int j2 = 0; j2 < 12; j2++) {
                arrayList3.add((LayoutLayout) arrayList.get(j2));
            }
            return arrayList3;
        }
        return arrayList;
    }
}
