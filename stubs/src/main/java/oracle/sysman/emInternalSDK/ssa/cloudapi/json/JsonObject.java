// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonObject implements oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable {
    public JsonObject() {}
    public void addElement(oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonElement jsonUri) {}
    public java.lang.Object getAttributeValue(java.lang.Object a0) { return null; }
    public java.lang.Object getAttributeValue(java.lang.String attr) { return null; }
    public java.lang.Object getElement(java.lang.String a0) { return null; }
    public java.util.List<java.lang.String> presentAttributes() { return new java.util.ArrayList<>(); }
}
