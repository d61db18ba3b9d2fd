// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class DeleteNode {
    private boolean forDelete;
    public DeleteNode() {}
    public java.lang.Object getDeleteMessage() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTypeDisplayName() { return null; }
    public boolean isForDelete() { return forDelete; }
    public void setForDelete(boolean forDelete) { this.forDelete = forDelete; }
}
