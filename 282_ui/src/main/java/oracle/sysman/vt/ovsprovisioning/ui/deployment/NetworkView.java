/*
 * Handles the selection, add, edit, cancel and delete events for a target table and its
 * network-interface table. Every handler except validate resolves the shared NetworkModel from
 * pageFlowScope.modelBean and acts on its selected target. That target holds the interface list, a
 * buffer for the add dialog, a working copy for the edit dialog, and the selected row index. The
 * interface handlers do nothing when no target is selected, so selectTarget has to run first. The
 * add and edit dialogs reject entries already in the list, then run validate, and change the list
 * only when validate returns an empty message.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.ConfigTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.InterfaceTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emInternalSDK.core.provbmp.common.util.CommonUtil;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * 
 *         Bean for Network Interface View jsff. Handles Network Interface view and its dialogs/actions.
 */
public class NetworkView
{
  private static Logger logger = Logger.getLogger(oracle.sysman.vt.ovsprovisioning.ui.deployment.NetworkView.class.getName());

  /**
   * The same bundle name is passed to AdfUtil for the duplicate-name dialog and is loaded below
   * for the validation labels, so both sets of keys must live in it.
   */
  private String bundle = "oracle.sysman.core.bmp.ui.CoreBmpUiMsg";
  /**
   * Loaded once per bean instance with the client locale at construction, so a locale change later
   * is not reflected in validate's labels.
   */
  private ResourceBundle rsrcBundle = ResourceBundle.getBundle(bundle, NLSUtil.getClientLocale());

  /**
   * Keeps the target's selected interface and index in step with the interface table, so the edit
   * and delete handlers can act on them afterwards.
   */
  public void selectNetworkInterface(SelectionEvent selectionEvent)
  {
    try {
      RowKeySet addedSet = selectionEvent.getAddedSet();
      NetworkModel networkModel = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.modelBean");
      RichTable interfaceTable = (RichTable) selectionEvent.getComponent();
      // A non-empty added set means a row was picked; an empty one means the selection was
      // cleared.
      if (addedSet.getSize() != 0) {
        NetworkInterface networkInterface = (NetworkInterface) interfaceTable.getSelectedRowData();
        if (null != networkModel.getSelectedTarget()) {
          // A copy is stored so that edits made in the dialog do not touch the list entry until
          // OK; editNetworkInterfaceOk writes the copy back, and handleNetworkInterfaceEditCancel
          // re-copies from the list. indexOf returns the first element equal to the row, so the
          // stored index depends on NetworkInterface.equals.
          networkModel.getSelectedTarget().setSelectedNetworkInterface(new NetworkInterface(networkInterface));
          if (null != networkModel.getSelectedTarget().getNetworkInterfaces()) {
            networkModel.getSelectedTarget().setSelectedNetworkInterfaceIndex(
                networkModel.getSelectedTarget().getNetworkInterfaces().indexOf(networkInterface));
          }
        }
      }
      else {
        if (null != networkModel.getSelectedTarget()) {
          // Deselection resets the working copy to a blank interface and the index to -1, which
          // the delete and edit-cancel handlers read.
          networkModel.getSelectedTarget().setSelectedNetworkInterface(new NetworkInterface());
          networkModel.getSelectedTarget().setSelectedNetworkInterfaceIndex(-1);
          OVSUIUtil.unselecttableRow(interfaceTable);
        }
      }
    }
    catch (Exception e) {
      // Any failure is logged under EM_03406 and rethrown as an EMSystemException whose user and
      // detail texts are the same localized message.
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
          AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
    }
  }

  /**
   * Sets which target the interface handlers work on; this handler has no catch, so a failure here
   * propagates unchanged.
   */
  public void selectTarget(SelectionEvent selectionEvent)
  {
    NetworkModel networkModel = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.modelBean");
    RowKeySet addedSet = selectionEvent.getAddedSet();
    if (addedSet.getSize() != 0) {
      RichTable targetTable = (RichTable) selectionEvent.getComponent();
      NetworkTargetModel targetSelected = (NetworkTargetModel) targetTable.getSelectedRowData();
      networkModel.setSelectedTarget(targetSelected);
    }
    else {
      // On deselection a fresh NetworkTargetModel is stored instead of null, so the interface
      // handlers' null checks pass and they act on an empty target.
      networkModel.setSelectedTarget(new NetworkTargetModel());
    }
  }

  /**
   * Only the OK outcome changes data. Any other outcome skips straight to clearing the interface
   * table's selection.
   */
  public void addNetworkToTable(DialogEvent dialogEvent)
  {
    try {
      NetworkModel networkModel = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.modelBean");
      if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
        if (null != networkModel.getSelectedTarget()) {
          NetworkInterface networkInterfaceToBeAdded = networkModel.getSelectedTarget().getNewNetworkInterface();
          // contains relies on NetworkInterface.equals. A match shows the duplicate-name dialog
          // and returns early, which also skips the row unselect below.
          if (networkModel.getSelectedTarget().getNetworkInterfaces() != null
              && networkModel.getSelectedTarget().getNetworkInterfaces().contains(networkInterfaceToBeAdded)) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, this.bundle, "DUPLICATE_NETWORK_INTERFACE_NAME",
                "UNIQUE_NETOWRK_INTERFACE_NAMES");
            return;
          }
          String validationMessage = validate(networkInterfaceToBeAdded);
          // On a validation failure the add buffer is left as entered and nothing is added.
          if (null != validationMessage && !"".equals(validationMessage)) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                "Invalid Configuration provided for the network interface :", validationMessage);
          }
          else {
            if (null != networkModel.getSelectedTarget().getNetworkInterfaces()) {
              // The buffer object itself goes into the list, so a new buffer is installed right
              // after; otherwise the next add would edit the stored entry. If the list is null,
              // nothing is added and the buffer is kept.
              networkModel.getSelectedTarget().getNetworkInterfaces().add(networkInterfaceToBeAdded);
              networkModel.getSelectedTarget().setNewNetworkInterface(new NetworkInterface());
            }
          }
        }
      }
      // Unselect network interface after operation
      String tableID = "t2";
      // The interface table is "t2" normally and "t5" for subnet targets, found from the dialog's
      // grandparent, so this lookup depends on the page's component nesting.
      if (networkModel.isTargetTypeIsSubnet()) {
        tableID = "t5";
      }
      OVSUIUtil.unselecttableRow((RichTable) dialogEvent.getComponent().getParent().getParent()
          .findComponent(tableID));
    }
    catch (Exception e) {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
          AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
    }

  }

  /**
   * Clears the add buffer so the next add dialog opens blank. Failures are logged only, not
   * rethrown.
   */
  public void handleNetworkInterfaceAddCancel(PopupCanceledEvent event)
  {
    try {
      NetworkModel networkModel = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.modelBean");
      if (null != networkModel.getSelectedTarget()) {
        networkModel.getSelectedTarget().setNewNetworkInterface(new NetworkInterface());
      }
    }
    catch (Exception e) {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
          AdfUtil.getClientLocale());
    }
  }

  /**
   * Discards edit-dialog changes by re-copying the list entry at the stored index into the working
   * copy. With an index of -1, get throws; that is caught and logged only.
   */
  public void handleNetworkInterfaceEditCancel(PopupCanceledEvent event)
  {
    try {
      int indexSelected;
      NetworkModel networkModel = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.modelBean");
      if (null != networkModel.getSelectedTarget()) {
        indexSelected = networkModel.getSelectedTarget().getSelectedNetworkInterfaceIndex();
        if (null != networkModel.getSelectedTarget().getNetworkInterfaces()) {
          networkModel.getSelectedTarget().setSelectedNetworkInterface(
              new NetworkInterface(networkModel.getSelectedTarget().getNetworkInterfaces()
                  .get(indexSelected)));
        }
      }
    }
    catch (Exception e) {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
          AdfUtil.getClientLocale());
    }
  }

  public void editNetworkInterfaceOk(DialogEvent dialogEvent)
  {
    try {
      NetworkModel networkModel = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.modelBean");
      if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
        if (null != networkModel.getSelectedTarget()) {
          NetworkInterface networkInterfaceBeingEdited = networkModel.getSelectedTarget().getSelectedNetworkInterface();
          // A match is a duplicate only when the first equal entry sits at another index. Example:
          // editing index 1 into a value equal to the entry at index 0 gives indexOf 0, which is
          // not 1, so it is rejected. An unchanged entry at index 1 matches itself and passes.
          if (networkModel.getSelectedTarget().getNetworkInterfaces() != null
              && networkModel.getSelectedTarget().getNetworkInterfaces().contains(networkInterfaceBeingEdited)
              && networkModel.getSelectedTarget().getNetworkInterfaces().indexOf(networkInterfaceBeingEdited) != networkModel
                  .getSelectedTarget().getSelectedNetworkInterfaceIndex()) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, this.bundle, "DUPLICATE_NETWORK_INTERFACE_NAME",
                "UNIQUE_NETOWRK_INTERFACE_NAMES");
            return;
          }
          String validationMessage = validate(networkInterfaceBeingEdited);
          if (null != validationMessage && !"".equals(validationMessage)) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                "Invalid Configuration provided for the network interface :", validationMessage);
          }
          else {
            // Replaces the entry in place so list order is kept. Example: for index 2 in a list of
            // 4, remove leaves 3 entries and add at 2 restores 4, with the edited copy in slot 2.
            int indexToBeDeleted = networkModel.getSelectedTarget().getSelectedNetworkInterfaceIndex();
            if (null != networkModel.getSelectedTarget().getNetworkInterfaces()) {
              networkModel.getSelectedTarget().getNetworkInterfaces().remove(indexToBeDeleted);
              networkModel.getSelectedTarget().getNetworkInterfaces().add(indexToBeDeleted, networkInterfaceBeingEdited);
            }
          }
        }
      }
      // Unselect network interface after operation
      String tableID = "t2";
      if (networkModel.isTargetTypeIsSubnet()) {
        tableID = "t5";
      }
      OVSUIUtil.unselecttableRow((RichTable) dialogEvent.getComponent().getParent().getParent()
          .findComponent(tableID));
    }
    catch (Exception e) {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
          AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
    }
  }

  /**
   * Builds one localized label per failed check, each followed by " \n". An empty result means
   * valid, and the callers treat null or empty as valid. getConfigurationType and getInterfaceType
   * must be non-null, since equals is called on them.
   */
  public String validate(NetworkInterface networkInterface)
  {
    String message = "";
    String invalidInterfaceNameErrorTitle = rsrcBundle.getString("INVALID_INTERFACE_NAME") + " \n";
    if (null == networkInterface.getName() || "".equals(networkInterface.getName())) {
      message += invalidInterfaceNameErrorTitle;
    }
    String invalidMacErrorTitle = rsrcBundle.getString("INVALID_MAC_ADDRESS") + " \n";
    // The MAC address is optional; it is checked only when non-empty.
    if (null != networkInterface.getMacAddress() && !"".equals(networkInterface.getMacAddress())) {
      if (!CommonUtil.validMac(networkInterface.getMacAddress())) {
        message += invalidMacErrorTitle;
      }
    }
    // Static configuration needs a valid IP, netmask and gateway per validateIP, plus a non-empty
    // host name and DNS servers. Example: a named static interface with only the IP filled in gets
    // four labels: netmask, gateway, host name and DNS.
    if (networkInterface.getConfigurationType().equals(ConfigTypes.STATIC)) {
      if (null == networkInterface.getIpAddress() || !OVSCompUIUtil.validateIP(networkInterface.getIpAddress())) {
        String invalidIpAddressErrorTitle = rsrcBundle.getString("INVALID_IP_ADDRESS") + " \n";
        message += invalidIpAddressErrorTitle;
      }
      if (null == networkInterface.getNetmask() || !OVSCompUIUtil.validateIP(networkInterface.getNetmask())) {
        String invalidNetmaskErrorTitle = rsrcBundle.getString("INVALID_NETMASK") + " \n";
        message += invalidNetmaskErrorTitle;
      }
      if (null == networkInterface.getGateway() || !OVSCompUIUtil.validateIP(networkInterface.getGateway())) {
        String invalidGatewayErrorTitle = rsrcBundle.getString("INVALID_GATEWAY") + " \n";
        message += invalidGatewayErrorTitle;
      }
      if (null == networkInterface.getHostName() || networkInterface.getHostName().equals("")) {
        String invalidHostNameErrorTitle = rsrcBundle.getString("INVALID_HOSTNAME") + " \n";
        message += invalidHostNameErrorTitle;
      }
      if (null == networkInterface.getDnsServers() || networkInterface.getDnsServers().equals("")) {
        String invalidDnsServerErrorTitle = rsrcBundle.getString("INVALID_DNSSERVER") + " \n";
        message += invalidDnsServerErrorTitle;
      }
    }
    // A profile-based configuration needs only a selected network profile. Other configuration
    // types get no check beyond the name and MAC.
    if (networkInterface.getConfigurationType().equals(ConfigTypes.NETWORK_PROFILE)) {
      if (null == networkInterface.getNetworkProfile()) {
        String networkProfileNotSelected = rsrcBundle.getString("NETWORK_PROFILE_NOT_SELECTED") + " \n";
        message += networkProfileNotSelected;
      }
    }

    if (networkInterface.getInterfaceType().equals(InterfaceTypes.BONDING_MASTER)) {
    }
    return message;
  }

  /**
   * Removes the interface at the stored selected index from the selected target's list.
   */
  public void deleteAction(ActionEvent actionEvent)
  {
    try {
      NetworkModel networkModel = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.modelBean");
      String tableID = "t2";
      if (networkModel.isTargetTypeIsSubnet()) {
        tableID = "t5";
      }
      // The table is found seven parents up from the action's component, so this depends on the
      // page layout. The ID choice matches the dialog handlers.
      RichTable table = (RichTable) actionEvent.getComponent().getParent().getParent().getParent().getParent()
          .getParent().getParent()
          .getParent().findComponent(tableID);
      if (null != networkModel.getSelectedTarget()) {
        int indexToBeDeleted = networkModel.getSelectedTarget().getSelectedNetworkInterfaceIndex();
        if (null != networkModel.getSelectedTarget().getNetworkInterfaces()) {
          // The index comes from the last row selection. If it is -1, remove throws, and the catch
          // rethrows it as an EMSystemException.
          networkModel.getSelectedTarget().getNetworkInterfaces().remove(indexToBeDeleted);
          networkModel.getSelectedTarget().setSelectedNetworkInterfaceIndex(-1);
          OVSUIUtil.unselecttableRow(table);
        }
        else if (null == networkModel.getSelectedTarget().getNetworkInterfaces()
            || networkModel.getSelectedTarget().getNetworkInterfaces().size() == 0) {
          networkModel.getSelectedTarget().setSelectedNetworkInterface(new NetworkInterface());
          networkModel.getSelectedTarget().setSelectedNetworkInterfaceIndex(-1);
          OVSUIUtil.unselecttableRow(table);
        }
      }
    }
    catch (Exception e) {
      // Same EM_03406 logging and rethrow as the other handlers.
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null,
          AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
    }
  }

}
