/*
 * Holds an ordered, mutable list of DiscoveredTargetMessage objects gathered during discovery. The
 * add overloads build messages through the DiscoveredTargetMessage factories and append them,
 * returning the new message so callers can still set its prefix or acknowledged flag. Queries join
 * localized text, filter or group by severity, and hand the error, warning and severity checks to
 * the static helpers of DiscoveredTargetMessage. throwEMApplicationExceptionForError turns the
 * list into an exception when it holds any error.
 */
package oracle.sysman.si.discovery.model.target;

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

public class DiscoveredTargetMessageList {
  /**
   * Not final because the list-merging add methods replace it with a new list; single-message adds
   * append in place.
   */
  private List<DiscoveredTargetMessage> messages;

  protected DiscoveredTargetMessageList() {
    this(new LinkedList<DiscoveredTargetMessage>());
  }

  protected DiscoveredTargetMessageList(final List<DiscoveredTargetMessage> results) {
    // Copies the input, so later changes to the caller's list do not reach this one.
    this.messages = new LinkedList<DiscoveredTargetMessage>(results);
  }

  public List<DiscoveredTargetMessage> getMessages() {
    // Read-only view of the current list; it follows in-place adds and clears but not the new list
    // that a merging add installs.
    return Collections.unmodifiableList(this.messages);
  }
  
  public int getSize() {
    return this.messages.size();
  }

  public String getMessagesAsString() {
    return getMessagesAsString(EMExecutionContext.getExecutionContext().getLocale());
  }
  
  public String getMessagesAsString(Locale locale) {
    final StringBuilder ret = new StringBuilder();
    // A null locale falls back to the JVM default.
    if (locale == null) {
      locale = Locale.getDefault();
    }
    for (DiscoveredTargetMessage msg: getMessages()) {
      ret.append(msg.getMessage(locale));
      ret.append('\n');
    }
    // Each message ends with a newline and trim drops the last one, so "A" and "B" give "A\nB" and
    // an empty list gives "".
    return ret.toString().trim();
  }

  public List<DiscoveredTargetMessage> getAboveSeverity(final MessageType messageType) {
    // A new list each call, so changing it does not alter this list.
    final List<DiscoveredTargetMessage> ret = new LinkedList<DiscoveredTargetMessage>();
    for (final DiscoveredTargetMessage result: this.messages) {
      if (result.isSeverityAbove(messageType)) {
        ret.add(result);
      }
    }
    return ret;
  }
  
  public Map<MessageType, List<DiscoveredTargetMessage>> getByMessageType() {
    final Map<MessageType, List<DiscoveredTargetMessage>> lTypeMap = new HashMap<MessageType, List<DiscoveredTargetMessage>>();
    // Every MessageType gets a key with an empty list up front, so lookups for absent types return
    // an empty list, not null.
    for (MessageType type: MessageType.values()) {
      lTypeMap.put(type, new LinkedList<DiscoveredTargetMessage>());
    }
    for (final DiscoveredTargetMessage result: this.messages) {
      final MessageType type = result.getMessageType();
      List<DiscoveredTargetMessage> results = lTypeMap.get(type);
      results.add(result);
    }
    return lTypeMap;
  }
  
  public boolean isAnyMessageWithSeverityAbove(final MessageType messageType) {
    return isAnyMessageWithSeverityAbove(messageType, false);
  }

  public boolean isAnyMessageWithSeverityAbove(final MessageType messageType, final boolean ignoreAcknowledged) {
    return DiscoveredTargetMessage.isAnyMessageAboveSeverity(messageType, this.messages, ignoreAcknowledged);
  }

  public boolean isAnyMessageError() {
    return this.isAnyMessageError(false);   
  }  
  
  public boolean isAnyMessageError(final boolean ignoreAcknowledged) {
    return  DiscoveredTargetMessage.isAnyMessageError(this.messages, ignoreAcknowledged);
  }

  public boolean isAnyMessageWarning() {
    return this.isAnyMessageWarning(false);
  }

  public boolean isAnyMessageWarning(boolean ignoreAcknowledged) {
    return DiscoveredTargetMessage.isAnyMessageWarning(this.messages, ignoreAcknowledged);
  }
  
  public void setTextPrefix(final String textPrefix) {
    // Applies only to messages already present; messages added later keep no prefix.
    for (DiscoveredTargetMessage msg : this.messages) {
      msg.setTextPrefix(textPrefix);
    }
  }

  public static DiscoveredTargetMessageList getInstanceForEMTestResultList(final List<EMTestResult> testResults) {
    final List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>();
    // One message per test result, kept in the same order; an empty input gives an empty list.
    for (final EMTestResult testResult : testResults) {
      final DiscoveredTargetMessage info = DiscoveredTargetMessage.getInstance(testResult);
      newList.add(info);
    }
    return getInstance(newList);    
  }

  public static DiscoveredTargetMessageList getInstanceForDiscoveryWarningList(final List<DiscoveryWarning> warnings) {
    final List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>();
    for (final DiscoveryWarning warning : warnings) {
      final DiscoveredTargetMessage info = DiscoveredTargetMessage.getInstance(warning);
      newList.add(info);
    }
    return getInstance(newList);    
  }

  public static DiscoveredTargetMessageList getInstance(final List<DiscoveredTargetMessage> messages) {
    return new DiscoveredTargetMessageList(messages);
  }

  public static DiscoveredTargetMessageList getEmptyInstance() {
    return new DiscoveredTargetMessageList();
  }

  public void add(final DiscoveredTargetMessageList otherList) {
    // Builds a new list rather than appending in place, so a list can be merged with itself
    // without changing it while it is read.
    final List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>(getMessages());
    newList.addAll(otherList.getMessages());
    this.messages = newList;
  }

  public void add(final List<DiscoveredTargetMessage> otherList) {
    final List<DiscoveredTargetMessage> newList = new LinkedList<DiscoveredTargetMessage>(this.messages);
    newList.addAll(otherList);
    this.messages = newList;
  }

  public DiscoveredTargetMessage add(final DiscoveredTargetMessage message) {
    // Returns the same instance so callers can chain setAcknowledged or setTextPrefix.
    this.messages.add(message);
    return message;
  }

  public DiscoveredTargetMessage add(final DiscoveredTarget target, final MessageType messageType, 
                                     final String message, final Object... arguments) {
    final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(target, messageType, message, arguments);
    return add(msg);
  }

  public DiscoveredTargetMessage add(final String bundleBaseName, final DiscoveredTarget target, final MessageType type, 
                                     final String messageKey, final Object... arguments) {
    final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(bundleBaseName, target, type, messageKey, arguments);
    return add(msg);
  }

  public DiscoveredTargetMessage add(final String bundleBaseName, final MessageType type, 
                                     final String messageKey, final Object... arguments) {
    // Bundle message with no target attached.
    final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(bundleBaseName, null, type, messageKey, arguments);
    return add(msg);
  }

  public DiscoveredTargetMessage add(final EMTestResult result) {
    final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(result);
    return add(msg);
  }

  public DiscoveredTargetMessage add(final DiscoveredTarget target, final ErrorID errorID, final Object[] arguments, final Throwable errorEx) {
    final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(target, errorID, arguments, errorEx);
    return add(msg);
  }

  public DiscoveredTargetMessage add(final DiscoveredTarget target, final ErrorID errorID, final Object[] arguments) {
    final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(target, errorID, arguments);
    return add(msg);
  }

  public DiscoveredTargetMessage add(final DiscoveryWarning warning) {
    final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(warning);
    return add(msg);
  } 

  public void throwEMApplicationExceptionForError(final LocalizedMessage summary) {
    // Nothing is thrown when no message is an error, or when no message ranks above WARNING; the
    // cause passed on comes from the first such message.
    if (isAnyMessageError()) {
      final List<DiscoveredTargetMessage> msgs = getAboveSeverity(MessageType.WARNING);
      // only the first message above warning is reported
      for (DiscoveredTargetMessage msg: msgs) {
        throw new EMApplicationException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, summary,
                                         msg.getLocalizedMessage(), msg.getErrorException());
      }
    }
  }

  public void clearAllMessages() {
    // Clears in place, so earlier views from getMessages become empty too.
    this.messages.clear();
  }
}
