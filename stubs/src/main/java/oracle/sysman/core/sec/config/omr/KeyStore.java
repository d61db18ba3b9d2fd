// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.sec.config.omr;

public class KeyStore {
    public KeyStore() {}
    public oracle.sysman.core.sec.config.omr.KeyStorePassword keyStorePassword(java.lang.Object a0) { return new oracle.sysman.core.sec.config.omr.KeyStorePassword(); }
}
