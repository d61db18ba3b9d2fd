// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.dbconfig;

public class SwlibProvisionContext {
    public SwlibProvisionContext() {}
    public SwlibProvisionContext(oracle.sysman.emSDK.core.util.jdbc.EMConnection conn) {}
}
