// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; one made from a resource object (the form 251's NimbulaResourceManager looks up to build a shape from the site's answer) answers its "name", the key the tree's resources of that site name themselves by (243's NimbulaResourceConstants, StorageVolume); toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api;

public class Shape {
    private java.lang.String name;
    public Shape() {}
    public Shape(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resObj) { this.name = resObj.getString("name"); }
    public Shape(java.lang.Object a0, java.lang.Integer a1, java.lang.Object a2, java.lang.Object a3) {}
    public java.lang.Long getCpu() { return 0L; }
    public java.lang.Long getMemory() { return 0L; }
    public java.lang.String getName() { return name; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
}
