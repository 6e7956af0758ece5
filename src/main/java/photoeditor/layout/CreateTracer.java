/*
 * Logs a debug line through one shared logger each time an instance is constructed.
 */
package photoeditor.layout;

import app.log2.Logger;

/**
 * 创建时打印日志
 */
public final class CreateTracer {

    public static final Logger logger = Logger.create(CreateTracer.class);

    public CreateTracer() {
        logger.debug("==> create");
    }
}
