/*
 * Backs a page that lists, searches and edits per-user logging settings, reading and writing them
 * through a JMX helper built from the inherited connection. A load turns each user's attribute map
 * into a FALogConfigData row, keys the rows by user GUID, sorts them and, when no search text is
 * set, keeps a full copy and a list of user names for prefix suggestions. A value-change listener
 * narrows the table to names matching the search text and re-renders it. The create, edit and view
 * dialogs share one working object, and each save, edit or delete is followed by a fresh load.
 * initializeData must run before any other call, since it creates the JMX helper that every load
 * and write uses.
 */
package oracle.sysman.emfa.model.logcfg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.lov.EMLovModel;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * getMasConn, getTargetName and getTargetType, used below, are inherited from EMASObject.
 */
public class FALogConfigUserModel
extends EMASObject
{

   /**
    *  Logger
    */
   private static Logger m_log = Logger.getLogger("oracle.sysman.emfa.model.logcfg.FALogConfigUserModel",
      "oracle.sysman.emfa.view.rsc.logcfg.FALogConfigMsg");

   /**
    * FA resource bundle
    */
   private ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.FAMsg",
      NLSUtil.getClientLocale());

   /**
    * Log level choices, with the level code as the value and the display text as the label; used
    * to turn a row's level code into its label.
    */
   private SelectItem[] m_LogLevelList = null;
   /**
    * Created empty in initData and handed out unchanged by getSelectedLogLevelList; null until
    * then.
    */
   private ArrayList<SelectItem> m_SelectedLogLevelList = null;

   /**
    * Users without a log configuration, replaced on each suggestion call; save looks up GUIDs here
    * and the FALogConfigData factory receives it.
    */
   private SelectItem[] m_UserList = null;

   // Model for managing the user Lov
   private EMLovModel userListModel = null;

   private String m_selectedLogLevel = null;

   private String m_userName = null;
   private boolean m_logging = false;
   private boolean m_incidentCreation = false;
   private String m_moduleFilters = null;
   private boolean m_bufferModeEnabled = false;
   private boolean m_bufferModeDisabled = false;
   private String m_bufferSize = null;   
   private String m_plsqlFileName = null;
   private String m_cFileName = null;
   private String m_searchValue = null;
   private boolean isSearchActive = false;
   
   /**
    * Tree-section flags for the dialog, derived from buffer, PL/SQL and C settings by the load
    * loop and by setTreeMode.
    */
   private boolean m_displaySQLChildren = false;
   private boolean m_displayCChildren = false;
   private boolean m_displayAdvancedChildren = false;

   private static final String TEMPLATE_NAME = "emT";
   /**
    * View-scope key through which getInstance finds the live bean.
    */
   public static final String  BEAN_NAME     = "viewScope.emfa_model_logcfg_FALogConfigUserModel";

   /**
    * Passed to the JMX helper as its cached-data argument on every load.
    */
   private Map m_usersCompositeData[] = null;

   /**
    * Rows from the last load, keyed by user GUID; initEditUserData and initViewUserData read from
    * it.
    */
   private HashMap<String, FALogConfigData> m_userConfigDataMap = new HashMap<String, FALogConfigData>();
   /**
    * Rows shown in the table; after a search filter this is a subset of m_grossUserConfigData.
    */
   private ArrayList<FALogConfigData> m_userConfigData = new ArrayList<FALogConfigData>();
   /**
    * Full row list from the last load done with empty search text; the listener restores it before
    * filtering again.
    */
   private ArrayList<FALogConfigData> m_grossUserConfigData = new ArrayList<FALogConfigData>();
   /**
    * Map keys of the last load, sorted by m_handlerNameComparator; it sets the table's row order.
    */
   private List<LabelValuePair> m_userNameData = new ArrayList<LabelValuePair>();
   /**
    * Selected and previously selected user; updateSelectedUserRow keeps them in step so it can
    * move the selection mark.
    */
   private String m_selectedUser = "";
   private String m_previousSelectedUser = "";

   /**
    * Plain property with a default of "ADD"; nothing in this class reads it.
    */
   private String handlerMode = "ADD";

   /**
    * Working object for the open dialog; set by the init methods and passed to the add, update and
    * delete calls.
    */
   private FALogConfigData m_odlFALogConfigDataDialogData;

   /**
    * Null until initializeData runs.
    */
   private FALogConfigJMXUtil jmxUtil;

   /**
    * Called by the container after construction.
    */
   @PostConstruct
   @Override
   public void initializeData()
   {
      initData();
   }

   public FALogConfigUserModel()
   {
   }

   /**
    * Tries the view-scope lookup first, then ADF variable resolution; returns null if neither
    * finds the bean.
    */
   public static FALogConfigUserModel getInstance()
   {
      FALogConfigUserModel instance = (FALogConfigUserModel) EMObjectUtil.getEMObject(FALogConfigUserModel.BEAN_NAME);
      /*Try to resolve from AdfUtil*/
      if (instance == null)
      {
         instance = (FALogConfigUserModel) AdfUtil.resolveVariable(FALogConfigUserModel.BEAN_NAME);
      }
      return instance;
   }

   /**
    * Orders pairs by label with String.compareTo, which is case-sensitive: "B" sorts before "a"
    * because upper-case letters have lower code points. A null label throws.
    */
   private Comparator<Object> m_handlerNameComparator = new Comparator<Object>()
   {
      public int compare(Object o1, Object o2)
      {
         LabelValuePair lvp1 = (LabelValuePair) o1;
         LabelValuePair lvp2 = (LabelValuePair) o2;
         String name1 = lvp1.getLabel();
         String name2 = lvp2.getLabel();
         return name1.compareTo(name2);
      }
   };

   /**
    * The helper must exist before refreshUserConfigData, which loads through it.
    */
   private void initData()
   {
      jmxUtil = new FALogConfigJMXUtil(getMasConn());
      refreshUserConfigData();
      m_SelectedLogLevelList = new ArrayList();
   }
   
   /**
    * Asks the JMX helper for users without a configuration that match the text, then keeps only
    * labels that start with it, ignoring case. As a side effect it replaces m_UserList, which
    * _saveUserLogConfigData later uses to find the GUID. A null search text throws on toUpperCase.
    */
   public List<SelectItem> mysuggestedItemsMethod(String userSearch){
       
       List<SelectItem> m_UserListSelected = new ArrayList<SelectItem>();
       m_UserList = jmxUtil.getUserWithoutLogConfigListBySearchPattern(userSearch);
       
       for(int i=0; i<m_UserList.length; i++){
           // Quoting makes regex characters match literally. For "j.s" the pattern becomes a
           // literal "J.S" followed by ".*", which matches "J.SMITH" but not "JXSMITH".
           String regex = Pattern.quote(userSearch.toUpperCase()) + ".*";
           if(Pattern.matches(regex.toUpperCase(), m_UserList[i].getLabel().toString().toUpperCase())){
                m_UserListSelected.add(new SelectItem(m_UserList[i].getLabel()));
           }
       }
       return m_UserListSelected;
   }
   
   /**
    * Same prefix match as above, but it reads the stored names of users who already have a
    * configuration and makes no JMX call.
    */
   public List<SelectItem> mysuggestedUsersWithLoggingProfiles(String userSearch){
       
       List<SelectItem> m_UserListSelected = new ArrayList<SelectItem>();
       ArrayList<String> users = new ArrayList<String>();
       for(int i=0; i<lUserListWithLoggingOptions.size(); i++){
           String regex = Pattern.quote(userSearch.toUpperCase()) + ".*";
           if(Pattern.matches(regex.toUpperCase(), lUserListWithLoggingOptions.get(i).toString().toUpperCase())){
               m_UserListSelected.add(new SelectItem(lUserListWithLoggingOptions.get(i).toString()));
               users.add(lUserListWithLoggingOptions.get(i).toString());
           }
       }
       return m_UserListSelected;
   }
   
   /**
    * Restores the full row list first, so each search starts from all rows and not from the last
    * filtered set.
    */
   public void mysuggestedUsersWithLoggingProfiles(ValueChangeEvent event){
       m_userConfigData = m_grossUserConfigData;
       List<SelectItem> m_UserListSelected = new ArrayList<SelectItem>();
       ArrayList<String> users = new ArrayList<String>();
       for(int i=0; i<lUserListWithLoggingOptions.size(); i++){
           // The search text is used as the start of a regular expression, and both sides are
           // upper-cased. For example "ab" becomes "AB.*", which matches "abc" and "ABX" but not
           // "xab". Regex characters in the input are matched literally.
           String regex = Pattern.quote(m_searchValue.toUpperCase()) + ".*";
           if(Pattern.matches(regex.toUpperCase(), lUserListWithLoggingOptions.get(i).toString().toUpperCase())){
               m_UserListSelected.add(new SelectItem(lUserListWithLoggingOptions.get(i).toString()));
               users.add(lUserListWithLoggingOptions.get(i).toString());
           }
       }
        // Empty text matches every name, so the rows are left unfiltered.
        if(m_searchValue.length()>0){
            filterUserRowsForUserPatters(users);
        }
        // Re-renders the table so the new row list is shown.
        addPartialTarget("emT:ulcdt");
   }
   
   // Keeps only the table rows whose user name is in the given list
   private void filterUserRowsForUserPatters(ArrayList<String> users){
       ArrayList<FALogConfigData> lUserNameData = new ArrayList();
       for (String strUser: users){
            for (FALogConfigData faLogConfigData : m_userConfigData){
                if(faLogConfigData.getUserName().equals(strUser)){
                    lUserNameData.add(faLogConfigData);
                }
             }
       }
       m_userConfigData = lUserNameData;
   }
   
    /**
     * A null or blank id is ignored; findComponent may return null, which the overload handles.
     */
    private void addPartialTarget(String componentId)
    {
        if (componentId != null && componentId.trim().length() != 0)
        {
            if (m_log.isFinestEnabled())
                m_log.finest("adding the partial target for the component: " + componentId);
            // find the correct component
            final UIComponent component = AdfUtil.viewRoot().findComponent(componentId);
            // now add the same to the partial targets
            addPartialTarget(component);
        }
        return;
    }

    /**
     * A missing component is skipped without error; otherwise it is registered for partial page
     * refresh.
     */
    private void addPartialTarget(UIComponent component)
    {
        if (m_log.isFinestEnabled()) {
            m_log.finest("component == null: " + (component == null ? "true" : "false"));
        }
        // if component not found, just return.
        if (component == null)
            return;

        AdfUtil.addPartialTarget(component);
    }


   /**
    * Loads the rows, sorts their GUID keys and builds the table list in that order. For example,
    * keys "G2" and "G1" give rows for G1 and then G2. When the search text is empty it also
    * collects the user names for suggestions and keeps the result as the full row list.
    */
   private void refreshUserConfigData()
   {
      // Clears the suggestion name list whenever the load below is unfiltered, so the rebuild below
      // starts empty; during an active search the list keeps the names from the last full load.
      if ((!this.isSearchActive || (this.m_searchValue!=null && this.m_searchValue.length()==0)) && lUserListWithLoggingOptions != null)
          lUserListWithLoggingOptions = new ArrayList<String>();
      
      LabelValuePair labelValuePair = new LabelValuePair();
      // Outside a search, getUserLogData sets m_searchValue to "", so the length checks below see
      // an empty string there.
      m_userConfigDataMap = getUserLogData(Boolean.FALSE);
      m_userNameData = new ArrayList<LabelValuePair>();
      for (String key : m_userConfigDataMap.keySet())
      {
         labelValuePair = new LabelValuePair();
         labelValuePair.setLabel(key);
         labelValuePair.setValue(key);
         m_userNameData.add(labelValuePair);
      }

      Collections.sort(m_userNameData, m_handlerNameComparator);

      m_userConfigData = new ArrayList<FALogConfigData>();
      for (LabelValuePair handler : m_userNameData)
      {
         String userGuid = handler.getValue();
          
         FALogConfigData userConfigData = m_userConfigDataMap.get(userGuid);

         m_userConfigData.add(userConfigData);
         
         // Names are collected only on unfiltered loads, so suggestions cover every configured
         // user.
         if(m_searchValue.length()==0){
            lUserListWithLoggingOptions.add(userConfigData.getUserName());
         }
      }
      if(m_searchValue.length()==0){
         // Shares the list object; later filters assign a new list to m_userConfigData without
         // changing this one, so the full copy stays intact.
         m_grossUserConfigData = m_userConfigData;
      }
   }

   /**
    * Names of users with a configuration, filled by unfiltered loads and read by both suggestion
    * methods.
    */
   private ArrayList<String> lUserListWithLoggingOptions = new ArrayList();
   
   public SelectItem[] getLogLevelList()
   {
      return m_LogLevelList;
   }

   /**
    * The argument is not used; returns the list created in initData.
    */
   public List<SelectItem> getSelectedLogLevelList(String selectItem)
   {
      return m_SelectedLogLevelList;
   }
   
   public void setLoggingEnabled(boolean logging)
   {
      this.m_logging = logging;
   }

   public boolean isLoggingEnabled()
   {
      return this.m_logging;
   }

    /**
     * Rebuilt on every getUserLogData call and returned to the caller.
     */
    private HashMap<String, FALogConfigData> userConfigDataMap = new HashMap<String, FALogConfigData>();
   
    /**
     * Fetches the users' attribute maps through JMX, makes sure the log level choices exist, and
     * converts each map into a FALogConfigData keyed by GUID. It also sets the three shared
     * display flags from each row.
     */
    private HashMap<String, FALogConfigData> getUserLogData(boolean useCachedData)
    {
        if (m_log.isFinerEnabled())
           m_log.entering(FALogConfigUserModel.class.getName(), "getUserLogData()");
        
        Map usersCompositeData[] = null;
        
        if (m_log.isFinestEnabled()) {
           m_log.finest("target name: " + this.getTargetName());
           m_log.finest("target type: " + this.getTargetType());
        }
        // Without an active search the JMX call gets empty text, which is an unfiltered load.
        if(!this.isSearchActive){
            this.m_searchValue = "";
        }
        usersCompositeData = jmxUtil.getFAUserLevelConfigCompositeData(useCachedData,
           m_usersCompositeData, m_searchValue);
    
         // Uses the log levels already held by FALogConfigData; only when that array is empty are
         // they read through JMX.
         m_LogLevelList = FALogConfigData.getLogLevelList();
        
         // No cached log levels yet: load them from the log configuration
         if(m_LogLevelList.length == 0){
            jmxUtil.initLogConfigInformation(false);
            // Over all Configuration Logging Level Values
            Map logLevels = jmxUtil.getLogLevelDataMap();
            Set logLevelKeys = logLevels.keySet();
            Iterator ketIter = logLevelKeys.iterator();
            String logKey = "";
            String logValue = "";
            int cnt = 0;
            m_LogLevelList = new SelectItem[logLevelKeys.size()];
            for (; ketIter.hasNext(); ) {
                logKey = ketIter.next().toString();
                logValue = logLevels.get(logKey).toString();
                // The map key becomes the option value and the map value its label. Option order
                // follows the map's iteration order.
                m_LogLevelList[cnt++] = new SelectItem(logKey, logValue, null, false);
            }          
         }
         
         userConfigDataMap = new HashMap<String, FALogConfigData>();
         if (usersCompositeData != null)
         {
            for (Map userData : usersCompositeData) {
               // A missing attribute becomes "", so the equals calls below never see null.
               String userGuid = userData.get("UserGuid") == null ? "" : (String) userData.get("UserGuid");
               String userName = userData.get("UserName") == null ? "" : (String) userData.get("UserName");
               String bufferSize = userData.get("BufferSize") == null ? "" : (String) userData.get("BufferSize");
               String logLevel = userData.get("AfLogLevel") == null ? "" : (String) userData.get("AfLogLevel");
               
               String logLevelLabel = "";
                                          
               SelectItem si = null;


               // No break, so the last matching entry wins. A level code with no match keeps the
               // label "".
               for (int i = 0; i < m_LogLevelList.length; i++)
               {
                  si = m_LogLevelList[i];
                  if (si.getValue().equals(logLevel))
                  {
                     logLevelLabel = si.getLabel();
                  }
               }
               String cFileName = userData.get("CFileName") == null ? "" : (String) userData.get("CFileName");
               String bufferMode = userData.get("BufferMode") == null ? "" : (String) userData.get("BufferMode");
               boolean bufferModeEnabled = false;
               boolean bufferModeDisabled = false;
               String bufferModeStr = "";
               // Only exactly "Y" enables buffering; any other value, including "", marks it
               // disabled, so exactly one of the two flags is true.
               if (bufferMode != null && bufferMode.equals("Y")) {
                  bufferModeEnabled = true;
                  bufferModeStr = "Enabled";
               } else {
                  bufferModeDisabled = true;
                   bufferModeStr = "Disabled";
               }
               String moduleFilters = userData.get("ModuleFilter") == null ? "" : (String) userData.get("ModuleFilter");
               String loggingEnabled = userData.get("LogEnableFlag") == null ? "" : (String) userData.get("LogEnableFlag");

               String loggingEnabledLabel = "";
                
               // "Y" maps to the bundle's yes text, and anything else to its no text. The raw flag
               // is then rewritten to "true" or "false".
               loggingEnabledLabel = (loggingEnabled.equals("Y")) ? m_bundle.getString("YES_LABEL") : m_bundle.getString("NO_LABEL");
                
               loggingEnabled = (loggingEnabled.equals("Y")) ? "true" : "false";
               String incidentCreation = "";
               String plsqlFileName = userData.get("PlSqlFileName") == null ? "" : (String) userData.get("PlSqlFileName");
                
                // These are shared fields, rewritten for every row, so after the loop they hold
                // the last row's values. Advanced ends up true if either the SQL or the C branch
                // sets it. Example: no PL/SQL file, no buffer size, mode "N" and C file "x.c" give
                // SQL false, C true and advanced true.
                if( (plsqlFileName != null && plsqlFileName.length()!=0) 
                    || (bufferSize!=null && bufferSize.length()!=0) || bufferModeEnabled){
                    m_displaySQLChildren=true;
                    m_displayAdvancedChildren=true;
                }else{
                    m_displaySQLChildren=false;
                    m_displayAdvancedChildren=false;
                }
                
                if(cFileName!=null && cFileName.length()!=0){
                    m_displayCChildren=true;
                    m_displayAdvancedChildren=true;
                }else{
                    m_displayCChildren=false;
                }
                
               FALogConfigData userConfigDataObj = FALogConfigData.getFALogConfigDataObj(m_UserList, userGuid, userName,
                                                                logLevel, logLevelLabel, loggingEnabled,
                                                                loggingEnabledLabel,
                                                                incidentCreation, moduleFilters,
                                                                bufferModeEnabled, bufferModeDisabled,
                                                                bufferModeStr,
                                                                bufferSize, plsqlFileName, cFileName,
                                                                this.m_displaySQLChildren,
                                                                this.m_displayCChildren,
                                                                this.m_displayAdvancedChildren);
                // A null result from the factory drops the row. A repeated GUID replaces the
                // earlier row.
                if (userConfigDataObj != null) userConfigDataMap.put(userGuid, userConfigDataObj);
            }
         }

      
      return userConfigDataMap;
   }

    
    /**
     * Null becomes "". Choosing the same user again does nothing. With updateTableModel set, the
     * mark is cleared on the first row named like the previous user and set on the first row named
     * like the new one. The new user is recorded as previous in both cases.
     */
    public void updateSelectedUserRow(String selectedUser, boolean updateTableModel)
    {
        if (selectedUser == null)
           selectedUser = "";
        
        this.m_selectedUser = selectedUser;
        
        if (this.m_previousSelectedUser.equals(this.m_selectedUser))
           return;

        if (updateTableModel)
        {
           // Set the previous selected user to unselected
           for (FALogConfigData handler : this.m_userConfigData)
           {
              String userName = handler.getUserName();
              if (userName.equals(this.m_previousSelectedUser))
              {
                 handler.setSelected(false);
                 break;
              }
           }

           // Set the current selected user to selected
           for (FALogConfigData handler : this.m_userConfigData)
           {
              String userName = handler.getUserName();
              if (userName.equals(this.m_selectedUser))
              {
                 handler.setSelected(true);
                 break;
              }
           }
        }

        // Reset previous selected to current selected
        this.m_previousSelectedUser = this.m_selectedUser;
    }

    /**
     * Starts a new entry from the current user list and shows every tree section.
     */
    public void initCreateUserData()
    {
        m_odlFALogConfigDataDialogData = new FALogConfigData();
        m_odlFALogConfigDataDialogData = FALogConfigData.getFALogConfigDataObj(m_UserList);      
        m_displaySQLChildren=true;
        m_displayAdvancedChildren=true;
        m_displayCChildren=true;
    }

    /**
     * m_selectedUser must be a key in the map; a missing key gives null, and setTreeMode then
     * throws. The dialog shares the cached row object, while initViewUserData works on a clone().
     */
    public void initEditUserData()
    {
        FALogConfigData userLoggingData = m_userConfigDataMap.get(this.m_selectedUser);

        m_odlFALogConfigDataDialogData = new FALogConfigData();
        m_odlFALogConfigDataDialogData = userLoggingData;
        
        this.setTreeMode(m_odlFALogConfigDataDialogData);
    }
    
    /**
     * Uses the same flag rules as the load loop. It reads the argument but writes to
     * m_odlFALogConfigDataDialogData; both callers pass that same object.
     */
    private void setTreeMode(FALogConfigData userLoggingData){
        if( (userLoggingData.getPlsqlFileName() != null && userLoggingData.getPlsqlFileName().length()!=0) 
            || (userLoggingData.getBufferSize()!=null && userLoggingData.getBufferSize().length()!=0) 
            || userLoggingData.isBufferModeEnabled()){
            m_displaySQLChildren=true;
            m_displayAdvancedChildren=true;
        }else{
            m_displaySQLChildren=false;
            m_displayAdvancedChildren=false;
        }
        if(userLoggingData.getCFileName() != null && userLoggingData.getCFileName().length()!=0){
            m_displayCChildren=true;
            m_displayAdvancedChildren=true;
        }else{
            m_displayCChildren=false;
        }
        
        m_odlFALogConfigDataDialogData.setDisplayAdvancedChildren(m_displayAdvancedChildren);
        m_odlFALogConfigDataDialogData.setDisplayCChildren(m_displayCChildren);
        m_odlFALogConfigDataDialogData.setDisplaySQLChildren(m_displaySQLChildren);
                   
    }

    public void initViewUserData()
    {
        FALogConfigData userLoggingData = m_userConfigDataMap.get(this.m_selectedUser);

        m_odlFALogConfigDataDialogData = new FALogConfigData();
        m_odlFALogConfigDataDialogData = userLoggingData.clone();
        
        this.setTreeMode(m_odlFALogConfigDataDialogData);
    }

    /**
     * Adds the dialog entry and then reloads, so the table shows the stored state.
     */
    public void saveUserLevelLogConfigData()
    {
        int mode = 0;
        this._saveUserLogConfigData(m_odlFALogConfigDataDialogData);
        refreshUserConfigData();
    }
    
    private void addDeleteUserBackToList(String userGuid, boolean isDelete){
        SelectItem[] newUserList = new SelectItem[m_UserList.length-1];
            SelectItem si = null;
            int cnt = 0;
                for (int i = 0; i < m_UserList.length; i++) {
                    si = m_UserList[i];
                    if((si.getValue().equals(userGuid)==false) && isDelete){
                        newUserList[cnt++] = new SelectItem(si.getLabel(), (String) si.getValue(), null, false);
                    }
                }
        m_UserList = newUserList;
    }
    
    /**
     * Updates the entry and then reloads the table.
     */
    public void editUserLevelLogConfigData()
    {
        int mode = 1;
        this._editUserConfigData(m_odlFALogConfigDataDialogData);
        refreshUserConfigData();
    }

    /**
     * Deletes the dialog entry with no null check here, then reloads.
     */
    public void deleteUserLevelLogConfigData()
    {
        int mode = 2;
        this._deleteUserConfigData(m_odlFALogConfigDataDialogData);
        refreshUserConfigData();
    }

    /**
     * A null entry does nothing. Otherwise it builds a new object from the entry's fields, keeping
     * its stored GUID and trimming the name, and sends that object to the update call.
     */
    private void _editUserConfigData(FALogConfigData faLogConfigData)
    {
        if (m_log.isFinerEnabled())
           m_log.entering(FALogConfigUserModel.class.getName(), "editUserConfigData()");

        if (faLogConfigData == null)
        {
           if (m_log.isFinestEnabled())
              m_log.finest("handler data is empty. So returning ...");
           return;
        }
       
        String userName = faLogConfigData.getUserName();
        userName = userName.trim();
        String userGuid = faLogConfigData.getUserGuid();
        String logLevel = faLogConfigData.getLogLevel();
        String logLevelLabel = faLogConfigData.getLogLevelLabel();
        String loggingEnabled = faLogConfigData.getLoggingEnabled();
        String loggingEnabledLabel = faLogConfigData.getLoggingEnabledLabel();
        String moduleFilters = faLogConfigData.getModuleFilters();
        String incidentCreation = faLogConfigData.getIncidentCreation();
        boolean bufferModeEnabled = faLogConfigData.isBufferModeEnabled();
        boolean bufferModeDisabled = faLogConfigData.isBufferModeDisabled();
        String bufferModeStr = faLogConfigData.getBufferMode();

        String bufferSize = faLogConfigData.getBufferSize();
        String plsqlFileName = faLogConfigData.getPlsqlFileName();
        String cFileName = faLogConfigData.getCFileName();

        FALogConfigData dummyUserConfigDataObj =
           FALogConfigData.getFALogConfigDataObj(m_UserList, userGuid, userName, logLevel, logLevelLabel,
              loggingEnabled, loggingEnabledLabel, incidentCreation,
              moduleFilters, bufferModeEnabled, bufferModeDisabled, bufferModeStr,
              bufferSize, plsqlFileName, cFileName);

        jmxUtil.updateFAUserLevelConfigData(dummyUserConfigDataObj);
    }

    private void _deleteUserConfigData(FALogConfigData faLogConfigData)
    {
        jmxUtil.deleteFAUserLevelConfigData(faLogConfigData);
    }

    /**
     * Unlike an edit, a new entry gets its GUID by looking up its trimmed name in m_UserList; a
     * name not found gives a null GUID, which is passed on as is.
     */
    private void _saveUserLogConfigData(FALogConfigData faLogConfigData)
    {
        if (m_log.isFinerEnabled())
           m_log.entering(FALogConfigUserModel.class.getName(), "saveUserLogConfigData()");

        if (faLogConfigData == null)
        {
           if (m_log.isFinestEnabled())
              m_log.finest("handler data is empty. So returning ...");
           return;
        }

        String userName = faLogConfigData.getUserName();
        userName = userName.trim();
        String userGuid = getUserGuidFromCachedUsers(userName);
        String logLevel = faLogConfigData.getLogLevel();
        String logLevelLabel = faLogConfigData.getLogLevelLabel();
        String loggingEnabled = faLogConfigData.getLoggingEnabled();
        String loggingEnabledLabel = faLogConfigData.getLoggingEnabledLabel();
        String moduleFilters = faLogConfigData.getModuleFilters();
        String incidentCreation = faLogConfigData.getIncidentCreation();
        boolean bufferModeEnabled = faLogConfigData.isBufferModeEnabled();
        boolean bufferModeDisabled = faLogConfigData.isBufferModeDisabled();
        String bufferModeStr = faLogConfigData.getBufferMode();

        String bufferSize = faLogConfigData.getBufferSize();
        String plsqlFileName = faLogConfigData.getPlsqlFileName();
        String cFileName = faLogConfigData.getCFileName();
         FALogConfigData userConfigDataObj =
            FALogConfigData.getFALogConfigDataObj(m_UserList, userGuid, userName, logLevel,
                                                             logLevelLabel, loggingEnabled, loggingEnabledLabel,
                                                             incidentCreation, moduleFilters,
                                                             bufferModeEnabled, bufferModeDisabled, bufferModeStr,
                                                             bufferSize, plsqlFileName, cFileName);

        jmxUtil.addFAUserLevelConfigData(userConfigDataObj);
    }
    
    /**
     * Turns the search flag on before loading, so the JMX call uses the current text and the row
     * list is filtered. The map from _searchUserConfigData is not kept; refreshUserConfigData
     * loads again and rebuilds the lists.
     */
    public void processSearch(){
        int mode=0;
        this.isSearchActive = true;
        this._searchUserConfigData();
        this.refreshUserConfigData();
    }
    
    /**
     * With the flag off, getUserLogData blanks the search text, so the reload rebuilds the name
     * list and the full row copy.
     */
    public void processClearSearch(){
        int mode=0;
        this.isSearchActive = false;
        this._searchUserConfigData();
        this.refreshUserConfigData();
    }

    private void _searchUserConfigData()
    {
        getUserLogData(Boolean.FALSE);
    }

    /**
     * Exact, case-sensitive match against trimmed labels; the first match wins, and no match
     * returns null. m_UserList must be non-null, which means it was set by mysuggestedItemsMethod
     * or setUserList.
     */
    private String getUserGuidFromCachedUsers(String userName){
        SelectItem[] userList = m_UserList;
        for (SelectItem si : userList) {
            if (si.getLabel().trim().equals(userName))
                return (si.getValue()).toString();
        }
        return null;
    }

    public void setIncidentCreation(boolean m_incidentCreation)
    {
        this.m_incidentCreation = m_incidentCreation;
    }

    public boolean isIncidentCreation()
    {
        return m_incidentCreation;
    }

    public void setModuleFilters(String m_moduleFilters)
    {
        this.m_moduleFilters = m_moduleFilters;
    }

    public String getModuleFilters()
    {
        return m_moduleFilters;
    }

    public void setBufferSize(String m_bufferSize)
    {
        this.m_bufferSize = m_bufferSize;
    }

    public String getBufferSize()
    {
        return m_bufferSize;
    }

    public void setPlsqlFileName(String m_plsqlFileName)
    {
        this.m_plsqlFileName = m_plsqlFileName;
    }

    public String getPlsqlFileName()
    {
        return m_plsqlFileName;
    }

    public void setCFileName(String m_cFileName)
    {
        this.m_cFileName = m_cFileName;
    }

    public String getCFileName()
    {
        return m_cFileName;
    }

    public void setSelectedLogLevel(String selectedLogLevel)
    {
        this.m_selectedLogLevel = selectedLogLevel;
    }

    public String getSelectedLogLevel()
    {
        return m_selectedLogLevel;
    }

    public void setBufferModeEnabled(boolean m_bufferModeEnabled)
    {
        this.m_bufferModeEnabled = m_bufferModeEnabled;
    }

    public boolean isBufferModeEnabled()
    {
        return m_bufferModeEnabled;
    }

    public void setBufferModeDisabled(boolean m_bufferModeDisabled)
    {
        this.m_bufferModeDisabled = m_bufferModeDisabled;
    }

    public boolean isBufferModeDisabled()
    {
        return m_bufferModeDisabled;
    }

    /**
     * The next refresh replaces whatever is set here.
     */
    public void setUserConfigDataMap(HashMap<String, FALogConfigData> m_userConfigDataMap)
    {
        this.m_userConfigDataMap = m_userConfigDataMap;
    }

    public HashMap<String, FALogConfigData> getUserConfigDataMap()
    {
        return m_userConfigDataMap;
    }

    public void setUserConfigData(ArrayList<FALogConfigData> m_userConfigData)
    {
        this.m_userConfigData = m_userConfigData;
    }

    public ArrayList<FALogConfigData> getUserConfigData()
    {
        return m_userConfigData;
    }

    public void setUserNameData(List<LabelValuePair> m_userNameData)
    {
        this.m_userNameData = m_userNameData;
    }

    public List<LabelValuePair> getUserNameData()
    {
        return m_userNameData;
    }

    public void setHandlerMode(String mode)
    {
        this.handlerMode = mode;
    }

    public String getHandlerMode()
    {
        return handlerMode;
    }

    public void setOdlFALogConfigDataDialogData(FALogConfigData m_odlFALogConfigDataDialogData)
    {
        this.m_odlFALogConfigDataDialogData = m_odlFALogConfigDataDialogData;
    }

    public FALogConfigData getOdlFALogConfigDataDialogData()
    {
        return m_odlFALogConfigDataDialogData;
    }

    public void setUserName(String m_userName)
    {
        this.m_userName = m_userName;
    }

    public String getUserName()
    {
        return m_userName;
    }

    /**
     * Bound to the search field; the listener and the loads read it, and a load outside a search
     * resets it to "".
     */
    public void setSearchValue(String m_searchValue)
    {
        this.m_searchValue = m_searchValue;
    }

    public String getSearchValue()
    {
        return m_searchValue;
    }

    /**
     * Also sets where _saveUserLogConfigData looks up GUIDs by name.
     */
    public void setUserList(SelectItem[] m_UserList)
    {
        this.m_UserList = m_UserList;
    }

    public SelectItem[] getUserList()
    {
        return m_UserList;
    }

    public void setUserListModel(EMLovModel userListModel)
    {
        this.userListModel = userListModel;
    }

    public EMLovModel getUserListModel()
    {
        return userListModel;
    }

    /**
     * A non-empty array here is used as is by the next load instead of the cached levels.
     */
    public void setLogLevelList(SelectItem[] m_LogLevelList)
    {
        this.m_LogLevelList = m_LogLevelList;
    }

    /**
     * These setters store the value directly, without the rules in setTreeMode; the next load or
     * dialog init overwrites it.
     */
    public void setDisplaySQLChildren(boolean m_displaySQLChildren)
    {
        this.m_displaySQLChildren = m_displaySQLChildren;
    }

    public boolean isDisplaySQLChildren()
    {
        return m_displaySQLChildren;
    }

    public void setDisplayCChildren(boolean m_displayCChildren)
    {
        this.m_displayCChildren = m_displayCChildren;
    }

    public boolean isDisplayCChildren()
    {
        return m_displayCChildren;
    }

    public void setDisplayAdvancedChildren(boolean m_displayAdvancedChildren)
    {
        this.m_displayAdvancedChildren = m_displayAdvancedChildren;
    }

    public boolean isDisplayAdvancedChildren()
    {
        return m_displayAdvancedChildren;
    }
}
