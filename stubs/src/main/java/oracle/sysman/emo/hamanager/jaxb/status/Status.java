// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.hamanager.jaxb.status;

public class Status {
    public Status() {}
    public java.util.List<oracle.sysman.emo.hamanager.jaxb.status.StatusElement> getStatusElement() { return new java.util.ArrayList<>(); }
}
