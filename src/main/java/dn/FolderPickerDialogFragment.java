package dn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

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
        if (currentDirectory == null) {
            String path = getArguments() == null ? null : getArguments().getString("keyCurrentDirectory");
            currentDirectory = path != null ? new File(path) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        ArrayList<File> folders = new ArrayList<>();
        if (currentDirectory.getParentFile() != null) {
            folders.add(currentDirectory.getParentFile());
        }
        File[] children = currentDirectory.listFiles(File::isDirectory);
        if (children != null) {
            Arrays.sort(children);
            folders.addAll(Arrays.asList(children));
        }
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).equals(currentDirectory.getParentFile()) ? ".." : folders.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(currentDirectory.getAbsolutePath())
                .setItems(names, (dialog, which) -> {
                    currentDirectory = folders.get(which);
                    dismiss();
                    show(getParentFragmentManager(), getTag());
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (getActivity() instanceof DirectoryPickerCallback) {
                        Intent data = new Intent();
                        data.putExtra("keyCurrentDirectory", currentDirectory.getAbsolutePath());
                        int requestCode = getArguments() == null ? 0 : getArguments().getInt("keyRequestCode");
                        ((DirectoryPickerCallback) getActivity()).onDirectoryPicked(data, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
