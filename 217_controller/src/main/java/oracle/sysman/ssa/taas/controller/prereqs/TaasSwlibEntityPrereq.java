/*
 * Checks that a software library component, given by a URN string, can be fetched through the
 * component manager. runPrereq loads the component and discards it, so only whether the lookup
 * succeeds matters. A successful lookup records "Accessible". Each failure records its own result
 * text and throws an ERROR-level TaasPrereqException, so this prereq never raises a warning.
 */
package oracle.sysman.ssa.taas.controller.prereqs;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSecurityException;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereqException.PrereqFailureLevel;

public class TaasSwlibEntityPrereq extends TaasPrereq
{
  /**
   * Component-type labels a caller may pass as componentType; the constructor accepts any string
   * and uses it only in the display name.
   */
  public static final String COMP_TD_DP_PLAN = "COMP_TD_DP_PLAN"; //NOCHECK: String Literal - Converting to constant is not required.
  public static final String COMP_ENV_DP_PLAN = "COMP_ENV_DP_PLAN"; //NOCHECK: String Literal - Converting to constant is not required.
  public static final String COMP_ASSET_SCEN = "COMP_ASSET_SCEN"; //NOCHECK: String Literal - Converting to constant is not required.
  
  private String urn;
  
  public TaasSwlibEntityPrereq(String componentType, String urn)
  {
    this.urn = urn;
    displayName = "Availability and accessibility of " + componentType + " : "+urn; //NOCHECK: String Literal - Converting to constant is not required.
  }
  
  /**
   * The result is set before each throw, so getResult still describes the failure after the
   * exception propagates.
   */
  private void getSwlibEntityAvailableStatus(String urn) throws TaasPrereqException
  {
    try
    {
      ComponentManager compMan = ComponentManagerFactory.getInstance()
          .getComponentManager();
      compMan.getComponent(URN.fromString(urn));
      setResult("Accessible");
    }
    catch (ComponentSecurityException cse)
    {
      setResult("Not accessible");
      throw new TaasPrereqException(
          "The component identified by urn: " + urn + " is not accessible", PrereqFailureLevel.ERROR);
    }
    catch (ComponentException ce)
    {
      setResult("Not available");
      throw new TaasPrereqException(
          "The component identified by urn: " + urn + " is not accessible", PrereqFailureLevel.ERROR);
    }
    catch (Exception e)
    {
      setResult("Error while determining the status of component: " + urn);
      throw new TaasPrereqException(
          "Error while determining the status of component: " + urn, e, PrereqFailureLevel.ERROR);
    }
  }
  
  @Override
  protected void runPrereq() throws TaasPrereqException
  {
    getSwlibEntityAvailableStatus(this.urn);
  }

}
