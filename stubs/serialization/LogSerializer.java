// Stand-in for Firebase transport's cct request encoder (not in the build) under the name that the program's merged
// dispatcher uses: writes a log event as its text.
package serialization;

import encoding.DataEncoder;

import java.nio.charset.StandardCharsets;

public final class LogSerializer {
    /**
     * Writes String.valueOf text as UTF-8, where the cct encoder writes JSON.
     */
    public static final DataEncoder encoder =
            (value, outputStream) -> outputStream.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
}
