/*
 * Sends requests through a JAX-RS client. Each invokeRestAPI overload builds an OCIRequestData and
 * adds content-length and content-type only when the caller did not supply them. It then passes
 * the request to executeCall. executeCall builds an SSLContext from the SSLCredential if one
 * applies and obtains a client. It sets timeouts, lets OCIConnectionUtil.formOCIRequestData work
 * on the request data, copies the final headers onto the invocation and sends it. Calls without a
 * custom SSLContext share one client cached in a static field; calls with one get a new client
 * each time.
 */
package oracle.sysman.oci.rest.impl.client;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.cloud.rest.RestProviderType;
import oracle.sysman.emInternalSDK.cloud.rest.cred.CloudRestCredential;
import oracle.sysman.emInternalSDK.cloud.rest.cred.OCICredential;
import oracle.sysman.emInternalSDK.cloud.rest.cred.SSLCredential;
import oracle.sysman.oci.rest.impl.OCIConnectionUtil;

import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;

/**
 * 
 * This class is reponsible for invoking the REST API
 * 
 *
 */
public class OCIRestClient {

	/**
	 * Shared by all instances and read and written only inside the synchronized getClient.
	 */
	private static Client client = null;

	/**
	 * 
	 * Uses the jersey CLIENT API to invoke the REST API - it can do GET,PUT,POST and DELETE
	 * 
	 */
	public Response invokeRestAPI(String method, String url, Map<String, String> headers,RestProviderType provider, CloudRestCredential ociCred, 
																String payload, int timeOutInMills, SSLCredential sslCredential) throws Exception {

		OCIRequestData reqData = new OCIRequestData(method, url, headers);
		reqData.setBody(payload);
		reqData.setSslCredential(sslCredential);

		// With a null payload no content headers are added, so a bodiless GET carries neither.
		if (payload != null) {
			if (!reqData.getHeaders().containsKey(OCIRequestData.CONTENT_LENGTH)) {
				// Counts UTF-8 bytes, not characters: a payload of "é" gives "2", not "1".
				reqData.addHeader(OCIRequestData.CONTENT_LENGTH, Long.toString(payload.getBytes(StandardCharsets.UTF_8).length));
			}
	
			if (!reqData.getHeaders().containsKey(OCIRequestData.CONTENT_TYPE)) {
				reqData.addHeader(OCIRequestData.CONTENT_TYPE, MediaType.APPLICATION_JSON);
			}
		}
		return executeCall(ociCred, timeOutInMills, reqData);
	}

	/**
	 * contentLength is taken on trust from the caller; the stream is never measured here.
	 */
	public Response invokeRestAPI(String method, String url, Map<String, String> headers,RestProviderType provider, CloudRestCredential ociCred, int timeOutInMills, 
								InputStream payloadInputStream, long contentLength, SSLCredential sslCredential) throws Exception {

		// For object put storage requests, the input stream is passed directly to the Jersey client instead of being read as a String.

		OCIRequestData reqData = new OCIRequestData(method, url, headers);
		reqData.setSslCredential(sslCredential);

		if (!reqData.getHeaders().containsKey(OCIRequestData.CONTENT_LENGTH)) {
			reqData.addHeader(OCIRequestData.CONTENT_LENGTH, Long.toString(contentLength));
		}

		if (!reqData.getHeaders().containsKey(OCIRequestData.CONTENT_TYPE)) {
			// Octet-stream is chosen only when the constructor flagged an object-storage PUT;
			// every other streamed request defaults to JSON.
			reqData.addHeader(OCIRequestData.CONTENT_TYPE, (reqData.isObjectPutStorage()? MediaType.APPLICATION_OCTET_STREAM : MediaType.APPLICATION_JSON));
		}
		
		// The body stays null, so executeCall sends this stream as the entity.
		reqData.setPayloadInputStream(payloadInputStream);
		return executeCall(ociCred, timeOutInMills, reqData);
	}
	
	/**
	 * 
	 * Invokes the actual REST API
	 * 
	 */
	private Response executeCall(CloudRestCredential ociCred, int timeOutInMills, OCIRequestData reqData)
			throws Exception {
		
		Response resp = null;
		SSLContext sslContext = null;
		SSLCredential sslCredential = reqData.getSslCredential();
		
		// A null credential or ignoreSSL leaves sslContext null, which selects the shared default
		// client; when both a trust store path and a certificate are set, the path wins.
		if(sslCredential != null && !sslCredential.isIgnoreSSL()){
			if(sslCredential.getTrustStoreFilePath() != null && !sslCredential.getTrustStoreFilePath().isEmpty()){
				sslContext = getSSLContext(sslCredential.getTrustStoreFilePath(), sslCredential.getPassword());
			}
			else if(sslCredential.getCertificate() != null){
				sslContext = getSSLContext(sslCredential.getCertificate());
			}
		}
		
		Client client = getClient(sslContext);

		// The same millisecond value limits both connecting and waiting for data.
		WebTarget resource = client.target(reqData.getUrl())
				.property(ClientProperties.READ_TIMEOUT, timeOutInMills)
				.property(ClientProperties.CONNECT_TIMEOUT, timeOutInMills);
		// Runs after the content headers are settled and before headers are copied, so anything it
		// adds to reqData's header map is sent; a credential that is not an OCICredential fails
		// here with ClassCastException.
		OCIConnectionUtil.formOCIRequestData(reqData, (OCICredential)ociCred);
		Invocation.Builder builder = resource.request();
		builder = addRequestHeaders(reqData.getHeaders(), builder);
		
		// POST and PUT requests carry a payload entity
		if ("POST".equalsIgnoreCase(reqData.getMethod()) || "PUT".equalsIgnoreCase(reqData.getMethod())){
			// A stream payload takes precedence over the String body when both are set.
			Object reqContent  = (reqData.getPayloadInputStream() != null ? reqData.getPayloadInputStream() : reqData.getBody());
			resp = builder.method(reqData.getMethod(), Entity.entity(reqContent, MediaType.APPLICATION_JSON_TYPE), Response.class);	
		}else{
			// Every method other than POST and PUT, such as GET or DELETE, is sent without an
			// entity.
			resp = builder.method(reqData.getMethod(), Response.class);	
		}
		
		return resp;
	}

	/**
	 * 
	 * Adds the header to the builder obj which could be DEV specific and SHA-256 signing related
	 * 
	 */
	private static Invocation.Builder addRequestHeaders(Map<String, String> headers, Invocation.Builder builder) {
		
		// Tolerates a null or empty map by returning the builder unchanged.
		if(headers != null && !headers.isEmpty()){
			for (Map.Entry<String,String> e: headers.entrySet()) {
				builder = builder.header(e.getKey(), e.getValue());
			}
		}
		
		return builder;
	}

	/**
	 * With a non-null sslContext a new client is built and returned without touching the cached
	 * field. Otherwise the cached client is created once and reused.
	 */
	public static synchronized Client getClient(SSLContext sslContext) throws Exception {
		
		if (client == null || sslContext != null) {
			final ClientConfig clientConfig = new ClientConfig();
			if (sslContext != null) {
				return ClientBuilder.newBuilder()
					  .sslContext(sslContext)
					  .hostnameVerifier(new HostnameVerifier() {
						  
			                    // Delegates to the JVM-wide default HttpsURLConnection verifier
			                    // for the host-name check.
			                    public boolean verify(final String host, final SSLSession session) {
			                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
			                    }
			                }).build();
			} else {
				client = ClientBuilder.newBuilder().build();
			}
		}
		return client;
	}
	
	/**
	 * Builds a trust-only context from a JKS file: no key managers are set, so no client
	 * certificate is presented. The password must be non-null because toCharArray is called on it.
	 */
	private static SSLContext getSSLContext(String keyStorePath,
			String password) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("JKS");
		BufferedInputStream keyStoreStream = null;
		try {
			keyStoreStream = new BufferedInputStream(new FileInputStream(
					keyStorePath));
			keyStore.load(keyStoreStream, password.toCharArray());
		} finally {
			if (keyStoreStream != null) {
				keyStoreStream.close();
			}
		}
		TrustManagerFactory trustMgrFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustMgrFactory.init(keyStore);
		TrustManager[] trustManagers = trustMgrFactory.getTrustManagers();
		SSLContext ctx = null;
		ctx = SSLContext.getInstance("TLS");
		ctx.init(null, trustManagers, null);
		return ctx;
	}
	
	/**
	 * Reads one X.509 certificate and trusts only it; the stream is not closed here, so the caller
	 * still owns it.
	 */
	private static SSLContext getSSLContext(InputStream certStream)
			throws Exception {
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		X509Certificate caCert = (X509Certificate) cf
				.generateCertificate(certStream);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory
                .getDefaultAlgorithm());
		KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with null creates an empty store, which KeyStore requires before
		// setCertificateEntry can be called.
		ks.load(null);
		ks.setCertificateEntry("caCert", caCert);

		tmf.init(ks);
		
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(null, tmf.getTrustManagers(), null);

		return sslContext;
		
	}
	
}
