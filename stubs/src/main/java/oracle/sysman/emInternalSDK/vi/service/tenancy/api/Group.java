// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Group {
    public Group() {}
    public java.lang.String getDescription() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.User> getMembers() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public void setDescription(java.lang.String description) {}
}
