package oracle.sysman.vt.olmconsole.ui.patching.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

/**
 * Action listeners for the host details page; each handler looks up the page-flow-scoped details
 * bean, adjusts its search state, then reloads data and repaints the search panel and table.
 */
public class VtLinuxPatchingHostDetailsViewBean
{
  // Logger
  private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingHostDetailsViewBean.class);
  /**
   * Client ids of the components repainted after every data reload; they must match the ids in the
   * page.
   */
  private static final String SRCH_PANEL_ID="emT:pgsrch";
  private static final String LINUX_PATCHING_HOSTS_TABLE_ID="emT:pfl";
  /**
   * Handle
   *   1) Package Search suibmit event
   *   2) Re-set/load table data properties
   * @param ae as ActionEvent
   */
  public void handlePkgNameSubmit(ActionEvent ae)
  {
    // A null event is only logged with a stack trace; no search state changes and nothing is
    // reloaded.
    if(ae!=null)
    {
      // get bean
      VtLinuxPatchingHostDetailsBean bean = (VtLinuxPatchingHostDetailsBean)
            EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHostDetails");

      // set-type as Basic
      bean.setSearchType("1");

      // refresh data
      populateLPHDTable(bean);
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
      VtLinuxPatchingHostDetailsBean bean = (VtLinuxPatchingHostDetailsBean)
        EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHostDetails");

      // set-type as Active Data filter
      bean.setSearchType("2");

      // refresh data
      populateLPHDTable(bean);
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
    // Filters are cleared before the search type is set, so the type "2" set here is what stays
    // after the reset.
    if(ae!=null)
    {
      //get bean
      VtLinuxPatchingHostDetailsBean bean = (VtLinuxPatchingHostDetailsBean)
        EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHostDetails");

      //reset bean data filter properties
      bean.resetBean();

      // set-type as Active Data filter
      bean.setSearchType("2");

      // refresh data
      populateLPHDTable(bean);
    }
    else
    {
      m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }

    /**
   * Handle
   *   1) setIsPkgStatusASFVisible
   *   2) Re-set/load table data properties
   * @param ae as ActionEvent
   */
  public void handleStatusASFVisible(ActionEvent ae)
  {
    // This handler has no else branch, so a null event is ignored without logging, unlike the
    // other handlers.
    if(ae!=null)
    {
      //get bean
      VtLinuxPatchingHostDetailsBean bean = (VtLinuxPatchingHostDetailsBean)
        EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingHostDetails");

      // Flips the panel visibility and clears the package status filter, so showing or hiding the
      // panel never leaves a hidden filter in effect.
      bean.setIsPkgStatusASFVisible(!bean.getIsPkgStatusASFVisible());

      //reset package status filter
      bean.setPkgStatus(0);

      // refresh data
      populateLPHDTable(bean);
    }
  }

  /**
   * Populate table inner data
   */
  private void populateLPHDTable(final VtLinuxPatchingHostDetailsBean bean)
  {
    // refresh bean table data
    bean.init();

    //refresh UI beans
    VtOlmconsoleUiUtils.doPartialTrigger(SRCH_PANEL_ID);
    // The search panel and the table are both repainted because a reload can change what each of
    // them shows.
    VtOlmconsoleUiUtils.doPartialTrigger(LINUX_PATCHING_HOSTS_TABLE_ID);
  }
}
