package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object bound by targetGuid and scoreLevel; each accessor reads or writes the bind value
 * under that exact name.
 */
public class PopupCsEvalVOImpl extends EMViewObjectImpl {
  public PopupCsEvalVOImpl() {
  }

  // BEGIN WHERE CLAUSE PARAMETER ACCESSORS
  /** 
   * Get via getNamedWhereClauseParam("targetGuid");
   */
  public oracle.jbo.domain.Raw gettargetGuid() {
    return (oracle.jbo.domain.Raw)getNamedWhereClauseParam("targetGuid");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("targetGuid", targetGuid);
   */
  public void settargetGuid(oracle.jbo.domain.Raw value) {
    setNamedWhereClauseParam("targetGuid", value);
  }

  /** 
   * Get via getNamedWhereClauseParam("scoreLevel");
   */
  public oracle.jbo.domain.Number getscoreLevel() {
    // scoreLevel is a framework Number, so plain ints must be wrapped before binding.
    return (oracle.jbo.domain.Number)getNamedWhereClauseParam("scoreLevel");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("scoreLevel", scoreLevel);
   */
  public void setscoreLevel(oracle.jbo.domain.Number value) {
    setNamedWhereClauseParam("scoreLevel", value);
  }

  // END WHERE CLAUSE PARAMETER ACCESSORS
}
