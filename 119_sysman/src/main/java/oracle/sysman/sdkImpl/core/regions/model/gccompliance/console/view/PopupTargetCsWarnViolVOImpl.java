package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for warning violations of one target, filtered by the targetGuid bind variable.
 */
public class PopupTargetCsWarnViolVOImpl extends EMViewObjectImpl
{
  /**This is the default constructor (do not remove).
   */
  public PopupTargetCsWarnViolVOImpl()
  {
  }

  /**
   * 
   * @return the named bind parameter value
   */
    public Raw gettargetGuid() {
       // The name must match the bind variable declared for the query; a mismatch fails at
       // runtime, not compile time.
       return  (Raw)getNamedWhereClauseParam("targetGuid");
    }
    
   /**
    * 
    * @param value the named bind parameter value to set
    */
    public void settargetGuid(Raw value) {
        setNamedWhereClauseParam("targetGuid", value);
    }
}
