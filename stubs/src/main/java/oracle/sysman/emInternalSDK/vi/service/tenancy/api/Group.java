// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Group {
    private java.lang.String m_description;
    public Group() {}
    public java.lang.String getDescription() { return m_description; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.User> getMembers() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public void setDescription(java.lang.String description) { this.m_description = description; }
}
