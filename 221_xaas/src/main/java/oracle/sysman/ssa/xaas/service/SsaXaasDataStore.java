/*
 * Reads self-service repository data over JDBC: whether an add-on plug-in is deployed to the
 * repository, the charge plan id of a target, and zone objects from SSA_XAAS_ZONE_OBJECTS. The
 * add-on answer is kept in a static cache shared by every caller, so each plugin id is normally
 * queried once. Charge plan lookups all end in one private stored-function call. Callers without
 * super-user rights reach it through a work object run as another user, which opens its own
 * connection; super users use the connection passed in. Zone lookups are static and map each row
 * to a UserZone.
 */
package oracle.sysman.ssa.xaas.service;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaXaasDataStore {
    // Global ad hoc cache must be concurrent modifiable
    private static Map<String, Boolean> m_isAddonInstalled = new ConcurrentHashMap<>();
    /**
     * Monitor for the slow path of isAddOnInstalled; it serializes the database lookups so two
     * threads that both miss the cache do not both query.
     */
    private static Boolean m_lock = Boolean.TRUE;
    private static Logger logger = Logger.getLogger(SsaXaasDataStore.class);

    private static String ADDON_INSTALL_CHECK_QUERY = "select plugin_id from GC_CURRENT_DEPLOYED_PLUGIN  where plugin_id = ? and destination_type = 'Repository'";
    /**
     * Slot 1 receives the numeric plan id; slots 2 to 4 are the target name, the target type and
     * the date the plan is looked up for.
     */
    private static String GET_PLAN_ID_FOR_TGT = "{? = call GP_EMCT_CBA_CHARGE.get_target_charge_plan_ID(?, ?, ?)}";

    public SsaXaasDataStore() {
        super();
    }

    /**
     * Both true and false answers are cached, and no code here removes entries, so later calls for
     * the same id return the stored value without querying conn.
     */
    public static boolean isAddOnInstalled(Connection conn, String pluginId) {
        // Lock-free fast path: ConcurrentHashMap reads need no synchronization, and a non-null
        // value ends the call without touching the database.
        Boolean installed = m_isAddonInstalled.get(pluginId);
        if (installed != null) {
            logger.fine("Cache hit is addon installed pluginid: " + pluginId + ": " + installed.booleanValue());
            return installed;
        }
        // Just in case write locking is needed
        synchronized (m_lock) {
            // Re-read under the lock, because another thread may have stored the answer between
            // the first read and entering the monitor; without it the query would run again.
            installed = m_isAddonInstalled.get(pluginId);
            if (installed == null) {
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                try {
                    pstmt = conn.prepareStatement(ADDON_INSTALL_CHECK_QUERY);
                    pstmt.setString(1, pluginId);
                    rs = pstmt.executeQuery();
                    // Example: for the id in SsaXaasConstants.CAT_ADDON_PLUGIN_ID with a matching
                    // row, TRUE is stored and true returned; with no row, FALSE is stored and
                    // control falls through to the final return false, which is reached only on
                    // that path.
                    if (rs.next()) {
                        m_isAddonInstalled.put(pluginId, Boolean.TRUE);
                        logger.fine("Non Cache hit is addon installed pluginid: " + pluginId + ": true");
                        return true;
                    }
                    else {
                        logger.fine("Non Cache hit is addon installed pluginid: " + pluginId + ": false");
                        m_isAddonInstalled.put(pluginId, Boolean.FALSE);
                    }
                }
                catch (Exception ex) {
                    // EMSystemException is thrown from a method with no throws clause, so it is
                    // unchecked; nothing is cached on failure, so the next call for this id
                    // queries again.
                    logger.severe("Exception while performing AddOn install check for plugin : " + pluginId + ": " + ex.getMessage(), ex);
                    throw new EMSystemException(MessageType.ERROR, null, null, ex);
                }finally {
                    // Closes the statement and result set only; conn belongs to the caller.
                    JDBCUtil.close(pstmt,rs);
                }
            }
            else {
                logger.fine("Cache hit is addon installed pluginid: " + pluginId + ": " + installed.booleanValue());
                return installed.booleanValue();
            }
        }
        return false;
    }


    public String fetchCatPlanId(Connection conn, String targetName, String targetType) throws Exception {

        String planId = "";

        EMSecurityContext sc = EMSecurityContext.getSecurityContext();

        SsaChargePlanWork work = null;


        // Non super users get "" for a blank name or type before any identity switch; otherwise
        // SsaChargePlanWork runs as SYSMAN and ignores conn. Super users call the function
        // directly on conn, and the same blank check inside fetchPlanIdForGivenTarget gives them
        // "" too.
        if (!sc.isSuperUser()) {
            if (targetName == null || targetName.trim().isEmpty() || targetType == null || targetType.trim().isEmpty()){
                 return planId;
            }

            work = new SsaChargePlanWork(targetName, targetType);
            sc.doWorkAsUser("SYSMAN", work);
            planId = work.getPlanId();
        } else {
            planId = fetchPlanIdForGivenTarget(conn,targetName,targetType);
        }//else


        return planId;

    }//fetchCatPlanId

    /**
     * Name and type are trimmed before binding. Returns null when either is blank or no row
     * matches; if several rows match, the loop keeps the last one read.
     */
    public static UserZone fetchZoneObjectDetails(Connection conn, String zoneObjectName,String zoneObjectType) throws Exception{

            UserZone zone = null;

            String sql = "select ZONE_GUID,ZONE_NAME,ZONE_TYPE,DESCRIPTION from SSA_XAAS_ZONE_OBJECTS where ZONE_NAME = ? and ZONE_TYPE = ?";
            PreparedStatement ps = null;
            ResultSet rs = null;

            try {
                if (zoneObjectName!=null && !zoneObjectName.trim().isEmpty() && zoneObjectType!= null && !zoneObjectType.trim().isEmpty()) {//WE CAN ONLY PROCESS WHEN WE HAVE THE ZONE NAME and ZONE TYPE

                    ps = conn.prepareStatement(sql);
                    ps.setString(1, zoneObjectName.trim());
                    ps.setString(2, zoneObjectType.trim());
                    rs = ps.executeQuery();
                    while (rs.next()) {
                        zone = new UserZone(rs.getString("ZONE_NAME"),
                                            rs.getString("DESCRIPTION"),
                                            rs.getString("ZONE_GUID"),
                                            rs.getString("ZONE_TYPE"));
                    }

                }//if

            }finally{
                JDBCUtil.close(ps, rs);
            }

        return zone;
    }


    /**
     * The GUID arrives as a hex string and HEXTORAW converts it to match the raw column. Blank
     * input or no match gives null, and with several rows the last one wins.
     */
    public static UserZone fetchZoneObjectDetails(Connection conn,String zoneObjectGuid) throws Exception{


            UserZone zone = null;

            String sql = "select ZONE_GUID,ZONE_NAME,ZONE_TYPE,DESCRIPTION from SSA_XAAS_ZONE_OBJECTS where ZONE_GUID = HEXTORAW(?)";
            PreparedStatement ps = null;
            ResultSet rs = null;

            try {
                if (zoneObjectGuid!=null && !zoneObjectGuid.trim().isEmpty()) {//WE CAN ONLY PROCESS WHEN WE HAVE THE ZONE GUID

                    ps = conn.prepareStatement(sql);
                    ps.setString(1, zoneObjectGuid.trim());

                    rs = ps.executeQuery();
                    while (rs.next()) {
                        zone = new UserZone(rs.getString("ZONE_NAME"),
                                            rs.getString("DESCRIPTION"),
                                            rs.getString("ZONE_GUID"),
                                            rs.getString("ZONE_TYPE"));
                    }

                }//if

            }finally{
                JDBCUtil.close(ps, rs);
            }
            return zone;

    }//fetchZoneObjectDetails


    /**
     * Returns one UserZone per row, an empty list for an empty table; the connection comes from
     * EMSecurityContext, not from a parameter.
     */
    public static List<UserZone> fetchSsaUserZoneObjects() throws Exception{
            List<UserZone> zones=null;
            PreparedStatement ps=null;
            ResultSet rs=null;

            Connection conn = null;
            UserZone zone = null;

            String sql = "select ZONE_GUID,ZONE_NAME,ZONE_TYPE,DESCRIPTION from SSA_XAAS_ZONE_OBJECTS";

            try{
                conn = EMSecurityContext.getConnection();

                ps = conn.prepareStatement(sql);

                rs = ps.executeQuery();

                zones = new ArrayList<>();
                while (rs.next()){
                    zone = new UserZone(rs.getString("ZONE_NAME"),
                                        rs.getString("DESCRIPTION"),
                                        rs.getString("ZONE_GUID"),
                                        rs.getString("ZONE_TYPE"));
                    zones.add(zone);
                }
            }finally{
                JDBCUtil.close(ps, rs);
            }

            return zones;
    }//fetchSsaUserZoneObjects



    private String fetchPlanIdForGivenTarget(Connection conn, String targetName, String targetType) throws Exception {
        String planId = "";
        CallableStatement call = null;
        // The calendar carries the default time zone and the execution-context locale; setDate
        // uses it to turn the current instant into the date value sent to the function.
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        Calendar cal = new GregorianCalendar(TimeZone.getDefault(), locale);
        try {
            if (targetName == null || targetName.trim().isEmpty() || targetType == null || targetType.trim().isEmpty()) {
                return planId;
            }
            call = conn.prepareCall(GET_PLAN_ID_FOR_TGT);
            call.registerOutParameter(1, Types.NUMERIC);
            call.setString(2, targetName);
            call.setString(3, targetType);
            call.setDate(4, new Date(System.currentTimeMillis()), cal);
            call.execute();
            // getInt yields 0 when the function returns SQL NULL, so such a target gives "0"; a
            // returned plan id of 42 gives "42".
            int plan = call.getInt(1);
            planId = plan + "";

        }finally {
            JDBCUtil.close(call);
        }
        return planId;

    }//fetchPlanIdForGivenTarget


    /**
     * Non-static inner class so that doWork can call the private instance method
     * fetchPlanIdForGivenTarget of the enclosing store; getPlanId is read after doWorkAsUser
     * returns.
     */
    public class SsaChargePlanWork implements EMWork {
        /**
         * Null until doWork has run; afterwards "" for blank input or the plan id as a string.
         */
        private String planId = null;
        private String targetName;
        private String targetType;

        public SsaChargePlanWork(String tName, String tType) {
            this.targetName = tName;
            this.targetType = tType;
        }

        @Override
        public void doWork() throws Exception {
            EMSecurityContext.getSecurityContext();
                Connection conn = EMSecurityContext.getConnection();
                planId = fetchPlanIdForGivenTarget(conn, this.targetName, this.targetType);
        }


        public String getPlanId() {
            return this.planId;
        }
    }
}
