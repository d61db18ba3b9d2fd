/*
 * Backs the tier instance page with two JDBC reads over the connection from the current execution
 * context. getTierDetailForGeneralregion runs the grouped tier summary for a tier name and copies
 * the result into an SSATierInstanceDetails. getTierRelatedRequestIds runs a union over request
 * views for a tier GUID and returns request IDs as strings. Each method wraps any failure in
 * EMSystemException with a localized message from MSG_FILE, and passes its statement and result
 * set to JDBCUtil.close in finally.
 */
package oracle.sysman.ssa.console.service.target.tier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SSATierInstanceDetailsDS{
    private static String MSG_FILE = "oracle.sysman.ssa.console.model.SsaConsoleModelMsg";
    /**
     * Joins tier rows to assembly rows on ASSEMB_INST_GUID, labels every zone with the literal
     * type 'oracle_vm_zone', and counts non-null GUEST_VM values per zone, assembly, tier and
     * creation date group; its one placeholder takes the tier name.
     */
    private static String queryForTierSummary() {

        StringBuffer sql = new StringBuffer(); 
        sql.append("select ZONE_NAME,ZONE_TYPE, ASSEMB_INSTANCE_NAME, TIER_NAME, count(GUEST_VM) as NUM_SERVERS, CREATION_DATE ");
        sql.append("from SSA_TIER_SUMMARY ti, (select ZONE_NAME, ASSEMB_INST_GUID, 'oracle_vm_zone' as ZONE_TYPE from SSA_ASSEMBLY_SUMMARY) zone ");
        sql.append("WHERE TIER_NAME=? and ti.ASSEMB_INST_GUID = zone.ASSEMB_INST_GUID ");
        sql.append("GROUP BY ZONE_NAME,ZONE_TYPE,ASSEMB_INSTANCE_NAME,TIER_NAME,CREATION_DATE ");
        return sql.toString();
    }

    /**
     * Same union as the kube cluster lookup: requests aimed at the target or its members, the
     * target's request_id property, and child requests of that id, with duplicates removed; all
     * four placeholders take the hex GUID.
     */
    private static String queryForTierRelatedRequestIds() {

        StringBuffer sql = new StringBuffer();
        sql.append("select REQUEST_ID from GP_VT_REQUEST_DEST_TGTS_VIEW ");
        sql.append("where DEST_TARGET_GUID in ");
        sql.append("(select mem.member_target_guid from MGMT$TARGET_FLAT_MEMBERS mem where mem.aggregate_target_guid= hextoraw(?) ) ");
        sql.append("or DEST_TARGET_GUID = hextoraw(?) ");
        sql.append("union ");
        sql.append("select to_number(property_value) from MGMT_TARGET_PROPERTIES prop, mgmt_targets mgmt  ");
        sql.append("where property_name='request_id' and mgmt.target_guid=prop.target_guid and mgmt.target_guid= hextoraw(?) ");
        sql.append("union ");
        sql.append("select req.REQUEST_ID from GP_VT_REQUEST_VIEW req, MGMT_TARGET_PROPERTIES prop ");
        sql.append("where prop.TARGET_GUID = hextoraw(?) and prop.property_name='request_id' and req.parent_request_id = prop.property_value");

        return sql.toString();
    }

    private static String ASSEMB_INSTANCE_NAME_COL_NAME = "ASSEMB_INSTANCE_NAME";
    private static String TIER_NAME_COL_NAME = "TIER_NAME";
    private static String NUM_SERVERS_COL_NAME = "NUM_SERVERS";
    private static String CREATION_DATE_COL_NAME = "CREATION_DATE";
    private static String REQUEST_ID_COL_NAME = "REQUEST_ID";
    private static String ZONE_NAME_COL_NAME     = "ZONE_NAME";
    private static String ZONE_TYPE_COL_NAME     = "ZONE_TYPE";

    /**
     * Each row overwrites all six fields. If the tier spans several groups (say two creation
     * dates), only the last row read survives. With no matching rows, the bean comes back with
     * every field null.
     */
    public static SSATierInstanceDetails getTierDetailForGeneralregion(String targetName) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        SSATierInstanceDetails tierDetail =  new SSATierInstanceDetails();
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement(queryForTierSummary());
            pstmt.setString(1, targetName);
            rs = pstmt.executeQuery();
            while(rs.next()) {
                tierDetail.setZoneName(rs.getString(ZONE_NAME_COL_NAME));
                tierDetail.setZoneType(rs.getString(ZONE_TYPE_COL_NAME));
                tierDetail.setTargetName(rs.getString(TIER_NAME_COL_NAME));
                tierDetail.setAssembly(rs.getString(ASSEMB_INSTANCE_NAME_COL_NAME));
                // The count comes back from the database as a number but is read as text, e.g.
                // "4".
                tierDetail.setTotalServers(rs.getString(NUM_SERVERS_COL_NAME));
                tierDetail.setCreationDate(rs.getString(CREATION_DATE_COL_NAME));
            }
            // Returning inside try still runs the finally close before the caller gets the bean.
            return tierDetail;
        } catch (Exception ex) {
                final LocalizedMessage msg = new LocalizedMessage(MSG_FILE, "TIER_INSTANCE_PAGE_GENERAL_REGION_ERROR");

            throw new EMSystemException(MessageType.ERROR, msg, null, ex);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }
    
    public static List<String> getTierRelatedRequestIds(String targetGuid) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List<String> guidList = new ArrayList<String>();;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement(queryForTierRelatedRequestIds());
            pstmt.setString(1,targetGuid);
            pstmt.setString(2,targetGuid);
            pstmt.setString(3,targetGuid);
            pstmt.setString(4,targetGuid);

            rs = pstmt.executeQuery();

            while (rs.next()) {
                // Read by label: the union's output column is named after its first branch, so
                // property-derived IDs also answer to REQUEST_ID.
                guidList.add(rs.getString(REQUEST_ID_COL_NAME));
            }
        }
        catch (Exception ex) {
            final LocalizedMessage msg = new LocalizedMessage(MSG_FILE, "TIER_INSTANCE_PAGE_REQUEST_REGION_ERROR");
            throw new EMSystemException(MessageType.ERROR, msg, null, ex);
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
        return guidList;
    }
}
