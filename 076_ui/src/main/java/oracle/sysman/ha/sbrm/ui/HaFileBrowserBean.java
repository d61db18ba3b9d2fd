/*
 * Holds the settings a remote file browser reads: hosts, selection and display type, starting
 * path, username, password and a returned map. The default host is read from the current servlet
 * request when the bean is built. getHostList turns the stored host names into one RfbHostBean per
 * host, each given the starting path and, when available, a credential reference. That reference
 * comes from a credentials segment bean built lazily on the first lookup, aimed at the host named
 * then, and reused as is for every later lookup.
 */
package oracle.sysman.ha.sbrm.ui;

import java.util.ArrayList;
import java.util.HashMap;

import javax.faces.model.SelectItem;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class HaFileBrowserBean
{
  private String[]                m_hosts             = null;
  private String                  m_defaulthost;
  private String                  m_selectionType     = "multiple";
  private String                  m_displayType       = "RFS_ALL";
  private boolean                 m_showTree          = true;
  private String                  m_startingPath      = null;
  private String                  m_username          = null;
  private String                  m_password          = null;
  private HashMap                 m_returnValue       = null;
  /* Credentials Segment Bean */
  private EMCredsSegmentBean      m_credsSegmentBean  = null;

  public HaFileBrowserBean()
  {
    // Building this bean needs a servlet request available through AdfUtil; its remote host
    // becomes the default host.
    ServletRequest request = AdfUtil.servletRequest();
    m_defaulthost = request.getRemoteHost();
  }

  public void setHosts(String[] hosts)
  {
    if (hosts != null)
    {
      // Copies element by element, so later writes to the caller's array leave m_hosts unchanged;
      // a null argument stores null.
      m_hosts = new String[hosts.length];
      for (int i = 0; i < hosts.length; i++)
      {
        m_hosts[i] = hosts[i];
      }
    }
    else
    {
      m_hosts = hosts;
    }
  }

  public void setHosts(ArrayList<SelectItem> hosts)
  {
    if (hosts != null)
    {
      // Each SelectItem value is cast to String, so a non-String value throws ClassCastException;
      // unlike the array overload, a null list leaves m_hosts as it was.
      m_hosts = new String[hosts.size()];
      for (int i = 0; i < hosts.size(); i++)
      {
        m_hosts[i] = (String) hosts.get(i).getValue();
      }
    }
  }

  public String[] getHosts()
  {
    return m_hosts;
  }

  public ArrayList getHostList()
  {
    String[] arrTargetNames = this.getHosts();
    ArrayList listTargets = new ArrayList();

    // With no hosts set, the result is an empty list.
    if (arrTargetNames != null)
    {
      for (int i = 0; i < arrTargetNames.length; i++)
      {
        // One browser entry per host, with surrounding whitespace trimmed, also for the credential
        // lookup.
        RfbHostBean objBean = new RfbHostBean(arrTargetNames[i].trim());
        objBean.setStartingPath(this.getStartingPath());
        EMCredentialReference ref = null;
        // A credential failure for one host is printed, and that host is still added, just without
        // a credential reference.
        try{
         
        // The segment bean is cached after it is first built, so only the first host's name
        // reaches setTarget; with hosts "a" and "b", both entries get the reference of the bean
        // aimed at "a".
        EMCredsSegmentBean segBean = this.getCredentialSegmentBean(arrTargetNames[i].trim());
        if (segBean != null)
        {
          ref = segBean.getCredentialReference();
          objBean.setCredentialReference(ref);
        }
      }catch(EMCredentialException ce){
      	ce.printStackTrace();
      }
        listTargets.add(objBean);
    }
    }
    return listTargets;
  }


  public void setSelectionType(String selectionType)
  {
    this.m_selectionType = selectionType;
  }

  public String getSelectionType()
  {
    return m_selectionType;
  }

  public void setSelectedOSBHosts(String[] hosts)
  {
    this.setHosts(hosts);
  }

  public String[] getSelectedOSBHosts()
  {
    return m_hosts;
  }

  public void setDisplayType(String displayType)
  {
    this.m_displayType = displayType;
  }

  public String getDisplayType()
  {
    return m_displayType;
  }

  public void setShowTree(boolean showTree)
  {
    this.m_showTree = showTree;
  }

  public boolean isShowTree()
  {
    return m_showTree;
  }

  public void setStartingPath(String startingPath)
  {
    this.m_startingPath = startingPath;
  }

  public String getStartingPath()
  {
    return m_startingPath;
  }

  public void setUsername(String username)
  {
    this.m_username = username;
  }

  public String getUsername()
  {
    return m_username;
  }

  public void setPassword(String password)
  {
    this.m_password = password;
  }

  public String getPassword()
  {
    return m_password;
  }

  public void setReturnValue(HashMap returnValue)
  {
    this.m_returnValue = returnValue;
  }


  public HashMap getReturnValue()
  {
    return m_returnValue;
  }


  /**
   * Set CredentialsSegment Bean
   * 
   * @param credsSegmentBean
   */
  public void setCredentialSegmentBean(EMCredsSegmentBean credsSegmentBean)
  {
    m_credsSegmentBean = credsSegmentBean;
  }


  public EMCredsSegmentBean getCredentialSegmentBean(String hostName)
  {
    try{
    // The bean is configured only when none is cached, whether it was built here or passed to
    // setCredentialSegmentBean.
    if (m_credsSegmentBean == null)
    {
      m_credsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("FilebrowserHostCreds");
      m_credsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      m_credsSegmentBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
      m_credsSegmentBean.setStripeName("TARGETS");
      m_credsSegmentBean.setInstruction("");
      m_credsSegmentBean.setNewCredAllowed(true);
      m_credsSegmentBean.setAuthenticatingTargetType("host");
      m_credsSegmentBean.setTarget(hostName, "host");
      // The input settings are applied last, after mode, activity, stripe, authenticating target
      // type and target have all been set.
      m_credsSegmentBean.applyInputSettings();
    }
    }catch(EMCredentialException ce){
    	// On failure, null is returned and the bean is built again on the next call.
    	ce.printStackTrace();
    	m_credsSegmentBean = null;
    }
    return m_credsSegmentBean;
  }


}
