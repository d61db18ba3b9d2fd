/*
 * Supplies a region with one target's network clouds: regionPreTask saves the target name and
 * triggers initializeProps, which reads the list from a new VtXsigoHomeDataStore, and
 * getnetworkCloudsInfo returns it.
 */
package oracle.sysman.vt.ovca.ui.region;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovca.model.home.applicationModule.VtXsigoHomeDataStore;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoNetworkCloud;

public class vtXsigoNetworkCloudsViewModel
{
  private static final Logger     m_logger            = Logger.getLogger(vtXsigoNetworkCloudsViewModel.class);
  private String                  m_targetName        = null;
  private List<VtXsigoNetworkCloud> m_networkCloudsInfo = null;

  public String regionPreTask(Object tn)
  {
    // Only a non-null argument replaces the stored name; otherwise the last one, or null, is
    // queried.
    if (tn != null)
      m_targetName = tn.toString();

    initializeProps();
    return "init_model";
  }

  public void initializeProps()
  {

    try
    {
      VtXsigoHomeDataStore vtXsigoHomeDataStore = new VtXsigoHomeDataStore();
      m_networkCloudsInfo = vtXsigoHomeDataStore.getNetworkCloudsInfo(m_targetName);
    } catch (Exception e)
    {
      // Failure is logged and not rethrown; the field keeps its earlier list or stays null.
      m_logger.severe("An error occurred in the method " + "initializeProps", e);
    }
  }

  public List<VtXsigoNetworkCloud> getnetworkCloudsInfo()
  {
    return m_networkCloudsInfo;
  }
}
