/*
 * Exposes a schema service template as a REST resource: it gathers the template's attributes from
 * its procedure configuration, workloads and procedure variables, answers GET with those
 * attributes, and turns POST into a new schema platform instance. Two constructors take a
 * provider, a configuration GUID and an already loaded procedure configuration, then either stop
 * at a small attribute subset (simple) or fill every attribute and then the workloads. The third
 * constructor resolves a template id from a request URI, loads the configuration itself and fills
 * only the workload attributes. populateAttributes walks the attribute names and sends each to a
 * procedure variable read or a helper, so full mode needs procedureConfiguration set first.
 */
package oracle.sysman.ssa.cloudapi.dbaas.schaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.dbaas.AbstractCloudServiceTemplate;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace;
import oracle.sysman.ssa.cloudapi.dbaas.MediaType;
import oracle.sysman.ssa.cloudapi.dbaas.TargetPropertyDataParam;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.Workload;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

/**
 * Relies on the inherited serviceProvider, configGUID, serviceTemplateId and
 * procedureConfiguration fields; each constructor sets the ones it needs before any attribute is
 * read from them.
 */
public class SchemaPlatformTemplate extends AbstractCloudServiceTemplate {

    /**
     * Key under which getServiceInstances publishes the template's instances as a collection.
     */
    private static String SCHEMA_PLATFORMS = "service_instances"; 
    /**
     * Reports the CREATE_SCHEMA_OPTION procedure variable; only written when that variable is
     * non-null.
     */
    static String SCHEMA_OPTION = "template_type"; 
    /**
     * Reports MAX_NUMBER_OF_SCHEMAS as the raw string from the procedure variable; it is not
     * parsed to a number.
     */
    private static String SCHEMA_MAX_NUM = "max_number_of_schemas"; 
    private static String DB_TYPE = "database_type"; 
    private static String NODES = "node_count"; 
    private static String ZONES = "zones"; 
    private static String WORKLOADS = "workloads"; 
    /**
     * Key for the SchaasInstanceConfigParams object built from the schema and tablespace remap
     * lists.
     */
    private static String INSTANCE_CONFIGURABLE_PARAMS = "params"; 
    private static String SUB_TYPE = "subtype"; 
    private static String SCHEMA_LIST = "schema_list";
    private static final String TABLESPACE_LIST = "tablespace_list";
    /**
     * Filled by populateTargetProperties from TARGET_PROP_LIST, keeping only unlocked entries.
     */
    static final String INSTANCE_TARGET_PROPERTIES = "instance_target_properties";
    /**
     * Filled by populateCustomTargetProperties from CUSTOM_TARGET_PROP_LIST, with the same
     * unlocked-only rule.
     */
    static final String CUSTOM_TARGET_PROPERTIES = "custom_target_properties"; 
    /**
     * Set by populateWorkloadAttributes and published under WORKLOADS; stays null until that
     * method has run.
     */
    List<Workload> workloadList;

    /**
     * This class's own attribute names; getAttributes appends them, in this order, after the names
     * the base class reports.
     */
    private static String[] attributes = new String[] { SUB_TYPE,
                                                        SCHEMA_PLATFORMS, 
                                                        SCHEMA_OPTION, 
                                                        SCHEMA_MAX_NUM,
                                                        SCHEMA_LIST,
                                                        DB_TYPE, 
                                                        NODES, 
                                                        ZONES, 
                                                        WORKLOADS,
                                                        INSTANCE_CONFIGURABLE_PARAMS,
                                                        TABLESPACE_LIST, 
                                                        INSTANCE_TARGET_PROPERTIES, 
                                                        CUSTOM_TARGET_PROPERTIES };
    /**
     * Built only in populateWorkloadAttributes, so it is null until that method has run.
     */
    private SchaasInstanceConfigParams instance_configurable_params;
    
    public static final String DBAAS_SSA_DYNAMIC_CONFIG_DATA = "DYNAMIC_CONFIG_DATA";
 
    /**
     * Static, so one list describing the accepted POST parameters is shared by every template and
     * handed to addDeploymentParams.
     */
    private static List<DeploymentParameter> deployment_parameters;
    
    static {

        // Built once when the class loads, before any constructor can call populateAttributes and
        // read the list.
        deployment_parameters = new ArrayList<DeploymentParameter>();

        // parameters for deploy at service level
        deployment_parameters.add(new DeploymentParameter("masterAccount", 
                                                          "Master account schema. Not Required for the SCHEMAS_FROM_PROFILE Schema templates",
                                                          DeploymentParameter.Type.STRING, 
                                                          false,
                                                          null));
        deployment_parameters.add(new DeploymentParameter(
                                                          "service_name_prefix", 
                                                          "Prefix for the service name instances",
                                                          DeploymentParameter.Type.STRING, 
                                                          true,
                                                          null));
        deployment_parameters.add(new DeploymentParameter("workload_name", 
                                                          "WorkLoad name to be associated with the request",
                                                          DeploymentParameter.Type.STRING, 
                                                          true,
                                                          null));
        // Takes the six-argument form, which the per-schema password entry also uses.
        deployment_parameters.add(new DeploymentParameter("common_password", 
                                                          "Common password for all schema users.",
                                                          DeploymentParameter.Type.STRING, 
                                                          false,
                                                          null, 
                                                          true));
        
        // Child parameters that describe each element of the schema list; they are attached as the
        // children of the LIST parameter further down.
        List<DeploymentParameter> schemaList  = new ArrayList<DeploymentParameter>();
        schemaList.add(new DeploymentParameter("username", 
                                               "New schema name",
                                               DeploymentParameter.Type.STRING, 
                                               true, 
                                               null));
        schemaList.add(new DeploymentParameter("original_name", 
                                               "Original schema name. Required only for the SCHEMAS_FROM_PROFILE Schema templates",
                        DeploymentParameter.Type.STRING, 
                        false, 
                        null));
        schemaList.add(new DeploymentParameter("password", 
                                               "Password for the schema. Required only if common_password is not specified.",
                DeploymentParameter.Type.STRING, 
                false, 
                null,
                true));

        
        // The schema list is passed true in the same position as the other mandatory-looking
        // entries, while tablespaces passes false.
        deployment_parameters.add(new DeploymentParameter("schema", 
                                                          "List of schema to be created", 
                                                          DeploymentParameter.Type.LIST, true, schemaList));


        
        // Child parameters for each tablespace remap element, pairing a new name with an old one.
        List<DeploymentParameter> tablespaceList  = new ArrayList<DeploymentParameter>();
        tablespaceList.add(new DeploymentParameter("new_tablespace_name", 
                                               "New tablespace name.",
                                               DeploymentParameter.Type.STRING, 
                                               true, 
                                               null));
        tablespaceList.add(new DeploymentParameter("old_tablespace_name", 
                                                   "Original tablespace name.",
                        DeploymentParameter.Type.STRING, 
                        true, 
                        null));
     
        // Passed false in that position, matching its description that only profile-based
        // templates need it.
        deployment_parameters.add(new DeploymentParameter("tablespaces", 
                                                          "List of tablespaces remap. Required only for the SCHEMAS_FROM_PROFILE Schema templates.", 
                                                          DeploymentParameter.Type.LIST, 
                                                          false, 
                                                          tablespaceList));
    }

    /**
     * @param provider
     * @param cGUID
     * @param name
     * @param description
     * @param pConfiguration
     * @param simple
     * @throws RestServletException
     */
    public SchemaPlatformTemplate(DbaasServiceProvider provider, 
                                  String cGUID, 
                                  String name, 
                                  String description, 
                                  ProcedureConfiguration pConfiguration, 
                                  boolean simple) throws RestServletException {
        /* Creating SchaaS Templates */
        this.serviceProvider = provider;
        this.configGUID = cGUID;
        this.procedureConfiguration = pConfiguration;

        // simplified registers the reduced attribute subset, so it has to run before
        // populateAttributes reads the names to fill.
        if (simple) {
            simplified();
        }

        setAttribute(NAME, name);
        setAttribute(DESCRIPTION, description);
        // Every template built here reports the fixed subtype "schema".
        setAttribute(SUB_TYPE, "schema");

        // In full mode this runs before the workload step, so the INSTANCE_CONFIGURABLE_PARAMS
        // branch copies a field that is still null; populateWorkloadAttributes then sets the field
        // and the attribute again.
        populateAttributes(simple);
        
        if (!simple) {
            // Maps the configuration GUID to the service template GUID that the workload lookup
            // expects; skipped in simple mode, so simple templates carry no workloads.
            populateWorkloadAttributes(WorkloadUtils.getServiceTemplateGuid(this.configGUID));
        }
    }

    /**
     * @param provider
     * @param cGUID
     * @param serviceTemplateId
     * @param name
     * @param description
     * @param pConfiguration
     * @param simple
     * @throws RestServletException
     */
    public SchemaPlatformTemplate(DbaasServiceProvider provider, 
                                  String cGUID, 
                                  String serviceTemplateId, 
                                  String name, 
                                  String description, 
                                  ProcedureConfiguration pConfiguration, 
                                  boolean simple) throws RestServletException {
        /* Creating SchaaS Templates */
        this.serviceProvider = provider;
        this.configGUID = cGUID;
        // Unlike the first constructor, this one records the template id, which populateAttributes
        // appends to the URL space when building RESOURCE_URI.
        this.serviceTemplateId = serviceTemplateId;
        this.procedureConfiguration = pConfiguration;

        if (simple) {
            simplified();
        }

        setAttribute(NAME, name);
        setAttribute(DESCRIPTION, description);
        setAttribute(SUB_TYPE, "schema");

        populateAttributes(simple);
        if (!simple) {
            populateWorkloadAttributes(WorkloadUtils.getServiceTemplateGuid(this.configGUID));
        }
    }

    /**
     * Media type used for instances of this template, matching the type that POST accepts in
     * processRequest.
     */
    protected String getDefaultInstanceMediaType() {
        return MediaType.SCH_PLATFORM_INSTANCE.getMediaType("json");
    }
    
    /**
     * Construction instance for retrieval attributes from Service Template
     * @param provider
     * @param uri
     * @param context
     * @throws CloudServiceException
     */
    public SchemaPlatformTemplate(DbaasServiceProvider provider, 
            URI uri,
            EMSecurityContext context) throws CloudServiceException {
        this.serviceProvider = provider;

        // Returns null when the URI matches no known space; the check below also rejects URIs that
        // belong to another DBaaS space.
        DbaasUriSpace space = provider.getUriSpace(uri);

        if (space != null && space == DbaasUriSpace.SCH_PLATFORM_TEMPLATE) {
            URI contextURI = provider.getRelative(uri, space);

            // The request URI is stored as given, instead of being rebuilt from the URL space as
            // populateAttributes does.
            setAttribute(RESOURCE_URI, uri.toString());

            if (contextURI == null) {

                /* context URI is null */
                throw new CloudServiceException(HttpConstant.Code.C500,
                                                SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI"));
            } else {
                // The part of the URI after the template space is taken as the template id, and
                // the configuration GUID is derived from it, the reverse of the first two
                // constructors.
                this.serviceTemplateId = contextURI.toString();
                this.configGUID = WorkloadUtils.getExecutableInstGuid(this.serviceTemplateId);
            }

            setAttribute(SUB_TYPE, "schema");
            // populateAttributes is not called here, so apart from the basic attributes,
            // schema-specific values are filled only when a GET runs processRequest.
            setBasicAttributes();
            // Must precede any full populateAttributes call, because the CREATED branch
            // dereferences procedureConfiguration.
            setDbPlatformTemplate(context);
            populateWorkloadAttributes(WorkloadUtils.getServiceTemplateGuid(this.configGUID));
        } else {

            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));
        }
    }



    /**
     * Loads the procedure configuration of this template.
     * @param securityContext
     * @throws CloudServiceException
     */

    private void setDbPlatformTemplate(EMSecurityContext securityContext) 
            throws CloudServiceException {

        try {
            // The connection comes from the static EMSecurityContext call, not from the
            // securityContext argument.
            Connection conn = EMSecurityContext.getConnection();
            ProcedureManagerFactory pfm = ProcedureManagerFactory.instance(conn);
            ProcedureMetadataManager pmm = pfm.getMetadataManager();
            this.procedureConfiguration = pmm.getProcedureConfiguration(this.configGUID);

            // A configuration that is not found gives 400, while lookup failures below give 500.
            if (null != this.procedureConfiguration) {
            } else {

                throw new CloudServiceException(HttpConstant.Code.C400,
                                                SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"));
            }
        } catch (PAFException exception) {
            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"),
                                            exception);
        } catch (SQLException sqle) {

            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"),
                                            sqle);
        }
    }


    /**
     * Sets the workloads and the instance configurable parameters of the service template
     * @param serviceTemplateGUID
     * @throws CloudServiceException
     */
    protected void populateWorkloadAttributes(String serviceTemplateGUID) throws CloudServiceException {

        try {
            // Each step reads state from the previous ones: the workloads are published first,
            // then both remap lists feed the configurable parameters.
            this.workloadList = WorkloadUtils.getWorkLoadsForPlatformTemplateAPI(serviceTemplateGUID);
            setAttribute(WORKLOADS, this.workloadList);
            List<String> tablespaceList;
            // A missing REMAP_TABLESPACE_LIST variable is tolerated, as happens for schema
            // profiles, and a null tablespace list is passed on.
            try {
                tablespaceList = getVariableValueAsList("REMAP_TABLESPACE_LIST");
            }
            catch(ProcedureVariableNotFoundException e) {
                // for schema profiles
                tablespaceList = null;
            }
            // REMAP_SCHEMA_LIST is required here; if it is missing, the outer catch turns that
            // into a 500 with the workload-list message.
            this.instance_configurable_params = new SchaasInstanceConfigParams(
                    getVariableValueAsList("REMAP_SCHEMA_LIST"),tablespaceList);
            setAttribute(INSTANCE_CONFIGURABLE_PARAMS, this.instance_configurable_params);

        } catch (SQLException sqle) {

            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_WORKLOAD_LIST"),
                                            sqle);
        } catch (RestServletException e) {
            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_WORKLOAD_LIST"),
                                            e);
        }
        catch (ProcedureVariableNotFoundException e) {
            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_WORKLOAD_LIST"),
                                            e);
        }
    }

    @Override
    protected String[] getAttributes() {
        // The base class may return null, which is treated as an empty array so the copy below
        // still works.
        String[] inherents = super.getAttributes();

        if (inherents == null) {
            inherents = new String[] {};
        }

        String[] own = attributes;
        // The local array shadows the static field; for example, 5 inherited names plus the 13 own
        // names give an 18-element array with the own names at indexes 5 to 17.
        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;
    }

    /*
     * Gets all the attributes for the service template
     * @param simplified
     * @throws RestServletException
     */
    protected void populateAttributes(boolean simplified) throws RestServletException {
        List<String> attributesToPopulate;
        // Which names come back depends on whether simplified registered a subset; every name is
        // then checked against the branches below.
        attributesToPopulate = getAttributesToPopulate();

        for (String attribute : attributesToPopulate) {
            if (attribute.equals(RESOURCE_URI)) {
                // Built from the provider's URL space for this class plus "/" and the template id;
                // normalize removes any "." or ".." segments.
                String serviceTemplateUri = "";
                URI space = this.serviceProvider.getCompleteUrlSpace(SchemaPlatformTemplate.class);
                serviceTemplateUri = space.toString() + "/" + serviceTemplateId;
                setAttribute(RESOURCE_URI, URI.create(serviceTemplateUri).normalize().toString());
            } else if (attribute.equals(MEDIA_TYPE)) {
                setAttribute(MEDIA_TYPE, MediaType.SCH_PLATFORM_TEMPLATE.getMediaType("json"));
            } else if (attribute.equals(TYPE)) {
                setAttribute(TYPE, "dbaas");
            }
            // Only RESOURCE_URI, MEDIA_TYPE and TYPE are filled in simple mode; every
            // procedure-variable read below needs full mode.
            if (!simplified) {
                if (attribute.equals(CREATED)) {
                    // procedureConfiguration must be non-null here; a missing creation date just
                    // leaves CREATED unset.
                    Date created = procedureConfiguration.getCreated();
                    if (created != null) {
                        setAttribute(CREATED, RestHelper.formateISO8601Date(created));
                    }
                } else if (attribute.equals(SCHEMA_OPTION)) {
                    String schema_option = getVariableValueAsString("CREATE_SCHEMA_OPTION");
                    if (null != schema_option) {
                        setAttribute(SCHEMA_OPTION, schema_option);
                    }
                } else if (attribute.equals(SCHEMA_LIST)) {
                    
                    List<String> schemaList;
                    try {
                        // Unlike the tablespace list, a missing schema remap variable is an error,
                        // reported as 500 with the template name in the message.
                        schemaList = getVariableValueAsList("REMAP_SCHEMA_LIST");
                    } catch (ProcedureVariableNotFoundException e) {
                        throw new CloudServiceException(HttpConstant.Code.C500,
                                SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_SCHEMA_LIST", new Object[] {getAttributeValue(NAME) }),
                                e);
                    }
                    if (null != schemaList) {
                        setAttribute(SCHEMA_LIST, schemaList);
                    }
                } else if (attribute.equals(TABLESPACE_LIST)) {
                    List<String> tablespaceList = null;
                    try {
                        // For schema profiles this variable is missing, and continue moves on to
                        // the next attribute without setting TABLESPACE_LIST.
                        tablespaceList = getVariableValueAsList("REMAP_TABLESPACE_LIST");
                    } catch (ProcedureVariableNotFoundException e) {
                        // occurs for schema profiles
                        continue;
                    }

                    if (null != tablespaceList) {
                        setAttribute(TABLESPACE_LIST, tablespaceList);
                    }
                }
                
                else if (attribute.equals(SCHEMA_MAX_NUM)) {
                    String max_num = getVariableValueAsString("MAX_NUMBER_OF_SCHEMAS");
                    if (null != max_num) {
                        setAttribute(SCHEMA_MAX_NUM, max_num);
                    }
                } else if (attribute.equals(INSTANCE_CONFIGURABLE_PARAMS)) {
                    setAttribute(INSTANCE_CONFIGURABLE_PARAMS, this.instance_configurable_params);
                } else if (attribute.equals(DEPLOYMENT_PARAMS)) {
                    // Adds the shared static parameter list, so every template advertises the same
                    // POST parameters.
                    addDeploymentParams(deployment_parameters);
                } else if (attribute.equals(ZONES)) {
                    // Wraps the zones from the inherited getPlatformTemplateZones in a collection
                    // typed with the DB zone media type.
                    setAttribute(ZONES,
                                 new CollectionAttribute(MediaType.DB_ZONE.getMediaType("json"), 
                                                         getPlatformTemplateZones(EMSecurityContext.getSecurityContext())));
                } else if (attribute.equals(SCHEMA_PLATFORMS)) {
                    // Each entry is a fully built SchemaPlatformInstance, so this branch costs one
                    // instance lookup per row returned.
                    setAttribute(SCHEMA_PLATFORMS,
                                 new CollectionAttribute(MediaType.SCH_PLATFORM_INSTANCE.getMediaType("json"),
                                        getServiceInstances(EMSecurityContext.getSecurityContext())));
                }else if (attribute.equals(INSTANCE_TARGET_PROPERTIES)) {
                    populateTargetProperties();
                } else if (attribute.equals(CUSTOM_TARGET_PROPERTIES)) {
                    populateCustomTargetProperties();
                }
            }
        }
    }

    /**
     * Publishes the unlocked custom target properties; the attribute is always set, as an empty
     * list when the variable is missing or null.
     */
    private void populateCustomTargetProperties() {
        List<String> customTargetPropertiesList = null;
        try {
            customTargetPropertiesList = getVariableValueAsList("CUSTOM_TARGET_PROP_LIST");
           if( customTargetPropertiesList == null){
               customTargetPropertiesList= new ArrayList<String>();
           }
        } catch (ProcedureVariableNotFoundException e) {
               // occurs for schema profiles
            customTargetPropertiesList= new ArrayList<String>();
        }
        
        List<TargetPropertyDataParam> targetProperties = new ArrayList<TargetPropertyDataParam>();

        for (String targetProperty : customTargetPropertiesList){
            // Each entry is split on ":" and must give exactly four parts,
            // name:value:locked:required; entries with more or fewer parts are dropped without
            // error.
            List<String> params = SsaCommonUtil.explodeString(targetProperty, ":");
            if(params.size() == 4){
                String name = params.get(0);
                String value = params.get(1);
                String locked = params.get(2);
                String required = params.get(3);
                
                // only if the property is not locked, populate it.
                if (Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
                    TargetPropertyDataParam dataParam = 
                                new TargetPropertyDataParam(name, value, locked, required);
                    targetProperties.add(dataParam);

                }
            } 
        }
        // Always written, so a GET shows an empty list rather than leaving the attribute out.
        setAttribute(CUSTOM_TARGET_PROPERTIES, targetProperties);
    }

    /**
     * Same parsing and filtering as the custom version, but reads TARGET_PROP_LIST and writes
     * INSTANCE_TARGET_PROPERTIES.
     */
    private void populateTargetProperties() {
        List<String> targetPropertiesList;
        try {
            targetPropertiesList = getVariableValueAsList("TARGET_PROP_LIST");
           if( targetPropertiesList == null){
               targetPropertiesList= new ArrayList<String>();
           }
        } catch (ProcedureVariableNotFoundException e) {
               // occurs for schema profiles
            targetPropertiesList= new ArrayList<String>();
        }
        
        List<TargetPropertyDataParam> targetProperties = new ArrayList<TargetPropertyDataParam>();

        for (String targetProperty : targetPropertiesList){
            // Entries that do not give exactly four parts after splitting on ":" are skipped.
            List<String> params = SsaCommonUtil.explodeString(targetProperty, ":");
            if(params.size() == 4){
                String name = params.get(0);
                String value = params.get(1);
                String locked = params.get(2);
                String required = params.get(3);
                
                // only if the property is not locked, populate it.
                if (Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
                    TargetPropertyDataParam dataParam = 
                                new TargetPropertyDataParam(name, value, locked, required);
                    targetProperties.add(dataParam);

                }
            } 
        }
        setAttribute(INSTANCE_TARGET_PROPERTIES, targetProperties);
    }
    
    /**
     * Returns a REST Response. Currently Supports GET and POST Methods
     * @param request
     * @return
     * @throws RestServletException
     */
    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException {

        // Describes the method and Accept type of the request; only GET and POST are handled, and
        // any other method gives 400.
        ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, this.serviceProvider);
        CloudCommonMediaType commonType;
        MediaType dbaasType;

        if (ri.getMethod() == HttpConstant.Method.GET) {
            commonType = CloudCommonMediaType.getType(ri.getAcceptType());
            dbaasType = MediaType.getType(ri.getAcceptType());

            // GET accepts either the generic service-template type or this template's own media
            // type; any other Accept type gives 400.
            if ((commonType == CloudCommonMediaType.ServiceTemplate) || (dbaasType == MediaType.SCH_PLATFORM_TEMPLATE)) {
                // Always fills in full mode, even for templates built as simple, so GET returns
                // every attribute.
                populateAttributes(false);
            } else {
                throw new RestServletException(HttpConstant.Code.C400,
                                               SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
            }

            return RestResponse.createResponse(this);
        } else if (ri.getMethod() == HttpConstant.Method.POST) {
            dbaasType = MediaType.getType(ri.getAcceptType());
            // An Accept type that MediaType does not recognise defaults to the instance type, so a
            // POST without a specific type still creates an instance.
            if (dbaasType == null) {
                dbaasType=   MediaType.SCH_PLATFORM_INSTANCE;
            }
            if (dbaasType == MediaType.SCH_PLATFORM_INSTANCE) {

                // The new instance is tied to this template through its RESOURCE_URI attribute;
                // the request body is read by SchemaPlatformInstance.
                return RestResponse.createResponse(SchemaPlatformInstance.generateSchPlatformInstanceFromDeployment(this.serviceProvider, 
                                                                                                                     request,
                                                                                                                     (String) getAttributeValue(RESOURCE_URI),
                                                                                                                     null));
            }
            else{
                // A recognised but different media type gives 400, with that type named in the
                // message.
                throw new RestServletException(HttpConstant.Code.C400,
                        SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_MEDIA",
                                                                new Object[] {dbaasType }));
             }
        } else {
            throw new RestServletException(HttpConstant.Code.C400,
                                           SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_METHOD",
                                                                                   new Object[] { ri.getMethod() }));
        }
    }

    @Override
    public void simplified() {
        // Limits the template to six names; NAME and DESCRIPTION are set by the constructors, and
        // three of the others come from populateAttributes.
        this.setAttributesSubset(new String[] { RESOURCE_URI, MEDIA_TYPE, NAME, TYPE, DESCRIPTION, SERVICE_TYPE });
    }


    /**
     * Get all the platforms associated with this service templates
     * @param context
     * @return
     * @throws RestServletException
     */
    private List<SchemaPlatformInstance> getServiceInstances(EMSecurityContext context) throws RestServletException {
        try {

            List<SchemaPlatformInstance> instances;

            instances = new ArrayList<SchemaPlatformInstance>();

            // One row per instance of this template; an empty result gives an empty list.
            List<Object[]> results = getServiceInstancesGuid(context);
            
            for (Object[] result : results) {
                // The first column of each row is taken as the instance GUID, and each instance
                // loads its own details with the same security context.
                String guid = result[0].toString();
                instances.add(new SchemaPlatformInstance(this.serviceProvider, guid, context));
            }
            return instances;
        } catch (RestServletException exception) {

            // Keeps the original HTTP code but replaces the message with one naming this
            // template's configuration GUID.
            throw new CloudServiceException(exception.getCode(),
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_TMPLT_SRV_INST_ERROR",
                                                                                    new Object[] { this.configGUID }),
                                            exception);
        }
    }

}
