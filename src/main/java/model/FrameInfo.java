/*
 * Immutable holder for the parsed frame list; the lists are kept as given, not copied.
 */
package model;

import com.welvelix.photoeditor.components.frame.bean.FrameGroupInfo;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;

import java.util.List;

/**
 * The frame list as the server (or the bundled raw file) gives it: the base URL of the files, the
 * groups and the frames.
 */
public final class FrameInfo {
    public final String baseUrl;
    public final List<FrameGroupInfo> groups;
    public final List<FrameItemInfo> items;

    public FrameInfo(String baseUrl, List<FrameGroupInfo> groups, List<FrameItemInfo> items) {
        this.baseUrl = baseUrl;
        this.groups = groups;
        this.items = items;
    }
}
