/*
 * Backs the advanced configuration page. It reuses every handler of the basic page view but points
 * the shared state field at the advanced state, so inherited and overridden handlers work on one
 * object. Most handlers copy the new value from a value change event into that state, rebuild the
 * plan where products change, and then mark regions under "emT:dc2" for partial refresh.
 * Credential tests and entity selector returns report failures as page error messages instead of
 * throwing.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicCluster;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.prov.state.AdvancedConfigurationState;
import oracle.sysman.fmw.provisioning.model.prov.validator.AdvancedConfigurationValidator;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class AdvancedConfigurationView extends BasicConfigurationView
{

  /**
   * Typed reference to the advanced state, so that the advanced setters can be called without
   * casting.
   */
  private AdvancedConfigurationState advState = null;

  public AdvancedConfigurationView()
  {
    advState = FmwProvisioningTrainBean.getCurrentInstance().getAdvancedConfState();
    // Replaces the basic state that the superclass constructor assigned, so inherited handlers
    // such as removeRows and handleDisclosure act on the advanced state as well.
    state = advState;
  }

  @Override
  public void returnFromEntitySelector(ReturnEvent re)
  {
    super.returnFromEntitySelector(re);
    String id = re.getComponent().getId();
    // The extra info message is added only for component "ctb1" when a domain is being
    // provisioned, and only after the superclass has populated the target; the same resource
    // string serves as summary and detail.
    if (id.equals("ctb1")) {
      if (advState.isProvisionDomain()) {
        ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
        FmwProvisioningUiUtil.addInfoMessage(null, rb.getString("USE_NEWLY_ADDED_HOST"), rb.getString("USE_NEWLY_ADDED_HOST"));
      }
    }
  }

  @Override
  public void testCredential(ActionEvent ae)
  {
    try {
      // The clicked component's id selects which credentials the advanced validator tests; a
      // validation failure skips the success message and shows the exception's message list
      // instead.
      String id = ae.getComponent().getId();
      ( (AdvancedConfigurationValidator) state.getValidator()).testCredentials(id);
      ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
      FmwProvisioningUiUtil.addInfoMessage(null, rb.getString("TEST_CRED_SUC_INFO_HDR"), rb.getString("TEST_CRED_SUC_INFO_MSG"));
    }
    catch (ProvisioningValidationException e) {
      FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
    }
  }

  @Override
  public void handleLock(ActionEvent ae)
  {
    String subParentId = "";
    String id = ae.getComponent().getId();
    // Maps the button id to a sub-container: "lm" gives ":adc3" and "li" gives ":adc5". If both
    // occur, the later check wins, and any other id uses only "dc2"; for example "lm1" locks
    // within "dc2:adc3".
    if (id.contains("lm")) {
      subParentId = ":adc3";
    }
    if (id.contains("li")) {
      subParentId = ":adc5";
    }
    handleLock(ae, "dc2" + subParentId);
  }

  public void provisionValueChange(ValueChangeEvent vce)
  {
    String compId = vce.getComponent().getId();
    String refreshId = "emT:dc2";
    // Only component "sbc1" narrows the refresh to "emT:dc2:adc3"; every other component refreshes
    // the whole "emT:dc2" region.
    if (compId.equals("sbc1")) {
      refreshId = "emT:dc2:adc3";
    }
    AdfUtil.addPartialTarget(refreshId);
  }

  public void productValueChange(ValueChangeEvent vce)
  {
    List<String> selectedProducts = (List<String>) vce.getNewValue();
    // A null selection leaves the state untouched and refreshes nothing.
    if (selectedProducts != null) {
      advState.setSelectedProducts(selectedProducts);
      advState.updatePlanforProducts();
      AdfUtil.addPartialTarget("emT:dc2");
    }
  }

  public void owsmPlanChange(ValueChangeEvent vce)
  {
    // Applies the submitted value to the model right away, before the state reads it in this
    // event.
    vce.getComponent().processUpdates(FacesContext.getCurrentInstance());
    if (vce.getNewValue() != null) {
      advState.setCreateWsm((Boolean) vce.getNewValue());
      advState.updatePlanforProducts();
      AdfUtil.addPartialTarget("emT:dc2");
    }
  }

  public void domainModeValueChange(ValueChangeEvent vce)
  {
    vce.getComponent().processUpdates(FacesContext.getCurrentInstance());
    AdfUtil.addPartialTarget("emT:dc2");
  }

  @Override
  public void connStringChange(ValueChangeEvent vce)
  {
    // The state is changed only when the value is non-null, non-empty, and not the same reference
    // as the stored string. The target name is cleared first, so the typed connection string
    // replaces any earlier database target, and the data source URLs are then rebuilt from it.
    if (vce.getNewValue() != null && !vce.getNewValue().equals("") && vce.getNewValue() != advState.getDbConnString()) {
      advState.setDbTargetName(null);
      advState.setDbConnString((String) vce.getNewValue());
      advState.refreshDSUrls();
      AdfUtil.addPartialTarget("emT:dc2");
    }
  }

  public void jrfPlanChange(ValueChangeEvent vce)
  {
    vce.getComponent().processUpdates(FacesContext.getCurrentInstance());
    if (vce.getNewValue() != null) {
      // "full" and "restricted" both add JRF, and only "restricted" also sets restricted mode; any
      // other non-null value turns off both flags.
      if (vce.getNewValue().equals("full") || vce.getNewValue().equals("restricted")) {
        advState.setAddJrf(true);
        if (vce.getNewValue().equals("restricted")) {
          advState.setRestrictedMode(true);
        }
        else {
          advState.setRestrictedMode(false);
        }
      }
      else {
        advState.setAddJrf(false);
        advState.setRestrictedMode(false);
      }
      // The plan is rebuilt only after both flags are set, so it reflects the combined choice.
      advState.updatePlanforProducts();
      AdfUtil.addPartialTarget("emT:dc2");
    }
  }

  public void domainValueChange(ValueChangeEvent vce)
  {
    if (vce.getNewValue() != null && !vce.getNewValue().equals("")) {
      // The flag passed tells the state whether the change came from component "it3". Afterwards
      // only four specific fields inside "adc3" are refreshed, not the whole container.
      advState.updateDomainDefaults( (String) vce.getNewValue(), (vce.getComponent().getId().equals("it3")));
      AdfUtil.addPartialTarget("emT:dc2:adc3:mdc1:it2");
      AdfUtil.addPartialTarget("emT:dc2:adc3:mdc3:it4");
      AdfUtil.addPartialTarget("emT:dc2:adc3:mdc4:pt1:it12");
      AdfUtil.addPartialTarget("emT:dc2:adc3:mdc4:pt1:it11");
    }
  }

  public void updateCoherence(ValueChangeEvent vce)
  {
    // Looks the server table up by its absolute client id and stores it in the inherited table
    // field, replacing any earlier reference.
    table = ((RichTable) AdfUtil.findComponent("emT:dc2:adc3:mdc4:pc1:t2"));
    Iterator iter = table.getSelectedRowKeys().iterator();
    List<BaseFmwProvisioningBean> servers = new ArrayList<BaseFmwProvisioningBean>();

    // Each selected key is made current in turn so that getRowData returns that row's server.
    while (iter.hasNext()) {
      table.setRowKey(iter.next());
      servers.add( (WebLogicServer) table.getRowData());
    }

    WebLogicCluster cluster = (WebLogicCluster) vce.getNewValue();
    List<String> products = state.getProducts();

    // Only the SOA and OSB products trigger this. The first selected server gets coherence
    // disabled when the new cluster has OWSM enabled, and enabled otherwise, including when the
    // cluster is null.
    if (products.contains("SOA") || products.contains("OSB")) {
      if (cluster != null && cluster.isOwsmEnabled()) {
        ( (WebLogicServer) servers.get(0)).setCoherenceEnabled(false);
      }
      else {
        ( (WebLogicServer) servers.get(0)).setCoherenceEnabled(true);
      }

    }
  }

}
