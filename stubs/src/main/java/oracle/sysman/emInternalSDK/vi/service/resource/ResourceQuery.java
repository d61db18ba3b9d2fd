// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with and set on it (the site and endpoint too, for the provider to reach the site by) and gives back those its callers read, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource;

public class ResourceQuery {
    private oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Credential credential;
    private java.lang.String model;
    private oracle.sysman.emSDK.core.target.ManageableEntity siteEntity;
    private java.net.URI m_endpoint;
    private java.net.URI relativeURI;
    private oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery.Scope scope;
    private java.util.Map<java.lang.String, java.lang.String> m_createInfo = new java.util.HashMap<>();
    private java.lang.String m_payload;
    private java.net.URI m_prependURI;
    private java.util.Map<java.lang.String, java.lang.String> m_queryParameters;
    private boolean m_recursive;
    private oracle.sysman.emInternalSDK.vi.service.resource.Provider.Mode m_mode;
    public ResourceQuery() {}
    public ResourceQuery(oracle.sysman.emSDK.core.target.ManageableEntity siteEntity, oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Credential credential, java.lang.String model, java.net.URI relativeURI, oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery.Scope scope) { this.siteEntity = siteEntity; this.credential = credential; this.model = model; this.relativeURI = relativeURI; this.scope = scope; }
    public java.util.Map<java.lang.String, java.lang.String> getCreateInfo() { return m_createInfo; }
    public java.lang.Object getCredential() { return credential; }
    public oracle.sysman.emInternalSDK.vi.service.resource.Provider.Mode getMode() { return m_mode; }
    public java.lang.Object getModel() { return model; }
    public java.lang.Object getPayload() { return m_payload; }
    public java.lang.Object getPrependURI() { return m_prependURI; }
    public java.lang.Object getQueryParameters() { return m_queryParameters; }
    public java.lang.Object getRelativeURI() { return relativeURI; }
    public java.lang.Object getScope() { return scope; }
    public boolean isRecursive() { return m_recursive; }
    public void setCreateInfo(java.util.Map<java.lang.String, java.lang.String> createInfo) { this.m_createInfo = createInfo; }
    public void setEndpoint(java.net.URI endpoint) { this.m_endpoint = endpoint; }
    public void setMode(oracle.sysman.emInternalSDK.vi.service.resource.Provider.Mode mode) { this.m_mode = mode; }
    public void setPayload(java.lang.String payload) { this.m_payload = payload; }
    public void setPrependURI(java.net.URI prependURI) { this.m_prependURI = prependURI; }
    public void setQueryParameters(java.util.Map<java.lang.String, java.lang.String> queryParameters) { this.m_queryParameters = queryParameters; }
    public void setRecursive(boolean recursive) { this.m_recursive = recursive; }
    public enum Scope {
        Create, Delete, Discover, Multiple, Single, Update;
    }
}
