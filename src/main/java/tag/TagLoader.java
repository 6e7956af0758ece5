/*
 * Loads tag data through a TagLoadTask run by AsyncTaskRunner and keeps the latest result in the
 * shared tags list. loadTags wires the task's callback so that onLoaded first replaces tags and
 * then calls the optional TagLoadListener. A listener can therefore read the new tags inside
 * onCompleted. The single instance comes from getInstance with double-checked locking.
 */
package tag;

import android.app.Application;

import app.layout.task.TagLoadTask;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.task2.AsyncTaskRunner;

import com.welvelix.photoeditor.main.model.tag.TagData;

import java.util.ArrayList;
import java.util.List;

public final class TagLoader {

    public static volatile TagLoader instance = null;
    public final ArrayList tags = new ArrayList<>();

    public static TagLoader getInstance() {
        if (instance == null) {
            synchronized (TagLoader.class) {
                if (instance == null) {
                    instance = new TagLoader();
                }
            }
        }
        return instance;
    }

    public final void loadTags(final TagLoader.TagLoadListener listener) {
        Application application = AppContextHolder.application;
        TagLoadTask tagLoadTask = new TagLoadTask();
        tagLoadTask.listener = new TagLoadTask.TagCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(List<TagData> items) {
                setTags(items);
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        };
        AsyncTaskRunner.execute(tagLoadTask);
    }


    public static final Logger LOG = new Logger("TagDataController");

    public final void setTags(List<TagData> list) {
        // Clears before adding, so each load replaces the previous tags rather than appending, and
        // the same list object is kept, so references to tags stay current.
        this.tags.clear();
        this.tags.addAll(list);
    }

    public interface TagLoadListener {
        void onCompleted();
    }


}
