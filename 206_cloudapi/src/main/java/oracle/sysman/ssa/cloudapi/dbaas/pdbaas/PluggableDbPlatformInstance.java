/*
 * Serves a pluggable database service instance as a REST resource: it reads the instance's
 * attributes from repository tables, submits a creation request from a service template, submits a
 * cleanup request on delete, and dispatches lifecycle operations such as shutdown, backup,
 * restore, upgrade, relocate and resize. An instance is addressed either by its target GUID
 * (contextId) or by the id of the request that created it (requestId), and the populate methods
 * resolve one from the other through GP_CFW_SVC_INSTANCES before filling the attribute map
 * inherited from ServiceInstance. processRequest routes GET, POST and DELETE into those paths.
 * Each query held in the static SQL constants runs through basicTargetQueryById. Creation is a
 * static factory that validates the JSON body, writes the values into the template's procedure
 * configuration, submits it and returns a placeholder instance for the scheduled request.
 */
package oracle.sysman.ssa.cloudapi.dbaas.pdbaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.DbZone;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasInstanceConfigParams;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace;
import oracle.sysman.ssa.cloudapi.dbaas.MediaType;
import oracle.sysman.ssa.cloudapi.dbaas.relocate.RelocateUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasDpUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasRequestDataStore;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasUtils;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.Workload;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaRequestSubmitHelper;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasUpdateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.PdbResizingDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.RelocateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.PdbResizingLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.PdbSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.RelocateLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.UpdateSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbRMANDataBean;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSAPdbOperationImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 *
 * PluggableDbPlatformInstance provides functionalities to generate the attributes and
 * deploy PDB or perform PDB lifecycle operations.
 *
 */
public class PluggableDbPlatformInstance extends ServiceInstance {

  /**
   * Attribute and request parameter names
   */
  private static final String         TARGET_TYPE                              = "target_type";
  /**
   * Keys used both as JSON field names read from request bodies and as attribute names published
   * on the resource; changing a value changes the public REST contract, not just internal naming.
   */
  private static final String         CONNECT_STRING                           = "connect_string";
  private static final String         VERSION                                  = "db_version";
  private static final String         PDBAAS_POOL                              = "pdbaas_pool";
  private static final String         BASED_ON                                 = "based_on";
  private static final String         ZONE                                     = "zone";
  private static final String         DESTINATION_ZONE                         = "destination_zone";
  private static final String         REQUEST_NAME                             = "name";
  private static final String         REQUEST_DESCRIPTION                      = "description";
  private static final String         START_DATE                               = "start_date";
  private static final String         END_DATE                                 = "end_date";
  private static final String         PARAMS                                   = "params";
  private static final String         INSTANCE_TARGET_PROPERTIES               = "instance_target_properties";
  private static final String         CUSTOM_TARGET_PROPERTIES                 = "custom_target_properties";
  /**
   * Keys of the procedure variable map passed with a cleanup request when the caller asks to
   * preserve a backup of the instance; deletePdbPlatformInstance fills them from the
   * preserve_backup_of_instance, save_as and description body fields.
   */
  private static final String         UNPLUG_PDB_SWLIB_COMPONENET_NAME         = "UNPLUG_PDB_SWLIB_COMPONENET_NAME";
  private static final String         UNPLUG_PDB_SWLIB_COMPONENET_DESC         = "UNPLUG_PDB_SWLIB_COMPONENET_DESC";
  private static final String         UNPLUGPDB                                = "UNPLUGPDB";

  /**
   * Request names longer than this are cut to their first 60 characters, whether supplied by the
   * caller or generated from the user name and current date; a 75-character name keeps characters
   * 0 to 59.
   */
  private static final int            MAX_REQUEST_NAME_LENGTH                  = 60;
  /**
   * Pattern handed to DbaasUtils.getDateTimeZone for start_date, end_date, backup_schedule,
   * restore_date and update_schedule; the T and Z are literal characters, so a value must contain
   * them exactly or parsing throws ParseException.
   */
  private static final String         REQUEST_SCHEDULE_FORMAT                  = "yyyy-MM-dd'T'HH:mm:ss'Z'";
  private static SsaDbTargetTypes     PDBAAS_POOL_TARGET_TYPE                  = SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE;


  /**
   * Id of the request that created the instance. It is set directly from a request URI, or looked
   * up from the target GUID by populateBasicAttributes; once non-null it is used for the resource
   * URI, zone, template, state and workload lookups.
   */
  private String requestId;

  /**
   * Target GUID when the resource was addressed through the instance URI space; null when it was
   * addressed through the request URI space, which sends the populate methods down their
   * request-based branch.
   */
  private String contextId;

  private DbaasServiceProvider serviceProvider;

  private EMSecurityContext securityContext;

  /**
   * Name and type of the managed target, read from GC_MANAGEABLE_ENTITIES; every lifecycle
   * operation, the version lookup, the connect descriptor and the backup listing are keyed by this
   * pair.
   */
  private String targetName;

  private String targetType;

  /**
   * Cache for the display connect descriptor; getConnectDescriptor fetches it once and then
   * returns this value on later calls.
   */
  private String connectDescriptor;

  /**
   * Written from inside the EMWork callback in populateDbTgtDetails, which is why it is a field
   * rather than a local: an anonymous class cannot assign a local variable.
   */
  private String dbVersion;

  /**
   * Set by processRequest; while it is null basicTargetQueryById takes its connection from
   * EMSecurityContext, otherwise from the current EMExecutionContext.
   */
  private HttpServletRequest httpRequest;

  /**
   * Shared by every instance of the class; it is filled lazily by buildAttributeList and read
   * under its own lock in getAttributes.
   */
  private static List<String> attributes = new ArrayList<>();

  private static String BACKUP_LIST = "RMAN_backup_list";
  
  /**
   * Bundle looked up per instance with the default locale; its message keys format the delete
   * confirmation and the connection and query error texts.
   */
  protected ResourceBundle ssaBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault());
  
  /**
   * Returned by the single-row lookup helpers when no row matches, so callers test length instead
   * of null; its length is zero, so index reads must be guarded.
   */
  private static final String[] EMPTY_ARRAY = new String[0];

  private static Logger s_log = Logger.getLogger(PluggableDbPlatformInstance.class);

  /**
   * True only while upgradeDatabase runs; it makes updateDatabase skip the update-available and
   * running checks and read the destination, storage and workload fields. upgradeDatabase resets
   * it in a finally block.
   */
  private boolean isUpgradePdb = false;

  private static boolean useSameStorageLocation = false;

  /**
   * Values published in the STATUS attribute. getTargetStatus maps numeric availability codes onto
   * every value except SCHEDULED, which the private request-based constructor uses for an instance
   * that has no target yet.
   */
  enum EmTargetStatus {
    STOPPED,
    RUNNING,
    UNREACHABLE,
    BLACKOUT,
    SCHEDULED,
    UNKNOWN
  }

  /**
   * Names accepted in the operation field of a POST body. Enum.valueOf is case-sensitive, so a
   * lower-case or unknown name throws IllegalArgumentException, which processRequest reports as a
   * 400.
   */
  enum LifecycleOperation {
    SHUTDOWN,
    STARTUP,
    BACKUP,
    UPDATE_DATABASE,
    UPGRADE_PDB,
    RESTORE,
    RELOCATE,
    RESIZE_PDB
  }

  private List<Workload> workloadList;
  /**
   * Attribute names set by populateWorkload; WORKLOADS holds the display text of the request's
   * workload and TEMPLATE_NAME the service template name.
   */
  private static String WORKLOADS = "workloads";
  private static String TEMPLATE_NAME = "template";

  private GIManager mGIManager    = null;

  /**
   * Each query takes exactly one bind value; GUID parameters arrive as hex strings and are
   * converted with hextoraw. The constant names also serve as the query ids that
   * basicTargetQueryById matches, case-insensitively.
   */
  private static final String TARGET_NAME_AND_TYPE_BY_GUID = "SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";
  private static final String CREATED_DATE_BY_GUID = "SELECT LOAD_TIMESTAMP FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";
  private static final String REQUEST_ID_BY_TARGET_GUID = "SELECT CREATE_REQ_ID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_GUID=hextoraw(?)";
  private static final String TARGET_GUID_BY_REQUEST_ID = "SELECT INSTANCE_GUID FROM GP_CFW_SVC_INSTANCES WHERE CREATE_REQ_ID=?";
  private static final String DESTINATION_ZONE_BY_REQUEST_ID = "SELECT RSC_PROV_GUID FROM GP_CFW_SVC_INSTANCES WHERE CREATE_REQ_ID=?";
  private static final String TARGET_STATUS_BY_GUID = "SELECT a.CURRENT_STATUS FROM MGMT_CURRENT_AVAILABILITY a, MGMT_TARGETS b WHERE a.TARGET_GUID = b.TARGET_GUID AND b.TARGET_GUID = hextoraw(?)";
  /**
   * Returns four columns in a fixed order: request name, a constant placeholder description,
   * created date and status. Callers read index 1 as description, 2 as created date and 3 as
   * status.
   */
  private static final String REQUEST_DETAILS_BY_REQUEST_ID = "SELECT REQUEST_NAME, 'DESCRITION_NOT_AVAILABLE_VIEW' as description, CREATED_DATE_UTC as CREATED_DATE, REQUEST_STATUS as STATUS FROM GP_CFW_REQUESTS  where REQUEST_ID=?";
  /**
   * Joins the request to its service template through ACTION_TEMP_GUID and returns the template
   * id, which populateBasedOnFromRequestId turns into a template URI.
   */
  private static final String BASED_ON_BY_REQUEST_ID_QUERY = "SELECT  TEMPLATE_ID from GP_CFW_SERVICE_TEMPLATES ST, GP_CFW_REQUESTS SR where SR.ACTION_TEMP_GUID = ST.TEMPLATE_GUID and REQUEST_ID = ?";

  /**
   * PluggableDbPlatformInstance Constructor to get PDB attribute-matrix given target guid and security context
   *
   * @param provider
   * @param targetGuid
   * @param context
   * @throws RestServletException
   */
  public PluggableDbPlatformInstance(DbaasServiceProvider provider, String targetGuid, EMSecurityContext context) throws RestServletException {
    // Used when the target GUID is already known. contextId and requestId are left unset here, and
    // populateBasicAttributes looks up the creating request from the GUID to build the resource
    // URI.
    this.serviceProvider = provider;
    this.securityContext = context;
    
    // The media type is set before the attribute lookups, so the instance already carries it when
    // a lookup throws.
    setMediaType(MediaType.PGDB_PLATFORM_INSTANCE.getMediaType("json"));
    populateBasicAttributes(targetGuid);
  }

  /**
   * PluggableDbPlatformInstance Constructor - to get PDB platform instance attribute-matrix given URI and security context
   *
   * @param provider
   * @param uri
   * @param context
   * @throws CloudServiceException
   */
  public PluggableDbPlatformInstance(DbaasServiceProvider provider, URI uri, EMSecurityContext context) throws CloudServiceException {
    setMediaType(MediaType.PGDB_PLATFORM_INSTANCE.getMediaType("json"));
    
    // Only the instance URI space and the instance-request URI space are accepted; a URI in any
    // other space, or one the provider does not recognise, is rejected with a 500 before any field
    // is assigned.
    DbaasUriSpace space = provider.getUriSpace(uri);
    if(
       (space != null) &&
       ((space == DbaasUriSpace.PGDB_PLATFORM_INSTANCE) ||
        (space == DbaasUriSpace.PGDB_PLATFORM_INSTANCE_REQUEST))
       ) {
      serviceProvider = provider;
      securityContext = context;

      // The part of the URI after the space prefix is the identifier: a target GUID in the
      // instance space, a request id in the request space.
      URI contextURI = provider.getRelative(uri, space);
      if (contextURI == null) {
        throw new CloudServiceException(
          Code.C500,
          SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI")
                                        );
      }

      // Exactly one of contextId and requestId is non-null afterwards, and that choice steers
      // populatePdbPlatformInstanceAttributes and populateAttrForLifeCycleOp into their GUID or
      // request branch.
      if(space == DbaasUriSpace.PGDB_PLATFORM_INSTANCE) {
        contextId  = contextURI.toString();
        requestId  = null;
      }
      else if(space == DbaasUriSpace.PGDB_PLATFORM_INSTANCE_REQUEST) {
        contextId  = null;
        requestId = contextURI.toString();
      }
      // CONTEXT_ID records the raw identifier whichever space it came from, so callers can read it
      // without knowing the address form.
      setAttribute(CONTEXT_ID, contextURI.toString());
    }
    else {
      throw new CloudServiceException(
        Code.C500,
        SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI")
                                      );
    }
  }

  /**
   * Builds the response for a creation request that has just been submitted and has no target yet:
   * the resource URI points at the request, NAME is the request name, STATUS is SCHEDULED, and
   * RESOURCE_STATE comes from the request status string.
   */
  private PluggableDbPlatformInstance(DbaasServiceProvider provider, String requestId, String requestName, String requestStatus) throws RestServletException {
    this.serviceProvider = provider;
    setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
    setAttribute(NAME, requestName);
    setAttribute(STATUS, EmTargetStatus.SCHEDULED.toString());
    ResourceState.State state = null;
    setMediaType(MediaType.PGDB_PLATFORM_INSTANCE.getMediaType("json"));
    // The factory passes RequestStatus.SCHEDULED.name(), which mapRequestStatusToResourceState
    // turns into INITIATED, so a fresh creation response normally reports that state.
    state = mapRequestStatusToResourceState(requestStatus);
    if(state != null) {
    setAttribute(RESOURCE_STATE,new ResourceState(state));
    }
    // If the request already has a deletion request linked to it, a message with that request's id
    // and URI is added so the client can follow the deletion.
    String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId); 
    if(delRequestId != null){
     MessageResource message = new MessageResource();
     String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID",new Object[]{delRequestId});
     message.setAttribute(MessageResource.Attr.text, msg1);
     message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
	 addMessage(message);
    }
  }

  /**
   * Appends to the shared static list; getAttributes calls it only while holding the list's lock
   * and only when the list is empty, so the eight names are added once per class load.
   */
  private void buildAttributeList() {
    attributes.add(TARGET_TYPE);
    attributes.add(CONNECT_STRING);
    attributes.add(DESTINATION_ZONE);
    attributes.add(BASED_ON);
    attributes.add(VERSION);
    attributes.add(BACKUP_LIST);
    attributes.add(WORKLOADS);
    attributes.add(TEMPLATE_NAME);

  }

  /**
   * The simplified view keeps only the five generic attributes listed, dropping connect string,
   * version, zone, backups and workload.
   */
  @Override
  public void simplified() {
    setAttributesSubset(new String[]
                        {
                          RESOURCE_URI, MEDIA_TYPE, NAME, DESCRIPTION, SERVICE_TYPE, 
                        }
                       );
  }

  @Override
  protected String[] getAttributes()
  {
    // A null parent list is treated as empty, so the result is just this class's own eight names.
    String[] inherents = super.getAttributes();
    if (inherents == null)
    {
      inherents = new String[0];
    }

    String[] own;
    // The lock keeps two concurrent first calls from both seeing an empty list and appending the
    // names twice.
    synchronized (attributes)
    {
      if (attributes.size() == 0)
      {
        buildAttributeList();
      }

      own                          = attributes.toArray(new String[attributes.size()]);
    }

    // Parent names come first, then this class's own. For example, with five parent names the
    // result has 13 entries, the own names at indexes 5 to 12.
    String[] consolidatedAttributes = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, consolidatedAttributes, inherents.length, own.length);

    return consolidatedAttributes;
  }

  @Override
  public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException {
    // Stored first because basicTargetQueryById looks at this field to choose its connection for
    // every lookup that follows.
    this.httpRequest = httpServletRequest;
    // The accept type is checked against both the generic service-instance type and the pluggable
    // platform instance type; any other type gets a 400 without touching the instance.
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(httpServletRequest, serviceProvider);
    String message = "Exception while processing " + ri.getMethod() + " request.";
    CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
    MediaType dbaasType = MediaType.getType(ri.getAcceptType());

    if(commonType == CloudCommonMediaType.ServiceInstance || dbaasType == MediaType.PGDB_PLATFORM_INSTANCE) {
      switch (ri.getMethod()) {
        // GET fills the full attribute set; POST submits a lifecycle operation; DELETE submits a
        // cleanup request. Other methods leave the instance as it is and still return it.
        case GET:
          populatePdbPlatformInstanceAttributes(false);
          break;

        case POST:
          // Any failure from the lifecycle path, including a RestServletException already built
          // there, is rewrapped as a 400 whose text starts with the HTTP method name.
          try {
            executeLifeCycleOperation(httpRequest);
          } catch(IllegalArgumentException illegalArgumentException) {
            logAndThrowException(Code.C400, message + illegalArgumentException.getMessage(), illegalArgumentException);
          } catch(Exception exception) {
            logAndThrowException(Code.C400, message + exception.getMessage(), exception);
          }
          break;

        case DELETE:
          deletePdbPlatformInstance(httpRequest);
          break;

        default:
          break;
      }

      // When the request asked for the generic service-instance type, the response is labelled
      // with that type instead of the pluggable instance type set in the constructor.
      if(null != commonType) {
      setMediaType(commonType.getMediaType("json"));
      }
    } else {
      logAndThrowException(Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
    }
    // Only reached when no branch threw, so every successful method returns 200 with this instance
    // as the body.
    Code code=Code.C200;
    return RestResponse.createResponse(code,null, this, this, null );
  }

  /**
   * Both overloads log at severe level and always throw; callers placed before a return or
   * fall-through never continue past them.
   */
  private static void logAndThrowException(Code statusCode, String message) throws RestServletException {
    s_log.severe(message);
    throw new RestServletException(statusCode, message);
  }

  private static void logAndThrowException(Code statusCode, String message, Exception exception) throws RestServletException {
    s_log.severe(message, exception);
    throw new RestServletException(statusCode, message, exception);
  }

  /**
   * Submits a cleanup request for the instance. It fills the simplified attributes, reads optional
   * backup options from the body, checks that the template can keep a backup when one is asked
   * for, resolves the target GUID and submits. A body that fails to parse is only logged, so
   * deletion proceeds without backup options.
   */
  private void deletePdbPlatformInstance(HttpServletRequest httpServletRequest) throws RestServletException {
    String unplugPDB = null;
    String componentName = null;
    String componentDesc = null;
	Map<String, String> mapDpval = new HashMap<String, String>();
	
	// Simplified population resolves targetName and targetType, which the service template lookup
	// below needs, and sets NAME, whose absence later means no target was found.
	populatePdbPlatformInstanceAttributes(true);

    try{
		
      JsonObject requestObject = RestHelper.getJsonObjectFromRequest(httpServletRequest);
	  unplugPDB = (String)requestObject.getAttributeValue("preserve_backup_of_instance");
	  componentName = (String)requestObject.getAttributeValue("save_as");
	  componentDesc = (String)requestObject.getAttributeValue("description");
    }catch(RestServletException exception){
       s_log.severe("Error encountered while parsing JSOn object");
    }


    // The service template GUID is looked up from the target name and type; a SQL failure becomes
    // a 500.
    String stGuid = null;
    try{
    	stGuid = SsaCommonUtil.getServieTemplateGuid(EMExecutionContext.getExecutionContext().getConnection(), targetName, targetType);
    }catch(SQLException e){
       logAndThrowException(Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"), e);
    }
    
    ProcedureConfiguration procConfig = DbaasModelUtil.getProcConfig(stGuid);
    String dumpLocation = null;
    // When the template configuration has no PDBAAS_PAYLOAD_LOCATION, a request whose
    // preserve_backup_of_instance is "true" in any case is refused; any other value, or none,
    // passes.
    if (!SsaCommonUtil.isNullOrEmpty(procConfig)) {
        dumpLocation = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procConfig.getConfigData(), "PDBAAS_PAYLOAD_LOCATION");
     	if(SsaCommonUtil.isNullOrEmpty(dumpLocation) && "true".equalsIgnoreCase(unplugPDB)){
     		logAndThrowException(Code.C500, "Service template associated with the target does not support to preseve the backup of PDB instance.");
     	}
     }
    
    // The backup options reach the cleanup request only when preserve_backup_of_instance is
    // present; save_as and description are dropped without it, and each is added only when
    // non-empty.
    if(!SsaCommonUtil.isNullOrEmpty(unplugPDB))
    {
    	mapDpval.put(UNPLUGPDB, unplugPDB);
    	if(!SsaCommonUtil.isNullOrEmpty(componentName))
    	{
    		mapDpval.put(UNPLUG_PDB_SWLIB_COMPONENET_NAME, componentName);
    	}
    	if(!SsaCommonUtil.isNullOrEmpty(componentDesc))
    	{
    		mapDpval.put(UNPLUG_PDB_SWLIB_COMPONENET_DESC, componentDesc);
    	}
    }
    
    // NAME is null when populateBasicAttributes found no target row for the GUID, and then a 500
    // is returned instead of a request.
    if(getAttributeValue(NAME) != null){
       try{
		   String targetGuid = null;
	       // Request-addressed instances take the first GUID row for the request;
	       // instance-addressed ones use contextId directly.
	       if((contextId == null) && (this.requestId != null))
	       {
		     List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(this.requestId);
    	     if ((null != targetGuidByRequestId) && (targetGuidByRequestId.size() > 0)) {
               String[] targetGuids = targetGuidByRequestId.get(0);
               if (null != targetGuids && targetGuids.length > 0) {
                  targetGuid = targetGuids[0];
               }
             }
	       }
	       else
	       {
              targetGuid = contextId;
	       }

		   String dbServiceName = null;
           String dbServiceType = null;
           // If the GUID matches no entity, name and type stay null and the service instance is
           // built with nulls.
           String[] dbTargetDetails = getTargetDetailsByGuid(targetGuid);
           if (dbTargetDetails != null && dbTargetDetails.length > 1) {
              dbServiceName = dbTargetDetails[0];
              dbServiceType = dbTargetDetails[1];
           }
	       CfwServiceInstance serviceInstance = new CfwServiceInstance(dbServiceName, dbServiceType);
           serviceInstance.setTargetGuid(targetGuid);
		   serviceInstance.setServiceType("PDB");
           serviceInstance.setServiceFamily("DBAAS");
		   long requestId;
		   // The overload with the variable map is used whenever preserve_backup_of_instance was
		   // given, even when its value is "false", so the procedure receives the flag either way.
		   if(!SsaCommonUtil.isNullOrEmpty(unplugPDB)){
			  requestId = DbaasRequestDataStore.submitDbaasCleanupServiceRequest(serviceInstance, mapDpval, EMSecurityContext.getConnection());
		   }else{
			  requestId = DbaasRequestDataStore.submitDbaasCleanupServiceRequest(serviceInstance, EMSecurityContext.getConnection());
		   }
		   MessageResource          message           = new MessageResource();
		   // The confirmation text is built from bundle key EM-03627-57 with the method, content
		   // type, instance name and new request id; the message moves the resource to DESTROYING.
		   String msg1 = MessageFormat.format(ssaBundle.getString("EM-03627-57"),
                          "DELETE", getContentType(), getAttributeValue(NAME).toString(), requestId);
	       message.setAttribute(MessageResource.Attr.text, msg1);
           addMessage(message, State.DESTROYING);
         }catch(Exception e){
        	   logAndThrowException(Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"), e);
		 } 
    }else{
      logAndThrowException(Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"));
    }
  }
  /**
   * Method to generate a PDB platform instance (attribute-matrix) from deploy
   * @param provider
   * @param httpServletRequest
   * @param templateUri
   * @param zoneUri
   * @return PluggableDbPlatformInstance service instance
   * @throws RestServletException
   */
  public static PluggableDbPlatformInstance generatePdbPlatformInstanceFromDeployment(DbaasServiceProvider provider, HttpServletRequest httpServletRequest, String templateUri, String zoneUri) throws RestServletException {
    // Validation runs in stages: presence of based_on, then loading of the template's procedure
    // configuration, then the params fields, then name patterns and tablespace rules, then target
    // and service-name checks. Missing field names collect in missingParams so one 400 can list
    // several at once; later checks stop at the first failure.
    ArrayList<String> missingParams = new ArrayList<>();
    JsonObject object = RestHelper.getJsonObjectFromRequest(httpServletRequest);
    String based_on = null;
    String requestName = null;
    String requestDescription = null;
    String username = null;
    String password = null;
    String zone_uri = null;
    String workloadName = null;
    String selTargetName = null;
    String serviceName = null;
    String startDate = null;
    String endDate = null;
    String osbInstanceId = null;
    String pdbName = null;
    Set<String> duplicateTablespaceSet = new HashSet<>();
    //Holds the set of Tablespace names that does not match the "[a-zA-Z0-9_]{1,28}" pattern
    Set<String> invalidPatternTablespaceSet = new HashSet<>();
    Map<String, String> targetPropertiesMap = new HashMap<String, String>();
    Map<String, String> customTargetPropertiesMap = new HashMap<String, String>();
    List<String> tablespaceList = null;

    Connection conn = null;
    boolean createEmptyPDB = false;
    boolean selectTargetFromRequest;
    boolean userSelectedPDBProfile = false;
    String profileURN = null;
    // A template URI or zone URI supplied by the caller of this method overrides the body; in the
    // body, zone is preferred and destination_zone is the fallback.
    if (templateUri != null) {
      based_on = templateUri;
    } else {
        based_on = (String) object.getAttributeValue(BASED_ON);
      }
    if (zoneUri != null) {
      zone_uri = zoneUri;
    } else {
        zone_uri = (String) object.getAttributeValue(ZONE);
        if (zone_uri == null) {
            zone_uri = (String) object.getAttributeValue(DESTINATION_ZONE);
          }
      }

    if (based_on == null || based_on.length() == 0) {
      missingParams.add(BASED_ON);
    }

    if (zone_uri == null || zone_uri.length() == 0) {
      missingParams.add(ZONE);
    }

    // Only a missing based_on stops processing here, because the template configuration is needed
    // to decide which params are required; a missing zone stays in missingParams and is reported
    // together with the params checks.
    if (missingParams.contains(BASED_ON)) {
      String errMsg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                           Locale.getDefault()).getString("EM-03627-26"),  missingParams.toString(),
                           MediaType.PGDB_PLATFORM_INSTANCE.getMediaType());
      throw new RestServletException(Code.C400, errMsg);
    }

    // Rejects with a 400 any based_on that is not in the platform template URI space.
    String configGUID = getConfigGUID(provider, based_on);
    ProcedureConfiguration procedureConfiguration = null;
    String serviceTemplateGuid = null;
    EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
    try {
      conn = execContext.getConnection();
    } catch (SQLException e) {
      String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
              Locale.getDefault()).getString("EM-03625-02"), new Object[0]);
      throw new RestServletException(Code.C500,msg, e);
    }

    RequestContext requestContext = null;
    try{
      // The framework context is bound to this thread only for the template and request-context
      // lookups and is removed in finally, even when a lookup throws.
      CfwContext.setContext(conn, EMExecutionContext.getExecutionContext()
              .getLocale(), EMExecutionContext.getExecutionContext()
              .getEMUser());
      serviceTemplateGuid = WorkloadUtils.getServiceTemplateGuid(configGUID);
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().
              getServiceTemplateManager(CfwContext.getContext());
      ServiceTemplate svcTemplate =
                  svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      //Get new requestcontext instance for creating the request.
      requestContext = requestMgr.getRequestContext(svcTemplate, null);
      ServiceTemplateConfiguration svcConfig =
                      requestContext.getCurrentRequestDetails().getServiceConfiguration();
            Executable exec = svcConfig.getDefinition().getExecutable();
            // procedureConfiguration stays null unless the template's executable is a deployment
            // procedure (DP); every later step reads its config data.
            if (exec.getExecutableType() == ExecutableType.DP) {
              procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();
            }
      } catch (Exception  e) {
        throw new RestServletException(Code.C500,SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONFIGDATA_ERROR"), e);
    }finally{
      CfwContext.removeContext();
    }

    // CREATE_PDB_OPTION selects the creation mode: EMPTY_PDB makes a tablespace list mandatory,
    // and PDB_FROM_USER_CREATED_PROFILE enables the profile_urn handling further down.
    String createPDBOption = DbaasDpUtils.getVariableValueAsString("CREATE_PDB_OPTION",
               procedureConfiguration.getConfigData());

    if ("EMPTY_PDB".equals(createPDBOption)) {
      createEmptyPDB = true;
    }

    if ("PDB_FROM_USER_CREATED_PROFILE".equals(createPDBOption)) {
      userSelectedPDBProfile = true;
    }

    // Only when the template says SELECT_TARGET_FROM_REQUEST is params.target_name required and
    // the selected target checked against the zone.
    selectTargetFromRequest = false;
    String selectTargetOption = DbaasDpUtils.getVariableValueAsString("SELECT_TARGET_OPTION",
                 procedureConfiguration.getConfigData());
    if ("SELECT_TARGET_FROM_REQUEST".equals(selectTargetOption)) {
        selectTargetFromRequest = true;

    }

    requestName = (String) object.getAttributeValue(REQUEST_NAME);
    requestDescription = (String) object.getAttributeValue(REQUEST_DESCRIPTION);
    startDate = (String) object.getAttributeValue(START_DATE);
    endDate = (String) object.getAttributeValue(END_DATE);
	
	// Entries without a name are skipped; a repeated name keeps the last value, since later puts
	// overwrite earlier ones in the map.
	ArrayList<JsonObject> targetPropertiesList = new ArrayList<JsonObject>();
	targetPropertiesList = (ArrayList<JsonObject>) object.getAttributeValue(INSTANCE_TARGET_PROPERTIES);
	if(!SsaCommonUtil.isNullOrEmpty(targetPropertiesList))
	{
	for(JsonObject targetProperty : targetPropertiesList)
    {	
		String name = (String) targetProperty.getAttributeValue("name");
		if(!SsaCommonUtil.isNullOrEmpty(name))
		{
			String value =  (String) targetProperty.getAttributeValue("value");
		targetPropertiesMap.put(name, value);
		}	
	}
	}
	// Same handling as the instance properties, kept in a separate map because it is later matched
	// against CUSTOM_TARGET_PROP_LIST instead of TARGET_PROP_LIST.
	List<JsonObject> customTargetPropertiesList = (ArrayList<JsonObject>) object.getAttributeValue(CUSTOM_TARGET_PROPERTIES);
	if(!SsaCommonUtil.isNullOrEmpty(customTargetPropertiesList))
	{
	for(JsonObject targetProperty : customTargetPropertiesList)
    {
		String name = (String) targetProperty.getAttributeValue("name");
		if(!SsaCommonUtil.isNullOrEmpty(name))
		{
			String value =  (String) targetProperty.getAttributeValue("value");
			customTargetPropertiesMap.put(name, value);
		}
	}
	}

    JsonObject params = (JsonObject) object.getAttributeValue(PARAMS);

    // Without a params object every params-level field is reported only as the single missing name
    // "params".
    if (params != null) {
      workloadName = (String) params.getAttributeValue("workload_name");

      if(workloadName == null || workloadName.length() == 0) {
        missingParams.add("workload_name");
      }
	  // Returns the template's own spelling of the workload, so "small" becomes "Small" when the
	  // template defines Small. An unknown non-empty name is rejected at once; an empty one yields
	  // null and is already listed as missing.
	  String convertedWorkloadName = validateWorkloadNameIgnoreCase(workloadName, serviceTemplateGuid);
      if(convertedWorkloadName == null && !SsaCommonUtil.isNullOrEmpty(workloadName))
      {
          throw new CloudServiceException(Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_WORKLOAD_INVALID", new Object [] { workloadName}));
      }
      workloadName = convertedWorkloadName;

      // target_name is read only in select-from-request mode; otherwise selTargetName stays null
      // and the zone target check below is skipped.
      if (selectTargetFromRequest) {
        selTargetName = (String) params.getAttributeValue("target_name");

        if(selTargetName == null || selTargetName.length() == 0) {
          missingParams.add("target_name");
        }
      }

      serviceName = (String) params.getAttributeValue("service_name");

      if(serviceName == null || serviceName.length() == 0) {
        missingParams.add("service_name");
      }

      username = (String) params.getAttributeValue("username");

      if(username == null || username.length() == 0) {
        missingParams.add("username");
      }

      password = (String) params.getAttributeValue("password");

      if(password == null || password.length() == 0) {
        missingParams.add("password");
      }
      osbInstanceId = (String) params.getAttributeValue("osb_instance_id");

      // A template prefix is prepended before the length checks; with prefix "HR" and pdb_name
      // "SALES" the name becomes "HRSALES". The prefix therefore counts against the limits.
      String pdbPrefix = DbaasDpUtils.getVariableValueAsString("PDB_SID_PREFIX",
                 procedureConfiguration.getConfigData());

      pdbName = (String) params.getAttributeValue("pdb_name");
      if(pdbName == null || pdbName.length() == 0) {
        missingParams.add("pdb_name");
      }
      if (!SsaCommonUtil.isNullOrEmpty(pdbPrefix) && pdbName != null) {
        pdbName = pdbPrefix.concat(pdbName);
      }
      // Names over 30 characters are rejected here with their own message; a name of 29 or 30
      // characters passes this check and then fails the 1-to-28 pattern below.
      if (pdbName != null && pdbName.length() > 30) {
        String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_PDB_NAME_EXCEED_LENGTH", new String[] { pdbName });
        throw new RestServletException(Code.C400, errMsg);
      }
      // Tablespaces are required only in empty-PDB mode; in other modes any supplied list is
      // ignored, since it is written to the configuration only for an empty PDB.
      tablespaceList = (List<String>) params.getAttributeValue("tablespaces");

      if (createEmptyPDB && (tablespaceList == null  || tablespaceList.size() == 0)) {
        missingParams.add("tablespaces");
      }
	  profileURN = (String) params.getAttributeValue("profile_urn");
    } else {
      missingParams.add(PARAMS);
    }
    // All collected names are reported in one 400, for example "[zone, password]", formatted
    // through bundle key EM-03627-26 with the media type.
    if(missingParams.size() > 0){
      String errMsg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                           Locale.getDefault()).getString("EM-03627-26"),  missingParams.toString(),
                           MediaType.PGDB_PLATFORM_INSTANCE.getMediaType());
      throw new RestServletException(Code.C400, errMsg);
    }

	// Reached only after every required field is present, so pdbName and serviceName are non-null
	// here. The PDB name allows letters, digits and underscore; the service name also allows dots.
	if (!pdbName.matches("[a-zA-Z0-9_]{1,28}")) {
      String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_PDB_NAME_PATTERN", new String[] {"[a-zA-Z0-9_]{1,28}"});
        throw new RestServletException(Code.C400, errMsg);
    }
	
    if (!serviceName.matches("[a-zA-Z0-9_\\.]{1,28}")) {
      String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_SERVICE_NAME_PATTERN", new String[] {"[a-zA-Z0-9_\\.]{1,28}"});
        throw new RestServletException(Code.C400, errMsg);
    }

    // Each name is compared with every later one; the inner break stops after the first later
    // match, and the set keeps each duplicate once. For example ["USERS","DATA","USERS"] reports
    // {USERS}. Pattern failures are gathered in the same pass.
    if(createEmptyPDB) {
        for (int i = 0; i < tablespaceList.size(); i++) {
            for (int j = i+1; j < tablespaceList.size(); j++) {
                if (tablespaceList.get(i).equals(tablespaceList.get(j))) {
                    duplicateTablespaceSet.add(tablespaceList.get(i));
                    break;
                }
            }
            if (!tablespaceList.get(i).matches("[a-zA-Z0-9_]{1,28}")) {
              invalidPatternTablespaceSet.add(tablespaceList.get(i));
            }
        }
        if (duplicateTablespaceSet.size() > 0) {
            String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DUP_TABLESPACE_NAME", new String[] {duplicateTablespaceSet.toString()});
            logAndThrowException(Code.C400, errMsg);
        }
        if (invalidPatternTablespaceSet.size() > 0) {
          String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_TABLESPACE_NAME_PATTERN", new String[] {invalidPatternTablespaceSet.toString(), "[a-zA-Z0-9_]{1,28}"});
            logAndThrowException(Code.C400, errMsg);
        }
        // The template's MAX_TABLESPACE_ALLOWED must equal the list size exactly, so a value of
        // "3" rejects both two names and four.
        String numberOfTablespacesAsString = DbaasDpUtils.getVariableValueAsString("MAX_TABLESPACE_ALLOWED",
                                                                      procedureConfiguration.getConfigData());
        int numberOfTablespaces = Integer.parseInt(numberOfTablespacesAsString);
        if (numberOfTablespaces != tablespaceList.size()) {
            String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_NUM_TABLESPACE_NAME", new String[]{numberOfTablespacesAsString});
            logAndThrowException(Code.C400, errMsg);
        }
    }

    // A missing start_date or end_date gives a default Schedule; an end date also sets the
    // duration type and end time so the request carries an expiry.
    Schedule startSchedule = null;
    Schedule endSchedule = null;
    try {
      if (startDate == null) {
        startSchedule = new Schedule();
      } else {
          HashMap dateMap = DbaasUtils.getDateTimeZone(startDate, REQUEST_SCHEDULE_FORMAT);
          Date startDateTime = ((Date)dateMap.get("date"));
          TimeZoneInfo startTimeZoneInfo = ((TimeZoneInfo)dateMap.get("timezoneInfo"));
          startSchedule = new Schedule(new Timestamp(startDateTime.getTime()), startTimeZoneInfo);
      }

      if (endDate == null) {
        endSchedule = new Schedule();
      } else {

          HashMap dateMap = DbaasUtils.getDateTimeZone(endDate, REQUEST_SCHEDULE_FORMAT);
          Date endDateTime = ((Date)dateMap.get("date"));
          TimeZoneInfo endTimeZoneInfo = ((TimeZoneInfo)dateMap.get("timezoneInfo"));
          endSchedule = new Schedule(new Timestamp(endDateTime.getTime()), endTimeZoneInfo);
          endSchedule.setDurationType("end_date_duration");
          endSchedule.setDurationEndTime(new Timestamp(endDateTime.getTime()));
      }
    } catch ( ParseException pe ) {
      logAndThrowException(Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_WRONG_DATE_FORMAT",
                           new Object[] { REQUEST_SCHEDULE_FORMAT }), pe );
    }

    // The zone URI is resolved with the caller's security context; its context id and type
    // identify where the request is placed.
    DbZone zone = new DbZone(provider, URI.create(zone_uri), CloudServiceProvider.GetSecurityContext(httpServletRequest));

    if (selTargetName != null && !selTargetName.isEmpty()) {
      // The selected target must appear among the template's targets in this zone; its type
      // replaces the "oracle_database" default. When the lookup returns null, the presence check
      // is skipped and the default type is kept.
      List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfZoneInTemplate(serviceTemplateGuid, zone.getContextId());
      boolean targetNodePresentInzone = false;
      String selTargetType = "oracle_database";
      if (null != targetNodes) {
        for (TargetSelectorTarget tn : targetNodes) {
          if (selTargetName.equals(tn.getTargetName())) {
            targetNodePresentInzone = true;
            selTargetType = tn.getTargetType();
            break;
          }
        }
      	if (!targetNodePresentInzone) {
            String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_PDB_TARGET_NODE_INVALID",
                                    new String[]{selTargetName, zone.getName()});
            throw new RestServletException(Code.C400, errMsg);
        }
      }
	  final String containerTargetType = selTargetType;
      final String containerTargetName = selTargetName;
      final String[] containerDomain = new String[1];
      try {
        // The container's DBDomain property is read as the cloud engine user; a failure is only
        // logged, which leaves the domain null and skips the service-name check below.
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",new EMWork() {
         @Override
         public void doWork() throws Exception {
            TargetInstance tgtInstance = TargetManager.getInstance().getTargetInstance(containerTargetName, containerTargetType);
            containerDomain[0] = tgtInstance.getProperty("DBDomain");
          }
        });
	  } catch (Exception e) {
        s_log.severe("Unable to validate service name against the domain name.",e);
      }
	  
	  // The requested service name may not equal the default name pdbName.domain; with PDB
	  // "HRSALES" and domain "corp", the service name "HRSALES.corp" is refused.
	  String selctedContainterDomain = containerDomain[0];
	  if(!SsaCommonUtil.isNullOrEmpty(selctedContainterDomain))
      {
          String defaultServiceName = pdbName + "." + selctedContainterDomain;
          if (defaultServiceName.equals(serviceName)) {
            String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_SERVICE_NAME_ERROR", new String[] {serviceName, defaultServiceName});
              throw new RestServletException(Code.C400, errMsg);
          }
      }
    }

    final String emUser = CloudServiceProvider.GetSecurityContext(httpServletRequest).getEMUser();
    // An absent, empty or literal "null" request name is replaced by the user name, " - " and the
    // current Date's toString; the literal "null" covers clients that serialise a missing value as
    // text.
    if (requestName == null || requestName.equals("") || requestName.equals("null")) { //default request name if not supplied by user
      requestName = emUser+" - "+new Date();
    }
    // The length cut applies to generated names too, since the date text can push a long user name
    // past 60 characters.
    if (requestName.length() > MAX_REQUEST_NAME_LENGTH) {
      requestName = requestName.substring(0, MAX_REQUEST_NAME_LENGTH);
    }
    if (requestDescription == null || requestDescription.equals("") || requestDescription.equals("null")) { //default request description if not supplied by user
      requestDescription = requestName;
    }

    // From here every value the procedure needs is written into the configuration object that the
    // submission sends; target_name is written even when null, as it is in non-selecting modes.
    try {
      // Set credentials and PDB details into config Data
      DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "PDB_ADMIN_USER_NAME", username, true);

      DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "PDB_ADMIN_PASSWORD", password, true);

      DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "PDB_SERVICE_NAME_PREFIX", serviceName, false);

      DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "PDBSERVICE_TARGET_NAME", pdbName, false);

      DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "PDB_SELECTED_TARGET_NAME", selTargetName, false);

	  DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "OSB_INSTANCE_ID", osbInstanceId, false);

      // A profile is used only in profile mode and only when profile_urn is given; without it the
      // template's own settings stand.
      if (userSelectedPDBProfile) {
        if(!SsaCommonUtil.isNullOrEmpty(profileURN))
        {
		  SsaCommonUtil.getCompInternalName(profileURN);
          String pdbTemplateType = SsaCommonUtil.getComponentEntityProperty(profileURN, "PDB_TEMPLATE_TYPE");
          // The profile's PDB_TEMPLATE_TYPE must equal "SSA User Backup Fileset" ignoring case;
          // any other profile kind gets a 400.
          if(!"SSA User Backup Fileset".equalsIgnoreCase(pdbTemplateType)){
            String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_PROFILE_URN");
            throw new RestServletException(Code.C400, errMsg);
          }
          String profileBackupLocation = SsaCommonUtil.getComponentConfigProperty(profileURN, "BackupLocation");
	      String profileMetadataLocation = SsaCommonUtil.getComponentConfigProperty(profileURN, "METADATA_FILE");

	  	  String backupSize = SsaCommonUtil.getComponentConfigProperty(profileURN, "PDB_SIZE_MB");

		  // When the template enforces storage, the workload's Storage value in GB is stripped of
		  // commas and converted to MB, then compared with the profile's PDB_SIZE_MB.
		  double requestedStorage = 0;
          String enforceStorageConstraint = "false";
		  enforceStorageConstraint = DbaasDpUtils.getVariableValueAsString("ENFORCE_STORAGE_CONSTRAINT",
                         procedureConfiguration.getConfigData());

          WorkLoad workLoad = geteWorkload(workloadName, serviceTemplateGuid);

          if(("true").equalsIgnoreCase(enforceStorageConstraint))
          {
            for(ResourceAttribute rsrcAttr : workLoad.getAttributes())
            {
              String attrValue = rsrcAttr.getValue();
              if(attrValue != null)
              {
              attrValue = attrValue.replace(",", "");
              }
              if(rsrcAttr.getName().equals("Storage"))
              {
                requestedStorage = Double.parseDouble(attrValue);
                 // convert from GB unit to MB unit
                 requestedStorage = requestedStorage * 1024; 
              }
            }
            double dpdbSize = Double.parseDouble(backupSize);
            // Requested storage must be strictly larger than the backup. A workload Storage of "1"
            // becomes 1024 MB, so a 1024 MB backup is refused while a 1000 MB backup passes.
            if(requestedStorage <= dpdbSize)
            {
              String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DEHYDRATED_PDB_SIZE_EXCEED_LENGTH_ERROR");
              throw new RestServletException(Code.C400, errMsg);
            }
          }

          // The profile URN, backup location and metadata file location are written so the
          // procedure restores from the chosen profile.
          DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "PROFILE_URN", profileURN, false);

          DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "RMAN_BACKUP_LOC", profileBackupLocation, false);

          DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
                     "METADATA_FILE_LOC", profileMetadataLocation, false);
      }
      }

      // The validated tablespace list replaces TABLESPACE_LIST only in empty-PDB mode.
      if (tablespaceList != null && createEmptyPDB) {
        DbaasDpUtils.setListValue("TABLESPACE_LIST", procedureConfiguration.getConfigData(), tablespaceList);
      }
      // Template entries have the form name:value:locked:required. For an unlocked entry
      // "DEPT:x:false:true" with caller value DEPT=Finance, the new entry is
      // "DEPT:Finance:false:true"; an unlocked, required entry the caller did not supply gets a
      // 400.
      List<String> targetPropertiesListFromDP = DbaasDpUtils.getListValue("TARGET_PROP_LIST",
                                                       procedureConfiguration.getConfigData());
      if(!SsaCommonUtil.isNullOrEmpty(targetPropertiesListFromDP))
      {
        List<String> targetPropertiesNewList = new ArrayList<String>();
        for(String targetPropertyFromDP : targetPropertiesListFromDP)
        {
          List<String> targetPropertyTokens = SsaCommonUtil.explodeString(targetPropertyFromDP, ":");
          StringBuffer targetPropertyItemBuffer = new StringBuffer("");
          String targetPropertyNew = targetPropertyFromDP;
          // Only entries with exactly four tokens go into the new list, and locked entries keep
          // the template value; the new list replaces TARGET_PROP_LIST only when it is non-empty.
          if(targetPropertyTokens.size() == 4)
          {
            String name = targetPropertyTokens.get(0);
            String locked = targetPropertyTokens.get(2);
            String required = targetPropertyTokens.get(3);
            if((Boolean.FALSE.toString()).equalsIgnoreCase(locked.trim())) {
              if(targetPropertiesMap.containsKey(name)) {
               targetPropertyItemBuffer.append(name)
               .append(":")
               .append(targetPropertiesMap.get(name))
               .append(":")
               .append(locked)
               .append(":")
               .append(required);
               targetPropertyNew = targetPropertyItemBuffer.toString();
              } else if ((Boolean.TRUE.toString()).equalsIgnoreCase(required)) {
                 throw new RestServletException(Code.C400,
                     SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR", new Object [] { name}));
              }
            }
            targetPropertiesNewList.add(targetPropertyNew);
          }
        }
        if(!SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList))
        {
          DbaasDpUtils.setListValue("TARGET_PROP_LIST", procedureConfiguration.getConfigData(), targetPropertiesNewList);
        }
      }

      // Same merge as above, applied to the custom property list with the caller's
      // custom_target_properties map.
      List<String> customTargetPropertiesListFromDP = DbaasDpUtils.getListValue("CUSTOM_TARGET_PROP_LIST",
                                                       procedureConfiguration.getConfigData());
      if(!SsaCommonUtil.isNullOrEmpty(customTargetPropertiesListFromDP))
      {
        List<String> targetPropertiesNewList = new ArrayList<String>();
        for(String customTargetPropertyFromDP : customTargetPropertiesListFromDP)
        {
          List<String> targetPropertyTokens = SsaCommonUtil.explodeString(customTargetPropertyFromDP, ":");
          StringBuffer targetPropertyItemBuffer = new StringBuffer("");
          String targetPropertyNew = customTargetPropertyFromDP;
          if(targetPropertyTokens.size() == 4)
          {
            String name = targetPropertyTokens.get(0);
            String locked = targetPropertyTokens.get(2);
            String required = targetPropertyTokens.get(3);
            if((Boolean.FALSE.toString()).equalsIgnoreCase(locked.trim())) {
              if(customTargetPropertiesMap.containsKey(name)) {
               targetPropertyItemBuffer.append(name)
               .append(":")
               .append(customTargetPropertiesMap.get(name))
               .append(":")
               .append(locked)
               .append(":")
               .append(required);
               targetPropertyNew = targetPropertyItemBuffer.toString();
              } else if ((Boolean.TRUE.toString()).equalsIgnoreCase(required)) {
                 throw new RestServletException(Code.C400,
                     SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR", new Object [] { name}));
              }
            }
            targetPropertiesNewList.add(targetPropertyNew);
          }
        }
        if(!SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList))
        {
          DbaasDpUtils.setListValue("CUSTOM_TARGET_PROP_LIST", procedureConfiguration.getConfigData(), targetPropertiesNewList);
        }
      }
      // Create Request

      long requestId = SsaRequestSubmitHelper.submitDbaasSetupServiceRequest(
                                              procedureConfiguration,
                                              serviceTemplateGuid,
                                              requestName,
                                              workloadName,
                                              zone.getType(),
                                              zone.getContextId(),
                                              startSchedule,
                                              endSchedule,
                                              conn,requestContext);

      // The placeholder reports the new request id, the chosen name and a SCHEDULED status; the
      // target GUID is looked up later, once the request has produced one.
      return new PluggableDbPlatformInstance(provider, String.valueOf(requestId), requestName, RequestStatus.SCHEDULED.name());
    }catch(CloudServiceException cse){
      throw cse;
    }catch(Exception e) {
        if (e.getCause() instanceof RequestException) {
          RequestException re = (RequestException)e.getCause();
          throw new RestServletException(Code.C500,re.getMessage(), re);
        }
	s_log.severe(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_REQUEST_CREATION_ERROR"), e);
        throw new RestServletException(Code.C500,SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_REQUEST_CREATION_ERROR"), e);
    }
  }

  /**
   * Fills attributes along one of two paths. With no requestId the contextId GUID is used and the
   * creating request looked up from it; with a requestId the GUID is looked up from the request.
   * The simplify flag stops after name, type and URI. When a request has no instance row yet, only
   * request details are shown.
   */
  private void populatePdbPlatformInstanceAttributes(boolean simplify) throws RestServletException {
    String targetGuid;
    if(requestId == null){
      targetGuid = contextId;
      populateBasicAttributes(targetGuid);
      if(!simplify){
        populateAttributesFromTargetGuid(targetGuid);
        populateDbTgtDetails();
        String[] requestIdByTargetGuid = getRequestIdByTargetGuid(targetGuid);
        if(requestIdByTargetGuid != null && requestIdByTargetGuid.length > 0){
          requestId = requestIdByTargetGuid[0];
        }
        // Zone, template, state and backups all depend on the creating request, so a target with
        // no recorded request gets only its target-level attributes.
        if(requestId != null){
          populateDestinationZone(requestId);
          populateBasedOnFromRequestId(requestId);
          populateResourceStateFromRequestId(requestId);
          populateBackupData();
        }
      }
    }else{
      targetGuid = null;
      // A GUID is taken only when exactly one instance row matches; with more rows targetGuid
      // stays null and the lookups below run with null.
      List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(requestId);
      if ((null != targetGuidByRequestId) && (targetGuidByRequestId.size() != 0)) {
        if(targetGuidByRequestId.size() == 1) {
          String[] targetGuids = targetGuidByRequestId.get(0);
          if (null != targetGuids && targetGuids.length > 0) {
            targetGuid = targetGuids[0];
          }
        }
        populateBasicAttributes(targetGuid);
        if(!simplify){
          populateAttributesFromTargetGuid(targetGuid);
          populateDestinationZone(requestId);
          populateBasedOnFromRequestId(requestId);
          populateDbTgtDetails();
          populateResourceStateFromRequestId(requestId);
          populateBackupData();
        }
      } else {
          // No instance row means the request has not produced a target yet, so the name, URI,
          // status and state come from the request row itself.
          populateAttributesByRequestId(requestId);
          if(!simplify){
            populateRequestDetailsByRequestId(requestId);
          }
        }
    }
    // The workload lookup runs on every path, including the simplified view used by delete.
    populateWorkload();
  }

  /**
   * Sets NAME, TARGET_TYPE and RESOURCE_URI for a GUID. An unknown GUID leaves targetName and
   * targetType as they were. A missing requestId is filled from the GUID's creating request,
   * because the resource URI is always built from the request id.
   */
  private void populateBasicAttributes(String targetGuid) throws RestServletException {
    String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);

    if (targetDetailsByTargetId != null && targetDetailsByTargetId.length > 0) {
      targetName = targetDetailsByTargetId[0];
      targetType = targetDetailsByTargetId[1];
    }
    setAttribute(NAME,targetName);
    setAttribute(TARGET_TYPE,targetType);

    if(requestId == null){
      String[] requestIds = getRequestIdByTargetGuid(targetGuid);
      if(requestIds != null && requestIds.length > 0){
        requestId = requestIds[0];
      }
    }
    setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
  }

  /**
   * STATUS comes from current availability, CONNECT_STRING only when a descriptor can be obtained,
   * and CREATED only when exactly one load timestamp row exists.
   */
  private void populateAttributesFromTargetGuid(String targetGuid) throws RestServletException {
    setAttribute(STATUS, getTargetStatus(targetGuid));

    String connectString = getConnectDescriptor();
    if (connectString != null) {
      setAttribute(CONNECT_STRING, connectString);
    }

    String[] createdDateByTargetGuid = getCreatedDateByTargetGuid(targetGuid);
    if(createdDateByTargetGuid != null && createdDateByTargetGuid.length > 0){
      String createdDate = createdDateByTargetGuid[0];
      setAttribute(CREATED, createdDate);
    }
  }

  /**
   * Availability codes map as 0 to STOPPED, 1 to RUNNING, 2 to 4 to UNREACHABLE, 5 to BLACKOUT and
   * 6 to UNKNOWN. Any other code, or no row, returns null.
   */
  private String getTargetStatus(String targetGuid) throws RestServletException {
    String tgtStatus = null;
    String[] targetStatusByGuid = getStatusByTargetGuid(targetGuid);
    if(targetStatusByGuid != null && targetStatusByGuid.length > 0){
      int status = Integer.parseInt(targetStatusByGuid[0]);
      EmTargetStatus targetStatus = null;
      switch(status){
        case 0:
          targetStatus = EmTargetStatus.STOPPED;
          break;
        case 1:
          targetStatus = EmTargetStatus.RUNNING;
          break;
        case 2:
        case 3:
        case 4:
          targetStatus = EmTargetStatus.UNREACHABLE;
          break;
        case 5:
          targetStatus = EmTargetStatus.BLACKOUT;
          break;
        case 6:
          targetStatus = EmTargetStatus.UNKNOWN;
          break;
      }
      if(targetStatus != null){
        tgtStatus = targetStatus.toString();
      }
    }
    s_log.severe("####### getTargetStatus   targetGuid :"+targetGuid+"  status"+tgtStatus);
    return tgtStatus;
  }

  /**
   * The zone URI is the zone URL space, a slash and the RSC_PROV_GUID of the instance row,
   * normalised so a doubled slash collapses.
   */
  private void populateDestinationZone(String requestId) throws RestServletException{
    String[] destinationZoneFromRequestId = getDestinationZoneFromRequestId(requestId);
    if(destinationZoneFromRequestId != null && destinationZoneFromRequestId.length > 0){
      String destinationZone = destinationZoneFromRequestId[0];
      setAttribute(DESTINATION_ZONE,URI.create(serviceProvider.getCompleteUrlSpace(DbZone.class)+"/"+destinationZone).normalize().toString());
    }
  }

  /**
   * A null template id leaves BASED_ON unset rather than producing a URI ending in null.
   */
  private void populateBasedOnFromRequestId(String requestId) throws RestServletException{
    String[] basedOnByRequestId = getBasedOnByRequestId(requestId);
    if(basedOnByRequestId != null && basedOnByRequestId.length > 0){
      String basedOn = basedOnByRequestId[0];
      if(basedOn !=null){
        setAttribute(BASED_ON, URI.create(serviceProvider.getCompleteUrlSpace(PluggableDbPlatformTemplate.class)+"/"+basedOn).normalize().toString());
      }
    }
  }

  /**
   * Status is read from column index 3 of the request row, and a linked deletion request is
   * reported as a message, as in the request-based constructor.
   */
  private void populateResourceStateFromRequestId(String requestId) throws RestServletException {
    String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
    if(requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0) {
      String requestStatus = requestDetailsByRequestId[3];

      if(requestStatus != null) {
        ResourceState.State state = null;
        state = mapRequestStatusToResourceState(requestStatus);
 
        if(state!=null) {
          setAttribute(RESOURCE_STATE,new ResourceState(state));
        }
      }
      String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId); 
      if(delRequestId != null){       
         MessageResource message = new MessageResource();
         String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID",new Object[]{delRequestId});
         message.setAttribute(MessageResource.Attr.text, msg1);
         message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
	     addMessage(message);
	  }
    }
  }

  /**
   * Used when no target exists yet: description, created date and raw status text come straight
   * from the request row, and the status also sets RESOURCE_STATE.
   */
  private void populateRequestDetailsByRequestId(String requestId) throws RestServletException{
    String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
    if(requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0) {
      String desc = requestDetailsByRequestId[1];
      if(desc != null) {
      setAttribute(DESCRIPTION, desc);
      }
      String createdDate = requestDetailsByRequestId[2];
      if(createdDate != null) {
      setAttribute(CREATED, createdDate);
      }
      String requestStatus = requestDetailsByRequestId[3];
      if(requestStatus != null) {
        setAttribute(STATUS, requestStatus);

        ResourceState.State state = null;
        state = mapRequestStatusToResourceState(requestStatus);
        if(state!=null) {
          setAttribute(RESOURCE_STATE,new ResourceState(state));
        }
      }
      String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId); 
      if(delRequestId != null){       
         MessageResource message = new MessageResource();
         String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID",new Object[]{delRequestId});
         message.setAttribute(MessageResource.Attr.text, msg1);
         message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
	     addMessage(message);
	  }
    }
  }

  /**
   * A request id with no request row gets a 400, so an unknown request URI fails here rather than
   * showing an empty resource.
   */
  private void populateAttributesByRequestId(String requestId) throws RestServletException{
    String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
    if(requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0){
      String requestName = requestDetailsByRequestId[0];
      setAttribute(NAME, requestName);
      setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
    }else{
      RestServletException ex =
        new RestServletException(Code.C400,
                                 SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_REQUEST_DETAILS_FAILURE", new Object [] {requestId}));
      throw ex;
    }
  }

  private void populateDbTgtDetails() throws CloudServiceException {
    try {
      // The target lookup runs as the cloud engine user; any failure, including an unknown target,
      // becomes a 500 and VERSION is not set.
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",new EMWork() {
          @Override
          public void doWork() throws Exception {
            TargetInstance tgtInstance = TargetManager.getInstance().getTargetInstance(targetName, targetType);
            dbVersion = tgtInstance.getProperty("Version");
          }
        });

      setAttribute(VERSION, dbVersion);
    } catch (Exception ex) {
      throw new CloudServiceException(Code.C500,
                                      SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_DB_TGT", new Object[0]), ex);
    }
  }

  /**
   * Every resource URI, whether for the instance, its creation request or a deletion or lifecycle
   * request, lives in the instance-request URI space and is keyed by a request id.
   */
  private URI createURIBasedOnRequest(String requestId){
    return URI.create(serviceProvider.getCompleteUrlSpace(DbaasUriSpace.PGDB_PLATFORM_INSTANCE_REQUEST)+"/"+requestId).normalize();
  }

  //Map request status to resource state
  private ResourceState.State mapRequestStatusToResourceState(String requestStatus) throws RestServletException{
    // RequestStatus.valueOf throws IllegalArgumentException for a status name it does not know.
    // SUCCESS means created, so the latest deletion request of the field requestId decides: none
    // gives READY, a successful one DESTROYED, one in progress DESTROYING, any other status READY.
    ResourceState.State state=null;
    RequestStatus reqStatus = RequestStatus.valueOf(requestStatus);
    s_log.severe("####### mapRequestStatusToResourceState:start   requestStatus :"+requestStatus);
    switch (reqStatus){
      case SUCCESS:
        try{
           String[] deleteRequestDetails=getDeleteRequestDetails(requestId);
           String deleteRequestId=null;
           String deleteRequestStatus= null;
           if(deleteRequestDetails != null && deleteRequestDetails.length > 1){
              deleteRequestId=deleteRequestDetails[0];
              deleteRequestStatus= deleteRequestDetails[1];
           }
           if(deleteRequestId == null){
             state = State.READY;
           }
           else
           {
             RequestStatus deletionStatus = RequestStatus.valueOf(deleteRequestStatus);
             switch (deletionStatus){
               case SUCCESS:
                   state = ResourceState.State.DESTROYED;
                   break;
               case IN_PROGRESS:
                   state = ResourceState.State.DESTROYING;
                   break;
               default:
                 state = ResourceState.State.READY;
                 break;
             }
           }
        }catch(SQLException ex){
	  throw new RestServletException(Code.C400, "ERROR Fetching the status :" + ex.getLocalizedMessage());
        }
	break;
      case IN_PROGRESS:
        state = ResourceState.State.CREATING;
        break;
      case SCHEDULED:
        state = ResourceState.State.INITIATED;
        break;
      case INCOMPLETE:
        state = ResourceState.State.UNKNOWN;
        break;
      case SCHEDULING:
        state = ResourceState.State.INITIATED;
        break;
      case ERROR_SCHEDULING:
        state = ResourceState.State.EXCEPTION;
        break;
      case CANCELLED:
        state = ResourceState.State.OBSOLETE;
        break;
      case EXECUTION_ERROR:
        state = ResourceState.State.EXCEPTION;
        break;
      case PARTIAL_SUCCEEDED:
        state = ResourceState.State.EXCEPTION;
        break;
      case ENDING:
        state = ResourceState.State.DESTROYING;
        break;
      case ERROR_ENDING:
        state = ResourceState.State.EXCEPTION;
        break;
      case ENDED:
        state = ResourceState.State.DESTROYED;
        break;
      case NO_QUOTA_ERROR:
        state = ResourceState.State.EXCEPTION;
        break;
      case NO_RESOURCE_ERROR:
        state = ResourceState.State.EXCEPTION;
        break;
      case EXECUTING:
        state = ResourceState.State.CREATING;
        break;
      default:
        break;
    }
    s_log.severe("####### mapRequestStatusToResourceState:end   state :"+state.toString());
    return state;
  }
  
  
  /**
   * Returns the id and status of the newest deletion request linked to the creating request,
   * taking the largest numeric id; rows 105 and 112 give 112. With no rows the result holds two
   * nulls; with no open connection it is null.
   */
  private String[] getDeleteRequestDetails(String requestId) throws SQLException{
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement pstmt = null;
    String[] delRequestDetails= null;
    ResultSet rs = null;
      
    String deleteReqQuery ="";
      deleteReqQuery += "  SELECT req.request_id,\n";
      deleteReqQuery += "    req.request_status\n";
      deleteReqQuery += "  FROM gp_cfw_svc_instances inst,\n";
      deleteReqQuery += "    gp_cfw_requests req\n";
      deleteReqQuery += "  WHERE inst.del_req_id  = req.request_id\n";
      deleteReqQuery += "  AND inst.create_req_id = ?";
      
    try{
      if ((conn != null) && !conn.isClosed()) {
        pstmt = conn.prepareStatement(deleteReqQuery);
        pstmt.setString(1, requestId);
        rs = pstmt.executeQuery();
        delRequestDetails= new String[2];
        int deleteRequestId=-1;
        while ((rs != null) && rs.next()) {
          String delRequestId =rs.getString(1);
          String delRequestStatus =rs.getString(2);
          if(delRequestId != null && !delRequestId.isEmpty()) {
          int currDeleteRequestId = Integer.parseInt(delRequestId);
          if(currDeleteRequestId > deleteRequestId){
            deleteRequestId=currDeleteRequestId;
            delRequestDetails[0]=delRequestId;
            delRequestDetails[1]=delRequestStatus;
          }
          }
        }
      }
    } finally {
      JDBCUtil.close(pstmt, rs);
    }

    return delRequestDetails;
  }

  /**
   * The method will return the display connect descriptor of the database target, fetched once and cached
   * @return Instance Connect Descriptor
   * @throws RestServletException
   */
  public String getConnectDescriptor() throws RestServletException {
    // Fetched only while the cache is empty and both name and type are known; otherwise the
    // current cached value, possibly null, is returned without a lookup.
    if (null == connectDescriptor && null != targetName && null != targetType) {
      try {
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",new EMWork() {
          @Override
          public void doWork() throws Exception {
              connectDescriptor = SSADatabaseTargetModel.getDisplayConnectDescriptor(targetName, targetType, null);
          }
        });
      } catch (Exception exc) {
        throw new RestServletException(Code.C500,
                                       SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONNECT_DESCRIPTOR_FAILED"),exc);
      }
    }
    return connectDescriptor;
  }
  /**
   * Runs one of the fixed queries with a single bind value and returns every row as a String array
   * of all its columns, in column order. The connection depends on whether a servlet request is
   * being served. With no connection an empty list is returned; SQL failures become 500 errors.
   */
  private List<String[]> basicTargetQueryById(String queryId, String id) throws RestServletException {
    List<String[]> results = new ArrayList<>();
    Connection connection = null;
    EMExecutionContext execContext = null;
    try {
      if(httpRequest == null) {
        connection = EMSecurityContext.getConnection();
      } else {
          execContext = EMExecutionContext.getExecutionContext();
          connection = execContext.getConnection();
        }
    } catch (SQLException exception) {
      String msg = MessageFormat.format(ssaBundle.getString("EM-03625-02"), new Object[0]);
      throw new RestServletException(Code.C500,msg);
    }
    if (null != connection) {
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
        if(queryId.equalsIgnoreCase("BASED_ON_BY_REQUEST_ID_QUERY")) {
          ps =
                  connection.prepareStatement(BASED_ON_BY_REQUEST_ID_QUERY);
        } else if(queryId.equalsIgnoreCase("CREATED_DATE_BY_GUID")) {
            ps = connection.prepareStatement(CREATED_DATE_BY_GUID);
          } else if(queryId.equalsIgnoreCase("DESTINATION_ZONE_BY_REQUEST_ID")) {
              ps = connection.prepareStatement(DESTINATION_ZONE_BY_REQUEST_ID);
            } else if(queryId.equalsIgnoreCase("REQUEST_DETAILS_BY_REQUEST_ID")) {
                ps =
                      connection.prepareStatement(REQUEST_DETAILS_BY_REQUEST_ID);
              } else if(queryId.equalsIgnoreCase("REQUEST_ID_BY_TARGET_GUID")) {
                  ps = connection.prepareStatement(REQUEST_ID_BY_TARGET_GUID);
                } else if(queryId.equalsIgnoreCase("TARGET_STATUS_BY_GUID")) {
                    ps = connection.prepareStatement(TARGET_STATUS_BY_GUID);
                  } else if(queryId.equalsIgnoreCase("TARGET_NAME_AND_TYPE_BY_GUID")) {
                      ps = connection.prepareStatement(TARGET_NAME_AND_TYPE_BY_GUID);
                    } else if(queryId.equalsIgnoreCase("TARGET_GUID_BY_REQUEST_ID")) {
                        ps = connection.prepareStatement(TARGET_GUID_BY_REQUEST_ID);
                      }
        ps.setString(1, id);
        rs = ps.executeQuery();
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next()){
          String[] resultInfo = new String[columns];
          for(int i=1; i<=columns; i++){
            resultInfo[i-1] = rs.getString(i);
          }
          results.add(resultInfo);
        }
      } catch (SQLException exception) {
	      String msg = MessageFormat.format(ssaBundle.getString("EM-03630-3"), id);
        throw new RestServletException(Code.C500, msg, exception);
      } finally {
          JDBCUtil.close(ps, rs);
      }
    }
    
    return results;
  }

    /**
     * Retrieves the Target Guids by Request Id
     * @param requestId
     * @return a List<String[]> of Target Guids
     * @throws RestServletException     */
    public List<String[]> getTargetGuidByRequestId(String requestId) throws RestServletException{
      // Unlike the other lookups this returns all rows, so callers can tell one creating match
      // from several.
      return basicTargetQueryById("TARGET_GUID_BY_REQUEST_ID", requestId);
    }
  

    /**
     * The single-row helpers return the first row or EMPTY_ARRAY, so callers must check length
     * before reading an index.
     */
    private String[] getTargetDetailsByGuid(String targetGuid) throws RestServletException {
      List<String[]> list = basicTargetQueryById("TARGET_NAME_AND_TYPE_BY_GUID", targetGuid);
      if (list.size() >= 1) return list.get(0);
      return EMPTY_ARRAY;
    }

    /**
     * Retrieves the creating request id by Target Guid
     * @param targetGuid
     * @return the first row holding the request id
     * @throws RestServletException     */
    public String[] getRequestIdByTargetGuid(String targetGuid) throws RestServletException {
      List<String[]> list = basicTargetQueryById("REQUEST_ID_BY_TARGET_GUID", targetGuid);
      if (list.size() >= 1) return list.get(0);
      return EMPTY_ARRAY;
    }


    public String[] getDestinationZoneFromRequestId(String requestId) throws RestServletException {
      List<String[]> list = basicTargetQueryById("DESTINATION_ZONE_BY_REQUEST_ID", requestId);
      if (list.size() >= 1) return list.get(0);
      return EMPTY_ARRAY;
    }

    public String[] getBasedOnByRequestId(String requestId) throws RestServletException {
      List<String[]> list = basicTargetQueryById("BASED_ON_BY_REQUEST_ID_QUERY", requestId);
      if (list.size() >= 1) return list.get(0);
      return EMPTY_ARRAY;
    }

    public String[] getRequestDetailsByRequestId(String requestId) throws RestServletException {
      List<String[]> list = basicTargetQueryById("REQUEST_DETAILS_BY_REQUEST_ID", requestId);
      if (list.size() >= 1) return list.get(0);
      return EMPTY_ARRAY;
    }
    
    /**
     * Retrieves the Target status by Target Guid
     * @param guid
     * @return the row holding the "status" used to check, whether the target is running or down
     * @throws RestServletException     */
    public String[] getStatusByTargetGuid(String guid) throws RestServletException {
      // More than one availability row for a GUID gives a 500, since the status would be
      // ambiguous; no row returns EMPTY_ARRAY.
      List<String[]> list = basicTargetQueryById("TARGET_STATUS_BY_GUID", guid);
      if (list.size() == 1) return list.get(0);
      else if(list.size() > 1) throw new RestServletException(Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_TARGET_STATUS"));
      return EMPTY_ARRAY;
    }


    /**
     * Only an exact single row counts; with several rows the created date is reported as absent
     * rather than choosing one.
     */
    public String[] getCreatedDateByTargetGuid(String guid) throws RestServletException {
      List<String[]> list = basicTargetQueryById("CREATED_DATE_BY_GUID", guid);
      if (list.size() == 1) return list.get(0);
      return EMPTY_ARRAY;
    }
    
    /**
     * Get the config (profile) GUID associated with the 
     * resource whose URI is passed as input
     * 
     * @param provider
     * @param uriS
     * @return GUID of the config (profile) associated with the resource
     * @throws RestServletException
     */
    private static String getConfigGUID(DbaasServiceProvider provider, String uriS) throws RestServletException {
      try {
        // URI.create also throws IllegalArgumentException for malformed text, so both a malformed
        // URI and one outside the platform template space become the same 400. The relative part
        // is the template id, which is mapped to its executable instance GUID.
        URI uri = URI.create(uriS).normalize();        
        DbaasUriSpace space = (DbaasUriSpace) provider.getUriSpace(uri);
  
        if ((null == space) ||
            (space != DbaasUriSpace.PGDB_PLATFORM_TEMPLATE)) {
          throw new IllegalArgumentException("Not a valid URI in the Service Template URI space");
        }
        
        URI relativeURI = provider.getRelative(uri, space);
        String serviceTemplateId = relativeURI.toString();      
        String configGUID = WorkloadUtils.getExecutableInstGuid(serviceTemplateId);
        
        return configGUID;
      } catch (IllegalArgumentException exception) {
        String msg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                                          Locale.getDefault()).getString("EM-03625-101"), uriS);
        throw new RestServletException(Code.C400, msg, exception);
      }
    }
  
  /**
   * A lighter population for POST: only name, type, STATUS and the resource URI, the inputs the
   * lifecycle operations check. A request whose GUID is not found yet leaves these unset.
   */
  private void populateAttrForLifeCycleOp() throws RestServletException {
    if (requestId == null && contextId != null) {
      populateBasicAttributes(contextId);
      setAttribute(STATUS, getTargetStatus(contextId));
      return;
    }
    List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(requestId);
    if ((null != targetGuidByRequestId) && (targetGuidByRequestId.size() > 0)) {
      String targetGuid = null;
      String[] targetGuids = targetGuidByRequestId.get(0);
      if(null != targetGuids && targetGuids.length > 0) {
        targetGuid = targetGuids[0];
      }

      String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);
      if(null != targetDetailsByTargetId && targetDetailsByTargetId.length > 0) {
        targetName = targetDetailsByTargetId[0];
        targetType = targetDetailsByTargetId[1];
      }
      setAttribute(STATUS, getTargetStatus(targetGuid));
      setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
    }
  }

  /**
   * The body's operation field picks the handler; each handler returns the id of the request it
   * submitted. ServiceRequestException becomes a 400, and on success a message with the new
   * request's URI moves the resource to INITIATED.
   */
  private void executeLifeCycleOperation(HttpServletRequest httpServletRequest) throws RestServletException {
    populateAttrForLifeCycleOp();
    JsonObject requestObject = RestHelper.getJsonObjectFromRequest(httpServletRequest);
    String operation = (String)requestObject.getAttributeValue("operation");

    long requestId = 0;
    if(null != operation && !operation.isEmpty()) {
      LifecycleOperation operationType = LifecycleOperation.valueOf(operation);
      try {
        switch(operationType) {
          case SHUTDOWN:
            requestId = shutdownDatabase();
            break;
          case STARTUP:
            requestId = startupDatabase();
            break;
          case BACKUP:
            requestId = scheduleBackup(requestObject);
            break;
          case RESTORE:
            requestId = restoreDatabase(requestObject);
            break;
          case UPDATE_DATABASE:
            requestId = updateDatabase(requestObject);
            break;
            case UPGRADE_PDB:
            requestId = upgradeDatabase(requestObject);
            break;
	  case RELOCATE:
	    requestId = relocateDatabase(requestObject);
	    break;
	  case RESIZE_PDB:
	    requestId = resizePdb(requestObject);
	    break;
          default:
            throw new ServiceRequestException("Invalid operation specified.");
        }
      } catch (ServiceRequestException serviceRequestException) {
        throw new RestServletException(Code.C400, serviceRequestException.getMessage(), serviceRequestException);
      }

      MessageResource message = new MessageResource();
      String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_LC_CREATE", new Object [] { operation, requestId});
      message.setAttribute(MessageResource.Attr.text, msg1);
      message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(String.valueOf(requestId)).toString());
      addMessage(message,State.INITIATED);
    } else {
      throw new RestServletException(Code.C400, "Invalid operation specified.");
    }
  }

  /**
   * Shutdown is allowed only from RUNNING or BLACKOUT, compared ignoring case; STOPPED,
   * UNREACHABLE or UNKNOWN are refused as already down.
   */
  private long shutdownDatabase() throws ServiceRequestException {
    String dbStatus = getAttributeValue(STATUS).toString();
    if (!EmTargetStatus.RUNNING.toString().equalsIgnoreCase(dbStatus) && 
        !EmTargetStatus.BLACKOUT.toString().equalsIgnoreCase(dbStatus)) {
      throw new ServiceRequestException("Invalid operation specified.Database is already down.");
    }
    return new PdbSsaDbLifecycleOperation().shutdownDatabase(new DbaasBasicOperation(targetName, targetType, new Schedule(), targetName, targetType));
  }

  /**
   * Startup checks no status, so it is submitted whatever the target's current state.
   */
  private long startupDatabase() throws ServiceRequestException {
    return new PdbSsaDbLifecycleOperation().startUpDatabase(new DbaasBasicOperation(targetName, targetType, new Schedule(), targetName, targetType));
  }

  /**
   * A backup needs a running target and a non-empty backup_schedule; the time and time zone parsed
   * from it define the schedule passed with the backup request. An empty schedule throws
   * IllegalArgumentException, which processRequest also reports as a 400.
   */
  private long scheduleBackup(JsonObject requestObject) throws ServiceRequestException {
    if(EmTargetStatus.RUNNING.toString().equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
      String backupTime = (String)requestObject.getAttributeValue("backup_schedule");
      if(null != backupTime && !backupTime.isEmpty()) {
	try {
          HashMap dateMap = DbaasUtils.getDateTimeZone(backupTime, REQUEST_SCHEDULE_FORMAT);
          Date backupDate = ((Date)dateMap.get("date"));
          TimeZoneInfo timeZoneInfo = ((TimeZoneInfo)dateMap.get("timezoneInfo"));
          Schedule schedule = new Schedule(3, 1, new Timestamp(backupDate.getTime()), null, timeZoneInfo);
          return new PdbSsaDbLifecycleOperation().backUp(new DbaasBasicOperation(targetName, targetType, schedule, targetName, targetType));
	} catch (ParseException parseException) {
	  throw new ServiceRequestException("Error occured while parsing date", parseException);
        }
      } else {
          throw new IllegalArgumentException("The backup schedule cannot be empty");
        }
    } else {
      throw new ServiceRequestException("Invalid operation specified.Database is down.");
    }
  }

  /**
   * A restore needs a running target and a non-empty restore_date; the parsed time is shifted from
   * the server's default zone into the agent's zone before submission, while the request itself is
   * scheduled immediately.
   */
  private long restoreDatabase(JsonObject requestObject) throws ServiceRequestException {
    if(EmTargetStatus.RUNNING.toString().equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
      String restoreDate = (String)requestObject.getAttributeValue("restore_date");
      if(null != restoreDate && !restoreDate.isEmpty()) {
        try {
          HashMap dateMap = DbaasUtils.getDateTimeZone(restoreDate, REQUEST_SCHEDULE_FORMAT);
          Date restoreDateTime = ((Date)dateMap.get("date"));
          return new PdbSsaDbLifecycleOperation().restore(new DbaasRestoreOperation(targetName, targetType, targetName, targetType, new Schedule(), getDBRestoreDate(restoreDateTime)));
        } catch (ParseException parseException) {
          throw new ServiceRequestException("Error occured while parsing date", parseException);
        }
      } else {
        throw new IllegalArgumentException("The Restore Date cannot be empty");
      }
    } else {
      throw new ServiceRequestException("Invalid operation specified.Database is down.");
    }
  }

  /**
   * Backup records are listed only for a running target; rac_database uses a database connection,
   * other types an instance connection. Each record becomes a five-column row, and the attribute
   * is set only when at least one exists. The connection is closed in finally, and every failure
   * becomes a 400.
   */
  private void populateBackupData() throws RestServletException {
    Connection conn = null;
    try {
      if(EmTargetStatus.RUNNING.toString().equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
        try {
          SSADbOperation operation = new SSAPdbOperationImpl(targetName, targetType);
          conn = targetType.equals("rac_database")? operation.getDatabaseConnection():operation.getDatabaseInstanceConnection();
          List<SSADbRMANDataBean> backupList = operation.getRmanData(conn);
          List<DbaasInstanceConfigParams> backupInstances=new ArrayList<DbaasInstanceConfigParams>();
          int instId=1;

          for(SSADbRMANDataBean inst : backupList) {
            DbaasInstanceConfigParams instance = new DbaasInstanceConfigParams(Arrays.asList("Key", "Tag", "Completed Time", "Contents", "Status"));
            instance.setAttribute("Key", inst.getKey());
            instance.setAttribute("Tag", inst.getTag());
            instance.setAttribute("Completed Time", inst.getLocalCompletionTime());
            instance.setAttribute("Contents", inst.getContents());
            instance.setAttribute("Status", inst.getStatus());
            backupInstances.add(instance);
            instId++;
          }
          if(backupInstances.size() > 0){
            setAttribute(BACKUP_LIST, backupInstances);
          }
        } catch (ProvAppMissingDataException provAppMissingDataException){
           throw new ServiceRequestException(provAppMissingDataException);
        } catch (SQLException sqlException) {
          throw new ServiceRequestException(sqlException);
        } catch (MissingCredentialException missingCredentialException) {
          throw new ServiceRequestException(missingCredentialException);
        } catch (EMCredentialException emCredentialException) {
          throw new ServiceRequestException(emCredentialException);
        } catch (Exception exception) {
          throw new ServiceRequestException(exception);
        }
      }
    } catch (ServiceRequestException serviceRequestException) {
      throw new RestServletException(Code.C400, "Error populating backup details", serviceRequestException);
    } finally {
      JDBCUtil.close(conn);
    }
  }

  /**
   * Converts from the server JVM default time zone to the target agent's time zone, so the restore
   * point is interpreted on the database host's clock.
   */
  private Date getDBRestoreDate(Date restoreDate) throws ServiceRequestException {
    SSAPdbOperationImpl operation = null;
    Date convertedDate = null;
    try {
      operation = new SSAPdbOperationImpl(targetName, targetType);
      convertedDate = NLSUtil.getConvertedTimestamp(restoreDate, TimeZone.getDefault().getID(), TimeZone.getTimeZone(operation.getTargetAgentTimezone()).getID());
      return convertedDate;
    } catch (ProvAppMissingDataException e) {
      throw new ServiceRequestException("Unable to convert date to database timezone");
    }
  }

    /**
     * Returns the template's own spelling of a workload name matched ignoring case, or null for an
     * empty or unknown name. Lookup failures become IllegalStateException, which the factory does
     * not catch.
     */
    private static String validateWorkloadNameIgnoreCase(String workloadName, String serviceTemplateGUID) {
        if (workloadName == null || workloadName.isEmpty())
            return null;
        else try {
            List<WorkLoad> workloads =
                WorkloadUtils.getWorkLoadsForTemplate(serviceTemplateGUID);
            // check if workload name is present.'equalsIgnoreCase' used for
            // case-insensitive comparision
            for (WorkLoad workload : workloads) {
                if (workloadName.equalsIgnoreCase(workload.getDisplayName())) {
                    return workload.getDisplayName();
                }
            }
        } catch (SQLException e) {
            s_log.severe("Error while validating workload name : ", e);
            throw new IllegalStateException(e);
        } catch (RestServletException e) {
            s_log.severe("Error while validating workload name : ", e);
            throw new IllegalStateException(e);
        }
        return null;
    }
    
    /**
     * Reuses updateDatabase with the upgrade flag raised; the finally block lowers it even when
     * the update throws, so a later update on this instance runs its normal checks.
     */
    private long upgradeDatabase(JsonObject requestObject) throws ServiceRequestException {
	isUpgradePdb = true;
	try {
	  long retValue = updateDatabase(requestObject);
	
	  return retValue;
	} finally {
	  isUpgradePdb = false;
	}
    }
  /**
   * A plain update needs an available update and a running target; an upgrade skips both but
   * requires a workload. An update_schedule sets a start time and zone; without one the request
   * uses a default schedule.
   */
  private long updateDatabase(JsonObject requestObject) throws ServiceRequestException {
    
      if (!isUpgradePdb && !isUpdateAvailable()) {
        throw new ServiceRequestException("There are no updates available for target " + targetName);
    }
	
	if (!isUpgradePdb && !EmTargetStatus.RUNNING.toString().equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
		throw new ServiceRequestException("Invalid operation specified.Database is down.");
	}

	Schedule schedule = null;
    	
    	String updateTime = (String)requestObject.getAttributeValue("update_schedule");
		
	String destinationCdb = null;
	boolean useSameStorageLocation = false;

	// Workload is mandatory for PDB upgrade, but not for regular target updates.
	String workloadName = null; 
	
	if(isUpgradePdb) {
		destinationCdb = (String)requestObject.getAttributeValue("destinationCdb");
		String strStorageLocation = (String)requestObject.getAttributeValue("useSameStorageLocation");
		if (!SsaCommonUtil.isNullOrEmpty(strStorageLocation)) {
			// Y, YES and TRUE in any case enable same-storage placement; any other value or no
			// value leaves it false.
			if (strStorageLocation.equalsIgnoreCase("Y") || strStorageLocation.equalsIgnoreCase("YES") || strStorageLocation.equalsIgnoreCase("TRUE")) {
				useSameStorageLocation = true;
			}
		}
		// The catch also turns the "not specified" exception and a non-string workload value into
		// the same ServiceRequestException.
		try {
			workloadName = (String)requestObject.getAttributeValue("workload");
		
			if (SsaCommonUtil.isNullOrEmpty(workloadName)) {
				throw new ServiceRequestException("Workload name is not specified.");
			}
		} catch (Exception e) {
			throw new ServiceRequestException("Workload name is not specified.");
		}
	}

	try {
    		// The start date is set on the schedule as well as the timestamp, and marked
    		// available, so the update request carries an explicit start.
    		if(null != updateTime && !updateTime.isEmpty()) {
		HashMap dateMap = DbaasUtils.getDateTimeZone(updateTime, REQUEST_SCHEDULE_FORMAT);
		Date updateDate = ((Date)dateMap.get("date"));
		TimeZoneInfo timeZoneInfo = ((TimeZoneInfo)dateMap.get("timezoneInfo"));
		schedule = new Schedule(new Timestamp(updateDate.getTime()), timeZoneInfo);
		schedule.setStartDate(updateDate);
		schedule.setStartDateAvailable(true);
		

			} else {
        			schedule = new Schedule();
    		}

		DbaasUpdateDatabaseOperation updateOperation = new DbaasUpdateDatabaseOperation(targetName, targetType, schedule, isUpgradePdb, destinationCdb, useSameStorageLocation, workloadName);
		return new UpdateSsaDbLifecycleOperation().updateDatabase(updateOperation);
	} catch (ParseException parseException) {
		throw new ServiceRequestException("Error occured while parsing date", parseException);
	}
  }
  
  private boolean isUpdateAvailable() {
      return SsaDbLifecycleOperationHelper.isUpdateAvailable(targetName, targetType);
  }

  /**
   * Relocation is allowed only for oracle_pdb targets, and registrationOnly is required. Any value
   * other than "false" in any case selects the register-and-replace procedure; "false" selects the
   * move procedure. Each action is validated before submission. A return of 0 adds an EXCEPTION
   * message, and any failure adds one and is rethrown.
   */
  private long relocateDatabase(JsonObject jsonObject) throws ServiceRequestException
  {
  int retVal;
  try{

   if(!"oracle_pdb".equalsIgnoreCase(targetType))
   throw new ServiceRequestException("Invalid target type");
  

   Map<String,Object> objectPropertyMap = new HashMap<String,Object>();

   RelocateDatabaseOperation relOp = RelocateUtil.handleRelocation(jsonObject,objectPropertyMap, targetType);
   
   String registrationOnly = (String)jsonObject.getAttributeValue("registrationOnly");
   
   MessageResource message = new MessageResource();
   retVal = 0;

   if(registrationOnly == null)
     throw new ServiceRequestException("Registration only option is not specified.");

   if(!registrationOnly.equalsIgnoreCase("false"))
   {
	  objectPropertyMap.put("actionName", "PDB_REPLACE_DATABASE");
      objectPropertyMap.put("ACTION_TYPE", "REPLACE");
	  objectPropertyMap.put("dpName", "register_pdb_procedure");
	  RelocateUtil.validateReplaceAction(objectPropertyMap);
      retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap,relOp,"PDB");
   }
   else
   {
      // Validate the move action before relocating
	  objectPropertyMap.put("dpName", "relocate_cloud_pdb_procedure");
      objectPropertyMap.put("actionName", "PDB_RELOCATE_DATABASE");
      RelocateUtil.validateMoveAction(objectPropertyMap);
	  retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap,relOp,"PDB");
   }
   s_log.warning("RelocateLifeCycleOperation  returned with retCode " + retVal);

     if(retVal == 0)
     {
      message.setAttribute(MessageResource.Attr.text, "Error occured while submitting request");
      addMessage(message,State.EXCEPTION);
     }
   }
   catch (Exception rse)
   {
			   rse.printStackTrace();
               MessageResource message = new MessageResource();
               message.setAttribute(MessageResource.Attr.text, rse.getMessage());
		   	   addMessage(message, State.EXCEPTION);
               throw new ServiceRequestException(rse) ;
   }
  return retVal;
  }

/**
* Submits the request to resize the Pluggable DB  
**/
private long resizePdb(JsonObject jsonObject) throws ServiceRequestException {
   // Requires an oracle_pdb target with a known name and a WORKLOAD_NAME field. Every body field
   // is copied as a string into the property map alongside the PDB name, so a non-string field
   // throws ClassCastException, which the catch rewraps. The request is scheduled at the current
   // time.
   int retVal;
   try{

       if(targetType == null || !"oracle_pdb".equalsIgnoreCase(targetType)){
            throw new ServiceRequestException("Invalid target type.");
       }

       if(targetName == null){
            throw new ServiceRequestException("Invalid target Name.");
       }
  
       Map<String,Object> objectPropertyMap = new HashMap<String,Object>();
       objectPropertyMap.put("PDB_NAME", targetName);
      
       Properties prop = new Properties();
       List<String> presentAttributes = jsonObject.presentAttributes();
       for(String attr: presentAttributes){
          prop.setProperty(attr, (String)jsonObject.getAttributeValue(attr));
          objectPropertyMap.put(attr, (String)jsonObject.getAttributeValue(attr));
       }

      s_log.warning(" Checking database type ");

      String workloadName = (String)objectPropertyMap.get("WORKLOAD_NAME");           

      if(workloadName == null){
           throw new ServiceRequestException("Invalid Workload Name.");
      }

      Date currentDate = new Date();
      TimeZoneInfo timeZoneInfo = new TimeZoneInfo();
      Schedule operationSchedule = new Schedule(new Timestamp(currentDate.getTime()), timeZoneInfo);
      operationSchedule.setStartDate(null);
      operationSchedule.setStartDateAvailable(true);
	  
      PdbResizingDatabaseOperation relOp = new PdbResizingDatabaseOperation(targetName, targetType, operationSchedule,workloadName);

      MessageResource message = new MessageResource();
      retVal = 0;

      // The action name, action type and procedure name are set after copying the body, so they
      // override any body fields with the same keys.
      objectPropertyMap.put("actionName", "RESIZING_PLUGGABLE_DATABASE");
      objectPropertyMap.put("ACTION_TYPE", "PDB_RESIZE");
      objectPropertyMap.put("dpName", "pdb_resizing_procedure");
      retVal = new PdbResizingLifeCycleOperation().resizeOperation(objectPropertyMap,relOp,"PDB");

      s_log.warning("PDB Resizing returned with retCode " + retVal);

      if(retVal == 0){
          message.setAttribute(MessageResource.Attr.text, "Error occured while submitting request");
          addMessage(message,State.EXCEPTION);
      }
   } catch (Exception rse) {
       rse.printStackTrace();
          MessageResource message = new MessageResource();
          message.setAttribute(MessageResource.Attr.text, rse.getMessage());
          addMessage(message, State.EXCEPTION);
          throw new ServiceRequestException(rse) ;
   }
   return retVal;
}

 /**
  * Looks up the template name and workload of the creating request. Any failure, including a null
  * or non-numeric requestId for Long.parseLong, is logged and WORKLOADS is set to "Workload not
  * set".
  */
 private void populateWorkload() throws RestServletException {
      try {

           String templateName = DbaasModelUtil.getServiceTemplateNameFromRequestId(requestId, EMSecurityContext.getConnection());
           WorkLoad reqWorkload =
               WorkLoadFactory.instance().fetchWorkLoadForRequest(EMSecurityContext.getConnection(),
                                                              Long.parseLong(requestId), 
                                                              EMExecutionContext.getExecutionContext().getLocale());

         s_log.warning(" template " +templateName +  "   ");
            if(reqWorkload != null) {
              setAttribute(TEMPLATE_NAME, templateName);
              setAttribute(WORKLOADS, reqWorkload.getDisplayNameWithAttributes());
            } else {
              setAttribute(WORKLOADS, "Workload not set");
            }
     } catch(Exception exp) {
            s_log.warning(exp.getMessage(), exp);
            setAttribute(WORKLOADS, "Workload not set");
     }
 }


	/**
	 * Same case-insensitive match as validateWorkloadNameIgnoreCase, but returns the workload
	 * object with its resource attributes and only logs lookup failures, returning null.
	 */
	private static WorkLoad geteWorkload(String workloadName, String serviceTemplateGUID) {
        if (workloadName == null || workloadName.isEmpty())
            return null;
        else try {
            List<WorkLoad> workloads =
                WorkloadUtils.getWorkLoadsForTemplate(serviceTemplateGUID);
            // check if workload name is present.'equalsIgnoreCase' used for
            // case-insensitive comparision
            for (WorkLoad workload : workloads) {
                if (workloadName.equalsIgnoreCase(workload.getDisplayName())) {
                    return workload;
                }
            }
        } catch (SQLException e) {
            s_log.severe("Error while validating workload name : ", e);
        } catch (RestServletException e) {
            s_log.severe("Error while validating workload name : ", e);
        }
    return null;
    }

}
