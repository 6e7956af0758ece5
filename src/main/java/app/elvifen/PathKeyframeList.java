/*
 * Wraps a raw list that is used two ways. As an AnimatedValue, it supplies keyframes and builds a
 * constant or varying animator, and applyToPath trims a Path with the entries. As a scan
 * collector, addFoundFile logs each FileInfo and appends it. The list is stored by reference, so
 * anything added here also shows up in the list the caller passed in.
 */
package app.elvifen;

import android.graphics.Path;

import app.log2.Logger;
import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;

import animcontent.TrimContent;
import animutil.PathTrimUtil;
import animvalue.AnimatedValue;

import java.util.ArrayList;
import java.util.List;

import keyframeanim.ConstantValueAnimator;
import keyframeanim.KeyframeAnimator;
import keyframeanim.VaryingValueAnimator;
import keyframes.KeyframeEntry;

public final class PathKeyframeList implements AnimatedValue {
    public final List items;

    public PathKeyframeList() {
        this(new ArrayList<>());
    }

    /**
     * The list is kept as given, not copied, so a scan task that keeps its own reference can read
     * the results directly.
     */
    public PathKeyframeList(ArrayList list) {
        this.items = list;
    }

    @Override
    public final List getKeyframes() {
        return this.items;
    }

    @Override
    public final boolean isSingleKeyframe() {
        // True only for exactly one entry that is itself constant; an empty list gives false.
        return this.items.size() == 1 && ((KeyframeEntry) this.items.get(0)).isConstant();
    }

    @Override
    public final KeyframeAnimator createAnimation() {
        // The first entry alone picks the animator type. An empty list throws
        // IndexOutOfBoundsException.
        return ((KeyframeEntry) this.items.get(0)).isConstant() ? new ConstantValueAnimator(this.items) : new VaryingValueAnimator(this.items);
    }

    public final void applyToPath(Path path) {
        // Entries are applied from last to first. Null or hidden entries are skipped.
        for (int i = this.items.size() - 1; i >= 0; --i) {
            TrimContent content = (TrimContent) this.items.get(i);
            ThreadLocal localState = PathTrimUtil.localState;
            if (content != null && !content.hidden) {
                // start and end are percentages and offset is degrees, so start 25, end 75, offset
                // 90 become 0.25, 0.75 and 0.25 of a turn.
                PathTrimUtil.applyTrim(path, content.start.floatValue() / 100.0F, content.end.floatValue() / 100.0F, content.offset.floatValue() / 360.0F);
            }
        }

    }

    public final void addFoundFile(FileInfo fileInfo) {
        Logger logger = ScanElviFenTask.logger;
        StringBuilder message = new StringBuilder("==> onFound: ");
        message.append(fileInfo.path);
        message.append(" ,");
        message.append(fileInfo.getDisplayName());
        message.append(", size: ");
        message.append(fileInfo.size);
        logger.debug(message.toString());
        // Appending here is how scan results reach the task's result list.
        this.items.add(fileInfo);
    }
}
