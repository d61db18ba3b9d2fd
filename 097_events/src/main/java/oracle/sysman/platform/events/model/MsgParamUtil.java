package oracle.sysman.platform.events.model;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;

/**
 * This class provides utilities used to format and decode parameters for a
 * message that contains a string representation of parameters.
 */
public class MsgParamUtil
{
	private static Logger log = LoggerFactory.getLogger(MsgParamUtil.class);

	/**
	 * Format without the _V2_ prefix: only __DATE__ marks a type and every other value is tried as
	 * a number.
	 */
	private static final int COMPATIBLE_VERSION_11G = 1;
	/**
	 * Format with the _V2_ prefix: #n and #s mark each value as number or string.
	 */
	private static final int TYPE_SPECIFIED_VERSION = 2;
	private static final String DATE_PREFIX = "__DATE__";

	/** Default precision for formatting floating point numbers **/
	public static final int DEFAULT_MAX_PRECISION = 3;
	public static final int DEFAULT_MIN_PRECISION = 0;

	/**
	 * This method decodes parameters contained in msgParamStr.
	 * The string contains one or more parameters in the following format:
	 *
	 *                param1&param2&param3
	 *                _V2_#s some text&#nPRIORITY_HIGH;evt_flrclo_priority
	 *
	 * The method returns an array of params to be used to retrieve the localized message
	 *
	 * @param msgParamStr String that contains one or more parameters
	 * @param resourceBundleName Name of the resource bundle to be used to find localized value
	 * @param clientLocale Client Locale used to format parameter value (for number parameters)
	 * @param clientTimeZone Client timezone used to format parameter value (for date parameters)
	 *
	 * @return Return an array of Strings that contains all decoded parameters
	 */
	public static String[] decodeParams(String msgParamStr, String resourceBundleName, Locale clientLocale, String clientTimeZone)
	{
		// Null or empty input, or a missing bundle name, yields null rather than an empty array.
		if (resourceBundleName == null || msgParamStr == null || msgParamStr.length() == 0)
		{
			return null;
		}

		List<String> argList = null;

		String param = null;
		int procVersion = COMPATIBLE_VERSION_11G;

		if (msgParamStr.startsWith("_V2_"))
		{

			procVersion = TYPE_SPECIFIED_VERSION;
			msgParamStr = msgParamStr.substring("_V2_".length());
			// A string of only _V2_ and blanks has no parameters and also yields null.
			if (msgParamStr.trim().equals(""))
				return null;

		}

		// Delimiters are returned as tokens so that empty fields between two ampersands can be
		// seen.
		StringTokenizer tokenizer = new StringTokenizer(msgParamStr, "&", true);

		boolean lastCharIsADelim = msgParamStr.endsWith("&");
		boolean firstCharIsADelim = msgParamStr.startsWith("&");
		String previousToken = "";
		argList = new ArrayList<String>();
		while (tokenizer.hasMoreTokens())
		{
			param = tokenizer.nextToken();
			// Two delimiters in a row mean an empty parameter; "a&&b" gives "a", "", "b".
			if ("&".equals(previousToken) && "&".equals(param))
			{
				previousToken = param;
				argList.add("");
				continue;
			}

			if ("&".equals(param))
			{
				previousToken = param;
				continue;
			}

			previousToken = param;
			param = decodeValue(param, resourceBundleName, clientLocale,
					clientTimeZone, procVersion);
			argList.add(param);
		}

		// A trailing or leading delimiter adds an empty parameter at the end or front; "&a&" gives
		// "", "a", "".
		if (lastCharIsADelim)
		{
			argList.add("");
		}

		if (firstCharIsADelim)
		{
			argList.add(0, "");
		}

		// argList is always set by now, so the null branch is never taken.
		if (argList != null)
		{
			String[] r = argList.toArray(new String[0]);
			return r;
		}
		else
		{
			return null;
		}
	}

	private static String decodeValue(String param, String resourceBundleName,
			Locale clientLocale, String clientTimeZone, int procVersion)
	{
		String value = null;
		String id = null;
		String resBundle = resourceBundleName;
		String paramType = "#s";


		// The type prefix is stripped before splitting on semicolons, so it must come first in
		// each parameter.
		if (procVersion == TYPE_SPECIFIED_VERSION)
		{
			if (param.startsWith("#n"))
			{
				paramType = param.substring(0, "#n".length());
				param = param.substring("#n".length());
			}
			else if (param.startsWith("#s"))
			{
				paramType = param.substring(0, "#s".length());
				param = param.substring("#s".length());
			}
		}
		else
		{
			if (param.startsWith(DATE_PREFIX))
			{

				paramType = param.substring(0, DATE_PREFIX.length());
				param = param.substring(DATE_PREFIX.length());
			}
		}

		// value;resourceId;resourceBundle
		int separator = param.indexOf(';');
		// A semicolon at position 0 is not treated as a separator, so the whole string is then the
		// value.
		if (separator > 0)
		{
			value = param.substring(0, separator);
			int separator1 = param.indexOf(';', separator + 1);
			// With a third field the per-parameter bundle overrides the default one; with two
			// fields the default is kept.
			if (separator1 > 0)
			{
				id = param.substring(separator + 1, separator1);
				resBundle = param.substring(separator1 + 1, param.length());
			}
			else
			{
				id = param.substring(separator + 1, param.length());
			}

		}
		else
		{
			value = param;
		}

		// Decoding happens after the split, so encoded semicolons and ampersands inside values
		// survive the splitting.
		value = decodeParameter(value, procVersion);

		if (id != null)
		{
			String localizedVal = null;
			try
			{
				// A failed lookup keeps the raw value as fallback.
				if (resBundle != null)
				{
					localizedVal = NLSProvider.getLocalizedMessage(id, resBundle, new String[0]);
				}
			}
			catch (Exception e)
			{
				if (log.isDebugEnabled())
				{
					log.debug("getLocalizedMessage(): unable to find resource id: " + id + " bundle: " + resBundle);
					localizedVal = null;
				}
			}

			value = (localizedVal != null) ? localizedVal : value;
		}

		// Blank values are returned as they are, with no date or number formatting.
		if (value != null && value.trim().length() > 0)
		{
			if (paramType.equals(DATE_PREFIX))
			{
				// Format value according to client timezone
				Date date = DateUtil.getJavaDateFromUtcString(value);
				if (date != null)
				{
					value = DateUtil.getFormattedDateWithTZ(clientLocale, date, clientTimeZone);
				}
			}
			else if (procVersion == COMPATIBLE_VERSION_11G
					|| (procVersion == TYPE_SPECIFIED_VERSION && paramType
							.equals("#n")))
			{
				// Format value according to client locale
				value = formatNumber(clientLocale, value);
			}
		}
		return value;
	}

	/**
	 * Decode a parameter
	 *
	 * @param param param to be decoded
	 *
	 */
	private static String decodeParameter(String param, int procVersion)
	{
		String replParam = param;
		if (procVersion == TYPE_SPECIFIED_VERSION)
		{
			// Reverses the escaping of the _V2_, #n and #s markers so values may contain them
			// literally.
			replParam = replParam.replaceAll("%5F%56%32%5F",
					"_V2_");
			replParam = replParam.replaceAll("%23%6E", "#n");
			replParam = replParam.replaceAll("%23%73", "#s");
		}
		// Runs before %26 and %3b, so "%2526" becomes "%26", not "&".
		replParam = replParam.replaceAll("%25", "%");
		replParam = replParam.replaceAll("%26", "&");

		// Only the lower case "%3b" is decoded, not "%3B".
		replParam = replParam.replaceAll("%3b", ";");

		return replParam;
	}


	/**
	 * Formats a string representation of a number, based on the specified locale,
	 * using default precisions.
	 *
	 * @param clientLocale   Compliant to the <code>java.util.Locale</code>.
	 * <br>If this value is null, it returns null.
	 * @param numberStr Is a string representation of a number to be formatted according
	 * to the specified locale
	 *
	 * @return String formatted according to the specified locale
	 */
	public static final String formatNumber(Locale clientLocale, String numberStr)
	{
		return formatNumber(clientLocale, numberStr, DEFAULT_MAX_PRECISION, DEFAULT_MIN_PRECISION);
	}

	/**
	 * Formats a string representation of a number, based on the specified locale.
	 *
	 * @param clientLocale   Compliant to the <code>java.util.Locale</code>.
	 * <br>If this value is null, it returns null.
	 * @param numberStr Is a string representation of a number to be formatted according
	 * to the specified locale. A non numeric string is returned unchanged.
	 *
	 * @return String formatted according to the specified locale
	 */
	public static final String formatNumber(Locale clientLocale, String numberStr, int maxPrecision, int minPrecision)
	{


		if (clientLocale == null || numberStr == null)
		{
			return null;
		}

		try
		{
			// Accepts anything Double.parseDouble does, such as "1e3" or "NaN".
			double number = Double.parseDouble(numberStr);
			return formatNumber(clientLocale, number, maxPrecision, minPrecision);
		}
		catch (NumberFormatException ex)
		{
			if (log.isDebugEnabled())
			{
				log.info("NLSUtil: Attempting to format non numeric string ("
						+ numberStr + ")  Returning the same number String :<"
						+ numberStr + ">");
			}
			// Non-numeric text is passed through unchanged so mixed parameters still display.
			return numberStr;
		}

	}

	/**
	 * Formats a double to a string representation of the number, based on the specified
	 *  locale.
	 *
	 * @param clientLocale   Compliant to the <code>java.util.Locale</code>.
	 * <br>If this value is null, it returns null.
	 * @param number the number to be formatted according
	 * to the specified locale
	 * @param maxPrecision max precision for the number
	 *
	 * @return String formatted according to the specified locale
	 */
	public static final String formatNumber(Locale clientLocale, double number,
			int maxPrecision, int minPrecision)
	{

		if (clientLocale == null)
		{
			return null;
		}

		// Fallback text built before formatting, used if the formatter throws.
		String defaultNumerStr = String.valueOf(number);

		try
		{
			// Get the number format according to the locale.
			NumberFormat formatter = NumberFormat.getNumberInstance(clientLocale);
			// With the defaults, 1234.5678 in an English locale becomes "1,234.568", and 2.0
			// becomes "2".
			formatter.setGroupingUsed(true);
			formatter.setMaximumFractionDigits(maxPrecision);
			formatter.setMinimumFractionDigits(minPrecision);
			// Format the number and return the formatted number string.
			String formatNumberStr = formatter.format(number);
			return formatNumberStr;
		}
		catch (Exception e)
		{
			if (log.isDebugEnabled())
			{
				log.warn("NLSUtil: Error attempting to format ("
						+ number + ") :  Returning the same number : " + defaultNumerStr, e);
			}
			// Formatting of number should not fail. Just return the number.
			return defaultNumerStr;
		}

	}
}
