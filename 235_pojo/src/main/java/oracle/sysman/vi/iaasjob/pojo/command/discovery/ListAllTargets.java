/*
 * Exposes the parent target lookup in this package, passing connection, site, tenant and target
 * type straight through.
 */
package oracle.sysman.vi.iaasjob.pojo.command.discovery;

import java.sql.Connection;

public class ListAllTargets extends oracle.sysman.vi.iaas.pojo.ListAllTargets {

	public ListAllTargets(Connection conn, String site, String tenant,
			TargetType type) {
		super(conn, site, tenant, type);
	}
	
}
