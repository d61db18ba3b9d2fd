/*
 * Finds every request ID linked to a target GUID by running one SQL union and returning the
 * REQUEST_ID values as strings, in result order. The same GUID fills all four placeholders. Any
 * failure is rethrown as EMSystemException with no localized message. The statement and result set
 * go to JDBCUtil.close in finally, while the connection taken from the execution context is not
 * passed to it.
 */
package oracle.sysman.ssa.console.service.target.kubeCluster;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SSAKubeClusterInstanceDetailsDS {
    /**
     * Rows are read by this label. A union's output column takes its name from the first branch,
     * so the to_number(property_value) rows also answer to REQUEST_ID.
     */
    private static String REQUEST_ID_COL_NAME = "REQUEST_ID";

    /**
     * Three branches: requests aimed at the target or any flattened member of it, the request_id
     * property stored on the target, and requests whose parent is that stored id; UNION also drops
     * duplicate IDs.
     */
    private static String queryForKubeClusterRelatedRequestIds() {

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

    public static List<String> getKubeClusterRelatedRequestIds(String targetGuid) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List<String> guidList = new ArrayList<String>();;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement(queryForKubeClusterRelatedRequestIds());
            // All four placeholders take the same hex GUID, so adding a placeholder to the query
            // needs another bind here.
            pstmt.setString(1,targetGuid);
            pstmt.setString(2,targetGuid);
            pstmt.setString(3,targetGuid);
            pstmt.setString(4,targetGuid);

            rs = pstmt.executeQuery();

            while (rs.next()) {
                guidList.add(rs.getString(REQUEST_ID_COL_NAME));
            }
        }
        catch (Exception ex) {
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
        return guidList;
    }
}
