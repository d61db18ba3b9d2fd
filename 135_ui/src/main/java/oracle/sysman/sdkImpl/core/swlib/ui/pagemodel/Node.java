package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;

public abstract class Node     
{
  public abstract String getDisplayName();
  public abstract String getDescription();
  public abstract String getTenantId(); 
  public abstract boolean isOracleOwned();
  /**
   * Editable only when the user's tenant id is non-null and equals the node's tenant id, and the
   * node is not Oracle owned. A missing security context makes the node non-editable.
   */
  public boolean isEditable()
  {
    boolean result = false;
    String tenantId = null;
    //check if tenantId of current user and owner are same and also check if it is not an oracle owned folder
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();    
    if(sc!=null)      
        tenantId = sc.getUserTenantId();        
    
    if(tenantId!=null && tenantId.equals(getTenantId()))
      result = true;      
    return result && !isOracleOwned();
  }
  public abstract URN getUrn();
}
