/*
 * Returns the OCI regions a tenancy is subscribed to, as JSON. The request first passes through a
 * ValidationService built around an OCISubscribedRegionValidator, which gets the four query
 * parameters as custom data; the first validation message, if any, becomes the response. Otherwise
 * the "OCI_CREDS" custom data left in the validation context supplies the region, tenancy, agent
 * and credentials for an identity-service request, sent by the OCI REST executor. The status and
 * result fields of the reply decide between a converted region list, an authentication error and
 * an error built from OCI's own code and message.
 */
package oracle.sysman.xa.webservice.producer.v1;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutor;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorFactory;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutorType;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.CloudRestCredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestRequest;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;
import oracle.sysman.xa.webservice.model.inbound.ExadataRestResponseBuilder;
import oracle.sysman.xa.webservice.model.inbound.Region;
import oracle.sysman.xa.webservice.model.inbound.Regions;
import oracle.sysman.xa.webservice.model.outbound.OCIRegion;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;
import oracle.sysman.xa.webservice.model.outbound.OCIUrlUtil;
import oracle.sysman.xa.webservice.model.validator.OCISubscribedRegionValidator;
import oracle.sysman.xa.webservice.validation.IValidator;
import oracle.sysman.xa.webservice.validation.ValidationService;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

@Path("/exadataCloudOciSubscribedRegions")
public class OCISubscribedRegionsProducer {

    private static final Logger LOGGER = Logger.getLogger(OCISubscribedRegionsProducer.class);

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getRegions(@QueryParam("homeRegionCode") String homeRegionCode,
                               @QueryParam("ociCredentialName") String ociCredentialName, @QueryParam("agentName") String agentName,
                               @QueryParam("agentCredentialName") String agentCredentialName) {
        RestExecutor restExecutor = RestExecutorFactory.getRestExecutor(RestExecutorType.OCI);
        Response resp = null;
        ValidationService service=null;
        try {
            List<? extends IValidator> validators =
                    Arrays.asList(new OCISubscribedRegionValidator());
            service = ValidationService.newInstance(validators);
            // The four query parameters, possibly null, are handed over as keyed custom data for
            // validate() to work on.
            service.getValidationContext().addCustomData("homeRegionCode",homeRegionCode);
            service.getValidationContext().addCustomData("ociCredentialName", ociCredentialName);
            service.getValidationContext().addCustomData("agentName", agentName);
            service.getValidationContext().addCustomData("agentCredentialName", agentCredentialName);
            service.setLocale(EMExecutionContext.getExecutionContext().getLocale());
            service.validate();
        } catch (Exception e) {
            LOGGER.severe("Exception while validating the subscribed region request: " + e.getMessage(), e);
            EMExadataRestResponse ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
        // Validation failures come back as recorded messages. Only the first one is returned, with
        // its own HTTP code as the status.
        if ( service.getValidationContext().getRestResponseMessages().size() > 0){
            EMExadataRestResponse e = service.getValidationContext().getRestResponseMessages().get(0);
            resp = new ExadataRestResponseBuilder().respObj(e).statusCode(e.getHttpCode()).build();
            return resp;
        }
        // Reached only when validation recorded no messages. The credential object is read with
        // get() here and again when the request is built.
        OCIRequestAttr.Creds ociCreds = (OCIRequestAttr.Creds)service.getValidationContext().getCustomData("OCI_CREDS");
        // Builds the identity path "tenancies/<tenancy OCID>/regionSubscriptions" on the endpoint
        // for the credential's region code.
        String ociEndpointUrl = OCIUrlUtil.getOCIEndpoint(ociCreds.getRegionCode(), OCIUrlUtil.OCIService.IDENTITY, "tenancies/" + ociCreds.getOciCredential().get().getTenancyOCID() + "/regionSubscriptions");
        // Sends a GET with an empty body through the agent URL and agent credential from
        // validation, carrying the OCI credential.
        CloudRestRequest cloudRestRequest =
                new CloudRestRequest(ociCreds.getAgentUrl(), ociCreds.getAgentCredentialName(),
                        "GET", ociEndpointUrl, "",
                        (CloudRestCredential) ociCreds.getOciCredential().get());
        try {
            CloudRestResponse ociResponse = restExecutor.invokeRestAPI(cloudRestRequest);
            // The executor's reply is a JSON wrapper whose "status" holds the HTTP status as text
            // and whose "result" holds the body. Jettison's getString throws JSONException if
            // either key is absent, which is handled below.
            JSONObject obj = new JSONObject(ociResponse.getResponse());

            String status = obj.getString("status");
            String result = obj.getString("result");

            List<OCIRegion> list = new ArrayList<>();
            if ( status.equals("200")) {
                ObjectMapper mapper = new ObjectMapper();
                // Lets OCI region objects carry fields that OCIRegion does not map, without
                // failing the read.
                mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                list = mapper.readValue(result, new TypeReference<List<OCIRegion>>() {
                });
                return Response.ok(new ObjectMapper().writeValueAsString(convertToInboundFormat(list))).build();
            }else if ( status.equals("401")) {
                EMExadataRestResponse e =
                        new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS, ociCreds.getOciCredentialName());
                return e.buildRestResponse();
            }else {
                // Any other status expects "result" to hold OCI's error JSON with code and
                // message. For example, status "404" with {"code":"NotFound","message":"m"} gives
                // a response with code NotFound, HTTP 404 and message m.
                JSONObject errorResp = new JSONObject(result);
                EMExadataRestResponse ret = new EMExadataRestResponse(errorResp.getString("code"), Integer.parseInt(status),errorResp.getString("message"));
                return ret.buildRestResponse();
            }
        }catch (JSONException e){
            LOGGER.severe("JSON parse exception: " + e.getMessage(), e);
            EMExadataRestResponse ex = null;
            if (e.getMessage().contains("UnknownHostException")) {
                ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INCORRECTREGIONCODE);
            } else if (e.getMessage().contains("SSLHandshakeException")) {
                ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.NOTAUTHENTICATEDCREDS, ociCreds.getOciCredentialName());
            } else {
                ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            }
            return ex.buildRestResponse();
        } catch (JsonProcessingException pe) {
            LOGGER.severe("JSON parse exception while processing the subscribed region list obtained from OCI: " + pe.getMessage(), pe);
            EMExadataRestResponse ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        } catch (RestException e) {
            LOGGER.severe("Exception while querying the subscribed region list from OCI: " + e.getMessage(), e);
            EMExadataRestResponse ex = new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
    }

    /**
     * Keeps only each region's key and name, with an empty third field, in the order OCI returned
     * them. An empty list yields a Regions that wraps an empty list.
     */
    private Regions convertToInboundFormat(List<OCIRegion> list){
        Function<OCIRegion,Region> regionMapping =
                map -> new Region(map.getRegionKey(),map.getRegionName(),"");
        List<Region> regions = list.stream().map(regionMapping).collect(Collectors.toList());
        Regions result = new Regions();
        result.setRegions(regions);
        return result;
    }

    private boolean isNullOrEmpty(String data) {
        return data == null || "".equals(data);
    }
}
