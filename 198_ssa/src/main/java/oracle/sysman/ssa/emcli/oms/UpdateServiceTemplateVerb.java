/*
 * Implements an emcli verb that updates a service template. It reads the template name, service
 * family, pool target type and the optional role, pool, description and executable-data options.
 * From these it builds a Template holding added and removed roles and pools and passes it to
 * ServiceTemplateManager.updateServiceTemplate. Pool names are resolved to target GUIDs with the
 * given pool type, and the data option is parsed as JSON into executable metadata; failures in
 * either become an SSADataValidationException, which execute reports with code 1001. Success
 * returns 0, and a non-zero manager result or any other exception returns 254.
 */
package oracle.sysman.ssa.emcli.oms;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceExecutableMetaEntity;
import oracle.sysman.ssa.cloudapi.utils.DataTransformUtils;

/**
 * Class to update template from the service template using emcli.
 */

public class UpdateServiceTemplateVerb extends SsaVerb {

	//SDK error code for service template
	public static final int SERVICE_TEMPLATE_VALIDATION_ERROR = 1001;
	/**
	 * Option names on the command line, also used as the keys when reading values from
	 * CommandOptions.
	 */
	private static final String SERVICE_TEMPLATE_NAME_KEY= "name";
	private static final String SERVICE_FAMILY_NAME_KEY= "service_family";
	private static final String POOLS_ADD_KEY= "add_software_pools";
	private static final String POOLS_REMOVE_KEY= "remove_software_pools";
	private static final String DESCRIPTION_KEY= "description";
	private static final String ROLES_ADD_KEY= "add_roles";
	private static final String ROLES_REMOVE_KEY= "remove_roles";
	private static final String POOLS_TYPE= "pool_target_type";
	private static final String EXECUTABLE_DATA= "data";

	/**
	 * Splits a comma-separated role string into Role objects with a null second argument; null or
	 * empty input yields null rather than an empty list. For example "r1,r2" gives two roles, and
	 * "r1,,r2" gives three, the middle one with an empty name.
	 */
	private List<Role> convertToRoles(String roles) {
		List<Role> list = null;

		if( roles!=null && roles.length()>0 ) {
			list = new LinkedList<Role>();

			String [] rolelist = roles.split(",");
			for (String role : rolelist) {
				list.add(new Role(role, null));
			}
		}

		return list;
	}

	/**
	 * Resolves each comma-separated pool name to its target GUID for the given pool type and wraps
	 * it in a UserPool whose other fields are null; null or empty input yields null. A lookup
	 * failure for any name aborts the whole call with an SSADataValidationException naming that
	 * pool, so no partial list is returned.
	 */
	private List<UserPool> getUserPools(String pools, String poolType) throws Exception {
		List<UserPool> list = null;

		if( pools!=null && !pools.isEmpty() ) {
			list = new LinkedList<UserPool>();

			String [] poollist = pools.split(",");
			for (String poolname: poollist)	{
				try {
					String poolId = SSAModelUtil.getTargetGuid(poolname, poolType);
					list.add(
							new UserPool(null, null, poolId, null, null, null, null, null, null));
				}catch (InvalidEntityException e) {
					throw new SSADataValidationException(
							LocalizableString.getConstant("Invalid Software Pool \""+poolname+"\" or Invalid Pool Target Type \""+poolType+"\"."));
				} catch (SQLException e) {
					throw new SSADataValidationException(
							LocalizableString.getConstant("Failed to process Software Pool \""+poolname +"\" or Invalid Pool Target Type"+poolType+"\"."));
				}
			}
		}

		return list;
	}

	@Override
	public int execute(Command cmd, PrintStream out, PrintStream err) {
		try {
			//validate parameters
			int retCode = super.execute(cmd, out,err );
			// A non-zero code from the base verb's checks is returned at once.
			if( retCode != 0 )
			{
				return retCode;
			}

			//parse command options
			String optionSpec =
				SERVICE_TEMPLATE_NAME_KEY+"=s,"+
				SERVICE_FAMILY_NAME_KEY+"=s,"+
				POOLS_TYPE+"=s,"+
		                POOLS_ADD_KEY+":s,"+
				POOLS_REMOVE_KEY+":s,"+
		                ROLES_ADD_KEY+":s,"+ROLES_REMOVE_KEY+":s,"+
		                DESCRIPTION_KEY+":s,"+
				EXECUTABLE_DATA+":s";

			// Template name, service family and pool target type are declared with '=s', the
			// remaining six options with ':s'.
			CommandOptions opt = new CommandOptions(optionSpec);
			retCode = opt.readOptions(cmd.getOptions(), super.m_locale);

			String templateName = opt.getStringArg(SERVICE_TEMPLATE_NAME_KEY);
			String serviceFamily = opt.getStringArg(SERVICE_FAMILY_NAME_KEY);

			String rolesAdd = opt.getStringArg(ROLES_ADD_KEY);
			String rolesRemove = opt.getStringArg(ROLES_REMOVE_KEY);
			String poolsAdd = opt.getStringArg(POOLS_ADD_KEY);
			String poolsRemove = opt.getStringArg(POOLS_REMOVE_KEY);
			String description = opt.getStringArg(DESCRIPTION_KEY);
			String content = opt.getStringArg(EXECUTABLE_DATA);
			String pooltype = opt.getStringArg(POOLS_TYPE);
	
			Template template = new Template();
			// setDescription is called only when the option was supplied.
			if (description != null) {
				template.setDescription(description);
			}
			template.setName(templateName);
			template.setServiceFamily(serviceFamily);

			// Role lists are null when the matching option was omitted, and the template receives
			// them that way.
			template.setRolesAdded( convertToRoles(rolesAdd) );
			template.setRolesRemoved( convertToRoles(rolesRemove) );

			// Both pool lookups use the same pooltype, so pools to add and to remove must share
			// one target type; an unknown name or type ends the command with 1001.
			template.setPoolsAdded( getUserPools(poolsAdd, pooltype) );
			template.setPoolsRemoved( getUserPools(poolsRemove, pooltype) );

			if (content != null) {
				// Unknown JSON fields are ignored instead of failing the parse, so only malformed
				// input or a failed conversion raises an error here.
				ObjectMapper mapper = new ObjectMapper();
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				ServiceExecutableMetaData md = null;
				try {
					ServiceExecutableMetaEntity e = mapper.readValue(content,
							ServiceExecutableMetaEntity.class);
					md = DataTransformUtils.convertServiceExecutableMetaEntity(e);
					// The converted metadata is given the service family taken from the command
					// line.
					md.setServiceFamily(serviceFamily);
					template.setServiceExecutableMetaData(md);
				} catch (Exception e) {
					// Parse and conversion errors are logged, first the message and then the full
					// exception, and rethrown as a validation error so execute returns 1001 with
					// "Invalid Input File".
					s_log.severe("Error occured while updating the Service Template : ", new Object[]{e.getMessage()} );
					s_log.severe("Error occured while updating the Service Template L : ", e);
					throw new SSADataValidationException(
							LocalizableString.getConstant("Invalid Input File"));
				}
			}

			int retvalue = ServiceTemplateManager.updateServiceTemplate(template);
			// Only a zero result from updateServiceTemplate means success.
			if(retvalue == 0) {
				printInfoMsg("SERVICE_TEMPLATE_UPDATE_SUCCESS", new String[] {templateName});
				return 0;
			}

			printErrorMsg("SERVICE_TEMPLATE_UPDATE_FAILURE");
			return 254;

		} catch (SSADataValidationException valEx) {
			// Validation errors from pool lookup or data parsing print their message and map to
			// SERVICE_TEMPLATE_VALIDATION_ERROR.
			printExceptionMsg(valEx);
			return SERVICE_TEMPLATE_VALIDATION_ERROR;
		} catch (Exception e) {
			// Any other failure is logged with its stack and reported with the generic CLI-20001
			// message.
			s_log.severe("Error occured while updating the Service Template : ", e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}

	} // execute()

} // UpdateServiceTemplateVerb
