/*
 * Shows the vote images in a horizontal pager in a dialog at the bottom of the screen, with a
 * close button, a selection icon and the 1-based number of the chosen image. onCreate reads the
 * image list, the page to show (showIndex) and the chosen image (selIndex) from the arguments.
 * onCreateView sets up the dialog window, and onViewCreated sizes the pager from the screen
 * height, fills it and moves it to showIndex. A page listener then updates showIndex as the user
 * pages and switches the icon between select and unselect. selIndex never changes after onCreate,
 * so the number shown stays the same while the user pages.
 */
package app.vote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import java.util.ArrayList;

import app.util.DensityUtils;
import com.blankj.utilcode.util.BarUtils;
import app.paging.ScalePageTransformer;
import app.vote.ImagePagerAdapter;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Vote pop-up dialog box
 */
public final class VoteShowImageDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

    /**
     * Theme passed to setStyle. 0 keeps the default dialog theme.
     */
    public static final int STYLE = 0;

    /**
     * Set from getContext in onCreateView and used by onViewCreated for the dp conversions, the
     * screen height and the adapter, so onCreateView must run first.
     */
    public Context context;

    //Images passed in the arguments
    public ArrayList imageList;

    //Display index
    public int showIndex;

    //Selected index
    public int selIndex;

    /**
     * Found in onViewCreated and changed again by the page listener, which is why it is a field
     * rather than a local.
     */
    public AppCompatTextView indexText;

    /**
     * Found in onViewCreated; the page listener swaps its drawable on every page change, so it
     * must be set before any paging happens.
     */
    public AppCompatImageView selectedIcon;

    public boolean isPending;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog window has no title bar.
        setStyle(1, STYLE);

        //Take out the parameters passed in
        Bundle bundle = this.getArguments();
        // Without arguments, imageList stays null and both indices stay 0.
        if (bundle != null) {
            // A raw list that stays null when the key is absent; the null list is then handed to
            // the adapter as it is.
            this.imageList = bundle.getParcelableArrayList("voteImageList");
            this.showIndex = bundle.getInt("showIndex", 0);
            // A negative selIndex means no image is selected.
            this.selIndex = bundle.getInt("selIndex", 0);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.context = this.getContext();
        Dialog dialog = this.getDialog();

        // getDialog is null when the fragment is not shown as a dialog; the window setup is then
        // skipped and only the layout is inflated.
        if (null != dialog) {
            // A tap outside the bottom sheet area dismisses the dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(new VoteImageKeyListener( this));
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.vote_common_white_bg_color);
            //Remove the decor padding and show the dialog at full width at the bottom
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the full width at the
            // bottom.
            lp.width = -1;
            lp.height = -2;
            window.setAttributes(lp);
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_fragment_show_vote_image, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager vpVote = view.findViewById(R.id.vp_vote);

        AppCompatImageView tvVoteActivityClose = view.findViewById(R.id.tv_vote_activity_close);

        indexText = view.findViewById(R.id.tv_vote_activity_selected_index);

        selectedIcon = view.findViewById(R.id.iv_vote_sel);

        // With no selection, the icon is unselected and the number is hidden. Otherwise the number
        // is 1-based, so selIndex 0 shows "1", and the icon is selected only when the shown page
        // is the selected one.
        if (selIndex < 0) {
            selectedIcon.setImageResource(R.drawable.img_vote_detail_unselect);
            indexText.setVisibility(View.INVISIBLE);
        } else {
            // For example, selIndex 2 and showIndex 2 show the select icon with the text "3",
            // while showIndex 0 shows the unselect icon with the same text.
            selectedIcon.setImageResource(selIndex == showIndex ? R.drawable.img_vote_detail_select : R.drawable.img_vote_detail_unselect);
            indexText.setVisibility(View.VISIBLE);
            indexText.setText(String.valueOf(selIndex + 1));
        }
        // Close shuts the vote image viewer.
        tvVoteActivityClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Taps on the icon go to ActionClickListener with this fragment and kind 24.
        selectedIcon.setOnClickListener(new ActionClickListener( this, 24));

        //Space above the pager: status bar plus 60dp
        int topBarActivityHei = BarUtils.getStatusBarHeight() + DensityUtils.dpToPxForContext(context, 60);

        //Space below the pager: navigation bar plus 90dp
        int bottomNavigationHei = BarUtils.getNavBarHeight() + DensityUtils.dpToPxForContext(context, 90);
        // Integer division happens before the float multiply. For example, with a height of 2400,
        // top 260 and bottom 400: 1740 * 3 / 4 = 1305, and 1305 * 1.2 = 1566. The width is then
        // 1566 * 0.52 = 814.
        int trueHeight = (int) ((context.getResources().getDisplayMetrics().heightPixels - topBarActivityHei - bottomNavigationHei) * 3 / 4 * 1.2f);
        int trueWidth = (int) (trueHeight * 0.52f);

        // The pager's layout params must be LinearLayoutCompat params, otherwise the cast throws
        // ClassCastException. The context cast above likewise requires an Activity.
        LinearLayout.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) vpVote.getLayoutParams();
        // When the pager has no layout params yet, it keeps the sizes from the layout file.
        if (null != layoutParams) {
            layoutParams.width = trueWidth;
            layoutParams.height = trueHeight;
            vpVote.setLayoutParams(layoutParams);
        }
        //Set adapter
        vpVote.setAdapter(new ImagePagerAdapter(context, imageList));
        //Number of pages kept off screen on each side
        vpVote.setOffscreenPageLimit(2);
        //Let neighbouring pages draw outside the pager bounds
        vpVote.setClipChildren(false);
        //Set up animation rendering
        vpVote.setPageTransformer(true, new ScalePageTransformer());
        //Show the requested page
        vpVote.setCurrentItem(this.showIndex);
        // The listener is added after setCurrentItem, so the initial positioning does not trigger
        // onPageSelected.
        vpVote.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int p) {
                // Keeps showIndex in step with the visible page so the icon compares against the
                // page actually shown.
                showIndex = p;
                // Because selIndex never changes here, a negative value keeps the unselect icon on
                // every page.
                if (selIndex < 0) {
                    selectedIcon.setImageResource(R.drawable.img_vote_detail_unselect);
                } else {
                    selectedIcon.setImageResource(selIndex == p ? R.drawable.img_vote_detail_select : R.drawable.img_vote_detail_unselect);
                }
            }

            @Override
            public final void onPageScrolled(int p, float offset, int offHei) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
    }
}
