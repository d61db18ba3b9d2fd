/*
 * Creates a software pool from emcli options. Once the base checks and valOptions return 0, the
 * members option becomes a list. The placement constraints, member constraints and properties
 * options each become key-to-value maps. These go with the name, description, target type and zone
 * into SoftwarePoolManager.createPool. A result of 0 prints POOL_CREATE_SUCCESS; a non-zero
 * result, a malformed map entry or an unexpected exception returns 254.
 * UnSupportedOperationException reports POOL_CREATE_VAL_PROPERTIES_FAILURE, and
 * SSADataValidationException prints its message and returns 801.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.UnSupportedOperationException;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

public class CreatePoolVerb extends SsaVerb {

	private static final String POOL_NAME_KEY = "name";
	private static final String POOL_TARGET_TYPE_KEY = "target_type";
	private static final String PAAS_ZONE_NAME_KEY = "paas_zone";
	private static final String DESCRIPTION_KEY = "description";
	private static final String MEMBERS_KEY = "members";
	private static final String FILTERS_KEY = "member_constraints";
	private static final String CONSTRAINTS_KEY = "placement_constraints";
	private static final String PROPERTIES_KEY = "properties";

	@SuppressWarnings("unchecked")
	public int execute(Command command, PrintStream out, PrintStream err) {

		try {

			int retCode = super.execute(command, out, err);

			if (retCode != 0) {
				return retCode;
			}

			// name, target_type, paas_zone and members use "=s"; description and the three
			// key=value lists use ":s".
			String optionSpec = POOL_NAME_KEY + "=s"+ "," + POOL_TARGET_TYPE_KEY + 
					"=s"+ "," + PAAS_ZONE_NAME_KEY + "=s"+ "," + MEMBERS_KEY + "=s" + "," +
					DESCRIPTION_KEY + ":s" + "," + FILTERS_KEY + ":s" + "," + CONSTRAINTS_KEY + ":s" + "," +
					PROPERTIES_KEY + ":s";

			CommandOptions opt = new CommandOptions(optionSpec);

			retCode = valOptions(command, opt, err);
			if (retCode != 0) {
				return retCode;
			}

			String poolName = opt.getStringArg(POOL_NAME_KEY);
			String poolTargetType = opt.getStringArg(POOL_TARGET_TYPE_KEY);
			String paasZoneName = opt.getStringArg(PAAS_ZONE_NAME_KEY);
			String members = opt.getStringArg(MEMBERS_KEY);
			String filters = opt.getStringArg(FILTERS_KEY);
			String constraints = opt.getStringArg(CONSTRAINTS_KEY);
			String description = opt.getStringArg(DESCRIPTION_KEY);
			String properties = opt.getStringArg(PROPERTIES_KEY);

			List<String> membersList = strToList(members);

			List<String> tempConstraintsList = strToList(constraints);

			Map<String,String> constraintsMap = new HashMap<String,String>();

			for (String constraint : tempConstraintsList) {
				// Entries are split on every "=" and used only with exactly two parts. "a=b=c"
				// (three parts) and "a=" (one part, since split drops trailing empty strings) are
				// skipped without an error. "=b" or "a= " reaches the blank check and fails with
				// POOL_CONSTRAINT_FORMAT_ERROR.
				String[] constraintKeyVal = constraint.split("=");
				String constraintKey = null;
				String constraintVal = null;
				if (constraintKeyVal.length == 2) {
					constraintKey = constraintKeyVal[0];
					constraintVal = constraintKeyVal[1];
					if ((constraintKey != null && constraintKey.trim().length() <= 0) || ((constraintVal != null && constraintVal.trim().length() <= 0))) {
						printInternalErrorMsg("POOL_CONSTRAINT_FORMAT_ERROR");
						return 254;
					} else {
						// Keys and values are trimmed before storing, and a repeated key keeps its
						// last value.
						constraintsMap.put(constraintKey.trim(),constraintVal.trim());
					}
				}
			}

			// Member constraints are parsed like placement constraints, but split on the first "="
			// only, so "a=b=c" keeps "b=c" and "a=" fails; they report POOL_CRITERIA_FORMAT_ERROR.
			List<String> filtersList = strToList(filters);

			Map<String,String> filterMap = new HashMap<String,String>();

			for (String filter : filtersList) {
				String[] filterKeyVal = filter.split("=", 2);
				String filterKey = null;
				String filterVal = null;
				if (filterKeyVal.length == 2) {
					filterKey = filterKeyVal[0];
					filterVal = filterKeyVal[1];
					if ((filterKey != null && filterKey.trim().length() <= 0) || ((filterVal != null && filterVal.trim().length() <= 0))) {
						printInternalErrorMsg("POOL_CRITERIA_FORMAT_ERROR");
						return 254;
					} else {
						filterMap.put(filterKey.trim(),filterVal.trim());
					}
				}
			}

			List<String> propertiesList = strToList(properties);

			Map<String,String> propertiesMap = new HashMap<String,String>();

			for (String property : propertiesList) {
				// Properties are split on every "=" with no length check: "a=b=c" stores a to b
				// and drops c. "a" or "a=" leaves one part, so reading index 1 throws, and the
				// generic catch returns 254 with CLI-20001.
				String[] propertyKeyVal = property.split("=");
				String propertyKey = null;
				String propertyVal = null;
				propertyKey = propertyKeyVal[0];
				propertyVal = propertyKeyVal[1];
				if ((propertyKey != null && propertyKey.trim().length() <= 0) || ((propertyVal != null && propertyVal.trim().length() <= 0))) {
					// Blank property keys or values report the same POOL_CRITERIA_FORMAT_ERROR as
					// member constraints.
					printInternalErrorMsg("POOL_CRITERIA_FORMAT_ERROR");
					return 254;
				} else {
					propertiesMap.put(propertyKey.trim(),propertyVal.trim());
				}
			}

			SoftwarePool poolInstance = new SoftwarePool(poolName, description, poolTargetType, paasZoneName, membersList, constraintsMap, filterMap, propertiesMap);

			int retValue = SoftwarePoolManager.createPool(poolInstance);

			if (retValue == 0) {
				printInfoMsg("POOL_CREATE_SUCCESS", new String[]{poolName});
				return 0;
			}
			printErrorMsg("POOL_CREATE_FAILURE");
			return 254;

		} catch (UnSupportedOperationException uex) {
			printErrorMsg("POOL_CREATE_VAL_PROPERTIES_FAILURE");
			return 254;
		
		} catch (SSADataValidationException valEx) {
			printExceptionMsg(valEx);
			return 801;
		} catch (Exception e) {
			s_log.severe("Error occured while creating the Software Pool : ",e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}

	}

}
