/*
 * Runs thin-provisioning snapshot lifecycle operations (backup to a profile, restore from a
 * profile, delete a profile) for a database service-instance target. Each public operation casts
 * the generic operation to its specific subtype, then runs an EMWork inner class as
 * "CLOUD_ENGINE_USER". That class resolves pool credentials, builds a deployment-procedure input
 * map, configures a ProcedureConfiguration and returns the inherited requestContext inside a
 * result map. The outer method then submits that RequestContext through ServiceRequestCore and
 * returns the submission id. Backup is split into createProfileComponent followed by
 * submitRequestForProfileCreation, which share snapData and thinProvBackupRestoreBean, so that
 * order is required.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinBackupOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinDeleteOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreBean;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class ThinSsaDbLifecycleOperation extends AbstractSsaDbLifecycleOperation{

	/**
	 * Result map of CreateSnapShot, filled by createProfileComponent and read by
	 * submitRequestForProfileCreation; null until createProfileComponent has run, and also null
	 * when the target's request details could not be found.
	 */
	private Map<String, Object> snapData;

	private static Logger s_log = Logger.getLogger(ThinSsaDbLifecycleOperation.class);

	/**
	 * Assigned only when createProfileComponent succeeds in creating the placeholder component;
	 * backUpDatabase then adds the submission guid and returns it.
	 */
	private ThinProvBackupRestoreBean thinProvBackupRestoreBean =  null;
	
	/**
	 * Same layout as java.util.Date#toString; restore uses it with Locale.ENGLISH so day and month
	 * abbreviations parse the same whatever the default locale is.
	 */
	private final String SSA_DATE_FORMAT_WITH_TZ ="EEE MMM dd HH:mm:ss zzz yyyy";
	
	/* Other Constants */
	public static final String PLACEHOLDER_COMP_KEY         = "PLACEHOLDER_COMP";
	/**
	 * Keys into snapData and the other inner-class result maps; REQUEST_CONTEXT_DATA_KEY is the
	 * one every operation reads to submit its request.
	 */
	public static final String PLACEHOLDER_POOL_NAME_KEY    = "PLACEHOLDER_POOL_NAME";
	public static final String PLACEHOLDER_INPUT_PARAM_KEY  = "PLACEHOLDER_INPUT_PARAM";
	public static final String PLACEHOLDER_COMP_PATH_KEY    = "PLACEHOLDER_COMP_PATH";
	private static final String REQUEST_CONTEXT_DATA_KEY     = "REQUEST_CONTEXT_DATA";
	
	/*
	*Query to check the status of Request on a target.
	*Handles scenario if multiple requests are submited for the same target
	*/
	private static final String GET_REQ_STATUS_OF_TARGET = "select count(cr.REQUEST_STATUS)," +
            "cr.request_id from mgmt$target m, GP_CFW_REQUESTS cr, gp_cfw_svc_instances si \n" +
            "where m.target_guid=si.instance_guid\n" +
            "and cr.parent_request_id=si.create_req_id\n" +
            "and m.target_name=? \n" +
            "and m.target_type=?\n" +
            "and cr.REQUEST_STATUS='IN_PROGRESS'" +
            "group by cr.request_id";

	/**
	 * Two steps: build the placeholder profile component, then submit the prepared request; the
	 * returned bean carries the component details plus the submission guid as a string.
	 */
	public ThinProvBackupRestoreBean   backUpDatabase(DbaasBasicOperation dbaasBasicOperation) 
	throws ServiceRequestException {
		createProfileComponent(dbaasBasicOperation);
		
		// Must come after createProfileComponent, because it reads the request context that step
		// stored in snapData.
		Long submissionGuid = submitRequestForProfileCreation();
		thinProvBackupRestoreBean.setSubmissionGuid(String.valueOf(submissionGuid));
		return thinProvBackupRestoreBean;
	}
	
	/**
	 * Refuses to run while an IN_PROGRESS request exists for the target, prepares the procedure
	 * data as CLOUD_ENGINE_USER, then creates the profile placeholder in the software library and
	 * records its URN, path, name, description and state.
	 */
	public void  createProfileComponent(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException{
		s_log.info("Thin backup operation executed");
		DbaasThinBackupOperation dbaasThinBackupOperation = null;
		
		try{
			
			// The cast sits inside the try so a wrong operation subtype becomes a logged
			// ServiceRequestException; the busy-target exception thrown below is not a
			// ClassCastException and passes straight out.
			dbaasThinBackupOperation = (DbaasThinBackupOperation) dbaasBasicOperation;
			String tgtName = dbaasBasicOperation.getTargetName();
			String tgtType = dbaasBasicOperation.getTargetType();
			List<String> inProgReqDetails = dbInProgReqStatus(tgtName,tgtType);
			// inProgReqDetails is [count, requestId] as strings, e.g. ["1","5021"]: count 1 >= 1,
			// so the call fails naming request 5021. An empty list (no row, or a SQL error in the
			// query) lets the backup proceed.
			if(!SsaCommonUtil.isNullOrEmpty(inProgReqDetails))
			{
				float count = Float.parseFloat(inProgReqDetails.get(0));
				if(count >= 1)
				{
					int request_Id = Integer.parseInt(inProgReqDetails.get(1));

					throw new ServiceRequestException("Unable to submit the request on target "+tgtName+" as another request  with requestId \""+request_Id+"\" is in Inprogress State");
				}
			}
			
		}
		catch(ClassCastException classCastException){
			ServiceRequestException serviceException = new ServiceRequestException("Error occured while casting object to type"+ "DbaasThinBackupOperation", classCastException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
                 
			
		// dbaasThinBackupOperation is non-null here, since a failed cast has already thrown.
		CreateSnapShot snapshot = new CreateSnapShot(dbaasThinBackupOperation.getTargetName(),
		                                             dbaasThinBackupOperation.getTargetType(),
		                                             dbaasThinBackupOperation.getProfileName(),
		                                             dbaasThinBackupOperation.getProfileDescription());
		try{
			// doWork runs under CLOUD_ENGINE_USER; any exception from it, including a
			// ServiceRequestException from backUpSnapDatabase, is logged and rewrapped with the
			// same message.
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", snapshot);	
	}
		catch(Exception e){
			s_log.severe(e.getMessage(),e);
			throw new ServiceRequestException(e.getMessage(),e);
		}
		this.snapData    = snapshot.getCreateSnapshotData();
        

		//Create the profile component in software Library with the input params
		SsaSwlibManager swlibMgr = new SsaSwlibManager();
		Component placeHolderComp = null;
		boolean ctxSet = false;
		try
		{
			EMSecurityContext.getSecurityContext();
			// setProvisionContext reports whether it installed a context; the finally removes it
			// only in that case, also when createComponent throws.
			ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),EMSecurityContext.getSecurityContext().getEMUser());
			
			// Creates the component from the deployment-procedure input map built by
			// CreateSnapShot, attached to the target's instance.
			placeHolderComp = SsaDbLifecycleOperationHelper.createComponent((Map<String,Object>)this.snapData.get(PLACEHOLDER_INPUT_PARAM_KEY),
								SsaDbLifecycleOperationHelper.getTargetInstance(dbaasThinBackupOperation.getTargetName(),dbaasThinBackupOperation.getTargetType()));
		}
		catch(SQLException e)
		{
			s_log.severe("Unable to create the profile component. " + e.getMessage(), e);
			throw new ServiceRequestException(e.getMessage(),e);
		}
		finally
		{
			if(ctxSet)
			{
				swlibMgr.removeProvisionContext();
			}
		}
		
		// A null component is reported as the target not being user provisioned.
		if(null != placeHolderComp)
		{
			this.thinProvBackupRestoreBean = new ThinProvBackupRestoreBean();
			this.thinProvBackupRestoreBean.setUrn(placeHolderComp.getUrn().toString());
			// Internal path is the profile folder plus the profile name, e.g. "Snapshots/db1" +
			// "/" + "weekly" gives "Snapshots/db1/weekly"; delete and restore later address the
			// profile by this path.
			this.thinProvBackupRestoreBean.setInternalPath((String)this.snapData.get(PLACEHOLDER_COMP_PATH_KEY)+"/"+dbaasThinBackupOperation.getProfileName());
			this.thinProvBackupRestoreBean.setName(placeHolderComp.getDisplayName());
			this.thinProvBackupRestoreBean.setDesc(placeHolderComp.getDescription());
			this.thinProvBackupRestoreBean.setStatus(placeHolderComp.getStateType().toString());

			
		}
		else{
			ServiceRequestException serviceException =new ServiceRequestException("The target is not user provisioned", 
			new Exception("The target "+dbaasThinBackupOperation.getTargetName()+ " is not user provisioned and hence cannot do a backup"));
			s_log.severe(serviceException.getMessage());
			throw serviceException;

		}

	}
	
	/**
	 * Submits the RequestContext stored under REQUEST_CONTEXT_DATA_KEY and returns the guid
	 * ServiceRequestCore assigns.
	 */
	public Long submitRequestForProfileCreation() throws ServiceRequestException{
		//Submit the request prepared while creating the snapshot data
		Long submissionGuid = ServiceRequestCore.submitServiceInstanceRequest((RequestContext)this.snapData.get(REQUEST_CONTEXT_DATA_KEY));
		s_log.info( "Request submitted with id "+ submissionGuid);

		return submissionGuid;

	}

	/**
	 * Null before createProfileComponent has run.
	 */
	public Map<String, Object> getSnapData() {
		return snapData;
	}
	
	public ThinProvBackupRestoreBean getThinProvBackupRestoreBean() {
		return thinProvBackupRestoreBean;
	}
    
	/**
	 * Class to fetch and prepare the data objects required for creation of snapshot operation
	 */
	class CreateSnapShot implements EMWork{
		private String m_targetName = null;
		private String m_targetType = null;
		private String m_profileName = null;
		private String m_profileDesc = null; 
		/**
		 * Set by doWork; null until then, or when no request details exist for the target.
		 */
		private Map<String, Object> m_snapDataMap = null;
		
		public CreateSnapShot(String targetName,String targetType,String profileName,String profileDesc){
			this.m_targetName = targetName;
			this.m_targetType = targetType;
			this.m_profileName = profileName;
			this.m_profileDesc = profileDesc;
		}
		
		/**
		 * Rebuilds a backup operation from the four values, passing target name and type twice and
		 * a new Schedule(), which later becomes the procedure's schedule through
		 * setProcedureConfiguration.
		 */
		public void doWork() throws Exception {
			
			DbaasThinBackupOperation thinOperation = new DbaasThinBackupOperation(m_targetName, m_targetType, m_targetName, m_targetType, 
					new Schedule(), m_profileName, m_profileDesc);
			m_snapDataMap = backUpSnapDatabase(thinOperation);
		}

		public Map<String, Object> getCreateSnapshotData() {
			return this.m_snapDataMap;
		}
		
		/**
		 * Looks up the target's pool, resolves host, root and SYSDBA credential names, builds the
		 * profile-creation input map and configures the DB_THIN_BACKUP procedure. Returns null
		 * when no request details exist; throws when the thin plugin is off or the target is not
		 * user provisioned.
		 */
		public Map<String, Object> backUpSnapDatabase(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
		{
			s_log.info("Thin backup operation executed");
			DbaasThinBackupOperation dbaasThinBackupOperation = null;
			Map<String, Object> prepSnapObjects =null;
			
			try
			{
				
				dbaasThinBackupOperation = (DbaasThinBackupOperation) dbaasBasicOperation;
				
			}
			catch(ClassCastException classCastException)
			{
				ServiceRequestException serviceException = new ServiceRequestException("Error occured while casting object to type"+ "DbaasThinBackupOperation", classCastException);
				s_log.severe(serviceException.getMessage());
				throw serviceException;
			}
			
			String targetGuid = "";
			// The guid is the key for the request details that carry the pool name.
			targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(dbaasThinBackupOperation.getTargetName(), dbaasThinBackupOperation.getTargetType());
				
			s_log.info("Target guid / Service instance guid  :" + targetGuid);
			
			// Without request details the whole parameter build is skipped and null is returned.
			SsaDbaasRequestDetailsBean  requestDetails =  SsaDbLifecycleOperationHelper.getRequestDetails(targetGuid);
			
			s_log.info("Got the Request details for the target " + targetGuid);
			if(null != requestDetails)
			{
				String poolName = requestDetails.getPoolName();
				s_log.info("Pool name : " + poolName);
				String hostCredStr  = null;
				String rootCredStr = null;
				// The pool's host_credential_guid selects the host credential: "pref_creds" (any
				// case) maps to the fixed name "HostCredsNormal", any other value is resolved to a
				// named credential, and null or empty leaves hostCredStr null, which is still put
				// into the map.
				String guid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "oracle_cloud_zone", "host_credential_guid");

				s_log.info("Normal credential associated with pool : " + guid);

				if(null != guid && !guid.isEmpty())
				{
					if(guid.equalsIgnoreCase("pref_creds"))
					{
						hostCredStr = "HostCredsNormal";
					}
					else
					{
						hostCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(guid);
					}
				}

				// Same rule for the privileged credential, with "pref_creds" mapping to
				// "HostCredsPriv".
				String rootguid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "oracle_cloud_zone", "root_credential_guid");

				s_log.info("Privileged credential associated with pool : " + rootguid);

				if(null != rootguid && !rootguid.isEmpty())
				{
					if(rootguid.equalsIgnoreCase("pref_creds"))
					{
						rootCredStr = "HostCredsPriv";
					}
					else
					{
						rootCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(rootguid);
					}
				}

				// Database credential comes from the target's DBCredsSYSDBA setting, not from the
				// pool.
				String dbCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(dbaasThinBackupOperation.getTargetName(),dbaasThinBackupOperation.getTargetType(),"DBCredsSYSDBA");

				// Profiles of one target share a folder, e.g. target "db1" gives "Snapshots/db1".
				String profilePath = "Snapshots/"+dbaasThinBackupOperation.getTargetName();

				String profileName = dbaasThinBackupOperation.getProfileName();

				String profileDesc = dbaasThinBackupOperation.getProfileDescription();  

				// A missing or empty description is replaced by one naming the target and the
				// current date.
				if(null == profileDesc || profileDesc.isEmpty())
				{
					profileDesc =  "Profile created for backup of "+ dbaasThinBackupOperation.getTargetName() +
							" on " + DbaasModelUtil.getCurrentDate().toString();
				}
					

				s_log.info("Creating map of DP input parameters");

				Map<String, Object> inputParams = new HashMap<String,Object>();
				inputParams.put("DATA_CONTENT_MODE", "THIN_PROVISIONING");
				inputParams.put("DATA_CONTENT", "METADATA_AND_DATA");
				inputParams.put("CREATE_DATA_OPTION", "true");
				inputParams.put("PROFILE_LOCATION", profilePath);
				inputParams.put("PROFILE_NAME", profileName);
				inputParams.put("PROFILE_DESC", profileDesc);
				inputParams.put("REF_HOST_CREDENTIALS", hostCredStr);
				inputParams.put("REF_DB_CREDENTIALS", dbCredStr);
				inputParams.put("WORKING_DIRECTORY", "/tmp/workdir");
				inputParams.put("REFERENCE_DATABASE", dbaasThinBackupOperation.getTargetName());
				
				inputParams.put("REFERENCE_DATABASE_TYPE", dbaasThinBackupOperation.getTargetType());

				/*
				*Name for the data gold image entity, generated from the
				*"BackupSnapshot" prefix.
				*/	
				inputParams.put("DATA_GOLD_IMAGE_ENTITY_NAME", DbaasModelUtil.getDefaultInstanceName("BackupSnapshot"));
				
				// Host of the target as a manageable entity; for rac_database this is overwritten
				// below with the host of the target instance.
				inputParams.put("REF_NODE_SELECTED", (new ManageableEntity(dbaasThinBackupOperation.getTargetType(),dbaasThinBackupOperation.getTargetName()).getHostName()));
				inputParams.put("REF_HOST_ROOT_CREDENTIALS", rootCredStr);
				inputParams.put("USER_INITIATED", "true");
				inputParams.put("CONVERT_TO_OFA", "true");

				if (dbaasThinBackupOperation.getTargetType().equalsIgnoreCase("rac_database"))
				{
					inputParams.put("REF_NODE_SELECTED",SsaDbLifecycleOperationHelper.getTargetInstance(dbaasThinBackupOperation.getTargetName(),dbaasThinBackupOperation.getTargetType()).getHost());
				}
				
				// The returned map holds params and pool name; the path and request context are
				// added only on the success branch, and the other branches throw, so any non-null
				// result carries all four entries.
				prepSnapObjects = new HashMap<String, Object>();
				prepSnapObjects.put(PLACEHOLDER_INPUT_PARAM_KEY, inputParams);
				prepSnapObjects.put(PLACEHOLDER_POOL_NAME_KEY, poolName);


				// Any non-null result from the plugin check counts as enabled.
				if(null != SsaDbLifecycleOperationHelper.isThinProvisioningPluginEnabled())
				{
					s_log.info("Thin provisioning plugin is enabled and Target is also enabled for thin provisioning");
					s_log.info("Going to call the necessary API to create the profile for the target");
					
					if(SsaDbLifecycleOperationHelper.isTargetUserProvisioned(dbaasThinBackupOperation.getTargetName(), dbaasThinBackupOperation.getTargetType()))
					{
						// Procedure for DB/DB_THIN_BACKUP, looked up with the caller's operation.
						ProcedureConfiguration procedureConfiguration = 
								(ProcedureConfiguration)fetchExecutable("DB", "DB_THIN_BACKUP", dbaasBasicOperation);
					
						s_log.info("Setting procedureConfiguration for DP request");
						// The helper fills the procedure from the input map and schedule; name and
						// description are set afterwards so they show the profile's own values.
						SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,dbaasThinBackupOperation.getOperationSchedule(),"PROFILE_DATA_PROCEDURE","12.1.0.4.0",true,null,procedureConfiguration);
						procedureConfiguration.setName(profileName);
						procedureConfiguration.setDescription(profileDesc);
						prepSnapObjects.put(PLACEHOLDER_COMP_PATH_KEY, profilePath);
						// requestContext is the inherited field that
						// submitRequestForProfileCreation later submits.
						prepSnapObjects.put(REQUEST_CONTEXT_DATA_KEY, requestContext);
					}
					else
					{
						ServiceRequestException serviceException = new ServiceRequestException("The target is not user provisioned", 
								new Exception("The target "+dbaasThinBackupOperation.getTargetName()+ " is not user provisioned and hence cannot do a backup"));
						s_log.severe(serviceException.getMessage());
						throw serviceException;

					}
				}	
				else
				{
					ServiceRequestException serviceException = new ServiceRequestException("Plugin to support thin provisioning based profile is not enabled", 
							new Exception("Plugin to support thin provisioning based profile is not enabled"));
					s_log.severe(serviceException.getMessage());
					throw serviceException;
				}

			}
			return prepSnapObjects;
		}

	}
	
	/**
	 * Class to fetch the snap data for restore operation
	 */
	class RestoreSnapShot implements EMWork{
		/**
		 * Null until doWork runs; also null when request details are missing, the plugin is off or
		 * the target is not user provisioned, since restoreDb returns null rather than throwing in
		 * those cases.
		 */
		private Map<String, Object> m_restoreDataMap = null;
		private DbaasThinRestoreOperation m_dbaasThinRestoreOperation = null;
		
		public RestoreSnapShot(DbaasThinRestoreOperation dbaasThinRestoreOperation){
			this.m_dbaasThinRestoreOperation = dbaasThinRestoreOperation;
		}
		
		public void doWork() throws Exception {	
			m_restoreDataMap = restoreDb(m_dbaasThinRestoreOperation);
		}

		public Map<String, Object> getRestoreDataMap() {
			return this.m_restoreDataMap;
		}
		
		/**
		 * Same credential resolution as backup, then builds the restore input map (profile
		 * internal path, target node) and configures DB_THIN_RESTORE; the result map holds only
		 * the request context.
		 */
		public Map<String, Object> restoreDb(DbaasThinRestoreOperation dbaasThinRestoreOperation) throws ServiceRequestException
		{
			
			s_log.info("Thin restore from profile operation executed");
			
			Map<String, Object> restoreDbMap = null;
			
			String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(dbaasThinRestoreOperation.getTargetName(), dbaasThinRestoreOperation.getTargetType());
			 
			s_log.info("Retreiving request details for target Guid");
			
			SsaDbaasRequestDetailsBean  requestDetails =  SsaDbLifecycleOperationHelper.getRequestDetails(targetGuid);
			
			
			if(null != requestDetails)
			{
						String poolName = requestDetails.getPoolName();
						String hostCredStr  = null;
				 		// Host credential: "pref_creds" gives "HostCredsNormal", another value is
				 		// resolved by guid, null or empty leaves null.
				 		String guid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "oracle_cloud_zone", "host_credential_guid");
				 		
				 		s_log.info("Normal credential associated with pool : "+guid);
				 		if(null != guid && !guid.isEmpty()){
				 			if(guid.equalsIgnoreCase("pref_creds"))
				 				hostCredStr = "HostCredsNormal";
				 			else
				 				hostCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(guid);
				 		}
			
				 		String rootCredStr = null;
				 		// Root credential, with "pref_creds" giving "HostCredsPriv".
				 		String rootguid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "oracle_cloud_zone", "root_credential_guid");
					
				 		s_log.info("Privileged credential associated with pool : "+rootguid);
				 		if(null != rootguid && !rootguid.isEmpty()){
				 			if(rootguid.equalsIgnoreCase("pref_creds"))
				 				rootCredStr = "HostCredsPriv";
				 			else
				 				rootCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(rootguid);
				 		}
			
				 		String dbCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(dbaasThinRestoreOperation.getTargetName(),dbaasThinRestoreOperation.getTargetType(),"DBCredsSYSDBA");
				 		
				 		s_log.info("Creating input params map for DP request");
						Map<String, Object> inputParams = new HashMap<String,Object>();
						inputParams.put("HOST_NAMED_CRED", hostCredStr);
						inputParams.put("DATABASE_NAMED_CRED", dbCredStr);
						
						inputParams.put("DATABASE_SID", "db4");

			
						inputParams.put("PRIV_HOST_NAMED_CRED",rootCredStr);
						inputParams.put("DB_TARGET_NAME", dbaasThinRestoreOperation.getTargetName());
						inputParams.put("DB_TARGET_TYPE", dbaasThinRestoreOperation.getTargetType());
						// The path identifies the profile to restore, in the form set as the
						// bean's internal path at backup.
						inputParams.put("PROFILE_INTERNAL_PATH_FOR_RESTORE", dbaasThinRestoreOperation.getProfileInternalPath());
						
			
						// For RAC targets this value is replaced below by the target instance's
						// host.
						inputParams.put("PRIMARY_TARGET_NODE", (new ManageableEntity(dbaasThinRestoreOperation.getTargetType(),dbaasThinRestoreOperation.getTargetName())).getHostName());
			
						//For RAC targets use the host of the target instance
						if (dbaasThinRestoreOperation.getTargetType().equalsIgnoreCase("rac_database"))
						{
						
							inputParams.put("PRIMARY_TARGET_NODE",SsaDbLifecycleOperationHelper.getTargetInstance(dbaasThinRestoreOperation.getTargetName(),dbaasThinRestoreOperation.getTargetType()).getHost());
						}
			
						if(null != SsaDbLifecycleOperationHelper.isThinProvisioningPluginEnabled())
						{
							s_log.info("Thin provisioning plugin is enabled and Target is also enabled for thin provisioning");
							s_log.info("Going to call the necessary API to restore the profile for the target");
							
							if(SsaDbLifecycleOperationHelper.isTargetUserProvisioned(dbaasThinRestoreOperation.getTargetName(), dbaasThinRestoreOperation.getTargetType()))
							{
								ProcedureConfiguration procedureConfiguration = 
										(ProcedureConfiguration)fetchExecutable("DB", "DB_THIN_RESTORE", dbaasThinRestoreOperation);
							
								s_log.info("Setting ProcedureConfiguration object for DP request");
								// Unlike backup and delete, no procedure name or version is passed
								// and the boolean is false.
								SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,dbaasThinRestoreOperation.getOperationSchedule(),null,null,false,null,procedureConfiguration);
								// Name and description embed the profile name, e.g. "Restore
								// Profile-weekly".
								procedureConfiguration.setName("Restore Profile-"+dbaasThinRestoreOperation.getProfileName());
								procedureConfiguration.setDescription("Restore Database from profile -"+dbaasThinRestoreOperation.getProfileName());
								restoreDbMap = new HashMap<String, Object>();
								restoreDbMap.put(REQUEST_CONTEXT_DATA_KEY, requestContext);
							}
						}	
			}
			return restoreDbMap;
		}
	}
	
	/**
	 * Fails while another request on the target is IN_PROGRESS, prepares and submits the restore
	 * request, then sets every snapshot profile of the target created after the selected one to
	 * INACTIVE. The returned id comes from ServiceRequestCore.
	 */
	@Override
	public long restore(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException {
		
		
		// Placeholder value; it is always replaced by the submitted request id or the method
		// throws.
		Long requestId = (long)-1;
		
		s_log.info("Thin restore from profile operation executed");
		DbaasThinRestoreOperation dbaasThinRestoreOperation = null;
		
		try{
			dbaasThinRestoreOperation = (DbaasThinRestoreOperation) dbaasBasicOperation;
			String tgtName = dbaasBasicOperation.getTargetName();
			String tgtType = dbaasBasicOperation.getTargetType();
			// Same [count, requestId] check as backup: a count of 1 or more blocks the restore.
			List<String> inProgReqDetails = dbInProgReqStatus(tgtName,tgtType);
			if(!SsaCommonUtil.isNullOrEmpty(inProgReqDetails))
			{
				float count = Float.parseFloat(inProgReqDetails.get(0));
				if(count >= 1)
				{
					int request_Id = Integer.parseInt(inProgReqDetails.get(1));

					throw new ServiceRequestException("Another request on target "+tgtName+"  with requestId \""+request_Id+"\" is in Inprogress State");
				}
			}
			
		}
		catch(ClassCastException classCastException){
			ServiceRequestException serviceException = new ServiceRequestException("Error occured while casting object to type"+ "DbassThinRestoreOperation", classCastException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		// Non-null here, since a failed cast already threw.
		RestoreSnapShot restSnapShot = new RestoreSnapShot(dbaasThinRestoreOperation);
		try{
			// Exceptions from restoreDb are logged and rewrapped as ServiceRequestException.
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", restSnapShot);	
		}
		catch(Exception e){
			s_log.severe(e.getMessage(),e);
			throw new ServiceRequestException(e.getMessage(),e);
		}
		
		// Null when restoreDb found no request details, the plugin was off or the target was not
		// user provisioned.
		Map<String, Object> restSnapShotMap = restSnapShot.getRestoreDataMap();
				
		
		//Submit the Service request
		s_log.info("Calling Service request core to submit request");
		// Submission happens before the profile statuses are changed below.
		requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) restSnapShotMap.get(REQUEST_CONTEXT_DATA_KEY));
		//Mark all the snapshots created after the selected profile as inactive
		Date selectedProfileCreationDate = null;
		// The selected profile's creation date, text in the Date#toString layout.
		String date = dbaasThinRestoreOperation.getProfileCreationDate();
		
		DateFormat df = new SimpleDateFormat(SSA_DATE_FORMAT_WITH_TZ, Locale.ENGLISH);
		try
		{
			// A parse failure leaves selectedProfileCreationDate null, and then the loop marks no
			// profile.
			selectedProfileCreationDate = df.parse(date);
		}
		catch(ParseException e)
		{
			s_log.severe(e.getMessage());
		}
		
		// All snapshot profiles of the target; those with a null or empty creation date are
		// skipped.
		List<ThinProvBackupRestoreBean> snapshotProfiles = SsaDbLifecycleOperationHelper.fetchSnapcloneProfiles(dbaasThinRestoreOperation.getTargetName(),dbaasThinRestoreOperation.getTargetType());
		for(ThinProvBackupRestoreBean bean : snapshotProfiles){
			if(null != bean.getCreationDate() && !bean.getCreationDate().isEmpty())
			{
				date = bean.getCreationDate();
				Date sdate = null;
				try
				{
					// A profile whose date fails to parse keeps sdate null and is left unchanged.
					sdate = df.parse(date);
				}
				catch(ParseException e)
				{
					s_log.severe(e.getMessage());
				}
				// Strictly after: the selected profile and any profile with the same timestamp
				// keep their state; only later ones become INACTIVE, by internal path.
				if(null != sdate && null != selectedProfileCreationDate && sdate.after(selectedProfileCreationDate))
				{
					//mark it as made obsolete.
					SsaDbLifecycleOperationHelper.updateProfileStatus(bean.getInternalPath(), StateType.INACTIVE);
				}
			}
		}

		return requestId;
	}
	
	
	/**
	 * Unlike backup and restore, no in-progress check is made here; the delete data is prepared as
	 * CLOUD_ENGINE_USER, then submitted, and any failure in either step is rewrapped as
	 * ServiceRequestException.
	 */
	public long delete(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
	{
		s_log.info("Thin Delete profile operation executed");
		
		DbaasThinDeleteOperation dbaasThinDeleteOperation = null;
		Long requestId = null;
		try
		{
			dbaasThinDeleteOperation = (DbaasThinDeleteOperation) dbaasBasicOperation;
		}
		catch(ClassCastException classCastException)
		{
			ServiceRequestException serviceException = new ServiceRequestException("Error occured while casting object to type"+ "DbaasThinDeleteOperation", classCastException);
			s_log.severe(serviceException.getMessage());
			throw serviceException;
		}
		
		s_log.info("Checking the procedure status");
		// The caller's EM user is read before switching to CLOUD_ENGINE_USER, so view grants in
		// DeleteSnapshot go to the requester.
		DeleteSnapshot deleteSnapshot = new DeleteSnapshot(dbaasThinDeleteOperation,EMSecurityContext.getSecurityContext().getEMUser());
		try{
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", deleteSnapshot);
			Map<String, Object> deleteDataMap = deleteSnapshot.getDeleteData();
			//Submit the Service request
			s_log.info("Calling Service request core to submit request");
			// deleteDataMap is null when getDeleteProfileData returned null; the submission is
			// inside the same try, so its failures are wrapped too.
			requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) deleteDataMap.get(REQUEST_CONTEXT_DATA_KEY));
		}
		catch(Exception e){
			s_log.severe(e.getMessage(),e);
			throw new ServiceRequestException(e.getMessage(),e);
		}
		
		return requestId;
		
	}
	
	/**
	 * Class to fetch the delete data for delete profile operation
	 */
	class DeleteSnapshot implements EMWork{
		private DbaasThinDeleteOperation m_thinOperation = null;
		private Map<String, Object> m_deleteDataObject = null;
		/**
		 * User who receives view privileges on the profile component and its data content entity.
		 */
		private String m_user   =  null;
		
		public DeleteSnapshot(DbaasThinDeleteOperation thinOperation,String user){
			this.m_thinOperation = thinOperation;
			this.m_user = user;
		}
		
		public void doWork() throws Exception{
			m_deleteDataObject = getDeleteProfileData(m_thinOperation);
		}

		
		/**
		 * Calls checkProcedureStatus and checkThinProfileDeletable first, before any other step;
		 * then grants the user view access, builds the delete input map and configures
		 * DB_THIN_DELETE. Returns null when request details are missing, the plugin is off or the
		 * target is not user provisioned.
		 */
		public Map<String,Object> getDeleteProfileData(DbaasThinDeleteOperation dbaasThinDeleteOperation) throws ServiceRequestException{
			//Check if the procedure is in running state
			
			SsaDbLifecycleOperationHelper.checkProcedureStatus(dbaasThinDeleteOperation.getSubmissionGuid());

			//Check if profile delete is allowed
			s_log.info("Checking if profile is deletable");
			
			Map<String, Object> deleteDataMap = null;
			
			SsaDbLifecycleOperationHelper.checkThinProfileDeletable(dbaasThinDeleteOperation.getProfileInternalPath());
			

			String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(dbaasThinDeleteOperation.getTargetName(), dbaasThinDeleteOperation.getTargetType());
			
			s_log.info("Retreiving request details for targetGuid");

			
			SsaDbaasRequestDetailsBean  requestDetails =  SsaDbLifecycleOperationHelper.getRequestDetails(targetGuid);
			
			if(null != requestDetails)
			{
				String poolName = requestDetails.getPoolName();
				String hostCredStr  = null;
		 		String guid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "oracle_cloud_zone", "host_credential_guid");
		 		
		 		s_log.info("Normal credential associated with pool : "+guid);
		 		// Unlike backup and restore, there is no "pref_creds" branch: any non-empty guid
		 		// is resolved to a named credential.
		 		if(null != guid && !guid.isEmpty()){
		 				hostCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(guid);
		 		}
			
		 		// The procedure takes a list of profile paths; here it holds exactly one.
		 		List<String> profileListToDel = new ArrayList<String>();
		 		profileListToDel.add(dbaasThinDeleteOperation.getProfileInternalPath());
		 		
		 		SsaSwlibManager swlibMgr = new SsaSwlibManager();
				boolean ctxSet = false;
				try
				{
					EMSecurityContext.getSecurityContext();
					// The context is removed in the finally only when setProvisionContext reported
					// setting it.
					ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),EMSecurityContext.getSecurityContext().getEMUser());
		        	ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();
		            // Profile path to URN, then view privilege on the profile and, when
		            // DATA_CONTENT_ENTITY_URN is set, on the data content component it points to.
		            URN urn = cmptManager.getURNForInternalPath(dbaasThinDeleteOperation.getProfileInternalPath());
		            		 cmptManager.grantViewPriv(urn, m_user);
		        	Component comp = cmptManager.getComponent(urn);
		        	PropertyGetter props = comp.getConfigurationProperties();
		     		String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
		     		if(dbCompUrn != null)
		     		{
		     			cmptManager.grantViewPriv(URN.fromString(dbCompUrn), m_user);
		     		}
				}
				catch(SQLException e)
				{
					// Grant and lookup failures are only logged, so the delete request is still
					// prepared.
					s_log.severe("Exceptioin occured while fetching the component from software library. "+ e.getMessage(), e);
				}
				catch(ComponentException e)
				{
					s_log.warning("Unable to grant view privileges for the component." + e.getMessage(), e);
				}
				catch(PropertyException e)
				{
					s_log.warning("Unable to grant view privileges for the component." + e.getMessage(), e);
				}
				catch(UrnException e)
				{
		        	s_log.warning("Unable to grant view privileges for the component." + e.getMessage(), e);
				}
		     	finally
				{
					if(ctxSet)
					{
						swlibMgr.removeProvisionContext();
					}
				}
				    
		 		s_log.info("Creating Input params map for DP request");
				Map<String, Object> inputParams = new HashMap<String,Object>();
				inputParams.put("HOST_NAMED_CRED", hostCredStr);
				inputParams.put("PROFILE_LOC_LIST", profileListToDel);
				// Host comes from the target instance for every target type, not from the
				// manageable entity as in backup and restore.
				inputParams.put("HOST_NAME", SsaDbLifecycleOperationHelper.getTargetInstance(dbaasThinDeleteOperation.getTargetName(),dbaasThinDeleteOperation.getTargetType()).getHost());

				
				//Check if the thin provisioning plugin is enabled
				
				if(null != SsaDbLifecycleOperationHelper.isThinProvisioningPluginEnabled())
				{
					s_log.info("Thin provisioning plugin is enabled and Target is also enabled for thin provisioning");
					s_log.info("Going to call the necessary API to restore the profile for the target");
					
					if(SsaDbLifecycleOperationHelper.isTargetUserProvisioned(dbaasThinDeleteOperation.getTargetName(), dbaasThinDeleteOperation.getTargetType()))
					{
						ProcedureConfiguration procedureConfiguration = 
								(ProcedureConfiguration)fetchExecutable("DB", "DB_THIN_DELETE", dbaasThinDeleteOperation);
					
						s_log.info("Setting ProcedureConfiguration object for DP request");
						SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,dbaasThinDeleteOperation.getOperationSchedule(),
								"PROFILE_DATA_PROCEDURE" ,"12.1.0.4.0",true,null,procedureConfiguration);
						procedureConfiguration.setName("Delete profile -"+dbaasThinDeleteOperation.getProfileName());
						procedureConfiguration.setDescription("Delete DB Profile -"+dbaasThinDeleteOperation.getProfileName());
						deleteDataMap = new HashMap<String, Object>();
						// Same inherited requestContext that delete submits.
						deleteDataMap.put(REQUEST_CONTEXT_DATA_KEY, requestContext);
					}
				}
				
			}
			return deleteDataMap;			
		}
		
		public Map<String, Object> getDeleteData() {
			return this.m_deleteDataObject;
		}
	}
	
	/**
	 * Check if a target is having any request in Inprogress state
	 * 
	 * @param tgtName target name
	 * @param tgtType target type
	 * @return the count and request id of the in progress request, empty if none
	 */
	private List<String> dbInProgReqStatus(String tgtName,String tgtType)
	{
		// Stays empty when no row matches or the query fails; callers treat empty as no
		// in-progress request.
		List<String> dbProgReqDetails = new ArrayList<String>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			ps = conn.prepareStatement(GET_REQ_STATUS_OF_TARGET);
			// Binds target name and type to the two placeholders of GET_REQ_STATUS_OF_TARGET.
			ps.setString(1, tgtName);
			ps.setString(2, tgtType);
			rs = ps.executeQuery();
			// Only the first row is read; the query groups by request_id, so with several
			// in-progress requests only one is reported, e.g. row (1, 5021) gives ["1","5021"].
			if (rs.next())
			{
				dbProgReqDetails.add(String.valueOf(rs.getInt(1)));
				dbProgReqDetails.add(String.valueOf(rs.getInt(2)));
				
			}
		}
		catch (SQLException e)
		{
			// The error is only logged; the list returned is the empty one, so the operation is
			// not blocked.
			s_log.warning("Error while fetching the request status details" + e.getMessage());
			return dbProgReqDetails;

		}
		finally
		{
			// Closes statement and result set on both the normal and the error path.
			JDBCUtil.close(ps, rs);
		}
		return dbProgReqDetails;
	}

	
}
