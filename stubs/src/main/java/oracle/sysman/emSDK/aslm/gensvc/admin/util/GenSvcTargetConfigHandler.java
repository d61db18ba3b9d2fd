// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.aslm.gensvc.admin.util;

public class GenSvcTargetConfigHandler extends oracle.sysman.emSDK.tgt.TargetConfigHandler {
    public GenSvcTargetConfigHandler() {}
}
