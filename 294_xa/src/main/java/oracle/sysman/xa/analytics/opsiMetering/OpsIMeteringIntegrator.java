/*
 * Sends signed REST calls to the OCI operations insights service of a region through the EM OCI
 * REST executor, and checks the JSON status of each reply. A call goes to opsIRestCallWrapper,
 * which builds the regional base URI and the endpoint, and then to ociRestCallWrapper. That method
 * reads the OCI API key from the EM credential store and builds the request in
 * createCloudRestRequest, using the OMS host, its preferred host credential, a timeout and
 * optional proxy settings. It then invokes the request and raises OpsIConnectionFailureException
 * for a status of 400 or more. The OMS host name is cached in a static field shared by all
 * instances, and the parse helpers pull top-level fields out of the reply JSON.
 */
package oracle.sysman.xa.analytics.opsiMetering;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutor;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorFactory;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorType;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestRequest;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CredentialHelper;
import oracle.sysman.xa.analytics.gef.EmReposHelper;

/**
 * OpsI Metering Service API integrator. Facilitates integration with the operations insights API
 * using the OCI REST executor utilities.
 */
public class OpsIMeteringIntegrator implements OpsIMeteringConstants
{

  private static Logger mLogger = Logger.getLogger(OpsIMeteringIntegrator.class.getName());

  RestExecutor restExecutor;
  protected String agentUrl     = null;
  protected String ociCredentialName = null;
  protected String ociRegion = null;
  protected String compartmentId     = null;
  protected String proxyCredentialGuid     = null;
  /**
   * This field is static but assigned by every constructor, so each new instance replaces the
   * formatter shared by all instances.
   */
  protected static DateFormat df;

  /**
   * An empty or null value means the name is not yet resolved; createCloudRestRequest fills it on
   * first use and later calls reuse it.
   */
  protected static String omsHostName = "";

  /* Attribute names of the proxy credential */
  public static final String PROXY_CRED_TYPE = "ProxyType";
  public static final String PROXY_CRED_HOST = "ProxyHost";
  public static final String PROXY_CRED_PORT = "ProxyPort";
  public static final String PROXY_CRED_USER_NAME = "ProxyUserName";
  public static final String PROXY_CRED_PASSWORD = "ProxyPassword";

  public OpsIMeteringIntegrator(String agentUrl, String ociCredentialName, String ociRegion,
      String compartmentId, String proxyCredentialGuid)
  {
    this.agentUrl      = agentUrl;
    this.ociCredentialName = ociCredentialName;
    this.ociRegion     = ociRegion;
    this.compartmentId = compartmentId;
    // A null or blank proxy GUID means requests are sent without proxy settings.
    this.proxyCredentialGuid = proxyCredentialGuid;
    // Formatter to ensure time information
    df        = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
  }

  public void setAgentUrl(String agentUrl)
  {
    this.agentUrl = agentUrl;
  }

  public void setociCredentialName(String ociCredentialName)
  {
    this.ociCredentialName = ociCredentialName;
  }
  
  public String getociCredentialName()
  {
    return ociCredentialName;
  }

  public void setOciRegion(String ociRegion)
  {
    this.ociRegion = ociRegion;
  }

  public void setCompartmentId(String compartmentId)
  {
    this.compartmentId = compartmentId;
  }

  public String getCompartmentId()
  {
    return compartmentId;
  }
  
  // Returns null if the credential cannot be read
  public static OCICredential getOCICredential(String ociCredName)
  {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs    = EMSecurityContext.getCredentialService();
    String credOwner;
    String credName;
	
    try 
    {
		    // owner:name form
	    if(ociCredName.indexOf(":")!=-1)
	    {
	      // For "a:b" the owner is a and the name is b; text after a second colon is dropped, so
	      // "a:b:c" still yields the name b. A null credential name throws NullPointerException,
	      // which is not caught here.
	      String [] credStringArray= ociCredName.split(":");
	      credOwner = credStringArray[0];
	      credName = credStringArray[1];
	    }
	    else
	    {
	      // No owner given; use the current EM user.
	      credOwner=EMExecutionContext.getExecutionContext().getEMUser();
	      credName = ociCredName;
	    }
      
      String credId = cs.getCredentialId(credOwner, credName);
      EMCredentialReference cellCredRef = cs.getCredentialReference(credId);
      EMCredential cellCredential = cellCredRef.getCredential();

      // Only EMCredentialException yields null. The four attributes passed to new String must be
      // present, and PassPhrase alone may be missing, in which case it stays null.
      String tenancyOCID = new String(cellCredential.getAttributeValue("TenancyOCID"));
      String userOCID = new String(cellCredential.getAttributeValue("UserOCID"));
      String privateKey = new String(cellCredential.getAttributeValue("PrivateKey"));
      String passPhrase = null;
      char [] passPhraseAttrVal = cellCredential.getAttributeValue("PassPhrase");
      if (passPhraseAttrVal != null) {
         passPhrase = new String(passPhraseAttrVal);
      }
      String fingerPrint = new String(cellCredential.getAttributeValue("FingerPrint"));
      return new OCICredential(userOCID, tenancyOCID, fingerPrint, privateKey, passPhrase);
    }
    catch (EMCredentialException e) 
    {
      return null;
    }
  }

  /*****************************************************************************************************************************/
  /**************************************** SUPPORTING UTILITY FUNCTIONS - START ***********************************************/
  /*****************************************************************************************************************************/
  public String getServiceName()
  {
    // Used as the first host label in getBaseUri.
    return "operationsinsights";
  }
  
  /*
   * Builds the endpoint URL for the given resource path and invokes it
   *
   */
  public CloudRestResponse opsIRestCallWrapper(String resourcePath, String method, String payload, Map<String, String> queryParams, 
      Map<String, String> headers) throws OpsIConnectionFailureException, RestException
  {
    String baseUri = getBaseUri(ociRegion, getServiceName());

    // Construct URI
    String url = OpsIMeteringUrlUtil.getOpsIMeteringEndpoint(baseUri,"20200630", resourcePath);
    return ociRestCallWrapper(url, method, payload, queryParams, headers);
  }

  
  /*
   * Invokes the given OCI url; a status of 400 or above is raised as OpsIConnectionFailureException
   *
   */
  public CloudRestResponse ociRestCallWrapper(String url, String method, String payload, Map<String, String> queryParams, 
       Map<String, String> headers) throws OpsIConnectionFailureException, RestException
  {
    String responseStr = "";
    CloudRestResponse ociResponse = null;
    try
    {
      // Retrieve EMCredential using UserName/CredName combination
      OCICredential ociCredential = getOCICredential(ociCredentialName);
      // The credential is checked before any logging or request building, so a missing credential
      // fails at once with its name in the message.
      if (ociCredential == null) {
        throw new OpsIConnectionFailureException("OCI credential " + ociCredentialName + " could not be read");
      }

      mLogger.severe("url:"+url);
      if ( queryParams != null ) {
        mLogger.severe("queryParams:"+queryParams.toString());
      }
      mLogger.severe("method:"+ method);
      mLogger.severe("payload:"+ payload);

      CloudRestRequest request = createCloudRestRequest(ociCredential, method, url, payload, proxyCredentialGuid);
      // Null query parameters or headers are skipped, leaving whatever the request already holds.
      if ( queryParams != null ) {
        request.setQueryParams(queryParams);
      }
      if ( headers != null ) {
        request.setHeaders(headers);
      }
      
      ociResponse = getRestExecutor().invokeRestAPI(request);

      responseStr = ociResponse.getResponse();
      mLogger.severe("CloudRestResponse Response:"+responseStr);
      // The response string is expected to be JSON whose top-level "status" field holds the HTTP
      // code; a missing field makes parse return "" and Integer.parseInt throw
      // NumberFormatException, which is handled by the NumberFormatException handler below.
      int status = parseStatus(responseStr);
      // A reply of {"status":404,"result":{"code":"NotFound","message":"gone"}} gives status 404,
      // so the exception carries code NotFound and message gone. A status below 400 returns the
      // response object unchanged.
      if ( status >= 400 ) {
          throw new OpsIConnectionFailureException(status, parseErrorCode(responseStr), parseErrorMessage(responseStr));
      }
    }
    catch (JsonProcessingException e)
    {
      mLogger.severe("JsonProcessingException:"+ e.getMessage());
      // Both handlers wrap the raw response text, so callers still see what the service returned
      // when its status could not be read.
      throw new OpsIConnectionFailureException(responseStr);
    }
    catch (NumberFormatException e)
    {
      mLogger.severe("NumberFormatException:"+ e.getMessage());
      throw new OpsIConnectionFailureException(responseStr);
    }
    return ociResponse;
  }


  /*
   * Returns the OCI REST executor
   *
   */
  public static RestExecutor getRestExecutor()
  {
    // The executor is requested from the factory on every call.
    return  RestExecutorFactory.getRestExecutor(RestExecutorType.OCI);
  }

  /*
   * Creates RESTful request wrapper to be made to the OCI end
   *
   */
  public CloudRestRequest createCloudRestRequest(OCICredential ociCredential, String method, 
     String url, String payload, String proxyCredentialGuid)
  {
    // Resolve the OMS host name once
    if ((omsHostName == null) || omsHostName.trim().equals(""))
    {
      // Fetch host name from EMRepos
      try {
          omsHostName=EmReposHelper.getOMSHost();
          mLogger.info("createCloudRestRequest from emrepos omsHostName :"+omsHostName);
      } catch (Exception e) {
          mLogger.severe("createCloudRestRequest failed tgo retrieve omsHostName Message:"+e.getMessage());
	  // This fallback runs when the repository lookup throws. If EM_HOST is unset the name becomes
	  // null, and the check above makes the next call try the repository again.
	  omsHostName=System.getenv("EM_HOST");
          mLogger.info("createCloudRestRequest using omsHostName :"+omsHostName);
      }
     }

     mLogger.severe("createCloudRestRequest omsHostName:"+ omsHostName);


    EMCredentialReference omsHostCred = null;
    try {
      // The request names the OMS host as a "host" target and carries its preferred normal
      // credential. Any failure here aborts the call as an unchecked RuntimeException that wraps
      // the cause.
      omsHostCred = CredentialHelper.getHostPreferredCredNormal("host", omsHostName);
    } catch (Exception e) {
      mLogger.severe("createCloudRestRequest omsHostCred:"+ omsHostCred);
      throw new RuntimeException(e);
    }
     

    // Below, the request gets a 120000 ms (two minute) timeout, and proxy settings only when the
    // proxy GUID is not blank.
    CloudRestRequest cloudRestRequest =
        new CloudRestRequest(omsHostName,
        "host",
        omsHostCred,
        method,
        url,
        payload, 
        ociCredential);

    // Set timeout
    cloudRestRequest.setTimeoutInMs(120000);
    //set the proxy properties 
    if (proxyCredentialGuid != null && !proxyCredentialGuid.trim().equals(""))
    setProxyProperties(cloudRestRequest, proxyCredentialGuid);

    return cloudRestRequest;
  }

  private static String attrValue(char[] value)
  {
    // Returns null for a missing attribute instead of throwing, so an absent proxy user or
    // password just leaves that setting off.
    return value == null ? null : String.valueOf(value);
  }

    /* sets the proxy locator with the corresponding proxy credential properties */
  public static void setProxyProperties(CloudRestRequest ociRequest, String proxyCredentialGuid)
  {
    try
      {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        // The GUID is used directly as the credential id, whereas getOCICredential first resolves
        // an owner and a name.
        EMCredentialReference emCredRef = cs.getCredentialReference(proxyCredentialGuid);
        EMCredential ec = emCredRef.getCredential();
	    // String.valueOf on a char array throws NullPointerException when the attribute is
	    // missing; the user name and password are converted so that a missing one gives null.
	    String proxyType = String.valueOf(ec.getAttributeValue(PROXY_CRED_TYPE));	    
        mLogger.info("setProxyProperties proxyType:" + proxyType);
		    
        String proxyUsername = attrValue(ec.getAttributeValue(PROXY_CRED_USER_NAME));
        String proxyPassword = attrValue(ec.getAttributeValue(PROXY_CRED_PASSWORD));
        String proxyHost = String.valueOf(ec.getAttributeValue(PROXY_CRED_HOST));
	String proxyPort = String.valueOf(ec.getAttributeValue(PROXY_CRED_PORT));
        // Each proxy setting is applied only when it is not blank, so a credential may leave out
        // the user or the password.
        if (proxyUsername != null  && !proxyUsername.trim().equals("")) {
          ociRequest.setProxyUser(proxyUsername);
          mLogger.severe("setProxyProperties proxyUsername:"+proxyUsername);
        }
        if (proxyPassword != null  && !proxyPassword.trim().equals("")) {
          ociRequest.setProxyPassword(proxyPassword);
          mLogger.severe("setProxyProperties proxyPassword has been set");
        }
        if (proxyHost != null && !proxyHost.trim().equals("")) {
          ociRequest.setProxyHost(proxyHost);
          mLogger.severe("setProxyProperties proxyHost:"+proxyHost);
        }
        if (proxyPort != null && !proxyPort.trim().equals("")) {
          try {
            // " 8080 " becomes port 8080. Text that is not a number is logged and the port is left
            // unset, while the proxy settings already applied stay in place.
            proxyPort = proxyPort.trim();
            ociRequest.setProxyPort(Integer.parseInt(proxyPort));
            mLogger.severe("setProxyProperties proxyPort:"+proxyPort);
          } catch (NumberFormatException nfe) {
            mLogger.severe("setProxyProperties proxyPort is not a number");
          }
        }
      }
         catch(EMCredentialException e)
         {
           // Credential lookup failures are logged and swallowed, so the request goes out without
           // proxy settings from this call.
           mLogger.severe("setProxyProperties EMCredentialException Message:"+e.getMessage());
         }
  }
  
  /**
   * Looks only at top-level fields and returns the first value whose key matches, as JSON text. A
   * number stays bare (404), a string keeps its quotes, and an object comes back as its JSON text
   * so it can be parsed again. Malformed input throws JsonProcessingException, which is an
   * IOException and so is caught here and gives "", as does a missing key.
   */
  protected static String parse(String json, String key) throws JsonProcessingException
  {
    JsonFactory factory  = new JsonFactory();
    ObjectMapper mapper  = new ObjectMapper(factory);
    JsonNode rootNode;

      try
      {
        rootNode = mapper.readTree(json);
      } catch (IOException e) {
        return "";
      }
      
      // A null root, such as from empty input, gives "".
      if (rootNode == null) return "";
      Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
      while (fieldsIterator.hasNext())
      {
        Map.Entry<String, JsonNode> field = fieldsIterator.next();
        mLogger.info("Key: " + field.getKey() + "\tValue:" + field.getValue());
        if ( field.getKey().equals(key) ) {
          return field.getValue().toString();
        }
      }
      return "";
  }

  protected static int parseStatus(String json) throws JsonProcessingException
  {
    return Integer.parseInt(parse(json, "status"));
  }
  
  protected static String parseErrorMessage(String json) throws JsonProcessingException
  {
    // This is a two-level lookup: the text of the "result" object is parsed again for "message",
    // and a miss at either level gives "". Every double quote is then removed, including any
    // inside the message itself.
    String result = parse(json, "result");
    String value = parse(result, "message");
    if ( value == null ) return value;
    return value.replace("\"", "");
  }
  
  protected static String parseErrorCode(String json) throws JsonProcessingException
  {
    // Does the same two-level lookup as parseErrorMessage, for the "code" field inside "result".
    String result = parse(json, "result");
    String value = parse(result, "code");
    if ( value == null ) return value;
    return value.replace("\"", "");
  }
  

  public String getBaseUri(String regionCode, String service)
  {
    return "https://" + service + "." + regionCode + ".oci.oraclecloud.com";
  }

  /*****************************************************************************************************************************/
  /**************************************** SUPPORTING UTILITY FUNCTIONS - END *************************************************/
  /*****************************************************************************************************************************/

  //Base url will be https://operationsinsights.<region>.oci.oraclecloud.com
  public static String extractRegion(String baseUrl) {
    // Each dot-separated piece must match as a whole: two letters, then an optional dash and three
    // letters, then a dash, a word, a dash and a number, as in us-ashburn-1. The first matching
    // piece is returned, and null when none matches or the input is blank.
    String regionPatternStr = "[a-z]{2}((-[a-z]{3}))?-[a-z]+-[0-9]+";
    Pattern regionPattern = Pattern.compile(regionPatternStr);
    if (baseUrl == null || baseUrl.trim().equals(""))
      return null;
    String [] parts = baseUrl.split("\\.");
    for (String part : parts) {
      Matcher matcher = regionPattern.matcher(part);
      if (matcher.matches())
        return part;
    }
    return null;
  }
}
