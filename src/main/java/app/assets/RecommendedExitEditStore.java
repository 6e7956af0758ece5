/*
 * Picks up to three edit functions to recommend, leaving out those already opened. getInstance
 * rebuilds the list on every call: it starts from every RecommendFunctionExitEditType in
 * declaration order, drops the ids saved in the "main" preferences and keeps the first three.
 * saveRecommendedExitEdit appends one id to that saved string, so the next getInstance excludes
 * it.
 */
package app.assets;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.photoeditor.main.model.RecommendFunctionExitEditType;
import com.welvelix.photoeditor.main.ui.activity.IdMatchPredicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecommendedExitEditStore {
    public static volatile RecommendedExitEditStore instance;
    /**
     * Replaced by each getInstance call with the caller's context.
     */
    public static Context appContext;

    private volatile List<RecommendFunctionExitEditType> functionList;

    public RecommendedExitEditStore() {
        functionList = new ArrayList<>();
    }

    public List<RecommendFunctionExitEditType> getFunctionList() {
        return functionList;
    }

    public static RecommendedExitEditStore getInstance(Context context) {
        if (instance == null) {
            synchronized (RecommendedExitEditStore.class) {
                if (instance == null) {
                    instance = new RecommendedExitEditStore();
                }
            }
        }
        // Pick below runs on every call, not only when the instance is created.
        RecommendedExitEditStore.appContext = context;
        List<RecommendFunctionExitEditType> localRandomFunctionList = new ArrayList<>(Arrays.asList(RecommendFunctionExitEditType.values()));
        if (appContext != null) {
            // 已打开过的功能以 "-" 分隔保存
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
            String openFunctionInfo = sharedPreferences != null
                    ? sharedPreferences.getString("recommended_function_exit_edit", "") : "";
            // The saved value starts with "-", for example "-a-b", which splits into "", "a" and
            // "b"; the empty part is skipped.
            for (String guid : openFunctionInfo.split("-")) {
                if (!guid.isEmpty()) {
                    localRandomFunctionList.removeIf(new IdMatchPredicate(guid, 2));
                }
            }
        }
        List<RecommendFunctionExitEditType> finalRandomList = new ArrayList<>();
        // With five types and two opened, three remain and all are kept; with only two left, both
        // are returned.
        for (int index = 0; index < Math.min(localRandomFunctionList.size(), 3); index++) {
            finalRandomList.add(localRandomFunctionList.get(index));
        }
        instance.functionList = finalRandomList;
        return instance;
    }

    public static void saveRecommendedExitEdit(Context context, RecommendFunctionExitEditType type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Appends without checking for duplicates, so the same id can be saved more than once,
        // which getInstance tolerates.
        String newInfo = (sharedPreferences != null
                ? sharedPreferences.getString("recommended_function_exit_edit", "") : "") + "-" + type.getFunId();
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1 == null ? null : sharedPreferences1.edit();
        if (editor != null) {
            editor.putString("recommended_function_exit_edit", newInfo);
            editor.apply();
        }
    }

}
