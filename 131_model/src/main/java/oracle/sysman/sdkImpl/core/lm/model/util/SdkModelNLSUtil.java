package oracle.sysman.sdkImpl.core.lm.model.util;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.lm.annotation.AnnotationType;
import oracle.sysman.eml.ecm.lm.util.LifecycleManagerUtil;
import oracle.sysman.sdkImpl.core.ecm.model.util.EcmModelNLSUtil;

/**
 * The <code>SdkModelNLSUtil</code> contains helper methods for translating strings and date/time.
 */
public class SdkModelNLSUtil extends EcmModelNLSUtil
{
  // resource bundle for getting translated resource strings from the calling module.
  public static final String S_LM_SDK_MODEL_MSG_BUNDLE = "oracle.sysman.sdkImpl.core.lm.model.SdkcoreLmPublicModelMsg";
  public static final String S_LIFECYCLE_MANAGER_MSG_BUNDLE = "oracle.sysman.eml.ecm.lm.util.LifecycleManagerMsg";
  private static final TranslatedString[] S_SYSTEM_ANNOTATIONS = { new TranslatedString("PROJECT_STATE_CHANGE", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_STATE_CHANGE"), // 0
      new TranslatedString("PROJECT_OWNER_CHANGE", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_OWNER_CHANGE"), // 1
      new TranslatedString("PROJECT_SCHEDULED_END_DATE_CHANGE", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_SCHEDULED_END_DATE_CHANGE"), // 2
      new TranslatedString("PROJECT_ACTIVATION_FAILED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_ACTIVATION_FAILED"), // 3
      new TranslatedString("PROJECT_ACTIVATION_FAILED_IN_JOB", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_ACTIVATION_FAILED_IN_JOB"), // 4
      new TranslatedString("PROJECT_TASK_ASSIGNMENT_PROP_UNRESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_ASSIGNMENT_PROP_UNRESOLVED"), // 5
      new TranslatedString("PROJECT_TASK_COMPLIANCE_RULE_UNRESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_COMPLIANCE_RULE_UNRESOLVED"), // 6
      new TranslatedString("PROJECT_TASK_PATCH_TEMPLATE_UNRESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_PATCH_TEMPLATE_UNRESOLVED"), // 7
      new TranslatedString("PROJECT_TASK_COMPLIANCE_STANDARD_CREATION_FAILED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_COMPLIANCE_STANDARD_CREATION_FAILED"), // 8
      new TranslatedString("PROJECT_TASK_ALL_SPECIFIED_ENTITIES_UNRESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_ALL_SPECIFIED_ENTITIES_UNRESOLVED"), // 9
      new TranslatedString("PROJECT_TASK_NO_WORK_ITEMS_RESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_NO_WORK_ITEMS_RESOLVED"), // 10
      new TranslatedString("PROJECT_TASK_COMPLIANCE_STANDARD_CREATION_FAILED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_COMPLIANCE_STANDARD_CREATION_FAILED"), // 11
      new TranslatedString("PROJECT_TASK_ALL_SPECIFIED_ENTITIES_UNRESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_ALL_SPECIFIED_ENTITIES_UNRESOLVED"), // 12
      new TranslatedString("PROJECT_TASK_SOME_SPECIFIED_ENTITIES_UNRESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_SOME_SPECIFIED_ENTITIES_UNRESOLVED"), // 13
      new TranslatedString("PROJECT_TASK_NO_WORK_ITEMS_RESOLVED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_TASK_NO_WORK_ITEMS_RESOLVED"), // 14
      new TranslatedString("TASK_WORK_ITEM_CREATED_ASSIGNED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_CREATED_ASSIGNED"), // 15
      new TranslatedString("TASK_WORK_ITEM_CREATED_UNASSIGNED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_CREATED_UNASSIGNED"), // 16
      new TranslatedString("TASK_WORK_ITEM_STATE_CHANGE", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_STATE_CHANGE"), // 17
      new TranslatedString("TASK_WORK_ITEM_ASSIGNEE_CHANGE", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_ASSIGNEE_CHANGE"), // 18
      new TranslatedString("TASK_WORK_ITEM_ASSIGNEE_CHANGE_FROM_UNASSIGNED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_ASSIGNEE_CHANGE_FROM_UNASSIGNED"), // 19
      new TranslatedString("TASK_WORK_ITEM_ASSIGNEE_CHANGE_TO_UNASSIGNED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_ASSIGNEE_CHANGE_TO_UNASSIGNED"), // 20
      new TranslatedString("TASK_WORK_ITEM_SCHEDULED_START_DATE_CHANGE", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_SCHEDULED_START_DATE_CHANGE"), // 21
      new TranslatedString("TASK_WORK_ITEM_SCHEDULED_END_DATE_CHANGE", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_SCHEDULED_END_DATE_CHANGE"), // 22
      new TranslatedString("TASK_WORK_ITEM_OUT_OF_ORDER_COMPLETION", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_OUT_OF_ORDER_COMPLETION"), // 23
      new TranslatedString("TASK_WORK_ITEM_JOB_SUBMITTED", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_JOB_SUBMITTED") // 24
  };
  private static final TranslatedString[] S_SYSTEM_ANNOTATION_PARAMS = { new TranslatedString("PROJECT_SPECIFICATION_IN_PROGRESS_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_SPECIFICATION_IN_PROGRESS_LABEL"), // 0
      new TranslatedString("PROJECT_PENDING_ACTIVATION_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_PENDING_ACTIVATION_LABEL"), // 1
      new TranslatedString("PROJECT_ANALYSIS_IN_PROGRESS_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_ANALYSIS_IN_PROGRESS_LABEL"), // 2
      new TranslatedString("PROJECT_FAILED_ACTIVATION_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_FAILED_ACTIVATION_LABEL"), // 3
      new TranslatedString("PROJECT_ACTIVE_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_ACTIVE_LABEL"), // 4
      new TranslatedString("PROJECT_COMPLETED_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_COMPLETED_LABEL"), // 5
      new TranslatedString("PROJECT_PENDING_DELETION_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_PENDING_DELETION_LABEL"), // 6
      new TranslatedString("PROJECT_DEACTIVATED_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "PROJECT_DEACTIVATED_LABEL"), // 7
      new TranslatedString("TASK_WORK_ITEM_UNKNOWN_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_UNKNOWN_LABEL"), // 8
      new TranslatedString("TASK_WORK_ITEM_NEW_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_NEW_LABEL"), // 9
      new TranslatedString("TASK_WORK_ITEM_ACKNOWLEDGED_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_ACKNOWLEDGED_LABEL"), // 10
      new TranslatedString("TASK_WORK_ITEM_IN_PROGRESS_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_IN_PROGRESS_LABEL"), // 11
      new TranslatedString("TASK_WORK_ITEM_COMPLETED_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_COMPLETED_LABEL"), // 12
      new TranslatedString("TASK_WORK_ITEM_CANCELLED_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_CANCELLED_LABEL"), // 13
      new TranslatedString("TASK_WORK_ITEM_PENDING_DELETION_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_PENDING_DELETION_LABEL"), // 14
      new TranslatedString("TASK_WORK_ITEM_DEACTIVATED_LABEL", S_LIFECYCLE_MANAGER_MSG_BUNDLE, "TASK_WORK_ITEM_DEACTIVATED_LABEL") // 15
  };
  private static final String S_STRONG_HTML = "<strong>";
  private static final String S_STRONG_CLOSE_HTML = "</strong>";
  private static final String S_MSG_PARAM = "\\{\\d\\}";
  private static Logger s_log = Logger.getLogger(SdkModelNLSUtil.class);

  /**
   * Retrieves the ResourceBundle object for the
   * oracle.sysman.sdkImpl.core.lm.model.SdkcoreLmPublicModelMsg ResourceBundle.
   *
   * @return the lifecycle management SDK model ResourceBundle
   */
  public static ResourceBundle getResourceBundle()
  {
    return (getResourceBundle(S_LM_SDK_MODEL_MSG_BUNDLE));
  }

  /**
   * Retrieves the ResourceBundle object for the ResourceBundle with the given name
   *
   * @param bundleName the name of the ResourceBundle
   * @return the ResourceBundle for the execution context locale
   */
  public static ResourceBundle getResourceBundle(final String bundleName)
  {
    if (bundleName == null)
    {
      throw new IllegalArgumentException("The resource bundleName cannot be null.");
    }
    // Bundles follow the execution context locale. The date helpers below use the JVM default
    // locale, so message text and date format can differ in language.
    final Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    final ResourceBundle msgs = ResourceBundle.getBundle(bundleName, locale);
    return msgs;
  }

  /**
   * Get a String for a message id. This looks in the resource bundle for SdkModelMsg.
   *
   * @param messageID the id of the message
   * @return translated strings
   */
  public static String getString(final String messageID)
  {
    if (messageID == null)
    {
      throw new IllegalArgumentException("The message ID cannot be null.");
    }

    return getString(S_LM_SDK_MODEL_MSG_BUNDLE, messageID);
  }

  /**
   * Gets the localized string associated with a given key.
   *
   * @param key a constant value used to identify the desired localized string, must not be
   *        <code>null</code>
   * @param args The arguments to be used by MessageFormat. This parameter may be null if no substitution
   *        is needed.
   * @return a <code>String</code> containing the localized string associated with the key, never
   *         <code>null</code>
   * @throws IllegalArgumentException if the key is <code>null</code>
   */
  public static String getString(final String key, final Object[] args)
  {
    return getString(S_LM_SDK_MODEL_MSG_BUNDLE, key, args);
  }

  /**
   * Get a String for a message id based on the passed in arguments. This looks in the resource
   * bundle for the name passed in.
   *
   * @param bundleName the name to look up the resource bundle.
   * @param msgID the ID for the message
   * @param args The arguments to be used by MessageFormat. This parameter may be null if no substitution
   *        is needed.
   * @return translated string
   */
  public static String getString(final String bundleName, final String msgID, final Object[] args)
  {
    final ResourceBundle msgs = getResourceBundle(bundleName);
    return getString(msgs, msgID, args);
  }

  /**
   * Get a String for a message id based on the passed in arguments. This looks in the resource
   * bundle for the name passed in.
   *
   * @param msgs the resource bundle
   * @param msgID the ID for the message
   * @param args The arguments to be used by MessageFormat. This parameter may be null if no substitution
   *        is needed.
   * @return translated string
   */
  public static String getString(final ResourceBundle msgs, final String msgID, final Object[] args)
  {
    String str = null;
    // An empty id is rejected here together with null. The id therefore always has a value when it
    // is used as the fallback text below.
    if (msgs == null || msgID == null || msgID.isEmpty())
    {
      final String exceptionMsg = "A valid resource bundle and message id must be passed in. Resource bundle: " + msgs + " Msg ID: " + msgID;
      throw new IllegalArgumentException(exceptionMsg);
    }

    // A missing key or a malformed pattern does not propagate. The message id itself is returned,
    // so callers always get a non-null string for a valid id.
    try
    {
      str = msgs.getString(msgID);
      // With null args the raw pattern is returned untouched, so MessageFormat quoting is not
      // applied. For example, "It''s {0}" comes back as is. With args {"x"} the same pattern
      // yields "It's x".
      if (args != null)
      {
        // Formatting uses the bundle's resolved locale, so numbers and dates in args follow the
        // language of the message.
        final MessageFormat msgFormat = new MessageFormat(str, msgs.getLocale());
        str = msgFormat.format(args);
      }
    }
    catch (Exception e)
    {
      // Try to translate, return the id if exception is caught.
      if (s_log.isFinestEnabled())
      {
        s_log.finest("Error translating " + msgs + "<" + msgID + ">" + e.getMessage());
      }
      str = msgID;
      if (str == null)
      {
        str = e.getMessage();
      }
    }

    return str;
  }

  /**
   * Finds the localized label of the target type. If no label found returns the <code>displayTargetType</code>.
   *
   * @param targetType the target type of the target
   * @param displayTargetType the display target type of the target
   * @return the translated type, or the displayTargetType if no translation
   */
  public static String getTranslatedTargetType(final String targetType, final String displayTargetType)
  {
    String returnType = displayTargetType;
    // With a null targetType no lookup is made, and displayTargetType is returned as given, even
    // if it is null.
    if (targetType != null)
    {
      try
      {
        returnType = TargetMetricUtil.getLocalizedTargetTypeLabel(targetType);
      }
      catch (Exception e)
      {
        returnType = null;
      }
      finally
      {
        // The finally block turns both a thrown lookup and an empty label into displayTargetType.
        // A non-empty localized label always wins.
        if (returnType == null || returnType.length() == 0)
        {
          returnType = displayTargetType;
        }
      }
    }
    return returnType;
  }

  /**
   * Get a EMSystemException for a message id based on the passed in arguments. This looks in the
   * message bundle for SdkModelMsg.
   *
   * @param msgID the ID for the message
   * @param args The arguments to be used by MessageFormat. This parameter may be null if no substitution
   *        is needed.
   * @param cause the exception that was the root cause of this exception
   * @return EMSystemException
   */
  public static EMSystemException getSystemException(final String msgID, final Object[] args, final Throwable cause)
  {
    return getSystemException(S_LM_SDK_MODEL_MSG_BUNDLE, msgID, args, cause);
  }

  /**
   * Get a translated string for an annotation type.
   *
   * @param annotationType the annotation type to be translated
   * @return translated string
   */
  public static String getTranslatedAnnotationType(final char annotationType)
  {
    // Any annotation type not handled in the switch keeps the raw id character as its text. For
    // example, 'X' yields "X".
    String translated = String.valueOf(annotationType);
    final AnnotationType type = AnnotationType.valueOfId(annotationType);
    switch (type)
    {
      case STATE:
        translated = getString("STATE_CHANGE");
        break;
      case ASSIGNEE:
        translated = getString("ASSIGNEE_CHANGE");
        break;
      case GENERAL:
        translated = getString("GENERAL");
        break;
      case USER:
        translated = getString("USER_COMMENT");
        break;
      case OUT_OF_ORDER_COMPLETION:
        translated = getString("OUT_OF_ORDER_COMPLETION");
        break;
      default:
        break;
    }

    return translated;
  }

  /**
   * Returns the date and time in the client timezone based on the information passed in.
   *
   * @param utcTimestamp the UTC timestamp to use
   * @param clientTimeZoneId the client time zone id
   * @return clientDateTime
   */
  public static Date getClientDateTime(final Timestamp utcTimestamp, final String clientTimeZoneId)
  {
    // The UTC date and time
    final Date utcDate = utcTimestamp != null ? new Date(utcTimestamp.getTime()) : null;

    // Get the converted clientDateTime
    return utcDate != null ? NLSUtil.getConvertedTimestamp(utcDate, "UTC", clientTimeZoneId) : null;
  }

  /**
   * Returns the date and time in the display timezone based on the information passed in.
   *
   * @param utcDate the UTC date to use
   * @return clientDateTime
   */
  public static Date getDisplayDate(final Date utcDate)
  {
    // Get the client time zone id
    final String displayTz = NLSUtil.getDefaultTimeZone();

    // Get the converted clientDateTime
    return utcDate != null ? NLSUtil.getConvertedTimestamp(utcDate, "UTC", displayTz) : null;
  }

  /**
   * Returns the date and time in UTC for a date in the display timezone.
   *
   * @param displayDate the display date to use
   * @return utcDate
   */
  public static Date getUtcDate(final Date displayDate)
  {
    // Get the client time zone id
    final String displayTz = NLSUtil.getDefaultTimeZone();

    // Get the converted utcDate
    return displayDate != null ? NLSUtil.getConvertedTimestamp(displayDate, displayTz, "UTC") : null;
  }

  /**
   * Returns the date and time in the client timezone based on the information passed in.
   *
   * @param utcTimestamp the UTC timestamp to use
   * @return clientDateTime
   */
  public static Timestamp getClientTimestamp(final Timestamp utcTimestamp)
  {
    // Get the client time zone id
    final String clientTimeZoneId = NLSUtil.getDefaultTimeZone();

    // Get the client date time
    final Date clientDate = getClientDateTime(utcTimestamp, clientTimeZoneId);

    // Null in, null out. A null utcTimestamp gives a null Timestamp.
    final Timestamp clientTimestamp = clientDate != null ? new Timestamp(clientDate) : null;
    return clientTimestamp;
  }

  /**
   * Returns the UTC timestamp for a date in the default timezone.
   *
   * @param clientDate the client date to use
   * @return utcTimestamp
   */
  public static Timestamp getUtcTimestamp(final Date clientDate)
  {
    // The UTC date and time
    final Date utcDate = getUtcDateTime(clientDate, TimeZone.getDefault().getID());
    // The source zone is TimeZone.getDefault(), the JVM zone, not NLSUtil.getDefaultTimeZone(). A
    // null date gives a null result.
    return utcDate != null ? new Timestamp(utcDate) : null;
  }

  /**
   * Returns the UTC timestamp for a timestamp in the default timezone.
   *
   * @param clientTimestamp the client timestamp to use
   * @return utcTimestamp
   */
  public static Timestamp getUtcTimestamp(final Timestamp clientTimestamp)
  {
    // clientTimestamp must not be null. Unlike the Date overload, there is no null check here.
    final Date clientDate = new Date(clientTimestamp.getTime());
    return getUtcTimestamp(clientDate);
  }

  /**
   * Returns the date and time in the UTC timezone based on the information passed in.
   *
   * @param clientTimestamp the client timestamp
   * @param clientTimeZoneId the client time zone id
   * @return utcDateTime
   */
  public static Date getUtcDateTime(final Timestamp clientTimestamp, final String clientTimeZoneId)
  {
    // The client date and time
    final Date clientDate = clientTimestamp != null ? new Date(clientTimestamp.getTime()) : null;

    // Get the converted utcDateTime
    return clientDate != null ? getUtcDateTime(clientDate, clientTimeZoneId) : null;
  }

  /**
   * Returns the date and time in the UTC timezone based on the information passed in.
   *
   * @param clientDate the client date
   * @param clientTimeZoneId the client time zone id
   * @return utcDateTime
   */
  public static Date getUtcDateTime(final Date clientDate, final String clientTimeZoneId)
  {
    // Get the converted utcDateTime
    return clientDate != null ? NLSUtil.getConvertedTimestamp(clientDate, clientTimeZoneId, "UTC") : null;
  }

  /**
   * Get the date format depending on whether we should include hours and minutes
   *
   * @param includeHoursMins if true, we should inlucde the hours and mins
   * @return DateFormat
   */
  public static DateFormat getShortDateFormat(final boolean includeHoursMins)
  {
    DateFormat df = null;
    // A new DateFormat is built on every call. DateFormat instances are not thread-safe, so none
    // is shared between callers. Both branches use the MEDIUM style of the JVM default locale.
    final Locale locale = Locale.getDefault();
    if (includeHoursMins)
    {
      // Create the medium date/time format
      df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
    }
    else
    {
      df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    }
    return df;
  }

  /**
   * Return the translated date from a UTC date.
   *
   * @param date the UTC date to translate
   * @return the translated date
   */
  public static String getShortDisplayDate(final Date date)
  {
    return getShortDisplayDate(date, false);
  }

  /**
   * Return the translated date from a UTC date.
   *
   * @param date the UTC date to translate
   * @param includeHoursMins if true, we should inlucde the hours and mins
   * @return the translated date
   */
  public static String getShortDisplayDate(final Date date, final boolean includeHoursMins)
  {
    // Get the short date format
    final DateFormat df = getShortDateFormat(includeHoursMins);

    // Return the resulting date
    return date != null ? df.format(date) : null;
  }

  /**
   * Get the short date - the given date with hour and minute set to 0
   *
   * @param date the date to convert
   * @return the given date at 00:00
   *
   */
  public static Date getShortDate(final Date date)
  {
    if (date == null)
    {
      throw new IllegalArgumentException("Cannot convert a null date");
    }

    final Calendar calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTimeInMillis(date.getTime());
    // Only hour and minute are reset here, and the default time zone is used. Seconds and
    // milliseconds of the input are kept.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    final Date shortDate = calendar.getTime();
    return shortDate;
  }

  /**
   * Return the translated date from a UTC date.
   *
   * @param timestamp the UTC timestamp to translate to date
   * @return the translated date
   */
  public static String getShortDisplayDate(final Timestamp timestamp)
  {
    // timestamp must not be null, because it is dereferenced before the null check in the Date
    // overload.
    return getShortDisplayDate(new Date(timestamp.getTime()));
  }

  /**
   * Return the translated date from a UTC date.
   *
   * @param timestamp the UTC timestamp to translate to date
   * @param includeHoursMins if true, we should inlucde the hours and mins
   * @return the translated date
   */
  public static String getShortDisplayDate(final Timestamp timestamp, final boolean includeHoursMins)
  {
    // timestamp must not be null, because it is dereferenced before the null check in the Date
    // overload.
    return getShortDisplayDate(new Date(timestamp.getTime()), includeHoursMins);
  }

  /**
   * Finds the end of the day given a starting time.
   *
   * @param clientDate the starting date time
   * @return the end of day Timestamp
   */
  public static Timestamp getEndOfDay(final Date clientDate)
  {
    // Get the end of the day
    final Calendar calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTimeInMillis(clientDate.getTime());
    // The time is set to the last millisecond of the day in the JVM default time zone, then
    // converted to UTC. For example, 14:30 local becomes 23:59:59.999 local on the same day.
    // clientDate must not be null.
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    calendar.set(Calendar.MILLISECOND, 999);
    final Date date = calendar.getTime();

    return getUtcTimestamp(date);
  }

  /**
   * Finds the start of the day given a starting time.
   *
   * @param clientDate the starting date time
   * @return the start of day UTC Timestamp
   */
  public static Timestamp getStartOfDay(final Date clientDate)
  {
    // Get the start of the day
    final Calendar calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTimeInMillis(clientDate.getTime());
    // Midnight is taken in the JVM default time zone before the UTC conversion, so the UTC result
    // is offset by that zone. clientDate must not be null.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    final Date date = calendar.getTime();

    return getUtcTimestamp(date);
  }

  /**
   * Finds the end of the day given a starting time.
   *
   * @param clientTimestamp the starting client Timestamp
   * @return the end of day UTC Timestamp
   */
  public static Timestamp getEndOfDay(final Timestamp clientTimestamp)
  {
    // clientTimestamp must not be null.
    return getEndOfDay(new Date(clientTimestamp.getTime()));
  }

  /**
   * Returns the start of today in client time
   *
   * @return today at 12:00 AM
   */
  public static Date getClientStartOfToday()
  {
    // With a null day, the start of the current day in the JVM default time zone is returned.
    return getClientStartOfDay(null);
  }

  /**
   * Returns the start of the day. If no date is passed in will return today. All time based fields are cleared
   * so give you 00:00
   *
   * @return the start of given day. If no date is passed in will use today.
   */
  public static Date getClientStartOfDay(final Date day)
  {

    final Calendar calendar = Calendar.getInstance(Locale.getDefault());
    // A null day means the current time, because Calendar.getInstance starts at now. The result
    // stays in local time and is not converted to UTC, unlike getStartOfDay.
    if (day != null)
    {
      calendar.setTime(day);
    }

    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    final Date date = calendar.getTime();
    return date;
  }

  /**
   * Gets the annotation to display. If a user passed in value return that, otherwise get the value
   * from the bundle based on msgID.
   *
   * @param userMsg the user msg
   * @param systemMsgId msg ID used to get translated string
   * @param systemMsgBundle the bundle holding the system msg
   * @param systemMsgParams params to msg ID
   * @return system msg, translated if needed
   */
  public static String getAnnotation(final String userMsg, final String systemMsgId, final String systemMsgBundle, final String systemMsgParams)
  {
    // A non-null userMsg is returned as is, even when it is empty. The system message is looked up
    // only when userMsg is null and both the id and the bundle are given.
    String msg = userMsg;

    // If no userMsg, then grab off the messageID and translate that
    if (msg == null && systemMsgBundle != null && systemMsgId != null)
    {
      try
      {
        // The packed parameter string is split into MessageFormat arguments before the message is
        // formatted.
        final String[] msgParams = LifecycleManagerUtil.stringToMessageParamArray(systemMsgParams);
        msg = SdkModelNLSUtil.getString(systemMsgBundle, systemMsgId, msgParams);
      }
      catch (Exception e)
      {
        // Display a message if translation fails.
        s_log.warning("Error getting annotation userMsg=" + userMsg + " msgId=" + systemMsgId + " msgBundle=" + systemMsgBundle + " msgParams=" + systemMsgParams, e);
        // A failed translation is reported inline in the returned text rather than thrown, so the
        // annotation is still displayed.
        msg = userMsg + " " + systemMsgId + " " + e.toString();
      }
    }

    // The result is never null. When no message could be produced, an empty string is returned.
    return msg != null ? msg : "";
  }

  /**
   * Translates the system annotations to be used by queries.
   * The result will be saved as uppercase.
   *
   * @return system annotations for searching, as all uppercase
   */
  public static List<TranslatedString> getTranslatedSystemAnnotations()
  {
    List<TranslatedString> annots = new ArrayList<TranslatedString>(S_SYSTEM_ANNOTATIONS.length);
    String msgBundleName = "";
    ResourceBundle msgs = null;
    Locale locale = null;

    try
    {
      for (TranslatedString raw : S_SYSTEM_ANNOTATIONS)
      {
        // Create the bundle for the resource
        if (!msgBundleName.equals(raw.getMsgBundle()))
        {
          msgBundleName = raw.getMsgBundle();
          msgs = SdkModelNLSUtil.getResourceBundle(msgBundleName);
          locale = msgs.getLocale();
        }

        // Get the translated string for this key
        String trans = SdkModelNLSUtil.getString(msgs, raw.getMsgKey(), null);

        // Clean up any parameters that may be used in the strings
        trans = trans.replaceAll(S_MSG_PARAM, "");
        // The bundle is looked up again only when an entry names a different bundle than the entry
        // before it. Every entry here uses the same bundle, so it is loaded once. The locale is
        // the one the bundle actually resolved to, which is then used for upper-casing.
        trans = trans.replaceAll(S_STRONG_HTML, "");
        trans = trans.replaceAll(S_STRONG_CLOSE_HTML, "");
        // Upper-casing uses the bundle's locale, not the JVM default. This way locale-specific
        // case rules, such as the Turkish dotted i, follow the language of the translated text.
        // The result is meant for case-insensitive matching in queries.
        trans = trans.toUpperCase(locale);

        TranslatedString newStr = new TranslatedString(raw.getMsgKey(), msgBundleName, trans);
        annots.add(newStr);
      }
    }
    catch (Exception e)
    {
      s_log.severe("Error translating system annotations", e);

      //Send back the untranslated ones
      annots = Arrays.asList(S_SYSTEM_ANNOTATIONS);
    }

    return annots;
  }

  /**
   * Arrays of translated system annotation parameters.
   *
   * @return system annotations params for searching, as all uppercase
   */
  public static List<TranslatedString> getTranslatedSystemAnnotationParams()
  {
    List<TranslatedString> params = new ArrayList<TranslatedString>(S_SYSTEM_ANNOTATION_PARAMS.length);
    String msgBundleName = "";
    ResourceBundle msgs = null;
    Locale locale = null;

    try
    {
      for (TranslatedString raw : S_SYSTEM_ANNOTATION_PARAMS)
      {
        // Create the bundle for the resource
        if (!msgBundleName.equals(raw.getMsgBundle()))
        {
          msgBundleName = raw.getMsgBundle();
          msgs = SdkModelNLSUtil.getResourceBundle(msgBundleName);
          locale = msgs.getLocale();
        }

        // Get the translated string for this key
        String trans = SdkModelNLSUtil.getString(msgs, raw.getMsgKey(), null);

        trans = trans.toUpperCase(locale);
        TranslatedString newStr = new TranslatedString(raw.getMsgKey(), msgBundleName, trans);
        params.add(newStr);
      }
    }
    catch (Exception e)
    {
      s_log.severe("Error translating system annotations", e);

      //Send back the untranslated ones
      params = Arrays.asList(S_SYSTEM_ANNOTATION_PARAMS);
    }

    return params;
  }
}
