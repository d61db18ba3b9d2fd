// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; constructJsonObject makes an object of a map's entries (each key an element holding its value as given, in the map's order), an empty one of anything else; it does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonMaker {
    public JsonMaker() {}
    public static java.lang.Object constructJson(oracle.sysman.ssa.cloudapi.servicedata.BlackoutService.BlackoutDTO data) { return null; }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject constructJsonObject(java.lang.Object defaultPlan) {
        oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject object = new oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject();
        if (defaultPlan instanceof java.util.Map) for (java.util.Map.Entry<?, ?> member : ((java.util.Map<?, ?>) defaultPlan).entrySet()) { JsonElement element = new JsonElement(java.lang.String.valueOf(member.getKey())); element.value = member.getValue(); object.addElement(element); }
        return object;
    }
}
