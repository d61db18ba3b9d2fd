// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.aru;

public class ARUClientFactory {
    public ARUClientFactory() {}
    public oracle.sysman.emInternalSDK.core.patch.aru.ARUClient createARUClient(oracle.sysman.emInternalSDK.core.patch.PatchContext patchContext) { return new oracle.sysman.emInternalSDK.core.patch.aru.ARUClient(); }
    public static oracle.sysman.emInternalSDK.core.patch.aru.ARUClientFactory instance() { return new oracle.sysman.emInternalSDK.core.patch.aru.ARUClientFactory(); }
}
