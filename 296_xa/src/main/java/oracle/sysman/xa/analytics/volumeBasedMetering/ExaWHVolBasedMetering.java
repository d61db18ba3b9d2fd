/*
 * Creates or finds an OpsI warehouse resource and uploads storage usage to it, with every REST
 * call going through the inherited opsIRestCallWrapper and carrying the warehouse-type header set
 * to the EXA_WH value. createOpsIExaWHResource (POST) or listOpsIExaWHResource (GET) gets a
 * warehouse OCID and compartment and saves them through the given persistence object, together
 * with the agent URL, credential name, region and proxy credential guid held by the parent class.
 * postStorageBillingMetric later reads that saved connection info to build its upload path, so one
 * of the first two must have succeeded before uploads can happen. The three methods that take a
 * persistence object return null or false without any REST call when it is null.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.opsiMetering.OpsIConnectionFailureException;
import oracle.sysman.xa.analytics.opsiMetering.OpsIMeteringIntegrator;

public class ExaWHVolBasedMetering extends OpsIMeteringIntegrator implements ExaWHVolBasedMeteringConstants{
    private static Logger mLogger = Logger.getLogger(ExaWHVolBasedMetering.class.getName());
    /**
     * Only seOpsIWHResourceOcid sets this field; postStorageBillingMetric takes the OCID from
     * persisted connection info instead.
     */
    protected String opsIWHResourceOcid = null;
    public ExaWHVolBasedMetering(String agentUrl, String ociCredentialName, String ociRegion, String compartmentId, String proxyCredentialGuid) {
        super(agentUrl, ociCredentialName, ociRegion, compartmentId, proxyCredentialGuid);
    }

    protected String getOpsIWHResourceOcid() {
        return opsIWHResourceOcid;
    }

    public void seOpsIWHResourceOcid(String opsIWHResourceOcid) {
        this.opsIWHResourceOcid = opsIWHResourceOcid;
    }

    /**
     * Returns null when no persistence is given, and makes no REST call in that case. A failed
     * persistence write is logged and reported as OpsIConnectionFailureException, since the
     * created resource could not be recorded.
     */
    public OpsIWarehouseInsightCreateResponse createOpsIExaWHResource(String displayName,  ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence) throws OpsIConnectionFailureException, RestException{

        if(opsIVolBasedMeteringPersistence == null){
            return null;  //opsI DB repository is not available
        }
        String responseStr = "";
        Map<String, String> headers = new HashMap<>();
        // Sent on every request here so the service treats the call as one for the EXA_WH
        // warehouse type.
        headers.put(OPSIWH_HEADER_KEY, EXA_OPSIWH_HEADER_VALUE);
        try {
            String createOpsIHostInsightResourcePayload = createOpsIWarehouseInsightRequestPayload(displayName);
                // POST to the base endpoint with no query parameters; the body is the JSON from
                // createOpsIWarehouseInsightRequestPayload, which is an empty string if
                // serialization failed.
                CloudRestResponse ociResponse = opsIRestCallWrapper(OPSIWH_BASE_ENDPOINT, "POST", createOpsIHostInsightResourcePayload, null, headers);
                ObjectMapper mapper = new ObjectMapper();
                // Unknown fields in the service response are ignored, so only fields that
                // OpsIWarehouseInsightCreateResponse maps are read.
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                responseStr = ociResponse.getResponse();
                OpsIWarehouseInsightCreateResponse response = mapper.readValue(responseStr, new TypeReference<OpsIWarehouseInsightCreateResponse>() {});
                String resourceId = response.getResult().getId();
                String compId = response.getResult().getCompartmentId();
                try{
                    // The compartment saved here is the one the service returned, not the one
                    // configured on this object.
                    opsIVolBasedMeteringPersistence.addOpsIVolBasedMeteringConnectionInfo(agentUrl, ociCredentialName, ociRegion, compId, resourceId, proxyCredentialGuid);
                }catch (SQLException e){
                    mLogger.severe("createOpsIExaWHResource failed to persistent Error:" + e.getMessage());
                    throw new OpsIConnectionFailureException("createOpsIExaWHResource failed to persistent Error:" + e.getMessage());
                }
                return response;
        } catch (IOException e) {
            throw new OpsIConnectionFailureException("Exception processing response:" +  e.getLocalizedMessage());
        }

    }

    /**
     * Builds the request body object; the next method sets the CPU and storage defaults on it.
     */
    private OpsIWarehouseInsightResource createOpsIWarehouseInsightResource(String displayName) {
        OpsIWarehouseInsightResource opsIHostInsightResource = new OpsIWarehouseInsightResource();
        opsIHostInsightResource.setDisplayName(displayName);
        opsIHostInsightResource.setCompartmentId(getCompartmentId());
        // Replaces the compartment set on the previous line with the tenancy OCID of the named
        // credential, so the tenancy OCID is what goes into the payload.
        opsIHostInsightResource.setCompartmentId(super.getOCICredential(this.ociCredentialName).getTenancyOCID());

        return opsIHostInsightResource;
    }


    /**
     * Never throws: any failure while building or serializing is logged at info level and the
     * empty string is returned.
     */
    public String createOpsIWarehouseInsightRequestPayload(String displayName){
        String jsonString = "";
        try {
            OpsIWarehouseInsightResource opsIHostInsightResource = createOpsIWarehouseInsightResource(displayName);
            //set default values for cpu_allocated and storage_allocated
            opsIHostInsightResource.setCpuAllocated(1);
            opsIHostInsightResource.setStorageAllocatedInGBs(1);
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            // The second inclusion setting replaces the first; NON_EMPTY also drops nulls, so null
            // fields and empty strings or collections are left out of the JSON.
            mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
            jsonString = mapper.writeValueAsString(opsIHostInsightResource);
            mLogger.info("createOpsIWarehouseInsightRequestPayload jsonString:"+jsonString);
        } catch (Exception e){
            mLogger.info("Exception:" + e.getMessage());
        }
        return jsonString;
    }


    /**
     * Returns false when there is no persistence or no saved connection info, true after a
     * completed upload; on any failure it stores volumeUsedBytes as pending and rethrows.
     */
    public boolean postStorageBillingMetric(long volumeUsedBytes, Date beginTimestamp, Date endTimestamp, ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence) throws OpsIConnectionFailureException, RestException, JsonProcessingException {
        if(opsIVolBasedMeteringPersistence == null){
            return false;  //opsI DB repository is not available
        }

        ExaWHVolBasedMeteringConnectionInfo exaWHVolBasedMeteringConnectionInfo  = opsIVolBasedMeteringPersistence.getLOpsIVolBasedMeteringConnectionInfo();
        if(exaWHVolBasedMeteringConnectionInfo == null){
            return false; //no connection information has been persisted yet.
        }

        String opsIWHResourceId = exaWHVolBasedMeteringConnectionInfo.getOpsIWHResourceOcid();
        Map<String, String> headers = new HashMap<>();
        headers.put(OPSIWH_HEADER_KEY, EXA_OPSIWH_HEADER_VALUE);
        // With a saved OCID of <id> this yields
        // internal/operationsInsightsWarehouses/<id>/actions/uploadEmWhUsage.
        String resourcePath = OPSIWH_UPLOAD_BASE_ENDPOINT + OPSIWH_RESOURCE_PATH_SEPARATOR + opsIWHResourceId  + OPSIWH_UPLOAD_USAGE_ENDPOINT;
        try {
            String payload = createOpsIWarehouseUploadUsageDataPayload(volumeUsedBytes, beginTimestamp, endTimestamp);
            CloudRestResponse ociResponse = opsIRestCallWrapper(resourcePath, "POST", payload, null, headers);
            int statusCode = 201;
            // Any exception thrown while parsing the response goes to the catch below, so the
            // bytes are stored as pending.
            statusCode = parseStatus(ociResponse.getResponse());
            long currentTime = System.currentTimeMillis();
            // A SQLException while recording success is only logged, so a completed upload still
            // returns true.
            try{
                opsIVolBasedMeteringPersistence.updateExaWHLastSuccessfulUploadTimeMS(0, currentTime); //send zero as indicator to reset pending byte to zero
            }catch (SQLException e){
                mLogger.severe("postStorageBillingMetric failed to persistent upload usage info Error:" + e.getMessage());
            }
            return true;
        } catch (Exception e) {
            mLogger.severe("Exception from postStorageBillingMetric:" + e.getMessage());
            try{
                // Records the bytes that were not uploaded.
                opsIVolBasedMeteringPersistence.updateExaWHPendingBytes(volumeUsedBytes);
            }catch (SQLException sqle){
                mLogger.severe("postStorageBillingMetric failed to upload usage and persistent Error:" + sqle.getMessage());
            }
            // Rethrown even if recording the pending bytes failed, so the caller sees the upload
            // error rather than the SQLException.
            throw e;
        }

    }

    /**
     * Same pattern as the create payload: returns an empty string instead of throwing if building
     * or serializing the usage data fails.
     */
    public String createOpsIWarehouseUploadUsageDataPayload(long volumneUsedBytes, Date beginTimestamp, Date endTimestamp){
        String jsonString = "";
        try {
            OpsIWarehouseUploadUsageData opsICPUHardwareConfigurationResource = populateOpsIWarehouseUploadUsageData(volumneUsedBytes, beginTimestamp, endTimestamp);
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
            jsonString = mapper.writeValueAsString(opsICPUHardwareConfigurationResource);
            mLogger.info("createOpsIWarehouseUploadUsageDataPayload jsonString:"+jsonString);
        } catch (Exception e){
            mLogger.info("Exception:" + e.getMessage());
        }

        return jsonString;
    }

    /**
     * Both timestamps are formatted to strings with df; the byte count is set unchanged.
     */
    private OpsIWarehouseUploadUsageData populateOpsIWarehouseUploadUsageData(long volumneUsedBytes, Date beginTimestamp, Date endTimestamp) {
        OpsIWarehouseUploadUsageData opsIWarehouseUploadUsageData = new OpsIWarehouseUploadUsageData();
        opsIWarehouseUploadUsageData.setExtractSizeBytes(volumneUsedBytes);
        opsIWarehouseUploadUsageData.setTimeStartDuration(df.format(beginTimestamp));
        opsIWarehouseUploadUsageData.setTimeEndDuration(df.format(endTimestamp));


        return opsIWarehouseUploadUsageData;
    }


    /**
     * Looks up existing warehouses in the configured compartment instead of creating one; returns
     * null when the list is empty and persists nothing then.
     */
    public OpsIWarehouseInsightListResponse listOpsIExaWHResource(ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence) throws OpsIConnectionFailureException, RestException{
        if(opsIVolBasedMeteringPersistence == null){
            return null;  //opsI DB repository is not available
        }
        String responseStr = "";
        OpsIWarehouseInsightListResponse response = null;
        Map<String, String> headers = new HashMap<>();
        headers.put(OPSIWH_HEADER_KEY, EXA_OPSIWH_HEADER_VALUE);
        Map<String, String> queryParams = new HashMap<>();
        try {
            queryParams.put("compartmentId", getCompartmentId());
            // GET with an empty body; the compartment goes as a query parameter.
            CloudRestResponse ociResponse = opsIRestCallWrapper(OPSIWH_BASE_ENDPOINT,  "GET", "", queryParams, headers);
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                responseStr = ociResponse.getResponse();
                response = mapper.readValue(responseStr, new TypeReference<OpsIWarehouseInsightListResponse>() {});
                mapper = new ObjectMapper();
                mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
                // The list sits under the "items" key of the result map.
                List<OpsIWarehouseInsightResource>   items = response.getResult().get("items");
                if(items.size() == 0){
                    return null;
                } else{
                    //Use the first resoure id
                    try{
                            // When several warehouses are listed, only the first one's OCID and
                            // compartment are persisted.
                            String resourceId = items.get(0).getId();
                            String compId =  items.get(0).getCompartmentId();
                            mLogger.info("listOpsIExaWHResource resourceId:" + resourceId);
                            opsIVolBasedMeteringPersistence.addOpsIVolBasedMeteringConnectionInfo(agentUrl, ociCredentialName, ociRegion, compId, resourceId, proxyCredentialGuid);
                    }catch (SQLException e){
                        mLogger.severe("listOpsIExaWHResource failed to persistent Error:" + e.getMessage());
                        // As in create, a failed persistence write is reported as a connection
                        // failure, although the REST lookup itself succeeded.
                        throw new OpsIConnectionFailureException("listOpsIExaWHResource failed to persistent Error:" + e.getMessage());
                    }
                }
                mLogger.info("Rum listOpsIExaWHResource successfully ");
                return response;
        } catch (IOException e) {
            mLogger.severe("IOException:" + e.getLocalizedMessage());
            throw new OpsIConnectionFailureException("Exception processing response:" +  e.getLocalizedMessage());
        }

    }


}
