// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work; it keeps the JSON object it is made from (its source, which 243's BaseObject reads and writes) and getString answers the text under a key of it (null where it has none).
package oracle.sysman.emInternalSDK.vi.webservice.consumer;

public class ResourceObject {
    private oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel resourceModel = new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel();
    private org.codehaus.jettison.json.JSONObject source;
    public ResourceObject() {}
    public ResourceObject(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel resourceModel, org.codehaus.jettison.json.JSONObject jsonObj) { this.resourceModel = resourceModel; this.source = jsonObj; }
    public java.util.List<java.lang.String> getListOfStrings(java.lang.String key) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel getResourceModel() { return resourceModel; }
    public org.codehaus.jettison.json.JSONObject getSource() { return source; }
    public java.lang.String getString(java.lang.String key) { return source == null ? null : source.optString(key, null); }
    public void setAuxiliaryInfo(java.util.Map<java.lang.String, java.lang.Object> auxiliary) {}
}
