// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonMaker {
    public JsonMaker() {}
    public static java.lang.Object constructJson(oracle.sysman.ssa.cloudapi.servicedata.BlackoutService.BlackoutDTO data) { return null; }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject constructJsonObject(java.lang.Object defaultPlan) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject(); }
}
