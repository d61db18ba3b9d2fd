// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the context of a check run: it keeps the params added to it by name, which the checkers (PatchingDPChecker) read back.
package oracle.sysman.emInternalSDK.core.patch.check;

public class CheckContext {
    final java.util.Map<java.lang.String, java.lang.Object> m_params = new java.util.HashMap<>();
    public CheckContext() {}
    public void addParam(java.lang.String name, java.lang.Object ctx) { m_params.put(name, ctx); }
}
