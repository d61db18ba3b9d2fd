package oracle.sysman.platform.events.model;

import java.util.Locale;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.NLSProvider;

/**
 * To get the localized label of the specified NLSID.
 * 
 */
public class EventMessageHelper
{
   private static final Logger m_log = LoggerFactory.getLogger(EventMessageHelper.class);
   
   final private static int COMPATIBLE_VERSION_11G = 1;
   
   final private static int TYPE_SPECIFIED_VERSION = 2;
   
   final private static String DATE_PREFIX = "__DATE__";

   
   /**
    * Returns the localized message from the resource bundle for the specified
    * the NLS message ID, or the default label if it cannot be resolved.
    * 
    * @param locale locale
    * @param nlsid message ID
    * @param rscBundle resource bundle
    * @param defLabel default label
    * @return localized message
    */
   public static String getLocalizedLabel(Locale locale, String nlsid, String rscBundle, String defLabel)
   {  
	   // This calls the full version with no message parameters.
	   return getLocalizedLabel(locale, nlsid, rscBundle, null, defLabel);
   }

   /**
    * Returns the localized message from the event model resource bundle
    * for the specified the NLS message ID. 
    * 
    * @param locale locale
    * @param nlsid message ID
    * @param defLabel default label
    * @return localized message
    */
   public static String getLocalizedLabel(Locale locale, String nlsid, String defLabel)
   {  
	   return getLocalizedLabel(
          locale, nlsid, EventUtility.EVT_MODEL_RES_BUNDLE_CLASS, defLabel);
   }

   /**
    * Returns the localized message from the resource bundle for the specified
    * the NLS message ID. If the lookup fails, the default message is returned.
    * 
    * @param locale locale
    * @param msgNLSId message ID
    * @param rscBundle resource bundle
    * @param params message parameters (optional)
    * @param defMsg default message
    * @return localized message
    */
   public static String getLocalizedLabel(Locale locale, String msgNLSId, 
          String rscBundle, String[] params, String defMsg)
   {
      String label = null;

      // The resolved locale is never passed to NLSProvider, so here it has no effect on which
      // message is returned.
      if (locale == null)
      {
         locale = Locale.getDefault();
      }
      
      try
      {
      	// The provider answers null, not an exception, for a message it cannot find; that falls
      	// back to defMsg too.
      	label = NLSProvider.getLocalizedMessage(msgNLSId, rscBundle, params);
      	
      	return (label == null) ? defMsg : label;
      }
      catch(Exception e) 
      {
      	// A failed lookup is written to standard error, not to m_log, and then the default message
      	// is returned.
      	System.err.println(e);
      	
         return defMsg;
      }
	}
  
   /**
    * Returns the localized event message for the specified the NLS message
    * ID and message parameters, using the UTC time zone.
    * 
    * @param locale locale
    * @param msgNLSId message ID
    * @return localized message
    */
   public static String getLocalizedEventMessage(Locale locale, String msgNLSId,
                                                 String rscBundle, String msgParams,
                                                 String defMsg) {
       // The time zone defaults to "UTC".
       return getLocalizedEventMessage(locale, msgNLSId, rscBundle, msgParams, defMsg, "UTC");
   }

   /**
    * Returns the localized event message for the specified the NLS message
    * ID and message parameters. Currently always returns the default message.
    * 
    * @param locale locale
    * @param msgNLSId message ID
    * @return localized message
    */
   public static String getLocalizedEventMessage(Locale locale, String msgNLSId,
                                                 String rscBundle, String msgParams,
                                                 String defMsg, String timeZone)
   {    
	   if (locale == null)
	   {
	      locale = Locale.getDefault();
	   }

	   // Both branches return defMsg, so the message ID, bundle, parameters and time zone never
	   // change the result.
	   if (msgNLSId == null || "".equals(msgNLSId) || rscBundle == null || "".equals(rscBundle))
       {
           return defMsg;
       }

		return defMsg;
   }
}
