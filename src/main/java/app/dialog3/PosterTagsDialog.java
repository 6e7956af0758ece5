/*
 * Shows a bottom sheet of poster group tags over PosterCenterActivity, laid out as a Flexbox row.
 * The host context is captured in onAttach, and the groups come from the fragment arguments. An
 * optional selectedGroup, set before the view is created, is marked as selected in the
 * PosterGroupTagAdapter. The close button dismisses while allowing state loss, and the binding is
 * dropped in onDestroyView.
 */
package app.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welmero.photoeditor.databinding.DialogFragmentPosterFilterTagsBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PosterGroupTagAdapter;
import ads.CallbackWrapper;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class PosterTagsDialog extends ThinkDialogFragment.HostDialogFragment<PosterCenterActivity> {

    public static final int DEFAULT_ID = 0;
    public DialogFragmentPosterFilterTagsBinding binding = null;
    /**
     * The list starts empty so the adapter still has one when no arguments are supplied.
     */
    public ArrayList<PosterItemGroup> posterItemGroups = new ArrayList<>();

    @Nullable
    public Context context;
    public PosterTagsCallback listener;

    /**
     * The caller sets this before the view is created to preselect that group.
     */
    public PosterItemGroup selectedGroup;

    public interface PosterTagsCallback {

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentPosterFilterTagsBinding.inflate(inflater, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces the default list with the parcelable list stored under
            // keyAllSelectorPosterItemList.
            posterItemGroups = bundle.getParcelableArrayList("keyAllSelectorPosterItemList");
        }

        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved.
        binding.ivFilterClose.setOnClickListener(v -> dismissAllowingStateLoss());

        // The list is built only when onAttach has supplied a context.
        if (context != null) {
            PosterGroupTagAdapter posterGroupTagAdapter = new PosterGroupTagAdapter(this.context, new CallbackWrapper(this, 21));
            posterGroupTagAdapter.groups = posterItemGroups;
            if (selectedGroup != null) {
                List<PosterItemGroup> groups = posterGroupTagAdapter.groups;
                // indexOf relies on the groups' equals, so a group that is not in the list gives
                // -1 as the selected index.
                int index = groups.indexOf(selectedGroup);
                int lastIndex = posterGroupTagAdapter.selectedIndex;
                posterGroupTagAdapter.lastIndex = lastIndex;
                posterGroupTagAdapter.selectedIndex = index;
                // Both the previously selected row and the new one are redrawn, so the highlight
                // moves.
                posterGroupTagAdapter.notifyItemChanged(lastIndex);
                posterGroupTagAdapter.notifyItemChanged(posterGroupTagAdapter.selectedIndex);
            }

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.context);
            // Tags flow left to right and wrap onto new lines as needed.
            layoutManager.setFlexDirection(FlexDirection.ROW);
            binding.rvFilterItem.setLayoutManager(layoutManager);
            binding.rvFilterItem.setAdapter(posterGroupTagAdapter);
        }

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The binding holds the view tree, so it is cleared once the views are destroyed.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                //消除四周间距
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setWindowAnimations(R.style.DialogBottomAnimation);
                // The sheet is pinned to the bottom with full width and content height, and the
                // window resizes when the keyboard opens.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
