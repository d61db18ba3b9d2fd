/*
 * Backs the OVM event acknowledgement page. Selecting a table row enables the OK button.
 * processSelected maps the selected rows to event UUIDs, has OvmEventsAckModel submit the
 * acknowledgement job and opens the job confirmation dialog. The model is looked up from
 * pageFlowScope on each call, not injected. When the dialog returns, jobConfirmationDialogListener
 * sets the exit outcome for an OK action and hands navigation to VtCentralUiUtil.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmEvent;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class OvmEventsAckView
{

  /**
   * Starts true, so OK stays disabled until the first row selection.
   */
  private boolean disableOkBtn = true;
  private RichTable table1;
  private static final Logger LOGGER =
    Logger.getLogger(OvmEventsAckView.class);
  private OvmEventsAckModel um;

  public OvmEventsAckView() {
    super();
  }

  public void handleSelectionEvent(SelectionEvent selectionEvent) {
    disableOkBtn = false;
    // okBtn is found from the table's parent and re-rendered by partial page refresh so the
    // enabled state shows.
    AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("okBtn"));
  }
  
  public String getReturnOutcome(){
    return "exitToLogical"; 
  }

public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
  try {
    VtJobConfirmationData jobData = (VtJobConfirmationData)returnEvent.getReturnValue();
    // Only an OK action changes the outcome; any other action keeps what the dialog data already
    // held.
    if ("OK".equals(jobData.getDialogAction()))
    {
      jobData.setReturnOutcome("exitToLogical");
    } 
    VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
  }catch (Exception ex) {
    // A failed cast, a null return value or a navigation error all end in this error dialog.
    LOGGER.severe("Unexpected Error!", ex);
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
  }
}


  public void setupVtJobConfirmationDialogData(String jobSubmitString,OvmEventsAckModel um,
                                               EMJobInfoBean job) {
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      VtJobConfirmationData jobData = new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.modelnmonitor.ui.VtModelnmonitorUiMsg",
                                               jobSubmitString, null,
                                               AdfUtil.getClientLocale()),
                                                getReturnOutcome(),
                                                ipmBean.getParams(),
                                                VtCentralUiUtil.getJobPageUrlByJobName(job.getJobName(),
                                                                                       false));
      // The confirmation data reaches the dialog under the jobConfirmDataInput key of the
      // inter-page parameters.
      ipmBean.getParams().put("jobConfirmDataInput", jobData);
  }
  public String processSelected()
  {
    String retAction = "dialog:goto_vt-job-confirm";
    RowKeySet rks = table1.getSelectedRowKeys();
    List<String> events = new ArrayList<String>(rks.size());
    
    um = 
        (OvmEventsAckModel)AdfUtil.resolveVariable("pageFlowScope.vt_modelnmonitorui_ovm_events_model");
    if (rks.size() > 0) { 
      Iterator<?> rksIter = rks.iterator();
      while (rksIter.hasNext()) {
        // Row keys are used as positions in getUnackedEvents. For example, selected keys 0 and 2
        // give the UUIDs of the first and third events.
        Integer index = (Integer)rksIter.next();
        events.add(um.getUnackedEvents().get(index).getUuid());
      }
    }
    
    // With no rows selected, an empty list is still passed on and a job is still submitted.
    EMJobInfoBean job  = um.acknowledge(events);
    UIUtils.setupVtJobConfirmationDialogData(um.getTargetName(),um.getTargetType(),job,"ACK_SERVER_EVENTS_JOB_HAS_BEEN_SUBMITTED_SUCCESS");    
    return retAction;
  }

  public void setDisableOkBtn(boolean disableOkBtn)
  {
    this.disableOkBtn = disableOkBtn;
  }

  public boolean isDisableOkBtn()
  {
    return disableOkBtn;
  }


  public void setTable1(RichTable table1)
  {
    this.table1 = table1;
  }

  public RichTable getTable1()
  {
    return table1;
  }
}
