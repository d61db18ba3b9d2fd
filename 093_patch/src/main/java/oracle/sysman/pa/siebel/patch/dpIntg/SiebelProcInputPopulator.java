/*
 * Supplies the input values for the generated Siebel patching procedure. It sets a fixed name
 * prefix and description, picks the command shell from the first target's platform, and names
 * siebel_server as the first home type and siebel_gateway as the second.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcInputPopulator;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Provides implementation specific for Siebel
 * for populating the properties of the 
 * deployment procedure to be submitted.
 *
 */
public class SiebelProcInputPopulator implements ProcInputPopulator
{
  private Logger    LOGGER  = Logger.getLogger(SiebelProcInputPopulator.class);
  
  @Override
  public Map<PropertyName, String> getInputValues(DeploymentOption options, Map<Target, List<Patch>> targetToPatch)
  {
    LOGGER.fine("Inside SiebelProcInputPopulator getInputValues");
    Map<PropertyName, String> inputValues = new HashMap<PropertyName, String>();
    inputValues.put(PropertyName.PROCEDURE_PREFIX, "SIEBEL_PATCHING_");
    inputValues.put(PropertyName.PROCEDURE_DESC, "Dynamically generated deployment procedure for patching Siebel targets");
    // The map must be non-empty. Only the first target's platform is read, so every target shares
    // one shell.
    Target target = targetToPatch.keySet().iterator().next();
    String platform = target.getPlatform();
    // A platform equal to "912", ignoring case, gets an empty shell string; any other value,
    // including null, gets /bin/bash.
    boolean onWindows = "912".equalsIgnoreCase(platform);
    if(onWindows == false)
    {
      inputValues.put(PropertyName.HOST_CMD_SHELL, "/bin/bash");      
    }
    else
    {
      inputValues.put(PropertyName.HOST_CMD_SHELL, "");
    }
    inputValues.put(PropertyName.FIRST_HOME_TYPE, "siebel_server");
    inputValues.put(PropertyName.SECOND_HOME_TYPE, "siebel_gateway");
    return inputValues;
  }
}
