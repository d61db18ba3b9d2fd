/*
 * Backs an ADF entity-selector region: it reacts to search, row-selection, custom-action,
 * quick-create, delete and search-mode events, hands the data work to the page model resolved from
 * pageFlowScope, and refreshes the bound table, toolbar and menus. The page binds the table,
 * delete button, delete menu item, popup, toolbar and menu bar through the setters, and the
 * handlers read them back. Outgoing contextual events are dispatched only when the current task
 * flow is the entity-selector task flow and the selection parameters enable contextual events.
 * Deletion takes two calls: handleDeleteEntity opens a confirmation dialog, and handleConfirmation
 * performs the delete when the yes button fires. The pageFlowScope flag "forceActivate" is set to
 * "true" when the quick-create popup is fetched and back to "false" on create or cancel.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.NamingContainer;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;

import oracle.adf.controller.ControllerContext;
import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.events.EventProducer;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.event.QueryOperationEvent;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.MyLibraryCustomAction;
import oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.cnfdlg.ConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.EntitySelectorPageModelBean;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryDescriptor;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.TableNode;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class EntitySelectorViewBean implements ConfirmationDlgListener
{
  /**
   * Holds the same EL expression that getPageModel uses. handleCustomAction,
   * handleCustomActionEvent and handleReloadEvent resolve through this field, so the two must name
   * the same bean.
   */
  private String m_pgModelName = "pageFlowScope.sdk_regions_swlib_entity_sel_pageBean";
  private RichToolbar m_actionToolBar;
  /**
   * Stays null until the page binds the table, which is why the selection-clearing code checks it
   * before use.
   */
  private RichTable regionEnitySelectorTable;
  private RichCommandToolbarButton deleteButton;
  private RichCommandMenuItem deleteMenuItem;
  private RichPopup richPopup;
  private RichMenu m_actionMenuBar;

  public EntitySelectorViewBean()
  {
  }

  /**
   * Resolves the page model again on each call, so this bean caches no reference to it.
   */
  private EntitySelectorPageModelBean getPageModel()
  {
    return (EntitySelectorPageModelBean) AdfUtil.resolveVariable("pageFlowScope.sdk_regions_swlib_entity_sel_pageBean");
  }

  /**
   * Clears the model's selection first and then the table's selection keys and delete controls, so
   * that the model and the screen both show no rows selected.
   */
  private void clearSelectedRows(EntitySelectorPageModelBean esPMB)
  {
    esPMB.setSelectedComponents(null);
    resetActionsResultTable();
  }

  /**
   * Works on the view bean resolved from pageFlowScope rather than on this instance, and does
   * nothing if that variable does not resolve. It re-renders the table's parent so the cleared
   * selection shows. Both delete controls are disabled, because after a reset nothing is selected.
   */
  private void resetActionsResultTable() {
    EntitySelectorViewBean evb = (EntitySelectorViewBean) AdfUtil.resolveVariable("pageFlowScope.sdk_regions_swlib_entity_sel_viewBean");

    RichTable richTable = null;
    if (null != evb) {
      richTable = evb.getRegionEnitySelectorTable();
      if (richTable != null) {
        UIComponent comp = richTable.getParent();
        AdfUtil.addPartialTarget(comp);
      }

      if (richTable != null && richTable.getSelectedRowKeys() != null) {
        richTable.getSelectedRowKeys().clear();
      }

      RichCommandMenuItem delMenuItem = evb.getDeleteMenuItem();
      RichCommandToolbarButton delButton = evb.getDeleteButton();

      if ((null != delButton) && !delButton.isDisabled()) {
        delButton.setDisabled(true);
      }

      if ((null != delMenuItem) && !delMenuItem.isDisabled()) {
        delMenuItem.setDisabled(true);
      }
    }
  }

  /**
   * Runs an advanced search. It clears the table's and the model's selection before querying, so
   * stale rows can't stay selected against new results. In ONLY_SEARCH_PANEL mode the results also
   * go to the caller's listener with the flag true; processBasicQuery passes false.
   */
  public void processQuery(QueryEvent event) {
    RichTable richTable = null;
    richTable = getRegionEnitySelectorTable();
    if (richTable != null && richTable.getSelectedRowKeys() != null) {
      richTable.getSelectedRowKeys().clear();
      UIComponent comp = richTable.getParent();
      AdfUtil.addPartialTarget(comp);
    }

    SearchQueryDescriptor descriptor = (SearchQueryDescriptor) event.getDescriptor();
    EntitySelectorPageModelBean pm = getPageModel();
    clearSelectedRows(pm);
    ComponentSummary[] summaries = pm.processQuery(descriptor);

    if (pm.getMode().equals(EntitySelParam.Mode.ONLY_SEARCH_PANEL)) {
      SearchEventListener listener = pm.getEntitySelParam().getSwlibContext().getUISearchParam().getListener();

      if (listener != null)
        listener.execute(summaries, true, event);
    }
  }

  /**
   * The basic-search counterpart of processQuery, with the same steps. It calls processBasicQuery
   * on the model and passes false to the listener.
   */
  public void processBasicQuery(QueryEvent event) {
    RichTable richTable = null;
    richTable = getRegionEnitySelectorTable();
    if (richTable != null && richTable.getSelectedRowKeys() != null) {
      richTable.getSelectedRowKeys().clear();
      UIComponent comp = richTable.getParent();
      AdfUtil.addPartialTarget(comp);
    }

    SearchQueryDescriptor descriptor = (SearchQueryDescriptor) event.getDescriptor();
    EntitySelectorPageModelBean pm = getPageModel();
    clearSelectedRows(pm);
    ComponentSummary[] summaries = pm.processBasicQuery(descriptor);

    if (pm.getMode().equals(EntitySelParam.Mode.ONLY_SEARCH_PANEL)) {
      SearchEventListener listener = pm.getEntitySelParam().getSwlibContext().getUISearchParam().getListener();

      if (listener != null) {
        listener.execute(summaries, false, event);
      }
    }
  }

  /**
   * Drops the selection parameters from the model when the selector is cancelled.
   */
  public void processCancel(ActionEvent event) {
    getPageModel().setEntitySelParam(null);
  }

  /**
   * Returns the local id of the current view port's task flow. The handlers compare it with the
   * entity-selector task flow id before they dispatch contextual events.
   */
  private String getTaskFlowId() {
    return ControllerContext.getInstance().getCurrentViewPort().getTaskFlowContext().getTaskFlowId().getLocalTaskFlowId();
  }

  /**
   * Stores the selection from the event in the model and reads it back as TableNodes. Only inside
   * the entity-selector task flow does it set both delete controls from isDeleteEnabled, re-render
   * them, and publish the selected component summaries as a row-selected event.
   */
  public void handleSelectAction(SelectionEvent event)
  {
    EntitySelectorPageModelBean pageModel = getPageModel();
    pageModel.setSelectedComponents(TableUtilBean.getSelectedRowData(event));
    List selectedNodes = pageModel.getSelectedComponents();

    String taskFlowId = getTaskFlowId();
    if ("sdkcore-regions-swlib-entity-selector-taskflow".equals(taskFlowId)) {
      List comps = new ArrayList();
      // Unwraps each TableNode to its ComponentSummary, so event consumers receive summaries
      // rather than table rows.
      for (Iterator nodeIterator = selectedNodes.iterator(); nodeIterator.hasNext(); ) { TableNode node = (TableNode)nodeIterator.next();
        comps.add(node.getComponentSummary());
      }
      EntitySelParam entitySelParam = pageModel.getEntitySelParam();

      RichCommandMenuItem delMenuItem = getDeleteMenuItem();
      RichCommandToolbarButton delButton = getDeleteButton();

      if (pageModel.isDeleteEnabled()) {
        delButton.setDisabled(false);
        delMenuItem.setDisabled(false);
        AdfUtil.addPartialTarget(delButton);
        AdfUtil.addPartialTarget(delMenuItem);
      }
      else if (!pageModel.isDeleteEnabled()) {
        delButton.setDisabled(true);
        delMenuItem.setDisabled(true);
        AdfUtil.addPartialTarget(delButton);
        AdfUtil.addPartialTarget(delMenuItem);
      }

      if (entitySelParam.isContextualEventsEnabled())
        dispatchContextualEvent(comps, "SDK_CORE_SWLIB_ENTITYROWSELECTED_EVT");
    }
  }

  /**
   * Reads the selection from the bound table instead of the event. It sends the action id and the
   * selected summaries as one map payload in a custom-action event.
   */
  public void handleCustomAction(ActionEvent actionEvent)
  {
    RichTable rt = getRegionEnitySelectorTable();
    List selectedNodes = TableUtilBean.getSelectedRowData(rt);
    List comps = new ArrayList();
    for (Iterator nodeIterator = selectedNodes.iterator(); nodeIterator.hasNext(); ) { TableNode node = (TableNode)nodeIterator.next();
      comps.add(node.getComponentSummary());
    }

    Map payload = new HashMap();
    UIComponent customActionComp = actionEvent.getComponent();
    // The id comes from the "actionId" attribute of the component that fired. If that attribute is
    // absent, null is stored under the key.
    String actionId = (String)customActionComp.getAttributes().get("actionId");
    payload.put("CUSTOM_ACTION_ID_KEY", actionId);
    payload.put("SDK_CORE_SWLIB_SELECTED_ROW", comps);

    EntitySelectorPageModelBean espmb = (EntitySelectorPageModelBean)AdfUtil.resolveVariable(this.m_pgModelName);
    EntitySelParam entitySelParam = espmb.getEntitySelParam();

    String taskFlowId = getTaskFlowId();
    if (("sdkcore-regions-swlib-entity-selector-taskflow".equals(taskFlowId)) && 
      (entitySelParam.isContextualEventsEnabled()))
      dispatchContextualEvent(payload, "SDK_CORE_SWLIB_CUSTOMACTION_EVT");
  }

  /**
   * Looks up the event binding by name in the current binding container and queues the payload. It
   * then processes the queued events at once, so consumers run within this request. The binding
   * named by eventname must exist in the page definition.
   */
  private void dispatchContextualEvent(Object payLoad, String eventname)
  {
    DCBindingContainer bc = (DCBindingContainer)BindingContext.getCurrent().getCurrentBindingsEntry();
    EventProducer actionBnd = (EventProducer)bc.get(eventname);
    bc.getEventDispatcher().queueEvent(actionBnd, payLoad);
    bc.getEventDispatcher().processContextualEvents();
  }

  /**
   * Applies enable or disable states sent by a consumer. Each map names an action id and an enable
   * value, and ids missing from the model's custom action map are skipped. Afterwards the toolbar
   * and menu bar are re-rendered so the new states show.
   */
  public void handleCustomActionEvent(List<Map<String, String>> payload)
  {
    EntitySelectorPageModelBean esPMB = (EntitySelectorPageModelBean)AdfUtil.resolveVariable(this.m_pgModelName);
    Map tempCustomActionMap = esPMB.getCustomActionMap();

    for (Map tempCAMap : payload) {
      String key = (String)tempCAMap.get("CUSTOM_ACTION_ID_KEY");
      String value = (String)tempCAMap.get("CUSTOM_ACTION_ENABLE_KEY");
      MyLibraryCustomAction entitySelectorCustomAction = (MyLibraryCustomAction)tempCustomActionMap.get(key);
      if (entitySelectorCustomAction != null) {
        // Only the exact string "true" enables. For "true", flag is false and the action is
        // enabled. For null, "TRUE" or "yes", flag is true and the action is disabled.
        boolean flag = (null == value) || (!value.equals("true"));
        entitySelectorCustomAction.setEnableCustomAction(!flag);
      }
    }

    EntitySelectorViewBean evb = (EntitySelectorViewBean)AdfUtil.resolveVariable("pageFlowScope.sdk_regions_swlib_entity_sel_viewBean");
    RichToolbar comptoolbar = evb.getActionToolBar();
    if (comptoolbar != null) {
      AdfUtil.addPartialTarget(comptoolbar);
    }

    RichMenu menubar = evb.getActionMenuBar();
    if (menubar != null)
      AdfUtil.addPartialTarget(menubar);
  }

  /**
   * Switches to basic search, clears the selection, and re-renders the search panel.
   */
  public void handleSwitchToBasic(ActionEvent event)
  {
    EntitySelectorPageModelBean pm = getPageModel();
    pm.setBasicMode(true);
    clearSelectedRows(pm);
    addPartialTarget(event);
  }

  /**
   * Takes a FacesEvent so that handleTypeChangeEvent can pass its QueryOperationEvent. Unlike the
   * basic switch, it also reloads the advanced search before re-rendering.
   */
  public void handleSwitchToAdvance(FacesEvent event) {
    EntitySelectorPageModelBean pm = getPageModel();
    pm.setBasicMode(false);
    clearSelectedRows(pm);
    pm.reloadAdvanceSearch();
    addPartialTarget(event);
  }

  /**
   * An ActionEvent overload for action-listener bindings. It delegates to the FacesEvent version.
   */
  public void handleSwitchToAdvance(ActionEvent event) {
    handleSwitchToAdvance((FacesEvent)event);
  }

  /**
   * Passes the changed criterion and the descriptor to the model. On a RESET operation it also
   * performs the full switch to advanced mode, which clears the selection and reloads the search.
   */
  public void handleTypeChangeEvent(QueryOperationEvent event) {
    EntitySelectorPageModelBean pm = getPageModel();
    pm.processTypeChange(event.getAttributeCriterion(), event.getDescriptor());
    if (event.getOperation().equals(QueryOperationEvent.Operation.RESET))
      handleSwitchToAdvance(event);
  }

  // Refreshes the search panel found next to the nearest enclosing naming container.
  private void addPartialTarget(FacesEvent event)
  {
    UIComponent comp = event.getComponent();

    // Climbs from the event's component to the nearest NamingContainer, counting the component
    // itself if it is one. It then steps one level higher and looks up "espsl" from there, falling
    // back to "pgl1".
    while (!(comp instanceof NamingContainer)) {
      comp = comp.getParent();
    }
    comp = comp.getParent();
    UIComponent comp1 = comp.findComponent("espsl");

    if (null == comp1)
      comp1 = comp.findComponent("pgl1");
    RequestContext.getCurrentInstance().addPartialTarget(comp1);
  }

  /**
   * The model returns an array whose element 0 is the payload of the entity-created event and
   * whose element 1 is inserted into the success message. A null reload then reinitialises the
   * model's data, and forceActivate is reset to undo handleQCreatePopupFetch.
   */
  public void handleQuickCreateEntity(DialogEvent event)
  {
    EntitySelectorPageModelBean pm = getPageModel();
    String[] returnmsg = pm.quickCreateEntity();
    Object[] args = { returnmsg[1] };
    String detailMsg = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ENTITY_CREATE_SUC_MSG_1", args, NLSUtil.getClientLocale());
    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION, null, detailMsg, false, "emT:inlineMsgParentLayout");
    Object payLoad = returnmsg[0];
    String taskFlowId = getTaskFlowId();
    if (("sdkcore-regions-swlib-entity-selector-taskflow".equals(taskFlowId)) && 
      (pm.getEntitySelParam().isContextualEventsEnabled())) {
      dispatchContextualEvent(payLoad, "SDK_CORE_SWLIB_ENTITYCREATED_EVT");
    }
    handleReloadEvent(null);
    ADFContext.getCurrent().getPageFlowScope().put("forceActivate", "false");
  }

  /**
   * The question text names the first selected component, so at least one component must be
   * selected in the model. The dialog's id is built from the client id of the nearest enclosing
   * RichRegion, for example "r1:confirmPopup" for region "r1".
   */
  public void handleDeleteEntity(ActionEvent event)
  {
    EntitySelectorPageModelBean pm = getPageModel();
    String rb = "oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";
    Locale locale = NLSUtil.getClientLocale();
    ConfirmationData data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION, rb, "DELETE_QUES_ID", "DELETE_POST_QUES_ID", locale);

    Object[] args = { pm.getSelectedComponents().get(0).getDisplayName() };
    String cm = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DELETE_ENTITY_QUES1", args, NLSUtil.getClientLocale());
    data.setQuestionText(cm);

    UIComponent comp = event.getComponent();
    String regionId = null;

    while (comp.getParent() != null) {
      comp = comp.getParent();
      if ((comp instanceof RichRegion)) {
        regionId = comp.getClientId(FacesContext.getCurrentInstance());
        break;
      }
    }
    data.setCompleteId(regionId + ":confirmPopup");
    // Names the view bean's pageFlowScope expression, whose class implements
    // ConfirmationDlgListener, as the dialog's listener.
    ConfirmationDlgUtil.showConfirmationDlg(data, "pageFlowScope.sdk_regions_swlib_entity_sel_viewBean");
  }

  /**
   * Acts only for the "sdk_cnf_yes_id" button, and any other button leaves everything unchanged.
   * The URN is read before deleteEntity, so the deleted event carries the entity that was selected
   * before the model changed.
   */
  public void handleConfirmation(ActionEvent event)
  {
    if (event.getComponent().getId().equals("sdk_cnf_yes_id")) {
      EntitySelectorPageModelBean pm = getPageModel();
      URN deletedEntityURN = ((ComponentSummary)pm.getEntitySelParam().getSelectedComponents().get(0)).getUrn();
      String inlineMsg = pm.deleteEntity();
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION, null, inlineMsg, false, "emT:inlineMsgParentLayout");
      Object payLoad = deletedEntityURN;
      String taskFlowId = getTaskFlowId();
      if (("sdkcore-regions-swlib-entity-selector-taskflow".equals(taskFlowId)) && 
        (pm.getEntitySelParam().isContextualEventsEnabled())) {
        dispatchContextualEvent(payLoad, "SDK_CORE_SWLIB_ENTITYDELETED_EVT");
      }
      // Passing a String skips reinitialising the model, and only the table selection and delete
      // controls are reset.
      handleReloadEvent("resetResultTableOnly");
    }
  }

  /**
   * Any String payload skips initializeData, while null or any non-String payload triggers it. For
   * example, "resetResultTableOnly" only resets the table, and null reloads everything. Both paths
   * reset the selection and delete controls.
   */
  public void handleReloadEvent(Object payload) {
    EntitySelectorPageModelBean esPMB = (EntitySelectorPageModelBean)AdfUtil.resolveVariable(this.m_pgModelName);

    String pyld = payload instanceof String ? (String)payload : null;

    if (null == pyld) {
      esPMB.initializeData();
    }
    resetActionsResultTable();
  }

  public void setActionToolBar(RichToolbar actionToolBar)
  {
    this.m_actionToolBar = actionToolBar;
  }

  public RichToolbar getActionToolBar() {
    return this.m_actionToolBar;
  }

  public void setRegionEnitySelectorTable(RichTable regionEnitySelectorTable) {
    this.regionEnitySelectorTable = regionEnitySelectorTable;
  }

  public RichTable getRegionEnitySelectorTable() {
    return this.regionEnitySelectorTable;
  }

  public void setDeleteButton(RichCommandToolbarButton deleteButton) {
    this.deleteButton = deleteButton;
  }

  public RichCommandToolbarButton getDeleteButton() {
    return this.deleteButton;
  }

  public void setDeleteMenuItem(RichCommandMenuItem deleteMenuItem) {
    this.deleteMenuItem = deleteMenuItem;
  }

  public RichCommandMenuItem getDeleteMenuItem() {
    return this.deleteMenuItem;
  }

  /**
   * Prepares the model for quick create and raises forceActivate. handleQuickCreateEntity or
   * handlePopupCancel lowers it again.
   */
  public void handleQCreatePopupFetch(PopupFetchEvent event)
  {
    getPageModel().prepareForQuickCreate();
    ADFContext.getCurrent().getPageFlowScope().put("forceActivate", "true");
  }

  /**
   * Derives the subtype from the menu item's id, taking the text before the first underscore when
   * that underscore is past index 0. For example, "abc_2" gives "abc", while "_x" and "abc" are
   * used whole. It then shows the bound popup, which must already be bound through setRichPopup.
   */
  public void handleSubTypeAction(ActionEvent event) {
    String subtype = ((RichCommandMenuItem)event.getSource()).getId();

    if (subtype.indexOf('_') > 0)
      getPageModel().setCsubtype(subtype.substring(0, subtype.indexOf('_')));
    else {
      getPageModel().setCsubtype(subtype);
    }
    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    this.richPopup.show(hints);
  }

  public void setRichPopup(RichPopup richPopup) {
    this.richPopup = richPopup;
  }

  public RichPopup getRichPopup() {
    return this.richPopup;
  }

  /**
   * Lowers forceActivate when the quick-create popup is dismissed without creating anything.
   */
  public void handlePopupCancel(PopupCanceledEvent popupCanceledEvent) {
    ADFContext.getCurrent().getPageFlowScope().put("forceActivate", "false");
  }

  public void setActionMenuBar(RichMenu actionMenuBar)
  {
    this.m_actionMenuBar = actionMenuBar;
  }

  public RichMenu getActionMenuBar() {
    return this.m_actionMenuBar;
  }
}
