/*
 * Runs OCI REST calls. Both invokeRestAPI forms wrap the request in OCIRequestData and default the
 * content-length and content-type headers only where the caller left them unset. They then pass
 * the request to executeCall. executeCall builds an SSL context from the SSLCredential, preferring
 * a trust store file over a single certificate, and creates a client with the call's timeouts. It
 * then has OCIConnectionUtil.formOCIRequestData prepare the request data, copies the headers, and
 * sends the body for POST and PUT only. The static shared client is touched only by getClient.
 */
package oracle.sysman.oci.rest.impl.client;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.client.urlconnection.HTTPSProperties;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import oracle.sysman.emInternalSDK.cloud.rest.RestProviderType;
import oracle.sysman.emInternalSDK.cloud.rest.cred.CloudRestCredential;
import oracle.sysman.emInternalSDK.cloud.rest.cred.OCICredential;
import oracle.sysman.emInternalSDK.cloud.rest.cred.SSLCredential;
import oracle.sysman.oci.rest.impl.OCIConnectionUtil;

/**
 * Signs OCI requests and sends each one through a Jersey client built for that call.
 */
public class OCIRestClient
{

    /**
     * Set once, lazily, by getClient; executeCall does not read it.
     */
    private static Client client = null;

    public OCIRestClient()
    {
    }

    public ClientResponse invokeRestAPI(String method, String url,
                                        Map<String, String> headers,
                                        RestProviderType provider,
                                        CloudRestCredential ociCred,
                                        String payload, int timeOutInMills,
                                        SSLCredential sslCredential) throws Exception
    {
        final OCIRequestData reqData = new OCIRequestData(method, url, headers);
        reqData.setBody(payload);
        reqData.setSslCredential(sslCredential);
        // Headers that the caller already set win. The length is the byte count in UTF-8, the
        // charset the body is sent in, e.g. "é" counts as 2.
        if (payload != null) {
            if (!reqData.getHeaders().containsKey("content-length")) {
                reqData.addHeader("content-length",
                                  Long.toString(payload.getBytes(StandardCharsets.UTF_8).length));
            }
            if (!reqData.getHeaders().containsKey("content-type")) {
                reqData.addHeader("content-type", "application/json");
            }
        }

        return executeCall(ociCred, timeOutInMills, reqData);
    }

    public ClientResponse invokeRestAPI(String method, String url,
                                        Map<String, String> headers,
                                        RestProviderType provider,
                                        CloudRestCredential ociCred,
                                        int timeOutInMills,
                                        InputStream payloadInputStream,
                                        long contentLength,
                                        SSLCredential sslCredential) throws Exception
    {
        final OCIRequestData reqData = new OCIRequestData(method, url, headers);
        reqData.setSslCredential(sslCredential);
        // The length comes from the caller's contentLength argument, not from reading the stream.
        if (!reqData.getHeaders().containsKey("content-length")) {
            reqData.addHeader("content-length", Long.toString(contentLength));
        }
        if (!reqData.getHeaders().containsKey("content-type")) {
            // The content type depends only on what reqData reports through isObjectPutStorage,
            // and only when the caller gave none.
            reqData.addHeader("content-type",
                              reqData.isObjectPutStorage() ? "application/octet-stream" :
                              "application/json");
        }
        reqData.setPayloadInputStream(payloadInputStream);

        return executeCall(ociCred, timeOutInMills, reqData);
    }

    private ClientResponse executeCall(CloudRestCredential ociCred,
                                       int timeOutInMills,
                                       OCIRequestData reqData) throws Exception
    {
        ClientResponse resp = null;
        SSLContext sslContext = null;
        SSLCredential sslCredential = reqData.getSslCredential();

        // With no SSLCredential, or with its ignore flag set, sslContext stays null, so
        // createClient applies no custom context. A non-empty trust store path takes precedence
        // over a certificate stream.
        if (sslCredential != null && !sslCredential.isIgnoreSSL()) {
            if (sslCredential.getTrustStoreFilePath() != null &&
                !sslCredential.getTrustStoreFilePath().isEmpty()) {
                sslContext =
                        getSSLContext(sslCredential.getTrustStoreFilePath(), sslCredential.getPassword());
            } else if (sslCredential.getCertificate() != null) {
                sslContext = getSSLContext(sslCredential.getCertificate());
            }
        }

        // Each call builds its own client, so its trust setup and timeouts apply to this request
        // only.
        Client callClient = createClient(sslContext);

        // The same value is used for both read and connect timeouts, in milliseconds.
        callClient.setReadTimeout(timeOutInMills);
        callClient.setConnectTimeout(timeOutInMills);

        WebResource resource = callClient.resource(reqData.getUrl());

        // This must run after the content headers are defaulted and before the headers are copied
        // to the builder, so it sees the final request and anything it adds to reqData's headers
        // is sent. ociCred must be an OCICredential or the cast fails.
        OCIConnectionUtil.formOCIRequestData(reqData, (OCICredential)ociCred);

        WebResource.Builder builder = resource.getRequestBuilder();
        builder = addRequestHeaders(reqData.getHeaders(), builder);

        // Only POST and PUT carry a body. When a stream was given the body is the stream,
        // otherwise it is the string.
        if ("POST".equalsIgnoreCase(reqData.getMethod()) ||
            "PUT".equalsIgnoreCase(reqData.getMethod())) {
            Object reqContent =
                reqData.getPayloadInputStream() != null ? reqData.getPayloadInputStream() : reqData.getBody();
            // For any other method, e.g. GET or DELETE, a body or stream set on reqData is not
            // sent.
            resp = builder.method(reqData.getMethod(), ClientResponse.class, reqContent);
        } else {
            resp = builder.method(reqData.getMethod(), ClientResponse.class);
        }

        return resp;
    }

    private static WebResource.Builder addRequestHeaders(Map<String, String> headers,
                                                         WebResource.Builder builder)
    {
        // A null or empty header map leaves the builder unchanged.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder = builder.header(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    /**
     * Synchronized lazy creation of one shared client. Only the first caller's SSL context takes
     * effect, and later arguments are ignored.
     */
    public static synchronized Client getClient(SSLContext sslContext) throws Exception
    {
        if (client == null) {
            client = createClient(sslContext);
        }
        return client;
    }

    /**
     * Builds a new client that uses the given SSL context, or the platform default when it is null.
     */
    private static Client createClient(SSLContext sslContext)
    {
        DefaultClientConfig cc = new DefaultClientConfig();
        // Enables Jersey's POJO-to-JSON mapping for entities sent or read through this client.
        cc.getFeatures().put("com.sun.jersey.api.json.POJOMappingFeature",
                             Boolean.TRUE);
        if (sslContext != null) {
            Map<String, Object> properties = cc.getProperties();
            // Keeps the JVM's default hostname verifier and replaces only the trust material with
            // the given context.
            HTTPSProperties httpsProperties =
                new HTTPSProperties(HttpsURLConnection.getDefaultHostnameVerifier(),
                                    sslContext);

            properties.put("com.sun.jersey.client.impl.urlconnection.httpsProperties",
                           httpsProperties);
        }

        return Client.create(cc);
    }

    private static SSLContext getSSLContext(String keyStorePath,
                                            String password) throws Exception
    {
        // The trust store is read as JKS. password must not be null because toCharArray is called
        // on it, and the stream is closed in the finally block even when load fails.
        KeyStore keyStore = KeyStore.getInstance("JKS");
        BufferedInputStream keyStoreStream = null;
        try {
            keyStoreStream = new BufferedInputStream(new FileInputStream(keyStorePath));
            keyStore.load(keyStoreStream, password.toCharArray());
        } finally {
            if (keyStoreStream != null) {
                keyStoreStream.close();
            }
        }
        TrustManagerFactory trustMgrFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustMgrFactory.init(keyStore);
        TrustManager[] trustManagers = trustMgrFactory.getTrustManagers();
        SSLContext ctx = null;
        ctx = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, so the context only changes
        // which servers are trusted; the null random source selects the default.
        ctx.init(null, trustManagers, null);
        return ctx;
    }

    private static SSLContext getSSLContext(InputStream inputStream) throws Exception
    {

        // Parses one X.509 certificate from the stream; the stream is not closed here, so it stays
        // the caller's to close.
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate caCert =
            (X509Certificate)cf.generateCertificate(inputStream);

        // Create a TrustManager that trusts the CAs in our KeyStore
        TrustManagerFactory tmf =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty in-memory store, which is required before any entry
        // can be set.
        ks.load(null);
        // The store holds just this one certificate, so it is the only trust anchor for the
        // connection.
        ks.setCertificateEntry("caCert", caCert);
        tmf.init(ks);

        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext;
    }
}
