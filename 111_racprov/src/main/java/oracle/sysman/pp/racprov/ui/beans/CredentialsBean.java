package oracle.sysman.pp.racprov.ui.beans;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

import org.apache.log4j.Category;

/**
 *  Wrapping a bean to handle to functionality for screen 
 *  (Provide CRS Details: Ref Host Credentials section) pages.
 */

public class CredentialsBean extends AdvisorBaseBean
{

  // member variables
  private List selectedTargets = new ArrayList();

  private String refHostName = "";

  private ProvCommonCredentialsSegBean refHostCredBean;

  private ProvCommonCredentialsSegBean targetsCredBean;

  private ProvCommonCredentialsDataBean refHostCreds = null;

  private ProvCommonCredentialsDataBean targetsCreds = null;

  private ProvCommonCredentialsDataBean crsCreds = null;

  private ProvCommonCredentialsDataBean racCreds = null;

  private ProvCommonCredentialsDataBean asmCreds = null;

  private ProvCommonCredentialsDataBean agentCreds = null;

  private ProvCommonCredentialsDataBean refHostCrsCreds = null;

  private ProvCommonCredentialsDataBean refHostRacCreds = null;

  private ProvCommonCredentialsDataBean refHostAsmCreds = null;

  private ProvCommonCredentialsDataBean refHostAgentCreds = null;

  private boolean showRefHostSection = false;

  // Static variables
  private static final Category LOGGER = Category.getInstance(CredentialsBean.class);

  private static final String CRS_KEY = "CRS";

  private static final String CRS_PROD_NAME = "Clusterware";

  private static final String ASM_KEY = "ASM";

  private static final String ASM_PROD_NAME = "ASM";

  private static final String RAC_KEY = "RAC";

  private static final String RAC_PROD_NAME = "RAC";

  private static final String AGENT_KEY = "Agent";

  private static final String AGENT_PROD_NAME = "Agent";

  /**
   * constructor initializing member variables.
   * 
   */
  public CredentialsBean(HttpServletRequest request)
  {
    super(request);
  }

  /**
   * Sets column titles for Data Table Component as an array of Strings or as a
   * ResourceBundle.
   * Overriding the abstract method; nothing to do here.
   */
  public void setColHeaders()
  {
  }

  /**
   * Sets reference host name for which the operation to be performed.
   * 
   * @param p_refHostName reference host name for which the operation to be performed.
   */
  public void setRefHostName(String p_refHostName)
  {
    refHostName = p_refHostName;
  }

  /**
   * Returns reference host name for which the operation to be performed.
   * 
   * @return reference host name for which the operation to be performed.
   */
  public String getRefHostName()
  {
    return refHostName;
  }

  public ProvCommonCredentialsSegBean getRefHostCredBean()
  {
    return refHostCredBean;
  }

  public void setRefHostCredBean(ProvCommonCredentialsSegBean credBean)
  {
    this.refHostCredBean = credBean;
  }

  public ProvCommonCredentialsSegBean getTargetsCredBean()
  {
    return targetsCredBean;
  }

  public void setTargetsCredBean(ProvCommonCredentialsSegBean credBean)
  {
    this.targetsCredBean = credBean;
  }

  /**
   * gets value for refhostsection rendered true or false.
   * 
   * @return "true" if a reference host name is set, otherwise "false"
   */
  public String getShowRefHostSection()
  {
    String p_bLocalHost;
    if (refHostName == null || refHostName.equals(""))
    {
      p_bLocalHost = "false";
    }
    else
    {
      p_bLocalHost = "true";
    }
    return p_bLocalHost;
  }

  public void initializeBeans(HttpServletRequest request, boolean isAsmSelected)
  {
    //checks whether preferred creds needs needs to be used by default
    initializeTargetsCredBean(request, isAsmSelected);
    initializeRefHostCredBean(request, isAsmSelected);
  }

  /**
   * PPoracle: Initialize the targets credentials bean.
   * 
   * @param request
   */
  public void initializeTargetsCredBean(HttpServletRequest request, boolean isAsmSelected)
  {
    Connection conn = null;
    boolean prefCredPresent = false;
    // getting the prefered crendetials
    conn = RacProvisioningUtil.getConnection(request);
    // The same list is consulted here and, through isPrefCredPresent, decides whether targetsCreds
    // is replaced; an empty list gives a zero-length host array, so the result depends on what the
    // DAO returns for no hosts.
    prefCredPresent = isPrefCredPresent(conn, selectedTargets, "targets");

    if (targetsCredBean == null)
    {
      // in all cases the cfm will be created with the prepopulated
      // values
      targetsCredBean = new ProvCommonCredentialsSegBean(request, true);
    }

    // Runs on every call, including when an existing bean is reused, so the flags below always
    // start from the same state before the preferred-credential choice is applied.
    targetsCredBean.initialiseBean(true, true, false, false);
    targetsCredBean.setHomeCredsChoiceSel("A");
    // When every selected host shares one preferred login, the preferred option is enabled and
    // preselected and its username is copied into the same-user field; otherwise the option is
    // disabled and override is forced on.
    if (prefCredPresent)
    {
      targetsCredBean.setPrefCredsDisabled("false");
      targetsCredBean.setPrefCredsSel("true");
      targetsCredBean.setOverridePrefCredsSel("false");
      targetsCredBean.setPrefCredsTypeChoiceRendered("false");
      // targetsCreds was just set by isPrefCredPresent when it returned true, so this is normally
      // non-null here; the null check still guards a bean set to null elsewhere.
      ProvCommonCredentialsDataBean credDataBean = getTargetsCreds();
      if (null != credDataBean)
      {
        String username = credDataBean.getUsername();
        targetsCredBean.setSameUserName(username);
      }
    }
    else
    {
      targetsCredBean.setPrefCredsDisabled("true");
      targetsCredBean.setPrefCredsSel("false");
      targetsCredBean.setOverridePrefCredsSel("true");
      targetsCredBean.setPrefCredsTypeChoiceRendered("false");
    }
    // PPoracle: Lets add all the four datafields for now. We will
    // set the non-required ones to null later

    Map hMap = new HashMap();

    // Clusterware
    this.crsCreds = new ProvCommonCredentialsDataBean();
    crsCreds.setProductName(CRS_PROD_NAME);
    hMap.put(CRS_KEY, crsCreds);

    // RAC
    this.racCreds = new ProvCommonCredentialsDataBean();
    racCreds.setProductName(RAC_PROD_NAME);
    hMap.put(RAC_KEY, racCreds);

    // ASM
    if (isAsmSelected)
    {
      this.asmCreds = new ProvCommonCredentialsDataBean();
      asmCreds.setProductName(ASM_PROD_NAME);
      hMap.put(ASM_KEY, asmCreds);
    }
    // Agent
    this.agentCreds = new ProvCommonCredentialsDataBean();
    agentCreds.setProductName(AGENT_PROD_NAME);
    hMap.put(AGENT_KEY, agentCreds);

    targetsCredBean.setData(hMap);

    // The "goto" event is appended on every call, so repeated initialisation adds it again to the
    // same validation list.
    List validationEvents = new ArrayList(Arrays.asList(new String[] { "goto" }));
    targetsCredBean.getValidationEvents().addAll(validationEvents);
  }

  /**
   * PPoracle: Add the asm creds bean to targets cred bean
   * 
   */
  public void initAsmCredsData()
  {
    this.asmCreds = new ProvCommonCredentialsDataBean();
    asmCreds.setProductName(ASM_PROD_NAME);

    // Adds ASM to a bean already built by initializeTargetsCredBean; targetsCredBean must be
    // non-null before this is called.
    targetsCredBean.addCredentialsDataBean(asmCreds);
  }

  /**
   * PPoracle: Remove the asm creds bean from targets cred bean
   * 
   */
  public void removeAsmCredsData()
  {
    // Clears the field first so getAsmUser returns "" once ASM is removed from the form.
    setAsmCreds(null);
    targetsCredBean.removeCredentialsDataBean(ASM_KEY);
  }

  /**
   * PPoracle: Initialize the ref host credentials bean.
   * 
   * @param request
   */
  public void initializeRefHostCredBean(HttpServletRequest request, boolean isAsmSelected)
  {
    Connection conn = null;
    boolean prefCredPresent = false;
    // getting the prefered crendetials
    conn = RacProvisioningUtil.getConnection(request);
    // A one-element list is used, so the uniqueness check below can only fail if the DAO returns a
    // row count other than one.
    List hostList = new ArrayList();
    hostList.add(refHostName);
    // With an empty refHostName the lookup is still made, using a single empty host name.
    prefCredPresent = isPrefCredPresent(conn, hostList, "refHost");

    // PPoracle: Credential Bean
    if (refHostCredBean == null)
    {
      // in all cases the cfm will be created with the prepopulated
      // values
      refHostCredBean = new ProvCommonCredentialsSegBean(request, true);
    }

    refHostCredBean.initialiseBean(true, true, false, false);
    refHostCredBean.setHomeCredsChoiceSel("A");

    if (prefCredPresent)
    {
      refHostCredBean.setPrefCredsDisabled("false"); // Enabled
      refHostCredBean.setPrefCredsSel("true"); // True
      refHostCredBean.setOverridePrefCredsSel("false"); //False
      refHostCredBean.setPrefCredsTypeChoiceRendered("false");
    }
    else
    {
      refHostCredBean.setPrefCredsDisabled("true"); //Disabled
      refHostCredBean.setPrefCredsSel("false"); //False
      refHostCredBean.setOverridePrefCredsSel("true"); //True
      refHostCredBean.setPrefCredsTypeChoiceRendered("false");// False
    }

    // PPoracle: Lets add all the four datafields for now. We will
    // set the non-required ones to null later

    Map hMap = new HashMap();

    // Clusterware
    this.refHostCrsCreds = new ProvCommonCredentialsDataBean();
    refHostCrsCreds.setProductName(CRS_PROD_NAME);
    hMap.put(CRS_KEY, refHostCrsCreds);

    // RAC
    this.refHostRacCreds = new ProvCommonCredentialsDataBean();
    refHostRacCreds.setProductName(RAC_PROD_NAME);
    hMap.put(RAC_KEY, refHostRacCreds);

    // ASM
    if (isAsmSelected)
    {
      this.refHostAsmCreds = new ProvCommonCredentialsDataBean();
      refHostAsmCreds.setProductName(ASM_PROD_NAME);
      hMap.put(ASM_KEY, refHostAsmCreds);
    }

    // Agent
    this.refHostAgentCreds = new ProvCommonCredentialsDataBean();
    refHostAgentCreds.setProductName(AGENT_PROD_NAME);
    hMap.put(AGENT_KEY, refHostAgentCreds);

    refHostCredBean.setData(hMap);

    List validationEvents = new ArrayList(Arrays.asList(new String[] { "goto" }));
    // Validation is attached only when a reference host is named, which matches when
    // getShowRefHostSection renders the section.
    if (refHostName != null && !refHostName.equals(""))
    {
      refHostCredBean.getValidationEvents().addAll(validationEvents);
    }
  }

  public String getRefHostObfuscatedPassword()
  {
    String obPwd = "";
    try
    {
      // Any failure, including a null refHostCreds or password, is swallowed and "" is returned,
      // so callers cannot tell an error from an empty result.
      obPwd = Formatter.normalStringToHexStringMD5(refHostCreds.getPassword(), "UTF8");
    }
    catch (Exception e)
    {

    }

    return obPwd;
  }

  public String getTargetsObfuscatedPassword()
  {
    String obPwd = "";
    try
    {
      obPwd = Formatter.normalStringToHexStringMD5(targetsCreds.getPassword(), "UTF8");
    }
    catch (Exception e)
    {
      LOGGER.error("CredentialsBean: could not obtain targets password", e);
    }
    return obPwd;
  }

  public String getTargetsPlainPassword()
  {
    String obPwd = "";
    // Unlike the MD5 variant, this throws NullPointerException when targetsCreds is null.
    obPwd = targetsCreds.getPassword();
    return obPwd;
  }

  public String getCrsObfuscatedPassword()
  {
    String obPwd = "";
    try
    {
      // Reads the CRS entry by product name from the targets bean rather than from the crsCreds
      // field.
      obPwd = Formatter.normalStringToHexStringMD5(
          targetsCredBean.getEachProductCreds(CRS_PROD_NAME).getPassword(), "UTF8");
    }
    catch (Exception e)
    {

    }

    return obPwd;
  }

  public String getCrsPlainPassword()
  {
    String obPwd = "";
    // Throws if the bean has no entry for the Clusterware product.
    obPwd = targetsCredBean.getEachProductCreds(CRS_PROD_NAME).getPassword();
    return obPwd;
  }

  public String getAgentObfuscatedPassword()
  {
    String obPwd = "";
    try
    {
      obPwd = Formatter.normalStringToHexStringMD5(
          targetsCredBean.getEachProductCreds(AGENT_PROD_NAME).getPassword(), "UTF8");
    }
    catch (Exception e)
    {

    }
    return obPwd;
  }

  public void setRefHostCreds(ProvCommonCredentialsDataBean refHostCreds)
  {
    this.refHostCreds = refHostCreds;
  }

  public void setRefHostCrsCreds(ProvCommonCredentialsDataBean refHostCrsCreds)
  {
    this.refHostCrsCreds = refHostCrsCreds;
  }

  public void setRefHostRacCreds(ProvCommonCredentialsDataBean refHostRacCreds)
  {
    this.refHostRacCreds = refHostRacCreds;
  }

  public void setRefHostAsmCreds(ProvCommonCredentialsDataBean refHostAsmCreds)
  {
    this.refHostAsmCreds = refHostAsmCreds;
  }

  public void setRefHostAgentCreds(ProvCommonCredentialsDataBean refHostAgentCreds)
  {
    this.refHostAgentCreds = refHostAgentCreds;
  }

  public void setTargetsCreds(ProvCommonCredentialsDataBean targetsCreds)
  {
    this.targetsCreds = targetsCreds;
  }

  public void setCrsCreds(ProvCommonCredentialsDataBean crsCreds)
  {
    this.crsCreds = crsCreds;
  }

  public void setRacCreds(ProvCommonCredentialsDataBean racCreds)
  {
    this.racCreds = racCreds;
  }

  public void setAsmCreds(ProvCommonCredentialsDataBean asmCreds)
  {
    this.asmCreds = asmCreds;
  }

  public void setAgentCreds(ProvCommonCredentialsDataBean agentCreds)
  {
    this.agentCreds = agentCreds;
  }

  public ProvCommonCredentialsDataBean getRefHostCrsCreds()
  {
    return refHostCrsCreds;
  }

  public ProvCommonCredentialsDataBean getRefHostRacCreds()
  {
    return refHostRacCreds;
  }

  public ProvCommonCredentialsDataBean getRefHostAgentCreds()
  {
    return refHostAgentCreds;
  }

  public ProvCommonCredentialsDataBean getRefHostAsmCreds()
  {
    return refHostAsmCreds;
  }

  public ProvCommonCredentialsDataBean getRefHostCreds()
  {
    return refHostCreds;
  }

  public ProvCommonCredentialsDataBean getTargetsCreds()
  {
    return targetsCreds;
  }

  public ProvCommonCredentialsDataBean getCrsCreds()
  {
    return crsCreds;
  }

  public ProvCommonCredentialsDataBean getRacCreds()
  {
    return racCreds;
  }

  public ProvCommonCredentialsDataBean getAsmCreds()
  {
    return asmCreds;
  }

  public ProvCommonCredentialsDataBean getAgentCreds()
  {
    return agentCreds;
  }

  /**
   * Returns boolean value that represents whether preferred credentials can be
   * used with the given hosts.
   * 
   * @param conn the repository connection.
   * @param hosts The hosts whose preferred credentials need to be checked.
   * @param hostType "targets" or "refHost"; selects which credentials get set.
   * @return boolean value that represents whether preferred credentials can be
   * used with the given hosts.
   */
  public boolean isPrefCredPresent(Connection conn, List hosts, String hostType)
  {
    String userName = null;
    String passWord = null;

    String emUser;
    try
    {
      String[] hostsArray = (String[]) hosts.toArray(new String[hosts.size()]);
      emUser = RacProvisioningUtil.getEMUser(conn);
      LOGGER.debug("CredentialsBean: emUser=" + emUser);
      for (int i = 0; i < hosts.size(); i++)
      {
        LOGGER.debug("CredentialsBean: host=" + hosts.get(i));
        LOGGER.debug("CredentialsBean: hostsArray=" + hostsArray[i]);
      }

      // The DAO is expected to return one row per host; any other count means some host has no
      // preferred credential, so false is returned.
      ArrayList resLst = (ArrayList) DbCommonDAO.getPreferredHostCredentials(conn, hostsArray,
          emUser);

      if (resLst.size() != hostsArray.length)
      {
        return false;
      }
      else
      {
        //to make sure it uses the same preferred credentials
        DbCommonTargetDataBean dbTgtBean = null;
        boolean multi = false;
        // With an empty result and no hosts, the sizes still match, userName stays null, and the
        // empty-credential check below returns false.
        Iterator i = resLst.iterator();
        if (i.hasNext())
        {
          dbTgtBean = (DbCommonTargetDataBean) i.next();

          userName = dbTgtBean.getOrclUserName();
          passWord = dbTgtBean.getOrclPassword();
          while (i.hasNext())
          {
            DbCommonTargetDataBean tmpDbTgtBean = (DbCommonTargetDataBean) i.next();
            // All hosts must share exactly the same username and password; one mismatch makes
            // preferred credentials unusable for the group.
            if (!(userName.equals(tmpDbTgtBean.getOrclUserName()) && passWord.equals(tmpDbTgtBean
                .getOrclPassword())))
            {
              multi = true;
              break;
            }
          }
          if (multi == true)
            return false;
        }

        // A shared but blank username or password counts as no preferred credential.
        if (userName == null || userName.equals("") || passWord == null || passWord.equals(""))
        {
          return false;
        }
        ProvCommonCredentialsDataBean bean = new ProvCommonCredentialsDataBean();
        bean.setUsername(userName);
        bean.setPassword(passWord);
        // Any hostType other than "targets" or "refHost" still returns true but stores nothing.
        if (hostType.equals("targets"))
        {
          setTargetsCreds(bean);
        }
        else if (hostType.equals("refHost"))
        {
          setRefHostCreds(bean);
        }
        LOGGER.debug("Jmorrow : The Username = " + userName);
      }
    }
    catch (Exception pe)
    {
      LOGGER.debug("jmorrow EXCEPTION ::");
      // Every exception, including a failed cast or an empty connection, is reported as no
      // preferred credential.
      pe.printStackTrace();
      return false;
    }
    return true;
  }

  public List getSelectedTargets()
  {
    return selectedTargets;
  }

  public void setSelectedTargets(List selectedTargets)
  {
    this.selectedTargets = selectedTargets;
  }

  // method to return the status of the option 'Use Preferred Credentials' for the targets
  // i.e to enabled/disable it during display
  public String getDisabledTgtPrefCred()
  {
    return getTargetsCredBean().getPrefCredsDisabled();
  }

  // method to return the status of the option 'Use Preferred Credentials' for the ref host
  // i.e to enabled/disable it during display
  public String getDisabledRefHostPrefCred()
  {
    return getRefHostCredBean().getPrefCredsDisabled();
  }

  // whether different users were chosen per host
  public boolean isDiffUsers()
  {
    // "E" selects per-host users; "A", set during initialisation, means the same user for all
    // hosts.
    if (targetsCredBean != null
        && "E".equals(targetsCredBean.getHomeCredsChoiceSel()))
    {
      return true;
    }
    return false;
  }

  //get the crs username from selection
  public String getCrsUser()
  {
    if (getCrsCreds() != null)
      return this.getCrsCreds().getUsername();
    else
      return "";
  }

  //get the rac username from selection
  public String getRacUser()
  {
    if (getRacCreds() != null)
      return this.getRacCreds().getUsername();
    else
      return "";
  }

  //get the asm username from selection
  public String getAsmUser()
  {
    if (getAsmCreds() != null)
      return this.getAsmCreds().getUsername();
    else
      return "";
  }

}
