/*
 * Common base for the scale actions, supplying two helpers that subclasses call in order: read the
 * requested server count from the parameters, then, after a request is submitted, look up that
 * request's submission GUID in the requests table.
 */
package oracle.sysman.emas.mwc.wlaas.model.ppc.action;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.ppc.inst.action.IPPCAction;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public abstract class WlaasScaling implements IPPCAction {
	public static final String SdkssaServiceRequestAMDef = "oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceRequestAM";
	public static final String SdkssaServiceRequestAMConfig = "SdkssaServiceRequestAMLocal";

	private static final String NUM_OF_SERVERS = "num_of_servers";
	private static final String DP_INSTANCE_GUID_QUERY = "select SUBMISSION_GUID from GP_CFW_REQUESTS where REQUEST_ID = ?";

	/**
	 * Returns the first parameter named exactly num_of_servers parsed as an int, or null if params
	 * is null or none match; a non-numeric value throws NumberFormatException.
	 */
	protected Integer getNumOfServers(Parameter[] params) {

		if (params == null) {
			return null;
		}

		for (Parameter param : params) {
			if (param.getName().equals(NUM_OF_SERVERS)) {
				return Integer.parseInt(param.getValue());
			}
		}

		return null;
	}
	
	protected String getDPInstanceGuid(long requestId, Connection conn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String dpInstanceGuid = null;

		try {
			pStmt = conn.prepareStatement(DP_INSTANCE_GUID_QUERY);
			pStmt.setLong(1, requestId);
			rSet = pStmt.executeQuery();

			// The result stays null when no row exists for the id; the caller's connection stays
			// open.
			if (rSet.next()) {
				dpInstanceGuid = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}

		return dpInstanceGuid;
	}
}
