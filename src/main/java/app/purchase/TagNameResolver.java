/*
 * Turns a tag name into the text shown to the user. A fixed set of names maps to string resources,
 * resolved through AppContextHolder.appContext. Any other name is looked up by tag id among poster
 * tags from TagLoader, and an unknown name is returned unchanged. Both maps are static, but
 * stringResIds is filled only by the constructor, so getInstance must have run before
 * resolveDisplayName is called.
 */
package app.purchase;

import com.elvalia.croppylib.R;
import com.welvelix.photoeditor.main.model.tag.TagData;
import tag.TagLoader;
import app.log2.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class TagNameResolver {

    /**
     * Holds TagData of type "poster", keyed by tag id, and is filled on first use.
     */
    public static final HashMap posterTagCache;
    public static HashMap stringResIds;
    public static volatile TagNameResolver instance;

    public static TagNameResolver getInstance() {
        if (instance == null) {
            synchronized (TagNameResolver.class) {
                if (instance == null) {
                    instance = new TagNameResolver();
                }
            }
        }
        return instance;
    }

    static {
        posterTagCache = new HashMap();
    }

    public TagNameResolver() {
        stringResIds = new HashMap();
        // Keys are case-sensitive and exactly as written, "all" but "Story", so "story" misses
        // here and goes on to the poster lookup.
        stringResIds.put("all", R.string.all);
        stringResIds.put("decorate", photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.decorate);
        stringResIds.put("simplicity", photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.simplicity);
        stringResIds.put("Story", photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.story);
        stringResIds.put("Frame",  photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.frame);
    }

    public static String resolveDisplayName(String  tagName ){
        if (stringResIds.containsKey( tagName )) {
            Integer veResId = (Integer) stringResIds.get(tagName);
            if (veResId == null) {
                return tagName;
            }
            return AppContextHolder.appContext.getString(veResId.intValue());
        }

        // Poster tags are cached once from the loaded tag list
        HashMap posterTags = posterTagCache;
        // The cache is filled only while it is empty. If TagLoader has no tags yet, or none are of
        // type poster, it stays empty and the scan runs again on the next call.
        if (posterTags.isEmpty()) {
            ArrayList globalTags = TagLoader.getInstance().tags;
            if (globalTags != null) {
                for (TagData tag : (ArrayList<TagData>) globalTags) {
                    if ("poster".equals(tag.getTagType())) {
                        posterTags.put(tag.getTagId(), tag);
                    }
                }
            }
        }

        TagData matchedTag = (TagData)posterTags.get( tagName );
        if (matchedTag != null) {
            return matchedTag.getTagDisplayValue();
        } else {
            // Fallback for names found in neither map, e.g. an unknown "retro" comes back as
            // "retro".
            return tagName;
        }
    }
}
