// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer;

public class ResourceModel {
    public ResourceModel() {}
    public java.lang.String getDefaultResourceClass() { return null; }
    public java.lang.String getModelName() { return null; }
    public java.lang.Object getUriSpace() { return null; }
}
