// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public interface PermissionManager {
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission addObjectPermission(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String action, java.lang.String authorizer, java.lang.String object, java.lang.String subject) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission(); }
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission addUserPermission(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String action, java.lang.String authorizer, java.lang.String object, java.lang.String subject) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission(); }
    default void deleteObjectPermission(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String a1) {}
    default void deleteUserPermission(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String a1) {}
    default java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionResource> getPermissionResources(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission> listObjectPermission(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String a1, java.util.Map<java.lang.String, java.lang.String> queryParams) { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission> listUserPermission(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String a1, java.util.Map<java.lang.String, java.lang.String> queryParams) { return new java.util.ArrayList<>(); }
    default void synchronizePermissionResources(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {}
}
