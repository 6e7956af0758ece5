/*
 * Another multi-role callback that holds kind, receiver and argument and casts them to whatever
 * each interface method needs. It serves an event load inside a sync guard's critical section,
 * VAST parse results, native click notifications, player event dispatch, a frame unlock through a
 * rewarded video, and the arrival of background groups. onGroupsLoaded does the most work: it
 * appends the loaded groups after the fragment's tabs, refreshes the adapter, then reselects the
 * group whose guid matches the argument.
 */
package app.ads.admob;

import android.view.View;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import adapter.BackgroundGroupAdapter;
import analytics.PlayerEventListener;
import app.background.EditCanvasFragment;
import backgroundloader.BackgroundGroupsListener;
import app.dialog3.UnlockFrameVipDialog;
import listeners.ListenerSet;
import loader.ResourceLoader;
import resource.BackgroundResourceItem;
import scheduling.Uploader;
import sync.SyncGuard;
import transport.TransportTarget;
import util.CollectionUtils2;

public final class EmptyGroupFilter implements ListenerRegistry.ListenerAction, SyncGuard.CriticalSection, ListenerSet.Event, NonNullConsumer, ResourceLoader.Callback, UnlockFrameVipDialog.Listener, BackgroundGroupsListener {
    /**
     * Read only by accept and invoke; every other method ignores it.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public EmptyGroupFilter(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) receiver;
        TransportTarget transportTarget = (TransportTarget) argument;
        // Runs as the guard's critical section and returns whatever the uploader's event store
        // loads for that transport target.
        return uploader.eventStore.loadEvents(transportTarget);
    }

    @Override
    public void accept(Object value) {
        // Kinds 4 through 7 each name one consumer or parser; any other kind, including 8 and
        // above, falls to the linear parser.
        switch (kind) {
            case 4:
                NonNullConsumerUtils.a((NonNullConsumer) receiver, (NonNullConsumer) argument, value);
                break;
            case 5:
                VastTreeBuilder.a((Set) receiver, (NonNullConsumer) argument, (VastResult) value);
                break;
            case 6:
                CreativeParser.d((Creative.Builder) receiver, (List) argument, (ParseResult) value);
                break;
            case 7:
                InLineParser.h((List) receiver, (List) argument, (ParseResult) value);
                break;
            default:
                LinearParser.g((Linear.Builder) receiver, (List) argument, (ParseResult) value);
                break;
        }
    }

    @Override
    public void perform(AdsManager.AdEventListener adEventListener) {
        // Ignores kind; the receiver must be a NativeAdListener, and its request id is read when
        // the listener is called, not when this object is built.
        adEventListener.onAdClicked(AdType.Native, (String) argument, ((NativeAdListener) receiver).requestId);
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 2:
                ((PlayerEventListener) listener).getClass();
                break;
            default:
                ((PlayerEventListener) listener).getClass();
                break;
        }
    }

    @Override
    public void onUseVideoUnlock() {
        // The receiver is the editor and the argument the frame's guid; the reward's result then
        // saves the selected frame's unlock time (FRAME_REWARD_VIDEO).
        EditToolBarActivity activity = (EditToolBarActivity) receiver;
        activity.rewardedResourceType = RewardedResourceType.FRAME_REWARD_VIDEO;
        // The guid passed as the second argument comes from this object's argument slot.
        activity.showRewardVideoAd("unlock_tool_frame", (String) argument);
    }

    @Override
    public void onGroupsLoaded(List list) {
        EditCanvasFragment fragment = (EditCanvasFragment) receiver;
        String selectedGuid = (String) argument;
        // Copies fragment.tabItems, so the fragment's own tab list is not changed; the loaded
        // groups are appended after its entries.
        ArrayList items = new ArrayList<>(fragment.tabItems);
        int position = 0;

        while (position < list.size()) {
            int nextPosition = position + 1;
            // The third value is the 1-based position within the loaded list: the first group gets
            // 1, the second 2.
            BackgroundResourceItem resourceItem = new BackgroundResourceItem(BackgroundResourceType.RESOURCE, (BackgroundItemGroup) list.get(position), nextPosition);
            items.add(resourceItem);
            position = nextPosition;
        }

        BackgroundGroupAdapter adapter = fragment.backgroundAdapter;
        // The adapter receives the full list before the search, so every item shows even when no
        // group matches.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        int selectedIndex = -1;
        // selectedIndex stays -1 when the list is empty or no item matches.
        if (!CollectionUtils2.isEmpty(items)) {
            position = 0;

            while (true) {
                if (position >= items.size()) {
                    selectedIndex = -1;
                    break;
                }

                BackgroundResourceItem resourceItem = (BackgroundResourceItem) items.get(position);
                // Only RESOURCE items that have a group are compared; guids match ignoring case,
                // so "AbC" equals "abc", and the first match wins. Indexes count the copied tabs
                // too: with two tabs, the first loaded group sits at index 2.
                if (resourceItem.type == BackgroundResourceType.RESOURCE && resourceItem.group != null && resourceItem.group.getGuid().equalsIgnoreCase(selectedGuid)) {
                    selectedIndex = position;
                    break;
                }

                ++position;
            }
        }

        if (selectedIndex >= 0) {
            BackgroundResourceItem selectedItem = (BackgroundResourceItem) items.get(selectedIndex);
            BackgroundItemGroup group = selectedItem.group;
            if (group == null) {
                return;
            }

            // A cached "Expand_Resource" view is reused; a new resource view is built for the
            // group only when none is cached.
            View cache = (View) fragment.viewCache.get("Expand_Resource");
            View resourceView;
            if (cache == null) {
                resourceView = fragment.createResourceView(group);
            } else {
                resourceView = cache;
            }

            fragment.onResourceSelected(selectedItem, group, resourceView);
        }
    }
}
