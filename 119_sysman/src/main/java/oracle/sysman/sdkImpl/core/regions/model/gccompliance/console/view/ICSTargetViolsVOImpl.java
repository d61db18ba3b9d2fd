package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object whose query is bound by named where-clause parameters; each accessor pair reads or
 * writes one bind value by its exact name, so a renamed parameter in the query definition breaks
 * the matching accessor at run time.
 */
public class ICSTargetViolsVOImpl extends EMViewObjectImpl {
  public ICSTargetViolsVOImpl() {
  }

  // BEGIN WHERE CLAUSE PARAMETER ACCESSORS
  /** 
   * Get via getNamedWhereClauseParam("csGuid");
   */
  public oracle.jbo.domain.Raw getcsGuid() {
    // The cast assumes the parameter holds a Raw; a value of another type set through the generic
    // API fails here with a ClassCastException.
    return (oracle.jbo.domain.Raw)getNamedWhereClauseParam("csGuid");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("csGuid", csGuid);
   */
  public void setcsGuid(oracle.jbo.domain.Raw value) {
    setNamedWhereClauseParam("csGuid", value);
  }

  /** 
   * Get via getNamedWhereClauseParam("rqsGuid");
   */
  public oracle.jbo.domain.Raw getrqsGuid() {
    return (oracle.jbo.domain.Raw)getNamedWhereClauseParam("rqsGuid");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("rqsGuid", rqsGuid);
   */
  public void setrqsGuid(oracle.jbo.domain.Raw value) {
    setNamedWhereClauseParam("rqsGuid", value);
  }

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
   * Get via getNamedWhereClauseParam("rootTargetType");
   */
  public java.lang.String getrootTargetType() {
    // String-typed parameter; null is returned when the value has not been set.
    return (java.lang.String)getNamedWhereClauseParam("rootTargetType");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("rootTargetType", rootTargetType);
   */
  public void setrootTargetType(java.lang.String value) {
    setNamedWhereClauseParam("rootTargetType", value);
  }

  /** 
   * Get via getNamedWhereClauseParam("rootTargetName");
   */
  public java.lang.String getrootTargetName() {
    return (java.lang.String)getNamedWhereClauseParam("rootTargetName");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("rootTargetName", rootTargetName);
   */
  public void setrootTargetName(java.lang.String value) {
    setNamedWhereClauseParam("rootTargetName", value);
  }

  /** 
   * Get via getNamedWhereClauseParam("rootCsGuid");
   */
  public oracle.jbo.domain.Raw getrootCsGuid() {
    return (oracle.jbo.domain.Raw)getNamedWhereClauseParam("rootCsGuid");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
   */
  public void setrootCsGuid(oracle.jbo.domain.Raw value) {
    setNamedWhereClauseParam("rootCsGuid", value);
  }

  /** 
   * Get via getNamedWhereClauseParam("severity");
   */
  public oracle.jbo.domain.Number getseverity() {
    // Severity is bound as a framework Number, not a Java primitive, so callers must wrap plain
    // ints before setting it.
    return (oracle.jbo.domain.Number)getNamedWhereClauseParam("severity");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("severity", severity);
   */
  public void setseverity(oracle.jbo.domain.Number value) {
    setNamedWhereClauseParam("severity", value);
  }

  /** 
   * Get via getNamedWhereClauseParam("plang");
   */
  public java.lang.String getplang() {
    // Only getters exist for plang and pcountry, so these values are set elsewhere through the
    // generic named-parameter API.
    return (java.lang.String)getNamedWhereClauseParam("plang");
  }
  

  /** 
   * Get via getNamedWhereClauseParam("pcountry");
   */
  public java.lang.String getpcountry() {
    return (java.lang.String)getNamedWhereClauseParam("pcountry");
  }
  
  // END WHERE CLAUSE PARAMETER ACCESSORS
}
