/*
 * Saves a PDB request's user-chosen names and starts or stops the service on request actions.
 * doWork reads the PDB name and service name from the process configuration and stores each as a
 * scalar artifact of the request identified by sequenceId. It stores them through the same stored
 * procedure, and that procedure's error 20000 is shown to the user rather than thrown.
 * handlePostSubmit runs after submission: for START or STOP it runs the matching lifecycle
 * operation on the instance's target, then syncs the request configuration.
 */
package oracle.sysman.ssa.dbaas.model.pdb.request;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.AbstractDbaasServiceRequestHandler;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.PdbSsaDbLifecycleOperation;

/**
 * PdbaasServiceRequestHandler saves the PDB request artifacts and
 * handles the start and stop requests of the PDB service
 */
public class PdbaasServiceRequestHandler extends AbstractDbaasServiceRequestHandler
{

  private static Logger s_log  = Logger.getLogger(PdbaasServiceRequestHandler.class);
  
  public void doWork() throws RequestException, SQLException
  {
    Connection    conn          = null;
    String pdbName = "";
    String serviceName = "";
    CallableStatement cStmt     = null;
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      pdbName = getVariableValueAsString("PDBSERVICE_TARGET_NAME",procConfig);
      serviceName = getVariableValueAsString("PDB_SERVICE_NAME_PREFIX",procConfig);
      // The PDB name save has its own handler, so a failure there is reported or logged and the
      // service name is still saved.
      try
      {
        cStmt = conn.prepareCall("{call ssa_dbaas_artifact.addUserReqArtifactScalar(?, ?, ?)}");
        cStmt.clearParameters();
        cStmt.setString(1,"PDB_NAME");
        cStmt.setLong(2, sequenceId);
        cStmt.setString(3, pdbName);
        cStmt.execute();
        // Closed here because cStmt is reassigned for the second call; the finally block closes
        // only the last statement.
        JDBCUtil.close(cStmt);
      }
      catch (SQLException e)
      {
        JDBCUtil.close(cStmt);
        // For error 20000 the rejected PDB name is shown to the user; other errors are only
        // logged, not thrown.
        if(e.getErrorCode() == 20000)
        {
          showErrorMessage("PDB_NAME", pdbName);
        }
        else
        {
        	s_log.severe("Unable to save pdb name artifacts",e);
        }
      }
      // Stored under the "SERVICE_NAME" key, the name a clash is reported with below.
      cStmt = conn.prepareCall("{call ssa_dbaas_artifact.addUserReqArtifactScalar(?, ?, ?)}");
      cStmt.clearParameters();
      cStmt.setString(1,"SERVICE_NAME");
      cStmt.setLong(2, sequenceId);
      cStmt.setString(3, serviceName);
      cStmt.execute();
    }
    catch (SQLException e)
    {
      if(e.getErrorCode() == 20000)
      {
        /**
        * Error code 20000 is raised by
        * 'ssa_dbaas_artifact.addUserReqArtifactScalar' when the name
        * cannot be saved; it is reported to the user instead of thrown.
        */
        showErrorMessage("SERVICE_NAME", serviceName);
        // Returns normally after reporting, so the clash is not raised as an exception.
        return;
      }
      else
      {
    	s_log.severe("Unable to save pdb service name artifacts",e);
    	// Any other error fails the work; the finally block still closes the connection and
    	// statement.
    	throw e;
      }      
    }
    finally
    {
      JDBCUtil.close(conn, cStmt);
    }
  }

  @Override
  public void handlePostSubmit(RequestContext requestContext) throws RequestException {
    // Base post-submit handling runs first, for every action.
    super.handlePostSubmit(requestContext);
    Object obj = requestContext.customData().get("IS_CFW_REQUEST_SUBMISSION");
    // Only an explicit Boolean.FALSE skips lifecycle work; a missing flag or any other value
    // continues.
    if(Boolean.FALSE.equals(obj)) {
      return;
    }
    // For START and STOP, a DbaasBasicOperation is built with the instance's target name and type
    // in both pairs and the request's start schedule, and the startup or shutdown runs on it.
    // Other actions get no extra work.
    if("START".equals(requestContext.getCurrentRequestAction().getName())) {
      PdbSsaDbLifecycleOperation lifecycleOperation = new PdbSsaDbLifecycleOperation();
      CfwServiceInstance serviceInstance = requestContext.getCurrentServiceInstance();
      String targetName = serviceInstance.getTargetName();
      String targetType = serviceInstance.getTargetType();
      DbaasBasicOperation dbaasBasicOperation = new DbaasBasicOperation(targetName, targetType, requestContext.getStartSchedule(), targetName, targetType , requestContext);                        
      try {
          lifecycleOperation.startUpDatabase(dbaasBasicOperation);
          RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
          // The sync runs only after the lifecycle operation succeeds; a ServiceRequestException
          // skips it.
          requestMgr.syncConfiguration(requestContext);
      } catch(ServiceRequestException e) {
        s_log.severe("Unable to set the startup job variables. "+e.getMessage(), e );
            // Wrapped so the caller receives a RequestException that carries the same message and
            // cause.
            throw new RequestException(e.getMessage(), e);
      }
    } else if("STOP".equals(requestContext.getCurrentRequestAction().getName())) {
      PdbSsaDbLifecycleOperation lifecycleOperation = new PdbSsaDbLifecycleOperation();
      CfwServiceInstance serviceInstance = requestContext.getCurrentServiceInstance();
      String targetName = serviceInstance.getTargetName();
      String targetType = serviceInstance.getTargetType();
      DbaasBasicOperation dbaasBasicOperation = new DbaasBasicOperation(targetName, targetType, requestContext.getStartSchedule(), targetName, targetType , requestContext);                        
      try {
          lifecycleOperation.shutdownDatabase(dbaasBasicOperation);
          RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
          requestMgr.syncConfiguration(requestContext);          
      } catch(ServiceRequestException e) {
        s_log.severe("Unable to set the shutdown job variables. "+e.getMessage(), e );
            throw new RequestException(e.getMessage(), e);
      }   
    }

  }
}
