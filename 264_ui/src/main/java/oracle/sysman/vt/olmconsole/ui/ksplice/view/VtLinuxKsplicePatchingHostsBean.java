/*
 * Backs a JSF list of Ksplice hosts. init loads the list from VtLinuxKspliceDataStore: the
 * disabled hosts when the mode is -2, and otherwise the enabled hosts, which
 * filterKsplicePatchingHostsList then narrows in place. Status filters come from two sources, the
 * incoming-parameter "Ip" fields and the search-form (ASF) fields, and the mode decides which
 * kernel and user-space pair applies. Setting either Ip field resets everything and reloads, while
 * the mode and the search-form values take effect only on the next init or reset.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.ksplice.applicationModule.VtLinuxKspliceDataStore;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceHosts;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

public class VtLinuxKsplicePatchingHostsBean extends EMObject{
	private List<VtLinuxKspliceHosts> m_lkHosts = null;
	private String m_searchType = "1";
	private String m_linuxKsplicePatchingHostName = null;
	/**
	 * In every status field of this bean, -1 means no filter, and 0, 1 and 2 match the codes that
	 * VtLinuxKspliceHosts returns.
	 */
	private Integer m_kernelStatusIp = -1;
	private Integer m_userSpaceStatusIp = -1;
	/**
	 * -2 lists Ksplice-disabled hosts and -1 filters by the search-form values. As the title and
	 * column getters show, 1 focuses on kernel status and 0 on user-space status.
	 */
	private Integer m_kspliceMode = -1;

	private static final Logger m_logger = Logger.getLogger(VtLinuxKsplicePatchingHostsBean.class);

	/**
	 * Runs with the field defaults: mode -1, no host name and every filter at -1. The result is
	 * the enabled list left unfiltered.
	 */
	public VtLinuxKsplicePatchingHostsBean(){
		init();
	}

	public void init(){
		// Any failure is logged and swallowed. m_lkHosts then keeps its previous value, which is
		// null right after resetBean.
		try {
			// Disabled hosts are returned as loaded; only the enabled list goes through the status
			// filters.
			if(m_kspliceMode==-2){
				m_lkHosts = VtLinuxKspliceDataStore.getKspliceDisabledHosts(m_linuxKsplicePatchingHostName);
			}
			else{
				m_lkHosts = VtLinuxKspliceDataStore.getKspliceHosts(m_linuxKsplicePatchingHostName);
				filterKsplicePatchingHostsList();
			}
		} catch (Exception e) {
			m_logger.severe("Initialize properties error.",e);
		}
	}

	public void setSearchType(String searchType){
		m_searchType = searchType;
	}

	public String getSearchType(){
		return m_searchType;
	}

	public String getLinuxKsplicePatchingHostName(){
		return m_linuxKsplicePatchingHostName;
	}

	public void setLinuxKsplicePatchingHostName(String linuxKsplicePatchingHostName){
		m_linuxKsplicePatchingHostName = linuxKsplicePatchingHostName;
	}

	public List<VtLinuxKspliceHosts> getLinuxKsplicePatchingHosts(){
		return m_lkHosts;
	}

	public void setLinuxKsplicePatchingHosts(List<VtLinuxKspliceHosts> lkHosts){
		m_lkHosts = lkHosts;
	}

	public int getTotalHosts(){
		// Counts the hosts left after filtering, not everything the store returned.
		return m_lkHosts.size();
	}

	public Integer getKernelStatusIp() {
		return m_kernelStatusIp;
	}

	public void setKernelStatusIp(Integer kernelStatus) {
		// resetBean clears the host name and every filter before the new value is stored, so the
		// init that follows applies only this one status filter. The mode is kept.
		resetBean();
		m_kernelStatusIp = kernelStatus;
		init();
	}

	public Integer getUserSpaceStatusIp() {
		return m_userSpaceStatusIp;
	}

	public void setUserSpaceStatusIp(Integer userSpaceStatusIp) {
		// Each Ip setter clears the other Ip field, so kernel and user-space parameters never
		// combine through these setters.
		resetBean();
		m_userSpaceStatusIp = userSpaceStatusIp;
		init();
	}


	/**
	 * Does not reload the list; the new mode is used on the next init or reset.
	 */
	public void setKspliceMode(Integer kspliceMode){
		m_kspliceMode = kspliceMode;
	}
	public Integer getKspliceMode(){
		return m_kspliceMode;
	}

	public String getKsplicePatchingHostsTitle(){
		String retStr = "";

		// For example, mode 1 with kernel filter 0 gives the enabled-hosts message followed by ":
		// Kernel Status: Non-Compliant". A filter of -1 leaves just ": Kernel Status", and mode -1
		// adds no suffix.
		if(m_kspliceMode==-2){
			retStr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_KSPLICE_DISABLED_LINUX_HOSTS");
		}
		else{
			retStr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_KSPLICE_ENABLED_LINUX_HOSTS");

			if(m_kspliceMode==1)
			{
				retStr += ": Kernel Status" ;
				switch (m_kernelStatusIp) {
				case 0: retStr += ": Non-Compliant";
				break;

				case 1: retStr += ": Compliant";
				break;

				case 2: retStr += ": Compliance Unknown";
				break;

				default:
					break;
				}
			}
			else if (m_kspliceMode==0) {
				retStr += ": User Space Status" ;
				switch (m_userSpaceStatusIp) {
				case 0: retStr += ": Non-Compliant";
				break;

				case 1: retStr += ": Compliant";
				break;

				case 2: retStr += ": Compliance Unknown";
				break;

				default:
					break;
				}
			}
		}

		return retStr;
	}

	/**
	 * Both columns show in modes -2 and -1. Mode 0 hides the kernel column here, and mode 1 hides
	 * the user-space column in the next getter.
	 */
	public Boolean getIsKernelStatusColVisible(){
		Boolean retVal = true;

		if(m_kspliceMode == 0){
			retVal = false;
		}		
		return retVal;
	}

	public Boolean getIsUserSpaceStatusColVisible(){
		Boolean retVal = true;

		if(m_kspliceMode == 1){
			retVal = false;
		}

		return retVal;
	}

	@Override
	public void reset() {
		// Reloads with the current filters and host name. Clearing them is resetBean's job.
		init();
	}

	public void resetBean(){	
		// Does not reload and leaves the mode unchanged. The list stays null until init runs
		// again.
		m_lkHosts = null;	
		m_searchType = "1";
		m_linuxKsplicePatchingHostName = null;
		m_kernelStatusIp = -1;
		m_userSpaceStatusIp = -1;
		resetASF();
	}

	private List<SelectItem> m_kspliceStatusTypes;
	public List<SelectItem> getKspliceStatusTypes() {

		// Built once and cached. The values -1, 0 and 1 line up with "no filter" and
		// getKspliceStatusCode.
		if(m_kspliceStatusTypes==null)
		{
			m_kspliceStatusTypes = new ArrayList<SelectItem>();
			m_kspliceStatusTypes.add(new SelectItem(-1, "ALL"));
			m_kspliceStatusTypes.add(new SelectItem(0, "Online"));
			m_kspliceStatusTypes.add(new SelectItem(1, "Offline"));
		}
		return m_kspliceStatusTypes;
	}

	private Boolean m_isKspliceStatusASFVisible = false;
	private Integer m_kspliceStatus = -1;
	private List<SelectItem> m_compliantTypes;

	public Boolean getIsKspliceStatusASFVisible() {
		return m_isKspliceStatusASFVisible;
	}

	public void setIsKspliceStatusASFVisible(Boolean isKspliceStatusASFVisible) {
		m_isKspliceStatusASFVisible = isKspliceStatusASFVisible;

	}

	public Integer getKspliceStatus() {
		return m_kspliceStatus;
	}

	public void setKspliceStatus(Integer kspliceStatus) {
		m_kspliceStatus = kspliceStatus;		
	}

	public List<SelectItem> getCompliantTypes(){		
		// Built once and cached. The values 1, 0 and 2 match getStatusCode, and -1 means no
		// filter.
		if(m_compliantTypes==null)
		{
			m_compliantTypes = new ArrayList<SelectItem>();
			m_compliantTypes.add(new SelectItem(-1, "ALL"));
			m_compliantTypes.add(new SelectItem(1, "Compliant"));
			m_compliantTypes.add(new SelectItem(0, "Non-Compliant"));
			m_compliantTypes.add(new SelectItem(2, "Compliance Unknown"));
		}
		return m_compliantTypes;
	}

	private Boolean m_isKernelStatusASFVisible = false;
	private Integer m_kernelStatus = -1;

	public Boolean getIsKernelStatusASFVisible() {
		return m_isKernelStatusASFVisible;
	}

	public void setIsKernelStatusASFVisible(Boolean isKernelStatusASFVisible) {
		m_isKernelStatusASFVisible = isKernelStatusASFVisible;
	}

	public Integer getKernelStatus() {
		return m_kernelStatus;
	}

	public void setKernelStatus(Integer kernelStatus) {
		m_kernelStatus = kernelStatus;
	}

	private Boolean m_isUserSpaceStatusASFVisible = false;
	private Integer m_userSpaceStatus = -1;

	public Boolean getIsUserSpaceStatusASFVisible() {
		return m_isUserSpaceStatusASFVisible;
	}

	public void setIsUserSpaceStatusASFVisible(Boolean isUserSpaceStatusASFVisible) {
		m_isUserSpaceStatusASFVisible = isUserSpaceStatusASFVisible;
	}

	public Integer getUserSpaceStatus() {
		return m_userSpaceStatus;
	}

	public void setUserSpaceStatus(Integer userSpaceStatus) {
		m_userSpaceStatus = userSpaceStatus;
	}

	public void resetASF(){
		m_isKspliceStatusASFVisible = false;
		m_kspliceStatus = -1;

		m_isKernelStatusASFVisible = false;
		m_kernelStatus = -1;

		m_isUserSpaceStatusASFVisible = false;
		m_userSpaceStatus = -1;
	}

	public void filterKsplicePatchingHostsList(){

		int kernelStatus = -1;
		int userSpaceStatus = -1;
		
		// mode -1 uses the search-form filters, other modes use the incoming parameters
		if(m_kspliceMode==-1){
			kernelStatus = m_kernelStatus;
			userSpaceStatus = m_userSpaceStatus;
		}else{
			kernelStatus = m_kernelStatusIp;
			userSpaceStatus = m_userSpaceStatusIp;
		}
				
		// The Ksplice online/offline filter always comes from the search form, whatever the mode.
		// When all three filters are -1, the list is left exactly as loaded.
		if(m_kspliceStatus>-1 || kernelStatus>-1 || userSpaceStatus>-1){

			// The loop walks a copy so that removing from m_lkHosts does not disturb the
			// iteration. VtLinuxKspliceHosts defines no equals, so remove drops that exact object.
			List<VtLinuxKspliceHosts> patchingHosts = new ArrayList<VtLinuxKspliceHosts>(m_lkHosts);													
			
			for(VtLinuxKspliceHosts patchingHost :patchingHosts){
																
				// A host is removed at the first active filter it fails, and the else-if chain
				// stops there. For example, kspliceStatus 0 with kernelStatus 1 keeps only hosts
				// that are online and whose kernel is up to date.
				if(m_kspliceStatus>-1 && m_kspliceStatus != patchingHost.getKspliceStatusCode()){
					m_lkHosts.remove(patchingHost);
				}else if(kernelStatus>-1 && kernelStatus != patchingHost.getKernelStatusCode()){
					m_lkHosts.remove(patchingHost);
				}else if(userSpaceStatus>-1 && userSpaceStatus != patchingHost.getUserSpaceStatusCode()){
					m_lkHosts.remove(patchingHost);
				}																		
			}
		}
	}
}
