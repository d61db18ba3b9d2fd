/*
 * Holds one set of logging settings as mutable bean fields with matching getters and setters: text
 * fields start empty, most yes/no flags are strings that start as "NO", and the user list starts
 * null. Four package-private static factories build an instance in one step from positional
 * arguments. Each factory fills a different subset of fields and leaves the rest at their
 * defaults, so which factory is called decides which fields carry data. One static select-item
 * array is shared by all instances as the level choice list. clone makes a shallow field-by-field
 * copy.
 */
package oracle.sysman.emfa.model.logcfg;

import javax.faces.model.SelectItem;
import javax.management.openmbean.CompositeData;

public class FALogConfigData implements Cloneable{
    /**
     * Package-private operation codes with distinct values 0, 1 and 2, so they can only be
     * compared against from classes in this package.
     */
    final static int CREATE = 0;
    final static int EDIT = 1;
    final static int DELETE = 2;
    
 /**
  * Unlike the constants around them, these two tab names are not final, so any class in the
  * package can reassign them, and every reader sees the new value.
  */
 static String TAB_SITE_LEVEL = "tabSiteLevel";
    static String TAB_USER_LEVEL = "tabUserLevel";
    /**
     * Public mode values; code that compares a mode must use these exact upper-case strings.
     */
    public static final String USER_LOG_CONFIG_MODE_ADD = "ADD";
    public static final String USER_LOG_CONFIG_MODE_EDIT = "EDIT";
    public static final String USER_LOG_CONFIG_MODE_VIEW = "VIEW";
    
    public static final String USER_LOG_CONFIG_MODE_REMOVE = "REMOVE";
    /**
     * Setting keys; several string values differ from their constant names, e.g.
     * LOGCFG_LOG_ENABLED_FLAG holds "LogEnableFlag", so lookups should go through the constant
     * rather than retyped text.
     */
    final static String LOGCFG_USER_GUID = "UserGuid";
    final static String LOGCFG_USER_NAME = "UserName";
    

    final static String LOGCFG_BUFFER_SIZE = "BufferSize";
    final static String LOGCFG_AF_LOG_LEVEL  = "AfLogLevel";
    final static String LOGCFG_C_FILE_NAME = "CFileName"; 
    final static String LOGCFG_PLSQL_FILE_NAME = "PlSqlFileName";
    
    final static String LOGCFG_BUFFER_MODE = "BufferMode";
    final static String LOGCFG_MODULE_FILTER = "ModuleFilter";
    final static String LOGCFG_LOG_ENABLED_FLAG = "LogEnableFlag";
    final static String LOGCFG_INCIDENT_ENABLED_FLAG = "IncidentEnableFlag";
    
   final static String LOGCFG_QUICK_TRACE = "QuickTraceEnableFlag";
   final static String LOGCFG_AF_QUICK_TRACE_LEVEL = "AfQuickTraceLevel";

   
    
    /**
     * Only reference field that starts null, so getUserList returns null until a factory or
     * setUserList stores a list.
     */
    private SelectItem[] userList = null;
    private String userGuid = "";
    private String userName = "";
    /**
     * The level and its display label are stored separately; nothing in this class keeps them in
     * step, so callers must set both.
     */
    private String LogLevel="";
    private String LogLevelLabel = "";
    /**
     * The flag and its label both default to "NO"; the 10-argument factory sets only the flag,
     * leaving the label at "NO" whatever flag it is given.
     */
    private String loggingEnabled="NO";
    private String loggingEnabledLabel = "NO";
    private String incidentCreation = "NO";
    private String moduleFilters = "";
    /**
     * Two independent booleans rather than one negation: both start false, and the setters allow
     * both to be true at once. The string bufferMode below is a third, separate field.
     */
    private boolean bufferModeEnabled = false; 
    private boolean bufferModeDisabled = false;
    private String bufferMode = "";
    private String bufferSize = "";
    private String plsqlFileName = ""; 
    private String cFileName = "";
    /**
     * These display flags are set only by the 18-argument factory; every other factory leaves them
     * false.
     */
    private boolean m_displaySQLChildren = false;
    private boolean m_displayCChildren = false;
    private boolean m_displayAdvancedChildren = false;
    /**
     * The flag string is filled by the 10-argument factory; quickTraceDisabled below is a separate
     * boolean that is not kept consistent with it.
     */
    private String quickTraceEnabled = "NO"; 
    private boolean quickTraceDisabled = false;
    private String afQuickTraceLevel = "";
    
    /**
     * No factory sets these four quick-trace fields; they change only through their own setters.
     */
    private String overrideOtherQuickTraceSettingsEnabled  = "NO";
    private String quickTraceUserBufferEnabled = "NO";
    private String quickTraceBufferSize = "";
    private String quickTraceUserNameReserveBuffer = "";

   
    
    /**
     * Static, so one array is shared by every instance; it starts empty, and setLogLevelList can
     * replace it, including with null.
     */
    static SelectItem[] m_LogLevelList = new SelectItem[0];
    
    /**
     * Selection flag, false by default; no factory sets it.
     */
    private boolean  selected= false;
        
    public void setLogLevel(String LogLevel) {
        this.LogLevel = LogLevel;
        
    }
    public String getLogLevel() {
        return LogLevel;
    }
    public void setModuleFilters(String moduleFilters) {
        this.moduleFilters = moduleFilters;
    }
    public String getModuleFilters() {
        return moduleFilters;
    }
    public void setBufferSize(String bufferSize) {
        this.bufferSize = bufferSize;
    }
    public String getBufferSize() {
        return bufferSize;
    }
    public void setPlsqlFileName(String plsqlFileName) {
        this.plsqlFileName = plsqlFileName;
    }
    public String getPlsqlFileName() {
        return plsqlFileName;
    }
    public void setCFileName(String cFileName) {
        this.cFileName = cFileName;
    }
    public String getCFileName() {
        return cFileName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }
  
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public boolean isSelected() {
        return selected;
    }
    public void setLoggingEnabled(String loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }
    public String getLoggingEnabled() {
        return loggingEnabled;
    }
    public void setIncidentCreation(String incidentCreation) {
        this.incidentCreation = incidentCreation;
    }
    public String getIncidentCreation() {
        return incidentCreation;
    }
    public void setBufferModeEnabled(boolean bufferModeEnabled) {
        this.bufferModeEnabled = bufferModeEnabled;
    }
    public boolean isBufferModeEnabled() {
        return bufferModeEnabled;
    }
    public void setBufferModeDisabled(boolean bufferModeDisabled) {
        this.bufferModeDisabled = bufferModeDisabled;
    }
    public boolean isBufferModeDisabled() {
        return bufferModeDisabled;
    }
    
   
    
    /**
     * Object.clone copies each field by reference, so the copy and the original share String
     * values and the same userList array; a setter call on one does not affect the other, but
     * replacing an element inside userList is seen by both. Because the class implements
     * Cloneable, super.clone does not throw here; the blank instance built first would only be
     * returned if it did.
     */
    public FALogConfigData clone() {
        FALogConfigData result = new FALogConfigData();
        try {
            result = (FALogConfigData)super.clone();
        } catch (CloneNotSupportedException e) {  }
        return result;
    }

    /**
     * Fills the user, level, logging, incident, filter, buffer and file fields plus both labels;
     * the display flags stay false and every quick-trace field stays at its default. Each setter
     * writes its own field, so the order of the calls does not matter, and conflicting inputs such
     * as both buffer booleans true are stored as given.
     */
    static FALogConfigData getFALogConfigDataObj(SelectItem[] m_UserList, String userGuid, String userName, String logLevel, String logLevelLabel, String loggingEnabled, String loggingEnabledLabel, 
                                                 String incidentCreation, String moduleFilters, boolean bufferModeEnabled,
        boolean bufferModeDisabled, String bufferMode, String bufferSize, String plsqlFileName, String cFileName){
        FALogConfigData faLogConfigDataObj = new FALogConfigData();
                
            faLogConfigDataObj.setBufferModeDisabled(bufferModeDisabled);
            faLogConfigDataObj.setBufferModeEnabled(bufferModeEnabled);
            faLogConfigDataObj.setBufferMode(bufferMode);
            faLogConfigDataObj.setBufferSize(bufferSize);
            faLogConfigDataObj.setCFileName(cFileName);
            faLogConfigDataObj.setIncidentCreation(incidentCreation);   
            faLogConfigDataObj.setLogLevel(logLevel);
            faLogConfigDataObj.setLoggingEnabled(loggingEnabled);
            faLogConfigDataObj.setLoggingEnabledLabel(loggingEnabledLabel);
            faLogConfigDataObj.setModuleFilters(moduleFilters);
            faLogConfigDataObj.setPlsqlFileName(plsqlFileName);
            faLogConfigDataObj.setUserName(userName);
            faLogConfigDataObj.setUserGuid(userGuid);
            faLogConfigDataObj.setUserList(m_UserList);
            faLogConfigDataObj.setLogLevelLabel(logLevelLabel);
              
        return faLogConfigDataObj;
    }
    
    /**
     * Same fields as the 15-argument factory plus the three display flags; passing false for all
     * three gives the same object the shorter factory builds.
     */
    static FALogConfigData getFALogConfigDataObj(SelectItem[] m_UserList, String userGuid, String userName, String logLevel,
                                                 String logLevelLabel, String loggingEnabled, String loggingEnabledLabel,
                                                 String incidentCreation, String moduleFilters, boolean bufferModeEnabled,
                                                 boolean bufferModeDisabled, String bufferMode, String bufferSize,
                                                 String plsqlFileName, String cFileName, boolean m_displaySQLChildren,
                                                 boolean m_displayCChildren, boolean m_displayAdvancedChildren) {
        FALogConfigData faLogConfigDataObj = new FALogConfigData();
            faLogConfigDataObj.setBufferModeDisabled(bufferModeDisabled);
            faLogConfigDataObj.setBufferModeEnabled(bufferModeEnabled);
            faLogConfigDataObj.setBufferMode(bufferMode);
            faLogConfigDataObj.setBufferSize(bufferSize);
            faLogConfigDataObj.setCFileName(cFileName);
            faLogConfigDataObj.setIncidentCreation(incidentCreation);   
            faLogConfigDataObj.setLogLevel(logLevel);
            faLogConfigDataObj.setLoggingEnabled(loggingEnabled);
            faLogConfigDataObj.setLoggingEnabledLabel(loggingEnabledLabel);
            faLogConfigDataObj.setModuleFilters(moduleFilters);
            faLogConfigDataObj.setPlsqlFileName(plsqlFileName);
            faLogConfigDataObj.setUserName(userName);
            faLogConfigDataObj.setUserGuid(userGuid);
            faLogConfigDataObj.setUserList(m_UserList);
            faLogConfigDataObj.setLogLevelLabel(logLevelLabel);
            faLogConfigDataObj.setDisplaySQLChildren(m_displaySQLChildren);
            faLogConfigDataObj.setDisplayCChildren(m_displayCChildren);
            faLogConfigDataObj.setDisplayAdvancedChildren(m_displayAdvancedChildren);
              
        return faLogConfigDataObj;
    }
    
    
    /**
     * The boolean bufferMode goes into bufferModeEnabled, not into the string bufferMode, which
     * stays "". No user fields are set, so userList is null, and both labels keep their defaults:
     * "" for the level label and "NO" for the logging label, even when logEnabled is something
     * else.
     */
    static FALogConfigData getFALogConfigDataObj(String logLevel, String logEnabled, String moduleFilters, boolean bufferMode,
                                    String bufferSize, String plSqlFileName, String cFileName, String incidentEnableFlag,
                                    String quickTraceFlag, String afQucikTraceLevel) {
        FALogConfigData faLogConfigDataObj = new FALogConfigData();
        faLogConfigDataObj.setModuleFilters(moduleFilters);
         faLogConfigDataObj.setBufferModeEnabled(bufferMode);            
          faLogConfigDataObj.setBufferSize(bufferSize);
          faLogConfigDataObj.setCFileName(cFileName);
          faLogConfigDataObj.setIncidentCreation(incidentEnableFlag);            
          faLogConfigDataObj.setLogLevel(logLevel);
          faLogConfigDataObj.setLoggingEnabled(logEnabled);
          faLogConfigDataObj.setPlsqlFileName(plSqlFileName);
          faLogConfigDataObj.setQuickTraceEnabled(quickTraceFlag);
          faLogConfigDataObj.setAfQuickTraceLevel(afQucikTraceLevel);
        return faLogConfigDataObj;
    }
  
    /**
     * Only the user list is set; every other field keeps its default.
     */
    static FALogConfigData getFALogConfigDataObj(SelectItem[] m_UserList){
        FALogConfigData faLogConfigDataObj = null;
        faLogConfigDataObj = new FALogConfigData();
        faLogConfigDataObj.setUserList(m_UserList);
        return faLogConfigDataObj;
    }
 
    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
    public String getUserGuid() {
        return userGuid;
    }
   
    
    public void setUserList(SelectItem[] userList) {
        this.userList = userList;
    }
    public SelectItem[] getUserList() {
        return userList;
    }
    public void setLogLevelLabel(String LogLevelLabel) {
        this.LogLevelLabel = LogLevelLabel;
    }
    public String getLogLevelLabel() {
        return LogLevelLabel;
    }
       
    public void setLoggingEnabledLabel(String loggingEnabledLabel) {
        this.loggingEnabledLabel = loggingEnabledLabel;
    }
    public String getLoggingEnabledLabel() {
        return loggingEnabledLabel;
    }
   
    /**
     * Stores the reference itself, not a copy, so the change is seen by all instances, and later
     * edits to the caller's array show through the getter.
     */
    static void setLogLevelList(SelectItem[] l_LogLevelList) {
        m_LogLevelList = l_LogLevelList;
    }

    /**
     * Returns the list stored through setLogLevelList, or an empty array if none is held.
     */
    static final SelectItem[] getLogLevelList() {
        // Writes the empty array back into the shared field, so after a null was stored, later
        // calls return that same empty array.
        if(m_LogLevelList == null)
            m_LogLevelList = new SelectItem[0];
        return m_LogLevelList;
    }
    
    /**
     * Reads no instance state. It returns true for null or a zero-length array; an array of length
     * 1 whose only element is null still counts as not empty.
     */
    boolean isEmpty(CompositeData[] data){
        if(data == null || data.length == 0){
            return true;
        }
        return false;
    }
    
    /**
     * Plain stores; only the 18-argument factory and direct setter calls change these flags.
     */
    public void setDisplaySQLChildren(boolean m_displaySQLChildren) {
        this.m_displaySQLChildren = m_displaySQLChildren;
    }
    public boolean isDisplaySQLChildren() {
        return m_displaySQLChildren;
    }
    public void setDisplayCChildren(boolean m_displayCChildren) {
        this.m_displayCChildren = m_displayCChildren;
    }
    public boolean isDisplayCChildren() {
        return m_displayCChildren;
    }
      public void setDisplayAdvancedChildren(boolean m_displayAdvancedChildren) {
        this.m_displayAdvancedChildren = m_displayAdvancedChildren;
    }
    public boolean isDisplayAdvancedChildren() {
        return m_displayAdvancedChildren;
    }
    public void setBufferMode(String bufferMode) {
        this.bufferMode = bufferMode;
    }
    public String getBufferMode() {
        return bufferMode;
    }
    
    /**
     * Independent of quickTraceEnabled: setting this true leaves the string flag unchanged.
     */
    public void setQuickTraceDisabled(boolean quickTraceDisabled) {
        this.quickTraceDisabled = quickTraceDisabled;
    }
    public boolean isQuickTraceDisabled() {
        return quickTraceDisabled;
    }
    /**
     * Stored as given, with no check against the shared level list; the 10-argument factory fills
     * it from its last argument.
     */
    public void setAfQuickTraceLevel(String afQuickTraceLevel) {
        this.afQuickTraceLevel = afQuickTraceLevel;
    }
    public String getAfQuickTraceLevel() {
        return afQuickTraceLevel;
    }
    public void setQuickTraceEnabled(String quickTraceEnabled) {
        this.quickTraceEnabled = quickTraceEnabled;
    }
    public String getQuickTraceEnabled() {
        return quickTraceEnabled;
    }

    
    /**
     * Free-form string; no conversion or range check is done here, so "" or a non-numeric value is
     * stored unchanged.
     */
    public void setQuickTraceBufferSize(String quickTraceBufferSize) {
        this.quickTraceBufferSize = quickTraceBufferSize;
    }
    public String getQuickTraceBufferSize() {
        return quickTraceBufferSize;
    }

   
    public void setQuickTraceUserNameReserveBuffer(String quickTraceUserNameReserveBuffer) {
        this.quickTraceUserNameReserveBuffer = quickTraceUserNameReserveBuffer;
    }
    public String getQuickTraceUserNameReserveBuffer() {
        return quickTraceUserNameReserveBuffer;
    }
    /**
     * Defaults to "NO" like the other string flags; any string is accepted.
     */
    public void setOverrideOtherQuickTraceSettingsEnabled(String overrideOtherQuickTraceSettingsEnabled) {
        this.overrideOtherQuickTraceSettingsEnabled = overrideOtherQuickTraceSettingsEnabled;
    }
    public String getOverrideOtherQuickTraceSettingsEnabled() {
        return overrideOtherQuickTraceSettingsEnabled;
    }
    public void setQuickTraceUserBufferEnabled(String quickTraceUserBufferEnabled) {
        this.quickTraceUserBufferEnabled = quickTraceUserBufferEnabled;
    }
    public String getQuickTraceUserBufferEnabled() {
        return quickTraceUserBufferEnabled;
    }
    

   
}
