/*
 * toJson maps the three fields to record_id, count and remove_files on each call; count stays a
 * string in the JSON.
 */
package upload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One cut-out record for the AI server: the task (record) id, how many cut-outs ran, and the
 * names of the uploaded files that the server may remove.
 */
public final class UploadRecordRequest {
    public final String recordId;
    public final String count;
    public final List<String> removeFiles;

    public UploadRecordRequest(String recordId, String count, List<String> removeFiles) {
        this.recordId = recordId;
        this.count = count;
        this.removeFiles = removeFiles;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // On Android, put with a null value removes the name, so a null id or count leaves its key
        // out.
        json.put("record_id", recordId);
        json.put("count", count);
        json.put("remove_files", new JSONArray(removeFiles));
        return json;
    }
}
