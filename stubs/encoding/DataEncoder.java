// Stand-in for Firebase encoders' DataEncoder (not in the build) under the name that the program's merged dispatcher
// uses: writes a value to a stream.
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface DataEncoder {
    void encode(Object value, OutputStream outputStream) throws IOException;
}
