/*
 * Handles taps in the blurry-background picker list on behalf of the editing fragment. A header
 * tap opens the single-photo selector. A blurry item tap stores the bitmap and resets the blur
 * strength. An online-image tap opens the online background search, which is gated behind pro
 * status or a free trial, with a purchase dialog shown otherwise. Footer taps do nothing.
 */
package app.background;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import app.purchase.ProStatusChecker;
import app.task2.AsyncTaskRunner;

import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewActionRunnable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import app.dialog.SubmitDialogFragment;
import app.log2.Logger;
import app.global.AppInfo;

public final class BackgroundPickerCallback implements BlurryBackgroundAdapter.BlurryListener {
    public final EditCanvasFragment fragment;

    @Override
    public final void onHeaderClick() {
        Logger logger = PhotosSingleSelectorActivity.LOG;
        Fragment fragment = this.fragment;
        // The selector is set up for one photo with no camera or image search entry and is tagged
        // with the background scene; its result comes back to the fragment under request code 1.
        Intent intent = new Intent(fragment.getContext(), PhotosSingleSelectorActivity.class);
        intent.putExtra("need_show_camera", false);
        intent.putExtra("need_show_image_search", false);
        intent.putExtra("key_is_multiple", false);
        intent.putExtra("key_scene", "background");
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public final void onBlurryItemClick(int position, Bitmap bitmap) {
        EditCanvasFragment fragment = this.fragment;

        // The cached bitmap and a blur strength of 40 are set before the kind-4 task is handed to
        // the shared executor.
        fragment.cachedBitmap = bitmap;
        fragment.seekBar.setProgress(40f);
        AsyncTaskRunner.EXECUTOR.execute(new ViewActionRunnable(this, 4));
    }

    @Override
    public final void onOnlineImageClick() {
        Fragment fragment = this.fragment;
        if (ProStatusChecker.getInstance(fragment.getActivity()).isProActive() || AppInfo.isResourceFreeTrialEnabled()) {
            ResourceSearchActivity.startOnlineImageSearch(fragment.getActivity(), "background", false);
            return;
        }
        SubmitDialogFragment dialog = SubmitDialogFragment.newInstance();
        // Once a purchase made the user pro, the dialog goes on with the online search.
        dialog.callback = () -> ResourceSearchActivity.startOnlineImageSearch(fragment.getActivity(), "background", false);
        dialog.show(fragment.getActivity(), "OnlineImageSearchVipTipDialog");
    }

    @Override
    public final void onFooterClick() {}



    public BackgroundPickerCallback(EditCanvasFragment fragment) {
        this.fragment = fragment;
    }
}
