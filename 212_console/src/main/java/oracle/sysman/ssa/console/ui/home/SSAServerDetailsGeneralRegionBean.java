/*
 * Backs the general region of a server details view. regionPreTask records the target name and
 * type, then loads an SSAServerDetails for that name from the data store, and the getters read
 * their values from that loaded object rather than from the fields the setters write.
 * regionPreTask must run first; before it does, the getters read the empty SSAServerDetails
 * created at construction. The date getters turn stored strings into display text in the client
 * locale and the default time zone, and return an empty string when there is no value.
 */
package oracle.sysman.ssa.console.ui.home;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.console.service.SSAServerDetails;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAServerDetailsGeneralRegionBean extends EMObject {

	/**
	 * Target name used as the data-store key; it is kept across calls so that a later
	 * regionPreTask with a null name reloads the same target.
	 */
	private String vmTarget_Name = null;
	private String vmTarget_Type = null;
	
	// Following are list of data-elements
	private String status;
	private String os;
	private String upSince;
	private String zone;
	private String requestSD;
	private String requestED;
	private String requestPSD;
	private String requestPED;
	private String machineED;
	private String hostNameTp;
	private String hostIpAddress;
	private String tags;
	
	/**
	 * Created empty so that getters called before regionPreTask have an object to read; each
	 * successful load replaces it.
	 */
	private SSAServerDetails serverDetails = new SSAServerDetails();
	/**
	 * Message bundle name used to build the localized load error.
	 */
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
	
	/**
	 * Loads the details for tn and returns the region name. A null tn or tp leaves the previous
	 * value in place, so a call with nulls reloads the last target.
	 */
	public String regionPreTask(String tn, String tp)
	 {
		
		 if(tn != null)
			 vmTarget_Name = tn;  // Retain the targetName
		 if(tp != null)
		     vmTarget_Type = tp;  // Retain the targetType
		    
		 // Load region data from model here.
		 //----------------------------------

		 try
		 {
			//get the serverDetails.
		 	serverDetails=  SSAServerDetailsDataStore.getserverDetailForGeneralregion(vmTarget_Name);
			
		 }
		 catch(Throwable th)
		 {
			 // Any failure, including errors, is rethrown as a system exception that carries the
			 // localized load message and the original cause; the assignment never happened, so
			 // the details loaded earlier stay in place.
			 LocalizedMessage msg =
                 new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,
                                      "SSA_SERVERDETAILS_GENERAL_REGION_LOAD_ERROR");
		     throw new EMSystemException(MessageType.ERROR, msg, null, th);
		 }
		 // Return region Name of our view.
		 return "ssaServerDetailsGeneralRegion";

	 }
	 
	 // setters & getters
	 
	 public void setVmTarget_Name(String vmTarget_Name) {
		this.vmTarget_Name = vmTarget_Name;
	 }
	
	 public String getVmTarget_Name() {
		return serverDetails.getTarget_name();
	 }
	
	 public void setVmTarget_Type(String vmTarget_Type) {
		this.vmTarget_Type = vmTarget_Type;
	 }
	
	 public String getVmTarget_Type() {
		// Returns this fixed type string whatever regionPreTask or the setter received.
		return "oracle_vm_guest"; 
	 }
	
	 public void setStatus(String status) {
		this.status = status;
	 }
	
	 public String getStatus() {
		return serverDetails.getStatus();
	 }
	
	 public void setOs(String os) {
		this.os = os;
	 }
	
	 public String getOs() {
		return serverDetails.getOs();
	 }
	
	 public void setUpSince(String upSince) {
		this.upSince = upSince;
	 }
	
	 /**
	  * The stored value is treated as elapsed milliseconds and subtracted from the current time,
	  * so "60000" yields the moment one minute before now, formatted for the client locale.
	  */
	 public String getUpSince() {
		
	        String upSinceStr = serverDetails.getUp_since();
	        // Null, non-numeric, zero and negative values all display as an empty string.
	        if(upSinceStr == null )
	        {
	        	return "";
	        }
	        try {
	        	long upSinceNum = Long.parseLong(upSinceStr);
	        	if(upSinceNum <= 0)
	        	{
	        		return "";
	        	}
	            Date date =  new Date();
	            date.setTime(date.getTime() - upSinceNum);
	            Locale locale = NLSUtil.getClientLocale();
	            return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
	        } catch (NumberFormatException nfe) {
	           return "";
	        }
	 }
	
	 public void setZone(String zone) {
		this.zone = zone;
	 }
	
	 public String getZone() {
		return serverDetails.getZone();
	 }
	
	 public void setRequestSD(String requestSD) {
		this.requestSD = requestSD;
	 }
	
	 /**
	  * Parses the stored request start string as a GMT time, then formats it for the client locale
	  * in the default time zone; a null string gives an empty string. The three other request date
	  * getters follow the same steps with their own fields.
	  */
	 public String getRequestSD() {
        Locale locale = NLSUtil.getClientLocale();
        String dateString = serverDetails.getRequest_sd();
        if(dateString != null) {
        	Date date = SSAServiceHelper.getDateFromString(dateString, TimeZone.getTimeZone("GMT"));
        	return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
        }
        return "";
	 }
	
	 public void setRequestPSD(String requestPSD) {
		this.requestPSD = requestPSD;
	 }
	
	 public String getRequestPSD() {
		 Locale locale = NLSUtil.getClientLocale();
	        String dateString = serverDetails.getRequest_psd();
	        if(dateString != null) {
	        	Date date = SSAServiceHelper.getDateFromString(dateString, TimeZone.getTimeZone("GMT"));
	        	return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
	        }
	        return "";
	 }
	
	 public void setRequestPED(String requestPED) {
		this.requestPED = requestPED;
	 }
	
	 public String getRequestPED() {
		 Locale locale = NLSUtil.getClientLocale();
	        String dateString = serverDetails.getRequest_ped();
	        if(dateString != null) {
	        	Date date = SSAServiceHelper.getDateFromString(dateString, TimeZone.getTimeZone("GMT"));
	        	return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
	        }
	        return "";
	 }
	 
	 public void setMachineED(String machineED) {
			this.machineED = machineED;
		 }
		
	 /**
	  * Unlike the request dates, the machine expiry string goes straight to
	  * SSAServiceHelper.getDateDisplayString, with no GMT parse and no null check here.
	  */
	 public String getMachineED() {
		 Locale locale = NLSUtil.getClientLocale();
		 String dateString = serverDetails.getMachine_expiry();
		 return SSAServiceHelper.getDateDisplayString(dateString, locale);
		 }
	 
	 public void setRequestED(String requestED) {
			this.requestED = requestED;
		 }
		
	 public String getRequestED() {
		 Locale locale = NLSUtil.getClientLocale();
	        String dateString = serverDetails.getRequest_ed();
	        if(dateString != null) {
	        	Date date = SSAServiceHelper.getDateFromString(dateString, TimeZone.getTimeZone("GMT"));
	        	return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
	        }
	        return "";
	 }
	 
	 public String getHostName(){
		return serverDetails.getHostName();
	 }
	 /**
	  * Prefers the host name and falls back to the target name when SSAModelUtil.isEmpty reports
	  * the host name empty.
	  */
	 public String getCalculatedServerName(){
		 if(SSAModelUtil.isEmpty(serverDetails.getHostName()))
		 {
			 return serverDetails.getTarget_name();
		 }
		 else
		 {
			 return serverDetails.getHostName();
		 }
	 }

	/**
	 * Falls back to the host name only when the value is null; an empty string is returned as it
	 * is.
	 */
	public String getHostNameTp() {
		String hostNameTp = serverDetails.getHostNameTp();
		if(hostNameTp == null)
		{
			hostNameTp = getHostName();
		}
		return hostNameTp;
	}

	public String getHostIpAddress() {
		return serverDetails.getIpAddress();
	}
	
	public void setTags(String tags)
	{
		this.tags = tags;
	}
	
	public String getTags(){
		
		return serverDetails.getTags(); 
	}
}
