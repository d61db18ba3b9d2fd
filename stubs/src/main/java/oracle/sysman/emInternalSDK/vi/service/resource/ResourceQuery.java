// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource;

public class ResourceQuery {
    public ResourceQuery() {}
    public ResourceQuery(oracle.sysman.emSDK.core.target.ManageableEntity siteEntity, oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Credential credential, java.lang.String model, java.net.URI relativeURI, oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery.Scope scope) {}
    public java.util.Map<java.lang.String, java.lang.String> getCreateInfo() { return new java.util.HashMap<>(); }
    public java.lang.Object getCredential() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.resource.Mode getMode() { return null; }
    public java.lang.Object getModel() { return null; }
    public java.lang.Object getPayload() { return null; }
    public java.lang.Object getPrependURI() { return null; }
    public java.lang.Object getQueryParameters() { return null; }
    public java.lang.Object getRelativeURI() { return null; }
    public java.lang.Object getScope() { return null; }
    public boolean isRecursive() { return false; }
    public void setCreateInfo(java.util.Map<java.lang.String, java.lang.String> createInfo) {}
    public void setEndpoint(java.net.URI a0) {}
    public void setMode(oracle.sysman.emInternalSDK.vi.service.resource.Provider.Mode mode) {}
    public void setPayload(java.lang.String payload) {}
    public void setPrependURI(java.net.URI prependURI) {}
    public void setQueryParameters(java.util.Map<java.lang.String, java.lang.String> queryParameters) {}
    public void setRecursive(boolean recursive) {}
    public enum Scope {
        Create, Delete, Discover, Multiple, Single, Update;
    }
}
