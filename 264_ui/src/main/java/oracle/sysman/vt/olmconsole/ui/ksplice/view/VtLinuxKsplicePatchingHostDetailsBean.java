package oracle.sysman.vt.olmconsole.ui.ksplice.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.ksplice.applicationModule.VtLinuxKspliceDataStore;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceHosts;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKsplicePkgDetails;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

/**
 * <b><u>DESCRIPTION :</u></b>
 *
 * <p>
 * VtLinuxKsplicePatchingHostDetailsBean class provides bean getter setters
 * for Linux Kernel Patching Host Detail page components.
 */

public class VtLinuxKsplicePatchingHostDetailsBean extends EMObject {
	
	/**
	 * CredAttribute class provides bean getter setters
	 * for credential attribute data.
	 */

    public class CredAttribute {
    	/** attributeName */
        private String m_attributeName;
        /** attributeValue */
        private String 	m_attributeValue;	        

       public void setAttributeName(String attributeName){
    	   this.m_attributeName = attributeName;
       }
       public String getAttributeName(){
    	   return this.m_attributeName;
       }
       public void setAttributeValue(String attributeValue ){
    	   this.m_attributeValue = attributeValue;
       }
       public String getAttributeValue(){
    	   return this.m_attributeValue;
       }        
    }

	/** hostName */    
	private String m_hostName = null;  
	
	/** userName */    
	private String m_userName = null; 
	
	/** password */    
	private String m_password = null;
	
	/** confPassword */
	private String m_confPassword = null;
	
	/** credentialName */
	private String m_credentialName = null;
	
	/** kspliceStatusCode */
	private Integer m_kspliceStatusCode = -1;
	
	/** kernelStatus */
	private String m_kernelStatus = "";
	
	/** availablePkgs */
	private List<VtLinuxKsplicePkgDetails> m_availablePkgs = null;
	
	/** installedPkgs */
	private List<VtLinuxKsplicePkgDetails> m_installedPkgs = null;
	
	/** userSpaceInstalledPkgs */
	private List<VtLinuxKsplicePkgDetails> m_userSpaceInstalledPkgs = null;
	
	/** availablePkgSearchStr */
	private String m_availablePkgSearchStr = null;
	
	/** installedPkgSearchStr */
	private String m_installedPkgSearchStr = null;
	
	/** userSpaceinstalledPkgSearchStr */
	private String m_userSpaceinstalledPkgSearchStr = null;
	
	/** availablePkgSearchProperty */
	private int m_availablePkgSearchProperty = 0;
	
	/** installedPkgSearchProperty */
	private int m_installedPkgSearchProperty = 0;
	
	/** PkgsearchPropertyTypes */	
	private List<SelectItem> m_pkgSearchPropertyTypes = null;
	
	/** Privilege name for Linux patching setup */
	private static String LINUX_PATCHING_SETUP = "LINUX_PATCHING_SETUP";
	
	/** linuxKPatchingSummaryMsg */
	private String linuxKPatchingSummaryMsg = "Insufficient Privilege";
	
	/** security context */
	private EMSecurityContext sc;
	
	/** credential service */
	private EMCredentialService cs;
	
	/** hostNameCred named credential */
	private EMCredentialInfo m_hostNamedCred = null;
		
	/** hostNameCredTypes list of named credentials */
	private List<SelectItem> m_hostNamedCredTypes = null;
	
	/** hostPrefCredStr */ 
	private String m_hostPrefCredStr = null;	
	
	/** hostPrefCred */
	private EMCredentialInfo m_hostPrefCred = null;
		
	/** mHostPrefCredTypes */
	List<SelectItem> m_hostPrefCredTypes = null;
	
	/** credentialCode */
	private Integer m_credentialCode = 0;
	
	/** m_credentialCodeTypes */
	List<SelectItem> m_credentialCodeTypes = null;
	
	/** m_ksplicePatchingType */
	private Integer m_ksplicePatchingType = 1;
	
	/** ksplicePatchingPopupTitle */
	private String m_ksplicePatchingPopupTitle = null;
	
	/** ksplicePatchingPopupMsg */
	private String m_ksplicePatchingPopupMsg = null;
			
	/** m_logger for debugging. */
	private static final Logger   m_logger = Logger.getLogger(VtLinuxKsplicePatchingHostDetailsBean.class);
	
	/**
	 * Creates the bean and populates its package lists.
	 */

	public VtLinuxKsplicePatchingHostDetailsBean() {        
        init();
    }
    
    /**
     * Populates the available, installed and user space package lists.
     */

	public void init() {
    	// Each populate method catches its own errors. A failure in one therefore does not stop
    	// the others, and the failed list keeps its previous value.
    	try {
            populateAvailablePkgs();    
            populateInstalledPkgs();
            populateUserSpaceInstalledPkgs();
    	} catch(Exception e){
    		m_logger.severe("Initialize properties error.", e);
        }    	
    }
    	
    /**
     * Gets the available Ksplice Packages for the host.
     */

	public void populateAvailablePkgs() {
		try{
			// The final argument 0 asks for available packages. The search string and property (0
			// Description, 1 Key) filter the result.
			m_availablePkgs = VtLinuxKspliceDataStore.getKsplicePkgs(m_hostName, m_availablePkgSearchStr, 
					m_availablePkgSearchProperty, 0);			
		}catch(Exception e){
        	m_logger.severe("Error in populateAvailablePkgs. ",e);
        }	
	}
		
	/**
     * Gets the installed Ksplice Packages for the host.
     */

	public void populateInstalledPkgs() {
		try{
			// The final argument 1 asks for installed packages, filtered the same way as the
			// available list.
			m_installedPkgs = VtLinuxKspliceDataStore.getKsplicePkgs(m_hostName, m_installedPkgSearchStr, 
					m_installedPkgSearchProperty, 1);			 
		}catch(Exception e){
        	m_logger.severe("Error in populateInstalledPkgs. ",e);
        }	
	}
	
	/**
     * Gets the installed User Space Ksplice Packages for the host.
     */

	public void populateUserSpaceInstalledPkgs() {
		try{
			// The user space list is filtered by its search string only, with no search property.
			m_userSpaceInstalledPkgs = VtLinuxKspliceDataStore.getKspliceUserSpaceInstalledPkgs(m_hostName, m_userSpaceinstalledPkgSearchStr);			 
		}catch(Exception e){
        	m_logger.severe("Error in populateUserSpaceInstalledPkgs. ",e);
        }	
	}
	
	/**
	 * Sets the hostName.
	 *
	 * @param hostName the new host name
	 */
	public void setHostName(String hostName) {
		// Clear everything left over from the previous host before storing the new name. Otherwise
		// credentials, search filters and the cached credential dropdowns would carry over to the
		// new host.
		resetBean();
        this.m_hostName = hostName;
        // Package lists are loaded only when the user holds LINUX_PATCHING_SETUP. Without it, the
        // lists stay null from resetBean and an error message is queued with a null client id, so
        // it is shown as a page-level message.
        if(isLinuxPatchingPrivEnabled())        
        	init();
		else{			
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, linuxKPatchingSummaryMsg, getLinuxKPatchingDetailMsgString());
       	    FacesContext.getCurrentInstance().addMessage(null, message);
		}	
	}

	/**
	 * Gets the hostName.
	 *
	 * @return the host name
	 */
	public String getHostName() {
		return this.m_hostName;
	}

	/**
	 * Sets the userName.
	 *
	 * @param userName the new user name
	 */
	public void setUserName(String userName) {
        this.m_userName = userName;
	}

	/**
	 * Gets the userName.
	 *
	 * @return the user name
	 */
	public String getUserName() {
		return this.m_userName;
	}
	
	/**
	 * Sets the password.
	 *
	 * @param password the new password
	 */
	public void setPassword(String password) {
		this.m_password = password;
	}

	/**
	 * Gets the password.
	 *
	 * @return the password
	 */
	public String getPassword() {
		return this.m_password;
	}
	
	/**
	 * Sets the confPassword.
	 *
	 * @param confPassword the new confirm password
	 */
	public void setConfPassword(String confPassword) {
		this.m_confPassword = confPassword;
	}
	
	/**
	 * Gets the confPassword.
	 *
	 * @return the password
	 */	
	public String getConfPassword() {
		return this.m_confPassword;
	}
	
	/**
	 * Sets the credentialName.
	 *
	 * @param credentialName the new credential name
	 */
	public void setCredentialName(String credentialName) {
		m_credentialName = credentialName;
	}
	
	/**
	 * Gets the credentialName.
	 *
	 * @return the credential Name
	 */
	public String getCredentialName() {
		// The name is generated only once and then cached until resetBean or setCredentialName
		// replaces it. This needs m_hostName to be set first. For example, host "web1.dom" gives
		// "NC_WEB1._" followed by the current time in the form yyyy-MM-dd-HHmmss.
		if(m_credentialName == null){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HHmmss");			
			// short host name: the part before the first dot, or the whole name if it has none
			int dotIndex = this.m_hostName.indexOf(".");
			String shortHostName = dotIndex >= 0 ? this.m_hostName.substring(0, dotIndex) : this.m_hostName;
			m_credentialName = "NC_" +  shortHostName.toUpperCase() + "._" + formatter.format(new Date()); 
		}	
		return this.m_credentialName;
	}	
	
	/**
	 * Sets the kspliceStatusCode.
	 *
	 * @param kspliceStatusCode the new ksplice status code
	 */
	public void setKspliceStatusCode(Integer kspliceStatusCode) {
		m_kspliceStatusCode = kspliceStatusCode;
	}

	/**
	 * Gets the kspliceStatusCode.
	 *
	 * @return the kspliceStatusCode
	 */
	public Integer getKspliceStatusCode() {		
		return m_kspliceStatusCode;
	}
	
	/**
	 * Sets the kernelStatus.
	 *
	 * @param kernelStatus the new kernel status
	 */
	public void setKernelStatus(String kernelStatus) {
		m_kernelStatus = kernelStatus;
	}

	/**
	 * Gets the kernelStatus.
	 *
	 * @return the kernelStatus
	 */
	public String getKernelStatus() {
		return m_kernelStatus;
	}
	
	/**
	 * Sets the availablePkgs.
	 *
	 * @param availablePkgs the List of available Packages
	 */
	public void setAvailablePkgs(List<VtLinuxKsplicePkgDetails> availablePkgs) {
		m_availablePkgs = availablePkgs;
	}

	/**
	 * Gets the availablePkgs.
	 *
	 * @return the a List of available Packages
	 */
	public List<VtLinuxKsplicePkgDetails> getAvailablePkgs() {
		return m_availablePkgs;
	}
	
	/**
	 * Sets the installedPkgs.
	 *
	 * @param installedPkgs the List of installed Packages
	 */
	public void setInstalledPkgs(List<VtLinuxKsplicePkgDetails> installedPkgs) {
		m_installedPkgs = installedPkgs;
	}

	/**
	 * Gets the installedPkgs.
	 *
	 * @return the a List of installed Packages
	 */
	public List<VtLinuxKsplicePkgDetails> getInstalledPkgs() {
		return m_installedPkgs;
	}	
	
	/**
	 * Sets the userSpaceInstalledPkgs.
	 *
	 * @param userSpaceInstalledPkgs the List of userSpaceInstalledPkgs Packages
	 */
	public void setUserSpaceInstalledPkgs(List<VtLinuxKsplicePkgDetails> userSpaceInstalledPkgs) {
		m_userSpaceInstalledPkgs = userSpaceInstalledPkgs;
	}
	
	/**
	 * Gets the description of the first user space package when it offers Install/Upgrade.
	 *
	 * @return the description, or null otherwise
	 */
	public String getUserSpaceRegionRenderedStr()
	{
		String RegionStr = null;
		// The result is non-null only when the first entry's description carries the
		// Install/Upgrade marker, so the page can render on a null check.
		if(m_userSpaceInstalledPkgs != null && m_userSpaceInstalledPkgs.size() > 0 && m_userSpaceInstalledPkgs.get(0).getDescription().contains("Install/Upgrade"))
		{
			RegionStr = m_userSpaceInstalledPkgs.get(0).getDescription();
		}
		return RegionStr;
	}

	/**
	 * Gets the userSpaceInstalledPkgs.
	 *
	 * @return the a List of userSpaceInstalledPkgs Packages
	 */
	public List<VtLinuxKsplicePkgDetails> getUserSpaceInstalledPkgs() {
		return m_userSpaceInstalledPkgs;
	}	
	
	/**
	 * Sets the availablePkgSearchStr.
	 *
	 * @param availablePkgSearchStr the availablePkgSearchStr Filter string
	 */
	public void setAvailablePkgSearchStr(String availablePkgSearchStr) {
		this.m_availablePkgSearchStr = availablePkgSearchStr;
	}

	/**
	 * Gets the Available PkgSearchStr.
	 *
	 * @return the search string of Filter in available packages table
	 */
	public String getAvailablePkgSearchStr() {
		return m_availablePkgSearchStr;
	}
	
	/**
	 * Sets the installedPkgSearchStr.
	 *
	 * @param installedPkgSearchStr the installedPkgSearchStr Filter string
	 */
	public void setInstalledPkgSearchStr(String installedPkgSearchStr) {
		this.m_installedPkgSearchStr = installedPkgSearchStr;
	}

	/**
	 * Gets the Installed PkgSearchStr.
	 *
	 * @return the search string of Filter in installed packages table
	 */
	public String getInstalledPkgSearchStr() {
		return m_installedPkgSearchStr;
	}
	
	/**
	 * Sets the userSpaceinstalledPkgSearchStr.
	 *
	 * @param userSpaceinstalledPkgSearchStr the userSpaceinstalledPkgSearchStr Filter string for user space installed packages
	 */
	public void setUserSpaceinstalledPkgSearchStr(String userSpaceinstalledPkgSearchStr) {
		this.m_userSpaceinstalledPkgSearchStr = userSpaceinstalledPkgSearchStr;
	}

	/**
	 * Gets the User Space Installed PkgSearchStr.
	 *
	 * @return the search string of Filter in user space installed packages table
	 */
	public String getUserSpaceinstalledPkgSearchStr() {
		return m_userSpaceinstalledPkgSearchStr;
	}

	/**
	 * Gets the Available Pkg Search Property, i.e Description or Key. 
	 *
	 * @return the 0 for Description and 1 for Key
	 */
	public int getAvailablePkgSearchProperty() {
		return m_availablePkgSearchProperty;
	}

	/**
	 * Sets the availablePkgSearchProperty.
	 *
	 * @param availablePkgSearchProperty
	 * available pkg search property
	 */
	public void setAvailablePkgSearchProperty(int availablePkgSearchProperty) {
		this.m_availablePkgSearchProperty = availablePkgSearchProperty;
	}
	
	/**
	 * Gets the Installed Pkg Search Property, i.e Description or Key. 
	 *
	 * @return the 0 for Description and 1 for Key
	 */
	public int getInstalledPkgSearchProperty() {
		return m_installedPkgSearchProperty;
	}

	/**
	 * Sets the Installed Pkg Search Property.
	 *
	 * @param installedPkgSearchProperty
	 * installed pkg search property
	 */
	public void setInstalledPkgSearchProperty(int installedPkgSearchProperty) {
		this.m_installedPkgSearchProperty = installedPkgSearchProperty;
	}
	
	/**
	 * Gets the Pkg Search Property Types i.e Description and Key  
	 *
	 * @return the list of Pkg Search Property
	 */
	public List<SelectItem> getPkgSearchPropertyTypes() {
		if(m_pkgSearchPropertyTypes == null)
		{
			m_pkgSearchPropertyTypes = new ArrayList<SelectItem>();
			// The item values 0 and 1 are the codes stored in the search property fields and
			// passed to the data store.
			m_pkgSearchPropertyTypes.add(new SelectItem(0, "Description"));
			m_pkgSearchPropertyTypes.add(new SelectItem(1, "Key"));
		}
		return m_pkgSearchPropertyTypes;
	}
	
	/**
	 * Reloads the package lists of this bean.
	 */
	@Override
	public void reset() {
		// Reloads the lists with the current host and filters. Unlike resetBean, it keeps field
		// values.
		init();
	}
	
	/*
	 * Resets the components of this class with null values.
	 */
	public void resetBean() {
		// Fields are nulled here but only reloaded later by setHostName or init.
		// m_kspliceStatusCode is not touched.
		m_hostName = null;
		m_userName = null; 
		m_password = null;
		m_confPassword = null;
		m_credentialName = null;
		m_availablePkgs = null;
		m_installedPkgs = null;
		m_userSpaceInstalledPkgs = null;
		m_availablePkgSearchStr = null;
		m_installedPkgSearchStr = null;		
		m_userSpaceinstalledPkgSearchStr = null;
		m_availablePkgSearchProperty = 0;
		m_installedPkgSearchProperty = 0;
		m_hostNamedCred = null;
		m_hostNamedCredTypes = null;
		m_hostPrefCredStr = null;
		m_hostPrefCred = null;
		m_hostPrefCredTypes = null;
		m_ksplicePatchingPopupTitle = null;
		m_ksplicePatchingPopupMsg = null;	
		m_credentialCode = 0;				
	}
	
	/**
	 * Verifies the Linux Patching Permissions of logged in user
	 *
	 * @return the boolean value 
	 */
	private boolean isLinuxPatchingPrivEnabled() {
		// Access is denied by default: a SQLException leaves the result false.
		Boolean retVal = false;
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();		
			EMPermission perm = new EMPermission(LINUX_PATCHING_SETUP);
			retVal = checkPermission(conn, perm);
		} catch (SQLException e) {
			m_logger.severe("An Exception occurred in isLinuxPatchingPrivEnabled() method! ", e);
		}
		
		return retVal;
	}
	
	/**
	 * Verifies user has privilege 
	 *
	 * @return the boolean value 
	 */
	private static boolean checkPermission(Connection conn, EMPermission perm) throws SQLException
	{
			// Returns exactly what checkEMPermission reports for this connection.
			if (!EMAuthzService.checkEMPermission(conn, perm))
			{
				return false;
			}
			return true;
	}
	
	/**
	 * Gets the Linux Patching message string which will be displayed as error message detail based on user privilege
	 *
	 * @return the string value
	 */
	private static String getLinuxKPatchingDetailMsgString() 
	{		
		// The current EM user name is substituted into the localized lead sentence.
		String user = EMExecutionContext.getExecutionContext().getEMUser();
		Object[] params = {user};
		String tempStr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_USER_DOES_NOT_ACESS_KSPLICE_MSG", params);
		// The detail text is wrapped in HTML because the message is rendered as HTML markup.
		StringBuilder message = new StringBuilder("<html><body>");
		message.append(tempStr);	
		message.append("<p>Operation: Access to Enterprise Manager management Page</p>");		
		message.append("<p>Required Privilege: Setup Linux Patching</p>");
		message.append("<p>Contact Enterprise Manager Administrator to get the privileges required to perform the operation.</p>");  				

		message.append("</body></html>");
		return message.toString();
	}
	
	/**
	 * Gets the Kernel Patch Remove Warning Message to be displayed on page
	 *
	 * @return the string value
	 */	
	public String getKernelPatchRemoveWarningMsgString() {
		StringBuilder message = new StringBuilder("<html><body>");			
		message.append("<p>This operation may remove dependent kernel package(s) also.</p>");
		message.append("<p>Do you want to proceed further?</p>");  				
		message.append("</body></html>");
		return message.toString();
	}
	
	/**
	 * Gets the patching compliant All Code
	 *
	 */
	public int getPatchingCompliantAllCode() {
		// Always -1, independent of bean state.
		return -1;
	}
	
	/**
	 * Gets the kspliceHostsCode
	 *
	 */	
	public int getKspliceHostsCode() {
		// Always -1, independent of bean state.
		return -1;
	}
	
	/**
	 * Gets the bolean to whether disable the Install Button on page
	 *
	 */
	public Boolean getKernelPatchesInstallBtnDisabled() {
		Boolean retVal = false;
		// Install is disabled when the list is null, for example after a failed load or without
		// the privilege, or when it is empty.
		if (m_availablePkgs == null || m_availablePkgs.isEmpty()) {
			retVal = true;
		}
		return retVal;
	}
	
	/**
	 * Gets the bolean to whether Disable the User Space Install Button on page
	 *
	 */	
	public Boolean getUserSpaceInstallBtnDisabled() {
		Boolean retVal = true;
		try{
			List<VtLinuxKspliceHosts> hosts = VtLinuxKspliceDataStore.getKspliceHosts(m_hostName);
			// Only status code 0 enables the button. Any exception, including one from an empty
			// host list, leaves the button disabled. The data store is queried on every call to
			// this getter.
			if(hosts.get(0).getUserSpaceStatusCode() == 0 ) {
				retVal = false;
			}
		} catch(Exception e) {
			m_logger.severe("Error in getUserSpaceInstallBtnDisabled() : ", e);
		}
		return retVal;
	}
	
	/**
	 * Gets the bolean to whether Disable the User Space Remove Button on page
	 *
	 */		
	public Boolean getUserSpaceRemoveBtnDisabled() {
		// The remove button is disabled when the first user space entry offers Install/Upgrade,
		// meaning nothing is installed yet to remove.
		Boolean retVal = false;
		if (m_userSpaceInstalledPkgs != null && m_userSpaceInstalledPkgs.size() > 0)
		{
			String desc = m_userSpaceInstalledPkgs.get(0).getDescription();
			if (desc != null && desc.contains("Install/Upgrade")) {
				retVal = true;
			}
		}		
		return retVal;
	}
	
	/**
	 * Gets the host Preferred Credentials String.
	 *
	 */
	public String getHostPrefCredStr() {
		return m_hostPrefCredStr;
	}
	
	/**
	 * Sets Host Preferred Credentials String.
	 *
	 */
	public void setHostPrefCredStr(String hostPrefCred) {
		m_hostPrefCredStr = hostPrefCred;
		// The credential is resolved again on every set, so it always matches the selected set
		// name and the current host.
		m_hostPrefCred = getHostPreferredCredentialInfo(m_hostPrefCredStr);
	}
	
	/**
	 * Gets the host Preferred Credential information.
	 *
	 */
	public EMCredentialInfo getHostPrefCred() {
		return m_hostPrefCred;
	}
	
	/**
	 * Gets the host Preferred Credentials List.
	 *
	 */
	public List<SelectItem> getHostPrefCredTypes() {
		// The dropdown is built once and then cached until resetBean clears it.
		if (m_hostPrefCredTypes == null) {		
			final List<NVPair> nvs = getHostPrefCredList();
			if (nvs == null) {
				return new ArrayList<SelectItem>();
			}
			m_hostPrefCredTypes = new ArrayList<SelectItem>();
			// Item value is the set name and label is the NVPair value. The value is what
			// setHostPrefCredStr later receives.
			for (NVPair nv : nvs) {
				m_hostPrefCredTypes.add(new SelectItem(nv.getName(), nv.getValue()));
			}
		}
		return m_hostPrefCredTypes;
	}
	
	/**
	 * Gets the List of Host Preferred Credentials.
	 *
	 */
	private List<NVPair> getHostPrefCredList(){
		sc = EMSecurityContext.getSecurityContext();
		cs = EMSecurityContext.getCredentialService();				
		
		String sauthTargetType = "host";
		List<NVPair> nvs = null;
		try {
			// Searches preferred credential sets whose entity type and target type are both
			// "host". The result is null when the call fails.
			nvs = cs.findCredSetNamesNLS("host", sauthTargetType, EMCredentialService.CredSetType.Preferred);
		} catch (EMCredentialException e) {
			m_logger.severe("Error in getHostPrefCredList: " + e.toString(), new Object[]{});
		} catch(Exception ex){
			m_logger.severe("Error in getHostPrefCredList: " + ex.toString(), new Object[]{});
		}
		return nvs;
	}
	
	/**
	 * Gets the Host Named Credential.
	 *
	 */
	public EMCredentialInfo getHostNamedCred() {
		return m_hostNamedCred;
	}
	
	/**
	 * Sets Host Named Credential.
	 *
	 */
	public void setHostNamedCred(EMCredentialInfo hostNamedCred) {		
		this.m_hostNamedCred = hostNamedCred;
	}
	
	/**
	 * Gets the host Named Credentials List.
	 *
	 */
	public List<SelectItem> getHostNamedCredTypes() {
		// Cached like the preferred list. The item value is the credential info object itself,
		// which setHostNamedCred receives.
		if (m_hostNamedCredTypes == null) {		
			List<EMCredentialInfo> emCredInfos = getHostNamedCredList();
			if (emCredInfos == null) {
				return new ArrayList<SelectItem>();
			}
			m_hostNamedCredTypes = new ArrayList<SelectItem>();
			for(EMCredentialInfo emCredInfo : emCredInfos)
			{
				m_hostNamedCredTypes.add(new SelectItem(emCredInfo, emCredInfo.getCredName()));			
			}
		}
		return m_hostNamedCredTypes;
	}
	
	/**
	 * Gets the List of Host Named Credentials.
	 *
	 */
	private List<EMCredentialInfo> getHostNamedCredList(){
		sc = EMSecurityContext.getSecurityContext();
		cs = EMSecurityContext.getCredentialService();			
		
		String sTargetName = "";
		String sauthTargetType = "host";
		List<String> credTypeList = new ArrayList<String>();
		// Only host password and SSH credential types are listed.
		credTypeList.add("HostCreds");
		credTypeList.add("HostSSHCreds");
		
		List<EMCredentialInfo> credList = null;
		try {
			// The empty target name together with the "TARGETS" scope and "host" types selects
			// named credentials for hosts in general, not one target.
			credList = cs.searchNamedCredentials("TARGETS", sTargetName, "host", sauthTargetType,credTypeList);
			
            if (( null != credList ) && (credList.size() > 0))
            {
            	// Sorting by credential name gives the dropdown a stable alphabetical order. An
            	// empty or null list is skipped.
            	Collections.sort( credList, new Comparator<EMCredentialInfo>()
                {
                    public int compare( EMCredentialInfo lhs, EMCredentialInfo rhs )
                    {
                        return lhs.getCredName().compareTo( rhs.getCredName() );
                    }

                } );
            }
		} catch (EMCredentialException e) {
			m_logger.severe("Error in getHostNamedCredList: " + e.toString(), new Object[]{});
		} catch(Exception ex){
			m_logger.severe("Error in getHostNamedCredList: " + ex.toString(), new Object[]{});
		}
		return credList;
	}
	
	/**
	 * Gets the Preferred Credential Information.
	 *
	 */
	private EMCredentialInfo  getHostPreferredCredentialInfo(String credSetName) {
		EMCredentialInfo returnCred = null;
		try {			
			EMCredsExtraInfo info = null;
			EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
			// Resolves the preferred credential set for type "host" to the named credential bound
			// to this host. The result is null when the factory or the association yields nothing.
			EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName("host", credSetName , info, activity);
			if(credRefForCredSet != null)
			{
				credRefForCredSet.setTargetName(m_hostName);
				EMCredentialReferenceForCredName credRef = credRefForCredSet.getAssociatedNamedCredentialReference(m_hostName, "host");
				if (credRef != null) {
					returnCred = credRef.getCredentialInfo();
				}	
			}
			
		} catch (EMCredentialException e) {
			// A missing preferred credential is an expected case, so it is logged at info level
			// and null is returned.
			m_logger.info("No Preferred credential was found", new Object[] {e});
		}
		return returnCred;
	}
	
	/**
	 * Gets the host credential attributes.
	 *
	 */
	public List<CredAttribute> getHostCredsAttrs() {
		List<CredAttribute> returnCredAttrs = null;
		try {						
			EMCredentialInfo credInfo = null;
			// 0 selects the preferred credential and 1 the named one. Any other code, such as 2
			// for "New", leaves credInfo null, so the method returns null.
			if(m_credentialCode.intValue() == 0) {
				credInfo = m_hostPrefCred;
			} else if(m_credentialCode.intValue() == 1) {
				credInfo = m_hostNamedCred;
			}
			// A credential with no GUID cannot be looked up, so the result stays null rather than
			// an empty list.
			if(credInfo != null && !LangUtil.isEmpty(credInfo.getCredentialGuid())) 
			{
				EMCredentialService cs = EMSecurityContext.getCredentialService();				
				EMCredentialReference emCredRef = cs.getCredentialReference(credInfo.getCredentialGuid());
				EMCredential emCred = emCredRef.getCredential();				
				returnCredAttrs = new ArrayList<CredAttribute>();							
				CredAttribute credAttr = null;			
				
				// Scanning the attributes copies the stored user name and password into this
				// bean's own fields, overwriting anything the user typed. Matching is by
				// substring, so any attribute name containing HostUserName or HostPassword counts.
				for(EMCredentialAttribute emCredAttr : emCred.getAttributes()) 
				{				
					if (emCredAttr.getAttributeName().contains("HostUserName")) {						
						m_userName = new String(emCredAttr.getAttributeValue());
					}
					else if (emCredAttr.getAttributeName().contains("HostPassword")) {
						m_password = new String(emCredAttr.getAttributeValue());						
					}
				}				
		
				// The returned display list always holds exactly two rows, UserName then Password.
				// The password row always shows a fixed mask, never the real value.
				credAttr = new CredAttribute();
				credAttr.setAttributeName("UserName");
				credAttr.setAttributeValue(m_userName);
				returnCredAttrs.add(credAttr);
				credAttr = new CredAttribute();
				credAttr.setAttributeName("Password");
				credAttr.setAttributeValue("******");
				returnCredAttrs.add(credAttr);								
			}						
		} catch (EMCredentialException e) {
			m_logger.severe("Error in getHostNamedCredsAttrs: " + e.toString(), new Object[]{});
		} 
		return returnCredAttrs;		
	}
	
	/**
	 * Gets the Refresh Collecton Message String to be displayed on page.
	 *
	 */	
	public String getKspliceRefreshCollectionMsg() {
		// The host name is the single argument substituted into the message.
		Object[] params = {m_hostName};
		return VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REFRESH_DIA_MSG", params);
	}
	
	/**
	 * Gets the Patching Popup Title String to be displayed on page.
	 *
	 */	
	public String getKsplicePatchingPopupTitle() {		
		return m_ksplicePatchingPopupTitle;
	}
	
	/**
	 * Gets the Patching Popup Message String to be displayed on page.
	 *
	 */	
	public String getKsplicePatchingPopupMsg() {		
		return m_ksplicePatchingPopupMsg;
	}
	
	/**
	 * Gets the Credential Code.
	 *
	 */
	public Integer getCredentialCode() {
		return m_credentialCode;
	}
	
	/**
	 * Sets the Crdential Code.
	 *
	 */
	public void setCredentialCode(Integer credentialCode) {
		this.m_credentialCode = credentialCode;
	}
	
	/**
	 * Gets the Crdential Code Types.
	 *
	 */
	public List<SelectItem> getCredentialCodeTypes() {
		if (m_credentialCodeTypes == null) {		
			m_credentialCodeTypes = new ArrayList<SelectItem>();
			// Codes 0, 1 and 2 are the values getHostCredsAttrs and getIsHostPrefCredSetOpRendered
			// test against.
			m_credentialCodeTypes.add(new SelectItem(0, "Preferred"));
			m_credentialCodeTypes.add(new SelectItem(1, "Named"));
			m_credentialCodeTypes.add(new SelectItem(2, "New"));
		}
		return m_credentialCodeTypes;
	}
	
	/**
	 * Gets whether the Host Preferred Credential set option is rendered,
	 * i.e. Preferred is selected and no preferred credential was found.
	 *
	 */
	public Boolean getIsHostPrefCredSetOpRendered() {
		Boolean retVal = false;
		// The option to set a preferred credential appears only when Preferred is chosen and none
		// resolved for this host.
		if (m_credentialCode.intValue() == 0 && m_hostPrefCred == null) {
			retVal = true;
		}
		return retVal;
	}
	
	/**
	 * Sets the Kernel Patching Type from page action.
	 *
	 */
	public void setKsplicePatchingType(Integer ksplicePatchingType) {
		m_ksplicePatchingType = ksplicePatchingType;
		// The title is rebuilt from the base text on every call, so suffixes do not pile up across
		// calls.
		m_ksplicePatchingPopupTitle = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING");		
		// Types 1 to 4 are install kernel, remove kernel, install user space and remove user
		// space. Any other value leaves the previous popup message and the bare title.
		switch(m_ksplicePatchingType) {
			case 1:
				m_ksplicePatchingPopupMsg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_KERNEL_UPDATES_MSG");
				m_ksplicePatchingPopupTitle += " - " +  VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_KERNEL_UPDATES") ;
				break;
			case 2:				
				m_ksplicePatchingPopupMsg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_KERNEL_UPDATES_MSG");
				m_ksplicePatchingPopupTitle += " - " +  VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_KERNEL_UPDATES") ;
				break;
				
			case 3:				
				m_ksplicePatchingPopupMsg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_USER_SPACE_UPDATES_MSG");
				m_ksplicePatchingPopupTitle += " - " +  VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_USER_SPACE_UPDATES") ;
				break;
				
			case 4:				
				m_ksplicePatchingPopupMsg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_USER_SPACE_UPDATES_MSG");
				m_ksplicePatchingPopupTitle += " - " +  VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_USER_SPACE_UPDATES") ;
				break;
		}
	}
	
	/**
	 * Gets the Kernel Patching Type.
	 *
	 */
	public Integer getKsplicePatchingType() {
		return m_ksplicePatchingType;		
	}
	
}
