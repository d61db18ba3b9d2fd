/*
 * Records the database SID, standby SIDs and service name of a DBaaS provisioning request as user
 * request artifacts, and after submission starts up or shuts down the database for START and STOP
 * actions. doWork reads each value from the procedure configuration, falling back to the request's
 * ARTIFACT_DETAILS map, and stores it through the ssa_dbaas_artifact.addUserReqArtifactScalar
 * procedure on one connection from the security context. handlePostSubmit runs the base
 * post-submit step first, then hands START or STOP to SsaDbLifecycleOperation and syncs the
 * request configuration.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.AbstractDbaasServiceRequestHandler;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;

public class DbaasServiceRequestHandler 
                extends AbstractDbaasServiceRequestHandler {
    
    /**
     * Replaced in doWork by the ARTIFACT_DETAILS map from the request's custom data.
     */
    private Map <String, Object> artifactDetails = new HashMap<String, Object>();
    private static Logger s_log = Logger.getLogger(DbaasServiceRequestHandler.class);
    
    public DbaasServiceRequestHandler() {
    }
  

  /**
   * Each of the three artifact steps has its own SQLException handler, so a failure in one is
   * reported or logged and the next step still runs; none of these SQLExceptions leave the method.
   */
  public void doWork() throws RequestException, SQLException {
    Connection conn = null;
    CallableStatement cStmt = null;
    String databaseSID = "";
    String serviceName = "";
    
    try {      
        conn = EMSecurityContext.getSecurityContext().getConnection();
        artifactDetails =
           (Map<String, Object>)requestContext.customData().get("ARTIFACT_DETAILS");
        databaseSID = getVariableValueAsString("DB_SID", this.procConfig);
        // A SID set in the procedure configuration wins; only a null value falls back to the
        // artifact details map, and the same holds for the service name below.
        databaseSID = (databaseSID!=null) ? databaseSID : (String)artifactDetails.get("DB_SID"); 
        serviceName = getVariableValueAsString("DB_SERVICE_NAME", this.procConfig);
        serviceName = (serviceName!=null) ? serviceName : (String)artifactDetails.get("DB_SERVICE_NAME"); 
        List<String> standbyDetails = getVariableValueAsList("STANDBY_DB_DETAILS", this.procConfig);        
        List<StandbyDetailsBean> standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
        String sidOption = getVariableValueAsString("SID_OPTION", this.procConfig);
        
        // A SID equal to the service name, ignoring case (e.g. "orcl" and "ORCL"), is reported
        // through showArtifactError.
        if(((databaseSID!=null) && databaseSID.equalsIgnoreCase(serviceName)))
        {
            showArtifactError("SERVICE_NAME", serviceName);
        }
        
        try {
            // The primary SID is stored only when SID_OPTION is exactly "ssauser"; otherwise no
            // DATABASE_SID artifact is written.
            if(!SsaCommonUtil.isNullOrEmpty(sidOption) && sidOption.equals("ssauser")){
               cStmt = conn.prepareCall("{call ssa_dbaas_artifact.addUserReqArtifactScalar(?, ?, ?)}");
               cStmt.clearParameters();
               cStmt.setString(1, "DATABASE_SID");
               cStmt.setLong(2,this.sequenceId);
               cStmt.setString(3, databaseSID);
               cStmt.execute();
               JDBCUtil.close(cStmt);
            }
        } 
        catch (SQLException e) {
           JDBCUtil.close(cStmt);
           // Error code 20000, the first of Oracle's user-defined application error numbers, is
           // reported to the user as a problem with the SID; any other error is only logged.
           if(e.getErrorCode() == 20000) {
               showErrorMessage("DATABASE_SID", databaseSID);
           }
           else {
            s_log.severe("Unable to save database SID artifacts", e);
           }
        }
        
        String standbySID = "";
        try {            
            
            if(!SsaCommonUtil.isNullOrEmpty(sidOption) && sidOption.equals("ssauser")) {
               // Each non-empty standby SID is stored as another DATABASE_SID artifact under the
               // same sequence ID; a failure ends the loop, so later standbys are skipped, and
               // standbySID still names the one that failed.
               for(StandbyDetailsBean bean: standbyList) 
               {
                  standbySID = bean.getStandbySID();
                  if(!SsaCommonUtil.isNullOrEmpty(standbySID)) 
                  {
                    cStmt = conn.prepareCall("{call ssa_dbaas_artifact.addUserReqArtifactScalar(?, ?, ?)}");
                    cStmt.clearParameters();
                    cStmt.setString(1, "DATABASE_SID");
                    cStmt.setLong(2,this.sequenceId);
                    cStmt.setString(3, standbySID);
                    cStmt.execute();
                    JDBCUtil.close(cStmt);
                 }
               }
            }
            
        } 
         catch (SQLException e) {
            JDBCUtil.close(cStmt);
            if(e.getErrorCode() == 20000) {
                showErrorMessage("DATABASE_SID", standbySID);
            }
            else {
               s_log.severe("Unable to save standby SID(s) artifacts", e);
            }
        }
        
        try {
            // The service name is stored on every call, whatever SID_OPTION holds.
            cStmt = conn.prepareCall("{call ssa_dbaas_artifact.addUserReqArtifactScalar(?, ?, ?)}");
            cStmt.clearParameters();
            cStmt.setString(1, "SERVICE_NAME");
            cStmt.setLong(2,this.sequenceId);
            cStmt.setString(3, serviceName);
            cStmt.execute();
        } 
        catch (SQLException e) {
            if(e.getErrorCode() == 20000) {
                showErrorMessage("SERVICE_NAME", serviceName);
            }
            else {
                s_log.severe("Unable to save service name artifacts", e);
            }
        }
    }
    finally {
        // Closes the connection and the last statement; earlier statements were closed after each
        // execute, or when it failed.
        JDBCUtil.close(conn, cStmt);
    }
  }
  
  /**
   * Does nothing beyond the base step when IS_CFW_REQUEST_SUBMISSION is Boolean.FALSE; a missing
   * flag or TRUE goes on, and actions other than START and STOP are left alone.
   */
  @Override
  public void handlePostSubmit(
            RequestContext requestContext)
            throws RequestException 
  {
      super.handlePostSubmit(requestContext);
      Object obj = requestContext.customData().get("IS_CFW_REQUEST_SUBMISSION");
    if(Boolean.FALSE.equals(obj) )
    {   
        return;
    }
    if("START".equals(requestContext.getCurrentRequestAction().getName()))
    {
        SsaDbLifecycleOperation lifecycleOperation = new SsaDbLifecycleOperation();
        CfwServiceInstance serviceInstance = requestContext.getCurrentServiceInstance();
        String targetName = serviceInstance.getTargetName();
        String targetType = serviceInstance.getTargetType();
        // The service instance's target name and type are passed twice, together with the
        // request's start schedule and context.
        DbaasBasicOperation dbaasBasicOperation = new DbaasBasicOperation(targetName, targetType, 
                                    requestContext.getStartSchedule(), targetName, targetType, requestContext);
        try
        {
            lifecycleOperation.startUpDatabase(dbaasBasicOperation);
            RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
            // After the startup step succeeds, the request configuration is synced through the
            // RequestManager.
            requestMgr.syncConfiguration(requestContext);
        }
        catch(ServiceRequestException e)
        {
            s_log.severe("Unable to set the startup job variables. " + e.getMessage(), e);
            // A ServiceRequestException is logged and rethrown as a RequestException carrying the
            // same message.
            throw new RequestException(e.getMessage(), e);
        }
    }
    else if("STOP".equals(requestContext.getCurrentRequestAction().getName()))
    {
        // STOP mirrors START, calling shutdownDatabase and then syncing the configuration.
        SsaDbLifecycleOperation lifecycleOperation = new SsaDbLifecycleOperation();
        CfwServiceInstance serviceInstance = requestContext.getCurrentServiceInstance();
        String targetName = serviceInstance.getTargetName();
        String targetType = serviceInstance.getTargetType();
        DbaasBasicOperation dbaasBasicOperation = new DbaasBasicOperation(targetName, targetType, 
                  requestContext.getStartSchedule(), targetName, targetType, requestContext);
        try
        {
            
            lifecycleOperation.shutdownDatabase(dbaasBasicOperation);
            RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
            requestMgr.syncConfiguration(requestContext);
        }
        catch(ServiceRequestException e)
        {
            s_log.severe("Unable to set the shutdown job variables. " + e.getMessage(), e);
            throw new RequestException(e.getMessage(), e);
        }
    } 
  }
}
