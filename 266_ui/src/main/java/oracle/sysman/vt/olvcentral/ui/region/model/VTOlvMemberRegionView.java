/*
 * Backs a members region: at region start it clears the application module's member-region caches,
 * reads target name, type, filters and return data from page-flow scope, and initialises a
 * page-flow-scoped data bean that holds the real state. Most getters delegate to that data bean,
 * which is resolved again on every call rather than stored. View-menu and value-change handlers
 * switch between flat and hierarchical views, set the per-level selection flags, then refresh a
 * component. The context menu is rebuilt from the data bean's items whenever row data is set, and
 * each item it creates routes clicks back to processActionMenu. That method runs the chosen action
 * on the selected targets and passes navigation parameters on to the next page.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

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
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.region.applicationModule.common.VTOlvModuleAM;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.ui.exception.VCOlvException;
import oracle.sysman.vt.olvcentral.ui.util.VCOlvActionManager;
import oracle.sysman.vt.olvcentral.ui.util.VCOlvCommonUtil;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;
import oracle.sysman.vt.olvcentral.ui.view.MenuItem;
import oracle.sysman.vt.olvcentral.ui.view.VCOlvActionRetVal;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.model.TreeModel;

public class VTOlvMemberRegionView
{
    /**
     * Starts as an empty string, but regionPreTask overwrites it with the page-flow value, which
     * may be null.
     */
    private String targetName="";
    private String targetType="";
    /**
     * Filled on the first getMembers call and never reset in this class, so it keeps the first
     * tree even after regionPreTask re-initialises the data bean.
     */
    private TreeModel m_members;
    /**
     * Menu component bound from the page; updateRichContextMenu replaces its children on each
     * rebuild.
     */
    private RichMenu m_richContextMenu;
    private static final Logger LOGGER =
        Logger.getLogger(VTOlvMemberRegionView.class);
    
    /**
     * Lazily fetched from the data bean; if the bean returns null, the lookup is repeated on the
     * next call.
     */
    public TreeModel getMembers()
    {
        if (m_members == null)
        {
           m_members = getDataBean().getMembers();
        }
        return m_members;
    }
    
        
    /**
     * Clears the member-region view-object caches first, then reads the page-flow inputs, and
     * stores the return outcome before calling init, so init runs with those values already set.
     * Each page-flow value is cast directly, so a value of another type fails with
     * ClassCastException.
     */
    public void regionPreTask() 
    {
        /* Clear VO Caches */
        ApplicationModule appModule = BindingContext.getCurrent().findDataControl("VTOlvModuleAMDataControl").getApplicationModule();
        VTOlvModuleAM vtModule = (VTOlvModuleAM) appModule;
        vtModule.clearVOCachesForMembersRegion();
        String newTargetName = (String)AdfUtil.pageFlowScope().get("targetName");
        String newTargetType = (String)AdfUtil.pageFlowScope().get("targetType"); 
        VTOlvMemberFilters memberFilters = (VTOlvMemberFilters)AdfUtil.pageFlowScope().get("filterParams");        
        setTargetName(newTargetName);
        setTargetType(newTargetType);
                        
        VTOlvMemberReturnData vtOlvMemberReturnData = (VTOlvMemberReturnData)AdfUtil.pageFlowScope().get("returnDataParam");
        // Return data is optional; when it is absent, the data bean's return outcome keeps
        // whatever value it already held.
        if(vtOlvMemberReturnData!=null){
           getDataBean().setReturnOutcome(vtOlvMemberReturnData.getActionOutcome());
        }
        getDataBean().init(newTargetName,newTargetType,memberFilters);
        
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
     * Resolves the EL expression on each call, so callers always get the bean currently registered
     * in page-flow scope under that name.
     */
    public VTOlvMemberRegionDataBean getDataBean()
    {
        return (VTOlvMemberRegionDataBean)AdfUtil.resolveVariable("pageFlowScope.vtOlvMemberRegionDataBean");
    }

    
    /**
     * The render flags and menu lists below pass straight through to the data bean and its action
     * menus.
     */
    public boolean getRenderOlvCloudActionMenu()
    {
    	return getDataBean().getRenderOlvCloudActionMenu();    	
    }
    
    public boolean getRenderOlvManagerActionMenu()
    {
    	return getDataBean().getRenderOlvManagerActionMenu();    	
    }    
    
    public boolean getRenderDatacenterActionMenu()
    {
    	return getDataBean().getRenderDatacenterActionMenu();    	
    }

    public boolean getRenderClusterActionMenu()
    {
    	return getDataBean().getRenderClusterActionMenu();    	
    }
    
    public boolean getRenderServerActionMenu()
    {
    	return getDataBean().getRenderServerActionMenu();
    }
    
    public boolean getRenderGuestVMActionMenu()
    {
    	return getDataBean().getRenderGuestVMActionMenu();
    }
    
    
    public List<MenuItem> getOlvCloudActionMenu()
    {
    	return getDataBean().getActionMenus().getOlvCloudMenu().getMenuItems();
    	
    }
    
    public List<MenuItem> getOlvManagerActionMenu()
    {
    	return getDataBean().getActionMenus().getOlvManagerMenu().getMenuItems();
    	
    }   
        
    public List<MenuItem> getDatacenterActionMenu()
    {
    	return getDataBean().getActionMenus().getDatacenterMenu().getMenuItems();    	
    }

    public List<MenuItem> getClusterActionMenu()
    {
    	return getDataBean().getActionMenus().getClusterMenu().getMenuItems();    	
    }

    public List<MenuItem> getServerActionMenu()
    {
    	return getDataBean().getActionMenus().getServerMenu().getMenuItems();    	
    }

    public List<MenuItem> getGuestVMActionMenu()
    {
    	return getDataBean().getActionMenus().getGuestVMMenu().getMenuItems();    	
    }
    
    /**
     * For "v_gm1" it switches to flat view, resets menu rendering and re-executes the flat view
     * object. For "v_gm2" it switches to hierarchical view, stores all five level ids as the show
     * list, and derives the selection flags from the data bean's render-type list. For any other
     * id it only reloads. In every case it then reloads the menu item's grandparent component.
     */
    public void processViewMenu(ActionEvent actionEvent)
    {
        UIComponent component = actionEvent.getComponent();
        // The cast requires the event to come from a RichCommandMenuItem; rm is used at the end to
        // find the component to reload.
        RichCommandMenuItem rm = (RichCommandMenuItem)component;
        String id = component.getId();
        VTOlvMemberRegionDataBean dataBean = getDataBean();
    	boolean ifExecuteFlatVO=false;
        if (id.equals("v_gm1")) //Flatten view
        {
        	getDataBean().setFlatView(true);
        	getDataBean().getActionMenus().menuRenderer(0, false, getTargetType());
        	ifExecuteFlatVO=true;
        }
        else if (id.equals("v_gm2")) //Hierarchical view
        {            
        	getDataBean().setFlatView(false);        	
        	// Only the item values v_gm7 to v_gm11 go into showTypeList, in that order; the
        	// localized labels are built but then discarded.
        	List<String> showTypeList = new ArrayList<String>();            
        	List renderTargetTypeList= new ArrayList<SelectItem>();
        	//set initial values
        	getDataBean().getActionMenus().menuRenderer(0, false, getTargetType());            
        	renderTargetTypeList.add(new SelectItem("v_gm7", VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_GVM_VW")));
        	renderTargetTypeList.add(new SelectItem("v_gm8", VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_VS_VW")));
        	renderTargetTypeList.add(new SelectItem("v_gm9", VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_CL_VW")));
        	renderTargetTypeList.add(new SelectItem("v_gm10", VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_DC_VW")));
        	renderTargetTypeList.add(new SelectItem("v_gm11", VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_MANAGER_VW")));            
        	if(renderTargetTypeList!=null){
	        	for (int i=0; i < renderTargetTypeList.size(); i++)
	        	{
	        		SelectItem item=(SelectItem)renderTargetTypeList.get(i);
	        		showTypeList.add(item.getValue()+"");            		            		            		
	            }            
        	}
        	getDataBean().setShowTypeList(showTypeList);
            // The variable is reused: from here on it holds the values of the data bean's
            // render-type list, separate from the list just stored.
            showTypeList = new ArrayList<String>();
            for (int i=0; i < dataBean.getRenderTargetTypeList().size(); i++)
            {
                SelectItem item=(SelectItem)dataBean.getRenderTargetTypeList().get(i);
                showTypeList.add(item.getValue()+"");            		            		            		
            }
            //initial values for item
            dataBean.setSelectGVM(false);
            dataBean.setSelectVS(false);
            dataBean.setSelectCluster(false);
            dataBean.setSelectDatacenter(false);
            dataBean.setSelectOLVManager(false);
            // The highest level present wins and selects itself plus every level below it. For
            // example, a render list of v_gm7, v_gm8 and v_gm9 skips the v_gm11 and v_gm10 checks,
            // matches v_gm9, and sets GVM, VS and Cluster true while Datacenter and OLV Manager
            // stay false.
            if(showTypeList.indexOf("v_gm11")!=-1)
            {
            	dataBean.setSelectGVM(true);
            	dataBean.setSelectVS(true);
            	dataBean.setSelectCluster(true);
            	dataBean.setSelectDatacenter(true);
            	dataBean.setSelectOLVManager(true);
            }
            else
            if(showTypeList.indexOf("v_gm10")!=-1)
            {
            	dataBean.setSelectGVM(true);
            	dataBean.setSelectVS(true);
            	dataBean.setSelectCluster(true);
            	dataBean.setSelectDatacenter(true);
            }else if(showTypeList.indexOf("v_gm9")!=-1)
            {
            	dataBean.setSelectGVM(true);
            	dataBean.setSelectVS(true);
            	dataBean.setSelectCluster(true);
            }
            else if(showTypeList.indexOf("v_gm8")!=-1)
            {
            	dataBean.setSelectGVM(true);
            	dataBean.setSelectVS(true);
            }
            else if(showTypeList.indexOf("v_gm7")!=-1)
            {
            	dataBean.setSelectGVM(true);
            }
        	
        }
         
        // Only the flat-view path re-executes the view object; the hierarchical path relies on the
        // reload below.
        if(ifExecuteFlatVO)
        	dataBean.executeFlatVO(true,false,null);
        UIComponent comp=rm.getParent().getParent();           
        VTOlvMemberRegionDataBean.reloadUIComponent(comp);
    }
    
    
    /**
     * Serves both toolbar items and the context-menu items built in updateRichContextMenu. Context
     * items carry a "ctx" suffix, which is stripped so the lookup finds the same MenuItem. It runs
     * the action on the selected targets, stores the resulting navigation URL in the data bean,
     * and fills the inter-page message bean with type, target and returnOutcome.
     */
    public void processActionMenu(ActionEvent actionEvent)
    {    	
    	 // handle actions
         RichCommandMenuItem rm = (RichCommandMenuItem)actionEvent.getComponent();         
         String id = rm.getId();
         String endstr = "ctx";
         // Computed before the suffix check; its value is only used when the id ends with "ctx".
         // For example, "m1ctx" gives index 2, so the id becomes "m1".
         int ctxindex = id.lastIndexOf(endstr);
         String tempid= null;
         String outcome=null;
         String targettype=null;
         String targetname=null;
         if(id.endsWith(endstr)){
             tempid = id.substring(0, ctxindex);
             id = tempid;
         } 
	     MenuItem menuItem = getDataBean().getActionMenus().getMenuItem(id);
	     VCOlvAction selectedAction = menuItem.getVCOlvAction();
	     Locale locale = null; 
	     boolean singleTarget = false;
         VCOlvActionManager vcActionManager = new VCOlvActionManager(locale);
         //get selected targets from VTOlvMemberRegionDataBean
         List<VTOlvTarget> selectedVCTargets = getDataBean().getSelectedTargets();
         if(selectedVCTargets !=null && !selectedVCTargets.isEmpty()){
	         targettype = selectedVCTargets.get(0).getTargetType();
	         targetname = selectedVCTargets.get(0).getTargetName();	         
         }
	     try{
            VCOlvActionRetVal retVal = vcActionManager.performAction(selectedAction, selectedVCTargets);
            outcome = retVal.getNavigationURL();
            // The stored URL is the outcome the data bean later navigates to; the context items
            // themselves always return the fixed outcome from contextMenuAction.
            getDataBean().setOutcomeToNavigate(outcome);
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            
            // With exactly one non-null selected target, that target's type and name are passed
            // on. Otherwise the flag stays false, and the region's own page-flow targetType and
            // targetName are passed instead.
            if(VCOlvCommonUtil.isNotEmptyList(selectedVCTargets) && selectedVCTargets.size() == 1){
                VTOlvTarget vtTarget = selectedVCTargets.get(0);
                if(vtTarget != null){
                	ipmBean.getParams().put("type",vtTarget.getTargetType());
			        ipmBean.getParams().put("target",vtTarget.getTargetName());
			        singleTarget = true;       
                }
            }            
            // returnOutcome is passed on in every successful case, whether one target was selected
            // or not.
            ipmBean.getParams().put("returnOutcome", getDataBean().getReturnOutcome());
            //copy the values of previous page
            if(!singleTarget){            
	            ipmBean.getParams().put("type",AdfUtil.pageFlowScope().get("targetType"));
	            ipmBean.getParams().put("target",AdfUtil.pageFlowScope().get("targetName"));
            }
         }catch(Exception e){
             // Any failure, including one from performAction, is logged at severe level and
             // rethrown as an EMApplicationException. Its text is the VCOlvException display
             // header when available, otherwise the exception's toString.
             LOGGER.severe(e.getMessage(), e);
             LocalizedMessage localMsg = new LocalizedMessage(e instanceof VCOlvException ? ((VCOlvException) e).getDisplayMessageHeader() : e.toString());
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
    
    
    public boolean getRenderByDatacenterOnlyViewMenu()
    {    	
    	return getDataBean().getRenderDatacenterOnlyViewMenu();
    }
    
    public boolean getRenderGVMOnlyViewMenu()
    {    	
    	return getDataBean().getRenderGVMOnlyViewMenu();
    }

    
    public boolean getRenderVSOnlyViewMenu()
    {    	
    	return getDataBean().getRenderVSOnlyViewMenu();
    }
    
    public boolean getRenderClusterOnlyViewMenu()
    {    	
    	return getDataBean().getRenderClusterOnlyViewMenu();
    }      
    
      
    public boolean isSelectGVM() {
		return getDataBean().isSelectGVM();
	} 

	public boolean isSelectVS() {
		return getDataBean().isSelectVS();
	}

	public boolean isSelectCluster() {
		return getDataBean().isSelectCluster();
	}

	public boolean isSelectDatacenter() {
		return getDataBean().isSelectDatacenter();
	}
    
    /* Action Menu Handling */
    public List<MenuItem> getContextMenu()
    {
        // Returns null only when the data bean resolves to null. A null list from the bean, or any
        // exception, yields an empty list instead, so callers can iterate over it.
        List<MenuItem> menus = null;
        VTOlvMemberRegionDataBean dataBean = null;
        try
        {
            dataBean = getDataBean();                   
            if (dataBean != null)
            {               
            	menus = dataBean.getContextMenu();
            	if(menus == null)
                	menus = new ArrayList<MenuItem>();
            }       
        }
        catch (Exception e)
        {           
            LOGGER.fine(e.getMessage());
            menus = new ArrayList<MenuItem>();
        }
        return menus;
    }
    
    public boolean getRenderContextMenu()
    {
    	return getDataBean().getRenderContextMenu();        
    }
         
      
    /**
     * The row value is ignored; setting it only triggers a rebuild of the bound context menu from
     * the data bean's current items.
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
     * Exceptions while clearing are logged at fine level and swallowed, so the rebuild in
     * updateRichContextMenu still proceeds.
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
     * Groups consecutive non-splitter items into UIXGroup children and skips null items. A
     * splitter closes the current group only if it holds items, so empty groups are never added.
     * For example, items A, splitter, splitter, B, C produce two groups: {A} and {B, C}.
     */
    private void updateRichContextMenu()
    {
        clearRichContextMenu();
        RichMenu menu = getRichContextMenu();
        if (menu != null)
        {  
            List<MenuItem> menuItems = getContextMenu();
            List richMenuChildren = menu.getChildren();
            UIXGroup group = new UIXGroup();           
            if (menuItems != null)
            {
                for (MenuItem menuItem : menuItems)
                {
                	if (menuItem != null)
                    {                
                        if ("splitter".equalsIgnoreCase(menuItem.getType()))
                        {                        	
                            if (group.getChildCount() > 0)
                            {
                                richMenuChildren.add(group);
                                group = new UIXGroup();
                            }
                            continue;
                        }
                        RichCommandMenuItem  richCMI = new RichCommandMenuItem();
                        // The "ctx" suffix keeps these ids distinct from the toolbar items built
                        // from the same MenuItem, and processActionMenu strips it back off.
                        richCMI.setId(menuItem.getId()+"ctx");
                        richCMI.setText(menuItem.getLabel());
                        // The item is disabled exactly when the MenuItem reports it as not
                        // enabled.
                        richCMI.setDisabled(!menuItem.getEnabled());

                        //for navigation and page flow
                        String actionExpr = "#{vtOlvMemberRegionBean.contextMenuAction}";
                        MethodExpression actionExpression = AdfUtil.methodExpression(actionExpr);
                        richCMI.setActionExpression(actionExpression);
                        
                        //for navigation and page flow
                        String actionListenerExpr = "#{vtOlvMemberRegionBean.processActionMenu}";
                        MethodExpression me = AdfUtil.methodExpression(actionListenerExpr, new Class[]
                                { ActionEvent.class });

                        richCMI.addActionListener(new MethodExpressionActionListener(me));
                        
                        group.getChildren().add(richCMI);
                    }
                }
            }
            if (group.getChildCount() > 0)
            {
                richMenuChildren.add(group);
            }                  
        }
    }
    
    /**
     * Fixed navigation outcome used by every generated context-menu item.
     */
    public String contextMenuAction()
    {
        return "goto_action_handler";
    }
    
    /**
     * The new value is used as a list of level ids, and each of the five ids sets its own flag
     * independently. For example, a new value of v_gm7 and v_gm9 sets GVM and Cluster true and the
     * other three flags false, then runs the flat view object. An empty selection clears all five
     * flags and skips the query, but flat view is still switched on.
     */
    public void ValueChangeListener(ValueChangeEvent valueChangeEvent)
    {
    	VTOlvMemberRegionDataBean dataBean = getDataBean();
    	List<String> showTypeList = new ArrayList<String>();
    	boolean ifExecuteFlatVO=false;
    	showTypeList.addAll((List<String>)valueChangeEvent.getNewValue());
       	if(showTypeList!=null)
        {
            if(showTypeList.indexOf("v_gm7")!=-1)
            {
            	dataBean.setSelectGVM(true);
            	ifExecuteFlatVO=true;
            }
            else            
            	dataBean.setSelectGVM(false);
            if(showTypeList.indexOf("v_gm8")!=-1)
            {
            	dataBean.setSelectVS(true);
            	ifExecuteFlatVO=true;
            }            
            else            
            	dataBean.setSelectVS(false);
            if(showTypeList.indexOf("v_gm9")!=-1)
            {            
            	dataBean.setSelectCluster(true);
            	ifExecuteFlatVO=true;
            }
            else 
            	dataBean.setSelectCluster(false);
            if(showTypeList.indexOf("v_gm10")!=-1)
            {            
            	dataBean.setSelectDatacenter(true);
            	ifExecuteFlatVO=true;
            }
            else
            	dataBean.setSelectDatacenter(false);
            if(showTypeList.indexOf("v_gm11")!=-1)
            {            
            	dataBean.setSelectOLVManager(true);
            	ifExecuteFlatVO=true;            	
            }
            else
            	dataBean.setSelectOLVManager(false);
        }
        if(ifExecuteFlatVO)
        	dataBean.executeFlatVO(true,false,null);
        dataBean.setFlatView(true);
        UIComponent component = valueChangeEvent.getComponent();
		// Climbs four parents from the changed component and searches there for "pc1", so it
		// depends on how the page nests this component.
		UIComponent comp=component.getParent().getParent().getParent().getParent().findComponent("pc1");           
        VTOlvMemberRegionDataBean.reloadUIComponent(comp);        
    }
    
}
