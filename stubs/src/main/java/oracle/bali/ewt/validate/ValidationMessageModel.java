// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.validate;

public class ValidationMessageModel {
    public ValidationMessageModel() {}
    public int getMessageCount(int a0) { return 0; }
    public oracle.bali.ewt.validate.ValidationMessage[] getValidationMessages(int a0) { return new oracle.bali.ewt.validate.ValidationMessage[0]; }
}
