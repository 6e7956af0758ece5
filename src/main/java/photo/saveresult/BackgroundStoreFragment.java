/*
 * Shows background packs in a tabbed store page. A pager adapter holds one tab per tag, and a
 * background task loads the data; its callback fills the adapter and hides the empty view. Loading
 * starts in onCreateView and again on each onStart, and every start cancels any task still held.
 * The fragment is on the EventBus from onCreate to onDestroy. On the main thread it updates one
 * item's download state and progress in the visible tab, and opens the preview for a background
 * picked by label. refresh redraws every tab's list without reloading.
 */
package photo.saveresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Optional;

import app.adapter.BaseNativeAdAdapter;
import app.adapter.StoreBackgroundAdapter;
import app.adapter.StorePagerAdapter;
import app.adapter.TagTabAdapter;
import app.config2.RemoteConfigManager2;
import app.dialog3.ClickAction;
import app.layout.task.BackgroundLoadTask;
import app.task2.AsyncTaskRunner;
import autopush.FilterPredicate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.log2.Logger;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.ShowDetailEvent;
import app.background.ui.TagGroup;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class BackgroundStoreFragment extends ThinkDialogFragment.HostDialogFragment<StoreCenterActivity> implements StoreCenterActivity.Refreshable {
	public static final Logger LOG = Logger.forClass(BackgroundStoreFragment.class);
	/**
	 * Created in onCreateView, so it is null before then; refresh and the download handler check
	 * for this.
	 */
	public StorePagerAdapter storeAdapter;
	public RelativeLayout emptyView;
	public ViewPager viewPager;
	public BackgroundLoadTask loadTask;
	/**
	 * Filled with two fixed ids in onCreate.
	 */
	public final ArrayList tagList;

	public BackgroundStoreFragment() {
		tagList = new ArrayList<String>();
	}

	@Override
	public final void refresh() {
		StorePagerAdapter adapter = this.storeAdapter;
		if (adapter != null) {
      Iterator<StoreBackgroundAdapter> iterator = adapter.contentAdapters.values().iterator();
      while (iterator.hasNext()) {
        StoreBackgroundAdapter adapter1 = iterator.next();
        if (adapter1 != null) {
          // Rebinds every row of each tab's list in place, so rows keep their positions while
          // their shown state is redrawn.
          adapter1.notifyItemRangeChanged(0, adapter1.items.size());
        }
      }
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void backgroundDataDownloadStateChange(BackgroundStateEvent event) {
		if (viewPager == null || storeAdapter == null) {
			return;
		}
		// Only the tab on screen is searched. Its list adapter is looked up by pager position and
		// can be absent.
		int itemPosition = viewPager.getCurrentItem();
		StoreBackgroundAdapter adapter = storeAdapter.contentAdapters.get(itemPosition);
		if (adapter == null) {
			return;
		}
		final SourceItem downloadEvt = event.group;
		final int itemCount = adapter.items.size();
		for (int i = 0; i < itemCount; i++) {
			BaseNativeAdAdapter.ItemModel model = adapter.getItem(i);
			// Only rows of type 1 are cast to BackgroundGroupItem; rows of any other type, and
			// null rows, are skipped.
			if (model == null || 1 != model.getType()) {
				continue;
			}
			SourceItem sItem = ((StoreBackgroundAdapter.BackgroundGroupItem) model).backgroundGroup;
      String currentGuid = downloadEvt.getGuid();
			String itemGuid = sItem.getGuid();
			// Guids are compared without regard to case. On the first match the state is set, the
			// row is redrawn with payload 1 and the method returns, so later rows with the same
			// guid are left as they are.
			if (currentGuid.equalsIgnoreCase(itemGuid)) {
				sItem.setDownloadState(event.state);
				// The row is fetched again and its type checked again before the progress is set
				// on it.
				model = adapter.getItem(i);
				if (model != null && 1 == model.getType()) {
					((StoreBackgroundAdapter.BackgroundGroupItem) model).backgroundGroup.setDownloadProgress(event.position);
					adapter.notifyItemChanged(i, 1);
				}
				return;
			}
		}
	}

	public final void loadBackgroundData() {
		BackgroundLoadTask backgroundLoadTask = this.loadTask;
		if (backgroundLoadTask != null) {
			// The previous task is cancelled and dropped before a new one starts, so the fragment
			// holds at most one load at a time.
			backgroundLoadTask.cancel(true);
			this.loadTask = null;
		}

		this.loadTask = new BackgroundLoadTask(false);
		// The listener is set before execute, because the task reports its results through it.
		this.loadTask.listener = new BackgroundLoadCallback(this);
		AsyncTaskRunner.execute(this.loadTask);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagList.add("N0001B4F0BDA4C0481F12A63257D535D");
		tagList.add("N0002B86D0554DF5891DDB866A2AD211");
		// Registration lasts until onDestroy, so events can arrive before onCreateView has set the
		// views.
		EventBus.getDefault().register(this);
	}

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.view_fragment_store_center_common, container, false);
		storeAdapter = new StorePagerAdapter(this.getViewLifecycleOwner());
		storeAdapter.listener = new TemplateAdapterCallback(this);
		viewPager = view.findViewById(R.id.view_pager);
		viewPager.setAdapter(storeAdapter);
    emptyView = view.findViewById(R.id.rlStoreDataEmpty);
		// Stays visible until the load callback hides it, which happens after any finished load,
		// even one that yields no tabs.
		emptyView.setVisibility(View.VISIBLE);
		RecyclerTabLayout layout = view.findViewById(R.id.recycler_tab_layout);
		layout.setUpWithAdapter(new TagTabAdapter(viewPager));
		layout.setIndicatorHeight(0);
		View view1 = view.findViewById(R.id.iv_search);
		view1.setOnClickListener(new ClickAction(this, 5));
		String language = Locale.ENGLISH.getLanguage();
		String language1 = Locale.getDefault().getLanguage();
		// Search is shown when the remote flag allows all languages or the device language is
		// English. For example, a default locale of "fr" gives false here, so the flag alone
		// decides.
		final boolean equalsIgnoreCase = language.equalsIgnoreCase(language1);
		int visible = RemoteConfigManager2.getInstance().getBoolean("app_SearchSupportAllLang", false) || equalsIgnoreCase ? View.VISIBLE : View.GONE;
		view1.setVisibility(visible);
		// onStart runs after this when the fragment first starts, so the first start runs
		// loadBackgroundData twice and the second call cancels the first task.
		this.loadBackgroundData();
    return view;
	}

	@Override
	public final void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.loadBackgroundData();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showBackgroundDataDetail(ShowDetailEvent event) {
		// Only background-type events are handled, and only the groups in the first tab are
		// searched.
		if (event.type == StoreCenterType.BACKGROUND) {
      ArrayList<TagGroup> items = this.storeAdapter.items;
			if (items.size() > 0) {
				ArrayList<BackgroundItemGroup> backGroupList = (items.get(0)).items;
				if (backGroupList == null || backGroupList.size() <= 0) {
					return;
				}

        // The first group accepted by the label predicate is the one opened.
        Optional<BackgroundItemGroup> optional = backGroupList.stream().filter(new FilterPredicate(event.label, 1)).findFirst();
				if (optional.isPresent()) {
					// getActivity returns null when the fragment is detached, and then no preview
					// opens.
					StoreCenterActivity activity = (StoreCenterActivity) this.getActivity();
          if (activity != null) {
            StoreCenterPreviewActivity.startForBackground(activity, activity.selectType, optional.get());
          }
				}
			}
		}
	}
}
