package oracle.sysman.vt.provisioning.ui.component.template;

import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.UIStateHandler;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is the handler that copies the OS type, OS name and
 * virtualization type from the input parameters into the component's
 * configuration properties.
 * 
 */
public class DescribeTemplateActionHandler implements UIStateHandler {

  //*******************************************************************
  //                      MEMBERS
  //*******************************************************************
  private static Logger logger = Logger.getLogger("oracle.sysman.vt.template.ui.component.DescribeTemplateActionHandler");

  //*******************************************************************
  //                      METHODS
  //*******************************************************************
  /**
   * Handle the operation
   * 
   * @param regionInputParams Input parameters
   */
  public void handle(Map regionInputParams) {
    // Every input is read before the null check; missing keys leave the values null and are passed
    // on as null.
    ComponentState componentState   = (ComponentState)regionInputParams.get(Constants.COMP_STATE_PARAM);
    String osType = (String)regionInputParams.get("OS_TYPE");
    String osName = (String)regionInputParams.get("OS_NAME");
    String vtType = (String)regionInputParams.get("VT_TYPE");

    // Any failure while copying properties is logged under a fixed message id and rethrown
    // with its cause, so the caller sees the error.
    try {      
    if (null != componentState) {

      // Nothing is written when the component has no configuration properties.
      PropertySetter propertySetter = componentState.getConfigurationProperties();
      if (null != propertySetter) {
          //set the property's value again
          propertySetter.setFromString("OS_TYPE", osType);
          // OS_NAME holds whichever family-specific name the page model last stored, since all
          // three OS setters write the same key.
          propertySetter.setFromString("OS_NAME", osName);
          propertySetter.setFromString("VT_TYPE", vtType);
          //update the state by setting the propertysetter in component state  
          componentState.setConfigurationProperties(propertySetter);
        
        }
      }
    } catch (Exception e) {
      logger.log(Level.SEVERE, "EM-02952", new Object []{});
      throw new RuntimeException(e);
    }
  }
}
