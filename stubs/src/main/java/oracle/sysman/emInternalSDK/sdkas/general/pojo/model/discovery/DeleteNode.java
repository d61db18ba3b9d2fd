// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class DeleteNode {
    public DeleteNode() {}
    public java.lang.Object getDeleteMessage() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTypeDisplayName() { return null; }
    public boolean isForDelete() { return false; }
    public void setForDelete(boolean a0) {}
}
