/*
 * Parses one SARM segment header record, given as an array of raw string fields, into typed
 * values: process id, start and end times, server, host, component, SARM level, flush period,
 * pruning threshold, file name and a header id. setData walks the s_Convert table and dispatches
 * each row to a per-field setter that converts the text, wrapping number parse failures in
 * PerfProxySystemException. The record keeps the Filter that selected it through PerfData, and
 * toString emits the values in the same column order that printLabels names.
 */
package oracle.sysman.siebel.management.performance;

import java.util.Date;

import oracle.sysman.siebel.management.util.Intl;

class HeaderData extends PerfData {
    /**
     * Field ids used as the first entry of each s_Convert row and as the switch cases in setData.
     */
    static final int C_Hdr_DHdrId = 10;
    static final int C_Hdr_Component = 3;
    static final int C_Hdr_EndTime = 5;
    static final int C_Hdr_FileName = 9;
    static final int C_Hdr_FlushPeriod = 7;
    static final int C_Hdr_Host = 2;
    static final int C_Hdr_ProcId = 0;
    static final int C_Hdr_PruningThreshold = 8;
    static final int C_Hdr_SARMLevel = 6;
    static final int C_Hdr_Server = 1;
    static final int C_Hdr_StartTime = 4;
    /**
     * Each row is {field id, index into the raw array, type code}; the third value lines up with
     * PerfData's C_ constants (1 long, 3 int, 0 string). The largest index is 33, so the raw array
     * needs at least 34 entries. For example, {C_Hdr_StartTime, 15, 1} sends rawData[15] to
     * setStartTime(String).
     */
    static final int[][] s_Convert = {{C_Hdr_ProcId, 1, 1}, {C_Hdr_Server, 7, 0},
            {C_Hdr_Host, 8, 0}, {C_Hdr_Component, 9, 0}, {C_Hdr_StartTime, 15, 1},
            {C_Hdr_EndTime, 16, 1}, {C_Hdr_SARMLevel, 29, 3}, {C_Hdr_FlushPeriod, 30, 3},
            {C_Hdr_PruningThreshold, 31, 3}, {C_Hdr_FileName, 33, 0}, {C_Hdr_DHdrId, 0, 0}};
    private static String s_description = "SARM Segment Header Data";
    private String m_nDHdrId = "";
    private Date m_EndTime = null;
    private int m_nFlushPeriod = 0;
    private long m_nProcessId = 0L;
    private int m_nPruningThreshold = 0;
    private int m_nSarmLevel = 0;
    private Date m_StartTime = null;
    private String m_strComponent = "";
    private String m_strFileName = "";
    private String m_strHost = "";
    private String m_strServer = "";

    /**
     * Fills the fields from the raw record before attaching the filter; a parse failure throws
     * before setFilter runs, so no object is returned.
     */
    HeaderData(String[] values, Filter filter) throws PerfProxySystemException {
        setData(values);
        setFilter(filter);
    }

    /**
     * Leaves the defaults: zero numbers, empty strings and null dates, to be filled through the
     * typed setters.
     */
    HeaderData() {
    }

    String getDHdrId() {
        return m_nDHdrId;
    }

    String getComponent() {
        return m_strComponent;
    }

    @Override
    String getDescription() {
        return s_description;
    }

    Date getEndTime() {
        return m_EndTime;
    }

    String getFileName() {
        return m_strFileName;
    }

    int getFlushPeriod() {
        return m_nFlushPeriod;
    }

    String getHost() {
        return m_strHost;
    }

    long getProcessId() {
        return m_nProcessId;
    }

    int getPruningThreshold() {
        return m_nPruningThreshold;
    }

    int getSarmLevel() {
        return m_nSarmLevel;
    }

    String getServer() {
        return m_strServer;
    }

    Date getStartTime() {
        return m_StartTime;
    }

    @Override
    public String printLabels() {
        return getDescription()
                + ",Dynamic HeaderID,Process ID,Start Time,End Time,Server Name,Host Name,Component Name,Sarm Level,Flush Period,Pruning Threshold,File Name ";
    }

    void setComponent(final String c) {
        m_strComponent = c;
    }

    void setDHdrId(final String n) {
        m_nDHdrId = n;
    }

    /**
     * Rows are handled in table order, so a bad numeric field aborts with the earlier fields
     * already set and the later ones untouched. String fields are copied as given, including null.
     */
    void setData(final String[] rawData) throws PerfProxySystemException {
        for (int i = 0; i < s_Convert.length; i++) {
            switch (s_Convert[i][0]) {
                case C_Hdr_DHdrId:
                    setDHdrId(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_Component:
                    setComponent(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_EndTime:
                    setEndTime(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_FileName:
                    setFileName(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_FlushPeriod:
                    setFlushPeriod(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_Host:
                    setHost(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_ProcId:
                    setProcessId(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_PruningThreshold:
                    setPruningThreshold(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_SARMLevel:
                    setSarmLevel(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_Server:
                    setServer(rawData[s_Convert[i][1]]);
                    break;
                case C_Hdr_StartTime:
                    setStartTime(rawData[s_Convert[i][1]]);
            }
        }
    }

    /**
     * Non-numeric text becomes PerfProxySystemException; the CMS_PERF_NFE_WARN message carries the
     * field label followed directly by the bad text.
     */
    void setProcessId(final String v) throws PerfProxySystemException {
        try {
            this.m_nProcessId = Long.parseLong(v);
        } catch (NumberFormatException nfe) {
            throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN", "Process ID"
                    + v));
        }
    }

    /**
     * The raw value is in seconds and is scaled to milliseconds for Date, e.g. "1000" gives a Date
     * 1,000,000 ms after the epoch; the product is computed in long arithmetic.
     */
    void setStartTime(final String v) throws PerfProxySystemException {
        try {
            this.m_StartTime = new Date(1000L * Long.parseLong(v));
        } catch (NumberFormatException nfe) {
            throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN", "Start Time"
                    + v));
        }
    }

    void setEndTime(final String v) throws PerfProxySystemException {
        try {
            this.m_EndTime = new Date(1000L * Long.parseLong(v));
        } catch (NumberFormatException nfe) {
            throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN", "End Time"
                    + v));
        }
    }

    /**
     * Integer.parseInt also rejects values outside the int range, which surfaces as the same
     * PerfProxySystemException.
     */
    void setFlushPeriod(final String v) throws PerfProxySystemException {
        try {
            this.m_nFlushPeriod = Integer.parseInt(v);
        } catch (NumberFormatException nfe) {
            throw new PerfProxySystemException(
                    Intl.getCMSString("CMS_PERF_NFE_WARN", "Period" + v));
        }
    }

    void setPruningThreshold(final String v) throws PerfProxySystemException {
        try {
            this.m_nPruningThreshold = Integer.parseInt(v);
        } catch (NumberFormatException nfe) {
            throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN", "Threshold"
                    + v));
        }
    }

    void setSarmLevel(final String v) throws PerfProxySystemException {
        try {
            this.m_nSarmLevel = Integer.parseInt(v);
        } catch (NumberFormatException nfe) {
            throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN", "SARM Level"
                    + v));
        }
    }

    /**
     * The typed setters below store values without conversion or checks, for callers that already
     * hold parsed data.
     */
    void setEndTime(final Date endTime) {
        m_EndTime = endTime;
    }

    void setFileName(final String fileName) {
        m_strFileName = fileName;
    }

    void setFlushPeriod(final int flushPeriod) {
        m_nFlushPeriod = flushPeriod;
    }

    void setHost(final String host) {
        m_strHost = host;
    }

    void setProcessId(final long processId) {
        m_nProcessId = processId;
    }

    void setPruningThreshold(final int pruningThreshold) {
        m_nPruningThreshold = pruningThreshold;
    }

    void setSarmLevel(final int sarmLevel) {
        m_nSarmLevel = sarmLevel;
    }

    void setServer(final String server) {
        m_strServer = server;
    }

    void setStartTime(final Date startTime) {
        m_StartTime = startTime;
    }

    @Override
    public String toString() {
        // Both dates must be set, since toString is called on each; the values follow the
        // description in the order printLabels lists.
        return (getDescription() + "," + getDHdrId() + "," + getProcessId() + ","
                + getStartTime().toString() + "," + getEndTime().toString() + "," + getServer()
                + "," + getHost() + "," + getComponent() + "," + getSarmLevel() + ","
                + getFlushPeriod() + "," + getPruningThreshold() + "," + getFileName());
    }
}
