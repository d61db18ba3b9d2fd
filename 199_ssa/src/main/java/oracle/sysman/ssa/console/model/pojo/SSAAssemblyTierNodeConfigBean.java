/*
 * Mutable per-node settings holder for an assembly tier: a software entity URN, a tier id, two
 * integer timeouts with separate display strings, an agent-push flag and a log location. Setters
 * store values as given, with no checks. The integer timeouts and their display strings are
 * independent fields, and no code here keeps them in step.
 */
package oracle.sysman.ssa.console.model.pojo;

/**************************************************************************************
 * NAME 
 *      SSAAssemblyTierNodeConfigBean.java
 *
 * DESCRIPTION
 *     Encapsulates Assembly Tier Node level Cloud Control stackid of agent install bits
 ***************************************************************************************/
public class SSAAssemblyTierNodeConfigBean {

  private String  m_swEntityUrn           = null;
  private String  m_tierId                = null;
  /**
   * The primitive timeouts default to 0 until set, so 0 cannot be told apart from a value that was
   * never set.
   */
  private int     m_productConfigurationTimeOut;
  private int     m_networkConfigurationTimeOut;
  /**
   * Defaults to false; it is read through getEnableAgentPush, which uses a get prefix rather than
   * is.
   */
  private boolean m_enableAgentPush;
  /**
   * Text forms of the timeouts, held apart from the int fields and null until set; setting one
   * form does not update the other.
   */
  private String m_displayProductTimeOut; 
  private String m_displayNetworkTimeOut;
  private String  m_logLocation           = null;                             
    
  /**
   * Constructor
   */
  public SSAAssemblyTierNodeConfigBean() {
  }
  
  /*---------------------*/
  /* m_swEntityUrn */
  /*---------------------*/
  public void   setSwEntityUrn(String swEntityUrn) {
    m_swEntityUrn = swEntityUrn;
  }
  
  public String getSwEntityUrn() {
    return(m_swEntityUrn);
  }
  /*---------------------*/
  /* m_tierId */
  /*---------------------*/
  public void   setTierId(String tierId) {
    m_tierId = tierId;
  }
  
  public String getTierId() {
    return(m_tierId);
  }  
  /*------------------------------*/
  /* m_productConfigurationTimeOut  */
  /*------------------------------*/
  public void setProductConfigurationTimeOut(int productConfigurationTimeOut) {
    m_productConfigurationTimeOut = productConfigurationTimeOut;
  }

public int getProductConfigurationTimeOut() {
    return(m_productConfigurationTimeOut);
  }
  
  /*----------------------------------*/
  /* m_networkConfigurationTimeOut    */
  /*----------------------------------*/
  public void setNetworkConfigurationTimeOut(int networkConfigurationTimeOut) {
    m_networkConfigurationTimeOut = networkConfigurationTimeOut;
  }

  public int getNetworkConfigurationTimeOut() {
    return(m_networkConfigurationTimeOut);
  }
  
  /*---------------------*/
  /* m_enableAgentPush */
  /*---------------------*/
  public void   setEnableAgentPush(boolean enableAgentPush) {
    m_enableAgentPush = enableAgentPush;
  }
  
  public boolean getEnableAgentPush() {
    return(m_enableAgentPush);
  }

public String getDisplayProductTimeOut() {
return m_displayProductTimeOut;
}

/**
 * Stores the text as given; it is not parsed into m_productConfigurationTimeOut.
 */
public void setDisplayProductTimeOut(String displayProductTimeOut) {
this.m_displayProductTimeOut = displayProductTimeOut;
}

public String getDisplayNetworkTimeOut() {
return m_displayNetworkTimeOut;
}

public void setDisplayNetworkTimeOut(String displayNetworkTimeOut) {
this.m_displayNetworkTimeOut = displayNetworkTimeOut;
}
  /*---------------------*/
  /* m_logLocation */
  /*---------------------*/
  public void   setLogLocation(String logLocation) {
    m_logLocation = logLocation;
  }
  
  public String getLogLocation() {
    return(m_logLocation);
  }   
}
