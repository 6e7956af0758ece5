/*
 * Combines an abstract title provider with static guide lists shared across the app. The getters
 * return copies, so callers cannot change the shared lists through them.
 */
package guide;

import java.util.ArrayList;

import app.itemmodel.IntTripleLabel;
import app.permission.IdProvider;

/**
 * The provider a permission guide reads its texts from (the app's title shown on the settings
 * screen), and the store of the video guides that the remove, cut-out and tutorial screens play:
 * each guide is (title, description, preview image, video uri). The app's feature config
 * registers the guides; with none registered the screens show no video guide.
 */
public abstract class AccessibilityGuideText implements IdProvider {

    /** The remove screen's guides, by mode: brush, lasso, intelligent. */
    public static final ArrayList<IntTripleLabel> removeGuides = new ArrayList<>();
    /** The cut-out screen's guides. */
    public static final ArrayList<IntTripleLabel> cutoutGuides = new ArrayList<>();
    /** The remove tutorial list. */
    public static final ArrayList<IntTripleLabel> tutorialItems = new ArrayList<>();

    public abstract String getTitle();

    /**
     * The identifier is the title, so two providers with the same title share one identifier.
     */
    @Override
    public String getIdentifier() {
        return getTitle();
    }

    public static ArrayList<IntTripleLabel> getRemoveGuides() {
        // A new ArrayList on each call: changing it leaves removeGuides alone, but the
        // IntTripleLabel objects inside are the same ones.
        return new ArrayList<>(removeGuides);
    }

    public static ArrayList<IntTripleLabel> getGuideList() {
        // Same copying rule as getRemoveGuides, applied to the cut-out guides.
        return new ArrayList<>(cutoutGuides);
    }

    public static ArrayList<IntTripleLabel> getItems() {
        // Same copying rule, applied to the tutorial list.
        return new ArrayList<>(tutorialItems);
    }
}
