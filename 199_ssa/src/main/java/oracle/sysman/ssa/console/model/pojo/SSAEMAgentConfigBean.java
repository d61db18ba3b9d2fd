/*
 * Mutable settings holder for pushing an agent to assembly nodes. It holds an install URN, base
 * directory, port, platform id, login credentials, extra parameters, an SSH timeout, a password
 * read-only flag, a settings string and the list of per-node SSAAssemblyTierNodeConfigBean
 * entries. Setters store values as given, without validation or copying.
 */
package oracle.sysman.ssa.console.model.pojo;

import java.util.List;

/**************************************************************************************
 * NAME 
 *      SSAEMAgentConfigBean.java
 *
 * DESCRIPTION
 *     Encapsulates Assembly Tier Node level
 ***************************************************************************************/
public class SSAEMAgentConfigBean {

  private String  m_swEntityUrn    = null;
  private String  m_baseDir        = null;
  /**
   * Port and platform id are primitives that default to 0 until set.
   */
  private int     m_agentPort;
  private int     m_platformId;
  /**
   * Starts with a preset user name rather than null, so getAgentUserName returns a value even if
   * the setter is never called.
   */
  private String  m_agentUserName = "oracle";
  private String  m_agentUserPassword = null; 
  /**
   * The password value and the password GUID are held separately and no code here keeps them
   * consistent; either may be null.
   */
  private String  m_agentUserPasswordGuid = null;
  private String  m_additionalParams = null;
  /**
   * Boxed so that null can mean no timeout was given, which differs from 0 minutes.
   */
  private Integer m_sshTimeoutInMinutes = null;
  /**
   * The setter stores the caller's list reference and the getter returns that same reference, so
   * any change to the list is seen on both sides; it is null until set.
   */
  private List<SSAAssemblyTierNodeConfigBean> m_nodeConfigList = null;
  /**
   * Defaults to false until setPasswordReadOnly is called.
   */
  private boolean m_passwordReadOnly = false;
  private String  m_pdpSettings = null;
  
  /**
   * Constructor
   */
  public SSAEMAgentConfigBean() {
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
  /* m_agentPort */
  /*---------------------*/
  public void  setAgentPort(int agentPort) {
    m_agentPort = agentPort;
  }
  
  public int getAgentPort() {
    return(m_agentPort);
  }
    
  /*---------------------*/
  /* m_platformId */
  /*---------------------*/
  public void  setPlatformId(int platformId) {
    m_platformId = platformId;
  }
  
  public int getPlatformId() {
    return(m_platformId);
  }  
  
  /*---------------------*/
  /* m_baseDir */
  /*---------------------*/
  public void  setBaseDir(String baseDir) {
    m_baseDir = baseDir;
  }
  
  public String getBaseDir() {
    return(m_baseDir);
  }  

  /*-------------------------*/
  /* m_additionalParams */
  /*-------------------------*/
  public void setAdditionalParams(String m_additionalParams) {
    // The parameter shares the field's name, so this. is required here and in the setters below; a
    // bare assignment would only set the parameter to itself.
    this.m_additionalParams = m_additionalParams;
  }

  public String getAdditionalParams() {
    return m_additionalParams;
  }

  /*-------------------------*/
  /* m_agentUserName */
  /*-------------------------*/
  public void setAgentUserName(String m_agentUserName) {
    this.m_agentUserName = m_agentUserName;
  }

  public String getAgentUserName() {
    return m_agentUserName;
  }

  /*-------------------------*/
  /* m_agentUserPassword */
  /*-------------------------*/
  public void setAgentUserPassword(String m_agentUserPassword) {
    this.m_agentUserPassword = m_agentUserPassword;
  }

  public String getAgentUserPassword() {
    return m_agentUserPassword;
  }

  public void setAgentUserPasswordGuid(String m_agentUserPasswordGuid) {
    this.m_agentUserPasswordGuid = m_agentUserPasswordGuid;
  }

  public String getAgentUserPasswordGuid() {
    return m_agentUserPasswordGuid;
  }
  /*---------------------*/
  /* m_nodeConfigList */
  /*---------------------*/
  public void  setSSAEMAgentNodeConfigBeanList(List<SSAAssemblyTierNodeConfigBean> nodeConfigList) {
    m_nodeConfigList = nodeConfigList;
  }
  
  public List<SSAAssemblyTierNodeConfigBean> getSSAEMAgentNodeConfigBeanList() {
    return(m_nodeConfigList);
  }

  public void setPasswordReadOnly(boolean m_passwordReadOnly) {
    this.m_passwordReadOnly = m_passwordReadOnly;
  }

  public boolean isPasswordReadOnly() {
    return m_passwordReadOnly;
  }

  public void setSshTimeoutInMinutes(Integer m_sshTimeoutInMinutes) {
    this.m_sshTimeoutInMinutes = m_sshTimeoutInMinutes;
  }

  public Integer getSshTimeoutInMinutes() {
    return m_sshTimeoutInMinutes;
  }

 
  
  public void setPdpSettings(String m_pdpSettings) {
    this.m_pdpSettings = m_pdpSettings;
  }

  public String getPdpSettings() {
    return m_pdpSettings;
  }
  
}
