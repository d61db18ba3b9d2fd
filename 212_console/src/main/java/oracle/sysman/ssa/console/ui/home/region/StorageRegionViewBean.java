/*
 * Backs a storage region's table, popups and menus, locating each popup by a fixed client id under
 * the page template. When rows are selected, it checks whether all of them share one class before
 * taking the per-type menu path, and it empties the bound action menu on every path. Attach-popup
 * OK and Cancel both cancel the popup by id. addMenuItems turns a MenuItem list into UIXGroup
 * sections split at "splitter" entries. Each item is wired through EL to menuAction and
 * processActionMenu on the pageFlowScope bean ssa_home_storage_view.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.storage.ServerNode;
import oracle.sysman.ssa.console.model.storage.ServerStorageTreeNode;
import oracle.sysman.ssa.console.ui.menu.storage.ActionMenu;
import oracle.sysman.ssa.console.ui.menu.storage.MenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class StorageRegionViewBean {
	private static final Logger LOGGER = Logger.getLogger(StorageRegionViewBean.class);
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

	private final String PAGE_TEMPLATE_ID = "emT";
	private final String STORAGE_REGION_ID = PAGE_TEMPLATE_ID +":strreg";
	private final String PANEL_COLLECTION_ID = STORAGE_REGION_ID+":strpc1";
	/**
	 * Ids are colon-joined client ids built from the prefixes above; for example, this one
	 * resolves to "emT:strreg:strpc1:adddisk", so changing PAGE_TEMPLATE_ID or a container id
	 * shifts every id below it.
	 */
	private final String ADD_DISK_POPUP_ID = PANEL_COLLECTION_ID+":adddisk";
	private final String DELETE_DISK_POPUP_ID = PANEL_COLLECTION_ID+":deldisk";
	private final String ATTACH_DISK_POPUP_ID = PANEL_COLLECTION_ID+":attdisk";
	private final String DETACH_DISK_POPUP_ID = PANEL_COLLECTION_ID+":detdisk";
	private final String STORAGE_TOOLBAR_ID = PANEL_COLLECTION_ID+":storagetoolbar";
	private final String ATTACH_DISK_TABLE_ID = PANEL_COLLECTION_ID+":attab1";
	private final String QUOTA_ERROR_POPUP_ID = PANEL_COLLECTION_ID+":qpop";

	/**
	 * Bound through setRichContextMenu; unlike the action menu, binding it does not trigger a
	 * rebuild.
	 */
	private RichMenu m_richContextMenu;
	/**
	 * Bound through setRichActionMenu and emptied by buildRichActionMenu on each row selection.
	 */
	private RichMenu m_richActionMenu;

    /**
     * Event handler when a row is selected.
     * <p>
     * Handles both single and multi-select. For a multi-select the menus are only updated
     * when all selected rows are of the same type.
     *
     * @param event
     */
    public void tableRowSelected(SelectionEvent event){
    	List selectedRows = TableUtilBean.getSelectedRowData(event);
    	// A null selection list leaves both menus untouched.
    	if(selectedRows!=null){
    		if(selectedRows.size()==1){
    			setMenuContext(selectedRows);
    			updateMenus(selectedRows,event);
    			buildRichActionMenu();
    		}else if(selectedRows.size()>1){
    			// Collects the distinct runtime class names of the selected rows, skipping null
    			// rows. For example, two ServerNode rows give a set of size 1, while a ServerNode
    			// plus a ServerStorageTreeNode give size 2.
    			Set<String> uSet = new HashSet<String>();
    			for(Object rowdata:selectedRows){
    				if(rowdata!=null)
    					uSet.add(rowdata.getClass().toString());
    			}
    			if(uSet.size()==1){
    				setMenuContext(selectedRows);
    				updateMenus(selectedRows,event);
    				buildRichActionMenu();
    			}else{
    				// Mixed row types only empty the action menu; no menu context or state is
    				// computed.
    				buildRichActionMenu();
    			}
    		}
    	}
    }

   public void setMenuContext(List selectedRows){
   }

   public void handleToolBar(ActionMenu actionMenu){
	   // Queues the toolbar for partial-page refresh so it re-renders in the current request; the
	   // actionMenu argument is not read.
	   AdfUtil.addPartialTarget(STORAGE_TOOLBAR_ID);
   }

   private RichPopup getAddDiskPopup(){
	   // Casting null succeeds, so a missing component comes back as null, but a component of
	   // another type at this id throws ClassCastException.
	   RichPopup addDiskPopup = (RichPopup)AdfUtil.findComponent(ADD_DISK_POPUP_ID);
	   return addDiskPopup;
   }
   private RichPopup getDeleteDiskPopup(){
	   RichPopup deleteDiskPopup = (RichPopup)AdfUtil.findComponent(DELETE_DISK_POPUP_ID);
	   return deleteDiskPopup;
   }
   private RichPopup getAttachDiskPopup(){
	   RichPopup attachDiskPopup = (RichPopup)AdfUtil.findComponent(ATTACH_DISK_POPUP_ID);
	   return attachDiskPopup;
   }
   private RichPopup getDetachDiskPopup(){
	   RichPopup detachDiskPopup = (RichPopup)AdfUtil.findComponent(DETACH_DISK_POPUP_ID);
	   return detachDiskPopup;
   }

   /**
    * Handle all action triggered by the users
    */
   public void processActionMenu(ActionEvent event){

   }

   /**
    * This method shows the Popup.<br>
    * It just calls the Popup <b>show</b> method with the default hints.
    * @param event
    * @param popup
    */
   private void showPopup(ActionEvent event,RichPopup popup){
   // show the popup
	   RichPopup.PopupHints   hints = new RichPopup.PopupHints();
	   // Default hints set no alignment, so the popup opens with its own default placement; the
	   // event argument is not used, and a null popup throws NullPointerException here.
	   popup.show (hints);
   }

   public void handleAddNewDiskEvent(DialogEvent dialogEvent){
    }
   /**
    * ConfirmDeleteDisk Popup - OK was clicked
    * @param dialogEvent
    */
   public void handleConfirmDiskDeleteEvent(DialogEvent dialogEvent){
	   showConfirmationMessage("del");

   }
   /**
    * Handle an event on the OK button in the Attach Disk Popup dialog.
    * @param actionEvent
    */
   public void handleAttachDiskOKEvent(ActionEvent actionEvent){
	   // The popup is cancelled before the confirmation runs, so the dialog is closed whatever the
	   // confirmation then does.
	   this.hidePopup(ATTACH_DISK_POPUP_ID);
	   showConfirmationMessage("att");
   }
   /**
    * Handle an event on the Cancel button in the Attach Disk Popup dialog.
    * @param actionEvent
    */
   public void handleCancelAttachDiskEvent(ActionEvent actionEvent){

	   this.hidePopup(ATTACH_DISK_POPUP_ID);
   }

   private void hidePopup(String popupID){
	   UIComponent component = AdfUtil.findComponent(popupID);
	   // The instanceof check makes a missing id or a non-popup component a silent no-op, unlike
	   // the getPopup helpers, which cast directly.
	   if(component instanceof RichPopup){
		   RichPopup popup = (RichPopup)component;
		   popup.cancel();
	   }
   }

   /**
    * to show a generic confirmation message for disk add,delete,attach,detach
    * @param actionID
    */
   public void showConfirmationMessage(String actionID){
   }

   public void attachButtonClicked(ActionEvent event){
	   this.showAttachPopup(event);
   }

   public void showAttachPopup(ActionEvent event){
   }

	  //Helper methods to handle events from the table

   private void updateMenus(List selectedRows, SelectionEvent event) {
    // get(0) needs a non-empty list; tableRowSelected only calls in with size 1 or more.
    Object rowData = selectedRows.get(0);
	  if (!SSAModelUtil.isEmpty(rowData)){
		  //To determine the state if the target is currently up/down/prtly up.
		  String state = getTargetStatus(selectedRows);
		  //To determine if any of the selected targets are Exalogic.
		  boolean isExalogic = getIsExalogic(selectedRows);
		 }

	   }


   /**
    * Returns true as soon as any selected row reports Exalogic: a ServerNode asks itself, a
    * ServerStorageTreeNode asks its parent, and other row types leave the flag as it was.
    */
   private boolean getIsExalogic(List selectedRows){
	   Object rowData = selectedRows.get(0);
	   boolean isExalogic=false;
	   if (!SSAModelUtil.isEmpty(rowData)){
		   for(int i=0;i<selectedRows.size();i++){ 
			   Object ssaTgt=selectedRows.get(i);
			   if (!SSAModelUtil.isEmpty(ssaTgt)){
				   if(ssaTgt instanceof ServerNode){
					   ServerNode sNode = (ServerNode)ssaTgt;
					   isExalogic = sNode.isExalogic();
				   }
				   else if(ssaTgt instanceof ServerStorageTreeNode){
					   ServerStorageTreeNode strNode =(ServerStorageTreeNode)ssaTgt;
					   isExalogic = strNode.getParent().isExalogic();
				   }
			   }
			   // Breaking keeps an earlier true from being overwritten by a later row's false; for
			   // example, rows [true, false] yield true.
			   if(isExalogic)break;  //if a single selection has this property, then break out.
		   }
	   }
	   return isExalogic;
   }

   /**
    * Combines the rows' numeric statuses by bitwise OR, seeded by the first row; for example,
    * statuses "1" and "2" give 1 | 2 = 3, returned as "3".
    */
   private String getTargetStatus(List selectedRows){
	   Object rowData = selectedRows.get(0);
	   int status = 0;
	   if (!SSAModelUtil.isEmpty(rowData)){
		   for(int i=0;i<selectedRows.size();i++){ 
			   Object ssaTgt=selectedRows.get(i);
			   if (!SSAModelUtil.isEmpty(ssaTgt)){
				   String lStatus=null;
				   if(ssaTgt instanceof ServerNode){
					   ServerNode node = (ServerNode)ssaTgt;
				   }
				   else if(ssaTgt instanceof ServerStorageTreeNode){
					   ServerStorageTreeNode node =(ServerStorageTreeNode)ssaTgt;
				   }
				   // A status that is null or fails to parse is logged and skipped, so status
				   // keeps its previous value.
				   try{
					   if(i==0) status=(new Integer(lStatus)).intValue();
					   else status=(status | ((new Integer(lStatus)).intValue()));
				   } catch(Exception ex){
					   LOGGER.severe("Target Status was not a number or null.");
					   ex.printStackTrace();
				   }
			   }
		   }
	   }
	   // With an empty first row or no parsed values, this returns "0".
	   return status+"";
   }

   public void handleAttachDiskRowSelect(SelectionEvent event){
	   List selectedRows = TableUtilBean.getSelectedRowData(event);
	   if(selectedRows!=null){
		   for(Object selectedObj:selectedRows){
		   }
	   }
   }

   /****************************************************************************START ACTION MENU SSA*/
	  public void setRichActionMenu(RichMenu richActionMenu){
			 m_richActionMenu=richActionMenu;
			 // JSF calls this binding setter when the component is attached; rebuilding only when
			 // the menu has no children avoids wiping items already in place.
			 if (m_richActionMenu.getChildCount()<=0)
				 {
				    buildRichActionMenu(); //this is some condition under which it needs to be reset
				 }
		}
		public RichMenu getRichActionMenu(){
			return m_richActionMenu;
		}

	  private void clearRichActionMenu(){
		RichMenu menu = getRichActionMenu();
		if (menu!=null){
			try{
				menu.getChildren().clear();
			}catch(Exception e){
				LOGGER.fine("Unexpected exception!",e);
			}
		}
	  }

	  private void buildRichActionMenu(){
		  // The getter's result is discarded, so the net effect of this method is an emptied
		  // action menu.
		  clearRichActionMenu();
		  getRichActionMenu();
	  }

	  private void addMenuItems(List richMenuChildren, List<MenuItem> menuItems){
		  if ((menuItems != null) && (richMenuChildren != null)) {
			  // Groups items between splitters; for example, [A, splitter, B, C] yields two
			  // groups, [A] and [B, C]. Leading or repeated splitters create no empty groups, and
			  // null entries are skipped.
			  UIXGroup group = new UIXGroup();
			  for (MenuItem menuItem : menuItems) {
				  if (menuItem != null) {
					  if ("splitter".equalsIgnoreCase(menuItem.getType())) {
						  // a splitter closes the current group
						  if (group.getChildCount() > 0) {
							  richMenuChildren.add(group);
							  group = new UIXGroup();
						  }
						  continue;
					  }
					  RichCommandMenuItem richCMI = new RichCommandMenuItem();
					  richCMI.setId(menuItem.getId());
					  richCMI.setText(menuItem.getLabel());
					  richCMI.setDisabled(menuItem.getEnabled());
					  // JSF runs the processActionMenu listener before this action, and the
					  // action's return value becomes the navigation outcome.
					  String actionExpr = "#{pageFlowScope.ssa_home_storage_view.menuAction}";
					  MethodExpression actionExpression = AdfUtil.methodExpression(actionExpr);
					  richCMI.setActionExpression(actionExpression);
					  String actionListenerExpr = "#{pageFlowScope.ssa_home_storage_view.processActionMenu}";
					  MethodExpressionActionListener actionListenerExpression =
						  AdfUtil.methodExpressionActionListener(actionListenerExpr);
					  richCMI.addActionListener(actionListenerExpression);
					  group.getChildren().add(richCMI);
				  }
			  }
			  // Flushes the last group, which no trailing splitter closed.
			  if (group.getChildCount() > 0) {
				  richMenuChildren.add(group);
			  }
		  }
	  }

	  public String menuAction(){
		  // Every generated menu item navigates with this same outcome.
		  return "goto_apprStorageAction";
	  }
/********************************************************************************START CONTEXT MENU SSA*/
  public void setRichContextMenu(RichMenu richContextMenu){
		m_richContextMenu=richContextMenu;
	}
	public RichMenu getRichContextMenu(){
		return m_richContextMenu;
	}
	  /**
	   * Removes all items from the context menu.
	   */
	  private void clearRichContextMenu(){
		RichMenu menu = getRichContextMenu();
		if (menu!=null){
			try{
				menu.getChildren().clear();
			}catch(Exception e){
				LOGGER.fine("Unexpected exception!",e);
			}
		}
	  }
	  /**
	   * Rebuilds the context menu for the given row.
	   */
	  public void setContextMenuRowData(Object rowData){
		   // rowData is not read; the context menu is only emptied.
		   buildRichContextMenu();
	  }
	  private void buildRichContextMenu(){
		  clearRichContextMenu();
		  getRichContextMenu();
	}
	  /********************************END CONTEXT MENU SSA****************************************/

}
