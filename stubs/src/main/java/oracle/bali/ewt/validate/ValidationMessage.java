// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.validate;

public class ValidationMessage {
    public ValidationMessage() {}
    public ValidationMessage(int a0, java.lang.String a1) {}
    public java.lang.String getMessage() { return null; }
}
