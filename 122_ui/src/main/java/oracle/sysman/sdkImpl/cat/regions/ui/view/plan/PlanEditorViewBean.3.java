package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class PlanEditorViewBean extends CBAPageViewBean
{
    /**
     * Logger for messages.
     */
    private static Logger       m_log                 = Logger.getLogger(PlanEditorViewBean.class);

    private RichSelectOneChoice m_revisionStartDateSoc;

    private RichTree            m_navigatorTree;

    private RichCommandMenuItem m_viewActiveHistoryMenu;

    private RichCommandToolbarButton m_viewActiveHistoryButton;

    private RichPanelStretchLayout m_workArea;

    private RichSelectOneChoice m_editItemOperatorSoc;
    
    private RichSelectOneChoice m_editItemOperatorStringSoc;

    private RichInputText       m_editItemConditionValue;

    private RichInputListOfValues m_editItemConditionValueLov;

    private RichSelectOneChoice m_editItemChargeTypeSoc;

    private RichSelectOneChoice m_editItemChargeTypeForConfigSoc;

    private RichPanelLabelAndMessage m_editItemConditionPanel;

    private RichInputText       m_editItemConditionItemUnitIt;

    private RichCommandToolbarButton m_editItemButton;

    private RichCommandToolbarButton m_addItemButton;

    private RichCommandToolbarButton m_removeItemButton;

    private RichPopup           m_itemInfoPopup;

    private RichPopup           m_importPopup;

    private RichDialog          m_importDialog;

    /**
     * Sets the editItemOperatorSoc property.
     * 
     * @param editItemOperatorSoc the editItemOperatorSoc to set.
     */
    public void setEditItemOperatorSoc(RichSelectOneChoice editItemOperatorSoc)
    {
        m_editItemOperatorSoc = editItemOperatorSoc;
    }

    /**
     * Gets the editItemOperatorSoc property.
     * 
     * @return Returns the editItemOperatorSoc.
     */
    public RichSelectOneChoice getEditItemOperatorSoc()
    {
        return m_editItemOperatorSoc;
    }
    
    /**
     * Sets the m_editItemOperatorStringSoc property.
     * @param m_editItemOperatorStringSoc the editItemOperatorStringSoc to set.
     */
    public void setEditItemOperatorStringSoc(
            RichSelectOneChoice m_editItemOperatorStringSoc) {
        this.m_editItemOperatorStringSoc = m_editItemOperatorStringSoc;
    }

    /**
     * Gets the m_editItemOperatorStringSoc property.
     * @return Returns the m_editItemOperatorStringSoc.
     */
    public RichSelectOneChoice getEditItemOperatorStringSoc() {
        return m_editItemOperatorStringSoc;
    }

    /**
     * Sets the editItemConditionValue property.
     * 
     * @param editItemConditionValue the editItemConditionValue to set.
     */
    public void setEditItemConditionValue(
            RichInputText editItemConditionValue)
    {
        m_editItemConditionValue = editItemConditionValue;
    }

    /**
     * Gets the editItemConditionValue property.
     * 
     * @return Returns the editItemConditionValue.
     */
    public RichInputText getEditItemConditionValue()
    {
        return m_editItemConditionValue;
    }

    /**
     * Sets the editItemConditionValueLov property.
     * 
     * @param editItemConditionValueLov the editItemConditionValueLov to set.
     */
    public void setEditItemConditionValueLov(RichInputListOfValues editItemConditionValueLov)
    {
        m_editItemConditionValueLov = editItemConditionValueLov;
    }

    /**
     * Gets the editItemConditionValueLov property.
     * 
     * @return Returns the editItemConditionValueLov.
     */
    public RichInputListOfValues getEditItemConditionValueLov()
    {
        return m_editItemConditionValueLov;
    }

    /**
     * Sets the editItemChargeTypeSoc property.
     * 
     * @param editItemChargeTypeSoc the editItemChargeTypeSoc to set.
     */
    public void setEditItemChargeTypeSoc(RichSelectOneChoice editItemChargeTypeSoc)
    {
        m_editItemChargeTypeSoc = editItemChargeTypeSoc;
    }

    /**
     * Gets the editItemChargeTypeSoc property.
     * 
     * @return Returns the editItemChargeTypeSoc.
     */
    public RichSelectOneChoice getEditItemChargeTypeSoc()
    {
        return m_editItemChargeTypeSoc;
    }

    /**
     * Sets the editItemChargeTypeForConfigSoc property.
     * 
     * @param editItemChargeTypeForConfigSoc the editItemChargeTypeForConfigSoc to set.
     */
    public void setEditItemChargeTypeForConfigSoc(RichSelectOneChoice editItemChargeTypeForConfigSoc)
    {
        m_editItemChargeTypeForConfigSoc = editItemChargeTypeForConfigSoc;
    }

    /**
     * Gets the editItemChargeTypeForConfigSoc property.
     * 
     * @return Returns the editItemChargeTypeForConfigSoc.
     */
    public RichSelectOneChoice getEditItemChargeTypeForConfigSoc()
    {
        return m_editItemChargeTypeForConfigSoc;
    }

    /**
     * Sets the editItemConditionPanel property.
     * 
     * @param editItemConditionPanel the editItemConditionPanel to set.
     */
    public void setEditItemConditionPanel(RichPanelLabelAndMessage editItemConditionPanel)
    {
        m_editItemConditionPanel = editItemConditionPanel;
    }

    /**
     * Gets the editItemConditionPanel property.
     * 
     * @return Returns the editItemConditionPanel.
     */
    public RichPanelLabelAndMessage getEditItemConditionPanel()
    {
        return m_editItemConditionPanel;
    }

    /**
     * Sets the editItemConditionItemUnitIt property.
     * 
     * @param editItemConditionItemUnitIt the editItemConditionItemUnitIt to set.
     */
    public void setEditItemConditionItemUnitIt(RichInputText editItemConditionItemUnitIt)
    {
        m_editItemConditionItemUnitIt = editItemConditionItemUnitIt;
    }

    /**
     * Gets the editItemConditionItemUnitIt property.
     * 
     * @return Returns the editItemConditionItemUnitIt.
     */
    public RichInputText getEditItemConditionItemUnitIt()
    {
        return m_editItemConditionItemUnitIt;
    }

    /**
     * Sets the editItemButton property.
     * 
     * @param editItemButton the editItemButton to set.
     */
    public void setEditItemButton(RichCommandToolbarButton editItemButton)
    {
        m_editItemButton = editItemButton;
    }

    /**
     * Gets the editItemButton property.
     * 
     * @return Returns the editItemButton.
     */
    public RichCommandToolbarButton getEditItemButton()
    {
        return m_editItemButton;
    }

    /**
     * Sets the addItemButton property.
     * 
     * @param addItemButton the addItemButton to set.
     */
    public void setAddItemButton(RichCommandToolbarButton addItemButton)
    {
        m_addItemButton = addItemButton;
    }

    /**
     * Gets the addItemButton property.
     * 
     * @return Returns the addItemButton.
     */
    public RichCommandToolbarButton getAddItemButton()
    {
        return m_addItemButton;
    }

    /**
     * Sets the removeItemButton property.
     * 
     * @param removeItemButton the removeItemButton to set.
     */
    public void setRemoveItemButton(RichCommandToolbarButton removeItemButton)
    {
        m_removeItemButton = removeItemButton;
    }

    /**
     * Gets the removeItemButton property.
     * 
     * @return Returns the removeItemButton.
     */
    public RichCommandToolbarButton getRemoveItemButton()
    {
        return m_removeItemButton;
    }

    public void setInitPlanEditor(ChargePlan plan)
    {
        setInitPlanEditorLocal(plan, false);
    }

    private void setInitPlanEditorLocal(ChargePlan plan, boolean restoreState)
    {
        try
        {
            PlanEditorModelBean model = getModel();

            // set mode: if plan id exists then view or edit mode else create mode
            model.setMode(((plan == null) || (plan.getPlanId() != null) ? "edit"
                    : "create"));

            // only set name to default if no name was previously entered
            if (plan != null && plan.getPlanName() == null && model.getMode().equals("create"))
            {
                // Only a new plan with no name gets the default message text. A name already typed
                // in, for example when the page state is restored, is kept.
                plan.setPlanName(getMsgString("EP_NEW_PLAN_NAME"));
            }

            // set plan to be viewed or edited
            model.setPlan(plan);

            // The unchanged copy is saved only on a first entry into edit mode. When state is
            // being restored (restoreState is true), the "OldPlan" saved earlier is kept, so the
            // baseline is not replaced by partly edited data.
            if ((model.getMode().equals("edit")) && !restoreState)
            {
                // save the old plan for creating a history record if necessary
                getCbaBean().getParamMap().put("OldPlan", plan.copy());
            }

            // Clears the selected and disclosed row sets before they are filled again, so keys
            // from the previous plan never stay selected.
            initNavigatorRowKeys();
            
            if(!model.isUniversalPlan())
            {
                showTemplate();
            }
            else
            {
                model.setTreeNodeType(ChargePlanNode.NodeType.UniversalPlanVersion);
                
                //sync navigator table selection to changed data
                if(model.getUniversalRateSelectedRows() == null)
                {
                    model.setUniversalRateSelectedRows(new RowKeySetImpl());
                }
                else
                {
                    model.getUniversalRateSelectedRows().clear();
                }
                
                // Only when there is at least one universal rate is row 0 selected and the button
                // state taken from it. With no rates, the selection stays empty and the disable
                // flags keep their earlier values.
                if(model.getPlan().getUniversalRates().size() > 0 )
                {
                    //select row 0
                    UniversalRate univRate = (UniversalRate)model.getPlan().getUniversalRates().get(0);
                    //enable/disable delete base plan item delete button
                    model.setDisableUnivItemDelete(univRate.getConditionExpression() == null);
                    // Editing is disabled only when the selected rate uses the standard formula
                    // type.
                    model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));
                    model.getUniversalRateSelectedRows().add(new Integer(0));
                }
            }
        }
        catch (Exception ex)
        {
            // Every failure here is only logged, so the model may be left half set up, for example
            // with the mode set but no plan.
            m_log.severe(ex.getMessage(), ex);
        }
    }

    /**
     * Chooses the template to show for a non-universal plan. With no templates, the tree node type
     * becomes NoTemplates and no template is shown.
     */
    private void showTemplate()
    {
        PlanEditorModelBean model = getModel();

        if (model.getPlan().getTemplates().size() == 0)
        {
            model.setTreeNodeType(ChargePlanNode.NodeType.NoTemplates);
        }
        else
        {
            // The "PlanTemplateId" kept in the parameter map may belong to another plan. It is
            // used only if it matches one of this plan's templates, and otherwise the current
            // template is used.
            oracle.jbo.domain.Number templateId = (oracle.jbo.domain.Number) getCbaBean().getParamMap().get("PlanTemplateId");

            // make sure template id is in chosen plan
            boolean found = false;
            if (templateId != null)
            {
                for (ChargeTemplate ct : model.getPlan().getTemplates())
                {
                    // The ids are compared with longValue() because the two Number objects are not
                    // the same instances.
                    if (ct.getTemplateId().longValue() == templateId.longValue())
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    templateId = null;
                }
            }

            if (templateId == null)
            {
                // if no template id or not found then use the current template
                templateId = model.getCurrentTemplate().getTemplateId();
            }

            // The boolean true is passed unchanged to the two-argument showTemplate overload.
            showTemplate(templateId, true);
        }
    }

    /**
     * Sets the model up for read-only browsing. The map must hold "PlanTreeNodes" (a List) and
     * "Plan" (a ChargePlan).
     */
    public void setInitPlanOverview(Map map)
    {
        PlanEditorModelBean model = getModel();

        try
        {
            // initialize model for browse mode
            model.setMode("browse");

            model.setPlanTreeNodes((List)map.get("PlanTreeNodes"));
            model.setPlanInViewMode((ChargePlan)map.get("Plan"));

            model.setTreeNodeType(model.isUniversalPlan()? 
                                      ChargePlanNode.NodeType.UniversalPlanVersion : ChargePlanNode.NodeType.PlanVersion);

            // there is nothing in the item table initially selected
            model.setEditItemDisabled(true);

            // The row keys are worked out before the row sets are cleared. Passing a null template
            // id means the third element is always null, so only the plan and version keys are
            // used below.
            Object[] rowKeys = getNavigatorRowKeys(null);

            initNavigatorRowKeys();

            // select the plan version node and disclose its plan node
            model.getNavigatorSelectedRows().add(rowKeys[1]);
            model.getNavigatorDisclosedRows().add(rowKeys[0]);
        }
        catch (Exception ex)
        {
            // Failures are only logged, so the page may show browse mode with no selection.
            m_log.severe(ex.getMessage(), ex);
        }
    }

    private void initNavigatorRowKeys()
    {
        PlanEditorModelBean model = getModel();

        if (model.getNavigatorSelectedRows() == null)
        {
            model.setNavigatorSelectedRows(new RowKeySetImpl());
        }
        model.getNavigatorSelectedRows().clear();

        if (model.getNavigatorDisclosedRows() == null)
        {
            model.setNavigatorDisclosedRows(new RowKeySetImpl());
        }
        model.getNavigatorDisclosedRows().clear();
    }

    /**
     * Returns an array of three row keys in the order plan, version, template. The plan node and
     * version node types depend on whether the plan is universal. The plan is searched from the
     * tree root (null parent), the version under the plan's key, and the template under the
     * version's key.
     */
    private Object[] getNavigatorRowKeys(oracle.jbo.domain.Number templateId)
    {
        PlanEditorModelBean model = getModel();
        
        //determine node types: Plan/UniversalPlan, PlanVersion/UniversalPlanVersion, Template
        ChargePlanNode.NodeType planType = null;
        ChargePlanNode.NodeType versionType = null;
        
        if(model.isUniversalPlan())
        {
            planType = ChargePlanNode.NodeType.UniversalPlan;
            versionType = ChargePlanNode.NodeType.UniversalPlanVersion;
        }
        else
        {
            planType = ChargePlanNode.NodeType.Plan;
            versionType = ChargePlanNode.NodeType.PlanVersion;            
        }

        Object planRowKey = (new FindChildNodeById(model.getTreeModel(), null,
                                                   planType,
                                                   model.getPlan().getPlanId())).getRowKey();

        Object versionRowKey = (new FindChildNodeById(model.getTreeModel(), planRowKey,
                                                      versionType,
                                                      model.getPlan().getPlanVersionId())).getRowKey();

        Object templateRowKey = null;

        // With a null templateId no template search runs, and the third key stays null.
        if (templateId != null)
        {
            templateRowKey = (new FindChildNodeById(model.getTreeModel(), versionRowKey,
                                                    ChargePlanNode.NodeType.Template, templateId)).getRowKey();
        }

        return new Object[] { planRowKey, versionRowKey, templateRowKey };
    }

    /**
     * Reloads the overview for a view type and plan. Passing no version id leaves the choice of
     * version to loadPlan.
     */
    private void resetPlanOverview(PlanView viewType, oracle.jbo.domain.Number planId)
    {
        resetPlanOverview(viewType, planId, null);
    }

    private void resetPlanOverview(PlanView viewType, oracle.jbo.domain.Number planId, oracle.jbo.domain.Number planVersionId)
    {
        // clear the load plan values from a prior edit session
        clearLoadPlanParams();

        PlanEditorModelBean model = getModel();
        model.setViewType(viewType);

        // The tree is loaded again for the new view type before the plan, so that the row keys
        // worked out in setInitPlanOverview come from this tree.
        List<ChargePlanNode> treeNodes = (List)executeOperationBinding("loadPlanTree",
                                                                       new String[] { "view" },
                                                                       new Object[] { viewType });

        // A null plan id falls back to id 1.
        if (planId == null)
        {
            // The default plan at id one is selected when none is specified.
            planId = new oracle.jbo.domain.Number(1L);
        }

        ChargePlan plan = loadPlan(planId, planVersionId);
        Map map = new HashMap();
        map.put("PlanTreeNodes", treeNodes);
        map.put("Plan", plan);
        setInitPlanOverview(map);

        // These components are redrawn through partial page rendering. Any component changed here
        // that is not added as a target would keep showing stale content.
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_viewActiveHistoryMenu);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_viewActiveHistoryButton);
    }

    /**
     * Only marks the request as a plan creation. No navigation happens in this method.
     */
    public void addPlanListener(ActionEvent ae) throws SQLException
    {
        // clear the load plan values from a prior edit session
        clearLoadPlanParams();

        // notify parent view that this is an add
        getCbaBean().getParamMap().put("CreatePlan", true);

    }

    public void addRevisionListener(ActionEvent ae) throws SQLException
    {
        PlanEditorModelBean model = getModel();

        // A missing plan shows an error and stops before the revision popup is opened.
        if (model.isPlanNotFound())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_PLAN_NOT_FOUND"));
            return;
        }

        invokePopup("popEP");
    }

    public void itemHelpListener(ActionEvent ae) throws SQLException
    {
        PlanEditorModelBean model = getModel();

        if (model.getClickedItemId() == null)
        {
            return;
        }

        try
        {
            // itemId is taken from the clicked item id only after the null check above.
            int itemId = 0;
            {
                itemId = model.getClickedItemId().intValue();
            }

            CbaItem itemDef = (CbaItem)executeOperationBinding("loadCbaItem", new String[] { "itemId" },
                                                         new Object[] { itemId });

            // When no item definition is found, an empty CbaItem is used, so the popup still has
            // an object to bind to.
            if (itemDef == null)
            {
                itemDef = new CbaItem();
            }

            model.setClickedItemDef(itemDef);

            UIComponent source = (UIComponent)ae.getSource();
            RichPopup.PopupHints hints = new RichPopup.PopupHints();

            // The popup is lined up with the component that was clicked, using the before-end
            // alignment.
            hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source)
                 .add(RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source)
                 .add(RichPopup.PopupHints.HintTypes.HINT_ALIGN,
                      RichPopup.PopupHints.AlignTypes.ALIGN_BEFORE_END);
            m_itemInfoPopup.show(hints);
        }
        catch (Exception e)
        {
            m_log.severe("Item help info error", e);
        }
    }

    /**
     * Keeps the version being viewed as the source of the new revision, and preselects the first
     * plan period. When there are no periods, the start date is the empty string, which the dialog
     * listener rejects.
     */
    public void addRevisionFetchListener(PopupFetchEvent pfe)
    {
        PlanEditorModelBean model = getModel();
        model.setSourcePlanVersionId(model.getPlan().getPlanVersionId());
        Set<String> planPeriods = (Set)executeOperationBinding("getPlanPeriods",
                                     new String[] { "planId" },
                                     new Object[] { model.getPlan().getPlanId() });

        model.setPlanPeriods(planPeriods);
        model.setRevisionStartDate(model.getPlanPeriods().size() > 0 ?
                                      (String)((SelectItem)model.getPlanPeriods().get(0)).getValue() : "");
    }

    public void addRevisionDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();

        // An empty start date shows an error next to the start date choice, and nothing is
        // navigated or stored.
        if (model.getRevisionStartDate().equals(""))
        {
            AdfUtil.showMessageDialog(m_revisionStartDateSoc.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_NO_EFFECTIVE_DATE"));
            return;
        }

        setLoadPlanParams(model.getPlan().getPlanId(), model.getSourcePlanVersionId());

        // notify parent view that we need to create a revision
        Date startDate = null;
        Date endDate = null;

        try
        {

            // attempt to set the start date for a new plan revision
            DateFormat df =
                DateFormat.getDateInstance(DateFormat.MEDIUM,
                                           FacesContext.getCurrentInstance().getViewRoot().getLocale());
            // The text is parsed with the MEDIUM date style in the view's locale, so it must use
            // the same format as the period labels. If parsing fails, the exception is swallowed
            // and startDate stays null, which is then passed on as null.
            startDate = new Date(new java.sql.Date(df.parse(model.getRevisionStartDate()).getTime()));
            // endDate set below
        }
        catch (Exception e)
        {
        }

        // The end date of the new revision is taken from the version that covers the start date.
        // If there is no such version, the end date stays null.
        ChargePlanVersion planVersion = getPlanVersion(startDate);

        if (planVersion != null)
        {
            endDate = planVersion.getEndDate();
        }

        getCbaBean().getParamMap().put("StartDate", startDate);
        getCbaBean().getParamMap().put("EndDate", endDate);
        getCbaBean().getParamMap().put("CreateNewVersion", true);

        // programatically navigate to the edit page
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        // The parameter map values set above are what the editor page reads after this navigation.
        nh.handleNavigation(fc, "", "goto_plan_editor");
    }

    public void editPlanListener(javax.faces.event.ActionEvent actionEvent)
    {
        PlanEditorModelBean model = getModel();

        if (!allowRevisionEditing())
        {
            return;
        }

        // Copies the peak hour set id from the matching version onto the plan. Ids that are null
        // are skipped, and the ids are compared as int values.
        for (ChargePlanVersion pv : model.getPlan().getPlanVersions())
        {
            if (pv.getPlanVersionId() != null
                && model.getPlan().getPlanVersionId() != null
                && pv.getPlanVersionId().intValue() == model.getPlan().getPlanVersionId().intValue())
            {
                model.getPlan().setPeakHourSetId(pv.getPeakHourSetId());
            }

        }

        // establish value setting in the CBABean to restore state
        // this view is replaced when we navigate to the editor
        setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId(),
                          model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template) ?
                          model.getCurrentTemplate().getTemplateId() : null);
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_plan_editor");
    }

    private boolean allowRevisionEditing()
    {
        PlanEditorModelBean model = getModel();

        if (model.isPlanNotFound())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_PLAN_NOT_FOUND"));
            return false;
        }

        // The report cycle start date splits history from current. Only a plan that starts on or
        // after this date can be edited.
        Date startDate = model.getPlan().getReportCycleStartDate();

        // edit history not allowed
        if (model.getPlan().getStartDate().dateValue().getTime() < startDate.dateValue().getTime()
            && model.getPlan().getEndDate() != null
            && model.getPlan().getEndDate().dateValue().getTime() < startDate.dateValue().getTime())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.INFORMATION,
                                      null,
                                      getFormatedMsg("EP_ERR_EDIT_HISTORY_NOT_ALLOWED",
                                                     new Object[] { getDateRange() }));

            return false;
        }

        // edit current not allowed
        if (model.getPlan().getStartDate().dateValue().getTime() < startDate.dateValue().getTime()
            && (model.getPlan().getEndDate() == null || model.getPlan().getEndDate().dateValue().getTime() > startDate.dateValue().getTime()))
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.INFORMATION,
                                      null,
                                      getFormatedMsg("EP_ERR_EDIT_CURRENT_NOT_ALLOWED",
                                                     new Object[] { getDateRange() }));

            return false;
        }

        return true;
    }

    public void viewItemListener(javax.faces.event.ActionEvent actionEvent)
    {
        // programatically navigate to the item viewer
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_item_viewer");
    }

    /**
     * getModel() is called only for its effect, and its result is not used.
     */
    public void exportLatestVersionsOfAllPlans(FacesContext context, OutputStream out) throws Exception
    {
        getModel();
        
        OutputStreamWriter w = null;
        try
        {
            String fileString = null;
            fileString = (String)executeOperationBinding("exportLatestVersionsOfAllPlans", null, null);

            // The text is written as UTF-8. If an exception occurs, an error dialog is shown and
            // the writer is still closed in the finally block.
            w = new OutputStreamWriter(out, "UTF-8");
            w.write(fileString);
            w.flush();
        }
        catch (Exception e)
        {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("EXPORT_FAILED"), false);
            m_log.severe(e.getMessage(), e);
            return;
        }
        finally
        {
            if (w != null)
                w.close();
        }
    }
  
    /*
     *   Export the charge plan version to the given output stream
     */
public void exportChargePlanVersion(FacesContext context, OutputStream out) throws Exception
  {
    PlanEditorModelBean model = getModel();
    
    ChargePlan plan = model.getPlan();
    // The plan must have a start date; a null one would throw here, outside the try block.
    java.util.Date date = plan.getStartDate().dateValue();

    //used to preserve the planName before replacing if it is universal plan
    String planName = plan.getPlanName();

    String entityType = null;
    if(model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template))
    {
        entityType = model.getCurrentTemplate().getTargetType();
    }
    // A universal plan is exported under the fixed name "BasePlan". The plan's own name is not
    // changed.
    if(plan.isUniversal())
    {
        planName = "BasePlan";
    }

    OutputStreamWriter w = null;
    try
    {
        String fileString = null;
        fileString = (String)executeOperationBinding("exportPlan", 
                                     new String[] {"planName", "entityType", "startDate" }, 
                                     new Object[] {planName, entityType, date });
        w = new OutputStreamWriter(out, "UTF-8");
        w.write(fileString);
        w.flush();
        // This check comes after write() has already used fileString, so it only controls whether
        // the confirmation message is shown.
        if(fileString != null)
        {
            String msg = getFormatedMsg("CHARGE_PLAN_EXPORTED", new Object[] {planName});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
        }
    }
    catch (Exception e)
    {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("EXPORT_FAILED"), false);
        m_log.severe(e.getMessage(), e);
        return;
    }
    finally
    {
        if (w != null)
            w.close();
    }
  }
    
    //listener for PopupFetchEvent for opening importPlanPopup
    public void importPlanFetchListener(PopupFetchEvent pfe)
    {
        getModel();
        //set start dates
        setImportStartDates(null);
    }
    
    //listener for PopupFetchEvent for opening importPopup
    public void importFetchListener(PopupFetchEvent pfe)
    {
        PlanEditorModelBean model = getModel();
        //reset values
        setImportFile(null);
        // The import state is reset each time the popup opens, and stale component values are
        // cleared, so input from an earlier use of the popup does not show again.
        model.setImportMode("");

        resetStaleValues(m_importPopup);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_importDialog);

        //set start dates
        setImportStartDates(null);
    }
    
    //listener for PopupFetchEvent for opening importPopup for a revision of the current plan
    public void importPlanRevFetchListener(PopupFetchEvent pfe)
    {
        PlanEditorModelBean model = getModel();
        //set start dates
        setImportStartDates(model.getPlan().getPlanId());
    }

}
