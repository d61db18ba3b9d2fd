// Stand-in for a class of the project's own package vt.olvmodelnmonitor.ui (part 273) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvmodelnmonitor.ui;

public class VtOlvModelnmonitorUiUtil {
    public VtOlvModelnmonitorUiUtil() {}
    public static oracle.binding.OperationBinding findOperation(java.lang.String a0) { return new oracle.binding.OperationBinding(); }
}
