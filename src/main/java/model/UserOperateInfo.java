/*
 * Immutable holder for one report of an AI result's use; the image list is untyped and kept as
 * given.
 */
package model;

import java.util.List;

/**
 * What the user did with the result of an AI task, reported back to the AI service: the task, the
 * rating or source it was used from, and the images that were saved.
 */
public class UserOperateInfo {

    public final String taskId;
    public final String rating;
    public final List saveImages;

    public UserOperateInfo(String taskId, String rating, List saveImages) {
        this.taskId = taskId;
        this.rating = rating;
        this.saveImages = saveImages;
    }
}
