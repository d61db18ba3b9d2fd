/*
 * Backing bean for a members region. It takes the target name, target type, filters and return
 * data from page-flow scope, hands them to a shared VTMemberRegionDataBean, and passes nearly
 * every render flag and menu list through to that bean. The data bean is looked up by EL name on
 * each call, so apart from the target name and type, the cached tree and the bound context menu
 * component, all state lives there. View-menu and type-filter events change the bean's selection
 * flags, may re-run the flat view object, and reload a parent component. Action-menu events run a
 * VCAction on the selected targets and store the outcome and the parameters for the next page.
 */
package oracle.sysman.vt.central.ui.region.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.jbo.ApplicationModule;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.applicationModule.common.VTModuleAM;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.exception.VCException;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.central.ui.view.MenuItem;
import oracle.sysman.vt.central.ui.view.VCActionManager;
import oracle.sysman.vt.central.ui.view.VCActionRetVal;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.model.TreeModel;

public class VTMemberRegionView
{

  /**
   * Target name and type are copied in by regionPreTask and stay empty strings until then.
   */
  private String targetName    = "";
  private String targetType    = "";
  /**
   * Member tree cached by getMembers on first use; it is not reset anywhere in this class.
   */
  private TreeModel m_members = null;
  /**
   * Context menu component bound from the page; updateRichContextMenu replaces its children.
   */
  private RichMenu m_richContextMenu;
  private static final Logger LOGGER = Logger.getLogger(VTMemberRegionView.class);


  public VTMemberRegionView()
  {

  }

  /**
   * Asks the data bean only while the cache is null, so a null tree from the bean means the next
   * call asks again.
   */
  public TreeModel getMembers()
  {
    if (m_members == null) {
      m_members = getDataBean().getMembers();
    }
    return m_members;
  }

  /**
   * Runs before the region renders: it clears the members-region view-object caches, copies the
   * page-flow parameters into this bean, and then initialises the data bean with them.
   */
  public void regionPreTask()
  {

    // The module behind VTModuleAMDataControl is cast to VTModuleAM; any other module type gives a
    // ClassCastException.
    ApplicationModule am1 = BindingContext.getCurrent().findDataControl("VTModuleAMDataControl").getApplicationModule();
    VTModuleAM am2 = (VTModuleAM)am1;
    
    am2.clearVOCachesForMembersRegion();

    String  newTargetName = (String)AdfUtil.pageFlowScope().get("targetName");
    String  newTargetType = (String)AdfUtil.pageFlowScope().get("targetType");
    // filterParams may be absent, in which case null goes on to init unchanged.
    VTMemberFilters memberFilters = (VTMemberFilters)AdfUtil.pageFlowScope().get("filterParams");
    setTargetName(newTargetName);
    setTargetType(newTargetType);
    
    VTMemberReturnData vtMemberReturnData = (VTMemberReturnData)AdfUtil.pageFlowScope().get("returnDataParam");
    
    // The return outcome is set only when returnDataParam is present; otherwise the data bean
    // keeps whatever outcome it already holds.
    if(vtMemberReturnData != null)
    {
      getDataBean().setReturnOutcome(vtMemberReturnData.getActionOutcome());
    }
    
    getDataBean().init(newTargetName, newTargetType, memberFilters);
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  /**
   * Resolved through EL on every call instead of being cached, so each pass-through below sees the
   * bean currently held in page-flow scope.
   */
  public VTMemberRegionDataBean getDataBean()
  {
    return (VTMemberRegionDataBean)AdfUtil.resolveVariable("pageFlowScope.vtMemberRegionDataBean");

  }
  
  /**
   * The render flags and menu item lists that follow are pass-throughs to the data bean and its
   * action menus.
   */
  public boolean getRenderCloudActionMenu()
  {
    return getDataBean().getRenderCloudActionMenu();
  }
  
  public boolean getRenderOvmManagerActionMenu()
  {
    return getDataBean().getRenderOvmManagerActionMenu();
  }

  public boolean getRenderZoneActionMenu()
  {
    return getDataBean().getRenderZoneActionMenu();
  }

  public boolean getRenderVSPActionMenu()
  {
    return getDataBean().getRenderVSPActionMenu();
  }

  public boolean getRenderVSActionMenu()
  {
    return getDataBean().getRenderVSActionMenu();
  }

  public boolean getRenderGVMActionMenu()
  {
    return getDataBean().getRenderGVMActionMenu();
  }

  public List<MenuItem> getCloudActionMenu()
  {
    return getDataBean().getActionMenus().getCloudMenu().getMenuItems();
  }
  public List<MenuItem> getOvmManagerActionMenu()
  {
    return getDataBean().getActionMenus().getOvmManagerMenu().getMenuItems();
  }

  public List<MenuItem> getZoneActionMenu()
  {
    return getDataBean().getActionMenus().getZoneMenu().getMenuItems();
  }

  public List<MenuItem> getVSPActionMenu()
  {
    return getDataBean().getActionMenus().getVSPMenu().getMenuItems();
  }

  public List<MenuItem> getVSActionMenu()
  {
    return getDataBean().getActionMenus().getVSMenu().getMenuItems();
  }

  public List<MenuItem> getGVMActionMenu()
  {
    return getDataBean().getActionMenus().getGVMMenu().getMenuItems();
  }
  
  /**
   * Handles the view-mode menu. Id v_gm1 switches to flat view and re-runs the flat view object;
   * v_gm2 switches to hierarchical view and resets the type selections. Any other id skips both
   * branches but still reloads the component.
   */
  public void processViewMenu(ActionEvent actionEvent)
  {
    UIComponent ui = actionEvent.getComponent();
    RichCommandMenuItem rm = (RichCommandMenuItem)ui;
    rm.isSelected();
    String id = ui.getId();
    VTMemberRegionDataBean dataBean = getDataBean();
    
    boolean ifExecuteFlatVO = false;

    if(id.equals("v_gm1"))
    {
      getDataBean().setFlatView(true);
      getDataBean().getActionMenus().menuRenderer(0, false, getTargetType());
      ifExecuteFlatVO = true;
    }
    else if(id.equals("v_gm2"))
    {
      getDataBean().setFlatView(false);
      getDataBean().getActionMenus().menuRenderer(0, false, getTargetType());
      /* Show all member types */
      List<String> showTypeList = new ArrayList<String>();
      List renderTargetTypeList = new ArrayList();
      renderTargetTypeList.add( new SelectItem("v_gm7", VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_GVM_VW")));
      renderTargetTypeList.add( new SelectItem("v_gm8", VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VS_VW")));
      renderTargetTypeList.add( new SelectItem("v_gm9", VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_VSP_VW")));
      renderTargetTypeList.add( new SelectItem("v_gm10", VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_ZONE_VW")));
      renderTargetTypeList.add( new SelectItem("v_gm11", VtCentralUiUtil.getVtCentralUIMsg("LBL_VIEW_OVMM_VW")));
      
      if(renderTargetTypeList != null)
      {
        for(int i=0; i< renderTargetTypeList.size(); i++)
        {
          SelectItem item = (SelectItem)renderTargetTypeList.get(i);
          showTypeList.add(item.getValue()+"");
        }
      }
      getDataBean().setShowTypeList(showTypeList);
      
      /* Select the types up to the highest one in the page render list */
      showTypeList = new ArrayList<String>();
      for(int i=0; i<dataBean.getRenderTargetTypeList().size();i++)
      {
        SelectItem item = (SelectItem)dataBean.getRenderTargetTypeList().get(i);
        showTypeList.add(item.getValue()+"");
      }
      
      // Every flag is cleared first, so types above the highest one are not left selected.
      dataBean.setSelectGVM(false);
      dataBean.setSelectVS(false);
      dataBean.setSelectVSP(false);
      dataBean.setSelectZone(false);
      dataBean.setSelectOVMManager(false);
      if(showTypeList.indexOf("v_gm11") != -1)
      {
        dataBean.setSelectGVM(true);
        dataBean.setSelectVS(true);
        dataBean.setSelectVSP(true);
        dataBean.setSelectZone(true);
        dataBean.setSelectOVMManager(true);
      }
      else if(showTypeList.indexOf("v_gm10") != -1)
      {
        dataBean.setSelectGVM(true);
        dataBean.setSelectVS(true);
        dataBean.setSelectVSP(true);
        dataBean.setSelectZone(true);
      }
      else if(showTypeList.indexOf("v_gm9") != -1)
      {
        dataBean.setSelectGVM(true);
        dataBean.setSelectVS(true);
        dataBean.setSelectVSP(true);
      }
      else if(showTypeList.indexOf("v_gm8") != -1)
      {
        dataBean.setSelectGVM(true);
        dataBean.setSelectVS(true);
      }
      else if(showTypeList.indexOf("v_gm7") != -1)
      {
        dataBean.setSelectGVM(true);
      }
      // Hierarchical mode does not re-run the flat view object.
      ifExecuteFlatVO = false;
    }

    if( ifExecuteFlatVO )
    {
      // Reached only from the v_gm1 branch.
      dataBean.executeFlatVO(true, false,null);
    }

    // The component two parents above the clicked item is reloaded so the new mode and flags are
    // redrawn; this depends on how the page nests its components.
    UIComponent comp = rm.getParent().getParent();
    getDataBean();
    VTMemberRegionDataBean.reloadUIComponent(comp);
  }

  /**
   * Runs the clicked item's action on the selected targets and records where to navigate.
   * Context-menu ids carry the ctx suffix added in updateRichContextMenu; it is stripped so both
   * menus use the same lookup, e.g. g_lmgctx becomes g_lmg.
   */
  public void processActionMenu(ActionEvent actionEvent)
  {
    RichCommandMenuItem rh = (RichCommandMenuItem)(actionEvent.getComponent());

    rh.isSelected();
    
    String id = rh.getId();

    String endstr = "ctx";
    int ctxindex = id.lastIndexOf(endstr);

    String tempid = null;
 
    String outcome = null;
    String targettype = null;
    String targetname = null;
 
   
    if (id.endsWith(endstr))
    {
      tempid = id.substring(0, ctxindex);
      id = tempid;
    }
    MenuItem menuItem =  getDataBean().getActionMenus().getMenuItem(id);
    VCAction selectedAction = menuItem.getVCAction();
    Locale locale   = null;
    boolean singleTarget = false;
    VCActionManager vcActionManager = new VCActionManager(locale);
    List<VTTarget> selectedVCTargets = getDataBean().getSelectedTargets();
    
    // Name and type come from the first selected target only, and stay null when nothing is
    // selected.
    if(selectedVCTargets != null && (!selectedVCTargets.isEmpty())) {
    	targettype= selectedVCTargets.get(0).getTargetType();
    	targetname = selectedVCTargets.get(0).getTargetName();
    }

    
    VCActionRetVal retVal;
    try
    {
      // The version check runs before performAction. If the item id is g_lmg and the comparison
      // with 3.4.1 is zero or positive, goto_local_livemigrate replaces the navigation URL
      // returned by the action.
      Boolean greaterorEqual341 = VtServiceUtil.compareOVMManagerVersion(targetname, targettype, "3.4.1") >= 0;	
      retVal = vcActionManager.performAction(selectedAction, selectedVCTargets);
      if (menuItem.getId().equalsIgnoreCase("g_lmg") && greaterorEqual341) 
    	  outcome = "goto_local_livemigrate";
      else
    	  outcome = retVal.getNavigationURL();
       
      getDataBean().setOutcomeToNavigate(outcome);
      
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      
      // With exactly one selected, non-null target, that target's type and name go to the next
      // page. Otherwise the region's own target from page-flow scope is sent instead.
      if (VCCommonUtil.isNotEmptyList(selectedVCTargets) && selectedVCTargets.size() == 1) {
        VTTarget vtTarget = selectedVCTargets.get(0);
        
        if (vtTarget != null) {
          ipmBean.getParams().put("type", vtTarget.getTargetType());
          ipmBean.getParams().put("target", vtTarget.getTargetName());
          singleTarget = true ;
        }
      }
      // The return outcome is added in both cases so the next page can lead back.
      ipmBean.getParams().put("returnOutcome", getDataBean().getReturnOutcome());
      if( !singleTarget )
      {
        ipmBean.getParams().put("type", AdfUtil.pageFlowScope().get("targetType"));
        ipmBean.getParams().put("target", AdfUtil.pageFlowScope().get("targetName")); 
        
      }

    }
    catch(VCException e)
    {
      // A VCException is rethrown as an EMApplicationException carrying its display header as an
      // error message.
      LocalizedMessage localMsg = new LocalizedMessage(e.getDisplayMessageHeader());
      EMApplicationExceptionMessage msg =   new EMApplicationExceptionMessage(MessageType.ERROR, localMsg, null);
      throw new EMApplicationException(msg);
    }
    catch(Exception e)
    {
     // Any other exception is logged at fine level and rethrown the same way, using its toString
     // text as the message.
     LOGGER.fine("Unexpected exception!", e);
     LocalizedMessage localMsg = new LocalizedMessage(e.toString());
     EMApplicationExceptionMessage msg = new EMApplicationExceptionMessage(MessageType.ERROR, localMsg, null);
     throw new EMApplicationException(msg);
    }   

  }
  
  public boolean getRenderFlattenViewMenu()
  {
    return getDataBean().getRenderFlattenViewMenu();
  }
  
  public boolean getRenderHierarchicalViewMenu()
  {
    return getDataBean().getRenderHierarchicalViewMenu();
  }

  public boolean getRenderByZoneOnlyViewMenu()
  {
    return getDataBean().getRenderZoneOnlyViewMenu();
  }

  public boolean getRenderGVMOnlyViewMenu()
  {
    return getDataBean().getRenderGVMOnlyViewMenu();
  }

  public boolean getRenderVSOnlyViewMenu()
  {
    return getDataBean().getRenderVSOnlyViewMenu();
  }

  public boolean getRenderVSPOnlyViewMenu()
  {
    return getDataBean().getRenderVSPOnlyViewMenu();
  }
  
  /**
   * Selection flags are read straight from the data bean, which processViewMenu and
   * ValueChangeListener set.
   */
  public boolean isSelectGVM()
  {
    return getDataBean().isSelectGVM();
  }

  public boolean isSelectVS()
  {
    return getDataBean().isSelectVS();
  }

  public boolean isSelectVSP()
  {
    return getDataBean().isSelectVSP();
  }

  public boolean isSelectZone()
  {
    return getDataBean().isSelectZone();
  }

  
  /**
   * Returns the data bean's context menu, or a new empty list when the bean gives null or the
   * lookup throws. If getDataBean itself returns null, the result stays null.
   */
  public List<MenuItem> getContextMenu()
  {
    List<MenuItem> menus = null;
    VTMemberRegionDataBean dataBean = null;

    try
    {
      dataBean =  getDataBean();
      if(dataBean!= null && ((menus = dataBean.getContextMenu()) == null)) 
      {
        menus = new ArrayList<MenuItem>();
      }
    }
    catch(Exception e)
    {
      menus = new ArrayList<MenuItem>();
    }

    return menus;
  }

  public boolean getRenderContextMenu()
  {
    return getDataBean().getRenderContextMenu();
  }
  
  /**
   * The row value is not used; setting row data only rebuilds the bound menu from the bean's
   * current context menu.
   */
  public void setContextMenuRowData(Object rowData)
  {
    updateRichContextMenu();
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
   * Empties the bound menu's children, logging and ignoring any exception.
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
      catch (Exception e)
      {
          LOGGER.fine("Unexpected exception!", e);
      }
    }
  }

  /**
   * Rebuilds the bound menu: its children are cleared, each non-null item becomes a command item
   * in the current group, and each splitter closes that group. For example, A, splitter, splitter,
   * B gives two groups [A] and [B], because the second splitter finds an empty group and adds
   * nothing.
   */
  private void updateRichContextMenu()
  {
      clearRichContextMenu();

      RichMenu menu = getRichContextMenu();
      if (menu != null)
      {
          List<MenuItem> menuItems = getContextMenu();

          List richMenuChildren = menu.getChildren();

          // Menu items between splitters are collected into a UIXGroup so
          // that the groups are shown separated from each other.
          UIXGroup group = new UIXGroup();

          if (menuItems != null)
          {
          for (MenuItem menuItem : menuItems)
            {
                if (menuItem != null) {
                    if ("splitter".equalsIgnoreCase(menuItem.getType())) {
                        if (group.getChildCount() > 0) { // Don't emit a
                                                         // separator for
                                                         // empty groups
                            richMenuChildren.add(group);
                            group = new UIXGroup(); // Start a new group for
                                                    // the next set of menu
                                                    // items
                        }
                    } else {
                        // The context menu item id gets the "ctx" suffix,
                        // which processActionMenu strips again.
                        RichCommandMenuItem richCMI = new RichCommandMenuItem();
                        richCMI.setId(menuItem.getId() + "ctx");
                        richCMI.setText(menuItem.getLabel());
                        // Disabled is the inverse of the item's enabled flag.
                        richCMI.setDisabled(!menuItem.getEnabled());
                        // Navigate through contextMenuAction and handle the
                        // selected action in processActionMenu
                        String actionExpr = "#{vtMemberRegionBean.contextMenuAction}";
                        MethodExpression actionExpression = 
                            AdfUtil.methodExpression(actionExpr);
                        richCMI.setActionExpression(actionExpression);
                        String actionListenerExpr =
                            "#{vtMemberRegionBean.processActionMenu}";
                        MethodExpression me =
                            AdfUtil.methodExpression(actionListenerExpr,
                                                                       new Class[] {
                                                                           ActionEvent.class });
                        // Standard JSF calls the registered action listener before the action
                        // method, so processActionMenu sets the outcome before contextMenuAction
                        // returns goto_action_handler.
                        richCMI.addActionListener(new MethodExpressionActionListener(me));

                        group.getChildren().add(richCMI);
                    }
                }
            }
          }

          // Adds the trailing group so the items after the last splitter are kept.
          if (group.getChildCount() > 0)
          {
              richMenuChildren.add(group);
          }
      }
  }
  

  /**
   * Same navigation outcome for every context-menu item.
   */
  public String contextMenuAction()
  {
    return "goto_action_handler";
  }
  
  /**
   * Handles the type filter. Each of v_gm7 to v_gm11 found in the new value sets its flag, and
   * each one missing clears it. The flat view object is re-run only if at least one is present;
   * e.g. [v_gm8, v_gm10] selects VS and Zone, clears the other three, and re-runs it.
   */
  public void ValueChangeListener(ValueChangeEvent valueChangeEvent)
  {

    VTMemberRegionDataBean dataBean = getDataBean();
    boolean ifExecuteFlatVO = false;

    List<String> showTypeList = new ArrayList<String>();
    // The new value is copied into a fresh list before its ids are checked.
    showTypeList.addAll((List<String>)valueChangeEvent.getNewValue());  

    if(showTypeList != null)
    {
      if(showTypeList.indexOf("v_gm7") !=-1)
      {
        dataBean.setSelectGVM(true);
        ifExecuteFlatVO = true;
      }
      else
      {
        dataBean.setSelectGVM(false);
      }
      
      if(showTypeList.indexOf("v_gm8") !=-1)
      {
        dataBean.setSelectVS(true);
        ifExecuteFlatVO = true;
      }
      else
      {
        dataBean.setSelectVS(false);
      }
      
      if(showTypeList.indexOf("v_gm9") !=-1)
      {
        dataBean.setSelectVSP(true);
        ifExecuteFlatVO = true;
      }
      else
      {
        dataBean.setSelectVSP(false);
      }
      
      if(showTypeList.indexOf("v_gm10") !=-1)
      {
        dataBean.setSelectZone(true);
        ifExecuteFlatVO = true;
      }
      else
      {
        dataBean.setSelectZone(false);
      }
      
      if(showTypeList.indexOf("v_gm11") !=-1)
      {
        dataBean.setSelectOVMManager(true);
        ifExecuteFlatVO = true;
      }
      else
      {
        dataBean.setSelectOVMManager(false);
      }
    }
    
    if( ifExecuteFlatVO )
    {
      dataBean.executeFlatVO(true, false, null);
    }
    
    // Flat mode is set even when nothing is selected and nothing was re-run.
    dataBean.setFlatView(true);
    UIComponent ui = valueChangeEvent.getComponent();
    // pc1 is searched for from the fourth ancestor of the changed component, so this depends on
    // the page's nesting.
    UIComponent comp = ui.getParent().getParent().getParent().getParent().findComponent("pc1");
    getDataBean();
    VTMemberRegionDataBean.reloadUIComponent(comp);
    
  }
}
