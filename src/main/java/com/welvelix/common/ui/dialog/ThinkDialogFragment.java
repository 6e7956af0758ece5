/*
 * Hosts alert-style dialogs whose show and dismiss calls are routed through a
 * DialogShowDismissDelegate. These dialogs are built by a nested Builder. Builder.create inflates
 * th_alert_dialog as the whole body and picks one of two title/message layout variants depending
 * on whether an icon drawable was set. It then fills the body with the first available of message,
 * custom view or item list. The list is rendered by ListItemAdapter with ListItemHolder-style view
 * caching. Item clicks and the show event are handed to DialogItemClickListener and
 * DialogShowListener, both built from the Builder and the created dialog.
 */
package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvalia.croppylib.R;

import androidx.core.content.ContextCompat;
import app.dialog.DialogItemClickListener;
import app.dialog.DialogShowDismissDelegate;
import app.dialog.DialogShowListener;
import app.fragment.DialogHost;
import theme.ThemeUtils;
import app.util.AppUtils;
import app.util.DensityUtils;

import java.util.List;

/**
 * A DialogFragment that hosts an AlertDialog.
 */
public class ThinkDialogFragment extends BaseThinkDialogFragment {

    /**
     * Delegate built around this fragment and shared by every show and dismiss method here.
     * showInFragment reads the fragment it exposes as dialogFragment and writes its pendingTag.
     */
    public final DialogShowDismissDelegate helper = new DialogShowDismissDelegate(this);
    /**
     * @see DialogShowDismissDelegate#showDialog(FragmentActivity, String)
     */
    public final void showSafely(FragmentActivity parentFragment, String tag) {
        this.helper.showDialog(parentFragment, tag);
    }

    /**
     * Shows the delegate's fragment inside another fragment. A null host does nothing. A
     * DialogHost host goes through its manager. Any other host gets a synchronous showNow on its
     * child fragment manager.
     */
    public final void showInFragment(Fragment hostFragment, String tag) {
        DialogShowDismissDelegate helper = this.helper;
        if (hostFragment != null) {
            DialogFragment dialogFragment = helper.dialogFragment;
            if (hostFragment instanceof DialogHost) {
                DialogHost dialogHost = (DialogHost) hostFragment;
                // If the host already tracks a dialog under this tag, that one is dismissed first,
                // so the new fragment replaces it rather than adding a second one under the same
                // tag.
                if (dialogHost.manager.hasDialog(tag)) {
                    String message = "hasShownOrWillShowWhenOnResume, dismiss first, tag:".concat(tag);
                    DialogShowDismissDelegate.LOG.debug(message);
                    dialogHost.manager.dismissDialogFragmentSafely(tag);
                }
                dialogHost.manager.showDialogFragmentSafely(dialogFragment, tag);
                // The tag is recorded only on the DialogHost path; the showNow path leaves
                // helper.pendingTag unchanged.
                helper.pendingTag = tag;
            } else {
                // showNow commits the transaction immediately instead of scheduling it, so the
                // fragment is attached by the time this method returns.
                dialogFragment.showNow(hostFragment.getChildFragmentManager(), tag);
            }
        }
    }

    /**
     * Dismisses the dialog through the delegate for the given activity.
     */
    public final void dismissSafely(FragmentActivity hostActivity) {
        this.helper.dismissDialog(hostActivity);
    }

    /**
     * Chooses the selection widget per list row: none, a radio button or a check box.
     */
    public enum ListMode {
        OnlyList,
        SingleChoice,
        MultipleChoice
    }

    /**
     * Picks which dimen sets the title area height in Builder.create; it only matters when an icon
     * drawable is set.
     */
    public enum ImageTitleSize {
        NORMAL,
        BIG
    }

    /**
     * Nested fragment offering only activity-based show and dismiss, through its own delegate
     * built around this instance.
     */
    public static class HostDialogFragment<HOST_ACTIVITY extends FragmentActivity> extends BaseThinkDialogFragment {

        public final DialogShowDismissDelegate helper = new DialogShowDismissDelegate(this);

        public final void dismissSafely(FragmentActivity hostFragment) {
            this.helper.dismissDialog(hostFragment);
        }

        public final void showSafely(FragmentActivity parentFragment, String tag) {
            this.helper.showDialog(parentFragment, tag);
        }
    }

    /**
     * One row of the dialog list; the no-argument constructor leaves text null, which a TextView
     * shows as empty.
     */
    public static final class ListItem {
        public CharSequence text;

        public ListItem() {
        }

        public ListItem(String text) {
            this.text = text;
        }
    }

    /**
     * Cached on each row view's tag so a recycled row reuses its child views without repeated
     * findViewById lookups.
     */
    public static final class ItemViewHolder {
        public TextView titleView;
        public TextView descView;
        public RadioButton radioButton;
        public CheckBox checkBox;
        public ImageView iconView;
    }

    /**
     * Adapter for the dialog's list body. getCount reports 0 for a null list, so ListView never
     * calls getView in that case, even though getView reads items without a null check.
     */
    public static final class ListItemAdapter extends BaseAdapter {

        public final List<ListItem> items;
        public final ListMode mode;

        /**
         * The raw list is stored as given, and getView treats each element as a ListItem, so every
         * element must be one.
         */
        public ListItemAdapter(List items, ListMode mode) {
            this.items = items;
            this.mode = mode;
        }

        @Override
        public final int getCount() {
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public final Object getItem(int position) {
            return this.items == null ? null : this.items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0, so callers must tell rows apart by position rather than by
            // id.
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemViewHolder;
            if (convertView != null) {
                // Recycled rows were tagged with their holder on first inflation, so the cast
                // relies on the tag set just below.
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                itemViewHolder = new ItemViewHolder();
                convertView = (ViewGroup) inflater.inflate(R.layout.th_alert_dialog_list_item, parent, false);
                itemViewHolder.titleView = convertView.findViewById(R.id.tv_name);
                itemViewHolder.descView = convertView.findViewById(R.id.tv_desc);
                itemViewHolder.radioButton = convertView.findViewById(R.id.rb_select);
                itemViewHolder.checkBox = convertView.findViewById(R.id.cb_select);
                itemViewHolder.iconView = convertView.findViewById(R.id.iv_icon);
                convertView.setTag(itemViewHolder);
            }

            ListItem item = this.items.get(position);
            // The icon is hidden on every bind, including for recycled rows.
            itemViewHolder.iconView.setVisibility(View.GONE);

            itemViewHolder.titleView.setText(item.text);
            if (!TextUtils.isEmpty(null)) {
                itemViewHolder.descView.setText(null);
                itemViewHolder.descView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.descView.setVisibility(View.GONE);
            }

            // Choice controls are reset to unchecked on each bind. A recycled row therefore never
            // keeps the checked state of the row it showed before.
            if (this.mode == ListMode.OnlyList) {
                itemViewHolder.radioButton.setVisibility(View.GONE);
                itemViewHolder.checkBox.setVisibility(View.GONE);
            } else if (this.mode == ListMode.SingleChoice) {
                itemViewHolder.radioButton.setVisibility(View.VISIBLE);
                itemViewHolder.checkBox.setVisibility(View.GONE);
                itemViewHolder.radioButton.setChecked(false);
            } else if (this.mode == ListMode.MultipleChoice) {
                itemViewHolder.radioButton.setVisibility(View.GONE);
                itemViewHolder.checkBox.setVisibility(View.VISIBLE);
                itemViewHolder.checkBox.setChecked(false);
            }

            return convertView;
        }
    }

    /**
     * Usage :
     * dialogBuilder.create();
     */
    public static final class Builder {

        /**
         * titleBgColor and messageColor are resolved once, from the context given to the
         * constructor.
         */
        public final Context context;
        public final int titleBgColor;
        public final int messageColor;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener itemClickListener;
        /**
         * 0 shows the title section; any other value makes create hide the whole title area.
         */
        public int hideTitle = 0;
        public Drawable iconDrawable;
        public TitleCallback titleCallback;
        public CharSequence message = null;
        public CharSequence title = null;
        public CharSequence positiveText = null;
        public CharSequence negativeText = null;
        public List<ListItem> items;
        /**
         * Layout inflated into the title area when nonzero; 0 means none.
         */
        public int customLayoutId;
        public ImageTitleSize imageTitleSize = ImageTitleSize.NORMAL;

        public Builder(Context context) {
            this.context = context;
            // Resource id from ThemeUtils for the colorThDialogTitleBgPrimary attribute, with
            // th_primary passed as the fallback.
            int colorSre = ThemeUtils.resolveColorResId(R.attr.colorThDialogTitleBgPrimary, context, R.color.th_primary);
            this.titleBgColor = ContextCompat.getColor(context, colorSre);
            this.messageColor = ContextCompat.getColor(context, R.color.th_text_gray);
        }

        public final void setTitle(int titleId) {
            this.title = this.context.getString(titleId);
        }

        public final void setMessage(int messageId) {
            this.message = this.context.getString(messageId);
        }

        public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeText = this.context.getString(textId);
            this.negativeListener = listener;
        }

        public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveText = this.context.getString(textId);
            this.positiveListener = listener;
            // Set only here; create does not read it.
            this.positiveSet = true;
        }

        /**
         * Used as the body only when message is null.
         */
        public View customView;

        public boolean positiveSet;

        /**
         * Creates the AlertDialog first and then swaps in the inflated th_alert_dialog view, so
         * all title, icon and body choices apply to that single view.
         */
        public final AlertDialog create() {
            Context alertContext = this.context;
            AlertDialog.Builder builder = new AlertDialog.Builder(alertContext);
            // A button is added only when its text was set. A null listener still yields a button,
            // which closes the dialog when tapped.
            if (this.positiveText != null) {
                builder.setPositiveButton(this.positiveText, this.positiveListener);
            }
            if (this.negativeText != null) {
                builder.setNegativeButton(this.negativeText, this.negativeListener);
            }
            final boolean showTitle = this.hideTitle == 0;
            AlertDialog dialog = builder.create();
            View view = View.inflate(alertContext, R.layout.th_alert_dialog, null);
            ListView lvPromotion = null;
            FrameLayout vTitleArea = view.findViewById(R.id.v_title_area);
            TextView tvMessage;

            if (showTitle) {
                if (this.customLayoutId != 0) {
                    // inflate with a non-null root attaches the layout to vTitleArea and returns
                    // that root. The callback therefore receives the title area container, not the
                    // custom layout's own top view.
                    View customTitleView = LayoutInflater.from(alertContext).inflate(this.customLayoutId, vTitleArea);
                    if (this.titleCallback != null) {
                        this.titleCallback.onTitleViewAdded(customTitleView);
                    }
                }
                boolean hasIcon = false;
                if (this.iconDrawable != null) {
                    hasIcon = true;
                    ImageView ivImageTitle = view.findViewById(R.id.iv_image_title);
                    ivImageTitle.setVisibility(View.VISIBLE);
                    ivImageTitle.setImageDrawable(this.iconDrawable);
                    Drawable drawable = this.iconDrawable;
                    // An animated icon is started here; otherwise it would show only its first
                    // frame.
                    if (drawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawable).start();
                    }
                }
                // The fixed height and the titleBgColor background apply only with an icon.
                // Without one, the title area keeps its layout-defined size and background.
                if (hasIcon) {
                    if (this.imageTitleSize == ImageTitleSize.BIG) {
                        ViewGroup.LayoutParams params = vTitleArea.getLayoutParams();
                        params.height = alertContext.getResources().getDimensionPixelSize(R.dimen.th_image_title_area_big_height);
                        vTitleArea.setLayoutParams(params);
                    } else if (this.imageTitleSize == ImageTitleSize.NORMAL) {
                        ViewGroup.LayoutParams params = vTitleArea.getLayoutParams();
                        params.height = alertContext.getResources().getDimensionPixelSize(R.dimen.th_image_title_area_normal_height);
                        vTitleArea.setLayoutParams(params);
                    }
                    vTitleArea.setBackgroundColor(this.titleBgColor);
                }

                ImageView ivTitleIcon;
                TextView tvTitle;
                // With an icon, the second title/icon group and the second message view are used,
                // and the first group is hidden; without one, it is the other way round.
                if (hasIcon) {
                    ivTitleIcon = view.findViewById(R.id.iv_title_icon_2);
                    tvTitle = view.findViewById(R.id.tv_title_2);
                    view.findViewById(R.id.v_title_and_icon_1).setVisibility(View.GONE);
                    view.findViewById(R.id.v_title_and_icon_2).setVisibility(View.VISIBLE);
                } else {
                    ivTitleIcon = view.findViewById(R.id.iv_title_icon);
                    tvTitle = view.findViewById(R.id.tv_title);
                    view.findViewById(R.id.v_title_and_icon_1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.v_title_and_icon_2).setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.title)) {
                    tvTitle.setText(this.title);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                ivTitleIcon.setVisibility(View.GONE);
                // ivTitleIcon was just hidden, so this test reduces to an empty title. For
                // example, with an icon but no title, the title area stays visible showing only
                // the image. With neither, the whole area is hidden.
                if (tvTitle.getVisibility() == View.GONE && ivTitleIcon.getVisibility() == View.GONE) {
                    if (hasIcon) {
                        vTitleArea.setVisibility(View.VISIBLE);
                    } else {
                        vTitleArea.setVisibility(View.GONE);
                    }
                    view.findViewById(R.id.v_title_and_icon_2).setVisibility(View.GONE);
                }

                // The message view is taken from the same variant as the title, and the other
                // variant's message view is hidden.
                if (hasIcon) {
                    tvMessage = view.findViewById(R.id.tv_message_2);
                    view.findViewById(R.id.tv_message).setVisibility(View.GONE);
                } else {
                    tvMessage = view.findViewById(R.id.tv_message);
                    view.findViewById(R.id.tv_message_2).setVisibility(View.GONE);
                }
            } else {
                // Hide title area
                vTitleArea.setVisibility(View.GONE);
                view.findViewById(R.id.v_title_and_icon_2).setVisibility(View.GONE);
                tvMessage = view.findViewById(R.id.tv_message);
                view.findViewById(R.id.tv_message_2).setVisibility(View.GONE);
            }

            tvMessage.setVisibility(View.VISIBLE);

            // With no visible title section, such as when hideTitle is nonzero, the message gets a
            // 20dp top margin so it does not touch the dialog's top edge.
            if (vTitleArea.getVisibility() == View.GONE && view.findViewById(R.id.v_title_and_icon_2).getVisibility() == View.GONE) {
                AppUtils.setMargins(tvMessage, 0, DensityUtils.dpToPx(20.0F), 0, 0);
            }

            {
                // Message
                if (this.message != null) {
                    // Body priority: a message wins over a custom view, which wins over items.
                    // When none is set, the message view is hidden and the body stays empty.
                    tvMessage.setText(this.message);
                } else if (this.customView != null) {
                    tvMessage.setVisibility(View.GONE);
                    LinearLayout llContent = view.findViewById(com.ironsource.sdk.mediation.R.id.ll_content);
                    // Any layout-defined content is cleared before the custom view is added. That
                    // view must not already have a parent, or addView throws.
                    llContent.removeAllViews();
                    llContent.addView(this.customView);
                } else if (this.items != null) {
                    tvMessage.setVisibility(View.GONE);
                    lvPromotion = view.findViewById(R.id.lv_list);
                    lvPromotion.setVisibility(View.VISIBLE);
                    // Builder lists always use OnlyList, so their rows never show radio buttons or
                    // check boxes.
                    lvPromotion.setAdapter(new ListItemAdapter(this.items, ListMode.OnlyList));
                    // The click listener receives this builder and the dialog, which gives it
                    // access to the builder's fields and the dialog instance.
                    lvPromotion.setOnItemClickListener(new DialogItemClickListener(this, dialog));
                } else {
                    tvMessage.setVisibility(View.GONE);
                }
            }
            if (lvPromotion != null) {
                // Zero divider height removes the separator lines between list rows.
                lvPromotion.setDividerHeight(0);
            }
            // Installs the custom body with no spacing. It must come after builder.create(), because
            // it changes the dialog instance it returned.
            dialog.setView(view, 0, 0, 0, 0);
            // The show listener is given this builder and the dialog, so it can act on both once
            // the dialog appears.
            dialog.setOnShowListener(new DialogShowListener(this, dialog));
            return dialog;
        }

        /**
         * Set a listener to be invoked when callback title view added
         */
        public interface TitleCallback {
            /**
             * Receives the view returned by inflating customLayoutId into the title area, which is
             * that title area container itself.
             */
            void onTitleViewAdded(View titleView);
        }
    }
}
