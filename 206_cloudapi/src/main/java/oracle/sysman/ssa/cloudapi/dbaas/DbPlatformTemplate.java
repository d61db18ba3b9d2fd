/*
 * Exposes a database platform service template as a REST resource: it loads the template's
 * procedure configuration, reads its variables and fills the attribute map that clients receive,
 * and on POST creates a database instance from the template. An object is built in one of two
 * ways: from a provider and a configuration already in memory, which populates attributes at once,
 * or from a request URI. The URI route derives the service template id and configuration GUID,
 * then loads the configuration from the repository and populates attributes later, on GET.
 * populateAttributes picks a legacy or current reading from the procedure name, then walks the
 * attribute names from getAttributes. Each branch derives one attribute from configuration
 * variables, the INIT_PARAMS list, zone pools, workloads, standby details, profile backups or
 * target properties. The static deployment-parameter and instance-configurable lists are shared by
 * every template object.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasDpUtils;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.Workload;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.common.request.api.BackupData;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;

/**
 * Database flavour of the cloud service template; serviceProvider, configGUID, serviceTemplateId
 * and procedureConfiguration are inherited fields, and they must be in place before
 * populateAttributes runs because its branches read them.
 */
public class DbPlatformTemplate
  extends AbstractCloudServiceTemplate
{
  /**
   * Static Attribute to hold the list of service instances created from this
   * database platform template
   */
  private static String DB_PLATFORMS       = "service_instances";

  /**
   * Static Attribute to hold the database version of this template
   */
  private static String DB_VERSION         = "db_version";
  /**
   * Attribute keys written into the representation, each filled by a matching branch of
   * populateAttributes or populateAttributesLegacy.
   */
  private static String DB_TYPE            = "db_type";
  private static String STORAGE_TYPE       = "storage_type";
  private static String BACKUP_ENABLED     = "backup_enabled";
  private static String TOTAL_MEMORY       = "total_memory";
  private static String BLOCK_SIZE         = "block_size";
  private static String PROCESSES          = "processes";
  private static String CPU                = "cpu";
  private static String NODES              = "node_count";
  private static String ZONES              = "zones";
  private static String INSTANCE_CONFIGURABLE_PARAMS = "instance_configurable_params";
  
  /**
   * Both constructors and the URI constructor fix this attribute to "db".
   */
  private static String SUB_TYPE = "subtype";

  /**
   * Procedure variable names read from the configuration: the list of database size names and the
   * default size name.
   */
  public static final String DB_SIZES = "DATABASE_SIZES";
  public static final String DEFAULT_DB_SIZE = "DEFAULT_DATABASE_SIZE";
  /**
   * Public deployment parameter names for host selection and the two character sets.
   */
  public static final String DB_HOST_TARGET = "database_host_name";
  public static final String DB_CHARSET = "db_charset";
  public static final String NATIONAL_CHARSET = "national_charset";
  
  /**
   * Attribute keys added by this class; most are filled only by the current (non-legacy)
   * populateAttributes path.
   */
  private static final String WORKLOADS = "db_sizes";
  private static final String PLACEMENT_OPTION = "placement_option";
  private static final String DEFAULT_WORKLOAD = "default_db_size_name";
  private static final String DB_SIZE_NAME = "db_size_name";
  private static final String SID_OPTION = "sid_option";
  private static final String STANDBY_DBS = "standbydbs";
  private static final String STANDBY_ENABLED = "standby_enabled";
  private static final String SNAPSHOTS = "snapshots";
  private static final String LIVE_CLONE_DATABASE_GUID = "live_clone_database_guid";
  private static final String MASTER_ACCT_ROLE = "master_account_role";
  private static final String MASTER_ACCT_PRIVILEGES = "master_account_privileges";
  private static final String INSTANCE_TARGET_PROPERTIES = "instance_target_properties";
  private static final String CUSTOM_TARGET_PROPERTIES = "custom_target_properties";
  /**
   * Procedure variable names that hold the standby database details and the standby-required flag.
   */
  private static final String DBAAS_SSA_STANDBY_DB_DETAILS = "STANDBY_DB_DETAILS";
  private static final String DBAAS_SSA_STANDBY_DB_REQUIRED  = "STANDBY_REQUIRED";

  /**
   * Logger instance for logging all log messages from this template.
   */
  private static Logger       logger      = Logger.getLogger(DbPlatformTemplate.class);

  /**
   * Profile selection value that turns on snapshot listing in the snapshots branch.
   */
  private static final String SSA_USER    = "ssauser";

  /**
   * Static Database Platform Template attributes collection. This collection
   * specifies all the mandatory attributes that are defined as part of DB
   * Platform template. When a template does not assign values for one of the
   * following attributes, only the attribute name will be populated in the
   * media type, providing a guideline to the one using this API on what
   * available attributes are associated with Create DBaaS db requests <br>
   * These attributes are appended after the inherited attributes, in the order
   * listed here
   */
  private static String[]     attributes  =
  { 
		   SUB_TYPE,
                   DB_PLATFORMS,
                   DB_VERSION,
                   DB_TYPE,
                   STORAGE_TYPE,
                   BACKUP_ENABLED,
                   TOTAL_MEMORY,
                   BLOCK_SIZE, 
                   PROCESSES,
                   CPU,
                   NODES,
                   SID_OPTION,
                   STANDBY_DBS,
                   STANDBY_ENABLED,
                   ZONES,
                   PLACEMENT_OPTION,
                   WORKLOADS,
                   DEFAULT_WORKLOAD,
                   INSTANCE_CONFIGURABLE_PARAMS,
                   LIVE_CLONE_DATABASE_GUID,
                   SNAPSHOTS,
                   MASTER_ACCT_ROLE,
                   MASTER_ACCT_PRIVILEGES,
                   INSTANCE_TARGET_PROPERTIES,
                   CUSTOM_TARGET_PROPERTIES
                   
                   };

  // Immutable list of all the parameters that are customizable for an INSTANCE
  // template (note that in this case it is customizable for the INSTANCE and not for the template)
  private static final DbaasInstanceConfigParams instance_configurable_params =
    new DbaasInstanceConfigParams (
      Arrays.asList("username", "password", "database_sid", "service_name"));

  /**
   * Procedure variable names. The legacy path reads them as top-level variables, while the current
   * path reads most of them as keys of the INIT_PARAMS map; DATABASE_TYPE and INSTANCE_COUNT are
   * always read as variables.
   */
  private static final String DB_VERSION_VARIABLE_NAME = "DATABASE_VERSION";
  private static final String DB_TYPE_VARIABLE_NAME = "DATABASE_TYPE";
  private static final String NODES_VARIABLE_NAME = "INSTANCE_COUNT";
  private static final String DB_STORAGE_TYPE_VARIABLE_NAME = "DB_STORAGE_TYPE";
  private static final String TOTAL_MEMORY_VARIABLE_NAME = "TOTAL_MEMORY";
  private static final String PROCESSES_VARIABLE_NAME = "PROCESSES";
  private static final String BLOCK_SIZE_VARIABLE_NAME = "BLOCK_SIZE";
  private static final String CPU_COUNT_VARIABLE_NAME = "CPU_COUNT";
  private static final String USE_FLASH_RECOVERY_VARIABLE_NAME = "USE_FLASH_RECOVERY";
  private static final String ARCHIVE_LOG_MODE_VARIABLE_NAME = "ARCHIVE_LOG_MODE";
  private static final String INIT_PARAMS_VARIABLE_NAME = "INIT_PARAMS";
  /**
   * Name of the nested config data that holds the INIT_PARAMS list read by getInitParams.
   */
  public static final String DBAAS_SSA_DYNAMIC_CONFIG_DATA="DYNAMIC_CONFIG_DATA";
  
  /**
   * Static list that represents the deployment parameters associated with the
   * service definition instances for creating a standard database as a service.
   * 
   * This parameter needs to be asssigned first to prevent null pointerbecause
   * the deploymentParameter static block will be executed during class loading
   * and this parameter will reach out to it
   */
  private static List<DeploymentParameter> deployment_parameters = new ArrayList<DeploymentParameter>();

  /**
   * Builds the shared deployment parameter list once at class load, in the order parameters will
   * be listed. username, password, database_sid and service_name pass true as the fourth
   * constructor argument, while host, size name and charsets pass false.
   */
  static
  {
    /**
     * Creating the Master account parameters.
     */
    DeploymentParameter username =
      new DeploymentParameter("username", "Master account Username",
                              DeploymentParameter.Type.STRING, true,
                              null);
    deployment_parameters.add(username);
    DeploymentParameter password =
      new DeploymentParameter("password", "Password for the Master account",
                              DeploymentParameter.Type.STRING, true,
                              null, true);
    deployment_parameters.add(password);
    
    DeploymentParameter databaseSid =
      new DeploymentParameter("database_sid", "Database SID. Required only if sid_option is ssauser.",
                              DeploymentParameter.Type.STRING, true,
                              null);
    deployment_parameters.add(databaseSid);

    
    DeploymentParameter databaseServiceName =
      new DeploymentParameter("service_name", "Database Service Name",
                              DeploymentParameter.Type.STRING, true,
                              null);
    deployment_parameters.add(databaseServiceName);
    
    deployment_parameters.add(
            new DeploymentParameter(DB_HOST_TARGET,
                                    "Name of the host(s) to be chosen for creating the database instance. "
                                    + "For RAC database instance, multiple host names can be provided as comma separated values.", 
                                    DeploymentParameter.Type.STRING, 
                                    false, 
                                    null)
    );
    
    
    deployment_parameters.add(
            new DeploymentParameter(DB_SIZE_NAME,
                                    "DB Size name to be associated with the request", DeploymentParameter.Type.STRING, false, null)
                            );	
    
    
    deployment_parameters.add(
            new DeploymentParameter(DB_CHARSET,
                                    "DB character set",DeploymentParameter.Type.STRING, false,null)
                            );	
    
    deployment_parameters.add(
            new DeploymentParameter(NATIONAL_CHARSET,
                                    "National character set",DeploymentParameter.Type.STRING, false,null)
                            );	
    
    // standbydbs is the only LIST parameter; its element fields are the two parameters built here,
    // a standby name and a standby SID.
    List<DeploymentParameter> standbyDbList = new ArrayList<DeploymentParameter>();
    
    standbyDbList.add(
            new DeploymentParameter("standbydb_name", 
            		"Name of the standby database, specified in the standbydbs list", DeploymentParameter.Type.STRING, true, null));
    standbyDbList.add(new DeploymentParameter("standbydb_sid", "SID of the standby database", DeploymentParameter.Type.STRING, true, null));
    
    deployment_parameters.add(
            new DeploymentParameter(STANDBY_DBS,
                                    "List of the standby databases. Required only if standby database is enabled and required",
                                    DeploymentParameter.Type.LIST, false, standbyDbList)
                            );	    
}


  /**
   * Constructs a new in-memory DBPlatform template object. This is the
   * constructor to be invoked when a new template is created.
   * 
   * @param provider
   *          Database Platform provider ensuring the creation of this template.
   * @param cGUID
   *          Configuration GUID of this database template. This is also the
   *          last segment of its URI
   * @param name
   *          Name of this database (aaS) template
   * @param description
   *          Description of this database (aaS) template
   * @param pConfiguration
   *          the configuration object associated with this template
   * @param simple
   *          indicator to say whether a simple form of the template is to be
   *          created or whether all available details are to be covered. Note
   *          that the attributes specified in here is only on top of the
   *          attributes rendered by the parents (Hypermedia style of encoding)
   * @throws RestServletException
   */
  public DbPlatformTemplate(DbaasServiceProvider provider, String cGUID, String name,
                            String description,
                            ProcedureConfiguration pConfiguration, boolean simple)
                                                       throws RestServletException
  {
    // The provider, GUID and configuration are assigned before simplified and populateAttributes
    // because both rely on them. This constructor does not assign serviceTemplateId; the legacy
    // path builds RESOURCE_URI from configGUID instead.
    serviceProvider = provider;
    configGUID = cGUID;

    procedureConfiguration = pConfiguration;

    // When simple is set, the attribute set is cut to the six summary names before NAME and
    // DESCRIPTION are written.
    if (simple)
    {
      simplified();
    } // if ends
    setAttribute(NAME, name);
    setAttribute(DESCRIPTION, description);
    // SUB_TYPE is fixed to "db" whatever the configuration holds.
    setAttribute(SUB_TYPE, "db");
    setServiceType(provider.getType()); 

    // Runs last so every field it reads is already set; it chooses the legacy or current attribute
    // reading.
    populateAttributes();
  } // Method ends

  /**
   * Constructs a new in-memory DBPlatform template object. This is the
   * constructor to be invoked when a new template is created. 
   * The service template id is passed separately from the configuration GUID
   * and is used as the last segment of the template URI.
   * 
   * @param provider
   *          Database Platform provider ensuring the creation of this template.
   * 
   * @param cGUID
   *          Configuration GUID of this database template.
   * @param serviceTemplateId
   *          Id of the service template
   * @param name
   *          Name of this database (aaS) template
   * @param description
   *          Description of this database (aaS) template
   * @param pConfiguration
   *          the configuration object associated with this template
   * @param simple
   *          indicator to say whether a simple form of the template is to be
   *          created or whether all available details are to be covered. Note
   *          that the attributes specified in here is only on top of the
   *          attributes rendered by the parents (Hypermedia style of encoding)
   * @throws RestServletException
   *           general rest exception.
   */
  public DbPlatformTemplate(DbaasServiceProvider provider, String cGUID, String serviceTemplateId, String name,
      String description,
      ProcedureConfiguration pConfiguration, boolean simple)
  throws RestServletException
  {
	// Same sequence as the first constructor, but it also records serviceTemplateId, which the
	// current populateAttributes path appends to the provider's URL space to form RESOURCE_URI.
	serviceProvider = provider;
	this.configGUID = cGUID;
	this.serviceTemplateId = serviceTemplateId;
	procedureConfiguration = pConfiguration;

	if (simple)
	{
		simplified();
	} // if ends
	setAttribute(NAME, name);
	setAttribute(DESCRIPTION, description);
	setAttribute(SUB_TYPE, "db");
	setServiceType(provider.getType()); 

	populateAttributes();
  } // Method ends  

  /**
   * JSON form of the DB platform instance media type, used for instances created from this
   * template.
   */
  protected String getDefaultInstanceMediaType()
  {
    return MediaType.DB_PLATFORM_INSTANCE.getMediaType("json");
  }	  

  /**
   * Constructor to convert our URI back into an object. This constructor is
   * used when a a consumer navigates to this template object by starting with
   * service provider resource and doing a follow on GET from there. The
   * constructor also populates its attributes given the bunch of fields that
   * have to be populated or which are specified as part of the URI
   * 
   * @param provider
   *          Database Platform service provider
   * @param uri
   *          Complete resource representation URI of this template
   * @param context
   *          {@link EMSecurityContext} object shared from provider
   * @throws CloudServiceException
   *           general exception
   */
  public DbPlatformTemplate(DbaasServiceProvider provider, URI uri,
                            EMSecurityContext context)
                                                      throws CloudServiceException
  {
    this.serviceProvider = provider;
    // Finds which URI space the request URI belongs to; any space other than the DB platform
    // template space is rejected with a 500 before other state is set.
    DbaasUriSpace space = provider.getUriSpace(uri);

    if (space == null || space != DbaasUriSpace.DB_PLATFORM_TEMPLATE)
    {
      throw new CloudServiceException(Code.C500,
                                      SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));
    }
    URI contextURI =
      provider.getRelative(uri, space);
    // RESOURCE_URI is taken from the incoming URI as is and set before the context check; it stays
    // until populateAttributes overwrites it, and processRequest's POST branch reads it back.
    setAttribute(RESOURCE_URI, uri.toString());
    if (contextURI == null)
    {
      throw new CloudServiceException(
                                      Code.C500,
                                      SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI"));
    } // if ends
    // The part of the URI relative to the template space becomes serviceTemplateId, and configGUID
    // is derived from it through WorkloadUtils, so both ids stem from the same URI segment.
    this.serviceTemplateId = contextURI.toString();

    configGUID = WorkloadUtils.getExecutableInstGuid(this.serviceTemplateId);
    setBasicAttributes(); 
    setServiceType(provider.getType());  	  
    setAttribute(SUB_TYPE, "db");
    // Loads procedureConfiguration last. Unlike the other constructors, this one does not call
    // populateAttributes; that happens in processRequest on GET.
    setDbPlatformTemplate(context);
  } // Method ends
  
  /**
   * Appends to targetProperties each characteristic of the service template whose display name
   * matches no existing entry, ignoring case. locked is the negation of isEditable and required is
   * isMandatory, both as "true"/"false" strings. New entries are gathered in charProps and added
   * only after the scan, so the name checks run against the caller's entries alone, and an
   * exception midway leaves targetProperties unchanged. Any exception is logged as a warning and
   * swallowed.
   */
  private void addCharacteristics(List<TargetPropertyDataParam> targetProperties)
  {
		try{	
		List<TargetPropertyDataParam> charProps = new ArrayList<TargetPropertyDataParam>();
		ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance()
				.getServiceTemplateManager(CfwContext
				.getContext());
		// The service template GUID is derived from configGUID, so this relies on configGUID being
		// set.
		String serviceTemplateGuid = WorkloadUtils.getServiceTemplateGuid(configGUID);
		ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
		
		if(svcTemplate != null && svcTemplate.getCharacteristics() != null)
		{
			for(Characteristic charac : svcTemplate.getCharacteristics())
			{
				boolean propFound = false;
				for(TargetPropertyDataParam targetProp : targetProperties)
				{
					String name = (String)targetProp.getAttributeValue("name");
					// Existing entries win: a characteristic named "contact" is skipped when the
					// list already holds "Contact".
					if(name.equalsIgnoreCase(charac.getSummary().getDisplayName().toString()))
					{
						propFound = true;
						break;
					}
				}
				if(!propFound)
				{
					String name = charac.getSummary().getDisplayName().toString();
					String value = charac.getSimpleValue().getSingleValue();
					String locked = Boolean.toString(!charac.isEditable());
					String required = Boolean.toString(charac.isMandatory());
					TargetPropertyDataParam dataParam = new TargetPropertyDataParam(name, value, locked, required);
					charProps.add(dataParam);
				}
			}
		}
		if(!charProps.isEmpty())
		{
			targetProperties.addAll(charProps);
		}
		}catch(Exception ce)
		{
			logger.warning("Exception occurred while adding characteristics. " + ce.getMessage(),ce);
		}				
  }
  
  /**
   * Gets the Db Sizes associated with the template's workload as a list of Db Size objects
   * @return list of the template's Db Sizes, empty if none are defined
   * @throws CloudServiceException
   */
  private List<Workload> getDBSizes() throws CloudServiceException {
    // Reads DATABASE_SIZES as a list of size names and deduplicates them through a HashSet, so
    // ["SMALL","SMALL"] is queried once. It then fetches the matching workloads defined under the
    // global DBAAS service template, in the caller's locale. Each result is copied into a Workload
    // holding its name, description and attributes. An unset or empty size list, or no fetched
    // workloads, returns an empty list.
    List<Workload> dbSizeList = new ArrayList<Workload>();
    try {
      List<String> dbSizes = getVariableValueAsList(DB_SIZES);
      if (null == dbSizes || dbSizes.isEmpty()) {
        return dbSizeList;
      }
      List<WorkLoad> workLoads =
        WorkLoadFactory.instance().fetchWorkloadsByNames(EMSecurityContext.getConnection(), 
                                                              new HashSet<String>(dbSizes),
                                                              WorkLoadFactory.instance().getGlobalServiceTemplateGuid("DBAAS"),
                                                              (EMExecutionContext.getExecutionContext()).getLocale()
                                          );
      if (null == workLoads || workLoads.isEmpty()) {
        return dbSizeList;
      }
      WorkLoad wl = null;
      for (Iterator<WorkLoad> iterator = workLoads.iterator(); iterator.hasNext();) {
        wl = iterator.next();
        dbSizeList.add(new Workload(wl.getName(), wl.getDescription(), wl.getAttributes()));
      }
      return dbSizeList;     
    } catch (ProcedureVariableNotFoundException e) {
      // A missing DATABASE_SIZES variable becomes a 500, unlike the null or empty case above,
      // which returns an empty list.
      throw new CloudServiceException(Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"), e);
    } catch (SQLException sqle) {
      throw new CloudServiceException(Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"), sqle);
    }        
   
  }
  
  
  /**
   * Loads the procedure configuration of this template from its configuration
   * GUID
   * 
   * @param securityContext
   *          the security context to be used.
   * @throws CloudServiceException
   *           general exception which can be turned into a REST exception
   */
  private void setDbPlatformTemplate(EMSecurityContext securityContext)
                                                   throws CloudServiceException
  {
    // Looks up the procedure configuration by configGUID through the procedure metadata manager on
    // the thread's repository connection. A GUID with no configuration gives a 400, while
    // procedure framework or SQL failures give a 500 with the same message.
    try
    {
      Connection conn = EMSecurityContext.getConnection();
      ProcedureManagerFactory pfm =
        ProcedureManagerFactory.instance(conn);
      ProcedureMetadataManager pmm = pfm.getMetadataManager();
      procedureConfiguration =
        pmm.getProcedureConfiguration(configGUID);
      if(null == procedureConfiguration) 
    	   throw new CloudServiceException(Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"));
    }
    catch (PAFException exception)
    {
      throw new CloudServiceException(Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"),
              exception);
    }
    catch (SQLException sqle)
    {
      throw new CloudServiceException(Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"),
              sqle);
    }
  } 

  protected void populateAttributesLegacy() throws RestServletException
  {
    // Legacy reading: values come straight from top-level procedure variables, RESOURCE_URI ends
    // with configGUID, and RAC is recognised by "dbTypeRAC". There are no branches for sid,
    // standby, placement, sizes, snapshots or target properties; names that match no branch are
    // left as they are.
    List<String> attributesToPopulate = getAttributesToPopulate();
    for (String attribute : attributesToPopulate)
    {
      if (attribute.equals(RESOURCE_URI))
      {
        URI space = serviceProvider.getCompleteUrlSpace(DbPlatformTemplate.class);
        //remove trailing '/' if space ends with '/'
        setAttribute(RESOURCE_URI, URI.create(space.toString() + "/" + configGUID).normalize().toString());
      }
      else if (attribute.equals(MEDIA_TYPE))
      {
        setAttribute(MEDIA_TYPE, MediaType.DB_PLATFORM_TEMPLATE.getMediaType("json"));
      }
      else if (attribute.equals(TYPE))
      {
        setAttribute(TYPE, "dbaas");
      }
      else if (attribute.equals(CREATED))
      {
        // CREATED is omitted when the configuration has no creation date; otherwise it is written
        // in ISO 8601 form.
        Date created = procedureConfiguration.getCreated();
        if(created != null)
          setAttribute(CREATED, RestHelper.formateISO8601Date(created));
      }
      else if (attribute.equals(DB_VERSION))
      {
    	  String db_version = getVariableValueAsString(DB_VERSION_VARIABLE_NAME);
	  if(null != db_version) setAttribute(DB_VERSION, db_version);
      } 
      else if (attribute.equals(DB_TYPE))
      {
        setAttribute(DB_TYPE, getDbType());
      }        
      else if (attribute.equals(NODES))
      {
    	  // getDbType falls back to "dbTypeRAC" when DATABASE_TYPE is missing, so this path reads
    	  // node_count whenever the type is unknown or RAC.
    	  String db_type = getDbType();
    	  if(db_type != null && db_type.equalsIgnoreCase("dbTypeRAC")) {
	      String nodes = getVariableValueAsString(NODES_VARIABLE_NAME);
	      if(nodes != null) setAttribute(NODES, nodes);
    	  }
      }
      else if (attribute.equals(STORAGE_TYPE))
      {
    	  String storage_type = getVariableValueAsString(DB_STORAGE_TYPE_VARIABLE_NAME);
	  if(null != storage_type) setAttribute(STORAGE_TYPE, storage_type);
      }
      else if (attribute.equals(TOTAL_MEMORY))
      {
    	  String total_memory = getVariableValueAsString(TOTAL_MEMORY_VARIABLE_NAME);
	  if(null != total_memory) setAttribute(TOTAL_MEMORY, total_memory);
      }
      else if (attribute.equals(BLOCK_SIZE))
      {
    	  String block_size = getVariableValueAsString(BLOCK_SIZE_VARIABLE_NAME);
	  if(null != block_size) setAttribute(BLOCK_SIZE, block_size);
      }
      else if (attribute.equals(PROCESSES))
      {
    	  String processes = getVariableValueAsString(PROCESSES_VARIABLE_NAME);
	  if(null != processes) setAttribute(PROCESSES, processes);
      }
      else if (attribute.equals(CPU))
      {
    	  String cpu = getVariableValueAsString(CPU_COUNT_VARIABLE_NAME);
	  if(null != cpu) setAttribute(CPU, cpu);
      }
      else if (attribute.equals(BACKUP_ENABLED))
      {
    	  // backup_enabled is "true" only when USE_FLASH_RECOVERY and ARCHIVE_LOG_MODE both equal
    	  // "true", ignoring case; "TRUE" with "false" gives "false". If either variable is
    	  // missing, the attribute is not written.
    	  String use_flash_recovery = getVariableValueAsString(USE_FLASH_RECOVERY_VARIABLE_NAME);
   	  String archive_log_mode = getVariableValueAsString(ARCHIVE_LOG_MODE_VARIABLE_NAME);
	  if(null != use_flash_recovery && null != archive_log_mode) {
		  if(("true").equalsIgnoreCase(use_flash_recovery) && ("true").equalsIgnoreCase(archive_log_mode))
		  {
			  setAttribute(BACKUP_ENABLED, "true");
		  } else {
			  setAttribute(BACKUP_ENABLED, "false");
		  }
	  }
      } 
      else if (attribute.equals(INSTANCE_CONFIGURABLE_PARAMS))
      {
        setAttribute(INSTANCE_CONFIGURABLE_PARAMS, instance_configurable_params);
      }
      else if (attribute.equals(DEPLOYMENT_PARAMS))
      {
        // Deployment parameters come from the static list built at class load, the same for every
        // template.
        addDeploymentParams(deployment_parameters);
      }
      else if (attribute.equals(ZONES))
      {
    	  setAttribute(ZONES, new CollectionAttribute(MediaType.DB_ZONE.getMediaType("json"),getZones()));
      }
      else if (attribute.equals(DB_PLATFORMS))
      {
        // Builds one DbPlatformInstance per instance GUID of this template, so the work grows with
        // the number of instances.
        setAttribute(DB_PLATFORMS,
                     new CollectionAttribute(
                                             MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"),
                                             getServiceInstances(EMSecurityContext.getSecurityContext())));
      } // if else if ends

    } // for ends

  } // Method ends
  
  
	/**
	 * Returns the template's zones. Only when SELECT_ORACLE_HOME_OPTION is
	 * SELECT_ORACLE_HOME_FROM_REQUEST does it add to each zone the hosts a request may pick:
	 * cluster-to-host groups for RAC, plain host names otherwise. A null zone list, an unset
	 * option or any other option value returns the list untouched.
	 */
	private List<DbZone> getZones() throws RestServletException, CloudServiceException {
		List<DbZone> zones = getPlatformTemplateZones(EMSecurityContext.getSecurityContext());

		String selTargetOption = getVariableValueAsString("SELECT_ORACLE_HOME_OPTION");
		if (null == zones || selTargetOption == null
				|| !("SELECT_ORACLE_HOME_FROM_REQUEST".equals(selTargetOption))) {
			return zones; //nothing to do
		}
		
    	try {
		    	String dbType = getDbType();
		    	boolean isRac = false;
		    	// Both "rac_database" and "dbTypeRAC" count as RAC here, so an unset
		    	// DATABASE_TYPE, which getDbType reports as "dbTypeRAC", also takes the cluster
		    	// branch.
		    	if  (dbType != null && (dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC"))) 
		    		isRac = true;
		    	
				String serviceTemplateGuid = WorkloadUtils
						.getServiceTemplateGuid(configGUID);
				for (DbZone zone : zones) {

					// Each zone maps to a pool target within this template, and the pool's member
					// targets decide which hosts are offered; a pool reporting null targets leaves
					// the zone without host data.
					TargetSelectorTarget pool = ServiceRequestHelper
							.getPoolTargetOfZoneInTemplate(serviceTemplateGuid,
									zone.getContextId());
					List<TargetSelectorTarget> targetNodes = ServiceRequestHelper
							.getTargetsOfPool(pool.getTargetName(),
									pool.getTargetType());

					if (null == targetNodes) {
						continue;
					}
					
					if(isRac)
					{
						// For RAC, only the pool's cluster-to-home map is used; targetNodes serves
						// just the null check above. The cluster attribute is set only when the
						// map has entries.
						Map<String, List<TargetNodeData>> clusterHomeMap = ServiceRequestHelper.getClusterHomesFromPool(pool.getTargetName());
						if(!SsaCommonUtil.isNullOrEmpty(clusterHomeMap))
						{
							List<DbaasGenericParaameter> clusters = new ArrayList<DbaasGenericParaameter>(clusterHomeMap.size());
							Map<String, Object> clusterParamMap = null;
							for(String clusterName: clusterHomeMap.keySet())
							{
								// Each cluster becomes a map with "clusterName" and
								// "hostsInCluster". The host list is put in the map before it is
								// filled, which works because the map keeps the same list object.
								// A cluster with no homes gives {clusterName=c1,
								// hostsInCluster=[]}.
								clusterParamMap = new HashMap<String, Object>();
								clusterParamMap.put("clusterName", clusterName);
								List<String> clusterHosts = new ArrayList<String>();
								clusterParamMap.put("hostsInCluster", clusterHosts);
								List<TargetNodeData> homeTargetNodes = clusterHomeMap.get(clusterName);
								if(!SsaCommonUtil.isNullOrEmpty(homeTargetNodes))
								{
									for(TargetNodeData  homeTargetNode  :  homeTargetNodes)
									{
										clusterHosts.add(homeTargetNode.getHostName());
									}
								}
								clusters.add(new DbaasGenericParaameter(clusterParamMap));
							}
							
							zone.setClusterNodesAttribute(clusters);
						}
						
						
					}else		
					
						
					{
						// Non-RAC: the pool's member target names are resolved to the hosts they
						// run on, and that host list is set on the zone.
						List<String> targetNames = new ArrayList<String>(
								targetNodes.size());

						for (TargetSelectorTarget target : targetNodes) {
							targetNames.add(target.getTargetName());
						}

						List<String> hostsOfHomes = ServiceRequestHelper
								.getHostsOfTargets(targetNames);

						zone.setHostsAttribute(hostsOfHomes);
						
					}
					
				}

			} catch (SQLException exception) {
				// A SQL failure in any zone aborts the whole lookup with a 500, and no zones are
				// returned.
				throw new CloudServiceException(Code.C500,
						SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"), exception);
			}
			return zones;
		}  
  
	  
  /**
   * A template is legacy when its procedure is named anything other than
   * Create_Database_as_a_Service. Any throwable, such as a missing configuration or procedure,
   * yields false, so such templates take the current path.
   */
  private boolean isLegacyTemplate()
  {
	  try
	  {
		  String dpName = procedureConfiguration.getProcedure().getName();
		  return !dpName.equals("Create_Database_as_a_Service");
	  }
	  catch(Throwable t)
	  {
		  return false;
		  
	  }
  }

  /**
   * Reads INIT_PARAMS from the nested DYNAMIC_CONFIG_DATA and splits each scalar entry on "=".
   * StringTokenizer drops empty tokens, so only entries with exactly two non-empty parts are kept.
   * "TOTAL_MEMORY=2048" gives TOTAL_MEMORY->2048 and "A==B" gives A->B, while "A=B=C" (three
   * tokens) and "KEY=" (one token) are skipped. A later entry with the same key replaces an
   * earlier one. Any exception, including a non-scalar entry, returns null.
   */
  private Map<String, String> getInitParams()
  {
	  try
	  {
		  
	      ConfigData innerConfigData = getVariableValueAsConfigData(DBAAS_SSA_DYNAMIC_CONFIG_DATA);
	      List<ValueObject> initParamList = DbaasDpUtils.getVariableValueAsList(INIT_PARAMS_VARIABLE_NAME, innerConfigData);
	      Map<String, String> initParams = new HashMap<String, String>(initParamList.size());
	      for( ValueObject entity : initParamList)
	      {
        	String entityStr = ((ScalarValue)entity).getActualValue();
        	StringTokenizer strTok = new StringTokenizer(entityStr, "=");
        	if(strTok.countTokens() == 2) {
        	    initParams.put(strTok.nextToken(), strTok.nextToken());
        	}
	      }    
	      return initParams;
	  }
	  catch(Exception e)
	  {
		  return null;
	  }
	  
  }  
 

  protected void populateAttributes() throws RestServletException
  {
    // Legacy templates return right after their own pass; everything below assumes the current
    // procedure layout with nested INIT_PARAMS.
    if(isLegacyTemplate()) {
    	populateAttributesLegacy();
    	return;
    }

    List<String> attributesToPopulate = getAttributesToPopulate();
    // INIT_PARAMS is parsed once per call and shared by all branches; a failed parse becomes an
    // empty map, so the attributes it backs are just omitted.
    Map<String, String> initParams = getInitParams(); 
    if(initParams == null) initParams = new HashMap<String, String>();
    for (String attribute : attributesToPopulate)
    {
      if (attribute.equals(RESOURCE_URI))
      {
        // The current path ends RESOURCE_URI with serviceTemplateId rather than configGUID, the
        // same id the URI constructor takes from the request.
        URI space = serviceProvider.getCompleteUrlSpace(DbPlatformTemplate.class);
        String serviceTemplateUri = "";
          //append the template id to the url space
	      	  serviceTemplateUri = space.toString() +    "/"    + serviceTemplateId;
	      
        //remove trailing '/' if space ends with '/'
        setAttribute(RESOURCE_URI, URI.create(serviceTemplateUri).normalize().toString());

      }
      else if (attribute.equals(MEDIA_TYPE))
      {
        setAttribute(MEDIA_TYPE, MediaType.DB_PLATFORM_TEMPLATE.getMediaType("json"));
      }
      else if (attribute.equals(TYPE))
      {
        setAttribute(TYPE, "dbaas");
      }
      else if (attribute.equals(CREATED))
      {
        Date created = procedureConfiguration.getCreated();
        if(created != null)
          setAttribute(CREATED, RestHelper.formateISO8601Date(created));
      }
      else if (attribute.equals(DB_VERSION))
      {
    	  // This lookup uses DB_VERSION_VARIABLE_NAME, like the other init-param-backed attributes.
    	  // The attribute is therefore set only when INIT_PARAMS holds an entry with that key.
    	  String db_version = initParams.get(DB_VERSION_VARIABLE_NAME); 
    	  if(null != db_version) setAttribute(DB_VERSION, db_version);
      }
      else if (attribute.equals(DB_TYPE))
      {
        setAttribute(DB_TYPE, getDbType());
      }      
      else if (attribute.equals(NODES))
      {
    	  // Here RAC is recognised only by "rac_database"; since getDbType defaults to
    	  // "dbTypeRAC", a template without DATABASE_TYPE gets no node_count on this path.
    	  String db_type = getDbType();
    	  if(db_type != null && db_type.equalsIgnoreCase("rac_database")) {
	      String nodes = getVariableValueAsString(NODES_VARIABLE_NAME);
	      if(nodes != null) setAttribute(NODES, nodes);
    	  }
      }
      else if (attribute.equals(SID_OPTION))
      {
    	  // sid_option defaults to "prefix" when SID_OPTION is unset or empty, so the attribute is
    	  // always present.
    	  String sidOption = getVariableValueAsString("SID_OPTION");
    	  if(SsaCommonUtil.isNullOrEmpty(sidOption))
    		  sidOption = "prefix";
    	  setAttribute(SID_OPTION, sidOption);
      }
      else if (attribute.equals(STANDBY_DBS))
      {

	    // STANDBY_DB_DETAILS is read from the top-level config data, and a missing variable is
	    // treated like an empty one. The attribute is written only when at least one standby bean
	    // results, each reduced to its name and target type.
	    List<StandbyDbParam> paramList = new ArrayList<StandbyDbParam>();
	    List<StandbyDetailsBean> standbyList = null;
	    List<String> standbyDetails;
	    try 
	    {
	    	standbyDetails = DbaasDpUtils.getListValue(
	    			DBAAS_SSA_STANDBY_DB_DETAILS, procedureConfiguration.getConfigData());
	    } catch (ProcedureVariableNotFoundException e) {
	    	standbyDetails = null;
	    }
	    if(!SsaCommonUtil.isNullOrEmpty(standbyDetails))
	    {
	    	standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);

	    	for(StandbyDetailsBean bean : standbyList)
	    	{
	    		StandbyDbParam param = new StandbyDbParam(bean.getStandbyName(), bean.getStandbyTargetType());
	    		paramList.add(param);
	    	}
	    	if(!paramList.isEmpty())
	    		setAttribute(STANDBY_DBS,paramList);    
	    }
      }
      else if (attribute.equals(STANDBY_ENABLED))
      {
    	  // standby_enabled defaults to "false" when STANDBY_REQUIRED is unset or empty, so it is
    	  // always written.
    	  String standbyEnabled = getVariableValueAsString(DBAAS_SSA_STANDBY_DB_REQUIRED);
    	  if(SsaCommonUtil.isNullOrEmpty(standbyEnabled))
    		  standbyEnabled = Boolean.FALSE.toString();
    	  setAttribute(STANDBY_ENABLED, standbyEnabled);        
      }
      else if (attribute.equals(STORAGE_TYPE))
      {
    	  // Storage, memory, block size, processes and CPU come from the INIT_PARAMS map, keyed by
    	  // the same constants the legacy path reads as variables; an absent key leaves the
    	  // attribute out.
    	  String storage_type = initParams.get(DB_STORAGE_TYPE_VARIABLE_NAME);
	  if(null != storage_type) setAttribute(STORAGE_TYPE, storage_type);
      }
      else if (attribute.equals(TOTAL_MEMORY))
      {
   	  String total_memory = initParams.get(TOTAL_MEMORY_VARIABLE_NAME);
	  if(null != total_memory) setAttribute(TOTAL_MEMORY, total_memory);
      }
      else if (attribute.equals(BLOCK_SIZE))
      {
    	  String block_size = initParams.get(BLOCK_SIZE_VARIABLE_NAME);
	  if(null != block_size) setAttribute(BLOCK_SIZE, block_size);
      }
      else if (attribute.equals(PROCESSES))
      {
    	  String processes = initParams.get(PROCESSES_VARIABLE_NAME);
	  if(null != processes) setAttribute(PROCESSES, processes);
      }
      else if (attribute.equals(CPU))
      {
    	  String cpu = initParams.get(CPU_COUNT_VARIABLE_NAME);
	  if(null != cpu) setAttribute(CPU, cpu);
      }
      else if (attribute.equals(BACKUP_ENABLED))
      {
     	  // Same rule as the legacy branch, applied to INIT_PARAMS: both flags must be "true",
     	  // ignoring case, to give "true", and if either key is absent nothing is written.
     	  String use_flash_recovery = initParams.get(USE_FLASH_RECOVERY_VARIABLE_NAME);
  	  String archive_log_mode = initParams.get(ARCHIVE_LOG_MODE_VARIABLE_NAME);
      	  if(null != use_flash_recovery && null != archive_log_mode) {
		  if(("true").equalsIgnoreCase(use_flash_recovery) && ("true").equalsIgnoreCase(archive_log_mode))
		  {
			  setAttribute(BACKUP_ENABLED, "true");
		  } else {
			  setAttribute(BACKUP_ENABLED, "false");
		  }
	  }
      } 
      else if (attribute.equals(INSTANCE_CONFIGURABLE_PARAMS))
      {
        setAttribute(INSTANCE_CONFIGURABLE_PARAMS, instance_configurable_params);
      }
      else if (attribute.equals(DEPLOYMENT_PARAMS))
      {
        addDeploymentParams(deployment_parameters);
      }
      else if (attribute.equals(ZONES))
      {
    	  setAttribute(ZONES, new CollectionAttribute(MediaType.DB_ZONE.getMediaType("json"),getZones()));
      }    
      else if (attribute.equals(PLACEMENT_OPTION))
      {
		  // Any failure reading SELECT_ORACLE_HOME_OPTION is swallowed and placement_option is
		  // left out; an empty value is left out too.
		  try
		  {
		      String placementOption = getVariableValueAsString("SELECT_ORACLE_HOME_OPTION"); 
		      if(!SsaCommonUtil.isNullOrEmpty(placementOption)) setAttribute(PLACEMENT_OPTION, placementOption);
		  }
		  catch(Exception e) 
		  {
		      //do nothing
		  }
      }
      else if (attribute.equals(WORKLOADS))
      {
    	  // db_sizes is written only when at least one workload is found; a CloudServiceException
    	  // from getDBSizes propagates out of populateAttributes.
    	  List<Workload> wls = getDBSizes();
    	  if(!SsaCommonUtil.isNullOrEmpty(wls))  {
    		  setAttribute(WORKLOADS, getDBSizes());
    	  }
      }
      else if (attribute.equals(DEFAULT_WORKLOAD))
      {
	    	  // default_db_size_name comes from DEFAULT_DATABASE_SIZE and is left out when empty;
	    	  // it is not checked against the db_sizes list.
	    	  String defDB = getVariableValueAsString(DEFAULT_DB_SIZE);
	    	  if(!SsaCommonUtil.isNullOrEmpty(defDB))  {
	    		  setAttribute(DEFAULT_WORKLOAD, defDB);
	    	  }
      }
      else if (attribute.equals(DB_PLATFORMS))
      {
        setAttribute(DB_PLATFORMS,
                     new CollectionAttribute(
                                             MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"),
                                             getServiceInstances(EMSecurityContext.getSecurityContext())));
      } // if else if ends
      else if( attribute.equals(LIVE_CLONE_DATABASE_GUID))
      {
    	  // live_clone_database_guid is written only when ENTITY_TYPE is exactly USE_DATABASE and
    	  // LIVE_CLONE_DATABASE_GUID is non-empty; otherwise the loop moves on to the next
    	  // attribute name.
    	  String entityType = getVariableValueAsString("ENTITY_TYPE");
    	  String liveDatabaseTargetGuid = getVariableValueAsString("LIVE_CLONE_DATABASE_GUID");
    	  if(SsaCommonUtil.isNullOrEmpty(liveDatabaseTargetGuid) || !"USE_DATABASE".equals(entityType))
    	  {
    		  continue;
    	  }
    	  setAttribute(LIVE_CLONE_DATABASE_GUID, liveDatabaseTargetGuid);
      }
      else if (attribute.equals(SNAPSHOTS))
      {
    	  //get profile
    	  List<BackupDataParam> paramList = new ArrayList<BackupDataParam>();
    	  // snapshots is always written: it is an empty list unless PROFILE_VERSION equals
    	  // "ssauser" ignoring case, in which case the profile's backups are listed.
    	  String profileSelection = getVariableValueAsString("PROFILE_VERSION") ;
    	  if(SSA_USER.equalsIgnoreCase(profileSelection))
    	  {
    		  paramList= populateSnapshotsForRequest();
    	  }
    	  setAttribute(SNAPSHOTS,paramList);
      }
      else if (attribute.equals(INSTANCE_TARGET_PROPERTIES))
      {
	       // The target property helpers set their attributes themselves.
	       populateTargetProperties();                                                                                                                               
      }
      else if (attribute.equals(CUSTOM_TARGET_PROPERTIES))
      {
    	  populateCustomTargetProperties(); 
      } 
    	  
    } // for ends

  } // Method ends
    
  /**
   * Parses TARGET_PROP_LIST entries of the form name:value:locked:required, keeping only four-part
   * entries whose locked field is "false" after trimming, ignoring case. "Contact:ops:false:true"
   * is kept, while "Contact:ops:true:true" and "Contact:ops" are dropped. The result is then
   * completed from the service template's characteristics and always written, possibly empty. A
   * missing or null variable counts as an empty list.
   */
  private void populateTargetProperties()
  {
	  List<String> targetPropertiesList;
	  try 
	  {
		  targetPropertiesList = getVariableValueAsList("TARGET_PROP_LIST");
		  if(targetPropertiesList==null) targetPropertiesList = new ArrayList<String>();
	  } catch (ProcedureVariableNotFoundException e) {
		  targetPropertiesList = new ArrayList<String>();
	  }

	  List<TargetPropertyDataParam> targetProperties = new ArrayList<TargetPropertyDataParam>();
	  for(String targetProperty : targetPropertiesList)
	  {
		  List<String> params = SsaCommonUtil.explodeString(targetProperty, ":");
		  if(params.size() == 4)
		  {
			  String name = params.get(0);
			  String value = params.get(1);
			  String locked = params.get(2);
			  String required = params.get(3);
    			  
			  if(Boolean.FALSE.toString().equalsIgnoreCase(locked.trim()))
			  {
				  TargetPropertyDataParam dataParam = new TargetPropertyDataParam(name, value, locked, required);
				  targetProperties.add(dataParam);
			  }
		  }
	  }
		// Characteristic names are compared only with the entries kept above, so a characteristic
		// sharing its name with a dropped locked entry is still added.
		addCharacteristics(targetProperties);	  
    	  setAttribute(INSTANCE_TARGET_PROPERTIES, targetProperties);    
  }
  
  /**
   * Same parsing and locked filter as populateTargetProperties, applied to
   * CUSTOM_TARGET_PROP_LIST, but without the characteristic merge; the attribute is always
   * written, empty when no entry qualifies.
   */
  private void populateCustomTargetProperties()
  {
     List<String> customTargetPropertiesList =null;
  	  try
  	  {
  		  customTargetPropertiesList = getVariableValueAsList("CUSTOM_TARGET_PROP_LIST");
  		  if(customTargetPropertiesList==null) customTargetPropertiesList = new ArrayList<String>();
  	  }
  	  catch(ProcedureVariableNotFoundException e)
  	  {
  		  customTargetPropertiesList = new ArrayList<String>();
  	  }
  	  List<TargetPropertyDataParam> targetProperties = new ArrayList<TargetPropertyDataParam>();
  	  TargetPropertyDataParam dataParam = null;
  	  for(String targetProperty : customTargetPropertiesList)
  	  {
  		  List<String> params = SsaCommonUtil.explodeString(targetProperty, ":");
  		  if(params.size() == 4)
  		  {
  			  String name = params.get(0);
  			  String value = params.get(1);
  			  String locked = params.get(2);
  			  String required = params.get(3);

  			  if(Boolean.FALSE.toString().equalsIgnoreCase(locked.trim()))
  			  {
  				  dataParam = new TargetPropertyDataParam(name, value, locked, required);
  				  targetProperties.add(dataParam);
  			  }
  		  }
  	  }

  	  setAttribute(CUSTOM_TARGET_PROPERTIES, targetProperties);    
  }  
  
  /**
   * Lists the backups of the profile named by PROFILE_COMPONENT_URN, each as a display string plus
   * an ISO 8601 date. It returns an empty list unless ENTITY_TYPE is exactly USE_PROFILE and the
   * URN is non-empty.
   */
  private List<BackupDataParam> populateSnapshotsForRequest()
  {
	  List<BackupDataParam> paramList = new ArrayList<BackupDataParam>();
	  String entityType = getVariableValueAsString("ENTITY_TYPE");
	  if(!"USE_PROFILE".equals(entityType))
	  {
		  return paramList;
	  }
	  String profileURN = getVariableValueAsString("PROFILE_COMPONENT_URN");
	  getVariableValueAsString("PROFILE_VERSION");
	  if(profileURN == null || profileURN.isEmpty())
	  {
		  return paramList;
	  }
	  List<BackupData> backups = SsaDbLifecycleOperationHelper.fetchProfileBackups(profileURN);
	  paramList = new ArrayList<BackupDataParam>(backups.size());
	  for(BackupData bean : backups)
	  {
		  BackupDataParam param = new BackupDataParam(bean.getBackupDisplayString(),RestHelper.formateISO8601Date(bean.getBackUpDate()));
		  paramList.add(param);
	  }
	  return paramList;
  }
  
  /**
   * Returns DATABASE_TYPE, or "dbTypeRAC" when the variable is missing or reading it throws. The
   * callers compare this value with different RAC spellings, so the legacy path and getZones treat
   * the fallback as RAC while the current node_count branch does not.
   */
  private String getDbType()
  {
	  String db_type = null;
	  try 
	  {
		  db_type = getVariableValueAsString(DB_TYPE_VARIABLE_NAME);
	  }
	  catch(Exception e)
	  {}
	  return (null != db_type) ? db_type : "dbTypeRAC";
  }

  /*
   * Overriding to handle the template instance creation use case
   */
  @Override
  public RestResponse processRequest(HttpServletRequest request)
                                           throws RestServletException
  {
    // Dispatches on the HTTP method: GET renders this template, POST creates a database instance
    // from it, and any other method gets a 400. GET accepts either the generic service-template
    // media type or the DB platform template type and repopulates attributes on every call, so a
    // template built from a URI gets its full attributes here.
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, serviceProvider);
    if (ri.getMethod() == Method.GET)
    {
      CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
      MediaType dbaasType = MediaType.getType(ri.getAcceptType());
      if (commonType == CloudCommonMediaType.ServiceTemplate
              || dbaasType
                      == MediaType.DB_PLATFORM_TEMPLATE)
      {
        populateAttributes();
        return RestResponse.createResponse(this);
      }
      else
      {
        throw new RestServletException(
                                       Code.C400,
                                       SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
      } // if else ends
    }
    else if (ri.getMethod() == Method.POST)
    {
      MediaType dbaasType = MediaType.getType(ri.getAcceptType());
      // An Accept type that MediaType.getType cannot resolve (null) is treated as an instance
      // request, while a resolved but different DBaaS type gets a 400 naming it. The new instance
      // is tied to this template through its RESOURCE_URI attribute.
      if(dbaasType == null) dbaasType = MediaType.DB_PLATFORM_INSTANCE;
      if (dbaasType == MediaType.DB_PLATFORM_INSTANCE)
      {
        return RestResponse.createResponse(DbPlatformInstance.generateDbPlatformInstanceFromDeployment(serviceProvider, request, (String) getAttributeValue(RESOURCE_URI), null));
      }
      else
      {
        throw new RestServletException(
                                       Code.C400,
                                       SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_MEDIA", new Object[] {dbaasType}));
      } // if else ends
    }
    else
    {
      throw new RestServletException(
                                     Code.C400,
                                     SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_METHOD", new Object[] {ri.getMethod()}));
    } // if else ends
  } // Method ends

  /** Simplified form of Attribute representation of this template */
  @Override
  public void simplified()
  {
    // Restricts the representation to the six summary attributes; the constructors call this, when
    // simple is set, before anything is populated.
    setAttributesSubset(new String[] { RESOURCE_URI, MEDIA_TYPE, NAME, TYPE, DESCRIPTION, SERVICE_TYPE });
  } // Method ends

  @Override
  protected String[] getAttributes()
  {
    // Joins the parent's attribute names and this class's 25 own names, parent names first, and a
    // null parent array counts as empty. With 4 inherited names the result has 29 entries, the own
    // names at indexes 4 to 28.
    String[] inherents = super.getAttributes();
    if (inherents == null)
    {
      inherents = new String[] {};
    } // if ends
    String[] own = DbPlatformTemplate.attributes;
    String[] attributes = Arrays.copyOf(inherents, inherents.length
            + own.length);
    //create a bigger array, copy inherents and then copy own as well - this way inherent present at the start and then own attributes
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  } // Method ends

  /**
   * Utility method to get all the platforms available for a particular template
   * instance
   * 
   * @param context
   *          a valid {@link EMSecurityContext} object that has a thread local
   *          set of Connection and other objects
   * @return list of all the service instances created for this Template
   * @throws RestServletException
   *           general parent exception for encapsulating all the exceptions
   *           which can be reported out of this method
   */
  private List<DbPlatformInstance> getServiceInstances(EMSecurityContext context)
                                                        throws RestServletException
  {

    // Takes the first column of each row from getServiceInstancesGuid as an instance GUID and
    // builds one DbPlatformInstance per row in the same context; no rows gives an empty list.
    // Failures are rewrapped as a CloudServiceException that keeps the HTTP code and names
    // configGUID in its message.
    try
    {
      List<DbPlatformInstance> instances = new ArrayList<DbPlatformInstance>();
      List<Object[]> results = getServiceInstancesGuid(context);
      for (Object[] result : results)
      {
        String guid = result[0].toString();
        instances.add(new DbPlatformInstance(serviceProvider, guid, context));
      } // for each result ends

      return instances;
    }
    catch (RestServletException exception)
    {
      throw new CloudServiceException(
                                      exception.getCode(),
                                      SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_TMPLT_SRV_INST_ERROR", new Object[] {configGUID}),
                                      exception);
    }
  } // Method ends

} // Class ends
