/*
 * Holds the state of the source and target selection page for single-instance database
 * provisioning, and checks the installed home the user picks. The constructor reads the
 * "dpVersion" header from the procedure of the base page bean in the session. That value decides
 * whether the OS group fields are shown and what names they start with. The other fields are plain
 * page state: the starter database checkbox, the schedule segment, the warning flags and the
 * source and target selection parameters. validate is the InstHomeValidator hook; it rejects a
 * home that is already registered as a RAC database on that host.
 */
package oracle.sysman.pp.sidb.ui.beans;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeValidator;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeData;
import oracle.sysman.pp.common.ui.insthomeselector.util.InstalledHomeUIUtil;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;

import org.apache.log4j.Category;

public class SidbSrcTgtSelBean implements InstHomeValidator
{
    /**
     * Per-instance logger; the constructor writes the dpVersion it reads at debug level.
     */
    private Category LOGGER    = Category.getInstance(SidbSrcTgtSelBean.class);
    private String renderCreateDb    = "true";
    /**
     * Checkbox value for the starter database; it is "off" until the page sets it, and only "on",
     * in any case, counts as selected.
     */
    private String starterDbSelVal   = "off";
    ProvCommonScheduleSegBean schSegBean = null;
    private boolean nextIgnoreWarning = false;
    private boolean warnMsgSet = false;
    private SrcSelParam srcSelParamBean = null;
    private TargetSelParam tgtSelParamBean = null;

    /**
     * Defaults to true and only the constructor turns it off; it is public, so pages can also read
     * or change it directly.
     */
    public boolean renderGroupDetails = true;

    /**
     * Both group names stay null unless the constructor sets them to "dba" and "oper".
     */
    private String osdbaGroupName = null;
    private String osoperGroupName = null;

    private String dpVersion = null;


    public SidbSrcTgtSelBean(HttpServletRequest request)
    {
        // The session attribute "sidb_base_page_bean" must already hold a base page bean with a
        // procedure, since both are dereferenced without a null check.
        setRenderGroupDetails(request);
    }

    private void setRenderGroupDetails(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        SidbBasePageBean bean = (SidbBasePageBean)session.getAttribute("sidb_base_page_bean");

        this.dpVersion = bean.getProcedure().getHeader("dpVersion");
        LOGGER.debug("DP VERSION : " + this.dpVersion);

        // Group details are set only for a non-empty dpVersion other than "10.2.0.5.0". For
        // example, "11.2.0.1.0" gives "dba" and "oper" with the groups shown, while null, "" or
        // "10.2.0.5.0" hides the groups and leaves both names null.
        if (!ProvCommonUtil.isNullOrEmpty(this.dpVersion) &&
                (ProvCommonUtil.isNullOrEmpty(dpVersion) || !dpVersion.equals("10.2.0.5.0")))
        {
            this.osdbaGroupName = "dba";
            this.osoperGroupName = "oper";
        }
        else
        {
            this.renderGroupDetails = false;
        }
    }

    public String getDpVersion()
    {
        return this.dpVersion;
    }

    public String getStarterDbSelVal()
    {
        return starterDbSelVal;
    }

    public void setStarterDbSelVal(String starterDbSelVal)
    {
        this.starterDbSelVal = starterDbSelVal;
    }

    public boolean isStarterDbSelected()
    {
       // Null-safe: null, "off" or any other text gives false, and "on", "ON" or "On" gives true.
       if((starterDbSelVal!=null) && (starterDbSelVal.equalsIgnoreCase("on")))
       {
         return true;
       }
       return false;
    }

    public ProvCommonScheduleSegBean getSchSegBean()
    {
        return schSegBean;
    }

    public void setSchSegBean(ProvCommonScheduleSegBean schSegBean)
    {
        this.schSegBean = schSegBean;
    }

    /**
     * @return Returns the nextIgnoreWarning.
     */
    public boolean isNextIgnoreWarning()
    {
        return nextIgnoreWarning;
    }

    /**
     * @param nextIgnoreWarning The nextIgnoreWarning to set.
     */
    public void setNextIgnoreWarning(boolean nextIgnoreWarning)
    {
        this.nextIgnoreWarning = nextIgnoreWarning;
    }

    /**
     * @return Returns the warnMsgSet.
     */
    public boolean isWarnMsgSet()
    {
        return warnMsgSet;
    }

    /**
     * @param warnMsgSet The warnMsgSet to set.
     */
    public void setWarnMsgSet(boolean warnMsgSet)
    {
        this.warnMsgSet = warnMsgSet;
    }
    public String getRenderCreateDb() {
        return renderCreateDb;
    }
    public void setRenderCreateDb(String renderCreateDb) {
        this.renderCreateDb = renderCreateDb;
    }
    public SrcSelParam getSrcSelParamBean() {
        return srcSelParamBean;
    }
    public void setSrcSelParamBean(SrcSelParam srcSelParamBean) {
        this.srcSelParamBean = srcSelParamBean;
    }
    public TargetSelParam getTgtSelParamBean() {
        return tgtSelParamBean;
    }
    public void setTgtSelParamBean(TargetSelParam tgtSelParamBean) {
        this.tgtSelParamBean = tgtSelParamBean;
    }
    public String getOsdbaGroupName() {
        return osdbaGroupName;
    }
    public void setOsdbaGroupName(String osdbaGroupName) {
        this.osdbaGroupName = osdbaGroupName;
    }
    public String getOsoperGroupName() {
        return osoperGroupName;
    }
    public void setOsoperGroupName(String osoperGroupName) {
        this.osoperGroupName = osoperGroupName;
    }
    public FirePartialAction getCreateDbEvent()
    {
        // Builds a new partial-page action on every call; it fires "createDbSelEvent" and
        // refreshes the component "createDbBox".
        return new FirePartialAction("createDbSelEvent",true,
                new String[]{"createDbBox"});
    }

    public boolean validate(Connection conn, InstalledHomeDetails instHomeDetails,
            HttpServletRequest request) {
        // Starts as true. A null connection, null details, missing output or home data, or an
        // empty home, host or EM user all leave it true and add no message.
        boolean retval = true;
        
        if (conn != null && instHomeDetails != null) //No change if not defined
        {
            if ((instHomeDetails.getInstalledHomeOutput() != null)&&(instHomeDetails.getInstalledHomeOutput().getInstHomeData() != null))
            {
               InstHomeData instHomeData = instHomeDetails.getInstalledHomeOutput().getInstHomeData();
               String oracleHome = instHomeData.getHomeLocation();
               String hostName = instHomeData.getHostName();
               // The EM user is only tested for emptiness; it is not passed to the lookup below.
               String emUser = ProvCommonUtil.getEMUser(conn);

               // Only check for a RAC home when home, host and EM user are all known.
               if (!ProvCommonUtil.isNullOrEmpty(oracleHome) && !ProvCommonUtil.isNullOrEmpty(hostName) && !ProvCommonUtil.isNullOrEmpty(emUser))
               {
                   // Looks up target details by host and home location; only the type of the
                   // result is read.
                   TargetData tgtData = ProvCommonDAO.getRACTargetDetailsUsingHomeAndHost(
                       conn, hostName, oracleHome, true);

                   // Only the exact type "rac_database" rejects the home; a null result or any
                   // other type is accepted.
                   if ((tgtData != null) && (!ProvCommonUtil.isNullOrEmpty(tgtData.getType())) && (tgtData.getType().equals(
                   "rac_database")))
                       {
                         retval = false;

                         // Puts the reason on the request through the installed-home UI utility,
                         // with text from this module's bundle, so the page can show why the home
                         // was refused.
                         InstalledHomeUIUtil.addErrorMessage(
                                 request,
                                 ProvCommonUtil.translate(request, SidbProvisioningRB.class.getName(),
                                                                 "SIDB_INST_HOME_RAC_ERR_MSG"));
                       }
               }
            }
        }

        return retval;
    }
}
