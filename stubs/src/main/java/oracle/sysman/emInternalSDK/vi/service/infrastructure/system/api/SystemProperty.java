// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api;

public class SystemProperty {
    private java.lang.String name;
    public SystemProperty() {}
    public SystemProperty(java.lang.String json) {}
    public SystemProperty(java.lang.String name, java.lang.String description) { this.name = name; }
    public java.lang.String getName() { return name; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
}
