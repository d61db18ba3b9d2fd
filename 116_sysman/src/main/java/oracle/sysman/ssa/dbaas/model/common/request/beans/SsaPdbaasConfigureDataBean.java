/*
 * Holds the form state for a pluggable-database request: admin name and passwords, a tablespace
 * encryption password, a list of tablespace rows, target properties and profile flags. The
 * constructor builds the tablespace rows and the visible-row cap, and loads the message bundle
 * that both validators read. passwordValidator checks a confirmation value against the stored
 * admin password, and usernameValidator rejects names found in a shared static set of reserved
 * common users.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.pdb.beans.PdbTablespace;

public class SsaPdbaasConfigureDataBean {

	private String m_pdbAdminName = null;
	private String m_pdbAdminPassword = null;
	private String m_pdbConfirmAdminPassword = null;
	private String m_tbspEncryptionPassword = null;
	private boolean m_emptyPDB;
	private List<PdbTablespace> tablespaceList = null;
	private ResourceBundle resourceBundle;
	/**
	 * Set once in the constructor and not recomputed when the tablespace list is replaced.
	 */
	private int pdbTbsMaxRowVisible;
	/**
	 * Static and shared by every instance; only the static initializer writes to it, and after
	 * that it is only read.
	 */
	private static Set<String> cdbCommonUserSet;
	
	private List<TargetPropertyBean> m_tgtPropList = null;
	private boolean m_userSelectedPDBProfile;
	private int profileCount = 0;
	
	static {
		synchronized (SsaPdbaasConfigureDataBean.class)
		{
			// Oracle-maintained common users that may not be used as PDB admin names
			cdbCommonUserSet = new HashSet<String>(35); 
			// Entries are upper case; usernameValidator upper-cases its input before lookup, so
			// the match ignores case.
			cdbCommonUserSet.add("AUDSYS");
			cdbCommonUserSet.add("GSMUSER");
			cdbCommonUserSet.add("SPATIAL_WFS_ADMIN_USR");
			cdbCommonUserSet.add("SPATIAL_CSW_ADMIN_USR");
			cdbCommonUserSet.add("APEX_PUBLIC_USER");
			cdbCommonUserSet.add("SYSDG");
			cdbCommonUserSet.add("DIP");
			cdbCommonUserSet.add("SYSBACKUP");
			cdbCommonUserSet.add("MDDATA");
			cdbCommonUserSet.add("GSMCATUSER");
			cdbCommonUserSet.add("SYSKM");
			cdbCommonUserSet.add("XS$NULL");
			cdbCommonUserSet.add("OJVMSYS");
			cdbCommonUserSet.add("ORACLE_OCM");
			cdbCommonUserSet.add("OLAPSYS");
			cdbCommonUserSet.add("SI_INFORMTN_SCHEMA");
			cdbCommonUserSet.add("DVSYS");
			cdbCommonUserSet.add("ORDPLUGINS");
			cdbCommonUserSet.add("XDB");
			cdbCommonUserSet.add("ANONYMOUS");
 			cdbCommonUserSet.add("CTXSYS");
			cdbCommonUserSet.add("ORDDATA");
			cdbCommonUserSet.add("GSMADMIN_INTERNAL");
			cdbCommonUserSet.add("APPQOSSYS");
			cdbCommonUserSet.add("APEX_040200");
			cdbCommonUserSet.add("WMSYS");
			cdbCommonUserSet.add("DBSNMP");
			cdbCommonUserSet.add("ORDSYS");
			cdbCommonUserSet.add("MDSYS");
			cdbCommonUserSet.add("DVF");
			cdbCommonUserSet.add("FLOWS_FILES");
			cdbCommonUserSet.add("SYS");
			cdbCommonUserSet.add("SYSTEM");
			cdbCommonUserSet.add("OUTLN");
			cdbCommonUserSet.add("LBACSYS");
		}
	}

	public SsaPdbaasConfigureDataBean(int tablespaceCount) {
		
		// The locale is read once here, so validator messages stay in the client locale in effect
		// at construction.
		resourceBundle = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg", NLSUtil.getClientLocale());
		tablespaceList = new LinkedList<PdbTablespace>();
		// Caps the table at ten visible rows: a count of 3 gives 3, and a count of 25 gives 10.
		pdbTbsMaxRowVisible = Math.min(10, tablespaceCount);
		PdbTablespace pdbTablespace = null;
		// Row names are 1-based, so a count of 3 yields pdb_tbs1, pdb_tbs2 and pdb_tbs3; a count
		// of zero or less leaves the list empty.
		for (int i=1; i<=tablespaceCount; i++) {
			pdbTablespace = new PdbTablespace("pdb_tbs"+i);
			tablespaceList.add(pdbTablespace);
		}
		m_tgtPropList = new ArrayList<TargetPropertyBean> ();
	}
	
	public void setPdbAdminName(String pdbAdminName) {

		m_pdbAdminName = pdbAdminName;
	}

	public String getPdbAdminName() {

		return m_pdbAdminName;
	}
	
	public void setPdbAdminPassword(String pdbAdminPassword) {

		m_pdbAdminPassword = pdbAdminPassword;
	}

	public String getPdbAdminPassword() {

		return m_pdbAdminPassword;
	}

	public void setPdbConfirmAdminPassword(String pdbConfirmAdminPassword) {
		m_pdbConfirmAdminPassword = pdbConfirmAdminPassword;
	}

	public String getPdbConfirmAdminPassword() {
		return m_pdbConfirmAdminPassword;
	}

	public void setTbspEncryptionPassword(String tbspEncryptionPassword) {
		m_tbspEncryptionPassword = tbspEncryptionPassword;
	}

	public String getTbspEncryptionPassword() {
		return m_tbspEncryptionPassword;
	}

	/**
	 * Compares the submitted confirmation against the password already stored through
	 * setPdbAdminPassword, so the admin password must be set before this runs. If it is still
	 * null, equals returns false and the error is raised.
	 */
	public void passwordValidator(FacesContext facesContext,
			UIComponent uIComponent, Object object) {

		String confPass = (String) object;
		if (!confPass.equals(getPdbAdminPassword())) {
			// The same localized text is used as both the summary and the detail of the message.
			String errorMsg = resourceBundle.getString("PASSWORD_NOT_MATCH");
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, errorMsg, errorMsg));
		}
	}

	/**
	 * Rejects user names that belong to CDB common users.
	 */
	public void usernameValidator(FacesContext facesContext,
			UIComponent uIComponent, Object object) {
		
		String userName = (String) object;
		// Locale.US keeps the upper-casing independent of the client locale, so "system" becomes
		// "SYSTEM" and is rejected under any locale.
		userName = userName.toUpperCase(Locale.US);
		if (cdbCommonUserSet.contains(userName)){
			String errorMsgHeader = resourceBundle.getString("SSA_REQUEST_PDB_COMMON_USER_ERR_HEADER");
			String errorMsg = resourceBundle.getString("SSA_REQUEST_PDB_COMMON_USER_ERR_DESC");
			// Unlike the password check, the summary and the detail here come from two separate
			// bundle keys.
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, errorMsgHeader, errorMsg));
		}
	}

	/**
	 * Replaces the rows built by the constructor, but pdbTbsMaxRowVisible keeps its constructor
	 * value.
	 */
	public void setTablespaceList(List<PdbTablespace> tablespaceNamelist) {
		this.tablespaceList = tablespaceNamelist;
	}

	public List<PdbTablespace> getTablespaceList() {
		return tablespaceList;
	}
		
	public void setEmptyPDB(boolean m_emptyPDB) {
		this.m_emptyPDB = m_emptyPDB;
	}

	public boolean isEmptyPDB() {
		return m_emptyPDB;
	}

	public int getPdbTbsMaxRowVisible() {
		return pdbTbsMaxRowVisible;
	}

	public void setTgtPropList(List<TargetPropertyBean> m_tgtPropList) {
		this.m_tgtPropList = m_tgtPropList;
	}

	public List<TargetPropertyBean> getTgtPropList() {
		return m_tgtPropList;
	}

	public void setUserSelectedPDBProfile(boolean m_userSelectedPDBProfile) {
		this.m_userSelectedPDBProfile = m_userSelectedPDBProfile;
	}

	public boolean isUserSelectedPDBProfile() {
		return m_userSelectedPDBProfile;
	}

	public void setProfileCount(int profileCount) {
		this.profileCount = profileCount;
	}

	public int getProfileCount() {
		return profileCount;
	}
	
	
	
}
