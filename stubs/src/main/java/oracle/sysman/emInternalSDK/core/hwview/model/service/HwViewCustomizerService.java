// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.service;

public class HwViewCustomizerService {
    public HwViewCustomizerService() {}
    public static oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewCustomizerServiceLocal getInstance() { return new oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewCustomizerServiceLocal(); }
}
