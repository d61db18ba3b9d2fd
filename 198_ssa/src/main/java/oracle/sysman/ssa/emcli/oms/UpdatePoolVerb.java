/*
 * Implements an emcli verb that updates a software pool. Once the base verb's checks pass, it
 * reads the pool name and target type plus the optional member, description, constraint and
 * property options. It turns the option strings into lists through strToList and turns constraints
 * and properties into key=value maps. It then hands a new SoftwarePool and the removal list to
 * SoftwarePoolManager.updatePool. It returns 0 on success, 801 for a data validation exception,
 * and 254 for a blank constraint or property side, a failed update or any other exception.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

public class UpdatePoolVerb extends SsaVerb {

	/**
	 * Option names as typed on the command line; the same constants are the keys used to read
	 * values back from CommandOptions.
	 */
	private static final String POOL_NAME_KEY= "name";
	private static final String POOL_TYPE_KEY= "target_type";
	private static final String DESCRIPTION_KEY= "description";
	private static final String ADD_MEMBERS_KEY = "add_members";
	private static final String REMOVE_MEMBERS_KEY = "remove_members";
	private static final String CONSTRAINTS_KEY = "placement_constraints";
	private static final String PROPERTIES_KEY = "properties";

	@Override
	public int execute(Command cmd, PrintStream out, PrintStream err)  {
		try {
			//validate parameters
			int retCode = super.execute(cmd, out,err );
			// A non-zero code from the base verb's checks is returned as is, so nothing is parsed
			// or updated.
			if( retCode != 0 )
			{
				return retCode;
			}

			//parse command options
			String optionSpec = POOL_NAME_KEY +"=s,"+POOL_TYPE_KEY+"=s,"
	                +ADD_MEMBERS_KEY+":s,"+REMOVE_MEMBERS_KEY+":s,"+DESCRIPTION_KEY+":s,"+CONSTRAINTS_KEY+":s,"+PROPERTIES_KEY+":s";
	       // name and target_type are declared with '=s' and the other five options with ':s'.
	       CommandOptions opt = new CommandOptions(optionSpec);
	       // A non-zero return code from readOptions stops the command with that code.
	       retCode = valOptions(cmd, opt, err);
	       if( retCode != 0 )
	       {
	    	   return retCode;
	       }

	       String poolName = opt.getStringArg(POOL_NAME_KEY);
	       String poolTargetType = opt.getStringArg(POOL_TYPE_KEY);
	       String addMembers =opt.getStringArg(ADD_MEMBERS_KEY);
	       String removeMembers =opt.getStringArg(REMOVE_MEMBERS_KEY);
	       String constraints =opt.getStringArg(CONSTRAINTS_KEY);
	       String description =opt.getStringArg(DESCRIPTION_KEY);
	       String properties =opt.getStringArg(PROPERTIES_KEY);


	       // Constraints and properties are first split into entries by strToList, then each entry
	       // is split on '='.
	       List<String> addMembersList = strToList(addMembers);
	       List<String> removeMembersList = strToList(removeMembers);
	       List<String> tempConstraintsList = strToList(constraints);
	       Map<String,String> constraintsMap = new HashMap<String,String>();

	       for(String constraint : tempConstraintsList) {
                       String[] constraintKeyVal = constraint.split("=");
                       String constraintKey=null, constraintVal=null;
                       // String.split drops trailing empty parts, so 'zone=' gives one part and
                       // 'a=b=c' gives three, and both are skipped silently; '=east' gives two
                       // parts with an empty key and reaches the check below.
                       if(constraintKeyVal.length == 2) {
                               constraintKey = constraintKeyVal[0];
                               constraintVal = constraintKeyVal[1];

                               if( ((constraintKey != null) && (constraintKey.trim().length() <= 0))
                                      || ((constraintVal != null) && (constraintVal.trim().length() <= 0)) ) {
                                       // only trim white spaces and then check to see if strings are empty or not.
                                       printInternalErrorMsg("POOL_CONSTRAINT_FORMAT_ERROR");
                                       return 254;
                               }
                               // Both sides are stored trimmed, so ' zone = east ' becomes zone
                               // mapped to east; a repeated key keeps the later value.
                               constraintsMap.put(constraintKey.trim(), constraintVal.trim());
                       }
	       }

	       List<String> propertiesList = strToList(properties);
	       Map<String,String> propertiesMap = new HashMap<String,String>();
	       for(String property : propertiesList) {
                       // Properties follow the same key=value rules as constraints but report
                       // POOL_CRITERIA_FORMAT_ERROR when a side is blank.
                       String[] propertyKeyVal = property.split("=");
                       String propertyKey=null, propertyVal=null;
                       if(propertyKeyVal.length == 2) {
                               propertyKey = propertyKeyVal[0];
                               propertyVal = propertyKeyVal[1];

                               if( ((propertyKey != null) && (propertyKey.trim().length() <= 0))
                                      || ((propertyVal != null) && (propertyVal.trim().length() <= 0)) ) {
                                       // only trim white spaces and then check to see if strings are empty or not.
                                       printInternalErrorMsg("POOL_CRITERIA_FORMAT_ERROR");
                                       return 254;
                               }
                               propertiesMap.put(propertyKey.trim(), propertyVal.trim());
                       }
               }

	       // Members to add travel inside the pool object, while members to remove are passed
	       // separately to updatePool.
	       SoftwarePool poolInstance = new SoftwarePool(poolName, description, poolTargetType, addMembersList, constraintsMap, propertiesMap);
	       int retValue = SoftwarePoolManager.updatePool(poolInstance, removeMembersList);
	       // Only a zero result from updatePool counts as success; any other value prints a
	       // failure and yields 254.
	       if(retValue == 0) {
			printInfoMsg("POOL_UPDATE_SUCCESS", new String [] {poolName});
			return 0;
	       }
	       printErrorMsg("POOL_UPDATE_FAILURE");
	       return 254;

		} catch (SSADataValidationException valEx) {
			// Validation failures print the exception's own message and return 801, distinct from
			// the 254 used for other failures.
			printExceptionMsg(valEx);
			return 801;
		} 
		catch (Exception e) {
			// Any other exception is logged with its stack and reported through the generic
			// CLI-20001 message.
			s_log.severe("Error occured while updating the Software Pool : ", e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}

	} // execute()

} // UpdatePoolVerb
