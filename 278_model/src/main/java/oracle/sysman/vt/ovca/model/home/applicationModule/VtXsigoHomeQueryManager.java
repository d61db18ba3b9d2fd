/*
 * Builds the SQL text for the summary read by VtXsigoHomeDataStore, placing the target name inside
 * string literals after escaping it.
 */
package oracle.sysman.vt.ovca.model.home.applicationModule;

public class VtXsigoHomeQueryManager {
	
	
	public static String getSummaryQuery(String target_name)
	{
		
		StringBuilder query;
		
		// Escaped once and reused in all four literals: three scalar subqueries on current metric
		// values and the final member-name filter. For example, a'b becomes a''b in each. A null
		// name stays null and is concatenated as the text null.
		String escapedName = escapeLiteral(target_name);
		
		query = new StringBuilder();
		
		query.append(" Select distinct a.current_status as status, ");
		query.append("(Select distinct m.value from MGMT$METRIC_CURRENT m where m.target_name = '"+escapedName+"' and m.metric_name = 'Summary' and m.METRIC_COLUMN = 'version') as version,  ");
		query.append("(Select distinct m.value from MGMT$METRIC_CURRENT m where m.target_name = '"+escapedName+"' and m.metric_name = 'Summary' and m.METRIC_COLUMN = 'haMode') as haMode,  ");
		query.append("(Select distinct m.value from MGMT$METRIC_CURRENT m where m.target_name = '"+escapedName+"' and m.metric_name = 'SerialNumber' and m.METRIC_COLUMN = 'serialNumber') as serialNumber  ");
		// Joins flat group members to current availability by target GUID, keeping only members of
		// type oracle_vca_xsigo.
		query.append("from mgmt$target_flat_members f,mgmt_current_availability a ");
		query.append("where f.member_target_guid = a.target_guid and f.member_target_type = 'oracle_vca_xsigo' and f.MEMBER_TARGET_NAME='");
		query.append(escapedName);
		query.append("'");
		
		return query.toString();
	}
	
	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
}
