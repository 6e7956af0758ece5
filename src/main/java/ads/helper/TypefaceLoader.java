/*
 * Delays creating a typeface from the file path stored in a resource's URL until get is called;
 * the font preview in BaseActivity hands it to Result.from.
 */
package ads.helper;

import android.graphics.Typeface;

import com.welvelix.photoeditor.main.business.source.ResourceInfo;

import java.util.function.Supplier;

public final class TypefaceLoader implements Supplier<Object> {
    public final ResourceInfo resourceInfo;


    public TypefaceLoader(ResourceInfo resourceInfo) {
        this.resourceInfo = resourceInfo;
    }


    @Override
    public final Object get() {
        return Typeface.createFromFile(resourceInfo.getUrl());
    }
}
