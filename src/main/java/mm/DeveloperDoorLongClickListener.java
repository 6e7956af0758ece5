package mm;

/**
 * The application's configuration, as ApplicationDelegateManager keeps it (appConfig). Callers
 * read featureConfig to learn whether feature settings were given.
 */
public final class DeveloperDoorLongClickListener {
    public Object featureConfig;
    /** The app's own ad unit ids, used when the remote config gives none. */
    public app.tasks.AdsUnitIdsConfig unitIds;
}
