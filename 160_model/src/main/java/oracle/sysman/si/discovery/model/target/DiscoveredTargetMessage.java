/*
 * Represents one discovery message with an optional target, a severity, and either literal text or
 * a resource-bundle key plus format arguments. getMessage picks the pattern from the bundle when a
 * bundle name is set, or uses the text itself, then turns exception arguments into localized text,
 * formats with MessageFormat only when arguments remain, and prepends an optional prefix. The
 * getInstance factories build plain messages, messages from credential test results, error-ID
 * messages backed by an exception instance, and messages from discovery warnings. Static helpers
 * scan lists for errors, warnings or severities above a threshold, and can skip acknowledged
 * messages. The acknowledged flag and the text prefix are the only fields that change after
 * construction.
 */
package oracle.sysman.si.discovery.model.target;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.core.error.EMExceptionInstance;
import oracle.sysman.emSDK.core.error.EMLocalizedException;
import oracle.sysman.emSDK.core.error.ErrorID;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;

public class DiscoveredTargetMessage implements EMLocalizedException {
  /** {@value} - SiDiscoveryModelMsg bundle name */
  public static final String SiDiscoveryModelMsg = "oracle.sysman.si.discovery.model.SiDiscoveryModelMsg";
  /**
   * May be null: the warning factory and the list's bundle-only add both pass no target.
   */
  private final DiscoveredTarget target;
  private final MessageType type;
  private final String bundleBaseName;
  /**
   * A bundle key when bundleBaseName is set, otherwise the literal text used as the pattern.
   */
  private final String msgOrKey;
  /**
   * Kept as the caller's array reference and may be null, as in the warning and error-ID
   * constructors.
   */
  private final Object[] arguments;
  /**
   * Read by the isAny* helpers only when they are asked to skip acknowledged messages.
   */
  private boolean acknowledged;
  /**
   * Set per message or for a whole list through DiscoveredTargetMessageList.setTextPrefix.
   */
  private String textPrefix;
  /**
   * Maps log severity to popup severity, with UNKNOWN raised to FATAL; a type missing from the map
   * gives null from getPopupMessageTypeValue.
   */
  private static final Map<MessageType, AdfUtil.MESSAGE_TYPE> TYPE_MAP = new HashMap<MessageType, AdfUtil.MESSAGE_TYPE>() {
    {
      put(MessageType.UNKNOWN, AdfUtil.MESSAGE_TYPE.FATAL);
      put(MessageType.ERROR, AdfUtil.MESSAGE_TYPE.ERROR);
      put(MessageType.INCIDENT_ERROR, AdfUtil.MESSAGE_TYPE.ERROR);
      put(MessageType.WARNING, AdfUtil.MESSAGE_TYPE.WARNING);
      put(MessageType.NOTIFICATION, AdfUtil.MESSAGE_TYPE.INFORMATION);
      put(MessageType.TRACE, AdfUtil.MESSAGE_TYPE.INFORMATION);
    }
  };
  /**
   * Icon names by severity; UNKNOWN shows the error icon, matching isError.
   */
  private static final Map<MessageType, String> TYPE_ICON_MAP = new HashMap<MessageType, String>() {
    {
      put(MessageType.UNKNOWN, "error");
      put(MessageType.ERROR, "error");
      put(MessageType.INCIDENT_ERROR, "error");
      put(MessageType.WARNING, "warning");
      put(MessageType.NOTIFICATION, "info");
      put(MessageType.TRACE, "changed");
    }
  };

  protected DiscoveredTargetMessage(final String bundleBaseName, final DiscoveredTarget target, final MessageType type,
                                    final String key, final Object[] arguments) {
    this.bundleBaseName = bundleBaseName;
    this.target = target;
    this.type = type;
    this.msgOrKey = key;
    this.arguments = arguments;
  }

  public DiscoveredTarget getTarget() {
    return this.target;
  }

  public MessageType getMessageType() {
    return this.type;
  }

  /**
   * The same integer value that isSeverityAbove compares.
   */
  public int getMessageTypeIntValue() {
    return this.type.intValue();
  }

  public AdfUtil.MESSAGE_TYPE getPopupMessageTypeValue() {
    return TYPE_MAP.get(this.type);
  }

  public String getMessage() {
    return getMessage(getLocale());
  }

  /**
   * Both getMessage() and getArguments() resolve text for the current execution context's locale.
   */
  private Locale getLocale() {
    return EMExecutionContext.getExecutionContext().getLocale();
  }

  @Override
  public String getMessage(final Locale locale) {
    String pattern;
    
    // Only a missing key is caught below; the getBundle call sits outside the try.
    if (this.bundleBaseName != null) {
      final ResourceBundle bundle = ResourceBundle.getBundle(this.bundleBaseName, locale);
      try {
        pattern = bundle.getString(this.msgOrKey);
      } catch (MissingResourceException ex) {
        // A missing key shows as the key in brackets, so key "foo" becomes "[foo]" instead of
        // throwing.
        pattern = '[' + this.msgOrKey + ']';
      }
    } else {
      pattern = this.msgOrKey;
    }
    final Object[] expArgs = expandArguments(locale);
    final String message;
    // With no arguments the pattern is returned as is, so quotes and braces stay literal; with
    // arguments MessageFormat applies, e.g. "Host {0} failed" with "h1" gives "Host h1 failed".
    if (expArgs.length == 0) {
      message = pattern;
    } else {
      message = MessageFormat.format(pattern, expArgs);
    }
    return this.textPrefix == null ? message : this.textPrefix + message;
  }

  public LocalizedMessage getLocalizedMessage() {
    // Carries the raw, unexpanded arguments and no text prefix, unlike getMessage.
    return new LocalizedMessage(this.bundleBaseName, this.msgOrKey, this.arguments);
  }

  /**
   * Works on a copy so the stored arguments keep the original objects, and each call can resolve
   * them for a different locale. Each exception-like argument becomes its message text; all other
   * values pass through unchanged.
   */
  private Object[] expandArguments(final Locale locale) {
    if (this.arguments == null || this.arguments.length == 0) {
      // Null and empty arguments both give an empty array, which makes getMessage skip formatting.
      return new Object[]{};
    }
    final Object[] expArgs = new Object[this.arguments.length];
    System.arraycopy(this.arguments, 0, expArgs, 0, this.arguments.length);

    for (int i = 0; i < expArgs.length; i++) {
      // The order of the checks decides which getMessage is used for an object that matches more
      // than one type.
      if (expArgs[i] instanceof EMLocalizedException) {
        expArgs[i] = ((EMLocalizedException)expArgs[i]).getMessage(locale);
      } else if (expArgs[i] instanceof EMCredentialException) {
        expArgs[i] = ((EMCredentialException)expArgs[i]).getMessage(locale);
      } else if (expArgs[i] instanceof EMApplicationException) {
        final EMApplicationException msg = (EMApplicationException)expArgs[i];
        final EMApplicationExceptionMessage emsg = msg.getExceptionMessage();
        // When the exception message or its detail is null, the exception object stays in place
        // and MessageFormat prints it with its toString.
        if (emsg != null) {
          final LocalizedMessage dmsg = emsg.getDetailMessage();
          if (dmsg != null) {
            expArgs[i] = dmsg.getValue(locale);
          }
        }
      } else if (expArgs[i] instanceof Throwable) {
        expArgs[i] = ((Throwable)expArgs[i]).getLocalizedMessage();
      }
    }
    return expArgs;
  }

  public String getIcon() {
    return TYPE_ICON_MAP.get(this.type);
  }

  /**
   * Determine if this message is an error message
   * @return true if <em>this</em> is a error message, false otherwise
   **/
  public boolean isError() {
    return (MessageType.ERROR.equals(this.type) ||
            MessageType.INCIDENT_ERROR.equals(this.type) ||
            MessageType.UNKNOWN.equals(this.type));
  }

  public boolean isWarning() {
    return MessageType.WARNING.equals(this.type);
  }

  public boolean isAcknowledged() {
    return this.acknowledged;
  }

  public void setAcknowledged(final boolean acknowledged) {
    this.acknowledged = acknowledged;
  }
  
  /**
   * Strictly greater: a message whose type equals the threshold does not count.
   */
  public boolean isSeverityAbove(final MessageType messageType) {
    return getMessageType().intValue() > messageType.intValue();
  }
  
  public boolean isLocalized() {
    return this.bundleBaseName != null;
  }

  public Object[] getArguments() {
    // Returns the expanded copy, so exception arguments arrive as text.
    return expandArguments(getLocale());
  }

  /**
   * The base message has no error ID, stack trace or cause; the error-ID subclass overrides all
   * three.
   */
  public ErrorID getErrorId() {
    return null;
  }

  public String getStackTrace(final Locale locale) {
    return null;
  }

  public Throwable getErrorException() {
    return null;
  }

  public void setTextPrefix(final String textPrefix) {
    // Prepended to every getMessage result; null removes it.
    this.textPrefix = textPrefix;
  }

  public String getTextPrefix() {
    return this.textPrefix;
  }
  
  public static boolean isAnyMessageError(final List<DiscoveredTargetMessage> messages) {
    return isAnyMessageError(messages, false);
  }
  
  /**
   * Returns on the first match, so an empty list gives false; with ignoreAcknowledged true,
   * acknowledged errors are not counted.
   */
  public static boolean isAnyMessageError(final List<DiscoveredTargetMessage> messages, final boolean ignoreAcknowledged) {
    for (final DiscoveredTargetMessage message: messages) {
      if (message.isError() && (!ignoreAcknowledged || !message.isAcknowledged())) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isAnyMessageWarning(final List<DiscoveredTargetMessage> messages) {
    return isAnyMessageWarning(messages, false);
  }
  
  public static boolean isAnyMessageWarning(final List<DiscoveredTargetMessage> messages, final boolean ignoreAcknowledged) {
    for (final DiscoveredTargetMessage message: messages) {
      if (message.isWarning() && (!ignoreAcknowledged || !message.isAcknowledged())) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isAnyMessageAboveSeverity(final MessageType messageType, final List<DiscoveredTargetMessage> messages) {
    return isAnyMessageAboveSeverity(messageType, messages, false);
  }
  
  public static boolean isAnyMessageAboveSeverity(final MessageType messageType, 
                                                  final List<DiscoveredTargetMessage> messages, final boolean ignoreAcknowledged) {
    for (final DiscoveredTargetMessage message: messages) {
      if (message.isSeverityAbove(messageType) && (!ignoreAcknowledged || !message.isAcknowledged())) {
        return true;
      }
    }
    return false;
  }

  public static DiscoveredTargetMessage getInstance(final DiscoveredTarget target, final MessageType messageType, final String message, 
                                                    final Object... arguments) {
    // No bundle name, so the message text itself is the MessageFormat pattern.
    return new DiscoveredTargetMessage(null, target, messageType, message, arguments);
  }

  public static DiscoveredTargetMessage getInstance(final String bundleBaseName, final DiscoveredTarget target, final MessageType type, 
                                                    final String messageKey, final Object... arguments) {
    return new DiscoveredTargetMessage(bundleBaseName , target, type, messageKey, arguments);
  }

  public static DiscoveredTargetMessage getInstance(final EMTestResult result) {
    return new DiscoveredTargetEMTestMessage(result);
  }

  /**
   * Builds a message from a credential test result: the target is looked up by type and name
   * through DiscoveredTargetSF, a pass becomes NOTIFICATION and a failure ERROR, and the test
   * output becomes literal text with no arguments.
   */
  private static class DiscoveredTargetEMTestMessage extends DiscoveredTargetMessage {

    public DiscoveredTargetEMTestMessage(final EMTestResult result) {
      super(null, getTargetForEMResult(result), getMessageTypeForEMTestResult(result), result == null ? null : result.getOutput(), new Object[]{});
    }

    private static DiscoveredTarget getTargetForEMResult(final EMTestResult result) {
      final DiscoveredTargetSF service = DiscoveredTargetSF.getInstance();
      final DiscoveredTarget target = service.getTarget(result.getTargetType(), result.getTargetName());
      return target;
    }

    private static MessageType getMessageTypeForEMTestResult(final EMTestResult result) {
      // Only two outcomes are possible, so a failed test always counts as an error in isError.
      return result.isTestPass() ? MessageType.NOTIFICATION : MessageType.ERROR;
    }
  }
  
  public static DiscoveredTargetMessage getInstance(final DiscoveredTarget target, final ErrorID errorID, 
                                                    final Object[] arguments, final Throwable errorEx) {
    return new DiscoveredTargetLocalizedExceptionMessage(target, errorID, arguments, errorEx);
  }

  public static DiscoveredTargetMessage getInstance(final DiscoveredTarget target, final ErrorID errorID, final Object[] arguments) {
    return new DiscoveredTargetLocalizedExceptionMessage(target, errorID, arguments);
  }

  /**
   * Error-ID message whose text, arguments and error ID come from an EMExceptionInstance built
   * from the ID and arguments, with an optional cause kept for the stack trace. The type is always
   * ERROR.
   */
  private static class DiscoveredTargetLocalizedExceptionMessage extends DiscoveredTargetMessage {
    private final EMExceptionInstance exception;
    private final Throwable errorEx;

    public DiscoveredTargetLocalizedExceptionMessage(final DiscoveredTarget target, final ErrorID errorID, final Object[] arguments) {
      this(target, errorID, arguments, null);
    }

    public DiscoveredTargetLocalizedExceptionMessage(final DiscoveredTarget target, final ErrorID errorID, final Object[] arguments, final Throwable errorEx) {
      // Bundle, key and arguments are null because every text method used here reads from the
      // exception instance.
      super(null, target, MessageType.ERROR, null, null);
      this.exception = new EMExceptionInstance(errorID, arguments);
      this.errorEx = errorEx;
    }

    @Override
    public Object[] getArguments() { 
      // Returns the exception instance's arguments unexpanded, unlike the base class.
      return this.exception.getArguments();
    }

    @Override
    public Throwable getErrorException() {
      return this.errorEx;
    }

    @Override
    public ErrorID getErrorId() {
      return this.exception.getErrorId();
    }  

    @Override
    public String getMessage() {
      // Uses the exception instance's getMessage without a locale, not the execution-context
      // locale that the base class uses.
      final String message = this.exception.getMessage();
      return getTextPrefix() == null ? message : getTextPrefix() + message;
    }

    @Override
    public String getMessage(final Locale locale) {
      final String prefix = getTextPrefix();
      final String message = this.exception.getMessage(locale);
      return prefix == null ? message : prefix + message;
    }
    
    @Override
    public LocalizedMessage getLocalizedMessage() {
      // Wraps already-resolved text that includes any prefix, not a bundle key.
      return new LocalizedMessage(getMessage());
    }

    @Override
    public String getStackTrace(final Locale locale) {
      // Without a cause there is no stack trace to render.
      if (getErrorException() == null) {
        return null;
      }
      return EMExceptionInstance.getStackTrace(locale, getErrorException());
    }
  }

  public static DiscoveredTargetMessage getInstance(final DiscoveryWarning warning) {
    // Warnings carry no target and no arguments, so the warning text is returned without
    // formatting.
    return new DiscoveredTargetMessage(null, null, MessageType.WARNING, warning.getWarning(), null);
  }
}
