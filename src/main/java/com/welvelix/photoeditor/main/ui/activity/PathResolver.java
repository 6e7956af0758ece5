/*
 * Maps a list of file names to the absolute path of one entry inside a fixed directory. The host's
 * current background item index, read each time apply runs, selects the entry.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.io.File;
import java.util.List;
import java.util.function.Function;

public final class PathResolver implements Function
{
    public final EditToolBarActivity host;
    public final File directory;
    
    public PathResolver(final EditToolBarActivity host, final File directory) {
        this.host = host;
        this.directory = directory;
    }
    
    @Override
    public final Object apply(final Object o) {
        final List list = (List)o;
        // An index beyond the list throws IndexOutOfBoundsException.
        return new File(this.directory, (String)list.get(this.host.backgroundData.itemIndex)).getAbsolutePath();
    }
}
