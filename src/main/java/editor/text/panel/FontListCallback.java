/*
 * Receives the list of local fonts once it has loaded. It rebuilds posterFonts with a single
 * "Default" group that holds the whole list, starts the next loader task, and then adds the fonts
 * to the panel's fontList.
 */
package editor.text.panel;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.List;

import app.layout.task.FontLoadTask;
import app.task2.AsyncTaskRunner;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FontListCallback implements FontLoadTask.FontCallback {
    public final EditorPanel host;
    public final FontLoadTask loader;

    public FontListCallback(EditorPanel host, FontLoadTask loader) {
        this.host = host;
        this.loader = loader;
    }

    @Override
    public final void onLoaded(List<FontDataItem> list) {
        EditorPanel.LOG.debug("local list = " + list);
        // Cleared first so that repeated callbacks don't add a second Default group.
        host.posterFonts.clear();

        String title = host.getContext().getString(R.string.default_typeface);
        // The group is keyed "Default", uses index 0, and is labeled with the localized default
        // typeface name.
        host.posterFonts.add(new FontTagItem("Default", list, 0, title));

        // The next task starts only after the local group is in place, so the loads run one after
        // the other.
        AsyncTaskRunner.execute(loader, new Void[0]);

        // fontList is appended to, not cleared, so each call adds the list again.
        host.fontList.addAll(list);
    }

    @Override
    public final void onStart() {
    }
}
