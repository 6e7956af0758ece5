/*
 * A plain holder that MainApplication.onCreate fills in and hands to ApplicationDelegateManager.
 * The nested configs are final and created along with it, so callers fill in their fields in
 * place. The other fields start null unless a default is given here.
 */
package com.welvelix.photoeditor.application;

/**
 * The application's configuration, as ApplicationDelegateManager keeps it (appConfig). Callers
 * read featureConfig to learn whether the app provides its feature entry.
 */
public final class DeveloperDoorLongClickListener {
    /** The app's feature entry (the picker launcher that starts each feature); null turns the AI and store feature entries off. */
    public Object featureConfig;
    /** The app's own ad unit ids, used when the remote config gives none. */
    public app.tasks.AdsUnitIdsConfig unitIds;
    /** The app's billing defaults, used when the remote config gives none. */
    public final LicenseConfig licenseConfig = new LicenseConfig();
    /**
     * The promotion and special-offer product lists; both start null.
     */
    public final PurchaseConfig purchaseConfig = new PurchaseConfig();
    /** The build: debug flag (enabled), version code (count), package name (name), version name. */
    public settings.EditorOptions editorOptions;
    /** Which product variant runs (the collage maker: CollagePro, its file-provider's name). */
    public com.welvelix.photoeditor.common.apptype.AppType appType = com.welvelix.photoeditor.common.apptype.AppType.CollagePro;
    /**
     * MainApplication sets its domain from a preference, a system property or a built-in default.
     */
    public final FeedbackConfig feedbackConfig = new FeedbackConfig();
    /** The resource server's base url (ApiClient's host); null turns the resource downloads off. */
    public String serverConfig;
    /** The authority of the app's FileProvider (the picker's camera shots and shared photos). */
    public String fileProviderAuthority = "com.welvelix.photocollagepro.fileprovider";
    /** Which product variant this build is (theme and tools follow it). */
    public final AppTypeInfo appTypeInfo = new AppTypeInfo();

    /**
     * Both strings start null; MainApplication fills only defaultProductItems, from a string
     * resource.
     */
    public static final class LicenseConfig {
        /** The Play licensing public key (base64). */
        public String defaultSkuConfig;
        /** The JSON list of the pro products. */
        public String defaultProductItems;
    }

    /** The support desk that feedback is sent to. */
    public static final class FeedbackConfig {
        public String domain;
        public String apiKey;
        public String productId;
        public String channel;
    }

    public static final class PurchaseConfig {
        public String promotionIabProductItems;
        public String specialOfferProductItems;
    }

    /**
     * Kept apart from the outer appType field; each starts with its own default value.
     */
    public static final class AppTypeInfo {
        /** This build is the collage maker (package ...collagemaker.cutout). */
        public com.welvelix.photoeditor.common.apptype.AppType appType =
                com.welvelix.photoeditor.common.apptype.AppType.CollageArt;
        /** Whether edits can be kept as drafts (the exit dialogs then offer "save draft"). */
        public boolean draftEnabled = true;
    }
}
