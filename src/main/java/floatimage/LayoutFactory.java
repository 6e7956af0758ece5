/*
 * Builds the list of collage layouts offered for a given photo count. getLayoutsByPieceCount reads
 * the stored entries for that count from LocalLayoutStore and sorts local ones into slant and
 * straight groups, with everything else going to an irregular group. It turns each entry into a
 * layout through createLayout or NumberIrregularLayout, copies the entry's order onto it, then
 * sorts the result. When nothing is built it falls back to DefaultLayouts, and an empty result is
 * reported to Crashlytics. getSlantLayouts and getStraightLayouts filter that same list by class.
 */
package floatimage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.slant.SlantLayoutLayout;
import com.welvelix.photoeditor.layout.straight.StraightLayoutLayout;
import com.welvelix.photoeditor.layout.template.irregular.NumberIrregularLayout;
import com.welvelix.photoeditor.layout.template.slant.FiveSlantLayout;
import com.welvelix.photoeditor.layout.template.slant.FourSlantLayout;
import com.welvelix.photoeditor.layout.template.slant.FourteenSlantLayout;
import com.welvelix.photoeditor.layout.template.slant.OneSlantLayout;
import com.welvelix.photoeditor.layout.template.slant.ThirteenSlantLayout;
import com.welvelix.photoeditor.layout.template.slant.ThreeSlantLayout;
import com.welvelix.photoeditor.layout.template.slant.TwelveSlantLayout;
import com.welvelix.photoeditor.layout.template.slant.TwoSlantLayout;
import com.welvelix.photoeditor.layout.template.straight.EightStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.ElevenStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.FifteenStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.FiveStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.FourStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.FourteenStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.NineStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.OneStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.SevenStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.SixStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.SixteenStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.TenStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.ThirteenStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.ThreeStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.TwelveStraightLayout;
import com.welvelix.photoeditor.layout.template.straight.TwoStraightLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import layouts.LayoutLock;
import photoeditor.layout.PieceCountComparator;
import util.CollectionUtils2;

public final class LayoutFactory {
    /**
     * Maps a theme type and piece count to a concrete template class, passing piecesNum and theme
     * through unchanged. Counts without a dedicated class fall back to OneSlantLayout or
     * OneStraightLayout, and an unrecognised type gives OneStraightLayout.
     */
    public static LayoutLayout createLayout(LayoutThemeType layoutThemeType, int piecesNum, int theme) {
        switch(layoutThemeType) {
            case SLANT_LAYOUT:
                switch(piecesNum) {
                    case 2:
                        return (LayoutLayout)(new TwoSlantLayout(piecesNum, theme));
                    case 3:
                        return (LayoutLayout)(new ThreeSlantLayout(piecesNum, theme));
                    case 4:
                        return (LayoutLayout)(new FourSlantLayout(piecesNum, theme));
                    case 5:
                        return (LayoutLayout)(new FiveSlantLayout(piecesNum, theme));
                    // Slant templates exist only for 2 to 5 and 12 to 14; 6 to 11 and any other
                    // count, such as 1 or 20, share OneSlantLayout.
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    default:
                        return (LayoutLayout)(new OneSlantLayout(piecesNum, theme));
                    case 12:
                        return (LayoutLayout)(new TwelveSlantLayout(piecesNum, theme));
                    case 13:
                        return (LayoutLayout)(new ThirteenSlantLayout(piecesNum, theme));
                    case 14:
                        return (LayoutLayout)(new FourteenSlantLayout(piecesNum, theme));
                }
            // Every inner case returns, so control never falls through from the slant switch into
            // this one.
            case STRAIGHT_LAYOUT:
                // Straight templates cover every count from 2 to 16; any other count uses
                // OneStraightLayout.
                switch(piecesNum) {
                    case 2:
                        return (LayoutLayout)(new TwoStraightLayout(piecesNum, theme));
                    case 3:
                        return (LayoutLayout)(new ThreeStraightLayout(piecesNum, theme));
                    case 4:
                        return (LayoutLayout)(new FourStraightLayout(piecesNum, theme));
                    case 5:
                        return (LayoutLayout)(new FiveStraightLayout(piecesNum, theme));
                    case 6:
                        return (LayoutLayout)(new SixStraightLayout(piecesNum, theme));
                    case 7:
                        return (LayoutLayout)(new SevenStraightLayout(piecesNum, theme));
                    case 8:
                        return (LayoutLayout)(new EightStraightLayout(piecesNum, theme));
                    case 9:
                        return (LayoutLayout)(new NineStraightLayout(piecesNum, theme));
                    case 10:
                        return (LayoutLayout)(new TenStraightLayout(piecesNum, theme));
                    case 11:
                        return (LayoutLayout)(new ElevenStraightLayout(piecesNum, theme));
                    case 12:
                        return (LayoutLayout)(new TwelveStraightLayout(piecesNum, theme));
                    case 13:
                        return (LayoutLayout)(new ThirteenStraightLayout(piecesNum, theme));
                    case 14:
                        return (LayoutLayout)(new FourteenStraightLayout(piecesNum, theme));
                    case 15:
                        return (LayoutLayout)(new FifteenStraightLayout(piecesNum, theme));
                    case 16:
                        return (LayoutLayout)(new SixteenStraightLayout(piecesNum, theme));
                    default:
                        return (LayoutLayout)(new OneStraightLayout(piecesNum, theme));
                }
            // Irregular layouts need no count switch, because NumberIrregularLayout takes the
            // count directly.
            case IRREGULAR_LAYOUT:
                return (LayoutLayout)(new NumberIrregularLayout(piecesNum, theme));
            default:
                return (LayoutLayout)(new OneStraightLayout(piecesNum, theme));
        }
    }

    /** The slant layouts of getLayoutsByPieceCount, in its order. */
    public static ArrayList<LayoutLayout> getSlantLayouts(int piecesNum) {
        ArrayList<LayoutLayout> slantLayouts = new ArrayList<>();
        // Each call rebuilds the whole list, taking the lock, just to filter it.
        for (LayoutLayout layout : getLayoutsByPieceCount(piecesNum)) {
            if (layout instanceof SlantLayoutLayout) {
                slantLayouts.add(layout);
            }
        }
        return slantLayouts;
    }

    /** The straight layouts of getLayoutsByPieceCount, in its order. */
    public static ArrayList<LayoutLayout> getStraightLayouts(int piecesNum) {
        ArrayList<LayoutLayout> straightLayouts = new ArrayList<>();
        for (LayoutLayout layout : getLayoutsByPieceCount(piecesNum)) {
            if (layout instanceof StraightLayoutLayout) {
                straightLayouts.add(layout);
            }
        }
        return straightLayouts;
    }

    /**
     * Returns layouts in descending order of the PieceCountComparator key, or the DefaultLayouts
     * list in its own order when no stored entry produced a layout.
     */
    public static List<LayoutLayout> getLayoutsByPieceCount(int piecesNum) {
        List<LayoutLayout> realList;
        // The store read, grouping and sort run while holding the LayoutLock class monitor, so
        // only one caller at a time does them, together with any other code synchronizing on that
        // class. The empty check and the Crashlytics report run after the lock is released.
        synchronized (LayoutLock.class){
        List<LayoutLayout> layoutList = new ArrayList<>();
        ArrayList<LayoutPathData> layoutPathDataList = LocalLayoutStore.getInstance().filterByType(piecesNum);
        List<LayoutPathData> slantList = new ArrayList<>();
        List<LayoutPathData> straightList = new ArrayList<>();
        List<LayoutPathData> irregularList = new ArrayList<>();
        for (LayoutPathData info : layoutPathDataList) {
            LayoutDataItem item = info.dataItem;
            // Entries without a dataItem are dropped here, so all three groups hold only entries
            // that have one; the irregular loop below relies on that and has no null check.
            if (item == null) {
                continue;
            }
            // Only a subt of local_layout, in any letter case, marks a local template; every other
            // value sends the entry to the irregular group.
            if (item.getSubt().equalsIgnoreCase("local_layout")) {
                // local layout
                String layoutType = info.dataItem.layoutType;
                if (layoutType.equalsIgnoreCase("slant")) {
                    slantList.add(info);
                } else if (layoutType.equalsIgnoreCase("straight")) {
                    straightList.add(info);
                }
            } else {
                // irregular layout
                irregularList.add(info);
            }
        }

        if (!slantList.isEmpty()) { // theme - slant
            for (LayoutPathData info : slantList) {
                LayoutDataItem item = info.dataItem;
                if (item == null) {
                    continue;
                }
                int count = info.dataItem.picCount;
                // layoutThemeId is passed one lower, so an entry with id 1 builds theme 0 of its
                // template class.
                int theme = info.dataItem.layoutThemeId - 1;

                // The template class is chosen by the entry's own picCount, not by piecesNum.
                LayoutLayout layout = createLayout(LayoutThemeType.SLANT_LAYOUT, count, theme);
                layout.getLayoutInfo().setOrder(info.dataItem.myOrder);

                layoutList.add(layout);
            }
        }
        if (!straightList.isEmpty()) { // theme - straight
            for (LayoutPathData info : straightList) {
                LayoutDataItem item = info.dataItem;
                if (item == null) {
                    continue;
                }
                int count = info.dataItem.picCount;
                int theme = info.dataItem.layoutThemeId - 1;

                LayoutLayout layout = createLayout(LayoutThemeType.STRAIGHT_LAYOUT, count, theme);
                layout.getLayoutInfo().setOrder(info.dataItem.myOrder);

                layoutList.add(layout);
            }
        }
        if (!irregularList.isEmpty()) { // irregular layout
            for (int i = 0; i < irregularList.size(); i++) {
                LayoutPathData info = irregularList.get(i);
                // The theme passed is the entry's position in the irregular group, not a stored
                // id: the first irregular entry gets 0 and the second gets 1, so reordering the
                // store changes which theme each entry builds. The count is piecesNum, not the
                // entry's picCount.
                int size = i;
                NumberIrregularLayout layout =
                        new NumberIrregularLayout(piecesNum, size);
                layout.getLayoutInfo().setOrder(info.dataItem.myOrder);

                layoutList.add(layout);
            }
        }

        // When no entry became a layout, the DefaultLayouts set for this count is used instead and
        // is left unsorted.
        if(CollectionUtils2.isEmpty(layoutList))
        {
            realList = DefaultLayouts.createLayouts(piecesNum);
        }
        else
        {
            // Sorted ascending by the int key that PieceCountComparator(0) gives each layout, then
            // reversed so the largest key comes first. The stable sort keeps equal keys in build
            // order, and the reverse flips that order too. For example, keys 1, 3, 2 end up as 3,
            // 2, 1.
            realList = layoutList.stream().sorted(Comparator.comparingInt(new PieceCountComparator(0))).collect(Collectors.toList());
            Collections.reverse(realList);
        }
        }

        // If the list is still empty after the fallback, a non-fatal IllegalStateException naming
        // the count is recorded and the empty list is returned anyway, so callers must handle an
        // empty result.
        if (CollectionUtils2.isEmpty(realList)) {
            String message = "get layout list empty,pieceCount: " + piecesNum;
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(message));
        }
        return realList;
    }
}
