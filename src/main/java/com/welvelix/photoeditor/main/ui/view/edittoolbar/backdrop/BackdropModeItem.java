/*
 * A backdrop picker item. Its constructor starts a background load of backdrop groups from a
 * resource folder and binds the tabs to the pager. When loading completes, the pager gets an
 * adapter with a leading tag page followed by one page per group. Picking a backdrop in a group
 * page travels through pagerListener to the host listener. The image file is then decoded, scaled
 * to fit the display and set as the host's backdrop. Close, color-panel and color-picker listeners
 * are wired here too, and this item never allows entering edit mode.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.backdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvelix.common.AsyncTaskRunner;
import com.welvelix.common.track.Analytics;
import com.welvelix.photoeditor.common.utils.PathHelper;
import com.welvelix.photoeditor.main.business.backdrop.LoadBackdropTask;
import com.welvelix.photoeditor.main.model.ResourceType;
import com.welvelix.photoeditor.main.ui.activity.EditBackdropItemListener;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ToolBarType;

import g.n.c.a0;
import g.n.c.l_2;

import java.io.File;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class BackdropModeItem extends EditToolBarItem {

    /**
     * Kept so that onComplete, which runs after the constructor, can build the pager adapter with
     * it.
     */
    public FragmentManager fragmentManager;
    public View extraLayoutView;
    public OnBackdropItemListener backdropItemListener;
    public ViewPager viewPager;
    public View bottomView;
    public BackdropPagerAdapter pagerAdapter;

    /**
     * Each completed load builds a new adapter. pagerListener is attached before setAdapter, so
     * fragments created for the new pages can reach the host listener.
     */
    public final LoadBackdropTask.OnBackdropLoadListener onBackdropLoadListener = new LoadBackdropTask.OnBackdropLoadListener() {

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(List<BackdropGroup> backdrops) {
            pagerAdapter = new BackdropPagerAdapter(getContext(), fragmentManager, backdrops);
            pagerAdapter.pagerListener = pagerListener;
            viewPager.setAdapter(pagerAdapter);
        }
    };

    /**
     * Reads backdropItemListener at call time, so a listener set after the adapter was built still
     * receives backdrop selections.
     */
    public final BackdropPagerAdapter.OnBackdropPagerListener pagerListener = new BackdropPagerAdapter.OnBackdropPagerListener() {

        @Override
        public OnBackdropItemListener getBackdropItemListener() {
            return backdropItemListener;
        }
    };


    public BackdropModeItem(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.k6, this, true);
        extraLayoutView = view.findViewById(R.id.ac4);
        TabLayout tabLayout = view.findViewById(R.id.cy);
        viewPager = view.findViewById(R.id.cz);

        // Fall back to the second location when the first one is missing
        File backdropFolder = PathHelper.getResourceFile(getContext(), ResourceType.BACKDROP_CATEGORIES);
        File backdropFolder1= PathHelper.getFallbackResourceFile(getContext(), ResourceType.BACKDROP_CATEGORIES);
        // Only the primary folder's existence is checked; the fallback is used as returned,
        // whether or not it exists.
        if (!backdropFolder.exists()){
            backdropFolder=backdropFolder1;
        }

        LoadBackdropTask task = new LoadBackdropTask(getContext(), backdropFolder);
        task.listener = onBackdropLoadListener;
        // The load runs asynchronously, so the pager has no adapter when the tabs are bound on the
        // next line; TabLayout follows later adapter changes, so the tabs appear once onComplete
        // sets one.
        AsyncTaskRunner.execute(task, new Void[0]);
        tabLayout.setupWithViewPager(viewPager);

        view.findViewById(R.id.ml).setOnClickListener(new BackdropCloseClickListener(this));

        // Stored so the color-panel listener, which receives this item, can get at it.
        bottomView = view.findViewById(R.id.acq);
        view.findViewById(R.id.p0).setOnClickListener(new BackdropColorPanelClickListener(this));
        ColorPickerView colorPickerView = view.findViewById(R.id.g0);
        colorPickerView.setOnColorChangeListener(new BackdropColorChangeListener(this));
    }


    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }


    public void setOnBackdropItemListener(OnBackdropItemListener listener) {
        this.backdropItemListener = listener;
    }


    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.BACKDROP;
    }

    public interface OnBackdropItemListener {

    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    /**
     * Maps pager positions to pages: position 0 is a fixed tag page, and position p from 1 upward
     * shows group p - 1.
     */
    public static class BackdropPagerAdapter extends a0 {

        public final Context context;
        public final List<BackdropGroup> backdropItems;
        public OnBackdropPagerListener pagerListener;

        public BackdropPagerAdapter(Context context, FragmentManager fragmentManager, List<BackdropGroup> backdrops) {
            super(fragmentManager);
            this.context = context;
            this.backdropItems = backdrops;
        }

        @Override
        public int c() {
            // One more than the group count, to include the leading tag page; 3 loaded groups give
            // 4.
            return backdropItems.size() + 1;
        }

        @Override
        public CharSequence d(int position) {
            // Position 0 takes its title from a string resource, and later positions use the group
            // title; position 2 shows backdropItems.get(1).title.
            if (position == 0) {
                return context.getString(R.string.ls);
            }
            return backdropItems.get(position - 1).title;
        }

        @Override
        public l_2 l(int position) {
            if (position == 0) {
                // The tag page gets an empty listener, so nothing in this adapter reacts to it.
                BackdropTagFragment backdropTagFragment = new BackdropTagFragment();
                backdropTagFragment.listener = new BackdropTagFragment.Listener() {

                };
                return backdropTagFragment;
            } else {
                BackdropFragment backdropFragment = new BackdropFragment(backdropItems.get(position - 1));
                backdropFragment.listener = new BackdropFragment.Listener() {

                    // Runs only when both the pager listener and the host listener are present.
                    // The analytics event is sent before the file check, so it fires even when no
                    // image is applied.
                    public void onBackdropSelected(BackdropItem backdrop) {
                        if (pagerListener != null) {
                            OnBackdropItemListener backdropItemListener = pagerListener.getBackdropItemListener();
                            if (backdropItemListener != null) {
                                EditBackdropItemListener editListener = (EditBackdropItemListener) backdropItemListener;
                                Analytics.getInstance().sendEvent("cut_edit_bg_online_img", null);
                                File file = PathHelper.getBackdropFile(editListener.host.getContext(), backdrop.name);
                                // If the backdrop file has not been saved locally, the selection
                                // leaves the current backdrop unchanged.
                                if (file.exists()) {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // This pass reads only the image's width and height without
                                    // allocating pixels, so the scale can be worked out first.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                    float width = options.outWidth;
                                    float height = options.outHeight;
                                    // Scale the image to fit inside the screen
                                    float scale = Math.min(editListener.host.getResources().getDisplayMetrics().widthPixels / width,
                                            editListener.host.getResources().getDisplayMetrics().heightPixels / height);
                                    // The full decode happens only after the scale is known; a
                                    // null result, such as an unreadable file, returns without
                                    // touching the backdrop.
                                    Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    if (decoded == null) {
                                        return;
                                    }
                                    // Example: a 2000x1000 image on a 1080x1920 screen gives scale
                                    // = min(0.54, 1.92) = 0.54, so it becomes 1080x540; the int
                                    // casts truncate fractions.
                                    Bitmap bitmap = Bitmap.createScaledBitmap(decoded,
                                            (int) (width * scale), (int) (height * scale), true);
                                    editListener.host.setBackdropDrawable(new BitmapDrawable(editListener.host.getResources(), bitmap));
                                }
                            }
                        }
                    }
                };
                return backdropFragment;
            }
        }


        /**
         * Lets the adapter fetch the item's current host listener when needed instead of holding
         * its own copy.
         */
        public interface OnBackdropPagerListener {
            OnBackdropItemListener getBackdropItemListener();
        }
    }
}
