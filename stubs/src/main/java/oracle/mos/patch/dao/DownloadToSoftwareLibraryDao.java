// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.dao;

public interface DownloadToSoftwareLibraryDao {
    default java.util.List<oracle.mos.patch.model.entities.enums.DownloadStatusType> downloadToSoftwareLibrary(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patches) { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.mos.patch.model.entities.enums.DownloadStatusType> getDownloadStatus(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patches) { return new java.util.ArrayList<>(); }
}
