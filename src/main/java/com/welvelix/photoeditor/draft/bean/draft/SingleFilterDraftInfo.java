/*
 * Declares no members of its own and inherits all state from BaseFilterDraftInfo.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

@Keep
public class SingleFilterDraftInfo extends BaseFilterDraftInfo {
}
