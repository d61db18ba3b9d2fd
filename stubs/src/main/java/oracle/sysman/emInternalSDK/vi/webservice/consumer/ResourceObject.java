// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer;

public class ResourceObject {
    public ResourceObject() {}
    public ResourceObject(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel resourceModel, org.codehaus.jettison.json.JSONObject jsonObj) {}
    public java.util.List<java.lang.String> getListOfStrings(java.lang.String key) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel getResourceModel() { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel(); }
    public org.codehaus.jettison.json.JSONObject getSource() { return null; }
    public java.lang.String getString(java.lang.String key) { return null; }
    public void setAuxiliaryInfo(java.util.Map<java.lang.String, java.lang.Object> auxiliary) {}
}
