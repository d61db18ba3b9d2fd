/*
 * Handles UI events for the assembly VM configuration region of a request wizard. Every call
 * passes the change to the model bean resolved from pageFlowScope.vmConfigModel, so no model state
 * is held here. Server-name edits update the model and then partially refresh whichever component
 * the model names, and validation or request-management failures become page error messages. The
 * NIC table is driven by row selection, add and edit dialog returns, and a delete confirmation.
 * After each NIC change, both the table's selected keys and the model's selected NIC are cleared
 * and the panel collection around the table is re-rendered.
 */
package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.common.SSANicTaskflowParam;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSAAssemblyVmConfigRegionView implements Serializable
{
  /**
   * Relative ID used to find the NIC table from the event's source component; JSF findComponent
   * resolves it within the source's naming container.
   */
  private static String NIC_TABLE_ID = "confnw";
  /**
   * ID of the panel collection that wraps the NIC table; it is the partial-refresh target after
   * NIC changes.
   */
  private static String NIC_TABLE_PANEL_COLLECTION_ID = "pcas";
  private static String ASSEMBLY_TABLE_NET_ID = "emT:conreg:asmNet1";
  
  public SSAAssemblyVmConfigRegionView() {
  }

  public void productPropertyDropdownSelectionChanged(ValueChangeEvent event)
  {
  }
  
  public void productPropertySearchListener(ActionEvent actionEvent)
  {
  }

  public void productTreeNodeSelected(SelectionEvent event)
  {
  } 
  
  public void instanceTypeSelectionChanged(ValueChangeEvent event)
  {
  }

  /**
   * Passes the new name to the model, which may reject it by throwing. On success the model
   * reports which component ID needs re-rendering; an empty ID or an unresolved component skips
   * the refresh.
   */
  public void templateServerNameChanged(ValueChangeEvent event) throws Exception
  {
    try {
      getModelBean().updateTemplateServerName((String) event.getNewValue());
      String componentId = getModelBean().getComponentIdToPPR();
      if (!SSAModelUtil.isEmpty(componentId)) {
        UIComponent comp = AdfUtil.findComponent(componentId);
        if (comp != null) {
          AdfUtil.addPartialTarget(comp);
        }
      }
    } 
    catch (SSARequestValidationException ssaEx) {
      // Validation failures use the exception text as both the summary and the detail of the
      // message.
      SSARequestUtil.addComponentErrorMessage(null, ssaEx.getMessage(), ssaEx.getMessage());
    }
    catch (RequestMgmtException rex) {
      // Codes 1212 and 1213 are replaced by localized resource-bundle messages; any other code
      // shows the exception's own text.
      if (rex.getErrorCode() == 1212) {
        String summaryMsg = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_ERROR"); 
        SSARequestUtil.addComponentErrorMessage(null, summaryMsg, summaryMsg);
      }
      else if (rex.getErrorCode() == 1213) {
        String summaryMsg = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_CURRENT_CONFIG_ERROR"); 
        SSARequestUtil.addComponentErrorMessage(null, summaryMsg, summaryMsg);
      }
      else {
        SSARequestUtil.addComponentErrorMessage(null, rex.getMessage(), rex.getMessage());      
      }
    }
  }
  
  /**
   * Same flow and error handling as templateServerNameChanged, but updates the assembly server
   * name in the model.
   */
  public void assemblyServerNameChanged(ValueChangeEvent event) throws Exception
  {
    try {
      getModelBean().updateAssemblyServerName((String) event.getNewValue());
      String componentId = getModelBean().getComponentIdToPPR();
      if (!SSAModelUtil.isEmpty(componentId)) {
        UIComponent comp = AdfUtil.findComponent(componentId);
        if (comp != null) {
          AdfUtil.addPartialTarget(comp);
        }
      }
    } 
    
    catch (SSARequestValidationException ssaEx) {
      SSARequestUtil.addComponentErrorMessage(null, ssaEx.getMessage(), ssaEx.getMessage());
    }
    catch (RequestMgmtException rex) {
      if (rex.getErrorCode() == 1212) {
        String summaryMsg = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_ERROR"); 
        SSARequestUtil.addComponentErrorMessage(null, summaryMsg, summaryMsg);
      }
      else if (rex.getErrorCode() == 1213) {
        String summaryMsg = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_CURRENT_CONFIG_ERROR"); 
        SSARequestUtil.addComponentErrorMessage(null, summaryMsg, summaryMsg);
      }
      else {
        SSARequestUtil.addComponentErrorMessage(null, rex.getMessage(), rex.getMessage());      
      }
    }
        
  }  
  
  public String getTableSelectionMode()
  {
    // Returns "none" while the model is in review mode, so no row can be picked; otherwise returns
    // "single".
    return getModelBean().isInReviewMode() ? "none" : "single";
  }

  public void addNicButtonClicked(ActionEvent event) 
  {
    // Only prepares the add-NIC task-flow parameter in the model; no NIC is added here.
    getModelBean().prepareAddNicTaskFlowParam();
  }
  
  public void editNicButtonClicked(ActionEvent event) 
  {
    try
    {
      // The selected row is read from the NIC table found relative to the clicked button; null is
      // passed on when nothing is selected.
      getModelBean().prepareEditNicTaskflowParam(getCurrentSelectedNicRow(event));
    }
    catch (EMApplicationException e)
    {
      SSAModelUtil.processEMApplicationException(e);
    }
  }
  
  public void handleDeleteNicDialogActions(DialogEvent event)
  {
    // Only a "yes" outcome deletes; any other outcome leaves both the NICs and the selection
    // unchanged.
    if (event.getOutcome().equals(DialogEvent.Outcome.yes))
    {
      // Deletes the NIC the model holds as selected (stored by nicTableRowSelected), not a row
      // read from the table.
      getModelBean().deleteCurrentSelectedNic();
      
      refreshNetworkUiSection(event);
    }
  }
  
  public void returnFromAddNicTaskflowDialog(ReturnEvent returnEvent)
  {
    Object dialogReturnValue = returnEvent.getReturnValue();
    // A null return value skips both the add and the refresh.
    if (dialogReturnValue != null)
    {
      SSANicTaskflowParam returnParam = (SSANicTaskflowParam)dialogReturnValue;
      VirtualNicConfiguration nicConfig = returnParam.getVirtualNicConfig();
      // A result without a NIC configuration still refreshes the section, which clears the
      // selection.
      if (nicConfig != null)
      {
        getModelBean().addNic(nicConfig);
      }
      
      refreshNetworkUiSection(returnEvent);
    }
  }
  
  public void returnFromEditNicTaskflowDialog(ReturnEvent returnEvent)
  {
    Object dialogReturnValue = returnEvent.getReturnValue();
    if (dialogReturnValue != null)
    {
      SSANicTaskflowParam returnParam = (SSANicTaskflowParam)dialogReturnValue;
      // TODO verify nic Exists?
      
      refreshNetworkUiSection(returnEvent);
    }
  }
  
  public void nicTableRowSelected(SelectionEvent event)
  {
    // Stores the first selected row as the model's current NIC, or null when the selection is
    // empty.
    VirtualNicConfiguration currentSelectedNic = getCurrentSelectedNicRow(event);
    getModelBean().setSelectedNicConfig(currentSelectedNic);
  }

  public boolean isEditButtonEnabled()
  {
    return getModelBean().isEditNicAllowed();
  }
  
  public boolean isEditButtonDisabled()
  {
    return getModelBean().isEditNicDisabled();
  }

  public boolean isDeleteButtonEnabled()
  {
    return getModelBean().isRemoveNicAllowed();
  }
    
  /**
   * Returns the first row of the NIC table's selected data, or null when the selection is null or
   * empty. The table is searched from the event's component, so the event must come from the same
   * naming container as the table.
   */
  public VirtualNicConfiguration getCurrentSelectedNicRow(FacesEvent event)
  {
    VirtualNicConfiguration selectedRow = null;
  
    List selectedNics = TableUtilBean.getSelectedRowData(getNicTableComponent(event));
    if ((null != selectedNics) && (false == selectedNics.isEmpty()))
    {
      selectedRow = (VirtualNicConfiguration)selectedNics.get(0);
    }    
    
    return selectedRow;
  }
  
  private void clearNicTableSelectedKeys(FacesEvent event)
  {
    RichTable table = getNicTableComponent(event);
    // If the table is not found, the method skips it rather than failing.
    if (null != table)
    {
      // Resets the table's selected row keys so no row stays selected after the model's selection
      // is cleared.
      table.setSelectedRowKeys(null);
    }
  }
    
  private RichTable getNicTableComponent(FacesEvent event)
  {
    UIComponent sourceComp = event.getComponent();
    // Casts the found component to RichTable; a null lookup result is returned unchanged.
    return (RichTable)sourceComp.findComponent(NIC_TABLE_ID);
  }
  
  /**
   * Clears the table and model selections together so the delete handler, which reads the model's
   * selection, cannot act on a NIC that was selected earlier. It then re-renders the panel
   * collection holding the table.
   */
  private void refreshNetworkUiSection(FacesEvent event)
  {
    clearNicTableSelectedKeys(event);
    getModelBean().clearSelectedNic();
    
    UIComponent comp = event.getComponent();
    UIComponent networkTablePanelCollection = comp.findComponent(NIC_TABLE_PANEL_COLLECTION_ID);
    AdfUtil.addPartialTarget(networkTablePanelCollection);
  }
  
  private SSAAssemblyVmConfigRegionModel getModelBean()
  {
    // Resolved from page-flow scope on every call, so the view keeps no reference and the model
    // lives as long as the page flow.
    return (SSAAssemblyVmConfigRegionModel)AdfUtil.resolveVariable("pageFlowScope.vmConfigModel");
  }
  
}
