/*
 * Backs a target navigation tree and its context menu. Each call reads a TargetNavData bean from
 * page flow scope, which holds the tree data, search state, selection and menu items; this class
 * holds the panel collection, the context menu component and a pending navigation outcome. The
 * tree and the search bars are found by id inside the panel collection, so that collection must be
 * bound before any tree or search method runs. A right click rebuilds the menu through
 * setContextMenuRowData. Choosing an item then runs contextMenuActionListener, which performs the
 * action and stores an outcome, and afterwards contextMenuAction, which turns that outcome into
 * navigation. Search and next/previous handlers update TargetNavData and then mark the affected
 * components for partial refresh.
 */
package oracle.sysman.vt.central.ui.region.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.ui.exception.VCException;
import oracle.sysman.vt.central.ui.region.model.TargetNavData;
import oracle.sysman.vt.central.ui.target.VTTargetImpl;
import oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.central.ui.view.MenuItem;
import oracle.sysman.vt.central.ui.view.VCActionManager;
import oracle.sysman.vt.central.ui.view.VCActionRetVal;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.component.UIXTree;
import org.apache.myfaces.trinidad.event.RowDisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class TargetNavViewModel {

	/**
	 * Panel collection that contains the "vtTree", "searchBar" and "searchResultBar" components;
	 * while it is null, getVtTree returns null.
	 */
	private RichPanelCollection treeCollection;
	
	/**
	 * Written by contextMenuActionListener and read by contextMenuAction within the same request;
	 * null means the chosen item leads nowhere.
	 */
	private String          m_outcomeToNavigate = null;
	
	/**
	 * Context menu whose children updateRichContextMenu rebuilds for each right-clicked row.
	 */
	private RichMenu        m_richContextMenu;
	
	private final static Logger LOGGER  = Logger.getLogger(TargetNavViewModel.class);
	
	  /**
	   * Get VTCentral targets navData from the page flow scope<br>
	   * @return the navigation data bean
	   */
	  public TargetNavData getTargetNavData()
	  {
	    // The bean is resolved again on every call rather than cached, so it always reflects the
	    // current page flow scope.
	    return (TargetNavData)AdfUtil.resolveVariable("pageFlowScope.targetNavData");
	  }

	  public RichTree getVtTree()
	  {
	    if(this.treeCollection != null)
	      return (RichTree)this.treeCollection.findComponent("vtTree");
	    
	    return null;
	  }
	  
	  public boolean isTargetTreeNotEmpty()
	  {
	    // Fetches the bean twice; an empty or missing tree list counts as empty.
	    return (this.getTargetNavData().getTreeData() != null && this.getTargetNavData().getTreeData().size() > 0);
	  }
	
	  public boolean isInSearchView()
	  {
	    return this.getTargetNavData().isInSearchView();
	  }
	  
	  public boolean isInSearchMode()
	  {
	    return this.getTargetNavData().isInSearchMode();
	  }
	    
	  public boolean isIconAvailableForCurrentTarget()
	  {
		RichTree vtTree = getVtTree();
		// getRowData returns the node the tree is currently positioned on, which during rendering
		// is the row being stamped.
		VTTarget vtTarget = (VTTarget)vtTree.getRowData();
	    // An icon is offered only for types other than "oracle_vm_cloud" whose status is set and
	    // is not STATUS_CREATING. For example, a target still in STATUS_CREATING returns false
	    // before any status wrapper is built.
	    if(!"oracle_vm_cloud".equals(vtTarget.getTargetType()) && vtTarget.getTargetStatus() != null &&
	   		    !VTTargetStatus.STATUS_CREATING.equals(vtTarget.getTargetStatus()))
	   	{
	   		VTTargetStatusWrapper vtTargetStatus = VTTargetStatusWrapper.getWrappedStatus(vtTarget.getTargetStatus());
	   		String targetGuid = vtTarget.getTargetGuid().toString();
	   		// Rows whose GUID text begins with this prefix get no icon, even when their status
	   		// would allow one.
	   		if(targetGuid != null && targetGuid.startsWith("TargetsUnderCreationGuid"))
	   			return false;
	   		return vtTargetStatus.isIconAvailable();
	   	}
	    return false;
	  }
	  
	  public String getIconPathForCurrentTarget()
	  {
		RichTree vtTree = getVtTree();
		VTTarget vtTarget = (VTTarget)vtTree.getRowData();
	    // The icon path depends on the row's status alone; no type or GUID filter is applied here.
	    VTTargetStatusWrapper vtTargetStatus = VTTargetStatusWrapper.getWrappedStatus(vtTarget.getTargetStatus());
	    return vtTargetStatus.getIconPath();
	  }
	  
	  public String getImagePathForCurrentTarget()
	  {
		RichTree vtTree = getVtTree();
		VTTarget vtTarget = (VTTarget)vtTree.getRowData();
		VTTargetStatusWrapper vtTargetStatus = VTTargetStatusWrapper.getWrappedStatus(vtTarget.getTargetStatus());
		return vtTargetStatus.getImagePath(vtTarget);
	  }
	  
	  public String getHoverImagePathForCurrentTarget()
	  {
		RichTree vtTree = getVtTree();
		VTTarget vtTarget = (VTTarget)vtTree.getRowData();
		String targetType = vtTarget.getTargetType();
		// The image map key is the target type plus "_ovr"; for a type "T" the expression looks up
		// targetType16['T_ovr'].
		return (String) AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['"+targetType+"_ovr']");
	  }
	
	  public String getFindIcon()
	  {
	    // Picks one of four icons. The depressed variant is used while the search view is open,
	    // and the 'true'/'false' key follows whether the tree has rows. For example, an open
	    // search view over an empty tree resolves depressedIcon['false'].
	    if(this.isInSearchView())
	    {
	      if(this.isTargetTreeNotEmpty())
	        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.depressedIcon['true']");
	      else
	        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.depressedIcon['false']");  
	    }
	    else
	    {
	      if(this.isTargetTreeNotEmpty())
	        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.icon['true']");
	      else
	        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.toolbar.findCommand.icon['false']");
	    }
	  }
	  
	  public String getDescForCurrentTarget()
	  {
		RichTree vtTree = getVtTree();
		VTTarget vtTarget = (VTTarget)vtTree.getRowData();
	    VTTargetStatusWrapper vtTargetStatus = VTTargetStatusWrapper.getWrappedStatus(vtTarget.getTargetStatus());
	    return vtTargetStatus.getDesc();
	  }

	  public void treeSelectionHandler(SelectionEvent selectionEvent){

        RichTree richTree = (RichTree)selectionEvent.getSource();

        RowKeySet rowKeySet =  richTree.getSelectedRowKeys();

        // A null key set is logged and ignored; an empty set means nothing is selected, so nothing
        // happens.
        if(rowKeySet ==null){
        	LOGGER.severe("Error rowKeySet is null.");
            return ;
        }

        if(rowKeySet.isEmpty())
            return ;

        // Only the first selected key is used, so with several rows selected the first one the
        // iterator returns wins.
        List selectedNodePath = (List)rowKeySet.iterator().next();

        // Positioning the tree on the selected key is what makes getRowData return that node
        // rather than whatever row the tree last visited.
        richTree.setRowKey(selectedNodePath);

		VTTarget vtTarget = (VTTarget)richTree.getRowData();
		if(vtTarget !=null && this.getTargetNavData() != null)
			this.getTargetNavData().handleTreeSelectionHandler(vtTarget);
	  }
	
	  
	  /**
	   * Every early exit clears the outcome, so that contextMenuAction then returns an empty
	   * outcome.
	   */
	  public void contextMenuActionListener(ActionEvent actionEvent){

			// Get the menu component for the selected item.     
			RichCommandMenuItem rm = (RichCommandMenuItem) actionEvent.getComponent();
			if(rm == null){
	            LOGGER.severe("Error RichCommandMenuItem is null.");
	            this.m_outcomeToNavigate = null ;
	            return ;
			}
			String id = rm.getId();
			if(id == null){
	            LOGGER.severe("Error getId is null.");
	            this.m_outcomeToNavigate = null ;
	            return ;
			}
			
			// context menu item ids carry a "ctx" suffix that the menu model does not know
			String endstr = "ctx";
	        // The index is only used when the id ends with the suffix. For example, "g_lmgctx"
	        // becomes "g_lmg", and an id without the suffix is used unchanged.
	        int ctxindex = id.lastIndexOf(endstr);
	        String tempid = null;
	        if(id.endsWith(endstr)){
	          tempid = id.substring(0, ctxindex);
	          id = tempid;
	        }
			
			if(this.getTargetNavData() == null){
	            LOGGER.severe("Error getTargetNavData is null.");
	            this.m_outcomeToNavigate = null ;
	            return ;
			}
			
			if(this.getTargetNavData().getContextMenus() == null){
	            LOGGER.severe("Error getContextMenus is null.");
	            this.m_outcomeToNavigate = null ;
	            return ;
			}
	        
			// Looks up the item by the id with the suffix removed, which is the id the menu model
			// was built with.
			MenuItem menuItem = this.getTargetNavData().getContextMenus().getMenuItem(id);
			
	        if(menuItem == null){
	            LOGGER.severe("Error getMenuItem is null.");
	            this.m_outcomeToNavigate = null ;
	            return ;
			}
	        
			String menuId = menuItem.getId();
			
	        VCAction selectedAction = menuItem.getVCAction();
        
	        // Acts on the target that TargetNavData last recorded as selected, which
	        // setContextMenuRowData updates on right click.
	        VTTarget vttarget = this.getTargetNavData().getSelectedvtTarget();
	        List<oracle.sysman.vt.central.model.region.view.VTTarget> selectedVCRegionTargets = new ArrayList<oracle.sysman.vt.central.model.region.view.VTTarget>();
	        // The action API takes a list, so the single selected target is wrapped as a
	        // VTTargetImpl in a one-element list.
	        VTTargetImpl selectedRegionTarget = new VTTargetImpl(vttarget.getTargetName(), vttarget.getTargetType());
	        String targetName = vttarget.getTargetName();
	        String targetType = vttarget.getTargetType();
	        Raw selectedReionTargetGuid = null;
	        try
	        {
	        	// If the GUID cannot be converted to Raw, the failure is only logged and the
	        	// action still runs with a null GUID.
	        	selectedReionTargetGuid = new Raw(vttarget.getTargetGuid());
	        }
	        catch(SQLException e)
	        {
	        	LOGGER.severe("Error SQLException", e);
	        }
	        selectedRegionTarget.setTargetGuid(selectedReionTargetGuid);
	        selectedVCRegionTargets.add(selectedRegionTarget);
	        // When the menu item carries no action, nothing runs and no outcome is assigned.
	        if(selectedVCRegionTargets != null && selectedAction != null)
	        {
	          Locale locale = null;
	          VCActionManager vcActionManager = new VCActionManager(locale);
	          try
	          {
	        	  // The action is performed first; the navigation outcome is chosen only
	        	  // afterwards.
	        	  VCActionRetVal retVal = vcActionManager.performAction(selectedAction, selectedVCRegionTargets);
	        	  // A non-negative comparison means the manager version of this target is 3.4.1 or
	        	  // later.
	        	  Boolean greaterorEqual341 = VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.4.1")>= 0;
	        	  // Example: menu id "g_lmg" (any case) with a manager at 3.4.1 or later navigates
	        	  // to "goto_local_livemigrate"; any other case uses the action result's
	        	  // navigation URL.
	        	  if(menuId.equalsIgnoreCase("g_lmg") && greaterorEqual341)
	        	  {
	        		  this.m_outcomeToNavigate = "goto_local_livemigrate";
	        	  }
	        	  else
	        	  {
	        		  this.m_outcomeToNavigate = retVal.getNavigationURL();
	        	  }
	        	 
	        	  if(this.m_outcomeToNavigate != null)
	        	  {
	        		  // The target type and name are handed to the next page through the
	        		  // inter-page message bean's parameters.
	        		  InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
	        		  ipmBean.getParams().put("type", selectedVCRegionTargets.get(0).getTargetType());
	        		  ipmBean.getParams().put("target", selectedVCRegionTargets.get(0).getTargetName());
	        		  // The four remove actions listed here get "partial" cleanup; every other
	        		  // action gets "full".
	        		  if(!selectedAction.equals(VCAction.REMOVETGT_ZONE) && !selectedAction.equals(VCAction.REMOVETGT_VIRTUAL_SERVER_POOL) && !selectedAction.equals(VCAction.REMOVETGT_VIRTUAL_SERVER) && !selectedAction.equals(VCAction.REMOVETGT_GUEST_VM))
	        		  {
	        			  ipmBean.getParams().put("cleanupType", "full");
	        		  }	        		 
	        		  else
	        		  {
	        			  ipmBean.getParams().put("cleanupType", "partial");
	        		  }
	        	  }
	        	  else
	        	  {
	        		  this.m_outcomeToNavigate = null ;
	        	  }
	          }
	          catch(VCException e)
	          {
	            // Unlike the generic branch below, this branch does not reset the outcome. It
	            // reports the exception's display header as the error message.
	            LOGGER.severe("Error handleProcessAction.",e);
	            LocalizedMessage localMsg = new LocalizedMessage(e.getDisplayMessageHeader());
				EMApplicationExceptionMessage msg = new EMApplicationExceptionMessage(MessageType.ERROR,localMsg,null);
				throw new EMApplicationException(msg);
	          }
	          catch(Exception e)
	          {
	        	  LOGGER.severe("Error handleProcessAction.",e);
	        	  this.m_outcomeToNavigate = null ;
	        	  // Falls back to toString when the exception has no localized message.
	        	  LocalizedMessage localMsg = new LocalizedMessage(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
	        	  EMApplicationExceptionMessage msg = new EMApplicationExceptionMessage(MessageType.ERROR,localMsg,null);
	        	  throw new EMApplicationException(msg);
	          }
	        }

	  }

	  /**
	   * JSF invokes the registered action listeners before the action method, so this reads the
	   * outcome the listener just stored; an empty string is returned when none was set.
	   */
	  public String contextMenuAction(){
		  if(this.m_outcomeToNavigate == null) return ("");
		  return ("goto-action-handler");
	  }
	  
	  public void setOutcomeToNavigate(String m_outcomeToNavigate) {
	       this.m_outcomeToNavigate = m_outcomeToNavigate;
	   }

	   public String getOutcomeToNavigate() {
	        return m_outcomeToNavigate;
	   }
	  
	  /**
	   * A non-empty criterion runs a search. An empty one undoes any search but keeps the search
	   * view open. In both cases the search bar and the tree are then refreshed.
	   */
	  public void doSearch(ActionEvent actionEvent) {
		    TargetNavData targetNavData = this.getTargetNavData();
		    String searchCriterium = targetNavData.getSearchCriteriumUIValue();
		    if(searchCriterium != null && searchCriterium.length() > 0)
		    	targetNavData.doSearch(searchCriterium, getVtTree());
		    else
		    {
		    	targetNavData.undoSearch();
		      	targetNavData.setInSearchView(true);
		    }
		    UIComponent searchBar = this.treeCollection.findComponent("searchBar");
		    AdfUtil.addPartialTarget(searchBar);

		      RichTree vtTree = getVtTree();
		      AdfUtil.addPartialTarget(vtTree);
		    
		  }

		  /**
		   * Opening the search view only refreshes the bar. Closing it also undoes an active
		   * search and refreshes the tree, so the full tree is shown again.
		   */
		  public void toggleSearchView(ActionEvent actionEvent) {
		    TargetNavData targetNavData = this.getTargetNavData();
		    boolean inSearchView = targetNavData.isInSearchView();
		    if(!inSearchView)
		    {
		      targetNavData.setInSearchView(true);
		      UIComponent searchBar = this.treeCollection.findComponent("searchBar");
		      AdfUtil.addPartialTarget(searchBar);
		    }
		    else
		    {
		      targetNavData.setInSearchView(false);
		      UIComponent searchBar = this.treeCollection.findComponent("searchBar");
		      AdfUtil.addPartialTarget(searchBar);
		      if(targetNavData.isInSearchMode())
		      {
		    	  targetNavData.undoSearch();
		    	  RichTree vtTree = getVtTree();
		    	  AdfUtil.addPartialTarget(vtTree);
		      }
		    }
		  }

		  public TreeModel getTreeModel() {

		    TargetNavData targetNavData = this.getTargetNavData();
		    RichTree component = getVtTree();
		    // Passes the bound tree component, which may be null if the panel collection has not
		    // been set yet.
		    return targetNavData.getTreeModelData(component);
		  }
		  
		  public boolean isMatchedTargetFound()
		  {
		    // True only in search mode with at least one match.
		    return this.getTargetNavData().isInSearchMode() && this.getTargetNavData().getTotalMatchCount() > 0;
		  }
		  public String getSearchResultMessage()
		  {
			  // Example: three matches give VT_CENTRAL_FIND_TARGETS_NUM with "3". Zero matches
			  // give the no-match message with the stored criterion, not the UI input value.
			  if(this.getTargetNavData().getTotalMatchCount() > 0)
			  {
			    String totalCount = Integer.toString(this.getTargetNavData().getTotalMatchCount());
			    return VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_FIND_TARGETS_NUM",new String[]{totalCount});
			  }
		      return VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_NO_MATCHED_VT_TARGET",new String[]{this.getTargetNavData().getSearchCriterium()});	      
		  }
		  public String getNavigateMessage()
		  {
		    // The bean's index is zero-based and is shown one-based; index 0 of 5 matches reads as
		    // "1" of "5".
		    String currentIndex = Integer.toString(this.getTargetNavData().getCurrentIndex() + 1);
		    String totalCount = Integer.toString(this.getTargetNavData().getTotalMatchCount());
		    return VtCentralUiUtil.getVtCentralUIMsg("VT_CENTRAL_FIND_A_OF_B",new String[]{currentIndex, totalCount});
		  }
		  public boolean getHasPreviousMatchedTarget()
		  {
		    return this.getTargetNavData().hasPreviousTarget();
		  }
		  public boolean getHasNextMatchedTarget()
		  {
		    return this.getTargetNavData().hasNextTarget();
		  }
		  public void navigateToPreviousTarget(ActionEvent actionEvent)
		  {
		    TargetNavData targetNavData = this.getTargetNavData();
		    // Moves and refreshes only when a previous match exists; otherwise the click changes
		    // nothing.
		    if(targetNavData.hasPreviousTarget())
		    {
		      targetNavData.navigateToPreviousTarget(getVtTree());
		      UIComponent searchResultBar = this.treeCollection.findComponent("searchResultBar");
		      AdfUtil.addPartialTarget(searchResultBar);
		     RichTree vtTree = getVtTree();
		      AdfUtil.addPartialTarget(vtTree);
		    }
		  }
		  public void navigateToNextTarget(ActionEvent actionEvent)
		  {
		    TargetNavData targetNavData = this.getTargetNavData();
		    // Mirrors navigateToPreviousTarget, stepping forward through the matches instead.
		    if(targetNavData.hasNextTarget())
		    {
		      targetNavData.navigateToNextTarget(getVtTree());
		      UIComponent searchResultBar = this.treeCollection.findComponent("searchResultBar");
		      AdfUtil.addPartialTarget(searchResultBar);
			     RichTree vtTree = getVtTree();
			     AdfUtil.addPartialTarget(vtTree);
		    }
		  }
		  
		  /**
		   * The key sets come from the event's component, but the update runs only when the bound
		   * tree exists and has a model. Both the selected and the disclosed keys are passed along
		   * so that TargetNavData can record them together.
		   */
		  public void disclosureHandler(RowDisclosureEvent rowDisclosureEvent)
		  {
		    UIXTree component = (UIXTree)rowDisclosureEvent.getComponent();
		    if(component != null)
		    {
		      RowKeySet disclosedRowKeys = component.getDisclosedRowKeys();
		      if(disclosedRowKeys != null)
		      {
		    	  RichTree comp = getVtTree();
		    	  if(comp != null)
	    		  {
	    			  TreeModel treeModel = (TreeModel)comp.getValue();
	    			  if(treeModel != null)
				      {
					      RowKeySet disclosedRKs = component.getDisclosedRowKeys();
					      RowKeySet selectedRKs = component.getSelectedRowKeys();
					      this.getTargetNavData().updateDisclosureState(selectedRKs, disclosedRKs, getVtTree());
	        		}
	        	}
		      }
		    }
		  }

		  public void setTreeCollection(RichPanelCollection treeCollection) {
		    this.treeCollection = treeCollection;

		  }

		  public RichPanelCollection getTreeCollection() {
		    return this.treeCollection;
		  }
		  
		  /**
		   * Called with the right-clicked row. The row is recorded as the selection before the
		   * menu is rebuilt, because the menu items are read from the bean's selection state; a
		   * null row empties the menu instead.
		   */
		  public void setContextMenuRowData(Object o){
			  VTTarget vtTarget = (VTTarget)o;
				if(vtTarget !=null){
					  if(this.getTargetNavData() != null) {
						//this is  for right click handler.
						this.getTargetNavData().handleTreeSelectionHandler(vtTarget);
					  }
					updateRichContextMenu();
				}else{
					clearRichContextMenu();
				}
		  }
		  
		  //get menu item list based on selected node
		  public List<MenuItem> getContextMenu() {
			  
			// The result is null only when no bean is resolved. A null list from the bean, or any
			// exception, becomes an empty list, and the exception is logged at fine level.
			List<MenuItem> menus = null;
			TargetNavData dataBean  = null;
			try {
				dataBean = getTargetNavData();
				if(dataBean != null) {
					menus = dataBean.getContextMenu();
					if(null==menus) 
						menus = new ArrayList<MenuItem>();
				}
			} catch (Exception e) {
				LOGGER.fine("Unexpected exception!", e);
				menus = new ArrayList<MenuItem>();
			}
			return menus;
		  }

		  public boolean getRenderContextMenu() {
		    return this.getTargetNavData().getRenderContextMenu();
		  }

		  public void setRichContextMenu(RichMenu richContextMenu) {
		    this.m_richContextMenu = richContextMenu;
		  }

		  public RichMenu getRichContextMenu() {
		    return this.m_richContextMenu;
		  }

		  private void clearRichContextMenu() {
		    RichMenu menu = getRichContextMenu();
		    if(null != menu) { 
			    try {
					// Failures while clearing are logged at fine level and ignored, so a stale
					// menu is left rather than an error being raised.
					menu.getChildren().clear();
				} catch (Exception e) {
					LOGGER.fine("Unexpected exception!", e);
				}
		    }
		  }
		  
		  private void updateRichContextMenu() {
		    // Clearing first keeps repeated right clicks from stacking menu items.
		    clearRichContextMenu();
		    RichMenu menu = getRichContextMenu();
		    if(menu  == null)
		      return;
		    List<MenuItem> menuItems = getContextMenu();
		    if(menuItems == null || menuItems.size() <= 0)
		    	return;

		    List richMenuChildren = menu.getChildren();

		    UIXGroup group = new UIXGroup();
		    for(MenuItem item : menuItems){
		    	if(item == null) continue;
		      // A splitter closes the current group only if that group has items, so leading or
		      // repeated splitters add no empty group. For example, [A, splitter, splitter, B]
		      // yields the groups {A} and {B}.
		      if("splitter".equalsIgnoreCase(item.getType())){
		        if(group.getChildCount() > 0){
		          richMenuChildren.add(group);
		          group = new UIXGroup();
		        }
		      }else{
		        RichCommandMenuItem richCMI = new RichCommandMenuItem();
		        // The "ctx" suffix added here is what contextMenuActionListener strips to find the
		        // MenuItem again.
		        richCMI.setId(item.getId() + "ctx");
		        richCMI.setText(item.getLabel());

		        richCMI.setDisabled(!item.getEnabled());
		        
		        // Both bindings resolve the bean by the name targetNavViewModel in
		        // backingBeanScope, so the bean must be registered under that name.
		        String actionExpr = "#{backingBeanScope.targetNavViewModel.contextMenuAction}";

		        MethodExpression actionExpression = AdfUtil.methodExpression(actionExpr);

		        richCMI.setActionExpression(actionExpression);

		        String actionListenerExpr = "#{backingBeanScope.targetNavViewModel.contextMenuActionListener}";

		        MethodExpression me = AdfUtil.methodExpression(actionListenerExpr, new Class[] { ActionEvent.class });

		        richCMI.addActionListener( new MethodExpressionActionListener(me));

		        group.getChildren().add(richCMI);

		      }
		    }

		    // Adds the last group, which no splitter closes.
		    if(group.getChildCount() > 0)
		    {
		      richMenuChildren.add(group);
		    }
		  }
		  
		  public boolean isEnableExpandAll() {
		    return this.getTargetNavData().isEnableExpandAll();
		  }

}
