// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an object keeps its elements by name in the order added (a parsed JSON object's members: a nested object as a JsonObject, an array as an ArrayList, a scalar as its text, as JsonElement.setElement holds it), and does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonObject implements oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable {
    private final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonElement> elements = new java.util.LinkedHashMap<>();
    public JsonObject() {}
    public void addElement(oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonElement jsonUri) { elements.put(jsonUri.name, jsonUri); }
    public java.lang.Object getAttributeValue(java.lang.Object attribute) { return getAttributeValue(java.lang.String.valueOf(attribute)); }
    public java.lang.Object getAttributeValue(java.lang.String attr) { return elements.containsKey(attr) ? elements.get(attr).value : null; }
    public java.lang.Object getElement(java.lang.String name) { return elements.get(name); }
    public java.util.List<java.lang.String> presentAttributes() { return new java.util.ArrayList<>(elements.keySet()); }
    /** A JSON value as the JSON library reads it, a Map made a JsonObject, a List an ArrayList, their values alike, and a scalar its text. */
    static java.lang.Object of(java.lang.Object value) {
        if (value instanceof java.util.List) { java.util.ArrayList<java.lang.Object> list = new java.util.ArrayList<>(); for (java.lang.Object item : (java.util.List<?>) value) list.add(of(item)); return list; }
        if (!(value instanceof java.util.Map)) return value == null ? null : java.lang.String.valueOf(value);
        JsonObject object = new JsonObject();
        for (java.util.Map.Entry<?, ?> member : ((java.util.Map<?, ?>) value).entrySet()) { JsonElement element = new JsonElement((java.lang.String) member.getKey()); element.value = of(member.getValue()); object.addElement(element); }
        return object;
    }
}
