/*
 * Holds a logger tagged with this class and a lazily made singleton; getInstance uses
 * double-checked locking on a volatile field so concurrent first calls share one instance.
 */
package app.purchase;

import app.log2.Logger;

public final class PurchaseLogHolder {
    public static final Logger LOG = Logger.createLogger(PurchaseLogHolder.class);

    public static volatile PurchaseLogHolder instance;

    public static PurchaseLogHolder getInstance() {
        if (instance == null) {
            synchronized (PurchaseLogHolder.class) {
                if (instance == null) {
                    instance = new PurchaseLogHolder();
                }
            }
        }
        return instance;
    }
}
