// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.mbl;

public class MblMessage {
    public MblMessage() {}
    public java.lang.String encryptForLogging() { return null; }
    public oracle.sysman.emSDK.agent.TargetID getContainingTargetId() { return new oracle.sysman.emSDK.agent.TargetID(); }
    public java.lang.Object getMessageProperties() { return null; }
    public java.lang.Long getMessageTimeStamp() { return null; }
    public boolean needEncryptForLogging() { return false; }
    public void serializeMessage(java.io.StringWriter serializer, boolean a1) {}
    public static class MessageProperties {
        public MessageProperties() {}
        public java.lang.Object getUploadCategoryName() { return null; }
        public java.lang.Object getUploadMessageProperties() { return null; }
    }
}
