/*
 * Backs a utilization table whose visible rows are chosen by the user. A selection event rebuilds
 * the data bean's current member list from its full member list, and then the bound panel
 * collection is queued to redraw.
 */
package oracle.sysman.vi.modelnmonitor.ui.comm.utilization.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.comm.utilization.model.UtilizationDataBean;
import oracle.sysman.vi.modelnmonitor.ui.comm.utilization.pojo.UtilizationMemberInfo;

public class UtilizationViewBean
{
  private static final Logger  _logger       = 
    Logger.getLogger(UtilizationViewBean.class);


  private RichPanelCollection  panelControl;



  public UtilizationViewBean()
  {
  }

  public UtilizationDataBean getUtilizationDataBean()
  {
    // The bean is looked up again on each call, so every use sees whatever bean page flow scope
    // holds at that moment.
    UtilizationDataBean utilDataBean = (UtilizationDataBean)AdfUtil.resolveVariable("pageFlowScope.utilizationData");

    return utilDataBean;
  }

  public void topSelectItemChangeListerner(ValueChangeEvent valueChangeEvent) {
    // The event value must be an Integer. A negative value means show every member; any other
    // value means show the first n members.
    int newValue = (Integer)valueChangeEvent.getNewValue();
    List<UtilizationMemberInfo> allMembers =  getUtilizationDataBean().getUtilMembers();
    // With no members, the current list and the panel are both left unchanged.
    if (allMembers == null || allMembers.isEmpty()) {
      return;
    }
    if (newValue < 0) {
      int totalSize = allMembers.size();
      List<UtilizationMemberInfo> tmpMembers = new ArrayList<UtilizationMemberInfo>();
      for (int i = 0 ; i < totalSize ; i++) {
        // Each entry is a new UtilizationMemberInfo built from the original, not the original
        // object itself.
        tmpMembers.add(new UtilizationMemberInfo(allMembers.get(i)));
      }
      getUtilizationDataBean().getCurrentUtilMembers().clear();
      getUtilizationDataBean().setCurrentUtilMembers(tmpMembers);
    } else {
      _logger.info("New choose value:" + newValue);
      int totalSize = allMembers.size();
      List<UtilizationMemberInfo> tmpMembers = new ArrayList<UtilizationMemberInfo>();
      // The loop stops at newValue or at the list size, whichever comes first. With 5 members, a
      // choice of 10 keeps all 5, and a choice of 0 gives an empty list.
      for (int i = 0 ; i < newValue && i < totalSize ; i++) {
        tmpMembers.add(new UtilizationMemberInfo(allMembers.get(i)));
      }
      getUtilizationDataBean().getCurrentUtilMembers().clear();
      getUtilizationDataBean().setCurrentUtilMembers(tmpMembers);
    }
    // The panel is queued for partial-page re-render so the new list shows without a full page
    // reload.
    AdfUtil.addPartialTarget(panelControl);
  }

  public void setPanelControl(RichPanelCollection panelControl)
  {
    this.panelControl = panelControl;
  }

  public RichPanelCollection getPanelControl()
  {
    return panelControl;
  }
}
