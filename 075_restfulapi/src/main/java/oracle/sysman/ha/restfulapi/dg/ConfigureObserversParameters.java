/*
 * Carries the request for the observers endpoint: an action, the primary target, the observers, a
 * master observer name and callout scripts, with one getter and setter per field and no checks.
 */
package oracle.sysman.ha.restfulapi.dg;

import java.util.List;

public class ConfigureObserversParameters {
  /**
   * Chooses the procedure name and message in configureObservers; stop and stopall share one
   * procedure name, and an unrecognised value leaves both empty.
   */
  private String                           action;
  private CommonParameters                 primary;
  private List<ObserverParameters>         observers;
  private String                           masterObserver;
  private CalloutScriptParameters          calloutScripts;

  public ConfigureObserversParameters() {
  }

  public void setAction(String action) 
  {
    this.action = action;
  }

  public String getAction() 
  {
    return action;
  }

  public void setPrimary(CommonParameters primary) {
    this.primary = primary;
  }

  public CommonParameters getPrimary() {
    return primary;
  }

  public void setObservers(List<ObserverParameters> observers) {
    this.observers = observers;
  }

  public List<ObserverParameters> getObservers() {
    return observers;
  }

  public void setMasterObserver(String masterObserver)
  {
    this.masterObserver = masterObserver;
  }

  public String getMasterObserver()
  {
    return this.masterObserver;
  }

  public void setCalloutScripts(CalloutScriptParameters calloutScripts) 
  {
    this.calloutScripts = calloutScripts;
  }

  public CalloutScriptParameters getCalloutScripts() 
  {
    return calloutScripts;
  }
}
