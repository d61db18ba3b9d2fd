/*
 * Backs the general-information region of an orchestration target. It resolves the target name
 * (from the argument or the inter-page parameters), its display name and its Nimbula site. Once
 * per bean it then adds up the CPUs and memory of the associated virtual servers from the
 * repository and reads the latest Orchestration_State metric. setTargetName and setTargetType can
 * each start that one-time read, guarded by orchConfigRead, so whichever call first sees both name
 * and type set does the work. Raw metric states become display text through
 * orchestrationStatesMap, and the boolean getters classify the raw state for the page.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class OrchestrationGeneralInfoViewBean {
	
    private static final Logger logger = Logger.getLogger(OrchestrationGeneralInfoViewBean.class);
    /**
     * Target type passed to the display-name lookup in setTargetName.
     */
    private static final String ORACLE_NIMBULA_ORCHESTARTION = "oracle_nimbula_orchestration";
    
    /**
     * Raw state values as stored in the Orchestration_State metric; the boolean getters compare
     * getOrchestrationState() against these.
     */
    private static final String READY_STATE = "ready";
    private static final String STOPPING_STATE = "stopping";
    private static final String SHUTTING_DOWN_STATE = "shutting_down";
    private static final String WARNING_STATE = "warning";
    
    private static final String STARTING_STATE = "starting";
    private static final String RESTARTING_STATE = "restarting";
    
    /**
     * Resource-bundle keys giving the display text for each state.
     */
    private static final String ready = "ORCHESTRATION_READY";
    private static final String stopping = "ORCHESTRATION_STOPPING";
    private static final String shutting_down = "ORCHESTRATION_SHUTTINGDOWN";
    private static final String warning = "ORCHESTRATION_WARNING";
    private static final String stopped = "ORCHESTRATION_STOPPED";
    private static final String shut_down = "ORCHESTRATION_SHUTDOWN_STATE";
    private static final String starting = "ORCHESTRATION_STARTING";
    private static final String restarting = "ORCHESTRATION_RESTARTING";
    private static final String error = "ORCHESTRATION_ERROR";
    private static final String unavailable = "ORCHESTRATION_UNAVAILABLE";
    
    /**
     * Parallel to orchestrationStatesKeys: entry i here is the resource key for raw state i there,
     * so both arrays must keep the same length (ten) and order. For example, index 4 pairs
     * "stopped" with ORCHESTRATION_STOPPED, so a new state has to be added at the same position in
     * both.
     */
    private static final String[] orchestrationStates = 
                    {ready,
                    stopping,
                    shutting_down,
                    warning,
                    stopped,
                    shut_down,
                    starting,
                    restarting,
                    error,
                    unavailable};
    
    private static final String[] orchestrationStatesKeys = 
                    {READY_STATE,
                    STOPPING_STATE,
                    SHUTTING_DOWN_STATE,
                    WARNING_STATE,
                    "stopped",
                    "shut_down",
                    STARTING_STATE,
                    RESTARTING_STATE,
                    "error",
                    "unavailable"};
            
    /**
     * Raw state to resource key, filled once in the constructor from the two parallel arrays.
     */
    private Map<String, String> orchestrationStatesMap;

    private String targetName;
    private String targetType;
    private String targetGuid;
    /**
     * Read only by doOk, which takes "serviceFamily" and "returnOutcome" from it.
     */
    private Map returnParamMap; 
    private RichOutputText targetTitle;
    private String targetDisplayName;
    private String nimbulaSite;
    
    private Orchestration orchestration = null;
    private List<Orchestration.ObjectPlan> objectPlans = null;
   
    private List<NimbulaInstance> nimbulaInstances = null;
    
    /**
     * Running totals built up by getTotalMemoryandCPUs; they are never reset, so they depend on
     * the configuration being read only once.
     */
    private int numberLaunchPlans = 0;
    private int numberCPUs = 0;
    /**
     * Gigabytes, from the MB column divided by 1024, with each row's fraction cut off.
     */
    private long allocatedRAM = 0;
    
    private String orchestrationName;
    private RichTable nimbulaInstancesTableUI;
    private String orchestrationState;
    private String orchestrationMessage;
    private String orchestrationDisplayState;
       
    
    /**
     * Only the first two columns are read: the allocated CPU count and the allocated memory in MB.
     */
    private static final String GET_VSERVER_TARGET_CONFIG_INFO = " select c.ALLOCATED_CPU, c.ALLOCATED_MEMORY_MB, c.shape, c.label, c.quota, c.vnc_url, c.IP_ADDRESS,c.image,c.allocated_storage_gb from  GP_VI_OSV_CFG_DETAILS c  where c.CM_TARGET_NAME = ? ";
    /**
     * Finds the names of virtual-server entities that the named orchestration contains through
     * 'app_composite_contains' associations; the one parameter is the orchestration target name.
     */
    private static final String GET_ORCHESTRATION_ASSOC_VSERVERS = "select dest.entity_name, dest.entity_type from gc_assoc_instances orch_vm,\n" + 
    		"gc_manageable_entities source, gc_manageable_entities dest where\n" + 
    		"source.entity_type = 'oracle_nimbula_orchestration' and dest.entity_type =\n" + 
    		"'oracle_si_virtual_server' and orch_vm.assoc_type = 'app_composite_contains'\n" + 
    		"and source.entity_guid = orch_vm.source_me_guid and dest.entity_guid = orch_vm.dest_me_guid \n" + 
    		"and source.entity_name = ?";
    
    
    // Set once the orchestration configuration has been read, so it is read only once
    private boolean orchConfigRead = false;        
    
    private List<Shape> shapes;
    
    
    public OrchestrationGeneralInfoViewBean()
    {
        // Gives setTargetName a title component to set a value on before any UI binding replaces
        // it.
        targetTitle = new RichOutputText();
        nimbulaInstances = new ArrayList<NimbulaInstance>();
        
        orchestrationStatesMap = new HashMap<String, String>();
        
        for (int i = 0; i < orchestrationStates.length; i++) {
            orchestrationStatesMap.put(orchestrationStatesKeys[i], orchestrationStates[i]);
        }
        
    }
    
    /**
     * Name is set before type, so by the time setTargetType runs both are known and the one-time
     * configuration read can happen there.
     */
    public void regionPreTask(String targetName, String targetType)
    {
        setTargetName(targetName);
        setTargetType(targetType);
    }
    
    /**
     * If targetName is null, falls back to the "targetName" inter-page parameter, and the checks
     * below use that name.
     */
    public void setTargetName(String targetName) {
    	this.targetName = targetName;
    	if (null == targetName) {
    		InterPageMessageBean ipmBean = 
    			InterPageMessageBean.getCurrentInstance();
    		Map params = ipmBean.getParams();
    		this.targetName = (params != null) ? (String)params.get("targetName") : null;
    		// Reassigns the parameter so the checks below work on the resolved name.
    		targetName = this.targetName;
    	}
        if (targetName != null){
        
        	// Keeps the part from the first '/' onward, slash included: "site/orch1" becomes
        	// "/orch1".
        	setOrchestrationName(targetName.substring(targetName.indexOf('/')));
        }
        // Runs only while the display name is unresolved, so later calls change only the name
        // fields.
        if (null == targetDisplayName) {
        	try {
        		targetDisplayName = 
        			Util.getTargetDisplayName(targetName, 
        					ORACLE_NIMBULA_ORCHESTARTION);
        		if ((targetDisplayName == null) || (targetDisplayName.length() < 1)) {
        			targetDisplayName = targetName;
        		} 
        		// The read happens here only if a target type was already set; otherwise
        		// setTargetType does it.
        		if ((targetName != null) && (targetType != null) 
        		    && (orchConfigRead == false) )
        			{     		
        			setNimbulaSite(Utils.getNimbulaSiteName(targetName, targetType));
        			
        			EMCredentialInfo emCredInfo = 
        	            ViServiceUtil.getPreferredCredentialInfo(getNimbulaSite(),
        	                                                     "oracle_nimbula_site",
        	                                                     ResourceManager.Type.Nimbula);

        	        if (emCredInfo == null) {
        	            String msg = Utils.getResourceString("NIMBULA_SITE_PREF_CRED_NOTSET");
        	            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, msg, msg, true,"emT:inlineMsgParentLayout");
        	            // The display name is already resolved, so the title is set before
        	            // returning when no preferred credential is set.
        	            targetTitle.setValue(targetDisplayName);
        	            // Leaves orchConfigRead false, so a later setTargetType call will still
        	            // attempt the read.
        	            return;
        	        }
        	        readOrchestrationConfig();
        	        setOrchestrationStateAndMessage(orchestration);
               }        	                     
        		                   		            		            
        	} catch (SQLException e) {
        		// A failed display-name lookup falls back to the raw name; other exceptions are
        		// only logged and keep whatever display name was already assigned.
        		logger.severe("Error getting the display name for target " + targetName, e);
        		logger.fine("Setting targetDisplayName to targetName");
        		targetDisplayName = targetName;
        	} catch (Exception ex){
        		logger.severe("Error setting the targetName " + targetName,ex);
        	}
        	
        	    
        	// Reached after success and after either caught exception.
        	targetTitle.setValue(targetDisplayName);
        }
        
    }
    
    public String getTargetName() {
        return targetName;
    }
    
    public void setTargetType(String targetType) {
    	this.targetType = targetType;
        // Same one-time guard as in setTargetName; the site is looked up again inside
        // readOrchestrationConfig.
        if ((targetType != null) && (targetName != null) 
            && (orchConfigRead == false)) {
           	
           	try {
          		setNimbulaSite(Utils.getNimbulaSiteName(targetName, targetType));
          		
                readOrchestrationConfig();
                setOrchestrationStateAndMessage(orchestration);
          		                
          	} catch (Exception ex) {
          		logger.severe("Error setting the targetType " + targetType,ex);
          	}
          	
        }
    }
    
    public String getTargetType() {
        return targetType;
    }
    
    public void setReturnParamMap(Map returnParamMap) {
        this.returnParamMap = returnParamMap;
     }

    public Map getReturnParamMap() {
        return returnParamMap;
    }
    
    /**
     * Fixed navigation outcome, also used by doOk when no return map is present.
     */
    public String doExit() {
        return "exit";
    }
    
    public void setTargetTitle(RichOutputText targetTitle) {
        this.targetTitle = targetTitle;
    }

    public RichOutputText getTargetTitle() {
        return targetTitle;
    }
    
    /**
     * With a return map, copies its "serviceFamily" into the inter-page parameters and navigates
     * to its "returnOutcome" (null if that key is absent); without one, returns "exit".
     */
    public String doOk() {
        String outcome = null;
        if (returnParamMap != null) {
            InterPageMessageBean ipmBean = 
                InterPageMessageBean.getCurrentInstance();
            ipmBean.getParams().put("serviceFamily", 
                                    getReturnParamMap().get("serviceFamily"));
            outcome = (String)getReturnParamMap().get("returnOutcome");
        } else {
            outcome = doExit();
        }
        return outcome;
    }
    
    public String getTargetDisplayName(){
    	return targetDisplayName;
    }
    
    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }
    
    /**
     * Looks the GUID up on first call and caches it; a lookup failure is logged and rethrown,
     * leaving targetGuid null so the next call tries again.
     */
    public String getTargetGuid() throws SQLException {
        if (targetGuid == null) {
        	try {
        		targetGuid = Util.getTargetGuid(targetName, targetType);
        	} catch (SQLException e) {
        		logger.severe("Error getting the targetGuid for target " + targetName, e);
        		throw e;
        	}
        	
        }
        return targetGuid;
    }
    
    public void setNimbulaSite(String nimbulaSite) {
    	this.nimbulaSite = nimbulaSite;
    }
    
    public String getNimbulaSite() {
    	return nimbulaSite;
    }
    
    /**
     * Adds up the allocated CPUs and memory of the Oracle Compute instances that belong to this orchestration.
     */
    private void getOrchestrationConfig()
    {
    	List<String> vservers = null;
        // The first failing server ends the loop; totals already added for earlier servers remain.
        // The dialog text is the resource message, with " : " and the cause appended when there is
        // one.
        try {
            vservers = getOrchestrationVservers();
            if (vservers != null && !vservers.isEmpty()) {
            	for (String vserver: vservers) {
            		getTotalMemoryandCPUs(vserver);
            	}
            }
        } catch (Exception e) {
            logger.severe("Exception occurred while getting orchestration information!", e);
            String msg = Utils.getResourceString("ERROR_GET_ORCHESTRATION");
            String errorCause = Utils.getErrorMessageFromException(e);
            if (errorCause != null && !errorCause.isEmpty()) {
                msg = msg + " : " + errorCause;
            }
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, msg, msg, true,"emT:inlineMsgParentLayout");
        }  
    }
        
    
    /**
     * Needs both targetType and targetName; with either missing it does nothing except set
     * orchConfigRead.
     */
    private void readOrchestrationConfig() 
    {
    	try {
    		if ((targetType != null) && (targetName != null)) {
    			setNimbulaSite(Utils.getNimbulaSiteName(targetName, targetType)); 
    			
    		    getOrchestrationConfig();   		    
    		}
    		
    	} catch (Exception e) {
    		logger.severe("Error getting the orchestration configuration information for target " + targetName, e);
			String msg = Utils.getResourceString("ERROR_GET_ORCHESTRATION");
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, msg, msg, true,"emT:inlineMsgParentLayout");
    		return;
    	} finally {
    		// Set in finally, so even a failed read is not retried by later setter calls.
    		orchConfigRead = true;
    		
    	}
    }
        
    /**
     * Returns "unavailable" when the metric is null or empty, matching the "unavailable" key in
     * orchestrationStatesMap. On a SQLException it returns null after showing a dialog.
     */
    private String getOrchStateFromMetric(String targetName, String targetType) {
    	String orchState = null;
        try {
        	ViHomeDataStore viDataStore = new ViHomeDataStore();
        	orchState = viDataStore.getLatestMetricStrValue(targetName, targetType, 
        			        "Orchestration_State","State");
        	if (null == orchState || orchState.equals("")) {
        		orchState = "unavailable";
        	}
        		
        	
        } catch (SQLException e) {
        	logger.severe("Error getting the Orchestration state for target " + targetName, e); 
			String msg = Utils.getResourceString("ERROR_GET_ORCHESTRATION_STATE");
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, msg, msg, true,"emT:inlineMsgParentLayout");
        } 
    	return orchState;
    }
    
    /**
     * Unlike the state lookup there is no fallback: a null or empty metric value passes through as
     * is, and a SQLException yields null after the dialog.
     */
    private String getOrchMessageFromMetric(String targetName, String targetType) {
    	String orchMessage = null;
    	try {
        	ViHomeDataStore viDataStore = new ViHomeDataStore();
        	orchMessage = viDataStore.getLatestMetricStrValue(targetName, 
        			targetType, "Orchestration_State", "Message");        		
        } catch (SQLException e) {
        	logger.severe("Error getting the Orchestration Message for target " + targetName, e); 
			String msg = Utils.getResourceString("ERROR_GET_ORCHESTRATION_MESSAGE");
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, msg, msg, true,"emT:inlineMsgParentLayout");
        } 
        return orchMessage;
    } 
    
    public void setOrchestrationName(String orchestrationName) {
    	this.orchestrationName = orchestrationName;
    }
    
    public String getOrchestrationName() {
    	return orchestrationName;
    }
    
    public void setNimbulaInstances(List<NimbulaInstance> nimbulaInstances) {
    	this.nimbulaInstances = nimbulaInstances;
    }
    
    public List<NimbulaInstance> getNimbulaInstances() {
    	return nimbulaInstances;
    }
    
    public void setNimbulaInstancesTableUI(RichTable nimbulaInstancesTableUI) {
    	this.nimbulaInstancesTableUI = nimbulaInstancesTableUI;
    }
    
    public RichTable getNimbulaInstancesTableUI() {
    	return nimbulaInstancesTableUI;
    }
    
    /**
     * Fetches the site's shapes on first call, using a provider object that carries only the
     * Nimbula site name, and caches the list.
     */
    public List<Shape> getShapes() {
        if (null == shapes) {
            try {
            	
                IaaSResourceProvider rs = new IaaSResourceProvider();
                rs.setName(getNimbulaSite());
                shapes = ResourceProviderService.getShapes(rs);
                
            } catch (Exception e) {
                logger.severe("Failed to get list of Shapes.", e);
                String msg = Utils.getResourceString("ERROR_GET_SHAPES");
                String errorCause = Utils.getErrorMessageFromException(e);
                // Message ends in " : cause" when a cause is available, otherwise in a period.
                if (errorCause != null && !errorCause.isEmpty()) {
                    msg = msg + " : " + errorCause;
                } else {
                    msg = msg + ".";
                }
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, msg, msg, true,"emT:inlineMsgParentLayout");
                // An empty list stops later calls from querying again and repeating the dialog.
                setShapes(new ArrayList<Shape>());
            } 
        }
        
        return shapes;
    }
    
    public void setShapes(List<Shape> shapes) {
        this.shapes = shapes;
    }   

    private void updateInternalAttributes(){
    	if(null == shapes || shapes.isEmpty() || null == nimbulaInstances || nimbulaInstances.isEmpty()){
    		return;
    	}
    	StringBuffer shpDisplayName = null;
        for(NimbulaInstance ni : nimbulaInstances ){
            for(Shape shape : shapes){
            	if((ni.getVmConfig().getShape()).equals(shape.getName()))
            	{
            		shpDisplayName = new StringBuffer(100);
		            shpDisplayName.append(shape.getName()).append(" (CPU: ")
		            .append(shape.getCpu()).append(", ").append("RAM: ")
		            .append((shape.getMemory()/1024)).append("GB)");
		            ni.getVmConfig().setShape(shpDisplayName.toString());
		            this.numberCPUs += shape.getCpu();
		            this.allocatedRAM += (shape.getMemory() / 1024);
            	}
            }
            
        } 
    }
       
    public void setNumberLaunchPlans(int numberLaunchPlans) {
        this.numberLaunchPlans = numberLaunchPlans;
    }

    public int getNumberLaunchPlans() {
        return numberLaunchPlans;
    }
    
    public void setNumberCPUs(int numberCPUs) {
        this.numberCPUs = numberCPUs;
    }

    public int getNumberCPUs() {
        return numberCPUs;
    }
    
    public void setAllocatedRAM(long allocatedRAM) {
        this.allocatedRAM = allocatedRAM;
    }

    public long getAllocatedRAM() {
        return allocatedRAM;
    }
        
    public void setOrchestrationState(String orchestrationState) {
    	this.orchestrationState = orchestrationState;
    }
    
    public String getOrchestrationState() { 
    	return orchestrationState;
    }
    
    public void setOrchestrationMessage(String orchestrationMessage) {
    	this.orchestrationMessage = orchestrationMessage;
    }
    
    public String getOrchestrationMessage() {
    	return orchestrationMessage;
    }
    
    /**
     * Reads the state and the message from the latest metric, then maps the state to display text:
     * "stopped" gives key ORCHESTRATION_STOPPED, which is resolved from the resource bundle.
     */
    private void setOrchestrationStateAndMessage (Orchestration orchestration) {
        orchestrationState = getOrchStateFromMetric(targetName, targetType);
        orchestrationMessage = getOrchMessageFromMetric(targetName, targetType); 
        orchestrationDisplayState = Utils.getResourceString(orchestrationStatesMap.get(orchestrationState));
    } 
    
    private String getOrchestrationStateMessage(Orchestration orchestration) {
    	if (orchestration == null) {
    		return null;
    	}
    	StringBuffer stateMessage = new StringBuffer();
    	
    	for (Orchestration.ObjectPlan oplan : orchestration.getOplans()) {
    		if (oplan.getInfo() != null) {
	    		String message = null;
				
				try {
					JSONObject jsonObject = new JSONObject(oplan.getInfo());
					message = Utils.safeGetStringFromJSONObject(jsonObject, "errors");
				} catch (JSONException jsonexc) {
					  logger.severe("Failed trying to create JSON Object from orchestration status: ", jsonexc);
				}	
				
		        if (message != null && !message.equals("{}")) {
			    	stateMessage.append(oplan.getLabel());
			    	stateMessage.append(": ");
			    	stateMessage.append(message);
			    	stateMessage.append("\n"); 
		        } 
    		}
	    }

			
        if (stateMessage != null && !stateMessage.toString().isEmpty()) {
            return stateMessage.toString();
        } else {
            return null;
        }
    }       
    
    /**
     * True for ready, shutting_down, stopping and warning; false for null, empty and every other
     * state such as "error" or "starting".
     */
    public boolean isOrchestrationStateTextColorGreen() {
    	String state = getOrchestrationState();
    	if ((state == null) || state.isEmpty())
        {
            return false;
        }
        if (state.equals(READY_STATE) || state.equals(SHUTTING_DOWN_STATE)
            || state.equals(STOPPING_STATE) || state.equals(WARNING_STATE)) {
            return true;
        }
        return false;
    }
    
    /**
     * True for the four states in which the orchestration is changing: restarting, starting,
     * stopping and shutting_down.
     */
    public boolean isOrchestrationInTransitState() {    	
        String state = getOrchestrationState();
        if ((state == null) || state.isEmpty())
        {
            return false;
        }
        return (state.equals(RESTARTING_STATE) || state.equals(STARTING_STATE) || state.equals(STOPPING_STATE) || state.equals(SHUTTING_DOWN_STATE));
    }
    
    public void setOrchestrationDisplayState(String orchestrationDisplayState) {
    	this.orchestrationDisplayState = orchestrationDisplayState;
    }
    
    public String getOrchestrationDisplayState() { 
    	return orchestrationDisplayState;
    }
    
    /**
     * Adds the CPU and memory of every config row for one virtual server to the bean totals; an
     * SQL failure is logged and rethrown to getOrchestrationConfig.
     */
    private void getTotalMemoryandCPUs(String vserver) throws SQLException {
    	ResultSet rs = null;
    	PreparedStatement stmt = null;
    	Connection conn = null;
    	try {   
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(GET_VSERVER_TARGET_CONFIG_INFO);
            stmt.setString(1, vserver);
            rs = stmt.executeQuery();
            if (null != rs) {
            	while (rs.next()) {
            		numberCPUs += rs.getInt(1);
            		// The compound assignment converts back to long and drops the fraction per
            		// row: rows of 1536 MB and 3072 MB add 1.5 then 3.0, so allocatedRAM goes 0 to
            		// 1 to 4.
            		allocatedRAM += (rs.getDouble(2) / 1024);	
            	}           
            }
    	} catch (SQLException sqe){
    		logger.severe("Failed to get Oracle Compute Instance '" + vserver + "' configuration information", sqe);
    		throw sqe;   		
        } finally {
            // Only the statement and result set are closed here; the connection belongs to the
            // execution context.
            JDBCUtil.close(stmt, rs);
        }
    }
    
    /**
     * Returns the contained virtual-server names (first column) for targetName, or an empty list
     * when there are none; an SQL failure is logged and rethrown.
     */
    private List<String> getOrchestrationVservers() throws SQLException {
    	List<String> vservers = new ArrayList<String>();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		Connection conn = null;
    	try {        
    		conn = EMExecutionContext.getExecutionContext().getConnection();
    		stmt = conn.prepareStatement(GET_ORCHESTRATION_ASSOC_VSERVERS);
            stmt.setString(1, targetName);
            rs = stmt.executeQuery();
            
            if (null != rs) {
            	while(rs.next()) {
            		vservers.add(rs.getString(1));
            	}
            }
    	} catch (SQLException sqe) {
    		logger.severe("Failed to get the list of Oracle Compute Instances for Orchestration '" + targetName, sqe); 
    		throw sqe; 
    	} finally {
            JDBCUtil.close(stmt, rs);
        }
    	return vservers;
    }
   

}
