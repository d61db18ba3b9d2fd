// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class GenericCorrectiveAction {
    public GenericCorrectiveAction() {}
    public void setActions(java.util.List correctiveActionList) {}
    public void setCompiledStatus(java.lang.String a0) {}
    public java.util.List getActions() { return new java.util.ArrayList<>(); }
    public java.lang.String getCompiledStatus() { return null; }
}
