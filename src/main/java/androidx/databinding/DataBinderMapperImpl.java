/*
 * Registers the app module's binder mapper on construction, so every layout lookup through this
 * merged mapper is handed to it.
 */
package androidx.databinding;

/**
 * The app's merged binder mapper that the data-binding build generates here: DataBindingUtil
 * creates it and it hands each layout to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.welmero.photoeditor.DataBinderMapperImpl());
    }
}
