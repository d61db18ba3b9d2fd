/*
 * Handles the buttons of an admin operations page: continue runs one chosen operation on each
 * selected target, and cancel or submit return to the stored previous view. Each handler fetches
 * the page's model bean from view scope, which supplies the selected targets, the action code, the
 * operation calls, localized strings and the previous view parameter. The continue handler walks
 * the targets in order, records those whose call returned normally, then builds one confirmation
 * message from how many were done and, for a single one, its target type.
 */
package oracle.sysman.ssa.console.ui.home;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAAdminOperationsViewBean
{
  private static final Logger LOGGER = Logger.getLogger(SSAAdminOperationsViewBean.class);

  //private methods
  private SSAAdminOperationsModelBean getModelBean()
  {
    // The bean is looked up by its view-scope expression on every call, so each handler reads the
    // state the page stored in that view-scoped bean.
    return (SSAAdminOperationsModelBean)AdfUtil.resolveVariable("viewScope.ssa_iaas_adminOperationModel");
  }

  /** 
   * This method is use to navigate back to the previous page.
   * @return Only navigation string 
   */
  public String onCancel()
  {
    SSAAdminOperationsModelBean mBean = this.getModelBean();
    ViewParam previous = mBean.getPreviousViewParam();
    // The outcome comes from whatever view parameter the model bean recorded as the previous page.
    return SSAModelUtil.navigateToView(previous);
  }

  /**
   * This method is used to submit admin operations request to the mid-tier for processing
   * @param returnEvent 
   */
  public void onClickContinueButton(ActionEvent returnEvent)
  {

    List<SSATarget> selectedSSATargets = new ArrayList();
    // Collects only targets whose operation call returned without throwing; the final message
    // depends on this list, not on the selection.
    List<SSATarget> performedTargets = new ArrayList();

    SSAAdminOperationsModelBean mBean = this.getModelBean();

    selectedSSATargets = this.getModelBean().getUseList();
    // The action code picks the operation below and is also passed to getNLSString as the key of
    // the action's label in the message; a code that matches no branch runs nothing and records no
    // target.
    String action = mBean.getPreformAction();
    String targetName = null;
    String targetType = null;

    // A null or empty selection skips the loop, so performedTargets stays empty and the
    // confirmation dialog shows an empty message.
    if (selectedSSATargets != null && !selectedSSATargets.isEmpty())
    {
      for (int i = 0; i < selectedSSATargets.size(); i++)
      {
        // Each target has its own try, so a failure is logged and the loop moves on unless the
        // single-target case below returns. For example, with three targets where the second
        // throws, the first and third are recorded and the plural message is used. A null action
        // also throws here and is handled the same way.
        try
        {
          targetName = selectedSSATargets.get(i).getTargetName();
          targetType = selectedSSATargets.get(i).getTargetType();
          if (action.equals("START_GUEST_VM"))
          {
            mBean.startGvm(targetName, targetType);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("STOP_GUEST_VM"))
          {
            mBean.stopGvm(targetName, targetType);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("REBOOT_GUEST_VM"))
          {
            mBean.restartGvm(targetName, targetType);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("STOP_AND_START_GUEST_VM"))
          {
            mBean.stopAndStartGvm(targetName, targetType);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("SUSPEND_GUEST_VM"))
          {
            mBean.suspendGvm(targetName, targetType);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("RESUME_GUEST_VM"))
          {
            mBean.resumeGvm(targetName, targetType);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("DELETE_GUEST_VM"))
          {
            mBean.deleteGvm(targetName, targetType);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("START_ASSEMBLY_INSTANCE"))
          {
            // Assembly and tier operations take only the target name, while the guest VM
            // operations above also take the type.
            mBean.startAssembly(targetName);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("STOP_ASSEMBLY_INSTANCE"))
          {
            mBean.stopAssembly(targetName);
            performedTargets.add(selectedSSATargets.get(i));

          }
          else if (action.equals("DELETE_ASSEMBLY_INSTANCE"))
          {
            mBean.deleteAssembly(targetName);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("START_TIER_INSTANCE"))
          {
            mBean.startTier(targetName);
            performedTargets.add(selectedSSATargets.get(i));
          }
          else if (action.equals("STOP_TIER_INSTANCE"))
          {
            mBean.stopTier(targetName);
            performedTargets.add(selectedSSATargets.get(i));
          }
        }
        catch (Throwable e)
        {
          // The error dialog depends on the selection: it shows only when exactly one target was
          // selected and that target is a guest VM or an assembly instance; the empty confirmation
          // below is then not shown.
          LOGGER.severe("Error occured while trying to perform admin operation" + e);
          if (selectedSSATargets != null && !selectedSSATargets.isEmpty())
          {
            // With several targets, or with a single tier target, neither branch matches, so the
            // loop continues and the confirmation dialog still follows.
            if (selectedSSATargets.size() == 1 && selectedSSATargets.get(0).getTargetType().equals("oracle_vm_guest"))
            {
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, mBean.getNLSString("SSAADMIN_GVM_ERROR_ADMIN_OPP_FAILURE_SUMMARY"),
                                        mBean.getNLSString("SSAADMIN_GVM_ERROR_ADMIN_OPP_FAILURE_DETAIL"));
              return;
            }
            else if (selectedSSATargets.size() == 1 && selectedSSATargets.get(0).getTargetType().equals("oracle_assembly_instance"))
            {
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, mBean.getNLSString("SSAADMIN_ASSEMBLY_ERROR_ADMIN_OPP_FAILURE_SUMMARY"),
                                        mBean.getNLSString("SSAADMIN_ASSEMBLY_ERROR_ADMIN_OPP_FAILURE_DETAIL"));
              return;
            }
          }
        }
      }// for loop ends here**********************************************

    }
    // Stays empty when nothing was performed, or when the single performed target has a type other
    // than the three checked below.
    String message = "";
    if (performedTargets != null && !performedTargets.isEmpty())
    {
      // Example: one stopped guest VM gives the guest VM submission text with the STOP_GUEST_VM
      // label filled in; two or more performed targets of any type give the one plural text.
      if (performedTargets.size() == 1)
      {
        if (performedTargets.get(0).getTargetType().equals("oracle_vm_guest"))
          message =
              mBean.getNLSString("SSAADMIN_ACTION_SUBMISSION_INFORMATION", new String[] { mBean.getNLSString(action) });
        else if (performedTargets.get(0).getTargetType().equals("oracle_assembly_instance"))
          message =
              mBean.getNLSString("SSAADMIN_ASSEMBLY_ACTION_SUBMISSION_INFORMATION", new String[] { mBean.getNLSString(action) });
        else if (performedTargets.get(0).getTargetType().equals("oracle_tier_instance"))
          message =
              mBean.getNLSString("SSAADMIN_TIER_ACTION_SUBMISSION_INFORMATION", new String[] { mBean.getNLSString(action) });

      }
      else if (performedTargets.size() > 1)
      {
        message =
            mBean.getNLSString("SSAADMIN_ACTIONS_SUBMISSION_INFORMATION", new String[] { mBean.getNLSString(action) });
      }
    }
    // The same text serves as both summary and detail of the confirmation dialog.
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true);
  }

  /**
   * This method is used to navigate back to the previous page.
   * @return Only navigation string 
   */
  public String onSubmit()
  {
    // Navigates exactly as onCancel does, back to the recorded previous view.
    ViewParam previous = this.getModelBean().getPreviousViewParam();
    return SSAModelUtil.navigateToView(previous);
  }

}
