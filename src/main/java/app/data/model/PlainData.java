/*
 * Final subclass of AdConfigManager that declares no members of its own.
 */
package app.data.model;

import base.AdConfigManager;

public final class PlainData extends AdConfigManager {
}
