package oracle.sysman.emmos.mos.patch.da;

import commonj.work.WorkManager;
import java.sql.Array;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;
import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.ccr.CCRConnectionCache;
import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.services.ccr.CCRService;
import oracle.mos.fwk.model.services.common.ServiceLocator;
import oracle.mos.fwk.model.services.entities.GroupedVO;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Patch;
import oracle.mos.patch.sql.PatchSQL;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.sec.PCAuthException;
import oracle.sysman.emInternalSDK.core.patch.sec.PCAuthService;
import oracle.sysman.emInternalSDK.core.patch.sec.PCSQLException;
import oracle.sysman.emInternalSDK.core.patch.util.BackupStatus;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.model.extsvc.ExtSvcUtils;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.emmos.mos.patch.sql.EmMosPatchSQL;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.DeploymentInfo;
import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class EmPlanDao extends PlanDaoCommon {
   
    private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);
    private boolean bBackgroundRequest = false;
    private static boolean testMode = false;

    protected EntityManagerFactory emf;
    
    /**
     * Returns the first target GUID for the plan, Oracle home, host and org, or null when no row
     * matches. The connection is obtained before the try, so a failure there is not wrapped in
     * PatchBusinessException.
     */
    protected String queryOracleHomeTarget(String planId, String sql, String oracleHome, String hostName, String orgId) throws PatchBusinessException{
    	EntityManager emconn = getConnection();
    	try{
    		Query query = SQLQueryUtils.getQuery(emconn, sql);
            // The positional parameters must follow the placeholder order in the supplied SQL:
            // plan, Oracle home, host, org.
            query.setParameter(1, planId);
            query.setParameter(2, oracleHome);
            query.setParameter(3, hostName);
            query.setParameter(4, orgId);
            @SuppressWarnings("unchecked") 
            List<String> targetGuid = query.getResultList(); 
            // Only the first row is used when several match.
            if(targetGuid.size()>0){
            	return targetGuid.get(0);
            }else{
            	return null;
            }
        }catch (Exception e) {
            String message = "***PATCH*** queryOracleHomeTarget: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }finally {
            if (emconn != null) {
                emconn.close();
            }
        }
    }
    
    /**
     * Joins the result rows into one request text. Each row is trimmed and ends with a newline, so
     * rows " a " and "b" give "a\nb\n". No rows give an empty buffer, not null.
     */
    protected StringBuffer queryUpgradeConflictCheckRequest(String sql, String planId, String platform, String oracleHome, String hostName, String orgId) throws PatchBusinessException{
    	EntityManager emconn = null;
    	StringBuffer retRequest= new StringBuffer(2000);
    	try{
            emconn = getConnection();
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            // The parameter order here is plan, platform, Oracle home, host, org, which differs
            // from the sibling queries.
            query.setParameter(1, planId);
            query.setParameter(2, platform);
            query.setParameter(3, oracleHome);
            query.setParameter(4, hostName);
            query.setParameter(5, orgId);
            @SuppressWarnings("unchecked")
			List results = query.getResultList();
            if(results != null && !results.isEmpty()) {
                for(int i=0; i<results.size(); i++) {
                    retRequest.append(results.get(i).toString().trim());
                    retRequest.append("\n");
                }
            }
            return retRequest;
        }catch (Exception e) {
            String message = "***PATCH*** queryUpgradeConflictCheckRequest: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }finally {
            if (emconn != null) {
                emconn.close();
            }
        } 
    }

    /**
     * Same row joining as queryUpgradeConflictCheckRequest, with four parameters and no platform.
     */
    protected StringBuffer queryUpgradeRequest(String planId, String sql, String oracleHome, String hostName, String orgId) throws PatchBusinessException{
    	EntityManager emconn = null;
    	StringBuffer retRequest= new StringBuffer(2000);
    	try{
            emconn = getConnection();
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);
            query.setParameter(2, oracleHome);
            query.setParameter(3, hostName);
            query.setParameter(4, orgId);
            @SuppressWarnings("unchecked")
			List results = query.getResultList();
            for(int i=0; i<results.size(); i++) {
                retRequest.append(results.get(i).toString().trim());
                retRequest.append("\n");
            }
            return retRequest;
        }catch (Exception e) {
            String message = "***PATCH*** queryUpgradeRequest: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }finally {
            if (emconn != null) {
                emconn.close();
            }
        } 
    }
    
    /**
     * Uses the per-user cached entity manager only for a foreground request outside test mode with
     * a current user on the thread. Background requests, test mode and calls with no user get a
     * private entity manager from the shared factory instead. Every caller closes the returned
     * manager in its finally block.
     */
    private EntityManager getConnection(){
    	EntityManager emconn = null;
    	// bBackgroundRequest is instance state set by getDeployablePlanDetails, so it also affects
    	// later calls on the same instance.
    	if(!bBackgroundRequest && !testMode){
    		User user = (User)MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
        	if (user != null) {
        		emconn = CCRConnectionCache.getEntityManager(this.getEntityManagerfactory(),user.getCsis());
        	} else {
    			EntityManagerFactory emfFactory = CCREntityManagerFactory.getInstance().getEntityManagerFactory();
    			emconn = CCRConnectionCache.getPrivateEntityManager(emfFactory);
    		}
    	} else {
    		EntityManagerFactory emfFactory = CCREntityManagerFactory.getInstance().getEntityManagerFactory();
    		emconn = CCRConnectionCache.getPrivateEntityManager(emfFactory);
    	}
    	return emconn;
    }
    
	@Override
	public void submitResolutionRefresh() throws PatchBusinessException{
	}
    
	/**
	 * The MOS session is read from the calling thread here because the worker may run on another
	 * thread, where this thread-local is not visible.
	 */
	public void submitAnalysis(String planId, Schedule schedule) throws PatchBusinessException{
		try{
	        WorkManager wm = null;
	        MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);		
			// In test mode the analysis runs synchronously on the caller's thread. Otherwise it is
			// queued on the container work manager and this method returns at once.
			if(!testMode){
				InitialContext ic = new InitialContext();
	        	wm = (WorkManager)ic.lookup("java:comp/env/wm/EMWorkManager");	        	
	        	wm.schedule(new AnalysisWorker(planId, mosSession, schedule));
			}else{
				AnalysisWorker analysisWorker = new AnalysisWorker(planId, mosSession, schedule);
				analysisWorker.run();
			}
		} catch (Exception e) {
			String method = "submitAnalysis";		
			// Lookup, scheduling and worker failures are all wrapped, with the method name as the
			// message.
			throw new PatchBusinessException(method, e);
		}
	}
	
	/**
	 * Lazily fetches the UI entity manager factory once and caches it in the field.
	 */
	public EntityManagerFactory getEntityManagerfactory(){
		if(emf==null){
			CCRService ccrService = ServiceLocator.getInstance().getCCRService();
			emf = ccrService.getEMF_FOR_UI(); 
		}
		return emf;
	}	

    @SuppressWarnings("unchecked")
	protected List<GroupedVO> executeGroupByQuery(String sql, List sqlParams) throws PatchBusinessException {
    	User user = (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
		// This reads the emf field directly and needs a current user on the thread.
		EntityManager emconn = CCRConnectionCache.getEntityManager(emf,user.getCsis());
        try {
             Query query = SQLQueryUtils.getQuery(emconn, sql);
             //set parameters
             for(int i=0; i< sqlParams.size(); i++) {
            	 Object param = sqlParams.get(i);
                 if(param instanceof String[]) {
                     String[] values = (String[])param;
                     Array sqlArray = SQLQueryUtils.getSQLArray(emconn, Arrays.copyOfRange(values, 1, values.length), values[0]); // String type array
                     query.setParameter(i+1, sqlArray);
                 } else {
                	 query.setParameter(i+1, param);
                 }
             }
             // Rows are mapped onto GroupedVO beans, so the SQL column names must match its
             // properties.
             JavaBeanResult.setQueryResultClass(query, GroupedVO.class);    
             List<GroupedVO> response = query.getResultList();
             return response;
       }catch(Exception e) {
    	   String message = "***PATCH*** executeGroupByQuery: ";
    	   LOGGER.log(ILogger.Level.SEVERE, message+e.getMessage(), e);
    	   throw new PatchBusinessException(message,e);
       }finally {
            if (emconn != null) {
                emconn.close();
            }
       }
    }
    
	/**
	 * Return the PatchSQL implementation
	 */
	protected PatchSQL getPatchSQL() {
    	return new EmMosPatchSQL();
    }
    
    /**
     * Check if it is online mode
     */
    protected boolean isOnlineMode() {    	
    	return new ExtSvcUtils().isOnlineMode();    	
    }
    
    
    /**
     * Check if it is online mode
     */
    protected boolean isOnlineMode(Connection conn) {
    	return new ExtSvcUtils().isOnlineMode(conn);
    }
    

	protected String getUserId() {
		return EMExecutionContext.getExecutionContext().getEMUser();
	}


    /**
     * Set the test mode 
     */
    public void setTestMode(boolean newTestMode){
    	EmPlanDao.testMode = newTestMode;
    }


    /**
     * Set the test mode globally
     */
    public static void setTestModeGlobally(Boolean newTestMode){
    	EmPlanDao.testMode = newTestMode;
    }

	public boolean isTestMode() {
		return testMode;
	}
	
	/**
	 * Builds plan details on a short-lived repository connection, closes it, and then delegates
	 * with bBackgroundRequest set to true. Returns null for a plan type other than PATCH or
	 * PATCH_TEMPLATE.
	 */
	public DeployablePlanDetailsResult getDeployablePlanDetails(String planId, DeployablePlanSubsetType subset, PlanType type) throws PatchBusinessException, PatchingCentralFwkException {
		
		DeployablePlanDetails deployablePlanDetails = null;
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			LOGGER.info("getDeployablePlanDetails conn=" + conn);
			
			if(PlanType.PATCH.equals(type)) {
				Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = getExistingTargetPatchMap(conn, planId);		
				LOGGER.info("getDeployablePlanDetails existingTargetToPatch=" + existingTargetToPatch);
				
				PlanDeployer  deployer = PlanDeployerManager.getPlanDeployer(conn, planId,existingTargetToPatch);
				LOGGER.info("getDeployablePlanDetails deployer=" + deployer);
				
				deployablePlanDetails = new DeployablePlanDetails(existingTargetToPatch, deployer);
				
			} else if(PlanType.PATCH_TEMPLATE.equals(type)){
				// Templates have no existing target-to-patch map, so null is passed.
				PlanDeployer  deployer = PlanDeployerManager.getPlanDeployer(conn, planId);
				deployablePlanDetails = new DeployablePlanDetails(null, deployer);
			}
			
			
		}catch (Exception e){
			LOGGER.severe("getDeployment-- error");
			throw new PatchBusinessException(e.getMessage(),e);
		}
		finally {
			JDBCUtil.close(conn);
		}
		
		if(deployablePlanDetails != null) {
			return getDeployablePlanDetails(deployablePlanDetails, subset, type, true);
		}
		
		
		
		return null;
		
	}
	
	/**
	 * Fills only the one part of the details chosen by subset and wraps them in a result. It first
	 * marks this instance as background or foreground, which then governs how getConnection picks
	 * its connection.
	 */
	public DeployablePlanDetailsResult getDeployablePlanDetails(DeployablePlanDetails deployablePlanDetails, DeployablePlanSubsetType subset, PlanType type,  boolean bBackgroundRequest) throws PatchBusinessException, PatchingCentralFwkException{
	
		this.bBackgroundRequest = bBackgroundRequest;
		
		PlanDeployer deployer = deployablePlanDetails.getPlanDeployer();
		LOGGER.info("getDeployablePlanDetails deployer=" + deployer);
		Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = deployablePlanDetails.getExistingTargetToPatch();
		String planId = deployer.getPlanId();
		LOGGER.info("getDeployablePlanDetails is called with planguid="+planId);
		
		DeployablePlanDetailsResult deplPlanDetailsResult = new DeployablePlanDetailsResult();

		//check whether the user has view privilege
		String privStatus = canPerformAction(PlanAction.VIEW_PLAN, planId);
		LOGGER.info("getDeployablePlanDetails privStatus=" + privStatus);
		if(privStatus != null) {
			deplPlanDetailsResult.setReturnCode(PlanReturnCode.NO_PRIV);
			deplPlanDetailsResult.setMessage(privStatus);
			return deplPlanDetailsResult;
		}
		
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection(bBackgroundRequest);
			LOGGER.info("getDeployablePlanDetails conn=" + conn);
			
			if(PlanType.PATCH.equals(type)) {
				//contains only either one of the options
				if(DeployablePlanSubsetType.DEPLOYMENT_OPTIONS.equals(subset)) {
					DeploymentOption deploymentOption = deployer.getDeploymentOptions();
					deployablePlanDetails.setDeploymentOptions(deploymentOption);
				} else if(DeployablePlanSubsetType.IMPACTED_TARGETS.equals(subset)) {
					List<Target> impactedTargets = getImpactedTargets(deployer, conn);
					deployablePlanDetails.setImpactedTargets(impactedTargets);
				} else if(DeployablePlanSubsetType.TARGET_CREDENTIALS.equals(subset)) {
					LOGGER.info("getDeployablePlanDetails calling DeployablePlanSubsetType.TARGET_CREDENTIALS");
					// The map is reloaded from the repository when the caller passed none or an
					// empty one.
					if((existingTargetToPatch == null || existingTargetToPatch.size() == 0) && PlanType.PATCH.equals(type)){
						existingTargetToPatch = getExistingTargetPatchMap(conn, planId);
					}		
					List<Target> targetList = new ArrayList<Target>(existingTargetToPatch.keySet());
					
					List<Target> targets = new ArrayList<Target>(deployer.getTargetsForCredentials());
					
					LOGGER.info("getDeployablePlanDetails calling DeployablePlanSubsetType.TARGET_CREDENTIALS "+deployer.toString()
								+ " size = " + (targets == null ? 0 : targets.size()));
					List<FwkTargetCredentialRegionInfo> listTargetCrdentialRegInfo = deployer.getTargetCredentialRegionList(targets, targetList);
					deployablePlanDetails.setListTargetCrdentialRegInfo(listTargetCrdentialRegInfo);

					deployablePlanDetails.setTargetForCredList(deployer.getTargetsForCredentials());
				} else if(DeployablePlanSubsetType.PLAN_PRIVS.equals(subset)) {
					LOGGER.info("getDeployablePlanDetails before privs=");

					List<PrivUser> privs =  getPrivilegeList(conn, planId);
					LOGGER.info("getDeployablePlanDetails privs="+privs);
									
					String userPriv	= getUserPriv(conn, planId);
					deployablePlanDetails.setUserPlanPrivilege(userPriv);
					deployablePlanDetails.setPlanPrivileges(privs);
					LOGGER.info("getDeployablePlanDetails end ");
				} else if(DeployablePlanSubsetType.BACKUP_TARGETS.equals(subset)) {
					LOGGER.info("getDeployablePlanDetails before backup=");
					
					Map<Target, BackupStatus> targets = null;				
					
					// Here existingTargetToPatch is used exactly as passed in and is not reloaded.
					List<Target> targetList = new ArrayList<Target>(existingTargetToPatch.keySet());
					
					targets = PCUtilities.getBackupStatusForDatabases(conn, targetList);
					
					LOGGER.info("getDeployablePlanDetails backup="+ targets );
					
					deployablePlanDetails.setBackupTargets(targets);
					LOGGER.info("getDeployablePlanDetails end ");
					
				} else if(DeployablePlanSubsetType.DEPLOYMENT_INFO.equals(subset)) {					
					LOGGER.info("getDeployablePlanDetails before deployment info=");
					
					DeploymentInfo deploymentInfo = getDeploymentInfo(deployer);
					deployablePlanDetails.setDeploymentInfo(deploymentInfo);
					LOGGER.info("getDeployablePlanDetails end");
				}
				
			}else if(PlanType.PATCH_TEMPLATE.equals(type)){
				if(DeployablePlanSubsetType.DEPLOYMENT_OPTIONS.equals(subset)) {
					DeploymentOption deploymentOption = deployer.getDeploymentOptions();		
					deployablePlanDetails.setDeploymentOptions(deploymentOption);
				}
			}
			deplPlanDetailsResult.setDeployablePlanDetails(deployablePlanDetails);
		}catch(PatchingCentralFwkException pcfe){
			LOGGER.severe("Error in fetching credential region");
			throw new PatchingCentralFwkException(pcfe.getMessage(), pcfe);
			
		}catch (Exception e){
			LOGGER.severe("getDeployment-- error");
			throw new PatchBusinessException(e.getMessage(),e);
		}
		finally {
			JDBCUtil.close(conn);
		}
		
		return deplPlanDetailsResult;
	}
	
	/**
	 * Returns null when the current EM user may perform the action. Otherwise it returns a
	 * localized message naming the action.
	 */
	public String canPerformAction(PlanAction action, String planGuid){
		
		EMSecurityContext secCtx;
		secCtx = EMSecurityContext.getSecurityContext();
		String userGuid = secCtx.getEMUser();
		
		String errorMsg = null;
		String errorCode = null;
		boolean hasPriv = false;
		
		int RETCODE_NO_UPDATE_PERMISSION = 7;
		try {
			
			hasPriv = PCAuthService.canPerformAction(action.getString(), planGuid, userGuid);
			
		}
		catch (PCAuthException pae) {
			errorMsg = pae.getMessage();
		}
		catch (PCSQLException pse) {
			errorMsg = pse.getMessage();
		}
		
		if (!hasPriv)
		{
			if (PlanAction.CREATE_PLAN == action)
			{
				String[] msgargs = new String[]{ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.action.createplan", null)};
				errorMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.performaction.nocrederr", msgargs);
			}
			else if (PlanAction.ANALYZE_PLAN == action)
			{
				String[] msgargs = new String[]{ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.action.analyzeplan", null)};
				errorMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.performaction.nocrederr", msgargs);
			}
			else if(PlanAction.MODIFY_PLAN == action)
			{
				String[] msgargs = new String[]{ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.action.modifyplan", null)};
				errorMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.performaction.nocrederr", msgargs);
			}
			else if(PlanAction.DEPLOY_PLAN == action)
			{
				String[] msgargs = new String[]{ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.action.deployplan", null)};
				errorMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.performaction.nocrederr", msgargs);
			}
			else
			{
				// Actions other than create, analyze, modify and deploy get the generic
				// missing-update-privilege message. Code 7 is only used to build errorDetails.
				errorCode = Integer.toString(RETCODE_NO_UPDATE_PERMISSION);
				errorMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "PATCH_UPDATE_PRIV_MISSING", null);
				String errorDetails = errorCode + ": " + errorMsg;
			}
		   return errorMsg;

	    } 
		return errorMsg;
	}
}
