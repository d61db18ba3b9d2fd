// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvmodelnmonitor.ui;

public class VtOlvModelnmonitorUiUtil {
    public VtOlvModelnmonitorUiUtil() {}
    public static oracle.binding.OperationBinding findOperation(java.lang.String a0) { return new oracle.binding.OperationBinding(); }
}
