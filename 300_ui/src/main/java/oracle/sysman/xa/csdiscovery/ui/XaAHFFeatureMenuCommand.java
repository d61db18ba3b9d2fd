package oracle.sysman.xa.csdiscovery.ui;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;

/**
 * Menu command whose item is shown only when the AHF configuration property is true; the item
 * itself comes from the parent command.
 */
public class XaAHFFeatureMenuCommand extends EMNavigationMenuCommand
{
  /**
   * Name of the configuration property which determines whether the AHF (Exachk) menu item is displayed
   */
  private final static String AHF_DISABLE_FLAG = "oracle.sysman.xa.EngSys_ExaCHK_Mgmt";

  @Override
  public EMMenuItem getMenuItem(EMContext emContext)
  {
    EMMenuItem mi = super.getMenuItem(emContext);
    // Visibility is re-evaluated on every call, so a change to the property takes effect without
    // rebuilding the menu.
    mi.setVisible(isAHFFeatureMenuEnabled());

    return mi;
  }

  public static String getAHFDisableFlag()
  {
    return AHF_DISABLE_FLAG;
  }

  /**
   * Returns the enable/disable status of the AHF ( Analysis and Health Framework ) feature. The Exachk menu is enabled only when the configuration
   * property named <code>oracle.sysman.xa.EngSys_ExaCHK_Mgmt</code> is set to <code>true</code>.
   * @return <code>true</code> if the property named <code>oracle.sysman.xa.EngSys_ExaCHK_Mgmt</code> is set to <code>true</code> else <code>false</code>
   */
  public static boolean isAHFFeatureMenuEnabled()
  {
    String ahfFlag = ConfigManager.getInstance().getProperty(AHF_DISABLE_FLAG);
    // Boolean.valueOf is case-insensitive, so "TRUE" enables the menu; a missing property or any
    // other text such as "yes" or "1" leaves it hidden.
    if (ahfFlag != null && Boolean.valueOf(ahfFlag))
      return true;
    else
      return false;
  }
}
