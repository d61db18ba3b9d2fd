/*
 * Provides static helpers for a progress popup. getProgressRegionParam builds the popup settings
 * for a task and a message store id. launchProgressPopup publishes those settings in page flow
 * scope, queues the work item with WorkManager and shows the popup. showProgress posts one
 * ProgressMessage into a MessageStore, tagged with the store id, info text, lifecycle and,
 * optionally, status and message type.
 */
package oracle.sysman.emfa.view.swb;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressRegionParam;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkManager;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkWrapper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.view.ProgressRegionView;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

public class FaPackagingReviewView {
  
  public static final String BEAN_NAME = "emfa_view_swb_fa_packaging_review";
  public static final String PROGRESS_POP_UP_PAGE_PARAM = "pageParam"; 
  public static final String PROGRESS_POP_UP_PACKAGE_PARAM = "packageParam";
  public static final String PROGRESS_POP_UP_DRIVER_PARAM = "driverParam";
  
  private static final Logger s_log = Logger.getLogger(FaPackagingReviewView.class);
  
  public static ProgressRegionParam getProgressRegionParam(String pTaskName, String pMessageStoreId, String pSuccessAction) {
    
    ProgressRegionParam param = new ProgressRegionParam();
    param.setTaskName(pTaskName);
    // The cancel button is hidden, the region polls at an interval of 1000, and every progress
    // text is displayed in a 9-row by 90-column area.
    param.setCancelButtonVisible(false);
    param.setPollInterval(1000);
    param.setMessageStoreId(pMessageStoreId);
    param.setWindowHeight(300);
    param.setRows(9);
    param.setColumns(90);
    param.setWindowWidth(512);
    param.setDisplayAllProgressTexts(true);
    param.setSuccessAction(pSuccessAction);
    
    return param;
  }
  
  public static void launchProgressPopup(ProgressRegionParam pParam, WorkWrapper pWrapper) {
    
    ProgressRegionView view = (ProgressRegionView)AdfUtil.resolveVariable("emas_view_sdk_progress_ProgressRegionView");
    // The shared progress view is marked incomplete before new work is queued, so a finished state
    // from a previous run does not carry over.
    view.setTaskComplete(false);
    // The parameters must sit in page flow scope under "progressRegionParam" before the popup is
    // shown, so they are stored before the work is queued and the popup is opened.
    RequestContext.getCurrentInstance().getPageFlowScope().put("progressRegionParam",pParam);
    WorkManager.getInstance().addWork(pWrapper);
    ProgressRegionView.showProgressRegionPopup();
  }
  
  public static void showProgress(MessageStore store, String messageStoreId, String info, int lifecycle, int status, int messageType) {
    ProgressMessage progMsg = new ProgressMessage(); 
    progMsg.setMessageStoreIdentifier(messageStoreId); 
    // A newline is appended to every info text, so successive messages appear on separate lines.
    progMsg.setInfo(info+"\n");
    progMsg.setTaskLifeCycle(lifecycle); 
    // -1 means the status or message type is left unset
    if (status != -1)
      progMsg.setTaskStatus(status); 
    if (messageType != -1)
      progMsg.setMessageType(messageType); 
    store.addMessage(progMsg);
}
  
}
