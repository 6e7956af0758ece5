/*
 * A Runnable that carries one of three tasks, chosen by taskType, with untyped target and payload
 * fields cast in run. Type 0 shows a push: target is AutoPushUtils, payload is the guid, and arg
 * is the push index. Type 1 plays a long-press guide on a custom sticker item and offers a delete
 * hint once. Any other type, including the 2 set by the poster constructor, puts a bitmap on the
 * poster item keyed by arg. Constructing with mismatched objects throws ClassCastException only
 * when run executes.
 */
package autopush;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import app.api.ApiClient;
import app.assets.PathHelper;
import app.assets.UiUtils;
import app.dialog3.ConfirmDialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import com.blankj.utilcode.util.StringUtils;
import com.welmero.photoeditor.databinding.HolderCustomStickerItemBinding;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.poster.BasePosterItem;
import com.welvelix.photoeditor.poster.PosterView;

import app.log2.AppContextHolder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TaskRunnable implements Runnable {

    public final int taskType;
    public final Object target;
    public final Object payload;
    public final int arg;

    public TaskRunnable(final int arg, final Object target, final Object payload, final int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Fixes taskType to 2, which runs the default branch.
     */
    public TaskRunnable(final PosterView target, final int arg, final Bitmap payload) {
        this.taskType = 2;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Shows a push from the cached list, or downloads the list first when it is missing.
                AutoPushUtils autoPushUtils = (AutoPushUtils) this.target;
                String guid = (String) this.payload;
                AssetsDirDataType type = AssetsDirDataType.PUSH;
                File file = PathHelper.getTreeFile(type);
                // A cached list is shown right away. Otherwise the list is downloaded first and
                // PushJsonCallback shows the push afterwards with the same guid and index.
                if (file.exists()) {
                    String json = UiUtils.readFile(file);
                    try {
                        AutoPushUtils.showPush(this.arg, guid, new JSONObject(json));
                    } catch (JSONException e) {
                        // A corrupt cached list is only logged, with no new download attempted.
                        AutoPushUtils.log.error("parse push list json error: ", e);
                    }
                } else {
                    Application application = AppContextHolder.application;
                    ApiClient apiClient = ApiClient.getInstance();
                    // The download goes to the temporary tree file; the callback copies it into
                    // place before reading it.
                    String absolutePath = PathHelper.getTempTreeFile(type).getAbsolutePath();
                    apiClient.downloadPushResource(new PushJsonCallback(autoPushUtils, application, guid, this.arg), absolutePath);
                }
                break;
            case 1:
                CustomStickerFragment.CustomStickerAdapter itemHolder = (CustomStickerFragment.CustomStickerAdapter) this.target;
                HolderCustomStickerItemBinding binding = (HolderCustomStickerItemBinding) this.payload;
                binding.lavLongPressGuide.setVisibility(View.VISIBLE);
                binding.lavLongPressGuide.setAnimation(R.raw.lottie_button_ripple);
                binding.lavLongPressGuide.playAnimation();
                // The hint dialog is created once per adapter. Later runs while it is set only
                // replay the animation.
                if (itemHolder.clickListener == null) {
                    int[] location = new int[2];
                    binding.getRoot().getLocationOnScreen(location);
                    // Anchors the dialog at the bottom-centre of the item. For example, a root at
                    // (100, 400) sized 200 by 80 gives x = 200 and y = 480.
                    int x = location[0] + binding.getRoot().getMeasuredWidth() / 2;
                    int y = location[1] + binding.getRoot().getMeasuredHeight();
                    itemHolder.clickListener = ConfirmDialogFragment.newInstance(StringUtils.getString(R.string.long_press_to_delete), x, y, 0.5f, 0, null);
                    // Once the guide is closed it counts as shown: it is not offered again.
                    itemHolder.clickListener.dismissCallback = () -> {
                        itemHolder.isDeleteGuideShown = true;
                        SharedPreferences prefs = itemHolder.host.getContext() == null ? null : itemHolder.host.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                        if (prefs != null) {
                            prefs.edit().putBoolean("is_shown_custom_sticker_delete_guide", true).apply();
                        }
                        // arg is the adapter position redrawn so the item reflects the shown-guide
                        // state.
                        itemHolder.notifyItemChanged(this.arg);
                    };
                    itemHolder.clickListener.showSafely(itemHolder.host.getActivity(), "guide_message");
                }
                break;
            default:
                PosterView posterView = (PosterView) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                // photoViewMap is keyed by arg. A missing entry leaves the bitmap unused and
                // changes nothing.
                BasePosterItem basePosterItem = posterView.photoViewMap.get(this.arg);
                if (basePosterItem != null) {
                    basePosterItem.setBitmap(bitmap);
                    // The item is reset right after the new bitmap is set.
                    basePosterItem.resetItem();
                    break;
                }
                break;
        }
    }
}
