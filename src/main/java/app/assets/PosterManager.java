/*
 * Loads every poster and arranges it into named groups for display, keeping the result in a
 * process-wide singleton. loadPosters runs PosterLoadTask. When that task delivers its posters, a
 * PosterGroupTask groups them in the background. Its onPostExecute hands the groups to callback,
 * which keeps "all" plus the groups whose names match poster-type tags from TagLoader. The
 * callback stores that list in posterGroups and then notifies loadListener.
 */
package app.assets;

import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.ArrayList;
import java.util.List;

import app.layout.task.PosterLoadTask;
import app.task2.AsyncTaskRunner;
import app.log2.Logger;
import tag.TagLoader;

public final class PosterManager {
    public static final Logger logger = Logger.create(PosterManager.class);
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so other threads
     * never see a half-built instance.
     */
    public static volatile PosterManager instance = null;
    public PosterLoadListener loadListener;

    /**
     * Replaced as a whole on each completed load rather than edited in place, so readers see
     * either the old list or the new one.
     */
    public volatile List<PosterItemGroup> posterGroups;

    /**
     * Runs from the group task's onPostExecute, so on the main thread. It relies on TagLoader
     * already holding its tags.
     */
    public final PosterGroupTask.GroupCallback callback = new PosterGroupTask.GroupCallback() {
        @Override
        public void onGroupComplete(List<PosterItemGroup> groups) {
            // Tag types are compared case-insensitively, so "Poster" and "POSTER" both count as
            // poster tags.
            ArrayList<TagData> allTags = TagLoader.getInstance().tags;
            List<TagData> posterTags = new ArrayList<>();
            List<PosterItemGroup> result = new ArrayList<>();
            for (TagData data : allTags) {
                if (data.getTagType().equalsIgnoreCase("poster")) {
                    posterTags.add(data);
                }
            }
            // The "all" group is placed first, so it leads the result list.
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).groupName.equalsIgnoreCase("all")) {
                    result.add(groups.get(i));
                }
            }
            // The remaining groups follow the order of the poster tags, not the order of the
            // groups. A tag with id "travel" picks up a group named "Travel" but is renamed to the
            // tag's id. A group whose name matches no poster tag is dropped.
            for (int i = 0; i < posterTags.size(); i++) {
                for (int j = 0; j < groups.size(); j++) {
                    if (posterTags.get(i).getTagId().equalsIgnoreCase(groups.get(j).groupName)) {
                        result.add(new PosterItemGroup(posterTags.get(i).getTagId(), groups.get(j).posterItemList));
                    }
                }
            }
            // This check is case-sensitive, unlike the matching above. Because i is decremented
            // after each removal, the entry that moves into the freed slot is still checked. For
            // example, with [all, Story, Frame], "Story" is removed at index 1, "Frame" shifts to
            // index 1 and is removed too.
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).groupName.equals("Story") || result.get(i).groupName.equals("Frame")) {
                    result.remove(result.get(i));
                    i--;
                }
            }
            posterGroups = result;
            // The listener is optional. If none is set, the groups are still stored.
            if (loadListener != null) {
                loadListener.onSuccess();
            }
        }

    };

    public static PosterManager getInstance() {
        if (instance == null) {
            synchronized (PosterManager.class) {
                if (instance == null) {
                    instance = new PosterManager();
                }
            }
        }
        return instance;
    }

    public void loadPosters() {
        // The PosterLoadTask result only leads on to grouping. The grouping task is started from
        // inside onLoaded, so the two tasks always run in sequence.
        PosterLoadTask task = new PosterLoadTask(-1);
        task.listener = new PosterLoadTask.PosterCallback() {
            @Override
            public void onStart() {
                logger.debug("==> poster load all poster start");
            }

            @Override
            public void onLoaded(List<PosterItem> posters) {
                PosterGroupTask task = new PosterGroupTask(posters);
                task.listener = callback;
                AsyncTaskRunner.execute(task, new Void[0]);

            }


        };
        AsyncTaskRunner.execute(task, new Void[0]);
    }


    /**
     * Groups posters off the main thread. The listener's start and complete hooks run on the main
     * thread around that work, through AsyncTask's onPreExecute and onPostExecute.
     */
    public static final class PosterGroupTask extends AsyncTask<Void, Void, List<PosterItemGroup>> {
        public final List<PosterItem> items;
        public GroupCallback listener;

        public PosterGroupTask(List<PosterItem> items) {
            this.items = items;
        }

        public interface GroupCallback {
            default void onGroupStart() {
            }

            default void onGroupComplete(List<PosterItemGroup> groups) {
            }
        }

        /**
         * Builds an "all" group holding a copy of every item. Each item is then added to the group
         * named by its dataItem.groupName, then to one group per entry in its tags, creating each group when its name is
         * first seen. Because names are shared, group names and tags can land in the same group.
         */
        @Override
        public List<PosterItemGroup> doInBackground(Void... voids) {
            List<PosterItemGroup> groups = new ArrayList<>();
            // "all" gets its own copy of the list, so appending to other groups never changes it.
            // The item objects themselves are shared between groups.
            groups.add(new PosterItemGroup("all", new ArrayList<>(items)));
            List<String> groupNames = new ArrayList<>();
            for (PosterItem p : items) {
                // Items without dataItem are skipped here but still appear in "all" and in their tags
                // groups. A null item in the second loop would throw.
                if (p == null || p.dataItem == null) {
                    continue;
                }
                if (!groupNames.contains(p.dataItem.groupName)) {
                    groupNames.add(p.dataItem.groupName);
                    List<PosterItem> l = new ArrayList<>();
                    l.add(p);
                    PosterItemGroup posterItemGroup = new PosterItemGroup(p.dataItem.groupName, l);
                    groups.add(posterItemGroup);
                } else {
                    // This is a linear search by exact, case-sensitive name. groupNames guarantees
                    // that a match exists, so break stops at the first one.
                    for (PosterItemGroup group :
                            groups) {
                        if (group.groupName.equals(p.dataItem.groupName)) {
                            group.posterItemList.add(p);
                            break;
                        }
                    }
                }
            }
            // Tags use the same groupNames list as groupName does. An item whose groupName equals
            // one of its tags is therefore added to that group twice.
            for (PosterItem p : items) {
                if (p.tags == null) {
                    continue;
                }
                for (String tag : p.tags) {
                    if (!groupNames.contains(tag)) {
                        groupNames.add(tag);
                        List<PosterItem> l = new ArrayList<>();
                        l.add(p);
                        PosterItemGroup posterItemGroup = new PosterItemGroup(tag, l);
                        groups.add(posterItemGroup);
                    } else {
                        for (PosterItemGroup group :
                                groups) {
                            if (group.groupName.equals(tag)) {
                                group.posterItemList.add(p);
                                break;
                            }
                        }
                    }
                }
            }
            return groups;
        }

        @Override
        public void onPreExecute() {
            if (listener != null) {
                listener.onGroupStart();
            }
        }

        @Override
        public void onPostExecute(List<PosterItemGroup> groups) {
            if (listener != null) {
                listener.onGroupComplete(groups);
            }
        }
    }

    public interface PosterLoadListener {
        void onSuccess();
    }

}
