// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// It keeps the message id it is thrown with (its first argument, also its message) and the details it carries.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPKStopException extends java.lang.RuntimeException {
    private final java.lang.Object messageDetails;

    public EMPKStopException() { this.messageDetails = null; }
    public EMPKStopException(java.lang.String message, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object messageDetails) { super(message); this.messageDetails = messageDetails; }
    public java.lang.Object getMessageDetails() { return messageDetails; }
    public java.lang.String traceBack() { return null; }
}
