/*
 * Routes clicks for five unrelated screens through one listener. The constructor stores an integer
 * kind and three untyped objects, and onClick casts those objects to whatever that kind expects.
 * Kind 2 opens the background store, 1 checks a developer password, 0 toggles a feedback type, 3
 * resets a text curve, and any other value opens a content URI in an outside viewer. A kind paired
 * with the wrong objects fails with ClassCastException only when clicked, so callers must pass
 * objects in the order each case reads them.
 */
package app.ui.listener;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.AboutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.ToolBarCallback;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;

import editor.text.panel.EditorPanel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import tracking.EventTracker;
import app.collector.InstallInfo;
import app.util.HexUtils;
import editor.picker.PhotoPreviewAdapter;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

// Shared click listener; kind selects which screen's handler runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Values outside 0–3 all fall to the external-viewer case.
     */
    public final int kind;
    /**
     * Cast per kind: BackgroundModelItem, AboutDialogFragment, FeedbackTypeAdapter, EditorPanel or
     * PhotoPreviewAdapter.
     */
    public final Object target;
    /**
     * Second object per kind: a Context, the password input, the feedback view holder, the curve
     * icon ImageView, or the content Uri.
     */
    public final Object extra;
    /**
     * Third object per kind: the store logo View, the dialog, the InstallInfo item, the curve
     * label TextView, or the MIME type String.
     */
    public final Object extra2;

    public ClickHandler(final Object target, int kind, final Object extra, final Object extra2) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // BackgroundModelItem: open the background store
                BackgroundModelItem adapter = (BackgroundModelItem) target;
                Context context = (Context) extra;
                View storeLogo = (View) extra2;
                // The click time is stored under last_click_background_store_time in the "main"
                // preferences; the null checks skip the write rather than throw.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor storeEditor;
                if (mainPreferences == null) {
                    storeEditor = null;
                } else {
                    storeEditor = mainPreferences.edit();
                }
                if (storeEditor != null) {
                    storeEditor.putLong("last_click_background_store_time", currentTimeMillis);
                    storeEditor.apply();
                }
                // The store logo is hidden and its animation cancelled before the store opens.
                storeLogo.setVisibility(View.GONE);
                Animator animator = adapter.storeIconAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                BackgroundModelItem.OnBackgroundItemListener listener = adapter.backgroundItemListener;
                if (listener != null) {
                    // The listener is cast to ToolBarCallback; its activity hosts the pick view
                    // hidden here and starts the background store for a result.
                    AppCompatActivity activity = ((ToolBarCallback) listener).activity;
                    activity.findViewById(R.id.pv_pick_view).setVisibility(View.INVISIBLE);
                    EventTracker.getInstance().trackEvent("click_tool_bg_store", null);
                    StoreCenterActivity.startForResult(activity, StoreCenterType.BACKGROUND, 2);
                }
                break;
            case 1:
                // AboutActivity: developer door password check
                AboutActivity.AboutDialogFragment frag = (AboutActivity.AboutDialogFragment) target;
                MaterialEditText input = (MaterialEditText) extra;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) extra2;
                String password = input.getText().toString();
                // Empty input skips hashing and falls through to the shake animation.
                if (!TextUtils.isEmpty(password)) {
                    // Hex of the SHA-1 digest followed by the MD5 digest
                    String hash;
                    if (password != null) {
                        String algorithm = null;
                        try {
                            // getBytes uses the platform default charset, so non-ASCII input
                            // hashes according to that charset.
                            byte[] bytes = password.getBytes();
                            // algorithm is set before each lookup so the log message names
                            // whichever digest was unavailable.
                            algorithm = "SHA-1";
                            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(bytes);
                            algorithm = "MD5";
                            byte[] md5 = MessageDigest.getInstance("MD5").digest(bytes);
                            hash = HexUtils.toHexString(sha1) + HexUtils.toHexString(md5);
                        } catch (NoSuchAlgorithmException e) {
                            String message = android.support.v4.media.session.StringConcatHelper.e(
                                    "Failed to encode string because of missing algorithm: ", algorithm);
                            AboutActivity.LOG.error(message, null);
                            hash = null;
                        }
                    } else {
                        hash = null;
                    }
                    // equals is case-sensitive, so only an exact match of the combined hex string
                    // opens the developer menu.
                    if (hash.equals("D2145DBF69B4138D5909B1339BE6DEB3CB984DD881E5730A9597D6668436216208411595")) {
                        // developer_door_opened is saved in the "main" preferences before the
                        // developer menu starts; a null preferences or editor only skips the flag.
                        SharedPreferences preferences = frag.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = null;
                        if (preferences != null) {
                            editor = preferences.edit();
                        }
                        if (editor != null) {
                            editor.putBoolean("developer_door_opened", true);
                            editor.apply();
                        }
                        frag.startActivity(new Intent(frag.getContext(), DeveloperMainMenuActivity.class));
                        dialog.dismiss();
                        // The About activity is finished after the menu starts, and the return
                        // skips the shake.
                        frag.getActivity().finish();
                        return;
                    }
                }
                // Reached on empty input or a wrong password: the field shakes and the dialog
                // stays open.
                input.startAnimation(AnimationUtils.loadAnimation(frag.getActivity(), R.anim.shake));
                break;
            case 0:
                // AdvancedFeedbackActivity: toggle the clicked item's selection
                AdvancedFeedbackActivity.FeedbackTypeAdapter feedbackTypeAdapter
                        = (AdvancedFeedbackActivity.FeedbackTypeAdapter) target;
                AdvancedFeedbackActivity.FeedbackTypeViewHolder holder = (AdvancedFeedbackActivity.FeedbackTypeViewHolder) extra;
                InstallInfo authInfo = (InstallInfo) extra2;
                // -1 is RecyclerView's NO_POSITION, meaning the holder is no longer bound, so the
                // click is ignored.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    HashMap selectedItems = feedbackTypeAdapter.selectedItems;
                    // Toggle keyed by the item's name: a successful remove deselects it, otherwise
                    // the item is added, so items sharing a name share one slot.
                    if (selectedItems.remove(authInfo.name) == null) {
                        selectedItems.put(authInfo.name, authInfo);
                    }
                    // Only this row is rebound, and then the activity is told the selection
                    // changed.
                    feedbackTypeAdapter.notifyItemChanged(position);
                    AdvancedFeedbackActivity.onFeedbackTypesChanged(feedbackTypeAdapter.this$0);
                }
                break;
            case 3:
                // EditorPanel: reset the text curve
                EditorPanel textToolView = (EditorPanel) target;
                ImageView imageView = (ImageView) extra;
                TextView textView = (TextView) extra2;
                // The seek bar and the listener are both set to 0, keeping the control and the
                // text item in step.
                textToolView.radianSeekBar.setProgress(0);
                EditorPanel.TextItemListener curveListener = textToolView.itemListener;
                if (curveListener != null) {
                    curveListener.onTextRadianChange(0);
                }
                // Icon and label return to their unselected look.
                imageView.setImageResource(R.drawable.ic_ad_reset_normal);
                textView.setTextColor(textToolView.getResources().getColor(R.color.text_unselect_color, null));
                EventTracker.getInstance().trackEvent("CLK_ClearTextCurve", null);
                break;
            default:
                // PhotoPreviewAdapter: open the content in another app
                PhotoPreviewAdapter holder2 = (PhotoPreviewAdapter) target;
                Uri contentUri = (Uri) extra;
                String mimeType = (String) extra2;
                Context viewContext = view.getContext();
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                // Read and write grants let the receiving app open the content URI.
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                viewIntent.setDataAndType(contentUri, mimeType);
                // With no app able to handle the type, startActivity throws
                // ActivityNotFoundException; it is caught and the click does nothing.
                try {
                    viewContext.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    // No viewer app is installed for this type.
                }
                break;
        }
    }
}
