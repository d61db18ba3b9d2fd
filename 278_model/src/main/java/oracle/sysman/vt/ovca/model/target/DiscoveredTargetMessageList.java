/*
 * Keeps an ordered, growable list of discovery messages and offers ways to build it, query it and
 * render it. Factories wrap test results, discovery warnings or ready messages, and the add
 * overloads create a message from their arguments and append it. Queries filter by severity, group
 * by message type or join the texts. throwEMApplicationExceptionForError turns the first serious
 * message into an exception.
 */
package oracle.sysman.vt.ovca.model.target;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.core.error.ErrorID;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.util.logging.MessageType;

/**
 *  The list of messages. 
 *  
 */
public class DiscoveredTargetMessageList {
    /**
     * Never null: both constructors assign it, and the list-merging add methods replace it with a
     * new list rather than setting it to null.
     */
    private List<DiscoveredTargetMessage> messages;

    protected DiscoveredTargetMessageList() {
        this(new LinkedList<DiscoveredTargetMessage>());
    }

    protected DiscoveredTargetMessageList(List<DiscoveredTargetMessage> results) {
        // The caller's list is copied, so later changes to this object and to the caller's list do
        // not affect each other.
        messages = new LinkedList<DiscoveredTargetMessage>(results);
    }

    public List<DiscoveredTargetMessage> getMessages() {
        // A read-only view of the current list: messages appended in place show up in it, but a
        // list swapped in by the merging add methods does not.
        return Collections.unmodifiableList(messages);
    }

    public String getMessagesAsString() {
        // Uses the locale of the current execution context; a null locale there falls back to the
        // JVM default in the overload below.
        return getMessagesAsString(EMExecutionContext.getExecutionContext().getLocale());
    }

    public String getMessagesAsString(Locale locale) {
        StringBuilder ret = new StringBuilder();
        if (locale == null)
            locale = Locale.getDefault();
        for (DiscoveredTargetMessage msg : getMessages())
            ret.append(msg.getMessage(locale)).append('\n');
        // Each message is followed by a newline, and trim drops the last one. For example,
        // messages "A" and "B" give "A\nB\n", which becomes "A\nB". An empty list gives "".
        return ret.toString().trim();
    }

    /**
     * Returns the list of messages with severity above the provided messageType.
     * 
     * @param messageType
     * @return
     */
    public List<DiscoveredTargetMessage> getAboveSeverity(MessageType messageType) {
        // A new, mutable list in the original order, so callers may change it without touching
        // this object.
        List<DiscoveredTargetMessage> ret = new LinkedList<DiscoveredTargetMessage>();
        for (DiscoveredTargetMessage result : messages) {
            // The comparison rule lives in DiscoveredTargetMessage.isSeverityAbove.
            if (result.isSeverityAbove(messageType)) {
                ret.add(result);
            }
        }
        return ret;
    }

    /**
     * Returns the list of messages splitted by their severity.
     * 
     * @return
     */
    public Map<MessageType, List<DiscoveredTargetMessage>> getByMessageType() {
        Map<MessageType, List<DiscoveredTargetMessage>> lTypeMap = new HashMap<MessageType, List<DiscoveredTargetMessage>>();

        // Every MessageType gets a key with an empty list first, so callers find an empty list
        // rather than null for types with no messages.
        for (MessageType type : MessageType.values()) {
            lTypeMap.put(type, new LinkedList<DiscoveredTargetMessage>());
        }
        for (DiscoveredTargetMessage result : messages) {
            MessageType type = result.getMessageType();

            List<DiscoveredTargetMessage> results = lTypeMap.get(type);
            results.add(result);
        }
        return lTypeMap;
    }

    public boolean isAnyMessageWithSeverityAbove(MessageType messageType) {
        // Delegates to the static helper on DiscoveredTargetMessage over the full internal list.
        return DiscoveredTargetMessage.isAnyMessageAboveSeverity(messageType, messages);
    }

    public boolean isAnyMessageError() {
        return DiscoveredTargetMessage.isAnyMessageError(messages);
    }

    public void setTextPrefix(String textPrefix) {
        // Applies only to messages held now; messages added later keep their own prefix.
        for (DiscoveredTargetMessage msg : messages)
            msg.setTextPrefix(textPrefix);
    }

    /**
     * Returns {@link DiscoveredTargetMessageList} containing results of testing {@link DiscoveredTarget}s.
     * 
     * @param testResults
     * @return
     */
    public static DiscoveredTargetMessageList getInstanceForEMTestResultList(List<EMTestResult> testResults) {
        List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>();
        for (EMTestResult testResult : testResults) {

            // Each test result becomes one message, in input order.
            DiscoveredTargetMessage info = DiscoveredTargetMessage.getInstance(testResult);
            newList.add(info);

        }
        return DiscoveredTargetMessageList.getInstance(newList);
    }

    /**
     * Returns {@link DiscoveredTargetMessageList} containing the provided discovery warnings.
     * 
     * @param warnings
     * @return
     */
    public static DiscoveredTargetMessageList getInstanceForDiscoveryWarningList(List<DiscoveryWarning> warnings) {
        List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>();
        for (DiscoveryWarning warning : warnings) {

            // Each warning becomes one message, in input order.
            DiscoveredTargetMessage info = DiscoveredTargetMessage.getInstance(warning);
            newList.add(info);

        }
        return DiscoveredTargetMessageList.getInstance(newList);
    }

    public static DiscoveredTargetMessageList getInstance(List<DiscoveredTargetMessage> messages) {
        // The constructor copies the list, so the caller keeps its own list.
        return new DiscoveredTargetMessageList(messages);
    }

    public static DiscoveredTargetMessageList getEmptyInstance() {
        return new DiscoveredTargetMessageList();
    }

    /**
     * Merges this and provided lists and saves it into this list.
     *
     * @param otherList
     */
    public void add(DiscoveredTargetMessageList otherList) {
        // Starts from a copy of the current messages, so the merged list is new and earlier views
        // from getMessages keep the old contents.
        List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>(getMessages());
        newList.addAll(otherList.getMessages());
        messages = newList;
    }

    /**
     * Merges this and provided lists and saves it into this list.
     *
     * @param otherList
     */
    public void add(List<DiscoveredTargetMessage> otherList) {
        // Same merge as above, taking a plain list; the other list's order follows this list's
        // messages.
        List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>(messages);
        newList.addAll(otherList);
        messages = newList;
    }

    public DiscoveredTargetMessage add(DiscoveredTargetMessage message) {
        // Appends in place, unlike the merging overloads, so earlier getMessages views see this
        // message.
        messages.add(message);
        // Returns the stored message so callers can adjust it, for example its text prefix.
        return message;
    }

    public DiscoveredTargetMessage add(DiscoveredTarget target, MessageType messageType, String message, Object... arguments) {
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(target, messageType, message, arguments);
        return add(msg);
    }

    public DiscoveredTargetMessage add(String bundleBaseName, DiscoveredTarget target, MessageType type, String messageKey,
            Object... arguments) {
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(bundleBaseName, target, type, messageKey, arguments);
        return add(msg);
    }

    public DiscoveredTargetMessage add(String bundleBaseName, MessageType type, String messageKey, Object... arguments) {
        // Same as the overload above, with a null target, for messages not tied to one target.
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(bundleBaseName, null, type, messageKey, arguments);
        return add(msg);
    }

    public DiscoveredTargetMessage add(EMTestResult result) {
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(result);
        return add(msg);
    }

    public DiscoveredTargetMessage add(DiscoveredTarget target, ErrorID errorID, Object[] arguments, Throwable errorEx) {
        // Keeps the cause so throwEMApplicationExceptionForError can pass it on through
        // getErrorException.
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(target, errorID, arguments, errorEx);
        return add(msg);
    }

    public DiscoveredTargetMessage add(DiscoveredTarget target, ErrorID errorID, Object[] arguments) {
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(target, errorID, arguments);
        return add(msg);
    }

    public DiscoveredTargetMessage add(DiscoveryWarning warning) {
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(warning);
        return add(msg);
    }

    /**
     * Method for simple error handling. If there is any message containing an error it will throw a localized {@link EMApplicationException}. The exception is based
     * on the first message above warning severity.
     * 
     * @param summary
     */
    public void throwEMApplicationExceptionForError(LocalizedMessage summary) {
        if (isAnyMessageError()) {
            // Any message above WARNING is used for the detail, not just those that
            // isAnyMessageError found.
            List<DiscoveredTargetMessage> msgs = getAboveSeverity(MessageType.WARNING);
            for (DiscoveredTargetMessage msg : msgs) {
                // The loop body always throws, so only the first message in list order supplies
                // the detail text and cause.
                throw new EMApplicationException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, summary, msg.getLocalizedMessage(),
                        msg.getErrorException());
            }
        }
    }

    public void clearAllMessages() {
        // Clears in place, so existing getMessages views become empty as well.
        messages.clear();
    }

}
