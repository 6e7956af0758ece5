/*
 * Immutable record of a font's name, download url and guid, with a log-friendly toString.
 */
package poster.model;

public final class FontItem {

    /**
     * 字体名称
     */
    public final String name;

    /**
     * 下载链接
     */
    public final String url;

    /**
     * 唯一ID
     */
    public final String guid;

    public FontItem(String name, String url, String guid) {
        this.name = name;
        this.url = url;
        this.guid = guid;
    }

    @Override public String toString() {
        // The newline before and after each item puts every item of a printed list on its own
        // lines.
        return "\nFontItem{"
                + "name='" + name + '\''
                + ", url='" + url + '\''
                + ", guid='" + guid + '\''
                + '}'
                + '\n';
    }
}
