// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer;

public class ResourceObject {
    private oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel resourceModel = new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel();
    public ResourceObject() {}
    public ResourceObject(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel resourceModel, org.codehaus.jettison.json.JSONObject jsonObj) { this.resourceModel = resourceModel; }
    public java.util.List<java.lang.String> getListOfStrings(java.lang.String key) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel getResourceModel() { return resourceModel; }
    public org.codehaus.jettison.json.JSONObject getSource() { return null; }
    public java.lang.String getString(java.lang.String key) { return null; }
    public void setAuxiliaryInfo(java.util.Map<java.lang.String, java.lang.Object> auxiliary) {}
}
