/*
 * Lets an action be attached to a target only when the target's service instance is recorded with
 * the WLAAS service type, compared without regard to case. validateAssociation passes the target
 * name to getServiceType, which runs one parameterized lookup against the service-instance table
 * on the execution context's connection and returns the stored internal name or null.
 */
package oracle.sysman.emas.mwc.wlaas.model.ppc.action;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.IPPCActionValidator;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionValidatorException;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionValidatorResult;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionValidatorResult.ResultStatusEnum;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class WlaasActionValidator  implements IPPCActionValidator {

	private static final String SVC_TYPE_QUERY = "select SVC_INTERNAL_NAME from GP_CFW_SVC_INSTANCES where INSTANCE_TYPE = " +
		                    "'composite_application_system' and INSTANCE_NAME = ?";
	
	public PPCActionValidatorResult validateAssociation(String action,
			EMTarget target) throws PPCActionValidatorException {

		PPCActionValidatorResult result = null;

		try {
			String serviceType = getServiceType(target.getName());

			// No matching row yields null, which is denied with the message "Service Type: null".
			if ("WLAAS".equalsIgnoreCase(serviceType)) {
				result = new PPCActionValidatorResult(
						ResultStatusEnum.OK, "");
			} else {
				result = new PPCActionValidatorResult(
						ResultStatusEnum.ACTION_TARGET_ASSOCIATION_DENIED,
						"Service Type: " + serviceType);
			}
		} catch (SQLException e) {
			// A failed lookup is reported as a denial instead of being thrown to the caller.
			result = new PPCActionValidatorResult(
					ResultStatusEnum.ACTION_TARGET_ASSOCIATION_DENIED,
					"Error: Could not get service type.");
		}

		return result;
	}
	
	
	private String getServiceType(String instName) throws SQLException {

		String serviceType = null;
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();

		try {
			pStmt = conn.prepareStatement(SVC_TYPE_QUERY);
			pStmt.setString(1, instName);
			rSet = pStmt.executeQuery();

			// Only the first matching row counts.
			if (rSet.next()) {
				serviceType = rSet.getString(1);
			}
		} finally {
			// Closes the statement and result set only; the connection is left open.
			JDBCUtil.close(pStmt, rSet);
		}

		return serviceType;
	}

}
