package oracle.sysman.sdkImpl.core.regions.model.blackout;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.sysman.core.common.blackouts.BlackoutDAO;
import oracle.sysman.core.common.blackouts.model.internal.BlackoutGetGropsInfo;
import oracle.sysman.emInternalSDK.core.groups.GroupSysPerfLogger;
import oracle.sysman.emSDK.core.blackout.EMBlackoutService;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.logging.log4j.Log4jLogger;

/**
 * This class returns the Model object for Groups Blackouts Region
 */
public class GroupsBlackoutsModel extends EMObject {


    private int activeGroupCount = 0;
    private int activeMemberCount = 0;
    private int scheduledGroupCount = 0;
    private int scheduledMemberCount = 0;
    private ArrayList<TargetInfo> m_entries = null;
    private static String getGroupBlackoutsInfo =
            "begin mgmt_blackout_ui.get_group_blackouts_info(?,?,?,?,?,?,?); end;";
    private Log4jLogger m_logger = Log4jLogger.getLogger(GroupsBlackoutsModel.class);
    private String m_memberTargetType;
    private String returnUrl;

    public GroupsBlackoutsModel() {
        super();
    }

    /**
     * This method returns ArrayList of TargetInfo(which
     * infomation of Blackout data) for the rows to be diplayed in
     * the Group Blakout Region
     * @return  m_entries : ArrayList ,The information of rows to be
     *          displayed in Groups Blackout Region
     */
    public ArrayList<TargetInfo> getGroupsBlackoutdata() {
        // Null until initializeRgnData runs its non-13c path, and always null when 13c blackouts
        // are enabled.
        return m_entries;
    }

    /**
     * This method fetches the scheduled and active blackout counts for
     * the groups and members displayed in the Group Blakout Region
     * @return  "init_data"
     */
    public String initializeRgnData() {
        // Timing starts before the connection is opened, so the logged duration includes
        // connection setup; it is only logged on the non-13c path.
        long beginTime = System.currentTimeMillis();
        // Get the Connection
        Connection conn = getConnection();
        CallableStatement stmt = null;
        EMBlackoutService blkService = EMBlackoutService.getInstance();
        boolean blackouts13CEnabled = blkService.isBlackouts13CEnabled();
        // The 13c path reads counts through BlackoutDAO and never touches stmt or m_entries, so
        // m_entries stays null there; the connection is still closed once the counts are read.
        if (blackouts13CEnabled) {
            try {
                BlackoutGetGropsInfo blkGrpInfo =
                    BlackoutDAO.getInstance().getGroupsInfo(conn, getTargetName(), getTargetType());
                scheduledGroupCount = blkGrpInfo.getScheduledGroupCount();
                activeGroupCount = blkGrpInfo.getActiveGroupCount();
                scheduledMemberCount = blkGrpInfo.getScheduledMemberCount();
                activeMemberCount = blkGrpInfo.getActiveMemberCount();

            } catch (Exception e) {
                logDebugMessage("GroupsBlackoutsModel :: 13c fetchBlackoutdata :: SQLException :" +
                                e.getMessage());
                m_logger.error("GroupsBlackoutsModel :: 13c fetchBlackoutdata :: SQLException :",
                               e);
            } finally {
                JDBCUtil.close(conn, stmt);
            }
        } else {
            try {
                // Parameters 1, 2 and 7 are inputs and 3 to 6 are NUMERIC outputs; the order must
                // match the PL/SQL signature of get_group_blackouts_info.
                stmt = conn.prepareCall(getGroupBlackoutsInfo);
                stmt.clearParameters();
                logDebugMessage("GroupsBlackoutsModel :: fetchBlackoutdata :: getTargetName :" +
                                getTargetName() + " : getTargetType : " + getTargetType() +
                                " : getMemberTargetType : " + m_memberTargetType);
                stmt.setString(1, getTargetName());
                stmt.setString(2, getTargetType());
                stmt.registerOutParameter(3, Types.NUMERIC);
                stmt.registerOutParameter(4, Types.NUMERIC);
                stmt.registerOutParameter(5, Types.NUMERIC);
                stmt.registerOutParameter(6, Types.NUMERIC);
                // A null member type is sent when setMemberTargetType received
                // "all_types_for_this_group", so the procedure sees no type filter.
                stmt.setString(7, m_memberTargetType);

                stmt.execute();

                // The list is created empty and nothing is added to it here, so
                // getGroupsBlackoutdata returns an empty list after this path succeeds.
                m_entries = new ArrayList<TargetInfo>();

                // getInt returns 0 for a SQL NULL output, so a missing count reads as zero.
                scheduledGroupCount = stmt.getInt(3);
                activeGroupCount = stmt.getInt(4);
                scheduledMemberCount = stmt.getInt(5);
                activeMemberCount = stmt.getInt(6);

                logDebugMessage("GroupsBlackoutsModel :: fetchBlackoutdata :: scheduledGroupCount :" +
                                scheduledGroupCount + " : activeGroupCount : " + activeGroupCount);
                logDebugMessage("GroupsBlackoutsModel :: fetchBlackoutdata :: scheduledMemberCount :" +
                                scheduledMemberCount + " : activeMemberCount : " +
                                activeMemberCount);

            } catch (SQLException e) {
                logDebugMessage("GroupsBlackoutsModel :: fetchBlackoutdata :: SQLException :" +
                                e.getMessage());
                m_logger.error("GroupsBlackoutsModel :: fetchBlackoutdata :: SQLException :", e);
            } finally {
                // Closes both the statement and the connection from getConnection, even when
                // prepareCall fails and stmt is still null.
                JDBCUtil.close(conn, stmt);
            }
            long endTime = System.currentTimeMillis();
            GroupSysPerfLogger perfLogger = GroupSysPerfLogger.getInstance();
            perfLogger.doPerfLog(getTargetName(), getTargetType(), "Groups Blackout Region",
                                 "GroupsBlackoutsModel.java : Time to process data : " +
                                 ((endTime - beginTime) / 1000) + " seconds");
        }
        // The same outcome string is returned whether or not the fetch succeeded; callers cannot
        // detect failure from it.
        return "init_data";
    }

    /**
     * This method sets the total number of active group blackouts count
     * @param _groupCount : Total number of active group blackouts
     */
    public void setActiveGroupCount(int _groupCount) {
        activeGroupCount = _groupCount;
    }

    /**
     * This method returns the total number of active group blackouts count
     * @return activeGroupCount : int ,the total number of active group blackouts
     */
    public int getActiveGroupCount() {
        return activeGroupCount;
    }

    /**
     * This method sets the total number of active member blackouts count
     * @param _memberCount : Total number of active member blackouts
     */
    public void setActiveMemberCount(int _memberCount) {
        activeMemberCount = _memberCount;
    }

    /**
     * This method returns the total number of active member blackouts count
     * @return activeMemberCount : int , the total number of active member blackouts
     */
    public int getActiveMemberCount() {
        return activeMemberCount;
    }

    /**
     * This method sets the total number of scheduled group blackouts count
     * @param _scheduledGroupCount : Total number of scheduled group blackouts
     */
    public void setScheduledGroupCount(int _scheduledGroupCount) {
        scheduledGroupCount = _scheduledGroupCount;
    }

    /**
     * This method returns the total number of scheduled group blackouts count
     * @return scheduledGroupCount : int ,the total number of scheduled group blackouts
     */
    public int getScheduledGroupCount() {
        return scheduledGroupCount;
    }

    /**
     * This method sets the total number of scheduled member blackouts count
     * @param _scheduledMemberCount : Total number of scheduled member blackouts
     */
    public void setScheduledMemberCount(int _scheduledMemberCount) {
        scheduledMemberCount = _scheduledMemberCount;
    }

    /**
     * This method returns the total number of scheduled member blackouts count
     * @return scheduledMemberCount : int , the total number of scheduled member blackouts
     */
    public int getScheduledMemberCount() {
        return scheduledMemberCount;
    }


    /**
     * Prints Debug Messages.
     */
    private void logDebugMessage(String message) {
        if (m_logger.isDebugEnabled()) {
            m_logger.debug(message);
        }
    }

    public void setMemberTargetType(String m_memberTargetType) {
        // "all_types_for_this_group" is mapped to null so the stored procedure is asked for every
        // member type instead of a literal type name.
        if ("all_types_for_this_group".equals(m_memberTargetType)){
            this.m_memberTargetType = null;
        }
        else {
            this.m_memberTargetType = m_memberTargetType;
        }
    }

    public String getMemberTargetType() {
        return m_memberTargetType;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

}
