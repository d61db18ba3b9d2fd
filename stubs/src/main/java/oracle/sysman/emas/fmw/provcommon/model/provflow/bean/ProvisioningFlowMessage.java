// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.bean;

public class ProvisioningFlowMessage {
    public ProvisioningFlowMessage() {}
    public java.lang.String getComponentId() { return null; }
    public java.lang.String getErrorMessage() { return null; }
    public oracle.sysman.emas.fmw.provcommon.model.provflow.bean.MessageType getMessageType() { return null; }
}
