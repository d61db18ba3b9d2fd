/*
 * Flattens the user's deployment options into one name-to-value map and wraps it in an
 * FAOptionData for the later data-building steps. Common options are copied first and custom
 * options second, so a custom option with the same name replaces the common one. Entries with a
 * null or empty name are dropped. The custom Option named deploymentProcedure, matched in any
 * case, is also kept whole on the result.
 */
package oracle.sysman.fa.patch.dpIntg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.InvalidOptionException;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionProcessor;

/**
 * OptionProcessor implementation for FA. The purpose of this class is to
 * transfer Options given by end-user to internal format which is used by patch
 * data builders at later stages.
 * 
 */
public class FAOptionProcessor implements OptionProcessor
{

  /**
   * {@inheritDoc}
   **/
  public OptionData processOptions(Map<Target, List<Patch>> targetPatchMap,
      DeploymentOption deployOpts, OptionData.OperationType operationType) throws InvalidOptionException
  {
    List<Option> commonOptions = deployOpts.getCommonOptions();
    List<Option> customOptions = deployOpts.getCustomOptions();
    Map<String, String> options = new HashMap<String, String>();

    // Stays null when no custom option has that name. If several do, the last one in list order
    // wins.
    Option deplProcOption = null;

    for (int i = 0; i < commonOptions.size(); i++)
    {
      Option commonOption = commonOptions.get(i);

      String optionName = commonOption.getName();
      String optionValue = commonOption.getValue();

      if (null != optionName && optionName.length() > 0)
      {
        options.put(optionName, optionValue);
      }
    }

    for (int i = 0; i < customOptions.size(); i++)
    {
      Option customOption = customOptions.get(i);

      String optionName = customOption.getName();
      String optionValue = customOption.getValue();

      if (null != optionName && optionName.length() > 0)
      {
        options.put(optionName, optionValue);
      }

      // This check runs outside the name filter above, but a null name fails the case-insensitive
      // match, so it is never picked.
      if ("deploymentProcedure".equalsIgnoreCase(optionName))
      {
        deplProcOption = customOption;
      }
    }

    FAOptionData asOptionData = new FAOptionData(options, operationType);
    asOptionData.setDeplProcOption(deplProcOption);

    return asOptionData;
  }

}
