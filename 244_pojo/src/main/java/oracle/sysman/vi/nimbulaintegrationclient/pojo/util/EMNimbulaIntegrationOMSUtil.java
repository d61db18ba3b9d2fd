/*
 * Sends a Nimbula integration call through an agent plugin as a one-off metric collection and
 * reads the answer back from the collected row. invokeRemoteSync gets the target, endpoint,
 * credentials and call payload from ClientUtil, builds a TMClient for the target with getTMClient,
 * and passes the call data as user properties of the metric input. It then unpacks the single
 * result row, which holds a data string and an error string. A non-blank error string is parsed as
 * JSON and thrown as an IntegrationException; otherwise the data string is returned.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.util;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.WebserviceInteractionException;
import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMClientManager;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.TMPropertyValue;
import oracle.sysman.emSDK.agent.client.exception.TargetBlackedOutException;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.NimbulaEndpointType;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationError;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationprivclient.pojo.util.ClientUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Utility that obtains a TMClient and uses it to route Nimbula integration calls through the agent plugin.
 */
public class EMNimbulaIntegrationOMSUtil {
    
	/**
	 * Decides whether the remote TMClient implementation still needs loading; it is read only
	 * inside the class lock in getTMClient.
	 */
	private static boolean s_tmClientLoaded = false;
    private final static Logger _logger = Logger.getLogger (EMNimbulaIntegrationOMSUtil.class);
    
    // mapping from target type to metric name
    private static Map<String,String> s_oracleNimbulaFetchMetricName = new HashMap<String, String>();
    
    static {
    	s_oracleNimbulaFetchMetricName.put("oracle_nimbula_site", "NimbulaSite_Data");
	}
    
    /**
     * @param emContext EMNimbulaIntegrationContext
     * @param managerId id of the remote manager
     * @param methodName name of the remote method
     * @return Return value
     * @throws IntegrationException
     */
    public static String invokeRemoteSync(EMNimbulaIntegrationContext emContext, String managerId, String methodName) throws IntegrationException {
        // Passes null for the parameters, so ClientUtil gets no method arguments.
        return invokeRemoteSync(emContext, managerId,  methodName, null);
    }
    /**
     * @param emContext EMNimbulaIntegrationContext
     * @param managerId id of the remote manager
     * @param methodName name of the remote method
     * @param methodParams Parameters 
     * @return Return value
     * @throws IntegrationException
     */
    public static String invokeRemoteSync(EMNimbulaIntegrationContext emContext, String managerId, String methodName, Parameter[] methodParams) throws IntegrationException {
    	String rtnObj = null;
    	// The returned array is read by position below: target name, target type, endpoint type,
    	// endpoint URL, credentials JSON and remote call JSON.
    	String[] integrationCallData = ClientUtil.getIntegrationCallData(emContext, managerId, methodName, methodParams, _logger);
    	
    	String targetName = integrationCallData[0];
    	String targetType = integrationCallData[1];
    	String endPointType = integrationCallData[2];
    	String endPointURL = integrationCallData[3];
    	String credentialsJSON = integrationCallData[4];
    	String remoteCallDataJSON = integrationCallData[5];
        String metricName = s_oracleNimbulaFetchMetricName.get(targetType);
        TargetID targetID = TargetID.generateID(targetType, targetName);
        MetricID metricID = MetricID.generateID(targetID, metricName);
        
        _logger.info("Before Generating TargetId : Target Name : "+ targetName + ", "+"Target Type : "+targetType);
        
        //TMClient
        TMClient tmClient = getTMClient(targetID);

        //input data
        TMMetricInput tmMetricInput = new TMMetricInput();
        // Each piece of call data travels as a named user property of the metric input; only the
        // credentials value is built with the extra Boolean.TRUE argument.
        tmMetricInput.setUserPropertyValue("EndPointType", new TMPropertyValue(endPointType));
        tmMetricInput.setUserPropertyValue("EndPointURL", new TMPropertyValue(endPointURL));
        tmMetricInput.setUserPropertyValue("EndPointCredentials", new TMPropertyValue(credentialsJSON, Boolean.TRUE));
        tmMetricInput.setUserPropertyValue("RemoteCallData", new TMPropertyValue(remoteCallDataJSON));
        
        //Invoke TM Client API to have a call into the Plugin.
        TMCollectionResult tmResult = null;
		try {
			tmResult = tmClient.getMetricCollectionResult(metricID, tmMetricInput, false);
		} catch (TargetBlackedOutException ex) {
			IntegrationException iEx = new IntegrationException(IntegrationError.ERROR_999942, new Object[] { targetName, targetType }, ex);
			_logger.severe(iEx.getMessage(), ex);
			throw iEx;
		} catch(Exception ex) {
			IntegrationException iEx = new IntegrationException(IntegrationError.ERROR_999983, new Object[] { targetName, targetType }, ex);
			_logger.severe(iEx.getMessage(), ex);
			throw iEx;
		}

        //Result Processing Code      
		IntegrationException intExToThrow = null;
		// A null result means the plugin returned nothing, reported as ERROR_999945.
		if(tmResult == null) {
			intExToThrow = new IntegrationException(IntegrationError.ERROR_999945);
			_logger.severe(intExToThrow.getErrorDescription());
			throw intExToThrow;
		}
		// Exactly one row is expected; zero rows or two rows both end in ERROR_999944, with the
		// row count as the description parameter.
		if(tmResult.getRowSize() != 1) {
			_logger.fine("rows.size() = " + tmResult.getRowSize());
			intExToThrow = new IntegrationException(IntegrationError.ERROR_999944, new Object[] { tmResult.getRowSize() });
			_logger.severe(intExToThrow.getErrorDescription());
			throw intExToThrow;
		} else {
			// Column 0 carries the result data and column 1 the error text.
			CollectionRow row = tmResult.getRow(0);
			String nimbula_data_value = row.getCollectionValueIdx(0).collectionStringValue();
			String nimbula_error_value = row.getCollectionValueIdx(1).collectionStringValue();
			//Blank strings are treated as null so that they are not parsed as JSON
			if("".equals(nimbula_data_value))
				nimbula_data_value = null;
			if("".equals(nimbula_error_value))
				nimbula_error_value = null;
			//process error information
			if(nimbula_error_value!=null){
				try{
					JSONObject retErrObject = new JSONObject(nimbula_error_value);
					if(retErrObject!=null){
						// A missing "error" key or malformed JSON lands in the JSONException
						// handler below as ERROR_999960.
						JSONObject errorObject = (JSONObject)retErrObject.get("error");
						if(errorObject!=null){
							String errorClass = errorObject.getString("class");
							// Only errors whose class is IntegrationException's canonical name are
							// rebuilt with their own code; any other class becomes ERROR_999961
							// carrying the raw error object.
							if(errorClass!=null && IntegrationException.class.getCanonicalName().equals(errorClass)){
								Exception e = null;
								String[] descParams = null;
								String errorCode = errorObject.getString("code");
								String cause = errorObject.getString("cause");
								// The code is appended to "ERROR_", so code 999960 maps to
								// IntegrationError.ERROR_999960. A code with no matching constant
								// makes valueOf throw IllegalArgumentException, which the
								// JSONException handler does not catch.
								IntegrationError ieError = IntegrationError.valueOf("ERROR_"+errorCode);
								IntegrationException toThrow = null;
								// For a web service failure, the cause message may itself be JSON.
								// The NIMBULA_WEB_SERVICE endpoint nests the text one level deeper
								// (a message inside a message) than OVAB_WEB_SERVICE. If parsing
								// fails, the raw causeMessage is kept.
								if(WebserviceInteractionException.class.getCanonicalName().equals(cause)){
									String causeMessage = errorObject.getString("causeMessage");
									try{
										JSONObject causeMessageJSON = new JSONObject(causeMessage);
										if(causeMessageJSON!=null){
											if(NimbulaEndpointType.NIMBULA_WEB_SERVICE.equals(emContext.getEndPointType())){
												JSONObject serviceJSONContent = new JSONObject(causeMessageJSON.getString("message"));
												if(serviceJSONContent!=null){
													String tempString = serviceJSONContent.getString("message");
													if(tempString!=null){
														causeMessage = tempString;
													}
												}
											} else if(NimbulaEndpointType.OVAB_WEB_SERVICE.equals(emContext.getEndPointType())){
												causeMessage = causeMessageJSON.getString("message");
											}
										}
									} catch(JSONException jsone){
										//If this error is thrown, it meant that there is some error in parsing of cause message as JSON.
										//Hence swallow the exception and set the causeMessage retrieved from error object
									}
									// Any other cause leaves e null, so the rebuilt exception then
									// has no cause.
									e = new Exception(causeMessage);
								} 
								JSONArray jsonParams = null;
								if(errorObject.has("descriptionParams")){
									jsonParams = (JSONArray)errorObject.get("descriptionParams");
								}
								// Description parameters are copied as strings in order, so
								// ["a","b"] gives a two-element array; an absent or empty array
								// gives an empty parameter array instead.
								if(jsonParams!=null && jsonParams.length()>0){
									descParams = new String[jsonParams.length()];
									for(int i=0; i<jsonParams.length(); i++){
										descParams[i] = jsonParams.getString(i);
									}
									toThrow = new IntegrationException(ieError, descParams, e);
								} else {
									toThrow = new IntegrationException(ieError, new Object[]{}, e);										
								}
								_logger.severe("Recieved an IntegrationException from the agent core Integration layer.", toThrow);
								throw toThrow;
							} else {
								_logger.severe("Recieved an error from the agent core Integration layer, Details \n" + errorObject.toString());
								throw new IntegrationException(IntegrationError.ERROR_999961, new Object[]{errorObject.toString()});
							}
						}
					}
				} catch(JSONException jsone){
					IntegrationException iEx = new IntegrationException(IntegrationError.ERROR_999960, new Object[] { nimbula_error_value }, jsone);
					_logger.severe(iEx.getMessage(), jsone);
					throw iEx;
				}
			}
			//return JSON String
			rtnObj = nimbula_data_value;
		}
		return rtnObj;
    }
    
    /**
     * Loads the remote client implementation under the class lock unless s_tmClientLoaded is set,
     * then asks the default factory for a client bound to the target. Any failure while logging
     * the manager state or creating the client becomes ERROR_999982, carrying the target id.
     */
    private static TMClient getTMClient(TargetID targetID) throws IntegrationException {
		synchronized (EMNimbulaIntegrationOMSUtil.class) {
			if(s_tmClientLoaded) {
				// TMClient is already loaded
			} else {
				TMClientFactory.loadImplementation(TMClientFactory.Implementation.REMOTE_CLIENT);
			}
		}
		TMClient tmClient = null;
		TMClientFactory tmClientFactory = TMClientFactory.getDefaultTMClientFactory();
    	try {
    		_logger.info( "TMClientManager.getInstance: " + String.valueOf(TMClientManager.getInstance()), null);
    		_logger.info( "TMClientManager.getInstance().getPluginMetadata (): " + String.valueOf(TMClientManager.getInstance().getPluginMetadata ()), null);
    		tmClient = tmClientFactory.createTMClient(targetID);
    	} catch(Exception ex) {
    		IntegrationException iEx = new IntegrationException(IntegrationError.ERROR_999982, new Object[] { targetID }, ex);
    		_logger.severe(iEx.getMessage(), ex);
    		throw iEx;
    	}
		return tmClient;
	}

}
