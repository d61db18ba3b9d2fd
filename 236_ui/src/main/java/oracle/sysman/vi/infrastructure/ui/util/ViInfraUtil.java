/*
 * Static helpers for the infrastructure pages: staging job-confirmation data in the inter-page
 * message bean, validating and comparing dotted IPv4 strings by their bit strings, converting
 * InfiniBand switch objects to and from beans and quoted switch-port strings, and fetching a
 * target's credentials. The methods share no state beyond the logger and the IP pattern.
 * constructSwitchPortList writes entries in the "name": ["port"] shape that makeUpIbSwitchBean
 * later splits and strips back into names and ports.
 */
package oracle.sysman.vi.infrastructure.ui.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IbSwitch;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IbSwitchBean;
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class ViInfraUtil {
	
	private final static Logger LOGGER = Logger.getLogger(ViInfraUtil.class);
	
	private static final String IP_REGEX = 
			"^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\."
			+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
			+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
			+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";

	
	/**
	 * Puts the job confirmation data and navigation parameters for the submitted job
	 * into the inter-page message bean.
	 */
	public static void setupViJobConfirmation(ViJobExecution viJobExecution, 
									   String jobSubmitMessage, 
									   String targetName, 
									   String targetType){
		
		//URL of the job page for the submitted job
		String jobUrl = ViDiscoveryUtil.getJobPageUrlByJobName(viJobExecution.getJobName(),false);
		
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		
		ViJobConfirmationData jobData = null;
		
		// A null or empty message falls back to the localized default job-submit text.
		if(SdkViServiceUtil.isEmpty(jobSubmitMessage)){
			jobData= new ViJobConfirmationData(UIUtils.getLocalizedMsg("JOB_SUBMIT_DEFAULT_MESSAGE"), "navigateToLogicalActivity", ipmBean.getParams(), jobUrl);
		}
		else{
			jobData= new ViJobConfirmationData(jobSubmitMessage, "navigateToLogicalActivity", ipmBean.getParams(), jobUrl);
		}
		
		ipmBean.getParams().put("jobConfirmDataInput", jobData);
		ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
		// The target and type keys are written only when non-empty, so an empty argument leaves
		// any existing entry untouched.
		if(!SdkViServiceUtil.isEmpty(targetName)){
			ipmBean.getParams().put("target", targetName);
		}
		if(!SdkViServiceUtil.isEmpty(targetType)){
			ipmBean.getParams().put("type", targetType);
		}
	}
	
	  /**
     * This is the gatekeeper method for IP address validation
     * @param ipAddress the IP address
     * @return true if valid
     */
    public static boolean validateIPAddress(String ipAddress)
	  {
      // The pattern is compiled on each call, and ipAddress must not be null because
      // Pattern.matcher rejects null input.
      Pattern pattern = Pattern.compile(IP_REGEX);
      Matcher matcher = pattern.matcher(ipAddress);
      return matcher.matches();
	  }
    
	public static String getSubnet(String ipValue) {
		String[] ips = ipValue.split("\\.");
		String binaryVal = "";
		for (int i = 0; i < ips.length; i++) {
			int tt = Integer.parseInt(ips[i]);
			String binaryStr = Integer.toBinaryString(tt);
			Integer times = 8 - binaryStr.length();
			for (int j = 0; j < times; j++) {
				binaryStr = "0" + binaryStr;
			}
			binaryVal += binaryStr;
		}
		return binaryVal;
	}
	
	/**
	 * @param num, field num
	 */
	public static boolean isMatchSubnet(String subNet1, String subNet2, int num) {
		if ((null != subNet1) && null != subNet2 
				&& getSubnet(subNet1).substring(0, num - 1).equals(getSubnet(subNet2).substring(0, num - 1)))
			return true;
		return false;
	}
	
	public static IbSwitchBean convertIbSwitchType(IbSwitch ibSwitch){
		IbSwitchBean sw = new IbSwitchBean();
		if(null != ibSwitch){
			// A null switch yields an empty bean; otherwise the first character of the name is
			// dropped.
			sw.setSwitchName(ibSwitch.getName().substring(1));
			sw.setHaSwitchName(ibSwitch.getPairedSwitch());
			sw.setAvailableEports(ibSwitch.getAvailableEports());
			List<String> ports = ibSwitch.getAvailableEports();
			// The first available port becomes the default selection.
			if(null != ports && ports.size() > 0){
				sw.setSelectedEport(ports.get(0));
			}
		}
		return sw ;
	}
	
	public static List<String> constructSwitchPortList(List<IbSwitchBean> ibSwitchs) {
		List<String> switchports = new ArrayList<String>();
		if(null != ibSwitchs && ibSwitchs.size() > 0){
			for(IbSwitchBean ibSwitch: ibSwitchs){
				String selectedPort = ibSwitch.getSelectedEport();
				// Each bean yields two entries, primary then HA, sharing the selected port; switch
				// sw1 with HA sw2 and port p gives "sw1": ["p"] and "sw2": ["p"].
				String swicth = "\"" + ibSwitch.getSwitchName()+"\": [\""+ selectedPort + "\"]";
				String haSwitch = "\"" + ibSwitch.getHaSwitchName()+"\": [\"" + selectedPort + "\"]";
				switchports.add(swicth);
				switchports.add(haSwitch);
			}
		}
		return switchports;
	}
	
	public static List<IbSwitchBean> constructSwitchPortBeanList(List<String> ibSwitchs) {
		List<IbSwitchBean> switchports = new ArrayList<IbSwitchBean>();
		// Only lists of two or four entries, taken as primary and HA pairs, are converted; any
		// other size returns an empty list.
		if(null != ibSwitchs && ibSwitchs.size()==2){
			IbSwitchBean sw = makeUpIbSwitchBean(ibSwitchs.get(0), ibSwitchs.get(1));
			switchports.add(sw);
		}else if(null != ibSwitchs && ibSwitchs.size()==4){
			IbSwitchBean sw1 = makeUpIbSwitchBean(ibSwitchs.get(0), ibSwitchs.get(1));
			IbSwitchBean sw2 = makeUpIbSwitchBean(ibSwitchs.get(2), ibSwitchs.get(3));
			switchports.add(sw1);
			switchports.add(sw2);
		}
		return switchports;
	}
	
	private static IbSwitchBean makeUpIbSwitchBean(String ibSwitch1, String ibSwitch2) {
		String swPort=ibSwitch1;
		String[] swParts = swPort.split(":");
		String haPort=ibSwitch2;
		String[] haParts = haPort.split(":");
		IbSwitchBean sw = new IbSwitchBean();
		// If either string lacks a colon the bean is returned empty. For "sw1": ["p"] the name
		// part loses its quotes to give sw1, and the port part loses the two outer characters on
		// each side to give p; only the name is read from the HA string.
		if(null != swParts && swParts.length > 1 && null != haParts && haParts.length > 1){
			String tri_name=swParts[0].trim();
			String switchName =tri_name.substring(1,tri_name.length()-1);;
			String port_name=swParts[1].trim();
			String portName = port_name.substring(2,port_name.length()-2);
			
			String ha_name=haParts[0].trim();
			String haName =ha_name.substring(1,ha_name.length()-1);;
			List<String> availableEports = new ArrayList<String>();
			availableEports.add(portName);
			sw.setSwitchName(switchName);
			sw.setHaSwitchName(haName);
			sw.setAvailableEports(availableEports);
			sw.setSelectedEport(portName);
		}
		return sw;
	}
	
    public static ViCredential getCredential(String targetName, String targetType){
    	ViCredential viCred=null;
        try {
			// On any failure a warning is logged, an error dialog is shown and null is returned,
			// so callers must handle a null credential.
			viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
		} catch (Exception e) {
			String missCredentialMessage = UIUtils.getLocalizedMsg("CREDENTIALS_EMPTY_ERROR_DETAIL",targetName);
	        LOGGER.warning(missCredentialMessage, new Object[] {  });
	        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "CREDENTIALS_EMPTY_ERROR_DETAIL", "CREDENTIALS_EMPTY_ERROR_DETAIL");
		}
        return viCred;
    }
}
