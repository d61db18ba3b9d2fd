package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.text.SimpleDateFormat;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.domain.Date;
import oracle.jbo.uicli.binding.JUEventBinding;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.CBABean;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class PlanEditorViewBean extends CBAPageViewBean {

    //--------------------------------------
    //  Constants
    //--------------------------------------
    private static Logger m_log = Logger.getLogger(PlanEditorViewBean.class);
    private static final String CONFIG_ITEM_TYPE = "config";
    private static final String PROPERTY_ITEM_TYPE = "property";
    private static final String FIXED_ITEM_TYPE = "fixed";
    private static final String METRIC_ITEM_TYPE = "metric";
    private static final String STRING_DATA_TYPE = "string";
    private static final String NUMBER_DATA_TYPE = "number";
    private static final String FLAT_CHARGE_TYPE = "Flat";
    private static final String USAGE_CHARGE_TYPE = "Usage";

    //--------------------------------------
    //  UI component bindings
    //--------------------------------------
    private RichPanelHeader m_pageHeader;
    private RichInputText m_planNameIt;
    private RichPanelLabelAndMessage m_planNamePlm;
    private RichCommandMenuItem m_editPlanButton;
    private UIComponent m_suggestPlanButton;
    private RichSelectOneChoice m_revisionStartDateSoc;
    private RichSelectOneChoice m_impRevisionStartDateSoc;
    private RichSelectOneChoice m_impPlanStartDateSoc;
    private RichTree m_navigatorTree;
    private RichCommandMenuItem m_viewActiveHistoryMenu;
    private RichCommandToolbarButton m_viewActiveHistoryButton;
    private RichSelectOneChoice m_portalPlanVersionSoc;
    private RichSelectOneChoice m_portalUnivVersionSoc;
    private RichPanelStretchLayout m_workArea;
    private RichPanelCollection m_templatePC;
    private RichTable m_templateTable;
    private RichTable m_addTemplateTable;
    private RichCommandToolbarButton m_removeTemplateButton;
    private RichSelectOneChoice m_portalTemplateSoc;
    private RichTable m_planViewTable;
    private RichTable m_universalRateTable;
    private RichSelectOneChoice m_cpuArchitectureSoc;
    private RichCommandToolbarButton m_addCPUButton;
    private RichCommandToolbarButton m_deleteCPUButton;
    private RichCommandToolbarButton m_editUnivItemButton;
    private RichTreeTable m_pivotTable;
    private RichSelectOneChoice m_setupConfigConditionSoc;
    private RichTable m_setupConfigTable;
    private RichCommandToolbarButton m_editConfigButton;
    private RichCommandToolbarButton m_removeConfigButton;
    private RichCommandToolbarButton m_moveUpConfigButton;
    private RichCommandToolbarButton m_moveDownConfigButton;
    private RichPopup m_addItemSetPopup;
    private RichSelectOneChoice m_addItemSetConditionItemSoc;
    private RichSelectOneChoice m_addItemSetOperatorSoc;
    private RichSelectOneChoice m_addItemSetOperatorStringSoc;
    private RichInputText m_addItemSetConditionValue;
    private RichInputListOfValues m_addItemSetConditionValueLov;
    private RichPopup m_editItemSetPopup;
    private RichSelectOneChoice m_editItemSetConditionItemSoc;
    private RichSelectOneChoice m_editItemSetOperatorSoc;
    private RichSelectOneChoice m_editItemSetOperatorStringSoc;
    private RichInputText m_editItemSetConditionValue;
    private RichInputListOfValues m_editItemSetConditionValueLov;
    private RichSelectOneRadio m_addItemConditionRadio;
    private RichSelectOneChoice m_addItemConditionItemSoc;
    private RichSelectOneChoice m_addItemOperatorSoc;
    private RichSelectOneChoice m_addItemOperatorStringSoc;
    private RichInputText m_addItemConditionValue;
    private RichInputListOfValues m_addItemConditionValueLov;
    private RichSelectOneChoice m_addItemChargeTypeSoc;
    private RichSelectOneChoice m_addItemChargeTypeForConfigSoc;
    private RichPanelLabelAndMessage m_addItemConditionPanel;
    private RichInputText m_addItemConditionItemUnitIt;
    private RichPopup m_editItemPopup;
    private RichSelectOneRadio m_editItemConditionRadio;
    private RichSelectOneChoice m_editItemConditionItemSoc;
    private RichSelectOneChoice m_editItemOperatorSoc;
    private RichSelectOneChoice m_editItemOperatorStringSoc;
    private RichInputText m_editItemConditionValue;
    private RichInputListOfValues m_editItemConditionValueLov;
    private RichSelectOneChoice m_editItemChargeTypeSoc;
    private RichSelectOneChoice m_editItemChargeTypeForConfigSoc;
    private RichPanelLabelAndMessage m_editItemConditionPanel;
    private RichInputText m_editItemConditionItemUnitIt;
    private RichCommandToolbarButton m_editItemButton;
    private RichCommandToolbarButton m_addItemButton;
    private RichCommandToolbarButton m_removeItemButton;
    private RichCommandToolbarButton m_setupConfigButton;
    private RichPopup m_itemInfoPopup;
    private RichCommandMenuItem m_exportPlanButton;
    private RichPopup m_importPopup;
    private RichDialog m_importDialog;
    private RichPanelFormLayout m_importForm;
    private RichPanelGroupLayout m_importGroup;
    private RichSelectOneChoice m_impStartDateSoc;
    private RichInputFile m_importFile;
    private RichInputText m_planName;

    //--------------------------------------
    //  Misc Member Variables
    //--------------------------------------
    private String fileContent = null;
    private String multiplePlansMsg = null;
    private CBABean m_cbaBean;
    private static final String P_START_TAG = "<p>";
    private static final String P_END_TAG = "</p>";
    private UIComponent m_estimateButton;
    private UIComponent m_editorEstimateButton;
    private UIComponent m_saveButton;
    private RichPopup m_multipleChargePlanPopup;
    private RichInputText m_extThreshOldInput;
    private RichInputText m_univThreshOldInput;
    private RichSelectOneChoice m_universalItemSoc;
    private RichSelectOneChoice m_universalFormulaSoc;
    private RichSelectOneChoice m_addItemFormulaTypeSoc;
    private RichSelectOneChoice m_peakRateTypeUSoc;
    private RichSelectOneChoice m_peakRateTypeESoc;
    private RichSelectOneChoice m_peakHourSettingSoc;
    private RichPanelFormLayout m_planVersionEditorForm;
    private RichTable m_extTierTable;
    private RichTable m_univTierTable;
    private UIComponent m_extTierDeleteButton;
    private UIComponent m_univTierDeleteButton;
    private RichDialog m_addItemDialog;
    private RichPopup m_addItemPopup;
    private RichPopup m_univItemPopup;
    private RichPopup m_deleteUnivTierItemsPopup;
    private RichDialog m_editUnivItemDialog;


    public Object getResult() {
        return null;
    }

    //--------------------------------------
    //  Getters
    //--------------------------------------
    public String getPageTitle() {
        PlanEditorModelBean model = getModel();
        String title = "";

        // Any mode other than create or edit gives an empty title with no plan name.
        if (model.getMode().equals("create")) {
            title = getMsgString("EP_CREATE_PLAN_TITLE");
        } else if (model.getMode().equals("edit")) {
            title = getMsgString("EP_EDIT_PLAN_TITLE");
        }
        if (model.getMode().equals("create") ||
            model.getMode().equals("edit")) {
            title =
title + ": " + (model.getPlan().getPlanName() != null ? model.getPlan().getPlanName() : getMsgString("EP_NEW_PLAN_NAME"));
        }
        return title;
    }

    public String getBreadCrumbTitle() {
        String title = "";

        PlanEditorModelBean model = getModel();
        if (model.getMode().equals("create")) {
            title = getMsgString("EP_CREATE_PLAN_TITLE");
        } else if (model.getMode().equals("edit")) {
            title = getMsgString("EP_EDIT_PLAN_TITLE");
        }
        return title;
    }

    public String getNavigationTitle() {
        PlanEditorModelBean model = getModel();
        String title = "";

        if (model.getMode().equals("browse")) {
            title = getMsgString("EP_NAVI_TITLE_BROWSE");
        } else {
            title = getMsgString("EP_NAVI_TITLE_EDIT");
        }
        return title;
    }

    public boolean isHideNavigator() {
        PlanEditorModelBean model = getModel();

        // Portal mode always hides the navigator; in create and edit it is hidden only for a
        // universal plan; in all other modes it is shown.
        if (model.getMode().equals("portal")) {
            return true;
        } else if (model.getMode().equals("create") ||
                   model.getMode().equals("edit")) {
            return model.isUniversalPlan();
        }
        return false;
    }

    public String getWorkAreaHeader() {
        PlanEditorModelBean model = getModel();

        if (model.isPlanNotFound()) {
            return "";
        }
        // In editor mode the header names the view; outside it, the header is built from the plan
        // name, date range and template.
        if (model.isEditorMode()) {
            if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan)) {
                return SummaryUiHelper.getMsgString("EP_UNIVERSAL_PLAN_VIEW_TABLE_HEADER");
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlanVersion)) {
                return SummaryUiHelper.getMsgString("EP_UNIVERSAL_RATES_TABLE_HEADER");
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template)) {
                return model.getCurrentTemplate() != null ? model.getCurrentTemplate().getTemplateUiDisplayName() : "";
            } else {
                return "";
            }
        } else {
            if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan)) {
                return model.getPlan().getPlanName();
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlanVersion)) {
                return model.getPlan().getPlanName() + ": " + getDateRange();
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan)) {
                return model.getPlan().getPlanName();
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.PlanVersion)) {
                return model.getPlan().getPlanName() + ": " + getDateRange();
            } else { //isTemplate
                return model.getPlan().getPlanName() + ": " + getDateRange() +
                       (model.getCurrentTemplate() != null ? ": " + model.getCurrentTemplate().getTemplateUiDisplayName() :
                        "");
            }
        }

    }

    /**
     * Builds the file name from the plan name followed by its start date and, if set, its end date (ddMMyyyy).
     * @return the file name
     */
    public String getFileName() {
        PlanEditorModelBean model = getModel();
        String fileName = model.getPlan().getPlanName();
        Date startDate = model.getPlan().getStartDate();
        Date endDate = model.getPlan().getEndDate();

        // For example, a plan named P running from 5 March 2024 to 4 March 2025 gives
        // P_05032024_04032025; with no end date it gives P_05032024. The start date must be set,
        // because it is not checked for null.
        String startDateStr =
            new SimpleDateFormat("ddMMyyyy", NLSUtil.getClientLocale()).format(startDate.dateValue());
        String endDateStr = "";
        if (endDate != null) {
            endDateStr =
                    "_" + new SimpleDateFormat("ddMMyyyy", NLSUtil.getClientLocale()).format(endDate.dateValue());
        }
        fileName += "_" + startDateStr + endDateStr;

        return fileName;
    }

    //--------------------------------------
    //  Member methods
    //--------------------------------------
    public void processCancel(ActionEvent actionEvent) {
        PlanEditorModelBean model = getModel();
        // An unmodified plan is discarded at once; a modified one first asks for confirmation in
        // the popCP popup, and that dialog calls cancelPlan only on a yes.
        if (!model.getPlan().isModified()) {
            cancelPlan();
        } else {
            invokePopup("popCP");
        }
    }

    public void viewItemCancel(ActionEvent actionEvent) {
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_planEditorInner");
    }

    public void cancelPlanDialogListener(DialogEvent de) {
        if (de.getOutcome().equals(DialogEvent.Outcome.yes)) {
            cancelPlan();
        }
    }

    /**
     * Shared by the direct cancel and the confirmation dialog, so both reload the same stored plan
     * and version and use the same outcome.
     */
    private void cancelPlan() {
        PlanEditorModelBean model = getModel();
        // reload the stored plan and version
        setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId());

        // navigate away with the cancel outcome
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "cancel");
    }

    /**
     * Stores the current plan in the shared parameter map so restoreState can rebuild the editor
     * after the estimate view returns.
     */
    public void saveState() {
        PlanEditorModelBean model = getModel();
        updatePlanVersions();
        m_cbaBean.getParamMap().put("Plan", model.getPlan());
    }


    public void restoreState() {

        PlanEditorModelBean model = getModel();
        initNavigatorRowKeys();

        // A regular plan shows its current template again; a universal plan instead selects its
        // version node and the first rate row.
        if (!model.isUniversalPlan()) {
            showTemplate(model.getCurrentTemplate().getTemplateId(), true);
        } else {
            model.setTreeNodeType(ChargePlanNode.NodeType.UniversalPlanVersion);
            // selects first one rate item
            if (model.getUniversalRateSelectedRows() == null) {
                model.setUniversalRateSelectedRows(new RowKeySetImpl());
            }
            model.getUniversalRateSelectedRows().clear();

            // With no universal rates nothing is selected, and the delete and edit flags keep
            // their earlier values.
            if (model.getPlan().getUniversalRates().size() > 0) {
                UniversalRate univRate = (UniversalRate)model.getPlan().getUniversalRates().get(0);
                // Deleting is disabled for a rate with no condition expression, and editing is
                // disabled for a rate with the Standard formula type.
                model.setDisableUnivItemDelete(univRate.getConditionExpression() == null);
                model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));
                // Row key 0 matches the rate taken from index 0 of the list.
                model.getUniversalRateSelectedRows().add(new Integer(0));
            }
        }


    }

    public void editorEstimatePlanListener(ActionEvent ae) {

        if (!validate()) {
            return;
        }
        // The state is saved only after validation passes, so the estimate view never receives a
        // plan that failed validation.
        saveState();
        // navigate to estimate
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_estimate_view");
    }

    public void closeEditorEstimateListener(ActionEvent ae) {
        raiseEvent("saveEstimateStateEventBinding", ae.getComponent() );
    }

    public String getRestoreEstimateState() {
        String estState = (String)(getCbaBean().getParamMap().get("EstimateState"));
        // Any value other than restore, including a missing one, gives no.
        return (estState != null && estState.equals("restore"))? "yes": "no";
    }

    /**
     * Fires the listener of the named event binding with a new action event on the given
     * component; the binding must exist and have a listener.
     */
    private void raiseEvent(String eventBindingName, UIComponent c) {
        DCBindingContainer bc = (DCBindingContainer)getBindings();
        JUEventBinding eb = (JUEventBinding)bc.get(eventBindingName);
       	ActionListener lsnr = (ActionListener)eb.getListener();
       	ActionEvent ae = new ActionEvent( c );
       	lsnr.processAction(ae);
    }


    public void processSubmit(ActionEvent actionEvent) {

        PlanEditorModelBean model = getModel();
        // validate
        if (!validate()) {
            return;
        }

        // save the plan to DB
        updatePlanVersions();
        ChargePlan savedPlan =
            (ChargePlan)executeOperationBinding("savePlan", new String[] { "plan" }, new Object[] { model.getPlan() });
        // The save returns the stored plan, and its ids are the ones reloaded, because a newly
        // created plan gets its ids only from the save.
        setLoadPlanParams(savedPlan.getPlanId(), savedPlan.getPlanVersionId());

        // print success message
        String msg = getFormatedMsg("EP_PLAN_SAVE_MSG", new Object[] { model.getPlan().getPlanName() });
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");

        // navigate away with the submit outcome
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "submit");

    }

    private boolean validate() {
        PlanEditorModelBean model = getModel();

        // 1. check if plan name missed
        if (model.getMode().equals("create")) {
            // A name made only of blanks counts as missing.
            if (model.getPlan().getPlanName() == null || model.getPlan().getPlanName().trim().equals("")) {
                AdfUtil.showMessageDialog(m_planNameIt.getClientId(FacesContext.getCurrentInstance()),
                                          AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NO_PLAN_NAME"));
                return false;
            }
            // 2. check if plan name duplicate
            boolean duplicate = (Boolean)executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
                                                                 new Object[] { model.getPlan().getPlanName() });
            if (duplicate) {
                AdfUtil.showMessageDialog(m_planNameIt.getClientId(FacesContext.getCurrentInstance()),
                                          AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_DUP_PLAN_NAME"));
                return false;
            }
        }

        // 3. for universal plan, check if item has been set up
        if (model.isUniversalPlan()) {
            if (!validateUniversalRates()) {
                return false;
            }
        } else {

            // 4. check each template and its rates
            oracle.jbo.domain.Number currTemplId = model.getCurrentTemplate().getTemplateId();

            // Each template is made current in turn because validateTemplate checks only the
            // template model of the current template; the loop returns on the first failure and
            // leaves that template shown.
            for (ChargeTemplate template : model.getPlan().getTemplates()) {
                model.gotoTemplate(template.getTemplateId());
                if (!validateTemplate()) {
                    return false;
                }
                if (!validateRates()) {
                    return false;
                }
            }
            // Restores the template that was current before the loop, but only when validation
            // passes; on failure the failing template stays selected so its error is shown in
            // context.
            if (currTemplId != null) {
                model.gotoTemplate(currTemplId);
            }
        }

        return true;
    }

    private boolean validateRates() {
        PlanEditorModelBean model = getModel();
        // This walks all templates and item sets, not just the current one, so running it once per
        // template in validate repeats the same full scan; the first overlap found stops it.
        for (ChargeTemplate ct : model.getPlan().getTemplates()) {
            for (ChargeItemSet iset : ct.getItemSets()) {
                // A positive count means at least one item in the set has an overlapping formula
                // rate type; zero means none.
                if (iset.findFormulaRateTypeOverlappedItem().intValue() > 0) {
                    showTemplate(model.getCurrentTemplate().getTemplateId(), true);
                    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null,
                                              getMsgString("P_FORMULA_TYPE_DUPLICATE"));
                    return false;
                }
                // Checked after the formula type overlap, so a set with both problems reports only
                // the formula type message.
                if (iset.findPeakRateTypeOverlappedItem().intValue() > 0) {
                    showTemplate(model.getCurrentTemplate().getTemplateId(), true);
                    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null,
                                              getMsgString("P_PEAK_TYPE_DUPLICATE"));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean validateTemplate() {
        PlanEditorModelBean model = getModel();
        // A result of -1 means every row is valid; any other value is taken as the index of an
        // invalid row and reported as a missing time unit.
        int invalidRow = model.getTemplateModel().validate();
        if (invalidRow != -1) {
            showTemplate(model.getCurrentTemplate().getTemplateId(), true);
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NO_TIME_UNIT"));
            return false;
        }
        return true;
    }

}
