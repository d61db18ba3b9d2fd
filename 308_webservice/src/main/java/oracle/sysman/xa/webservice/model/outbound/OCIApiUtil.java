/*
 * Calls the cloud service REST API through the OCI executor and turns its JSON replies into model
 * objects. Every call passes through executeOciRestApi, which sends the request, logs its duration
 * and unwraps the status and result fields. Any non-200 status becomes a WebApplicationException
 * carrying a ready REST response. listOCIResources and getOCIResource build a GET URL from region,
 * service and resource path, then read a JSON list or a single object; the named helpers only
 * compose paths for them. searchExaInfraResources instead posts a structured query.
 */
package oracle.sysman.xa.webservice.model.outbound;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import javax.ws.rs.WebApplicationException;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutor;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorFactory;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorType;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.CloudRestCredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestRequest;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class OCIApiUtil
{
    private static final Logger LOGGER = Logger.getLogger(OCIApiUtil.class);


    public static String executeOciRestApi(OCIRequestAttr ociReqAttr) throws RestException, JSONException
    {
        RestExecutor restExecutor= RestExecutorFactory.getRestExecutor(RestExecutorType.OCI);
        // The agent host and credential reference come from the creds, and the target type is
        // fixed as host. The method, URL and payload come from the request attributes.
        CloudRestRequest exaInfraRequest=new CloudRestRequest(ociReqAttr.creds.getAgentHost(),
                                                              "host",
                                                              ociReqAttr.creds.ociCredRef,
                                                              ociReqAttr.reqMethod.toString(),
                                                              ociReqAttr.getOciRestUrl(),
                                                              ociReqAttr.getPayLoad(),
                                                              (CloudRestCredential)ociReqAttr.creds.getOciCredential().get());
        StopWatch timer = new StopWatch();
        timer.start();

        CloudRestResponse response=restExecutor.invokeRestAPI(exaInfraRequest);

        timer.stop();
        // Milliseconds are divided by 1000 with integer division, so a 2999 ms call logs as 2
        // secs.
        LOGGER.info("The call for API "+ociReqAttr.getOciRestUrl()+" took " + ((timer.elapsedTimeMillis())/1000L) + " secs");

        // The executor's reply is itself JSON, holding the HTTP status as a string and the body
        // under result. Both keys must be present, or getString throws JSONException.
        JSONObject obj=new JSONObject(response.getResponse());
        String status=obj.getString("status");
        String result=obj.getString("result");

        if (status.equals("200"))
        {
            return result;
        }
        else if (status.equals("401"))
        {
            // A 401 is reported as unauthenticated credentials and names the credential; the body
            // is not read.
            EMExadataRestResponse e=new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS,ociReqAttr.getCreds().getOciCredentialName());
            throw(new WebApplicationException(e.buildRestResponse()));
        }
        else
        {
            // Other statuses expect the body to be JSON with code and message fields, which are
            // passed on with the numeric status. A non-numeric status fails in parseInt.
            JSONObject errorResp=new JSONObject(result);
            EMExadataRestResponse ret=new EMExadataRestResponse(errorResp.getString("code"),Integer.parseInt(status),errorResp.getString("message"));
            throw(new WebApplicationException(ret.buildRestResponse()));
        }

    }

    /**
     * Posts one structured query covering six infrastructure and VM cluster resource types to the
     * region's query endpoint, then returns the items of the parsed OCIResourceList.
     */
    public static List<OCIResource>  searchExaInfraResources(OCIRequestAttr.Creds ociCreds) throws RestException, JsonProcessingException,EMCredentialException,JSONException
    {
        String ociExaInfraUrl=OCIUrlUtil.getOCIEndpoint(ociCreds.getRegionCode(), OCIUrlUtil.OCIService.QUERY, "resources");
        StringBuilder payLoad=new StringBuilder()
                .append("{ ")
                .append("\"type\": \"Structured\",")
                .append("\"query\": ")
                .append("\"query exadataInfrastructure,cloudExadataInfrastructure,VmCluster,AutonomousVmCluster,CloudVmCluster,CloudAutonomousVmCluster resources\"")
                .append(" }");

        OCIRequestAttr ociReq=(new OCIRequestAttr.Builder())
                        .creds(ociCreds)
                        .ociRestUrl(ociExaInfraUrl)
                        .reqMethod(OCIRequestAttr.ReqMethod.POST)
                        .payLoad(payLoad.toString())
                        .build();
        String result=executeOciRestApi(ociReq);

        OCIResourceList list=null;
        ObjectMapper mapper = new ObjectMapper();
        // JSON fields that the model classes do not declare are ignored, so extra service fields
        // do not break parsing.
        mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        list=mapper.readValue(result, new TypeReference<OCIResourceList>(){});

        return list.getItems();
    }

    public static OCITenancy getTenancy(OCIRequestAttr.Creds ociCreds) throws RestException, JsonProcessingException, JsonMappingException, JSONException, EMCredentialException
    {
        // The tenancy OCID comes from the stored credential, so this reads that credential's
        // tenancy from the identity service.
        String resourcePath="tenancies/"+ociCreds.getOciCredential().get().getTenancyOCID();

        return getOCIResource(ociCreds,resourcePath,OCITenancy.class, OCIUrlUtil.OCIService.IDENTITY);
    }

    public static List<OCIVMClusterNetwork> listVMClusterNetworks(OCIRequestAttr.Creds ociCreds, String compartmentId,String exaInfraOcid) throws RestException, JsonProcessingException, EMCredentialException, JSONException
    {
        // The path is nested under the infrastructure, with the compartment as a query parameter;
        // the ids are inserted as given.
        String resourcePath="exadataInfrastructures/"+exaInfraOcid+"/vmClusterNetworks?compartmentId="+compartmentId;
        return listOCIResources(ociCreds,resourcePath,OCIVMClusterNetwork.class,OCIUrlUtil.OCIService.DATABASE);
    }

    public static List<OCIDbNode> listVMClusterDbNodes(OCIRequestAttr.Creds ociCreds, String compartmentId,String vmClusterOcid) throws RestException, JsonProcessingException, EMCredentialException, JSONException
    {
        // For compartment c1 and cluster v1 the path is dbNodes?compartmentId=c1&vmClusterId=v1.
        String resourcePath="dbNodes?compartmentId="+compartmentId+"&vmClusterId="+vmClusterOcid;
        return listOCIResources(ociCreds,resourcePath,OCIDbNode.class, OCIUrlUtil.OCIService.DATABASE);
    }

    /**
     * This and the helpers below differ only in resource path and result class; all use the
     * database service.
     */
    public static List<OCIExadataInfrastructure> getExaCCInfra(OCIRequestAttr.Creds ociCreds,String compartmentId) throws RestException,JsonProcessingException,EMCredentialException, JSONException
    {
        String resourcePath="exadataInfrastructures?compartmentId="+compartmentId;
        return listOCIResources(ociCreds,resourcePath,OCIExadataInfrastructure.class, OCIUrlUtil.OCIService.DATABASE);
    }

    public static List<OCIVMCluster> getVMCluster(OCIRequestAttr.Creds ociCreds,String compartmentId) throws RestException,JsonProcessingException,EMCredentialException, JSONException
    {
        String resourcePath="vmClusters?compartmentId="+compartmentId;
        return listOCIResources(ociCreds,resourcePath,OCIVMCluster.class, OCIUrlUtil.OCIService.DATABASE);
    }

    public static List<OCIAutoVMCluster> getAutoVMCluster(OCIRequestAttr.Creds ociCreds,String compartmentId) throws RestException,JsonProcessingException,EMCredentialException, JSONException
    {
        String resourcePath="autonomousVmClusters?compartmentId="+compartmentId;
        return listOCIResources(ociCreds,resourcePath,OCIAutoVMCluster.class, OCIUrlUtil.OCIService.DATABASE);
    }

    public static List<OCICloudVMCluster> getCloudVMCluster(OCIRequestAttr.Creds ociCreds,String compartmentId) throws RestException,JsonProcessingException,EMCredentialException, JSONException
    {
        String resourcePath="cloudVmClusters?compartmentId="+compartmentId;
        return listOCIResources(ociCreds,resourcePath,OCICloudVMCluster.class, OCIUrlUtil.OCIService.DATABASE);
    }

    public static List<OCICloudExadataInfrastructure> getExaCSInfra(OCIRequestAttr.Creds ociCreds,String compartmentId) throws RestException,JsonProcessingException,EMCredentialException, JSONException
    {
        String resourcePath="cloudExadataInfrastructures?compartmentId="+compartmentId;
        return listOCIResources(ociCreds,resourcePath,OCICloudExadataInfrastructure.class, OCIUrlUtil.OCIService.DATABASE);
    }

    /**
     * Sends a GET with an empty payload and reads the result as a JSON array of resourceClass
     * elements. The raw Class parameter leaves T unchecked, so the caller's declared element type
     * must match resourceClass.
     */
    public static <T> List<T> listOCIResources(OCIRequestAttr.Creds ociCreds,String resourcePath,Class resourceClass,OCIUrlUtil.OCIService service) throws RestException,JsonProcessingException,EMCredentialException, JSONException
    {
        String url=OCIUrlUtil.getOCIEndpoint(ociCreds.getRegionCode(), service, resourcePath);
        OCIRequestAttr ociReq=(new OCIRequestAttr.Builder())
                .creds(ociCreds)
                .ociRestUrl(url)
                .payLoad("")
                .reqMethod(OCIRequestAttr.ReqMethod.GET)
                .build();
        String result=executeOciRestApi(ociReq);

        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // The list type is built at runtime because the element class is known only from the
        // argument.
        JavaType t = mapper.getTypeFactory().constructCollectionType(List.class,  resourceClass);

        return mapper.readValue(result, t);
    }

    /**
     * Uses the same request flow as listOCIResources but reads the result as a single object of
     * resourceClass.
     */
    public static <T> T  getOCIResource(OCIRequestAttr.Creds ociCreds,String resourcePath,Class resourceClass,OCIUrlUtil.OCIService service) throws  RestException,JsonProcessingException,EMCredentialException, JSONException
    {
        String url=OCIUrlUtil.getOCIEndpoint(ociCreds.getRegionCode(), service, resourcePath);
        OCIRequestAttr ociReq=(new OCIRequestAttr.Builder())
                .creds(ociCreds)
                .ociRestUrl(url)
                .payLoad("")
                .reqMethod(OCIRequestAttr.ReqMethod.GET)
                .build();
        String result=executeOciRestApi(ociReq);

        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JavaType t = mapper.getTypeFactory().constructType(resourceClass);

        return mapper.readValue(result, t);
    }
}
