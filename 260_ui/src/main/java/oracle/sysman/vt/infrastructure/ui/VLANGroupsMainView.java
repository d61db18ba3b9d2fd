/*
 * Handles user actions on the VLAN groups page. It reads its shared state from pageFlowScope: the
 * page model, the table's selected row keys (VLAN group names) and the networks bean. A row
 * selection enables the edit and delete buttons only for a single choice and records the chosen
 * name. Before the edit or create popup opens, the networks bean is primed with the cached groups
 * and the target details. Before delete, the in-use flag is computed. The delete itself submits a
 * job, commits or rolls back the connection, and hands job confirmation data to the confirmation
 * dialog. The dialog's return is handled by jobConfirmationDialogListener.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.Iterator;

import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class VLANGroupsMainView{

  private static final Logger LOGGER = Logger.getLogger(VLANGroupsMainView.class);

  public VLANGroupsMainView() {
  }
    
  /**
   * Both buttons start disabled and change only through handleSelectVlanGroupEvent.
   */
  private boolean disableEditVlanGroupBtn = true;
  private boolean disableDeleteVlanGroupBtn = true;
    
  /** 
  * function to get VLANGroupsMainPageModel from pageFlowScope
  **/
  private VLANGroupsMainPageModel getVLANGroupsMainPageModel() {
      return (VLANGroupsMainPageModel)AdfUtil.resolveVariable("pageFlowScope.vlanGroupsMainPageModel");
  }
    
  /** 
  * function to get rowkeyset object from trinidad
  **/
  private RowKeySet getRowKeySet(){  
      // Row keys in this set are cast to String and used as VLAN group names.
      return (RowKeySet)AdfUtil.resolveVariable("pageFlowScope.vlanGroupsMainRowKeys");
  }
    
  /** 
  * function to get the NetworksPageModelBean from pageFlow scope
  **/
  private NetworksPageModelBean getNetworksPageModelBean(){
      return (NetworksPageModelBean)AdfUtil.resolveVariable("pageFlowScope.networksBean");
  }
    
  public void setDisableEditVlanGroupBtn(boolean disableEditVlanGroupBtn) {
      this.disableEditVlanGroupBtn = disableEditVlanGroupBtn;
  }

  public boolean isDisableEditVlanGroupBtn() {
      return disableEditVlanGroupBtn;
  }

  public void setDisableDeleteVlanGroupBtn(boolean disableDeleteVlanGroupBtn) {
      this.disableDeleteVlanGroupBtn = disableDeleteVlanGroupBtn;
  }

  public boolean isDisableDeleteVlanGroupBtn() {
      return disableDeleteVlanGroupBtn;
  }
    
  /** 
  * function to be called before launching the edit vlangroup popup and
  * this function will reset and initializes the NetworksBean
  **/
  public void initEditVlanGroup(){

      // Acts only when exactly one row is selected; otherwise the networks bean is left untouched.
      RowKeySet rks = getRowKeySet();
      if(rks.getSize()==1){
          Iterator rksIter = rks.iterator(); 

          String vgName = (String)rksIter.next();
          NetworksPageModelBean networksPageModel= getNetworksPageModelBean();
          VLANGroupsMainPageModel vlanGroupsMainPageModel = getVLANGroupsMainPageModel();
          // Puts the networks bean into edit mode for the selected group and gives it the page
          // model's cached groups.
          networksPageModel.setVlangroup(vgName);
          networksPageModel.setEditTarget(true);
          networksPageModel.setVlanGroups(vlanGroupsMainPageModel.getVlanGroups());
          InterPageMessageBean ipmBean;
          ipmBean = InterPageMessageBean.getCurrentInstance();
          // The target name and type come from the networks bean, not from the page model's
          // manager name.
          ipmBean.getParams().put("target", getNetworksPageModelBean().getTargetName());
          ipmBean.getParams().put("type",   getNetworksPageModelBean().getTargetType());

      }
  }
  
  /** 
  * function to be called before launching the create vlangroup popup and
  * this function will reset and initializes the NetworksBean
  **/
  public void initCreateVlanGroup(){
    NetworksPageModelBean networksPageModel= getNetworksPageModelBean();
    VLANGroupsMainPageModel vlanGroupsMainPageModel = getVLANGroupsMainPageModel();
    // Same setup as edit but in create mode, with no group name set.
    networksPageModel.setEditTarget(false);
    networksPageModel.setVlanGroups(vlanGroupsMainPageModel.getVlanGroups());
    InterPageMessageBean ipmBean;
    ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("target", getNetworksPageModelBean().getTargetName());
    ipmBean.getParams().put("type",   getNetworksPageModelBean().getTargetType());
  }

  /** 
  * function to be called on row selection to enable and disable buttons
  **/
  public void handleSelectVlanGroupEvent(SelectionEvent selectionEvent){
    // Both buttons are enabled only when exactly one row is selected.
    VLANGroupsMainPageModel vlanGroupsMainPageModel = getVLANGroupsMainPageModel();
    RowKeySet rks = getRowKeySet();
    // Example: with zero or two rows selected, size is not 1, so both flags become true and both
    // buttons are disabled.
    disableDeleteVlanGroupBtn = rks.size() != 1;
    disableEditVlanGroupBtn = rks.size() != 1;
    if(rks.size()==1){
      Iterator rksIter = rks.iterator(); 
      String vlangroupName = (String)rksIter.next();
      // The recorded name is what handleDeleteVlanGroupJob later deletes.
      vlanGroupsMainPageModel.setSelectedVlanGroupName(vlangroupName);
    }
    // Re-renders the component with id t3, looked up from the parent of the table that raised the
    // event.
    AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("t3")); 
  }

  /** 
  * function to be called by delete button listener to check is vlangroup is 
  * used in some port group or bond port 
  **/
  public void checkVLanGroupListener(PopupFetchEvent popupFetchEvent) {
       VLANGroupsMainPageModel vlangroupsMainPageModel = getVLANGroupsMainPageModel();
       RowKeySet rks = getRowKeySet();
       // Cleared first so that a stale true from an earlier selection does not carry over.
       vlangroupsMainPageModel.setIsUsed(false);
       
       if (rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            String vlangroupName = (String)rksIter.next();          
            // On 3.3.1 or later, the selected key is compared with interface ids, and an interface
            // counts as used when it has a network name. Older managers use the group bean's own
            // used flag instead.
            if(vlangroupsMainPageModel.isOvm33plus()){
                for(VLANSegmentBean vs : vlangroupsMainPageModel.getVlanInterfaces()){
                    // Every matching entry is checked; one match is enough to set the flag.
                    if(vs.getId().equals(vlangroupName) && vs.getNetwork()!=null){
                        vlangroupsMainPageModel.setIsUsed(true);
                    }
                }  
            }else {
                for(VLANGroupBean vg :  vlangroupsMainPageModel.getVlanGroups()){
                    if(vg.getVlanGroupName().equals(vlangroupName)){
                        if(vg.getIsUsed()){
                           vlangroupsMainPageModel.setIsUsed(true);                            
                        }
                    }
                }        
           }
                  
       }
   }
  
  /** 
  * handle the job confirmation dialog page return event.
  **/
  public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try {
        VtJobConfirmationData jobData = (VtJobConfirmationData)returnEvent.getReturnValue();
        // Only the OK action changes the outcome, to exitToLogical, before navigating; any other
        // action navigates with the outcome already stored.
        if ("OK".equals(jobData.getDialogAction())) {
            jobData.setReturnOutcome("exitToLogical");
        }
         VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        }catch (Exception ex) {
                // Any failure in reading the return value or navigating is logged and shown as an
                // error dialog.
                LOGGER.severe("Unexpected Error!", ex);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                          "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

  /** 
  * function to be called by delete button listener to submit job for
  * deleting the vlangroup
  **/
  public String handleDeleteVlanGroupJob(){
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager =null; 

    nwManager = factory.getNetworkManager();
    
    try {
        // Deletes the group last recorded by the selection handler on the page model's manager.
        EMJobInfoBean jobInfoBean = nwManager.submitDeleteVlanGroupJob(getVLANGroupsMainPageModel().getOvmMgrName(), getVLANGroupsMainPageModel().getSelectedVlanGroupName());
        // Confirmation data is built before the commit, so it is already in the inter-page
        // parameters if the commit fails.
        setupVtJobConfirmationDialogData(jobInfoBean);
        //commit connection
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            // The job submission is committed here; a commit failure triggers a rollback and is
            // rethrown.
            conn.commit();
        } catch (Exception ex) {
            if(null != conn){
                try{
                    conn.rollback();
                }catch(Exception e){
                    LOGGER.severe(e.getMessage(),e);
                }
            }
            // Rethrown so that the outer handler wraps it and rolls back again.
            throw ex;
        }        
        // On success, this outcome opens the job confirmation dialog.
        return "dialog:goto_vt-job-confirm";  
    } catch (Exception ex) {
        // Every failure, from submission, dialog setup or commit, ends here and is rethrown as an
        // EMSystemException wrapping the cause.
        LocalizedMessage msg =
          new LocalizedMessage("An error was encountered while attempting to delete network, Please see log for detail.");
        EMSystemException ese =
          new EMSystemException(MessageType.ERROR, msg, msg, ex);
        LOGGER.warning(msg.getBundleKey(),ex);
        //rollback
        Connection conn = null;
        try {            
         // A failure to get the connection or to roll back is only logged; the wrapped exception
         // is still thrown.
         conn = EMExecutionContext.getExecutionContext().getConnection();
           if(null != conn){
               try{
                   conn.rollback();
               }catch(Exception exe){
                   LOGGER.severe(exe.getMessage(),exe);
               }
           }
        } catch (Exception ce) {
             LOGGER.severe(ce.getMessage(),ce);
        }
        throw ese;
    }    
  }
    
  /** 
  * Setup job confirmation bean and set it in InterPageMessageBean with key
  * jobConfirmDataInput. Also set the title in this jobconfirmation data object
  **/
  public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean) {

    // Navigation details use the networks bean's manager name with the fixed oracle_vm_manager
    // type.
    setNavDetails(getNetworksPageModelBean().getOvmMgrName(), "oracle_vm_manager");
    InterPageMessageBean ipmBean;
    ipmBean = InterPageMessageBean.getCurrentInstance();
    // The confirmation data carries the success message, the return outcome, the same parameter
    // map it is then stored in, and the URL of the submitted job's page.
    VtJobConfirmationData jobData =
      new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","DELETE_VLANGROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null, AdfUtil.getClientLocale()),
      getReturnOutcome(), ipmBean.getParams(),
                                VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(),
                                                                       false));
    ipmBean.getParams().put("jobConfirmDataInput",
                            jobData);      
  }

  /**
   * Uses the parameter map of the bean resolved as sdk_ipmbean, and overwrites any type and target
   * already there.
   */
  private void setNavDetails(String targetName, String targetType) {
      InterPageMessageBean ipmBean =
      (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
     
    ipmBean.getParams().put("sdk_navi_param_activity_type", "");
  }
  
  /**
   * Fixed outcome stored in the confirmation data and used when the dialog navigates back.
   */
  public  String getReturnOutcome() {
      return "navigateToLogicalActivity";
  }
}
