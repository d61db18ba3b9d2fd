/*
 * Exposes database-service quotas as a REST cloud resource. The constructor keeps the provider
 * only when the requested URI maps to the quota URI space. processRequest then sends GET to a read
 * and POST, PUT and DELETE to role-quota changes. A read fills one attribute per quota kind
 * (databases, schema services, pluggable databases, memory, storage) from the current user's home
 * model, and for admins adds a list of per-role quota profiles under Quotas. Each write needs an
 * admin caller, turns the JSON body into a flat string map, hands it to a quota operation object
 * and attaches a READY confirmation message.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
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
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperation;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperationImpl;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.home.UserHomeModel;

/**
 * Cloud Resource that models user and role quotas.
 *
 */

public class DbaasQuota  extends  CloudResource {

    /**
     * Set only when the constructor accepts the URI. processRequest passes it to
     * DescribeResourceInteraction to learn the HTTP method and accept type.
     */
    private DbaasServiceProvider serviceProvider;
    private EMSecurityContext securityContext;

    /**
     * These five names are the keys read from request bodies by extractInput, and five of the six
     * names that getAttributes reports.
     */
    private static final String DATABASES = "databases";
    private static final String SCHEMA_SERVICES = "schema_services";
    private static final String PLUG_DB = "pluggable_databases";
    private static final String MEMORY = "memory";
    private static final String STORAGE = "storage";
    private static final String QUOTAS = "Quotas";
    private static final String NAME = "name";
    private static final String UNLIMITED = "Unlimited";
    private static final String INSTANCE = "Instance";
    private static final String GB = "GB";
    /**
     * Body key for the role name, and the key under which the quota operations receive it in the
     * input map.
     */
    private static final String KEY_ROLE_NAME = "role_name";
    private static final String LABEL_ROLE_NAME = "Role Name";
    /**
     * These labels become the attribute names of each per-role entry built by getRoleQuotaDetails.
     */
    private static final String LABEL_NO_DB_INSTANCE = "Number of Database Requests";
    private static final String LABEL_NO_SCHEMA_SERVICES = "Number of Schema Service Requests";
    private static final String LABEL_NO_PDB_SERVICES = "Number of Pluggable database Service Requests";
    private static final String LABEL_MEMORY = "Memory(" + GB + ")";
    private static final String LABEL_STORAGE = "Storage(" + GB + ")";

    /**
     * Construction fails with a 500 unless the provider maps the requested URI to DBAAS_QUOTA,
     * including when it maps to nothing (null).
     */
    public DbaasQuota(DbaasServiceProvider provider, URI requestedUri, EMSecurityContext securityContext) throws CloudServiceException {
        this.setServiceType(provider.getType());
        // The resource URI comes from the provider's URL space for this class. normalize collapses
        // "." and ".." segments before it is stored.
        this.setAttribute(RESOURCE_URI, URI.create(provider.getCompleteUrlSpace(DbaasQuota.class).toString()).normalize().toString());
        this.setAttribute(NAME, "Dbaas User Quota");
        this.setAttribute(DESCRIPTION, "User Quota for the user");
        this.setMediaType(MediaType.DBAAS_QUOTA.getMediaType("json"));
        DbaasUriSpace dbaasUriSpace = provider.getUriSpace(requestedUri);
        if (dbaasUriSpace != null && dbaasUriSpace == DbaasUriSpace.DBAAS_QUOTA) {
            this.serviceProvider = provider;
            this.securityContext = securityContext;
        } else {
            throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));
        }
    }

    @Override
    public void simplified() {
        // The brief form keeps only identity and type attributes and drops every quota value.
        setAttributesSubset(new String[]{RESOURCE_URI, MEDIA_TYPE, NAME, DESCRIPTION, SERVICE_TYPE});
    }

    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
        ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, serviceProvider);
        CloudCommonMediaType cType = CloudCommonMediaType.getType(ri.getAcceptType());
        MediaType dType = MediaType.getType(ri.getAcceptType());
        // Either the common quota-usage media type or this resource's own DBAAS_QUOTA type is
        // accepted. Any other accept type is a 400.
        if (cType == CloudCommonMediaType.QuotaUsage || dType == MediaType.DBAAS_QUOTA) {

            // There is no default branch, so any other method does no work and still gets a
            // response built from the current attributes.
            switch (ri.getMethod()) {
                case GET:
                    populateAttributes();
                    break;
                case POST:
                    createRoleQuota(request);
                    break;
                case PUT:
                    updateRoleQuota(request);
                    break;
                case DELETE:
                    deleteRoleQuota(request);
                    break;
            }
            // When the common type was asked for, the response is relabelled with that type's JSON
            // media type in place of the DBAAS_QUOTA type set in the constructor.
            if (cType != null) {
                setMediaType(cType.getMediaType("json"));
            }

            // The status is 200 unless a RESOURCE_STATE attribute is present. In that case the
            // state picks the status that fits the HTTP method.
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
     * The caller's own quota is read first. That step throws a 400 for a non-super user with no
     * quota defined, so such a caller never reaches the admin-only role list.
     */
    public void populateAttributes() throws RestServletException{
        //Get User quota
        getUserQuota();

        // Get Quota Details When Admin
        if (DbaasUtils.isAdmin(EMExecutionContext.getExecutionContext().getEMUser())) {
            // Quotas is set only for admins. For other callers it stays absent from the response.
            setAttribute(QUOTAS, getRoleQuotaDetails());
        }
    }

    /**
     * The six own names are appended after the inherited ones, and a null inherited list counts as
     * empty. For example, 5 inherited names give an array of 11, with DATABASES at index 5 and
     * QUOTAS at index 10.
     */
    @Override
    protected String[] getAttributes() {
        String[] inherents = super.getAttributes();
        if (inherents == null) {
            inherents = new String[0];
        }
        String[] own = new String[] {DATABASES, SCHEMA_SERVICES, PLUG_DB, MEMORY, STORAGE, QUOTAS};
        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;
    }

    /*
    Retrieve the user quota data
     */
    private void getUserQuota() throws RestServletException{
        // initializeData runs before any flag or quota getter on the model is read.
        UserHomeModel userHomeModel = new UserHomeModel();
        userHomeModel.initializeData();

        //if the quota is not defined for the users throw exception
        if((!userHomeModel.isSuperUser()) && (!userHomeModel.isQuotaDefinedForUser())){
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_UNDEFINED_QUOTA"));
        }

        // Each entry takes the quota name, a limit, the user's own figure and a unit. The limit is
        // the text Unlimited for a super user and the stored quota as text otherwise. The entry is
        // stored under the name the params object reports for itself.
        DbaasQuotaConfigParams dbaasQuotaConfigParams = new DbaasQuotaConfigParams(DATABASES, userHomeModel.isSuperUser() ? UNLIMITED : String.valueOf(userHomeModel.getServiceInstanceQuota()), String.valueOf(userHomeModel.getUserQuotaNoDatabases()), INSTANCE);
        setAttribute(dbaasQuotaConfigParams.getAttributeValue(NAME).toString(), dbaasQuotaConfigParams);

        dbaasQuotaConfigParams = new DbaasQuotaConfigParams(SCHEMA_SERVICES, userHomeModel.isSuperUser() ? UNLIMITED : String.valueOf(userHomeModel.getDbServiceInstanceQuota()), String.valueOf(userHomeModel.getUserQuotaNoSchemas()), INSTANCE);
        setAttribute(dbaasQuotaConfigParams.getAttributeValue(NAME).toString(), dbaasQuotaConfigParams);

        dbaasQuotaConfigParams = new DbaasQuotaConfigParams(PLUG_DB, userHomeModel.isSuperUser() ? UNLIMITED : String.valueOf(userHomeModel.getPdbInstanceQuota()), String.valueOf(userHomeModel.getUserQuotaNoPdb()), INSTANCE);
        setAttribute(dbaasQuotaConfigParams.getAttributeValue(NAME).toString(), dbaasQuotaConfigParams);

        // Memory and storage use GB as their unit, while the three counts use INSTANCE.
        dbaasQuotaConfigParams = new DbaasQuotaConfigParams(MEMORY, userHomeModel.isSuperUser() ? UNLIMITED : String.valueOf(userHomeModel.getMemoryQuota()), String.valueOf(userHomeModel.getUserQuotaMemory()), GB);
        setAttribute(dbaasQuotaConfigParams.getAttributeValue(NAME).toString(), dbaasQuotaConfigParams);

        dbaasQuotaConfigParams = new DbaasQuotaConfigParams(STORAGE, userHomeModel.isSuperUser() ? UNLIMITED : String.valueOf(userHomeModel.getStorageQuota()), String.valueOf(userHomeModel.getUserQuotaStorage()), GB);
        setAttribute(dbaasQuotaConfigParams.getAttributeValue(NAME).toString(), dbaasQuotaConfigParams);
    }

    /*
    Create the Role Quota
     */
    private void createRoleQuota(final HttpServletRequest request) throws RestServletException{
        String roleName = null;
        // A non-admin gets a 400 with the unsupported-operation message rather than a 403.
        if (DbaasUtils.isAdmin(EMExecutionContext.getExecutionContext().getEMUser())) {
            HashMap<String, String> inputParams = extractInput(request);
            // The role name is pulled out only for the confirmation text. The whole map, role name
            // included, goes to the operation.
            roleName = inputParams.get(KEY_ROLE_NAME);

            SsaDbaasQuotaOperation ssaDbaasQuotaOperation=new SsaDbaasQuotaOperationImpl();
            try {
                // A validation failure from the quota layer becomes a 400 carrying that layer's
                // message, and no confirmation is added.
                ssaDbaasQuotaOperation.createRoleQuota(inputParams);
            } catch (SsaDbaasQuotaValidationException e) {
                throw new RestServletException(HttpConstant.Code.C400, e.getMessage());
            }

            MessageResource message = new MessageResource();
            String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTAS_CREATED", new Object[]{roleName});
            message.setAttribute(MessageResource.Attr.text, msg1);
            // The confirmation is attached with READY state. It names the role taken from the
            // body, which may be null if the body left it out.
            addMessage(message, ResourceState.State.READY);
        } else {
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_UNSUPPORTED_OPERATION"));
        }

    }

    /*
   Update the Role Quota
    */
    private void updateRoleQuota(final HttpServletRequest request) throws RestServletException{
        String roleName = null;
        if (DbaasUtils.isAdmin(EMExecutionContext.getExecutionContext().getEMUser())) {
            HashMap<String, String> inputParams = extractInput(request);
            roleName = inputParams.get(KEY_ROLE_NAME);

            SsaDbaasQuotaOperation ssaDbaasQuotaOperation=new SsaDbaasQuotaOperationImpl();
            try {
                // This follows the same flow as creation. Because extractInput puts every key,
                // fields missing from the body reach the operation as null values.
                ssaDbaasQuotaOperation.updateRoleQuota(inputParams);
            } catch (SsaDbaasQuotaValidationException e) {
                throw new RestServletException(HttpConstant.Code.C400, e.getMessage());
            }

            MessageResource message = new MessageResource();
            String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTAS_UPDATED", new Object[]{roleName});
            message.setAttribute(MessageResource.Attr.text, msg1);
            addMessage(message, ResourceState.State.READY);
        } else {
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_UNSUPPORTED_OPERATION"));
        }

    }

    /*
    Delete the Role Quota
     */
    private void deleteRoleQuota(final HttpServletRequest request) throws RestServletException{
        String roleName = null;
        if (DbaasUtils.isAdmin(EMExecutionContext.getExecutionContext().getEMUser())) {
            HashMap<String, String> inputParams = extractInput(request);
            roleName = inputParams.get(KEY_ROLE_NAME);

            SsaDbaasQuotaOperation ssaDbaasQuotaOperation=new SsaDbaasQuotaOperationImpl();
            try {
                // Only the role name is passed on, and any quota values in the body are ignored.
                // The body must still be JSON that RestHelper can parse.
                ssaDbaasQuotaOperation.deleteRoleQuota(roleName);
            } catch (SsaDbaasQuotaValidationException e) {
                throw new RestServletException(HttpConstant.Code.C400, e.getMessage());
            }

            MessageResource message = new MessageResource();
            String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTAS_DELETED", new Object[]{roleName});
            message.setAttribute(MessageResource.Attr.text, msg1);
            addMessage(message, ResourceState.State.READY);
        } else {
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_UNSUPPORTED_OPERATION"));
        }

    }

    /*
           Retrieve Quota Details of each role created
     */
    private List<DbaasRoleQuotaConfigParams> getRoleQuotaDetails(){
        // The list holds one entry per role key returned by getRoleQuota. Its order follows the
        // HashMap's key set, so no order is guaranteed.
        List<DbaasRoleQuotaConfigParams> roleQuotaProfiles = new ArrayList<DbaasRoleQuotaConfigParams>();

        SsaDbaasQuotaOperation ssaDbaasQuotaOperation=new SsaDbaasQuotaOperationImpl();
        HashMap<String, HashMap> roleQuotaProfileList = ssaDbaasQuotaOperation.getRoleQuota();

        for (String roleName:roleQuotaProfileList.keySet()){
            // The outer map's values are raw HashMaps, used here as maps keyed by the quota
            // parameter enum. A parameter missing for a role leaves that label's value null.
            HashMap<SsaAbstractQuotaValidator.SsaDbaasQuotaParams, String> quotaValues = roleQuotaProfileList.get(roleName);

            // The label list sets the entry's attribute names and their order: role, memory,
            // storage, then the three request counts.
            DbaasRoleQuotaConfigParams roleConfig = new DbaasRoleQuotaConfigParams(Arrays.asList(LABEL_ROLE_NAME, LABEL_MEMORY, LABEL_STORAGE, LABEL_NO_DB_INSTANCE, LABEL_NO_SCHEMA_SERVICES, LABEL_NO_PDB_SERVICES));
            roleConfig.setAttribute(LABEL_ROLE_NAME, roleName);
            roleConfig.setAttribute(LABEL_NO_DB_INSTANCE, quotaValues.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES));
            roleConfig.setAttribute(LABEL_NO_SCHEMA_SERVICES, quotaValues.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES));
            roleConfig.setAttribute(LABEL_NO_PDB_SERVICES, quotaValues.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES));
            roleConfig.setAttribute(LABEL_MEMORY, quotaValues.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.MEMORY));
            roleConfig.setAttribute(LABEL_STORAGE, quotaValues.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.STORAGE));

            roleQuotaProfiles.add(roleConfig);
        }

        return roleQuotaProfiles;
    }

    /**
     * Every key is always present in the map. A field missing from the JSON is stored as null, and
     * a scalar value is read as its text.
     */
    private HashMap<String, String> extractInput(final HttpServletRequest request) throws RestServletException{
        // The body is parsed once. Each of the six fields is cast to String before it is stored.
        HashMap<String, String> inputParams = new HashMap<String, String>();
        JsonObject requestObject = RestHelper.getJsonObjectFromRequest(request);
        inputParams.put(KEY_ROLE_NAME, (String) requestObject.getAttributeValue(KEY_ROLE_NAME));
        inputParams.put(DATABASES, (String) requestObject.getAttributeValue(DATABASES));
        inputParams.put(SCHEMA_SERVICES, (String) requestObject.getAttributeValue(SCHEMA_SERVICES));
        inputParams.put(PLUG_DB, (String) requestObject.getAttributeValue(PLUG_DB));
        inputParams.put(MEMORY, (String) requestObject.getAttributeValue(MEMORY));
        inputParams.put(STORAGE, (String) requestObject.getAttributeValue(STORAGE));

        return inputParams;
    }
}
