/*
 * A plain mutable holder filled in for each face. Its label stays null until something sets it.
 */
package analyze;

/**
 * One analyzed face; label is its gender as the service names it ("Man" or "Woman").
 */
public class AnalyzeItem {

    public String label;
}
