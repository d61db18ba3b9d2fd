/*
 * Validates provisioning inputs read from a RuntimeData map and turns them into one
 * DbCommonTargetDataBean per destination host. getTargetDetails validates PATH_OPTION and
 * CRED_OPTION first. It then has setPathDetails build the beans, and setCredDetails and
 * setCustHomeAndHostDetails fill those same beans in place, so that order is required.
 * Comma-separated lists are matched to hosts by position, and a "same for all hosts" option copies
 * the first host's values to the rest. Separate public checks cover a software-library component,
 * a stage location and a reference installed home; each failed check is logged through logError
 * and then thrown as a ProcedureException.
 */
package oracle.sysman.pp.dbreplay.dbclient.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.StateType;

/**
 * Stateless helper made of static methods only. It calls the inherited logError and logDetails
 * unqualified, so it depends on ProvCommonInstanceUtil for logging to the command manager.
 */
public class DbClientInstanceUtil
        extends ProvCommonInstanceUtil
{

    /**
     * Returns the destination host list in the order given by DEST_TARGET_LIST. Each bean carries
     * base, home and working directory, then Oracle and agent credentials, then home name and
     * custom host name. setPathDetails must run first because it is the only step that creates the
     * beans; the later two calls only mutate them. Either option failing validation throws before
     * any bean is built.
     */
    public static List getTargetDetails(RuntimeData rd, CommandManager cmdMgr, Connection cmdMgrConn, Connection conn, String reposUser)
            throws ProcedureException
    {

        String pathOpt = (String) rd.get("PATH_OPTION");

        if (ProvCommonUtil.isNullOrEmpty(pathOpt)) {
            logError(cmdMgr, cmdMgrConn, "PATH_OPTION property cannot be empty. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST", null);
            throw new ProcedureException("PATH_OPTION property cannot be empty. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST");
        }

        // The comparison is exact and case-sensitive, so "path_same_all_host" is rejected. The
        // validated value is passed on to setTargetPathInfo, where only PATH_SAME_ALL_HOST changes
        // behaviour; any other accepted value means per-host entries.
        if (!pathOpt.equals("PATH_SAME_ALL_HOST") && !pathOpt.equals("PATH_DIFF_EACH_HOST")) {
            logError(cmdMgr, cmdMgrConn, "Invalid value specified for PATH_OPTION property. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST", null);
            throw new ProcedureException("Invalid value specified for PATH_OPTION property. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST");
        }

        String credOpt = (String) rd.get("CRED_OPTION");

        if (ProvCommonUtil.isNullOrEmpty(credOpt)) {
            logError(cmdMgr, cmdMgrConn, "CRED_OPTION property cannot be empty. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS", null);
            throw new ProcedureException("CRED_OPTION property cannot be empty. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS");
        }

        // Exactly three values pass, compared case-sensitively. PREF_CREDENTIAL takes the
        // repository path in setCredDetails, and both OVERRIDE values take the explicit-list path.
        if (!credOpt.equals("PREF_CREDENTIAL") && !credOpt.equals("OVERRIDE_PREF_CRED_SAME_ALL_HOSTS")
                && !credOpt.equals("OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS")) {
            logError(cmdMgr, cmdMgrConn, "Invalid value specified for CRED_OPTION property. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS", null);
            throw new ProcedureException("Invalid value specified for CRED_OPTION property. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS");
        }

        List destTgtList = setPathDetails(rd, pathOpt, credOpt, cmdMgr, cmdMgrConn, conn);

        setCredDetails(rd, credOpt, destTgtList, cmdMgr, conn, cmdMgrConn, reposUser);

        setCustHomeAndHostDetails(rd, destTgtList, cmdMgr, conn, cmdMgrConn);

        return destTgtList;
    }

    /**
     * Fills Oracle and agent user names and passwords on every bean, either from repository
     * preferred credentials or from positional comma lists in the runtime data. With the list
     * path, a missing or empty entry for any host needing its own entry stops the whole run with a
     * host-specific message.
     */
    private static void setCredDetails(RuntimeData rd, String credOpt, List destTgtList, CommandManager cmdMgr, Connection conn,
                                       Connection cmdMgrConn, String reposUser)
            throws ProcedureException
    {

        DbCommonTargetDataBean tgtData = null;
        DbCommonTargetDataBean firstTarget = null;
        String errMsg = null;
        // The repository fills the beans for reposUser through DbCommonDAO. On SQLException the
        // cause is written to the log and only the fixed message is rethrown.
        if (credOpt.equals("PREF_CREDENTIAL")) {
            try {
                DbCommonDAO.setPreferredHostCredentials(conn, destTgtList, reposUser);
            }
            catch (SQLException e) {
                logError(cmdMgr, cmdMgrConn, "Error occured while fetching the destination host preferred credentials from the repository.",
                         e);
                throw new ProcedureException("Error occured while fetching the destination host preferred credentials from the repository.");
            }

            String isAgentCredSelected = (String) rd.get("AGENT_CREDENTIAL_SELECTED");

            // Boolean.valueOf(String) is true only for "true" in any case. Null, empty or any
            // other text therefore copies the Oracle user and password into the agent fields of
            // every bean, overwriting whatever agent values the repository step produced.
            if (!Boolean.valueOf(isAgentCredSelected)) {
                DbCommonTargetDataBean tgtBean = null;
                for (int i = 0; i < destTgtList.size(); i++) {
                    tgtBean = (DbCommonTargetDataBean) destTgtList.get(i);
                    tgtBean.setAgentUserName(tgtBean.getOrclUserName());
                    tgtBean.setAgentPassword(tgtBean.getOrclPassword());
                }
            }
        }
        else {
            // Override path: both INSTALL_USERS and USER_PASSWORDS must be non-empty as whole
            // strings, before any per-host check runs.
            String installUsers = (String) rd.get("INSTALL_USERS");
            if (ProvCommonUtil.isNullOrEmpty(installUsers)) {
                logError(cmdMgr, cmdMgrConn, "Destination user name list cannot be empty.", null);
                throw new ProcedureException("Destination user name list cannot be empty.");
            }

            // split(",") keeps inner empty entries but drops trailing ones, and does not trim
            // spaces. For example, "u1,,u3" gives an empty second entry that fails the per-host
            // check, and "u1,u2," gives just two entries.
            String[] installUserList = installUsers.split(",");

            String userPasswords = (String) rd.get("USER_PASSWORDS");
            if (ProvCommonUtil.isNullOrEmpty(userPasswords)) {
                logError(cmdMgr, cmdMgrConn, "Destination password list cannot be empty.", null);
                throw new ProcedureException("Destination password list cannot be empty.");
            }

            String[] userPasswordList = userPasswords.split(",");

            // When no agent list is supplied, the install users and passwords are reused as agent
            // credentials, so the agent checks below then see the same entries as the Oracle
            // checks.
            String agentUsers = (String) rd.get("AGENT_USER_NAME_LIST");
            if ((agentUsers == null) || (agentUsers.length() <= 0)) {
                agentUsers = installUsers;
            }
            String[] agentUserList = agentUsers.split(",");

            String agentPwd = (String) rd.get("AGENT_PWD_LIST");
            if ((agentPwd == null) || (agentPwd.length() <= 0)) {
                agentPwd = userPasswords;
            }
            String[] agentPwdList = agentPwd.split(",");

            // With SAME_ALL_HOSTS only index 0 of each list is read and later hosts copy the first
            // bean. For example, hosts h1,h2,h3 with INSTALL_USERS "oracle" all get oracle. With
            // DIFF_EACH_HOSTS, three hosts and users "a,b" fail at h3 with "Destination user name
            // is empty for host h3.".
            for (int i = 0; i < destTgtList.size(); i++) {
                tgtData = (DbCommonTargetDataBean) destTgtList.get(i);
                if ((credOpt.equals("OVERRIDE_PREF_CRED_SAME_ALL_HOSTS")) && (firstTarget != null)) {
                    tgtData.setOrclUserName(firstTarget.getOrclUserName());
                    tgtData.setOrclPassword(firstTarget.getOrclPassword());
                    tgtData.setAgentUserName(firstTarget.getAgentUserName());
                    tgtData.setAgentPassword(firstTarget.getAgentPassword());
                }
                else {

                    // Checking the length before indexing avoids ArrayIndexOutOfBoundsException
                    // when a list is shorter than the host list, and turns that case into a
                    // readable error instead.
                    if ((installUserList.length <= i) || (ProvCommonUtil.isNullOrEmpty(installUserList[i]))) {
                        errMsg = getMissingCredMsg("Destination user name is empty for host {0}.", tgtData.getHostName());
                        logError(cmdMgr, cmdMgrConn, errMsg, null);
                        throw new ProcedureException(errMsg);
                    }

                    tgtData.setOrclUserName(installUserList[i]);

                    if ((userPasswordList.length <= i) || (ProvCommonUtil.isNullOrEmpty(userPasswordList[i]))) {
                        errMsg = getMissingCredMsg("Destination password is empty for host {0}.", tgtData.getHostName());
                        logError(cmdMgr, cmdMgrConn, errMsg, null);
                        throw new ProcedureException(errMsg);
                    }

                    tgtData.setOrclPassword(userPasswordList[i]);

                    if ((agentUserList.length <= i) || (ProvCommonUtil.isNullOrEmpty(agentUserList[i]))) {
                        errMsg = getMissingCredMsg("Agent user name is empty for host {0}.", tgtData.getHostName());
                        logError(cmdMgr, cmdMgrConn, errMsg, null);
                        throw new ProcedureException(errMsg);
                    }

                    tgtData.setAgentUserName(agentUserList[i]);

                    if ((agentPwdList.length <= i) || (ProvCommonUtil.isNullOrEmpty(agentPwdList[i]))) {
                        errMsg = getMissingCredMsg("Agent password is empty for host {0}.", tgtData.getHostName());
                        logError(cmdMgr, cmdMgrConn, errMsg, null);
                        throw new ProcedureException(errMsg);
                    }

                    tgtData.setAgentPassword(agentPwdList[i]);
                }
                // firstTarget is still null while index 0 is processed, so the first host always
                // goes through the explicit-entry branch and must have valid entries even in
                // SAME_ALL_HOSTS mode.
                if (i == 0) {
                    firstTarget = tgtData;
                }
            }
        }
    }

    /**
     * Sets each bean's Oracle home name and custom host name. SOURCE_TYPE must be present because
     * equalsIgnoreCase is called on it without a null check. IS_GOLD_IMAGE is read as a Boolean
     * object, and null counts as false.
     */
    private static void setCustHomeAndHostDetails(RuntimeData rd, List destTgtList, CommandManager cmdMgr, Connection conn, Connection cmdMgrConn)
    {

        DbCommonTargetDataBean tgtData = null;

        String sourceType = (String) rd.get("SOURCE_TYPE");
        Boolean goldImage = (Boolean) rd.get("IS_GOLD_IMAGE");
        boolean isGold = goldImage == null ? false : goldImage.booleanValue();

        String version = (String) rd.get("PRODUCT_VERSION");

        String dbOracleHomeNames = (String) rd.get("DB_ORACLE_HOME_NAMES");

        String[] dbOracleHomeNameList = null;

        // Without DB_ORACLE_HOME_NAMES the list stays null, so every host falls to the
        // computed-name branch or keeps no home name.
        if (!(ProvCommonUtil.isNullOrEmpty(dbOracleHomeNames))) {
            dbOracleHomeNameList = dbOracleHomeNames.split(",");
            logDetails(cmdMgr, conn, "Oracle home name list is :" + dbOracleHomeNames + "\n");
        }
        else {
            logDetails(cmdMgr, conn, "Oracle home name will be auto generated.\n");
        }

        String dbCustHostNames = (String) rd.get("DB_CUSTOM_HOST_NAMES");

        String[] dbCustHostNameList = null;

        if (!(ProvCommonUtil.isNullOrEmpty(dbCustHostNames))) {
            dbCustHostNameList = dbCustHostNames.split(",");
            logDetails(cmdMgr, conn, "Custom host name list is :" + dbCustHostNames + "\n");
        }

        // The decision logic: a non-gold software-library source and an INSTALL_MEDIA stage
        // location disable computed names. A gold image, a GOLD_IMAGE stage location, a missing
        // stage type and any other SOURCE_TYPE keep them on.
        boolean computeHomeName = true;

        if ((sourceType.equalsIgnoreCase("SOFTWARE_LIBRARY")) && (!(isGold))) {
            computeHomeName = false;
        }
        else if (sourceType.equalsIgnoreCase("STAGE_LOCATION")) {
            String stageLocType = (String) rd.get("STAGE_LOCATION_BINARY_TYPE");
            if ((!(ProvCommonUtil.isNullOrEmpty(stageLocType))) && (stageLocType.equalsIgnoreCase("INSTALL_MEDIA"))) {
                computeHomeName = false;
            }
        }

        for (int i = 0; i < destTgtList.size(); i++) {
            tgtData = (DbCommonTargetDataBean) destTgtList.get(i);

            // An explicit, non-empty name at the host's index wins. Otherwise a name is asked from
            // ProvCommonDAO.getUniqueHomeName, built from the "Client" prefix and PRODUCT_VERSION;
            // with computing off, the bean's home name is left untouched.
            if ((dbOracleHomeNameList != null) && (dbOracleHomeNameList.length > i) && (!(ProvCommonUtil.isNullOrEmpty(dbOracleHomeNameList[i])))) {
                tgtData.setOracleHomeName(dbOracleHomeNameList[i]);
            }
            else if (computeHomeName) {
                // The repository is queried once per host that lacks an explicit name, using the
                // same prefix and version each time.
                tgtData.setOracleHomeName(ProvCommonDAO.getUniqueHomeName(conn, ProvCommonUtil.getHomeNameFromPrefix("Client", version)));
            }

            // The value is reset to "" first, so a host with no usable entry ends with an empty
            // string rather than a null or a leftover value.
            tgtData.setCustHostName("");
            if ((dbCustHostNameList != null) && (dbCustHostNameList.length > i) && (!(ProvCommonUtil.isNullOrEmpty(dbCustHostNameList[i])))) {
                tgtData.setCustHostName(dbCustHostNameList[i]);
            }
        }
    }

    /**
     * Fills the {0} placeholder of a template with the host name. For example, "Destination
     * password is empty for host {0}." with "h2" gives "Destination password is empty for host
     * h2.". The path messages in setTargetPathInfo use it as well. MessageFormat treats single
     * quotes as escapes, and none of the templates used contain one.
     */
    private static String getMissingCredMsg(String errMsg, String hostName)
    {
        String msg = null;
        msg = MessageFormat.format(errMsg, new String[] { hostName });
        return msg;
    }

    /**
     * Requires DEST_TARGET_LIST, ORACLE_HOME_BASE_LOCS, DB_ORACLE_HOME_LOCATIONS and WORK_DIR_LOCS
     * to be non-empty strings, checked in that order. It splits each on commas and hands the
     * arrays to setTargetPathInfo, which does the per-host checks and builds the list.
     */
    private static List setPathDetails(RuntimeData rd, String pathOpt, String credOpt, CommandManager cmdMgr, Connection cmdMgrConn, Connection conn)
            throws ProcedureException
    {

        String targetNodes = (String) rd.get("DEST_TARGET_LIST");
        if (ProvCommonUtil.isNullOrEmpty(targetNodes)) {
            logError(cmdMgr, cmdMgrConn, "The destination host list cannot be empty.", null);
            throw new ProcedureException("The destination host list cannot be empty.");
        }

        String[] targetNodeList = targetNodes.split(",");

        String oracleHomeBaseLocs = (String) rd.get("ORACLE_HOME_BASE_LOCS");

        if (ProvCommonUtil.isNullOrEmpty(oracleHomeBaseLocs)) {
            logError(cmdMgr, cmdMgrConn, "The Oracle Base Location cannot be empty. Specify a Oracle Home Location for each host.", null);
            throw new ProcedureException("The Oracle Base Location cannot be empty. Specify a Oracle Home Location for each host.");
        }

        String[] oracleHomeBaseLocList = oracleHomeBaseLocs.split(",");

        String dbOracleHomeLocs = (String) rd.get("DB_ORACLE_HOME_LOCATIONS");
        if (ProvCommonUtil.isNullOrEmpty(dbOracleHomeLocs)) {
            logError(cmdMgr, cmdMgrConn, "The Oracle Home Location cannot be empty. Specify a Oracle Home Location for each host.", null);
            throw new ProcedureException("The Oracle Home Location cannot be empty. Specify a Oracle Home Location for each host.");
        }

        String[] dbOracleHomeLocList = dbOracleHomeLocs.split(",");

        String workDirs = (String) rd.get("WORK_DIR_LOCS");
        if (ProvCommonUtil.isNullOrEmpty(workDirs)) {
            logError(cmdMgr, cmdMgrConn, "The working directory cannot be empty. Specify a valid working directory for each host.", null);
            throw new ProcedureException("The working directory cannot be empty. Specify a valid working directory for each host.");
        }
        String[] workDirList = workDirs.split(",");

        List destTgtList =
                setTargetPathInfo(targetNodeList, oracleHomeBaseLocList, dbOracleHomeLocList, workDirList, pathOpt, cmdMgr, cmdMgrConn);

        return destTgtList;
    }

    /**
     * Creates one new bean per host entry, so the length of the host list fixes the list size;
     * extra entries in the other lists are ignored. With PATH_SAME_ALL_HOST, hosts after the first
     * copy its base, home and working directory. Otherwise each host needs its own entry at the
     * same index, checked in the order base, home, working directory.
     */
    private static List setTargetPathInfo(String[] targetNodeList, String[] oracleHomeBaseLocList, String[] dbOracleHomeLocList,
                                          String[] workDirList, String pathOpt, CommandManager cmdMgr, Connection cmdMgrConn)
            throws ProcedureException
    {

        List destTgtList = new ArrayList();

        DbCommonTargetDataBean tgtData = null;
        DbCommonTargetDataBean firstTarget = null;
        String errMsg = null;

        int numberOfTgts = targetNodeList.length;
        for (int i = 0; i < numberOfTgts; i++) {
            tgtData = new DbCommonTargetDataBean();

            // Catches an empty host entry such as the middle one in "h1,,h2". This check runs even
            // in PATH_SAME_ALL_HOST mode.
            if (ProvCommonUtil.isNullOrEmpty(targetNodeList[i])) {
                logError(cmdMgr, cmdMgrConn, "The destination hsot name is empty in the list.", null);
                throw new ProcedureException("The destination hsot name is empty in the list.");
            }

            tgtData.setHostName(targetNodeList[i]);

            // In PATH_SAME_ALL_HOST mode only the first entry of each path list is read. For
            // example, "h1,h2" with bases "/u01" give both hosts /u01.
            if ((pathOpt.equals("PATH_SAME_ALL_HOST")) && (firstTarget != null)) {
                tgtData.setOrclBase(firstTarget.getOrclBase());
                tgtData.setOrclHome(firstTarget.getOrclHome());
                tgtData.setWorkingDirectory(firstTarget.getWorkingDirectory());
            }
            else {
                if ((oracleHomeBaseLocList.length <= i) || (ProvCommonUtil.isNullOrEmpty(oracleHomeBaseLocList[i]))) {
                    errMsg = getMissingCredMsg("The Oracle Base location for the host {0} is empty", targetNodeList[i]);
                    logError(cmdMgr, cmdMgrConn, errMsg, null);
                    throw new ProcedureException(errMsg);
                }

                tgtData.setOrclBase(oracleHomeBaseLocList[i]);

                if ((dbOracleHomeLocList.length <= i) || (ProvCommonUtil.isNullOrEmpty(dbOracleHomeLocList[i]))) {
                    errMsg = getMissingCredMsg("The Oracle Home location for the host {0} is empty", targetNodeList[i]);
                    logError(cmdMgr, cmdMgrConn, errMsg, null);
                    throw new ProcedureException(errMsg);
                }

                tgtData.setOrclHome(dbOracleHomeLocList[i]);

                if ((workDirList.length <= i) || (ProvCommonUtil.isNullOrEmpty(workDirList[i]))) {
                    errMsg = getMissingCredMsg("The Working directory for the host {0} is empty", targetNodeList[i]);
                    logError(cmdMgr, cmdMgrConn, errMsg, null);
                    throw new ProcedureException(errMsg);
                }

                tgtData.setWorkingDirectory(workDirList[i]);
            }
            // The bean is added before firstTarget is set. The first host therefore always passes
            // the full per-index checks, and later hosts copy from a bean that is already
            // complete.
            destTgtList.add(tgtData);
            if (i == 0) {
                firstTarget = tgtData;
            }
        }
        return destTgtList;
    }

    /**
     * Returns false only when cdata is null; every other failure is logged and thrown. A non-null
     * component either passes all checks and returns true, or causes an exception. It checks in
     * order: subtype present, subtype exactly SUB_OracleDB or SUB_Generic, status equal to the
     * READY or ACTIVE StateType string, a binary file name, and a product version.
     */
    public static boolean validateComponentDetaiils(ComponentData cdata, CommandManager cmdMgr, Connection cmdMgrConn)
            throws ProcedureException
    {
        boolean validComponent = true;

        if (cdata == null) {
            validComponent = false;
            return validComponent;
        }

        String subType = cdata.getSubtype();
        if (ProvCommonUtil.isNullOrEmpty(subType)) {
            validComponent = false;
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Unable to fetch subtype for the component specified.", null);
            throw new ProcedureException("Unable to fetch subtype for the component specified.");
        }

        // The subtype match is case-sensitive and uses the string value read above.
        if ((!(cdata.getSubtype().equals("SUB_OracleDB"))) && (!(cdata.getSubtype().equals("SUB_Generic")))) {
            validComponent = false;
            ProvCommonInstanceUtil.logError(
                                            cmdMgr,
                                            cmdMgrConn,
                                            "The component specified cannot be used for provisioning Replay Client. The possible types are Generic and Oracle Database Clone component.",
                                            null);
            throw new ProcedureException("The component specified cannot be used for provisioning Replay Client. The possible types are Generic and Oracle Database Clone component.");
        }

        if ((!(cdata.getStatus().equals(StateType.READY.toString()))) && (!(cdata.getStatus().equals(StateType.ACTIVE.toString())))) {
            validComponent = false;
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "The component specified must be in READY/ACTIVE state.", null);
            throw new ProcedureException("The component specified must be in READY/ACTIVE state.");
        }

        if (ProvCommonUtil.isNullOrEmpty(cdata.getFileName())) {
            validComponent = false;
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Unable to fetch the binary associated for the specified component.", null);
            throw new ProcedureException("Unable to fetch the binary associated for the specified component.");
        }

        if (ProvCommonUtil.isNullOrEmpty(cdata.getProductVersion())) {
            validComponent = false;
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Unable to fetch the product version for the specified component.", null);
            throw new ProcedureException("Unable to fetch the product version for the specified component.");
        }

        return validComponent;
    }

    /**
     * Looks up the component named by DBCLIENT_COMPONENT for reposUser. It never returns null: an
     * unknown name, a ComponentException and a UrnException all become a ProcedureException. For
     * the two library exceptions, the original message text is kept and the exception object is
     * passed to the log.
     */
    public static ComponentData fetchComponentDetails(RuntimeData rd, CommandManager cmdMgr, Connection cmdMgrConn, Connection conn, String reposUser)
            throws ProcedureException
    {

        ComponentData cmpData = null;

        String componentName = (String) rd.get("DBCLIENT_COMPONENT");

        if (ProvCommonUtil.isNullOrEmpty(componentName)) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn,
                                            "The Component name cannot be empty. Please specify a valid component value for source option :SOFTWARE_LIBRARY",
                                            null);
            throw new ProcedureException("The Component name cannot be empty. Please specify a valid component value for source option :SOFTWARE_LIBRARY");
        }

        try {

            cmpData = ProvCommonComponentUtil.getComponentData(conn, componentName, reposUser);

            if (cmpData == null) {
                ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Invalid component name specified. Unable to fetch information from the repository.",
                                                null);
                throw new ProcedureException("Invalid component name specified. Unable to fetch information from the repository.");
            }

        }
        catch (ComponentException e) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, e.getMessage(), e);
            throw new ProcedureException(e.getMessage());
        }
        catch (UrnException e) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, e.getMessage(), e);
            throw new ProcedureException(e.getMessage());
        }

        return cmpData;
    }

    /**
     * Checks STAGE_LOCATION_BINARY_TYPE case-insensitively against INSTALL_MEDIA and GOLD_IMAGE,
     * then requires a non-empty STAGE_LOCATION. It changes no runtime data.
     * setCustHomeAndHostDetails later reads the same type, and INSTALL_MEDIA there turns off
     * computed home names.
     */
    public static void validateStageLocationDetails(RuntimeData rd, CommandManager cmdMgr, Connection cmdMgrConn)
            throws ProcedureException
    {

        String stageLocType = (String) rd.get("STAGE_LOCATION_BINARY_TYPE");
        String stageLocation = (String) rd.get("STAGE_LOCATION");

        if (ProvCommonUtil.isNullOrEmpty(stageLocType)) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Stage Location type is empty. The valid values are INSTALL_MEDIA/GOLD_IMAGE", null);
            throw new ProcedureException("Stage Location type is empty. The valid values are INSTALL_MEDIA/GOLD_IMAGE");
        }

        if ((!(stageLocType.equalsIgnoreCase("INSTALL_MEDIA"))) && (!(stageLocType.equalsIgnoreCase("GOLD_IMAGE")))) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Invalid Stage location option specified. The valid values are INSTALL_MEDIA/GOLD_IMAGE", null);
            throw new ProcedureException("Invalid Stage location option specified. The valid values are INSTALL_MEDIA/GOLD_IMAGE");
        }

        if (ProvCommonUtil.isNullOrEmpty(stageLocation)) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "The stage location cannot be empty. Specify a valid stage location.", null);
            throw new ProcedureException("The stage location cannot be empty. Specify a valid stage location.");
        }

        // Logging happens only after all three checks pass, so the log shows only accepted values.
        logDetails(cmdMgr, cmdMgrConn, "Stage Location is: " + stageLocation + "\n");
        logDetails(cmdMgr, cmdMgrConn, "Stage Location Type is: " + stageLocType + "\n");
    }

    /**
     * Requires the reference host name, reference home location and reference working directory,
     * and marks the source as not a gold image. If either the reference user or the reference
     * password is missing, both are replaced with the repository's preferred host credentials for
     * that home.
     */
    public static void validateInstalledHomeDetails(RuntimeData rd, CommandManager cmdMgr, Connection cmdMgrConn, Connection conn, String reposUser)
            throws ProcedureException
    {

        String referenceHostName = (String) rd.get("REF_HOST_NAME");
        String referenceHostOrHome = (String) rd.get("SOURCE_DBCLIENT_HOME_LOC");
        String referenceWorkDir = (String) rd.get("REF_WORK_DIR_LOC");

        if (ProvCommonUtil.isNullOrEmpty(referenceHostName)) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn,
                                            "Source Host name is empty. Specify a the source host that has the reference installation of Replay Client.",
                                            null);
            throw new ProcedureException("Source Host name is empty. Specify a the source host that has the reference installation of Replay Client.");
        }

        if (ProvCommonUtil.isNullOrEmpty(referenceHostOrHome)) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn,
                                            "Source Oracle Home Location is empty. Specify the Oracle Home Location of source host that has the reference installation of Replay Client.",
                                            null);
            throw new ProcedureException("Source Oracle Home Location is empty. Specify the Oracle Home Location of source host that has the reference installation of Replay Client.");
        }

        if (ProvCommonUtil.isNullOrEmpty(referenceWorkDir)) {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Source working directory cannot be empty. Specify a valid value for Source working directory.",
                                            null);
            throw new ProcedureException("Source working directory cannot be empty. Specify a valid value for Source working directory.");
        }

        logDetails(cmdMgr, cmdMgrConn, "The source host name is: " + referenceHostName + "\n");
        logDetails(cmdMgr, cmdMgrConn, "The source oracle home location is: " + referenceHostOrHome + "\n");
        logDetails(cmdMgr, cmdMgrConn, "The source working directory is: " + referenceWorkDir + "\n");

        // Written after validation. setCustHomeAndHostDetails reads IS_GOLD_IMAGE, and with a
        // SOFTWARE_LIBRARY source false stops home names from being computed.
        rd.set("IS_GOLD_IMAGE", Boolean.FALSE);

        String referenceHostUserName = (String) rd.get("REF_HOST_USERNAME");
        String referenceHostPassword = (String) rd.get("REF_HOST_PASSWORD");

        // A single missing value is enough to trigger the lookup, and then both stored values are
        // overwritten. A user name given without a password is therefore replaced by the
        // repository's user name.
        if ((ProvCommonUtil.isNullOrEmpty(referenceHostUserName)) || (ProvCommonUtil.isNullOrEmpty(referenceHostPassword))) {
            try {
                DbCommonTargetDataBean tgtDataBean =
                        DbCommonDAO.getTargetCredentials(conn, referenceHostName, "host", reposUser, referenceHostOrHome);
                // A null bean or an empty user or password means no usable preferred credentials.
                // The ProcedureException thrown here is not a SQLException, so the catch below
                // does not handle it and it goes straight to the caller.
                if ((tgtDataBean == null) || (ProvCommonUtil.isNullOrEmpty(tgtDataBean.getOrclUserName()))
                        || (ProvCommonUtil.isNullOrEmpty(tgtDataBean.getOrclPassword()))) {
                    String msg = MessageFormat.format("The preferred credentials is not set for the Oracle Home {0} on host {1}", new String[] {
                                                                                                                                               referenceHostOrHome,
                                                                                                                                               referenceHostName });
                    ProvCommonInstanceUtil.logError(cmdMgr, conn, msg, null);
                    throw new ProcedureException(msg);
                }
                rd.set("REF_HOST_USERNAME", tgtDataBean.getOrclUserName());
                rd.set("REF_HOST_PASSWORD", tgtDataBean.getOrclPassword());
            }
            catch (SQLException e) {
                ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, e.getMessage(), e);
                throw new ProcedureException(e.getMessage());
            }
        }
        // Only the user name is logged, never the password. The value is read back from the
        // runtime data, so it shows either the supplied name or the one fetched from the
        // repository.
        logDetails(cmdMgr, cmdMgrConn, "The reference host use name is: " + (String) rd.get("REF_HOST_USERNAME") + "\n");
    }
}
