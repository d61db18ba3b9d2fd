// Stand-in for a class of the project's own package vt.pcafetchlet.pojo (part 283) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcafetchlet.pojo;

public class PCALiveSyncDataFile {
    public PCALiveSyncDataFile() {}
    public PCALiveSyncDataFile(java.io.File dataFile) {}
    public java.lang.Object readData() { return null; }
    public void writeData(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> currClusterMap) {}
}
