// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonElement {
    public JsonElement() {}
    public JsonElement(java.lang.String a0) {}
    public void setElement(java.lang.Object a0, java.lang.String a1) {}
    public static class JsonType {
        public static final java.lang.Object PRIMITIVE = null;
        public JsonType() {}
    }
}
