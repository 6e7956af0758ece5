/*
 * Shows the app rating dialog for a source type through showSafely, tagged with the dialog class's
 * simple name.
 */
package app.main.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

public final class AppRateHelper {
    public static void showAppRateDialog(@NonNull FragmentActivity fragment, @NonNull AppRateDialogFragment.SourceType sourceType) { // 显示应用评分对话框的方法，接受来源类型参数
        AppRateDialogFragment appRateDialogFragment = new AppRateDialogFragment(sourceType); // 创建应用评分对话框实例，并传入来源类型

        appRateDialogFragment.showSafely(fragment, AppRateDialogFragment.class.getSimpleName()); // 显示应用评分对话框，传入宿主和对话框的标签
    }
}
