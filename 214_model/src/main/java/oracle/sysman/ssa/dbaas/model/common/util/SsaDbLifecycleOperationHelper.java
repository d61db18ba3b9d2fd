/*
 * Provides static helpers for database lifecycle operations: repository lookups, credential
 * references, procedure configuration, software library profiles, standby and Data Guard details,
 * update checks and the Perl-wrapped RMAN scripts used for backup and restore. Many methods take a
 * repository connection from EMSecurityContext or EMExecutionContext, run one query or package
 * call, close the statement and result set, and wrap checked failures in ServiceRequestException;
 * others log the failure and return null, false or an empty collection. Work that must run under
 * another user is packaged as an EMWork and passed to doWorkAsUser. Software library and cloud
 * framework calls are bracketed by setting and then removing a provisioning or Cfw context, and
 * the removal is done in a finally block. Shared static state is the connection property set prop,
 * the isSecured flag, and the serviceProvider and serviceMethod pair filled reflectively by
 * initializeServiceHelper.
 */
package oracle.sysman.ssa.dbaas.model.common.util;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleCloudAdminWork;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;
import java.sql.CallableStatement;
import java.util.List;
import java.util.Set;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginException;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginId;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import java.util.ArrayList;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.common.model.profile.SsaProfileBuilderComponent;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaThinProvAdapter;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.jdbc.ConnectionFactory;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreBean;
import java.util.Date;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;
import java.util.Arrays;
import java.util.HashSet;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.OperationContext;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.constants.GIPropEnum;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.Collections;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.ssa.dbaas.model.common.request.api.BackupData;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ProfileBackup;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.testmaster.TestMasterManager;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;

/**
 * Helper for database lookups, credential retrieval and RMAN script building
 * used by the database lifecycle operations.
 */
public class SsaDbLifecycleOperationHelper {

	private static Logger s_log = Logger
			.getLogger(SsaDbLifecycleOperationHelper.class);

	/**
	 * Plugin id of the thin provisioning plugin. isThinProvisioningPluginEnabled writes the same
	 * literal directly into its SQL and its EMPluginId, so changing this value alone does not
	 * change that method.
	 */
	private static final String TP_PLUGIN_ID = "oracle.sysman.smf";
	/**
	 * Incarnation status meaning the database already runs on this incarnation.
	 * getDatabaseIncarnation compares the literal "CURRENT" and then needs no RESET DATABASE step.
	 */
	private static final String CURRENT_INCARNATION = "CURRENT";
	/**
	 * Incarnation status of an earlier incarnation. getDatabaseIncarnation compares the literal
	 * "PARENT" and returns that incarnation number, so the restore script resets to it first.
	 */
	private static final String PARENT_INCARNATION = "PARENT";
	private static final String CHECK_TP_PLUGIN_SQL = "select plugin_name,version  FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = 'oracle.sysman.smf'";
	/**
	 * Finds a target's GUID by exact name and type. getTargetGuid binds name then type and reads
	 * the column named by TARGET_GUID.
	 */
	private static final String GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? AND TARGET_TYPE=?";
	private static final String TARGET_GUID = "TARGET_GUID";
	/**
	 * Cursor-returning package function call for instance-level request details; getRequestDetails
	 * passes the same call text inline.
	 */
	private static final String GET_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_from_instance(?)}";
	/**
	 * Pluggable database variant of the request lookup; getPDBRequestDetails passes the same call
	 * text inline.
	 */
	private static final String GET_PDB_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_from_inst_pdb(?)}";
	private static final String SCHEMA_LIST_QUERY = "select property_value from gp_db_svc_target_properties where property_name = 'SCHEMA_LIST' and target_name = ? and target_type = ?";
	private static final String GET_RAC_NODE_LIST = "{ ? = call ssa_schaas.fetch_rac_node_list(?)}";
	private static final String GET_SCAN_DETAILS = "{ ? = call ssa_schaas.fetch_scan_name(?)}";
	/**
	 * Finds the oracle_database or rac_database target that is the association source for the
	 * given target, that is, the container of a pluggable database. getCDBTarget uses the same
	 * text inline.
	 */
	private static final String GET_CDB_TARGET = "select mt.target_name,mt.target_type from mgmt$target mt, gc_assoc_instances gca,mgmt$target mt1 where gca.dest_me_guid = mt1.target_guid and mt1.target_name = ? and mt1.target_type = ? and gca.source_me_guid = mt.target_guid and mt.target_type in ('oracle_database','rac_database')";
	/**
	 * Reads the gi_credential_guid property of the resource provider serving a service instance,
	 * joined through its template purpose row. getGICreds builds the same query inline.
	 */
	private static final String GI_CRED_GUID_QUERY = "select prop.property_value value from  GP_CFW_SVC_INSTANCES instances,  GP_CFW_TMPL_RSC_PROV_PURPOSE tpp, mgmt$target_properties prop   where   instances.instance_name = ?      and instances.instance_type = ?      AND tpp.PARENT_RSC_PROV_TGT_GUID = instances.RSC_PROV_GUID  and tpp.RSC_PROV_TGT_GUID = prop.target_guid   and tpp.TEMPLATE_GUID = instances.st_guid  and  prop.property_name = 'gi_credential_guid'";
	/**
	 * Picks the newest incarnation whose resetlogs time is strictly before the bound time. The
	 * inner ORDER BY runs before ROWNUM = 1, so the outer filter keeps the latest such row rather
	 * than an arbitrary one.
	 */
	private static final String FETCH_INCARNATION_FOR_TIME = "select incarnation#,status from (select incarnation#, status from v$database_incarnation where resetlogs_time < to_date( ? , 'YYYY-MM-DD HH24:MI:SS') order by resetlogs_time desc) where rownum = 1";
	/**
	 * Two-level association walk: from the given target to the component it relies on, then to
	 * every target that component is data_protected_by. Each row names a standby target.
	 */
	private static final String FETCH_STANDBY_DATABASES = "select stand.target_name,stand.target_type from gc$assoc_instances gassoc ,mgmt$target stand where gassoc.assoc_type = 'data_protected_by' and gassoc.dest_me_guid = stand.target_guid and gassoc.source_me_guid in (select tgtd.target_guid from gc$assoc_instances gc ,mgmt$target tgt,mgmt$target tgtd where tgt.target_name=? and tgt.target_type=? and gc.dest_me_guid = tgt.target_guid and gc.assoc_type='relies_on_key_component' and gc.source_me_guid = tgtd.target_guid)";
	private static final String GET_TARGET_NAME = "SELECT TARGET_NAME FROM MGMT$TARGET WHERE TARGET_GUID=? AND TARGET_TYPE=?";
	/**
	 * The instance GUID arrives as a hex string, so hextoraw turns it into the raw value stored in
	 * INSTANCE_GUID. A GUID written in another form matches no row.
	 */
	private static final String GET_REQUEST_ID = "SELECT CREATE_REQ_ID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_GUID=hextoraw(?) ";
	/**
	 * Finds the child request of the given parent whose action is named DB_BACKUP.
	 * getBackupJobRequestId keeps only the first returned row.
	 */
	private static final String GET_BACKUP_REQ_ID = "select SR.REQUEST_ID from GP_CFW_REQUESTS SR, MGMT$CFW_ACTIONS ACT where SR.PARENT_REQUEST_ID = ? and\n                            SR.ACTION_ID=ACT.ACTION_ID and ACT.ACTION_NAME='DB_BACKUP'";
	/**
	 * Static switch read by isSecureConnection. When true, createDatabaseConnection builds SSL
	 * connection properties for DBCreds and ASMCreds credentials.
	 */
	private static boolean isSecured = false;
	/**
	 * Shared connection properties. createDatabaseConnection replaces this object on its secure
	 * path and initializeProps then adds SSL or encryption entries to it, so concurrent callers
	 * see the same instance.
	 */
	private static Properties prop = new Properties();
	/**
	 * MessageFormat-style connect descriptor: {0} is the host, {1} the port, {2} the SID and {3}
	 * the protocol.
	 */
	private static final String CONNECTDESCRIPTOR_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={3})(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";
	private static final String REPOS_ENCRYPTION_ENABLE = "oracle.sysman.core.conn.enableEncryption";
	/**
	 * Key inside a profile's data map whose value is the snapshot group id; getSnapshotGroupId
	 * reads it with the same literal.
	 */
	public static final String THIN_PROV_DATA_SNAPSHOT_GROUP_ID = "SNAPSHOT_GROUP_ID";
	/**
	 * Name of the key field in each DataMap entry; copyDataMapValuesFromConfig reads it with the
	 * same literal.
	 */
	public static final String COMP_PROP_DATA_MAP_VARNAME = "variableName";
	/**
	 * Name of the value field in each DataMap entry, paired with the key field above.
	 */
	public static final String COMP_PROP_DATA_MAP_VARVALUE = "variableValue";
	/**
	 * Property holding the list of variable entries that copyDataMapValuesFromConfig turns into a
	 * map.
	 */
	public static final String COMP_PROP_DATA_MAP = "DataMap";
	/**
	 * Service provider object created reflectively by initializeServiceHelper; stays null until
	 * that method succeeds.
	 */
	private static Object serviceProvider;
	/**
	 * Method on serviceProvider that takes a String and a Map, resolved by initializeServiceHelper
	 * alongside the provider.
	 */
	private static Method serviceMethod;

	/**
	 * Control file backup pieces for a tag. upper(?) uppercases the bound tag, so a tag given in
	 * lower case still matches a tag stored in upper case; only AVAILABLE pieces count.
	 */
	private static final String GET_BACKUP_DETAIL_FOR_TAG = "select fname from v$backup_files where file_type='CONTROLFILE' and status='AVAILABLE' and tag=upper(?)";

	/**
	 * Fetches host and database preferred credential references for a target by running
	 * SsaDbLifecycleCloudAdminWork, either under CLOUD_ENGINE_USER or in the caller's own context.
	 * The map keys are "hostCreds" and "dbCreds", which differ from the keys
	 * getCredentialRefForTarget uses.
	 */
	public static Map<String, EMCredentialReference> getCredentialsForTarget(
			String targetName, String targetType, boolean switchContext) throws ServiceRequestException
	{
		Exception serviceException = null;
		
		s_log.info("Creating EMWork to retrieve preferred credentails");
		// Create work instance
		SsaDbLifecycleCloudAdminWork ssaDbLifecycleCloudAdminWork = new SsaDbLifecycleCloudAdminWork(
				targetName, targetType,
				SsaDbLifecycleCloudAdminWork.OPERATION_TYPE.GET_PREFERRED_CREDENTIAL);
		try
		{
			// When switchContext is true the work runs as CLOUD_ENGINE_USER through doWorkAsUser;
			// otherwise doWork runs directly under the current user's rights.
			if ( switchContext)
			{
				EMSecurityContext.getSecurityContext().doWorkAsUser(
			                       "CLOUD_ENGINE_USER", ssaDbLifecycleCloudAdminWork);
			}
			else
				ssaDbLifecycleCloudAdminWork.doWork();
		}
		catch (Exception emCredentialException)
		{
			// The caught exception is cast to ServiceRequestException and rethrown, so callers see
			// the work's own exception rather than a new wrapper.
			serviceException = (ServiceRequestException)emCredentialException;
			s_log.severe(((ServiceRequestException)serviceException).getMessage());
			throw (ServiceRequestException)serviceException;
		}
		
		s_log.info("providing preferred credentails in map");
		// Both references are read from the work object after it finished; a reference the work
		// did not find is stored as whatever its getter returns.
		HashMap <String, EMCredentialReference> targetCredentials = new HashMap <String, EMCredentialReference> ();
		targetCredentials.put("hostCreds", ssaDbLifecycleCloudAdminWork
				.getHostCredRef());
		targetCredentials.put("dbCreds", ssaDbLifecycleCloudAdminWork.getDbCredRef());
		return targetCredentials;
	}
	
	/**
	 * Like getCredentialsForTarget but always impersonates CLOUD_ENGINE_USER and uses the
	 * GET_PREFERRED_CRED operation. It returns the SYSDBA database reference under "dbSysCred" and
	 * the host reference under "hostCred".
	 */
	public static Map<String, EMCredentialReference> getCredentialRefForTarget(
			String targetName, String targetType) throws ServiceRequestException
	{
		s_log.info("Creating EMWork to retrieve preferred credentails");
		// Create work instance
		SsaDbLifecycleCloudAdminWork ssaDbLifecycleCloudAdminWork = new SsaDbLifecycleCloudAdminWork(
				targetName, targetType,
				SsaDbLifecycleCloudAdminWork.OPERATION_TYPE.GET_PREFERRED_CRED);
		try
		{
			EMSecurityContext.getSecurityContext().doWorkAsUser(
		                       "CLOUD_ENGINE_USER", ssaDbLifecycleCloudAdminWork);
		}
		catch (Exception emCredentialException)
		{
			ServiceRequestException serviceException = (ServiceRequestException)emCredentialException;
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		
		s_log.info("providing preferred credentails in map");
		HashMap <String, EMCredentialReference> targetCredentials = new HashMap <String, EMCredentialReference> ();
		// The key names here are "dbSysCred" and "hostCred", so callers must not look these up
		// with the "dbCreds" and "hostCreds" names of the other method.
		targetCredentials.put("dbSysCred", ssaDbLifecycleCloudAdminWork.getDbSysCredRef());
		targetCredentials.put("hostCred", ssaDbLifecycleCloudAdminWork.getHostCredRef());

		return targetCredentials;
	}

	/**
	 * Returns the GUID of the target with the given name and type, or null when no row matches.
	 * SQL failures are wrapped in ServiceRequestException.
	 */
	public static String getTargetGuid(String targetName, String targetType)
			throws ServiceRequestException
	{
		s_log.info("Retrieving target Guid for target");

		PreparedStatement pStmt = null;
		String targetGuid = null;
		ResultSet rs = null;

		try
		{
			// The returned context is not kept; the call comes before the static getConnection in
			// every method of this class that reads a connection this way.
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_TARGET_GUID);
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					targetGuid = rs.getString(TARGET_GUID);
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			// Only the statement and result set are closed; the connection from EMSecurityContext
			// is left open for later callers.
			JDBCUtil.close(pStmt, rs);
		}
		return targetGuid;
	}
	
	/**
	 * Reverse of getTargetGuid: maps a GUID and type to the target name, or null when no row
	 * matches. The GUID is bound as a plain string with no hextoraw conversion.
	 */
	public static String getTargetName(String targetGuid, String targetType)
			throws ServiceRequestException
	{
		s_log.info("Retrieving target Name for target");

		PreparedStatement pStmt = null;
		String targetName = null;
		ResultSet rs = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_TARGET_NAME);
			pStmt.setString(1, targetGuid);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					targetName = rs.getString("TARGET_NAME");
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		return targetName;
	}


	
	/**
	 * Locates the scheduled backup Job of a service instance through three hops: the instance GUID
	 * gives its create request id, that request's DB_BACKUP child gives the backup request id, and
	 * the request manager fetches that request's configuration object. Returns null when any hop
	 * finds nothing or the configuration is not a Job.
	 */
	public static Job getBackUpJob(String targetGuid, String serviceType, String actionName) throws ServiceRequestException {
		Job job = null;
		boolean isContextSetAlready = true;
		try
		{
			// setCfwContext reports whether a context already existed; the finally block passes
			// that flag back so a context set by the caller is not torn down here.
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			RequestManager requestMgr = RequestManagerFactory.getInstance()
					.getRequestManager();
			String parentReqId = getRequestId(targetGuid);
			if ( parentReqId != null ){
				String backupReqId = getBackupJobRequestId(parentReqId);
				if(backupReqId !=null){
					// The backup request id comes back as a string from the query and must be
					// numeric here; a non-numeric value makes Integer.parseInt throw.
					RequestDetails requestDetails = requestMgr
							.fetchRequest(Integer.parseInt(backupReqId));
					if(requestDetails.getServiceConfiguration() != null){
						Object libconfigData = requestDetails
								.getServiceConfiguration().getConfigDataObject();
						// Only a Job configuration is returned; any other configuration type
						// leaves the result null.
						if (libconfigData instanceof Job) {
							job = (Job) libconfigData;
						}
					}
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());

			throw serviceException;
		}
		catch (RequestException e)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					e.getMessage(), e);
			s_log.severe(e.getMessage());
			throw serviceException;
		}
		catch (CfwException e)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					e.getMessage(), e);
			s_log.severe(e.getMessage());
			throw serviceException;
		}
		finally
		{
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
		return job;
	
	}
	
	/**
	 * Returns the CREATE_REQ_ID of the service instance whose GUID is given as hex text, or null
	 * when none is found. getBackUpJob uses it as the parent of the backup request.
	 */
	public static String getRequestId(String targetGuid)
			throws ServiceRequestException
	{
		

		PreparedStatement pStmt = null;
		String requestId = null;
		ResultSet rs = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_REQUEST_ID);
			pStmt.setString(1, targetGuid);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					requestId = rs.getString("CREATE_REQ_ID");
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		return requestId;
	}
	/**
	 * Returns the id of the DB_BACKUP child request of a parent request, or null. When several
	 * backup children exist only the first row the database returns is used.
	 */
	public static String getBackupJobRequestId(String parentRequestId)
			throws ServiceRequestException
	{
		PreparedStatement pStmt = null;
		String requestId = null;
		ResultSet rs = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn.prepareStatement(GET_BACKUP_REQ_ID);
			pStmt.setString(1, parentRequestId);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				if (rs.next())
				{
					requestId = rs.getString("REQUEST_ID");
				}
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		return requestId;
	}
	/**
	 * Answers with the strings "YES" or "NO": "YES" only when the target's log_archive_mode
	 * property is exactly NOARCHIVELOG. A missing property or any other value, such as ARCHIVELOG,
	 * yields "NO".
	 */
	public static String isNoArchiveLog(String targetName, String targetType)
			throws ServiceRequestException
	{
		s_log.info("Checking if archive log is enabled for target");
		String archiveLogMode = "NO";
		String propVal = getTargetInstanceProperty(targetName, targetType,
				"log_archive_mode");

		if (propVal != null)
		{
			if (propVal.equals("NOARCHIVELOG"))
			{
				archiveLogMode = "YES";
			}
		}
		return archiveLogMode;
	}
	
	/**
	 * Gets a connect descriptor for a target by calling the static getConnectDescriptorOMS(String,
	 * String, Connection) of DBConnectionUtil through reflection. Any failure, including a missing
	 * class or method, becomes a ServiceRequestException.
	 */
	public static String getConnectDescriptor(String targetName,
			String targetType) throws ServiceRequestException
	{
		String connectDescriptor = null;
		try {
			EMSecurityContext.getSecurityContext();
			Connection m_repoConn = EMSecurityContext.getConnection();
			
			Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");

			Method method =	dbConnectionClass.getMethod(
			     "getConnectDescriptorOMS",
			     String.class, String.class, Connection.class);

			
			// The first invoke argument is null because the reflected method is static.
			connectDescriptor = (String) method.invoke(null, targetName,targetType,m_repoConn);
		}catch(Exception ex) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while using reflection", ex);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		
		return connectDescriptor;
	
	}
	
	/**
	 * Fetches the target instance from TargetManager; a TargetException is wrapped, and whatever
	 * TargetManager returns for an unknown target is passed through.
	 */
	public static TargetInstance getTargetInstance(String targetName,
			String targetType) throws ServiceRequestException
	{
		s_log.info("Retrieving target instance from TargetManager");

		TargetInstance targetInstance = null;
		try
		{
			targetInstance = TargetManager.getInstance().getTargetInstance(
					targetName, targetType);
		}
		catch (TargetException targetException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while accessing target details",
					targetException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		return targetInstance;
	}

	/**
	 * Shortcut for one property of a target instance; it dereferences the instance directly, so a
	 * missing target surfaces as a failure here, not as a null result.
	 */
	public static String getTargetInstanceProperty(String targetName,
			String targetType, String property)
			throws ServiceRequestException
	{
		return (SsaDbLifecycleOperationHelper.getTargetInstance(targetName,
				targetType).getProperty(property));
	}

	/**
	 * to write the input data into the output stream.
	 * 
	 * @param outstream
	 *            Destination to write the data into. (Must not be =null).
	 * @param chunkSize
	 *            Size of each chunk written (Must be greater than 0).
	 * @param data
	 *            Data string that to be writter into the stream. (Must not be
	 *            =null).
	 */
	public static void writeDataToClob(Writer outstream, int chunkSize,
			String data) throws IOException
	{
		// Writing happens only when all three inputs are set and chunkSize is non-zero; otherwise
		// the call silently does nothing. For a 10-character string and chunkSize 4 the loop
		// writes 4, 4, then 2 characters and flushes after each write.
		if ((outstream != null) && (chunkSize != 0) && (data != null))
		{
			final char[] buffer = new char[chunkSize];

			int nRead = 0;
			final CharArrayReader instream = new CharArrayReader(
					data.toCharArray());

			if (instream != null)
			{
				// CharArrayReader.read returns -1 at the end of data, so the loop stops once the
				// whole string has been copied.
				while ((nRead = instream.read(buffer, 0, buffer.length)) > 0)
				{
					outstream.write(buffer, 0, nRead);
					outstream.flush();
				}
			}

		} // end of null check
	}

	/**
	 * Returns a fixed Perl fragment that saves the agent environment, runs the pre-backup and
	 * backup routines and exits with the backup result. Variables such as $l_db_connect_string are
	 * not set here and must already exist where the fragment runs.
	 */
	public static String getOriginalRmanPerlScript()
	{

		final StringBuilder originalRmanPerlScript = new StringBuilder();
		originalRmanPerlScript.append("&br_save_agent_env();\n");
		originalRmanPerlScript
				.append("&br_prebackup($l_db_connect_string, $l_is_cold_backup, $l_use_rcvcat, $l_db_10_or_higher, $l_backup_strategy, \"FALSE\");\n");
		originalRmanPerlScript.append("my $result = &br_backup();\n");
		originalRmanPerlScript.append("exit($result);\n");

		return originalRmanPerlScript.toString();
	}

	/**
	 * Builds the Perl wrapper for a database restore. A non-empty tag selects a restore from that
	 * tag's control file and backup; otherwise the restore goes to a point in time. A time before
	 * the current incarnation adds a RESET DATABASE TO INCARNATION step, and when no switch is
	 * needed the simple time-based script is used.
	 */
	public static String getOriginalRmanRestorePerlScript(String targetName, String targetType, String pointInTimeDateString, String tag)
		  throws SQLException, StateValidationException, ServiceRequestException
	{

		// Validation comes first: a tag containing a single quote is rejected because the tag is
		// placed inside quoted RMAN text; without a tag the time string must match the strict date
		// format.
		if ( tag != null && !tag.isEmpty() ) {
			if (tag.indexOf('\'') >= 0) {
				s_log.severe("Invalid backup tag");
				throw new ServiceRequestException("Invalid backup tag");
			}
		} else {
			checkPointInTime(pointInTimeDateString);
		}

		if ( tag != null && !tag.isEmpty() ) {
			
			// Opens a connection to the target to find the control file for the tag; a tag with no
			// available control file piece leaves controlFile null.
			String controlFile = getControlFileFromTag(targetName, targetType, tag);
			final StringBuilder RMAN_RESTORE_SCRIPT = new StringBuilder();
			RMAN_RESTORE_SCRIPT.append("$rman_script=\"");
			RMAN_RESTORE_SCRIPT.append("run {\n");
            RMAN_RESTORE_SCRIPT.append("shutdown immediate;\n");
            RMAN_RESTORE_SCRIPT.append("startup nomount;\n");
            // escapePerlString keeps backslash, double quote, $ and @ in the file name from ending
            // or interpolating the enclosing Perl double-quoted string.
            RMAN_RESTORE_SCRIPT.append("restore controlfile from '"+escapePerlString(controlFile)+"';\n");
            RMAN_RESTORE_SCRIPT.append("shutdown immediate;\n");
            RMAN_RESTORE_SCRIPT.append("startup mount;\n");
            RMAN_RESTORE_SCRIPT.append("restore database from tag '"+escapePerlString(tag)+"';\n");
            RMAN_RESTORE_SCRIPT.append("recover database;\n");
            RMAN_RESTORE_SCRIPT.append("}\n");
            RMAN_RESTORE_SCRIPT.append("\";\n");
            RMAN_RESTORE_SCRIPT.append("&br_save_agent_env(); \n");
            RMAN_RESTORE_SCRIPT.append("my $result = &br_recovery();\n");
            RMAN_RESTORE_SCRIPT.append("exit($result);");

           
           return RMAN_RESTORE_SCRIPT.toString();
		}

		
		// The target connection is opened only here, as only the incarnation lookup needs it.
		Connection conn = getTargetDbConnection(targetName, targetType);
		int i;
		try {
			// The connection is closed in finally whether or not the incarnation lookup throws,
			// including the StateValidationException raised for an orphan incarnation.
			i = getDatabaseIncarnation(conn, pointInTimeDateString);
		} finally {
			JDBCUtil.close(conn);
		}
		if (i == -1)
		{
			// no incarnation found: fall back
			// to the simple restore script

			return getSimpleRmanRestorePerlScript(pointInTimeDateString);
		}

		// The embedded \\\" sequences produce \" in the Java string, so the Perl string keeps a
		// literal double quote around the RMAN to_date expression.
		final String RMAN_RESTORE_SCRIPT = "$rman_script=\"RESET DATABASE TO INCARNATION " + i
				+ ";\n" + "run {\n"
				+ "restore database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
				+ "recover database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
				+ "}\n" + "\";\n" + "&br_save_agent_env(); \n" + "my $result = &br_recovery();\n"
				+ "exit($result);";

		// Every {0} placeholder is replaced, so both the restore and the recover commands use the
		// same time.
		return (RMAN_RESTORE_SCRIPT.replace("{0}", pointInTimeDateString));
	}


	private static String escapePerlString(String value)
	{
		if (value == null)
		{
			return value;
		}
		final StringBuilder escaped = new StringBuilder(value.length());
		for (int idx = 0; idx < value.length(); idx++)
		{
			char c = value.charAt(idx);
			if (c == '\\' || c == '"' || c == '$' || c == '@')
			{
				escaped.append('\\');
			}
			escaped.append(c);
		}
		return escaped.toString();
	}

	/**
	 * Checks that the string is a strictly valid yyyy-MM-dd HH:mm:ss timestamp. setLenient(false)
	 * rejects out-of-range fields such as month 13, and the index comparison rejects trailing text
	 * after the seconds that parse would otherwise ignore. A null value is accepted without
	 * checking.
	 */
	private static void checkPointInTime(String pointInTime)
			throws ServiceRequestException
	{
		if (pointInTime == null)
		{
			return;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		if (format.parse(pointInTime, pos) == null
				|| pos.getIndex() != pointInTime.length())
		{
			s_log.severe("Invalid point in time for restore");
			throw new ServiceRequestException("Invalid point in time for restore");
		}
	}

	/**
	 * Reads the control file name for a backup tag from the target database through an
	 * SSADbOperation connection. When several pieces match, the last row read wins; no match
	 * returns null. Every failure becomes the same ServiceRequestException message without the
	 * original cause attached.
	 */
	private static String getControlFileFromTag(String targetName,
			String targetType, String tagName) throws ServiceRequestException {

		String fileName = null;
		PreparedStatement prepStmt = null;
		ResultSet rs = null;
	    Connection remoteDBConn = null;
		try{
			 SSADbOperation dbOp = new SSADbOperationImpl(targetName, targetType);
		     remoteDBConn = dbOp.getDatabaseConnection();

			
			prepStmt = remoteDBConn
					.prepareStatement(GET_BACKUP_DETAIL_FOR_TAG);
			
			prepStmt.clearParameters();
			prepStmt.setString(1, tagName);
			rs = prepStmt.executeQuery();
			while(rs.next())
			{
				fileName = rs.getString("fname");
			}

		}catch(EMCredentialException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
			
		}catch(MissingCredentialException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
			
		}catch(ProvAppMissingDataException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
			
		}catch(SQLException e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
		}
		catch(Exception e){
			s_log.severe("Unable to get control file details for tag");
			throw new ServiceRequestException("Unable to get control file details for tag");
		}
		finally{
			// The remote connection is closed together with the statement and result set, because
			// it was opened just for this lookup.
			JDBCUtil.close(remoteDBConn,prepStmt,rs);
		}


		return fileName;

	
	
	}

	/**
	 * Builds the Perl wrapper that closes a pluggable database on all instances, restores and
	 * recovers it to a point in time, and opens it with resetlogs. For rac_database it also
	 * reopens the PDB on all instances. Bad names or times raise IllegalArgumentException instead
	 * of ServiceRequestException.
	 */
	public static String getOriginalRmanPDBRestorePerlScript(String pointInTimeDateString,String pdbName,String targetType){
		// The name is placed into SQL and RMAN commands, so only identifier characters are
		// accepted. The time is pasted unquoted, so its format must be exact.
		if (pdbName != null && !pdbName.matches("[A-Za-z0-9_$#]+")) {
			s_log.severe("Invalid pluggable database name");
			throw new IllegalArgumentException("Invalid pluggable database name");
		}
		try {
			checkPointInTime(pointInTimeDateString);
		} catch (ServiceRequestException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
		// Escaping runs after the identifier check, so an allowed $ in a name such as PDB$1
		// becomes PDB\$1 and stays literal inside the Perl string.
		pdbName = escapePerlString(pdbName);
		String RMAN_RESTORE_SCRIPT = "$rman_script=\"alter pluggable database "+pdbName+" close immediate INSTANCES = ALL;run {\n"
			+"restore PLUGGABLE database '"+pdbName+"' until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
			+"recover PLUGGABLE database '"+pdbName+"' until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
			+"}\n"
			+"alter pluggable database "+pdbName+" open resetlogs;";
			// targetType is dereferenced here, so it must not be null.
			if(targetType.equals("rac_database"))
			{
			RMAN_RESTORE_SCRIPT+="alter pluggable database " + pdbName + " open INSTANCES = ALL;";
			}
			RMAN_RESTORE_SCRIPT+="\";\n"
				+"&br_save_agent_env(); \n"
				+"my $result = &br_recovery();\n"
				+"exit($result);";
			return RMAN_RESTORE_SCRIPT.replace("{0}",pointInTimeDateString);
		}



/**
 * Retrieves the details of the request associated with a given instance
 * @param serviceInstanceGuid - guid of service instance for which request details are required
 *
 * @return ssaDbaasRequestDetailsBean - an object representing the request details with data as input properties
 *
 * @exception ServiceRequestException -if execution of db package that retrieves request details, errs
 */
public static SsaDbaasRequestDetailsBean getRequestDetails(String serviceInstanceGuid) throws
	ServiceRequestException
{
	// Calls a repository package function that returns a cursor of request data for a service
	// instance GUID and maps its first row into a SsaDbaasRequestDetailsBean. Returns null when
	// the cursor is empty.
	s_log .info("Retrieving request details for serviceInstanceGuid",new Object[]{});
	SsaDbaasRequestDetailsBean requestDetails =null;
	CallableStatement cStmt =null;
	ResultSet rs= null;
    Connection conn = null;
	try {
        EMSecurityContext.getSecurityContext();
		conn= EMSecurityContext.getConnection();
		cStmt = conn.prepareCall("{? = call ssa_dbaas_request.fetch_request_from_instance(?)}");
		cStmt.clearParameters();
		// The function result is registered as an out parameter and then read back with getObject
		// as a ResultSet.
		cStmt.registerOutParameter(1, -10);
		cStmt.setString(2, serviceInstanceGuid);
		cStmt.execute();
		rs = (ResultSet) cStmt.getObject(1);
		if (rs != null && rs.next()) {
			// Column names must match the cursor produced by the package function; the eleven
			// values are passed to the bean constructor in this order.
			requestDetails = new SsaDbaasRequestDetailsBean((rs.getBigDecimal("REQUEST_ID")),
									 (rs.getString("REQUEST_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_GUID")),
									 (rs.getString("ZONE_NAME")),
									 (rs.getString("ZONE_TYPE")),
									 (rs.getString("ZONE_GUID")),
									 (rs.getString("POOL_NAME")),
									 (rs.getString("POOL_TYPE")),
									 (rs.getString("POOL_GUID")),
									 (rs.getString("OWNER")));
		}
	}
	catch (SQLException sqlException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while executing sql query",
                                            sqlException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
	finally
	{
		JDBCUtil.close(cStmt, rs);
	}

	return requestDetails;
}
public static SsaDbaasRequestDetailsBean getPDBRequestDetails(String serviceInstanceGuid) throws
	ServiceRequestException
{
	// Same mapping as getRequestDetails but through the pluggable database package function, for
	// PDB service instances.
	s_log .info("Retrieving request details for serviceInstanceGuid",new Object[]{});
	SsaDbaasRequestDetailsBean requestDetails =null;
	CallableStatement cStmt =null;
	ResultSet rs= null;
    Connection conn = null;
	try {
        EMSecurityContext.getSecurityContext();
		conn= EMSecurityContext.getConnection();
		cStmt = conn.prepareCall("{? = call ssa_dbaas_request.fetch_request_from_inst_pdb(?)}");
		cStmt.clearParameters();
		cStmt.registerOutParameter(1, -10);
		cStmt.setString(2, serviceInstanceGuid);
		cStmt.execute();
		rs = (ResultSet) cStmt.getObject(1);
		if (rs != null && rs.next()) {
			requestDetails = new SsaDbaasRequestDetailsBean((rs.getBigDecimal("REQUEST_ID")),
									 (rs.getString("REQUEST_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_GUID")),
									 (rs.getString("ZONE_NAME")),
									 (rs.getString("ZONE_TYPE")),
									 (rs.getString("ZONE_GUID")),
									 (rs.getString("POOL_NAME")),
									 (rs.getString("POOL_TYPE")),
									 (rs.getString("POOL_GUID")),
									 (rs.getString("OWNER")));
		}
	}
	catch (SQLException sqlException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while executing sql query",
                                            sqlException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
	finally
	{
		JDBCUtil.close(cStmt, rs);
	}

	return requestDetails;
}
/**
 * Retrieves the name and owner of the credential referenced for the given target
 *
 * @return credential name and owner as "name:owner", or null if the reference is not a named credential
 *
 * @exception ServiceRequestException - if retrieving the preferred credentials fails in EMSecurityContext
 */
public static String getCredentialNameOwner(String targetGuid) throws ServiceRequestException
{
	// Resolves the credential reference stored for a GUID and, when it is a named credential
	// reference, returns "name:owner". Any other reference type gives null.
	s_log .info("Retrieving credentail name and owner from EMSecurityContext",new Object[]{});
	String credString = null;
	EMCredentialReference credReference =null;
	try{
		credReference =
			EMSecurityContext.getCredentialService().getCredentialReference(targetGuid);
		s_log .info("Got the credential reference :"+credReference,new Object[]{});
		if(credReference instanceof EMCredentialReferenceForCredName)
		{

			EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)credReference;
			credString = credRef.getCredName()+":"+credRef.getCredOwner();
			s_log .info("Credential value set to "+credString,new Object[]{});

		}
		return credString;
	}
	catch (EMCredentialException emCredentialException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while retrieving preferred credentails for target",
                                            emCredentialException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}

}

/**
 * Builds a preferred credential set reference for the target and returns the named credential it
 * resolves to for that target as "name:owner".
 */
public static String getCredentialNameOwner(String targetName,String targetType, String prefCredSetName) throws ServiceRequestException
{

	s_log .info("Retrieving credentail name and owner from EMSecurityContext",new Object[]{});
	String dbCredStr = null;
	try{
		EMCredentialReferenceForCredSet credRefForCredSet = getCredentialCredSet(targetName, targetType, prefCredSetName);
		EMCredentialReference emCredRef = (EMCredentialReference) credRefForCredSet;
		// createCredentialReferenceUsingSetName either returns a reference or throws, which is
		// wrapped by getCredentialCredSet.
		if(null != emCredRef)
		{
		dbCredStr = credRefForCredSet.getAssociatedNamedCredentialReference(targetName).getCredName()+":"+
						   credRefForCredSet.getAssociatedNamedCredentialReference(targetName).getCredOwner();
		s_log .info("DB credentials : "+dbCredStr,new Object[]{});
		}
		return dbCredStr;
	}
	catch (EMCredentialException emCredentialException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while retrieving preferred credentails for target",
                                            emCredentialException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
}

/**
 * Creates a credential reference from a preferred credential set name and binds it to the target
 * name. Passing null as the credential type leaves the type to the set.
 */
private static EMCredentialReferenceForCredSet getCredentialCredSet(String targetName,String targetType, String prefCredSetName) throws ServiceRequestException
{

	EMCredentialReferenceForCredSet credRefForCredSet = null;
	try{
	  credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null/*credType*/, EMCredentialObjectFactory.createDefaultActivity());
	  credRefForCredSet.setTargetName(targetName);
	  return credRefForCredSet;
	}
	catch (EMCredentialException emCredentialException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while retrieving preferred credentails for target",
                                            emCredentialException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
}


/**
 * Looks for the thin provisioning plugin among plugins deployed to the repository. When found,
 * returns an EMPlugin for it; otherwise returns null, so callers test the result for null rather
 * than a boolean.
 */
public static EMPlugin isThinProvisioningPluginEnabled() throws ServiceRequestException
{
	s_log.info("Checking if ThinProvisioning is enabled", new Object[] {});
	EMPlugin plugin = null;
	PreparedStatement pStmt = null;
	ResultSet rs = null;
	try
	{
		s_log.info("The SQL for checking the existence of TP plugin \n" +
					   "select plugin_name,version " +
					   " FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = 'oracle.sysman.smf'", new Object[] {});
		EMSecurityContext.getSecurityContext();
		pStmt =
			EMSecurityContext.getConnection().prepareStatement("select plugin_name,version " +
															   " FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = 'oracle.sysman.smf'");
		rs = pStmt.executeQuery();

		// If several rows come back, each one builds a new EMPlugin and the last row's plugin is
		// returned.
		while (rs.next())
		{
			String name = rs.getString(1);
			String version = rs.getString(2);
			s_log.info("Thin Provisioning Plugin Name is " + name, new Object[] {});
			// A row with an empty plugin name is skipped, leaving the result null if no other row
			// has a name.
			if (!ProvisioningUtil.isNullOrEmpty(name))
			{
				EMPluginId id = new EMPluginId("oracle.sysman.smf");
				EMPluginVersion version1 = new EMPluginVersion(version);
				EMSecurityContext.getSecurityContext();
				plugin =
						new EMPlugin(id, version1, EMSecurityContext.getConnection());
				s_log.info("Is Thin Provisioning Plugin available in OMS ? " + plugin.toString(),
						   new Object[] {});
			}
		}
	}
	catch (SQLException sqlException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while executing sql query", sqlException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	catch (EMPluginException eMPluginException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while creating EM plugin", eMPluginException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	finally
	{
		JDBCUtil.close(pStmt, rs);
	}
	return plugin;
}

/**
 * Fills a procedure configuration from input maps. When dynamic configuration is requested and
 * DATA_CONTENT_MODE is set, it builds a second configuration for the procedure named by that mode,
 * fills it from innerInputParams and stores it in the DYNAMIC_CONFIG_DATA variable. It then
 * applies inputParams to the outer configuration and attaches the schedule when given. A
 * configuration without config data is left untouched.
 */
public static void setProcedureConfiguration(Map<String, Object> inputParams,
											 Schedule sch,
											 String dynamicProp,
											 String version,
											 boolean needDynamicConfig,
											 Map<String, Object> innerInputParams,
											 ProcedureConfiguration configuration) throws
	ServiceRequestException
{

	ConfigData configData = configuration.getConfigData();



	if (null != configData)
	{
		s_log.fine("Updating the variable values for the DP");
		try
		{
			if (needDynamicConfig)
			{
				s_log.fine("Creating the dynamic configuration data object");
				String dataContentMode =
					(String) inputParams.get("DATA_CONTENT_MODE");
				s_log.fine("Data content mode is set to " +
						   dataContentMode);
				EMSecurityContext.getSecurityContext();
				ProcedureManagerFactory m_factory =
					ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
				ProcedureConfigurationManager configManager =
					m_factory.getConfigurationManager();
				ProcedureManager procedureManager = m_factory.getManager();
				ProcedureConfiguration dynamicProcedureConfiguration =
					null;
				ConfigData dynamicConfigData = null;
				// Without a DATA_CONTENT_MODE value no dynamic configuration is built, even when
				// needDynamicConfig is true.
				if (dataContentMode != null &&
					!dataContentMode.isEmpty())
				{
					// The procedure name comes from repository metadata under the key mode + "_" +
					// dynamicProp, resolved by getStringProperty for the given version.
					dynamicProcedureConfiguration =
							getDynamicProcedureConfiguration(dataContentMode,
															 procedureManager,
															 configManager,
															 dynamicProp,
															 version);
					dynamicConfigData =
							dynamicProcedureConfiguration.getConfigData();
					if (null != innerInputParams &&
						!innerInputParams.isEmpty())
					{
						setPublicVariableValues(dynamicConfigData,
												innerInputParams);
					}
                    // The inner configuration is attached before the outer variables are set, so
                    // an outer inputParams entry named DYNAMIC_CONFIG_DATA with a String or List
                    // value would be applied after this assignment.
                    setDynamicConfigData(configData, "DYNAMIC_CONFIG_DATA", dynamicConfigData);
					s_log.fine("Setting the DYNAMIC_CONFIG_DATA variable to the value of " +
							   dynamicConfigData);
				}
			}
			// Outer variables are set even when no dynamic configuration was built.
			setPublicVariableValues(configData, inputParams);
			if (null != configuration && null != sch)
			{
				s_log.fine("Setting the schedule :" + sch);
				configuration.setSchedule(sch);
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException =
				new ServiceRequestException("Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}

	}
}

/**
 * Creates a fresh configuration for the latest out-of-box procedure named procName and fills it
 * with setProcedureConfiguration.
 */
public static ProcedureConfiguration createDPConfig(Map<String, Object> inputParams,
													Schedule sch,
													String procName,
													String dynamicProp,
													String version,
													boolean needDynamicConfig,
													Map<String, Object> innerInputParams) throws
	ServiceRequestException
{
	s_log.info("Creating ProcedureConfiguration Object", new Object[] {});
	ProcedureConfiguration configuration = null;

	s_log .fine("We do not have an existing object of configData so creating one");
	configuration = getProcedureConfigData(procName);
	setProcedureConfiguration(inputParams, sch, dynamicProp, version, needDynamicConfig, innerInputParams, configuration);
	return configuration;
}


/**
 * Looks up the latest out-of-box procedure by name and creates an empty configuration for it.
 * Repository and procedure framework failures are wrapped in ServiceRequestException.
 */
private static ProcedureConfiguration getProcedureConfigData(String procName) throws ServiceRequestException
{
	s_log.info("Retrieving ProcedureConfiguration for " + procName, new Object[] {});
	try
	{
		EMSecurityContext.getSecurityContext();
		ProcedureManagerFactory m_factory =
			ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
		ProcedureMetadataManager metadataMgr = m_factory.getMetadataManager();
		s_log .fine("Fetching the procedure by name "+procName);
		Procedure procedure = metadataMgr.getLatestOOBProcByName(procName);
		ProcedureConfiguration configuration =
			m_factory.getConfigurationManager().createProcedureConfiguration(procedure);
		return configuration;
	}
	catch (SQLException sqlException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while executing sql query", sqlException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	catch (PAFException pafException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured in retrieving/saving ProcedureConfiguration",
										pafException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}

}

/**
 * Resolves the procedure name for a data content mode from metadata and creates a configuration
 * for it. An empty or null mode returns null.
 */
private static ProcedureConfiguration getDynamicProcedureConfiguration(String modeName,
																	   ProcedureManager procedureManager,
																	   ProcedureConfigurationManager configManager,
																	   String property,
																	   String version) throws
	ServiceRequestException
{
	s_log.info("Retrieving Dynamic procedure Configuration", new Object[] {});
	ProcedureConfiguration dynamicConfiguration = null;
	if (modeName != null && !modeName.isEmpty())
	{
		try
		{
            String procProp = getStringProperty(modeName, property, version);
			s_log.fine("Property value in metadata for the mode " +
					   modeName + " is " + procProp);
			Procedure proc = procedureManager.getLatestOOBProcByName(procProp);
			dynamicConfiguration = configManager.createProcedureConfiguration(proc);
			return dynamicConfiguration;

		}
		catch (PAFException pafException)
		{
			ServiceRequestException serviceException =
				new ServiceRequestException("Error occured in retrieving/saving ProcedureConfiguration",
											pafException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}
	}
	return null;
}

/**
 * Reads a string property from the DBPROV PROFILE_BUILDER application metadata for a version. The
 * property name is propPrefix + "_" + suffix, so prefix RMAN and suffix X give RMAN_X. The wrapped
 * causes carry fixed messages instead of the original exceptions.
 */
protected static String getStringProperty(String propPrefix, String suffix,
                               String version) throws ServiceRequestException{
    String propertyValue= null;
    String propName= propPrefix + "_" + suffix;
    try {
        EMSecurityContext.getSecurityContext();
        ProvAppMetadataHandlerManager mgr =
            ProvAppAdapterFactory
            .instance(EMSecurityContext.getConnection())
            .getMetadataManager();
        ProvAppMetadataDetails details =
            mgr.getApplicationMetadata("DBPROV", "PROFILE_BUILDER");
        ProvAppVersionProperties props =
            details.getVersion(version);
        ProvAppMetadataProperty prop =
            props.getProperty(propName);
        // getProperty is dereferenced directly, so a property missing from that version fails here
        // rather than returning null.
        propertyValue = prop.getPropertyValueAsString();
        return propertyValue;
    } catch (ProvAppIllegalDataFormatException e) {
        ServiceRequestException serviceException =
            new ServiceRequestException("Illegal data format specified",
                        new Exception("No handler found for '" + propName +
                                      "' in the repository.\n"));
        s_log.severe(serviceException.getMessage(), new Object[]{});
        throw serviceException;
    } catch (SQLException e) {
        ServiceRequestException serviceException =
            new ServiceRequestException("Error occured while executing sql query",
                        new Exception("Exception occured while fetching Metadata manager instance. "));
        s_log.severe(serviceException.getMessage(), new Object[]{});
        throw serviceException;
    } catch (ProvAppMetadataNotFoundException e) {
        ServiceRequestException serviceException =
            new ServiceRequestException("Metadata not found",
                        new Exception("No metadata available for the given data mode."));
        s_log.severe(serviceException.getMessage(), new Object[]{});
        throw serviceException;
    }

}

/**
 * Applies each map entry to the configuration variable with the same name. String values are set
 * as scalars and List values are appended as list items; values of any other type are skipped.
 */
private static void setPublicVariableValues(ConfigData configData,
											Map<String, Object> inputParams) throws
	ServiceRequestException
{
	s_log.info("setting values to variables in configuration data", new Object[] {});
	if (null != inputParams && !inputParams.isEmpty())
	{
		Set<Map.Entry<String, Object>> set = inputParams.entrySet();

		for (Map.Entry<String, Object> me : set)
		{
			s_log.warning("Procedure Input Params: Key :" +
						   me.getKey() + " Value : " + me.getValue(), new Object[] {});

			Object valObj = me.getValue();
			if (valObj instanceof String)
			{

				try
				{
					// A locked variable stops the whole update with ServiceRequestException, while
					// any other failure for this entry is logged and the loop moves to the next
					// entry.
					ProvCommonProcedureUtil.setStringValueToDPVariable(configData,
																	   me.getKey(),
																	   (String) me.getValue(),
																	   false);
				}
				catch (LockedVariableException lockedVariableException)
				{
					ServiceRequestException serviceException =
						new ServiceRequestException("Variable mentioned is locked.",
													lockedVariableException);
					s_log.severe(serviceException.getMessage(), new Object[] {});
					throw serviceException;
				}
				catch (Exception exp)
				{
					s_log .warning(me.getKey() + "= " + me.getValue(),new Object[]{});
                    exp.printStackTrace();
				}
			}
			else if (valObj instanceof List)
			{
				setListValuetoDPVariable(me.getKey(), (List) me.getValue(), configData);

			}
		}
	}
}

/**
 * Appends each string of varValue as a new scalar item to the existing list value of variable
 * dpVar. Items already in the list are kept, so calling twice with ["A"] leaves two A entries.
 * Null or empty arguments or an unknown variable make the call a no-op.
 */
public static void setListValuetoDPVariable(String dpVar, List<String> varValue, ConfigData cData) throws ServiceRequestException
{
	ProcedureManagerFactory m_factory;
	try{
	EMSecurityContext.getSecurityContext();
	  m_factory = ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
	}
	catch (SQLException sqlException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while executing sql query", sqlException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	if(null != dpVar && !dpVar.isEmpty() &&
	   null != varValue && varValue.size()>0 &&
	   null != cData)
	{
		Variable v = cData.getVar(dpVar);
		if(null != v)
		{
			// The variable is assumed to hold a list of scalars; a variable of another kind fails
			// on this cast.
			ListValue<ScalarValue> property = (ListValue<ScalarValue>) v.getValue();

			for(String val : varValue)
			{
				ScalarValue scalarVal = m_factory.getConfigurationManager().createScalarValue();
			   if(null != scalarVal)
			   {
				try
				{
					scalarVal.setActualValue(val);
					property.add(scalarVal);
				}
				catch (LockedVariableException lockedVariableException)
				{
					ServiceRequestException serviceException =
						new ServiceRequestException("Variable mentioned is locked.",
													lockedVariableException);
					s_log.severe(serviceException.getMessage(), new Object[] {});
					throw serviceException;
				}
			   }
			}
		}
	}
}

    /**
     * Method to add data to the placeholder component
     *
     * @param inputParams
     * @param targetInstance
     * @return
     * @throws ServiceRequestException
     */
    public static Component createComponent(Map<String, Object> inputParams, TargetInstance targetInstance)
            throws ServiceRequestException {
        // Delegates to SsaProfileBuilderComponent to build the placeholder software library
        // component from inputParams and the target, mapping each checked failure to its own
        // ServiceRequestException message.
        s_log.info("Creating component for profile");
        Component placeHolderComp = null;
        SsaProfileBuilderComponent profileBuilder = new SsaProfileBuilderComponent();
        try {
            EMSecurityContext.getSecurityContext();
            placeHolderComp = profileBuilder.createComponent(inputParams,
                    EMSecurityContext.getConnection(), true, targetInstance);
        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (PropertyException propertyException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accessing property", propertyException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ProvAppMissingDataException provAppMissingDataException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Required data was missing.", provAppMissingDataException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (InvalidEntityException invalidEntityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Invalid entity specified.", invalidEntityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntitySearchException entitySearchException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entitySearchException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
        return placeHolderComp;
    }

    /**
     * Method to verify if user thin provisioning is initialized on the target
     *
     * @param targetName
     * @param targetType
     * @return
     * @throws ServiceRequestException
     */
    public static boolean isTargetUserProvisioned(String targetName, String targetType)
            throws ServiceRequestException {
        // Asks the thin provisioning adapter whether the target has been thin provisioned, using
        // the repository connection; metadata and data failures are wrapped.
        s_log.info("Checking if target User is provisioned");
        try {
            SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
            EMSecurityContext.getSecurityContext();
            boolean isTargetUserProvisioned = provAdapter.isTargetThinProvisioned(targetName,
                    targetType, EMSecurityContext.getConnection());
            return isTargetUserProvisioned;
        } catch (ProvAppMissingDataException provAppMissingDataException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Required data was missing.", provAppMissingDataException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (InvalidEntityException invalidEntityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Invalid entity specified.", invalidEntityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ProvAppMetadataNotFoundException provAppMetadataNotFoundException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Metadata not found", provAppMetadataNotFoundException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ProvAppIllegalDataFormatException provAppIllegalDataFormatException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Illegal data format specified", provAppIllegalDataFormatException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to set dynamic configuration data on the given variable
     *
     * @param configData
     * @param variableName
     * @param dynamicConfigData
     * @throws ServiceRequestException
     */
    public static void setDynamicConfigData(ConfigData configData, String variableName,
                                            ConfigData dynamicConfigData)
            throws ServiceRequestException {
        // Stores a whole configuration as the value of a configuration-typed variable. getVar is
        // used directly, so the named variable must exist in configData.
        s_log.info("setting dynamic configuration data");
        Variable<ConfigData> dynamicVal = configData.getVar(variableName);
        try {
            dynamicVal.setValue(dynamicConfigData);
        } catch (LockedVariableException lockedVariableException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Variable mentioned is locked.", lockedVariableException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to check procedure status
     *
     * @param submissionGuid
     * @throws ServiceRequestException
     */
    public static void checkProcedureStatus(String submissionGuid) throws ServiceRequestException {
        // Fails with ServiceRequestException when the procedure submission is currently EXECUTING,
        // which blocks deleting a profile whose procedure is still running. Any other status, or a
        // null status, lets the caller continue.
        s_log.info("Checking if procedure is running");

        try {
            EMSecurityContext.getSecurityContext();
            Status procStatus = ProcedureManagerFactory
                    .instance(EMSecurityContext.getConnection())
                    .getExecutionManager()
                    .getStatus(submissionGuid);
            s_log.info("procedure status :" + procStatus);
            if ((null != procStatus) && (procStatus.equals(Status.EXECUTING))) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Illegal data format specified",
                        new Exception("to be deleted profile is in progress."));
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to check if profile can be deleted
     *
     * @param internalPath
     * @throws ServiceRequestException
     */
    public static void checkThinProfileDeletable(String internalPath) throws ServiceRequestException {
        // Checks that the profile at an internal path can be deleted and throws when
        // isThinProfileDeletable says no. A path with no URN or component passes without a check.
        s_log.info("Checking if profile is deletable");

        boolean ctxSet = false;
        SsaSwlibManager swlibMgr = new SsaSwlibManager();

        try {
            EMSecurityContext.getSecurityContext();
            ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
                    "CLOUD_ENGINE_USER");
            ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();

            URN compUrn = cmgr.getURNForInternalPath(internalPath);
            if (null != compUrn) {
                Component comp = cmgr.getComponent(compUrn);
                if (null != comp) {
                    ComponentState cs = new ComponentState(comp);
                    PropertyGetter props = cs.getConfigurationProperties();
                    // The referenced data component URN is parsed and its path resolved; a
                    // malformed value raises UrnException, wrapped below, and the resolved path is
                    // not otherwise kept.
                    String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN"
                    ).getAsString();
                    URN templateUrn = URN.fromString(dbCompUrn);
                    cmgr.getComponentInternalPath(templateUrn);

                    // isThinProfileDeletable sets and removes its own provisioning context, nested
                    // inside the one set above.
                    boolean deleProfile = isThinProfileDeletable(internalPath);
                    if (deleProfile == false) {
                        ServiceRequestException serviceException = new ServiceRequestException(
                                "Metadata not found",
                                new Exception("Profile delete not allowed"));
                        s_log.severe(serviceException.getMessage());
                        throw serviceException;
                    }
                }
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (PropertyException propertyException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accessing property", propertyException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (UrnException urnException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accesing profile URN", urnException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            // The provisioning context is removed only if this method set it, leaving a caller's
            // context in place.
            if (ctxSet == true)
                swlibMgr.removeProvisionContext();
        }
    }

    /**
     * Method to check if thin profile is deletable
     *
     * @param internalPath
     * @return
     * @throws ServiceRequestException
     */
    public static boolean isThinProfileDeletable(String internalPath)
            throws ServiceRequestException {
        // Decides whether a thin profile's snapshot group may be deleted. A missing URN, component
        // or snapshot group id yields false; otherwise the thin provisioning adapter decides from
        // the numeric group id.
        SsaSwlibManager swlibMgr = new SsaSwlibManager();
        boolean ctxSet = false;

        try {
            try {
                EMSecurityContext.getSecurityContext();
                ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
                        "CLOUD_ENGINE_USER");
                ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
                URN compUrn = cmgr.getURNForInternalPath(internalPath);
                if (null == compUrn) {
                    return false;
                }

                Component comp = cmgr.getComponent(compUrn);
                if (null == comp) {
                    return false;
                }

                ThinProfileComponent profComp = new ThinProfileComponent(compUrn);
                if (null == profComp) {
                    return false;
                }

                // The snapshot group id is read from the profile's input data, so extraction must
                // happen before getSnapshotGroupId.
                profComp.extractInputDataFromProfile();
                String groupId = profComp.getSnapshotGroupId();
                if (null == groupId || groupId.isEmpty()) {
                    return false;
                }
                SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
                // The group id must be numeric; a non-numeric id makes Integer.parseInt throw
                // NumberFormatException, which none of the catch blocks below handles.
                return provAdapter.canDeleteSnapshot(Integer.parseInt(groupId));
            } catch (SQLException sqlException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Error occured while executing sql query", sqlException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ComponentException componentException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Error occured while creating component", componentException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ProvAppMissingDataException provAppMissingDataException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Required data was missing.", provAppMissingDataException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (UrnException urnException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Error occured while accesing profile URN", urnException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ProvAppIllegalDataFormatException provAppIllegalDataFormatException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Illegal data format specified", provAppIllegalDataFormatException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ProvAppMetadataNotFoundException provAppMetadataNotFoundException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Metadata not found", provAppMetadataNotFoundException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            }
        } finally {
            if (ctxSet == true) {
                swlibMgr.removeProvisionContext();
            }
        }
    }

    /**
     * Method to get associations for given entity
     *
     * @param targetName
     * @param targetType
     * @return
     * @throws ServiceRequestException
     */
    public static List<AssocInstance> getManageableEntityAssociations(String targetName, String targetType)
            throws ServiceRequestException {
        // Returns the relies_on_key_component associations of the target, as reported by
        // EntityManager.
        s_log.info("Retreiving associations for Entity");
        EntityManager entityManager = EntityManager.instance();
        ManageableEntity manageableEntity = new ManageableEntity(targetType, targetName);
        try {
            EMSecurityContext.getSecurityContext();
            return entityManager.getAssociations(EMSecurityContext.getConnection(), manageableEntity,
                    "relies_on_key_component");
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntityException entityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to fetch details about provided database target
     *
     * @param targetName
     * @param targetType
     * @return db props for target
     * @throws ServiceRequestException
     */
    public static Map<String, String> fetchDatabaseTargetDetails(String targetName,
                                                                 String targetType)
            throws ServiceRequestException {
        // Describes the entity a target relies on: its name, type, DBVersion property and host.
        // Returns null when the target has no relies_on_key_component association.
        s_log.info("Fetching database target details");

        Map<String, String> tgtProps = null;
        try {
            List<AssocInstance> assocs = SsaDbLifecycleOperationHelper.getManageableEntityAssociations(
                    targetName, targetType);
            if (assocs == null || assocs.size() == 0) {
                return tgtProps;
            }
            tgtProps = new HashMap<String, String>(5);
            // Only the first association is used, so a target relying on several components
            // reports whichever the entity manager lists first.
            ManageableEntity me = assocs.get(0).getDestination();
            tgtProps.put("DB_PROP_NAME", me.getName());
            tgtProps.put("DB_TYPE_PROP_NAME", me.getType());
            EntityManager manager = EntityManager.instance();
            EMSecurityContext.getSecurityContext();
            TargetProperty[] props = manager.getProperties(EMSecurityContext.getConnection(), me);
            for (TargetProperty prop : props) {
                String name = prop.getName();
                // The loop stops at the first DBVersion property; if none exists the map simply
                // lacks that key.
                if (name.equals("DBVersion")) {
                    tgtProps.put(prop.getName(), prop.getValue());
                    s_log.info("DB version: " + prop.getValue());
                    break;
                }
            }
            // Get host name
            TargetInstance tgtInst = SsaDbLifecycleOperationHelper.getTargetInstance(me.getName(), me.getType());
            tgtProps.put("HOST_PROP_NAME", tgtInst.getHost());
            s_log.info("Host: " + tgtInst.getHost());
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (InvalidEntityException invalidEntityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Invalid entity specified.", invalidEntityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntityException entityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
        return tgtProps;
    }

    /**
     * Method to get remap list from provided list
     *
     * @param origList
     * @return remapped list
     */
    public static List<String> getRemapList(List<String> origList) {
        // Turns each name into a name:name pair, for example ["HR", "SALES"] becomes ["HR:HR",
        // "SALES:SALES"]. A null or empty input returns null, not an empty list.
        List<String> newList = null;
        if (origList != null && !origList.isEmpty()) {
            newList = new ArrayList<String>(origList.size());
            for (String val : origList) {
                newList.add(val + ":" + val);
            }
        }
        return newList;
    }

    /**
     * Method to get profile component
     *
     * @param profileName
     * @param profileLocation
     * @return Component if found
     * @throws ServiceRequestException
     */
    public static Component getProfileComponent(String profileName, String profileLocation)
            throws ServiceRequestException {
        // Finds a component of subtype SUB_DbProfile with the given name in the given folder path;
        // null when the folder or profile is not found.
        Component comp = SsaDbLifecycleOperationHelper.getComponent(profileName, profileLocation,
                "SUB_DbProfile");
        return comp;
    }

    /**
     * Method to get profile data from profile
     *
     * @param profileName
     * @param profileLocation
     * @return
     * @throws ServiceRequestException
     */
    public static Map<String, Object> fetchDataFromProfile(String profileName,
                                                           String profileLocation)
            throws ServiceRequestException {
        // Collects a profile's URN plus its schema, tablespace and dump file lists into a map. The
        // provisioning context is set for the current user before the lookup and cleared in
        // finally.
        s_log.info("Fetching data from profile");

        Map<String, Object> profProps = new HashMap<String, Object>();
        try {
            SsaSwlibManager instance = SsaSwlibManager.getInstance();
            EMSecurityContext.getSecurityContext();
            instance.setProvisionContext(EMSecurityContext.getConnection(),
                    EMExecutionContext.getExecutionContext().getEMUser());

            Component comp = SsaDbLifecycleOperationHelper.getProfileComponent(profileName, profileLocation);
            // getProfileComponent may return null for an unknown profile, and comp is dereferenced
            // here without a check.
            profProps.put("PROFILE_ENTITY_URN", comp.getUrn().toString());
            fetchExportDetails(comp, profProps);
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            ProvisioningRequest.clearContext();
        }
        return profProps;
    }

    /**
     * Method to find a component by name, folder and subtype
     *
     * @param componentName
     * @param folderPath
     * @param subType
     * @return
     * @throws ServiceRequestException
     */
    public static Component getComponent(String componentName, String folderPath, String subType)
            throws ServiceRequestException {
        // Searches the software library for components matching name, folder and subtype together.
        // Returns null when the folder path does not exist or nothing matches.
        s_log.info("Retrieving Component from Factory");
        Component cmpt = null;
        try {

            ComponentManager cmptManager = ComponentManagerFactory.getInstance()
                    .getComponentManager();

            SearchManager srchMgr = ComponentManagerFactory.getInstance().getSearchManager();

            SearchProperty sp = srchMgr.createSearchProperty(BasicPropertiesEnum.NAME);
            Filter nameFilter = srchMgr.createEqualsFilter(sp, componentName);
            ComponentCategory category = getLeafDirectoryCategory(cmptManager, folderPath);

            if (category == null)
                return cmpt;

            // The false argument to the directory filter is passed as given and limits the search
            // to the folder found by getLeafDirectoryCategory.
            Filter dirFilter = srchMgr.createInDirectoryFilter(category.getUrn().getGuid(), false);

            ComponentSubtype subtype = ComponentType.COMPONENT.getSubtypeFromInternalName(subType);
            List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>();
            subTypeList.add(subtype);
            Filter subTypeFilter = srchMgr.createSubTypeFilter(subTypeList);

            ANDFilter andFilter = srchMgr.createANDFilter();
            andFilter.addFilter(nameFilter);
            andFilter.addFilter(dirFilter);
            andFilter.addFilter(subTypeFilter);

            // The true flag asks the search for latest revisions only.
            ComponentSummary[] cmptsSummary = srchMgr.search(andFilter, true);

            if (cmptsSummary != null && cmptsSummary.length > 0) {
                // Each match overwrites cmpt, so when several components match the last one in the
                // search results is returned.
                for (ComponentSummary summary : cmptsSummary) {
                    cmpt = cmptManager.getComponent(summary.getUrn());
                }
            }

        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntitySearchException entitySearchException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entitySearchException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }

        return cmpt;
    }

    /**
     * Method to get the category at the end of the folder path, or null when a folder in it does not exist
     *
     * @param cmptManager
     * @param folderPath
     * @return Component Category
     * @throws ServiceRequestException
     */
    public static ComponentCategory getLeafDirectoryCategory(ComponentManager cmptManager,
                                                             String folderPath)
            throws ServiceRequestException {
        // Splits on "/", so a leading slash makes an empty first segment. No child has that
        // display name, so the walk stops at once. For example, "/A/B" returns null, while "A/B"
        // descends to B if both exist.
        String[] folders = folderPath.split("/");
        // Maps display names of the current level's children; a later child with the same display
        // name replaces an earlier one.
        Map<String, Describeable> existingNodeMap = new HashMap<String, Describeable>();
        try {
            ComponentCategory category = cmptManager.getRootCategory();
            Describeable[] children = category.getChildren();
            for (String folderName : folders) {
                // The map is rebuilt for each folder level because only the children of the
                // category reached so far are valid next steps.
                existingNodeMap.clear();
                if (children != null && children.length > 0) {
                    for (Describeable child : children) {
                        existingNodeMap.put(child.getDisplayName(), child);
                    }
                }
                // The first missing segment ends the walk and returns null, because the
                // requested folder does not exist. A partly existing path such as "A/X/B" gives
                // null.
                if (!existingNodeMap.containsKey(folderName)) {
                    return null;
                }

                category = cmptManager.getCategory(existingNodeMap.get(folderName).getUrn());
                children = category.getChildren();
            }

            return category;

        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }  
  
  /**
   * Copies the SCHEMA_LIST, TABLESPACES_LIST and DUMP_FILE_LIST entries of the profile's data
   * content component into profProps as string lists. Nothing is added when the profile has no
   * DATA_CONTENT_ENTITY_URN.
   */
  public static void fetchExportDetails(Component comp, Map<String, Object> profProps) throws ServiceRequestException
  {
    try
    {
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      
      ComponentState cs = new ComponentState(comp);
      PropertyGetter props = cs.getConfigurationProperties();    
      
      String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
      if(!ProvCommonUtil.isNullOrEmpty(dbCompUrn))
      {
        Component dbComp = compMgr.getComponent(URN.fromString(dbCompUrn));
        ComponentState dbCS = new ComponentState(dbComp);
        PropertyGetter dbProps = dbCS.getConfigurationProperties();
        
        // Maps each list property to the field read from its entries, for example SCHEMA_LIST
        // entries expose SCHEMA_NAME.
        Map<String, String> propsToFetch = new HashMap<String, String>(3);
        propsToFetch.put("SCHEMA_LIST", "SCHEMA_NAME");
        propsToFetch.put("TABLESPACES_LIST", "TABLESPACE_NAME");
        propsToFetch.put("DUMP_FILE_LIST", "DUMP_FILE_LOCATION");
        
        for(String key: propsToFetch.keySet())
        {
          String propVal = null;
          int size = dbProps.getPropertyGetter(key).size();
          List<String> propList = new ArrayList<String>(size);
          for(int i=0; i < size; i++)
          {
            StringBuffer sbf = new StringBuffer();
            // Builds an indexed path such as SCHEMA_LIST[0].SCHEMA_NAME for the entry at index 0.
            sbf.append(key).append("[").append(i).append("]").append(".").append(propsToFetch.get(key));
            propVal = dbProps.getAsString(sbf.toString());     
            propList.add(propVal);
            // The list is stored inside the loop, so a list property with zero entries never gets
            // a key in profProps.
            profProps.put(key, propList);
          }
        }
      }
    }
    catch (ComponentException componentException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while creating component", componentException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (PropertyException propertyException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accessing property", propertyException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (UrnException urnException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accesing profile URN", urnException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
  }       
  
  /**
   * Returns every SCHEMA_LIST property value stored for the service target, one element per row.
   * An empty list means no rows; SQL failures are wrapped.
   */
  public static List<String> getSchemaList(String targetName, String targetType) throws ServiceRequestException
  {    
    List<String> schemas =null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement("select property_value"+" from gp_db_svc_target_properties"+" where property_name = 'SCHEMA_LIST'"+" and target_name = ?"+" and target_type = ?");
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      
      rs = pStmt.executeQuery();  
      schemas = new ArrayList<String>();
      
      while (rs.next())
      {
        schemas.add(rs.getString(1));
      }
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      JDBCUtil.close(pStmt, rs);
    }
    return schemas;
  }
  
  /**
   * Replaces the schedule of an existing backup job and saves it through JobManager, then commits.
   * The variables list is set to null before editJob, so the edit does not carry the job's
   * variables list. This method also closes the connection it took from EMSecurityContext.
   */
  public static void rescheduleBackUpJob(Job backUpJob, Schedule backupSchedule) throws ServiceRequestException
  {
    s_log.info("Rescheduling backup job with new schedule");
    Connection conn = null;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      
      backUpJob.setSchedule(backupSchedule);
      backUpJob.setVariablesList(null);
      JobManager.instance().editJob(conn, backUpJob);
      conn.commit();
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      JDBCUtil.close(conn);
    }
  }
  
  /**
   * Sets the software library state of the component at an internal path and saves it without a
   * new revision flag. An unknown path or component is ignored.
   */
  public static void updateProfileStatus(String internalPath, StateType state) throws ServiceRequestException
  {    
    SsaSwlibManager swlibMgr = new SsaSwlibManager();
    boolean ctxSet = false;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(), "CLOUD_ENGINE_USER");
      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      URN compUrn = cmgr.getURNForInternalPath(internalPath);
      if (null != compUrn)
      {
        Component comp = cmgr.getComponent(compUrn);
        if (null != comp) 
        {
          ComponentState cs = new ComponentState(comp);
          cs.setStatus(state);
          cmgr.updateComponent(cs, false);
        }
      }
    }
    catch (SQLException sqlException)
    { 
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (ComponentException componentException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while creating component", componentException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      if(ctxSet)
      {
        swlibMgr.removeProvisionContext();
      }
    }
  }

  /**
   * Lists SUB_DbProfile components whose TARGET_GUID property equals the target's GUID, each as a
   * ThinProvBackupRestoreBean with URN, path, submission GUID, name, description and status. A
   * target with no GUID gives an empty list.
   */
  public static List<ThinProvBackupRestoreBean> fetchSnapcloneProfiles(String targetName, String targetType) throws ServiceRequestException
  {    
    SsaSwlibManager swlibMgr = new SsaSwlibManager();    
    List<ThinProvBackupRestoreBean> profileList = new ArrayList<ThinProvBackupRestoreBean>();
    boolean ctxSet = false;
    try
    {    
      // The provisioning context is set with the current EM user, unlike several other methods
      // here that use CLOUD_ENGINE_USER.
      ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(), EMSecurityContext.getSecurityContext().getEMUser());
      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
            
      String targetGuid = getTargetGuid(targetName, targetType);
      SearchManager smgr = ComponentManagerFactory.getInstance().getSearchManager();
      
      List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>();
      subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
      Filter subtypeFilter = smgr.createSubTypeFilter(subtypesList);
      ANDFilter andFilter = smgr.createANDFilter();
      andFilter.addFilter(subtypeFilter);
      
      if(null == targetGuid || targetGuid.isEmpty())
      {
        s_log.info("The target guid is empty so not fetching any profiles for now");
        return profileList;
      }
      
      SearchProperty guidProp = smgr.createEntityPropertySearchProperty("TARGET_GUID");
      Filter dbTgtGuidFilter = smgr.createEqualsFilter(guidProp, targetGuid);
      andFilter.addFilter(dbTgtGuidFilter);   
      
      boolean getLatestRevision = true;
      
      ComponentSummary[] summaryList = smgr.search(andFilter, getLatestRevision);
      
      for(ComponentSummary summary : summaryList)
      {
        URN urn = summary.getUrn(); 
        
        String profilePath = cmgr.getComponentInternalPath(urn);
        Component comp = cmgr.getComponent(urn);
        ComponentState cs = new ComponentState(comp);
        PropertyGetter props = cs.getConfigurationProperties();
        String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
        String execGuid = props.getPropertyGetter("DP_EXEC_GUID").getAsString();
        ThinProvBackupRestoreBean bean = new ThinProvBackupRestoreBean();
        bean.setUrn(urn.toString());
        bean.setInternalPath(profilePath);
        bean.setSubmissionGuid(execGuid);
        bean.setName(comp.getDisplayName());
        bean.setDesc(comp.getDescription());
        bean.setStatus(comp.getStateType().toString());
        
        if(null != dbCompUrn)
        { 
          URN templateUrn = URN.fromString(dbCompUrn);
          String dbCompLoc = cmgr.getComponentInternalPath(templateUrn);
          s_log.info("Sub component path obtained from entity property: " + dbCompLoc + "\n");
          
          if(null == dbCompLoc || dbCompLoc.isEmpty())
          {
            s_log.info("No sub component found. Continuing ...\n");
            // A profile whose data component has no internal path is left out of the result
            // entirely, since continue skips the add below.
            continue;
          }
          
          Component datacomp = cmgr.getComponent(templateUrn);
          if(datacomp.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DatabaseConfigProfile")))
          {
            s_log.info("A valid sub component found. Checking if this is valid for deletion.\n");
            ComponentState csother = new ComponentState(datacomp);          
            EntityPropertyDictionary epd = csother.getEntityPropertyDictionary();          
            EntityPropertyType creationDateType = epd.getType("creationDate");
            s_log.info("\n\tCreation Date is set to :" + (null != creationDateType ? creationDateType.getInitialValue() : null) + "\n");            
            s_log.info("\n\t Added " + profilePath + " to the list \n"); 
            
            EntityPropertyType backupType = epd.getType("backupMode");
            s_log.info("\n\tBackup mode is iset to " + (null != backupType ? backupType.getInitialValue() : null));         
            String backupMode = (null != backupType) ? (String)backupType.getInitialValue() : null;

            // The creation date is copied only for data components created in backup mode, that
            // is, when backupMode equals "true" ignoring case.
            if(null != backupMode && backupMode.equalsIgnoreCase(Boolean.TRUE.toString()))
            {
              s_log.info("\n\tThis was created for backup purposes so adding it to the bean");
              
              if(null != creationDateType && null != creationDateType.getInitialValue())
              {
                bean.setCreationDate((String)creationDateType.getInitialValue());
              }
            }
          }
        }
        profileList.add(bean);
      }
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (ComponentException componentException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while creating component", componentException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (EntitySearchException entitySearchException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while searching entity", entitySearchException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (UrnException urnException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accesing profile URN", urnException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (PropertyException propertyException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accessing property", propertyException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      if(ctxSet)
      {
        swlibMgr.removeProvisionContext();
      }
    }
    return profileList;
  }
  
  /**
   * Empties each listed schema on the target by running one anonymous PL/SQL block per schema
   * through a SYSDBA connection, then commits. The block first drops table partitions, then runs
   * up to five passes dropping every object the schema owns and purging the recycle bin.
   */
  public static void dropSchemaObjects(List<String> schemas, String targetName, String targetType) throws ServiceRequestException
  {    
    Connection conn = null;
    CallableStatement cStmt = null;
    // Within each pass errors from single drops are swallowed, so objects blocked by dependencies
    // are retried on the next pass. l_count starts NULL, so the first pass always runs, and the
    // loop ends early once a pass starts with no objects left. Queues and queue tables go through
    // DBMS_AQADM, tables get CASCADE CONSTRAINTS and purge, types get FORCE.
    String createProc = "  DECLARE   SCHEMA_NAME    VARCHAR2(40);   l_count    NUMBER;   l_cascade  VARCHAR2(20);  BEGIN   SCHEMA_NAME := ? ;      FOR cur_rec2 IN (select table_name,                          partition_name                       from all_tab_partitions                     where table_owner = SCHEMA_NAME) LOOP          BEGIN                   EXECUTE IMMEDIATE ('ALTER TABLE \"' || SCHEMA_NAME || '\".\"' ||  cur_rec2.table_name || '\" drop partition \"' ||  cur_rec2.partition_name || '\"');       EXCEPTION   WHEN OTHERS THEN             NULL;          END;      END LOOP;     << dependency_failure_loop >>   FOR i IN 1 .. 5 LOOP     EXIT dependency_failure_loop WHEN l_count = 0;     l_count := 0;     FOR cur_rec IN (SELECT object_name, object_type                     FROM   dba_objects                     WHERE  owner = SCHEMA_NAME) LOOP       BEGIN         l_count := l_count + 1;         l_cascade := NULL;         IF cur_rec.object_type = 'TABLE' THEN           l_cascade := ' CASCADE CONSTRAINTS';         ELSIF cur_rec.object_type = 'TYPE' THEN           l_cascade := ' FORCE ';            END IF;        IF (cur_rec.object_type = 'QUEUE') THEN           DBMS_AQADM.DROP_QUEUE(queue_name => '' || SCHEMA_NAME || '.' ||  cur_rec.object_name || '', auto_commit => \"TRUE\");        ELSIF (cur_rec.object_type = 'TABLE' AND (InStr(cur_rec.object_name, 'AQ') > 0 OR InStr(cur_rec.object_name, 'QUEUE') > 0)) THEN           DBMS_AQADM.DROP_QUEUE_TABLE(queue_table => '' || SCHEMA_NAME || '.' ||  cur_rec.object_name || '', force => \"TRUE\");         ELSIF(cur_rec.object_type = 'DIMENSION')   THEN            EXECUTE immediate( 'DROP DIMENSION \"' || SCHEMA_NAME || '\".\"' ||  cur_rec.object_name || '\" ');        ELSIF(cur_rec.object_type = 'TABLE')   THEN            EXECUTE immediate( 'DROP ' || cur_rec.object_type || ' \"' || SCHEMA_NAME || '\".\"' ||  cur_rec.object_name || '\" ' || l_cascade || ' purge ');        ELSE               EXECUTE immediate( 'DROP ' || cur_rec.object_type || ' \"' || SCHEMA_NAME || '\".\"' ||  cur_rec.object_name || '\" ' || l_cascade);        END IF;        EXCEPTION         WHEN OTHERS THEN           NULL;       END;     END LOOP;     EXECUTE IMMEDIATE 'PURGE RECYCLEBIN';   END LOOP;   END;  ";    
    
    try
    {
      // The connection uses the DBCredsSYSDBA preferred credential set of the target.
      conn = createDatabaseConnection(targetName, targetType, getCredentialCredSet(targetName, targetType, "DBCredsSYSDBA"));
      cStmt = conn.prepareCall(createProc);
         
      for(String schema : schemas)
      {
        // The same prepared block is reused for each schema, with only the schema name rebound.
        cStmt.clearParameters();
        cStmt.setString(1, schema);
        cStmt.execute();        
      }
      conn.commit();
    }
    catch (SQLException sqlException)
    {      
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      // The connection here is created just for this call, so it is closed along with the
      // statement.
      JDBCUtil.close(conn, cStmt);
    }    
  }
  
  private static boolean isSecureConnection()
  {
    return isSecured;
  }
  
  /**
   * Delegates protocol selection for a host and port to SsaDbaasCommonUtil, wrapping SQL failures.
   */
  private static String getProtocol(String port, String machineName) throws ServiceRequestException
  {
    String protocol = null;
    try
    {
      protocol = SsaDbaasCommonUtil.getProtocol(port, machineName);
    }
    catch (SQLException e)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", e);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }    
    return protocol;    
  }
  
  /**
   * Adds security entries to the shared prop object. On a secure connection it copies trust store
   * and key store settings from configuration; otherwise, when repository encryption is enabled,
   * it copies the client encryption and checksum levels with their allowed algorithm lists.
   */
  private static void initializeProps()
  {
    ConfigManager confMgr = ConfigManager.getInstance();
    
    if(isSecureConnection())
    {
      String trustStore = null;
      String trustStoreType = null;
      String trustStrorePassword = null;
      String keyStore = null;
      String keyStoreType = null;
      String keyStrorePassword = null;
      
      if(confMgr != null)
      {
        trustStore = confMgr.getProperty("em.targetauth.db.pki.TrustStore");
        trustStoreType = confMgr.getProperty("em.targetauth.db.pki.TrustStoreType");
        trustStrorePassword = confMgr.getProperty("em.targetauth.db.pki.TrustStorePassword");
        keyStore = confMgr.getProperty("em.targetauth.db.pki.KeyStore");
        keyStoreType = confMgr.getProperty("em.targetauth.db.pki.KeyStoreType");
        keyStrorePassword = confMgr.getProperty("em.targetauth.db.pki.KeyStorePassword");
      }
      
      // Trust store entries are added only when both the store path and its type are present; the
      // password is copied as read, even if absent.
      if(isValidStringValue(trustStore, trustStoreType))
      {
        prop.put("javax.net.ssl.trustStore", trustStore);
        prop.put("javax.net.ssl.trustStoreType", trustStoreType);
        prop.put("javax.net.ssl.trustStorePassword", trustStrorePassword);
      }

      if(isValidStringValue(keyStore, keyStoreType))
      {
        prop.put("javax.net.ssl.keyStore",keyStore);
        prop.put("javax.net.ssl.keyStoreType", keyStoreType);
        prop.put("javax.net.ssl.keyStorePassword", keyStrorePassword);
        // Key store settings also switch authentication to the TCPS service.
        prop.setProperty("oracle.net.authentication_services", "(TCPS)");        
       }
    }
    else if(confMgr != null && (confMgr.getBooleanProperty("oracle.sysman.core.conn.enableEncryption",false) || 
                                confMgr.getBooleanProperty("oracle.sysman.emRep.dbConn.enableEncryption",false)))
    {  
      String encryptionLevel = confMgr.getProperty("oracle.net.encryption_client");
      String checksumLevel =  confMgr.getProperty("oracle.net.crypto_checksum_client");
  
      if(isValidStringValue(encryptionLevel))
      {
        prop.setProperty("oracle.net.encryption_client", encryptionLevel);
        // When no algorithm list is configured, a built-in default list is used; the encryption
        // level itself must be configured for any of this to apply.
        prop.setProperty("oracle.net.encryption_types_client", confMgr.getProperty("oracle.net.encryption_types_client", "( AES256, AES192, AES128, 3DES168, 3DES112, DES56C, DES40C, RC4_256, RC4_128, RC4_40, RC4_56 )"));
      }
      
      if(isValidStringValue(checksumLevel))
      {
        prop.setProperty("oracle.net.crypto_checksum_client", checksumLevel);
        prop.setProperty("oracle.net.crypto_checksum_types_client", confMgr.getProperty("oracle.net.crypto_checksum_types_client", "( MD5, SHA1, SHA256 )"));
      }
    }
  }  
  
  /**
   * Checks that every given string is non-null, not blank and not the text "null".
   * @param strs the strings to check
   * @return true if all strings are valid, false otherwise or if none are given
   */
  public static boolean isValidStringValue(String ... strs)
  { 
    // Starts false so an empty argument list, as well as a null array, returns false. For ("a", "
    // ") the second value is blank, so the loop stops there with false.
    boolean val = false;
    if(strs == null)
    {
      return val;
    }
    for(String str : strs)
    {
      val = ( (str == null || str.trim().length() == 0  || str.trim().equals("null")) ? false : true);
      if(!val)
      {
        break;
      }
    }
    return val;
  }  
  
  /**
   * Opens a direct JDBC connection to the target with the credential behind dbCredRef. The secure
   * path builds explicit properties for DBCreds or ASMCreds credentials; every other case passes
   * the credential straight to the shared connection factory. The caller owns and must close the
   * returned connection.
   */
  public static Connection createDatabaseConnection(String targetName, String targetType, EMCredentialReference dbCredRef) throws ServiceRequestException
  {
    Connection conn = null;
    try
    {  
      String connectDescriptor = getConnectionDescriptor(targetName, targetType);
      EMCredential creds = dbCredRef.getCredential();
      
      if(isSecureConnection() && (creds.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(creds.getCredTypeName())))
      {
        // prop is replaced with properties derived from the credential, and initializeProps then
        // adds SSL settings to that same object before it is passed on.
        prop = ConnectionFactory.createConnectionProperties(creds, isSecureConnection());
        initializeProps();
        
        conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, prop, false, isSecureConnection(), false);
      }
      else
      {
        conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, creds, isSecureConnection(), false);
      }
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (EMCredentialException emCredentialException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while retrieving preferred credentails for target", emCredentialException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    return conn;
    
  }

    /**
     * Chooses a connect descriptor by target type: rac_database uses the high-availability
     * descriptor, all other types the single-instance descriptor. For rac_database a lookup
     * failure yields null instead of an exception.
     */
    private static String getConnectionDescriptor(String targetName, String targetType)
            throws ServiceRequestException {
        String connectDescriptor = null;

        if (targetType.equals("rac_database")) {
            connectDescriptor = getRACConnectString(targetName, targetType);
        } else {
            connectDescriptor = getConnectDescriptor(targetName, targetType);
        }
        return connectDescriptor;

    }
    
    /**
     * Gets the high-availability connect descriptor through reflection on
     * DBConnectionUtil.getConnectDescriptorOMSforHA. Failures are only logged, so the result can
     * be null.
     */
    private static String getRACConnectString(String targetName, String targetType)
            throws ServiceRequestException {

        String connectDescriptor = null;
        try {
            EMSecurityContext.getSecurityContext();
            Connection m_repoConn = EMSecurityContext.getConnection();
            Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
            Method method = dbConnectionClass.getMethod("getConnectDescriptorOMSforHA", String.class, String.class, Connection.class);
            connectDescriptor = (String) method.invoke(null, targetName, targetType, m_repoConn);
        } catch (Exception ex) {
            s_log.severe("Exception occured while fetching connection descriptor:", ex);
        }
        return connectDescriptor;
    }

    /**
     * Returns the target names from the cursor of a repository package function for a RAC target;
     * empty names are skipped. Returns null when the connection is closed or the cursor is null.
     */
    private static List<String> getRACNodeList(String targetName) throws ServiceRequestException {
        CallableStatement cstmt = null;
        List<String> nodeList = null;
        ResultSet rs = null;
        try {
            Connection conn = EMSecurityContext.getConnection();

            if (conn != null && !conn.isClosed()) {
                cstmt = conn.prepareCall("{ ? = call ssa_schaas.fetch_rac_node_list(?)}");
                cstmt.registerOutParameter(1, OracleTypes.CURSOR);
                cstmt.setString(2, targetName);
                cstmt.execute();
                rs = (ResultSet) cstmt.getObject(1);
                if (rs != null) {
                    nodeList = new ArrayList<String>();
                    while (rs.next()) {
                        String tgtName = rs.getString("target_name");
                        if (tgtName != null && !tgtName.isEmpty())
                            nodeList.add(tgtName);
                    }
                }
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            JDBCUtil.close(cstmt, rs);
        }
        return nodeList;
    }

    /**
     * Returns property name to value pairs from the SCAN cursor of a repository package function.
     * Rows without a property name are skipped, and a repeated name keeps its last value.
     */
    private static Map<String, String> getScanDetails(String targetName)
            throws ServiceRequestException {
        CallableStatement cstmt = null;
        Map<String, String> scanMap = null;
        ResultSet rs = null;
        try {
            Connection conn = EMSecurityContext.getConnection();

            if (conn != null && !conn.isClosed()) {
                cstmt = conn
                        .prepareCall("{ ? = call ssa_schaas.fetch_scan_name(?)}");
                cstmt.registerOutParameter(1, OracleTypes.CURSOR);
                cstmt.setString(2, targetName);
                cstmt.execute();
                rs = (ResultSet) cstmt.getObject(1);
                if (rs != null) {
                    scanMap = new HashMap<String, String>();
                    while (rs.next()) {
                        String propName = rs.getString("property_name");
                        String propValue = rs.getString("property_value");
                        if (propName != null && !propName.isEmpty())
                            scanMap.put(propName, propValue);
                    }
                }
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            JDBCUtil.close(cstmt, rs);
        }
        return scanMap;
    }

	/**
	 * Finds the container database of a target through its association and returns that
	 * container's TargetInstance. Only the first row is read.
	 */
	public static TargetInstance getCDBTarget(String targetName,
			String targetType) throws ServiceRequestException {
		s_log.info("Retrieving CDB target for target");
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String cdbTargetName = null;
		String cdbTargetType = null;
		try {
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();

			pStmt = conn
					.prepareStatement("select mt.target_name,mt.target_type from mgmt$target mt, gc_assoc_instances gca,mgmt$target mt1 where gca.dest_me_guid = mt1.target_guid and mt1.target_name = ? and mt1.target_type = ? and gca.source_me_guid = mt.target_guid and mt.target_type in ('oracle_database','rac_database')");

			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();
			// The return value of next is not checked, so the reads below assume a row exists.
			rs.next();

			cdbTargetName = rs.getString(1);
			cdbTargetType = rs.getString(2);

			return getTargetInstance(cdbTargetName, cdbTargetType);
		} catch (SQLException sqlException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

	}

	/**
	 * Builds a request name from the operation, target and current time in the user's locale, for
	 * example operation BACKUP and target db1 give BACKUP_db1_ followed by the time as dd-MM-yyyy
	 * HH:mm:ss.
	 */
	public static String getRequestName(String operation, String targetName) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss",EMExecutionContext.getExecutionContext().getLocale());
		String requestName = operation + "_" + targetName + "_" + sdf.format(new Date());
		return requestName;
	
	}
	
	/**
	 * Prefixes the string with the current epoch milliseconds and an underscore, then keeps at
	 * most 64 characters. With a 13-digit timestamp the prefix uses 14 characters, so only the
	 * first 50 characters of the input survive.
	 */
	public static String getUniqueAndValidLengthString(String str) {
		
		str = System.currentTimeMillis()+"_"+str;
	
		if(str.length() <= 64) {
			return str;
		}
		return str.substring(0, 64);
		
	}

    /**
     * Resolves a URN to its software library internal path under a CLOUD_ENGINE_USER provisioning
     * context that is removed afterwards.
     */
    public static String getComponentInternalPath(URN urn)
            throws ServiceRequestException {
        SsaSwlibManager swlibMgr = new SsaSwlibManager();
        boolean ctxSet = false;
        try {
        	ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
    				"CLOUD_ENGINE_USER");
        	ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
			return cmgr.getComponentInternalPath(urn);
		} catch (SQLException sqlException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;

		} catch (ComponentException componentException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while creating component",
					componentException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;

		} finally {
			if (ctxSet)
				swlibMgr.removeProvisionContext();
		}
    }

    /**
     * Parses a URN string under a CLOUD_ENGINE_USER provisioning context; a malformed string
     * becomes ServiceRequestException.
     */
    public static URN getURNFromString(String urnString) throws ServiceRequestException {
        SsaSwlibManager swlibMgr = new SsaSwlibManager();
        boolean ctxSet = false;
        try {
            ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
                    "CLOUD_ENGINE_USER");
            return URN.fromString(urnString);
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (UrnException urnException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accesing profile URN", urnException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            if (ctxSet)
                swlibMgr.removeProvisionContext();
        }
    }
	
	/**
     * Sets the value of a scalar target property when both the property name and value are non-empty.
     */
	 public static void setTargetPropertyForStringVal(Target target ,String propertyName ,String propertyValue){
	  // All inputs must be non-null and the name and value non-empty, or nothing is set.
	  if(target!=null && propertyName!=null && !propertyName.isEmpty() && propertyValue!=null && !propertyValue.isEmpty()){
	   ValueObject property = target.getProperty(propertyName);
	   // Only scalar properties are updated; a list or absent property is left unchanged. A locked
	   // property is logged and skipped.
	   if(property!=null && property instanceof ScalarValue){
	     try {
	      ((ScalarValue)property).setActualValue(propertyValue);
	      target.setProperty(propertyName, property);
	     } catch (LockedVariableException e) {
	      s_log.severe("Error occured while setting target property.", e);
	     }
	   }
	  }
	 }
	/**
	 * Returns the grid infrastructure credential of a service instance as "name:owner". The
	 * gi_credential_guid property is read from the pool's resource provider; "pref_creds" means
	 * the preferred HostCredsNormal set of the host's cluster, and any other value is treated as a
	 * stored credential GUID. Returns an empty string when no property row exists.
	 */
	public static String getGICreds(String targetName,
			String targetType) throws ServiceRequestException {

		String giCreds = null;
		String giCredGuid = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
        	pstmt = EMSecurityContext.getConnection()
					.prepareStatement(
							"select prop.property_value value "
									+"from  GP_CFW_SVC_INSTANCES instances, "
									+" GP_CFW_TMPL_RSC_PROV_PURPOSE tpp, mgmt$target_properties prop  "
									+" where  "
									+" instances.instance_name = ? "
									+"     and instances.instance_type = ? "
									+"     AND tpp.PARENT_RSC_PROV_TGT_GUID = instances.RSC_PROV_GUID "
									+" and tpp.RSC_PROV_TGT_GUID = prop.target_guid  "
									+" and tpp.TEMPLATE_GUID = instances.st_guid "
									+" and  prop.property_name = 'gi_credential_guid'" );
			
        	pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			rs = pstmt.executeQuery();

			// When several rows match, the last one read is used.
			while (rs.next()) {
				giCredGuid = rs.getString("value");
			}
		} catch (SQLException sqlException) {
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}

		if (giCredGuid == null)
			return "";

		if (giCredGuid.equalsIgnoreCase("pref_creds")) {
			try {
				String m_clusterTargetName = null;
				// For preferred credentials the cluster is derived from the host of the database
				// this instance relies on.
				TargetInstance databaseInstance = getDatabaseTarget(targetName,
						targetType);
				String host = databaseInstance.getHost();
				m_clusterTargetName = SsaCommonUtil.getClusterNameFromHost(host);
				EMCredentialReference credRef = SsaCommonUtil.getCredentials(
						giCredGuid, m_clusterTargetName, "cluster",
						"HostCredsNormal");
				// A preferred credential reference is expected here; the cast fails if
				// SsaCommonUtil returns another reference kind.
				EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
				EMCredentialReferenceForCredName gridCredRef = prefCred
						.getAssociatedNamedCredentialReference(m_clusterTargetName);
				giCreds = gridCredRef.getCredName() + ":"
						+ gridCredRef.getCredOwner();
			} catch (ProcedureException procedureException) {
				ServiceRequestException serviceException = new ServiceRequestException(
						"Error occured while retrieving preferred credentails for target",
						procedureException);
				s_log.severe(serviceException.getMessage());
				throw serviceException;
			} catch (EMCredentialException emCredentialException) {
				ServiceRequestException serviceException = new ServiceRequestException(
						"Error occured while retrieving preferred credentails for target",
						emCredentialException);
				s_log.severe(serviceException.getMessage());
				throw serviceException;
			}

		} else {
			giCreds = getCredentialNameOwner(giCredGuid);
		}
		return giCreds;

	}
	
	/**
	 * Given a me targetName and targetType get the target instance to which
	 * the given target reliesOnRC
	 * 
	 * @return TargetInstance
	 */
	public static TargetInstance getDatabaseTarget( String targetName, String targetType )
	{
		// Follows the relies_on_key_component association from the given target to its database,
		// skipping associations whose created_by is 3. When the database is a rac_database, the
		// first cluster_contains destination replaces it. Any lookup failure is only logged, so
		// the result may be null.
		String getdbtgtSQL = 
			"SELECT tgt.target_guid, tgt.target_name, tgt.target_type " +
			"  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct  " +
			" WHERE assoc.source_me_guid = srct.target_guid  " +
			" AND srct.target_name = ? and srct.target_type = ? "  +
			" AND assoc.assoc_type = 'relies_on_key_component'  "  +
			" AND assoc.dest_me_guid = tgt.target_guid  " +
			" AND assoc.created_by <> 3";
        PreparedStatement stmt = null;
		ResultSet result  = null;
		EMConnection reposConn = null;
		TargetInstance tgtInstance = null;
		try
		{
			reposConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
			if(reposConn == null)
			{
				return tgtInstance;
			}
			// prepareCall is used for a plain SELECT; the result is read as a normal query result.
			stmt = reposConn.prepareCall(getdbtgtSQL);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			result = stmt.executeQuery();
			if( result.next() )
			{
	            String m_dbName  = result.getString(2);
	            String m_dbType  = result.getString(3);
				tgtInstance = TargetManager.getInstance().getTargetInstance( m_dbName, m_dbType );
			}
		}
		catch ( Exception e) {
			s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
		}
		finally
		{
			JDBCUtil.close(stmt,result);
		}
		if(tgtInstance != null && tgtInstance.getType().equals("rac_database"))
		{
			ManageableEntity me = new ManageableEntity(tgtInstance.getType(), tgtInstance.getName());
			try {
				List<AssocInstance> assocs = EntityManager.instance().getAssociations(reposConn, me, "cluster_contains");
				// Only the first cluster_contains destination is used.
				ManageableEntity dest = assocs.get(0).getDestination();
				tgtInstance = TargetManager.getInstance().getTargetInstance(dest.getName(), dest.getType());
		        } catch (SQLException e) {
				s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
			} catch (EntityException e) {
				s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
			} catch (TargetException e) {
				s_log.severe( "Error in getDbTgtName " + e.toString() ,e);
			}
		}
		return tgtInstance;
	}
	
	/**
	 * Returns the name and type of a standby target of the given target under the keys targetName
	 * and targetType. With several standbys the map holds the last row; with none, or on SQL
	 * failure, the map is empty.
	 */
	public static Map<String, String> getStandbyDatabase(String targetName, String targetType) {
		Map<String, String> targetData = new HashMap<String, String>();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();

			pStmt = conn
					.prepareStatement("select stand.target_name,stand.target_type from gc$assoc_instances gassoc ,mgmt$target stand where gassoc.assoc_type = 'data_protected_by' and gassoc.dest_me_guid = stand.target_guid and gassoc.source_me_guid in (select tgtd.target_guid from gc$assoc_instances gc ,mgmt$target tgt,mgmt$target tgtd where tgt.target_name=? and tgt.target_type=? and gc.dest_me_guid = tgt.target_guid and gc.assoc_type='relies_on_key_component' and gc.source_me_guid = tgtd.target_guid)");

			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			while (rs.next()) {
				targetData.put("targetName", rs.getString(1));
				targetData.put("targetType", rs.getString(2));
			}
		} catch (SQLException sqlException) {
			s_log.severe(
					"Unable to retrieve standby database details for target."
							+ sqlException.getMessage());
			return targetData;
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		return targetData;
	}
	
	/***
	 * Returns the database operation for the given target.
	 * @throws ProvAppMissingDataException 
	 */
	public static SSADbOperation getOperation(String targetName, String targetType) throws ProvAppMissingDataException {

		SSADbOperation operation = new SSADbOperationImpl(targetName, targetType);
		return operation;
	}
	
	/**
	 * Returns the incarnation to reset to before a point-in-time restore, or -1 when no reset is
	 * needed. The repository query returns the newest incarnation reset before the time. For
	 * example, if it is the PARENT incarnation 2, this returns 2; if it is CURRENT, or none
	 * exists, it returns -1. Any other status, such as ORPHAN, raises StateValidationException
	 * with a localized message.
	 */
	private static int getDatabaseIncarnation(Connection conn, String pointInTimeDateString) throws SQLException, StateValidationException {

		int incarnation = -1;
		String status = null;
		PreparedStatement pSmt = null;
		ResultSet rs = null;

		if (conn != null && !conn.isClosed()) {
				pSmt = conn
						.prepareStatement("select incarnation#,status from (select incarnation#, status from v$database_incarnation where resetlogs_time < to_date( ? , 'YYYY-MM-DD HH24:MI:SS') order by resetlogs_time desc) where rownum = 1");
				pSmt.setString(1, pointInTimeDateString);
				rs = pSmt.executeQuery();
				// The query limits itself to one row, so this loop runs at most once.
				while (rs.next()) {
					incarnation = rs.getInt(1);
					status = rs.getString("STATUS");
				}
				// Resources are closed here before the status checks, because two of the paths
				// below leave the method by return or throw.
				JDBCUtil.close(pSmt, rs);
				
				// If no incarnation predates the point in time, status stays null and this call
				// returns -1. A CURRENT incarnation also returns -1, meaning no
				// incarnation switch is needed. Any status other than CURRENT or PARENT aborts the
				// restore with a validation error.
				if (status == null || status.equals("CURRENT"))
					return -1;
				else if (status.equals("PARENT")) {
					return incarnation;
				} else {
					List<StateFlowMessage> messageList = new ArrayList<StateFlowMessage>(1);
					StateFlowMessage message = new StateFlowMessage("RESTORE_FROM_ORPHAN_BACKUP_SELECTED",
							SsaDbaasCommonUtil.getStringFromResourceBundle("RESTORE_FROM_ORPHAN_BACKUP_SELECTED"),
							StateFlowMessage.MESSAGE_TYPE.ERROR);
					messageList.add(message);
					throw (new StateValidationException(messageList));
				}



		} 
		else
			throw new SQLException("Unable to fetch Database incarnation ");
	}
	
	/**
	 * Opens a connection to the target database: a cluster-wide connection for rac_database, an
	 * instance connection otherwise. Failures are logged and return null, which
	 * getDatabaseIncarnation turns into a SQLException.
	 */
	private static Connection getTargetDbConnection(String targetName, String targetType) throws SQLException {
		
		Connection conn = null;
		try {
			conn = targetType.equals("rac_database") ? getOperation(targetName, targetType).getDatabaseConnection() : getOperation(targetName, targetType).getDatabaseInstanceConnection();

		} catch (Exception e) {
			s_log.severe("Unable to fetch database connection " + e.getMessage(),e);
		}
		return conn;
	}
	
	/**
	 * Builds the restore and recover until-time script without an incarnation reset; {0} in both
	 * commands becomes the given time string.
	 */
	private static String getSimpleRmanRestorePerlScript(String pointInTimeDate) {
		 final String RMAN_RESTORE_SCRIPT = "$rman_script=\"run {\n" +
				 "restore database until time " +
			        "\\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n" +
				 "recover database until time " +
			        "\\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n" +
				 "}\n\";\n" +
				 "&br_save_agent_env(); \n" +
				 "my $result = &br_recovery();\n" +
				 "exit($result);";
		 
		 String  script = RMAN_RESTORE_SCRIPT.replace("{0}", pointInTimeDate);
				return script;
	}
	/**
	 * Returns the db_unique_names of the archive destinations of the database
	 * reached through the given connection
	 * 
	 * @param conn
	 * @return db_unique_name list
	 * @throws SQLException
	 */
	public static List<String> getStandbyDbName(Connection conn) throws SQLException {

		// Lists db_unique_name of every archive destination except those set to NONE, including
		// the local destination if it has a unique name. A null or closed connection logs and
		// returns an empty list.
		List<String> standbyList = new ArrayList<String>();
		String query = "select db_unique_name from v$archive_dest where db_unique_name not in ('NONE')";

		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		if (null != conn && !conn.isClosed()) {
			try {
				pStmt = conn.prepareStatement(query);
				rSet = pStmt.executeQuery();
				if (null != rSet) {
					while (rSet.next()) {
						standbyList.add(rSet.getString("db_unique_name"));
					}
				}
			} finally {
				JDBCUtil.close(pStmt, rSet);
			}
		} else {
			s_log.severe("Unable to fetch database connection.");
		}

		return standbyList;
	}
	
	/**
	 * Looks up emrep and finds the standby me whose DBName property matches the given name
	 * @param standbyDbName
	 * @return StandbyTarget
	 * @throws SQLException
	 * @throws TargetException 
	 */
	public static TargetInstance getStandbyTarget(String standbyDbName) throws SQLException, TargetException
	{
		// Matches targets whose DBName property equals the standby name; the second bind picks the
		// target type.
		String query = "select target_name,target_type from mgmt$target_properties where property_name ='DBName' and property_value=? and target_type=?";
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		TargetInstance standbyTarget = null;
		 
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		try {
			pStmt = conn.prepareStatement(query);
			pStmt.setString(1,standbyDbName);
			// First check if any RAC standby present
			pStmt.setString(2, "rac_database");
			rSet = pStmt.executeQuery();
			if(null!= rSet && rSet.next()) {
				standbyTarget =  TargetManager.getInstance().getTargetInstance(rSet.getString("target_name"), rSet.getString("target_type"));
			}
			// do following if no rac standby present
			if(null == standbyTarget) {
				// The first statement and result set are closed before being replaced, because the
				// finally block closes only the last ones.
				JDBCUtil.close(pStmt,rSet);
				pStmt = conn.prepareStatement(query);
				pStmt.setString(1,standbyDbName);
				pStmt.setString(2, "oracle_database");
				
				rSet = pStmt.executeQuery();
				if(null!= rSet && rSet.next()) {
					standbyTarget =  TargetManager.getInstance().getTargetInstance(rSet.getString("target_name"), rSet.getString("target_type"));
				}
			}
		}
		finally
		{
			JDBCUtil.close(pStmt,rSet);
		}
		return standbyTarget;
	}

  /**
   * Get EMCredentialReference using credentialName or prefCredential
   *
   * @param credName
   *          credentialName
   * @param targetName
   *          targetName
   * @param targetType
   *          targetType
   * @param credSetName
   *          prefCredential
   * @return credRef credentialRef can be null if it is null or empty
   */
  public static EMCredentialReference getCredentialReference(
    String credName,
    String targetName,
    String targetType,
    String credSetName)
    throws EMCredentialException,
           SQLException
  {
    EMCredentialReference emCredRef = null;
    String prefCredSetName = null;

    /**
     * The credential name takes precedence; the preferred credential set is
     * used only when no credential name is given.
     */
    if(SsaCommonUtil.isNullOrEmpty(credName)){
      prefCredSetName = credSetName;
    }

    if (!SsaCommonUtil.isNullOrEmpty(prefCredSetName))
    {
      // A set reference cannot be made without a target type, so the method returns null without
      // saving anything.
      if(SsaCommonUtil.isNullOrEmpty(targetType)){
	return emCredRef;
      }
      
      EMCredentialReferenceForCredSet credRefForCredSet =
	EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, 
	    prefCredSetName,
	    null,
	    EMCredentialObjectFactory.createDefaultActivity());
      if(!SsaCommonUtil.isNullOrEmpty(targetName)){
	credRefForCredSet.setTargetName(targetName);
      }
      emCredRef = credRefForCredSet;
    }
    else if(!SsaCommonUtil.isNullOrEmpty(credName))
    {
      String sCredName = null;
      String sCredOwner = null;
      // Check if name is in the form "CREDENTIAL_NAME:CREDENTIAL_OWNER"
      if (credName.indexOf(":") != -1)
      {
	List<String> credList = 
	  SsaCommonUtil.explodeString(credName, ":");
	sCredName = credList.get(0);
	sCredOwner = credList.get(1);
      }
      else
      {
	sCredName = credName;
	sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      
      emCredRef = 
 	 EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner,
	    sCredName,
	    null,
	    EMCredentialObjectFactory.createDefaultActivity());
    }
    
    // The reference is saved to the credential store before returning, so the returned reference
    // is already stored.
    if(null != emCredRef){
      EMSecurityContext.getCredentialService().
      saveCredentialReference(EMSecurityContext.getConnection(), emCredRef);
    }
    
    return emCredRef;
  }

  /**
   * Returns the placement constraints, characteristics and zone of a pool.
   *
   * @param poolName
   *          name of the pool
   * @param poolType
   *          type of the pool
   * @return map of pool data keyed by name
   * @throws SQLException
   * @throws CfwException
   */
  public static Map<String, String> getPoolData(String poolName,
                                                String poolType)
    throws SQLException,
           CfwException
  {
    // Collects a pool's placement constraints, characteristics and zone into one map keyed by
    // name. Multi-valued characteristics are joined with "|", so values [A, B] become "A|B". ZONE
    // is always added and may be null.
    Map<String, String> poolData = new HashMap<String, String>();
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();

      ResourceProviderManagerFactory factory = ResourceProviderManagerFactory
        .getFactoryInstance();
      ResourceProviderManager manager = factory
        .getResourceProviderManager( CfwContext.getContext() );

      ResourceProvider resourceProvider = manager.getResourceProviderDetail(
        poolName,
        poolType );
      if ( resourceProvider != null )
      {

        List<PlacementConstraint> constraintList = resourceProvider
          .getPlacementConstraints();
        for ( PlacementConstraint constraint : constraintList )
        {
          poolData.put( constraint.getValueHolder().getValueDescriptor()
                          .getName(), constraint.getValueHolder().getValue() );
        }

        List<Characteristic> characteristicList = resourceProvider
          .getCharacteristics();
        for ( Characteristic characteristic : characteristicList )
        {
          List<String> valueAsList = characteristic.getSimpleValue().getValue();
          // Characteristics with no values are omitted, so absent keys mean empty characteristics.
          if ( !SsaCommonUtil.isNullOrEmpty( valueAsList ) )
          {
            String value = SsaCommonUtil.implodeList( valueAsList,
                                                      "|" );
            poolData.put( characteristic.getSummary().getName(), value );
          }
        }
      }
      // getZoneName runs on its own repository connection and logs instead of throwing.
      poolData.put( "ZONE", getZoneName( poolName, poolType ) );
    }
    finally
    {
      SsaCommonUtil.removeCfwContext( isContextSetAlready );
    }
    return poolData;
  }

  /**
   * Utility method to get the zone name of a pool
   * @param poolName
   * @param poolType
   * @return zone name of a pool
   */
  public static String getZoneName( String poolName, String poolType )
  {
    // Lists the association sources of the pool under app_composite_contains; the loop below keeps
    // only the one of type self_service_zone.
    String GET_ZONE_NAME =
      "select tgtd.target_name, tgtd.target_type from gc$assoc_instances gc ,mgmt$target tgt,mgmt$target tgtd"
        + " where tgt.target_name=? and tgt.target_type=? and gc.dest_me_guid = tgt.target_guid"
        + " and gc.assoc_type='app_composite_contains'"
        + " and gc.source_me_guid = tgtd.target_guid";
    
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
    
      pStmt = conn.prepareStatement( GET_ZONE_NAME );
      pStmt.setString( 1, poolName );
      pStmt.setString( 2, poolType );
      rs = pStmt.executeQuery();

      while ( rs.next() )
      {
	String targetType = rs.getString( 2 );
	// Returns the first self_service_zone found; other container types are skipped.
	if ( "self_service_zone".equals( targetType ) )
	{
	  return rs.getString( 1 );
	}
      }
    }
    catch ( SQLException sqlException )
    {
      s_log.severe(
      "Unable to retrieve zone name for the pool." + sqlException.getMessage(),
      new Object[0] );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return null;
  }

  /**
   * Get the list of standby properties for Active DataGuard.
   *
   * @return list of standby property maps
   * @throws SQLException
   * @throws TargetException
   */
  public static List<Map<String, String>> getStandbyDatabases( Connection conn )
    throws SQLException,
           TargetException
  {
    // For each archive destination name of the database reached by conn, finds the matching
    // standby target and records its name, type, Data Guard status and open mode. When a
    // connection to the standby can be opened, its protection mode and apply lag are added too.
    // Names without a matching target are skipped.
    List<Map<String, String>> standbyList = new ArrayList<Map<String, String>>();
    List<String> standbyDbNames = getStandbyDbName( conn );
    TargetInstance standbyTarget = null;
    for ( String standbyName : standbyDbNames )
    {
      standbyTarget = getStandbyTarget( standbyName );
      if ( null != standbyTarget )
      {
        // The standby connection is opened as CLOUD_ENGINE_USER and closed in the finally below
        // after both queries.
        Connection dbConn = getDatabaseConnection( standbyTarget.getName(),
                                                   standbyTarget.getType() );
        Map<String, String> standbyMap = new HashMap<String, String>();
        standbyMap.put( "targetName", standbyTarget.getName() );
        standbyMap.put( "targetType", standbyTarget.getType() );
        standbyMap
          .put( "dataguardStatus", standbyTarget.getProperty( "DataGuardStatus" ) );
        standbyMap.put( "openMode", standbyTarget.getProperty( "OpenMode" ) );
        if ( null != dbConn )
        {
          try
          {
            String protectionMode = getDbProtectionMode( dbConn );
            standbyMap.put( "protectionMode", protectionMode );
            String lagTime = getDbLagTime( dbConn );
            standbyMap.put( "lagTime", lagTime );
          }
          finally
          {
            JDBCUtil.close( dbConn );
          }
        }
        standbyList.add( standbyMap );
      }
    }
    return standbyList;
  }

  /**
   * Builds one property map per named standby: target name and type, Data Guard status, apply lag,
   * open mode, redo transport mode, delay minutes and configuration name. Protection mode is fixed
   * to N/A here. Redo mode and delay come from the primary's archive destination matching the
   * standby's DBName, read through conn.
   */
  public static List<Map<String, String>> getStandbyDatabaseProperties( List<String> standbyNames,
                                                                        Connection conn )
    throws SQLException,
           TargetException,
           ProcedureException,
           ServiceRequestException
  {

    TargetInstance standbyTarget = null;
    List<Map<String, String>> standbyList = new ArrayList<Map<String, String>>();
    if ( standbyNames != null )
    {
      for ( String standbyName : standbyNames )
      {
        String targetType = null;
        EMSecurityContext.getSecurityContext();
        // The type is looked up by name alone, because only standby names are passed in.
        targetType = getTargetType( standbyName, EMSecurityContext
          .getConnection() );
        standbyTarget = TargetManager.getInstance().getTargetInstance(
          standbyName,
          targetType );
        if ( null != standbyTarget )
        {

          Map<String, String> standbyMap = new HashMap<String, String>();
          standbyMap.put( "targetName", standbyTarget.getName() );
          standbyMap.put( "targetType", standbyTarget.getType() );
          standbyMap.put( "dataguardStatus", standbyTarget.getProperty( "DataGuardStatus" ) );
          standbyMap.put( "protectionMode", "N/A" );
          Connection dbConn = getDatabaseConnection( standbyTarget.getName(),
                                                     standbyTarget.getType() );
          try
          {
            // Both values are read from the standby itself before its connection is closed.
            String lagTime = getDbLagTime( dbConn );
            String openMode = getDatabaseOpenMode( dbConn );
            standbyMap.put( "openMode", openMode );
            standbyMap.put( "lagTime", lagTime );
          }
          finally
          {
            JDBCUtil.close( dbConn );
          }
          Map<String, String> standbyData = getStandbyDbConfig( conn,
                                                                standbyTarget
                                                                  .getProperty( "DBName" ) );
          standbyMap
            .put( "delayMins", standbyData.get( "delayMins" ) );
          standbyMap.put( "redoMode", standbyData.get( "redoMode" ) );
          // create configName
          standbyMap.put( "configName",
            getStandbyConfigName( standbyTarget.getName(), 
              standbyTarget.getType() ) );
          standbyList.add( standbyMap );
        }
      }
    }
    return standbyList;
  }

  /**
   * Looks up the target type of the named target.
   *
   * @param targetName
   * @param conn
   * @return target type, or null if the target is not found
   * @throws ProcedureException
   */
  public static String getTargetType( String targetName, Connection conn )
    throws ProcedureException
  {
    // Returns the type of the first target with this name, or null when none exists. Names shared
    // by targets of several types give whichever row comes first.
    String targetType = null;
    String GET_TARGET_TYPE =
      "select target_type from mgmt$target where target_name=?";
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement( GET_TARGET_TYPE );
      pStmt.clearParameters();
      pStmt.setString( 1, targetName );
      rs = pStmt.executeQuery();
      if ( rs != null )
      {
        if ( rs.next() )
        {
          targetType = rs.getString( 1 );
        }
      }

    }
    catch ( SQLException sqlException )
    {
      s_log.severe( sqlException.getMessage(), new Object[0] );
      throw new ProcedureException( sqlException.getMessage() );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return targetType;
  }

  /**
   * Returns Standby names as a list for the given primary db.
   * @param targetName
   * @param targetType
   * @param conn
   * @return List
   * @throws ProcedureException
   */
  public static List<String> getStandbyDatabases( String targetName,
                                                  String targetType,
                                                  Connection conn )
    throws ProcedureException
  {
    // Reads the standby_database request properties recorded for the primary target; each row is
    // one standby name.
    s_log.info( "Retreiving Standby databases..", new Object[0] );
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    List<String> standbyList = new ArrayList<String>();
    try
    {
      pStmt = conn.prepareStatement( "select property_value from ssa_dbaas$request_properties srp, mgmt$target mt where mt.target_guid =srp.target_guid and srp.property_name='standby_database' and mt.target_name = ? and mt.target_type = ? " );
      pStmt.setString( 1, targetName );
      pStmt.setString( 2, targetType );
      rs = pStmt.executeQuery();
      if ( rs != null )
      {
        while ( rs.next() )
        {
          standbyList.add( rs.getString( 1 ) );
        }
      }
    }
    catch ( SQLException sqlException )
    {
      s_log.severe( sqlException.getMessage(), new Object[0] );
      throw new ProcedureException( sqlException.getMessage() );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return standbyList;
  }

  /**
   * Opens a connection to the target database by running ImpersonateSSAUserAsCloudAdmin as
   * CLOUD_ENGINE_USER. Failures inside the work are logged, and the connection the work produced,
   * possibly null, is returned for the caller to close.
   */
  public static Connection getDatabaseConnection( String targetName,
                                                  String targetType )
  {
    ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    try
    {
      cloudAdminCtxt = 
	new ImpersonateSSAUserAsCloudAdmin(
	    targetName,
	    targetType,
	    ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CONNECTION);
      ctxt.doWorkAsUser( 
	"CLOUD_ENGINE_USER", 
	cloudAdminCtxt );
    }
    catch ( Exception e )
    {
      s_log.severe( 
	"Error occured while getting database connection. " + e.getMessage(), e );
    }
    return cloudAdminCtxt.getConn();
  }

  /**
   * Utility method to get the protection_mode of a database
   *
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String getDbProtectionMode( Connection conn )
    throws SQLException
  {
    // Reads PROTECTION_MODE of the database reached by conn, or null when the connection is null
    // or no row is returned.
    String query =
      "SELECT PROTECTION_MODE FROM V$DATABASE";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();
  
        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "PROTECTION_MODE" );
          }
        }
      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the apply lag time a target
   *
   * @param tgtInstance
   * @return
   * @throws SQLException
   */
  public static String getApplyLagTime( TargetInstance tgtInstance )
    throws SQLException
  {
    // Reads the latest dg_lag metric value recorded in the repository for the target, rather than
    // querying the database itself. Returns null when no metric row exists.
    String query =
      "select value from gc$metric_values_latest where\n"
        + "entity_type = ? and entity_name = ?\nand "
        + "metric_group_name = 'dataguard_sperf_112' \n "
        + "and metric_column_name = 'dg_lag'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;

    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    if ( null != conn )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        pStmt.setString( 1, tgtInstance.getType() );
        pStmt.setString( 2, tgtInstance.getName() );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( 1 );
          }
        }
      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the lag time for a database
   *
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String getDbLagTime( Connection conn )
    throws SQLException
  {
    // Reads the value of the 'apply lag' Data Guard statistic from the database reached by conn,
    // or null when absent.
    String query =
      "select value from v$dataguard_stats where name like 'apply lag'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "value" );
          }
        }
      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the transmit_mode and delay mins for a database
   *
   * @param conn
   * @param dbName
   * @return
   * @throws SQLException
   */
  public static Map<String, String> getStandbyDbConfig( Connection conn,
                                                        String dbName )
    throws SQLException
  {
    // Reads redo transport mode and delay minutes of the archive destination named dbName. Keys
    // redoMode and delayMins are present only when a destination matches.
    Map<String, String> standbyData = new HashMap<String, String>();
    String query =
      "select transmit_mode,delay_mins from v$archive_dest where db_unique_name = ?";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn && !conn.isClosed() )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        pStmt.setString( 1, dbName );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            standbyData.put( "redoMode", rSet.getString( "transmit_mode" ) );
            standbyData.put( "delayMins", rSet.getString( "delay_mins" ) );
          }
        }

      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return standbyData;
  }

  /**
   * Same query as getDbProtectionMode, but also returns null with a log message when the
   * connection is closed.
   */
  public static String getStandbyDbProtectionMode( Connection conn )
    throws SQLException
  {
    String query =
      "SELECT PROTECTION_MODE FROM V$DATABASE";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn && !conn.isClosed() )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "PROTECTION_MODE" );
          }
        }

      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }
    return null;
  }

  /**
   * Utility method to get the OPEN_MODE of database
   * 
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String getDatabaseOpenMode( Connection conn )
    throws SQLException
  {
    // Reads OPEN_MODE of the database reached by conn; null when the connection is null or closed,
    // or no row is returned.
    String query = "SELECT OPEN_MODE FROM V$DATABASE";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ( null != conn && !conn.isClosed() )
    {
      try
      {
        pStmt = conn.prepareStatement( query );
        rSet = pStmt.executeQuery();

        if ( null != rSet )
        {
          if ( rSet.next() )
          {
            return rSet.getString( "OPEN_MODE" );
          }
        }

      }
      finally
      {
        JDBCUtil.close( pStmt, rSet );
      }
    }
    else
    {
      s_log.severe( "Unable to fetch database connection.", new Object[0] );
    }

    return null;
  }

  /**
   * Common method to fetch target associations.
   * If null is returned for a particular association type, the association does
   * not exist
   *
   * @param targetName
   * @param targetType
   * @param assocName
   * @return
   */
  public static List<AssocInstance> getTargetAssociations( String targetName,
                                                           String targetType,
                                                           String assocName )
  {
    // Returns null both for missing name or type and for lookup failures, which are logged, so
    // null does not prove the association is absent.
    List<AssocInstance> assocs = null;

    if ( null != targetName && !targetName.isEmpty() && null != targetType &&
      !targetType.isEmpty() )
    {
      ManageableEntity me = new ManageableEntity( targetType, targetName );
      try
      {
        assocs =
          EntityManager
            .instance().getAssociations( EMExecutionContext.getExecutionContext()
              .getConnection(), me, assocName );
      }
      catch ( EntityException e )
      {
        s_log
          .severe( "Exception occured while fetching the list of standby pool associations for the pool. " +
                   e, new Object[0] );
      }
      catch ( SQLException e )
      {
        s_log
          .severe( "Exception occured while fetching the list of standby pool associations for the pool. " +
                   e, new Object[0] );
      }
    }

    return assocs;
  }

  public static void deleteTargetAssociations( String targetName,
                                               String targetType,
                                               String assocName,
                                               Connection conn )
  {
    // Deletes all associations of the given kind from the target using conn. A missing name or
    // type, no associations, or a failure, which is logged, leave things unchanged.
    List<AssocInstance> assocs = null;
    if ( null != targetName && !targetName.isEmpty() && null != targetType &&
      !targetType.isEmpty() )
    {

      try
      {
        assocs = getTargetAssociations( targetName, targetType, assocName );
        if(null != assocs && !assocs.isEmpty()){
          AssocInstance[] instances = 
            assocs.toArray( new AssocInstance[assocs.size()] );
          AssociationManager.instance().deleteAssocInstances( 
            conn, instances );
        }
      }
      catch ( EntityException e )
      {
        s_log
        .severe( "Exception occured while deleting associations for the pool. " +
                 e, new Object[0] );
      }
      catch ( SQLException e )
      {
        s_log
        .severe( "Exception occured while deleting associations for the pool. " +
                 e, new Object[0] );
      }
    }
  }

  // query to get the DB instances installed in the Oracle homes of a particular pool
  public static List<String> getServiceInstanceOnPool( String poolName,
                                                       String poolType,
                                                       boolean serviceInstance )
  {

    // Lists database targets installed in Oracle homes that the pool contains. With
    // serviceInstance true, only databases that are also service instances are kept.
    StringBuffer serviceQuery = new StringBuffer( "" );
    serviceQuery
      .append( "select dbinstance.target_name from mgmt$target dbinstance," )
      .append( "        mgmt$target ohtgt," );
      
    // The FROM and WHERE fragments are appended under the same flag, so the extra table and its
    // join condition always appear together.
    if ( serviceInstance )
      serviceQuery.append( "        ssa_xaas_service_instances serins," );

    serviceQuery
      .append( "        gc_assoc_instances assoc" )
      .append( "      WHERE" )
      .append( "        dbinstance.target_guid = assoc.source_me_guid" )
      .append( "        AND ohtgt.target_guid = assoc.dest_me_guid" )
      .append( "        AND assoc.assoc_type = 'installed_at' " );

    if ( serviceInstance )
      serviceQuery
        .append( "        AND dbinstance.target_name = serins.instance_name " );
    serviceQuery
      .append( "        AND ohtgt.target_name in (        " )
      .append( "        SELECT ohtgt.target_name oracle_home_tgt FROM " )
      .append( "          mgmt$target dbpool," )
      .append( "          mgmt$target ohtgt," )
      .append( "          gc_assoc_instances assoc" )
      .append( "        WHERE" )
      .append( "          dbpool.target_name = ?" )
      .append( "          AND dbpool.target_type = ?" )
      .append( "          AND dbpool.target_guid = assoc.source_me_guid" )
      .append( "          AND ohtgt.target_guid = assoc.dest_me_guid" )
      .append( "          AND assoc.assoc_type = 'app_composite_contains')" );
    // Query completed

    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    // SQL failures are logged and give an empty list, not an exception.
    List<String> serviceInstanceList = new ArrayList<String>();

    try
    {
      Connection conn =
        EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement( serviceQuery.toString() );
      pStmt.setString( 1, poolName );
      pStmt.setString( 2, poolType );
      rSet = pStmt.executeQuery();

      while ( rSet.next() )
        serviceInstanceList.add( rSet.getString( 1 ) );
    }
    catch ( SQLException e )
    {
      s_log.severe( "Unable to retreive service instances in pool" + e,
                    new Object[0] );
    }
    finally
    {
      JDBCUtil.close( pStmt, rSet );
    }

    return serviceInstanceList;
  }

  public static boolean isActiveStandby( String primaryTarget,
                                         String standbyTarget )
  {
    
    // Counts standby_database request properties linking the primary to this standby; any count
    // above zero means true. A SQL failure is logged and answers false.
    int instanceCount = 0;
    String query = "select count(1) from mgmt$target primTgt, "
    + "ssa_dbaas_request_properties dbaas "
    + "  where primTgt.target_name=? AND  primTgt.target_guid = dbaas.target_guid AND  "
    + "dbaas.property_name='standby_database' AND  dbaas.property_value=?";
    
    
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    
    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement( query );
      pStmt.setString( 1, primaryTarget );
      pStmt.setString( 2, standbyTarget );
      rSet = pStmt.executeQuery();
      if(rSet!=null && rSet.next()){
 	    instanceCount = rSet.getInt(1);
      }
      if(instanceCount > 0){
    	  return true;
      }	    
    }
    catch ( SQLException e )
    {
      s_log.severe( "Unable to retreive service instances in pool" + e,new Object[0] );
    }
    finally
    {
      JDBCUtil.close( pStmt, rSet );
    }
    return false;
  }
  
/**
 * Validates the standby pools listed in poolsList, separated by "|", such as "P1|P2". For an
 * update or an empty operation type it first checks that no removed standby pool still serves a
 * standby. Each pool must have properties, and its host and root credential user names must match
 * the primary pool's, ignoring case. SQL, entity and credential failures are logged and end the
 * check without an exception.
 */
public static void validateStandbyPool( String poolsList, Map<String, String> properties, String operationType, String poolName, String poolType) throws SSADataValidationException
  {
    if (null != poolsList && !poolsList.isEmpty())
    {
      try {
        String[] poolList = poolsList.split("\\|");
        // operationType must not be null, because isEmpty is called on it.
        if(operationType.isEmpty() ||  OperationContext.OPERATION_TYPE.UPDATE.toString().equalsIgnoreCase(operationType)) {
          validateStandbyPoolDelete( poolList, poolName,poolType);
        }
        for (String pool : poolList)
        {
          ManageableEntity me = new ManageableEntity(poolType, pool);
          TargetProperty[] tgtProps = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), me);
          Map<String, String> props = new HashMap<>(tgtProps.length);
          for (TargetProperty tgtProp : tgtProps)
          {
            props.put(tgtProp.getName(), tgtProp.getValue());
          }
          if (props.isEmpty()) {
            throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_INVALID", DbaasService.getResBundle()));
          }
          EMCredentialReferenceForCredName standbyHostCreds = SsaCommonUtil.getCredReference(props.get("host_credential_guid"));
          EMCredentialReferenceForCredName primaryHostCreds = SsaCommonUtil.getCredReference(properties.get("host_credential_guid"));
          String standbyHostUserName =  standbyHostCreds.getCredential().getTargetUsername();
          String primaryHostUserName = primaryHostCreds.getCredential().getTargetUsername();
          if (!standbyHostUserName.equalsIgnoreCase(primaryHostUserName)) {
            throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_CRED_MISMATCH", DbaasService.getResBundle()));
          }
          EMCredentialReferenceForCredName standbyRootCreds = null; 
          EMCredentialReferenceForCredName primaryRootCreds = null;
          String standbyRootUserName = "";
          String primaryRootUserName = "";
          // A pool without a root credential compares as the empty string, so two pools both
          // lacking one pass, while one with and one without fail.
          if(null != props.get("root_credential_guid")) {
            standbyRootCreds = SsaCommonUtil.getCredReference(props.get("root_credential_guid"));
            standbyRootUserName = standbyRootCreds.getCredential().getTargetUsername();
          }
          if(null != properties.get("root_credential_guid")) {
            primaryRootCreds = SsaCommonUtil.getCredReference(properties.get("root_credential_guid"));
            primaryRootUserName = primaryRootCreds.getCredential().getTargetUsername();
          }
          if (!standbyRootUserName.equalsIgnoreCase(primaryRootUserName)) {
            throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_CRED_MISMATCH", DbaasService.getResBundle()));
          }
        }
      } catch (SQLException sqlException) {
        s_log.severe("Unable to validate standby pool data." + sqlException.getMessage(), sqlException);
      } catch (EntityException entityException) {
        s_log.severe("Unable to validate standby pool data." + entityException.getMessage(), entityException);
      } catch (EMCredentialException emCredentialException) {
        s_log.severe("Unable to validate standby pool data." + emCredentialException.getMessage(), emCredentialException);
      }
    }
  }
  
  public static void validateStandbyPoolDelete(String[] poolList, String poolName,String poolType) throws SSADataValidationException
  {
    // Computes the standby pools that were associated before and are absent from the new list. For
    // example old {A, B} and new {B} leave {A}. For each removed pool, a validation error is
    // raised if any of its databases is an active standby of a service instance on the primary
    // pool.
    Set<String> newStandbyList = new HashSet<>(Arrays.asList(poolList));
    Set<String> oldStandbyList = new HashSet<>();
    List<AssocInstance> assocs = getTargetAssociations(poolName, poolType, "data_protected_by");
    if (assocs != null) {
      for (AssocInstance assoc : assocs) {
        ManageableEntity standbyPoolEntity = assoc.getDestination();
        String standbyPool = standbyPoolEntity.getName();
        oldStandbyList.add(standbyPool);
      }
    }
    oldStandbyList.removeAll(newStandbyList);
    if (!oldStandbyList.isEmpty()) {
      List<String> primaryServiceInstanceList = getServiceInstanceOnPool(poolName, poolType, true);
      for (String standbyPool : oldStandbyList)
      {
        // The standby pool is queried without the service-instance join, so every database in its
        // homes is checked.
        List<String> standbyServiceInstanceList = getServiceInstanceOnPool(standbyPool, poolType, false);
        for (String standbyTarget : standbyServiceInstanceList) {
          for (String primaryTarget : primaryServiceInstanceList)
          {
            if (isActiveStandby(primaryTarget, standbyTarget))
            {
              throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_EXIST", DbaasService.getResBundle()));
            }
          }
        }
      }
    }
  }
  
  /**
   * Returns the STANDBY_NAME request property recorded for the standby target, or null when not
   * recorded or when no connection is available.
   */
  public static String getStandbyConfigName(String targetName, String targetType) throws ServiceRequestException, SQLException
  {
    String targetGuid = getTargetGuid(targetName, targetType);
    String query = "select property_value from ssa_dbaas_request_properties where target_guid=hextoraw(?) and property_name='STANDBY_NAME'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    if (null != conn) {
      try
      {
        pStmt = conn.prepareStatement(query);
        pStmt.setString(1, targetGuid);
        rSet = pStmt.executeQuery();
        if ((null != rSet) && (rSet.next())) {
          return rSet.getString(1);
        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rSet);
      }
    }
    else
    {
      s_log.severe("Unable to fetch database connection.", new Object[0]);
    }
    return null;
  }
  
  /**
   * Finds the primary whose standby_database property names this target. Returns a map with
   * targetGuid, targetName and targetType, or an empty map when none matches or the query fails.
   */
  public static Map<String, String> retrievePrimaryDatabase(String dbTargetName)
  {
    s_log.info("Checking if current target is a standby database.", new Object[0]);
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    Map<String, String> primaryData = new HashMap<>();
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement("select target_guid,target_name,target_type from ssa_dbaas$request_properties where property_name='standby_database' and property_value=?");
      
      pStmt.setString(1, dbTargetName);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        primaryData.put("targetGuid", rs.getString(1));
        primaryData.put("targetName", rs.getString(2));
        primaryData.put("targetType", rs.getString(3));
      }
    }
    catch (SQLException e)
    {
      s_log.severe("\n\tError occured during the cleanup.\n", new Object[0]);
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return primaryData;
  }
  
  /**
   * Deletes the standby_database property linking the primary GUID to this standby name. This
   * method does not commit, and SQL failures are only logged.
   */
  public static void removeStandbyMetadataEntry(String primaryTargetGuid, String standbyTargetName)
  {
    PreparedStatement pStmt = null;
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement("delete from ssa_dbaas_request_properties where target_guid=hextoraw(?) and property_name='standby_database' and property_value=?");
      
      pStmt.setString(1, primaryTargetGuid);
      pStmt.setString(2, standbyTargetName);
      pStmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.severe("\n\tError occured during the cleanup.\n", new Object[0]);
    }
    finally
    {
      JDBCUtil.close(pStmt);
    }
  }
  
/**
 * For primary protection mode MAXIMIZE AVAILABILITY or MAXIMIZE PROTECTION, makes sure at least
 * one standby uses SYNC redo transport, with delay 0 under MAXIMIZE PROTECTION. If none qualifies,
 * the last standby in the list is switched to SYNC, with delay 0 for protection, and the list is
 * written back. Nothing changes when STANDBY_REQUIRED_LOCK is true.
 */
public static void verifyProtectionModeReq(ConfigData configData) throws ProcedureVariableNotFoundException, LockedVariableException, SQLException {
    boolean standbyLockEnabled = false;
    standbyLockEnabled = Boolean.valueOf(SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "STANDBY_REQUIRED_LOCK"));
    if (!standbyLockEnabled) {
      String protectionMode = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "PRIMARY_PROTECTION_MODE");
      if (("MAXIMIZE AVAILABILITY".equalsIgnoreCase(protectionMode)) || ("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode))) {
        List<String> standbyDetails = SsaDbProvCommonProcedureUtil.getListValue(configData, "STANDBY_DB_DETAILS");
        List<StandbyDetailsBean> standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
        boolean syncRedoFound = false;
        StandbyDetailsBean standbySelected = null;
        for (StandbyDetailsBean standbyBean : standbyList)
        {
          // standbySelected tracks the last standby seen, so after a full loop without a match it
          // is the last entry of the list.
          standbySelected = standbyBean;
          if ("SYNC".equalsIgnoreCase(standbyBean.getStandbyRedoMode()))
          {
            if ("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode))
            {
              // Under MAXIMIZE PROTECTION a SYNC standby with a non-zero delay does not count. For
              // example SYNC with delay 10 is skipped, and SYNC with delay 0 ends the search.
              if (standbyBean.getDelayMins() == 0)
              {
                syncRedoFound = true;
                break;
              }
            }
            else
            {
              syncRedoFound = true;
              break;
            }
          }
        }
        if (!syncRedoFound)
        {
          standbySelected.setStandbyRedoMode("SYNC");
          if ("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode)) {
            standbySelected.setDelayMins(0);
          }
          SsaDbProvCommonProcedureUtil.setListValue(configData, "STANDBY_DB_DETAILS", StandbyCommonUtil.getStandbyParamsInStrings(standbyList), false, EMExecutionContext.getExecutionContext().getConnection());
        }
      }
    }
  }
  
  /**
   * Maps each valid archive destination's db_unique_name to "transmit_mode|delay_mins", for
   * example "SYNC|0". Destinations named NONE are left out.
   */
  public static Map<String,String> getPrimaryDbConfig(Connection conn) throws SQLException
  {
    Map<String, String> standbyData = new HashMap<>();
    String query = "select db_unique_name,transmit_mode,delay_mins from v$archive_dest where status='VALID' and db_unique_name!='NONE'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ((null != conn) && (!conn.isClosed())) {
      try
      {
        pStmt = conn.prepareStatement(query);
        rSet = pStmt.executeQuery();
        if (null != rSet) {
          while (rSet.next()) {
            standbyData.put(rSet.getString("db_unique_name"), rSet.getString("transmit_mode") + "|" + rSet.getString("delay_mins"));
          }
        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rSet);
      }
    }
    else
    {
      s_log.severe("Unable to fetch database connection.", new Object[0]);
    }
    return standbyData;
  }
  
  /**
   * Builds a request context for running a named action on a service instance under a Cfw context.
   * SQL, request and lookup failures are swallowed, so callers get null instead of an exception.
   */
  public static RequestContext createRequestContextForAction(String serviceTypeName, String actionInternalName, String targetName, String targetType)
  {
    RequestContext requestContext = null;
    CfwServiceInstance serviceInstance = new CfwServiceInstance(targetName, targetType);
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      String targetGuid = getTargetGuid(targetName, targetType);
      serviceInstance.setTargetGuid(targetGuid);
      serviceInstance.setServiceType(serviceTypeName);
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager manager = reqMgrFactory.getRequestManager();
      RequestAction requestAction = manager.getRequestAction(serviceTypeName, actionInternalName);
      requestContext = manager.getRequestContext(serviceInstance, requestAction);
    }
    catch (SQLException e) {}catch (RequestException e) {}catch (ServiceRequestException e) {}finally
    {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
    return requestContext;
  }
  
  /**
   * Returns true when the service's schemas own any objects on the underlying database. One bind
   * placeholder is built per schema, so three schemas give "?, ?, ?"; the count is then read as a
   * boolean, so any nonzero count means true.
   */
  public static boolean areSchemasExportable(String targetName, String targetType)
    throws ProvAppMissingDataException, SQLException, MissingCredentialException, EMCredentialException, Exception
  {
    TargetInstance dbInstance = SsaCommonUtil.getDatabaseTargetForSchema(targetName, targetType);
    boolean schemaObjectsExist = false;
    SSADbOperation operation = new SSADbOperationImpl(dbInstance.getName(), dbInstance.getType());
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    List<String> schemaList = getSchemaList(targetName, targetType);
    // A cluster-wide connection is used for rac_database, an instance connection otherwise; it is
    // closed in finally with the statement.
    Connection remoteDBConn = dbInstance.getType().equals("rac_database") ? operation.getDatabaseConnection() : operation.getDatabaseInstanceConnection();
    int schemaCount = (schemaList == null) ? 0 : schemaList.size();
    // One bind placeholder per schema; with no schemas a single empty name is bound
    StringBuilder placeholders = new StringBuilder("?");
    for (int i = 1; i < schemaCount; i++) {
      placeholders.append(", ?");
    }
    String GET_TOTAL_OBJECT_COUNT = "SELECT COUNT(*) FROM all_objects WHERE owner IN (" + placeholders + ")";
    try
    {
      pstmt = remoteDBConn.prepareStatement(GET_TOTAL_OBJECT_COUNT);
      if (schemaCount == 0) {
        // With no schemas the single placeholder is bound to an empty string, so the IN list has
        // one value that no owner is expected to match, and the query stays valid.
        pstmt.setString(1, "");
      }
      for (int i = 0; i < schemaCount; i++) {
        pstmt.setString(i + 1, schemaList.get(i));
      }
      rs = pstmt.executeQuery();
      while (rs.next()) {
        schemaObjectsExist = rs.getBoolean(1);
      }
    }
    finally
    {
      JDBCUtil.close(remoteDBConn, pstmt, rs);
    }
    return schemaObjectsExist;
  }
  
  /**
   * For a data refresh provisioning, picks a profile version and stores its URN in
   * PROFILE_VERSION_URN. Thin provisioning profiles take the last version whose snapshot group id
   * could be read and validated without an exception; other profile types take the last version in
   * the list. Returns the chosen URN, or an empty string when nothing applies.
   */
  public static String selectLatestFromProfile(ConfigData configData) throws ComponentException, UrnException, PropertyException, ProvAppMissingDataException, SQLException, LockedVariableException{
    
    String profileVersionURN = "";
    String profileType = null;
    List<String> thinvalidprofileVersionURN = new ArrayList<>();
    // Only RMAN, DNFS, THIN_PROVISIONING and CONT_SYNC provisioning, as decided by
    // isDataRefreshProvision, gets a version chosen.
    if(isDataRefreshProvision(configData)) {
      String profileURN = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "PROFILE_COMPONENT_URN");  
      String imageId = "";
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if(null != compMgr) {
        Component comp = compMgr.getComponent(URN.fromString(profileURN));
        if(null!=comp) {
          EntityPropertyType type = comp.getEntityPropertyDictionary().getType("DATA_CONTENT_MODE");
          profileType = (String)type.getInitialValue();
          imageId = comp.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
        }
      }
      if(!SsaCommonUtil.isNullOrEmpty(imageId)) {
        List<GIVersionObject> profileVersions = new SsaDbProvisioningFactory().getProfileVersions(EMExecutionContext.getExecutionContext().getConnection(), profileURN.toString(), imageId);
        if(!profileVersions.isEmpty()) {
          if("THIN_PROVISIONING".equalsIgnoreCase(profileType)) {
            /**
             * Collect every profile version whose snapshot ID is valid;
             * the last valid one is selected below.
             */
            for(GIVersionObject profileVersion : profileVersions) {
              int snapId = 0;
              profileVersionURN = profileVersion.getmExternalId();
              Component versionComp = compMgr.getComponent(URN.fromString(profileVersionURN));
              // A version is kept when both calls complete without throwing. The boolean returned
              // by validateSnapshotGroupId is not looked at, and failures are logged and skip that
              // version.
              try {
                snapId = SsaDbLifecycleOperationHelper.getSnapshotGroupId(versionComp);
                SsaDbLifecycleOperationHelper.validateSnapshotGroupId(snapId);
                /**
                 * Append the profile version whose snapshot ID is valid.
                 */
                thinvalidprofileVersionURN.add(profileVersionURN);
              }catch(Exception e) {
                s_log.severe("Not a valid snapID"+snapId);
              }
              
            }
          }
          else {
            for(GIVersionObject profileVersion : profileVersions) {
              profileVersionURN = profileVersion.getmExternalId();
            }
          }
          
       // If no thin version qualified, profileVersionURN keeps the URN set in the first loop, that
       // of the last version checked.
       if("THIN_PROVISIONING".equalsIgnoreCase(profileType)) {
         for(String profVersion : thinvalidprofileVersionURN) {
           profileVersionURN = profVersion;
         }
       }
       SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"PROFILE_VERSION_URN",profileVersionURN,false);
          
        }
      }
    }
    return profileVersionURN;
  }
  
  /**
   * Adds or removes a request submission GUID in the comma-separated REQUEST_SUBMISSION_GUID
   * property of the chosen profile image version. With "ADD", a list of one GUID creates the
   * property, while a longer list updates it; for example "G1" plus G2 becomes "G1,G2". With
   * "REMOVE", an empty result deletes the property. Failures are only logged.
   */
  public static void addRemoveRequestToProfileVersion(ConfigData configData, String requestSubmissionGUID, String operation) {
    
    String profileVersionURN = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,"PROFILE_VERSION_URN");
    if(isDataRefreshProvision(configData)) {
      String profileVersionId = "";
      try {
          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
          GIManager giManager = new GIManager(conn);
          ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
          if(null != compMgr) {
            Component comp = compMgr.getComponent(URN.fromString(profileVersionURN));
            if(null!=comp) {
              profileVersionId = comp.getConfigurationProperties().getAsString("PROFILE_IMAGE_VERSION");
              List<String> submissionGUIDs = SsaCommonUtil.explodeString(giManager.getImageVersionPropertyValue(profileVersionId,GIPropEnum.REQUEST_SUBMISSION_GUID), ",");
              if("ADD".equalsIgnoreCase(operation)) {
                submissionGUIDs.add(requestSubmissionGUID);
                // A size of 1 after adding means the property held nothing before, so it has to be
                // created rather than updated.
                if(submissionGUIDs.size() == 1) {
                  giManager.addImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID, SsaCommonUtil.implodeList(submissionGUIDs, ","));
                }
                else {
                  giManager.updateImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID, SsaCommonUtil.implodeList(submissionGUIDs, ","));
                }
              }
              else if("REMOVE".equalsIgnoreCase(operation)) {
                // List.remove drops only the first equal GUID, so a GUID added twice needs two
                // removals.
                submissionGUIDs.remove(requestSubmissionGUID);
                if(submissionGUIDs.isEmpty()) {
                  giManager.deleteImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID);
                }
                else {
                  giManager.updateImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID, SsaCommonUtil.implodeList(submissionGUIDs, ","));
                }
              }
            }  
          }
        }catch(SQLException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        }catch(UrnException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        }catch(ComponentException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        }catch(PropertyException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        } 
    }
  }
  
  /**
   * Reports whether the nested DYNAMIC_CONFIG_DATA configuration runs a procedure whose
   * provisioning type is RMAN, DNFS, THIN_PROVISIONING or CONT_SYNC, ignoring case. No nested
   * configuration means false.
   */
  public static boolean isDataRefreshProvision(ConfigData configData) {
    ConfigData innerData = null;
    Variable v = configData.getVar("DYNAMIC_CONFIG_DATA");
    if (null != v) {
      innerData = (ConfigData)v.getValue();
    }
    if (null != innerData)
    {
      String procName = innerData.getProcedure().getName();
      String provType = SsaCommonUtil.getProvType(procName);
      if ((provType.equalsIgnoreCase("RMAN")) || (provType.equalsIgnoreCase("DNFS")) || (provType.equalsIgnoreCase("THIN_PROVISIONING")) || (provType.equalsIgnoreCase("CONT_SYNC"))) {
        return true;
      }
    }
    return false;
   }

	/**
	 * Runs CheckForUpdates as CLOUD_ENGINE_USER and returns its answer. Any failure is logged and
	 * reported as no update available.
	 */
	public static boolean isUpdateAvailable(String targetName, String targetType) {
		boolean isUpdateAvailable = false;
		CheckForUpdates checkForUpdates = new CheckForUpdates(targetName,
				targetType);
		try {
			EMSecurityContext.getSecurityContext().doWorkAsUser(
					"CLOUD_ENGINE_USER", checkForUpdates);
			isUpdateAvailable = checkForUpdates.isUpdateAvailable();
		} catch (Exception e) {
			s_log.severe("Unable to check for updates. Error: " + e.getMessage(), e);
		}
		return isUpdateAvailable;
	}
	
	/**
	 * EMWork that decides whether a newer home is available for a target, storing the answer in
	 * updateAvailable for the caller to read after doWork. Pluggable databases are checked through
	 * pool membership and home lineage; other targets through the request's pool and GIManager.
	 */
	static class CheckForUpdates implements EMWork {
		boolean updateAvailable;
		private String tgtType;
		private String tgtName;
		
		public CheckForUpdates(String tgtName, String tgtType) {
			this.tgtName = tgtName;
			this.tgtType = tgtType;
		}

		public void doWork() throws Exception {
			try {
				EMSecurityContext.getSecurityContext();
				Connection connection = EMSecurityContext.getConnection();
				// oracle_pdb targets return here and take the PDB-specific check.
				if (tgtType.equalsIgnoreCase("oracle_pdb")) {
					updateAvailable = isPDBAvailableForUpdate(connection);
					return;
				}
				GIManager giManager = new GIManager(connection);
				String targetGuid = SsaDbLifecycleOperationHelper
						.getTargetGuid(tgtName, tgtType);
				String poolGuid = null;
				s_log.info("Retreiving request details for targetGuid", new Object[] {});
				SsaDbaasRequestDetailsBean requestDetails = SsaDbLifecycleOperationHelper
						.getRequestDetails(targetGuid);
				if (null != requestDetails) {
					poolGuid = requestDetails.getPoolGuid();
				}
				if (poolGuid == null) {
					s_log.severe("Issue while fetching pool details. Unable to find pool GUID.", new Object[]{});
					updateAvailable = false;
				}

				// A pool with a new home location is asked whether this target can be updated;
				// with no new home the answer is false.
				String homeLocation = giManager.getNewHomeLocation(poolGuid);
				if (homeLocation != null) {
					updateAvailable = giManager.isDBUpdateAvailable(targetGuid,
							poolGuid);
				} else {
					updateAvailable = false;
				}	
				
			} catch (SQLException e) {
				s_log.severe("SQL Exception when to check for updates.", e);
				updateAvailable = false;
			} catch (Exception e) {
				s_log.severe("SQL Exception when to check for updates.", e);
				updateAvailable = false;
			}
		}
		
		public void setUpdateAvailable(boolean updateAvailable) {
			this.updateAvailable = updateAvailable;
		}

		public boolean isUpdateAvailable() {
			return this.updateAvailable;
		}
		
		/**
		 * Joins the PDB's container and pool to the pool member status and the home lineage table.
		 * Any joined row means a successor home exists, and the PDB counts as ready; no row means
		 * false.
		 */
		private boolean isPDBAvailableForUpdate(Connection conn) throws SQLException {
			boolean readyForUpdate = false;
			PreparedStatement ps = null;
			ResultSet rs = null;
			String sql = "select ms.status,ms.member_guid,li.successor_oh_guid"
					+ " from ssa_pool_member_status ms, "
					+ "(select db_target_name,db_target_type,db_target_guid,POOL_TARGET_GUID from pdbaas_pdb_cdb_host_assoc "
					+ "where target_name = ? and target_type='oracle_pdb') mt, gp_db_gi_oh_lineage li "
					+ "where " + " ms.pool_guid = mt.pool_target_guid and ms.member_guid = mt.db_target_guid and "
					+ "li.oh_guid=ms.member_guid";
			try {
				ps = conn.prepareStatement(sql);
				ps.clearParameters();
				ps.setString(1, tgtName);
				rs = ps.executeQuery();
				if(null != rs && rs.next()){
					rs.getString(1);
					rs.getString(2);
					rs.getString(3);
					// Any matching row marks the PDB as ready for update.
					readyForUpdate = true;
				}
			} finally {
				JDBCUtil.close(ps, rs);
			}
			return readyForUpdate;
		}		
	}

	/**
	 * Reads one test master property of a database GUID through TestMasterManager, returning null
	 * when the property is absent.
	 */
	public static String getTMTargetProperty(String dbGuid,
			EnumPropertyTypes property) throws SQLException {

		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		TestMasterManager testMasterManager = new TestMasterManager(conn);
		TMTargetProperty tmTargetProperty = testMasterManager
				.getTargetProperty(dbGuid, property);
		// return the value.
		if (tmTargetProperty != null) {
			return tmTargetProperty.getPropertyValue();
		}
		return null;
	}
	
	
	/**
	 * Lists the backups stored as versions of a profile. The lookup runs directly when the current
	 * user is SYSMAN and through doWorkAsUser as SYSMAN otherwise. Returns null when the operation
	 * fails, or when the profile's image has no active versions.
	 */
	public static List<BackupData> fetchProfileBackups(String profileURN) {
		
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		List<BackupData> backups = null;
		try {
			FetchProfileBackupsOperation backupsOperation = new FetchProfileBackupsOperation(profileURN);
			if ("SYSMAN".equalsIgnoreCase(ctxt.getEMUser())) {
				backupsOperation.doWork();
			} else {
				ctxt.doWorkAsUser("SYSMAN", backupsOperation);
			}
			backups = backupsOperation.getBackups();
		} catch (Exception e) {
			s_log.severe("Error while fetching the backups: " + e.getMessage(), e);
		}
		return backups;

		
	}
	
	/**
	 * Like fetchProfileBackups but only for versions whose position number is greater than
	 * versionPosition, as refresh workflows need.
	 */
	public static List<BackupData> fetchProfileBackupsForRefresh(String profileURN, String versionPosition) {
		
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		List<BackupData> backups = null;
		try {
			FetchProfileBackupsOperation backupsOperation = new FetchProfileBackupsOperation(profileURN, versionPosition, true);
			if ("SYSMAN".equalsIgnoreCase(ctxt.getEMUser())) {
				backupsOperation.doWork();
			} else {
				ctxt.doWorkAsUser("SYSMAN", backupsOperation);
			}
			backups = backupsOperation.getBackups();
		} catch (Exception e) {
			s_log.severe("Error while fetching the backups: " + e.getMessage(), e);
		}
		return backups;

		
	}
	
	/**
	 * Reads the snapshot group id from the component's data map and returns it as an integer.
	 */
	public static int getSnapshotGroupId(Component comp) throws ComponentException, PropertyException {

		ComponentState cs = new ComponentState(comp);
		PropertyGetter propG = cs.getConfigurationProperties();

		Map<String, String> dataMap = copyDataMapValuesFromConfig(propG);
		if (null != dataMap && dataMap.size() > 0) {
			String snapshotGroupId = dataMap.get("SNAPSHOT_GROUP_ID");
			return Integer.parseInt(snapshotGroupId);
		}
		return 0;
	}
	
	/**
	 * Turns the DataMap list of a component's properties into a key-to-value map, reading entries
	 * by index paths "[[0]]", "[[1]]" and so on. Entries with a null variableName are skipped; a
	 * repeated name keeps its last value.
	 */
	public static Map<String, String> copyDataMapValuesFromConfig(PropertyGetter props) throws PropertyException
	{
		// Local declaration section
		String key = null;
		String val = null;
		int noOfDataVars = 0;
		Map<String, String> resultMap = new HashMap<String, String>();
		PropertyGetter datamapListGetter = props.getPropertyGetter("DataMap");
		PropertyGetter mapGetter = null;

		// Executable section
		noOfDataVars = datamapListGetter.size();
		if (noOfDataVars != 0)
		{
			resultMap = new HashMap<String, String>();
			for (int idx = 0; idx < noOfDataVars; idx++)
			{
				mapGetter = datamapListGetter.getPropertyGetter("[[" + idx + "]]");
				key = mapGetter.getPropertyGetter("variableName").getAsString();
				val = mapGetter.getPropertyGetter("variableValue").getAsString();
				if (key != null)
				{
					resultMap.put(key, val);
				}
			}
		}

		return resultMap;
	}
	
	/**
	 * Loads the storage management service provider named in STORAGE_MGMT_FWK SDK_SERVICES
	 * metadata for version 12.1.0.1.0. It calls the factory method reflectively and keeps the
	 * provider and its (String, Map) execution method in the static fields. Missing metadata or
	 * reflection failures become ProvAppMetadataNotFoundException.
	 */
	public static void initializeServiceHelper()
			throws ProvAppMetadataNotFoundException,
			ProvAppIllegalDataFormatException, SQLException {

		Connection c = EMSecurityContext.getConnection();
		ProvAppAdapterFactory factory = ProvAppAdapterFactory
				.instance(c);
		ProvAppMetadataHandlerManager metadataMgr = factory
				.getMetadataManager();
		ProvAppMetadataDetails metadata = metadataMgr
				.getApplicationMetadata(
						"STORAGE_MGMT_FWK",
						"SDK_SERVICES");
		if (null == metadata)
			throw new ProvAppMetadataNotFoundException(
					"Storage management framework not available");
		ProvAppVersionProperties version = metadata
				.getVersion("12.1.0.1.0");
		if (null == version)
			throw new ProvAppMetadataNotFoundException(
					"Storage management framework for 12.1.0.1.0 is not available");
		ProvAppMetadataProperty fcnProperty = version
				.getProperty("SERVICE_PROVIDER_FACTORY_CLASS_NAME");
		ProvAppMetadataProperty fmnProperty = version
				.getProperty("SERVICE_PROVIDER_INSTANCE_METHOD_NAME");
		ProvAppMetadataProperty spnProperty = version
				.getProperty("SERVICE_PROVIDER_EXECUTION_METHOD_NAME");
		if (null != fcnProperty && null != fmnProperty
				&& null != spnProperty) {
			String factoryClassName = fcnProperty
					.getPropertyValueAsString();
			String factoryMethodName = fmnProperty
					.getPropertyValueAsString();
			String serviceProviderName = spnProperty
					.getPropertyValueAsString();
			try {
				Class smfClass = Class.forName(factoryClassName);
				Method factoryMethod = smfClass
						.getMethod(factoryMethodName);
				// The factory method is called with no arguments. The Class object passed as
				// receiver is ignored when the method is static.
				serviceProvider = factoryMethod
						.invoke(smfClass);
				Class spClass = serviceProvider.getClass();
				// The execution method must have exactly a String and a Map parameter, or
				// NoSuchMethodException ends the setup.
				serviceMethod = spClass.getMethod(
						serviceProviderName, String.class,
						Map.class);
			} catch (ClassNotFoundException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			} catch (IllegalAccessException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			} catch (NoSuchMethodException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			} catch (InvocationTargetException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			}
		} else {
			throw new ProvAppMetadataNotFoundException(
					"Required service provider metadata information not available in repository");
		}
	}
	
	/**
	 * Asks the thin provisioning adapter whether a snapshot group id is valid. Any adapter failure
	 * becomes ProvAppMissingDataException, so callers can tell an invalid id, which returns false,
	 * from a failed check.
	 */
	public static boolean validateSnapshotGroupId(int groupId)
			throws ProvAppMissingDataException {

		boolean result = false;
		try {
			SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
			result = provAdapter.validateSnapshotGroupId(groupId);
		} catch (Exception e) {
			s_log.fine("error occurred" + e.getMessage());
			throw new ProvAppMissingDataException(
					e.getMessage());
		}
		s_log.fine("Valid Snapshot group id? "
				+ result);
		return result;
	}
	
	/**
	 * Calls initializeServiceHelper and logs any failure at fine level only, leaving the static
	 * provider fields unchanged on failure.
	 */
	public static void initializeSMFServiceHelper() {
		try {
			initializeServiceHelper();
		} catch (Exception e) {
			s_log.fine("error occurred" + e.getMessage());
		}
	}
	
	/**
	 * EMWork that builds BackupData entries for the active versions of a profile's image and keeps
	 * them, plus their creation dates, for the caller to read after doWork. The three-argument
	 * constructor turns on filtering by version position for refresh.
	 */
	static class FetchProfileBackupsOperation implements EMWork {
		private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
		private List<BackupData> lbackups;
		private String profileURN;
		private boolean isShowOnlyHigherVersions;

		private  String versionPosition;
		private List<Date> lbackupDateList = null;
		
		public FetchProfileBackupsOperation(String profileURN, String versionPosition, boolean isShowOnlyHigherVersions) {
			this.profileURN = profileURN; 
			this.versionPosition=versionPosition;
			this.isShowOnlyHigherVersions =isShowOnlyHigherVersions;
		}

		public FetchProfileBackupsOperation(String profileURN) {
			this.profileURN = profileURN; 
		}

		/**
		 * Every checked failure is logged and swallowed, so getBackups returns null or a partly
		 * filled list after a failure.
		 */
		public void doWork(){
			try {
				getProfileBackups();
			} catch (PropertyException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (UrnException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (ComponentException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (SQLException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (ProcedureVariableNotFoundException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			}


		}
		private void getProfileBackups() throws ProcedureVariableNotFoundException, SQLException, ComponentException, UrnException, PropertyException {
			SsaSwlibManager swlibManager = new SsaSwlibManager();
			boolean ctxSet = false;
			

				try {
					EMSecurityContext.getSecurityContext();
					// The provisioning context uses the current EM user, which fetchProfileBackups
					// has already switched to SYSMAN when needed.
					ctxSet = swlibManager.setProvisionContext(
						EMSecurityContext.getConnection(), EMSecurityContext
							.getSecurityContext().getEMUser());
					OracleConnection conn = (OracleConnection) EMExecutionContext
							.getExecutionContext().getConnection();
					ComponentManager componentManager = ComponentManagerFactory
							.getInstance().getComponentManager();

					Component profileComponent = componentManager.getComponent(URN
							.fromString(profileURN));

					EntityPropertyType type = profileComponent.getEntityPropertyDictionary().getType("DATA_CONTENT_MODE");
					String profileType = (String) type.getInitialValue();
					String imageId = profileComponent.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");

					GIManager giManager = new GIManager(conn);
					GIObject giObject = giManager.getImage(imageId);
					List<GIVersionObject> versions = giManager.getVersions(
							imageId, GIVersionObject.ACTIVE);

					// No active versions leaves lbackups null rather than an empty list.
					if (versions == null) {
						return;
					}
					
					// this is for Refresh workflows.
					double currentPositionNumber=0;
					// In refresh mode versionPosition is parsed as a number; a null or non-numeric
					// value keeps 0, so every version with a positive position is listed.
					if(isShowOnlyHigherVersions)
					{
						try
						{
							if(versionPosition!=null){
								currentPositionNumber=Double.valueOf(versionPosition);
							}
						}
						catch(NumberFormatException numFmtEx)
						{
							currentPositionNumber=0;
						}
					}
					
					
					lbackupDateList = new ArrayList<Date>(versions.size());
					lbackups = new ArrayList<BackupData>(versions.size());
					for (GIVersionObject version : versions) {
						// Skip all versions which are not newer than current position
						if(Double.valueOf(version.getmPosition().trim())<= currentPositionNumber){
							continue;
						}
						String profileVersionUrn = version.getmExternalId();
						boolean result = true;
						// Look up the version component before preparing its backup entry

						componentManager.getComponent(URN
										.fromString(profileVersionUrn));
						BackupData backup = prepareBackupInformation(giObject, profileType,
								version);
						lbackups.add(backup);
					}
					// Only the date list is sorted; lbackups keeps the order returned by
					// getVersions.
					Collections.sort(lbackupDateList);
				} finally {
					if (ctxSet)
						swlibManager.removeProvisionContext();
				}
			
		}

		/**
		 * Creates one BackupData for a profile version: its URN, creator, creation time, display
		 * name and a type chosen from the profile type. THIN_PROVISIONING gives PROFILE_SNAP, RMAN
		 * gives PROFILE_RMAN, and DNFS gives PROFILE_RMAN_IMAGE; any other profile type returns
		 * null, which the caller still adds to the list.
		 */
		private BackupData prepareBackupInformation(GIObject giObject,
				String profileType, GIVersionObject version) throws UrnException,
				ComponentException {

			ComponentManager componentManager = ComponentManagerFactory
					.getInstance().getComponentManager();
			String profileVersionUrn = version.getmExternalId();
			Component versionComp = componentManager
					.getComponent(URN.fromString(profileVersionUrn));
			BackupData backup = null;
			String strReprUrn = profileVersionUrn;
			String profileOwner = versionComp.getCreator();
			SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, EMExecutionContext.getExecutionContext().getLocale());
			Date profileCreationTime;
			try {
				// The version's date text is parsed as yyyy-MM-dd HH:mm:ss; if parsing fails, the
				// component's own creation time is used.
				profileCreationTime = dateFormat.parse(version.getmDateCreated());
			} catch (ParseException e) {
				profileCreationTime = versionComp.getCreatedTime();
			}

			if ("THIN_PROVISIONING".equals(profileType)) {
				backup = new ProfileBackup(strReprUrn, profileOwner,
						profileCreationTime, versionComp.getDisplayName(),
						BackupData.BACKUP_TYPE.PROFILE_SNAP, giObject);
			} else if ("RMAN".equals(profileType)) {
				backup = new ProfileBackup(strReprUrn, profileOwner,
						profileCreationTime, versionComp.getDisplayName(),
						BackupData.BACKUP_TYPE.PROFILE_RMAN, giObject);
			} else if ("DNFS".equals(profileType)) {
				backup = new ProfileBackup(strReprUrn, profileOwner,
						profileCreationTime, versionComp.getDisplayName(),
						BackupData.BACKUP_TYPE.PROFILE_RMAN_IMAGE, giObject);
			}
			// The date is recorded for every version, including those whose backup entry is null.
			lbackupDateList.add(profileCreationTime);

			return backup;
		}

		public void setBackups(List<BackupData> lbackups) {
			this.lbackups = lbackups;
		}

		public List<BackupData> getBackups() {
			return lbackups;
		}

		public void setBackupDateList(List<Date> lbackupDateList) {
			this.lbackupDateList = lbackupDateList;
		}

		public List<Date> getBackupDateList() {
			return lbackupDateList;
		}
	}

	/**
	 * Builds a discovery request context for a target in a pool. Target and pool GUIDs must exist,
	 * or ProcedureException is thrown. The pool's zone is set as the self_service_zone resource
	 * provider characteristic. Every failure is rethrown as ProcedureException carrying only the
	 * message.
	 */
	public static RequestContext createRequestContextForDiscover(
			String serviceTypeName, String actionInternalName,
			String targetName, String targetType, String poolName,
			String poolType) throws ProcedureException {

		RequestContext reqContext = null;

		CfwServiceInstance serviceInstance = new CfwServiceInstance(targetName,
				targetType);

		boolean isContextSetAlready = true;
		try {

			isContextSetAlready = SsaCommonUtil.setCfwContext();

			String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(
					targetName, targetType);

			if (SsaCommonUtil.isNullOrEmpty(targetGuid)) {

				throw new ProcedureException(
						"Either target name or target type is invalid");
			}

			serviceInstance.setTargetGuid(targetGuid);

			serviceInstance.setServiceType(serviceTypeName);

			String rscProvGuid1 = SsaDbLifecycleOperationHelper.getTargetGuid(
					poolName, poolType);

			if (SsaCommonUtil.isNullOrEmpty(rscProvGuid1)) {

				throw new ProcedureException("PoolName " + poolName
						+ "is invalid");

			}

			serviceInstance.setResourceProviderGuid(rscProvGuid1);

			RequestManagerFactory.getInstance();
			RequestManager requestMgr = RequestManagerFactory.getInstance()
					.getRequestManager();

			reqContext = requestMgr.getRequestContextForDiscovery(
					serviceInstance.getServiceType(), null);

			reqContext.getCurrentRequestDetails();

			List<Characteristic> rscProvOobcharacList = new ArrayList<Characteristic>();
			String zoneName = SsaCommonUtil
					.getZoneForPool(poolName, poolType);
			// The self_service_zone characteristic template is fetched from the request manager
			// and then given the zone's GUID as its single value.
			Characteristic rscProvOobcharac = requestMgr
					.fetchRscProvInstanceCharacteristics("self_service_zone");

			// The zone of the pool is the resource provider instance
			String rscProvGuid = SsaDbLifecycleOperationHelper.getTargetGuid(
					zoneName, "self_service_zone");

			rscProvOobcharac.getSimpleValue().setSingleValue(rscProvGuid);

			rscProvOobcharacList.add(rscProvOobcharac);

			reqContext.setRscProvInstanceCharacteristics(rscProvOobcharacList);

		} catch (SQLException e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} catch (RequestException e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} catch (ServiceRequestException e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} catch (Exception e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} finally {

			SsaCommonUtil.removeCfwContext(isContextSetAlready);

		}

		return reqContext;

	}

}
