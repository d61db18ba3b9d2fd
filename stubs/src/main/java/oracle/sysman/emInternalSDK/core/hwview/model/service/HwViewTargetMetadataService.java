// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.service;

public class HwViewTargetMetadataService {
    public HwViewTargetMetadataService() {}
    public static oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewTargetMetadataServiceLocal getInstance() { return new oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewTargetMetadataServiceLocal(); }
    public java.lang.String getTemplatePropertyValue(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
