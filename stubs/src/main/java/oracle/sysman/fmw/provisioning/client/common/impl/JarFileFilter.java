// Stand-in for a class of the project's own package fmw.provisioning.client.common.impl (part 041) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.common.impl;

public class JarFileFilter implements java.io.FilenameFilter {
    public JarFileFilter() {}
    public boolean accept(java.io.File a0, java.lang.String a1) { return false; }
}
