/*
 * Creates a service template from emcli options. execute fills a Template with the name,
 * description, family, type and template type. setRoles adds the roles, and getUserPools resolves
 * the software pool names to pool ids. When data is given, getExecutableMetaData parses it as JSON
 * into executable metadata. ServiceTemplateManager.createServiceTemplate then decides the outcome:
 * 0 prints SERVICE_TEMPLATE_CREATE_SUCCESS and returns 0, and anything else returns 254. Bad pools
 * and unparsable data surface as SSADataValidationException and return
 * SERVICE_TEMPLATE_VALIDATION_ERROR; other exceptions are logged and return 254.
 */
package oracle.sysman.ssa.emcli.oms;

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

public class CreateServiceTemplateVerb extends SsaVerb {
	
	/**
	 * Exit code for data validation failures, including an unknown pool, a failed pool lookup and
	 * unparsable executable data.
	 */
	static public final int SERVICE_TEMPLATE_VALIDATION_ERROR = 1001;
	private static final String SERVICE_TEMPLATE_NAME_KEY = "name";
	private static final String SERVICE_FAMILY_NAME_KEY = "service_family";
	private static final String SERVICE_TYPE_KEY = "service_type";
	private static final String POOLS_KEY = "software_pools";
	private static final String DESCRIPTION_KEY = "description";
	private static final String ROLES_KEY = "roles";
	private static final String EXECUTABLE_DATA = "data";
	private static final String POOLS_TYPE = "pool_target_type";
	private static final String SERVICE_TEMPLATE_TYPE_KEY = "service_template_type";

	@SuppressWarnings("unchecked")
	public int execute(Command command, PrintStream out, PrintStream err) {

		try {

			int retCode = super.execute(command, out, err);

			if (retCode != 0) {
				return retCode;
			}

			// service_template_type, roles and description use ":s"; all other options use "=s".
			String optionSpec = SERVICE_TEMPLATE_NAME_KEY + "=s"+ "," + SERVICE_FAMILY_NAME_KEY + "=s" + "," +
								SERVICE_TYPE_KEY + "=s" + "," + SERVICE_TEMPLATE_TYPE_KEY + ":s" + "," +
					            POOLS_KEY + "=s" + "," + POOLS_TYPE + "=s" + "," + ROLES_KEY + ":s" + "," + DESCRIPTION_KEY + ":s" + "," + 
					            EXECUTABLE_DATA + "=s";

			CommandOptions opt = new CommandOptions(optionSpec);

			retCode = opt.readOptions(command.getOptions(), m_locale);

			String templateName = opt.getStringArg(SERVICE_TEMPLATE_NAME_KEY);
			String serviceFamily = opt.getStringArg(SERVICE_FAMILY_NAME_KEY);
			String serviceType = opt.getStringArg(SERVICE_TYPE_KEY);
			String roles = opt.getStringArg(ROLES_KEY);
			String pools = opt.getStringArg(POOLS_KEY);
		    String pooltype = opt.getStringArg(POOLS_TYPE);
			String description = opt.getStringArg(DESCRIPTION_KEY);
			String input = opt.getStringArg(EXECUTABLE_DATA);
			String serviceTemplateType = opt.getStringArg(SERVICE_TEMPLATE_TYPE_KEY);
			
	
			Template template = new Template();
			template.setName(templateName);
			template.setDescription(description);
			template.setServiceFamily(serviceFamily);
			template.setServiceType(serviceType);
			template.setServiceTemplateType(serviceTemplateType);
        
			setRoles(template, roles);
		
			// A null or empty pools option yields a null list, which is set on the template as is.
			List<UserPool> list = getUserPools(pools, pooltype);
			
			template.setPools(list);
			
			if (input != null)  {
				 // Deserialize the ServiceExecutableMetaEntity as a ServiceExecutableMetaData and set it on the template
				ServiceExecutableMetaData md = getExecutableMetaData(input);
				// Family and type are set after conversion, so the metadata carries the values
				// given on the command line.
				md.setServiceFamily(serviceFamily);
				md.setServiceType(serviceType);
				template.setServiceExecutableMetaData(md);
			}

			
			int retvalue = ServiceTemplateManager.createServiceTemplate(template);

			if (retvalue == 0) {
				printInfoMsg("SERVICE_TEMPLATE_CREATE_SUCCESS", new String[]{templateName});
				return 0;
			}
			printErrorMsg("SERVICE_TEMPLATE_CREATE_FAILURE");
			return 254;

		} catch (SSADataValidationException valEx) {
			printExceptionMsg(valEx);
			return SERVICE_TEMPLATE_VALIDATION_ERROR;
		} catch (Exception e) {
			s_log.severe("Error occured while creating Service Template : ",e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}
	}

	/**
	 * Splits roles on commas without trimming, so "a, b" gives roles "a" and " b", and each Role
	 * gets a null second argument. A null or empty string leaves the template's roles untouched.
	 */
	private void setRoles(Template template, String roles) {
		if (roles != null && roles.length() > 0) {
			List<Role> list = new LinkedList<Role>();
			String[] rolelist = roles.split(",");
			for(String role : rolelist) {
				list.add(new Role(role, null)); 
			}
			
			template.setRoles(list);
		}
	}
	
	/**
	 * Reads the JSON as a ServiceExecutableMetaEntity and converts it with DataTransformUtils. Any
	 * exception from either step, malformed JSON included, becomes an SSADataValidationException
	 * with the text "Invalid Input File", so execute returns 1001.
	 */
	private ServiceExecutableMetaData getExecutableMetaData(String jsonInput) throws SSADataValidationException {
		ObjectMapper mapper = new ObjectMapper(); 
		ServiceExecutableMetaData md = null; 
		try {
			ServiceExecutableMetaEntity e = mapper.readValue(jsonInput, ServiceExecutableMetaEntity.class);
			md = DataTransformUtils.convertServiceExecutableMetaEntity(e);
		} catch (Exception e) {
			throw new SSADataValidationException(LocalizableString.getConstant("Invalid Input File")); 
		}
		
		return md; 
	}
	
	/**
	 * Resolves each comma-separated pool name, untrimmed, to its target GUID with
	 * SSAModelUtil.getTargetGuid under the one given pool type, and wraps the id in a UserPool
	 * whose other fields are null. InvalidEntityException and SQLException become
	 * SSADataValidationException naming the pool and type, and stop at the first bad name. Other
	 * exceptions reach the generic catch in execute.
	 */
	private List<UserPool> getUserPools(String pools, String poolType) throws Exception {
		List<UserPool> list = null; 
		
		if (pools != null && !pools.isEmpty()) {
			list = new LinkedList<UserPool>(); 
			String[] poollist = pools.split(",");
			for(String poolname : poollist) { 
				try {
					String poolId = SSAModelUtil.getTargetGuid(poolname, poolType); 
					
					list.add(new UserPool(null, null, poolId, null, null, null, null, null, null)); 					
				} catch (InvalidEntityException e) {
				  throw new SSADataValidationException(LocalizableString.getConstant("Invalid Software Pool " + "\"" + poolname + "\"" + " or Invalid Pool Target Type" + " \"" + poolType + "\"" + "."));
				} catch (SQLException e) {
					  throw new SSADataValidationException(LocalizableString.getConstant("Failed to process Software Pool " + "\"" + poolname + "\"" + " or Invalid Pool Target Type" + " \"" + poolType + "\"" + "."));	
				}

			}
		}
		
		return list; 
	}


}
