/*
 * Builds an executable that deletes a stored procedure configuration. It loads the inner
 * configuration by GUID and wraps its config data in a new configuration of the cleanup procedure.
 * It then records the inner GUID and a procedure name through the superclass, which the handler's
 * recognize checks.
 */
package oracle.sysman.ssa.xaas.model.executable;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;

public class CdpDeletionExecutable extends CdpServiceExecutable 
{
  /**
   * Handlers that see an outer procedure with this name check getOOBProcName against their
   * supported types instead.
   */
  public static final String DELETE_OUTER_DP_NAME = "XaasWrapperCleanupDP";
  
  /**
   * 
   * @param name
   * @param serviceFamily
   * @param serviceType
   * @param cdpGuid
   * @throws ServiceExecutableException
   */
  public CdpDeletionExecutable(String name, String serviceFamily, String serviceType, String cdpGuid) throws ServiceExecutableException
  {
    // A null cdpGuid passes a null configuration to the superclass.
    super(serviceFamily, serviceType, createOuterCdp(name, cdpGuid));
    
    setInnerCdpGuid(cdpGuid);
    setOOBProcName();
  }

  // Wraps the config data of the inner configuration in a new cleanup procedure configuration
  private static ProcedureConfiguration createOuterCdp(String name, String innerCdpGuid) 
  {
    ProcedureConfiguration outerCdp = null;
    
    if (innerCdpGuid != null) 
    {
      try
      {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
        ProcedureManager procManager = pmFactory.getManager();
        ProcedureConfiguration innerCdp = procManager.getConfiguration(innerCdpGuid);
        Procedure outerDp = procManager.getLatestProcedureByName(DELETE_OUTER_DP_NAME);
        outerCdp = procManager.createProcedureConfiguration(outerDp);
        // Example: name "db1" gives "db1_clean", and a null name gives "null_clean".
        outerCdp.setName(name + "_clean");
        ConfigData configData = outerCdp.getConfigData();
        // The inner configuration's data becomes this variable's value.
        Variable configVar = configData.getVariable("cleanupDPConfigData"); 
        configVar.setValue(innerCdp.getConfigData());
      }
      catch (Exception e)
      {
        // Any failure is rethrown unchecked, not as ServiceExecutableException.
        throw new RuntimeException(e);
      }
    }
    
    return outerCdp;
  }
}
