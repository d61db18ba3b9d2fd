package oracle.sysman.vt.olmconsole.ui.patching.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

/**
 * Action listeners for the patching hosts page; each handler looks up the page-flow-scoped hosts
 * bean, updates its search state and then reloads it.
 */
public class VtLinuxPatchingHostsViewBean
{
  // Logger
  private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingHostsViewBean.class);
  /**
   * Client ids of the components repainted after a reload; they must match the ids in the page.
   */
  public static final String SRCH_PANEL_ID="emT:pgsrch";
  private static final String LINUX_PATCHING_HOSTS_TABLE_ID="emT:pfl";

  /**
   * Handle
   *   1) Host Name Search submit event
   *   2) Re-set/load table data properties
   * @param ae as ActionEvent
   */
  public void handleHostNameSubmit(ActionEvent ae)
  {
    // A null event is only logged with a stack trace, and the bean is left as it was.
    if(ae!=null)
    {
      // get bean
      VtLinuxPatchingHostsBean bean = (VtLinuxPatchingHostsBean)
            EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHosts");

      // set-type as Basic
      bean.setSearchType("1");

      // refresh data
      populateLPHTable(bean);
    }
    else
    {
        m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

    /**
   * Handle
   *   1) Advance Search Submit event
   *   2) Re-set/load table data properties
   * @param ae as ActionEvent
   */
  public void handleAdvanceSubmit(ActionEvent ae)
  {
    if(ae!=null)
    {
      //get bean
      VtLinuxPatchingHostsBean bean = (VtLinuxPatchingHostsBean)
        EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHosts");

      // set-type as Active Data filter
      bean.setSearchType("2");

      // refresh data
      populateLPHTable(bean);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

    /**
   * Handle
   *   1) ResetASF Submit event
   *   2) Re-set/load table data properties
   * @param ae as ActionEvent
   */
  public void handleResetSubmit(ActionEvent ae)
  {
    // resetBean sets the search type to "1"; setting "2" afterwards is what the reset leaves in
    // place.
    if(ae!=null)
    {
      //get bean
      VtLinuxPatchingHostsBean bean = (VtLinuxPatchingHostsBean)
        EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHosts");

      //reset bean data filter properties
      bean.resetBean();

      // set-type as Active Data filter
      bean.setSearchType("2");

      // refresh data
      populateLPHTable(bean);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

    /**
   * Handle
   *   1) Set CompliantASFVisible
   *   2) Re-set/load table data properties
   * @param ae as ActionEvent
   */
  public void handleCompliantASFVisible(ActionEvent ae)
  {
    // This handler has no else branch, so a null event is dropped without logging.
    if(ae!=null)
    {
      //get bean
      VtLinuxPatchingHostsBean bean = (VtLinuxPatchingHostsBean)
        EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHosts");

      // Toggling the panel also sets the filter back to -1 (ALL), so hiding it never leaves a
      // compliance filter in effect.
      bean.setIsCompliantASFVisible(!bean.getIsCompliantASFVisible());

      //set CompliantFilter
      bean.setCompliant(-1);

      // refresh data
      populateLPHTable(bean);
    }
  }

  /**
   * Populate table inner data
   */
  private void populateLPHTable(final VtLinuxPatchingHostsBean bean)
  {
    // refresh bean table data
    bean.init();

    //refresh UI beans
    VtOlmconsoleUiUtils.doPartialTrigger(SRCH_PANEL_ID);
    VtOlmconsoleUiUtils.doPartialTrigger(LINUX_PATCHING_HOSTS_TABLE_ID);
  }
}
