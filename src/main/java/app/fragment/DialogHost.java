/*
 * Fragment that builds a new DialogShowDismissHostDelegate on every attach, from its child
 * fragment manager, itself and its activity; manager stays null until the first attach.
 */
package app.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ui.base.DialogShowDismissHostDelegate;

public class DialogHost extends Fragment {
    public DialogShowDismissHostDelegate manager;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        manager = new DialogShowDismissHostDelegate(getChildFragmentManager(), this, getActivity());
    }
}
