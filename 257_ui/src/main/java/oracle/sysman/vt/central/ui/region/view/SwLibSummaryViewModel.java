/*
 * Loads the software library component summaries for a target. regionPreTask records the name and
 * type, ignoring nulls, and initializeProps queries the data store with them.
 */
package oracle.sysman.vt.central.ui.region.view;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.SWLibCompSummary;

public class SwLibSummaryViewModel {
  private static final Logger LOGGER = Logger.getLogger(SwLibSummaryViewModel.class);
  private String m_targetName = null;
  private String m_targetType = null;
  private SWLibCompSummary[] m_swLibCoSummaries = null;

  public String regionPreTask(Object tn, Object tp){
    if (tn != null)
    {
      m_targetName = tn.toString();
    }
    if (tp != null)
    {
      m_targetType = tp.toString();
    }
    initializeProps();
    return "init_model";
  }

  public void initializeProps(){
    try {
      VTHomeDataStore vtDataStore = new VTHomeDataStore();
      
      m_swLibCoSummaries = vtDataStore.getSWLibSummary(m_targetName, m_targetType);
    } catch (Exception e) {
      LOGGER.severe("Error when initializeProps in SwLibSummaryViewModel", e);
      m_swLibCoSummaries = null;

    }
    // A failed or empty lookup becomes a zero-length array, so the page can iterate over it
    // without a null check.
    if (m_swLibCoSummaries == null)
    {
      m_swLibCoSummaries = new SWLibCompSummary[0];
    }
  }
  public SWLibCompSummary[] getSWLibCompSummaries()
  {
    return m_swLibCoSummaries;
  }
  public String getTargetName()
  {
    return m_targetName;
  }
  public String getTargetType()
  {
    return m_targetType;
  }
}
