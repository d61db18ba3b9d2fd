/*
 * Wraps an EM credential segment bean so a discovery page can pick or enter credentials for
 * oracle_exadata, oracle_ibswitch, oracle_exa_ilom, oracle_emd and other target types, then read
 * the chosen user name and password or save the selection. Each constructor stores the target
 * name, target type, metric source and accepted credential types or sets in fields, and then
 * initializeData builds a new segment bean and pushes those fields into it. After the user acts on
 * the page, getCreds and getCredRef read the bean's credential reference, and createCreds,
 * saveCreds and saveSnmpMonCreds write credentials to the repository through EMSecurityContext
 * connections.
 */
package oracle.sysman.xa.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class DbmDiscoveryTargetsCredSegmentBean
{
    	private static final Logger  m_log = Logger.getLogger(DbmDiscoveryTargetsCredSegmentBean.class.getName());
  /**
   * The wrapped segment bean. initializeData replaces it, and every setter below delegates to
   * whichever instance is current at the time.
   */
  private EMCredsSegmentBean m_emCredsSegmentBean =
    null;
  String m_instanceName;
  String m_targetType;
  /**
   * Stays empty unless a constructor passes a target name. initializeData then sets the bean's
   * target with an empty name, and getCreds and getCredRef copy this value onto credential-set
   * references.
   */
  String m_targetName = ""; 
  /**
   * A null or empty list leaves the bean's own supported types untouched. Constructors that call
   * getSupportedCredTypes overwrite whatever is here with the list derived from the target type.
   */
  ArrayList<String> m_supportedCredentialTypes = null;
  ArrayList<String> m_supportedCredentialSets = null;
  /**
   * Only the constructor that takes a metric source changes this value. Every other constructor
   * keeps CellCLI, which selects the ExaCreds/ExaSSHCreds path for oracle_exadata targets.
   */
  String m_metricSource = "CellCLI";

  public DbmDiscoveryTargetsCredSegmentBean(String instanceName,
                                            String targetType)
  {
    m_instanceName = instanceName;
    m_targetType = targetType;
    // Must run before initializeData, because it fills m_supportedCredentialTypes, which
    // initializeData copies into the bean. With the default CellCLI source, an oracle_exadata
    // target gets ExaCreds and ExaSSHCreds.
    getSupportedCredTypes();
    initializeData();
  }
  
  public DbmDiscoveryTargetsCredSegmentBean(String instanceName,
                                            String targetType,String metricSource, boolean newVersion)
  {
    m_instanceName = instanceName;
    m_targetType = targetType;
    m_metricSource = metricSource;
    // Runs after m_metricSource is assigned, so a source other than CellCLI yields only ExaCLICred
    // for oracle_exadata.
    getSupportedCredTypes();
    initializeData();
    m_log.info("Constructor for DbmDiscoveryTargetsCredSegmentBean: metric source is "+metricSource);
    // These settings are applied after initializeData, because that call builds a new segment bean
    // and would discard a prefix or usage type set earlier. metricSource must not be null here,
    // whatever the target type.
    if(metricSource.equals("CellCLI"))
    {
      getEmCredsSegmentBean().setNewCredNamePrefix("CELL_ROOT");
    }
    else 
    {
      // Any source other than exactly CellCLI takes this branch, including one that differs only
      // in case, and marks the credential set usage as monitoring.
      getEmCredsSegmentBean().setNewCredNamePrefix("CELL_EXACLI");
      getEmCredsSegmentBean().setCredSetUsageType(EMCredentialService.CredSetType.Monitoring);
    }
  }

  public DbmDiscoveryTargetsCredSegmentBean(String instanceName,String targetName,
                                          String targetType)
{
 m_instanceName = instanceName;
 m_targetName = targetName;
 m_targetType = targetType;
 getSupportedCredTypes();
 initializeData();
}
  
  /**
   * Uses the caller's list as given and skips getSupportedCredTypes, so no defaults are derived
   * from the target type.
   */
  public DbmDiscoveryTargetsCredSegmentBean(String instanceName, String targetType, ArrayList<String> supportedCredTypes)
  {
    m_instanceName = instanceName;
    m_targetType = targetType;
    m_supportedCredentialTypes = supportedCredTypes;
    initializeData();
  }
  
  public DbmDiscoveryTargetsCredSegmentBean(String instanceName,String targetName,
          String targetType,ArrayList<String> supportedCredentialTypes)
 {
   m_instanceName = instanceName;
   m_targetName = targetName;
   m_targetType = targetType;
   m_supportedCredentialTypes = supportedCredentialTypes;
   initializeData();
 }
  
  /**
   * Both lists reach the bean only if they are non-empty and the target type is not oracle_emd.
   */
  public DbmDiscoveryTargetsCredSegmentBean(String instanceName,String targetName,
          String targetType,ArrayList<String> supportedCredSets,ArrayList<String> supportedCredTypes)
 {
   m_instanceName = instanceName;
   m_targetName = targetName;
   m_targetType = targetType;
   m_supportedCredentialTypes = supportedCredTypes;
   m_supportedCredentialSets = supportedCredSets;
   initializeData();
 }
  
  public DbmDiscoveryTargetsCredSegmentBean(String instanceName,String targetType, ArrayList<String> supportedCredSets,ArrayList<String> supportedCredTypes)
  {
    m_instanceName = instanceName;
    m_targetType = targetType;
    m_supportedCredentialTypes = supportedCredTypes;
    m_supportedCredentialSets = supportedCredSets;
    initializeData();
  }
  
  /**
   * Replaces the segment bean with a fresh one each time it is called, so settings applied earlier
   * through the setters are lost. An EMCredentialException is logged and rethrown as an
   * IllegalStateException.
   */
  public void initializeData()
  {
      try
      {      
        // Creates a new bean on every call, so calling initializeData again resets all bean state
        // and then reapplies only what the fields hold.
        createEmCredsSegmentBean(m_instanceName);
        m_emCredsSegmentBean.setTitle("");
        if(TextUtil.isNullOrEmpty(m_targetName))
        {
          m_emCredsSegmentBean.setTarget("", m_targetType);
        }
        else
        {
          m_emCredsSegmentBean.setTarget(m_targetName, m_targetType);
        }
        
        m_emCredsSegmentBean.setSearchByCredSet(false);
               
        // When an oracle_exadata target uses a metric source other than CellCLI, compared ignoring
        // case, a newly entered credential gets the type ExaCLICred. For example, source ExaCLI
        // gives ExaCLICred, while cellcli keeps the bean's default.
        if (("oracle_exadata".equals(m_targetType)) && (!m_metricSource.equalsIgnoreCase("CellCLI")))
          {
            m_emCredsSegmentBean.setNewCredTypeName("ExaCLICred");
          }
          
        
        
        // Agent targets authenticate as host targets using host or host SSH credentials, and the
        // stored credential sets and types are ignored for them.
        if ("oracle_emd".equals(m_targetType))
        {
            m_emCredsSegmentBean.setAuthenticatingTargetType("host");
            m_emCredsSegmentBean.setSupportedCredTypes(new String[]{"HostCreds","HostSSHCreds"});
        }
        else
        {
            m_emCredsSegmentBean.setAuthenticatingTargetType(m_targetType);
            // Empty lists are skipped rather than passed on, so the bean keeps its defaults. For
            // example, a target type that getSupportedCredTypes does not recognize yields an empty
            // list, and nothing is set.
            if(m_supportedCredentialSets != null && m_supportedCredentialSets.size() != 0)
            {
              getEmCredsSegmentBean().setSupportedCredSets(m_supportedCredentialSets.toArray(new String[m_supportedCredentialSets.size()]));
            }
            if(m_supportedCredentialTypes != null && m_supportedCredentialTypes.size() != 0)
            {
              m_emCredsSegmentBean.setSupportedCredTypes(m_supportedCredentialTypes.toArray(new String[m_supportedCredentialTypes.size()]));
            }
        }
        
        m_emCredsSegmentBean.setInstruction("");
        // These calls go through this class's setters, which delegate to the bean just created
        // above.
        setActivity(EMCredentialObjectFactory.createDefaultActivity());
        setStripeName("TARGETS");
        setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
        setNewCredAllowed(true);      
       }
      catch (EMCredentialException e)
      {
        m_log.severe(e.getMessage());
        throw new IllegalStateException(e.getMessage(), e);
      }
    }

  /**
   * Builds the default credential types from m_targetType and m_metricSource and stores them in
   * m_supportedCredentialTypes, replacing any earlier list. Target types other than
   * oracle_exadata, oracle_ibswitch and oracle_exa_ilom get an empty list. Each constructor that
   * calls this discards the return value.
   */
  private ArrayList<String> getSupportedCredTypes()
  {
    ArrayList<String> supportedCredTypes = new ArrayList<String>();
    if("oracle_exadata".equals(m_targetType))
    {
      if(m_metricSource.equals("CellCLI"))
      {
        supportedCredTypes.add("ExaCreds");
        supportedCredTypes.add("ExaSSHCreds");
      }
      else
      {
        supportedCredTypes.add("ExaCLICred");
      }
    }
  else if("oracle_ibswitch".equals(m_targetType)) {
    supportedCredTypes.add("IBSwitchCreds");
  }
  else if("oracle_exa_ilom".equals(m_targetType)) {
    supportedCredTypes.add("IlomCreds");
  }
    
    m_supportedCredentialTypes = supportedCredTypes;
    return supportedCredTypes;
  }
  
  /**
   * Replaces the current bean without carrying over any of its settings.
   */
  public void createEmCredsSegmentBean(String instanceName)
  {
        m_emCredsSegmentBean =
            EMCredentialObjectFactory.createCredsSegmentBean(instanceName);
    }

    
  public EMCredsSegmentBean getEmCredsSegmentBean()
  {
        return m_emCredsSegmentBean;
    }

    private EMCredentialReference getCredentialReference() throws EMCredentialException{
      
        return m_emCredsSegmentBean.getCredentialReference();
    }

    /**
     * Returns {userName, password} read from the chosen credential's attributes, with the
     * attribute names picked by target type. Returns null when the bean has no reference, or when
     * the target type matches no branch and both values stay null. For oracle_exadata, the ExaCLI
     * attributes are read only when the metric source is exactly ExaCLI; the default CellCLI reads
     * ExaUserName and ExaPassword.
     */
    public String[] getCreds() throws EMCredentialException
    {
        String[] creds = null;
        EMCredentialReference emref = getCredentialReference();
        if (emref == null)
        {
            return null;
        }
        
        // A credential set is resolved per target, so the set reference is given m_targetName
        // before its credential is fetched. An empty name is passed through unchanged.
        if (emref.getCredReferenceType() ==
            EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
        {

            EMCredentialReferenceForCredSet refset =
                (EMCredentialReferenceForCredSet)emref;
                refset.setTargetName(m_targetName);
        }


        EMCredential emc = emref.getCredential();

        String userName = null;
        String password = null;
        
        // Agent targets are rejected only after the credential has already been looked up.
        if ("oracle_emd".equals(m_targetType))
        {
         throw new java.lang.UnsupportedOperationException("Use getAgentCreds() instead");
        }
        else if ("oracle_exadata".equals(m_targetType))
        {
          if(m_metricSource.equals("ExaCLI"))
          {
            userName = new String(emc.getAttributeValue("ExaCLIUserName"));
            password = new String(emc.getAttributeValue("ExaCLIPassword"));
          }
          else
          {
            userName = new String(emc.getAttributeValue("ExaUserName"));
            password = new String(emc.getAttributeValue("ExaPassword"));
          }
        }
        else if ("oracle_ibswitch".equals(m_targetType))
        {
          userName = new String(emc.getAttributeValue("IBSwitchUserName"));
          password = new String(emc.getAttributeValue("IBSwitchPassword"));
        }
        else if ("oracle_exa_ilom".equals(m_targetType))
        {
          userName = new String(emc.getAttributeValue("UserName"));
          password = new String(emc.getAttributeValue("Password"));
        }
      else if ("oracle_si_switch_oracle_ib".equals(m_targetType))
      {
        userName = new String(emc.getAttributeValue("username"));
        password = new String(emc.getAttributeValue("password"));
      }

        if (userName != null && password != null)
        {
            creds = new String[2];
            creds[0] = userName;
            creds[1] = password;
        }

        return creds;
    }

    /**
     * Performs the same lookup as getCreds but returns the reference itself, with the target name
     * applied to credential-set references.
     */
    public EMCredentialReference getCredRef() throws EMCredentialException
    {
        EMCredentialReference emref = getCredentialReference();
        if (emref == null)
        {
            return null;
        }
        
        if (emref.getCredReferenceType() ==
            EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
        {
            
            EMCredentialReferenceForCredSet refset =
                (EMCredentialReferenceForCredSet)emref;
            refset.setTargetName(m_targetName);
        }
      return emref;
    }

    /**
     * Saves the bean's current reference on the security context's connection and commits
     * immediately. Any SQLException or EMCredentialException reaches the caller.
     */
    public void createCreds() throws SQLException, EMCredentialException {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        Connection conn = EMSecurityContext.getConnection();
        EMCredentialReference ref =
            m_emCredsSegmentBean.getCredentialReference();
        cs.saveCredentialReference(conn, ref);
        conn.commit();
    }

    /**
     * True only when the user entered a new credential instead of choosing an existing one and
     * also selected the save option.
     */
    public boolean isSaveCreds() throws EMCredentialException {
        return
getCredentialReference().getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED &&
m_emCredsSegmentBean.isSaveCredSelected();
    }


    public void setStripeName(String m_stripeName) {
        m_emCredsSegmentBean.setStripeName(m_stripeName);
    }

    public void setActivity(EMActivity m_activity) {
        m_emCredsSegmentBean.setActivity(m_activity);
    }

    public void setMode(EMCredsSegmentBean.CredSegmentMode m_mode) {
        m_emCredsSegmentBean.setMode(m_mode);
    }

    /**
     * Used only by initializeData, which always allows new credentials to be entered.
     */
    private void setNewCredAllowed(boolean m_newCredAllowed) {
        m_emCredsSegmentBean.setNewCredAllowed(m_newCredAllowed);
    }

    public void setSearchByCredSet(boolean m_searchByCredSet) {
        m_emCredsSegmentBean.setSearchByCredSet(m_searchByCredSet);
    }


    public void setSearchByCredName(boolean m_searchByCredName) {
        m_emCredsSegmentBean.setSearchByCredName(m_searchByCredName);
    }

    /**
     * Any EMCredentialException is printed and rethrown as an IllegalStateException.
     */
    public void setApplyInputChanges() {
        try {
            m_emCredsSegmentBean.applyInputSettings();
        } catch (EMCredentialException e) {
            e.printStackTrace();
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
    
    
    /**
     * Saves credentials into the repository.
     * if "Save Credentials" check is true
     */
    public static void saveCreds(Connection conn, EMCredentialService emcs,EMCredsSegmentBean credsSegmentBean,String targetType)
    {
      // Does nothing when the bean is null or saving is not selected. Unlike createCreds, this
      // does not commit, so the caller owns the transaction on conn. A failure is only logged, so
      // the caller is not told that the save failed.
      if ((credsSegmentBean != null) && credsSegmentBean.isSaveCredSelected()) {
        try {
          EMCredentialReference ref = credsSegmentBean.getCredentialReference();
          emcs.saveCredentialReference(conn, ref);
        } catch (EMCredentialException emce) {
          m_log.severe("Exception occurred while saving creds for target type:" + targetType,emce);
        }
      }

    }

    
    /**
     * Saves monitoring (SNMP) credentials
     * @param targetName
     * @param targetType
     * @param monCredentialSet
     * @param monitoringCredsRegionBean
     */
    public static void saveSnmpMonCreds(String targetName, String targetType, String monCredentialSet, EMMonitoringCredsRegionBean monitoringCredsRegionBean)
    {
      Connection conn = null;
      try
      { 

        // Skips all work, and opens no connection, when the region bean or its credential is null.
        // Otherwise the credential is stored as the target's monitoring credential under its own
        // type name, and the change is committed.
        if((monitoringCredsRegionBean != null)&& (monitoringCredsRegionBean.getCredential() != null))
        {
          EMSecurityContext.getSecurityContext();
          conn = EMSecurityContext.getConnection();
          EMCredentialService cs = EMSecurityContext.getCredentialService();
          EMCredential cred = monitoringCredsRegionBean.getCredential();
          cs.setMonitoringCredential(conn,targetName,targetType,cred.getCredTypeName(), cred);
          conn.commit();
        }
                   
      }
      catch(EMCredentialException exc)
      {
        m_log.logp(Level.SEVERE, "DbMachineUtil", "saveCredsInRepos", "Exception occurred while saving credentials for the target:" + targetName, exc);
        // Rolls back the uncommitted write before the failure is rethrown as an unchecked
        // exception.
        JDBCUtil.forceTransactionRollback(conn);
        throw new IllegalStateException("Monitoring credentials were not saved for the target:" + targetName, exc);
      }
      catch (SQLException sqle)
      {
        m_log.logp(Level.SEVERE, "DbMachineUtil", "saveCredsInRepos", "Exception occurred while saving credentials for the target:" + targetName, sqle);
        JDBCUtil.forceTransactionRollback(conn);
        throw new IllegalStateException("Monitoring credentials were not saved for the target:" + targetName, sqle);
      }
    }
    
    /**
     * Stores the list and pushes it to the current bean at once, so the list must not be null.
     * Unlike initializeData, this passes an empty list through. A later initializeData call
     * reapplies the stored list only when it is non-empty and the target type is not oracle_emd.
     */
    public void setSupportedCredentialTypes(ArrayList<String> m_supportedCredentialTypes) {
      this.m_supportedCredentialTypes = m_supportedCredentialTypes;
      m_emCredsSegmentBean.setSupportedCredTypes(this.m_supportedCredentialTypes.toArray(new String[m_supportedCredentialTypes.size()]));
    }
    
    /**
     * Same pattern for credential sets: the list must not be null, and it reaches the current bean
     * immediately, even when empty.
     */
    public void setSupportedCredentialSets(ArrayList<String> m_supportedCredentialSets) {
      this.m_supportedCredentialSets = m_supportedCredentialSets;
      m_emCredsSegmentBean.setSupportedCredSets(this.m_supportedCredentialSets.toArray(new String[m_supportedCredentialSets.size()]));
    }
}
