// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonParser {
    public JsonParser() {}
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject parseContent(javax.servlet.ServletInputStream a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject(); }
}
