package com.welvelix.lib_svg;

/**
 * An exception thrown when parsing an SVG image fails.
 */
public class SvgParseException extends RuntimeException {

    public SvgParseException(String message) {
        super(message);
    }

    public SvgParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public SvgParseException(Throwable cause) {
        super(cause);
    }
}
