/*
 * A mutable result shared by reference. It starts in INIT with an empty item list, while code and
 * message stay 0 and null until they are set.
 */
package analyze;

import com.welvelix.photoeditor.ai.request.RequestStatus;

import java.util.ArrayList;

/**
 * The result of an image analysis task: its status, the error of a failed one, and one item per
 * analyzed face.
 */
public class AnalyzeResult {

    public RequestStatus requestStatus = RequestStatus.INIT;
    public int code;
    public String message;
    public ArrayList<AnalyzeItem> items = new ArrayList<>();
}
