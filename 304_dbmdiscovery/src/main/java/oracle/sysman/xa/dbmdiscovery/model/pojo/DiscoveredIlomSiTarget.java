/*
 * Models a server ILOM access point found during discovery. It holds an ILOM monitoring credential
 * and, when a flag enables it, a second ILOM REST credential. Each credential comes from a UI bean
 * or from an EMCredential set directly, and createMonitoringCreds returns only the ILOM one,
 * preferring the bean. The bean setters also write a masked summary into the inherited
 * m_credsStrRep. The two-argument setter takes the REST bean only when setSetupIlomRestAP(true)
 * was called first, and only the ILOM bean is saved as a named credential.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;

public class DiscoveredIlomSiTarget extends DiscoveredAccessPoint
{

  private EMCredsSegmentBean      m_serverIlomAPMonCredsSegmentBean = null;
  private EMCredential      m_serverIlomAPMonCreds = null;
  private EMCredsSegmentBean      m_serverIlomRestAPMonCredsSegmentBean = null;
  private EMCredential      m_serverIlomRestAPMonCreds = null;
  /**
   * Read by the two-argument bean setter, so it must be set before that call for the REST bean to
   * be taken.
   */
  private boolean m_setupIlomRestAP = false;
  private DiscoveredComputeNodeTarget m_parentComputeNodeTgt;
  
  private final static Logger      m_log                                = Logger.getLogger(DiscoveredIlomSiTarget.class);

  public DiscoveredIlomSiTarget(String emdUrl, TargetInstance tgtInst, String parentTargetType, String parentTargetName, Locale locale)
  {
    super(emdUrl, tgtInst, parentTargetType, parentTargetName, locale);
  }
  
  /**
   * Turns a generic access point into this type, copying its target instance, agent URLs, display
   * name and messages. The source must have a parent entity, because that entity's type and name
   * are read.
   */
  public DiscoveredIlomSiTarget(DiscoveredAccessPoint ap)
  {
    super(ap.getDiscAgentUrl(), ap.getTargetInst(), ap.getParentEntity().getType(), ap.getParentEntity().getName(), ap.getLocale());
    this.setDisplayName(ap.getDisplayName());
    this.setMonitoringAgentUrl(ap.getMonitoringAgentUrl());
    this.setBackupAgentUrl(ap.getBackupAgentUrl());
    this.setMessages(ap.getMessages());
  }
  
  public String getSpHost()
  {
    if(this.getTargetInst() == null)
      return "";
    return this.getTargetInst().getProperty("SpHost");
  }
  
  /**
   * Returns null rather than an empty map when reading the bean's credential throws, because
   * credMap is assigned only after the helper returns.
   */
  @Override
  protected Map<String, EMCredential> createMonitoringCreds()
  {
    Map<String, EMCredential> credMap = null;
    try
    {
        credMap = createIlomMonCredential();
    }
    catch(EMCredentialException exc)
    {
      m_log.severe(exc.getMessage(), exc);
    }
    return credMap;
  }
  
  /**
   * Fills only the ILOM key; the REST credential fields are never put in the map. The bean's
   * credential reference wins over the direct m_serverIlomAPMonCreds.
   */
  private Map<String, EMCredential> createIlomMonCredential() throws EMCredentialException
  {
    HashMap<String, EMCredential> credMap = new HashMap<String, EMCredential>();
    if(m_serverIlomAPMonCredsSegmentBean != null && m_serverIlomAPMonCredsSegmentBean.getCredentialReference() != null)
      credMap.put("ilom_creds_set", m_serverIlomAPMonCredsSegmentBean.getCredentialReference().getCredential());
    else if(m_serverIlomAPMonCreds != null)
        credMap.put("ilom_creds_set", m_serverIlomAPMonCreds);
    
    return credMap;
  }
  
  
  /**
   * Unlike the two-argument overload, this one does not clear m_credsStrRep first. A bean without
   * a credential reference therefore leaves the previous summary in place, and neither the REST
   * bean nor the flag is consulted.
   */
  public void setServerIlomAPMonCredsSegmentBean(EMCredsSegmentBean serverIlomAPMonCredsSegmentBean)
  {
    this.m_serverIlomAPMonCredsSegmentBean = serverIlomAPMonCredsSegmentBean;

    if(m_serverIlomAPMonCredsSegmentBean != null)
    {
      try
      {
        if(m_serverIlomAPMonCredsSegmentBean.getCredentialReference() != null)
        {
          EMCredential rootCred = m_serverIlomAPMonCredsSegmentBean.getCredentialReference().getCredential();
          this.m_credsStrRep = rootCred.getTargetUsername() + "/******";
        }
      }
      catch(EMCredentialException exc)
      {
        m_log.severe("Exception occurred while accessing EMCredential", exc);
      }
    }
  }
  
  
  public void setServerIlomAPMonCredsSegmentBean(EMCredsSegmentBean serverIlomAPMonCredsSegmentBean, EMCredsSegmentBean serverIlomRestAPMonCredsSegmentBean)
  {
      // Starting from an empty summary makes the result depend only on the two beans passed in.
      this.m_credsStrRep = "";
      this.m_serverIlomAPMonCredsSegmentBean = serverIlomAPMonCredsSegmentBean;

      if(m_serverIlomAPMonCredsSegmentBean != null)
      {
        try
        {
          if(m_serverIlomAPMonCredsSegmentBean.getCredentialReference() != null)
          {
            EMCredential rootCred = m_serverIlomAPMonCredsSegmentBean.getCredentialReference().getCredential();
            this.m_credsStrRep = rootCred.getTargetUsername() + "/******";
          }
        }
        catch(EMCredentialException exc)
        {
          m_log.severe("Exception occurred while accessing EMCredential", exc);
        }
      }
      
      // When the flag is false, the REST argument is ignored and the stored REST bean keeps its
      // previous value.
      if(m_setupIlomRestAP)
      {
          this.m_serverIlomRestAPMonCredsSegmentBean = serverIlomRestAPMonCredsSegmentBean;

          if(m_serverIlomRestAPMonCredsSegmentBean != null)
          {
            try
            {
              if(m_serverIlomRestAPMonCredsSegmentBean.getCredentialReference() != null)
              {
                EMCredential ilomRestAPCreds = m_serverIlomRestAPMonCredsSegmentBean.getCredentialReference().getCredential();
                this.m_credsStrRep = this.m_credsStrRep + "," + ilomRestAPCreds.getTargetUsername() + "/*****";
              }
            }
            catch(EMCredentialException exc)
            {
              m_log.severe("Exception occurred while accessing ILOM REST EMCredential", exc);
            }
          }          
      } 
  }
  
    
    /**
     * Saves only the ILOM bean, not the REST bean. The name is recorded and checked with "_" and
     * the target type appended.
     */
    public void saveCreds(Connection con, EMCredentialService emcs, Set<String> savedCredNames)
    {

     // The contains check runs only after the first two tests pass, so savedCredNames is read only
     // for a selected bean with a non-empty new name. A name already in the set for this target
     // type is not saved again.
     if (m_serverIlomAPMonCredsSegmentBean != null && m_serverIlomAPMonCredsSegmentBean.isSaveCredSelected()
             && !TextUtil.isNullOrEmpty(m_serverIlomAPMonCredsSegmentBean.getNewcredname())
              && !(savedCredNames.contains(m_serverIlomAPMonCredsSegmentBean.getNewcredname()+"_"+getTargetType())))
     {
         DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_serverIlomAPMonCredsSegmentBean, getTargetType());
         savedCredNames.add(m_serverIlomAPMonCredsSegmentBean.getNewcredname()+"_"+getTargetType());
     }
   }


public EMCredsSegmentBean getServerIlomAPMonCredsSegmentBean() 
{
    return m_serverIlomAPMonCredsSegmentBean;
}


public void setParentComputeNodeTgt(DiscoveredComputeNodeTarget m_parentComputeNodeTgt) 
{
    this.m_parentComputeNodeTgt = m_parentComputeNodeTgt;
}


public DiscoveredComputeNodeTarget getParentComputeNodeTgt() 
{
    return m_parentComputeNodeTgt;
}

/**
 * Stores the REST bean directly, without checking the flag and without updating m_credsStrRep.
 */
public void setServerIlomRestAPMonCredsSegmentBean(EMCredsSegmentBean m_serverIlomRestAPMonCredsSegmentBean) 
{
    this.m_serverIlomRestAPMonCredsSegmentBean = m_serverIlomRestAPMonCredsSegmentBean;
}


public EMCredsSegmentBean getServerIlomRestAPMonCredsSegmentBean() 
{
    return m_serverIlomRestAPMonCredsSegmentBean;
}

public void setSetupIlomRestAP(boolean m_setupIlomRestAP) 
{
    this.m_setupIlomRestAP = m_setupIlomRestAP;
}


public boolean isSetupIlomRestAP()
{
    return m_setupIlomRestAP;
}


public void setServerIlomAPMonCreds(EMCredential m_serverIlomAPMonCreds) {
    this.m_serverIlomAPMonCreds = m_serverIlomAPMonCreds;
}


public EMCredential getServerIlomAPMonCreds() {
    return m_serverIlomAPMonCreds;
}


public void setServerIlomRestAPMonCreds(EMCredential m_serverIlomRestAPMonCreds) {
    this.m_serverIlomRestAPMonCreds = m_serverIlomRestAPMonCreds;
}


public EMCredential getServerIlomRestAPMonCreds() {
    return m_serverIlomRestAPMonCreds;
}

}
