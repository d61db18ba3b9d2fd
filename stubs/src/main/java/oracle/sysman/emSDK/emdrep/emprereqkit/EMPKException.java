// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// It keeps the message id it is thrown with (its first argument), which the kit's callers compare, and its cause.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPKException extends java.lang.RuntimeException {
    private final java.lang.String id;

    public EMPKException() { this.id = null; }
    public EMPKException(java.lang.String id) { super(id); this.id = id; }
    public EMPKException(java.lang.String id, java.lang.Exception e) { super(id, e); this.id = id; }
    public EMPKException(java.lang.String id, java.lang.String a1, java.lang.String a2, java.lang.Exception iae) { super(id, iae); this.id = id; }
    public EMPKException(java.lang.String id, java.lang.String a1, java.lang.String a2, java.lang.String temp, java.lang.Exception cause) { super(id, cause); this.id = id; }
    public java.lang.Object getId() { return id; }
    public java.lang.String traceBack() { return null; }
}
