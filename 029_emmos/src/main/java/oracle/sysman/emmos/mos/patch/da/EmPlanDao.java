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

public class EmPlanDao extends PlanDaoCommon {
    private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);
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

}
