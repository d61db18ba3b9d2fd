/*
 * Represents a pluggable-database platform service template as a REST resource. It is built either
 * from a procedure configuration supplied by the caller, or from a request URI that is resolved to
 * a service template id, an executable configuration GUID and a loaded procedure configuration.
 * populateAttributes fills attributes from that configuration's variables, workloads, zones,
 * instances and target-property lists; the simple form is limited to URI, media type and type.
 * processRequest answers GET with the full attribute set and hands POST to
 * PluggableDbPlatformInstance to create an instance. configGUID, serviceTemplateId and
 * procedureConfiguration must be set before populating, because those steps read them.
 */
package oracle.sysman.ssa.cloudapi.dbaas.pdbaas;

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
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.dbaas.AbstractCloudServiceTemplate;
import oracle.sysman.ssa.cloudapi.dbaas.DbZone;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace;
import oracle.sysman.ssa.cloudapi.dbaas.MediaType;
import oracle.sysman.ssa.cloudapi.dbaas.TargetPropertyDataParam;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.Workload;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;

public class PluggableDbPlatformTemplate extends AbstractCloudServiceTemplate {

	/**
	 * Attribute keys. CREATE_PDB_OPTION's key is "template_type", so the procedure variable of
	 * that name is published under a different attribute name.
	 */
	private static String ZONES = "zones";
	private static String SUB_TYPE = "subtype";
	private static String CREATE_PDB_OPTION = "template_type";
	private static String NUMBER_OF_TABLESPACES = "number_of_tablespaces";

    private static String SERVICE_INSTANCES = "service_instances";
    private static String WORKLOADS = "workloads";
    private static String PARAMS = "params";
    private static String INSTANCE_TARGET_PROPERTIES = "instance_target_properties";
    private static String CUSTOM_TARGET_PROPERTIES = "custom_target_properties";

    /**
     * Own attribute names, appended after the parent's in getAttributes. populateAttributes has a
     * branch for each except SUB_TYPE and WORKLOADS, which are set by the URI constructor and
     * populateWorkloadAttributes.
     */
    private static String[] attributes = { ZONES, SUB_TYPE, CREATE_PDB_OPTION, SERVICE_INSTANCES, WORKLOADS, PARAMS, NUMBER_OF_TABLESPACES, INSTANCE_TARGET_PROPERTIES, CUSTOM_TARGET_PROPERTIES};

    /**
     * Workloads last loaded by populateWorkloadAttributes; the same list object is stored as the
     * WORKLOADS attribute.
     */
    private List<Workload> workloadList;

    /**
     * Shared by every template instance and filled once by the static block. populateAttributes
     * passes it to addDeploymentParams only for the full form.
     */
    private static List<DeploymentParameter> deploymentParameters = new ArrayList();

    /**
     * Deployment parameters accepted by this template
     */
    static {
            // Seven parameters in a fixed order. The fourth argument is true for all but
            // target_name and tablespaces, and only password passes a sixth argument, set to true.
            // tablespaces is the one LIST-typed entry.
            deploymentParameters.add(new DeploymentParameter("service_name",
                                                             "Name of the additional service created as part of the pdb service request",
                                                             DeploymentParameter.Type.STRING, true, null));
            deploymentParameters.add(new DeploymentParameter("workload_name",
                                                             "WorkLoad name to be associated with the request",
                                                             DeploymentParameter.Type.STRING, true, null));
            deploymentParameters.add(new DeploymentParameter("target_name",
                                                             "Target cdb name to be chosen for installing the pdb",
                                                             DeploymentParameter.Type.STRING, false, null));
            deploymentParameters.add(new DeploymentParameter("username", "Pluggable database admin username",
                                                             DeploymentParameter.Type.STRING, true, null));
            deploymentParameters.add(new DeploymentParameter("password", "Pluggable database admin user password",
                                                             DeploymentParameter.Type.STRING, true, null, true));
            deploymentParameters.add(new DeploymentParameter("pdb_name", "Name of Pluggable database",
                                                             DeploymentParameter.Type.STRING, true, null));
            deploymentParameters.add(new DeploymentParameter("tablespaces",
                                                             "List of tablespace names. Required only for EMPTY_PDB templates",
                                                             DeploymentParameter.Type.LIST, false, null));
    }

    /**
     * Create instance of {@code PluggableDbPlatformTemplate}
     *
     * @param provider
     *                     {@link oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider}
     * @param context
     *                     Configuration guid of the template
     * @param name
     * @param description
     * @param pConfiguration
     *                     {@link ProcedureConfiguration}
     * @param simple
     * @throws RestServletException
     */
    public PluggableDbPlatformTemplate(DbaasServiceProvider provider, String context, String name, String description,
                                       ProcedureConfiguration pConfiguration, boolean simple) throws RestServletException
    {
            super();
            this.serviceProvider = provider;
            this.configGUID = context;
            this.procedureConfiguration = pConfiguration;
            // In simple mode the attribute subset is narrowed before NAME and DESCRIPTION are set.
            // populateAttributes(true) then fills only RESOURCE_URI, MEDIA_TYPE and TYPE among the
            // names it walks.
            if (simple) {
                    simplified();
            }
            this.setAttribute(NAME, name);
            this.setAttribute(DESCRIPTION, description);
            populateAttributes(simple);
            // Workloads need a lookup and are loaded only for the full form. The configuration
            // GUID in context is first mapped to its service template GUID, and a SQL or REST
            // failure there surfaces as a 500 CloudServiceException.
            if (!simple) {
                    populateWorkloadAttributes(WorkloadUtils.getServiceTemplateGuid(context));
            }
    }

    /**
     * Create instance of {@code PluggableDbPlatformTemplate}
     *
     * @param provider
     *                     {@link oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider}
     * @param context
     *                     Configuration guid of the template
     * @param serviceTemplateId
     * @param name
     * @param description
     * @param pConfiguration
     *                     {@link ProcedureConfiguration}
     * @param simple
     * @throws RestServletException
     */
    public PluggableDbPlatformTemplate(DbaasServiceProvider provider, String context, String serviceTemplateId,
            String name, String description, ProcedureConfiguration pConfiguration, boolean simple) throws RestServletException
    {
            super();
            this.serviceProvider = provider;
            this.configGUID = context;
            // Differs from the other constructor only in recording serviceTemplateId.
            // populateAttributes appends that id to the provider's URL space to build
            // RESOURCE_URI.
            this.serviceTemplateId = serviceTemplateId;
            this.procedureConfiguration = pConfiguration;
            if (simple) {
                    simplified();
            }
            this.setAttribute(NAME, name);
            this.setAttribute(DESCRIPTION, description);
            populateAttributes(simple);
            if (!simple) {
                    populateWorkloadAttributes(WorkloadUtils.getServiceTemplateGuid(context));
            }
    }

    /**
     * Create instance of {@code PluggableDbPlatformTemplate}
     *
     * @param provider
     *                     {@link oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider}
     * @param uri
     *                     DbaaS REST URI for resource
     * @param context
     *                                {@link oracle.sysman.emSDK.sec.authz.EMSecurityContext}
     * @throws CloudServiceException
     */
    public PluggableDbPlatformTemplate(DbaasServiceProvider provider, URI uri, EMSecurityContext context) throws CloudServiceException
    {
            // Unlike the other two constructors, this one never calls populateAttributes. The
            // remaining attributes are filled when processRequest handles a GET.
            super();
            this.serviceProvider = provider;
            DbaasUriSpace space = provider.getUriSpace(uri);
            // Only URIs the provider maps to the PGDB_PLATFORM_TEMPLATE space are accepted. A URI
            // with no space, or with a different one, fails with a 500.
            if (null != space && space == DbaasUriSpace.PGDB_PLATFORM_TEMPLATE) {
                    URI contextURI = provider.getRelative(uri, space);
                    this.setAttribute(RESOURCE_URI, uri.toString());

                    // service template id is the uri relative to the provider
                    if (null != contextURI) {
                            this.serviceTemplateId = contextURI.toString();
                    }
                    else {
                            // A URI in the right space but with no relative part cannot name a
                            // template, so construction stops here with a 500.
                            throw new CloudServiceException(HttpConstant.Code.C500,
                                    SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI"));
                    }
                    // set execInstanceGuid
                    this.configGUID = WorkloadUtils.getExecutableInstGuid(this.serviceTemplateId);
                    // set basic attirbutes
                    setBasicAttributes();
                    // set subtype as pdb
                    this.setAttribute(SUB_TYPE, "pdb");
                    // set procedureConfiguation
                    setProcedureConfiguration(context);
                    // populate workloads
                    populateWorkloadAttributes(WorkloadUtils.getServiceTemplateGuid(configGUID));
            }
            else {
                    throw new CloudServiceException(HttpConstant.Code.C500,
                            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));
            }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void simplified() {
        // The simple form keeps only the identity fields: URI, media type, name, type, description
        // and service type.
        setAttributesSubset(new String[] { RESOURCE_URI, MEDIA_TYPE, NAME, TYPE, DESCRIPTION, SERVICE_TYPE });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String[] getAttributes() {
        String[] inherents = super.getAttributes();
        if (inherents == null) {
            inherents = new String[]{};
        }
        String[] own = PluggableDbPlatformTemplate.attributes;

        // Parent names first, then the nine own ones, with a null parent list counted as empty.
        // For example, a parent returning [a, b] gives an eleven-element array ending in
        // custom_target_properties.
        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;

    }

    /**
     * Process GET and POST requests
     *
     * @param request
     *                {@link HttpServletRequest}
     * @return
     * @throws RestServletException
     */
    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException {

        // Drive examination of request for resource interaction
        ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, this.serviceProvider);

        // GET accepts either the generic service-template media type or the DBaaS
        // pluggable-template media type as the Accept type; anything else gets a 400.
        if (ri.getMethod() == HttpConstant.Method.GET) {
            CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
            MediaType dbaasType = MediaType.getType(ri.getAcceptType());

            if (commonType == CloudCommonMediaType.ServiceTemplate ||
                    dbaasType == MediaType.PGDB_PLATFORM_TEMPLATE) {
                // populate all attributes non-simplified
                populateAttributes(false);
            }
            else {
                throw new RestServletException(HttpConstant.Code.C400,
                                SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
            }

            return RestResponse.createResponse(this);
        }
        else if (ri.getMethod() == HttpConstant.Method.POST) {
        	MediaType dbaasType = MediaType.getType(ri.getAcceptType());
        	// POST also checks the Accept type: only the pluggable-instance media type creates an
        	// instance. The instance is built from this template's RESOURCE_URI, with null as the
        	// last argument.
        	if (dbaasType == MediaType.PGDB_PLATFORM_INSTANCE){
        		return RestResponse
	                    .createResponse(PluggableDbPlatformInstance.generatePdbPlatformInstanceFromDeployment(serviceProvider,
	                            request, (String) getAttributeValue(RESOURCE_URI), null));
        	}
        	else {
        		throw new RestServletException(HttpConstant.Code.C400,
                        SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_MEDIA", new Object[]{dbaasType}));
        	}
        }
        else {
            // Any method other than GET or POST gets a 400 whose message names the method.
            throw new RestServletException(HttpConstant.Code.C400,
                                           SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_METHOD", new Object[]{ri.getMethod()}));
        }
    }

    /**
     * Get/populate all attributes present in supportedAttributes
     *
     * @param simplified
     *                    get all attributes when simplified=false
     *                    get only mandatory attributes when simplified=true
     * @throws RestServletException
     */
    protected void populateAttributes(boolean simplified) throws RestServletException {
        // Two independent checks run for each name. The first sets URI, media type and type in
        // both modes; the second sets the remaining attributes only when simplified is false.
        // Names with no matching branch are left as they are.
        List<String> attributesToPopulate = getAttributesToPopulate();
        for (String attribute : attributesToPopulate) {

            if (attribute.equals(RESOURCE_URI)) {

                // get dbaas serviceProvider complete uri
                URI space = serviceProvider.getCompleteUrlSpace(PluggableDbPlatformTemplate.class);
                String serviceTemplateUri = "";
                // For example, a URL space S and an id t1 give "S/t1". normalize() then removes
                // any "." or ".." path segments before the string is stored.
                serviceTemplateUri = space.toString() + "/" + serviceTemplateId;
                // create normalized uri
                setAttribute(RESOURCE_URI, URI.create(serviceTemplateUri).normalize().toString());
            }
            else if (attribute.equals(MEDIA_TYPE)) {
                setAttribute(MEDIA_TYPE, MediaType.PGDB_PLATFORM_TEMPLATE.getMediaType("json"));
            }
            else if (attribute.equals(TYPE)) {
                setAttribute(TYPE, "dbaas");
            }

            if (!simplified) {
                if (attribute.equals(CREATED)) {
                    // CREATED stays unset when the configuration has no creation date; otherwise
                    // it is written in ISO 8601 form.
                    Date created = procedureConfiguration.getCreated();
                    if (null != created) {
                        setAttribute(CREATED, RestHelper.formateISO8601Date(created));
                    }
                }

                else if (attribute.equals(DEPLOYMENT_PARAMS)) {
                    // add deployment params
                    addDeploymentParams(deploymentParameters);
                }

                else if (attribute.equals(CREATE_PDB_OPTION)) {
                    // The CREATE_PDB_OPTION procedure variable is published as template_type, and
                    // only when it has a value.
                    String pdbOption = getVariableValueAsString("CREATE_PDB_OPTION");
                    if((null != pdbOption)){
                    	setAttribute(CREATE_PDB_OPTION, pdbOption);
                    }
                }
                else if (attribute.equals(NUMBER_OF_TABLESPACES)) {
                    String pdbOption = getVariableValueAsString("CREATE_PDB_OPTION");
                    // The tablespace count is reported only for EMPTY_PDB templates, as the string
                    // value of MAX_TABLESPACE_ALLOWED. For any other option, or none, the
                    // attribute stays unset.
                    if((null != pdbOption) && "EMPTY_PDB".equals(pdbOption) ){
                    	setAttribute(NUMBER_OF_TABLESPACES, getVariableValueAsString("MAX_TABLESPACE_ALLOWED"));
                    }
                }

                else if (attribute.equals(PARAMS)) {
                        // A fresh blank parameter set on each call, listing the nine deployment
                        // fields with empty defaults.
                        setAttribute(PARAMS, new PdbaasInstanceConfigParams());
                }

                else if (attribute.equals(ZONES)) {
                    // get list of DbZone
                    List<DbZone> zones = getPlatformTemplateZones(EMSecurityContext.getSecurityContext());
                    String selTargetOption = getVariableValueAsString("SELECT_TARGET_OPTION");
                    // add all target nodes to zone as attribute of zone
                    if ((null != zones) && (null != selTargetOption ) && ("SELECT_TARGET_FROM_REQUEST".equals(selTargetOption))) {
                        String serviceTemplateGuid = WorkloadUtils.getServiceTemplateGuid(configGUID);
                        for (DbZone zone : zones) {
                            List<String> targets = new ArrayList<String>();
                            String zoneGuid = zone.getContextId();
                            // Targets are looked up per zone within this template's service
                            // template GUID, which is computed once before the loop.
                            List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfZoneInTemplate(serviceTemplateGuid, zoneGuid);
                            if (null != targetNodes) {
                                for (TargetSelectorTarget tn : targetNodes) {
                                    targets.add(tn.getTargetName());
                                }
                            }
                            zone.setTargetNodesAttribute(targets);
                        }
                    }
                    // ZONES is set even when no zones were found, wrapping the lookup's result as
                    // is.
                    setAttribute(ZONES, new CollectionAttribute(MediaType.DB_ZONE.getMediaType("json"), zones));
                }

                else if (attribute.equals(SERVICE_INSTANCES)) {
                    // Each full population builds one PluggableDbPlatformInstance per existing
                    // instance GUID, so the cost grows with the number of instances.
                    setAttribute(SERVICE_INSTANCES, new CollectionAttribute(MediaType.PGDB_PLATFORM_INSTANCE.getMediaType("json"),
                    		getServiceInstances(EMSecurityContext.getSecurityContext())));
                }

                else if (attribute.equals(INSTANCE_TARGET_PROPERTIES)) {
                	// Both target-property attributes are always set by their helpers, possibly to
                	// an empty list.
                	populateTargetProperties();
                }

                else if (attribute.equals(CUSTOM_TARGET_PROPERTIES)) {
                	populateCustomTargetProperties();
                }
            }
        }
    }

    /**
     * Reads the TARGET_PROP_LIST variable and publishes the unlocked entries as
     * TargetPropertyDataParam objects under INSTANCE_TARGET_PROPERTIES. A missing or null variable
     * yields an empty list, so the attribute is still set.
     */
    private void populateTargetProperties() {

		String name,value,locked,required;
		List<String> targetPropertiesList;

        try {
            targetPropertiesList = (List<String>)getVariableValueAsList("TARGET_PROP_LIST");
            if(targetPropertiesList == null){
            	targetPropertiesList = new ArrayList();
            }
		} catch (ProcedureVariableNotFoundException e) {
			targetPropertiesList = new ArrayList();
		}

		List<TargetPropertyDataParam> targetProperties
			= new ArrayList<TargetPropertyDataParam>();

		// entries are name:value:locked:required; only unlocked ones are exposed
		for(String targetProperty:targetPropertiesList){
			List<String> params = SsaCommonUtil.explodeString(targetProperty,":");
			// An entry that does not split into exactly four parts is skipped without error. For
			// example, "region:east:false" has three parts and is dropped.
			if(params.size() == 4){
				name = params.get(0);
				value = params.get(1);
				locked = params.get(2);
				required = params.get(3);
				// The locked flag is matched ignoring case and surrounding spaces, so " False " is
				// kept while "true", "no" or an empty flag drops the entry. The flags are passed
				// on as the original, untrimmed strings.
				if(Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())){
					TargetPropertyDataParam dataParam =
						new TargetPropertyDataParam(name,value,locked,required);
					targetProperties.add(dataParam);
				}
			}
		}
		setAttribute(INSTANCE_TARGET_PROPERTIES,targetProperties);
	}

    /**
     * Same parsing and filtering as populateTargetProperties, applied to CUSTOM_TARGET_PROP_LIST
     * and published under CUSTOM_TARGET_PROPERTIES. A change to the entry format must be made in
     * both methods.
     */
    private void populateCustomTargetProperties() {
		String name,value,locked,required;
		List<String> customTargetPropertiesList = null;

        try {
        	customTargetPropertiesList = (List<String>)getVariableValueAsList("CUSTOM_TARGET_PROP_LIST");
            if(customTargetPropertiesList == null){
            	customTargetPropertiesList = new ArrayList();
            }
		} catch (ProcedureVariableNotFoundException e) {
			customTargetPropertiesList = new ArrayList();
		}

		List<TargetPropertyDataParam> targetProperties
			= new ArrayList<TargetPropertyDataParam>();

		for(String targetProperty:customTargetPropertiesList){
			List<String> params = SsaCommonUtil.explodeString(targetProperty,":");
			if(params.size() == 4){
				name = params.get(0);
				value = params.get(1);
				locked = params.get(2);
				required = params.get(3);
				if(Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())){
					TargetPropertyDataParam dataParam =
						new TargetPropertyDataParam(name,value,locked,required);
					targetProperties.add(dataParam);
				}
			}
		}
		setAttribute(CUSTOM_TARGET_PROPERTIES,targetProperties);
	}

    /**
     * Get/populate workloads
     *
     * @param context
     *                service template guid
     * @throws CloudServiceException
     */
    protected void populateWorkloadAttributes(String context) throws CloudServiceException {
        // SQL and REST failures both become a 500 with the same workload-list message, keeping the
        // cause. When the lookup throws, neither workloadList nor WORKLOADS is changed.
        try {
            workloadList = WorkloadUtils.getWorkLoadsForPlatformTemplateAPI(context);

            setAttribute(WORKLOADS, workloadList);
        }
        catch (SQLException sqle) {
            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_WORKLOAD_LIST"), sqle);
        }
        catch (RestServletException e) {
            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_WORKLOAD_LIST"), e);
        }

    }

    /**
     * Load the procedure configuration for configGUID
     *
     * @throws CloudServiceException
     */
    private void setProcedureConfiguration(EMSecurityContext securityContext) throws CloudServiceException {
        // Looks the configuration up by configGUID, which must already be set, and replaces the
        // procedureConfiguration field. A missing configuration is a 400; metadata or SQL failures
        // are 500s.
        try {
            Connection conn = EMSecurityContext.getConnection();
            ProcedureManagerFactory pfm = ProcedureManagerFactory.instance(conn);
            ProcedureMetadataManager pmm = pfm.getMetadataManager();
            procedureConfiguration = pmm.getProcedureConfiguration(configGUID);
            if (null == procedureConfiguration) {
                throw new CloudServiceException(HttpConstant.Code.C400,
                        SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"));
            }
        }
        catch (PAFException exception) {
            throw new CloudServiceException(HttpConstant.Code.C500,
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"), exception);
        }
        catch ( SQLException sqle){
        	throw new CloudServiceException(HttpConstant.Code.C500,
                                                    SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"), sqle);
        }
    }

    /**
     * Get the service instances of this template
     *
     * @param context
     * @return
     * @throws RestServletException
     */
    private List<PluggableDbPlatformInstance> getServiceInstances(EMSecurityContext context) throws RestServletException {

        try {

        	List<PluggableDbPlatformInstance> instances = new ArrayList<PluggableDbPlatformInstance>();

            List<Object[]> results = (List<Object[]>) getServiceInstancesGuid(context);

            // The first column of each row is taken as an instance GUID, and instances are built
            // in row order.
            for (Object[] result : results) {
                String guid = result[0].toString();
                instances.add(new PluggableDbPlatformInstance(serviceProvider, guid, context));
            }

            return instances;
        }

        catch (RestServletException exception) {
            // REST failures keep their status code but are rewrapped with a message naming this
            // template's configGUID.
            throw new CloudServiceException(exception.getCode(),
                                            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_TMPLT_SRV_INST_ERROR",
                                                                                   new Object[]{configGUID}), exception);
        }

    }
}
