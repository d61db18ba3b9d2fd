// Stand-in for a class of the project's own package vt.service.provisioning.deployment.assembly.impl (part 291) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class CommonUtil {
    public CommonUtil() {}
    public static boolean canScale(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes sa, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption defOption) { return false; }
}
