// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.bali.ewt.validate;

public class ValidationMessage {
    private java.lang.String message;
    public ValidationMessage() {}
    public ValidationMessage(int a0, java.lang.String message) { this.message = message; }
    public java.lang.String getMessage() { return message; }
}
