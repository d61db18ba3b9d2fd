/*
 * Backs a storage region of the console where a user picks servers or their disks from a storage
 * tree and then adds, deletes or attaches virtual disks. regionPreTask must run first: it creates
 * the schedule, action menus, tree model, the blank new disk and the disk-mode choices that later
 * calls read. Each disk action goes through submitMultipleRequests, which calls submitRequest once
 * per affected server. submitRequest loads the guest VM, copies its current configuration into a
 * new update request, changes the disk list for the action, checks quota for additions only, and
 * hands the request to RequestManager. The selection (selectedNodes, selectedServers), the dialog
 * inputs (newDisk, newSharedDisks) and the last request names are shared instance state between
 * these calls.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.storage.ServerNode;
import oracle.sysman.ssa.console.model.storage.ServerStorageTreeModelManager;
import oracle.sysman.ssa.console.model.storage.ServerStorageTreeNode;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.menu.storage.ActionMenu;
import oracle.sysman.ssa.console.ui.menu.storage.MenuItem;
import oracle.sysman.ssa.console.ui.operation.SSAEditServerModelBean;
import oracle.sysman.ssa.console.ui.operation.SharedDisk;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSADateUtil;

import org.apache.myfaces.trinidad.model.TreeModel;


public class StorageRegionViewModelBean
{
    /**
     * logger instance
     */
    private static Logger logger = Logger.getLogger(StorageRegionViewModelBean.class);

    /**
     * Created in regionPreTask, so getactionMenu and getActionMenus return nothing useful before
     * that call.
     */
    private ActionMenu m_actionMenus;

    private String outcomeToNavigate;
    
    /* CONTROL VARIABLES */
    private boolean renderMenuItems = true;
    /**
     * Filled by initializeTreeModel; null until regionPreTask has run, and not kept when the bean
     * is serialized.
     */
    private transient TreeModel m_storageModel = null;
    private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

    //FOR TABLE MODEL
    
    private HashSet<ServerNode> selectedServers;
    
    /**
     * List of selected tree nodes (servers or server storage tree nodes)
     */
    private List selectedNodes;

    //page specific
    private VirtualDiskConfiguration newDisk;
    
    /**
     * Chooses the type of the disk built for an "add" action: true gives Type.Shared, false
     * Type.Local; clearNewDisk resets it to false after each add.
     */
    boolean newDiskSharedAttr = false;
    
    /**
     * Disks chosen in the attach dialog; processVMDisks appends all of them to every affected
     * server on "att", attachSharedDisk clears the list afterwards, and an empty list disables the
     * dialog's OK button.
     */
    private List<VirtualDiskConfiguration> newSharedDisks = new ArrayList<VirtualDiskConfiguration>();

    public final String LOCAL_STORAGE = "LOCAL";
    public final String SHARED_STORAGE = "SHARED";
    
    /**
     * Resource key for the confirmation text, reset by each submitMultipleRequests: the
     * single-request key when exactly one request was submitted, the multi key for zero or
     * several.
     */
    public String m_jobSubmitMessageId = "SSA_GENERIC_SUBMISSION_SUCCESS_MSG";

    //dialog buttons
    private boolean disableAddBtn = true;
    private boolean disableAttachBtn = true;
    private boolean disableDetachBtn = true;
    private boolean disableDeleteBtn = true;

    /**
     * Stays null until prepareAttachDiskPopupData rebuilds it; each call starts a new list rather
     * than adding to the old one.
     */
    private List<SharedDisk> sharedDiskList = null;
    
    List<SelectItem> diskModes;
    private String m_requestName;
    /**
     * Comma-separated names of the requests submitted by the last submitMultipleRequests call, in
     * submission order; empty when nothing was submitted.
     */
    private String m_confMessageRequestName;
    /**
     * Supplies the request lifetime and the quota start date; created empty by
     * loadSchedulePageParams during regionPreTask.
     */
    private Schedule requestSchedule;
    private String quotaValidationMsg;
    /**
     * Set by setVirtualizationContext and used by commitConnection and rollbackConnection, so
     * those two only work after a VM lookup has stored it.
     */
    private Connection m_emExecutionContextConnection;

    /**
     * Prepares the page state in a fixed order; the schedule comes first so it exists even if a
     * later step fails, and menus are built before the tree model.
     */
    public String regionPreTask()
    {
        try
        {
            loadSchedulePageParams();
            m_actionMenus = new ActionMenu();
            getActionMenus().menuRenderer(0);
            initializeTreeModel();
            newDisk = new VirtualDiskConfiguration();
            initDiskModes();
        }
        catch (Throwable th)
        {
            logger.severe("Exception while initializing SSA Edit Server page",
                    th);
            // Any failure is reported through the application error handler instead of being
            // thrown, and the method still returns "init_model", so the page can open with fields
            // left null by the failed step.
            SSAModelUtil.handleApplicationException(th,
                    "SSA_STORAGE_PAGE_INIT_ERROR");
        }
        return "init_model";
    }


    /**
     * Builds the two choices for the disk mode list, read-only then read-write, each with the enum
     * constant as value and the constant's getValue text as label.
     */
    private void initDiskModes() {

        diskModes = new ArrayList<SelectItem>();
        SelectItem tempItem = new SelectItem();
        tempItem.setValue(VirtualDiskConfiguration.Mode.ReadOnly);
        tempItem.setLabel(VirtualDiskConfiguration.Mode.ReadOnly.getValue());
        diskModes.add(tempItem);
       
        tempItem = new SelectItem();
        tempItem.setValue(VirtualDiskConfiguration.Mode.ReadWrite);
        tempItem.setLabel(VirtualDiskConfiguration.Mode.ReadWrite.getValue());
        diskModes.add(tempItem);
    }
    
    public void setActionMenus(ActionMenu m_actionMenus) {
		this.m_actionMenus = m_actionMenus;
	}

	public ActionMenu getActionMenus() {
		return m_actionMenus;
	}

	

    /**
     * Reads the menu items from the ActionMenu created in regionPreTask; the menus must exist
     * before the page asks for them.
     */
    public List<MenuItem> getactionMenu()
    {
        return getActionMenus().getMenuItems();
    }

    public void setRenderMenuItems(boolean renderMenuItems)
    {
        this.renderMenuItems = renderMenuItems;
    }

    public boolean isRenderMenuItems()
    {
     		return renderMenuItems;
    }

    /**
     * Helper method that initializes tree model. 
     * 1. Sets storage model
     * @throws Exception
     */
    public void initializeTreeModel() throws Exception
    {
        //Make a call into the Model to get the Tree Model.
        m_storageModel = ServerStorageTreeModelManager.getStorageTreeModel();
    }

    public String getRequestStorageIconPath()
    {
        return "/images/newrequest_ena.png";
    }

    public String getRequestStorageDepressedIconPath()
    {
        return "/images/newrequest_dwn.png";
    }

    public String getRequestStorageHoverIconPath()
    {
        return "/images/newrequest_ovr.png";
    }

    public String getRequestStorageDisabledIconPath()
    {
        return "/images/newrequest_dis.png";
    }

    public TreeModel getStorageModel()
    {
        return m_storageModel;
    }

    public void setSelectedData(List selectedRows)
    {
        if (selectedRows != null)
        {
            Iterator iter = selectedRows.iterator();
            while (iter.hasNext())
            {
                Object o = iter.next();
            }
        }

    }


    /**
     * Stores the selection and, when its first element is a disk node, rebuilds selectedServers
     * from each disk's parent, so a set of disks maps to the distinct servers that own them. A
     * server selection leaves selectedServers as it was. Only the first element is tested, so the
     * list is expected to hold nodes of one kind.
     */
    public void setSelectedNodes(List<SSATarget> selectedNodes) {
    	this.selectedNodes = selectedNodes;
    	if (getSelectedNodeFirstElement() instanceof ServerStorageTreeNode) {
    		selectedServers = new HashSet<ServerNode>();
    		for(Object data : getSelectedNodes())
            {
               	ServerStorageTreeNode strNode = (ServerStorageTreeNode)data;
                selectedServers.add(strNode.getParent());
            }
    	}
    }



    public List getSelectedNodes()
    {
        return selectedNodes;
    }


    public void setNewDisk(VirtualDiskConfiguration newDisk) {
        this.newDisk = newDisk;
    }

    public VirtualDiskConfiguration getNewDisk() {
        return newDisk;
    }
    
    /**
     * Returns true when the name typed for the new disk equals, exactly and case-sensitively, the
     * name of any child node of any selected server. It checks only when servers, not disks, are
     * selected; otherwise it returns false.
     */
    public boolean isNewDiskNameDuplicate()
    {
    	String newDiskName = newDisk.getDiskName();
    	if (getSelectedNodeFirstElement() instanceof ServerNode) {
    		for(Object data : selectedNodes)
            {
            	ServerNode selectedServer = (ServerNode)data;
            	List<ServerStorageTreeNode> stList = (List)selectedServer.getChildren();
            	int listSize = stList.size();
            	for(int i = 0; i < listSize; i++) {
                	String exDiskName = stList.get(i).getName();
                	// Example: if a selected server already has children "data1" and "data2" and
                	// the new disk is named "data2", the second comparison matches and the method
                	// stops with true.
                	if (!SSAModelUtil.isEmpty(exDiskName) && exDiskName.equals(newDiskName))
                		return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Fills sharedDiskList with shared disks available to the current user's other servers. All
     * disks of the selected servers are gathered, and each selected GUID is passed to the query
     * as its own bind value.
     */
    public void prepareAttachDiskPopupData() throws Exception
    {
    	Connection con = null;
        EMExecutionContext execCtxt = null;
        PreparedStatement pStmt=null;
        // Lists servers owned by the current EM user whose GUID is not among the selected ones;
        // the single hextoraw(?) is widened below into one placeholder per selected GUID.
        String sql="select sss.target_name target_name, "+
 "sss.host_name host_name, "+
 "sss.target_guid target_guid "+
 "from ssa_server_summary sss "+
 "where sss.target_guid not in  hextoraw(?) and sss.owner = (select mgmt_user.get_current_em_user from dual)";
        ResultSet rs = null;
        Map<String, String> serverDetails = new HashMap<String, String>();
        Map<String, String> serverHostMap = new HashMap<String, String>();
        List<VirtualDiskConfiguration> allDisks = new ArrayList<VirtualDiskConfiguration>();
        sharedDiskList = new ArrayList<SharedDisk>();
		try
		{

			List<String> guids = new ArrayList<String>();
			// Each selected node is cast to ServerNode, so this method expects a server selection;
			// every non-empty server adds its GUID and all of its disks.
			for(int i = 0; i < selectedNodes.size(); i++) {
				ServerNode data = (ServerNode) selectedNodes.get(i);
				if (!SSAModelUtil.isEmpty(data)) {
	               	guids.add(data.getTargetGuid());
	            	allDisks.addAll(SSAModelUtil.getAllDisks(data.getTargetGuid()));
	            }
	        }
	        // Keeps at least one bind value so the generated NOT IN list is never an empty "()".
	        if (guids.isEmpty()) {
	            guids.add("");
	        }
    	    execCtxt = EMExecutionContext.getExecutionContext();
            con = execCtxt.getConnection();
            // Example: two selected GUIDs turn the condition into "not in
            // (hextoraw(?),hextoraw(?))", and the loop binds them as parameters 1 and 2 in
            // selection order.
            pStmt=con.prepareStatement(sql.replace("hextoraw(?)", "(" + String.join(",", Collections.nCopies(guids.size(), "hextoraw(?)")) + ")"));
            for (int j = 0; j < guids.size(); j++)
                pStmt.setString(j + 1, guids.get(j));
            rs=pStmt.executeQuery();
            while(rs.next()){
                // Both maps are keyed by target name, so two rows with the same name keep only the
                // later row's GUID and host.
                serverDetails.put(rs.getString(1),rs.getString("target_guid"));
                serverHostMap.put(rs.getString(1),rs.getString("host_name"));
            }
            Set tNames= serverDetails.keySet();
            Iterator itr=tNames.iterator();
            String vmName=null, tGuid=null;
            while(itr.hasNext()){
                vmName=(String)itr.next();
                tGuid=serverDetails.get(vmName);
                // For each other server, the helper receives its GUID, the disks of the selected
                // servers, the list built so far and the host map, and its result is appended to
                // sharedDiskList.
                sharedDiskList.addAll(SSAModelUtil.getSharedDisks(tGuid, allDisks, sharedDiskList, serverHostMap));
            }
		}
		catch (Exception wex)
		{
			throw wex;
		}
	    finally
        {
            // Only the statement and result set are closed here; the connection belongs to the EM
            // execution context and is not passed to the close call.
            JDBCUtil.close(pStmt, rs);
        }
    }

    
    /**
     * Submits one attach request per affected server; the chosen disks are cleared only when
     * submission succeeds, so a failed submit keeps the dialog's selection.
     */
    public void attachSharedDisk() throws Exception {
       submitMultipleRequests("att");
       newSharedDisks.clear();
    }
    
    /**
     * Resets the name, size and shared flag of the new disk but keeps its mode, so the next add
     * starts with the mode last chosen.
     */
    private void clearNewDisk() {
      
       newDisk.setDiskName("");
       newDisk.setSizeInMB(null);
       newDiskSharedAttr = false;
    }


    /**
     * Returns a map from server name to whether that server's request passed the quota check and
     * was submitted, then resets the new-disk inputs for the next add.
     */
    public HashMap<String, Boolean> addNewDisk() throws Exception {
       HashMap<String, Boolean> requestResultsMap = submitMultipleRequests("add");
       clearNewDisk();
       return requestResultsMap;
    
    }
/*
 * Deletes the selected disk
 */
    public void deleteSelectedDisk()  throws Exception {
    	// Disks are removed only for disk selections; with servers selected, each server's request
    	// carries its disk list unchanged.
    	submitMultipleRequests("del");
    }
        
    /**
     * @param sharedDiskList the sharedDiskList to set
     */
    public void setSharedDiskList(List<SharedDisk> sharedDiskList)
    {
       this.sharedDiskList = sharedDiskList;
    }

    /**
     * @return the sharedDiskList
     */
    public List<SharedDisk> getSharedDiskList()
    {
       return sharedDiskList;
    }

    public void setOutcomeToNavigate(String outcomeToNavigate)
    {
        this.outcomeToNavigate = outcomeToNavigate;
    }


    public String getOutcomeToNavigate()
    {
        return outcomeToNavigate;
    }

   public String getLOCAL_STORAGE() {
       return LOCAL_STORAGE;
   }

   public String getSHARED_STORAGE() {
       return SHARED_STORAGE;
   }
   
   
    /**
     * Stores the execution-context connection in a field and registers it with
     * VirtualizationContext under "SSA" and the user's locale; removeVirtualizationContext must
     * follow so the context does not stay set.
     */
    private void setVirtualizationContext() throws SQLException
    {
        m_emExecutionContextConnection = EMExecutionContext.getExecutionContext()
                .getConnection();
        VirtualizationContext.setContext(m_emExecutionContextConnection,
                "SSA", SSAModelUtil.getLocale());
    }


    private void removeVirtualizationContext()
    {
        VirtualizationContext.removeContext();
    }
    
    /**
     * Each call replaces m_requestName with a new default name, which submitMultipleRequests reads
     * right after each submitRequest to build the confirmation text. Because of the one-second
     * wait, submitting for N servers takes at least N seconds.
     */
    private GuestVMUpdateRequest createNewRequest(String targetName)
            throws SQLException, RequestMgmtException, InterruptedException
    {

        // Wait one second before generating the default request name
        Thread.sleep(1000L);
        setRequestName(SSARequestUtil.getDefaultRequestName());
        
        String userName = SSAModelUtil.getCurrentUserName();

        RequestManager reqMgr = RequestManager.getInstance();
        GuestVMUpdateRequest guestVMUpdateRequest = (GuestVMUpdateRequest) reqMgr
                .createRequest(getRequestName(), "Storage Request " + targetName, "SSA", userName,
                        RequestType.UPDATE_GVM);
        guestVMUpdateRequest
                .setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");

        return guestVMUpdateRequest;
    }
    
    /**
     * Submits one request per distinct affected server and records each outcome under the server's
     * name; later results for the same name overwrite earlier ones.
     */
    private HashMap<String, Boolean> submitMultipleRequests(String actionID) throws Exception {
      	m_confMessageRequestName = "";
      	int count = 0;
      	HashMap<String, Boolean> multiplyRequestsResults = new HashMap<String, Boolean>();
      	
      	if (getSelectedNodeFirstElement() instanceof ServerNode) {
            count = 0;
    		for(Object data : selectedNodes)
            {
            	ServerNode serverNode = (ServerNode)data;
            	Boolean reqSucc = submitRequest(actionID, serverNode);
             	multiplyRequestsResults.put(serverNode.getName(), reqSucc);
            	// Example: three selected servers whose requests are named R1, R2 and R3 leave
            	// m_confMessageRequestName as "R1, R2, R3", and count 3 selects the multi-request
            	// message key.
            	if(count == 0)
            		m_confMessageRequestName = getRequestName();
            	else
            		m_confMessageRequestName = m_confMessageRequestName + ", " +
            								   getRequestName();
            	count++;
            }
        }
        else {
        	count = 0;
        	for(Object data : selectedNodes)
            {
            	ServerStorageTreeNode selStorage = (ServerStorageTreeNode)data;
            	ServerNode parent = selStorage.getParent();
            		
            	// selectedServers holds each parent once, and removing a parent after its request
            	// means a second selected disk of the same server is skipped, so one request
            	// covers all of that server's selected disks. The set is used up by this loop and
            	// is rebuilt only by setSelectedNodes.
            	if(!SSAModelUtil.isEmpty(parent) &&
            	   selectedServers.contains(parent)) {
            		Boolean reqSucc = submitRequest(actionID, parent);
             		multiplyRequestsResults.put(parent.getName(), reqSucc);
       				selectedServers.remove(parent);
            		if(count == 0)
	            		m_confMessageRequestName = getRequestName();
    	        	else
        	    		m_confMessageRequestName = m_confMessageRequestName + ", " +
            										   getRequestName();
            		count++;
            	}
            }
        }
        
        // Exactly one submission gives the single message; zero or several give the multi message.
        if (count == 1)
        	m_jobSubmitMessageId = "SSA_GENERIC_SUBMISSION_SUCCESS_MSG";
        else
        	m_jobSubmitMessageId = "SSA_GENERIC_SUBMISSION_SUCCESS_MULTI_MSG";
        	
        return multiplyRequestsResults;
      
    }
    
    /**
     * Builds a full update request for one server from its current configuration plus the action's
     * disk change. Returns false only when an add fails the quota check, in which case nothing is
     * submitted. Any failure rolls back the connection and is rethrown wrapped in an Exception
     * with the localized failure summary.
     */
    private boolean submitRequest(String actionID, ServerNode selectedServer)
            throws Exception {

      boolean reqsucc = false;
      Connection conn = null;
      final String methodName = "submitRequest()";
      
      try
      {
      	String targetGuid = selectedServer.getTargetGuid();
      	String targetName = selectedServer.getTargetName();
      	String targetType = selectedServer.getTargetType();
        // The request lifetime comes from the page schedule created in regionPreTask; a null
        // schedule here is a precondition failure.
        Request.RequestLifeTime requestLifeTime = Request.RequestLifeTime
                .getInstance(getRequestSchedule(), null);
      	GuestVM selectedVM = this.getSelectedVM(selectedServer);
      	// This connection is the one committed after submission and rolled back in the catch
      	// block.
      	conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
      	GuestVMUpdateRequest guestVMUpdateRequest = createNewRequest(targetName);
      	GuestVMUpdateRequestConfigData requestConfigData = guestVMUpdateRequest
                            .getRequestConfigData();
        GuestVMConfig gvmConfig = requestConfigData.getGuestVMConfig();
                   
        VMBasicConfiguration basicConfig = gvmConfig.getBasicConfig();
                  
        // The request targets just this server's GUID.
        guestVMUpdateRequest.setDestTargetGUIDs(new String[]{targetGuid});
                 
        basicConfig.setVmName(selectedVM.getGvmName());
        basicConfig.setHaEnabled(selectedVM.getHAFlag());
        basicConfig.setMemory(selectedVM.getMemory());
        basicConfig.setNumCPUs(selectedVM.getCpuCount());
        // Name, HA flag, memory, CPU count and UUID are copied from the existing VM so the update
        // changes only the disks; the size type is marked "Custom".
        basicConfig.setVmSizeType("Custom");
        basicConfig.setUuid(SSAEditServerModelBean.getOVMTargetUuid(targetName, targetType));
        
        List<VirtualNicConfiguration> nicConfigs = SSAModelUtil
                .getEditGVMVNicsFromVMConfig(selectedVM.getVirtualInterfaces());
         for (VirtualNicConfiguration nicConfig : nicConfigs) {
                gvmConfig.addNic(nicConfig);
         }
         
         List<VirtualDiskConfiguration> tempDiskList = new ArrayList<VirtualDiskConfiguration>();
                  
         List<VirtualDiskConfiguration> diskConfigs = SSAModelUtil
                .getEditGVMVDisksFromVMConfig(selectedVM.getVirtualDisks());
         for (VirtualDiskConfiguration diskConfig : diskConfigs) {
                tempDiskList.add(diskConfig);
         }
         // processVMDisks changes tempDiskList in place for the action, and the result becomes the
         // request's full disk list.
         List<VirtualDiskConfiguration> processedDiskList = processVMDisks(tempDiskList, actionID, selectedServer);
         if (!SSAModelUtil.isEmpty(processedDiskList)) {
           	for(VirtualDiskConfiguration pDiskConfig:processedDiskList) 
                gvmConfig.addDisk(pDiskConfig);
         }
         
         guestVMUpdateRequest.setLifeTime(requestLifeTime);
                   
         //Get the request manager and process the request object
        RequestManager requestManager = RequestManager
                .getInstance();
        
        // Only additions are checked against quota; deletes and attaches always proceed.
        if ("add".equals(actionID)) {
        	reqsucc = validateUserQuota(guestVMUpdateRequest, selectedServer);
        }
        else {
        	reqsucc = true;
        }
        if (reqsucc) {
        	requestManager.processRequest(guestVMUpdateRequest);
        	// The transaction is completed only after RequestManager has accepted the request, so
        	// a rejected request leaves nothing committed.
        	SSAModelUtil.performTransactionManagement(
        		conn,
        		"job",
         		methodName);
        	}
        return reqsucc;
      }
      catch(Throwable th)
      {
    	// Rolls back before logging and rethrowing, so a failure partway through leaves no
    	// half-written request.
    	SSAModelUtil.performRollback(conn, methodName);
   
        logger.severe(
               SSAModelUtil.getStringFromResourceBundle(
               "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_SUMMARY"), th);
       		   
		throw new Exception(
                SSAModelUtil.getStringFromResourceBundle(
                "SSA_STORAGE_REQUEST_SUBMIT_FAILURE_SUMMARY"), th);
    }

  }
    
    /**
     * Uses the schedule's start time when one is set and the current time otherwise, so an
     * unscheduled request counts as starting now.
     */
    private Date getRequestStartDate() {
         Date startDate = new Date(System.currentTimeMillis());
         if (requestSchedule != null &&
            requestSchedule.getStartTime() != null)
            	startDate = new Date(requestSchedule.getStartTime()
                .getTime());
          
         return startDate;
      }

    /**
     * Shifts the start date by the schedule's time zone, or by the JVM default zone when the
     * schedule has no zone or reading it fails; without a schedule the date is returned unchanged.
     */
    private Date getAdjustedStartDate() {
        Date startDate = getRequestStartDate();
        Date adjStartDate = startDate;
        java.util.TimeZone tz = null;

        if (startDate != null && requestSchedule != null) 
        {
            try {
                TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
                if (tzi != null) {
                  tz = tzi.getJavaTimeZone();
                }
            } 
            catch (Exception e) {
                tz = null;
            }
          
            // Fall back to the default time zone when the schedule has none
            if (tz == null)
               tz = TimeZone.getDefault();
            
            adjStartDate = SSAServiceHelper.getTZAdjustedDate(
                                    startDate, 
                                    tz);
        }
        return adjStartDate;
    }

    /**
     * Finds the earliest begin date, in UTC, of a scheduled guest VM update for the target that
     * begins after startDateStr; returns null when there is none or when the query fails, which is
     * only logged.
     */
    private Date getTopUpdateRequestDate(String targetGuid, 
                                                String startDateStr, 
                                                String targetName) {

        Date startDate = null;
        StringBuilder query = new StringBuilder();
        query.append(" select req_st_date from ( ");
        query.append(" select mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) req_st_date ");
        query.append(" from gp_vt_request_summary_view r, ");
        query.append(" GP_VT_REQUEST_DEST_TGTS_VIEW d ");
        query.append(" where r.request_id = d.request_id " );
        query.append(" and d.DEST_TARGET_GUID = hextoraw(?) ");
        query.append(" and r.request_type = ");
        query.append(" '").append(RequestType.UPDATE_GVM.toString()).append("' ");
        query.append(" and r.status = ");
        query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("' ");
        query.append(" and (r.begin_date is NOT NULL and ");
        query.append(" ( mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) ");
        // startDateStr is placed in the SQL text and parsed with 'yyyy-MM-dd HH24:MI:SS', so the
        // caller's formatted date must match that pattern.
        query.append(" > to_date('").append(startDateStr);
        query.append("','yyyy-MM-dd HH24:MI:SS'))) ");
        query.append(" order by mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION)) where ROWNUM = 1 ");

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            Connection conn = EMExecutionContext.getExecutionContext()
                            .getConnection();

             stmt = conn.prepareStatement(query.toString());
             stmt.setString(1, targetGuid);
             
             rs = stmt.executeQuery();
             Date sqlDate = null;
             
             // The inner query is ordered by begin date and the outer one keeps ROWNUM 1, so at
             // most one row, the earliest, comes back.
             if (rs.next()) {
                sqlDate = rs.getTimestamp("req_st_date",
                                  SSADateUtil.getGregorianCalendarUTC());
             }

              if (sqlDate != null) {
                startDate = SSAServiceHelper.getTZAdjustedDate(
                                        sqlDate, 
                                       TimeZone.getTimeZone("GMT"));

             }
                

          } catch (Exception e) {
               logger.severe("getTopUpdateRequestDate() - " + targetName, e);
          } 
          finally {
               JDBCUtil.close(stmt, rs);
          }
          return startDate;
    }

    /**
     * Returns a two-element array: the target GUID at index 0 and the target's end time at index
     * 1. Either entry stays null when there is no matching target, no end time, or the query
     * fails, which is only logged.
     */
    private Object[] getGuestVMTargetData(String targetName, String targetType) {
        
       Object[] retVal = new Object[2];

       String query = " select vm.target_guid target_guid, " +
                       " to_date(startdate_prop.property_value,'yyyy-MM-dd HH24:MI:SS') req_et_date " +
                       " from mgmt_targets vm, MGMT_TARGET_PROPERTIES startdate_prop where " +
                       " vm.target_guid = startdate_prop.target_guid(+) " +
                       " and startdate_prop.property_name (+) = 'EndTimeStamp' " +
                       " and startdate_prop.property_type (+)= 'INSTANCE' " +
                       " and vm.target_name = ? and vm.target_type = ? ";

       PreparedStatement stmt = null;
       ResultSet rs = null;
       
       try {
            Connection conn = EMExecutionContext.getExecutionContext()
                           .getConnection();

            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            Date sqlDate = null;
            
            if (rs.next()) {
               retVal[0] = rs.getString("target_guid");
               sqlDate = rs.getTimestamp("req_et_date", SSADateUtil.getGregorianCalendarUTC());
               if (sqlDate != null) {
                  retVal[1] = SSAServiceHelper.getTZAdjustedDate(
                                          sqlDate, 
                                          TimeZone.getTimeZone("GMT"));
                }
             }

          } catch (Exception e) {
             logger.severe("getGuestVMTargetData() - " + targetName, e);
          } 
          finally {
              JDBCUtil.close(stmt, rs);
          }
       return retVal;
    }

    /**
     * Returns true unless QuotaManager rejects the request's CPU, memory and storage for one
     * server over the window from the adjusted start date to the end date. A null request is not
     * checked and passes.
     */
    public boolean validateUserQuota(GuestVMUpdateRequest guestVMUpdateRequest, ServerNode serverNode) {

       String targetName = serverNode.getTargetName();
       String targetType = serverNode.getTargetType();
       boolean retVal = true;
        
       if (guestVMUpdateRequest != null) {

           Date startDate = getAdjustedStartDate();
          
           Object[] obj = getGuestVMTargetData(targetName, targetType);

           // When the target lookup found no row, the GUID and end date are null and are passed on
           // as null.
           String targetGuid = (String)obj[0];
           Date endDate = (Date)obj[1];

           String strStartDate = 
                      SSAServiceHelper.getFormattedDate(startDate, 
										 			TimeZone.getTimeZone("GMT"));
           
           Date firstUpdate = getTopUpdateRequestDate(targetGuid, strStartDate, targetName);
           //If there is an update, quota validation starting first update
           //Otherwise this is a new provision/update
           if (firstUpdate != null) {
              endDate = firstUpdate;
           }

           boolean futureRequest = false;
           Date currentDate = 
              SSAServiceHelper.getTZAdjustedDate(
                               new Date(), 
                               TimeZone.getDefault());
           
           // A start date later than now marks the request as future, which changes how the quota
           // error is reported.
           if (currentDate.compareTo(startDate) < 0) {
              futureRequest = true;
           }

           try {
             QuotaManager quotaManager = new QuotaManager();
             // Example: a VM with 4 CPUs and 8192 MB of memory is checked as 1 server, 4 CPUs,
             // 8192.0 memory and the disk storage summed below.
             quotaManager.validateResourceRequest(null, 1L, 
                       getCpuCount(guestVMUpdateRequest) * 1L,
                       getMemory(guestVMUpdateRequest) * 1.0, 
                       getTotalDiskSizeInMB(guestVMUpdateRequest),
                       startDate, endDate, null, targetGuid);

          } catch (QuotaException qe) {
              logger.severe("User has exceeded the quota for resources ", qe);
              retVal = false;
              // The quota error is handed to the UI handler and not rethrown, so the caller only
              // sees false.
              SSAModelUtil.handleQuotaException(qe, futureRequest);
          } 
      }
      return retVal;
    }

    private List<VirtualDiskConfiguration> getStorageList(GuestVMUpdateRequest guestVMUpdateRequest) {

		GuestVMUpdateRequestConfigData  requestConfigData = guestVMUpdateRequest.getRequestConfigData();
        GuestVMConfig gvmConfig = requestConfigData.getGuestVMConfig();
        return gvmConfig.getStorageConfg();
    }

    /**
     * Collects every disk in the request, including existing ones, that has a size; each is
     * recorded with its UUID, size and whether its type is Shared. Disks without a size are left
     * out.
     */
    private Request.Storage getTotalDiskSizeInMB(GuestVMUpdateRequest guestVMUpdateRequest) {

		Request.Storage stor = new Request.Storage();
        List<VirtualDiskConfiguration> storageList = getStorageList(guestVMUpdateRequest);
        
        for (VirtualDiskConfiguration vDisk : storageList) {
            if (!SSAModelUtil.isEmpty(vDisk) &&
                !SSAModelUtil.isEmpty(vDisk.getSizeInMB())) {
                boolean isShared = (VirtualDiskConfiguration.Type.Shared.equals(vDisk.getType()));
                stor.addStorage(isShared, vDisk.getDiskUuid(), vDisk.getSizeInMB());
            }
        }
        return stor;
    }

    private int getMemory(GuestVMUpdateRequest guestVMUpdateRequest) {

		GuestVMUpdateRequestConfigData requestConfigData =  guestVMUpdateRequest.getRequestConfigData();
        GuestVMConfig gvmConfig = requestConfigData.getGuestVMConfig();
        VMBasicConfiguration basicConfig = gvmConfig.getBasicConfig();
        return basicConfig.getMemory();
    }
    
     private int getCpuCount(GuestVMUpdateRequest guestVMUpdateRequest) {

		GuestVMUpdateRequestConfigData requestConfigData =  guestVMUpdateRequest.getRequestConfigData();
        GuestVMConfig gvmConfig = requestConfigData.getGuestVMConfig();
        VMBasicConfiguration basicConfig = gvmConfig.getBasicConfig();
        return basicConfig.getNumCPUs();
    }

    
    /**
     * Loads the guest VM for a target after checking that the target exists, has the type
     * "oracle_vm_guest" and has a GUID; each failed check throws with its own message.
     */
    private GuestVM getSelectedVM(SSATarget ssaTarget) throws Throwable {

      if(ssaTarget == null)
        throw new Exception("The Server is null.");

      if( !"oracle_vm_guest".equals(ssaTarget.getTargetType()) )
        throw new Exception("The Server is not a GVM Target.");

      GuestVMManager gvmManager = GuestVMManagerFactory.getInstance().getGvmManager();
            GuestVM guestVM = null;

      String targetGuid = ssaTarget.getTargetGuid();
      if(targetGuid != null)
      {
            // The virtualization context must be set for the lookup and is removed in the finally
            // block even when the lookup throws.
            setVirtualizationContext();
        try
        {
          guestVM = gvmManager.getGvmByTargetGuid(targetGuid);
        }
        catch (Throwable t)
        {
          throw t;
        }
        finally
        {
          removeVirtualizationContext();
        }
        if (guestVM == null)
          throw new Exception("Guest VM Object is null");

        return guestVM;
      }else{
        throw new Exception("GVM Target GUID is null");
      }
    }

    
    /**
     * Changes diskList in place for the action and returns the same list: "add" appends a copy of
     * the new-disk inputs marked as newly created, "del" removes the selected disks of this
     * server, and "att" appends every chosen shared disk. Any other action leaves the list
     * unchanged.
     */
    private List<VirtualDiskConfiguration> processVMDisks(List<VirtualDiskConfiguration> diskList, String actionID, 
    												ServerNode selectedServer) {

       		if ("add".equals(actionID)) {
          	   VirtualDiskConfiguration nDisk = new VirtualDiskConfiguration();
               nDisk.setDiskName(newDisk.getDiskName());
               nDisk.setSizeInMB(newDisk.getSizeInMB());
               nDisk.setMode(newDisk.getMode());
               nDisk.setNewCreated(true);
               if (isNewDiskSharedAttr())
            		  nDisk.setType(VirtualDiskConfiguration.Type.Shared);
               else
               	      nDisk.setType(VirtualDiskConfiguration.Type.Local);
               diskList.add(nDisk);
            }
            else if ("del".equals(actionID)) {
               // Only disks selected under this server are removed, so each server's request drops
               // only its own disks.
               List<ServerStorageTreeNode> delDiskNames = getSelectedDisks(selectedServer);
               for(ServerStorageTreeNode selStr:delDiskNames) {
               	  String delDiskName = selStr.getName();
                  Iterator storagesIter = diskList.iterator();
                  while (storagesIter.hasNext()) {
                 	   VirtualDiskConfiguration diskStorageBean = 
                                    (VirtualDiskConfiguration)storagesIter.next();
                 	   if(delDiskName.equals(diskStorageBean.getDiskName())) {
                       		storagesIter.remove();
                 		    // Only the first disk with a matching name is removed for each
                 		    // selected node.
                 		    break;
                 	   }
                  }
               }
            }
            else if ("att".equals(actionID)) {
               for (VirtualDiskConfiguration nDisk : newSharedDisks) {
                    diskList.add(nDisk);
               }
            }
       
       return diskList;
    }
         
    /**
     * Disables the attach dialog's OK button while no shared disk has been chosen or the list is
     * null.
     */
    public boolean isDisableAttachDlgOkBtn()
    {
       
        return ( newSharedDisks == null 
                 || newSharedDisks.isEmpty());
        
    }

    public void setDisableAddBtn(boolean disableAddBtn)
    {
       this.disableAddBtn = disableAddBtn;
    }

    public boolean isDisableAddBtn()
    {
       return disableAddBtn;
    }

    public void setDisableAttachBtn(boolean disableAttachBtn)
    {
       this.disableAttachBtn = disableAttachBtn;
    }

    public boolean isDisableAttachBtn()
    {
       return disableAttachBtn;
    }

    public void setDisableDetachBtn(boolean disableDetachBtn)
    {
       this.disableDetachBtn = disableDetachBtn;
    }

    public boolean isDisableDetachBtn()
    {
       return disableDetachBtn;
    }

    public void setDisableDeleteBtn(boolean disableDeleteBtn)
    {
       this.disableDeleteBtn = disableDeleteBtn;
    }

    public boolean isDisableDeleteBtn()
    {
       return disableDeleteBtn;
    }
    
    /**
     * Looks the key up in the console message bundle for the client locale and formats it only
     * when arguments are given. Example: a pattern "{0} disks" with argument "3" gives "3 disks";
     * with no arguments the raw pattern is returned untouched.
     */
    public String getNLSString(String toTranslate, Object[] args) {
       String msgVal = null;
       ResourceBundle rb = ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
       msgVal = rb.getString(toTranslate);
       if (args != null && args.length != 0) {
   			 msgVal = MessageFormat.format(msgVal, args);
   	   }
   	   return msgVal;
    }

    public List<SelectItem> getDiskModes() {

        return this.diskModes;   
            
    }

    public void setNewDiskSharedAttr(boolean newDiskSharedAttr) {
       this.newDiskSharedAttr = newDiskSharedAttr;
    }

    public boolean isNewDiskSharedAttr() {
       return newDiskSharedAttr;
    }
    public void setDiskModes(List<SelectItem> diskModes) {

        this.diskModes = diskModes;   
            
    }


	public void setRequestName(String m_requestName) {
		this.m_requestName = m_requestName;
	}

	public String getRequestName() {
		return m_requestName;
	}
	
	/**
     * Helper method to retrieve the 1st element from getSelectedNodes()
     * @return the first element, null if none is present
     */

	protected Object getSelectedNodeFirstElement()
    {
        Object returnVal = null;

        List nodes = getSelectedNodes();

        // Covers both a null and an empty selection, returning null in either case.
        if (!SSAModelUtil.isEmpty(nodes) && nodes.size() > 0)
        {
            returnVal = nodes.get(0);
        }

        return returnVal;
	}


	public void setSelectedServers(HashSet<ServerNode> selectedServers) {
		this.selectedServers = selectedServers;
	}


	public HashSet<ServerNode> getSelectedServers() {
		return selectedServers;
	}

	
	/***
	 * This method returns the selected disks that
	 * belong to the given server
	 */
	private List<ServerStorageTreeNode> getSelectedDisks(ServerNode selectedServer) {
		List<ServerStorageTreeNode> returnNodes = new ArrayList<ServerStorageTreeNode>();
		if (getSelectedNodeFirstElement() instanceof ServerStorageTreeNode) {
    		for(Object data : selectedNodes)
            {
               	ServerStorageTreeNode strNode = (ServerStorageTreeNode)data;
                // Uses equals on the parent node, so a disk is matched to the server it hangs
                // under in the tree.
                if (strNode.getParent().equals(selectedServer))
               		returnNodes.add(strNode);
            }
    	}
    	
    	return returnNodes;
	}

    /**
     * Counts selected nodes, not distinct servers: two disks selected on one server also return
     * true.
     */
    public boolean isMultipleServersSelected() {
    	if (!SSAModelUtil.isEmpty(selectedNodes) && selectedNodes.size() > 1) {
    	    return true;
    	}
        return false; 
    }


	public void setNewSharedDisks(List<VirtualDiskConfiguration> newSharedDisks) {
		this.newSharedDisks = newSharedDisks;
	}


	public List<VirtualDiskConfiguration> getNewSharedDisks() {
		return newSharedDisks;
	}

	public String getConfMessageRequestName() {
		return m_confMessageRequestName;
	}


	public String getJobSubmitMessageId() {
		return m_jobSubmitMessageId;
	}
	
	/**
	 * Gives the page an empty schedule; getRequestStartDate falls back to the current time
	 * whenever its start time is null.
	 */
	private void loadSchedulePageParams() {
	   requestSchedule= new Schedule();
	}

    private Schedule getRequestSchedule() {
       return requestSchedule;
    }

	public void setQuotaValidationMsg(String quotaValidationMsg) {
		this.quotaValidationMsg = quotaValidationMsg;
	}


	public String getQuotaValidationMsg() {
		return quotaValidationMsg;
	}
    
    /**
     * Works on the connection stored by setVirtualizationContext; a failed commit is logged and
     * not rethrown.
     */
    private void commitConnection()
    {
        try
        {
            m_emExecutionContextConnection.commit();
        }
        catch (SQLException ex)
        {
            logger.severe("Could not commit the EM Execution context connection.",
                    ex);
        }
    }

    /**
     * Works on the same stored connection; a failed rollback is logged and not rethrown.
     */
    private void rollbackConnection()
    {
        try
        {
            m_emExecutionContextConnection.rollback();
        }
        catch (SQLException ex)
        {
            logger.severe("Could not rollback the EM Execution context connection.",
                    ex);
        }
    }


}
