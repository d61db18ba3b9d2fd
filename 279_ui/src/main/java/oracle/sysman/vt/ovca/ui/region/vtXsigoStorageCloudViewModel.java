/*
 * Provides one target's storage clouds to a region: regionPreTask sets the target name and runs
 * initializeProps, which loads the list from a new VtXsigoHomeDataStore, and getStorageCloudsInfo
 * returns the loaded list.
 */
package oracle.sysman.vt.ovca.ui.region;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovca.model.home.applicationModule.VtXsigoHomeDataStore;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoStorageCloud;

public class vtXsigoStorageCloudViewModel
{
  private static final Logger     m_logger      = Logger.getLogger(vtXsigoStorageCloudViewModel.class);
  private String                  m_targetName  = null;
  private List<VtXsigoStorageCloud> m_storageCloudsInfo = null;

  public String regionPreTask(Object tn)
  {
    // A null argument does not clear the name; the earlier target, or null, is used.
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
      m_storageCloudsInfo = vtXsigoHomeDataStore.getStorageCloudsInfo(m_targetName);
    } catch (Exception e)
    {
      // Errors are logged without rethrowing, so the field holds its older list or null.
      m_logger.severe("An error occurred in the method " + "initializeProps", e);
    }
  }

  public List<VtXsigoStorageCloud> getStorageCloudsInfo()
  {
    return m_storageCloudsInfo;
  }
}
