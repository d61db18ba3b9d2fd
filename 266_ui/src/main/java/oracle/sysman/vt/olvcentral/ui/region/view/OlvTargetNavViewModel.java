package oracle.sysman.vt.olvcentral.ui.region.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.MethodExpressionActionListener;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetImpl;
import oracle.sysman.vt.olvcentral.ui.exception.VCOlvException;
import oracle.sysman.vt.olvcentral.ui.region.model.OlvTargetNavData;
import oracle.sysman.vt.olvcentral.ui.util.VCOlvActionManager;
import oracle.sysman.vt.olvcentral.ui.util.VTOlvTargetStatusWrapper;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;
import oracle.sysman.vt.olvcentral.ui.view.MenuItem;
import oracle.sysman.vt.olvcentral.ui.view.VCOlvActionRetVal;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.component.UIXTree;
import org.apache.myfaces.trinidad.event.RowDisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Backing bean for the target navigation tree region. Its data lives in
 * {@link OlvTargetNavData}.
 */
public class OlvTargetNavViewModel
{
  private RichPanelCollection treeCollection;
  private String m_outcomeToNavigate = null;
  private RichMenu m_richContextMenu;
  private static final Logger LOGGER = Logger.getLogger(OlvTargetNavViewModel.class);

  public OlvTargetNavViewModel()
  {
  }

  public OlvTargetNavData getOlvTargetNavData()
  {
    return (OlvTargetNavData) AdfUtil.resolveVariable("pageFlowScope.olvTargetNavData");
  }

  public RichTree getVtOlvTree()
  {
    if(treeCollection != null)
      return (RichTree) treeCollection.findComponent("vtTree");

    return null;
  }

  public boolean isTargetTreeNotEmpty()
  {
    return (getOlvTargetNavData().getTreeData() != null && getOlvTargetNavData().getTreeData().size() > 0);
  }

  public boolean isInSearchView()
  {
    return getOlvTargetNavData().isInSearchView();
  }

  public boolean isInSearchMode()
  {
    return getOlvTargetNavData().isInSearchMode();
  }

  /**
   * Returns whether the status icon is shown for the current tree row: only
   * when the target is not a cloud, its status is not null and not creating,
   * and it is not a target under creation.
   * 
   * @return true if the status icon is available
   */
  public boolean isIconAvailableForCurrentTarget()
  {
    RichTree tree = getVtOlvTree();
    // getRowData() returns the row the tree is currently stamping, so this is only meaningful
    // while the tree renders a row; getVtOlvTree() returns null before the panel collection is
    // bound, and this line then throws.
    VTOlvTarget olvTarget = (VTOlvTarget) tree.getRowData();
    
    //don't show icon for cloud tree
    if("oracle_vt_olv_cloud".equals(olvTarget.getTargetType()))
    {
      return false;     
    }
    if (olvTarget.getTargetStatus() == null ||
       VTOlvTargetStatus.STATUS_CREATING.equals(olvTarget.getTargetStatus()))
    {
      return false;
    }

    // Do not show the target status icon for targets under creation
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(olvTarget.getTargetStatus());
    // Rows still being created carry a placeholder GUID with this prefix, so the prefix test is
    // the only way to recognise them here.
    String strGuid = olvTarget.getTargetGuid().toString();
    if (strGuid != null && strGuid.startsWith("TargetsUnderCreationGuid"))
      return false;
    else
      return vtTargetStatus.isIconAvailable();
  }
  
  /**
   * Returns the path of the status icon for the current tree row.
   * 
   * @return the icon path
   */
  public String getIconPathForCurrentTarget()
  {
    RichTree tree = getVtOlvTree();
    VTOlvTarget olvTarget = (VTOlvTarget) tree.getRowData();
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(olvTarget.getTargetStatus());
    return vtTargetStatus.getIconPath();
  }

  /**
   * Returns the target icon path of the VtOlvTarget passed in. 
   * @param olvtarget the VtOlvTarget for which the icon path is returned
   * @param vtTargetStatus the VtTargetStatus for which the icon path is returned
   * @return String the target icon path of the VtOlvTarget passed in
   */
  public String getImagePath(VTOlvTarget olvtarget, VTOlvTargetStatusWrapper vtTargetStatus)
  {
      String targetType;
      String path = null;

      targetType = olvtarget.getTargetType();
    
      // Return generic icon for targets under creation
      if (olvtarget.getTargetGuid().toString().startsWith("TargetsUnderCreationGuid"))
          return "/images/generictarget_ena.png";

      // Each status group picks an image-map key by suffix: for a target type "T", down or halted
      // looks up "T_dwn", running or up looks up "T", and the disabled-looking statuses look up
      // "T_dis". Any status not listed leaves the path null.
      switch (vtTargetStatus)
      {
          case WRAPPED_STATUS_HALTED:
          case WRAPPED_STATUS_DOWN:
             path = (String) AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "_dwn']");              
              break;
    
          case WRAPPED_STATUS_RUNNING:
          case WRAPPED_STATUS_UP:
              path = (String) AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "']");
              break;

          case WRAPPED_STATUS_METRIC_ERROR:
          case WRAPPED_STATUS_AGENT_DOWN:
          case WRAPPED_STATUS_UNREACHABLE:
          case WRAPPED_STATUS_PENDING:
          case WRAPPED_STATUS_CREATING:
          case WRAPPED_STATUS_BLACKOUT:
              path = (String) AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "_dis']");              
              break;
      }

      return path;
  }
  
  /**
   * Returns the target icon path for the current target 
   * @return String the target icon path of the current selected target
   */
  public String getImagePathForCurrentTarget()
  {
      RichTree tree = getVtOlvTree();
      VTOlvTarget olvTarget = (VTOlvTarget) tree.getRowData();
      VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(olvTarget.getTargetStatus());
      
      return getImagePath(olvTarget, vtTargetStatus); 
  }

  public String getHoverImagePathForCurrentTarget()
  {
    String targetType = null;
    
    RichTree tree = getVtOlvTree();
    VTOlvTarget olvTarget = (VTOlvTarget) tree.getRowData();
    targetType = olvTarget.getTargetType();
    
    return (String) AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "_ovr']");
  }
  
  public String getFindIcon()
  {
    String retVal = null;

    if (isInSearchView())
    {
      if (isTargetTreeNotEmpty())
      {
        retVal = (String) AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.depressedIcon['true']");
      }
      else
      {
        retVal = (String) AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.depressedIcon['false']");
      }
    }
    else
    {
      if (isTargetTreeNotEmpty())
      {
        retVal = (String) AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.icon['true']");
      }
      else
      {
        retVal = (String) AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.icon['false']");
      }
    }

    return retVal;
  }
  
  /**
   * Returns the status description for the current tree row.
   * 
   * @return the status description
   */
  public String getDescForCurrentTarget()
  {
    RichTree tree = getVtOlvTree();
    VTOlvTarget olvTarget = (VTOlvTarget) tree.getRowData();
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(olvTarget.getTargetStatus());
    return vtTargetStatus.getDesc();
  }


  /**
   * Handles the tree selection event and passes the selected target to the
   * navigation data.
   *
   * @param selectionEvent the selection event.
   *
   */
  public void treeSelectionHandler(SelectionEvent selectionEvent)
  {

    RichTree richTree = (RichTree)selectionEvent.getSource();
    RowKeySet rowKeySet = richTree.getSelectedRowKeys();

    if(rowKeySet == null)
    {
      LOGGER.severe("Error rowKeySet is null.", new Object[]{});
      return;
    }

    if(rowKeySet.isEmpty())
      return;

    // Only the first selected row key is used, so with multiple selection the other rows are
    // ignored. An empty key set has returned above.
    List selectedNodePath = (List)rowKeySet.iterator().next();
    // The tree must be positioned on the selected row before getRowData(), which reads the row at
    // the current row key.
    richTree.setRowKey(selectedNodePath);
    
    VTOlvTarget target = (VTOlvTarget)richTree.getRowData();

    if(target != null && this.getOlvTargetNavData() != null)
    {
      this.getOlvTargetNavData().handleTreeSelectionHandler(target);
    }
  }
  
  /**
   * Handles the action listener of a context menu item: performs the menu
   * item's action on the selected target.
   * 
   */
  public void contextMenuActionListener(ActionEvent actionEvent)
  {
    RichCommandMenuItem rm = (RichCommandMenuItem)actionEvent.getComponent();

    if(rm == null)
    {
      LOGGER.severe("Error RichCommandMenuItem is null.", new Object[]{});
      m_outcomeToNavigate = null;
      return;
    }
    
    String id = rm.getId();

    if(id == null)
    {
      LOGGER.severe("Error getId is null.", new Object[]{});
      m_outcomeToNavigate = null;
      return;
    }

    // The id is not clean, need to remove the last "ctx" which was added in updateRichContextMenu()
    String endstr = "ctx";
    // The "ctx" suffix is appended by updateRichContextMenu() so the generated menu item ids
    // differ from the ids of the menu model; it must be stripped here before the lookup in
    // getContextMenus(), otherwise getMenuItem() finds nothing. Only a trailing "ctx" is removed:
    // an id such as "ctxEdit" is left alone because endsWith() fails.
    final int ctxindex = id.lastIndexOf(endstr);
    String tempid = null;
    
    if(id.endsWith(endstr))
    {
        tempid = id.substring(0, ctxindex);
        id = tempid;
    }

    if(this.getOlvTargetNavData() == null)
    {
      LOGGER.severe("Error getOlvTargetNavData is null.", new Object[]{});
      m_outcomeToNavigate = null;
      return;
    }

    if(this.getOlvTargetNavData().getContextMenus() == null)
    {
      LOGGER.severe("Error getContextMenus is null.", new Object[]{});
      m_outcomeToNavigate = null;
      return;
    }
    
    MenuItem menuItem = this.getOlvTargetNavData().getContextMenus().getMenuItem(id);
    if(menuItem == null)
    {
      LOGGER.severe("Error getMenuItem is null.", new Object[]{});
      m_outcomeToNavigate = null;
      return;
    }

    VCOlvAction selectedAction = menuItem.getVCOlvAction();
    VTOlvTarget vttarget = this.getOlvTargetNavData().getSelectedvtTarget(); 
    List <oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget> selectedVCRegionTargets = new ArrayList<oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget>();
    VTOlvTargetImpl selectedRegionTarget = new VTOlvTargetImpl(vttarget.getTargetName(), vttarget.getTargetType());
    selectedRegionTarget.setTargetGuid(vttarget.getTargetGuid());
    selectedVCRegionTargets.add(selectedRegionTarget);
    
    if(selectedVCRegionTargets != null && selectedAction != null )
    {
      Locale locale=null;
      // A null locale is passed on as is; how the manager resolves messages without a locale is up
      // to VCOlvActionManager.
      VCOlvActionManager vcActionManager = new VCOlvActionManager(locale);
      try
      {
        VCOlvActionRetVal retVal = vcActionManager.performAction(selectedAction, selectedVCRegionTargets);
        // A null navigation URL means the action completes in place; contextMenuAction() then
        // returns "" and the page stays put.
        m_outcomeToNavigate = retVal.getNavigationURL();
        if (m_outcomeToNavigate != null)
        {
          InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
          // The first entry is always the selected target, since the list is built with exactly
          // one element just above.
          ipmBean.getParams().put("type", selectedVCRegionTargets.get(0).getTargetType());
          ipmBean.getParams().put("target", selectedVCRegionTargets.get(0).getTargetName());
          
          // Removing a datacenter, cluster, virtual server or guest VM asks the next page for a
          // partial cleanup; every other action asks for a full one.
          if (selectedAction.equals(VCOlvAction.REMOVETGT_DATACENTER) ||
              selectedAction.equals(VCOlvAction.REMOVETGT_CLUSTER) ||
              selectedAction.equals(VCOlvAction.REMOVETGT_VIRTUAL_SERVER) ||
              selectedAction.equals(VCOlvAction.REMOVETGT_GUEST_VM))
          {
            ipmBean.getParams().put("cleanupType", "partial");
          }
          else
          {
            ipmBean.getParams().put("cleanupType", "full");
          }
        }
        else
        {
          m_outcomeToNavigate = null;
        }
      }
      catch (VCOlvException e)
      {
        LOGGER.severe("Error handleProcessAction.", e);
        
        // this Ex has reason message which should be displayed to user, so we have to convert it to EMApplicationException.
        LocalizedMessage localMsg = new LocalizedMessage(e.getDisplayMessageHeader());
        EMApplicationExceptionMessage msg = new EMApplicationExceptionMessage(MessageType.ERROR, localMsg, null);
        throw new EMApplicationException(msg);
      }
      catch (Exception e)
      {
        LOGGER.severe("Error handleProcessAction.", e);
        m_outcomeToNavigate = null;
        LocalizedMessage localMsg = new LocalizedMessage(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
        EMApplicationExceptionMessage msg = new EMApplicationExceptionMessage(MessageType.ERROR, localMsg, null);
        throw new EMApplicationException(msg);
      }
    }
  }


  /**
   * Handles the action of a context menu item
   * 
   * @return outcome which navigates to same or next page 
   */
  public String contextMenuAction()
  {
    // Stay on the same page when there is no outcome to navigate to
    if (m_outcomeToNavigate == null)
      return "";
    else
      return "goto-action-handler";
  }


  /**
   * Set the outcome to navigate to 
   * 
   */
  public void setOutcomeToNavigate(String outcomeToNavigate)
  {
    m_outcomeToNavigate = outcomeToNavigate;
  }

  /**
   * Get the outcome to navigate to
   * 
   */
  public String getOutcomeToNavigate()
  {
    return (m_outcomeToNavigate);
  }

  /**
   * Handles the execute search where the users can provides the search target name and hit enter 
   * key to construct a tree with matched targets. 
   * 
   * @param actionEvent
   */
  public void doSearch(ActionEvent actionEvent)
  {
    OlvTargetNavData targetNavData = getOlvTargetNavData();
    
    String searchCriterium = targetNavData.getSearchCriteriumUIValue();
    
    if (searchCriterium != null && searchCriterium.length() > 0)
    {
      targetNavData.doSearch(searchCriterium, getVtOlvTree());
    }
    else
    {
      // value is still empty, reset it
      targetNavData.undoSearch();
      targetNavData.setInSearchView(true);
    }
    
    // Refresh the search bar and the tree
    UIComponent searchBar = treeCollection.findComponent("searchBar");
    AdfUtil.addPartialTarget(searchBar);
    
    RichTree vtTree = getVtOlvTree();
    AdfUtil.addPartialTarget(vtTree);
  }
  
  /**
   * Toggle the search view state, if the view state is enabled then disable it and vice versa. 
   * 
   * @param actionEvent
   */
  public void toggleSearchView(ActionEvent actionEvent)
  {
    OlvTargetNavData targetNavData = getOlvTargetNavData();
    
    // Closing the search bar also leaves search mode, so the tree goes back to the full,
    // unfiltered view; opening it only refreshes the bar.
    if (!targetNavData.isInSearchView())
    {
      targetNavData.setInSearchView(true);
      UIComponent searchBar = treeCollection.findComponent("searchBar");
      AdfUtil.addPartialTarget(searchBar);
    }
    else
    {
      targetNavData.setInSearchView(false);
      
      UIComponent searchBar = treeCollection.findComponent("searchBar");
      AdfUtil.addPartialTarget(searchBar);
      
      if(targetNavData.isInSearchMode())
      {
        // Exit the search mode
        targetNavData.undoSearch();
        RichTree vtTree = getVtOlvTree();
        AdfUtil.addPartialTarget(vtTree);
      }
    }
  }
  
  /**
   * Returns the tree model of the navigation tree.
   * 
   * @return the tree model 
   */
  public TreeModel getTreeModel()
  {
    OlvTargetNavData targetNavData = getOlvTargetNavData();
    RichTree component = getVtOlvTree();
    return targetNavData.getTreeModelData(component);
  }
  
  public boolean isMatchedTargetFound()
  {
    return getOlvTargetNavData().isInSearchMode() && getOlvTargetNavData().getTotalMatchCount() > 0;
  }
  
  public String getSearchResultMessage()
  {
    if (getOlvTargetNavData().getTotalMatchCount() > 0)
    {
      String totalCount = Integer.toString(getOlvTargetNavData().getTotalMatchCount());
      return VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_CENTRAL_FIND_TARGETS_NUM", new String[] {totalCount});
    }
    else
    {
      return VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_CENTRAL_NO_MATCHED_VT_TARGET", new String[] {getOlvTargetNavData().getSearchCriterium()});
    }
  }
  
  public String getNavigateMessage()
  {
    // The index is zero-based internally and shown one-based, e.g. index 2 of 5 matches is shown
    // as "3 of 5".
    String currentIndex = Integer.toString(getOlvTargetNavData().getCurrentIndex() + 1);
    String totalCount = Integer.toString(getOlvTargetNavData().getTotalMatchCount());
    
    return VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_CENTRAL_FIND_A_OF_B", new String[] {currentIndex, totalCount});
  }
  
  public boolean getHasPreviousMatchedTarget()
  {
    return getOlvTargetNavData().hasPreviousTarget();
  }
  
  public boolean getHasNextMatchedTarget()
  {
    return getOlvTargetNavData().hasNextTarget();
  }
  
  /**
   * Navigate to previous target in the tree 
   * 
   * @param actionEvent
   */
  public void navigateToPreviousTarget(ActionEvent actionEvent)
  {
    OlvTargetNavData targetNavData = getOlvTargetNavData();
    if(targetNavData.hasPreviousTarget())
    {
      targetNavData.navigateToPreviousTarget(getVtOlvTree());

      UIComponent searchResultBar = treeCollection.findComponent("searchResultBar");
      AdfUtil.addPartialTarget(searchResultBar);
      
      RichTree vtTree = getVtOlvTree();
      AdfUtil.addPartialTarget(vtTree);
    }
  }
  
  /**
   * Navigate to next target in the tree 
   * 
   * @param actionEvent
   */
  public void navigateToNextTarget(ActionEvent actionEvent)
  {
    OlvTargetNavData targetNavData = getOlvTargetNavData();
    if(targetNavData.hasNextTarget())
    {
      targetNavData.navigateToNextTarget(getVtOlvTree());
      
      UIComponent searchResultBar = treeCollection.findComponent("searchResultBar");
      AdfUtil.addPartialTarget(searchResultBar);
      
      RichTree vtTree = getVtOlvTree();
      AdfUtil.addPartialTarget(vtTree);
    }
  }

  /** 
   * Handles the disclosure event coming from the tree
   * 
   * @param rowDisclosureEvent
   */
  public void disclosureHandler(RowDisclosureEvent rowDisclosureEvent)
  {
    UIXTree component = (UIXTree) rowDisclosureEvent.getComponent();
    if (component == null)
      return;
    
    RowKeySet disclosedRowKeys = component.getDisclosedRowKeys();
    if (disclosedRowKeys == null)
      return;
    
    RichTree comp = getVtOlvTree();
    if (comp == null)
      return;
    
    TreeModel treeModel = (TreeModel) comp.getValue();
    
    if (treeModel == null)
      return;
    
    // These key sets are read from the event's tree, while the tree passed on is the one found in
    // the panel collection.
    RowKeySet disclosedRKs = component.getDisclosedRowKeys();
    RowKeySet selectedRKs = component.getSelectedRowKeys();
    getOlvTargetNavData().updateDisclosureState(selectedRKs, disclosedRKs, getVtOlvTree());
  }
  
  public void setTreeCollection(RichPanelCollection treeCollection)
  {
    this.treeCollection = treeCollection;
  }

  public RichPanelCollection getTreeCollection()
  {
    return treeCollection;
  }
  
  /** 
   * Hooked up with the af:setActionListener in the popup, which gives
   * a chance to customize the context menu dynamically by setting the selected target
   * 
   * @param rowData
   */
  public void setContextMenuRowData(Object rowData)
  {
    VTOlvTarget vtTarget = (VTOlvTarget) rowData;
    
    if (vtTarget != null)
    {
      if(getOlvTargetNavData() != null)
      {
        // Selecting the target first makes getContextMenu() return items for this row, which
        // updateRichContextMenu() relies on.
        getOlvTargetNavData().handleTreeSelectionHandler(vtTarget);
      }
      
      updateRichContextMenu();
    }
    else
      clearRichContextMenu();
  }
  
  /**
   * Method gets the user context sensitive menu items based on its selection of current tree target
   * 
   * @return List<MenuItem>
   */
  public List<MenuItem> getContextMenu()
  {
    List <MenuItem> menus = null;
    OlvTargetNavData dataBean = null;
    
    try
    {
      dataBean = getOlvTargetNavData();
    
      if(dataBean != null)
      {
        // Get the context menu items for the tree selection
        menus = dataBean.getContextMenu();
        
        // Never returns null while the data bean exists; callers still check for null, since it is
        // returned when the bean is missing.
        if(menus == null)
        {
          menus = new ArrayList<MenuItem>();
        }
      }
    }
    catch (Exception e) {
      LOGGER.fine("Unexpected exception!", e);
      menus = new ArrayList<MenuItem>();
    }
    
    return menus;
  }
  
  /**
   * Whether to render the context menu
   * 
   * @return true to render the context menu, false to not render it.
   */
  public boolean getRenderContextMenu()
  {
    return getOlvTargetNavData().getRenderContextMenu();
  }

  public void setRichContextMenu(RichMenu richContextMenu)
  {
    m_richContextMenu = richContextMenu;
  }

  public RichMenu getRichContextMenu()
  {
    return m_richContextMenu;
  }

  /**
   * Clear the children of rich context menu to reset it to empty
   */
  private void clearRichContextMenu()
  {
    RichMenu menu = getRichContextMenu();
    if (menu != null)
    {
      try
      {
        menu.getChildren().clear();
      }
      catch (Exception e) {
        LOGGER.fine("Unexpected exception!", e);
      }
    }
  }
  
  /**
   * Update the rich context menu
   */
  private void updateRichContextMenu()
  {
    // Clear the previous context menu first
    clearRichContextMenu();

    RichMenu menu = getRichContextMenu();
    if (menu == null)
      return;
    
    // Get context menu items for current selection
    List<MenuItem> menuItems = getContextMenu();
    int size = menuItems == null ? 0 : menuItems.size();

    if (size > 0)
    {
      List richMenuChildren = menu.getChildren();
      
      // UIXGroup is invisible, it is mainly for grouping and splitting menu options
      UIXGroup group = new UIXGroup();
      
      for (MenuItem menuItem : menuItems)
      {
        if (menuItem == null)
          continue;

        if ("splitter".equalsIgnoreCase(menuItem.getType()))
        {
          if (group.getChildCount() > 0)
          {
            richMenuChildren.add(group);
            group = new UIXGroup();
          }
        }
        else
        {
          RichCommandMenuItem richCMI = new RichCommandMenuItem();
          
          // This suffix is the counterpart of the stripping in contextMenuActionListener();
          // changing one without the other breaks the menu item lookup.
          richCMI.setId(menuItem.getId() + "ctx");
          richCMI.setText(menuItem.getLabel());
          richCMI.setDisabled(!(menuItem.getEnabled()));
          
          // Bind the action and the action listener of this view model
          String actionExpr = "#{backingBeanScope.olvTargetNavViewModel.contextMenuAction}";
          MethodExpression actionExpression = AdfUtil.methodExpression(actionExpr);
          richCMI.setActionExpression(actionExpression);

          String actionListenerExpr = "#{backingBeanScope.olvTargetNavViewModel.contextMenuActionListener}";
          MethodExpression me = AdfUtil.methodExpression(actionListenerExpr, new Class[] {ActionEvent.class});
          ActionListener actionListener = new MethodExpressionActionListener(me);
          richCMI.addActionListener(actionListener);
          
          // Add the menu item
          group.getChildren().add(richCMI);
        }
      }
      
      // Add the menu group
      if (group.getChildCount() > 0)
      {
        richMenuChildren.add(group);
      }
    }
  }

  public boolean isEnableExpandAll()
  {
    return getOlvTargetNavData().isEnableExpandAll();
  }
} // end of class
