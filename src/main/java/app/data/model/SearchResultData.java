package app.data.model;

import java.util.List;

public final class SearchResultData {

    public List<String> tags;
    public List<CopyrightsData> copyrights;

    public List<ImageSearchItemData> images;

    public int totalCount;

    public SearchResultData() {}

    /**
     * The int argument is ignored; this builds the same empty object as the no-arg constructor.
     */
    public SearchResultData(int i) {}
}
