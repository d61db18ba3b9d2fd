// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbcreate;

public class CustomStorageOptions {
    public CustomStorageOptions() {}
    public void setRecoveryArea(java.lang.String a0) {}
    public void setRecoveryAreaSize(java.lang.String a0) {}
}
