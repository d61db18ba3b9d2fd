/*
 * Static helpers for the cloud REST resources: they look up localized text in a resource bundle,
 * check request values, fill a resource entity's type, creation time and owner from the target
 * table, build canonical and self links from the request URI, wrap messages in SsaErrorMessage,
 * and convert schedule strings to and from Schedule and Date. The class holds no per-request
 * state; its only shared object is the static date formatter used by the two schedule methods.
 */
package oracle.sysman.ssa.cloudapi.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.pojo.common.SsaErrorMessage;

public class CloudAPIUtils 
{
	/**
	 * Bundle base name that both getResourceString overloads load for the caller's locale.
	 */
	public static final String SSA_CLOUD_API_POJO_PROPERTIES_FILE = "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg";   
	private static Logger LOGGER = Logger.getLogger(CloudAPIUtils.class);	
	/**
	 * SimpleDateFormat is not thread-safe and this instance is shared by every caller, so the
	 * parse and format methods synchronize on it. The locale is read once, when the class loads.
	 */
	private static final SimpleDateFormat REQUEST_SCHEDULE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",EMExecutionContext.getExecutionContext().getLocale());
	
	public static String getResourceString(String rbKey , Locale locale ) 
	{        
		// A null or empty key yields an empty string without loading the bundle; an unknown key
		// makes getString throw MissingResourceException.
		if(rbKey == null || rbKey.isEmpty())
			return "";

		ResourceBundle resourceBundle = ResourceBundle.getBundle(CloudAPIUtils.SSA_CLOUD_API_POJO_PROPERTIES_FILE, locale);       
		return resourceBundle.getString(rbKey);
	}

	public static String getResourceString(String rbKey , Locale locale ,Object... arguments) 
	{        
		String base = getResourceString(rbKey, locale);
		String msg =null;
		// With no arguments the bundle text is returned untouched, so quotes and braces are not
		// processed; with arguments MessageFormat fills them, e.g. "Zone {0}" with "z1" gives
		// "Zone z1".
		if(arguments == null || arguments.length ==0)
			msg= base;
		else
			msg= MessageFormat.format(base, arguments);

		return msg;
	}
	
	public static boolean duplicateParam(List<String> valueList) 
	{
		if(valueList == null || valueList.isEmpty())
			return false;

		// The set drops repeats, so sizes differ only when some value occurs twice: [a, b, a]
		// gives 2 against 3, so true.
		Set<String> valueSet = new HashSet<String>(valueList);
	
		if(valueSet.size() != valueList.size())
			return true;

		return false;
	}
	
	// Fills type, creation time and owner of the target identified by the entity's id
	public static void getOwnerDetails(SSARestApiResourceEntity pze) 
	{		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String queryString = "select type_display_name type,load_timestamp createTime,owner owner from mgmt_targets where target_guid=hextoraw(?)";
		try 
		{	
			conn = EMExecutionContext.getExecutionContext().getConnection();
			ps = conn.prepareStatement(queryString);
			// The id is bound as a hex string and turned into the raw target GUID by hextoraw.
			ps.setString(1, pze.getId());
			rs = ps.executeQuery();

			// If no row matches, the entity is left unchanged; if several match, the last row's
			// values stay.
			while(rs.next())
			{
				pze.setType(rs.getString("type"));
				pze.setCreatedOn(rs.getString("createTime"));
				pze.setOwner(rs.getString("owner")); 
			}
		} catch (Exception ex) 
		{
			LOGGER.warning("Error getting the Zone owner details: " , ex);
		}finally {
			try
			{	
				// Only the statement and result set are closed here; the connection from the
				// execution context is not closed.
				JDBCUtil.close(ps, rs);
			} catch(Exception e)
			{
				LOGGER.warning("Error closing Prepared stmt and ResultSet connection: " , e);
			}
		}
	}
	
	public static String getCanonicalLink(UriInfo uriInfo) 
	{
		String absolutePath = uriInfo.getAbsolutePath().toASCIIString();
		int index = absolutePath.indexOf("/em/websvcs"); 
		return absolutePath.substring(index);
	}
	
	public static String formURI(String uri, String suffix)
	{
		// Adds a slash only when needed: ("a", "b") and ("a/", "b") both give "a/b"; an empty uri
		// makes charAt(-1) throw.
		int pos = uri.length() - 1;
		return (uri.charAt(pos) == '/')? (uri + suffix) : (uri + "/" + suffix);
	}
	
	public static SsaErrorMessage getLocalizeValidationMessage(SSADataValidationException valEx , Locale locale) 
	{
		SsaErrorMessage ssaErrorMessage = null;
		List<String> errorMessages = new ArrayList<>();
		
		List<LocalizableString> locExcep = valEx.getOLocalizableMessageList();
		for(LocalizableString loc : locExcep) 
		{
			String locString = "" ;
			// Null entries and null translations become empty strings, so the output keeps one
			// entry per input message, in order.
			if(loc != null) 
			{
				locString = loc.getLocalizedString(locale);
				if(locString == null)
					locString = "";
			} 
			errorMessages.add(locString);
		}
		ssaErrorMessage = CloudAPIUtils.getErrorMessage(errorMessages);
		return ssaErrorMessage;
	}
	
	public static SsaErrorMessage getErrorMessage(List<String> errorMessages) 
	{
		return new SsaErrorMessage(errorMessages);
	}
	
	public static SsaErrorMessage getErrorMessage(String errorMessage) 
	{
		// Copying into an ArrayList gives the error message a list that can still grow.
		List<String> errorMessages = new ArrayList<> (Arrays.asList(errorMessage));
		return new SsaErrorMessage(errorMessages);
	}
	
	public static Schedule getZoneAndTimestampFromString(String dateWithTimezone) throws ParseException
	{
        int dateEnd = dateWithTimezone.length();
        TimeZoneInfo timeZoneInfo = new TimeZoneInfo();
        
        // Extract the time zone information
        String[] dateParts = dateWithTimezone.split("Z");
        // Input shaped "<time>Z<zone>" splits into two parts; without zone text the trailing empty
        // part is dropped, so the default TimeZoneInfo stays, and a zone containing another Z also
        // leaves it unused.
        if(dateParts.length == 2)
        {
            dateEnd = dateWithTimezone.indexOf(dateParts[1]);
            // Extract time zone
            timeZoneInfo = new TimeZoneInfo(dateParts[1]);
        }
        // Restore the 'Z' suffix expected by the format and parse
        Date date;
        synchronized (REQUEST_SCHEDULE_FORMAT)
        {
            // The pattern treats Z as a literal, so the time is read in the formatter's default
            // time zone; the zone text only reaches TimeZoneInfo.
            date = REQUEST_SCHEDULE_FORMAT.parse(dateParts[0] + 'Z');
        }
        Timestamp timeStamp = new Timestamp(date.getTime());
		Schedule schedule = new Schedule(timeStamp , timeZoneInfo);
		schedule.setStartDate(date);
        return schedule;
    }
	
    public static String getFormattedTimestamp(Date date, String timeZone) throws ParseException
    {
        String formatted;
        synchronized (REQUEST_SCHEDULE_FORMAT)
        {
            formatted = REQUEST_SCHEDULE_FORMAT.format(date);
        }
        // The zone name, when given, follows after one space.
        if(timeZone != null)
           formatted += " " + timeZone;
        return formatted;
    }
    
    public static String getSelfLinkForQueryParams(UriInfo uriInfo,String[] queryParams,String[] values)
    {
    	String selfLink = uriInfo.getAbsolutePath().toASCIIString();
    	StringBuffer queryParamValues = new StringBuffer();
    	// Null name or value arrays return the bare path without a query.
    	if (queryParams==null || values==null) return selfLink;
    	boolean keyValuePresent = false;
		if(queryParams.length > 0)
		{
			// Assumes values is at least as long as queryParams; values beyond that length are
			// ignored. Empty or null values are dropped, and the rest are appended URL-encoded.
			for (int i = 0 ; i < queryParams.length; i++)
			{
				if (values[i] != null && !values[i].equals("") )
				{
					  // Append & if parameter already added
					  if(keyValuePresent)
						  queryParamValues.append("&");
					  // Add parameter key=value
					  queryParamValues.append(EMEncodeUtil.encodeURLQueryParam(queryParams[i]));
					  queryParamValues.append("=");
					  queryParamValues.append(EMEncodeUtil.encodeURLQueryParam(values[i]));
					  keyValuePresent = true;
				}
			}
		}
    	int pos = selfLink.length() - 1;
		if(keyValuePresent )
    	{
    		// A trailing slash is replaced by "?", so ".../zones/" with a=1 and b="" becomes
    		// ".../zones?a=1"; if no value survives the path is returned as is.
    		if(selfLink.charAt(pos) == '/')
        		selfLink = selfLink.substring(0, pos) + "?" + queryParamValues.toString(); 	
        	else
    		   selfLink += "?" + queryParamValues.toString();
    	}
    	return selfLink;
    }
    
	public static boolean isPositiveInteger(String value) 
	{
		if (null == value) 
		{
			return false;
		}
		// Only ASCII digits count, so "0" passes while "+5", "-1" and "" fail; there is no length
		// limit, so a passing value may not fit in an int.
		return value.matches("^\\d+$");
	}
	
	public static boolean isTrueOrYes(String value)
	{
		if (null == value) {
			return false;
		}
		// Case is ignored, so "y", "Yes" and "true" pass, while "1" or "on" return false.
		return ("TRUE".equalsIgnoreCase(value) || "YES".equalsIgnoreCase(value)
				|| "Y".equalsIgnoreCase(value));
	}
	
}
