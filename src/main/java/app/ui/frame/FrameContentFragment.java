/*
 * Displays one frame group's items in a four-column grid and keeps its selection in step with
 * FrameInfoStore and EventBus. onViewCreated reads base_url and the item list from the arguments,
 * builds the adapter, and restores selection of the store's current item by guid. It also
 * registers a store listener, keyed by the view lifecycle owner, that clears this grid's selection
 * when an item from another group is chosen. onDestroyView undoes the setup by clearing the
 * selection, unregistering from EventBus and removing the listener. A SelectFrameItemEvent selects
 * the first item.
 */
package app.ui.frame;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.event.banner.DraftSelectedItemEvent;
import app.event.banner.SelectFrameItemEvent;
import app.label.EventViewModel;
import app.log2.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.welvelix.photoeditor.components.frame.FrameInfoStore;
import com.welvelix.photoeditor.components.frame.bean.FrameGroupInfo;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FrameContentFragment extends Fragment {
    public static final Logger LOG = Logger.create(FrameContentFragment.class);

    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public EventViewModel eventBus;
    /**
     * Read from the "frame_group_Info" argument; it is compared with selected items to tell
     * whether they belong to this group.
     */
    @Nullable
    public FrameGroupInfo groupInfo;

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_frame_content, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LOG.debug("onDestroy");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Deselecting with -1 updates only this adapter; setSelectedPosition notifies no store
            // listener for it.
            if (adapter instanceof FrameContentAdapter) ((FrameContentAdapter) adapter).setSelectedPosition(-1);
        }
        // Pairs with the register call in onViewCreated, so each view holds one EventBus
        // registration.
        EventBus.getDefault().unregister(this);
        final FrameInfoStore frameInfoStore = FrameInfoStore.getInstance();
        final LifecycleOwner ownerLifecycle = getViewLifecycleOwner();
        frameInfoStore.removeDestroyedListeners();
        // Removes the entry under the same view lifecycle owner key that onViewCreated used with
        // put.
        frameInfoStore.lifecycleListeners.remove(ownerLifecycle);
        LOG.debug("onDestroyView");
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.rv_frame_content);
        final Context context = getContext();
        FrameInfoStore frameInfoStore;
        if (context != null && recyclerView != null) {
            final Bundle bundle = getArguments();
            if (bundle != null) {
                final String baseUrl = bundle.getString("base_url");
                final List<FrameItemInfo> infoList = bundle.getParcelableArrayList("frame_item_info_list");
                // Without a base_url, no adapter is attached and the grid stays empty.
                if (baseUrl != null) {
                    final ArrayList<FrameContentAdapter.FrameItemWrapper> wrappers = new ArrayList<>();
                    for (final FrameItemInfo info : infoList) {
                        // Null entries in the argument list are skipped, so adapter indices count
                        // only real items.
                        if (info == null) continue;
                        wrappers.add(new FrameContentAdapter.FrameItemWrapper(info));
                    }
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                    // Turning off change animations lets frequent notifyItemChanged calls, such as
                    // download progress, redraw in place instead of cross-fading.
                    if (itemAnimator instanceof SimpleItemAnimator) ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    final FrameContentAdapter adapter = new FrameContentAdapter(baseUrl, wrappers, new FrameItemCallback(9, this, baseUrl));
                    recyclerView.setAdapter(adapter);

                    frameInfoStore = FrameInfoStore.getInstance();
                    // When the view is recreated, the store's current item is selected again by
                    // matching guid, and the loop stops at the first match. This also notifies the
                    // store listeners with that same item.
                    FrameItemInfo selectedInfo = frameInfoStore.currentItem;
                    if (selectedInfo != null) {
                        String message = "initContentList updateSelectedItem" + selectedInfo.getGuid();
                        LOG.debug(message);
                        List<FrameContentAdapter.FrameItemWrapper> items = adapter.items;
                        for (int i = 0; i < items.size(); i++) {
                            FrameContentAdapter.FrameItemWrapper wrapper = items.get(i);
                            if (wrapper != null && selectedInfo.getGuid().equals(wrapper.info.getGuid())) {
                                adapter.setSelectedPosition(i);
                                break;
                            }
                        }
                    }
                }
            }
        }

        final Bundle bundle = getArguments();
        // Read outside the adapter setup, so the listener below still has the group even when the
        // item list was not shown.
        if (bundle != null) groupInfo = bundle.getParcelable("frame_group_Info");
        frameInfoStore = FrameInfoStore.getInstance();
        final LifecycleOwner ownerLifecycle = getViewLifecycleOwner();
        final FrameInfoStore.FrameStateListener listener = new FrameInfoStore.FrameStateListener() {
            @Override
            public void onItemSelected(@NonNull FrameItemInfo item) {
                if (groupInfo == null) return;
                // An item from another group deselects this grid. An item from the same group
                // leaves the adapter untouched, because its own setSelectedPosition already marked
                // it.
                if (!item.getGroupGuid().equals(groupInfo.guid)) onFailed();
            }

            @Override
            public void onFailed() {
                if (recyclerView == null) return;
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof FrameContentAdapter) ((FrameContentAdapter) adapter).setSelectedPosition(-1);
            }
        };
        frameInfoStore.removeDestroyedListeners();
        // A destroyed owner gets no listener. The map is keyed by owner, so each view has at most
        // one listener.
        if (ownerLifecycle.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            frameInfoStore.lifecycleListeners.put(ownerLifecycle, listener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSelectFrameItem(final SelectFrameItemEvent event) {
        if (recyclerView == null) return;
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Selects the first item; with an empty list, 0 is not below the size, so nothing happens.
        if (adapter instanceof FrameContentAdapter) ((FrameContentAdapter) adapter).setSelectedPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSelectedItemFromDraft(final DraftSelectedItemEvent event) {
        if (recyclerView == null) return;
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof FrameContentAdapter) {
            final FrameContentAdapter frameAdapter = (FrameContentAdapter) adapter;
            frameAdapter.items.size();
        }
    }
}
