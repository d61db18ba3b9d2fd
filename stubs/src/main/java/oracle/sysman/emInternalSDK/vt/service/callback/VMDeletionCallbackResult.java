// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.callback;

public interface VMDeletionCallbackResult {
    default java.lang.String getMessage() { return null; }
    default java.lang.String getSwlibFolderName() { return null; }
    default java.lang.String getTemplateEntityDesc() { return null; }
    default boolean isSaveAsTemplateAllowed() { return false; }
}
