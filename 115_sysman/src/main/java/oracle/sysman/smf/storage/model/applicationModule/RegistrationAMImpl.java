/*
 * Backs the storage registration UI as an ADF application module. It checks with the database
 * whether snapshots, targets or environments may be deleted or synced, checks the user's
 * FULL_STORAGE permission on the storage hardware, and then submits the matching job through
 * ProcedureHandler, returning its submission GUID or null. The hardware name and GUID come from
 * the current row of a view object (StorageHardware1, VolumeDetail1 or SnapshotDetail1), so the UI
 * must set that row before calling. Two callStoredProcedure overloads carry all database work: the
 * Object[] form wraps an anonymous block, commits and raises JboException, while the DAOParameter
 * form runs a JDBC function call, does not commit and passes SQLException to the caller. A
 * per-instance resource bundle supplies the localized error texts.
 */
package oracle.sysman.smf.storage.model.applicationModule;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.server.ViewLinkImpl;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.SQLOraError;
import oracle.sysman.smf.storage.model.applicationModule.common.RegistrationAM;
import oracle.sysman.smf.storage.model.common.ProcedureHandler;
import oracle.sysman.smf.storage.model.func.common.SwlibManager;
import oracle.sysman.smf.storage.model.rb.NLSUtil;
import oracle.sysman.smf.storage.model.view.EnvironmentVORowImpl;

/*-----------------------------------------------------------------------
* Class Name : RegistrationAMImpl
* Description: Application module class for the Registration UI
* Methods    : validateStorageHardware
*            : submitHardwareSyncJob
*            : canDeleteSnapshot
*            : submitDeleteSnapshot
*            : canDeleteTarget
*            : submitDeleteTarget
*            : submitDeleteSANTarget
*            : canResizeTarget
*            : submitResizeTarget
*            : canSyncTarget
*            : submitSyncTarget
*            : hasStoragePriv
*            : toggleThinProvStatus
*            : updStorageAccess
*            : setStorageProjectCeiling
*            : callStoredProcedure    
*            : getCurrentConnection
*            : isEnvEnabled
*            : getEnvironment1
*            : submitDeleteEnv             
-----------------------------------------------------------------------*/
public class RegistrationAMImpl extends EMApplicationModuleImpl implements RegistrationAM 
{
  /**
   * Shared logger for failures that are logged and then absorbed instead of rethrown: SDK lookup,
   * host lookup, connection lookup and statement close errors.
   */
  private static Logger mLog 				  = Logger.getLogger(RegistrationAMImpl.class);
  /**
   * Resolved once per module instance, using the locale of the execution context current at
   * construction. It supplies the MessageFormat patterns for errors such as STORAGE_SDK_NOT_FOUND,
   * SYNC_STOR_ERROR and MISSING_PRIV_ERROR.
   */
  private ResourceBundle msgBundle            = ResourceBundle.getBundle(
		  "oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
          EMExecutionContext.getExecutionContext().getLocale());

  /**
   * Empty constructor; the only per-instance setup is the msgBundle field initializer.
   */
  public RegistrationAMImpl()
  {
  }

  /**
   * Throws JboException when a NetApp device has no storage SDK and returns quietly for every
   * other vendor. vendorName is dereferenced with equals, so it must not be null.
   */
  private void validateStorageSDK(String storageHardwareName, String vendorName)
  {  
	// Only NetApp hardware is checked for an available storage SDK
	if (vendorName.equals("NetApp")) {
		// Starts false, so a ComponentException from the lookup is logged and then reported to the
		// user as a missing SDK.
		boolean found = false; 
		try{
			SwlibManager sm = new SwlibManager(getCurrentConnection());
			found =  sm.isStorageSDKAvailable(storageHardwareName, vendorName); 
		}
		catch(ComponentException e)
		{
			mLog.severe(e.getMessage(), e);
		}	 
	   
		if (!found) {
			// The pattern receives the vendor as argument {0} and the hardware name as {1}.
			throw new JboException(MessageFormat.format(
					msgBundle.getString("STORAGE_SDK_NOT_FOUND"), 
					vendorName, storageHardwareName));
		}	
    }
  }
  
  
  // Validate a storage hardware
  @Override
  public void validateStorageHardware(String storageHardwareName, String vendorName) 
  {
	// Only the SDK check runs here, so any vendor other than NetApp always validates.
	validateStorageSDK(storageHardwareName, vendorName);   
  }
  
  // Submit the sync hardware job 
  @Override
  public String submitHardwareSyncJob(Schedule sched) 
  {
    // With no current hardware row nothing is submitted and null is returned.
    Row curRow = (getStorageHardware1().getCurrentRow());
    String submissionGuid = null;
    if (curRow != null) 
    {
      BigDecimal storageHardwareId = (BigDecimal)curRow.getAttribute("StorageHardwareId");
      String storageHardwareName = (String)curRow.getAttribute("StorageHardwareName");
  	  // The job is submitted first, and its GUID is then recorded against the hardware by
  	  // set_synchronize_job.
  	  submissionGuid = ProcedureHandler.submitMetadataUpload(storageHardwareId, storageHardwareName, sched);
  	  // Tells set_synchronize_job whether a Schedule accompanied the submission; a null sched
  	  // binds false.
  	  boolean hasSchedule = false;
  	  if (sched != null) {
    	  hasSchedule = true;
      }
  	  try {
  		  // The Object[] overload commits on success and reports failure as a JboException
  		  // carrying the translated Oracle text, which is re-wrapped with the SYNC_STOR_ERROR
  		  // pattern. The submission made above is not withdrawn here.
  		  callStoredProcedure("smf_storage.set_synchronize_job(?,?,?)", 
                      new Object[]{storageHardwareId, submissionGuid, hasSchedule});
      } catch(JboException e) {
  		  String syncError = MessageFormat.format(msgBundle.getString("SYNC_STOR_ERROR"), e.getMessage()); 
  	      throw new JboException(syncError);
      }
    }
    return submissionGuid;
  }

  //Can Delete Snapshot 
  @Override
  public Boolean canDeleteSnapshot(BigDecimal snapshotGroupId) 
  {
    // UI-facing check: a null id gives false without touching the database, and database errors
    // are absorbed rather than raised.
    Boolean canSubmit = false;
	if (snapshotGroupId != null) 
	{
	  canSubmit = canDeleteSnapshot(snapshotGroupId, false);
	}
    return canSubmit;
  }
  
  /**
   * Calls the can_remove_snapshot_group function, whose result lands in parameter 1. With
   * raiseError true a SQLException becomes a JboException with translated text. With it false the
   * error is ignored, and a result that stayed null yields false.
   */
  private boolean canDeleteSnapshot(BigDecimal snapshotGroupId, boolean raiseError) 
  {
	DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] parameters = new DAOParameter[]{outParam, DAOParameter.createInputParameter(2, Types.INTEGER, snapshotGroupId)};
    try {
      callStoredProcedure("{? = call smf_target.can_remove_snapshot_group(?)}", parameters);
    } catch(SQLException e) {
      if(raiseError) {
        throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));
      }
    }
    if (outParam.getValue() != null) 
    {
	  // Only a return of 1 means removable; 0 or any other integer gives false.
	  return (outParam.getInt() == 1);
    }
    return false;
  }

  //submit delete snapshot
  @Override
  public String submitDeleteSnapshot(BigDecimal snapshotGroupId, Schedule sched) 
  {
	String storageHardwareName = null;
	String storageHardwareGuid = null;
    String submissionGuid = null;
    // The snapshot detail row supplies the hardware name and GUID that the privilege check and the
    // job both use.
    Row curRow = (getSnapshotDetail1().getCurrentRow());
    if (curRow != null) 
    {
      storageHardwareName = (String)curRow.getAttribute("StorageHardwareName");
      storageHardwareGuid = (String)curRow.getAttribute("StorageHardwareGuid");
    }
    // The short-circuit order matters: null checks run first, then the removability check with
    // raiseError true so database errors reach the user, then hasStoragePriv, which throws if the
    // permission is missing. If removability returns anything but 1, no job is submitted and null
    // is returned.
    if (storageHardwareName != null && snapshotGroupId != null && canDeleteSnapshot(snapshotGroupId, true)) 
    {
      /* Check if the user has privileges */   
      hasStoragePriv(storageHardwareName, storageHardwareGuid, 
    		  		 "FULL_STORAGE", 
			         "FULL_STORAGE_NLSID");
   
      // call ProcedureHandler
      submissionGuid = ProcedureHandler.submitDeleteSnapshot(getCurrentConnection(), 
                                                             snapshotGroupId, storageHardwareName, sched);
    }
    // Null unless every check above passed and the job was submitted.
    return submissionGuid;
  }

  //Can Delete Target
  @Override
  public Boolean canDeleteTarget(BigDecimal targetId) 
  {
	// Null ids give false without a database call. A database error inside isEnvTarget can still
	// raise JboException here, because that check always converts SQLException.
	Boolean canSubmit = false;
    if (targetId != null) 
    {
	  canSubmit = canDeleteTarget(targetId, false);
    }
    return canSubmit;
  }
  
  /**
   * Asks can_remove_target whether the target may go, passing as the third argument whether an
   * environment root would also be removed. isEnvTarget runs first and throws on database errors
   * regardless of raiseError.
   */
  private boolean canDeleteTarget(BigDecimal targetId, boolean raiseError) 
  {
	// For an environment target, removeEnvRoot is passed as false
	boolean removeEnvRoot = true;
	// Environment targets are checked with removeEnvRoot false; all others use true.
	if (isEnvTarget(targetId)) {
		removeEnvRoot = false;
	}
    DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    // The boolean removeEnvRoot is bound through a parameter declared as Types.INTEGER.
    DAOParameter[] parameters = new DAOParameter[]{outParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId),
    											   DAOParameter.createInputParameter(3, Types.INTEGER, removeEnvRoot)};
    try {
      callStoredProcedure("{? = call smf_target.can_remove_target(?,?)}", parameters);
    } catch(SQLException e) {
      if(raiseError) {
        throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));
      }
    }
    if (outParam.getValue() != null) 
    {
	  return (outParam.getInt() == 1);
    }
    return false;
  }
  
  //submit delete target
  @Override
  public String submitDeleteTarget(BigDecimal targetId, String rootCredGuid, Schedule sched) 
  {
	String storageHardwareName = null;
	String storageHardwareGuid = null;
	String submissionGuid = null;
	// VolumeDetail1's current row identifies the hardware that owns the target.
	Row curRow = (getVolumeDetail1().getCurrentRow());
	if (curRow != null) 
	{
		storageHardwareName = (String)curRow.getAttribute("StorageHardwareName");
		storageHardwareGuid = (String)curRow.getAttribute("StorageHardwareGuid");
	}
	// Same gate as snapshot deletion: null checks, then the removability check that raises errors,
	// then the privilege check that throws when the permission is missing.
	if (storageHardwareName != null && targetId != null && canDeleteTarget(targetId, true)) 
	{
		/* Check if the user has privileges */   
		hasStoragePriv(storageHardwareName, storageHardwareGuid, 
					 	"FULL_STORAGE", 
		         		"FULL_STORAGE_NLSID");
		
		// Empty defaults mean ProcedureHandler always receives arrays, even when no root
		// credential is given or the host lookup fails.
		String[] hosts = new String[0];
		String[] rootCredGuids = new String[0];
		
		// Hosts are looked up only when a root credential is supplied. Each host gets the same
		// credential GUID, giving parallel arrays; three hosts with credential g produce hosts
		// [h1,h2,h3] and rootCredGuids [g,g,g].
		if (rootCredGuid != null) {
			try {
				hosts = getTargetHosts(targetId);
				rootCredGuids = new String[hosts.length];
				for (int i=0; i<rootCredGuids.length; i++) {
					rootCredGuids[i] = rootCredGuid;
				}
			} catch(SQLException e) {
				mLog.severe(e.getMessage(), e);
			}
		}
		// call ProcedureHandler
		submissionGuid = ProcedureHandler.submitDeleteTarget(getCurrentConnection(), 
															 targetId, 
															 hosts,
															 rootCredGuids,
															 storageHardwareName,
															 sched);
    }
    return submissionGuid;
  }
  
  //submit delete san target
  @Override
  public String submitDeleteSANTarget(BigDecimal targetId, String rootCredGuid, String gridInfraCredGuid, 
		  							  Schedule sched) 
  {
	String storageHardwareName = null;
	String storageHardwareGuid = null;
	String submissionGuid = null;
	// The SAN variant follows the same flow as submitDeleteTarget but adds a grid-infrastructure
	// credential array.
	Row curRow = (getVolumeDetail1().getCurrentRow());
	if (curRow != null) 
	{
		storageHardwareName = (String)curRow.getAttribute("StorageHardwareName");
		storageHardwareGuid = (String)curRow.getAttribute("StorageHardwareGuid");
	}
	if (storageHardwareName != null && targetId != null && canDeleteTarget(targetId, true)) 
	{
		/* Check if the user has privileges */   
		hasStoragePriv(storageHardwareName, storageHardwareGuid, 
					 	"FULL_STORAGE", 
		         		"FULL_STORAGE_NLSID");
		
		String[] hosts = new String[0];
		String[] rootCredGuids = new String[0];
		String[] gridInfraCredGuids = new String[0];
		// Both credentials are required; if either is null, all three arrays stay empty.
		if (rootCredGuid != null && gridInfraCredGuid != null) {
			try {
				hosts = getTargetHosts(targetId);
				rootCredGuids = new String[hosts.length];
				gridInfraCredGuids = new String[hosts.length];
				// One loop fills both credential arrays, so hosts[i], rootCredGuids[i] and
				// gridInfraCredGuids[i] always line up.
				for (int i=0; i<rootCredGuids.length; i++) {
					rootCredGuids[i] = rootCredGuid;
					gridInfraCredGuids[i] = gridInfraCredGuid;
				}
			} catch(SQLException e) {
				// A failed host lookup is logged, and submission goes ahead with whatever arrays
				// were in place.
				mLog.severe(e.getMessage(), e);
			}
		}
		// call ProcedureHandler
		submissionGuid = ProcedureHandler.submitDeleteSANTarget(getCurrentConnection(), 
															 	targetId, 
															 	hosts,
															 	rootCredGuids,
															 	gridInfraCredGuids,
            													storageHardwareName,
															 	sched);
	}
	return submissionGuid;
  }
  
  // Check if a target can be resized (all its volumes were created by EM)
  @Override
  public Boolean canResizeTarget(BigDecimal targetId)
  {
	// Defaults to 0, so any SQLException from the call is absorbed and the answer becomes false.
	// targetId is not null-checked before binding.
	int emCreated = 0;
	DAOParameter emProvParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] parameters = new DAOParameter[]{emProvParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId)};
    try {
      callStoredProcedure("{? = call smf_target.are_vols_in_target_em_created(?)}", parameters);
      emCreated = emProvParam.getInt();
    } catch(SQLException e) {
      
    }
    // True only when the function returned exactly 1.
    return emCreated == 1;
  } 
  
  //submit resize target
  @Override
  public String submitResizeTarget(BigDecimal targetId, BigDecimal[] volumeIds, String[] newVolumeSizes, Schedule sched)
  {
	String storageHardwareName = null;
	String storageHardwareGuid = null;
	String submissionGuid = null;
	Row curRow = (getVolumeDetail1().getCurrentRow());
	if (curRow != null) 
	{
		storageHardwareName = (String)curRow.getAttribute("StorageHardwareName");
		storageHardwareGuid = (String)curRow.getAttribute("StorageHardwareGuid");
	}
	// No resizability check precedes submission; only the null checks and the privilege check gate
	// it.
	if (storageHardwareName != null && targetId != null) 
	{
		/* Check if the user has privileges */   
		hasStoragePriv(storageHardwareName, storageHardwareGuid, 
					 	"FULL_STORAGE", 
		         		"FULL_STORAGE_NLSID");	
	
		// call ProcedureHandler
		submissionGuid = ProcedureHandler.submitResizeTarget(getCurrentConnection(), 
															 targetId, 
															 storageHardwareName,
															 volumeIds,
															 newVolumeSizes,
															 sched);
	}
	return submissionGuid;
  }

  //Can Sync Target 
  @Override
  public Boolean canSyncTarget(String targetGuid) 
  {
    // Null GUIDs give false here, although the private overload treats null as syncable.
    Boolean canSubmit = false;
	if (targetGuid != null) 
	{
	  canSubmit = canSyncTarget(targetGuid, false);
	}
    return canSubmit;
  }
  
  /**
   * Returns true for a null GUID without a database call; submitSyncTarget relies on this when the
   * current row has no TargetGuid. Otherwise it follows the same raiseError rules as the other
   * can-checks.
   */
  private boolean canSyncTarget(String targetGuid, boolean raiseError) 
  {
	// without a target guid there is nothing to check
	if (targetGuid == null) {
		return true;
	}
	DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    // The GUID is bound as VARCHAR, unlike the numeric ids used by the other checks.
    DAOParameter[] parameters = new DAOParameter[]{outParam, DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid)};
    try {
      callStoredProcedure("{? = call smf_target.can_sync_target(?)}", parameters);
    } catch(SQLException e) {
      if(raiseError) {
        throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));
      }
    }
    if (outParam.getValue() != null) 
    {
	  return (outParam.getInt() == 1);
    }
    return false;
  }
  
  //submit sync target
  @Override
  public String submitSyncTarget(BigDecimal targetId, Schedule sched) 
  {
	String targetName = null;
	String targetType = null;
	String targetGuid = null;
	String submissionGuid = null;
	// When a current row exists, its TargetId replaces the targetId argument. The argument is used
	// only when no row is current.
	Row curRow = (getVolumeDetail1().getCurrentRow());
	if (curRow != null) 
	{
		targetName = (String)curRow.getAttribute("TargetName");
		targetType = (String)curRow.getAttribute("TargetType");
	    targetGuid = (String)curRow.getAttribute("TargetGuid");
	    targetId = (BigDecimal)curRow.getAttribute("TargetId");
	}
	// Proceeds when name and type are both known or an id is present. With no current row but a
	// targetId, name, type and GUID are all null, the GUID check returns true, and the job is
	// submitted by id alone.
	if ((targetName != null && targetType != null) || targetId != null)  
	{
	    // raiseError is true, so a database error surfaces as JboException instead of silently
	    // blocking the sync.
	    if (canSyncTarget(targetGuid, true))
		{
	    	// call ProcedureHandler
	    	submissionGuid = ProcedureHandler.submitSyncTarget(getCurrentConnection(), 
															targetId, 
	                                                         targetName,
	                                                         targetType,
	                                                         sched);
		}
	}
	return submissionGuid;
  }

  // Get the target hosts associated with a target
  private String[] getTargetHosts(BigDecimal targetId) throws SQLException {
	   
	// Calls get_target_hosts, which returns a MGMT_MEDIUM_STRING_TABLE collection. The out
	// parameter is registered with that SQL type name because JDBC needs it for ARRAY results.
	// SQLException propagates to the caller, while a failure to close is only logged.
	CallableStatement cs = null;
	try {  
	   String[] hosts = new String[0];
	   cs = getDBTransaction().createCallableStatement("{? = call smf_storage.get_target_hosts(?)}", 0);
	   cs.registerOutParameter(1, Types.ARRAY, "MGMT_MEDIUM_STRING_TABLE");
	   cs.setObject(2, targetId);

	   cs.execute();
	   
	   // A null collection leaves the empty default, so callers never get a null array. The cast
	   // assumes the driver returns the elements as a String[].
	   Array arr = cs.getArray(1);
	   if (arr != null)
		   hosts = (String[]) arr.getArray();
	   
	   return hosts;
    } finally {
      if(cs != null) {
        try {
          cs.close();
        }catch(SQLException e) {
          mLog.severe(e.getMessage(), e);
        }
      }  	
	  }

   }


  /**
   * Returns nothing and signals a missing permission by throwing JboException. The permission is
   * checked on the hardware GUID with privName. The message combines the localized name looked up
   * by privNameNlsId in msgBundle with the hardware name.
   */
  private void hasStoragePriv(String storageHardwareName, String storageHardwareGuid, String privName,
                              String privNameNlsId)
  {
    Boolean hasPriv = false;   
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMAuthzService authzSvc = sc.getEMAuthzService();
    EMPermission perm = new EMPermission(storageHardwareGuid, privName);

    // The outcome of checkEMPermission alone decides whether the method throws.
    hasPriv = authzSvc.checkEMPermission(perm);
  
    if (!hasPriv)   
    {
      String privError = MessageFormat.format(msgBundle.getString("MISSING_PRIV_ERROR"), 
                                              msgBundle.getString(privNameNlsId), storageHardwareName);
	  throw new JboException(privError);
    }
  }	

  
  /**
   * A null targetId makes this a no-op. enable is bound through setObject as a Boolean, and the
   * call commits on success.
   */
  @Override
  public void toggleThinProvStatus(BigDecimal targetId, boolean enable) 
  {
    if (targetId != null) 
    {
      try {
		callStoredProcedure("smf_target.set_thin_prov_status(?,?)", 
									     new Object[]{targetId, enable});
      } catch(JboException e) {
        // The translated database error is embedded in the TOGGLE_TP_ERROR pattern.
        String toggleError = MessageFormat.format(msgBundle.getString("TOGGLE_TP_ERROR"), e.getMessage()); 
        throw new JboException(toggleError);
      }
    }
  } 

  // Update the storage access privileges of the current storage hardware for an owner
  @Override
  public void updStorageAccess(String owner, List privActions)
  {
    // Works on the current StorageHardware1 row and does nothing when none is selected.
    Row curRow = (getStorageHardware1().getCurrentRow());
    if (curRow != null) 
    {
      BigDecimal storageHardwareId = (BigDecimal)curRow.getAttribute("StorageHardwareId");
      PreparedStatement st = null;
      try 
      {
    	// The Oracle type descriptors must be built on the same connection that runs the
    	// statement, so that connection is read back from the statement.
    	st = this.getDBTransaction().createPreparedStatement("begin smf_storage.update_storage_access(?,?,?); end;", 0);
	    Connection conn = st.getConnection();
	    ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("SMF_STORAGE_ACCESS_LIST", conn);
	    // For a null or empty privActions list, arr stays null and is passed to the ARRAY
	    // constructor as is.
	    Object[] arr = null;
		if (privActions != null && privActions.size() > 0) {
	      // The record descriptor is created only when there are entries to convert.
	      StructDescriptor structDesc = StructDescriptor.createDescriptor("SMF_STORAGE_ACCESS_RECORD", conn);
		  arr  = new Object[privActions.size()];
		  // Fill the array with the content from the list
		  for (int i=0; i < arr.length; i++) 
		  {
		    // The loop bound is fixed before removals start, so remove(0) takes each element in
		    // turn and the caller's list is empty afterwards. Each element must be an Object[]
		    // whose values follow the attribute order of SMF_STORAGE_ACCESS_RECORD. For a list of
		    // two, i=0 takes the first entry and i=1 takes the former second.
		    arr[i] = new STRUCT(structDesc, conn, (Object[])privActions.remove(0)); 
		  }
		}
	    ARRAY privArr = new ARRAY(arrayDesc, conn, arr); 
	    st.setObject(1, storageHardwareId);
	    st.setObject(2, owner);
        st.setArray(3, privArr);
	    st.executeUpdate();
      } catch (SQLException e) { 
    	// Unlike callStoredProcedure, the raw SQLException is wrapped without NLS translation.
    	throw new JboException(e);
      } finally {
      	if(st != null) {
          try {
			st.close();
	      } catch(SQLException e) {
		    mLog.severe(e.getMessage(), e);
          }
        }
      }
      // Reached only when executeUpdate succeeded, because the catch rethrows. The commit runs
      // after the statement has been closed.
      this.getDBTransaction().commit();
    }
  }

  // to update the space ceil on a storage project
  @Override
  public void setStorageProjectCeiling(BigDecimal storageProjectId, BigDecimal allocatedSpace)  
  {
    // A null project id makes this a no-op, while allocatedSpace is bound even when null. Failures
    // are re-wrapped with the SET_STOR_CEIL_ERROR pattern.
    if (storageProjectId != null) 
    {
      try { 
        callStoredProcedure("smf_storage.update_storage_project_ceiling(?,?)", 
                                     new Object[]{storageProjectId, allocatedSpace});
      } catch(JboException e) {
         String toggleError = MessageFormat.format(msgBundle.getString("SET_STOR_CEIL_ERROR"), e.getMessage()); 
         throw new JboException(toggleError);
      }	
    }
  }
    
  // call a stored procedure with the name provided and passing in the values for the bind vars. 
  // if bindVars is null then it assumes the proc does not require any vars
  private void callStoredProcedure(String stmt, Object[] bindVars)
  {
	// Wraps stmt as an anonymous block; for example "smf_target.set_thin_prov_status(?,?)" becomes
	// "begin smf_target.set_thin_prov_status(?,?); end;". Each bind value goes to placeholder z+1
	// in array order. A SQLException is reduced to its Oracle error text, translated, and rethrown
	// as JboException, which is why callers catch JboException.
	PreparedStatement st = null;
	try { 
      st = this.getDBTransaction().createPreparedStatement("begin "+stmt+"; end;", 0); 
      if(bindVars != null) 
	  { 
        for(int z=0; z<bindVars.length; z++)
        { 
          st.setObject((z+1), bindVars[z]);
        }
      }
      st.executeUpdate();
    } catch(SQLException e) {
        String eErrText = SQLOraError.getErrorText(e.getMessage());
        String errMessage = NLSUtil.getNLSedOraError(eErrText);
        
		throw new JboException(errMessage);
	} finally
	{
      if(st != null) {
				try {
					st.close();
				} catch (SQLException e) {
					String eErrText = SQLOraError.getErrorText(e.getMessage());
					String errMessage = NLSUtil.getNLSedOraError(eErrText);

					mLog.severe(errMessage, e);
				}
      }
    }

    // Commits the module's whole transaction after a successful call, so any other pending changes
    // in it are committed too. It is skipped when the call throws.
    this.getDBTransaction().commit();
  }
  
  // Call stored procedure method using DAO parameter class. Mostly used for stand alone function calls
  private void callStoredProcedure(String stmt, DAOParameter[] parameters) throws SQLException
  {
 	// stmt must already be a JDBC call string such as "{? = call f(?)}". Callers read the function
 	// result from the DAOParameter objects they passed in. There is no commit here, and
 	// SQLException reaches the caller, which chooses whether to raise it or ignore it.
 	CallableStatement st = null;
	try {
		st = getDBTransaction().createCallableStatement(stmt, 0);
	
		DAO.executeCall(st, parameters);
     
	} finally{
	  if(st != null) {
        try {
          st.close();
         }catch(SQLException e) {
    	    mLog.severe(e.getMessage(), e);
    	  }
        }
    }
  }
 
// get current connection
  private Connection getCurrentConnection()
  {
    // Borrows the transaction's JDBC connection by creating a throwaway statement and reading its
    // connection. Closing the statement leaves the connection open. On SQLException it logs and
    // returns null, which is then handed on to SwlibManager or ProcedureHandler.
    Connection conn = null;
    Statement st = null;
    try {
      st = getDBTransaction().createStatement(-1);
      conn = st.getConnection();
    } catch (SQLException e)
    {
	  mLog.severe(e.getMessage(), e);
    } finally
    {
        if (st != null) {
		   try {
              st.close();		
		   } 
		   catch (SQLException e)
		   {
			 mLog.severe(e.getMessage(), e);
		   }
		} 
		
    }
    return conn;    
  }
  
  // Check if environments are enabled
  @Override
  public Boolean isEnvEnabled()
  { 
	// Calls a function that takes no arguments. Database errors always become JboException, and a
	// null result gives false.
	DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] parameters = new DAOParameter[]{outParam};
    try{
		callStoredProcedure("{? = call smf_environment.is_env_enabled}", parameters);
    }catch(SQLException e) {
		throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));
    }
    if(outParam.getValue() != null) 
    {
	  return (outParam.getInt() == 1);
    }   
    return false;	
  	     
  }
  
  // Check if a target is an environment target
  private boolean isEnvTarget(BigDecimal targetId)
  { 
	// Always throws on database errors, with no raiseError option; canDeleteTarget inherits this
	// behaviour. True only for a result of 1.
	DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] parameters = new DAOParameter[]{outParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId)};
    try{
		callStoredProcedure("{? = call smf_environment.is_env_target(?)}", parameters);
    }catch(SQLException e) {
		throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));
    }
    if(outParam.getValue() != null) 
    {
	  return (outParam.getInt() == 1);
    }   
    return false;	
  	     
  }
  
  // Delete environment
  @Override
  public String submitDeleteEnv(BigDecimal targetId) 
  {
	// Order matters: delete_env runs first and returns the execution id, then any scheduled sync
	// submission for the environment is removed, then the delete job is submitted, and the commit
	// comes last. delete_env's changes are not committed by the DAOParameter overload, so the
	// commit at the end covers them.
	String submissionGuid = null;
	DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] parameters = new DAOParameter[]{outParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId)};
    try{
		callStoredProcedure("{? = call smf_environment.delete_env(?)}", parameters);
    }catch(SQLException e) {
		throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));
    }
    
    // delete sync metadata submission from sch, if it exists
    EMViewObjectImpl envVO = getEnvironment1();
  	// The Environment1 query is filtered through its varTargetId bind before execution.
  	envVO.setNamedWhereClauseParam("varTargetId", targetId);
  	envVO.executeQuery();
	// first() yields null when no environment row matches, and then no submission is deleted.
	EnvironmentVORowImpl env = (EnvironmentVORowImpl) envVO.first();
    if (env != null && env.getSynchronizeGuid() != null) {
    	ProcedureHandler.deleteSubmission(env.getSynchronizeGuid());
    }
  
   	// kick off delete env
   	BigDecimal executionId = new BigDecimal(outParam.getInt());
	submissionGuid = ProcedureHandler.submitDeleteEnv(executionId);
	if(submissionGuid == null){
		// A null GUID aborts with a fixed English message before the commit, leaving delete_env's
		// changes uncommitted here.
		throw new JboException("Procedure submission failed");
	}
	this.getDBTransaction().commit();
	return submissionGuid;
	  	     
  }   
  /**
   * Container's getter for StorageHardware1
   */
  public EMViewObjectImpl getStorageHardware1()
  {
    // Read by submitHardwareSyncJob and updStorageAccess for the hardware row the UI has selected.
    // Each getter finds its instance by the exact name registered in the data model.
    return (EMViewObjectImpl)findViewObject("StorageHardware1");
  }

  /**
   * Container's getter for StorageTarget1
   */
  public EMViewObjectImpl getStorageTarget1()
  {
    return (EMViewObjectImpl)findViewObject("StorageTarget1");
  }

  /**
   * Container's getter for StorageProject1
   */
  public EMViewObjectImpl getStorageProject1()
  {
    return (EMViewObjectImpl)findViewObject("StorageProject1");
  }

  /**
   * Container's getter for StorageVolume1
   */
  public EMViewObjectImpl getStorageVolume1()
  {
    return (EMViewObjectImpl)findViewObject("StorageVolume1");
  }

  /**
   * Container's getter for StorageSnapshot1
   */
  public EMViewObjectImpl getStorageSnapshot1()
  {
    return (EMViewObjectImpl)findViewObject("StorageSnapshot1");
  }

  /**
   * Container's getter for StorageProtocol1
   */
  public EMViewObjectImpl getStorageProtocol1()
  {
    return (EMViewObjectImpl)findViewObject("StorageProtocol1");
  }

  /**
   * Container's getter for StorageHardwareVOToStorageTarget1
   */
  public ViewLinkImpl getStorageHardwareVOToStorageTarget1()
  {
    // View-link getters look up link instances by name and cast them to ViewLinkImpl.
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToStorageTarget1");
  }

  /**
   * Container's getter for StorageHardwareVOToStorageProject1
   */
  public ViewLinkImpl getStorageHardwareVOToStorageProject1()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToStorageProject1");
  }

  /**
   * Container's getter for StorageProjectVOToStorageVolume1
   */
  public ViewLinkImpl getStorageProjectVOToStorageVolume1()
  {
    return (ViewLinkImpl)findViewLink("StorageProjectVOToStorageVolume1");
  }

  /**
   * Container's getter for StorageVolumeVOToStorageSnapshot1
   */
  public ViewLinkImpl getStorageVolumeVOToStorageSnapshot1()
  {
    return (ViewLinkImpl)findViewLink("StorageVolumeVOToStorageSnapshot1");
  }

  /**
   * Container's getter for StorageAlias1
   */
  public EMViewObjectImpl getStorageAlias1()
  {
    return (EMViewObjectImpl)findViewObject("StorageAlias1");
  }

  /**
   * Container's getter for StorageHardwareVOToStorageAlias1
   */
  public ViewLinkImpl getStorageHardwareVOToStorageAlias1()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToStorageAlias1");
  }

  /**
   * Container's getter for StorageAgent1
   */
  public EMViewObjectImpl getStorageAgent1()
  {
    return (EMViewObjectImpl)findViewObject("StorageAgent1");
  }

  /**
   * Container's getter for StorageHardwareVOToStorageAgent1
   */
  public ViewLinkImpl getStorageHardwareVOToStorageAgent1()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToStorageAgent1");
  }

  /**
   * Container's getter for StorageDbFileType1
   */
  public EMViewObjectImpl getStorageDbFileType1()
  {
    return (EMViewObjectImpl)findViewObject("StorageDbFileType1");
  }

  /**
   * Container's getter for StorageDbFile1
   */
  public EMViewObjectImpl getStorageDbFile1()
  {
    return (EMViewObjectImpl)findViewObject("StorageDbFile1");
  }

  /**
   * Container's getter for StorageDbFileTypeVOToStorageDbFile1
   */
  public ViewLinkImpl getStorageDbFileTypeVOToStorageDbFile1()
  {
    return (ViewLinkImpl)findViewLink("StorageDbFileTypeVOToStorageDbFile1");
  }

  /**
   * Container's getter for SnapshotVolume1
   */
  public EMViewObjectImpl getSnapshotVolume1()
  {
    return (EMViewObjectImpl)findViewObject("SnapshotVolume1");
  }

  /**
   * Container's getter for StorageSnapshotVOToSnapshotVolume1
   */
  public ViewLinkImpl getStorageSnapshotVOToSnapshotVolume1()
  {
    return (ViewLinkImpl)findViewLink("StorageSnapshotVOToSnapshotVolume1");
  }

  /**
   * Container's getter for VolumeTarget1
   */
  public EMViewObjectImpl getVolumeTarget1()
  {
    return (EMViewObjectImpl)findViewObject("VolumeTarget1");
  }

  /**
   * Container's getter for VolumeDetail1
   */
  public EMViewObjectImpl getVolumeDetail1()
  {
    // Its current row drives submitDeleteTarget, submitDeleteSANTarget, submitResizeTarget and
    // submitSyncTarget.
    return (EMViewObjectImpl)findViewObject("VolumeDetail1");
  }

  /**
   * Container's getter for SnapshotDetail1
   */
  public EMViewObjectImpl getSnapshotDetail1()
  {
    // Its current row supplies the hardware name and GUID for submitDeleteSnapshot.
    return (EMViewObjectImpl)findViewObject("SnapshotDetail1");
  }

  /**
   * Container's getter for HardwareSummary1
   */
  public EMViewObjectImpl getHardwareSummary1()
  {
    return (EMViewObjectImpl)findViewObject("HardwareSummary1");
  }

  /**
   * Container's getter for StorageHardwareVOToHardwareSummary1
   */
  public ViewLinkImpl getStorageHardwareVOToHardwareSummary1()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToHardwareSummary1");
  }

  /**
   * Container's getter for VolumeTarget2
   */
  public EMViewObjectImpl getVolumeTarget2()
  {
    return (EMViewObjectImpl)findViewObject("VolumeTarget2");
  }

  /**
   * Container's getter for StorageHardwareVOToVolumeTarget1
   */
  public ViewLinkImpl getStorageHardwareVOToVolumeTarget1()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToVolumeTarget1");
  }

  /**
   * Container's getter for StorageProcedure1
   */
  public EMViewObjectImpl getStorageProcedure1()
  {
    return (EMViewObjectImpl)findViewObject("StorageProcedure1");
  }

  /**
   * Container's getter for SnapshotGroup1
   */
  public EMViewObjectImpl getSnapshotGroup1()
  {
    return (EMViewObjectImpl)findViewObject("SnapshotGroup1");
  }

  /**
   * Container's getter for VolumeTargetVOTOSnapshotGroup1
   */
  public ViewLinkImpl getVolumeTargetVOTOSnapshotGroup1()
  {
    return (ViewLinkImpl)findViewLink("VolumeTargetVOTOSnapshotGroup1");
  }

  /**
   * Container's getter for SnapshotTarget1
   */
  public EMViewObjectImpl getSnapshotTarget1()
  {
    return (EMViewObjectImpl)findViewObject("SnapshotTarget1");
  }

  /**
   * Container's getter for SnapshotGroupVOToSnapshotTarget1
   */
  public ViewLinkImpl getSnapshotGroupVOToSnapshotTarget1()
  {
    return (ViewLinkImpl)findViewLink("SnapshotGroupVOToSnapshotTarget1");
  }

  /**
   * Container's getter for SnapshotGroup2
   */
  public EMViewObjectImpl getSnapshotGroup2()
  {
    return (EMViewObjectImpl)findViewObject("SnapshotGroup2");
  }

  /**
   * Container's getter for VolumeTargetVOTOSnapshotGroup2
   */
  public ViewLinkImpl getVolumeTargetVOTOSnapshotGroup2()
  {
    return (ViewLinkImpl)findViewLink("VolumeTargetVOTOSnapshotGroup2");
  }

  /**
   * Container's getter for SnapshotTarget2
   */
  public EMViewObjectImpl getSnapshotTarget2()
  {
    return (EMViewObjectImpl)findViewObject("SnapshotTarget2");
  }

  /**
   * Container's getter for SnapshotGroupVOToSnapshotTarget2
   */
  public ViewLinkImpl getSnapshotGroupVOToSnapshotTarget2()
  {
    return (ViewLinkImpl)findViewLink("SnapshotGroupVOToSnapshotTarget2");
  }

  /**
   * Container's getter for SMISProviders1
   */
  public EMViewObjectImpl getSMISProviders1()
  {
    return (EMViewObjectImpl)findViewObject("SMISProviders1");
  }

  /**
   * Container's getter for StorageHardwareVOToSMISProviders1
   */
  public ViewLinkImpl getStorageHardwareVOToSMISProviders1()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToSMISProviders1");
  }

  /**
   * Container's getter for SANTarget1
   */
  public EMViewObjectImpl getSANTarget1()
  {
    return (EMViewObjectImpl)findViewObject("SANTarget1");
  }

  /**
   * Container's getter for ChildTarget1
   */
  public EMViewObjectImpl getChildTarget1()
  {
    return (EMViewObjectImpl)findViewObject("ChildTarget1");
  }

  /**
   * Container's getter for SANTarget2
   */
  public EMViewObjectImpl getSANTarget2()
  {
    return (EMViewObjectImpl)findViewObject("SANTarget2");
  }

  /**
   * Container's getter for ChildTarget2
   */
  public EMViewObjectImpl getChildTarget2()
  {
    return (EMViewObjectImpl)findViewObject("ChildTarget2");
  }

  /**
   * Container's getter for SANTargetVOToChildTargetVO
   */
  public ViewLinkImpl getSANTargetVOToChildTargetVO()
  {
    return (ViewLinkImpl)findViewLink("SANTargetVOToChildTargetVO");
  }

  /**
   * Container's getter for StorageHardware2
   */
  public EMViewObjectImpl getStorageHardware2()
  {
    return (EMViewObjectImpl)findViewObject("StorageHardware2");
  }

  /**
   * Container's getter for SANTarget3
   */
  public EMViewObjectImpl getSANTarget3()
  {
    return (EMViewObjectImpl)findViewObject("SANTarget3");
  }

  /**
   * Container's getter for StorageHardwareVOToSANTargetVO
   */
  public ViewLinkImpl getStorageHardwareVOToSANTargetVO()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOToSANTargetVO");
  }

  /**
   * Container's getter for SANTarget4
   */
  public EMViewObjectImpl getSANTarget4()
  {
    return (EMViewObjectImpl)findViewObject("SANTarget4");
  }

  /**
   * Container's getter for StorageHardwareVOTOSANTarget1
   */
  public ViewLinkImpl getStorageHardwareVOTOSANTarget1()
  {
    return (ViewLinkImpl)findViewLink("StorageHardwareVOTOSANTarget1");
  }

  /**
   * Container's getter for ChildTarget3
   */
  public EMViewObjectImpl getChildTarget3()
  {
    return (EMViewObjectImpl)findViewObject("ChildTarget3");
  }

  /**
   * Container's getter for SANTargetVOToChildTarget1
   */
  public ViewLinkImpl getSANTargetVOToChildTarget1()
  {
    return (ViewLinkImpl)findViewLink("SANTargetVOToChildTarget1");
  }

  /**
   * Container's getter for Environment1
   */
  public EMViewObjectImpl getEnvironment1()
  {
    // Queried by submitDeleteEnv through the varTargetId bind to find the environment's
    // synchronize GUID.
    return (EMViewObjectImpl)findViewObject("Environment1");
  }

  /**
   * Container's getter for SnapshotProperty1
   */
  public EMViewObjectImpl getSnapshotProperty1()
  {
    return (EMViewObjectImpl)findViewObject("SnapshotProperty1");
  }

  /**
   * Container's getter for HostOracleHome1
   */
  public EMViewObjectImpl getHostOracleHome1()
  {
    // Like every getter here, it depends on the instance name in the string matching the module
    // definition, so renaming an instance there requires changing this string.
    return (EMViewObjectImpl)findViewObject("HostOracleHome1");
  }

  
}
