/*
 * Builds the update prompt from a LatestVersionInfo passed in the arguments under versionInfo.
 * onCreateDialog inflates the layout, wires the update, not-now and skip buttons, sets the title,
 * and either picks an image or runs a fallback task. It then lists the change logs through
 * UpdateItemAdapter and wraps the view in an AlertDialog with a DialogShowListener. Layout and
 * image visibility follow isScreenLarge and are reapplied on configuration changes. Shared state
 * comes from the UpdateController singleton, whose config and imageCache must be set first.
 */
package app.task;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.bx_2;
import com.ironsource.ClickDispatcher;
import image.ImageDownloadTask;
import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.AspectRatioImageView;

import java.io.File;

import androidx.appcompat.app.AlertDialog;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.util.DensityUtils;

public class UpdateDialogFragment extends ThinkDialogFragment {
    public static final int REQUEST_CODE_NONE;
    public RecyclerView recyclerView;
    public View buttonsLayout;
    public AspectRatioImageView indicateImage;
    public TextView titleView;

    /**
     * Set in onCreateDialog and clicked by DialogShowListener when the dialog shows; it stays null
     * until the custom view is built.
     */
    public Button positiveButton;

    static {
        REQUEST_CODE_NONE = 0;
    }

    /**
     * The usable size in dp is the shorter side in landscape and the height otherwise; 500 or more
     * counts as large. For example, landscape 800 by 480 gives 480 and false, while portrait with
     * a height of 640 gives true. No activity or no configuration gives false.
     */
    public final boolean isScreenLarge() {
        final Context activity = getActivity();
        if (activity == null) {
            return false;
        }

        Configuration configuration = activity.getResources().getConfiguration();
        // Usable screen size in dp: the shorter side in landscape, the height otherwise
        float shortestDimension = configuration == null ? 0.0F
            : configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Math.min(configuration.screenWidthDp, configuration.screenHeightDp)
                : configuration.screenHeightDp;
        return shortestDimension >= 500;
    }

    /**
     * Small screens pin the buttons to the parent's bottom and put the list above them; large
     * screens drop those two rules and place the buttons below the list. buttonsLayout and
     * recyclerView must already be found.
     */
    public final void updateLayoutRules() {
        if (!isScreenLarge()) {
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).removeRule(3);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.ll_buttons);
        } else {
            ((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rv_update);
        }
    }

    /**
     * Reapplies the layout rules and shows the indicator image only on large screens, the same
     * split onCreateDialog uses.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateLayoutRules();
        if (indicateImage != null) {
            if (!isScreenLarge()) {
                indicateImage.setVisibility(View.GONE);
            } else {
                indicateImage.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The custom dialog needs both an activity and a versionInfo argument; without them the
     * superclass dialog is returned.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {

        View dialogView = null;
        Bundle args = getArguments();
        if (args != null && getActivity() != null) {
            LatestVersionInfo versionInfo = args.getParcelable("versionInfo");
            if (versionInfo != null) {
                dialogView = View.inflate(getActivity(), R.layout.dialog_update, null);
                positiveButton = dialogView.findViewById(R.id.btn_positive);
                positiveButton.setText(com.elvalia.croppylib.R.string.update);
                // Needs the controller's config set before the dialog is created; flags becomes
                // the text color.
                positiveButton.setTextColor(UpdateController.getInstance().config.flags);
                positiveButton.setOnClickListener(new ClickDispatcher(1, this, versionInfo));
                View notNow = dialogView.findViewById(R.id.btn_not_now);
                // Dismissing with state loss allowed avoids the exception a plain dismiss throws
                // once the state has been saved.
                notNow.setOnClickListener(v -> dismissAllowingStateLoss());
                View skip = dialogView.findViewById(R.id.btn_skip);
                skip.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 7));

                // hasPatch, read from ForceUpdateEnabled, hides the whole negative button row.
                // Otherwise only the skip button is hidden, and only when the controller says this
                // version cannot be skipped.
                if (versionInfo.hasPatch) {
                    LinearLayout negativeButtons = dialogView.findViewById(R.id.ll_negative_buttons);
                    negativeButtons.setVisibility(View.GONE);
                } else if (!UpdateController.getInstance().isVersionSkippable()) {
                    skip.setVisibility(View.GONE);
                }

                this.titleView = dialogView.findViewById(com.elvalia.croppylib.R.id.tv_title);
                Context context = getActivity();
                // A non-empty releaseNotes from the Title keys wins; otherwise the formatted
                // string with versionName is used, and versionName is null when LatestVersionName
                // was missing.
                String title = TextUtils.isEmpty(versionInfo.releaseNotes) ?
                    context.getString(R.string.update_title_with_version, versionInfo.versionName) :
                    versionInfo.releaseNotes;
                titleView.setText(title);

                buttonsLayout = dialogView.findViewById(R.id.ll_buttons);
                indicateImage = dialogView.findViewById(R.id.iv_indicate_image);
                // task runs directly when no image will be loaded: on small screens, or on large
                // ones with neither a URL nor a configured resource. When an image is loaded, the
                // task is handed to the load task wrapped in DetachSafeRunnable instead.
                final bx_2 task = new bx_2(this, 10);
                if (!isScreenLarge()) {
                    task.run();
                } else {
                    if (!TextUtils.isEmpty(versionInfo.title)) {
                        indicateImage.setVisibility(View.VISIBLE);
                        indicateImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((ViewGroup.MarginLayoutParams) indicateImage.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(5.0F));
                        indicateImage.requestLayout();
                        UpdateController.ImageCache imageCache = UpdateController.getInstance().imageCache;
                        String imageUrl = versionInfo.title;
                        // The load finishes on another thread, so the wrapper keeps the task from
                        // running once the fragment is detached or removed.
                        DetachSafeRunnable callback = new DetachSafeRunnable(this, task);
                        if (imageUrl == null) {
                            callback.runIfAttached();
                        }
                        String cachedPath = imageCache.getCachedFilePath(imageUrl);
                        // A file already cached, for example by the controller's preload, is read
                        // from disk; otherwise the URL is downloaded. Each path runs on its own
                        // thread.
                        if (new File(cachedPath).exists()) {
                            new Thread(new ImageFileLoadTask(0, cachedPath, callback)).start();
                        } else {
                            new Thread(new ImageDownloadTask(0, imageUrl, callback)).start();
                        }
                    } else {
                        // config.count is a drawable resource id; 0 means none is configured.
                        int configImage = UpdateController.getInstance().config.count;
                        if (configImage != 0) {
                            indicateImage.setImageResource(configImage);
                            indicateImage.setVisibility(View.VISIBLE);
                        } else {
                            task.run();
                        }
                    }
                }

                this.recyclerView = dialogView.findViewById(R.id.rv_update);
                String[] changeLogs = versionInfo.changeLogs;
                // A null or empty change log array hides the list; otherwise one row per entry is
                // shown.
                if (changeLogs == null || changeLogs.length <= 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    UpdateItemAdapter adapter = new UpdateItemAdapter(changeLogs);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (dialogView == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            // Runs only on this branch because buttonsLayout and recyclerView are found only when
            // the custom view was inflated.
            updateLayoutRules();
            final Dialog dialog = new AlertDialog.Builder(requireContext()).setView(dialogView).create();
            dialog.setOnShowListener(new DialogShowListener(this));
            return dialog;
        }
    }

    /**
     * Shows each change log string as one row, inflated with the fragment's context.
     */
    public final class UpdateItemAdapter extends RecyclerView.Adapter {

        public final String[] items;

        public UpdateItemAdapter(String[] items) {
            this.items = items;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = View.inflate(UpdateDialogFragment.this.getContext(), R.layout.dialog_update_item, null);
            return new ItemViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder itemHolder = (ItemViewHolder)holder;
            itemHolder.contentText.setText(this.items[position]);
        }

        @Override
        public int getItemCount() {
            return this.items.length;
        }

        /**
         * Ids come from the string's hash, so duplicate entries share an id.
         */
        @Override
        public long getItemId(int position) {
            return (long)this.items[position].hashCode();
        }
    }

    /**
     * Holds the text view of one change log row.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView contentText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.contentText = itemView.findViewById(R.id.tv_list_item_update_content);
            final ImageView dotView = itemView.findViewById(R.id.dot_view);
        }
    }
}
