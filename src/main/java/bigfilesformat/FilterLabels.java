/*
 * Turns the big files filter codes into labels, byte and time thresholds, and maps a file to its
 * type code. Labels and thresholds share the same code tables, and any code out of range falls
 * back to 0.
 */
package bigfilesformat;

import android.content.Context;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The texts of the big files screen's filters. Type codes: 0 all, 1 images, 2 videos, 3 audio,
 * 4 documents, 5 archives, 6 apps, 7 other. Size codes 0-4 are the scan's minimum sizes (10 MB,
 * 50 MB, 100 MB, 500 MB, 1 GB); time codes 0-5 its ages (any, 1, 3, 12, 24, 52 weeks).
 */
public final class FilterLabels {
    private static final int[] TYPE_LABELS = {
            R.string.big_files_type_all, R.string.big_files_type_image, R.string.big_files_type_video,
            R.string.big_files_type_audio, R.string.big_files_type_document, R.string.big_files_type_archive,
            R.string.big_files_type_apk, R.string.big_files_type_other};
    private static final String[] SIZE_LABELS = {"10 MB", "50 MB", "100 MB", "500 MB", "1 GB"};
    private static final int[] TIME_WEEKS = {0, 1, 3, 12, 24, 52};

    public static String getTypeLabel(int type, Context context) {
        return context.getString(TYPE_LABELS[type >= 0 && type < TYPE_LABELS.length ? type : 0]);
    }

    /**
     * context is not used, so the size labels are the fixed English strings from the table.
     */
    public static String getSizeLabel(int size, Context context) {
        return SIZE_LABELS[size >= 0 && size < SIZE_LABELS.length ? size : 0];
    }

    public static String getTimeLabel(int time, Context context) {
        int weeks = TIME_WEEKS[time >= 0 && time < TIME_WEEKS.length ? time : 0];
        // Code 0 uses the "any" string; other codes use the weeks plural, for example code 3 gives
        // the plural form for 12.
        return weeks == 0 ? context.getString(R.string.big_files_time_any)
                : context.getResources().getQuantityString(R.plurals.big_files_time_weeks, weeks, weeks);
    }

    /** The minimum size in bytes that size code stands for. */
    public static long minSize(int size) {
        switch (size) {
            // Thresholds are binary megabytes: 52428800 is 50 × 1048576.
            case 1: return 52428800L;
            case 2: return 104857600L;
            case 3: return 524288000L;
            case 4: return 1073741824L;
            // Also covers code 0 and any unknown code: 10485760 is 10 × 1048576.
            default: return 10485760L;
        }
    }

    /** The minimum age in milliseconds that time code stands for. */
    public static long minAge(int time) {
        // One week is 604800000 ms. The long literal makes the product long, so 52 weeks gives
        // 31449600000 ms without int overflow.
        return TIME_WEEKS[time >= 0 && time < TIME_WEEKS.length ? time : 0] * 604800000L;
    }

    /** The type code of a file, from its MIME type or, failing that, its extension. */
    public static int typeOf(String mimeType, String name) {
        String mime = mimeType == null ? "" : mimeType;
        // Locale.ROOT keeps lower-casing independent of the device language, so ".PDF" always
        // matches ".pdf".
        String lower = name == null ? "" : name.toLowerCase(java.util.Locale.ROOT);
        if (mime.startsWith("image/")) return 1;
        if (mime.startsWith("video/")) return 2;
        if (mime.startsWith("audio/")) return 3;
        // Order matters: MIME types win, then .apk, then archives, then documents. So "a.tar.gz"
        // with no MIME type gives 5 and "Report.PDF" gives 4.
        if (lower.endsWith(".apk")) return 6;
        if (lower.endsWith(".zip") || lower.endsWith(".rar") || lower.endsWith(".7z") || lower.endsWith(".tar") || lower.endsWith(".gz")) return 5;
        if (mime.startsWith("text/") || lower.endsWith(".pdf") || lower.endsWith(".doc") || lower.endsWith(".docx")
                || lower.endsWith(".xls") || lower.endsWith(".xlsx") || lower.endsWith(".ppt") || lower.endsWith(".pptx")) return 4;
        return 7;
    }
}
