package oracle.sysman.emfa.model.util;

/**
 * Interface for pages that hold tables that have certain metric columns, 
 * such as response time, active sessions, etc.
 */
public interface HGridMetricsInserter {
    /**
     * Read in standard metrics like response time, active sessions, etc
     */
    public boolean insertCommonLevel2Metrics(HGridRowInfo rowInfo, 
                                 String targetType,
                                 Long activeSessions, 
                                 Double reqProcTime, 
                                 Double reqPerMin,
                                 boolean fAllDetails);
}
