/*
 * Backs the storage QoS page: on construction and after every change it reloads all storage QoS
 * entries from the storage manager and records whether the user holds operator privilege on the
 * infrastructure cloud target. Each add, edit and delete dialog handler follows the same steps. It
 * takes a connection from the execution context, sets the virtualization context for that user and
 * calls the storage manager. It then calls initailizeData again, so the table shows fresh rows and
 * the form objects are reset. Editing depends on order: selectStorageQos or editPopupFetcher fills
 * editStorageQosObject from the selected row, the dialog binds to it, and editStorageQos sends the
 * row's old name with the new name and description. Failures are logged, and only some are shown
 * to the user in dialogs.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.log4j.Category;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class StorageQosBean
{
  private static final Category logger = Category.getInstance(NetworkQosBean.class);

  /**
   * Rows shown in the table; it is replaced on each successful reload, stays null if the first
   * load fails, and keeps the previous list if a later load fails.
   */
  private ArrayList<StorageQosObject> storageQosObjectList;

  /**
   * Form model for the add dialog; addStorageQos reads its name and description and replaces it
   * with an empty object after a successful insert.
   */
  private StorageQosObject newStorageQosObject;

  /**
   * Form model for the edit dialog, filled from the selected row by selectStorageQos or
   * editPopupFetcher and emptied again after every save attempt that gets past validation.
   */
  private StorageQosObject editStorageQosObject;

  private ArrayList<StorageSummaryMapping> storageSummaryMapping;

  private ArrayList<StorageSummaryMapping> newStorageSummaryMapping;

  private ArrayList<StorageSummaryMapping> editStorageSummaryMapping;

  /**
   * Becomes true on the first table selection; nothing in this class sets it back to false.
   */
  private boolean isSelected = false;

  /**
   * Result of the last privilege check; a check that throws leaves the previous value, which
   * starts as false.
   */
  private boolean hasOperatorPrivilege = false;
  
  /**
   * Inline style for the navigation link: bold when the current view is /storage-qos, empty
   * otherwise.
   */
  private String isCurrentPage;
  
  /**
   * Runs after the container builds the bean and again after each add, edit and delete, so every
   * call resets both form objects and the mapping lists and reloads the list.
   */
  @PostConstruct
  public void initailizeData()
  {
	// Privilege is rechecked on every reload, not only when the bean is created.
	checkAndSetOperatorPrivilege();
    newStorageSummaryMapping = new ArrayList<StorageSummaryMapping>();
    editStorageSummaryMapping = new ArrayList<StorageSummaryMapping>();
    storageSummaryMapping = new ArrayList<StorageSummaryMapping>();
    String viewId = AdfUtil.viewId();
    if (viewId.equals("/storage-qos"))
    {
      isCurrentPage = "font-weight:bold";
	}
	else
	{
      isCurrentPage="";
	} 
    
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();

    newStorageQosObject = new StorageQosObject();
    editStorageQosObject = new StorageQosObject();

    OracleConnection conn = null;
    
    try
    {

      conn = (OracleConnection) eCtx.getConnection();
      VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);
      // getInstance is called and its result discarded before getStorageManager is read
      // statically, the same two-step pattern each handler here uses.
      StorageManagerFactory.getInstance();
      StorageManager storageManager = StorageManagerFactory.getStorageManager();
      // The cast requires getAllEmStorageQos to return an ArrayList at run time; any other List
      // type throws ClassCastException, which neither catch block handles.
      storageQosObjectList = (ArrayList<StorageQosObject>) storageManager.getAllEmStorageQos();
      
    }
    catch (SQLException e)
    {

      // Load failures are only logged, so the page still renders with whatever list was held
      // before.
      logger.error("Sql Exception" + e);
      logger.error(e, e);

    }
    catch (VirtualizationException e)
    {

      logger.error("Virtualization Exception" + e);
      logger.error(e, e);

    }
    
    

  }

  public void setIsSelected(boolean isSelected)
  {
    this.isSelected = isSelected;
  }

  public boolean isIsSelected()
  {
    return isSelected;
  }

  public void setStorageQosObjectList(ArrayList<StorageQosObject> storageQosObjectList)
  {
    this.storageQosObjectList = storageQosObjectList;
  }

  public List<StorageQosObject> getStorageQosObjectList()
  {
    return storageQosObjectList;
  }

  public void setNewStorageQosObject(StorageQosObject newStorageQosObject)
  {
    this.newStorageQosObject = newStorageQosObject;
  }

  public StorageQosObject getNewStorageQosObject()
  {
    return newStorageQosObject;
  }

  public void setEditStorageQosObject(StorageQosObject editStorageQosObject)
  {
    this.editStorageQosObject = editStorageQosObject;
  }

  public StorageQosObject getEditStorageQosObject()
  {
    return editStorageQosObject;
  }

  /**
   * Rejects empty names and names with any character UIUtils treats as non-alphanumeric; it shows
   * the error dialog itself, so callers only need to return on false.
   */
  private boolean validateStorageQosName(String storageQosName)
  {
    if (UIUtils.checkIfEmpty(storageQosName) || (UIUtils.containsNonAlphaNumeric(storageQosName)))
    {
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
    		  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "STORAGE_QOS", "STORAGE_QOS_NAME_FORMAT_ERROR");
      return false;
    }

    return true;
  }

  /**
   * Handles the add dialog. On a failed insert it shows the exception message and returns before
   * the reset, so the user's input stays in the form.
   */
  public void addStorageQos(DialogEvent event)
  {

    if (!validateStorageQosName(newStorageQosObject.getName()))
    {
      return;
    }

    Iterator itr = newStorageSummaryMapping.iterator();
    
    try
    {
          EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();

    	  OracleConnection conn = (OracleConnection) eCtx.getConnection();
    	  VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);
    	  StorageManagerFactory.getInstance();
    	  StorageManager storageManager = StorageManagerFactory.getStorageManager();
    	  
    	  // With no manager the insert is skipped without a message, yet the form is still reset
    	  // and the list reloaded.
    	  if(storageManager!=null)
    	  {
    		storageManager.insertEMStorageQos(newStorageQosObject.getName(),newStorageQosObject.getDescription());
    	  }      
         
    }
    catch (VirtualizationException e)
    {

      logger.error("Virtualization Exception" + e);
      logger.error(e, e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage());
      return;

    }
    catch (SQLException e)
    {

      logger.error("Sql Exception" + e);
      logger.error(e, e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage());
      return;

    }


    newStorageQosObject = new StorageQosObject();
    initailizeData();
    
    // Client id of the QoS table; the delete, edit and popup handlers use the same id, so it must
    // match the page layout.
    RichTable table = (RichTable) AdfUtil.findComponent("emT:lrmd1:t1");
    if (table != null)
    {
      AdfUtil.addPartialTarget(table);
    }
    
  }
  
  public void deleteStorageQos(DialogEvent event)
  {
	  
      EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();	
	  OracleConnection conn = null;
	  
	  StorageQosObject n = null;
	  
	  RichTable table = null;
	  
	  try
	  {
	  
		  // Any failure here, such as the table not being found, is logged and leaves n null,
		  // which skips the delete below.
		  table = (RichTable) AdfUtil.findComponent("emT:lrmd1:t1");
		  n = (StorageQosObject) table.getSelectedRowData();
		  
	  }
	  catch (Exception e)
	  {
		
		logger.error("Error getting richtable component.Exception" +e);
		logger.error(e, e);
		  
	  }
	  
	  try
	  {
		  
          conn = (OracleConnection) eCtx.getConnection();
          VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);
    	  StorageManagerFactory.getInstance();
    	  StorageManager storageManager = StorageManagerFactory.getStorageManager();
    	  
    	  // With no selected row, n is null and the delete is skipped.
    	  if(storageManager!=null && n!=null)
    	  {
    		  storageManager.deleteEMStorageQos(n.getName());
    	  }
		  
	  }
	  catch(VirtualizationException e)
	  {
		  // Every VirtualizationException from the delete is shown with the
		  // STORAGE_QOS_ASSOCIATED_DELETE message, while SQL errors below are only logged.
		  UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "STORAGE_QOS_ASSOCIATED_DELETE","STORAGE_QOS_ASSOCIATED_DELETE");
		  logger.error("Virtualization Exception" + e);
	      logger.error(e, e);
	  }
	  catch(SQLException e)
	  {
		  
		  logger.error("Sql Exception" + e);
	      logger.error(e, e);  
		  
	  }
	  
	  // The reload runs whether or not the delete succeeded.
	  initailizeData();
	  
	  if (table != null)
	  {
	    AdfUtil.addPartialTarget(table);
	  }
  }
  
  /**
   * Saves the edit dialog: the selected row's current name identifies the entry, and the name and
   * description held in editStorageQosObject replace it.
   */
  public void editStorageQos(DialogEvent event)
  {
	  StorageQosObject n = null;
	  
	  EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
	  OracleConnection conn = null;
	    
	  RichTable table = null;  
	  
	  try
	  {
		  table = (RichTable) AdfUtil.findComponent("emT:lrmd1:t1");
		  n = (StorageQosObject) table.getSelectedRowData();
	  }
	  catch (Exception e)
	  {
		
		logger.error("Error getting richtable component.Exception" +e);
		logger.error(e, e);
		  
	  }
	  
	  if(n!=null)
	  {

		  // A name that fails validation returns early, skipping the reload and reset so the typed
		  // values remain in the dialog.
		  if (!validateStorageQosName(editStorageQosObject.getName()))
		  {
			  return;
		  }
		  
		  try
		  {
			  conn = (OracleConnection) eCtx.getConnection();
	          VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);
	    	  StorageManagerFactory.getInstance();
	    	  StorageManager storageManager = StorageManagerFactory.getStorageManager();
	    	  
	    	  if(storageManager!=null)
	    	  {
	    		storageManager.editEMStorageQos(n.getName(),editStorageQosObject.getName(),editStorageQosObject.getDescription());
	    	  }
		  }
		  catch(VirtualizationException e)
		  {
			  // Edit failures are only logged; unlike add, no error dialog is shown.
			  logger.error("Virtualization Exception" + e);
		      logger.error(e, e);
		  }
		  catch(SQLException e)
		  {
			  logger.error("Sql Exception" + e);
		      logger.error(e, e);
		  }
	  }
	  else
	  {
		  // Without a selected row an error dialog is shown; the reload and reset below still run.
		  String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "SELECTED_ROW_NULL", null, AdfUtil.getClientLocale());
		  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg);
	  }
	  
	  initailizeData();
	  
	  editStorageQosObject = new StorageQosObject();
	  
	  if(table!=null)
	  {
	    AdfUtil.addPartialTarget(table);  
	  }  
  }
  
  /**
   * Row keys in the added set are used as indexes into the table's value list, which assumes that
   * value is an ArrayList and the keys are Integers; if several keys are added the last one wins,
   * and any cast failure is logged.
   */
  public void selectStorageQos(SelectionEvent event)
  {
    setIsSelected(true);

    try
    {
      RowKeySet addedSet = event.getAddedSet();
     
      RichTable table = (RichTable) event.getComponent();
      
      ArrayList rows = (ArrayList) table.getValue();

      Iterator itr = addedSet.iterator();

      while (itr.hasNext())
      { 
        StorageQosObject o = (StorageQosObject) rows.get((Integer) itr.next());

        // This stores the row object itself, so edits bound to it change the table row before any
        // save.
        editStorageQosObject = o;

      }
    }
    catch (Exception e)
    {
      logger.error("Exception" + e);
      logger.error(e, e);
    }
  }
  
  public void setIsCurrentPage(String isCurrentPage)
  {
  	this.isCurrentPage = isCurrentPage;
  }

  public String getIsCurrentPage()
  {
  	return isCurrentPage;
  }
  
  /**
   * Runs when the edit popup is fetched: copies name and description into a fresh object, so
   * typing in the dialog does not touch the row object; with no selection both fields are empty
   * strings.
   */
  public void editPopupFetcher(PopupFetchEvent popupFetchEvent)
  {
    RichTable table = (RichTable)AdfUtil.findComponent("emT:lrmd1:t1");
	  
	StorageQosObject n = (StorageQosObject)table.getSelectedRowData();  
	  
	if(n!=null)
	{  
	  editStorageQosObject = new StorageQosObject();

      editStorageQosObject.setName(n.getName());
      editStorageQosObject.setDescription(n.getDescription());
	}
	else
	{
	  editStorageQosObject = new StorageQosObject();
		
      editStorageQosObject.setName("");
      editStorageQosObject.setDescription(""); 
	}

  }  

  /**
   * Asks VtServiceUtil whether the connection's user holds OPERATOR_TARGET on the target
   * "Infrastructure Cloud" of type oracle_vm_cloud.
   */
  public void checkAndSetOperatorPrivilege()
  {
    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      PrivilegeType[] priv = new PrivilegeType[1];
      priv[0] = PrivilegeType.OPERATOR_TARGET;
      hasOperatorPrivilege = VtServiceUtil.privilegeCheck("Infrastructure Cloud", "oracle_vm_cloud", priv, conn);                
    }
    catch (SQLException sqle)
    {          
      logger.warn("Unable to get connection from EMExecutionContext to check for privilege" , sqle);
    }
    catch (InvalidTargetException ite)
    {
      logger.warn("Cannot check privilege", ite);
    }
    catch (VirtualizationException ve)
    {
      logger.warn("Error checking privilege", ve);
    }   
  }

  public boolean getHasOperatorPrivilege()
  {
    return hasOperatorPrivilege;
  }  
  
  /**
   * Puts the same target name and type into the inter-page message parameters, then returns the
   * outcome goToStorageQos for the navigation rules.
   */
  public String proceedToPage()
  {
    
  InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
	  Map params = ipmBean.getParams();
	  params.put("type","oracle_vm_cloud");
	  params.put("target","Infrastructure Cloud");
	  
	  return "goToStorageQos";	    
  }
  
}
