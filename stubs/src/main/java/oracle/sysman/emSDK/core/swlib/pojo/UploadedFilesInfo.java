// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public interface UploadedFilesInfo {
    default java.util.Map getFileSetInfo(java.util.Map m_inputMap) { return new java.util.HashMap<>(); }
}
