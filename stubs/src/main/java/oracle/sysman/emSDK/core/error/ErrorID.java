// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.error;

public class ErrorID {
    public ErrorID() {}
    public ErrorID(java.lang.String a0, int a1) {}
    public java.lang.Object errorId() { return null; }
}
