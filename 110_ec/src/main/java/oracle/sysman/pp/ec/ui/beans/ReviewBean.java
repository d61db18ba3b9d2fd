/*
 * Holds the values shown on a review page for extending a cluster: target names, Oracle homes,
 * exclude lists, usernames, schedule, prerequisite text and credential names, each set and read
 * through plain accessors. Both constructors load the resource bundle and build two nested review
 * beans from the same servlet request. Table headers and rows for existing RAC targets and for new
 * targets come from those nested beans, after their data has been passed in through
 * setExistingRACTargetData and setNewTargetsData. The shared-home flags are stored as booleans and
 * are also offered as localized yes/no strings.
 */
package oracle.sysman.pp.ec.ui.beans;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;

public class ReviewBean
{

  private String clusterTgtName;
  private String racTgtName;
  private String asmTgtName;
  private String clusterOracleHome;
  private String racOracleHome;
  private String asmOracleHome;
  private String clusterExcludeList;
  private String racExcludeList;
  private String asmExcludeList;
  private String clusterUsername;
  private String racUsername;
  private String asmUsername;
  private String schedule;
  private String prereqsText;
  private ExistingRACTargetsReviewBean  existingRACReview;
  private NewTargetsReviewBean newTgtsReviewBean;
  private boolean isCrsHomeShared;
  private boolean isRacHomeShared;
  private boolean isAsmHomeShared;
  /**
   * Resource bundle from the request; it is used only to turn the three shared-home flags into
   * localized yes/no text.
   */
  private ResourceBundle m_RB;
  private String dp12c;
  private String rootCredName;
  private String agentCredName;


  /**
   * The nested beans get the same request as this bean so they can set themselves up from it.
   */
  public ReviewBean(HttpServletRequest request)
  {
    m_RB = ExtendClusterUtil.getResourceBundle(request);
    existingRACReview = new ExistingRACTargetsReviewBean(request);
    newTgtsReviewBean = new NewTargetsReviewBean(request);
  }

  /**
   * Same setup as the request constructor, with the request taken from the page info.
   */
  public ReviewBean(PageInfo pageInfo)
  {
    m_RB = ExtendClusterUtil.getResourceBundle(pageInfo.getServletRequest());
    existingRACReview = new ExistingRACTargetsReviewBean(pageInfo.getServletRequest());
    newTgtsReviewBean = new NewTargetsReviewBean(pageInfo.getServletRequest());
  }

  public String getAsmExcludeList()
  {
    return asmExcludeList;
  }

  public void setAsmExcludeList(String asmExcludeList)
  {
    this.asmExcludeList = asmExcludeList;
  }

  public String getAsmOracleHome()
  {
    return asmOracleHome;
  }

  public void setAsmOracleHome(String asmOracleHome)
  {
    this.asmOracleHome = asmOracleHome;
  }

  /**
   * Returns a string rather than a boolean so it can act as a render flag: "false" for a null or
   * empty ASM target name, "true" otherwise; e.g. "asm1" gives "true" and "" gives "false".
   */
  public String getAsmSectionRendered()
  {
    String ret = "false";
    if(getAsmTgtName() != null && !getAsmTgtName().equals(""))
    {
      ret = "true";
    }
    return ret;
  }

  public String getAsmTgtName()
  {
    return asmTgtName;
  }

  public void setAsmTgtName(String asmTgtName)
  {
    this.asmTgtName = asmTgtName;
  }

  public String getAsmUsername()
  {
    return asmUsername;
  }

  public void setAsmUsername(String asmUsername)
  {
    this.asmUsername = asmUsername;
  }

  public String getClusterExcludeList()
  {
    return clusterExcludeList;
  }

  public void setClusterExcludeList(String clusterExcludeList)
  {
    this.clusterExcludeList = clusterExcludeList;
  }

  public String getClusterOracleHome()
  {
    return clusterOracleHome;
  }

  public void setClusterOracleHome(String clusterOracleHome)
  {
    this.clusterOracleHome = clusterOracleHome;
  }

  public String getClusterTgtName()
  {
    return clusterTgtName;
  }

  public void setClusterTgtName(String clusterTgtName)
  {
    this.clusterTgtName = clusterTgtName;
  }

  public String getClusterUsername()
  {
    return clusterUsername;
  }

  public void setClusterUsername(String clusterUsername)
  {
    this.clusterUsername = clusterUsername;
  }

  public String getRacExcludeList()
  {
    return racExcludeList;
  }

  public void setRacExcludeList(String racExcludeList)
  {
    this.racExcludeList = racExcludeList;
  }

  public String getRacOracleHome()
  {
    return racOracleHome;
  }

  public void setRacOracleHome(String racOracleHome)
  {
    this.racOracleHome = racOracleHome;
  }

  public String getRacTgtName()
  {
    return racTgtName;
  }

  public void setRacTgtName(String racTgtName)
  {
    this.racTgtName = racTgtName;
  }

  public String getRacUsername()
  {
    return racUsername;
  }

  /**
   * Passes the selected targets map to the existing-RAC review bean; the headers and rows below
   * come from that bean, so this call is expected before they are read.
   */
  public void setExistingRACTargetData(Map selectedTargets)
  {
    existingRACReview . setData(selectedTargets);
  }

  public DataObjectList getExistingRACColumnHeaders()
  {
    return existingRACReview . getColumnHeaders();
  }

  public DataObjectList getExistingRACRows()
  {
    return existingRACReview . getRows();
  }

  public DataObjectList getNewTargetsColumnHeaders()
  {
    return newTgtsReviewBean . getColumnHeaders();
  }

  public DataObjectList getNewTargetsRows()
  {
    return newTgtsReviewBean . getRows();
  }

  /**
   * Forwards the selected targets and the CRS and ASM home target lists to the new-targets review
   * bean, which supplies the headers and rows returned above.
   */
  public void setNewTargetsData(Map selectedTargets,List crsHomeTgts,List asmHomeTgts)
  {
    newTgtsReviewBean . setData(selectedTargets,crsHomeTgts,asmHomeTgts);
  }

  public void setRacUsername(String racUsername)
  {
    this . racUsername = racUsername;
  }

  public String getSchedule()
  {
    return schedule;
  }

  public String getPrereqsText()
  {
    return prereqsText;
  }

  public void setPrereqsText(String prereqsText)
  {
    this . prereqsText = prereqsText;
  }

  public void setSchedule(String schedule)
  {
    this . schedule = schedule;
  }

  public boolean isAsmHomeShared()
  {
    return isAsmHomeShared;
  }

  /**
   * Gives the REVIEW_VALUE_SHARED_YES text when the flag is true and REVIEW_VALUE_SHARED_NO
   * otherwise; ResourceBundle.getString throws MissingResourceException if the key is absent.
   */
  public String getAsmHomeShared()
  {
    return isAsmHomeShared? m_RB.getString("REVIEW_VALUE_SHARED_YES"):m_RB.getString("REVIEW_VALUE_SHARED_NO");
  }

  public void setAsmHomeShared(boolean isAsmHomeShared)
  {
    this . isAsmHomeShared = isAsmHomeShared;
  }

  /**
   * Same yes/no mapping as for ASM, applied to the RAC home flag.
   */
  public String getRacHomeShared()
  {
    return isRacHomeShared? m_RB.getString("REVIEW_VALUE_SHARED_YES"):m_RB.getString("REVIEW_VALUE_SHARED_NO");
  }

  /**
   * Same yes/no mapping, applied to the CRS home flag.
   */
  public String getCrsHomeShared()
  {
    return isCrsHomeShared? m_RB.getString("REVIEW_VALUE_SHARED_YES"):m_RB.getString("REVIEW_VALUE_SHARED_NO");
  }

  public boolean isRacHomeShared()
  {
    return isRacHomeShared;
  }

  public void setRacHomeShared(boolean isRacHomeShared)
  {
    this . isRacHomeShared = isRacHomeShared;
  }

  public boolean isCrsHomeShared()
  {
    return isCrsHomeShared;
  }

  public void setCrsHomeShared(boolean isCrsHomeShared)
  {
    this . isCrsHomeShared = isCrsHomeShared;
  }


  public String getDp12c() {
    return dp12c;
  }


  public void setDp12c(String dp12c) {
    this.dp12c = dp12c;
  }


  public String getRootCredName() {
    return rootCredName;
  }


  public void setRootCredName(String rootCredName) {
    this.rootCredName = rootCredName;
  }


  public String getAgentCredName() {
    return agentCredName;
  }


  public void setAgentCredName(String agentCredName) {
    this.agentCredName = agentCredName;
  }
}
