/*
 * Backs the setup side navigation, deciding whether a warning mark shows on the publish, test
 * driver, application and quota tabs, and whether the CAT add-on is available. Each warning getter
 * first asks that tab's view bean whether it is the current page. If so, it uses that page's
 * view-scoped model; otherwise it falls back to the cached checks in SideTemplateViewModel. An
 * error is logged, shown in an error popup and treated as a warning. Beans are looked up by EL
 * name on every call rather than held in fields.
 */
package oracle.sysman.ssa.taas.ui.setup;

import java.sql.SQLException;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.setup.application.SetupApplicationView;
import oracle.sysman.ssa.taas.ui.setup.application.SetupApplicationViewModel;
import oracle.sysman.ssa.taas.ui.setup.publish.SetupPublishView;
import oracle.sysman.ssa.taas.ui.setup.publish.SetupPublishViewModel;
import oracle.sysman.ssa.taas.ui.setup.quota.SetupQuotaView;
import oracle.sysman.ssa.taas.ui.setup.quota.SetupQuotaViewModel;
import oracle.sysman.ssa.taas.ui.setup.rfs.SetupRfsView;
import oracle.sysman.ssa.taas.ui.setup.rfs.SetupRfsViewModel;
import oracle.sysman.ssa.taas.ui.setup.td.SetupTestDriverView;
import oracle.sysman.ssa.taas.ui.setup.td.SetupTestDriverViewModel;

public class SideTemplateView extends AbstractViewBean
{

  private static Logger LOGGER                   = Logger.getLogger(SideTemplateView.class);
  /**
   * View-scoped name of the SideTemplateViewModel, so its cached results last as long as the
   * current view.
   */
  private static final String MODEL_BEAN_VARIABLE = "viewScope.ssa_taas_setupSideTemplateViewModel";

  @Override
  public Logger getLogger()
  {
    return LOGGER;
  }

  public boolean isHasPublishWarning()
  {
    // checking whether we need to show warning symbol over Publish Tab

    try
    {
      if (getPublishView().getCurrentView())
      {
        // The publish tab is open, so its own model answers; having no published item means a
        // warning.
        return !getPublishViewModel().hasItemPublished();
      }
      else
      {
        return !getViewModel().hasItemPublished();
      }
    }
    catch (Exception e)
    {
      // unexpected error, get some meaningful message to the user
      LOGGER.severe("isHasPublishWarning", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      // Returning true shows the warning when the check could not run.
      return true;
    }
  }

  /**
   * Catches only SQLException, as do the application and quota getters; any other exception
   * reaches the caller without a popup.
   */
  public boolean isHasTDWarning()
  {
    try
    {
      if (getSetupTestDriverView().getCurrentView())
      {
        return getSetupTestDriverViewModel().hasWarning();
      }
      else
      {
        return getViewModel().hasTDWarning();
      }
    }
    catch (SQLException e)
    {
      LOGGER.severe("isHasTDWarning()", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      return true;
    }
  }

  public boolean isHasApplicationWarning()
  {
    try
    {
      if (getSetupAppView().getCurrentView())
      {
        return getSetupAppViewModel().getHasWarning();
      }
      else
      {
        return getViewModel().hasApplicationWarning();
      }
    }
    catch (SQLException e)
    {
      LOGGER.severe("isHasApplicationWarning()", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      return true;
    }
  }

  public boolean isHasQuotaWarning()
  {
    try
    {
      if (getSetupQuotaView().getCurrentView())
      {
        // An empty quota list on the open quota page counts as a warning.
        return getSetupQuotaViewModel().isEmpty();
      }
      else
      {
        return getViewModel().hasQuotaWarning();
      }
    }
    catch (SQLException e)
    {
      LOGGER.severe("isHasQuotaWarning()", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
      return true;
    }
  }

  /**
   * Not tied to a tab, so it always uses the cached check.
   */
  public boolean isCatAddOnInstalled()
  {
    return getViewModel().isCatAddOnInstalled();
  }

  /**
   * Names with the viewScope prefix resolve from view scope; the view beans are resolved by plain
   * name.
   */
  private SideTemplateViewModel getViewModel()
  {
    return (SideTemplateViewModel) AdfUtil.resolveVariable(MODEL_BEAN_VARIABLE);
  }

  private SetupPublishView getPublishView()
  {
    return (SetupPublishView) AdfUtil.resolveVariable("ssa_taas_setupPublishView");
  }

  private SetupPublishViewModel getPublishViewModel()
  {
    return (SetupPublishViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_setupPublishViewModel");
  }

  private SetupApplicationView getSetupAppView()
  {
    return (SetupApplicationView) AdfUtil.resolveVariable("ssa_taas_setupApplicationView");
  }

  private SetupApplicationViewModel getSetupAppViewModel()
  {
    return (SetupApplicationViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_setupApplicationViewModel");
  }

  private SetupQuotaView getSetupQuotaView()
  {
    return (SetupQuotaView) AdfUtil.resolveVariable("ssa_taas_setupQuotaView");
  }

  private SetupQuotaViewModel getSetupQuotaViewModel()
  {
    return (SetupQuotaViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_setupQuotaViewModel");
  }

  private SetupTestDriverView getSetupTestDriverView()
  {
    return (SetupTestDriverView) AdfUtil.resolveVariable("ssa_taas_setupTestDriverView");
  }

  private SetupTestDriverViewModel getSetupTestDriverViewModel()
  {
    return (SetupTestDriverViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_setupTestDriverViewModel");
  }

  private SetupRfsView getSetupRfsView()
  {
    return (SetupRfsView) AdfUtil.resolveVariable("ssa_taas_setupRfsView");
  }

  private SetupRfsViewModel getSetupRfsViewModel()
  {
    return (SetupRfsViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_setupRfsViewModel");
  }
}
