package oracle.sysman.vt.central.ui.target.OvmManager.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * View facade that delegates all zone filter state to the model bean kept in viewScope, so state
 * lives in the model bean for the life of the view.
 */
public class OVMManagerHomeView
{

  // The task flow included in home, its ID and url
  private String taskFlowId             = "/WEB-INF/sdkInternal/cat/regions/charge/overall-charge-trend-task-flow.xml#overall-charge-trend-task-flow";

  /* The inline style of the region that encloses the CAT ADF Business Component
   */
  private String        catRegionInlineStyle = "width:100%; height:100%";

  /**
   * Return task flow id required (empty string when cat not installed) that ADF will display.
   * 
   * @return Object
   */
  public Object getChargeTrendTaskFlowId()
  {
    // Without the CAT add-on an empty id is returned instead of a parsed TaskFlowId, so the region
    // is given an empty id and no charge-trend task flow.
    if (!isCatAddOnInstalled())
    {
      return "";
    }

    return TaskFlowId.parse(this.taskFlowId);
  }

  /**
   * Return Type of GUEST VM Target type.
   * 
   * @return String
   */
  public String getGuestVMTargetType()
  {
    return "oracle_vm_guest";
  }

  /**
   * Return Whether CAT is installed.
   * 
   * @return boolean
   */
  public boolean isCatAddOnInstalled()
  {
    return VtCentralUiUtil.isCATAddOnInstalled();
  }

  /**
   * Return style used for region surrounding CAT ADF BC.
   * 
   * @return String
   */
  public String getCatRegionInlineStyle()
  {
    return this.catRegionInlineStyle;
  }

  /**
   * Return Type of Server Pool Target type.
   * 
   * @return String
   */
  public String getVspTargetType()
  {
    return "oracle_vm_server_pool";
  }

  private String getOVMManagerTargetName()
  {

    String targetName = null;
    EMContext emContext = EMContext.getCurrentEMContext();
    // Gives null when there is no EM context or page context; that null is then passed on to the
    // server pool lookup.
    if (emContext != null)
    {
      ContextObject pageContext = emContext.getPageContext();
      if (pageContext != null)
      {
        targetName = pageContext.getName();
      }
    }

    return targetName;

  }

  /**
   * This method lists the server pools in this OVM manager.
   * 
   * @return
   */
  public List<String> getListVSPsUnderOVMManager()
  {

    //Get the data store instance
    VTHomeDataStore vtDataStore = new VTHomeDataStore();
    return vtDataStore.getListVSPsUnderOVMManager(getOVMManagerTargetName());

  }

  /**
   * Retrieve the selected zone names from the home model.
   * 
   * @return List<String> of selected zone names
   * @see EMObjectUtil#getEMObject(String)
   */
  public List<String> getSelectedZoneNames()
  {
    return getOVMManagerHomeModel().getSelectedZoneNames();
  }

  public List<String> getAllZoneNames()
  {
    return getOVMManagerHomeModel().getAllZoneNames();
  }

  public List<String> getSSAZoneNames()
  {
    return getOVMManagerHomeModel().getSSAZoneNames();
  }

  public boolean isDisplaySSAZone()
  {
    return getOVMManagerHomeModel().isDisplaySSAZone();
  }

  public boolean isDisplayZoneFilter()
  {
    return getOVMManagerHomeModel().isDisplayZoneFilter();
  }

  /**
   * Retrieve the OVM Manager Home Model from viewScope.
   * 
   * @return OVMManagerHomeModelBean
   * @see EMObjectUtil#getEMObject(String)
   */
  public OVMManagerHomeModelBean getOVMManagerHomeModel()
  {
    // Every delegate casts this viewScope object; a missing bean makes each delegate throw
    // NullPointerException.
    return (OVMManagerHomeModelBean) EMObjectUtil.getEMObject("viewScope.vt_central_ovmManagerHomeModelBean");
  }

  public String getDisplayFilterIcon()
  {
    return getOVMManagerHomeModel().getDisplayFilterIcon();
  }

  public void handleSelectedCommZoneNames(ValueChangeEvent valueChangeEvent)
  {
    // A null new value leaves the previous selection as it was, rather than clearing it.
    if (valueChangeEvent.getNewValue() != null)
    {
      List<String> showList = new ArrayList<String>();
      // Unchecked copy; the elements are assumed to be strings.
      showList.addAll((List) valueChangeEvent.getNewValue());
      getOVMManagerHomeModel().setSelectedCommZoneNames(showList);
    }
  }

  public void handleSelectedSSAZoneNames(ValueChangeEvent valueChangeEvent)
  {
    if (valueChangeEvent.getNewValue() != null)
    {
      List<String> showList = new ArrayList<String>();
      showList.addAll((List) valueChangeEvent.getNewValue());
      getOVMManagerHomeModel().setSelectedSSAZoneNames(showList);
    }
  }

  public String getSelectedZoneNamesStr()
  {
    return getOVMManagerHomeModel().getSelectedZoneNamesStr();
  }

  /**
   * set the all targets value.
   * 
   * @param allTargets
   */
  public void setAllTargets(boolean allTargets)
  {
    getOVMManagerHomeModel().setAllTargets(allTargets);
  }

  public boolean isAllTargets()
  {
    return getOVMManagerHomeModel().isAllTargets();
  }

  /**
   * set the all zones value.
   * 
   * @param allZones
   */
  public void setAllZones(boolean allZones)
  {
    getOVMManagerHomeModel().setAllZones(allZones);
  }

  public boolean isAllZones()
  {
    return getOVMManagerHomeModel().isAllZones();
  }

  /**
   * set the all ssa zones value.
   * 
   * @param allSSAZones
   */
  public void setAllSSAZones(boolean allSSAZones)
  {
    getOVMManagerHomeModel().setAllSSAZones(allSSAZones);
  }

  public boolean isAllSSAZones()
  {
    return getOVMManagerHomeModel().isAllSSAZones();
  }

  public boolean isDisabledAllZones()
  {
    return getOVMManagerHomeModel().isDisabledAllZones();
  }

  public boolean isDisabledAllSSAZones()
  {
    return getOVMManagerHomeModel().isDisabledAllSSAZones();
  }

  /**
   * get the selected common zone names.
   * 
   * @return List<String> zoneNames
   */
  public List<String> getSelectedCommZoneNames()
  {
    return getOVMManagerHomeModel().getSelectedCommZoneNames();
  }

  /**
   * set the selected common zone names.
   * 
   * @param zoneNames
   */
  public void setSelectedCommZoneNames(List<String> zoneNames)
  {
    getOVMManagerHomeModel().setSelectedCommZoneNames(zoneNames);
  }

  /**
   * get the selected ssa common zone names.
   * 
   * @return List<String> zoneNames
   */
  public List<String> getSelectedSSAZoneNames()
  {
    return getOVMManagerHomeModel().getSelectedSSAZoneNames();
  }

  /**
   * set the selected ssa zone names.
   * 
   * @param zoneNames
   */
  public void setSelectedSSAZoneNames(List<String> zoneNames)
  {
    getOVMManagerHomeModel().setSelectedSSAZoneNames(zoneNames);
  }

  public void handleSelectedZoneNames(ActionEvent actionEvent)
  {
    getOVMManagerHomeModel().handleSelectedZoneNames();
  }

  public String getTopHeight()
  {
    return getOVMManagerHomeModel().getTopHeight();
  }

  /**
   * Apply the zone filter when the filter dialog is confirmed.
   * 
   * @param event
   */
  public void handleFilterDialog(DialogEvent event)
  {
    // Cancel or close keeps the applied filter. The radio changes in the popup are undone the next
    // time the popup is fetched.
    if (event.getOutcome().equals(DialogEvent.Outcome.ok))
    {
      getOVMManagerHomeModel().handleSelectedZoneNames();
    }
  }

  /**
   * Client popup listener.
   * 
   * @param popupFetchEvent
   */
  public void loadPopupListener(PopupFetchEvent popupFetchEvent)
  {
    getOVMManagerHomeModel().resetSelectedStatus();
  }

  public boolean isExalogic()
  {
    return getOVMManagerHomeModel().isExalogic();
  }

  /**
   * <pre>
   * Return:
   *   false    if not exalogic.
   *   false    if not matched VT agent.
   *   true     if matched VT Agent.
   * </pre>
   */
  public boolean isExalogicDeploymentConfigRegionRendered()
  {
    OVMManagerHomeModelBean modelBean = getOVMManagerHomeModel();
    // A negative or -1 result, whether older or from a failed check, hides the region.
    if (modelBean.isExalogic() && modelBean.getCompareResultWithExaCptVTAgent() >= 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

}
