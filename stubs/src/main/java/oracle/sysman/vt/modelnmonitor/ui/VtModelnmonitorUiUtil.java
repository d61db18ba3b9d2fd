// Stand-in for a class of the project's own package vt.modelnmonitor.ui (part 262) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.modelnmonitor.ui;

public class VtModelnmonitorUiUtil {
    public VtModelnmonitorUiUtil() {}
    public static oracle.binding.OperationBinding findOperation(java.lang.String a0) { return new oracle.binding.OperationBinding(); }
}
