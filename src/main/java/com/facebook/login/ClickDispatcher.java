/*
 * Routes one view click to an action chosen by kind. The target holds what that action needs: a
 * list view holder for row clicks, or the owning activity for screen controls. Row kinds read
 * their adapter and position from the holder at click time. They return early when the holder is
 * unbound or its position is pending, so a stale click never indexes the adapter's lists. Kinds
 * without a case reach the default and are ignored.
 */
package com.facebook.login;

import android.view.View;

import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.main.ui.view.homebanner.HomeBannerClickListener;

import app.graffiti.LineBrushAdapter;
import cutout.CutoutTypeAdapter;

/**
 * The program's own click listeners that the shrinker merged into one class (the Facebook SDK's
 * login package holds no such class); kind tells which caller made it and what target is.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                // A cut-out type row: it becomes the selected type and the listener is told.
                CutoutTypeAdapter.CutoutTypeViewHolder holder = (CutoutTypeAdapter.CutoutTypeViewHolder) target;
                // getBindingAdapter is null when the holder is not bound, and the position is
                // NO_POSITION (-1) while an update is pending; either case ends the click.
                CutoutTypeAdapter adapter = (CutoutTypeAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                if (adapter == null || position < 0) {
                    return;
                }
                // The selection is set before the listener runs, so the adapter already holds the
                // new index when the listener is told.
                adapter.setSelectedIndex(position);
                if (adapter.listener != null) {
                    adapter.listener.onTypeSelected(adapter.cutoutTypes.get(position));
                }
                break;
            }
            case 15: {
                // A line brush in the graffiti brush grid: it becomes the selected brush.
                LineBrushAdapter.LineBrushViewHolder holder = (LineBrushAdapter.LineBrushViewHolder) target;
                LineBrushAdapter adapter = (LineBrushAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                if (adapter == null || position < 0) {
                    return;
                }
                // The index is written directly, so notifyDataSetChanged is what redraws both the
                // old and the new selected cells.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    // The listener gets the brush and its position; for example, a tap on the
                    // third cell passes brushItems.get(2) and 2.
                    adapter.listener.onBrushSelected(adapter.group.brushItems.get(position), position);
                }
                break;
            }
            case 19:
                // A tap on the change-background screen's root hides the background tip.
                ((ChangeBackgroundActivity) target).hideTipArea();
                break;
            case 24: {
                // The web promotion screen's share button: the web version's address goes to the
                // system share sheet.
                android.app.Activity activity = (android.app.Activity) target;
                // ACTION_SEND with text/plain offers the text to any app that accepts plain text,
                // and createChooser with a null title shows the system picker.
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://editor-promo.example");
                activity.startActivity(android.content.Intent.createChooser(intent, null));
                break;
            }
            case 26: {
                // A home screen banner: the bundled cut-out banner opens the photo picker for a
                // cut-out (as the home cut-out entry does), the web banner the web promotion
                // screen. Remote banners carry only their image.
                app.adapter.MainBannerAdapter.BannerHolder holder = (app.adapter.MainBannerAdapter.BannerHolder) target;
                app.adapter.MainBannerAdapter adapter = (app.adapter.MainBannerAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                // The activity is only reachable through a HomeBannerClickListener, so a listener
                // of any other type ends the click.
                if (adapter == null || position < 0 || !(adapter.listener instanceof HomeBannerClickListener)) {
                    return;
                }
                android.app.Activity activity = (android.app.Activity) ((HomeBannerClickListener) adapter.listener).target;
                // Banner types other than the two handled below pass through both branches and do
                // nothing.
                banner.BannerItem item = adapter.banners.get(position);
                if (item.bannerType == com.welvelix.photoeditor.main.ui.view.homebanner.BannerType.CUTOUT) {
                    app.purchase.PhotoPickerLauncher.getInstance().launchCut(activity);
                } else if (item.bannerType == com.welvelix.photoeditor.main.ui.view.homebanner.BannerType.FOTOWEB) {
                    activity.startActivity(new android.content.Intent(activity,
                            com.welvelix.photoeditor.main.ui.activity.WebPromotionActivity.class));
                }
                break;
            }
            case 21:
                // The editor's back arrow leaves as the back key does.
                ((EditToolBarActivity) target).onBackPressed();
                break;
            case 27: {
                // The card after a Start creating poster row opens the poster center.
                app.adapter.StartEditPosterAdapter adapter = (app.adapter.StartEditPosterAdapter)
                        ((app.adapter.StartEditPosterAdapter.HandPosterViewHolder) target).getBindingAdapter();
                // Either the adapter or its poster listener may be missing, and then the tap does
                // nothing. The listener must be a CallbackAdapter whose target is a
                // PosterClassificationAdapter, because the activity is taken from there.
                if (adapter != null && adapter.posterListener != null) {
                    // Opens with no group name and every flag false, unlike the feed path below,
                    // which passes the tapped item's name.
                    PosterCenterActivity.startPosterCenter(((app.adapter.PosterClassificationAdapter)
                            ((app.ads.admob.CallbackAdapter) adapter.posterListener).target).activity, null, false, false, false, null);
                }
                break;
            }
            case 28:
                // A poster row's "All" word opens the row's group, as its arrow does.
                new ViewClickHandler(target, 5).onClick(view);
                break;
            case 29: {
                // A poster, sticker or background in a home feed tag row opens its details, as the
                // feed's single items do.
                app.adapter.RecommendFeedsItemAdapter.PosterHolder holder = (app.adapter.RecommendFeedsItemAdapter.PosterHolder) target;
                app.adapter.RecommendFeedsItemAdapter adapter = (app.adapter.RecommendFeedsItemAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                // A missing listener also ends the click, since the activity is taken from it.
                if (adapter == null || position < 0 || adapter.listener == null) {
                    return;
                }
                // The activity is reached through a chain of listeners: the row adapter's
                // TagPosterClickListener, its feeds listener, then a MainActivityHolder. Any other
                // type in the chain throws ClassCastException.
                com.minebex.editor.main.ui.MainActivity activity = ((app.callbacks.MainActivityHolder)
                        ((app.adapter.RecommendFeedsAdapter.TagPosterClickListener) adapter.listener).feeds.listener).activity;
                app.data.ItemInfo item = adapter.items.get(position);
                // The item's extra decides the screen. A poster opens the poster center at the
                // item's name, and a background or sticker group opens the store preview with that
                // group. Any other extra, including null, does nothing.
                if (item.extra instanceof PosterItem) {
                    PosterCenterActivity.startPosterCenter(activity, item.name, false, false, false, null);
                } else if (item.extra instanceof BackgroundItemGroup) {
                    StoreCenterPreviewActivity.startForBackground(activity, StoreCenterType.BACKGROUND, (BackgroundItemGroup) item.extra);
                } else if (item.extra instanceof StickerItemGroup) {
                    StoreCenterPreviewActivity.startForSticker(activity, StoreCenterType.STICKER, (StickerItemGroup) item.extra);
                }
                break;
            }
            default:
                // Unknown kinds are ignored here, without throwing.
                break;
        }
    }
}
