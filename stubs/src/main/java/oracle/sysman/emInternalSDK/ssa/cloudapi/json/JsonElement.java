// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an element keeps its name and the value set on it, and does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonElement {
    java.lang.String name;
    java.lang.Object value;
    public JsonElement() {}
    public JsonElement(java.lang.String name) { this.name = name; }
    public void setElement(java.lang.Object a0, java.lang.String value) { this.value = value; }
    public static class JsonType {
        public static final java.lang.Object PRIMITIVE = null;
        public JsonType() {}
    }
}
