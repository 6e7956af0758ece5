/*
 * Holds a named filter category and its list of filter items; both fields are declared non-null.
 */
package filter;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.util.List;

public final class FilterCategory {

	@NonNull
	public String name;

	@NonNull
	public List<FilterItemInfo> items;
}
