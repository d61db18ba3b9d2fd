/*
 * Backs the patches step of a patch plan wizard. It works out enabled states and tooltips for the
 * step's buttons, reads the selection from the patches, summary-supplement and suppressions
 * tables, and turns user actions into plan edits sent to PlanService. Add, delete, suppress,
 * restore and undo each build an EditPlanContext, call editPlan, and show a confirmation or error
 * dialog; on success they rebuild the cached tree models and repaint the affected components.
 * Failed or partial edits go to an invalid-patches popup, and in an EM deployment an
 * impacted-targets popup whose handler calls back into postAddImpactedTargets. State passed
 * between those steps lives in instance fields (last targets, last result, dialog context) and in
 * page-flow and session scope entries that the tree-model getters read.
 */
package oracle.sysman.mos.patchauto.ui.view.patchSteps;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.component.view.contextbar.ContextBar;
import oracle.mos.component.view.model.tree.MosTreeModel;
import oracle.mos.fwk.component.table.GroupByActionEvent;
import oracle.mos.fwk.component.table.GroupByTableSupportComponent;
import oracle.mos.fwk.model.FwkModelUtils;
import oracle.mos.fwk.model.services.entities.config.ConfigurationTarget;
import oracle.mos.fwk.view.error.ExceptionHelper;
import oracle.mos.fwk.view.messageArea.IMessageAreaLinkHandler;
import oracle.mos.fwk.view.resource.RbName;
import oracle.mos.fwk.view.util.HttpUtils;
import oracle.mos.fwk.view.util.JSFUtils;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.patch.model.services.PlanService;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.MosImpactedTargetsHandler;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizardInstanceTransaction;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.mos.view.patch.backing.ui.taskflow.patch.results.ISearchResultsEventCallbacks;
import oracle.mos.view.patch.backing.ui.taskflow.patch.search.FlatPatch;
import oracle.mos.view.patch.components.plans.IImpactedTargetsEventCallbacks;
import oracle.mos.view.patch.components.plans.IInvalidPatchesEventCallbacks;
import oracle.mos.view.patch.components.plans.ITargetSelectorEventCallbacks;
import oracle.mos.view.patch.components.plans.InvalidPatches;
import oracle.mos.view.patch.components.plans.TargetSelector;
import oracle.mos.view.patch.model.PatchCollectionDataProvider;
import oracle.mos.view.patch.model.common.PatchTreeRow;
import oracle.mos.view.patch.model.plan.PatchesGroupByTableModel;
import oracle.mos.view.patch.model.plan.PatchesTreeDataProvider;
import oracle.mos.view.patch.util.PatchClickstreamData;
import oracle.mos.view.patch.util.PatchUtils;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBean;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.event.SortEvent;
import org.apache.myfaces.trinidad.model.TreeModel;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

/**
 * Every UI lookup goes through findDeclCompChild with the declarative component names
 * "patchesStep2" or "patchesStep2Summary", so the component IDs used here must match those pages.
 * The implemented callback interfaces let the search-results, invalid-patches, target-selector,
 * message-area and impacted-targets components call back into this bean.
 */
public class DefaultPatchesStepBean extends EMPatchAutoBean implements 
                                                           ISearchResultsEventCallbacks,
                                                           IInvalidPatchesEventCallbacks,
                                                           ITargetSelectorEventCallbacks,
                                                           IMessageAreaLinkHandler,
                                                           IImpactedTargetsEventCallbacks {

  /**
   * Wizard step this bean belongs to.
   */

  @SuppressWarnings("unused")
  private Step step;

  /**
   * Plan result from last edit plan operation that encountered invalid patches.
   */
  private PlanResult _planResultForInvalidPatchesDialog;
  
  /**
   * Keep track of targets that were last selected for add patches. This will be used
   * if any invalid patches are encountered when the user tries to add to plan. Invalid
   * patches will show up in the dialog, but the user should be able to get back
   * to the target selection screen so that they can choose to use the last selected
   * targets if they want to do so (i.e. no need to require them to re-select the same
   * targets from the target dialog).
   */
  private List<ConfigurationTarget> _lastSelectedTargets;
  
  /**
   * This map will keep track of the specific "scenario" triggering the display of the 
   * Invalid/Incompatible Patches dialog when more information is needed in order to
   * determine which events to fire after the dialog has been closed.
   */
  private Map<String, String> _invalidPatchesCtx = new HashMap<String, String>();
  
  /**
   * Map key. Its value is the context, if any, for the invalid patches.
   */
  private final static String _INVALID_PATCHES_CONTEXT = "invalidPatchesContext";
  /**
   * Map value for _INVALID_PATCHES_CONTEXT. Indicates that invalid patches were
   * encountered on an "Add Patches to Plan" operation.
   */
  private final static String _INVALID_AFTER_ADD = "invalidPatchesAfterAdd";
  /**
   * Map value for _INVALID_PATCHES_CONTEXT. Indicates that invalid patches were
   * encountered when restoring a suppressed patch.
   */
  private final static String _INVALID_AFTER_RESTORE = "invalidPatchesAfterRestore";

  /**
   * Map to keep track of links that have been set in the message area
   * so they can be handled by this handler class when they are clicked.
   */
  private Map<String, String> _messageCenterLinkActionMap = new HashMap<String, String>();
  /**
   * Key value for message center link map and the action handler in handleLink() method
   */
  private final static String _UNDO = "undo";
  
  /**
   * Popup shown when an edit returns HAS_IMPACTED_TARGETS in an EM deployment. It is resolved in
   * setImpactedTargetsPopupParent, so it stays null until that setter has found it, and the show
   * calls depend on it being set.
   */
  private RichPopup impactedTargetsPopup;
  private RichDynamicDeclarativeComponent impactedTargetsPopupParent;

  /**
   * Default tree model
   */
  private TreeModel patchesTreeModel;
  
  /**
   * Suppliment summary tree model
   */
  private TreeModel patchesSSTreeModel;
  
  /**
   * Suppressions tree model
   */
  private TreeModel suppressionsTreeModel;
  
  /**
   * Default table model
   */
  private PatchesGroupByTableModel patchesGroupByTableModel;
  
  /**
   * Suppressions table model
   */
  private PatchesGroupByTableModel suppressionsGroupByTableModel;

  /**
   * Default group by component
   */
  private oracle.mos.fwk.component.table.GroupByTableSupportComponent patchesGroupByTableSupport;

  /**
   * Suppliment summary group by component
   */
  private oracle.mos.fwk.component.table.GroupByTableSupportComponent patchesSSGroupByTableSupport;

  /**
   * Suppressions group by component
   */
  private oracle.mos.fwk.component.table.GroupByTableSupportComponent suppressionsGroupByTableSupport;

  /**
   * Source of all plan state here: plan details, wizard instance, transaction history and
   * navigation. Only the two-argument constructor assigns it, so nearly every method needs a bean
   * built that way.
   */
  PlanWizard _planWizard;

  public DefaultPatchesStepBean() {
    super();
  }

  /**
   * Takes the wizard from the step so this bean and the step work on the same plan details;
   * componentId is not stored.
   */
  public DefaultPatchesStepBean(Step step, String componentId) {
    this.step =  step;
    this._planWizard = step.getPlanWizard();
  }

  /**
   * Builds an EMUserInfo from the inherited security context's user and context type and installs
   * it as the current EMSecurityContext. The finally block clears it again, so the context is set
   * only for the span of the try block and is not left on the thread, even if setup throws.
   */
  public void run() {
      try {
          EMUserInfo emUserInfo = new EMUserInfo();
          emUserInfo.setEMUser(secCtxt.getEMUser());
          emUserInfo.setContextType(secCtxt.getContextType());
          EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
      } 
      finally {
          EMSecurityContext.clearSecurityContext();
      }
  }
  

  /**
   * Get the patches of the current plan
   * @return list of patch plan data
   */
  public List<PatchPlan> getPatchList() {
    // Null means the wizard has no plan details yet; callers such as getPatchListSize and the
    // tree-model builders must allow for it.
    List<PatchPlan> patches = null;

    if (_planWizard.getPlanDetails() != null) {
      patches = _planWizard.getPlanDetails().getPatchList();
    }

    return patches;
  }


  /**
   * Get the patch count
   * @return number of patches in the plan, or -1 if there is no patch list
   */
  public int getPatchListSize() {
    // -1 is kept apart from 0 so a page can tell "no plan loaded" from "plan with no patches".
    int size = -1;
    List<PatchPlan> patches = getPatchList();
    if (patches != null)
      size = patches.size();

    return size;
  }


  /**
   * Refresh the summary supplement context bar after a patch selection
   * @param selectionEvent
   */
  public void onPatchSelectedSS(SelectionEvent selectionEvent) {
      // The summary-supplement view has its own context bar, found by its "_ss" ID, but shares the
      // repaint logic below.
      RichPanelGroupLayout contextBarContent = (RichPanelGroupLayout) findDeclCompChild("patchesStep2", "contextBarContent_ss");
      onPatchSelected(contextBarContent);
  }

  /**
   * Refresh the context bar after a patch selection
   * @param selectionEvent
   */
  public void onPatchSelected(SelectionEvent selectionEvent) {
      RichPanelGroupLayout contextBarContent = (RichPanelGroupLayout) findDeclCompChild("patchesStep2", "contextBarContent");
      onPatchSelected(contextBarContent);
  }

  private void onPatchSelected(RichPanelGroupLayout contextBarContent) {
      // Adding the context bar as a partial target makes ADF re-render it in this request, so its
      // buttons re-evaluate their disabled and tooltip bindings against the new selection. If the
      // bar is not found, nothing is repainted.
      AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();  
      if (contextBarContent != null)
          ctx.addPartialTarget(contextBarContent);
  }

    public boolean getViewButtonDisabled(List<PatchPlan> selectedPatches) {
        // View is enabled only when exactly one row is selected, because detail navigation opens a
        // single patch. Null, empty and multi-row selections all disable it.
        if (selectedPatches != null && selectedPatches.size() == 1) {
            return false;
        }
        else
            return true;
    }

  /**
   * The "_ss" variants read the summary-supplement table, the plain variants read the default
   * table, and the "Suppressions" variants read the suppressions table; all share the same private
   * rule.
   */
  public boolean getViewButtonDisabled_ss() {
      return getViewButtonDisabled(getPatchesSSSelectedRows());
  }

  public boolean getViewButtonDisabled() {
      return getViewButtonDisabled(getPatchesSelectedRows());
  }

    public boolean getSuppressionsViewButtonDisabled() {
        return getViewButtonDisabled(getSuppressedSelectedRows());
    }

    public boolean getDeletePatchesDisabled() {
        return getDeletePatchesDisabled(getPatchesSelectedRows());
    }

    public boolean getDeletePatchesDisabled_ss() {
        return getDeletePatchesDisabled(getPatchesSSSelectedRows());
    }

    /**
     * Delete is disabled unless at least one selected patch was added for a reason other than
     * reapply or prerequisite, because stripPreReqsAndReapplys drops those two kinds from the
     * request. No selection also disables it.
     */
    private boolean getDeletePatchesDisabled(List<PatchPlan> selectedPatches) {
      boolean disabled = false;
      disabled = !selectedPatchesContainsNonReApplyOrPreReqPatches(selectedPatches);
      return disabled;  
    }       
    /**
     * Same rule as delete on the plan list, applied to the suppressions selection.
     */
    public boolean getDeletePatchesFromSuppressionDisabled() {
      boolean disabled = false;
      disabled = !selectedPatchesContainsNonReApplyOrPreReqPatches(getSuppressedSelectedRows());
      return disabled;
    }
    
    /**
     * Restore needs only some selection. Unlike delete and suppress, it does not filter out
     * reapply or prerequisite patches.
     */
    public boolean getRestoreButtonDisabled() {
      List<PatchPlan> selectedPatches = getSuppressedSelectedRows();
      return selectedPatches == null || selectedPatches.size() == 0;      
    }
    
    public String getDeletePatchesTip() {
        return getDeletePatchesTip(getPatchesSelectedRows());
    }
    
    public String getDeletePatchesTip_ss() {
        return getDeletePatchesTip(getPatchesSSSelectedRows());
    }
    
    public String getDeletePatchesFromSuppressionTip() {
        return getDeletePatchesTip(getSuppressedSelectedRows());
    }

  /**
   * A specific tip is shown only when exactly one patch is selected and it is a reapply or
   * prerequisite patch. That patch's inclusion reason is looked up in the bundle and passed as the
   * message argument. Any other selection, including several patches or none, gets the generic
   * delete label.
   */
  private String getDeletePatchesTip(List<PatchPlan> selectedPatches) {
    String tip = null;
    
    PatchPlan singleSelectedReApply = singleReApplyPatchSelected(selectedPatches);
    PatchPlan singleSelectedPreReq = singlePreReqPatchSelected(selectedPatches);
    // A single patch has one inclusion flag, so at most one of the two helper results is non-null.
    PatchPlan singleSelected = singleSelectedReApply == null ? singleSelectedPreReq : singleSelectedReApply;
    
    if (singleSelected != null) {
      //single re-apply or prereq patch selected.
      String inclusionReason = JSFUtils.getMessage(RbName.PATCH_BUNDLE, singleSelected.getAddedFromFlag().getBundleKey(), null);
      String[] msgArgs = { inclusionReason };
      tip = JSFUtils.getMessage(RbName.PATCH_BUNDLE, 
                                "patch.plans.wizard.patches_step2.patches_table.delete_plan_dis.tip", msgArgs);
    }
    else
    {
      tip = JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.label.delete", null);
    }
    return tip;
  }
  
  /**
   * Same rule as delete: suppression needs at least one selected patch that is not a reapply or
   * prerequisite patch.
   */
  private boolean getSuppressPatchesDisabled(List<PatchPlan> selectedPatches) {
      boolean disabled = false;
      disabled = !selectedPatchesContainsNonReApplyOrPreReqPatches(selectedPatches); 
      return disabled;
    }

  public boolean getSuppressPatchesDisabled() {
    return getSuppressPatchesDisabled(getPatchesSelectedRows());
  }

  public boolean getSuppressPatchesDisabled_ss() {
    return getSuppressPatchesDisabled(getPatchesSSSelectedRows());
  }

  /**
   * Mirrors getDeletePatchesTip with the suppress message keys. A lone reapply or prerequisite
   * selection explains why suppress is blocked; anything else gets the plain suppress tip.
   */
  private String getSuppressPatchesTip(List<PatchPlan> selectedPatches) {
      String tip = null;

      PatchPlan singleSelectedReApply = singleReApplyPatchSelected(selectedPatches);
      PatchPlan singleSelectedPreReq = singlePreReqPatchSelected(selectedPatches);
      PatchPlan singleSelected = singleSelectedReApply == null ? singleSelectedPreReq : singleSelectedReApply;

      if (singleSelected != null) {
          //single re-apply or prereq patch selected.
          String inclusionReason = JSFUtils.getMessage(RbName.PATCH_BUNDLE, singleSelected.getAddedFromFlag().getBundleKey(), null);
          String[] msgArgs = { inclusionReason };
          tip = JSFUtils.getMessage(RbName.PATCH_BUNDLE, 
                                    "patch.plans.wizard.patches_step2.patches_table.supress_plan_dis.tip",
                                    msgArgs);
      } else {
          tip = JSFUtils.getMessage(RbName.PATCH_BUNDLE, 
                                    "patch.plans.wizard.patches_step2.suppress_tip", null);
      }
      return tip;
  }
  
  public String getSuppressPatchesTip() {
    return getSuppressPatchesTip(getPatchesSelectedRows());
  }
  public String getSuppressPatchesTip_ss() {
    return getSuppressPatchesTip(getPatchesSSSelectedRows());
  }
  
  /**
   * Returns the selected patch only when the selection has exactly one row and that row's flag is
   * ADD_FROM_REAPPLY_PATCH. For example, one reapply row returns that row, one search row returns
   * null, and two reapply rows return null because the size check skips the loop.
   */
  private PatchPlan singleReApplyPatchSelected(List<PatchPlan> selectedPatches) {
    PatchPlan singleSelectedPatch = null;
    int reApplyPatches = 0;
    if (selectedPatches != null && selectedPatches.size() == 1) {
      for(PatchPlan patchPlan : selectedPatches) {
        singleSelectedPatch = patchPlan;
        if (patchPlan.getAddedFromFlag() == PatchInclusionReason.ADD_FROM_REAPPLY_PATCH) {
          reApplyPatches++;
        }
      }
    }
    
    // The loop remembers the row whatever its kind, so this count test is what decides the result.
    if (reApplyPatches != 1) {
      singleSelectedPatch = null;
    }
    
    return singleSelectedPatch;
  }
  
  
  /**
   * Same rule as singleReApplyPatchSelected, but for ADD_FROM_PREREQ_PATCH.
   */
  private PatchPlan singlePreReqPatchSelected(List<PatchPlan> selectedPatches) {
    PatchPlan singleSelectedPatch = null;
    int preReqPatches = 0;
    if (selectedPatches != null && selectedPatches.size() == 1) {
      for(PatchPlan patchPlan : selectedPatches) {
        singleSelectedPatch = patchPlan;
        if (patchPlan.getAddedFromFlag() == PatchInclusionReason.ADD_FROM_PREREQ_PATCH) {
          preReqPatches++;
        }
      }
    }
    
    if (preReqPatches != 1) {
      singleSelectedPatch = null;
    }
    
    return singleSelectedPatch;
  }

  /**
   * Counts reapply and prerequisite rows and reports whether any other row is left. For example,
   * three selected rows with one reapply and one prerequisite give 3 - 1 - 1 = 1, so true; one
   * reapply plus one prerequisite give 0, so false. A null or empty selection gives false. A row
   * with no flag counts as another kind.
   */
  private boolean selectedPatchesContainsNonReApplyOrPreReqPatches(List<PatchPlan> selectedPatches) {
    boolean result = false;
    if (selectedPatches != null && selectedPatches.size() > 0) {
      int reApplyPatches = 0;
      int preReqPatches = 0;
      for(PatchPlan patchPlan : selectedPatches) {
        if (patchPlan.getAddedFromFlag() == PatchInclusionReason.ADD_FROM_REAPPLY_PATCH) {
          reApplyPatches++;
        } else if (patchPlan.getAddedFromFlag() == PatchInclusionReason.ADD_FROM_PREREQ_PATCH) {
          preReqPatches++;
        }
      }
      
      //if the selected items are not all reapply or prereq then return true.
      result = ((selectedPatches.size() - reApplyPatches - preReqPatches) > 0);
    }
    
    return result;
  }

  /**
   * Add to This Plan is enabled as soon as any search-result row is selected. The results table
   * sits inside the "ps_sr1" region and is found by searching that region's subtree.
   */
  public boolean isAddToThisPlanDisabled() {
    boolean result = true;

    RichRegion searchResultsRegion =
      (RichRegion) findDeclCompChild("patchesStep2", "ps_sr1");
    RichTable searchResultsTable =
      (RichTable) findComponent(searchResultsRegion, "resTbl");

    if (searchResultsTable != null &&
        searchResultsTable.getSelectedRowKeys() != null &&
        searchResultsTable.getSelectedRowKeys().size() > 0) {
      result = false;
    }

    return result;
  }

  /**
   * Enabled once any target row is selected in the target selector; a missing selector or table
   * keeps it disabled.
   */
  public boolean isAddPatchToPlanDisabled() {
    boolean result = true;

    TargetSelector ts = (TargetSelector) findDeclCompChild("patchesStep2", "dc_targetSel1");
    if (ts != null) {
      RichTable tsTable = ts.getTargetsTable();
      if (tsTable != null && tsTable.getSelectedRowKeys() != null &&
              tsTable.getSelectedRowKeys().size() > 0) {
        result = false;
      }
    }

    return result;
  }

  /**
   * Handle event after the user has selected patches on the search results panel
   * @param event
   */
  public void onSearchResultsSelectionChanged(SelectionEvent event) {
    // Repaints the Add to This Plan button and the target selector so their disabled bindings,
    // which read the search-results selection, reflect the change.
    RichCommandToolbarButton addToThisPlan =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToThisPlanBtn");
    TargetSelector ts = (TargetSelector) findDeclCompChild("patchesStep2", "dc_targetSel1");

    if (addToThisPlan != null)
      AdfFacesContext.getCurrentInstance().addPartialTarget(addToThisPlan);

    if (ts != null)
      AdfFacesContext.getCurrentInstance().addPartialTarget(ts);
  }


  /**
   * Region and page names attached to every clickstream entry this bean logs.
   */
  public String getRegionName() {
    return "PATCH_PLAN_WIZARD_STEP2";
  }

  public String getPageName() {
    return "PLAN_WIZARD";
  }

  /**
   * The stored dialog context decides the retry. After a restore, the suppressed patches are
   * re-added with warnings ignored; otherwise the patches are added again with warnings ignored.
   * The dialog is then closed, which logs DIALOG_CANCELLED, followed by a WARNINGS_IGNORED entry.
   */
  public void onIgnoreWarningsAddAnyway(List<PatchPlan> patches) {
     String ctx = _invalidPatchesCtx.get(_INVALID_PATCHES_CONTEXT);
     
    if (_INVALID_AFTER_RESTORE.equals(ctx)) {
      restorePatches(patches, true);
      reloadSuppressionsTable();
    } else {
      // Edit the plan again with warnings ignored. For patch plans the last
      // selected targets are reused; otherwise no targets are passed.
      PlanType planType = _planWizard != null ? _planWizard.getPlanType() : null;

      PlanResult editPlanResult = null;
      if (patches != null) {
          // Targets from the last target-selector pass are reused only for PATCH plans. For other
          // plan types, or when no targets were kept, the patches are sent without targets, and
          // PatchPlan entries keep the target fields they already carry.
          if (_lastSelectedTargets != null && planType != null &&
              planType.equals(PlanType.PATCH)) {
              editPlanResult = updatePlanPatches(patches, _lastSelectedTargets, true);
          } else {
              editPlanResult = updatePlanPatches(patches, null, true);
          }
          
          // In an EM deployment the new result replaces the one the invalid-patches dialog shows,
          // so a reopened dialog reflects the retry.
          if (FwkModelUtils.isEMDeployment()) { 
              _planResultForInvalidPatchesDialog = editPlanResult;
          }
      }

      //reload patches table
      reloadPatchesTable();
     }
    onInvalidPatchesCancel();
    //log clickstream
    logClickStreamForInvalidPatches("WARNINGS_IGNORED");
  }

  /**
   * Bound by the invalid-patches dialog. Holds the last non-successful result recorded by the add,
   * restore, retry or impacted-target paths.
   */
  public PlanResult getInvalidPatchesPlanResult() {
    return _planResultForInvalidPatchesDialog;
  }

  /**
   * Closes the popup on the server side rather than through client script. The popup must exist
   * under "patchesStep2".
   */
  public void onInvalidPatchesCancel() {
    RichPopup invalidPatchesPopup =
      (RichPopup) findDeclCompChild("patchesStep2", "invalidPatches");
    invalidPatchesPopup.cancel();
    logClickStreamForInvalidPatches("DIALOG_CANCELLED");
  }

  public String onDeletePatches() {
      return onDeletePatches(getPatchesSelectedRows());
  }

  public String onDeletePatches_ss() {
      return onDeletePatches(getPatchesSSSelectedRows());
  }

  /**
   * Reapply and prerequisite patches are removed first; if nothing remains, no service call is
   * made. The FORCE_REMOVE edit goes through editPlanPatches, which shows its own messages. The
   * table is reloaded and the action logged only on SUCCESS. Returning null keeps JSF on the
   * current view.
   */
  private String onDeletePatches(List<PatchPlan> selectedPatches) {
    if (selectedPatches != null) {
      List<PatchPlan> newSelectedPatches = stripPreReqsAndReapplys(selectedPatches);

      if (newSelectedPatches != null) {
        PlanResult editPlanResult =
          editPlanPatches(newSelectedPatches, PatchProcessType.FORCE_REMOVE, false);
        if (editPlanResult != null &&
            editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
          //reload patches table
          reloadPatchesTable();
          //log clickstream
          logClickStreamForDeleteSuppressRestore("DELETE_PATCH", newSelectedPatches);
        }
      }
    }
    return null;
  }

  /**
   * Clearing the selection after a sort means the selection-driven buttons start from nothing
   * selected rather than from rows that have moved.
   */
  public void onSort(SortEvent sortEvent) {
      RichTable patchesTable = (RichTable) findDeclCompChild("patchesStep2", "patchesTable");
      onSort(patchesTable);
  }

  public void onSortSS(SortEvent sortEvent) {
      RichTable patchesTable = (RichTable) findDeclCompChild("patchesStep2", "patchesTable_ss");
      onSort(patchesTable);
  }

  public void onSort(RichTable patchesTable) {

      if (patchesTable != null)
          patchesTable.getSelectedRowKeys().clear();
  }

  /**
   * Flags the wizard instance so the search-results region is prepopulated and hides its
   * empty-results label. It then clears the current results table value so stale rows disappear,
   * repaints the table and region, and opens the edit-search popup through client script.
   */
  public void onAddPatch(ActionEvent actionEvent) {
    setupAddPatchSearchCriteria();

    RichRegion searchResultsRegion =
      (RichRegion) findDeclCompChild("patchesStep2", "ps_sr1");
    RichPopup editSearchPopup =
      (RichPopup) findComponent(searchResultsRegion, "editSearch");
    RichTable searchResultsTable =
        (RichTable) findComponent(searchResultsRegion, "resTbl");
    _planWizard.getPlanWizardInstance().setPrePopSearchResults(true);
    _planWizard.getPlanWizardInstance().setSuppressSearchResultsEmptyLabel(true);
    if (searchResultsTable != null) {
        searchResultsTable.setValue(null);
        AdfFacesContext.getCurrentInstance().addPartialTarget(searchResultsTable);
    }
    if (searchResultsRegion != null)
        AdfFacesContext.getCurrentInstance().addPartialTarget(searchResultsRegion);

      openPopup(editSearchPopup.getClientId(FacesContext.getCurrentInstance()));
    
  }


  /**
   * The three detail actions differ only in which table's selection is used when no patch is
   * waiting in view scope.
   */
  public String patchDetailAction() {
      return getPatchDetailAction(getPatchesSelectedRows());
  }

  public String patchDetailAction_ss() {
      return getPatchDetailAction(getPatchesSSSelectedRows());
  }
  
  public String suppressedPatchDetailAction() {
      return getPatchDetailAction(getSuppressedSelectedRows());
  }
  
  
  /**
   * A patch plan placed in view scope under "planWizardPatchPlan" takes precedence over the table
   * selection; it is read afresh on each call.
   */
  private String getPatchDetailAction(List<PatchPlan> selectedPatches) {

    ADFContext adfContext = ADFContext.getCurrent();
    Map viewScope = adfContext.getViewScope();
    PatchPlan patchPlan = (PatchPlan) viewScope.get("planWizardPatchPlan");
    return goPatchDetail(patchPlan, selectedPatches);
  }

  /**
   * Without a view-scope patch, exactly one selected row is required; otherwise null is returned
   * and no navigation happens. The patch, release, platform and language IDs become redirect
   * parameters, breadcrumbs are added for the patch, and a DRILL_DOWN clickstream entry records
   * the same four values. The "patchDetail" outcome is returned after the redirect has been
   * issued.
   */
  private String goPatchDetail(PatchPlan patchPlan, List<PatchPlan> selectedPatches) {
    boolean logClickStreamForViewButton = false;
    if (patchPlan == null) {
      if (selectedPatches != null && selectedPatches.size() == 1) {
        patchPlan = selectedPatches.get(0);
        logClickStreamForViewButton = true;
      } else
        return null;
    }

    if (patchPlan == null)
      return null;

    Map<String, String> paramsMap = new HashMap<String, String>();
    paramsMap.put("patchId", patchPlan.getPatchId());
    paramsMap.put("releaseId", patchPlan.getReleaseId());
    paramsMap.put("platformId", patchPlan.getPlatformId());
    paramsMap.put("languageId", patchPlan.getLanguageId());

    PatchUtils.addPatchBreadcrumbs(patchPlan.getPatchId(), paramsMap);

    HttpUtils.redirect("PatchDetail", paramsMap);
    PatchClickstreamData.logClickstream("Plan Wizard Patches Page",
                                        "DRILL_DOWN",
                                        "Plan Wizard Patches Page",
                                        patchPlan.getPatchId(),
                                        new String[] { "Patch Name: " +
                                                                     patchPlan.getPatchName(),
                                                                     "Platform: " + patchPlan.getPlatformId(),
                                                                     "Release: " + patchPlan.getReleaseId(),
                                                                     "Language: " +
                                                                     patchPlan.getLanguageId() });

    return "patchDetail";
  }


  /**
   * Removes the "searchResultsInPlanWizard" page-flow entry when the search-results popup is
   * dismissed, so the next opening starts without it.
   */
  public void onSearchResultsClose(PopupCanceledEvent popupCanceledEvent) {
    Map pageFlowScopeMap =
      AdfFacesContext.getCurrentInstance().getPageFlowScope();
    pageFlowScopeMap.remove("searchResultsInPlanWizard");
  }


  public String getFinishLabel() {
    return JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                               "patch.plans.wizard.review.label", null);
  }

  /**
   * Navigate to the review step
   * @param actionEvent
   */
  public void onFinishClicked(ActionEvent actionEvent) {
    // EM patch plans jump to the wizard's own review step index; every other case goes to step
    // index 3.
    PlanDetails planDetails = _planWizard.getPlanDetails();
    if (FwkModelUtils.isEMDeployment() && planDetails != null && PlanType.PATCH.equals(planDetails.getPlanType())) {
      _planWizard.navToStep(_planWizard.getReviewStepIndex()); 
    } else {
      _planWizard.navToStep(3);
    }
  }
  

  /**
   * Builds the add request. With targets, each non-obsoleted patch is paired with each target, so
   * 3 patches (one "Obsoleted") and 2 targets give 4 entries; without targets, each non-obsoleted
   * patch is added once. Search-result Patch objects are converted to PatchPlan, and PatchPlan
   * objects are used as they are. The edit is sent as ADD from search. A PatchBusinessException
   * shows the generic edit error and returns null.
   */
  private PlanResult updatePlanPatches(List<?> addPatches, List<ConfigurationTarget> targetInfos, boolean ignoreWarnings) {

    EditPlanContext editPlanContext = new EditPlanContext();
    PlanResult editPlanResult = null;

    ArrayList<PatchPlan> patchPlans = new ArrayList<PatchPlan>();

    try {
      if (targetInfos != null) {
          for (ConfigurationTarget targetInfo: targetInfos) {
              for (Object patch: addPatches) {
                  PatchPlan patchPlan = null;
                  if (patch instanceof Patch) {
                      String patchStatus = ((Patch)patch).getStatus();
                      // The status test ignores case, so "obsoleted" in any casing is skipped too.
                      if (patchStatus != null && "Obsoleted".equalsIgnoreCase(patchStatus)) {
                        continue;
                      }
                      patchPlan = oracle.mos.patch.model.utils.PatchUtils.convertToPatchPlanObject(patch);
                  } else if (patch instanceof PatchPlan) {
                      patchPlan = (PatchPlan)patch;
                  }
                  // Target GUID, name, type, display type, Oracle home and host name are copied
                  // onto the plan entry, so the service receives one row per patch-target pair.
                  if (targetInfo != null) {
                      patchPlan.setTargetGuid(targetInfo.getTargetGuid());
                      patchPlan.setTargetName(targetInfo.getTargetName());
                      patchPlan.setTargetType(targetInfo.getTargetType());
                      patchPlan.setTypeDisplaName(targetInfo.getDisplayTargetType());
                      patchPlan.setOracleHome(targetInfo.getOracleHome());
                      patchPlan.setHostName(targetInfo.getHostName());
                  }
                  patchPlans.add(patchPlan);
              }
          }
      } else {
          for (Object patch: addPatches) {
              PatchPlan patchPlan = null;
              if (patch instanceof Patch) {
                  String patchStatus = ((Patch)patch).getStatus();
                  if (patchStatus != null && "Obsoleted".equalsIgnoreCase(patchStatus)) {
                    continue;
                  }
                  patchPlan = oracle.mos.patch.model.utils.PatchUtils.convertToPatchPlanObject(patch);
              } else if (patch instanceof PatchPlan) {
                  patchPlan = (PatchPlan)patch;
              }
              patchPlans.add(patchPlan);
          }
      }

      editPlanContext.setIgnoreWarnings(ignoreWarnings);
      editPlanContext.setPlanId(_planWizard.getPlanDetails().getPlanId());
      editPlanContext.setPlanType(_planWizard.getPlanDetails().getPlanType());
      editPlanContext.setPatchList(patchPlans);
      editPlanContext.setProcessType(PatchProcessType.ADD);
      editPlanContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);

      PlanService planService = new PlanService();
      editPlanResult = planService.editPlan(editPlanContext);

      if (editPlanResult != null) {
          // In an EM deployment, a hasImpactedTargets return code keeps the edit
          // context in page flow scope for the impacted targets handler.
          if (FwkModelUtils.isEMDeployment() && PlanReturnCode.HAS_IMPACTED_TARGETS.equals(editPlanResult.getReturnCode())) {
              // The context, the result, this bean as callback and the original patch list are
              // left in page-flow scope. postAddImpactedTargets later reads "_lastSelectedPatches"
              // from there to log the add.
              AdfFacesContext facesCtx = AdfFacesContext.getCurrentInstance();
              Map scope = facesCtx.getPageFlowScope();
              scope.put("PlanContext", editPlanContext);
              scope.put("PlanResult", editPlanResult);
              scope.put("IImpactedTargetsEventCallbacks", this);
              scope.put("_lastSelectedPatches", addPatches);
          } else {
              // The error text comes from the bundle key carried by the return code, with the plan
              // name as its argument.
              if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS) {
                  String[] msgArgs1 =
                  { _planWizard.getPlanDetails().getName() };
                  String msgCtrmsg1 = null;
                  msgCtrmsg1 =
                          JSFUtils.getMessage(RbName.PATCH_BUNDLE, editPlanResult.getReturnCode().getBundleKey(),
                                              msgArgs1);
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
                                            "emT:inlineMsgParentLayout");
              } else {
                  // Recording the context in the wizard's transaction history yields the ID that
                  // undoPlanTxn later looks up to replay the inverse edit.
                  String txnId = _planWizard.getPlanWizardInstance().addToPlanTxnHistory(editPlanContext);
                  String[] msgArgs2 =
                  { _planWizard.getPlanDetails().getName() };
                  String msgCtrmsg2 = null;
                  msgCtrmsg2 =
                          JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                              "patch.plans.wizard.plan_updated.label",
                                              msgArgs2);
                  
                  @SuppressWarnings("unused")
                  String undoLabel =
                  JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.undo.link.label",
                                      null);
                  // The map is cleared first, so only the most recent successful edit is linked
                  // for undo.
                  _messageCenterLinkActionMap.clear();
                  _messageCenterLinkActionMap.put(_UNDO, txnId);
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2,
                                            true, "emT:inlineMsgParentLayout");
              }
          }
      }
    } catch (PatchBusinessException pbe) {
      String[] msgArgs =
      { _planWizard.getPlanDetails().getName() };
      String msgCtrmsg = null;
      msgCtrmsg =
              JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                  "patch.plans.wizard.plan_edit_patchlist_error.label",
                                  msgArgs);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                "emT:inlineMsgParentLayout");
    }

    return editPlanResult;
  }


  /**
   * Get the tooltip for the add to plan button
   * @return localized tooltip
   */
  public String getAddPatchToPlanToolTip() {
      // A tooltip is returned only while the button is disabled; an enabled button gets null.
      String tip = null;
      if (isAddPatchToPlanDisabled())
          tip =
                  JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.wizard.patches_step2.add_patches.target_selector.add_to_plan_dis.label",
                                      null);

      return tip;
  }

  public String getAddPatchToPlanLabel() {
      String label = JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.add_patch_to_plan.label", null);
  
      return label;
  }

  /**
   * Starts from the enabled tip and swaps in the disabled explanation when no search-result row is
   * selected.
   */
  public String getAddToThisPlanToolTip() {
      String tip = JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.add_to_this_plan.tip", null);

      if (isAddToThisPlanDisabled())
          tip =
                  JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.add_to_this_plan_dis.tip", null);

      return tip;
  }

    /**
     * Upgrade plans skip target selection and add the selected search results straight away. All
     * other plans get the target selector, cleared of any previous choice and repainted, before
     * its popup opens.
     */
    public void onAddToThisPlan(ActionEvent actionEvent) {
        PlanDetails planDetails = _planWizard.getPlanDetails();
        if (planDetails != null && PlanType.UPGRADE.equals(planDetails.getPlanType())) {
            addPatchesToUpgradePlan();
        } else {            
            RichPopup targetSel = (RichPopup) findDeclCompChild("patchesStep2", "targetSel");
            if (targetSel != null) {
                TargetSelector ts = (TargetSelector) targetSel.findComponent("dc_targetSel1");
                if (ts != null) {
                    ts.clear();                    
                    AdfFacesContext.getCurrentInstance().addPartialTarget(ts);
                }
                openPopup( targetSel.getClientId(FacesContext.getCurrentInstance()));    
            }
        }
    }

    /**
     * Adds the selected search results without targets. Any non-SUCCESS result opens the
     * invalid-patches dialog with the add context; SUCCESS_PARTIAL_EDIT also reloads the table
     * first, because some patches did go in. A full success reloads and logs. The button's parent
     * popup is cancelled in every case, even when nothing was selected.
     */
    private void addPatchesToUpgradePlan() {
        RichCommandToolbarButton addToThisPlanBtn =
            (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                         "addToThisPlanBtn");
        List<Patch> selectedPatches = getSelectedSearchedPatches();
    
        if (selectedPatches != null) {
            PlanResult editPlanResult = updatePlanPatches(selectedPatches, null, false);
            if (editPlanResult != null) {
                if (!editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
                    //reload patches table
                    if (editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS_PARTIAL_EDIT)) {
                        reloadPatchesTable();
                    }
                    _planResultForInvalidPatchesDialog = editPlanResult;
                    _invalidPatchesCtx.put(_INVALID_PATCHES_CONTEXT, _INVALID_AFTER_ADD);
                    RichPopup invalidPatchesPopup =
                        (RichPopup) findDeclCompChild("patchesStep2",
                                                      "invalidPatches");
                    if (invalidPatchesPopup != null) {
                        // reset the sort state
                        InvalidPatches ip = (InvalidPatches)(Object)invalidPatchesPopup.findComponent("dc_invalidPatches");
                        // Resetting the invalid-patches component clears any sort left over from
                        // an earlier showing before the new result is rendered.
                        ip.reset();
    
                        AdfFacesContext.getCurrentInstance().addPartialTarget(invalidPatchesPopup);
                        openPopup( invalidPatchesPopup.getClientId(FacesContext.getCurrentInstance()));
                        logClickStreamForInvalidPatches("DIALOG_SHOWN");
                    }        
                } else {
                    //reload patches table
                    reloadPatchesTable();
                    logClickStreamForAddPatches("ADD_PATCHES", selectedPatches, null);
                }
            }
        }
    
        PatchUtils.cancelParentPopup(addToThisPlanBtn);
    }


  public void onSearchResultsCancel(ActionEvent actionEvent) {
    RichCommandToolbarButton addToThisPlanBtn =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToThisPlanBtn");
    
    PatchUtils.cancelParentPopup(addToThisPlanBtn);
  }

  public void onTargetSelClose(PopupCanceledEvent popupCanceledEvent) {
  }

  public void onTargetSelCancel(ActionEvent actionEvent) {
    RichCommandToolbarButton targetSelBtn =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToPlanTargetSelected");
    PatchUtils.cancelParentPopup(targetSelBtn);    
  }

  /**
   * Keeps the chosen targets in _lastSelectedTargets so a later "add anyway" retry and the
   * impacted-targets callback can reuse them, then adds the selected search results for those
   * targets. Nothing is sent unless both patches and targets are present. Both the target-selector
   * and search-results popups are cancelled whatever the outcome.
   */
  public void onTargetsSelected(ActionEvent actionEvent) {
    RichCommandToolbarButton targetSelBtn =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToPlanTargetSelected");
    RichCommandToolbarButton addToThisPlanBtn =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToThisPlanBtn");

    TargetSelector ts = (TargetSelector) findDeclCompChild("patchesStep2", "dc_targetSel1");
    _lastSelectedTargets = ts.getSelectedTargets();
    List<Patch> selectedPatches = getSelectedSearchedPatches();

    if (selectedPatches != null && _lastSelectedTargets != null) {
      PlanResult editPlanResult = updatePlanPatches(selectedPatches, _lastSelectedTargets, false);
      if (editPlanResult != null) {

          // The impacted targets popup is shown only in an EM deployment.
          if (FwkModelUtils.isEMDeployment() && PlanReturnCode.HAS_IMPACTED_TARGETS.equals(editPlanResult.getReturnCode())) {
              // The add context is stored before the popup is shown, so postAddImpactedTargets
              // knows the popup came from an add. updatePlanPatches has already left the edit data
              // in page-flow scope.
              _invalidPatchesCtx.put(_INVALID_PATCHES_CONTEXT, _INVALID_AFTER_ADD);
              impactedTargetsPopup.show(new RichPopup.PopupHints());
          } else if (PlanReturnCode.NO_PRIV.equals(editPlanResult.getReturnCode())) {
              String msgCtrmsg1 = editPlanResult.getMessage();
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
                                        "emT:inlineMsgParentLayout");
          } else {
            // Handled as in addPatchesToUpgradePlan: a partial success refreshes the table, then
            // the invalid-patches dialog opens with the add context.
            if (!editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
		                  //reload patches table
		                  if (editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS_PARTIAL_EDIT)) {
		                      reloadPatchesTable();
		                  }
		                  _planResultForInvalidPatchesDialog = editPlanResult;
		                  _invalidPatchesCtx.put(_INVALID_PATCHES_CONTEXT, _INVALID_AFTER_ADD);
		                  RichPopup invalidPatchesPopup =
		                      (RichPopup) findDeclCompChild("patchesStep2", "invalidPatches");
		
		
		                  if (invalidPatchesPopup != null) {
		                      // reset the sort state
		                      InvalidPatches ip = (InvalidPatches)(Object)invalidPatchesPopup.findComponent("dc_invalidPatches");
		                      ip.reset();
		
		                      AdfFacesContext.getCurrentInstance().addPartialTarget(invalidPatchesPopup);
		                      openPopup(invalidPatchesPopup.getClientId(FacesContext.getCurrentInstance()));
		                      logClickStreamForInvalidPatches("DIALOG_SHOWN");
		                  }
		              } else {
                      //reload patches table
                      reloadPatchesTable();
			                logClickStreamForAddPatches("ADD_PATCHES", selectedPatches, _lastSelectedTargets);
                  }
          } 
      }
    }
    PatchUtils.cancelParentPopup(targetSelBtn);
    PatchUtils.cancelParentPopup(addToThisPlanBtn);
  }

  /**
   * Closing the invalid-patches popup also cancels the parent popups of both add buttons.
   */
  public void onInvalidPatchesClose(PopupCanceledEvent popupCanceledEvent) {
    RichCommandToolbarButton targetSelBtn =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToPlanTargetSelected");
    RichCommandToolbarButton addToThisPlanBtn =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToThisPlanBtn");
    PatchUtils.cancelParentPopup(targetSelBtn);
    PatchUtils.cancelParentPopup(addToThisPlanBtn); 
  }


  /**
   * Selected row keys of the search results table are integer positions in the flattened result
   * list. Each FlatPatch found there carries the index of its Patch in the session list
   * "patchSearchResults". For example, key 3 whose FlatPatch has index 1 selects the second Patch
   * of that list. An empty result becomes null.
   */
  public List<Patch> getSelectedSearchedPatches() {
    List<Patch> selectedPatches = new ArrayList<Patch>();

    RichRegion searchResultsRegion =
      (RichRegion) findDeclCompChild("patchesStep2", "ps_sr1");

    RichTable searchResultsTable =
      (RichTable) findComponent(searchResultsRegion, "resTbl");

    if (searchResultsTable != null &&
        searchResultsTable.getSelectedRowKeys() != null) {
      Map sessionMap =
        FacesContext.getCurrentInstance().getExternalContext().getSessionMap();

      List<Patch> patchResultList =
        (List<Patch>)sessionMap.get("patchSearchResults");

      List<FlatPatch> patchList =
        PatchCollectionDataProvider.flattenSearchResults(patchResultList);

      Iterator it =
        searchResultsTable.getSelectedRowKeys().iterator();
      // The size test stops the loop at once when the session list is empty.
      while (it.hasNext() && patchResultList.size() > 0) {
        Integer key = (Integer)it.next();
        FlatPatch patch = patchList.get(key);
        selectedPatches.add(patchResultList.get((int)patch.getIndex()));
      }
    }

    if (selectedPatches.size() == 0)
      selectedPatches = null;

    return selectedPatches;
  }


  private void setupAddPatchSearchCriteria() {
  }


  /**
   * The wizard refresh comes first, so that once the cached tree models are removed from page-flow
   * scope, their getters rebuild from the new patch list. Both the default and summary-supplement
   * views are reset, including their selections, before the shared partial targets are repainted.
   */
  private void reloadPatchesTable() {
      // get new patch list model
      _planWizard.refreshPlanWizard(true);

      ADFContext.getCurrent().getPageFlowScope().remove("patchesSSTreeModel");
      clearTableSelection(patchesSSGroupByTableSupport, "patchesTable_ss", "patchesTreeTable_ss");

      ADFContext.getCurrent().getPageFlowScope().remove("patchesTreeModel");
      clearTableSelection(patchesGroupByTableSupport, "patchesTable", "patchesTreeTable");

      // Reset the UI 
      refreshPartialTargets();
  }

  private PlanResult deletePlanPatches(List<PatchPlan> deletePatches) {
    EditPlanContext editPlanContext = new EditPlanContext();
    PlanResult editPlanResult = null;

    try {
      editPlanContext.setPlanId(_planWizard.getPlanDetails().getPlanId());
      editPlanContext.setPlanType(_planWizard.getPlanDetails().getPlanType());
      editPlanContext.setPatchList(deletePatches);
      editPlanContext.setProcessType(PatchProcessType.FORCE_REMOVE);

      PlanService planService = new PlanService();
      editPlanResult = planService.editPlan(editPlanContext);

      if (editPlanResult != null) {
        if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS) {
          String[] msgArgs1 =
          { _planWizard.getPlanDetails().getName() };
          String msgCtrmsg1 = null;
          msgCtrmsg1 =
                  JSFUtils.getMessage(RbName.PATCH_BUNDLE, editPlanResult.getReturnCode().getBundleKey(),
                                      msgArgs1);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
                                    "emT:inlineMsgParentLayout");
        } else {
          String[] msgArgs2 =
            { _planWizard.getPlanDetails().getName() };
          String msgCtrmsg2 = null;
          msgCtrmsg2 =
                  JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.wizard.plan_updated.label",
                                      msgArgs2);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2,
                                    true, "emT:inlineMsgParentLayout");
        }
      }
    } catch (PatchBusinessException pbe) {
              String[] msgArgs =
      { _planWizard.getPlanDetails().getName() };
              String msgCtrmsg = null;
      msgCtrmsg =
              JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                  "patch.plans.wizard.plan_edit_patchlist_error.label",
                                  msgArgs);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                "emT:inlineMsgParentLayout");
    }

    return editPlanResult;
  }


  /**
   * Handle selection changed event on the target selector
   * @param event
   */
  public void onTargetSelectionChanged(SelectionEvent event) {
    // Repaints the add button so its disabled binding sees the new target selection.
    AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();

    RichCommandToolbarButton addToPlanTargetSelected =
      (RichCommandToolbarButton) findDeclCompChild("patchesStep2",
                                                   "addToPlanTargetSelected");

    if (addToPlanTargetSelected != null)
      ctx.addPartialTarget(addToPlanTargetSelected);
  }

  /**
   * Registers client script for this response that finds the popup by client ID and shows it with
   * autodismissNever, so it does not close when the user clicks outside it. The ID is inserted
   * into the script as a quoted literal.
   */
  public void openPopup(String popupId) {
    ExtendedRenderKitService erkService =
      Service.getService(FacesContext.getCurrentInstance().getRenderKit(),
                                                   ExtendedRenderKitService.class);
    erkService.addScript(FacesContext.getCurrentInstance(),
                         "var hints = {autodismissNever:true}; AdfPage.PAGE.findComponent('" +
                         popupId + "').show(hints);");
  }

  /**
   * Resolve the rendered patches table or tree table and return its client ID
   * @return client ID of the patches table
   */
  public String getPatchesTableId() {
    // Returns the client ID of whichever widget the group-by support currently renders, table or
    // tree table. The result is null when the support is not bound or the widget is not found.
    String clientId = null;

    // TableMode will tell us what widget was rendered
    if (patchesGroupByTableSupport != null) {
        if (patchesGroupByTableSupport.isTableMode()) {
            RichTable patchesTable =
                (RichTable) findDeclCompChild("patchesStep2", "patchesTable");
            if (patchesTable != null)
                clientId = patchesTable.getClientId(FacesContext.getCurrentInstance());
        } else {
            RichTreeTable patchesTreeTable =
                (RichTreeTable) findDeclCompChild("patchesStep2", "patchesTreeTable");
            if (patchesTreeTable != null)
                clientId = patchesTreeTable.getClientId(FacesContext.getCurrentInstance());
        }
    }
    return clientId;
  }

  /**
   * See getPatchesTableId() from Summary Supplement
   * @return ClientId
   */
  public String getPatchesTableSSId() {
      String clientId = null;

      // TableMode will tell us what widget was rendered
      if (patchesSSGroupByTableSupport != null) {
          if (patchesSSGroupByTableSupport.isTableMode()) {
              RichTable patchesTable =
                  (RichTable) findDeclCompChild("patchesStep2", "patchesTable_ss");
              if (patchesTable != null)
                  clientId = patchesTable.getClientId(FacesContext.getCurrentInstance());
          } else {
              RichTreeTable patchesTreeTable =
                  (RichTreeTable) findDeclCompChild("patchesStep2", "patchesTreeTable_ss");
              if (patchesTreeTable != null)
                  clientId = patchesTreeTable.getClientId(FacesContext.getCurrentInstance());
          }
      }
      return clientId;
  }

  /**
   * Get client ID of the search results popup
   * @return ID of search results popup
   */
  public String getSearchResultsPopupClientId() {
    // Null when the "sResultsPop" popup is not found under patchesStep2.
    String clientId = null;
    RichPopup searchResultsPopup =
      (RichPopup) findDeclCompChild("patchesStep2", "sResultsPop");
    if (searchResultsPopup != null)
      clientId =
              searchResultsPopup.getClientId(FacesContext.getCurrentInstance());

    return clientId;
  }
  
  
  /**
   * True only for a non-empty removed-patch list; null and empty both hide the suppressions
   * section.
   */
  public boolean getShowSuppressions() {
    boolean result = false;
    List<PatchPlan> patches = getSuppressionsList();
    if (patches != null && patches.size() > 0) 
      result = true;
    return result;
  }
  
  /**
   * Suppressed patches are the plan's removed-patch list; null when the wizard has no plan
   * details.
   */
  public List<PatchPlan> getSuppressionsList() {
    List<PatchPlan> patches = null;

    if (_planWizard.getPlanDetails() != null) {
      patches = _planWizard.getPlanDetails().getRemovedPatchList();
    }

    return patches;
  }

  
  /**
   * Same -1 convention as getPatchListSize.
   */
  public int getSuppressionsListSize() {
    int size = -1;
    List<PatchPlan> spatches = getSuppressionsList();
    if (spatches != null)
      size = spatches.size();

    return size;
  }
  
  /**
   * Refresh the suppressions context bar and summary after a selection
   * @param selectionEvent
   */
  public void onSuppressedPatchSelected(SelectionEvent selectionEvent) {
    RichPanelGroupLayout suppressionsContextBarContent =
      (RichPanelGroupLayout) findDeclCompChild("patchesStep2",
                                               "suppressionsContextBarContent");

    AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
    if (suppressionsContextBarContent != null)
      ctx.addPartialTarget(suppressionsContextBarContent);
    
    // The summary panel lives in a separate declarative component, "patchesStep2Summary", so it is
    // looked up there.
    RichPanelGroupLayout summaryControl =
      (RichPanelGroupLayout) findDeclCompChild("patchesStep2Summary",
                                               "dc_pgl2");
    if (summaryControl != null)
      ctx.addPartialTarget(summaryControl);
  }
  
  /**
   * Clears only the table-mode suppressions table; a tree-table selection is left as it is.
   */
  public void onSuppressionsSort(SortEvent sortEvent) {
    RichTable suppressionsTable =
      (RichTable) findDeclCompChild("patchesStep2", "suppressionsTable");

    if (suppressionsTable != null)
      suppressionsTable.getSelectedRowKeys().clear();
  }
  

  public String onSuppressPatches() {
    return onSuppressPatches(getPatchesSelectedRows());
  }

  public String onSuppressPatches_ss() {
    return onSuppressPatches(getPatchesSSSelectedRows());
  }

  /**
   * Same flow as delete but with PatchProcessType.REMOVE. On success both tables are reloaded,
   * because the patches move from the plan list to the suppressions list.
   */
  private String onSuppressPatches(List<PatchPlan> selectedPatches) {
    if (selectedPatches != null) {
      List<PatchPlan> newSelectedPatches = stripPreReqsAndReapplys(selectedPatches);

      if (newSelectedPatches != null) {
        PlanResult editPlanResult =
          editPlanPatches(newSelectedPatches, PatchProcessType.REMOVE, false);

        if (editPlanResult != null &&
            editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
          //reload patches and suppressions table
          reloadPatchesTable();
          reloadSuppressionsTable();
          //log clickstream
          logClickStreamForDeleteSuppressRestore("SUPPRESS_PATCH", newSelectedPatches);
        }
      }
    }

    return null;
  }
  
  /**
   * Each component that is found gets repainted, including the three group-by supports, and
   * missing ones are skipped one by one. The wizard accordion is refreshed last.
   */
  private void refreshPartialTargets() {
      RichPanelStretchLayout rootPanel =
          (RichPanelStretchLayout) findDeclCompChild("patchesStep2", "rootPanel");

          ContextBar contextBar =
          (ContextBar) findDeclCompChild("patchesStep2", "contextBar");
      ContextBar suppressionsContextBar =
          (ContextBar) findDeclCompChild("patchesStep2", "suppressionsContextBar");
      
      ContextBar contextBar_ss =
          (ContextBar) findDeclCompChild("patchesStep2", "contextBar_ss");

      RichPanelGroupLayout summaryControl =
          (RichPanelGroupLayout) findDeclCompChild("patchesStep2Summary", "dc_pgl2");

      if (rootPanel != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(rootPanel);

      if (contextBar != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(contextBar);

      if (contextBar_ss != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(contextBar_ss);
      
      if (suppressionsContextBar != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(suppressionsContextBar);

      if (summaryControl != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(summaryControl);
      
      if (patchesGroupByTableSupport != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(patchesGroupByTableSupport);

      if (patchesSSGroupByTableSupport != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(patchesSSGroupByTableSupport);

      if (suppressionsGroupByTableSupport != null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(suppressionsGroupByTableSupport);

      _planWizard.refreshAccordion(null);  // refresh the wizard accordion
  }

  /**
   * Keeps only patches whose inclusion reason is present and is neither reapply nor prerequisite,
   * so a patch with a null flag is dropped as well. An empty result becomes null so callers can
   * skip the service call. The input list must be non-null.
   */
  private List<PatchPlan> stripPreReqsAndReapplys(List<PatchPlan> patchlist)
  {
    List<PatchPlan> newSelectedPatches = new ArrayList<PatchPlan>();
    for (PatchPlan patchPlan : patchlist) {
      PatchInclusionReason pir = patchPlan.getAddedFromFlag();
       if (pir != null) {
        if (pir != PatchInclusionReason.ADD_FROM_REAPPLY_PATCH &&
             pir != PatchInclusionReason.ADD_FROM_PREREQ_PATCH) {
          newSelectedPatches.add(patchPlan);
        }
      }
    }
    
    if (newSelectedPatches.size() == 0)
      newSelectedPatches = null;
    
    return newSelectedPatches;
  }
  
  /**
   * Logs RESTORE_PATCH after the attempt whatever its outcome; with no selection, the entry
   * carries only the plan ID.
   */
  public String onRestorePatches() {
    List<PatchPlan> selectedPatches = getSuppressedSelectedRows();
    restorePatches(selectedPatches, false);
    //log clickstream
    logClickStreamForDeleteSuppressRestore("RESTORE_PATCH", selectedPatches);
    return null;
  }
  
  /**
   * Re-adds suppressed patches with READD. Success reloads both tables. In an EM deployment, a
   * HAS_IMPACTED_TARGETS result marks the restore context and opens the impacted-targets popup;
   * editPlanPatches has already staged the data for it. Any other result opens the invalid-patches
   * dialog with the restore context, which later makes onIgnoreWarningsAddAnyway retry the
   * restore.
   */
  private void restorePatches(List<PatchPlan> selectedPatches, boolean ignoreWarnings) {
    if (selectedPatches != null) {
      PlanResult editPlanResult = editPlanPatches(selectedPatches, PatchProcessType.READD, ignoreWarnings);

        if (editPlanResult != null) {
            if (editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
              //reload patches and suppressions table
              reloadPatchesTable();
              reloadSuppressionsTable();
            } else if (FwkModelUtils.isEMDeployment() && PlanReturnCode.HAS_IMPACTED_TARGETS.equals(editPlanResult.getReturnCode())) {
                _invalidPatchesCtx.put(_INVALID_PATCHES_CONTEXT, _INVALID_AFTER_RESTORE);
                impactedTargetsPopup.show(new RichPopup.PopupHints());
            } else {
              _planResultForInvalidPatchesDialog = editPlanResult;
              _invalidPatchesCtx.put(_INVALID_PATCHES_CONTEXT, _INVALID_AFTER_RESTORE);
              RichPopup invalidPatchesPopup =
                  (RichPopup) findDeclCompChild("patchesStep2", "invalidPatches");
  
              if (invalidPatchesPopup != null) {
                  // reset the sort state
                  InvalidPatches ip = (InvalidPatches)(Object)invalidPatchesPopup.findComponent("dc_invalidPatches");
                  ip.reset();
  
                  AdfFacesContext.getCurrentInstance().addPartialTarget(invalidPatchesPopup);
                  openPopup(invalidPatchesPopup.getClientId(FacesContext.getCurrentInstance()));
                  logClickStreamForInvalidPatches("DIALOG_SHOWN");
              }
            }
        }
    }
  }

  /**
   * Works like reloadPatchesTable but for the suppressions tree model and selection. It refreshes
   * the wizard itself, so calling both reloads refreshes the wizard twice.
   */
  private void reloadSuppressionsTable(){
    // get new plan details model which is now saved to plan wizard instance
    _planWizard.refreshPlanWizard(true);

    ADFContext.getCurrent().getPageFlowScope().remove("suppressionsTreeModel");
    clearTableSelection(suppressionsGroupByTableSupport, "suppressionsTable", "suppressionsTreeTable");

    // Reset the UI 
    refreshPartialTargets();
  }
  
  /**
  * Resolve suppressions table and return ID of the table
  * @return ID of suppressions table
  */
  public String getSuppressionsTableId() {
      // Same table-or-tree choice as getPatchesTableId, using the suppressions support and
      // widgets.
      String clientId = null;

      if (suppressionsGroupByTableSupport != null) {
          if (suppressionsGroupByTableSupport.isTableMode()) {
              RichTable suppressionsTable =
                  (RichTable) findDeclCompChild("patchesStep2", "suppressionsTable");
              if (suppressionsTable != null)
                  clientId = suppressionsTable.getClientId(FacesContext.getCurrentInstance());
          } else {
              RichTreeTable suppressionsTreeTable =
                  (RichTreeTable) findDeclCompChild("patchesStep2", "suppressionsTreeTable");
              if (suppressionsTreeTable != null)
                  clientId = suppressionsTreeTable.getClientId(FacesContext.getCurrentInstance());
          }
      }
      return clientId;
  }
  
  /**
   * Permanently removes suppressed patches with FORCE_REMOVE after stripping reapply and
   * prerequisite entries; only SUCCESS reloads both tables and logs.
   */
  public String onDeleteFromSuppression() {
    List<PatchPlan> selectedPatches = getSuppressedSelectedRows();
    List<PatchPlan> newSelectedPatches = stripPreReqsAndReapplys(selectedPatches);
    if (newSelectedPatches != null) {
      PlanResult editPlanResult =
        editPlanPatches(newSelectedPatches, PatchProcessType.FORCE_REMOVE, false);
      if (editPlanResult != null &&
          editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
        //reload patches and suppressions table
        reloadPatchesTable();
        reloadSuppressionsTable();
        logClickStreamForDeleteSuppressRestore("DELETE_SUPPRESSED_PATCH", newSelectedPatches);
      }
    }
    return null;
  }
  
  
  /**
   * Moving the table's current row key to each selected key makes getRowData return that row,
   * which is cast to PatchPlan. No selection yields null, not an empty list.
   */
  private List<PatchPlan> getSelectedPatches(RichTable table) {
    List<PatchPlan> selectedPatches = new ArrayList<PatchPlan>();
    if (table!= null && table.getSelectedRowKeys() != null){
      Iterator it = table.getSelectedRowKeys().iterator();
      while (it.hasNext()) {
          table.setRowKey(it.next());
          PatchPlan temp = (PatchPlan)table.getRowData();
          selectedPatches.add(temp);
      }
    }
    if (selectedPatches.size() == 0)
      selectedPatches = null;

    return selectedPatches;
  }
  
  private List<PatchPlan> getSelectedPatches(RichTreeTable table) {
      List<PatchPlan> selectedPatches = new ArrayList<PatchPlan>();
      if (table!= null && table.getSelectedRowKeys() != null){
          Iterator it = table.getSelectedRowKeys().iterator();
          while (it.hasNext()) {
              table.setRowKey(it.next());
              PatchTreeRow data = (PatchTreeRow)table.getRowData();
              
              // Only leaf rows are collected. A row whose container flag is false holds a patch;
              // group rows (flag true) and rows with no flag are skipped. For example, selecting
              // one group node and two leaves returns two patches.
              if (data != null && data.getContainer() != null && data.getContainer() != true) {
                  // get the leaf node
                  PatchPlan temp = (PatchPlan)data.getPatchTreeRow();
                  
                      selectedPatches.add(temp);
              }
          }
      }
      if (selectedPatches.size() == 0)
          selectedPatches = null;
      
      return selectedPatches;
  }
  
  /**
   * Shared by delete, suppress, restore and the restore retry. Plan ID and type come from the
   * wizard's plan details; processType and ignoreWarnings are passed through. Results are handled
   * as in updatePlanPatches, with two differences: impacted-target data is staged only for READD,
   * and a successful READD is not recorded in the transaction history, so restores have no undo
   * link.
   */
  private PlanResult editPlanPatches(List<PatchPlan> patches, PatchProcessType processType, boolean ignoreWarnings) {
    EditPlanContext editPlanContext = new EditPlanContext();
    PlanResult editPlanResult = null;

    try {
      editPlanContext.setPlanId(_planWizard.getPlanDetails().getPlanId());
      editPlanContext.setPlanType(_planWizard.getPlanDetails().getPlanType());
      editPlanContext.setPatchList(patches);
      editPlanContext.setProcessType(processType);
      editPlanContext.setIgnoreWarnings(ignoreWarnings);

      PlanService planService = new PlanService();
      editPlanResult = planService.editPlan(editPlanContext);

      if (editPlanResult != null) {
          // For other process types, a HAS_IMPACTED_TARGETS result falls through to the error
          // branch below.
          if (FwkModelUtils.isEMDeployment() && PlanReturnCode.HAS_IMPACTED_TARGETS.equals(editPlanResult.getReturnCode()) && PatchProcessType.READD.equals(processType)) {
              AdfFacesContext facesCtx = AdfFacesContext.getCurrentInstance();
              Map scope = facesCtx.getPageFlowScope();
              scope.put("PlanContext", editPlanContext);
              scope.put("PlanResult", editPlanResult);
              scope.put("IImpactedTargetsEventCallbacks", this);
          } else {
              if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS) {
                  String[] msgArgs1 = { _planWizard.getPlanDetails().getName() };
                  String msgCtrmsg1 = JSFUtils.getMessage(RbName.PATCH_BUNDLE, 
                                                          editPlanResult.getReturnCode().getBundleKey(),
                                                          msgArgs1);
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
                                            "emT:inlineMsgParentLayout");
              } else {
                  String txnId = null;
                  String[] msgArgs2 = { _planWizard.getPlanDetails().getName() };
                  String msgCtrmsg2 = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                          "patch.plans.wizard.plan_updated.label",
                                                          msgArgs2);
                  if (PatchProcessType.READD != processType) { //don't add restore actions to the message center
                      txnId = _planWizard.getPlanWizardInstance().addToPlanTxnHistory(editPlanContext);
                      // Clearing first keeps a single undo entry, pointing at the latest
                      // transaction.
                      _messageCenterLinkActionMap.clear();
                      _messageCenterLinkActionMap.put(_UNDO, txnId);
                      @SuppressWarnings("unused")
                      String undoLabel =
                          JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.undo.link.label",
                                              null);
                      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2,
                                                 true, "emT:inlineMsgParentLayout");
                  }
                  
                  else {
                      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2,
                                                true, "emT:inlineMsgParentLayout");
                  }
                 
              }
          }
      }
    } catch (PatchBusinessException pbe) {
      String[] msgArgs = { _planWizard.getPlanDetails().getName() };
      String msgCtrmsg = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                             "patch.plans.wizard.plan_edit_patchlist_error.label",
                                             msgArgs);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                "emT:inlineMsgParentLayout");
    }
    return editPlanResult;
  }

  /**
   * The link context must be a Map of String to String. If it holds the undo key, that key's value
   * is the transaction ID to undo. The method returns true in every case.
   */
  public boolean handleLink(Object linkContext) {
    @SuppressWarnings("unchecked")
    Map<String, String> msgCtrLinkActionMap = (Map<String, String>)linkContext;
    if (msgCtrLinkActionMap.containsKey(_UNDO)) {
      undoPlanTxn(msgCtrLinkActionMap.get(_UNDO));
    }
    return true;
  }
  

  /**
   * Looks up the recorded transaction by ID and reuses its EditPlanContext, switching it to the
   * inverse operation: REMOVE becomes READD and FORCE_REMOVE becomes ADD. Any other recorded type
   * returns without a call or a message. Warnings are ignored on the replay. The stored context
   * object itself is changed, so its history entry now holds the inverse type.
   */
  private void undoPlanTxn(String txnId) {
    PlanResult editPlanResult = null;
    try {
      PlanWizardInstanceTransaction pwTxn = (PlanWizardInstanceTransaction)_planWizard.getPlanWizardInstance().getPlanTxnHistory().get(txnId);
      EditPlanContext editPlanContext = pwTxn.getEditPlanContext();
      
      //invert the recorded operation: a suppression is restored, a deletion is added back
      boolean cannotUndo = false;
      String clickStreamAction = null;
      PatchProcessType pType = editPlanContext.getPatchProcessType();
      switch (pType) {
        case REMOVE:
          editPlanContext.setProcessType(PatchProcessType.READD);
          clickStreamAction = "UNDO_SUPPRESS_PATCH";
          break;
        case FORCE_REMOVE:
          editPlanContext.setProcessType(PatchProcessType.ADD);
          clickStreamAction = "UNDO_DELETE_PATCH";
          break;
        default:
          cannotUndo = true;
      }
      
      if (cannotUndo) {
        //only suppressions and deletions can be undone
        return;
      }

      editPlanContext.setIgnoreWarnings(true);

      PlanService planService = new PlanService();
      editPlanResult = planService.editPlan(editPlanContext);

      if (editPlanResult != null) {
        if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS) {
          String[] msgArgs1 =
          { _planWizard.getPlanDetails().getName() };
          String msgCtrmsg1 = null;
          msgCtrmsg1 =
                  JSFUtils.getMessage(RbName.PATCH_BUNDLE, editPlanResult.getReturnCode().getBundleKey(),
                                      msgArgs1);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
                                    "emT:inlineMsgParentLayout");
        } else {
                  String[] msgArgs2 =
            { _planWizard.getPlanDetails().getName() };
                  String msgCtrmsg2 = null;
          msgCtrmsg2 =
                  JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.wizard.plan_updated.label",
                                      msgArgs2);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true,
                                    "emT:inlineMsgParentLayout");
          
          //reload patches table and suppressions table
          _planWizard.refreshPlanWizard(true);
          // These three session flags make the matching tree-model getters rebuild on their next
          // call and then remove the flag. Unlike reloadPatchesTable, this path does not remove
          // the cached models; it repaints the whole wizard body panel instead.
          ADFContext.getCurrent().getSessionScope().put("reloadPatches", "true");
          ADFContext.getCurrent().getSessionScope().put("reloadPatches_ss", "true");
          ADFContext.getCurrent().getSessionScope().put("reloadSuppresions", "true");
          AdfFacesContext.getCurrentInstance().addPartialTarget(_planWizard.getWizardBodyPanel());

          //log clickstream
          logClickStreamForDeleteSuppressRestore(clickStreamAction, editPlanContext.getPatchList());
        }
      }
    } catch (PatchBusinessException pbe) {
        String[] msgArgs =
        { _planWizard.getPlanDetails().getName() };
        String msgCtrmsg = null;
        msgCtrmsg =
                JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                    "patch.plans.wizard.plan_edit_patchlist_error.label",
                                    msgArgs);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                  "emT:inlineMsgParentLayout");
      }
    
  }
  
  /**
   * Shown only when the plan has at least one patch.
   */
  public boolean getShowPatchSummaries() {
    boolean show = false;
    PlanDetails planDetails = _planWizard.getPlanDetails();
    if (planDetails != null) {
      List<PatchPlan> patchPlans = planDetails.getPatchList();
      if (patchPlans != null && patchPlans.size() > 0)
        show = true;
    }
    return show;
  }

  /**
   * Builds the HTML summary of plan patches counted by inclusion reason
   * @return summary HTML, or null without plan details
   */
  public String getPatchSummariesHTML() {
    PlanDetails planDetails = _planWizard.getPlanDetails();
    
    //nothing to show if plan details is missing
    if (planDetails == null) {
      return null;
    }

    
    // generate a summary of patches added by source
    Map<PatchInclusionReason, AbstractMap.SimpleEntry<String,Integer>> patchSummariesMap =
        new HashMap<PatchInclusionReason, AbstractMap.SimpleEntry<String,Integer>>();

    // Counts patches in a map keyed by inclusion reason. Recommendation and search get their own
    // labels; every other reason, each as its own entry, gets the "added by analysis" label.
    // Entries are written as "count - label" joined by <br>, so 3 recommended and 2 searched
    // patches give two lines. Line order follows HashMap iteration and is not fixed.
    List<PatchPlan> patchPlans = planDetails.getPatchList();
    for (PatchPlan patchPlan : patchPlans) {
        if (patchSummariesMap.containsKey(patchPlan.getAddedFromFlag())) {
            AbstractMap.SimpleEntry<String,Integer> patchSummaryLine = patchSummariesMap.get(patchPlan.getAddedFromFlag());
            Integer count = patchSummaryLine.getValue();
            Integer newCount = count+1;
            patchSummaryLine.setValue(newCount);
            patchSummariesMap.put(patchPlan.getAddedFromFlag(), patchSummaryLine);
        } else {
            String summaryLabel = null;
            if (patchPlan.getAddedFromFlag() == PatchInclusionReason.ADD_FROM_RECOMMENDATION)
                summaryLabel = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                "patch.plans.wizard.patches_step2.summary.plan_recommended_patches.label",
                                                null);
            else if (patchPlan.getAddedFromFlag() == PatchInclusionReason.ADD_FROM_SEARCH)
                summaryLabel = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                "patch.plans.wizard.patches_step2.summary.plan_searched_patches.label",
                                                null);
            else
                summaryLabel = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                "patch.plans.wizard.validation_summary.added_by_analysis",
                                                null);
            
            AbstractMap.SimpleEntry<String,Integer> patchSummaryLine =
                new AbstractMap.SimpleEntry<String,Integer>(summaryLabel, new Integer(1));
            patchSummariesMap.put(patchPlan.getAddedFromFlag(), patchSummaryLine);
        }
    }

    StringBuffer html = new StringBuffer(48);
    Iterator it = patchSummariesMap.entrySet().iterator();
    int patchSummariesIdx = 0;
    while (it.hasNext()) {
        Map.Entry patchSummaries = (Map.Entry)it.next();
        AbstractMap.SimpleEntry<String,Integer> patchSummaryLine =
            (AbstractMap.SimpleEntry<String,Integer>)patchSummaries.getValue();

            if (patchSummariesIdx != 0) {
                html.append("<br>");
            }
            html.append(patchSummaryLine.getValue()).append(" - ").append(patchSummaryLine.getKey());

            patchSummariesIdx++;
    }

    return html.toString();
  }
  
  
  /**
   * The warning shows when the plan details report that the user cannot see all targets.
   */
  public boolean getShowTargetWarning() {
    boolean show = false;
    PlanDetails planDetails = _planWizard.getPlanDetails();
    
    if (planDetails != null) {
      show = !planDetails.getSeeAllTargets();
    } 
    return show;
  }
  
  
  /**
   * EM deployments get their own wording of the same warning.
   */
  public String getTargetWarningHTML() {
    String html = null;    
    if (FwkModelUtils.isEMDeployment()){
      html = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                      "patch.plans.wizard.patches_step2.summary.software_warning_in_em_hint.label",
                                      null);
    } else {
      html = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                      "patch.plans.wizard.patches_step2.summary.software_warning_hint.label",
                                      null);
    }
    return html;
  }
  

  /**
   * Reads the help document ID from the "patch-ui.patchPlansHelp" site parameter, turns it into a
   * document URL, and appends the "#patch_plan_no_permission" anchor before opening it in a
   * separate window.
   */
  public void launchTargetWarningMoreDetails(ActionEvent actionEvent) {
    PatchUtils patchUtils = PatchUtils.getInstance();

    String patchPlansHelpLinkKMDocId = PatchUtils.getSiteParamValue("patch-ui.patchPlansHelp");
    String patchPlansHelpLinkURL = patchUtils.getKMDocURL(patchPlansHelpLinkKMDocId, null);
    patchPlansHelpLinkURL = patchPlansHelpLinkURL + "#patch_plan_no_permission";

    patchUtils.punchOutToURL(patchPlansHelpLinkURL, 650, 600);
  }

  public String getSoftwareHintHTML() {
    String hint = null;    
    hint = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                               "patch.plans.wizard.patches_step2.summary.software_hint.label",
                                null);
    return hint;
  }

  
  public void clickCtxBar(ClientEvent event) {
  }
  
  private MethodExpression getMethodExpression(String name) {
      Class[] argtypes = new Class[1];
      argtypes[0] = ActionEvent.class;

      FacesContext facesCtx = FacesContext.getCurrentInstance();
      Application app = facesCtx.getApplication();
      ExpressionFactory elFactory = app.getExpressionFactory();
      ELContext elContext = facesCtx.getELContext();
      return elFactory.createMethodExpression(elContext, name, null, argtypes);
  }

  /**
   * The context holds "Plan ID: <id>" and, when patches are given, one "Patch IDs: " line of patch
   * names joined by ", "; for example, two patches give "Patch IDs: A, B". Logged as a CLICK with
   * itemType as the item.
   */
  private void logClickStreamForDeleteSuppressRestore(String itemType, List<PatchPlan> patches) {
    ArrayList contextAl = new ArrayList();
    contextAl.add("Plan ID: " + _planWizard.getPlanDetails().getPlanId());
    if (patches != null) {
      StringBuffer patchesList = new StringBuffer(48);
      patchesList.append("Patch IDs: ");
      int patchesIdx = 0;
      for (PatchPlan patchPlan : patches) {
        if (patchesIdx != 0) {
          patchesList.append(", ");
        }
        patchesList.append(patchPlan.getPatchName());
        patchesIdx++;
      }
      contextAl.add(patchesList.toString());
    }
    String[] context = (String[])contextAl.toArray(new String[ contextAl.size() ]);
    PatchClickstreamData.logClickstream(getPageName(),
                                        "CLICK",
                                        getRegionName(),
                                        itemType,
                                        context);
  }


    /**
     * False when no plan details are loaded.
     */
    public boolean isRefreshRecommendedPatchesNeeded() {
        PlanDetails planDetails = _planWizard.getPlanDetails();
        return planDetails == null ? false : planDetails.isRefreshRecommendedPatchesNeeded();
    }
    
    /**
     * Prefixes the item with "INCOMPATIBLE_PATCHES: " and attaches the plan ID and a fixed
     * dialog-context line.
     */
    private void logClickStreamForInvalidPatches(String itemType) {
      PatchClickstreamData.logClickstream(getPageName(),
                                          "CLICK",
                                          getRegionName(),
                                          "INCOMPATIBLE_PATCHES: " + itemType,
                                          new String[] {
                                            "Plan ID: " + 
                                            _planWizard.getPlanDetails().getPlanId(),
                                            "Dialog Context: Add To Plan"
                                          });
    }
  
    /**
     * Works like logClickStreamForDeleteSuppressRestore, using search-result patch names, plus an
     * optional "Targets: " line in which each target appears as "<Oracle home> (<display type>)".
     */
    private void logClickStreamForAddPatches(String itemType, List<Patch> patches, List<ConfigurationTarget> configTargets) {
        ArrayList contextAl = new ArrayList();
        contextAl.add("Plan ID: " + _planWizard.getPlanDetails().getPlanId());
        if (patches != null) {
            StringBuffer patchesList = new StringBuffer(48);
            patchesList.append("Patch IDs: ");
            int patchesIdx = 0;
            for (Patch patch : patches) {
                if (patchesIdx != 0) {
                    patchesList.append(", ");
                }
                patchesList.append(patch.getName());
                patchesIdx++;
            }
            contextAl.add(patchesList.toString());
        }
        if (configTargets != null) {
            StringBuffer targetsList = new StringBuffer(48);
            targetsList.append("Targets: ");
            int targetsIdx = 0;
            for (ConfigurationTarget target : configTargets) {
                if (targetsIdx != 0) {
                    targetsList.append(", ");
                }
                targetsList.append(target.getOracleHome() + " (" + target.getDisplayTargetType() + ")");
                targetsIdx++;
            }
            contextAl.add(targetsList.toString());
        }
        String[] context = (String[])contextAl.toArray(new String[ contextAl.size() ]);
        PatchClickstreamData.logClickstream(getPageName(),
                                            "CLICK",
                                            getRegionName(),
                                            itemType,
                                            context);
    }
    
    /**
     * The link must sit two levels below its table. A plain table supplies its selected row; a
     * tree table must have exactly one selected leaf. When a patch is found, the user is
     * redirected to its target; otherwise nothing happens.
     */
    public void onTargetLink(ActionEvent ae) {
        PatchPlan patchPlan = null;
        
        UIComponent table = ae.getComponent().getParent().getParent();
        
        if (table != null && table instanceof RichTable) {
            RichTable richTable = (RichTable)table;
            patchPlan = (PatchPlan)richTable.getSelectedRowData();
        } else if (table != null && table instanceof RichTreeTable) {
            RichTreeTable richTreeTable = (RichTreeTable)table;
            List<PatchPlan> selectedPatches = getSelectedPatches(richTreeTable);
            if (selectedPatches != null && selectedPatches.size() == 1)
                patchPlan = selectedPatches.get(0);
        }

        if (patchPlan != null) {
            PatchUtils.redirectToTarget(patchPlan.getTargetGuid(), 
                                        patchPlan.getTargetName(),
                                        getPageName(), getRegionName());
        }
    }
    
    /**
     * Same row lookup as onTargetLink, redirecting by host name and org ID instead.
     */
    public void onHostLink(ActionEvent ae) {
        PatchPlan patchPlan = null;

        UIComponent table = ae.getComponent().getParent().getParent();
        
        if (table != null && table instanceof RichTable) {
            RichTable richTable = (RichTable)table;
            patchPlan = (PatchPlan)richTable.getSelectedRowData();
        } else if (table != null && table instanceof RichTreeTable) {
            RichTreeTable richTreeTable = (RichTreeTable)table;
            List<PatchPlan> selectedPatches = getSelectedPatches(richTreeTable);
            if (selectedPatches != null && selectedPatches.size() == 1)
                patchPlan = selectedPatches.get(0);
        }

        if (patchPlan != null) {
            PatchUtils.redirectToHost(patchPlan.getHostName(),
                                      patchPlan.getOrgId(),
                                      getPageName(), getRegionName());
        }
    }
    
    /**
     * The client event type, "targetLink" or "hostLink", picks which details are logged as a
     * CONF_TARGET_VIEW entry. Other types, and rows that cannot be resolved, log nothing.
     */
    public void logClickstream(ClientEvent event) {
        String eventType = event.getType();
        UIComponent table = event.getComponent().getParent().getParent();
        PatchPlan patchPlan = null;
        
        if (table != null && table instanceof RichTable) {
            RichTable richTable = (RichTable)table;
            patchPlan = (PatchPlan)richTable.getSelectedRowData();
        } else if (table != null && table instanceof RichTreeTable) {
            RichTreeTable richTreeTable = (RichTreeTable)table;
            List<PatchPlan> selectedPatches = getSelectedPatches(richTreeTable);
            if (selectedPatches != null && selectedPatches.size() == 1)
                patchPlan = selectedPatches.get(0);
        }

        if (patchPlan != null) {
            if ("targetLink".equals(eventType))
                PatchClickstreamData.logClickstream(getPageName(),
                                                    "CONF_TARGET_VIEW",
                                                    getRegionName(),
                                                    null,
                                                    new String[] {
                                                        "Target Type: " +
                                                        patchPlan.getTargetType(),
                                                        "Target Name: " +
                                                        patchPlan.getTargetName()
                                                    });
            else if ("hostLink".equals(eventType))
                PatchClickstreamData.logClickstream(getPageName(),
                                                    "CONF_TARGET_VIEW",
                                                    getRegionName(),
                                                    null,
                                                    new String[] {
                                                        "Target Type: " +
                                                        patchPlan.getTargetType(),
                                                        "Host Name: " + patchPlan.getHostName()
                                                    });
        }
    }
    
    /**
     * Asks the service to refresh the plan's recommended patches, then reloads both tables and
     * logs the action. A PatchBusinessException goes to ExceptionHelper with the generic back-end
     * error message, and nothing is reloaded. Returns null to stay on the view.
     */
    public String onAddRecommendations(){
      PlanService planService = new PlanService();
      PlanDetails planDetails = _planWizard.getPlanDetails();
      if (planDetails != null) {
	      try {
	        planService.RefreshRecommendedPatches(planDetails.getPlanId());
	        //reload patches table
          reloadPatchesTable();
          reloadSuppressionsTable();
	        PatchClickstreamData.logClickstream(getPageName(),
                                            "CLICK",
                                            getRegionName(),
                                            "Add back recommendations",
                                            new String[] {
                                              "Plan id: " + planDetails.getPlanId()                                   
                                            });
	      } catch (PatchBusinessException e) {
	        ExceptionHelper.handleException(e, JSFUtils.getStringFromBundle(RbName.EPMAIN_BUNDLE,
	                                                                              "epmain.backenderror.generic.msg"));
	      }    
      }
      return null;
    }

    public Number getStepId() {
        return Step.PATCHES_STEP;
    }
    
    public RichPopup getImpactedTargetsPopup() {
        return impactedTargetsPopup;
    }
    
    /**
     * Reads the handler class name under "impactedTargetsHandler" in the "ui.patch.PatchPlanSteps"
     * bundle, instantiates it by reflection and asks it for its view ID. Any exception, or a null
     * view ID, falls back to the built-in ImpactedTargetsHandler page.
     */
    public String getImpactedTargetsHandler() {
        String impactedTargetsHandlerViewId = null;
        try {
            ResourceBundle stepsDefinition = ResourceBundle.getBundle("ui.patch.PatchPlanSteps",
                                                                      Locale.getDefault());
            String impactedTargetsHandlerClassName = stepsDefinition.getString("impactedTargetsHandler");
            Class impactedTargetsHandlerClass = Class.forName(impactedTargetsHandlerClassName);
            MosImpactedTargetsHandler impactedTargetsHandler = (MosImpactedTargetsHandler)impactedTargetsHandlerClass.newInstance();
            impactedTargetsHandlerViewId = impactedTargetsHandler.getViewId();
        } catch (Exception e) {
            impactedTargetsHandlerViewId = null;
        }
        
        if (impactedTargetsHandlerViewId == null)
            return "/ui/components/plans/ImpactedTargetsHandler.jspx";
        else
            return impactedTargetsHandlerViewId;
    }
    
    /**
     * Besides storing the binding, resolves the impacted-targets popup inside the parent, using
     * the ID stored under "impactedTargetsPopupId" in the same bundle. If that lookup throws, the
     * popup field keeps its previous value.
     */
    public void setImpactedTargetsPopupParent(RichDynamicDeclarativeComponent impactedTargetsPopupParent) {
        this.impactedTargetsPopupParent = impactedTargetsPopupParent;
        ResourceBundle stepsDefinition = ResourceBundle.getBundle("ui.patch.PatchPlanSteps",
                                                                  Locale.getDefault());
        try {
            String impactedTargetsPopupId = stepsDefinition.getString("impactedTargetsPopupId");
            impactedTargetsPopup = (RichPopup)impactedTargetsPopupParent.findComponent(impactedTargetsPopupId);
        } catch (Exception e) {
            if (FwkModelUtils.isEMDeployment()) {
            }
        }
    }
    
    public RichDynamicDeclarativeComponent getImpactedTargetsPopupParent() {
        return impactedTargetsPopupParent;
    }

    /**
     * Called once the impacted-targets handler has applied its edit; acts only in an EM
     * deployment. In the restore context, success confirms and reloads both tables, while failure
     * shows the error and the invalid-patches dialog. Otherwise a failure shows the error, reloads
     * on partial success and opens the dialog; success confirms, reloads and logs the add.
     */
    @Override
    public void postAddImpactedTargets(PlanResult editPlanResult) {
        if (FwkModelUtils.isEMDeployment() && editPlanResult != null) {
            if (_INVALID_AFTER_RESTORE.equals(_invalidPatchesCtx.get(_INVALID_PATCHES_CONTEXT))) {
                if (editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
                    String[] msgArgs2 = { _planWizard.getPlanDetails().getName() };
                    String msgCtrmsg2 = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                            "patch.plans.wizard.plan_updated.label",
                                                            msgArgs2);
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2,
                                              true, "emT:inlineMsgParentLayout");
                    reloadPatchesTable();
                    reloadSuppressionsTable();
                } else {
                    String[] msgArgs1 = { _planWizard.getPlanDetails().getName() };
                    String msgCtrmsg1 = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                            editPlanResult.getReturnCode().getBundleKey(),
                                                            msgArgs1);
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
                                              "emT:inlineMsgParentLayout");
                    _planResultForInvalidPatchesDialog = editPlanResult;
                    
                    RichPopup invalidPatchesPopup =
                        (RichPopup) findDeclCompChild("patchesStep2", "invalidPatches");
            
                    if (invalidPatchesPopup != null) {
                        // reset the sort state
                        InvalidPatches ip = 
                          (InvalidPatches)(Object)invalidPatchesPopup.findComponent("dc_invalidPatches");
                        ip.reset();
            
                        AdfFacesContext.getCurrentInstance().addPartialTarget(invalidPatchesPopup);
                        openPopup(invalidPatchesPopup.getClientId(FacesContext.getCurrentInstance()));
                        logClickStreamForInvalidPatches("DIALOG_SHOWN");
                    }
                }
            } else if (!editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
                String[] msgArgs1 = { _planWizard.getPlanDetails().getName() };
                String msgCtrmsg1 = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                        editPlanResult.getReturnCode().getBundleKey(),
                                                        msgArgs1);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1, msgCtrmsg1, true,
                                          "emT:inlineMsgParentLayout");
                //reload patches table
                if (editPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS_PARTIAL_EDIT)) {
                    reloadPatchesTable();
                }
                _planResultForInvalidPatchesDialog = editPlanResult;
                RichPopup invalidPatchesPopup =
                    (RichPopup) findDeclCompChild("patchesStep2", "invalidPatches");

                if (invalidPatchesPopup != null) {
                    // reset the sort state
                    InvalidPatches ip =
                        (InvalidPatches)(Object)invalidPatchesPopup.findComponent("dc_invalidPatches");
                    ip.reset();

                    AdfFacesContext.getCurrentInstance().addPartialTarget(invalidPatchesPopup);
                    openPopup(invalidPatchesPopup.getClientId(FacesContext.getCurrentInstance()));
                    logClickStreamForInvalidPatches("DIALOG_SHOWN");
                }
            } 
            else //reload patches table
            {
                String[] msgArgs2 = { _planWizard.getPlanDetails().getName() };
                String msgCtrmsg2 = JSFUtils.getMessage(RbName.PATCH_BUNDLE,
                                                        "patch.plans.wizard.plan_updated.label",
                                                        msgArgs2);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2,
                                          true, "emT:inlineMsgParentLayout");
                // Only the patch table is reloaded, since an add does not touch the suppressions
                // list. The log uses "_lastSelectedPatches", staged in page-flow scope by
                // updatePlanPatches, together with the last targets.
                reloadPatchesTable();
                AdfFacesContext facesCtx = AdfFacesContext.getCurrentInstance();
                Map scope = facesCtx.getPageFlowScope();
                @SuppressWarnings("unchecked")
                List<Patch> lastSelectedPatches = (List<Patch>)scope.get("_lastSelectedPatches");
                logClickStreamForAddPatches("ADD_PATCHES", lastSelectedPatches, 
                                            _lastSelectedTargets);
            }
        }
    }
    
    
    public void setPatchesGroupByTableSupport(GroupByTableSupportComponent patchesGroupByTableSupport) {
        this.patchesGroupByTableSupport = patchesGroupByTableSupport;
    }

    public GroupByTableSupportComponent getPatchesGroupByTableSupport() {
        return patchesGroupByTableSupport;
    }

    public void setPatchesTreeModel(TreeModel patchesTreeModel) {
        this.patchesTreeModel = patchesTreeModel;
    }

    /**
     * Reuses the tree model cached in page-flow scope. It is rebuilt when missing, or when
     * undoPlanTxn has set the "reloadPatches" session flag, but only once the group-by support is
     * bound, because its group-by column shapes the tree. After a rebuild the flag is removed, so
     * the next call uses the cache.
     */
    public TreeModel getPatchesTreeModel() {
        ADFContext aDFContext = ADFContext.getCurrent();
        patchesTreeModel = (TreeModel)aDFContext.getPageFlowScope().get("patchesTreeModel");
        
        String undo = (String)ADFContext.getCurrent().getSessionScope().get("reloadPatches");
        if ((patchesTreeModel == null || undo != null) && patchesGroupByTableSupport != null) {
            PatchesTreeDataProvider srdp =
                new PatchesTreeDataProvider(patchesGroupByTableSupport.getGroupByColumn(),
                                            getPatchList());
            patchesTreeModel = new MosTreeModel().getTreeModel(srdp);
            
            aDFContext.getPageFlowScope().put("patchesTreeModel", patchesTreeModel);            
            ADFContext.getCurrent().getSessionScope().remove("reloadPatches");
        }
        return patchesTreeModel;
    }
    
    public void setPatchesGroupByTableModel(PatchesGroupByTableModel patchesGroupByTableModel) {
        this.patchesGroupByTableModel = patchesGroupByTableModel;
    }

    /**
     * Created once per page flow and cached under "patchesGroupByTableModel", with
     * "patchesGroupByMdsKey" as its group-by MDS key.
     */
    public PatchesGroupByTableModel getPatchesGroupByTableModel() {
        ADFContext aDFContext = ADFContext.getCurrent();
        patchesGroupByTableModel = 
                (PatchesGroupByTableModel)aDFContext.getPageFlowScope().get("patchesGroupByTableModel");
        if (patchesGroupByTableModel == null) {
            patchesGroupByTableModel = new PatchesGroupByTableModel("patchesGroupByMdsKey");
            
            aDFContext.getPageFlowScope().put("patchesGroupByTableModel", patchesGroupByTableModel);
        }
        return patchesGroupByTableModel;
    }
    
    /**
     * Repaints the container three levels above the support and clears the selection. In tree mode
     * it also drops the cached tree model and collapses every row, so the tree is rebuilt for the
     * new grouping. The new column is then copied to the summary-supplement support so both views
     * group alike.
     */
    public void patchesGroupByActionListener(GroupByActionEvent ae) {
        if (patchesGroupByTableSupport != null) {
            RequestContext.getCurrentInstance().addPartialTarget(patchesGroupByTableSupport.getParent().getParent().getParent());

            clearTableSelection(patchesGroupByTableSupport, "patchesTable", "patchesTreeTable");

            if (!patchesGroupByTableSupport.isTableMode()) {
                ADFContext.getCurrent().getPageFlowScope().remove("patchesTreeModel");
                
                RichTreeTable patchesTreeTable =
                    (RichTreeTable)findDeclCompChild("patchesStep2", "patchesTreeTable");
                
                if (patchesTreeTable != null)
                    patchesTreeTable.getDisclosedRowKeys().clear();
            }
            
            // update the group by props on the summary supplement panel
            if (patchesSSGroupByTableSupport != null)
                patchesSSGroupByTableSupport.updateGroupByColumn(patchesGroupByTableSupport.getGroupByColumn());
        }
    }
    
    /**
     * Mirrors patchesGroupByActionListener and copies the column back to the default support.
     */
    public void patchesSSGroupByActionListener(GroupByActionEvent ae) {
        if (patchesSSGroupByTableSupport != null) {
            RequestContext.getCurrentInstance().addPartialTarget(patchesSSGroupByTableSupport.getParent().getParent().getParent());

            clearTableSelection(patchesSSGroupByTableSupport, "patchesTable_ss", "patchesTreeTable_ss");

            if (!patchesSSGroupByTableSupport.isTableMode()) {
                ADFContext.getCurrent().getPageFlowScope().remove("patchesSSTreeModel");
                RichTreeTable patchesTreeTable =
                    (RichTreeTable)findDeclCompChild("patchesStep2", "patchesTreeTable_ss");
                if (patchesTreeTable != null)
                    patchesTreeTable.getDisclosedRowKeys().clear();
            }
            if (patchesGroupByTableSupport != null)
                patchesGroupByTableSupport.updateGroupByColumn(patchesSSGroupByTableSupport.getGroupByColumn());
        }
    }
    
    /**
     * Suppressions grouping is handled alone and is not copied to any other view.
     */
    public void suppressionsGroupByActionListener(GroupByActionEvent ae) {
        if (suppressionsGroupByTableSupport != null) {
            RequestContext.getCurrentInstance().addPartialTarget(suppressionsGroupByTableSupport.getParent().getParent().getParent());
            
            clearTableSelection(suppressionsGroupByTableSupport, "suppressionsTable", "suppressionsTreeTable");

            if (!suppressionsGroupByTableSupport.isTableMode()) {
                ADFContext.getCurrent().getPageFlowScope().remove("suppressionsTreeModel");
                RichTreeTable patchesTreeTable =
                    (RichTreeTable)findDeclCompChild("patchesStep2", "suppressionsTreeTable");
                
                if (patchesTreeTable != null)
                    patchesTreeTable.getDisclosedRowKeys().clear();
            } 
        } 
    }

    /**
     * Get list of selected patches (if any) from the default group by table component
     * @return
     */
    private List<PatchPlan> getPatchesSelectedRows() {
        List<PatchPlan> patches = null;
        RichTable patchesTable;
        RichTreeTable patchesTreeTable;

            // Table mode of the support decides which widget's selection is read; an unbound
            // support gives null.
            if (patchesGroupByTableSupport != null) {
                if (patchesGroupByTableSupport.isTableMode()) {
                    patchesTable =
                        (RichTable)findDeclCompChild("patchesStep2", "patchesTable");
                    patches = getSelectedPatches(patchesTable);
                } else {
                    patchesTreeTable =
                        (RichTreeTable)findDeclCompChild("patchesStep2",
                                                         "patchesTreeTable");
                    patches = getSelectedPatches(patchesTreeTable);
                }
            } 
        return patches;
    }

    /**
     * Get list of selected patches (if any) from the suppliment summary group by table component
     * @return
     */
    private List<PatchPlan> getPatchesSSSelectedRows() {
        List<PatchPlan> patches = null;
        RichTable patchesTable;
        RichTreeTable patchesTreeTable;

        if (patchesSSGroupByTableSupport != null) {
            if (patchesSSGroupByTableSupport.isTableMode()) {
                patchesTable =
                    (RichTable)findDeclCompChild("patchesStep2", "patchesTable_ss");
                patches = getSelectedPatches(patchesTable);
            } else {
                patchesTreeTable =
                    (RichTreeTable)findDeclCompChild("patchesStep2",
                                                     "patchesTreeTable_ss");
                patches = getSelectedPatches(patchesTreeTable);
            }
        } 
        return patches;
    }

    /**
     * Get list of selected patches (if any) from the suppressions group by table component
     * @return
     */
    private List<PatchPlan> getSuppressedSelectedRows() {
        List<PatchPlan> patches = null;
        RichTable patchesTable;
        RichTreeTable patchesTreeTable;

        if (suppressionsGroupByTableSupport != null) {
            if (suppressionsGroupByTableSupport.isTableMode()) {
                patchesTable =
                    (RichTable)findDeclCompChild("patchesStep2", "suppressionsTable");
                patches = getSelectedPatches(patchesTable);
            } else {
                patchesTreeTable =
                    (RichTreeTable)findDeclCompChild("patchesStep2",
                                                     "suppressionsTreeTable");
                patches = getSelectedPatches(patchesTreeTable);
            }
        } 
        return patches;
    }
    
    /**
     * Clears the selection of whichever widget the support currently renders; an unbound support
     * or missing widget is skipped.
     */
    private void clearTableSelection(GroupByTableSupportComponent tableSupport, String tableId, String treeTableId) {
      if (tableSupport != null) {
          if (tableSupport.isTableMode()) {
              RichTable patchesTable = (RichTable)findDeclCompChild("patchesStep2", tableId);
              if (patchesTable != null && patchesTable.getSelectedRowKeys() != null)
                  patchesTable.getSelectedRowKeys().clear();
          } else {
              RichTreeTable patchesTreeTable = (RichTreeTable)findDeclCompChild("patchesStep2", treeTableId);
              if (patchesTreeTable != null && patchesTreeTable.getSelectedRowKeys() != null) 
                  patchesTreeTable.getSelectedRowKeys().clear();
          }
      }
    }
    
    public void setPatchesSSTreeModel(TreeModel patchesSSTreeModel) {
        this.patchesSSTreeModel = patchesSSTreeModel;
    }

    /**
     * Same caching rule as getPatchesTreeModel, using the "patchesSSTreeModel" cache and
     * "reloadPatches_ss" flag; both views are built from the same patch list.
     */
    public TreeModel getPatchesSSTreeModel() {
        ADFContext aDFContext = ADFContext.getCurrent();
        patchesSSTreeModel = (TreeModel)aDFContext.getPageFlowScope().get("patchesSSTreeModel");
        
        String undo = (String)ADFContext.getCurrent().getSessionScope().get("reloadPatches_ss");
        if ((patchesSSTreeModel == null || undo != null) && patchesSSGroupByTableSupport != null) {
            PatchesTreeDataProvider srdp =
                new PatchesTreeDataProvider(patchesSSGroupByTableSupport.getGroupByColumn(), getPatchList());
            patchesSSTreeModel = new MosTreeModel().getTreeModel(srdp);

            aDFContext.getPageFlowScope().put("patchesSSTreeModel", patchesSSTreeModel);                 
            ADFContext.getCurrent().getSessionScope().remove("reloadPatches_ss");
        }
        return patchesSSTreeModel;
    }

    public void setPatchesSSGroupByTableSupport(GroupByTableSupportComponent patchesSSGroupByTableSupport) {
        this.patchesSSGroupByTableSupport = patchesSSGroupByTableSupport;
    }

    public GroupByTableSupportComponent getPatchesSSGroupByTableSupport() {
        return patchesSSGroupByTableSupport;
    }


    public void setSuppressionsTreeModel(TreeModel suppressionsTreeModel) {
        this.suppressionsTreeModel = suppressionsTreeModel;
    }

    /**
     * Same caching rule, built from the suppressions list under "suppressionsTreeModel". The
     * "reloadSuppresions" flag key, spelled as here, must match the key undoPlanTxn sets.
     */
    public TreeModel getSuppressionsTreeModel() {
        ADFContext aDFContext = ADFContext.getCurrent();
        suppressionsTreeModel = (TreeModel)aDFContext.getPageFlowScope().get("suppressionsTreeModel");
        
        String undo = (String)ADFContext.getCurrent().getSessionScope().get("reloadSuppresions");
        if ((suppressionsTreeModel == null || undo != null) && suppressionsGroupByTableSupport != null) {
            PatchesTreeDataProvider srdp =
                new PatchesTreeDataProvider(suppressionsGroupByTableSupport.getGroupByColumn(),
                                            getSuppressionsList());
            suppressionsTreeModel = new MosTreeModel().getTreeModel(srdp);

            aDFContext.getPageFlowScope().put("suppressionsTreeModel", suppressionsTreeModel);                        
            ADFContext.getCurrent().getSessionScope().remove("reloadSuppresions");
        }
        return suppressionsTreeModel;
    }

    public void setSuppressionsGroupByTableSupport(GroupByTableSupportComponent suppressionsGroupByTableSupport) {
        this.suppressionsGroupByTableSupport = suppressionsGroupByTableSupport;
    }

    public GroupByTableSupportComponent getSuppressionsGroupByTableSupport() {
        return suppressionsGroupByTableSupport;
    }
    

    
    public void setSuppressionsGroupByTableModel(PatchesGroupByTableModel suppressionsGroupByTableModel) {
        this.suppressionsGroupByTableModel = suppressionsGroupByTableModel;
    }

    /**
     * Cached once per page flow, like the patches group-by model.
     */
    public PatchesGroupByTableModel getSuppressionsGroupByTableModel() {
        ADFContext aDFContext = ADFContext.getCurrent();
        suppressionsGroupByTableModel = 
                (PatchesGroupByTableModel)aDFContext.getPageFlowScope().get("suppressionsGroupByTableModel");
        if (suppressionsGroupByTableModel == null) {
            // the groupBy mdsKey is null so the groupBy values won't be used.
            suppressionsGroupByTableModel = new PatchesGroupByTableModel(null);
            aDFContext.getPageFlowScope().put("suppressionsGroupByTableModel", suppressionsGroupByTableModel);
        }
        return suppressionsGroupByTableModel;
    }
    

  /**
   * Find the UIComponent identified as childId and contained in
   * the declarative componentName.
   * @param declComponentName String name of declarative component containing
   * the childId component to find.
   * @param childId String ID of the component to find.
   * @return UIComponent if found.
   */
  protected UIComponent findDeclCompChild(String declComponentName,
                                          String childId) {
    // Returns null rather than throwing when the declarative component cannot be resolved.
    UIComponent childUIC = null;
    RichDynamicDeclarativeComponent rddc =
      getDeclComponent(declComponentName);
    if (rddc != null) {
      childUIC = findComponent(rddc, childId);
    }
    return childUIC;
  }
  
  /**
   * Find the declarative component by name, which can then be used to
   * find an inner child by searching inside that declarative component.
   * @param componentName String declarative component name.
   * @return RichDynamicDeclarativeComponent
   */
  public RichDynamicDeclarativeComponent getDeclComponent(String componentName) {
      // The name is wrapped into an EL expression, so "patchesStep2" is resolved as
      // "#{patchesStep2}".
      RichDynamicDeclarativeComponent comp =
          (RichDynamicDeclarativeComponent) getValueObject("#{" + componentName + "}",
                                                           RichDynamicDeclarativeComponent.class);
      return comp;
  }
  

  /**
   * Generic method to find a UI component by its ID, starting from a base
   * component. This will recursively search through all facets and children
   * to find a matching ID.
   * @param base UIComponent to start the search.
   * @param id String ID to find.
   * @return UIComponent matching the ID or null
   */
  protected UIComponent findComponent(UIComponent base, String id) {
      // is this the base we're looking for?
      if (id.equals(base.getId()))
          return base;

      // ok, search children (which will also search facets)
      UIComponent children = null;
      // Depth-first search over facets and children. Each child is compared by ID, then searched
      // in turn, and the loop stops at the first match, so an ID repeated in the subtree returns
      // the first one in traversal order. base must not be null.
      UIComponent result = null;
      Iterator childrens = base.getFacetsAndChildren();
      while (childrens.hasNext() && (result == null)) {
          children = (UIComponent)childrens.next();
          if (id.equals(children.getId())) {
              result = children;
              break;
          }
          result = findComponent(children, id);
          if (result != null)
              break;
      }
      return result;
  }

  
  /**
   * Returns a Java object instance for the string-based EL expression.
   * This is useful for getting a reference to an object so that you
   * can manipulate beans and other objects, typically for handling
   * events via the page or declarative component bean.
   * @param expr String EL expression.
   * @param returnType Class of the return object.
   * @return Object instance
   */
  protected Object getValueObject(String expr, Class returnType) {
      // Evaluates the expression in the current faces EL context. returnType is passed to
      // createValueExpression as the expected type, so the value is coerced to it.
      FacesContext fc = FacesContext.getCurrentInstance();
      ELContext elctx = fc.getELContext();
      ExpressionFactory elFactory = fc.getApplication().getExpressionFactory();
      ValueExpression valueExpr =
          elFactory.createValueExpression(elctx, expr, returnType);
      return valueExpr.getValue(elctx);
  }
}
