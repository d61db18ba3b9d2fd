package oracle.sysman.vi.cloudem.ui.dashboard;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.ComponentHandle;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Infrastructure;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.ui.UiUtils;

/**
 * InfraTabView is the view bean for the infrastructure tab.
 * Support for the capacity usage panel.
 * <p/>
 * Dependencies: ADF Faces
 * <p/>
 *
 */
public class InfraTabView extends TabView {

  public InfraTabView() {
    super(false);
  }

  public InfraTabView(boolean jUnit) {
    super(jUnit);
  }

  @Override
  public Infrastructure getModel() {
    return (Infrastructure) super.getModel();
  }
  
  @Override
  protected Tab getMyModel(boolean jUnit) {
    
    if (jUnit) {

      return new Infrastructure(true, jUnit);
    }
    
    return (Infrastructure) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_infrastructure");
  }  
    
  @Override
  public String getCapacityCpuLabel() {

    return getCpuLabel(getModel().isVCPUs());

  }

  private String getCpuLabel(boolean vcpu) {

    int count = getCapacity().getCpuCount();
    String key;

    if (vcpu) {
      key = "CEM_CPUS";
    } else {
      key = "CEM_OCPUS";
      // The OCPU count is half the stored count under integer division. For example, 7 gives 3.
      count = count / 2;
    }

    String label = UiUtils.getResourceString(key);

    // A negative count leaves only the bare label, with no value appended.
    if (count >= 0) {

      label += " : " + formatCpuCount(count);
    }

    return label;
  }

  /**
   * Toggles the CPU counts between vCPUs and oCPUs values.
   * 
   * @param clickEvent Actionable triggered by clicking on the label.
   */
  public void capacityCpuLabelClick(ClickEvent clickEvent) {

    getModel().toggleVCPUs();
  }

  /**
   * Gets the capacity label tool tip text.
   * 
   * @param handle Actionable target ComponentHandle
   */
  public String capacityCpuLabelHint(ComponentHandle handle) {

    boolean isvc = getModel().isVCPUs();
    // The tooltip shows the current unit's label first and then the other unit's label.
    return getCpuLabel(isvc) + "   " + getCpuLabel(!isvc) + "    (" +
           UiUtils.getResourceString("CEM_CLICK_TO_TOGGLE_VALUES") + ")";
  }

  public int getCapacityLowerThreshold() {

    return getModel().getCapacityLowerThreshold();
  }

  public int getCapacityUpperThreshold() {

    return getModel().getCapacityUpperThreshold();
  }

  @Override
  public String getFilterDrawerWidth() {

    return "700";
  }

  @Override
  public boolean isInfraTab() {

    return true;
  }

  @Override
  public boolean isShowInfraItems() {

    return true;
  }

  @Override
  public boolean isShowGauges() {

    return true;
  }
}
