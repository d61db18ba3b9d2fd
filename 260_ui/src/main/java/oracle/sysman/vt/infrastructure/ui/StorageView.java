package oracle.sysman.vt.infrastructure.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Bean to support interaction with the Storage Objects view.  This currently supports both a flat and hierarchical list view.
 * 
 * 
*/
public class StorageView 
{
  private static final Logger LOGGER = Logger.getLogger(StorageView.class);
  private TargetSelectorUIBean targetSelectorUIBean;
  private static final String ORACLE_VM_SERVER_TYPE = "oracle_vm_server";
  private boolean hostSelected;
  private boolean adminServersSelected = false;
  private RichInputText storageName;
  private RichInputText accessHost;
  private RichInputText adminHost;
  private RichInputText adminUser;
  private RichInputText adminPwd;
  private RichSelectOneChoice storagePlugin;
  private RichPanelFormLayout panelForm;
  private boolean enableFileSystemRefresh = false;

  private RichInputText accessPort;
  private RichInputText accessUser;
  private RichInputText accessPassword;
  private ResourceBundle bundle = null;

  private RichPopup createPopup;
  private RichToolbar adminServersTableToolbar;
  private RichPanelStretchLayout comp_psl;
  private RichPanelStretchLayout comp_admins;
  private RichDialog comp_dlg;

	// The key for accessing the model from the binding context
	public static final String STORAGE_MODEL_KEY = "pageFlowScope.storagePageModelBean";
	
  //
  // CONSTRUCTOR / BEAN INITIALIZATION METHODS
  //
	
	/**
	 * Construct a new StorageView bean.
	 */
  public StorageView()
  {
    // load the resource bundle for locale specific messages
    bundle = ResourceBundle.getBundle ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", NLSUtil.getClientLocale());
  }

	/**
	 * Initialize the data in this bean.
	 * 
   */  
  @PostConstruct
  private void initializeData() 
  {
    // No host is selected when the bean is first created.
    hostSelected = false;
  }

  //
  // VIEW HANDLING METHODS
  //
  
	/**
	 * Handler for action to switch to flat list of storage objects view.
	 * 
	 * @param event the event that triggered this handler
   */
  public void handleFlatView(ActionEvent event) 
  {
    StoragePageModel modelBean = getModelBean();
    modelBean.setFlatView(true);
    UIComponent comp = event.getComponent();
    // The handler refreshes the component three levels above the button. That nesting depth in the
    // page must not change, and getParent() on a missing level would throw before the null check.
    UIComponent parent = comp.getParent().getParent().getParent();
    if (parent != null) 
    {
      AdfFacesContext context = AdfFacesContext.getCurrentInstance();
      context.addPartialTarget(parent);
    }
  }

	/**
	 * Handler for action to switch to hierarchical view of storage objects.
	 * 
	 * @param event the event that triggered this handler
   */
  public void handleHierarchyView(ActionEvent event) 
  {
    StoragePageModel modelBean = getModelBean();
    modelBean.setFlatView(false);
    UIComponent comp = event.getComponent();
    UIComponent parent = comp.getParent().getParent().getParent();
    if (parent != null) 
    {
      AdfFacesContext context = AdfFacesContext.getCurrentInstance();
      context.addPartialTarget(parent);
    }
  }

  //
  // CREATING STORAGE SERVERS
  //
  
	/**
	 * Perform validation check on contents of the Create Storage Server dialog.
	 * 
	 * @param modelBean the  StoragePageModel associated with this invocation of this view
	 * @return true if all fields of Create Storage Server dialog are valide
   */
  private boolean doValidate(StoragePageModel modelBean)
  {
    if (modelBean == null) 
      return false;
    
    String name = modelBean.getNewSSName();
    StoragePlugin plugin = modelBean.getNewSSPlugin();
    String accessHost = modelBean.getNewSSAccessHost();
    String adminHost = modelBean.getNewSSAdminHost();
    String user = modelBean.getNewSSAdminUser();
    String pwd = modelBean.getNewSSAdminPass();
    String storageType = modelBean.getStorageType();
    String accessPort = modelBean.getAccessPort();
    FacesContext fc = FacesContext.getCurrentInstance();

    // Each check runs and reports its own message rather than stopping at the first error, so the
    // user sees every problem at once.
    boolean flag = true;
    
    // storage server name is required
    if (! validateString(name, getStorageName().getClientId(fc), "STORAGE_SERVER_NAME", "STORAGE_SERVER_NAME_NULL", "STORAGE_SERVER_NAME_FORMAT", true))
      flag = false;

    // storage plugin is required
    if (plugin == null)
    {
      UIUtils.showMessageDialog(getStoragePlugin().getClientId(fc), AdfUtil.MESSAGE_TYPE.ERROR,  
          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "PLUGIN_NAME", "PLUGIN_NAME_NULL");
      flag = false;
    }
    
    // access host is required
    if (! modelBean.isSAN(storageType) && !validateString(accessHost, getAccessHost().getClientId(fc), "ACCESS_HOST", "ACCESS_HOST_NULL", "ACCESS_HOST_FORMAT", true))
      flag = false;
    
    // The admin fields are all-or-nothing. If any one of host, user or password is filled in, all
    // three must be given.
    if (!modelBean.isGenericPlugin())
    {
      if (((adminHost != null) && !("".equals(adminHost.trim()))) ||
          ((user != null) && !("".equals(user.trim()))) ||
          ((pwd != null) && !("".equals(pwd.trim()))))
      {
        // admin host is required if user name or password is given
        if (! validateString(adminHost, getAdminHost().getClientId(fc), "ADMIN_HOST", "ADMIN_HOST_NULL", "ADMIN_HOST_FORMAT", true))
          flag = false;
        // admin user is required if host or password is given
        if (! validateString(user, getAdminUser().getClientId(fc), "ADMIN_USERNAME", "ADMIN_USERNAME_NULL", "ADMIN_USERNAME_FORMAT", true))
          flag = false;
        // admin password is required if host or user name is given
        if (! validateString(pwd, getAdminPwd().getClientId(fc), "ADMIN_PASSWORD", "ADMIN_PASSWORD_NULL", null, false))
          flag = false;
      }
    }

    //storage is not SAN accessPort must be numeric not null
    if (!modelBean.isSAN(storageType))
    {
    	
    	// The port must parse as an int. An empty or null value fails with a NumberFormatException
    	// and shows the format message.
    	try
    	{
    		Integer.valueOf(accessPort);
    		
    	}
    	catch(NumberFormatException ne)
    	{
    		flag= false;
    		UIUtils.showMessageDialog(getAccessPort().getClientId(fc), AdfUtil.MESSAGE_TYPE.ERROR,  
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "ACCESS_PORT", "ACCESS_PORT_FORMAT");
    	}
    	
    	
    }
    
    // The combination of SAN storage and the generic plugin is always rejected.
    if(modelBean.isSAN(storageType)&&modelBean.isGenericPlugin())
    {
    	flag=false;
    	UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,  bundle.getString("DUPLICATE_SAN_GENERIC"),bundle.getString("DUPLICATE_SAN_GENERIC"));
    }
    
    if(isDuplicateStorageServer(storageType,accessHost,adminHost))
    {
    	flag=false;
    	UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,  bundle.getString("DUPLICATE_STORAGE_SERVER_ERROR"),bundle.getString("DUPLICATE_STORAGE_SERVER_ERROR"));
    }
    
    

    return flag;
  }

	/**
	 * Helper method that performs checking on a String used in data validation of the Create Storage Server dialog.
	 * 
	 * @param target the string to check
	 * @param targetID client id of the component the message is attached to
	 * @param title the title or name of the target String
	 * @param empty the error message if empty
	 * @param format the error message if data is of wrong format
	 * @param detail whether or not to check specific data format
	 * @return true if the string is valid
	 */
  private boolean validateString(String target, String targetID, 
                                 String title, String empty, String format, boolean detail)
  {
    // A null value, an empty value and a value of only whitespace are all treated as empty.
    if ((target == null) || ("".equals(target.trim())))
    {
      UIUtils.showMessageDialog(targetID, AdfUtil.MESSAGE_TYPE.ERROR,  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", title, empty);
      return false;
    }
    if (detail == true)
    {
      // When the format check applies, 1 to 200 characters are allowed, limited to letters,
      // digits, hyphen, underscore and dot.
      if (! target.matches("[0-9A-Za-z-_.]{1,200}"))
      {
        UIUtils.showMessageDialog(targetID, AdfUtil.MESSAGE_TYPE.ERROR,  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", title, format);
        return false;
      }
    }
    return true;
  }
  
  private StoragePageModel getModelBean() 
  {
    // The model is resolved through the page flow scope, so each call returns the page flow's
    // current instance.
    return (StoragePageModel)AdfUtil.resolveVariable(STORAGE_MODEL_KEY);
  }
    
	/**
	 * Performs the validation of this dialog's user input and then submits a job to create the storage server.
	 * 
	 * @return navigation target if successful, "null" otherwise
	 */
  public String handleCreateStorageServerJob()
  {
    StoragePageModel modelBean = getModelBean();
    
    // Generic plugins need no admin credentials. The admin fields are cleared before validation so
    // that text left over from an earlier choice does not trigger the admin checks.
    if (modelBean.isGenericPlugin()){//NO admin credential required
    	modelBean.setNewSSAdminHost(null);
    	modelBean.setNewSSAdminUser(null);
    	modelBean.setNewSSAdminPass(null);
    }

    // If any field is invalid, the popup stays open and the page stays where it is.
    if (! doValidate(modelBean)) 
      return "null"; // return to the original page
    
    //close the popup
    createPopup.cancel();
    //submit the create storage server job
    setupVtJobConfirmationDialogData(modelBean.submitCreateStorageServerJob(), "CREATE_STORAGE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }
  
  //
  // DELETING STORAGE SERVERS
  //
  
	/** Navigation handler method for the delete storage server operation.  First checks storage server
	 * to delete, then calls a model bean method to submit job.  Navigate to
	 * job confirmation page.
	 * 
	 * @return navigation target if successful, "null" otherwise
   */
  public String handleDeleteStorageServerJob()
  {
    StoragePageModel modelBean = getModelBean();
    
    // The version stays at -1 if the comparison throws. In that case the repository and pool
    // checks below are skipped and the delete job is still submitted.
    int version = -1;
    try
    {
    	version = VtServiceUtil.compareAgentVtPluginVersion(modelBean.getOvmID(), 
              "oracle_vm_manager", 
              "12.1.0.2.0"); 
    }
    catch(Exception ex)
    {
    	LOGGER.log(Level.INFO, ex.getMessage(), ex);
    }

    // A result of zero or more means the plugin version is at least the one given, and only then
    // are the storage server's contents inspected.
    if (version >= 0) 
    {
	    StorageServer ss = modelBean.getSelectedSS().getStorageServer();
	    String msgKey = null;
	    String msgDetails = null;
	    boolean isValid = true;

	    StorageServerType type = ss.getStorageServerType();
	 
	    if (type == StorageServerType.NetworkFileServer)
	    {
	      FileServer fserver = (FileServer) ss;
	      // The loop stops at the first blocking file system. A repository is checked before pool
	      // membership, so when one file system has both, the repository message is the one shown.
	      for (FileSystem fs : fserver.getFileSystems())
	      {
	      	if (fs.hasRepository())
	      	{
	      		isValid = false;
	      		msgDetails = "MSG_FAILED_DELETE_STORAGE_SERVER2";
	          	break;
	      	}

	      	if (fs.isPoolFileSystem())
	      	{
	      		isValid = false;
	      		msgDetails = "MSG_FAILED_DELETE_STORAGE_SERVER1";
	          	break;
	      	}

	      }
	    }
	    else if (type == StorageServerType.FibreChannelStorageArray
	    		|| type == StorageServerType.iSCSIStorageArray) 
	    {
	    	StorageArray sa = (StorageArray) ss;
	    	for (StorageElement se : sa.getStorageElements())
	    	{
	    		if (se.hasRepository())
	    		{
	      		isValid= false;
	      		msgDetails = "MSG_FAILED_DELETE_STORAGE_SERVER2";
	          	break;
	    		}

	    		if (se.isPoolFileSystem())
	    		{
	      		isValid = false;
	      		msgDetails = "MSG_FAILED_DELETE_STORAGE_SERVER1";
	          	break;
	    		}

	    	}
	    }
    
	    if (!isValid)
	    {
	    	// msgKey is still null here, so only the detail key is filled in.
	    	UIUtils.showErrorMessage(
	    			null,
	    			"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
	    			msgKey,
	    			msgDetails);
			   return "null";
	    } 
    }
    
    //submit the delete storage server job
    setupVtJobConfirmationDialogData(modelBean.submitDeleteStorageServerJob(), "DELETE_STORAGE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }

  //
  // REFRESHING STORAGE SERVERS
  //
  
	/**
	 * Navigation handler method for the refresh storage server operation.  Calls
	 * a model bean method to submit job.  Navigates to
	 * job confirmation page.
	 * 
	 * @return navigation target
   */
  public String handleRefreshStorageServerJob()
  {
    StoragePageModel modelBean = getModelBean();
    
    //submit the refresh storage server job
    setupVtJobConfirmationDialogData(modelBean.submitRefreshStorageServerJob(), "REFRESH_STORAGE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }

	/**
	 * Submits a job to validate the selected storage server, then navigates to the job confirmation page.
	 * 
	 * @return navigation target
   */
  public String handleValidateStorageServerJob()
  {
    StoragePageModel modelBean = getModelBean();
    
    //submit the validate storage server job
    setupVtJobConfirmationDialogData(modelBean.submitValidateStorageServerJob(), "VALIDATE_STORAGE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }

  //
  // REFRESHING FILE SYSTEMS
  //
  
	/**
	 * Handler method for refresh file system action.  Submits the job and navigates to
	 * job confirmation page.
	 * 
	 * @return navigation target
   */
  public String handleRefreshFileSystemJob()
  {
    StoragePageModel modelBean = getModelBean();
    
    //submit the refresh file system job
    setupVtJobConfirmationDialogData(modelBean.submitRefreshFileSystemJob(), "REFRESH_FILE_SYSTEM_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  }

  //
  // SELECTION HANDLERS FOR STORAGE SERVERS and FILE SYSTEMS
  //
  
	/**
	 * Handler for selection events. Stores the selected storage server in model bean as the current selection and enables
	 * buttons that affect the selected storage server.
	 * 
	 * @param event the event that triggered this handler
   */
  public void handleSelectStorageServer(SelectionEvent event)
  {
    StoragePageModel modelBean = getModelBean();
    RowKeySet addedSet = event.getAddedSet();
    UIComponent comp = event.getComponent();

    List rows = null;
    StorageServerSummaryUI selectedSS = null;
    if (comp instanceof RichTreeTable)
    {
      RichTreeTable tree = (RichTreeTable)event.getComponent();
      TreeModel treeModel = (TreeModel)tree.getValue();
      
      // read the row data of the newly selected row, restoring the current row key afterwards
      Iterator itr = addedSet.iterator();
      Object oldRowKey = treeModel.getRowKey();
      try
      {
        // Only the first added key is read, so this assumes single selection. An empty added set
        // throws NoSuchElementException from next().
        treeModel.setRowKey(itr.next());
        selectedSS = (StorageServerSummaryUI)treeModel.getRowData();
      }
      finally
      {
        treeModel.setRowKey(oldRowKey);
      }
    }
    else if (comp instanceof RichTable)
    {
      RichTable table = (RichTable)event.getComponent();
      rows = (List)table.getValue();
      Iterator itr = addedSet.iterator();    
      // In a flat table the row key is taken as an Integer index into the value list.
      selectedSS = (StorageServerSummaryUI)rows.get((Integer)itr.next());
    }
    
    if (selectedSS != null)
    {
      // Only leaf rows are real storage servers. Selecting a grouping row clears the selected flag
      // but leaves the previous selectedSS in the model.
      if (selectedSS.isLeaf())
      {
        modelBean.setSelectedSS(selectedSS);
        modelBean.setSsSelected(true);
      }
      else
        modelBean.setSsSelected(false);
    }
    
    // The component with ID t2 is searched from this table's parent, so it must be reachable from
    // that naming container.
    AdfUtil.addPartialTarget(event.getComponent().getParent().findComponent("t2"));
  }

	/**
	 * Retrieve currently selected file systems from table UI and store in the model bean.
	 * 
	 * @param event the event which triggered this handler
   */
  public void handleSelectFileSystem(SelectionEvent event)
  {
    StoragePageModel modelBean = getModelBean();
    UIComponent comp = event.getComponent();
    List rows = null;
    
    // Only flat tables update the selection. For other components the partial refresh still
    // happens, but the model is left unchanged.
    if (comp instanceof RichTable)
    {
      RowKeySet removedSet = event.getRemovedSet();
      RowKeySet addedSet = event.getAddedSet();
      RichTable table = (RichTable)event.getComponent();
      RowKeySet keySet = table.getSelectedRowKeys();
      keySet.iterator();
      rows = (List)table.getValue();
      
			// process the list of rows added to the selection
      Iterator iter = addedSet.iterator();
      Object data = null;
      while (iter.hasNext())
      {
        data = table.getRowData(((Integer)iter.next()).intValue());
        modelBean.addSelectedFileSystem((FileSystem) data);
      }
			// process the list of rows removed from the selection
      iter = removedSet.iterator();
      while (iter.hasNext())
      {
        data = table.getRowData(((Integer)iter.next()).intValue());
        modelBean.removeSelectedFileSystem((FileSystem) data);
      }      
      
      // The button is enabled as long as at least one file system is still selected in the model.
      if (modelBean.getSelectedFileSystems().size() == 0)
          enableFileSystemRefresh = false;
      else
          enableFileSystemRefresh = true;
      
    }
  
    // refresh the container so the button state follows the selection
		AdfUtil.addPartialTarget(event.getComponent().getParent().findComponent("ct14"));
  }

	/**
	 * Prepares the target selector popup for selecting the file system server instance to refresh the
	 * selected file systems.
	 * @param ae event that activates this method
   */
  public void prepareRefreshFileSystemTargetSelector(ActionEvent ae)
  {
    StoragePageModel modelBean = getModelBean();
    targetSelectorUIBean = new TargetSelectorUIBean();
    TargetSelectorSearchBean tssb = new TargetSelectorSearchBean();
    tssb.setIncludeSimpleSearch(true);
    // Only one simple search filter is shown, and the target type is fixed to VM servers.
    targetSelectorUIBean.setSimpleSearchFilters(1);
    //setup the columns in the target selector
    List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
    columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(),TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
    TargetSelectorColumn typeColumn = new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(),TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE);
    columns.add(typeColumn);
    columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(),TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
    targetSelectorUIBean.setColumns(columns);
    //show only the vs target
    List<String> applicableTargetTypes = new ArrayList<String>();
    applicableTargetTypes.add(ORACLE_VM_SERVER_TYPE);
    tssb.setTargetTypes(applicableTargetTypes);
    tssb.setTargetTypesToChooseFrom(applicableTargetTypes);
    targetSelectorUIBean.setSearchBean(tssb);
    //allow just 1 target to be selected
    targetSelectorUIBean.setSingleSelect(true);

    // This hidden filter limits the selector to VM server members. When an OVM ID is known, it
    // further limits them to members of that manager aggregate.
    String sql = "select distinct member_target_guid as target_guid from mgmt$target_flat_members where member_target_type = 'oracle_vm_server'";
    if (modelBean != null && modelBean.getOvmID() != null)
      sql = sql + " and aggregate_target_type = 'oracle_vm_manager' and aggregate_target_name = '" + modelBean.getOvmID().replace("'", "''") + "'";
    SQLTargetFilter filter = new SQLTargetFilter();
    filter.setSql(sql);
    List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(filter);
    tssb.setHiddenFilters(filters);  
    
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

	/**
	 * Tells whether the refresh file system button is enabled.
	 * 
	 * @return true if at least one file system is selected
   */
  public boolean enableFileSystemRefresh()
  {
    return enableFileSystemRefresh;
  }

	/**
	 * Tells whether the refresh file system button is enabled.  This getter method is required for the EL engine to recognize
	 * the resolution of the 'enableFileSystemRefresh' property.
	 * 
	 * @return true if at least one file system is selected
   */
  public boolean getEnableFileSystemRefresh()
  {
    return enableFileSystemRefresh;
  }
  
	/**
	 * Handler method for returning from the refresh file system target selector.   Interacts with 
	 * model bean to store the user's input.  
	 * 
	 * @param re event object containing the return data from the target selector
   */
  public void returnFromRefreshFileSystemTargetSelector(ReturnEvent re)
  {
    if (re != null)
    {
      TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
      if (bean != null)
      {
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        // Exactly one target is required. An empty result or a multiple selection leaves the
        // current choice as it is.
        if ((targets != null) && (targets.size() == 1))
        {
          TargetSelectorTarget server = targets.get(0);
          getModelBean().setSelectedRefreshFileSystemServer(server);
          AdfUtil.addPartialTarget(doFind("selectedRefreshFileSystemServerName"));
        }
      }
    }
  }

  //
  //  GETTER and SETTERS
  //
  
	/**
	 * Setter/injection for the target selector bean.
	 * 
	 * @param targetSelectorUIBean TargetSelectorUIBean associated with this storage view objects.
   */
  public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean)
  {
    this.targetSelectorUIBean = targetSelectorUIBean;
  }

	/**
	 * Getter/accessor for the target selector bean.
	 * 
	 * @return TargetSelectorUIBean associated with this storage view objects.
   */
  public TargetSelectorUIBean getTargetSelectorUIBean()
  {
    return targetSelectorUIBean;
  }

	/**
	 * Setter method for the flag that indicates whether or not a host is selected.
	 * 
	 * @param hostSelected the flag to store
   */
  public void setHostSelected(boolean hostSelected)
  {
    this.hostSelected = hostSelected;
  }

	/**
	 * Getter method for the flag that indicates whether or not a host is selected.
	 * 
	 * @return hostSelected true if selected
   */
  public boolean isHostSelected()
  {
    return hostSelected;
  }

	/**
	 * Setter method for the storage name text input component.
	 * 
	 * @param storageName storage name text input component.
   */
  public void setStorageName(RichInputText storageName)
  {
    this.storageName = storageName;
  }

	/**
	 * Getter method for the storage name text input component.
	 * 
	 * @return storage name text input component.
   */
  public RichInputText getStorageName()
  {
    return storageName;
  }

	/**
	 * Setter method for the access host text input component.
	 * 
	 * @param accessHost text input component.
   */
  public void setAccessHost(RichInputText accessHost)
  {
    this.accessHost = accessHost;
  }

	/**
	 * Getter method for the access host text input component.
	 * 
	 * @return access host text input component.
   */
  public RichInputText getAccessHost()
  {
    return accessHost;
  }

	/**
	 * Setter method for the admin host text input component.
	 * 
	 * @param adminHost text input component.
   */
  public void setAdminHost(RichInputText adminHost)
  {
    this.adminHost = adminHost;
  }

	/**
	 * Getter method for the admin host text input component.
	 * 
	 * @return adminHost text input component.
   */
  public RichInputText getAdminHost()
  {
    return adminHost;
  }

	/**
	 * Setter method for the admin user name text input component.
	 * 
	 * @param adminUser text input component.
   */
  public void setAdminUser(RichInputText adminUser)
  {
    this.adminUser = adminUser;
  }

	/**
	 * Getter method for the admin user name text input component.
	 * 
	 * @return adminUser text input component.
   */
  public RichInputText getAdminUser()
  {
    return adminUser;
  }

	/**
	 * Setter method for the admin password text input component.
	 * 
	 * @param adminPwd text input component.
   */
  public void setAdminPwd(RichInputText adminPwd)
  {
    this.adminPwd = adminPwd;
  }

	/**
	 * Getter method for the admin password text input component.
	 * 
	 * @return adminPwd text input component.
   */
  public RichInputText getAdminPwd()
  {
    return adminPwd;
  }

	/**
	 * Setter method for the storage plugin select component.
	 * 
	 * @param storagePlugin select component that allow user to choose storage plugin.
   */
  public void setStoragePlugin(RichSelectOneChoice storagePlugin)
  {
    this.storagePlugin = storagePlugin;
  }

	/**
	 * Getter method for the storage plugin select component.
	 * 
	 * @return storage plugin select component that allow user to choose storage plugin.
   */
  public RichSelectOneChoice getStoragePlugin()
  {
    return storagePlugin;
  }

	/**
	 * Setter method for the panel form component.
	 * 
	 * @param panelForm
   */
  public void setPanelForm(RichPanelFormLayout panelForm)
  {
    this.panelForm = panelForm;
  }

	/**
	 * Getter method for the panel form input.
	 * 
	 * @return panelForm
   */
  public RichPanelFormLayout getPanelForm()
  {
    return panelForm;
  }
  
  //
  // UI MANIPULATION METHODS
  //
  
	/* Given an ID, returns a reference to the faces component.
	 * @return the corresponding Faces component for the supplied ID.
	 */
  private static UIComponent doFind(String id)
  {
    // The search time is logged only when it takes more than 1 ms, because walking the whole tree
    // can be slow on large pages.
    long bt = System.currentTimeMillis();
    FacesContext context = FacesContext.getCurrentInstance();
    UIComponent root = context.getViewRoot();
    UIComponent component = null;
    component = findComponent(root,id);
    long total = System.currentTimeMillis() - bt;    
    if(total > 1) 
    {
      LOGGER.info("\"" + id + "\" search:" + total + "msec");
    }    
    return component;
  }

	/* Given an ID, returns a reference to the faces component.
	 * @return the corresponding Faces component for the supplied ID.
	 */
  private static UIComponent findComponent(UIComponent base, String id)
  {
    // The match uses endsWith, so an ID such as it1 also matches a component whose ID ends in it1,
    // for example xit1. The first match found in depth-first order is the one returned.
    if ((base.getId() != null) && base.getId().endsWith(id))
      return base;
    UIComponent result = null;
    Iterator children = base.getFacetsAndChildren();
    // Children and facets are searched depth-first, and the search stops at the first hit.
    while (children.hasNext() && (result == null)) 
    {
      UIComponent child = (UIComponent) children.next();
      if ((child.getId() != null) && child.getId().endsWith(id))
        return child;
      result = findComponent(child, id);
      if (result != null) 
        break;
    }
    return result;
  }

	/**
	 * Handler for value change events.
	 * 
	 * @param vce the value change event
   */
  public void processTypeChange(ValueChangeEvent vce)
  {
    StoragePageModel modelBean = getModelBean();
    
    // This toggles between file server mode and array mode rather than reading the event's value.
    // It relies on each change event meaning a switch to the other type.
    if (modelBean.isFileServer())
    {
      modelBean.setFileServer(false);
      modelBean.setArray(true);
      // Array mode enables the private data field, and file server mode disables it.
      modelBean.setDisablePrivData(false);
    } 
    else
    {
      modelBean.setFileServer(true);
      modelBean.setArray(false);
      modelBean.setDisablePrivData(true);
    }
    //refresh the necessary components
    AdfUtil.addPartialTarget(doFind("soc5"));
    AdfUtil.addPartialTarget(doFind("it5"));
    AdfUtil.addPartialTarget(doFind("it8"));
    AdfUtil.addPartialTarget(doFind("it9"));
    AdfUtil.addPartialTarget(doFind("it10"));
    AdfUtil.addPartialTarget(doFind("it11"));
    AdfUtil.addPartialTarget(doFind("sbc1"));
  }
  
	/**
	 * Handler for value change events.
	 * 
	 * @param vce the value change event
   */
  public void handlePluginChange(ValueChangeEvent vce)
  {
  	if (vce != null)
    {
      StoragePlugin sp = (StoragePlugin)vce.getNewValue();
      StoragePageModel modelBean = getModelBean();
      
      modelBean.setNewSSPlugin(sp);
     
      // The generic plugin always disables private data for arrays. Other plugins enable it and
      // show that plugin's help text.
      if(sp.isGenericPlugin())
      {
      	modelBean.setGenericPlugin(true);
      	if(modelBean.isArray())
      	{
      		modelBean.setDisablePrivData(true);
      	}      	
      }
      else
      {
      	modelBean.setGenericPlugin(false);
      	if(modelBean.isArray())
      	{
        	modelBean.setDisablePrivData(false);
        	modelBean.setPrivDataDesc(sp.getPluginStorageServerRecordExtraInfoHelp());
      	}
      }     
      
      //refresh the necessary components
      AdfUtil.addPartialTarget(doFind("it2"));
      AdfUtil.addPartialTarget(doFind("it3"));
      AdfUtil.addPartialTarget(doFind("it4"));
      AdfUtil.addPartialTarget(doFind("it8"));
      AdfUtil.addPartialTarget(doFind("sbc1"));
    }
  }
  
	/**
	 * Handler for value change events.
	 * 
	 * @param vce the value change event
   */
  public void handleStorageTypeChange(ValueChangeEvent vce) 
  {
    if (vce != null)
    {
      String stype = (String)vce.getNewValue();
      StoragePageModel modelBean = getModelBean();
      
      modelBean.setStorageType(stype);

      // The access host flag is set only for SAN arrays. It is cleared for file servers and for
      // non-SAN arrays.
      if ((modelBean.isArray()) && 
          (modelBean.isSAN(stype))) 
        modelBean.setAccessHost(true);
      else
        modelBean.setAccessHost(false);
      
      //refresh the necessary components
      AdfUtil.addPartialTarget(doFind("it5"));
      AdfUtil.addPartialTarget(doFind("it9"));
      AdfUtil.addPartialTarget(doFind("it10"));
      AdfUtil.addPartialTarget(doFind("it11"));
      AdfUtil.addPartialTarget(doFind("sbc1"));
    }
  }

	/**
	 * Handler for return event from the job confirmation dialog.
	 * 
	 * @param returnEvent the event that triggered this handler
   */    
	public void jobConfirmationDialogListener(ReturnEvent returnEvent)
	{
		try
		{
			// get the return value
			VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
			
			// set the return outcome if the dialog action is Ok
			if ("OK".equals(jobData.getDialogAction()))
				jobData.setReturnOutcome("exitToLogicActivity");
		
			// navigate from the vt job confirmation dialog
  		VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
  	} 
  	catch (Exception ex)
  	{
  		LOGGER.severe("Unexpected Error!", ex);
  		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,  VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
  	}
	}
	
	/**
	 * This method prepares the VtJobConfirmationData data and store it into in memory InterPageMessageBean.  This VtJobConfirmationData data contains 
	 * everything related to the submitted job which will used in job confirmation page
	 * 
	 * @param jobInfoBean handler to job info.
	 * @param jobSubmitString resource key of the message to be displayed on the confirmation page.
	 */
	public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean, String jobSubmitString)
	{
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		
		String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", jobSubmitString, null, AdfUtil.getClientLocale());
		
		// The confirmation data is placed in the inter-page message bean under
		// jobConfirmDataInput, where the confirmation dialog reads it. The job page URL is derived
		// from the job name.
		VtJobConfirmationData jobData = new VtJobConfirmationData(msg, getReturnOutcome(), ipmBean.getParams(),
				VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
		ipmBean.getParams().put("jobConfirmDataInput", jobData); 
	}
  
	/**
	 * Getter method to get an appropriate value for vt-job-confirmation dialog return value.
	 * 
	 * @return logical exit from the dialog
	 */
	public String getReturnOutcome()
	{
  	// A null outcome keeps the default navigation behaviour after the confirmation dialog.
  	return null;
	}

	/**
	 * Setter method for storage server associated with the selected VS target.
	 * 
	 * @param selectedRefreshFileSystemServerName storage server name associated with VS target.
   */
  public void setSelectedRefreshFileSystemServerName( String selectedRefreshFileSystemServerName ) 
  {
    getModelBean().setSelectedRefreshFileSystemServerName(selectedRefreshFileSystemServerName);
  }

	/**
	 * Getter method for storage server associated with the selected VS target.
	 * 
	 * @return selectedRefreshFileSystemServerName storage server name associated with VS target.
   */
  public String getSelectedRefreshFileSystemServerName() 
  {
    return getModelBean().getSelectedRefreshFileSystemServerName();
  }

	/**
	 * Setter method for UUID of the storage server associated with the selected VS target.
	 * 
	 * @param selectedRefreshFileSystemServerUuid UUID of the storage server associated with the selected VS target.
   */
  public void setSelectedRefreshFileSystemServerUuid(String selectedRefreshFileSystemServerUuid)
  {
    getModelBean().setSelectedRefreshFileSystemServerUuid(selectedRefreshFileSystemServerUuid);
  }

	/**
	 * Getter method for UUID of the storage server associated with the selected VS target.
	 * 
	 * @return UUID of the storage server associated with the selected VS target.
   */
  public String getSelectedRefreshFileSystemServerUuid() 
  {
    return getModelBean().getSelectedRefreshFileSystemServerUuid();
  }

	/**
	 * Getter method for the currently selected file systems.
	 * 
	 * @return names of the currently selected file systems
   */
  public String getSelectedFileSystems()
  {
    return getModelBean().getSelectedFileSystemsName();
  }

	/**
	 * For managing the 'create storage server' dialog.  This is the setter methods to support binding to the model/UI component
	 * that implements the dialog.
	 * 
	 * @param createPopup for managing the popup containing the 'create storage server' dialog.
   */
  public void setCreatePopup(RichPopup createPopup)
  {
    this.createPopup = createPopup;
  }

	/**
	 * For managing the 'create storage server' dialog.  This is the getter methods to support binding to the model/UI component
	 * that implements the dialog.
	 * 
	 * @return createPopup for managing the popup containing the 'create storage server' dialog.
   */
  public RichPopup getCreatePopup()
  {
    return createPopup;
  }

	/**
	 * Setter for the access port component in the 'create storage server' dialog.
	 * 
	 * @param accessPort access component in the 'create storage server' dialog.
   */
  public void setAccessPort(RichInputText accessPort)
  {
    this.accessPort = accessPort;
  }

	/**
	 * Getter for the access port component in the 'create storage server' dialog.
	 * 
	 * @return accessPort component in the 'create storage server' dialog.
   */
  public RichInputText getAccessPort()
  {
    return accessPort;
  }

	/**
	 * Setter for the access user component in the 'create storage server' dialog.
	 * 
	 * @param accessUser text input component in the 'create storage server' dialog.
   */
  public void setAccessUser(RichInputText accessUser)
  {
    this.accessUser = accessUser;
  }

  public RichInputText getAccessUser()
  {
    return accessUser;
  }

	/**
	 * Setter for the access password component in the 'create storage server' dialog.
	 * 
	 * @param accessPassword component in the 'create storage server' dialog.
   */
  public void setAccessPassword(RichInputText accessPassword)
  {
    this.accessPassword = accessPassword;
  }

	/**
	 * Getter for the access password component in the 'create storage server' dialog.
	 * 
	 * @return accessPassword component in the 'create storage server' dialog.
   */
  public RichInputText getAccessPassword()
  {
    return accessPassword;
  }

  /**
   * A new server counts as a duplicate only when it matches an existing server of the same kind.
   * NFS servers are matched on access host, SAN arrays on admin host, and iSCSI arrays on access
   * host. Host comparisons ignore case, and existing entries with a null host never match.
   */
  private boolean isDuplicateStorageServer(String storageType, String accessHost, String adminHost)
  {
  	boolean duplicate = false;
  	StoragePageModel modelBean = getModelBean();
  	
  	for(StorageServerSummaryUI ssui:modelBean.getSServers())
  	{
  		if (modelBean.isFileServer()&&StorageServerType.NetworkFileServer.getName().equals(storageType)&&
  				StorageServerType.NetworkFileServer.getName().equals(ssui.getStorageServerType()))
  		{
  			if (null!=ssui.getAccessHost()&&ssui.getAccessHost().equalsIgnoreCase(accessHost))
  			{
  				duplicate=true;
  				break;
  			}
  		}
  		else if (modelBean.isArray())
  		{
  			// The SAN branch is tested first. So when the new server is SAN, an existing iSCSI
  			// entry is compared only if the existing entry is not Fibre Channel.
  			if (modelBean.isSAN(storageType)&&StorageServerType.FibreChannelStorageArray.getName().equals(ssui.getStorageServerType()))
  			{
  				if (null!=ssui.getAdminHost()&&ssui.getAdminHost().equalsIgnoreCase(adminHost))
  				{
  					duplicate=true;
  					break;
  				}
  			}
  			else if (StorageServerType.iSCSIStorageArray.getName().equals(ssui.getStorageServerType()))
  			{
  				if (null!=ssui.getAccessHost()&&ssui.getAccessHost().equalsIgnoreCase(accessHost))
  				{
  					duplicate=true;
  					break;
  				}
  			}
  		}
  		
  	}
  	
  	return duplicate;
  }
  /**
   * This advances the create wizard after validating the name and description, and stays on the
   * same page in every case.
   */
  public String gotoNextStep() 
  {
    StoragePageModel storageModel = getModelBean();
 
    //validate the Storage Name
    if(!InfrastructureUtil.validateNameFormat(storageModel.getNewSSName(), InfrastructureUtil.Type.STORAGE_SERVER)){
      // On a validation failure, the wizard is put back to the configuration step only if it is
      // already on that step. The three step flags are kept mutually consistent.
      if(storageModel.isCfg_step()){
        storageModel.setSetsn_step(false);
        storageModel.setAdmins_step(false);
        storageModel.setCfg_step(true);
      }
			// The message is attached to a fully qualified client ID, so it depends on this exact
			// region and dialog nesting.
			UIUtils.showMessageDialog("emT:r2:0:emT:pc1:createStorageServer:dc1:it1", 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
					"STORAGE_NAME",
					"MSG_STORAGENAME_INVALID");
      
      AdfUtil.addPartialTarget(comp_dlg);
      AdfUtil.addPartialTarget(comp_psl);
      return null;
    }
    
    //validate the Storage description
    if(!InfrastructureUtil.validateDescription(storageModel.getDescription(), InfrastructureUtil.Type.STORAGE_SERVER)){
      if(storageModel.isCfg_step()){
        storageModel.setSetsn_step(false);
        storageModel.setAdmins_step(false);
        storageModel.setCfg_step(true);
      }
      UIUtils.showMessageDialog("emT:r2:0:emT:pc1:createStorageServer:dc1:it61", 
          AdfUtil.MESSAGE_TYPE.ERROR, 
          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
          "MSG_SUMMARY_STORAGE_DESCRIPTION",
          "MSG_FAILED_STORAGE_DESCRIPTION");
      
      AdfUtil.addPartialTarget(comp_dlg);
      AdfUtil.addPartialTarget(comp_psl);
      return null;
    }
    
    // Moving forward from the configuration step fills in the storage names, then turns on both
    // the name step and the admin step.
    if (storageModel.isCfg_step()){
      storageModel.setStorageNames();
      storageModel.setCfg_step(false);
      storageModel.setSetsn_step(true);
      storageModel.setAdmins_step(true);
      
    }
    AdfUtil.addPartialTarget(comp_dlg);
    AdfUtil.addPartialTarget(comp_psl);
    
    
    
    // Returning the string "null", not a Java null, keeps the dialog on the same view.
    return "null";
  }

  public String gotoPreStep() 
  {
    StoragePageModel storageModel = getModelBean();
    // Going back from the admin step always returns to the configuration step.
    if (storageModel.isAdmins_step()){
      storageModel.setSetsn_step(false);
      storageModel.setAdmins_step(false);
      storageModel.setCfg_step(true);
    }
    
    AdfUtil.addPartialTarget(comp_dlg);
    AdfUtil.addPartialTarget(comp_psl);
    
    return "null";
  }
  
  /**
   * This submits the create job without running doValidate, so it relies on validation done at the
   * earlier wizard steps.
   */
  public String submitCreate() 
  {
    StoragePageModel modelBean = getModelBean();
    
    setupVtJobConfirmationDialogData(modelBean.submitCreateStorageServerJob(), "CREATE_STORAGE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
    return "dialog:goto_vt-job-confirm";
  
  }
  
  
  private RowKeySet getAdminServersRowKeys() {
    return (RowKeySet) AdfUtil.resolveVariable("viewScope.adminServersRowKeys");
  }
  
  /**
   * Only the toolbar is refreshed, so that its buttons follow the admin server selection.
   */
  public void handleSelectAdminServer(SelectionEvent selectionEvent) {
    AdfUtil.addPartialTarget(adminServersTableToolbar);
  }
  
  public void handleDeleteServerEvent(ActionEvent actionEvent) {
    
    //new and selected
    RowKeySet rks = getAdminServersRowKeys();
    StoragePageModel modelBean = getModelBean();
    
    
    
    // Keys in this set are server display names, which match the table's row keys.
    if (rks.size()<1) return;
    
    
    Iterator rksIter = rks.iterator();
    // Every model server whose display name equals a selected key is removed, so duplicates with
    // the same name go together.
    while (rksIter.hasNext()){
      String name = (String)rksIter.next();
      List<Server> deletedServer = new ArrayList();
      //find selected server
      for (Server s:modelBean.getSelectedAdminServers()){
        if (s.getDisplayName().equals(name))
          deletedServer.add(s);
      }
      modelBean.getSelectedAdminServers().removeAll(deletedServer);
      if (modelBean.getSelectedAdminServers().isEmpty())
        setAdminServersSelected(false);
    }
    //reset row keys
    rks.clear();
    AdfUtil.addPartialTarget(comp_dlg);
  }

  public void setComp_psl(RichPanelStretchLayout comp_psl) {
    this.comp_psl = comp_psl;
  }

  public RichPanelStretchLayout getComp_psl() {
    return comp_psl;
  }

  /**
   * The create wizard's model state is reset each time the popup is fetched, so no data from the
   * previous use carries over.
   */
  public void initCreateStorageServer(PopupFetchEvent popupFetchEvent) {
    StoragePageModel modelBean = getModelBean();
    modelBean.initCreateStorageServer();
    
    AdfUtil.addPartialTarget(comp_psl);
  }

  public void setAdminServersTableToolbar(RichToolbar adminServersTableToolbar) {
    this.adminServersTableToolbar = adminServersTableToolbar;
  }

  public RichToolbar getAdminServersTableToolbar() {
    return adminServersTableToolbar;
  }

  /**
   * The add button is enabled only when the recorded version comparison is greater than zero. Zero
   * or a negative value disables it.
   */
  public boolean isDisableAddBtn() {
    StoragePageModel modelBean = getModelBean();
    if (modelBean.getVersion_121030()>0)
      return false;
    else
      return true;
  }

  public void setComp_dlg(RichDialog comp_dlg) {
    this.comp_dlg = comp_dlg;
  }

  public RichDialog getComp_dlg() {
    return comp_dlg;
  }

  public void setAdminServersSelected(boolean adminServersSelected) {
    this.adminServersSelected = adminServersSelected;
  }

  public boolean isAdminServersSelected() {
    return adminServersSelected;
  }


  /**
   * Accepts only servers that are available and not yet assigned.
   *
   */
  class VSTargetFilter extends AbstractJavaTargetFilter
  {
    //holds all the available servers
    private Map availableServerList;
    
    //holds all the already assigned servers
    private Map assignedServerList;
    
    public VSTargetFilter(Map availableServers, Map assignedServers)
    {
      this.availableServerList = availableServers;
      this.assignedServerList = assignedServers;
    }
    
    /**
     * Returns a boolean value indicating whether the supplied <code>TargetSelectorTarget</code>
     * is selectable, based on the available and assigned servers.
     * 
     * @param target the <code>TargetSelectorTarget</code> to test
     */
    public boolean accept(TargetSelectorTarget target)
    {
      // A target passes only when its name is owned by this manager and is not already in the
      // admin table. An empty available map rejects everything.
      boolean rtnVal=false;
      
      //Filter out targets which are not managed by this OVMM or are already listed.
      if (availableServerList.containsKey(target.getTargetName()) && 
          !assignedServerList.containsKey(target.getTargetName()))
        rtnVal=true;
      
      return rtnVal;
    }
  }
  
  
  /**
   * Prepares the target selector for selecting the target.
   * @param ae event that activates this method
   */
  public void prepareAdminServersTargetSelector(ActionEvent ae) {
    //get the model
    StoragePageModel modelBean = getModelBean();
    
    //set up the target selector
    targetSelectorUIBean = new TargetSelectorUIBean();
    
    //allow multiple selection
    targetSelectorUIBean.setSingleSelect(false);
    //get all servers which are listed in the admin server table
    Map selectedServers = new HashMap();
    for (Server vs: modelBean.getSelectedAdminServers())
      selectedServers.put(vs.getDisplayName(), "");
    
    //get latest servers
    Map availableServers = new HashMap();
    //Set context
    try
    {
    // The virtualization context must be set on this request's connection before the server
    // manager is used. If this fails, the method stops with a system exception.
    VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",AdfUtil.getClientLocale()); 
    }catch(SQLException sqex)
    {
      LOGGER.severe(sqex.getMessage(), sqex);
      LocalizedMessage msgSummary = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
      throw new EMSystemException(MessageType.ERROR,msgSummary,msgDetails, sqex);
    }
    try {
      ServerManagerFactory factry = ServerManagerFactory.getInstance();
      ServerManager mngr = factry.getServerManager();
      List<Server> serverList = mngr.getOwnedServers(modelBean.getOvmID());
      if (serverList != null && !serverList.isEmpty()) 
      {
         for (Server s: serverList) 
         {
             // Both the hostname and the display name are stored, because the selector compares
             // target names and either form may appear as the target name.
             if (!availableServers.containsKey(s.getHostname()))
             {
                availableServers.put(s.getHostname(), "");
             }
             if (!availableServers.containsKey(s.getDisplayName()))
             {
                 availableServers.put(s.getDisplayName(), "");
             }
          }
       }
    }
    catch (VirtualizationException cex)
    {
          UIUtils.showErrorMessage(null, 
                                   "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                   "MSG_ERROR_SUMMARY",
                                   "MSG_ERROR_MSG");
          LOGGER.severe(cex.getMessage(), cex);
    }
  
    //keep only the servers owned by this OVMM that are not yet listed
    ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(new VSTargetFilter(availableServers, selectedServers));
    
    //set the target types
    List<String> targetTypes = new ArrayList<String>();
    targetTypes.add(ORACLE_VM_SERVER_TYPE);
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }
  
  /**
   * Handler method for returning from the Admin Servers dialog.  Interacts with 
   * model bean to store the data.  
   * 
   * @param re event object containing the return data from the dialog
   */
  public void returnFromAdminServersTargetSelector(ReturnEvent re) {
    StoragePageModel modelBean = getModelBean();
    
    TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
    if (bean == null)
      return;

    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    Server vsBean = null;
    if (null != targets)
    {
      // One new server bean is built for each chosen target. The bean is not added when the
      // instance lookup fails.
      for (TargetSelectorTarget tgt : targets)
      {
              vsBean = new ServerImpl();
              vsBean.setDisplayName(tgt.getTargetName());
              //get the targetInstance.
              TargetManager targetManager = TargetManager.getInstance();
              // Returning here drops this target and any targets after it. Beans added earlier
              // stay in the model, and the dialog is not refreshed.
              if (targetManager == null)
              {
                LOGGER.severe("Error getting target manager");
                return;
              }
              TargetInstance tInst = null;
              String uuid = null;
              try
              {
                tInst = targetManager.getTargetInstance(tgt.getTargetName(), tgt.getTargetType());
                // OVMTargetUuid is read from the target instance properties and becomes the
                // server's UUID.
                uuid = tInst.getProperty("OVMTargetUuid");
                vsBean.setUUID(uuid);
                // Status 1 maps to Running, 0 to Stopped, and any other value to Unknown.
                if (tgt.getCurrentStatus()==1)
                	vsBean.setStatus("Running");
                else if (tgt.getCurrentStatus()==0)
                	vsBean.setStatus("Stopped");
                else
                	vsBean.setStatus("Unknown");
              }
              catch(Exception e)
              {
                UIUtils.showErrorMessage(null, 
                                         "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                         "MSG_ERROR_SUMMARY",
                                         "MSG_ERROR_MSG");
                LOGGER.severe(e.getMessage(), e);
                continue;
              }
              modelBean.getSelectedAdminServers().add(vsBean);
              setAdminServersSelected(true);
      }
    }
    AdfUtil.addPartialTarget(comp_dlg);
  }

  public void setComp_admins(RichPanelStretchLayout comp_admins) {
    this.comp_admins = comp_admins;
  }

  public RichPanelStretchLayout getComp_admins() {
    return comp_admins;
  }

}
