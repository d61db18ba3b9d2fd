// Stand-in for a class of the project's own package gcagent.upload (part 052) that is not in this source tree: it holds only the members this code uses; it holds the upload transfer-time KPI that it hands back; the rest does no real work.
package oracle.sysman.gcagent.upload;

public class UploadStoreForward {
    public java.util.AbstractCollection<oracle.sysman.gcagent.upload.UploadStoreForward.SeverityRecord> severityCounts;
    public UploadStoreForward() {}
    public java.lang.Object getDestinationName() { return null; }
    public static java.io.InputStream getFileInputStream(java.io.File file) { return null; }
    private final oracle.sysman.gcagent.upload.UploadStatistics.UploadXferTimeKPI m_uploadXferTimeKPI = new oracle.sysman.gcagent.upload.UploadStatistics.UploadXferTimeKPI();
    public oracle.sysman.gcagent.upload.UploadStatistics.UploadXferTimeKPI getUploadXferTimeKPI() { return m_uploadXferTimeKPI; }
    public static class ON_DEMAND_STATUS_RETURN {
        public ON_DEMAND_STATUS_RETURN() {}
    }
    public static class SeverityRecord {
        public SeverityRecord() {}
        public int getCnt() { return 0; }
        public long getTs() { return 0; }
    }
}
