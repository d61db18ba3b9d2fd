// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.provision.common.ui.model.component.util;

public class SelComponentConstants {
    public static final java.lang.Object COMPONENTS_TABLE = new java.lang.Object();
    public SelComponentConstants() {}
}
