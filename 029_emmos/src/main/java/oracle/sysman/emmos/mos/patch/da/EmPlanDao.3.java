package oracle.sysman.emmos.mos.patch.da;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.jdbc.OracleCallableStatement;
import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.AddedByAnalysis;
import oracle.mos.patch.model.entities.plans.IgnoredByAnalysis;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PatchTargetType;
import oracle.mos.patch.model.entities.plans.PlanAnalysisResult;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.entities.plans.PlanDetailsResult;
import oracle.mos.patch.model.entities.plans.PlanExport;
import oracle.mos.patch.model.entities.plans.PlanOracleHome;
import oracle.mos.patch.model.entities.plans.PlanTypeResult;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.xdb.XMLType;
import org.eclipse.persistence.jpa.JpaHelper;
import org.eclipse.persistence.queries.StoredFunctionCall;
import org.eclipse.persistence.queries.ValueReadQuery;
import org.eclipse.persistence.sessions.Session;

public class EmPlanDao extends PlanDaoCommon
{
    private static final ILogger LOGGER            = Maf.getLogger(EmPlanDao.class);
    private static final String  DELETE_ANALYSIS_RESULTS = "BEGIN em_intsdk_patch_central.delete_analysis_results(p_plan_guid => hextoraw(?)); END;";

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
            List<PatchTargetType> patchTargetType = query.getResultList();
            return patchTargetType;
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
}
