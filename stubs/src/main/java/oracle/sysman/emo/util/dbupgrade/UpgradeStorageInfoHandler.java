// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbupgrade;

public class UpgradeStorageInfoHandler implements oracle.sysman.emo.config.info.IInformationHandler {
    public UpgradeStorageInfoHandler() {}
}
