/*
 * Static helpers used by the self-service console's model beans. They validate VM and product
 * input into lists of SSAErrorCode and turn those codes into Faces messages, look up localized
 * bundle text and wrap failures in EM exceptions, and do timestamp arithmetic, ADF binding and
 * navigation access, and disk and NIC conversion. They also build the software-library entity
 * selector, commit or roll back transactions, and run manager and agent version checks as the
 * cloud engine user. Network loading reads a zone's networks and the profiles the user may use,
 * then fills the wizard's network detail bean. Most methods read the thread's EMExecutionContext
 * for locale, user or connection, so a request context must already be in place.
 */
package oracle.sysman.ssa.console.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.common.SSANWProfileData;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSAErrorHandler;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.operation.SharedDisk;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyNetworkDetails;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.request.kubernetes.SSAKubeClusterNetworkDetails;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

/**
 * Class to provide helper methods for model beans
 */
public class SSAModelUtil 
{
	/**
	 * String represents the location of the resource file holding keys for SSA Console
	 */
	public static final String		SSA_CONSOLE_UI_PROPERTIES_FILE			= "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
	/**
	 * The GUID is bound as hex text and converted with hextoraw, so callers pass the GUID string,
	 * not raw bytes.
	 */
	private static final String GET_TARGET_DETAILS = "SELECT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID=hextoraw(?)";
	/**
	 * The IN list has a single placeholder, so each execution matches one zone name; getZoneStatus
	 * binds and runs the statement once per zone and gathers the rows into one map.
	 */
	private static final String	GET_ZONE_STATUS	= "SELECT A.TARGET_NAME , B.CURRENT_STATUS FROM MGMT_TARGETS A , MGMT_CURRENT_AVAILABILITY B WHERE A.TARGET_GUID = B.TARGET_GUID AND A.TARGET_TYPE = 'oracle_vm_zone' AND A.TARGET_NAME IN (?)";
	/**
	 * Result-set column labels read back from GET_ZONE_STATUS rows; they must match the select
	 * list.
	 */
	private static final String	TARGET_NAME	= "TARGET_NAME";
	private static final String	CURRENT_STATUS	= "CURRENT_STATUS";
    
      /**
       * One shared logger for every static helper here; the severe calls pass the throwable or an
       * empty argument array.
       */
      private static Logger logger = Logger.getLogger(SSAModelUtil.class);
     
 
    /**
     * Public label constants kept with the helpers so other console classes share one spelling.
     */
    public static final String SSA_ANY_NETWORK_QOS = "Any Network Type";
    public static final String SSA_ANY_BACKEND_NETWORK = "System Assigned";   
    final public static String EM_SYSMAN_USER = "SYSMAN";
    public final static String OVMANAGER_VERSION_331 = "3.3.1";   

	/**
	 * Determine if the input string is empty
	 * 
	 * @param inputStr
	 *            The string to check
	 * @return A boolean indicating if the string is empty
	 */
	public static boolean isEmpty(String inputStr)
	{
		// Trimming makes whitespace-only input count as empty, e.g. "   " gives true while " a "
		// gives false.
		if ((inputStr == null) || inputStr.trim().isEmpty()) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * Determine if the input array is empty
	 * 
	 * @param objArray
	 *            The array to check
	 * @return A boolean indicating if the array is empty
	 */
	public static boolean isEmpty(Object [] objArray)
	{
		// Null and zero-length arrays are treated the same, so callers can pass an array straight
		// from a getter without a null check.
		if ((objArray == null) || (objArray.length ==0)) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * Determine if the input object is null or its string form is empty
	 * 
	 * @param objStr
	 *            The object to check
	 * @return A boolean indicating if the object is empty
	 */
	public static boolean isEmpty(Object objStr)
	{
		// Integer and other boxed values resolve to this overload, so a null Integer is empty but
		// a non-null Integer such as 0 gives "0" and is not empty. An object whose toString is
		// blank also counts as empty.
		if (objStr == null) {
			return true;
		} else {
			return isEmpty(objStr.toString());
		}

	}

	/**
	 * Determine if the input collection is empty
	 * 
	 * @param coll
	 *            The collection to check
	 * @return A boolean indicating if the collection is empty
	 */
	public static boolean isEmpty(Collection coll)
	{
		// A null collection counts as empty, so callers need no separate null check.
		if ((coll == null) || (coll.isEmpty())) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * Mask null with zero intger
	 * 
	 * @param input
	 *            The input object
	 * @return A masked integer
	 */
	public static int maskNullInteger(Integer input)
	{
		// Lets arithmetic treat an unset Integer as zero instead of failing on unboxing.
		return (input == null) ? 0 : input.intValue();
	}
	
	/**
	 * Mask empty list with a new ArrayList
	 * 
	 * @param  The list to check
	 * @return A non-null list
	 */
	public static List maskEmptyList(List l)
	{
		// Both null and empty lists are replaced by a new mutable ArrayList, so the result can
		// take addAll. A non-empty list is returned as the same object, not a copy.
		if (isEmpty(l)) {
			l = new ArrayList();
		}
		return l;
	}


	/**
	 * Validate the two passwords
	 * 
	 * @param password The first passoword
	 * @param confirmPassword The second password
	 * @return A list of errors
	 */
	public static List<SSAErrorCode>   validatePasswords(String password, String confirmPassword, boolean isVNCPasswpord)
	{
		// Codes accumulate, but at most two are added. An empty field adds its own code and
		// suppresses the mismatch check. For example, password "" and confirm "x" give only the
		// -001 code.
		List<SSAErrorCode> errorCodes = new ArrayList<SSAErrorCode>();
		boolean passwordEmpty          = false;
		boolean cnofirmPasswordEmpty   = false;
		if (isEmpty(password)) {
			// The flag picks the code family: VNC passwords get vncpasswd-* codes, root passwords
			// get rootpasswd-* codes, with the same numbering for each kind of failure.
			if (isVNCPasswpord) {
				errorCodes.add(new SSAErrorCode("vncpasswd-001"));
			} else {
				errorCodes.add(new SSAErrorCode("rootpasswd-001"));
			}
			passwordEmpty = true;
		}
		if (isEmpty(confirmPassword)) {
			if (isVNCPasswpord) {
				errorCodes.add(new SSAErrorCode("vncpasswd-002"));
			} else {
				errorCodes.add(new SSAErrorCode("rootpasswd-002"));
			}
			cnofirmPasswordEmpty = true;
		}
		
		/*
		 * There is no need for checking further
		 */
		if ((!passwordEmpty) && (!cnofirmPasswordEmpty)) {
			// The mismatch is compared only when both values are non-blank. equals is exact and
			// case-sensitive, so "Abc" and "abc" add the -003 code.
			if (!password.equals(confirmPassword)) {
				if (isVNCPasswpord) {
					errorCodes.add(new SSAErrorCode("vncpasswd-003"));
				} else {
					errorCodes.add(new SSAErrorCode("rootpasswd-003"));
				}
			}
		}
		return errorCodes;
	}
	
	/**
	 * Validate the input value of memory
	 * 
	 * @param memory The input value of memory
	 * @return A list of errors
	 */
	public static List<SSAErrorCode>   validateMemory(Integer memory)
	{
		List<SSAErrorCode> errorCodes = new ArrayList<SSAErrorCode>();
		
		/*
		 * Check for empty
		 */
		if (isEmpty(memory)) {
			// isEmpty resolves to the Object overload here, so only a null Integer adds mem-001;
			// zero is handled by the range check below.
			errorCodes.add(new SSAErrorCode("mem-001"));
		} else {
			/*
			 * Non-empty check for basic criteria
			 */
			if (memory < 64) {
				// The lower bound goes in as a message argument, so the bundle text can show it.
				// For example, memory 32 adds mem-003 with {"64"}.
				errorCodes.add(new SSAErrorCode("mem-003", new String[]{"64"}));
			}
		}
		return errorCodes;
	}
	
	/**
	 * Validate the max memory against the minimum
	 * @param maxMemory
	 * @param memory
	 * @return
	 */
	public static List<SSAErrorCode>   validateMaxMemory(Integer maxMemory, Integer memory)
	{
		List<SSAErrorCode> errorCodes = new ArrayList<SSAErrorCode>();

		/*
		 * Check for empty
		 */
		if (isEmpty(maxMemory)) {
			// A null maximum adds only mem-005, and the comparison with the memory value is
			// skipped.
			errorCodes.add(new SSAErrorCode("mem-005"));
		} else { 
			/*
			 * Non-empty check for basic data
			 */
			if (maxMemory < 64) {
				// The floor check and the comparison below are independent, so both codes can be
				// added. For example, max 32 with memory 64 gives mem-006 and then mem-004.
				errorCodes.add(new SSAErrorCode("mem-006", new String[]{"64"}));
			}
			
			/*
			 *  Check comparions with min-memory
			 */
			if (!isEmpty(memory)) {
				// The comparison runs only when memory is set. Memory 2048 with max 1024 adds
				// mem-004 with arguments {"2048", "1024"}, in that order.
				if (maxMemory < memory) {
					errorCodes.add(new SSAErrorCode("mem-004", new String[]{memory+"",  maxMemory +""}));
				}
			}
		}

		return errorCodes;
	}

	
	/**
	 * Validate the max CPU count against the CPU count
	 * @param maxCpu
	 * @param cpu
	 * @return
	 */
	public static List<SSAErrorCode>   validateMaxCpu(Integer maxCpu, Integer cpu)
	{
		List<SSAErrorCode> errorCodes = new ArrayList<SSAErrorCode>();

		/*
		 * Check for empty
		 */
		if (isEmpty(maxCpu)) {
			// A null maximum CPU count adds cpu-005 and skips the range and comparison checks.
			errorCodes.add(new SSAErrorCode("cpu-005"));
		} else { 
			/*
			 * Non-empty check for basic data
			 */
			if ((maxCpu < 1) || (maxCpu > 32)) {
				// The range is inclusive on both ends, so 1 and 32 pass while 0 and 33 add cpu-006
				// with {"1", "32"}.
				errorCodes.add(new SSAErrorCode("cpu-006", new String[]{"1", "32"}));
			}			
			/*
			 *  Check comparison with the CPU count
			 */
			if (!isEmpty(cpu)) {
				if (maxCpu < cpu) {
					// Adds cpu-004 when the limit is below the requested count, e.g. cpu 8 and max
					// 4 give arguments {"8", "4"}.
					errorCodes.add(new SSAErrorCode("cpu-004", new String[]{cpu+"",  maxCpu +""}));
				}
			}
		}

		return errorCodes;
	}
	
	
	/**
	 * Add the error messages directly to the FacesContext
	 * 
	 * @param th The throwable to add errors for
	 * @param addTopLevelMessage Add a top-level message naming the server
	 */
	public static void addValidationErrorMessages(Throwable th, boolean addTopLevelMessage)
	{
		
		// Reused for each code in the loop; it holds the bundle key found for the current code.
		String errorKey = null;
		
		/*
		 * Check for an exception of specific type
		 */
		if (th instanceof SSARequestValidationException) {
			// Only this exception type carries error codes and a server name; any other throwable
			// goes to the generic path at the end.
			SSARequestValidationException rex = (SSARequestValidationException) th;
			SSAErrorCode  []  errorCodes = rex.getErrorCodes();
			
			/*
			 * Add top-level message
			 */
			if (addTopLevelMessage) {
				// The heading is added before the per-code messages so that it comes first among
				// the messages added for this server.
				addTopLevelErrorMessage(rex.getServerName());
			} 
			
			/*
			 * Use errors or generic validation errors
			 */
			if (!isEmpty(errorCodes)) {
				for (SSAErrorCode errorCode : errorCodes) {
					// The code is mapped to a bundle key; a code with no mapping adds one generic
					// message, so two unknown codes add it twice.
					errorKey = SSAErrorHandler.getErrorMessageKeyForException(errorCode.getCode());
					if (errorKey != null) {
						String rawMessage = getStringFromResourceBundle(errorKey);
						String [] errorValues = errorCode.getErrorValues();						
						if (!isEmpty(errorValues)) {
							// Placeholders in the bundle text are filled in order from the code's
							// values, e.g. mem-004 with {"2048", "1024"} fills {0} and {1}.
							String formattedMessage = MessageFormat.format(rawMessage, (Object [])errorValues);
							// The same formatted text is passed as summary and detail, and the
							// null first argument ties the message to no component.
							SSARequestUtil.addComponentErrorMessage(null, formattedMessage, formattedMessage);
						} else {
							SSARequestUtil.addComponentErrorMessage(null, rawMessage, rawMessage);
						}
					} else {
						/*
						 * For safety - add generic validation error
						 */
						addGenericValidationErrorMessage(null);
					}
				}
			} else {
				/*
				 * For safety - add generic validation error
				 */
				addGenericValidationErrorMessage(null);
			}
		} else {
			/*
			 * Add generic validation error and log the details about the error
			 */
			addGenericValidationErrorMessage(th);
		}
	}

	
	/**
	 * Add a generic message if the actual error code was not obtained
	 */
	public static void addGenericValidationErrorMessage(Throwable th)
	{
		// The same bundle key serves as summary and detail text.
		SSARequestUtil.addComponentErrorMessageFromBundle(null, "SSA_REQUEST_WIZARD_ASSEMBLY_GENERIC_VALIDATION_ERROR", "SSA_REQUEST_WIZARD_ASSEMBLY_GENERIC_VALIDATION_ERROR");
		// The validation paths pass null, so they add the message without logging. Only unexpected
		// throwables reach the log with their stack trace.
		if (th !=null) {
			logger.severe("Exception while validating data", th);
		}
	}

	/**
	 * Add the hierarchy level error message
	 */
	public static void addTopLevelErrorMessage(String serverName)
	{
		// The bundle text takes the server name as {0}; the HTML wrapper bolds it and adds a
		// break. The summary is null, so only the detail carries it.
		String topLevelMessage = getStringFromResourceBundle("SSA_REQUEST_WIZARD_ASSEMBLY_TOP_LEVEL_ERROR");
		String formattedMessage = MessageFormat.format(topLevelMessage, serverName);
		formattedMessage = "<html><b>" + formattedMessage +"</b><br></html>";
		SSARequestUtil.addComponentErrorMessage(null, null, formattedMessage);
		
	}

	/**
	 * Function to validate the VM configuration set from the UI
	 * 
	 * @param vmBasic The VM configuration
	 * @throws SSARequestValidationException  Thrown if validation failed
	 */
	public static void validateUIData(VMBasicConfiguration vmBasic) throws SSARequestValidationException
	{
	
		/*
		 * Initialize the lists
		 */
		List<SSAErrorCode> errorCodes = maskEmptyList(null);
		/*
		 * Validate memory
		 */
		List<SSAErrorCode> memoryErrorCodes = validateMemory(vmBasic.getMemory());
		memoryErrorCodes = maskEmptyList(memoryErrorCodes);
		
		/*
		 * Validate processor
		 */
		List<SSAErrorCode> cpuErrorCodes = validateCpu(vmBasic.getNumCPUs());
		cpuErrorCodes = maskEmptyList(cpuErrorCodes);
		
		// The version check runs against the VM's name as an oracle_vm_guest target. If the lookup
		// fails, a dialog is shown and false comes back, so the limit checks below are skipped.
		boolean m_ovm311 = isOVM311(vmBasic.getVmName(), "oracle_vm_guest");
		
		if (m_ovm311) {
			/*
			 * Validate memory maximum
			 */
			List<SSAErrorCode> maxMemoryErrorCodes = validateMaxMemory(vmBasic.getMemoryLimit(), vmBasic.getMemory());
			maxMemoryErrorCodes = maskEmptyList(maxMemoryErrorCodes);
			
			/*
			 * Validate CPU
			 */
			List<SSAErrorCode> maxCpuErrorCodes = validateMaxCpu(vmBasic.getNumCPUsLimit(), vmBasic.getNumCPUs());
			maxCpuErrorCodes = maskEmptyList(maxCpuErrorCodes);
			// Limit errors are added before the memory and CPU errors, so their messages come
			// first when the exception is rendered.
			errorCodes.addAll(maxMemoryErrorCodes);
			errorCodes.addAll(maxCpuErrorCodes);
		}
		errorCodes.addAll(memoryErrorCodes);
		errorCodes.addAll(cpuErrorCodes);
		// All collected codes travel in one exception. Its server name feeds
		// addTopLevelErrorMessage when addValidationErrorMessages is asked for a heading.
		if (!isEmpty(errorCodes)) {
			String serverName = vmBasic.getVmName();
			throw new SSARequestValidationException(errorCodes.toArray(new SSAErrorCode[0]), "Validation failed for server : " + serverName , serverName);
		}

	}

	/**
	 * Validate CPU input
	 * @param cpu
	 * @return
	 */
	public static List<SSAErrorCode>   validateCpu(Integer cpu)
	{
		List<SSAErrorCode> errorCodes = new ArrayList<SSAErrorCode>();
		
		// As with memory, only a null Integer counts as empty here.
		if (isEmpty(cpu)) {
			errorCodes.add(new SSAErrorCode("cpu-001"));
		} else {
			// Same 1 to 32 inclusive range as the maximum CPU check, but it reports cpu-003.
			if ((cpu < 1) || (cpu > 32)) {
				errorCodes.add(new SSAErrorCode("cpu-003", new String[]{"1", "32"}));
			}
		}

		return errorCodes;
		
	}
	/**
	 * VAlidate the product configuration data
	 * @param prodConfigs
	 * @return
	 */
	public static List<SSAErrorCode> validateProductConfiguration(List<ProductConfiguration>  prodConfigs)
	{
	  
		List<SSAErrorCode> errorCodes = new ArrayList<SSAErrorCode>();
		// A null list, null entries and entries with no property map add nothing, so an empty
		// result means no blank required properties were found.
		if (prodConfigs != null) {
			for (ProductConfiguration  configProd : prodConfigs) {
			  if (configProd != null) {
			    Map<Product.ProductProperty, String> map = configProd.getMapOfPropertyValues();
			    if (map != null) {
		        // we should not have blank values for non-optional properties
		        Set<Product.ProductProperty> mapSet = map.keySet();
		        Iterator<Product.ProductProperty> itr = mapSet.iterator();
		        while (itr.hasNext()) {
		          Product.ProductProperty prop = itr.next();
		          // A null key is skipped. Being an Object, a key whose toString is blank is
		          // skipped too.
		          if (!isEmpty(prop)) { 
		            // The value is tested with the String overload, so a required property set to
		            // spaces is also reported. Its name is the single message argument.
		            if (prop.isRequired() && isEmpty(map.get(prop))) {
		              String  errValue[] = { prop.getName() };
		              errorCodes.add(new SSAErrorCode("empty-reqd-product-property", errValue));
		            }
		          }
		        }
			    }
			  }
			}
		}
 	  return errorCodes;
	}

	
	
    /**
     * Return the internationalized string from the resource bundle
     * @param rbKey
     * @return
     */
    public static String getStringFromResourceBundle(String rbKey)
    {
        // The bundle is resolved on each call for the execution context's locale. An unknown key
        // makes getString throw MissingResourceException rather than return null.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, EMExecutionContext.getExecutionContext().getLocale());
        return resourceBundle.getString(rbKey);
    }
    
    /**
    * Return the internationalized string from the resource bundle
    * @param rbKey
    * @return
    */
   public static String getStringFromResourceBundle(String rbKey, Locale locale)
   {
       // Same lookup as above, but with an explicit locale for callers that have no execution
       // context locale to rely on.
       ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_UI_PROPERTIES_FILE, locale);
       return resourceBundle.getString(rbKey);
   }
    
    
    /**
     * Return the formatted internationalized string
     * @param rbKey
     * @param args
     * @return
     */
    public static String getStringFromResourceBundle(String rbKey, Object [] args)
    {
    	// For example, bundle text "Failed for {0}" with args {"vm1"} gives "Failed for vm1".
    	return MessageFormat.format(getStringFromResourceBundle(rbKey),  args);
    }
    
    
	/**
	 * Generic method to handle an exception and throw an EMApplicationException
	 * @param th  The low level exception
	 * @param errorRBKey The identifier to identify a string in the resource bundle that should be part of the exception text 
	 */
	public static void handleApplicationException(Throwable th, String errorRBKey)
	{
		// Never returns normally: the message joins the bundle text with the throwable's details,
		// and the original throwable is kept as the cause.
		LocalizedMessage message = createLocalizedMessage(th, errorRBKey);		
		EMApplicationException emAppEx = new EMApplicationException(MessageType.ERROR, message, message, th);			
		/*
		 * Throw EM Execution Exception
		 */
		throw emAppEx;
	}

	/**
	 * Generic method to handle an exception and throw an EMSystemException
	 * @param th  The low level exception
	 * @param errorRBKey The identifier to identify a string in the resource bundle that should be part of the exception text 
	 */
	public static void handleSystemException(Throwable th, String errorRBKey)
	{
		// Same as handleApplicationException, but it throws EMSystemException, which sets the
		// failure apart from an application-level one.
		LocalizedMessage message = createLocalizedMessage(th, errorRBKey);		
		EMSystemException emSystemEx = new EMSystemException(MessageType.ERROR, message, message, th);			
		/*
		 * Throw EM Execution Exception
		 */
		throw emSystemEx;
	}
	
	
	/**
	 * Method to throw a SystemException for a 'logical' error
	 * @param errorKey
	 */
	public static void throwEMSystemException(String errorKey)
	{
		// Used where there is no underlying throwable; the bundle text alone becomes both summary
		// and detail.
		LocalizedMessage mesaage = new LocalizedMessage(getStringFromResourceBundle(errorKey));
		throw new EMSystemException(MessageType.ERROR, mesaage, mesaage);
	}
	
	/**
	 * Method to throw an ApplicationException for a 'logical' error
	 * @param errorKey
	 */
	public static void throwEMApplicationException(String errorKey)
	{
		// Application-level counterpart of throwEMSystemException; it also never returns normally.
		LocalizedMessage mesaage = new LocalizedMessage(getStringFromResourceBundle(errorKey));
		throw new EMApplicationException(MessageType.ERROR, mesaage, mesaage);
	}


	
	/**
	 * @param th
	 * @param errorRBKey
	 * @return
	 */
	private static LocalizedMessage createLocalizedMessage(Throwable th, String errorRBKey)
	{
		// Wraps the combined text from createMessageString so both exception helpers build
		// messages the same way.
		return new LocalizedMessage(createMessageString(th, errorRBKey));
	}

    /**
     * Get quota msg from resource bundle
     * @return string: the quota error msg
     */
    public static String getQuotaErrorMsg()
    {
        // The same text serves as the error body of the quota popup built in handleQuotaException.
        return getStringFromResourceBundle( "SSA_QUOTA_ERROR_MSG");    
    }
    
    /**
     * Get quota warning msg from resource bundle
     * @return string: the quota warning msg
     */
    public static String getQuotaWarningMsg()
    {
        return getStringFromResourceBundle( "SSA_QUOTA_WARNING_MSG");     
    }
    /**
     * This function helps to pass the qotare information to quotaPopUp page
     * through the InterPageMessageBean.
     * @param qe - QuotaException contains base information to display
     * @param futureRequest - if this qe is a future request.
     */
    public static void handleQuotaException(QuotaException qe, boolean futureRequest)
    {
        // Empty defaults are overwritten in both branches below, so every popup key gets a value.
        String popupType = "";
        String msg = "";
        String icon = "";
        String title = "";
        if(futureRequest)
        {
            // A future request gets a warning with yes/no buttons; an immediate request gets an
            // error with a single OK button.
            msg = getQuotaWarningMsg();
            popupType = "yesNo";
            // The icon path is resolved from the image map through an EL expression, so it follows
            // the console's current image settings.
            icon = (String)AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.warningIcon");
            title = getStringFromResourceBundle("SSA_WARNING_TITLE");
        }
        else
        {
            msg =  getQuotaErrorMsg();
            popupType = "ok";
            icon = (String)AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.errorIcon");
            title = getStringFromResourceBundle("SSA_ERROR_TITLE");
        }        
        // Built before the bean is fetched so the list of failing resources goes into the same
        // parameter map.
        String resMsg = buildFailedQuotaResourcesStr(qe);
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();         
        // These keys are what the quota popup page reads. quotaPopupWarning is stored as a boxed
        // Boolean so the page can tell the two modes apart.
        Map params = new HashMap();
        params.put("quotaPopupMsg", msg);
        params.put("quotaPopupRes", resMsg);
        params.put("quotaPopupType", popupType);
        params.put("quotaPopupWarning", futureRequest);
        params.put("quotaPopupIcon", icon);        
        params.put("quotaPopupTitle", title);
        ipmBean.setParams(params);  
    }
    /*
     * Passes the not-enough-NIC popup data; a future request gets a warning, otherwise an error
     */
    public static void handleNotEnoughNIC(boolean futureRequest)
    {
        String popupType = "";
        String resMsg = "";
        String icon = "";
        String title = "";
        // Same warning or error split as the quota popup, but the message itself is the resource
        // text, stored under the nic-prefixed keys.
        if (futureRequest) {
            resMsg = getStringFromResourceBundle("SSA_VNIC_WARNING_MSG");
            popupType = "yesNo";
            icon = (String) AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.warningIcon");
            title = getStringFromResourceBundle("SSA_WARNING_TITLE");
        } else {
            resMsg = getStringFromResourceBundle("SSA_VNIC_ERROR_MSG");
            popupType = "ok";
            icon = (String) AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.errorIcon");
            title = getStringFromResourceBundle("SSA_ERROR_TITLE");
        }

        // The parameters travel to the next page through the current InterPageMessageBean rather
        // than through request attributes.
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        Map params = new HashMap();
        params.put("nicPopupRes", resMsg);
        params.put("nicPopupType", popupType);
        params.put("nicPopupIcon", icon);
        params.put("nicPopupTitle", title);
        params.put("nicPopupWarning", futureRequest);
        ipmBean.setParams(params);
    }
    
    /**
     * This function will help build the failed/warning quota resource list string.
     * @param qe
     * @return
     */
    private static String buildFailedQuotaResourcesStr(QuotaException qe)
    {
        // A null array still yields an empty list "<ul></ul>", so the popup always gets valid
        // markup.
        int[] problemResources = qe.getProblemResources();
        StringBuilder retVal = new StringBuilder("<ul>");
        if (problemResources != null)
        {
            String res = "";
            for (int i : problemResources)
            {
                res = "";
                // Each code adds one list item; a code not matched below adds an empty item. For
                // example, memory and CPU codes give "<ul><li>memory text</li><li>CPU
                // text</li></ul>".
                retVal.append("<li>");
                if (i == QuotaException.MEMORY_RESOURCE)
                {
                    res = getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_MEMORY");
                }
                else if (i == QuotaException.CPU_RESOURCE)
                {
                    res = getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CPU");
                }
                else if (i == QuotaException.VM_RESOURCE)
                {
                    res = getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_NO_OF_SERVERS");
                }
                else if (i == QuotaException.STORAGE_RESOURCE)
                {
                    res = getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_STORAGE");
                }
                retVal.append(res);
                retVal.append("</li>");
            }
        }
        retVal.append("</ul>");
        return retVal.toString();
    }

	/**
	 * Method to build an error message suitable for logging from a Throwable
	 * @param th
	 * @param errorRBKey
	 * @return
	 */
	public static String createMessageString(Throwable th, String errorRBKey)
	{
		// With no key the prefix stays empty, so the result starts with " : " followed by the
		// detail.
		String messageStr = "";
		if (errorRBKey != null) {
			messageStr = getStringFromResourceBundle(errorRBKey);
		}

		String detailMsgStr = "";
		// For EM application exceptions the detail comes from the exception message's detail part;
		// any null link leaves the detail empty. Other throwables use getLocalizedMessage, and th
		// must be non-null because it is dereferenced.
		if (th instanceof EMApplicationException) {
			EMApplicationExceptionMessage msg = ((EMApplicationException) th).getExceptionMessage();
			if (msg != null) {
				LocalizedMessage localMsg = msg.getDetailMessage();
				if (localMsg != null) {
					detailMsgStr = localMsg.getLocalizedMessage();
				}
			}
		} else {
			detailMsgStr = th.getLocalizedMessage();
		}
		
		/*
		 * Check if there is the underlying exception message is available
		 */
		Throwable cause = th.getCause();
		// The cause is appended after " : " when a detail exists, or becomes the whole detail
		// otherwise. A cause whose toString is blank is ignored because isEmpty takes the Object
		// overload.
		if (!isEmpty(detailMsgStr)) {
			if (!isEmpty(cause)) {
				detailMsgStr = detailMsgStr + " : " + cause;
			}
		} else {
			if (!isEmpty(cause)) {
				detailMsgStr = detailMsgStr + cause;
			}
		}
	
		// Example: key text "Load failed", detail "timeout" and cause C give "Load failed :
		// timeout : C"; with neither detail nor cause only "Load failed" is returned.
		if (!isEmpty(detailMsgStr)) {
			messageStr = messageStr + " : " + detailMsgStr;
		}
		
		return messageStr;
	}

	 /**
     * Get the user name from the execution context
     * @return
     */
    public static String getCurrentUserName()
    {
        // The user is the one bound to the current execution context, which is the identity used
        // in the privilege and profile queries below.
        return  EMExecutionContext.getExecutionContext().getEMUser();
    }
    
     /**
     * 
     * @return - get the locale from EMExecutionContext
     */
    public static Locale getLocale(){
        // Locale used for bundle lookups, calendars and time zone labels across these helpers.
        return EMExecutionContext.getExecutionContext().getLocale();
    }
    
    /**
     * 
     * @return the time zone "GMT"
     */
    public static TimeZone getGMT(){
        // Returns a fresh GMT zone, independent of the server's default zone.
        return TimeZone.getTimeZone("GMT");        
    }
 

    /**
     * This method will return the time stamp of the given date, or null if the date is null.
     * @param date
     * @return
     */
    public static Timestamp createTimestamp(Date date){
        if (date == null)
            return null;
        // The calendar is cleared and then set to the same instant, so the timestamp holds exactly
        // date.getTime() milliseconds; the locale does not shift the value.
        Calendar cal = Calendar.getInstance(getLocale());
        cal.clear();
        cal.setTimeInMillis(date.getTime());        
        return new Timestamp(cal.getTimeInMillis());
    }
    
    /**
     * helper method to get the current time as a timestamp
     * @return
     */
    public static Timestamp getCurrentTimestamp(){
        // Equivalent to a timestamp of the current system time in milliseconds.
        Date date = new Date();
        return createTimestamp(date);
    }
    
   
       
    
    /**
     * Method to return a timestamp given a start time, a number and unit of time
     * @param startTime The time to start from
     * @param timeNumber The multiplying number
     * @param timeUom The unit of measure: 0 day, 1 week, 2 month, 3 year
     * @return A timestamp
     */
    public static Timestamp  getTimestamp(Timestamp startTime, int timeNumber, int timeUom)
    {
    	 // Days are the default, so an unknown unit code falls through the switch and the amount
    	 // is added as days.
    	 int calendarField = Calendar.DAY_OF_MONTH;
    	 switch (timeUom) {
    		 case 0:
    			 calendarField = Calendar.DAY_OF_MONTH;
    			 break;
    		 case 1:
    			 calendarField = Calendar.DAY_OF_MONTH;
    			 // Weeks are turned into days, so 2 weeks adds 14 days to DAY_OF_MONTH.
    			 timeNumber = timeNumber * 7;
    			 break;
    		 case 2:
    			 calendarField = Calendar.MONTH;
    			 break;
    		 case 3:
    			 calendarField = Calendar.YEAR;
    			 break;
    	 
    	 }
    	 
         // Calendar.add carries into larger fields and clamps at the month's end, e.g. January 31
         // plus one month gives the last day of February. A negative timeNumber moves back in
         // time.
         Calendar cal = java.util.Calendar.getInstance(Locale.ENGLISH);
         cal.setTimeInMillis(startTime.getTime());
         cal.add(calendarField, timeNumber);            
         return new Timestamp(cal.getTimeInMillis());
    }
    
    /**
     * This method will return the localized time zone string for given Schedule.
     * @param sch
     * @return
     */
    public static String getTimeZoneDisplayString(Schedule sch){
        
        // The schedule must be non-null; a schedule without time zone info or region yields an
        // empty string.
        TimeZoneInfo timezoneInfo = sch.getTimeZoneInfo();
        if (timezoneInfo != null){
            String timeZoneString = timezoneInfo.getTimezoneRegion();
            if(!isEmpty(timeZoneString)){
                // One label is asked for one region, so the first array element is the localized
                // name of that region.
                String[] displayName = NLSUtil.getTZLabels(getLocale(), new String[]{timeZoneString});
                if(!isEmpty(timeZoneString)){
                    return displayName[0];
                }
            }
        }
        return "";
    } 
  
     /**
     * Find the operation binding Object   
     * @param name   - name of the operation
     * @return  OperationBinding - operation binding
     */
    public static OperationBinding findOperation(String name){
        // The operation is looked up by name in the page's current binding container.
        BindingContainer bc = getDCBindingContainer();
        return bc.getOperationBinding(name);
    }
    
    /**
     * 
     * @return - the DCBinding container.  
     */    
    public static DCBindingContainer getDCBindingContainer(){
        BindingContainer container = getBindingContainer();
        // The cast assumes the current bindings entry is an ADF data control container; any other
        // type throws ClassCastException.
        DCBindingContainer dcContainer = (DCBindingContainer)container;
        return dcContainer;
    }
    
    /**
     *  find the current oracle.binding.BindingContainer
     * @return
     */
    public static BindingContainer getBindingContainer() {
        // Reads the binding container of the page being processed, so it only works during an ADF
        // request.
        BindingContainer container = BindingContext.getCurrent().getCurrentBindingsEntry();
        return container;
    }
    

    /**
     * 
     * @param action
     */
    public static void navigateToAction(String action){
        // The null action source leaves the outcome string alone to pick the navigation rule from
        // the current view.
        FacesContext.getCurrentInstance().getApplication().getNavigationHandler().handleNavigation(FacesContext.getCurrentInstance(), null, action);
    }
    
    
    /**
     * This method filters the list of given VmSizeAdapter objects, such that only those dtos are retained whose
     * local disk size >= requested disk size
     * 
     * @param serverSizesList
     *            The list of VmSizeAdapter objects
     * @param diskSize
     *            The size of the disk
     * @return A list of VMSizeAdapter objects
     */
    public static List<SSAVmSizeObject> filterServerSizes(List<SSAVmSizeObject> serverSizesList, long diskSize)
    {
        List<SSAVmSizeObject> returnList = new ArrayList<SSAVmSizeObject>();
        // Only the first element decides the mode. An empty list, a null first element or an ops
        // center size returns the input list itself, with no filtering and no custom entry.
        if ((serverSizesList.size() > 0) && (serverSizesList.get(0) != null) && !serverSizesList.get(0).isOpsCenterSize()) {
            for (SSAVmSizeObject presetSize : serverSizesList) {
                long presetDiskSize = presetSize.getLocalStorage();
                // The comparison is inclusive, so with diskSize 20 presets with 20 and 40 of local
                // storage are kept and 10 is dropped.
                if (presetDiskSize >= diskSize){
                    returnList.add(presetSize);
                }
            }
            
            // The custom entry is appended after filtering even when no preset passed, so the
            // filtered result is never empty.
            String customTypeName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CUSTOM_INSTANCE_TYPE_LABEL");
            String customTypeDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CUSTOM_INSTANCE_TYPE_HELPTEXT");
            SelectItem customInstanceSI = new SelectItem("Custom", customTypeName, customTypeDesc);
            SSAVmSizeObject customInstanceType = new SSAVmSizeObject("Custom",customTypeDesc);
            returnList.add(customInstanceType);
      
        } else {
            // The same list object is returned, not a copy, so later changes by the caller reach
            // the caller's own list.
            returnList = serverSizesList;
        }
        
        return returnList;
    }
        
    
    /**
     * Return all shared disks that are not visible in VM specific request
     * @param vmTargetGuid
     * @param existingDisks
     * @param sharedDiskList
     * @param vmHostMap
     * @return
     * @throws Exception 
     */
    public static  List<SharedDisk> getSharedDisks(String vmTargetGuid, 
                                                              List<VirtualDiskConfiguration> existingDisks,
                                                              List<SharedDisk> sharedDiskList,
                                                              Map<String, String> vmHostMap) throws Exception 
    {
        // Stays empty when the GUID is null, in which case no context is set and the manager is
        // not queried.
        List<SharedDisk> vmSHDisks = new ArrayList<SharedDisk>();
        GuestVMManager gvmManager = GuestVMManagerFactory.getInstance().getGvmManager();
        if (vmTargetGuid != null) {
            // The virtualization context has to be set on this thread before the manager can fetch
            // the guest VM.
            setVirtualizationContext();
            GuestVM guestVM = gvmManager.getGvmByTargetGuid(vmTargetGuid);
            java.util.List<VirtualDisk>  ovmDisks = guestVM.getVirtualDisks();
                    for (VirtualDisk ovmDisk : ovmDisks) {    
                        // Only shared disks are considered; the VM's other disks are ignored.
                        if (ovmDisk.isShared()) {
                            boolean isDiskThere = false;
                            // A disk already in the request is matched by UUID; entries where
                            // either UUID is blank never match.
                            for (VirtualDiskConfiguration vDisk : existingDisks) {
                                String uuid1 = vDisk.getDiskUuid();
                                String uuid2 = ovmDisk.getUuid();
                                if (!isEmpty(uuid1) && !isEmpty(uuid2)) {
                                    if (uuid1.equals(uuid2)) {
                                        isDiskThere = true;
                                        break;
                                    }
                                }
                            }
                            // A disk not found in the request is then matched against shared disks
                            // already collected, so each shared disk is reported only once.
                            if (!isDiskThere) {
                                for (SharedDisk vDisk : sharedDiskList) {
                                    String uuid1 = vDisk.getUuid();
                                    String uuid2 = ovmDisk.getUuid();
                                    if (!isEmpty(uuid1) && !isEmpty(uuid2)) {
                                        if (uuid1.equals(uuid2)) {
                                            isDiskThere = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!isDiskThere) {                                
                                // The VM's host comes from vmHostMap by VM name and is null when
                                // the map has no entry for it.
                                VirtualDiskConfiguration diskConfig = getEditGVMVSingleDiskFromVMConfig(ovmDisk);
                                vmSHDisks.add(new SharedDisk(guestVM.getGvmName(), vmHostMap.get(guestVM.getGvmName()), diskConfig));
                            }
                        }
                    }
        }
        return vmSHDisks;
    }
    
    /**
     * Set the virtualization context
     * @throws SQLException 
     */
    private static void setVirtualizationContext() throws SQLException
    {
    	
    	// The context uses the execution context's connection and locale under the application
    	// name "SSA".
    	VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", SSAModelUtil.getLocale());
    }
    
    private static void removeVirtualizationContext()
    {
    	VirtualizationContext.removeContext();
    }
    
    /**
     * Return all disks
     * @param vmTargetGuid
     * @return
     * @throws Exception 
     */
    public static  List<VirtualDiskConfiguration> getAllDisks(String vmTargetGuid) throws Exception 
    {
        List<VirtualDiskConfiguration> vmSHDisks = new ArrayList<VirtualDiskConfiguration>();
    	setVirtualizationContext();
    	GuestVMManager gvmManager = GuestVMManagerFactory.getInstance().getGvmManager();
    	setVirtualizationContext();
    	// A null GUID returns an empty list without touching the manager's VM lookup.
    	if (vmTargetGuid != null) {
			setVirtualizationContext();
			GuestVM guestVM = gvmManager.getGvmByTargetGuid(vmTargetGuid);
			java.util.List<VirtualDisk> ovmDisks = guestVM.getVirtualDisks();
			// All of the VM's disks are converted, and each one is marked shared by the converter.
			vmSHDisks.addAll(getEditGVMVDisksFromVMConfig(ovmDisks));
		}
        return vmSHDisks;
    }

    
    /**
     * Get ovm target property value.
     * 
     * @param name
     * @param type
     * @param property
     * @return
     */
    public static String getEMTargetProperty(String name, String type, String property) throws Exception
    {
        String returnValue = null;
        // isEmpty on the entity goes through its toString, and a blank property name skips the
        // lookup and returns null.
        ManageableEntity entity = new ManageableEntity(type, name);
        EntityManager mgr = EntityManager.instance();
        if (!isEmpty(entity) && !isEmpty(property)) {
			Connection connection = EMExecutionContext.getExecutionContext().getConnection();
            // Properties are read over the execution context's connection; the first one whose
            // name matches exactly wins, and null means no match.
            TargetProperty[] props = mgr.getProperties(connection, entity);
            for (TargetProperty p : props) {
                if (property.equals(p.getName())) {
                    returnValue = p.getValue();
                    break;
                }
            }
        }
        return returnValue;
	}
    
    /**
     * Return all the disks in the request
     * @param ovmDisks
     * @return
     */
    public static List<VirtualDiskConfiguration> getEditGVMVDisksFromVMConfig(java.util.List<VirtualDisk>  ovmDisks)
    {
    	
    	// Input order is kept; a null list throws when the loop starts.
    	List<VirtualDiskConfiguration> vDisks = new ArrayList<VirtualDiskConfiguration>();
        for (VirtualDisk  ovmDisk : ovmDisks) {
        	VirtualDiskConfiguration diskConfig = getEditGVMVSingleDiskFromVMConfig(ovmDisk);
        	vDisks.add(diskConfig);
        }
    	return vDisks;
    	
    }
    
    /**
     * Returns the configuration of a single disk
     * @param ovmDisk
     * @return
     */
    public static VirtualDiskConfiguration getEditGVMVSingleDiskFromVMConfig(VirtualDisk ovmDisk)
    {
    	VirtualDiskConfiguration diskConfig = new VirtualDiskConfiguration();
		diskConfig.setDiskName(ovmDisk.getDiskName());
		diskConfig.setSizeInMB(ovmDisk.getDiskSize());
		diskConfig.setReposName(ovmDisk.getReposName());
		diskConfig.setDiskUuid(ovmDisk.getUuid());
		diskConfig.setReposUuid(ovmDisk.getReposUuid());
		// Each converted disk is marked Shared and not newly created, whatever the source disk's
		// own shared flag says.
		diskConfig.setType(VirtualDiskConfiguration.Type.Shared);
		diskConfig.setStorageType(ovmDisk.getStorageType());
		diskConfig.setNewCreated(false);
		return diskConfig;
    }
    
    /**
     * Return all the NICs in the request
     * @param netInterfaces
     * @return
     */
    public static List<VirtualNicConfiguration> getEditGVMVNicsFromVMConfig(java.util.List<VirtualInterface> netInterfaces)
    {
    	List<VirtualNicConfiguration> vNics = new ArrayList<VirtualNicConfiguration>();
        for (VirtualInterface netInterface : netInterfaces) {
        	// Each interface becomes one NIC entry carrying its name, network, MAC and network
        	// UUID, in input order.
        	VirtualNicConfiguration nicConfig = new VirtualNicConfiguration();
			nicConfig.setNicName(netInterface.getInterfaceName());
			nicConfig.setBackendNetwork(netInterface.getNetwork());
			nicConfig.setMacAddress(netInterface.getMac());
			nicConfig.setBackendNetworkUuid(netInterface.getNetworkUuid());
			vNics.add(nicConfig);
        }
        return vNics;
    }
	
	
    /**
     * Prepare the entity selector param for templates and assemblies
     * 
     * @return
     * @throws SQLException 
     * @throws ComponentException 
     */
    public static EntitySelParam prepareEntitySelectorParam() throws ComponentException, SQLException, Exception
    {
    	// Passing null means no URNs are excluded.
    	return prepareEntitySelectorParam(null);
    }
    
    /**
     * Prepare the entity selector param for templates and assemblies
     * This method excludes the templates and the assemblies of save (or deleted) status, from entity selector pop up during 
     * source update of the save/delete entity.
     * 
     * @param saveTemplateUrns
     *            - URNs to exclude, may be null
     * @return
     * @throws SQLException 
     * @throws ComponentException 
     */
    public static EntitySelParam prepareEntitySelectorParam(final List<URN> saveTemplateUrns) throws ComponentException, SQLException, Exception
    {        
  
        // The provisioning context is set on the thread before the search manager is used, since
        // filter creation runs under it.
        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
        List<UIFilter> filters = new ArrayList<UIFilter>();         
        SearchManager sm                                           = ComponentManagerFactory.getInstance().getSearchManager();
        // The virtualization top-level component type limits every search to virtualization
        // entities.
        ComponentType vtComponentType                           = ComponentType.fromInternalName(VtSwlibComponentType.VIRTUALIZATION_TOP_TYPE.getValue());
        Filter typeFilter                                          = sm.createTypeFilter(Arrays.asList(vtComponentType));

        // The template and assembly subtypes are looked up by internal name and each is wrapped in
        // its own one-element list for its subtype filter.
        ComponentSubtype templateSubType                        = vtComponentType.getSubtypeFromInternalName("Template");
        ComponentSubtype assemblySubType                        = vtComponentType.getSubtypeFromInternalName("Assembly");
        List<ComponentSubtype> allTemplateTypes = new ArrayList<ComponentSubtype>();
        List<ComponentSubtype> allAssemblyTypes = new ArrayList<ComponentSubtype>();
        allTemplateTypes.add(templateSubType);
        allAssemblyTypes.add(assemblySubType);     
       
        ORFilter hiddenFilters=sm.createORFilter();
        ANDFilter hiddenFiltersForExcludeUrn=sm.createANDFilter(); 
        ANDFilter templateComponentFilter     = sm.createANDFilter();
        ANDFilter assemblyComponentFilter     = sm.createANDFilter();
        Filter templateTypeFilter               = sm.createSubTypeFilter(allTemplateTypes);
        Filter assemblyTypeFilter               = sm.createSubTypeFilter(allAssemblyTypes);
        //search requirement => user having privilege on the component fetched by search results.
        Filter privFilter       = sm.createUserPrivilegeFilter(SSAModelUtil.getCurrentUserName(), "ENTITY_AVAILABLE_TO_CLOUD_USER");

        // Only components in READY state are listed.
        List<StateType> statusTypes=new ArrayList<StateType>();
        statusTypes.add(StateType.READY);
        Filter statusFilter=sm.createStatusFilter(statusTypes);
        // The type, status and privilege filters are ANDed once and then shared by the template
        // and assembly branches.
        ANDFilter basicFilter = sm.createANDFilter();
        basicFilter.addFilter(typeFilter);
        basicFilter.addFilter(statusFilter);
        basicFilter.addFilter(privFilter);
       
       
        templateComponentFilter.addFilter(basicFilter) ; 
        templateComponentFilter.addFilter(templateTypeFilter) ;

        assemblyComponentFilter.addFilter(basicFilter) ; 
        assemblyComponentFilter.addFilter(assemblyTypeFilter) ;
        
        // The two branches are ORed. Templates are always offered, while assemblies are added only
        // when the license check passes.
        hiddenFilters.addFilter(templateComponentFilter) ;
        //check the license , don't show assemblies if not licensed.
        if( isLicensed())
        {
            hiddenFilters.addFilter(assemblyComponentFilter) ;
        }
        //Exclude the urn of the assemblies and templates if any
        if(saveTemplateUrns != null && !saveTemplateUrns.isEmpty())
        {
            // The URN filter and the OR filter go under one AND, so a row must satisfy both to be
            // listed.
            Filter urnFilter= sm.createUrnFilter(saveTemplateUrns, false);
            hiddenFiltersForExcludeUrn.addFilter(urnFilter);
            hiddenFiltersForExcludeUrn.addFilter(hiddenFilters);
        }
        
        // Name, description and owner filters with null patterns become the searchable fields
        // shown in the selector.
        SearchProperty sp   = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        Filter f            = sm.createMatchesFilter(sp,null,false);
        UIFilter uf          = new UIFilter(f);
        filters.add(uf);
        
        sp      = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f       = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));

        sp      = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
        f       = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));
        
        // The basic and advanced search share one filter list, so both offer the same three
        // fields.
        BasicSearchContext basicContext = new BasicSearchContext(filters);
        AdvanceSearchContext advContext = new AdvanceSearchContext(filters);
        EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);
        String title = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_TITLE");
        entitySelectorParam.setPageTitle(title);
        entitySelectorParam.setExecuteOnLoad(true);
        entitySelectorParam.setMultiSelect(false);
        // The AND variant is used only when URNs were given; otherwise the plain OR filter is
        // hidden.
        if(saveTemplateUrns != null && !saveTemplateUrns.isEmpty())
            entitySelectorParam.setHiddenFilters(hiddenFiltersForExcludeUrn,true);
        else
            entitySelectorParam.setHiddenFilters(hiddenFilters,true);
        entitySelectorParam.hideTitleField(true);
        entitySelectorParam.setRowsColumns(1, 1);
        // Keys and values are the same descriptor, so the map acts as a set of columns to show.
        Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();
        columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
        columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
        columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
        columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
        columnsToBeShown.put(ColumnDescriptor.OWNER, ColumnDescriptor.OWNER);
        
        entitySelectorParam.setColumnDescriptors(columnsToBeShown);
    
        return entitySelectorParam;

    }
    public static boolean isLicensed()
    {
        // The license check is made against a fixed virtual view id rather than a real page.
        boolean hasLicense =isLicensed("/ssa-license-check-virtual-viewid"); 
        return hasLicense;
    }
    
    public static boolean isLicensed(String url)
    {
        // Needs a current FacesContext, and the external request must be an HttpServletRequest or
        // the cast fails.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest)facesContext.getExternalContext().getRequest();
        boolean hasLicense = LicenseUtil.isLicensed(request,url, new Vector());
        return hasLicense;
    }
    
    /**
     * Determine if the user has the passed EM privilege
     * 
     * @param privName
     * @return
     * @throws SQLException
     */
    public static boolean isUserHasEMPriv(String privName) throws SQLException
    {
        EMPermission perm = new EMPermission(privName);
		// Checked over the execution context's connection for the current user.
		if (EMAuthzService.checkEMPermission(EMExecutionContext.getExecutionContext().getConnection(), perm)) {
            return true;
        } else {
            return false;
        }
    }
    
	public static Connection initEmInternalSDKVirtualizationContext() throws SQLException
	{
    Connection conn = null;
    try
    {
      EMSecurityContext.getSecurityContext();
      String app = "SSA";
      Locale locale = EMExecutionContext.getExecutionContext().getLocale();
      // The connection bound into the virtualization context is the one returned to the caller.
      conn = EMSecurityContext.getConnection();
      VirtualizationContext.setContext(conn, app, locale);
    } catch (SQLException e)
    {
      logger.severe(
                "initEmInternalSDKVirtualizationContext(): Error occured while trying to initialize VirtualizationContext",
                new Object[] {});
      // Logged and rethrown, so callers still see the SQLException.
      throw e;
    }
    return conn;
  }
  
  /**
   * Initialize the virtualization context
   * 
   * @param conn - pass the connection object
   * @throws Exception
   */
  public static void initEmInternalSDKVirtualizationContext(Connection conn) throws Exception{
    

    try {
      
      String app = "SSA";
      Locale locale = EMExecutionContext.getExecutionContext().getLocale(); 
      // Binds the caller's connection instead of taking one from the security context.
      VirtualizationContext.setContext(conn, app, locale);
    } catch (Exception e) {
      logger.severe(
                "initEmInternalSDKVirtualizationContext(): Error occured while trying to initialize VirtualizationContext",
                new Object[] {});
      throw e;
    }
  }
  
  
    /**
     * Method is used for performing the Transaction management: commit the transaction,
     * or roll it back if the job returned null
     * 
     * @param conn
     * @param jobExecution
     * @param methodName - Add the detailed caller name
     * @throws SQLException 
     */
    public static void performTransactionManagement( Connection conn, Object jobExecution,  String methodName) throws SQLException
    {
    	// A null job result rolls back and a non-null result commits. A failed rollback or commit
    	// is logged and its SQLException rethrown.
    	if (null == jobExecution) {
            logger.severe(methodName +": Job returned null",new Object[]{});
	    	   try {
              logger.severe(methodName +": Transaction is being rolled back",new Object[]{});
               conn.rollback();
          } catch (SQLException excep) {
              logger.severe(methodName +": Error occured while trying to rollback the transaction", excep);
              throw excep;
          }
       } else {
          try {
              logger.fine(methodName +": Committing the transaction");
		      conn.commit();
          } catch (SQLException e) {
              logger.severe(methodName +": Error occured while trying to commit the transaction", e);
              throw e;
          }
       }      
	}
    

   /**
    * Performs rollback in case of Exceptions. Errors during rollback are only logged.
    * @param conn
    * @param methodName
    */
    public static void performRollback(Connection conn, String methodName){
    	// A null connection is ignored, and a rollback failure is only logged, so this can be
    	// called from catch blocks without raising a new exception.
    	if(null != conn) {
	    	   try {
	            logger.severe(methodName +": Transaction is being rolled back",new Object[]{});
	            conn.rollback();
	          } catch (SQLException excep) {
	              logger.severe(methodName +": Error occured while trying to rollback the transaction", excep);
	          }
    	}
    	
    }
    
    /**
     * Returns null, not an empty list, for null or empty input; null zones are skipped.
     */
    public static List<String> getTargetGuids(List<SSAUserZone> zonesMapped) {
        List<String> zoneMappedGuids = null;
        if (zonesMapped != null && !zonesMapped.isEmpty()) {
            zoneMappedGuids = new ArrayList<String>();
            for (SSAUserZone zoneTarget : zonesMapped) {
                if (zoneTarget != null) {
                    zoneMappedGuids.add(zoneTarget.getZoneTargetGuid());
                }
            }
        }
        return zoneMappedGuids;
    }
    
    /**
     * Same contract as getTargetGuids, collecting zone names instead of GUIDs.
     */
    public static List<String> getZoneNameList(List<SSAUserZone> zonesMapped) {
        List<String> zoneNameList = null;
        if (zonesMapped != null && !zonesMapped.isEmpty()) {
            zoneNameList = new ArrayList<String>();
            for (SSAUserZone zoneTarget : zonesMapped) {
                if (zoneTarget != null) {
                    zoneNameList.add(zoneTarget.getZoneName());
                }
            }
        }
        return zoneNameList;
    }

    /**
     * Keeps zones whose isExalogic is false; it returns null for null or empty input.
     */
    public static List<SSAUserZone> getOnlyOracleVMZoneTargets(List<SSAUserZone> zonesMapped) 
    {
        List<SSAUserZone> oracleVmZoneTargetList = null;
        if (zonesMapped != null && !zonesMapped.isEmpty()) {
        	oracleVmZoneTargetList = new ArrayList<SSAUserZone>();
        	for (SSAUserZone zone : zonesMapped) {
        		if ((zone != null) && (zone.isExalogic() == false)) {
					oracleVmZoneTargetList.add(zone);
        		}
        	}
        }
    	return oracleVmZoneTargetList;
    }
        
    public static boolean isOVM311(String targetName, String targetType){
        boolean m_ovm311 = false;
        
        // Compared against "3.0.3"; getCompareOvmMgrVersion is true only for a positive
        // comparison, so a result of zero gives false.
        SSAWork emwork = new SSAWork(targetName, targetType, "3.0.3");
        
        try {
          // The version lookup runs as CLOUD_ENGINE_USER rather than as the console user.
          EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);
          if (emwork.getCompareOvmMgrVersion()) {
            m_ovm311 = true;
          } else {
            m_ovm311 = false;
          }
        } catch (Exception e) {
        	// Any failure shows an inline error dialog and counts as false, so callers carry on as
        	// if the check did not pass.
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(),
                    e.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
        	m_ovm311=false; 
        }
        return m_ovm311;
      }
    
      public static boolean isETGTOVM321(String targetName, String targetType){
    	 
         boolean m_isETGTOVM321 = false;
        
        SSAWork emwork = new SSAWork(targetName, targetType, "3.2.1");
        
        try {
          EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);
          // Here the test is >= 0, so a comparison of zero gives true, unlike isOVM311.
          if (emwork.compareOvmMgrVersion >= 0) {
        	  m_isETGTOVM321 = true;
          } else {
        	  m_isETGTOVM321 = false;
          }
        } catch (Exception e) {
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(),
                    e.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
        	m_isETGTOVM321=false; 
        }
        return m_isETGTOVM321;
      }
      
      /**
       * Returns true is the version of OVMManager this taget manages is >=  OVM3.4.5
       * @param targetName
       * @param targetType
       * @return
       */
      public static boolean isGTEQOVM345(String targetName, String targetType){
    	 
         boolean m_isGTEQOVM345 = false;
        
        SSAWork emwork = new SSAWork(targetName, targetType, "3.4.5");
        
        try {
          EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);
          // Uses the same >= 0 rule as isETGTOVM321, with "3.4.5" as the version to compare.
          if (emwork.compareOvmMgrVersion >= 0) {
        	  m_isGTEQOVM345 = true;
          } else {
        	  m_isGTEQOVM345 = false;
          }
        } catch (Exception e) {
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(),
                    e.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
        	m_isGTEQOVM345=false; 
        }
        return m_isGTEQOVM345;
      }

    /**
     * Holds the inputs for one version comparison and keeps its integer result for the caller to
     * read after doWorkAsUser returns.
     */
    private static class SSAWork implements EMWork {
      
      String targetName, targetType, ovmMgrVersion;
      /**
       * Starts at zero, and doWork overwrites it with the comparison result.
       */
      int compareOvmMgrVersion = 0;

      SSAWork(String target, String  type, String ovmMgrVersion) {
        this.targetName = target;
        this.targetType = type;
        this.ovmMgrVersion = ovmMgrVersion;
      }
      
      public boolean getCompareOvmMgrVersion() {
        // Only a strictly positive comparison counts as true here.
        if (this.compareOvmMgrVersion > 0) {
          return true;
        } else {
          return false;
        }
      }
      
      public void doWork() throws Exception {
        // Stores the comparison result for the caller to read after doWorkAsUser returns.
        this.compareOvmMgrVersion = VtServiceUtil.compareOVMManagerVersion(this.targetName, this.targetType, this.ovmMgrVersion);        
      }
    }
    
  /**
   * Returns true when the agent comparison is zero or positive; any exception shows a dialog and
   * returns false.
   */
  public static boolean isAgentGT_EQ_VER(String targetName, String targetType, String agentVersion) {
    SSAAgentWork emwork = new SSAAgentWork(targetName, targetType, agentVersion);
    try {
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);
      return emwork.getCompareAgentVersion();
    }
    catch (Exception e) {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(),
          true, "emT:inlineMsgParentLayout");
      return false;
    }
  }      
 
      private static class SSAAgentWork implements EMWork {

        String targetName;
        String targetType;
        String agentVersion;
        int compareAgentVersion = 0;

        SSAAgentWork(String target, String type, String agentVersion) {
          this.targetName = target;
          this.targetType = type;
          this.agentVersion = agentVersion;
        }

        public boolean getCompareAgentVersion() {
          // Zero counts as true, so an equal version passes.
          if (this.compareAgentVersion >= 0) {
            return true;
          }
          else {
            return false;
          }
        }

        public void doWork() throws Exception {
          this.compareAgentVersion = VtServiceUtil.compareAgentVtPluginVersion(this.targetName, this.targetType,
              this.agentVersion);
        }
      }
    
     /**
      * helper  method to navigate to the specified view using the parameters from viewParams object.
      * @param viewParam
      * @return
      */
     public static String navigateToView(ViewParam viewParam){
         // A null parameter sends the user to the console home outcome.
         if (viewParam == null)
             return "goto_ssa-console-home";
         
          InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
          Map parameters = viewParam.getParams();
          // Parameters are merged into the bean's existing map, so entries with the same keys are
          // replaced and other entries stay.
          if(parameters != null) {
            (ipmBean.getParams()).putAll(parameters);
          }
      
          return viewParam.getOutcome(); 
     }
     
    /**
     * Get the current view param. 
     *  
     * @return
     */
    public static ViewParam getViewParam(){ 
       // Captures the current view id and request parameters, then stores the current URL for
       // train navigation before returning.
       ViewParam viewParam = new ViewParam();
       FacesContext fc = FacesContext.getCurrentInstance();
       String viewId = fc.getViewRoot().getViewId();
       Map parameters = fc.getExternalContext().getRequestParameterMap();
       viewParam.setViewId(viewId);
       viewParam.setValidParams(parameters);
       
        TrainNavigationUtil.storeCurrentURL();
       return viewParam;
    }


    /**
     * Load the networks and network profiles of the zone
     * @param ssaAssemblyNetworkDetails
     * @param selectedZone
     */
    public static void loadNetworkData(final SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails, 
                                       final SSAUserZone selectedZone)
    {
        // Delegates with loadLocalDataOnly false, so profiles are loaded too.
        loadNetworkData(ssaAssemblyNetworkDetails,selectedZone,false);
    }
    /**
     * Load the networks and network profiles of the zone
     * @param ssaKubeClusterNetworkDetails
     * @param selectedZone
     */
    public static void loadNetworkData(final SSAKubeClusterNetworkDetails ssaKubeClusterNetworkDetails, 
                                       final SSAUserZone selectedZone)
    {
        loadNetworkData(ssaKubeClusterNetworkDetails,selectedZone,false);
    }

    /**
     * Load the networks and network profiles of the zone
     * @param ssaAssemblyNetworkDetails
     * @param selectedZone
     * @param loadLocalDataOnly
     */
    public static void loadNetworkData(final SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails, 
                                       final SSAUserZone selectedZone , boolean loadLocalDataOnly)
    {
        // Selects distinct profile name and URN pairs mapped to any role the given user holds.
        String sql = "select distinct NETWORK_PROFILE_NAME,NETWORK_PROFILE_URN from SSA_ROLE_NWPROFILE_MAP " +
    	 		"where ROLE_NAME IN " +
    	 		"(select ROLE_NAME from GC_USER_ROLES where USER_NAME=?)";
       
            EMExecutionContext execCtxt = null;
            Connection con = null;
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            
            List<SSANWProfileData> userProfiles = new ArrayList<SSANWProfileData>();
            List<Network> networksForZone = new ArrayList<Network>();
            String currentUserName = SSAModelUtil.getCurrentUserName();
            String profileName = "";
            String profileUrn = "";
            List<SsaNetworkBean> networks = null;
            EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
            
    try {
        // The exception is thrown inside the try, so a null zone ends up wrapped as an
        // EMApplicationException with the selection error key.
        if (selectedZone == null) {
          throw new NullPointerException("Input Zone is Empty");
        }
    
        execCtxt = EMExecutionContext.getExecutionContext();
        con = execCtxt.getConnection();
        // Local mode reads the restricted local networks by zone name; otherwise the details
        // bean's restriction flag is passed to the network lookup.
        if (loadLocalDataOnly) {
          networks = SSARequestDataStore.getLocalRestrictedNetworksForSsaUser(selectedZone.getZoneName());
        } else {
          networks =
              SSARequestDataStore.getNetworksForSsaUser(selectedZone.getZoneName(),  ssaAssemblyNetworkDetails.isNetworkRestriction());
        }
      
        // Local mode skips building networksForZone and the profile lookup, so it passes an empty
        // network list and no profiles.
        if (!loadLocalDataOnly) {
          for (SsaNetworkBean network : networks) {
            networksForZone.add(network.getNetwork());
          }

        // Ordinary users get profiles through their role mappings; rows with a null name or URN
        // are skipped.
        if (!secCtx.isSuperUser() && !SSARequestDataStore.isSsaAdmin(currentUserName)) {
        	pStmt = con.prepareStatement(sql);
        	pStmt.setString(1, currentUserName);
	        rs = pStmt.executeQuery();
	               while(rs.next()){
	            	   profileName = rs.getString("NETWORK_PROFILE_NAME");
	            	   profileUrn = rs.getString("NETWORK_PROFILE_URN");
	            	   if(profileName==null ||profileUrn==null){
	            		  continue;
	            	   }
	            	   userProfiles.add(new SSANWProfileData(profileName, profileUrn));
	               }
        }
        else if(networksForZone != null && !networksForZone.isEmpty()){
        	// Super users and console admins get every profile found on the zone's networks,
        	// deduplicated by URN, so the first name seen for a URN is kept.
        	Set<String> netProfUrnStrs = new HashSet<String>();
        	List<NetworkProfile> netProfiles = null;
        	String netProfileUrnStr = null;
        	String netProfileNameStr = null;
        	
            for (Network net : networksForZone) {
                netProfiles = net.getNetworkProfiles();
                if (netProfiles == null || netProfiles.isEmpty()) {
                    continue;
                }
                for (NetworkProfile netProfile : netProfiles) {
                	netProfileUrnStr = netProfile.getUrn().toString();
                	netProfileNameStr = netProfile.getName().toString();
                	if(!netProfUrnStrs.contains(netProfileUrnStr)){
                		netProfUrnStrs.add(netProfileUrnStr);
                		if(netProfileNameStr!=null && netProfileUrnStr!=null){
                		 userProfiles.add(new SSANWProfileData(netProfileNameStr, netProfileUrnStr));
                		}
                	}
                }
            }
        }
        
        }
        
        // The collected lists are turned into the bean's maps and lists in one step, after the
        // queries finish.
        loadSSAAssemblyNetworkDetails(ssaAssemblyNetworkDetails, networksForZone,userProfiles,networks,loadLocalDataOnly);
   } catch (Exception ex) {
       // Any failure, including the null zone, is rethrown as an EMApplicationException with this
       // bundle key.
       SSAModelUtil.handleApplicationException(ex,"SSA_REQUEST_WIZARD_NW_SEL_ERROR");
   } finally {
         // Statement and result set are closed here; the connection from the execution context is
         // left open.
         JDBCUtil.close(pStmt, rs);
   }
    }
    
    /**
     * Load the networks and network profiles of the zone
     * @param ssaKubeClusterNetworkDetails
     * @param selectedZone
     * @param loadLocalDataOnly
     */
    public static void loadNetworkData(final SSAKubeClusterNetworkDetails ssaKubeClusterNetworkDetails,
                                       final SSAUserZone selectedZone , boolean loadLocalDataOnly)
    {
        // Same flow as the assembly version, but it fills the Kubernetes cluster details bean and
        // reports failures with its own bundle key.
        String sql = "select distinct NETWORK_PROFILE_NAME,NETWORK_PROFILE_URN from SSA_ROLE_NWPROFILE_MAP " +
    	 		"where ROLE_NAME IN " +
    	 		"(select ROLE_NAME from GC_USER_ROLES where USER_NAME=?)";
       
            EMExecutionContext execCtxt = null;
            Connection con = null;
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            
            List<SSANWProfileData> userProfiles = new ArrayList<SSANWProfileData>();
            List<Network> networksForZone = new ArrayList<Network>();
            String currentUserName = SSAModelUtil.getCurrentUserName();
            String profileName = "";
            String profileUrn = "";
            List<SsaNetworkBean> networks = null;
            EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
            
    try {
        if (selectedZone == null) {
          throw new NullPointerException("Input Zone is Empty");
        }
    
        execCtxt = EMExecutionContext.getExecutionContext();
        con = execCtxt.getConnection();

        if (loadLocalDataOnly) {
          networks = SSARequestDataStore.getLocalRestrictedNetworksForSsaUser(selectedZone.getZoneName());
        } else {
          networks =
              SSARequestDataStore.getNetworksForSsaUser(selectedZone.getZoneName(), ssaKubeClusterNetworkDetails.isNetworkRestriction());
        }
      
        if (!loadLocalDataOnly) {
          for (SsaNetworkBean network : networks) {
            networksForZone.add(network.getNetwork());
          }

        if (!secCtx.isSuperUser() && !SSARequestDataStore.isSsaAdmin(currentUserName)) {
        	pStmt = con.prepareStatement(sql);
        	pStmt.setString(1, currentUserName);
	        rs = pStmt.executeQuery();
	               while(rs.next()){
	            	   profileName = rs.getString("NETWORK_PROFILE_NAME");
	            	   profileUrn = rs.getString("NETWORK_PROFILE_URN");
	            	   if(profileName==null ||profileUrn==null){
	            		  continue;
	            	   }
	            	   userProfiles.add(new SSANWProfileData(profileName, profileUrn));
	               }
        }
        else if(networksForZone != null && !networksForZone.isEmpty()){
        	Set<String> netProfUrnStrs = new HashSet<String>();
        	List<NetworkProfile> netProfiles = null;
        	String netProfileUrnStr = null;
        	String netProfileNameStr = null;
        	
            for (Network net : networksForZone) {
                netProfiles = net.getNetworkProfiles();
                if (netProfiles == null || netProfiles.isEmpty()) {
                    continue;
                }
                for (NetworkProfile netProfile : netProfiles) {
                	netProfileUrnStr = netProfile.getUrn().toString();
                	netProfileNameStr = netProfile.getName().toString();
                	if(!netProfUrnStrs.contains(netProfileUrnStr)){
                		netProfUrnStrs.add(netProfileUrnStr);
                		if(netProfileNameStr!=null && netProfileUrnStr!=null){
                		 userProfiles.add(new SSANWProfileData(netProfileNameStr, netProfileUrnStr));
                		}
                	}
                }
            }
        }
        
        }
        
        loadSSAKubeClusterNetworkDetails(ssaKubeClusterNetworkDetails, networksForZone,userProfiles,networks,loadLocalDataOnly);
   } catch (Exception ex) {
       // Failures are wrapped with the cluster wizard's key rather than the assembly wizard's.
       SSAModelUtil.handleApplicationException(ex,"SSA_CREATE_KUBE_CLUSTER_WIZARD_NW_SEL_ERROR");
   } finally {
         JDBCUtil.close(pStmt, rs);
   }
    }
    
    /**
     * Loading the networks for pool and zone
     * @param ssaAssemblyNetworkDetails
     * @param selectedZone
     * @param poolName
     * @param loadLocalDataOnly
     */
    public static void loadNetworkDataOnly(final SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails, 
    									   final SSAUserZone selectedZone, final String poolName, boolean loadLocalDataOnly)
    {
            EMExecutionContext execCtxt = null;
            Connection con = null;
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            
            List<Network> networksForZone = new ArrayList<Network>();
            String currentUserName = SSAModelUtil.getCurrentUserName();
            // No profile query runs here; null is passed as the profile list, so the profile maps
            // stay empty.
            List<SsaNetworkBean> networks = null;
            EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
            
    try {
        if (selectedZone == null) {
          throw new NullPointerException("Input Zone is Empty");
        }
    
        execCtxt = EMExecutionContext.getExecutionContext();
        con = execCtxt.getConnection();
        if (loadLocalDataOnly) {
          networks = SSARequestDataStore.getLocalRestrictedNetworksForSsaUser(selectedZone.getZoneName());
        } else {
          // The pool name narrows the lookup to that pool's networks within the zone.
          networks =
              SSARequestDataStore.getNetworksForSsaUserForPool(poolName, selectedZone.getZoneName(),
                  ssaAssemblyNetworkDetails.isNetworkRestriction());
        }
      
          // Unlike loadNetworkData, the network list is built in both modes.
          for (SsaNetworkBean network : networks) {
            networksForZone.add(network.getNetwork());
          }

        loadSSAAssemblyNetworkDetails(ssaAssemblyNetworkDetails, networksForZone, null, networks,loadLocalDataOnly);
   } catch (Exception ex) {
       SSAModelUtil.handleApplicationException(ex,"SSA_REQUEST_WIZARD_NW_SEL_ERROR");
   } finally {
         JDBCUtil.close(pStmt, rs);
   }
    }
    
    /**
     * Sets the network data to the ssaAssemblyNetworkDetails object
     * @param ssaAssemblyNetworkDetails
     * @param networks
     * @param userNetProfiles
     */
    private static void loadSSAAssemblyNetworkDetails(
        SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails, 
        List<Network> networks, 
        List<SSANWProfileData> userNetProfiles,List<SsaNetworkBean> localNetworks,boolean loadLocalDataOnly)
    {
        List<NetworkProfile> netProfiles = null;
    	String netProfileUrnStr = null;
    	String netProfileNameStr = null;
    	Set<String> netProfUrnStrs = new HashSet<String>();
    	
    	Vnet vnet = null;
    	String networkQos = null;
    	Map<String,List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap = new HashMap<String,List<SSANWProfileData>>();
    	Map<String,List<Vnet>> networkQosToNetworksMap = new HashMap<String,List<Vnet>>();
    	List<Vnet> allPhysicalNetworks = new ArrayList<Vnet>();
    	List<SSANWProfileData> allNetworkProfiles = new ArrayList<SSANWProfileData>();
    	
    	Map<String,SSANWProfileData> userNetProfilesMap = null;
    	
    	List<SSANWProfileData> npList =null;
    	// Full mode builds QoS groups and profile maps from Network objects; local mode only lists
    	// local network names.
    	if(!loadLocalDataOnly){
    		if(userNetProfiles != null && !userNetProfiles.isEmpty()){
	    		// Profiles are keyed by URN string, so a later duplicate URN replaces the earlier
	    		// entry.
	    		userNetProfilesMap = new HashMap<String,SSANWProfileData>();
	    		for(SSANWProfileData userNetProf : userNetProfiles){
	    			userNetProfilesMap.put(userNetProf.getNetworkProfileUrn(), userNetProf);
	    		}
	    	}
	    	

                //sort the data displayed
                Collections.sort( networks, new Comparator<Network>(){
                        // Sorts the caller's list in place by name using case-sensitive String
                        // order; an unnamed first network sorts before a named one.
                        public int compare(Network o1, Network o2){
                                        if (o1 != null && !SSAModelUtil.isEmpty(o1.getNetworkName())) {
                                                return o1.getNetworkName().compareTo(o2.getNetworkName());
                                        } else if (o2 != null && !SSAModelUtil.isEmpty(o2.getNetworkName())) {
                                                // o1 has no name, so it sorts first
                                                return -1;
                                        }
                                        return 0;
                        }
                });
                // keep only VM networks and build the lists used in the ui page
	        if(networks != null && !networks.isEmpty()){
	            for (Network nw : networks){
	                // Only networks that report isVirtualMachine become Vnet entries; the rest are
	                // left out of every list and map.
	                if ( nw.isVirtualMachine() ) {
	                		vnet = new Vnet(nw.getUUID(), nw.getNetworkName());
	                		allPhysicalNetworks.add(vnet);
	                		networkQos = nw.getNetworkQos();
	                		// Networks are grouped by non-empty QoS value, e.g. two networks with
	                		// the same QoS end up in one list under that key.
	                		if(networkQos != null && !"".equals(networkQos) && !networkQos.isEmpty()){
	                			if(networkQosToNetworksMap.get(networkQos)!=null){
	                				networkQosToNetworksMap.get(networkQos).add(vnet);
	                			}else{
	                				List<Vnet> networkList = new ArrayList<Vnet>();
	                				networkList.add(vnet);
	                				networkQosToNetworksMap.put(networkQos, networkList);
	                			}
	                		}
	                		
	                		// With no allowed profiles the map is null, and the profile map and
	                		// list stay empty.
	                		if(userNetProfilesMap != null){
		                		netProfiles = nw.getNetworkProfiles();
		    	                if (netProfiles != null && !netProfiles.isEmpty()){
		    	                	for (NetworkProfile netProfile : netProfiles) {
		    	                		netProfileUrnStr = netProfile.getUrn().toString();
		    	                		netProfileNameStr = netProfile.getName().toString();
		    	                		if(userNetProfilesMap != null && !userNetProfilesMap.isEmpty()){
		    	                			// A network's profile is kept only if the user may use
		    	                			// it. It is added once to allNetworkProfiles, but to
		    	                			// every network that carries it.
		    	                			if(userNetProfilesMap.get(netProfileUrnStr)!=null){
		    	                				if(!netProfUrnStrs.contains(netProfileUrnStr)){
		    	                					netProfUrnStrs.add(netProfileUrnStr);
		    	                					if(netProfileNameStr!=null && netProfileUrnStr!=null){
		    	                					allNetworkProfiles.add(new SSANWProfileData(netProfileNameStr, netProfileUrnStr));
		    	                					}
		    	                				}
		    	                
		    	                				// The stored value is the user's profile entry found
		    	                				// by URN, and networks with the same name share one
		    	                				// list.
		    	                				if(physicalNetworkToNetworkProfilesMap.get(nw.getNetworkName())!=null){
		    	                					physicalNetworkToNetworkProfilesMap.get(nw.getNetworkName()).add(userNetProfilesMap.get(netProfileUrnStr));
		    	                				}else{
		    	                					npList = new ArrayList<SSANWProfileData>();
		    	                					npList.add(userNetProfilesMap.get(netProfileUrnStr));
		    	                					physicalNetworkToNetworkProfilesMap.put(nw.getNetworkName(), npList);
		    	                				}
		    	                			}
		    	                		}
		    	                	}
		                		}
	                		}
	                }
	            }
	        }
    	}else{
            // Local mode sorts the local networks in place by local name with the same ordering
            // rule.
            Collections.sort( localNetworks, new Comparator<SsaNetworkBean>(){
                public int compare(SsaNetworkBean o1, SsaNetworkBean o2){
                        if (o1 != null && !SSAModelUtil.isEmpty(o1.getLocalNetworkName())) {
                                return o1.getLocalNetworkName().compareTo(o2.getLocalNetworkName());
                        } else if (o2 != null && !SSAModelUtil.isEmpty(o2.getLocalNetworkName())) {
                                // o1 has no name, so it sorts first
                                return -1;
                        }
                        return 0;
                }
        });
        
    		for(SsaNetworkBean localNetwork : localNetworks){
        		// Local networks have no UUID, so each Vnet carries only the name, and the QoS and
        		// profile maps stay empty.
        		vnet = new Vnet(null, localNetwork.getLocalNetworkName());
        		allPhysicalNetworks.add(vnet);
        	}
    	}
    	
        // All four collections are set even when empty, replacing whatever the bean held before.
        ssaAssemblyNetworkDetails.setPhysicalNetworkToNetworkProfilesMap(physicalNetworkToNetworkProfilesMap);
        ssaAssemblyNetworkDetails.setNetworkQosToNetworksMap(networkQosToNetworksMap);
        ssaAssemblyNetworkDetails.setAllPhysicalNetworks(allPhysicalNetworks);
        ssaAssemblyNetworkDetails.setAllNetworkProfiles(allNetworkProfiles);

        //the network data counts as loaded only when not limited to local data
        if(loadLocalDataOnly){
            // The loaded flag becomes true only after a full load; local-only data leaves it
            // false.
            ssaAssemblyNetworkDetails.setIsNetworkDataLoaded(false);
        }else{
            ssaAssemblyNetworkDetails.setIsNetworkDataLoaded(true);
        }
    }
    
    
    /**
     * Sets the network data to the ssaKubeClusterNetworkDetails object
     * @param ssaKubeClusterNetworkDetails
     * @param networks
     * @param userNetProfiles
     */
    private static void loadSSAKubeClusterNetworkDetails(
        SSAKubeClusterNetworkDetails ssaKubeClusterNetworkDetails, 
        List<Network> networks, 
        List<SSANWProfileData> userNetProfiles,List<SsaNetworkBean> localNetworks,boolean loadLocalDataOnly)
    {
        List<NetworkProfile> netProfiles = null;
    	String netProfileUrnStr = null;
    	String netProfileNameStr = null;
    	Set<String> netProfUrnStrs = new HashSet<String>();
    	
    	Vnet vnet = null;
    	String networkQos = null;
    	Map<String,List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap = new HashMap<String,List<SSANWProfileData>>();
    	Map<String,List<Vnet>> networkQosToNetworksMap = new HashMap<String,List<Vnet>>();
    	List<Vnet> allPhysicalNetworks = new ArrayList<Vnet>();
    	List<SSANWProfileData> allNetworkProfiles = new ArrayList<SSANWProfileData>();
    	
    	Map<String,SSANWProfileData> userNetProfilesMap = null;
    	
    	List<SSANWProfileData> npList =null;
    	// Mirrors loadSSAAssemblyNetworkDetails step by step, writing into the Kubernetes cluster
    	// details bean instead.
    	if(!loadLocalDataOnly){
    		if(userNetProfiles != null && !userNetProfiles.isEmpty()){
	    		userNetProfilesMap = new HashMap<String,SSANWProfileData>();
	    		for(SSANWProfileData userNetProf : userNetProfiles){
	    			userNetProfilesMap.put(userNetProf.getNetworkProfileUrn(), userNetProf);
	    		}
	    	}
	    	

                //sort the data displayed
                Collections.sort( networks, new Comparator<Network>(){
                        public int compare(Network o1, Network o2){
                                        if (o1 != null && !SSAModelUtil.isEmpty(o1.getNetworkName())) {
                                                return o1.getNetworkName().compareTo(o2.getNetworkName());
                                        } else if (o2 != null && !SSAModelUtil.isEmpty(o2.getNetworkName())) {
                                                // o1 has no name, so it sorts first
                                                return -1;
                                        }
                                        return 0;
                        }
                });
                // keep only VM networks and build the lists used in the ui page
	        if(networks != null && !networks.isEmpty()){
	            for (Network nw : networks){
	                if ( nw.isVirtualMachine() ) {
	                		vnet = new Vnet(nw.getUUID(), nw.getNetworkName());
	                		allPhysicalNetworks.add(vnet);
	                		networkQos = nw.getNetworkQos();
	                		if(networkQos != null && !"".equals(networkQos) && !networkQos.isEmpty()){
	                			if(networkQosToNetworksMap.get(networkQos)!=null){
	                				networkQosToNetworksMap.get(networkQos).add(vnet);
	                			}else{
	                				List<Vnet> networkList = new ArrayList<Vnet>();
	                				networkList.add(vnet);
	                				networkQosToNetworksMap.put(networkQos, networkList);
	                			}
	                		}
	                		
	                		if(userNetProfilesMap != null){
		                		netProfiles = nw.getNetworkProfiles();
		    	                if (netProfiles != null && !netProfiles.isEmpty()){
		    	                	for (NetworkProfile netProfile : netProfiles) {
		    	                		netProfileUrnStr = netProfile.getUrn().toString();
		    	                		netProfileNameStr = netProfile.getName().toString();
		    	                		if(userNetProfilesMap != null && !userNetProfilesMap.isEmpty()){
		    	                			if(userNetProfilesMap.get(netProfileUrnStr)!=null){
		    	                				if(!netProfUrnStrs.contains(netProfileUrnStr)){
		    	                					netProfUrnStrs.add(netProfileUrnStr);
		    	                					if(netProfileNameStr!=null && netProfileUrnStr!=null){
		    	                					allNetworkProfiles.add(new SSANWProfileData(netProfileNameStr, netProfileUrnStr));
		    	                					}
		    	                				}
		    	                
		    	                				if(physicalNetworkToNetworkProfilesMap.get(nw.getNetworkName())!=null){
		    	                					physicalNetworkToNetworkProfilesMap.get(nw.getNetworkName()).add(userNetProfilesMap.get(netProfileUrnStr));
		    	                				}else{
		    	                					npList = new ArrayList<SSANWProfileData>();
		    	                					npList.add(userNetProfilesMap.get(netProfileUrnStr));
		    	                					physicalNetworkToNetworkProfilesMap.put(nw.getNetworkName(), npList);
		    	                				}
		    	                			}
		    	                		}
		    	                	}
		                		}
	                		}
	                }
	            }
	        }
    	}else{
            Collections.sort( localNetworks, new Comparator<SsaNetworkBean>(){
                public int compare(SsaNetworkBean o1, SsaNetworkBean o2){
                        if (o1 != null && !SSAModelUtil.isEmpty(o1.getLocalNetworkName())) {
                                return o1.getLocalNetworkName().compareTo(o2.getLocalNetworkName());
                        } else if (o2 != null && !SSAModelUtil.isEmpty(o2.getLocalNetworkName())) {
                                // o1 has no name, so it sorts first
                                return -1;
                        }
                        return 0;
                }
        });
        
    		for(SsaNetworkBean localNetwork : localNetworks){
        		vnet = new Vnet(null, localNetwork.getLocalNetworkName());
        		allPhysicalNetworks.add(vnet);
        	}
    	}
    	
        // All four collections replace the bean's previous values, including empty ones.
        ssaKubeClusterNetworkDetails.setPhysicalNetworkToNetworkProfilesMap(physicalNetworkToNetworkProfilesMap);
        ssaKubeClusterNetworkDetails.setNetworkQosToNetworksMap(networkQosToNetworksMap);
        ssaKubeClusterNetworkDetails.setAllPhysicalNetworks(allPhysicalNetworks);
        ssaKubeClusterNetworkDetails.setAllNetworkProfiles(allNetworkProfiles);

        //the network data counts as loaded only when not limited to local data
        if(loadLocalDataOnly){
            // As in the assembly version, local-only data leaves the loaded flag false.
            ssaKubeClusterNetworkDetails.setIsNetworkDataLoaded(false);
        }else{
            ssaKubeClusterNetworkDetails.setIsNetworkDataLoaded(true);
        }
    }
    

    public static void processEMApplicationException(EMApplicationException e)
    {
      // Never returns normally: either a new exception is thrown or the given one is rethrown.
      Throwable t = e.getCause();
      if (t != null) {
        String s = t.getMessage();
        if (s != null) {
          // When the cause's message contains that exception name, the bundle text replaces the
          // message and the original exception is chained as cause.
          String message = getStringFromResourceBundle("SSA_REQUEST_WIZARD_INFRA_NOT_AVAILABLE_ERROR");
          if (s.contains("EMOVMCommunicationServiceException")) {
            throw new EMApplicationException(new EMApplicationExceptionMessage(MessageType.ERROR, 
                new LocalizedMessage(message), new LocalizedMessage(message)), e);
          }
        }
      }
      // Any other case, including a cause without a message, rethrows the original exception
      // unchanged.
      throw e;
    }

	/**
	 * Get the status of a list of OracleVMZone 
	 * @param zoneList
	 * @return
	 */
	public static Map<String, Integer> getZoneStatus(List<SSAUserZone> zoneList)
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Map<String, Integer>	zoneStatusMap = new HashMap<String, Integer>();
		
		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
			// One prepared statement is reused for every zone; only the bound name changes between
			// runs.
			pstmt = conn.prepareStatement(GET_ZONE_STATUS);

			// zoneList must be non-null; an empty list returns an empty map.
			for (SSAUserZone zone : zoneList) {
				// A failure for one zone is logged and that zone is skipped, so the remaining
				// zones still get their status.
				try {
					pstmt.setString(1, zone.getZoneName());
					rs = pstmt.executeQuery();
					while (rs.next()) {
						// Keys are target names and values the current status. A zone with no row
						// adds no entry, and repeated names overwrite earlier values.
						zoneStatusMap.put(rs.getString(TARGET_NAME), rs.getInt(CURRENT_STATUS));
					}
				} catch (Exception e) {
					// A failing zone is skipped so the other zones are still loaded.
					logger.severe("Exception while loading status for zone " + zone.getZoneName(), e);
				} finally {
					// Each zone's result set is closed before the statement is run again for the
					// next zone.
					JDBCUtil.close(rs);
				}
			}

		} catch (Throwable th) {
			logger.severe("Exception while loading request details", th);
			// Failures outside the per-zone loop, such as getting the connection or preparing the
			// statement, are thrown as EMApplicationException, so the map is not returned.
			handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_LOAD_ERROR");
		} finally {
			// The shared statement is closed whether the loop ends normally or not.
			JDBCUtil.close(pstmt);
		}
		return zoneStatusMap;
	}

}
