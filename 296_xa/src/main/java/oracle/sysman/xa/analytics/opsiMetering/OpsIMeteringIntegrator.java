/*
 * Sends signed REST calls to the OCI operations insights service and turns error responses into
 * OpsIConnectionFailureException. An instance holds the region, credential name and optional proxy
 * credential GUID. opsIRestCallWrapper builds a URL from the region and hands it to
 * ociRestCallWrapper, which loads the OCI key from the EM credential store and builds the request
 * through createCloudRestRequest, where proxy settings are applied. It then runs the request
 * through the OCI RestExecutor and reads a status from the JSON body. The OMS host name and date
 * format are static, so all instances share them.
 */
package oracle.sysman.xa.analytics.opsiMetering;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutor;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorFactory;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorType;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestRequest;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.OCICloudRestRequest;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.gef.EmReposHelper;

public class OpsIMeteringIntegrator implements OpsIMeteringConstants {
    private static Logger mLogger = Logger.getLogger(OpsIMeteringIntegrator.class.getName());
    RestExecutor restExecutor;
    protected  String agentUrl = null;
    protected  String ociCredentialName = null;
    protected String ociRegion = null;
    protected String compartmentId = null;
    protected String proxyCredentialGuid = null;

    /**
     * Shared by all instances and reassigned by every constructor call.
     */
    protected static DateFormat df = null;

    /**
     * Resolved lazily by createCloudRestRequest and then reused by every instance; null or blank
     * means not yet resolved.
     */
    protected static String omsHostName = "";
    /**
     * Attribute names read from the proxy credential in setProxyProperties.
     */
    public static final String PROXY_CRED_TYPE = "ProxyType";
    public static final String PROXY_CRED_HOST = "ProxyHost";
    public static final String PROXY_CRED_PORT = "ProxyPort";
    public static final String PROXY_CRED_USER_NAME = "ProxyUserName";
    public static final String PROXY_CRED_PASSWORD = "ProxyPassword";

    public OpsIMeteringIntegrator(String agentUrl, String ociCredentialName, String ociRegion, String compartmentId, String proxyCredentialGuid) {
        this.agentUrl = agentUrl;
        this.ociCredentialName = ociCredentialName;
        this.ociRegion = ociRegion;
        this.compartmentId = compartmentId;
        this.proxyCredentialGuid = proxyCredentialGuid;
        df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public void setociCredentialName(String ociCredentialName) {
        this.ociCredentialName = ociCredentialName;
    }

    public String getociCredentialName() {
        return this.ociCredentialName;
    }

    public void setOciRegion(String ociRegion) {
        this.ociRegion = ociRegion;
    }

    public void setCompartmentId(String compartmentId) {
        this.compartmentId = compartmentId;
    }

    public String getCompartmentId() {
        return this.compartmentId;
    }

    /**
     * A name of the form owner:name gives the owner explicitly, while a plain name is looked up
     * under the current EM user. Returns null when the store raises EMCredentialException, and
     * ociRestCallWrapper reports that as a connection failure.
     */
    public static OCICredential getOCICredential(String ociCredName) {
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();

        String credOwner = "";
        String credName = "";

        try
        {
            // Only the first two colon-separated parts are used, so for a:b:c the owner is a and
            // the name is b.
            if(ociCredName.indexOf(":") !=-1) {
                String[] credStringArray = ociCredName.split(":");
                credOwner = credStringArray[0];
                credName = credStringArray[1];
            } else {
                credOwner = EMExecutionContext.getExecutionContext().getEMUser();
                credName = ociCredName;
            }

            String credId = cs.getCredentialId(credOwner, credName);

            EMCredentialReference cellCredRef = cs.getCredentialReference(credId);
            EMCredential cellCredential = cellCredRef.getCredential();

            String tenancyOCID = new String(cellCredential.getAttributeValue("TenancyOCID"));
            String userOCID = new String(cellCredential.getAttributeValue("UserOCID"));
            String privateKey = new String(cellCredential.getAttributeValue("PrivateKey"));
            // The pass phrase is optional and stays null when absent; the other four attributes
            // are read unconditionally.
            String passPhrase = null;
            char[] passPhraseAttrVal = cellCredential.getAttributeValue("PassPhrase");
            if(passPhraseAttrVal != null) {
                passPhrase = new String(passPhraseAttrVal);
            }
            String fingerPrint = new String(cellCredential.getAttributeValue("FingerPrint"));

            return new OCICredential(userOCID, tenancyOCID, fingerPrint, privateKey, passPhrase);
        } catch(EMCredentialException e) {
            return null;
        }
    }

    public  String getServiceName() {
        return "operationsinsights";
    }

    /**
     * Builds the URL as base URI, fixed API version segment and resourcePath joined by slashes,
     * using this instance's region, then delegates; queryParams and headers may be null.
     */
    public CloudRestResponse opsIRestCallWrapper(String resourcePath, String method,  String payload, Map<String, String> queryParams, Map<String, String> headers)
            throws OpsIConnectionFailureException, RestException {

        String baseUri = getBaseUri(ociRegion, getServiceName());
        String url = OpsIMeteringUrlUtil.getOpsIMeteringEndpoint(baseUri, "20200630", resourcePath);
        return ociRestCallWrapper(url, method, payload, queryParams, headers);

    }

    /**
     * Returns the raw response only when the status field in its JSON body is below 400. Otherwise
     * it throws OpsIConnectionFailureException with the status plus the code and message from the
     * body's result object. A body without a numeric status, or unreadable JSON, throws it with
     * the raw body text. RestException from the executor propagates unchanged.
     */
    public CloudRestResponse ociRestCallWrapper(String url, String method, String payload, Map<String, String> queryParams, Map<String, String> headers)
            throws OpsIConnectionFailureException, RestException {

        String responseStr = "";
        CloudRestResponse ociResponse = null;
        try {
            // The credential is re-read on every call, so a changed credential takes effect on the
            // next request.
            OCICredential ociCredential = getOCICredential(ociCredentialName);
            if (ociCredential == null) {
                throw new OpsIConnectionFailureException("OCI credential " + ociCredentialName + " could not be read");
            }

            mLogger.severe("url:" + url);
            if(queryParams != null) {
                mLogger.severe("queryParams:" + queryParams.toString());
            }
            mLogger.severe("method:" + method);
            mLogger.severe("payload:" + payload);

            CloudRestRequest request = createCloudRestRequest(ociCredential, method, url, payload, proxyCredentialGuid);
            // Maps are set only when non-null, so a null argument leaves the request's defaults in
            // place.
            if(queryParams != null) {
                request.setQueryParams(queryParams);
            }
            if(headers != null) {
                request.setHeaders(headers);
            }

            ociResponse = getRestExecutor().invokeRestAPI(request);
            responseStr = ociResponse.getResponse();
            mLogger.severe("CloudRestResponse Response:" + responseStr);

            // parse returns an empty string for a missing key or unreadable JSON, so
            // Integer.parseInt throws NumberFormatException here, which is handled by the
            // NumberFormatException handler below.
            int status = parseStatus(responseStr);

            // For example, a body with status 404 and result {code: NotFound, message: x} throws
            // with 404, NotFound and x, while 200 or 399 returns normally.
            if(status >= 400) {
                throw new OpsIConnectionFailureException(status, parseErrorCode(responseStr), parseErrorMessage(responseStr));
            }
        } catch (JsonProcessingException e) {
            mLogger.severe("JsonProcessingException:" + e.getMessage());
            throw new OpsIConnectionFailureException(responseStr);
        } catch (NumberFormatException e) {
            mLogger.severe("NumberFormatException:" + e.getMessage());
            throw new OpsIConnectionFailureException(responseStr);
        }

        return ociResponse;
    }

    public static RestExecutor getRestExecutor() {
        return RestExecutorFactory.getRestExecutor(RestExecutorType.OCI);
    }

    /**
     * Builds a request signed with the given credential and tagged with the OMS host name, with a
     * 120000 ms (two minute) timeout. Proxy settings are added only when proxyCredentialGuid is
     * non-blank.
     */
    public CloudRestRequest createCloudRestRequest(OCICredential ociCredential, String method, String url, String payload, String proxyCredentialGuid) {
        // The repository lookup runs only while the static host is null or blank; after a success,
        // every later request reuses the stored value.
        if (omsHostName == null || omsHostName.trim().equals("")) {
            try {
                omsHostName = EmReposHelper.getOMSHost();
                mLogger.info("createCloudRestRequest from emrepos omsHostName :" + omsHostName);
            } catch (Exception e) {
                mLogger.severe("createCloudRestRequest failed tgo retrieve omsHostName Message:" + e.getMessage());
                // Falls back to the EM_HOST environment variable; if that is unset the host
                // becomes null, so the next request retries the repository lookup.
                omsHostName = System.getenv("EM_HOST");
                mLogger.info("createCloudRestRequest using omsHostName :" + omsHostName);
            }
        }

        mLogger.severe("createCloudRestRequest omsHostName:" + omsHostName);

        OCICloudRestRequest cloudRestRequest = new OCICloudRestRequest(ociCredential, omsHostName, "host", method, url, payload);
        cloudRestRequest.setTimeoutInMs(120000);

        if((proxyCredentialGuid != null) && (!proxyCredentialGuid.trim().equals(""))) {
            setProxyProperties(cloudRestRequest, proxyCredentialGuid);
        }

        return cloudRestRequest;
    }

    // Returns null when the credential has no value for the attribute.
    private static String attributeString(EMCredential ec, String name) {
        char[] value = ec.getAttributeValue(name);
        return value != null ? String.valueOf(value) : null;
    }

    /**
     * Copies proxy user, password, host and port from the credential under proxyCredentialGuid
     * onto the request. Each value is applied only when present and not blank, so a partly filled
     * credential sets only its filled fields; the proxy type is only logged. A credential store
     * error is logged and swallowed, leaving the request without a proxy.
     */
    public static void setProxyProperties(CloudRestRequest ociRequest, String proxyCredentialGuid) {
        try {
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            EMCredentialReference emCredRef = cs.getCredentialReference(proxyCredentialGuid);
            EMCredential ec = emCredRef.getCredential();

            String proxyType = attributeString(ec, PROXY_CRED_TYPE);
            mLogger.info("setProxyProperties proxyType:" + proxyType);

            String proxyUsername = attributeString(ec, PROXY_CRED_USER_NAME);
            String proxyPassword = attributeString(ec, PROXY_CRED_PASSWORD);
            String proxyHost = attributeString(ec, PROXY_CRED_HOST);
            String proxyPort = attributeString(ec, PROXY_CRED_PORT);

            if((proxyUsername != null) && !proxyUsername.trim().equals("")) {
                ociRequest.setProxyUser(proxyUsername);
                mLogger.severe("setProxyProperties proxyUsername:" + proxyUsername);
            }
            if((proxyPassword != null) && !proxyPassword.trim().equals("")) {
                ociRequest.setProxyPassword(proxyPassword);
                mLogger.severe("setProxyProperties proxyPassword has been set");
            }
            if((proxyHost != null) && !proxyHost.trim().equals("")) {
                ociRequest.setProxyHost(proxyHost);
                mLogger.severe("setProxyProperties proxyHost:" + proxyHost);
            }
            if((proxyPort != null) && !proxyPort.trim().equals("")) {
                try {
                    // The port is trimmed first, so " 8080 " parses as 8080; a non-numeric port is
                    // logged and skipped while the other proxy fields stay set.
                    proxyPort = proxyPort.trim();
                    ociRequest.setProxyPort(Integer.parseInt(proxyPort));
                    mLogger.severe("setProxyProperties proxyPort:" + proxyPort);
                } catch (NumberFormatException e) {
                    mLogger.severe("setProxyProperties proxyPort is not a number");
                }
            }
        } catch(EMCredentialException e) {
            mLogger.severe("setProxyProperties EMCredentialException Message:" + e.getMessage());
        }
    }

    /**
     * A JSON number such as 404 comes back from parse as the text 404 and parses directly, but a
     * quoted "404" keeps its quotes and fails to parse.
     */
    protected static int parseStatus(String json) throws JsonProcessingException {
        return Integer.parseInt(parse(json, "status"));
    }

    /**
     * Takes the JSON text of result, parses it again for its message field, then strips every
     * double quote, so a text node "Not found" becomes Not found. A missing result or message
     * yields an empty string.
     */
    protected static String parseErrorMessage(String json) throws JsonProcessingException {
        String result = parse(json, "result");
        String value = parse(result, "message");
        if (value == null) {
            return value;
        }
        return value.replace("\"", "");
    }

    /**
     * Same steps as parseErrorMessage, applied to the code field of result.
     */
    protected static String parseErrorCode(String json) throws JsonProcessingException {
        String result = parse(json, "result");
        String value = parse(result, "code");
        if (value == null) {
            return value;
        }
        return value.replace("\"", "");
    }

    /**
     * Returns the JSON text of the first top-level field named key, or an empty string when the
     * input cannot be read, is not an object, or lacks the field. Nested values need a second call
     * on the returned text, and string values keep their surrounding quotes.
     */
    protected static String parse(String json, String key) throws JsonProcessingException  {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(json);
        } catch(IOException e) {
            return "";
        }

        if (rootNode == null) return "";
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            mLogger.info("Key: " + field.getKey() + "\tValue:" + field.getValue());
            if(field.getKey().equals(key)) {
                return field.getValue().toString();
            }
        }
        return "";
    }

    /**
     * Inserts service and region as the leading host labels under the OCI domain, without checking
     * either.
     */
    public String getBaseUri(String regionCode, String service) {
        return "https://" + service + "." + regionCode + ".oci.oraclecloud.com";
    }

    /**
     * Returns the third-from-last dot-separated token, or an empty string when there are fewer
     * than three. For a URI from getBaseUri the tokens are scheme plus service, region, and three
     * domain labels, so the region comes out provided it contains no dots and no path follows.
     */
    public static String extractRegion(String baseUrl) {
        String region = "";
        List<String> tokens = new ArrayList<String>();
        StringTokenizer tokenizer = new StringTokenizer(baseUrl, ".");
        while (tokenizer.hasMoreElements()) {
            tokens.add(tokenizer.nextToken());
        }
        if (tokens.size() >= 3) {
            region = tokens.get(tokens.size() - 3);
        }
        mLogger.info("extractRegion:" + region);
        return region;
    }
}
