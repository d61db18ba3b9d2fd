/*
 * Handles events on the network step of the guest VM edit flow, working on the page model resolved
 * from page-flow scope at construction. Selecting a table row enables Delete; confirming a delete
 * removes the matching interface bean, clears the selection and re-sorts the table. Opening the
 * create popup seeds the new-interface bean with "System Assigned" values and records the MACs in
 * use, the network and VNIC pickers write their results into that bean, and confirming validates
 * it, appends it, may replace a "System Assigned" MAC with the first available VNIC MAC, then
 * swaps in a fresh bean. Handlers refresh components by id through partial targets.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.util.Iterator;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.NetworkSummaryBean;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.VNICSummaryBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.SortCriterion;

public class EditGVMNetworkView
{
  private static final Logger LOGGER = Logger.getLogger(EditGVMNetworkView.class);

  /**
   * Selection keys of the interface table from view scope; getSelectedNetwork casts each key to a
   * String and compares it with interface MACs.
   */
  private RowKeySet getNetworksRowKeySet()
  {
    return (RowKeySet) AdfUtil.resolveVariable("viewScope.networksRowKeys");
  }

  private RowKeyPropertyModel getRowKeyPropertyModel()
  {
    return (RowKeyPropertyModel) AdfUtil.resolveVariable("backingBeanScope.networksCollection");
  }

  private EditGVMNetworkPageModel editGVMNetworkPageModel;

  public EditGVMNetworkView()
  {
    editGVMNetworkPageModel = (EditGVMNetworkPageModel) AdfUtil.resolveVariable("pageFlowScope.editGVMNetworkPageModelBean");
  }

  public void selectTargetListener(SelectionEvent selectionEvent)
  {
    editGVMNetworkPageModel.setDisableDeleteInterfaceBtn(false);
    // Refreshes the sibling toolbar3 so the Delete button shows its new enabled state.
    AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("toolbar3"));
  }

  public void handleConfirmDeleteEvent(DialogEvent dialogEvent)
  {
    RowKeySet rks = getNetworksRowKeySet();
    GVMNetworkInterfaceBean selectedNetwork = getSelectedNetwork();

    // Acts only when exactly one row is selected and a bean matches it; otherwise the dialog
    // changes nothing.
    if (rks.size() == 1 && selectedNetwork != null)
    {
      editGVMNetworkPageModel.getGvmInterfacesList().remove(selectedNetwork);
      rks.clear();
      // Re-sorts after the removal so the table collection reflects the shortened list.
      reSort();
      editGVMNetworkPageModel.setDisableDeleteInterfaceBtn(true);
      AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc2"));
    }
  }

  /**
   * Returns the bean whose MAC equals the single selected row key, or null when zero or several
   * rows are selected or no MAC matches; with duplicate MACs the loop keeps the last match.
   */
  public GVMNetworkInterfaceBean getSelectedNetwork()
  {
    GVMNetworkInterfaceBean selectedNetwork = null;
    RowKeySet rks = getNetworksRowKeySet();

    if (rks.size() == 1)
    {
      String interfaceMAC = (String) rks.iterator().next();
      Iterator interfacesIter = editGVMNetworkPageModel.getGvmInterfacesList().iterator();

      while (interfacesIter.hasNext())
      {
        GVMNetworkInterfaceBean interfaceBean = (GVMNetworkInterfaceBean) interfacesIter.next();

        if (interfaceMAC.equals(interfaceBean.getGvmInterfaceMAC()))
        {
          selectedNetwork = interfaceBean;
        }
      }
    }

    return selectedNetwork;
  }

  /**
   * Saves the current criteria, clears them and sets them again, so the table collection resets
   * and sorts over the changed list with the same criteria.
   */
  private void reSort()
  {
    RowKeyPropertyModel rkpm = getRowKeyPropertyModel();
    List<SortCriterion> sortList = rkpm.getSortCriteria();

    // reset the collection by removing all sort criteria
    rkpm.setSortCriteria(null);

    // re-sort the collection
    rkpm.setSortCriteria(sortList);
  }

  public void returnFromCreateInterfaceEvent(ReturnEvent returnEvent)
  {
    AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("pc2"));
  }

  public void prepareForCreateNewInterface(PopupFetchEvent popupFetchEvent)
  {
    // Defaults that pass validation as they are, since validate rejects only null and the empty
    // string.
    editGVMNetworkPageModel.getNewInterface().setGvmInterfaceNetwork("System Assigned");
    editGVMNetworkPageModel.getNewInterface().setGvmInterfaceType(EditGVMNetworkPageModel.ANY);
    editGVMNetworkPageModel.getNewInterface().setGvmInterfaceMAC("System Assigned");
    // Rebuilt from scratch on each open, keyed by MAC, so interfaces deleted since the last open
    // drop out; a repeated MAC keeps the later bean.
    editGVMNetworkPageModel.getVnicMessageBean().getUsedMacs().clear();
    for (GVMNetworkInterfaceBean networkInterface : editGVMNetworkPageModel.getGvmInterfacesList())
    {
      editGVMNetworkPageModel.getVnicMessageBean().getUsedMacs().put(networkInterface.getGvmInterfaceMAC(), networkInterface);
    }
  }

  public void handleCreateNewInterface(DialogEvent dialogEvent)
  {
    // validate shows its own messages; on failure nothing changes and the bean stays in the dialog
    // for correction.
    boolean flag = validate();
    if (flag)
    {
      String gvmName = (String) AdfUtil.resolveVariable("pageFlowScope.gvmName");

      // The bean is listed before its MAC may be replaced below; being the same object, the listed
      // row gets the new MAC too.
      editGVMNetworkPageModel.getGvmInterfacesList().add(editGVMNetworkPageModel.getNewInterface());

      if (editGVMNetworkPageModel.getNewInterface().getGvmInterfaceMAC().equals("System Assigned"))
      {
        try
        {
          EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");
        }
        catch (EMOVMCommunicationServiceException scex)
        {
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
              "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_SET_CONTEXT");
          LOGGER.severe(scex.getMessage(), scex);
        }

        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;

        nwManager = factory.getNetworkManager();
        List<Vnic> vs = null;

        try
        {
          vs = nwManager.getAvailableVnics();
        }
        catch (VirtualizationException ex)
        {
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
              "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_GET_AVAILABLE_VNICS");
          LOGGER.severe(ex.getMessage(), ex);
        }

        // The MAC is replaced only when at least one VNIC came back and isOvmVersionGT3_4_1 is
        // false; otherwise the row keeps "System Assigned", also when the lookup failed and vs is
        // null.
        if (null != vs && !vs.isEmpty() && !editGVMNetworkPageModel.getGeneralModel().isOvmVersionGT3_4_1())
        {
          editGVMNetworkPageModel.getNewInterface().setGvmInterfaceMAC(vs.get(0).getMacAddress());
        }
      }
      AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc2"));
      // A fresh bean keeps the next dialog from editing the row just added.
      cleanUpForAddNewInterface();
    }
  }

  public void handleSelectNetworkEvent(ReturnEvent returnEvent)
  {
    // A network with an ID sets both name and UUID; without an ID, only the "System Assigned" type
    // resets the name and the UUID is left as it was; a null return changes nothing, but it15 is
    // still refreshed.
    NetworkSummaryBean network = (NetworkSummaryBean) returnEvent.getReturnValue();
    if (null != network)
    {
      if (network.getNetworkID() != null)
      {
        editGVMNetworkPageModel.getNewInterface().setGvmInterfaceNetwork(network.getNetworkName());
        editGVMNetworkPageModel.getNewInterface().setGvmInterfaceNetworkUuid(network.getNetworkID());
      }
      else
      {
        if (network.getAssignedType().equals("System Assigned"))
        {
          editGVMNetworkPageModel.getNewInterface().setGvmInterfaceNetwork("System Assigned");
        }
      }
    }
    AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it15"));
  }

  public void handleSelectVnicEvent(ReturnEvent returnEvent)
  {
    // A null return leaves the MAC unchanged; it14 is refreshed either way.
    VNICSummaryBean vnic = (VNICSummaryBean) returnEvent.getReturnValue();
    if (null != vnic)
    {
      editGVMNetworkPageModel.getNewInterface().setGvmInterfaceMAC(vnic.getVirtualNetworkMacAddress());
    }
    AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it14"));
  }

  private void cleanUpForAddNewInterface()
  {
    editGVMNetworkPageModel.setNewInterface(new GVMNetworkInterfaceBean());
  }

  /**
   * Validate that the user has entered all necessary fields
   */
  private boolean validate()
  {
    // Both checks always run, so missing MAC and missing network can be reported together.
    boolean rtnVal = true;

    if (editGVMNetworkPageModel.getNewInterface().getGvmInterfaceMAC() == null
        || editGVMNetworkPageModel.getNewInterface().getGvmInterfaceMAC().equals(EditGVMNetworkPageModel.ANY))
    {
      rtnVal = false;
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
          "MSG_ERROR_EMPTY_MAC", "MSG_ERROR_EMPTY_MAC");
    }
    if (editGVMNetworkPageModel.getNewInterface().getGvmInterfaceNetwork() == null
        || editGVMNetworkPageModel.getNewInterface().getGvmInterfaceNetwork().equals(EditGVMNetworkPageModel.ANY))
    {
      rtnVal = false;
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
          "MSG_ERROR_EMPTY_BACKEND_NETWORK", "MSG_ERROR_EMPTY_BACKEND_NETWORK");
    }
    return rtnVal;
  }

  public void handleSelectNetworkTypeEvent(ValueChangeEvent valueChangeEvent)
  {
    // Passes the chosen interface type to the network selector bean; the "Any" option arrives as
    // the empty string.
    editGVMNetworkPageModel.getNetworkMessageBean().setNetworkType((String) valueChangeEvent.getNewValue());
  }
}
