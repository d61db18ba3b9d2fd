package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.CBABean;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

public class PlanEditorViewBean extends CBAPageViewBean 
{
  private RichPanelHeader m_pageHeader;
  private RichCommandMenuItem m_editPlanButton;
  private UIComponent m_suggestPlanButton;
  private RichTree m_navigatorTree;
  private RichPanelStretchLayout m_workArea;
  private RichCommandToolbarButton m_removeTemplateButton;
  private RichSelectOneChoice m_portalTemplateSoc;
  private RichTable m_planViewTable;
  private RichTable m_universalRateTable;
  private RichCommandToolbarButton m_editItemButton;
  private RichCommandToolbarButton m_addItemButton;
  private RichCommandToolbarButton m_setupConfigButton;
  private RichCommandMenuItem m_exportPlanButton;
  private CBABean m_cbaBean;

  public void deletePlanListener(ActionEvent actionEvent)
  {
    PlanEditorModelBean model = getModel();
    if (model.isPlanNotFound())
    {
      AdfUtil.showMessageDialog(null,
                                AdfUtil.MESSAGE_TYPE.ERROR,
                                null,
                                getMsgString("EP_ERR_PLAN_NOT_FOUND"));
      return;
    }
    String title;
    String proceedMsg = null;
    String errMsg = null;
    // Plan nodes get the plan title; every other node type, including universal plans and
    // versions, gets the revision title.
    title = model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan) ? getMsgString("EP_DELETE_DIALOG_TITLE") :
    getMsgString("EP_DELETE_REVISION_DIALOG_TITLE");
    if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan))
    {
      errMsg = getMsgString("EP_DELETE_UNIVERSAL_FAILED");
    }
    else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan))
    {
      // A plan still associated with targets, or still used as a default plan, cannot be deleted;
      // each check runs only when the previous one found nothing.
      boolean exists = (Boolean)executeOperationBinding("checkIfPlanTargetAssocExists", new String[] {"planId"},
                                                        new Object[] {model.getPlan().getPlanId()});
      if (exists)
      {
        errMsg = getMsgString("EP_DELETE_PLAN_FAILED_INUSE");
      }
      else
      {
        exists = (Boolean)executeOperationBinding("checkIfDefaultPlanExists", new String[] {"planId"},
                                                  new Object[] {model.getPlan().getPlanId()});
        if (exists)
        {
          errMsg = getMsgString("EP_DELETE_PLAN_FAILED_DEFAULT");
        }
        else
        {
          proceedMsg = getMsgString("EP_DELETE_EXTENDED_PROCEED");
        }
      }
    }
    else
    {
      Date startDate = model.getPlan().getReportCycleStartDate();
      // A version whose start date is on or before the report cycle start date is refused, since
      // it already covers charged periods; only later versions can be deleted.
      if (model.getPlan().getStartDate().dateValue().getTime() <= startDate.dateValue().getTime())
      {
        errMsg = getFormatedMsg("EP_DELETE_VERSION_FAILED", new Object[] {getDateRange()});
      }
      else
      {
        proceedMsg = getFormatedMsg("EP_DELETE_VERSION_PROCEED", new Object[] {getDateRange()});
      }
    }
    // An error ends the action with an information dialog; otherwise the confirmation popup
    // carries the proceed message, and the actual delete runs in deletePlanDialogListener.
    if (errMsg != null)
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, "", errMsg, false);
      return;
    }
    model.setDeleteTitle(title);
    model.setDeleteMessage(proceedMsg);
    invokePopup("popDP");
  }

  public void estimatePlanListener(ActionEvent ae)
  {
    PlanEditorModelBean model = getModel();
    if (model.isPlanNotFound())
    {
      AdfUtil.showMessageDialog(null,
                                AdfUtil.MESSAGE_TYPE.ERROR,
                                null,
                                getMsgString("EP_ERR_PLAN_NOT_FOUND"));
      return;
    }
    // The template id is passed only when a template node is selected, so the estimate page opens
    // on that template; otherwise it covers the whole plan or version.
    setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId(),
                      model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template) ? model.getCurrentTemplate().getTemplateId() : null);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_plan_estimate");
  }

  public String getEstimateRestoreState()
  {
    String estState = (String)getCbaBean().getParamMap().get("EstimateState");
    // Returns the string "yes" only when the param map's EstimateState equals "restore"; missing
    // or other values give "no".
    return estState != null && estState.equals("restore") ? "yes" : "no";
  }

  public void suggestPlanListener(ActionEvent ae)
  {
    clearLoadPlanParams();
    // Both suggest flows clear the previous plan parameters first and flag CreatePlan so the
    // wizard starts a new plan instead of editing the loaded one.
    getCbaBean().getParamMap().put("CreatePlan", true);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_suggest_plan_wizard");
  }

  public void suggestPlanETListener(ActionEvent ae)
  {
    clearLoadPlanParams();
    getCbaBean().getParamMap().put("CreatePlan", true);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_suggest_plan_et_wizard");
  }

  public void suggestEntityTypeListener(ActionEvent ae)
  {
    PlanEditorModelBean model = getModel();
    // Does nothing when the current revision may not be edited; allowRevisionEditing is expected
    // to tell the user why.
    if (!allowRevisionEditing())
    {
      return;
    }
    setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId(), null);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_suggest_ent_type_wiz");
  }

  public void setReturnFromEstimate(Map map)
  {
    restoreState();
  }

  public void deletePlanDialogListener(DialogEvent de)
  {
    PlanEditorModelBean model = getModel();

    if (!model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan))
    {
      ChargePlanVersion planVersion = null;

      int index = -1;
      // Finds the position of the version being deleted in the plan's version list; index stays -1
      // when it is absent.
      for (int i = 0; i < model.getPlan().getPlanVersions().size(); i++)
      {
        planVersion = (ChargePlanVersion)model.getPlan().getPlanVersions().get(i);
        if (planVersion.getPlanVersionId().longValue() == model.getPlan().getPlanVersionId().longValue())
        {
          index = i;
          break;
        }
      }
      // When a following version exists in the list, it takes over the deleted version's end date
      // so the date range stays continuous, and it is flagged modified so the change is saved with
      // the removal.
      if (index != -1 && (index + 1) < model.getPlan().getPlanVersions().size())
      {
        planVersion = (ChargePlanVersion)model.getPlan().getPlanVersions().get(index + 1);
        planVersion.setEndDate(model.getPlan().getEndDate());
        planVersion.setModified(true);
      }
      executeOperationBinding("removePlanVersion", new String[] {"plan"}, new Object[] {model.getPlan()});
      // After removing a version the overview reloads the same plan; after deleting a whole plan
      // it reloads with no plan id.
      resetPlanOverview(model.getViewType(), model.getPlan().getPlanId());
    }
    else
    {
      // The message is built before deletion because the plan name is read from the model, which
      // resetPlanOverview replaces.
      String msg = getFormatedMsg("EP_PLAN_REMOVE_MSG", new Object[] {model.getPlan().getPlanName()});
      executeOperationBinding("deleteChargeplan", new String[] {"planId"}, new Object[] {model.getPlan().getPlanId()});
      resetPlanOverview(model.getViewType(), null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");

    }
  }

  public void viewActiveHistoryPlansListener(ActionEvent ae)
  {
    PlanEditorModelBean model = getModel();
    PlanView viewType =
      model.getViewType().equals(PlanView.Active) ? PlanView.ActiveAndHistory : PlanView.Active;
    getCbaBean().getParamMap().put("PlanView", viewType);
    resetPlanOverview(viewType, model.getPlan().getPlanId());
  }


  public void invokePopup(String id)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    ExtendedRenderKitService service =
      Service.getRenderKitService(facesContext, ExtendedRenderKitService.class);
    // The popup is looked up relative to the edit item button, so that button must be bound and
    // sit inside a region, or this fails.
    UIComponent popup = findComponent(m_editItemButton, id);
    String clientId = popup.getClientId(facesContext);
    // The popup is opened on the client by script, which needs the full client id rather than the
    // short component id.
    service.addScript(facesContext,
                      "AdfPage.PAGE.findComponent('" + clientId + "').show();");
  }

  // Looks the id up inside the nearest enclosing region of root.
  @Override
  public UIComponent findComponent(UIComponent root, String id)
  {
    while (!(root instanceof RichRegion))
    {
      root = root.getParent();
    }
    UIComponent component = root.findComponent(id);
    return component;
  }

  public void setCbaBean(CBABean m_cbaBean)
  {
    this.m_cbaBean = m_cbaBean;
  }

  public CBABean getCbaBean()
  {
    // Each read stamps the current EM user into the param map, creating the map when the bean
    // holds none; a null bean is returned unchanged.
    if (m_cbaBean != null)
    {
      Map paramMap = m_cbaBean.getParamMap();
      if (m_cbaBean.getParamMap() == null)
      {
        paramMap = new HashMap();
      }
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      paramMap.put("EMUser", sc.getEMUser());
      m_cbaBean.setParamMap(paramMap);
    }
    return m_cbaBean;
  }

  public void planNameChangeListener(ValueChangeEvent eve)
  {
    PlanEditorModelBean model = getModel();
    model.getPlan().setPlanName((String)eve.getNewValue());
    // The tree is rebuilt so the renamed plan shows in the navigator, which is then repainted
    // along with the header.
    model.createTreeModel();
    AdfFacesContext.getCurrentInstance().addPartialTarget(m_pageHeader);
    AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
  }


  public void navigatorTreeListener(SelectionEvent eve)
  {
    RowKeySet rks = eve.getAddedSet();
    Iterator it = rks.iterator();
    // Only the first newly selected row is used; an empty selection leaves the editor unchanged.
    if (it.hasNext())
    {
      List rk = (List)it.next();
      m_navigatorTree.setRowKey(rk);
      ChargePlanNode treeNode = (ChargePlanNode)m_navigatorTree.getRowData();
      showTreeNode(treeNode);
    }
  }

  private void loadPlan(ChargePlanNode planNode, ChargePlanNode versionNode)
  {
    PlanEditorModelBean model = getModel();
    Number planId = planNode.getId();
    Number planVersionId = (versionNode != null) ? versionNode.getId() : null;
    ChargePlan plan = loadPlan(planId, planVersionId);
    model.setPlanInViewMode(plan);
  }

  private ChargePlan loadPlan(Number planId, Number planVersionId)
  {
    PlanEditorModelBean model = getModel();
    // Reuses the plan already in the model only when both plan id and version id match; a null
    // version id on either side always forces a reload through the binding.
    if (model.getPlan().getPlanId() != null &&
        model.getPlan().getPlanId().longValue() == planId.longValue() &&
        model.getPlan().getPlanVersionId() != null && planVersionId != null &&
        model.getPlan().getPlanVersionId().longValue() == planVersionId.longValue())
    {
      return model.getPlan();
    }
    // The load parameters are written to the shared param map before the binding runs, so the
    // loadPlan operation and later page flows see the same plan and version ids.
    setLoadPlanParams(planId, planVersionId);
    ChargePlan plan =
      (ChargePlan)executeOperationBinding("loadPlan", new String[] {"planId", "planVersionId"},
                                          new Object[] {planId, planVersionId});
    return plan;

  }

  private void clearLoadPlanParams()
  {
    // Every key except PlanView is dropped, so the active/history view choice survives navigation
    // while stale plan ids do not.
    PlanView viewType = (PlanView)getCbaBean().getParamMap().get("PlanView");
    getCbaBean().getParamMap().clear();
    getCbaBean().getParamMap().put("PlanView", viewType);
  }

  private void setLoadPlanParams(Number planId, Number planVersionId)
  {
    setLoadPlanParams(planId, planVersionId, null);
  }

  private void setLoadPlanParams(Number planId, Number planVersionId, Number templateId)
  {
    // The new map is built before clearing, and putAll then overwrites EMUser with the current
    // user as well.
    Map map = getLoadPlanParams(planId, planVersionId, templateId);
    clearLoadPlanParams();
    getCbaBean().getParamMap().putAll(map);
  }

  private Map getLoadPlanParams(Number planId, Number planVersionId, Number templateId)
  {
    // Name, dates and CreateNewVersion are put as explicit nulls so that any earlier values for
    // those keys are masked, not just absent.
    Map paramMap = new HashMap();
    paramMap.put("PlanId", planId);
    paramMap.put("PlanVersionId", planVersionId);
    paramMap.put("PlanTemplateId", templateId);
    paramMap.put("PlanName", null);
    paramMap.put("StartDate", null);
    paramMap.put("EndDate", null);
    paramMap.put("CreateNewVersion", null);
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    paramMap.put("EMUser", sc.getEMUser());
    return paramMap;
  }

  private ChargePlanNode findPlanNode(ChargePlanNode node)
  {
    // Climbs parent nodes to the enclosing plan or universal plan node; returns null when the root
    // is passed without a match.
    if (node == null || (node.getType().equals(ChargePlanNode.NodeType.Plan) || node.getType().equals(ChargePlanNode.NodeType.UniversalPlan)))
    {
      return node;
    }
    return findPlanNode(node.getParentNode());
  }

  private ChargePlanNode findPlanVersionNode(ChargePlanNode node)
  {
    if (node == null || (node.getType().equals(ChargePlanNode.NodeType.PlanVersion) || node.getType().equals(ChargePlanNode.NodeType.UniversalPlanVersion)))
    {
      return node;
    }
    return findPlanVersionNode(node.getParentNode());
  }

  public void showPlanVersionListener(ActionEvent ae)
  {
    PlanEditorModelBean model = getModel();
    RowKeySet rks = m_planViewTable.getSelectedRowKeys();
    Iterator it = rks.iterator();
    if (it.hasNext())
    {
      Object rk = it.next();

      m_planViewTable.setRowKey(rk);
      ChargePlanVersion pv = (ChargePlanVersion)m_planViewTable.getRowData();
      ChargePlan plan = loadPlan(model.getPlan().getPlanId(), pv.getPlanVersionId());
      model.setPlanInViewMode(plan);
      if (model.isUniversalPlan())
      {
        model.setTreeNodeType(ChargePlanNode.NodeType.UniversalPlanVersion);
        selectTreeNode(ChargePlanNode.NodeType.UniversalPlanVersion, pv.getPlanVersionId());
      }
      else
      {
        model.setTreeNodeType(ChargePlanNode.NodeType.PlanVersion);
        selectTreeNode(ChargePlanNode.NodeType.PlanVersion, pv.getPlanVersionId());
      }
      refreshTreeNode();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
    }
  }

  private void showTreeNode(ChargePlanNode node)
  {
    PlanEditorModelBean model = getModel();
    // In browse mode the selected node's plan and version are loaded first; a node with no plan
    // ancestor is ignored. In other modes the loaded plan stays as is.
    if (model.getMode().equals("browse"))
    {
      ChargePlanNode planNode = findPlanNode(node);
      ChargePlanNode versionNode = findPlanVersionNode(node);
      if (planNode == null)
      {
        return;
      }
      loadPlan(planNode, versionNode);
    }
    model.setTreeNodeType(node.getType());
    if (node.getType().equals(ChargePlanNode.NodeType.Template))
    {
      showTemplate(node.getId(), false);
    }
    refreshTreeNode();
  }

  private void refreshTreeNode()
  {
    PlanEditorModelBean model = getModel();
    // Editing and export are turned off for plan-level nodes because those actions apply to a
    // specific version.
    model.setEditPlanDisabled(model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan) ||
                              model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan));
    model.setExportPlanDisabled(model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan) ||
                              model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan));
    if (m_editPlanButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editPlanButton);
    }
    if (m_suggestPlanButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_suggestPlanButton);
    }
    if (m_exportPlanButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_exportPlanButton);
    }
    if (m_workArea != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
    }
  }

  private void selectTreeNode(ChargePlanNode.NodeType type, Number id)
  {
    PlanEditorModelBean model = getModel();
    // Row keys are indexed by depth: 0 is the plan, 1 the version and 2 the template; the template
    // id is passed only for template nodes.
    Object[] rowKeys = getNavigatorRowKeys(type.equals(ChargePlanNode.NodeType.Template) ? id : null);
    model.getNavigatorSelectedRows().clear();
    model.getNavigatorDisclosedRows().clear();
    if (type.equals(ChargePlanNode.NodeType.Template))
    {
      // Ancestors are disclosed so the selected row is visible in the tree.
      model.getNavigatorSelectedRows().add(rowKeys[2]);
      model.getNavigatorDisclosedRows().add(rowKeys[0]);
      model.getNavigatorDisclosedRows().add(rowKeys[1]);
    }
    else if (type.equals(ChargePlanNode.NodeType.PlanVersion) ||
             type.equals(ChargePlanNode.NodeType.UniversalPlanVersion))
    {
      model.getNavigatorSelectedRows().add(rowKeys[1]);
      model.getNavigatorDisclosedRows().add(rowKeys[0]);
    }
    else
    {
      model.getNavigatorSelectedRows().add(rowKeys[0]);
    }
  }

  private void showTemplate(Number templateId, boolean makeTreeSelection)
  {
    PlanEditorModelBean model = getModel();
    if (makeTreeSelection)
    {
      model.getNavigatorSelectedRows().clear();
      if (model.isEditorMode())
      {
        Object rowKey =
          new FindChildNodeById(model.getTreeModel(), null, ChargePlanNode.NodeType.Template,
                                templateId).getRowKey();
        model.getNavigatorSelectedRows().add(rowKey);
      }
      else
      {
        // Outside editor mode any level may be missing, so each key is checked for null before
        // use.
        Object[] rowKeys = getNavigatorRowKeys(templateId);
        if (rowKeys[0] != null)
        {
          model.getNavigatorDisclosedRows().add(rowKeys[0]);
        }
        if (rowKeys[1] != null)
        {
          model.getNavigatorDisclosedRows().add(rowKeys[1]);
        }
        if (rowKeys[2] != null)
        {
          model.getNavigatorSelectedRows().add(rowKeys[2]);
        }
      }
    }
    model.setTreeNodeType(ChargePlanNode.NodeType.Template);
    model.gotoTemplate(templateId);
    model.setSetupConfigDisabled(false);
    if (model.isEditorMode())
    {
      model.setAddItemDisabled(false);
      // The remove button is disabled when the plan has no templates.
      model.setRemoveTemplateButtonDisabled(model.getPlan().getTemplates().size() == 0);
      if (model.getTemplateModel() != null && model.getTemplateModel().getTemplate() != null)
      {
        model.setSetupConfigDisabled(!model.getTemplateModel().getTemplate().isItemSetConditionApplicable());
      }
      // A disabled template locks both adding items and the configuration setup, overriding the
      // earlier settings.
      if (model.getTemplateModel() != null && model.getTemplateModel().getTemplate() != null &&
          model.getTemplateModel().getTemplate().isTemplateDisabled())
      {
        model.setAddItemDisabled(true);
        model.setSetupConfigDisabled(true);
      }
    }
    if (makeTreeSelection)
    {
      if (m_navigatorTree != null)
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
      }
    }
    if (m_addItemButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemButton);
    }
    if (m_removeTemplateButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeTemplateButton);
    }
    if (m_setupConfigButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigButton);
    }
    if (m_workArea != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
    }
    refreshPivotTable();
  }
  
  public void portalPlanVersionListener(ValueChangeEvent ve)
  {
    PlanEditorModelBean model = getModel();
    model.setPortalPlanVersionId((Number)ve.getNewValue());
    ChargePlan plan =
      (ChargePlan)executeOperationBinding("loadPlan", new String[] {"planId", "planVersionId"},
                                          new Object[] {model.getPlan().getPlanId(), model.getPortalPlanVersionId()});
    model.setPlanInViewMode(plan);
    // After switching versions the portal view moves to the first template, if any, and syncs the
    // template choice to it.
    if (model.getPlan().getTemplates().size() > 0)
    {
      model.gotoTemplate(0);
      model.setPortalTemplateId(model.getCurrentTemplate().getTemplateId());
      showTemplate(model.getPortalTemplateId(), false);
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_portalTemplateSoc);
    }
    if (model.isUniversalPlan())
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
    }
  }

  public void portalTemplateChangedListener(ValueChangeEvent ve)
  {
    PlanEditorModelBean model = getModel();
    model.setPortalTemplateId((Number)ve.getNewValue());
    showTemplate(model.getPortalTemplateId(), false);
  }
}
