/*
 * Looks up localized message text in resource bundles loaded for the locale of the current
 * EMExecutionContext, and fills numbered placeholders such as {0} with MessageFormat. Overloads
 * without a bundle argument read SMFDpMsg, getNLSedOraError reads SMFOraMsg, and
 * getNLSedLookupString reads SMFLookupMsg.
 */
package oracle.sysman.smf.storage.model.rb;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.sdksmf.core.utils.SQLOraError;

/**
 * NLS Utility used for getting resource bundle message.
 */
public class NLSUtil
{
	/**
	 * Reloads the bundle on each call so the current context's locale is used; a key absent from
	 * SMFDpMsg makes getString throw MissingResourceException, which reaches the caller.
	 */
	public static String getNLSedString(String nlsKey)
	{
		ResourceBundle resourceBundle = ResourceBundle.getBundle(
				"oracle.sysman.smf.storage.model.rb.SMFDpMsg",
				EMExecutionContext.getExecutionContext().getLocale()
				);
		

		return getNLSedString(nlsKey,resourceBundle);
	}

	public static String getNLSedString(String nlsKey,
			ResourceBundle resourceBundle)
	{
		return resourceBundle.getString(nlsKey);
	}

	public static String getNLSedString(String nlsKey, Object[] params)
	{
		// A placeholder with no matching param stays as written, so pattern "Volume {0} on {1}"
		// with params {"v1"} gives "Volume v1 on {1}".
		return MessageFormat.format(getNLSedString(nlsKey), params);
	}

	public static String getNLSedString(String nlsKey,
			Object[] params, ResourceBundle resourceBundle)
	{
		return MessageFormat.format(getNLSedString(nlsKey, resourceBundle),
				params);
	}

	public static String getNLSedOraError(String eOraErrText)
	{
		try
		{
			// Any failure in this block, whether a missing bundle, a missing key or a bad pattern,
			// falls through to returning the raw error text, so callers always get a message.
			ResourceBundle resourceBundle =
			ResourceBundle.getBundle("oracle.sysman.smf.storage.model.rb.SMFOraMsg",
															 EMExecutionContext.getExecutionContext().getLocale()
			);

			String eErrMsgToken = SQLOraError.getErrorMsgToken(eOraErrText);
			Object[] eErrMsgParamTokens = SQLOraError.getErrorMsgParamTokens(eOraErrText);

			// The token taken from the error text is the key, and the parameter tokens fill its
			// placeholders.
			String nlsedErrMesg = getNLSedString(eErrMsgToken, eErrMsgParamTokens, resourceBundle);

			return nlsedErrMesg;
		}
		catch (Exception e)
		{}

		return eOraErrText;
	}

	public static String getNLSedLookupString(String nlsKey)
		  {
		    ResourceBundle resourceBundle =ResourceBundle.getBundle
    		                    ("oracle.sysman.smf.storage.model.rb.SMFLookupMsg",
    		                     EMExecutionContext.getExecutionContext().getLocale());

		    return getNLSedString(nlsKey,resourceBundle);
		  }
}
