// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPKException extends java.lang.RuntimeException {
    public EMPKException() {}
    public EMPKException(java.lang.String a0) {}
    public EMPKException(java.lang.String a0, java.lang.Exception e) {}
    public EMPKException(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Exception iae) {}
    public EMPKException(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String temp, java.lang.Exception a4) {}
    public java.lang.Object getId() { return null; }
    public java.lang.String traceBack() { return null; }
}
