/*
 * Resolves localized text for the client locale that ExecutionContext reports. A message is taken
 * first from a local ResourceBundle and, only when not embedded, from the console's REST NLS
 * service, then filled in with MessageFormat. Each label lookup (target type, event type, event
 * class attributes, source object types) picks one source per call: EmbeddedNLSService when
 * ExecutionContext.isEmbeddedInEM() is true, otherwise a GET built with RestClient.legacyBuilder()
 * against one of the resource paths below. Most failures are logged and turned into null, the raw
 * input or a raw-value map instead of being thrown.
 */
package oracle.sysman.platform.common.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest_client.RestClient;
import oracle.sysman.platform.common.util.internal.EmbeddedNLSService;

public class NLSProvider
{
  /**
   * Class logger
   */
  private static Logger log = LoggerFactory.getLogger(NLSProvider.class);

  /**
   * "em/websvcs/restful/console/nls/message"
   */
  private static final String NLS_SERVICE_RESOURCE_PATH = "em/websvcs/restful/console/nls/message";
  /**
   * Each of these paths backs one lookup method below, and every reply is read back as a plain
   * String through getPojo(String.class).
   */
  private static final String TARGET_TYPE_SERVICE_RESOURCE_PATH = "em/websvcs/restful/console/nls/targetTypeLabel";
  private static final String EVENT_CLASS_SERVICE_RESOURCE_PATH = "em/websvcs/restful/console/nls/eventTypeLabel";
  /**
   * This reply is handed to callers unparsed, as the String the service returns.
   */
  private static final String EVENT_CLASS_ATTRIBUTES_SERVICE_RESOURCE_PATH = "em/websvcs/restful/console/nls/eventClassAttributes";
  /**
   * This reply is parsed into a map by lookupSrcObjTypeLabelsFromEMConsoleApp.
   */
  private static final String SRC_OBJ_TYPE_LABELS_SERVICE_RESOURCE_PATH = "em/websvcs/restful/console/nls/sourceObjectTypeLabels";

  private static final String BUNDLE_QUERY_PROP = "bundle";

  private static final String KEY_QUERY_PROP = "key";

  private static final String LANGUAGE_QUERY_PROP = "language";

  /**
   * Most remote lookups send country and language as separate query parameters; the target type
   * lookup sends them in an Accept-Language header instead.
   */
  private static final String COUNTRY_QUERY_PROP = "country";

  private static final String TARGET_TYPE_QUERY_PROP = "targetType";

  private static final String EVENT_CLASS_QUERY_PROP = "eventClass";

  private static final String EVENT_TYPE_QUERY_PROP = "eventType";

  private static final String SRC_OBJ_TYPE_QUERY_PROP = "type";
  private static final String SRC_OBJ_SUB_TYPE_QUERY_PROP = "subType";
  
  /**
   * Keys of the map from getLocalizedSrcObjTypeLabels; on its fallback paths they hold the raw
   * type and sub type, so callers can read the same keys whether or not localization worked.
   */
  public final static String SRC_OBJ_TYPE_LABEL_KEY = "typeLabel";
  public final static String SRC_OBJ_SUB_TYPE_LABEL_KEY = "subTypeLabel";


  /**
   * Use the following precedence order for getting localized message:
   * 1. local resource bundle
   * 2. em console service
   *
   * @param key
   * @param resourceBundle
   * @param params
   * @return String
   */
  public static String getLocalizedMessage(String key, String resourceBundle, String... params)
  {

    // Get client locale programmatically from EM context.
    Locale locale = ExecutionContext.getClientLocale();

    // Yields null for a missing bundle, a missing key or any null argument, and that null is what
    // lets the remote lookup run.
    String message = lookupLocalResourceBundle(key, resourceBundle, locale);

    // Lookup EM console app only when not running embedded in EM console.
    if (!ExecutionContext.isEmbeddedInEM() && (message == null)) {
      // When embedded nothing else is tried, so a key absent from the local bundle gives a null
      // result.
      message = lookupEMConsoleApp(key, resourceBundle, locale);
    }

    // Varargs called with no arguments arrive as an empty array, not null, so a found message
    // still goes through MessageFormat; single quotes and braces in it are then read as format
    // syntax, e.g. "it''s" becomes "it's".
    if ((message != null) && (params != null)) {
      MessageFormat msgFmt = new MessageFormat(message);
      // The String array is passed as the argument array, so params[0] fills {0}: "Path {0} full"
      // with "disk1" gives "Path disk1 full".
      message = msgFmt.format(params);
    }

    // Logged even when the message is null, so a debug trace shows lookups that found nothing.
    log.debug("Localized: resourceBundle={} locale={} key={} message={}", resourceBundle, locale, key, message);

    return message;
  }

  /**
   * Find message from local resource bundle.
   * return null if message cannot be found.
   *
   * @param key
   * @param bundle
   * @param locale
   * @return String
   */
  private static String lookupLocalResourceBundle(String key, String bundle, Locale locale)
  {
    String message = null;
    if (bundle != null && key != null && locale != null) {
      try {
        // getBundle falls back through parent locales to the base bundle and throws
        // MissingResourceException when none exists; getString throws the same for an absent key.
        ResourceBundle rb = ResourceBundle.getBundle(bundle, locale);
        message = rb.getString(key);
      }
      catch (Exception e) {
        // A miss is logged at debug level and leaves message null, so the caller may go on to the
        // remote lookup.
        log.debug("Failed to find message in local resource bundle: resourceBundle={} locale={} errMsg={}", bundle, locale, e.getMessage());
      }
    }
    return message;
  }

  /**
   * Look up message from EM console as last resort.
   * return null if message cannot be found.
   *
   * @param key
   * @param bundle
   * @param locale
   * @return String
   */
  private static String lookupEMConsoleApp(String key, String bundle, Locale locale)
  {
    String message = null;
    if (bundle != null && key != null && locale != null) {
      try {
        // Sends bundle, key and the locale's country and language as query parameters; Locale.US
        // gives country=US and language=en, and a locale without a country sends an empty country.
        message = RestClient.legacyBuilder()
          .resourcePath(NLS_SERVICE_RESOURCE_PATH)
          .method(RestClient.Method.GET)
          .queryParameter(BUNDLE_QUERY_PROP, bundle)
          .queryParameter(KEY_QUERY_PROP, key)
          .queryParameter(COUNTRY_QUERY_PROP, locale.getCountry())
          .queryParameter(LANGUAGE_QUERY_PROP, locale.getLanguage())
          .build()
          .getPojo(String.class);
      }
      catch (Exception ex) {
        // Any failure, connection or parsing, ends as null, which getLocalizedMessage returns
        // without formatting.
        log.error("Failed to find message from EM console app: key={} bundle={} locale={} errMsg={}", key, bundle, locale, ex.getMessage());
      }
    }
    return message;
  }
  
  /**
   * Look up the target type label from the EM console app.
   * Returns the target type itself if the lookup fails.
   *
   * @param targetType
   * @return String
   */
  private static String lookupTargetTypeLabelFromEMConsoleApp(String targetType)
  {
    Locale locale = ExecutionContext.getClientLocale();
    // The raw target type is the starting value, so it is what comes back when the request throws.
    String targetTypeLabel = targetType;
    try {
      // The header joins language and country with a dash and no check, so Locale.US gives "en-US"
      // and a locale with no country gives "en-".
      targetTypeLabel = RestClient.legacyBuilder()
        .resourcePath(TARGET_TYPE_SERVICE_RESOURCE_PATH)
        .method(RestClient.Method.GET)
        .header("Accept-Language", locale.getLanguage() + "-" + locale.getCountry())
        .queryParameter(TARGET_TYPE_QUERY_PROP,targetType)
        .build().getPojo(String.class);
    }
    catch (Exception ex) {
      log.error("Failed to find target type label from EM console app: targetType={} locale={} errMsg={}", targetType, locale, ex.getMessage());
    }
    return targetTypeLabel;
  }

  /**
   * Return localized target type label
   * @param targetType
   * @return
   */
  public static String getLocalizedTargetType(String targetType)
  {
    if (ExecutionContext.isEmbeddedInEM()) {
      // No try/catch on this path, so exceptions from EmbeddedNLSService reach the caller.
      return EmbeddedNLSService.getLocalizedTargetTypeLabel(targetType);
    }
    else {
      return lookupTargetTypeLabelFromEMConsoleApp(targetType);
    }
  }

  /**
   * @param eventType
   * @return String
   */
  public static String getLocalizedEventType(String eventType) 
  {
    // Null or empty input skips every lookup and is returned as it came in.
    String eventTypeLabel = eventType;
    try {
      if(! StringUtil.isEmpty(eventType)) {
        if (ExecutionContext.isEmbeddedInEM() ) {
          eventTypeLabel = EmbeddedNLSService.getLocalizedEventType(eventType);
        }
        else {
          // This helper throws instead of catching, so its failures land in the catch below and
          // the raw event type is kept.
          eventTypeLabel = getLocalizedEventTypeFromEMConsoleApp(eventType);
        }
      }
    }
    catch (Exception ignoreEx) {
      log.error("Failed to find event type label from EM console app: eventType={} errMsg={}", eventType, ignoreEx.getMessage());
    }
    return eventTypeLabel;
  }

  /**
   * @param sEventType
   * @return String
   */
  private static String getLocalizedEventTypeFromEMConsoleApp(String sEventType) throws Exception
  {
    Locale locale = ExecutionContext.getClientLocale();
    // Unlike the target type lookup, the locale goes in country and language query parameters
    // here.
    String eventTypeLabel = RestClient.legacyBuilder()
                                      .resourcePath(EVENT_CLASS_SERVICE_RESOURCE_PATH)
                                      .method(RestClient.Method.GET)
                                      .queryParameter(EVENT_TYPE_QUERY_PROP, sEventType)
                                      .queryParameter(COUNTRY_QUERY_PROP, locale.getCountry())
                                      .queryParameter(LANGUAGE_QUERY_PROP, locale.getLanguage())
                                      .build()
                                      .getPojo(String.class);
    return eventTypeLabel;
  }

  /**
   * Return event class attributes
   *
   * @param eventClass
   * @return
   */
  public static String getLocalizedEventClassAttributes(String eventClass)
  {
    // null is the result for empty input and for every failure; there is no raw-value fallback as
    // with the labels.
    String eventClassAttributes = null;
    try {
      if (!StringUtil.isEmpty(eventClass)) {
        if (ExecutionContext.isEmbeddedInEM()) {
          eventClassAttributes = EmbeddedNLSService.getLocalizedEventClassAttributes(eventClass);
        }
        else {
          // This public helper catches its own failures and returns null, so the catch below only
          // sees errors from the embedded service or from ExecutionContext.
          eventClassAttributes = getLocalizedEventClassAttributesFromEMConsoleApp(eventClass);
        }
      }
    }
    catch (Exception ignoreEx) {
      log.error("Failed to find event class attributes from EM console app: eventClass={} errMsg={}", eventClass, ignoreEx.getMessage());
    }
    return eventClassAttributes;
  }

  /**
   * @param eventClass
   * @return attrs_map_json
   */
  public static String getLocalizedEventClassAttributesFromEMConsoleApp(String eventClass)
  {
    // Callable directly, and it goes to the remote service whatever isEmbeddedInEM reports.
    Locale locale = ExecutionContext.getClientLocale();
    String eventClassAttrs = null;
    try {
      eventClassAttrs = RestClient.legacyBuilder()
        .resourcePath(EVENT_CLASS_ATTRIBUTES_SERVICE_RESOURCE_PATH)
        .method(RestClient.Method.GET)
        .queryParameter(EVENT_CLASS_QUERY_PROP, eventClass)
        .queryParameter(COUNTRY_QUERY_PROP, locale.getCountry())
        .queryParameter(LANGUAGE_QUERY_PROP, locale.getLanguage())
        .build()
        .getPojo(String.class);
    }
    catch (Exception ex) {
      log.error("Failed to find event class attributes from EM console app: eventClass={} locale={} errMsg={}", eventClass, locale, ex.getMessage());
    }
    return eventClassAttrs;
  }
  
  /**
   * Return localized labels for the source object type and sub type.
   * On failure the map holds the unlocalized type and sub type.
   *
   * @param srcObjType
   * @param srcObjSubType
   * @return
   */
  public static Map<String, String> getLocalizedSrcObjTypeLabels (String srcObjType, String srcObjSubType)
  {
    // Starts empty, so if either argument is empty the caller gets an empty map, not the raw-value
    // fallback.
    Map<String, String> oSrcObjTypeLabelsMap = new HashMap<>();
    try {
      if(!StringUtil.isEmpty(srcObjType) && 
      ! StringUtil.isEmpty(srcObjSubType)) {
         
        if (ExecutionContext.isEmbeddedInEM() ) {
          // On an exception the assignment never happens, so the catch below writes the fallback
          // into this original empty map.
          oSrcObjTypeLabelsMap = EmbeddedNLSService.getLocalizedSrcObjTypeLabels(srcObjType,srcObjSubType);
        }
        else {
          oSrcObjTypeLabelsMap = lookupSrcObjTypeLabelsFromEMConsoleApp(srcObjType,srcObjSubType);
        }
      }
    }
    catch (Exception ignoreEx) {
      log.error("Failed to find source object type labels : srcObjType={} srcObjSubType={} errMsg={}", srcObjType,srcObjSubType, ignoreEx.getMessage());
      // For type "T1" and sub type "S1" the result is {typeLabel=T1, subTypeLabel=S1}.
      oSrcObjTypeLabelsMap.put(SRC_OBJ_TYPE_LABEL_KEY, srcObjType);
      oSrcObjTypeLabelsMap.put(SRC_OBJ_SUB_TYPE_LABEL_KEY, srcObjSubType);
    }    
    return oSrcObjTypeLabelsMap;    
  }

  /**
   * Look up the source object type labels from the EM console app.
   *
   * @param srcObjType
   * @param srcObjSubType
   * @return
   */
  private static Map<String, String> lookupSrcObjTypeLabelsFromEMConsoleApp(String srcObjType, String srcObjSubType) throws Exception
  {
    Locale locale = ExecutionContext.getClientLocale();
    String srcObjTypeLabels = null;
    // Always replaced below, by the parsed reply or by the fallback map.
    Map<String, String> oSrcObjTypeLabelsMap = new HashMap<>();        
    // Throws on request failure; the caller catches it and builds the raw-value map.
    srcObjTypeLabels = RestClient.legacyBuilder()
        .resourcePath(SRC_OBJ_TYPE_LABELS_SERVICE_RESOURCE_PATH)
        .method(RestClient.Method.GET)
        .queryParameter(SRC_OBJ_TYPE_QUERY_PROP, srcObjType)
        .queryParameter(SRC_OBJ_SUB_TYPE_QUERY_PROP, srcObjSubType)
        .queryParameter(COUNTRY_QUERY_PROP, locale.getCountry())
        .queryParameter(LANGUAGE_QUERY_PROP, locale.getLanguage())
        .build()
        .getPojo(String.class);    
   // A malformed JSON reply throws IllegalArgumentException, which the caller turns into the
   // raw-value fallback. An empty or null reply also falls back to the raw values here.
   oSrcObjTypeLabelsMap = StringUtil.getMapFromJson(srcObjTypeLabels);
   if (oSrcObjTypeLabelsMap == null) {
     oSrcObjTypeLabelsMap = new HashMap<>();
     oSrcObjTypeLabelsMap.put(SRC_OBJ_TYPE_LABEL_KEY, srcObjType);
     oSrcObjTypeLabelsMap.put(SRC_OBJ_SUB_TYPE_LABEL_KEY, srcObjSubType);
   }
   return oSrcObjTypeLabelsMap;
  }
}
