/*
 * Each constructor sets one of filePath and dataClass and leaves the other null. The file
 * constructor always leaves dataClass null, and the class constructor always leaves filePath null.
 */
package request;

/**
 * What a response callback needs of its request: the listener to answer, and either the file to
 * save the body into or the class to read the JSON body as (null: the raw JSONObject).
 */
public final class RequestParams {
    /**
     * Stored untyped, so the code reading it must cast it to the listener type it expects.
     */
    public final Object callback;
    public final String filePath;
    public final Class<?> dataClass;

    public RequestParams(Object callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
        this.dataClass = null;
    }

    public RequestParams(Object callback, Class<?> dataClass) {
        this.callback = callback;
        this.filePath = null;
        this.dataClass = dataClass;
    }
}
