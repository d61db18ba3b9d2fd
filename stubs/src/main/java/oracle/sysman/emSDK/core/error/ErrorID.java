// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its id is the facility and the message number it is made with (EMSI and 601: EMSI601, as the tree's constant names show).
package oracle.sysman.emSDK.core.error;

public class ErrorID {
    public ErrorID() {}
    private java.lang.String id;
    public ErrorID(java.lang.String a0, int a1) { id = a0 + a1; }
    public java.lang.Object errorId() { return id; }
}
