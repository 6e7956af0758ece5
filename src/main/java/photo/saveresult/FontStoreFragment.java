/*
 * Store page that shows font categories as swipeable pages with a matching tab strip. onCreateView
 * inflates the binding, installs a pager adapter and a tab adapter that both read fontCategories,
 * then starts a background font load whose listener is a FontListCallback holding this fragment.
 * Each page built by the pager gets its own FontCardAdapter, recorded in pageByTag under the
 * category tag and wired to a StoreTabCallback so download callbacks update that page. refresh
 * does nothing while the binding is null.
 */
package photo.saveresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.adapter.FontCardAdapter;
import app.task2.AsyncTaskRunner;
import app.callbacks.IntentExtractFunction;
import androidx.core.content.ContextCompat;
import app.dispatch2.ClickDispatcher;
import app.effects.callbacks.CategoryKeyMapper;
import app.effects.callbacks.ListFinisher;
import ads.helper.HexColorParser;
import app.ui.listener.MappingFunction;
import app.ui.support.BindingViewHolder;
import app.layout.task.FontLoadTask;

import com.blankj.utilcode.util.Utils;
import com.welmero.photoeditor.databinding.FragmentStoreCenterFontBinding;
import com.welmero.photoeditor.databinding.ViewFragmentStoreCenterContentBinding;
import com.welmero.photoeditor.databinding.ViewStoreCenterTagItemBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ActionConsumer;
import com.welvelix.photoeditor.main.ui.activity.StickerActionConsumer;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FontStoreFragment extends ThinkDialogFragment.HostDialogFragment<StoreCenterActivity> implements StoreCenterActivity.Refreshable {
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Shared source for both the page count and the tab count, so tab i and page i show the same
     * category; it starts empty, leaving both empty until entries are added.
     */
    public final ArrayList fontCategories = new ArrayList();
    /**
     * Category tag to that page's card adapter, filled as pages are built, so a tag is absent
     * until its page exists; rebuilding a page replaces the entry.
     */
    public final HashMap pageByTag = new HashMap();
    public FragmentStoreCenterFontBinding binding;
    /**
     * Held so a repeated onCreateView can cancel the earlier load before starting another.
     */
    public FontLoadTask downloadTask;

    @Override // com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity.Refreshable
    public final void refresh() {
        // Each chain runs its consumer only if the binding and every mapped step are non-null,
        // since Optional.map yields empty on a null result.
        Optional.ofNullable(this.binding).map(new ListFinisher(4)).map(new IntentExtractFunction(7)).ifPresent(new ActionConsumer(2));
        Optional.ofNullable(this.binding).map(new HexColorParser(5)).map(new MappingFunction(7)).ifPresent(new StickerActionConsumer(2));
    }

    /**
     * Immutable category record: tag keys pageByTag, title labels the tab, fonts fill the page
     * list, and fontCount is stored apart from the fonts list size.
     */
    public static final class FontCategory {
        public final List<FontDataItem> fonts;
        public final String tag;
        public final String title;
        public final int fontCount;

        /**
         * Argument order is tag, fonts, count, title, which differs from field order; callers must
         * keep it, as two arguments are Strings.
         */
        public FontCategory(String tag, ArrayList fonts, int fontCount, String title) {
            this.tag = tag;
            this.title = title;
            this.fonts = fonts;
            this.fontCount = fontCount;
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The binding is assigned first so the adapters and tab setup below can reach the pager
        // and tab views.
        ConstraintLayout root = (this.binding = FragmentStoreCenterFontBinding.inflate(layoutInflater, viewGroup, false)).getRoot();
        this.binding.vpFontPage.setAdapter(new PagerAdapter() {
            @Override // androidx.viewpager.widget.PagerAdapter
            public final void destroyItem(@NonNull ViewGroup viewGroup2, int i, @NonNull Object obj) {
                // Destroyed pages are removed from the container; instantiateItem later rebuilds
                // them with a fresh adapter.
                viewGroup2.removeView((View) obj);
            }

            @Override // androidx.viewpager.widget.PagerAdapter
            public final int getCount() {
                return fontCategories.size();
            }

            @Override // androidx.viewpager.widget.PagerAdapter
            @NonNull
            public final Object instantiateItem(@NonNull ViewGroup viewGroup2, int i) {
                // Builds the page for category i as a vertical fixed-size list with default item
                // animations.
                ViewFragmentStoreCenterContentBinding inflate = ViewFragmentStoreCenterContentBinding.inflate(LayoutInflater.from(viewGroup2.getContext()), viewGroup2, false);
                View root2 = inflate.getRoot();
                FontCategory fontCategory = (FontCategory) fontCategories.get(i);
                RecyclerView recyclerView = root2.findViewById(R.id.store_fragment_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                FontCardAdapter fontCardAdapter = new FontCardAdapter(getViewLifecycleOwner());
                // The fonts are mapped into a new list, so later adds or removes on the category's
                // fonts list do not reach the adapter.
                fontCardAdapter.setAllData(true, 2, 8, (List) fontCategory.fonts.stream().map(new CategoryKeyMapper(6)).collect(Collectors.toList()));
                pageByTag.put(fontCategory.tag, fontCardAdapter);
                fontCardAdapter.setHasStableIds(true);
                // The callback holds this page's adapter, so download updates land on rows of this
                // page only.
                fontCardAdapter.fontActionListener = new StoreTabCallback(FontStoreFragment.this, fontCardAdapter);
                recyclerView.setAdapter(fontCardAdapter);
                // The page view is added here and the same root is returned, which
                // isViewFromObject then matches by equality.
                viewGroup2.addView(inflate.getRoot());
                return inflate.getRoot();
            }

            @Override // androidx.viewpager.widget.PagerAdapter
            public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
                return Objects.equals(view, obj);
            }
        });
        this.binding.rtlFontTabs.setPositionThreshold(0.0F);
        // Tabs follow vpFontPage and are sized from the same list as the pages.
        this.binding.rtlFontTabs.setUpWithAdapter(new RecyclerTabLayout.TabAdapter(this.binding.vpFontPage) {
            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public final int getItemCount() {
                return fontCategories.size();
            }

            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int tabIndex) {
                BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
                FontCategory category = (FontCategory) fontCategories.get(tabIndex);
                ((ViewStoreCenterTagItemBinding) bindingViewHolder.binding).tvTag.setText(category.title);
                // Only the tab at the base adapter's currentIndicatorPosition gets the selected
                // text color and background.
                boolean selected = (tabIndex == currentIndicatorPosition);
                ((ViewStoreCenterTagItemBinding) bindingViewHolder.binding).tvTag.setTextColor(getResources().getColor(selected ? com.ironsource.sdk.mediation.R.color.white : R.color.store_and_poster_title_text_color));
                ((ViewStoreCenterTagItemBinding) bindingViewHolder.binding).tvTag.setBackground(ContextCompat.getDrawable(Utils.getApp(), selected ? R.drawable.shape_store_poster_btn_selected_bg : R.drawable.shape_store_poster_btn_unselected_bg));
                // A new click listener replaces the previous one on every bind.
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(3, this, bindingViewHolder));
            }

            @NonNull
            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup2, int tabIndex) {
                // Tab rows are inflated unattached and kept in a BindingViewHolder so binding can
                // reach tvTag.
                ViewStoreCenterTagItemBinding inflate2 = ViewStoreCenterTagItemBinding.inflate(LayoutInflater.from(viewGroup2.getContext()), viewGroup2, false);
                return new BindingViewHolder<>(inflate2.getRoot(), inflate2);
            }
        });
        // An earlier load is cancelled and dropped first, so only one load is held at a time.
        if (this.downloadTask != null) {
            this.downloadTask.cancel(true);
            this.downloadTask = null;
        }
        this.downloadTask = new FontLoadTask(false);
        // The listener is set before execution so it is in place when the task reports back.
        this.downloadTask.listener = new FontListCallback(this);
        AsyncTaskRunner.execute(this.downloadTask, new Void[0]);
        return root;
    }
}
