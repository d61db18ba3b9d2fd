/*
 * Prepares the credential page state for a cluster database operation and later reads the chosen
 * credentials back. The constructor creates and initialises four credential segment beans: homes,
 * ls, ASM and DB. setData takes the user's cluster, RAC, ASM and reference-host selections from
 * the cluster-selection bean. It looks up preferred credentials for each home and, on the homes,
 * ASM and DB segments, either enables the preferred-credential option or forces override. The
 * getters then pass the preferred credentials and a home to a segment bean's getCreds to obtain
 * the credentials in effect. The two sys password getters use the ASM and DB target names that
 * setData stores, so setData must run before them.
 */
package oracle.sysman.pp.ec.ui.beans;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACCredsHelper;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.ui.exception.RuntimeDataException;

import org.apache.log4j.Category;

public class CredentialsBean extends CredentialsCommonBean
{
  /**
   * Segment listing the credentials of every home in one table. setData fills it with the map from
   * getHomeCredsDataMap, and every home username and password getter reads through it.
   */
  private ProvCommonCredentialsSegBean homesSegBean;
  private ProvCommonCredentialsSegBean lsSegBean;
  /**
   * Segment for ASM sys credentials. Its preferred-credential flags are set only when ASM applies
   * and rBean.getB112Home() is false.
   */
  private ProvCommonCredentialsSegBean asmSegBean;
  /**
   * Segment for RAC database sys credentials, configured whenever a RAC target is selected.
   */
  private ProvCommonCredentialsSegBean dbSegBean;
  private static final Category LOGGER                          = Category.getInstance(CredentialsBean.class);

  public CredentialsBean(HttpServletRequest req)
  {
    super(req);
    // The segments are created here, so the segment getters return non-null beans as soon as the
    // object exists.
    initialiseSegBeans(req);
  }

  /**
   * Configures all credential sections from the current selection. With no RAC target selected,
   * both sys sections are hidden and the homes table is emptied. Otherwise the homes, ASM and DB
   * segments are each switched between preferred and override mode. Flags from an earlier call on
   * a segment that is not touched this time keep their values.
   */
  public void setData(Map credsMap, ProvCommonClusterSelectSegmentBean rBean, HttpServletRequest req)
  {
    LOGGER.info("CredentialsBean.setData : Method Entry");
    // The helper's getCredentials takes the credentials map, a target name and a second key. The
    // second key is the reference host for home credentials and "sys" for the ASM and DB sys
    // credentials further down.
    ProvCommonRACCredsHelper helpInst = ProvCommonRACCredsHelper.getInstance();
    ProvCommonRegClustersHelper.getInstance();
    //get the selected cluster name
    String selClusterTgt = rBean.getSelectedCRSTargetName();
    //get the oracle home
    String selClusterOH = rBean.getSelectedCRSOH();
    //get the RAC cluster name
    String selRACTgt = rBean.getSelectedRACTargetName();
    //get the RAC Oracle Home
    String selRACOH = rBean.getSelectedRACOH();
    //get the ASM cluster name
    String selASMTgt = rBean.getSelectedASMTargetName();
    //get the ASM Oracle Home
    String selASMOH = rBean.getSelectedASMOH();
    //get the Reference host selection
    String selRefTgt = rBean.getRefTgtListSelVal();
    //get the agent Oracle Home
    String selRefTgtAgentOH = rBean.getRefTgtAgentLoc();
    //get the agent target name
    String selRefTgtAgentTarget = rBean.getRefTgtAgentTarget();

    LOGGER.debug("Selected Cluster Target Name : " + selClusterTgt);
    LOGGER.debug("Selected Cluster Oracle Home : " + selClusterOH);
    LOGGER.debug("Selected RAC Target Name : " + selRACTgt);
    LOGGER.debug("Selected RAC Oracle Home : " + selRACOH);
    LOGGER.debug("Selected ASM Target Name : " + selASMTgt);
    LOGGER.debug("Selected ASM Oracle Home : " + selASMOH);
    LOGGER.debug("Selected Reference Host Name : " + selRefTgt);

    //If there is any associated DB
    if(selRACTgt != null && !selRACTgt.equals(""))
    {
      //get the credentials object for cluster oracle home
      ProvCommonCredentialsDataBean crsHomeCreds = helpInst.getCredentials(credsMap, selClusterTgt, selRefTgt);
      //get the credentials object for rac oracle home
      ProvCommonCredentialsDataBean racHomeCreds = helpInst.getCredentials(credsMap, selRACTgt, selRefTgt);
      //get the credentials object for asm oracle home
      ProvCommonCredentialsDataBean asmHomeCreds = helpInst.getCredentials(credsMap, selASMTgt, selRefTgt);
      //get the credentials object for agent oracle home
      ProvCommonCredentialsDataBean agentHomeCreds = helpInst.getCredentials(credsMap, selRefTgtAgentTarget, selRefTgt);

      // Decides both whether the ASM home must pass the validity check below and whether an ASM
      // row goes into the homes map.
      boolean isASM = rBean.isSelectedASMApplicable();

      LOGGER.debug("Is ASM Applicable for selected RAC cluster : " + isASM);
      LOGGER.debug("Is CRS Home Preferred Credentials valid : " + (crsHomeCreds != null && crsHomeCreds.isCredentialsValid()));
      LOGGER.debug("Is RAC Home Preferred Credentials valid : " + (racHomeCreds != null && racHomeCreds.isCredentialsValid()));
      LOGGER.debug("Is Agent Home Preferred Credentials valid : " + (agentHomeCreds != null && agentHomeCreds.isCredentialsValid()));
      LOGGER.debug("Is ASM Home Preferred Credentials not applicable/valid : " + (!isASM || (asmHomeCreds != null && asmHomeCreds.isCredentialsValid())));

      //If the preferred credentials are proper for all homes
      if(crsHomeCreds != null && crsHomeCreds.isCredentialsValid() &&
         racHomeCreds != null && racHomeCreds.isCredentialsValid() &&
         agentHomeCreds != null && agentHomeCreds.isCredentialsValid() && (!isASM || (asmHomeCreds != null && asmHomeCreds.isCredentialsValid())))
      {
        // Example: CRS, RAC and agent credentials all valid with ASM not applicable takes this
        // branch even if the ASM lookup returned null. If ASM applies and its credentials are
        // invalid, the else branch runs instead.
        LOGGER.debug("All home preferred credentials are valid, allowing preferred credential usage.");

        // The three flags move together as strings: option enabled, preferred selected, override
        // not selected.
        this.getHomesSegBean().setPrefCredsDisabled("false");
        this.getHomesSegBean().setPrefCredsSel("true");
        this.getHomesSegBean().setOverridePrefCredsSel("false");
      }
      else
      {
        LOGGER.debug("One or more home preferred credentials are invalid, disallowing preferred credential usage.");

        // One invalid or missing home disables preferred credentials for the whole homes table and
        // selects override, so every home needs entered credentials. The hide/show section is also
        // disclosed so the user sees the fields.
        this.getHomesSegBean().setPrefCredsDisabled("true");
        this.getHomesSegBean().setPrefCredsSel("false");
        this.getHomesSegBean().setOverridePrefCredsSel("true");

        //redisplay the hide/show section
        setHideShowDisclosed("true");
      }

      // The map carries one row per Oracle Home, in insertion order. The raw credential beans are
      // passed along so their username and password can be copied into those rows.
      LOGGER.debug("Going for setData call on the home segment bean");

      //set the data on the sub bean and render it
      this.getHomesSegBean().setData(getHomeCredsDataMap(selClusterTgt, selRACTgt, selASMTgt, selRefTgtAgentTarget,
                                                         selClusterOH, selRACOH, selASMOH, selRefTgtAgentOH,
                                                         crsHomeCreds, racHomeCreds, asmHomeCreds,
                                                         agentHomeCreds, isASM));

      //render the asm section if asm is applicable for the cluster
      if(isASM && !rBean.getB112Home())
      {
        // The ASM target name stored here is what getASMSysPassword later uses for its lookup.
        LOGGER.debug("ASM is applicable, performing settings on bean to display the ASM sub section");
        //render the asm section
        this.setAsmCredsSecRendered("true");
        this.setAsmTargetName(selASMTgt);

        // Same helper lookup, but keyed by "sys" rather than the reference host, giving the ASM
        // target's sys credentials.
        ProvCommonCredentialsDataBean asmSysCreds = helpInst.getCredentials(credsMap, selASMTgt, "sys");

        LOGGER.debug("Is ASM sys preffered credentials valid : " + (asmSysCreds != null && asmSysCreds.isCredentialsValid()));

        //if the sys preferred credentials are valid, then enable the asm use preferred checkbox
        if(asmSysCreds != null && asmSysCreds.isCredentialsValid())
        {
          LOGGER.debug("Enabling usage of ASM sys preferred credentials");

          // Same three-flag pattern as the homes segment, driven only by the ASM sys credentials.
          this.getAsmSegBean().setPrefCredsDisabled("false");
          this.getAsmSegBean().setPrefCredsSel("true");
          this.getAsmSegBean().setOverridePrefCredsSel("false");
        }
        else
        {
          LOGGER.debug("Disabling usage of ASM sys preferred credentials");

          this.getAsmSegBean().setPrefCredsDisabled("true");
          this.getAsmSegBean().setPrefCredsSel("false");
          this.getAsmSegBean().setOverridePrefCredsSel("true");
        }

        // Fixes the ASM segment's user name to "sys", matching the key used for the lookup.
        this.getAsmSegBean().setSameUserName("sys");
      }
      else
      {
        // The ASM segment's flags are left as they were. Only the section is hidden.
        LOGGER.debug("ASM is not applicable, performing settings on bean to hide the ASM sub section");

        //just disable the asm section from displaying
        this.setAsmCredsSecRendered("false");
      }

      // Stored for getDBSysPassword, which looks up sys credentials by this target name.
      this.setDbTargetName(selRACTgt);
      this.setDbCredsSecRendered("true");

      // Like the ASM case, this looks up the RAC target keyed by "sys".
      ProvCommonCredentialsDataBean dbsnmpCreds = helpInst.getCredentials(credsMap, selRACTgt, "sys");

      LOGGER.debug("Is RAC sys preffered credentials valid : " + (dbsnmpCreds != null && dbsnmpCreds.isCredentialsValid()));

      //if the sys preferred credentials are valid, then enable the rac use preferred checkbox
      if(dbsnmpCreds != null && dbsnmpCreds.isCredentialsValid())
      {
        LOGGER.debug("Enabling usage of RAC sys preferred credentials");

        this.getDbSegBean().setPrefCredsDisabled("false");
        this.getDbSegBean().setPrefCredsSel("true");
        this.getDbSegBean().setOverridePrefCredsSel("false");
      }
      else
      {
        LOGGER.debug("Disabling usage of RAC sys preferred credentials");

        this.getDbSegBean().setPrefCredsDisabled("true");
        this.getDbSegBean().setPrefCredsSel("false");
        this.getDbSegBean().setOverridePrefCredsSel("true");
      }

      // Fixes the DB segment's user name to "sys", matching the key used for the lookup.
      this.getDbSegBean().setSameUserName("sys");
    }
    else
    {
      // No RAC target: an empty map clears the homes table, and neither sys section is shown.
      this.setAsmCredsSecRendered("false");
      this.setDbCredsSecRendered("false");
      this.getHomesSegBean().setData(new HashMap());
    }

    LOGGER.info("CredentialsBean.setData : Method Exit");
  }
  /**
   * Left empty, so this bean sets no column headers.
   */
  public void setColHeaders()
  {
    //do not implement
  }

  /**
   * Runs in the order homes, ls, ASM, DB. Each step creates its bean only if absent and then
   * re-initialises it, so a second call resets the flags on the existing beans rather than
   * replacing them.
   */
  public void initialiseSegBeans(HttpServletRequest req)
  {
    initialiseHomesSegBean(req);
    initialiseLsSegBean(req);
    initialiseAsmSegBean(req);
    initialiseDbSegBean(req);
  }

  /**
   *
   * @return homesSegBean
   */
  public ProvCommonCredentialsSegBean getHomesSegBean()
  {
    return homesSegBean;
  }

  /**
   *
   * @return lsSegBean
   */
  public ProvCommonCredentialsSegBean getLsSegBean()
  {
    return lsSegBean;
  }

  /**
   * @return asmSegBean
   */
  public ProvCommonCredentialsSegBean getAsmSegBean()
  {
    return asmSegBean;
  }

  /**
   * Only the homes segment passes true for the first two initialiseBean arguments. It also
   * registers "credsHideShow" as a partial parent target and selects choice "E", where the other
   * segments select "A".
   */
  public void initialiseHomesSegBean(HttpServletRequest req)
  {
    if(this.getHomesSegBean() == null)
    {
      this.setHomesSegBean(new ProvCommonCredentialsSegBean(req));
    }
    this.getHomesSegBean().initialiseBean(true, true, true, false);
    this.getHomesSegBean().getPartialParentTargets().addAll(Arrays.asList(new String[] { "credsHideShow" }));
    this.getHomesSegBean().setHomeCredsChoiceSel("E");
  }

  /**
   * Configured the same way as the ASM and DB segments. setData does not change it afterwards.
   */
  public void initialiseLsSegBean(HttpServletRequest req)
  {
    if(this.getLsSegBean() == null)
    {
      this.setLsSegBean(new ProvCommonCredentialsSegBean(req));
    }
    this.getLsSegBean().initialiseBean(false, false, true, false);
    this.getLsSegBean().setHomeCredsChoiceSel("A");
  }

  /**
   * Gives the ASM segment the same settings as the ls and DB segments. setData later adjusts its
   * preferred-credential flags.
   */
  public void initialiseAsmSegBean(HttpServletRequest req)
  {
    if(this.getAsmSegBean() == null)
    {
      this.setAsmSegBean(new ProvCommonCredentialsSegBean(req));
    }
    this.getAsmSegBean().initialiseBean(false, false, true,  false);
    this.getAsmSegBean().setHomeCredsChoiceSel("A");
  }

  /**
   * Gives the DB segment the same settings as the ls and ASM segments. setData later adjusts its
   * preferred-credential flags.
   */
  public void initialiseDbSegBean(HttpServletRequest req)
  {
    if(this.getDbSegBean() == null)
    {
      this.setDbSegBean(new ProvCommonCredentialsSegBean(req));
    }
    this.getDbSegBean().initialiseBean(false, false, true,  false);
    this.getDbSegBean().setHomeCredsChoiceSel("A");
  }

  public ProvCommonCredentialsSegBean getDbSegBean()
  {
    return dbSegBean;
  }

  public void setDbSegBean(ProvCommonCredentialsSegBean dbSegBean)
  {
    this.dbSegBean = dbSegBean;
  }

  public void setAsmSegBean(ProvCommonCredentialsSegBean asmSegBean)
  {
    this.asmSegBean = asmSegBean;
  }

  public void setHomesSegBean(ProvCommonCredentialsSegBean homesSegBean)
  {
    this.homesSegBean = homesSegBean;
  }

  public void setLsSegBean(ProvCommonCredentialsSegBean lsSegBean)
  {
    this.lsSegBean = lsSegBean;
  }

  /**
   * Builds the home credentials map keyed by Oracle Home, in the order
   * cluster, ASM (if applicable), RAC and agent home.
   */
  private Map getHomeCredsDataMap(String selCRS, String selRAC, String selASM, String agentTgt,
                                  String selCRSOH, String selRACOH, String selASMOH, String agentOH,
                                  ProvCommonCredentialsDataBean selCRSBean, ProvCommonCredentialsDataBean selRACBean,
                                  ProvCommonCredentialsDataBean selASMBean, ProvCommonCredentialsDataBean agentBean,
                                  boolean isASM)
  {
    // LinkedHashMap keeps rows in the order cluster, ASM, RAC, agent. Two homes with the same path
    // share one key. Example: if the CRS and RAC homes are both "/u01/oh", the single entry stays
    // first but holds the RAC username and password.
    Map retMap = new LinkedHashMap();
    ProvCommonCredentialsDataBean segDataBean = null;

    // A fresh data bean per home keeps rows independent. A null source bean still yields a row
    // with only the home set.
    segDataBean = new ProvCommonCredentialsDataBean();
    segDataBean.setCredsHome(selCRSOH);
    if(selCRSBean != null)
    {
      segDataBean.setUsername(selCRSBean.getUsername());
      segDataBean.setPassword(selCRSBean.getPassword());
    }
    retMap.put(selCRSOH, segDataBean);

    // The ASM row depends only on isASM, not on getB112Home, so it can appear even when the ASM
    // sys section is hidden.
    if(isASM)
    {
      segDataBean = new ProvCommonCredentialsDataBean();
      segDataBean.setCredsHome(selASMOH);
      if(selASMBean != null)
      {
        segDataBean.setUsername(selASMBean.getUsername());
        segDataBean.setPassword(selASMBean.getPassword());
      }
      retMap.put(selASMOH, segDataBean);
    }

    segDataBean = new ProvCommonCredentialsDataBean();
    segDataBean.setCredsHome(selRACOH);
    if(selRACBean != null)
    {
      segDataBean.setUsername(selRACBean.getUsername());
      segDataBean.setPassword(selRACBean.getPassword());
    }
    retMap.put(selRACOH, segDataBean);

    segDataBean = new ProvCommonCredentialsDataBean();
    segDataBean.setCredsHome(agentOH);
    if(agentBean != null)
    {
      segDataBean.setUsername(agentBean.getUsername());
      segDataBean.setPassword(agentBean.getPassword());
    }
    retMap.put(agentOH, segDataBean);

    return retMap;
  }

  /**
   * Unlike the other home getters, the RAC getters throw instead of returning "" when no
   * credentials resolve.
   */
  public String getRACHomeUserName(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    return unamePasswdHelper(rBean, credsDataMap, true);
  }

  public String getRACHomePassword(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    return unamePasswdHelper(rBean, credsDataMap, false);
  }

  /**
   * Shared by the RAC username and password getters. It resolves the RAC home's credentials once
   * and returns one field, chosen by isUserName.
   */
  private String unamePasswdHelper(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap, boolean isUserName)
    throws RuntimeDataException
  {
    //get the RAC cluster name
    String racTgt = rBean.getSelectedRACTargetName();
    //get the RAC Oracle Home
    String racHome = rBean.getSelectedRACOH();
    //get the Reference host selection
    String refHost = rBean.getRefTgtListSelVal();

    ProvCommonRACCredsHelper utilInst = ProvCommonRACCredsHelper.getInstance();

    ProvCommonCredentialsDataBean prefCreds = null;
    ProvCommonCredentialsDataBean actualCreds = null;

    prefCreds = utilInst.getCredentials(credsDataMap, racTgt, refHost);
    // The homes segment's getCreds receives the preferred credentials, a null second argument and
    // the RAC home path. Its result is the credentials actually in effect for that home.
    actualCreds = this.getHomesSegBean().getCreds(prefCreds, null, racHome);

    if(actualCreds == null)
    {
      // Raised whenever the homes segment resolves nothing for the RAC home, whatever the
      // preferred credentials were.
      throw new RuntimeDataException("Selected Ref host credentials for RAC Home null");
    }

    if(isUserName)
    {
      return actualCreds.getUsername();
    }
    return actualCreds.getPassword();
  }

  /**
   * Reads the ASM home's OS credentials through the homes segment, not the ASM segment, which
   * holds sys credentials. It returns "" rather than null when nothing resolves.
   */
  public String getASMHomeUsername(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    //get the ASM cluster name
    String asmTgt = rBean.getSelectedASMTargetName();
    //get the ASM Oracle Home
    String asmHome = rBean.getSelectedASMOH();
    //get the Reference host selection
    String refHost = rBean.getRefTgtListSelVal();

    ProvCommonRACCredsHelper utilInst = ProvCommonRACCredsHelper.getInstance();

    ProvCommonCredentialsDataBean prefCreds = null;
    ProvCommonCredentialsDataBean actualCreds = null;

    prefCreds = utilInst.getCredentials(credsDataMap, asmTgt, refHost);
    actualCreds = this.getHomesSegBean().getCreds(prefCreds, null, asmHome);

    if(actualCreds != null)
    {
      return actualCreds.getUsername();
    }
    return "";
  }

  /**
   * Same lookup as getASMHomeUsername, returning the password, or "" when nothing resolves.
   */
  public String getASMHomePassword(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    //get the ASM cluster name
    String asmTgt = rBean.getSelectedASMTargetName();
    //get the ASM Oracle Home
    String asmHome = rBean.getSelectedASMOH();
    //get the Reference host selection
    String refHost = rBean.getRefTgtListSelVal();

    ProvCommonRACCredsHelper utilInst = ProvCommonRACCredsHelper.getInstance();

    ProvCommonCredentialsDataBean prefCreds = null;
    ProvCommonCredentialsDataBean actualCreds = null;

    prefCreds = utilInst.getCredentials(credsDataMap, asmTgt, refHost);
    actualCreds = this.getHomesSegBean().getCreds(prefCreds, null, asmHome);

    if(actualCreds != null)
    {
      return actualCreds.getPassword();
    }
    return "";
  }

  /**
   * The agent target and its home come from the reference-target fields of rBean. Returns "" when
   * nothing resolves.
   */
  public String getAgentHomeUsername(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    //get the agent target name
    String agentTgt = rBean.getRefTgtAgentTarget();
    //get the agent Oracle Home
    String agentHome = rBean.getRefTgtAgentLoc();
    //get the Reference host selection
    String refHost = rBean.getRefTgtListSelVal();

    ProvCommonRACCredsHelper utilInst = ProvCommonRACCredsHelper.getInstance();

    ProvCommonCredentialsDataBean prefCreds = null;
    ProvCommonCredentialsDataBean actualCreds = null;

    prefCreds = utilInst.getCredentials(credsDataMap, agentTgt, refHost);
    actualCreds = this.getHomesSegBean().getCreds(prefCreds, null, agentHome);

    if(actualCreds != null)
    {
      return actualCreds.getUsername();
    }
    return "";
  }

  /**
   * Same resolution as getAgentHomeUsername, returning the password.
   */
  public String getAgentHomePassword(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    //get the agent target name
    String agentTgt = rBean.getRefTgtAgentTarget();
    //get the agent Oracle Home
    String agentHome = rBean.getRefTgtAgentLoc();
    //get the Reference host selection
    String refHost = rBean.getRefTgtListSelVal();

    ProvCommonRACCredsHelper utilInst = ProvCommonRACCredsHelper.getInstance();

    ProvCommonCredentialsDataBean prefCreds = null;
    ProvCommonCredentialsDataBean actualCreds = null;

    prefCreds = utilInst.getCredentials(credsDataMap, agentTgt, refHost);
    actualCreds = this.getHomesSegBean().getCreds(prefCreds, null, agentHome);

    if(actualCreds != null)
    {
      return actualCreds.getPassword();
    }
    return "";
  }

  /**
   * Resolves the cluster home's credentials through the homes segment. Returns "" when nothing
   * resolves.
   */
  public String getCRSHomeUsername(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    //get the cluster name
    String crsTgt = rBean.getSelectedCRSTargetName();
    //get the Oracle Home
    String crsHome = rBean.getSelectedCRSOH();
    //get the Reference host selection
    String refHost = rBean.getRefTgtListSelVal();

    ProvCommonRACCredsHelper utilInst = ProvCommonRACCredsHelper.getInstance();

    ProvCommonCredentialsDataBean prefCreds = null;
    ProvCommonCredentialsDataBean actualCreds = null;

    prefCreds = utilInst.getCredentials(credsDataMap, crsTgt, refHost);
    actualCreds = this.getHomesSegBean().getCreds(prefCreds, null, crsHome);

    if(actualCreds != null)
    {
      return actualCreds.getUsername();
    }
    return "";
  }

  /**
   * Same resolution as getCRSHomeUsername, returning the password.
   */
  public String getCRSHomePassword(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
  {
    //get the cluster name
    String crsTgt = rBean.getSelectedCRSTargetName();
    //get the Oracle Home
    String crsHome = rBean.getSelectedCRSOH();
    //get the Reference host selection
    String refHost = rBean.getRefTgtListSelVal();

    ProvCommonRACCredsHelper utilInst = ProvCommonRACCredsHelper.getInstance();

    ProvCommonCredentialsDataBean prefCreds = null;
    ProvCommonCredentialsDataBean actualCreds = null;

    prefCreds = utilInst.getCredentials(credsDataMap, crsTgt, refHost);
    actualCreds = this.getHomesSegBean().getCreds(prefCreds, null, crsHome);

    if(actualCreds != null)
    {
      return actualCreds.getPassword();
    }
    return "";
  }

  /**
   * Returns null in three cases, logging an error for each: null map, null or empty home path, or
   * credentials that are missing or fail isCredentialsValid. It relies on the DB target name
   * recorded by setData.
   */
  public String getDBSysPassword(Map credsMap, String dbOH)
  {
    //instance of rac credentials helper
    ProvCommonRACCredsHelper credsHelp = ProvCommonRACCredsHelper.getInstance();
    //preferred credentials
    ProvCommonCredentialsDataBean prefCreds = null;
    //actual credentials
    ProvCommonCredentialsDataBean dbCreds = null;

    //if credentials map is null, return null
    if(credsMap == null)
    {
      LOGGER.error("Credentials Map is null");
    }
    //if rac Oracle Home is null or empty, return null
    else if(dbOH == null || dbOH.equals(""))
    {
      LOGGER.error("RAC OH is null");
    }
    else
    {
      //get the prefered credentials
      prefCreds = credsHelp.getCredentials(credsMap, this.getDbTargetName(), "sys");
      //get the actual credentials
      dbCreds = this.getDbSegBean().getCreds(prefCreds, null, dbOH);

      // Unlike the home getters, validity is checked here, so invalid resolved credentials give
      // null instead of a password.
      if(dbCreds != null && dbCreds.isCredentialsValid())
      {
        return dbCreds.getPassword();
      }
      else
      {
        LOGGER.error("No valid DB SYS credentials found");
      }
    }

    return null;
  }

  /**
   * Mirrors getDBSysPassword for ASM. It uses the ASM target name stored by setData and resolves
   * through the ASM segment. It returns null on a null map, a null or empty home path, or invalid
   * credentials.
   */
  public String getASMSysPassword(Map credsMap, String asmOH)
  {
    //instance of rac credentials helper
    ProvCommonRACCredsHelper credsHelp = ProvCommonRACCredsHelper.getInstance();
    //preferred credentials
    ProvCommonCredentialsDataBean prefCreds = null;
    //actual credentials
    ProvCommonCredentialsDataBean asmCreds = null;

    //if credentials map is null, return null
    if(credsMap == null)
    {
      LOGGER.error("Credentials Map is null");
    }
    //if asm Oracle Home is null or empty, return null
    else if(asmOH == null || asmOH.equals(""))
    {
      LOGGER.error("ASM OH is null");
    }
    else
    {
      //get the prefered credentials
      prefCreds = credsHelp.getCredentials(credsMap, this.getAsmTargetName(), "sys");
      //get the actual credentials
      asmCreds = this.getAsmSegBean().getCreds(prefCreds, null, asmOH);

      // As with the DB sys password, only credentials passing isCredentialsValid are returned.
      if(asmCreds != null && asmCreds.isCredentialsValid())
      {
        return asmCreds.getPassword();
      }
      else
      {
        LOGGER.error("No valid ASM SYS credentials found");
      }
    }

    return null;
  }
}
