/*
 * Synchronizes a managed target's storage data as the steps of a job procedure, with all shared
 * state kept in procedure variables. preProcess checks how the target was given. A name and type
 * get a VIEW_TARGET check; an id is resolved to its storage hardware. It then sets
 * target_sync_mode to SINGLE or MULTI and scans provisioning metadata for the target's collection
 * name and for target types that have an associations package. execute, when asked to collect
 * metrics, triggers agent collections on the target, its parent databases and its hosts, records
 * the matching storage volumes as proxy target properties, and then stores a deployment
 * configuration. processVolumesInformationSMIS groups volume uuids by storage for targets that
 * isTargetSAN accepts and uploads the volume details read from each storage, and
 * smisSynchronizeTarget calls the database discovery procedures chosen by target_sync_mode.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.net.URL;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppTag;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.target.properties.TargetProperties;
import oracle.sysman.emSDK.target.properties.TargetPropertyDef;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.func.common.CodePush;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

/**
 * Inherits the log, executionData, executionContext, connection and variable accessors from
 * ComputeStep. The public step methods read variables that preProcess writes, such as
 * target_sync_mode, storage_hardware_id, smf_target_coll_name and the two type lists, so they
 * expect preProcess to have run earlier in the same execution.
 */
public class SyncTarget  extends ComputeStep
{
	
	/**
	 * Value of the first step argument that makes execute collect metrics; any other first
	 * argument, or none, makes execute return null without doing any work.
	 */
	private static final String COLLECT_METRICS		= "collect-metrics";
	public SyncTarget(){
	}
	
	/**
	 * This is the main entry point for the Computational Step.
	 * 
	 */	
	
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		try 
		{
			// The base step runs its own execution before this step reads any variable or writes
			// to the log.
			super.execute(ctx, arg);
			
			// Trigger collection on the backend for the target
			if (arg.length > 0 && arg[0].equals(COLLECT_METRICS))
			{
				// Reached only when the argument array is non-empty and its first element equals
				// collect-metrics; the length test keeps an empty array from failing on arg[0].
				// collectMetrics either returns null or throws, so o is always null here.
				Object o = collectMetrics(ctx, arg);
			
				//Push deployment procedure
				Variable var = executionData.getVar("smf_cdp_deploy");
				// Runs only after collectMetrics finished without throwing; the deploy
				// configuration prepared by CodePush becomes the value of smf_cdp_deploy for later
				// steps of the procedure.
				var.setValue(new CodePush(ctx, log, "deploy").prepareConfigData());					
				return o;
			}
			else
				return null;
		
		} catch(Exception e){
			// handleException sees the original exception before it is wrapped. The new message
			// joins the message with the cause's message, so an exception with message x and no
			// cause gives "...error message: x; Caused By: null".
			handleException(e);
			throw new ProcedureException("SMF Computional Step failed with error message: "+ e.getMessage()+ "; Caused By: "+ (e.getCause() != null ? e.getCause().getMessage() : null) , e);
		}
	}	

	/**
	 * Validation step whose failures stop the procedure: it throws a ProcedureException when the
	 * target cannot be identified, the user lacks VIEW_TARGET, no storage hardware backs an
	 * id-only target, or a named target's type has no registered collection.
	 */
	public Object preProcess(ExecutionContext ctx, Object[] arg)
		throws ProcedureException {
		try {
			super.preProcess(ctx, arg);
			// The manager is used only to append to the list variables type_name_list and
			// type_proc_list further down.
			ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();
			
			// Initialize target variables
			String tgtId		= super.getScalarVariableValue ("smf_target_id");
			String tgtName		= super.getScalarVariableValue ("smf_target_name");
			String tgtType		= super.getScalarVariableValue ("smf_target_type");

			// A target must be given either by name and type or by id
			if((!isUndefined(tgtName) && !isUndefined(tgtType)) || !isUndefined(tgtId))
			{
				// A present name wins over the id, so input with name, type and id takes this
				// single-target path and the id is not used here.
				if(!isUndefined(tgtName))
				{
					// Check for the VIEW privilege
					boolean hasPriv = hasPrivOnTarget("VIEW_TARGET", tgtName, tgtType);
					// The user name is read only for the success log line below.
					String curUser = EMSecurityContext.getSecurityContext().getEMUser();
					// A missing privilege is logged under the INSUFF_PRIV_ERR_M key and then
					// thrown; the outer catch rewraps it and keeps the same message.
					if(!hasPriv){
						ProcedureException pe = new ProcedureException("You do not have the privilege VIEW_TARGET");
						log.logSevere("INSUFF_PRIV_ERR_M", new Object[]{"VIEW_TARGET"}, pe);
						throw pe;
					} else {
						log.logInfo("EM User " + curUser + " has the " + "VIEW_TARGET" + " privilege on " + tgtType + " " + tgtName);
					}
					// SINGLE tells smisSynchronizeTarget to call target_sync for this one name and
					// type.
					super.setScalarVariableValue("target_sync_mode", "SINGLE");
				}
				else
				{
					// Find the storage hardware holding the target's volumes
					ArrayList stgHwId;
						
					try {
						
						// The id string is bound as an INTEGER parameter; the query walks from
						// target to volume to project to reach the storage hardware id.
						DAOParameter[] stgHwIdParams = 
						{
							DAOParameter.createInputParameter( 1, Types.INTEGER, tgtId ),
						};
						// Only element 0 of the returned list is used below, so a single storage
						// hardware id drives the MULTI run.
						stgHwId = DAO.executeSingleRowQuery(getConnection(),"select distinct ssp.storage_hardware_id "
								+ " from smf_target_vol_assoc stva, "
								+ "      smf_storage_volumes ssv, "
								+ "      smf_storage_projects ssp"
								+ " where stva.target_id = ? "
								+ "  and stva.storage_volume_id = ssv.storage_volume_id "
								+ "  and ssp.storage_project_id = ssv.storage_project_id",stgHwIdParams);
					} catch (SQLException sqle) {
						// Converting here sends the error past the SQLException handler at the end
						// of the method into the generic one, so it is not logged under the
						// CANNOT_UPLOAD_METADATA key.
						throw new ProcedureException(sqle.toString());
					}

					// An empty result means no volume of the target is tied to any storage
					// project, so there is no hardware to discover against.
					if (stgHwId.isEmpty()) {
						ProcedureException pe = new ProcedureException("Unable to find the storage hardware for the target "
								+ tgtId);
						throw pe;
					} else {
						// Stored as text; smisSynchronizeTarget parses it back with
						// Integer.parseInt when target_sync_mode is MULTI.
						super.setScalarVariableValue("storage_hardware_id" , stgHwId.get(0).toString());
						super.setScalarVariableValue("target_sync_mode", "MULTI");
					}
				}
			}
			else
			{
				// Reached when no id is given and either the name or the type is missing.
				throw new ProcedureException("Both smf_target_nameand smf_target_idare not found.");
			}
			
			// Gather all metadata related to SMF procedures
			
			String tgtCollName = "";
			ProvAppAdapterFactory factory = ProvAppAdapterFactory.instance(getConnection());
			ProvAppMetadataHandlerManager metadataMgr =  factory.getMetadataManager();				
			List<ProvAppMetadataDetails> allMetadata = metadataMgr.getAllProvisioningAppMetadata();
			
			// Only applications whose subtype is the SMF storage handler are examined; the null
			// check keeps applications without a subtype from failing the equals call.
			for(ProvAppMetadataDetails  apps : allMetadata)
			{				
				//Get all metadata managed by SMF metadata handler
				if(apps.getSubType() != null && apps.getSubType().equals("SMF_STORAGE_METADATA_HANDLER")){
					// Reads the full metadata for this application type through the same handler;
					// the version list is taken from this result.
					ProvAppMetadataDetails metadata =  metadataMgr.getApplicationMetadata(apps.getApplicationType(), "SMF_STORAGE_METADATA_HANDLER");			
					List<ProvAppVersionProperties> versions = metadata.getVersions();
		
					// Find the latest Plugin Version
					EMPluginVersion latestVersion = new EMPluginVersion(versions.get(0).getPluginVersion());
					// Starts from the first version and keeps whichever compares higher, so for
					// versions listed as v2, v4, v3 with v4 the highest, the loop ends on v4. An
					// empty version list already fails on get(0) above.
					for(ProvAppVersionProperties  provAppVersionProperties : versions)
					{
						EMPluginVersion tmpVersion = new EMPluginVersion(provAppVersionProperties.getPluginVersion());
						if(latestVersion.compareTo(tmpVersion) == -1 )
							latestVersion = tmpVersion;			
					}
		
					// Fetch metadata with latest plugin version
					ProvAppVersionProperties version =  metadata.getVersion(latestVersion.getVersion());				
					version.getVersionProperties();
					// Tags come from the chosen latest version only; tags of older versions are
					// ignored.
					List<ProvAppTag> tags = version.getTags();
					
					// Iterate over the Tags
					for(ProvAppTag tag : tags)
					{
						// Only tags described as EM_TARGET_TYPE are read, and the name of such a
						// tag is compared with target type names.
						if(tag.getTagDescription().equals("EM_TARGET_TYPE"))
						{						
							List<ProvAppMetadataProperty> props = tag.getProvAppTagProperties();
							for(ProvAppMetadataProperty prop : props)
							{
								// Discover only the specific target.
								if(!isUndefined(tgtType) && tag.getTagName().equals(tgtType))
								{
									// For the requested type, name and value are inverted: the
									// value is the marker SMF_COLLECTION_NAME and the property
									// name is the collection name. If several properties or
									// applications carry the marker, the last one read wins.
									if(prop.getPropertyValueAsString().equals("SMF_COLLECTION_NAME")) {
										tgtCollName = prop.getPropertyName();
										super.setScalarVariableValue("smf_target_coll_name", tgtCollName);
									}
								} else {
									// Every tag whose name is not the requested type lands here,
									// which is every tag when no type was given. A property valued
									// ASSOCIATIONS_PLSQL_PACKAGE names the package that
									// smisSynchronizeTarget later passes as p_target_type_package.
									if(prop.getPropertyValueAsString().equals("ASSOCIATIONS_PLSQL_PACKAGE"))
									{
										try {
											// make sure that the target type exists in Grid Control.
											DAOParameter[] type_test_params = 
											{
												DAOParameter.createInputParameter( 1, Types.VARCHAR, tag.getTagName() ),
											};
											
											// A type unknown to mgmt_target_types, or a failing
											// lookup, makes continue skip just this property, so
											// the type is added to neither list.
											ArrayList targetType = DAO.executeSingleRowQuery(getConnection(),"select target_type " +
													" from mgmt_target_types " + 
													" where target_type = ?", type_test_params);							
											
											if(targetType.isEmpty())
											{
												continue;
											}
										} catch (SQLException sqle) {
											continue;
									
										}										
										// The two appends stay in step, so position i of
										// type_name_list pairs with position i of type_proc_list,
										// and smisSynchronizeTarget reads them by the same index.
										// A type with several package properties is appended once
										// per property.
										appendListVariableValue(pm, "type_name_list", tag.getTagName());
										appendListVariableValue(pm, "type_proc_list", prop.getPropertyName());
									}
								}
							}
						}
					}					
				}
			}
			
			// Make sure that for a specific target, we have found a collection in one of the
			// applications and raise an error if not.
			if(isUndefined(tgtCollName) && !isUndefined(tgtName)) 
			{
				// collectMetrics uses smf_target_coll_name only for a named target, so id-only
				// runs skip this check.
				ProcedureException pe = new ProcedureException("SMF knows no collection type for the target type : " + tgtType + ".");
				log.logSevere("NO_REGISTERED_COLLECTION", new Object[]{tgtType}, pe);
				throw pe;
			}
			
			return null;
		} catch(SQLException sqle) {
				// Database errors are logged through logOraErrSevere under CANNOT_UPLOAD_METADATA,
				// and the text it returns becomes the exception message.
				String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_UPLOAD_METADATA");
				throw new ProcedureException(eOraErrMessage);
		} catch (Exception e) {
				// Every other failure, including the ProcedureExceptions thrown above, is
				// rewrapped with its own message and kept as the cause.
				throw new ProcedureException(e.getMessage(), e);
		}  
		
	}
	
	/**
	 * Called from execute: writes use_smis_protocol, submits agent collections and fills proxy
	 * target properties. It returns null unless it throws a ProcedureException wrapping the first
	 * failure.
	 */
	public Object collectMetrics(ExecutionContext ctx, Object[] arg) throws ProcedureException 
	{
		try {		
			
			ProcedureManager pm = ProcedureManagerFactory.instance(getConnection())
					.getManager();
			

			String tgtId		= super.getScalarVariableValue ("smf_target_id");
			String tgtName		= super.getScalarVariableValue ("smf_target_name");
			String tgtType		= super.getScalarVariableValue ("smf_target_type");
			String tgtCollName  = super.getScalarVariableValue("smf_target_coll_name");
			boolean isTargetSAN = false;			
			
			// An empty id leaves isTargetSAN false, so targets given only by name follow the
			// non-SAN path.
			if(!tgtId.equals(""))
				isTargetSAN  = isTargetSAN(tgtId,log);
			// use_smis_protocol is written on every call, as the string true or false, so later
			// steps see the result of this run.
			if(isTargetSAN)
			{
				super.setScalarVariableValue("use_smis_protocol", "true");
			} 
			else 
			{
				super.setScalarVariableValue("use_smis_protocol", "false");
			}

			// Filled by the base-class helpers prepareTargetsWithVolumeProperties and
			// prepareStorageProxyTarget; the same map is passed to every such call in this run.
			Map<String,Target> hwTargetMap = new HashMap<String,Target> ();
			ArrayList<ArrayList> volumes = null;
			if(isUndefined(tgtName)) 
			{
				// Only id-only, non-SAN targets read volumes here; an id-only SAN target does
				// nothing in this method. The query returns sixteen columns that the helper reads
				// by position: hardware id, hardware name, vendor name, project, volume, mountable
				// name, allocated space, snapshot size, volume id, project id, used space,
				// snapshot dir, pool, volume uuid, a literal null column and reservation. The (+)
				// outer joins keep volumes without a snapshot, whose snapshot size is null.
				if(!isTargetSAN)
				{
					// Prepare targets with the Volume properties for a specific Storage Hardware Member
					volumes = prepareTargetsWithVolumeProperties(pm,hwTargetMap,tgtId,
					"select ssh.storage_hardware_id, " +
					"\tssh.storage_hardware_name, " +
					"\tslv.lookup_name, " + 
					"\tssp.storage_project_name, " + 
					"       ssv.storage_volume_name, " + 
					"       ssv.mountable_volume_name," + 
					"       ssv.allocated_space, " + 
					"       sss.snapshot_data_size, " + 
					"       ssv.storage_volume_id, " + 
					"       ssp.storage_project_id, " + 
					"       ssv.used_space, " +
    				"       ssh.snapshot_dir, " + 
    				"       ssp.storage_pool, " +
    				"       ssv.volume_uuid ," + 
    				"        null," +
    				"                       ssv.reservation " +
					"               from smf_targets st, " + 
					"       smf_target_vol_assoc stva, " + 
					"\tsmf_storage_volumes ssv, " + 
					"\tsmf_storage_projects ssp, " + 
					"       smf_storage_hardware ssh, " + 
					"       smf_entity_reln ser, " + 
					"       smf_storage_snapshots sss, " + 
					"       smf_lookups slv" +
					" where st.target_id = ? " +
					"  and st.target_id = stva.target_id " +
					"  and stva.storage_volume_id = ssv.storage_volume_id " +
					"     and ssv.storage_project_id = ssp.storage_project_id " +
					"  and ssp.storage_hardware_id = ssh.storage_hardware_id " + 
					"  and ssv.storage_volume_id = ser.child_entity_id(+) " + 
					"  and ser.parent_entity_id = sss.storage_snapshot_id(+) " + 
					"  and ssh.vendor = slv.lookup_id " + 
					"   and ssv.volume_type = ser.child_entity_type (+) order by ssv.storage_volume_id" , null , null , null);
				}
			}
			else
			{
				// Trigger collection on the backend for the target	
				if(tgtType.equalsIgnoreCase("oracle_pdb") ){
					// For a target of type oracle_pdb, the composite targets that contain it are
					// fetched so their configuration is collected before the target's own
					// collection.
					Collection<TargetInstance> parentTgts = TargetManager.getInstance()
							.getComposites(tgtName, tgtType, getConnection());
					Iterator<TargetInstance> parentItr = parentTgts.iterator();
					
					// Collect the configuration of the parent database(s) of the PDB
					while (parentItr.hasNext()) {
						TargetInstance parentTgt   = parentItr.next();
						// Only parents of type oracle_database or rac_database are collected;
						// other composites are skipped.
						if((parentTgt.getType().equalsIgnoreCase("oracle_database"))|| (parentTgt.getType().equalsIgnoreCase("rac_database") )){
							Collection<TMCollectionStatus> parentTgtStatus = null;
							String  parentColl = null;
							// The configuration collection depends on the parent type:
							// oracle_dbconfig for oracle_database, oracle_racconfig for
							// rac_database.
							if(parentTgt.getType().equalsIgnoreCase("oracle_database"))
								parentColl = "oracle_dbconfig";
							else
								parentColl = "oracle_racconfig";
	
							   log.logInfo("\n" + "------------------------" + "\n");
							   log.logInfo("\nTriggering the collection for the parent target "+parentTgt.getName().toString() +" of type "+ parentTgt.getType().toString() + "\n");
							   log.logInfo("\n" + "------------------------" + "\n");

							String parentEmdURL = TargetManager.getInstance().getAgentEmdUrl(
										parentTgt.getName(), parentTgt.getType(), getConnection());
								// When no client is returned, nothing is scheduled, the status
								// stays null and the check below is skipped, so that parent is
								// passed over without an error.
								TMClient parentTmClient = TMClientFactory.getTMClient(parentEmdURL);
								TargetID parentTgtId = TargetID.generateID(parentTgt.getType(), parentTgt.getName());
								if (null != parentTmClient) {
									List<CollectionID> collection = new ArrayList();
									CollectionID tgtCID = new CollectionID(parentTgtId, parentColl);
									collection.add(tgtCID);
									List<TMMetricInput> metrics = new ArrayList();
									// One default TMMetricInput goes with the single collection id
									// in the request.
									metrics.add(new TMMetricInput());
									parentTgtStatus = parentTmClient.runCollections(collection, metrics);
									log.logInfo("\n\tScheduled the collection for the target.");
								}
							
								// Any status that carries an exception stops the whole method with
								// a ProcedureException naming the parent. This happens before the
								// target's own collection is triggered.
								if (null != parentTgtStatus && !parentTgtStatus.isEmpty()) {
									Iterator<TMCollectionStatus> parentCollItr = parentTgtStatus.iterator();
									while (parentCollItr.hasNext()) {
										TMCollectionStatus parentCollStat = parentCollItr.next();
										log.logInfo("\n"+"\tTarget Collection details -" + "\n"+"\tCollection name : " + parentCollStat.getId().getCollectionName()+ "\n"+"\tCollection target name : " + parentCollStat.getId().getTargetName()+ "\n" +"\tCollection target type : " + parentCollStat.getId().getTargetType()+ "\n" + "\tException if any : " + parentCollStat.getException()+"\n");
										if (parentCollStat.getException() != null){
											ProcedureException pe =
												new ProcedureException("SMF encountered an error collecting" + "metrics for target : "
															+ parentCollStat.getId().getTargetName() + " ("
															+ parentCollStat.getId().getTargetType() + ")"
															+ parentCollStat.getException() + ".");
											log.logSevere("NO_REGISTERED_COLLECTION",
												new Object[] { parentCollStat.getId().getTargetName(), parentCollStat.getId().getTargetType(),
														parentCollStat.getException() }, pe);
											throw pe;
										}
									}
								}
							}							
						}
				}
				
				log.logInfo("\n" + "------------------------" + "\n");
				log.logInfo("\nTriggering the collection for the target "+tgtName +" of type "+ tgtType + "\n");
				log.logInfo("\n" + "------------------------" + "\n");

				// Agent URL of the target itself; it is logged and then used for the collection
				// request.
				String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgtName, tgtType, getConnection());
				log.logInfo("\n" + "\tThe Agent URL" + " that will be used is " + emdURL);		
				Collection<TMCollectionStatus> tgtStatus = null;
				
				TMClient tmClient = TMClientFactory.getTMClient(emdURL);
				TargetID targetId = TargetID.generateID(tgtType, tgtName);
				log.logInfo("\n\tTarget ID : " + targetId);
				if (null != tmClient) {
					List<CollectionID> collection = new ArrayList();
					// The collection name comes from smf_target_coll_name, which preProcess set
					// for the requested target type.
					CollectionID tgtCID = new CollectionID(targetId, tgtCollName);
					
					collection.add(tgtCID);
					List<TMMetricInput> metrics = new ArrayList();
					metrics.add(new TMMetricInput());
					tgtStatus = tmClient.runCollections(collection, metrics);
					log.logInfo("\n\tScheduled the collection for the target.");
				}
				
				// Host collections are submitted before the target's own collection status is
				// checked below, so they run even when that status later reports an exception.
				if(isTargetSAN) {
					collectHostMetricsSAN(tgtName, tgtType);
				} else { 
					// For rac_database the NAS host collections run on the host of each
					// oracle_database member instead of on the rac_database target; members of
					// other types are skipped.
					if(tgtType.equalsIgnoreCase("rac_database")){
						Collection<TargetInstance> tgtMembers = TargetManager.getInstance()
								.getMembers(tgtName, tgtType, getConnection());
						Iterator<TargetInstance> memberItr = tgtMembers.iterator();
						while (memberItr.hasNext()) {
							TargetInstance tgtMember = memberItr.next();
							if(tgtMember.getType().equalsIgnoreCase("oracle_database"))
								collectHostMetricsNAS(tgtMember.getName(), tgtMember.getType());
						}		
					}
					else
						collectHostMetricsNAS(tgtName, tgtType);
				}			

				// Same rule as for the parents: the first status with an exception aborts the
				// method after it is logged.
				if (null != tgtStatus && !tgtStatus.isEmpty()) {
							Iterator<TMCollectionStatus> itr = tgtStatus.iterator();
							while (itr.hasNext()) {
								TMCollectionStatus collectionStat = itr.next();
								log.logInfo("\n"+"Target Collection details -" + "\n"+"\tCollection name : " + collectionStat.getId().getCollectionName()+ "\n"+"\tCollection target name : " + collectionStat.getId().getTargetName()+ "\n" +"\tCollection target type : " + collectionStat.getId().getTargetType()+ "\n" + "\tException if any : " + collectionStat.getException()+"\n");
								if (collectionStat.getException() != null){
									ProcedureException pe =
										new ProcedureException("SMF encountered an error collecting" + "metrics for target : "
													+ collectionStat.getId().getTargetName() + " ("
													+ collectionStat.getId().getTargetType() + ")"
													+ collectionStat.getException() + ".");
									log.logSevere("NO_REGISTERED_COLLECTION",
										new Object[] { collectionStat.getId().getTargetName(), collectionStat.getId().getTargetType(),
												collectionStat.getException() }, pe);
									throw pe;
								}
							}
				}
				// Non-SAN named targets take their volumes from the host's file systems; SAN
				// targets get theirs in processVolumesInformationSMIS.
				if (!isTargetSAN) 
				{
					// Get volumes information mounted to the Host
					DAOParameter[] volParameters = {
							DAOParameter.createInputParameter(1 , Types.VARCHAR, tgtName), 
							DAOParameter.createInputParameter(2 , Types.VARCHAR, tgtType) };
					
					// Matches the target's storage details on mount point to remote host file
					// systems (is_local=0) and to the NFS report, and matches storage hardware by
					// name or by alias; the group by removes duplicate rows. Columns by index: 0
					// hardware id, 1 storage name, 2 vendor name, 3 project, 4 volume, 5 file
					// system, 6 storage pool.
					volumes = DAO
							.executeMultipleRowQuery(
									getConnection(),
									"select ssha.storage_hardware_id, "
											+ "      ts2.storage_name, "
											+ "      sl.lookup_name, "
											+ "      ts2.project_name, "
											+ "      ts2.volume_name, "
											+ "      nfs.filesystem, "
											+ "      ssp.storage_pool "
											+ " from mgmt_targets mt, "
											+ "      smf_storage_hardware ssh, "
											+ "      (select storage_hardware_id, storage_hardware_name "
											+ "          from smf_storage_hardware "
											+ "         union "
											+ "        select storage_hardware_id, "
											+ "              storage_alias_name storage_hardware_name "
											+ "          from smf_storage_aliases) ssha, "
											+ "      smf_lookups sl, "
											+ "      smf_storage_projects ssp, "
										    + "      (select cm_target_guid target_guid, name filesystem, NVL(mount_point, identifier) mountpoint "
									        + "        from mgmt$si_strg_fs_cfg "
									        + "        where cm_target_type = 'host' "
									        + "        and is_local=0 "
									        + "        union "
									        + "        select target_guid, filesystem, mountpoint "
									        + "        from gc$storage_report_nfs"
									        + "       ) nfs, "
											+ "      table(smf_target.get_target_storage_details(mt.target_guid)) ts1, "
											+ "      table(ts1.file_list) ts2 "
											+ "where mt.target_name = ? "
											+ "  and mt.target_type = ? "
											+ "  and ssha.storage_hardware_name = ts2.storage_name "
											+ "  and ssh.storage_hardware_id = ssha.storage_hardware_id "
											+ "  and sl.lookup_id = ssh.vendor "
											+ "  and ts2.mount_point = nfs.mountpoint "
											+ "  and ssp.storage_project_name = ts2.project_name "
									        + "  and ssp.storage_hardware_id = ssha.storage_hardware_id "
									        + "group by ssha.storage_hardware_id, "
											+ "         ts2.storage_name, "
											+ "         sl.lookup_name, "
											+ "         nfs.filesystem, "
											+ "         ts2.project_name, "
											+ "         ts2.volume_name, "
											+ "         ssp.storage_pool" 
											, volParameters);
					
					log.logInfo("Number of volumes obtained: "+volumes.size());
					Target target = null;
					
					for (Iterator<ArrayList> iterator = volumes.iterator(); iterator.hasNext();)
					{
						ArrayList<String> row = iterator.next();
						// The hardware id arrives as text and is parsed; a non-numeric value
						// throws and is wrapped by the catch at the end. The returned proxy target
						// receives the list properties appended below.
						target = prepareStorageProxyTarget(pm,hwTargetMap,Integer.parseInt( row.get( 0 ) ) );					
						
						String logMessage = "\n\t  Storage ID : " +  row.get( 0 ) +
                                "\n\tStorage Name : " +  row.get( 1 ) +
                                "\n\t Vendor Name : " +  row.get( 2 ) +
                                "\n\t Volume Name : " +  row.get( 4 ) +
                                "\n\tProject Name : " +  row.get( 3 ) +
                                "\n\t File System : " +  row.get( 5 ) ;
                        // The pool is logged only when present.
                        if (row.get( 6 ) != null)
                        {
                            logMessage += "\n\tStorage Pool : " +  row.get( 6 );
                        }
						log.logInfo(logMessage);
						
						// Without a volume name from the storage details, the names are taken from
						// the file system path instead.
						if(row.get(4) == null || "".equals(row.get(4)))
						{
                            String fileSystem = row.get(5);
							// Some file systems come with trailing slashes so remove it.
							while(fileSystem.endsWith("/"))
								fileSystem = fileSystem.substring(0, fileSystem.length()-1);	
							// Example: "srv:/export/proj1/vol1//" loses both trailing slashes and
							// splits into srv:, export, proj1, vol1. That gives volume vol1 and,
							// when the vendor test below passes, project proj1.
							String[] elements = fileSystem.split("/");
							super.appendPropertyValue(pm, target, "volume_name_list", elements[elements.length-1]);
                            // matches needs the whole vendor lookup name to fit this pattern; only
                            // for that vendor is the second-to-last path element recorded as the
                            // project.
                            if(row.get(2).matches("Sun ZFS")){
                                super.appendPropertyValue(pm, target, "project_name_list", elements[elements.length-2]);
							}
						} else {
							// With a known volume name, the row's project, volume and pool are
							// appended directly, one entry each per row.
							super.appendPropertyValue(pm, target, "project_name_list", row.get(3));
							super.appendPropertyValue(pm, target, "volume_name_list", row.get(4));
                            super.appendPropertyValue(pm, target, "storage_pool_list", row.get(6));
						}
					}
				}
						
				
				// if we have info from Storage Aware
				if(!isUndefined(tgtName)) {
					// Extract the target procedure status
					DAOParameter[] fileParameters = { 
							DAOParameter.createInputParameter(1, Types.VARCHAR, tgtName), 
							DAOParameter.createInputParameter(2, Types.VARCHAR, tgtType), 
					};
					
					// The file rows, including any error message per file, are only written to the
					// log; nothing in this method uses them further.
					ArrayList<ArrayList> files = DAO.executeMultipleRowQuery(getConnection(), "select ts2.file_name, "
							+ "      ts2.file_type, "
							+ "      ts2.storage_name, "
							+ "      ts2.project_name, "
							+ "      ts2.volume_name, "
							+ "      ts2.storage_volume_id, "
							+ "      ts2.error_message "
							+ " from mgmt_targets mt, "
							+ "      table(smf_target.get_target_storage_details(mt.target_guid)) ts1, "
							+ "      table(ts1.file_list) ts2 "
							+ "where mt.target_name = ? " + "  and mt.target_type = ?",fileParameters);
					
					for(Iterator<ArrayList> iterator = files.iterator(); iterator.hasNext(); ) {
						ArrayList<String> row = iterator.next();
						log.logInfo("\n"+"\t    File Name : " +  row.get( 0 ) + "\n" +
								"\t    File Type : " +  row.get( 1 ) + "\n" +
								"\t Storage Name : " +  row.get( 2 ) + "\n" +
								"\t Project Name : " +  row.get( 3 ) + "\n" +
								"\t  Volume Name : " +  row.get( 4 ) + "\n" +
								"\t    Volume ID : " +  row.get( 5 ) + "\n" +
								"\tError Message : " +  row.get( 6 ) + "\n");
					}
				}
			}
			// On success the method returns null; every failure leaves through the catch as a
			// ProcedureException carrying the original as cause.
			return null;
		} catch (Exception e) {
			throw new ProcedureException(e.getMessage(), e);
		}
	}
	
	/**
	 * Does work only for a non-empty id for which isTargetSAN returns true; for every other target
	 * it returns null without changing any variable.
	 */
	public Object processVolumesInformationSMIS(ExecutionContext ctx, Object[] arg)
			throws ProcedureException {
		try 
			{
				String tgtId = super.getScalarVariableValue("smf_target_id");
				boolean isTargetSAN = false;
				if(!tgtId.equals("")) {
					isTargetSAN = isTargetSAN(tgtId,log);
				}
				ArrayList<ArrayList> volumes = new ArrayList<ArrayList>();
				if(isTargetSAN) {
					String tgtName = super.getScalarVariableValue("smf_target_name");
					String tgtType = super.getScalarVariableValue("smf_target_type");
					
					// Without a name, volumes come from the SMF tables by target id.
					if(isUndefined(tgtName)){
						DAOParameter[] parameters = {
								DAOParameter.createInputParameter(1, Types.INTEGER, tgtId) 
								};
						
						ArrayList<ArrayList> strVols = DAO
								.executeMultipleRowQuery(
										getConnection(),
										 "select ssh.storage_hardware_id, "
										+ "\tssh.storage_hardware_name, "
										+ "\tslv.lookup_name, "
										+ "\tssp.storage_project_name, "
										+ "       ssv.storage_volume_name, "
										+ "       ssv.mountable_volume_name,"
										+ "       ssv.allocated_space, "
										+ "       sss.snapshot_data_size, "
										+ "       ssv.storage_volume_id, "
										+ "       ssp.storage_project_id, "
										+ "       ssv.used_space, "
										+ "       ssh.snapshot_dir, "
										+ "       ssp.storage_pool, "
										+ "       ssv.volume_uuid ,"
										+ "        null,"
										+ "                       ssv.reservation "
										+ "               from smf_targets st, "
										+ "       smf_target_vol_assoc stva, "
										+ "\tsmf_storage_volumes ssv, "
										+ "\tsmf_storage_projects ssp, "
										+ "       smf_storage_hardware ssh, "
										+ "       smf_entity_reln ser, "
										+ "       smf_storage_snapshots sss, "
										+ "       smf_lookups slv"
										+ " where st.target_id = ? "
										+ "  and st.target_id = stva.target_id "
										+ "  and stva.storage_volume_id = ssv.storage_volume_id "
										+ "     and ssv.storage_project_id = ssp.storage_project_id "
										+ "  and ssp.storage_hardware_id = ssh.storage_hardware_id "
										+ "  and ssv.storage_volume_id = ser.child_entity_id(+) "
										+ "  and ser.parent_entity_id = sss.storage_snapshot_id(+) "
										+ "  and ssh.vendor = slv.lookup_id "
										+ "   and ssv.volume_type = ser.child_entity_type (+) order by ssv.storage_volume_id" 
										,parameters);
						// Keeps column 1, the hardware name, and column 13, the volume uuid,
						// giving rows of the same storage-and-uuid shape as the named query.
						for (int i=0; i< strVols.size(); i ++){
							ArrayList vol =  new ArrayList();
							vol.add(0,strVols.get(i).get(1));
							vol.add(1,strVols.get(i).get(13));
							volumes.add(vol);
						}
					} else {
					
					
					DAOParameter[] volParameters = {
							DAOParameter.createInputParameter(1 , Types.VARCHAR, tgtName), 
							DAOParameter.createInputParameter(2 , Types.VARCHAR, tgtType) };
					// For a named target, LUN uuids come from the ASM disk report: a storage
					// detail's mount point must equal '+' followed by the disk group, and the disk
					// path must appear among the SAN devices. Each row is one distinct pair of
					// storage name and LUN uuid.
					volumes = DAO
							.executeMultipleRowQuery(
									getConnection(),
									" select distinct ts2.storage_name, "
									+"        gesd.lun_uuid "
									+"   from mgmt$target mt, "
									+"       table(smf_target.get_target_storage_details(mt.target_guid)) ts1, "
									+"       table(ts1.file_list) ts2 , "
									+"       smf_db_asm_disk_report sdadr, "
									+"       gc$ecm_san_devices gesd "
									+" where mt.target_name = ? "		
									+"    and mt.target_type = ? "	
									+"    and gesd.disk_path = sdadr.asm_disk_path "
									+"   and ts2.mount_point = '+' || sdadr.asm_disk_group "
									+"   and sdadr.db_target_guid = mt.target_guid"
									, volParameters);
					}
					String protocol = "";
					// Groups uuids by storage name. Rows (A,u1), (B,u2), (A,u3) give A mapped to
					// [u1, u3] and B to [u2], so each storage is queried once with all of its
					// uuids.
					HashMap<String, ArrayList<String>> storageUUID = new HashMap<String, ArrayList<String>>();
					for(Iterator<ArrayList> iterator = volumes.iterator(); iterator.hasNext(); ) {
						ArrayList<String> row = iterator.next();
						String storageName = row.get(0);
						// The protocol lookup runs once, for the storage of the first row; an
						// empty lookup result fails on get(0).
						if (protocol.equals(""))
						{
							DAOParameter[] parameter = {
							DAOParameter.createInputParameter(1, Types.VARCHAR, storageName)};
							List<String> protocolName = DAO
									.executeSingleRowQuery(
											getConnection(),
											"select sl.lookup_name "
											+" from smf_storage_hardware ssh, "
											+"       smf_lookups sl "
											+" where ssh.storage_hardware_name = ? "
											+"   and ssh.protocol = sl.lookup_id"
											,parameter);
							protocol = protocolName.get(0);
						}

						
						if (storageUUID.containsKey(storageName))
						{
							storageUUID.get(storageName).add(row.get(1));
						}
						else
						{
							ArrayList<String> UUIDs = new ArrayList<String>();
							UUIDs.add(row.get(1));
							storageUUID.put(storageName,UUIDs);
						}
					}
					// With no rows the loop does not run, and this method does not write
					// use_smis_protocol.
					for(String storage: storageUUID.keySet())
					{
						super.setScalarVariableValue("use_smis_protocol", "true");
						
						DAOParameter[] str_param = {
						DAOParameter.createInputParameter(1, Types.VARCHAR, storage)};
						// Hardware id for the storage name; element 0 of the result is passed to
						// getSMISDetails.
						String strHwId = DAO.executeSingleRowQuery(getConnection(),"select storage_hardware_id  "
								+ " from smf_storage_hardware "
								+ " where storage_hardware_name = ?",str_param).get(0);
						// The map supplies the connection values read below under the keys
						// serverURL, userName, userPasswd, vendor and model.
						HashMap smisMap = this.getSMISDetails(strHwId);
						
						SMISLogger smisLog = new SMISLogger(log);
						StorageManager sm = new StorageManager();
		
						URL serverURL = (URL) smisMap.get("serverURL");
						String userName = (String) smisMap.get("userName");
						String userPasswd = (String) smisMap.get("userPasswd");
						String vendor = (String) smisMap.get("vendor");
						String model = (String) smisMap.get("model");
						// Only this storage's uuids are passed, so the manager is asked about just
						// the volumes this target uses.
						List<Volume> vols = sm.getVolumesInformation(serverURL,userName,userPasswd,storage,vendor,model, smisLog, storageUUID.get(storage));
						// Converted to a database ARRAY so it can be bound as the fourth parameter
						// of the upload call.
						ARRAY orclVolumeList = this.getVolumeRecords(vols);
						
						DAOParameter[] uploadVolInfo = {
								DAOParameter.createInputParameter(1, Types.VARCHAR, executionContext.getExecutionId()),
								DAOParameter.createInputParameter(2, Types.INTEGER, executionContext.getStepId()),
								DAOParameter.createInputParameter(3 , Types.VARCHAR, storage),
								DAOParameter.createInputParameter(4 , Types.ARRAY,  orclVolumeList) 		      
			            };
						// One upload per storage, keyed by execution id, step id and storage name.
						DAO.executeCall(getConnection(), "{call smf_storage.upload_volume_info("
											+ "p_execution_id => ?,"
											+ "p_step_id => ?,"
											+ "p_parent_storage => ?,"
											+ "p_vol_data_list => ?)}",uploadVolInfo);
					}
				}
			return null;
		} catch (Exception e) { 
			throw new ProcedureException(e.getMessage(), e); 
		}		
		
	}
	/**
	 * Final discovery step; its path depends on the target_sync_mode value that preProcess wrote.
	 */
	public Object smisSynchronizeTarget(ExecutionContext ctx, Object[] arg)
		throws ProcedureException {
	
		try 
		{
		
			
			String targetSyncMode = getScalarVariableValue( "target_sync_mode" );
			// Any value other than SINGLE, including MULTI, takes the per-type discovery path.
			if(targetSyncMode.equals("SINGLE")) 
			{
				String tgtName = super.getScalarVariableValue("smf_target_name");
				String tgtType = super.getScalarVariableValue("smf_target_type");
				DAOParameter[] targetSyncParams = {
									DAOParameter.createInputParameter(1 , Types.VARCHAR, executionContext.getExecutionId()),
									DAOParameter.createInputParameter(2 , Types.INTEGER, executionContext.getStepId()),
									DAOParameter.createInputParameter(3, Types.VARCHAR, tgtName),
									DAOParameter.createInputParameter(4, Types.VARCHAR, tgtType) 
			            }; 
				log.logInfo ("");
				DAO.executeCall(getConnection(), "{call smf_target_discovery.target_sync(p_execution_id => ?, "+
																"p_step_id => ?, "+
																"p_target_name => ?, "+
																"p_target_type => ?)}",
														targetSyncParams);
			} else {
			
				
					// Get the list of target volumes
					String strHwId = getScalarVariableValue("storage_hardware_id");
					
					// Parallel lists from preProcess: position i of one belongs with position i of
					// the other. An empty list means no discovery call is made.
					List targetTypes = getListVariableValue("type_name_list");
					List propertyNames = getListVariableValue("type_proc_list");
					
					for (int i=0; i < targetTypes.size(); i++) {
						
						String targetType = (String) targetTypes.get(i);
						String propertyName = (String) propertyNames.get(i);
							
						// The storage hardware id that preProcess stored as text is parsed here,
						// and the same id is used for every target type.
						DAOParameter[] targetDiscoveryParams = {
								DAOParameter.createInputParameter(1 , Types.VARCHAR, executionContext.getExecutionId()),
								DAOParameter.createInputParameter(2 , Types.INTEGER, executionContext.getStepId()),
								DAOParameter.createInputParameter(3, Types.INTEGER, Integer.parseInt(strHwId)),
								DAOParameter.createInputParameter(4, Types.VARCHAR, targetType),
								DAOParameter.createInputParameter(5, Types.VARCHAR , propertyName)} ;

						log.logInfo ("");
						DAO.executeCall(getConnection(), "{call smf_target.target_discovery"
										+ "(p_execution_id => ?," 
										+ "p_step_id => ?," 
										+ "p_storage_hardware_id => ?," 
										+ "p_target_type => ?,"		
										+ "p_target_type_package => ?)}" ,targetDiscoveryParams);
				}
			}
		return null;			
		} catch (Exception e) {
			throw new ProcedureException(e.getMessage(), e);
		}
	}

	/**
	 * Triggers the file system and storage collections on the host
	 * of the given target.
	 * @param tgtName target name
	 * @param tgtType target type 
	 * @throws ProcedureException
	 */
	private void collectHostMetricsNAS (String tgtName, String tgtType) throws ProcedureException {
		try {
			// The URL is only logged; the collections below are submitted by host name.
			String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgtName, tgtType, getConnection());
			log.logInfo("\n" + "\tThe Agent URL " + " that will be used is " + emdURL);		
	
			// Find host name from target
			TargetInstance hostInstance = TargetManager.getInstance().getHostForTarget(tgtName, tgtType, getConnection());
			// Collections go to the host that runs the target, not to the target itself.
			String hostName = hostInstance.getHost();
			   
		    log.logInfo("\n\n" + "------------------------" + "\n");
		    log.logInfo("\nTriggering the collection for the target "+hostName +" of type host" + "\n");
		    log.logInfo("\n" + "------------------------" + "\n");
		    
			// Call collection oracle_si_filesystem_config
			try {
				// A ProcedureException from one collection is logged as a missing collection and
				// does not stop the next one; other failures reach the outer catch.
				submitMetricsCollection(hostName, "host", "oracle_si_filesystem_config");
			} catch (ProcedureException pe) {
				log.logInfo("Collection: oracle_si_filesystem_config does not exist " + "\n");
			}
		
			// Call collection host_storage
			try {
				submitMetricsCollection(hostName, "host", "host_storage");
			} catch (ProcedureException pe) {
				log.logInfo("Collection: host_storage does not exist" + "\n");
			}		
			// Host property logging never throws; see logHostTargetInformation.
			logHostTargetInformation(hostName);
		  
		} catch (Exception e) {
			throw new ProcedureException(e.getMessage(), e);
		}	
	}
		
	/**
	 * Returns the given host when it is a known target, plus every other host in any cluster that
	 * contains it; UNION drops duplicate names.
	 */
	private ArrayList<String> getClusterHosts(String hostName) throws ProcedureException {
		try
		{
			ArrayList<String> clusterHosts = new ArrayList<String>();
		   
			DAOParameter[] params = {
					DAOParameter.createInputParameter(1, Types.VARCHAR, hostName),
					DAOParameter.createInputParameter(2, Types.VARCHAR, hostName)
				};

			EMSecurityContext.getSecurityContext();
		   
			// Uses the security context's connection and binds the host name to both :1 and :2.
			ArrayList<ArrayList> hostNames = DAO.executeMultipleRowQuery( EMSecurityContext.getConnection(), "select target_name "+
					"  from mgmt_targets mt " +
					" where target_name = :1  "+
					"union "+
					"select peers.target_name "+
					"  from gc$assoc_instances cluster_contains, mgmt_targets cluster_tgt, mgmt_targets member_tgt, "+
					"       gc$assoc_instances internal_contains, mgmt_targets peers "+
					" where cluster_contains.source_me_guid = cluster_tgt.target_guid "+
					"   and cluster_contains.dest_me_guid = member_tgt.target_guid "+
					"   and cluster_contains.assoc_type='cluster_contains' "+
					"   and member_tgt.target_name = :2 "+
					"   and internal_contains.source_me_guid = cluster_tgt.target_guid "+
					"   and internal_contains.dest_me_guid = peers.target_guid "+
					"   and internal_contains.assoc_type = 'internal_contains' "+
					"   and peers.target_type = 'host' "+
					"   and member_tgt.target_guid != peers.target_guid ",
					params);
			
			for (int i = 0; i < hostNames.size(); i++) {
				// Column 0 of each row is the host name.
				clusterHosts.add((String) hostNames.get(i).get(0));
			}
			return clusterHosts;
		} catch (Exception e) {
			throw new ProcedureException(e.getMessage(), e);
		}
	}

	private void collectHostMetricsSAN (String tgtName, String tgtType) throws ProcedureException {
		
		try {
			TargetInstance hostInstance = TargetManager.getInstance().getHostForTarget(tgtName, tgtType, getConnection());
			String tgtHost = hostInstance.getHost();

			// The list includes cluster peers, so host_san is submitted on every host of the
			// cluster as well as on the target's own host.
			ArrayList<String> hostNames = getClusterHosts(tgtHost);
			
			for (int i = 0; i < hostNames.size(); i++) {
				String hostName = hostNames.get(i);

			    log.logInfo("\n\n" + "------------------------" + "\n");
			    log.logInfo("\nTriggering the collection for the target "+hostName +" of type host" + "\n");
			    log.logInfo("\n" + "------------------------" + "\n");
				
				submitMetricsCollection(hostName, "host", "host_san");
				logHostTargetInformation(hostName);
			}
			
			String query;
			String collectionName;
			
			// Binds the first host of the list; an empty list makes get(0) throw, and the catch
			// wraps that exception.
			DAOParameter[] parameters = {
					DAOParameter.createInputParameter(1, Types.VARCHAR, hostNames.get(0))
				};			
    		
			// With several hosts, the query finds the osm_cluster that contains the osm_instance
			// on that host, and the collection is cluster_osmconfig. With one host, the query
			// finds that host's osm_instance, and the collection is osm_osmconfig.
			if(hostNames.size() > 1) {
				query = "select mt2.target_name, " +
	    			"       mt2.target_type, " +
	    			"       mtp.property_value " +
	    			" from gc$assoc_instances gai, " +
	    			"       mgmt_targets mt1, " +
	    			"       mgmt_targets mt2, " +
					"       mgmt_target_properties mtp " + 
	    			" where mt1.host_name = ? " +
	    			"   and mt1.target_type = 'osm_instance' " +
	    			"   and mt2.target_type = 'osm_cluster' " +
	    			"   and gai.assoc_type = 'cluster_contains' " +
	    			"   and gai.dest_me_guid = mt1.target_guid " + 
	    			"   and gai.source_me_guid = mt2.target_guid "+
	    			"   and mtp.target_guid = mt1.target_guid " + 
	    			"  and mtp.property_name='Version'";
						
				collectionName = "cluster_osmconfig";
			} else {
				query = "select mt.target_name, " +
	    			"      mt.target_type, " +
					"       mtp.property_value " + 
	    			" from mgmt_targets mt, " + 
	    			"       mgmt_target_properties mtp " + 
	    			"where mt.target_type = 'osm_instance' " +
	    			"  and mt.host_name = ? " +
	    			"   and mt.target_guid = mtp.target_guid " + 
	    			"  and mtp.property_name = 'Version'";
			
				collectionName = "osm_osmconfig";
			}
    		
			// Columns are target name, target type and the Version property; only the first two
			// are used below.
			ArrayList<String> asmInfo = DAO.executeSingleRowQuery( getConnection(), query, parameters);
			
			// Without an instance or cluster row there is nothing to collect, so the step fails.
			if(asmInfo.isEmpty()) {
				throw new ProcedureException("Could not fetch ASM instance information.");
			}
			
			String asmTgtName = asmInfo.get(0);
			String asmTgtType = asmInfo.get(1);

			// Submit the collection for osm_instance
			submitMetricsCollection(asmTgtName,asmTgtType,collectionName);
    	
		} catch (Exception e) {
			throw new ProcedureException(e.getMessage(), e);
		}	
	}

	/**
	 * Best effort: any failure is logged and swallowed so collection continues. This includes a
	 * missing property, which makes getPropertyValue fail on null.
	 */
	private void logHostTargetInformation(String hostName) {
        try 
        {
            TargetProperties hostProps = TargetProperties.getInstance(getConnection(), Locale.getDefault(), hostName, "host", false);
                    
            Map<String, TargetPropertyDef> hostPropsMap =
                hostProps.getTargetPropertiesAsMap();
                
            // When the map is null, the host details are skipped and nothing is logged.
            if(hostPropsMap != null) {
                log.logInfo("\n" + "\t" + "Host OS : " + hostPropsMap.get("orcl_gtp_os").getPropertyValue());
                log.logInfo("\t" + "Host Platform : " + hostPropsMap.get("orcl_gtp_platform").getPropertyValue());
                log.logInfo("\t" + "Host Target Version : " + hostPropsMap.get("orcl_gtp_target_version").getPropertyValue());
            }
        } 
        catch(Exception e)
        {
            log.logInfo("Exception getting host details: " + e);
        }
	}
}
