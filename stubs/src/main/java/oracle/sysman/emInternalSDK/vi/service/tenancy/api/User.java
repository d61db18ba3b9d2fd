// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; one made from the site's answer keeps its role, whose role type it answers; an entity made from a request's JSON text answers its "username", "fullname", "email", "password", "groups" and "blacklisted" (the names 251's UserManagerImpl sends a user's under); UserRoleType has the cloud administrator and tenant user roles by their names.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class User {
    private boolean m_blackListed;
    private java.lang.String m_email;
    private java.lang.String m_fullName;
    private java.lang.String m_role;
    public User() {}
    /** A user as the site answers it: its "role" (the name 251's UserManagerImpl sends a user's role under). */
    public User(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resObj) { this.m_role = resObj.getString("role"); }
    public java.lang.String getEmail() { return m_email; }
    public java.lang.String getFullName() { return m_fullName; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group> getGroups() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getRole() { return m_role; }
    /** The cloud administrator's role type for that role; a tenant user's for any other (a tenant's "/<tenant>/users" or "/<tenant>/admin", as 251's UserManagerImpl names them). */
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType getRoleType() { return UserRoleType.CLOUD_ADMINISTRATOR.getName().equals(m_role) ? UserRoleType.CLOUD_ADMINISTRATOR : UserRoleType.TENANT_USER; }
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
    }
    /** A user's role on the site by its role name: the cloud administrator (251 ViInfrastructureUtil.CLOUD_ADMIN) and a tenant's users ("/<tenant>/users", as 251 UserManagerImpl builds a tenant's roles). */
    public enum UserRoleType {
        CLOUD_ADMINISTRATOR("/cloud/administrator"), TENANT_USER("/tenant/users");
        private final java.lang.String name;
        UserRoleType(java.lang.String name) { this.name = name; }
        /** The role of that name; null for none. */
        public static oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType fromValue(java.lang.String value) {
            for (oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType t : values()) if (t.name.equals(value)) return t;
            return null;
        }
        public java.lang.String getDescription(java.util.Locale a0) { return name; }
        public java.lang.String getName() { return name; }
    }
}
