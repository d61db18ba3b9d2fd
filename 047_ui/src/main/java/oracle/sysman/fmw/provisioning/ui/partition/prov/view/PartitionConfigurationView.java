package oracle.sysman.fmw.provisioning.ui.partition.prov.view;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.fmw.provisioning.model.common.bean.CustomVariable;
import oracle.sysman.fmw.provisioning.model.partition.prov.state.PartitionConfigurationState;
import oracle.sysman.fmw.provisioning.model.partition.prov.validator.PartitionConfigurationValidator;
import oracle.sysman.fmw.provisioning.ui.common.view.AbstractTableViewBean;
import oracle.sysman.fmw.provisioning.ui.partition.prov.pagemodel.PartitionProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * View Bean for Partition Provisioning
 * 
 *
 */
public class PartitionConfigurationView extends AbstractTableViewBean {

  /**
   * Partition config state that will be used
   */
  private PartitionConfigurationState state           = null;

  /**
   * Holds Selected wls credentials on UI
   */
  private RichInputText               selectedWlsCred = null;

  /**
   * Holds Selected host credentials on UI
   */
  private RichInputText               selectedHostCred;

  /**
   * Holds Test button for creds
   */
  private RichButton                  testWlstCreds;

  /**
   * Holds Test button for creds
   */
  private RichButton                  testHostCreds;

  /**
   * True if the credentials popup was launched for WLS credentials.
   */
  private boolean                     wlsCredLaunched = false;

  /**
   * Logger for PartitionConfigurationView
   */
  private final Logger                logger          = Logger.getLogger(PartitionConfigurationView.class);

  /**
   * Script id
   */
  private String                      scriptId        = null;

  /**
   * Partition config view.
   */
  public PartitionConfigurationView() {
    // Reads the state from the current train bean, so that bean must already exist and have
    // finished initializeFlowDetails.
    state = ((PartitionProvisioningTrainBean) PartitionProvisioningTrainBean.getCurrentInstance()).getPcs();
  }

  /**
   * Method to launch target selector
   * 
   * @param ae
   */
  public void launchTargetSelector(ActionEvent ae) {
    try {
      String id = ae.getComponent().getId();
      // Component id l3 selects the alternate mode of the target selector; the same id test must
      // match in returnFromTargetSelector.
      state.initTargetSelector(null, id.equals("l3"));
      TargetSelectorUtils.setTargetSelectorParameters(state.getTargetSelectorUIBean());
    }
    catch (Exception e) {
      logger.severe("Unable to initialize target selector. " + e.getMessage(), e);
      FmwProvisioningUiUtil.addErrorMessage(ae.getComponent().getId(), e.getMessage(), e.getMessage());
    }

  }

  /**
   * Method which is invoked when user returns from target Selector
   * 
   * @param re
   */
  public void returnFromTargetSelector(ReturnEvent re) {
    try {
      String id = re.getComponent().getId();
      // The id check must match launchTargetSelector so the result is applied to the same field
      // that opened the selector.
      state.handleSelectedTarget((TargetSelectorUIBean) re.getReturnValue(),
          id.equals("l3"));
    }
    catch (Exception e) {
      logger.severe("Unable to fetch selected targets. " + e.getMessage(), e);
      FmwProvisioningUiUtil.addErrorMessage(re.getComponent().getId(), e.getMessage(), e.getMessage());
    }

  }

  /**
   * Method to launch credentials popup
   * 
   * @param pfe
   */
  public void launchCredsPopup(PopupFetchEvent pfe) {
    String id = pfe.getLaunchSourceClientId();
    // The launch source client id is a full client id, so contains is used; a source containing
    // cil5 means WLS credentials, any other means host credentials.
    wlsCredLaunched = id.contains("cil5");
    try {
      state.initCredSegmentBean(wlsCredLaunched);
    }
    catch (Exception e) {
      logger.severe("Unable to initialize cred bean. " + e.getMessage(), e);
      FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
    }
  }

  /**
   * Method which is invoked when user returns from credential popup
   * 
   * @param de
   */
  public void returnFromCredsPopup(DialogEvent de) {
    // A null outcome or any outcome other than ok or yes leaves the credentials unchanged.
    if ((de.getOutcome() != null)
        && (de.getOutcome().equals(DialogEvent.Outcome.ok) || de.getOutcome().equals(DialogEvent.Outcome.yes))) {
      try {
        state.populateFromSelectedCred(wlsCredLaunched);
        // The wlsCredLaunched flag set in launchCredsPopup decides which field and test button are
        // repainted, so both methods must see the same bean instance.
        if (wlsCredLaunched) {
          AdfUtil.addPartialTarget(testWlstCreds);
          AdfUtil.addPartialTarget(selectedWlsCred);
        }
        else {
          AdfUtil.addPartialTarget(testHostCreds);
          AdfUtil.addPartialTarget(selectedHostCred);
        }
      }
      catch (ProvisioningValidationException e) {
        // Validation errors are shown as messages and no fields are refreshed.
        FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
      }

    }
  }

  /**
   * 
   * Method for credential testing
   * 
   * @param ae
   */
  public void testCredential(ActionEvent ae) {
    String id = ae.getComponent().getId();
    // Button b1 tests database credentials; otherwise an id containing cb3 tests WLS credentials
    // and any other id tests host credentials.
    boolean isWlst = id.contains("cb3");
    try {
      if (id.equals("b1")) {
        ((PartitionConfigurationValidator) state.getValidator()).validateDatabaseCredentials(true);
      }
      else {
        ((PartitionConfigurationValidator) state.getValidator()).testCredential(!isWlst, isWlst);
      }
      // The success message is added only when validation threw nothing.
      ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
      FmwProvisioningUiUtil.addInfoMessage(null, rb
          .getString("TEST_CRED_SUC_INFO_HDR"), rb
          .getString("TEST_CRED_SUC_INFO_MSG"));
    }
    catch (ProvisioningValidationException e) {
      FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
    }

  }

  /**
   * Method to launch remote file browser (RFB).
   * 
   * @param ae
   */
  public void launchRfb(ActionEvent ae) {
    if (ae != null) {
      // Component id l8 selects which folder field the browser fills; returnFromRfb uses the same
      // id to store the selection.
      state.prepareRemoteFileBrowser(ae.getComponent().getId()
          .equals("l8"));
    }
  }

  /**
   * Method to process users selection from remote file browser (RFB).
   * 
   * @param re
   */
  public void returnFromRfb(ReturnEvent re) {
    state.populateSelectedFolder((List) re.getReturnValue(), re.getComponent().getId()
        .equals("l8"));
    // The pgl1 panel group is repainted so the chosen folder appears.
    AdfUtil.addPartialTarget("emT:pgl1");
  }

  /**
   * Entity selector launch to populate soft ware library selector.
   * 
   * @param ae
   */
  public void launchEntitySelector(ActionEvent ae) {
    String id = ae.getComponent().getId();
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // The selector input is passed through the inter-page message bean under fmwprovInputParam.
    ipmBean.getParams().put("fmwprovInputParam", state.prepareSwlibSelector(id));
  }

  /**
   * 
   * Method to process user selection from entity selector for archive selection.
   * 
   * @param re
   */
  public void returnFromEntitySelector(ReturnEvent re) {
    try {
      String id = re.getComponent().getId();

      // A null return value means the selector was closed without a choice, so nothing is changed.
      if (re.getReturnValue() != null) {
        state.populateSelectedEntity(id, InterPageMessageBean.getCurrentInstance());
        AdfUtil.addPartialTarget("emT:pgl1");
      }
    }
    catch (ProvisioningValidationException e) {
      FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
    }

  }

  /**
   * Method to launch script viewer popup
   * 
   * @param pfe
   */
  public void launchScriptViewerPopup(PopupFetchEvent pfe) {

    // The launching client id is kept in scriptId when the script viewer popup opens.
    this.scriptId = pfe.getLaunchSourceClientId();
    try {
      state.launchScriptViewerPopup(scriptId);
    }
    catch (Exception e) {
      logger.severe("Unable to read file. " + e.getMessage(), e);
      FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
    }

  }

  /**
   * Method to download the script.
   * 
   * @param context
   * @param out
   * @throws IOException
   */
  public void downloadFile(FacesContext context, OutputStream out) throws IOException {
    if (context != null) {
      try {
        state.downloadFile(out, InterPageMessageBean.getCurrentInstance());
      }
      catch (Exception e) {
        logger.severe("Unable to read file. " + e.getMessage(), e);
        FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
        throw new IOException(e.getMessage(), e);
      }
    }
  }

  /**
   * Method to clear the script selection on clear event.
   * 
   * @param ae
   */
  public void clearScriptSelection(ActionEvent ae) {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    if (ae != null) {
      // The currScript param decides which script is cleared; any value other than pre, including
      // null, clears the post script.
      if ("pre".equalsIgnoreCase((String) ipmBean.getParams().get(
          "currScript"))) {
        state.setPreScript(null);
      }
      else {
        state.setPostScript(null);
      }
    }
  }

  /**
   * Callback for value change listener.
   * 
   * @param vce
   */
  public void handleValueChange(ValueChangeEvent vce) {
    String compId = vce.getComponent().getId();
    String newVal = (String) vce.getNewValue();
    // Ids containing it6 update the database URL and ids containing it27 update the password;
    // other components only trigger the refresh.
    if (compId.contains("it6")) {
      state.updateDbUrl(newVal);
    }
    else if (compId.contains("it27")) {
      state.updatePassword(newVal);
    }

    // This is to refresh the panel group which has all info about the mapped database.
    AdfUtil.addPartialTarget("emT:pgl1");
  }

  /**
   * Reload disclosure sections depending on event
   * 
   * @param de
   */
  public void handleDisclosure(DisclosureEvent de) {
    state.handleDisclosure(InterPageMessageBean.getCurrentInstance(), de.isExpanded());
  }

  /**
   * Unlock or lock button.
   * 
   * @param ae
   */
  public void handleLock(ActionEvent ae) {
    String baseId = "emT";
    UIComponent comp = ae.getComponent();
    String id = comp.getId();
    // The section to refresh is taken as the fourth ancestor of the button, so changing the page
    // nesting around the lock button changes what gets repainted.
    String parentId = comp.getParent().getParent().getParent().getParent().getId();

    state.handleLock(InterPageMessageBean.getCurrentInstance());

    // Refresh the lock button and its enclosing section.
    AdfUtil.addPartialTarget(baseId + ":" + id);
    AdfUtil.addPartialTarget(baseId + ":" + parentId);
  }

  /**
   * Method for remove button on custom variables table.
   * 
   * @param ae
   */
  @Override
  public void removeRows(ActionEvent ae) {
    if (ae == null) {
      return;
    }
    // Get the range of selected rows
    Iterator iter = table.getSelectedRowKeys().iterator();

    // Collect all matching rows and then actually
    // remove them in a second pass.
    List<CustomVariable> removals = new ArrayList<CustomVariable>();
    // Rows are read first and removed in a second pass, because removing while walking the
    // selected keys would change the set being iterated.
    while (iter.hasNext()) {
      table.setRowKey(iter.next());
      removals.add((CustomVariable) table.getRowData());
    }

    // Remove the matching custom variables.
    state.removeCustomVariables(removals);
    // Selection is cleared after removal so no keys point at deleted rows.
    table.getSelectedRowKeys().removeAll();
  }

  /**
   * Add button click listener for custom variables table.
   * 
   * @param ae
   */
  public void addRow(ActionEvent ae) {
    if (ae != null) {
      state.addCustomVariable();
      // The new variable is assumed to be appended last; it is then made the only selected row.
      table.setRowIndex(state.getCustomVars().size() - 1);
      table.getSelectedRowKeys().removeAll();
      table.getSelectedRowKeys().add(table.getRowKey());
    }

  }

  /**
   * @param selectedWlsCred the selectedWlsCred to set
   */
  public void setSelectedWlsCred(RichInputText selectedWlsCred) {
    this.selectedWlsCred = selectedWlsCred;
  }

  /**
   * @return the selectedWlsCred
   */
  public RichInputText getSelectedWlsCred() {
    return selectedWlsCred;
  }

  /**
   * Method to set selected host cred.
   * 
   * @param selectedHostCred
   */
  public void setSelectedHostCred(RichInputText selectedHostCred) {
    this.selectedHostCred = selectedHostCred;
  }

  /**
   * Method to get selected host cred
   * 
   * @return the selected host cred
   */
  public RichInputText getSelectedHostCred() {
    return selectedHostCred;
  }

  /**
   * @return the state
   */
  public PartitionConfigurationState getState() {
    return state;
  }

  /**
   * Method to set test creds button for WLS creds.
   * 
   * @param testCreds
   */
  public void setTestWlstCreds(RichButton testCreds) {
    this.testWlstCreds = testCreds;
  }

  /**
   * Method to get test button for WLS creds.
   * 
   * @return the test button for WLS creds
   */
  public RichButton getTestWlstCreds() {
    return testWlstCreds;
  }

  /**
   * Method to set test creds button for Host creds.
   * 
   * @param testCreds
   */
  public void setTestHostCreds(RichButton testCreds) {
    this.testHostCreds = testCreds;
  }

  /**
   * Method to get test button for host creds.
   * 
   * @return the test button for host creds
   */
  public RichButton getTestHostCreds() {
    return testHostCreds;
  }
}
