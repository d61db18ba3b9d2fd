/*
 * Abstract base for credential page beans: construction creates a GenDataObjectList, loads the
 * message bundle from the request, then calls setColHeaders and the subclass's initialiseSegBeans.
 * It keeps string flags that decide whether the sudo tip, library-step credentials and root
 * credentials are shown, plus the disclosed state of a hide/show header, which
 * getCollapsedTextRendered turns around. Subclasses supply the homes and ls segment beans, and
 * setUsePreferredCredentials then switches the homes segment to preferred credentials.
 */
package oracle.sysman.pp.dn.ui.beans;

import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.DeleteNodeUtil;

import org.apache.log4j.Category;

public abstract class CredentialsCommonBean extends ProvCommonBaseBean
{
  
  /**
   * Log lines are filed under the CredentialsPFBean category, so that category's level settings
   * govern this class's debug output.
   */
  private static final Category LOGGER=Category.getInstance(CredentialsPFBean.class);
  
  /**
   * Holds the text true or false once initialiseBean runs; it is null until then.
   */
  private String hideShowDisclosed;

  /**
   * Constructor.
   */
  public CredentialsCommonBean(HttpServletRequest request)
  {
    super(request);
    init(request);
  }

  /**
   * Constructor.
   */
  public CredentialsCommonBean(PageInfo pageInfo)
  {
    // There is no explicit super call, so the superclass no-argument constructor runs; only the
    // servlet request is taken from pageInfo.
    init(pageInfo.getServletRequest());
  }

  private void init(HttpServletRequest request)
  {

    m_table = new GenDataObjectList(true, 10);
    // Set before the calls below, so they can read the bundle through getRB.
    m_paRB = DeleteNodeUtil.getResourceBundle(request);

    setColHeaders();
    // This abstract method runs during construction, so a subclass override runs before that
    // subclass's own field initialisers are applied.
    initialiseSegBeans(request);

  }

  public ResourceBundle getRB()
  {
    return m_paRB;
  }

  /**
   * @param hideShowDisclosed
   *          <code>String</code> The hideShowDisclosed to set.
   */
  public void setHideShowDisclosed(String hideShowDisclosed)
  {
    this.hideShowDisclosed = hideShowDisclosed;
  }

  /**
   * @return Returns the hideShowDisclosed.
   */
  public String getHideShowDisclosed()
  {
    return hideShowDisclosed;
  }

  public String getCollapsedTextRendered()
  {
    // Returns true only when the disclosed state is exactly false: initialiseBean(false) makes
    // this true, while null or true gives false.
    String ret = "false";

    if (getHideShowDisclosed() != null && getHideShowDisclosed().equals("false"))
    {
      ret = "true";
    }
    return ret;
  }

  /*
   * The following section is for the SudoTip
   */
  private String sudoTipRendered = "true";

  public void setSudoTipRendered(String sudoTipRendered)
  {
    this.sudoTipRendered = sudoTipRendered;
  }

  public String getSudoTipRendered()
  {
    return sudoTipRendered;
  }

  private String credsForLibStepRendered = "false";

  public void setCredsForLibStepRendered(String credsForLibStepRendered)
  {
    this.credsForLibStepRendered = credsForLibStepRendered;
  }

  public String getCredsForLibStepRendered()
  {
    return credsForLibStepRendered;
  }

  private String credsForRootRendered = "false";

  /**
   * No default; stays null until setCredSegmentType is called.
   */
  private String credSegmentType;

  public void setCredsForRootRendered(String credsForRootRendered)
  {
    this.credsForRootRendered = credsForRootRendered;
  }

  public String getCredsForRootRendered()
  {
    return credsForRootRendered;
  }



  /**
   * A method to initialise the bean.
   */
  public void initialiseBean(boolean hideShowDisclosed)
  {
    LOGGER.debug("CredentialsCommonBean.initialiseBean : Method Entry");

    // Stored as the text true or false, the form that getCollapsedTextRendered compares against.
    setHideShowDisclosed(new Boolean(hideShowDisclosed).toString());

    LOGGER.debug("CredentialsCommonBean.initialiseBean : Method Exit");
    
  }
  
  public abstract void setDataForDeleteCluster(Map clusterMap,Map credsMap, ProvCommonClusterSelectSegmentBean selectSegmentBean);
  
  public abstract ProvCommonCredentialsSegBeanCommon getLsSegBean();

  public abstract ProvCommonCredentialsSegBeanCommon getHomesSegBean();
  
  public abstract void initialiseSegBeans(HttpServletRequest request);
  
  public abstract void initialiseHomesSegBean(HttpServletRequest request);

  public abstract void initialiseLsSegBean(HttpServletRequest request);
  
  public void setUsePreferredCredentials()
  {
    // Only the homes segment is switched, and the ls segment keeps its settings; getHomesSegBean
    // must already return a bean, so initialiseSegBeans has to have run.
    getHomesSegBean().setPrefCredsDisabled("false");
    getHomesSegBean().setPrefCredsSel("true");
    getHomesSegBean().setOverridePrefCredsSel("false");
    LOGGER.debug("Using Preferred Credentials instead of Overriding them");
   
  }

  /**
   * @param credSegmentType the credSegmentType to set
   */
  public void setCredSegmentType(String credSegmentType)
  {
    this.credSegmentType = credSegmentType;
  }

  /**
   * @return the credSegmentType
   */
  public String getCredSegmentType()
  {
    return credSegmentType;
  }
  
}
