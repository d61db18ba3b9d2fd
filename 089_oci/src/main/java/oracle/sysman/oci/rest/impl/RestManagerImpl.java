/*
 * Implements RestManager by handing each call to the OCIRestClient that
 * RestClientFactory.REST_CLIENT_FACTORY returns for the given provider type. One form takes the
 * body as a String, and the other takes it as an InputStream with a known length.
 */
package oracle.sysman.oci.rest.impl;

import com.sun.jersey.api.client.ClientResponse;

import java.io.InputStream;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.rest.RestManager;
import oracle.sysman.emInternalSDK.cloud.rest.RestProviderType;
import oracle.sysman.emInternalSDK.cloud.rest.cred.CloudRestCredential;
import oracle.sysman.emInternalSDK.cloud.rest.cred.SSLCredential;
import oracle.sysman.oci.rest.impl.client.OCIRestClient;
import oracle.sysman.oci.rest.impl.client.RestClientFactory;

public class RestManagerImpl implements RestManager
{
    public RestManagerImpl()
    {
        super();
    }

    @Override
    public ClientResponse invokeRestAPI(String method, String url,
                                        Map<String, String> headers,
                                        RestProviderType provider,
                                        CloudRestCredential ociCred, String payload,
                                        int timeOutInMills,
                                        SSLCredential sslCredential) throws Exception
    {
        // The client is looked up on every call, keyed by the provider argument, and all other
        // arguments are forwarded unchanged.
        final OCIRestClient client = RestClientFactory.REST_CLIENT_FACTORY.getRestClient(provider);
        return client.invokeRestAPI(method, url, headers, provider, ociCred, payload, timeOutInMills,
                                    sslCredential);
    }

    /**
     * Streamed variant: the caller supplies contentLength because the stream's size is not
     * measured, and the client uses it as the default content-length header.
     */
    public ClientResponse invokeRestAPI(String method, String url,
                                        Map<String, String> headers,
                                        RestProviderType provider,
                                        CloudRestCredential ociCred,
                                        int timeOutInMills,
                                        InputStream inputStreamPayload,
                                        long contentLength,
                                        SSLCredential sslCredential) throws Exception
    {
        final OCIRestClient client = RestClientFactory.REST_CLIENT_FACTORY.getRestClient(provider);
        return client.invokeRestAPI(method, url, headers, provider, ociCred, timeOutInMills,
                                    inputStreamPayload, contentLength, sslCredential);
    }
}
