/*
 * Backs a JSF log configuration page: it loads site-level logging settings through
 * FALogConfigJMXUtil, exposes them as bean properties, and writes them back on save. Each m_ field
 * holds the value being edited, and its Old counterpart holds the last loaded or saved value.
 * updateOldValues copies the edited values into the snapshot, revertAction copies them back, and
 * isLogConfigDataModified compares the two. initData must run first, because it creates the JMX
 * helper that getPFLoggerData reads from. Quick trace handler properties take a separate path:
 * saveQuickTraceHandlerData gathers WebLogic server names, either from target metadata or from a
 * repository query, and invokes an MBean operation on each server.
 */
package oracle.sysman.emfa.model.logcfg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;
import javax.management.ObjectName;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.targetauth.TargetRoleDescription;
import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnection;
import oracle.sysman.emSDK.sec.targetauth.emas.WLSCheckRoleUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class FALogConfigModel extends EMASObject {

	public static final int CREATE = 0;
	public static final int EDIT = 1;
	public static final int DELETE = 2;

	/**
	 * Snapshot of the editable fields as last loaded or saved. updateOldValues fills it,
	 * revertAction restores from it, and isLogConfigDataModified compares against it.
	 */
	private String OldselectedLogLevel = null;
    private String Oldlogging = "";
	private String OldincidentCreation = "";
    private String OldmoduleFilters = "";
    private boolean OldbufferModeEnabled = false;
    private boolean OldbufferModeDisabled = false ;
    private String OldbufferSize = "";
    private String OldplsqlFileName = "";
    private String OldcFileName = "";	
    private String OldquickTrace = "false";
    private boolean OldquickTraceDisabled = false;
    private String OldafQuickTraceLevel = "";
    private String OldoverrideOtherQuickTraceSettings = "false";
    private String Old_otherQuickTraceBufferSize = null;
    private String Old_otherQuickTraceUserBufferEnabled = "false";   
    private String Old_otherQuickTraceUserNamesReserveBuffer  = null;  
    
    private String Old_otherQuickTraceBufferSizeEnabled = "false";
    private String Old_otherQuickTraceUserBufferEnabledEnabled = "false";   
    private String Old_otherQuickTraceUserNamesReserveBufferEnabled = "false";
    
    
	/**
	 * Null until getPFLoggerData first runs. That method uses the null as a once-only guard, so
	 * the level list and site-level values are read from JMX at most once per bean instance.
	 */
	private SelectItem[] m_LogLevelList = null;
	private String m_selectedLogLevel = null;
    private String m_userName = null;
    /**
     * Stored as the text true or false rather than as a boolean. getPFLoggerData maps a source
     * value of Y to true and anything else, including a missing key, to false.
     */
    private String m_logging = "false";
	/**
	 * Starts as NO but is replaced with true or false once getPFLoggerData has run, using the same
	 * Y rule as m_logging.
	 */
	private String m_incidentCreation = "NO";
    private String m_moduleFilters = null;
    /**
     * getPFLoggerData sets exactly one of these two flags to true from the BufferMode value.
     * Saving passes only m_bufferModeEnabled on.
     */
    private boolean m_bufferModeEnabled = false;
    private boolean m_bufferModeDisabled = false ;
    private String m_bufferSize = null;
    private String m_plsqlFileName = null;
    private String m_cFileName = null;
    private String m_searchValue = null;
    private boolean m_displaySQLChildren = false;
    private boolean m_displayCChildren = false;
    private boolean m_displayAdvancedChildren = false;
    private String m_quickTrace = "false";
    private String m_afQuickTraceLevel = null;
    /**
     * When this holds the text false, the getters of the three ...Enabled fields below report true
     * whatever is stored.
     */
    private String m_overrideOtherQuickTraceSettings = "false";
    private String m_otherQuickTraceBufferSize = null;
    private String m_otherQuickTraceUserBufferEnabled = "false";   
    private String m_otherQuickTraceUserNamesReserveBuffer  = null;	
    
    private String m_otherQuickTraceBufferSizeEnabled = "false";
    private String m_otherQuickTraceUserBufferEnabledEnabled = "false";   
    private String m_otherQuickTraceUserNamesReserveBufferEnabled = "false";

    
 
    /**
     * Set to true by saveQuickTraceHandlerData and read by isLogConfigDataModified, which does not
     * compare the quick trace handler values field by field. revertAction and updateOldValues
     * leave it unchanged.
     */
    private boolean otherQuickTraceSettingsModified = false;
    
    

    
    public static final String BEAN_NAME = "viewScope.emfa_model_logcfg_FALogConfigModel";
    public static final String BEAN_NAME1 = "";

    /**
     * The two binds are the target name and type. The query finds every weblogic_domain aggregate
     * that has this target as a member, then returns the distinct ServerNames property values of
     * the weblogic_j2eeserver members flattened under those domains.
     */
    private static final String GET_SERVER_NAMES = 
     "select distinct p.property_value from mgmt$target_flat_members t,mgmt_target_properties p where " +
     "t.aggregate_target_guid in (select aggregate_target_guid from mgmt$target_members where " +
     "aggregate_target_type = 'weblogic_domain' and member_target_name=? and member_target_type= ? ) " +
     "and MEMBER_TARGET_TYPE='weblogic_j2eeserver' and t.member_target_guid = p.target_guid and " +
     "p.property_name='ServerNames' ";

    private String m_selectedTab;
	/**
	 * Only this exact tab name keeps m_showSiteLevelTab true; see setSelectedTab.
	 */
	private static String TAB_SITE_LEVEL = "tabSiteLevel";

    private boolean m_showSiteLevelTab = true;
    private String handlerMode = "ADD";

	/**
	 * Built in initData from the bean's MAS connection. getPFLoggerData reads through it and
	 * saveSiteLevelLogConfigData writes through it, so neither may run before initData.
	 */
	private FALogConfigJMXUtil jmxUtil;
	
    /**
     * Runs once after construction and delegates to initData, which a page can also call directly.
     */
    @Override
    @PostConstruct
    public void initializeData() {
		initData();
    }
    
	public void initData() {
		// Must come first, because getPFLoggerData below reads through this helper. A second call
		// resets the tab but does not re-read site-level values, since the level list is already
		// set; it only re-snapshots whatever is currently being edited.
		jmxUtil = new FALogConfigJMXUtil(getMasConn());
		m_selectedTab = TAB_SITE_LEVEL;
		m_showSiteLevelTab = true;
		getPFLoggerData();
	}

    /**
     * Copies every snapshot field back onto its edited field, undoing changes made since the last
     * load or save. The display flags and otherQuickTraceSettingsModified are left as they are.
     */
    public void revertAction() {
      m_selectedLogLevel = OldselectedLogLevel;
      m_logging = Oldlogging;
      m_incidentCreation = OldincidentCreation;
      m_moduleFilters = OldmoduleFilters;
      m_bufferModeEnabled = OldbufferModeEnabled;
      m_bufferModeDisabled = OldbufferModeDisabled;
      m_bufferSize = OldbufferSize;
      m_plsqlFileName = OldplsqlFileName;
      m_cFileName = OldcFileName;
      m_quickTrace = OldquickTrace;
      m_afQuickTraceLevel = OldafQuickTraceLevel;
      m_overrideOtherQuickTraceSettings = OldoverrideOtherQuickTraceSettings;
      m_otherQuickTraceBufferSize = Old_otherQuickTraceBufferSize; 
      m_otherQuickTraceUserBufferEnabled = Old_otherQuickTraceUserBufferEnabled;   
      m_otherQuickTraceUserNamesReserveBuffer  = Old_otherQuickTraceUserNamesReserveBuffer; 
      
      m_otherQuickTraceBufferSizeEnabled = Old_otherQuickTraceBufferSizeEnabled;
      m_otherQuickTraceUserBufferEnabledEnabled = Old_otherQuickTraceUserBufferEnabledEnabled;   
      m_otherQuickTraceUserNamesReserveBufferEnabled = Old_otherQuickTraceUserNamesReserveBufferEnabled;
    }

	/**
	 * A null argument is ignored and the current tab is kept. Any non-null name other than
	 * TAB_SITE_LEVEL hides the site-level tab; for example, tabOther sets m_showSiteLevelTab to
	 * false.
	 */
	public void setSelectedTab(String selectedTab) {
		if (selectedTab != null) {
			m_selectedTab = selectedTab;
			if (m_selectedTab.equals(TAB_SITE_LEVEL)) {
				m_showSiteLevelTab = true;
			} else {
				m_showSiteLevelTab = false;
			}
		}
	}

	public String getSelectedTab() {
		return m_selectedTab;
	}

	public SelectItem[] getLogLevelList() {
		return m_LogLevelList;
	}
    
    /**
     * Returns true at the first of eleven field pairs that differ once null is mapped to text, so
     * null against null counts as unchanged. For example, Oldlogging false and m_logging true
     * returns true at the second check. Only when all eleven match does the result fall back to
     * otherQuickTraceSettingsModified.
     */
    public boolean isLogConfigDataModified() {
      boolean isDataChanged = false;
      
      if(!convertNullToString(OldselectedLogLevel).equals(convertNullToString(m_selectedLogLevel))) {
        return true;
      }
      if(!convertNullToString(Oldlogging).equals(convertNullToString(m_logging))) {
        return true;
      }
      if(!convertNullToString(OldincidentCreation).equals(convertNullToString(m_incidentCreation))) {
        return true;
      }         
      if(!convertNullToString(OldmoduleFilters).equals(convertNullToString(m_moduleFilters))) {
        return true;
      }
      if(OldbufferModeEnabled != m_bufferModeEnabled) {
        return true;
      }
      if(OldbufferModeDisabled != m_bufferModeDisabled) {
        return true;
      }
      if(!convertNullToString(OldbufferSize).equals(convertNullToString(m_bufferSize))) {
        return true;
      }
      if(!convertNullToString(OldplsqlFileName).equals(convertNullToString(m_plsqlFileName))) {
        return true;
      }
      if(!convertNullToString(OldcFileName).equals(convertNullToString(m_cFileName))) {
        return true;
      }
      if (!convertNullToString(OldquickTrace).equals(convertNullToString(m_quickTrace))) {
        return true;
      }
      if (!convertNullToString(OldafQuickTraceLevel).equals(convertNullToString(m_afQuickTraceLevel))) {
        return true;
      }
      
      isDataChanged = otherQuickTraceSettingsModified;
      
      return isDataChanged;
    }
    
    public boolean isLogLevelModified() {
      return false;
    }    
    
    /**
     * Logger buttons are shown only to users who hold the Admin role on the current target.
     */
    public boolean isRenderLoggerButtons() {
      return isHasAdminRole();
    }
    
    /**
     * When EM runs without a repository, the check goes to WLSCheckRoleUtil. Otherwise it wraps
     * the bean's MAS connection in an EMASConnection and checks a TargetRoleDescription for the
     * Admin role.
     */
    public boolean isHasAdminRole() {
      boolean flag = false;
      try {
        if(EMServletUtil.isEMRepositoryless()) {
          flag = WLSCheckRoleUtil.checkTargetRole(getTargetName(), getTargetType(), "Admin");
        } else {
          EMASConnection conn = new EMASConnection(getMasConn());
          TargetRoleDescription roleDescription = new TargetRoleDescription(getTargetName(), getTargetType(), "Admin");
          flag = conn.checkTargetRole(roleDescription);
        }
      } catch(Throwable e) {
        flag = false;
      }
      return flag;
    }  

	/**
	 * Loads the level list and site-level settings on the first call only, but always refreshes
	 * the snapshot, so after any call the page starts out unmodified.
	 */
	private void getPFLoggerData() {
		
		if (m_LogLevelList == null) {
			jmxUtil.initLogConfigInformation(false);
			Map logLevels = jmxUtil.getLogLevelDataMap();
			Map siteLevelLogConfigMap = jmxUtil.getSiteLevelConfigDataMap();

			Set logLevelKeys = logLevels.keySet();
			Iterator ketIter = logLevelKeys.iterator();

			String logKey = "";
			String logValue = "";
			int cnt = 0;
			// Sized to the key count, so each map entry takes one slot; cnt advances once per
			// entry and ends equal to the size.
			m_LogLevelList = new SelectItem[logLevelKeys.size()];
            
			while (ketIter.hasNext()) {
				logKey = ketIter.next().toString();
				logValue = logLevels.get(logKey).toString();
				// The map key becomes the item value the page submits, and the map value becomes
				// its label. Items follow the map's iteration order, and none is disabled.
				m_LogLevelList[cnt++] = new SelectItem(logKey, logValue,
						null, false);
			}

			//Site Level Config Data
			m_selectedLogLevel = siteLevelLogConfigMap.get("AfLogLevel") == null ? null : siteLevelLogConfigMap.get("AfLogLevel").toString();
            
            // Each site-level value is null-checked before toString, so a missing key yields null
            // instead of a NullPointerException. Flags compare the text to Y; for example,
            // LogEnableFlag N and a missing LogEnableFlag both give m_logging false.
            String loggingEnabled = siteLevelLogConfigMap.get("LogEnableFlag") == null ? null : siteLevelLogConfigMap.get("LogEnableFlag").toString();
            if(loggingEnabled != null && loggingEnabled.equals("Y")) {
              m_logging = "true";
            } else {
              m_logging = "false";
            }
            
            String incidentEnabled = siteLevelLogConfigMap.get("IncidentEnableFlag") == null ? null : siteLevelLogConfigMap.get("IncidentEnableFlag").toString();
            if(incidentEnabled != null && incidentEnabled.equals("Y")) {
              m_incidentCreation = "true";
            } else {
              m_incidentCreation = "false";
            }
            
            m_moduleFilters = siteLevelLogConfigMap.get("ModuleFilter") == null ? null : siteLevelLogConfigMap.get("ModuleFilter").toString();
            
            String bufferMode = siteLevelLogConfigMap.get("BufferMode") == null ? null : siteLevelLogConfigMap.get("BufferMode").toString();
            // Only one of the two buffer flags is set here. If BufferMode is missing or not Y, the
            // disabled flag is set and the enabled flag keeps its prior value, which is false on a
            // fresh bean.
            if(bufferMode != null && bufferMode.equals("Y")) {
              m_bufferModeEnabled = true;
            } else {
              m_bufferModeDisabled = true;
            }
             
            m_bufferSize = siteLevelLogConfigMap.get("BufferSize") == null ? null : siteLevelLogConfigMap.get("BufferSize").toString();
            m_plsqlFileName = siteLevelLogConfigMap.get("PlSqlFileName") == null ? null : siteLevelLogConfigMap.get("PlSqlFileName").toString();
            m_cFileName = siteLevelLogConfigMap.get("CFileName") == null ? null : siteLevelLogConfigMap.get("CFileName").toString();
            
            String quickTrace = siteLevelLogConfigMap.get("QuickTraceEnableFlag") == null ? null : siteLevelLogConfigMap.get("QuickTraceEnableFlag").toString();
            if(quickTrace != null && quickTrace.equals("Y")) {
              m_quickTrace = "true";
            } else {
              m_quickTrace = "false";
            }    
            m_afQuickTraceLevel = siteLevelLogConfigMap.get("AfQuickTraceLevel") == null ? null : siteLevelLogConfigMap.get("AfQuickTraceLevel").toString();
			
		}

      // Outside the load guard, so even when nothing was read, the snapshot takes the current
      // edited values.
      updateOldValues();
		
	}
    
    /**
     * Besides copying every edited field into the snapshot, this decides which advanced sections
     * start expanded. The display flags are only ever switched on here, never off.
     */
    private void updateOldValues() {
      OldselectedLogLevel = m_selectedLogLevel;
      Oldlogging = m_logging;
      OldincidentCreation = m_incidentCreation;
      OldmoduleFilters = m_moduleFilters;
      OldbufferModeEnabled = m_bufferModeEnabled;
      OldbufferModeDisabled = m_bufferModeDisabled;
      OldbufferSize = m_bufferSize;
      OldplsqlFileName = m_plsqlFileName;
      OldcFileName = m_cFileName;
      OldquickTrace = m_quickTrace;
      OldafQuickTraceLevel = m_afQuickTraceLevel;
      OldoverrideOtherQuickTraceSettings = m_overrideOtherQuickTraceSettings;
      Old_otherQuickTraceBufferSize = m_otherQuickTraceBufferSize; 
      Old_otherQuickTraceUserBufferEnabled = m_otherQuickTraceUserBufferEnabled;   
      Old_otherQuickTraceUserNamesReserveBuffer  = m_otherQuickTraceUserNamesReserveBuffer; 
      
      Old_otherQuickTraceBufferSizeEnabled = m_otherQuickTraceBufferSizeEnabled;
      Old_otherQuickTraceUserBufferEnabledEnabled = m_otherQuickTraceUserBufferEnabledEnabled;   
      Old_otherQuickTraceUserNamesReserveBufferEnabled = m_otherQuickTraceUserNamesReserveBufferEnabled; 

      // For example, m_bufferSize 512 with no PL/SQL file shows both the SQL and advanced
      // sections; m_bufferModeEnabled true on its own does the same. An empty string counts as
      // unset, like null.
      if((m_plsqlFileName != null && m_plsqlFileName.length() != 0) ||
         (m_bufferSize != null && m_bufferSize.length() != 0) || m_bufferModeEnabled==true) {
        m_displaySQLChildren = true;
        m_displayAdvancedChildren =true;
      }
      // A non-empty C file name shows the C section and the advanced section.
      if((m_cFileName != null && m_cFileName.length() != 0)) {
        m_displayCChildren = true;
        m_displayAdvancedChildren =true;
      }    
        
    }

	/**
	 * Packs the ten site-level values with FALogConfigData and sends them through the JMX helper.
	 * The snapshot is refreshed only after the update returns, so if the update throws, the page
	 * still reports unsaved changes.
	 */
	public void saveSiteLevelLogConfigData() {

		FALogConfigData siteConfigDataObj = FALogConfigData
				.getFALogConfigDataObj(m_selectedLogLevel, m_logging,
						m_moduleFilters, m_bufferModeEnabled, m_bufferSize,
						m_plsqlFileName, m_cFileName, m_incidentCreation, m_quickTrace,
						m_afQuickTraceLevel);
		
		jmxUtil.updateFASiteLevelConfigData(siteConfigDataObj);

      updateOldValues();
	}

    public void setModuleFilters(String m_moduleFilters) {
        this.m_moduleFilters = m_moduleFilters;
    }

    public String getModuleFilters() {
        return m_moduleFilters;
    }

	public void setBufferSize(String m_bufferSize) {
		this.m_bufferSize = m_bufferSize;
	}

	public String getBufferSize() {
		return m_bufferSize;
	}

	public void setPlsqlFileName(String m_plsqlFileName) {
		this.m_plsqlFileName = m_plsqlFileName;
	}

	public String getPlsqlFileName() {
		return m_plsqlFileName;
	}

	public void setCFileName(String m_cFileName) {
		this.m_cFileName = m_cFileName;
	}

	public String getCFileName() {
		return m_cFileName;
	}

	public void setSelectedLogLevel(String selectedLogLevel) {
		this.m_selectedLogLevel = selectedLogLevel;
	}

	public String getSelectedLogLevel() {
		return m_selectedLogLevel;
	}


	public void setBufferModeEnabled(boolean m_bufferModeEnabled) {
		this.m_bufferModeEnabled = m_bufferModeEnabled;
	}

	public boolean isBufferModeEnabled() {
		return m_bufferModeEnabled;
	}

	public void setBufferModeDisabled(boolean m_bufferModeDisabled) {
		this.m_bufferModeDisabled = m_bufferModeDisabled;
	}

	public boolean isBufferModeDisabled() {
		return m_bufferModeDisabled;
	}

    public void setHandlerMode(String param) {
      this.handlerMode = param;
    }

    public String getHandlerMode() {
      return this.handlerMode;
    }

    public void setUserName(String param) {
      this.m_userName = param;
    }

    public String getUserName() {
      return this.m_userName;
    }

    public void setSearchValue(String param) {
      this.m_searchValue = param;
    }

    public String getSearchValue() {
      return this.m_searchValue;
    }
 
    public void setIncidentCreation(String m_incidentCreation) {
      this.m_incidentCreation = m_incidentCreation;
    }

    public String getIncidentCreation() {
      return m_incidentCreation;
    }

	public void setLogging(String m_logging) {
		this.m_logging = m_logging;
	}

	public String getLogging() {
		return m_logging;
	}

    public void setDisplayCChildren(boolean m_displayCChildren) {
      this.m_displayCChildren = m_displayCChildren;
    }
    
    public boolean isDisplayCChildren() {
      return this.m_displayCChildren;
    }

    public void setDisplayAdvancedChildren(boolean m_displayAdvancedChildren) {
      this.m_displayAdvancedChildren = m_displayAdvancedChildren;
    }

    public boolean isDisplayAdvancedChildren() {
      return this.m_displayAdvancedChildren;
    }

    public void setDisplaySQLChildren(boolean m_displaySQLChildren) {
      this.m_displaySQLChildren = m_displaySQLChildren;
    }
    
    public boolean isDisplaySQLChildren() {
      return this.m_displaySQLChildren;
    }

  /**
   * Maps null to the text null so that both sides of an equals comparison are non-null; null and
   * null therefore compare equal.
   */
  private String convertNullToString(String nullVal) {
    return (nullVal == null) ? "null" : nullVal;
  }

    public void setAfQuickTraceLevel(String m_afQuickTraceLevel) {
      this.m_afQuickTraceLevel = m_afQuickTraceLevel;
    }

    public String getAfQuickTraceLevel() {
      return m_afQuickTraceLevel;
    }
    
    public void setQuickTrace(String m_quickTrace) {
      this.m_quickTrace = m_quickTrace;
    }

    public String getQuickTrace() {
      return m_quickTrace;
    }  

    public void setOverrideOtherQuickTraceSettings(String m_overrideOtherQuickTraceSettings) {
      this.m_overrideOtherQuickTraceSettings = m_overrideOtherQuickTraceSettings;
    }
    
    public String getOverrideOtherQuickTraceSettings() {
      return m_overrideOtherQuickTraceSettings;
    }  
    
    public void setOtherQuickTraceBufferSize  (String m_otherQuickTraceBufferSize) {
      this.m_otherQuickTraceBufferSize = m_otherQuickTraceBufferSize;
    }
    
    public String getOtherQuickTraceBufferSize() {
      return m_otherQuickTraceBufferSize;
    }      
    
    public void setOtherQuickTraceUserNamesReserveBuffer (String m_otherQuickTraceUserNamesReserveBuffer) {
      this.m_otherQuickTraceUserNamesReserveBuffer = m_otherQuickTraceUserNamesReserveBuffer;
    }
    
    public String getOtherQuickTraceUserNamesReserveBuffer() {
      return m_otherQuickTraceUserNamesReserveBuffer;
    }    
    
    public void setOtherQuickTraceUserBufferEnabled (String m_otherQuickTraceUserBufferEnabled) {
      this.m_otherQuickTraceUserBufferEnabled = m_otherQuickTraceUserBufferEnabled;
    }
    
    public String getOtherQuickTraceUserBufferEnabled() {
      return m_otherQuickTraceUserBufferEnabled;
    }  
    
    /**
     * Returns false at once if the repositoryless target cannot be found. If no domain or no
     * server names are found, the loop does nothing and the result is true.
     */
    public boolean saveQuickTraceHandlerData(String otherQuickTraceUserBufferEnabled, 
                                             String otherQuickTraceBufferSize, 
                                             String otherQuickTraceUserNamesReserveBuffer) 
                                             throws Exception {	
                                             
      // Set before any lookup, so the page counts the quick trace settings as changed even when
      // this call returns false or throws.
      otherQuickTraceSettingsModified = true;
      
      long beginTime = 0L;
      long endTime = 0L;
      long beginTotalTime = 0L;
      long endTotalTime = 0L;
      
       String appsHandlerName = "apps-quicktrace-handler";
       String pNameBufferSize = "bufferSize";
       String pNameEnableUserBuffer = "enableUserBuffer"; //TRUE/FALSE
       String pNameReserveBufferUserIDs = "reserveBufferUserIDs"; //Comma separated user names
       ArrayList<String> serverNames = new ArrayList<String>();
      
      //get all the server names
      if(EMServletUtil.isEMRepositoryless()) {
        // Without a repository, the server list comes from target metadata held by TargetManager
        // rather than from SQL.
        TargetInstance tgtInstance = TargetManager.getInstance().getTargetInstance(getTargetName(), getTargetType());
        if(tgtInstance == null) {
          return false;
        }
        Vector<AssocTargetInstance> tgtAsscoIns = tgtInstance.getAssocTargetInstances();
        TargetInstance domainIns = null;
        // Only the first associated weblogic_domain is used; the break stops the scan there.
        for(AssocTargetInstance ati : tgtAsscoIns) {
          if(ati.getAssocTgtType().equals("weblogic_domain")) {
            domainIns = TargetManager.getInstance().getTargetInstance(ati.getAssocTgtName(), ati.getAssocTgtType());
            break;
          }
        }
        if(domainIns != null) {
          Vector<Member> servers = domainIns.getMembers();
          // Both direct server members and servers inside cluster members are collected. Each
          // contributes its first listed server name, or the empty string when that instance
          // cannot be found.
          for (Member serverMember : servers) {
            if(serverMember.getType().equals("weblogic_j2eeserver")) {
              serverNames.add(getServerName(TargetManager.getInstance().getTargetInstance(serverMember.getName(), serverMember.getType())));
            } else if(serverMember.getType().equals("weblogic_cluster")) {              
             // find the cluster servers
              TargetInstance clusterIns =  TargetManager.getInstance().getTargetInstance(serverMember.getName(), serverMember.getType());
              Vector<Member> clusteredServerMembers = clusterIns.getMembers();
              for (Member clusteredServerMember : clusteredServerMembers) {
                if(clusteredServerMember.getType().equals("weblogic_j2eeserver")) {
                  serverNames.add(getServerName(TargetManager.getInstance().getTargetInstance(clusteredServerMember.getName(), clusteredServerMember.getType())));
                }
              }
            }
          }
        }
    } else {
      // With a repository, the names come from the GET_SERVER_NAMES query, which throws
      // RuntimeException on failure.
      serverNames = getServerNames(getTargetName(), getTargetType());
    }
      
      // Each server gets three separate handler updates. A failing property does not stop the
      // others, but it is remembered in the result.
      boolean allUpdated = true;
      for (String serverName : serverNames) {
        // &= evaluates its right side on every pass, unlike &&, which is what lets the later calls
        // run after an earlier one returns false.
        allUpdated &= updateQuickTraceHandlerProp(serverName, appsHandlerName, pNameBufferSize, otherQuickTraceBufferSize);
        allUpdated &= updateQuickTraceHandlerProp(serverName, appsHandlerName, pNameEnableUserBuffer, otherQuickTraceUserBufferEnabled);
        allUpdated &= updateQuickTraceHandlerProp(serverName, appsHandlerName, pNameReserveBufferUserIDs, otherQuickTraceUserNamesReserveBuffer);        
      }
      
      // True means every MBean update on the server list succeeded.
      return allUpdated;
    }
    
    
    /**
     * Throws a RuntimeException if the query fails. The statement, result
     * set and connection are closed in all cases.
     */
    public ArrayList<String> getServerNames(String targetName, String targetType)
    {
      ArrayList<String> serverNames = new ArrayList<String>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Connection _conn = null;
        try{        
          _conn = EMExecutionContext.getExecutionContext().getConnection();
          stmt = _conn.prepareStatement(GET_SERVER_NAMES);
          // Binds the target name and type in the order the query's two placeholders appear.
          stmt.setString(1,targetName);
          stmt.setString(2,targetType);
          rs = stmt.executeQuery();
          while (rs.next())
                {
            // Each row adds one ServerNames value as stored, without splitting on commas. DISTINCT
            // in the query keeps identical values from repeating.
            serverNames.add (rs.getString(1));
          }
        } catch(Exception e) {
          // Throwing inside catch still runs the finally block, so resources are closed on this
          // path too.
          throw new RuntimeException(e);
        } finally {
          JDBCUtil.close(stmt,rs);
          JDBCUtil.close(_conn);
        }
      return serverNames;
    }
    
    /**
     * Invokes updateHandlerProperty on one server's LogConfig MBean, passing the handler name,
     * property name and value, all typed as String. Returns true on success, or false after
     * printing the stack trace of any invocation failure.
     */
    private boolean updateQuickTraceHandlerProp(String serverName, String appsHandlerName, String pName, String pValue) throws Exception {

      //Invoke updateHandlerProperty on the server's log config MBean
      String configMbeanName = "oracle.logging:type=LogConfig,ServerName=" + serverName;
      // A name that the ObjectName syntax rejects throws MalformedObjectNameException here,
      // outside the try, so it reaches the caller instead of yielding false.
      ObjectName configMbeanON = new ObjectName(configMbeanName);
      
      //Params
      Object opParams[] = {appsHandlerName,pName, pValue};
      String classname = String.class.getName();
      // The signature lists the parameter class names in the same order as opParams, which MBean
      // invoke uses to select the operation.
      String opSig[] =  {classname, classname,classname} ;  
      
      try {
        getMasConn().invoke(configMbeanON, "updateHandlerProperty", opParams, opSig);
        return true;
      } catch(Exception e) {
        e.printStackTrace();

      }
      return false;
    }
    
    /**
     * Returns the first comma-separated entry of the ServerNames property: ms1,ms2 gives ms1, and
     * ms1 gives ms1. A null instance or a blank property gives the empty string. Only the blank
     * check trims, so the returned text keeps any surrounding spaces.
     */
    private String getServerName(TargetInstance tgtInstance) {
      if(tgtInstance == null) {
        return "";
      }
      String serverNames = tgtInstance.getProperty("ServerNames");
      if(serverNames == null || serverNames.trim().length() == 0) {
        return "";
      }
      int idx = serverNames.indexOf(",");
      if(idx == -1) {
        return serverNames;
      }
      return serverNames.substring(0,idx);
    }

  /**
   * Lets callers clear the flag, since saveQuickTraceHandlerData only ever sets it.
   */
  public void setOtherQuickTraceSettingsModified(boolean otherQuickTraceSettingsModified) {
    this.otherQuickTraceSettingsModified = otherQuickTraceSettingsModified;
  }

  public boolean isOtherQuickTraceSettingsModified() {
    return otherQuickTraceSettingsModified;
  }

  public void setOtherQuickTraceBufferSizeEnabled(String m_otherQuickTraceBufferSizeEnabled) {
    this.m_otherQuickTraceBufferSizeEnabled = m_otherQuickTraceBufferSizeEnabled;
  }

  /**
   * Reports true whenever the override setting is the text false, whatever was stored; for
   * example, override false with a stored false still returns true. With any other override value,
   * the stored field is returned.
   */
  public String getOtherQuickTraceBufferSizeEnabled() {
    if(getOverrideOtherQuickTraceSettings().equals("false")) {
      return "true";
    }
    return m_otherQuickTraceBufferSizeEnabled;
  }

  public void setOtherQuickTraceUserBufferEnabledEnabled(String m_otherQuickTraceUserBufferEnabledEnabled) {
    this.m_otherQuickTraceUserBufferEnabledEnabled = m_otherQuickTraceUserBufferEnabledEnabled;
  }

  /**
   * Same rule as getOtherQuickTraceBufferSizeEnabled: an override of false forces true, otherwise
   * the stored value is returned.
   */
  public String getOtherQuickTraceUserBufferEnabledEnabled() {
    if(getOverrideOtherQuickTraceSettings().equals("false")) {
      return "true";
    }
    return m_otherQuickTraceUserBufferEnabledEnabled;
  }

  public void setOtherQuickTraceUserNamesReserveBufferEnabled(String m_otherQuickTraceUserNamesReserveBufferEnabled) {
    this.m_otherQuickTraceUserNamesReserveBufferEnabled = m_otherQuickTraceUserNamesReserveBufferEnabled;
  }

  /**
   * Same override rule as the two getters above: an override of false forces true, otherwise the
   * stored value is returned.
   */
  public String getOtherQuickTraceUserNamesReserveBufferEnabled() {
    if(getOverrideOtherQuickTraceSettings().equals("false")) {
      return "true";
    }
    return m_otherQuickTraceUserNamesReserveBufferEnabled;
  }
}
