package app.data.model;

import java.util.List;

public final class SearchResultData {

    public List<String> tags;
    public List<CopyrightsData> copyrights;

    public List<ImageSearchItemData> images;

    public int totalCount;
    /**
     * The query keyword first, then the suggested keywords.
     */
    public List<String> keywords;
    /**
     * Offset to ask for the next page from.
     */
    public int nextOffset;

    public SearchResultData() {}

    /**
     * The int argument is ignored; this builds the same empty object as the no-arg constructor.
     */
    public SearchResultData(int i) {}
}
