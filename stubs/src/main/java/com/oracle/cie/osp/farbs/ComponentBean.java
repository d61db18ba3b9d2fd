// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.cie.osp.farbs;

public class ComponentBean {
    public ComponentBean() {}
    public ComponentBean(java.lang.String compName, java.lang.String pluginVersion) {}
    public void addDirectory(java.lang.String a0, java.lang.String a1) {}
    public void addFile(java.lang.String a0, java.lang.String a1) {}
    public void addPermission(java.lang.String a0, java.lang.String a1) {}
    public void setSymbol(java.lang.String a0) {}
}
