/*
 * Registers a fixed identifier string with the registry's default instance as soon as the class is
 * loaded, through its static initializer.
 */
package app.assets;

import app.log2.Logger;
import registry.Registry;

public final class AppInitializer {
    private static final Logger logger = Logger.create(AppInitializer.class);

    static {
        Registry.register(Registry.defaultRegistry, "40269EF7B1265800C11D39A8E893C096");
    }

}
