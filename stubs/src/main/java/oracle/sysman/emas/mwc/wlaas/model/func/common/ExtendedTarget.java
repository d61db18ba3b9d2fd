// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.wlaas.model.func.common;

public class ExtendedTarget {
    public ExtendedTarget() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getType() { return null; }
}
