/*
 * Serves one schema service instance over REST, addressed either by its target guid or by the id
 * of the request that created it, and also builds and submits the request that creates such an
 * instance. The URI constructor records which of the two ids it received in contextId or
 * requestId. processRequest then acts on the HTTP method: GET fills attributes through repository
 * lookups, many of them through basicTargetQueryById; POST submits an export, import, export
 * deletion or password change; DELETE submits a cleanup request. Attribute population sets
 * targetName and targetType, which the connect string, database target, export dump and lifecycle
 * methods read afterwards, so population must run first. The static
 * generateSchPlatformInstanceFromDeployment checks a JSON body against the template's procedure
 * configuration, writes the values into its variables and submits them against a zone.
 */
package oracle.sysman.ssa.cloudapi.dbaas.schaas;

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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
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
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.cloudapi.dbaas.DbZone;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace;
import oracle.sysman.ssa.cloudapi.dbaas.MediaType;
import oracle.sysman.ssa.cloudapi.dbaas.utils.ApiQueryWork;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasDpUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasRequestDataStore;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasUtils;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleCloudAdminWork;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaRequestSubmitHelper;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasChangePwdOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasDeleteExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasImportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.impl.SchaasSsaDbLifecycleOperation;

/**
 * REST resource for a schema service instance, addressed either by its
 * target guid or by the id of the request that created it.
 */
public class SchemaPlatformInstance extends ServiceInstance 
{
  /**
   * Message bundle for the EM-numbered log and return message keys; it is loaded per instance with
   * the default locale, while the static methods load the same bundle name again each time they
   * need it.
   */
  protected ResourceBundle _ssaBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault());

  /**
   * Attribute names shared by the response and by the JSON body of a creation request; the static
   * creation method reaches several of them through the STATIC instance.
   */
  private static String CONNECT_STRING = "connect_string";
  private static String DESTINATION_ZONE = "destination_zone";
  private static String BASED_ON = "based_on";
  private final static String START_DATE = "start_date" ;
  private final static String END_DATE = "end_date" ;
  private static String SCHEMA_LIST = "schema_list";
  private static String UP_TIME = "up_time";
  private static String VERSION = "db_version";
  private static String LOAD = "resource_usage";
  private static String MASTER_ACCOUNT = "Master_account";
  private static String TGT_TYPE = "target_type";
  private static String AVAILABILITY = "availability";
  private static String EXPORT_DUMP_LIST = "export_dump_list";
  private static String INSTANCE_TARGET_PROPERTIES = "instance_target_properties";
  private static String CUSTOM_TARGET_PROPERTIES = "custom_target_properties";

  /**
   * Names this class adds to the inherited attributes; shared by all instances and empty until the
   * first getAttributes call fills it while holding a lock on the list itself.
   */
  private static List<String> attributes = new ArrayList<>();
  private static SsaDbTargetTypes TARGET_TYPE = SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE;

  /**
   * Pattern handed to DbaasUtils.getDateTimeZone for start_date, end_date and export_schedule; the
   * quoted T and Z are literal characters, so the text must be a date, a T, a time to the second
   * and a trailing Z.
   */
  private final static String REQUEST_SCHEDULE_FORMAT="yyyy-MM-dd'T'HH:mm:ss'Z'";

  /**
   * Lifecycle operations accepted on POST
   */
  static enum LifecycleOperation 
  {
    /**
     * Parsed with LifecycleOperation.valueOf from the body's operation field, so the text must
     * match a constant exactly, upper case included; any other text raises
     * IllegalArgumentException, which processRequest answers with a 400.
     */
    EXPORT,
    IMPORT,
    DELETE_EXPORT,
    CHANGE_PWD;
  }

  /**
   * Id of the request that created the instance; set by the URI constructor for request-addressed
   * URIs, otherwise looked up from the guid by the populate methods, after which it drives the
   * zone, template, state and URI attributes.
   */
  private String requestId=null;
  /**
   * Target guid taken from an instance-space URI; null when the URI names a request, which is how
   * deleteSchPlatformInstance tells the two forms apart.
   */
  private String contextId=null;
  /**
   * Set by processRequest; while it is null basicTargetQueryById takes its connection from
   * EMSecurityContext, afterwards from the execution context.
   */
  private HttpServletRequest _httpRequest;
  /**
   * Name and type of the instance target, filled by populateBasicSchPlatformInstanceAttributes
   * from TARGET_NAME_AND_TYPE_BY_GUID; the connect string, database target, availability, export
   * dump, schema list and lifecycle methods bind these two values.
   */
  private String targetName = null;
  private String targetType = null;
  /**
   * Written from inside the anonymous EMWork in getConnectDescriptor, because a local variable
   * could not be assigned from that inner class; reset to null at the start of each call.
   */
  private String connectDescriptor = null;

  /**
   * Query texts picked by their constant name in basicTargetQueryById; guids are bound as hex
   * strings and turned into raw values by hextoraw, while request ids are bound as plain strings.
   */
  private static final String TARGET_NAME_AND_TYPE_BY_GUID = "SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";
  private static final String CREATED_DATE_BY_GUID = "SELECT LOAD_TIMESTAMP FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";
  private static final String REQUEST_ID_BY_TARGET_GUID = "SELECT CREATE_REQ_ID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_GUID=hextoraw(?)";
  private static final String TARGET_GUID_BY_REQUEST_ID = "SELECT INSTANCE_GUID FROM GP_CFW_SVC_INSTANCES WHERE CREATE_REQ_ID=?";
  private static final String DESTINATION_ZONE_BY_REQUEST_ID = "SELECT RSC_PROV_GUID FROM GP_CFW_SVC_INSTANCES WHERE CREATE_REQ_ID=?";
  /**
   * Returns the numeric CURRENT_STATUS that populateAttributesFromTargetGuid maps to an
   * EmTargetStatus; more than one row makes getStatusByTargetGuid answer 500.
   */
  private static final String TARGET_STATUS_BY_GUID = "SELECT a.CURRENT_STATUS FROM MGMT_CURRENT_AVAILABILITY a, MGMT_TARGETS b WHERE a.TARGET_GUID = b.TARGET_GUID AND b.TARGET_GUID = hextoraw(?)";
  /**
   * Sums ALLOCATED_GB over the DATABASE_SIZE metrics of the entity with the given name, counting
   * single-instance databases that are not RAC instances plus RAC databases; the name is bound
   * twice, once per branch of the UNION, and NVL yields 0 when nothing matches.
   */
  final String STORAGE_TOTAL_QUERY = 
      "SELECT\n" +
      "    NVL(SUM(ALL_TGTS.total_GB_alloc),0) \n" +
      "  FROM\n" +
      "  (\n" +
      "    (\n" +
      "      SELECT\n" +
      "        gmv.entity_type,\n" +
      "        gmv.entity_name,\n" +
      "        SUM(CASE metric_column_name WHEN 'ALLOCATED_GB' THEN value ELSE 0 END) as total_GB_alloc,\n" +
      "        SUM(CASE metric_column_name WHEN 'USED_GB'      THEN value ELSE 0 END) as total_GB_used\n" +
      "      FROM\n" +
      "        gc$metric_values_latest GMV,\n" +
      "        gc_manageable_entities GME\n" +
      "      WHERE\n" +
      "        gmv.entity_name = gme.entity_name\n" +
      "        AND gmv.entity_type = gme.entity_type\n" +
      "        AND gme.entity_guid = (SELECT entity_guid\n" +
      "                                FROM gc_manageable_entities\n" +
      "                                WHERE entity_name = ?)\n" +
      "        AND gmv.metric_group_name = 'DATABASE_SIZE'\n" +
      "        AND gmv.entity_type = 'oracle_database'\n" +
      "        AND gmv.entity_name not in\n" +
      "        (\n" +
      "          select\n" +
      "            assoc_target_name\n" +
      "          from\n" +
      "            mgmt$target_associations assoc\n" +
      "          where\n" +
      "            assoc.source_target_type = 'rac_database'\n" +
      "            and lower(assoc.assoc_def_name)='rac_instance'\n" +
      "        )\n" +
      "      GROUP BY\n" +
      "        gmv.entity_type,\n" +
      "        gmv.entity_name\n" +
      "    )\n" +
      "     \n" +
      "    UNION\n" +
      "    (\n" +
      "      SELECT\n" +
      "        gmv.entity_type,\n" +
      "        gmv.entity_name,\n" +
      "        SUM(CASE metric_column_name WHEN 'ALLOCATED_GB' THEN value ELSE 0 END) as total_GB_alloc,\n" +
      "        SUM(CASE metric_column_name WHEN 'USED_GB'      THEN value ELSE 0 END) as total_GB_used\n" +
      "      FROM\n" +
      "        gc$metric_values_latest GMV,\n" +
      "        gc_manageable_entities GME\n" +
      "      WHERE\n" +
      "        gmv.entity_name = gme.entity_name\n" +
      "        AND gmv.entity_type = gme.entity_type\n" +
      "        AND gme.entity_guid =  (SELECT entity_guid\n" +
      "                                FROM gc_manageable_entities\n" +
      "                                WHERE entity_name = ?)\n" +
      "        AND gmv.metric_group_name = 'DATABASE_SIZE'\n" +
      "        AND gmv.entity_type = 'rac_database'\n" +
      "      GROUP BY\n" +
      "        gmv.entity_type,\n" +
      "        gmv.entity_name\n" +
      "    )\n" +
      "  ) ALL_TGTS ";

  /**
   * Callers read the row by position: 0 request name, 1 a fixed literal in place of a description,
   * 2 creation date in UTC, 3 request status as a RequestStatus name.
   */
  private final static String REQUEST_DETAILS_BY_REQUEST_ID = 
      "SELECT REQUEST_NAME, "
      + "'DESCRITION_NOT_AVAILABLE_VIEW' as description, CREATED_DATE_UTC as CREATED_DATE, REQUEST_STATUS as STATUS "
      + "FROM GP_CFW_REQUESTS "
      + " where REQUEST_ID=?";

  /**
   * Availability values written as the STATUS attribute; only RUNNING unlocks the connect string,
   * export dump list and schema list lookups, and SCHEDULED is set for instances that so far exist
   * only as a request.
   */
  enum EmTargetStatus {
    STOPPED,
    RUNNING,
    UNREACHABLE,
    SCHEDULED,
    UNKNOWN;

    private static final long serialVersionUID = 10L;
  }

  private static Logger s_log = Logger.getLogger( SchemaPlatformInstance.class);
  /**
   * Request names longer than this are cut to their first 60 characters before submission.
   */
  private final static int MAX_REQUEST_NAME_LENGTH = 60; 
  private DbaasServiceProvider provider;
  private EMSecurityContext securityContext;

  /**
   * Maps a request to the id of the service template it was submitted from, joining on the
   * request's ACTION_TEMP_GUID.
   */
  private static final String BASED_ON_BY_REQUEST_ID_QUERY =
      "SELECT  TEMPLATE_ID from  GP_CFW_SERVICE_TEMPLATES ST, GP_CFW_REQUESTS SR where SR.ACTION_TEMP_GUID = ST.TEMPLATE_GUID and REQUEST_ID = ?";

  /**
   * Constructor that takes the schema metric target guid and builds the Service Instance object
   *
   * @param provider DbaasServiceProvider Service provider
   *
   * @param targetGuid String: guid of the Schema target metric
   *
   * @param context securityContext
   *
   */
  public SchemaPlatformInstance(DbaasServiceProvider provider, String targetGuid, EMSecurityContext context) throws RestServletException 
  {
    // The guid constructor queries the repository at once:
    // populateBasicSchPlatformInstanceAttributes sets name, type, request id and URI, so provider
    // must be assigned before it runs because the URI is built from the provider's URL space. No
    // HTTP request is stored yet, so those queries use the EMSecurityContext connection.
    this.provider = provider;
    this.securityContext = context;
    setMediaType(MediaType.SCH_PLATFORM_INSTANCE.getMediaType("json"));
    populateBasicSchPlatformInstanceAttributes(targetGuid);
  }

  private void buildAttributeList()
  {
    // Called only from getAttributes while holding the list's lock and only when the list is
    // empty; the order here is the order in which these names follow the inherited ones.
    attributes.add(TGT_TYPE);
    attributes.add(CONNECT_STRING);
    attributes.add(DESTINATION_ZONE);
    attributes.add(BASED_ON);
    attributes.add(AVAILABILITY);
    attributes.add(UP_TIME);
    attributes.add(LOAD);
    attributes.add(MASTER_ACCOUNT);
    attributes.add(SCHEMA_LIST);
    attributes.add(VERSION);
    attributes.add(EXPORT_DUMP_LIST);
  }

  /**
   * Set simplified view
   *
   * Restricts the attributes to the subset common across all services.
   *
   */
  @Override
  public void simplified() {
    setAttributesSubset(
        new String[]{
            RESOURCE_URI, 
            MEDIA_TYPE,
            NAME,
            DESCRIPTION,
            SERVICE_TYPE
        }  
        );
  }

  /**
   * Get SchemaInstance attributes
   * @return Array of attributes
   */
  @Override
  protected String[] getAttributes() {
    // Builds the full attribute list as inherited names followed by this class's names; a null
    // from the superclass counts as none. For example 5 inherited and 11 own names give a
    // 16-element array with the own names at indexes 5 to 15.
    String[] inherents = super.getAttributes();
    if (inherents == null) {
      inherents = new String[0];
    }
    String[] own;
    // Locking the static list keeps two first callers from both seeing it empty and adding every
    // name twice; the copy is taken while the lock is still held.
    synchronized (SchemaPlatformInstance.attributes)
    {
      if ( SchemaPlatformInstance.attributes.size() == 0)
      {
        buildAttributeList();
      }
      own = attributes.toArray(new String[attributes.size()]);
    }
    // copyOf sizes the result for both parts and leaves the tail null, which arraycopy then fills
    // with the own names.
    String[] attributes = Arrays.copyOf(inherents, inherents.length+own.length);
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

  /**
   * Handles GET, POST and DELETE requests on the schema instance.
   * @param httpServletRequest HTTP request
   *
   * @return RestResponse HTTP response
   *
   * @throws RestServletException
   */
  @Override
  public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException 
  {
    // Stored for basicTargetQueryById, which switches to the execution-context connection once a
    // request is present.
    this._httpRequest = httpServletRequest;

    // The parsed interaction supplies the HTTP method and the Accept type; both media-type lookups
    // below use the same Accept value.
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(httpServletRequest, provider);
    CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
    MediaType dbaasType = MediaType.getType(ri.getAcceptType());
    // Rejected only when the Accept type is neither the common ServiceInstance type nor the schema
    // instance type; matching either one is enough.
    if (   commonType != CloudCommonMediaType.ServiceInstance 
        && dbaasType != MediaType.SCH_PLATFORM_INSTANCE) 
    {
      logAndThrowException(HttpConstant.Code.C400, 
          SsaDbaasCommonUtil.getStringFromResourceBundle(
              "DBAAS_API_EX_INVALID_MEDIATYPE"));
    } 
    else 
    {
      switch (ri.getMethod()) 
      {
        case GET:
          // GET loads the full view; the false argument asks for status, connect string, zone,
          // template, state, export dumps and schema names as well.
          populateSchPlatformInstanceAttributes(false);
          break;
        case POST:
          try
          {
            // Every exception from the lifecycle path becomes a 400, including a
            // RestServletException raised inside it, which the second catch wraps again with code
            // 400 and its own message.
            executeLifeCycleOperation(_httpRequest);
          } catch ( IllegalArgumentException illegalArgumentException ) {
            logAndThrowException(HttpConstant.Code.C400, illegalArgumentException.getMessage(), illegalArgumentException);           
          } catch ( Exception exception ) {
            logAndThrowException(HttpConstant.Code.C400, exception.getMessage(), exception);
          }
          break;
        case DELETE:
          deleteSchPlatformInstance();
          break;
        // Other HTTP methods change nothing and still get the 200 response below.
        default:
          break;
      }

      // A request that asked for the common ServiceInstance type gets that type back; otherwise
      // the schema instance type set by the constructor stays.
      if (commonType != null) {
        setMediaType(commonType.getMediaType("json"));
      }

    }
    // Handled requests always answer 200 with this instance as the body; every failure above
    // leaves by exception instead.
    HttpConstant.Code code = HttpConstant.Code.C200;
    return RestResponse.createResponse(code, null, this, this, null);
  }

  /**
   * Populates the instance attributes.
   * @param simplify : boolean simplify to indicate the level of detail required.
   *
   */
  private void populateSchPlatformInstanceAttributes(boolean simplify) throws RestServletException 
  {
    String targetGuid = null;
    //if the request id is not known, the url carries a target guid
    if ( requestId == null )
    {
      // Guid-addressed path: contextId holds the guid from the URI.
      targetGuid = contextId;
      //set general schema attributes
      populateBasicSchPlatformInstanceAttributes(targetGuid);
      if (!simplify)
      {
        //get status and connectstring
        populateAttributesFromTargetGuid(targetGuid);
        //get request id
        String[] requestIdByTargetGuid = getRequestIdByTargetGuid(targetGuid);
        // The lookup takes the first column of the first row as requestId; no row leaves requestId
        // as it was and, if still null, skips every request-based attribute below.
        if (requestIdByTargetGuid != null && requestIdByTargetGuid.length > 0)
        {
          requestId = requestIdByTargetGuid[0];
        }
        //if request id present, fetch other details
        if ( requestId != null )
        {
          // These lookups need the creation request id; populateExportDumpDetails and
          // populateSchemaNameList also need the STATUS set above, since they only act when it
          // reads RUNNING.
          populateDestinationZone(requestId);
          populateBasedOnFromRequestId(requestId);
          populateResourceStateFromRequestId(requestId);
          populateExportDumpDetails();
          populateSchemaNameList();
        }
      }
    } else {
      //check if target exists against request id
      List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(requestId);       
      // A null list means no target row carries this creation request yet, so the instance is
      // described from the request itself; an unknown request id ends in a 400 from
      // populateAttributesByRequestId.
      if ( targetGuidByRequestId == null ) {
        //target doesnt exists. popuate request details, if simply=false
        populateAttributesByRequestId(requestId);
        if (!simplify) {
          populateRequestDetailsByRequestId(requestId);
        }
      }  else {
        //target exists, populate its details
        if (targetGuidByRequestId.size() == 1) 
        {
          // A guid is picked only when exactly one target matches the request; otherwise
          // targetGuid stays null for the lookups below.
          String[] targetGuids = targetGuidByRequestId.get(0) ;
          if (targetGuids != null && targetGuids.length > 0) {
            targetGuid = targetGuids[0];
          }
        }
        populateBasicSchPlatformInstanceAttributes(targetGuid);
        if (!simplify) 
        {
          populateAttributesFromTargetGuid(targetGuid);
          populateDestinationZone(requestId);
          populateBasedOnFromRequestId(requestId);
          // Only this request-addressed path fills the database version through
          // populateDbTgtDetails, which binds targetName and targetType set just above.
          populateDbTgtDetails();
          populateResourceStateFromRequestId(requestId);
          populateExportDumpDetails();
          populateSchemaNameList();
        }
      }
    }
  }

  private void populateBasicSchPlatformInstanceAttributes(String targetGuid) throws RestServletException 
  {
    // Row layout is ENTITY_NAME then ENTITY_TYPE; with no row the fields keep whatever they held
    // before, null on a fresh instance, and those values are still written as NAME and the target
    // type.
    String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);
    if (targetDetailsByTargetId != null && targetDetailsByTargetId.length > 0 )
    {
      targetName = targetDetailsByTargetId[0];
      targetType = targetDetailsByTargetId[1];
    }
    setAttribute(NAME, targetName);
    setAttribute(TGT_TYPE, targetType);
    // Only a missing request id is looked up, so a request id taken from the URI is not replaced
    // by the guid's own.
    if (requestId == null ) {
      String[] requestIds =  getRequestIdByTargetGuid(targetGuid);
      if (requestIds != null && requestIds.length > 0){
        requestId = requestIds[0];
      } 
    }
    // The resource URI always points into the request URL space, even when the instance was
    // addressed by guid.
    setAttribute(RESOURCE_URI,createURIBasedOnRequest(requestId).toString());
  }


  private void deleteSchPlatformInstance() throws RestServletException
  {
    // A simplified populate resolves NAME and the request id; a null NAME means neither a target
    // nor a request could be found, which answers 500.
    populateSchPlatformInstanceAttributes(true);
    //Check to see if the instance exists or was already nuked
    if (getAttributeValue(NAME) != null ) {
      try
      {
        // The instance exists in inventory, submit request to delete it.
        // Get the instance guid
        String targetGuid = null;
        // Request-addressed instances have no contextId, so the guid comes from the first target
        // row tied to the creation request; guid-addressed ones use the guid from the URI.
        if ( contextId == null && this.requestId != null ){
          // Request should only return a single instance
          List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(this.requestId);
          if ( targetGuidByRequestId != null && targetGuidByRequestId.size() > 0 ) {
            String[] targetGuids = targetGuidByRequestId.get(0);
            if (targetGuids != null  && targetGuids.length > 0) {
              targetGuid = targetGuids[0];
            }
          }
        } else {
          targetGuid = this.contextId;
        }
        String dbServiceName = null;
        String dbServiceType = null;

        // Name and type stay null when the guid has no target row; the cleanup request is built
        // either way.
        String[] dbTargetDetails = this.getTargetDetailsByGuid(targetGuid);
        if ( dbTargetDetails != null && dbTargetDetails.length > 1  ) {
          dbServiceName = dbTargetDetails[0];
          dbServiceType = dbTargetDetails[1];
        }
        // Get the information from the target and instance authorization and pass it to the work
        CfwServiceInstance serviceInstance = new CfwServiceInstance(dbServiceName, dbServiceType);
        serviceInstance.setTargetGuid(targetGuid);
        // The cleanup request is tagged as a SCHEMA service of the DBAAS family and submitted over
        // the EMSecurityContext connection; the returned id goes into the user message.
        serviceInstance.setServiceType("SCHEMA");
        serviceInstance.setServiceFamily("DBAAS");

        // This local requestId is the new cleanup request and shadows the creation request id
        // field.
        long requestId = DbaasRequestDataStore.submitDbaasCleanupServiceRequest( serviceInstance, EMSecurityContext.getConnection() );
        /* Message info object responsible for holding logging, 
         * Return/dialog messages for a given UI/API call.
         */
        MessageResource message = new MessageResource();
        // Message arguments in order: the operation text DELETE, the content type, the instance
        // name and the cleanup request id.
        String msg1 = MessageFormat.format
            (_ssaBundle.getString ("EM-03627-57"), 
                "DELETE",
                this.getContentType(),
                this.getAttributeValue(NAME).toString(),
                requestId);

        //This is a loggable return message because it provides user information about their request.
        message.setAttribute(MessageResource.Attr.text,msg1);
        // Adding the message also moves the resource state to DESTROYING.
        this.addMessage(message,ResourceState.State.DESTROYING);  
      }
      catch ( Exception e )
      {
        // Any failure while resolving or submitting becomes a 500 with the generic database
        // details message.
        logAndThrowException(HttpConstant.Code.C500,
            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"),
            e );
      }
    }
    else
    {
      throw new RestServletException(HttpConstant.Code.C500,SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"));
    }
  }



  private void populateBasedOnFromRequestId (String requestId) throws RestServletException {
    // The template id is appended to the template URL space and normalized, so a space S and
    // template id 7 give S/7; a null id sets no BASED_ON.
    String[] basedOnByRequestId = getBasedOnByRequestId(requestId);
    if ( basedOnByRequestId != null && basedOnByRequestId.length > 0   ) {  
      String basedOn = basedOnByRequestId[0];
      if (basedOn != null ) {
        setAttribute(BASED_ON, URI.create(provider.getCompleteUrlSpace(SchemaPlatformTemplate.class)
                                          + "/"
                                          + basedOn).normalize().toString());
      }    
    }  
  }

  private void populateResourceStateFromRequestId ( String requestId ) throws RestServletException  {
    String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
    if ( requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0   ) {
      // Index 3 is the request status; statuses the mapping does not cover set no RESOURCE_STATE.
      String requestStatus = requestDetailsByRequestId[3];
      if ( requestStatus != null  )
      {
        ResourceState.State state = null;
        state = mapRequestStatusToResourceState(requestStatus);
        if ( state != null )
          setAttribute(RESOURCE_STATE, new ResourceState(state));
      } 
      // When a deletion request id is known for the creation request, a message carrying its id
      // and request URI is added to the response.
      String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
      if ( delRequestId != null ) {
        MessageResource message = new MessageResource();
        String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] { delRequestId });
        message.setAttribute(MessageResource.Attr.text, msg1);
        message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
        addMessage( message );   
      }
    }
  }


  private void populateRequestDetailsByRequestId(String requestId) throws RestServletException
  {
    // Used only when no target exists for the request, so description, creation date and raw
    // request status all come from the request row.
    String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
    if ( requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0   ) {
      //Naively assume there will only be one row added per request id 
      String desc = requestDetailsByRequestId[1];
      if ( desc != null )
      {
        setAttribute(DESCRIPTION, desc);
      }
      String created_date = requestDetailsByRequestId[2];
      if ( created_date != null )
      {
        setAttribute(CREATED, created_date);
      }
      String requestStatus = requestDetailsByRequestId[3];
      if ( requestStatus != null  )
      {
        // STATUS holds the raw request status here, for example EXECUTION_ERROR, rather than an
        // EmTargetStatus name.
        setAttribute(STATUS, requestStatus);
        ResourceState.State state = null;
        state = mapRequestStatusToResourceState(requestStatus);
        if ( state != null )
          setAttribute(RESOURCE_STATE, new ResourceState(state));
      } 
      String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
      if ( delRequestId != null ) {
        MessageResource message = new MessageResource();
        String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] { delRequestId });
        message.setAttribute(MessageResource.Attr.text, msg1);
        message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
        addMessage( message );   
      }
    }
  }

  private ResourceState.State mapRequestStatusToResourceState( String requestStatus ){
    // RequestStatus.valueOf throws IllegalArgumentException for a name outside the enum, so the
    // status text must be an exact constant name.
    ResourceState.State state = null;
    RequestStatus reqStatus = RequestStatus.valueOf(requestStatus);        
    switch ( reqStatus ){
      case SUCCESS:
        try {
          // A successful creation is checked against the newest deletion request of the creation
          // request held in the requestId field: none means READY, a successful deletion
          // DESTROYED, one in progress DESTROYING, and any other deletion status READY.
          String[] deleteRequestDetails = getDeleteRequestDetails(requestId);
          String deleteRequestId = null;
          String deleteRequestStatus = null;
          if ( deleteRequestDetails != null && deleteRequestDetails.length > 1 ) {
            deleteRequestId = deleteRequestDetails[0];
            deleteRequestStatus = deleteRequestDetails[1];
          }
          if (deleteRequestId == null ) {
            state = ResourceState.State.READY;
            // This break leaves the outer switch, since the try block sits directly in the SUCCESS
            // case.
            break;
          } else {
            // Reached only when a deletion row exists, so deleteRequestStatus comes from the same
            // row as its id.
            RequestStatus deletionStatus = RequestStatus.valueOf(deleteRequestStatus); 
            switch(deletionStatus) {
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
        } catch (SQLException exp) {
          // state stays unknown when the delete request cannot be read
        }
        break;
      // Remaining creation statuses: running ones map to CREATING, scheduling ones to INITIATED,
      // failures and partial success to EXCEPTION, ending to DESTROYING, ended to DESTROYED,
      // cancelled to OBSOLETE and INCOMPLETE to UNKNOWN.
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
      // Any other status returns null, and callers then leave RESOURCE_STATE unset.
      default:
        break;
    }

    return state;

  }


  private void populateAttributesByRequestId(String requestId) throws RestServletException
  {
    // Column 0 of the request row becomes the instance name, since no target name exists yet.
    String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
    if ( requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0   ) {
      //Naively assume there will only be one row added per request id 
      String requestName = requestDetailsByRequestId[0];
      setAttribute( NAME, requestName );
      setAttribute(RESOURCE_URI,createURIBasedOnRequest(requestId).toString());     
    }
    else 
    {
      //This is a unloggable log message because no such request matches
      //therefore it is a return message only.
      throw new RestServletException(
          HttpConstant.Code.C400,
          SsaDbaasCommonUtil.getStringFromResourceBundle(
              "DBAAS_API_EX_REQUEST_DETAILS_FAILURE",
              new Object[] { requestId }));
    }
  }



  private void populateDestinationZone ( String requestId ) throws RestServletException 
  {
    // RSC_PROV_GUID of the instance row is appended to the zone URL space and normalized to form
    // the destination_zone URI.
    String[] destinationZoneFromRequestId = getDestinationZoneFromRequestId(requestId);
    if ( destinationZoneFromRequestId != null && destinationZoneFromRequestId.length > 0 ){
      String destinationZone = destinationZoneFromRequestId[0];
      setAttribute(
          DESTINATION_ZONE,
          URI.create(
              provider.getCompleteUrlSpace(
                  DbZone.class)
              + "/"
              + destinationZone).normalize().toString());
    }
  }

  private String[] getDeleteRequestDetails(String requestId) throws SQLException {
    // Returns the newest deletion request tied to the creation request as an id and status pair;
    // both slots stay null when no row matches, and the whole result is null when the connection
    // is missing or closed.
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement pstmt = null;
    String[] delRequestDetails = null;
    ResultSet rs = null;
    final String deleteReqQuery = "  SELECT req.request_id,\n" +
        "    req.request_status\n" +
        "  FROM gp_cfw_svc_instances inst,\n" +
        "    gp_cfw_requests req\n" +
        "  WHERE inst.del_req_id  = req.request_id\n" + 
        "  AND inst.create_req_id = ?";

    try {
      if ( conn != null && !conn.isClosed()) {
        pstmt = conn.prepareStatement(deleteReqQuery);
        pstmt.setString(1, requestId);
        rs = pstmt.executeQuery();  
        delRequestDetails = new String[2]; //for this API we only want [0] the delete request id, [1] its status
        //last delete request wins
        int deleteRequestId = -1;
        while ( rs != null && rs.next()) {
          String delRequestId = rs.getString(1);
          String delRequestStatus = rs.getString(2);
          if (delRequestId != null && !delRequestId.isEmpty()) {
            // Ids are compared as integers, so for rows 9 and 10 row 10 wins although the string 9
            // sorts later; starting from -1 lets any non-negative id win the first comparison.
            int currDeleteRequestId = Integer.parseInt(delRequestId);
            if (currDeleteRequestId > deleteRequestId) {
              deleteRequestId = currDeleteRequestId;
              delRequestDetails[0] = delRequestId;
              delRequestDetails[1] = delRequestStatus;
            }
          }
        }
      }      
    } finally {
      // Only the statement and result set are closed; the EMSecurityContext connection stays open.
      JDBCUtil.close(pstmt, rs);
    }
    return delRequestDetails; //can be null
  }


  private void populateAttributesFromTargetGuid( String targetGuid) throws RestServletException
  {
    // Status codes map as 0 STOPPED, 1 RUNNING, 2 to 5 UNREACHABLE and 6 UNKNOWN; any other code
    // leaves STATUS unset.
    String[] targetStatusByGuid = getStatusByTargetGuid(targetGuid);
    if (targetStatusByGuid != null && targetStatusByGuid.length > 0) 
    {
      int status = Integer.parseInt(targetStatusByGuid[0]);
      EmTargetStatus targetStatus = null;
      switch (status) 
      {
        case 0:
          targetStatus = EmTargetStatus.STOPPED;
          break;
        case 1:
          targetStatus = EmTargetStatus.RUNNING;
          break;
        case 2:
        case 3: 
        case 4:
        case 5:
          targetStatus = EmTargetStatus.UNREACHABLE;
          break;
        case 6:
          targetStatus = EmTargetStatus.UNKNOWN;
          break;
        default:
          break;
      }
      if ( targetStatus != null )
      {
        setAttribute(STATUS,targetStatus.toString());
      }
    }
    // STATUS must be set before this call, because getConnectDescriptor only builds a string for a
    // target whose STATUS reads RUNNING.
    String connectString = getConnectDescriptor();
    if (connectString != null) {
      setAttribute(CONNECT_STRING,connectString);
    }

    // CREATED is the entity's LOAD_TIMESTAMP as rendered by getString, and it is set only when
    // exactly one row matches.
    String[] createdDateByTargetGuid = getCreatedDateByTargetGuid(targetGuid);
    if ( createdDateByTargetGuid != null && createdDateByTargetGuid.length > 0)
    {
      String createdDate = createdDateByTargetGuid[0];
      setAttribute(CREATED,createdDate);
    }

  }   

  public List<String[]> getTargetGuidByRequestId(String requestId) throws RestServletException {
    // Returns every row or null, never an empty list, so callers test for null.
    List<String[]> list = basicTargetQueryById("TARGET_GUID_BY_REQUEST_ID",requestId);
    if (list.size()>=1)
    {
      return list;
    } else {
      return null;
    }  
  }

  private String[] getTargetDetailsByGuid(String targetGuid) throws RestServletException 
  {
    // Only the first row is used; this getter and the similar ones below return null when the
    // query finds nothing.
    List<String[]> list = basicTargetQueryById("TARGET_NAME_AND_TYPE_BY_GUID",targetGuid);
    if (list.size()>=1)
    {
      return list.get(0);
    }
    else
    {
      return null;
    }
  }

  public String[] getRequestIdByTargetGuid(String targetGuid) throws RestServletException {
    List<String[]> list = basicTargetQueryById("REQUEST_ID_BY_TARGET_GUID",targetGuid);
    if (list.size()>=1)
    {
      return list.get(0);
    } else {
      return null;
    }
  }    

  public String[] getDestinationZoneFromRequestId(String requestId) throws RestServletException {
    List<String[]> list = basicTargetQueryById("DESTINATION_ZONE_BY_REQUEST_ID",requestId);
    if (list.size()>=1)
    {
      return list.get(0);
    } else {
      return null;
    }
  }    

  public String[] getBasedOnByRequestId(String requestId) throws RestServletException {
    List<String[]> list = basicTargetQueryById("BASED_ON_BY_REQUEST_ID_QUERY",requestId);
    if (list.size()>=1)
    {
      return list.get(0);
    } else {
      return null;
    }
  }    

  public String[] getRequestDetailsByRequestId(String requestId) throws RestServletException {
    List<String[]> list = basicTargetQueryById("REQUEST_DETAILS_BY_REQUEST_ID",requestId);
    if (list.size()>=1)
    {
      return list.get(0);
    } else {
      return null;
    }    
  }


  public String[] getStatusByTargetGuid(String guid) throws RestServletException {
    List<String[]> list = basicTargetQueryById("TARGET_STATUS_BY_GUID",guid);
    // Exactly one row is expected; several rows answer 500 and none returns null.
    if (list.size()==1) {      
      return list.get(0);
    } else if (list.size()> 1) {
      throw new RestServletException(
          HttpConstant.Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_TARGET_STATUS"));
    }
    return null;
  }


  public void populateAvailData(Connection reposConn)
  {    
    // JDBC escape call with one out value and three inputs: the target name, the target type and
    // the constant 1.
    String getSvcAvailPctSQL =
        "{? = call mgmt_target.get_avail_pct_value(?, ?, ?)}" ;

    OracleCallableStatement prepStmt = null;
    try
    {
      prepStmt =  (OracleCallableStatement ) reposConn.prepareCall(getSvcAvailPctSQL);
      prepStmt.setString(2, targetName);
      prepStmt.setString(3, targetType);
      prepStmt.setInt(4, 1);
      prepStmt.registerOutParameter(1, java.sql.Types.NUMERIC);

      prepStmt.execute();
      setAttribute( AVAILABILITY, prepStmt.getInt(1));
    }
    catch(SQLException se)
    {
      // A failed call is logged and leaves AVAILABILITY unset instead of raising an error.
      s_log.severe("SQLEXCEPTION in GenRgnModel:populateAvailData " +
          se.toString(), new Object[]{}) ;
      return;
    } finally {
      // The finally block also closes the connection passed in, so the caller must not use it
      // afterwards.
      JDBCUtil.close(reposConn, prepStmt);
    }
  }


  public String getConnectDescriptor() throws RestServletException
  {
    // Reset first, so a target that is not RUNNING, or lacks a name or type, yields null.
    connectDescriptor = null;
    // String.valueOf turns an unset STATUS into the text null, which fails the RUNNING test.
    if ( 
        targetName != null 
        && targetType != null 
        && "RUNNING".equalsIgnoreCase(String.valueOf(getAttributeValue(STATUS)))
        ) 
    {
      try {

        // The lookup runs as CLOUD_ENGINE_USER; a rac_database gets the RAC string and any other
        // database type the single-instance string.
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
            new EMWork() {           
              public void doWork() throws Exception {
                // we have to get the db tgt from the service tgt. as there is no relationship mapped here.

                TargetInstance tgtInstance = getDbTgt();

                if (tgtInstance.getType().equals("rac_database")) {
                  connectDescriptor = getRACConnectString(tgtInstance.getName(), tgtInstance.getType() );
                } else {
                  connectDescriptor = getSIConnectString(tgtInstance);
                }
              }
            });

      } catch (Exception exc) {
        // Any failure inside the work, including one while reading target properties or the
        // database domain, becomes a 500.
        throw new RestServletException(
            HttpConstant.Code.C500,
                SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONNECT_DESCRIPTOR_FAILED"),
                exc);
      }

      return connectDescriptor;
    } else {
      return connectDescriptor;
    }
  }

  private String getSIConnectString(TargetInstance tgtInstance) throws TargetException, SQLException  {
    String serviceName = targetName;
    // Placeholders 0, 1 and 2 take host, port and service name; replaceAll below swaps the SID
    // keyword for SERVICE_NAME before formatting.
    String connDescTemplate = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";

    String[] props = new String[3];

    props[0] = tgtInstance.getHost();
    props[1] = tgtInstance.getProperty("Port");

    // The service name replaces targetName: it is the service target's SERVICE_NAME property,
    // extended by the database domain when one is set.
    serviceName = getServiceName();

    props[2]=serviceName;

    connDescTemplate = connDescTemplate.replaceAll("SID", 
                                                   "SERVICE_NAME");

    // For host db1, port 1521 and service hr.corp the result reads
    // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=hr.corp))).
    return MessageFormat.format(connDescTemplate,props);

  }

  private String getServiceName() throws TargetException, SQLException {
    String serviceName = null;
    // The service target is looked up by the instance's own name and type; its SERVICE_NAME
    // property is the base name.
    TargetInstance svcInst= TargetManager.getInstance().getTargetInstance(targetName,targetType);
    serviceName = svcInst.getProperty("SERVICE_NAME"); 

    TargetInstance tgtInstance = getDbTgt(); 
    // A connection to the database target itself is opened to read db_domain, and the finally
    // block closes it whether or not the query succeeds.
    Connection conn = getTargetDBConnection(tgtInstance.getName(), tgtInstance.getType());
    String domainName;
    try {
      domainName = fetchDomainNameForHost(conn);
    } finally {
      JDBCUtil.close(conn, null, null);
    }
    // A non-empty domain is appended after a dot, so hr with domain corp becomes hr.corp; an empty
    // or null domain leaves hr.
    if ( domainName != null && !domainName.isEmpty() )
      serviceName = serviceName + "." + domainName;

    return serviceName  ;
  }

  private String getRACConnectString(String targetName,String targetType) throws TargetException, SQLException,
  EntityException {
    String CONNECT_STRING_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})))";
    String DESC_STRING = "(DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=";
    String ADDR_STRING = "(ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1}))";
    String CONN_DATA = ")(CONNECT_DATA=(SERVICE_NAME= {0})))";
    String connectDescriptor = null;

    // DBVersion decides the layout; when it is null or empty the method returns null without
    // building anything.
    TargetInstance tgtInstance= TargetManager.getInstance().getTargetInstance(targetName,targetType);
    String version = tgtInstance.getProperty("DBVersion");
    ManageableEntity me = new ManageableEntity(targetType, targetName);

    // The cluster_contains associations of the RAC target list its instances; they are only used
    // for versions not later than the base version.
    List<AssocInstance> assocs = EntityManager.instance().getAssociations(
        EMSecurityContext.getConnection(),
        me,
        "cluster_contains");

    String serviceName = getServiceName() ;
    String BASE_VERSION  = "11.2.0.0.0";
    if ( version != null  && !version.isEmpty())
    {
      OiiiVersion baseVersion = new OiiiVersion(BASE_VERSION);
      OiiiVersion tgtVersion = new OiiiVersion(version);
      // laterThan is strict, so a database at exactly 11.2.0.0.0 takes the per-instance address
      // list rather than the SCAN form.
      if (tgtVersion.laterThan(baseVersion)) {
        Map<String, String> scanDetails = getScanDetails(targetName);
        // SCAN name and port come from the cluster the database runs on; with no such properties
        // the descriptor stays null.
        if (scanDetails != null && !scanDetails.isEmpty())
        {
          String scanName = scanDetails.get("SCANNAME");
          String scanPort = scanDetails.get("SCANPORT");
          connectDescriptor = MessageFormat.format(CONNECT_STRING_TEMPLATE, new String[] {scanName,
                                                                                          scanPort,
          serviceName});
        }
      }else {

        StringBuffer tgtConnString = new StringBuffer();
        tgtConnString.append(DESC_STRING);
        String machineName = null;
        String port = null;
        // One ADDRESS entry per cluster instance from its MachineName and Port; instances n1 and
        // n2 on port 1521 with service hr give
        // (DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=tcp)(HOST=n1)(PORT=1521))(ADDRESS=(PROTOCOL=tcp)(HOST=n2)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=
        // hr))).
        for (AssocInstance assoc : assocs) {
          ManageableEntity child = assoc.getDestination();
          TargetInstance tgtchildInstance =
            TargetManager.getInstance().getTargetInstance(child.getName(), child.getType());
          machineName = tgtchildInstance.getProperty("MachineName");
          port = tgtchildInstance.getProperty("Port");
          tgtConnString.append(MessageFormat.format(ADDR_STRING, new String[] { machineName, port }));
        }
        tgtConnString.append(MessageFormat.format(CONN_DATA, new String[] { serviceName }));
        connectDescriptor = tgtConnString.toString();
      }
    }
    return connectDescriptor;

  }

  public TargetInstance getDbTgt() {
    // Follows the relies_on_key_component association from the service target, named by targetName
    // and targetType, to the database target it rests on.
    final String getdbtgtSQL = "SELECT tgt.target_guid, tgt.target_name, tgt.target_type  " + 
      "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct  " +
      "  WHERE assoc.source_me_guid = srct.target_guid " +
      " AND srct.target_name = ? and srct.target_type = ? " +
      " AND assoc.assoc_type = 'relies_on_key_component' " +
      " AND assoc.dest_me_guid = tgt.target_guid "+
      " AND assoc.created_by <> 3";
    PreparedStatement stmt = null;
    ResultSet result = null;
    EMConnection reposConn = null;
    String m_dbName = null;
    String m_dbType = null;
    TargetInstance tgtInstance = null; 
    try {

      // Uses the execution-context connection; a null connection, no matching row or any exception
      // all return null, the last one logged only at finer level.
      reposConn =
        (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

      if(reposConn == null) return tgtInstance;      
      stmt = reposConn.prepareCall(getdbtgtSQL);
      stmt.setString(1,targetName);
      stmt.setString(2,targetType);                                                
      result = stmt.executeQuery();
      // Only the first associated target is used; its name and type from columns 2 and 3 are
      // resolved through TargetManager.
      if(result.next())  
      {
        m_dbName = result.getString(2);
        m_dbType = result.getString(3);
        tgtInstance = TargetManager.getInstance().getTargetInstance(m_dbName,m_dbType);
      }
    } catch (Exception e) {
      s_log.finer("Error in getDbTgtName " + e.toString(), e);
      return tgtInstance;
    } finally {
      JDBCUtil.close(stmt, result);
    }
    return tgtInstance;
  }

  private Map<String, String> getScanDetails(String targetName) throws SQLException 
  {
    // Follows runs_on_cluster from the named rac_database to its cluster and returns that
    // cluster's SCANNAME and SCANPORT properties, with names upper-cased so the map keys are
    // fixed.
    final String GET_SCAN_DETAILS = 
        "  SELECT " + 
        "      mt.target_name target_name, " +
        "     UPPER(prop.property_name) property_name, " + 
        "     prop.property_value   property_value " + 
        "   FROM " + 
        "      GC_ASSOC_INSTANCES ga, " + 
        "      MGMT$TARGET rac_tgt, " + 
        "      MGMT$TARGET mt, " + 
        "      MGMT$TARGET_PROPERTIES prop " + 
        "   WHERE " + 
        "      rac_tgt.target_name=? " + 
        "     AND rac_tgt.target_type='rac_database' " + 
        "     AND rac_tgt.target_guid=ga.source_me_guid " + 
        "     AND ga.assoc_type='runs_on_cluster' " + 
        "     AND ga.dest_me_guid=mt.target_guid " + 
        "     AND mt.target_name=prop.target_name " + 
        "     AND mt.target_type=prop.target_type " + 
        "     AND UPPER(PROPERTY_NAME) IN('SCANNAME','SCANPORT')";
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement pstmt = null;
    Map<String, String> scanMap = null;
    ResultSet rs = null;

    try {
      if ( conn != null && !conn.isClosed()) {
        pstmt = conn.prepareStatement(GET_SCAN_DETAILS);
        pstmt.setString(1, targetName);
        rs = pstmt.executeQuery();
        // The map is created only once the statement runs, so an unusable connection returns null
        // while no matching rows return an empty map; a repeated property name keeps the last
        // value read.
        scanMap = new HashMap<String, String>();
        while (rs.next()) {
          String propName = rs.getString("property_name");
          String propValue = rs.getString("property_value");
          if (propName != null && !propName.isEmpty()) {
            scanMap.put(propName, propValue);
          }
        }
      }

    }   
    finally {
      JDBCUtil.close(pstmt, rs);
    }
    return scanMap;
  }

  private Connection getTargetDBConnection(String dbtarget, String dbtype) 
  {
    EMConnection reposConn = null;
    Connection targetConn = null;
    try {

      EMSecurityContext.getSecurityContext();

      // Monitoring credentials of the DBCredsMonitoring set and the TNS address from target
      // properties are both read over the repository connection; a null connection returns null.
      reposConn = (EMConnection)EMSecurityContext.getConnection();

      if(reposConn == null) return null;

      EMCredentialService service =
        EMSecurityContext.getCredentialService();

      EMCredential creds =
        service.getMonitoringCredential(reposConn, dbtarget, dbtype, "DBCredsMonitoring");

      // getTNSAddr returns null when host, port or both SID and ServiceName are missing, and then
      // no connection is attempted.
      String connectString = getTNSAddr(reposConn, dbtarget, dbtype);

      ConnectionService connSrv = (ConnectionService)EMServiceUtil.getEMService(
          ConnectionService.class.getName());

      if(connSrv != null && connectString != null)
      {

        // The address is normalized by formDescriptor, and any occurrence of tcps in it, in any
        // letter case, selects the secure flag of createConnection.
        targetConn = connSrv.createConnection(formDescriptor(connectString), creds,
                                              connectString.toLowerCase(Locale.US).indexOf("tcps") > -1 ? true
                                              : false,
                                              false);

      }
    } catch (Exception e) {
      s_log.severe("Error in getTargetDBCpnnection " + e.toString(), e);
      // Any failure is logged and rethrown unchecked as IllegalStateException; through the EMWork
      // in getConnectDescriptor it ends up as a 500 there.
      throw new IllegalStateException(e);
    }
    return targetConn;
  }

  static String formDescriptor(String descriptor) 
  {
    // Turns the short host:port/service form into a full descriptor; text without a slash counts
    // as already formed and is returned unchanged.
    int index = 0;

    // check if it is already formed

    if ((index = descriptor.indexOf("/")) == -1) {
      return descriptor;
    }

    String service = descriptor.substring(index + 1);

    // The part before the slash is split on colons; when it holds no token the input is returned
    // as is, and a part with only one token makes the second nextToken throw
    // NoSuchElementException.
    StringTokenizer destTokenizer = new StringTokenizer(descriptor.substring(0, index), ":", false);

    if (destTokenizer.countTokens() == 0) {
      return descriptor;
    }

    String host = destTokenizer.nextToken();
    String port = destTokenizer.nextToken();

    // For db1:1521/hr the result is
    // (description=(address=(host=db1)(protocol=tcp)(port=1521))(connect_data=(service_name=hr)(server=dedicated))).
    String ret =
      "(description=" + "(address=" + "(host=" + host + ")" + "(protocol=tcp)" + "(port="
      + port + ")" + ")" + "(connect_data=" + "(service_name=" + service + ")"
      + "(server=dedicated)" + ")" +

      ")";

    return ret;
  }


  public static final String getTNSAddr(Connection conn, String target, String type) throws SQLException 
  {
    // Reads four properties of the named target; when a property repeats, the last row read wins.
    final String TNS_TARGET_PROP_SQL = 
        "select prop.property_name, prop.property_value from " +
        "mgmt_target_properties prop, mgmt_targets tgt where " + 
        " tgt.target_name = ? and tgt.target_type = ? and " +
        " tgt.target_guid = prop.target_guid and " + 
        " prop.property_name in ('MachineName','Port','SID', 'ServiceName')";

    PreparedStatement pstmt=null;
    ResultSet rset=null;

    try {  

      pstmt = conn.prepareStatement(TNS_TARGET_PROP_SQL);

      pstmt.setString(1, target);
      pstmt.setString(2, type);

      rset = pstmt.executeQuery(); 
      String propname= null, propval=null;
      String sid = null, host=null, port=null, serviceName = null;
      while(rset.next()){
        propname = rset.getString(1);
        if(propname.equals("SID")){
          propval = rset.getString(2);
          sid = propval; 
        }
        else if (propname.equals("MachineName")){
          propval = rset.getString(2);
          host  = propval; 
        }
        else if (propname.equals("Port")){
          propval = rset.getString(2);
          port  = propval; 
        }else if( propname.equals("ServiceName")){
          propval = rset.getString(2);
          serviceName  = propval; 
        }
      }

      // A usable address needs host and port plus a SID or a ServiceName; ServiceName wins when
      // both exist, and anything less returns null.
      if(host != null && port != null && (sid != null || serviceName != null)){
        String tnsaddr = null; 
        if(serviceName == null)
          tnsaddr = buildTNSAddress(host, port, sid, type);
        else
          tnsaddr = buildTNSAddressSvcName(host, port, serviceName);

        return tnsaddr; 
      }else{

        return null;
      }
    }
    finally {  JDBCUtil.close(pstmt); JDBCUtil.close(rset);   }
  }

  private static String buildTNSAddress(String host, String port, String sid, String targetType) 
  {  
    // osm_instance targets put the same value into SERVICE_NAME and INSTANCE_NAME with UR=A added;
    // every other type connects by SID.
    Object[] args = new Object[]{host, port, sid};
    String TNS_DESC_ASM = 
        "(DESCRIPTION=(ADDRESS_LIST = (ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})(INSTANCE_NAME={2})(UR=A)(SERVER=DEDICATED)))";
    String TNS_DESC_NO_OH =
        "(DESCRIPTION=(ADDRESS_LIST = (ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})(SERVER=DEDICATED)))";


    if ((targetType != null) && (targetType.equals("osm_instance"))) 
    {
      return MessageFormat.format(TNS_DESC_ASM, args);
    }
    else return MessageFormat.format(TNS_DESC_NO_OH, args);   
  }

  private static String buildTNSAddressSvcName(String host, String port, String serviceName) 
  {
    String TNS_DESC_NO_OH_SVC_NAME =
        "(DESCRIPTION=(ADDRESS_LIST = (ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})(SERVER=DEDICATED)))";
    Object[] args = new Object[]{host, port, serviceName};

    return MessageFormat.format(TNS_DESC_NO_OH_SVC_NAME, args);
  }

  public String fetchDomainNameForHost(Connection conn) throws SQLException {

    // Runs against the target database, not the repository; when several rows come back the last
    // value wins, and no row returns null. The caller keeps and closes conn.
    final String getDomainName ="select name,value from V$PARAMETER where NAME='db_domain'";
    String domainName = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      pstmt = conn.prepareStatement(getDomainName);
      pstmt.clearParameters();
      rs = pstmt.executeQuery();
      while (rs.next()) {
        domainName = rs.getString("value");
      }
    } finally {
      JDBCUtil.close(pstmt, rs);
    }
    return domainName;
  }



  public String[] getCreatedDateByTargetGuid(String guid) throws RestServletException {
    List<String[]> list = basicTargetQueryById("CREATED_DATE_BY_GUID",guid);
    // Exactly one row yields the date; zero or several rows both return null.
    if (list.size()==1)
    {
      return list.get(0);
    }
    else if (list.size()> 1)
    {

    }
    return null;
  }    

  private List<String[]> basicTargetQueryById(String queryId, String id) throws RestServletException
  {
    // Shared lookup for the fixed queries above: it binds id as the single parameter and returns
    // every row as a string array with one entry per selected column.
    ArrayList<String[]> results = new ArrayList<String[]>();
    Connection connection = null;
    EMExecutionContext execContext = null;
    try
    {
      // Before processRequest has stored a request, as in the guid constructor, the
      // EMSecurityContext connection is used; afterwards the execution context supplies it.
      if (_httpRequest == null){
        connection = EMSecurityContext.getConnection();
      } else {
        execContext = EMExecutionContext.getExecutionContext();
        connection = execContext.getConnection();
      }
    }
    catch (SQLException exception)
    {
      // Errors provide log, return and dialog messages; simple additions
      // can provide user information for rendering in their language.
      String msg = MessageFormat.format(_ssaBundle.getString("EM-03625-02"), new Object[] {});
      // Failing to obtain a connection answers 500 with a message that takes no arguments.
      throw new RestServletException(HttpConstant.Code.C500,msg);
    }
    if (connection != null)
    {   
      PreparedStatement ps = null;
      ResultSet rs = null;
      try
      {
        // Names match case-insensitively; queryId must be one of these eight names, since no other
        // value assigns ps.
        if (queryId.equalsIgnoreCase("BASED_ON_BY_REQUEST_ID_QUERY")){
          ps = connection.prepareStatement(BASED_ON_BY_REQUEST_ID_QUERY);
        } else if (queryId.equalsIgnoreCase("CREATED_DATE_BY_GUID")) {
          ps = connection.prepareStatement(CREATED_DATE_BY_GUID);
        } else if (queryId.equalsIgnoreCase("DESTINATION_ZONE_BY_REQUEST_ID")) {
          ps = connection.prepareStatement(DESTINATION_ZONE_BY_REQUEST_ID);
        } else if (queryId.equalsIgnoreCase("REQUEST_DETAILS_BY_REQUEST_ID")) {
          ps = connection.prepareStatement(REQUEST_DETAILS_BY_REQUEST_ID);
        } else if (queryId.equalsIgnoreCase("REQUEST_ID_BY_TARGET_GUID")) {
          ps = connection.prepareStatement(REQUEST_ID_BY_TARGET_GUID);
        } else if (queryId.equalsIgnoreCase("TARGET_STATUS_BY_GUID")) {
          ps = connection.prepareStatement(TARGET_STATUS_BY_GUID);
        } else if (queryId.equalsIgnoreCase("TARGET_NAME_AND_TYPE_BY_GUID")) {
          ps = connection.prepareStatement(TARGET_NAME_AND_TYPE_BY_GUID);
        } else if (queryId.equalsIgnoreCase("TARGET_GUID_BY_REQUEST_ID")) {
          ps = connection.prepareStatement(TARGET_GUID_BY_REQUEST_ID);
        }
        ps.setString(1,id);
        rs = ps.executeQuery();
        // Row width follows the query's select list, for example 2 for
        // TARGET_NAME_AND_TYPE_BY_GUID and 4 for REQUEST_DETAILS_BY_REQUEST_ID.
        int columns = rs.getMetaData().getColumnCount();
        int i;
        while (rs.next()) {
            String[] resultInfo = new String[columns];
            for (i=1;i<=columns;i++) {
                resultInfo[i-1]=rs.getString(i);
            }
          results.add(resultInfo);
        }
      }
      catch (SQLException exception)
      {
        // A query failure answers 500 with the bound id in the message.
        String msg = MessageFormat.format(_ssaBundle.getString("EM-03630-3"), id);
        throw new RestServletException(HttpConstant.Code.C500,msg,exception);
      }finally
      {
          // Only statement and result set are closed; the connection stays open.
          JDBCUtil.close(ps,rs);
      }
    }
    // A null connection yields an empty list, which each getter above treats as no row.
    return results;
  }

  /**
   * Constructor that resolves the instance from its URI
   * @param provider DbaasServiceProvider 
   * @param uri  URI 
   * @param context EMSecurityContext
   * @throws CloudServiceException
   */
  public SchemaPlatformInstance (DbaasServiceProvider provider, URI uri, EMSecurityContext context) throws CloudServiceException
  {
    // Resolves the URI without touching the repository: the instance space carries a target guid,
    // the request space a creation request id, and any other space answers 500.
    setMediaType(MediaType.SCH_PLATFORM_INSTANCE.getMediaType("json"));
    DbaasUriSpace space = provider.getUriSpace(uri);
    if (space != null &&  ( space == DbaasUriSpace.SCH_PLATFORM_INSTANCE || 
        space == DbaasUriSpace.SCH_PLATFORM_INSTANCE_REQUEST) )
    {
      this.provider = provider;
      URI contextURI = (URI)provider.getRelative(uri, space);
      if (contextURI == null)
      {
        throw new CloudServiceException(HttpConstant.Code.C500,
            SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI"));
      } 
      //is the uri namespace for a guid (ie instance)
      else if ( space == DbaasUriSpace.SCH_PLATFORM_INSTANCE )
      {
        // Exactly one of contextId and requestId is set, which later tells populate and delete
        // which lookups to run.
        contextId = contextURI.toString();
        requestId = null;
      } else if (space == DbaasUriSpace.SCH_PLATFORM_INSTANCE_REQUEST) {
        contextId = null;
        requestId = contextURI.toString();
      }
      // CONTEXT_ID holds the relative part of the URI in both cases.
      setAttribute(CONTEXT_ID, contextURI.toString());
    } 
    else 
    {
      throw new CloudServiceException(HttpConstant.Code.C500,
          SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));
    }
  }

  /**
   * Constructor for an instance known only by its creation request
   * @param provider DbaasServiceProvider 
   * @param requestId  String 
   * @param requestName  String 
   * @param requestStatus  String
   */
  private SchemaPlatformInstance (DbaasServiceProvider provider, String requestId, String requestName, String requestStatus)  
  {
    this.provider = provider;
    // Describes a request that was just submitted: no target exists yet, so the URI points at the
    // request and STATUS is SCHEDULED; provider is assigned first because the URI is built from
    // its URL space.
    setAttribute(RESOURCE_URI,createURIBasedOnRequest(requestId).toString());
    setAttribute( NAME, requestName);
    setAttribute(STATUS, EmTargetStatus.SCHEDULED.toString());

    ResourceState.State state = null;

    setMediaType(MediaType.SCH_PLATFORM_INSTANCE.getMediaType("json"));
    // The state comes from the passed request status, so SCHEDULED gives INITIATED.
    state = mapRequestStatusToResourceState(requestStatus);
    if ( state != null )
      setAttribute(RESOURCE_STATE, new ResourceState(state));

    // A known deletion request is reported as a message, as in the populate methods.
    String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
    if ( delRequestId != null ) {
      MessageResource message = new MessageResource();
      String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] { delRequestId });
      message.setAttribute(MessageResource.Attr.text, msg1);
      message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
      addMessage( message );
    }
  }

  /**
   * Constructor used to facilitate processing the service instance request
   */
  private SchemaPlatformInstance()
  {

  }

  private URI createURIBasedOnRequest(String requestId)
  {
    // Request URL space plus the id, normalized; for space S and id 42 the URI is S/42. provider
    // must be set before this call.
    return URI.create(provider.getCompleteUrlSpace(
        DbaasUriSpace.SCH_PLATFORM_INSTANCE_REQUEST)+ "/" + requestId).normalize();
  }

  /**
   * Reached only to read attribute-name constants inside the static creation method; built with
   * the no-argument constructor, so it holds no provider.
   */
  private static SchemaPlatformInstance STATIC = new SchemaPlatformInstance();

  /**
   * Creates a service instance from the template with the requested parameters
   *
   * @param provider  DbaasServiceProvider
   * @param request  HttpServletRequest
   * @param templateUri  String provided by the caller, overriding the based_on field
   * @param zoneUri  String provided by the caller, overriding the destination_zone field
   * @return  SchemaInstance if request is valid
   * @throws RestServletException if request is invalid
   */
  public static SchemaPlatformInstance generateSchPlatformInstanceFromDeployment(DbaasServiceProvider provider,
                                                                          HttpServletRequest request, String templateUri, String zoneUri) throws RestServletException 
  {
    // Every absent required field is collected in missingParams so they can be reported together;
    // tablespace gaps go to a separate set that is checked only when the template remaps
    // tablespaces.
    HashSet<String> missingParams = new HashSet<>();
    HashSet<String> missingTablespaceParams = new HashSet<>();
    ArrayList<String> schemaUserList = new ArrayList<>();
    ArrayList<String> tablespaceRemapList = new ArrayList<>();
    Map<String, String> tablespaceRemap = new HashMap<>();
    ArrayList<String> schemaList = new ArrayList<>();
    Map<String,String> targetPropertiesMap = new HashMap<String,String>();
    Map<String,String> customTargetPropertiesMap = new HashMap<String,String>();

    Map<String,String> schemaRemap = null;
    JsonObject object = RestHelper.getJsonObjectFromRequest(request);

    String based_on = null;
    String requestName = null;
    String requestDescription = null;
    String masterUser = null;
    String zone_uri = null;
    String workloadName = null;
    String serviceName = null;
    String startDate = null;
    String endDate = null;
    String commonPassword = null;
    String osbInstanceId =null;
    String tablespaceName =null;
    Connection conn = null;

    // Explicit templateUri and zoneUri arguments win over the body's based_on and zone fields.
    if ( templateUri != null )
    {
      based_on = templateUri;
    }
    else 
    {
      based_on = (String) object.getAttributeValue(STATIC.BASED_ON);
    }
    if ( zoneUri != null ) 
    {
      zone_uri = zoneUri;
    }
    else 
    {
      // The body's zone field is read first, then destination_zone as a fallback.
      zone_uri = (String) object.getAttributeValue(STATIC.ZONE);
      if ( zone_uri == null ) 
        zone_uri = (String) object.getAttributeValue(STATIC.DESTINATION_ZONE);
    }

    if (based_on == null || based_on.length() == 0)
    {
      missingParams.add(STATIC.BASED_ON);
    }

    if (zone_uri == null || zone_uri.length() == 0)
    {
      missingParams.add(STATIC.ZONE);
    }
    // A missing based_on is reported here, because the template lookup below needs it.
    if (missingParams.contains(STATIC.BASED_ON))
    {
      // The message lists every name collected so far, so a missing zone appears in it too.
      String errMsg = MessageFormat.format(ResourceBundle
          .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault())
          .getString("EM-03627-26"), missingParams.toString(), MediaType.SCH_PLATFORM_INSTANCE.getMediaType());
      logAndThrowException(HttpConstant.Code.C400,errMsg);
    }
    // A based_on URI outside the template URI space, or with invalid syntax, answers 400 from
    // getConfigGUID.
    String configGUID = getConfigGUID(provider,based_on);

    
    // This execution-context connection serves the template lookup and, later, the request
    // submission.
    EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
    try
    {
      conn = execContext.getConnection();
    }
    catch (SQLException e)
    {
      // Errors provide log, return and dialog messages; simple additions
      // can provide user information for rendering in their language.
      String msg = MessageFormat.format(ResourceBundle
          .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault())
          .getString("EM-03625-02"), new Object[] {});
      logAndThrowException(HttpConstant.Code.C500,msg,e);
    } 
    
    ProcedureConfiguration procedureConfiguration = null;
    RequestContext requestContext = null;
    String serviceTemplateGuid = null;
    try 
    {
      // CfwContext must be set before the template and request managers are used; the finally
      // below removes it whether or not they succeed.
      CfwContext.setContext(conn,
                            EMExecutionContext.getExecutionContext().getLocale(),
                            EMExecutionContext.getExecutionContext().getEMUser());

      // The executable instance guid from getConfigGUID is mapped back to its service template
      // guid, which later also validates the workload name.
      serviceTemplateGuid = WorkloadUtils.getServiceTemplateGuid(configGUID); 

      //Gets the service template by guid
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
      ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);

      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      //Create the request context
      requestContext = requestMgr.getRequestContext(svcTemplate, null);
      // The request context's service configuration holds the template's procedure variables that
      // the rest of this method fills in.
      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();
      //Based on the executable type , do the processing of variables accordingly
      if (exec.getExecutableType() == ExecutableType.DP)
      {
          // procedureConfiguration is set only for DP executables, and each later step reads its
          // variables, so the template must be of that kind.
          procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();
      }

    }
    catch (Exception e) {
      logAndThrowException(HttpConstant.Code.C500,
                           SsaDbaasCommonUtil.getStringFromResourceBundle(
                            "DBAAS_API_EX_CONFIGDATA_ERROR"),
                             e);
    }
    finally 
    {
      CfwContext.removeContext();
    }
    
    // CREATE_SCHEMA_OPTION decides the flow: EMPTY_SCHEMAS requires a master account and a
    // tablespace_name per schema, while any other value takes the remapping path below.
    String schemaOption = DbaasDpUtils.getVariableValueAsString("CREATE_SCHEMA_OPTION", procedureConfiguration.getConfigData());
    boolean isEmptySchemaTemplate = schemaOption.equals("EMPTY_SCHEMAS"); 
    requestName = (String) object.getAttributeValue("name"); // NAME
    requestDescription = (String) object.getAttributeValue(STATIC.DESCRIPTION); //DESCRIPTION
    startDate = (String) object.getAttributeValue(STATIC.START_DATE);
    endDate = (String) object.getAttributeValue(STATIC.END_DATE);
    
    List<JsonObject> targetPropertiesList = new ArrayList<>();
    // instance_target_properties is an array of name and value objects; entries with an empty name
    // are skipped and a repeated name keeps the last value.
    targetPropertiesList = (ArrayList<JsonObject>)object.getAttributeValue(INSTANCE_TARGET_PROPERTIES);
    
    if ( !SsaCommonUtil.isNullOrEmpty(targetPropertiesList)) {
      for (JsonObject targetProperty : targetPropertiesList) {
        String name =  (String) targetProperty.getAttributeValue("name");
        if ( !SsaCommonUtil.isNullOrEmpty(name)) {
          String value =  (String) targetProperty.getAttributeValue("value");
          targetPropertiesMap.put(name, value);
        }
      }      
    }
    
    // custom_target_properties follows the same rules and fills its own map.
    List<JsonObject> customTargetPropertiesList = (ArrayList<JsonObject>)object.getAttributeValue(CUSTOM_TARGET_PROPERTIES);
    
    if ( !SsaCommonUtil.isNullOrEmpty(customTargetPropertiesList)) {
      for (JsonObject targetProperty : customTargetPropertiesList) {
        String name =  (String) targetProperty.getAttributeValue("name");
        if ( !SsaCommonUtil.isNullOrEmpty(name)) {
          String value =  (String) targetProperty.getAttributeValue("value");
          customTargetPropertiesMap.put(name, value);
        }
      }      
    }
    
    try
    {
      // The params object carries the schema details; a value of the wrong JSON type fails a cast
      // and ends in the ClassCastException handler below.
      JsonObject params = (JsonObject) object.getAttributeValue(STATIC.PARAMS);
      if ( params == null)
      {
        missingParams.add(STATIC.PARAMS);
      }
      else
      {
        masterUser =  (String) params.getAttributeValue("masterAccount");
        // masterAccount is required only for the empty-schema flow.
        if (isEmptySchemaTemplate && (masterUser == null || masterUser.length() == 0 ))
        {
          missingParams.add("masterAccount");
        }
        workloadName = (String) params.getAttributeValue("workload_name");
        if (workloadName == null || workloadName.length() == 0)
        {
          missingParams.add("workload_name");
        } 
        // The workload name is matched case-insensitively against the template's workloads and
        // replaced by the stored spelling; a non-empty name with no match answers 500, while an
        // empty one stays recorded as missing.
        String convertedWorkloadName = validateWorkloadNameIgnoreCase(workloadName, serviceTemplateGuid);
        if ( convertedWorkloadName == null && !SsaCommonUtil.isNullOrEmpty(workloadName) )
        {
          throw new CloudServiceException(HttpConstant.Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_WORKLOAD_INVALID", new Object[] { workloadName} ));
        }
        workloadName = convertedWorkloadName;
        serviceName = (String) params.getAttributeValue("service_name");
        if (serviceName == null || serviceName.length() == 0) 
        {
          missingParams.add("service_name");
        }
        // osb_instance_id is optional and may be written as null.
        osbInstanceId = (String)params.getAttributeValue("osb_instance_id");
        commonPassword = (String)params.getAttributeValue("common_password");
        // A non-empty common_password replaces the password of every schema entry.
        boolean isCommonPasswordSet = true;
        // true meaning yes use common password
        if ( commonPassword == null || commonPassword.length() == 0)
          isCommonPasswordSet = false;
        ArrayList<JsonObject> schema = (ArrayList<JsonObject>) params.getAttributeValue("schema");
        if (schema == null) 
        {
          missingParams.add("schema");
        }
        else 
        {
          boolean validMasterAccount = false;
          // schemaRemap maps each original_name to its new username; in the empty-schema flow
          // validateSchemaRemapping rejects any entry here.
          schemaRemap = new HashMap<String, String>(schema.size());
          if (schema.size() > 0)
          {
            for ( JsonObject elem : schema) 
            {
              String userName = (String) elem.getAttributeValue("username");
              String password;
              if (isCommonPasswordSet) {
                password = commonPassword;
              } else {
                password = (String)elem.getAttributeValue("password");
              }
              String origName = (String)elem.getAttributeValue("original_name");
              // Each schema becomes user:password, for example APP with password pw1 gives APP:pw1
              // in SCHEMA_PASSWORD_LIST.
              String schemaElem = userName + ":" + password;
              if ( origName != null ) {
                schemaRemap.put(origName, userName);
              }
              if (isEmptySchemaTemplate)
              {
                // In the empty-schema flow every schema needs a tablespace_name; the names are
                // kept in schema order for REMAP_TABLESPACE_LIST.
                tablespaceName = (String)elem.getAttributeValue("tablespace_name");
                if (tablespaceName == null || tablespaceName.length() == 0)
                {
                  missingParams.add("tablespace_name");
                }
                else 
                {
                  tablespaceRemapList.add(tablespaceName);
                }
              }
              schemaList.add(schemaElem);
              schemaUserList.add(userName);
              // The master account must match one of the usernames exactly, case included;
              // otherwise the empty-schema flow answers 500 once all schemas are read.
              validMasterAccount = validMasterAccount || (userName.equals(masterUser));
            }
            if (!validMasterAccount && isEmptySchemaTemplate)
            {
              logAndThrowException(HttpConstant.Code.C500,
                  SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_INVALID_MASTER_ACC", new Object[] {masterUser} ));
            }
          }
        }
        
        if (!isEmptySchemaTemplate) 
        {
          // For profile-based templates each tablespaces entry maps old_tablespace_name to
          // new_tablespace_name; a blank old name is flagged and skipped, and a blank new name is
          // stored as an empty string for setTablespaceDetailsForProfile to report.
          ArrayList<JsonObject> tablespaces = (ArrayList<JsonObject>) params.getAttributeValue("tablespaces");
          if (tablespaces != null && tablespaces.size() > 0) 
          {
            for (JsonObject tablespace : tablespaces) 
            {
              String oldTablespaceName = (String) tablespace.getAttributeValue("old_tablespace_name");
              if (oldTablespaceName == null || "".equals(oldTablespaceName.trim())) 
              {
                missingTablespaceParams.add("old_tablespace_name");
                continue;
              }
              String newTablespaceName = (String) tablespace.getAttributeValue("new_tablespace_name");
              if (newTablespaceName == null || "".equals(newTablespaceName.trim())) 
              {
                newTablespaceName = "";
              }
              tablespaceRemap.put(oldTablespaceName, newTablespaceName);
            }
          }
        }
        
      }
    }
    catch (ClassCastException exception)
    {
      // Errors provide log, return and dialog messages; simple additions
      // can provide user information for rendering in their language.
      String errMsg = MessageFormat.format(ResourceBundle
          .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault())
          .getString("EM-03627-27"), 
          STATIC.PARAMS, 
          object.getAttributeValue(STATIC.PARAMS).getClass().getName(), 
          "JsonObject");
      // A params value of the wrong type answers 400; the message names the runtime class of
      // params and the expected JsonObject.
      logAndThrowException(HttpConstant.Code.C400,errMsg);
    }
    // All collected gaps go out in one 400, for example [workload_name, schema].
    if (missingParams.size()>0)
    {
      // Errors provide log, return and dialog messages; simple additions
      // can provide user information for rendering in their language.
      String errMsg = MessageFormat.format(ResourceBundle
          .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault())
          .getString("EM-03627-26"), missingParams.toString(), MediaType.SCH_PLATFORM_INSTANCE.getMediaType());
      logAndThrowException(HttpConstant.Code.C400,errMsg);
    }
    if (isEmptySchemaTemplate) 
    {
      // The template's MAX_NUMBER_OF_SCHEMAS caps the request: a limit of 5 with six schemas
      // answers 500, while five pass.
      String maxNumberOfSchemas = DbaasDpUtils.getVariableValueAsString("MAX_NUMBER_OF_SCHEMAS", procedureConfiguration.getConfigData());
      if ( schemaUserList.size() > Integer.parseInt(maxNumberOfSchemas)) {
        logAndThrowException(HttpConstant.Code.C500,
                              SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_EXCEED_USER_COUNT_LIMIT", 
                              new Object[] { maxNumberOfSchemas } ));
      }
    }
    
    //Get the start date and end date from the parameters and do a correct cast
    Schedule startSchedule = null;
    Schedule endSchedule = null;
    //This is a return message
    try {
      //Process start Date
         if ( startDate == null ) {
             // A missing start_date gets a default Schedule from the no-argument constructor.
             startSchedule = new Schedule();
         } else {
             // The parsed map supplies the date and its time zone under the keys date and
             // timezoneInfo.
             HashMap dateMap =  DbaasUtils.getDateTimeZone(startDate,REQUEST_SCHEDULE_FORMAT);
             Date startDateTime = (Date)dateMap.get("date");
             TimeZoneInfo startTimeZoneInfo = (TimeZoneInfo)dateMap.get("timezoneInfo");
             startSchedule = new Schedule(new Timestamp(startDateTime.getTime()),startTimeZoneInfo);
         }

         //Process End Date
         if ( endDate == null ) {
             endSchedule = new Schedule();
         } else {
            HashMap dateMap =  DbaasUtils.getDateTimeZone(endDate,REQUEST_SCHEDULE_FORMAT);
            Date endDateTime = (Date)dateMap.get("date");
            TimeZoneInfo endTimeZoneInfo = (TimeZoneInfo)dateMap.get("timezoneInfo");
            endSchedule = new Schedule(new Timestamp(endDateTime.getTime()),endTimeZoneInfo);

            //If end Date is valid , set the duration and end time accordingly
            endSchedule.setDurationType("end_date_duration");
            endSchedule.setDurationEndTime(new Timestamp(endDateTime.getTime()));
          }
    } catch ( ParseException pe ) {
        // A date that does not follow REQUEST_SCHEDULE_FORMAT answers 500 with the expected
        // pattern in the message.
        logAndThrowException(HttpConstant.Code.C500,
                             SsaDbaasCommonUtil.getStringFromResourceBundle(
                                  "DBAAS_API_EX_WRONG_DATE_FORMAT", new Object[] { REQUEST_SCHEDULE_FORMAT}),
                                  pe);
    }
    //Obtain the DBZone
    DbZone zone = new DbZone(provider, URI.create(zone_uri), CloudServiceProvider.GetSecurityContext(request));
    // The logged-in user name seeds the default request name.
    String emUser = CloudServiceProvider.GetSecurityContext(request).getEMUser();

    //If requestName is null then let's supply request name by using logged in user and date
    if  (requestName == null || (requestName.equals("") || requestName.equals("null")))
    {
        // Null, empty or the literal text null all get a default of user name, a dash and the
        // current date's toString.
        requestName = emUser + " - " + new Date();
    }
    //Request name is at most 60 characters
    if( requestName.length() > MAX_REQUEST_NAME_LENGTH ) {
        // A name of 75 characters keeps its first 60.
        requestName  = requestName.substring(0,MAX_REQUEST_NAME_LENGTH);
    }
    // A missing description falls back to the final request name.
    if (requestDescription == null || (requestDescription.equals("") || requestDescription.equals("null")))
    {
        requestDescription = requestName ;
    }
    //Based upon the procedure configuration and data created, create a request accordingly
    try
    {
      //Validate the requested schema remapping against the profile
      validateSchemaRemapping(procedureConfiguration, schemaUserList, schemaRemap);
      // validateSchemaRemapping, just above, has already written REMAP_SCHEMA_LIST; the branches
      // below write the master account and tablespace variables for the chosen flow.
      if (isEmptySchemaTemplate)
      {
        // Fill the command parameters with our data for this execution job
        DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), "MASTER_ACCOUNT",masterUser, false);
        // In the empty-schema flow REMAP_TABLESPACE_LIST receives the plain tablespace names in
        // schema order.
        try 
        {
        	DbaasDpUtils.setListValue("REMAP_TABLESPACE_LIST",procedureConfiguration.getConfigData(), tablespaceRemapList);
        } 
        catch (ProcedureVariableNotFoundException procVarException) 
        {
          // Old service templates do not provide this variable
          s_log.fine("Old Service Template Used");
        }        
      }
      else
      {
        // In the profile flow the master account is the remapped name of the template's own
        // MASTER_ACCOUNT, null when the request did not remap it.
        String remappedMasterUser = getRemappedMasterUser(schemaRemap, procedureConfiguration);
        DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), "MASTER_ACCOUNT",remappedMasterUser, false);
        // Tablespace gaps collected earlier only matter when the template has
        // REMAP_TABLESPACE_LIST.
        setTablespaceDetailsForProfile(procedureConfiguration, tablespaceRemap, missingTablespaceParams);    
      }
      // Service name and osb_instance_id are written for both flows.
      DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), "DBSERVICE_NAME",serviceName, false);
      DbaasDpUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), "OSB_INSTANCE_ID",osbInstanceId, false);
      // Both flows receive the user:password list built from the schema array.
      DbaasDpUtils.setListValue("SCHEMA_PASSWORD_LIST", procedureConfiguration.getConfigData(), schemaList);
    
      // TARGET_PROP_LIST entries are name:value:locked:required, split on colons by
      // SsaCommonUtil.explodeString; only four-field entries are carried into the new list.
      List<String> targetPropertiesListFromDP = DbaasDpUtils.getListValue("TARGET_PROP_LIST", procedureConfiguration.getConfigData());
      if ( !SsaCommonUtil.isNullOrEmpty(targetPropertiesListFromDP)) {
        List<String> targetPropertiesNewList = new ArrayList<String>();
        for (String targetPropertyFromDP : targetPropertiesListFromDP) {
          List<String> params = SsaCommonUtil.explodeString(targetPropertyFromDP, ":");
          StringBuffer targetPropertyItemBuffer = new StringBuffer("");
          String targetPropertyNew = targetPropertyFromDP;
          if ( params.size() == 4 ) {
            String name = params.get(0);
            // Unlocked entries take the request's value, so OWNER:ops:false:true with owner set to
            // dev becomes OWNER:dev:false:true; an unlocked required entry the request leaves out
            // answers 400, and locked entries keep the template value.
            String locked = params.get(2);
            String required = params.get(3);
            // handle lock
            if ( Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
              // replace in value
              if ( targetPropertiesMap.containsKey(name)) {
                targetPropertyItemBuffer.append(name).append(":");
                targetPropertyItemBuffer.append(targetPropertiesMap.get(name)).append(":");
                targetPropertyItemBuffer.append(locked).append(":");
                targetPropertyItemBuffer.append(required);
                targetPropertyNew = targetPropertyItemBuffer.toString();
              } else {
                // check if required
                if ( Boolean.TRUE.toString().equalsIgnoreCase(required)) {
                  logAndThrowException(HttpConstant.Code.C400, 
                      SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR",
                      new Object[]{ name } ));
                }
              }
              
            }
            targetPropertiesNewList.add(targetPropertyNew);
          }
        }
        // reset the new list back into the config
        if ( !SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList)) {
          // The list is written back only when it has entries, so a template whose entries all
          // lack four fields keeps its original list.
          DbaasDpUtils.setListValue("TARGET_PROP_LIST", procedureConfiguration.getConfigData(), targetPropertiesNewList);
        }
      }
      
      // Custom target properties
      List<String> customTargetPropertiesListFromDP = DbaasDpUtils.getListValue("CUSTOM_TARGET_PROP_LIST", procedureConfiguration.getConfigData());
      // CUSTOM_TARGET_PROP_LIST is rewritten by the same rules from custom_target_properties.
      if ( !SsaCommonUtil.isNullOrEmpty(customTargetPropertiesListFromDP)) {
        List<String> targetPropertiesNewList = new ArrayList<String>();
        for (String customTargetPropertyFromDP : customTargetPropertiesListFromDP) {
          List<String> params = SsaCommonUtil.explodeString(customTargetPropertyFromDP, ":");
          StringBuffer targetPropertyItemBuffer = new StringBuffer("");
          String targetPropertyNew = customTargetPropertyFromDP;
          if ( params.size() == 4 ) {
            String name = params.get(0);
            String locked = params.get(2);
            String required = params.get(3);
            // handle lock
            if ( Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
              // replace in value
              if ( customTargetPropertiesMap.containsKey(name)) {
                targetPropertyItemBuffer.append(name).append(":");
                targetPropertyItemBuffer.append(customTargetPropertiesMap.get(name)).append(":");
                targetPropertyItemBuffer.append(locked).append(":");
                targetPropertyItemBuffer.append(required);
                targetPropertyNew = targetPropertyItemBuffer.toString();
              } else {
                // check if required
                if ( Boolean.TRUE.toString().equalsIgnoreCase(required)) {
                  logAndThrowException(HttpConstant.Code.C400, 
                      SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR",
                      new Object[]{ name } ));
                }
              }
              
            }
            targetPropertiesNewList.add(targetPropertyNew);
          }
        }
        // reset the new list back into the config
        if ( !SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList)) {
          DbaasDpUtils.setListValue("CUSTOM_TARGET_PROP_LIST", procedureConfiguration.getConfigData(), targetPropertiesNewList);
        }
      }      
      
      // Always null at this point, so the branch below runs and sets the value to one day after
      // the current time.
      Timestamp dpExecutionEndTime = null;
      if (dpExecutionEndTime == null)
      {
        // Default's to 24 hours
        Calendar c = Calendar.getInstance(Locale.getDefault());
        c.setTimeInMillis(System.currentTimeMillis());
        c.add(Calendar.DATE, 1);
        dpExecutionEndTime = new Timestamp(c.getTimeInMillis());
      }
      
      //Submit the request against zone
      long requestId = SsaRequestSubmitHelper.submitDbaasSetupServiceRequest( procedureConfiguration,
                                                                    serviceTemplateGuid,
                                                                    requestName,
                                                                    workloadName,
                                                                    zone.getType(),
                                                                    zone.getContextId(),
                                                                    startSchedule,
                                                                    endSchedule,
                                                                    conn,
                                                                    requestContext
                                                                    );
      // The new instance reports SCHEDULED for the request just submitted, which maps to the
      // INITIATED resource state.
      return new SchemaPlatformInstance(provider, String.valueOf(requestId), requestName, RequestStatus.SCHEDULED.name());
    } catch (CloudServiceException cse) {
      // Errors already carrying an HTTP code pass through unchanged; other failures answer 500,
      // using the message of a RequestException cause when there is one.
      throw cse;
    } catch (RestServletException rse) {
      throw rse;
    } catch (Exception e) {
        if (e.getCause() instanceof RequestException) 
        {
            RequestException re = (RequestException) e.getCause();
            throw new RestServletException(HttpConstant.Code.C500, re.getMessage(), re);
        }
        throw new RestServletException(
                                        HttpConstant.Code.C500,
                                        SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_REQUEST_CREATION_ERROR"),
                                        e);
    } 
 }


  /**
   * Fetches the remapped master user from the remap schema list provided during provisioning.
   * @param remapSchema map between orignal and remap schema names from provisioning
   * @param procConfig ProcedureConfiguration
   * @return String new mapped values
   */
  private static String getRemappedMasterUser(Map<String, String> remapSchema, ProcedureConfiguration procConfig) 
  {
    // For MASTER_ACCOUNT HR and a remap of HR to HR2 the result is HR2; a master account that was
    // not remapped gives null.
    String lockedMasterAccount = DbaasDpUtils.getVariableValueAsString("MASTER_ACCOUNT", procConfig.getConfigData());
    return remapSchema.get(lockedMasterAccount);
  }


  /**
   * Fetches an initial schema map containing original and mapped schema names from the REMAP_SCHEMA_LIST of the profile.
   * @param procedureConfiguration ProcedureConfiguration
   * @return Map of original and mapped schema names
   * @throws ProcedureVariableNotFoundException
   */
  @SuppressWarnings("unchecked")
  private static Map<String, String> getInitialSchemaMap(ProcedureConfiguration procedureConfiguration) throws ProcedureVariableNotFoundException 
  {
    // Entries read original:mapped; an entry with no mapped part maps its name to null, and since
    // StringTokenizer skips empty tokens, :X yields the original name X.
    List<String> elemList = DbaasDpUtils.getListValue("REMAP_SCHEMA_LIST", procedureConfiguration.getConfigData());
    Map<String, String> schemaMap = new HashMap<>();
    if (elemList != null) 
    {
      for (String schemaElem : elemList) 
      {
        StringTokenizer strTok = new StringTokenizer(schemaElem, ":");
        String originalName = null, mappedName = null;
        if (strTok.hasMoreTokens()) 
        {
          originalName = strTok.nextToken();
        }
        if (strTok.hasMoreTokens()) 
        {
          mappedName = strTok.nextToken();
        }
        // Entries with no original name are dropped; a repeated original keeps the last mapping.
        if (originalName != null && !originalName.isEmpty()) 
        {
          schemaMap.put(originalName, mappedName);
        }
      }
    }
    return schemaMap;
  }
  
  /**
   * Validates the requested schema remapping and stores the remap schema list
   * @param procedureConfiguration ProcedureConfiguration
   * @param requestedSchemaList List of schema names
   * @param schemaRemap Map between original and mapped schema names
   * @throws ProcedureVariableNotFoundException
   * @throws LockedVariableException
   * @throws SQLException
   * @throws CloudServiceException
   */
  private static void validateSchemaRemapping(ProcedureConfiguration procedureConfiguration,
                                              List<String> requestedSchemaList,
                                              Map<String, String> schemaRemap) throws ProcedureVariableNotFoundException,
                                              LockedVariableException, SQLException, CloudServiceException
  {
    //Returns CREATE_SCHEMA_OPTION, if it is not equal to EMPTY_SCHEMAS then it is a cloned profile creation flow
    String schemaOption = DbaasDpUtils.getVariableValueAsString("CREATE_SCHEMA_OPTION", procedureConfiguration.getConfigData());
    // The empty-schema flow accepts no remapping, so any original_name in the request answers 500.
    if (schemaOption.equals("EMPTY_SCHEMAS") && schemaRemap.size()>0)
    {
	  throw new CloudServiceException(HttpConstant.Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_NO_REMAP_SCHEMA_LIST"));
    }
    
    // The profile's original names are compared with the request's: the larger set, or the
    // request's on a tie, is walked and checked against the other. With profile HR and SALES and
    // request HR only, SALES lands in wrongSets.
    Map<String, String> schemaMap = getInitialSchemaMap(procedureConfiguration);
    Set<String> keySet = schemaMap.keySet();
    Set<String> reMapKeySet = schemaRemap.keySet();
    Set<String> refSet;
    Set<String> checkrefSet;
    if (keySet.size() > reMapKeySet.size())
    {
      refSet = keySet;
      checkrefSet = reMapKeySet;
    }
    else
    {
      refSet = reMapKeySet;
      checkrefSet = keySet;
    }
    List<String> wrongSets = new ArrayList<>();
    for (String org_name : refSet)
    {
      if (!checkrefSet.contains(org_name))
      {
        wrongSets.add(org_name);
      } 
    }
    
    // Only the SCHEMAS_FROM_PROFILE option rejects a mismatch; other options go on with the
    // profile names.
    if (schemaOption.equals("SCHEMAS_FROM_PROFILE") && wrongSets.size() > 0 )
    {
      throw new CloudServiceException(HttpConstant.Code.C500,
              SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_MISSING_REMAP_SCHEMA_LIST", new Object[] {wrongSets} ));
    }
    
    // The empty-schema flow stores the requested usernames as they are; otherwise each profile
    // schema is stored as original:new, for example HR:HR2.
    List<String> remapSchemaList = new ArrayList<>(requestedSchemaList.size());
    if (schemaOption.equals("EMPTY_SCHEMAS")){
    	for (String schemaName : requestedSchemaList) 
    	{
    		remapSchemaList.add(schemaName);
    	}
    }
    else {
    	for (String schemaName : keySet) 
    	{
    		remapSchemaList.add(schemaName + ":" + schemaRemap.get(schemaName));
    	}
    }
    // The stored list replaces the template's REMAP_SCHEMA_LIST.
    DbaasDpUtils.setListValue("REMAP_SCHEMA_LIST", procedureConfiguration.getConfigData(), remapSchemaList);   
  }


  private static void setTablespaceDetailsForProfile (ProcedureConfiguration procedureConfiguration, 
      Map<String, String> tablespaceRemap, Set<String> missingTablespaceParams) throws ProcedureVariableNotFoundException,
      RestServletException, LockedVariableException, SQLException 
  {
    // A template without REMAP_TABLESPACE_LIST needs no tablespace mapping, and the request's
    // tablespaces are then not checked.
    Variable v = procedureConfiguration.getConfigData().getVar("REMAP_TABLESPACE_LIST");
    if ( v == null ) {
      //template without tablespace remapping
      return;
    }
    // A tablespaces entry without an old name answers 400 before any profile comparison.
    if (missingTablespaceParams != null && !missingTablespaceParams.isEmpty()) {
        String errMsg = MessageFormat.format(ResourceBundle
                .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault())
                .getString("EM-03627-26"), missingTablespaceParams.toString(), MediaType.SCH_PLATFORM_INSTANCE.getMediaType());
        logAndThrowException(HttpConstant.Code.C400,errMsg);
    }
    List<String> profileTablespaceList = DbaasDpUtils.getListValue("REMAP_TABLESPACE_LIST", procedureConfiguration.getConfigData());
    if (profileTablespaceList != null && !profileTablespaceList.isEmpty()) {
          List<String> missingOldTablespaceList = new ArrayList<>();
          List<String> missingNewTablespaceList = new ArrayList<>();
          List<String> newTablespaceRemapList = new ArrayList<>();
          // Every profile tablespace must be mapped: one absent from the request lands in
          // missingOldTablespaceList, one mapped to an empty name in missingNewTablespaceList, and
          // the rest become old:new. Request entries naming no profile tablespace are ignored.
          for (String profileTablespace : profileTablespaceList) {
            String newTablespaceName = tablespaceRemap.get(profileTablespace);
            if (newTablespaceName == null) {
               missingOldTablespaceList.add(profileTablespace);
               continue;
            }
            if ("".equals(newTablespaceName)) {
              missingNewTablespaceList.add(profileTablespace);
              continue;            
            }
            newTablespaceRemapList.add(profileTablespace + ":" + newTablespaceName);
          }
          // Absent old names are reported before empty new names, each as a 500; only a complete
          // mapping is written back. For profile USERS and DATA with only USERS mapped to U2, the
          // answer lists DATA.
          if (missingOldTablespaceList.size() > 0) {
            logAndThrowException(HttpConstant.Code.C500,
                                 SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_MISSING_REMAP_OLD_TABLESPACE", 
                                 new Object[] { missingOldTablespaceList} ));
          } else if (missingNewTablespaceList.size() > 0){
              logAndThrowException(HttpConstant.Code.C500,
                      SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_MISSING_REMAP_NEW_TABLESPACE", 
                                                              new Object[] { missingNewTablespaceList} ));  
          } else {
            DbaasDpUtils.setListValue("REMAP_TABLESPACE_LIST", procedureConfiguration.getConfigData(), newTablespaceRemapList);
          }
    }
  }

  private void populateDbTgtDetails() throws CloudServiceException 
  {
    // First the database target the service rests on, through relies_on_key_component, then that
    // database's DBVersion property; both queries run as CLOUD_ENGINE_USER.
    String dbTgtQuery = 
        " SELECT tgt.target_guid, tgt.target_name, tgt.target_type \n" + 
        "      FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct  \n" + 
        "      WHERE assoc.source_me_guid = srct.target_guid \n" + 
        "      AND srct.target_name = ? and srct.target_type = ? \n" + 
        "      AND assoc.assoc_type = 'relies_on_key_component' \n" + 
        "      AND assoc.dest_me_guid = tgt.target_guid \n" + 
        "      AND assoc.created_by <> 3  ";
    String propertyQuery = 
        "select property_name, property_value"
            + " from mgmt$target_properties"
            + " where target_name = ? and target_type = ? and property_name = ? ";
    List<Object[]> results = null;
    try
    {
      ApiQueryWork queryWork = new ApiQueryWork(dbTgtQuery, new Object[] {targetName,targetType});
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", queryWork);
      results = queryWork.getResults();
      String dbTgtName = null;
      String dbTgtType = null;
      // Only the first row counts; with no database target, name and type stay null and the
      // property query finds nothing.
      for (Iterator<Object[]> iterator = results.iterator(); iterator.hasNext();)
      {
        Object[] result = iterator.next();  
        dbTgtName = (String)result[1];
        dbTgtType = (String)result[2];
        break;
      }
      queryWork = new ApiQueryWork(propertyQuery, new Object[] {dbTgtName,dbTgtType, "DBVersion"});
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", queryWork);
      results = queryWork.getResults();
      String dbTgtVersion = null;
      for (Iterator<Object[]> iterator = results.iterator(); iterator.hasNext();)
      {
        Object[] result = iterator.next();  
        dbTgtVersion = (String)result[1];
        break;
      }
      // VERSION is set even when no version was found, in which case it is null.
      setAttribute(VERSION, dbTgtVersion);
    } catch (Exception ex ) {
      // Any failure, including one inside the work, answers 500 as a CloudServiceException.
      throw new CloudServiceException(HttpConstant.Code.C500,
                                      SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_EX_DB_TGT", new Object[] {}),
                                      ex);
    }
  }  




  static String getConfigGUID(DbaasServiceProvider provider, String uriS) throws RestServletException
  {
    try
    {
      // The URI must lie in the template URI space; its relative part is the template id, which
      // WorkloadUtils maps to the executable instance guid.
      URI uri = URI.create(uriS).normalize(); 
      DbaasUriSpace space = provider.getUriSpace(uri);
      // A URI in any other space raises IllegalArgumentException, as does bad syntax in
      // URI.create, and the catch below turns both into a 400 naming the URI.
      if (space == null || space != DbaasUriSpace.SCH_PLATFORM_TEMPLATE) 
      {
        throw new IllegalArgumentException("Not a valid URI in the Service Template URI space");
      }

      URI relativeURI = provider.getRelative(uri,space);
      String serviceTemplateId = relativeURI.toString();
      String configGUID = WorkloadUtils.getExecutableInstGuid(serviceTemplateId);
      return configGUID;
    }
    catch (IllegalArgumentException exception)
    {
      // Errors provide log, return and dialog messages; simple additions
      // can provide user information for rendering in their language.
      String msg = MessageFormat.format(ResourceBundle
          .getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", Locale.getDefault())
          .getString("EM-03625-101"), uriS);
      throw new RestServletException(HttpConstant.Code.C400, msg, exception);
    }
  }


  public static List<MetricInfo> getMetricInfos() throws CloudServiceException 
  {
      // No metrics are offered for this resource; the list is empty and new on every call.
      return new ArrayList<MetricInfo>();
  }

  /** 
   * Submits the lifecycle operation named in the request body
   * @param request HttpServerRequest
   * @throws RestServletException
   */
  private void executeLifeCycleOperation (HttpServletRequest request) throws RestServletException 
  {
    // A simplified populate first sets targetName and targetType, which each lifecycle operation
    // passes as both source and destination.
    populateSchPlatformInstanceAttributes(true);
    JsonObject requestObject = RestHelper.getJsonObjectFromRequest(request);
    // A missing or empty operation answers 400 below; an unknown name makes valueOf throw
    // IllegalArgumentException, which processRequest answers with 400.
    String operation = (String) requestObject.getAttributeValue("operation");
    
    long requestId = 0;
    if( (operation != null) && (!operation.isEmpty())){
      //convert string operation to an enum
      LifecycleOperation operationType = LifecycleOperation.valueOf(operation); 
      try
      {
        // Each of the four constants has a case of its own, and each returns the id of the
        // submitted request.
        switch (operationType)
        {
          case EXPORT:
            requestId = exportSchema(requestObject);
            break;
          case IMPORT:
            requestId = importSchema(requestObject);
            break;
          case CHANGE_PWD:
            requestId = changeSchemaPassword(requestObject);
            break;
          case DELETE_EXPORT:
            requestId = deleteSchemaExport(requestObject);
            break;
          default:
            logAndThrowException(HttpConstant.Code.C400, 
                                 "Invalid operation specified.",
                                  new IllegalArgumentException("Invalid operation specified."));
            break;
        }
      }catch (ServiceRequestException serviceRequestException)
      {
        // A ServiceRequestException from any operation answers 400 with its message.
        logAndThrowException(HttpConstant.Code.C400,serviceRequestException.getMessage(),serviceRequestException);
      }
      // The answer carries the new request's id and URI, and the resource state moves to
      // INITIATED.
      MessageResource message = new MessageResource();
      String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("SCHAAS_API_LC_CREATE", new Object[] {operation,requestId});
      message.setAttribute(MessageResource.Attr.uri,createURIBasedOnRequest(String.valueOf(requestId)).toString() );
      message.setAttribute(MessageResource.Attr.text, msg1);

      this.addMessage(message, ResourceState.State.INITIATED);
    }else{
      throw new RestServletException(HttpConstant.Code.C400, 
                                     "Invalid operation specified.",
                                     new IllegalArgumentException("Invalid operation specified."));
    }
  }

 /**
  * Submits an export of the schemas of this instance.
  * @param requestObject
  * @throws ServiceRequestException
  */
  private long exportSchema (JsonObject requestObject) throws ServiceRequestException {

    // profile_name is required; an empty one throws IllegalArgumentException, which becomes a 400.
    String profileName = (String)requestObject.getAttributeValue("profile_name");
    if ((profileName != null) && (!profileName.isEmpty()))
    {
      String profileDesc = (String)requestObject.getAttributeValue("profile_desc");
      String ssaUserName = EMExecutionContext.getExecutionContext().getEMUser();
      // With no export_schedule the export uses a default Schedule; a bad date raises
      // ServiceRequestException and so a 400.
      Schedule schedule = new Schedule();
      String exportTime = (String)requestObject.getAttributeValue("export_schedule");
      try
      {
        if ( (exportTime != null) && (!exportTime.isEmpty()) )
        {
          HashMap dateMap = DbaasUtils.getDateTimeZone(exportTime, SchemaPlatformInstance.REQUEST_SCHEDULE_FORMAT);
          Date exportDate = (Date) dateMap.get("date");
          TimeZoneInfo timeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");
          schedule = new Schedule(new Timestamp(exportDate.getTime()),timeZoneInfo);        
        } 
      } catch (java.text.ParseException parseException ) {
        throw new ServiceRequestException("Error occured while parsing date",parseException) ;
      }
      // The instance target is passed as both source and destination of the export.
      SchaasSsaDbLifecycleOperation ssaLifecycleOperation = new SchaasSsaDbLifecycleOperation();
      long requestId = ssaLifecycleOperation.exportSchema(
                             new SchaasExportOperation(targetName,
                                                     targetType,
                                                     targetName,
                                                     targetType,
                                                     schedule,
                                                     profileName,
                                                     ssaUserName,
                                                     profileDesc));
      return requestId ;
    }
    else
    {
      throw new IllegalArgumentException("The Profile Name cannot be empty");
    }
  }

  /**
   * Submits an import of the export dump identified by its URN.
   * @param requestObject
   * @throws ServiceRequestException 
   */
  private long importSchema (JsonObject requestObject) throws ServiceRequestException {

    // profile_urn must match the URN of one of this target's export dumps, ignoring case; the
    // matching dump's NAME is what the import receives.
    String profileUrn = (String)requestObject.getAttributeValue("profile_urn");
    String ssaUserName = EMExecutionContext.getExecutionContext().getEMUser();
    if ((profileUrn != null) && (!profileUrn.isEmpty()))
    {
    	boolean profileNameValid = false;
    	String profileName = "";
    	// Listing the dumps runs a cloud admin work as SYSMAN; its failure surfaces as
    	// ServiceRequestException.
    	List<Map<String, String>> schemaDumpList = fetchExportDumps();
    	if (null != schemaDumpList && !schemaDumpList.isEmpty()) {
    		for (Map<String, String> schema : schemaDumpList) {
				if (profileUrn.equalsIgnoreCase(schema.get("URN"))) {
					profileName = schema.get("NAME");
					profileNameValid = true;
					break;
				}
			}
    	}
    	if (profileNameValid)
    	{
	      // The import runs with a default Schedule and names the same instance as source and
	      // destination.
	      SchaasSsaDbLifecycleOperation ssaLifecycleOperation = new SchaasSsaDbLifecycleOperation();
	      long requestId = ssaLifecycleOperation.importSchema(
	                             new SchaasImportOperation( targetName, 
	                                                       targetType,
	                                                       targetName,
	                                                       targetType,
	                                                       new Schedule(),
	                                                       profileName,
	                                                       ssaUserName));      
	      return requestId;
        }
        else
        {
          // A URN that matches no dump throws IllegalArgumentException, answered with 400.
          throw new IllegalArgumentException("The Profile Name provided is not valid");   
        }
    }
    else
    {
      throw new IllegalArgumentException("The Profile Urn cannot be empty");
    }
  }
  
  private long deleteSchemaExport (JsonObject requestObject) throws ServiceRequestException {
    
    // Same URN check as the import; the deletion receives both the matched dump NAME and the URN
    // as sent.
    String profileUrn = (String)requestObject.getAttributeValue("profile_urn");
    String ssaUserName = EMExecutionContext.getExecutionContext().getEMUser();
     if ((profileUrn != null) && (!profileUrn.isEmpty()))
     {
       boolean profileNameValid = false;
       String profileName = "";
       List<Map<String, String>> schemaDumpList = fetchExportDumps();
       if (null != schemaDumpList && !schemaDumpList.isEmpty()) {
         for (Map<String, String> schema : schemaDumpList) {
           if (profileUrn.equalsIgnoreCase(schema.get("URN"))) {
             profileName = schema.get("NAME");
             profileNameValid = true;
             break;
           }
         }
       }
       if (profileNameValid)
       {
        SchaasSsaDbLifecycleOperation ssaLifecycleOperation = new SchaasSsaDbLifecycleOperation();
        long requestId =
          ssaLifecycleOperation.deleteExport(new SchaasDeleteExportOperation(targetName,
                                                                             targetType,
                                                                             targetName,
                                                                             targetType,
                                                                             new Schedule(),
                                                                             profileName,
                                                                             ssaUserName,
                                                                             profileUrn));
       return requestId;
       }
       else
       {
         throw new IllegalArgumentException("The Profile Name provided is not valid");
       }
     }
     else
     {
       throw new IllegalArgumentException("The Profile Urn cannot be empty");
     }
  } 


  private long changeSchemaPassword (JsonObject requestObject) throws ServiceRequestException {
    // Checks run in order: schema_name present, new_password present, then schema_name in this
    // target's SCHEMA_LIST ignoring case; each failure throws IllegalArgumentException.
    String schemaName = (String)requestObject.getAttributeValue("schema_name");
    String newPassword = (String)requestObject.getAttributeValue("new_password");
    if ((schemaName != null) && (!schemaName.isEmpty()))
    {
      if ((newPassword != null) && (!newPassword.isEmpty()))
      {
    	boolean schemaNameValid = false;
    	List<String> schemaNameList = fetchSchemaNameList();
    	if (null != schemaNameList && !schemaNameList.isEmpty()) {
    		for (String schema : schemaNameList) {
				if (schemaName.equalsIgnoreCase(schema)) {
					schemaNameValid = true;
					break;
				}
			}
    	}
    	if (schemaNameValid) {
    		// The name is passed as the request spelled it, not as stored; the operation runs with
    		// a default Schedule.
    		SchaasSsaDbLifecycleOperation ssaLifecycleOperation = new SchaasSsaDbLifecycleOperation();
    	      long requestId = ssaLifecycleOperation.changeSchemaPwd(new SchaasChangePwdOperation(targetName,
    	                                                           targetType,
    	                                                           targetName,
    	                                                           targetType,
    	                                                           new Schedule(),
    	                                                           schemaName,
    	                                                           newPassword));
    	  return requestId;
    	} else {
    		throw new IllegalArgumentException("The Schema Name provided is not valid");
    	}
      }
      else
      {
        throw new IllegalArgumentException("The Password cannot be empty");
      }
    }
    else
    {
       throw new IllegalArgumentException("The Schema Name cannot be empty");
    }
  }

  private void populateExportDumpDetails() throws RestServletException
  {
    // Export dumps are only listed for a running target. An unset STATUS counts as not running.
    if ( "RUNNING".equalsIgnoreCase(String.valueOf(getAttributeValue(STATUS))) ) {
      // Each dump map gives NAME, DESCRIPTION, URN and STATUS to one SchaasInstanceConfigParams
      // entry; EXPORT_DUMP_LIST is set only when there is at least one.
      List<SchaasInstanceConfigParams> schemaDumps = new ArrayList<SchaasInstanceConfigParams>();
      try {
          List<Map<String, String>> schemaDumpList = fetchExportDumps();
          if (null != schemaDumpList && !schemaDumpList.isEmpty()) {
              for(Map<String,String> schema : schemaDumpList)
              {
            	  SchaasInstanceConfigParams instance = new SchaasInstanceConfigParams(schema.get("NAME"),schema.get("DESCRIPTION"),schema.get("URN"),schema.get("STATUS"));
                  schemaDumps.add(instance);
              }
          }
          if (schemaDumps.size() > 0) {
              setAttribute(EXPORT_DUMP_LIST, schemaDumps);
          }
      } catch (ServiceRequestException serviceRequestException) {
          // A failed dump listing answers 400.
          throw new RestServletException(HttpConstant.Code.C400,
        		  serviceRequestException);            	  
      }
    }
  }
  
  private List<Map<String, String>> fetchExportDumps() throws ServiceRequestException {
	    // Runs the GET_SCHEMA_DUMPS work as SYSMAN for this target, with the current user name
	    // attached; any failure is wrapped in ServiceRequestException.
	    SsaDbLifecycleCloudAdminWork ssaDbLifecycleCloudAdminWork = new SsaDbLifecycleCloudAdminWork(
	            targetName, targetType, SsaDbLifecycleCloudAdminWork.OPERATION_TYPE.GET_SCHEMA_DUMPS);
	    ssaDbLifecycleCloudAdminWork.setSsaUserName(EMExecutionContext.getExecutionContext()
	            .getEMUser());
	    try {
	        EMSecurityContext.getSecurityContext().doWorkAsUser("SYSMAN",
	                ssaDbLifecycleCloudAdminWork);
	    } catch (Exception exception) {
	        throw new ServiceRequestException(exception);
	    }
	    // The dump list is read from the work object after it has run.
	    return ssaDbLifecycleCloudAdminWork.getSchemaDumpList();
  }
  
  private List<String> fetchSchemaNameList() throws ServiceRequestException
  {
	List<String> schemaList = new ArrayList<String>();
    // Each row of the SCHEMA_LIST property for this target adds one value, read as a string; no
    // rows give an empty list.
    String propertyQuery =
        " SELECT PROPERTY_VALUE FROM gp_db_svc_target_properties"
            + " WHERE TARGET_NAME = ? AND TARGET_TYPE= ? AND PROPERTY_NAME = ?";
    ApiQueryWork queryWork = new ApiQueryWork(propertyQuery, new Object[] { targetName,
            targetType, "SCHEMA_LIST" });
    try {
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
                queryWork);
    } catch (Exception exception) {
        s_log.severe("Unable to fetch schema list");
        throw new ServiceRequestException(exception);
    }
    List<Object[]> results = queryWork.getResults();
    for (Object[] result : results) {
        schemaList.add((String) result[0]);
    }
    return schemaList;
  }
  
  private void populateSchemaNameList() throws RestServletException
  {
	// Only a RUNNING target lists schema names, and the whole list goes into a single
	// SchaasInstanceConfigParams entry.
	if ( "RUNNING".equalsIgnoreCase(String.valueOf(getAttributeValue(STATUS))) ) {
      List<SchaasInstanceConfigParams> schemaNames = new ArrayList<SchaasInstanceConfigParams>();
      try {
    	  List<String> schemaNameList = fetchSchemaNameList();
    	  if (null != schemaNameList && !schemaNameList.isEmpty()) {
    		  SchaasInstanceConfigParams instance = new SchaasInstanceConfigParams(schemaNameList,null);
    		  schemaNames.add(instance);
    	  }
          if (schemaNames.size() > 0) {
              setAttribute(SCHEMA_LIST, schemaNames);
          }
      } catch (ServiceRequestException serviceRequestException) {
          // A failed lookup answers 400 with its message.
          logAndThrowException(HttpConstant.Code.C400,serviceRequestException.getMessage(),serviceRequestException);            	  
      }
	}
  }
  
  private static String validateWorkloadNameIgnoreCase(String workloadName, String serviceTemplateGUID) 
  {
    String retVal = null;
    // Returns null both for an empty name and for a name that matches no workload. Lookup errors
    // are logged and rethrown.
    if (workloadName == null || workloadName.isEmpty())
    {
      return retVal;
    }
    try
    {
      // The first workload whose display name matches ignoring case wins, and its stored spelling
      // is returned, so small becomes Small.
      List<WorkLoad> workloads = WorkloadUtils.getWorkLoadsForTemplate(serviceTemplateGUID);
      for (WorkLoad workload : workloads)
      {
        if (workloadName.equalsIgnoreCase(workload.getDisplayName()))
        {
          retVal = workload.getDisplayName();
          break;
        }
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Error while validating workload name : ", e);
      // Lookup failures are logged and rethrown unchecked as IllegalStateException.
      throw new IllegalStateException(e);
    }
    catch (RestServletException e)
    {
      s_log.severe("Error while validating workload name : ", e);
      throw new IllegalStateException(e);
    }
    return retVal;
  }
  
  /**
   * This method logs and throws an RestServletException after logging the message provided.
   * @param statusCode HttpConstant.Code
   * @param message String
   * @throws RestServletException
   */
  private static void logAndThrowException(HttpConstant.Code statusCode, String message) throws RestServletException 
  {
    // Never returns normally: the message is logged at severe level and then thrown with the given
    // code.
    s_log.severe(message);
    throw new RestServletException(statusCode, message);
  }

  /**
   * This method logs and throws an RestServletException after logging the exception and message provided.
   * @param statusCode HttpConstant.Code
   * @param message String
   * @param exception Exception
   * @throws RestServletException
   */
  private static void logAndThrowException(HttpConstant.Code statusCode, String message,
                                           Exception exception) throws RestServletException 
  {
    // Like the two-argument form, but the cause is logged and chained into the thrown exception.
    s_log.severe(message, exception);
    throw new RestServletException(statusCode, message, exception);
  }
}
