package base;

/**
 * Common base of the editor's plain data holders (PlainData, PageData, MaterialData, PosterData,
 * LayoutData, ItemStats, BackgroundData); the subclasses carry all the fields.
 */
public abstract class AdConfigManager {
}
