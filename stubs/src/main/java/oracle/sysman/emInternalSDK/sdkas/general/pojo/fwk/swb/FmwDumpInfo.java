// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwDumpInfo {
    public FmwDumpInfo() {}
    public FmwDumpInfo(java.lang.String a0, java.lang.String desc, java.util.ArrayList a2, java.util.List<java.util.Map<java.lang.String, java.lang.String>> optionalArguments) {}
}
