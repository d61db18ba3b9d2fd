// Stand-in for a class of the project's own package ha.gds.ui.admin (part 070) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.ha.gds.ui.admin;

public class GdsAdminException extends java.lang.Exception {
    public GdsAdminException() {}
    public GdsAdminException(java.lang.String message) { super(message); }
}
