package explore;

import com.welvelix.photoeditor.explore.ExploreFunctionInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import app.log2.Logger;

public final class ExploreFunctionManager {
    public static final Logger logger = Logger.create(ExploreFunctionManager.class);
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ExploreFunctionManager instance = null;
    public ArrayList<ExploreFunctionInfo> items = new ArrayList<>();

    public boolean cleared = false;
    /** A resource that an action of the flow names could not be found. */
    public boolean loadFailed = false;

    public static ExploreFunctionManager getInstance() {
        if (null == instance) {
            synchronized (ExploreFunctionManager.class) {
                if (null == instance) {
                    instance = new ExploreFunctionManager();
                }
            }
        }
        return instance;
    }

    public boolean isBusy() {
        return false;
    }

    public void clear() {

        if (null != items) {
            items.clear();
        }

        // Only the contents are removed, so the same list instance stays in place.
        cleared = true;
        logger.log("clear runningCount = 0");

    }

    public boolean isEmpty() {
        return null == items || items.isEmpty();
    }

    public List<ExploreFunctionInfo> getItems() {

        if (null != items) {
            // 执行优先级按从小到大排序
            items.sort(Comparator.comparingInt(new PriorityExtractor(0)));
            // List.sort is stable, so equal priorities keep their insertion order. The
            // LinkedHashSet drops duplicates while keeping this sorted order.
            LinkedHashSet<ExploreFunctionInfo> tagDataLinkedHashSet = new LinkedHashSet<>(items);
            // Each call replaces the list, so a list returned earlier is not touched by later
            // calls.
            items = new ArrayList<>(tagDataLinkedHashSet);
        }

        return items;
    }

    /**
     * The flow runs while functions are left in it and it has not been cleared.
     */
    public boolean isRunning() {
        return !cleared && !isEmpty();
    }

    /**
     * The current function of the flow is done: it leaves the list, and the next one becomes
     * current.
     */
    public void proceed() {
        if (null != items && !items.isEmpty()) {
            getItems().remove(0);
        }
        logger.log("proceed, left = " + (null == items ? 0 : items.size()));
    }

    public void advance() {
        proceed();
    }

    /**
     * True once no function of the flow is left.
     */
    public boolean isCompleted() {
        return isEmpty();
    }

}
