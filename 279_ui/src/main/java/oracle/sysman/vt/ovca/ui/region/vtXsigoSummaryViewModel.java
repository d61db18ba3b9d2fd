/*
 * Backs a summary region for one target: regionPreTask stores the target name and loads a
 * VtXsigoSummary through a new VtXsigoHomeDataStore, and getSummaryInfo returns it. The remaining
 * getters give the page the icon path and description of each status value from
 * VTTargetStatusWrapper, so they work even when loading failed.
 */
package oracle.sysman.vt.ovca.ui.region;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper;
import oracle.sysman.vt.ovca.model.home.applicationModule.VtXsigoHomeDataStore;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoSummary;

public class vtXsigoSummaryViewModel
{
  private static final Logger     m_logger      = Logger.getLogger(vtXsigoSummaryViewModel.class);
  private String                  m_targetName  = null;
  private VtXsigoSummary m_summaryInfo = null;

  public String regionPreTask(Object tn)
  {
    // A null argument keeps the earlier target name, which starts as null.
    if (tn != null)
      m_targetName = tn.toString();

    initializeProps();
    // The page receives "init_model" whether or not the load succeeded.
    return "init_model";
  }

  public void initializeProps()
  {

    try
    {
      VtXsigoHomeDataStore vtXsigoHomeDataStore = new VtXsigoHomeDataStore();
      m_summaryInfo = vtXsigoHomeDataStore.getSummaryInfo(m_targetName);
    } catch (Exception e)
    {
      // Any exception is only logged; m_summaryInfo keeps its previous value, null if nothing has
      // loaded yet.
      m_logger.severe("An error occurred in the method " + "initializeProps", e);
    }
  }

  public VtXsigoSummary getSummaryInfo()
  {
    return m_summaryInfo;
  }

  public String getUpIconPath()
  {
    // The icon getters read fixed status entries and do not depend on the loaded summary or target
    // name.
    return VTTargetStatusWrapper.WRAPPED_STATUS_UP.getIconPath();
  }

  public String getDownIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getIconPath();
  }

  public String getUpIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_UP.getDesc();
  }

  public String getDownIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getDesc();
  }

  public String getBlackoutIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getIconPath();
  }

  public String getBlackoutIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getDesc();
  }

  public String getAgentDownIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getIconPath();
  }

  public String getAgentDownIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getDesc();
  }

  public String getUnknownIconPath()
  {
    // The Unknown getters return the entry for WRAPPED_STATUS_UNREACHABLE; there is no separate
    // unknown status here.
    return VTTargetStatusWrapper.WRAPPED_STATUS_UNREACHABLE.getIconPath();
  }

  public String getUnknownIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_UNREACHABLE.getDesc();
  }
}
