// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class User {
    private boolean m_blackListed;
    private java.lang.String m_email;
    private java.lang.String m_fullName;
    public User() {}
    public java.lang.String getEmail() { return m_email; }
    public java.lang.String getFullName() { return m_fullName; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group> getGroups() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getRole() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.RoleType getRoleType() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.RoleType(); }
    public boolean isBlackListed() { return m_blackListed; }
    public void setBlackListed(boolean blackListed) { this.m_blackListed = blackListed; }
    public void setEmail(java.lang.String email) { this.m_email = email; }
    public void setFullName(java.lang.String fullName) { this.m_fullName = fullName; }
    public static class UserEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public UserEntity() {}
        public UserEntity(java.lang.Object json) {}
        public java.lang.Object getEmail() { return null; }
        public java.lang.Object getFullname() { return null; }
        public java.lang.Object getGroups() { return null; }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public java.lang.Object getPassword() { return null; }
        public java.lang.Object getUsername() { return null; }
        public java.lang.Object isBlackListed() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
    public enum UserRoleType {
        ;
        public static final oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType CLOUD_ADMINISTRATOR = null;
        public static final oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType TENANT_USER = null;
        public static oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType fromValue(java.lang.String a0) { return null; }
        public java.lang.String getDescription(java.util.Locale a0) { return null; }
        public static java.lang.String getName() { return null; }
    }
}
