/*
 * Backs the basic configuration page by turning ADF events into calls on the configuration state
 * that is taken from the current train bean. Each handler delegates to the state or its validator
 * and then marks page regions for partial refresh. Launch and return handlers run in pairs: entity
 * selectors and the remote file browser pass input through InterPageMessageBean, and the
 * credentials popup keeps its launcher id in a field between opening and closing. The state field
 * is protected so that a subclass can swap in its own state; validation failures become page error
 * messages.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.fmw.provisioning.model.common.bean.Host;
import oracle.sysman.fmw.provisioning.model.common.bean.WebTier;
import oracle.sysman.fmw.provisioning.model.prov.ProvisionMiddlewareConstants;
import oracle.sysman.fmw.provisioning.model.prov.state.BasicConfigurationState;
import oracle.sysman.fmw.provisioning.model.prov.validator.BasicConfigurationValidator;
import oracle.sysman.fmw.provisioning.ui.common.view.AbstractTableViewBean;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class BasicConfigurationView extends AbstractTableViewBean
{
  /**
   * Shared with subclasses, which may replace it in their own constructors; every handler reads it
   * at call time.
   */
  protected BasicConfigurationState state = null;

  /**
   * Written by launchCredsPopup and read by returnFromCredsPopup, so the popup must be launched
   * before its dialog result is handled.
   */
  protected String credLauncherId = null;

  protected RichCommandToolbarButton deleteWebtier = null;

  /**
   * Held through setWebtierTable; removeOhs and isDeleteOhsDisabled both read its row selection.
   */
  protected RichTable webtierTable = null;

  public BasicConfigurationView()
  {
    state = FmwProvisioningTrainBean.getCurrentInstance().getBasicConfState();
  }

  public void handleDisclosure(DisclosureEvent de)
  {
    state.handleDisclosure(InterPageMessageBean.getCurrentInstance(), de.isExpanded());
  }

  public void handleLock(ActionEvent ae)
  {
    // On the basic page the lock buttons sit under container "dc1" with no sub-container.
    handleLock(ae, "dc1");
  }

  protected void handleLock(ActionEvent ae, String parentContainerId)
  {
    String baseId = "emT:" + parentContainerId;
    UIComponent comp = ae.getComponent();
    String id = comp.getId();
    // The second refresh target is the button's fourth ancestor, so the button must sit exactly
    // four levels below the region to be refreshed. For example, button "lb1" under "dc1"
    // refreshes "emT:dc1:lb1" and "emT:dc1:" followed by that ancestor's id.
    String parentId = comp.getParent().getParent().getParent().getParent().getId();
    state.handleLock(InterPageMessageBean.getCurrentInstance());
    AdfUtil.addPartialTarget(baseId + ":" + id);
    AdfUtil.addPartialTarget(baseId + ":" + parentId);
  }

  public void launchEntitySelector(ActionEvent ae)
  {
    String id = ae.getComponent().getId();
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // "cil10" always opens the software library selector, and "cil2" opens it only when the source
    // type is PROFILE; every other launcher opens the target selector. The prepared input goes
    // into the inter-page parameters under "fmwprovInputParam".
    if ((id.equals("cil2") && (state.getSourceType().equals(ProvisionMiddlewareConstants.SOURCE_TYPE.PROFILE))) || id.equals("cil10")) {
      ipmBean.getParams().put("fmwprovInputParam", state.prepareSwlibSelector(id));
    }
    else {
      ipmBean.getParams().put("fmwprovInputParam", state.prepareTargetSelector(id));
    }
  }

  public void returnFromEntitySelector(ReturnEvent re)
  {
    try {
      String id = re.getComponent().getId();
      // Uses the same condition as launchEntitySelector, so each return reaches the populate
      // method that matches the selector that was opened. A null return from the library selector
      // skips population, while target returns are always populated.
      if ((id.equals("cil2") && (state.getSourceType().equals(ProvisionMiddlewareConstants.SOURCE_TYPE.PROFILE))) || id.equals("cil10")) {
        if (re.getReturnValue() != null) {
          state.populateSelectedEntity(id);
        }
      }
      else {
        state.populateSelectedTarget(id);
      }
      AdfUtil.addPartialTarget("emT:pgl1");
      // Components "cil2" and "ctb1" also refresh "emT:g1" in addition to "emT:pgl1".
      if (id.equals("cil2") || id.equals("ctb1")) {
        AdfUtil.addPartialTarget("emT:g1");
      }
    }
    catch (ProvisioningValidationException e) {
      FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
    }

  }

  @Override
  public void removeRows(ActionEvent ae)
  {
    // A null event does nothing.
    if (ae == null) {
      return;
    }

    // Collects the host in each selected row, removes them from the state, and then clears the
    // selection so that no keys remain for rows that are gone.
    Iterator iter = table.getSelectedRowKeys().iterator();
    List<Host> hosts = new ArrayList<Host>();

    while (iter.hasNext()) {
      table.setRowKey(iter.next());
      hosts.add( (Host) table.getRowData());
    }

    state.removeHostList(hosts);
    table.getSelectedRowKeys().removeAll();
    AdfUtil.addPartialTarget("emT:dc2");
    AdfUtil.addPartialTarget("emT:g1");
  }

  @Override
  public boolean isDeleteDisabled()
  {
    List<Host> hosts = state.getHostList();
    // Deleting is disabled when the superclass disables it or when the host list is null or empty.
    return super.isDeleteDisabled() || hosts == null || hosts.isEmpty();
  }

  public void launchCredsPopup(PopupFetchEvent pfe)
  {
    // The launching component's client id records which credential field opened the popup.
    credLauncherId = pfe.getLaunchSourceClientId();
    state.populateCredSegmentBean(credLauncherId);
  }

  public void returnFromCredsPopup(DialogEvent de)
  {
    // Only an ok or yes outcome applies and tests the chosen credential; every outcome, including
    // cancel, still refreshes "emT:pgl1".
    if (de.getOutcome() != null && (de.getOutcome().equals(DialogEvent.Outcome.ok) || de.getOutcome().equals(DialogEvent.Outcome.yes))) {
      try {
        state.populateFromSelectedCred(credLauncherId);
        ((BasicConfigurationValidator) state.getValidator()).testCredentials(credLauncherId);
      }
      catch (ProvisioningValidationException e) {
        FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
      }
    }
    AdfUtil.addPartialTarget("emT:pgl1");
  }

  public void testCredential(ActionEvent ae)
  {
    try {
      String id = ae.getComponent().getId();
      ((BasicConfigurationValidator) state.getValidator()).testCredentials(id);
      ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
      FmwProvisioningUiUtil.addInfoMessage(null, rb.getString("TEST_CRED_SUC_INFO_HDR"), rb.getString("TEST_CRED_SUC_INFO_MSG"));
    }
    catch (ProvisioningValidationException e) {
      FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
    }
  }

  public void launchRfb(ActionEvent ae)
  {
    String id = ae.getComponent().getId();
    state.prepareRemoteFileBrowser(InterPageMessageBean.getCurrentInstance(), id);
  }

  public void returnFromRfb(ReturnEvent re)
  {
    String id = re.getComponent().getId();
    state.populateSelectedFolder((List<String>) re.getReturnValue(), id);
    AdfUtil.addPartialTarget("emT:pgl1");
  }

  public void inputChange(ValueChangeEvent vce)
  {
    // Pushes the submitted value into the model before validating, so the validator sees the
    // latest input.
    vce.getComponent().processUpdates(FacesContext.getCurrentInstance());
    ((BasicConfigurationValidator) state.getValidator()).validateLatestInputs();
    AdfUtil.addPartialTarget("emT:pgl1");
  }

  public void connStringChange(ValueChangeEvent vce)
  {
    // Under the same non-null, non-empty, different-reference check as the subclass, this version
    // only clears the database target name and refreshes field "emT:dc1:it8".
    if (vce.getNewValue() != null && !vce.getNewValue().equals("") && vce.getNewValue() != state.getDbConnString()) {
      state.setDbTargetName(null);
      AdfUtil.addPartialTarget("emT:dc1:it8");
    }
  }

  public void removeOhs(ActionEvent ae)
  {
    if (ae == null) {
      return;
    }

    // Same collect-then-remove pattern as removeRows, but for web tiers, and nothing is marked for
    // refresh afterwards.
    Iterator iter = webtierTable.getSelectedRowKeys().iterator();
    List<WebTier> ohs = new ArrayList<WebTier>();

    while (iter.hasNext()) {
      webtierTable.setRowKey(iter.next());
      ohs.add( (WebTier) webtierTable.getRowData());
    }

    state.removeOhs(ohs);
    webtierTable.getSelectedRowKeys().removeAll();
  }

  public boolean isDeleteOhsDisabled()
  {
    List<WebTier> ohs = state.getWebtiers();
    RowKeySet keys = webtierTable.getSelectedRowKeys();
    // Disabled when no row is selected or when the web tier list is null or empty; for example,
    // two web tiers with nothing selected give true.
    return keys == null || keys.getSize() == 0 || ohs == null || ohs.isEmpty();
  }

  public void ohsSelectionListener(SelectionEvent selectionEvent)
  {
    // Marks the delete button for refresh after each selection change, so it is redrawn for the
    // new selection.
    if (selectionEvent != null) {
      AdfUtil.addPartialTarget(deleteWebtier);
    }
  }

  public void setDeleteWebtier(RichCommandToolbarButton deleteWebtier)
  {
    this.deleteWebtier = deleteWebtier;
  }

  public RichCommandToolbarButton getDeleteWebtier()
  {
    return deleteWebtier;
  }

  public void setWebtierTable(RichTable webtierTable)
  {
    this.webtierTable = webtierTable;
  }

  public RichTable getWebtierTable()
  {
    return webtierTable;
  }

}
