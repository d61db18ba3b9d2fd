package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for violations of one target within one compliance standard, filtered by six named
 * bind variables.
 */
public class PopupViolsByTargetInCSVOImpl extends EMViewObjectImpl
{
  /**This is the default constructor (do not remove).
   */
  public PopupViolsByTargetInCSVOImpl()
  {
  }

  /**
   * 
   * @return the named bind parameter value
   */
    public Raw getcsGuid() {
       // Each name must match a bind variable declared for the query; a mismatch fails at runtime,
       // not compile time.
       return  (Raw)getNamedWhereClauseParam("csGuid");
    }
    
   /**
    * 
    * @param value the named bind parameter value to set
    */
    public void setcsGuid(Raw value) {
        setNamedWhereClauseParam("csGuid", value);
    }

  /**
   * 
   * @return the named bind parameter value
   */
    public Raw getrqsGuid() {
       return  (Raw)getNamedWhereClauseParam("rqsGuid");
    }
    
   /**
    * 
    * @param value the named bind parameter value to set
    */
    public void setrqsGuid(Raw value) {
        setNamedWhereClauseParam("rqsGuid", value);
    }

  /**
   * 
   * @return the named bind parameter value
   */
    public Raw gettargetGuid() {
       return  (Raw)getNamedWhereClauseParam("targetGuid");
    }
    
   /**
    * 
    * @param value the named bind parameter value to set
    */
    public void settargetGuid(Raw value) {
        setNamedWhereClauseParam("targetGuid", value);
    }

  /**
   * 
   * @return the named bind parameter value
   */
    public String getrootTargetName() {
       return  (String)getNamedWhereClauseParam("rootTargetName");
    }
    
   /**
    * 
    * @param value the named bind parameter value to set
    */
    public void setrootTargetName(String value) {
        setNamedWhereClauseParam("rootTargetName", value);
    }

  /**
   * 
   * @return the named bind parameter value
   */
    public String getrootTargetType() {
       return  (String)getNamedWhereClauseParam("rootTargetType");
    }
    
   /**
    * 
    * @param value the named bind parameter value to set
    */
    public void setrootTargetType(String value) {
        setNamedWhereClauseParam("rootTargetType", value);
    }

  /**
   * 
   * @return the named bind parameter value
   */
    public oracle.jbo.domain.Number getseverity() {
       // Cast to the ADF Number domain, so callers must pass that type rather than a Java number.
       return  (oracle.jbo.domain.Number)getNamedWhereClauseParam("severity");
    }
    
   /**
    * 
    * @param value the named bind parameter value to set
    */
    public void setseverity(oracle.jbo.domain.Number value) {
        setNamedWhereClauseParam("severity", value);
    }

}
