// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class PermissionResource {
    public PermissionResource() {}
    public PermissionResource(java.lang.String res, java.util.List<java.lang.String> a1) {}
    public java.util.List<java.lang.String> getActions() { return new java.util.ArrayList<>(); }
    public java.lang.String getPrettyResourceType() { return null; }
    public java.lang.String getResourceType() { return null; }
}
