// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the archive locations set on it (the software library's, for the running server) and answers a copy of them and their details (one per location); the rest does no real work.
package oracle.sysman.eml.swlib;

public class LibraryService {
    public LibraryService() {}
    public void copyEntityData(java.lang.String id, java.lang.String revision, java.net.URL destination) {}
    public oracle.sysman.eml.swlib.LibraryEntity createLibraryEntity(java.lang.String owner) { return new oracle.sysman.eml.swlib.LibraryEntity(); }
    public void defineMaturityStatusLevels(java.lang.String[] levels) {}
    public void deleteDirectory(java.lang.String a0) {}
    public void deleteEntity(java.lang.String a0, java.lang.String a1) {}
    public void exportEntities(java.lang.String dirPath, java.util.List entityList, boolean metadataOnly, java.lang.String passwd) {}
    public java.util.List getAllRevisions(java.lang.String id) { return new java.util.ArrayList<>(); }
    public oracle.sysman.eml.swlib.ArchiveDetails[] getArchiveDetails() {
        java.lang.String[] locations = getArchiveLocations();
        oracle.sysman.eml.swlib.ArchiveDetails[] details = new oracle.sysman.eml.swlib.ArchiveDetails[locations.length];
        for (int i = 0; i < locations.length; i++) details[i] = new oracle.sysman.eml.swlib.ArchiveDetails(locations[i]);
        return details;
    }
    private static java.lang.String[] s_archiveLocations = new java.lang.String[0];
    public java.lang.String[] getArchiveLocations() { return s_archiveLocations.clone(); }
    public java.util.List getChildDirectories(java.lang.String parentId) { return new java.util.ArrayList<>(); }
    public oracle.sysman.eml.swlib.Directory getDirectory(java.lang.String id) { return new oracle.sysman.eml.swlib.Directory(); }
    public oracle.sysman.eml.swlib.LibraryEntity getEntity(java.lang.String id, java.lang.String revision) { return new oracle.sysman.eml.swlib.LibraryEntity(); }
    public java.io.InputStream getEntityData(java.lang.String id, java.lang.String revision) { return null; }
    public long getEntityDataSize(java.lang.String id, java.lang.String revision) { return 0; }
    public java.net.URL getEntityDataURL(java.lang.String id, java.lang.String revision) { return null; }
    public long getFreeSpaceInKB(java.lang.String location) { return 0; }
    public java.lang.String[] getMaturityStatusLevels() { return new java.lang.String[0]; }
    public java.util.Map getParameters(java.lang.String a0) { return new java.util.HashMap<>(); }
    public java.util.List getReferrers(java.lang.String id, java.lang.String revision) { return new java.util.ArrayList<>(); }
    public java.util.Map getRevParameters(java.lang.String a0) { return new java.util.HashMap<>(); }
    public java.lang.String getValue(byte[] encryptedValue) { return null; }
    public boolean hasEntityFiles(java.lang.String configLoc) { return false; }
    public void purge() {}
    public oracle.sysman.eml.swlib.bitstore.ArchiveSpaceCheckResult refreshSpaceUsage(java.lang.String location) { return new oracle.sysman.eml.swlib.bitstore.ArchiveSpaceCheckResult(); }
    public java.lang.String saveDirectory(oracle.sysman.eml.swlib.Directory directory) { return null; }
    public oracle.sysman.eml.swlib.LibraryEntity saveEntity(oracle.sysman.eml.swlib.LibraryEntity entity) { return new oracle.sysman.eml.swlib.LibraryEntity(); }
    public java.util.List selectEntities(java.lang.String name, java.lang.String platform, java.lang.String type, java.lang.String productName, java.lang.String productVersion, java.lang.String vendor, java.lang.String author, java.lang.String maturity, int status, java.lang.String directory, java.util.Map properties, java.util.Map revProperties, java.util.Date startDate, java.util.Date endDate) { return new java.util.ArrayList<>(); }
    public java.util.List selectEntities(java.lang.String name, java.lang.String platform, java.lang.String type, java.lang.String productName, java.lang.String productVersion, java.lang.String vendor, java.lang.String author, java.lang.String maturity, int status, java.lang.String directory, java.util.Map properties, java.util.Map revProperties, java.util.Date startDate, java.util.Date endDate, java.lang.String revision) { return new java.util.ArrayList<>(); }
    public java.util.List selectEntities(boolean quick, java.lang.String name, java.lang.String platform, java.lang.String type, java.lang.String productName, java.lang.String productVersion, java.lang.String vendor, java.lang.String author, java.lang.String maturity, int status, java.lang.String directory, java.util.Map properties, java.util.Map revProperties, java.util.Date startDate, java.util.Date endDate, java.lang.String revision) { return new java.util.ArrayList<>(); }
    public void setArchiveLocations(java.lang.String[] archiveLocations) { s_archiveLocations = archiveLocations.clone(); }
    public void setData(oracle.sysman.eml.swlib.LibraryEntity entity, java.lang.Object a1) {}
    public oracle.sysman.eml.swlib.LibraryEntity setData(oracle.sysman.eml.swlib.LibraryEntity entity, java.io.InputStream is, boolean isTextMode, java.lang.String lineSeparator) { return new oracle.sysman.eml.swlib.LibraryEntity(); }
    public void setLibraryContext(oracle.sysman.eml.swlib.LibraryContext a0) {}
    public oracle.sysman.eml.swlib.LibraryEntity updateEntity(oracle.sysman.eml.swlib.LibraryEntity entity, boolean upgradeRevision) { return new oracle.sysman.eml.swlib.LibraryEntity(); }
}
