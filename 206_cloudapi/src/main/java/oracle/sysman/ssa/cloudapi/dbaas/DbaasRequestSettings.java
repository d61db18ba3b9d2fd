/*
 * Exposes three request settings as a REST cloud resource: future reservation length, maximum
 * archive duration and default retirement period. The constructor keeps the provider only when the
 * requested URI maps to the request-settings URI space. processRequest accepts only the
 * DBAAS_REQUEST_SETTINGS media type and sends GET to a read and POST to an update. Both act only
 * for admins: a non-admin GET returns the resource without the settings attribute, and a non-admin
 * POST is a 400. Reads and updates go through a RequestSettingsOperation, and its exceptions
 * become 400 responses.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasUtils;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.setup.RequestSettingsOperation;
import oracle.sysman.ssa.dbaas.model.setup.exception.SsaDbaasRequestSettingsException;

/**
 * Cloud Resource that models Request settings.
 *
 */

public class DbaasRequestSettings extends CloudResource {

    /**
     * JSON keys of the three settings. They are used both to read the request body and to look up
     * values in the map returned by the settings operation.
     */
    private static final String KEY_FUTURE_RESERVATION_LENGTH = "future_reservation_length";
    private static final String KEY_MAXIMUM_ARCHIVE_DURATION = "maximum_archive_duration";
    private static final String KEY_DEFAULT_RETIREMENT_PERIOD = "default_retirement_period";
    /**
     * A single attribute holds the whole settings object in the response.
     */
    private static final String REQUEST_SETTINGS = "Request Settings";

    private DbaasServiceProvider serviceProvider;
    private EMSecurityContext securityContext;

    /**
     * Construction fails with a 500 unless the provider maps the requested URI to
     * DBAAS_REQUEST_SETTINGS, including when it maps to nothing (null).
     */
    public DbaasRequestSettings(DbaasServiceProvider provider, URI requestedUri, EMSecurityContext securityContext) throws CloudServiceException {
        this.setServiceType(provider.getType());
        this.setAttribute(RESOURCE_URI, URI.create(provider.getCompleteUrlSpace(DbaasRequestSettings.class).toString()).normalize().toString());
        this.setAttribute(NAME, "Dbaas Request Settings");
        this.setAttribute(DESCRIPTION, "Dbaas Request settings");
        this.setMediaType(MediaType.DBAAS_REQUEST_SETTINGS.getMediaType("json"));
        DbaasUriSpace dbaasUriSpace = provider.getUriSpace(requestedUri);
        if (dbaasUriSpace != null && dbaasUriSpace == DbaasUriSpace.DBAAS_REQUEST_SETTINGS) {
            this.serviceProvider = provider;
            this.securityContext = securityContext;
        } else {
            throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));
        }
    }

    @Override
    public void simplified() {
        setAttributesSubset(new String[]{RESOURCE_URI, MEDIA_TYPE, NAME, DESCRIPTION, SERVICE_TYPE});
    }

    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
        ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, serviceProvider);
        MediaType dType = MediaType.getType(ri.getAcceptType());
        // Unlike the quota resource, the common quota media type is not accepted here. Any type
        // other than DBAAS_REQUEST_SETTINGS is a 400.
        if ( dType == MediaType.DBAAS_REQUEST_SETTINGS) {
            // PUT, DELETE and other methods do no work and fall through to a response built from
            // the current attributes.
            switch (ri.getMethod()) {
                case GET:
                    populateAttributes();
                    break;
                case POST:
                    updateRequestSettings(request);
                    break;
            }

            // The status is 200 unless a RESOURCE_STATE attribute is present. In that case the
            // state picks the status for the HTTP method.
            HttpConstant.Code code = HttpConstant.Code.C200;
            ResourceState resourceState = (ResourceState) getAttributeValue(RESOURCE_STATE);
            if (resourceState != null) {
                code = resourceState.getProbableResponseCode(ri.getMethod());
            }
            return RestResponse.createResponse(code, null, this, this, null);
        }
        else {
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
        }
    }

    /**
     * A non-admin gets no error, only a response without the Request Settings attribute.
     */
    public void populateAttributes() throws RestServletException{

        // Get Request Settings When Admin
        if (DbaasUtils.isAdmin(EMExecutionContext.getExecutionContext().getEMUser())){
            populateRequestSettings();
        }
    }

    /**
     * The single REQUEST_SETTINGS name is appended after the inherited names, and a null inherited
     * list counts as empty.
     */
    @Override
    protected String[] getAttributes() {
        String[] inherents = super.getAttributes();
        if (inherents == null) {
            inherents = new String[0];
        }
        String[] own = new String[] {REQUEST_SETTINGS};
        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;
    }

    /*
    Retrieving the Request Settings Data
     */
    private void populateRequestSettings() throws RestServletException{
        HashMap<String, String> requestSettingsMap;

        // The operation is created inside the try, so an exception from the fetch becomes a 400
        // carrying its message.
        try {
            RequestSettingsOperation requestSettingsOp = new RequestSettingsOperation();
            requestSettingsMap = requestSettingsOp.getRequestSettings();
        } catch (SsaDbaasRequestSettingsException  se) {
            throw new RestServletException(HttpConstant.Code.C400, se.getMessage());
        }

        // A key missing from the returned map gives null for that setting, because HashMap.get
        // returns null for absent keys.
        DbaasRequestSettingsConfigParams requestSettingsConfig = new DbaasRequestSettingsConfigParams(requestSettingsMap.get(KEY_FUTURE_RESERVATION_LENGTH),
                requestSettingsMap.get(KEY_MAXIMUM_ARCHIVE_DURATION),
                requestSettingsMap.get(KEY_DEFAULT_RETIREMENT_PERIOD));

        setAttribute(REQUEST_SETTINGS, requestSettingsConfig);


    }

    /*
    Updating the Request Settings Data
     */
    private void updateRequestSettings(final HttpServletRequest request) throws RestServletException{
        // A non-admin gets a 400 with the unsupported-operation message, and the body is never
        // read.
        if (DbaasUtils.isAdmin(EMExecutionContext.getExecutionContext().getEMUser())) {
            HashMap<String, Object> inputParams = extractInput(request);

            RequestSettingsOperation requestSettingsOp = new RequestSettingsOperation();
            try {
                requestSettingsOp.updateRequestSettings(inputParams);
            } catch (SsaDbaasRequestSettingsException se) {
                throw new RestServletException(HttpConstant.Code.C400, se.getMessage());
            }

            MessageResource message = new MessageResource();
            String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_REQ_SETTINGS_UPDATED");
            message.setAttribute(MessageResource.Attr.text, msg1);
            // The confirmation text takes no arguments, unlike the quota messages that name the
            // role.
            addMessage(message, ResourceState.State.READY);
        } else {
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_UNSUPPORTED_OPERATION"));
        }

    }

    private HashMap<String, Object> extractInput(final HttpServletRequest request) throws RestServletException{
        // All three keys are put for every request, so the update always sees each key. Values
        // keep whatever type the JSON parser returned and are not cast to String.
        HashMap<String, Object> inputParams = new HashMap<String, Object>();
        JsonObject requestObject = RestHelper.getJsonObjectFromRequest(request);
        inputParams.put(KEY_FUTURE_RESERVATION_LENGTH, requestObject.getAttributeValue(KEY_FUTURE_RESERVATION_LENGTH));
        inputParams.put(KEY_MAXIMUM_ARCHIVE_DURATION, requestObject.getAttributeValue(KEY_MAXIMUM_ARCHIVE_DURATION));
        inputParams.put(KEY_DEFAULT_RETIREMENT_PERIOD, requestObject.getAttributeValue(KEY_DEFAULT_RETIREMENT_PERIOD));

        return inputParams;
    }

}
