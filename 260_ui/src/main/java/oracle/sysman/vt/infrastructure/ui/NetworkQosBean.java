package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.service.common.util.QosUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.log4j.Category;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

// This class enables QoSBean to manage the QoS table
// and also affords users to add, edit and delete QoS
public class NetworkQosBean
{
  // This attribute logs the message to the log file.
  private static final Category logger = Category.getInstance(NetworkQosBean.class);
    
  private List<NetworkQosObject> networkQosObjectList;
  private NetworkQosObject newNetworkQosObject;
  private NetworkQosObject editNetworkQosObject;
  private boolean isSelected = false;
  private String isCurrentPage;
  private boolean hasOperatorPrivilege = false;

  /**
   * The name may hold only letters, digits, spaces, hyphens and underscores, up to 200 characters;
   * for example "Gold QoS-1" matches and "Gold.QoS" does not. An empty name also matches this
   * pattern, so the emptiness check in validateNetworkQosName is what rejects it.
   */
  private static final String NETWORK_QOS_NAME_FORMAT = "[0-9a-zA-Z \\-_]{0,200}";

  // The constructor of the class NetworkQosBean.
  public NetworkQosBean()
  {
    // The edit object is never null, so the edit dialog can bind to it before any row is selected.
    editNetworkQosObject = new NetworkQosObject();
  }

  // Checks the operator privilege, sets the current page style
  // and loads the list of network QoS entries.
  @PostConstruct
  public void initailizeData()
  {
    // The privilege is checked again on every reload, including the reloads after edit and delete.
    checkAndSetOperatorPrivilege();
    // Bold style when the current page is the network type page
    if (AdfUtil.viewId().equals("/network-type"))
    {
      this.isCurrentPage = "font-weight:bold";
    }
    else
    {
      this.isCurrentPage = "";
    }
    
    
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
    newNetworkQosObject = new NetworkQosObject();
    OracleConnection conn = null;
    // If loading fails, the list stays empty and the error is only logged; addNetworkQos then
    // appends to that list.
    networkQosObjectList = new ArrayList<NetworkQosObject>();
    try
    {
      conn = (OracleConnection) eCtx.getConnection();
      networkQosObjectList = QosUtil.getNetworkQos(conn);
    }
    catch (SQLException e)
    {
      logger.error("Sql Exception", e);
    }
    catch(Throwable e)
    {
      logger.error("Throwable Exception",e);
    }
  }

  // This function sets the network qos object list value.
  public void setNetworkQosObjectList(List<NetworkQosObject> networkQosObjectList)
  {
    this.networkQosObjectList = networkQosObjectList;
  }

  // This function returns the network qos object list.
  public List<NetworkQosObject> getNetworkQosObjectList()
  {
    return networkQosObjectList;
  }

  // This function sets the new network qos object.
  public void setNewNetworkQosObject(NetworkQosObject newNetworkQosObject)
  {
    this.newNetworkQosObject = newNetworkQosObject;
  }

  // This function returns the new network qos object value
  // i.e. newNetworkQosObject.
  public NetworkQosObject getNewNetworkQosObject()
  {
    return newNetworkQosObject;
  }

  /**
   * Function to validate networkQos Name.
   * @param networkQosName
   * @return true if the name is not empty and matches the allowed format
   */
  private boolean validateNetworkQosName(String networkQosName)
  {
    // The emptiness check comes first, so matches is not called on an empty name.
    if((UIUtils.checkIfEmpty(networkQosName) || !networkQosName.matches(NETWORK_QOS_NAME_FORMAT)) )
    {
      UIUtils.showMessageDialog(null,AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","NETWORK_QOS","NETWORK_QOS_NAME_FORMAT_ERROR");
      return false;
    }
    return true;
  }

  // This function helps to add a new context to the table.
  // gets an event as a parameter.
  public void addNetworkQos(DialogEvent event)
  {
    // Name validation shows its own error dialog, so a rejected name just ends the call and leaves
    // newNetworkQosObject as it is.
    if(!validateNetworkQosName(newNetworkQosObject.getName())) return;

    // The entry is appended to the in-memory list only after the insert succeeds, so the table
    // shows only stored entries.
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    try
    {
      if(newNetworkQosObject.getName() == null)
        return;
      conn = (OracleConnection) eCtx.getConnection();
      String query="insert into vt_network_qos(name,description) values(?,?)";
      stmt = conn.prepareStatement(query);
      stmt.setString(1, newNetworkQosObject.getName());
      stmt.setString(2, newNetworkQosObject.getDescription());
      stmt.executeUpdate();
      networkQosObjectList.add(newNetworkQosObject);
    }
    catch (SQLException e)
    {
      logger.error("Sql Exception"+e);
      logger.error(e,e);
    }
    finally
    {
      // A fresh object is created in finally, so the next add dialog starts empty whether or not
      // the insert worked.
      newNetworkQosObject = new NetworkQosObject();
      JDBCUtil.close(stmt);
    }
    // re-render the table to get correctly scrolled.
    RichTable table = (RichTable)AdfUtil.findComponent("emT:lrmd1:t1");
    if(table!=null)
    {
      AdfUtil.addPartialTarget(table);  
    }
  }

  // This function helps to delete a context from the table.
  // gets an event as a parameter.
  public void deleteNetworkQos(DialogEvent event)
  {
    NetworkQosObject n = null;
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
    OracleConnection conn = null;
    RichTable table = null;
    try
    {
      table = (RichTable)AdfUtil.findComponent("emT:lrmd1:t1");
      n = (NetworkQosObject) table.getSelectedRowData();
    }
    catch(Exception e)
    {
      logger.error("Error getting richtable component.Exception"+e);
      logger.error(e,e);
    }
    // edit-delete:uneditable rows, if selected row is null dont perfom update/delete.
    if(n != null)
    {
      // The three built-in entries "RFC1918", "Internet Routable" and "Non Internet Routable" are
      // matched by exact, case-sensitive name; a row with any of these names is never deleted
      // here, and the table is only re-rendered.
      if(n.getName().equals("RFC1918") || n.getName().equals("Internet Routable") || n.getName().equals("Non Internet Routable"))
      {
        setIsSelected(false);
        if(table!=null) AdfUtil.addPartialTarget(table);
        return;
      }
      PreparedStatement stmt = null;
      try
      {
        conn = (OracleConnection) eCtx.getConnection();
        // Setting the context with the user connection
        VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);
        NetworkManager networkMgr = NetworkManagerFactory.getInstance().getNetworkManager();
        // The association check runs before the delete statement; if the entry is in use, the
        // thrown exception skips the delete and the user sees the associated-delete message.
        if (networkMgr.isNetworkQosAssociated(n.getName()))
        {
          throw new VirtualizationException(
              "The selected Network QOS is associated with another network and cannot be deleted");
        }
        String query="delete from vt_network_qos where name=?";
        stmt = conn.prepareStatement(query);
        stmt.setString(1, n.getName());
        stmt.executeUpdate();
      }
      catch (SQLException e)
      {
        logger.error("Sql Exception"+e);
        logger.error(e,e);
      }
      catch (VirtualizationException ve) 
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "NETWORK_QOS_ASSOCIATED_DELETE", "NETWORK_QOS_ASSOCIATED_DELETE");
        logger.error("Virtualization Exception"+ve);
        logger.error(ve,ve);
      }
      finally
      {
        JDBCUtil.close(stmt);
      }
    }
    else
    {
      String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "SELECTED_ROW_NULL", null, AdfUtil.getClientLocale());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg);
    }
    // In order for the changes to be reflected in the table view
    // we reload the data and re-render the table.
    initailizeData();
    if(table!=null) AdfUtil.addPartialTarget(table);
  }

  // This function allows the modification of the selected Qos data.
  // changes are directly reflected in the database.
  // gets an event as a parameter.
  public void editNetworkQos(DialogEvent event)
  {
    NetworkQosObject n = null;
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    RichTable table = null;
    try
    {
      table = (RichTable)AdfUtil.findComponent("emT:lrmd1:t1");
      n = (NetworkQosObject) table.getSelectedRowData();
    }
    catch(Exception e)
    {
      logger.error("Error getting richtable component.Exception"+e);
      logger.error(e,e);
    }
    // edit-delete:uneditable rows, if selected row is null dont perfom update/delete.
    if(n != null)
    {
      // The same three built-in names are blocked from update before the name is validated or
      // compared, so they keep their rows whatever the dialog holds.
      if(n.getName().equals("RFC1918") || n.getName().equals("Internet Routable") || n.getName().equals("Non Internet Routable"))
      {
        setIsSelected(false);
        if(table!=null) AdfUtil.addPartialTarget(table);
        return;
      }
      try
      {
       
        if(!validateNetworkQosName(editNetworkQosObject.getName())) return;

        // Nothing is written when both name and description are unchanged; a null description on
        // the selected row always goes on to the update.
        if(n.getName() != null && n.getName().equals(editNetworkQosObject.getName()) &&
                n.getDescription() != null && n.getDescription().equals(editNetworkQosObject.getDescription()))
          return;
        if(n.getName() == null || editNetworkQosObject.getName() == null)
          return;

        conn = (OracleConnection) eCtx.getConnection();
        // The row is found by its old name, so renaming and changing the description happen in one
        // statement; the new name comes from the edit object and the old one from the selected
        // row.
        String query="update vt_network_qos set name=? , description = ? where name=?";
        stmt = conn.prepareStatement(query);
        stmt.setString(1, editNetworkQosObject.getName());
        stmt.setString(2, editNetworkQosObject.getDescription());
        stmt.setString(3, n.getName());
        stmt.executeUpdate();
      }
      catch (SQLException e)
      {
        logger.error("Sql Exception"+e);
        logger.error(e,e);
      }
      finally
      {
      JDBCUtil.close(stmt);
      // In order for the changes to be reflected in the table view
      // we reload the data.
      initailizeData();
      }
    }
    else
    {
      String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "SELECTED_ROW_NULL", null, AdfUtil.getClientLocale());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg);
    }
  }

  // This function handles the selection of rows from the table.
  // gets a selection event as a parameter.
  public void selectNetworkQos(SelectionEvent event)
  {
    try
    {
      RowKeySet addedSet = event.getAddedSet();
      //uneditrow, reference to the table has to be got from the argument itself
      // to ensure correct referencing between editedbean and table
      RichTable table = (RichTable)event.getComponent();
      ArrayList rows = (ArrayList) table.getValue();
      Iterator itr = addedSet.iterator();
      while (itr.hasNext())
      {
        // Row keys in the added set are used as positions in the table's value list, which must
        // therefore be an ArrayList indexed in the same order as the keys.
        NetworkQosObject o = (NetworkQosObject) rows.get((Integer) itr.next());
        // edit-delete:uneditable rows are not selectable for edit.
        if(o.getName().equals("RFC1918") || o.getName().equals("Internet Routable") || o.getName().equals("Non Internet Routable"))
        {
          setIsSelected(false);
          continue;
        }
        editNetworkQosObject = new NetworkQosObject();
        editNetworkQosObject.setName(o.getName());
        editNetworkQosObject.setDescription(o.getDescription());
        setIsSelected(true);
      }
    }
    catch (Exception e)
    {
      logger.error("Sql Exception"+e);
      logger.error(e,e);
    }
  }

  // This function sets the editable qos object.
  public void setEditNetworkQosObject(NetworkQosObject editNetworkQosObject)
  {
    this.editNetworkQosObject = editNetworkQosObject;
  }

  // This function returns me the editable qos object.
  public NetworkQosObject getEditNetworkQosObject()
  {
    return editNetworkQosObject;
  }

  // This function decides whether th row selected is
  // editable or not.
  public void setIsSelected(boolean isSelected)
  {
    this.isSelected = isSelected;
  }

  // This function checks if the selected row is
  // editable or not.
  public boolean isIsSelected()
  {
    return isSelected;
  }

  // This function sets the style for the current page link.
  public void setIsCurrentPage(String isCurrentPage)
  {
    this.isCurrentPage = isCurrentPage;
  }

  /**
   * This method will return the style for the Current page link in the tree.
   * If name of the current page matches with this page then bold style will be returned
   * else it corresponds to normal style.
   */
  public String getIsCurrentPage()
  {
    return isCurrentPage;
  }
  
  /**
   * This function checks for the selected event and 
   * pops up appropriately
   * @param popupFetchEvent
   */
  public void editPopupFetcher(PopupFetchEvent popupFetchEvent) {
      RichTable table = (RichTable)AdfUtil.findComponent("emT:lrmd1:t1");
      // The fetcher fills the edit popup from the selected row. Built-in rows and an empty
      // selection both give an edit object with empty name and description instead of stale
      // values.
      NetworkQosObject n = (NetworkQosObject) table.getSelectedRowData();
      if(n != null){
        if(n.getName().equals("RFC1918") || n.getName().equals("Internet Routable") || n.getName().equals("Non Internet Routable"))
        {
          setIsSelected(false);
          
          if(table!=null) AdfUtil.addPartialTarget(table);
          
          String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "UNEDITABLE_ROWS", null, AdfUtil.getClientLocale());
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg);
          
          // A new object is created here, unlike the normal path below, which copies onto the
          // existing instance.
          editNetworkQosObject = new NetworkQosObject();
          editNetworkQosObject.setName("");
          editNetworkQosObject.setDescription("");
          
          return;
        }
      
        editNetworkQosObject.setName(n.getName());
        editNetworkQosObject.setDescription(n.getDescription());
      }else{
        editNetworkQosObject = new NetworkQosObject();
        editNetworkQosObject.setName("");
        editNetworkQosObject.setDescription("");
      }
    }
  
  // Checks whether the user has operator privilege on the infrastructure cloud target.
  public void checkAndSetOperatorPrivilege() 
  {
    try 
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      PrivilegeType[] priv = new PrivilegeType[1];
      priv[0] = PrivilegeType.OPERATOR_TARGET;
      // The privilege is checked against the "Infrastructure Cloud" target of type
      // "oracle_vm_cloud". If any check fails, the flag keeps its last value, which is false right
      // after construction.
      hasOperatorPrivilege = VtServiceUtil.privilegeCheck("Infrastructure Cloud", "oracle_vm_cloud", priv, conn);
    }
    catch (SQLException sqle) 
    {
      logger.warn("Unable to get connection from EMExecutionContext to check for privilege", sqle);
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
  
  public boolean getHasOperatorPrivilege() {
    return hasOperatorPrivilege;
  }
  
  // Passes the target parameters to the next page and navigates to it.
  public String proceedToPage() 
  {
    InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
    // These are the same target name and type used by the privilege check, passed on so the next
    // page opens that target.
    ipmBean.getParams().put("type", "oracle_vm_cloud");
    ipmBean.getParams().put("target", "Infrastructure Cloud");
    // This outcome must match a navigation case in the page flow.
    return "goToNetworkQos";
  }
}
