/*
 * Holds one FA and Oracle Home pair from two-tier discovery, with host and location added later.
 * toString renders them as a comma-separated line in the order FA, Oracle Home, host, location,
 * exception flag.
 */
package oracle.sysman.emfa.discovery.util;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;

/**
 * This class represents FA Oracle Home Two Tier Discovery result
 */
public class FAOracleHomeDisConf 
{
  public String getOhTargetName() {
      return m_ohTargetName;
  }

  public String getFaTargetName() {
      return m_faTargetName;
  }

  public String getHost() {
      return m_host;
  }
  public String getLocation() {
      return m_location;
  }
  public String getExceptionDisable() {
      return m_exceptionDisable;
  }

    /**
     * Empty or null fields are dropped along with their comma, so positions shift. For example, FA
     * fa1 with no Oracle Home and host h1 gives fa1,h1, and no FA with Oracle Home oh1 starts the
     * text with ,oh1.
     */
    @Override
    public String toString()
    {
         //faname,ohHome,host,location,exceptionDis
         StringBuffer lSB = new StringBuffer();
         append(lSB, m_faTargetName, false);
         append(lSB, m_ohTargetName, true);
         append(lSB, m_host, true);
         append(lSB, m_location, true);
         append(lSB, m_exceptionDisable, true);
         return lSB.toString();
    }
  public FAOracleHomeDisConf(String pFA, String pOH)
  {
    m_faTargetName = pFA;
    m_ohTargetName = pOH;
  }
  
  public void setHostLoc(String pHost, String pLoc)
  {
    m_host = pHost;
    m_location = pLoc;
  }
  
  /**
   * The failure message is stored in the location field, so toString shows it in the location
   * slot.
   */
  public void setFailedMsgForDis(String pValue)
  {
    m_location = pValue;
  }
  
  private void append(StringBuffer pSB, String pMsg, boolean pAddComma )
  {
      if(JUtil.isNullOrEmpty(pMsg)) return;
      if( pAddComma )
          pSB.append(",");
      pSB.append(pMsg);
  }
  
  private  String m_ohTargetName = null;
  private  String m_faTargetName = null;
  private  String m_host = null;
  private  String m_location = null;
  private  String m_exceptionDisable = null;
  

    
}
