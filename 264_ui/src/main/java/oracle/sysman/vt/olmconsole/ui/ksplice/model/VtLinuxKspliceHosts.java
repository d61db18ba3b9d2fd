/*
 * Holds the Ksplice state reported for one host, kept mostly as raw strings, and derives display
 * values from them. The status strings are turned into numeric codes, which the hosts bean uses
 * for filtering, and into image paths, which are used for display. The kernel and user-space
 * statuses share one pair of private helpers, so the same text always gives the same code and the
 * same icon. A patch count of exactly "-1" is replaced by a guidance message, and the effective
 * kernel version is cut at its first space.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.model;

import oracle.sysman.emSDK.util.jdk.LangUtil;

public class VtLinuxKspliceHosts {

	private String m_hostName = null;
	private String m_kspliceVersion = null;
	private String m_kspliceStatus = null;
	private String m_baseKernelVersion = null;
	private String m_effectiveKernelVersion = null;
	private String m_kernelStatus = null;
	private String m_kernelPatchesInstalled = null;
	private String m_userSpaceStatus = null;
	private String m_userSpacePkgsInstalled = null;
	private int m_currentStatus = 0;
	private String m_availabilityStatus = null;
	private String m_osVersion = null;
	private String m_distributorVersion = null;
	
	public VtLinuxKspliceHosts(){

	}

	public void setHostName(String hostName){
		m_hostName = hostName;
	}
	
	public String getHostName(){		
		return m_hostName;
	}
	
	public void setKspliceVersion(String kspliceVersion){
		m_kspliceVersion = kspliceVersion;
	}
	
	public String getKspliceVersion(){
		return m_kspliceVersion;
	}
	
	public void setKspliceStatus(String kspliceStatus){
		m_kspliceStatus = kspliceStatus;
	}
	
	public String getKspliceStatus(){
		return m_kspliceStatus;
	}
	
	/**
	 * Only an exact, case-sensitive "Offline" gives the offline icon, and any other non-empty text
	 * gives the online icon. A null or empty status returns null, so the caller gets no image at
	 * all.
	 */
	public String getKspliceStatusImg(){
		String retStr = null;
		
		if(!LangUtil.isEmpty(m_kspliceStatus))
		{
			if(m_kspliceStatus.equals("Offline")){
				retStr = "images/offline_status.png";
			}else{
				retStr = "images/online_status.png";
			}
		}
		
		return retStr;
	}
	
	/**
	 * 
	 * @return
	 * 0 - online
	 * 1 - offline
	 * 
	 * -1 - default
	 */
	public int getKspliceStatusCode(){
		// Uses the same split as getKspliceStatusImg. The 0 and 1 results match the Online and
		// Offline choices the hosts bean offers for its Ksplice filter.
		int retVal = -1;
		
		if(!LangUtil.isEmpty(m_kspliceStatus))
		{
			if(m_kspliceStatus.equals("Offline")){
				retVal = 1;
			}else{
				retVal = 0;
			}
		}
		
		return retVal;
	}
	
	public void setBaseKernelVersion(String baseKernelVersion){
		m_baseKernelVersion = baseKernelVersion;
	}
	
	public String getBaseKernelVersion(){
		return m_baseKernelVersion;
	}

	public void setEffectiveKernelVersion(String effectiveKernelVersion){
		m_effectiveKernelVersion = effectiveKernelVersion;
	}
	
	public String getEffectiveKernelVersion(){
		return m_effectiveKernelVersion;
	}
	
	/**
	 * Keeps only the text before the first space, so "A B" becomes "A". A value with no space is
	 * returned whole, and null stays null.
	 */
	public String getEffectiveKernelVersionString(){
		
		String retStr = null;
		
		if(m_effectiveKernelVersion!=null){
			int spaceIndex = m_effectiveKernelVersion.indexOf(" ");
			retStr = spaceIndex >= 0 ? m_effectiveKernelVersion.substring(0,spaceIndex) : m_effectiveKernelVersion; 
		}
		
		return retStr;		
	}
	
	public void setKenrelStatus(String kernelStatus){
		m_kernelStatus = kernelStatus;
	}
	
	public String getKernelStatus(){
		return m_kernelStatus;
	}
	
	/**
	 * The hosts bean compares this code with its kernel filter value and drops the host when they
	 * differ.
	 */
	public int getKernelStatusCode(){
		return getStatusCode(m_kernelStatus);
	}
	
	public String getkernelStatusImg(){
		return getStatusImg(m_kernelStatus);
	}
	
	public void setKernelPatchesInstalled(String kernelPatchesInstalled){
		m_kernelPatchesInstalled = kernelPatchesInstalled;
	}
	
	public String getKernelPatchesInstalled(){
		return m_kernelPatchesInstalled;
	}
	
	public String getKernelPatchesInstalledDesc(){
		String retStr = "";
		
		// Only the exact string "-1" is swapped for the guidance text. Any other value is returned
		// unchanged, so a null input gives null even though retStr starts out empty.
		if(!LangUtil.isEmpty(m_kernelPatchesInstalled) && m_kernelPatchesInstalled.equals("-1")){
			retStr = "Install/Upgrade/Configure Ksplice Software or please rerun \"uptrack-upgrade -n\" to rebuild the cache";
		}else{
			retStr = m_kernelPatchesInstalled;
		}
		
		return retStr;
	}
	
	public void setUserSpaceStatus(String userSpaceStatus){
		m_userSpaceStatus = userSpaceStatus;
	}
	
	public String getUserSpaceStatus(){
		return m_userSpaceStatus;		
	}
	
	public int getUserSpaceStatusCode(){
		return getStatusCode(m_userSpaceStatus);
	}
	
	public String getUserSpaceStatusImg(){
		return getStatusImg(m_userSpaceStatus);
	}
	
	public void setUserSpacePkgsInstalled(String userSpacePkgsInstalled){
		m_userSpacePkgsInstalled = userSpacePkgsInstalled;		
	}
	
	public String getUserSpacePkgsInstalled(){
		return m_userSpacePkgsInstalled;
	}
	
	public String getUserSpacePkgsInstalledDesc(){
		String retStr = "";
		
		// Same rule as getKernelPatchesInstalledDesc, applied to the user-space package count.
		if(!LangUtil.isEmpty(m_userSpacePkgsInstalled) && m_userSpacePkgsInstalled.equals("-1")){
			retStr = "Install/Upgrade/Configure Ksplice Software or please rerun \"uptrack-upgrade -n\" to rebuild the cache";
		}else{
			retStr = m_userSpacePkgsInstalled;
		}
		
		return retStr;
	}
	
	/**
	 * 1 - up to date, 0 - out of date, 2 - unknown (including empty status)
	 */
	private int getStatusCode(String status){
		int retVal = -1;
		
		// "Up to date" needs an exact match, but "out of date" only needs the phrase to appear
		// somewhere in the text, so a status with extra detail after that phrase still gives 0.
		// Null and empty both fall through to 2.
		if(!LangUtil.isEmpty(status) && status.equals("System is up to date")){
			retVal = 1;
		}else if(!LangUtil.isEmpty(status) && status.contains("System is out of date")){
			retVal = 0;
		}else{
			retVal = 2;
		}
		
		return retVal;
	}

	private String getStatusImg(String status){
		String retStr = null;
		
		// Uses the same three-way test as getStatusCode, so codes 1, 0 and 2 map to the ok,
		// critical and unknown images in that order.
		if(!LangUtil.isEmpty(status) && status.equals("System is up to date")){
			retStr = "images/ok.gif";
		}else if(!LangUtil.isEmpty(status) && status.contains("System is out of date")){
			retStr = "images/criticalind_status.gif";
		}else{
			retStr = "images/unknown.gif";
		}
		
		return retStr;
	}
	
	public void setCurrentStatus(int currentStatus){		
		m_currentStatus = currentStatus;
	}
	
	public int getCurrentStatus(){
		return m_currentStatus;
	}
	
	/**
	 * The parameter has the same name as the field, so "this." is needed to assign the field
	 * rather than the parameter.
	 */
	public void setAvailabilityStatus(String m_availabilityStatus) {
		this.m_availabilityStatus = m_availabilityStatus;
	}

	public String getAvailabilityStatus() {
		return m_availabilityStatus;
	}
	
	public void setOsVersion(String osVersion)
	{
		m_osVersion = osVersion;
	}

	public String getOsVersion()
	{
		return m_osVersion;
	}
	
	public void setDistributorVersion(String distributorVersion)
	{
		m_distributorVersion = distributorVersion;
	}

	public String getDistributorVersion()
	{
		return m_distributorVersion;
	}
}
