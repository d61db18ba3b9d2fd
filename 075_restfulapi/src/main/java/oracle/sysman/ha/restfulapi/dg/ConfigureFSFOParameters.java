/*
 * Carries the request for the fast-start failover endpoint: the primary target, candidate targets,
 * observers, the action to take, failover tuning values and flags, and callout scripts.
 * DataGuardConfigureAPI binds the request body into it, may replace the primary's name and type
 * with the real primary's, validates it and hands it to DataGuardUtil to fill the procedure
 * configuration, then picks the submission name from action. Flags and thresholds are Strings with
 * no checks here. The class does not override toString, so when it is logged on failure the
 * default Object text appears.
 */
package oracle.sysman.ha.restfulapi.dg;

import java.util.List;

public class ConfigureFSFOParameters {
  /**
   * Shared with the caller by reference: configureFSFO calls setters on this object when the named
   * target is not the primary, so later reads return the replaced name and type.
   */
  private CommonParameters                 primary;
  /**
   * Stays null unless set, and the list is stored as given, without a copy or check.
   */
  private List<CommonParameters>           candidateFSFOTargets;
  private List<ObserverParameters>         observers;
  private ObserverParameters               alternateObserver;
  /**
   * Read by a switch in configureFSFO: enable, change_mode, edit and disable each pick their own
   * submission name, and any other value keeps DG_Fast_Start_Failover. A null value makes the
   * String switch throw NullPointerException, which ends in the error response.
   */
  private String                           action;
  private String                           observeOnly;
  /**
   * Held as text like the other tuning values and flags; no numeric parsing or range check happens
   * in this class.
   */
  private String                           failoverThreshold;
  private String                           lagLimit;
  private String                           failoverConditions;
  private String                           autoReinstatePrimary;
  private String                           autoShutdownPrimary;
  private String                           enableFlashbackDatabase;
  private String                           includeOraError240;
  private String                           stopAllObservers;
  private String                           masterObserver;
  private CalloutScriptParameters          calloutScripts;

  public ConfigureFSFOParameters() {
  }

  public void setPrimary(CommonParameters primary) {
    this.primary = primary;
  }

  public CommonParameters getPrimary() {
    return primary;
  }

  public void setCandidateFSFOTargets(List<CommonParameters> candidateFSFOTargets) {
    this.candidateFSFOTargets = candidateFSFOTargets;
  }

  public List<CommonParameters> getCandidateFSFOTargets() {
    return candidateFSFOTargets;
  }

  public void setObservers(List<ObserverParameters> observers) {
    this.observers = observers;
  }

  public List<ObserverParameters> getObservers() {
    return observers;
  }

  public void setAlternateObserver(ObserverParameters alternateObserver) {
    this.alternateObserver = alternateObserver;
  }

  public ObserverParameters getAlternateObserver() {
    return alternateObserver;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getAction() {
    return action;
  }

  public void setFailoverThreshold(String failoverThreshold) {
    this.failoverThreshold = failoverThreshold;
  }

  public String getFailoverThreshold() {
    return failoverThreshold;
  }

  public void setLagLimit(String lagLimit) {
    this.lagLimit = lagLimit;
  }

  public String getLagLimit() {
    return lagLimit;
  }

  public void setFailoverConditions(String failoverConditions) {
    this.failoverConditions = failoverConditions;
  }

  public String getFailoverConditions() {
    return this.failoverConditions;
  }

  public void setAutoReinstatePrimary(String autoReinstatePrimary) {
    this.autoReinstatePrimary = autoReinstatePrimary;
  }

  public String getAutoReinstatePrimary() {
    return autoReinstatePrimary;
  }

  public void setAutoShutdownPrimary(String autoShutdownPrimary) {
    this.autoShutdownPrimary = autoShutdownPrimary;
  }

  public String getAutoShutdownPrimary() {
    return this.autoShutdownPrimary;
  }

  public void setEnableFlashbackDatabase(String enableFlashbackDatabase) {
    this.enableFlashbackDatabase = enableFlashbackDatabase;
  }

  public String getEnableFlashbackDatabase() {
    return enableFlashbackDatabase;
  }

  public void setCalloutScripts(CalloutScriptParameters calloutScripts) {
    this.calloutScripts = calloutScripts;
  }

  public CalloutScriptParameters getCalloutScripts() {
    return calloutScripts;
  }

  public void setObserveOnly(String observeOnly) 
  {
    this.observeOnly = observeOnly;
  }

  public String getObserveOnly() 
  {
    return observeOnly;
  }

  public String getStopAllObservers() 
  {
    return stopAllObservers;
  }

  public void setStopAllObservers(String stopAllObservers) 
  {
    this.stopAllObservers = stopAllObservers;
  }

  public void setIncludeOraError240(String includeOraError240) 
  {
    this.includeOraError240 = includeOraError240;
  }

  public String getIncludeOraError240() 
  {
    return includeOraError240;
  }

  public String getMasterObserver()
  {
    return masterObserver;
  }

  public void setMasterObserver(String masterObserver)
  {
    this.masterObserver = masterObserver;
  }
}
