/*
 * Static repository lookups for assembly instances. Each one takes the connection from the current
 * EM execution context, binds its parameters to a prepared query, and reads the rows. It then
 * hands the statement and result set to JDBCUtil.close in a finally block. Any exception is
 * wrapped in EMSystemException. Because no method declares a throws clause, that exception is
 * unchecked. isExalogic reads a target property. getAssemblyDetailForGeneralregion fills an
 * SSAAssemblyInstanceDetails bean. getAssemblyRelatedRequestIds collects the request IDs tied to a
 * target GUID.
 */
package oracle.sysman.ssa.console.service.target.assembly;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 * Retrieves assembly details from the repository into SSAAssemblyInstanceDetails beans.
 */
public class SSAAssemblyInstanceDetailsDS {
  private static final Category logger = 
      Category.getInstance(SSAAssemblyInstanceDetailsDS.class);

  /**
   * Rows are grouped by zone, instance name and creation date, so num_servers counts the summary
   * rows in each group.
   */
  private static String queryForAssemblySummary() {
    StringBuffer b = new StringBuffer();
    b.append("select zone_name, assemb_instance_name, count(*) as num_servers, creation_date ");
    b.append("from ssa_assembly_summary where assemb_instance_name = ? ");
    b.append("group by zone_name, assemb_instance_name, creation_date");
    return b.toString();
  }

  /**
   * Unions three sources of request IDs. The first is requests whose destination is the target or
   * any flat member of it. The second is the target's own request_id property. The third is
   * requests whose parent is that property value. The GUID arrives as hex text and is converted
   * with hextoraw in each of the four places, and UNION drops duplicate IDs.
   */
  private static String queryForAssemblyRelatedRequestIds() {
    StringBuffer b = new StringBuffer();
    b.append("select REQUEST_ID from GP_VT_REQUEST_DEST_TGTS_VIEW ");
    b.append("where DEST_TARGET_GUID in ");
    b.append("(select mem.member_target_guid from MGMT$TARGET_FLAT_MEMBERS mem where mem.aggregate_target_guid= hextoraw(?) ) ");
    b.append("or DEST_TARGET_GUID = hextoraw(?) ");
    b.append("union ");
    // The property value is converted to a number so that this branch lines up with the numeric
    // REQUEST_ID column of the other branches.
    b.append("select to_number(property_value) from MGMT_TARGET_PROPERTIES prop, mgmt_targets mgmt  ");
    b.append("where property_name='request_id' and mgmt.target_guid=prop.target_guid and mgmt.target_guid= hextoraw(?) ");
    b.append("union ");
    b.append("select req.REQUEST_ID from GP_VT_REQUEST_VIEW req, MGMT_TARGET_PROPERTIES prop ");
    b.append("where prop.TARGET_GUID = hextoraw(?) and prop.property_name='request_id' and req.parent_request_id = prop.property_value");
    return b.toString();
  }
  /**
   * Finds the target by name and type rather than by GUID, and reads only INSTANCE properties.
   */
  private static String isExalogixQuery =
    "select a.property_value from mgmt_target_properties a, mgmt_targets b " + 
    "where a.property_name='is_exalogic' and a.property_type='INSTANCE' and a.target_guid = b.target_guid " +
    "and b.target_name = ? and b.target_type = ?";
  
  // Column Name in the Query
  private static String ZONE_NAME_COL_NAME = "ZONE_NAME";
  /**
   * Columns are read by these names. Oracle reports unquoted aliases such as num_servers in upper
   * case, so each name must match the query alias.
   */
  private static String ASSEMB_INSTANCE_NAME_COL_NAME = "ASSEMB_INSTANCE_NAME";
  private static String NUM_SERVERS_COL_NAME = "NUM_SERVERS";
  private static String DEPLOYMENT_PLAN_COL_NAME = "DEPLOYMENT_PLAN";
  private static String CREATION_DATE_COL_NAME = "CREATION_DATE";
  private static String REQUEST_ID_COL_NAME = "REQUEST_ID";
  
  public static boolean isExalogic(String targetName, String targetType) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    boolean isExalogic = false;
    String isExalogicString = null;
    
    try {
        conn = EMExecutionContext.getExecutionContext().getConnection();
        pstmt = conn.prepareStatement(isExalogixQuery);
        pstmt.setString(1, targetName);
        pstmt.setString(2, targetType);
        rs = pstmt.executeQuery();

        // the first non-empty property value decides
        while (rs.next()) {
            isExalogicString = rs.getString(1);
            // Null and empty values are skipped. For example, rows null, "TRUE" give true, because
            // the case is ignored. Rows "no", "true" give false, because the loop stops at "no".
            // With no rows the result is false.
            if(isExalogicString != null && !isExalogicString.isEmpty()) {
                if(isExalogicString.equalsIgnoreCase("true")) {
                    isExalogic = true;
                }
                break;
            }
        }
      } catch (Exception ex) {
        throw new EMSystemException(MessageType.ERROR, null, null, ex);
      } finally {
        // Only the statement and result set are passed; the connection is not closed here.
        JDBCUtil.close(pstmt, rs);
      }
    
    return isExalogic;
  }
  /*
   * Queries the assembly summary for the given assembly instance name,
   * fills a SSAAssemblyInstanceDetails object
   * and returns it to caller. 
   */

  public static SSAAssemblyInstanceDetails getAssemblyDetailForGeneralregion(String targetName,String targetType) {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    // Created before the query, so with no matching rows the caller gets a bean whose fields are
    // all null rather than null.
    SSAAssemblyInstanceDetails assemblyDetail = new SSAAssemblyInstanceDetails();

    try {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      pstmt = conn.prepareStatement(queryForAssemblySummary());
      //2. Get the Assembly details
         pstmt.setString(1, targetName);
         // If the instance spans several groups, for example two zones, each row overwrites the
         // bean. The last row wins, and with no ORDER BY that row is not fixed.
         rs = pstmt.executeQuery();


      // 3. Set the properties
      while (rs.next()) {
          //set all the parameters
          assemblyDetail.setZoneType("oracle_vm_zone");
          assemblyDetail.setTargetName(rs.getString(ASSEMB_INSTANCE_NAME_COL_NAME));
          assemblyDetail.setZone(rs.getString(ZONE_NAME_COL_NAME));
          assemblyDetail.setTotalServers(rs.getString(NUM_SERVERS_COL_NAME));
          assemblyDetail.setCreationDate(rs.getString(CREATION_DATE_COL_NAME));
      }
    } catch (Exception ex) {
        throw new EMSystemException(MessageType.ERROR, null, null, ex);
    } finally {
      JDBCUtil.close(pstmt, rs);
    }

    return assemblyDetail;
  }

  public static List<String> getAssemblyRelatedRequestIds(String targetGuid) {
     Connection conn = null;
     PreparedStatement pstmt = null;
     ResultSet rs = null;
     // Holds request IDs, not GUIDs, in the order the union returns them, and stays empty when
     // nothing matches.
     List<String> guidList = new ArrayList<String>();

     try {
         conn = EMExecutionContext.getExecutionContext().getConnection();
         pstmt = conn.prepareStatement(queryForAssemblyRelatedRequestIds());
         // The same GUID fills all four placeholders, in the order they appear in the query.
         pstmt.setString(1, targetGuid);
         pstmt.setString(2, targetGuid);
         pstmt.setString(3, targetGuid);
         pstmt.setString(4, targetGuid);
         rs = pstmt.executeQuery();

         while (rs.next()) {
             // A union takes its column names from its first branch, so values from the other
             // branches also arrive under REQUEST_ID.
             guidList.add(rs.getString(REQUEST_ID_COL_NAME));
         }
     } catch (Exception ex) {
         throw new EMSystemException(MessageType.ERROR, null, null, ex);
     } finally {
         JDBCUtil.close(pstmt, rs);
     }
     return guidList;
 }
}
