/*
 * Submits a deployment procedure from a web request. It takes the interview context stored in the
 * HTTP session under "intwCtx", sets the schedule and submission values on its configuration, and
 * hands that configuration to a procedure manager opened on a repository connection obtained from
 * the request.
 */
package oracle.sysman.pp.dn.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedureNG;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;

public class DNDeplProcedure extends DeplProcedureNG
{
    
    public DNDeplProcedure(HttpServletRequest request) {
       super(request);
    }
    
    public String submit(Map subData, Schedule sch, HttpServletRequest request, String submissionName) throws SQLException, PAFException {
        String ret = null;
       
        // When the session has no interview context, nothing is submitted and null is returned.
        InterviewContext intwCtx = (InterviewContext) request.getSession().getAttribute("intwCtx");
       
        if (intwCtx != null) {
          ProcedureConfiguration pc = intwCtx.getConfiguration();
          pc.setSchedule(sch);
          ConfigData config = pc.getConfigData();
          // The submission values are written into the ConfigData taken from pc before
          // submitProcedure is called with pc.
          setValueToConfigData(subData, config);
        
          Connection conn = null;
          try {
            conn = ProvCommonUtil.getConnection(request);
              
            ProcedureManager procMgr = ProcedureManagerFactory.instance(conn).getManager();
            ret= procMgr.submitProcedure(pc,submissionName);
            }
          finally {
            // This runs in finally, so the connection is closed whether submission succeeds or
            // throws.
            JDBCUtil.close(conn);
           }
        }

        return ret;
  }
}
