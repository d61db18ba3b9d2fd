package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class Util
{
	private static Logger logger = Logger.getLogger(Util.class);
	private static String CLASS_NAME = Util.class.getName();
	private static final String REQUEST_JOIN_STRING = " - ";
	public static final String VIIAAS_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg"; 
	public static final String SSA_ANY_NETWORK_QOS = "Any Network Type";
	public static final String SSA_ANY_BACKEND_NETWORK = "System Assigned";
	public static final String EM_SYSMAN_USER = "SYSMAN";
	
	/**
	 * Generate a default name for ssa consle request
	 * 
	 * @param userName
	 * @return
	 */
	public static String getDefaultRequestName(String userName)
	{
		// A null user gives a name that starts with the separator, such as " - <date>".
		if (userName == null)
		{
			userName = "";
		}

		StringBuilder requestName = new StringBuilder();
		String currentDate = new Date().toString();

		// Budget for the user part is 64 minus the separator and the date text. Date.toString() is
		// usually 28 characters ("Mon Jan 01 00:00:00 UTC 2024"), leaving 64 - 3 - 28 = 33
		// characters for the user name.
		int userNameMaxSize = getMaximumRequestNameLength() - REQUEST_JOIN_STRING.length() - currentDate.length();
		// if length greater than max size, the name must be truncated.
		// since assume the current time is always less than max size, so when truncate the name, then the name + time
		// always less than max although time always positioned at the second
		if (userName.length() > userNameMaxSize)
		{
			// If the date text were ever longer than 61 characters, userNameMaxSize would be
			// negative and substring would throw, even for an empty user name.
			userName = userName.substring(0, userNameMaxSize);
		}
		

		requestName.append(userName);
		requestName.append(REQUEST_JOIN_STRING);
		requestName.append(currentDate);

		return requestName.toString();
	}

	/**
	 * Returns the default request name
	 * 
	 * @return
	 */
	public static String getDefaultRequestName()
	{
		// The name comes from the execution context, so this needs an active EM request context.
		return getDefaultRequestName(getCurrentUserName());
	}

	/**
	 * Get the maximum allowed length for a request name
	 * 
	 * @return
	 */
	public static int getMaximumRequestNameLength()
	{
		// Both the user name truncation and request name validation depend on this limit, so
		// changing it changes how default names are cut.
		return 64;
	}

	/**
	 * Adds a message (error) to a component
	 * 
	 * @param componentID
	 * @param summaryKey
	 */
	public static void addComponentErrorMessageFromBundle(String componentID, String summaryKey)
	{
		addComponentErrorMessageFromBundle(componentID, summaryKey, null);
	}
	/**
	 * Adds a message (error) to a component
	 * 
	 * @param componentID
	 * @param summaryMessgeKey
	 * @param detailMessageKey
	 */
	public static void addComponentErrorMessageFromBundle(String componentID, String summaryMessgeKey, String detailMessageKey)
	{
		AdfUtil.showMessageDialog(componentID,  AdfUtil.MESSAGE_TYPE.ERROR, VIIAAS_CONSOLE_UI_PROPERTIES_FILE, summaryMessgeKey, detailMessageKey);
		return;
	}
	
	/**
	 * Adds a message (error) to a component
	 * 
	 * @param componentID
	 * @param summaryMessage
	 * @param detailMessage
	 */
	public static void addComponentErrorMessage(String componentID, String summaryMessage, String detailMessage)
	{
		AdfUtil.showMessageDialog(componentID,  AdfUtil.MESSAGE_TYPE.ERROR, summaryMessage, detailMessage);
		return;
		
	}
	
	/**
	 * Adds a message (error) to a component
	 * 
	 * @param componentID
	 * @param summaryMessageKey
	 * @param propertyKey
	 */
	public static void addComponentErrorMessageFromBundleWithProperty(String componentID, String summaryMessageKey, String propertyKey)
	{
		String [] props = new String [1];
		// The property key is resolved to text first and then used as parameter {0} of the summary
		// message.
		props[0] = Utils.getResourceString(propertyKey);
		
		AdfUtil.showMessageDialog(componentID,  AdfUtil.MESSAGE_TYPE.ERROR, 
				Utils.getLocalizedString(VIIAAS_CONSOLE_UI_PROPERTIES_FILE, summaryMessageKey, props, null),
				null);
		return;
		
	}
	
	/**
	 * Returns true if a string is null or blank
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str)
	{
		// Whitespace-only strings count as empty, matching the trim() check.
		return (str == null || str.trim().isEmpty());
	}

	/**
	 * Returns true if an array is empty
	 * 
	 * @param objArray
	 * @return
	 */
	public static boolean isEmpty(Object[] objArray)
	{
		return (objArray == null || objArray.length == 0);
	}

	/**
	 * Returns true if a value is empty
	 *
	 * @param obj
	 * @return
	 */
	public static boolean isEmpty(Object obj)
	{
		if (obj == null)
			return true;

		// Any object counts as empty when its toString() is blank. For example, an Integer is
		// never empty, while a StringBuilder holding only spaces is.
		return isEmpty(obj.toString());
	}

	/**
	 * Returns true if a collection is empty
	 * 
	 * @param coll
	 * @return
	 */
	public static boolean isEmpty(Collection coll)
	{
		return (coll == null || coll.isEmpty());
	}

	/**
	 * Mask a null Integer with 0 value
	 * 
	 * @param i
	 * @return
	 */
	public static int maskNullInteger(Integer i)
	{
		return (i == null) ? 0 : i.intValue();
	}

	/**
	 * Mask a null List with an empty List
	 * 
	 * @param l
	 * @return
	 */
	public static List maskEmptyList(List l)
	{
		// Only a null or empty list is replaced. A non-empty list is returned as the same
		// instance, so callers may be mutating the caller's list.
		if (Util.isEmpty(l))
		{
			l = new ArrayList();
		}

		return l;
	}

	/**
	 *
	 * @param password
	 * @param confirmPassword
	 * @return list of error code. If valid, the reuturn list should be empty
	 */
	public static List<ErrorCode> validatePasswords(String password, String confirmPassword, boolean isVNCPasswpord)
	{
		List<ErrorCode> errorCodes = new ArrayList<ErrorCode>();
		
		boolean passwordEmpty = false;
		boolean cnofirmPasswordEmpty = false;
		// Errors are collected, not short-circuited. Both "-001" and "-002" can be reported
		// together, and the flag picks the vncpasswd or rootpasswd code family.
		if (Util.isEmpty(password))
		{
			if(isVNCPasswpord) {
				errorCodes.add(new ErrorCode("vncpasswd-001"));
			}
			else {
				errorCodes.add(new ErrorCode("rootpasswd-001"));
			}
			passwordEmpty = true;
		}
		if (Util.isEmpty(confirmPassword))
		{
			if(isVNCPasswpord) {
				errorCodes.add(new ErrorCode("vncpasswd-002"));
			}
			else {
				errorCodes.add(new ErrorCode("rootpasswd-002"));
			}
			cnofirmPasswordEmpty = true;
		}
		//validate if both values are not empty and both values are not equals
		if (!passwordEmpty && !cnofirmPasswordEmpty)
		{
			// Comparison is exact and case-sensitive, with no trimming. "abc" and "abc " count as
			// a mismatch.
			if (!password.equals(confirmPassword)) {
				if(isVNCPasswpord) {
					errorCodes.add(new ErrorCode("vncpasswd-003"));
				}
				else {
					errorCodes.add(new ErrorCode("rootpasswd-003"));
				}
			}
		}
		return errorCodes;

	}

	/**
	 *
	 * @param memory
	 * @return list of error code. If valid, the reuturn list should be empty
	 */
	public static List<ErrorCode> validateMemory(Integer memory)
	{
		List<ErrorCode> errorCodes = new ArrayList<ErrorCode>();

		// A null memory yields only mem-001. Otherwise the minimum is 64, so 63 gives mem-003 with
		// argument "64".
		if (Util.isEmpty(memory))
		{
			//validd the memory
			
			errorCodes.add(new ErrorCode("mem-001"));
		}
		else if(memory < 64) {
			//validate if memory size less than 64
			errorCodes.add(new ErrorCode("mem-003", new String [] {"64"}));
		}
		return errorCodes;

	}
	
	/**
	 *
	 * @param maxMemory
	 * @param memory
	 * @return list of error code. If valid, the reuturn list should be empty
	 */
	public static List<ErrorCode> validateMaxMemory(Integer maxMemory, Integer memory)
	{
		List<ErrorCode> errorCodes = new ArrayList<ErrorCode>();
		if (Util.isEmpty(maxMemory))
		{
			//validd the memory
			errorCodes.add(new ErrorCode("mem-005"));
		}
		else {
			// Below-minimum and below-memory are checked independently. For example, max 32 with
			// memory 48 reports both mem-006 and mem-004.
			if(maxMemory < 64) {
				//validate if memory size less than 64
				errorCodes.add(new ErrorCode("mem-006", new String [] {"64"}));
			}
			
			if(!Util.isEmpty(memory)) {
				if(maxMemory < memory) {
					// Arguments are passed as current memory then max, such as {"128", "64"} for
					// memory 128 and max 64.
					errorCodes.add(new ErrorCode("mem-004", new String [] {memory + "", maxMemory + ""}));
				}
			}
		}
		

		return errorCodes;

	}
	
	/**
	 *
	 * @param maxCpu
	 * @param cpu
	 * @return list of error code. If valid, the reuturn list should be empty
	 */
	public static List<ErrorCode> validateMaxCpu(Integer maxCpu, Integer cpu)
	{
		List<ErrorCode> errorCodes = new ArrayList<ErrorCode>();
		if (Util.isEmpty(maxCpu))
		{
			//validd the max cpu
			errorCodes.add(new ErrorCode("cpu-005"));
		}
		else {
			// The 1..32 range matches validateCpu, so the CPU and max CPU bounds must be changed
			// together.
			if((maxCpu < 1) || (maxCpu > 32)) {
				errorCodes.add(new ErrorCode("cpu-006", new String [] {"1", "32"}));
			}
			
			if(!Util.isEmpty(cpu)) {
				if(maxCpu < cpu) {
					// Order is current cpu then maxCpu. For cpu 8 and max 4 the arguments are
					// {"8", "4"}.
					errorCodes.add(new ErrorCode("cpu-004",new String [] {cpu + "", maxCpu + ""}));
				}
				
			}
		}
		

		return errorCodes;

	}
	/**
	 *
	 * @param cpu
	 * @return list of error code. If valid, the reuturn list should be empty
	 */
	public static List<ErrorCode> validateCpu(Integer cpu)
	{
		List<ErrorCode> errorCodes = new ArrayList<ErrorCode>();

		if (Util.isEmpty(cpu))
		{
			//validd the cpu
			errorCodes.add(new ErrorCode("cpu-001"));
		}
		else if((cpu < 1) || (cpu > 32)) {
			//validate if cpu count is outside 1..32
			errorCodes.add(new ErrorCode("cpu-003", new String [] {"1", "32"}));
		}

		return errorCodes;
	}


	/**
	 * Gets a string from the console UI resource bundle.
	 */
	public static String getStringFromResourceBundle(String rbKey)
	{
		ResourceBundle resourceBundle = ResourceBundle.getBundle(VIIAAS_CONSOLE_UI_PROPERTIES_FILE,
			EMExecutionContext.getExecutionContext().getLocale());
		// Throws MissingResourceException for an unknown key, which callers such as
		// createMessageString pass through.
		return(resourceBundle.getString(rbKey));
	}


	public static String getStringFromResourceBundle(String rbKey , Locale locale)
	{
		ResourceBundle resourceBundle = ResourceBundle.getBundle(VIIAAS_CONSOLE_UI_PROPERTIES_FILE,
				locale);
		return(resourceBundle.getString(rbKey));
	}
	
	public static String getStringFromResourceBundle(String rbKey, Object[] args)
	{
		// The text is treated as a MessageFormat pattern, so single quotes in the bundle text must
		// be doubled.
		return MessageFormat.format(getStringFromResourceBundle(rbKey), args);
	}
	



	/**
	 * Creates and throws an application exception
	 */
	public static void handleApplicationException(Throwable th, String errorRBKey)
	{
		LocalizedMessage message = createLocalizedMessage(th, errorRBKey);
		// The same message is passed as both summary and detail.
		EMApplicationException emAppEx = new EMApplicationException(MessageType.ERROR, message, message, th);

		// This method always throws, so callers never get control back after it.
		throw emAppEx;
	}

	/**
	 * Handles a system exception
	 * 
	 * @param th
	 * @param errorRBKey
	 */
	public static void handleSystemException(Throwable th, String errorRBKey)
	{
		LocalizedMessage message = createLocalizedMessage(th, errorRBKey);

		EMSystemException emSystemEx = new EMSystemException(MessageType.ERROR, message, message, th);
		
		// This method always throws an unchecked system exception.
		throw emSystemEx;
	}

	/**
	 * Creates and throws a system exception with only error class key
	 */
	public static void throwEMSystemException(String errorKey)
	{
		LocalizedMessage mesaage = new  LocalizedMessage(getStringFromResourceBundle(errorKey));
		
		throw new EMSystemException(MessageType.ERROR, mesaage, mesaage);
	}
	
	/**
	 * Creates and throws an application with only error class key
	 */
	public static void throwEMApplicationException(String errorKey)
	{
		LocalizedMessage mesaage = new  LocalizedMessage(getStringFromResourceBundle(errorKey));
		
		throw new EMApplicationException(MessageType.ERROR, mesaage, mesaage);		
	}
	
	private static LocalizedMessage createLocalizedMessage(Throwable th, String errorRBKey)
	{
		 return new  LocalizedMessage(createMessageString(th, errorRBKey));
	}
	
	/**
	 * Create a message string from throwable and an resource bundle message Key
	 * 
	 * @param th
	 * @param errorRBKey
	 * @return
	 */
	public static String createMessageString(Throwable th, String errorRBKey)
	{
		String messageStr = "";
		if (errorRBKey != null)
		{
			messageStr = getStringFromResourceBundle(errorRBKey);
		}

		String detailMsgStr = "";
		// For an EM application exception, the detail message is read from its localized exception
		// message rather than from getLocalizedMessage(). Nulls at each level leave the detail
		// empty.
		if (th  instanceof EMApplicationException)
		{
			EMApplicationExceptionMessage msg = ((EMApplicationException)th).getExceptionMessage();
			if (msg != null)
			{
				LocalizedMessage localMsg = msg.getDetailMessage();
				if (localMsg != null)
				{
					detailMsgStr = localMsg.getLocalizedMessage();
				}
			}
		}
		else {
			// th must not be null here, and the getCause() below also dereferences it.
			detailMsgStr = th.getLocalizedMessage();
		}
		
		
		
		Throwable cause = th.getCause();
		
		// Example: detail "disk full" with a cause gives "disk full : <cause>". An empty detail
		// with a cause gives just "<cause>".
		if (!isEmpty(detailMsgStr))
		{
			if (!isEmpty(cause))
			{
				detailMsgStr = detailMsgStr + " : " + cause;
			}
		}
		else if(!isEmpty(cause))
		{
			detailMsgStr = detailMsgStr + cause;
		}

		if (!isEmpty(detailMsgStr))
		{
			// With a null errorRBKey, the result starts with " : " followed by the detail text.
			messageStr = messageStr + " : " + detailMsgStr;
		}

		return messageStr;
	}
	
	/**
	 * Returns the current EM user name
	 * 
	 * @return
	 */
	public static String getCurrentUserName()
	{
		return EMExecutionContext.getExecutionContext().getEMUser();
	}
	
	/**
	 * Get the Locale of the current user
	 * 
	 * @return
	 */
	public static Locale getLocale()
	{
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();		
		return locale;
	}
	
	/**
	 * Get the Timestamp from java date
	 * 
	 * @param date   a date object
	 * @return Timestamp object, null if parameter is null
	 */
	public static Timestamp createTimestamp(Date date)
	{
		if (date == null)
		{
			return null;
		}
		
		// cal.clear() and setTimeInMillis leave the instant unchanged, so the result equals
		// date.getTime() regardless of locale.
		Calendar cal = Calendar.getInstance(getLocale());
		cal.clear();
		cal.setTimeInMillis(date.getTime());
		return new Timestamp(cal.getTimeInMillis());
		
	}
	
	/**
	 * get the current time stamp
	 * 
	 * @return timestamp
	 */
	public static Timestamp getCurrentTimestamp()
	{
		return createTimestamp(new Date());	
	}
	
	
	
	/**
	 * Returns a timestamp after adding some duration
	 * 
	 * @param startTime
	 * @param timeNumber
	 * @param timeUom
	 * @return
	 */
	public static Timestamp getTimestamp(Timestamp startTime, int timeNumber, int timeUom)
	{
		// unit positions: 0 days, 1 weeks, 2 months, 3 years
		int calendarField = Calendar.DAY_OF_MONTH;
		// timeUom selects the unit: 0 is days, 1 is weeks, 2 is months, 3 is years. Any other
		// value falls back to days. Weeks become days times 7, so 2 weeks adds 14 days.
		switch (timeUom)
		{
		case 0:
			calendarField = Calendar.DAY_OF_MONTH;
			break;
		case 1:
			calendarField = Calendar.DAY_OF_MONTH;
			timeNumber = timeNumber * 7;
			break;
		case 2:
			calendarField = Calendar.MONTH;
			break;			
		case 3:
			calendarField = Calendar.YEAR;
			break;
		default:
			break;
		}
	
		// Only the fixed locale is set here; the time zone is the JVM default, which affects day
		// and month arithmetic across DST.
		Calendar cal = Calendar.getInstance(Locale.ENGLISH);
		
		// startTime must not be null.
		cal.setTimeInMillis(startTime.getTime());
		// Month and year additions clamp to the month end. For example, Jan 31 plus 1 month gives
		// the last day of February.
		cal.add(calendarField, timeNumber);
		return new Timestamp(cal.getTimeInMillis());
	}
	
	
	
	public static String getTimeZoneDisplayString(Schedule sch)
	{
		
		TimeZoneInfo timezoneInfo = sch.getTimeZoneInfo();
		if (timezoneInfo != null)
		{
			String timeZoneString = timezoneInfo.getTimezoneRegion();
			if (!isEmpty(timeZoneString))
			{
				String [] displayName = NLSUtil.getTZLabels(getLocale(), new String [] {timeZoneString});
				// Returns the first label from NLSUtil. An empty string means no schedule time
				// zone region is set.
				if (!isEmpty(timeZoneString))
				{
					return displayName[0];
				}
			}
		}
		return "";
	}
	
	/**
	 * Find an operation Binding by the name on the page
	 * 
	 * @param name Name of operation binding
	 * @return OperatoinBinding object or null
	 */
	public static OperationBinding findOperation(String name) {
		BindingContainer bc = getDCBindingContainer();
		// Requires a current ADF bindings entry, since bc is not null-checked.
		return bc.getOperationBinding(name);
	}

	/**
	 * Get current BindingContainer and case as DCBindingContainer if possible
	 * 
	 * @return DCBindingContainer object or null
	 */
	public static DCBindingContainer getDCBindingContainer() {
		// This cast throws ClassCastException if the current container is not a
		// DCBindingContainer.
		return (DCBindingContainer) getBindingContainer();
	}

	/**
	 * Get current BindingContainer. Please note this may not be a
	 * DCBindingContainer
	 * 
	 * @return BindingContainer object or null
	 */
	public static BindingContainer getBindingContainer() {
		final BindingContainer container = BindingContext.getCurrent().getCurrentBindingsEntry();
		return container;
	}
	
	
	
	/**
	 * Navigate to action by name
	 * 
	 * @param action
	 */
	public static void navigateToAction(String action)
	{
		// The null from-action lets the navigation rules match on the outcome alone.
		FacesContext.getCurrentInstance().getApplication().getNavigationHandler().
        	handleNavigation(FacesContext.getCurrentInstance(), null, action);
	}
	
	/**
	 * Returns the Outcome value
	 * 
	 * @param viewParam
	 * @return
	 */
	public static String navigateToView(ViewParam viewParam)
	{
		if(viewParam == null)
			return "goto_ssa-console-home"; //default outcome
	
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		
		Map parameters = viewParam.getParams();
		if(parameters != null){
			// Parameters are merged into the shared inter-page bean. Existing keys with the same
			// name are overwritten.
			ipmBean.getParams().putAll(parameters);
		}
				
		return viewParam.getOutcome();
		
	}
	
	
	/**
	 * Get the ViewParam object based on the current view (context)
	 * and current view parameters
	 * 
	 * @return a ViewParam object
	 */
	public static ViewParam getViewParam()
	{
		ViewParam viewParam = new ViewParam();
		
		FacesContext fc = FacesContext.getCurrentInstance();
		String viewId = fc.getViewRoot().getViewId();
		Map parameters = fc.getExternalContext().getRequestParameterMap();
		
 
        viewParam.setViewId(viewId);
        viewParam.setValidParams(parameters);
        
        //store the URL of the current page
		TrainNavigationUtil.storeCurrentURL();
                
        return viewParam;
			
	}
	
	
	public static Map createNetworksMap(List<Vnet> vnets, List<VEthernet> vethernets, List <VnetReservation> vnetreservations, List <VnetAccess> vnetaccess) {
		List <NetworkInfo> serviceNetworks = new ArrayList<NetworkInfo>(); 
		List <NetworkInfo> tenantNetworks = new ArrayList<NetworkInfo>();
		
		if(vnets != null) {
			for(Vnet vnet : vnets) {
				VEthernet vether = findVEthernet(vnet.getVethernet(), vethernets);
				boolean svcnet = true;
				boolean vnetAccess = false;
				// A network counts as a tenant network only when a matching vEthernet exists and
				// has no svcnet value. Unmatched networks default to service networks.
				if(vether!=null && vether.getSvcnet() == null)
					svcnet = false;
			
				List<String> ipaddresses = new ArrayList<String>();
				// Index 0 of both lists is always the automatic-assignment entry. Free
				// reservations are appended after it.
				ipaddresses.add(Utils.getResourceString("NETWORK_AUTOMATIC"));
				
				List<SelectItem> ipAddressesSelector = new ArrayList();
				ipAddressesSelector.add(new SelectItem(ipaddresses.get(0), ipaddresses.get(0)));
				
				int numUsed = 0;
				if(vnetreservations!= null && !vnetreservations.isEmpty()) {
					for(VnetReservation vnetres : vnetreservations) {
						if(vnet.getName()!=null && vnetres.getVnet()!=null && vnetres.getVnet().equals(vnet.getName()) ) {
							// Unused reservations become selectable addresses, shown as "ip ( name
							// ) ". Used ones only add to numUsed.
							if(!vnetres.getUsed()) {
								ipaddresses.add(vnetres.getName());
								ipAddressesSelector.add(new SelectItem(vnetres.getName(),  vnetres.getIp() + " ( " + vnetres.getName() + " ) "));
							} else {
								numUsed++;
							}
						}
					}
				}
				
				if(vnetaccess!= null && !vnetaccess.isEmpty()) {
					for(VnetAccess va: vnetaccess) {
						// va.getVnet() must not be null, unlike the null-guarded reservation
						// comparison above.
						if(va.getVnet().equals(vnet.getName()) && va.getProvider()) {
							vnetAccess = true;
							break;
						}
					}
				}
				
				List<String> ipranges = vnet.getIpranges();
				// Null IP ranges become an empty list here. The createNetworksLists variant passes
				// null through unchanged.
				ipranges = (ipranges != null ? ipranges : new ArrayList<String>());
				NetworkInfo network = new NetworkInfo(vnet.getName(),vnet.getDescription(),
						(vether != null ? vether.getType() : ""), 
						ipranges,
						ipaddresses, ipAddressesSelector,
						null, svcnet);
				network.setAccount(vnet.getAccount());
				network.setCidr(vnet.getCidr());
				network.setVethernet(vnet.getVethernet());
				network.setGlobalIpNum(vnet.getGlobalIpNum());
				network.setIpNumUsed(numUsed);
								
				//set the total (reserved / used) for a network
				network.setTotalIPs(vnet.getStatus().getTotal());
				network.setReservedIPs(vnet.getStatus().getReserved());
				network.setFailedIPAllocations(vnet.getStatus().getFailedAllocations());
				network.setUsedIPs(vnet.getStatus().getUsed());
				//set default requested IPs to 0
				network.setRequestedIPs(0);
				
				//from the UI, is only be used to display the type of the vethernet.
                //sometimes vether!=null, but vether.getType() == null
				if(vether != null && vether.getType()!=null) {
					                    
                                        // EoIB with a VLAN shows as "EoIB VLAN <id>". Other
                                        // unknown types display as given.
                                        if(vether.getType().equalsIgnoreCase("eoib")){
                                                if(vether.getVlanID() != null) {
                                                        network.setTypeDisplay("EoIB VLAN " + vether.getVlanID().toString());
                                                } else {
                                                        network.setTypeDisplay("EoIB");
                                                }
                                        } else if (vether.getType().equalsIgnoreCase("ipoib")) {
                                                network.setTypeDisplay("IPoIB");
                                        } else {
                                                network.setTypeDisplay(vether.getType());
                                        }
                                }
				
				
				if(vnetAccess) {
					network.setVnetAccess(vnetAccess);
				}
				if(vnet.getGateway()!=null && !vnet.getGateway().isEmpty()) {
					network.setDefaultGatewayIP(vnet.getGateway());
				}
				
				if(svcnet)
					serviceNetworks.add(network);
				else
					tenantNetworks.add(network);
			}
		}
		
		Map mapNetworks = new HashMap();
		// The map keys are localized strings, so lookups must use the same resource keys and
		// locale.
		mapNetworks.put(Utils.getResourceString("SERVICE_NETWORKS"), serviceNetworks);
		mapNetworks.put(Utils.getResourceString("TENANT_NETWORKS"), tenantNetworks);
		
	
		return mapNetworks;
	}
	
	/**
	 * @param vnets
	 * @param vethernets
	 * @param vnetreservations
	 * @param vnetaccess
	 * @return a map object contains networks of Vnet
	 */
	public static Map<String,NetworkInfo> createNetworksLists(List<Vnet> vnets, List<VEthernet> vethernets, List <VnetReservation> vnetreservations, List <VnetAccess> vnetaccess) {
		Map<String,NetworkInfo> networks = new HashMap<String,NetworkInfo>(); 

		if(vnets != null) {
			for(Vnet vnet : vnets) {
				// This mirrors createNetworksMap, but it skips used-IP counting and account, CIDR
				// and vEthernet details, and passes a null type when there is no vEthernet.
				VEthernet vether = findVEthernet(vnet.getVethernet(), vethernets);
				boolean svcnet = true;
				boolean vnetAccess = false;
				if(vether!=null && vether.getSvcnet() == null)
					svcnet = false;
			
				List<String> ipaddresses = new ArrayList<String>();
				ipaddresses.add(Utils.getResourceString("NETWORK_AUTOMATIC"));
				
				List<SelectItem> ipAddressesSelector = new ArrayList();
				ipAddressesSelector.add(new SelectItem(ipaddresses.get(0), ipaddresses.get(0)));
				
				if(vnetreservations!= null && !vnetreservations.isEmpty()) {
					for(VnetReservation vnetres : vnetreservations) {
						if(vnet.getName()!=null && vnetres.getVnet()!=null && vnetres.getVnet().equals(vnet.getName()) ) {
							if(!vnetres.getUsed()) {
								ipaddresses.add(vnetres.getName());
								ipAddressesSelector.add(new SelectItem(vnetres.getName(),  vnetres.getIp() + " ( " + vnetres.getName() + " ) "));
							} 
						}
					}
				}
				
				if(vnetaccess!= null && !vnetaccess.isEmpty()) {
					for(VnetAccess va: vnetaccess) {
						if(va.getVnet().equals(vnet.getName()) && va.getProvider()) {
							vnetAccess = true;
							break;
						}
					}
				}
				
				String vEthernetType = vether != null ? vether.getType() : null;
				NetworkInfo network = new NetworkInfo(vnet.getName(),vnet.getDescription(),
						vEthernetType, 
						vnet.getIpranges(), 
						ipaddresses, ipAddressesSelector,
						null, svcnet);
								
				//set the total (reserved / used) for a network
				network.setTotalIPs(vnet.getStatus().getTotal());
				network.setReservedIPs(vnet.getStatus().getReserved());
				network.setFailedIPAllocations(vnet.getStatus().getFailedAllocations());
				network.setUsedIPs(vnet.getStatus().getUsed());
				network.setRequestedIPs(0);
				
				//from the UI, is only be used to display the type of the vethernet.
                //sometimes vether!=null, but vether.getType() == null
				if(vether != null && vether.getType()!=null) {
					                    
                                        if(vether.getType().equalsIgnoreCase("eoib")){
                                                if(vether.getVlanID() != null) {
                                                        network.setTypeDisplay("EoIB VLAN " + vether.getVlanID().toString());
                                                } else {
                                                        network.setTypeDisplay("EoIB");
                                                }
                                        } else if (vether.getType().equalsIgnoreCase("ipoib")) {
                                                network.setTypeDisplay("IPoIB");
                                        } else {
                                                network.setTypeDisplay(vether.getType());
                                        }
                                }
				
				
				if(vnetAccess) {
					network.setVnetAccess(vnetAccess);
				}
				if(vnet.getGateway()!=null && !vnet.getGateway().isEmpty()) {
					network.setDefaultGatewayIP(vnet.getGateway());
				}
				
				// Keys are network names. A duplicate name keeps the last network, and a null name
				// is allowed as a HashMap key.
				networks.put(network.getName(), network);
			}
		}
		
		return networks;
		
	}
	
	public static VEthernet findVEthernet(String name, List<VEthernet> vethernets) {
		
		if(name == null || vethernets == null)
			return null;
		for(VEthernet eth : vethernets) {
			// Returns the first match. vEthernets with a null name never match.
			if(name.equals(eth.getName()))
				return eth;
		}
		
		return null;
	}

}
