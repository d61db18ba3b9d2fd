/*
 * Backs a deployment target page. It holds the chosen target type (MAC addresses by default, or a
 * subnet), the entered MAC list, the subnet IP and netmask, NIC settings, the uploaded MAC file
 * and display flags. validate sets the BMP context from the current execution context and gets a
 * deployed image manager. It then checks that the deployment name is unique, and either checks MAC
 * count, duplicates and format or checks the subnet fields. For MAC targets it finally asks the
 * manager which MACs cannot be provisioned. It returns an empty string on success, otherwise an
 * HTML message.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManager;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.EMHostTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class TargetPageModel {

	private boolean showRadioOptions;
	
	private String deploymentDescription;

	/**
	 * setProvisioningTargetType compares the new value against this one, so it starts as MAC and
	 * is never null.
	 */
	private TargetType provisioningTargetType = TargetType.MAC;
	
	/**
	 * Filled once per initializeData call. getAllOVSTargetTypes removes entries from this same
	 * list.
	 */
	private List<SelectItem> allTargetTypes = new ArrayList<SelectItem>();
			
	private List<MacAddress> macAddressList;


	private String subnetIP;
	private String netmask;
	private int networkInterfaceCount;
	
	private List<EMHostTarget> emHosttartgetList = new ArrayList<EMHostTarget>();
	
	private boolean showMacGroup;
	private boolean showEMHostGroup;
	private boolean showSubnetGroup;
	private boolean showAutoRegisterOption;
	
	private String numberOfNics;
	private String bootableNic;
	
	private UploadedFile macAddressFile;
	private UploadedFile oldMacAddressFile;
	private RichInputFile inputFile = new RichInputFile();
	
	
	/**
	 * True after setProvisioningTargetType switches to a different type, and false after it is set
	 * to the same type again.
	 */
	private boolean reInitialise;
	
	private List<SubnetTarget> targetsProvisioned = new ArrayList<SubnetTarget>();

	private boolean registerOracleVMServer;
	
	private String deploymentName;
	private List<SelectItem> operatingSystemTypes = new ArrayList<SelectItem>();
	private RichTable emHostTargetTable;
	private String selectedOperatingSystem ="Oracle VM Server";
	private String ovmManagerName = "";
	private String dIGuid = ""; 
	/**
	 * Starts true, so MAC removal is disabled until something enables it.
	 */
	private boolean macRemoveDisabled = true;
	
	/**
	 * Rebuilt on every getSubnetConf call from subnetIP and netmask.
	 */
	List<SubnetTargetBean> subnetConf = new ArrayList<SubnetTargetBean>();
	
	/**
	 * Looked up once per instance with the client locale. It supplies every title and error text
	 * that validate builds.
	 */
	private ResourceBundle bundle = ResourceBundle.getBundle(
			"oracle.sysman.vt.ovsprovisioning.ui.deployment.VtOvsUiMsg",
			NLSUtil.getClientLocale());
	
	public TargetPageModel(){
		// Sets up the lists and fills the target type choices before any getter is used.
		initializeData();
		
	}
	public String getDIGuid() {
		return dIGuid;
	}
	public void setDIGuid(String guid) {
		this.dIGuid = guid;
	}
	
	public boolean getEditMode(){
		return false;
	}
	
	/**
	 * Returns "" when every check passes and the first failing group's HTML message otherwise.
	 * message is still empty at each early return, so those returns carry only their own text.
	 */
	public String validate(){
		String message = "";
		String duplicateEntries	= "<html><b>"+ bundle.getString("DUPLICATE_ENTRIES")+"</b></br>";
		
		EMExecutionContext emExecContext = EMExecutionContext
					.getExecutionContext();
			// A failure to set the context only shows an error dialog. Validation then carries on
			// and still asks for the manager.
			try {
				BMPContext.setContext(emExecContext.getConnection(),
						emExecContext.getLocale(), emExecContext.getEMUser());
			} catch (SQLException sqe) {
				String errorMessage = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
						"EM_03353", null,
						AdfUtil.getClientLocale());
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMessage, errorMessage);
			}
			DeployedImageManagerFactory deployedImageFactory = DeployedImageManagerFactory.getInstance();
			DeployedImageManager deployedImageManager = null;

			// Without a manager no check can run, so the exception text becomes the whole result.
			try {
				deployedImageManager = deployedImageFactory.getDeployedImageManager();
			} catch (BMPException e) {
				return message + e.getLocalizedMessage();
			}
		
		
		// Uniqueness is checked only when a name has been entered. A true result from the manager
		// means the name is already taken.
		if(null != getDeploymentName() ){
			
			
			try {
				boolean imageNameExists = deployedImageManager.checkDeployedImageNameUniqueness(getDeploymentName());
				if(imageNameExists){
					message = message + bundle.getString("IMAGE_WITH_SAME_NAME_EXISTS");
					return message;
				}
				
			} catch (BMPException e) {
				return message + e.getLocalizedMessage();
			}
		}

		if (getProvisioningTargetType().equals(TargetType.MAC)) {
			// An empty MAC list fails at once, before the duplicate and format checks.
			if (getMacAddressList().size() == 0) {
				message = message + bundle.getString("ADD_TARGETS");
				return message;
			}
			List<MacAddress> macList = getMacAddressList();
			// Duplicates are found by size alone: for a list like [a, b, a] the set holds 2 items
			// against 3, so the duplicate message is returned. This relies on MacAddress equality.
			Set<MacAddress> macAddressSet = new HashSet<MacAddress>();
			macAddressSet.addAll(macList);
			if(macAddressSet.size() < macList.size()) {
				message = message + duplicateEntries + "</html>";
				return message;
			}
			String invalidMacErrorTitle = "<html><b>"+bundle.getString("INVALID_MACS")+"</b><br>";
			String invalidMacs = "";
			// Collects every malformed MAC, each followed by a line break, so the message lists
			// all of them instead of stopping at the first.
			for (MacAddress macAddress : getMacAddressList()) {
				if(!validMac(macAddress.getMacAddress())){
					invalidMacs = invalidMacs + macAddress.getMacAddress() +"<br>";
				}		
			}
			if (!"".equals(invalidMacs)){
				message = message+ invalidMacErrorTitle + invalidMacs + "</html>";
				return message;
			}  
			
		}
		// This branch always returns, so the provisioning check below runs only for MAC targets.
		if (getProvisioningTargetType().equals(TargetType.SUBNET)){
			String invalidSubnetInfo = "<html><b>"+bundle.getString("SUBNET_INFO_MISSING")+"</b><br>";
			// A missing IP or mask stops validation before either format check.
			if(null == getSubnetIP() || null == getNetmask()){
				message = message + invalidSubnetInfo + "</html>";
				return message;
			}
			// subnet IP validation
			if (!OVSCompUIUtil.validateIP(getSubnetIP())) {
				message = message + getSubnetIP() + ": " + bundle.getString("SUBNET_IP_INVALID") + "<br>";
			}
			// subnet mask validation
			if (!OVSCompUIUtil.validateIP(getNetmask())) {
				message = message + getNetmask() + ": " + bundle.getString("SUBNET_MASK_INVALID") + "<br>";
			}	
			// Earlier branches returned, so message holds only the subnet errors here. The title
			// is put in front only when there is at least one.
			if (null != message && message.length() > 0) {
				message = invalidSubnetInfo + message + "</html>";
			}
			return message;
		} 	
		// Reached only when the MAC list is non-empty, free of duplicates and well formed.
		if (getProvisioningTargetType().equals(TargetType.MAC)) {
			String targetsNotValidForProvisioning = null;
			List<String> targetsToBeProvisioned = new ArrayList<String>();
			if (getProvisioningTargetType().equals(TargetType.MAC)) {
				for (MacAddress macAddress : getMacAddressList()) {
					// Colon separators become hyphens for the manager call: 00:1A:2B:3C:4D:5E
					// becomes 00-1A-2B-3C-4D-5E.
					targetsToBeProvisioned.add(macAddress.getMacAddress().replace(':', '-'));
				}
			} 
			try {
				targetsNotValidForProvisioning = deployedImageManager.checkIfTargetsValidForProvisioning(targetsToBeProvisioned);
				// A null or empty answer means every MAC can be provisioned, and the still-empty
				// message is returned.
				if(null==targetsNotValidForProvisioning|| "".equals(targetsNotValidForProvisioning) ){
					return message;
				}	
				
				String invalidTargetsErrorTitle = "<html><b>"	+ bundle.getString("INVALID_TARGETS_FOR_PROVISIONING")+"</b><br>";
				message = message + invalidTargetsErrorTitle;
				String invalidTargetsErrorText = bundle.getString("INVALID_TARGETS_FOR_PROVISIONING_TEXT") + "<br>";
				message = message + invalidTargetsErrorText + targetsNotValidForProvisioning + "</html>";
				return message;
				
			} catch (BMPException e) {

				// A BMPException returns its message after the message built so far, so
				// validation fails.
				return message + e.getLocalizedMessage();
			}
			
		}
				
		return message;
		
	}
	/**
	 * Needs exactly six colon-separated parts, each made only of hex digits. 00:1A:2B:3C:4D:5E
	 * passes, and a hyphenated address is one token, so it fails. The pattern allows any length
	 * per part. StringTokenizer skips empty tokens, so consecutive colons count as one separator.
	 * Null or empty input returns false.
	 */
	private boolean validMac(String mac) {
		if(mac != null && !"".equals(mac)){
			StringTokenizer st = new StringTokenizer(mac, ":");
			if(st.countTokens() != 6)
				return false;
			while(st.hasMoreElements()){
				String elem = (String)st.nextElement();
				if(!elem.matches("[0-9A-Fa-f]*"))
					return false;
			}
			return true;
		}
		return false;
	}
	
	
	/**
	 * Replaces the MAC and host lists but appends to allTargetTypes without clearing it, so each
	 * further call adds another entry per target type.
	 */
	public void initializeData() {
		macAddressList = new ArrayList<MacAddress>();
		emHosttartgetList = new ArrayList<EMHostTarget>();
		List<TargetType> allT = Arrays.asList(TargetType.values());
		for (TargetType t : allT) {
			// Each choice keeps the TargetType as its value and shows the client-locale label.
			allTargetTypes.add(new SelectItem(t, t.getLocalizedValue(NLSUtil.getClientLocale())));
		}
	}
	
	
	public List<SelectItem> getOperatingSystemTypes() {
		return operatingSystemTypes;
	}

	public void setShowRadioOptions(boolean showRadioOptions) {
		this.showRadioOptions = showRadioOptions;
	}

	public boolean isShowRadioOptions() {
		return showRadioOptions;
	}

	public void setMacAddressList(List<MacAddress> macAddressList) {
		this.macAddressList = macAddressList;
	}

	public List<MacAddress> getMacAddressList() {
		return macAddressList;
	}

	public void setSubnetIP(String subnetIP) {
		this.subnetIP = subnetIP;
	}

	public String getSubnetIP() {
		return subnetIP;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetworkInterfaceCount(int networkInterfaceCount) {
		this.networkInterfaceCount = networkInterfaceCount;
	}

	public int getNetworkInterfaceCount() {
		return networkInterfaceCount;
	}

	public void setEmHosttartgetList(List<EMHostTarget> emHosttartgetList) {
		this.emHosttartgetList = emHosttartgetList;
	}

	public List<EMHostTarget> getEmHosttartgetList() {
		return emHosttartgetList;
	}

	public void setProvisioningTargetType(TargetType provisioningTargetType) {
		// compareTo throws on null. Only a change of type sets reInitialise to true, and setting
		// the current type again resets it to false.
		if (this.provisioningTargetType.compareTo(provisioningTargetType) == 0) {
			this.reInitialise = false;

		}else{
			this.reInitialise = true;

		}

		this.provisioningTargetType = provisioningTargetType;

	}

	public TargetType getProvisioningTargetType() {
		return provisioningTargetType;
	}

	public void setShowMacGroup(boolean showMacGroup) {
		this.showMacGroup = showMacGroup;
	}

	public boolean isShowMacGroup() {
		return showMacGroup;
	}

	public void setShowEMHostGroup(boolean showEMHostGroup) {
		this.showEMHostGroup = showEMHostGroup;
	}

	public boolean isShowEMHostGroup() {
		return showEMHostGroup;
	}

	public void setShowSubnetGroup(boolean showSubnetGroup) {
		this.showSubnetGroup = showSubnetGroup;
	}

	public boolean isShowSubnetGroup() {
		return showSubnetGroup;
	}

	public void setShowAutoRegisterOption(boolean showAutoRegisterOption) {
		this.showAutoRegisterOption = showAutoRegisterOption;
	}

	public boolean isShowAutoRegisterOption() {
		return showAutoRegisterOption;
	}

	public void setNumberOfNics(String numberOfNics) {
		this.numberOfNics = numberOfNics;
		// Every NIC count change resets the bootable NIC to eth0. A bootableNic set after this
		// call is kept, and one set before it is lost.
		this.bootableNic = "eth0";
	}

	public String getNumberOfNics() {
		return numberOfNics;
	}

	public void setBootableNic(String bootableNic) {
		this.bootableNic = bootableNic;
	}

	public String getBootableNic() {
		return bootableNic;
	}

	public void setMacAddressFile(UploadedFile macAddressFile) {
		this.macAddressFile = macAddressFile;
	}

	public UploadedFile getMacAddressFile() {
		return macAddressFile;
	}

	public void setInputFile(RichInputFile inputFile) {
		this.inputFile = inputFile;
	}

	public RichInputFile getInputFile() {
		return inputFile;
	}

	public void setOldMacAddressFile(UploadedFile oldMacAddressFile) {
		this.oldMacAddressFile = oldMacAddressFile;
	}

	public UploadedFile getOldMacAddressFile() {
		return oldMacAddressFile;
	}

	public void setReInitialise(boolean reInitialise) {
		this.reInitialise = reInitialise;
	}

	public boolean isReInitialise() {
		return reInitialise;
	}

	public void setAllTargetTypes(List<SelectItem> allTargetTypes) {
		this.allTargetTypes = allTargetTypes;
	}

	public List<SelectItem> getAllTargetTypes() {
		return allTargetTypes;
	}

	/**
	 * Removes the entry whose type value is RE_IMAGE from the shared list itself, so
	 * getAllTargetTypes also lacks it afterwards. If several entries match, only the last is
	 * removed. If none match, remove(null) leaves the list unchanged.
	 */
	public List<SelectItem> getAllOVSTargetTypes() {
		SelectItem toBeRemoved = null;
		for(SelectItem sI : allTargetTypes){
			if (((TargetType) sI.getValue()).getValue().equals("RE_IMAGE"))
				toBeRemoved = sI;
		}
		allTargetTypes.remove(toBeRemoved);
		return allTargetTypes;
	}


	public void setEmHostTargetTable(RichTable emHostTargetTable) {
		this.emHostTargetTable = emHostTargetTable;
	}

	public RichTable getEmHostTargetTable() {
		return emHostTargetTable;
	}

	public void setRegisterOracleVMServer(boolean registerOracleVMServer) {
		this.registerOracleVMServer = registerOracleVMServer;
	}

	public boolean isRegisterOracleVMServer() {
		return registerOracleVMServer;
	}

	public void setOvmManagerName(String ovmManagerName) {
		this.ovmManagerName = ovmManagerName;
	}

	public String getOvmManagerName() {
		return ovmManagerName;
	}

	public void setDeploymentName(String deploymentName) {
		this.deploymentName = deploymentName;
	}

	public String getDeploymentName() {
		return deploymentName;
	}
	
	
	public void setSelectedOperatingSystem(String selectedOperatingSystem) {
		this.selectedOperatingSystem = selectedOperatingSystem;
	}

	public String getSelectedOperatingSystem() {
		return selectedOperatingSystem;
	}

	public void setDeploymentDescription(String deploymentDescription) {
		this.deploymentDescription = deploymentDescription;
	}

	public String getDeploymentDescription() {
		return deploymentDescription;
	}

	public void setTargetsProvisioned(
			List<SubnetTarget> targetsProvisioned) {
		this.targetsProvisioned = targetsProvisioned;
	}

	public List<SubnetTarget> getTargetsProvisioned() {
		return targetsProvisioned;
	}


	public void setSubnetConf(List<SubnetTargetBean> subnetConf) {
		this.subnetConf = subnetConf;
	}

	/**
	 * Ignores whatever the list held before, including a list passed to setSubnetConf, which gets
	 * cleared. It always returns one bean built from the current subnetIP and netmask.
	 */
	public List<SubnetTargetBean> getSubnetConf() {
		
		SubnetTargetBean subTarget = new SubnetTargetBean();
		subTarget.setIPAddress(subnetIP);
		subTarget.setSubnetMask(netmask);
		subnetConf.clear();
		subnetConf.add(subTarget);
		return subnetConf;
	}
	public void setMacRemoveDisabled(boolean macRemoveDisabled) {
		this.macRemoveDisabled = macRemoveDisabled;
	}

	public boolean isMacRemoveDisabled() {
		return macRemoveDisabled;
	}
}
