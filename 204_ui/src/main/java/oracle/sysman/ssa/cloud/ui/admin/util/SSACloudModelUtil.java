package oracle.sysman.ssa.cloud.ui.admin.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;

public class SSACloudModelUtil {
    public SSACloudModelUtil() {
        super();
    }
    
    public static final String SSA_CLOUD_UI_PROPERTIES_FILE = "oracle.sysman.ssa.cloud.ui.SsaCloudUiMsg";
    private static Logger logger = Logger.getLogger(SSACloudModelUtil.class);
    /**
     * This is to handle empty string and null string
     * @param value
     * @return true if value is null or blank
     */
    public static boolean isEmpty(String value) {
        // Whitespace-only strings count as empty, so "  " returns true as well as null and "".
        if(value == null || value.trim().isEmpty()) return true;
        return false;
    }
    
    /**
     * This is to handle empty array
     * @param array
     * @return true if array is null or has no elements
     */
    public static boolean isEmpty(Object [] array) {
        if(array == null || array.length == 0 ) return true;
        return false;
    }
    
    /**
     * Falls back to the string form, so an object whose toString() is blank counts as empty too,
     * and a Collection or array typed as Object goes through toString() rather than its own
     * overload.
     */
    public static boolean isEmpty(Object o) {
        if(o == null) return true;
        return isEmpty(o.toString());
    }
    
    /**
      * @param collection Returns true if collection is Null or Empty, otherwise returns false
      * @return boolean
      */
    public static boolean isEmpty(Collection collection)
    {
        if (collection == null || collection.isEmpty())
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * This is to handle null Integer objects
     * @param intObject. Any Integer object
     * @return    0 if intObject is null; intValue of intObject otherwise
     */
    public static int maskNullInteger( Integer intObject )
    {
        return intObject == null ? 0 : intObject.intValue();
    }
    
    
    /**
     * Never returns null: a null or empty input gives a new ArrayList, otherwise the same list
     * instance is returned.
     */
    public static List maskEmptyList(List list)
    {
        if (isEmpty(list))
        {
            list = new ArrayList();
        }
        return list;
    }
    
    
    /**
     * The bundle is resolved against the locale of the current EM execution context on every call;
     * a missing key makes ResourceBundle.getString throw MissingResourceException.
     */
    public static String getStringFromResourceBundle(String key) {
        ResourceBundle rb = 
            ResourceBundle.getBundle(SSA_CLOUD_UI_PROPERTIES_FILE, getLocale());
        return rb.getString(key);
    }
    
    public static String getStringFromResourceBundle(String key, Locale locale) {
      ResourceBundle rb = 
          ResourceBundle.getBundle(SSA_CLOUD_UI_PROPERTIES_FILE, locale);
      return rb.getString(key);
    }
    
    /**
     * Args fill MessageFormat placeholders, e.g. "Zone {0} deleted" with {"z1"} gives "Zone z1
     * deleted"; single quotes in the bundle text are MessageFormat escapes.
     */
    public static String getStringFromResourceBundle(String key, Object[] args) {
        String msg = getStringFromResourceBundle(key);
        return MessageFormat.format(msg, args);
    }
    
    /**
     * Creates a EMApplicationException object.
     * @param cause Any Throwable Object
     * @param errorKey key of error msg from resource properties
     */
    public static void handleApplicationException(Throwable cause, String errorKey) {
        EMApplicationException emAppExp = null;
        LocalizedMessage lMsg = createLocalizedMessage(cause, errorKey);
        emAppExp = new EMApplicationException(MessageType.ERROR, lMsg, lMsg, cause);
        throw emAppExp;
    }
    
    /**
     * Creates a EMSystemException object.
     * @param cause Any Throwable Object
     * @param errorKey key of error msg from resource properties
     */
    public static void handleSystemException(Throwable cause, String errorKey) {
        EMSystemException emSystemExp = null;
        LocalizedMessage lMsg = createLocalizedMessage(cause, errorKey);
        emSystemExp = new EMSystemException(MessageType.ERROR, lMsg, lMsg, cause);
        throw emSystemExp;
    }
    
     /**
     * Throws a EMSystemException object.
     * @param errorKey key of error msg from resource properties
     */
    public static void throwEMSystemException(String errorKey) {
        LocalizedMessage mesaage =
            new LocalizedMessage(getStringFromResourceBundle(errorKey));
        throw new EMSystemException(MessageType.ERROR, mesaage,
                                    mesaage);
    }
    
      /**
     * Throws a EMApplicaitonException object.
     * @param errorKey key of error msg from resource properties
     */
    public static void throwEMApplicationException(String errorKey) {
        LocalizedMessage mesaage =
            new LocalizedMessage(getStringFromResourceBundle(errorKey));
        throw new EMApplicationException(MessageType.ERROR, mesaage,
                                         mesaage);
    }
    
    
    
    /**
     * Wraps createMessageString so both handle*Exception methods build identical text.
     */
    private static LocalizedMessage createLocalizedMessage(Throwable cause, String errorKey) {
        LocalizedMessage lMsg =
            new LocalizedMessage(createMessageString(cause, errorKey));
        return lMsg;
    }
    
    /**
     * Builds "<bundle text> : <detail> : <cause>", dropping parts that are empty. Example: key
     * text "Delete failed", detail "timeout", cause IOException gives "Delete failed : timeout :
     * java.io.IOException...". cause must not be null; a null errorKey leaves the leading text
     * empty.
     */
    public static String createMessageString(Throwable cause,
                                             String errorKey) {
      String messageStr = "";
      
      if (errorKey != null) {
        messageStr = getStringFromResourceBundle(errorKey);
      }
      String detailMsgStr = "";
      //  EMApplicationException carries its detail as a LocalizedMessage;
      //  other exceptions use their localized message string
      if (cause instanceof EMApplicationException) {
        EMApplicationExceptionMessage msg =
          ((EMApplicationException)cause).getExceptionMessage();
        if (msg != null) {
          LocalizedMessage localMsg = msg.getDetailMessage();
          if (localMsg != null)
            detailMsgStr = localMsg.getLocalizedMessage();
        }
      } else {
        detailMsgStr = cause.getLocalizedMessage();
      }
      Throwable parent = cause.getCause();
      // The " : " separator is added only when there is detail text to separate from the cause.
      if (!SSACloudModelUtil.isEmpty(detailMsgStr)) {
        if (!isEmpty(parent)) {
          detailMsgStr += " : " + parent;
        }
      } else {
        if (!isEmpty(parent)) {
          // With no detail, the cause's toString() becomes the detail on its own, without a
          // leading separator.
          detailMsgStr += parent;
        }
      }
      // The separator before the detail is added even when messageStr is empty, so a null errorKey
      // yields text starting with " : ".
      if (!SSACloudModelUtil.isEmpty(detailMsgStr))
        messageStr += " : " + detailMsgStr;
      return messageStr;
    }
    
    public static String getCurrentUserName() {
        return EMExecutionContext.getExecutionContext().getEMUser();
    }
    
    public static Locale getLocale() {
        Locale locale =
            EMExecutionContext.getExecutionContext().getLocale();
        return locale;
    }
   
}
