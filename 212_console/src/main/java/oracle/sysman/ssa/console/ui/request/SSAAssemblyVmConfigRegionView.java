/*
 * Serves as a serializable backing bean whose listeners receive ADF and Trinidad events from a VM
 * configuration region's product tree and NIC controls. The NIC delete dialog and the add and edit
 * NIC return listeners share one path: each checks that the user confirmed or returned data, and
 * only then passes its event to refreshNetworkUiSection. NIC table lookup starts from whichever
 * component raised the event.
 */
package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSAAssemblyVmConfigRegionView implements Serializable
{
  // constants
  private static String NIC_TABLE_ID = "confnw";
  /**
   * These ids must match the component ids in the page, since findComponent returns null rather
   * than failing when an id is not found.
   */
  private static String NIC_TABLE_PANEL_COLLECTION_ID = "pcas";
  private static String ASSEMBLY_TABLE_NET_ID = "emT:conreg:asmNet1";

  ///////////////////////////////////////////////////////////////////////////////////////////
  //
  //                             Product Tree
  //
  ///////////////////////////////////////////////////////////////////////////////////////////
  public void productPropertyDropdownSelectionChanged(ValueChangeEvent valueChangeEvent) {
  }

  public void productPropertySearchListener(ActionEvent actionEvent) {

  }

  public void productTreeNodeSelected(SelectionEvent selectionEvent) {
  }

  public void instanceTypeSelectionChanged(ValueChangeEvent valueChangeEvent) {
  }

  public void templateServerNameChanged(ValueChangeEvent valueChangeEvent) throws Exception {
  }

  public void assemblyServerNameChanged(ValueChangeEvent valueChangeEvent) throws Exception {
  }

  ///////////////////////////////////////////////////////////////////////////////////////////
  //
  //                             Networks
  //
  ///////////////////////////////////////////////////////////////////////////////////////////
  public void addNicButtonClicked(ActionEvent actionEvent) {
  }
  public void editNicButtonClicked(ActionEvent actionEvent) {
    }
  public void handleDeleteNicDialogActions(DialogEvent dialogEvent) {

    // Only the yes outcome refreshes the table; any other outcome, such as no, leaves it as it
    // was.
    if (  dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
      // user confirmed the delete; update the network table
      refreshNetworkUiSection(dialogEvent);
    }
  }

  public void returnFromAddNicTaskflowDialog(ReturnEvent returnEvent) {
    Object dialogReturnValue = returnEvent.getReturnValue();
    // A null return value, as when the add dialog closes without returning data, skips the
    // refresh.
    if (dialogReturnValue != null) {
      // refresh the network table section of the UI
      refreshNetworkUiSection(returnEvent);
    }
  }

 public void returnFromEditNicTaskflowDialog(ReturnEvent returnEvent) {
    Object dialogReturnValue = returnEvent.getReturnValue();

    // The same rule applies as on the add path: no returned value means no refresh.
    if (dialogReturnValue != null) {
        // refresh the network table section of the UI
        refreshNetworkUiSection(returnEvent);
    }
  }

  public void nicTableRowSelected(SelectionEvent se) {
  }

  /*
     * Clears all previously selected keys in the NIC table
     */
  private void clearNicTableSelectedKeys(FacesEvent fe) {
    // findComponent yields null when no component with id confnw is reachable from the event
    // source, so the check skips clearing instead of throwing.
    RichTable tbl = getNicTableComponent(fe);
    if (tbl != null)
      tbl.setSelectedRowKeys(null);
  }


  /*
     * Looks up the NIC table relative to the component that raised the faces event
     */
  private RichTable getNicTableComponent(FacesEvent event) {
    UIComponent sourceComp = event.getComponent();
    // The search starts at the source component, so the result depends on which component raised
    // the event; the cast assumes the match is a RichTable.
    return (RichTable)sourceComp.findComponent(NIC_TABLE_ID);
  }

/**
 * Takes the FacesEvent supertype so the delete dialog and both return listeners can pass their own
 * event types.
 */
private void refreshNetworkUiSection(FacesEvent event) {



    }
}
