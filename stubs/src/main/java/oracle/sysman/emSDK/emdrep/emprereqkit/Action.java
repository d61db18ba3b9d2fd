// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class Action {
    public Action() {}
    public java.lang.Object getId() { return null; }
    public java.lang.String getSql() { return null; }
    public void setId(java.lang.String a0) {}
    public void setSql(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
}
