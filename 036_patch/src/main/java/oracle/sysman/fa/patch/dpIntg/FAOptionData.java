/*
 * Wraps the flat option-name-to-value map that FAOptionProcessor builds, and reads single FA
 * settings out of it by fixed key as raw strings. The object also carries the whole deployment
 * procedure Option, which is set after construction. The credentials-mode option is parsed on
 * demand into a map from target type to credential mode.
 */
package oracle.sysman.fa.patch.dpIntg;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;

/**
 * This class provides implementation for Option Data
 *
 */
public class FAOptionData extends OptionData
{
  /**
   * Stays null until setDeplProcOption is called, and FAOptionProcessor passes null when the user
   * gave no deploymentProcedure custom option.
   */
  private Option deplProcOption;

  public FAOptionData(Map<String, String> deploymentOptions, OptionData.OperationType operationType)
  {
    super(deploymentOptions, operationType);
  }

  /**
   * 
   * @return Patch Stage Location
   */
  public String getStageLocation()
  {
    return (String) getOptions().get("StageLocation");
  }

  /**
   * 
   * @return OPatch Options
   */
  public String getOPatchOptions()
  {
    return (String) getOptions().get("AdvancedOPatchOptions");
  }

  /**
   * 
   * @return Patch Stage option value
   */
  public String isStageEnabled()
  {
    // Returns the stored string as is, with no conversion to a boolean.
    return (String) getOptions().get("StagePatches");
  }

  public String getOptionValue(String optionName)
  {
    return (String) getOptions().get(optionName);
  }

  public void setDeplProcOption(Option deplProcOpt)
  {
    deplProcOption = deplProcOpt;
  }

  public Option getDeplProcOption()
  {
    return deplProcOption;
  }

  public Map<String, CredentialsOptionValue.CredentialMode> getCredsModeOption()
  {
    Map<String, CredentialsOptionValue.CredentialMode> credsModeOption = null;

    String credsModeXML = (String) getOptions().get("TargetCredentialsMode");

    // Any failure is swallowed, including a missing TargetCredentialsMode entry or XML that does
    // not parse, so callers get null instead of an exception.
    try
    {
      CredentialsOptionValue credsOptionValue = new CredentialsOptionValue(credsModeXML);

      credsModeOption = credsOptionValue.getTargetCredsMode();
    }
    catch (Exception e)
    {
    }

    return credsModeOption;
  }

}
