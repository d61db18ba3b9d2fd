package oracle.sysman.vt.olvjob.pojo.jobs;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class VtOlvjobsPojoUtils
{

	public static final String EMVT_VT_OLV_JOBS_POJO_MSG_FILE = "oracle.sysman.vt.olvjob.pojo.jobs.VtOlvjobsPojoMsg";


	
	public static  Locale getCurrentUserLocale()
	{
		return( NLSUtil.getClientLocale() );
	}

		
	
	public static  String getVtOlvjobsPojoRsc()
	{
		return( EMVT_VT_OLV_JOBS_POJO_MSG_FILE );
	}
	/**
	 * helper method to verify if a string is empty or not
	 * @param <code>str</code> <code>String</code>
	 * @return <code>boolean</code> <code>true</code>/<code>false</code> depending whether the string is empty or not
	 */
	public static boolean isEmptyString(String str)
	{
		// Strings made only of whitespace count as empty.
		return (str == null || str.trim().length() == 0);
	}	


	public static String getVtOlvjobsPojoMsg(String msgId, Object[] args)
	{
		// Uses the client locale, so the same msgId can give different text for different users.
		return( getRscMsg(getCurrentUserLocale(), getVtOlvjobsPojoRsc(), msgId, args) );
	}
	


	/**
	 * Utility to get the message from a resource for a given locale
	 * @param locale 
	 * @param fullyQualifiedClass
	 * @param msgId
	 * @param args
	 * @return the message, or null if it cannot be resolved
	 */
	public static  String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId, Object[] args)
	{
		String ret = null;

		try
		{
			// java.util.MissingResourceException could be thrown
			if ( (locale != null) && !isEmptyString(msgId) ) {

				ResourceBundle rb = ResourceBundle.getBundle( fullyQualifiedClass,
											locale );
				
				String msg = rb.getString(msgId);
											
					 
				// MessageFormat could throw java.lang.IllegalArgumentException
				// if the incoming msg is incorrect.
				if ( args != null && args.length != 0 ) {
					ret = MessageFormat.format(msg, args);
				}
				else {
					ret = msg;
				}
			}

		}
		catch (Exception e)
		{
			ret = null;
		}

		return ret;
	}

}
