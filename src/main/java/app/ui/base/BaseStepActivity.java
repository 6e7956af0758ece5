package app.ui.base;

import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import db.CodedClickListener;
import app.presenter2.ActivityPresenter;

/**
 * Base activity that opens and closes without transition animations and shows a
 * full-screen, clickable root view before the child sets up its content.
 */
public abstract class BaseStepActivity<P extends ActivityPresenter> extends BaseActivity<P> {

    /**
     * Final so every subclass gets the same order: no enter animation, the clickable root as
     * content view, then setupContent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Disable the enter transition.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION);

        super.onCreate(savedInstanceState);

        // Full-screen root view that handles clicks.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout rootView = new FrameLayout(this);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Clicks on the root that no child consumes reach this listener with code 10.
        rootView.setOnClickListener(new CodedClickListener(this, 10));
        setContentView(rootView);

        // Perform child-specific content setup.
        setupContent();
    }

    /** Called at the end of {@link #onCreate} to set up the actual content. */
    public abstract void setupContent();

    @Override
    public final void finish() {
        // overridePendingTransition only affects the closing animation when called right after
        // finish, so it must follow super.finish.
        super.finish();
        // Disable the exit transition.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION);
    }

    /** Animation resource constant for "no animation". */
    public static final int NO_ANIMATION = 0;
}
