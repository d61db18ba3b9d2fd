/*
 * Collects a metric by calling an OCI REST endpoint. It reads the HTTP method, base URI, relative
 * path, query parameters and payload from the request properties, and builds an OCICredential from
 * the credential map. It sends the request through the RestManager the factory returns, rejects
 * error statuses, and hands the body to ResultBuilder to turn it into a CollectionResult. Failures
 * while building the URL, calling the API or parsing the response are logged and rethrown as
 * FetchletException through handleException.
 */
package oracle.sysman.oci.fetchlet;

import com.sun.jersey.api.client.ClientResponse;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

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

public class OCIFetchlet implements Fetchlet
{
    private static Logger logger = LoggerFactory.getLogger(OCIFetchlet.class);

    private static final String _METHOD = "Method";
    private static final String _BASE_URI = "BaseURI";
    private static final String _RELATIVE_PATH = "RelativePath";
    private static final String _QUERY_PARAMS = "QueryParams";
    private static final String _PAYLOAD = "Payload";

    // The names of OCI name credential set and its attribute names.
    private static final String _OCI_CREDENTIAL_SET = "OCICredentialSet";
    private static final String _FINGERPRINT = "FingerPrint";
    private static final String _TENANCY_OCID = "TenancyOCID";
    private static final String _USER_OCID = "UserOCID";
    private static final String _PRIVATE_KEY = "PrivateKey";
    private static final String _PASSPHRASE = "PassPhrase";

    public OCIFetchlet()
    {
    }

    public CollectionResult getMetric(Properties requestProperties,
                                      ArrayList<Fetchlet.ColumnDesc> columnDesc,
                                      CollectionFactory factory,
                                      FetchletContext context,
                                      TargetID targetID,
                                      Map<String, Credential> credentialMap)
        throws FetchletException
    {
        CollectionResult result = null;

        String method = requestProperties.getProperty(_METHOD);
        String baseUri = requestProperties.getProperty(_BASE_URI);
        String relativePath = requestProperties.getProperty(_RELATIVE_PATH);
        RestProviderType provider = RestProviderType.OCI;
        CloudRestCredential credential = null;

        // The credential map must hold an entry under this set name, and its properties are read
        // by the attribute names declared above.
        Credential cred = credentialMap.get(_OCI_CREDENTIAL_SET);
        OCICredential ociCred = new OCICredential();
        Properties props = cred.getProperties();
        ociCred.setFingerprint(props.getProperty(_FINGERPRINT));
        ociCred.setTenancyOCID(props.getProperty(_TENANCY_OCID));
        ociCred.setUserOCID(props.getProperty(_USER_OCID));
        // The stored private key is the property value after OCIConnectionUtil.cleanKeyString has
        // processed it, not the raw text.
        ociCred.setPrivateKey(OCIConnectionUtil.cleanKeyString(props.getProperty(_PRIVATE_KEY)));
        ociCred.setPassphrase(props.getProperty(_PASSPHRASE));
        OCICredential ociCredential = ociCred;

        String payload = requestProperties.getProperty(_PAYLOAD);

        // Plain concatenation with no separator added, so "a" and "/b" give "a/b"; the two
        // properties must already fit together.
        String fullUrl = baseUri + relativePath;
        String queryParams = requestProperties.getProperty(_QUERY_PARAMS);
        // Query parameters are appended only when the property is present and non-empty; otherwise
        // the URL is base plus path alone.
        if (queryParams != null && !queryParams.isEmpty()) {
            Map<String, String> queryParamsMap = OCIConnectionUtil.processQueryParams(queryParams);
            try {
                fullUrl = OCIConnectionUtil.appendQueryParamsToUrl(fullUrl, queryParamsMap);
            }
            catch (URISyntaxException e) {
                logger.error("Exception in OCIFetchlet: " + _QUERY_PARAMS + ". ", e);
                throw handleException(e);
            }
        }

        ClientResponse output = null;
        try {
            RestManager manager =
                RestManagerFactory.getFactoryInstance().getRestManager();

            // Headers and the SSL credential are passed as null, so the client adds only its own
            // default and signing headers and uses the platform's default trust setup; 3000 is the
            // timeout in milliseconds.
            output =
                    manager.invokeRestAPI(method, fullUrl, null, provider, (CloudRestCredential)ociCredential, payload,
                                          3000, null);
        } catch (Exception e) { 
            logger.error("Exception in OCIFetchlet: Fetching API. ", e);
            throw handleException(e);
        }

        // The status is checked before parsing, so an error body is never handed to ResultBuilder.
        int resultStatus = output.getStatus();
        // The entity is read into a String once here, and that String is used both in any error
        // message and for parsing.
        String resultString = output.getEntity(String.class);
        checkResultStatus(resultStatus, resultString);

        try {
            ResultBuilder builder =
                new ResultBuilder(factory, new OCIMetricDefinition(requestProperties), columnDesc, resultString);
            result = builder.getCollectionResult();
        } catch (Exception e) {
            logger.error("Exception in OCIFetchlet: Parsing Response. ", e);
            throw handleException(e);
        }

        return result;
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw handleException(e)"
     * and the compiler sees the branch end. The new exception keeps the original message and
     * carries the original as its cause, typed as INTERNAL_EXCEPTION.
     */
    protected FetchletException handleException(Exception exception)
    {
        String msg = exception.getMessage();
        Throwable thrown = exception;

        logger.error("Exception in OCIFetchlet: ", exception);

        return new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, msg,
                                     thrown);
    }

    private void checkResultStatus(int resultStatus, String resultString)
        throws FetchletException
    {
        // Any 4xx or 5xx status is rejected with the status and body in the message, e.g. 404
        // fails here, while 200, 204 or a 3xx status go on to parsing.
        if (resultStatus >= 400) {
            String emsg = "Exception in OCIFetchlet: Invalid Resposne. Status: " + resultStatus + " Response: " + resultString;
            logger.error(emsg);
            throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, emsg);
        }
    }
}
