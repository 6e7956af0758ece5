/*
 * openInStore needs no instance. It uses the application context from AppContextHolder and passes
 * the partner package, this app's own package, the fixed "more_function" and source to
 * MarketHost.openMarket.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.welvelix.common.ui.MarketHost;

import app.log2.AppContextHolder;

/**
 * State of the tools screen. The partner-app entries open that app's store listing, with the tool
 * that was tapped as the referrer campaign.
 */
public final class ToolViewModel extends ViewModel {
    public static void openInStore(String packageName, String source) {
        MarketHost.openMarket(AppContextHolder.application, packageName,
                AppContextHolder.application.getPackageName(), "more_function", source);
    }
}
