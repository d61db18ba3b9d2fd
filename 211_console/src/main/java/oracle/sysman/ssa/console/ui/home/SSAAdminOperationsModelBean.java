/*
 * Backs a confirmation page for admin actions on guest virtual servers, assembly instances and
 * tier instances. After the container builds the bean, initializeData pulls the chosen targets,
 * action and prior view from the inter-page message bean. processSelectedTargets then splits the
 * targets into a use list and an ignore list by type and current status, and resolves display
 * names for the use list. The page getters turn those lists into localized text from the message
 * bundle. Each start, stop, restart, suspend, resume or delete method opens a virtualization
 * context, calls the matching manager operation, and either commits or rolls back and rethrows.
 */
package oracle.sysman.ssa.console.ui.home;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManagerFactory;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAAdminOperationsModelBean {
	
	private static String CLASS_NAME = SSAAdminOperationsModelBean.class.getName();
	private static final Logger LOGGER=Logger.getLogger(CLASS_NAME);
	
	/**
	 * Replaced wholesale by initializeData, so it becomes null if the inter-page params lack the
	 * targets key; processSelectedTargets then does nothing.
	 */
	private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();
	/**
	 * Targets of an unsupported type, or whose status already matches the requested action, land
	 * here; the list is only appended to, never cleared.
	 */
	private List<SSATarget> ignoreList = new ArrayList<SSATarget>();
	/**
	 * Targets the action will actually be applied to, in selection order.
	 */
	private List<SSATarget> useList = new ArrayList<SSATarget>();
	/**
	 * Holds one target name per use-list entry, or, for guest VMs, the list returned by the
	 * server-details data store.
	 */
	private List<String> useListNames = new ArrayList<String>();
	private List<SSATarget> performedList = new ArrayList<SSATarget>();
	private SSAAction selectedAction;
	private String navigationURL;//The action URL of the selected action.  
	/**
	 * Raw action name such as "START_GUEST_VM"; drives the status check, the button label lookup
	 * and getNLSAction.
	 */
	private String preformAction;
	private ViewParam previousViewParam;
    /**
     * Set true as soon as one target enters the use list, then forced back to false if no usable
     * name was resolved.
     */
    private boolean renderSubmitButton = false; //If there are no valid targets from select list to submit.
    
    private String submitPageView = "submitPageView";
    
    //The Message File
    private static final String MSG_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
    
    /**
     * Maps action names to message-bundle keys for the submit button label. Assembly and tier
     * actions reuse the guest VM labels, so "STOP_TIER_INSTANCE" shows the same text as
     * "STOP_GUEST_VM".
     */
    private static Map <String, String> actionButtonNLSIDMap = new HashMap<String, String>();
    
    static {
    
    	actionButtonNLSIDMap.put("STOP_GUEST_VM","LBL_STOP_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("START_GUEST_VM","LBL_START_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("REBOOT_GUEST_VM","LBL_REBOOT_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("STOP_AND_START_GUEST_VM","LBL_STOP_AND_START_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("SUSPEND_GUEST_VM","LBL_SUSPEND_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("RESUME_GUEST_VM","LBL_RESUME_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("DELETE_GUEST_VM","LBL_DELETE_GUEST_VM_ACT");   
    	//Assembly
    	actionButtonNLSIDMap.put("STOP_ASSEMBLY_INSTANCE", "LBL_STOP_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("START_ASSEMBLY_INSTANCE", "LBL_START_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("DELETE_ASSEMBLY_INSTANCE","LBL_DELETE_GUEST_VM_ACT");
    	//Tier        	
    	actionButtonNLSIDMap.put("START_TIER_INSTANCE", "LBL_START_GUEST_VM_ACT");
    	actionButtonNLSIDMap.put("STOP_TIER_INSTANCE","LBL_STOP_GUEST_VM_ACT");
    }
    
    
    //Load the targets and action passed from the previous page.
    @PostConstruct
    public void initializeData(){
    		
    	//Get last pages bean
    	InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    		
    		//Check to see what is in the bean right now.
    		setSelectedSSATargets(((List<SSATarget>)ipmBean.getParams().get("SELECTED_SSA_TARGETS")));
    		// The cast is unchecked; a missing key yields null here, and getSelectedAction() on
    		// the next steps would then throw NullPointerException.
    		setSelectedAction(((SSAAction)ipmBean.getParams().get("SELECTED_SSA_ACTION")));
    		setPreviousViewParam(((ViewParam)ipmBean.getParams().get("PREVIOUS_VIEW_PARAM")));
    		    		
    		//Set the navigation URL    		
    		setNavigationURL(getSelectedAction().getActionURL());    		    		
    		
    		//Set the action that we are trying to do.
    		setPreformAction(getSelectedAction().getName());
    		
    		
    		// Must run after setPreformAction, because the status check inside compares against
    		// preformAction.
    		processSelectedTargets();
    }
    
   
    	
    /**
     * Set the selected targets.
     * @param selectedSSATargets
     */
    public void setSelectedSSATargets(List<SSATarget> selectedSSATargets) {
		// Stores the caller's list reference; processSelectedTargets reads it by index.
		this.selectedSSATargets = selectedSSATargets;
	}

    /**
     * Return the selected targets.
     */
	public List<SSATarget> getSelectedSSATargets() {
		return selectedSSATargets;
	}
	
	

	/**
	 * Set the selected action.
	 * @param selectedAction
	 */
	public void setSelectedAction(SSAAction selectedAction) {
		this.selectedAction = selectedAction;
	}

	
	/**
	 * Return the selected action.
	 */
	public SSAAction getSelectedAction() {
		return selectedAction;
	}
	
	/**
	 * Set the navigation URL.
	 * @param navigationURL
	 */
	public void setNavigationURL(String navigationURL) {
		this.navigationURL = navigationURL;
	}
		

	/**
	 * Return the navigation URL.
	 */
	public String getNavigationURL() {
		return navigationURL;
	}

	/**
	 * Set the action we are going to trying to do on these targets.
	 * @param preformAction
	 */
	public void setPreformAction(String preformAction) {
		this.preformAction = preformAction;
	}

	

	/**
	 * Returns the untranslated action name; getNLSAction gives the localized form.
	 */
	public String getPreformAction() {
		return preformAction;
	}	
	
	/**
	 * Also written by processSelectedTargets, which can override any value set here.
	 */
	public void setRenderSubmitButton(boolean renderSubmitButton) {
		this.renderSubmitButton = renderSubmitButton;
	}

	public boolean isRenderSubmitButton() {
		return renderSubmitButton;
	}



	/**
	 * processSelectedTargets appends to whatever list is stored here, so a preset list keeps its
	 * old entries.
	 */
	public void setIgnoreList(List<SSATarget> ignoreList) {
		this.ignoreList = ignoreList;
	}

	public List<SSATarget> getIgnoreList() {
		return ignoreList;
	}
	
	/**
	 * Same append rule as the ignore list applies.
	 */
	public void setUseList(List<SSATarget> useList) {
		this.useList = useList;
	}

	public List<SSATarget> getUseList() {
		return useList;
	}


	/**
	 * Defaults to "submitPageView" until set.
	 */
	public void setSubmitPageView(String submitPageView) {
		this.submitPageView = submitPageView;
	}

	public String getSubmitPageView() {
		return submitPageView;
	}
	
	

	/**
	 * Only this setter and its getter touch the list in this bean.
	 */
	public void setPerformedList(List<SSATarget> performedList) {
		this.performedList = performedList;
	}

	public List<SSATarget> getPerformedList() {
		return performedList;
	}

	//Returns the NLS String



	public String getNLSAction(){
		// Uses the action name itself as the bundle key, for example "START_GUEST_VM"; a key
		// absent from the bundle makes ResourceBundle throw MissingResourceException.
		return getNLSString(preformAction);
	}
	
	//Returns the NLS String
	public String getNLSString(String toTranslate){
		// The bundle is loaded on each call for the client's locale; its base name is the same one
		// held in MSG_FILE.
		ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg", NLSUtil.getClientLocale());
		return rb.getString(toTranslate);
	}
	
	//Returns the formatted NLS String, or null if no arguments are given
	public String getNLSString(String toTranslate,Object[] args){
		String msgVal = null;
		ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg", NLSUtil.getClientLocale());
		// Placeholders {0}, {1} and so on are filled in argument order; with args {"Start",
		// "server", "vm1"} the first three placeholders receive those values.
		String msg = rb.getString(toTranslate);
		if (args != null && args.length != 0){
			msgVal = MessageFormat.format(msg, args);
		}			
		
		return msgVal;
	}
	
	
	//Get the translated command button name.
	public String getComandButtonName(){			
		// An action name with no entry gives a null key, and ResourceBundle.getString(null) throws
		// NullPointerException.
		String nlsKey = actionButtonNLSIDMap.get(preformAction);									
		return getNLSString(nlsKey);	
	}
	
	
	/**
	 * Splits the selected targets into the use and ignore lists and resolves their names.
	 */
	public void processSelectedTargets(){
		//Make sure we have something in our array of targets to use!
		if (selectedSSATargets != null && !selectedSSATargets.isEmpty()){								
			//We have a list of targets to process!
			for (int i = 0; i < selectedSSATargets.size(); i++){				
				//Type check
				if ("oracle_vm_guest".equals(selectedSSATargets.get(i).getTargetType()) || "oracle_assembly_instance".equals(selectedSSATargets.get(i).getTargetType())||"oracle_tier_instance".equals(selectedSSATargets.get(i).getTargetType())){					
					// The status is a string compared to "1" and "0". && binds tighter than ||, so
					// each action is paired with its own status. START_GUEST_VM with status "1"
					// goes to the ignore list; STOP, REBOOT and STOP_AND_START with "0" do too.
					// Every other action, including suspend, resume, delete and all assembly and
					// tier actions, is never ignored by status.
					String status = SSAHomeDataStore.getTargetStatus(selectedSSATargets.get(i));					
					//Do a status check.
					if (preformAction.equals("START_GUEST_VM") && status.equals("1")
						||preformAction.equals("STOP_GUEST_VM") && status.equals("0")
						||preformAction.equals("REBOOT_GUEST_VM") && status.equals("0") 
						|| preformAction.equals("STOP_AND_START_GUEST_VM") && status.equals("0")){						
						ignoreList.add(selectedSSATargets.get(i));
					} else { 
						useList.add(selectedSSATargets.get(i));
						setRenderSubmitButton(true);
					}					
				} else {					
					// Any target type other than the three accepted ones is ignored whatever the
					// action.
					ignoreList.add(selectedSSATargets.get(i));
				}												
			}
			
			//Get the correct name for the servers.  If the number of servers we are working on is greater than 0.
			if (useList.size() >= 1) {
				// Only the first use-list entry's type picks the naming strategy, so a mixed
				// selection is named entirely by that first type.
				String targetType = useList.get(0).getTargetType();
				if (targetType != null && targetType.equals("oracle_vm_guest")) {
					//Get the GUIDs
					for (SSATarget target:useList){
						// GUIDs are gathered first and then swapped for the computed server names
						// returned on the next step.
						useListNames.add(target.getTargetGuid());
					}					
					useListNames = SSAServerDetailsDataStore.getCalculatedServerNames(useListNames);					
				} else {
					//Get the target names.
					for (SSATarget target:useList){
						// Assembly and tier targets, and any other first type, are shown by their
						// plain target name.
						useListNames.add(target.getTargetName());
					}					
				}
			}						
			
			//If useListNames is empty or null then disable submit...
			if (isUseListNamesEmptyNull()){
				// Also triggers when the first resolved name is null, so a guest VM with no
				// computed name disables submit.
				setRenderSubmitButton(false);				
			}						
		}
	}
	
	public boolean isUseListNamesEmptyNull(){
		// Only the first element is checked; later null names do not count.
		if (useListNames != null && !useListNames.isEmpty() && useListNames.get(0)!= null){			
			return false;
		}
		
		return true;
	}
	
	/**
	 * Null-safe: returns 0 for a null or empty list.
	 */
	public int getUseListSize(){
		int size = 0;
		if (useList != null && !useList.isEmpty()){
			size = useList.size();
		}		
		return size;
	}
	
	/**
	 * Same null-safe count as getUseListSize, applied to the ignore list.
	 */
	public int getIgnoreListSize(){
		int size = 0;
		if (ignoreList != null && !ignoreList.isEmpty()){
			size = ignoreList.size();			
		}		
		return size;
	}
	
	
	/**
	 * Builds the prompt from the use list. An empty list gives "". A single guest VM without a
	 * resolved name gives text only for DELETE_GUEST_VM, otherwise "". Two or more targets always
	 * use the plural servers wording, even when they are assemblies or tiers.
	 */
	public String getConfirmationPageText(){
		String pageText = "";
		if (useList.size()==1){			
			if (useList.get(0).getTargetType().equals("oracle_vm_guest")){
				String name = null;
				if (!isUseListNamesEmptyNull()){
					name = useListNames.get(0);
				}				
				if (name != null){
					// Placeholder order is button label, target noun, target name.
					pageText = pageText + getNLSString("SSAADMIN_CONFIRMATION_PAGE_TEXT_TARGET", new String[]{getComandButtonName(), getNLSString("SSAADMIN_SERVER_FOR_CONFIRMATION_PAGE"),name});
				} else if (name == null && preformAction.equals("DELETE_GUEST_VM")) {
					//No server name is available, so use the text for a deleted server.					
					pageText = pageText + getNLSString("SSAADMIN_CONFIRMATION_PAGE_TEXT_TARGET_DELETED", new String[]{getNLSString("SSAADMIN_SERVER_FOR_CONFIRMATION_PAGE")});					
				}
			} else if (useList.get(0).getTargetType().equals("oracle_assembly_instance")){
				// Assemblies are named directly from the target name, with no name lookup.
				pageText = pageText + getNLSString("SSAADMIN_CONFIRMATION_PAGE_TEXT_TARGET", new String[]{getComandButtonName(), getNLSString("SSAADMIN_ASSEMBLY_FOR_CONFIRMATION_PAGE"),useList.get(0).getTargetName()});
			} else if (useList.get(0).getTargetType().equals("oracle_tier_instance")){
				pageText = pageText + getNLSString("SSAADMIN_CONFIRMATION_PAGE_TEXT_TARGET", new String[]{getComandButtonName(), getNLSString("SSAADMIN_TIER_FOR_CONFIRMATION_PAGE"),useList.get(0).getTargetName()});
			}									
		} else if (useList.size() > 1){
			// No names are listed in the plural form; only the label and noun are passed.
			pageText = pageText + getNLSString("SSAADMIN_CONFIRMATION_PAGE_TEXT_TARGETS", new String[]{getComandButtonName(), getNLSString("SSAADMIN_SERVERS_FOR_CONFIRMATION_PAGE")});
		}							
		
		return pageText;
	}
	
	/**
	 * A single ignored target is named; several are described only by the action label; none gives
	 * "".
	 */
	public String getIgnoredTargetText(){
		String pageText = "";
		if (ignoreList.size()==1){
			pageText = pageText + getNLSString("SSAADMIN_IGNORED_TARGET_TEXT", new String[]{getComandButtonName(), ignoreList.get(0).getTargetName()});
		} else if (ignoreList.size() > 1){
			pageText = pageText + getNLSString("SSAADMIN_IGNORED_TARGETS_TEXT", new String[]{getComandButtonName()});
		}
		
		
		return pageText;
	}
	
	
	/**
	 * Null arguments return silently without any work. The context is opened before the manager
	 * call, and the returned job object is handed to transaction management with the connection.
	 * Any exception is logged, rolled back on the same connection and rethrown to the caller.
	 */
	public void startGvm(String gvmTargetName, String gvmTargetType) throws Exception {
		if (gvmTargetName == null || gvmTargetType == null) {
			return;
		}
		Connection conn = null;
		String methodName = "startGvm()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager().startGVM(gvmTargetName, gvmTargetType);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to start the server" + gvmTargetName, e);
			// conn is still null here if opening the context itself threw.
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startGvm, calling the manager's stopGVM.
	 */
	public void stopGvm(String gvmTargetName, String gvmTargetType) throws Exception {
		if (gvmTargetName == null || gvmTargetType == null) {
			return;
		}
		Connection conn = null;
		String methodName = "stopGvm()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager().stopGVM(gvmTargetName, gvmTargetType);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to stop the server" + gvmTargetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startGvm, calling restartGVM.
	 */
	public void restartGvm(String gvmTargetName, String gvmTargetType) throws Exception {
		if (gvmTargetName == null || gvmTargetType == null) {
			return;
		}
		Connection conn = null;
		String methodName = "restartGvm()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager().restartGVM(gvmTargetName, gvmTargetType);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to restart the server" + gvmTargetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startGvm, calling stopAndstartGVM.
	 */
	@Deprecated
	public void stopAndStartGvm(String gvmTargetName, String gvmTargetType) throws Exception {
		if (gvmTargetName == null || gvmTargetType == null) {
			return;
		}
		Connection conn = null;
		String methodName = "stopAndStartGvm()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager().stopAndstartGVM(gvmTargetName, gvmTargetType);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to stop and start the server" + gvmTargetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startGvm, calling suspendGVM.
	 */
	public void suspendGvm(String gvmTargetName, String gvmTargetType) throws Exception {
		if (gvmTargetName == null || gvmTargetType == null) {
			return;
		}
		Connection conn = null;
		String methodName = "suspendGvm()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager().suspendGVM(gvmTargetName, gvmTargetType);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to suspend the server" + gvmTargetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startGvm, calling resumeGVM.
	 */
	public void resumeGvm(String gvmTargetName, String gvmTargetType) throws Exception {
		if (gvmTargetName == null || gvmTargetType == null) {
			return;
		}
		Connection conn = null;
		String methodName = "resumeGvm()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager().resumeGVM(gvmTargetName, gvmTargetType);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to resume the server" + gvmTargetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startGvm, calling deleteGVM.
	 */
	public void deleteGvm(String gvmTargetName, String gvmTargetType) throws Exception {
		if (gvmTargetName == null || gvmTargetType == null) {
			return;
		}
		Connection conn = null;
		String methodName = "deleteGvm()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager().deleteGVM(gvmTargetName, gvmTargetType);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to delete the server" + gvmTargetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	/**
	 * Assembly operations take only the target name and go through the
	 * AssemblyInstanceAdminOperationManager instance; otherwise the null check, commit, log,
	 * rollback and rethrow steps match startGvm.
	 */
	public void startAssembly(String targetName) throws Exception {
		if (targetName == null) {
			return;
		}
		Connection conn = null;
		String methodName = "startAssembly()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = AssemblyInstanceAdminOperationManager.instance().startAssemblyInst(targetName);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to start the assembly " + targetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startAssembly, calling stopAssemblyInst.
	 */
	public void stopAssembly(String targetName) throws Exception {
		if (targetName == null ) {
			return;
		}
		Connection conn = null;
		String methodName = "stopAssembly()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = AssemblyInstanceAdminOperationManager.instance().stopAssemblyInst(targetName);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to stop the assembly " + targetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startAssembly, calling deleteAssemblyInst.
	 */
	public void deleteAssembly(String targetName) throws Exception {
		if (targetName == null) {
			return;
		}
		Connection conn = null;
		String methodName = "deleteAssembly()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = AssemblyInstanceAdminOperationManager.instance().deleteAssemblyInst(targetName);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to delete the assembly " + targetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Tier instances use the same assembly manager with startTierInst, in the same transactional
	 * flow.
	 */
	public void startTier(String targetName) throws Exception {
		if (targetName == null) {
			return;
		}
		Connection conn = null;
		String methodName = "startTier()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = AssemblyInstanceAdminOperationManager.instance().startTierInst(targetName);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to start the tier " + targetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * Same flow as startTier, calling stopTierInst.
	 */
	public void stopTier(String targetName) throws Exception {
		if (targetName == null) {
			return;
		}
		Connection conn = null;
		String methodName = "stopTier()";
		try {
			conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
			Object jExec = AssemblyInstanceAdminOperationManager.instance().stopTierInst(targetName);
			SSAModelUtil.performTransactionManagement(conn, jExec, methodName);
		}catch(Exception e) {
			LOGGER.severe(methodName + ": Error occured while trying to stop the tier " + targetName, e);
			SSAModelUtil.performRollback(conn, methodName);
			throw e;
		}
	}
	
	/**
	 * For guest VMs this is the list returned by the data store, not the one created at field
	 * initialization.
	 */
	public List<String> getUseListNames() {
	    return useListNames;
    }

	/**
	 * Filled from the inter-page params in initializeData.
	 */
	public ViewParam getPreviousViewParam() {
		return previousViewParam;
	}

	public void setPreviousViewParam(ViewParam viewParam) {
		this.previousViewParam = viewParam;
	}
}
