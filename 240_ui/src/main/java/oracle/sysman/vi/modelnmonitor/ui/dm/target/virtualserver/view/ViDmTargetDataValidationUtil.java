package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSModel;

/**
 * Static validation helpers for the register and edit virtual server flows; errors are shown
 * inline in the layout that matches the calling page.
 */
public class ViDmTargetDataValidationUtil
{
	private static Logger logger = Logger.getLogger(ViDmTargetDataValidationUtil.class);
	private static final String VALIDATION_MSG_LAYOUT_ID_DEFAULT ="emT:inlineMsgParentLayout";
	private static final String VALIDATION_MSG_LAYOUT_ID_ADD = "d2";
	private static final String VALIDATION_MSG_LAYOUT_ID_OVERRIDE = "d3";

	/**
	 * Utility Method to retrieve the ViRegisterVSModel bean instance.
	 *
	 * @return  instace of ViRegisterVSModel bean.
	 */
	public static ViRegisterVSModel getRegVSModelBean()
	{
		// Returns whatever the page flow scope holds under this name; the cast fails if a bean of
		// another type is stored there.
		return (ViRegisterVSModel)AdfUtil.resolveVariable(
		        "pageFlowScope.vi_modelnmonitor_viRegisterVSModel");
	}

	/**
	 * Validate if the list of virtual servers provided for registering targets is valid
	 *
	 * @param virtualServers List of name of the virtual servers to be registered
	 * @return true if all the servers are specified in the correct format else false
	 */
	public static boolean validateServers(String virtualServers)
	{
		ViModelnmonitorUIUtils.ValidationResult validationResult = ViModelnmonitorUIUtils.ValidationResult.VALIDATION_SUCCEEDED;

		if(virtualServers != null && !"".equals(virtualServers)){
			// Entries are split on newline only; a line holding just spaces counts as empty and
			// fails the whole list.
			String[] vsList = virtualServers.split("\n");
			for(String vs : vsList){
				if(vs == null || "".equals(vs.trim())){
					validationResult = ViModelnmonitorUIUtils.ValidationResult.EMPTY_LINE_VIRTUAL_SERVER;
					ViModelnmonitorUIUtils.showFacesErrorMessage(validationResult,VALIDATION_MSG_LAYOUT_ID_ADD);
					return false;
				}
			}

			// check for invalid formats
			String invalidVSList = checkVirtualServerFormat(vsList);
			// Order matters: empty lines are rejected first, then bad formats, then duplicates,
			// and only the first failing check is reported.
			if(invalidVSList.length() != 0){
				validationResult = ViModelnmonitorUIUtils.ValidationResult.INVALID_VS_FORMAT;
				ViModelnmonitorUIUtils.showFacesErrorMessage(validationResult,new String[]{invalidVSList.toString()}, 
						VALIDATION_MSG_LAYOUT_ID_ADD);
				return false;
			}

			// check for duplicates
			for(int i = 0; i < vsList.length; i++){
				vsList[i] = vsList[i].trim();
			}
			String duplicateVSList = checkDuplicateServers(vsList);
			if(duplicateVSList.length() != 0){
				validationResult = ViModelnmonitorUIUtils.ValidationResult.DUPLICATE_VIRTUAL_SERVER;
				ViModelnmonitorUIUtils.showFacesErrorMessage(validationResult,new String[]{duplicateVSList.toString()}, 
						VALIDATION_MSG_LAYOUT_ID_ADD);
				return false;
			}

		}else{
			validationResult = ViModelnmonitorUIUtils.ValidationResult.EMPTY_VIRTUAL_SERVER;
			ViModelnmonitorUIUtils.showFacesErrorMessage( validationResult,VALIDATION_MSG_LAYOUT_ID_ADD);
			return false;
		}
		return true;
	}


	/**
	 *Method to validate target registration inputs.
	 *
	 *@param opFlag String to identify if "Default" or "Override"
	 *@return true if the validation succeeds else false
	 *
	 */
	public static boolean validateTargetRegInputs(String opFlag)
	{
		ViRegisterVSModel registerVSModel = getRegVSModelBean();

		boolean validationSucc = true;
		try{
			/***** Validate target(hypervisor server) inputs *****/
			if("Default".equals(opFlag)){
				/** Validate Default */
				boolean isDefValidationReq = false;
				
				// An empty vsList stops validation here; checkEmptyServerList has already shown
				// the message.
				boolean isServerListEmpty = checkEmptyServerList();
				if(!isServerListEmpty)
				{
					/**
					 * The server list is not empty: validate the default credentials 
					 * if at least one non overridden target(default) is present, then 
					 * check the server list for duplicates.
					 */
					
					isDefValidationReq = defaultValidationCheck();				
					// Default credentials are checked only when at least one row uses them;
					// defaultValidationCheck also assigns them to the first such row as a side
					// effect.
					if(isDefValidationReq){
						ViRegisterVSCredentialData defaultCredData = registerVSModel.getDefaultCredentialData();
						validationSucc = validateTargetCredentialInputs(defaultCredData,"Default");
					}
					if(validationSucc){
						validationSucc = checkBaseListDuplicateServers();
					}
				}
				else
				{
					validationSucc = false;
				}
			}
			else if ("Override".equals(opFlag))
			{
				/** Validate Override */
				ViRegisterVSCredentialData oCredData = registerVSModel.getOverriddenCredentialData();
				validationSucc = validateTargetCredentialInputs(oCredData,"Override");
			}
			return validationSucc;
		}
		catch(Exception e){
			logger.severe("Error occurred during validation", e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), "DM_VS_ERRMSG_VALIDATION_ERROR", "DM_VS_ERRMSG_VALIDATION_ERROR");
		}
		return false;
	}
	

	/**
	 * Common method to validate input values for the hypervisor server login credentials for registering/editing
	 * OVP(Oracle virtual platform) targets.
	 *
	 * @return true if all the inputs are as expected else false
	 * @throws Exception
	 */
	public static boolean validateTargetCredentialInputs(ViRegisterVSCredentialData credData, String mode) throws Exception
	{
		ViModelnmonitorUIUtils.ValidationResult validationResult = ViModelnmonitorUIUtils.ValidationResult.VALIDATION_SUCCEEDED;

		/** Validate target credential inputs */
		validationResult = credData.validateCredentialInputs();
		
		if (!validationResult.equals(ViModelnmonitorUIUtils.ValidationResult.VALIDATION_SUCCEEDED)){
			/** show errors inline */
			if(mode.equals("Default")){
				ViModelnmonitorUIUtils.showErrorMessage(validationResult, credData.getErrorParams() != null? 
						new String[]{credData.getErrorParams()} : null, VALIDATION_MSG_LAYOUT_ID_DEFAULT);
			}
			else if(mode.equals("Override")){
				ViModelnmonitorUIUtils.showFacesErrorMessage(validationResult, credData.getErrorParams() != null? 
						new String[]{credData.getErrorParams()} : null, VALIDATION_MSG_LAYOUT_ID_OVERRIDE);
			}
			else if(mode.equals("Edit")){
				ViModelnmonitorUIUtils.showErrorMessage(validationResult, credData.getErrorParams() != null? 
						new String[]{credData.getErrorParams()} : null, VALIDATION_MSG_LAYOUT_ID_DEFAULT);
			}
			return false;
		}
		
		return true;
	}


	/**
	 * Check if all the virtual servers are specified in one of the valid formats
	 * 
	 * @param vsList string array containing those virtual servers for which validation has to be done
	 * @return invalidVSList which contain invalid VS of the vsList. If no errors then empty string
	 */
	private static String checkVirtualServerFormat(String[] vsList)
	{
		boolean validationErr = false;
		StringBuffer invalidVSList = new StringBuffer();

		for(String vs : vsList){
			vs = vs.trim();
			// A line passes if it is a valid IP, IP range or hostname; it is trimmed first, so
			// surrounding spaces are ignored.
			if(!ViModelnmonitorUIUtils.validateIP(vs)
					&& !ViModelnmonitorUIUtils.validateIPRange(vs)
					&& !ViModelnmonitorUIUtils.validateHostname(vs)){
						invalidVSList.append(vs).append(",");
						validationErr = true;
					}
		}

		// Drops the trailing comma, e.g. "a,b," becomes "a,b".
		if(validationErr){
			// removing extra comma char
			invalidVSList.deleteCharAt(invalidVSList.length()-1);
		}

		return invalidVSList.toString();
	}
	
	/**
	 * 	Check if the virtual server list is empty.
	 */
	private static boolean checkEmptyServerList(){
		if(getRegVSModelBean().getVsList().size() == 0){
			ViModelnmonitorUIUtils.ValidationResult validationResult = ViModelnmonitorUIUtils.ValidationResult.EMPTY_VIRTUAL_SERVER;
			ViModelnmonitorUIUtils.showErrorMessage(validationResult,VALIDATION_MSG_LAYOUT_ID_DEFAULT);
			return true;
		}
		return false;
	}
	
	/**
	 * Check if there is at least one non overridden record available
	 *
	 * @return true if there is atleast one non overridden record(a record for which default credential values are used) else false
	 */
	private static boolean defaultValidationCheck(){
		ViRegisterVSModel registerVSModel = getRegVSModelBean();
		List<ViRegisterVSData> vsList = registerVSModel.getVsList();
		Iterator vsListIter = vsList.iterator();

		while(vsListIter.hasNext()){
			ViRegisterVSData vsData = (ViRegisterVSData)(vsListIter.next());
			// select the entry that uses the default agent and credentials
			if(vsData.getAgentAndCredentials().equals("Default")){
				// set the default credential data for the corresponding Virtual server data
				vsData.setCredentialData(registerVSModel.getDefaultCredentialData());
				return true;
			}
		}

		return false;
	}
	
	/**
	 * check for duplicate server names again for the base list.
	 *
	 * @return true if all elements of the specified virtual server names of base list are unique else false
	 */
	private static boolean checkBaseListDuplicateServers() {

		ViRegisterVSModel registerVSModel = getRegVSModelBean();
		List<String> serverList = new ArrayList<String>();

		List<ViRegisterVSData> vsList = registerVSModel.getVsList();
		Iterator vsListIter = vsList.iterator();

		while(vsListIter.hasNext()){
			serverList.add(((ViRegisterVSData)(vsListIter.next())).getHypervisorTgtName());
		}

		// The names are copied into a new array because checkDuplicateServers sorts its argument
		// in place.
		String duplicateVSList = checkDuplicateServers(serverList.toArray(new String[serverList.size()]));
		if(duplicateVSList.length() !=0){
			ViModelnmonitorUIUtils.ValidationResult validationResult = ViModelnmonitorUIUtils.ValidationResult.DUPLICATE_VIRTUAL_SERVER;
			ViModelnmonitorUIUtils.showErrorMessage(validationResult,new String[]{duplicateVSList.toString()}, VALIDATION_MSG_LAYOUT_ID_DEFAULT);

			return false;
		}

		return true;
	}


	/**
	 * Check for duplicate virtual servers.
	 *
	 * @param vsList list of virtual servers
	 * @return if duplicate entries are present returns that else returns empty string
	 */
	private static String checkDuplicateServers(String [] vsList) {
		boolean validationErr = false;
		// case-insensitive sort so that names differing only in case end up adjacent
		Arrays.sort(vsList, String.CASE_INSENSITIVE_ORDER);
		StringBuffer duplicateVSList = new StringBuffer();

		for(int i =1 ;i<vsList.length ;i++ ){
			// A name repeated three times is listed twice, e.g. {a,A,a} gives "A,a" or similar,
			// once per adjacent equal pair.
			if(vsList[i].equalsIgnoreCase(vsList[i-1])){
				duplicateVSList = duplicateVSList.append(vsList[i]).append(",");
				validationErr = true;
			}
		}
		if(validationErr == true){
			// removing extra comma char
			duplicateVSList.deleteCharAt(duplicateVSList.length()-1);
		}

		return duplicateVSList.toString();
	}

}
