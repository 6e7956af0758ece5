/*
 * Walks an SVG file's XML with a pull parser in one forward pass, keeping stacks of inherited
 * transform and style, and sends each shape as an Android Path, already transformed, to the
 * inherited path visitor; the frame is filled from the svg element and always handed to the
 * listener at the end.
 */
package pathparser;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a layout file, an SVG document whose shapes are the cells of a layout: path, rect, circle,
 * ellipse, polygon and polyline elements, in groups, with their transforms. The view box (or the
 * width and height) is the frame reported to the listener; each shape goes to the path visitor
 * with a FILL paint, or a STROKE paint when it has no fill but a stroke.
 */
public final class FileLayoutParser extends FileParser {

    private static final String TAG = "FileLayoutParser";
    /**
     * Matches one signed decimal with an optional exponent, with no separator needed; "10,20.5-3"
     * gives 10, 20.5 and -3.
     */
    private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
    /**
     * Captures a transform's name and the raw text in its parentheses; "translate(10 20) scale(2)"
     * gives two matches.
     */
    private static final Pattern TRANSFORM = Pattern.compile("(matrix|translate|scale|rotate|skewX|skewY)\\s*\\(([^)]*)\\)");

    private final File file;

    public FileLayoutParser(File file) {
        this.file = file;
    }

    /**
     * onStart and onFinish are always paired, and the listener always gets a result, even when the
     * read fails part-way; shapes sent before a failure stay with the visitor.
     */
    @Override
    public void parse(ParseListener listener) {
        RectF bounds = new RectF();
        if (pathVisitor != null) {
            pathVisitor.onStart();
        }
        // A null encoding lets the pull parser take the encoding from the document itself.
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            readDocument(parser, bounds);
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            if (parseMode >= LOG_ERROR) {
                Log.e(TAG, "can not read " + file, e);
            }
        }
        if (pathVisitor != null) {
            pathVisitor.onFinish();
        }
        if (listener != null) {
            listener.onParseResult(new LayoutParseResult(bounds));
        }
    }

    private void readDocument(XmlPullParser parser, RectF bounds) throws IOException, XmlPullParserException {
        // One entry per open element: its matrix and its fill and stroke, inherited by children.
        Deque<Matrix> matrices = new ArrayDeque<>();
        Deque<String[]> styles = new ArrayDeque<>();
        // The root entries (identity matrix, no fill, no stroke) make top-level shapes filled and
        // untransformed.
        matrices.push(new Matrix());
        styles.push(new String[]{null, null});
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // A copy, so changes for this element never alter the parent's stacked matrix.
                Matrix matrix = new Matrix(matrices.peek());
                String transform = parser.getAttributeValue(null, "transform");
                if (transform != null) {
                    // preConcat applies the element's own transform to the shape before its
                    // ancestors': a group translate(10,0) around a rect with scale(2) maps x=1 to
                    // 2 and then to 12.
                    matrix.preConcat(parseTransform(transform));
                }
                String[] inherited = styles.peek();
                String fill = attributeOrStyle(parser, "fill", inherited[0]);
                String stroke = attributeOrStyle(parser, "stroke", inherited[1]);
                // Pushed for every start tag, including svg, groups and skipped elements, so each
                // end tag's pop matches; the pull parser reports an empty element as both tags.
                matrices.push(matrix);
                styles.push(new String[]{fill, stroke});

                if ("svg".equals(name)) {
                    // Each svg start tag overwrites the bounds, so with nested svg elements the
                    // last one read wins.
                    readFrame(parser, bounds);
                } else {
                    Path path = readShape(parser, name);
                    if (path != null) {
                        path.transform(matrix);
                        visit(path, fill, stroke);
                    } else if (parseMode >= LOG_WARN && !"g".equals(name)) {
                        Log.w(TAG, "skip element " + name);
                    }
                }
            } else if (event == XmlPullParser.END_TAG) {
                matrices.pop();
                styles.pop();
            }
            event = parser.next();
        }
    }

    /**
     * Example: viewBox "10 10 100 50" gives (10, 10, 110, 60); with any other count of numbers,
     * width "200px" and a missing height give (0, 0, 200, 0).
     */
    private static void readFrame(XmlPullParser parser, RectF bounds) {
        String viewBox = parser.getAttributeValue(null, "viewBox");
        float[] box = viewBox == null ? new float[0] : numbers(viewBox);
        if (box.length == 4) {
            bounds.set(box[0], box[1], box[0] + box[2], box[1] + box[3]);
            return;
        }
        float width = firstNumber(parser.getAttributeValue(null, "width"));
        float height = firstNumber(parser.getAttributeValue(null, "height"));
        bounds.set(0, 0, width, height);
    }

    /**
     * Null means no shape: an unknown element, a path without d, or too few polygon points;
     * missing numeric attributes read as 0.
     */
    private static Path readShape(XmlPullParser parser, String name) {
        Path path = new Path();
        switch (name) {
            case "path": {
                String data = parser.getAttributeValue(null, "d");
                return data == null ? null : PathParser.createPathFromPathData(data);
            }
            case "rect": {
                float x = attribute(parser, "x");
                float y = attribute(parser, "y");
                float width = attribute(parser, "width");
                float height = attribute(parser, "height");
                float rx = attribute(parser, "rx");
                // Only a missing ry copies rx (rx=5 gives 5 and 5); a missing rx stays 0 even when
                // ry is set.
                float ry = parser.getAttributeValue(null, "ry") == null ? rx : attribute(parser, "ry");
                RectF rect = new RectF(x, y, x + width, y + height);
                if (rx > 0 || ry > 0) {
                    path.addRoundRect(rect, rx, ry, Path.Direction.CW);
                } else {
                    path.addRect(rect, Path.Direction.CW);
                }
                return path;
            }
            case "circle":
                // A missing r gives a zero radius circle, which still yields a path.
                path.addCircle(attribute(parser, "cx"), attribute(parser, "cy"), attribute(parser, "r"), Path.Direction.CW);
                return path;
            case "ellipse": {
                float cx = attribute(parser, "cx");
                float cy = attribute(parser, "cy");
                float rx = attribute(parser, "rx");
                float ry = attribute(parser, "ry");
                // Example: cx=50, cy=40, rx=20, ry=10 give the box (30, 30, 70, 50).
                path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                return path;
            }
            case "polygon":
            case "polyline": {
                String points = parser.getAttributeValue(null, "points");
                float[] values = points == null ? new float[0] : numbers(points);
                // At least one x,y pair is needed; a trailing odd number is dropped by the loop
                // bound, so "0,0 10,0 10,10" gives moveTo(0,0), two lineTo steps and, for polygon,
                // a close.
                if (values.length < 4) {
                    return null;
                }
                path.moveTo(values[0], values[1]);
                for (int i = 2; i + 1 < values.length; i += 2) {
                    path.lineTo(values[i], values[i + 1]);
                }
                if ("polygon".equals(name)) {
                    path.close();
                }
                return path;
            }
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void visit(Path path, String fill, String stroke) {
        if (pathVisitor == null) {
            return;
        }
        // Only the paint style comes from the fill and stroke; their colour values are not parsed,
        // so the paint keeps its default colour.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An SVG shape is filled (black) unless its fill is "none".
        boolean filled = fill == null || !"none".equalsIgnoreCase(fill.trim());
        // Example: fill "#f00" with stroke "#000" gives FILL_AND_STROKE, and fill "none" with
        // stroke "none" still gives STROKE.
        boolean stroked = stroke != null && !"none".equalsIgnoreCase(stroke.trim());
        paint.setStyle(filled ? (stroked ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL) : Paint.Style.STROKE);
        if (parseMode >= LOG_INFO) {
            RectF shapeBounds = new RectF();
            // The bounds are computed only for the log line and never reach the visitor.
            path.computeBounds(shapeBounds, true);
            Log.i(TAG, "shape " + shapeBounds + " " + paint.getStyle());
        }
        pathVisitor.collect(path, paint);
    }

    /** The attribute, else the same property in the style attribute, else the inherited value. */
    private static String attributeOrStyle(XmlPullParser parser, String name, String inherited) {
        String value = parser.getAttributeValue(null, name);
        if (value != null) {
            return value;
        }
        String style = parser.getAttributeValue(null, "style");
        if (style != null) {
            for (String declaration : style.split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0 && declaration.substring(0, colon).trim().equals(name)) {
                    return declaration.substring(colon + 1).trim();
                }
            }
        }
        return inherited;
    }

    private static Matrix parseTransform(String transform) {
        Matrix result = new Matrix();
        Matcher matcher = TRANSFORM.matcher(transform);
        // Example: "translate(10 20) scale(2)" builds translate times scale, mapping the point
        // (1,1) to (2,2) and then to (12,22).
        while (matcher.find()) {
            String type = matcher.group(1);
            float[] v = numbers(matcher.group(2));
            Matrix step = new Matrix();
            switch (type) {
                case "matrix":
                    if (v.length == 6) {
                        // SVG lists a, b, c, d, e, f by columns, while Android's values are
                        // row-major, so the rows become a c e, b d f and 0 0 1; any count but six
                        // leaves the identity.
                        step.setValues(new float[]{v[0], v[2], v[4], v[1], v[3], v[5], 0, 0, 1});
                    }
                    break;
                case "translate":
                    step.setTranslate(v.length > 0 ? v[0] : 0, v.length > 1 ? v[1] : 0);
                    break;
                case "scale":
                    // One value scales both axes, and none gives scale 1; rotate with exactly two
                    // values leaves the identity.
                    step.setScale(v.length > 0 ? v[0] : 1, v.length > 1 ? v[1] : (v.length > 0 ? v[0] : 1));
                    break;
                case "rotate":
                    if (v.length >= 3) {
                        step.setRotate(v[0], v[1], v[2]);
                    } else if (v.length == 1) {
                        step.setRotate(v[0]);
                    }
                    break;
                case "skewX":
                    if (v.length > 0) {
                        // The angle is in degrees and becomes a shear factor through its tangent:
                        // skewX(45) shears by 1.
                        step.setSkew((float) Math.tan(Math.toRadians(v[0])), 0);
                    }
                    break;
                case "skewY":
                    if (v.length > 0) {
                        step.setSkew(0, (float) Math.tan(Math.toRadians(v[0])));
                    }
                    break;
                default:
                    break;
            }
            // Transforms in one attribute apply right to left: the first one listed is outermost.
            result.preConcat(step);
        }
        return result;
    }

    private static float attribute(XmlPullParser parser, String name) {
        return firstNumber(parser.getAttributeValue(null, name));
    }

    /**
     * Null text or text with no number gives 0; "12.5px" gives 12.5.
     */
    private static float firstNumber(String text) {
        float[] values = text == null ? new float[0] : numbers(text);
        return values.length > 0 ? values[0] : 0f;
    }

    /**
     * The array starts with room for 16 values and doubles when full, then is trimmed: 20 numbers
     * grow it to 32 and return a 20-value array.
     */
    private static float[] numbers(String text) {
        Matcher matcher = NUMBER.matcher(text.toLowerCase(Locale.ROOT));
        float[] values = new float[16];
        int count = 0;
        while (matcher.find()) {
            if (count == values.length) {
                float[] larger = new float[count * 2];
                System.arraycopy(values, 0, larger, 0, count);
                values = larger;
            }
            values[count++] = Float.parseFloat(matcher.group());
        }
        float[] result = new float[count];
        System.arraycopy(values, 0, result, 0, count);
        return result;
    }
}
