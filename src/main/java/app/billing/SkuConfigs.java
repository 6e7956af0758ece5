/*
 * Supplies SKU and product configuration to the billing code, preferring remote config values and
 * falling back to the app's bundled license config. Every getter first checks that appDelegate has
 * been set and returns null, or false, until it has, so it must be assigned before any of these
 * calls.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.config2.ConfigObject;
import app.config2.RemoteConfigManager2;
import com.welvelix.license.ui.presenter.SkuListType;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import java.util.HashMap;

public final class SkuConfigs {
	/**
	 * Null means not initialized; the only uses here are that check and the context isDebugEnabled
	 * reads preferences from.
	 */
	public static ConfigSource appDelegate;

	/** What the app hands the billing code at start: its context. */
	public interface ConfigSource {
		Context getContext();
	}

	public static String getSkuEstimateConfig() {
		if (!isInitialized()) {
			return null;
		}
		SkuConfigs.ConfigSource skuConfigs = appDelegate;
		skuConfigs.getClass();
		// Null when the remote key app_IabSkuEstimateConfigJson is absent, since this value has no
		// bundled fallback.
		ConfigObject skuConfig = RemoteConfigManager2.getInstance().getConfigObject("app_IabSkuEstimateConfigJson");
		return skuConfig != null ? skuConfig.json.toString() : null;
	}

	public static String getDefaultSkuConfig() {
		if (!isInitialized()) {
			return null;
		}
		SkuConfigs.ConfigSource skuConfigs = appDelegate;
		skuConfigs.getClass();
		return ApplicationDelegateManager.instance.appConfig.licenseConfig.defaultSkuConfig;
	}

	/**
	 * Only SkuListType.ALL is put into the map, so ALL returns the remote or bundled product items
	 * and any other list type returns null.
	 */
	public static String getSkuProductItems(SkuListType skuListType) {
		if (!isInitialized()) {
			return null;
		}
		SkuConfigs.ConfigSource skuConfigs = appDelegate;
		skuConfigs.getClass();
		HashMap configMap = new HashMap();
		SkuListType productItem = SkuListType.ALL;

		// Remote value wins; the bundled product items are the fallback.
		ConfigObject skuConfig = RemoteConfigManager2.getInstance().getConfigObject("app_PlayIabProductItems_v2");
		configMap.put(productItem, skuConfig == null ? ApplicationDelegateManager.instance.appConfig.licenseConfig.defaultProductItems : skuConfig.json.toString());
		return (String) configMap.get(skuListType);
	}

	public static void checkInit() {
		if (!SkuConfigs.isInitialized()) {
			return;
		}
		appDelegate.getClass();
	}

	public static boolean isInitialized() {
		return appDelegate != null;
	}

	/**
	 * Returns false before initialization; otherwise the result is taken from the debug_enabled
	 * flag in the main preferences file, which is false when absent.
	 */
	public static boolean isDebugEnabled() {
		boolean i = SkuConfigs.isInitialized();
		if (!i) {
			return false;
		}
		SkuConfigs.ConfigSource configSource = appDelegate;
		SharedPreferences prefs = configSource.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
		return !(prefs != null ? prefs.getBoolean("debug_enabled", false) : false);
	}
}
