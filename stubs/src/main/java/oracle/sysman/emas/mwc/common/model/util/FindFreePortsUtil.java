// Stand-in for a class of the project's own package emas.mwc.common.model.util (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class FindFreePortsUtil {
    public FindFreePortsUtil() {}
    public FindFreePortsUtil(java.lang.Object a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a1) {}
    public java.util.List<java.lang.Integer> getFreePorts() { return new java.util.ArrayList<>(); }
}
