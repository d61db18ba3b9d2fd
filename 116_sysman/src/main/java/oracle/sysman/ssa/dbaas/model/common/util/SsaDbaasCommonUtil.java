/*
 * Static helpers for the DBaaS self-service model, grouped around repository queries, date
 * formatting, credentials and provisioning details. Most query helpers take a caller's JDBC
 * connection and release only the statement and result set, while validateName, getDBCreationDate,
 * getProtocol, getRACNodeList and getNicForHosts fetch a connection themselves. The ASM helpers
 * log in to the ASM target, query V$ASM views over the target connection, then log out in a
 * finally block. getRACHostInterfaceInfo feeds getUsedInterfaces, and getTCPSConnectStringForRAC
 * uses getRACNodeList and getProtocol to build a connect descriptor. Reserved-artifact lookups all
 * extend one shared base query with extra AND filters.
 */
package oracle.sysman.ssa.dbaas.model.common.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfoHelper;
import oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM;
import oracle.sysman.ssa.dbaas.model.dbprov.beans.HostNIC;
import oracle.sysman.ssa.dbaas.model.dbprov.beans.HostNetIntf;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRequestArtifacts;

public class SsaDbaasCommonUtil {

    /**
     * Twelve-hour pattern with an am/pm marker and a zone name. getDateDisplayString applies the
     * same pattern text directly.
     */
    public static final String SSA_DATE_FORMAT_WITH_TZ = "dd-MMM-yyyy hh:mm:ss a zzz";

    /**
     * Twenty-four-hour pattern with no zone. getDateForSQLQuery writes it and getDateFromString
     * reads it, so the two round-trip a date to whole seconds; milliseconds are dropped.
     */
    public static final String SSA_DATE_FORMAT = "dd-MMM-yyyy HH:mm:ss";

    /**
     * getDBCreationDate binds an upper-cased name here, so the match on global_name ignores case.
     * ROWNUM keeps the result to one row, and the date comes back as text in the DD-Mon-YYYY form.
     */
    public static final String GET_CREATED_DATE =
        "SELECT to_char(creation_date, 'DD-Mon-YYYY') \n" + "FROM MGMT$DB_DBNINSTANCEINFO \n" +
        "WHERE upper(global_name) = ?" + "AND ROWNUM <=1  ";

    /**
     * Shared logger; many helpers below catch their failures and report them only here.
     */
    private static Logger logger = Logger.getLogger(SsaDbaasCommonUtil.class);

    /**
     * Separates the name from the owner in "name:owner" credential strings, which
     * getCredentialReference and getCredGuid split on it.
     */
    public static final String CRED_SEP = ":";

    /**
     * Version threshold in getOSGroupsPerlCmd: a database home at this version or later gets three
     * more group lookups in the generated script.
     */
    private static final String VERSION_121010 = "12.1.0.1.0";

    /**
     * Bound in the order target name, target type, property name. It joins a target to its
     * properties by GUID and is used by getTargetPropertyValue.
     */
    private static final String FETCH_TARGET_PROPERTY_BY_NAME_AND_TYPE =
        " SELECT tgtprop.property_value property_value FROM mgmt$target tgt, " +
        "mgmt$target_properties tgtprop WHERE tgt.target_guid = tgtprop.target_guid " +
        "AND tgt.target_name= ? AND tgt.target_type= ?" + " AND tgtprop.property_name= ?";

    /**
     * Base name of the message bundle loaded by getStringFromResourceBundle.
     */
    public static final String DBAAS_PROPERTIES_FILE = "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg";

    /**
     * The host name is matched exactly, and only rows of target type host count.
     */
    private static final String TARGET_PLATFORM_QUERY =
        " select platform_id  tgt_platform_id from MGMT$OS_SUMMARY os_summ where os_summ.host = ? and os_summ.target_type = 'host' ";

    /**
     * Binds the install location first and the host name second; getOracleHomeTargetName must set
     * them in that order. Only oracle_home entities are matched.
     */
    private static final String GET_TARGET_NAME_FROM_INSTALL_LOCATION =
        "SELECT gme.entity_name  FROM mgmt_target_properties mtp, gc_manageable_entities gme  " +
        "WHERE mtp.property_name='INSTALL_LOCATION'  AND mtp.property_value=?  AND " +
        "mtp.target_guid = gme.entity_guid  AND gme.host_name=?  AND gme.entity_type='oracle_home' ";

    /**
     * Separator between KEY=value pairs in the output of the generated OS-groups script, and the
     * joiner for ASM disk strings.
     */
    public static final String SEP_COMMA = ",";

    /**
     * Base query shared by every reserved-artifact lookup. It ends in a WHERE condition, so
     * callers append filters that start with AND. NVL turns a null request id into one space,
     * which callers trim to an empty string.
     */
    private static final String RESERVED_ARTIFACTS_QUERY = "SELECT artifacts.ARTIFACT_ID \"ARTIFACT_ID\", " +
        "ARTIFACT_NAME \"ARTIFACT_NAME\",  seq_req.ARTIFACT_SEQUENCE_ID \"ARTIFACT_SEQUENCE_ID\",  " +
        "REQUESTED_NAME \"REQUESTED_NAME\",  NVL(TO_CHAR(seq_req.REQUEST_ID),' ') \"REQUEST_ID\" FROM " +
        "SSA_DBAAS_REQ_SEQ_ARTIFACT seq_req," + "SSA_DBAAS_REQ_ARTIFACT_NAMES artifacts," +
        "SSA_DBAAS_ARTIFACTS artifacts_types  WHERE seq_req.ARTIFACT_SEQUENCE_ID = artifacts.ARTIFACT_SEQUENCE_ID(+)  AND artifacts.artifact_id = artifacts_types.artifact_id";

    /**
     * Returned by getProtocol when no listener protocol is found for the port and machine.
     */
    private static final String DEFAULT_PROTOCOL = "TCP";
    /**
     * Parameter 1 receives the function result as a ref cursor; parameter 2 is the RAC target
     * name.
     */
    private static final String GET_RAC_NODE_LIST = "{ ? = call ssa_schaas.fetch_rac_node_list(?)}";

    /**
     * Loads the bundle for the locale of the current EM execution context on each call. A missing
     * key surfaces as the MissingResourceException thrown by ResourceBundle.getString.
     */
    public static String getStringFromResourceBundle(String rbKey) {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(DBAAS_PROPERTIES_FILE, EMExecutionContext.getExecutionContext().getLocale());
        return resourceBundle.getString(rbKey);
    }

    public static String getStringFromResourceBundle(String rbKey, Object... args) {
        // Fills the localized pattern through MessageFormat. For example, a bundle text "Created
        // {0}" with the argument "db1" yields "Created db1".
        return MessageFormat.format(getStringFromResourceBundle(rbKey), args);
    }

    public static DCDataControl getDbaasDataControl() {
        // Looks the data control up by its fixed name in the current ADF binding context, so this
        // works only while a binding context is active.
        return BindingContext.getCurrent().findDataControl("SsaDbaasModelAMDataControl");
    }

    public static SsaDbaasModelAM getDbaasApplicationModule() {
        // Unwraps the application module behind the DBaaS data control and casts it to the model's
        // own type.
        return (SsaDbaasModelAM) getDbaasDataControl().getApplicationModule();
    }

    public static String getDateDisplayString(Date date, Locale locale) {
        if (date != null) {
            // Starts from the locale's medium-date, long-time formatter so month names and the
            // am/pm text stay localized. The instanceof check then overrides its pattern when the
            // factory returned a SimpleDateFormat.
            DateFormat df = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);
            if (df instanceof SimpleDateFormat) {
                ((SimpleDateFormat) df).applyPattern("dd-MMM-yyyy hh:mm:ss a zzz");
            }
            // Formats in the JVM default time zone, because no zone is set on the formatter.
            return df.format(date);
        } else {
            // A null date displays as an empty string rather than null.
            return "";
        }
    }

    public static Date getTZAdjustedDate(Date savedDate, TimeZone tz) {
        // Renders the instant as wall-clock text in the JVM default zone; a null savedDate yields
        // null text, and the method then returns null.
        String savedDateStr = getDateForSQLQuery(savedDate);
        if (tz == null) {
            // Without a target zone, the text is reparsed in the default zone, so the result
            // equals the input truncated to whole seconds.
            tz = TimeZone.getDefault();
        }

        // Reparses the same wall-clock text as if it were in tz, which shifts the instant by the
        // zone difference. For example, with a default zone of UTC, 10:00 UTC reparsed in
        // GMT+05:30 becomes 04:30 UTC.
        return getDateFromString(savedDateStr, tz);
    }

    public static String getDateForSQLQuery(Date date) {
        String strDate = null;
        if (date != null) {
            // Uses the default locale for month abbreviations and the default time zone, so the
            // text depends on JVM settings.
            SimpleDateFormat sf = new SimpleDateFormat(SSA_DATE_FORMAT, Locale.getDefault());
            strDate = sf.format(date);
        }
        return strDate;
    }

    public static Date getDateFromString(String strDate, TimeZone tz) {
        Date date = null;
        try {
            if (strDate != null) {
                SimpleDateFormat sf = new SimpleDateFormat(SSA_DATE_FORMAT, Locale.getDefault());

                // Without a zone, the formatter keeps the JVM default zone.
                if (tz != null)
                    sf.setTimeZone(tz);

                date = sf.parse(strDate);
            }
        } catch (ParseException pe) {
            // A parse failure is logged and not thrown; the caller receives null, just as it does
            // for null input.
            logger.severe("Unable to parse date (strDate: " + strDate + ", tz: " + tz + ")", pe);
        }
        return date;
    }

    public static boolean validateName(String t_name) {
        // Defaults to valid; it turns false only when a matching template row exists or the query
        // fails.
        boolean valid = true;
        // The name is valid only if no service template already uses it as display name
        final String FETCH_SERVICE_TMPL_NAME_QUERY =
            "SELECT 1 FROM GP_CFW_SERVICE_TEMPLATES WHERE DISPLAY_NAME = ?";
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            conn = EMSecurityContext.getConnection();
            pStmt = conn.prepareStatement(FETCH_SERVICE_TMPL_NAME_QUERY);
            pStmt.setString(1, t_name);
            rs = pStmt.executeQuery();
            // One matching row is enough to reject the name. The comparison is exact, so names
            // that differ only in case are still accepted.
            if (rs.next()) {
                valid = false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // A database failure reports the name as invalid rather than throwing.
            return false;
        } finally {
            // Only the statement and result set are closed; the connection from the security
            // context is left open.
            JDBCUtil.close(pStmt, rs);
        }
        return valid;
    }

    public static Date getConvertedFormattedDate(Date date, TimeZone destTZ, Locale locale) {
        String formattedDate = "";
        Date parseDate = null;
        // Both a date and a destination zone are required; otherwise the method returns null.
        if (date != null && destTZ != null) {
            DateFormat sf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
            // The formatter gets the destination zone, and the same formatter parses the text
            // back, so the parse reads the text in that same zone.
            sf.setTimeZone(destTZ);
            formattedDate = sf.format(date);
            try {
                // Re-parsing keeps only the precision that the locale's medium style prints; for
                // example, milliseconds are lost. A parse failure is logged and null is returned.
                parseDate = sf.parse(formattedDate);
            } catch (ParseException e) {
                logger.severe(e.getMessage());
            }
        }
        return parseDate;
    }

    public static String getFormattedDate(Date date, Locale locale) {
        String formattedDate = "";
        if (date != null) {
            DateFormat sf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
            // Medium date and time styles for the given locale in the JVM default zone. A null
            // date gives an empty string.
            formattedDate = sf.format(date);
        }
        return formattedDate;
    }

    /**
     * Use this method to check if the target already exists.
     * @param me
     * @return
     * @throws SQLException
     */
    public static boolean checkIfTargetExists(ManageableEntity me, Connection conn) throws SQLException {
        boolean exists = false;
        // The existence check asks EntityManager for the entity's GUID over the caller's
        // connection; a non-empty GUID means the target exists.
        EntityManager em = EntityManager.instance();
        try {
            exists = !SsaCommonUtil.isNullOrEmpty(em.getEntityGuid(conn, me));
        } catch (InvalidEntityException e) {
            // A lookup that rejects the entity means no such target, so the method logs and
            // returns false; SQL errors still propagate.
            logger.info("No target of type '" + me.getType() + "' and name '" + me.getName() + "' exists.");
        }
        return exists;
    }

    /**
     * Use this into set scalar properties for targets. The API in turn calls the
     * ssa_dbaas_request.add_db_tgt_prop_scalar_prop() method to insert property values.
     * @param conn
     * @param targetGuid
     * @param scalarPropName
     * @param scalarPropValue
     * @throws SQLException
     */
    public static void setTargetScalarProperty(Connection conn, String targetGuid, String scalarPropName,
                                               String scalarPropValue) throws SQLException {
        CallableStatement cstmt = null;
        try {
            // Runs the stored procedure on the caller's connection; committing is left to the
            // caller.
            cstmt = conn.prepareCall("{call ssa_dbaas_request.add_db_tgt_prop_scalar_prop (?,?,?)}");
            cstmt.setString(1, targetGuid);
            cstmt.setString(2, scalarPropName);
            cstmt.setString(3, scalarPropValue);
            cstmt.execute();
        } finally {
            JDBCUtil.close(cstmt);
        }
    }

    /**
     * This method is used to fetch property values for different targets defined in
     * SSA_DBAAS$REQUEST_PROPERTIES table. Use this to fetch target properties like URN,
     * Service Template Instance Id and so on.
     * @param conn
     * @param targetName
     * @param targetType
     * @param scalarPropName
     * @return scalarPropValue
     * @throws SQLException
     */
    public static String getTargetScalarProperty(Connection conn, String targetName, String targetType,
                                                 String scalarPropName) throws SQLException {
        String scalarPropvalue = null;
        // Reads from the request-properties table keyed by target name, type and property name.
        final String GET_REQUEST_DATA =
            "select property_value  from SSA_DBAAS$REQUEST_PROPERTIES where target_name=? and target_type=? and property_name=?";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_REQUEST_DATA);
            pStmt.clearParameters();
            pStmt.setString(1, targetName);
            pStmt.setString(2, targetType);
            pStmt.setString(3, scalarPropName);
            rs = pStmt.executeQuery();
            if (rs != null) {
                // Every row is read and the last one wins. With no matching row, the method
                // returns null.
                while (rs.next()) {
                    scalarPropvalue = rs.getString(1);
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return scalarPropvalue;
    }

    /**
     * This is a utility method to fetch the credential reference.
     * If the credName is available, it picks the named Cred and
     * fetches the reference, otherwise it uses the credSetName
     * parameter to fetch the reference.
     *
     * @param credName Named cred name.
     * @param targetName Target name to which the cred applies.
     * @param targetType Target type to which the cred applies.
     * @param credSetName Cred set name to fetch the cred reference.
     * @return EMCredentialReference
     * @throws EMCredentialException
     * @throws SQLException
     */
    public static EMCredentialReference getCredentialReference(String credName, String targetName,
                                                               String targetType,
                                                               String credSetName) throws EMCredentialException,
                                                                                          SQLException {
        EMCredentialReference emCredRef = null;
        String prefCredSetName = null;
        // A named credential takes precedence: the credential set name is used only when credName
        // is null or empty.
        if(SsaCommonUtil.isNullOrEmpty(credName))
            prefCredSetName = credSetName;

        if (!SsaCommonUtil.isNullOrEmpty(prefCredSetName)) {
            // A credential-set reference needs a target type. Without one, the method returns null
            // and saves nothing.
            if(SsaCommonUtil.isNullOrEmpty(targetType))
                return emCredRef;
            EMCredentialReferenceForCredSet credRefForCredSet =
                EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,
                                                                                prefCredSetName, null,
                                                                                EMCredentialObjectFactory.createDefaultActivity());
            // The target name is optional; when it is empty, the set reference stays bound only to
            // the target type.
            if (!SsaCommonUtil.isNullOrEmpty(targetName))
                credRefForCredSet.setTargetName(targetName);
            emCredRef = credRefForCredSet;
        } else if (!SsaCommonUtil.isNullOrEmpty(credName)) {
            String sCredName = null;
            String sCredOwner = null;
            // A name holding the separator is read as "name:owner". Without a separator the
            // whole string is the name and the current EM user becomes the owner.
            if (credName.indexOf(CRED_SEP) != -1) {
                // The first piece is the credential name and the second is its owner. For example,
                // "dbcred:admin" gives the name dbcred and the owner admin.
                List<String> credList = SsaCommonUtil.explodeString(credName, CRED_SEP);
                sCredName = credList.get(0);
                sCredOwner = credList.get(1);
            } else {
                sCredName = credName;
                sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
            }

            emCredRef =
                EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
                                                                                  EMCredentialObjectFactory.createDefaultActivity());
        }
        // Only a created reference is saved through the credential service. When both credName and
        // credSetName are empty, the method returns null without saving anything.
        if (null != emCredRef) {
            EMSecurityContext.getCredentialService().saveCredentialReference(EMSecurityContext.getConnection(),
                                                                             emCredRef);
        }
        return emCredRef;
    }

    /**
     * Fetches database creation date
     * @param sourceName
     * @return createDate in string format.
     * @throws Exception
     */
    public static String getDBCreationDate(String sourceName) throws Exception {
        String createDate = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        Connection repoConn = null;
        // A null name returns null without touching the repository.
        if (sourceName == null)
            return null;
        try {
            repoConn = EMSecurityContext.getConnection();
            pStmt = repoConn.prepareStatement(GET_CREATED_DATE);
            pStmt.clearParameters();
            // Upper-cases with Locale.US so the bound value matches upper(global_name) whatever
            // the JVM locale is.
            pStmt.setString(1, sourceName.toUpperCase(Locale.US));
            rs = pStmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    createDate = rs.getString(1);
                }
            }
        } catch (Exception e) {
            // Rethrows the same exception unchanged, so the catch only passes the failure on; the
            // finally block still runs.
            throw e;
        } finally {
            if (pStmt != null)
                JDBCUtil.close(pStmt, rs);
            // This method obtained the repository connection itself, so it hands it to
            // JDBCUtil.close here, unlike the helpers that take a caller's connection.
            if (repoConn != null)
                JDBCUtil.close(repoConn);
        }
        return createDate;
    }

    public static Map<String, String> copyDataMapValuesFromConfig(PropertyGetter props) throws PropertyException {
        String key = null;
        String val = null;
        int noOfDataVars = 0;
        Map<String, String> resultMap = new HashMap<String, String>();
        // Expects a "DataMap" list property whose entries each carry variableName and
        // variableValue children.
        PropertyGetter datamapListGetter = props.getPropertyGetter("DataMap");
        PropertyGetter mapGetter = null;

        noOfDataVars = datamapListGetter.size();
        // With an empty DataMap, the method returns the empty map created above.
        if (noOfDataVars != 0) {
            resultMap = new HashMap<String, String>();
            for (int idx = 0; idx < noOfDataVars; idx++) {
                // List elements are addressed by the "[[index]]" path syntax, from 0 up to size-1.
                mapGetter = datamapListGetter.getPropertyGetter("[[" + idx + "]]");
                key = mapGetter.getPropertyGetter("variableName").getAsString();
                val = mapGetter.getPropertyGetter("variableValue").getAsString();
                // Entries with a null name are skipped, and a repeated name keeps the later value.
                if (key != null) {
                    resultMap.put(key, val);
                }
            }
        }
        return resultMap;
    }

    /**
     * Get the list of all the targets of for a particular host and of particular target type.
     * @param hostName
     * @param targetType
     * @return List
     * @throws TargetException
     */
    public static List<String> getAssocTargetName(String hostName, String targetType) throws TargetException {
        List<String> targetList = new ArrayList<String>();
        // Fetches every target of the type across all hosts and then filters in memory.
        Collection<TargetInstance> tgtInstances =
            TargetManager.getInstance().getTargetsByType(targetType);
        if (tgtInstances != null && tgtInstances.size() != 0) {
            for (TargetInstance inst : tgtInstances) {
                // Host names are compared ignoring case. Hosts with no target of that type simply
                // add nothing, so the list can be empty but is never null.
                if (inst.getHost().equalsIgnoreCase(hostName)) {
                    targetList.add(inst.getName());
                }
            }
            return targetList;
        }
        return targetList;
    }

    public static Map<String, String> getOSGroups(EMCredentialReference hostCredRef, String hostName,
                                                  String oracleHome, String oracleHomeVersion,
                                                  String gridHome) {
        Map<String, String> osGroups = new HashMap<String, String>();
        try {
            // Builds the Perl script, then runs it on the host through the perl binary placeholder
            // path, with the host credential and no arguments.
            String script = getOSGroupsPerlCmd(oracleHome, oracleHomeVersion, gridHome);
            String PERL_COMMAND = "%perlbin%/perl";
            RemoteCtrl remoteOp = new RemoteCtrl(hostName, "host");
            RemoteOperationResult result =
                remoteOp.remoteOperation(hostCredRef, PERL_COMMAND, new String[] { }, script, false);
            if (null != result) {
                logger.info("Output : " + result.getOutput());
                // The script prints comma-separated KEY=value pairs, such as
                // "OSDBA_GROUP=dba,OSOPER_GROUP=oper,". The trailing comma leaves no extra pair to
                // store.
                if (!SsaCommonUtil.isNullOrEmpty(result.getOutput())) {
                    List<String> osGroupsList = SsaCommonUtil.explodeString(result.getOutput(), SEP_COMMA);
                    for (String osGroup : osGroupsList) {
                        String[] group = osGroup.split("=");
                        // Only pieces that split into exactly two parts are stored, so an empty
                        // piece or a value that itself contains "=" is dropped.
                        if (group.length == 2) {
                            osGroups.put(group[0], group[1]);
                        }
                    }
                }
            }
        } catch (RemoteOperationException e) {
            // Remote, communication and credential failures are logged, and the groups gathered so
            // far (usually none) are returned.
            logger.severe("Exception occured while fetching OS groups for host. " + e.getMessage(), e);
        } catch (CommException e) {
            logger.severe("Exception occured while fetching OS groups for host. " + e.getMessage(), e);
        } catch (EMCredentialException e) {
            logger.severe("Exception occured while fetching OS groups for host. " + e.getMessage(), e);
        }
        return osGroups;
    }

    public static String getOSGroupsPerlCmd(String oracleHome, String oracleHomeVersion,
                                            String gridHome) {
        // Backslashes are doubled because the home path is placed inside a Perl double-quoted
        // string, where a backslash escapes. For example, C:\app\db becomes C:\\app\\db.
        CharSequence cs = "\\";
        CharSequence newcs = "\\\\";
        StringBuffer input = new StringBuffer();
        input.append("#!/usr/bin/perl\n");
        input.append("my $successFiles = \"\";\n");
        // The database home part runs only for a non-empty oracleHome, and only then is
        // oracleHomeVersion parsed.
        if (!SsaCommonUtil.isNullOrEmpty(oracleHome)) {
            oracleHome = oracleHome.replace(cs, newcs);
            input.append("$ORACLE_HOME = \"").append(oracleHome).append("\"").append(";\n");
            input.append("$successFiles = $successFiles.\"OSOPER_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -o`.\",\";\n");
            input.append("$successFiles = $successFiles.\"OSDBA_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -d`.\",\";\n");
            OiiiVersion dbVers = new OiiiVersion(oracleHomeVersion);
            OiiiVersion giVers = new OiiiVersion(VERSION_121010);
            // Homes at version 12.1.0.1.0 or later also report the backup, Data Guard and key
            // management groups; earlier homes get only OSOPER and OSDBA.
            if (dbVers.laterThan(giVers) || dbVers.equals(giVers)) {
                input.append("$successFiles = $successFiles.\"OSBACKUPDBA_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -b`.\",\";\n");
                input.append("$successFiles = $successFiles.\"OSDGDBA_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -g`.\",\";\n");
                input.append("$successFiles = $successFiles.\"OSKMDBA_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -k`.\",\";\n");
            }
        }
        // The grid home reuses the $ORACLE_HOME variable, so its lines must come after the
        // database home lines, which already ran with the earlier value.
        if (!SsaCommonUtil.isNullOrEmpty(gridHome)) {
            gridHome = gridHome.replace(cs, newcs);
            input.append("$ORACLE_HOME = \"").append(gridHome).append("\"").append(";\n");
            input.append("$successFiles = $successFiles.\"OSASM_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -a`.\",\";\n");
            input.append("$successFiles = $successFiles.\"ASMDBA_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -d`.\",\";\n");
            input.append("$successFiles = $successFiles.\"ASMOPER_GROUP=\".`$ORACLE_HOME/bin/osdbagrp -o`.\",\";\n");
        }
        // All group values are collected into one string and printed once, which is what
        // getOSGroups parses.
        input.append("print $successFiles;\n");
        input.append("exit  0;\n");
        String script = input.toString();
        return script;
    }

    public static Map<String, String> getASMDiskInfo(Connection conn, String targetName, String targetType) throws SQLException {
        Map<String, String> asmInfo = new HashMap<String, String>();
        // Reads the latest DiskGroup_Usage "type" metric per disk group and expands the short
        // redundancy codes: EXTERN becomes EXTERNAL and NORM becomes NORMAL; other values pass
        // through.
        final String GET_ASM_DATA =
            "SELECT key_part_1,decode(value,'EXTERN','EXTERNAL','NORM','NORMAL','HIGH','HIGH',value) FROM gc_metric_latest  WHERE  entity_name = ?  AND entity_type = ?  AND metric_group_name IN ( 'DiskGroup_Usage' )  AND metric_column_name IN ( 'type') ";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_ASM_DATA);
            pStmt.clearParameters();
            pStmt.setString(1, targetName);
            pStmt.setString(2, targetType);
            rs = pStmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    // Keyed by the metric's first key part, so a repeated key keeps the last row.
                    asmInfo.put(rs.getString(1), rs.getString(2));
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return asmInfo;
    }

    public static String computeASMDiskStringFromASMDiskList(List<String> asmDiskList, boolean isWindows) {
        List<String> diskStrings = new ArrayList<String>();
        String asmDisk = null;
        int size = asmDiskList.size();
        // On Windows, a single pattern is built from all the disks: the
        // ProvisioningUtil.findMaxCommonSubstring result for the whole list, followed by "*".
        if (isWindows) {
            return ProvisioningUtil.findMaxCommonSubstring(asmDiskList.toArray(new String[size])) +
                    "*";
        } else {

            for (int i = 0; i < size; i++) {
                asmDisk = asmDiskList.get(i);
                // Any run of backslashes or slashes collapses to one "/" before trimming. For
                // example, "/dev//raw\\raw1" becomes "/dev/raw/raw1".
                asmDisk = asmDisk.replaceAll("\\\\+|/+", "/").trim();

                int lastFileSplitorIndex = asmDisk.lastIndexOf("/");
                int strLen = asmDisk.length();

                // Check if there is a file separator at the end of string
                if (lastFileSplitorIndex == strLen - 1) {
                    asmDisk = asmDisk.substring(0, strLen - 1);

                    lastFileSplitorIndex = asmDisk.lastIndexOf("/");
                    strLen = asmDisk.length();
                }
                // File separator might be @ the starting of the String
                if (lastFileSplitorIndex == 0) {
                    if (!diskStrings.contains(asmDisk)) {
                        diskStrings.add(asmDisk);
                    }
                } else {
                    asmDisk =
                            asmDisk.substring(0, lastFileSplitorIndex + 1) + "*";
                    if (!diskStrings.contains(asmDisk)) {
                        diskStrings.add(asmDisk);
                    }
                }
            }
        }
        return SsaCommonUtil.implodeList(diskStrings, ",");
    }

    public static Map<String, String> getClusterDiskInfo(Connection conn, String clusterTargetName,
                                                         String clusterTargetType) throws SQLException {
        Map<String, String> clusterInfo = new HashMap<String, String>();
        final String GET_CLUSTER_DATA =
            "select ocr_location,ocr_mirror_location,voting_disk_location,voting_disk_mirror_location  from GP_DB_CLUSTER_CONFIG where cm_target_name=? and cm_target_type=?";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_CLUSTER_DATA);
            pStmt.clearParameters();
            pStmt.setString(1, clusterTargetName);
            pStmt.setString(2, clusterTargetType);
            rs = pStmt.executeQuery();
            // Only the first row is read. With no cluster row, an empty map is returned instead of
            // null.
            if (rs != null && (rs.next())) {
                clusterInfo.put("ocr_location", rs.getString(1));
                clusterInfo.put("ocr_mirror_location", rs.getString(2));
                clusterInfo.put("voting_disk_location", rs.getString(3));
                clusterInfo.put("voting_disk_mirror_location", rs.getString(4));
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return clusterInfo;
    }

    public static String getCompPathForURN(Connection conn, String compURN) {
        try {
            // The provisioning context must be set before the ComponentManager is fetched; it
            // carries the caller's connection and the current EM user.
            ProvisioningRequest.setContext(new SsaSwlibProvisionContext(conn,
                                                                        EMExecutionContext.getExecutionContext().getEMUser()));
            ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
            if (null == compMgr) {
                return null;
            }
            // Returns null for a missing manager, an unknown path, a malformed URN or a component
            // error; each error is only logged.
            String compPath = compMgr.getComponentInternalPath(URN.fromString(compURN));
            if (null == compPath) {
                return null;
            }
            return compPath;
        } catch (ComponentException e) {
            logger.severe("Error during retrieving of internal path for comp URN ", e);
            return null;
        } catch (UrnException e) {
            logger.severe("Error during retrieving of internal path for comp URN ", e);
            return null;
        }
    }

    /**
     * Method to login to ASM.
     * @param osmCredentials
     * @param targetName
     * @param targetType
     * @return EMTargetConnection if logged in successfully.
     */
    private static EMTargetConnection loginToASM(EMCredentialReference osmCredentials,
                                                 String targetName, String targetType) {

        Connection repConn  = null;
        try {
            repConn  = EMSecurityContext.getConnection();
            EMSecurityContext sc = EMSecurityContext.getSecurityContext();
            EMTargetLoginService tls = sc.getTargetLoginService();
            // The repository connection is needed only to resolve the target info and to perform
            // the login; it is closed in the finally block.
            EMTargetInfo osmTargetInfo = EMTargetInfoHelper.getTargetInfo(targetName, targetType, repConn );
            tls.doTargetLogin( osmCredentials, osmTargetInfo, new HashMap<String, String>(), false, repConn );
            // After login, the live target connection is looked up by name and type from the
            // security context and returned only if it is alive. It stays open until logoutASM.
            EMTargetConnection osmConnection = sc.getTargetConnection( targetName, targetType );
            if( null != osmConnection && osmConnection.isAlive() ) {
                return osmConnection;
            }
        } catch( Exception e ) {
            // Any login failure is logged and ends in a null return, which callers treat as "no
            // ASM data".
            logger.severe("Unable to create OSM connection" + e, e );
        } finally {
            JDBCUtil.close(repConn);
        }
        return null;
    }

    /**
     * Logout implementation to cleanup ASM connection after usage.
     * @param targetName
     * @param targetType
     * @param osmConnection
     */
    private static void logoutASM( String targetName, String targetType, EMTargetConnection osmConnection ) {
        Connection repConn  = null;
        try  {
            repConn  = EMSecurityContext.getConnection();
            EMSecurityContext sc = EMSecurityContext.getSecurityContext();
            EMTargetLoginService tls = sc.getTargetLoginService();
            EMTargetInfo osmTargetInfo =  EMTargetInfoHelper.getTargetInfo( targetName, targetType, repConn );
            // Logs out only while the target connection is still alive; a dead connection is left
            // as it is.
            if( null != osmConnection && osmConnection.isAlive() ) {
                tls.doTargetLogout( osmTargetInfo );
            }
        } catch( Exception  e ) {
            logger.severe("Unable to logout from ASM." + e, e );
        }
    }

    /**
     * Gets Disk group metadata for ASM.
     * @param osmCredentials
     * @param targetName
     * @param targetType
     * @param diskgroupName
     * @param operation
     * @return Map containing disk group attributes.
     */
    public static Map<String, String> getASMDiskgroupAttr(EMCredentialReference osmCredentials,
                                                          String targetName, String targetType,
                                                          String diskgroupName, String operation){
        Map<String, String> asmInfo = new HashMap<String, String>();
        // The operation flag is checked only after a live login, so a failed login returns an
        // empty map whatever the operation is.
        EMTargetConnection   osmConnection  = loginToASM(osmCredentials, targetName, targetType);
        if( null != osmConnection && osmConnection.isAlive() ) {
            try {
                // "diskAttr", in any case, selects the attribute query for one disk group. Any
                // other value, null included, lists all disk groups with their redundancy.
                if("diskAttr".equalsIgnoreCase(operation))
                {
                    asmInfo = getASMDiskAttr((Connection)osmConnection.getConnection(),diskgroupName);
                }
                else
                {
                    asmInfo = getASMDisks( (Connection)osmConnection.getConnection());
                }
            } catch( SQLException e ) {
                logger.severe("Unable to fetch the ASM details." + e, e );
            } finally {
                // Logout runs even when the query fails, so each successful login is always paired
                // with a logout.
                logoutASM(targetName, targetType, osmConnection );
            }
        }
        return asmInfo;
    }

    /**
     * @param conn
     * @param diskgroupName
     * @return Map containing disk group attributes.
     * @throws SQLException
     */
    public static Map<String, String> getASMDiskAttr(Connection conn, String diskgroupName) throws SQLException {
        Map<String, String> asmInfo = new HashMap<String, String>();
        // Runs on the ASM instance connection. It returns only the allocation unit size and the
        // three compatibility attributes of the named group, and an empty map if the group is
        // absent.
        final String GET_ASM_DATA =
            "SELECT a.name AS name, a.value AS value FROM V$ASM_DISKGROUP dg, V$ASM_ATTRIBUTE a  " +
                "WHERE dg.name = ? AND  dg.group_number = a.group_number and a.name in ('au_size','compatible.asm','compatible.rdbms','compatible.advm')";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_ASM_DATA);
            pStmt.clearParameters();
            pStmt.setString(1, diskgroupName);
            rs = pStmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    asmInfo.put(rs.getString(1), rs.getString(2));
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return asmInfo;
    }

    /**
     * @param conn
     * @return Map containing the disk group information.
     * @throws SQLException
     */
    public static Map<String, String> getASMDisks(Connection conn) throws SQLException {
        Map<String, String> asmInfo = new HashMap<String, String>();
        final String GET_ASM_DATA =
            "SELECT dg.name,decode(dg.type,'EXTERN','EXTERNAL','NORM','NORMAL','HIGH','HIGH',dg.type) FROM V$ASM_DISKGROUP dg";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_ASM_DATA);
            pStmt.clearParameters();
            rs = pStmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    asmInfo.put(rs.getString(1), rs.getString(2));
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return asmInfo;
    }

    /**
     * Method to get the disk information of all the asm disk groups for the selected host.
     * @param osmCredentials
     * @param targetName
     * @param targetType
     * @return Map containing disk information along with the disk size for each disk groups.
     */
    public static Map<String, List<String>> getASMDiskSizeDetails(EMCredentialReference osmCredentials,
                                                                  String targetName,
                                                                  String targetType) {
        Map<String, List<String>> asmInfo = new HashMap<String, List<String>>();
        // Same login, query and logout pattern as getASMDiskgroupAttr; a failed login yields an
        // empty map.
        EMTargetConnection   osmConnection  = loginToASM(osmCredentials, targetName, targetType);
        if( null != osmConnection && osmConnection.isAlive() ) {
            try {
                asmInfo = fetchASMDiskSizeDetailsFromASM((Connection)osmConnection.getConnection());
            } catch( SQLException e ) {
                logger.severe("Unable to fetch the ASM details." + e, e );
            } finally {
                logoutASM(targetName, targetType, osmConnection );
            }
        }
        return asmInfo;
    }

    /**
     * @param conn
     * @return Map containing the disk group information.
     * @throws SQLException
     */
    private static Map<String, List<String>> fetchASMDiskSizeDetailsFromASM(Connection conn) throws SQLException {
        Map<String, List<String>> asmInfo = new HashMap<String, List<String>>();
        final String GET_ASM_DATA =
            "  SELECT ROUND(d.TOTAL_MB/1024, 1),\n    dg.NAME\n  FROM V$ASM_DISK d,\n    V$ASM_DISKGROUP dg\n  "+
            "WHERE d.GROUP_NUMBER = dg.GROUP_NUMBER";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_ASM_DATA);
            rs = pStmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    String diskGroupName = rs.getString(2);
                    // Disks are grouped per disk group; the first disk seen for a group creates
                    // its list, and later sizes append in row order.
                    List<String> diskList = asmInfo.get(diskGroupName);
                    if(diskList == null){
                        diskList = new ArrayList<String>();
                        asmInfo.put(diskGroupName, diskList);
                    }
                    diskList.add(rs.getString(1));
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return asmInfo;
    }

    public static String getPrimaryGroup(Connection conn, String hostName, String oracleHomeLoc) throws
        SQLException {
        String primaryGroup = null;

        final String GET_REQUEST_DATA =
            "SELECT OH_GROUP FROM MGMT$OH_HOME_INFO ohinfo WHERE ohinfo.HOST_NAME = ? AND ohinfo.HOME_LOCATION = ?";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_REQUEST_DATA);

            pStmt.clearParameters();
            pStmt.setString(1, hostName);
            pStmt.setString(2, oracleHomeLoc);

            rs = pStmt.executeQuery();

            if (rs != null) {

                // Only the first matching home row is used; null means the home is unknown for
                // that host.
                if (rs.next()) {
                    primaryGroup = rs.getString(1);
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return primaryGroup;
    }

    public static String getTargetPropertyValue(Connection conn, String targetName, String targetType,
                                                String propName) throws SQLException {

        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(FETCH_TARGET_PROPERTY_BY_NAME_AND_TYPE);
            pStmt.clearParameters();
            pStmt.setString(1, targetName);
            pStmt.setString(2, targetType);
            pStmt.setString(3, propName);
            rs = pStmt.executeQuery();
            if (rs != null) {
                // The value is read by its column alias. When several properties match, the first
                // row wins; with no match the method returns null.
                if (rs.next()) {
                    final String propValue = rs.getString("property_value");
                    return propValue;
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return null;
    }

    public static String getHomeVersionbyGUID(Connection conn, String guid) throws SQLException {
        String version = null;
        // A null or empty GUID skips the query and returns null.
        if (guid != null && !guid.isEmpty()) {

            PreparedStatement pStmt = null;
            ResultSet rs = null;
            String query =
                "select COMP_VERSION COMP_VERSION from mgmt$oh_inv_summary where oh_target_guid=hextoraw(?)";

            try {
                pStmt = conn.prepareStatement(query);
                pStmt.clearParameters();
                pStmt.setString(1, guid);

                rs = pStmt.executeQuery();

                while (rs.next()) {
                    version = rs.getString("COMP_VERSION");
                    // The last row wins. A null version in a row becomes an empty string, so null
                    // means only that no row matched.
                    version = (SsaCommonUtil.isNullOrEmpty(version)) ? "" : version;
                }
            } finally {
                JDBCUtil.close(pStmt, rs);
                pStmt = null;
            }
        }
        return version;
    }

    public static String getHomeGUIDbyName(Connection conn, String homeName) throws SQLException {
        String guid = null;
        // A null or empty home name returns null without querying.
        if (homeName != null && !homeName.isEmpty()) {

            PreparedStatement pStmt = null;
            ResultSet rs = null;
            String query =
                "select target_guid from  mgmt$target where target_name=? and target_type='oracle_home'";

            try {
                pStmt = conn.prepareStatement(query);
                pStmt.clearParameters();

                pStmt.setString(1, homeName);

                rs = pStmt.executeQuery();

                // With several homes of the same name, the GUID from the last row is returned; a
                // null GUID value becomes an empty string.
                while (rs.next()) {
                    guid = rs.getString("target_guid");
                    guid = (SsaCommonUtil.isNullOrEmpty(guid)) ? "" : guid;

                }
            } finally {
                JDBCUtil.close(pStmt, rs);
                pStmt = null;
            }
        }
        return guid;
    }

    /**
     * To query the Target Platform id based on the host name
     * @param conn
     * @param hostname
     * @return
     * @throws SQLException
     */
    public static String getPlatformId(Connection conn, String hostname) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        String platformID = null;
        try {
            ps = conn.prepareStatement(TARGET_PLATFORM_QUERY);
            ps.setString(1, hostname);
            rs = ps.executeQuery();

            // The last row wins. getLong gives 0 for a SQL null, so such a row yields "0", while
            // no rows leaves null.
            while (rs.next()) {
                platformID = "" + rs.getLong(1);
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return platformID;
    }

    public static String getOracleBase(Connection conn, String host, String homeLoc) throws SQLException {
        String oracleBase = null;
        // The home's target name is resolved from host and install path first; an empty result
        // skips the query and returns null.
        String homeTarget = getOracleHomeTargetName(conn, host, homeLoc);


        if (!SsaCommonUtil.isNullOrEmpty(homeTarget)) {
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            String query = null;

            query =
 "SELECT ORACLE_BASE CONTAINER_NAME FROM MGMT$OH_HOME_INFO where target_name= ?";
            try {
                pStmt = conn.prepareStatement(query);
                pStmt.clearParameters();

                pStmt.setString(1, homeTarget);

                rs = pStmt.executeQuery();

                while (rs.next()) {
                    // The Oracle base is read through its CONTAINER_NAME alias; a null value
                    // becomes an empty string.
                    oracleBase = rs.getString("CONTAINER_NAME");
                    oracleBase = (SsaCommonUtil.isNullOrEmpty(oracleBase)) ? "" : oracleBase;
                }
            } finally {
                JDBCUtil.close(pStmt, rs);
            }
        }


        return oracleBase;
    }

    /**
     * This is used to get the OracleHome target name based on hostname and oracle home path.
     * @param conn
     * @param hostName
     * @param oracleHomePath
     * @return ohTargetName
     * @throws SQLException
     */
    public static String getOracleHomeTargetName(Connection conn, String hostName,
                                                 String oracleHomePath) throws SQLException {
        // Starts as an empty string, so no match returns "" rather than null, and callers test it
        // with isNullOrEmpty.
        String ohTargetName = "";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
            pStmt.setString(1, oracleHomePath);
            pStmt.setString(2, hostName);
            rs = pStmt.executeQuery();
            if (rs.next()) {
                ohTargetName = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return ohTargetName;
    }

    /**
     * Parse the host Interface information
     * @param hostNameList
     */

    public static List<String> getRACHostInterfaceInfo(List<String> hostNameList) {
        List<String> retIntfList = new ArrayList<String>();
        if (hostNameList != null && !hostNameList.isEmpty())
        {
            List<String> intfList = new ArrayList<String>();
            Map<String, List<HostNIC>> hostNICMap = null;
            String data = null;
            String hostName = null;
            String nicName = null;
            String mask = null;
            String subnet = null;
            Map<String, Integer> counter = new HashMap<String, Integer>();
            String publicIntfData = null;
            String privateIntfData = null;
            List<HostNIC> hostNICs = null;

            // The expected match count is the number of hosts asked for, so a host with no NIC
            // rows prevents every interface from qualifying.
            int hostSize = hostNameList.size();
            logger.info("Selected host targets count :" + hostSize);
            try {
                // Get HOST_NICS Map for all selected hosts
                hostNICMap = getNicForHosts(hostNameList.toArray(new String[hostSize]));
                for (Iterator<String> it = hostNICMap.keySet().iterator(); it.hasNext(); ) {
                    hostName = it.next();
                    hostNICs = hostNICMap.get(hostName);
                    for (HostNIC hostNIC : hostNICs) {
                        nicName = hostNIC.getNicName();
                        subnet = hostNIC.getSubNet();
                        mask = hostNIC.getMask();
                        // Format Data
                        data =
                                nicName + "#" + subnet + "#" + mask + "#" +
                                (hostNIC.isDefaultNIC() ? "PUBLIC" : "PRIVATE");
                        // Counts how many times each key occurs across hosts, while intfList keeps
                        // the first-seen order used later to pick one.
                        if (!intfList.contains(data)) {
                            intfList.add(data);
                            counter.put(data, 1);
                        } else {
                            counter.put(data, counter.get(data) + 1);
                        }
                    }
                }
            } catch (SQLException sqle) {
                // A query failure is logged and the counts gathered so far are still evaluated,
                // which usually gives an empty result.
                logger.severe("SQLException:", sqle);
            }
            // At most one public and one private interface are returned, public first. For
            // example, with two hosts that both report the same eth0 key, its count of 2 equals
            // the host count and it is chosen.
            publicIntfData = getIntfData(intfList, counter, hostSize, "PUBLIC");
            privateIntfData = getIntfData(intfList, counter, hostSize, "PRIVATE");
            if (publicIntfData != null) {
                retIntfList.add(publicIntfData);
            }
            if (privateIntfData != null) {
                retIntfList.add(privateIntfData);
            }
        }
        return retIntfList;
    }

    // Returns the first interface of the given type that was seen expectedCount times
    public static String getIntfData(List<String> intfList, Map<String, Integer> counter,
                                     int expectedCount, String intfType) {
        String retIntf = null;
        // Walks the list in order, so the first key of the wanted role whose count equals
        // expectedCount wins; keys never counted are skipped.
        for (String intf : intfList) {
            if (counter.get(intf) != null && counter.get(intf) == expectedCount &&
                intf.endsWith(intfType)) {
                retIntf = intf;
                break;
            }
        }
        return retIntf;
    }

    /**
     * Get nic information for many hosts
     * @param hosts : Selected hosts (targets)
     * @return Map : Map containing nic for hosts
     * @throws SQLException
     */
    public static Map<String, List<HostNIC>> getNicForHosts(String[] hosts) throws SQLException {
        //Map object to store target's nic info, key : host name, value : list of HostNIC object
        Map<String, List<HostNIC>> hostNicMap = new HashMap<String, List<HostNIC>>();
        // Uses the execution context's connection, which this method does not close.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        ResultSet rs = null;
        PreparedStatement pStmt = null;
        try {
            // A non-empty array restricts the query to those hosts through a
            // MGMT_MEDIUM_STRING_ARRAY bind. A null array queries every host, and an empty array
            // returns an empty map without querying.
            if (hosts != null && hosts.length > 0) {
                // The NIC name has its " (address)" suffix removed, and rows with no address, a
                // '-' address, loopback or no host aliases are excluded.
                pStmt =
 conn.prepareCall("SELECT target_name as host_name, REPLACE(name , ' ('||inet_address||')') as nic_name, inet_address, mask, mac_address, host_aliases " +
                                 " FROM mgmt$hw_nic " +
                                 "WHERE inet_address IS NOT NULL  AND  inet_address not in ('-','127.0.0.1')  AND  target_name IN " +
                                 "( SELECT * FROM TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY )))  AND  target_type = 'host' AND  host_aliases IS NOT NULL" );
                ARRAY arrayObject = JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", hosts);
                pStmt.setArray(1, arrayObject);
            } else if (hosts == null) {
                pStmt = conn.prepareCall("SELECT target_name as host_name,  REPLACE(name , ' ('||inet_address||')') as nic_name,  " +
                                     "inet_address, mask, mac_address, host_aliases " +
                                     " FROM  mgmt$hw_nic " +
                                     " WHERE  inet_address IS NOT NULL  AND  inet_address not in ('-','127.0.0.1') " +
                                     " AND  target_type = 'host'  AND  host_aliases IS NOT NULL ");
            } else {
                return hostNicMap;
            }
            pStmt.execute();
            rs = pStmt.getResultSet();
            while (rs.next()) {
                String hostName = rs.getString("host_name");
                String nicName = rs.getString("nic_name");
                String ip = rs.getString("inet_address");
                String mask = rs.getString("mask");
                String macAddress = rs.getString("mac_address");
                String hostAliaseString = rs.getString("host_aliases");
                //Creating each Net Interface
                HostNetIntf hostNetInterface =
                    new HostNetIntf(hostName, nicName, ip, mask, macAddress, hostAliaseString);
                //Checking whether the host already exists in map or not.
                if (!hostNicMap.containsKey(hostName)) {
                    hostNicMap.put(hostName, new ArrayList<HostNIC>() {
                                        {
                                            add(new HostNIC(hostName, macAddress));
                                        }
                                    });
                } else {
                    HostNIC newHostNIC = new HostNIC(hostName, macAddress);
                    if (!hostNicMap.get(hostName).contains(newHostNIC)) {
                        hostNicMap.get(hostName).add(newHostNIC);
                    }
                }
                //Adding NetIntf object to HostNIC object
                for (HostNIC hostNIC : hostNicMap.get(hostName)) {
                    if (hostNIC.getMacAddr().equalsIgnoreCase(macAddress)) {
                        hostNIC.addHostNetIntf(hostNetInterface);
                        break;
                    }
                }
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }
        return hostNicMap;
    }

    public static String getUsedInterfaces(List<String> targets) {
        String usedInterfaces = "";
        String intfDetails[] = null;
        // Each entry has the "nic#subnet#mask#ROLE" form from getRACHostInterfaceInfo; entries
        // without "#" or without exactly four fields are skipped.
        List<String> interfaces = SsaDbaasCommonUtil.getRACHostInterfaceInfo(targets);
        for (String intf : interfaces) {
            if (intf.indexOf("#") == -1) {
                continue;
            }
            intfDetails = intf.split("#");
            if (intfDetails.length != 4) {
                continue;
            }
            if ("PUBLIC".equalsIgnoreCase(intfDetails[3])) {
                usedInterfaces =
                        intfDetails[0] + ":" + intfDetails[1] + ":" + "1," +
                        usedInterfaces;
            } else if ("PRIVATE".equalsIgnoreCase(intfDetails[3])) {
                usedInterfaces =
                        usedInterfaces + intfDetails[0] + ":" + intfDetails[1] + ":" +
                        "2,";
            }
        }
        if (!usedInterfaces.isEmpty()) {
            // Removes the single trailing comma left by the appended entries.
            usedInterfaces = usedInterfaces.substring(0, usedInterfaces.length() - 1);
        }
        return usedInterfaces;
    }

    public static String getProtocol(String port, String machineName) throws SQLException {
        Connection conn = null;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        String protocol = null;
        final String query =
            "select LISTENER_PROTOCOL from GP_MGMT_LISTENER_PORTS_ECM where LISTENER_PORT=? and MACHINE_NAME LIKE ?";
        try {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            prepStmt = conn.prepareStatement(query);
            prepStmt.clearParameters();
            prepStmt.setString(1, port);
            // The trailing "%" makes the machine-name match a prefix match, so short and fully
            // qualified names both hit.
            machineName = machineName + "%";
            prepStmt.setString(2, machineName);
            rs = prepStmt.executeQuery();
            // The last matching row wins.
            while (rs.next()) {
                protocol = rs.getString("LISTENER_PROTOCOL");
            }
        } finally {
            JDBCUtil.close(prepStmt, rs);
        }
        // The protocol is upper-cased; when none is found the method falls back to TCP.
        if (protocol != null) {
            protocol = protocol.toUpperCase();
        } else {
            protocol = DEFAULT_PROTOCOL;
        }
        return protocol;
    }

    public static String getTCPSConnectStringForRAC(TargetInstance tgtInstance, String targetName, String serviceName, boolean isPdb, String pdbServiceName, boolean isRACInstance) throws SQLException,
                                                                                                                                                                                                                                  TargetException {
        // The descriptor opens an ADDRESS_LIST that the chosen CONN_DATA closes with its leading
        // ")".
        final String DESC_STRING =
            "(DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)" + "(ADDRESS_LIST=";
        // Placeholders: {0} host, {1} port, {2} protocol. The port is passed as a String, so
        // MessageFormat inserts it with no number grouping.
        final String ADDR_STRING =
            "(ADDRESS=(PROTOCOL={2})(HOST={0})" + "(PORT={1}))";
        // For a PDB, two SERVICE_NAME entries are written, PDB service first. For a RAC instance,
        // the second argument fills INSTANCE_NAME. Otherwise only the service name is written.
        final String CONN_DATA = isPdb ? ")(CONNECT_DATA=(SERVICE_NAME= {0})(SERVICE_NAME={1})" + 
                "(UR=A)(SERVER=DEDICATED)))" : ( isRACInstance ? ")(CONNECT_DATA=(SERVICE_NAME={0})(INSTANCE_NAME={1})(UR=A)(SERVER=DEDICATED)))" : ")(CONNECT_DATA=(SERVICE_NAME={0})))");
        StringBuffer tgtConnString = new StringBuffer();
 
        tgtConnString.append(DESC_STRING);
        // One ADDRESS entry is added per node of the RAC target; a null or empty node list leaves
        // the ADDRESS_LIST empty.
        List<String> nodeList = getRACNodeList(targetName);
        if (nodeList != null && !nodeList.isEmpty()) {
            for (String tgtName : nodeList) {
                TargetInstance tgtchildInstance =
                    TargetManager.getInstance().getTargetInstance(tgtName, "oracle_database");
                String machineName = tgtchildInstance.getProperty("MachineName");
                String port = tgtchildInstance.getProperty("Port");
                String protocol = tgtchildInstance.getProperty("Protocol");
                // A node with no Protocol property falls back to the listener-port lookup in
                // getProtocol, which itself defaults to TCP.
                if (protocol == null) {
                    logger.severe("RAC Node Protocol not present in Target Properties");
                    protocol =
                            SsaDbaasCommonUtil.getProtocol(tgtchildInstance.getProperty("Port"), tgtchildInstance.getProperty("MachineName"));
                }
                logger.info("RAC Node Protocol: " + protocol);
                tgtConnString.append(MessageFormat.format(ADDR_STRING, new String[] {
                                                                      machineName, port, protocol }));
            }
        }
        if(isPdb)
        {
            // Argument order matters: pdbServiceName fills {0} and serviceName fills {1}.
            tgtConnString.append(MessageFormat.format(CONN_DATA,pdbServiceName,serviceName));          
        }
        else if(isRACInstance)
        {
                // Here pdbServiceName is what fills the INSTANCE_NAME placeholder.
                tgtConnString.append(MessageFormat.format(CONN_DATA,serviceName,pdbServiceName));          
                
        }
        else
        {
            // Example result:
            // (DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=n1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=svc))).
            tgtConnString.append(MessageFormat.format(CONN_DATA,serviceName));
        }
        return tgtConnString.toString();
    }

    /**
     * This method returns the list of RAC node target names.
     * @param targetName
     * @return
     * @throws SQLException
     */
    private static List<String> getRACNodeList(String targetName) throws SQLException {
        Connection conn = EMSecurityContext.getConnection();
        CallableStatement cstmt = null;
        List<String> nodeList = null;
        ResultSet rs = null;
        try {
            // Returns null, not an empty list, when the connection is missing or closed; callers
            // check for both.
            if (conn != null && !conn.isClosed()) {
                cstmt = conn.prepareCall(GET_RAC_NODE_LIST);
                cstmt.registerOutParameter(1, OracleTypes.CURSOR);
                cstmt.setString(2, targetName);
                cstmt.execute();
                // The function's ref cursor comes back as out parameter 1 and is read as a
                // ResultSet.
                rs = (ResultSet) cstmt.getObject(1);
                if (rs != null) {
                    nodeList = new ArrayList<String>();
                    while (rs.next()) {
                        String tgtName = rs.getString("target_name");
                        // Null or empty node names are skipped.
                        if (tgtName != null && !tgtName.isEmpty()) {
                            nodeList.add(tgtName);
                        }
                    }
                }
            }
        } finally {
            JDBCUtil.close(cstmt, rs);
        }
        return nodeList;
    }

    /**
    * Generates the Service name for RAC-ONE instance.
    * @param serviceNamePrefix
    * @return
    */
    public static String generateRACOneServiceName(String serviceNamePrefix) {
        // Appends a fixed suffix; for example, "sales" becomes "sales_srv".
        return serviceNamePrefix + "_srv";
    }

    /**
     * Get all Reserved artifacts from Artifacts repository
     * @param conn
     * @return
     * @throws SQLException
     */
    public static List<DbaasRequestArtifacts> getAllReservedArtifacts(Connection conn) throws SQLException {
        List<DbaasRequestArtifacts> artifacts = new ArrayList<DbaasRequestArtifacts>();
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        try {
            // The base query is used without extra filters, so every reserved artifact row is
            // returned.
            String finalQuery = RESERVED_ARTIFACTS_QUERY;
            pstmt = conn.prepareStatement(finalQuery);
            pstmt.clearParameters();

            rs = pstmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    DbaasRequestArtifacts artifact = new DbaasRequestArtifacts();
                    artifact.setArtifactId(rs.getLong("ARTIFACT_ID"));
                    artifact.setArtifactType(rs.getString("ARTIFACT_NAME"));
                    artifact.setArtifactSequenceId(rs.getLong("ARTIFACT_SEQUENCE_ID"));
                    artifact.setArtifactName(rs.getString("REQUESTED_NAME"));
                    // This raw value is replaced below by the trimmed one, so the single-space
                    // placeholder for a missing request id ends up as "".
                    artifact.setAssociatedRequestID(rs.getString("REQUEST_ID"));
                    String requestIdFromDB =
                        rs.getString("REQUEST_ID") != null ?
                        rs.getString("REQUEST_ID").trim() : "";
                    artifact.setAssociatedRequestID(requestIdFromDB);
                    artifacts.add(artifact);
                }
            }
        } catch (SQLException e) {
            // Any SQL failure is rethrown as a new SQLException that carries only this fixed
            // message.
            throw new SQLException(
                                   "Exception occured while fetching reserved artifacts.");
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return artifacts;
    }

    /**
     * Get reserved artifacts by type from the artifacts repository.
     * @param conn
     * @param artifactsType
     * @return
     * @throws SQLException
     */
    public static List<DbaasRequestArtifacts> getReservedArtifactsByType(Connection conn, String artifactsType) throws SQLException {
        List<DbaasRequestArtifacts> artifacts = new ArrayList<DbaasRequestArtifacts>();
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        try {
            String finalQuery = RESERVED_ARTIFACTS_QUERY;
            // A null type returns artifacts of every type; otherwise the type name must match
            // exactly.
            if (artifactsType != null) {
                finalQuery = finalQuery + " AND artifacts_types.ARTIFACT_NAME = ?";
            }

            pstmt = conn.prepareStatement(finalQuery);
            pstmt.clearParameters();
            if (artifactsType != null) {
                pstmt.setString(1, artifactsType);
            }

            rs = pstmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    DbaasRequestArtifacts artifact = new DbaasRequestArtifacts();
                    artifact.setArtifactId(rs.getLong("ARTIFACT_ID"));
                    artifact.setArtifactType(rs.getString("ARTIFACT_NAME"));
                    artifact.setArtifactSequenceId(rs.getLong("ARTIFACT_SEQUENCE_ID"));
                    artifact.setArtifactName(rs.getString("REQUESTED_NAME"));
                    String requestIdFromDB =
                        rs.getString("REQUEST_ID") != null ?
                        rs.getString("REQUEST_ID").trim() : "";
                    artifact.setAssociatedRequestID(requestIdFromDB);
                    artifacts.add(artifact);
                }
            }
        } catch (SQLException e) {
            throw new SQLException("Exception occured while fetching reserved artifacts.");
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return artifacts;
    }

    /**
     * Get reserved artifact by type and value from the artifacts repository.
     * @param conn
     * @param artifactsType
     * @param value
     * @return
     * @throws SQLException
     */
    public static List<DbaasRequestArtifacts> getReservedArtifactByType(Connection conn, String artifactsType,
                                                                        String value) throws SQLException {
        List<DbaasRequestArtifacts> artifacts = new ArrayList<DbaasRequestArtifacts>();
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        try {

            String finalQuery = RESERVED_ARTIFACTS_QUERY;
            // The filter and its two bound parameters are added only when both arguments are
            // non-null.
            if (artifactsType != null && value != null) {
                // When either argument is null, no filter is added and every reserved artifact is
                // returned. The requested name is compared exactly, including case.
                finalQuery = finalQuery + " AND artifacts_types.ARTIFACT_NAME = ? AND artifacts.REQUESTED_NAME = ?";
            }
            pstmt = conn.prepareStatement(finalQuery);
            pstmt.clearParameters();
            if (artifactsType != null && value != null) {
                pstmt.setString(1, artifactsType);
                pstmt.setString(2, value);
            }
            rs = pstmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    DbaasRequestArtifacts artifact = new DbaasRequestArtifacts();
                    artifact.setArtifactId(rs.getLong("ARTIFACT_ID"));
                    artifact.setArtifactType(rs.getString("ARTIFACT_NAME"));
                    artifact.setArtifactSequenceId(rs.getLong("ARTIFACT_SEQUENCE_ID"));
                    artifact.setArtifactName(rs.getString("REQUESTED_NAME"));
                    String requestIdFromDB =
                        rs.getString("REQUEST_ID") != null ?
                        rs.getString("REQUEST_ID").trim() : "";
                    artifact.setAssociatedRequestID(requestIdFromDB);
                    artifacts.add(artifact);
                }
            }
        } catch (SQLException e) {
            throw new SQLException(
                                   "Exception occured while fetching reserved artifacts.");
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return artifacts;
    }

    /**
     * Remove the rows corresponding to a particular ID from artifacts repository.
     * @param conn
     * @param requestIdAsString
     */
    public static void removeArtifactTableEntry(Connection conn, String requestIdAsString) {
        CallableStatement cStmt = null;
        try {
            String whereClause = null;
            // A null or empty id switches to deleting the rows whose request_id is null, since "=
            // ?" cannot match null.
            boolean hasRequestId = requestIdAsString != null && !requestIdAsString.isEmpty();

            if (hasRequestId) {
                whereClause = " WHERE request_id  = ?";
            } else {
                whereClause = " WHERE request_id  is null";
            }
            String deleteSql = "DELETE FROM SSA_DBAAS_REQ_SEQ_ARTIFACT " + whereClause;

            cStmt = conn.prepareCall(deleteSql);
            cStmt.clearParameters();
            if (hasRequestId) {
                cStmt.setString(1, requestIdAsString);
            }

            // Failures are logged and not thrown. Both the connection and the statement are then
            // handed to JDBCUtil.close, so callers must not reuse the connection.
            cStmt.executeUpdate();
        } catch (SQLException e) {
            logger.warning("Exception occurs while deleting entries from artifacts table.", e);
        } finally {
            JDBCUtil.close(conn, cStmt);
        }
    }

    /**
     * Remove the rows corresponding to a particular artifact type and name from artifacts repository.
     * @param conn
     * @param artifactType
     * @param value
     */
    public static void removeArtifactTableEntry(Connection conn, String artifactType, String value) {
        CallableStatement cStmt = null;
        try {
            String deleteSql =
                "DELETE FROM SSA_DBAAS_REQ_ARTIFACT_NAMES " +
                " WHERE ARTIFACT_ID = (SELECT ARTIFACT_ID FROM SSA_DBAAS_ARTIFACTS WHERE ARTIFACT_NAME= ? )" +
                " AND UPPER(REQUESTED_NAME) =? ";
            cStmt = conn.prepareCall(deleteSql);
            cStmt.clearParameters();
            cStmt.setString(1, artifactType);
            // Upper-casing with Locale.US against UPPER(REQUESTED_NAME) makes the name match
            // ignore case. The value must not be null.
            cStmt.setString(2, value.toUpperCase(Locale.US));
            cStmt.executeUpdate();
        } catch (SQLException e) {
            logger.warning("Exception occurs while deleting entries from artifacts table.", e);
        } finally {
            JDBCUtil.close(conn, cStmt);
        }
    }

    /**
     * Get reserved artifact based on request id.
     * @param conn
     * @param requestId
     * @return
     * @throws SQLException
     */
    public static List<DbaasRequestArtifacts> getReservedArtifactsByRequestId(Connection conn, String requestId) throws SQLException {
        List<DbaasRequestArtifacts> artifacts = new ArrayList<DbaasRequestArtifacts>();
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        try {

            String finalQuery = RESERVED_ARTIFACTS_QUERY;
            // A null or empty id selects the artifacts that are reserved but not yet tied to a
            // request.
            if (requestId != null && !requestId.isEmpty()) {
                finalQuery = finalQuery + " AND REQUEST_ID = ?";
            }
            else
            {
                finalQuery = finalQuery + " AND REQUEST_ID IS NULL";
            }
            pstmt = conn.prepareStatement(finalQuery);
            pstmt.clearParameters();
            if (requestId != null && !requestId.isEmpty()) {
                pstmt.setString(1, requestId);
            }
            rs = pstmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    DbaasRequestArtifacts artifact = new DbaasRequestArtifacts();
                    artifact.setArtifactId(rs.getLong("ARTIFACT_ID"));
                    artifact.setArtifactType(rs.getString("ARTIFACT_NAME"));
                    artifact.setArtifactSequenceId(rs.getLong("ARTIFACT_SEQUENCE_ID"));
                    artifact.setArtifactName(rs.getString("REQUESTED_NAME"));
                    String requestIdFromDB =
                        rs.getString("REQUEST_ID") != null ?
                        rs.getString("REQUEST_ID").trim() : "";
                    artifact.setAssociatedRequestID(requestIdFromDB);
                    artifacts.add(artifact);
                }
            }
        } catch (SQLException e) {
            // The rethrown exception appends the original message to the fixed text.
            throw new SQLException("Exception occured while fetching reserved artifacts."+e.getMessage());
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return artifacts;
    }

    public static void updateRequestStatus(String requestId, RequestStatus requestStatus) throws SQLException,
                                                                                                 RequestException,
                                                                                                 CfwException {
        boolean isContextSetAlready = false;
        try {
            // setCfwContext reports whether a context already existed, and that flag is passed
            // back in the finally block so removeCfwContext can act on it.
            isContextSetAlready = SsaCommonUtil.setCfwContext();
            RequestManagerFactory fac = RequestManagerFactory.getInstance();
            RequestManager reqMgr = fac.getRequestManager();
            // The request id must be numeric text; Integer.valueOf throws NumberFormatException
            // otherwise.
            reqMgr.updateRequestStatus(Integer.valueOf(requestId), requestStatus);
        } finally {
            SsaCommonUtil.removeCfwContext(isContextSetAlready);
        }
    }
    
    /**
     * Given a DB version, return its first 4 values, each followed by a dot, and then %.
     * For example, given 12.1.0.1.0, return 12.1.0.1.%
     * @param dbVersion
     * @return
     */
    public static String getVersionLikeString(String dbVersion){
            String newDbVersion = null;
            if(dbVersion!= null && !dbVersion.trim().equals("")){
                    StringTokenizer tokenizer = new StringTokenizer(dbVersion.trim(),".");
                    String tmp="";
                    int count = 0;
                    // hasMoreTokens is tested before count++, so at most four tokens are taken,
                    // each followed by a dot. Empty tokens are skipped by StringTokenizer.
                    while(tokenizer.hasMoreTokens() && count++ < 4){
                            tmp += tokenizer.nextToken()+".";
                    }
                    // Example: "12.1.0.1.0" gives "12.1.0.1.%", and "19.3" gives "19.3.%". The
                    // substring call returns tmp unchanged.
                    newDbVersion = tmp.substring(0,tmp.length())+ "%";
            }else{
                    // Null or blank input is returned as it is.
                    return dbVersion;
            }
            return newDbVersion; 
    }
    
    
    public static String getCredGuid(String credName) throws  EMCredentialException {
        String existingCredGuid =null;
        if (!SsaCommonUtil.isNullOrEmpty(credName)) {
            EMSecurityContext.getSecurityContext();
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            // credName must have the "name:owner" form; the first piece is the name and the second
            // the owner.
            List<String> credList = SsaCommonUtil.explodeString(credName, CRED_SEP);
            String sCredName = credList.get(0);
            String sCredOwner = credList.get(1);
            try {
                // A failed lookup is logged and null is returned, the same result as a missing or
                // empty name.
                existingCredGuid = cs.getCredentialId(sCredOwner, sCredName);
            } catch (EMCredentialException ece) {
                logger.info("Error during checking if the cred is available " + ece.getMessage());
            }

        }
        return existingCredGuid;
    }

    /**
     * Given DB version (i.e 12.1.0.6.0), return its first 4 numbers, each followed
     * by a dot, and then 0 (i.e 12.1.0.6.0)
     * @param dbVersion
     * @return
     */
    public static String getOracleMajorVersion(String dbVersion){
        String newDbVersion = null;
        // Input without a dot, including null or blank input, is returned unchanged.
        if(dbVersion!= null && !dbVersion.trim().equals("") && dbVersion.trim().contains(".")){
                StringTokenizer tokenizer = new StringTokenizer(dbVersion.trim(),".");
                String tmp="";
                int count = 0;
                while(tokenizer.hasMoreTokens() && count++ < 4){
                        tmp += tokenizer.nextToken()+".";
                }
                // Up to four tokens are kept and "0" is appended. For example, "12.1.0.6.0" stays
                // "12.1.0.6.0", and "19.3" becomes "19.3.0".
                newDbVersion = tmp.substring(0,tmp.length())+ "0";
        }else{
                return dbVersion;
        }
        return newDbVersion; 
    }
    
    /**
     * get Database versions 18c or above
     * @param cdbVersion
     * @return
     * @throws Exception 
     */
    public static boolean isDbVersion18cOrGreater(String cdbVersion) throws Exception {
        boolean isVersion18 = false;
        
        if(SsaCommonUtil.isNullOrEmpty(cdbVersion)) {
            throw new Exception("CDB version null or empty!");
        }
        StringTokenizer strToken = new StringTokenizer(cdbVersion, ".");
        Integer baseVersion = Integer.parseInt(strToken.nextToken());
        if(baseVersion >= 18) {
            isVersion18 = true;
        }
        return isVersion18;
    }
    
}
