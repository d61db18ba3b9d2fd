package oracle.sysman.ssa.taas.model.report.olt.util;

import java.io.UnsupportedEncodingException;

import oracle.oats.util.URLEncoder;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Provides common methods for URL encoding and decoding.
 */
public class URLEncoderUtil
{
	private static Logger m_logger = Logger.getLogger(URLEncoderUtil.class);

	/**
	 * Encode a String for using in URL (Uniform Resource Locator) as a parameter.
	 *
	 * @param src
	 * @param noEncodeList
	 * @return encoded string is returned. Returns the original string if encoding failed.
	 */
	public static String encode(String src, String noEncodeList)
	{
		// sanity check
		if (src == null)
		{
			return null;
		}

		// Null input returns null.
		final StringBuilder sb = new StringBuilder();
		try
		{
			// If UTF-8 is rejected, the input is logged and returned unencoded. Callers cannot
			// tell this failure from the result alone.
			URLEncoder.encode(sb, src, "UTF-8", noEncodeList);
		}
		catch(UnsupportedEncodingException unsupportedEncodingException)
		{
			m_logger.warning("failed to encode: " + src, unsupportedEncodingException);
			return src;
		}
		return sb.toString();
	}

	/**
	 * Decode a String for using in URL (Uniform Resource Locator) as a parameter.
	 *
	 * @param src
	 * @return decoded string is returned. Returns the original string if decoding failed.
	 */
	public static String decode(String src)
	{
		if (src == null)
		{
			return null;
		}
		// If UTF-8 is rejected, the input is logged and returned undecoded, the same as encode
		// does.
		try
		{
			return URLEncoder.decode(src, "UTF-8");
		}
		catch(UnsupportedEncodingException unsupportedEncodingException)
		{
			m_logger.warning("failed to decode: " + src, unsupportedEncodingException);
			return src;
		}
	}
}
