/*
 * Holds the credential state for a RAC provisioning page. There is one credentials segment for the
 * hosts of the selected targets and one for a single reference host, and each is backed by a map
 * of three per-product data beans keyed "GI", "RAC" and "Agent". Each initializer first asks
 * isPrefCredPresent whether its hosts share usable preferred credentials. That call also stores
 * the shared pair as targetsCreds or refHostCreds, and the segment's preferred-credential flags
 * are then set from the result. The selected targets and the reference host name must be set
 * before initialization, because the lookups read them. The getters derive usernames, passwords
 * and same/different-user flags from the segments and data beans.
 */
package oracle.sysman.pp.racprov.ui.eleven2.beans;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

import org.apache.log4j.Category;

public class CredsBean {

    /**
     * Host names used as the hosts for the "targets" preferred-credential lookup. It starts empty,
     * so without setSelectedTargets that lookup gets an empty array and reports no preferred
     * credentials.
     */
    private List selectedTargets = new ArrayList();

    /**
     * Current RAC environment reference host name.
     */
    private String refHostName = "";

    /**
     * The bean for collecting the credentials for the current RAC environment
     * reference host.
     */
    private ProvCommonCredentialsSegBean refHostCredBean;

    /**
     * The bean for collecting the credentials for targets in the current RAC
     * environment.
     */
    private ProvCommonCredentialsSegBean targetsCredBean;

    /**
     * targetsCreds and refHostCreds are filled only by their setters or by isPrefCredPresent when
     * all hosts share non-empty preferred credentials; otherwise they stay null.
     */
    private ProvCommonCredentialsDataBean refHostCreds = null;
    private ProvCommonCredentialsDataBean targetsCreds = null;
    /**
     * These three are replaced by fresh beans on every initializeTargetsCredBean call, so any
     * values set on them earlier are discarded.
     */
    private ProvCommonCredentialsDataBean giCreds = null;
    private ProvCommonCredentialsDataBean racCreds = null;
    private ProvCommonCredentialsDataBean agentCreds = null;

    /**
     * These three are replaced by fresh beans on every initializeRefHostCredBean call, in the same
     * way as the targets' product beans.
     */
    private ProvCommonCredentialsDataBean refHostGiCreds = null;
    private ProvCommonCredentialsDataBean refHostRacCreds = null;
    private ProvCommonCredentialsDataBean refHostAgentCreds = null;

    /**
     * Plain string properties defaulting to empty; this class reads them only through their
     * getters.
     */
    private String asmDbAdmin = "";
    private String asmInstOper = "";
    private String asmInstAdmin = "";
    private String dbAdmin = "";
    private String dbOper = "";

    private boolean isWindows = false;

    /**
     * Becomes true once setRefHostName receives a non-empty name; nothing in this class sets it
     * back to false.
     */
    private boolean showRefHostSection = false;

    protected ResourceBundle m_paRB;

    private final static Category LOGGER = Category.getInstance(CredsBean.class);

    /**
     * Constructor.
     * 
     * @param request
     * @param isWindows
     *                A boolean parameter. If true indicates that platform on
     *                which the job is running is windows. False otherwise.
     */
    public CredsBean(HttpServletRequest request, final boolean isWindows) {
        // Resolved once from the constructing request; this class does not read it afterwards.
        m_paRB = RacProvisioningUtil.getResourceBundle(request);
        this.isWindows = isWindows;
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void setColHeaders() {
    }

    public void setRefHostName(String refHost) {
        this.refHostName = refHost;
        // A null or empty name leaves the flag as it was: for example, setting "h1" and then ""
        // keeps showRefHostSection true while the name is empty.
        if (!ProvisioningUtil.isNullOrEmpty(refHost)) {
            this.showRefHostSection = true;
        }
    }

    public String getUsername() {
    	String username = "";
    	// The choice "E" reads the username from the segment's "Grid Infrastructure" product bean.
    	// Any other choice uses targetsCreds, which is null unless a preferred-credential lookup
    	// succeeded or setTargetsCreds was called. Either path needs targetsCredBean to be
    	// initialized.
    	if("E".equals(this.getTargetsCredBean().getHomeCredsChoiceSel())) {
            username = this.getTargetsCredBean().getEachProductCreds(
                    "Grid Infrastructure").getUsername();
        } else {
            username = this.getTargetsCreds().getUsername();
        }
    	return username;
    }
    
    /**
     * @return the refHostName
     */
    public String getRefHostName() {
        return refHostName;
    }

    /**
     * @return the refHostCredBean
     */
    public ProvCommonCredentialsSegBean getRefHostCredBean() {
        return refHostCredBean;
    }

    public void setRefHostCredBean(
            final ProvCommonCredentialsSegBean refHostCredBean) {
        this.refHostCredBean = refHostCredBean;
    }

    /**
     * @return the targetsCredBean
     */
    public ProvCommonCredentialsSegBean getTargetsCredBean() {
        return targetsCredBean;
    }

    /**
     * @param targetsCredBean
     *                the targetsCredBean to set
     */
    public void setTargetsCredBean(
            final ProvCommonCredentialsSegBean targetsCredBean) {
        this.targetsCredBean = targetsCredBean;
    }

    /**
     * @return the showRefHostSection
     */
    public boolean isShowRefHostSection() {
        return showRefHostSection;
    }

    public void initializeBeans(HttpServletRequest request) {
        // Create a ProvCommonCredentialsSegBean for entering credentials for
        // Grid Home.
        this.initializeTargetsCredBean(request);

        // Create a ProvCommonCredentialsSegBean for entering credentials for
        // Reference Node.
        this.initializeRefHostCredBean(request);
    }

    /**
     * Initialize bean that will contain the credentials for the Grid and
     * Database homes.
     * 
     * @param request
     */
    public void initializeTargetsCredBean(HttpServletRequest request) {

        Connection conn = RacProvisioningUtil.getConnection(request);
        final boolean prefCredPresent = this.isPrefCredPresent(
                conn, this.selectedTargets, "targets");

        // An existing segment instance is reused, and initialiseBean then reinitializes it on
        // every call.
        if (targetsCredBean == null) {
            targetsCredBean = new ProvCommonCredentialsSegBean(request, true);
        }

        targetsCredBean.initialiseBean(true, true, false, false);

        // Defaults the home-credentials choice to "A", so getDiffUsers reports "false" and
        // getUsername reads targetsCreds until the choice becomes "E".
        targetsCredBean
                .setHomeCredsChoiceSel("A");

        // With shared preferred credentials, the preferred option is enabled and selected. Without
        // them, it is disabled and the override option is selected instead. In both cases the type
        // choice is hidden.
        if (prefCredPresent) {
            targetsCredBean.setPrefCredsDisabled("false");
            targetsCredBean.setPrefCredsSel("true");
            targetsCredBean.setOverridePrefCredsSel("false");
            targetsCredBean.setPrefCredsTypeChoiceRendered("false");

            // On this branch isPrefCredPresent has just set targetsCreds, so the username shown
            // for the same-user option is the shared preferred username.
            ProvCommonCredentialsDataBean credDataBean = getTargetsCreds();
            if (null != credDataBean) {
                final String username = credDataBean.getUsername();
                targetsCredBean.setSameUserName(username);
            }
        } else {
            targetsCredBean.setPrefCredsDisabled("true");
            targetsCredBean.setPrefCredsSel("false");
            targetsCredBean.setOverridePrefCredsSel("true");
            targetsCredBean.setPrefCredsTypeChoiceRendered("false");
        }

        // Initialize the credential data beans
        final Map hMap = new HashMap(); // Key = product key,
        // Value = ProvCommonCredentialsDataBean
        this.giCreds = new ProvCommonCredentialsDataBean();
        // The product name must be exactly "Grid Infrastructure", because getUsername and
        // getGiPassword look the product up by that name.
        this.giCreds.setProductName("Grid Infrastructure");
        hMap.put("GI", this.giCreds);
        this.racCreds = new ProvCommonCredentialsDataBean();
        this.racCreds.setProductName("RAC");
        hMap.put("RAC", this.racCreds);
        this.agentCreds = new ProvCommonCredentialsDataBean();
        this.agentCreds.setProductName("Agent");
        hMap.put("Agent", this.agentCreds);

        // Add all the above data beans into the "CredentialsBean", so that the
        // bean has structure required by the ProvCommonCredentialsSegBean
        targetsCredBean.setData(hMap);

        // Register the "goto" event as a validation event of the bean.
        final List validationEvents = new ArrayList(Arrays.asList(new String[] {
            "goto" }));
        // This appends to the segment's existing list, so each repeated initialization adds
        // another "goto" entry.
        targetsCredBean.getValidationEvents().addAll(validationEvents);
    }

    /**
     * Initialize bean that will contain the credentials for the Reference Host.
     * 
     * @param request
     */
    public void initializeRefHostCredBean(final HttpServletRequest request) {
        Connection conn = RacProvisioningUtil.getConnection(request);
        List hostList = new ArrayList();
        // A single-element host list; if no reference host was set, the lookup is made for the
        // empty string "".
        hostList.add(this.refHostName);
        final boolean prefCredPresent = this.isPrefCredPresent(
                conn, hostList, "refHost");

        if (refHostCredBean == null) {
            refHostCredBean = new ProvCommonCredentialsSegBean(request, true);
        }

        refHostCredBean.initialiseBean(true, true, false, false);
        refHostCredBean
                .setHomeCredsChoiceSel("A");

        if (prefCredPresent) {
            refHostCredBean.setPrefCredsDisabled("false");
            refHostCredBean.setPrefCredsSel("true");
            refHostCredBean.setOverridePrefCredsSel("false");
            refHostCredBean.setPrefCredsTypeChoiceRendered("false");
        } else {
            refHostCredBean.setPrefCredsDisabled("true");
            refHostCredBean.setPrefCredsSel("false");
            refHostCredBean.setOverridePrefCredsSel("true");
            refHostCredBean.setPrefCredsTypeChoiceRendered("false");
        }

        // Initialize the credential data beans
        final Map hMap = new HashMap(); // Key = product key,
        // Value = ProvCommonCredentialsDataBean
        this.refHostGiCreds = new ProvCommonCredentialsDataBean();
        this.refHostGiCreds
                .setProductName("Grid Infrastructure");
        hMap.put("GI", this.refHostGiCreds);
        this.refHostRacCreds = new ProvCommonCredentialsDataBean();
        this.refHostRacCreds.setProductName("RAC");
        hMap.put("RAC", this.refHostRacCreds);
        this.refHostAgentCreds = new ProvCommonCredentialsDataBean();
        this.refHostAgentCreds.setProductName("Agent");
        hMap.put("Agent", this.refHostAgentCreds);

        // Add all the above data beans into the "CredentialsBean", so that the
        // bean has structure required by the ProvCommonCredentialsSegBean
        refHostCredBean.setData(hMap);

        // Register the "goto" event as a validation event of the bean, only
        // when a reference host is set.
        final List validationEvents = new ArrayList(Arrays.asList(new String[] {
            "goto" }));

        // Validation on "goto" is registered only for a non-empty reference host, so an unset host
        // never blocks navigation through this segment.
        if (this.refHostName != null && !this.refHostName.equals("")) {
            refHostCredBean.getValidationEvents().addAll(validationEvents);
        }
    }

    public String getTargetsPassword() {
        // Depends on targetsCreds being non-null, which holds only after a successful "targets"
        // lookup or setTargetsCreds.
        return targetsCreds.getPassword();
    }

    public String getGiPassword() {
        // Reads the password entered for the "Grid Infrastructure" product in the targets segment,
        // regardless of the home-credentials choice.
        return targetsCredBean.getEachProductCreds(
                "Grid Infrastructure").getPassword();
    }

    public void setRefHostCreds(
            final ProvCommonCredentialsDataBean refHostCreds) {
        this.refHostCreds = refHostCreds;
    }

    public void setRefHostGiCreds(
            final ProvCommonCredentialsDataBean refHostGiCreds) {
        this.refHostGiCreds = refHostGiCreds;
    }

    public void setRefHostRacCreds(
            final ProvCommonCredentialsDataBean refHostRacCreds) {
        this.refHostRacCreds = refHostRacCreds;
    }

    public void setRefHostAgentCreds(
            final ProvCommonCredentialsDataBean refHostAgentCreds) {
        this.refHostAgentCreds = refHostAgentCreds;
    }

    public void setTargetsCreds(
            final ProvCommonCredentialsDataBean targetsCreds) {
        this.targetsCreds = targetsCreds;
    }

    public void setGiCreds(final ProvCommonCredentialsDataBean giCreds) {
        this.giCreds = giCreds;
    }

    public void setRacCreds(final ProvCommonCredentialsDataBean racCreds) {
        this.racCreds = racCreds;
    }

    public void setAgentCreds(final ProvCommonCredentialsDataBean agentCreds) {
        this.agentCreds = agentCreds;
    }

    public ProvCommonCredentialsDataBean getRefHostGiCreds() {
        return refHostGiCreds;
    }

    public ProvCommonCredentialsDataBean getRefHostRacCreds() {
        return refHostRacCreds;
    }

    public ProvCommonCredentialsDataBean getRefHostAgentCreds() {
        return refHostAgentCreds;
    }

    public ProvCommonCredentialsDataBean getRefHostCreds() {
        return refHostCreds;
    }

    public ProvCommonCredentialsDataBean getTargetsCreds() {
        return targetsCreds;
    }

    /**
     * @return the giCreds
     */
    public ProvCommonCredentialsDataBean getGiCreds() {
        return giCreds;
    }

    /**
     * @return the racCreds
     */
    public ProvCommonCredentialsDataBean getRacCreds() {
        return racCreds;
    }

    /**
     * @return the agentCreds
     */
    public ProvCommonCredentialsDataBean getAgentCreds() {
        return agentCreds;
    }

    /**
     * Returns true only when the lookup yields at least one record, every record matches the first
     * one's username and password, and both values are non-empty. For example, records (u1, p1)
     * and (u1, p1) give true and store a bean holding u1/p1. Records (u1, p1) and (u1, p2) give
     * false and store nothing. A hostType other than "targets" or "refHost" can still return true
     * but stores nothing.
     */
    public boolean isPrefCredPresent(
            final Connection conn, final List hosts, final String hostType) {
        boolean preferredCreds = false;

        try {
            String userName = null;
            String passWord = null;
            String emUser = RacProvisioningUtil.getEMUser(conn);
            // The list elements must be Strings; any other element type raises an exception here,
            // which the catch below turns into false.
            String[] hostsArray = (String[]) hosts
                    .toArray(new String[hosts.size()]);
            // The cast assumes the DAO returns an ArrayList. A different List type fails the cast
            // and also ends in false.
            ArrayList pCList = (ArrayList) DbCommonDAO
                    .getPreferredHostCredentials(conn, hostsArray, emUser);

            Iterator i = pCList.iterator();
            DbCommonTargetDataBean dbTgtBean = null;

            // No preferred-credential records for these hosts means there is nothing to share, so
            // the method returns false at once.
            if (i.hasNext()) {
                dbTgtBean = (DbCommonTargetDataBean) i.next();
                userName = dbTgtBean.getOrclUserName();
                passWord = dbTgtBean.getOrclPassword();
            } else {
                preferredCreds = false;
                return preferredCreds;
            }

            // Preferred credentials count only when all hosts share them
            boolean multi = false;
            while (i.hasNext()) {
                dbTgtBean = (DbCommonTargetDataBean) i.next();
                // A null first username or password counts as a mismatch as soon as a second
                // record exists, because equals cannot be called on it.
                if (userName == null || passWord == null
                        || !((userName.equals(dbTgtBean.getOrclUserName())) && (passWord
                        .equals(dbTgtBean.getOrclPassword())))) {
                    multi = true;
                    break;
                }
            }
            if (multi) {
                preferredCreds = false;
            } else {
                // This also covers a single record: one host whose preferred username or password
                // is null or empty yields false.
                if (userName == null || userName.equals("") || passWord == null
                        || passWord.equals("")) {
                    preferredCreds = false;
                } else {
                    preferredCreds = true;
                    ProvCommonCredentialsDataBean bean = new ProvCommonCredentialsDataBean();
                    bean.setUsername(userName);
                    bean.setPassword(passWord);
                    // Stores the shared pair where the matching initializer and getters read it:
                    // targets go to targetsCreds and the reference host to refHostCreds.
                    if (hostType.equals("targets")) {
                        this.setTargetsCreds(bean);
                    } else if (hostType.equals("refHost")) {
                        this.setRefHostCreds(bean);
                    }
                    System.out
                            .println("Kmorrow : The Username = " + userName);
                }
            }

        } catch (Exception pe) {
            System.out.println("kmorrow EXCEPTION ::");
            pe.printStackTrace();
            // Any failure during lookup is reported as no preferred credentials, so the caller
            // disables the preferred option and selects override.
            preferredCreds = false;
        }
        return preferredCreds;
    }

    /**
     * @return the selectedTargets
     */
    public List getSelectedTargets() {
        return selectedTargets;
    }

    /**
     * @param selectedTargets
     *                the selectedTargets to set
     */
    public void setSelectedTargets(List selectedTargets) {
        this.selectedTargets = selectedTargets;
    }

    /**
     * @return the disabledTgtPrefCred
     */
    public String getDisabledTgtPrefCred() {
        // Reads "true" when the last targets initialization found no shared preferred credentials,
        // and "false" when it did. It requires the targets segment to be initialized.
        return this.getTargetsCredBean().getPrefCredsDisabled();
    }

    /**
     * @return the disabledRefHostPrefCred
     */
    public String getDisabledRefHostPrefCred() {
        // Behaves like the targets version for the reference host segment, and needs
        // initializeRefHostCredBean to have run.
        return this.getRefHostCredBean().getPrefCredsDisabled();
    }

    public String getSameUsers() {
        // Always the string opposite of getDiffUsers, so exactly one of the two reports "true".
        if ("true".equals(this.getDiffUsers())) {
            return "false";
        } else {
        	return "true";
        }
    }

    public String getDiffUsers() {
        LOGGER.debug("Inside getDiffUsers");
    	// A missing targets segment counts as the same user for all products, so "false" is
    	// returned.
    	if((this.targetsCredBean != null) && 
        		("E".equals(this.targetsCredBean.getHomeCredsChoiceSel()))) {
        	return "true";
        } else {
        	return "false";
        }
    }

    /**
     * Method for fetching gi username
     * 
     * @return
     */
    public String getGiUser() {

        String username = "";
        // Returns "" only when giCreds is null. A non-null bean with no username returns whatever
        // its getter gives, possibly null.
        if (this.getGiCreds() != null) {
            username = this.getGiCreds().getUsername();
        }

        return username;
    }

    /**
     * Method for fetching RAC username
     * 
     * @return
     */
    public String getRacUser() {
        String username = "";
        // Same rule as getGiUser, applied to the RAC product bean.
        if (this.getRacCreds() != null) {
            username = this.getRacCreds().getUsername();
        }

        return username;
    }

    /**
     * Method for fetching Agent username
     * 
     * @return
     */
    public String getAgentUser() {
        String username = "";
        // Same rule as getGiUser, applied to the Agent product bean.
        if (this.getAgentCreds() != null) {
            username = this.getAgentCreds().getUsername();
        }

        return username;
    }

    public void setAsmDbAdmin(String asmDbAdmin) {
        this.asmDbAdmin = asmDbAdmin;
    }

    public String getAsmDbAdmin() {
        return asmDbAdmin;
    }

    public void setAsmInstOper(String asmInstOper) {
        this.asmInstOper = asmInstOper;
    }

    public String getAsmInstOper() {
        return asmInstOper;
    }

    public void setAsmInstAdmin(String asmInstAdmin) {
        this.asmInstAdmin = asmInstAdmin;
    }

    public String getAsmInstAdmin() {
        return asmInstAdmin;
    }

    public void setDbAdmin(String dbAdmin) {
        this.dbAdmin = dbAdmin;
    }

    public String getDbAdmin() {
        return dbAdmin;
    }

    public void setDbOper(String dbOper) {
        this.dbOper = dbOper;
    }

    public String getDbOper() {
        return dbOper;
    }

    public boolean isNotWindows() {
        // The negation of the flag set by the constructor or setWindows.
        return !isWindows;
    }

    public boolean isWindows() {
        return isWindows;
    }

    public void setWindows(boolean isWindows) {
        this.isWindows = isWindows;
    }

}
