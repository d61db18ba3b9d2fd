// Stand-in for a class of the project's own package vt.pcafetchlet.pojo (part 283) that is not in this source tree: it keeps the map it is given in its data file and reads it back (null where there is none), as 267's LiveSyncDataFile keeps the OLV fetchlet's state; the file's form (Java serialization) is its own, as no file shows one.
package oracle.sysman.vt.pcafetchlet.pojo;

public class PCALiveSyncDataFile {
    private static final oracle.sysman.emSDK.agent.logging.Logger _logger = oracle.sysman.emSDK.agent.logging.LoggerFactory.getLogger(PCALiveSyncDataFile.class);
    private java.io.File dataFile;
    public PCALiveSyncDataFile() {}
    public PCALiveSyncDataFile(java.io.File dataFile) { this.dataFile = dataFile; }
    public java.lang.Object readData() {
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(dataFile))) {
            return in.readObject();
        } catch (Exception e) {
            _logger.debug("Error reading cluster data", e);
            return null;
        }
    }
    public void writeData(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> currClusterMap) {
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(dataFile))) {
            out.writeObject(currClusterMap);
        } catch (Exception e) {
            _logger.debug("Error writing cluster data", e);
        }
    }
}
