// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.hamanager.jaxb.status;

public class StatusElement {
    public StatusElement() {}
    public java.lang.String getElementType() { return null; }
    public java.lang.String getOutputMessage() { return null; }
    public java.lang.String getStatus() { return null; }
    public java.lang.String getTag() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
