// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.rest;

public interface RestManager {
    default com.sun.jersey.api.client.ClientResponse invokeRestAPI(java.lang.String method, java.lang.String url, java.util.Map<java.lang.String, java.lang.String> headers, oracle.sysman.emInternalSDK.cloud.rest.RestProviderType provider, oracle.sysman.emInternalSDK.cloud.rest.cred.CloudRestCredential ociCred, java.lang.String payload, int timeOutInMills, oracle.sysman.emInternalSDK.cloud.rest.cred.SSLCredential sslCredential) throws java.lang.Exception { return null; }
}
