package ads.helper;

import android.graphics.Typeface;

import com.welvelix.photoeditor.main.business.source.ResourceInfo;

/**
 * Treats the resource URL as a local file path. Typeface.createFromFile throws a RuntimeException
 * when the font can't be loaded.
 */
public final class TypefaceLoader implements onResourcesUnlocked.Supplier2 {
    public final ResourceInfo resourceInfo;


    public TypefaceLoader(ResourceInfo resourceInfo) {
        this.resourceInfo = resourceInfo;
    }


    @Override
    public final Object get() {
        return Typeface.createFromFile(resourceInfo.getUrl());
    }
}
