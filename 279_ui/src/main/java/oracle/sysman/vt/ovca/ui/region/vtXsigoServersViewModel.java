/*
 * Fetches one target's server list for a region: regionPreTask takes the target name and calls
 * initializeProps, which asks a new VtXsigoHomeDataStore for servers, and getServersInfo exposes
 * the result.
 */
package oracle.sysman.vt.ovca.ui.region;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovca.model.home.applicationModule.VtXsigoHomeDataStore;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoServer;

public class vtXsigoServersViewModel
{
  private static final Logger     m_logger      = Logger.getLogger(vtXsigoServersViewModel.class);
  private String                  m_targetName  = null;
  private List<VtXsigoServer> m_serversInfo = null;

  public String regionPreTask(Object tn)
  {
    // With a null argument the prior name stays, null until a non-null value arrives.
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
      m_serversInfo = vtXsigoHomeDataStore.getServersInfo(m_targetName);
    } catch (Exception e)
    {
      // On failure the error is logged and the list keeps its previous value, possibly null.
      m_logger.severe("An error occurred in the method " + "initializeProps", e);
    }
  }

  public List<VtXsigoServer> getServersInfo()
  {
    return m_serversInfo;
  }
}
