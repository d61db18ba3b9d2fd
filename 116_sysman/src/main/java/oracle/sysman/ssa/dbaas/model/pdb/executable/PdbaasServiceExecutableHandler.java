/*
 * Decides whether a deployment procedure reference belongs to the PDB service, and reports the
 * service family and type it serves. recognize loads the procedure configuration for the reference
 * and takes its procedure name. For the cleanup wrapper procedure it also digs out the name of the
 * procedure nested in the wrapper's config data. A match of either name against the static list of
 * accepted outer procedure names counts as recognized, and any exception along the way yields
 * false.
 */
package oracle.sysman.ssa.dbaas.model.pdb.executable;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.xaas.model.executable.AbstractCdpServiceExecutableHandler;

public class PdbaasServiceExecutableHandler  extends AbstractCdpServiceExecutableHandler {

  /**
   * Filled once in the static initializer and returned by getValidOuterDPTypes; recognize checks
   * procedure names against it.
   */
  private static List<String> s_validOuterTargetTypes = null;

  static {
    synchronized (PdbaasServiceExecutableHandler.class)
    {
      s_validOuterTargetTypes = new ArrayList<String>();
      s_validOuterTargetTypes.add("Pdb_as_a_Service");
      s_validOuterTargetTypes.add("Pdb_as_a_Service_CleanUp");
    }
  }

  @Override
  protected Collection<String> getValidOuterDPTypes() {
    return s_validOuterTargetTypes;
  }

  @Override
  public String getServiceFamily() {
    return PdbaasConstants.SERVICE_FAMILY;
  }

  @Override
  public String getServiceType() {
    return PdbaasConstants.SERVICE_NAME;
  }

  @Override
  public boolean recognize(String className, String ref, Context context) {
    try {
      System.out.println("PdbaasServiceExecutableHandler=>Inside recognize of pdbaas service executable handler");
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procManager = pmFactory.getManager();
      ProcedureConfiguration outerDp = procManager.getConfiguration(ref);
  
      // A missing configuration or procedure info leaves name null, and the list lookups below
      // then find no match.
      ProcedureInfo proc = outerDp != null ? outerDp.getProcedureInfo() : null;
      String name = proc != null ? proc.getName() : null;
      String inner_name = null;
      
      /* FOR CLEANUP DP, DP TO DP */
      /* start of Forced Cleanup of resources */
      if("XaasWrapperCleanupDP".equals(name)){
	     ConfigData configData = outerDp.getConfigData();
	
	     Variable v = configData.getVar("cleanupDPConfigData");
	
	     // instanceof is false for a null value, so the cast only happens for real config data.
	     if(v.getValue() instanceof ConfigData){
	       ConfigData innerConfigData = (ConfigData) v.getValue();
	       if(innerConfigData != null){
	         Procedure innerCDP = innerConfigData.getProcedure();
	         inner_name = innerCDP.getOOBProcName();
	       }
	     }
      }
      /* end of Forced Cleanup of resources */
      System.out.println("PdbaasServiceExecutableHandler=>getValidOuterDPTypes().contains(name) => "+ getValidOuterDPTypes().contains(name));
      // True when either the outer or the inner procedure name is accepted; e.g. a wrapper around
      // a Pdb_as_a_Service_CleanUp procedure is recognized through inner_name.
      return (getValidOuterDPTypes().contains(name) || getValidOuterDPTypes().contains(inner_name));
    }
    catch (Exception paf)
    {
      // Any exception from the lookups is logged, and the reference is treated as not recognized.
      LOGGER.severe(
          "Unable to recognize service executable due to PAF Exception ",
          paf);
    }
    return false;
  }

}
