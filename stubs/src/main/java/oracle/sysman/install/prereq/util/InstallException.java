// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.prereq.util;

public class InstallException {
    public InstallException() {}
    public InstallException(java.lang.Throwable t) {}
    public java.lang.Object getExceptionString() { return null; }
}
