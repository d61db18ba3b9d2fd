// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.common.impl;

public class JarFileFilter implements java.io.FilenameFilter {
    public JarFileFilter() {}
    public boolean accept(java.io.File a0, java.lang.String a1) { return false; }
}
