// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class User {
    public User() {}
    public java.lang.String getEmail() { return null; }
    public java.lang.String getFullName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group> getGroups() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getRole() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.RoleType getRoleType() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.RoleType(); }
    public boolean isBlackListed() { return false; }
    public void setBlackListed(boolean blackListed) {}
    public void setEmail(java.lang.String email) {}
    public void setFullName(java.lang.String fullName) {}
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
