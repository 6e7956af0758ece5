/*
 * Holds one name and value pair, as InitParamsCallback lists them for a category.
 */
package app.collector;

public final class InstallInfo {
    public String name;
    public String value;
}
