/*
 * Holds the selection criteria for a performance query: a server with its server type, a start/end
 * time window, optional min/max bounds on response time, CPU time, CPU percent and memory, and
 * string keys such as component, area, user and SARM id. Numeric bounds use -1 for "not set", and
 * isRangeFilter reports whether any bound is active. The public constructor, setServer and setTime
 * check that the server is non-empty and that the end time is not before the start time, throwing
 * PerfProxyUserException otherwise. Most package-level setters and the package constructor store
 * values directly. Range labels are parsed into bounds by setCpuFromLabel and
 * setRespTimeFromLabel.
 */
package oracle.sysman.siebel.management.performance;

import java.util.Date;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.exceptions.UserException;
import oracle.sysman.siebel.management.util.Intl;
import oracle.sysman.siebel.management.util.SiebelDateFormat;

public final class Filter implements Cloneable {
    private static final String EMPTY_STRING = "";
    private static final Logger logger = LoggerFactory
            .getLogger(oracle.sysman.siebel.management.performance.Filter.class);
    /**
     * Null means the window is open at that end; the time checks only compare the two times when
     * the other one is non-null.
     */
    private Date m_endTime = null;
    /**
     * Each min/max bound below uses -1 to mean no bound; isRangeFilter treats any other value,
     * including 0, as an active bound.
     */
    private long m_nMaxCpuTime = -1L;
    private long m_nMaxMemory = -1L;
    private long m_nMaxPctCpu = -1L;
    private long m_nMaxResponseTime = -1L;
    private long m_nMinCpuTime = -1L;
    private long m_nMinMemory = -1L;
    private long m_nMinPctCpu = -1L;
    private long m_nMinResponseTime = -1L;
    /**
     * -1 means no process or task id was given; nothing in this class checks these two.
     */
    private int m_nProcId = -1;
    private int m_nTaskId = -1;
    private Date m_startTime = null;
    /**
     * String keys start as the empty string and their setters ignore null, so area, component,
     * filter server, SARM id, server, sub-area and user are never null; m_file is set without that
     * guard.
     */
    private String m_strArea = EMPTY_STRING;
    private String m_strComponent = EMPTY_STRING;
    private String m_strFilterServer = EMPTY_STRING;
    private String m_strSarmId = EMPTY_STRING;
    private String m_strServer = EMPTY_STRING;
    private String m_strSubArea = EMPTY_STRING;
    private String m_strUser = EMPTY_STRING;
    private String m_file = EMPTY_STRING;

    /**
     * Estimated count and the From/To times are plain holders set by callers; they are separate
     * from the start/end window and are not checked against it.
     */
    private long m_nEstCount = 0L;
    private Date m_TimeFrom = null;
    private Date m_TimeTo = null;

    private ServerType m_serverType;

    /**
     * Validates through setServer and setTime, so a null or empty server, or an end time earlier
     * than the start time, throws PerfProxyUserException before the server type is stored. Either
     * time may be null, and the debug log prints --:--:-- in its place.
     */
    public Filter(String nServer, ServerType serverType, Date nStartTime, Date nEndTime)
            throws UserException {
        setServer(nServer);
        setTime(nStartTime, nEndTime);
        m_serverType = serverType;
        logger.debug("PERF.Filter: Create new Filter. server:" + nServer + ",start time:"
                + (nStartTime == null ? "--:--:--" : nStartTime.toString()) + ",end Time:"
                + (nEndTime == null ? "--:--:--" : nEndTime.toString()));
    }

    /**
     * Skips validation: a null server leaves the empty string in place and the times are stored in
     * any order.
     */
    Filter(Date nStartTime, Date nEndTime, String nServer, ServerType serverType) {
        if (nServer != null)
            m_strServer = nServer;
        m_serverType = serverType;
        m_startTime = nStartTime;
        m_endTime = nEndTime;
    }

    public Filter() {
    }

    ServerType getServerType() {
        return m_serverType;
    }

    @Override
    protected Object clone() {
        try {
            Filter rtClone = (Filter) super.clone();
            return rtClone;
        } catch (CloneNotSupportedException e) {
            Filter rtn = new Filter();
            rtn.m_strServer = m_strServer;
            rtn.m_serverType = m_serverType;
            rtn.m_startTime = m_startTime;
            rtn.m_endTime = m_endTime;
            return rtn;
        }

    }

    Date getTimeFrom() {
        return m_TimeFrom;
    }

    Date getTimeTo() {
        return m_TimeTo;
    }

    long getEstCount() {
        return m_nEstCount;
    }

    String getArea() {
        return m_strArea;
    }

    String getComponent() {
        return m_strComponent;
    }

    Date getEndTime() {
        return m_endTime;
    }

    String getFilterServer() {
        return m_strFilterServer;
    }

    long getMaxCpuTime() {
        return m_nMaxCpuTime;
    }

    long getMaxMemory() {
        return m_nMaxMemory;
    }

    long getMaxPctCpu() {
        return m_nMaxPctCpu;
    }

    long getMaxResponseTime() {
        return m_nMaxResponseTime;
    }

    long getMinCpuTime() {
        return m_nMinCpuTime;
    }

    long getMinMemory() {
        return m_nMinMemory;
    }

    long getMinPctCpu() {
        return m_nMinPctCpu;
    }

    long getMinResponseTime() {
        return m_nMinResponseTime;
    }

    String getSarmId() {
        return m_strSarmId;
    }

    String getServer() {
        return m_strServer;
    }

    Date getStartTime() {
        return m_startTime;
    }

    String getSubArea() {
        return m_strSubArea;
    }

    String getUserName() {
        return m_strUser;
    }

    void setTimeFrom(final Date t) {
        m_TimeFrom = t;
    }

    void setTimeTo(final Date t) {
        m_TimeTo = t;
    }

    void setEstCount(final long count) {
        m_nEstCount = count;
    }

    /**
     * Parses a decimal count; non-numeric text throws NumberFormatException and leaves the old
     * count.
     */
    void setEstCount(final String count) throws Exception {
        m_nEstCount = Long.parseLong(count);
    }

    void setArea(final String nArea) {
        if (nArea != null)
            m_strArea = nArea;
    }

    public void setComponent(final String nName) {
        if (nName != null)
            m_strComponent = nName;
    }

    /**
     * Sets both CPU time bounds at once, unlike setMinCpuTime and setMaxCpuTime, which clear the
     * opposite bound.
     */
    void setCpuTime(final long minCpu, final long maxCpu) {
        m_nMinCpuTime = minCpu;
        m_nMaxCpuTime = maxCpu;
    }

    /**
     * Rejects an end time strictly before the current start time; equal times pass because
     * Date.before is strict, and no check runs while the start time is null.
     */
    void setEndTime(final Date nEndTime) throws UserException {
        m_endTime = nEndTime;
        if ((m_startTime != null) && (m_endTime.before(m_startTime))) {
            SiebelDateFormat fmt = new SiebelDateFormat();
            String errmsg = Intl.getCMSString("CMS_PERF_FILTER_SETTIME2_ERROR",
                    fmt.format(m_endTime));
            String logmsg = Intl.getLogString(Intl.CMS, "CMS_PERF_FILTER_SETTIME1_ERROR",
                    fmt.format(m_startTime), fmt.format(m_endTime));
            logger.warn(logmsg);
            throw new PerfProxyUserException(errmsg);
        }
    }

    void setFilertServer(final String nFilterServer) {
        if (nFilterServer != null)
            m_strFilterServer = nFilterServer;
    }

    /**
     * Setting only a maximum resets the minimum to -1, giving an open "at most" bound; the other
     * setMax and setMin methods below follow the same pattern.
     */
    void setMaxCpuTime(final long nMilliSecs) {
        m_nMaxCpuTime = nMilliSecs;
        m_nMinCpuTime = -1L;
    }

    void setMaxMemory(final long nMemory) {
        m_nMaxMemory = nMemory;
        m_nMinMemory = -1L;
    }

    void setMaxPctCpu(final long nPctCpu) {
        m_nMaxPctCpu = nPctCpu;
        m_nMinPctCpu = -1L;
    }

    void setMaxResponseTime(final long nMilliSecs) {
        m_nMaxResponseTime = nMilliSecs;
        m_nMinResponseTime = -1L;
    }

    void setMemory(final long fromMem, final long toMem) {
        m_nMinMemory = fromMem;
        m_nMaxMemory = toMem;
    }

    void setMinCpuTime(final long nMilliSecs) {
        m_nMinCpuTime = nMilliSecs;
        m_nMaxCpuTime = -1L;
    }

    void setMinMemory(final long nMemory) {
        m_nMinMemory = nMemory;
        m_nMaxMemory = -1L;
    }

    void setMinPctCpu(final long nPctCpu) {
        m_nMinPctCpu = nPctCpu;
        m_nMaxPctCpu = -1L;
    }

    void setMinResponseTime(final long nMilliSecs) {
        m_nMinResponseTime = nMilliSecs;
        m_nMaxResponseTime = -1L;
    }

    void setPctCpu(final long fromCpu, final long toCpu) {
        m_nMinPctCpu = fromCpu;
        m_nMaxPctCpu = toCpu;
    }

    /**
     * Picks the bound type from the first character. A label starting with '<' drops three
     * characters and sets only the maximum, e.g. "<= 500" gives max 500, min -1. One starting with
     * '>' drops two, e.g. "> 200" gives min 200, max -1. Anything else is split on '~', e.g.
     * "100~300" gives min 100, max 300. An empty label, a missing second part or non-numeric text
     * throws.
     */
    void setCpuFromLabel(final String strRange) throws Exception {
        String temp = null;
        if (strRange.charAt(0) == '<') {
            temp = strRange.substring(3);
            setMaxCpuTime(Long.parseLong(temp.trim()));
        } else if (strRange.charAt(0) == '>') {
            temp = strRange.substring(2);
            setMinCpuTime(Long.parseLong(temp.trim()));
        } else {
            final String[] ab = strRange.split("~");
            setCpuTime(Long.parseLong(ab[0].trim()), Long.parseLong(ab[1].trim()));
        }
    }

    void setResponseTime(final long minRT, final long maxRT) {
        m_nMaxResponseTime = maxRT;
        m_nMinResponseTime = minRT;
    }

    /**
     * True when any of the eight min/max bounds differs from -1; the time window and string keys
     * do not count.
     */
    public boolean isRangeFilter() {
        return (this.m_nMinResponseTime != -1L) || (this.m_nMaxResponseTime != -1L)
                || (this.m_nMinCpuTime != -1L) || (this.m_nMaxCpuTime != -1L)
                || (this.m_nMinPctCpu != -1L) || (this.m_nMaxPctCpu != -1L)
                || (this.m_nMinMemory != -1L) || (this.m_nMaxMemory != -1L);
    }

    /**
     * Same label format as setCpuFromLabel, applied to response time: '<' sets only the maximum,
     * '>' only the minimum, and "a~b" both.
     */
    void setRespTimeFromLabel(final String strRange) throws Exception {
        String temp = null;
        if (strRange.charAt(0) == '<') {
            temp = strRange.substring(3);
            setMaxResponseTime(Long.parseLong(temp));
        } else if (strRange.charAt(0) == '>') {
            temp = strRange.substring(2);
            setMinResponseTime(Long.parseLong(temp.trim()));
        } else {
            final String[] ab = strRange.split("~");
            setResponseTime(Long.parseLong(ab[0].trim()), Long.parseLong(ab[1].trim()));
        }
    }

    void setSarmId(final String nId) {
        if (nId != null)
            m_strSarmId = nId;
    }

    /**
     * Rejects null or empty names; a name of only spaces is accepted.
     */
    public void setServer(final String nServer) throws UserException {
        if (nServer == null || nServer.length() == 0) {
            String errmsg = Intl.getCMSString("CMS_PERF_FILTER_SETSRVR_ERROR");
            String logmsg = Intl.getLogString(Intl.CMS, "CMS_PERF_FILTER_SETSRVR_ERROR");
            logger.warn(logmsg);
            throw new PerfProxyUserException(errmsg);
        }
        this.m_strServer = nServer;
    }

    /**
     * Counterpart of setEndTime: fails when the stored end time is before the new start time; with
     * no end time stored, any start is accepted.
     */
    void setStartTime(final Date nStartTime) throws UserException {
        m_startTime = nStartTime;
        if ((m_endTime != null) && (m_endTime.before(m_startTime))) {
            SiebelDateFormat fmt = new SiebelDateFormat();
            String errmsg = Intl.getCMSString("CMS_PERF_FILTER_SETTIME2_ERROR",
                    fmt.format(m_startTime));
            String logmsg = Intl.getLogString(Intl.CMS, "CMS_PERF_FILTER_SETTIME1_ERROR",
                    fmt.format(m_startTime), fmt.format(m_endTime));
            logger.warn(logmsg);
            throw new PerfProxyUserException(errmsg);
        }
    }

    void setSubArea(final String nAreaInfo) {
        if (nAreaInfo != null)
            m_strSubArea = nAreaInfo;
    }

    /**
     * Checks the pair before storing anything, so on failure both old times stay in place; a null
     * on either side skips the check.
     */
    public void setTime(final Date nStartTime, final Date nEndTime) throws UserException {
        if ((nEndTime != null) && (nStartTime != null) && (nEndTime.before(nStartTime))) {
            SiebelDateFormat fmt = new SiebelDateFormat();
            String errmsg = Intl.getCMSString("CMS_PERF_FILTER_SETTIME2_ERROR",
                    fmt.format(nStartTime));
            String logmsg = Intl.getLogString(Intl.CMS, "CMS_PERF_FILTER_SETTIME1_ERROR",
                    fmt.format(nStartTime), fmt.format(nEndTime));
            logger.warn(logmsg);
            throw new PerfProxyUserException(errmsg);
        }
        m_startTime = nStartTime;
        m_endTime = nEndTime;
    }

    public void setUserName(final String nUserName) {
        if (nUserName != null)
            m_strUser = nUserName;
    }

    public int getProcId() {
        return m_nProcId;
    }

    public void setProcId(int m_nProcId) {
        this.m_nProcId = m_nProcId;
    }

    public int getTaskId() {
        return m_nTaskId;
    }

    public void setTaskId(int m_nTaskId) {
        this.m_nTaskId = m_nTaskId;
    }

    public String getFile() {
        return m_file;
    }

    public void setFile(String m_file) {
        this.m_file = m_file;
    }

}
