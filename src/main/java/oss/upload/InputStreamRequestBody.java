/*
 * OkHttp request body that streams an InputStream, reporting totalLength as its size and parsing
 * mediaType as its content type.
 */
package oss.upload;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class InputStreamRequestBody<T extends OSSRequest> extends RequestBody {

    public InputStream stream;
    public String mediaType;
    public long totalLength;


    @Override
    public final long contentLength() throws IOException {
        return totalLength;
    }

    @Override
    public final MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Source source = Okio.source(stream);

        // 总共读取contentLength字节
        long read = 0;
        while (read < totalLength) {
            // Chunks are capped at 2 KB, so totalLength 5000 is read as 2048, 2048, then 904
            // bytes.
            long bufferSize = Math.min(totalLength - read, 2 * 1024);
            long c = source.read(sink.getBuffer(), bufferSize);
            // If the stream ends early, fewer bytes than declared are sent.
            if (c == -1) {
                break;
            }
            read += c;
            sink.flush();
        }

        // Closing the Okio source also closes the wrapped stream.
        source.close();
    }

}
