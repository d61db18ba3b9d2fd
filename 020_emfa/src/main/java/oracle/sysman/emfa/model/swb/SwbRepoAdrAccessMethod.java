/*
 * Configures ADR access for a repository-side target. At construction it copies the target
 * instance's OracleHome, AdrBase and AdrHome properties into the base access method.
 */
package oracle.sysman.emfa.model.swb;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swb.DiagDriverContext;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.drivers.core.BaseRemoteOpAdrAccessMethod;
import oracle.sysman.emSDK.util.logging.Logger;

public class SwbRepoAdrAccessMethod extends BaseRemoteOpAdrAccessMethod
{
  private static final Logger s_log = Logger.getLogger(SwbRepoAdrAccessMethod.class);
  
  public SwbRepoAdrAccessMethod(DiagDriverContext ctx) throws DiagException
  {
    // The context is stored first, and every property below is read from the target instance
    // obtained after it.
    setContext(ctx);
    
    //    we need to get the oracleHome, adrBase and adrHome
    TargetInstance targInst = getTargetInstance();
    
    String ohome = targInst.getProperty("OracleHome");
    
    setOracleHome(ohome);
    
    String adrHome = targInst.getProperty("AdrBase");
    setAdrBase(adrHome);
    
    adrHome = targInst.getProperty("AdrHome");
    
    setAdrHome(adrHome);
  }
}
