// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.cie.osp.farbs;

public class FeatureSetBean {
    public FeatureSetBean() {}
    public FeatureSetBean(java.lang.String compName, java.lang.String pluginVersion) {}
    public void addCompatibility(java.lang.String compName, java.lang.String pluginVersion) {}
    public void addComponent(com.oracle.cie.osp.farbs.ComponentBean componentBean) {}
    public void addDependency(java.lang.Object omsFeaturesetName, java.lang.String a1) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setStageLocation(java.lang.String a0) {}
}
