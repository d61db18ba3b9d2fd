/*
 * Backs a region listing one target's IO templates: regionPreTask stores the target name, then
 * initializeProps queries a fresh VtXsigoHomeDataStore, and getIoTemplatesInfo hands the stored
 * list to the page.
 */
package oracle.sysman.vt.ovca.ui.region;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovca.model.home.applicationModule.VtXsigoHomeDataStore;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoIoTemplate;

public class vtXsigoIoTemplatesViewModel
{
  private static final Logger     m_logger      = Logger.getLogger(vtXsigoIoTemplatesViewModel.class);
  private String                  m_targetName  = null;
  private List<VtXsigoIoTemplate> m_ioTemplatesInfo = null;

  public String regionPreTask(Object tn)
  {
    // Null leaves the previous target name in place, so a later reload queries that same target.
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
      m_ioTemplatesInfo = vtXsigoHomeDataStore.getIOTemplatesInfo(m_targetName);
    } catch (Exception e)
    {
      // Exceptions are swallowed after logging, leaving the list unchanged, or null if it never
      // loaded.
      m_logger.severe("An error occurred in the method " + "initializeProps", e);
    }
  }

  public List<VtXsigoIoTemplate> getIoTemplatesInfo()
  {
    return m_ioTemplatesInfo;
  }
}
