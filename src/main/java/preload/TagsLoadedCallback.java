/*
 * A completion listener for a tag load that writes one debug line with the source number and
 * changes no state.
 */
package preload;

import tag.TagLoader;

/**
 * Logs the end of a tag load started from the given source (20 is the home screen).
 */
public final class TagsLoadedCallback implements TagLoader.TagLoadListener {
    public final int source;

    public TagsLoadedCallback(int source) {
        this.source = source;
    }

    @Override
    public final void onCompleted() {
        TagLoader.LOG.debug("==> tags loaded, source: " + source);
    }
}
