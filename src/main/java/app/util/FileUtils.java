/*
 * Copies a single file and then checks that the copy matches, with helpers to delete files and
 * directory trees. Before any byte is written, copyFile rejects null or missing sources,
 * directories, identical paths, too little usable space and an existing destination. It then
 * streams the data, syncs it to storage and checks the result with compareFiles. That check is
 * followed by a byte-by-byte pass for files under 50 bytes, or by three 10-byte samples through
 * isPrefixEqual for larger ones. When writing or checking fails, the destination is deleted and an
 * exception is thrown.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.ClosedByInterruptException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import config.AdConfigManager;
import app.log2.CrashReporter;
import app.log2.Logger;

public final class FileUtils {
    public static final Logger LOG = new Logger("FileUtils");

    static {
        int[] COMPLETELY_QUIET_IMAGES = {

        };
        Arrays.sort(COMPLETELY_QUIET_IMAGES);
        Set<String> imgExtensions = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "bmp", "gif", "raw", ""));
        Set<String> audioExtensions = new HashSet<>(Arrays.asList("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        Set<String> videoExtensions = new HashSet<>(Arrays.asList("", "", "", "", "", "", ""));
        Set<String> documentExtensions = new HashSet<>(Arrays.asList("", "", "", "", "", "", "", ""));
    }

    /**
     * Compares the 10 bytes starting at offset in both files. A window that runs past the end of
     * either file logs an error and returns false, and only the second-file case also goes to the
     * crash reporter. E.g. for a 1,000-byte file, offset 990 is the last one accepted.
     */
    public static boolean isPrefixEqual(File file1, File file2, long offset) throws IOException {
        int length = 10;
        if (offset + (long)length > file1.length()) {
            String error = "offset + length is large than the length of file1:" + file1.getAbsolutePath() + ", offset: " + offset + ", length: " + length + ", file1 length: " + file1.length();
            LOG.error(error, null);
            return false;
        } else if (offset + (long)length > file2.length()) {
            String error = "offset + length is large than the length of file2:" + file2.getAbsolutePath() + ", offset: " + offset + ", length: " + length + ", file2 length: " + file2.length();
            LOG.error(error, null);
            CrashReporter.getInstance().report(new IllegalArgumentException(error));
            return false;
        }

        RandomAccessFile input1 = null;
        RandomAccessFile input2 = null;
        try {
            input1 = new RandomAccessFile(file1, "");
            input2 = new RandomAccessFile(file2, "");

            byte[] buffer1 = new byte[length];
            byte[] buffer2 = new byte[length];
            // Both files start at position 0, so the seek is needed only for a positive offset.
            if (offset > 0) {
                input1.seek(offset);
                input2.seek(offset);
            }
            input1.read(buffer1);
            input2.read(buffer2);
            boolean result = true;
            // Stops at the first differing byte; result stays true only if all 10 bytes match.
            for (int i = 0; i < length; i++) {
                if (buffer1[i] != buffer2[i]) {
                    result = false;
                    break;
                }
            }
            return result;
        } finally {
            if (input1 != null) {
                input1.close();
            }
            if (input2 != null) {
                input2.close();
            }
        }
    }

    /**
     * copy file.
     *
     * @param srcFile
     *            src file
     * @param destFile
     *            dest file
     * @throws IOException
     *             if the copy fails or the copy differs from the source
     */
    public static void copyFile(File srcFile, File destFile) throws IOException {
        InputStream fis = null;
        FileOutputStream fos = null;
        // Null arguments are rejected first, because the log line below calls toString on both
        // files.
        if (srcFile == null) {
            throw new NullPointerException("Source file must not be null");
        }
        if (destFile == null) {
            throw new NullPointerException("Destination file must not be null");
        }

        LOG.info("event: " + "==> Copy : " + srcFile.toString() + " -> " + destFile.toString());
        if (!srcFile.exists()) {
            throw new FileNotFoundException(srcFile.getAbsolutePath() + " doesn't exist");
        }
        if (srcFile.isDirectory()) {
            throw new IOException("Source '" + srcFile + "' exists but is a directory");
        }
        // Canonical paths catch the same file reached through different spellings, such as a
        // relative path or a '..' segment, so a file is not copied onto itself.
        if (srcFile.getCanonicalPath().equals(destFile.getCanonicalPath())) {
            throw new IOException("Source '" + srcFile + "' and destination '" + destFile + "' are the same");
        }
        // Missing parent directories are created here, before the space check below measures the
        // parent's usable space.
        if (destFile.getParentFile() != null && !destFile.getParentFile().exists()) {
            if (!destFile.getParentFile().mkdirs()) {
                throw new IOException("Destination '" + destFile + "' directory cannot be created");
            }
        }

        long parentSize = 0;
        String parentPath = destFile.getParent();
        if (!new File(parentPath).exists()) {
            parentSize = 0;
        } else {
            File parentFile = new File(parentPath);
            parentSize = parentFile.getUsableSpace();
            long totalSpace = parentFile.getTotalSpace();
        }
        // Usable space in the destination's directory must cover the whole source; e.g. 1,000 free
        // bytes and a 4,096-byte source throw before anything is written.
        if (parentSize < srcFile.length()) {
            throw new IOException("No enough space for " + destFile.getParent() + ", its available size is: " + parentSize);
        }

        // An existing destination is never overwritten; the file and directory cases differ only
        // in their message.
        if (destFile.exists()) {
            if (destFile.isDirectory()) {
                throw new IOException("Destination '" + destFile + "' exists and is a directory.");
            } else {
                throw new IOException("Destination '" + destFile + "' exists.");
            }
        }

        File parentFile = destFile.getParentFile();
        // A destination without a parent path is refused. A parent that is missing or not a
        // directory goes to mkdirs, and a failed mkdirs throws.
        if (parentFile != null) {
            if (!parentFile.exists() || !parentFile.isDirectory()) {
                if (!parentFile.isDirectory()) {
                    if (!parentFile.mkdirs()) {
                        throw new IOException("Failed to ensure the parent directory of the file:" + destFile);
                    }
                }
            }
        } else {
            throw new IOException("Failed to ensure the parent directory of the file:" + destFile);
        }
        LOG.debug("Copy, " + srcFile.getAbsolutePath() + " -> " + destFile.getAbsolutePath());
        // Checked again right before the output is opened, after the directory work above.
        if (destFile.exists()) {
            throw new IOException("Destination '" + destFile + "' exists.");
        }
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
            long read = srcFile.length();
            // Copies in 8 KiB (0x2000-byte) chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[0x2000];
            int theBytes = 0;
            while (-1 != (theBytes = fis.read(buffer))) {
                try {
                    fos.write(buffer, 0, theBytes);
                } catch (ClosedByInterruptException ex) {
                    LOG.info("Cancel copy by interrupt");
                    if (destFile.exists()) {
                        deleteIfExists(destFile);
                    }
                } catch (IllegalArgumentException ex) {
                    // An IllegalArgumentException from write removes the partial file and is
                    // rethrown wrapped in an IOException.
                    if (destFile.exists()) {
                        deleteIfExists(destFile);
                    }
                    throw new IOException((Throwable)ex);
                }
            }
            fos.flush();
            FileDescriptor fd = fos.getFD();
            // sync forces the written bytes to the storage device before the check below reads
            // them back.
            fd.sync();
        } catch (Exception ex) {
            // drop the partial copy
            if (destFile.exists()) {
                deleteIfExists(destFile);
            }
            // The original exception is rethrown unchanged after the cleanup.
            throw ex;
        } finally {
            // Both streams are closed on every path, the output first.
            AdConfigManager.closeQuietly(fos);
            AdConfigManager.closeQuietly(fis);
        }

        LOG.debug("contentEqualsRoughly, file 1: " + srcFile + ", file2:" + destFile);
        // compareFiles answers 1 for the same canonical file, which is accepted, and 0 for
        // differing lengths, which falls through to the deletion and exception below. It answers
        // -1 for equal lengths, which leads to the content checks.
        int code = FileUtils.compareFiles(srcFile, destFile);
        if (code >= 0) {
            if (code != 0) {
                return;
            }
        } else if (srcFile.length() != destFile.length()) {
            LOG.debug("length not equal, file1:" + srcFile.length() + ", file2:" + destFile.length());
        } else if (srcFile.length() < 50) {
            int code2 = FileUtils.compareFiles(srcFile, destFile);
            if (code2 >= 0) {
                if (code2 != 0) {
                    return;
                }
            } else {
                InputStream input1 = null;
                InputStream input2 = null;
                boolean contentEqual = false;
                try {
                    input1 = new FileInputStream(srcFile);
                    input2 = new FileInputStream(destFile);

                    if (!(input1 instanceof BufferedInputStream)) {
                        input1 = new BufferedInputStream(input1);
                    }
                    if (!(input2 instanceof BufferedInputStream)) {
                        input2 = new BufferedInputStream(input2);
                    }

                    int ch = input1.read();
                    // The loop runs until the source is exhausted or ends at the first mismatch,
                    // leaving contentEqual false.
                    while (-1 != ch) {
                        final int ch2 = input2.read();
                        if (ch != ch2) {
                            contentEqual = false;
                            break;
                        }
                        ch = input1.read();
                    }

                    // only equal when both streams end together
                    if (-1 == ch) {
                        int ch2 = input2.read();
                        contentEqual = (ch2 == -1);
                    }
                } finally {
                    AdConfigManager.closeQuietly(input1);
                    AdConfigManager.closeQuietly(input2);
                }
                if (contentEqual) {
                    return;
                }
            }
        } else if (FileUtils.isPrefixEqual(srcFile, destFile, 0) && FileUtils.isPrefixEqual(srcFile, destFile, srcFile.length() - 10)) {
            boolean mid = FileUtils.isPrefixEqual(srcFile, destFile, srcFile.length() / 2 - 5);
            if (mid) {
                return;
            }
        }

        // Every check that did not return above lands here: the copy is deleted and the mismatch
        // is reported as an IOException.
        deleteIfExists(destFile);
        throw new IOException("targetFile is not content equal with srcFile");
    }

    public static boolean deleteIfExists(File file) {
        // A missing file counts as deleted; otherwise the result of File.delete is returned.
        if (!file.exists()) {
            return true;
        }
        return file.delete();
    }

    public static boolean deleteRecursively(File file) {
        LOG.debug("==> deleteRecursively: " + file);
        if (!file.exists()) {
            return true;
        }
        // Children are deleted before their directory, since a non-empty directory cannot be
        // removed. The first failure stops the walk and returns false, leaving the remaining
        // entries in place.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error; the directory's own deletion is still
            // attempted below.
            if (files != null) {
                for (File child : files) {
                    if (child.isFile()) {
                        if (!child.delete()) {
                            LOG.error("Fail to delete file, path: " + child.getAbsolutePath(), null);
                            return false;
                        }
                    } else if (!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        }

        final boolean result = file.delete();
        if (!result) {
            LOG.error("Fail to delete file, path: " + file.getAbsolutePath(), null);
        }
        return result;
    }

    /**
     * Roughly compares two existing files.
     *
     * @param file1
     *            the first file
     * @param file2
     *            the second file
     * @return 0 if the lengths differ, 1 if both point to the same canonical file, -1 if the content still has to be compared
     * @throws IOException
     *             if a file is missing, is a directory, or in case of an I/O error
     */
    public static int compareFiles(final File file1, final File file2) throws IOException {
        if (file1 == null) {
            throw new NullPointerException("File1 must not be null");
        }
        if (file2 == null) {
            throw new NullPointerException("File2 must not be null");
        }
        if (!file1.exists()) {
            throw new FileNotFoundException(file1 + " is not found");
        }
        if (!file2.exists()) {
            throw new FileNotFoundException(file2 + " is not found");
        }
        if (file1.isDirectory() || file2.isDirectory()) {
            throw new IOException("Can't compare directories, only files");
        }
        if (file1.length() != file2.length()) {
            LOG.debug("length not equal, file1:" + file1.length() + ", file2:" + file2.length());
            return 0;
        }
        // Equal-length files that resolve to one canonical file, e.g. through a symlink, give 1
        // without their content being read.
        if (file1.getCanonicalFile().equals(file2.getCanonicalFile())) {
            return 1;
        }
        return -1;
    }
}
