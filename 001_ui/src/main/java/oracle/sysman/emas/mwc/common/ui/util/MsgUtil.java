package oracle.sysman.emas.mwc.common.ui.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Looks up strings from a resource bundle in the client locale; if the bundle fails to load, the
 * failure is only logged and later lookups fail on the missing bundle.
 */
public class MsgUtil {

	private static final Logger LOGGER = Logger.getLogger(MsgUtil.class);
	private String propFile = "";
	private ResourceBundle rscBundle;
	
	/**
     * Constructor for MsgUtil
     */
	public MsgUtil(String propFile)
	{
		this.propFile = propFile;
		try
		{
			rscBundle = ResourceBundle.getBundle(this.propFile,
					NLSUtil.getClientLocale());
		}
		catch (Exception e)
		{
			LOGGER.info("Exception getting bundle: "+propFile,e);
		}
	}

	/**
	 * A null or empty key returns an empty string instead of a lookup; an unknown key throws from
	 * the bundle.
	 */
	public String getResourceString(String rbKey)
	{
		if ((rbKey != null) && (!rbKey.isEmpty()))
		{
			return rscBundle.getString(rbKey);
		}
		else
		{
			return "";
		}
	}
	
	
	/**
     * Returns translated string with parameter replacements for a given resource
     * key 
     * 
     * @param rbKey  key for a message in the resource bundle.
     * @param args   args to fill in at runtime.  If null, just returns text defined in the resource bundle.
     * @return String translated string 
     */
	public String getResourceString(String rbKey, Object... args)
	{
		String base = rscBundle.getString(rbKey);
		String msg = null;
		if (args == null || args.length == 0)
		{
			msg = base;
		}
		else
		{
			msg = MessageFormat.format(base, args);
		}

		return msg;
	}
}
