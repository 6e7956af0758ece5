package app.remove;

import com.welvelix.photoeditor.ai.ResultDetectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Process-wide holder of detection results plus undo and redo snapshots of the result list.
 */
public final class DetectResultStack {

    public static volatile DetectResultStack instance;

    public DetectResultStack() {
        detectResults = new ArrayList<>();
        undoStack = new Stack<>();
        redoStack = new Stack<>();
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static DetectResultStack getInstance() {
        if (instance == null) {
            synchronized (DetectResultStack.class) {
                if (instance == null) {
                    instance = new DetectResultStack();
                }
            }
        }
        return instance;
    }


    /**
     * The lists are exposed and unsynchronized; callers share and mutate them directly.
     */
    public final ArrayList<ResultDetectInfo> detectResults;
    public final Stack<List<ResultDetectInfo>> undoStack;
    public final Stack<List<ResultDetectInfo>> redoStack;

    /**
     * Gets the ResultDetectInfo at the specified index.
     * @param index The index of the detection result.
     * @return The ResultDetectInfo.
     */
    public ResultDetectInfo getResult(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus 1.
        return detectResults.get(index);
    }

    /**
     * Gets the total number of detection results.
     * @return The count of results.
     */
    public int getCount() {
        return detectResults.size();
    }


}
