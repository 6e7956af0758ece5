package records;

/**
 * Base of the record-style value classes (the desugared form of a Java record): they give their
 * own equals, hashCode and toString from their fields.
 */
public abstract class RecordTag {
}
