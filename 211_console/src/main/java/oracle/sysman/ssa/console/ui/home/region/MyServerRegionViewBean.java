/*
 * Backs a "my servers" region that lists server targets either as a flat summary table or as a
 * tree table. It also builds ADF menus from menu-item lists held by a model bean in page-flow
 * scope. Selection handlers copy the chosen targets into the model bean and rebuild the action
 * menu, and disclosure events are forwarded to that bean so the tree's expanded rows can be
 * restored. The tree model and its disclosure key set are cached lazily and discarded together
 * when a search runs. Generated menu items bind back through EL to processActionMenu, which stores
 * the selected targets, action and current view parameter in InterPageMessageBean for the next
 * page.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.ui.common.SSARowKeyPropertyTreeModel;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.event.RowDisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class MyServerRegionViewBean {
  /**
   * Cached tree model, built on first use from the model bean's tree data; doSearchByName nulls it
   * so the next render rebuilds it.
   */
  private TreeModel _model = null;
  /**
   * Disclosed (expanded) tree paths, bound to _model through setCollectionModel, so it must be
   * discarded whenever _model is.
   */
  private RowKeySet disclosureKeys;
  private static final Logger LOGGER = Logger.getLogger(MyServerRegionViewBean.class);
  /**
   * Menus bound from the page: the two context menus are chosen by isSummaryMode, the two action
   * menus by the display mode string.
   */
  private RichMenu m_richContextMenu;
  private RichMenu m_richActionMenu;
  private RichMenu m_richContextMenuSummary;
  private RichMenu m_richActionMenuDetails;


  public MyServerRegionViewBean() {
    super();
  }

  /**
   * In summary mode the ServersSummary1 binding is made current through EL so the model row
   * follows the click, the selected rows go to the model bean, and the menu is rebuilt; any other
   * mode is treated as a tree selection.
   */
  public void tableRowSelected(SelectionEvent event) {
    MyServerRegionViewModelBean modelBean = getModelBean();

    Class[] paramTypes = {SelectionEvent.class};
    Object eventType[] = {event};
    String expr = null;

    if ("summary".equals(modelBean.getDisplayMode())) {
      expr = "#{bindings.ServersSummary1.collectionModel.makeCurrent}";
      AdfUtil.invokeEL(expr, paramTypes, eventType);
      List selectedRows = TableUtilBean.getSelectedRowData(event);
      modelBean.setSelectedData(selectedRows);

      // The menu is rebuilt only after the selection has been stored, because renderSSAActionMenu
      // reads the selected targets back from the model bean.
      renderSSAActionMenu();
      RichTable richTable = (RichTable)event.getSource();
      RowKeySet rks = richTable.getSelectedRowKeys();
      // The table's selected key set is emptied once its row data has been copied into the model
      // bean.
      if ((rks != null) && !rks.isEmpty())
        rks.clear();
    } else {
      handleTreeSelection(event);
    }
  }

  /**
   * Acts only when the event carries a non-null added set, but reads the tree's whole current
   * selection, so a multi-select yields every selected target, not just the newly added ones.
   */
  private void handleTreeSelection(SelectionEvent se) {
    SSAServerTargetSummary ssaTgt = null;
    RowKeySet addedRowKeySet = se.getAddedSet();
    if (addedRowKeySet != null) {

      RichTreeTable richTree = (RichTreeTable)se.getSource();
      RowKeySet rowKeySet = richTree.getSelectedRowKeys();
      // With no selection set, the error is logged and the previous target list and menu are left
      // unchanged.
      if (rowKeySet == null) {
        LOGGER.severe("Error rowKeySet is null.", new Object[0]);
        return;
      }
      List<SSAServerTargetSummary> targets = new ArrayList<SSAServerTargetSummary>();
      Iterator itr = rowKeySet.iterator();
      while (itr.hasNext()) {
        List selectedNodePath = (List)itr.next();
        // Each key is a path list; making it the current row lets getRowData return that node's
        // SSAServerTargetSummary, and the tree is left positioned on the last path read.
        richTree.setRowKey(selectedNodePath); // set the selected rowKey to make current
        ssaTgt = (SSAServerTargetSummary)richTree.getRowData();
        targets.add(ssaTgt);
      }
      // Replaces the stored target list as a whole instead of merging with the earlier selection.
      getModelBean().setSelectedTargetList(targets);

      renderSSAActionMenu();
    }
  }

  public TreeModel getTreeModel() {
    if (_model == null) {
      MyServerRegionViewModelBean modelBean = getModelBean();
      List<SSAServerTargetSummary> treeData = modelBean.getTreeData();
      // Rows are keyed by the targetGuid property and children are read from childTargets, so
      // disclosure paths are lists of GUID-based keys.
      _model = new SSARowKeyPropertyTreeModel(treeData, "targetGuid", "childTargets");
    }
    return _model;
  }

  /**
   * Seeds the key set from the values of the model bean's disclosure map (the map keys are
   * ignored), so expanded rows survive rebuilding this bean's cached state.
   */
  public RowKeySet getDisclosureKeys() {
    if (disclosureKeys == null) {
      disclosureKeys = new RowKeySetTreeImpl();
      disclosureKeys.setCollectionModel(getTreeModel());

      HashMap<String, List> disclosureState = getModelBean().getDisclosureState();
      if (disclosureState != null) {
        Iterator<List> rowKeys = disclosureState.values().iterator();
        if (rowKeys != null) {
          while (rowKeys.hasNext()) {
            disclosureKeys.add(rowKeys.next());
          }
        }
      }
    }

    return disclosureKeys;
  }

  public void doSearchByName(ActionEvent actionEvent) {
    // Both caches are cleared before searching so the next tree render uses the new results and
    // not paths from the old model.
    _model = null;
    disclosureKeys = null;
    MyServerRegionViewModelBean modelBean = getModelBean();
    modelBean.searchMyServers();
    // "tt1" is looked up relative to the button's parent; if it is not found, the search still
    // runs but the tree is not repainted.
    UIComponent comp =
      ((UIComponent)actionEvent.getSource()).getParent().findComponent("tt1");
    if (comp != null) {
      AdfUtil.addPartialTarget(comp);
    }
  }

  /**
   * Only forwards the expanded and collapsed paths to the model bean; the cached disclosureKeys is
   * not changed here.
   */
  public void disclosureHandler(RowDisclosureEvent rowDisclosureEvent) {
    RowKeySet disclosedKeys = rowDisclosureEvent.getAddedSet();
    RowKeySet closedKeys = rowDisclosureEvent.getRemovedSet();

    List<List> toAdded = new ArrayList<List>(disclosedKeys.size());

    Iterator addedIterator = disclosedKeys.iterator();
    while (addedIterator.hasNext()) {
      toAdded.add((List)addedIterator.next());
    }

    List<List> toRemoved = new ArrayList<List>(closedKeys.size());

    Iterator removedIterator = closedKeys.iterator();
    while (removedIterator.hasNext()) {
      toRemoved.add((List)removedIterator.next());
    }

    getModelBean().updateDisclosureState(toAdded, toRemoved);
  }

  /**
   * Resolved on every call, so each method sees the model bean currently in page-flow scope.
   */
  private MyServerRegionViewModelBean getModelBean() {
    return ((MyServerRegionViewModelBean)AdfUtil.resolveVariable("pageFlowScope.my_server_region_view_model"));
  }

  /**
   * Lets the model bean mark menu items for the currently selected targets, then rebuilds the
   * action menu for the current display mode.
   */
  private void renderSSAActionMenu() {
    List<SSATarget> targetList =
      getModelBean().getServerRegionInputParam().getSelectedTargets();
    getModelBean().getActionMenus().ssaMenuRenderer(targetList);
    buildRichActionMenu();
  }

  public void processActionMenu(ActionEvent actionEvent) {
    List<SSATarget> targetList =
      getModelBean().getServerRegionInputParam().getSelectedTargets();
    RichCommandMenuItem rm = (RichCommandMenuItem)actionEvent.getComponent();
    String id = rm.getId();
    String endstr = "ctx";
    // Context-menu items carry a "ctx" suffix; for example "startctx" becomes "start", the model
    // id that action-menu items use unchanged.
    if (id.endsWith(endstr))
      id = id.substring(0, id.length() - endstr.length());
    SSAMenuItem menuItem = getModelBean().getActionMenus().getMenuItem(id);
    
    SSAAction selectedAction = menuItem.getSSAAction();
    String actionURL = selectedAction.getActionURL();
    // The action URL becomes the navigation outcome, and the parameters below travel to the page
    // it leads to.
    getModelBean().setOutcomeToNavigate(actionURL);

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("SELECTED_SSA_TARGETS", targetList);
    ipmBean.getParams().put("SELECTED_SSA_ACTION", selectedAction);
    ipmBean.getParams().put("PREVIOUS_VIEW_PARAM",SSAModelUtil.getViewParam());
  }

  /**
   * The row data argument is ignored; each call simply rebuilds the context menu from the model
   * bean's current action list.
   */
  public void setContextMenuRowData(Object rowData) {
    updateRichContextMenu();

  }

  public List<SSAMenuItem> getContextMenu() {
    return getModelBean().getssaActionMenu();
  }

  public void setRichContextMenu(RichMenu richContextMenu) {
    this.m_richContextMenu = richContextMenu;
  }

  public RichMenu getRichContextMenu() {
    return m_richContextMenu;
  }

  public void setRichContextMenuSummary(RichMenu richContextMenuSummary) {
    this.m_richContextMenuSummary = richContextMenuSummary;
  }

  public RichMenu getRichContextMenuSummary() {
    return m_richContextMenuSummary;
  }

  /**
   * Clears whichever context menu matches the current mode; any failure is logged at fine level
   * and swallowed so menu rebuilding continues.
   */
  private void clearRichContextMenu() {
    RichMenu menu = null;
    if (getModelBean().isSummaryMode()) {
      menu = this.getRichContextMenuSummary();
    } else {
      menu = this.getRichContextMenu();
    }

    if (menu != null) {
      try {
        menu.getChildren().clear();
      } catch (Exception e) {
        LOGGER.fine("Unexpected exception!", e);
      }
    }
  }

  /**
   * Splitter items close the current group, so [A, B, splitter, C] yields two groups {A, B} and
   * {C}; leading or repeated splitters add no empty group.
   */
  private void updateRichContextMenu() {
    this.clearRichContextMenu();

    RichMenu menu = null;
    if (getModelBean().isSummaryMode()) {
      menu = this.getRichContextMenuSummary();
    } else {
      menu = this.getRichContextMenu();
    }

    if (menu != null) {
      List<SSAMenuItem> menuItems = getContextMenu();
      List richMenuChildren = menu.getChildren();
      UIXGroup group = new UIXGroup();

      if (menuItems != null) {
        for (SSAMenuItem menuItem : menuItems) {
          if (menuItem != null) {
            //create separator
            if ("splitter".equalsIgnoreCase(menuItem.getType())) {
              if (group.getChildCount() > 0) {
                richMenuChildren.add(group);
                group = new UIXGroup();
              }

              continue;
            }
            //create command menu
            RichCommandMenuItem richCMI = new RichCommandMenuItem();

            // The "ctx" suffix keeps these ids distinct from action-menu items built from the same
            // model ids; processActionMenu strips it off.
            richCMI.setId(menuItem.getId() + "ctx");
            richCMI.setText(menuItem.getLabel());
            // Unlike addMenuItems, the rendered flag is not copied here, and the action points at
            // contextMenuAction.
            richCMI.setDisabled(!menuItem.getEnabled());
            String actionExpr =
              "#{pageFlowScope.my_server_region_view.contextMenuAction}";
            MethodExpression actionExpression =
              AdfUtil.methodExpression(actionExpr);
            // Calls contextMenuAction()
            richCMI.setActionExpression(actionExpression);
            //processActionMenu
            String actionListenerExpr =
              "#{pageFlowScope.my_server_region_view.processActionMenu}";
            MethodExpressionActionListener actionListenerExpression =
              AdfUtil.methodExpressionActionListener(actionListenerExpr);
            richCMI.addActionListener(actionListenerExpression);

            group.getChildren().add(richCMI);
          }
        }
      }

      if (group.getChildCount() > 0) {
        richMenuChildren.add(group);
      }
    }
  }

  /**
   * Only records the current view parameter so the next page can return to this view.
   */
  public void onRequest(ActionEvent event) {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("PREVIOUS_VIEW_PARAM",SSAModelUtil.getViewParam());
   
  }

  /**
   * Fixed outcome, identical to actionMenuAction.
   */
  public String contextMenuAction() {
    return ("goto_ssaAdminOperationAction");
  }

  /**
   * Builds only when the bound menu has no children, so repeated binding does not duplicate items;
   * the build follows the display mode, so in details mode it fills the details menu instead.
   */
  public void setRichActionMenu(RichMenu richActionMenu) {
    this.m_richActionMenu = richActionMenu;
    if (m_richActionMenu.getChildCount() <= 0)
      buildRichActionMenu();
  }

  public RichMenu getRichActionMenu() {
    return m_richActionMenu;
  }

  /**
   * Same guard as setRichActionMenu, and it also builds whichever menu the display mode selects.
   */
  public void setRichActionMenuDetails(RichMenu richActionMenu) {
    this.m_richActionMenuDetails = richActionMenu;

    if (m_richActionMenuDetails.getChildCount() <= 0)
      buildRichActionMenu();
  }

  public RichMenu getRichActionMenuDetails() {
    return m_richActionMenuDetails;
  }

  private void clearRichActionMenu() {
    RichMenu menu = this.getRichActionMenu();

    if (menu != null) {
      try {
        menu.getChildren().clear();
      } catch (Exception e) {
        LOGGER.fine("Unexpected exception!", e);
      }
    }
  }

  private void clearRichActionMenuDetails() {
    RichMenu menu = this.getRichActionMenuDetails();

    if (menu != null) {
      try {
        menu.getChildren().clear();
      } catch (Exception e) {
        LOGGER.fine("Unexpected exception!", e);
      }
    }
  }

  /**
   * Layout: request-server items at top level, then one group holding three submenus (assemblies,
   * tier, server) filled from their own lists.
   */
  private void buildRichActionMenuForDetails() {
    this.clearRichActionMenuDetails();

    RichMenu menu = this.getRichActionMenuDetails();

    if (menu != null) {
      List<SSAMenuItem> menuItems = getModelBean().getRequestServersMenu();
      List<SSAMenuItem> assemMenuItems = getModelBean().getAssemblyMenu();
      List<SSAMenuItem> tierMenuItems = getModelBean().getTierMenu();
      List<SSAMenuItem> gvmMenuItems = getModelBean().getGvmMenu();
      List richMenuChildren = menu.getChildren();
      
      addMenuItems(richMenuChildren, menuItems);
      UIXGroup group = new UIXGroup();
      List<UIComponent> grpChildren = group.getChildren();
      // The group is attached before its submenus are filled; they are added by reference, so
      // filling them afterwards still shows up in the menu.
      richMenuChildren.add(group);
      
      RichMenu assemMenu = new RichMenu();
      assemMenu.setId("assemblyActionMenu");
      assemMenu.setText(SSAModelUtil.getStringFromResourceBundle("ASSEMBLIES_MENU"));
      grpChildren.add(assemMenu);
      
      RichMenu tierMenu = new RichMenu();
      tierMenu.setId("tierActionMenu");
      tierMenu.setText(SSAModelUtil.getStringFromResourceBundle("TIER_MENU"));
      grpChildren.add(tierMenu);
      
      RichMenu gvmMenu = new RichMenu();
      gvmMenu.setId("gvmActionMenu");
      gvmMenu.setText(SSAModelUtil.getStringFromResourceBundle("SERVER_MENU"));
      grpChildren.add(gvmMenu);
      
      addMenuItems(assemMenu.getChildren() ,assemMenuItems);
      addMenuItems(tierMenu.getChildren() ,tierMenuItems);
      addMenuItems(gvmMenu.getChildren(), gvmMenuItems);
      
    }
  }

  /**
   * Request-server items come first, then the SSA actions, each list split into its own groups by
   * addMenuItems.
   */
  private void buildRichActionMenuForSummary() {
    this.clearRichActionMenu();

    RichMenu menu = this.getRichActionMenu();

    if (menu != null) {
      List<SSAMenuItem> menuItems = getModelBean().getRequestServersMenu();
      List<SSAMenuItem> ssaActions = getModelBean().getssaActionMenu();
      List richMenuChildren = menu.getChildren();

      addMenuItems(richMenuChildren, menuItems);
      addMenuItems(richMenuChildren, ssaActions);
    }
  }

  /**
   * Unlike tableRowSelected, the mode is compared case-insensitively here.
   */
  private void buildRichActionMenu() {
    if ("summary".equalsIgnoreCase(getModelBean().getDisplayMode()))
      buildRichActionMenuForSummary();
    else
      buildRichActionMenuForDetails();
  }

  /**
   * Applies the same splitter grouping as the context menu but keeps the model ids unchanged,
   * copies the rendered flag and uses actionMenuAction; a null list or target adds nothing.
   */
  private void addMenuItems(List richMenuChildren, List<SSAMenuItem> menuItems) {
    if ((menuItems != null) && (richMenuChildren != null)) {
      UIXGroup group = new UIXGroup();

      for (SSAMenuItem menuItem : menuItems) {
        if (menuItem != null) {
          //create separator
          if ("splitter".equalsIgnoreCase(menuItem.getType())) {
            if (group.getChildCount() > 0) {
              richMenuChildren.add(group);
              group = new UIXGroup();
            }

            continue;
          }
          //create command menu
          RichCommandMenuItem richCMI = new RichCommandMenuItem();

          richCMI.setId(menuItem.getId());
          richCMI.setText(menuItem.getLabel());

          richCMI.setDisabled(!menuItem.getEnabled());
          richCMI.setRendered(menuItem.getRendered());
          String actionExpr =
            "#{pageFlowScope.my_server_region_view.actionMenuAction}";
          MethodExpression actionExpression =
            AdfUtil.methodExpression(actionExpr);
          // Calls actionMenuAction()
          richCMI.setActionExpression(actionExpression);
          //processActionMenu
          String actionListenerExpr =
            "#{pageFlowScope.my_server_region_view.processActionMenu}";
          MethodExpressionActionListener actionListenerExpression =
            AdfUtil.methodExpressionActionListener(actionListenerExpr);
          richCMI.addActionListener(actionListenerExpression);

          group.getChildren().add(richCMI);
        }
      }

      if (group.getChildCount() > 0) {
        richMenuChildren.add(group);
      }
    }
  }

  /**
   * Besides choosing an outcome, this also stores the view parameter. The request type is compared
   * with each RequestType value, and any other or missing type falls to the template request
   * details page.
   */
  public String getRequestDetailsType() {
    Map PARAMS = InterPageMessageBean.getCurrentInstance().getParams();
    PARAMS.put("PREVIOUS_VIEW_PARAM",SSAModelUtil.getViewParam());

    String requestType = (String)PARAMS.get("requestType");
     if (RequestType.ASSEMBLY_DEPLOYMENT.getValue().equals(requestType)) {
      return "goto_ssa-request-detail";
    }else  if (RequestType.CLONE_GVM.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-cloneVM";
    } else if(RequestType.SAVE_GVM_AS_TEMPLATE.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-saveGVMAsTemplate";
    } else  if (RequestType.SCALE_DOWN.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-scale-down";
    } else if(RequestType.SCALE_UP.getValue().equals(requestType)){
      return "goto_ssa-request-detail-scale-up";
    }
    else if(RequestType.UPDATE_GVM.getValue().equals(requestType)){
      return "goto_ssa-request-detail-edit-gvm";
    }
    else{
      return "goto_ssa-template-request-details";
   }
  }

  public String actionMenuAction() {
    return ("goto_ssaAdminOperationAction");
  }

  public String getAllServer() {
    return "goto_ssa-all-myservers";
  }

  public String getDisclosedTabName() {
    return "ssa-my-servers";
  }

  /**
   * Target name and GUID must already be in the inter-page parameters, since both are read with
   * toString.
   */
  public void showInstalledSWListener(ActionEvent ae) {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    String targetName =
      ipmBean.getParams().get("currentTargetName").toString();
    String targetGuid =
      ipmBean.getParams().get("currentTargetGuid").toString();

    getModelBean().setInstalledSwList(targetName, targetGuid);
    // The popup "swp1" is looked up from the fifth ancestor of the clicked component, so changing
    // how deeply the link is nested in the page changes which component is searched.
    UIComponent comp =
      ae.getComponent().getParent().getParent().getParent().getParent().getParent();
    UIComponent popupComp = comp.findComponent("swp1");
    // If the lookup finds nothing or finds a non-popup, the software list is still loaded but
    // nothing is shown.
    if (popupComp instanceof RichPopup) {
      RichPopup popup = (RichPopup)popupComp;
      RichPopup.PopupHints hints = new RichPopup.PopupHints();
      popup.show(hints);
    }
  }
}
