/*
 * Loads one target's device list for a page region: regionPreTask records the target name and
 * fills the list through a new VtXsigoHomeDataStore, and getDevicesInfo returns what was loaded.
 */
package oracle.sysman.vt.ovca.ui.region;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovca.model.home.applicationModule.VtXsigoHomeDataStore;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoDevice;

public class vtXsigoDevicesViewModel
{
  private static final Logger     m_logger      = Logger.getLogger(vtXsigoDevicesViewModel.class);
  private String                  m_targetName  = null;
  private List<VtXsigoDevice> m_devicesInfo = null;

  public String regionPreTask(Object tn)
  {
    // A null argument keeps the earlier name, which is null before any non-null call.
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
      m_devicesInfo = vtXsigoHomeDataStore.getDevicesInfo(m_targetName);
    } catch (Exception e)
    {
      // The error is only logged; the list keeps its prior value, null if no load has succeeded.
      m_logger.severe("An error occurred in the method " + "initializeProps", e);
    }
  }

  public List<VtXsigoDevice> getDevicesInfo()
  {
    return m_devicesInfo;
  }
}
