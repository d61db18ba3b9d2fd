/*
 * Builds and sends OCI Database service REST calls for Autonomous Database targets. getOCIUrl
 * composes a regional endpoint from the target's OCI_REGION property plus an operation path and
 * query pairs, and getPayload turns name/value pairs into a JSON body. get hands method, URL, body
 * and an OCICredential to the OCI REST executor, and returns the parsed JSON only for a 2xx
 * status. getOCICredential builds that OCICredential from a stored credential reference, resolving
 * credential sets to the target's named credential and normalizing private key line breaks. Target
 * properties are read through the current execution context's repository connection.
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

	private static Logger LOGGER = Logger.getLogger("oracle.sysman.ha.restfulapi.adbBackup.OCIUtil.class");

	/**
	 * Attribute names that getOCICredential reads from the stored credential; they must match the
	 * attribute names of that credential type.
	 */
	private static final String FINGERPRINT = "FingerPrint";
	private static final String TENANCY_OCID = "TenancyOCID";
	private static final String USER_OCID = "UserOCID";
	private static final String PRIVATE_KEY = "PrivateKey";
	private static final String PASS_PHRASE = "PassPhrase";
	
	/**
	 * Runs one OCI REST call and returns the parsed response JSON; the status field inside the
	 * response text decides success.
	 */
	public static JSONObject get(String targetName, String targetType,
			EMCredentialReference credentialReference, String method, String url, String payload,
			CloudRestCredential cloudRestCredential) throws Exception {
		// A null or blank method falls back to GET, and a null or blank payload to an empty
		// string, so callers may pass null for simple reads.
		if (isEmpty(method)) {
			method = "GET";
		}
		if (isEmpty(payload)) {
			payload = "";
		}
		
		CloudRestRequest cloudRestRequest = new CloudRestRequest(targetName, 
											 targetType, credentialReference, method,
											 url, payload, cloudRestCredential);
		RestExecutor restExecutor = RestExecutorFactory.getRestExecutor(RestExecutorType.OCI);
		CloudRestResponse cloudRestResponse = restExecutor.invokeRestAPI(cloudRestRequest);
		
		// The raw response text is logged with the URL and then parsed, so the whole text must be
		// a JSON object that holds a status field.
		String output = cloudRestResponse.getResponse();
		LOGGER.severe("[OCIUtil.get] [" + url + "] " + output);
		JSONObject obj = new JSONObject(output);
		String status = obj.getString("status");
		
		// Any status beginning with 2 counts as success, so "200" or "202" returns the object,
		// while "404" throws an Exception whose message is the full response text.
		if (status != null && status.startsWith("2")) {
			return obj;
		} else {
			throw new Exception(output);
		}
	}
	
	/**
	 * Reads params as alternating names and values, so its length must be even; {"a","1","b","2"}
	 * yields a JSON object with keys a and b, and null yields {}.
	 */
	public static String getPayload(String[] params) throws Exception {
		JSONObject obj = new JSONObject();
		if (params != null) {
			for (int i = 0; i < params.length; i+=2) {
				obj.put(params[i], params[i +1]);
			}
		}
		return obj.toString();
	}
	
	public static String getOCIUrl(String targetName, String targetType, String operation, String[] params) throws Exception {
		String baseUrl = "https://database."+ getOCIRegion(targetName, targetType) +".oraclecloud.com/20160918/";
		
		StringBuffer sb = new StringBuffer(operation);
		if (params != null) {
			// The first pair opens the query with ? and later pairs add & separators, so operation
			// autonomousDatabases with {"limit","10","page","2"} gives
			// autonomousDatabases?limit=10&page=2.
			if (params.length >= 2) {
				sb.append("?").append(params[0]).append("=").append(params[1]);
			}
			for (int i = 2; i < params.length; i+=2) {
				sb.append("&").append(params[i]).append("=").append(params[i +1]);
			}
		}
		return baseUrl + sb.toString();
	}
	
	public static String getOCID(String targetName, String targetType) throws Exception {
		String ocid = getTargetProperty(targetName, targetType, "OCI_OCID");
		if (LangUtil.isEmpty(ocid)) {
			throw new Exception(HaRestUtil.getMessageForKey("ADB_TGT_PROP_MISSING", targetName, targetType, "OCI_OCID"));
		}
		
		// Only OCIDs containing the text autonomousdatabase are accepted; any other OCID is
		// rejected with ADB_INVALID_OCID.
		if (!(ocid.contains("autonomousdatabase"))) {
			throw new Exception(HaRestUtil.getMessageForKey("ADB_INVALID_OCID", targetName, targetType));
		}
		
		return ocid;
	}
	
	public static String getOCIRegion(String targetName, String targetType) throws Exception {
		String region = getTargetProperty(targetName, targetType, "OCI_REGION");
		if (LangUtil.isEmpty(region)) {
			throw new Exception(HaRestUtil.getMessageForKey("ADB_TGT_PROP_MISSING", targetName, targetType, "OCI_REGION"));
		}
		return region;
	}
	
	
	/**
	 * Requests just this one property through the current execution context's connection; when the
	 * property is absent from the returned map the result is null, which callers treat as missing.
	 */
	private static String getTargetProperty(String targetName, String targetType, String propertyName) throws Exception {
		EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
		Connection conn= exeContext.getConnection();
		Map<String, String> targetProps = TargetUtils.getTargetProperties(conn, targetName, targetType, new String[] {propertyName});
		return targetProps.get(propertyName);
	}
	
	private static boolean isEmpty(String str) {
		return (str == null || str.trim().isEmpty());
	}
	
	/**
	 * Turns escaped or literal line-break sequences in a stored private key into the platform line
	 * separator; a null or empty key is returned unchanged.
	 */
	private static String cleanKeyString(String key) {
		if (key != null && !key.isEmpty()) {
			// The doubled-backslash forms are replaced before the single-backslash ones; otherwise
			// a key holding two backslashes followed by n would match the one-backslash form at
			// its second backslash and keep a stray backslash before the separator.
			key = key.replace("\\\\r\\\\n", System.lineSeparator());
			key = key.replace("\\r\\n", System.lineSeparator());
			key = key.replace("\r\n", System.lineSeparator());
			key = key.replace("\\\\n", System.lineSeparator());
			key = key.replace("\\n", System.lineSeparator());
		}
		return key;
	}
	
	private static EMCredential getCredFromCredRef(String targetName, String targetType, EMCredentialReference credRef) 
		     throws Exception {
		return getNamedCredFromPref(targetName, targetType, credRef).getCredential();
	}
	
	private static EMCredentialReference getNamedCredFromPref(String targetName, String targetType,
			EMCredentialReference credRef)
			throws Exception {
		// A credential-set reference is resolved to the named credential that the set associates
		// with this target; any other reference type is returned as given.
		if (credRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
			//Its Super set. Get associated named credential
			return ((EMCredentialReferenceForCredSet) credRef).getAssociatedNamedCredentialReference(targetName,
					targetType);
		}
		return credRef;
	}
	
	/**
	 * Convert Cloud framework INTERNAL credential types to formats understandable for OCI Rest APIs
	 * 
	 * @param targetName
	 * @param targetType
	 * @param credRef
	 * @return
	 * @throws Exception
	 */
	public static OCICredential getOCICredential(String targetName, String targetType, EMCredentialReference credRef) throws Exception {
		
		EMCredential ociEMCred = getCredFromCredRef(targetName, targetType, credRef);
		String fingerPrint = String.valueOf(ociEMCred.getAttributeValue(FINGERPRINT));
		String tenanyOcid = String.valueOf(ociEMCred.getAttributeValue(TENANCY_OCID));
		String userOcid = String.valueOf(ociEMCred.getAttributeValue(USER_OCID));
		String privKey = String.valueOf(ociEMCred.getAttributeValue(PRIVATE_KEY));
		String passPhrase = String.valueOf(ociEMCred.getAttributeValue(PASS_PHRASE));
		
		// The setters repeat the constructor values, so only the last setPrivateKey changes state:
		// it replaces the raw key with the line-normalized one. The pass phrase is set through the
		// constructor alone.
		OCICredential ociCred = new OCICredential(userOcid, tenanyOcid, fingerPrint, privKey, passPhrase);
		ociCred.setFingerprint(fingerPrint);
		ociCred.setTenancyOCID(tenanyOcid);
		ociCred.setUserOCID(userOcid);
		ociCred.setPrivateKey(privKey);
		
		//Private key '\R\N is a separator in OCI credentials. Replace with System.lineseparator for it to work'
		ociCred.setPrivateKey(cleanKeyString(privKey));
		return ociCred;
	}
}
