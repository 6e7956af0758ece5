package dispatch;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity.PermissionGuideRegistry;

import provider.Supplier2;

public final class PermissionSupplierFive implements Supplier2 {
    @Override
    public final Object get() {
        return PermissionGuideRegistry.exactAlarmGuide();
    }
}
