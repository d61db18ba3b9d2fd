// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class PermissionResource {
    private java.lang.String resourceType;
    private java.util.List<java.lang.String> actions;
    public PermissionResource() {}
    public PermissionResource(java.lang.String res, java.util.List<java.lang.String> actions) { this.resourceType = res; this.actions = actions; }
    public java.util.List<java.lang.String> getActions() { return actions; }
    public java.lang.String getPrettyResourceType() { return null; }
    public java.lang.String getResourceType() { return resourceType; }
}
