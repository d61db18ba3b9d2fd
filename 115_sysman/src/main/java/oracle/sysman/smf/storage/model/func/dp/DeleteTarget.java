/*
 * Deletes a storage-managed target as a sequence of job steps that share state through procedure
 * variables. preProcess resolves the target id and guid, records db_version and refuses to
 * continue when the target's volumes are locked. It then calls smf_target.remove_target and fills
 * list variables (storage names, aliases, mount points, disk groups) for later steps, choosing a
 * branch by protocol and by whether the target is SAN. smisDeleteVolumes groups the target's
 * volumes by storage hardware and deletes each group through StorageManager, uploading a
 * per-volume status. postProcess calls finalize_remove_target and logs an incident when it reports
 * a failure.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;
import oracle.sysman.smf.storage.model.func.common.DAOConstants;
import oracle.sysman.smf.storage.model.func.common.LookupManager;

/**
 * preProcess must run before smisDeleteVolumes and postProcess, because both read smf_target_id,
 * which preProcess derives from smf_target_guid when it is not already set.
 */
public class DeleteTarget extends ComputeStep
{
	/**
	 * Set in preProcess after remove_target has been called, then passed to preProcessWithSmis; it
	 * only affects the SMI-S branch.
	 */
	private boolean isTargetSAN = false;

	public DeleteTarget()
	{
		super();
	}

	/**
	 * This is a pre process method to collect all storage info of all volumes that are assoc with the target,
	 * and remove the target in the SMF schema
	 */
	@Override
	public Object preProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException
	{
		// A SQLException is logged under CANNOT_DELETE_TARGET. Any other exception, including the
		// ProcedureExceptions thrown inside this block, is wrapped again with the same message.
		try
		{
			// Superclass initializes the procedure
			super.preProcess(ctx, arg);
						
			// The same manager is passed to linkTargetDP and to both branch methods, so every list
			// variable is appended through it.
			ProcedureManagerFactory pmf = ProcedureManagerFactory.instance(getConnection());
			ProcedureManager pm = pmf.getManager();

			// At least one of these must be defined; if both are undefined, the step fails before
			// any schema change.
			String smfTargetId = super.getScalarVariableValue("smf_target_id");
			String smfTargetGuid = super.getScalarVariableValue("smf_target_guid");
			
			// If SMF_Target_ID is not there, then get id from target_guid
			if (isUndefined(smfTargetId))
			{
				// If target guid is not found, throw exception to customer
				if (isUndefined(smfTargetGuid))
					throw new ProcedureException("smf_target_guid is not found.");
				
				// Get target id
				smfTargetId = super.getTargetId(smfTargetGuid);
				// set target id so that later steps can reuse
				super.setScalarVariableValue("smf_target_id", smfTargetId);
			}
			// If only SMF_Target_ID is there, then get target_guid from id for the version lookup
			else if (isUndefined(smfTargetGuid))
			{
				// The guid is fetched only so getDBVersion can look up the version property. The
				// first column of the single returned row is the guid.
				DAOParameter [] idParameters = new DAOParameter [] {DAOParameter.createInputParameter(1, Types.INTEGER, smfTargetId)};
				smfTargetGuid = DAO.executeSingleRowQuery(getConnection(), DAOConstants.QUERY_GET_TARGET_GUID, idParameters).get(0);
			}

			// Defaults to "12" and drops to "11" only when the version compares as lower than
			// "12". getDBVersion returns null when no DBVersion property row matches.
			String dbversion = "12";            
		    // Only a result of exactly -1 switches to "11"; a null version is passed to
		    // compareVersion as-is.
		    if(VersionUtil.compareVersion(getDBVersion(smfTargetGuid),"12") == -1)
		    	dbversion = "11";            
		    // Stored as a scalar variable so later steps can read the chosen version.
		    super.setScalarVariableValue("db_version", dbversion);
			
			// link DP with Target which is must for DP to work
			linkTargetDP(pm, ctx, smfTargetId);
			
			// Allow Delete Target procedure to be run only if none of the volumes assoc with target are locked.
			if (!super.isTargetAvailable(null, smfTargetId))
			{
				// This check comes before remove_target, so refusing here leaves the target's
				// schema rows untouched.
				throw new ProcedureException("smf_target_id has volumes in projects/aggregates in 'Locked' status. Cannot proceed with 'Delete Target'.");
			}

			// Delete Target in SMFSchema
			DAOParameter [] parameters = new DAOParameter [] 
			    {
				DAOParameter.createInputParameter(1, Types.INTEGER, smfTargetId),
				DAOParameter.createInputParameter(2, Types.INTEGER, ctx.getStepId())
			    };
			// The step id is passed along with the target id. The SAN check, the protocol check
			// and all volume queries below run after this call.
			DAO.executeCall(getConnection(), "{call smf_target.remove_target(?,?)}", parameters);
			
			// If Target is SAN, then masking group exists.
			isTargetSAN = isTargetSAN(smfTargetId, log);

			// Check if protocol is 'smis'
		    if ( !isProtocolSmis(smfTargetId) )
		    {
				// Without SMIS...
		    	preProcessWithoutSmis(pm, ctx, smfTargetId);
		    }
		    else
            {
		    	// with SMIS...
		    	preProcessWithSmis(pm, ctx, smfTargetId, isTargetSAN);
		    	
		    }	
			// The result is carried entirely by procedure variables; the return value is always
			// null.
			return null;
		}
		catch (SQLException sqle)
		{
			// logOraErrSevere returns the message that becomes the step's failure text.
			String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_DELETE_TARGET");
			throw new ProcedureException(eOraErrMessage);
		}
		catch (Exception e)
		{
			throw new ProcedureException(e.getMessage(), e);
		}
	}

    /**
     * The SAN path configures ASM targets, groups volume UUIDs by ASM disk group, sets
     * dg_delete_reqd and appends diskgroup_list. The non-SAN path appends four per-volume lists.
     * The isTargetSAN parameter hides the field of the same name.
     */
    private void preProcessWithSmis(ProcedureManager pm, ExecutionContext ctx, String smfTargetId, boolean isTargetSAN) throws ProcedureException
    {
		try
		{
			// This is for san based target deletion using smis
			if (isTargetSAN) 
			{
				/*
				 * 1. Configure targets for ASM  
				 */
				configureTargetsForASM(pm, ctx);
				
				/*
				 * 2. Get diskgroup list and corresponding storage volume uuids. This is specific to san storage.
				 */
				DAOParameter parameters[] = new DAOParameter[]
				                            {
						DAOParameter.createInputParameter(1, java.sql.Types.INTEGER, Integer.parseInt(smfTargetId)),
											};
				// Columns: 0 volume_uuid, 1 the mount point text after its first '+', 2
				// storage_volume_id. For example, "+DATA" yields "DATA". A mount point without '+'
				// makes instr return 0, so substr starts at 1 and keeps the whole string.
				ArrayList<ArrayList> rows = DAO.executeMultipleRowQuery(getConnection(), "select distinct ssv.volume_uuid,        substr(svmi.mount_point, instr(svmi.mount_point, '+')+1),        ssv.storage_volume_id   from smf_volume_mount_info svmi,        smf_storage_volumes ssv,        smf_target_vol_assoc stva  where stva.target_id = ?    and svmi.storage_volume_id = ssv.storage_volume_id    and ssv.storage_volume_id = stva.storage_volume_id  order by ssv.storage_volume_id", parameters);
				
				// An empty result fails the step, so a SAN target must have at least one mounted
				// volume recorded.
				if(rows.isEmpty())
				{
					throw new ProcedureException("No Disk Groups are found for target with target id " + smfTargetId);
				}
				
				// Adding in Map
				HashMap<String, ArrayList<String>> DGVolMap = new HashMap<String, ArrayList<String>>();
				// Groups UUIDs by disk group name. Rows (u1,DATA), (u2,DATA), (u3,FRA) give
				// {DATA:[u1,u2], FRA:[u3]}.
				int size = rows.size();
				for(int i = 0; i < size; i++)
				{
					// Check for empty disk group name
					if (isUndefined((String)rows.get(i).get(1)))
					{
						// A single row with an undefined group name fails the whole step, even
						// when other rows are valid.
						throw new ProcedureException("Disk Group name is empty for target with target id " + smfTargetId);
					}
					
					String DGName = (String)rows.get(i).get(1);
					String volUUID = (String)rows.get(i).get(0);
					
					if(DGVolMap.containsKey(DGName))
					{
						ArrayList<String> volUUIDList = DGVolMap.get(DGName);
						volUUIDList.add(volUUID);
						DGVolMap.put(DGName, volUUIDList);
					}
					else 
					{
	                    ArrayList<String> volUUIDList = new ArrayList<String>();
	                    volUUIDList.add(volUUID);
	                    DGVolMap.put(DGName, volUUIDList);
					}
				}
				
				// set var dg_delete_reqd as false if the first disk group name is '-', otherwise true
				if("-".equals(rows.get(0).get(1)))
				{
				    // Only the first row, which has the lowest storage_volume_id, decides this.
				    // Rows named "-" are still put in the map and appended to diskgroup_list
				    // below.
				    super.setScalarVariableValue("dg_delete_reqd", "false");
				}
				else
				{
				    super.setScalarVariableValue("dg_delete_reqd", "true");
				}
				
				// Append both list of disk group name and set of volume uuids
				Iterator<String> keyIterator = DGVolMap.keySet().iterator();
				// HashMap iteration order is unspecified, so diskgroup_list need not follow query
				// order. Each group's name is appended just before appendVolumeUUIDsForASM
				// receives that group's UUIDs.
				while(keyIterator.hasNext())
				{
					String DGName = keyIterator.next();
					ArrayList<String> volUUIDList = DGVolMap.get(DGName);
					
					// append disk group list
					appendListVariableValue(pm, "diskgroup_list", DGName);
					
					// append volume uuid list
					appendVolumeUUIDsForASM(volUUIDList);
				}
			}
			// This is for non-san target deletion
			else
			{
				DAOParameter parameters[] = new DAOParameter[]
				                            {
						DAOParameter.createInputParameter(1, java.sql.Types.INTEGER, Integer.parseInt(smfTargetId)),
											};
				// Row columns used below: 1 storage hardware name, 3 project name, 4 volume name,
				// 5 mountable volume name. The (+) outer joins keep volumes that have no snapshot
				// relation.
				ArrayList<ArrayList> volumes = DAO.executeMultipleRowQuery(getConnection(), "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,        ssv.storage_volume_name,        ssv.mountable_volume_name,       ssv.allocated_space,        sss.snapshot_data_size,        ssv.storage_volume_id,        ssp.storage_project_id,        ssv.used_space,        ssh.snapshot_dir,        ssp.storage_pool,        ssv.volume_uuid ,        null,                       ssv.reservation                from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv, \tsmf_storage_projects ssp,        smf_storage_hardware ssh,        smf_entity_reln ser,        smf_storage_snapshots sss,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_project_id = ssp.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssv.storage_volume_id = ser.child_entity_id(+)   and ser.parent_entity_id = sss.storage_snapshot_id(+)   and ssh.vendor = slv.lookup_id    and ssv.volume_type = ser.child_entity_type (+) order by ssv.storage_volume_id", parameters);
	                    
				Iterator<ArrayList> iterator = volumes.iterator();
				while (iterator.hasNext())
				{
					// Each row appends exactly one entry to each of the four lists, so position i
					// in every list refers to the same volume.
					ArrayList<String> row = iterator.next();
					// append storage name to value of storage_name_list
					super.appendListVariableValue(pm, "storage_name_list", row.get(1));
					// append storage alias to value of storage_alias_list
					super.appendListVariableValue(pm, "storage_alias_list", super.getStorageAliases(row.get(1)));
					// Add parameter mountable_volume_name_list
				    super.appendListVariableValue(pm, "mountable_volume_name_list", row.get(5));
					// Calculate mount point
					List<String> mountInfo = super.getVolumeMountInfo(row.get(1), row.get(3), row.get(4));
					// "dummy" stands in when getVolumeMountInfo finds nothing, so mount_point_list
					// keeps the same length as the other lists.
					if (mountInfo.isEmpty())
					{
						super.appendListVariableValue(pm, "mount_point_list", "dummy");
					}
					else
					{
						super.appendListVariableValue(pm, "mount_point_list", mountInfo.get(0));
					}
				}              
			}
		}
		catch (SQLException sqle) 
		{
			String eOraErrMessage = log.logOraErrSevere(sqle);
			throw new ProcedureException(eOraErrMessage);
		}
		catch (Exception e)
		{
			throw new ProcedureException(e.getMessage(), e);
		}
    }
	
    /**
     * Gets the target's volumes through prepareTargetsWithVolumeProperties, using the same volume
     * query as the other paths. It appends one entry per volume to each of eight list variables,
     * keeping them index-aligned.
     */
    private void preProcessWithoutSmis(ProcedureManager pm, ExecutionContext ctx, String smfTargetId) throws ProcedureException
	{
		try
		{
			Map<String, Target> hwTargetMap = new HashMap<String, Target>();
			// hwTargetMap is filled by this call. The three trailing arguments are passed as null.
			ArrayList<ArrayList> volumes = prepareTargetsWithVolumeProperties(pm, hwTargetMap, smfTargetId, "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,        ssv.storage_volume_name,        ssv.mountable_volume_name,       ssv.allocated_space,        sss.snapshot_data_size,        ssv.storage_volume_id,        ssp.storage_project_id,        ssv.used_space,        ssh.snapshot_dir,        ssp.storage_pool,        ssv.volume_uuid ,        null,                       ssv.reservation                from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv, \tsmf_storage_projects ssp,        smf_storage_hardware ssh,        smf_entity_reln ser,        smf_storage_snapshots sss,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_project_id = ssp.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssv.storage_volume_id = ser.child_entity_id(+)   and ser.parent_entity_id = sss.storage_snapshot_id(+)   and ssh.vendor = slv.lookup_id    and ssv.volume_type = ser.child_entity_type (+) order by ssv.storage_volume_id", null, null, null);
			log.logInfo("Number of Volumes to be deleted: " + volumes.size());
			
			Iterator<ArrayList> iterator = volumes.iterator();
			while (iterator.hasNext())
			{
				ArrayList<String> row = iterator.next();
				Target target = hwTargetMap.get(row.get(1));
                
				// append storage name to value of storage_name_list
				super.appendListVariableValue(pm, "storage_name_list", row.get(1));
				// append storage alias to value of storage_alias_list
				super.appendListVariableValue(pm, "storage_alias_list", super.getStorageAliases(row.get(1)));

				// append storage vendor to value of vendor_list
				super.appendListVariableValue(pm, "vendor_list", row.get(2));
				// append project name to value of project_name_list
				super.appendListVariableValue(pm, "project_name_list", row.get(3));
				// append volume name to value of volume_name_list
				super.appendListVariableValue(pm, "volume_name_list", row.get(4));
			    // Add parameter mountable_volume_name_list
			    super.appendListVariableValue(pm, "mountable_volume_name_list", row.get(5));
				// append storage pool to value of storage_pool_list
				super.appendListVariableValue(pm, "storage_pool_list", row.get(12));
                // Calculate mount point
                List<String> mountInfo = super.getVolumeMountInfo(row.get(1), row.get(3), row.get(4));
                // Same placeholder rule as the SMI-S path: one mount_point_list entry per volume,
                // whether or not a mount point is found.
                if (mountInfo.isEmpty())
                {
                    super.appendListVariableValue(pm, "mount_point_list", "dummy");
                }
                else
                {
                	super.appendListVariableValue(pm, "mount_point_list", mountInfo.get(0));
                }			    
			}
		}
		catch (SQLException sqle)
		{
			// Uses the same error key as preProcess, so both paths report the deletion failure
			// under one message.
			String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_DELETE_TARGET");
			throw new ProcedureException(eOraErrMessage);
		}
		catch (Exception e)
		{
			throw new ProcedureException(e.getMessage(), e);
		}
	}
	
	/**
	 * This step deletes the target's volumes through SMI-S, per storage hardware,
	 * and uploads their deletion status
	 */
	@Override
	public Object smisDeleteVolumes(ExecutionContext ctx, Object[] arg) throws ProcedureException
	{
		// parseInt sits outside the try blocks, so a missing or non-numeric id escapes as a
		// NumberFormatException rather than a ProcedureException.
		String targetId = getScalarVariableValue("smf_target_id");
		DAOParameter parameters[] = new DAOParameter[] {
                DAOParameter.createInputParameter(1, java.sql.Types.INTEGER, Integer.parseInt(targetId))
            };	
			
		ArrayList<ArrayList> volumes;
		try
		{
			// Same volume query as preProcess uses, so the volumes deleted here match those whose
			// lists were filled earlier.
			volumes = DAO.executeMultipleRowQuery(getConnection(), "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,        ssv.storage_volume_name,        ssv.mountable_volume_name,       ssv.allocated_space,        sss.snapshot_data_size,        ssv.storage_volume_id,        ssp.storage_project_id,        ssv.used_space,        ssh.snapshot_dir,        ssp.storage_pool,        ssv.volume_uuid ,        null,                       ssv.reservation                from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv, \tsmf_storage_projects ssp,        smf_storage_hardware ssh,        smf_entity_reln ser,        smf_storage_snapshots sss,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_project_id = ssp.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssv.storage_volume_id = ser.child_entity_id(+)   and ser.parent_entity_id = sss.storage_snapshot_id(+)   and ssh.vendor = slv.lookup_id    and ssv.volume_type = ser.child_entity_type (+) order by ssv.storage_volume_id", parameters);
		}
		catch (SQLException sqle)
		{
			String eOraErrMessage = log.logOraErrSevere(sqle);
			throw new ProcedureException(eOraErrMessage);
		}
		
		Iterator<ArrayList> iterator = volumes.iterator();
		HashMap<String, List<String>> strVolUUIDMap = new HashMap<String, List<String>>();
		HashMap<String, List<String>> strVolNameMap = new HashMap<String, List<String>>();
		HashMap<String, List<String>> strProjNameMap = new HashMap<String, List<String>>();
		// Builds three maps keyed by storage_hardware_id, holding UUIDs (column 13), volume names
		// (column 4) and project names (column 3). Each list grows in the same order, so index i
		// refers to one volume. Rows hw7/v1, hw7/v2, hw9/v3 give {7:[v1,v2], 9:[v3]}.
		while (iterator.hasNext())
		{
			ArrayList<String> row = iterator.next();
			String strHwId = row.get(0);
			if(strVolUUIDMap.containsKey(strHwId))
			{
				strVolUUIDMap.get(strHwId).add(row.get(13));
				strVolNameMap.get(strHwId).add(row.get(4));
				strProjNameMap.get(strHwId).add(row.get(3));
			}
			else
			{
				// Arrays.asList is fixed-size, so it is copied into an ArrayList to let the add
				// calls above extend it.
				strVolUUIDMap.put(strHwId, new ArrayList<String>(Arrays.asList(row.get(13))));
				strVolNameMap.put(strHwId, new ArrayList<String>(Arrays.asList(row.get(4))));
				strProjNameMap.put(strHwId, new ArrayList<String>(Arrays.asList(row.get(3))));
			}
		}
		
		// Each storage hardware is handled in turn. An exception on one storage ends the step, and
		// storages later in the iteration are not processed.
		Iterator<String> keyIterator = strVolUUIDMap.keySet().iterator();
		while(keyIterator.hasNext())
		{
			String strHwId = keyIterator.next();
			try
			{
				// The map supplies serverURL, userName, userPasswd, storageName, vendor and model,
				// each cast to its expected type below.
				HashMap smisMap = this.getSMISDetails(strHwId);
				SMISLogger smisLog = new SMISLogger(log);
                StorageManager sm = new StorageManager();
                
                // Masking group prefix is suffixed with the target id
                String groupNamePrefix = LookupManager.getLookupDescription(this.getConnection(), "smf_masking_group_prefix", 0, null) + "_" + targetId;
                
				URL serverURL = (URL)smisMap.get("serverURL");
				String userName = (String)smisMap.get("userName");
				String userPasswd = (String)smisMap.get("userPasswd");
				String storageName = (String)smisMap.get("storageName");
				String vendor = (String)smisMap.get("vendor");
				String model = (String)smisMap.get("model");
				// Only this storage's UUID list is sent, so each StorageManager call is limited to
				// one piece of hardware.
				sm.deleteVolumes(serverURL, userName, userPasswd, storageName, vendor, model, smisLog, strVolUUIDMap.get(strHwId), groupNamePrefix);	 
				/*
				 * Upload the deletion status of the volumes on this storage.
				 */
				int volListSize = strVolNameMap.get(strHwId).size();
				
				// One 20-slot array is reused for every record. Only slots 0 (volume name), 1 (set
				// to 0) and 10 (project name) are filled; the rest stay null.
				Object volRec[] = new Object[20];
				Object volList[] = new Object[volListSize]; 
				
				// Both descriptors are looked up by SQL type name again for each storage on the
				// current connection.
				StructDescriptor orclVolRecDesc = StructDescriptor.createDescriptor("SMF_VOLUME_RECORD", getConnection());
				ArrayDescriptor  orclVolListDesc = ArrayDescriptor.createDescriptor("SMF_VOLUME_LIST", getConnection());
				
				List<String> volumeNames = strVolNameMap.get(strHwId);
				List<String> projNames = strProjNameMap.get(strHwId);

				for(int i = 0;i < volListSize; i++)
				{
					volRec[0] = volumeNames.get(i);
					volRec[1] = 0;
					volRec[10] = projNames.get(i);
					STRUCT orclVolumeRecord = new  STRUCT(orclVolRecDesc, this.getConnection(), volRec);
					volList[i] = orclVolumeRecord;
				}
				    
				// Packs all of this storage's records into one SMF_VOLUME_LIST, so the status
				// upload below is one call per storage.
				ARRAY  orclVolumeList = new ARRAY(orclVolListDesc, this.getConnection(), volList );

				// The execution and step ids come from the inherited executionContext, not from
				// the ctx argument.
				DAOParameter uploadDeleteStatus[] = new DAOParameter [] {
						DAOParameter.createInputParameter(1, java.sql.Types.VARCHAR, executionContext.getExecutionId()),
						DAOParameter.createInputParameter(2, java.sql.Types.INTEGER, executionContext.getStepId()),
						DAOParameter.createInputParameter(3, java.sql.Types.VARCHAR, storageName),
						DAOParameter.createInputParameter(4, oracle.jdbc.OracleTypes.ARRAY, orclVolumeList)
				 };
				// Uses named-parameter notation, so the binding follows parameter names rather
				// than their declared order.
				DAO.executeCall(getConnection(), "{call smf_storage.upload_volume_delete_status(p_execution_id => ?, p_step_id => ?, p_parent_storage => ?, p_vol_data_list => ?)}", uploadDeleteStatus);

			} 
			catch (Exception e)
			{
			    	// Any failure from SMI-S, descriptor creation or the upload is wrapped with
			    	// its original message and cause.
			    	throw new ProcedureException(e.getMessage(), e);
			}
		}
		return null;
	}
    
	/**
	 * This is a post process method to finalize the target deletion 
	 */
	@Override
	public Object postProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException
	{
		// The function's return value is bound as output parameter 1; the target and step ids
		// follow as inputs 2 and 3.
		String targetId = super.getScalarVariableValue("smf_target_id");
		DAOParameter errorParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
		DAOParameter[] parameters = new DAOParameter[] 
		    {
		        errorParam,
                DAOParameter.createInputParameter(2, Types.INTEGER, targetId),
                DAOParameter.createInputParameter(3, Types.INTEGER, ctx.getStepId())
		    };
		
		try
		{
			DAO.executeCall(getConnection(), "{? = call smf_target.finalize_remove_target(?,?)}", parameters);
			// A return value of 1 means at least one volume was not deleted; any other value
			// counts as success.
			if (errorParam.getInt() == 1)
			{
				// log incident
				ProcedureException pe = new ProcedureException("Target deletion failed. One or multiple target volumes could not be deleted.");
	            // The incident is logged before throwing. The generic catch below then wraps pe
	            // again with the same message.
	            log.logIncident("ERROR_POST_PROCESS_DELETE_TARGET_VERIFICATION", new Object[0], pe);
				throw pe;
			}
			log.logInfo("Target is deleted successfully.");

			// ASM metrics are collected only for the SAN target deletion procedure
			if("SMF_DELETE_SAN_TARGET".equals(ctx.getCurrentProcedure().getName()))
			{
				// ASM metrics are collected only when the running procedure's name equals
				// SMF_DELETE_SAN_TARGET exactly.
				collectASMMetrics(ctx);
			}
     
			return null;
		}
		catch (SQLException sqle)
		{
			String eOraErrMessage = log.logOraErrSevere(sqle);
			throw new ProcedureException(eOraErrMessage);
		}
		catch (Exception e)
		{
			throw new ProcedureException(e.getMessage(), e);
		}
	}    
    
    
	/**
	 * Get database version property of destination via management view
	 * @param targetGuid
	 * @return database version (or) null
	 * @throws ProcedureException
	 */
	private String getDBVersion(String targetGuid)  throws ProcedureException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;  
		// TARGET_GUID is compared via hextoraw, so the guid must be a hex string. Only the first
		// matching row is read.
		String sql = "  SELECT PROPERTY_VALUE " +
                     "    FROM MGMT$TARGET_PROPERTIES " +
                     "    WHERE PROPERTY_NAME='DBVersion'" + 
				     "  AND    TARGET_GUID    =hextoraw (?)" ;

		try 
		{
			stmt = getConnection().prepareStatement(sql);
			stmt.clearParameters();
			stmt.setString(1, targetGuid);
			rs = stmt.executeQuery();
			// No DBVersion row yields null, which preProcess passes straight to compareVersion.
			if(!rs.next()) 
			{
				return null;
			}
		     	return rs.getString(1);
		} 
		catch(SQLException se) 
		{
	          	// The SQL error is logged, then rethrown with the same text as a
	          	// ProcedureException.
	          	log.logSevere("Unable to retreive destination version: " + se.getMessage());
	         	throw new ProcedureException("Unable to retreive destination version: " + se.getMessage());
		} 
		finally 
		{
			// Runs on every exit, including the early null return, so both the result set and the
			// statement are closed.
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}	
	}   
}
