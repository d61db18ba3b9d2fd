/*
 * Reads the PORTS column of each Pending row for the current target's host in
 * MWC_HOST_RESERVATIONS, joins the values with commas, and stores the result as the target's
 * "ports2exclude" property. The step returns an empty string on success, and wraps SQL or
 * property-locking failures in a ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class SetPorts2ExcludeStep extends CommonComputeStep {

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {
            String hostName = getExecutionContext().getCurrentTarget().getName();
            // When no Pending rows exist this is the empty string, and it is still stored as the
            // property value.
            String ports = getPortsReservedOnHost(hostName);
            getExecutionContext().getCurrentTarget().setProperty("ports2exclude", toScalar(ports));
            return "";
        } catch (SQLException se) {
            throw new ProcedureException("Exception while getting pending requests: " + 
                                         se.getLocalizedMessage(), se);
        } catch (LockedVariableException lve) {
            throw new ProcedureException("Exception while setting ports to exclude: " + 
                                         lve.getLocalizedMessage(), lve);
        }
    }
    
    
    private String getPortsReservedOnHost(String hostName) throws SQLException {
        String query = "SELECT PORTS FROM MWC_HOST_RESERVATIONS WHERE STATUS = 'Pending' AND HOST_NAME = ?";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        StringBuilder ports = new StringBuilder();
        try {
            pStmt = getConn().prepareStatement(query);
            pStmt.setString(1, hostName);
            rSet = pStmt.executeQuery();
            // The first row is appended without a separator so commas fall only between values;
            // rows "7001" and "8001,8002" give "7001,8001,8002". A null column value is appended
            // as the text "null" by StringBuilder.
            if (rSet.next())
                ports.append(rSet.getString(1));
            
            while(rSet.next())
                ports.append(",").append(rSet.getString(1));
            
        } finally {
            // Closed in finally so the result set and statement are released even when the query
            // throws; the result set is closed before its statement.
            if(rSet != null) rSet.close();
            if(pStmt != null) pStmt.close();
        }
        return ports.toString();
    }
    
      
}
