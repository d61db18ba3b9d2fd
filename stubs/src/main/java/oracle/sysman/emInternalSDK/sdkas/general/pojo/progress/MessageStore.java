// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class MessageStore {
    public MessageStore() {}
    public void addMessage(oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage progMsg) {}
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore getInstance() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore(); }
    public java.lang.String register(java.lang.String a0, java.lang.String userName) { return null; }
}
