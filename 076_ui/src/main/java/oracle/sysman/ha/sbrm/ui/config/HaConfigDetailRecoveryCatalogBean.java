package oracle.sysman.ha.sbrm.ui.config;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.util.DBParamsObject;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.emo.util.rec.CatalogListObject;
import oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo;
import oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType;
import oracle.sysman.sbrm.impl.parser.generated.ObjectFactory;
import oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType;

/**
 * Backs the recovery catalog page: either the database control file or a remote recovery catalog.
 * Setting one of them clears the other, so at most one is active in m_recoveryCatalog.
 */
public class HaConfigDetailRecoveryCatalogBean {

	private RecoveryCatalogSettingsType m_recoveryCatalog;
	private ObjectFactory m_objectFactory = new ObjectFactory();
	private ArrayList<SelectItem> m_dbRCList = null;
	private CatalogListObject m_catalogListObject = null;
	private ArrayList<VpcCatalogInfo> m_rcList = null;
	private String m_selectedDBRCName = "";
	private HaConfigCredentialsBean m_haCredentialsBean = null;
	
	private HaConfigCatalogInfoBean m_selectedCatalogInfo = null;
	private String m_action ;
	private String m_dblraVisible;

	private static final String resourceBundleName = "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg";
	// Get the resource bundle for the language
	private ResourceBundle m_resBundle = ResourceBundle.getBundle(resourceBundleName, NLSUtil.getClientLocale());
		
	private static final HALogger m_logger = new EMLogger("oracle.sysman.ha.sbrm.ui.config.HaConfigDetailRecoveryCatalogBean.class");

    private static final String DBLRA_BASE_CATALOG_USER_SHIPHOME = "basys";   // DBLRA_shiphome_basecatalog_user
    
    private static final String DBLRA_BASE_CATALOG_USER_VIEW = "orsadmin";    // DBLRA_ora_extended_views_catalog
    	
	public HaConfigDetailRecoveryCatalogBean() {
		initRecoveryCatalogList();
	}

	/**
	 * Populate the list of candidate RC
	 */
	public void initRecoveryCatalogList() {

		// Get the list of catalogs.
		EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
		try {
			OracleConnection repConn = (OracleConnection) exeContext.getConnection();
			m_catalogListObject = new CatalogListObject(repConn);
			// If this query fails, the exception is logged and m_rcList is left empty.
			m_rcList = m_catalogListObject.getAllCatalogs();
		} catch (SQLException e) {
			m_logger.error(e.getMessage());
			m_rcList = new ArrayList<VpcCatalogInfo>();
		}

		m_dbRCList = new ArrayList<SelectItem>();
		for (int i = 0; i < m_rcList.size(); i++) {
            // Catalogs owned by these two users are left out of the choice list, so m_dbRCList can
            // be shorter than m_rcList and its indexes do not line up with it.
            if (DBLRA_BASE_CATALOG_USER_SHIPHOME.equalsIgnoreCase(m_rcList.get(i).getRcvcatUsername()) ||
                DBLRA_BASE_CATALOG_USER_VIEW.equalsIgnoreCase(m_rcList.get(i).getRcvcatUsername()))
            {
                // this is the Base Catalog for DBLRA, we need not show this as an RC choice
                continue;
            }
            SelectItem si = getRCDisplayName(m_rcList.get(i).getDatabaseName(), m_rcList.get(i).getRcvcatUsername());
			m_dbRCList.add(si);
		}
	}

	/**
	 * The display value is "databaseName-username", for example "rcdb-rman". The label and value
	 * are the same string, and later lookups match on this text.
	 */
	private SelectItem getRCDisplayName(String databaseName, String rcvcatUsername)
	{
		StringBuffer buff = new StringBuffer(databaseName);
		buff.append("-");
		buff.append(rcvcatUsername);
		return new SelectItem(buff.toString());
	}
	
	/** Sets the member variable m_recoveryCatalog
	 * @param  _recoveryCatalog: the value of the member variable
	 */
	public void setRecoveryCatalog(RecoveryCatalogSettingsType _recoveryCatalog) {
		this.m_recoveryCatalog = _recoveryCatalog;
	}


	/** Gets the member variable m_recoveryCatalog
	 * @return  member variable m_recoveryCatalog
	 */
	public RecoveryCatalogSettingsType getRecoveryCatalog() {
		return m_recoveryCatalog;
	}

	/**
	 * @param value the value of the parameter to set 
	 */
	public void setUseDBCF(boolean value) {
		if (m_recoveryCatalog == null) {
			m_recoveryCatalog = m_objectFactory.createRecoveryCatalogSettingsType();
		}

		if (value) {
			m_recoveryCatalog.setUseControlFile(m_objectFactory.createUseControlFile());
			// if DBCF is used, then null out the remote catalog settings
			m_recoveryCatalog.setDBRecoveryCatalog(null);
		} else {
			m_recoveryCatalog.setUseControlFile(null);
		}

	}

	/**
	 * @return the value of the parameter to set
	 */
	public boolean isUseDBCF() {
		if (m_recoveryCatalog != null) {
			if (m_recoveryCatalog.getUseControlFile() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param value the value of the parameter to set
	 */
	public void setUseDBRC(boolean value) {
		if (m_recoveryCatalog == null) {
			m_recoveryCatalog = m_objectFactory.createRecoveryCatalogSettingsType();
		}

		if (value) {
			// An existing catalog element is reused, so a connect string and credentials already
			// entered are kept when the user switches back.
			if (m_recoveryCatalog.getDBRecoveryCatalog() == null) {
				m_recoveryCatalog.setDBRecoveryCatalog(m_objectFactory.createDBRecoveryCatalogType());
			}
			m_recoveryCatalog.setUseControlFile(null);
		} else {
			m_recoveryCatalog.setDBRecoveryCatalog(null);
		}
	}

	/**
	 * @return the value of the RC settings.
	 */
	public boolean isUseDBRC() {
		if (m_recoveryCatalog != null) {
			if (m_recoveryCatalog.getDBRecoveryCatalog() != null) {
				return true;
			}
		}
		return false;

	}

	/**
	 * @return disabled Use RC
	 */
	public boolean isDisableUseRC() {
		if (isUseDBCF()){
			return true;
		}
		return false;
	}
	
	/**
	 * @return disabled RC selector
	 */
	public boolean isDisableRCChoice()	{
			if (isUseDBCF()){
				return true;
			}
			return false;
	}

	/** Sets the member variable m_selectedDBRCName
	 * @param  value: the value of the member variable
	 */
	public void setDbRCName(String value) {
		m_selectedDBRCName = value;

		if (m_recoveryCatalog == null) {
			m_recoveryCatalog = m_objectFactory.createRecoveryCatalogSettingsType();
		}
		if (m_recoveryCatalog.getDBRecoveryCatalog() == null) {
			m_recoveryCatalog.setDBRecoveryCatalog(m_objectFactory.createDBRecoveryCatalogType());
		}

		// Assumption is that the list is already populated.
		// If choice is not in the list, don't update the model.
		if (m_dbRCList != null) {
			for (int i = 0; i < m_dbRCList.size(); i++) {
				// A value not in the list leaves the model as it is, but the catalog element
				// created above is still kept.
				if (m_dbRCList.get(i).getValue().equals(value)) {
					// Found a match, now update the VPC Catalog bean.
					// The choice list skips base catalogs, so look the catalog up by its display name.
					VpcCatalogInfo selCatalog = getSelectedDbRC();
					m_recoveryCatalog.getDBRecoveryCatalog().setConnectString(selCatalog.getRcvcatConnectStr());
					m_recoveryCatalog.getDBRecoveryCatalog().setTargetName(selCatalog.getDatabaseName());
					m_recoveryCatalog.getDBRecoveryCatalog().setTargetType(selCatalog.getTargetType());

					return;
				}
			}
		}
	}

	/** Gets the member variable m_selectedDBRCName
	 * @return  member variable m_selectedDBRCName
	 */
	public String getDbRCName() {
		// With no selection yet, the saved settings are read first. This getter also refreshes
		// m_selectedCatalogInfo each time it is called.
		if ((m_selectedDBRCName == null) || (m_selectedDBRCName.length() <= 0)) {
			initDbRCName();
		}
		
		populateSelectedCatalogInfo();
		
		return m_selectedDBRCName;
	}

	/**
	 * init m_selectedDBRCName
	 */
	public void initDbRCName() {
		if (m_recoveryCatalog != null){
			try{
				DBRecoveryCatalogType dbRC = m_recoveryCatalog.getDBRecoveryCatalog();
				if (dbRC != null && dbRC.getConnectString() != null){
					String constr = dbRC.getConnectString();
					// Both connect strings go through parseTNSDescriptor before comparing, so the
					// same catalog written in different descriptor forms still matches. A match
					// also needs the same user name taken from the stored credential.
					constr = DBParamsObject.parseTNSDescriptor(constr);
					
					String userName="";
					// Throws when getDBCredentials() returns null; the catch below logs it and
					// falls back to the first item in the list.
					if (dbRC.getDBCredentials().getEMCredentials() != null){
						userName=getUserNameFromGUID(dbRC.getDBCredentials().getEMCredentials().getCredentialName(), dbRC.getTargetName(), dbRC.getTargetType());
					}
					for (int i = 0; i < m_rcList.size(); i++) {
						// This walks m_rcList, which includes base catalogs, so a saved base
						// catalog can be selected even though it is not offered in the list.
						if( (constr != null && constr.equals(DBParamsObject.parseTNSDescriptor(m_rcList.get(i).getRcvcatConnectStr()))) && 
							(m_rcList.get(i).getRcvcatUsername().equals(userName))   ) {
							// Found a match, select it.
							m_selectedDBRCName = (String) getRCDisplayName(m_rcList.get(i).getDatabaseName(), m_rcList.get(i).getRcvcatUsername()).getValue();
							
							return;
					    }
				    }
				}
			}
			catch(Exception e){
	        	m_logger.error(e.toString());
			}
		}
		//Get the first value from drop down list by default
		List<SelectItem> targets = getDbRCList();
		if( targets != null && targets.size() >= 1 ) {
			m_selectedDBRCName = (String) targets.get(0).getValue();
		}
		else {
			m_selectedDBRCName = "";
		}
	}
	
	/**
	 * Get the catalog info based on the currently selected choice
	 */
	private VpcCatalogInfo getSelectedDbRC()
	{
		// Returns null when nothing matches, for example when the name is "". Callers must handle
		// null.
		for (VpcCatalogInfo catalogInfo : m_rcList) {
			String curCatalogName =  getRCDisplayName(catalogInfo.getDatabaseName(), catalogInfo.getRcvcatUsername()).getLabel();
			if (m_selectedDBRCName.equalsIgnoreCase(curCatalogName)) {
				return catalogInfo;
			}
		}
		
		return null;
	}

	public void valueChangeListener(ValueChangeEvent vce) {
		UIComponent comp = vce.getComponent();
		String id = comp.getId();

		if ("useCF".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				setUseDBCF(true);
			}
		} else if ("useRC".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				setUseDBRC(true);
				// Sets the current name again so that the connect details are copied into the
				// newly created catalog element.
				setDbRCName(m_selectedDBRCName);
				populateSelectedCatalogInfo();

			}
		} else if ("soc1".equals(id)) {
			// from combo box
			String selValue = (String) ((RichSelectOneChoice) comp).getValue();
			setDbRCName(selValue);
			populateSelectedCatalogInfo();
		}
		// Skips the remaining lifecycle phases and renders right away, so the page shows the
		// change without running validation.
		FacesContext.getCurrentInstance().renderResponse();
	}
	
	/**
	 * based on the recovery catalog selection populate the 
	 * catalog connect parameters.
	 */
	private void populateSelectedCatalogInfo() {
		VpcCatalogInfo selCatInfo = getSelectedDbRC();
		if(selCatInfo != null) {
			// Throws a NullPointerException if setSelectedCatalogInfo was never called.
			m_selectedCatalogInfo.setTargetGuid(selCatInfo.getTargetGuid());
			m_selectedCatalogInfo.setDatabaseName(selCatInfo.getDatabaseName());
			m_selectedCatalogInfo.setTargetType(selCatInfo.getTargetType());
			m_selectedCatalogInfo.setRcvcatConnectStr(selCatInfo.getRcvcatConnectStr());
			m_selectedCatalogInfo.setRcvCatUserName(selCatInfo.getRcvcatUsername());
		}
	}

	/**
	 * @return array of target name which has recovery catalog schemas, for showing in the choice component.
	 */
	public ArrayList<SelectItem> getDbRCList() {

		return m_dbRCList;
	}



	/**
	 * @param haCredentialsBean the m_haCredentialsBean to set
	 */
	public void setHaCredentialsBean(HaConfigCredentialsBean haCredentialsBean) {
		m_haCredentialsBean = haCredentialsBean;
		// m_action must be set before this; a null action throws here.
		if(m_action.equals("Edit") ||m_action.equals("View")  )
		{
			// The credential name stored in the settings is used as the GUID for a credential
			// reference.
			String recCatGuid=getRecCredGuid();
			if(m_haCredentialsBean != null && recCatGuid !=null){
				updateGuid(recCatGuid, m_haCredentialsBean.getRecCreds());
			}
		}
	}
	

	 /**
	  * refreshes the credentials bean with the credential Guid
	  * @param guid
	  * @param credsBean
	  */
	    private void updateGuid(String guid, EMCredsSegmentBean credsBean) {
	        try {
	        	if (credsBean != null){
					EMCredentialService  cs = EMSecurityContext.getCredentialService();
	            	EMCredentialReference credRef = cs.getCredentialReference(guid);
	            	if(m_action.equals("Edit"))
	            		credsBean.setCredentialReference(credRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
	            	else
	            		credsBean.setCredentialReference(credRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_VIEW_MODE);
	        	}
	            
	        } catch (Exception e) {
	            m_logger.error(e.toString());
	        }
	    }
	    
	    private String getRecCredGuid(){
	    	if(m_recoveryCatalog!=null && m_recoveryCatalog.getDBRecoveryCatalog()!=null && 
	    	   m_recoveryCatalog.getDBRecoveryCatalog().getDBCredentials()!=null && 
	    	   m_recoveryCatalog.getDBRecoveryCatalog().getDBCredentials().getEMCredentials()!=null &&
	    	   m_recoveryCatalog.getDBRecoveryCatalog().getDBCredentials().getEMCredentials().getCredentialName()!=null){
	    			return m_recoveryCatalog.getDBRecoveryCatalog().getDBCredentials().getEMCredentials().getCredentialName();
	    	}
	    	return null;
	    }
	/**
	 * @return the m_haCredentialsBean
	 */
	public HaConfigCredentialsBean getHaCredentialsBean() {
		return m_haCredentialsBean;
	}

	/**
	 * @return true: if a recovery catalog is selected
	 */
	public boolean isRecCatTargetSel() {
		String targetName = getDbRCName();
		if (targetName != null && !targetName.equals("")) {
			return true;
		}
		return false;
	}
	
	/**
	 * @return the m_selectedCatalogInfo
	 */
	public HaConfigCatalogInfoBean getSelectedCatalogInfo() {
		return m_selectedCatalogInfo;
	}

	/**
	 * @param vpcCatalogInfo the m_selectedCatalogInfo to set
	 */
	public void setSelectedCatalogInfo(HaConfigCatalogInfoBean vpcCatalogInfo) {
		this.m_selectedCatalogInfo = vpcCatalogInfo;
	}

	private String getUserNameFromGUID(String guid, String targetName, String targetType) throws EMCredentialException{

		EMCredentialService cs = EMSecurityContext.getCredentialService();
		EMCredentialReference credRef = cs.getCredentialReference(guid);
		// The reference is tied to the catalog's target before the user name is read. A missing
		// attribute gives "".
		HAUtil.updateCredRef(credRef, targetName, targetType);

		char uname[] = credRef.getCredential().getAttributeValue("DBUserName");
		if(uname != null) {
			return new String(uname);
		} else {
			return "";
		}
	}
	/**
	 * @param action the m_action to set
	 */
	public void setAction(String action) {
		m_action = action;
	}

	/**
	 * @return the m_action
	 */
	public String getAction() {
		return m_action;
	}
	
	/**
	 * @return the intro text for this page
	 */
	public String getRCIntroText() {
		if (isDblraVisibleInRC()) {
			return m_resBundle.getString("SPECIFY_THE_RECOVERY_CATALOG_T");			
		} else {
			return m_resBundle.getString("SPECIFY_THE_RECOVERY_CATALOG"); 
		}
		
	}
	
	/**
	 * @param dblraVisible the m_dblraVisible to set
	 */
	public void setDblraVisible(String dblraVisible) {
		m_dblraVisible = dblraVisible;
	}

	/**
	 * @return the m_dblraVisible
	 */
	public String getDblraVisible() {
		return m_dblraVisible;
	}
	
	
	public boolean isDblraVisibleInRC(){
	    // Only a case-insensitive "true" counts; null or any other text means false.
	    if(Boolean.TRUE.toString().equalsIgnoreCase(m_dblraVisible)) {
	        return true;
	    } else {
	        return false;
	    }
	}

}
