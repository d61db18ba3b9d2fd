/*
 * Counts the assembly instances and tier instances that the current EM user owns in one zone, and
 * returns them in an SSAZoneInstanceDetails. The single static method takes its connection from
 * the EM execution context and runs one UNION ALL query, but only when the target type is
 * oracle_vm_zone. It then adds each row's count to the matching total according to the type
 * literal in the second column. Any failure is wrapped in an EMSystemException, and the statement
 * and result set are closed in finally.
 */
package oracle.sysman.ssa.console.service.target.zone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Fetches the assembly and tier counts of a zone for the general region.
 */
public class SSAZoneInstanceDetailsDS {
    private static final Category logger      =
        Category.getInstance(SSAZoneInstanceDetailsDS.class);
    /**
     * The first branch counts the zone's assembly associations. The second joins those
     * associations to flat members to count tier members. Both outer-join request data, so targets
     * with no request row still count. Each branch is an ungrouped count, so it yields exactly one
     * row tagged with its type. Placeholders 1–2 and 3–4 are the zone name and zone type for each
     * branch.
     */
    private static String countQuery = 
    	 "/*all assembly under zone*/ \n"+
    "select count(assoc.ASSEMB_INST_NAME) ,'oracle_assembly_instance' as TARGET_TYPE from " +
    "GP_VT_ZONE_ASSEMB_INST_ASSOC assoc, " +
    "GP_VT_TARGETS_REQUEST_DATA req where \n" +
    " assoc.owner = mgmt_user.get_current_em_user and assoc.zone_name = ? and assoc.zone_type = ? and assoc.assemb_inst_guid "+
    "= req.target_guid(+) and (UPPER(req.requesting_application) in ('SSA', 'VT') or req.requesting_application is null) \n" +
    "union all \n" +
    "/*all tiers under the zone*/ \n" +
    "select count(flat.member_target_name),  'oracle_tier_instance' as TARGET_TYPE from " +
    "GP_VT_ZONE_ASSEMB_INST_ASSOC za, GP_VT_TARGETS_REQUEST_DATA req, " +
    "mgmt$target_flat_members flat  where za.owner = mgmt_user.get_current_em_user and za.zone_name=? and za.zone_type=? and " +
    "za.assemb_inst_guid=flat.aggregate_target_guid and flat.member_target_type='oracle_tier_instance' and flat.member_target_guid "+
    "= req.target_guid(+) and (UPPER(req.requesting_application) in ('SSA', 'VT') or req.requesting_application is null)";
    private static String ZONE_NAME_COL_NAME="ZONE_NAME";
    private static String NUM_ASSEMBLIES_COL_NAME="NUM_ASSEMBLIES";
    private static String NUM_TIERS_COL_NAME="NUM_TIERS";
    private static String NUM_SERVERS_COL_NAME="NUM_SERVERS";
    private static String REQUEST_ID_COL_NAME="REQUEST_ID"; 

    /**
     * For any type other than oracle_vm_zone, the query is skipped and the result keeps whatever
     * totals SSAZoneInstanceDetails starts with.
     */
    public static SSAZoneInstanceDetails getZoneDetailForGeneralregion(String targetName, String targetType) {
    	Connection conn  = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs      = null;
        SSAZoneInstanceDetails zoneDetail = new SSAZoneInstanceDetails();
        try {
        	if(targetName != null && !targetName.isEmpty()){
                zoneDetail.setTargetName(targetName);
            }
            conn           = EMExecutionContext.getExecutionContext().getConnection();
            // The statement is prepared only for oracle_vm_zone; for any other type pstmt stays
            // null and no query runs.
            if(targetType != null && !targetType.isEmpty() && "oracle_vm_zone".equalsIgnoreCase(targetType)){
                pstmt = conn.prepareStatement(countQuery);
                // The same name and type are bound twice because each half of the union filters on
                // its own pair of placeholders.
                pstmt.setString(1, targetName);
                pstmt.setString(2, targetType);
                pstmt.setString(3, targetName);
                pstmt.setString(4, targetType);

            }
            if (pstmt != null) {
                rs             = pstmt.executeQuery();
            }
            if (rs != null)
            {
                String tempType = null;
                int count =0;
                int updatedCount =0;
                while (rs.next()){

                    // Column 1 is the count and column 2 is the type literal from the query, which
                    // decides which total gets the count.
                    count = rs.getInt(1);
                    tempType = rs.getString(2);
                    if(tempType == null && !tempType.isEmpty()){
                        continue;
                    }
                    if("oracle_assembly_instance".equals(tempType)){
                         // The count is added to the existing total rather than replacing it. For
                         // example, rows (3, assembly) and (7, tier) on fresh totals of 0 give 3
                         // assemblies and 7 tiers.
                         updatedCount = count +zoneDetail.getTotalAssemblies();
                        zoneDetail.setTotalAssemblies(updatedCount);
                    } else if("oracle_tier_instance".equals(tempType)){
                        updatedCount = count +zoneDetail.getTotalTiers();
                        zoneDetail.setTotalTiers(updatedCount);
                    } 

                }

            }

            return zoneDetail;
        } catch (Exception ex) {
            // Every checked or runtime exception from the query, including SQL errors, surfaces to
            // callers as this unchecked EMSystemException.
            throw new EMSystemException(MessageType.ERROR, null,
                                        null, ex);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

}
