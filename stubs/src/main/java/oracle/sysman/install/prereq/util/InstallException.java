// Stand-in for a class of the project's own package install.prereq.util (part 080) that is not in this source tree: it holds only the members this code uses; it keeps the throwable it is made with and answers its text (class and message) as the exception string.
package oracle.sysman.install.prereq.util;

public class InstallException {
    public InstallException() {}
    private java.lang.Throwable t;
    public InstallException(java.lang.Throwable t) { this.t = t; }
    public java.lang.String getExceptionString() { return t == null ? null : t.toString(); }
}
