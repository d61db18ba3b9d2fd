// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; an entity made from a request's JSON text answers its "username", "fullname", "email", "password", "groups" and "blacklisted" (the names 251's UserManagerImpl sends a user's under).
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
        private java.lang.String username;
        private java.lang.String fullname;
        private java.lang.String email;
        private char[] password;
        private java.util.List<java.lang.String> groups;
        private boolean blackListed;
        public UserEntity(java.lang.Object json) {
            if (!(json instanceof java.lang.String)) return;
            try {
                org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject((java.lang.String) json);
                this.username = o.optString("username", null); this.fullname = o.optString("fullname", null); this.email = o.optString("email", null);
                this.password = o.has("password") ? o.getString("password").toCharArray() : null;
                org.codehaus.jettison.json.JSONArray a = o.optJSONArray("groups");
                if (a != null) { this.groups = new java.util.ArrayList<>(); for (int i = 0; i < a.length(); i++) this.groups.add(a.getString(i)); }
                this.blackListed = o.optBoolean("blacklisted");
            } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
        }
        public java.lang.String getEmail() { return email; }
        public java.lang.String getFullname() { return fullname; }
        public java.util.List<java.lang.String> getGroups() { return groups; }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public char[] getPassword() { return password; }
        public java.lang.String getUsername() { return username; }
        public boolean isBlackListed() { return blackListed; }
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
