// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class GenericPostCorrectiveAction {
    public GenericPostCorrectiveAction() {}
    public void setActions(java.util.List postCorrectiveActionList) {}
    public void setCompiledStatus(java.lang.String a0) {}
    public java.util.List getActions() { return new java.util.ArrayList<>(); }
    public java.lang.String getCompiledStatus() { return null; }
}
