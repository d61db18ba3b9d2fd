package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.util.HashMap;
import java.util.Map;
import javax.faces.component.UIComponent;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;

/**
 * Backing bean for the plan editor page. It holds the ADF component bindings the page sets through
 * the setters below, and runs the checks and date adjustments on the plan held by the
 * page-flow-scoped model.
 */
public class PlanEditorViewBean extends CBAPageViewBean
{
    private RichPanelHeader m_pageHeader;
    private RichInputText m_planNameIt;
    private RichPanelLabelAndMessage m_planNamePlm;
    private RichCommandMenuItem m_editPlanButton;
    private UIComponent m_suggestPlanButton;

    private RichSelectOneChoice m_revisionStartDateSoc;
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

    /**
     * Walks every row of the universal rate table and stops at the first problem, returning false
     * after an error dialog is shown. It returns true only when every row is valid and the peak
     * rule holds for every item and condition pair. An empty table passes.
     */
    private boolean validateUniversalRates()
    {
        PlanEditorModelBean model = getModel();

        Map<String, Boolean> itemPeakedMap = new HashMap<>();

        Boolean peaked = false;
        // setRowIndex moves the table's current row, so after this loop the table is left on the
        // last row visited, not on the row it started at.
        for (int i = 0; i < m_universalRateTable.getRowCount(); i++)
        {
            m_universalRateTable.setRowIndex(i);
            UniversalRate univRate = (UniversalRate) m_universalRateTable
                    .getRowData();

            // On an invalid row, that row becomes the only selected row and the active row, so the
            // user lands on the row the error refers to. The delete and edit flags are then
            // recomputed for that row, since the toolbar buttons depend on the current selection.
            if (univRate.isValid() == false)
            {
                Object rowKey = m_universalRateTable.getRowKey();
                m_universalRateTable.getSelectedRowKeys().clear();
                m_universalRateTable.getSelectedRowKeys().add(rowKey);
                m_universalRateTable.setActiveRowKey(rowKey);
                // Delete is disabled when the row has no condition expression. Edit is disabled
                // when the row uses the Standard formula type.
                model.setDisableUnivItemDelete(univRate
                        .getConditionExpression() == null);
                model.setEditItemDisabled(FormulaType.Standard.getCode()
                        .equals(univRate.getFormulaType()));

                // These partial targets re-render the table and both buttons, so the new selection
                // and button states appear in the same response as the error dialog.
                AdfFacesContext.getCurrentInstance().addPartialTarget(
                        m_universalRateTable);
                AdfFacesContext.getCurrentInstance().addPartialTarget(
                        m_deleteCPUButton);
                AdfFacesContext.getCurrentInstance().addPartialTarget(
                        m_editUnivItemButton);

                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                        null, getMsgString("EP_ERR_NO_TIME_UNIT"));
                return false;
            }

            // Rows are grouped by item id plus condition expression. A null condition becomes the
            // text "null" in the key, so all unconditioned rows of one item share a group. For
            // example, item 7 with no condition gives the key "7_null".
            String itemPeakKey = univRate.getItemId() + "_"
                    + univRate.getConditionExpression();
            // The map stores whether the first row seen for a key had a peak rate type other than
            // All. It is never updated afterwards, so every later row of that key is checked
            // against the first row.
            peaked = itemPeakedMap.get(itemPeakKey);
            if (peaked == null)
            {
                itemPeakedMap.put(itemPeakKey,
                        PeakRateType.All.getCode() != univRate
                                .getPeakRateType());
            }
            else
            {
                // Within one key, the rows must either all use All or all use a type other than
                // All. For example, if the first row for "7_null" is All and a later row for the
                // same key is not, the check fails.
                if ((peaked == true && PeakRateType.All.getCode() == univRate.getPeakRateType())
                        || (peaked == false && PeakRateType.All.getCode() != univRate.getPeakRateType()))
                {
                    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                            null, getMsgString("P_PEAK_TYPE_DUPLICATE"));
                    return false;
                }
            }
        }

        return true;
    }



    /**
     * Applies only to a revision without a plan version id, meaning one not yet stored. If an
     * existing version covers the new start date, that version is closed on the day before, so the
     * two date ranges do not overlap. The changed version is flagged as modified so it gets saved.
     * When no version covers the date, nothing changes.
     */
    private void updatePlanVersions()
    {
        PlanEditorModelBean model = getModel();

        if (model.getPlan().getPlanVersionId() == null)
        {
            Date startDate = model.getPlan().getStartDate();
            ChargePlanVersion planVersion = getPlanVersion(startDate);

            if (planVersion != null)
            {
                // 86400000 ms is 24 hours. A start date at midnight on day D gives an end date at
                // midnight on day D-1. Because this subtracts a fixed millisecond count, a day
                // that is not 24 hours long will not land on midnight.
                planVersion.setEndDate(new Date(new java.sql.Date(startDate.dateValue().getTime()
                        - 86400000)));
                planVersion.setModified(true);
            }
        }
    }

    /**
     * Returns the first version, in the plan's list order, whose range contains startDate, or null
     * if none does. For a version with an end date, the start is inclusive and the end is
     * exclusive. A version with no end date is open-ended and matches any date on or after its
     * start. If the ranges overlap, list order decides the result.
     */
    private ChargePlanVersion getPlanVersion(Date startDate)
    {
        PlanEditorModelBean model = getModel();
        ChargePlanVersion ret = null;

        for (ChargePlanVersion planVersion : model.getPlan().getPlanVersions())
        {
            // startDate and each version's start date are dereferenced without null checks, so
            // both must be set.
            if (planVersion.getEndDate() != null
                    && planVersion.getStartDate().dateValue().getTime() <= startDate.dateValue().getTime()
                    && planVersion.getEndDate().dateValue().getTime() > startDate.dateValue().getTime())
            {
                ret = planVersion;
                break;
            }
            else if (planVersion.getEndDate() == null
                    && planVersion.getStartDate().dateValue().getTime() <= startDate.dateValue().getTime())
            {
                ret = planVersion;
                break;
            }
        }

        return ret;
    }

    /**
     * The model is looked up from page-flow scope on every call instead of being cached, so each
     * call reads the instance currently bound under plan_editor_model.
     */
    private PlanEditorModelBean getModel()
    {
        return (PlanEditorModelBean) AdfUtil.resolveVariable("pageFlowScope.plan_editor_model");
    }

    /**
     * The formatting is delegated to SummaryUiHelper, which receives the plan's start date and its
     * end date, where the end date may be null.
     */
    public String getDateRange()
    {
        PlanEditorModelBean model = getModel();
        return SummaryUiHelper.getDateRange(model.getPlan().getStartDate(),
                model.getPlan().getEndDate());
    }

    /**
     * Checks if the current plan is an existing plan that is being edited.
     *
     * @return true - if the existing plan is a current revision, false - otherwise.
     */
    public boolean isEditingCurrentRevision()
    {
        PlanEditorModelBean model = getModel();
        boolean value = false;

        // The mode is compared ignoring case. A null mode, or any mode other than edit, yields
        // false without checking the revision dates.
        if (model.getMode() != null && model.getMode().equalsIgnoreCase("edit"))
        {
            value = isCurrentRevision();
        }

        return value;
    }

    /**
     * Checks if the current plan is an active revision.
     *
     * @return true - if the current plan is an active revision, false otherwise.
     */
    public boolean isCurrentRevision()
    {
        PlanEditorModelBean model = getModel();
        boolean value = false;
        Date startDate = model.getPlan().getReportCycleStartDate();

        if (startDate != null)
        {
            // The dates are compared as epoch milliseconds, so the time-of-day parts take part in
            // the comparison.
            if (model.getPlan().getStartDate().dateValue().getTime() <= startDate.dateValue().getTime()
                    && (model.getPlan().getEndDate() == null || model.getPlan().getEndDate()
                            .dateValue().getTime() > startDate.dateValue().getTime()))
            {
                value = true;
            }
        }

        return value;
    }

    /**
     * The setters and getters below are binding accessors for page components. The view assigns
     * these fields, and the validation code uses the universal rate table and the delete and edit
     * buttons. Those bindings must be set before validateUniversalRates runs.
     */
    public void setPageHeader(RichPanelHeader m_pageHeader)
    {
        this.m_pageHeader = m_pageHeader;
    }

    public RichPanelHeader getPageHeader()
    {
        return m_pageHeader;
    }

    public void setPlanNameIt(RichInputText m_planNameIt)
    {
        this.m_planNameIt = m_planNameIt;
    }

    public RichInputText getPlanNameIt()
    {
        return m_planNameIt;
    }

    public void setPlanNamePlm(RichPanelLabelAndMessage m_planNamePlm)
    {
        this.m_planNamePlm = m_planNamePlm;
    }

    public RichPanelLabelAndMessage getPlanNamePlm()
    {
        return m_planNamePlm;
    }

    public void setEditPlanButton(RichCommandMenuItem m_editPlanButton)
    {
        this.m_editPlanButton = m_editPlanButton;
    }

    public RichCommandMenuItem getEditPlanButton()
    {
        return m_editPlanButton;
    }

    public void setSuggestPlanButton(UIComponent m_suggestPlanButton)
    {
        this.m_suggestPlanButton = m_suggestPlanButton;
    }

    public UIComponent getSuggestPlanButton()
    {
        return m_suggestPlanButton;
    }

    public void setRevisionStartDateSoc(RichSelectOneChoice m_revisionStartDateSoc)
    {
        this.m_revisionStartDateSoc = m_revisionStartDateSoc;
    }

    public RichSelectOneChoice getRevisionStartDateSoc()
    {
        return m_revisionStartDateSoc;
    }

    public void setWorkArea(RichPanelStretchLayout m_workArea)
    {
        this.m_workArea = m_workArea;
    }

    public RichPanelStretchLayout getWorkArea()
    {
        return m_workArea;
    }

    public void setViewActiveHistoryMenu(RichCommandMenuItem m_viewActiveHistoryMenu)
    {
        this.m_viewActiveHistoryMenu = m_viewActiveHistoryMenu;
    }

    public RichCommandMenuItem getViewActiveHistoryMenu()
    {
        return m_viewActiveHistoryMenu;
    }

    public void setViewActiveHistoryButton(RichCommandToolbarButton m_viewActiveHistoryButton)
    {
        this.m_viewActiveHistoryButton = m_viewActiveHistoryButton;
    }

    public RichCommandToolbarButton getViewActiveHistoryButton()
    {
        return m_viewActiveHistoryButton;
    }


    public void setNavigatorTree(RichTree m_navigatorTree)
    {
        this.m_navigatorTree = m_navigatorTree;
    }

    public RichTree getNavigatorTree()
    {
        return m_navigatorTree;
    }

    public void setTemplatePC(RichPanelCollection m_templatePC)
    {
        this.m_templatePC = m_templatePC;
    }

    public RichPanelCollection getTemplatePC()
    {
        return m_templatePC;
    }

    public void setTemplateTable(RichTable table)
    {
        this.m_templateTable = table;
    }

    public RichTable getTemplateTable()
    {
        return m_templateTable;
    }

    public void setAddTemplateTable(RichTable addTemplateTable)
    {
        this.m_addTemplateTable = addTemplateTable;
    }

    public RichTable getAddTemplateTable()
    {
        return m_addTemplateTable;
    }

    public void setRemoveTemplateButton(RichCommandToolbarButton m_removeTemplateButton)
    {
        this.m_removeTemplateButton = m_removeTemplateButton;
    }

    public RichCommandToolbarButton getRemoveTemplateButton()
    {
        return m_removeTemplateButton;
    }

    public void setPortalPlanVersionSoc(RichSelectOneChoice m_portalPlanVersionSoc)
    {
        this.m_portalPlanVersionSoc = m_portalPlanVersionSoc;
    }

    public RichSelectOneChoice getPortalPlanVersionSoc()
    {
        return m_portalPlanVersionSoc;
    }

    public void setPortalUnivVersionSoc(RichSelectOneChoice m_portalUnivVersionSoc)
    {
        this.m_portalUnivVersionSoc = m_portalUnivVersionSoc;
    }

    public RichSelectOneChoice getPortalUnivVersionSoc()
    {
        return m_portalUnivVersionSoc;
    }

    public void setPortalTemplateSoc(RichSelectOneChoice m_portalTemplateSoc)
    {
        this.m_portalTemplateSoc = m_portalTemplateSoc;
    }

    public RichSelectOneChoice getPortalTemplateSoc()
    {
        return m_portalTemplateSoc;
    }

    public void setPlanViewTable(RichTable m_planViewTable)
    {
        this.m_planViewTable = m_planViewTable;
    }

    public RichTable getPlanViewTable()
    {
        return m_planViewTable;
    }

    public void setUniversalRateTable(RichTable m_universalRateTable)
    {
        this.m_universalRateTable = m_universalRateTable;
    }

    public RichTable getUniversalRateTable()
    {
        return m_universalRateTable;
    }

    public void setCpuArchitectureSoc(RichSelectOneChoice m_cpuArchitectureSoc)
    {
        this.m_cpuArchitectureSoc = m_cpuArchitectureSoc;
    }

    public RichSelectOneChoice getCpuArchitectureSoc()
    {
        return m_cpuArchitectureSoc;
    }

    public void setAddCPUButton(RichCommandToolbarButton m_addCPUButton)
    {
        this.m_addCPUButton = m_addCPUButton;
    }

    public RichCommandToolbarButton getAddCPUButton()
    {
        return m_addCPUButton;
    }

    public void setDeleteCPUButton(RichCommandToolbarButton m_deleteCPUButton)
    {
        this.m_deleteCPUButton = m_deleteCPUButton;
    }

    public RichCommandToolbarButton getDeleteCPUButton()
    {
        return m_deleteCPUButton;
    }

    public void setPivotTable(RichTreeTable pivotTable)
    {
        this.m_pivotTable = pivotTable;
    }

    public RichTreeTable getPivotTable()
    {
        return m_pivotTable;
    }

    public void setAddItemSetPopup(RichPopup m_addItemSetPopup)
    {
        this.m_addItemSetPopup = m_addItemSetPopup;
    }

    public RichPopup getAddItemSetPopup()
    {
        return m_addItemSetPopup;
    }





    public void setAddItemSetConditionItemSoc(RichSelectOneChoice m_addItemSetConditionItemSoc)
    {
        this.m_addItemSetConditionItemSoc = m_addItemSetConditionItemSoc;
    }

    public RichSelectOneChoice getAddItemSetConditionItemSoc()
    {
        return m_addItemSetConditionItemSoc;
    }

    public void setAddItemSetOperatorSoc(RichSelectOneChoice m_addItemSetOperatorSoc)
    {
        this.m_addItemSetOperatorSoc = m_addItemSetOperatorSoc;
    }

    public RichSelectOneChoice getAddItemSetOperatorSoc()
    {
        return m_addItemSetOperatorSoc;
    }

    public void setAddItemSetOperatorStringSoc(RichSelectOneChoice m_addItemSetOperatorStringSoc)
    {
        this.m_addItemSetOperatorStringSoc = m_addItemSetOperatorStringSoc;
    }

    public RichSelectOneChoice getAddItemSetOperatorStringSoc()
    {
        return m_addItemSetOperatorStringSoc;
    }

    public void setAddItemSetConditionValue(RichInputText m_addItemSetConditionValue)
    {
        this.m_addItemSetConditionValue = m_addItemSetConditionValue;
    }

    public RichInputText getAddItemSetConditionValue()
    {
        return m_addItemSetConditionValue;
    }

    public void setAddItemSetConditionValueLov(RichInputListOfValues m_addItemSetConditionValueLov)
    {
        this.m_addItemSetConditionValueLov = m_addItemSetConditionValueLov;
    }

    public RichInputListOfValues getAddItemSetConditionValueLov()
    {
        return m_addItemSetConditionValueLov;
    }

    public void setEditItemSetPopup(RichPopup m_editItemSetPopup)
    {
        this.m_editItemSetPopup = m_editItemSetPopup;
    }

    public RichPopup getEditItemSetPopup()
    {
        return m_editItemSetPopup;
    }

    public void setEditItemSetConditionItemSoc(RichSelectOneChoice m_editItemSetConditionItemSoc)
    {
        this.m_editItemSetConditionItemSoc = m_editItemSetConditionItemSoc;
    }

    public RichSelectOneChoice getEditItemSetConditionItemSoc()
    {
        return m_editItemSetConditionItemSoc;
    }

    public void setEditItemSetOperatorSoc(RichSelectOneChoice m_editItemSetOperatorSoc)
    {
        this.m_editItemSetOperatorSoc = m_editItemSetOperatorSoc;
    }

    public RichSelectOneChoice getEditItemSetOperatorSoc()
    {
        return m_editItemSetOperatorSoc;
    }

    public void setEditItemSetOperatorStringSoc(RichSelectOneChoice m_editItemSetOperatorStringSoc)
    {
        this.m_editItemSetOperatorStringSoc = m_editItemSetOperatorStringSoc;
    }

    public RichSelectOneChoice getEditItemSetOperatorStringSoc()
    {
        return m_editItemSetOperatorStringSoc;
    }

    public void setEditItemSetConditionValue(RichInputText m_editItemSetConditionValue)
    {
        this.m_editItemSetConditionValue = m_editItemSetConditionValue;
    }

    public RichInputText getEditItemSetConditionValue()
    {
        return m_editItemSetConditionValue;
    }

    public void setEditItemSetConditionValueLov(RichInputListOfValues m_editItemSetConditionValueLov)
    {
        this.m_editItemSetConditionValueLov = m_editItemSetConditionValueLov;
    }

    public RichInputListOfValues getEditItemSetConditionValueLov()
    {
        return m_editItemSetConditionValueLov;
    }

    public void setAddItemConditionRadio(RichSelectOneRadio m_addItemConditionRadio)
    {
        this.m_addItemConditionRadio = m_addItemConditionRadio;
    }

    public RichSelectOneRadio getAddItemConditionRadio()
    {
        return m_addItemConditionRadio;
    }

    public void setAddItemConditionItemSoc(RichSelectOneChoice m_addItemConditionItemSoc)
    {
        this.m_addItemConditionItemSoc = m_addItemConditionItemSoc;
    }

    public RichSelectOneChoice getAddItemConditionItemSoc()
    {
        return m_addItemConditionItemSoc;
    }

    public void setAddItemOperatorSoc(RichSelectOneChoice m_addItemOperatorSoc)
    {
        this.m_addItemOperatorSoc = m_addItemOperatorSoc;
    }

    public RichSelectOneChoice getAddItemOperatorSoc()
    {
        return m_addItemOperatorSoc;
    }

    public void setAddItemOperatorStringSoc(RichSelectOneChoice m_addItemOperatorStringSoc)
    {
        this.m_addItemOperatorStringSoc = m_addItemOperatorStringSoc;
    }

    public RichSelectOneChoice getAddItemOperatorStringSoc()
    {
        return m_addItemOperatorStringSoc;
    }

    public void setAddItemConditionValue(RichInputText m_addItemConditionValue)
    {
        this.m_addItemConditionValue = m_addItemConditionValue;
    }

    public RichInputText getAddItemConditionValue()
    {
        return m_addItemConditionValue;
    }

    public void setAddItemConditionValueLov(RichInputListOfValues m_addItemConditionValueLov)
    {
        this.m_addItemConditionValueLov = m_addItemConditionValueLov;
    }

    public RichInputListOfValues getAddItemConditionValueLov()
    {
        return m_addItemConditionValueLov;
    }

    public void setAddItemChargeTypeSoc(RichSelectOneChoice m_addItemChargeTypeSoc)
    {
        this.m_addItemChargeTypeSoc = m_addItemChargeTypeSoc;
    }

    public RichSelectOneChoice getAddItemChargeTypeSoc()
    {
        return m_addItemChargeTypeSoc;
    }

    public void setAddItemChargeTypeForConfigSoc(RichSelectOneChoice m_addItemChargeTypeForConfigSoc)
    {
        this.m_addItemChargeTypeForConfigSoc = m_addItemChargeTypeForConfigSoc;
    }

    public RichSelectOneChoice getAddItemChargeTypeForConfigSoc()
    {
        return m_addItemChargeTypeForConfigSoc;
    }

    public void setAddItemConditionPanel(RichPanelLabelAndMessage m_addItemConditionPanel)
    {
        this.m_addItemConditionPanel = m_addItemConditionPanel;
    }

    public RichPanelLabelAndMessage getAddItemConditionPanel()
    {
        return m_addItemConditionPanel;
    }

    public void setAddItemConditionItemUnitIt(RichInputText m_addItemConditionItemUnitIt)
    {
        this.m_addItemConditionItemUnitIt = m_addItemConditionItemUnitIt;
    }

    public RichInputText getAddItemConditionItemUnitIt()
    {
        return m_addItemConditionItemUnitIt;
    }

    public void setEditItemPopup(RichPopup m_editItemPopup)
    {
        this.m_editItemPopup = m_editItemPopup;
    }

    public RichPopup getEditItemPopup()
    {
        return m_editItemPopup;
    }

    public void setEditItemConditionRadio(RichSelectOneRadio m_editItemConditionRadio)
    {
        this.m_editItemConditionRadio = m_editItemConditionRadio;
    }

    public RichSelectOneRadio getEditItemConditionRadio()
    {
        return m_editItemConditionRadio;
    }

    public void setEditItemConditionItemSoc(RichSelectOneChoice m_editItemConditionItemSoc)
    {
        this.m_editItemConditionItemSoc = m_editItemConditionItemSoc;
    }

    public RichSelectOneChoice getEditItemConditionItemSoc()
    {
        return m_editItemConditionItemSoc;
    }
}
