// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; one store for the process: register answers a new identifier, and the messages added under an identifier are kept in order and answered by getMessages (as the progress popup reads them).
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class MessageStore {
    private static final java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage>> s_messages = new java.util.concurrent.ConcurrentHashMap<>();
    public MessageStore() {}
    public void addMessage(oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage progMsg) { s_messages.computeIfAbsent(progMsg.getMessageStoreIdentifier(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(progMsg); }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage> getMessages(java.lang.String messageStoreId) { return s_messages.getOrDefault(messageStoreId, new java.util.ArrayList<>()); }
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore getInstance() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore(); }
    public java.lang.String register(java.lang.String a0, java.lang.String userName) { return java.util.UUID.randomUUID().toString(); }
}
