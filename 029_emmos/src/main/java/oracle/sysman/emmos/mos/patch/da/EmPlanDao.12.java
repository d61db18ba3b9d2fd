package oracle.sysman.emmos.mos.patch.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidDataException;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.mos.patchauto.model.entities.BaseOracleHome;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.enums.DeploymentPlanAction;
import oracle.sysman.mos.patchauto.model.enums.OHValidationCode;
import oracle.sysman.mos.patchauto.model.results.PlanRestoreResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class EmPlanDao extends PlanDaoCommon {

	// Logger initialization
	private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);
	
	/**
	 * Method to perform Restore operation. 
	 *  Restore - 
	 *   a) Checks the plan status to know if a restore is already in progress, and if so
	 *      returns the latest execution instance.
	 *   b) Updates the plan Status to indicate that a restore is in progress for a particular patch plan.
	 *   c) Submits Deployment Action if no restore is already in progress for a particular patch plan.
	 *   d) Updates the plan Status that an error occurred if restore action Fails.
	 */

	public PlanRestoreResult performRestore(String planGuid, Schedule schedule)
			throws  PatchBusinessException {

		PlanRestoreResult restoreResult = new PlanRestoreResult();
		String message = null;

		
		long currTimeStamp = System.currentTimeMillis();

		ExecutionInstance eInst = null;
		DeployablePlanStatus planStatus = null;
		Connection conn = null;
		String planStatusStr = "";
		PlanDeployer planDepl = null;
		

		// A non-null status from the privilege check is the message shown to the user. No
		// connection has been opened yet, so returning early leaves nothing to close.
		String privStatus = this.canPerformAction(PlanAction.DEPLOY_PLAN,
				planGuid);
		if (privStatus != null) {
			restoreResult.setReturnCode(PlanReturnCode.NO_PRIV);
			restoreResult.setMessage(privStatus);
			return restoreResult;
		}

		try {
			conn = ConnectionUtils.getRepositoryConnection();
			planStatus = PlanUtils.getPlanStatus(planGuid, conn);

			if (planStatus != null) {
				planStatusStr = planStatus.getString();
			}

			// get map of targetToPatches conflict free.
			Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = getExistingConflictFreeTargetPatchMap(conn, planGuid);
			// The deployer is built from the conflict-free target map, so the restore time
			// estimate and the latest execution come from that view of the plan.
			planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

			//If the plan's current state is not restore in progress. Update to restore in progress. 
			
			if (!(DeployablePlanStatus.RESTORE_INPROGRESS.equals(planStatus))) {
				PlanUtils.updatePlanStatus(conn, planGuid,
						DeployablePlanStatus.RESTORE_INPROGRESS.getString());
				restoreResult.setPlanStatus(DeployablePlanStatus.RESTORE_INPROGRESS);
			}
			
			//Populate Restore Time from Deployment Engine
			int restoreTime = planDepl.getRestoreTimeEstimate();
			restoreResult.setRestoreTime(restoreTime);
			
			
			// planStatus is the value read before the update above, so this branch is taken only
			// when a restore was already running on entry. It would throw if no status was found,
			// and the catch block below would then set RESTORE_ERRORS.
			if (DeployablePlanStatus.RESTORE_INPROGRESS.getString().equals(
					planStatus.getString())) {
				message = "Error: " + planStatus;
				restoreResult.setMessage(message);
				eInst = planDepl.getLatestExecutionInstance();
				restoreResult.setExecutionInstance(eInst);
				return restoreResult;
			}

			// Only reached when no restore was in progress before the call. The status was already
			// set to RESTORE_INPROGRESS above, so a second call made before this one finishes
			// returns the latest execution instead of submitting again.
			submitPatchDeploymentAction(planGuid, DeploymentPlanAction.RESTORE, schedule);


		} catch (Exception e) {
			message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
					"RESTORE_EXCEPTION", null) + e.getMessage();
			LOGGER.log(ILogger.Level.SEVERE, message, e);
			// Any failure after the connection is opened marks the plan RESTORE_ERRORS, including
			// a failure of the submit itself. If getting the connection failed, conn is still null
			// when passed here.
			PlanUtils.updatePlanStatus(conn, planGuid,
					DeployablePlanStatus.RESTORE_ERRORS.getString());
			throw new PatchBusinessException(e.getMessage(), e);
		}

		finally {
			JDBCUtil.close(conn);

		}

		return restoreResult;

	}

	/**
	 * updateStageLocation- operation to save/delete patch output location
	 */
	public boolean updateStageLocation(String stageLocation, boolean isInsert)
			throws PatchBusinessException {

		// success is returned only when no exception occurs; both failure paths throw, so a caller
		// never receives false.
		Connection conn = null;
		boolean success = true;

		try {
			conn = ConnectionUtils.getRepositoryConnection();

			if (isInsert) {
				PCUtilities.saveStageLocation(conn, stageLocation);
			} else {
				PCUtilities.deleteSavedStageLocation(conn, stageLocation);
			}

		} catch (java.sql.SQLException e) {
			LOGGER.log(ILogger.Level.SEVERE,
					"Exception in updateStageLocation() : ", e);
			success = false;
			throw new PatchBusinessException(e.getMessage(),e);
		} catch (InvalidDataException e) {
			LOGGER.log(ILogger.Level.SEVERE,
					"Exception in saveStageLocation() : ", e);
			success = false;
			throw new PatchBusinessException(e.getMessage(),e);
		} finally {
			JDBCUtil.close(conn);
		}
		return success;
	}

	/**
	 * The method retrieves the list of saved stage locations from the repository
	 * database. Returns a List of the saved stage locations.
	 * 
	 * @return List of Stage Location Strings
	 * 
	 */
	public List<String> getSavedStageLocations(boolean bBackgroundRequest)
			throws PatchBusinessException {

		Connection conn = null;
		// A fresh list is returned, so callers can change it freely. When nothing is saved, or the
		// utility returns null, the result is an empty list rather than null.
		List<String> stageLocationList = new ArrayList<String>();

		try {

			conn = ConnectionUtils.getRepositoryConnection(bBackgroundRequest);
			List<String> stageLocations = PCUtilities.getSavedStageLocations(conn);

			if (stageLocations != null) {
				for (String stageLocation : stageLocations) {

					stageLocationList.add(stageLocation);
				}

			}

		} catch (java.sql.SQLException e) {
			LOGGER.log(ILogger.Level.SEVERE,
					"Exception in getSavedStageLocations() : ", e);
			throw new PatchBusinessException(e.getMessage(),e);
		}

		finally {
			JDBCUtil.close(conn);
		}

		return stageLocationList;
	}

	/**
	 * The method finds the candidate homes for each oracle home in the patch
	 * plan.
	 * 
	 * @param planId
	 * @return List of BaseOracleHome objects.
	 */

	public List<BaseOracleHome> getCandidateLocations(String planId, boolean bBackgroundRequest,
				Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch,Map<String,String> mapValue) throws PatchBusinessException
	{

	List<BaseOracleHome> oracleHomeList = new ArrayList<BaseOracleHome>();
	Connection conn = null;
	PlanDeployer planDepl = null;
	try {
		 conn = ConnectionUtils.getRepositoryConnection(bBackgroundRequest);
	     
        //Get/Update the targetPatchMap for the plan if not already given as input
			if(existingTargetToPatch == null) {
				// When no map is given, the deployer's own target-patch map replaces the raw one
				// read from the repository, so homes are grouped by the deployer's view of the
				// plan.
				existingTargetToPatch = getExistingTargetPatchMap(
						conn, planId);
				
				planDepl = PlanDeployerManager.getPlanDeployer(
						conn, planId, existingTargetToPatch);
				
				existingTargetToPatch = planDepl.getTargetPatchesMap();
			}
			
		Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> hierarchy = getHierarchyByHost(
				existingTargetToPatch,mapValue);	
	    //The patches applicable for each home are read and used to search
	    //the candidate homes on the same host
		
			//Iterate over all the HostName's
			Set<String> hosts = hierarchy.keySet();
			for (String host : hosts) {

				Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> ohPatchesMap = hierarchy.get(host);
				Set<String> oracleHomes = ohPatchesMap.keySet();
				for (String oracleHome : oracleHomes) {
					BaseOracleHome oh = new BaseOracleHome(oracleHome,host);
					List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = ohPatchesMap.get(oracleHome);
					
					// Each home is searched only on its own host, using the patches planned for
					// that home.
					List<OracleHome> candidateOHList = PCUtilities.searchOracleHome(conn, new OracleHome(oracleHome,host), patchList);
					List<BaseOracleHome.CandidateHome> chList = new ArrayList<BaseOracleHome.CandidateHome>();
					
					//The candidate list should not include the current oracle home
					if (candidateOHList !=null && !candidateOHList.isEmpty()){
						for (OracleHome candidateOH : candidateOHList) {
							String candidateOHPath = candidateOH.getOracleHomePath();
							//Skip if the candidate home equals the current Home
							if (!oracleHome.equals(candidateOHPath)){
								BaseOracleHome.CandidateHome ch = new BaseOracleHome.CandidateHome(candidateOHPath);
								chList.add(ch);
							}
						}
					}
					
					oh.setCandidateHomes(chList);
					oracleHomeList.add(oh);
				}
			}
	} 
	catch(Exception e) {
			LOGGER.log(ILogger.Level.SEVERE, "getCandidateLocations-- error",e);
			throw new PatchBusinessException(e.getMessage(),e);
		}
	finally {
			JDBCUtil.close(conn);
	}
	
	return oracleHomeList;
}
	
	/**
	 * The method finds the candidate homes for each oracle home in the patch
	 * plan.
	 * methods which is used for GI_RAC
	 * @param planId
	 * @return List of BaseOracleHome objects.
	 */

		public List<BaseOracleHome> getCandidateLocationsGiRac(String planId, boolean bBackgroundRequest,
					Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch) throws PatchBusinessException
		{

		List<BaseOracleHome> oracleHomeList = new ArrayList<BaseOracleHome>();
		Connection conn = null;
		PlanDeployer planDepl = null;
		try {
			 conn = ConnectionUtils.getRepositoryConnection(bBackgroundRequest);
		     
	        //Get the targetPatchMap for the plan if not already given as input
				if(existingTargetToPatch == null) {
					// Unlike getCandidateLocations, the deployer is always built here, even when a
					// map is supplied, because its deployment options are needed to find the
					// GI/RAC layout.
					existingTargetToPatch = getExistingTargetPatchMap(
							conn, planId);
				}
				
				planDepl = PlanDeployerManager.getPlanDeployer(
						conn, planId, existingTargetToPatch);
				
				DeploymentOption deploymentOptions = planDepl
					.getDeploymentOptions();
				List<Option> customOpts = deploymentOptions.getCustomOptions();
				String howToPatchGiRacXml = null;
				// The first option named howToPatchGIRAC, ignoring case, is used. If there is
				// none, the method returns an empty list without error.
				for(Option opt : customOpts){
					if(opt.getName().equalsIgnoreCase("howToPatchGIRAC")){
						howToPatchGiRacXml = opt.toXML();
						break;
					}
				}
				
				if( howToPatchGiRacXml != null) {
					Map<String,Map<String,List<String>>> hierarchy = PCUtilities.getHomeHostMapForGIRAC(howToPatchGiRacXml);
					
					
					existingTargetToPatch = planDepl.getTargetPatchesMap();
					Set<oracle.sysman.emInternalSDK.core.patch.common.Target> targets = existingTargetToPatch.keySet();
					// Only the patches of the first target in the map are used to search every
					// home. This assumes all targets in a GI/RAC plan share one patch list; an
					// empty map makes next() throw.
					List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = existingTargetToPatch.get(targets.iterator().next());
					
					//get candidate list for grid home
					Map<String,List<String>> giHomeHostMap = hierarchy.get("cluster");
					if(giHomeHostMap != null){
						Set<String> giHomeList = giHomeHostMap.keySet();
						for(String giHome : giHomeList){
							
							List<List<OracleHome>> giCandidateHomeList = new ArrayList<List<OracleHome>>();
							List<String> giHostList = giHomeHostMap.get(giHome);
							// The search runs once per host of the home, and each host's result
							// becomes one inner list. The results are then intersected by
							// getCommonOHPathFromCandidateHomesList.
							for(String giHost : giHostList){
								List<OracleHome> candidateOHList = PCUtilities.searchOracleHome(conn, new OracleHome(giHome,giHost), patchList);
								giCandidateHomeList.add(candidateOHList);
							}
							
							List<BaseOracleHome.CandidateHome> candidateList = new ArrayList<BaseOracleHome.CandidateHome>();
							// The size check stops get(0) from failing inside the helper when a
							// home has no hosts.
							if(giCandidateHomeList.size()>0){
								getCommonOHPathFromCandidateHomesList(giHome,giCandidateHomeList, candidateList);
							}
							
							// A GI/RAC home spans several hosts, so no single host is recorded.
							BaseOracleHome oh = new BaseOracleHome(giHome,null );
							oh.setCandidateHomes(candidateList);
							oracleHomeList.add(oh);
							
						}
					}
					
					//get candidate list for RAC Homes
					Map<String,List<String>> racHomeHostMap = hierarchy.get("rac_database");
					if(racHomeHostMap != null){
						Map<String,List<BaseOracleHome.CandidateHome> > racCandidateMap = new HashMap<String,List<BaseOracleHome.CandidateHome> >();
						Set<String> racHomeList = racHomeHostMap.keySet();
						for(String racHome : racHomeList){
							
							List<List<OracleHome> >racCandidateHomeListList = new ArrayList<List<OracleHome>>();
							List<BaseOracleHome.CandidateHome> racCommonCandidateHomeList = new ArrayList<BaseOracleHome.CandidateHome>();
							List<String> racHostList = racHomeHostMap.get(racHome);
							for(String racHost : racHostList){
								List<OracleHome> candidateOHList = PCUtilities.searchOracleHome(conn, new OracleHome(racHome,racHost), patchList);
								racCandidateHomeListList.add(candidateOHList);
							}
							
							//return value of this function will get populated in the 3rd parameter
							//so initialize it before sending it as parameter
							if(racCandidateHomeListList.size()>0){
								getCommonOHPathFromCandidateHomesList(racHome,racCandidateHomeListList, racCommonCandidateHomeList);
							}
							
							BaseOracleHome racOh = new BaseOracleHome(racHome,null );
							racOh.setCandidateHomes(racCommonCandidateHomeList);
				            oracleHomeList.add(racOh);
						}
					}
					
					//get candidate list for single instance database Homes.
					Map<String,List<String>> sidbHomeHostMap = hierarchy.get("oracle_database");
					if(sidbHomeHostMap != null){
						Map<String,List<BaseOracleHome.CandidateHome> > sidbCandidateMap = new HashMap<String,List<BaseOracleHome.CandidateHome> >();
						Set<String> sidbHomeList = sidbHomeHostMap.keySet();
						for(String sidbHome : sidbHomeList){
							
							List<List<OracleHome> > sidbCandidateHomeListList = new ArrayList<List<OracleHome>>();
							List<BaseOracleHome.CandidateHome> sidbCommonCandidateHomeList = new ArrayList<BaseOracleHome.CandidateHome>();
							List<String> sidbHostList = sidbHomeHostMap.get(sidbHome);
							for(String sidbHost : sidbHostList){
								List<OracleHome> candidateOHList = PCUtilities.searchOracleHome(conn, new OracleHome(sidbHome,sidbHost), patchList);
								sidbCandidateHomeListList.add(candidateOHList);
							}
							
							//return value of this function will get populated in the 3rd parameter
							//so initialize it before sending it as parameter
							if(sidbCandidateHomeListList.size()>0){
								getCommonOHPathFromCandidateHomesList(sidbHome,sidbCandidateHomeListList, sidbCommonCandidateHomeList);
							}
							
							BaseOracleHome sidbOh = new BaseOracleHome(sidbHome,null );
							sidbOh.setCandidateHomes(sidbCommonCandidateHomeList);
					        oracleHomeList.add(sidbOh);
						}
					}
								
				}
				
		} 
		catch(Exception e) {
				LOGGER.log(ILogger.Level.SEVERE, "getCandidateLocationsGiRac-- error",e);
				throw new PatchBusinessException(e.getMessage(),e);
			}
		finally {
				JDBCUtil.close(conn);
		}
		
		return oracleHomeList;
	}
	
	
	/**
	 * Helper method that returns the common OH paths by comparing the candidate homes.
	 * 
	 * @param existingOHPath
	 * @param availableCandidateHomeList
	 * @param commonCandidateList
	 */
	private void getCommonOHPathFromCandidateHomesList(String existingOHPath,List<List<OracleHome>> availableCandidateHomeList, List<BaseOracleHome.CandidateHome> commonCandidateList){	//Get the Oracle Home List from respective Candidate Home
		
		// Candidate homes are taken from the first host's list and matched against the other
		// hosts, so the caller must pass a non-empty outer list; an empty one makes get(0) throw.
		// The result can never contain a path found only on other hosts.
		List<OracleHome> giCandidateHomeListOnFirstNode = availableCandidateHomeList.get(0);
		
		//Compare the first node's candidate homes with those found on the other hosts
		for(OracleHome candidateHome1 : giCandidateHomeListOnFirstNode){
			String candidateOHPath = candidateHome1.getOracleHomePath();
			boolean onAllNode = false;
			for(List<OracleHome> candidateHomeList : availableCandidateHomeList){
				for(OracleHome candidateHome2 : candidateHomeList){
					// Entries on the same host as candidateHome1 are skipped, including its own
					// entry in the first list, so a path counts as shared only when at least one
					// other host reports it.
					if(!candidateHome1.getHostName().equalsIgnoreCase(candidateHome2.getHostName())){	
						if(candidateHome2.getOracleHomePath().equalsIgnoreCase(candidateOHPath)){
							// One match on any other host is enough: with hosts A, B and C, a path
							// found on A and B but not C is still accepted. Paths compare ignoring
							// case.
							onAllNode = true;					
						}
					}
				}
			}
			// The home being patched is never offered as its own candidate, compared ignoring
			// case.
			if (onAllNode && !existingOHPath.equalsIgnoreCase(candidateOHPath)){
				commonCandidateList.add(new BaseOracleHome.CandidateHome(candidateOHPath));
			}
		}
	}
	    
	  /**
	   * Validates the Oracle Home's details.
	   * @param host
	   * @param ohPath
	   * @param oraBase
	   * @param oraHomeName
	   * @return
	   * @throws java.sql.SQLException
	   */
	  public OHValidationCode validateOHData(String host, 
				String ohPath,String oraBase,String oraHomeName) throws java.sql.SQLException{
			
		    // The connection is opened outside the try block, so if opening it fails, nothing
		    // needs closing.
		    Connection conn = ConnectionUtils.getRepositoryConnection();
			OHValidationCode code = null;
	        try{
			    int validate = PCUtilities.validateOH(conn, host, ohPath, oraBase, oraHomeName);
			    code = OHValidationCode.fromInt(validate);
	        }finally {
	            JDBCUtil.close(conn);
	        }			
			return code;
	  }
	  
	public OHValidationCode validateGiRacOhData(List<String> hosts, 
				String ohPath,String oraBase,String oraHomeName) throws java.sql.SQLException{
		    OHValidationCode validateCode  = null;
		    
		    // A value of -1 means no host was checked, either because hosts was null or the list
		    // was empty. This is reported as VALIDATION_NOT_HAPPENED rather than passed to
		    // fromInt.
		    int validate = -1;
		    
		    Connection conn = null;
		    try
		    {
		      conn = ConnectionUtils.getRepositoryConnection();
		      if (hosts != null)
		      {
		        // stop at the first host that does not validate
		        for (String host : hosts)
		        {
		          validate = PCUtilities.validateOH(conn, host, ohPath, oraBase, oraHomeName);
		          // Zero is taken to mean the host validated. The first nonzero code stops the
		          // loop and becomes the result, so later hosts are never checked.
		          if (validate != 0) {
		            break;
		          }
		        }
		      }
		      if (validate == -1) {
		        return OHValidationCode.VALIDATION_NOT_HAPPENED;
		      }
		    }
		    finally
		    {
		      JDBCUtil.close(conn);
		    }
		    return OHValidationCode.fromInt(validate);
		  }
}
