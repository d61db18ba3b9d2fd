// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.api;

public interface VtSwlibTemplateManager {
    default oracle.sysman.emSDK.swlib.component.search.Filter getSavedSwlibTemplateFilter() { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplate> getTemplates() { return new java.util.ArrayList<>(); }
}
