/*
 * Collects a metric by calling a REST endpoint described in the request properties and turning the
 * JSON response into a table result. getMetric reads the method, base URI, relative path, optional
 * query string and payload, and builds a key-based credential from a credential set. It then calls
 * the REST manager and rejects error statuses through checkResultStatus. Finally it hands the body
 * to ResultBuilder, together with an OCIMetricDefinition built from the same properties. Failures
 * in URL building, the call and parsing are logged and rethrown as internal FetchletExceptions
 * through handleException.
 */
package oracle.sysman.oci.fetchlet;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.cloud.rest.RestManager;
import oracle.sysman.emInternalSDK.cloud.rest.RestManagerFactory;
import oracle.sysman.emInternalSDK.cloud.rest.RestProviderType;
import oracle.sysman.emInternalSDK.cloud.rest.cred.CloudRestCredential;
import oracle.sysman.emInternalSDK.cloud.rest.cred.OCICredential;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.credential.Credential;
import oracle.sysman.emSDK.agent.datacollection.CollectionFactory;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.fetchlet.Fetchlet;
import oracle.sysman.emSDK.agent.fetchlet.FetchletContext;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.oci.fetchlet.core.OCIMetricDefinition;
import oracle.sysman.oci.fetchlet.core.ResultBuilder;
import oracle.sysman.oci.rest.impl.OCIConnectionUtil;

public class OCIFetchlet implements Fetchlet{
	private static Logger logger = LoggerFactory.getLogger(OCIFetchlet.class);
	
	/**
	 * Keys looked up in requestProperties, except _OCI_CREDENTIAL_SET, which is the key into
	 * credentialMap.
	 */
	private static final String _METHOD = "Method";
	private static final String _BASE_URI = "BaseURI";
	private static final String _RELATIVE_PATH = "RelativePath";
	private static final String _QUERY_PARAMS = "QueryParams";
	private static final String _PAYLOAD = "Payload";
	private static final String _OCI_CREDENTIAL_SET = "OCICredentialSet";
	
	/**
	 * Property names read from the credential set's own properties.
	 */
	private static final String _FINGERPRINT = "FingerPrint";
	private static final String _TENANCY_OCID = "TenancyOCID";
	private static final String _USER_OCID = "UserOCID";
	private static final String _PRIVATE_KEY = "PrivateKey";
	private static final String _PASSPHRASE = "PassPhrase";

	

	/**
	 * ResultBuilder pairs columnDesc entries with RowQuery entries by position, so their order
	 * must match.
	 */
	public CollectionResult getMetric(Properties requestProperties,
			ArrayList<ColumnDesc> columnDesc, CollectionFactory factory,
			FetchletContext context, TargetID targetID,
			Map<String, Credential> credentialMap) throws FetchletException {
		
		CollectionResult result = null;
		String method = requestProperties.getProperty(_METHOD);
		String baseUri = requestProperties.getProperty(_BASE_URI);
		String relativePath = requestProperties.getProperty(_RELATIVE_PATH);
		RestProviderType provider = RestProviderType.OCI;
		CloudRestCredential credential = null;
		
		// The credential set must be present under this key, because its properties supply all
		// five credential fields.
		Credential cred = credentialMap.get(_OCI_CREDENTIAL_SET);
		OCICredential ociCred = new OCICredential();
	
		Properties props = cred.getProperties();
		
		ociCred.setFingerprint(props.getProperty(_FINGERPRINT));
		ociCred.setTenancyOCID(props.getProperty(_TENANCY_OCID));
		ociCred.setUserOCID(props.getProperty(_USER_OCID)); 
		ociCred.setPrivateKey(OCIConnectionUtil.cleanKeyString(props.getProperty(_PRIVATE_KEY)));
		ociCred.setPassphrase(props.getProperty(_PASSPHRASE));
		
		CloudRestCredential restCredential = ociCred;
		
		String payload = requestProperties.getProperty(_PAYLOAD);
		// The URL is plain concatenation with no separator added, so base "B" and path "/p" give
		// "B/p".
		String fullUrl = baseUri + relativePath;
		
		String queryParams = requestProperties.getProperty(_QUERY_PARAMS);
		
		// Query parameters are appended only when the property is present and non-empty, and a
		// malformed result surfaces as a FetchletException.
		if(queryParams != null && ! queryParams.isEmpty()) {
			Map<String, String> queryParamsMap = OCIConnectionUtil.processQueryParams(queryParams);
			try {
				fullUrl = OCIConnectionUtil.appendQueryParamsToUrl(fullUrl, queryParamsMap);
			} catch (URISyntaxException e) {
				logger.error("Exception in OCIFetchlet: " + _QUERY_PARAMS +". ", e);
				throw handleException(e);
			}		
		}

		Response output = null;
		
		try {
			RestManager manager = RestManagerFactory.getFactoryInstance().getRestManager();
			// The payload is null when the Payload property is absent.
			output = manager.invokeRestAPI(method, fullUrl, null, provider, restCredential, payload, 3000, null);
		}
		catch(Exception e) {
			logger.error("Exception in OCIFetchlet: Fetching API. ", e);
			throw handleException(e);
		}
		
		int resultStatus = output.getStatus();
		// The body is read once as text so it can be both reported on error and parsed.
		String resultString = output.readEntity(String.class);
		
		// Checking status before parsing keeps error bodies away from ResultBuilder.
		checkResultStatus(resultStatus, resultString);
		
		try {
			// requestProperties is passed again here so the RowQuery entries can be read from it.
			ResultBuilder builder = new ResultBuilder(factory, new OCIMetricDefinition(requestProperties), columnDesc, resultString);
			result = builder.getCollectionResult();	
		}
		catch(Exception e) {
			logger.error("Exception in OCIFetchlet: Parsing Response. ", e);
			throw handleException(e);
		}
		
		return result;
	}
	
	/**
	 * Returns rather than throws, so callers write "throw handleException(e)" and the compiler
	 * sees the path end; the message and cause are kept.
	 */
	protected FetchletException handleException(Exception exception) {
		String msg = exception.getMessage();
		Throwable thrown = (Throwable)exception;
		logger.error("Exception in OCIFetchlet: ", exception );
		return new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, msg, thrown);
	}
	
	/**
	 * Any status of 400 or above fails, so 404 raises an exception whose message carries both the
	 * status and the full body, while 200 or 302 pass.
	 */
	private void checkResultStatus(int resultStatus, String resultString) throws FetchletException {
		if(resultStatus>=400) {
			String emsg = "Exception in OCIFetchlet: Invalid Resposne. Status: " + resultStatus + " Response: " + resultString;
			logger.error(emsg);
			throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, emsg);
		}
	}
}
