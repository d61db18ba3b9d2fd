// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class TranslatedMessage {
    public TranslatedMessage() {}
    public TranslatedMessage(oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code code, java.lang.String a1) {}
    public TranslatedMessage(java.lang.Object a0, java.lang.String url, java.lang.String a2) {}
    public TranslatedMessage(java.lang.Object a0, java.lang.String collectionItemName, java.lang.String a2, java.lang.String a3) {}
}
