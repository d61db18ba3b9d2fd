/*
 * Backs a page that edits the custom steps kept in a patch plan's "deploymentProcedure" deployment
 * option. initTaskFlow reads that option from the plan's deployer, keeps its Customizations
 * object, and builds a tree in which each placeholder row has three child rows wrapping clones of
 * its directive, host-command and manual steps. Tree selection sets the flags for the enable,
 * disable and edit buttons. The enable, disable and edit-return handlers change the stored steps,
 * serialize the whole option value to XML and save it through editDeploymentOption, rolling the
 * stored steps back when the save fails. Errors are shown through one shared popup whose text is
 * held in errorMsg.
 */
package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.util.PatchUtils;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Binding;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.CustomSteps;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Customizations;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.DirectiveStep;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.HostCommandStep;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.ManualStep;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Placeholder;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue.Step;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.taskflow.plans.EMTemplateWizardBean;
import oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure.ProcedureCustomizationsStepModel.NodeType;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class ProcedureCustomizationsEditor {

  /**
   * Used by editDeploymentOption to save the plan and to read its deployment options back; the
   * lazily created emPlanHandler below serves the status checks.
   */
  private EmPlanHandler handler = new EmPlanHandler();
  /**
   * Supplies planGuid and isCompDisabled when set, and later the plan name for the success message
   * and the wizard refresh after a save.
   */
  private PlanWizard _planWizard;
  /**
   * When non-null, initTaskFlow treats the plan as deployable without asking the repository.
   */
  private EMTemplateWizardBean templateWizard;
  /**
   * Filled by setPlanWizard or setTemplateWizard; whichever of the two runs last decides which
   * plan every later read and save uses.
   */
  private String planGuid;
  private boolean isCompDisabled = false;
  /**
   * Opened and closed inside each method that uses it, in a finally block, so no open connection
   * is held between requests.
   */
  private Connection conn = null;
  /**
   * The stored customizations read in initTaskFlow. getOldCustomStep looks steps up here, and its
   * state is what gets serialized on every save, so changes made here reach the plan only through
   * procedureOptValue.toXML().
   */
  private Customizations customizations;
  /**
   * The option value whose XML is sent on each save; the handlers set customizations back into it
   * before calling toXML.
   */
  private ProcedureOptionValue procedureOptValue;
  private String reasonForDisabled;
  /**
   * True when the customizations report themselves disabled; then reasonForDisabled is filled and
   * no tree model is built.
   */
  private boolean disableCustomize = false;
  /**
   * Last saved enabled state of the custom steps, used by checkboxValueChanged to undo the stored
   * flag when a save fails.
   */
  private boolean checkboxValue;
  private boolean displayTreeTable;
  private TreeModel treeModel;
  /**
   * Resource bundle class named by the customizations; passed to every row model and used to
   * resolve the disabled-reason message.
   */
  private String BUNDLE_CLASS;
  private List<ProcedureCustomizationsStepModel> placeholdersInTreeTable;
  private RichTreeTable treeTable;
  /**
   * Step rows from the last selection, with placeholder rows left out; enable, disable and
   * edit-return all act on this list.
   */
  List<ProcedureCustomizationsStepModel> selectedCustomSteps;
  /**
   * Counts every selected row, placeholders included, so enableSteps can tell a lone step from a
   * step selected together with a placeholder. Example: one step plus its placeholder gives a
   * count of 2 against a list size of 1, so edit stays disabled.
   */
  private int selectedCount = 0;
  /**
   * Set only when exactly one step row is selected; type holds its kind as one of the three
   * constants below.
   */
  private ProcedureCustomizationsStepModel stepDetails;
  private String type;
  public static final String DIRECTIVE = "directive";
  public static final String HOST_COMMAND ="hostCommand";
  public static final String MANUAL = "manual";
  private RichCommandToolbarButton disableBtn;
  /**
   * Each of these flags disables its button while true, so all three buttons start disabled until
   * a selection arrives.
   */
  private boolean disableDisabled = true;
  private RichCommandToolbarButton enableBtn;
  private boolean enableDisabled = true;
  private RichCommandToolbarButton editBtn;
  private boolean editDisabled = true;
  private EmPlanHandler emPlanHandler = null;

  private String errorMsg = "";
  private RichPopup errorPopup;
  /**
   * Starts at zero and is changed only by prepareTreeModel; exposed to the page through
   * getTableRows.
   */
  private int tableRows = 0;

  private String moreDetails;

  private static final Logger LOGGER =
    Logger.getLogger(ProcedureCustomizationsEditor.class);

  private RichPanelCollection panelCollection;

  /**
   * Bound checkbox, set back to its old value when saving its new state fails.
   */
  private RichSelectBooleanCheckbox enableCusCheckBox;

  /**
   * Writes the new checkbox state into the stored CustomSteps and saves the option at once. If the
   * save fails, the stored flag is put back from checkboxValue and the component is reset to the
   * event's old value and redrawn as a partial target; on success the new value is remembered and
   * the tree table is shown or hidden to match it.
   */
  public void checkboxValueChanged(ValueChangeEvent valueChangeEvent) {
    boolean newValue = (Boolean)valueChangeEvent.getNewValue();

    CustomSteps customSteps =
      this.customizations.getCustomSteps();
    customSteps.setEnabled(newValue);
    procedureOptValue.setCustomizations(customizations);
    if (!editDeploymentOption("deploymentProcedure", procedureOptValue.toXML())) {
      customSteps.setEnabled(checkboxValue);
      enableCusCheckBox.setValue(valueChangeEvent.getOldValue());
      AdfFacesContext.getCurrentInstance().addPartialTarget(enableCusCheckBox);
    } else {
      this.checkboxValue = newValue;
      this.displayTreeTable = this.checkboxValue;
    }
  }


  /**
   * Loads the customizations for planGuid and returns "ret_init" on success and on failure alike,
   * so the task flow always moves to the same outcome. If the option, its value or its
   * customizations are missing, the fields stay null and no tree model is built.
   */
  public String initTaskFlow() {
    try{
    // Created lazily so a handler is available for the status checks in onEnable and onDisable.
    if(emPlanHandler==null){
      emPlanHandler=new EmPlanHandler();  
    }
    conn = ConnectionUtils.getRepositoryConnection();
    
    boolean isCalculate = false;
    
    // A template wizard skips the deployable check; otherwise the repository is asked whether the
    // plan can be deployed.
    if(this.templateWizard != null)
    {
      isCalculate = true;
    }
    else
    {
    isCalculate=emPlanHandler.isPlanDeployable(conn, planGuid);
    }
    if (isCalculate) {
      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid);
      DeploymentOption deployOpt = planDepl.getDeploymentOptions();
      Option procOpt = PCHelper.getCustomOption(deployOpt, "deploymentProcedure");
      if (procOpt != null) {

        procedureOptValue = (ProcedureOptionValue)procOpt.getOptionValue();
  
        if (procedureOptValue != null) {
          customizations = procedureOptValue.getCustomizations();
        if (customizations != null) {
          BUNDLE_CLASS = customizations.getBundleClass();
          disableCustomize = !customizations.isEnabled();
   
         // The tree is built only when customizing is allowed; otherwise the reason text is looked
         // up from the customizations' message id in BUNDLE_CLASS.
         if (!disableCustomize) {                
           CustomSteps customSteps = customizations.getCustomSteps();
           checkboxValue = customSteps.isEnabled();
           displayTreeTable = checkboxValue;
           prepareTreeModel(customSteps);
         } else {
            String msgId = customizations.getReasonForDisabledNLSID();
            reasonForDisabled = PAUtils.getMessage(BUNDLE_CLASS,msgId);
          }
         }
      }
    }
    }
    } catch(Exception e){
      // Any failure is logged and shown as the generic system error; the connection is still
      // closed by the finally block.
      LOGGER.severe("Error occurs when invoke method initTaskFlow.",e);
      String errorMsg =
        ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                                               "ERROR_MSG_FOR_SYSTEM");
      showErrorPopup(errorMsg);
      return "ret_init";
    } finally{
      JDBCUtil.close(conn);
    }
    return "ret_init";
  }

  /**
   * Builds one top-level row per placeholder with three children in a fixed order: directive, host
   * command, manual. The children wrap clones, so edits in the dialog change copies and the stored
   * steps stay untouched until returnFromEdit compares and copies the changes over. The
   * placeholder row wraps the original placeholder. With an empty placeholder list the tree model
   * is empty; with null custom steps nothing is rebuilt.
   */
  private void prepareTreeModel(CustomSteps customSteps) {
    if(customSteps != null) {
      List<Placeholder> placeholders =  customSteps.getPlaceholders();
     
  
        placeholdersInTreeTable = new ArrayList<ProcedureCustomizationsStepModel>();
        for(Placeholder placeholder : placeholders) {
          
          DirectiveStep directiveStep = placeholder.getDirectiveStep();
          ProcedureCustomizationsStepModel directiveProcedureCustomizationsStepModel = new ProcedureCustomizationsStepModel(directiveStep.clone(),BUNDLE_CLASS,ProcedureCustomizationsStepModel.NodeType.DIRECTIVE_STEP_TYPE);
          
          HostCommandStep hostCommandStep = placeholder.getHostCommandStep();
          ProcedureCustomizationsStepModel hostCommandProcedureCustomizationsStepModel = new ProcedureCustomizationsStepModel(hostCommandStep.clone(),BUNDLE_CLASS,ProcedureCustomizationsStepModel.NodeType.HOST_COMMAND_STEP_TYPE);
          
          ManualStep manualStep = placeholder.getManualStep();
          ProcedureCustomizationsStepModel manualProcedureCustomizationsStepModel = new ProcedureCustomizationsStepModel(manualStep.clone(),BUNDLE_CLASS,ProcedureCustomizationsStepModel.NodeType.MANUAL_STEP_TYPE);
          
          ProcedureCustomizationsStepModel placeholderModel = new ProcedureCustomizationsStepModel(placeholder,BUNDLE_CLASS);
          
          placeholderModel.addChildren(directiveProcedureCustomizationsStepModel,placeholder);
          placeholderModel.addChildren(hostCommandProcedureCustomizationsStepModel,placeholder);
          placeholderModel.addChildren(manualProcedureCustomizationsStepModel,placeholder);
         
          placeholdersInTreeTable.add(placeholderModel);
          // one row for the placeholder plus one for each of its three steps
          tableRows += 4;
        }
      
        // ChildPropertyTreeModel reads each row's "children" property to find its child rows.
        treeModel = new ChildPropertyTreeModel (placeholdersInTreeTable, "children");
      }
    }
    

  /**
   * Walks the selected row keys; setRowKey moves the table's current row so getRowData returns
   * that row's model. Placeholder rows are counted in selectedCount but left out of the result.
   * After reading, the table's selection set is cleared.
   */
  private List<ProcedureCustomizationsStepModel> getSelectedCustomStep(){
    selectedCount = 0;
    List<ProcedureCustomizationsStepModel> selected = new ArrayList<ProcedureCustomizationsStepModel>();
    RowKeySet rs = treeTable.getSelectedRowKeys();
    if(rs != null && !rs.isEmpty()){
      Iterator it = rs.iterator();
      while(it.hasNext()){
        treeTable.setRowKey(it.next());
        ProcedureCustomizationsStepModel rowData = (ProcedureCustomizationsStepModel)treeTable.getRowData();
        if(rowData != null && rowData.getNodeType() != NodeType.PLACE_HOLDER_TYPE) {
          selected.add(rowData);
        }
        selectedCount++; 
      }
    }
    
    if (treeTable != null && treeTable.getSelectedRowKeys() != null) {
        treeTable.getSelectedRowKeys().clear();
    }

    return selected;
  }

  /**
   * Sets the button flags from the selected steps. Examples: two enabled steps leave only disable
   * usable; one enabled and one disabled step leave both enable and disable usable; a single
   * enabled step allows disable and edit; a single disabled step allows only enable. No steps,
   * including a selection of only placeholders, disables all three buttons.
   */
  public void treeTableSelectionListener(SelectionEvent selectionEvent) {
    selectedCustomSteps = getSelectedCustomStep();
    if(selectedCustomSteps.size() > 0){
      enableDisabled = false;
      disableDisabled = false;
      editDisabled = true;
      if(selectedCustomSteps.size() != 1){
        editDisabled = true;
        AdfFacesContext.getCurrentInstance().addPartialTarget(editBtn);
        // With several steps selected, the first step's state is the reference; when every step
        // matches it, the button that would change nothing is disabled.
        boolean isFirstStepEnabled = selectedCustomSteps.get(0).getStep().isEnabled();
        boolean allSame = true;
        for(ProcedureCustomizationsStepModel selectedStep : selectedCustomSteps){
          if(selectedStep.getStep().isEnabled() != isFirstStepEnabled){
            allSame = false;
            break;
          }
        }
        
        if(allSame){
          if(isFirstStepEnabled)
            enableDisabled = true;
          else
            disableDisabled = true;
        }
        
      }
      else{
        stepDetails = selectedCustomSteps.get(0);
        Step step = stepDetails.getStep();
        // The step kind is chosen from its runtime class; if none of the three matches, type keeps
        // its previous value.
        if (step instanceof DirectiveStep)
        {
          type= DIRECTIVE;
        } else
        if (step instanceof HostCommandStep)
        {
          type = HOST_COMMAND;
        }else
        if (step instanceof ManualStep)
        {
          type = MANUAL;
        }
        // Edit is offered only for an enabled single step, so a disabled step must be enabled
        // before it can be edited.
        if(stepDetails.getStep().isEnabled())
        {
          enableDisabled = true;
          editDisabled = false;
        }
        else
          disableDisabled = true;
      }
    }
    else{
      enableDisabled = true;
      disableDisabled = true;
      editDisabled = true;
    }
    AdfFacesContext.getCurrentInstance().addPartialTarget(enableBtn);
    AdfFacesContext.getCurrentInstance().addPartialTarget(disableBtn);
    AdfFacesContext.getCurrentInstance().addPartialTarget(editBtn);
  }


  /**
   * For each selected row marked edited, finds the stored step by name and enables it, recording
   * the ones that were disabled so they can be turned back if the save fails. A save runs only
   * when at least one stored step actually changed; otherwise the plan status is checked and only
   * the row copies are enabled. Example: two unedited disabled steps cause no save, only the
   * status check and then enableSteps.
   */
  public void onEnable(ActionEvent actionEvent) {
    boolean isUpdated = false;
    List<Step> changedSteps = new ArrayList<Step>();

    for (ProcedureCustomizationsStepModel procedureCustomizationsStepModel : selectedCustomSteps) {
      if (procedureCustomizationsStepModel.isEdited())
      {
        Step oldStep = getOldCustomStep(procedureCustomizationsStepModel.getName());
        if (oldStep != null && !oldStep.isEnabled())
          changedSteps.add(oldStep);
        if ((isUpdated == false) &&
            (oldStep != null && oldStep.isEnabled() == false)) {
          isUpdated = true;
        }
        oldStep.setEnabled(true);
      }
    }

    // The row copies are updated only after a successful save, so the tree never shows a state
    // that failed to persist.
    if (isUpdated) //update DP and refresh the plan wizard
    {
      procedureOptValue.setCustomizations(customizations);
      if (editDeploymentOption("deploymentProcedure",
                               procedureOptValue.toXML())) {
        enableSteps();
      } else {
        for (Step changedStep : changedSteps)
          changedStep.setEnabled(false);
      }
    } else {
      try {
        conn = ConnectionUtils.getRepositoryConnection();
        DeployablePlanStatus planStatus =
          PlanUtils.getPlanStatus(planGuid, conn);
        PlanResult res = emPlanHandler.getEditPlanErrors(planStatus);
        // A null return code means the plan's current status allows editing.
        if (res.getReturnCode() == null) {
          enableSteps();
        } else {
          String errorMsg = "";
          // A non-empty message from the result is preferred; otherwise the text comes from the
          // return code's bundle key.
          if (res.getMessage() != null && !res.getMessage().isEmpty()) {
            errorMsg = res.getMessage();
          } else {
            errorMsg =
                PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(),
                                         new Object[0]);
          }
          showErrorPopup(errorMsg);
        }
      } catch (SQLException e) {
        // A repository error stops the handler after the generic message; the finally block still
        // closes the connection.
        LOGGER.severe("Error occurs when getting the status of plan..", e);
        String errorMsg =
          ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                                                 "ERROR_MSG_FOR_SYSTEM");
        showErrorPopup(errorMsg);
        return;
      } finally {
        JDBCUtil.close(conn);
      }
    }
  }

/**
 * Marks every selected row copy enabled, clears the gray style and picks the icon by whether the
 * row was edited. Afterwards disable becomes usable and enable is not; edit is usable only when
 * exactly one row was selected and it was a step.
 */
private void enableSteps()
{
  for(ProcedureCustomizationsStepModel procedureCustomizationsStepModel : selectedCustomSteps){
            
              procedureCustomizationsStepModel.getStep().setEnabled(true);
              procedureCustomizationsStepModel.setInlineStyle("");
              if(procedureCustomizationsStepModel.isEdited())
              {
                procedureCustomizationsStepModel.setIcon("common/images/edited_with_checkmark_ena.png");
              }
              else
              {
                procedureCustomizationsStepModel.setIcon("/common/images/edited_without_checkmark_ena.png");
              }
          }
  
          enableDisabled = true;
          disableDisabled = false;
          if(selectedCount == 1 && selectedCustomSteps.size() == 1)
            editDisabled = false;
          else
            editDisabled = true;  
  }
  /**
   * Searches the stored placeholders in order, checking the directive, host-command and manual
   * step of each, and returns the first whose name equals the name given; returns null when no
   * stored step matches.
   */
  private Step getOldCustomStep(String stepName) 
  { 
     List<Placeholder> placeholders =  customizations.getCustomSteps().getPlaceholders();
     for(Placeholder placeholder : placeholders) {
     
        DirectiveStep dirStep = placeholder.getDirectiveStep();
        if(dirStep.getName().equals(stepName))
          return dirStep;
          
        HostCommandStep hostStep = placeholder.getHostCommandStep();
        if(hostStep.getName().equals(stepName))
            return hostStep;
        
        ManualStep manualStep = placeholder.getManualStep();
        if(manualStep.getName().equals(stepName))
            return manualStep;
      }
    return null;
  }

  /**
   * Mirrors onEnable: edited rows have their stored steps disabled, the ones that were enabled are
   * recorded for rollback, and a save runs only when at least one stored step was enabled.
   * Otherwise the status check decides whether only the row copies are disabled.
   */
  public void onDisable(ActionEvent actionEvent) {
    boolean isUpdated = false;
    List<Step> changedSteps = new ArrayList<Step>();
    for(ProcedureCustomizationsStepModel procedureCustomizationsStepModel : selectedCustomSteps){
        if (procedureCustomizationsStepModel.isEdited())
          {
            Step oldStep = getOldCustomStep(procedureCustomizationsStepModel.getName());
            if (oldStep != null && oldStep.isEnabled())
              changedSteps.add(oldStep);
            if (( isUpdated == false ) && ( oldStep != null && oldStep.isEnabled() == true ))
              isUpdated = true;
              oldStep.setEnabled(false);
          }
    }

    if(isUpdated) //update DP and refresh the plan wizard
    {
      procedureOptValue.setCustomizations(customizations);
      if (editDeploymentOption("deploymentProcedure",
                               procedureOptValue.toXML())) {
        disableSteps();
      } else {
        // The failed save is undone by re-enabling exactly the stored steps this call turned off.
        for (Step changedStep : changedSteps)
          changedStep.setEnabled(true);
      }
    } else {
      try {
        conn = ConnectionUtils.getRepositoryConnection();
        DeployablePlanStatus planStatus =
          PlanUtils.getPlanStatus(planGuid, conn);
        PlanResult res = emPlanHandler.getEditPlanErrors(planStatus);
        if (res.getReturnCode() == null) {
          disableSteps();
        } else {
          String errorMsg = "";
          if (res.getMessage() != null && !res.getMessage().isEmpty()) {
            errorMsg = res.getMessage();
          } else {
            errorMsg =
                PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(),
                                         new Object[0]);
          }
          showErrorPopup(errorMsg);
        }
      } catch (SQLException e) {
        LOGGER.severe("Error occurs when getting the status of plan..", e);
        String errorMsg =
          ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE,
                                                 "ERROR_MSG_FOR_SYSTEM");
        showErrorPopup(errorMsg);
        return;
      } finally {
        JDBCUtil.close(conn);
      }
    }

  }

  /**
   * Marks the selected row copies disabled, grays their text and picks the disabled icon by the
   * edited flag. Afterwards only enable is usable.
   */
  private void disableSteps()
  {
    for(ProcedureCustomizationsStepModel procedureCustomizationsStepModel : selectedCustomSteps){
            procedureCustomizationsStepModel.getStep().setEnabled(false);
              procedureCustomizationsStepModel.setInlineStyle("color:Gray;");
              if(procedureCustomizationsStepModel.isEdited())
              {
                procedureCustomizationsStepModel.setIcon("common/images/edited_with_checkmark_dis.png");
              }
              else
              {
                procedureCustomizationsStepModel.setIcon("/common/images/edited_without_checkmark_dis.png");
              }
          }
          enableDisabled = false;
          disableDisabled = true;
          editDisabled = true;
    
  }
  /**
   * Runs when the edit dialog closes; a true return value means its changes were accepted. For
   * each selected row the edited copy is compared field by field with the stored step of the same
   * name, changed fields are copied into the stored step, and a clone of the stored step is kept
   * first so a failed save can be undone.
   */
  public void returnFromEdit(ReturnEvent returnEvent) {
     boolean editSuc = (Boolean) returnEvent.getReturnValue();
     if(editSuc)
     {
       
       // Declared outside the loop, so once one row has a change, each later row in the same loop
       // also enables its stored step and saves.
       boolean isEdit = false;
       for(ProcedureCustomizationsStepModel procedureCustomizationsStepModel : selectedCustomSteps){
         Step oldStep = getOldCustomStep(procedureCustomizationsStepModel.getName());
         Step backupStep = null;
         if(oldStep instanceof DirectiveStep)
         {
           DirectiveStep oldDirectiveStep = (DirectiveStep)oldStep;
           backupStep = oldDirectiveStep.clone();
           DirectiveStep newDirectiveStep = (DirectiveStep)procedureCustomizationsStepModel.getStep();
           String newDirective = newDirectiveStep.getDirective();
           // A changed directive replaces both the directive and its whole binding list.
           if(oldDirectiveStep.getDirective().equals(newDirective) != true)
           {
             isEdit = true;
             oldDirectiveStep.setDirective(newDirective);
             oldDirectiveStep.setBindings(newDirectiveStep.getBindings());
           }else
           {
             // With the same directive, bindings are matched by name and compared by value; one
             // differing value replaces the whole stored list. Example: old a=1, b=2 and new a=1,
             // b=3 differ at b, so the new list is stored.
             List<Binding> oldBindings = oldDirectiveStep.getBindings();
             List<Binding> newBindings = newDirectiveStep.getBindings();
             boolean aChangeFound = false;
             outer:
             for(Binding oldBinding : oldBindings)
             {
               for(Binding newBinding: newBindings)
               {
                 if(newBinding.getName().equals(oldBinding.getName()))
                   if(newBinding.getValue().equals(oldBinding.getValue()) != true)
                   {
                     aChangeFound = true;
                     break outer;          
                   }
             }
         }
               if(aChangeFound == true)
               {
                 isEdit = true;
                 oldDirectiveStep.setBindings(newBindings);
    
               }
           }
           // The credential reference is compared on its own, whichever directive branch ran.
           String newCred = newDirectiveStep.getCredReference();
           if(oldDirectiveStep.getCredReference().equals(newCred) != true)
           {
             isEdit = true;
             oldDirectiveStep.setCredReference(newCred);
           }
         }else
         if(oldStep instanceof HostCommandStep)
         {
           // Script, command and credential reference are each compared and copied separately.
           HostCommandStep oldHostCommandStep = (HostCommandStep)oldStep;
           backupStep = oldHostCommandStep.clone();
           HostCommandStep newHostCommandStep = (HostCommandStep)procedureCustomizationsStepModel.getStep();
           String newScript = newHostCommandStep.getScript();
           if(oldHostCommandStep.getScript().equals(newScript) != true)
            {
             isEdit = true;
             oldHostCommandStep.setScript(newScript);
            }
           String newCommand = newHostCommandStep.getCommand();
           if(oldHostCommandStep.getCommand().equals(newCommand) != true)
            {
             isEdit = true;
             oldHostCommandStep.setCommand(newCommand);
            }           
           String newCred = newHostCommandStep.getCredReference();
           if(oldHostCommandStep.getCredReference().equals(newCred) != true)
            {
             isEdit = true;
             oldHostCommandStep.setCredReference(newCred);
            }
         }else
         if(oldStep instanceof ManualStep)
         {
           // Only the text of a manual step is compared.
           ManualStep oldManualStep = (ManualStep)oldStep;
           backupStep = oldManualStep.clone();
           ManualStep newManualStep = (ManualStep)procedureCustomizationsStepModel.getStep();
           String newText = newManualStep.getText();
           if(oldManualStep.getText().equals(newText) != true)
           {
             isEdit = true;
             oldManualStep.setText(newText);
           }          
         }
         
         if(isEdit)
         {
           // A saved edit also enables the stored step, matching the rule that only enabled steps
           // can be edited.
           oldStep.setEnabled(true);
           procedureOptValue.setCustomizations(customizations);
           // If the save fails, the row copy and the stored step are put back to their values from
           // before the edit.
           if (!editDeploymentOption("deploymentProcedure",procedureOptValue.toXML())) {
             oldStep.setEnabled(backupStep.isEnabled());
             if(backupStep instanceof DirectiveStep)
             {
              DirectiveStep uiStep = (DirectiveStep)procedureCustomizationsStepModel.getStep();
              uiStep.setDirective(((DirectiveStep)backupStep).getDirective());
              uiStep.setBindings(((DirectiveStep)backupStep).getBindings());
              uiStep.setCredReference(((DirectiveStep)backupStep).getCredReference());
              DirectiveStep storedStep = (DirectiveStep)oldStep;
              storedStep.setDirective(((DirectiveStep)backupStep).getDirective());
              storedStep.setBindings(((DirectiveStep)backupStep).getBindings());
              storedStep.setCredReference(((DirectiveStep)backupStep).getCredReference());
             }else
             if(backupStep instanceof HostCommandStep)
             {
               HostCommandStep uiStep = (HostCommandStep)procedureCustomizationsStepModel.getStep();
               uiStep.setCommand(((HostCommandStep)backupStep).getCommand());
               uiStep.setCredReference(((HostCommandStep)backupStep).getCredReference());
               uiStep.setScript(((HostCommandStep)backupStep).getScript());
               HostCommandStep storedStep = (HostCommandStep)oldStep;
               storedStep.setCommand(((HostCommandStep)backupStep).getCommand());
               storedStep.setCredReference(((HostCommandStep)backupStep).getCredReference());
               storedStep.setScript(((HostCommandStep)backupStep).getScript());
             }else
             if(backupStep instanceof ManualStep)
             {
               ManualStep uiStep = (ManualStep)procedureCustomizationsStepModel.getStep();
               uiStep.setText(((ManualStep)backupStep).getText());
               ((ManualStep)oldStep).setText(((ManualStep)backupStep).getText());
             }
           } else {
             // After a successful save the step is enabled, so disable and edit become usable, and
             // the panel collection is redrawn to show the new values.
             enableDisabled = true;
             disableDisabled = false;
             editDisabled = false;
           AdfFacesContext.getCurrentInstance().addPartialTarget(panelCollection);
           }
         }
       }
     }
  }
  
  /**
   * Saves one option by building a DeploymentOption with no common options and a single custom
   * option, wrapping it in an edit context for planGuid that updates options without a target, and
   * calling editPlan. Returns true only on SUCCESS; a failed result or any exception shows the
   * error popup and returns false. The page flow scope map is updated in every case, since that
   * call sits after the try block.
   */
  public boolean editDeploymentOption(String optionName, String optionVal) {
    long beginTimeMillis = 0L;
    boolean editDO = false;
    try {
      List<Option> commonOpts = new ArrayList<Option>();
      List<Option> custOpts = new ArrayList<Option>();

      Option opt = new Option(optionName, optionVal, true, true);
      custOpts.add(opt);
      DeploymentOption deplopt = new DeploymentOption(commonOpts, custOpts);

      EditDeployablePlanContext ctx =
        new EditDeployablePlanContext();
      ctx.setPlanId(planGuid);
      ctx.setUpdateDOWithoutTarget(true);
      DeployablePlanDetails details = new DeployablePlanDetails();
      details.setDeploymentOptions(deplopt);

      ctx.setDeplDetails(details);

      // The start time is taken only when fine logging is on; otherwise zero is passed to the
      // metric call.
      if (LOGGER.isFineEnabled()) {
        beginTimeMillis = System.currentTimeMillis();
      }


      PlanResult res = handler.editPlan(ctx);
      PerformanceUtil.printPerformanceMetric("ProcedureCustomizationsEditor",
                                             "End of dao editPlan(): ",
                                             beginTimeMillis);


      if (res.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
        String successMessage =
          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                        "empatch.plans.wizard.plan_updated.label",
                                        new String[] { _planWizard.getPlanDetails().getName() });
        // After a successful save, the plan's deployment options are read back to look at
        // "isTargetMaintMode".
        DeployablePlanDetailsResult result =
          handler.getDeployablePlanDetails(planGuid,
                                           DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                           PlanType.PATCH);
        DeploymentOption deplOpt =
          result.getDeployablePlanDetails().getDeploymentOptions();
        Option option = ADFUtil.getOption(deplOpt, "isTargetMaintMode");
        // The confirmation dialog appears unless that option exists with the value "true",
        // compared ignoring case.
        if (option == null || !Boolean.toString(Boolean.TRUE.booleanValue()).equalsIgnoreCase(option.getValue())) {
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                    successMessage, successMessage, true,
                                    "emT:inlineMsgParentLayout");
        }
        if (LOGGER.isFineEnabled()) {
          beginTimeMillis = System.currentTimeMillis();
        }
        // The wizard is refreshed so the rest of the wizard reflects the saved option.
        _planWizard.refreshPlanWizard(true);
        PerformanceUtil.printPerformanceMetric("ProcedureCustomizationsEditor",
                                               "End of refreshPlanWizard: ",
                                               beginTimeMillis);

        editDO = true;
      } else
      //Need to read the error and show as a pop up.
      {
        String errorMsg = "";
        if (res.getMessage() != null && !res.getMessage().isEmpty()) {
          errorMsg = res.getMessage();
        } else {
          errorMsg =
              PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(),
                                       new Object[0]);
        }
        showErrorPopup(errorMsg);
        editDO = false;
        
        
      }
    } catch (Exception e) {
      LOGGER.severe("Error occurred while editing the customization deployment option.",
                    e);
      String errorMsg =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "EXCEPTION_UPDATE_DP_VALUE", null);
      showErrorPopup(errorMsg);
    }
    ADFUtil.updatePageFlowScopeMap();
    return editDO;
  }

  public void setTreeTable(RichTreeTable treeTable) {
    this.treeTable = treeTable;
  }

  public RichTreeTable getTreeTable() {
    return treeTable;
  }

  public void setDisableBtn(RichCommandToolbarButton disableBtn) {
    this.disableBtn = disableBtn;
  }

  public RichCommandToolbarButton getDisableBtn() {
    return disableBtn;
  }

  public void setEnableBtn(RichCommandToolbarButton enableBtn) {
    this.enableBtn = enableBtn;
  }

  public RichCommandToolbarButton getEnableBtn() {
    return enableBtn;
  }

  public void setEditBtn(RichCommandToolbarButton editBtn) {
    this.editBtn = editBtn;
  }

  public RichCommandToolbarButton getEditBtn() {
    return editBtn;
  }
  
  public void setDisableDisabled(boolean disableDisabled) {
    this.disableDisabled = disableDisabled;
  }

  public boolean isDisableDisabled() {
    return disableDisabled;
  }
  
  public void setEnableDisabled(boolean enableDisabled) {
    this.enableDisabled = enableDisabled;
  }

  public boolean isEnableDisabled() {
    return enableDisabled;
  }
  
  public void setEditDisabled(boolean editDisabled) {
    this.editDisabled = editDisabled;
  }

  public boolean isEditDisabled() {
    return editDisabled;
  }
  
  public void setCheckboxValue(boolean checkboxValue) {
    this.checkboxValue = checkboxValue;
  }

  public boolean getCheckboxValue() {
    return checkboxValue;
  }
  

  public void setDisplayTreeTable(boolean displayTreeTable) {
    this.displayTreeTable = displayTreeTable;
  }

  public boolean isDisplayTreeTable() {
    return displayTreeTable;
  }

  public TreeModel getTreeModel() {
    return treeModel;
  }

  public boolean isDisableCustomize() {
    return disableCustomize;
  }

  public String getReasonForDisabled() {
    return reasonForDisabled;
  }

  public void setStepDetails(ProcedureCustomizationsStepModel stepDetails) {
    this.stepDetails = stepDetails;
  }

  public ProcedureCustomizationsStepModel getStepDetails() {
    return stepDetails;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void setIsCompDisabled(boolean isCompDisabled) {
    this.isCompDisabled = isCompDisabled;
  }

  public boolean isIsCompDisabled() {
    return isCompDisabled;
  }

  /**
   * Besides storing the wizard, copies its plan GUID and component-disabled flag; a null wizard
   * leaves both unchanged.
   */
  public void setPlanWizard(PlanWizard _planWizard) {
    this._planWizard = _planWizard;
    if(_planWizard != null) {
      this.planGuid = _planWizard.getPlanGuidParam();
      this.isCompDisabled = _planWizard.isIsCompDisabled();
    }
  }
  
  /**
   * Same as setPlanWizard for the template wizard; being non-null also makes initTaskFlow skip the
   * deployable check.
   */
  public void setTemplateWizard(EMTemplateWizardBean templateWizard) {
    this.templateWizard = templateWizard;
    if(templateWizard != null) {
      this.planGuid = templateWizard.getPlanGuidParam();
      this.isCompDisabled = templateWizard.isIsCompDisabled();
    }
  }


  /**
   * Sets the message before showing the popup so its bound text is current; errorPopup must be
   * bound before any path that reports an error.
   */
  private void showErrorPopup(String msg) {
    setErrorMsg(msg);
    errorPopup.show(new RichPopup.PopupHints());
  }
  
  public int getTableRows() {
    return tableRows;
  }


  public void setPanelCollection(RichPanelCollection panelCollection) {
    this.panelCollection = panelCollection;
  }

  public RichPanelCollection getPanelCollection() {
    return panelCollection;
  }
  

  
  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setErrorPopup(RichPopup errorPopup) {
    this.errorPopup = errorPopup;
  }

  public RichPopup getErrorPopup() {
    return errorPopup;
  }
  
  public void setMoreDetails(String moreDetails) {
    this.moreDetails = moreDetails;
  }

  public String getMoreDetails() {
    return moreDetails;
  }

  public void setEnableCusCheckBox(RichSelectBooleanCheckbox enableCusCheckBox) {
    this.enableCusCheckBox = enableCusCheckBox;
  }

  public RichSelectBooleanCheckbox getEnableCusCheckBox() {
    return enableCusCheckBox;
  }
  }
