/*
 * Supplies FileParser with an input stream over the file given at construction. It remembers the
 * stream it opened, so closeStream can close both that stream and the one passed in.
 */
package app.picture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileLayoutParser extends FileParser {
    public FileInputStream stream;
    public final File file;

    public FileLayoutParser(File file) {
        this.file = file;
    }

    @Override
    public final FileInputStream openStream() throws FileNotFoundException {
        FileInputStream inputStream = new FileInputStream(file);
        this.stream = inputStream;
        return inputStream;
    }

    @Override
    public final void closeStream(InputStream inputStream) throws IOException {
        inputStream.close();
        this.stream.close();
    }
}
