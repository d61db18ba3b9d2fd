/*
 * Holds one status message made of a level, text, code and sequence string, and builds localized
 * success and failure texts from a resource bundle. Each construct method loads the named bundle
 * for the given locale. It appends the bundle's SUCCESSFUL or FAILED text as one extra last
 * argument and formats the template for msgId. Failures also get a formatted reason, and some
 * variants add a detail suffix. The result goes through the two-argument getInstance, so its code
 * and seq are empty. listToString joins message texts one per line.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class DbmDiscoveryMessage {
	
	public enum MessageType{INFO, WARN, ERROR, UNKNOWN}
	
	private String seq;
	private String msg;
	private MessageType level;
	private String code;
	
	private static final String SUCCESSFUL_MSG_ID = "SUCCESSFUL";
	private static final String FAILED_MSG_ID = "FAILED";
	private static final String REASON_MSG_ID = "REASON_MESSAGE";
	
	private DbmDiscoveryMessage(){}
	
	public static DbmDiscoveryMessage getInstance(MessageType level, String text, String code, String seq) {
		DbmDiscoveryMessage msg = new DbmDiscoveryMessage();
		msg.setLevel(level);
		msg.setCode(code);
		msg.setMsg(text);
		msg.setSeq(seq);
		return msg;
	}	

	/**
	 * Code and seq are set to empty strings rather than left null.
	 */
	public static DbmDiscoveryMessage getInstance(MessageType level, String text) {
		DbmDiscoveryMessage msg = new DbmDiscoveryMessage();
		msg.setLevel(level);
		msg.setCode("");
		msg.setMsg(text);
		msg.setSeq("");
		return msg;
	}
	
	static DbmDiscoveryMessage constructSuccess(String msgId, String rscBundle, Locale locale, MessageType msgType, Object...arguments){
		// getBundle and getString throw MissingResourceException when the bundle or a key is
		// absent. The bundle must therefore contain msgId and SUCCESSFUL.
		ResourceBundle msgBundle =  ResourceBundle.getBundle(rscBundle, locale);
		Object[] args = null;
		if(arguments == null){
			args = new Object[1];
		}
		else {
			// Copying makes the array one slot longer without changing the caller's array, and the
			// status text fills that slot. Example: arguments {a, b} become {a, b, status}, so the
			// template refers to the status as {2}. With no arguments or a null array, the status
			// is {0}.
			args = Arrays.copyOf(arguments, arguments.length + 1);
		}
		args[args.length - 1] = msgBundle.getString(SUCCESSFUL_MSG_ID);
		String sucMsg = MessageFormat.format(msgBundle.getString(msgId), args);
		return getInstance(msgType, sucMsg);
	}

	static DbmDiscoveryMessage constructSuccess(String msgId, String detail, String rscBundle, Locale locale, MessageType msgType, Object...arguments){
		 
		DbmDiscoveryMessage sucMsg = constructSuccess(msgId, rscBundle, locale, msgType, arguments);
		// Adds ": " and then the detail after the formatted success text. A null detail shows up
		// as the text null.
		sucMsg.setMsg(sucMsg.getMsg() + ": " + detail);
		return sucMsg;
	}
	
	static DbmDiscoveryMessage constructFailed(String msgId, String reason,String rscBundle, Locale locale, MessageType msgType, Object...arguments){
		ResourceBundle msgBundle = ResourceBundle.getBundle(rscBundle, locale);
		Object[] args = null;
		if(arguments == null){
			args = new Object[1];
		}
		else {
			args = Arrays.copyOf(arguments, arguments.length + 1);
		}
		args[args.length - 1] = msgBundle.getString(FAILED_MSG_ID);
		String errMsg = MessageFormat.format(msgBundle.getString(msgId), args);
		// The reason fills placeholder {0} of the REASON_MESSAGE template. The final text is the
		// formatted failure message, then ": ", then the formatted reason.
		String reasonMsg = MessageFormat.format(msgBundle.getString(REASON_MSG_ID), reason);
		return getInstance(msgType, errMsg + ": " + reasonMsg);
	}

	
	static DbmDiscoveryMessage constructFailed(String msgId, String reason, String detail,String rscBundle, Locale locale, MessageType msgType, Object...arguments){
		ResourceBundle msgBundle = ResourceBundle.getBundle(rscBundle, locale);
		Object[] args = null;
		if(arguments == null){
			args = new Object[1];
		}
		else {
			args = Arrays.copyOf(arguments, arguments.length + 1);
		}
		args[args.length - 1] = msgBundle.getString(FAILED_MSG_ID);
		String errMsg = MessageFormat.format(msgBundle.getString(msgId), args);
		String reasonMsg = MessageFormat.format(msgBundle.getString(REASON_MSG_ID), reason);
		DbmDiscoveryMessage msg = getInstance(msgType, errMsg + ": " + reasonMsg);
		// Builds the same text as the shorter constructFailed overload, followed by ": " and the
		// detail.
		msg.setMsg(msg.getMsg() + ": " + detail);
		return msg;
	}
	
	/**
	 * A null list gives an empty string. Every message text, including the last, is followed by a
	 * newline. A null element in the list throws NullPointerException.
	 */
	static String listToString(List<DbmDiscoveryMessage> list){
		if(list == null) {
			return "";
		}
		StringBuffer buff = new StringBuffer();
		for(DbmDiscoveryMessage msg:list){
			buff.append(msg.getMsg());
			buff.append("\n");
		}
		return buff.toString();
	}
	
	/**
	 * A level of UNKNOWN or null makes all three of these checks return false.
	 */
	public boolean getIsInfo() {
		return (level==MessageType.INFO);
	}
	
	public boolean getIsWarn() {
		return (level==MessageType.WARN);
	}
	
	public boolean getIsError() {
		return (level==MessageType.ERROR);
	}
	
	public void setLevel(MessageType level) {
		this.level = level;
	}
	public MessageType getLevel() {
		return level;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
	
	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getSeq() {
		return seq;
	}
}
