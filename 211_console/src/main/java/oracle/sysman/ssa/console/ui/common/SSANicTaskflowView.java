/*
 * Backs the NIC add/edit dialog. Each handler resolves the page-flow NIC model, delegates to it,
 * and then refreshes components by id through partial targets. OK runs processNic and turns
 * SSANetworkValidationException codes into a bundle message attached to the offending field. The
 * network profile, static IP and physical network selectors write their results into the model,
 * and cancel discards the processing.
 */
package oracle.sysman.ssa.console.ui.common;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.exception.SSANetworkValidationException;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class SSANicTaskflowView
{
  /**
   * Component ids on the dialog page; error messages and partial refreshes find components by
   * these strings, so they must match the page.
   */
  private static String NIC_NAME_ID = "nic-name";
  private static String NIC_PROFILE_NAME_ID = "nic-profilename";
  private static String NIC_PROFILE_SELECTOR_ID = "nic-proselect";
  private static String NIC_PROFILE_STATIC_IP_ID = "addstaticIp";
  private static String NIC_PROFILE_STATIC_IP_SELECTOR_ID = "cil2221";
  private static String NIC_PROFILE_HOST_NAME_ID = "inshn";
  private static String NIC_IPTYPE_ID = "iptypes";
  private static String STATIC_IP_ID = "ip1";
  private static String STATIC_IP_ADDR2_ID = "ip2";
  private static String STATIC_IP_ADDR3_ID = "ip3";
  private static String STATIC_IP_ADDR4_ID = "ip4";
  private static String NIC_BACKEND = "backend-net";


  public SSANicTaskflowView()
  {

  }

  public String getOkButtonAction()
  {

    // Stays null unless processNic succeeds; null keeps the dialog open with its messages, while
    // "return" leaves the task flow.
    String action = null;

    try {
      getModelBean().processNic();
      action = "return";
    }
    catch(SSANetworkValidationException ex){
      String componentId = null;
      String detailErrorKey = null;

      // Map the validation error code to a message key and the offending component
      int erroCode = ex.getErrorCode();
      if(erroCode == 1){
        detailErrorKey = "SSA_NIC_TABLE_DUPLICATE_NIC_NAME_ERROR";
        componentId = NIC_NAME_ID;
      }
      else if(erroCode == 2){
        detailErrorKey = "SSA_NIC_NW_PROFILE_EMPTY_ERROR";
        componentId = NIC_PROFILE_SELECTOR_ID;
      }
      else if(erroCode == 3){
        detailErrorKey = "SSA_NIC_STATIC_EMPTY_ERROR";
        componentId = STATIC_IP_ID;
      }
      else if(erroCode == 4){
        // Codes 4 to 7 share one message key and differ only in the field marked: 4 the first
        // address field, 5 ip2, 6 ip3, 7 ip4.
        detailErrorKey = "SSA_NIC_STATIC_ADDR_ERROR";
        componentId = STATIC_IP_ID;
      }
      else if(erroCode == 5){
        detailErrorKey = "SSA_NIC_STATIC_ADDR_ERROR";
        componentId = STATIC_IP_ADDR2_ID;
      }
      else if(erroCode == 6){
        detailErrorKey = "SSA_NIC_STATIC_ADDR_ERROR";
        componentId = STATIC_IP_ADDR3_ID;
      }
      else if(erroCode == 7){
        detailErrorKey = "SSA_NIC_STATIC_ADDR_ERROR";
        componentId = STATIC_IP_ADDR4_ID;
      }
      else if(erroCode == 9){
        detailErrorKey = "SSA_NIC_STATIC_ADDR_NETWORK_PROFILE";
        componentId = STATIC_IP_ID;
      }
      else if(erroCode == 8){
        // Code 8 reuses the address message but marks the host name field.
        detailErrorKey = "SSA_NIC_STATIC_ADDR_ERROR";
        componentId = NIC_PROFILE_HOST_NAME_ID;
      }
      else{
        // Unknown codes get the generic detail key and a null component id.
        detailErrorKey = "SSA_NIC_TABLE_ADD_NIC_GENERIC_ERROR";
      }

      SSARequestUtil.addComponentErrorMessageFromBundle(componentId, "SSA_NIC_TABLE_ADD_NIC_ERROR_SUMMARY",
                                                                    detailErrorKey);
    }
    catch(EMApplicationException emApp){
      // Rethrown as-is so the Throwable branch below does not turn it into an inline message.
      throw emApp;
    }
    catch(Throwable th){
      // Other failures show the generic summary with the exception's localized message as detail,
      // and the action stays null.
      String message = th.getLocalizedMessage();
      String sumMsg = SSAModelUtil.getStringFromResourceBundle("SSA_NIC_TABLE_ADD_NIC_GENERIC_ERROR");
      SSARequestUtil.addComponentErrorMessage(null,
                                              sumMsg,
                                              message);
    }
    return action;
  }

  public void cancelClicked(ActionEvent event)
  {

    getModelBean().cancelProcessing();

  }

  // Method to process value changed event of iP Assignment Types Menu button
  public void ipAssignmentTypeChanged(ValueChangeEvent valueChangeEvent)
  {
    String val = (String)valueChangeEvent.getNewValue();
    SSANicTaskflowModel model = getModelBean();
    // A null or blank value changes nothing; otherwise the model updates the IP assignment and the
    // basicconfigpfl1 component is refreshed.
    if(val != null && !val.trim().isEmpty()){
      model.setNicIpAssignment(val);
      model.ipAssignmentTypeChanged();

      UIComponent source = (UIComponent)valueChangeEvent.getSource();
      UIComponent plblNp = source.findComponent("basicconfigpfl1");
      AdfUtil.addPartialTarget(plblNp);
    }
  }


  private SSANicTaskflowModel getModelBean()
  {

    return (SSANicTaskflowModel)AdfUtil.resolveVariable("pageFlowScope.nicModelBean");

  }

  public void handleSelectNWProfileEvent(ReturnEvent returnEvent)
  {

    if(returnEvent != null){
      Map params = returnEvent.getReturnParameters();
      if(params != null){

        // The "nwProfileName" return parameter carries a whole SSANWProfileData object.
        SSANWProfileData nwProfileData = (SSANWProfileData)params.get("nwProfileName");

        if(nwProfileData != null){
          // A different profile invalidates the previously chosen static IP and host name
          if(!nwProfileData.getName().equals(getModelBean().getNicNetworkProfileName())){
            getModelBean().getStaticIPInfo().setStaticIp("");
            getModelBean().getStaticIPInfo().setHostname("");
            AdfUtil.addPartialTarget(NIC_PROFILE_STATIC_IP_ID);
            AdfUtil.addPartialTarget(NIC_PROFILE_HOST_NAME_ID);
            AdfUtil.addPartialTarget(NIC_PROFILE_STATIC_IP_SELECTOR_ID);
          }

          // Set after the comparison above so that check still sees the previous profile's name.
          getModelBean().setNicNetworkProfile(nwProfileData);
          AdfUtil.addPartialTarget(NIC_PROFILE_NAME_ID);
        }
      }
    }
  }

  public void selectIpFromProfileListener(SelectionEvent selectionEvent)
  {

    RichTable table = (RichTable)selectionEvent.getSource();
    SSANWProfileData selectedRow = (SSANWProfileData)table.getSelectedRowData();
    if(selectedRow != null){
      // Only stored as the pending choice; it is copied into the NIC's static IP info when the
      // dialog is confirmed.
      getModelBean().setSelectedStaticIPInfo(selectedRow);
    }
  }

  public void selectIPDialogAction(DialogEvent dialogEvent)
  {

    if(DialogEvent.Outcome.ok.equals(dialogEvent.getOutcome())){
      String ip = getModelBean().getSelectedStaticIPInfo().getStaticIp();
      // A blank pending IP returns here, leaving the NIC's IP and host name unchanged and skipping
      // the selection clearing below.
      if(ip == null || ip.trim().length() == 0){

        return;
      }
      SSANWProfileData selectedRow = getModelBean().getSelectedStaticIPInfo();
      getModelBean().getStaticIPInfo().setHostname(selectedRow.getHostname());
    getModelBean().getStaticIPInfo().setStaticIp(selectedRow.getStaticIp());
    }
    // After cancel or an accepted choice, the selection in table t5 is cleared.
    RichTable rTable = (RichTable)AdfUtil.findComponent("t5");
    if(rTable != null){
        RowKeySet rks  = rTable.getSelectedRowKeys() ;
        if (rks != null){
            rks.clear();
        }
    }
  }

  public void physicalNetworkSelectorReturnListener(ReturnEvent re)
  {
    Vnet selectedVnet = (Vnet)re.getReturnValue();
    
    // A null return value leaves the assembly network's vnet unchanged.
    if (selectedVnet != null) {
      SSANicTaskflowModel modelBean = getModelBean();
      modelBean.setVnetForAssemblyNetwork(selectedVnet);
      AdfUtil.addPartialTarget(NIC_BACKEND);
    }
  
  }

  public void clearSelectedAssemblyNetworkVnet(ActionEvent re)
  {
   
    SSANicTaskflowModel modelBean = getModelBean();
    // Passing null clears the chosen vnet before the backend-net component is refreshed.
    modelBean.setVnetForAssemblyNetwork(null);
    AdfUtil.addPartialTarget(NIC_BACKEND);
  
  }

}
