// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its detail message.
package oracle.sysman.emSDK.app.exception;

public class EMApplicationExceptionMessage {
    private oracle.sysman.emSDK.app.exception.LocalizedMessage detailMessage;
    public EMApplicationExceptionMessage() {}
    public EMApplicationExceptionMessage(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage summaryMsg, oracle.sysman.emSDK.app.exception.LocalizedMessage detailMessage) { this.detailMessage = detailMessage; }
    public oracle.sysman.emSDK.app.exception.ConciseMessage getConciseMessage() { return new oracle.sysman.emSDK.app.exception.ConciseMessage(); }
    public oracle.sysman.emSDK.app.exception.LocalizedMessage getDetailMessage() { return detailMessage; }
    public void setAttrMsgs(oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage.AttributeMessage[] attrMsgs) {}
    public static class AttributeMessage {
        public AttributeMessage() {}
    }
}
