// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbupgrade;

public class DBPreUpgradeInfoHandler implements oracle.sysman.emo.config.info.IInformationHandler {
    public DBPreUpgradeInfoHandler() {}
    public oracle.sysman.emo.util.dbupgrade.InitParamsInfoHandler getInitParamsHandler() { return new oracle.sysman.emo.util.dbupgrade.InitParamsInfoHandler(); }
}
