/*
 * Helpers for calling the OCI database REST service on behalf of a monitored target. Target
 * properties, read through the current execution context's connection, supply the region for the
 * URL and the database OCID. Stored credential attributes are copied into an OCICredential. The
 * get method sends a request through the OCI rest executor and parses the JSON reply, and it
 * accepts a URL, payload and credential of the kind that getOCIUrl, getPayload and
 * getOCICredential build. All members are static, and the logger and attribute-name constants are
 * the only class-level fields.
 */
package oracle.sysman.ha.restfulapi.adbBackup;

import java.sql.Connection;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutor;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorFactory;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorType;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.CloudRestCredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestRequest;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse;
import oracle.sysman.emInternalSDK.db.TargetUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

import org.codehaus.jettison.json.JSONObject;

public class OCIUtil {

	private static Logger LOGGER = Logger.getLogger ("oracle.sysman.ha.restfulapi.adbBackup.OCIUtil.class" );
	
    /**
     * Attribute names that getOCICredential reads from the stored credential.
     */
    private static final String FINGERPRINT = "FingerPrint";
    private static final String TENANCY_OCID = "TenancyOCID";
    private static final String USER_OCID = "UserOCID";
    private static final String PRIVATE_KEY = "PrivateKey";    
    private static final String PASS_PHRASE = "PassPhrase";
	
    /**
     * A null or blank method becomes GET, and a null or blank payload becomes an empty string. The
     * reply is parsed as JSON and its status field decides the outcome. A status starting with 2,
     * such as 200 or 204, returns the parsed object. Any other status throws an Exception whose
     * message is the raw reply text.
     */
    public static JSONObject get(String targetName, String targetType, EMCredentialReference credentialReference, 
    		String method, String url, String payload, CloudRestCredential cloudRestCredential) throws Exception {
    	
        if (isEmpty(method)) {
        	method = "GET";;   // default method
        }
        if (isEmpty(payload)) {
        	payload = "";
        }
    	CloudRestRequest cloudRestRequest = new CloudRestRequest(targetName, targetType, credentialReference, method, url, payload, cloudRestCredential);
    	RestExecutor restExecutor = RestExecutorFactory.getRestExecutor(RestExecutorType.OCI);
    	CloudRestResponse cloudRestResponse = restExecutor.invokeRestAPI(cloudRestRequest);
    	String output = cloudRestResponse.getResponse();
    	LOGGER.severe("[OCIUtil.get] [" + url + "] " + output);
    	JSONObject obj = new JSONObject(output);
    	String status = obj.getString("status");
    	if (status != null && status.startsWith("2")) {
    		return obj;
    	} else {
    		throw new Exception(output);
    	}
    }
    
	/**
	 * Reads params as alternating keys and values, so {"a","1","b","2"} gives an object with a=1
	 * and b=2. The array needs an even length because each key reads the element after it. A null
	 * array gives an empty object.
	 */
	public static String getPayload(String[] params) throws Exception {
		JSONObject obj = new JSONObject();
		if (params != null) {
			for (int i=0 ; i<params.length ; i+=2) {
				obj.put(params[i], params[i+1]);
			}
		}
		return obj.toString();
	}
	
	/**
	 * The first key/value pair opens the query with ? and later pairs join with &, so operation
	 * "backups" with {"x","1","y","2"} yields the base plus "backups?x=1&y=2". Values are appended
	 * exactly as given, and pairs must be complete. The region lookup runs first, so a target
	 * without OCI_REGION throws before any URL is built.
	 */
	public static String getOCIUrl(String targetName, String targetType, String operation, String[] params) throws Exception {
		
		String baseUrl = "https://database." + OCIUtil.getOCIRegion(targetName, targetType) + ".oraclecloud.com/20160918/";
		StringBuffer sb = new StringBuffer(operation);
		if (params!= null) {
			if (params.length >= 2){
				sb.append("?").append(params[0]).append("=").append(params[1]);		
			}
			for (int i=2 ; i<params.length ; i+=2) { 
				sb.append("&").append(params[i]).append("=").append(params[i+1]);		
			}
		}
		return baseUrl + sb.toString();
	}
	
	/**
	 * Accepts the OCI_OCID property only if it contains "autonomousdatabase". A missing or empty
	 * value throws one localized message, and a value without that text throws another.
	 */
	public static String getOCID(String targetName, String targetType) throws Exception {
    	String str = getTargetProperty(targetName,  targetType, "OCI_OCID");
    	if (LangUtil.isEmpty(str)) {
            throw new Exception (HaRestUtil.getMessageForKey("ADB_TGT_PROP_MISSING", targetName, targetType, "OCI_OCID" ) ); 
    	}
    	if (str.contains("autonomousdatabase")) {
        	return str;
    	} else {
            throw new Exception (HaRestUtil.getMessageForKey("ADB_INVALID_OCID", targetName, targetType) ); 
    	}
	}
	
	public static String getOCIRegion(String targetName, String targetType) throws Exception {
    	String str = getTargetProperty(targetName,  targetType, "OCI_REGION");
    	if (LangUtil.isEmpty(str)) {
            throw new Exception (HaRestUtil.getMessageForKey("ADB_TGT_PROP_MISSING", targetName, targetType, "OCI_REGION" ) ); 
    	}
    	return str;
	}
	
	/**
	 * Any present value other than "false" (in any case) counts as dedicated. So "true" or "yes"
	 * gives true, while a missing property or "FALSE" gives false.
	 */
	public static boolean getIsDedicated(String targetName, String targetType) throws Exception {
    	String str = getTargetProperty(targetName,  targetType, "IsDedicated");
    	return (str != null && !"false".equalsIgnoreCase(str));
	}
	
	/**
	 * Asks for just the one property through the execution context's connection. The result is
	 * null when the returned map has no entry for that name.
	 */
	private static String getTargetProperty (String targetName, String targetType, String propertyName) throws Exception {
		EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
		Connection conn = exeContext.getConnection();
		Map<String, String> targetProps =  TargetUtils.getTargetProperties(conn, targetName, targetType, new String[]{ propertyName });
		return ( targetProps.get(propertyName) );
	}
	
    /**
     * A whitespace-only string also counts as empty here.
     */
    private static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
     }
    
    /**
     * Turns the escaped line-break forms a stored key may hold into this system's line separator.
     * The double-backslash forms are replaced before the single-backslash ones. Otherwise
     * replacing backslash-n first would match the tail of a double-backslash form and leave a
     * stray backslash in the key. A null or empty key is returned unchanged.
     */
    private static String cleanKeyString(String key) {
    	if (key != null && !key.isEmpty()) {
    		key = key.replace("\\\\r\\\\n", System.lineSeparator()).replace("\\r\\n", System.lineSeparator()).replace("\r\n", System.lineSeparator()).replace("\\\\n", System.lineSeparator()).replace("\\n", System.lineSeparator());
    	}
    	return key;
    }
    
    private static EMCredential getCredFromCredRef(String targetName, String targetType, EMCredentialReference credRef) throws Exception {
        return getNamedCredFromPref(targetName, targetType, credRef).getCredential();
    }
    
    /**
     * A credential-set reference is resolved to the named credential associated with this target.
     * Any other reference type is returned as it came.
     */
    private static EMCredentialReference getNamedCredFromPref(String targetName, String targetType, EMCredentialReference credRef) throws Exception {
        if (credRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
           return (( EMCredentialReferenceForCredSet) credRef).getAssociatedNamedCredentialReference(targetName, targetType);
        }
        return credRef;
    }

    /**
     * The five attributes are read as text and passed both to the constructor and to the setters.
     * The private key is then given its line-break cleanup so that it holds real line separators.
     */
    public static OCICredential getOCICredential(String targetName, String targetType, EMCredentialReference credRef) throws Exception {
        EMCredential ociEMCred = getCredFromCredRef(targetName, targetType, credRef);
        String fingerPrint = String.valueOf(ociEMCred.getAttributeValue(FINGERPRINT));
        String tenanyOcid = String.valueOf(ociEMCred.getAttributeValue(TENANCY_OCID));
        String userOcid = String.valueOf(ociEMCred.getAttributeValue(USER_OCID));
        String privKey = String.valueOf(ociEMCred.getAttributeValue(PRIVATE_KEY));
        String passPhrase = String.valueOf(ociEMCred.getAttributeValue(PASS_PHRASE));
        OCICredential ociCred = new OCICredential(userOcid, tenanyOcid, fingerPrint, privKey, passPhrase);
        ociCred.setFingerprint(fingerPrint);
        ociCred.setTenancyOCID(tenanyOcid);
        ociCred.setUserOCID(userOcid);
        ociCred.setPrivateKey(privKey);
        // The cleaned key replaces the raw one set on the line before.
        ociCred.setPrivateKey(cleanKeyString(privKey));
        return ociCred;
     }
    
}
