/*
 * Builds one AlertDialog and refills its list in place on each folder tap, so the user browses the
 * folder tree without the dialog closing; OK reports the folder currently shown. The folder being
 * shown is stored in currentDirectory. onCreateDialog seeds it from the arguments, and the item
 * listener replaces it. The folders and names lists run in parallel and list refills both
 * together, so a tapped index selects the matching File. The host is looked up through getActivity
 * only when OK is pressed, and nothing is sent if it is not a DirectoryPickerCallback.
 */
package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lets the user walk the folders from "keyCurrentDirectory" (the pictures folder when none is
 * given) and pick one; the host activity (a DirectoryPickerCallback) gets it with the
 * "keyRequestCode" that it passed.
 */
public final class FolderPickerDialogFragment extends DialogFragment {
    public File currentDirectory;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The folder is seeded only while the field is still null, so a folder already set on this
        // instance is kept.
        if (currentDirectory == null) {
            String path = getArguments() == null ? null : getArguments().getString("keyCurrentDirectory");
            currentDirectory = path != null ? new File(path) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        ArrayList<File> folders = new ArrayList<>();
        ArrayAdapter<String> names = new ArrayAdapter<>(requireContext(), android.R.layout.select_dialog_item);
        // The adapter gets a null listener here; the item listener is set on the list view below.
        AlertDialog picker = new AlertDialog.Builder(requireContext())
                .setAdapter(names, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (getActivity() instanceof DirectoryPickerCallback) {
                        Intent data = new Intent();
                        data.putExtra("keyCurrentDirectory", currentDirectory.getAbsolutePath());
                        // With no arguments, the request code is 0.
                        int requestCode = getArguments() == null ? 0 : getArguments().getInt("keyRequestCode");
                        ((DirectoryPickerCallback) getActivity()).onDirectoryPicked(data, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // A tap on a folder lists that folder in the shown dialog, which stays open.
        picker.getListView().setOnItemClickListener((parent, view, which, id) -> {
            currentDirectory = folders.get(which);
            list(picker, folders, names);
        });
        list(picker, folders, names);
        return picker;
    }

    /** Shows currentDirectory as the title and its folders, ".." (its parent) first, in the list. */
    private void list(AlertDialog picker, ArrayList<File> folders, ArrayAdapter<String> names) {
        folders.clear();
        names.clear();
        // A root folder has no parent, so no ".." row is added for it.
        if (currentDirectory.getParentFile() != null) {
            folders.add(currentDirectory.getParentFile());
        }
        // listFiles returns null for a folder it cannot read; the list then holds only the parent
        // row, if there is one.
        File[] children = currentDirectory.listFiles(File::isDirectory);
        if (children != null) {
            // Sorted in File's natural order, which compares pathnames.
            Arrays.sort(children);
            folders.addAll(Arrays.asList(children));
        }
        for (File folder : folders) {
            // The parent row is found by comparing each File to the parent, not by its index.
            names.add(folder.equals(currentDirectory.getParentFile()) ? ".." : folder.getName());
        }
        picker.setTitle(currentDirectory.getAbsolutePath());
    }
}
