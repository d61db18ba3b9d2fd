// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer;

public class Source {
    public Source() {}
    public org.codehaus.jettison.json.JSONObject optJSONObject(java.lang.String a0) { return null; }
    public java.lang.String optString(java.lang.String a0) { return null; }
}
