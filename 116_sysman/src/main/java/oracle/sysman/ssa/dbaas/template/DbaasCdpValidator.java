/*
 * Checks that a deployment procedure's configuration gives a fixed set of variables the required
 * lock state, and throws one Exception that lists every mismatch. The constructor fills the table
 * of required states once. validateCDP gets a procedure manager from the given connection, loads
 * the configuration by the bean's GUID, and compares the configured lock flag of each defined
 * variable found in the table. Variables not in the table are never checked.
 */
package oracle.sysman.ssa.dbaas.template;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.xaas.model.common.CdpValidator;
import oracle.sysman.ssa.xaas.model.common.DpBean;

/**
 * The below CDPValidator helps in checking if the CDP has below
 * variables in proper state: DATABASE_TYPE : Locked DATABASE_VERSION :
 * Locked DB_TEMPLATE : Locked COMMON_DB_SID : Unlocked COMMON_GLOBAL_DB_NAME :
 * Unlocked DB_ORACLE_HOME_LOC : Unlocked DB_ORACLE_BASE_LOC : Unlocked
 */
public class DbaasCdpValidator implements CdpValidator
{

	private static Logger logger = Logger
			.getLogger(DbaasCdpValidator.class);
	/**
	 * Maps a variable name to its required lock state: true means the variable must be locked and
	 * false means it must be unlocked. Names are matched exactly, including case.
	 */
	private Map<String, Boolean> varLockStateMap = new HashMap<String, Boolean>();

	public DbaasCdpValidator()
	{

		this.varLockStateMap.put("DATABASE_TYPE", true);
		this.varLockStateMap.put("DATABASE_VERSION", true);
		this.varLockStateMap.put("DB_TEMPLATE", true);
		this.varLockStateMap.put("COMMON_DB_SID", false);
		this.varLockStateMap.put("COMMON_GLOBAL_DB_NAME", false);
		this.varLockStateMap.put("DB_ORACLE_HOME_LOC", false);
		this.varLockStateMap.put("DB_ORACLE_BASE_LOC", false);
	}

	@Override
	public void validateCDP(DpBean dp, Connection conn) throws Exception
	{

		try
		{
			ProcedureManagerFactory pmFactory = ProcedureManagerFactory
					.instance(conn);

			ProcedureManager procManager = pmFactory.getManager();

			ProcedureConfiguration cDp = procManager.getConfiguration(dp
					.getGuid());

			List<VariableDef> varDefList = cDp.getProcedure().getVariableDefs();

			ConfigData configData = cDp.getConfigData();

			StringBuilder errorList = new StringBuilder();

			for (VariableDef varDef : varDefList)
			{
				Variable configVariable = configData.getVar(varDef.getName());
				// Only variables named in the table are compared. The configured value is looked
				// up by the definition's name.
				if (this.varLockStateMap.containsKey(configVariable.getName()))
				{
					Boolean expectedvarSate = this.varLockStateMap
							.get(configVariable
									.getName());
					if (expectedvarSate.booleanValue() != configVariable
							.isLocked())
					{
						// Builds one line per mismatch. For example, a locked DB_ORACLE_HOME_LOC
						// gives: Variable "DB_ORACLE_HOME_LOC" is Locked while DBaaS needs this to
						// be Not-Locked. The leading newline puts each mismatch on its own line.
						String errorMsg = new String("\nVariable \""
								+ configVariable.getName() + "\" is "
								+ ((configVariable.isLocked()) ? "" : "Not-")
								+ "Locked while DBaaS needs this to be "
								+ ((expectedvarSate.booleanValue()) ? "" : "Not-")
								+ "Locked");
						errorList.append(errorMsg);
					}
				}
			}

			String errorMsg = errorList.toString();
			if (!errorMsg.isEmpty())
			{
				// Thrown only after the whole list has been checked, so the caller sees every
				// mismatch at once. It is not a PAFException, so it leaves the method without
				// passing through the catch below.
				throw new Exception(errorMsg);
			}
		}
		catch (PAFException pfEx)
		{
			logger.severe("UnExpected Error while validating the Cdp:"
					+ dp.getDisplayName(), pfEx);
			throw new Exception("Unable to validate the CDP"
					+ pfEx.getMessage());
		}
	}

}
