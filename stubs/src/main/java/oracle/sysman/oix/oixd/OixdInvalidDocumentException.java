// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message.
package oracle.sysman.oix.oixd;

public class OixdInvalidDocumentException extends java.lang.Exception {
    public OixdInvalidDocumentException() {}
    public OixdInvalidDocumentException(java.lang.String a0, java.lang.String message) { super(message); }
}
