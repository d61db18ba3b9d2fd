/*
 * Calls em_groups_ui.groups_with_oper_priv to list groups as GroupInfo name/type pairs, and
 * em_groups_ui.add_to_groups to add the configured target to a chosen list of groups. Callers set
 * the target name, type and search string first, because both calls read those fields. Each call
 * replaces m_returnMap, which reports the outcome under the keys resultType, shortMsg and
 * detailMsg instead of throwing. Each call takes its own connection from the execution context and
 * closes it before returning.
 */
package oracle.sysman.sdkImpl.core.regions.model.groups;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Class to manage groups on which the user has operator privileges
 */

public class OperatorPrivGroups {
    /**
     * Filled by getGroupList on first use; stays null until the first load and holds an empty list
     * after a failed one.
     */
    private ArrayList<GroupInfo> m_groupList = null;
   
    private static Logger m_logger = Logger.getLogger(OperatorPrivGroups.class);
   
    /**
     * Outcome of the most recent load or add; null before either runs, and left empty by a
     * successful load.
     */
    private HashMap<String, String> m_returnMap;
    /**
     * Target name and type are inputs to both stored procedure calls, so set them before calling
     * getGroupList or addToGroups.
     */
    private String m_targetName;
    private String m_targetType;
    /**
     * Passed as the fifth parameter of the group lookup.
     */
    private String m_searchString;


    /**
     * Util to get the repository connection from context
     */
    public static Connection getConnection() {
        try {
            return EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException e) {
            m_logger.warning("OperatorPrivGroups: Cannot get rep connection" +
                             e.getMessage());
            // Returns null instead of throwing, so callers must check for null.
            return null;
        }
    }

    public ArrayList<GroupInfo> getGroupList() {
        // Loads at most once per instance: initializeData always leaves a non-null list, so even a
        // failed load is not retried; call initializeData directly to refresh.
        if (m_groupList == null) {
            initializeData();
        }
        return m_groupList;
    }

    public void initializeData() {

        // Both are replaced on each call, so earlier results and messages are discarded before the
        // query runs.
        m_returnMap = new HashMap<String, String>();
        m_groupList = new ArrayList<GroupInfo>();
        CallableStatement cstmt = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Execute stored procedure

            String sql =
                "begin em_groups_ui.groups_with_oper_priv(?,?,?,?,?); end;";
            // Parameter 1 is an out array of the SMP_EMD_NVPAIR_ARRAY type; parameters 2 to 5 are
            // the target name, the target type, a fixed integer and the search string.
            cstmt = conn.prepareCall(sql);
            cstmt.clearParameters();

            // register output parameters

            cstmt.registerOutParameter(1, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");

            // set input parameters

            cstmt.setString(2, m_targetName);
            cstmt.setString(3, m_targetType);
            cstmt.setInt(4, 2);
            cstmt.setString(5, m_searchString);
            cstmt.execute();

            // The out array is read as an Object[] of structs; each struct's first attribute is
            // taken as the group name and its second as its type.
            java.sql.Array arr = cstmt.getArray(1);
            Object nvs[] = (Object[])arr.getArray();

            for (Object nv1 : nvs) {
                Struct nvArray = (Struct)nv1;
                Object nvPair[] = nvArray.getAttributes();
                String targetName = (String)nvPair[0];
                String targetType = (String)nvPair[1];
                // No GUID is set here, so these GroupInfo objects carry a null GUID.
                GroupInfo gi = new GroupInfo();
                gi.setTargetName(targetName);
                gi.setTargetType(targetType);
                m_groupList.add(gi);
            }

        } catch (SQLException se) {
            m_logger.warning("OperatorPrivGroups: Exception while getting " +
                             "groups with Oper privs \n" +
                             se.getMessage());
            // The error is not rethrown; callers see it only through the return map, and
            // getGroupList then returns an empty or partial list.
            se.printStackTrace();
            String msg = se.getMessage();
            // Only the first message line is kept, split on ": ", so "ORA-1: bad" yields "bad"; a
            // first line without ": " is kept whole.
            String[] msgArr = (msg == null ? "" : msg).split("\n", -1);
            String [] msg1 = msgArr[0].split(": ", -1);
            m_returnMap.put("resultType", "ERROR");
            m_returnMap.put("shortMsg", msg1.length > 1 ? msg1[1] : msg1[0]);
            m_returnMap.put("detailMsg", msg1.length > 1 ? msg1[1] : msg1[0]);

        } finally {
            // cstmt is closed before conn; each is closed only if it was obtained, since a failed
            // connection lookup leaves them null here.
            try {
                if (cstmt != null) cstmt.close();
                if (conn != null) conn.close();
            } catch (SQLException se) {
                m_logger.warning("OperatorPrivGroups: Exception while cleaning " +
                                 "up \n" +
                                 se.getMessage());
                String msg = se.getMessage();
                String[] msgArr = (msg == null ? "" : msg).split("\n", -1);
                String [] msg1 = msgArr[0].split(": ", -1);
                // A close failure also marks the result as ERROR, even after a successful query.
                m_returnMap.put("resultType", "ERROR");
                m_returnMap.put("shortMsg", msg1.length > 1 ? msg1[1] : msg1[0]);
                m_returnMap.put("detailMsg", msg1.length > 1 ? msg1[1] : msg1[0]);
            }


        }
    }

    public void addToGroups(ArrayList<GroupInfo> al) {

        // Builds one [name, type] row per group, in list order; an empty list still calls the
        // procedure, with an empty array.
        Object[][] groupsList = new Object[al.size()][2];
        int counter = 0;
        for (GroupInfo gi : al) {

            groupsList[counter][0] = gi.getTargetName();
            // The counter advances only after the second column is written, so both columns land
            // in the same row.
            groupsList[counter++][1] = gi.getTargetType();


        }

        Connection conn = null;
        CallableStatement cstmt = null;
        m_returnMap = new HashMap<String, String>();
        // The bundle is looked up before the try; this lookup and the later getString calls throw
        // unchecked exceptions that none of the SQLException handlers catch.
        ResourceBundle rb =
            ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg",
                                     NLSUtil.getClientLocale());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            ArrayDescriptor nvPairDesc =
                new ArrayDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
            // Both arrays use the SMP_EMD_NVPAIR_ARRAY descriptor; the second is built from null
            // and passed as the fourth parameter, so that parameter lists no entries.
            ARRAY toGroupsArray = new ARRAY(nvPairDesc, conn, groupsList);
            ARRAY removeFromGroupsArray =
                new ARRAY(nvPairDesc, conn, null);

            String sql = "begin em_groups_ui.add_to_groups(?,?,?,?); end;";
            cstmt = conn.prepareCall(sql);
            cstmt.clearParameters();
            cstmt.setString(1, m_targetName);
            cstmt.setString(2, m_targetType);
            cstmt.setArray(3, toGroupsArray);
            cstmt.setArray(4, removeFromGroupsArray);
            cstmt.execute();
            // The commit runs only after execute succeeds; on any SQLException the catch rolls
            // back instead.
            conn.commit();

            // Success messages come from the resource bundle in the client locale.
            m_returnMap.put("resultType", "SUCCESS");
            m_returnMap.put("shortMsg", rb.getString("SUCCESS"));
            m_returnMap.put("detailMsg",
                            rb.getString("TARGET_ADDED_TO_GROUPS"));

        } catch (SQLException se) {
            try {
                // A rollback failure writes its own ERROR entries, but the statements after this
                // block overwrite its shortMsg and detailMsg with those of the add failure.
                if (conn != null) conn.rollback();
            } catch (SQLException sse) {
                m_logger.warning("OperatorPrivGroups: Exception while " +
                                 "adding to groups " +
                                 sse.getMessage());
                String msg = sse.getMessage();
                String[] msgArr = (msg == null ? "" : msg).split("\n", -1);
                String [] msg1 = msgArr[0].split(": ", -1);
                m_returnMap.put("resultType", "ERROR");
                m_returnMap.put("shortMsg", msg1.length > 1 ? msg1[1] : msg1[0]);
                m_returnMap.put("detailMsg", msg1.length > 1 ? msg1[1] : msg1[0]);
            }

            m_returnMap.put("resultType", "ERROR");
            // shortMsg is the localized failure text, while detailMsg is the first line of the
            // database message, cut after its first ": ".
            m_returnMap.put("shortMsg",
                            rb.getString("TARGET_ADDITION_FAILED"));
            String msg = se.getMessage();
            String[] msgArr = (msg == null ? "" : msg).split("\n", -1);
            String [] msg1 = msgArr[0].split(": ", -1);
            m_returnMap.put("detailMsg", msg1.length > 1 ? msg1[1] : msg1[0]);

        } finally {
            try {
                if (cstmt != null) cstmt.close();
                if (conn != null) conn.close();
            } catch (SQLException se2) {
                m_logger.warning("OperatorPrivGroups: Exception while " +
                                 "cleanup " +
                                 se2.getMessage());
                String msg = se2.getMessage();
                String[] msgArr = (msg == null ? "" : msg).split("\n", -1);
                String [] msg1 = msgArr[0].split(": ", -1);
                // This block runs after a success too, so a close failure turns a SUCCESS result
                // into ERROR with the close error's text.
                m_returnMap.put("resultType", "ERROR");
                m_returnMap.put("shortMsg", msg1.length > 1 ? msg1[1] : msg1[0]);
                m_returnMap.put("detailMsg", msg1.length > 1 ? msg1[1] : msg1[0]);
            }
        }
    }

    /**
     * Read this after getGroupList or addToGroups to learn the outcome; it returns the field's map
     * itself.
     */
    public HashMap<String, String> getReturnMap() {

        return m_returnMap;
    }

    /**
     * The map set here is replaced by the next load or add.
     */
    public void setReturnMap(HashMap<String, String> m_returnMap) {

        this.m_returnMap = m_returnMap;
    }


    public String getTargetName() {
        return m_targetName;
    }

    public void setTargetName(String m_targetName) {
        this.m_targetName = m_targetName;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public void setTargetType(String m_targetType) {
        this.m_targetType = m_targetType;
    }


    public void setSearchString(String m_searchString) {
        this.m_searchString = m_searchString;
    }

    public String getSearchString() {
        return m_searchString;
    }
}
