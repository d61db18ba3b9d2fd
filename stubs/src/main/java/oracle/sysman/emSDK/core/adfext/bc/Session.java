// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.adfext.bc;

public class Session {
    public Session() {}
    public java.util.Locale getLocale() { return null; }
    public java.util.Map getUserData() { return new java.util.HashMap<>(); }
}
