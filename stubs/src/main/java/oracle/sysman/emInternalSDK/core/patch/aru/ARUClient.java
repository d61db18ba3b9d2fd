// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.aru;

public class ARUClient {
    public ARUClient() {}
    public java.io.InputStream doGetAsInputStream(java.lang.String a0) { return null; }
    public void login() {}
    public void logout() {}
}
