/*
 * Holds a MainActivity reference typed as a RecommendFeedsAdapter.FeedsListener and declares no
 * methods of its own.
 */
package app.callbacks;

import com.minebex.editor.main.ui.MainActivity;

import app.adapter.RecommendFeedsAdapter;

public final class MainActivityHolder implements RecommendFeedsAdapter.FeedsListener
{
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}
