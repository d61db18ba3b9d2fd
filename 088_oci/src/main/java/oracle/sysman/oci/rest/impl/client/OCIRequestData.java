/*
 * Holds the pieces of one outgoing request: the constructor splits the URL into host and raw path
 * plus query, seeds a case-insensitive header map with the host, and flags object-storage PUTs.
 * Callers then attach a String body or an InputStream payload, extra headers and SSL settings. The
 * whole object is later handed to OCIConnectionUtil.formOCIRequestData and to the HTTP client.
 */
package oracle.sysman.oci.rest.impl.client;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cloud.rest.cred.SSLCredential;

/**
 * 
 * This class holds the detail of the RESR API req/resp obj
 *
 */
 public class OCIRequestData {
	
	/*
	 * Make sure to add ALL necessary header fields required for OCI request signing: 
		(request-target), date, (either x-content-sha256 or content-sha256), content-type, content-length:  
		Note:as per spec 	(request-target) host date = host is must
	 */
	public static final String ACCEPT_HEADER     = "Accept"; // for if the dev passes its own Accept header field 
	/**
	 * Header names are lowercase, but lookups in the case-insensitive map also match
	 * "Content-Type" or "CONTENT-LENGTH".
	 */
	public static final String CONTENT_TYPE      = "content-type";
	public static final String CONTENT_LENGTH    = "content-length";
	public static final String DATE              = "date";
	/**
	 * Compared against the start of the host name only, not the path.
	 */
	private static final String OBJECT_STORAGE_PREFIX="objectstorage";
	public static final String HOST              = "host";
	public static final String X_CONTENT_SHA_256 = "x-content-sha-256";

	private String host;
	private String method;
	/**
	 * Keys compare case-insensitively, so headers differing only in case collapse to one entry;
	 * setHeaders can replace this with a map lacking that ordering.
	 */
	private Map<String, String> headers;
	private String body;
	private String fullUri;
	private String url;
	private InputStream payloadInputStream;
	private boolean objectPutStorage;
	private SSLCredential sslCredential;
	
	
	public void setSslCredential(SSLCredential sslCredential) {
		this.sslCredential = sslCredential;
	}
	
	public SSLCredential getSslCredential() {
		return sslCredential;
	}
	
	public void setPayloadInputStream(InputStream payloadInputStream) {
		this.payloadInputStream = payloadInputStream;
	}
	
	public InputStream getPayloadInputStream() {
		return payloadInputStream;
	}
	
	public String getHost() {
		return host;
	}
	public String getMethod() {
		return method;
	}
	
	/**
	 * getHeaders recreates the map if setHeaders(null) cleared it; keys already present are
	 * overwritten.
	 */
	public void addHeaders(Map<String, String> headersMap) {
		getHeaders();
		headers.putAll(headersMap);
	}
	public void addHeader(String key, String value) {
		getHeaders();
		headers.put(key, value);
	}
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getBody() {
		return body;
	}
	public Map<String, String> getHeaders() {
		if (headers ==null) {
			headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		}		
		return headers;
	}	
	
	/**
	 * URI throws URISyntaxException for a malformed URL; a URL without a host leaves host null, so
	 * host.startsWith throws NullPointerException.
	 */
	public OCIRequestData(String method, String url, Map<String, String> headers) throws Exception  {
		URI nurl = new URI(url);
		
		this.url = url;
		host = nurl.getHost();
		fullUri = nurl.getRawPath();
		String query = nurl.getRawQuery();
		if (query != null && !query.trim().isEmpty()) {
			fullUri+="?"+query;
		}
		// Host "objectstorage.example" with method "put" gives true; any other method, or a host
		// not starting with the prefix, gives false.
		objectPutStorage = host.startsWith(OBJECT_STORAGE_PREFIX) && ("PUT".equalsIgnoreCase(method));
		this.method = method;
		this.headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		
		// Entries are copied into a fresh map, so later changes to the caller's map do not reach
		// this request.
		if (headers != null && !headers.isEmpty()) {
			this.headers.putAll(headers);
		}
		
		// Always set the host header from the URL
		this.headers.put(HOST, host);
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getFullUri() {
		return fullUri;
	}

	/**
	 * Includes the body and every header value, but not the url or SSL credential.
	 */
	@Override
	public String toString() {
		return "OCIRequestData [host=" + host + ", method=" + method + ", headers=" + headers + ", body=" + body
				+ ", fullUri=" + fullUri + ", payloadInputStream=" + payloadInputStream + "]";
	}

	public boolean isObjectPutStorage() {
		return objectPutStorage;
	}
	
	
}
