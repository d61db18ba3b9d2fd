/*
 * Supplies one server's configuration values to a details region. regionPreTask has to run first:
 * it records the target name and type, loads the server details from the data store, runs the
 * initializeSoftwarePopup binding operation and returns the region outcome. The getters only read
 * fields of the loaded details object.
 */
package oracle.sysman.ssa.console.ui.home;

import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.console.service.SSAServerDetails;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;

public class SSAServerDetailsConfigRegionBean extends EMObject{
	
private String e_targetName;
private String e_targetType;
/**
 * Starts as an empty object, so the getters have an object to read before regionPreTask replaces
 * it.
 */
private SSAServerDetails e_serverDetails = new SSAServerDetails();
private static String SSA_CONSOLE_UI_PROPERTIES_FILE = 
	   "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

/**
 * Null arguments keep the previous name and type; any failure while loading the details or setting
 * up the popup is rethrown as an EMSystemException carrying the localized load-error message.
 */
public String regionPreTask(Object tn, Object tp){
	if (tn != null) {
		e_targetName = tn.toString();
	}
	if (tp != null) {
		e_targetType = tp.toString();
	}
	try{
		e_serverDetails = SSAServerDetailsDataStore.getserverDetailForConfigregion(e_targetName);
		initializeSoftwarePopup(e_targetName);
		return "ssaServerDetailsConfigRegion";
	}
	catch (Throwable th)
	   {
	     LocalizedMessage msg =  new LocalizedMessage(
	     	       SSA_CONSOLE_UI_PROPERTIES_FILE, 
	     	       "SSA_SERVERDETAILS_CONFIG_REGION_LOAD_ERROR");
	     	throw new EMSystemException(MessageType.ERROR, msg, null,th);
	   } 	
}
/**
 * Looks up the initializeSoftwarePopup operation in the current binding container, puts the target
 * name in its targetName parameter and executes it; a missing container or operation, or any
 * exception during execution, becomes one generic Exception.
 */
public void initializeSoftwarePopup(String targetName) throws Exception
{
    try {
	        BindingContainer container = BindingContext.getCurrent().getCurrentBindingsEntry();

	        BindingContainer bc = (DCBindingContainer) container;
	        if (bc == null) {
	            throw new RuntimeException("Operation bc not found");
	        }
	        OperationBinding op = bc.getOperationBinding("initializeSoftwarePopup");
	        if (op == null) {
	            throw new RuntimeException("Operation op not found");
	        }
	        Map params = op.getParamsMap();
	        params.put("targetName", targetName);
	        op.execute();
    }
    catch (Exception e) {
    	throw new Exception("Operation getSsaMyServerSoftwareDetails not found");	        
    }
}

public String getNumCPU(){
	return e_serverDetails.getNum_cpus();
}
public String getMemSize(){
	return e_serverDetails.getMemory();
}
public String getStorageSize(){
	return e_serverDetails.getStorage();
}
public String getOs(){
	return e_serverDetails.getOs();
}
public String getNics(){
	return e_serverDetails.getNum_nics();
}
public String getSwCount(){
	return e_serverDetails.getSoftwareCount();
}
public String getHaEnabled(){
	return e_serverDetails.getHaEnabled();
}

}
