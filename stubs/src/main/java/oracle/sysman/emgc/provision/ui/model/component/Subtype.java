// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.component;

public class Subtype {
    public Subtype() {}
    public java.lang.Object getKey() { return null; }
}
