package app.resources2;

public final class AttrIds
{
    /**
     * Styleable attribute resource ids.
     */
    public static final int[] attrs = { 2130968615, 2130969908, 2130970202, 2130970203 };
}
