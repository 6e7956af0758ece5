/*
 * Enumerates two time units, a day and a week, for resource downloads.
 */
package com.welvelix.photoeditor.main.business.resourcedownload;

/**
 * Download unit.
 */
public enum ResourceDownloadUnit {
    DAY,
    WEEK
}
