// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPKStopException extends java.lang.RuntimeException {
    public EMPKStopException() {}
    public EMPKStopException(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) {}
    public java.lang.Object getMessageDetails() { return null; }
    public java.lang.String traceBack() { return null; }
}
