/*
 * Handles the unowned-servers table and the job confirmation dialog that follows a take-ownership
 * request. A row selection enables the OK button. processSelected then maps the selected row keys
 * to host names through the page model held in pageFlowScope, submits the ownership job and, on
 * success, stages confirmation data and returns a dialog outcome. When the dialog closes,
 * jobConfirmationDialogListener sets the exit outcome and hands navigation to VtCentralUiUtil.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.Iterator;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class UnownedServersView {

    /**
     * Starts true, keeping OK disabled until the first selection event.
     */
    private boolean disableOkBtn = true;
    private RichTable table1;
    private UnownedServersPageModel um;


    private static final Logger LOGGER =
        Logger.getLogger(UnownedServersView.class);

    public void handleSelectionEvent(SelectionEvent selectionEvent) {
        //assume selection
        disableOkBtn = false;
        // okBtn is looked up relative to the table's parent, so it must sit in the same naming
        // container; the partial refresh shows the enabled state without a full page reload.
        AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("okBtn"));
    }

    public String getReturnOutcome() {
        return "exitToLogical";
    }


    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        //get data
        try {
            VtJobConfirmationData jobData =
                (VtJobConfirmationData)returnEvent.getReturnValue();
            // Only an OK action overrides the outcome with exitToLogical; any other action keeps
            // the outcome already stored in the data.
            if ("OK".equals(jobData.getDialogAction())) {
                jobData.setReturnOutcome("exitToLogical");
            }
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);

        } catch (Exception ex) {
            // Any failure, including a return value that is null or is not VtJobConfirmationData,
            // is logged and shown as an error dialog instead of navigating.
            LOGGER.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      VtCentralUiUtil.getVtCentralUIRsc(),
                                      "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                      "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

    public void setupVtJobConfirmationDialogData(final String jobSubmitString,
                                                 UnownedServersPageModel um,
                                                 EMJobInfoBean job) {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Unlike the UIUtils variant, this one takes its text from the modelnmonitor bundle, uses
        // exitToLogical as the return outcome and writes no navigation keys.
        VtJobConfirmationData jobData =
            new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.modelnmonitor.ui.VtModelnmonitorUiMsg",
                                                                 jobSubmitString,
                                                                 null,
                                                                 AdfUtil.getClientLocale()),
                                      getReturnOutcome(),
                                      ipmBean.getParams(),
                                      VtCentralUiUtil.getJobPageUrlByJobName(job.getJobName(),
                                                                             false));
        ipmBean.getParams().put("jobConfirmDataInput",
                                jobData);

    }

    public String processSelected() {
        // The dialog outcome is returned only when the job was submitted.
        String retAction = "dialog:goto_vt-job-confirm";
        RowKeySet rks = table1.getSelectedRowKeys();
        String[] servers = new String[rks.size()];
        // The page model is resolved from pageFlowScope on each call, so it must be registered
        // there under vt_infrastructure_unowned_servers.
        um =
                (UnownedServersPageModel)AdfUtil.resolveVariable("pageFlowScope.vt_infrastructure_unowned_servers");
        int i = 0;
        // With no selection the array stays empty and the job is still submitted, with no servers.
        if (rks.size() > 0) {
            Iterator rksIter = rks.iterator();
            while (rksIter.hasNext()) {
                // Row keys are taken as Integer positions in the model's unownedServers list, so
                // the table rows must follow that list's order.
                int serverId = (Integer)rksIter.next();
                EMServer emServer =
                    (EMServer)um.getUnownedServers().get(serverId);
                servers[i] = emServer.getHostname();
                i++;
            }
        }

        // A failed submission yields a null job; the error is shown instead of the dialog.
        EMJobInfoBean job = um.takeOwnership(servers);
        if (job == null) {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            // A null outcome keeps the user on the current page, where the global error message is
            // shown.
            return null;
        }
        // Target name and type come from the page model and are placed in the inter-page params
        // for the later navigation.
        UIUtils.setupVtJobConfirmationDialogData(um.getTargetName(),
                                                 um.getTargetType(), job,
                                                 "TAKE_SERVER_OWNERSHIP_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
        return retAction;
    }


    public void setDisableOkBtn(boolean disableOkBtn) {
        this.disableOkBtn = disableOkBtn;
    }

    public boolean isDisableOkBtn() {
        return disableOkBtn;
    }

    public void setTable1(RichTable table1) {
        this.table1 = table1;
    }

    public RichTable getTable1() {
        return table1;
    }
}
