// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public interface GroupManager {
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group addGroup(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String name, java.lang.String description, java.util.List<java.lang.String> members) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group(); }
    default void deleteGroup(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String groupName) {}
    default java.util.List<java.lang.String> discoverGroups(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String tenantName) { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group getGroup(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String groupName) { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group(); }
    default java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group> listAllGroupsForUser(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context) { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group updateGroup(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String name, java.lang.String description, java.util.List<java.lang.String> members) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group(); }
}
