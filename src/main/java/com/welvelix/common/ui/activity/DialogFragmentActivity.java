/*
 * Dialog-style activity that opens and closes with no transition animation and fills its window
 * with a clickable frame that finishes it, then hands control to the subclass once that frame is
 * the content.
 */
package com.welvelix.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Dialog 类型的 Activity，点击空白处即关闭。
 *
 */
public abstract class DialogFragmentActivity extends ThemedBaseActivity {

    public abstract void onContentReady();

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the zero-animation override replaces the exit
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // A tap on the frame that no child view consumes closes the activity.
        frameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setContentView(frameLayout);

        // Runs last in onCreate, so subclasses can place views or fragments into the frame that is
        // already the content.
        onContentReady();
    }
}
