/*
 * Checks that the job owner may run the component import on the given target. Owners holding the
 * SSA access privilege pass at once; everyone else needs the OPERATOR_TARGET privilege on the
 * targetName and targetType from the parameters. Both checks run under the job owner through
 * EMSecurityContext.doWorkAsUser and report back through the shared hasPriv field. Success returns
 * {5,0}, missing parameters {4,2}, and errors or a denied privilege {4,1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

/**
 * This command ensures that jobOwner has sufficient privileges to perform the operation
 * on the target specified.
 * If no privileges, then reports an error
 */
public class ImportComponentToRepositoryCheckPriv extends AbstractVTCommand {
	private static final int HAS_ROLE = 2;
	private static final int HAS_PRIV = 1;
	private static final String CHECK_ROLE = "SELECT gc$user.check_role(?) from dual";
	private static final String CHECK_PRIV = "SELECT gc$user.check_priv(?) from dual";
	private static final String EM_SSA_ACCESS_PRIV = "SSA_ACCESS";
	private static final String EM_SSA_USER_ROLE = "EM_SSA_USER";
	private static final String EM_USER_ROLE = "EM_USER";
	private static final String EM_SSA_ADMIN_ROLE = "EM_SSA_ADMINISTRATOR";
	/**
	 * Written from inside the anonymous EMWork callbacks, which cannot assign local variables. It
	 * starts true, is reset to false by hasPriv(String) and is read once each doWorkAsUser call
	 * returns.
	 */
	private boolean hasPriv = true;
	
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		try
		{
			// SSA users skip the target checks entirely; an exception from the SSA check itself
			// returns {4,1} before the parameters are looked at.
			if(isSsaUser())
			{
				writeOutput(getCommandManager().getJobOwner() + " is a ssa user");
				return new int[] {5,0};
			}
		}
		catch(Exception ex)
		{
			LOGGER.warn("Error checking ssa user", ex);
			writeError("Error checking ssa user ["+ex.getMessage()+"]");
			return new int[] {4,1};
		}
		
		final String targetName = (String) cmdParams.get("targetName");
		if(targetName == null || targetName.length() == 0) {
			LOGGER.warn("Target Name can not be null");
			writeError("Target Name canot be null");
			return new int[] {4,2};
		}
		
		final String targetType = (String) cmdParams.get("targetType");
		if(targetType == null || targetType.length() == 0) {
			LOGGER.warn("Target Type can not be null");
			writeError("Target Type canot be null");
			return new int[] {4,2};
		}
		try
		{
			// The target privilege check runs as the job owner with a connection from the security
			// context, and VtServiceUtil.privilegeCheck's result overwrites hasPriv.
			EMSecurityContext.getSecurityContext().doWorkAsUser(getCommandManager().getJobOwner(), new EMWork() {
			public void doWork()
				throws Exception
				{
					PrivilegeType privs[] = new PrivilegeType[1];
					privs[0] = PrivilegeType.OPERATOR_TARGET;
					Connection conn = null;
					try
					{
						conn = EMSecurityContext.getSecurityContext().getConnection();
						hasPriv = VtServiceUtil.privilegeCheck(targetName, targetType, privs, conn);
					}
					finally
					{
						// The connection is closed in finally, so it is released even when the
						// privilege check throws.
						JDBCUtil.close(conn);
					}
				}
			});
		} catch(Exception ex)
		{
			LOGGER.warn("Error checking privileges", ex);
			writeError("Error checking privileges ["+ex.getMessage()+"]");
			return new int[] {4,1};
		}
		
		if(!hasPriv)
		{
			LOGGER.warn("Insufficient privileges to perform this operation");
			writeError("Insufficient privileges to perform this operation");
			return new int[] {4,1};
		}
		
		return new int[] {5,0};
	}

	private boolean isSsaUser() throws Exception
	{
		return hasPriv(EM_SSA_ACCESS_PRIV);
	}
	
	private boolean hasPriv(final String privilege)throws Exception
	{
		// Reset first, so that no result row, or a result other than HAS_PRIV, leaves the answer
		// false.
		hasPriv = false;
		EMSecurityContext.getSecurityContext().doWorkAsUser(getCommandManager().getJobOwner(), new EMWork() {
			public void doWork()
				throws Exception
			{
				PreparedStatement pstmt = null;
				ResultSet rset = null;
				
				Connection conn = null;
				try
				{
					conn = EMSecurityContext.getSecurityContext().getConnection();
					// The privilege name is the only bind value, and only a first-column result
					// equal to HAS_PRIV (1) counts as granted.
					pstmt = conn.prepareStatement(CHECK_PRIV );
					pstmt.setString(1, privilege);
					rset = pstmt.executeQuery();
					if (rset.next())
					{
						int result = rset.getInt(1);
						if (result == HAS_PRIV)
							hasPriv = true;
					}
				}
				finally
				{
					// The connection, statement and result set are closed together, whether or not
					// the query succeeded.
					JDBCUtil.close(conn, pstmt, rset);
				}
			}
		});
		return hasPriv;
	}
}
