/*
 * Each start tag becomes one androidx transition built from the shared attrs. A transitionSet is
 * filled by a recursive call before it is attached to its own parent. Reading stops at the end of
 * the enclosing element, leaving the parser there for the caller.
 */
package transition;

import android.content.Context;
import android.util.AttributeSet;

import androidx.transition.AutoTransition;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeClipBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Builds a transition from a transition XML resource that the caller has opened, tag by tag:
 * transitionSet (with its children), changeBounds, fade, autoTransition, changeTransform,
 * changeClipBounds and changeImageTransform.
 */
public final class TransitionLoader {
    public final Context context;

    public TransitionLoader(Context context) {
        this.context = context;
    }

    /**
     * Reads the elements at the parser's current depth; each one is added to parent when parent is
     * a set, and the last one read is returned.
     */
    public Transition inflate(XmlPullParser parser, AttributeSet attrs, Transition parent)
            throws XmlPullParserException, IOException {
        Transition transition = null;
        // This is the depth of the enclosing element. The loop ends at that element's end tag,
        // which has the same depth, or at the end of the document; end tags of deeper elements do
        // not stop it.
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                // Text, comments and the end tags of children are passed over.
                continue;
            }
            String name = parser.getName();
            switch (name) {
                case "transitionSet":
                    transition = new TransitionSet(context, attrs);
                    // The recursion reads the set's children up to the set's own end tag, so the
                    // outer loop resumes at the next sibling. Example: a set holding fade and
                    // changeBounds gets both added to it, and the set is then added to parent.
                    inflate(parser, attrs, transition);
                    break;
                case "changeBounds":
                    transition = new ChangeBounds(context, attrs);
                    break;
                case "fade":
                    transition = new Fade(context, attrs);
                    break;
                case "autoTransition":
                    transition = new AutoTransition(context, attrs);
                    break;
                case "changeTransform":
                    transition = new ChangeTransform(context, attrs);
                    break;
                case "changeClipBounds":
                    transition = new ChangeClipBounds(context, attrs);
                    break;
                case "changeImageTransform":
                    transition = new ChangeImageTransform(context, attrs);
                    break;
                default:
                    // Any other tag name stops inflation with an unchecked exception.
                    throw new RuntimeException("Unknown scene name: " + name);
            }
            // With a null parent or one that is not a set, nothing is attached and only the return
            // value carries the result; with no elements at this level, null is returned.
            if (parent instanceof TransitionSet) {
                ((TransitionSet) parent).addTransition(transition);
            }
        }
        return transition;
    }
}
