/*
 * Reads ad unit ids from a ConfigObject into a holder of public fields, and gives the holder a
 * string form that equality is based on. fromConfig copies each id, turns the banner_of_scene
 * object into a map from scene key to id, and for several settings reads both a camelCase and a
 * snake_case key, passing the camelCase reading as the default of the snake_case one. equals
 * compares toString output, and mediationAppId is not part of that output, so it does not affect
 * equality.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.ConfigObject;
import app.config2.ConfigReader;
import app.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsUnitIdsConfig {

    public String mediation;
	public String mediationAppId;
	public String interstitial;
  	public String nativeAd;
	public String banner;
	public HashMap bannerOfScene;
	public String rewarded;
	public String rewardedInterstitial;
	public String appOpen;
	public String[] appOpenAdmobFallback;
	public boolean appOpenAdmobAlwaysFallback;
	public static AdsUnitIdsConfig fromConfig(ConfigObject configObject) {
	
		String[] appOpenAdmobFallbackIds;
		String[] appOpenAdmobFallbackIds2;
		AdsUnitIdsConfig adsUnitIdsConfig = new AdsUnitIdsConfig();
		adsUnitIdsConfig.mediation = configObject.getString("mediation");
		adsUnitIdsConfig.mediationAppId = configObject.getString("mediation_app_id");
		adsUnitIdsConfig.interstitial = configObject.getString("interstitial");
		adsUnitIdsConfig.nativeAd = configObject.getString("native");
		adsUnitIdsConfig.banner = configObject.getString("banner");
		// bannerOfScene stays null when banner_of_scene is absent; otherwise each key maps to its
		// string value, and a key whose value throws ClassCastException is logged and left out of
		// the map.
		ConfigObject object = configObject.getObject("banner_of_scene");
		HashMap hashMap = null;
		if (object != null) {
			HashMap hashMap2 = new HashMap();
			Iterator<String> keys = object.json.keys();
			while (keys.hasNext()) {
				String next = keys.next();
				try {
					hashMap2.put(next, object.getStringOrDefault(next, null));
				} catch (ClassCastException e) {
					ConfigObject.log.error(null, e);
				}
			}
			hashMap = hashMap2;
		}
		adsUnitIdsConfig.bannerOfScene = hashMap;
		adsUnitIdsConfig.rewarded = configObject.getString("rewarded");
		adsUnitIdsConfig.rewardedInterstitial = configObject.getStringOrDefault("rewarded_interstitial", configObject.getString("rewardedInterstitial"));
		adsUnitIdsConfig.appOpen = configObject.getStringOrDefault("app_open", configObject.getString("appOpen"));

		ConfigReader reader = configObject.reader;
		JSONObject json = configObject.json;
		// A value that is not a JSONArray counts as absent. The camelCase array is parsed first
		// and then passed as the default when parsing the snake_case array; if only the camelCase
		// array exists, it is used as it is, and if neither exists the field stays null.
		Object rawResult = reader.resolveValue("appOpenAdmobFallback", json);
		JSONArray jsonArray = null;
		if (!(rawResult instanceof JSONArray)) {
			rawResult = null;
		}
		JSONArray jSONArray = (JSONArray) rawResult;
		if (jSONArray != null) {
			appOpenAdmobFallbackIds = reader.resolver.parseStringArray(jSONArray, null);
		} else {
			appOpenAdmobFallbackIds = null;
		}
		Object rawResult2 = reader.resolveValue("app_open_admob_fallback", json);
		if (rawResult2 instanceof JSONArray) {
			jsonArray = (JSONArray) rawResult2;
		}
		JSONArray jSONArray2 = jsonArray;
		if (jSONArray2 != null) {
			appOpenAdmobFallbackIds2 = reader.resolver.parseStringArray(jSONArray2, appOpenAdmobFallbackIds);
		} else {
			appOpenAdmobFallbackIds2 = appOpenAdmobFallbackIds;
		}
		adsUnitIdsConfig.appOpenAdmobFallback = appOpenAdmobFallbackIds2;
		// The flag is only ever set to true here, so it stays at its default false unless one of
		// the two keys turns it on.
		if (configObject.getBoolean("app_open_admob_always_fallback", configObject.getBoolean("appOpenAdmobAlwaysFallback", false))) {
			adsUnitIdsConfig.appOpenAdmobAlwaysFallback = true;
		}
		return adsUnitIdsConfig;
	}

	@Override
	public final boolean equals(@Nullable Object obj) {
		// Null and objects of any other type are unequal; all other objects are compared by their
		// rendered text.
		if (!(obj instanceof AdsUnitIdsConfig)) {
			return false;
		}
		return toString().equals(obj.toString());
	}

	@NonNull
	@Override
	public final String toString() {
		StringBuilder sb2 = new StringBuilder("AdsUnitIdsConfig{mediation='");
		sb2.append(this.mediation);
		sb2.append("', interstitial='");
		sb2.append(this.interstitial);
		sb2.append("', nativeAd='");
		sb2.append(this.nativeAd);
		sb2.append("', banner='");
		sb2.append(this.banner);
		sb2.append("', bannerOfScene=");
		Map map = this.bannerOfScene;
		
		String str = null;
		
		// A null map renders as "null", and so does a map whose JSONObject build throws, because
		// str is still null when it is appended.
		if (map != null) {
			try {
				JSONObject jSONObject = new JSONObject();
				for (String key : (Set<String>) map.keySet()) {
					jSONObject.put(key, map.get(key));
				}
				str = jSONObject.toString();
			} catch (JSONException e) {
				StringUtils.LOG.error(null, e);
			}
		}
		sb2.append(str);
		sb2.append(", rewarded='");
		sb2.append(this.rewarded);
		sb2.append("', rewardedInterstitial='");
		sb2.append(this.rewardedInterstitial);
		sb2.append("', appOpen='");
		sb2.append(this.appOpen);
		sb2.append("', appOpenAdmobFallback=");
		sb2.append(Arrays.toString(this.appOpenAdmobFallback));
		sb2.append(", appOpenAdmobAlwaysFallback=");
		return androidx.activity.b_2.i(sb2, this.appOpenAdmobAlwaysFallback, '}');
	}
}
