// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.cxl;

public class Bindable {
    public Bindable() {}
    public java.lang.String namespace() { return null; }
    public boolean optional() { return false; }
}
