// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.services;

public class DownloadToSoftwareLibraryService {
    public DownloadToSoftwareLibraryService() {}
    public void downloadToSoftwareLibrary(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> wgResultPatches) {}
    public java.util.List<oracle.mos.patch.model.entities.enums.DownloadStatusType> getDownloadStatus(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> wgResultPatches) { return new java.util.ArrayList<>(); }
}
