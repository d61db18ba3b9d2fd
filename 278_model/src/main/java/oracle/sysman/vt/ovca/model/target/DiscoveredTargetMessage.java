package oracle.sysman.vt.ovca.model.target;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.core.error.EMExceptionInstance;
import oracle.sysman.emSDK.core.error.EMLocalizedException;
import oracle.sysman.emSDK.core.error.ErrorID;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.ovca.model.service.DiscoveredTargetSF;

/**
 * Abstraction of messages
 */
public class DiscoveredTargetMessage implements EMLocalizedException {
	/** Message file for discovery model */
	public static final String DiscoveryModelMsg = "oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg"; 
	private final DiscoveredTarget target;
	private final MessageType type;
	private final String bundleBaseName;
	private final String msgOrKey;
	private final Object arguments[];
	private boolean acknowledged;
	private String textPrefix;
	/**
	 * Maps each message type to a popup severity. UNKNOWN is shown as FATAL; types not listed give
	 * null.
	 */
	private static final Map<MessageType, AdfUtil.MESSAGE_TYPE> TYPE_MAP = new HashMap<MessageType, AdfUtil.MESSAGE_TYPE>() {{
			put(MessageType.UNKNOWN, AdfUtil.MESSAGE_TYPE.FATAL);
			put(MessageType.ERROR, AdfUtil.MESSAGE_TYPE.ERROR);
			put(MessageType.INCIDENT_ERROR, AdfUtil.MESSAGE_TYPE.ERROR);
			put(MessageType.WARNING, AdfUtil.MESSAGE_TYPE.WARNING);
			put(MessageType.NOTIFICATION, AdfUtil.MESSAGE_TYPE.INFORMATION);
			put(MessageType.TRACE, AdfUtil.MESSAGE_TYPE.INFORMATION);
		}};
	/**
	 * Icon names per type. Types not listed give a null icon.
	 */
	private static final Map<MessageType, String> TYPE_ICON_MAP = new HashMap<MessageType, String>() {{
			put(MessageType.UNKNOWN, "error");
			put(MessageType.ERROR, "error");
			put(MessageType.INCIDENT_ERROR, "error");
			put(MessageType.WARNING, "warning");
			put(MessageType.NOTIFICATION, "info");
			put(MessageType.TRACE, "changed");
		}};
	
	/**
	 * Protected constructor
	 * 
	 * @param bundleBaseName The resource bundle base name or null for a plain text message.
	 * @param target The target this message belongs to.
	 * @param type The message type.
	 * @param key Message key in the bundle or plain text message.
	 * @param arguments The message format arguments.
	 */
	protected DiscoveredTargetMessage(String bundleBaseName, DiscoveredTarget target, MessageType type, String key, Object arguments[]) {
		this.bundleBaseName = bundleBaseName;
		this.target = target;
		this.type = type;
		this.msgOrKey = key;
		this.arguments = arguments;
	}
	
	/**
	 * Get the target this message belongs to.
	 */
	public DiscoveredTarget getTarget() {
		return target;
	}
	
	/**
	 * Get message type
	 * @return The type.
	 */
	public MessageType getMessageType() {
		return type;
	}
	
	/**
	 * Get message type integer value
	 * @return Int value of type.
	 */
	public int getMessageTypeIntValue() {
		return type.intValue();
	}
	
	/**
	 * Get type with POPUP message severity value.
	 *  
	 * @return Type.
	 */
	public AdfUtil.MESSAGE_TYPE getPopupMessageTypeValue() {
		return TYPE_MAP.get(type);
	}
	
	public String getMessage() {
		return getMessage(getLocale());
	}
	
	/**
	 * Return locale set for current "session".
	 * @return Locale determined for the current session.
	 */
	private Locale getLocale() {
		return EMExecutionContext.getExecutionContext().getLocale();
	}
	
	@Override
	public String getMessage(Locale locale) {
		String pattern;
		if (bundleBaseName != null) {
			ResourceBundle bundle = ResourceBundle.getBundle(bundleBaseName, locale);
			try {
				pattern = bundle.getString(msgOrKey);
			} catch (MissingResourceException ex) {
				// A missing key shows up as "[key]" in the text instead of throwing. A missing
				// bundle still throws from getBundle.
				pattern = '[' + msgOrKey + ']'; // dummy message
			}
		} else {
			pattern = msgOrKey;
		}
		
		Object expArgs[] = expandArguments(locale);
		String message;
		// With no arguments the pattern is used as it is, so apostrophes and braces in plain text
		// are not read as MessageFormat syntax.
		if (expArgs.length == 0) {
			message = pattern;
		} else {
			message = MessageFormat.format(pattern, expArgs);
		}
		return textPrefix == null ? message : textPrefix + message;
	}
	
	/**
	 * Replace arguments instanceof LocalizedException with actual message.
	 * @param locale 
	 */
	private Object[] expandArguments(Locale locale) {
		if (arguments == null || arguments.length == 0) {
			return new Object[0];
		}
		
		Object expArgs[] = new Object[arguments.length];
		// Works on a copy so the stored arguments keep their original objects. Only the returned
		// array is replaced with text.
		System.arraycopy(arguments, 0, expArgs, 0, arguments.length);
		for (int i = 0; i < expArgs.length; i++) {
			// Exceptions become their localized message text. Order matters: a Throwable that also
			// implements EMLocalizedException takes the locale-aware branch.
			if (expArgs[i] instanceof EMLocalizedException) {
				expArgs[i] = ((EMLocalizedException)expArgs[i]).getMessage(locale);
			} else if (expArgs[i] instanceof EMCredentialException) {
				expArgs[i] = ((EMCredentialException)expArgs[i]).getMessage(locale);
			} else if (expArgs[i] instanceof Throwable) {
				expArgs[i] = ((Throwable)expArgs[i]).getLocalizedMessage();
			}
		}
		return expArgs;
	}
	
	public String getIcon() {
		return TYPE_ICON_MAP.get(type);
	}

	public boolean isError() {
		// UNKNOWN is treated as an error along with ERROR and INCIDENT_ERROR.
		return MessageType.ERROR.equals(type) || MessageType.INCIDENT_ERROR.equals(type) || MessageType.UNKNOWN.equals(type);
	}

	/**
	 * Return acknowledged status
	 * @return True if message was acknowledged.
	 */
	public boolean isAcknowledged() {
		return acknowledged;
	}

	/**
	 * Set message acknowledge status
	 * @param acknowledged
	 */
	public void setAcknowledged(boolean acknowledged) {
		this.acknowledged = acknowledged;
	}
	
	/**
	 * Check if this message is above specified severity
	 * @param messageType Type to check.
	 * @return True if the this message severity is above specified message type.
	 */
	public boolean isSeverityAbove(MessageType messageType) {
		// The comparison is strict, so a message of exactly the given type does not count as above
		// it.
		return getMessageType().intValue() > messageType.intValue(); 
	}
	
	/**
	 * Return true if locale sensitive message resource
	 */
	public boolean isLocalized() {
		return this.bundleBaseName != null;
	}
	
	/**
	 * Get localized message instance
	 */
	public LocalizedMessage getLocalizedMessage() {
		// Built from the raw arguments, not the expanded ones, so exception arguments stay as
		// objects.
		return new LocalizedMessage(this.bundleBaseName, this.msgOrKey, this.arguments);
	}
	
	/**
	 * Get all arguments associated with the message format.
	 */
	public Object[] getArguments() {
		// Each call expands the arguments again for the current session locale.
		return expandArguments(getLocale());
	}
	
	/**
	 * Get associated error id.
	 * @return Mapped ID or null if mapping not available.
	 */
	public ErrorID getErrorId() {
		return null;
	}
	
	/**
	 * Get stack trace "dump".
	 * @param locale The desired locale.
	 * @return The stack frames or null if mapping not available.
	 */
	public String getStackTrace(Locale locale) {
		return null;
	}
	
	/**
	 * Get mapped exception.
	 * @return The associated exception instance or null if mapping not available.
	 */
	public Throwable getErrorException() {
		return null;
	}
	
	/**
	 * Set a message prefix that goes to title.
	 * @param textPrefix Text to use as prefix of generated message.
	 */
	public void setTextPrefix(String textPrefix) {
		this.textPrefix = textPrefix;
	}
	
	/**
	 * Get a text prefix - if previously set.
	 * 
	 * @return The text prefix or null if not set.
	 */
	public String getTextPrefix() {
		return textPrefix;
	}
	
	/**
	 * Check if messages contain error
	 * @param messages List of messages.
	 * @return True if any message is an error.
	 */
	public static boolean isAnyMessageError(List<DiscoveredTargetMessage> messages) {
		for (DiscoveredTargetMessage message : messages) {
			if (message.isError()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Check if messages above specified message type level exists
	 * @param messageType Message type.
	 * @param messages List of messages.
	 * @return True if any message is above the specified severity.
	 */
	public static boolean isAnyMessageAboveSeverity(MessageType messageType, List<DiscoveredTargetMessage> messages) {
		for (DiscoveredTargetMessage message : messages) {
			if (message.isSeverityAbove(messageType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Instance creator for a plain text message.
	 */
	public static DiscoveredTargetMessage getInstance(DiscoveredTarget target, MessageType messageType, String message, Object... arguments) {
		return new DiscoveredTargetMessage(null, target, messageType, message, arguments);
	}
	
	/**
	 * Instance creator.
	 */
	public static DiscoveredTargetMessage getInstance(String bundleBaseName, DiscoveredTarget target, MessageType type, String messageKey, Object... arguments) {
		return new DiscoveredTargetMessage(bundleBaseName, target, type, messageKey, arguments);
	}
	
	/**
	 * Instance creator
	 */
	public static DiscoveredTargetMessage getInstance(EMTestResult result) {
		return new DiscoveredTargetEMTestMessage(result);
	}
	
	/**
	 * EM Test message created based on EMTestResult
	 */
	private static class DiscoveredTargetEMTestMessage extends DiscoveredTargetMessage {
		public DiscoveredTargetEMTestMessage(EMTestResult result) {
			// Plain text message from the test output. A passing test becomes a notification and a
			// failing one becomes an error.
			super(null, getTargetForEMResult(result), getMessageTypeForEMTestResult(result), result.getOutput(), new Object[0]);
		}
		
		private static DiscoveredTarget getTargetForEMResult(EMTestResult result) {
			DiscoveredTargetSF service = DiscoveredTargetSF.getInstance();
			// The target is looked up by type and name. Whatever the service returns, null
			// included, is stored as the message target.
			DiscoveredTarget target = service.getTarget(result.getTargetType(), result.getTargetName());
			return target;
		}
		
		private static MessageType getMessageTypeForEMTestResult(EMTestResult result) {
			return result.isTestPass() ? MessageType.NOTIFICATION : MessageType.ERROR;
		}
	}
	
	/**
	 * Instance for creating a message based on an error id.
	 * @param errorEx The associated exception.
	 * @return New message instance.
	 */
	public static DiscoveredTargetMessage getInstance(DiscoveredTarget target, ErrorID errorID, Object arguments[], Throwable errorEx) {
		return new DiscoveredTargetLocalizedExceptionMessage(target, errorID, arguments, errorEx);
	}
	
	/**
	 * Instance for creating a message based on an error id.
	 * @return New message instance.
	 */
	public static DiscoveredTargetMessage getInstance(DiscoveredTarget target, ErrorID errorID, Object arguments[]) {
		return new DiscoveredTargetLocalizedExceptionMessage(target, errorID, arguments);
	}
	
	/** Message based on Exception instance. */
	private static class DiscoveredTargetLocalizedExceptionMessage extends DiscoveredTargetMessage {
		private final EMExceptionInstance exception;
		private final Throwable errorEx;
		
		public DiscoveredTargetLocalizedExceptionMessage(DiscoveredTarget target, ErrorID errorID, Object arguments[]) {
			this(target, errorID, arguments, null);
		}
		
		public DiscoveredTargetLocalizedExceptionMessage(DiscoveredTarget target, ErrorID errorID, Object arguments[], Throwable errorEx) {
			// The key and the arguments are null here. Every text and argument accessor is
			// overridden so it reads from the exception instance instead.
			super(null, target, MessageType.ERROR, null, null);
			this.exception = new EMExceptionInstance(errorID, arguments);
			this.errorEx = errorEx;
		}
		
		@Override
		public Object[] getArguments() {
			return exception.getArguments();
		}
		
		@Override
		public Throwable getErrorException() {
			return errorEx;
		}
		
		@Override
		public ErrorID getErrorId() {
			return exception.getErrorId();
		}
		
		@Override
		public String getMessage(Locale locale){
			String prefix = getTextPrefix();
			String message = exception.getMessage(locale);
			// Applies the same text prefix rule as the base class.
			return prefix == null ? message : prefix + message;
		}
		
		@Override
		public String getStackTrace(Locale locale) {
			if (getErrorException() == null) {
				return null;
			}
			return EMExceptionInstance.getStackTrace(locale, getErrorException());
		}
	}
	
	/**
	 * Instance for creating a message based on Warning instance.
	 * @param warning The discovery warning.
	 * @return New message instance.
	 */
	public static DiscoveredTargetMessage getInstance(DiscoveryWarning warning) {
		// A script name of "ERROR", or a failure to open the perl script, is raised to an error.
		// Every other warning stays a warning. A null script name throws NullPointerException.
		if (warning.getScriptName().equals("ERROR") || warning.getWarning().startsWith("Can't open perl script")) {
			return new DiscoveredTargetMessage(null, null, MessageType.ERROR, warning.getWarning(), null);
		}
		else
			return new DiscoveredTargetMessage(null, null, MessageType.WARNING, warning.getWarning(), null);
	}
}
