/*
 * Builds localized discovery messages from a resource bundle and tags each one with a severity
 * level. The three compose methods differ only in the level they pass on, and all of them go
 * through constructMsg. That path sets only the level and the text, so seq and code stay null
 * unless they are set afterwards.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

public class EMDiscoveryMessage {

    private String seq;
    private String msg;
    private MessageType level;
    private String code;

    public enum MessageType {
        INFO, WARN, ERROR, UNKNOWN;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSeq() {
        return seq;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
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

    static EMDiscoveryMessage composeSuccessMsg(String msgId, String rscBundle, Locale locale,
                                                Object... arguments) {
        return constructMsg(msgId, rscBundle, locale, MessageType.INFO, arguments);
    }

    static EMDiscoveryMessage composeFailureMsg(String msgId, String rscBundle, Locale locale,
                                                Object... arguments) {
        return constructMsg(msgId, rscBundle, locale, MessageType.ERROR, arguments);
    }

    static EMDiscoveryMessage composeWarnMsg(String msgId, String rscBundle, Locale locale,
                                             Object... arguments) {
        return constructMsg(msgId, rscBundle, locale, MessageType.WARN, arguments);
    }

    static EMDiscoveryMessage constructMsg(String msgId, String rscBundle, Locale locale,
                                           MessageType msgType, Object... arguments) {
        // getBundle throws MissingResourceException when the bundle cannot be found. getString
        // below does the same when the key is missing from the bundle.
        ResourceBundle msgBundle = ResourceBundle.getBundle(rscBundle, locale);
        Object[] args = null;

        // args always ends with one extra null slot. For the arguments ("db1") it becomes ["db1",
        // null], and a null array becomes [null]. A pattern that refers to the index after the
        // last supplied argument therefore formats that slot as "null".
        if (arguments == null) {
            args = new Object[1];
        } else {
            args = Arrays.copyOf(arguments, arguments.length + 1);
        }
        String msg = MessageFormat.format(msgBundle.getString(msgId), args);
        EMDiscoveryMessage discMsg = new EMDiscoveryMessage();
        discMsg.setLevel(msgType);
        discMsg.setMsg(msg);
        return discMsg;
    }
}
