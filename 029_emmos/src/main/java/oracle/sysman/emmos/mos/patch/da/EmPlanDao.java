package oracle.sysman.emmos.mos.patch.da;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;
import oracle.jdbc.OracleConnection;
import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.ccr.CCRConnectionCache;
import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.services.config.ConfigService;
import oracle.mos.fwk.model.services.favorite.FavoriteService;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.PatchRequestInfo;
import oracle.mos.patch.model.entities.plans.PlanInfo;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emInternalSDK.core.ecm.lm.LmUtil;
import oracle.sysman.emInternalSDK.core.ecm.lm.PatchObjectType;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;
import org.eclipse.persistence.jpa.JpaHelper;
import org.eclipse.persistence.queries.DataReadQuery;
import org.eclipse.persistence.queries.StoredFunctionCall;
import org.eclipse.persistence.queries.ValueReadQuery;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Message;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Patch;
import oracle.mos.patch.model.entities.plans.AnalysisResults.PatchList;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanIssue;
import oracle.mos.patch.model.entities.plans.PlanSoftware;
import oracle.mos.patch.model.entities.plans.ResolutionRequest;
import oracle.mos.patch.model.utils.PatchUtils;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import java.math.BigDecimal;
import java.sql.Types;
import oracle.jdbc.OracleCallableStatement;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.plans.AddedByAnalysis;
import oracle.mos.patch.model.entities.plans.IgnoredByAnalysis;
import oracle.mos.patch.model.entities.plans.PatchTargetType;
import oracle.mos.patch.model.entities.plans.PlanAnalysisResult;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.entities.plans.PlanDetailsResult;
import oracle.mos.patch.model.entities.plans.PlanExport;
import oracle.mos.patch.model.entities.plans.PlanOracleHome;
import oracle.mos.patch.model.entities.plans.PlanTypeResult;
import oracle.xdb.XMLType;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import oracle.jdbc.OracleTypes;
import oracle.mos.fwk.availability.AvailabilityManager;
import oracle.mos.patch.model.entities.plans.PlanResolution;
import commonj.work.WorkManager;
import java.util.Map;
import javax.naming.InitialContext;
import oracle.mos.fwk.model.services.ccr.CCRService;
import oracle.mos.fwk.model.services.common.ServiceLocator;
import oracle.mos.fwk.model.services.entities.GroupedVO;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.sql.PatchSQL;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.sec.PCAuthException;
import oracle.sysman.emInternalSDK.core.patch.sec.PCAuthService;
import oracle.sysman.emInternalSDK.core.patch.sec.PCSQLException;
import oracle.sysman.emInternalSDK.core.patch.util.BackupStatus;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emmos.mos.model.extsvc.ExtSvcUtils;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.emmos.mos.patch.sql.EmMosPatchSQL;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.DeploymentInfo;
import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import java.util.Set;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.SubPatch;
import oracle.sysman.emInternalSDK.core.patch.util.PCSubPatchUtilities;
import oracle.sysman.mos.patchauto.model.entities.ChannelData;
import oracle.sysman.mos.patchauto.model.entities.ComputeNodeTargetData;
import oracle.sysman.mos.patchauto.model.entities.SubPatchProperty;
import oracle.sysman.mos.patchauto.model.enums.PlanPrivilege;
import oracle.sysman.mos.patchauto.model.results.AddPrivInfoResult;
import oracle.sysman.mos.patchauto.model.results.ComputeNodeTargetResult;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Deploy;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emSDK.core.patch.data.ARUKey;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.results.EmPlanResult;
import oracle.sysman.emInternalSDK.core.patch.PatchingCentralUtilities;
import oracle.sysman.emInternalSDK.core.patch.aru.PatchDownload;
import oracle.sysman.emInternalSDK.core.patch.swlib.MetadataParser;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.util.EmmosTargetUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow;
import oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames;
import oracle.sysman.emSDK.diag.EMDiag;
import oracle.sysman.emSDK.diag.EMDiagFactory;
import commonj.work.WorkException;
import javax.naming.NamingException;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.mos.patchauto.model.enums.DeploymentPlanAction;
import oracle.sysman.mos.patchauto.model.results.PlanDeployResult;
import oracle.sysman.mos.patchauto.model.results.PlanPreDeployResult;
import oracle.sysman.mos.patchauto.model.results.PlanSwitchBackResult;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidDataException;
import oracle.sysman.mos.patchauto.model.entities.BaseOracleHome;
import oracle.sysman.mos.patchauto.model.enums.OHValidationCode;
import oracle.sysman.mos.patchauto.model.results.PlanRestoreResult;
import java.sql.CallableStatement;
import oracle.sysman.csp.view.session.UserInfo;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions;
import oracle.sysman.emSDK.util.jdk.EncodeUtil;
import oracle.sysman.mos.patchauto.model.entities.EMPlanWizardButton;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.patch.model.entities.plans.ImpactedTargets;
import oracle.mos.patch.model.entities.plans.PlanContext;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.patch.common.ImpactedTargetsResponse;
import oracle.sysman.emInternalSDK.core.patch.common.PatchDeployabilityContext;
import oracle.sysman.mos.patchauto.util.EmPatchSQL;
import java.io.InputStream;
import java.util.EnumMap;
import oracle.sysman.emInternalSDK.core.patch.DeplContext;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy;
import oracle.sysman.emInternalSDK.core.patch.swlib.OPlanStepsStoreHelper;
import oracle.sysman.emInternalSDK.core.patch.util.Node;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPlanUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import org.apache.commons.io.IOUtils;
import oracle.mos.patch.model.entities.plans.PlansDeleteResult;
import oracle.sysman.emmos.patch.plan.PatchPlanUtils;
import model.BaseClass;
import oracle.sql.RAW;
import oracle.sysman.core.patch.PCPlanHelper;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.api.AdvisoryData;
import oracle.sysman.emInternalSDK.core.patch.util.ExaModelUtil;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPatchUtil;
import oracle.sysman.mos.patchauto.model.entities.PackageData;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus;

public class EmPlanDao extends PlanDaoCommon {
	// Logger initialization
    private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);
    private static final String  DELETE_ANALYSIS_RESULTS = "BEGIN em_intsdk_patch_central.delete_analysis_results(p_plan_guid => hextoraw(?)); END;";
    private static final String OPTION_HOW_TO_PATCH_GI_RAC = "howToPatchGIRAC";
    public static final String OPTION_NAME_WHAT_TO_PATCH = "cloneAndPatch";

    private static final String SUPER_USER = "SUPER_USER";
    private static final String ADMIN = "ADMIN";
    private static final String ROLE = "ROLE";
    private static final String STRING_ENCODING = "UTF-8";

    public static final String PLAN_STATUS_SWITCHBACK_INPROGESS = "SWITCH_BACK_INPROGESS";
    public static final String PLAN_STATUS_SWITCHBACK_ERRORS = "SWITCH_BACK_ERRORS";
    public static final String PLAN_STATUS_SWITCHBACK_FAILED = "SWITCH_BACK_FAILED";
    public static final String PLAN_STATUS_SWITCHBACK_SUCCESS = "SWITCH_BACK_SUCCESS";
    public static final String PLAN_STATUS_SWITCHBACK_SCHEDULED = "SWITCH_BACK_SCHEDULED";
    public static final String TYPE = "TYPE";

    private boolean bBackgroundRequest = false;
  //Flag which allows worker to run in same VM if set to true.  Used for unit testing
  // WARNING: THIS FLAG SHOULD NEVER BE SET TO TRUE!!!
    private static boolean testMode = false;
    private static final String RETCODE_SUCCESS = "0";

    protected EntityManagerFactory emf;
    private EMSecurityContext secCtx;

    public EmPlanDao() {
    }

    public EmPlanDao(Locale locale) {
        ResourceBundleUtil.setLocale(locale);
    }

    public EmPlanDao(EntityManagerFactory emf, FavoriteService favoriteService, ConfigService configService,
                     boolean bBackgroundRequest) {
        super(favoriteService, configService);
        this.emf = emf;
        this.bBackgroundRequest = bBackgroundRequest;
    }

    public EmPlanDao(boolean bBackgroundRequest) {
        this.bBackgroundRequest = bBackgroundRequest;
    }


    public EmPlanDao(boolean bBackgroundRequest, EMSecurityContext secCtx) {
        this.bBackgroundRequest = bBackgroundRequest;
        this.secCtx = secCtx;
    }

    @Override
    protected List<PlanInfo> queryPlanList(String sql, List sqlParams, int firstRow, int pageSize) throws PatchBusinessException {
        final String METHOD_NAME = "***PATCH*** queryPlanList: ";
        List<PlanInfo> response = new ArrayList<PlanInfo>();
        EntityManager emconn = getConnection();
        try {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            // JPA bind positions are 1-based, so list index i binds to placeholder i + 1.
            for (int i = 0; i < sqlParams.size(); i++) {
                Object param = sqlParams.get(i);
                if (param instanceof String[]) {
                    String[] values = (String[])param;
                    Array sqlArray;
                    //If the flatten guid process is needed
                    //we use our SQLQueryUtils method to handle it and then add
                    //each row from the query into a new array
                    if (values[0] == "PATCH_GO_GET_FLATTENED_GUIDS") {
                        User user = (User)MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
                       
                        String flattenedGuids[] = SQLQueryUtils.getFlattenedGuidList(user, emconn, new String[] { values[1] });
                        sqlArray = SQLQueryUtils.getSQLArray(emconn, flattenedGuids, "SYSMAN.GUID_ARRAY");
                    } else {
                        // Otherwise the first element names the SQL collection type and the rest
                        // are its values, e.g. {"SYSMAN.GUID_ARRAY", "g1", "g2"} binds a
                        // GUID_ARRAY holding g1 and g2.
                        sqlArray = SQLQueryUtils.getSQLArray(emconn, Arrays.copyOfRange(values, 1, values.length), values[0]);
                    }
                    query.setParameter(i + 1, sqlArray);
                } else {
                    query.setParameter(i + 1, param);
                }
            }

            JavaBeanResult.setQueryResultClass(query, PlanInfo.class);
            query.setFirstResult(firstRow);
            query.setMaxResults(pageSize);
            response = query.getResultList();
            // Execution privileges are only worked out when the caller's SQL selects the
            // can_view_execution column, which keeps the extra repository query off other
            // listings.
            if (sql.contains("can_view_execution")) {
                setViewExecutionPrivileges(response);
                
            }
        } catch (Exception e) {
            LOGGER.log(ILogger.Level.SEVERE, METHOD_NAME + e.getMessage(), e);
            throw (new PatchBusinessException(METHOD_NAME, e));
        } finally {
            if (emconn != null) {
                emconn.close();
            }
        }
        return response;
    }
    
    /**
     * Sets canViewExecution to 1 on each plan whose latest execution instance has a matching job
     * execution history row. Plans without one keep their existing value.
     */
    public void setViewExecutionPrivileges(List<PlanInfo> planInfoList) throws PatchBusinessException {
            Connection reposConn = null;
            ResultSet rs = null;
            PreparedStatement ps = null;       
            String query = null;

            // Nothing to mark when there are no plans
            if (planInfoList == null || planInfoList.isEmpty()) {
                return;
            }
        
        try {
                       
          // Builds a quoted, comma-separated list for the IN clauses, e.g. GUIDs g1 and g2 give
          // 'g1','g2', once the trailing comma is cut off. The early return above ensures the list
          // is never empty here.
          String lsPlanGuids = "";
          for(PlanInfo planInfo: planInfoList) {
            lsPlanGuids += "'"+planInfo.getGuid()+"',";            
          }
        
          if(lsPlanGuids != null) {
              //Remove trailing ,
            lsPlanGuids = lsPlanGuids.substring(0, lsPlanGuids.length()-1);
          }
            
        // The inner select keeps only the most recently created execution instance of each listed
        // plan, so older executions do not grant the view flag.
        query = " Select plan_guid  From Em_Pc_Execution_Instances Exec , Mgmt$job_Execution_History J "+
                " Where  Exec.Instance_Guid =  J.Job_Id    And Plan_Guid In ( "+ lsPlanGuids +")\n and exec.created in ( select max(created) from Em_Pc_Execution_Instances ex where "+
                " ex.Plan_Guid In ( "+
                lsPlanGuids +  ") group by plan_Guid )"; 
                        
                reposConn = ConnectionUtils.getRepositoryConnection();
                ps = reposConn.prepareStatement(query);
                rs = ps.executeQuery();
              
                while (rs.next()) {
                    String planGuid = rs.getString("plan_guid");  
                    for(PlanInfo planInfo: planInfoList) {
                      // GUIDs are compared without regard to case, and every plan with a matching
                      // GUID is marked, not just the first.
                      if(planInfo.getGuid().equalsIgnoreCase(planGuid) ) {
                         planInfo.setCanViewExecution(1);
                      }
                    }
                }
                   
            } catch (Exception e) {
                throw new PatchBusinessException(e.getMessage());
            } finally {
                // The connection, statement and result set are always released, whether or not the
                // query fails.
                JDBCUtil.close(reposConn, ps, rs);
            }
        
       }


    @Override
    protected List<PatchRequestInfo> queryResolutionRequests(String sql, List<String> sqlParams, int firstRow,
                                                             int pageSize) throws PatchBusinessException {
        final String METHOD_NAME = "***PATCH*** queryResolutionRequests: ";
        List<PatchRequestInfo> response = new ArrayList<PatchRequestInfo>();
        EntityManager emconn = getConnection();
        try {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            // Same binding rules as in queryPlanList: a String[] parameter becomes a typed SQL
            // array, and anything else is bound as it is.
            for (int i = 0; i < sqlParams.size(); i++) {

                Object param = sqlParams.get(i);
                if (param instanceof String[]) {
                    String[] values = (String[])param;
                    Array sqlArray;
                    //If the flatten guid process is needed
                    //we use our SQLQueryUtils method to handle it and then add
                    //each row from the query into a new array
                    if (values[0] == "PATCH_GO_GET_FLATTENED_GUIDS") {
                        User user = (User)MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
                      
                        String flattenedGuids[] =
                            SQLQueryUtils.getFlattenedGuidList(user, emconn, new String[] { values[1] });
                        sqlArray = SQLQueryUtils.getSQLArray(emconn, flattenedGuids, "SYSMAN.GUID_ARRAY");
                    } else {
                        sqlArray = SQLQueryUtils.getSQLArray(emconn, Arrays.copyOfRange(values, 1, values.length), values[0]);
                    }
                    query.setParameter(i + 1, sqlArray);
                } else {
                    query.setParameter(i + 1, param);
                }
            }
            JavaBeanResult.setQueryResultClass(query, PatchRequestInfo.class);
            query.setFirstResult(firstRow);
            query.setMaxResults(pageSize);
            response = query.getResultList();
        } catch (Exception e) {
            LOGGER.log(ILogger.Level.SEVERE, METHOD_NAME + e.getMessage(), e);
            throw (new PatchBusinessException(METHOD_NAME, e));
        } finally {
            if (emconn != null) {
                emconn.close();
            }
        }
        return response;
    }

    @Override
    protected List<PlanType> queryPlanTypes(String sql, boolean userGuidBindNeeded) throws PatchBusinessException {
        final String METHOD_NAME = "***PATCH*** queryPlanTypes: ";
        List<PlanType> response = new ArrayList<PlanType>();
        EntityManager emconn = getConnection();
        try {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            // When needed, the current user's id is the only bind variable, at position 1.
            if (userGuidBindNeeded) {
                query.setParameter(1, getUserId());
            }

            List results = query.getResultList();
            for (Object result : results) {
                // Each row is a single plan type string that is mapped to the enum.
                response.add(PlanType.fromString((String)result));
            }
        } catch (Exception e) {
            LOGGER.log(ILogger.Level.SEVERE, METHOD_NAME + e.getMessage(), e);
            throw (new PatchBusinessException(METHOD_NAME, e));
        } finally {
            if (emconn != null) {
                emconn.close();
            }
        }
        return response;
    }

    /**
     * This API checks the closure self contained on passed in guid for system plan.
     * If there are dependencies, the arraylist is updated with the missing guids
     * @param guids
     * @throws PatchBusinessException 
     */
    public boolean checkSystemPlanClosureForDeletion(List<String> guids)
    throws PatchBusinessException {
        // An empty or null list counts as closed, and nothing is added to it.
        if( guids == null || guids.isEmpty() )
            return true;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        List<String> missing = new ArrayList<String>(3);
        try {
        	conn = ConnectionUtils.getRepositoryConnection();
            // select node->(all children and checks if exists in passed in list and counts number of each type
            stmt = conn.prepareStatement("with my_plans as (select tb.column_value as plan_guid from (TABLE(CAST( ? AS MGMT_LONG_STRING_ARRAY))) tb), root_plans as (select distinct p.plan_guid from em_pc_plans p, my_plans g where connect_by_isleaf = 1"+
            " start with p.plan_guid = g.plan_guid connect by p.plan_guid = PRIOR p.member_of), member_plans as (select distinct p.plan_guid as plan_guid, r.plan_guid root_plan_guid from em_pc_plans p, root_plans r start with p.plan_guid = r.plan_guid connect by prior p.plan_guid = p.member_of)"+
            " select n.plan_guid, (select count(1) from root_plans r, my_plans m where ((r.plan_guid = n.root_plan_guid and r.plan_guid = m.plan_guid) or r.plan_guid = n.plan_guid)) from member_plans n where n.plan_guid not in ( select plan_guid from my_plans) ");
            // The whole GUID list is bound as one MGMT_LONG_STRING_ARRAY to the single
            // placeholder.
            stmt.setArray(1, JDBCUtil.getArray(conn, "MGMT_LONG_STRING_ARRAY",
                    guids.toArray(new String[]{})));
            rs = stmt.executeQuery();

            while( rs.next() ) {
                missing.add(rs.getString(1));
                // A zero count returns false at once, before guids is touched, so the caller's
                // list stays unchanged on failure.
                if( rs.getInt(2) == 0 ) // some group is not fully represented
                    return false;
            }
        }
        catch (Exception e) {
        	 String message = "[checkSystemPlanClosureForDeletion] Exception while getting System Plan Closure ";
             LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
        	 throw (new PatchBusinessException(message, e));
        }
        finally{
            JDBCUtil.close(conn, stmt, rs);
        }
        // Only on success is the caller's list extended in place with the dependent member plans
        // that still have to be deleted with it.
        guids.addAll(missing);
        return true;
    }

    /**
     * Deleting by default uses force, which skips the check for plans that reference this one.
     */
    protected PlanReturnCode deletePlan(String procedureName, String planId) throws PatchBusinessException {
        return deletePlan(procedureName, planId, true);
    }


    protected PlanReturnCode deletePlan(String procedureName, String planId, boolean force) throws PatchBusinessException {
        final String METHOD_NAME = "***PATCH*** deletePlan: ";
        EntityManager emconn = getConnection();
        String code = null;
        Connection conn = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            // Without force, a patch template or patch plan that is still referenced by other
            // plans is not deleted. A warning listing those plans is returned instead.
            if (!force) {
                PlanType planType = PlanUtils.getPlanType(planId, conn);
                PatchObjectType patchObjectType = null;
                if (planType == PlanType.PATCH_TEMPLATE) {
                    patchObjectType = PatchObjectType.PATCH_TEMPLATE;
                } else if (planType == PlanType.PATCH) {
                    patchObjectType = PatchObjectType.PATCH_PLAN;
                }

                if (patchObjectType != null) {
                    List<String> list = LmUtil.listPatchPlanRefs((OracleConnection) conn, planId, patchObjectType);
                    if (list != null && !list.isEmpty()) {
                        PlanReturnCode retValue = PlanReturnCode.DELETE_CAP_WARNING;
                        String capPlans = list.toString();
                        // Strips the brackets from the list text, e.g. "[p1, p2]" becomes "p1,
                        // p2".
                        retValue.setMsg(capPlans.substring(1, capPlans.length()-1));
                        // The finally below closes only the JDBC connection, so the entity manager
                        // must be closed here on this early return.
                        emconn.close();
                        return retValue;
                    }
                }
            }

            // Any deployer for the plan is removed before the stored function deletes the plan
            // row.
            if (PlanUtils.isPlanDeployable(planId, conn)) {
                PlanDeployerManager.removePlanDeployer(conn, planId);
            }
        } catch (Exception e) {
            LOGGER.log(ILogger.Level.SEVERE, METHOD_NAME + e.getMessage(), e);
            // The entity manager is closed here because the second try block, which normally
            // closes it, is never reached after this throw.
            emconn.close();
            throw (new PatchBusinessException(METHOD_NAME, e));
        }
        finally {
            JDBCUtil.close(conn);
        }
        try {
            // Calls the em_pc_plan.delete_plan function with the plan GUID as the one named
            // argument; its result is a numeric return code as a string.
            StoredFunctionCall functionCall = new StoredFunctionCall();
            functionCall.setProcedureName("em_pc_plan.delete_plan");
            functionCall.addNamedArgument("p_plan_guid");
            ValueReadQuery query = new ValueReadQuery();
            query.setCall(functionCall);
            query.addArgument("p_plan_guid");
            List queryArgs = new ArrayList();
            queryArgs.add(planId);
            Session session = JpaHelper.getEntityManager(emconn).getServerSession();
            code = (String)session.executeQuery(query, queryArgs);
        } catch (Exception e) {
            LOGGER.log(ILogger.Level.SEVERE, METHOD_NAME + e.getMessage(), e);
            throw (new PatchBusinessException(METHOD_NAME, e));
        } finally {
            emconn.close();
        }
        // A code with no matching enum value becomes PLAN_UNEXPECTED_FAILURE. A non-numeric code
        // throws NumberFormatException instead.
        PlanReturnCode retValue = PlanReturnCode.fromInt(Integer.parseInt(code));
        if(retValue == null){
            retValue = PlanReturnCode.PLAN_UNEXPECTED_FAILURE;
        }
        return retValue;
    }

    @Override
    protected Boolean queryIsPlanNameUnique(String sql, List<String> sqlParams) throws PatchBusinessException {
        final String METHOD_NAME = "***PATCH*** queryIsPlanNameUnique: ";
        // This check uses its own private entity manager rather than getConnection, and closes it
        // in the finally.
        EntityManagerFactory emfFactory = CCREntityManagerFactory.getInstance().getEntityManagerFactory();
        EntityManager emconn = CCRConnectionCache.getPrivateEntityManager(emfFactory);
        try {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            // Exactly two bind values are expected. A list with fewer entries throws
            // IndexOutOfBoundsException, which is wrapped like any other failure.
            query.setParameter(1, sqlParams.get(0));
            query.setParameter(2, sqlParams.get(1));
            List results = query.getResultList();
            // Any matching row means the name is already taken.
            if (results.size() > 0) {
                return Boolean.FALSE;
            } else {
                return Boolean.TRUE;
            }
        } catch (Exception e) {
            LOGGER.log(ILogger.Level.SEVERE, METHOD_NAME + e.getMessage(), e);
            throw (new PatchBusinessException(METHOD_NAME, e));
        } finally {
            emconn.close();
        }
    }

    protected PlanResult createPlanInDB(CreatePlanContext createPlanContext,
                                     List<String> sqlParams) throws PatchBusinessException {
        final String METHOD_NAME = "***PATCH*** createPlanInDB: ";
        PlanResult createPlanResult = new PlanResult();
        EntityManager emconn = getConnection();
        try {
            StoredFunctionCall functionCall = new StoredFunctionCall();
            functionCall.setProcedureName("em_pc_plan.create_plan");
            // sqlParams holds the function's parameter names in call order. p_commit_flag is
            // skipped here and in the loop below, so the named arguments, the query arguments and
            // queryArgs stay aligned by position.
            for (int i = 0; i < sqlParams.size(); i++) {
                String param = sqlParams.get(i);
                // p_commit_flag is left out of the call
                if (!param.equals("p_commit_flag")) {
                    functionCall.addNamedArgument(param);
                }
            }
            // The new plan's GUID comes back through this output argument alongside the function's
            // return code.
            functionCall.addNamedOutputArgument("p_plan_guid");
            DataReadQuery query = new DataReadQuery();
            query.setCall(functionCall);
            for (int i = 0; i < sqlParams.size(); i++) {
                String param = sqlParams.get(i);
                if (!param.equals("p_commit_flag")) {
                    query.addArgument(param);
                }
            }

            // Values must be added in the same order as the names in sqlParams, leaving out
            // p_commit_flag. Adding or reordering a name means changing this sequence to match.
            List queryArgs = new ArrayList();
            queryArgs.add(createPlanContext.getPlanName());
            queryArgs.add(createPlanContext.getPlanType().getString());
            // The user id is passed twice, filling two separate parameters of create_plan.
            queryArgs.add(getUserId());
            queryArgs.add(getUserId());
            queryArgs.add(PatchProcessType.ADD.getId());
            // Appends the patch list values at this position in the argument order.
            setPatchList(queryArgs, createPlanContext.getPatchList());
            queryArgs.add(SQLQueryUtils.getSQLArray(emconn,
                                                    createPlanContext.getTargetsAsCommaSeparatedString(),
                                                    "SYSMAN.GUID_ARRAY"));
            queryArgs.add(createPlanContext.getToRelease());
            queryArgs.add(createPlanContext.getIsDeployable());
            Session session = JpaHelper.getEntityManager(emconn).getServerSession();
            List planResult = (List)session.executeQuery(query, queryArgs);
            // The call returns a single record holding both the output GUID and the return code.
            DatabaseRecord record = (DatabaseRecord)planResult.get(0);
            //Assign plan id
            createPlanResult.setPlanId((String)record.get("p_plan_guid"));
            // assign return code
            createPlanResult.setReturnCode(PlanReturnCode.fromInt(Integer.parseInt((String)record.get(""))));
            createPlanResult.setPlanName(createPlanContext.getPlanName());
        } catch (Exception e) {
            LOGGER.log(ILogger.Level.SEVERE, METHOD_NAME + e.getMessage(), e);
            // Pending work on this entity manager is rolled back before the failure is rethrown.
            emconn.getTransaction().rollback();
            throw (new PatchBusinessException(METHOD_NAME, e));
        } finally {
            if (emconn != null) {
                emconn.close();
            }
        }
        return createPlanResult;
    }

	@SuppressWarnings({"unused","rawtypes"})
	protected PlanResult editPlanInDB(EditPlanContext editPlanContext, List<String> sqlParams) throws PatchBusinessException {

		PlanResult editPlanResult = new PlanResult();
		
		EntityManager emconn = getConnection();

		try {
			
			StoredFunctionCall functionCall = new StoredFunctionCall();
			functionCall.setProcedureName("em_pc_plan.edit_plan");
			
			// p_commit_flag is not passed to the stored function
			for (int i = 0; i <sqlParams.size(); i++) {
				// The same filtered parameter order feeds both the call's named arguments and the
				// query's argument names, and queryArgs below must supply values in exactly that
				// order, so the two loops and the value list have to change together.
				String param = sqlParams.get(i);
				if (!param.equals("p_commit_flag")) {
					functionCall.addNamedArgument(param);
				}				
			}
			
			DataReadQuery query = new DataReadQuery();
			query.setCall(functionCall);

			for (int i = 0; i <sqlParams.size(); i++) {
				String param = sqlParams.get(i);
				if (!param.equals("p_commit_flag")) {
					query.addArgument(param);
				}				
			}

			// Values are positional: plan id, user id twice, name, description, clear-description
			// flag, deployment date, clear-date flag, process type, then the optional patch array,
			// the optional target array, release and deployable flag. An omitted optional array
			// shifts every later value one slot to the left.
			List queryArgs = new ArrayList();

			queryArgs.add(editPlanContext.getPlanId());

			queryArgs.add(getUserId());
			queryArgs.add(getUserId());
			
			queryArgs.add(editPlanContext.getPlanName());
			queryArgs.add(editPlanContext.getDescription());
			// An empty description, as opposed to a null one, is sent as flag 1. For example,
			// description "" gives flag 1 and description null gives flag 0.
			boolean clearDescription = (((editPlanContext.getDescription() != null) && (editPlanContext.getDescription().length() == 0)));
			// Always false here, so the clear-deployment-date flag sent below is always 0.
			boolean clearDeploymentDate = false;
			queryArgs.add(clearDescription ? Integer.valueOf(1) : Integer
					.valueOf(0));

			queryArgs.add(editPlanContext.getDeploymentDateMilis());

			queryArgs.add(clearDeploymentDate ? Integer.valueOf(1) : Integer
					.valueOf(0));

			// A null process type is sent as the ADD id.
			queryArgs
					.add(editPlanContext.getPatchProcessType() == null ? Integer
							.valueOf(PatchProcessType.ADD.getId())
							: Integer.valueOf(editPlanContext
									.getPatchProcessType().getId()));

			// Unlike the other set*List helpers' empty-array fallback, this null-or-empty check
			// means no patch value is added at all.
			if ((editPlanContext.getPatchList() != null) && !editPlanContext.getPatchList().isEmpty()) {

				setPatchList(queryArgs, editPlanContext.getPatchList());

			}
			if ((editPlanContext.getTargetList() != null) && !editPlanContext.getTargetList().isEmpty()) {

				// Targets are passed as one comma-separated string and converted into a
				// SYSMAN.GUID_ARRAY value on the same entity manager connection.
				queryArgs.add(SQLQueryUtils.getSQLArray(emconn, editPlanContext
						.getTargetsAsCommaSeparatedString(),
						"SYSMAN.GUID_ARRAY"));
			}
			queryArgs.add( editPlanContext.getToRelease() );
			queryArgs.add(editPlanContext.getIsDeployable());
			
			// The query runs through the EclipseLink server session rather than through the entity
			// manager's own query API.
			Session session = JpaHelper.getEntityManager(emconn)
					.getServerSession();

			List planResult = (List) session.executeQuery(query, queryArgs);
			// Only the first returned record is read; an empty result throws
			// IndexOutOfBoundsException, which is wrapped below.
			DatabaseRecord record = (DatabaseRecord) planResult.get(0);
			// The return code is read from the record's value under the empty-string key, parsed
			// from a string into an int and mapped to a PlanReturnCode, so a non-numeric value
			// fails with NumberFormatException.
			editPlanResult.setReturnCode(PlanReturnCode.fromInt(Integer.parseInt((String)record.get(""))));
			editPlanResult.setPlanName(editPlanContext.getPlanName());

		}

		catch (Exception e) {
			String message = "***PATCH*** editPlanInDB: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			// Rollback runs before the entity manager is closed in finally; an exception thrown by
			// the rollback itself replaces the original one.
			emconn.getTransaction().rollback();
			throw new PatchBusinessException(message, e);
		}

		finally {

			if (emconn != null) {
				emconn.close();
			}

		}
		return editPlanResult;
	}

	/*
	 * Convenience method for setting queryArgs with issueList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
    public void setIssueList(List queryArgs, List<PlanIssue> issueList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY issuesArray = null;

		try {

			// Each helper opens its own repository connection, separate from the entity manager
			// connection used to run the query.
			dbconnection = ConnectionUtils.getRepositoryConnection();
			issuesArray = getIssueListArray(dbconnection, issueList);
			if (issuesArray != null) {
				queryArgs.add(issuesArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_ISSUE_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs.add(new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setIssueList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} catch (Exception e) {
			String message = "***PATCH*** setIssueList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with messageList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    public void setMessageList(List queryArgs, ArrayList<Message> messageList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY messageArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			messageArray = getMessageListArray(dbconnection, messageList);
			if (messageArray != null) {
				queryArgs.add(messageArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_MESSAGE_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs.add(new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setMessageList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with requestList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    private void setRequestList(List queryArgs,
			ArrayList<ResolutionRequest> requestList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY requestArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			requestArray = getRequestListArray(dbconnection, requestList);
			if (requestArray != null) {
				queryArgs.add(requestArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_REQUEST_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs.add(new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setRequestList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with patchList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    public void setPatchList(List queryArgs, List<PatchPlan> patchList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY patchArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			patchArray = getPatchListArray(dbconnection, patchList);
			if (patchArray != null) {
				queryArgs.add(patchArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_PATCH_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs
						.add(new ARRAY(arrayDescriptorGuid, dbconnection, structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setPatchList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with softwareList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    public void setSoftwareList(List queryArgs, ArrayList<PlanSoftware> softwareList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY softwareArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			softwareArray = getSoftwareListArray(dbconnection, softwareList);
			if (softwareArray != null) {
				queryArgs.add(softwareArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_SOFTWARE_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs
						.add(new ARRAY(arrayDescriptorGuid, dbconnection, structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setPatchList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * EM_PC_ISSUE_ARRAY is a simple table of EM_PC_ISSUE_OBJ datatypes
	 * 
	 * We need to create an array of EM_PC_ISSUE_OBJ Plus a new EM_PC_ISSUE_OBJ
	 * to the array
	 */

	protected static ARRAY getIssueListArray(Connection conn,
			List<PlanIssue> issueList) throws PatchBusinessException {

		if (issueList != null && !issueList.isEmpty()) {
			ARRAY issueArray = null;

			// Create an object array to hold the EM_PC_ISSUE_OBJ types
			Object[] structArray = new Object[issueList.size()];

			int i = 0;

			try {

				Iterator iter = issueList.iterator();

				while (iter.hasNext()) {

					PlanIssue issueObj = (PlanIssue) iter.next();

					// Slot order must match the attribute order of SYSMAN.EM_PC_ISSUE_OBJ, six
					// attributes here.
					Object[] issue = new Object[6];

					// ISSUE_GUID
					issue[0] = issueObj.generateIssueGuid();

					// ISSUE_TYPE
					issue[1] = issueObj.getIssueType();

					// PLATFORM_ID
					issue[2] = issueObj.getPlatformId();
					
					// RELEASE_ID
					issue[3] = issueObj.getReleaseId();

					// CONFLICTING_PATCHES EM_PC_PATCH_ARRAY
					ArrayList<PatchPlan> issuePatches = issueObj.getIssuePatches();
					// The nested patch array is null when the issue has no patches, so the
					// attribute is sent as NULL rather than as an empty collection.
					ARRAY conflictingPatchArray = getPatchListArray(conn,
							issuePatches);
					issue[4] = conflictingPatchArray;

					// REQUEST XML = CLOB
					CLOB clobValue = CLOB.createTemporary(conn, false,
							10);
					clobValue
							.setString(	1,
									issueObj.getRequestXML());
					issue[5] = clobValue;

					// The descriptor is looked up again on every pass through the loop; it could
					// be created once before the loop.
					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_ISSUE_OBJ", conn);
					STRUCT structObject = new STRUCT(structDesc, conn, issue);

					structArray[i++] = structObject;

				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_ISSUE_ARRAY", conn);

				// Create an ARRAY object using the Array Descriptor Object and
				// the object array
				issueArray = new ARRAY(arrayDescriptorGuid, conn, structArray);

			} catch (SQLException e) {
				String method = "getIssueListArray() : ";
				LOGGER.log(ILogger.Level.SEVERE, method + e.getMessage(), e);
				throw new PatchBusinessException(method, e);
			} catch (ServiceException e) {
				String method = "getIssueListArray() : ";
				LOGGER.log(ILogger.Level.SEVERE, method + e.getMessage(), e);
				throw new PatchBusinessException(method, e);
			}

			return issueArray;

		} else {

			return null;

		}

	}


	protected static ARRAY getMessageListArray(Connection conn,
			ArrayList<Message> messageList) throws PatchBusinessException {

		if (messageList != null && !messageList.isEmpty()) {
			ARRAY messageArray = null;

			// Create an object array to hold the EM_PC_MESSAGE_OBJ types
			Object[] structArray = new Object[messageList.size()];

			int i = 0;

			try {

				Iterator iter = messageList.iterator();

				while (iter.hasNext()) {

					Message messageObj = (Message) iter.next();

					Object[] msg = new Object[4];

					// MESSAGE_GUID
					msg[0] = messageObj.getMessageId();

					// MESSAGE_SEVERITY
					msg[1] = messageObj.getSeverity();

					// MESSAGE_TEXT
					msg[2] = messageObj.getText();

					PatchList patchList = messageObj.getPatchList();

					// ARRAY
					if (patchList != null) {
						List<Patch> messagePatches = patchList.getPatch();
						// The message's patches are wrapped in a map under the key "patch" so that
						// PatchUtils can turn them into PatchPlan objects.
						HashMap m = new HashMap();
						m.put("patch", messagePatches);
						ARRAY messagePatchArray = getPatchListArray(conn,
								PatchUtils.convertToPatchPlanArray(m));
						msg[3] = messagePatchArray;
					} else {
						msg[3] = null;
					}

					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_MESSAGE_OBJ", conn);
					STRUCT structObject = new STRUCT(structDesc, conn, msg);

					structArray[i++] = structObject;

				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_MESSAGE_ARRAY", conn);

				// Create an ARRAY object using the Array Descriptor Object and
				// the object array
				messageArray = new ARRAY(arrayDescriptorGuid, conn, structArray);

			} catch (SQLException e) {
				String message = "***PATCH*** getMessageListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			} catch (PatchBusinessException e) {
				// Rethrows business errors from nested patch conversion unchanged so they are not
				// wrapped twice.
				throw e;
			}

			return messageArray;

		} else {

			return null;

		}

	}

	protected static ARRAY getRequestListArray(Connection conn,
			ArrayList<ResolutionRequest> requestList)
			throws PatchBusinessException {

		if (requestList != null && !requestList.isEmpty()) {
			ARRAY messageArray = null;

			// Create an object array to hold the EM_PC_REQUEST_OBJ types
			Object[] structArray = new Object[requestList.size()];

			int i = 0;

			try {

				Iterator iter = requestList.iterator();

				while (iter.hasNext()) {

					ResolutionRequest requestObj = (ResolutionRequest) iter.next();

					Object[] req = new Object[13];

					// BACKPORT_REQUEST_ID
					req[0] = requestObj.getBackportRequestId();

					// REQUEST_ID
					req[1] = requestObj.getRequestId();

					// REQUEST_DATE
					req[2] = requestObj.getRequestDate();
					
					// REQUEST_STATUS
					req[3] = requestObj.getRequestStatus();

					// PATCH_UPI
					req[4] = requestObj.getPatchUpi();

					// PATCH_ID
					req[5] = requestObj.getPatchId();

					// PATCH_NAME
					req[6] = requestObj.getPatchName();
					
					// PLATFORM_ID
					req[7] = requestObj.getPlatformId();
					
					// RELEASE_ID
					req[8] = requestObj.getReleaseId();
					
					// PRODUCT_ID
					req[9] = requestObj.getProductId();
					
					// CLASSIFICATION_ID
					req[10] = requestObj.getClassificationId();
					
					// ABSTRACT
					req[11] = requestObj.getAbstract();
					
					// PATCH_TYPE
					req[12] = requestObj.getPatchType();
												
					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_REQUEST_OBJ", conn);
					STRUCT structObject = new STRUCT(structDesc, conn, req);

					structArray[i++] = structObject;

				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_REQUEST_ARRAY", conn);

				// Create an ARRAY object using the Array Descriptor Object and
				// the object array
				messageArray = new ARRAY(arrayDescriptorGuid, conn, structArray);

			} catch (SQLException e) {
				String message = "***PATCH*** getMessageListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			}

			return messageArray;

		} else {

			return null;

		}

	}

	/*
	 * EM_PC_PATCH_ARRAY is a simple table of EM_PC_PATCH_OBJ datatypes
	 * 
	 * We need to create an array of EM_PC_PATCH_OBJ Plus a new EM_PC_PATCH_OBJ
	 * to the array
	 */
	private static ARRAY getPatchListArray(Connection dbconnection,
			List<PatchPlan> patchList) throws PatchBusinessException {

		if (patchList != null && !patchList.isEmpty()) {
			ARRAY patchArray = null;

			// create an object array to hold the EM_PC_PATCH_OBJ types
			Object[] structArray = new Object[patchList.size()];

			int i = 0;
			STRUCT structObject = null;

			try {
				Iterator iter = patchList.iterator();

				while (iter.hasNext()) {
					PatchPlan patchObj = (PatchPlan) iter.next();

					// create a fixed size array to hold the EM_PC_PATCH_OBJ
					// values
					Object[] patch = new Object[16];
					// 1. PATCH_UPI
					patch[0] = patchObj.getPatchUpi();
					// 2. PATCH_ID
					patch[1] = patchObj.getPatchId();
					// 3. PATCH_NAME
					patch[2] = patchObj.getPatchName();
					// 4. TARGET_GUID
					patch[3] = patchObj.getTargetGuid();
					// 5. ABSTRACT
					patch[4] = patchObj.getAbstract();
					// 6. PLATFORM_ID
					patch[5] = patchObj.getPlatformId();
					// 7. PRODUCT_ID
					patch[6] = patchObj.getProductId();
					// 8. RELEASE_ID
					patch[7] = patchObj.getReleaseId();
					// 9. LANGUAGE_ID
					patch[8] = patchObj.getLanguageId();
					// 10. CLASSIFICATION_ID
					patch[9] = (patchObj.getClassificationId());
					// 11. PATCH_TYPE
					patch[10] = patchObj.getPatchType();
					// 12. PATCH_FLAG
					patch[11] = patchObj.getPatchFlag();
					// 13. ADDED_FROM_FLAG
					patch[12] = patchObj.getAddedFromFlag() != null ? patchObj
							.getAddedFromFlag().getDbId() : null;
					// 14. MOLECULE_PATCH_ID
					patch[13] = patchObj.getMoleculePatchId();
					// 15. MOLECULE_PATCH_ABSTRACT
					patch[14] = patchObj.getMoleculePatchAbstract();
					// 16. INSTALL_STEP
					patch[15] = patchObj.getInstallStep();

					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_PATCH_OBJ",
									dbconnection);
					structObject = new STRUCT(structDesc, dbconnection, patch);

					structArray[i++] = structObject;
				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptor = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_PATCH_ARRAY",
								dbconnection);

				// Create an ARRAY Object using the Array Descriptor Object and
				// the Object Array
				patchArray = new ARRAY(arrayDescriptor, dbconnection,
						structArray);
			} catch (SQLException e) {
				String message = "***PATCH*** getPatchListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			}

			return patchArray;
		} else {
			return null;
		}

	}

	/*
	 * EM_PC_SOFTWARE_ARRAY is a simple table of EM_PC_SOFTWARE_OBJ datatypes
	 * 
	 * We need to create an array of EM_PC_SOFTWARE_OBJ Plus a new EM_PC_SOFTWARE_OBJ
	 * to the array
	 */
	private static ARRAY getSoftwareListArray(Connection dbconnection,
			List<PlanSoftware> softwareList) throws PatchBusinessException {

		if (softwareList != null && !softwareList.isEmpty()) {
			ARRAY softwareArray = null;

			// create an object array to hold the EM_PC_SOFTWARE_OBJ types
			Object[] structArray = new Object[softwareList.size()];

			int i = 0;
			STRUCT structObject = null;

			try {
				Iterator iter = softwareList.iterator();

				while (iter.hasNext()) {
					PlanSoftware softwareObj = (PlanSoftware) iter.next();

					// create a fixed size array to hold the EM_PC_SOFTWARE_OBJ
					// values
					Object[] software = new Object[9];
					// 1. SW_ID
					software[0] = softwareObj.getSWId();
					// 2. SW_NAME
					software[1] = softwareObj.getSWName();
					// 3. SW_TYPE
					software[2] = softwareObj.getSWType();
					// 4. INSTALL_STEP
					software[3] = softwareObj.getInstallStep();
					// 5. INSTALL_TYPE
					software[4] = softwareObj.getInstallType();					
					// 6. PATCH_UPI
					software[5] = softwareObj.getPatchUpi();					
					// 7. PLATFORM_ID
					software[6] = softwareObj.getPlatformId();
					// 8. RELEASE_ID
					software[7] = softwareObj.getReleaseId();
					// 9. ABSTRACT
					software[8] = softwareObj.getAbstract();

					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_SOFTWARE_OBJ",
									dbconnection);
					structObject = new STRUCT(structDesc, dbconnection, software);

					structArray[i++] = structObject;
				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_SOFTWARE_ARRAY",
								dbconnection);

				// Create an ARRAY Object using the Array Descriptor Object and
				// the Object Array
				softwareArray = new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray);
			} catch (SQLException e) {
				String message = "***PATCH*** getSoftwareListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			}

			return softwareArray;
		} else {
			return null;
		}

	}

	@SuppressWarnings({"rawtypes"})
    protected ArrayList<String> queryPlanTargets(final String sql, String planGuid)
			throws PatchBusinessException {

		ArrayList<String> targetList = new ArrayList<String>();

		EntityManager emconn = getConnection();

		try {

			Query query = SQLQueryUtils.getQuery(emconn, sql);

			query.setParameter(1, planGuid);

			List results = query.getResultList();

			Iterator it = results.iterator();

			while (it.hasNext()) {
				String target = (String) it.next();

				targetList.add(target);
			}
		} catch (Exception e) {
			String message = "***PATCH*** queryPlanTargets: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);

		}

		finally {

			if (emconn != null) {
				emconn.close();
			}

		}

		return targetList;
	}

    @Override
    protected String queryUpgradeToRelease(String sql, String planId)
            throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);
            return (String) query.getSingleResult();
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryUpgradeToRelease: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }
    
    @Override
    protected List<PatchTargetType> queryPatchTargetTypes(String sql, String patchProductId)
            throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, patchProductId);
            JavaBeanResult.setQueryResultClass(query, PatchTargetType.class);
            return query.getResultList();
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryPatchTargetTypes: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected PlanTypeResult queryPlanType(String sql, String planId)
            throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);
            JavaBeanResult.setQueryResultClass(query, PlanTypeResult.class);
            return (PlanTypeResult) query.getSingleResult();
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryPlanType: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    /**
     * Queries the details for the specified plan
     */
    @Override
    protected PlanDetailsResult queryPlanInfo(String planId, String sql)
            throws PatchBusinessException
    {
        PlanDetailsResult planDetailsResult = new PlanDetailsResult();

        EntityManager emconn = getConnection();
        
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);

            query.setParameter(1, planId);  // guid

            JavaBeanResult.setQueryResultClass(query, PlanDetails.class);

            // The query runs twice, once for the row count and again for the single row;
            // getSingleResult throws when more than one row matches, so a plan id must identify
            // exactly one row.
            if (query.getResultList().size() > 0)
            {
                planDetailsResult.setReturnCode(PlanReturnCode.SUCCESS);
                planDetailsResult.setPlanDetails((PlanDetails) query.getSingleResult());
            }
            else
            {
                planDetailsResult.setReturnCode(PlanReturnCode.PLAN_NOT_FOUND);
            }
        }
        catch (Exception exe)
        {
            String message = "***PATCH*** queryPlanInfo: ";
            LOGGER.log(ILogger.Level.SEVERE, message + exe.getMessage(), exe);
            throw new PatchBusinessException(message, exe);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }

        return planDetailsResult;
    }

    @Override
    protected HashMap queryPlanPatches(String planId, String sql, int removedFlag, PlanSubsetType subset) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        
        HashMap patchResult = new HashMap();
        
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);
            // A negative removedFlag means the SQL has no second placeholder, so the callers pass
            // a negative value only with SQL that filters on the plan id alone.
            if (removedFlag >= 0)
            {
                query.setParameter(2, removedFlag);
            }
            
            // Result bean class depends on the requested subset
            if (subset == PlanSubsetType.IGNORED_BY_ANALYSIS)
            {
                JavaBeanResult.setQueryResultClass(query, IgnoredByAnalysis.class);
            }
            else if (subset == PlanSubsetType.ADDED_BY_ANALYSIS)
            {
                JavaBeanResult.setQueryResultClass(query, AddedByAnalysis.class);
            }
            else
            {
                JavaBeanResult.setQueryResultClass(query, PatchPlan.class);
            }

            // The map always holds exactly one entry, keyed by the requested subset, so callers
            // look up the list under that same subset value.
            patchResult.put(subset, query.getResultList());
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryPlanPatches: " + subset;
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }

        return patchResult;
    }
    
    protected boolean queryCanSeeAllTargets(String sql, String planId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        
        // Any returned row means not all targets can be seen
        boolean retCode = true;
        
        try 
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);
            List retList = query.getResultList();
            if ( retList != null && retList.size() > 0 ) 
            {
                retCode = false;
            }            
       } 
       catch (Exception e) 
       {
           String message = "***PATCH*** queryCanSeeAllTargets: ";
           LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
           throw new PatchBusinessException(message, e);            
       } 
       finally 
       {
           if (emconn != null) 
           {
               emconn.close();
           }
       }
       return retCode;
    }
    
    protected String queryRefreshRecommendedPatches(String planId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            StoredFunctionCall functionCall = new StoredFunctionCall();
            functionCall.setProcedureName("em_pc_plan.refresh_recommended_patches");
            functionCall.addNamedArgument("p_plan_guid");
            ValueReadQuery query = new ValueReadQuery();
            query.setCall(functionCall);
            query.addArgument("p_plan_guid");
            List queryArgs = new ArrayList();
            queryArgs.add(planId);

            // The stored function runs through the EclipseLink server session instead of the JPA
            // query API, because it is a PL/SQL function call with a named argument rather than
            // plain SQL.
            Session session = JpaHelper.getEntityManager(emconn).getServerSession();
            
            // The string returned by the stored function is handed to the caller unchanged; any
            // reading of its value happens elsewhere.
            String retCode = (String) session.executeQuery(query, queryArgs);

            return retCode;
       }
        catch (Exception e)
        {
            String message = "***PATCH*** queryRefreshRecommendedPatchesNeeded: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    
    protected List<PatchPlan> queryRefreshRecommendedPatchesNeeded(String sql, String planId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);

            JavaBeanResult.setQueryResultClass(query, PatchPlan.class);

            List<PatchPlan> patchPlans = query.getResultList();

            return patchPlans;
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryRefreshRecommendedPatchesNeeded: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }
    
    @Override
    protected String queryCurrentToRelease(String sql, String planId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();

        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);

            BigDecimal currentRelease = null;
            List result = query.getResultList();
            if (result.size() > 0)
            {
                currentRelease = (BigDecimal) result.get(0);
            }

            // When the query returns no row, currentRelease stays null and toString() throws a
            // NullPointerException, which the catch below turns into a PatchBusinessException
            // rather than returning null.
            return currentRelease.toString();
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryCurrentToRelease: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected String queryARUReleaseId(String sql, String releaseId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();

        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, releaseId);

            BigDecimal ARUReleaseId = null;
            List result = query.getResultList();
            if (result.size() > 0)
            {
                ARUReleaseId = (BigDecimal) result.get(0);
            }

            // When no row matches the release id, ARUReleaseId stays null, so an empty result
            // surfaces as a PatchBusinessException instead of a null return.
            return ARUReleaseId.toString();
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryARUReleaseId: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected List<PatchPlan> changeToReleaseOneoff(String sql, String planId, String newToReleaseARUId)
            throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);
            query.setParameter(1, newToReleaseARUId);

            JavaBeanResult.setQueryResultClass(query, PatchPlan.class);

            List<PatchPlan> patchPlans = query.getResultList();

            return patchPlans;
        }
        catch (Exception e)
        {
            String message = "***PATCH*** changeToReleaseOneoff: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected String queryPlanIssues(String sql, String planId, PlanType planType) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        
        Connection conn = null;
        
        try
        {
            // A separate JDBC connection is opened only for the deployability check; it is closed
            // in the finally block together with the EntityManager.
            conn = ConnectionUtils.getRepositoryConnection();
    
            // For a deployable plan, the SQL passed in by the caller is replaced by the
            // deployable-plan issues query, which is bound with the same single plan id parameter.
            if (PlanUtils.isPlanDeployable(planId, conn))
            {
                sql = getDeployablePlanIssues(planId, planType);
            }
            
            StringBuffer xmlResponse = new StringBuffer(4000);
            
            boolean isPlan = planType == PlanType.PATCH || planType == PlanType.UPGRADE;

            // Plan types other than PATCH and UPGRADE return an empty validation element without
            // running any query; the repository connection is still closed by the finally block.
            if (!isPlan)
                return "<validation/>"; //$NON-NLS-1$

            xmlResponse.append("<validation>");

            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);
            
            List result = query.getResultList();
            if (result.size() > 0)
            {
                // Each non-null row is appended in result order, so the output is the
                // concatenation of all the issue fragments inside one validation element; null
                // rows are skipped.
                for (int i = 0; i < result.size(); i++)
                {
                    Object obj = result.get(i);
                    if (obj != null)
                    {
                        // The driver may or may not return our result as an XMLType
                        // and we need to cast to an XMLType in order to get the string val
                        Object resultObj = result.get(i);
                        if (resultObj instanceof XMLType)
                        {
                            XMLType resultXML = (XMLType) resultObj;
                            // XMLType values are trimmed before they are appended, but other
                            // values are appended through their toString form without trimming.
                            xmlResponse.append(resultXML.getStringVal().trim());
                        }
                        else
                        {
                            xmlResponse.append(resultObj);
                        }    
                    }
                }
            }
            xmlResponse.append("</validation>");
            
            return xmlResponse.toString();
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryPlanIssues: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {       
            JDBCUtil.close(conn);
            
            if (emconn != null)
            {
                emconn.close();
            }                
        }
    }

    @Override
    protected PlanExport queryExportPlanInfo(String sql, String planId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            PlanExport planExport = null;
            
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId); // plan guid

            JavaBeanResult.setQueryResultClass(query, PlanExport.class);    
            List<PlanExport> planExports = query.getResultList();

            // Only the first row is used; when no row matches the plan id, the method returns null
            // instead of throwing.
            if (planExports.size() > 0) {
                planExport = planExports.get(0);
            }

            return planExport;
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryExportPlanInfo: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected List<PlanExport> queryExportConflictFree(String sql, String planId, String oracleHome, String hostName, String orgId)
        throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId); // plan guid
            query.setParameter(2, oracleHome);
            query.setParameter(3, hostName);
            // orgId must be a decimal integer string; a null or non-numeric value throws
            // NumberFormatException, which is reported as a PatchBusinessException.
            query.setParameter(4, Integer.parseInt(orgId));

            JavaBeanResult.setQueryResultClass(query, PlanExport.class);
            
            List<PlanExport> planExport = (List<PlanExport>) query.getResultList();

            return planExport;
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryExportConflictFree: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected PlanAnalysisResult queryPlanInfoForAnalysis(String sql, String planId) throws PatchBusinessException
    {
        PlanAnalysisResult analysisResult = null;
        
        EntityManager emconn = getConnection();
        
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn,sql);
            query.setParameter(1, planId);

            JavaBeanResult.setQueryResultClass(query,PlanAnalysisResult.class);
            List<PlanAnalysisResult> result = query.getResultList();
            // When no row matches, the method returns null, and callers must allow for that.
            if (result.size() >0)
            {
                analysisResult =  result.get(0);            
            }

        }
        catch (Exception e) 
        {
            String message = "***PATCH*** queryPlanInfoForAnalysis: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);                
        } 
        finally 
        {
            if (emconn != null) 
            {
                emconn.close();
            }
        }
        
        return analysisResult;
    }

    @Override
    protected String deleteAnalysisResultsInDB(String planId, PlanStatus planStatus) throws PatchBusinessException 
    {
        int retCode;
        OracleCallableStatement cstmt = null;
        Connection conn = null;
        
        try
        {
             // This local string hides the class constant of the same name, so the em_pc_plan
             // function is the one called here. The leading SQL comment line only tags the
             // statement, and parameter 1 is the function's numeric return value.
             String DELETE_ANALYSIS_RESULTS = "-- MOS:Patch\n" + "begin ? := em_pc_plan.delete_analysis_results( " + "p_plan_status => ?, "
                    + "p_plan_guid => ?); end;";
        
            conn = ConnectionUtils.getRepositoryConnection();
            cstmt = (OracleCallableStatement) conn.prepareCall( DELETE_ANALYSIS_RESULTS );
            
            cstmt.registerOutParameter(1,Types.NUMERIC);
            cstmt.setString(2,planStatus.getString());
            cstmt.setString(3, planId);
            cstmt.execute();
            // The commit is explicit because the delete runs on a raw repository connection, which
            // may not commit automatically.
            conn.commit();
            retCode = cstmt.getInt(1);
            cstmt.close();
            // A return code other than SUCCESS is only logged; it does not throw, and the code is
            // still returned to the caller as a string.
            if ( retCode != PlanReturnCode.SUCCESS.getInt() ) {
                LOGGER.severe("Previous analysis results could not be deleted.  Unexpected return code: " + retCode);
            }
            
        }
        catch (Exception e)
        {
            String message = "***PATCH*** deleteAnalysisResultsInDB: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);                
        }
        finally
        {
            JDBCUtil.close(conn, cstmt);
        }
        return Integer.toString(retCode);
    }

    @Override
    protected List<PlanOracleHome> queryOracleHomes(String sql, String planId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            query.setParameter(1, planId);

            JavaBeanResult.setQueryResultClass(query, PlanOracleHome.class);            
            List<PlanOracleHome> oracleHomes = query.getResultList(); 

            return oracleHomes;            
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryOracleHomes: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);                
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected int updatePlanInDB(String sql, String planId, PlanStatus planStatus, String updateContext) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();

        int result = 0;

        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);

            // With the ANALYSIS_START context, the SQL binds only the plan id; every other context
            // binds the status string first and the plan id second, so the SQL text has to match
            // the context.
            if ("ANALYSIS_START".equals(updateContext))
            {
                query.setParameter(1, planId); 
            }
            else
            {
                query.setParameter(1, planStatus.getString()); 
                query.setParameter(2, planId);
            }
            // executeUpdate needs an active transaction on the EntityManager. If it fails, the
            // transaction is not rolled back here; the EntityManager is only closed.
            emconn.getTransaction().begin();
            result = query.executeUpdate();          
            emconn.getTransaction().commit();
            return result;
        }
        catch (Exception exe)
        {
            String message = "***PATCH*** updatedPlanInDB with " + updateContext + ": ";
            LOGGER.log(ILogger.Level.SEVERE, message + exe.getMessage(), exe);
            throw new PatchBusinessException(message, exe);
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected BigDecimal queryEstimateTime(String sql, String planId, int patchAnalysisEstimate, int targetAnalysisEstimate) 
        throws PatchBusinessException
    {
        EntityManager emconn = getConnection();

        try
        {
            BigDecimal estimatedTime = null;
            
            // Analysis events (patch analysis and target analysis): each plan patch to analyze and
            // each plan target to analyze adds time to the estimate
            
            Query query = SQLQueryUtils.getQuery(emconn, sql);
            
            // The SQL is given the per-patch and per-target estimate units and is expected to
            // combine them with the plan's patch and target counts into one numeric total. It
            // returns null when no row comes back.
            query.setParameter(1,planId); 
            query.setParameter(2,patchAnalysisEstimate); 
            query.setParameter(3,targetAnalysisEstimate); 
            
            List results = query.getResultList();
            if (results.size() >0)
            {
                estimatedTime = (BigDecimal)  results.get(0);
            }
            
            return estimatedTime;
        }
        catch (Exception exe)
        {
            String message = "***PATCH*** queryEstimateTime: ";
            LOGGER.log(ILogger.Level.SEVERE, message + exe.getMessage(), exe);
            throw new PatchBusinessException(message, exe);
        
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    @Override
    protected PlanAnalysisResult queryAnalysisStatus(String sql, String planId) throws PatchBusinessException
    {
        EntityManager emconn = getConnection();
        try
        {
            Query query = SQLQueryUtils.getQuery(emconn, sql);         
            query.setParameter(1,planId);

            JavaBeanResult.setQueryResultClass(query,PlanAnalysisResult.class);
            List result = query.getResultList();
            // Assumes at least one row; an empty result throws IndexOutOfBoundsException, which is
            // reported as a PatchBusinessException, unlike queryPlanInfoForAnalysis, which returns
            // null.
            PlanAnalysisResult analysisResult =  (PlanAnalysisResult) result.get(0);

            return analysisResult;
        }
        catch (Exception e)
        {
            String message = "***PATCH*** queryAnalysisStatus: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);                
        }
        finally
        {
            if (emconn != null)
            {
                emconn.close();
            }
        }
    }

    protected String queryConflictCheckRequest(String sql, String planId, String oracleHome, String hostName, String orgId) throws PatchBusinessException
    {
        // Unlike the other methods, the EntityManager is obtained inside the try, so a failure in
        // getConnection is also wrapped in a PatchBusinessException.
        EntityManager emconn = null;
        String retRequest = null;
        
        try 
        {
            emconn = getConnection();
            
            Query query = SQLQueryUtils.getQuery(emconn,sql);
            query.setParameter(1, planId);
            query.setParameter(2,oracleHome);
            query.setParameter(3,hostName);
            query.setParameter(4,orgId);
            List results = query.getResultList();
            // Takes only the first row; an empty result list throws here and is rethrown as a
            // PatchBusinessException.
            Object objRes = results.get(0);
            if ( objRes instanceof XMLType)
            {
                XMLType xmlRes = (XMLType) objRes;
                retRequest = xmlRes.getStringVal();   
            }
            else
            {
                // Results that are not XMLType are cast to String, so any other column type throws
                // ClassCastException, which is reported as a PatchBusinessException.
                retRequest = (String) objRes;
            }
        } 
        catch (Exception e) 
        {
            String message = "***PATCH*** queryConflictCheckRequest: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);                
        }
        
        finally 
        {
            if (emconn != null) 
            {
                emconn.close();
            }
        }
        
        return retRequest;
    }

	protected String queryCustomerInfo(String queryCountsSQL, int orgId) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		try {
			String organizationName = null;
			Query query = SQLQueryUtils.getQuery(emconn, queryCountsSQL);
			query.setParameter(1, orgId);

			List results = query.getResultList();

			// An empty result gives null. Only the first column of the first row is used, and it
			// must be a String.
			if (results.size() > 0) {
				organizationName = (String) results.get(0);
			}

			return organizationName;
		} catch (Exception e) {
			String message = "***PATCH*** queryCustomerInfo: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	protected List<PatchPlan> getInvalidCandidatePatches(String query, String planId, String oracleHome,
			String hostName, int orgId, String platformId) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		try {
			Query queryObject = SQLQueryUtils.getQuery(emconn, query);
			queryObject.setParameter(1, planId);
			queryObject.setParameter(2, oracleHome);
			queryObject.setParameter(3, hostName);
			queryObject.setParameter(4, orgId);
			// platformId must be a decimal integer string. A null or non-numeric value throws
			// NumberFormatException, which is wrapped in PatchBusinessException.
			queryObject.setParameter(5, Integer.valueOf(platformId).intValue());
			// Rows are mapped onto PatchPlan beans, so the query's column aliases must match
			// PatchPlan's properties.
			JavaBeanResult.setQueryResultClass(queryObject, PatchPlan.class);
			return queryObject.getResultList();
		} catch (Exception e) {
			String message = "***PATCH*** getInvalidCandidatePatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	public boolean isUsingNewCollector(User user, String targetGuid) throws ServiceException {
		// Both arguments must be non-null. The user is only checked here and is not used in the
		// query.
		if (user == null || targetGuid == null) {
			throw new IllegalArgumentException("Logged in user and Target GUID parameters are required");
		}
		EntityManager em = null;
		try {
			em = getConnection();

			StringBuilder sql = new StringBuilder();
			sql.append("-- MOS:Patch\n");
			sql.append("select t.target_name, t.target_type, nvl(types.type_display_name, t.target_type), 1 as new_collector  ");
			sql.append("from mgmt_targets t, mgmt_target_types types ");
			// hextoraw lets the GUID be passed as a hex string against the RAW target_guid column.
			sql.append("where t.target_guid = hextoraw(?) and types.target_type = t.target_type");

			Query query = SQLQueryUtils.getQuery(em, sql.toString());
			query.setParameter(1, targetGuid);
			List rows = query.getResultList();
			// An unknown target GUID gives false rather than an error.
			if (rows.size() < 1) {
				return false;
			} else {
				Object[] row = (Object[]) rows.get(0);
				// The query always selects the literal 1 as new_collector, so any matching target
				// row gives true. The value arrives as a BigDecimal, which is why it is compared
				// with BigDecimal.ONE and not with an Integer.
				return BigDecimal.ONE.equals(row[3]);
			}
		} catch (Exception e) {
			String message = "***PATCH*** isUsingNewCollector: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new ServiceException(message, e);

		} finally {
			if (em != null) {
				em.close();
			}
		}

	}

	public List getUpgradeEnabledProducts(User user) throws ServiceException {
		// A null user is rejected, although the user is not used in the query.
		if (user == null) {
			throw new IllegalArgumentException("Logged in user and Target GUID parameters are required");
		}
		EntityManager em = null;
		try {
			em = getConnection();

			StringBuilder sql = new StringBuilder();
			sql.append("-- MOS:Patch\n");
			sql.append("with ua_enabled_products as ");
			sql.append("( ");
			// For each product that has an upgrade-enabled release, only the lowest release id is
			// kept, and its release name is reported as the minimum version.
			sql.append("select product_id, min(r.release_id) as min_release_id ");
			sql.append("from mgmt_aru_cert_release r ");
			sql.append("where r.ua_enabled = 'Y' ");
			sql.append("group by product_id ");
			sql.append(") ");
			sql.append("select ap.product_name as \"name\", ar.release_name as \"min_version\" ");
			sql.append("from ua_enabled_products r, mgmt$aru_products ap, mgmt$aru_releases ar ");
			sql.append("where ar.release_id = r.min_release_id and ap.product_id = r.product_id");

			Query query = SQLQueryUtils.getQuery(em, sql.toString());
			return query.getResultList();
		} catch (Exception e) {
			String message = "***PATCH*** getUpgradeEnabledProducts: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new ServiceException(message, e);

		} finally {
			if (em != null) {
				em.close();
			}
		}

	}

	public List<String> getReplacementPatches(String query, List<String> parameters) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		List<String> guidList = new ArrayList<String>();
		try {
			Query queryObject = SQLQueryUtils.getQueryWithParams(emconn, query, parameters);
			guidList = queryObject.getResultList();
		} catch (Exception e) {
			String message = "***PATCH*** getReplacementPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
		return guidList;
	}

	public void replaceWithResolutionPatches(String planId, List<String> issueIds) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		try {

			StoredFunctionCall functionCall = new StoredFunctionCall();
			functionCall.setProcedureName("em_pc_plan.replace_with_resolution");
			functionCall.addNamedArgument("p_plan_guid");
			functionCall.addNamedArgument("p_issue_guid");

			ValueReadQuery query = new ValueReadQuery();
			query.setCall(functionCall);

			query.addArgument("p_plan_guid");
			query.addArgument("p_issue_guid");

			// The function is run through the underlying server session rather than through this
			// EntityManager.
			Session session = (Session) JpaHelper.getEntityManager(emconn).getServerSession();

			// The stored function runs once per issue with the same plan id. A non-"0" return code
			// is logged and the loop moves on to the next issue.
			for (String issueId : issueIds) {
				List queryArgs = new ArrayList();
				queryArgs.add(planId);
				queryArgs.add(issueId);
				String retCode = (String) session.executeQuery(query, queryArgs);
				if (!"0".equals(retCode)) {
					LOGGER.severe("Failed to replace resolution id for " + planId + "/" + issueId);
				}
			}

		} catch (Exception e) {
			String message = "***PATCH*** getReplacementPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
		} finally {
			if (emconn != null) {
				emconn.close();
			}
		}
	}

	public PlanType getPlanType(String query, String planId) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		String type = null;
		try {
			Query queryObject = SQLQueryUtils.getQuery(emconn, query);
			queryObject.setParameter(1, planId);
			List result = queryObject.getResultList();
			if (result == null) {
				return null;
			}
			Object[] row = (Object[]) result.get(0);
			type = (String) row[0];
			return PlanType.fromString(type);
		} catch (Exception e) {
			String message = "***PATCH*** getPlanType: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	public boolean areCCRandARUAvailable() {
		// Only obtains the availability manager; no service status is checked
		AvailabilityManager.getInstance();
		return true;
	}

	/**
	 * The leading "-- MOS:Patch" line tags the statement in the SQL text. Placeholder 1 receives
	 * the function's return code and placeholders 2 to 6 follow the named parameters in order.
	 */
	private static String SAVE_REQUEST_RESULTS = "-- MOS:Patch\n"+
			"begin ? := em_pc_plan.save_request_results( "+
			"p_issue_guid => ?, p_request_status => ?, p_request_date => ?, p_patches_list => ?, " +
			"p_message_list => ?); end;";

	protected void saveResolutionRequests(String issueGuid, String requestStatus, long requestDate,
			ArrayList<ResolutionRequest> requests, ArrayList<Message> messages) throws PatchBusinessException {
		OracleCallableStatement cstmt = null;
		Connection conn = null;

		try {
			conn = ConnectionUtils.getRepositoryConnection();
			cstmt = (OracleCallableStatement) conn.prepareCall(SAVE_REQUEST_RESULTS);
			cstmt.registerOutParameter(1, OracleTypes.NUMBER);
			cstmt.setString(2, issueGuid);
			cstmt.setString(3, requestStatus);
			// A request date of 0 is stored as SQL NULL rather than as the epoch instant; any
			// other value is read as epoch milliseconds.
			if (requestDate == 0) {
				cstmt.setNull(4, OracleTypes.TIMESTAMP);
			} else {
				// The timestamp is bound through a UTC calendar, so the stored wall-clock value
				// does not depend on the JVM's default time zone. For example, 3600000 is written
				// as 01:00 UTC on 1 Jan 1970.
				Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
				cstmt.setTimestamp(4, new Timestamp(requestDate), cal);
			}
			// An empty or null request list is sent as a typed NULL of the named collection type,
			// because a NULL array bind needs its SQL type name.
			if (requests == null || requests.size() == 0) {
				cstmt.setNull(5, OracleTypes.ARRAY, "SYSMAN.EM_PC_REQUEST_ARRAY");
			} else {
				cstmt.setArray(5, getRequestListArray(conn, requests));
			}
			if (messages == null || messages.size() == 0) {
				cstmt.setNull(6, OracleTypes.ARRAY, "SYSMAN.EM_PC_MESSAGE_ARRAY");
			} else {
				cstmt.setArray(6, getMessageListArray(conn, messages));
			}

			cstmt.execute();
			// The commit comes before the return code is read, so the call's work is committed
			// even when the function reports a non-success code.
			conn.commit();

			int retCode = cstmt.getInt(1);
			cstmt.close();

			// A non-success return code is only logged; the caller gets no exception and no
			// result.
			if (retCode != PlanReturnCode.SUCCESS.getInt()) {
				LOGGER.severe("Request results could not be saved.  Unexpected return code: " + retCode);
			}

		} catch (Exception e) {
			LOGGER.log(ILogger.Level.SEVERE, "Patch Resolution Request results could not be saved: " + e.getMessage(),
					e);
		} finally {
			JDBCUtil.close(conn, cstmt);
		}
	}

	protected List<PlanResolution> getRequestInfo(String query, List<String> parameters) throws PatchBusinessException {
		List<PlanResolution> resolutions = new ArrayList<PlanResolution>();

		EntityManager em = null;
		try {
			em = getConnection();

			Query queryObject = SQLQueryUtils.getQueryWithParams(em, query, parameters);
			List rows = queryObject.getResultList();
			PlanResolution r;
			String issueGuid;
			String issueType;
			BigDecimal platformId;
			String requestXML;
			String requestStatus;
			for (int i = 0; i < rows.size(); i++) {
				Object[] row = (Object[]) rows.get(i);
				// Rows that do not have exactly five columns are skipped silently.
				if (row.length == 5) {
					r = new PlanResolution();
					issueGuid = (String) row[0];
					issueType = (String) row[1];
					platformId = (BigDecimal) row[2];
					requestXML = (String) row[3];
					requestStatus = (String) row[4];
					r.setIssueGuid(issueGuid);
					r.setIssueType(issueType);
					// A null platform id in a five-column row throws NullPointerException, which
					// is wrapped as PatchBusinessException.
					r.setPlatformId(platformId.intValue());
					r.setCreateRequest(requestXML);
					r.setRequestStatus(requestStatus);
					resolutions.add(r);
				}
			}

		} catch (Exception e) {
			String message = "***PATCH*** getRequestInfo: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);

		} finally {
			if (em != null) {
				em.close();
			}
		}

		return resolutions;
	}

	protected int insertAnalysisMessages(String messageInsertQuery, String messagePatchesQuery, String planGuid,
			String targetGuid, String instancePath, String repositoryIdString, List<Message> messageList)
			throws PatchBusinessException {
		EntityManager emconn = getConnection();
		int result = 0;

		try {
			Query messageQuery = SQLQueryUtils.getQuery(emconn, messageInsertQuery);
			Query messagePatchesQuery1 = SQLQueryUtils.getQuery(emconn, messagePatchesQuery);

			// messageList must not be null.
			Iterator iter = messageList.iterator();
			// All message and message-patch inserts share one transaction, so they are committed
			// together, and a failure before the commit leaves nothing committed by this call.
			emconn.getTransaction().begin();
			while (iter.hasNext()) {
				Message message = (Message) iter.next();
				messageQuery.setParameter(1, planGuid);
				messageQuery.setParameter(2, targetGuid);
				messageQuery.setParameter(3, instancePath);
				messageQuery.setParameter(4, repositoryIdString);
				messageQuery.setParameter(5, message.getMessageId());
				messageQuery.setParameter(6, message.getSeverity());
				messageQuery.setParameter(7, message.getText());
				result = messageQuery.executeUpdate();

				// A message without a patch list inserts only its message row.
				List<Patch> messagePatches = message.getPatchList() != null ? message.getPatchList().getPatch() : null;
				if (messagePatches != null && messagePatches.size() != 0 && !messagePatches.isEmpty()) {
					Iterator iter2 = messagePatches.iterator();
					while (iter2.hasNext()) {
						Patch patchObj = (Patch) iter2.next();
						messagePatchesQuery1.setParameter(1, planGuid);
						messagePatchesQuery1.setParameter(2, targetGuid);
						messagePatchesQuery1.setParameter(3, instancePath);
						messagePatchesQuery1.setParameter(4, repositoryIdString);
						messagePatchesQuery1.setParameter(5, message.getMessageId());
						messagePatchesQuery1.setParameter(6, patchObj.getPatchId());
						messagePatchesQuery1.setParameter(7, patchObj.getPatchName());
						messagePatchesQuery1.setParameter(8, patchObj.getPlatformId());
						messagePatchesQuery1.setParameter(9, patchObj.getReleaseId());
						messagePatchesQuery1.setParameter(10, patchObj.getAbstract());
						messagePatchesQuery1.setParameter(10, patchObj.getFrom());
						result = messagePatchesQuery1.executeUpdate();
					}
				}
			}
			emconn.getTransaction().commit();

			// The returned count is the update count of the last statement run, not a total. It is
			// 0 when messageList is empty.
			return result;
		} catch (Exception e) {
			String message = "***PATCH*** insertAnalysisMessages: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	protected int insertAnalysisResults(String planGuid, String targetVersion, String targetArchitecture,
			String productList, List<PatchPlan> validatedPatches, List<PlanIssue> issues, ArrayList<Message> messages)
			throws PatchBusinessException {
		OracleCallableStatement cstmt = null;
		Connection conn = null;
		int retCode = 0;

		try {
			StringBuilder call = new StringBuilder();
			call.append("-- MOS:Patch\n");
			// Placeholder 1 takes the function's return code. The callable statement is built on a
			// repository JDBC connection, not on the JPA EntityManager, so typed Oracle arrays can
			// be bound.
			call.append("begin ? := em_pc_plan.save_patch_analysis_results(");
			call.append(" p_plan_guid => ?, p_oracle_home => ?, p_host_name => ?,");
			call.append(" p_org_id => ?, p_conflict_free_list => ?, p_issue_list => ?,");
			call.append(" p_message_list => ?); end;");
			String SAVE_ANALYSIS_RESULTS = call.toString();

			conn = ConnectionUtils.getRepositoryConnection();
			cstmt = (OracleCallableStatement) conn.prepareCall(SAVE_ANALYSIS_RESULTS);
			cstmt.registerOutParameter(1, OracleTypes.NUMBER);
			cstmt.setString(2, planGuid);
			cstmt.setString(3, targetVersion);
			cstmt.setString(4, targetArchitecture);
			// productList must parse as an int, and it is bound to p_org_id. A non-numeric value
			// fails before the call runs.
			cstmt.setInt(5, Integer.parseInt(productList));

			// Empty or null lists are bound as typed NULLs of their named SQL collection types.
			if (validatedPatches == null || validatedPatches.size() == 0) {
				cstmt.setNull(6, OracleTypes.ARRAY, "SYSMAN.EM_PC_PATCH_ARRAY");
			} else {
				cstmt.setArray(6, getPatchListArray(conn, validatedPatches));
			}
			if (issues == null || issues.size() == 0) {
				cstmt.setNull(7, OracleTypes.ARRAY, "SYSMAN.EM_PC_ISSUE_ARRAY");
			} else {
				cstmt.setArray(7, getIssueListArray(conn, issues));
			}
			if (messages == null || messages.size() == 0) {
				cstmt.setNull(8, OracleTypes.ARRAY, "SYSMAN.EM_PC_MESSAGE_ARRAY");
			} else {
				cstmt.setArray(8, getMessageListArray(conn, messages));
			}
			cstmt.execute();
			conn.commit();

			retCode = cstmt.getInt(1);
			// A non-success code is logged and still returned to the caller, unlike an exception,
			// which is rethrown.
			if (retCode != PlanReturnCode.SUCCESS.getInt()) {
				LOGGER.severe("Analysis results could not be saved.  Unexpected return code: " + retCode);
			}

		} catch (Exception e) {
			String message = "***PATCH*** insertAnalysisResults: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(conn, cstmt);
		}
		return retCode;

	}

	protected int moveNotValidatedPatches(String query, String planGuid, String targetGuid, String instancePath,
			String repositoryIdString) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		int result = 0;
		try {
			Query queryObject = SQLQueryUtils.getQuery(emconn, query);
			queryObject.setParameter(1, planGuid);
			queryObject.setParameter(2, targetGuid);
			queryObject.setParameter(3, instancePath);
			queryObject.setParameter(4, repositoryIdString);

			// The update runs in its own transaction and commits right away. The returned value is
			// the number of rows affected.
			emconn.getTransaction().begin();
			result = queryObject.executeUpdate(); // number of rows updated
			emconn.getTransaction().commit();
			return result;

		} catch (Exception e) {
			String message = "***PATCH*** moveNotValidatedPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	protected int insertReapplyPatches(String planGuid, String targetGuid, String instancePath,
			String repositoryIdString, ArrayList<PatchPlan> reapplyPatches) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		int retCode = 0;

		try {
			// Build the package function call for em_pc_plan.save_reapply_patches
			StoredFunctionCall functionCall = new StoredFunctionCall();
			functionCall.setProcedureName("em_pc_plan.save_reapply_patches");
			functionCall.addNamedArgument("p_plan_guid");
			functionCall.addNamedArgument("p_oracle_home");
			functionCall.addNamedArgument("p_host_name");
			functionCall.addNamedArgument("p_org_id");
			functionCall.addNamedArgument("p_patch_list");

			DataReadQuery query = new DataReadQuery();
			query.setCall(functionCall);

			query.addArgument("p_plan_guid");
			query.addArgument("p_oracle_home");
			query.addArgument("p_host_name");
			query.addArgument("p_org_id");
			query.addArgument("p_patch_list");

			// set args

			List queryArgs = new ArrayList();
			// The argument values must stay in the same order as the named arguments declared
			// above, because they are matched by position.
			queryArgs.add(planGuid);
			queryArgs.add(targetGuid);
			queryArgs.add(instancePath);
			queryArgs.add(repositoryIdString);
			// setPatchList appends the patch list as the fifth argument value.
			setPatchList(queryArgs, reapplyPatches);
			Session session = (Session) JpaHelper.getEntityManager(emconn).getServerSession();
			List list = (List) session.executeQuery(query, queryArgs);

		} catch (Exception e) {
			String message = "***PATCH*** insertReapplyPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null) {
				emconn.close();
			}
		}
		// The returned value is always 0. The function's result is read but not inspected.
		return retCode;
	}

	protected int insertSoftware(String planGuid, String targetVersion, String targetArchitecture, String productList,
			ArrayList<PlanSoftware> softwareList) throws PatchBusinessException {
		OracleCallableStatement cstmt = null;
		Connection conn = null;
		int retCode = 0;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			// Placeholder 1 receives the return code and placeholders 2 to 6 follow the named
			// parameters.
			String SAVE_SOFTWARE = "-- MOS:Patch\n"+
					"begin ? := em_pc_plan.save_software( "
				+ "p_plan_guid => ?, p_oracle_home => ?, p_host_name => ?, p_org_id => ?, p_software_list => ?); end;";
			cstmt = (OracleCallableStatement) conn.prepareCall(SAVE_SOFTWARE);
			cstmt.registerOutParameter(1, OracleTypes.NUMBER);
			cstmt.setString(2, planGuid);
			cstmt.setString(3, targetVersion);
			cstmt.setString(4, targetArchitecture);
			// productList must be an integer string, and it is bound to p_org_id.
			cstmt.setInt(5, Integer.parseInt(productList));

			// Unlike the other save methods, this one has no null-or-empty branch, so the software
			// list is always converted and bound as an array.
			cstmt.setArray(6, getSoftwareListArray(conn, softwareList));
			cstmt.execute();
			conn.commit();

			// A non-success code is logged and returned rather than thrown.
			retCode = cstmt.getInt(1);

			if (retCode != PlanReturnCode.SUCCESS.getInt()) {
				LOGGER.severe("Software could not be saved.  Unexpected return code: " + retCode);
			}
		} catch (Exception e) {
			String message = "***PATCH*** insertSoftware: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(conn, cstmt);
		}
		return retCode;
	}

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
             return query.getResultList();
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

    /**
     * Produces one SQL statement with a single bind variable, the plan GUID in hex, which hextoraw
     * turns into the RAW plan_guid. Placeholder tokens in the template are swapped for fragments
     * chosen by online mode and by whether patch analysis is required. Every fragment references
     * the CTEs defined earlier in the WITH clause, so the token a fragment replaces decides which
     * views it can see.
     */
    private String getDeployablePlanIssues(String planId, PlanType planType) throws Exception {
        // Read once so that every fragment below is picked from the same mode. Mixing an online
        // fragment with offline views would reference CTEs that are not defined.
        boolean isOnline = isOnlineMode();
        String sql = "";

        // The result has two row sources joined by union all. The first is plan homes that have an
        // issue, a non-INFO message or a failed prerequisite (prereq_status = 1). The second is
        // non-plan homes that have a failed prerequisite. Each row is one homeGroup XML element.
        sql = "-- MOS:Patch\n" +
                "with params as ( select hextoraw(?) as plan_guid from dual ), " +
                "plan_homes as ( %PLAN_HOMES_SQL% ), " +
                "non_plan_homes as ( " +
                // homes with analysis results for the plan that are not among the plan's own homes
                                   "select distinct p.plan_guid, ar.oracle_home_path as oracle_home, ar.host_name, 0 as org_id " +
                                   "from params p, " +
                                   "gc_pc_plan_analysis_rs ar " +
                                   "where ar.plan_guid = p.plan_guid " +
                                   "and not exists (select 1 from plan_homes h " +
                                   "where h.plan_guid = ar.plan_guid " +
                                   "and h.oracle_home = ar.oracle_home_path " +
                                   "and h.host_name = ar.host_name)" +
                "), " +
                // distinct patches of the plan, paired with each non plan home below
                "distinct_plan_patches as (" +
                    "select distinct pp.patch_id, pp.patch_name as patch_name, pp.abstract, pp.platform_id, a1.platform_name as platform, " +
                    "pp.release_id, a2.release_name as release, a2.rel_long_name as long_release " +
                    "from params p, " +
                    "em_pc_plan_patches pp, " +
                    "mgmt$aru_platforms a1, " +
                    "mgmt$aru_releases a2 " +
                    "where pp.plan_guid = p.plan_guid " +
                    "and a1.platform_id = pp.platform_id " +
                    "and a2.release_id = pp.release_id" +
                "), " +
                "plan_home_patches as (" +
                                  // patches of the plan mapped to the home of their target
                                  "select distinct t.host_name, oh.property_value as home_location, pp.patch_id as patch_id, " +
                                  "pp.patch_name, pp.abstract, pp.platform_id, a1.platform_name as platform, " +
                                  "pp.release_id, a2.release_name as release, a2.rel_long_name as long_release " +
                                  "from params p, " +
                                  "em_pc_plan_patches pp, " +
                                  "mgmt_targets t, " +
                                  "mgmt_target_properties oh, " +
                                  "mgmt$aru_platforms a1, " +
                                  "mgmt$aru_releases a2 " +
                                  "where pp.plan_guid = p.plan_guid " +
                                  "and t.target_guid = pp.target_guid " +
                                  "and oh.target_guid = t.target_guid " +
                                  "and oh.property_name = 'OracleHome' " +
                                  "and oh.property_type = 'INSTANCE' " +
                                  "and a1.platform_id = pp.platform_id " +
                                  "and a2.release_id = pp.release_id" +
                "), " +
                "non_plan_home_patches as (" +
                                   "select distinct nph.host_name, nph.oracle_home as home_location, " +
                                   "pp.patch_id, pp.patch_name, pp.abstract, pp.platform_id, pp.platform, " +
                                   "pp.release_id, pp.release, pp.long_release " +
                                   "from non_plan_homes nph, " +
                                   "distinct_plan_patches pp" +
                "), " +
                "all_plan_home_patches as (" +
                                   "select host_name, home_location, patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release " +
                                   "from plan_home_patches " +
                                   "union all " +
                                   "select host_name, home_location, patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release " +
                                   "from non_plan_home_patches" +
                "), " +
                "%VIEWS_REQUIRED_FOR_CONFLICT_SET% " +
                // fill the conflict_set into homeGroup clob from plan_homes
                "select xmlagg(xmlelement(\"homeGroup\", " +
                       "xmlattributes(" +
                       "h.oracle_home as \"oracle_home\", " +
                       "h.host_name as \"host_name\", " +
                       "h.org_id as \"org_id\")" +
                       // fill the conflict_set into conflictSetList clob
                       ", " +
                       "(select xmlagg(xmlelement(\"conflictSetList\" %CONFLICT_SETS% " +
                       ")) from dual " +
                       "), " +
                       // fill the check_applicability into checkApplicabilityList clob
                       "(select xmlagg(xmlelement(\"checkApplicabilityList\" %CHECK_APPLICABILITY%" +
                       ")) from dual " +
                       "), " +
                       // fill the backportRequestList clob
                       "(select xmlagg(xmlelement(\"backportRequestList\"" +
                       ")) " +
                       "from dual" +
                       ")," +
                       // fill the messageList clob
                       "(select xmlagg(xmlelement(\"messageList\" %PATCH_ANALYSIS_MESSAGE% %TARGET_ANALYSIS_MESSAGE% " +
                       ")) from dual " +
                       ")" +
                       ")" +
                       ") " +
                "from plan_homes h " +
                "where exists " +
                    "(select 1 from em_pc_plan_issues i " +
                    "where i.plan_guid = h.plan_guid " +
                    "and i.oracle_home = h.oracle_home " +
                    "and i.host_name = h.host_name " +
                    "and i.org_id = h.org_id " +
                    "union all " +
                    "select 1 from em_pc_plan_messages m " +
                    "where m.plan_guid = h.plan_guid " +
                    "and m.oracle_home = h.oracle_home " +
                    "and m.host_name = h.host_name " +
                    "and m.org_id = h.org_id " +
                    "  and m.severity != 'INFO' " +
                    "union all " +
                    "select 1 from gc_pc_plan_analysis_rs ar " +
                    "where ar.plan_guid = h.plan_guid " +
                    "and ar.oracle_home_path = h.oracle_home " +
                    "and ar.host_name = h.host_name " +
                    "and ar.prereq_status = 1) " +
                "union all " +

                // homes that have analysis results but are not plan homes; the same oracle_home path can be
                // registered on more than one host, so host_name is matched together with the home location
                "select xmlagg(xmlelement(\"homeGroup\", " +
                       "xmlattributes(" +
                       "h.oracle_home as \"oracle_home\", " +
                       "h.host_name as \"host_name\", " +
                       "h.org_id as \"org_id\")" +
                       // fill the conflict_set into conflictSetList clob
                       ", " +
                       "(select xmlagg(xmlelement(\"conflictSetList\" %CONFLICT_SETS_OFFLINE% " +
                       ")) from dual " +
                       "), " +
                       // fill the check_applicability into checkApplicabilityList clob
                       "(select xmlagg(xmlelement(\"checkApplicabilityList\" %CHECK_APPLICABILITY%" +
                       ")) from dual " +
                       "), " +
                       // fill the backportRequestList clob
                       "(select xmlagg(xmlelement(\"backportRequestList\"" +
                       ")) " +
                       " from dual" +
                       ")," +
                       // fill the messageList clob
                       "(select xmlagg(xmlelement(\"messageList\" %TARGET_ANALYSIS_MESSAGE_OFFLINE% %CONFLICT_MESSAGE_ON_NON_PLAN_HOME% " +
                       ")) from dual " +
                       ")" +
                       ")" +
                       ") " +
                "from non_plan_homes h " +
                "where exists " +
                "(select 1 from gc_pc_plan_analysis_rs ar " +
                "where ar.plan_guid = h.plan_guid " +
                "and ar.oracle_home_path = h.oracle_home " +
                "and ar.host_name = h.host_name " +
                "and ar.prereq_status = 1) ";


        getPatchSQL();

        // Plan homes come from the targets of the plan's patches. A target that is not an
        // oracle_home takes its home from its OracleHome instance property, and an oracle_home
        // target takes it from mgmt$oh_home_info. If neither gives a value, the home becomes 'Not
        // Available', so the row is kept rather than dropped by a null key.
        String exp =  "%PLAN_HOMES_SQL%";
        String replacement = "select distinct p.plan_guid, " +
                             "nvl((case when t.target_type != 'oracle_home' then (select tp.property_value " +
                             "from mgmt_target_properties tp " +
                             "where tp.target_guid = t.target_guid " +
                             " and tp.property_name = 'OracleHome' " +
                             "and tp.property_type = 'INSTANCE'" +
                             ") " +
                             " else (select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) " +
                             "end), 'Not Available') oracle_home, t.host_name, t.org_id " +
                             "from params p, " +
                             "em_pc_plan_patches pp, " +
                             "mgmt_targets t " +
                             " where pp.plan_guid = p.plan_guid " +
                             "and t.target_guid = pp.target_guid";

        // The online conflict fragment is used only when this is true and the mode is online.
        // Every other combination falls back to the views built from analysis results.
        boolean isanalysisRequired = isPatchAnalysisRequired(planId);

        sql = specialReplaceAll(sql, exp, replacement);

        // The online branch defines only distinct_conflicting_patches. The other branch defines
        // the all_plan_home_* views that the analysis-result conflict fragments read. Keep this
        // condition identical to the one at %CONFLICT_SETS%, or the query will name views that do
        // not exist. Neither branch may end with a comma, because the template puts the final
        // select directly after this token.
        exp =  "%VIEWS_REQUIRED_FOR_CONFLICT_SET%";
        // In the fallback branch, all_plan_home_platform outer-joins mgmt$oh_home_info and
        // mgmt$aru_platforms, so a home with no inventory row still appears with a null platform.
        // all_plan_home_all_patches tags plan patches 'CANDIDATE' and installed patches 'TARGET'.
        // It skips an installed patch whose id, compared as text through to_char, is already a
        // candidate for that same host and home, so no patch is listed twice per home.
        replacement = isOnline && isanalysisRequired ?
                "distinct_conflicting_patches as ( " +
                "select distinct cp.issue_guid, cp.patch_id, cp.patch_name, cp.platform_id, cp.release_id, cp.abstract " +
                "from plan_homes h, " +
                "em_pc_plan_issues s, " +
                "em_pc_issue_patches cp " +
                "where s.plan_guid = h.plan_guid " +
                "and cp.issue_guid = s.issue_guid " +
                ") " : /* used when offline or when patch analysis is not required */
                "plan_home_release as (select distinct host_name, home_location, release_id, release, long_release from plan_home_patches), " +
                "plan_release as (select distinct release_id, release, long_release from plan_home_patches), " +
                "non_plan_home_release as (select nph.host_name, nph.oracle_home as home_location, pr.release_id, pr.release, pr.long_release from non_plan_homes nph, plan_release pr), " +
                "all_plan_home_release as (select host_name, home_location, release_id, release, long_release from plan_home_release union all " +
                "select host_name, home_location, release_id, release, long_release from non_plan_home_release), " +
                "all_plan_home_platform as (select ph.host_name, ph.oracle_home as home_location, a1.platform_id, a1.platform_name as platform from " +
                "(select host_name, oracle_home from plan_homes union all select host_name, oracle_home from non_plan_homes) ph, " +
                "mgmt$oh_home_info h, mgmt$aru_platforms a1 " +
                "where h.host_name(+) = ph.host_name and h.home_location(+) = ph.oracle_home " +
                "and a1.platform_id(+) = h.aru_id " +
                "), " +
                "all_plan_home_applied_patches as (select distinct ohp.host_name, ohp.home_location, ohp.patch_id, ohp.patch_id as patch_name, ohp.description as abstract, " +
                "php.platform_id, php.platform, phr.release_id, phr.release, phr.long_release " +
                "from mgmt$oh_patch ohp, " +
                "all_plan_home_platform php, " +
                "all_plan_home_release phr " +
                "where ohp.host_name = php.host_name and ohp.home_location = php.home_location " +
                "and ohp.host_name = phr.host_name and ohp.home_location = phr.home_location), " +
                "all_plan_home_all_patches as (select host_name, home_location, to_char(patch_id) as patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release, 'CANDIDATE' as added_from from all_plan_home_patches union all " +
                "select host_name, home_location, patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release, 'TARGET' as added_from from all_plan_home_applied_patches aap where patch_id not in (select distinct to_char(patch_id) from all_plan_home_patches where host_name = aap.host_name and home_location = aap.home_location)) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Conflict analysis is a special one, giving all applied patches(income and outcome) if there's a conflict
        exp = "%CONFLICT_SETS%";
        // A patch in the fallback fragment falls back to the remedy detail's patch_id and to the
        // home's platform and release whenever it is not in all_plan_home_all_patches. Because of
        // the outer join on p, that patch is still listed and marked 'TARGET'. Only remedy_type 3
        // rows for a failed 'CheckConflictAgainstOH' are used. The leading ", " is needed because
        // the fragment becomes another child argument of xmlelement("conflictSetList").
        replacement = isOnline && isanalysisRequired ? EmMosPatchSQL.CONFLICT_SETS_ONLINE : ", (select xmlagg(xmlelement(\"conflictSet\", xmlattributes(ar.analysis_result_id as \"issue_guid\", 'NOT_REQUESTED' as \"request_status\", '' as \"requested_date\", '' as \"requested_date_ms\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(NVL(p.patch_id, rd.patch_id) as \"patch_id\", NVL(p.patch_name, rd.patch_id) as \"patch_name\", p.abstract as \"abstract\", NVL(p.platform_id, php.platform_id) as \"platform_id\", NVL(p.platform, php.platform) as \"platform\", NVL(p.release_id, phr.release_id) as \"release_id\", NVL(p.release, phr.release) as \"release\", NVL(p.long_release, phr.long_release) as \"long_release\", NVL(p.added_from, 'TARGET') as \"from\"))) from gc_pc_plan_remedy_details rd, all_plan_home_platform php, all_plan_home_release phr, all_plan_home_all_patches p where rd.plan_guid = ar.plan_guid and rd.analysis_result_id = ar.analysis_result_id and rd.remedy_type = 3 and php.host_name = ar.host_name and php.home_location = ar.oracle_home_path and phr.host_name = ar.host_name and phr.home_location = ar.oracle_home_path and p.host_name(+) = ar.host_name and p.home_location(+) = ar.oracle_home_path and rd.patch_id = p.patch_id(+)))) from dual), (select xmlagg(xmlelement(\"resolutionPatchList\")) from dual), (select xmlagg(xmlelement(\"resolutionMessageList\")) from dual )))  from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckConflictAgainstOH' and ar.prereq_status = 1 ) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // conflict sets for non plan homes, only when offline
        exp = "%CONFLICT_SETS_OFFLINE%";
        // Offline mode shows analysis-result conflicts for non-plan homes. Online mode empties the
        // token, which leaves conflictSetList without children rather than removing the element.
        replacement = isOnline ? "" : ", (select xmlagg(xmlelement(\"conflictSet\", xmlattributes(ar.analysis_result_id as \"issue_guid\", 'NOT_REQUESTED' as \"request_status\", '' as \"requested_date\", '' as \"requested_date_ms\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(NVL(p.patch_id, rd.patch_id) as \"patch_id\", NVL(p.patch_name, rd.patch_id) as \"patch_name\", p.abstract as \"abstract\", NVL(p.platform_id, php.platform_id) as \"platform_id\", NVL(p.platform, php.platform) as \"platform\", NVL(p.release_id, phr.release_id) as \"release_id\", NVL(p.release, phr.release) as \"release\", NVL(p.long_release, phr.long_release) as \"long_release\", NVL(p.added_from, 'TARGET') as \"from\"))) from gc_pc_plan_remedy_details rd, all_plan_home_platform php, all_plan_home_release phr, all_plan_home_all_patches p where rd.plan_guid = ar.plan_guid and rd.analysis_result_id = ar.analysis_result_id and rd.remedy_type = 3 and php.host_name = ar.host_name and php.home_location = ar.oracle_home_path and phr.host_name = ar.host_name and phr.home_location = ar.oracle_home_path and p.host_name(+) = ar.host_name and p.home_location(+) = ar.oracle_home_path and rd.patch_id = p.patch_id(+)))) from dual), (select xmlagg(xmlelement(\"resolutionPatchList\")) from dual), (select xmlagg(xmlelement(\"resolutionMessageList\")) from dual )))  from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckConflictAgainstOH' and ar.prereq_status = 1 ) ";

        // "%CONFLICT_SETS%" does not match inside "%CONFLICT_SETS_OFFLINE%", because "_" follows
        // SETS rather than "%". The two tokens are therefore replaced independently.
        sql = specialReplaceAll(sql, exp, replacement);

        // conflict message against on non plan homes
        exp = "%CONFLICT_MESSAGE_ON_NON_PLAN_HOME%";
        // Online mode gives a non-plan home only a generic ERROR message, which points the user to
        // the detailed results, in place of the conflict set. Offline mode empties the token,
        // because the conflict set is shown instead.
        replacement = isOnline ?
                ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", 'Patch Conflict have been found, For more details follow the ''Show Detailed Results'' link in the message box.' as \"text\", '' as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\")) from dual ))) from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckConflictAgainstOH' and ar.prereq_status = 1) " : "";

        // replaceFirst reads the token as a regular expression and the replacement as text in
        // which '$' and '\' are special. This works because the token has no metacharacters, the
        // fragment has neither character, and the token appears once in the template.
        sql = sql.replaceFirst(exp, replacement);

        // The token appears in both homeGroup branches, so every occurrence must be replaced.
        exp = "%CHECK_APPLICABILITY%";
        // request_status is 'COMPLETED' only when is_taken = 1. Any other value maps to
        // 'NOT_REQUESTED'. requested_date_ms counts milliseconds since the epoch from a DATE
        // difference in days. For example, one day after the epoch gives 1 * 24 * 60 * 60 * 1000 =
        // 86,400,000. The cast to DATE drops fractional seconds. Patches are linked to a result
        // only when their id appears somewhere inside error_msg, so one id that is a substring of
        // another matches both.
        replacement = ", (select xmlagg(xmlelement(\"checkApplicability\", xmlattributes(ar.analysis_result_id as \"issue_guid\", decode(r.is_taken, 0, 'NOT_REQUESTED', 1, 'COMPLETED', 'NOT_REQUESTED') as \"request_status\", r.taken_on as \"requested_date\", (cast(r.taken_on as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 as \"requested_date_ms\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckApplicable' and ar.prereq_status = 1 and r.plan_guid = ar.plan_guid and r.analysis_result_id = ar.analysis_result_id and r.remedy_type = 2) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Stored plan messages exist only for online analysis. Offline mode empties the token, so
        // messageList holds only the target-analysis messages.
        exp = "%PATCH_ANALYSIS_MESSAGE%";
        replacement = isOnline ?
                ", (select xmlagg(xmlelement(\"message\", xmlattributes(m.message_id as \"message_id\", m.severity as \"severity\", m.text as \"text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(mp.patch_id as \"patch_id\", mp.patch_id as \"patch_name\", mp.abstract as \"abstract\", mp.platform_id as \"platform_id\", a1.platform_name as \"platform\", mp.release_id as \"release_id\", a2.release_name \"release\", a2.rel_long_name as \"long_release\" ))) from em_pc_plan_msg_patches mp, mgmt$aru_platforms a1, mgmt$aru_releases a2 where mp.plan_guid = m.plan_guid and mp.oracle_home = m.oracle_home and mp.host_name = m.host_name and mp.org_id = m.org_id and mp.message_id = m.message_id and a1.platform_id = mp.platform_id and a2.release_id = mp.release_id ))) from dual ))) from em_pc_plan_messages m where m.plan_guid = h.plan_guid and m.oracle_home = h.oracle_home and m.host_name = h.host_name and m.org_id = h.org_id and m.severity != 'INFO') " : "";
        sql = specialReplaceAll(sql, exp, replacement);

        // Both branches report failed prerequisites other than applicability and conflict, with
        // any remedy_type 1 message outer-joined. Online mode also hides a failed
        // 'CheckPatchApplyDependents' when the home already has the stored ERROR message '10-045',
        // so the same problem is not reported twice.
        exp = "%TARGET_ANALYSIS_MESSAGE%";
        // "%TARGET_ANALYSIS_MESSAGE%" must stay distinct from "%TARGET_ANALYSIS_MESSAGE_OFFLINE%".
        // The closing "%" right after MESSAGE keeps them apart.
        replacement = isOnline ?
                ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", ar.error_msg as \"text\", r.remedy_msg as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' and (ar.prereq_name != 'CheckPatchApplyDependents' or (not exists (select 1 from em_pc_plan_messages m where m.plan_guid = h.plan_guid and m.oracle_home = h.oracle_home and m.host_name = h.host_name and m.org_id = h.org_id and m.message_id = '10-045' and m.severity = 'ERROR'))) and ar.prereq_status = 1 and r.plan_guid(+) = ar.plan_guid and r.analysis_result_id(+) = ar.analysis_result_id and r.remedy_type(+) = 1 ) "
                : ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", ar.error_msg as \"text\", r.remedy_msg as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' and ar.prereq_status = 1 and r.plan_guid(+) = ar.plan_guid and r.analysis_result_id(+) = ar.analysis_result_id and r.remedy_type(+) = 1 ) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Used only in the non-plan-home branch, and identical in both modes.
        exp = "%TARGET_ANALYSIS_MESSAGE_OFFLINE%";
        replacement = ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", ar.error_msg as \"text\", r.remedy_msg as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' and ar.prereq_status = 1 and r.plan_guid(+) = ar.plan_guid and r.analysis_result_id(+) = ar.analysis_result_id and r.remedy_type(+) = 1 ) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Tokens that the template no longer holds are simply not found. Any token left unreplaced
        // stays in the SQL as literal text.
        return sql;
    }

    /**
     * Builds the target-to-patches map for every patch in the plan. SQL errors are logged as
     * SEVERE before being wrapped, while other errors are wrapped without logging.
     */
    public Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingTargetPatchMap(
            Connection conn, String planId)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = getPatchPlanList (conn, planId);
        Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = null;

        try
        {
            existingTargetToPatch = getTargetPatchMap (conn, existingPatchList);

            return existingTargetToPatch;
        }
        catch (SQLException e)
        {
            String message = "***PATCH*** getExistingTargetPatchMap: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(e.getMessage(), e);
        } catch (Exception ex)
          {
               throw new PatchBusinessException(ex.getMessage(), ex);
          }
    }


    /**
     * Same as getExistingTargetPatchMap, but restricted to the plan's conflict-free patches, and
     * nothing is logged on failure.
     */
    public Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingConflictFreeTargetPatchMap(
            Connection conn, String planId)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = this.getConflictFreePatchPlanList (conn, planId);
        Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = null;
        try
        {
            existingTargetToPatch = getTargetPatchMap (conn, existingPatchList);
        }
        catch (SQLException e)
        {
            throw new PatchBusinessException(e.getMessage(), e);
        } catch (Exception ex)
        {
            throw new PatchBusinessException(ex.getMessage(), ex);
        }
        return existingTargetToPatch;
    }

    /**
     * The targets are the keys of the deployer's target-to-patches map. The impacted list comes
     * from the deployer and can include more targets than those keys.
     */
    private List<Target> getImpactedTargets(PlanDeployer deployer, Connection conn) throws Exception
    {
        List<Target> impactedTargets = null;

        Set<Target> targets = deployer.getTargetPatchesMap().keySet();
        List<Target> targetList = new ArrayList<Target>(targets);

        DeploymentOption deploymentOptions = deployer.getDeploymentOptions();
        List<Option> customOpts = deploymentOptions.getCustomOptions();
        String howToPatchGIRACXML = null;
        String cloneAndPatchXML= null;

        // Names are matched case-insensitively. If an option name repeats, the last one seen
        // overwrites earlier ones.
        for (Option opt : customOpts)
        {
           if (opt.getName().equalsIgnoreCase("howToPatchGIRAC"))
              howToPatchGIRACXML = opt.toXML();
           if (opt.getName().equalsIgnoreCase("cloneAndPatch"))
              cloneAndPatchXML = opt.toXML();
        }

        // When a custom option named howToPatchGIRAC is present, its XML wins over cloneAndPatch.
        // If neither is present, null is passed as the option XML.
        if(howToPatchGIRACXML != null)
           impactedTargets = deployer.getAllImpactedTargets(conn, targetList, howToPatchGIRACXML);
        else
           impactedTargets = deployer.getAllImpactedTargets(conn, targetList, cloneAndPatchXML);

        return impactedTargets;
    }


    public ComputeNodeTargetResult getComputeNodeTargets(String planId) throws PatchBusinessException
    {
        ComputeNodeTargetResult result = new ComputeNodeTargetResult();
        List<ComputeNodeTargetData> targets = new ArrayList<ComputeNodeTargetData>();

        Connection reposConn = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        try
        {
            reposConn = ConnectionUtils.getRepositoryConnection();
            // hosts of the targets in the plan
            ps = reposConn.prepareStatement("select h.target_guid, h.host  from em_pc_plan_targets pt, " +
                    "mgmt$os_summary h  where h.target_guid = pt.target_guid AND pt.plan_guid = hextoraw(?)");
            ps.setString(1, planId);
            rs = ps.executeQuery();

            while (rs.next())
            {
                String target_guid = rs.getString(1);
                String target_name = rs.getString(2);
                targets.add(new ComputeNodeTargetData(target_guid, target_name));
            }
        } catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage());
        } finally
        {
            // Closes whichever of connection, statement and result set were opened. Some may still
            // be null if an earlier step failed.
            JDBCUtil.close(reposConn, ps, rs);
        }

        result.setTargets(targets);
        return result;
    }
    
    public List<ChannelData> getInfoToAddChannel(String planId) throws SQLException{
        Connection conn = ConnectionUtils.getRepositoryConnection();
        try {
        List<SubPatch> channelsPatch = PCSubPatchUtilities.getSubPatchesByType(conn, planId, null, "CHANNEL");
        List<ChannelData> finalChannels = new ArrayList<ChannelData>();
        for (SubPatch sp : channelsPatch) {
            // "-" is the value shown when the property is absent from the subpatch.
            String type = "-";
            String packagesInChannel = "-";
            String advisoriesInChannel = "-";
            String systemPatchIDVal;
            // A negative system patch id marks a user-created channel. Otherwise the label is
            // built from the id, e.g. 42 gives "Patch: 42".
            systemPatchIDVal = sp.getSystemPatchID()<0 ? "User" : "Patch: " + sp.getSystemPatchID();
            List<SubPatch.Property> props = sp.getProperties();
            for (SubPatch.Property property : props) {
                String propName = property.getName();
                if ("PACKAGES_IN_CHANNEL".equals(propName)) {
                    packagesInChannel = property.getValue();
                } else if ("ADVISORIES_IN_CHANNEL".equals(propName)) {
                    advisoriesInChannel = property.getValue();
                } else if ("TYPE".equals(propName)) {
                    type = property.getValue();
                }
            }
            finalChannels.add(new ChannelData(sp.getName(), type, systemPatchIDVal, sp.getID()+"", packagesInChannel, advisoriesInChannel));
        }
        return finalChannels;
        } finally {
            // The connection opened here is closed even if loading the subpatches throws.
            JDBCUtil.close(conn, null, null);
        }
    }
    
    public List<SubPatchProperty> getProperties (String subPatchId)
          throws PatchBusinessException
      {
        List<SubPatchProperty> properties = new ArrayList<>();
        Connection reposConn = null;
        ResultSet prop_rs = null;
        PreparedStatement props_ps = null;

          try
          {
              reposConn = ConnectionUtils.getRepositoryConnection();
              // Column 1, the system patch id, is selected but never read. Only name and value
              // (columns 2 and 3) are copied.
              props_ps = reposConn.prepareStatement("Select hp.SYSTEM_PATCH_ID, props.property_name ,props.property_value "
                      + "from EM_PC_HIERARCHICAL_PATCH HP, EM_PC_HIER_PATCH_PROPS props "
                      + "WHERE props.hierarchical_patch_id = ? AND hp.HIERARCHICAL_PATCH_ID = props.HIERARCHICAL_PATCH_ID");
              SubPatchProperty prop = null;
              
              props_ps.setString(1, subPatchId);
              prop_rs=props_ps.executeQuery();
              
              while (prop_rs.next()){
                  prop = new SubPatchProperty();
                  prop.setPropertyName(prop_rs.getString(2));
                  prop.setPropertyValue(prop_rs.getString(3));
                properties.add(prop);
             }
              
          }catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage());
        } finally
        {
            JDBCUtil.close(reposConn, props_ps, prop_rs);
        }
        return properties;
      }
    
    public AddPrivInfoResult getInfoToAddPriv(String planId, String searchName)
            throws PatchBusinessException
    {
        AddPrivInfoResult result = new AddPrivInfoResult();

        List<PlanPrivilege> privs = result.getPlanPrivs();
        privs.add(PlanPrivilege.VIEW_PATCH_PLAN);
        privs.add(PlanPrivilege.FULL_PATCH_PLAN);

        List<PrivUser> users = result.getUsers();
        Connection reposConn = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        try
        {
            reposConn = ConnectionUtils.getRepositoryConnection();

            // A null search becomes an empty string, so the pattern is "%%" and matches every
            // name.
            if (searchName == null)
            {
                searchName = "";
            }
            // Lists users who can still be granted access. Super users, out-of-box roles, the
            // caller and anyone already holding a privilege on this plan are excluded. PUBLIC is
            // shown only when the caller is a super user.
            ps = reposConn
                    .prepareStatement(" with current_user as   "
                            + "( select GC$USER.get_current_em_user as cu_name, "
                            + "           GC$USER.check_priv('SUPER_USER') as cu_is_super_user "
                            + "      from dual)"
                            + "    select name, type , description, email "
                            + "       from gc_pc_plan_users gu , current_user "
                            + "   where is_super_user = 0 "
                            + "       and is_oob_role = 'N' "
                            + "       and name <> cu_name "
                            + "       and (cu_is_super_user = 1 or name <> 'PUBLIC') " + " and not exists "
                            + "( select 1 from TABLE(em_patch_central.get_plan_user_privs(:1)) "
                            + "up where up.name= gu.name) " + " and upper(name) like upper(:2)"
                            + " order by name ");

            ps.setString(1, planId);
            // Search is a case-insensitive substring match. For example "adm" becomes "%adm%",
            // which matches "SYSADMIN". Any % or _ typed by the user acts as a wildcard.
            ps.setString(2, "%" + searchName + "%");
            rs = ps.executeQuery();

            while (rs.next())
            {
                String name = rs.getString(1);
                String type = rs.getString(2);
                String description = rs.getString(3);
                String email = rs.getString(4);
                users.add(new PrivUser(name, type, description, email));
            }
        } catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage());
        } finally
        {
            JDBCUtil.close(reposConn, ps, rs);
        }
        return result;
    }

    public java.util.List<PrivUser> getPrivilegeList(Connection conn, String planId)
            throws SQLException
    {
        List<PrivUser> users = new ArrayList<PrivUser>();
        // Binds planId twice: once for the privilege table function and once for the hex plan_guid
        // match. Reordering the placeholders means updating both setString calls.
        PreparedStatement ps = conn.prepareStatement(""
                + "  with up as ( select name , is_editable, is_full from TABLE(em_patch_central.get_plan_user_privs(?)))"
                + "  ,  plan_info as "
                + "(select  u.name, u.type,  u.description as description, u.email as email, u.is_super_user , p.CREATED_BY from  em_pc_plans p,gc_pc_plan_users u"
                + "  where  p.plan_guid = hextoraw(?)) "
                + "select  plan_info.name as name, "
                + "DECODE(plan_info.type, 'ADMIN', DECODE(plan_info.is_super_user, 1, 'SUPER_USER', 'ADMIN'), 'ROLE') as type, "
                + " DECODE(is_full, 1, 'FULL_PATCH_PLAN' , 'VIEW_PATCH_PLAN') ,  plan_info.description as description, "
                + " plan_info.email as email, "
                + " DECODE(is_editable, 1, 'TRUE', 'FALSE') as editable, "
                + "DECODE(plan_info.name, (select sys_context('userenv', 'session_user') from dual),'true',null) as is_logged_in, "
                + "DECODE(lower(plan_info.name), lower(plan_info.created_by), 'true', null) as is_owner "
                + " from plan_info, up " + " where up.name = plan_info.name"
                + " order by name");

        ps.setString(1, planId);
        ps.setString(2, planId);

        // If executeQuery throws, the statement is not closed here, because the try starts after
        // it. The caller owns conn and must close it.
        ResultSet rs = ps.executeQuery();
        try
        {
            while (rs.next())
            {
                String name = rs.getString(1);
                String type = rs.getString(2);
                String priv = rs.getString(3);
                String description = rs.getString(4);
                String email = rs.getString(5);
                String editableStr = rs.getString(6);
                String isLoggedInStr = rs.getString(7);
                String isOwnerStr = rs.getString(8);

                boolean editable = false;
                boolean isLoggedIn = false;
                boolean isOwner = false;
                // The SQL DECODEs yield 'TRUE'/'true' or null, so null and any other value map to
                // false.
                if (editableStr != null)
                {
                    editable = editableStr.equalsIgnoreCase("true");
                }
                if (isLoggedInStr != null)
                {
                    isLoggedIn = isLoggedInStr.equalsIgnoreCase("true");
                }
                if (isOwnerStr != null)
                {
                    isOwner = isOwnerStr.equalsIgnoreCase("true");
                }
                boolean isUserAlreadyAdded = false;

                // Rows are ordered by name, so the same user can come back more than once (for
                // example once per plan_info row). Only the first row for a name is kept, and
                // later rows with a different privilege are dropped.
                for (PrivUser user : users)
                {
                    if (user.getName().equals(name))
                    {
                        isUserAlreadyAdded = true;
                    }
                }

                if (!isUserAlreadyAdded)
                {
                    users.add(new PrivUser(name, type, description, email, PlanPrivilege
                            .fromString(priv), editable, isLoggedIn, isOwner));
                }
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
        return users;
    }

    /**
     * Always returns the same two privileges: view, then full.
     */
    public List<PlanPrivilege> getPrivilegeAccessList() throws PatchBusinessException
    {
        List<PlanPrivilege> privs = new ArrayList<PlanPrivilege>();
        privs.add(PlanPrivilege.VIEW_PATCH_PLAN);
        privs.add(PlanPrivilege.FULL_PATCH_PLAN);
        return privs;
    }

    /**
     * conn is not used. Plan details are loaded through the parent class's own access path.
     */
    public List<PatchPlan> getPatchPlanList (Connection conn, String planGuid)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = null;

        try
        {
            PlanDetailsResult result = super.getPlanDetails (planGuid,
                    PlanSubsetType.PATCH_LIST, PlanType.PATCH);
            existingPatchList = result.getPlanDetails().getPatchList();
        }
        catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage(), e);
        }

        return existingPatchList;
    }

    private List<PatchPlan> getConflictFreePatchPlanList (Connection conn, String planGuid)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = null;

        try
        {
            PlanDetailsResult result = super.getPlanDetails (planGuid,
                    PlanSubsetType.CONFLICT_FREE, PlanType.PATCH);
            existingPatchList = result.getPlanDetails().getConflictFreeList();
        }
        catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage(), e);
        }

        return existingPatchList;
    }

    /**
     * Delegates with null as the third argument to the parent overload.
     */
    public Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getTargetPatchMap (
            Connection conn, List<PatchPlan> patchList)
            throws SQLException, PatchBusinessException
    {
        return getTargetPatchMap (conn, patchList, null);
    }

  /**
   * Builds one patch list per target from the plan rows. Rows that fail the platform or version
   * requirement of their target type's Deploy object go to invalidPatchList with target details
   * filled in for display. Composite targets and targets of unknown type skip the deployability
   * check. An empty or null patchList gives an empty map.
   */
  private Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> 
    getTargetPatchMap(Connection conn, List<PatchPlan> patchList, List<PatchPlan> invalidPatchList) 
      throws SQLException, PatchBusinessException
  {    
    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
    Map<ARUKey, oracle.sysman.emInternalSDK.core.patch.common.Patch> patch2DetailedPatchMap =
      new HashMap<ARUKey, oracle.sysman.emInternalSDK.core.patch.common.Patch>();
    // A set keeps each target GUID once, so the target query is bound with distinct values.
    Set<String> targetGuidSet = new HashSet<String>(); // filter out the duplicate target guid

    if ((patchList == null) || patchList.isEmpty())
    {
      return targetPatchMap;
    }
    
    for (PatchPlan pObj : patchList)
    {
      if (pObj != null)
      {
        String targetGuid = pObj.getTargetGuid();
        if (targetGuid != null && !targetGuid.isEmpty())
        {
          if (!targetGuidSet.contains(targetGuid))
          {
            targetGuidSet.add(targetGuid);
          }
        }
      }
    }

    // retrieve target information
    Map<String, Target> targetMap = getTargetMap(conn, targetGuidSet);

    Map<String, Boolean> targetType2DeployableMap = new HashMap<String, Boolean>();
    Map<String, Deploy> targetType2DeployObjMap = new HashMap<String, Deploy>();
    Map<String, String> productID2ProductFamilyID = new HashMap<String, String>();
    Map<String, String> productID2ProductName = new HashMap<String, String>();
    
    for (PatchPlan pObj : patchList)
    {
      oracle.sysman.emInternalSDK.core.patch.common.Patch detailedPatch = null;

      ARUKey patchKey = new ARUKey();
      patchKey.setPatchId(pObj.getPatchId());
      patchKey.setReleaseId(pObj.getReleaseId());
      patchKey.setPlatformId(pObj.getPlatformId());
      patchKey.setLanguageId(pObj.getLanguageId());

      // Patches are cached by patch, release, platform and language, so product lookups and the
      // metadata update run only once per distinct ARUKey.
      detailedPatch = patch2DetailedPatchMap.get(patchKey);
      if (detailedPatch == null)
      {
        oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.OTHERS;
        if (pObj.getAddedFromFlag() != null && pObj.getAddedFromFlag().equals(PatchInclusionReason.ADD_FROM_RECOMMENDATION.getId()))
        {
          addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED;
        }
        
        String productFamilyID=null;
        String productFamily = null;
        String prodID = pObj.getProductId();
        if (prodID != null && !prodID.isEmpty())
        {
          if (productID2ProductFamilyID.containsKey(prodID))
          {
            productFamilyID = productID2ProductFamilyID.get(prodID);
          }
          else
          {
            productFamilyID = PAUtils.getProductFamilybyProduct(conn, prodID);
            productID2ProductFamilyID.put(prodID, productFamilyID);
          }
          
          // The name cache is keyed by product family ID, not product ID, so products of the same
          // family share one name lookup.
          if (productID2ProductName.containsKey(productFamilyID))
          {
            productFamily = productID2ProductName.get(productFamilyID);
          }
          else
          {
            productFamily = PAUtils.getProductName(conn, productFamilyID);
            productID2ProductName.put(productFamilyID, productFamily);
          }          
        }

        detailedPatch = new oracle.sysman.emInternalSDK.core.patch.common.Patch(pObj.getPatchId(),
                                                 pObj.getPatchUpi(),
                                                 pObj.getPatchName(),
                                                 pObj.getAbstract(),
                                                 pObj.getPlatformId(),
                                                 pObj.getPlatform(),
                                                 productFamilyID,
                                                 productFamily,
                                                 pObj.getProductId(),
                                                 pObj.getProduct(),
                                                 pObj.getReleaseId(),
                                                 pObj.getRelease(),
                                                 "",
                                                 "",
                                                 pObj.getPatchType(),
                                                 pObj.getLanguageId(),
                                                 pObj.getLanguage(),
                                                 pObj.getClassificationId(),
                                                 pObj.getClassificationId(),
                                                 oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT,
                                                 addedFrom);  
        detailedPatch.setIsSystemPatch(pObj.isIsSystemPatch());
        
        // Without a product ID the product family fields stay null, and the patch details are
        // filled from metadata instead.
        if (prodID == null || prodID.isEmpty())
        {
          updatePatchInfoFromMetadata(detailedPatch, conn);
        }     
        patch2DetailedPatchMap.put(patchKey, detailedPatch);
      }
      else
      {
        // each target gets its own copy of the patch
        try
        {
          // Each target after the first gets a clone, so setIsSystemPatch on one target's patch
          // never changes another's; if cloning fails the shared instance from the cache is used
          // as is.
          detailedPatch = (oracle.sysman.emInternalSDK.core.patch.common.Patch) detailedPatch.clone();
          detailedPatch.setIsSystemPatch(pObj.isIsSystemPatch());
        }
        catch (CloneNotSupportedException e)
        {
          LOGGER.log(ILogger.Level.SEVERE, e.getMessage());
        }
      }
      // The target is read without a null check; a patch whose target GUID was null, empty or not
      // returned by getTargetMap yields null here and the getType call below throws
      // NullPointerException when invalidPatchList is given.
      Target t = targetMap.get(pObj.getTargetGuid());
      // A null invalidPatchList turns off the deployability checks, so every patch is mapped to
      // its target without validation.
      if ( invalidPatchList != null )
      {
        String targetType = t.getType();
        if ((targetType != null) && !targetType.equalsIgnoreCase("composite"))
        {
          // check if the target is deployable
          boolean isSupportedForDeployment = false;
          Deploy deployObject = null;
          // Deployability and the Deploy object are cached per target type, so PCHelper is asked
          // once per type; a type found not deployable never gets a Deploy object.
          if (!targetType2DeployableMap.containsKey(targetType))
          {
            isSupportedForDeployment = PCHelper.isSupportedForDeployment(conn, t);
            targetType2DeployableMap.put(targetType, isSupportedForDeployment);
            if (isSupportedForDeployment)
            {
              deployObject = PCHelper.getTargetDeployObject(conn, t);
              targetType2DeployObjMap.put(targetType, deployObject);
            }
          }
          else
          {
            isSupportedForDeployment = targetType2DeployableMap.get(targetType).booleanValue();
            if (isSupportedForDeployment)
            {
              deployObject = targetType2DeployObjMap.get(targetType);
            }
          }
          if (isSupportedForDeployment)
          {
            String targetVersion = t.getVersion();
            String targetPlatform = t.getPlatform();
            // Platform is checked before version, so a target lacking both gets only the platform
            // issue and is added to invalidPatchList once.
            if (deployObject.isTargetPlatformRequired() && ((targetPlatform == null) || targetPlatform.isEmpty()))
            {
              String targetName = t.getName();
              String hostName = t.getHostName();
              
              OracleHome oracleHome = t.getOracleHome();
              // Issues already recorded on the target are copied instead of building a generic
              // message about the Oracle home.
              if ((t.hasIssues()))
              {
                List<String> validationIssues = t.getIssues();
                for (String issue : validationIssues)
                {
                  pObj.addValidationIssue(issue);
                }

              }
              else
              {
                String issueMsg=null;
                if (oracleHome != null && oracleHome.getOracleHomeTgtName() != null && !oracleHome.getOracleHomeTgtName().isEmpty())
                {
                  issueMsg = PAUtils.getMessage("oracle.sysman.emInternalSDK.core.patch.resource.PCResourceMsg", "OH_PLATFORM_INFO_NOT_COLLECT",
                                  new Object[] { oracleHome.getOracleHomeTgtName(), targetName });
                }
                else
                {
                    issueMsg = PAUtils.getMessage("oracle.sysman.emInternalSDK.core.patch.resource.PCResourceMsg", "OH_NOT_DISCOVER", new Object[] { targetName, hostName });                    
                }
                pObj.addValidationIssue(issueMsg);   
              }
              pObj.setTargetName(targetName);
              // Set the target type so that we can sort on target type
              pObj.setTargetType(t.getType());
              pObj.setHostName(hostName);
              pObj.setOracleHome(oracleHome != null ? oracleHome.getOracleHomePath() : "");
              pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(t.getType()));
              //continue means we are skipping the validate and return as we are not adding to patch map
              invalidPatchList.add(pObj);
              // Skipping here keeps the invalid patch out of the returned map, so no plan deployer
              // is created for it.
              continue;
            }
            else if (deployObject.isTargetVersionRequired() && ((targetVersion == null) || targetVersion.isEmpty()))
            {
              pObj.addValidationIssue("WRONG_RELEASE", new Object[] { pObj.getRelease(), targetVersion });
              pObj.setTargetName(t.getName());
              // Set the target type so that we can sort on target type
              pObj.setTargetType(t.getType());
              pObj.setHostName(t.getHostName());
              pObj.setOracleHome(t.getOracleHome()!=null?t.getOracleHome().getOracleHomePath():"");
              pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(t.getType()));
              invalidPatchList.add(pObj);
              
              continue;              
            }
          }
        }        
      }
            
      // Target is the map key, so lookup relies on Target equality and hashing; patches for the
      // same target collect into one list in input order.
      if (targetPatchMap.containsKey(t))
      {
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = targetPatchMap.get(t);
        patches.add(detailedPatch);
      }
      else
      {
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>();
        patches.add(detailedPatch);
        targetPatchMap.put(t, patches);
      }
    }

    return targetPatchMap;
  }

  /**
   * Loads the targets for the given GUIDs in one query, keyed by target GUID, then fills in extra
   * target data. A null or empty set gives an empty, immutable map.
   */
  public Map<String, Target> getTargetMap(Connection conn, Set<String> targetGuidSet) throws SQLException
  {
    if (targetGuidSet == null || targetGuidSet.isEmpty())
    {
      return Collections.emptyMap();
    }
    Map<String, Target> targetMap = new HashMap<String, Target>();

    String[] targetGuidArray = targetGuidSet.toArray(new String[0]);
    if (targetGuidArray != null && targetGuidArray.length > 0)
    {
      // The GUIDs are passed as one SQL array bind, so the statement text is the same whatever the
      // number of targets.
      ARRAY targetGuidARRAY = JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", targetGuidArray);

      PreparedStatement stmt = null;
      ResultSet rs = null;

      try
      {
        stmt =
            conn.prepareStatement("with targets as "
            + "( select tab.column_value as target_guid"
            + "     from (TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY))) tab "
            + ") "
            + "select distinct t.target_guid, "
            + "t.target_name, "
            + "t.target_type, "
            + "t.host_name, "
            + "nvl((case when t.target_type != 'oracle_home' then "
            + "(select tp.property_value from mgmt$target_properties tp where tp.target_guid = t.target_guid and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "
            + "else "
            + "(select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) "
            + "end), '') oracle_home, "
            + "nvl((select oh_target_name from mgmt$oh_installed_targets oh where oh.inst_target_name = t.target_name and oh.inst_target_type = t.target_type), '') oh_target_name "
            + "from targets tg, mgmt_targets t " + "where t.target_guid = hextoraw(tg.target_guid)");

        stmt.setArray(1, targetGuidARRAY);

        rs = stmt.executeQuery();

        while (rs.next())
        {
          String targetGuid = rs.getString(1);
          String targetName = rs.getString(2);
          String targetType = rs.getString(3);
          String hostName = rs.getString(4);
          String homePath = rs.getString(5);
          String ohTargetName = rs.getString(6);

          // The query is distinct, but a target can still yield several rows if the subqueries
          // differ; only the first row per GUID is kept.
          if (!targetMap.containsKey(targetGuid))
          {
            OracleHome oh = new OracleHome(homePath, hostName);
            oh.setOracleHomeTgtName(ohTargetName);
            Target target = new Target(targetName, targetType, targetGuid, null, null, oh, hostName);
            targetMap.put(targetGuid, target);
          }
        }
      }
      catch (SQLException e)
      {
        LOGGER.log(ILogger.Level.SEVERE, "Error on loading target data for : " + Arrays.toString(targetGuidArray), e);
        // The error is logged with the GUIDs and rethrown; the finally block still closes the
        // statement and result set.
        throw e;
      }
      finally
      {
        oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(stmt, rs);
      }
    }
    if ((targetMap != null) && !targetMap.isEmpty())
    {
      // The bulk populateAllTargetData method is used when PCHelper has it, otherwise each target
      // is filled one by one. Failures of the bulk call are only logged, so targets may come back
      // without that data.
      Method populateAllTargetDataMethod = getPopulateAllTargetDataMethod();
      if (populateAllTargetDataMethod == null)
      {
        for (Target tgt : targetMap.values())
        {
          if (tgt != null)
          {
            PCHelper.populateTargetData(conn, "1", tgt);
          }
        }
      }
      else
      {
        try
        {
          populateAllTargetDataMethod.invoke(null, conn, new HashSet<Target>(targetMap.values()));
        }
        catch (Exception e)
        {
          LOGGER.log(ILogger.Level.SEVERE, e.getMessage(), e);
        }
      }
    }
    return targetMap;
  }

  /**
   * Looks up PCHelper.populateAllTargetData(Connection, Set) by reflection and returns null when
   * it is absent, so this class runs against a PCHelper with or without it.
   */
  private Method getPopulateAllTargetDataMethod()
  {
    try
    {
      Method method =
          PCHelper.class.getMethod("populateAllTargetData", new Class[] { java.sql.Connection.class, java.util.Set.class });
      if (method == null)
      {
        return null;
      }
      if (LOGGER.isLoggable(ILogger.Level.FINE))
      {
        LOGGER.log(ILogger.Level.FINE, "The method \"populateAllTargetData\" is found in the class " + PCHelper.class.getName());
      }
      return method;
    }
    catch (NoSuchMethodException e)
    {
      if (LOGGER.isLoggable(ILogger.Level.FINE))
      {
        LOGGER.log(ILogger.Level.FINE, "No such method named \"populateAllTargetData\" found in the class" + PCHelper.class.getName(), e);
      }
    }
    return null;
  }  
  
  /**
   * Like createPlan, but after the deployer is set up it forces the isTargetMaintMode common
   * option to true before saving the options. The repository connection is closed in the finally
   * block.
   */
  public PlanResult createPlanForTargetSetup(CreatePlanContext context) throws PatchBusinessException
  {
    EmCreatePlanContext emCreateContext = null;
    EmPlanResult emResult = null;
    Connection conn = null;
   
    // A plain context is wrapped with an empty impacted-target list and IMPACT_NOT_SHOWN, so the
    // result always carries impacted-target fields.
    if(context instanceof EmCreatePlanContext)
    {
      emCreateContext = (EmCreatePlanContext) context;
    }
    else
    {
      emCreateContext = new EmCreatePlanContext(context,
                                                new ArrayList<Target>(),
                                                Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
    }

    try
    {
      PlanResult result = super.createPlan(emCreateContext);
      emResult = new EmPlanResult(result,
                                  emCreateContext.getImpactedTargets(),
                                  emCreateContext.getImpactedTargetsResponse(),
                                  emCreateContext.getImpactedTargetsResponseMessage());
      // A null result, a return code other than SUCCESS or SUCCESS_PARTIAL_CREATE, or a
      // non-deployable context ends here, so no deployer is created and no connection is opened.
      if (result == null)
      {
        return emResult;
      }
      
      if (!(result.getReturnCode().equals(PlanReturnCode.SUCCESS) || result.getReturnCode().equals(PlanReturnCode.SUCCESS_PARTIAL_CREATE)))
      {
        return emResult;
      }
      
      boolean isDeployable = emCreateContext.getIsDeployable();
      if(!isDeployable)
      {
        return emResult;
      }
      
      PlanDeployer planDeplObj = (PlanDeployer) emCreateContext.getPlanDepl();
      String planGuid = result.getPlanId(); 

    
      conn = ConnectionUtils.getRepositoryConnection();
         
      // The target-to-patch map is read back from the saved plan, so the deployer sees the patches
      // actually stored under planGuid.
      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      if (planDeplObj != null)
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, planDeplObj, newTargetToPatch, emCreateContext.isSystemPlanContext());        
      }
      else
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, newTargetToPatch); 
      }
     
      saveHierarchicalPatch(conn, planGuid, newTargetToPatch); 
      
      // lets set targetMaintenance mode to true
      if (planDeplObj != null)
      {
        // Assumes the deployer has deployment options with a non-null common options list; only an
        // option named isTargetMaintMode, in any case, is changed.
        DeploymentOption deplOpts = planDeplObj.getDeploymentOptions();
        List<Option> commonOptions = deplOpts.getCommonOptions();
        for(Option option : commonOptions)
        {
          if(option.getName().equalsIgnoreCase("isTargetMaintMode"))
          {
            option.setValue(Boolean.toString(Boolean.TRUE));
          }
        }
        planDeplObj.updateDeploymentOptions(deplOpts);
      }
      
      addDeploymentOptions(planDeplObj, planGuid);
    }
    catch (Exception e)
    {
      String message   = "***PATCH*** " + "createPlan" + " : ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      // Any failure, checked or not, is logged and wrapped in PatchBusinessException.
      throw new PatchBusinessException(message, e);
    }
    finally
    {
      oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(conn); 
    }
    return emResult;
  }

  /**
   * Creates the plan through the parent class and, for a successful and deployable plan, creates
   * its deployer, saves the system patch hierarchy and adds the deployment options.
   */
  @Override
  public PlanResult createPlan(CreatePlanContext context) throws PatchBusinessException
  {
    EmCreatePlanContext emCreateContext = null;
    EmPlanResult emResult = null;

    if(context instanceof EmCreatePlanContext)
    {
      emCreateContext = (EmCreatePlanContext) context;
    }
    else
    {
      emCreateContext = new EmCreatePlanContext(context,
                                                new ArrayList<Target>(),
                                                Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
    }

    try
    {
      PlanResult result = super.createPlan(emCreateContext);
      emResult = new EmPlanResult(result, emCreateContext.getImpactedTargets(), emCreateContext.getImpactedTargetsResponse(), emCreateContext.getImpactedTargetsResponseMessage());
      if (result == null)
      {
        return emResult;
      }
      if (!(result.getReturnCode().equals(PlanReturnCode.SUCCESS) || result.getReturnCode().equals(PlanReturnCode.SUCCESS_PARTIAL_CREATE)))
      {
        return emResult;
      }
      boolean isDeployable = emCreateContext.getIsDeployable();
      if (!isDeployable)
      {
        return emResult;
      }
      PlanDeployer planDeplObj = (PlanDeployer) emCreateContext.getPlanDepl();
      String planGuid = result.getPlanId();
      // This connection is not closed in this method.
      Connection conn = ConnectionUtils.getRepositoryConnection();
      
      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      
      if (planDeplObj != null)
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, planDeplObj, newTargetToPatch, emCreateContext.isSystemPlanContext());
      }
      else
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, newTargetToPatch);
      }

      //creation of system plan with ordered patches
      saveHierarchicalPatch(conn, planGuid, newTargetToPatch);
      addDeploymentOptions(planDeplObj, planGuid);
      return emResult;
    }
    catch (Exception e)
    {
      String message   = "***PATCH*** " + "createPlan" + " : ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    }
  }

  /**
   * Applies the setup preferences held by the context to the deployer's deployment options.
   */
  private void updateDeploymentOptions(EmCreatePlanContext context, PlanDeployer pd, Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch)
  {
    if (context == null)
    {
      return;
    }
    TargetMaintenanceOperation operation = context.getTargetMaintenanceOperation();
    if (operation == null)
    {
      return;
    }
    switch (operation)
    {
      case Setup:
      {
        String componentType = context.getComponentType();
        pd.updateDeploymentOptionsForSetupPreference(componentType, newTargetToPatch);
        break;
      }
      default:
        DeploymentOption preferences = context.getDeploymentOption();
        if (preferences != null)
        {
          pd.updateDeploymentOptionsFromSetupPreference(operation, preferences);
        }
        break;
    }
  }
  
    /**
     * Gets the sub-patches of the system patches in the plan and saves them in their order under
     * the plan.
     */
    private void saveHierarchicalPatch(Connection conn, String planGuid, Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch) throws Exception
    {
      Map<Target, List<SubPatch>> map = PCHelper.getSubPatchesForSystemPatches(conn, planGuid, newTargetToPatch);
      saveHierarchicalPatch(planGuid, map);
    }

  private void updatePatchInfoFromMetadata(oracle.sysman.emInternalSDK.core.patch.common.Patch patchObj,
                                           Connection conn) throws PatchBusinessException
  {
    // Product details are looked up in three steps, each only when the product ID is still null,
    // empty or the literal "null" (any case): the software library first, then the MOS metadata in
    // online mode, then names and family from the repository.
    final long beginTimeMillis = 0;
    final String NULL_TAG="null";
    String prodID = null;
    try
    {
      String patchID = patchObj.getPatchID();
      String releaseID = patchObj.getReleaseID();
      String platformID = patchObj.getPlatformID();

      prodID = patchObj.getProductID();

      if(prodID == null || prodID.isEmpty() || NULL_TAG.equalsIgnoreCase(prodID))
      {
        String emUser = PAUtils.getEMUser(conn);
        // Look the patch up in the software library
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList =
          PatchingCentralUtilities.searchPatchesFromSoftwareLibrary(conn,
                                                                    patchID,
                                                                    null,
                                                                    null,
                                                                    null,
                                                                    null,
                                                                    releaseID,
                                                                    platformID,
                                                                    null,
                                                                    emUser);

        if (patchList != null && patchList.size() > 0)
        {
          // Only the first software library match is used; a blank product ID from it leaves the
          // patch unchanged.
          oracle.sysman.emInternalSDK.core.patch.common.Patch patchInSwlib = patchList.get(0);
          if (patchInSwlib != null)
          {
            String newProdID = patchInSwlib.getProductID();
            if (newProdID != null && !newProdID.isEmpty())
            {
              patchObj.setProductID(newProdID);
            }
          }
        }

        if (isOnlineMode())
        {
          prodID = patchObj.getProductID();
          if (prodID == null || prodID.isEmpty() || NULL_TAG.equalsIgnoreCase(prodID))
          {
            // Online mode expects a MOS session in the thread-local; without one this call fails
            // and surfaces as a PatchBusinessException.
            MOSSession mosSession = (MOSSession) MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
            String mosUserId = mosSession.getMOSLoginId();
            char[] mosPassword = mosSession.getMOSPassword();
            Object cookieStoreId = mosSession.getCookieStoreId();
            String metaXMLString =
              PatchDownload.getMetaXMLInOnlineMode(conn, mosUserId, mosPassword, cookieStoreId, patchID, releaseID,
                                                   platformID);
            MetadataParser mdParser = new MetadataParser(metaXMLString);
            List<String> prodList = mdParser.getProductList();
            if (prodList != null && prodList.size() > 0)
            {
              // The first product in the metadata wins, even when several are listed.
              String newProdID = prodList.get(0);
              patchObj.setProductID(newProdID);
            }
          }
        }

        // Re-read because either lookup above may have set a product ID; if none did, product name
        // and family stay unset.
        prodID = patchObj.getProductID();
        if (prodID != null && !prodID.isEmpty() && !NULL_TAG.equalsIgnoreCase(prodID))
        {
          String productName = PAUtils.getProductName(conn, prodID);
          String productFamilyID = PAUtils.getProductFamilybyProduct(conn, prodID);
          String productFamily = PAUtils.getProductName(conn, productFamilyID);
          patchObj.setProduct(productName);
          patchObj.setProductFamilyID(productFamilyID);
          patchObj.setProductFamily(productFamily);
        }
      }
    }
    catch (Exception e)
    {
      String methodName = "updatePatchInfoFromMetadata()";
      throw new PatchBusinessException(e.getMessage(), e);
    }
  }

  @Override
  public PlanResult editPlan(EditPlanContext context) throws PatchBusinessException
  {
    PlanResult result = null;
    Connection conn = null;
    try
    {
      // A plain EditPlanContext is wrapped so the rest of the method always works with an empty
      // impacted-target list and IMPACT_NOT_SHOWN as the default response.
      EditDeployablePlanContext deplEditContext = null;
      if(context instanceof EditDeployablePlanContext)
      {
        deplEditContext = (EditDeployablePlanContext) context;
        if(deplEditContext.getImpactedTargets() == null)
        {
          deplEditContext.setImpactedTargets(new ArrayList<Target>());
        }
        if(deplEditContext.getImpactedTargetsResponse() == null)
        {
          deplEditContext.setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN, null);
        }
      }
      else
      {
        deplEditContext = new EditDeployablePlanContext(context, new ArrayList<Target>(),
                                                        Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
      }
      conn = ConnectionUtils.getRepositoryConnection();
      String planId = deplEditContext.getPlanId();
      PlanType planType = PlanUtils.getPlanType(planId, conn);
      boolean isDeployableBeforeEdit = PlanUtils.isPlanDeployable(planId, conn);
      deplEditContext.setPlanType(planType);
      // a deployable patch plan cannot be edited while another operation runs on it
      if( (isDeployableBeforeEdit == true)  && PlanType.PATCH.equals(planType))
      {
        DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
        PlanDeployer planDeplObj = PlanDeployerManager.getPlanDeployer(conn, planId);
        String tgtMaintMode = planDeplObj.getDeploymentOptions().getCommonOption("isTargetMaintMode").getValue();
        result = getEditPlanErrors(planStatus,tgtMaintMode);
        if(result.getReturnCode() != null)
        {// if any other operation running on plan, return error
          return result;
        }
      }

      // An options-only update skips the target and patch handling below: it checks the modify
      // privilege, stores the new options and returns SUCCESS on its own.
      if(deplEditContext.isUpdateDOWithoutTarget())
      {
        String privStatus = canPerformAction(PlanAction.MODIFY_PLAN, planId);
        if(privStatus != null)
        {// no edit privilege
          PlanResult editPlanResult = new PlanResult();
          editPlanResult.setReturnCode(PlanReturnCode.NO_PRIV);
          editPlanResult.setMessage(privStatus);
          return editPlanResult;
        }
        DeployablePlanDetails deplDetails = deplEditContext.getDeplDetails();
        DeploymentOption delOption = deplDetails.getDeploymentOptions();
        PlanDeployerManager.updatePlanDeployer(conn, planId, null, delOption.toXML());
        // set plan status to NEEDS VALIDATION
        DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
        // A plan never analysed keeps its NEVER status; any other status goes back to
        // NEEDS_VALIDATION and its stored analysis results are removed, since they no longer match
        // the options.
        if(!PlanStatus.NEVER.getString().equalsIgnoreCase(planStatus.getString()))
        {// reset plan status
          PlanUtils.updatePlanStatus(conn, planId, PlanStatus.NEEDS_VALIDATION.getString());
          deleteAnalysisResultsInDB(planId, PlanStatus.NEEDS_VALIDATION);
        }
        result = new PlanResult();
        result.setReturnCode(PlanReturnCode.SUCCESS);
        return result;
      }

      if(PlanType.PATCH.equals(planType))
      {
        // The two patch-list paths are exclusive; when existing patches are copied for a new
        // target, the add-from-existing-homes path is not taken.
        if(deplEditContext.isExistingPatches())
        {// copy existing patches that apply to the new target
          List<PatchPlan> existingPatchList = getPatchPlanList(conn, planId);
          List<PatchPlan> patchListForNewTarget =
            getPatchesForNewTarget(conn, existingPatchList, deplEditContext.getTargetName(),
                                   deplEditContext.getTargetType());
          deplEditContext.setPatchList(patchListForNewTarget);
        }
        else if(deplEditContext.isAddTargetsFromExistingHomes())
        {
          List<PatchPlan> patchListTobeAdded = getPatchesToBeAdded(conn, planId);
          deplEditContext.setPatchList(patchListTobeAdded);
        }
      }
      // The base class does the edit itself; the deployer work below runs only when it reports
      // SUCCESS or SUCCESS_PARTIAL_EDIT.
      result = super.editPlan(deplEditContext);
      
      // super.editPlan() returns PlanResult object. Set it to EmPlanResult object
      EmPlanResult emResult =
        new EmPlanResult(result, deplEditContext.getImpactedTargets(), deplEditContext.getImpactedTargetsResponse(),
                         deplEditContext.getImpactedTargetsResponseMessage());

      if(result != null && (PlanReturnCode.SUCCESS.equals(result.getReturnCode()) || PlanReturnCode.SUCCESS_PARTIAL_EDIT.equals(result.getReturnCode())))
      {
        // A plan counts as deployable if it was so before the edit or is so after it; the deployer
        // is created, updated or removed only when options, credentials or the patch list changed.
        boolean isDeployableAfterEdit = deplEditContext.getIsDeployable();
        DeployablePlanDetails deplDetails = deplEditContext.getDeplDetails();
        if(deplDetails.getPlanPrivileges() != null)
        {
          // A privilege update that does not succeed stops here and its result is returned, so the
          // deployer is left as it was.
          result = updatePrivilege(planId, deplDetails.getPlanPrivileges());        
          if(!PlanReturnCode.SUCCESS.equals(result.getReturnCode()))
          {
            return result;
          }
        }
        
        boolean patchListChanged = ((deplEditContext.getPatchList()!=null) && (!deplEditContext.getPatchList().isEmpty()));
        if(((deplDetails.getDeploymentOptions() != null) || (deplDetails.getFwkTargetCredentials() != null) || patchListChanged) && (isDeployableAfterEdit || isDeployableBeforeEdit))
        {
          if(isDeployableAfterEdit)
          {// if complete plan, set plan status to NEEDS VALIDATION
            if(isDeployableBeforeEdit)
            {// update original plan deployer with new deployer 
              // The target-to-patch map is read after the base edit, so it reflects the plan as
              // edited.
              Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingTargetPatchMap(conn, planId);
              if(deplDetails.getFwkTargetCredentials() != null)
              {// credentials changed
                PlanDeployer planDeplObj =
                  PlanDeployerManager.getPlanDeployer(conn, planId, existingTargetToPatch);
                if(deplDetails.getFwkTargetCredentials() != null)
                {
                  updateCredentials(planDeplObj, deplDetails.getFwkTargetCredentials());
                }
              }
              else
              {
                PlanDeployer planDeplObj = (PlanDeployer) deplEditContext.getPlanDepl();
                String optionsXML = null;
                if(deplDetails.getDeploymentOptions() != null)
                {// deployment options present when dep option changed - use new DO
                  optionsXML = deplDetails.getDeploymentOptions().toXML();
                }
                if(planDeplObj != null)
                {// deployer set in context, update with it
                  PlanDeployerManager.updatePlanDeployer(conn, planId, existingTargetToPatch, optionsXML, planDeplObj);
                }
                else
                {
                  PlanDeployerManager.updatePlanDeployer(conn, planId, existingTargetToPatch, optionsXML, null);
                }
              }
              // set plan status to NEEDS VALIDATION
              DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
              // Same reset as in the options-only path: NEVER is kept, anything else needs new
              // validation.
              if(!PlanStatus.NEVER.getString().equalsIgnoreCase(planStatus.getString()))
              {// reset plan status
                PlanUtils.updatePlanStatus(conn, planId, PlanStatus.NEEDS_VALIDATION.getString());
                deleteAnalysisResultsInDB(planId, PlanStatus.NEEDS_VALIDATION);
              }
            }
            else
            {// create deployer
              Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingTargetPatchMap(conn, planId);
              PlanDeployer planDeplObj = (PlanDeployer) deplEditContext.getPlanDepl();
              if(planDeplObj != null)
              {
                PlanDeployerManager.createPlanDeployer(conn, planId, planDeplObj, existingTargetToPatch);
              }
              else
              {
                PlanDeployerManager.createPlanDeployer(conn, planId, existingTargetToPatch);
              }
            }
          }
          else
          {// was earlier complete now it is not (partial plan), remove deployer
            PlanDeployerManager.removePlanDeployer(conn, planId);
          }
        }
      }
      else
      {
        // A failed edit returns the wrapped result with impacted-target details; a successful one
        // returns the plain result below.
        return emResult;
      }
    }
    catch(Exception e)
    {
      String message = "***PATCH*** editPlan : ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);

      throw new PatchBusinessException(e.getMessage(), e);
    }
    finally
    {
      // The repository connection is closed on every path, including the early returns.
      JDBCUtil.close(conn);
    }
    return result;
  }

  /**
   * @param status
   *          plan status
   * @return result holding an error code when the plan cannot be edited
   */
  public PlanResult getEditPlanErrors(DeployablePlanStatus status)
  {
    PlanResult result = new PlanResult();
    
    String statusStr = status.getString();
    if(PlanStatus.IN_PROGRESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.ANALYSIS_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));
    }
    else
      if(PlanStatus.DEPLOY_INPROGESS.getString().equals(statusStr))
      {
        result.setReturnCode(PlanReturnCode.DEPLOY_IN_PROGRESS);
        result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));

      }
      else
        if(PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(statusStr))
        {
          result.setReturnCode(PlanReturnCode.PREDEPLOY_IN_PROGRESS);
          result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));
        }
        else
          if(PlanStatus.DEPLOY_SUCCESS.getString().equals(statusStr))
          {
            result.setReturnCode(PlanReturnCode.PLAN_NOT_UPDATED);
            result.setMessage("");
          }          
      
    return result;
  }
  /**
   * @param status
   *          plan status
   * @param tgtMaintMode
   *          target maintenance mode option
   * @return result holding an error code when the plan cannot be edited
   * @Desc - In case of target Maint mode, editing plan is allowed even when the plan status is DEPLOY_SUCCESS.
   */
  public PlanResult getEditPlanErrors(DeployablePlanStatus status, String tgtMaintMode)
  {
    PlanResult result = new PlanResult();

    String statusStr = status.getString();
    if(PlanStatus.IN_PROGRESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.ANALYSIS_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));
    }
    else if(PlanStatus.DEPLOY_INPROGESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.DEPLOY_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));

    }
    else if(PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.PREDEPLOY_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));

    }
    else if(!Boolean.valueOf(tgtMaintMode) && PlanStatus.DEPLOY_SUCCESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.PLAN_NOT_UPDATED);
      result.setMessage("");

    }

    return result;
  }

  /**
   * Collects patches for the new target from the plan: its own patches are copied as they are;
   * patches of other targets are copied only when that target shares the new target's host and
   * Oracle home, and each patch ID is taken once.
   */
  private List<PatchPlan> getPatchesForNewTarget(Connection conn, List<PatchPlan> existingPatchList,
                                                 String newTargetName, String newTargetType) throws SQLException,
    PatchBusinessException
  {
    List<PatchPlan> patchesForNewTarget = new ArrayList<PatchPlan>();
    Map<String, Map<String, String>> targetInformationMap = new HashMap<String, Map<String, String>>();
    // Target details are keyed "TargetGuid", "HostName" and "OracleHome"; an unknown target stops
    // the edit.
    Map<String, String> newTgtInfo = EmmosTargetUtils.getTargetInfo(conn, newTargetName, newTargetType);
    if(newTgtInfo == null)
    {
      throw new PatchBusinessException("Target " + newTargetName + " of type " + newTargetType +
                                       " is not found in EM Repository");
    }

    String newTargetGuid = newTgtInfo.get("TargetGuid");
    String newTargetHost = newTgtInfo.get("HostName");
    String newTargetHome = newTgtInfo.get("OracleHome");

    if(existingPatchList != null)
    {
      for(PatchPlan existingPatch : existingPatchList)
      {
        String targetGuid = existingPatch.getTargetGuid();
        PatchPlan newTargetPatchObj = null;

        // If the existingPatch is for the newTarget, then copy the patch and add
        // it to the list.
        if(newTargetGuid.equalsIgnoreCase(targetGuid))
        {
          newTargetPatchObj = (PatchPlan) existingPatch.clone();
          newTargetPatchObj.setTargetGuid(newTargetGuid);
          patchesForNewTarget.add(newTargetPatchObj);
        }
        else
        {
          Map<String, String> targetInfo = null;

          // Target details are cached by GUID so each other target is looked up only once per
          // call.
          if(targetInformationMap.containsKey(targetGuid))
          {
            targetInfo = targetInformationMap.get(targetGuid);
          }
          else
          {
            targetInfo = EmmosTargetUtils.getTargetInfo(conn, targetGuid);
            targetInformationMap.put(targetGuid, targetInfo);
          }

          // If existing Patch is for a different target, then copy the patch
          // if it's not already there and the target is in the same host and
          // is using the same OH as the newTarget

          if(newTargetHost.equals(targetInfo.get("HostName")) && newTargetHome.equals(targetInfo.get("OracleHome")))
          {
            // Stops two targets in the same home from adding the same patch twice, for example
            // patch 123 on two databases in one home yields one copy.
            if(!isPatchPresent(patchesForNewTarget, existingPatch.getPatchId()))
            {
              newTargetPatchObj = (PatchPlan) existingPatch.clone();
              newTargetPatchObj.setTargetGuid(newTargetGuid);
              newTargetPatchObj.setTargetName(newTargetName);
              newTargetPatchObj.setTargetType(newTargetType);
              patchesForNewTarget.add(newTargetPatchObj);
            }
          }
        }
      }
    }
    return patchesForNewTarget;
  }

  /**
   * Exact, case-sensitive match on patch ID; an empty or null list always gives false.
   */
  private boolean isPatchPresent(List<PatchPlan> patchList, String reqdPatchId)
  {
    boolean found = false;
    if(patchList != null && !patchList.isEmpty())
    {
      for(PatchPlan patchObj : patchList)
      {
        if(reqdPatchId.equals(patchObj.getPatchId()))
        {
          found = true;
          break;
        }
      }
    }
    return found;
  }

  /**
   * Finds targets in the Oracle homes already in the plan that are not yet in it and gives them
   * the same patches as that home.
   */
  private List<PatchPlan> getPatchesToBeAdded(Connection conn, String planGuid) throws SQLException,
    PatchingCentralFwkException, PatchBusinessException
  {
    List<PatchPlan> existingPatchList = getPatchPlanList(conn, planGuid);
    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetPatches =
      getTargetPatchMap(conn, existingPatchList);

    String existingTargetType = "";
    // The type of the first target in the map is taken as the plan's target type; only targets of
    // that type are added. With no targets the type stays "" and nothing matches.
    for(Iterator iterator = existingTargetPatches.keySet().iterator(); iterator.hasNext();)
    {
      Target tgt = (Target) iterator.next();
      existingTargetType = tgt.getType();
      break;
    }

    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetPatches =
      new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();

    Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> hierarchyByHost =
      getHierarchyByHost(existingTargetPatches);

    Set<String> hosts = hierarchyByHost.keySet();
    for(String host : hosts)
    {
      Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> ohPatchesMap =
        hierarchyByHost.get(host);
      Set<String> oracleHomes = ohPatchesMap.keySet();
      for(String oracleHome : oracleHomes)
      {
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = ohPatchesMap.get(oracleHome);
        List<Target> targetsFromOH = PCUtilities.getTargetsFromOracleHome(conn, host, oracleHome);
        if(targetsFromOH != null && !targetsFromOH.isEmpty())
        {
          for(Target target : targetsFromOH)
          {
            if(existingTargetType.equals(target.getType()))
            {
              // A target from the home lookup may come without an Oracle home; it is set here
              // before the containsKey check below.
              if(target.getOracleHome() == null)
              {
                OracleHome oracleHomeObj = new OracleHome(oracleHome, host);
                target.setOracleHome(oracleHomeObj);
              }
              if(!existingTargetPatches.containsKey(target))
              {
                // Each new target shares the patch list of its home rather than getting a copy.
                newTargetPatches.put(target, patchList);
              }
            }
          }
        }
      }
    }
    return convertToPatchObj(newTargetPatches, existingPatchList, true);
  }

  private List<PatchPlan> convertToPatchObj(Map<Target,List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch, List<PatchPlan> listToSearch, boolean ignoreWarnings) throws PatchingCentralFwkException
  {
    List<PatchPlan> filteredList = new ArrayList<>();
    Set<Target> tgts = targetToPatch.keySet();
    for (Target tgt : tgts) {
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch> pList = targetToPatch.get(tgt);
      for (oracle.sysman.emInternalSDK.core.patch.common.Patch p : pList) {
        boolean foundPatch = false;
        
        for (PatchPlan pObj : listToSearch)
        {
          // An existing entry is reused only when both the patch ID and the target GUID match; the
          // GUID compare ignores case, so GUIDs that differ only in letter case still count as the
          // same target.
          if ((p.getPatchID().equals(pObj.getPatchId())) && (tgt.getGUID().equalsIgnoreCase(pObj.getTargetGuid()))) {
            moveIssuesToPatchObj(p, pObj);
            filteredList.add(pObj);
            pObj.setHostName(tgt.getHostName());
            pObj.setOracleHome(tgt.getOracleHome() != null ? tgt.getOracleHome().getOracleHomePath() : null);
            pObj.setTargetGuid(tgt.getGUID());
            pObj.setTargetName(tgt.getName());
            pObj.setTargetType(tgt.getType());
            pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));
            foundPatch = true;
            break;
          }
        }
        if (!foundPatch)
        {
          // No entry for this target yet: copy the first entry of the same patch for it
          for (PatchPlan pObj : listToSearch) {
            if (p.getPatchID().equals(pObj.getPatchId()))
            {
              // Match on patch ID alone and clone, so the entry that already serves another target
              // is not overwritten when this target gets its own host, home and issue list.
              PatchPlan pObjNew = (PatchPlan)pObj.clone();
              
              moveIssuesToPatchObj(p, pObjNew);
              pObjNew.setHostName(tgt.getHostName());
              pObjNew.setOracleHome(tgt.getOracleHome() != null ? tgt.getOracleHome().getOracleHomePath() : null);
              pObjNew.setTargetGuid(tgt.getGUID());
              pObjNew.setTargetName(tgt.getName());
              pObjNew.setTargetType(tgt.getType());
              pObjNew.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));
              filteredList.add(pObjNew);
              foundPatch = true;
              
              break;
            }
          }
        }
        // Every patch in the map must match at least one plan entry by ID; otherwise the whole
        // conversion fails with an exception and returns no partial list.
        if (!foundPatch) {
          throw new PatchingCentralFwkException("Unable to find the patch - " + p.getPatchID());
        }
      }
    }
    return filteredList;
  }
  
  private void moveIssuesToPatchObj(oracle.sysman.emInternalSDK.core.patch.common.Patch p, PatchPlan pObj) {
    // Issues are replaced, not merged: old validation issues on the plan entry are dropped before
    // the patch's current issues are copied in.
    pObj.clearValidationIssues();
    if (p.hasIssues()) {
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue> issuesList = p.getIssues();
      for (oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue issue : issuesList) {
        String issueMessage = issue.getIssueMessage();
        // A non-empty message is recorded as is, with no expected or found values; only issues
        // without a message are turned into a reason code.
        if ((issueMessage != null) && (!issueMessage.isEmpty())) {
          pObj.addValidationIssue(issueMessage, null, null);
        } else {
          String reason = issue.getReason().toString();
          // drop the leading "ISSUE_" of the reason name
          reason = reason.substring(6);
          switch (issue.getReason()) {
          case ISSUE_MAKES_NON_DEPLOYABLE: 
            reason = "MAKES_NON_DEPLOYABLE";
            break;
          case ISSUE_PLATFORM_MISMATCH: 
            reason = "WRONG_PLATFORM";
            break;
          case ISSUE_PRODUCT_FAMILY_MISMATCH: 
            reason = "WRONG_PRODUCT";
            break;
          case ISSUE_RELEASE_MISMATCH: 
            reason = "WRONG_RELEASE";
          }
          pObj.addValidationIssue(reason, issue.getExpectedValue(), issue.getFoundValue());
        }
      }
    }
  }
  
  /**
   * Groups patches by host name, then by Oracle home path. TargetmapValue, when given, overrides
   * the home path per target name; targets not in it use their own home.
   */
  private Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> getHierarchyByHost(Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch, Map<String, String> TargetmapValue)
  {
    Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> hierarchy = new HashMap<>();
    

    Set<Target> tgts = targetToPatch.keySet();
    for (Target tgt : tgts) {
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchesForThisTgt = targetToPatch.get(tgt);
      String hostName = tgt.getHostName();
      String oraHome = "";
      String targetName = tgt.getName();
      if (TargetmapValue == null) {
        // With no override map the target must have an Oracle home, since its path is read without
        // a null check.
        oraHome = tgt.getOracleHome().getOracleHomePath();
      } else if (TargetmapValue.containsKey(targetName))
        oraHome = TargetmapValue.get(targetName);
      else {
        oraHome = tgt.getOracleHome().getOracleHomePath();
      }
      if (hierarchy.containsKey(hostName)) {
        Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> ohMap = hierarchy.get(hostName);
        // Targets on the same host and home share one list, so a patch needed by two such targets
        // is listed once; contains relies on Patch equality.
        if (ohMap.containsKey(oraHome)) {
          List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = ohMap.get(oraHome);
          for (oracle.sysman.emInternalSDK.core.patch.common.Patch aPatch : patchesForThisTgt)
          {
            if (!patchList.contains(aPatch)) {
              patchList.add(aPatch);
            }
            
          }
        }
        else
        {
          List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = new ArrayList<>();
          patchList.addAll(patchesForThisTgt);
          ohMap.put(oraHome, patchList);
        }
      }
      else
      {
        Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> ohMap = new HashMap<>();
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = new ArrayList<>();
        patchList.addAll(patchesForThisTgt);
        ohMap.put(oraHome, patchList);
        hierarchy.put(hostName, ohMap);
      }
    }
    return hierarchy;
  }
  
  private PlanResult updatePrivilege(String planId, List<PrivUser> privileges)
  {
    PlanResult result = new PlanResult();
    // A non-null status from canPerformAction means the caller may not grant privileges; it is
    // returned as the message and no connection is opened.
    String privStatus = canPerformAction(PlanAction.GRANT_PRIVILEGES, planId);
    if (privStatus != null) {
      result.setReturnCode(PlanReturnCode.NO_UPDATE_PERMISSION);
      result.setMessage(privStatus);
      return result;
    }
    ArrayList<PCPrivUserNames> privs = new ArrayList<>();
    PCPrivUserNames privUserObj = null;
    

    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      
      for (PrivUser privUser : privileges) {
        // Named users who are owners, the current user or super users are skipped, so only the
        // remaining users and roles are sent as the plan's privilege list.
        if ((privUser.getName() != null) && 
          (!privUser.isOwner()) && (!privUser.getName().equals(ConnectionUtils.getCurrentUser())) && (!privUser.getType().equals("SUPER_USER")))
        {
          // Types other than ADMIN and ROLE are passed with a null user type.
          PCPrivUserNames.PCUserTypes userType = null;
          if ("ADMIN".equals(privUser.getType())) {
            userType = PCPrivUserNames.PCUserTypes.ADMINISTRATOR;
          } else if ("ROLE".equals(privUser.getType())) {
            userType = PCPrivUserNames.PCUserTypes.ROLE;
          }
          LOGGER.info(" NAME->" + privUser.getName() + " PRIVI " + privUser.getPrivilege().toString() + " USER TYPE-->" + userType);
          

          privUserObj = new PCPrivUserNames(privUser.getName(), privUser.getPrivilege().toString(), userType);
          
          privs.add(privUserObj);
        }
        
      }
      
      LOGGER.info(" SIZE " + privs.size());
      

      // Any failure here or while building the list gives PLAN_NOT_UPDATED with the exception
      // message rather than throwing.
      PCAuthService.modifyPlanPrivs(conn, planId, privs);
      result.setReturnCode(PlanReturnCode.SUCCESS);
      result.setMessage("");
    } catch (Exception e) {
      result.setReturnCode(PlanReturnCode.PLAN_NOT_UPDATED);
      result.setMessage(e.getMessage());
      return result;
    } finally {
      JDBCUtil.close(conn);
    }
    
    return result;
  }
  


  public void modifyPlanPrivs(Connection conn, String planGuid, String puser)
    throws PCAuthException, PCSQLException
  {
    OracleCallableStatement stmt = null;
    
    try
    {
      if (conn == null) {
        throw new PCSQLException(1);
      }
      
      // Grants VIEW_PATCH_PLAN on the plan to one user and commits on the given connection.
      stmt = (OracleCallableStatement)conn.prepareCall("begin gc_user.grant_priv(?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, puser);
      stmt.setString(2, "VIEW_PATCH_PLAN");
      stmt.setString(3, planGuid);
      stmt.execute();
      conn.commit();
      
      return;
    }
    catch (SQLException sqle) {
      throw new PCSQLException(3, sqle);
    } finally {
      // The caller's connection is closed here along with the statement, so it cannot be reused
      // after this call.
      JDBCUtil.close(conn, stmt);
    }
  }
  
  private void updateCredentials(PlanDeployer deployer, List<FwkTargetCredentialTableRow> targetCredentials) throws PatchBusinessException {
    try {
      // Credential GUIDs are written into the deployer's own target objects, and the same set is
      // handed back so the deployer keeps those changes.
      Set<Target> targetSet = deployer.getTargetsForCredentials();
      List<Target> targets = new ArrayList<>(targetSet);
      for (FwkTargetCredentialTableRow row : targetCredentials) {
        List<Target> instances = row.getInstances();
        if (instances != null) {
          for (Target instance : instances) {
            Target t = findTarget(targets, instance);
            if (t != null) {
              setCredentialGuidsForNewCreds(t, row);
            }
          }
        }
      }
      
      deployer.setTargetsWithCredentials(targetSet);
    } catch (Exception e) {
      throw new PatchBusinessException(e.getMessage());
    }
  }
  
  private void setCredentialGuidsForNewCreds(Target t, FwkTargetCredentialTableRow row)
  {
    List<CredentialInfo> creds = null;
    // Home credentials need the target to have an Oracle home, since the home is read without a
    // null check.
    if (row.isHomeCreds()) {
      creds = t.getOracleHome().getHomeCreds();
    } else {
      creds = t.getCreds();
    }
    if ((creds != null) && (row.getSelectedCreds() != null)) {
      setCredentialGuidToTargetCredentials(creds, row.getSelectedCreds());
    }
  }
  
  private void setCredentialGuidToTargetCredentials(List<CredentialInfo> targetCredentialList, List<CredentialInfo> targetRowCredentialList) {
    // Each target credential takes the GUID of a selected credential with the same usage, ignoring
    // case; if several selected ones match, the last one wins.
    for (CredentialInfo targetCredInfo : targetCredentialList) {
      for (CredentialInfo rowCredInfo : targetRowCredentialList) {
        if (rowCredInfo.getUsage().equalsIgnoreCase(targetCredInfo.getUsage())) {
          targetCredInfo.setCredentialGUID(rowCredInfo.getCredentialGUID());
        }
      }
    }
  }
  

  /**
   * Searches the list and, recursively, each target's associated targets for one with the same
   * GUID. Returns null for a null or empty list or when nothing matches.
   */
  private Target findTarget(List<Target> targets, Target t)
  {
    if ((targets == null) || (targets.size() == 0)) {
      return null;
    }
    Target retTarget = null;
    for (Target tt : targets) {
      // A direct match later in the list replaces an earlier find, so the last match at this level
      // is returned.
      if (t.getGUID().equals(tt.getGUID())) {
        retTarget = tt;
      }
      if (retTarget == null) {
        retTarget = findTarget(tt.getAssociatedTargets(), t);
      }
    }
    return retTarget;
  }
  
  public PlanAnalysisResult performAnalysis(String planId) throws PatchBusinessException {
    return performAnalysis(planId, null);
  }
  
  @Override
  public PlanAnalysisResult performAnalysis(String planId, Schedule schedule)
    throws PatchBusinessException
  {
    Connection conn = null;
    DeployablePlanStatus planStatus = null;
    String planStatusStr = "";
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      planStatus = PlanUtils.getPlanStatus(planId, conn);
      planStatusStr = planStatus.getString();
      
      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planId);
      // A scheduled run keeps the current status for later, unless it is already
      // ANALYZE_SCHEDULED; that avoids saving the scheduled status as the previous one. An
      // immediate run is marked IN_PROGRESS at once.
      if ((schedule != null) && (schedule.getStartDate() != null))
      {
        if (!DeployablePlanStatus.ANALYZE_SCHEDULED.getString().equals(planStatusStr)) {
          planDepl.savePreviousPlanStatus(planStatusStr);
        }
      } else {
        PlanUtils.updatePlanStatus(conn, planId, DeployablePlanStatus.IN_PROGRESS.getString());
      }
      if (PlanUtils.isPlanDeployable(planId, conn)) {
        planDepl.clearExecutionURL();
      }
      
      PlanAnalysisResult result = super.performAnalysis(planId, schedule);
      

      return result;
    }
    catch (Exception e)
    {
      String message = 
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "PERFORM_ANALYSIS_EXCEPTION", null) + e.getMessage();
      
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      throw new PatchBusinessException(e.getMessage(), e);

    }
    finally
    {

      JDBCUtil.close(conn);
    }
  }
  
  public void runPerformAnalysis(String planId) throws PatchBusinessException
  {
    runPerformAnalysis(planId, null);
  }
  
  public void runPerformAnalysis(String planId, Schedule schedule) throws PatchBusinessException
  {
    // This may run on another thread, so the stored security context is set before any repository
    // work.
    EMSecurityContext.setSecurityContext(secCtx);
    
    String sql = null;
    String deleteRetCode = null;
    Connection conn = null;
    PlanStatus newPlanStatus = PlanStatus.CLEAN;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection(true);
      

      deleteRetCode = deleteAnalysisResultsInDB(planId, PlanStatus.IN_PROGRESS);
      // A nonzero return code from clearing old results is only logged; analysis goes on over the
      // results that remain.
      if (!deleteRetCode.equals("0")) {
        LOGGER.log(ILogger.Level.SEVERE, "Analysis results could not be cleared.  Unexpected return code: " + deleteRetCode);
      }
      getPatchSQL();
      sql = "-- MOS:Patch\nselect plan_type, plan_status, is_deployable from em_pc_plans where plan_guid = hextoraw(?)";
      
      PlanAnalysisResult planAnalysisResult = 
        queryPlanInfoForAnalysis(sql, planId);
      
      boolean isOnline = isOnlineMode(conn);
      

      // Patch analysis runs only in online mode. In online mode a non-deployable plan is always
      // analyzed, and a deployable one only when analysis is still required.
      boolean isPatchAnalysisRun = isOnline;
      boolean isDeployable = PlanUtils.isPlanDeployable(planId, conn);
      if (isPatchAnalysisRun) {
        if (isDeployable) {
          isPatchAnalysisRun = isPatchAnalysisRequired(planId);
        } else {
          isPatchAnalysisRun = true;
        }
      }
      if (isPatchAnalysisRun) {
        try {
          newPlanStatus = 
            performPatchAnalysis(isOnline, planId, planAnalysisResult.getPlanType(), true);
        } catch (Exception e) {
          // For a non-deployable plan patch analysis is the whole job, so its failure ends the run
          // in ERRORS. For a deployable plan the failure is logged and target analysis goes on as
          // if patch analysis had not run.
          if (!isDeployable)
          {

            throw e;
          }
          String methodName = "EMMOSAnalysisWorker.run() ";
          LOGGER.severe(methodName + e.getMessage());
          EMDiag emDiag = EMDiagFactory.getInstance("EMOMS").getEMDiagObject("oracle.sysman.emmos.services.patch.EMMOSAnalysisWorker");
          emDiag.captureDiagData("Exception while performing Patch Analysis", null, e);
          isPatchAnalysisRun = false;
        }
      }
      
      if (isDeployable) {
        newPlanStatus = performTargetAnalysis(conn, isPatchAnalysisRun, newPlanStatus, planId, schedule);

      }
      getPatchSQL();sql = PatchSQL.ANALYSIS_COMPLETE;
      updatePlanInDB(sql, planId, newPlanStatus, "ANALYSIS_COMPLETE");
      
      return;
    }
    catch (Exception e)
    {
      String methodName = "runPerformAnalysis:";
      LOGGER.log(ILogger.Level.SEVERE, methodName + e);
      // Any failure leaves the plan in ERRORS rather than passing the exception to the caller.
      PlanUtils.updatePlanStatus(conn, planId, PlanStatus.ERRORS.getString());
    } finally {
      if (conn != null) {
        JDBCUtil.close(conn);
      }
    }
  }
  
  protected PlanStatus performTargetAnalysis(Connection conn, boolean hasPatchAnalysisExecuted, PlanStatus lastPlanStatus, String planGuid, Schedule schedule) throws PatchBusinessException
  {
    PlanStatus targetAnalysisStatus = PlanStatus.CLEAN;
    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> m_existingTargetToPatch = null;
    try
    {
      PlanDeployer pd1 = PlanDeployerManager.getPlanDeployer(conn, planGuid);
      String advancedOpatchOption = PlanUtils.getAdvancedOPatchOptionValueSpecified(pd1);
      LOGGER.info("Start performing target analysis");
      if (hasPatchAnalysisExecuted) {
        // After patch analysis, unresolved issues stop target analysis unless an advanced OPatch
        // option is set. With -force_conflict every target and patch is analyzed; in all other
        // cases only conflict-free pairs are.
        if ((lastPlanStatus == PlanStatus.UNRESOVLED_ISSUES) && ((advancedOpatchOption == null) || (advancedOpatchOption.equalsIgnoreCase("")))) {
          return PlanStatus.UNRESOVLED_ISSUES;
        }
        if ((lastPlanStatus == PlanStatus.UNRESOVLED_ISSUES) && (advancedOpatchOption.equalsIgnoreCase("-force_conflict"))) {
          m_existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
        } else {
          m_existingTargetToPatch = 
            getExistingConflictFreeTargetPatchMap(conn, planGuid);
        }
      } else {
        m_existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      }
      if ((m_existingTargetToPatch != null) && (!m_existingTargetToPatch.isEmpty())) {
        PlanDeployer pd = 
          PlanDeployerManager.getPlanDeployer(conn, planGuid, m_existingTargetToPatch);
        updatePatchAnalysisStatus(pd, hasPatchAnalysisExecuted);
        

        // canAnalyze false means pre-analysis found errors, so the plan is marked
        // UNRESOVLED_ISSUES and target analysis is not scheduled.
        if (pd.canAnalyze())
        {
          pd.analyzeTargets(schedule);
          LOGGER.info("Submitted DP to start target analysis");
          targetAnalysisStatus = PlanStatus.ANALYZE_SCHEDULED;
        }
        else {
          LOGGER.info("Cannot do target analysis because some errors found during pre-analyze!");
          targetAnalysisStatus = PlanStatus.UNRESOVLED_ISSUES;
        }
      } else {
        LOGGER.fine("No target and patches existing in the plan, so there is no need to do target analysis.");
        
        // With no targets or patches to analyze, the status from patch analysis is kept unchanged.
        targetAnalysisStatus = lastPlanStatus;
      }
      return targetAnalysisStatus;
    }
    catch (Exception e)
    {

      String methodName = "performTargetAnalysis : " + e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, methodName, e);
      throw new PatchBusinessException(e.getMessage());
    }
  }

  /**
   * Updates patchAnalysisStatus deployment option on the plan based on isOnline
   * argument using PlanDeployer.updateDeploymentOptions() method
   *
   * @param pd                 - plan deployer
   * @param isOnline           - true if target is online or false if offline
   */
  private void updatePatchAnalysisStatus(PlanDeployer pd, boolean isOnline)
                                  throws Exception {

    DeploymentOption deplOpts = pd.getDeploymentOptions();
    List<Option> commonOptions = deplOpts.getCommonOptions();

    // With no common options there is nothing to update, and no deployer call is made.
    if (commonOptions == null || commonOptions.isEmpty())
      return;

    for (Option option : commonOptions) {
      if (option != null && "patchAnalysisStatus".equals(option.getName())) {
        String value = option.getValue();
        Boolean patchAnalysisStatus = Boolean.valueOf(value);
        // Only writes when the stored value differs from isOnline. A missing or non-"true" value
        // counts as false. Returns after the first matching option, so any later duplicates are
        // left untouched.
        if (patchAnalysisStatus.booleanValue() != isOnline) {
          option.setValue(Boolean.toString(isOnline));
          pd.updateDeploymentOptions(deplOpts);

          return;
        }
      }
    }
  }

  /**
   * True only when a deployer exists, it reports analysis as required, and performAruAnalysis is
   * enabled. Any exception is logged and yields false.
   */
  public boolean isPatchAnalysisRequired(String planGuid) {
    LOGGER.info("EMMOSAnalysisWorker: isPatchAnalysisRequired");
    Connection conn = null;
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, planGuid);
      if (pd == null)
        return false;
      // Call plan deployer to see if analysis is required and if performARUAnalysis is enabled
      if (pd.isPatchAnalysisRequired() && isPerformAruAnalysisEnabled(pd))
        return true;
    } catch (Exception e) {
      LOGGER.log(ILogger.Level.SEVERE, e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return false;
  }

  private boolean isPerformAruAnalysisEnabled(PlanDeployer pd) {
    DeploymentOption deploymentOptions = pd.getDeploymentOptions();
    List<Option> commonOpts = deploymentOptions.getCommonOptions();
    for (Option opt : commonOpts) {
      // The first option whose name matches, ignoring case, decides the result. If there is no
      // such option, analysis is treated as disabled.
      if (opt.getName().equalsIgnoreCase("performAruAnalysis"))
        return Boolean.parseBoolean(opt.getValue());
    }
    return false;

  }

  /**
   * Deletes the analysis results stored for the plan.
   *
   * @param repConn
   * @param planGuid
   */

  private void clearTargetAnalysisResult(Connection repConn, String planGuid) {
    OracleCallableStatement cstmt = null;
    String sql =
      "BEGIN " +
      "em_intsdk_patch_central.delete_analysis_results" +
      "(p_plan_guid => hextoraw(?)); " +
      "END;";
    try {
      cstmt = (OracleCallableStatement)repConn.prepareCall(sql);
      cstmt.setString(1, planGuid);
      cstmt.execute();
    } catch (Exception e) {
      LOGGER.log(ILogger.Level.SEVERE, "[clearTargetAnalysisResult]" + e.getMessage(),
                 e);
    } finally {
      JDBCUtil.close(cstmt);
    }
  }

  public void performPatchDeployment(String planGuid, DeploymentPlanAction planaction,
                                     Schedule schedule) throws PatchBusinessException {
    // Puts the stored security context on the current thread before any repository or deployer
    // call, since worker threads do not inherit the caller's context.
    EMSecurityContext.setSecurityContext(secCtx);
    Connection conn = null;
    String planActionException = null;
    DeployablePlanStatus errorPlanStatus = null;
    try {
      conn = ConnectionUtils.getRepositoryConnection();

      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);
      // Uses the conflict-free subset of targets and patches when there is one. If it is null or
      // empty, falls back to every target and patch on the plan.
      if (existingTargetToPatch == null || existingTargetToPatch.isEmpty()) {
        existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      }

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
      // Runs before the action switch, so stored analysis results are cleared even when the plan
      // cannot perform the action. A failure here is only logged and does not stop the action.
      clearTargetAnalysisResult(conn, planGuid);

      // The failure status is set before each action so that the catch block
      // records it if the action throws.
      switch (planaction) {
        case DEPLOY:
          if (planDepl.canDeploy()) {
            errorPlanStatus = DeployablePlanStatus.DEPLOY_FAILED;
            planDepl.deploy(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.DEPLOY_ERRORS;
            planActionException = "DEPLOY_EXCEPTION";
            // When the deployer refuses the action, the error status is written and the method
            // returns normally. The catch block is reached only when the deploy, pre-deploy,
            // revert or restore call throws.
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        case PRE_DEPLOY:
          if (planDepl.canPreDeploy()) {
            errorPlanStatus = DeployablePlanStatus.PRE_DEPLOY_FAILED;
            planDepl.preDeploy(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.PRE_DEPLOY_ERRORS;
            planActionException = "PRE_DEPLOY_EXCEPTION";
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        case SWITCHBACK:
          if (planDepl.canRevert()) {
            errorPlanStatus = DeployablePlanStatus.SWITCH_BACK_FAILED;
            planDepl.revert(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.SWITCH_BACK_ERRORS;
            planActionException = "SWITCHBACK_EXCEPTION";
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        case RESTORE:
          // RESTORE uses the same canRevert check as SWITCHBACK; only the deployer call and the
          // status values differ.
          if (planDepl.canRevert()) {
            errorPlanStatus = DeployablePlanStatus.RESTORE_FAILED;
            planDepl.restore(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.RESTORE_ERRORS;
            planActionException = "RESTORE_EXCEPTION";
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        default:
          break;
      }
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    planActionException,
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
  }

  public PlanPreDeployResult performPreDeploy(String planGuid,
                                              Schedule schedule) throws PatchBusinessException {

    PlanPreDeployResult preDeployResult = new PlanPreDeployResult();
    //Verify authentication and authorization
    String privStatus = canPerformAction(PlanAction.DEPLOY_PLAN, planGuid);
    if(privStatus != null){
    	preDeployResult.setReturnCode(PlanReturnCode.NO_PRIV);
    	preDeployResult.setMessage(privStatus);
    	return preDeployResult;
    }
    String sql = null;
    long startTime = System.currentTimeMillis();
    ExecutionInstance eInst = null;
    DeployablePlanStatus planStatus = null;
    String planStatusStr = "";
    Connection conn = null;

    try {
      conn = ConnectionUtils.getRepositoryConnection();

      planStatus = PlanUtils.getPlanStatus(planGuid, conn);
      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

      // A plan with no status keeps planStatusStr empty, so none of the status comparisons below
      // match.
      if (planStatus != null)
        planStatusStr = planStatus.getString();

      // Check schedule got set or not. if yes - we will put it schedule else we
      // will put it inprogress.
      if (schedule.getStartDate() == null) {
        // Given schedule is inprogress
        if (!DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
          preDeployResult.setPlanStatus(DeployablePlanStatus.PRE_DEPLOY_INPROGESS);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString());
        }
      } else {
        // Given schedule is scheduled
        if (!DeployablePlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          // Saves the prior status only when the plan is not already in a scheduled state.
          // Rescheduling therefore keeps the status from before the first schedule instead of
          // saving a scheduled status.
          planDepl.savePreviousPlanStatus(planStatusStr);
        }

        // A plan already in DEPLOY_SCHEDULED is moved to PRE_DEPLOY_SCHEDULED. Only an existing
        // PRE_DEPLOY_SCHEDULED status is left as it is.
        if (!DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          preDeployResult.setPlanStatus(DeployablePlanStatus.PRE_DEPLOY_SCHEDULED);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString());
        }
      }


      // The estimate is set on the result even on the early-return paths below.
      int preDeployTime = planDepl.getPreDeployTimeEstimate();
      preDeployResult.setPreDeployTime(preDeployTime);

      // These checks use the status read at entry, before the updates above. An in-progress plan
      // gets its latest execution instance back, and no new worker is submitted.
      if (DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        preDeployResult.setMessage("Error: "+planStatus);
        eInst = planDepl.getLatestExecutionInstance();
        preDeployResult.setExecutionInstance(eInst);
        return preDeployResult;
      } else if (DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        preDeployResult.setMessage("Error: "+planStatus);
        eInst = planDepl.getLatestExecutionInstance();
        preDeployResult.setExecutionInstance(eInst);
        return preDeployResult;
      }

      // Submitted only after the status has been written. Because this runs asynchronously, the
      // returned result describes the scheduled request, not the outcome of the action.
      submitPatchDeploymentAction(planGuid, DeploymentPlanAction.PRE_DEPLOY, schedule);
    } catch (Exception e) {
      preDeployResult.setPlanStatus(DeployablePlanStatus.PRE_DEPLOY_ERRORS);
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "PRE_DEPLOY_EXCEPTION",
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.PRE_DEPLOY_ERRORS.getString());
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return preDeployResult;
  }


  public PlanDeployResult performDeploy(String planGuid,
                                        Schedule schedule) throws PatchBusinessException {
    PlanDeployResult deployResult = new PlanDeployResult();

    // A null result means the action is permitted. A non-null value is the message returned with
    // NO_PRIV, and the repository is not touched.
    String privStatus = canPerformAction(PlanAction.DEPLOY_PLAN, planGuid);
    if(privStatus != null){
    	deployResult.setReturnCode(PlanReturnCode.NO_PRIV);
    	deployResult.setMessage(privStatus);
    	return deployResult;
    }
    String sql = null;
    long startTime = System.currentTimeMillis();
    ExecutionInstance eInst = null;
    DeployablePlanStatus planStatus = null;
    String planStatusStr = "";
    Connection conn = null;
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      planStatus = PlanUtils.getPlanStatus(planGuid, conn);
      planStatusStr = planStatus.getString();

      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);
      if(existingTargetToPatch == null || existingTargetToPatch.isEmpty()) {
	      //Default is to deploy entire plan, use getExistingTargetPatchMap which returns all patches and targets on plan
	      existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      }

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

      // Check schedule got set or not. if yes - we will put it schedule else we
      // will put it inprogress.
      if (schedule.getStartDate() == null) {
        // Given schedule is inprogress
        if (!DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
          deployResult.setPlanStatus(DeployablePlanStatus.DEPLOY_INPROGESS);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.DEPLOY_INPROGESS.getString());
        }
      } else {
        // Given schedule is scheduled
        if (!DeployablePlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          planDepl.savePreviousPlanStatus(planStatusStr);
        }

        // Here only DEPLOY_SCHEDULED is left unchanged, so a plan in PRE_DEPLOY_SCHEDULED is moved
        // to DEPLOY_SCHEDULED.
        if (!DeployablePlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          deployResult.setPlanStatus(DeployablePlanStatus.DEPLOY_SCHEDULED);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.DEPLOY_SCHEDULED.getString());
        }
      }
      int deployTime = planDepl.getDeployTimeEstimate();
      deployResult.setDeployTime(deployTime);


      // Both in-progress states block a new deploy. The message carries the status string read at
      // entry.
      if (DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        deployResult.setMessage("Error: "+planStatusStr);
        eInst = planDepl.getLatestExecutionInstance();
        deployResult.setExecutionInstance(eInst);
        return deployResult;
      } else if (DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        deployResult.setMessage("Error: "+planStatusStr);
        eInst = planDepl.getLatestExecutionInstance();
        deployResult.setExecutionInstance(eInst);
        return deployResult;
      }

      submitPatchDeploymentAction(planGuid, DeploymentPlanAction.DEPLOY, schedule);
    } catch (Exception e) {
      deployResult.setPlanStatus(DeployablePlanStatus.DEPLOY_ERRORS);
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "DEPLOY_EXCEPTION",
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.DEPLOY_ERRORS.getString());
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return deployResult;
  }

  private void submitPatchDeploymentAction(String planGuid, DeploymentPlanAction action, Schedule schedule) throws NamingException, WorkException {

    // When testMode is true, the worker runs synchronously on the calling thread with no MOS
    // session, and nothing is scheduled.
    if (!testMode) {
      InitialContext ic = new InitialContext();
      WorkManager wm = null;
      wm =
        (WorkManager)ic.lookup("java:comp/env/wm/EMWorkManager");
      // Read on the calling thread because the scheduled worker runs on a different thread and
      // cannot see this thread-local.
      MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);

      wm.schedule(new PatchDeploymentWorker(planGuid, action, mosSession, schedule));
    } else {
      new PatchDeploymentWorker(planGuid, action, null, schedule).run();
    }
  }

  public PlanSwitchBackResult performSwitchBack(String planGuid,
                                                Schedule schedule) throws PatchBusinessException {
    PlanSwitchBackResult switchBackResult = new PlanSwitchBackResult();
    String sql = null;
    long startTime = System.currentTimeMillis();
    ExecutionInstance eInst = null;
    DeployablePlanStatus planStatus = null;
    Connection conn = null;
    String planStatusStr = "";
    // Unlike the other actions, the privilege check here comes after the local setup, but it still
    // runs before any connection is opened.
    String privStatus = canPerformAction(PlanAction.DEPLOY_PLAN, planGuid);
    if(privStatus != null){
    	switchBackResult .setReturnCode(PlanReturnCode.NO_PRIV);
    	switchBackResult.setMessage(privStatus);
    	return switchBackResult;
    }

    try {
      conn = ConnectionUtils.getRepositoryConnection();

      planStatus = PlanUtils.getPlanStatus(planGuid, conn);

      if (planStatus != null)
        planStatusStr = planStatus.getString();

      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

      // Check schedule got set or not. if yes - we will put it schedule else we
      // will put it inprogress.
      if (schedule.getStartDate() == null) {
        // Given schedule is inprogress
        if (!DeployablePlanStatus.SWITCH_BACK_INPROGESS.equals(planStatus)) {
          PlanUtils.updatePlanStatus(conn, planGuid, "SWITCH_BACK_INPROGESS");
          switchBackResult.setPlanStatus(DeployablePlanStatus.fromString("SWITCH_BACK_INPROGESS"));
        }
      } else {
        // Given schedule is scheduled
        if (!DeployablePlanStatus.SWITCH_BACK_SCHEDULED.equals(planStatus)) {
          planDepl.savePreviousPlanStatus(planStatusStr);
          switchBackResult.setPlanStatus(DeployablePlanStatus.fromString("SWITCH_BACK_SCHEDULED"));
          PlanUtils.updatePlanStatus(conn, planGuid, "SWITCH_BACK_SCHEDULED");
        }
      }

      int switchBackTime = planDepl.getRevertTimeEstimate();
      switchBackResult.setSwitchBackTime(switchBackTime);


      // Only an in-progress switchback returns early. A plan in deploy or pre-deploy progress
      // still goes on to submission.
      if (DeployablePlanStatus.SWITCH_BACK_INPROGESS.getString().equals(planStatus.getString())) {
        switchBackResult.setMessage("Error: "+planStatus);
        eInst = planDepl.getLatestExecutionInstance();
        switchBackResult.setExecutionInstance(eInst);
        return switchBackResult;
      }

      // The worker later runs performPatchDeployment with SWITCHBACK, which sets the failure
      // status to SWITCH_BACK_FAILED or SWITCH_BACK_ERRORS.
      submitPatchDeploymentAction(planGuid, DeploymentPlanAction.SWITCHBACK, schedule);
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "SWITCHBACK_EXCEPTION",
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, "SWITCH_BACK_ERRORS");
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return switchBackResult;
  }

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

    /**
     * Gets the DeploymentInfo object
     * 
     * @param planDepl The PlanDeployer object
     * @return <tt>DeploymentInfo</tt> object
     */
    public DeploymentInfo getDeploymentInfo(PlanDeployer planDepl) throws PatchBusinessException {
        DeploymentInfo deployInfo = new DeploymentInfo();
        String planId = planDepl.getPlanId();
        boolean isPreDeployButtonVisible = true;
        boolean isPreDeployButtonEnabled = true;
        boolean enableButtonFromState = true;
        String PreDeployButtonToolTip = null;
        boolean isDeployButtonVisible = true;
        boolean isDeployButtonEnabled = true;
        boolean deployButtonEnableFromState = true;
        String DeployButtonToolTip = null;
        boolean isSwitchBackButtonVisible = true;
        boolean isSwitchBackButtonEnabled = true;
        boolean switchBackButtonEnableFromState = true;
        String switchBackButtonToolTip = null;
        
        boolean isRestoreButtonVisible = true;
        boolean isRestoreButtonEnabled = true;
        boolean restoreButtonEnableFromState = false;
        String restoreButtonToolTip = null;

        Connection conn = null;
        DeployablePlanStatus planStatus = null;
        // The connection is opened here and closed only in the finally block, so every early exit
        // and every exception, including the wrapped PatchBusinessException, still releases it.
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            //get the status of the plan
            planStatus = PlanUtils.getPlanStatus(planId, conn);
            final String planStatusStr=planStatus.getString();
            // The state flags only narrow what the deployer allows: a state-derived false can
            // disable a button that canDo* shows, but a true here never enables a button the
            // deployer marks as not possible. The switch-back states are compared as literal
            // strings rather than PlanStatus constants, so they must match the stored status text
            // exactly.
            if ( (PlanStatus.NEVER.getString().equals(planStatusStr)) || (PlanStatus.NEEDS_VALIDATION.getString().equals(planStatusStr)) ||
                 (PlanStatus.IN_PROGRESS.getString().equals(planStatusStr)) || (PlanStatus.UNRESOVLED_ISSUES.getString().equals(planStatusStr)) ||
                 (PlanStatus.ERRORS.getString().equals(planStatusStr)) || (PlanStatus.TERMINATED.getString().equals(planStatusStr)) ||
                 (PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) || (PlanStatus.PRE_DEPLOY_FAILED.getString().equals(planStatusStr)) ||
                 (PlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr)) || (PlanStatus.DEPLOY_FAILED.getString().equals(planStatusStr)) ||
                 ("SWITCH_BACK_SUCCESS".equals(planStatusStr)) || ("SWITCH_BACK_INPROGESS".equals(planStatusStr)) || ("SWITCH_BACK_FAILED".equals(planStatusStr)) ||
                 (PlanStatus.RESTORE_FAILED.getString().equals(planStatusStr)) || (PlanStatus.RESTORE_INPROGRESS.getString().equals(planStatusStr)) ) {
                enableButtonFromState = false;
                deployButtonEnableFromState = false;
                switchBackButtonEnableFromState = false;
                restoreButtonEnableFromState = false;
                // When the plan may be deployed without analysis, deploy stays allowed in the
                // states that mean "not analysed or analysis had problems" (never, needs
                // validation, unresolved issues, errors, terminated), while in-progress, failed
                // and switch-back states keep it disabled.
                if (planDepl.canDeployWithoutAnalysis()) {
                    if ( (PlanStatus.NEVER.getString().equals(planStatusStr)) || (PlanStatus.NEEDS_VALIDATION.getString().equals(planStatusStr)) ||
                            (PlanStatus.UNRESOVLED_ISSUES.getString().equals(planStatusStr)) || (PlanStatus.ERRORS.getString().equals(planStatusStr)) ||
                            (PlanStatus.TERMINATED.getString().equals(planStatusStr)) ) {
                        deployButtonEnableFromState = true;
                    }
                }
            }
            // These checks run after the broad block above, so for statuses that appear in both,
            // the later assignment wins. For example, SWITCH_BACK_FAILED is first cleared and then
            // re-enables switch-back at line 97.
            if (PlanStatus.PRE_DEPLOY_SUCCESS.getString().equals(planStatusStr)) {
                enableButtonFromState = false;
                deployButtonEnableFromState = true;
            }
            if ((PlanStatus.DEPLOY_SUCCESS.getString().equals(planStatusStr)) ||
                    ("SWITCH_BACK_FAILED".equals(planStatusStr)) ||
                    ("SWITCH_BACK_ERRORS".equals(planStatusStr))) {
                enableButtonFromState = false;
                deployButtonEnableFromState = false;
                switchBackButtonEnableFromState = true;
            }
            // Restore is offered by state only after a failed deploy; its default at line 64 is
            // false, unlike the other three buttons.
            if ((PlanStatus.DEPLOY_FAILED.getString().equals(planStatusStr))) {
                restoreButtonEnableFromState = true;
            }
            // After a successful restore the plan can be deployed again.
            if (PlanStatus.RESTORE_SUCCESS.getString().equals(planStatusStr)) {
                deployButtonEnableFromState = true;
            }
            PlanDeployActions preDeployButtonStatus = null;
            PlanDeployActions deployButtonStatus = null;
            PlanDeployActions switchBackButtonStatus = null;
            PlanDeployActions restoreButtonStatus = null;
            String userName = ConnectionUtils.getCurrentUser();
            // Each canDo* call decides visibility and the tooltip key, and the result depends on
            // the current user. Only the SHOW_* cases take the state-derived flag. An unlisted
            // value falls to default and leaves the initial values: visible, enabled, no tooltip.
            preDeployButtonStatus = planDepl.canDoPreDeploy(conn, userName);
            deployButtonStatus = planDepl.canDoDeploy(conn, userName);
            switchBackButtonStatus = planDepl.canDoRevert(conn, userName);
            restoreButtonStatus = planDepl.canDoRestore(conn, userName);
            // A null action from the deployer would throw here when the enum is switched on; that
            // exception is wrapped as a PatchBusinessException.
            switch (preDeployButtonStatus) {
                case CANNOT_PRE_DEPLOY:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "CANNOT_PRE_DEPLOY";
                    break;
                // The hide cases use an empty tooltip, except NO_RESTORE, which keeps its own key.
                case NO_PRE_DEPLOY:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = false;
                    PreDeployButtonToolTip = "";
                    break;
                case SHOW_PRE_DEPLOY:
                    isPreDeployButtonEnabled = enableButtonFromState;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "SHOW_PRE_DEPLOY";
                    break;
                case DISABLE_PRE_DEPLOY_AS_PREDEPLOY_DONE:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_AS_PREDEPLOY_DONE";
                    break;
                case DISABLE_PRE_DEPLOY_NOT_READY:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_NOT_READY";
                    break;
                case DISABLE_PRE_DEPLOY_IN_PROGRESS:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_IN_PROGRESS";
                    break;
                case DISABLE_PRE_DEPLOY_AS_DEPLOY_DONE:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "PLAN_DEPLOYED";
                    break;
                case DISABLE_PRE_DEPLOY_AS_NOT_APPLICABLE:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_AS_NOT_APPLICABLE";
                    break;
                default:
                    break;
            }
            switch (deployButtonStatus) {
                case CANNOT_DEPLOY:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "CANNOT_DEPLOY";
                    break;
                case SHOW_DEPLOY:
                    isDeployButtonEnabled = deployButtonEnableFromState;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "SHOW_DEPLOY";
                    break;
                case DISABLE_DEPLOY_NOT_READY:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "DISABLE_DEPLOY_NOT_READY";
                    break;
                case DISABLE_DEPLOY_IN_PROGRESS:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "DISABLE_DEPLOY_IN_PROGRESS";
                    break;
                case DISABLE_AS_DEPLOY_DONE:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "PLAN_DEPLOYED";
                    break;
                case DISABLE_AS_PENDING:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "DISABLE_AS_PENDING";
                    break;
                default:
                    break;
            }
            switch (switchBackButtonStatus) {
                case CANNOT_SWITCH_BACK:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "CANNOT_SWITCH_BACK";
                    break;
                case NO_SWITCH_BACK:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = false;
                    switchBackButtonToolTip = "";
                    break;
                case SHOW_SWITCH_BACK:
                    isSwitchBackButtonEnabled = switchBackButtonEnableFromState;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "SHOW_SWITCH_BACK";
                    break;
                case DISABLE_SWITCH_BACK_NOT_READY:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_NOT_READY";
                    break;
                case DISABLE_SWITCH_BACK_IN_PROGRESS:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_IN_PROGRESS";
                    break;
                case DISABLE_SWITCH_BACK_AS_NOT_APPLICABLE:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_AS_NOT_APPLICABLE";
                    break;
                case DISABLE_SWITCH_BACK_ALREADY_DONE:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_ALREADY_DONE";
                    break;
                default:
                    break;
            }
            
            switch (restoreButtonStatus) {
                case CANNOT_RESTORE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "CANNOT_RESTORE";
                    break;
                case NO_RESTORE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = false;
                    restoreButtonToolTip = "NO_RESTORE";
                    break;
                case SHOW_RESTORE:
                    isRestoreButtonEnabled = restoreButtonEnableFromState;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "SHOW_RESTORE";
                    break;
                case DISABLE_RESTORE_NOT_READY:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_NOT_READY";
                    break;
                case DISABLE_RESTORE_IN_PROGRESS:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_IN_PROGRESS";
                    break;
                case DISABLE_RESTORE_AS_NOT_APPLICABLE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_AS_NOT_APPLICABLE";
                    break;
                case DISABLE_RESTORE_ALREADY_DONE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_ALREADY_DONE";
                    break;
                default:
                    break;
            }
            String groupLabel = planDepl.getHomogeneousGroupLabel();
            deployInfo.setHomogeneousGroupLabel(groupLabel);
            boolean isScheduled = false;
            // Any scheduled status counts as having an execution, so its schedule is copied onto
            // the result below.
            if ((PlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr)) || (PlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr))
                    || (PlanStatus.RESTORE_SCHEDULED.getString().equals(planStatusStr))
                    || (PlanStatus.SWITCH_BACK_SCHEDULED.getString().equals(planStatusStr))) {
                isScheduled = true;
            }
            // The execution URL and GUID are looked up only for statuses that imply an execution
            // has existed, such as started, scheduled, finished or analysed. A null latest
            // instance simply leaves those fields unset.
            if (PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr) || PlanStatus.PRE_DEPLOY_SUCCESS.getString().equals(planStatusStr) || PlanStatus.PRE_DEPLOY_FAILED.getString().equals(planStatusStr)
                    || PlanStatus.PRE_DEPLOY_ERRORS.getString().equals(planStatusStr) || PlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr) || PlanStatus.DEPLOY_FAILED.getString().equals(planStatusStr)
                    || PlanStatus.DEPLOY_ERRORS.getString().equals(planStatusStr) || PlanStatus.DEPLOY_SUCCESS.getString().equals(planStatusStr) || ("SWITCH_BACK_INPROGESS").equals(planStatusStr) || ("SWITCH_BACK_FAILED").equals(planStatusStr) ||
                    ("SWITCH_BACK_ERRORS").equals(planStatusStr) || ("SWITCH_BACK_SUCCESS").equals(planStatusStr) || PlanStatus.RESTORE_INPROGRESS.getString().equals(planStatusStr) || PlanStatus.RESTORE_FAILED.getString().equals(planStatusStr) || 
                    PlanStatus.RESTORE_ERRORS.getString().equals(planStatusStr) || PlanStatus.RESTORE_SUCCESS.getString().equals(planStatusStr) || PlanStatus.IN_PROGRESS.getString().equals(planStatusStr) || isScheduled
                    || PlanStatus.CLEAN.getString().equals(planStatusStr) || PlanStatus.UNRESOVLED_ISSUES.getString().equals(planStatusStr) || PlanStatus.ERRORS.getString().equals(planStatusStr)
                    || (PlanStatus.TERMINATED.getString().equals(planStatusStr))) {
                try {
                    ExecutionInstance execInst = planDepl.getLatestExecutionInstance();
                    if (execInst != null) {
                        // The URL is escaped before it is stored, because it is shown in the page.
                        deployInfo.setExecutionUrl(EncodeUtil.escapeText(execInst.getInstanceURL()));
                        deployInfo.setInstanceGuid(execInst.getInstanceGuid());
                        if (isScheduled) {
                            deployInfo.setSchedule(execInst.getSchedule());
                        }
                    }
                } catch (Exception e) {
                    throw new PatchBusinessException(e.getMessage(), e);
                }
            }
            Map<String, EMPlanWizardButton> idButtonMap = new HashMap<String, EMPlanWizardButton>();

            // Create preDeploy button.
            EMPlanWizardButton button = new EMPlanWizardButton();
            // The pre-deploy id is a fixed literal, while the other three ids come from the
            // resource bundle. The map keys must equal the ids the page looks buttons up by.
            final String preDeploy_Id = "preDeploy";
            button.setId(preDeploy_Id);
            button.setVisible(isPreDeployButtonVisible);
            button.setEnabled(isPreDeployButtonEnabled);
            button.setToolTip(PreDeployButtonToolTip);
            idButtonMap.put(preDeploy_Id, button);

            // Create deploy button.
            button = new EMPlanWizardButton();
            final String deploy_Id = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DEPLOY_ID", null);
            button.setId(deploy_Id);
            button.setVisible(isDeployButtonVisible);
            button.setEnabled(isDeployButtonEnabled);
            button.setToolTip(DeployButtonToolTip);
            idButtonMap.put(deploy_Id, button);

            // Create switchBack button.
            button = new EMPlanWizardButton();
            final String switchBack_Id = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "SWITCH_BACK_ID", null);
            button.setId(switchBack_Id);
            button.setVisible(isSwitchBackButtonVisible);
            button.setEnabled(isSwitchBackButtonEnabled);
            button.setToolTip(switchBackButtonToolTip);
            idButtonMap.put(switchBack_Id, button);

            // Create restore button.
            button = new EMPlanWizardButton();
            final String restore_Id = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "RESTORE_ID", null);
            button.setId(restore_Id);
            button.setVisible(isRestoreButtonVisible);
            button.setEnabled(isRestoreButtonEnabled);
            button.setToolTip(restoreButtonToolTip);
            idButtonMap.put(restore_Id, button);
            deployInfo.setIdButtonMap(idButtonMap);
        } catch (Exception ex) {
            throw new PatchBusinessException(ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(conn);
        }
        return deployInfo;
    }

    /**
     * Creates a plan template from an existing plan
     * 
     * @param createPlanContext The create plan context object
     * @return The plan result
     */
    public PlanResult createTemplateFromPlan( CreatePlanContext createPlanContext) throws PatchBusinessException {

        PlanResult planResult = new PlanResult();
        planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
        long stime = System.currentTimeMillis();
        Connection conn = null;
        CallableStatement cstmt = null;
        try {

            String userName = ConnectionUtils.getCurrentUser();
            UserInfo user = new UserInfo();
            user.setUsername(userName);

            conn = ConnectionUtils.getRepositoryConnection();

            String existingPlanGuid = createPlanContext.getExistingPlanId();
            String planName = createPlanContext.getPlanName();
            PlanType planType = createPlanContext.getPlanType();

            //Make sure if user has CREATE_PLAN_TEMPLATE privilege
            PlanAction requiredPriv = PlanAction.CREATE_PLAN_TEMPLATE;
            String privStatus = canPerformAction(requiredPriv, existingPlanGuid);
            if (privStatus != null) {
                planResult.setReturnCode(PlanReturnCode.NO_PRIV);
                planResult.setMessage(privStatus);
                return planResult;
            }

            //Make sure the plan name is unique
            Boolean uniquePlanName = isPlanNameUnique(conn, planName, null);
            if (!uniquePlanName) {
                planResult.setReturnCode(PlanReturnCode.ALREADY_EXISTS);
                planResult.setIsUnique(Boolean.FALSE);
                return planResult;
            }

            // Binds are positional: 1 is the NUMERIC return code, 2 through 8 are inputs, and 9 is
            // the new plan GUID. A template is created with an empty patch list and
            // p_is_deployable set to 0.
            final String stmt = "-- MOS:Patch\n" + "begin ? := em_pc_plan.create_from_plan( p_existing_plan_guid => ?, " + "p_plan_name => ?, p_plan_type => ?, p_user_id => ?, p_user_name => ?, "
                    + "p_patch_list => ?, p_is_deployable => ?, p_new_plan_guid => ?); end;";

            cstmt = conn.prepareCall(stmt);

            cstmt.registerOutParameter(1, java.sql.Types.NUMERIC);
            cstmt.setString(2, existingPlanGuid);
            cstmt.setString(3, planName);
            // A null plan type in the context throws here.
            cstmt.setString(4, planType.toString());
            cstmt.setString(5, userName);
            if (userName != null) {
                cstmt.setString(6, userName);
            } else {
                cstmt.setNull(6, java.sql.Types.VARCHAR);
            }
            setPatchList(conn, cstmt, 7, new ArrayList<>());
            cstmt.setInt(8, 0);
            cstmt.registerOutParameter(9, java.sql.Types.VARCHAR);

            // The commit happens before the return code is inspected, so any rows written by the
            // procedure persist even when it reports a non-success code.
            cstmt.execute();
            conn.commit();

            String newPlanGuid = cstmt.getString(9);
            planResult.setReturnCode(PlanReturnCode.fromInt(cstmt.getInt(1)));
            planResult.setPlanId(newPlanGuid);
            planResult.setPlanName(planName);

            // The deployer for the template is created only on SUCCESS. Any other code is returned
            // unchanged to the caller, with no deployer created.
            if (planResult == null || !(PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))) {
                return planResult;
            }
            PlanDeployerManager.createPlanDeployerForTemplate(conn, existingPlanGuid, newPlanGuid);
        } catch (Exception e) {
            // The wrapped exception carries only the prefix as its message; the cause's text is
            // written to the log.
            final String message = "***PATCH*** createTemplateFromPlan: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(conn, cstmt);
        }
        long etime = System.currentTimeMillis();
        // Elapsed time is logged only on the success path. Early returns and exceptions skip it.
        // For example, 1500 ms is logged as 1.5 seconds.
        String timeTaken = "Time taken by createTemplateFromPlan: " + (etime - stime) / 1000.0F + " seconds.";
        LOGGER.info(timeTaken);
        return planResult;
    }

	/**
	 * Wraps the createPlan() method in order to accept Map<Target, List<Patch>>
	 * as argument and returns the planGuid when successfully created else
	 * throws the exception
	 * 
	 * @param planName
	 *            - Name of the plan
	 * @param target2PatchMap
	 *            - Map<Target, List<Patch>> to be added to the created patch
	 *            plan
	 * @return planGuid - plan guid of the newly created patch plan
	 * @throws MOSException
	 */
	public String createPatchPlan(String planName, Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> target2PatchMap) throws MOSException {
		// Warnings are ignored here, so only invalid patches are named in the error. A partial or
		// failed create with no invalid patches falls through to the generic message that follows.
		try {
			// Set the CreatePlanContext and set the Patches to it
			EmCreatePlanContext context = new EmCreatePlanContext();
			context.setPlanName(planName);
			context.setPlanType(PlanType.PATCH);
			context.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
			context.setImpactedTargetsResponse(oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN, null);
			context.setIgnoreWarnings(true);
			ArrayList<PatchPlan> patches = convertToPatchPlanAsInputToCreatePlan(target2PatchMap);
			context.setPatchList(patches);
			PlanResult planResult = createPlan(context);
			if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())) {
				if (PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode())) {
					String errorMsg = "Error: Plan Name already exists. Enter another name.";
					throw new MOSException(errorMsg, errorMsg);
				} else if (PlanReturnCode.SUCCESS_PARTIAL_CREATE.equals(planResult.getReturnCode()) || PlanReturnCode.PLAN_NOT_CREATED.equals(planResult.getReturnCode())) {
					List<PatchPlan> invalidPatches = planResult.getInvalidPatches();
					if (invalidPatches != null && !invalidPatches.isEmpty()) {
						String invalidpatcheserrorMsg = "";
						String errorMsg = "Error: Unable to create the patch plan as there are invalid patch and target entries found. ";
						if (invalidPatches != null) {
							for (PatchPlan patchplan : invalidPatches) {
								invalidpatcheserrorMsg = invalidpatcheserrorMsg + patchplan.getPatchId() + " ";
							}
							errorMsg = errorMsg + "Invalid Patches : " + invalidpatcheserrorMsg;
						}
						throw new MOSException(errorMsg, errorMsg);
					}
				}
				// Every non-success code without listed invalid patches ends here, with the
				// message from the plan result.
				String errorMsg = "Unable to create a new patch plan using the name \"" + planName + "\" : " + planResult.getMessage();
				throw new MOSException(errorMsg, errorMsg);
			} else {
				return planResult.getPlanId();
			}
		} catch (PatchBusinessException e) {
			String message = "***PATCH*** createPatchPlan: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new MOSException(message, e.getMessage(), e);
		}
	}

	/**
	 * The connection passed in is closed by the private createPlanFromTemplate on every path. So
	 * the retry for impacted targets calls the public overload, which opens a new repository
	 * connection. Returns null when the result is neither success nor an error with listed invalid
	 * or warning patches.
	 */
	public String createPatchPlanFromTemplate(Connection conn, String existingPlanGUID, String newPlanName, List<String> targetGUIDs) throws MOSException {
		try {
			PlanResult planResult = new PlanResult();

			EmCreatePlanContext planContext = new EmCreatePlanContext();
			planContext.setExistingPlanId(existingPlanGUID);
			planContext.setPlanName(newPlanName);
			planContext.setPlanType(PlanType.PATCH);
			planContext.setTargetList(targetGUIDs);
			planContext.setIgnoreWarnings(false);
			planContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_TEMPLATE);
			planResult = createPlanFromTemplate(conn, planContext);
			// Plan name already taken
			if (PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode())) {
				String errorMsg = "Error: Plan Name already exists. Enter another name.";
				throw new MOSException(errorMsg, errorMsg);
			} else if (PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())) {
				return planResult.getPlanId();
			} else if (PlanReturnCode.HAS_IMPACTED_TARGETS.equals(planResult.getReturnCode())) {
				planContext.setImpactedTargetsResponse(oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN, null);
				// The first call has already closed conn, so this retry must not reuse it.
				planResult = createPlanFromTemplate(planContext);

				if (PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())) {
					return planResult.getPlanId();
				}
			}
			if (PlanReturnCode.SUCCESS_PARTIAL_CREATE.equals(planResult.getReturnCode()) || PlanReturnCode.PLAN_NOT_CREATED.equals(planResult.getReturnCode())) {
				List<PatchPlan> invalidPatches = planResult.getInvalidPatches();
				List<PatchPlan> warningPatches = planResult.getWarningPatches();
				if (!planContext.getIgnoreWarnings() && ((invalidPatches != null && !invalidPatches.isEmpty()) || (warningPatches != null && !warningPatches.isEmpty()))) {
					String invalidpatcheserrorMsg = "";
					String warningpatcheserrorMsg = "";
					String errorMsg = "Error: Plan Contains the following ";
					if (invalidPatches != null) {
						for (PatchPlan patchplan : invalidPatches) {
							invalidpatcheserrorMsg = invalidpatcheserrorMsg + patchplan.getPatchId() + " ";
						}
						errorMsg = errorMsg + "Invalid Patches : " + invalidpatcheserrorMsg;
					}
					if (warningPatches != null) {
						for (PatchPlan patchplan : warningPatches) {
							warningpatcheserrorMsg = warningpatcheserrorMsg + patchplan.getPatchId() + " ";
						}
						errorMsg = errorMsg + "Warning Patches : " + warningpatcheserrorMsg;
					}
					throw new MOSException(errorMsg, errorMsg);
				}
			}
			// Reached when the retry does not succeed, or when the create fails without invalid or
			// warning patches to report.
			return null;
		} catch (PatchBusinessException e) {
			String message = "***PATCH*** createPlanFromTemplate: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new MOSException(message, e.getMessage(), e);
		}
	}

	/**
	 * Opens a repository connection and creates a plan from a template.
	 * 
	 * @param context
	 *            -- Object of CreatePlanContext
	 * @return PlanResult
	 * @throws PatchBusinessException
	 */
	public PlanResult createPlanFromTemplate(CreatePlanContext context) throws PatchBusinessException {
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			return createPlanFromTemplate(conn, context);
		} catch (Exception e) {
			String message = "***PATCH*** createPlanFromTemplate: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(conn, null);
		}
	}

	/**
	 * Creates a plan cloned from an existing plan. The given connection is
	 * closed when done.
	 * 
	 * @param context
	 *            plan context.
	 * @return result of clone operation.
	 * @throws PatchBusinessException
	 *             thrown if an error occurs.
	 */
	private PlanResult createPlanFromTemplate(Connection conn, CreatePlanContext context) throws PatchBusinessException {

		EmPlanResult planResult = new EmPlanResult();
		// Stays PLAN_NOT_CREATED unless impacted targets are found or the database call returns a
		// code.
		planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
		EmCreatePlanContext createPlanContext = null;

		// Only an EmCreatePlanContext is supported here
		if (context instanceof EmCreatePlanContext) {
			createPlanContext = (EmCreatePlanContext) context;
		} else {
			// A context of the wrong type is logged and returned as PLAN_NOT_CREATED, not thrown.
			// In that case the connection is not closed here.
			Exception e = new Exception("Wrong Paraemther");
			String message = "The type of this paramether '" + context + "' must be EmCreatePlanContext.";
			LOGGER.log(ILogger.Level.SEVERE, message, e);
			return planResult;
		}
		long start = System.currentTimeMillis();

		CallableStatement cstmt = null;

		try {
			String userName = ConnectionUtils.getCurrentUser();
			UserInfo user = new UserInfo();
			user.setUsername(userName);

			String existingTemplateGuid = createPlanContext.getExistingPlanId();
			String planName = createPlanContext.getPlanName();
			PlanType planType = createPlanContext.getPlanType();
			boolean isDeployable = false;

			PlanAction requiredPriv = PlanAction.CREATE_PLAN;
			// A non-null status is the refusal message, which is passed back with NO_PRIV.
			String privStatus = canPerformAction(requiredPriv, null);
			if (privStatus != null) {
				planResult.setReturnCode(PlanReturnCode.NO_PRIV);
				planResult.setMessage(privStatus);
				return planResult;
			}

			// Checked before any patch work, so a duplicate name costs no deployability check.
			Boolean uniquePlanName = isPlanNameUnique(conn, planName, null);
			if (!uniquePlanName) {
				planResult.setReturnCode(PlanReturnCode.ALREADY_EXISTS);
				planResult.setIsUnique(Boolean.FALSE);
				return planResult;
			}

			ArrayList<PatchPlan> validPatchList = new ArrayList<PatchPlan>();
			ArrayList<PatchPlan> invalidPatchList = new ArrayList<PatchPlan>();
			ArrayList<PatchPlan> warningPatchList = new ArrayList<PatchPlan>();

			List<PatchPlan> patchesList = context.getPatchList();
			// With no patches in the context, the source plan's patches are used, so the clone
			// copies them.
			if (patchesList == null || patchesList.isEmpty()) {
				patchesList = querySourcePlanPatches(conn, existingTemplateGuid, planType);
			}
			createPlanContext.setPatchList(patchesList);

			isDeployable = checkDeployability(createPlanContext, validPatchList, invalidPatchList, warningPatchList, new ArrayList<ImpactedTargets>(), true);

			oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDeplObj = (oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer) createPlanContext.getPlanDepl();
			List<oracle.sysman.emInternalSDK.core.patch.common.Target> impactedTargets = createPlanContext.getImpactedTargets();
			Target.ImpactedTargetsResponseValue impactedTargetResponse = createPlanContext.getImpactedTargetsResponse();

			// Marks success even when no valid patch exists. The block below can then report
			// HAS_IMPACTED_TARGETS, so the caller can retry with an answer about the impacted
			// targets.
			if (!impactedTargets.isEmpty()) {
				planResult.setReturnCode(PlanReturnCode.SUCCESS);
			}

			if (!validPatchList.isEmpty()) {

				String newPlanGuid = null;
				String sql = "-- MOS:Patch\n" + "begin "
						+ "? := em_pc_plan.create_from_plan( "
						+ "p_existing_plan_guid => ?, "
						+ "p_plan_name => ?, "
						+ "p_plan_type => ?, "
						+ "p_user_id => ?, "
						+ "p_user_name => ?, "
						+ "p_patch_list => ?, "
						+ "p_is_deployable => ?, "
						+ "p_new_plan_guid => ?); "
						+ "end;";
				// Bind positions follow the placeholders in order: 1 is the function result, 2 to
				// 8 are inputs and 9 is the new plan guid.
				cstmt = conn.prepareCall(sql);
				cstmt.registerOutParameter(1, Types.NUMERIC);
				cstmt.setString(2, existingTemplateGuid);
				cstmt.setString(3, planName);
				cstmt.setString(4, planType.toString());
				cstmt.setString(5, userName);
				// p_user_name is bound as a typed NULL when there is no user. p_user_id at
				// position 5 is always bound with setString.
				if (userName != null) {
					cstmt.setString(6, userName);
				} else {
					cstmt.setNull(6, Types.VARCHAR);
				}
				setPatchList(conn, cstmt, 7, validPatchList);
				cstmt.setInt(8, isDeployable ? 1 : 0);
				cstmt.registerOutParameter(9, Types.VARCHAR);
				cstmt.execute();
				// The commit happens before the deployer setup below. If that setup fails, the
				// committed plan is kept.
				conn.commit();

				newPlanGuid = cstmt.getString(9);

				// The code returned by the database replaces the SUCCESS set from impacted
				// targets.
				planResult.setReturnCode(PlanReturnCode.fromInt(cstmt.getInt(1)));
				planResult.setPlanId(newPlanGuid);
				planResult.setPlanName(planName);
			}

			// Impacted targets take precedence over invalid or warning patches when success is
			// reported.
			if (planResult != null && planResult.getReturnCode() == PlanReturnCode.SUCCESS) {
				if (!impactedTargets.isEmpty()) {
					planResult.setReturnCode(PlanReturnCode.HAS_IMPACTED_TARGETS);
					planResult.setImpactedTargets(impactedTargets);
					planResult.setImpactedTargetResponse(impactedTargetResponse);
				} else if (!invalidPatchList.isEmpty() || !warningPatchList.isEmpty()) {
					planResult.setReturnCode(PlanReturnCode.SUCCESS_PARTIAL_CREATE);
				}
			}

			if (!invalidPatchList.isEmpty()) {
				planResult.setInvalidPatches(invalidPatchList);
			}
			if (!warningPatchList.isEmpty()) {
				planResult.setWarningPatches(warningPatchList);
			}

			// For example, 3 valid, 1 invalid and 2 warning patches give a total of 6 with 3
			// valid.
			planResult.setTotalPatches(validPatchList.size() + invalidPatchList.size() + warningPatchList.size());
			planResult.setValidPatches(validPatchList.size());

			// A plan that is not deployable returns here with no deployer setup and no timing log.
			// The finally block still closes the connection.
			if (!isDeployable) {
				return planResult;
			}
			String newPlanGuid = planResult.getPlanId();
			if ((newPlanGuid != null) && (!newPlanGuid.isEmpty())) {
				try {
					Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch = getTargetPatchMap(conn, validPatchList);
					oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager.createPlanDeployerFromTemplate(conn, existingTemplateGuid, newPlanGuid, newTargetToPatch, planDeplObj);
					saveHierarchicalPatch(conn, newPlanGuid, newTargetToPatch);
					addDeploymentOptions(planDeplObj, newPlanGuid);
				} catch (Exception e) {
					String message = "***PATCH*** createPlanFromTemplate: ";
					LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				}
			}
		} catch (Exception e) {
			String message = "***PATCH*** createPlanFromTemplate: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			// This closes the caller's connection too, as the method comment states.
			JDBCUtil.close(conn, cstmt);
		}

		long elapsedTimeMillis = System.currentTimeMillis() - start;
		// For example, 1500 ms is logged as 1.5 seconds.
		String timeTaken = "Time taken by createPlanFromTemplate: " + (float) elapsedTimeMillis / 1000F + " seconds.";
		LOGGER.info(timeTaken);
		return planResult;
	}

	/**
	 * Adds the plan deployer's deployment options as UI deployment options of
	 * the new plan.
	 */
	public void addDeploymentOptions(PlanDeployer pd, String newPlanGuid) {
		// Failures are logged and swallowed, so the plan stays usable without the UI options.
		try {
			DeploymentOption deplOpts = pd.getDeploymentOptions();
			oracle.sysman.mos.patchauto.util.PlanUtils planUtil = new oracle.sysman.mos.patchauto.util.PlanUtils();
			Map<String, Option> uiOptionMap = new HashMap<String, Option>();
			planUtil.addUIDeploymentOptions(newPlanGuid, deplOpts, uiOptionMap);
		} catch (Exception e) {
			String message = "***PATCH*** Adding UI Deployment Options: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
		}
	}

	/**
	 * Return true if the plan name is unique among the plans of the same
	 * creator
	 * 
	 * @throws PatchBusinessException
	 */
	public Boolean isPlanNameUnique(Connection conn, String planName, String planGuid) throws PatchBusinessException {
		// Name comparison ignores case and only covers plans of the same creator. rownum = 1 stops
		// at the first clash.
		OraclePreparedStatement ps = null;
		OracleResultSet rs = null;
		String userName = ConnectionUtils.getCurrentUser();
		UserInfo user = new UserInfo();
		user.setUsername(userName);

		try {
			// With no plan guid, the creator is the current user. With a guid, it is an edit: the
			// creator is taken from that plan, and the plan itself is excluded so it can keep its
			// own name.
			boolean createPlan = planGuid == null;
			String sql = createPlan ? "-- MOS:Patch\n" + "with created_by as ( select ? as created_by from dual ) " + "select c.created_by from em_pc_plans p, created_by c "
					+ "where p.created_by = c.created_by and " + "lower(name) = lower(?) and rownum = 1"
					: "-- MOS:Patch\n" +
							"with created_by as ( select created_by, plan_guid from em_pc_plans pp where plan_guid = hextoraw(?) ) "
							+ "select c.created_by from em_pc_plans p, created_by c " + "where p.plan_guid <> c.plan_guid and p.created_by = c.created_by "
							+ "and lower(name) = lower(?) and rownum = 1";
			ps = (OraclePreparedStatement) conn.prepareStatement(sql);
			// In edit mode, the guid is bound through hextoraw, so it must be a hex string.
			ps.setString(1, createPlan ? user.getUsername() : planGuid);

			ps.setString(2, planName);

			rs = (OracleResultSet) ps.executeQuery();
			if (rs.next()) {
				return false;
			}
		} catch (Exception e) {
			String message = "***PATCH*** isPlanNameUnique: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return true;
	}

	/**
	 * Binds the patch list as an array parameter of the statement, or SQL NULL
	 * when no array could be built
	 * 
	 * @throws PatchBusinessException
	 */
	private void setPatchList(Connection conn, CallableStatement cstmt, int index, List<PatchPlan> patchList) throws PatchBusinessException {

		// A null array is bound as a typed NULL of SYSMAN.EM_PC_PATCH_ARRAY, because the procedure
		// parameter needs the SQL type name.
		ARRAY patchArray = getPatchListArray(conn, patchList);

		try {
			if (patchArray != null) {
				cstmt.setArray(index, patchArray);
			} else {
				cstmt.setNull(index, Types.ARRAY, "SYSMAN.EM_PC_PATCH_ARRAY");
			}
		} catch (SQLException e) {
			String message = "***PATCH*** setPatchList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		}
	}

	/**
	 * Adds the patches of the context's PatchList to validPatchList. A patch
	 * that names a target is added once for that target; a patch without a
	 * target is cloned for each target of the context's TargetList, or of the
	 * plan when the context has no TargetList.
	 */
	private void populateValidPatchListWithPatchListInContext(Object context, ArrayList<PatchPlan> validPatchList, boolean createPlan) throws PatchBusinessException {

		CreatePlanContext createPlanContext = new CreatePlanContext();
		EditPlanContext editPlanContext = new EditPlanContext();

		if (createPlan) {
			// Only the matching context is cast. The other stays a new empty instance, so for a
			// create the plan guid read below comes from that empty EditPlanContext.
			createPlanContext = (CreatePlanContext) context;
		} else {
			editPlanContext = (EditPlanContext) context;
		}

		// Use plan guid from editPlanContext
		String planGuid = editPlanContext.getPlanId();
		// Cast the input parameter to PlanContext
		PlanContext planContext = (PlanContext) context;

		// A null or empty patch list adds nothing to validPatchList.
		List<PatchPlan> patchList = (planContext.getPatchList() != null && planContext.getPatchList().size() > 0) ? planContext.getPatchList() : new ArrayList<PatchPlan>();

		// Get the list of target guids from the context object targetList
		List<String> allTargets = planContext.getTargetList();

		// Populate the validPatchObjs with each element in patchList for each
		// target
		Iterator<PatchPlan> iterPatch = patchList.iterator();
		while (iterPatch.hasNext()) {

			PatchPlan patchObj = iterPatch.next();
			List<String> targetList = new ArrayList<String>();

			String targetGuid = patchObj.getTargetGuid();
			boolean bAddPatchToAllTargets = (targetGuid == null);
			// populate the targetList with patchObj's target list if any
			// else populate it with all targets in a plan
			if (bAddPatchToAllTargets) {
				// The plan targets are queried at most once and reused for every later patch
				// without a target.
				if (allTargets == null) {
					getPatchSQL();
					String sql = PatchSQL.PLAN_ALL_TARGETS;
					allTargets = queryPlanTargets(sql, planGuid);
				}
				targetList = allTargets;
			} else {
				// A patch with a target is added once, as the same object, not a copy.
				targetList.add(targetGuid);
			}

			Iterator<String> iterTarget = targetList.iterator();
			while (iterTarget.hasNext()) {
				targetGuid = iterTarget.next();
				if (bAddPatchToAllTargets) {
					// Each target gets its own clone. Reusing one object would leave every entry
					// with the last target guid.
					patchObj = (PatchPlan) patchObj.clone();
					patchObj.setTargetGuid(targetGuid);
				}
				validPatchList.add(patchObj);
			}
		}
	}

	/**
	 * Set the plan Deployer object to the create or edit plan context
	 * 
	 * @param context
	 * @param planDepl
	 */
	private void setPlanDeployerToContext(Object context, PlanDeployer planDepl, boolean createPlan) {
		// The context must be EmCreatePlanContext when createPlan is true, else EditPlanContext.
		// Any other type fails the cast.
		EmCreatePlanContext emCreatePlanContext = null;
		EditPlanContext emEditPlanContext = null;
		if (createPlan) {
			emCreatePlanContext = (EmCreatePlanContext) context;
			emCreatePlanContext.setPlanDepl(planDepl);
		} else {
			emEditPlanContext = (EditPlanContext) context;
			emEditPlanContext.setPlanDepl(planDepl);
		}
	}

	/**
	 * Accepts an EmCreatePlanContext or a plain CreatePlanContext, and always delegates in create
	 * mode (true).
	 */
	public boolean checkDeployability(Object context, ArrayList<PatchPlan> validPatchList, ArrayList<PatchPlan> invalidPatchList, ArrayList<PatchPlan> warningPatchList,
			ArrayList<ImpactedTargets> impactedTargets) throws PatchBusinessException {
		EmCreatePlanContext emCreateContext = null;
		if (context instanceof EmCreatePlanContext) {
			emCreateContext = (EmCreatePlanContext) context;
		} else {
			// wrap a plain CreatePlanContext before delegating
			emCreateContext = new EmCreatePlanContext((CreatePlanContext) context, new ArrayList(), Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
		}
		return checkDeployability(emCreateContext, validPatchList, invalidPatchList, warningPatchList, impactedTargets, true);
	}

    /**
     * Determines deployability of a plan. Validates the list of patches, if the context is a patch plan.
     * Separates patches that are deployable, warnings and invalid.
     */
    @Override
    protected boolean checkDeployability(Object context, ArrayList<PatchPlan> validPatchList, ArrayList<PatchPlan> invalidPatchList, ArrayList<PatchPlan> warningPatchList, ArrayList<ImpactedTargets> impactedTargets, boolean createPlan)
        throws PatchBusinessException {
        boolean isDeployable = false;
        Connection conn = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            String planGuid = null;
            boolean isCreatePlanContext = true;
            EmCreatePlanContext emCreatePlanContext = null;
            EditDeployablePlanContext emEditPlanContext = null;
            if (createPlan) {
                emCreatePlanContext = (EmCreatePlanContext) context;
            } else {
                isCreatePlanContext = false;
                emEditPlanContext = (EditDeployablePlanContext) context;
                planGuid = emEditPlanContext.getPlanId();
            }

            // Whichever branch cast it above, the same context object must also be a PlanContext,
            // or a ClassCastException is thrown and rethrown below as PatchBusinessException.
            PlanContext planContext = (PlanContext) context;
            int listFlag = planContext.getPatchProcessType().getId();
            boolean isPatchPlan = planContext.getPlanType() == PlanType.PATCH || planContext.getPlanType() == PlanType.SYSTEM_PATCH;

            boolean isDeployableBeforeOp = true;
            // Only edits read the stored flag. A create, or a plan GUID that is not found, counts
            // as deployable before the operation.
            if (!createPlan) isDeployableBeforeOp = isPlanDeployable(conn, planGuid);
            boolean superDeployable = false;
            // Only non-patch plans are checked by the superclass. For patch plans, validPatchList
            // is filled from the patches in the context.
            if (!isPatchPlan) superDeployable =
                super.checkDeployability(context, validPatchList, invalidPatchList, warningPatchList, impactedTargets, createPlan);
            else populateValidPatchListWithPatchListInContext(context, validPatchList, createPlan);

            // Upgrade plans return the superclass result and skip every check below.
            if (planContext.getPlanType() == PlanType.UPGRADE) {
                return superDeployable;
            }

            // The existing patches are loaded only for edits. A create keeps an empty list.
            ArrayList<PatchPlan> existingPatchList = new ArrayList<PatchPlan>();
            if (planGuid != null) {
                existingPatchList = (ArrayList<PatchPlan>) getPatchPlanList(conn, planGuid);
            }
            boolean isOnline = isOnlineMode();

            if (isPatchPlan) {
                // This is an add or re-add to a plan that already holds patches but is not
                // deployable. No deployer check runs here; composite (group) targets are only
                // moved from the valid list to the invalid list with a validation issue.
                // Iterator.remove is used so that removing entries does not throw
                // ConcurrentModificationException during the walk.
                if (!isDeployableBeforeOp && (listFlag == PatchProcessType.ADD.getId() || listFlag == PatchProcessType.READD.getId()) &&
                    existingPatchList != null && existingPatchList.size() > 0) {
                    Iterator<PatchPlan> pObjIter = validPatchList.iterator();
                    while (pObjIter.hasNext()) {
                        PatchPlan pObj = pObjIter.next();
                        String tgtType = PAUtils.getTargetType(conn, pObj.getTargetGuid());
                        if (tgtType != null) {
                            if (tgtType.equalsIgnoreCase("composite")) {
                                pObj.addValidationIssue("GRP_TGT_NOT_SUPPORTED");
                                pObj.setTargetName(PAUtils.getTargetName(conn, pObj.getTargetGuid()));
                                pObj.setTargetType(tgtType);
                                pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgtType));
                                invalidPatchList.add(pObj); //remove it from validPatchList
                                pObjIter.remove();
                            }
                        }
                    }
                } else {
                    boolean bIgnoreWarnings = planContext.getIgnoreWarnings();
                    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> validTargetToPatch = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
                    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> warningTargetToPatch = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
                    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> invalidTargetToPatch = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
					List<Target> pcfImpactedTargets = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Target>();
					 ImpactedTargetsResponse pcfImpactedTargetResponse = new ImpactedTargetsResponse();
					 if(emCreatePlanContext!= null)
						 pcfImpactedTargetResponse.setValue(emCreatePlanContext.getImpactedTargetsResponse());
					 else if(emEditPlanContext!=null)
						 pcfImpactedTargetResponse.setValue(emEditPlanContext.getImpactedTargetsResponse());

					
                    ArrayList<PatchPlan> newPatchList = new ArrayList<PatchPlan>();
                    newPatchList.addAll(validPatchList);
                    newPatchList.addAll(warningPatchList);
                    newPatchList.addAll(invalidPatchList);
                    // invalidPatchList is emptied after its entries were copied into newPatchList,
                    // so getTargetPatchMap can refill it with the entries it rejects. For a Setup
                    // maintenance operation on a create context, null is passed instead and those
                    // rejects are not collected.
                    invalidPatchList.clear();
                    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch =
                        getTargetPatchMap(conn, newPatchList, emCreatePlanContext != null && emCreatePlanContext.getTargetMaintenanceOperation() ==
                            TargetMaintenanceOperation.Setup ? null : invalidPatchList);
                    // This is a removal from a plan that was deployable before the operation. The
                    // check below tests whether any existing patch/target pair is missing from
                    // validPatchList, which would mean the plan keeps at least one patch after the
                    // removal.
                    if (isDeployableBeforeOp &&
                        (listFlag == PatchProcessType.REMOVE.getId() || listFlag == PatchProcessType.FORCE_REMOVE.getId())) {
                        boolean planHasPatches = false;
                        for (PatchPlan existPatObj : existingPatchList) {
                            boolean thisPatchIsRemoved = false;
                            for (PatchPlan validPatObj : validPatchList) {
                                // Both the patch id and the target GUID have to match, ignoring
                                // case, before an existing entry counts as removed. The same patch
                                // on another target still keeps the plan non-empty.
                                if (existPatObj.getPatchId().equalsIgnoreCase(validPatObj.getPatchId()) &&
                                    existPatObj.getTargetGuid().equalsIgnoreCase(validPatObj.getTargetGuid())) {
                                    thisPatchIsRemoved = true;
                                    break;
                                }
                            }
                            if (!thisPatchIsRemoved) {
                                planHasPatches = true;
                                break;
                            }
                        }
                        if (planHasPatches) {
                            //When plan has patches
                            Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
                            PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
                            PatchDeployabilityContext deplContext =
                                new PatchDeployabilityContext(newTargetToPatch, validTargetToPatch, warningTargetToPatch, invalidTargetToPatch,
                                                              pcfImpactedTargets,pcfImpactedTargetResponse, false, false, false, false);
                            if (emCreatePlanContext != null) {
                                deplContext.setIsSystemPlanContext(emCreatePlanContext.isSystemPlanContext());
                                deplContext.setTargetMaintenanceOperation(emCreatePlanContext.getTargetMaintenanceOperation());
                            }
                            isDeployable = planDepl.checkDeployability(deplContext);
                            copyDataBacktoLists(validPatchList, validTargetToPatch, warningPatchList, warningTargetToPatch, invalidPatchList,
                                                invalidTargetToPatch, bIgnoreWarnings, newPatchList, existingPatchList);
							
							 if (emCreatePlanContext != null) {
                                emCreatePlanContext.setImpactedTargets(pcfImpactedTargets);
								emCreatePlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								// One empty ImpactedTargets marker is added when the deployer
								// reported impacted targets. Callers can use it to see that
								// impacted targets exist; the details are kept on the context.
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
                            } else if (emEditPlanContext != null) {
                                emEditPlanContext.setImpactedTargets(pcfImpactedTargets);
								emEditPlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
                            }
                            // The deployer used for the check is stored on the context so that
                            // later steps can use the same instance.
                            if (planDepl != null) {
                                setPlanDeployerToContext(context, planDepl, isCreatePlanContext);
                            }
                        } else {
                            //When plan would become empty because of removing this patch
                            isDeployable = false;
                        }
                    } else if (!isDeployableBeforeOp &&
                               (listFlag == PatchProcessType.REMOVE.getId() || listFlag == PatchProcessType.FORCE_REMOVE.getId())) {
                        Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> filteredTargetToPatch = getTargetToPatchAfterRemove(conn, planGuid, validPatchList);
                        if (filteredTargetToPatch != null && !filteredTargetToPatch.isEmpty()) {
                            if (PCHelper.checkIfTargetIntegratorExists(conn, filteredTargetToPatch)) {
                                PlanDeployer planDepl = PlanDeployerManager.instantiatePlanDeployer(conn, filteredTargetToPatch);
                                PatchDeployabilityContext deplContext =
                                    new PatchDeployabilityContext(filteredTargetToPatch, validTargetToPatch, warningTargetToPatch,
                                                                  invalidTargetToPatch, pcfImpactedTargets ,pcfImpactedTargetResponse, true, true, true, false);
                                if (emCreatePlanContext != null) {
                                    deplContext.setIsSystemPlanContext(emCreatePlanContext.isSystemPlanContext());
                                    deplContext.setTargetMaintenanceOperation(emCreatePlanContext.getTargetMaintenanceOperation());
                                }
                                if (planDepl.checkDeployability(deplContext)) {
                                    isDeployable = true;
									 if (emCreatePlanContext != null) {
										emCreatePlanContext.setImpactedTargets(pcfImpactedTargets);
										emCreatePlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());									
										if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
											impactedTargets.add(new ImpactedTargets());
										}
									} else if (emEditPlanContext != null) {
										emEditPlanContext.setImpactedTargets(pcfImpactedTargets);
										emEditPlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
										if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
											impactedTargets.add(new ImpactedTargets());
										}
									}
                                    if (planDepl != null) {
                                        setPlanDeployerToContext(context, planDepl, isCreatePlanContext);
                                    }
                                } else {
                                    isDeployable = false;
                                }
                            } else {
                                isDeployable = false;
                            }
                        } else {
                            isDeployable = false;
                        }
                    } else {
                        // If first time add scenario, consider it as createPlan
                        if (!isDeployableBeforeOp && (listFlag == PatchProcessType.ADD.getId() || listFlag == PatchProcessType.READD.getId()) &&
                            (existingPatchList == null || existingPatchList.size() == 0)) {
                            createPlan = true;
                        }                        
                        
                        // Entries that getTargetPatchMap put into invalidPatchList are removed
                        // from the valid and warning lists, so a patch never stays in two lists at
                        // once.
                        validPatchList.removeAll(invalidPatchList);
                        warningPatchList.removeAll(invalidPatchList);

                        if (!newTargetToPatch.isEmpty()) {
                            boolean isTemplate = false;
                            PlanDeployer planDepl = null;
                            if (createPlan) {
                                String templateGuid = null;
                                if (emCreatePlanContext != null) {
                                    templateGuid = emCreatePlanContext.getExistingPlanId();
                                }
                                // A non-empty existing plan id on a create context means the plan
                                // is built from a template. The template's deployer is reused, and
                                // neither the target-integrator check nor updateDeploymentOptions
                                // is done.
                                if (templateGuid != null && !templateGuid.isEmpty()) {
                                    isTemplate = true;
                                    planDepl = PlanDeployerManager.getPlanDeployer(conn, templateGuid);
                                } else {
                                    // With no target integrator for the new targets, the method
                                    // returns false straight away. The finally block still closes
                                    // the connection.
                                    if (!PCHelper.checkIfTargetIntegratorExists(conn, newTargetToPatch)) {
                                        isDeployable = false;
                                        return isDeployable;
                                    }
                                    planDepl = PlanDeployerManager.instantiatePlanDeployer(conn, newTargetToPatch);
                                    updateDeploymentOptions(emCreatePlanContext, planDepl, newTargetToPatch);
                                }
                            } else {
                                Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
                                planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
                            }
                            PatchDeployabilityContext deplContext =
                                new PatchDeployabilityContext(newTargetToPatch, validTargetToPatch, warningTargetToPatch, invalidTargetToPatch,
                                                              pcfImpactedTargets,pcfImpactedTargetResponse, bIgnoreWarnings, createPlan, true, isTemplate);
                            if (emCreatePlanContext != null) {
                                deplContext.setIsSystemPlanContext(emCreatePlanContext.isSystemPlanContext());
                                deplContext.setTargetMaintenanceOperation(emCreatePlanContext.getTargetMaintenanceOperation());
                            }
                            // For a Setup maintenance operation on a create context, the deployer
                            // is skipped and every new target/patch pair is accepted as valid.
                            isDeployable =
                                    ( ((emCreatePlanContext != null) && (emCreatePlanContext.getTargetMaintenanceOperation() ==
                                                                         TargetMaintenanceOperation.Setup)) ? checkDefaultDeployability(deplContext) :
                                      planDepl.checkDeployability(deplContext));
                            // Non-deployable warnings are handled only when isOnlineMode() is
                            // false.
                            if (!isOnline)
                                handleNonDeployableWarnings(warningTargetToPatch, invalidTargetToPatch);
                            copyDataBacktoLists(validPatchList, validTargetToPatch, warningPatchList, warningTargetToPatch, invalidPatchList,
                                                invalidTargetToPatch, bIgnoreWarnings, newPatchList, existingPatchList);
							if (emCreatePlanContext != null) {
								emCreatePlanContext.setImpactedTargets(pcfImpactedTargets);
								emCreatePlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
							} else if (emEditPlanContext != null) {
								emEditPlanContext.setImpactedTargets(pcfImpactedTargets);
                                emEditPlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
							}
                            if (planDepl != null) {
                                setPlanDeployerToContext(context, planDepl, isCreatePlanContext);
                            }
                        } else {
                            // When there are no target/patch pairs, an edit keeps the plan's
                            // earlier deployability and a create is never deployable. The same
                            // rule applies at line 283 to contexts with no patches.
                            isDeployable = !createPlan ? isDeployableBeforeOp : false;
                        }
                    }
                }
            } else {
                isDeployable = !createPlan ? isDeployableBeforeOp : false;
            }
        } catch (Exception e) {
            String message = "***PATCH*** checkDeployability: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(conn);
        }
        return isDeployable;
    }

    /**
     * Used in place of a deployer check for Setup maintenance operations. Every new target/patch
     * pair is copied into the valid map and the result is always true, so no warnings or invalid
     * entries are produced.
     */
    private boolean checkDefaultDeployability(PatchDeployabilityContext deplContext) {
        // Treats every new target/patch pair as valid
        deplContext.getValidTargetToPatch().putAll(deplContext.getNewTargetToPatch());

        return true;
    }

    /**
     * Reads the is_deployable flag of a plan; a plan that is not found counts as deployable.
     * @param conn
     * @param planGuid
     * @return
     * @throws SQLException
     */
    public boolean isPlanDeployable(Connection conn, String planGuid) throws SQLException {
        // The default is true, so a GUID with no row in em_pc_plans is treated as deployable.
        boolean isDeployable = true;
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        try {
            ps =
                    	(OraclePreparedStatement) conn.prepareStatement ("-- MOS:Patch\nselect plan_type, plan_status, is_deployable from em_pc_plans " +
                    			"where plan_guid = hextoraw(?)");         
            ps.setString(1, planGuid);
            rs = (OracleResultSet) ps.executeQuery();
            if (rs.next()) {
                // Only an is_deployable value of 1 counts as deployable. A SQL NULL reads as 0 and
                // so counts as not deployable.
                isDeployable = rs.getInt(3) == 1;
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return isDeployable;
    }

  private void copyDataBacktoLists(ArrayList<PatchPlan> validPatchList,
                                   Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>    validTargetToPatch,
                                   ArrayList<PatchPlan>        warningPatchList,
                                   Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>    warningTargetToPatch,
                                   ArrayList<PatchPlan>        invalidPatchList,
                                   Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>    invalidTargetToPatch,
                                   boolean                     ignoreWarnings, ArrayList<PatchPlan> newPatchList,
                                   ArrayList<PatchPlan> existingPatchList) throws PatchBusinessException {

    // All three conversions run before any list is cleared, so a PatchBusinessException from any
    // of them leaves the caller's lists untouched.
    ArrayList<PatchPlan> newValidPatchList   =
      convertToPatchPlan(validTargetToPatch, newPatchList, existingPatchList, ignoreWarnings);
    ArrayList<PatchPlan> newInvalidPatchList =
      convertToPatchPlan(invalidTargetToPatch, newPatchList, existingPatchList, ignoreWarnings);
    ArrayList<PatchPlan> newWarningPatchList =
      convertToPatchPlan(warningTargetToPatch, newPatchList, existingPatchList, ignoreWarnings);

    // The invalid list is not cleared, so invalid plans are appended to whatever it already held,
    // while the valid and warning lists are replaced.
    validPatchList.clear();
    warningPatchList.clear();
    validPatchList.addAll(newValidPatchList);
    invalidPatchList.addAll(newInvalidPatchList);
    warningPatchList.addAll(newWarningPatchList);
  }

  private List<PatchPlan> querySourcePlanPatches(Connection conn, String planGuid, PlanType planType) throws PatchBusinessException {

    ArrayList<PatchPlan> patchList = new ArrayList<PatchPlan>();

    OraclePreparedStatement ps = null;
    OracleResultSet rs = null;

    int removeFlag = 0;

    try {
      String sql = EmPatchSQL.TEMPLATE_PATCH_LIST;

      ps = (OraclePreparedStatement)conn.prepareStatement(sql);
      ps.setString(1, planGuid);
      // Zero is passed as the remove flag, so the query is bound to select patches not flagged as
      // removed.
      ps.setInt(2, removeFlag);

      rs = (OracleResultSet)ps.executeQuery();
      while (rs.next()) {
        String patch_id = rs.getString(1);
        String patch_upi = rs.getString(2);
        String patch_name = rs.getString(3);
        String description = rs.getString(4);
        String patch_type = rs.getString(5);
        String platform = rs.getString(6);
        String platform_id = rs.getString(7);
        String release = rs.getString(8);
        // Column 9 is skipped; the release id comes from column 10.
        String release_id = rs.getString(10);
        String language = rs.getString(11);
        String language_id = rs.getString(12);
        String product = rs.getString(13);
        String product_id = rs.getString(14);
        String classification_id = rs.getString(15);

        PatchPlan patch = null;

        // Templates mark their patches as added from a plan, and plans mark theirs as added from a
        // template; for any other plan type patch stays null and a null entry is added to the
        // list.
        if (PlanType.PATCH_TEMPLATE.equals(planType) || PlanType.SYSTEM_PATCH_TEMPLATE.equals(planType)) {
          patch = new PatchPlan(patch_upi, patch_id, patch_name, null,
                                description, platform_id, platform,
                                product_id, product, release_id,
                                release, classification_id, language_id, language,
                                patch_type, PatchInclusionReason.ADD_FROM_PLAN.getDbId(), null);
        }

        if (PlanType.PATCH.equals(planType) || PlanType.SYSTEM_PATCH.equals(planType)) {
          patch = new PatchPlan(patch_upi, patch_id, patch_name, null,
                                description, platform_id, platform,
                                product_id, product, release_id,
                                release, classification_id, language_id, language,
                                patch_type, PatchInclusionReason.ADD_FROM_TEMPLATE.getDbId(), null);
        }


        patchList.add(patch);
      }
    } catch (SQLException e) {
      String message = "***PATCH*** : querySourcePlanPatches";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
      JDBCUtil.close(ps, rs);
    }

    return patchList;
  }

  private String queryUpgradeToRelease(Connection conn, String planId) throws PatchBusinessException {
    OraclePreparedStatement ps = null;
    OracleResultSet rs = null;

    String planToRelease = null;
    String sql =
      "-- MOS:Patch\n" +
      "select r.version " +
      " from em_pc_plans p, mgmt_aru_cert_release r " +
      "where p.plan_guid = hextoraw(?) " +
      "and p.plan_type = 'UPGRADE' " +
      "and r.release_comp_id = p.to_release_cid";

    try {
      ps = (OraclePreparedStatement)conn.prepareStatement(sql);
      ps.setString(1, planId);

      rs = (OracleResultSet)ps.executeQuery();
      // Only the first row is read; null is returned when the plan is not an upgrade plan or has
      // no matching release.
      if (rs.next()) {
        planToRelease = rs.getString(1);
      }

      return planToRelease;

    } catch (SQLException e) {
      String message = "***PATCH*** queryUpgradeToRelease: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
      JDBCUtil.close(ps, rs);
    }
  }


  /**
   * Converts a target to patch map into a list of patch plans, taking each
   * patch plan from the list to search or, failing that, from the existing list.
   *
   * @param targetToPatch  patches per target
   * @param listToSearch   patch plans searched first
   * @param existingList   patch plans searched when not found in listToSearch
   * @param ignoreWarnings ignore warnings flag
   *
   * @return patch plans for every target and patch of the map
   * @throws PatchBusinessException if a patch is found in neither list
   */
  public ArrayList<PatchPlan> convertToPatchPlan(Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch,
                                                 ArrayList<PatchPlan> listToSearch,
                                                 ArrayList<PatchPlan> existingList,
                                                 boolean ignoreWarnings) throws PatchBusinessException {
    ArrayList<PatchPlan> filteredList = new ArrayList<PatchPlan>();
    PatchPlan pObj;
    PatchPlan pObjNew;

    //*********
    //* Many times we copy the PatchPlan object and set the
    //* targetID to some other value.
    //* Reusing the same object for two different targets is problematic
    //* As setting the targetID of one reflects in the other.
    //*********

    Set<Target> tgts = targetToPatch.keySet();
    // Output order follows the map's key order and then each target's patch order.
    for (Target tgt : tgts) {

      List<oracle.sysman.emInternalSDK.core.patch.common.Patch> pList = targetToPatch.get(tgt);
      for (oracle.sysman.emInternalSDK.core.patch.common.Patch p : pList) {
        boolean foundPatch = false;

        // Search listToSearch for the same patch and target
        for (PatchPlan pObjL : listToSearch) {
          if (p.getPatchID().equals(pObjL.getPatchId()) &&
            tgt.getGUID().equalsIgnoreCase(pObjL.getTargetGuid())) {

            // Matched on patch and target, so this plan already belongs to this target and is
            // updated in place; listToSearch's own entry is modified.
            pObj = pObjL;

            moveIssuesToPatchPlan(p, pObj);

            filteredList.add(pObj);

            pObj.setHostName(tgt.getHostName());
            pObj.setOracleHome(tgt.getOracleHome() != null ?
                               tgt.getOracleHome().getOracleHomePath() :
                               null);
            pObj.setTargetGuid(tgt.getGUID());
            pObj.setTargetName(tgt.getName());
            pObj.setTargetType(tgt.getType());
            pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));

            foundPatch = true;

            break;
          }
        }

        // If not found, copy a plan of the same patch from listToSearch
        if (!foundPatch) {
          // The plan is cloned rather than reused because it belongs to another target, and
          // setting the target fields on a shared object would change that target's entry too.
          for (PatchPlan pObjL : listToSearch) {
            if (p.getPatchID().equals(pObjL.getPatchId())) {
              pObjNew = (PatchPlan)pObjL.clone();

              moveIssuesToPatchPlan(p, pObjNew);

              pObjNew.setHostName(tgt.getHostName());
              pObjNew.setOracleHome(tgt.getOracleHome() != null ?
                                    tgt.getOracleHome().getOracleHomePath() :
                                    null);
              pObjNew.setTargetGuid(tgt.getGUID());
              pObjNew.setTargetName(tgt.getName());
              pObjNew.setTargetType(tgt.getType());
              pObjNew.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));

              filteredList.add(pObjNew);

              foundPatch = true;

              break;
            }
          }
        }

        // If not found in the list, search the existing patch list
        // as its old data reused.
        if (!foundPatch) {
          // Only reached when listToSearch holds no plan of this patch at all, so old data from
          // the existing list is used as a fallback.
          for (PatchPlan pObjL : existingList) {
            if (p.getPatchID().equals(pObjL.getPatchId()) &&
              tgt.getGUID().equalsIgnoreCase(pObjL.getTargetGuid())) {

              pObj = pObjL;

              moveIssuesToPatchPlan(p, pObj);

              filteredList.add(pObj);

              pObj.setHostName(tgt.getHostName());
              pObj.setOracleHome(tgt.getOracleHome() != null ?
                                 tgt.getOracleHome().getOracleHomePath() :
                                 null);
              pObj.setTargetGuid(tgt.getGUID());
              pObj.setTargetName(tgt.getName());
              pObj.setTargetType(tgt.getType());
              pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));

              foundPatch = true;

              break;
            }
          }
        }

        if (!foundPatch) {
          // Last resort: a plan of the same patch for another target is cloned, so the existing
          // list's entry stays tied to its own target.
          for (PatchPlan pObjL : existingList) {
            if (p.getPatchID().equals(pObjL.getPatchId())) {
              pObjNew = (PatchPlan)pObjL.clone();

              moveIssuesToPatchPlan(p, pObjNew);

              pObjNew.setHostName(tgt.getHostName());
              pObjNew.setOracleHome(tgt.getOracleHome() != null ?
                                    tgt.getOracleHome().getOracleHomePath() :
                                    null);
              pObjNew.setTargetGuid(tgt.getGUID());
              pObjNew.setTargetName(tgt.getName());
              pObjNew.setTargetType(tgt.getType());
              pObjNew.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));

              filteredList.add(pObjNew);

              foundPatch = true;

              break;
            }
          }
        }

        // A patch found in neither list stops the whole conversion, and the plans collected so far
        // are discarded.
        if (!foundPatch) {
          throw new PatchBusinessException("Unable to find the patch - " + p.getPatchID());
        }
      }
    }

    return filteredList;
  }

  public ArrayList<PatchPlan> convertToPatchPlanAsInputToCreatePlan(Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch) {
    ArrayList<PatchPlan> patchPlans = new ArrayList<PatchPlan>();
    PatchPlan patchPlan;

    Set<Target> tgts = targetToPatch.keySet();
    for (Target tgt : tgts) {

      List<oracle.sysman.emInternalSDK.core.patch.common.Patch> pList = targetToPatch.get(tgt);
      for (oracle.sysman.emInternalSDK.core.patch.common.Patch p : pList) {
          // Warning and filter attributes are left unset

          patchPlan = new PatchPlan(p.getUniquePatchID(), p.getPatchID(),
                                    p.getPatchName(),
                                    tgt.getGUID(), p.getDescription(),
                                    p.getPlatformID(),
                                    p.getPlatform(), p.getProductID(),
                                    p.getProduct(), p.getReleaseID(),
                                    p.getRelease(), p.getClassificationID(),
                                    p.getLanguageID(), p.getLanguage(),
                                    p.getType(),
                                    null, null);

          patchPlan.setIsSystemPatch(p.isSystemPatch());
          patchPlans.add(patchPlan);
      }
    }

    return patchPlans;
  }

  private void moveIssuesToPatchPlan(oracle.sysman.emInternalSDK.core.patch.common.Patch p, PatchPlan pObj) {
    // Issues are replaced, not merged, so a plan reused across calls never keeps issues from an
    // earlier validation.
    pObj.clearValidationIssues();
    if (p.hasIssues()) {
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue> issuesList = p.getIssues();

      for (oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue issue : issuesList) {

        // An issue message, when present, is used as the validation issue itself
        String issueMessage = issue.getIssueMessage();
        // A non-empty message replaces the reason code entirely and is added without expected or
        // found values.
        if(issueMessage != null && !issueMessage.isEmpty()){
          pObj.addValidationIssue(issueMessage, null, null);
          continue;
        }

        //Get issue reason and remove the prefix ISSUE_
        //If possible, convert the reason code to legacy code.
        String reason = issue.getReason().toString();
        // Strips the six-character "ISSUE_" prefix every reason name is expected to carry, so
        // ISSUE_FOO becomes FOO; a name shorter than six characters would throw here.
        reason = reason.substring(6);
          // Reasons with a legacy code are renamed below; any other reason keeps its stripped name
          // from the default branch.
          switch (issue.getReason()) {
            case ISSUE_PRODUCT_FAMILY_MISMATCH: reason = "WRONG_PRODUCT";
              break;
            case ISSUE_PLATFORM_MISMATCH: reason = "WRONG_PLATFORM";
              break;
            case ISSUE_RELEASE_MISMATCH: reason = "WRONG_RELEASE";
              break;
            case ISSUE_UNSUPPORTED_PATCH_VERSION:
               reason = "UNSUPPORTED_PATCH_VERSION";
               break;
            case ISSUE_MAKES_NON_DEPLOYABLE: reason = "MAKES_NON_DEPLOYABLE";
              break;
            default:
          }
          pObj.addValidationIssue(reason, issue.getExpectedValue(), issue.getFoundValue());
      }
    }
  }


  /* -------------------------------------------
   * If any patch of a warning target makes it
   * non deployable, mark all its patches offline
   * non deployable and move the target into
   * invalids
   * ------------------------------------------- */
  private void
    handleNonDeployableWarnings(Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> warningTargetToPatch,
                                Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> invalidTargetToPatch) {
    Set<Target> warningTargets = warningTargetToPatch.keySet();

    Iterator<Target> warnIter = warningTargets.iterator();
    while (warnIter.hasNext()) {
      Target wTgt = warnIter.next();
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch> wTgtPatches = warningTargetToPatch.get(wTgt);
      boolean moveToInvalid = false;

      warnPatches: for (oracle.sysman.emInternalSDK.core.patch.common.Patch wPatch : wTgtPatches) {
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue> wTgtIssues = wPatch.getIssues();
        for (oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue wIssue : wTgtIssues) {

          if (wIssue.getReason() ==
              oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssueReason.ISSUE_MAKES_NON_DEPLOYABLE) {
            moveToInvalid = true;
            // One non-deployable issue on any patch is enough; the labeled break skips that
            // target's remaining patches and issues.
            break warnPatches;
          }
        }
      }

      if (moveToInvalid) {
        // Every patch of the target is marked, not just the one that caused it, because the whole
        // target moves to the invalid map.
        for (oracle.sysman.emInternalSDK.core.patch.common.Patch wPatch : wTgtPatches) {
          wPatch.addDeployabilityIssue(oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssueReason.ISSUE_OFFLINE_NON_DEPLOYABLE);
        }
        // The same patch list object is shared, not copied, so the issues added above are visible
        // through the invalid map.
        invalidTargetToPatch.put(wTgt, wTgtPatches);

        // Removing through the iterator is what allows the warning map to shrink while it is being
        // traversed.
        warnIter.remove();
      }
    }
  }


  private Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>
    getTargetToPatchAfterRemove(Connection conn, String planGuid,
                                ArrayList<PatchPlan> removedPatchList) throws PatchBusinessException {
    try {
      PlanDetailsResult result =
        getPlanDetails(planGuid, PlanSubsetType.PATCH_LIST, PlanType.PATCH);
      List<PatchPlan> existingPatchList = result.getPlanDetails().getPatchList();

      // Returns null, not an empty map, when the plan has no patches; callers must check for it.
      if (existingPatchList == null || existingPatchList.isEmpty()) {
        return null;
      }

      //Remove all the marked items from existing list
      for (PatchPlan rpObj : removedPatchList) {
        for (PatchPlan epObj : existingPatchList) {
          // Patch ids are compared here ignoring case, unlike convertToPatchPlan, which uses exact
          // equals.
          if (rpObj.getPatchId().equalsIgnoreCase(epObj.getPatchId()) &&
              rpObj.getTargetGuid().equalsIgnoreCase(epObj.getTargetGuid())) {
            // Removing inside the for-each is only safe because of the break right after it; going
            // on iterating would throw ConcurrentModificationException.
            existingPatchList.remove(epObj);
            break;
          }
        }
      }

      return getTargetPatchMap(conn, existingPatchList);

    } catch (Exception e) {
      String message = "***PATCH*** getTargetToPatchAfterRemove: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    }
  }

  @Override
  public PlanDetailsResult getPlanDetails(String planId, PlanSubsetType subset, PlanType planType)
    throws PatchBusinessException {

    PlanDetailsResult planDetailsResult = new PlanDetailsResult();

    if ((PlanType.PATCH_TEMPLATE.equals(planType) || PlanType.SYSTEM_PATCH_TEMPLATE.equals(planType))) {

      // A non-null status is the denial message; the result comes back with NO_PRIV and no
      // details.
      String privStatus = canPerformAction(PlanAction.VIEW_PLAN, planId);
      if (privStatus != null) {
        planDetailsResult.setReturnCode(PlanReturnCode.NO_PRIV);
        planDetailsResult.setMessage(privStatus);
        return planDetailsResult; // with NO_PRIV set as return code
      }

      Connection conn = null;
      String sql = null;

      try {
        // Subsets other than PLAN_INFO and PATCHES leave the result without details and without a
        // SUCCESS code.
        if (PlanSubsetType.PLAN_INFO.equals(subset)) {
          new PatchSQL();
          sql = PatchSQL.PLAN_DETAILS;

          // The result is replaced by the query's own result, which may be null; the check below
          // guards for that.
          planDetailsResult = queryPlanInfo(planId, sql);

        } else if (PlanSubsetType.PATCHES.equals(subset)) {
          conn = ConnectionUtils.getRepositoryConnection();
          List<PatchPlan> planPatches = querySourcePlanPatches(conn, planId, planType);
          planDetailsResult.getPlanDetails().setPatchList(planPatches);
        }

      } catch (SQLException e) {
        throw new PatchBusinessException(e.getMessage());
      } finally {
        // conn is only opened for the PATCHES subset, so it is still null here on the PLAN_INFO
        // path.
        JDBCUtil.close(conn);
      }

      if (planDetailsResult != null && planDetailsResult.getPlanDetails() != null) {
        planDetailsResult.setReturnCode(PlanReturnCode.SUCCESS);
      }

    } else {
      // Non-template plan types are handled entirely by the parent class.
      planDetailsResult = super.getPlanDetails(planId, subset, planType);
    }
    return planDetailsResult;
  }

  public String createComplianceFramework(String templateGuid, String cfName)
  throws PatchBusinessException {
    Connection conn = null;
    String userName = ConnectionUtils.getCurrentUser();
    UserInfo user = new UserInfo();
    user.setUsername(userName);
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      // A name already used by this author gives an empty string instead of a new framework id.
      if (!isComplianceNameUnique(conn, cfName, user.getUsername())) {
        return "";
      }

      return PCUtilities.createComplianceFramework(conn, cfName, templateGuid, user.getLocale());

    } catch (Exception e) {
      String message = "***PATCH*** createComplianceFramework: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
      JDBCUtil.close(conn);
    }
  }

  private Boolean isComplianceNameUnique(Connection conn, String cfName, String username)
  throws PatchBusinessException {

    OraclePreparedStatement ps = null;
    OracleResultSet rs = null;
    String userName = ConnectionUtils.getCurrentUser();
    UserInfo user = new UserInfo();
    user.setUsername(userName);

    try {
      String sql = "select count(*) from MGMT$COMPLIANCE_STANDARD_GROUP  where csg_iname=? and author=?";
      ps = (OraclePreparedStatement)conn.prepareStatement(sql);
      ps.setString(1, cfName);
      // The author is matched against the username argument, not the locally built user object.
      ps.setString(2, username);
      rs = (OracleResultSet)ps.executeQuery();
      boolean isUnique = false;
      if (rs.next()) {
        // Unique only when no row with this name and author exists; a query returning no row also
        // counts as not unique.
        isUnique = (rs.getInt(1) == 0);
      }

      return isUnique;
    } catch (Exception e) {
      throw new PatchBusinessException(e.getMessage());
    } finally {
      JDBCUtil.close(ps, rs);
    }
  }

    // Returns the plan deployer's estimate of the number of targets to be
    // analyzed at a time, or 0 when the plan is not deployable.
    public int getTargetAnalysisEstimate(Connection conn, String planGuid)
                                                                 throws PatchBusinessException {
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        int targetAnalysisEstimate = 0;
        boolean isDeployable = false;
        try {
            // Called for its side effect alone; the returned value is discarded.
            getPatchSQL();
            ps =
 (OraclePreparedStatement)conn.prepareStatement("-- MOS:Patch\n" + 
                                                "select plan_type, plan_status, is_deployable from em_pc_plans " + 
                                                "where plan_guid = hextoraw(?)");
            ps.setString(1, planGuid);
            rs = (OracleResultSet)ps.executeQuery();
            if (rs.next()) {
                // Only the third column is read; plan_type and plan_status are fetched but unused.
                // Any value other than 1, including a null that getInt turns into 0, counts as not
                // deployable.
                isDeployable = rs.getInt(3) == 1 ? true : false;
            }
            rs.close();
            ps.close();
        } catch (SQLException e) {

        } finally {
            // The explicit close calls above are repeated here on the finally path. Both statement
            // and result set must tolerate a second close, or a null when prepareStatement itself
            // threw.
            JDBCUtil.close(ps, rs);
        }
        if (!isDeployable) {
            return targetAnalysisEstimate;
        }
        try {
            Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingTargetPatchMap(conn, planGuid);
            PlanDeployer pd =
                PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
            targetAnalysisEstimate = pd.getTargetAnalysisEstimate();
            return targetAnalysisEstimate;
        } catch (Exception e) {
            String methodName = "getTargetAnalysisEstimate : " + e.getMessage();
            throw new PatchBusinessException(e.getMessage());
        }
    }

    // For the passed plan guid, this returns the execution instance url of 
    // the most recent execution if any.
    public String getExecutionInstanceURL(Connection conn,
                                          String planGuid) throws PatchBusinessException {
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        try {
            ps =
 (OraclePreparedStatement)conn.prepareStatement("select em_intsdk_patch_central.get_execution_url(HEXTORAW(?)) from dual");
            ps.setString(1, planGuid);
            rs = (OracleResultSet)ps.executeQuery();

            if (rs.next()) {
                return rs.getString(1);
            } else {
                return null;
            }

        } catch (SQLException e) {
            throw new PatchBusinessException(e.getMessage(), e);
        } finally {
            JDBCUtil.close(ps, rs);
        }
    }
    
    public PlanDeployActions canDoSwitchBack(Connection conn,
                                             PlanDeployer pd) throws PatchBusinessException {
        try{
            String userName = EMSecurityContext.getSecurityContext().getEMUser();
            // The current user is fetched before the null check, so a missing security context
            // fails even when pd is null. For a null deployer the result is null, not an
            // exception.
            if(pd == null){
                return null;
            }
            return pd.canDoRevert(conn, userName);
        }
        catch(Exception e){
            String methodName = "canDoSwitchBack : " + e.getMessage();
           throw new PatchBusinessException(e.getMessage());
        }
    }
    
    public boolean isBackgroundMode(){
        return bBackgroundRequest;
    }

    public URN getComponentURN(String name) throws PatchBusinessException {

        Connection conn = null;
        URN entityURN = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            DeplContext dContext = new DeplContext(conn, ConnectionUtils.getCurrentUser());
            // The deployment context is set before the store helper is used, so the lookup runs
            // with this connection and the current user.
            ProvisioningRequest.setContext(dContext);
            OPlanStepsStoreHelper storeHelper = PatchHelperFactory.getOPlanStepsStoreHelper();
            entityURN = storeHelper.getOPlanStepsComponentURN(conn, name);
        } catch (Exception e) {
            String message = "***PATCH*** getComponentURN: ";
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(conn);
        }
        return entityURN;
    }
    
    public boolean showEMOPlanDownloadLink(String planName) throws PatchBusinessException {
        URN entityURN = null;
        try {
            // This opens and closes its own repository connection through getComponentURN. The
            // result is true exactly when a stored component exists under the plan name.
            entityURN = getComponentURN(planName);
        } catch (Exception e) {
            String message = "***PATCH*** getEMOPlanDownloadLink: ";
            throw new PatchBusinessException(message, e);
        }
        if (entityURN != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getEMOPlanData(String planName) throws PatchBusinessException {

        Connection conn = null;
        URN entityURN = null;
        String oplanData = "";
        try {
            entityURN = getComponentURN(planName);
            OPlanStepsStoreHelper storeHelper = PatchHelperFactory.getOPlanStepsStoreHelper();
            if (entityURN != null) {
                conn = PCHelper.getConnection();
                InputStream dataStream =
                    storeHelper.getOPlanStepsComponentAsInputStream(conn, planName);
                // The component is read as UTF-8 text. An empty string is returned when no
                // component URN exists for the name. The stream and the connection obtained here
                // are not closed in this method.
                oplanData = IOUtils.toString(dataStream, "UTF-8");
            }
            return oplanData;
        } catch (Exception e) {
            String message = "***PATCH*** getEMOPlanData: ";
            throw new PatchBusinessException(message, e);
        }
    }
    
    private Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> getHierarchyByHost(Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch) {
        return getHierarchyByHost(existingTargetToPatch, null);
    }

    private Map<String, String> getTargetPatchMapWithProductAndReleaseId(Connection conn,
                                                                         List<PatchPlan> patchList) throws PatchBusinessException {
        Map<String, String> targetPatchMap = new HashMap<String, String>();
        // The result maps release id to product id; duplicate release ids keep the last product
        // seen. Patches whose product and release pair has no row in the map view are skipped.
        if (patchList == null || patchList.isEmpty()) {
            return targetPatchMap;
        }
        for (PatchPlan pObj : patchList) {
            pObj.getPatchId();
            String releaseId = pObj.getReleaseId();
            String productId = pObj.getProductId();
            String sql =
                "select RELEASE_ID from mgmt$aru_product_release_map where product_id =to_number(?) and  release_id=to_number(?)";
            String releaseId1 = getProductReleaseMap(conn, sql, releaseId, productId);
            if (releaseId1 != null) {
                targetPatchMap.put(releaseId1, productId);
            }

        }
        return targetPatchMap;
    }

    private String getProductReleaseMap(Connection conn, String sql, String releaseId,
                                        String productId) throws PatchBusinessException {
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        String releaseId1 = null;
        try {
            ps = (OraclePreparedStatement)conn.prepareStatement(sql);
            ps.setString(1, productId);
            ps.setString(2, releaseId);

            rs = (OracleResultSet)ps.executeQuery();
            // If several rows match, the last one wins; no row leaves the result null.
            while (rs.next()) {
                releaseId1 = rs.getString(1);

            }
        } catch (SQLException e) {
            String message = "***PATCH*** queryPatchInfo: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(ps, rs);
        }

        return releaseId1;
    }
    
    public void stopSchedule(String planGuiD) {
        Connection conn = null;
        PlanDeployer planDepl = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingConflictFreeTargetPatchMap(conn, planGuiD);
            // A plan with no conflict-free target/patch pairs falls back to the full existing map,
            // so the deployer is still built from whatever pairs the plan holds.
            if (existingTargetToPatch == null || existingTargetToPatch.isEmpty()) {
                existingTargetToPatch = getExistingTargetPatchMap(conn, planGuiD);
            }
            planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuiD, existingTargetToPatch);
            planDepl.cancelScheduledExecutionInstance();
        } catch (Exception e) {
            LOGGER.severe("Error in stopSchedule" + e.getMessage());
            return;
        } finally {
            JDBCUtil.close(conn);
        }
    }
    
    public String getPatchPropertiesValue(String propertyName, String propertyType) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql =
            "select property_value  from mgmt$patching_properties where property_name =? and  property_type =?";
        String propertyValue = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, propertyName);
            stmt.setString(2, propertyType);
            rs = stmt.executeQuery();
            if (rs != null && rs.next()) {
                propertyValue = rs.getString(1);
            }
        } catch (Exception e) {
            LOGGER.severe("Error in getPatchPropertiesValue" + e.getMessage());
            return propertyValue;
        } finally {
            JDBCUtil.close(conn, stmt, rs);
        }
        return propertyValue;
    }
    
    
    public boolean updateDispatcherLocation(String dispatcherLocation,
                                            boolean isInsert) throws PatchBusinessException {
        Connection conn = null;
        boolean success = true;

        try {
            conn = ConnectionUtils.getRepositoryConnection();

            if (isInsert) {
               PCUtilities.saveDispatcherLocation(conn, dispatcherLocation);
            } else {
                PCUtilities.deleteSavedDispatcherLocation(conn, dispatcherLocation);
            }
        } catch (SQLException e) {
            LOGGER.log(ILogger.Level.SEVERE, "Exception in updateDispatcherLocation() : ", e);
            success = false;
            throw new PatchBusinessException(e.getMessage(), e);
        } catch (InvalidDataException e) {
            LOGGER.log(ILogger.Level.SEVERE, "Exception in saveDispatcherLocation() : ", e);
            success = false;
            throw new PatchBusinessException(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn);
        }
        return success;
    }

    public List<String> getSavedDispatcherLocations(boolean bBackgroundRequest) throws PatchBusinessException {
        Connection conn = null;
        List<String> dispatcherLocationList = new ArrayList<>();

        try {
            // Honors the argument, which shadows the bBackgroundRequest field; the field itself is
            // not read here.
            conn = ConnectionUtils.getRepositoryConnection(bBackgroundRequest);

            List<String> dispatcherLocations = PCUtilities.getSavedDispatcherLocations(conn);
            if (dispatcherLocations != null) {
                for (String dispatcherLocation : dispatcherLocations) {
                    dispatcherLocationList.add(dispatcherLocation);
                }
            }
        } catch (SQLException e) {
            LOGGER.log(ILogger.Level.SEVERE, "Exception in getSavedDispatcherLocations() : ", e);
            throw new PatchBusinessException(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn);
        }

        return dispatcherLocationList;
    }
    
    
    /**
     * Returns the previous auto-commit state so that callers can restore it after running their
     * own statements with the new setting.
     */
    private boolean getAndSetAutoCommit(Connection conn, boolean value) throws SQLException {
        boolean state = conn.getAutoCommit();
        conn.setAutoCommit(value);
        return state;
    }

    private List<SystemPatchDeploy.Context> getSystemPatchDeployContexts(Connection conn,
                                                                         CreatePlanContext context) throws PatchBusinessException {
        // Precondition: the context's target list holds at least one entry, a String guid, and the
        // first one decides which SystemPatchDeploy is used. An empty list throws
        // IndexOutOfBoundsException before any business check.
        String guid = (String) context.getTargetList().get(0);
        SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(conn, guid);
        if (spd == null) {
            throw new PatchBusinessException("[getSystemPatchDeployContexts] SystemPatchDeploy class not found for target " +
                                             guid);
        }
        SystemPatchDeploy.Context spdc = getSystemPatchDeployContext(conn, context);
        List<SystemPatchDeploy.Context> list = spd.getComponentCreatePlanContexts(spdc);
        // A deploy class that returns no component contexts is treated as an error rather than as
        // an empty plan.
        if (list == null || list.isEmpty()) {
            throw new PatchBusinessException("[getSystemPatchDeployContexts] No components contexts found for target " +
                                             guid);
        }
        return list;
    }

    /**
     * Starts as PLAN_NOT_CREATED and returns that unchanged for a null or empty list. isDeployable
     * is overwritten on each pass, so only the last context decides whether the final code becomes
     * SUCCESS. The patch lists and counts are likewise replaced per context, not summed. For
     * example, with 3 valid, 1 invalid and 2 warning patches in the last context, the totals
     * become 6 and the valid count 3.
     */
    public PlanResult checkDeployability(List<CreatePlanContext> list) throws PatchBusinessException {
        EmPlanResult planResult = new EmPlanResult();
        boolean isDeployable = false;
        planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
        if (list == null || list.isEmpty()) {
           return planResult;
        }
        for (CreatePlanContext context : list) {
           LOGGER.info("[checkDeployability] Checking for Plan : " + context.getPlanName());
           ArrayList<PatchPlan> validPatchList = new ArrayList<PatchPlan> ();
           ArrayList<PatchPlan> invalidPatchList = new ArrayList<PatchPlan> ();
           ArrayList<PatchPlan> warningPatchList = new ArrayList<PatchPlan> ();
           isDeployable = checkDeployability(context,
                                             validPatchList,
                                             invalidPatchList,
                                             warningPatchList,
                                             new ArrayList<ImpactedTargets>());
           LOGGER.info("[checkDeployability] for Plan : " + context.getPlanName() +
                        " - isDeployable : " + isDeployable);
           if (!invalidPatchList.isEmpty()) {
               planResult.setInvalidPatches(invalidPatchList);
               if (!isDeployable) {
                   planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
               }
           }
           if (!warningPatchList.isEmpty()) {
               planResult.setWarningPatches(warningPatchList);
               if (!isDeployable) {
                   // Warnings on a non-deployable context downgrade to a partial create. This runs
                   // after the invalid-patch check, so it wins over PLAN_NOT_CREATED for that
                   // context.
                   planResult.setReturnCode(PlanReturnCode.SUCCESS_PARTIAL_CREATE);
               }
           }
           planResult.setTotalPatches(validPatchList.size() + invalidPatchList.size() +
                                                warningPatchList.size());
           planResult.setValidPatches(validPatchList.size());
        }
        if (isDeployable) {
           planResult.setReturnCode(PlanReturnCode.SUCCESS);
        }
        return planResult;
    }
    
    private Node<CreatePlanContext> getContextForCreatePlan(Connection conn,
                                                            CreatePlanContext context,
                                                            List<String[]> linkList,
                                                            Map<String, List<Option>> deploymentOptionsMap,
                                                            Map<String, Set<String>> dependencyMap) throws Exception {
        SystemPatchDeploy.Context systemPlanContext = getSystemPatchDeployContext(conn, context);
        Node<SystemPatchDeploy.Context> contextRoot =
            SystemPlanUtil.getContextNode(conn, systemPlanContext);

        // Options are stored under the incoming context's plan name. They are stored again below
        // for the root wrapper, which may carry a different plan name, so both keys can be
        // present.
        updateDeploymentOptionMap(context, systemPlanContext, deploymentOptionsMap);

        // This null check comes after updateDeploymentOptionMap, which only reads
        // systemPlanContext, so that order is harmless. contextRoot must not be dereferenced
        // before this point.
        if (contextRoot == null) {
            throw new Exception("[getContextForCreatePlan] No component contexts for plan [" +
                                systemPlanContext.toString() + "]");
        }
        Node<CreatePlanContext> createPlanContextRoot =
            new Node<CreatePlanContext>(new EmCreatePlanContext(context,
                                                                new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN));
        updateDeploymentOptionMap(createPlanContextRoot.getData(), contextRoot.getData(),
                                  deploymentOptionsMap);
        populateContextForCreatePlan(contextRoot, createPlanContextRoot, linkList, deploymentOptionsMap);
        // Runs after the tree is populated, so the dependency map reflects the whole component
        // tree reachable from contextRoot. Existing entries with the same keys are overwritten.
        dependencyMap.putAll(SystemPlanUtil.getDeployDependencyMap(contextRoot));
        return createPlanContextRoot;
    }

    /** 
     * This populates the child contexts of the context passed to it 
     * 
     * @param contextNode - Input component context (exists in SDK)
     * @param createPlanContextNode - Output component plan (matching the input component context) constructed for the 
     *                                context passed above  
     * @param linkList - This is set by the method, and is used by EM for linking the component plans.
     * @param deploymentOptionsMap - Filled by the method with the deployment options of each component plan, by plan name.
     */
    private void populateContextForCreatePlan(Node<SystemPatchDeploy.Context> contextNode,
                                              Node<CreatePlanContext> createPlanContextNode,
                                              List<String[]> linkList,
                                              Map<String, List<Option>> deploymentOptionsMap) {
        if (contextNode == null) {
            return;
        }
        // Get the child component contexts first
        List<Node<SystemPatchDeploy.Context>> childContexts = contextNode.getChildren();
        if (childContexts == null || childContexts.isEmpty()) {
            return;
        }
        for (Node<SystemPatchDeploy.Context> childContext : childContexts) {
            Node<CreatePlanContext> childCreatePlanContext =
                new Node<CreatePlanContext>(getCreatePlanContext(createPlanContextNode.getData(),
                                                                 childContext.getData(),
                                                                 !childContext.isLeaf()));
            // Each link is a triple of parent plan name, child component type and child plan name.
            // The child wrapper must be built first so that its plan name exists for the link.
            linkList.add(new String[] {createPlanContextNode.getData().getPlanName(),
                                       childContext.getData().getComponentType(),
                                       childCreatePlanContext.getData().getPlanName()
                                       });
            updateDeploymentOptionMap(childCreatePlanContext.getData(), childContext.getData(),
                                      deploymentOptionsMap);
            // recurse
            populateContextForCreatePlan(childContext, childCreatePlanContext, linkList,
                                         deploymentOptionsMap);
            createPlanContextNode.addChild(childCreatePlanContext);
        }
    }

    /** Stores the context's deployment options, if any, under the plan's name. */
    private void updateDeploymentOptionMap(CreatePlanContext createPlanContext,
                                           SystemPatchDeploy.Context context,
                                           Map<String, List<Option>> deploymentOptionsMap) {
        String planName = createPlanContext.getPlanName();
        List<Option> options = context.getOptions();
        if (options != null && !options.isEmpty()) {
            deploymentOptionsMap.put(planName, options);
        }
    }

    /*
     * Creates component plan context wrapper objects from the component plans in an existing plan. The functionality 
     * is similar to getContextForCreatePlan() 
     */
    private Node<CreatePlanContext> getContextForCreateTemplateFromPlan(Connection conn,
                                                                        CreatePlanContext context,
                                                                        List<String[]> linkList) throws Exception {

        String existingPlanId = context.getExistingPlanId();
        Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> planRoot =
            SystemPlanUtil.getContextNode(conn, existingPlanId);

        // Templates are built only from an existing plan whose component tree can be loaded.
        // Unlike the create path, no deployment options or dependencies are gathered.
        if (planRoot == null) {
            throw new Exception("[getContextForCreateTemplateFromPlan] Couldn't find the existing component plans for plan [" +
                                existingPlanId + "]");
        }

        Node<CreatePlanContext> createPlanContextRoot =
            new Node<CreatePlanContext>(new EmCreatePlanContext(context,
                                                                new ArrayList<>(),
                                                                Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN));
        populateContextForCreateTemplateFromPlan(planRoot, createPlanContextRoot, linkList);
        return createPlanContextRoot;
    }

    /**
     * This populates the child contexts of the context passed to it
     * 
     * @param contextNode - Input component context (exists in SDK)
     * @param createPlanContextNode - Output component plan (matching the input component context) constructed for the 
     *                                context passed above
     * @param linkList - This is set by the method, and is used by EM for linking the component plans.
     * @throws Exception
     */
    private void populateContextForCreateTemplateFromPlan(Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> contextNode,
                                                          Node<CreatePlanContext> createPlanContextNode,
                                                          List<String[]> linkList) throws Exception {
        if (contextNode == null) {
            return;
        }

        // Get the child component contexts first
        List<Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>>> childContexts =
            contextNode.getChildren();
        if (childContexts == null || childContexts.isEmpty()) {
            return;
        }
        for (Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> childContext : childContexts) {
            Node<CreatePlanContext> childCreatePlanContext =
                new Node<CreatePlanContext>(getCreatePlanContext(createPlanContextNode.getData(),
                                                                 childContext.getData(),
                                                                 !childContext.isLeaf()));
            // Same triple as in the create path, except the component type is read from the
            // COMPONENT property of the existing plan node. It may be null if that property is
            // absent.
            linkList.add(new String[] {createPlanContextNode.getData().getPlanName(),
                                       childContext.getData().get(SystemPlanUtil.PLAN_PROPERTY.COMPONENT),
                                       childCreatePlanContext.getData().getPlanName()});

            // recurse
            populateContextForCreateTemplateFromPlan(childContext, childCreatePlanContext, linkList);
            createPlanContextNode.addChild(childCreatePlanContext);
        }
    }

    /**
     * Builds the tree of contexts for creating a system patch plan from an existing template. The
     * existing plan's component tree and the new system target's component contexts are walked
     * together. It throws if either tree cannot be found, and fills linkList with the parent/child
     * links it creates.
     */
    private Node<CreatePlanContext> getContextForCreatePlanFromTemplate(Connection conn, CreatePlanContext context, List<String[]> linkList) throws Exception {
        String existingPlanId = context.getExistingPlanId();
        Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> planRoot = SystemPlanUtil.getContextNode(conn, existingPlanId);
        if (null == planRoot) {
            throw new Exception("[getContextForCreatePlanFromTemplate] Couldn't find the existing component plans for plan [" + existingPlanId + "]");
        }

        Node<SystemPatchDeploy.Context> contextRoot = SystemPlanUtil.getContextNode(conn, getSystemPatchDeployContext(conn, context));
        if (null == contextRoot) {
            throw new Exception("[getContextForCreatePlan] No component contexts for plan [" + context.toString() + "]");
        }

        Node<CreatePlanContext> createPlanContextRoot = new Node<CreatePlanContext>(new EmCreatePlanContext(context, new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN));
        populateContextForCreatePlanFromTemplate(planRoot, contextRoot, createPlanContextRoot, linkList);

        return createPlanContextRoot;
    }

    /**
     * Recursively pairs each child of the template plan with the child context that has the same
     * component type, stopping at the first match. A template node with no children ends the
     * recursion. A template node that has children while the context node has none is an error,
     * because every template component needs a counterpart.
     */
    private void populateContextForCreatePlanFromTemplate(Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> planNode, Node<SystemPatchDeploy.Context> contextNode, Node<CreatePlanContext> createPlanContextNode, List<String[]> linkList) throws Exception {
        if ((null == planNode) || (planNode.getChildren().isEmpty())) {
            return;
        }

        if ((null == contextNode) || (contextNode.getChildren().isEmpty())) {
            throw new Exception("[populateContextForCreatePlanFromTemplate] No matching components for new system target");
        }

        for (Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> childPlan : planNode.getChildren()) {
            String component = childPlan.getData().get(SystemPlanUtil.PLAN_PROPERTY.COMPONENT);
            String existingPlanId = childPlan.getData().get(SystemPlanUtil.PLAN_PROPERTY.GUID);

            Node<SystemPatchDeploy.Context> childContext = null;
            for (Node<SystemPatchDeploy.Context> child : contextNode.getChildren()) {
                if (child.getData().getComponentType().equals(component)) {
                    childContext = child;
                    break;
                }
            }

            if (null == childContext) {
                throw new Exception("[populateContextForCreatePlanFromTemplate] No matching component [" + component + "] for new system target");
            }

            // A context node that still has children becomes a system plan itself. A leaf becomes
            // a plain patch plan.
            CreatePlanContext createPlanContext = getCreatePlanContext(createPlanContextNode.getData(), childContext.getData(), !(childContext.isLeaf()));
            // Keeps the matched template component's GUID so the new plan can be created from it.
            createPlanContext.setExistingPlanId(existingPlanId);
            Node<CreatePlanContext> childCreatePlanContext = new Node<CreatePlanContext>(createPlanContext);

            // The tuple order (parent plan name, component type, child plan name) must match the
            // three parameters of the member_of update in createSystemPatchPlan.
            linkList.add(new String[] {createPlanContextNode.getData().getPlanName(), childContext.getData().getComponentType(), childCreatePlanContext.getData().getPlanName()});

            // Descends before attaching the child, so the whole subtree is populated before it is
            // added to the parent.
            populateContextForCreatePlanFromTemplate(childPlan, childContext, childCreatePlanContext, linkList);
            createPlanContextNode.addChild(childCreatePlanContext);
        }
    }

    /**
     * Creates a system patch plan or system patch template, together with one plan per component.
     * All plan names are checked first, and system patch plans are also checked for deployability.
     * The plans are then created bottom up, linked to their parents and given their deployment
     * dependencies in one transaction. If creation fails, the plans already created are deleted.
     */
    public PlanResult createSystemPatchPlan(CreatePlanContext context) throws PatchBusinessException {
        String message;

        if ((null == context) || ((PlanType.SYSTEM_PATCH != context.getPlanType()) && (PlanType.SYSTEM_PATCH_TEMPLATE != context.getPlanType()))) {
            message = "[createSystemPatchPlan] Not a System Patch Plan / System Patch Plan Template.";
            LOGGER.severe(message);
            throw new PatchBusinessException(message);
        }

        if ((null == context.getPlanName()) || (context.getPlanName().isEmpty())) {
            message = "[createSystemPatchPlan] Plan Name not specified !";
            LOGGER.severe(message);
            throw new PatchBusinessException(message);
        }

        Connection conn = null;
        PlanResult planResult = null;
        
        // Deployment options per plan name
        Map<String, List<Option>> deploymentOptionsMap = new HashMap<String, List<Option>>();
        // List of dependencies. It needs to be Map<planA, Set<planD1>>.
        Map<String, Set<String>> dependencyMap = new HashMap<String, Set<String>>();
        
        // Plan linking details during creation
        List<String[]> linkList = new ArrayList<String[]>();
        
        // To create the plan from System Template
        String existingPlanId = context.getExistingPlanId();
        // A non-empty existing plan id means the plans are built from a template, or a template is
        // built from a plan, instead of from prerequisites.
        boolean existing = ((null != existingPlanId) && (!existingPlanId.isEmpty()));
        
        // Without a template and without a system patch in the context, this falls back to a
        // single plain patch plan. The caller's context has its plan type changed to PATCH.
        if ((!existing) && (!isSystemPatch(context))) {
            LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Context doesn't have System Patch and System Target, creating a Patch Plan instead.");
            
            context.setPlanType(PlanType.PATCH);
            return createPlan(context);
        }

        List<CreatePlanContext> contexts = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();

            Node<CreatePlanContext> createPlanContextRoot = null;
            if (PlanType.SYSTEM_PATCH == context.getPlanType()) {
                // Create System Patch Plans
                if (existing) {
                    // From Template
                    createPlanContextRoot = getContextForCreatePlanFromTemplate(conn, context, linkList);
                } else {
                    // From Prerequisites
                    createPlanContextRoot = getContextForCreatePlan(conn, context, linkList,
                            deploymentOptionsMap, dependencyMap);
                }
            } else {
                // Create System Patch Template
                createPlanContextRoot = getContextForCreateTemplateFromPlan(conn, context, linkList);
            }

            // Check the plan names and the deployability before creating any plan
            contexts = SystemPlanUtil.getBottomUpTraversalList(createPlanContextRoot);

            // Every name is checked before anything is written. A single duplicate returns
            // ALREADY_EXISTS and creates no plan at all.
            for (CreatePlanContext node : contexts) {
                String planName = node.getPlanName();
                if (!isPlanNameUnique(conn, planName, null)) {
                    planResult = new PlanResult();
                    planResult.setReturnCode(PlanReturnCode.ALREADY_EXISTS);
                    planResult.setIsUnique(Boolean.FALSE);
                    LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Duplicate Plan Name : " + planName);
                    return planResult;
                }
            }

            // Validate the System Patch Plans
            if (PlanType.SYSTEM_PATCH == context.getPlanType()) {
                // Only system patch plans are checked for deployability; templates skip this. A
                // null result or any code other than SUCCESS is returned to the caller unchanged.
                planResult = checkDeployability(contexts);
                if ((null == planResult) || (!(planResult.getReturnCode().equals(PlanReturnCode.SUCCESS)))) {
                    return planResult;
                }
            }

        } catch (Exception e) {
            message = "[createSystemPatchPlan] Exception while checkDeployability for the component plans";
            LOGGER.log(ILogger.Level.SEVERE, message, e);
            throw new PatchBusinessException(message, e);
        }

        // Defaults to true so the finally block has a value to restore even if reading the
        // auto-commit state fails.
        boolean state = true;

        boolean ok = true;
        List<String> created = new ArrayList<String>(3);
        try {
            // Auto-commit is turned off so the member_of links and the deployment dependencies are
            // committed together, or not at all.
            state = getAndSetAutoCommit(conn, false);

            List<String> planIds = new ArrayList<String>(3);
            // The bottom-up list creates component plans before the plan that contains them. Plan
            // type and source decide which creation call is used for each context.
            for (CreatePlanContext c : contexts) {
                if (existing) {
                    if (PlanType.SYSTEM_PATCH == context.getPlanType()) {
                        planResult = createPlanFromTemplate(c);
                    } else {
                        planResult = createTemplateFromPlan(c);
                    }
                } else {
                    planResult = createPlan(c);
                }
                // The first failed creation stops the loop. The finally block then deletes the
                // plans already collected in created.
                if ((null == planResult) || (!planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))) {
                    ok = false;
                    break;
                }
                
                String planName = c.getPlanName();
                String planGuid = planResult.getPlanId();
                
                // Update Deployment Options
                List<Option> options = deploymentOptionsMap.get(planName);
                // Only the prerequisites path fills deploymentOptionsMap. For template-based
                // creation the lookup finds nothing and no options are applied.
                if ((null != options) && (!options.isEmpty())) {
                    PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, planGuid);
                    pd.updateDeploymentOptions(new DeploymentOption(Collections.emptyList(), options));
                } 
                
                // Each plan is recorded only after it was created and its options were applied, so
                // the cleanup list holds exactly the plans that exist.
                created.add(planGuid);
            }

            if (ok) {
                // Runs after every plan exists, because member_of is looked up from the parent
                // plan's name. Each linkList tuple supplies the parent name, the component type
                // and the child name, in that order.
                SystemPlanUtil.processTuples(conn, "update em_pc_plans set member_of = (select plan_guid from em_pc_plans where name = ?), component_type = ? where name = ?", linkList);
                // With a template, dependencies are copied from the existing plan. Otherwise they
                // come from the map built while reading the prerequisites.
                if (existing) {
                    SystemPlanUtil.processDeploymentDependency(conn, context.getPlanName(), existingPlanId);
                } else {
                    SystemPlanUtil.processDeploymentDependency(conn, context.getPlanName(), dependencyMap);
                }
                conn.commit();
            } else {
                conn.rollback();
            }

        } catch (Exception e) {
            // Marks the run as failed so the finally block deletes the plans created so far.
            ok = false;
            try {
                conn.rollback();
            } catch (Exception se) {
                LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Exception while transaction rollback", se);
            }

            message = "[createSystemPatchPlan] Exception while creating the component plans";
            LOGGER.log(ILogger.Level.SEVERE, message, e);

            throw new PatchBusinessException(message, e);

        } finally {
            try {
                // Restores the auto-commit mode the connection had before this method changed it.
                getAndSetAutoCommit(conn, state);
            } catch (Exception e) {
                LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Error while resetting the autocommit to " + state, e);
            }

            // Delete the plans created
            if (!ok) {
                try {
                    LOGGER.severe("Deleting plans : " + created);
                    // The second argument is passed as true to the parent class's delete call.
                    PlansDeleteResult dr = super.deletePlans(created, true);
                    if ((null != dr) && (dr.getCode() == PlanReturnCode.SUCCESS)) {
                        LOGGER.severe("All plans deleted successfully !");
                    } else {
                        LOGGER.severe("Deleting plans : status " + dr.getCode() + ", deleted : " + dr.getPlansDeleted());
                    }
                } catch (Exception e) {
                    message = "[createSystemPatchPlan] Exception while deleting the plans";
                    LOGGER.log(ILogger.Level.SEVERE, message, e);
                }
            }
        }
        
        // Reached only on success. planResult then holds the result of the last plan created,
        // which is the root of the bottom-up list.
        planResult.setSystemPlan(true);
        return planResult;
    }

    /**
     * Builds a child context from a template or plan component. The name is the parent name plus
     * the component, for example "Sys1" and "DB" give "Sys1 - DB". The system flag chooses between
     * the system and plain variant of the template or plan type.
     */
    private CreatePlanContext getCreatePlanContext(CreatePlanContext context, EnumMap<SystemPlanUtil.PLAN_PROPERTY, String> emap, boolean system) {
        CreatePlanContext createPlanContext = new CreatePlanContext();
        createPlanContext.setExistingPlanId(emap.get(SystemPlanUtil.PLAN_PROPERTY.GUID));
        createPlanContext.setPlanName(context.getPlanName() + " - " + emap.get(SystemPlanUtil.PLAN_PROPERTY.COMPONENT));

        if (context.getPlanType() == PlanType.SYSTEM_PATCH_TEMPLATE) {
            createPlanContext.setPlanType((system) ? PlanType.SYSTEM_PATCH_TEMPLATE : PlanType.PATCH_TEMPLATE);
            createPlanContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_PLAN);

        } else if (context.getPlanType() == PlanType.SYSTEM_PATCH) {
            createPlanContext.setPlanType((system) ? PlanType.SYSTEM_PATCH : PlanType.PATCH);
            createPlanContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_TEMPLATE);
            // Plans created from a template do not ignore warnings.
            createPlanContext.setIgnoreWarnings(false);
        }

        return new EmCreatePlanContext(createPlanContext, new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
    }

    /**
     * Builds a child context from a system patch deploy context. The name, inclusion reason,
     * rolling and system-plan flags come from the parent, and the patch list and warning handling
     * come from the component. The patches in the list record the parent's inclusion reason as
     * their source.
     */
    private CreatePlanContext getCreatePlanContext(CreatePlanContext parent, SystemPatchDeploy.Context spdc, boolean system) {
        CreatePlanContext cpc = new CreatePlanContext();
        cpc.setPlanName(parent.getPlanName() + " - " + spdc.getComponentType());
        cpc.setPlanType(((system) ? PlanType.SYSTEM_PATCH : PlanType.PATCH));
        cpc.setIncludedFrom(parent.getIncludedFrom());

        List<PatchPlan> list = convertToPatchPlanAsInputToCreatePlan(spdc.getTargetPatchMap());
        for (PatchPlan patchPlan : list) {
            patchPlan.setAddedFrom(parent.getIncludedFrom());
        }
        cpc.setPatchList(list);
        cpc.setIgnoreWarnings(spdc.getIgnoreWarnings());
        cpc.setRolling(parent.getRolling());
        cpc.setIsSystemPlanContext(parent.isSystemPlanContext());

        EmCreatePlanContext ecpc = new EmCreatePlanContext(cpc, new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
        // The target maintenance operation and the deployment option are carried over only when
        // the parent is an EM context.
        if (parent instanceof EmCreatePlanContext) {
            EmCreatePlanContext ep = (EmCreatePlanContext) parent;
            ecpc.setTargetMaintenanceOperation(ep.getTargetMaintenanceOperation());
            ecpc.setDeploymentOption(ep.getDeploymentOption());
        }

        return ecpc;
    }

    /**
     * Each of these helpers takes a fresh repository connection and delegates to the shared
     * utility.
     */
    public void saveHierarchicalPatch(String planGuid, Map<Target, List<SubPatch>> map) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PCSubPatchUtilities.saveHierarchicalPatch(conn, planGuid, map);
    }

    public void saveHierarchicalPatch(String planGuid, List<SubPatch> subPatchList) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PCSubPatchUtilities.saveHierarchicalPatch(conn, planGuid, subPatchList);
    }

    public void deleteHierarchicalPatch(String hierarchicalPatchID) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PCSubPatchUtilities.deleteHierarchicalPatch(conn, hierarchicalPatchID);
    }

    public List<Map<String, String>> getUnansweredQuestions(String systemPlanName) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        return SystemPlanUtil.getUnansweredQuestions(conn, systemPlanName);
    }
        
    /**
     * Submits every named plan for deployment with a default schedule. It stops with an exception
     * at the first plan that is not reported as in progress, and plans submitted before it stay
     * submitted.
     */
    public void deployNowMemberPlans(Map <String, String> plans) throws Exception {        
        String message;
        Schedule schedule = new Schedule();
        
        // Deploy
        if ((null != plans) && (!plans.isEmpty())) {    
            for (String name : plans.keySet()) {
                String guid = plans.get(name);
                
                PlanDeployResult result = performDeploy(guid, schedule);
                if ((null != result) && (result.getPlanStatus() == DeployablePlanStatus.DEPLOY_INPROGESS)) {
                    message = "Plan \"" + name + "\" submitted for deploy.";
                    LOGGER.log(ILogger.Level.SEVERE, message);
                } else {
                    message = "Plan \"" + name + "\" not submitted for deploy.";
                    throw new Exception(message);
                }
            }
        }
    }
    
    /**
     * Enables auto deploy for the member plans of the system plan and submits
     * them for analysis, or for deployment when none of them needs analysis.
     * 
     * @param systemPlanName name of the system plan
     */
    public void deployNow(String systemPlanName) throws Exception {
        
        String message;
        Connection conn = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            
            // Enable auto deploy for all the plans
            SystemPlanUtil.setAutoDeployForSystemPlan(conn, systemPlanName);
            // Committed at once so auto deploy stays enabled even if a later step throws.
            conn.commit();
            
            Schedule schedule = new Schedule();
            Map<String, String> plans = SystemPlanUtil.getDeployablePlansForSystemPlan(conn, systemPlanName);
            
            Map<String, String> analyze = new HashMap<String, String>();
            Map<String, String> deploy = new HashMap<String, String>();
            // Analyze
            if ((null != plans) && (!plans.isEmpty())) {
                String user = ConnectionUtils.getCurrentUser();
                
                for (String name : plans.keySet()) {
                    String planGuid = plans.get(name);
                    
                    DeployablePlanDetailsResult dpdr = getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH);
                    DeployablePlanDetails dpd = dpdr.getDeployablePlanDetails();
                    
                    PlanDeployer pd = dpd.getPlanDeployer();
                    PlanDeployActions pda = pd.canDoDeploy(conn, user);
                    
                    message = "Plan \"" + name + "\" PlanDeployActions \"" + pda.toString() + "\"";
                    LOGGER.log(ILogger.Level.SEVERE, message);
                    
                    // CANNOT_DEPLOY aborts the whole run. Plans ready to deploy are marked PENDING
                    // and committed one by one. Plans that are not ready are queued for analysis.
                    // Any other action leaves the plan untouched.
                    switch (pda) {
                        case CANNOT_DEPLOY:
                            message = "Plan \"" + name + "\" not deployable.";
                            throw new Exception(message);
                        case SHOW_DEPLOY:
                            /* Fall through */
                        case DISABLE_AS_PENDING:
                            PatchPlanUtils.updatePlanStatus(conn, planGuid, PlanStatus.PENDING.getString());
                            conn.commit();
                            deploy.put(name, planGuid);
                            break;
                        case DISABLE_DEPLOY_NOT_READY:
                            analyze.put(name, planGuid);
                            break;
                    }
                }
                
                // If any plan needs analysis, only analysis is started in this call and no plan is
                // deployed, even the ones already marked PENDING.
                if (!analyze.isEmpty()) {
                    for (String name : analyze.keySet()) {
                        String planGuid = analyze.get(name);
                        
                        PlanAnalysisResult result = performAnalysis(planGuid);
                        if ((null != result) && (result.getPlanStatus() == PlanStatus.IN_PROGRESS)) {
                            message = "Plan \"" + name + "\" submitted for analysis.";
                            LOGGER.log(ILogger.Level.SEVERE, message);
                        } else {
                            message = "Plan \"" + name + "\" not submitted for analysis.";
                            throw new Exception (message);
                        }
                    }
                } else if (!deploy.isEmpty()) {
                    for (String name : deploy.keySet()) {
                        String planGuid = deploy.get(name);
                        
                        PlanDeployResult result = performDeploy(planGuid, schedule);
                        if ((null != result) && (result.getPlanStatus() == DeployablePlanStatus.DEPLOY_INPROGESS)) {
                            message = "Plan \"" + name + "\" submitted for deploy.";
                            LOGGER.log(ILogger.Level.SEVERE, message);
                        } else {
                            message = "Plan \"" + name + "\" not submitted for deploy.";
                            throw new Exception(message);
                        }
                    }
                }
            }

        } finally {
            JDBCUtil.close(conn);
        }
    }
    
    /**
     * Always returns false.
     */
    public boolean isSystemPatch(PatchPlan patchPlan) {
        return false;
    }

	/**
	 * True only when there is at most one target, that target (if any) has a SystemPatchDeploy,
	 * and the patch list holds exactly one patch that SystemPatchUtil reports as a system patch.
	 * Every failure is logged and yields false.
	 */
	public boolean isSystemPatch(CreatePlanContext context) {
			try {
				Connection conn = PCHelper.getConnection();
				List<String> targets = context.getTargetList();
				if (targets != null) {
					// More than one target never counts as a system patch. An empty or null target
					// list skips the deploy check entirely.
					if (targets.size() > 1)
						return false;
					else if (targets.size() > 0) {
						SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(
								conn, context.getTargetList().get(0));
						if (spd == null)
							return false;
					}
				}

				List<PatchPlan> list = context.getPatchList();
				// A list of zero or several patches falls through to false. The loop below
				// therefore runs at most once.
				if (list != null && list.size() == 1) {

					Map<String, String> productID2ProductFamilyID = new HashMap<String, String>();
					Map<String, String> productID2ProductName = new HashMap<String, String>();
					for (PatchPlan patchPlan : list) {
						boolean isSystemPatch = false;

						oracle.sysman.emInternalSDK.core.patch.common.Patch patch = getPatch(
								conn, patchPlan, productID2ProductFamilyID,
								productID2ProductName);

						try {
							isSystemPatch = SystemPatchUtil.isSystemPatch(conn,
									patch);
							// The result is stored on the plan so later getPatch calls carry it
							// into the detailed Patch.
							patchPlan.setIsSystemPatch(isSystemPatch);
							if (!isSystemPatch) {
								return false;
							}
						} catch (Exception e) {
                                                LOGGER.log(ILogger.Level.SEVERE, "Error while getting SystemPatchBundleXML for patch " + patch.getPatchID(), e);
							return false;
						}
					}
					return true;
				}

			} catch (Exception e) {
				LOGGER.log(ILogger.Level.SEVERE, "Error while getting SystemPatchBundleXML", e);
			}
		return false;
	}
	
	/**
	 * Get System Patch Components
	 * @param context
	 * @return String of Components delimited by "\n"(new line)
	 */
	public String getComponents(CreatePlanContext context) {
		StringBuilder sb = new StringBuilder();
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(conn, context.getTargetList().get(0));
			List<String> list = spd.getSystemPatchComponents(getSystemPatchDeployContext(conn, context));
			if (list != null && list.size() > 0) {
				// Example: components [A, B, C] produce "A\nB\nC", with no trailing newline.
				sb.append(list.get(0));
				for (int i=1;i<list.size(); i++) {
					sb.append("\n").append(list.get(i));
				}
			}
		} catch(Exception e) {
			LOGGER.log(ILogger.Level.SEVERE, "[getComponents] " + e.getMessage(), e);
		} finally {
			 JDBCUtil.close(conn);
		}
		return sb.toString();
	}
	
	/**
	 * Returns null if the context is null, if targets or patches can't be resolved, or if any step
	 * throws. Note that this has side effects on the context: it fills in the patch list and marks
	 * it as a system plan context.
	 */
	private SystemPatchDeploy.Context getSystemPatchDeployContext(Connection conn, 
			CreatePlanContext context) {
		if (context == null)
			return null;
		java.util.List<Target> targets =null;
		try {
			targets = getTargetList(conn, context.getTargetList());
			List<PatchPlan> patchList = context.getPatchList();

			// With no patches given, the patches of the existing plan are loaded instead, and then
			// written back into the context.
			if(patchList == null || patchList.isEmpty()){
				patchList = querySourcePlanPatches(conn,context.getExistingPlanId(),context.getPlanType());
			}
			context.setPatchList(patchList);

			List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = getPatchList(conn, patchList);
			
			if (targets == null || patches == null){
				return null;
			}else{
				Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> map = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
				for (Target target : targets) {
					// Each target gets its own copy of the patch list, so changes made for one
					// target don't show up on another.
					map.put(target,new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(patches));
				}
				List<Option> options = new ArrayList<Option>(3);
				options.add(new Option("PatchingMode",new OptionValue(context.getRolling() ? "Rolling" : "AllNodes")));
              	options.add(new Option("includeDatabasePatches",
                                           new OptionValue(String.valueOf(context.getIncludeDatabasePatches()))));
              	// Set before the option is built so the option value reads "true".
              	context.setIsSystemPlanContext(true);
              	options.add(new Option("isSystemPlanContext",
                                           new OptionValue(String.valueOf(context.isSystemPlanContext()))));
				SystemPatchDeploy.Context spdc = new SystemPatchDeploy.Context(
						null, map);
				spdc.setOptions(options);
				return spdc;
			}
		} catch (Exception e) {
			LOGGER.log(ILogger.Level.SEVERE, "[getSystemPatchDeployContext] " + e.getMessage(),e);
		}
		return null;
	}
	
	/**
	 * Looks up the given target GUIDs in one query by binding them as a single array. An empty or
	 * null input returns an empty list without touching the database. Because of "distinct", a
	 * duplicate GUID yields one row.
	 */
	private List<Target> getTargetList(Connection conn, List<String> guids) throws Exception {
		List<Target> targets = new ArrayList<Target>();
		if (guids == null || guids.isEmpty())
			return targets;
		String[] targetGuidArray = guids.toArray(new String[0]);
		ARRAY targetGuidARRAY = JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", targetGuidArray);
		java.sql.PreparedStatement stmt = null;
		java.sql.ResultSet rs = null;
		// The GUIDs arrive as hex strings and are matched through hextoraw. Oracle home comes from
		// the target properties, or, for oracle_home targets, from the home info view.
		stmt = conn.prepareStatement("with targets as ( "+
                                     "select tab.column_value as target_guid "+
                                     "    from (TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY))) tab "+
                                     ") select distinct t.target_guid, t.target_name, t.target_type, t.host_name, "+
                                     "nvl((case when t.target_type != 'oracle_home' then "+
                                     "(select tp.property_value from mgmt$target_properties tp where tp.target_guid = t.target_guid "+
                                     "and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "+
                                     "else (select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) "+
                                     "end), '') oracle_home, "+
                                     "nvl((select oh_target_name from mgmt$oh_installed_targets oh where oh.inst_target_name = t.target_name and "+
                                     "oh.inst_target_type = t.target_type), '') oh_target_name "+
                                     "from targets tg, mgmt_targets t where t.target_guid = hextoraw(tg.target_guid)");
		stmt.setArray(1, targetGuidARRAY);
		rs = stmt.executeQuery();
		while (rs.next()) {
			String targetGuid = rs.getString(1);
			String targetName = rs.getString(2);
			String targetType = rs.getString(3);
			String hostName = rs.getString(4);

			String homePath = rs.getString(5);
			OracleHome oh = new OracleHome(homePath, hostName);

			Target target = new Target(targetName,targetType,targetGuid,null,null,oh,hostName);
			targets.add(target);
		}
		// This is reached only on success. If the query throws, the statement and result set are
		// left to the caller's connection close.
		JDBCUtil.close(stmt, rs);
		return targets;
	}

	private List<oracle.sysman.emInternalSDK.core.patch.common.Patch> getPatchList(Connection conn, 
			List<PatchPlan> patchPlans) throws Exception {
		List<oracle.sysman.emInternalSDK.core.patch.common.Patch> list = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>();
		if (patchPlans == null || patchPlans.isEmpty())
			return list;
		Map<String, String> productID2ProductFamilyID = new HashMap<String, String>();
		Map<String, String> productID2ProductName = new HashMap<String, String>();
		for (PatchPlan pObj : patchPlans) {
			oracle.sysman.emInternalSDK.core.patch.common.Patch detailedPatch = getPatch(
					conn, pObj, productID2ProductFamilyID,
					productID2ProductName);
			list.add(detailedPatch);
		}
		return list;
	}

	/**
	 * Builds the Patch that the deploy layer uses from a plan entry. The two maps are caches
	 * shared across one batch, keyed by product ID and by product family ID, so repeated products
	 * cost one lookup each.
	 */
	private oracle.sysman.emInternalSDK.core.patch.common.Patch getPatch(
			Connection conn,
			PatchPlan pObj,
			Map<String, String> productID2ProductFamilyID,
			Map<String, String> productID2ProductName) throws Exception {
		oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.OTHERS;
		// Only the recommendation inclusion reason maps to RECOMMENDED. Null and every other flag
		// map to OTHERS.
		if (pObj.getAddedFromFlag() != null
				&& pObj.getAddedFromFlag().equals(
						PatchInclusionReason.ADD_FROM_RECOMMENDATION.getId()))
			addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED;
		String productFamilyID = null;
		String productFamily = null;
		String prodID = pObj.getProductId();
		if (prodID != null && !prodID.isEmpty()) {
			if (productID2ProductFamilyID.containsKey(prodID))
				productFamilyID = productID2ProductFamilyID.get(prodID);
			else {
				productFamilyID = PAUtils.getProductFamilybyProduct(conn,
						prodID);
				productID2ProductFamilyID.put(prodID, productFamilyID);
			}
			// The second cache is keyed by family ID, not product ID, despite the map's name.
			if (productID2ProductName.containsKey(productFamilyID))
				productFamily = productID2ProductName.get(productFamilyID);
			else {
				productFamily = PAUtils.getProductName(conn, productFamilyID);
				productID2ProductName.put(productFamilyID, productFamily);
			}
			
		}
		oracle.sysman.emInternalSDK.core.patch.common.Patch detailedPatch = 
				new oracle.sysman.emInternalSDK.core.patch.common.Patch(
				pObj.getPatchId(), pObj.getPatchUpi(), pObj.getPatchName(),
				pObj.getAbstract(), pObj.getPlatformId(), pObj.getPlatform(),
				productFamilyID, productFamily,
				pObj.getProductId(), pObj.getProduct(), pObj.getReleaseId(), 
				pObj.getRelease(), "", "", pObj.getPatchType(),
				pObj.getLanguageId(), pObj.getLanguage(), pObj.getClassificationId(),
				pObj.getClassificationId(), oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT, addedFrom);
		detailedPatch.setIsSystemPatch(pObj.isIsSystemPatch());
		// Without a product ID the family stays null here, and the patch details are taken from
		// metadata instead.
		if (prodID == null || prodID.isEmpty())
			updatePatchInfoFromMetadata(detailedPatch, conn);
		return detailedPatch;
	}
	
    /**
     * Errors are logged and rethrown wrapped, unlike getComponents(CreatePlanContext), which
     * swallows them.
     */
    public List<Map<String,String>> getComponents(String planGuid) throws PatchBusinessException {
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
            return SystemPlanUtil.getAllMembersForAMember(conn, planGuid);
		} catch (Exception e) {
			String message = "***PATCH*** : getComponents";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			 JDBCUtil.close(conn);
		}
	}
    
    /**
     * Groups sub-patch packages by advisory. VERSION, RELEASE and ARCH properties fill the package
     * fields. Any that are missing stay "-".
     */
    public Map<AdvisoryData, List<PackageData>> getHierarchyAdvPkgs(String hier_patch_id, String channelName) throws SQLException {
    	Connection conn = ConnectionUtils.getRepositoryConnection();
    	Map<AdvisoryData, List<SubPatch>> subPatches = PCSubPatchUtilities.getHierarchyAdvPkgs(conn, hier_patch_id);
    	Map<AdvisoryData, List<PackageData>> ret = new HashMap<AdvisoryData, List<PackageData>>();
    	for (AdvisoryData adv : subPatches.keySet()) {
    		List<SubPatch> subPatchPkgs = subPatches.get(adv);
    		List<PackageData> pkgs = new ArrayList<PackageData>();
    		for (SubPatch sp : subPatchPkgs) {
    			String version = "-";
	    		String release = "-";
	    		String arch = "-";
	    		for (SubPatch.Property property : sp.getProperties()) {
	    			String propName = property.getName();
	    			if ("VERSION".equals(propName))
	    				version = property.getValue();
	    			else if ("RELEASE".equals(propName))
	    				release = property.getValue();
	    			else if ("ARCH".equals(propName))
	    				arch = property.getValue();
	    		}
	    		PackageData pd = new PackageData(sp.getName(), version, release, arch);
	    		pd.setChannel(channelName);
	    		String adv_id = adv.getAdvisoryID();
	    		// an advisory id of "-1" is shown as "-"
	    		pd.setAdvisory(adv_id.equals("-1") ? "-" : adv_id);
	    		pkgs.add(pd);
    		}
    		ret.put(adv, pkgs);    		
    	}
    	return ret;
    } 
    
    /**
     * The connection obtained here is not closed in this method.
     */
    public void updateHierarchicalPatches(String planGuid, List<SubPatch> subPatchList) throws Exception {
    	Connection conn = ConnectionUtils.getRepositoryConnection();
    	PCSubPatchUtilities.updateHierarchicalPatches(conn, planGuid, subPatchList);
	}
    
	/**
	 * Maps the database privilege to "FULL" or "VIEW". Any other value, including null, gives "".
	 * The plan GUID must be a hex string. The caller owns conn, and only the statement is closed.
	 */
	public String getUserPriv(Connection conn, String planGuid)
			throws java.sql.SQLException {
		OracleCallableStatement stmt = null;
		String userPriv = "";
		try {
			RAW rPlanGuid = new RAW(RAW.hexString2Bytes(planGuid));
			stmt = (OracleCallableStatement) conn
					.prepareCall("BEGIN ?:=em_patch_central.get_user_priv(?);END;");
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setObject(2, rPlanGuid);
			stmt.execute();
			String userPrivilege = stmt.getString(1);
			if ("FULL_PATCH_PLAN".equals(userPrivilege))
				userPriv = "FULL";
			else if ("VIEW_PATCH_PLAN".equals(userPrivilege))
				userPriv = "VIEW";
		} finally {
			JDBCUtil.close(stmt);
		}
		return userPriv;
	}

	/**
	 * True only when the function returns the string "1". The caller owns conn.
	 */
	public boolean getGrantPriv(Connection conn, String planGuid)
			throws java.sql.SQLException {
		OracleCallableStatement stmt = null;
		boolean hasGrantPriv = false;
		try {
			RAW rPlanGuid = new RAW(RAW.hexString2Bytes(planGuid));
			stmt = (OracleCallableStatement) conn
					.prepareCall("BEGIN ?:=em_patch_central.has_grant_priv(?);END;");
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setObject(2, rPlanGuid);
			stmt.execute();
			String hasGrantPrivilege = stmt.getString(1);
			if ("1".equals(hasGrantPrivilege))
				hasGrantPriv = true;
		} finally {
			JDBCUtil.close(stmt);
		}
		return hasGrantPriv;
	}
    
 // for Exadata
    public Map<String, String> getTargetPreferenceComponentPlanMap(String systemTargetGuid) throws Exception {
    	// An empty component means every component of the system gets a setup plan.
    	return getTargetPreferenceComponentPlanMap(systemTargetGuid, "");
    }
	
    /**
     * Creates one setup plan per matching component, each for that component's targets and a
     * single representative system patch. The component-to-plan-GUID map is then stored against
     * the system target. Errors are logged and rethrown.
     */
    public Map<String, String> getTargetPreferenceComponentPlanMap(String systemTargetGuid, String component) throws Exception {
    	Map<String, String> result = new HashMap<String, String>();
    	Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(conn, systemTargetGuid);
			Map<String, List<Target>> ctm = spd.getComponentsForSetupPreference(systemTargetGuid);
			List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(1);
			patches.add(SystemPatchUtil.getRepresentativeSystemPatch());
			for (String c : ctm.keySet()) {
				// A null or empty component matches all components. Otherwise only the exact name
				// is kept.
				if(!(component == null || component.isEmpty() ||
                                     component.equals(c)))
		  	       continue;   
				Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
				for (Target target : ctm.get(c)) {
					// All targets share the same one-element patch list instance.
					targetPatchMap.put(target,patches);
				}
				result.putAll(createPlanPerComponent(c,systemTargetGuid, result, targetPatchMap));
			}
			ExaModelUtil.insertTargetPreferencePlanGuid(conn, systemTargetGuid, result);
			return result;
		} catch (Exception e) {
			String message = "getTargetPreferencePlanGuid ["
					+ systemTargetGuid + "]";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw e;
		}
    }
    
    // for Exadata
    public Map<String, String> getTargetPreferenceComponentPlanMap(String systemTargetGuid,
                                                                                                                               SystemTargetTreeNode selectedNode) throws Exception {
    	Map<String, String> result = new HashMap<String, String>();
    	Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			String component = selectedNode.getComponentType();
			List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(1);
			patches.add(SystemPatchUtil.getRepresentativeSystemPatch());
			if (component != null) {	       
                      
				Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
                List<Target> targetList = new ArrayList<Target>();
                for(BaseClass tgt : selectedNode.getSubTarget()){
                    Target tgtObj = PCPlanHelper.getTargetObject(tgt.getGUID());
                    targetList.add(tgtObj);
                }
				for (Target target : targetList) {
					targetPatchMap.put(target,patches);
				}
				result.putAll(createPlanPerComponent(component, systemTargetGuid, result, targetPatchMap));
			}
			ExaModelUtil.insertTargetPreferencePlanGuid(conn, systemTargetGuid, result);
			return result;
		} catch (Exception e) {
			String message = "getTargetPreferencePlanGuid ["
					+ systemTargetGuid + "]";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw e;
		}
    }
    /**
     * Creates a Setup plan for one component and records its GUID in result, which is also the
     * returned map. The plan name is made unique by the system GUID plus the current time in
     * milliseconds. Any result other than SUCCESS, including null, throws.
     */
    private Map<String, String> createPlanPerComponent(String component,
    		String systemTargetGuid, Map<String, String> result,
    		Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap)
    				throws PatchBusinessException, Exception {
    	EmCreatePlanContext ecpc = getCreatePlanContext(
    			systemTargetGuid + "_Setup_" + System.currentTimeMillis(),
    			PlanType.PATCH, targetPatchMap);
    	ecpc.setIsSystemPlanContext(true);
    	ecpc.setTargetMaintenanceOperation(TargetMaintenanceOperation.Setup);
    	ecpc.setComponentType(component);
    	PlanResult planResult = createPlanForTargetSetup(ecpc);
    	if (planResult != null && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
    		String planGuid = planResult.getPlanId();
    		result.put(component, planGuid);
    		return result;
    	}
    	throw new Exception("Error while creating plan for Component " + component);
    }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.mos.patch.dao.PlanDaoCommon#getTargetPreferencePlanGuid(java.lang.string)
   */
  @Override
  public String getTargetPreferencePlanGuid(final String systemTargetGuid) throws Exception
  {
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      String planGuid = ExaModelUtil.getTargetPreferencePlanGuid(conn, systemTargetGuid);
      // A missing or empty preference GUID means the system target has none yet. A non-rolling
      // Setup system-patch plan is then created for it from its representative system patch. On
      // success the GUID is stored, so later calls reuse it.
      if((planGuid == null) || planGuid.isEmpty())
      {
        final List<String> list = new ArrayList<String>(3);
        list.add(systemTargetGuid);

        // getTargetList must resolve the GUID, or get(0) throws and the exception is logged and
        // rethrown.
        final Target target = getTargetList(conn, list).get(0);

        final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap =
                      new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
        final List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(3);
        patches.add(SystemPatchUtil.getRepresentativeSystemPatch(target));

        targetPatchMap.put(target, patches);

        // The plan name is made unique with the current time in milliseconds, for example
        // "db1_Setup_1700000000000".
        final EmCreatePlanContext ecpc = getCreatePlanContext(target.getName() + "_Setup_"
            + System.currentTimeMillis(), PlanType.SYSTEM_PATCH,
                                                              targetPatchMap);
        ecpc.setRolling(false); // Support non rolling by default

        ecpc.setIsSystemPlanContext(true);
        ecpc.setTargetMaintenanceOperation(TargetMaintenanceOperation.Setup);

        final PlanResult planResult = createSystemPatchPlan(ecpc);
        if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
        {

          planGuid = planResult.getPlanId();
          ExaModelUtil.insertTargetPreferencePlanGuid(conn, systemTargetGuid, planGuid);
        }

      }
      // If plan creation fails, the empty or null GUID read above is returned unchanged and
      // nothing is stored.
      return planGuid;
    }
    catch(final Exception e)
    {

      final String message = "getTargetPreferencePlanGuid [" + systemTargetGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  private EmCreatePlanContext getCreatePlanContext(final String planName,
                                                final PlanType planType,
                                                final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap)
  {
    final CreatePlanContext cpc = new CreatePlanContext();
    cpc.setPlanName(planName);
    cpc.setPlanType(planType);
    cpc.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);

    final List<String> targets = new ArrayList<String>(3);

    // Targets are listed in HashMap key order, so their order is not fixed.
    for(final Target target : targetPatchMap.keySet())
    {
      targets.add(target.getGUID());
    }
    cpc.setTargetList(targets);

    final List<PatchPlan> list = convertToPatchPlanAsInputToCreatePlan(targetPatchMap);
    for(final PatchPlan patchPlan : list)
    {
      patchPlan.setAddedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
    }
    cpc.setPatchList(list);
    cpc.setIgnoreWarnings(false);
    // The context is built with an empty list and the impact response IMPACT_ADD_TO_PLAN.
    return new EmCreatePlanContext(cpc, new ArrayList(),
                                   Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
  }


  @Override
  public String getPlanGuidForMaintenanceOperation(final String sourcePlanGuid,
                                                   final TargetMaintenanceOperation operation,
                                                   final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap)
  {

    try
    {
      final PlanResult planResult = createPlanFromPreference(sourcePlanGuid, operation,
                                                            targetPatchMap);

      if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
      {
        // The new plan is switched to the requested operation. That call returns the plan GUID it
        // was given, even when switching fails.
        return getPlanGuidForMaintenanceOperation(planResult.getPlanId(), operation);
      }
    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidForMaintenanceOperation ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    // null signals that no plan was created, whether from failure or an unsuccessful return code.
    return null;
  }

  public PlanResult createBackupPlanFromSetup(final String sourcePlanGuid,
                                              final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap) throws Exception
  {

    final String planName = sourcePlanGuid + "-Setup-" + System.currentTimeMillis();
    final EmCreatePlanContext ecpc = getCreatePlanContext(planName, PlanType.PATCH, targetPatchMap);
    ecpc.setIsSystemPlanContext(true);
    ecpc.setTargetMaintenanceOperation(TargetMaintenanceOperation.Setup);
    final Connection conn = ConnectionUtils.getRepositoryConnection();
    final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid,
                                                                    getExistingTargetPatchMap(conn,
                                                                                              sourcePlanGuid));

    // The source plan must carry a ComponentType custom option. Otherwise this line throws, and no
    // plan is created.
    final String componentType = source.getDeploymentOptions().getCustomOption("ComponentType").getValue();

    ecpc.setDeploymentOption(source.getDeploymentOptions());

    ecpc.setComponentType(componentType);

    final PlanResult planResult = createPlan(ecpc);

    if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
    {
      final String targetPlanGuid = planResult.getPlanId();
      final PlanDeployer target = PlanDeployerManager.getPlanDeployer(conn, targetPlanGuid);
      final DeploymentOption oldDeplOpt = source.getDeploymentOptions();
      target.updateDeploymentOptions(oldDeplOpt);
      final DeploymentOption newDeplOpts = target.getDeploymentOptions();
      final List<Option> commonOptions = newDeplOpts.getCommonOptions();
      // updateDeploymentOptions runs inside the loop, once for each isTargetMaintMode match, after
      // oldDeplOpt was already applied above.
      for(final Option option : commonOptions)
      {
        // set maintenance mode
        if(option.getName().equalsIgnoreCase("isTargetMaintMode"))
        {
          option.setValue(Boolean.toString(Boolean.TRUE));
          target.updateDeploymentOptions(newDeplOpts);
        }
      }
      target.setTargetPatchesMap(targetPatchMap);
      // Credentials are resolved through the new plan from the source plan's credential targets,
      // unlike createPlanFromPreference, which copies them directly.
      target.setTargetsWithCredentials(target.getTargetsForCredentials(source.getTargetsForCredentials()));
    }
    return planResult;
  }


  public PlanResult createPlanFromPreference(final String sourcePlanGuid,
                                             final TargetMaintenanceOperation operation,
                                             final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap) throws Exception
  {

    final String planName = sourcePlanGuid + "-" + System.currentTimeMillis();
    final EmCreatePlanContext ecpc = getCreatePlanContext(planName, PlanType.PATCH, targetPatchMap);
    ecpc.setTargetMaintenanceOperation(operation);
    ecpc.setIsSystemPlanContext(true);
    final Connection conn = ConnectionUtils.getRepositoryConnection();
    final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> tgtPatchMap = getExistingTargetPatchMap(conn,
                                                                                                                        sourcePlanGuid);


    // Copy the version of each requested target onto the matching target of the source plan
                                                                                  for(final Target tgt : tgtPatchMap.keySet())
                                                                                  {
                                                                                  for(final Target verTarget : targetPatchMap.keySet())
                                                                                  {
                                                                                  if(tgt.getGUID().equalsIgnoreCase(verTarget.getGUID()))
                                                                                  {
                                                                                  tgt.setVersion(verTarget.getVersion());
                                                                                  }
                                                                                  }
                                                                                  }


    final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid,
                                                                    tgtPatchMap);

                                                                                        ecpc.setDeploymentOption(source.getDeploymentOptions());

    final PlanResult planResult = createPlan(ecpc);

    // Unlike the other callers, a partial create counts as success here, and its plan is still
    // configured.
    if((planResult != null)
        && (planResult.getReturnCode().equals(PlanReturnCode.SUCCESS) || planResult.getReturnCode()
            .equals(PlanReturnCode.SUCCESS_PARTIAL_CREATE)))
    {
      final String targetPlanGuid = planResult.getPlanId();
      final PlanDeployer target = PlanDeployerManager.getPlanDeployer(conn, targetPlanGuid);
      final DeploymentOption newDeplOpts = target.getDeploymentOptions();
      final List<Option> commonOptions = newDeplOpts.getCommonOptions();
      // Only isTargetMaintMode is forced to true. All options are written back once, after the
      // loop.
      for(final Option option : commonOptions)
      {
        // set maintenance mode
        if(option.getName().equalsIgnoreCase("isTargetMaintMode"))
        {
          option.setValue(Boolean.toString(Boolean.TRUE));
        }
      }
      // The new plan records the GUID of the preference plan it was cloned from as the custom
      // option PreferencePlanGuid.
      newDeplOpts.getCustomOptions().add(new Option("PreferencePlanGuid", sourcePlanGuid));
      target.updateDeploymentOptions(newDeplOpts);
      // The new plan's target patches are set to the caller's map, not the source plan's full map.
      // Credentials are copied from the source plan.
      target.setTargetPatchesMap(targetPatchMap);
      target.setTargetsWithCredentials(source.getTargetsForCredentials());


    }
    return planResult;
  }

  @Override
  public String getPlanGuidForMaintenanceOperation(final String sourcePlanGuid,
                                                   final TargetMaintenanceOperation operation)
  {
    Connection conn = null;
    try
    {
      // A null or empty GUID is returned as-is and nothing is updated.
      if((sourcePlanGuid == null) || sourcePlanGuid.isEmpty())
      {
        return sourcePlanGuid;
      }
      conn = ConnectionUtils.getRepositoryConnection();
      final PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid);
      boolean rollback = false;
      // All three rollback variants set rollbackMode to true; every other operation sets it to
      // false.
      if((operation == TargetMaintenanceOperation.Rollback)
          || (operation == TargetMaintenanceOperation.AnalyzeRollback)
          || (operation == TargetMaintenanceOperation.RollbackOnly))
      {
        rollback = true;
      }
      final List<Option> options = new ArrayList<Option>(1);
      options.add(new Option("rollbackMode", Boolean.toString(rollback)));
      options.add(new Option("targetMaintenanceOperation", operation.toString()));
      // Resetting analysisStepsProcessed to false means a previously recorded analysis is not
      // treated as done for the new operation.
      options.add(new Option("analysisStepsProcessed", "false"));

      pd.updateDeploymentOptions(new DeploymentOption(Collections.<Option> emptyList(), options));
      // Deploy and RollbackOnly skip analysis. The plan is moved straight to
      // ANALYZE_TARGETS_SUCCEEDED and its status is marked CLEAN.
      if((operation == TargetMaintenanceOperation.Deploy)
          || (operation == TargetMaintenanceOperation.RollbackOnly))
      {

        pd.changeState(PlanDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED);
        PatchPlanUtils.updatePlanStatus(conn, sourcePlanGuid,
                                        DeployablePlanStatus.CLEAN.getString());
      }


    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidForMaintenanceOperation ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      // Failures are logged only. The caller always receives the source GUID back, so a returned
      // GUID does not mean the options were updated.
      return sourcePlanGuid;
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    return sourcePlanGuid;
  }

  public String getPlanGuidPerComponent(final String sourcePlanGuid)
  {
    String planGuid = null;
    try
    {
      final java.sql.Connection conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = getExistingTargetPatchMap(conn,
                                                                                                                              sourcePlanGuid);

      final PlanResult planResult = createBackupPlanFromSetup(sourcePlanGuid, targetPatchMap);
      // A null planResult raises a NullPointerException here. It is caught, and the method returns
      // null.
      planGuid = planResult.getPlanId();
    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidsperTarget ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    return planGuid;
  }

  public List<String> getPlanGuidsperTarget(final String sourcePlanGuid,final TargetMaintenanceOperation operation)
  {
    final List<String> planGuids = new ArrayList<String>();
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = getExistingTargetPatchMap(conn,
                                                                                                                              sourcePlanGuid);
      final Set<Target> targetSet = targetPatchMap.keySet();
      final Iterator<Target> iterator = targetSet.iterator();
      final List<Target> loopedTargets = new ArrayList<Target>();
      while(iterator.hasNext())
      {
        final Target tgt = iterator.next();

        // skip added targets
        if(isInAddedTargets(tgt, loopedTargets))
        {
          continue;
        }

        List<Target> allRelatedNodes = new ArrayList<Target>();
        // The result holds every cluster member (database, cluster or RAC database type) that
        // shares a cluster_contains association with tgt and is also in this plan. Each member
        // then pulls in all plan targets on the same host and Oracle home.
        List<Target> sameRacNodes = getRelatedNodes(tgt, targetSet, conn);
        for(final Target t : sameRacNodes)
        {
          allRelatedNodes.addAll(getSameHomeTargets(t, targetSet));
        }

        final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> tgtPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();

        for(final Target relTgt : allRelatedNodes)
        {
          tgtPatchMap.put(relTgt, targetPatchMap.get(relTgt));
        }
        // Grouped targets are remembered by GUID, so later targets from the same cluster or home
        // are skipped. Each group therefore yields at most one plan.
        loopedTargets.addAll(allRelatedNodes);

        // Each group gets its own plan copied from the source plan's deployment options. Only a
        // SUCCESS result is kept; SUCCESS_PARTIAL_CREATE is accepted inside
        // createPlanFromPreference but not collected here.
        final PlanResult planResult = createPlanFromPreference(sourcePlanGuid,operation, tgtPatchMap);
        if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
        {
          planGuids.add(planResult.getPlanId());
        }

      }
    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidsperTarget ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return planGuids;

  }

  private boolean isInAddedTargets(final Target tgt, final List<Target> targets)
  {
    for(Target t : targets)
    {
      if(t.getGUID().equals(tgt.getGUID()))
      {
        return true;
      }
    }
    return false;
  }

  private List<Target> getRelatedNodes(Target tgt, Set<Target> targetSet, Connection conn)
      throws SQLException
  {
    final List<Target> allRelatedTargets = new ArrayList<Target>();

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {

      String SqlStatement = "select dest.target_name,dest.target_type,dest.target_guid\n"
          + "                       from mgmt$target source, \n"
          + "                             gc_assoc_instances racassoc ,\n"
          + "                              gc_assoc_instances siassoc ,\n"
          + "                             mgmt$target dest\n"
          + "                      WHERE   source.target_guid = racassoc.dest_me_guid \n"
          + "                      AND    racassoc.assoc_type = 'cluster_contains'     \n"
          + "                      AND    source.target_guid = ?\n"
          + "                      AND   racassoc.source_me_guid = siassoc.source_me_guid\n"
          + "                      AND   siassoc.assoc_type = 'cluster_contains'  \n"
          + "                      AND   siassoc.dest_me_guid = dest.target_guid"
          + "                      AND   dest.target_type in ('oracle_database','cluster','rac_database') ";



      stmt = conn.prepareStatement(SqlStatement);

      // Bind place holder values (?) in the query


      // Bind first placeholder
      stmt.setString(1, tgt.getGUID());

      // Rows the query returns whose GUID is not in targetSet are dropped. A row whose GUID
      // matches several set entries adds each of them, so duplicates are possible.
      rs = stmt.executeQuery();
      while(rs.next())
      {
        final String tgtGuid = rs.getString("target_guid");
        for(Target tempt : targetSet)
        {
          if(tempt.getGUID().equals(tgtGuid))
          {
            allRelatedTargets.add(tempt);
          }
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    // no related cluster nodes found: the target stands alone
    if(allRelatedTargets.size()==0)
    {
      allRelatedTargets.add(tgt);
    }
    return allRelatedTargets;
  }

  private List<Target> getSameHomeTargets(final Target tgt, final Set<Target> targetSet)
  {
    final List<Target> sameHomeTargets = new ArrayList<Target>();
    for(final Target t : targetSet)
    {
      // Two targets share a home only when both the host name and the Oracle home path match
      // exactly (case-sensitive). A target always matches itself.
      if(t.getOracleHome().getHostName().equals(tgt.getOracleHome().getHostName())
          && t.getOracleHome().getOracleHomePath()
              .equals(tgt.getOracleHome().getOracleHomePath()))
      {
        sameHomeTargets.add(t);
      }
    }
    return sameHomeTargets;
  }


  @Override
  public boolean canDeployWithoutAnalysis(final String sourcePlanGuid) throws Exception
  {
    final Connection conn = ConnectionUtils.getRepositoryConnection();
    final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid,
                                                                    getExistingTargetPatchMap(conn,
                                                                                              sourcePlanGuid));
    return source.canDeployWithoutAnalysis();
  }

  @Override
  public TargetMaintenanceOperation canDoOperation(final TargetMaintenanceOperation tmo,
                                                   final String component,
                                                   final String sourcePlanGuid)
  {
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> map = getExistingTargetPatchMap(conn,
                                                                                                                   sourcePlanGuid);
      final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid, map);
      TargetMaintenanceOperation op = tmo;
      // A Rollback request is first checked as AnalyzeRollback. If that is not allowed, plain
      // Rollback is checked, and the plan is switched to RollbackOnly, which skips analysis.
      if(tmo == TargetMaintenanceOperation.Rollback)
      {
        // Check a rollback with analysis first; fall back to rollback only below
        op = TargetMaintenanceOperation.AnalyzeRollback;
      }
      if(source.canDoOperation(op, component, map))
      {
        // The plan is switched to the operation that was asked for, not to op. So a permitted
        // Rollback is stored as Rollback.
        getPlanGuidForMaintenanceOperation(sourcePlanGuid, tmo);
        return tmo;
      }
      else if((tmo == TargetMaintenanceOperation.Rollback)
          && source.canDoOperation(tmo, component, map))
      {
        getPlanGuidForMaintenanceOperation(sourcePlanGuid,
                                           TargetMaintenanceOperation.RollbackOnly);
        return TargetMaintenanceOperation.RollbackOnly;
      }
    }
    catch(final Exception e)
    {
      final String message = "canDoOperation [" + sourcePlanGuid
          + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    // null means the operation is not allowed or the check failed.
    return null;
  }


  public boolean checkMissingLicenseForTargets(String planGuid, StringBuffer message)
  {
    // No plan means there is nothing to license, so it passes.
    if((planGuid == null) || planGuid.isEmpty())
    {
      return true;
    }
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = getExistingTargetPatchMap(conn,
                                                                                                                                     planGuid);
      final Set<Target> targets = existingTargetToPatch.keySet();


      // The deploy object is chosen from an arbitrary first target. A plan with no targets throws
      // here, which is reported as a missing license with the exception text.
      final Deploy deploy = PCHelper.getTargetDeployObject(conn,
                                                           targets.iterator()
                                                               .next());

      Map<String, List<Target>> map = deploy.getLicensePacks(targets);

      // Having no license packs required counts as licensed.
      if(map == null || map.isEmpty())
      {
        return true;
      }

      return PAUtils.checkLicense(conn, map, message);
    }
    catch(final Exception e)
    {
      final String emessage = "checkMissingLicenseForTargets";
      LOGGER.log(ILogger.Level.SEVERE, emessage + e.getMessage(), e);
      // The exception text is appended to the caller's buffer so the failure reaches the user.
      message.append(e.getMessage());
      return false;
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

}
