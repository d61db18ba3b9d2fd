package oracle.sysman.vt.olmconsole.ui.region.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.ksplice.applicationModule.VtLinuxKspliceDataStore;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceHosts;
import oracle.sysman.vt.olmconsole.ui.ksplice.view.VtLinuxKsplicePatchingHostDetailsBean;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

/**
 * Region model for the Ksplice report; it loads the host list, filtered by host name, each time
 * the region is prepared or a search is submitted.
 */
public class VtOlmconsoleKspliceReportViewModel
{
  // Logger
  private static final Logger m_logger = Logger.getLogger(VtOlmconsoleKspliceReportViewModel.class);

  /**
   * List of Linux Ksplice Hosts
   */
  private List<VtLinuxKspliceHosts> m_lkHosts    = null;

  /**
   * HostName
   */
  private String m_hostName           = null;

    /**
   * Link to ksplice panel
   */
  private VtLinuxKsplicePatchingHostDetailsBean vtLinuxKsplicePatchingHostDetailsBean = null;

  /**
   * Region pre-processing task
   *
   * @return String
   */
  public String regionPreTask(Object p)
  {
    if(p != null)
    {
      // The cast throws ClassCastException for a parameter of any other type; a null parameter
      // keeps the previous bean.
      vtLinuxKsplicePatchingHostDetailsBean = (VtLinuxKsplicePatchingHostDetailsBean) p;
    }

    initializeProps();

    return ("init_model");
  }

  /*
   * Initialize properties. Reads from data source etc
   */
  private String initializeProps()
  {
    try
    {
        // On failure the previous host list is kept and the error is only logged.
        m_lkHosts = VtLinuxKspliceDataStore.getKspliceHosts(m_hostName);
    }
    catch(Exception e)
    {
      m_logger.severe("Initialize properties error.", e);
    }

    // This return value is not used by regionPreTask or handleHostNameSubmit.
    return ("goto_view");
  }

  /**
   * @return the hostName
   */
  public String getHostName()
  {
    return m_hostName;
  }

  /**
   * @param hostName the hostName to set
   */
  public void setHostName(String hostName)
  {
    this.m_hostName = hostName;
  }

  /**
   * Returns the list of ksplice hosts.
   *
   */
  public List<VtLinuxKspliceHosts> getLinuxKspliceHosts()
  {
    return m_lkHosts;
  }

  /**
   * Sets the ksplice hosts into the bean.
   */
  public void setLinuxKspliceHosts(List<VtLinuxKspliceHosts> lkHosts)
  {
    this.m_lkHosts = lkHosts;
  }

  /**
    * Handle submit
    *
    * @param ae as ActionEvent
    */
  public void handleHostNameSubmit(ActionEvent ae)
  {
    if(ae!=null)
    {
      initializeProps();
      // Only this region's component is repainted after the reload.
      VtOlmconsoleUiUtils.doPartialTrigger("emT:rKLPR");
    }
    else
    {
        m_logger.severe("Unexpected null ActionEvent!", new Exception());
    }
  }
}
