// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.fwk.rest.model;

public class CloudRestRequest {
    public CloudRestRequest() {}
    public CloudRestRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String ociEndpointUrl, java.lang.String a4, oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.CloudRestCredential a5) {}
    public CloudRestRequest(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credentialReference, java.lang.String method, java.lang.String url, java.lang.String payload, oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.CloudRestCredential cloudRestCredential) {}
    public void setHeaders(java.util.Map<java.lang.String, java.lang.String> headers) {}
    public void setProxyHost(java.lang.String proxyHost) {}
    public void setProxyPassword(java.lang.String proxyPassword) {}
    public void setProxyPort(int a0) {}
    public void setProxyUser(java.lang.String proxyUsername) {}
    public void setQueryParams(java.util.Map<java.lang.String, java.lang.String> queryParams) {}
    public void setTimeoutInMs(int a0) {}
}
