/*
 * Records, on the current host target, the ports already held by pending reservations for that
 * host. execute queries those reservations, joins them into one string and stores it as the target
 * property "ports2exclude", then logs the host and the ports. SQL errors and locked variables are
 * rethrown through throwException.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class SetPorts2ExcludeStep extends CommonComputeStep{

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		try{
			String hostName = getExecutionContext().getCurrentTarget().getName();
			String ports = getPortsReservedOnHost(hostName);
			getExecutionContext().getCurrentTarget().setProperty("ports2exclude", toScalar(ports));
			writelnDebugMsgToJobLog("Host Name: '" + hostName + "'");
			writelnDebugMsgToJobLog("Excluding ports already reserved on this host: '" + ports + "'");
		} catch (SQLException se) {
			throwException("Exception while getting pending requests", se);
        } catch (LockedVariableException lve) {
        	throwException("Exception while setting ports to exclude", lve);
        }
		
		return "";
	}
	
	private String getPortsReservedOnHost(String hostName) throws SQLException {
		// Only reservations with status 'Pending' for the given host name are read.
		String query = "SELECT PORTS FROM MWC_HOST_RESERVATIONS WHERE STATUS = 'Pending' AND HOST_NAME = ?";
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		StringBuilder ports = new StringBuilder();
		try {
			pStmt = getConn().prepareStatement(query);
			pStmt.setString(1, hostName);
			rSet = pStmt.executeQuery();
			// The first row is added without a separator and each later row with a leading comma.
			// For example, rows "8001" and "8002,8003" give "8001,8002,8003"; when there are no
			// rows the result is an empty string.
			if (rSet.next())
				ports.append(rSet.getString(1));
			while (rSet.next())
				ports.append(",").append(rSet.getString(1));
		} finally {
			// Both resources are closed in finally even if the query fails.
			if (rSet != null)
				rSet.close();
			if (pStmt != null)
				pStmt.close();
		}
		return ports.toString();
	}

}
