// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util.rec;

public class CatalogController {
    public CatalogController() {}
    public void onSaveSettingsJet(oracle.sysman.db.util.rec.CatalogBean catalogBean, oracle.sysman.emSDK.core.util.jdbc.EMConnection a1, oracle.sysman.emSDK.core.util.jdbc.EMConnection a2) {}
}
