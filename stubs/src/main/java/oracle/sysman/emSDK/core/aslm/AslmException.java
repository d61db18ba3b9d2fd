// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class AslmException extends java.lang.Exception {
    public AslmException() {}
    public AslmException(int a0) {}
    public AslmException(java.lang.Object a0, java.io.Serializable ex) {}
    public int getCode() { return 0; }
}
