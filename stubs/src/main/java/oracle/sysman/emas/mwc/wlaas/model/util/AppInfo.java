// Stand-in for a class of the project's own package emas.mwc.wlaas.model.util (part 008) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.wlaas.model.util;

public class AppInfo {
    public AppInfo() {}
    public AppInfo(java.lang.String appTargetName, java.lang.String appDisplayName, java.lang.String moduleType) {}
}
