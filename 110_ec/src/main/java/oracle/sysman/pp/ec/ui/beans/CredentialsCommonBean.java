/*
 * Abstract page bean for a credentials page in the extend-cluster flow. It holds the rendering
 * flags, the selected ASM and DB target names and the header texts, and leaves the credential
 * segment beans and row data to subclasses. The constructor runs the base constructor, which
 * creates m_table and m_paRB, then setColHeaders and the abstract initialiseSegBeans, so subclass
 * overrides run before the subclass's own field initializers. Flags are kept as the strings "true"
 * and "false" rather than booleans. A private helper gathers username and password per home into a
 * map that keeps insertion order.
 */
package oracle.sysman.pp.ec.ui.beans;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;

import org.apache.log4j.Category;

public abstract class CredentialsCommonBean extends ExtendClusterBaseBean
{
  /**
   * String that stores whether section with all the Hide - Show links & associated fields should be rendered or not
   **/
  private String hideShowDisclosed;
  /**
   * String that stores whether switch user tip should be rendered or not
   **/
  private String sudoTipRendered = "true";
  
  /**
   * Starts as "false", like credsForRootRendered; sudoTipRendered and dbCredsSecRendered start as
   * "true"; hideShowDisclosed, asmCredsSecRendered and both target names start null.
   */
  private String credsForLibStepRendered = "false";
  
  /**
   * String which stores whether the ASM credentials section should be rendered.
   **/
  private String asmCredsSecRendered;
 
  /**
   * String which stores whether the DB credentials section should be rendered.
   **/
  private String dbCredsSecRendered = "true";
  
   /**
   * String which stores currently selected ASM target to be shown 
   **/
  private String asmTargetName;
   /**
   * String which stores currently selected DB target to be shown 
   **/ 
  private String dbTargetName;
  /**
	* Log4j Category for CredentialsBean - Creds Bean, where Host & cluster Credentials can be supplied.
	*/
  private static final Category LOGGER = Category.getInstance(CredentialsBean.class);
  /**
   * Constructor
   **/

  public CredentialsCommonBean(HttpServletRequest request)
  {
    // Must come first, because it creates m_table with block size 10 and loads m_paRB, and both
    // the header getters and subclass setup read m_paRB.
    super(request);
    // Does nothing here; a subclass override runs at this point to set the column info on m_table.
    setColHeaders();
    // A value a subclass assigns here to one of its fields can be overwritten by that field's own
    // explicit initializer, which runs only after this constructor returns.
    initialiseSegBeans(request);
  }

  /**
   * Subclasses fill the bean from the selected targets map and the cluster selection segment bean;
   * this class gives only the signature.
   */
  public abstract void setData(Map selectedTargets, ProvCommonClusterSelectSegmentBean segBean, HttpServletRequest request);

  /**
   * Logs to System.out, not LOGGER.
   */
  public void initialiseBean(boolean hideShow)
  {
    System.out.println("CredentialsBean.initialiseBean : Method Entry");
    // Stores the flag as text, for example false becomes "false", which getCollapsedTextRendered
    // then reads back.
    setHideShowDisclosed((new Boolean(hideShow)).toString());

    System.out.println("CredentialsBean.initialiseBean : Method Exit");
  }
 
  public String getHideShowHeaderText()
  {
    // Uses the use-preferred header by default and switches to the override header only when the
    // homes segment bean exists and its preferred-creds selection equals "false" exactly; a null
    // bean, a null selection or "true" keeps the default.
    String headerText = m_paRB.getString("CREDENTIALS_USE_PREF_CREDS_HEADER");
    if((getHomesSegBean() != null) && (getHomesSegBean().getPrefCredsSel() != null) && (getHomesSegBean().getPrefCredsSel().equals("false")))
    {
      headerText = m_paRB.getString("CREDENTIALS_OVERRIDE_PREF_CREDS_HEADER");
    }
    return headerText;
  }
  
  public void setHideShowDisclosed(String hideShowDisclosed)
  {
    this.hideShowDisclosed = hideShowDisclosed;
  }
  
  public String getHideShowDisclosed()
  {
    return this.hideShowDisclosed;
  }
   
   public void setCredsForLibStepRendered(String credsForLibStepRendered)
  {
    this.credsForLibStepRendered = credsForLibStepRendered;
  }

  public String getCredsForLibStepRendered()
  {
    return this.credsForLibStepRendered;
  }

  public void setSudoTipRendered(String sudoTipRendered)
  {
    this.sudoTipRendered = sudoTipRendered;
  }

  public String getSudoTipRendered()
  {
    return this.sudoTipRendered;
  }
  
  public String getCollapsedTextRendered()
  {
    String ret = "false";
    // Returns the inverse of the disclosed flag only for "false"; null, which is the value before
    // initialiseBean runs, or "true" or any other text gives "false".
    if(getHideShowDisclosed() != null &&  getHideShowDisclosed().equals("false"))
    {
      ret = "true";
    }
    return ret;
  }
  
  public String getAsmCredsSecRendered()
  {
   return this.asmCredsSecRendered;
  }

  public void setAsmCredsSecRendered(String asmCredsSecRendered)
  {
   this.asmCredsSecRendered = asmCredsSecRendered;
  }
  
    
  public String getAsmTargetName()
  {
   return this.asmTargetName;
  }

  public void setAsmTargetName(String asmTargetName)
  {
   this.asmTargetName = asmTargetName;
  }

  public String getAsmCredsHeaderText()
  {
    String ret = "";
    // The bundle text is a MessageFormat pattern whose {0} receives asmTargetName; a null name
    // prints as "null", and single quotes in the pattern act as quoting.
    MessageFormat format =  new MessageFormat(m_paRB.getString("CREDENTIALS_ASM_HEADER"));
    ret = format.format    (new Object[]
                          {
                            getAsmTargetName()
                          });
   return ret;
  }
  
   public String getDbCredsHeaderText()
  {
    String ret = "";
    // Same as the ASM header, with dbTargetName in {0}.
    MessageFormat format =  new MessageFormat(m_paRB.getString("CREDENTIALS_DB_HEADER"));
    ret = format.format    (new Object[]
                          {
                            getDbTargetName()
                          });
   return ret;
  }
  
  
  public String getDbTargetName()
  {
   return this.dbTargetName;
  }

  public void setDbTargetName(String dbTargetName)
  {
   this.dbTargetName = dbTargetName;
  }
  
  

  /**
   * getHideShowHeaderText calls getHomesSegBean and tolerates a null result.
   */
  public abstract ProvCommonCredentialsSegBeanCommon getLsSegBean();        
  public abstract ProvCommonCredentialsSegBeanCommon getHomesSegBean();
  public abstract ProvCommonCredentialsSegBeanCommon getAsmSegBean();
  public abstract ProvCommonCredentialsSegBeanCommon getDbSegBean();
  
  /**
   * Only initialiseSegBeans is called from this class, from the constructor; the per-segment
   * initialise methods are left for subclasses to call.
   */
  public abstract void initialiseSegBeans(HttpServletRequest request);        
  public abstract void initialiseHomesSegBean(HttpServletRequest request);        
  public abstract void initialiseLsSegBean(HttpServletRequest request);        
  public abstract void initialiseAsmSegBean(HttpServletRequest request);        
  public abstract void initialiseDbSegBean(HttpServletRequest request);  
  
  public String getDbCredsSecRendered()
  {
   return this.dbCredsSecRendered;
  } 

  public void setDbCredsSecRendered(String dbCredsSecRendered)
  {
   this.dbCredsSecRendered = dbCredsSecRendered;
  }
  
  
  
  /*
   * This method builds one credentials data object per passed CRS,ASM,RAC,Agent home & returns them in a map keyed by home.
   */
  private Map getHomeCredsDataMap(String selCRS,String selRAC,String selASM,String agentTgt,String selCRSOH,String selRACOH,String selASMOH,String agentOH,
                                  ProvCommonCredentialsDataBean selCRSBean,ProvCommonCredentialsDataBean selRACBean,ProvCommonCredentialsDataBean selASMBean,
                                  ProvCommonCredentialsDataBean agentBean,boolean isASM)
  {
    // Entries are keyed by home path in the order CRS, ASM (when isASM), RAC, agent. If two homes
    // are equal, the later put replaces the bean but keeps the first position: with selCRSOH equal
    // to selASMOH, one entry sits first and holds the ASM credentials.
    Map retMap = new LinkedHashMap();
    ProvCommonCredentialsDataBean segDataBean = null;
    //add CRS creds
    segDataBean = new ProvCommonCredentialsDataBean();
    // Each entry is a new bean; only username and password are copied, and a null source bean
    // leaves an entry with just the home set.
    segDataBean.setCredsHome(selCRSOH);
    if(selCRSBean != null)
    {
      segDataBean.setUsername(selCRSBean.getUsername());
      segDataBean.setPassword(selCRSBean.getPassword());
    }
    retMap.put(selCRSOH,segDataBean);
    
    // With isASM false the ASM home and bean are ignored and the map holds at most three entries.
    if(isASM) {
    //add ASM creds
      segDataBean = new ProvCommonCredentialsDataBean();
      segDataBean.setCredsHome(selASMOH);
      if(selASMBean != null)
      {
        segDataBean.setUsername(selASMBean.getUsername());
        segDataBean.setPassword(selASMBean.getPassword());
      }
      retMap.put(selASMOH,segDataBean);
    }
    //add RAC creds
    segDataBean = new ProvCommonCredentialsDataBean();
    segDataBean.setCredsHome(selRACOH);
    if(selRACBean != null)
    {
      segDataBean.setUsername(selRACBean.getUsername());
      segDataBean.setPassword(selRACBean.getPassword());
    }
    retMap.put(selRACOH,segDataBean);
    
    
    //add Agent creds
    segDataBean = new ProvCommonCredentialsDataBean();
    segDataBean.setCredsHome(agentOH);
    if(agentBean != null)
    {
      segDataBean.setUsername(agentBean.getUsername());
      segDataBean.setPassword(agentBean.getPassword());
    }
    retMap.put(agentOH,segDataBean);
    
    return retMap;
  }

  /**
   * Empty default; subclasses that show a table override it.
   */
  public void setColHeaders()
  {

    
  }
  
  /**
  * String that stores whether credentials for root should be rendered or not
  **/
  private String credsForRootRendered = "false";
  /**
   * Its "false" default is assigned before the constructor calls setColHeaders, even though it is
   * declared late in the class.
   */
  public void setCredsForRootRendered(String credsForRootRendered)
  {
    this.credsForRootRendered = credsForRootRendered;
  }
  public String getCredsForRootRendered()
  {
    return this.credsForRootRendered;
  }
  
  /**
  * String that stores which credentials segment type should be rendered
  **/
  private String credSegmentType;
  /**
   * Starts null and is stored without any check of its value.
   */
  public void setCredSegmentType(String credSegmentType)
  {
    this.credSegmentType = credSegmentType;
  }
  public String getCredSegmentType()
  {
    return this.credSegmentType;
  }
}
