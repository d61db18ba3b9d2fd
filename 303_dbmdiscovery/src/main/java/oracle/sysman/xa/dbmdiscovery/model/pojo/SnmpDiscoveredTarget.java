package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DbmDiscoveryMessage.MessageType;

public class SnmpDiscoveredTarget {

	// Basic attributes
	protected String m_targetType;
	protected String m_targetName;
	protected String m_parentTargetName;
	protected String m_parentTargetType;
	protected TargetInstance m_targetInst = null;
	protected ManageableEntity m_manageableEntity;
	protected String m_monitoringAgentUrl;
	protected String m_backupAgentUrl;
	protected Locale m_locale;

	private HashMap<String, EMCredential> m_monitoringCredentials = new HashMap<String, EMCredential>();
	private List<SnmpConfigurationDetails> snmpConfigurationList = new ArrayList<SnmpConfigurationDetails>();
	private Boolean emptySnmpSlots;
	/**
	 * Version 3 is reported as enabled until it is set otherwise. emptySnmpSlots is left null by
	 * the no-argument constructor and set to false by the other constructor.
	 */
	private Boolean snmpV3Enabled = true;

	public enum SnmpVersion {
		V2("2c"), V3("3");

		private String code;

		SnmpVersion(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		/**
		 * Matching uses the protocol code, not the constant name. "2c" gives V2, "3" gives V3, and
		 * anything else, including null, gives null.
		 */
		public static SnmpVersion fromCode(String code) {
			for (SnmpVersion a : SnmpVersion.values()) {
				if (a.code.equals(code)) {
					return a;
				}
			}
			return null;
		}
	}

	/**
	 * Snmpv3 Authentication enums with user friendly names
	 */
	@SuppressWarnings("unused")
	public enum SnmpV3AuthAlgorithm {
		MD5("MD5"), SHA("SHA"), SHA224("SHA-224"), SHA256("SHA-256"), SHA384("SHA-384"), SHA512("SHA-512");

		private String value;

		SnmpV3AuthAlgorithm(String name) {
			this.value = name;
		}

		public String getValue() {
			return this.value;
		}

		/**
		 * Looks up the user friendly value for an algorithm name; dashes in the name are ignored.
		 *
		 * @param name
		 *            The algorithm name.
		 * @return The matching value, or null if there is none.
		 */
		public static String valueOfName(String name) {
			// Dashes are removed before matching, so "SHA-256", "sha256" and "SHA256" all resolve
			// to "SHA-256". A null or empty name matches nothing, is logged, and makes the method
			// return null.
			if (name != null && !name.isEmpty()) {
				name = name.replaceAll("-", "");
			}

			for (SnmpV3AuthAlgorithm auth : SnmpV3AuthAlgorithm.values()) {
				if (auth.name().equalsIgnoreCase(name)) {
					return auth.value;
				}
			}
			m_log.severe("No AuthProtocol for value:" + name);
			return null;
		}
	}

	/**
	 * Snmpv3 Privacy enums with user friendly names
	 */
	@SuppressWarnings("unused")
	public enum SnmpV3PrivacyAlgorithm {
		DES("DES"), AES("AES"), AES128("AES-128"), AES192("AES-192"), AES256("AES-256");

		private String value;

		SnmpV3PrivacyAlgorithm(String name) {
			this.value = name;
		}

		public String getValue() {
			return this.value;
		}

		/**
		 * Looks up the user friendly value for an algorithm name; dashes in the name are ignored.
		 *
		 * @param name
		 *            The algorithm name.
		 * @return The matching value, or null if there is none.
		 */
		public static String valueOfName(String name) {
			// Works the same way as the authentication lookup: "AES-128" and "aes128" both resolve
			// to "AES-128", and an unknown, null or empty name returns null after the failure is
			// logged.
			if (name != null && !name.isEmpty()) {
				name = name.replaceAll("-", "");
			}

			for (SnmpV3PrivacyAlgorithm priv : SnmpV3PrivacyAlgorithm.values()) {
				if (priv.name().equalsIgnoreCase(name)) {
					return priv.value;
				}
			}
			m_log.severe("No PrivProtocol for value:" + name);
			return null;
		}
	}

	public SnmpDiscoveredTarget() {
	}

	/**
	 * Constructor. It initializes its {@link ManageableEntity} properties with the properties passed as an argument.
	 *
	 * @param tgtName
	 *            The target name. This argument must be not null!
	 * @param tgtType
	 *            The target type. This argument must be not null!
	 * @param locale
	 *            Current locale.
	 */
	public SnmpDiscoveredTarget(String tgtName, String tgtType, Locale locale) {

		this.m_targetName = tgtName;
		this.m_targetType = tgtType;
		// The instance is built from the name and type set just above, and prepareME reads it, so
		// these three assignments must stay ahead of prepareME.
		this.m_targetInst = new TargetInstance(m_targetType, m_targetName);
		this.emptySnmpSlots = false;
		// prepareME runs before m_locale is set and before any agent URL exists, so the entity's
		// agent is set to null here. It is set again when setMonitoringAgentUrl is called.
		prepareME();
		// Messages built before this line would use a null locale. In this constructor nothing
		// builds a message before it, so the order is harmless.
		this.m_locale = locale;
	}

	/**
	 * Adds a success message to the list of messages.
	 *
	 * @param msgId
	 *            The key to the {@code MODEL_MSG_BUNDLE} resource bundle.
	 * @param msgType
	 *            The message type.
	 * @param args
	 *            arguments to fill the placeholders on message text.
	 */
	public void constructSuccess(String msgId, DbmDiscoveryMessage.MessageType msgType, Object... args) {
		messages.get(msgType).add(DbmDiscoveryMessage.constructSuccess(msgId, MODEL_MSG_BUNDLE, m_locale, msgType, args));
	}

	/**
	 * Adds a success message to the list of messages.
	 *
	 * @param msgId
	 *            The key to the {@code MODEL_MSG_BUNDLE} resource bundle.
	 * @param detail
	 *            Extended information about the object of the process.
	 * @param msgType
	 *            The message type.
	 * @param args
	 *            Arguments to fill the placeholders on message text.
	 */
	public void constructSuccess(String msgId, String detail, DbmDiscoveryMessage.MessageType msgType, Object... args) {
		messages.get(msgType).add(DbmDiscoveryMessage.constructSuccess(msgId, detail, MODEL_MSG_BUNDLE, m_locale, msgType, args));
	}

	/**
	 * Adds a failure message to the list of messages.
	 *
	 * @param msgId
	 *            The key to the {@code MODEL_MSG_BUNDLE} resource bundle.
	 * @param ex
	 *            Exception thrown
	 * @param msgType
	 *            The message type.
	 * @param args
	 *            Arguments to fill the placeholders on message text.
	 */
	public void constructFailed(String msgId, Exception ex, DbmDiscoveryMessage.MessageType msgType, Object... args) {
		// This overload logs the failure at warning level, while the overload that takes a detail
		// logs at severe. ex must not be null, because its message is read first.
		m_log.warning(ex.getMessage(), ex);
		messages.get(msgType).add(DbmDiscoveryMessage.constructFailed(msgId, ex.getMessage(), MODEL_MSG_BUNDLE, m_locale, msgType, args));
	}

	/**
	 * Adds a failure message to the list of messages.
	 *
	 * @param msgId
	 *            The key to the {@code MODEL_MSG_BUNDLE} resource bundle.
	 * @param detail
	 *            Extended information about the object of the process.
	 * @param ex
	 *            Exception thrown
	 * @param msgType
	 *            The message type.
	 * @param args
	 *            Arguments to fill the placeholders on message text.
	 */
	public void constructFailed(String msgId, String detail, Exception ex, DbmDiscoveryMessage.MessageType msgType, Object... args) {
		m_log.severe(ex.getMessage(), ex);
		messages.get(msgType).add(DbmDiscoveryMessage.constructFailed(msgId, ex.getMessage(), detail, MODEL_MSG_BUNDLE, m_locale, msgType, args));
	}

	/**
	 * Adds a failure message to the list of messages.
	 *
	 * @param msgId
	 *            The key to the {@code MODEL_MSG_BUNDLE} resource bundle.
	 * @param reasons
	 *            A list of reasons explaining this failure. They're appended to the message.
	 * @param msgType
	 *            The message type.
	 * @param args
	 *            arguments to fill the placeholders on message text.
	 */
	public void constructFailed(String msgId, List<String> reasons, DbmDiscoveryMessage.MessageType msgType, Object... args) {
		StringBuffer sb = new StringBuffer();

		// reasons must not be null. Each reason ends with a newline, so two reasons give "a\nb\n",
		// and an empty list gives an empty detail string.
		for (String reason : reasons) {
			sb.append(reason).append("\n");
		}

		DbmDiscoveryMessage msg = DbmDiscoveryMessage.constructFailed(msgId, sb.toString(), MODEL_MSG_BUNDLE, m_locale, msgType, args);

		m_log.severe(msg.getMsg());
		messages.get(msgType).add(msg);
	}

	/**
	 * Gets a concatenated string with all the error messages of this target.
	 *
	 * @return A string with all the error messages of this target.
	 */
	public String getErrorMsgStr() {
		return DbmDiscoveryMessage.listToString(getErrorMsgs());
	}

	/**
	 * Gets a concatenated string with all the warning messages of this target.
	 *
	 * @return A string with all the warning messages of this target.
	 */
	public String getWarningMsgStr() {
		return DbmDiscoveryMessage.listToString(getWarningMsgs());
	}

	/**
	 * Gets a concatenated string with all the informational messages of this target.
	 *
	 * @return A string with all the informational messages of this target.
	 */
	public String getInfoMsgStr() {
		return DbmDiscoveryMessage.listToString(getInfoMsgs());
	}

	/**
	 * Gets a list with all of the messages of this target given a message type.
	 *
	 * @param type
	 *            Message type.
	 * @return A list with all of the messages of this target given a message type.
	 */
	protected List<DbmDiscoveryMessage> getMsgs(DbmDiscoveryMessage.MessageType type) {
		// This returns the stored list itself, not a copy, so any change a caller makes to it
		// alters this target's messages.
		return messages.get(type);
	}

	/**
	 * Gets a list with all the warning and error messages of this target.
	 *
	 * @return A list with all the warning and error messages of this target.
	 */
	public List<DbmDiscoveryMessage> getWarningsAndErrorMsgs() {
		// Errors are placed before warnings in the returned list. The list is a new copy, so
		// adding to it does not change the stored messages.
		List<DbmDiscoveryMessage> list = new ArrayList<DbmDiscoveryMessage>();
		list.addAll(getErrorMsgs());
		list.addAll(getWarningMsgs());

		return list;
	}

	/**
	 * Gets a list with all the error messages of this target.
	 *
	 * @return A list with all the error messages of this target.
	 */
	public List<DbmDiscoveryMessage> getErrorMsgs() {
		return getMsgs(MessageType.ERROR);
	}

	/**
	 * Gets a list with all the informational messages of this target.
	 *
	 * @return A list with all the informational messages of this target.
	 */
	public List<DbmDiscoveryMessage> getInfoMsgs() {
		return getMsgs(MessageType.INFO);
	}

	/**
	 * Gets a list with all the warning messages of this target.
	 *
	 * @return A list with all the warning messages of this target.
	 */
	public List<DbmDiscoveryMessage> getWarningMsgs() {
		return getMsgs(MessageType.WARN);
	};

	/**
	 * Gets a list with all the messages of this target.
	 *
	 * @return A list with all the messages of this target.
	 */
	public List<DbmDiscoveryMessage> getAllMessages() {
		// The order is info, then warning, then error, which differs from the order used in
		// getWarningsAndErrorMsgs.
		List<DbmDiscoveryMessage> list = new ArrayList<DbmDiscoveryMessage>();
		list.addAll(getInfoMsgs());
		list.addAll(getWarningMsgs());
		list.addAll(getErrorMsgs());

		return list;
	}

	/**
	 * Determines if this target has error messages.
	 *
	 * @return True if this target has error messages. False otherwise.
	 */
	public boolean isHasError() {
		// The containsKey check keeps this method from throwing when a map passed to setMessages
		// lacks the ERROR key.
		return messages.containsKey(MessageType.ERROR) && messages.get(MessageType.ERROR).size() > 0;
	}

	/**
	 * Determines if this target has warning messages.
	 *
	 * @return True if this target has warning messages. False otherwise.
	 */
	public boolean isHasWarning() {
		return messages.containsKey(MessageType.WARN) && messages.get(MessageType.WARN).size() > 0;
	}

	/**
	 * Determines if this target has informational messages.
	 *
	 * @return True if this target has informational messages. False otherwise.
	 */
	public boolean isHasInfo() {
		return messages.containsKey(MessageType.INFO) && messages.get(MessageType.INFO).size() > 0;
	}

	public void setParentTargetType(String m_parentTargetType) {
		this.m_parentTargetType = m_parentTargetType;
	}

	public String getParentTargetType() {
		return m_parentTargetType;
	}

	public void setTargetType(String m_targetType) {
		this.m_targetType = m_targetType;
	}

	public String getTargetType() {
		return m_targetType;
	}

	public void setTargetName(String m_targetName) {
		this.m_targetName = m_targetName;
	}

	public String getTargetName() {
		return m_targetName;
	}

	public TargetInstance getTargetInst() {
		return m_targetInst;
	}

	public void setTargetInst(TargetInstance targetInst) {
		this.m_targetInst = targetInst;
	}

	public void setMonitoringAgentUrl(String m_monitoringAgentUrl) {
		this.m_monitoringAgentUrl = m_monitoringAgentUrl;
		// This keeps the field and the manageable entity's agent in step. Assigning the field
		// directly would leave the entity pointing at the old agent.
		getManageableEntity().setAgent(m_monitoringAgentUrl);
	}

	public String getMonitoringAgentUrl() {
		return m_monitoringAgentUrl;
	}

	public void setBackupAgentUrl(String m_backupAgentUrl) {
		this.m_backupAgentUrl = m_backupAgentUrl;
	}

	public String getBackupAgentUrl() {
		return m_backupAgentUrl;
	}

	/**
	 * Each credential type holds one credential, so putting the same type twice replaces the
	 * earlier one. This map is separate from the credentials set on the entity by
	 * setMonitoringCreds.
	 */
	public void setMonitoringCredentials(String credType, EMCredential credential) {

		m_monitoringCredentials.put(credType, credential);
	}

	public HashMap<String, EMCredential> getMonitoringCredentials() {
		return m_monitoringCredentials;
	}

	/**
	 * The entity is created lazily from the current type and name. Changing the name or type
	 * afterwards does not update an entity that already exists.
	 */
	public ManageableEntity getManageableEntity() {
		if (null == this.m_manageableEntity) {
			m_manageableEntity = new ManageableEntity(getTargetType(), getTargetName());
		}
		return m_manageableEntity;
	}

	public void setManageableEntity(ManageableEntity m_manageableEntity) {
		this.m_manageableEntity = m_manageableEntity;
	}

	public void setMonitoringCreds(Map<String, EMCredential> credsMap) {
		// The cast to HashMap fails with a ClassCastException for any other Map implementation.
		// Callers must pass a HashMap or a subclass of it.
		getManageableEntity().setMonitoringCredentials((HashMap) credsMap);
	}

	public void setLocale(Locale m_locale) {
		this.m_locale = m_locale;
	}

	public Locale getLocale() {
		return m_locale;
	}

	public void setMessages(Map<MessageType, List<DbmDiscoveryMessage>> messages) {
		this.messages = messages;
	}

	public Map<MessageType, List<DbmDiscoveryMessage>> getMessages() {
		return messages;
	}

	public String toString() {
		final StringBuilder bldr = new StringBuilder();

		bldr.append("Target Name: ").append(this.m_targetName).append(", ").append("Target Type: ").append(this.m_targetType).append(", ")
				.append("Monitoring Agent: ").append(this.m_monitoringAgentUrl).append(", ").append("Backup Agent: ").append(this.m_backupAgentUrl)
				.append(", ").append("Has Error: ").append(isHasError()).append(", ").append("Error Messages :").append(getErrorMsgStr())
				.append(", ").append("Info Messages :").append(getInfoMsgStr()).append(", ").append("WarnMessages :").append(getWarningMsgStr())
				.append(", ").append("Class: ").append(this.getClass());
		return bldr.toString();
	}

	public void setParentTargetName(String m_parentTargetName) {
		this.m_parentTargetName = m_parentTargetName;
	}

	public String getParentTargetName() {
		return this.m_parentTargetName;
	}

	public void prepareME() {
		TargetInstance ti = getTargetInst();
		ManageableEntity me = getManageableEntity();
		me.setDisplayName(getTargetName());

		// The time zone region is copied as is, and it may be null if the instance has none set.
		me.setTimeZone(ti.getTZRegion());

		// get all properties
		TargetProperties props = ti.getProperties();
		// create non-null list
		ArrayList<TargetProperty> newProps = new ArrayList<TargetProperty>(0);
		Enumeration els = props.elements();

		// remove null or blank properties
		while (els.hasMoreElements()) {
			TargetProperty oldProp = (TargetProperty) els.nextElement();

			// Properties whose value is null or "" are dropped. Every kept property is copied with
			// its scope forced to "INSTANCE", so the entity never shares objects with the target
			// instance.
			if (oldProp.getValue() == null || oldProp.getValue().equals("")) {
				continue;
			}

			TargetProperty prop = new TargetProperty(oldProp.getName(), oldProp.getValue(), "INSTANCE");

			newProps.add(prop);
		}

		// pack non-null props in array
		TargetProperty[] newPropArray = new TargetProperty[newProps.size()];
		for (int idx = 0; idx < newProps.size(); idx++) {
			newPropArray[idx] = newProps.get(idx);
		}

		me.setProperties(newPropArray);

		me.setAgent(getMonitoringAgentUrl());
	}

	/**
	 * Despite the setter name, this appends to the list instead of replacing it. Repeated calls
	 * accumulate entries, and duplicates are kept.
	 */
	public void setSnmpConfigurationList(SnmpConfigurationDetails snmpConfiguration) {
		this.snmpConfigurationList.add(snmpConfiguration);
	}

	public List<SnmpConfigurationDetails> getSnmpConfigurationList() {
		return snmpConfigurationList;
	}

	public void setEmptySnmpSlots(Boolean emptySnmpSlots) {
		this.emptySnmpSlots = emptySnmpSlots;
	}

	public Boolean getEmptySnmpSlots() {
		return emptySnmpSlots;
	}

	public void setSnmpV3Enabled(Boolean snmpV3Enabled) {
		this.snmpV3Enabled = snmpV3Enabled;
	}

	public Boolean getSnmpV3Enabled() {
		return snmpV3Enabled;
	}

	// resource bundle used to construct messages
	private static final String MODEL_MSG_BUNDLE = "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";

	// Class Logger
	private static final Logger m_log = Logger.getLogger(SnmpDiscoveredTarget.class);

	/**
	 * Every key gets a list here, so the message getters and the constructFailed/constructSuccess
	 * methods can call get(type).add without a null check. setMessages replaces this map
	 * wholesale, and a map passed in that lacks a type will make those calls throw a
	 * NullPointerException for that type.
	 */
	protected Map<MessageType, List<DbmDiscoveryMessage>> messages = new HashMap<MessageType, List<DbmDiscoveryMessage>>() {
		{
			put(MessageType.ERROR, new ArrayList<DbmDiscoveryMessage>());
			put(MessageType.INFO, new ArrayList<DbmDiscoveryMessage>());
			put(MessageType.WARN, new ArrayList<DbmDiscoveryMessage>());
		}
	};

	public static class SnmpConfigurationDetails {
		public final String alertId;
		public final SnmpVersion snmpVersion;
		public final String snmpCommunity;
		public final String snmpUser;
		public final String authProtocol;
		public final String privProtocol;
		public final String destination;
		public final Integer port;

		/**
		 * A version 2c entry has no user or protocols, so those fields are always null.
		 */
		public SnmpConfigurationDetails(String alertId, String community, String destination, Integer port) {
			this.alertId = alertId;
			this.snmpVersion = SnmpVersion.V2;
			this.snmpCommunity = community;
			this.destination = destination;
			this.port = port;
			this.snmpUser = null;
			this.authProtocol = null;
			this.privProtocol = null;
		}

		/**
		 * A version 3 entry has no community string, so that field is always null.
		 */
		public SnmpConfigurationDetails(String alertId, String snmpUser, String authProtocol, String privProtocol, String destination, Integer port) {
			this.alertId = alertId;
			this.snmpVersion = SnmpVersion.V3;
			this.snmpUser = snmpUser;
			// The raw protocol names are normalised to their display values. An unrecognised name
			// leaves the field null rather than throwing an exception.
			this.authProtocol = SnmpV3AuthAlgorithm.valueOfName(authProtocol);
			this.privProtocol = SnmpV3PrivacyAlgorithm.valueOfName(privProtocol);
			this.destination = destination;
			this.port = port;
			this.snmpCommunity = null;
		}
	}

}
