/*
 * Supplies a new ManageStorageGuide each time get is called, returned through the raw Supplier
 * interface.
 */
package dispatch;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import java.util.function.Supplier;

public final class PermissionSupplierThree implements Supplier {
    @Override
    public final Object get() {
        return new PermissionRequestAutoCloseActivity.ManageStorageGuide();
    }
}
