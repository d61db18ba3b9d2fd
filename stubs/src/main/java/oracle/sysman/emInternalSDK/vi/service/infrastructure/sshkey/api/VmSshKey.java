// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api;

public class VmSshKey {
    private java.lang.String name;
    private java.lang.String key;
    private boolean enabled;
    private java.lang.String osuser;
    public VmSshKey() {}
    public VmSshKey(java.lang.String name, java.lang.String key, boolean enabled, java.lang.String osuser, java.lang.Object a4) { this.name = name; this.key = key; this.enabled = enabled; this.osuser = osuser; }
    public java.lang.String getKey() { return key; }
    public java.lang.Object getName() { return name; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("key", key).put("enabled", enabled).put("osuser", osuser);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
}
