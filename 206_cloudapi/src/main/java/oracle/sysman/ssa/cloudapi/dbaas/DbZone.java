/*
 * Represents one database resource-provider zone as a REST resource, built either from given
 * values or by resolving a zone URI and loading its name, type and description from the provider
 * table. The zone's context id is the provider target GUID, and every repository query here is
 * keyed on it. On GET, the template and service-instance collections are filled by querying the
 * repository and wrapping each row in a schema, pluggable-database or database class chosen by a
 * type column. On POST, the zone either submits a discovery operation built from the JSON body
 * after checking required properties, or hands instance creation to the platform-instance class
 * matching the accept media type.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceTemplate;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudZone;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.pdbaas.PluggableDbPlatformInstance;
import oracle.sysman.ssa.cloudapi.dbaas.pdbaas.PluggableDbPlatformTemplate;
import oracle.sysman.ssa.cloudapi.dbaas.schaas.SchemaPlatformInstance;
import oracle.sysman.ssa.cloudapi.dbaas.schaas.SchemaPlatformTemplate;
import oracle.sysman.ssa.cloudapi.dbaas.utils.ApiQueryWork;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.CloudOperationHelper;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;

public class DbZone extends CloudZone {

	/**
	 * Key under which populateAttributes stores the service-instance collection; it holds the same
	 * string as DBPLATFORM_INSTANCES.
	 */
	private static final String Attr_dbplatform_instances = "service_instances";
	private static final String TEMPLATES = "templates";
	private static final String TARGET_NODES = "target_nodes_for_placement";
	private static final String HOSTS = "hosts_for_placement";
	private static final String CLUSTER_NODES = "clusters_for_placement";

	public final String DBPLATFORM_INSTANCES = "service_instances";

	/**
	 * Appended after the inherited attributes by getAttributes. The three placement keys get
	 * values only through their setters, and only when a non-empty list is passed.
	 */
	private String[] default_attributes = { TEMPLATES, Attr_dbplatform_instances, TARGET_NODES, HOSTS, CLUSTER_NODES };

	/**
	 * Null until populatePlatformTemplates runs, and replaced with a fresh list each time it runs;
	 * the same holds for dbServiceInstances through populateServiceInstances.
	 */
	List<CloudServiceTemplate> dbPlatformTemplates;
	List<ServiceInstance> dbServiceInstances;

	/**
	 * Passed to every template and instance this zone creates, and used to resolve URI spaces.
	 */
	private DbaasServiceProvider serviceProvider;
	private final String OPERATION = "operation";
	private static Logger s_log = Logger.getLogger(DbZone.class);

	public DbZone(DbaasServiceProvider provider, String context_id, String name, String type, String description) {
		serviceProvider = provider;
		setMediaType(MediaType.DB_ZONE.getMediaType("json"));
		setContextId(context_id);
		URI myspace = provider.getCompleteUrlSpace(DbZone.class);

		// The resource URI is the provider's URL space for zones plus "/" and the context id;
		// normalize drops "." and ".." segments, so a space "/x/./zones" with id "ABC" gives
		// "/x/zones/ABC".
		setAttribute(RESOURCE_URI, URI.create(myspace.toString() + "/" + context_id).normalize().toString());
		setAttribute(NAME, name);
		setAttribute("type", type);
		setAttribute(DESCRIPTION, description);
		setServiceType(provider.getType());
	}

	@Override
	public void simplified() {
		// Cuts the resource down to six identifying attributes, dropping the template, instance
		// and placement entries.
		String[] attributes = { RESOURCE_URI, MEDIA_TYPE, NAME, "type", DESCRIPTION, SERVICE_TYPE };
		setAttributesSubset(attributes);
	}

	/**
	 * Accepts only a URI that resolves to the DB_ZONE space; the part of the URI after that space
	 * becomes the context id, which the query then treats as a hexadecimal target GUID.
	 */
	public DbZone(DbaasServiceProvider provider, URI uri, EMSecurityContext context) throws CloudServiceException {
		serviceProvider = provider;
		setMediaType(MediaType.DB_ZONE.getMediaType("json"));
		setServiceType(provider.getType());
		DbaasUriSpace space = provider.getUriSpace(uri);
		if (space == null || space != DbaasUriSpace.DB_ZONE)
			throw new CloudServiceException(HttpConstant.Code.C500,
					SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));

		URI contextURI = provider.getRelative(uri, space);
		if (contextURI == null) {
			throw new CloudServiceException(HttpConstant.Code.C500,
					SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI"));
		}
		setAttribute(CONTEXT_ID, contextURI.toString());
		// hextoraw turns the context id string into a RAW value so it can be compared with the
		// GUID column.
		String query = "select rsc_prov_name, rsc_prov_type, description from GP_CFW_RSC_PROV "
				+ "where rsc_prov_tgt_guid = hextoraw(?)";

		try {
			Object[] params = { getAttributeValue(CONTEXT_ID) };
			List<Object[]> result = CloudResource.ExecuteQuery(context, query, params);
			// Exactly one provider row must match; no row or several rows are reported as a 400
			// error that names the context id.
			if (result == null || result.size() == 0 || result.size() > 1) {
				throw new CloudServiceException(HttpConstant.Code.C400,
						SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_ZONE_ATTRIB_ERROR", params));
			}

			Object[] entityInfo = result.get(0);
			// Name and type are required, while a null description is stored as an empty string
			// further down.
			if (entityInfo[0] == null || entityInfo[1] == null) {
				throw new CloudServiceException(HttpConstant.Code.C400,
						SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_ZONE_ATTRIB_ERROR", params));
			}

			setAttribute(NAME, entityInfo[0].toString());
			setAttribute("type", entityInfo[1].toString());
			setAttribute(DESCRIPTION, entityInfo[2] == null ? "" : entityInfo[2].toString());
		} catch (RestServletException exception) {
			throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle(
					"DBAAS_API_EX_ZONE_ATTRIB_ERROR", new Object[] { getAttributeValue(CONTEXT_ID) }), exception);
		}

		// The resource URI is set last and kept exactly as the caller gave it, so it is set only
		// after the lookup has succeeded.
		setAttribute(RESOURCE_URI, uri.toString());
	}

	/**
	 * Runs the matching repository query for each requested attribute name and wraps the result in
	 * a CollectionAttribute carrying the common template or instance media type. Other names,
	 * including the placement keys, are left untouched here.
	 */
	public void populateAttributes(EMSecurityContext context) throws RestServletException {

		List<String> attributesToPopulate = getAttributesToPopulate();

		for (String attribute : attributesToPopulate) {
			if (attribute.equals(TEMPLATES)) {
				populatePlatformTemplates(context);
				setAttribute(TEMPLATES, new CollectionAttribute(CloudCommonMediaType.ServiceTemplate
						.getMediaType("json"), dbPlatformTemplates));
			} else if (attribute.equals(Attr_dbplatform_instances)) {
				populateServiceInstances(context);
				setAttribute(Attr_dbplatform_instances, new CollectionAttribute(CloudCommonMediaType.ServiceInstance
						.getMediaType("json"), dbServiceInstances));
			}
		}

	}

	/**
	 * A null or empty list leaves any earlier value in place; the host and cluster setters below
	 * follow the same rule.
	 */
	public void setTargetNodesAttribute(List<String> targetNodes) throws RestServletException {
		if (null != targetNodes && !targetNodes.isEmpty()) {
			setAttribute(TARGET_NODES, targetNodes);
		}
	}

	public void setHostsAttribute(List<String> hostNames) throws RestServletException {
		if (null != hostNames && !hostNames.isEmpty()) {
			setAttribute(HOSTS, hostNames);
		}
	}

	public void setClusterNodesAttribute(List<DbaasGenericParaameter> clusterNodes) throws RestServletException {
		if (null != clusterNodes && !clusterNodes.isEmpty()) {
			setAttribute(CLUSTER_NODES, clusterNodes);
		}
	}

	/**
	 * Lists the DBAAS-family instances in this zone that were created by the current EM user,
	 * matched through the provider target GUID.
	 */
	public List<ServiceInstance> getServiceInstances(EMSecurityContext context) throws RestServletException {
		try {
			List<ServiceInstance> instances = new ArrayList<>();
			String serviceInstancesQuery = "SELECT INSTANCE_GUID, INSTANCE_TYPE FROM GP_CFW_SVC_INSTANCES, GP_CFW_RSC_PROV where GP_CFW_RSC_PROV.RSC_PROV_TGT_GUID = GP_CFW_SVC_INSTANCES.RSC_PROV_GUID and RSC_PROV_TGT_GUID = ? and FAMILY_INTERNAL_NAME = ? and CREATE_REQ_OWNER =?";

			List<Object[]> results = CloudResource.ExecuteQuery(context, serviceInstancesQuery,
					new Object[] { getAttributeValue(CONTEXT_ID), "DBAAS", context.getEMUser() });

			for (Object[] result : results) {
				String guid = result[0].toString();
				String instanceType = result[1].toString();
				// The instance type picks the wrapper: "oracle_dbsvc" becomes a schema instance,
				// "oracle_pdb" a pluggable-database instance, and "oracle_database" or
				// "rac_database" a database instance. Rows of any other type are skipped.
				if (instanceType.equals("oracle_dbsvc")) {
					instances.add(new SchemaPlatformInstance(serviceProvider, guid, context));

				} else if (instanceType.equals("oracle_pdb")) {
					instances.add(new PluggableDbPlatformInstance(serviceProvider, guid, context));

				} else if (instanceType.equals("oracle_database") || instanceType.equals("rac_database")) {
					instances.add(new DbPlatformInstance(serviceProvider, guid, context));
				}
			}
			return instances;
		} catch (RestServletException exception) {
			// The original HTTP code is kept, and the message is replaced with one that names this
			// zone.
			throw new CloudServiceException(exception.getCode(), SsaDbaasCommonUtil.getStringFromResourceBundle(
					"DBAAS_API_EX_ZONE_SRV_INST_ERROR", new Object[] { getAttributeValue(CONTEXT_ID) }), exception);
		}

	}

	/*
	 * @see
	 * oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResource#processRequest(
	 * javax.servlet.http.HttpServletRequest)
	 */
	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
		// Dispatches on the HTTP method. GET returns this zone with its collections filled, POST
		// starts discovery or creates an instance, and any other method is rejected with 400.
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, serviceProvider);

		if (ri.getMethod() == HttpConstant.Method.GET) {
			CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
			MediaType dbaasType = MediaType.getType(ri.getAcceptType());
			// A GET must ask for either the generic zone media type or the database zone media
			// type; anything else is rejected with 400.
			if (commonType != CloudCommonMediaType.Zone && dbaasType != MediaType.DB_ZONE) {
				throw new RestServletException(HttpConstant.Code.C400,
						SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
			}
			populateAttributes(CloudServiceProvider.GetSecurityContext(request));

			// When the generic zone type was requested, the response is relabelled with that type
			// so it matches the Accept header.
			if (commonType != null) {
				setMediaType(commonType.getMediaType("json"));
			}
			return RestResponse.createResponse(this);
		} else if (ri.getMethod() == HttpConstant.Method.POST) {
			MediaType dbaasType = MediaType.getType(ri.getAcceptType());
			// handle db discovery operation
			try {
				if (dbaasType == MediaType.DB_ZONE) {
					JsonObject jsonObject = RestHelper.getJsonObjectFromRequest(request);
					// Discovery runs only when the accept type is DB_ZONE and the body's
					// "operation" equals "discover" in any letter case. Otherwise control falls
					// through to the instance-creation branches below.
					if ((jsonObject.getAttributeValue("operation") != null)
							&& ("discover").equalsIgnoreCase((String) jsonObject.getAttributeValue("operation"))) {
						return handleDiscovery(jsonObject, request);

					}
				}
			} catch (RestServletException ex) {
				throw ex;
			} catch (Exception ex) {
				s_log.warning("Error in RestHelper.getJsonObjectFromRequest " + ex);
				throw new CloudServiceException(HttpConstant.Code.C400, String.valueOf(ex.getMessage()), ex);
			}

			// The accept type picks which platform-instance class builds the new instance, with
			// this zone's resource URI passed in as the zone.
			if (dbaasType == MediaType.DB_PLATFORM_INSTANCE) {
				return RestResponse.createResponse(DbPlatformInstance.generateDbPlatformInstanceFromDeployment(
						serviceProvider, request, null, (String) getAttributeValue(RESOURCE_URI)));
			} else if (dbaasType == MediaType.SCH_PLATFORM_INSTANCE) {
				return RestResponse.createResponse(SchemaPlatformInstance.generateSchPlatformInstanceFromDeployment(
						serviceProvider, request, null, (String) getAttributeValue(RESOURCE_URI)));
			} else if (dbaasType == MediaType.PGDB_PLATFORM_INSTANCE) {
				return RestResponse
						.createResponse(PluggableDbPlatformInstance.generatePdbPlatformInstanceFromDeployment(
								serviceProvider, request, null, (String) getAttributeValue(RESOURCE_URI)));
			} else {
				// Also reached when a DB_ZONE POST does not ask for discovery.
				throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle(
						"DBAAS_API_EX_INVALID_REQUEST_MEDIA", new Object[] { dbaasType }));
			}
		}
		throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil
				.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_METHOD", new Object[] { ri.getMethod() }));
	}

	/**
	 * Lists the DBAAS service templates whose purpose rows point at this zone as parent provider,
	 * ordered by provider type. Each template is paired with the procedure configuration looked up
	 * by its executable GUID.
	 */
	public List<CloudServiceTemplate> getPlatformTemplates(EMSecurityContext context) throws RestServletException {

		try {
			List<CloudServiceTemplate> templates = new ArrayList<>();
			Connection conn = EMSecurityContext.getConnection();
			String serviceTemplatesQuery = "select EXECUTABLE_INST_GUID, ST.DISPLAY_NAME,  DESCRIPTION, RSC_PROV_TYPE, ST.TEMPLATE_ID from"
					+ " GP_CFW_TMPL_RSC_PROV_PURPOSE tpp, "
					+ "GP_CFW_SERVICE_TEMPLATES ST where ST.TEMPLATE_GUID = tpp.TEMPLATE_GUID and PARENT_RSC_PROV_TGT_GUID = ? "
					+ "and SERVICE_FAMILY_NAME = ? order by RSC_PROV_TYPE";

			ApiQueryWork queryWork = new ApiQueryWork(serviceTemplatesQuery,
					new Object[] { getAttributeValue(CONTEXT_ID), "DBAAS" });
			// The template query runs as CLOUD_ENGINE_USER rather than as the calling user; its
			// rows are read back from the work object afterwards.
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", queryWork);
			List<Object[]> results = queryWork.getResults();
			ProcedureManagerFactory pmf = ProcedureManagerFactory.instance(conn);

			ProcedureMetadataManager pmm = pmf.getMetadataManager();

			for (Object[] result : results) {
				String guid = result[0].toString();
				String name = result[1].toString();
				String description = result[2] == null ? "" : result[2].toString();
				String poolType = result[3].toString();
				String serviceTemplateId = result[4].toString();
				// The provider type picks the template class: "schaas_pool" gives a schema
				// template, the PDBaaS pool target type gives a pluggable-database template, and
				// every other type gives a database template.
				if (poolType.compareTo("schaas_pool") == 0) {

					templates.add(new SchemaPlatformTemplate(serviceProvider, guid, serviceTemplateId, name,
							description, pmm.getProcedureConfiguration(guid), true));
				} else if (poolType.equals(PdbaasConstants.PDBAAS_POOL_TARGET_TYPE)) {

					templates.add(new PluggableDbPlatformTemplate(serviceProvider, guid, serviceTemplateId, name,
							description, pmm.getProcedureConfiguration(guid), true));

				} else {
					templates.add(new DbPlatformTemplate(serviceProvider, guid, serviceTemplateId, name, description,
							pmm.getProcedureConfiguration(guid), true));
				}
			}
			return templates;
		} catch (RestServletException exception) {
			// RestServletExceptions keep their HTTP code, and any other failure, including a
			// metadata lookup error, becomes a 500 error; both name the zone.
			throw new CloudServiceException(exception.getCode(), SsaDbaasCommonUtil.getStringFromResourceBundle(
					"DBAAS_API_EX_ZONE_TMPLT_ERROR", new Object[] { getAttributeValue(CONTEXT_ID) }), exception);
		} catch (Exception exception) {
			throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle(
					"DBAAS_API_EX_ZONE_TMPLT_ERROR", new Object[] { getAttributeValue(CONTEXT_ID) }), exception);
		}
	}

	private void populatePlatformTemplates(EMSecurityContext context) throws RestServletException {
		dbPlatformTemplates = getPlatformTemplates(context);
	}

	private void populateServiceInstances(EMSecurityContext context) throws RestServletException {
		dbServiceInstances = getServiceInstances(context);
	}

	@Override
	protected String[] getAttributes() {
		// Returns the inherited keys followed by this zone's five keys; for example, inherited
		// ["a","b"] gives seven entries with the zone keys at indexes 2 through 6.
		String[] inherents = super.getAttributes();
		if (inherents == null)
			inherents = new String[] {};
		String[] own = default_attributes;
		String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
		System.arraycopy(own, 0, attributes, inherents.length, own.length);
		return attributes;
	}

	/**
	 * Copies the JSON body into discovery properties, overwrites the pool name and type with this
	 * zone's own values, tags the request as PDB or DB, validates it and submits it. The outcome
	 * is reported as a message on this zone, not as an HTTP error.
	 */
	private RestResponse handleDiscovery(JsonObject jsonObject, HttpServletRequest request) throws RestServletException {
		Properties prop = new Properties();
		String destPoolType = (String) getAttributeValue("type");
		String destPoolName = (String) getAttributeValue(NAME);

		List<String> presentAttributes = jsonObject.presentAttributes();
		for (String attr : presentAttributes) {
			// Pool name and type sent by the caller are ignored, so the zone's own name and type
			// are used whenever they are set.
			if ("DEST_POOL_NAME".equals(attr) || "DEST_POOL_TYPE".equals(attr)) {
				continue;
			}
			// Every body value is cast to String. A non-string value or a null value throws here,
			// and processRequest turns that into a 400 error.
			prop.setProperty(attr, (String) jsonObject.getAttributeValue(attr));
		}
		if (destPoolName != null)
			prop.put("DEST_POOL_NAME", destPoolName);
		if (destPoolType != null)
			prop.put("DEST_POOL_TYPE", destPoolType);
		try {
			// Whether DEST_PDB_NAME is present decides the path: with it, the request becomes a
			// PDB registration; without it, it becomes a whole-database discovery.
			if (prop.containsKey("DEST_PDB_NAME")) {
				prop.setProperty("DATABASE_TYPE", "PDB");
				prop.setProperty("ACTION_TYPE", "REGISTER");
				validateDiscoverPDB(prop);

			} else {
				prop.setProperty("DATABASE_TYPE", "DB");
				validateDiscoverDB(prop);
			}

			// These three keys are set only after validation passes, and all of them mark the
			// operation as discovery.
			prop.setProperty("purpose", "discover");
			prop.setProperty("MAINTENANCE_PURPOSE", "discover");
			prop.setProperty("actionName", "discover");
			// The helper runs on the repository connection and writes its output to standard
			// output.
			CloudOperationHelper opHelper = new CloudOperationHelper(prop, EMSecurityContext.getConnection(), System.out);
			int retCode = opHelper.performOperation();
			s_log.warning("CloudOperationHelper  returned with retCode " + retCode + "   id=" + opHelper.getRequestId());

			MessageResource message = new MessageResource();
			// A return code of 0 means the request was submitted and is reported as INITIATED with
			// the request id. Any other code is reported as EXCEPTION.
			if (retCode != 0) {
				message.setAttribute(MessageResource.Attr.text, "Error occured while submitting request");
				addMessage(message, ResourceState.State.EXCEPTION);
			} else {
				message.setAttribute(MessageResource.Attr.text, "Request submitted with ID" + opHelper.getRequestId());
				addMessage(message, ResourceState.State.INITIATED);
			}
		} catch (Exception sqle) {
			sqle.printStackTrace();
			MessageResource message = new MessageResource();
			message.setAttribute(MessageResource.Attr.text, sqle.getMessage());
			addMessage(message, ResourceState.State.EXCEPTION);

		}
		return RestResponse.createResponse(this);
	}

	/**
	 * Checks the required keys in a fixed order and throws on the first one missing, so only one
	 * missing key is reported per request. The pool name and type pass whenever the zone had them
	 * set.
	 */
	private void validateDiscoverDB(Properties properties) throws CloudServiceException {

		if (!properties.containsKey("DB_SERVICE_NAME")) {
			s_log.warning("\n" + "Database Service  name is missing" + "\n");
			throw new CloudServiceException("Database Service  name is missing.");
		}
		if (!properties.containsKey("DEST_TARGET_TYPE")) {
			s_log.warning("Destination database target type is missing.");
			throw new CloudServiceException("Destination target type is missing.");
		}

		if (!properties.containsKey("DEST_TARGET_NAME")) {
			s_log.warning("Destination database target name is missing.");
			throw new CloudServiceException("Destination target name is missing.");
		}

		if (!properties.containsKey("DEST_POOL_NAME")) {
			s_log.warning("Destination Pool name is missing.");
			throw new CloudServiceException("Destination Pool name is missing.");
		}
		if (!properties.containsKey("DEST_POOL_TYPE")) {
			s_log.warning("Destination Pool type is missing.");
			throw new CloudServiceException("Destination Pool type is missing.");
		}
		if (!properties.containsKey("DEST_DB_CRED")) {
			s_log.warning("Destination DB credential is missing.");
			throw new CloudServiceException("Destination DB credential is missing.");
		}

		if (!properties.containsKey("MASTER_USER_CREDS")) {
			s_log.warning("Master user credentials credential is missing.\n");
			throw new CloudServiceException("Master user credentials credential is missing.");
		}
		if (!properties.containsKey("SSA_USER")) {
			s_log.warning("Ssa User  is missing.\n");
			throw new CloudServiceException("Ssa user is missing.");
		}

	}

	/**
	 * Applies the same first-missing-key rule to the keys a PDB registration needs, including the
	 * CDB pool and credential and the PDBaaS SSA user.
	 */
	private void validateDiscoverPDB(Properties properties) throws Exception {
		if (!properties.containsKey("DEST_PDB_NAME")) {
			s_log.warning("\n" + "Destination PDB name is missing" + "\n");
			throw new CloudServiceException("Destination PDB name is missing");

		}
		if (!properties.containsKey("PDBSERVICE_NAME")) {
			s_log.warning("Destination PDB service name is missing.");
			throw new CloudServiceException("Destination PDB service name is missing.");
		}

		if (!properties.containsKey("DEST_CDB_POOL_NAME")) {
			s_log.warning("Destination CDB Pool name is missing.");
			throw new CloudServiceException("Destination CDB Pool name is missing.");
		}

		if (!properties.containsKey("DEST_CDB_CRED")) {
			s_log.warning("Destination DB credential is missing.");
			throw new CloudServiceException("Destination DB credential is missing.");
		}

		if (!properties.containsKey("MASTER_USER_CREDS")) {
			s_log.warning("Master user credentials credential is missing.\n");
			throw new CloudServiceException("Master user credentials credential is missing.");
		}
		if (!properties.containsKey("PDBAAS_SSA_USER")) {
			s_log.warning("PDBAAS SSA User name is missing.\n");
			throw new CloudServiceException("PDBAAS SSA User name is missing.");
		}
	}

}
