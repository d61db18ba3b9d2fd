// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.check;

public class CheckHandler {
    public CheckHandler() {}
    public oracle.sysman.emInternalSDK.core.patch.prereq.PrereqStatus doCheck(oracle.sysman.emInternalSDK.core.patch.check.CheckContext checkCtx) { return new oracle.sysman.emInternalSDK.core.patch.prereq.PrereqStatus(); }
}
