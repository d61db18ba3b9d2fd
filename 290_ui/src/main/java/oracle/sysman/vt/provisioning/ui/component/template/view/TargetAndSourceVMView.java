/*
 * Backs the source and target selection step of the template wizard, writing the user's choices
 * into the page-flow page model that later steps read. It prepares a target selector limited to
 * the types held in a static list. It stores a destination storage picked in a dialog or a
 * repository picked from a tree, and validates the step in goNext before the wizard may move on.
 * Each handler that uses the page model first checks that it was resolved and shows a generic
 * error otherwise.
 */
package oracle.sysman.vt.provisioning.ui.component.template.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.RepositoryTreeItem;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.BaseSourcePageModel;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.TargetAndSourceVMBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TargetAndSourceVMView
{
  private static final Logger LOGGER = Logger.getLogger(TargetAndSourceVMView.class);
  private TargetSelectorUIBean targetSelectorUIBean;
  /**
   * Static and shared by all instances. Each constructor call replaces it with a one-element list
   * holding oracle_vm_guest, so a value set through setTargetTypes lasts only until the next
   * instance is created.
   */
  private static volatile List<String> targetTypes;

  /**
   * Resolved once from page-flow scope when this view bean is created; the handlers below read and
   * write this same object.
   */
  private BaseSourcePageModel vmPageModel = ((BaseSourcePageModel) AdfUtil
      .resolveVariable("pageFlowScope.targetAndSourceSelectionBean"));

  public TargetAndSourceVMView()
  {
    List<String> types = new ArrayList<String>(1);
    types.add("oracle_vm_guest");
    targetTypes = types;
  }

  public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean)
  {
    this.targetSelectorUIBean = targetSelectorUIBean;
  }

  public TargetSelectorUIBean getTargetSelectorUIBean()
  {
    return targetSelectorUIBean;
  }

  public static void setTargetTypes(List<String> targetTypes)
  {
    TargetAndSourceVMView.targetTypes = targetTypes;
  }

  public static List<String> getTargetTypes()
  {
    return targetTypes;
  }

  public void prepareTargetSelector(ActionEvent ae)
  {
    // A fresh selector bean is built on each call. It allows multiple selections and limits both
    // searching and choosing to targetTypes.
    targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(false);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  public void returnFromTargetSelector(ReturnEvent returnEvent)
  {
  }

  public void handleDestinationStorageSelection(DialogEvent event) throws Exception
  {
    if (vmPageModel == null)
    {
      LOGGER.severe("vmPageModel is null");
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      return;

    }
    // Any outcome other than OK leaves the page model unchanged.
    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0)
    {

      // A missing or empty clone target name stops here, so the uuid, type and clone type are
      // copied only when a target was chosen.
      if (vmPageModel.getLunMessageBean().getCloneTargetName() == null||"".equals(vmPageModel.getLunMessageBean().getCloneTargetName()))
      {
        DeploymentUtil.showErrorMessage(null,"TARGET_STORAGE_NOT_SELECTED", "TARGET_STORAGE_NOT_SELECTED");
        return;
      }

      String uuid = vmPageModel.getLunMessageBean().getCloneTargetUuid();
      String targetReposName = vmPageModel.getLunMessageBean().getCloneTargetName();

      vmPageModel.setTargetReposName(targetReposName);
      vmPageModel.setTargetReposUuid(uuid);
      vmPageModel.setTargetReposType(vmPageModel.getLunMessageBean().getCloneTargetType());
      vmPageModel.setCloneType(vmPageModel.getLunMessageBean().getCloneType());
      // Both target fields are refreshed so they show the newly stored repository name and type.
      AdfUtil.addPartialTarget("emT:targetSelectionId");
      AdfUtil.addPartialTarget("emT:targetSelectionTypeId");
      
    }

  }

  /**
   * Returns "next" to advance the wizard, or null to stay on the page with an error shown. Checks
   * run in order: page model present, VM state for source-VM flows, target repository, then
   * template name unless moving a VM.
   */
  public String goNext()
  {
    if (vmPageModel == null)
    {
      LOGGER.severe("vmPageModel is null");
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      return null;

    }

    // The VM state check applies only to page models of this type; others skip straight to the
    // repository check.
    if (vmPageModel instanceof TargetAndSourceVMBasePageModel)
    {

      String ovmState = null;
      ovmState = ((TargetAndSourceVMBasePageModel)vmPageModel).getOvmState();
      if (ovmState == null)
      {
        LOGGER.severe("Error during save template.ovmState is null");
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        return null;
      }

      // A VM in state "Suspended" cannot proceed; other non-null states pass.
      if (ovmState.equals("Suspended"))
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "MSG_ERROR_VM_STATE_SUSPENDED",
            "MSG_ERROR_VM_STATE_SUSPENDED");
        return null;
      }
    }

    if ((vmPageModel.getTargetReposName() == null) || (vmPageModel.getTargetReposName().equals("")))
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg",
          "MSG_ERROR_EMPTY_TARGET_REPOSITORY_NAME", "MSG_ERROR_EMPTY_TARGET_REPOSITORY_NAME");
      return null;
    }

    if (!vmPageModel.isMoveVM())
    {

      // Move VM needs no template name. For the other flows the name is required and must fully
      // match the pattern, 1 to 200 characters from the listed class; for example, "my template"
      // fails because of the space.
      if ((vmPageModel.getTemplateName() == null) || (vmPageModel.getTemplateName().equals("")))
      {
        UIUtils.showErrorMessage("emT:it1", "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "TEMPLATE_NAME",
            "MSG_ERROR_EMPTY_TEMPLATE_NAME");
        return null;
      }

      if (!vmPageModel.getTemplateName().matches("[0-9A-Za-z-_]{1,200}"))
      {
        UIUtils.showErrorMessage("emT:it1", "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "TEMPLATE_NAME",
            "MSG_ERROR_TEMPLATE_NAME_FORMAT");
        return null;
      }
    }

    return "next";
  }

  public void handleSelectRepositoryEvent(ReturnEvent returnEvent)
  {
    // The return value is the repository picked in the dialog. A null value leaves the page model
    // unchanged.
    RepositoryTreeItem selected = (RepositoryTreeItem) returnEvent.getReturnValue();
    if (selected != null)
    {
      String targetReposName = selected.getName();
      String targetReposUuid = selected.getReposUuid();
      
      if (vmPageModel == null)
      {
        LOGGER.severe("vmPageModel is null");
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        return;
      }
      // When moving a VM, a target repository with the same uuid as the source repository is
      // refused.
      if ((vmPageModel.isMoveVM() && vmPageModel.getSourceReposUuid().equals(targetReposUuid)))
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg",
            "MSG_ERROR_SAME_TARGET_REPOSITORY", "MSG_ERROR_SAME_TARGET_REPOSITORY");
        return;
      }

      vmPageModel.setTargetReposName(targetReposName);
      vmPageModel.setTargetReposUuid(targetReposUuid);
      
      // The target field is located relative to the parent of the event's component rather than by
      // an absolute id.
      AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("targetSelectionId"));

    }

  }

  
}
