/*
 * Holds one SARM request record parsed from a row of split CSV columns, with helpers that order,
 * combine and group such records. setData picks a column layout by row width and sends each column
 * to a typed setter. The setters parse numbers, round memory to units and derive the process id
 * from the SARM id. merge sums one record's times and memory into another, mergeSort interleaves
 * two time-sorted arrays, and compress groups records by area, sub area and instance and merges
 * each group into its first member.
 */
package oracle.sysman.siebel.management.performance;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.siebel.management.util.Intl;

public class RequestData extends PerfData {

	/**
	 * These are setter ids, matched in the setData switch and used as the first value of each
	 * conversion row; they are not column positions.
	 */
	static final int C_Req_SarmId = 0;
	static final int C_Req_Area = 1;
	static final int C_Req_User = 3;
	static final int C_Req_SubArea = 2;
	static final int C_Req_Resp = 4;
	static final int C_Req_CPU = 5;
	static final int C_Req_Mem = 6;
	static final int C_Req_TaskId = 7;
	static final int C_Req_ThreadId = 8;
	static final int C_Req_StartTime = 9;
	static final int C_Req_Instace = 10;
	static final int C_Req_DHdrId = 11;
	static final int C_Req_PctCPU = 12;
	
	
	static final int C_Req_SrvrName = 13;
	static final int C_Req_CompName = 14;	
	static final int C_Req_HostName = 15;
	static final int C_Req_FileName = 16;
	static final int C_Req_SelfResp = 17;
	static final int C_Req_SelfCPU = 18;
	static final int C_Req_SelfMem = 19;	

        // each row: setter id, column in the raw data, value kind
        static final int[][] s_Convert = { 
				{C_Req_SarmId, 4, 0},
				{C_Req_Area, 11, 0},
				{C_Req_SubArea, 12, 0},
				{C_Req_User, 31, 0},
				{C_Req_Resp, 14, 1},
				{C_Req_CPU, 17, 2},
				{C_Req_Mem, 18, 2},
				{C_Req_TaskId, 8, 1},
				{C_Req_ThreadId, 7, 1},
				{C_Req_StartTime, 1, 4},
				{C_Req_Instace, 27, 0},
				{C_Req_DHdrId, 0, 1},
				{C_Req_PctCPU, 16, 1},
				{C_Req_SrvrName, 42, 0},
				{C_Req_CompName, 43, 0},
				{C_Req_HostName, 41, 0},
				{C_Req_FileName, 44, 0},
				{C_Req_SelfResp, 19, 1},
				{C_Req_SelfCPU, 20, 2},
				{C_Req_SelfMem, 21, 2}
		};
	/**
	 * Rows with at least this many columns use s_Convert, and shorter rows use s_Convert78. The
	 * highest column s_Convert reads is 44, so a row needs 45 columns for that layout.
	 */
	static final int s_ConvertMax = 45;
    // column layout for rows with fewer columns
   static final int[][] s_Convert78 = { 
 				{C_Req_SarmId, 4, 0},
				{C_Req_Area, 11, 0},
				{C_Req_SubArea, 12, 0},
				{C_Req_User, 29, 0},
				{C_Req_Resp, 14, 1},
				{C_Req_CPU, 17, 2},
				{C_Req_Mem, 18, 2},
				{C_Req_TaskId, 8, 1},
				{C_Req_ThreadId, 7, 1},
				{C_Req_StartTime, 1, 4},
				{C_Req_Instace, 25, 0},
				{C_Req_DHdrId, 0, 1},
				{C_Req_PctCPU, 16, 1},
				{C_Req_SrvrName, 40, 0},
				{C_Req_CompName, 41, 0},
				{C_Req_HostName, 39, 0},
				{C_Req_FileName, 42, 0},
				{C_Req_SelfResp, 19, 1},
				{C_Req_SelfCPU, 20, 2},
				{C_Req_SelfMem, 21, 2}
                };
	private static String s_description = "SARM Request Data";
	private HeaderData m_Header = null;
	private String m_nDHdrId = "";
	private long m_nCpuTime = 0;
	private long m_nPctCPU = 0;

	private long m_nMemory = 0;
	private long m_nResponseTime = 0;
	/**
	 * Only setTotalResponseTime sets this; setData leaves it at 0, and merge adds the other
	 * record's total.
	 */
	private long m_nTotalResponseTime = 0;
	/**
	 * Derived from the SARM id by setSarmId rather than read from a column of its own.
	 */
	private long m_nProcId = 0;
	private long m_nTaskId = 0;
	private long m_nThreadId = 0;
	/**
	 * Starts at 1 because a record counts itself. merge adds one per absorbed record, so after
	 * compress it equals the group size.
	 */
	private long m_nCount = 1;
	private long m_nSelfResponseTime = 0;
	private long m_nSelfCpuTime = 0;
	private long m_nSelfMemory = 0;	
	/**
	 * String fields default to "&nbsp;", and the setters keep that default when given null or
	 * empty input.
	 */
	private Date m_StartTime = PerformanceProxyImpl.s_DefaultDate;
	private String m_strArea = "&nbsp;";
	private String m_strInstance = "&nbsp;";
	private String m_strSarmId = "&nbsp;";
	private String m_strSubArea = "&nbsp;";
	private String m_strUserName = "&nbsp;";
	private String m_strSrvrName = "&nbsp;";
	private String m_strCompName = "&nbsp;";
	private String m_strHostName = "&nbsp;";
	private String m_strFileName = "&nbsp;";	
	

	RequestData() {
	}

	/**
	 * setData runs first, so a malformed row throws before the header and filter are attached.
	 */
	RequestData(String[] rawData, Filter filter, HeaderData header) throws Exception {
		setData(rawData);
		setHeader(header);
		setFilter(filter);
	}

	public String getArea() {
		return m_strArea;
	}
	public String getComponentName()
	{
		return m_strCompName;
	}

	public long getCpuTime() {
		return m_nCpuTime;
	}
	public long getSelfCpuTime() {
		return m_nSelfCpuTime;
	}	

	public long getPctCPU() {
		return m_nPctCPU;
	}	
	
	String getDescription() {
		return s_description;
	}
	public String getFileName(){
		return m_strFileName;
	}
	Filter getFilter() {
		return m_Filter;
	}
	public String getHostName(){
		return m_strHostName;
	}
	public String getInstance() {
		return m_strInstance;
	}
	public long getMemory() {
		return m_nMemory;
	}
	public long getSelfMemory() {
		return m_nSelfMemory;
	}
	public long getProcessId() {
		return m_nProcId;
	}
	public String getRequestId() {
		return m_strSarmId;
	}
	public long getResponseTime() {
		return m_nResponseTime;
	}
	public long getSelfResponseTime() {
		return m_nSelfResponseTime;
	}
	
	public long getTotalResponseTime() {
		return m_nTotalResponseTime;
	}
	public String getSarmId() {
		return m_strSarmId;
	}
	public String getServerName(){
		return m_strSrvrName;
	}
	public Date getStartTime() {
		return m_StartTime;
	}
	public String getSubArea() {
		return m_strSubArea;
	}

	public long getTaskId() {
		return m_nTaskId;
	}
	public long getThreadId() {
		return m_nThreadId;
	}	
	public long getCount()
	{
		return m_nCount;
	}
	public String getUserName() {
		return m_strUserName;
	}

	public String printLabels() {
		return getDescription() + ",Dynamic HeaderID,SarmId,Area,SubArea,UserName,"
				+ "StartTime,ResponsTime,CPU,%CPU,Memory,Instance,TaskId,ThreadId,ProcId,HostName,SrvrName,CompName,FileName";
	}

	String getDHdrId(){
		return m_nDHdrId;
	}

	HeaderData getHeader() {
		return m_Header;
	}

	void setDHdrId(String n){
		m_nDHdrId = n;
		
	}

	void setPctCPU(long n){
		m_nPctCPU = n;
	}	
	
	/**
	 * Long.parseLong rejects decimals, so "12.5" throws. The message is the value appended
	 * directly to the label.
	 */
	void setPctCPU(String n) throws PerfProxySystemException{
		try{
			m_nPctCPU = Long.parseLong(n);
		}catch(NumberFormatException nfe){
			throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN", "Percent CPU" + n));
		}
	}

	void setArea(String area) {
		if (area != null && area.length() > 0) {
			m_strArea = area;
		}
	}	
	void setCpuTime(long cpuTime) {
		m_nCpuTime = cpuTime;
	}
	void setSelfCpuTime(long cpuTime) {
		m_nSelfCpuTime = cpuTime;
	}	
	void setCpuTime(String cpuTime) throws PerfProxySystemException {
		try {
			// Parsing goes through float, so the fraction is truncated ("12.7" gives 12) and
			// integers above 2^24 may round to the nearest float.
			m_nCpuTime = Float.valueOf(cpuTime).longValue();
		} catch (NumberFormatException nfe) {
			throw new PerfProxySystemException(
					Intl.getCMSString("CMS_PERF_NFE_WARN", "CPU Time"));
		}
	}
	void setSelfCpuTime(String cpuTime) throws PerfProxySystemException {
		try {
			m_nSelfCpuTime = Float.valueOf(cpuTime).longValue();
		} catch (NumberFormatException nfe) {
			throw new PerfProxySystemException(
					Intl.getCMSString("CMS_PERF_NFE_WARN", "SelfCPU Time"));
		}
	}	

	/**
	 * Setters run in table order. The first failure stops the loop, and fields set before it keep
	 * their new values.
	 */
	void setData(String[] rawData) throws Exception {
		int cmd, col;
		int[][] convertBase;	

		// s_Convert78 reads the user, instance, server, component, host and file names two columns
		// lower than s_Convert does, so its highest column is 42. A row with fewer than 43 columns
		// throws ArrayIndexOutOfBoundsException.
		if (rawData.length >= s_ConvertMax)
		{
			convertBase = s_Convert;
		}
		else
		{
			convertBase = s_Convert78;
		}

		for (int i=0; i<convertBase.length; i++) {
			cmd = convertBase[i][0];
			col = convertBase[i][1];
			switch (cmd)
			{
			case C_Req_SarmId:
				setSarmId(rawData[col]);
				break;
			case C_Req_Area:
				setArea(rawData[col]);
				break;
			case C_Req_SubArea:
				setSubArea(rawData[col]);
				break;
			case C_Req_User:
				setUserName(rawData[col]);
				break;
			case C_Req_Resp:
				setResponseTime(rawData[col]);
				break;
			case C_Req_CPU:
				setCpuTime(rawData[col]);
				break;
			case C_Req_Mem:
				setMemory(rawData[col]);
				break;
			case C_Req_TaskId:
				setTaskId(rawData[col]);
				break;
			case C_Req_ThreadId:
				setThreadId(rawData[col]);
				break;
			case C_Req_StartTime:
				setStartTime(rawData[col]);
				break;
			case C_Req_Instace:
				setInstance(rawData[col]);
				break;
			case C_Req_DHdrId:
				setDHdrId(rawData[col]);
				break;
			case C_Req_PctCPU:
				setPctCPU(rawData[col]);
				break;
			case C_Req_SrvrName:
				setServerName(rawData[col]);
				break;
			case C_Req_CompName:
				setCompName(rawData[col]);
				break;
			case C_Req_HostName:
				setHostName(rawData[col]);
				break;
			case C_Req_FileName:
			    setFileName(rawData[col]);
				break;
			case C_Req_SelfResp:
			    setSelfResponseTime(rawData[col]);
				break;
			case C_Req_SelfCPU:
			    setSelfCpuTime(rawData[col]);
				break;
			case C_Req_SelfMem:
			    setSelfMemory(rawData[col]);
				break;				
			
			}
		}
	}
	
	void setFilter(Filter filter) {
		m_Filter = filter;
	}

	void setHeader(HeaderData header) {
		m_Header = header;
	}
	void setInstance(String instance) {
		if (instance != null && instance.length() > 0) {
			m_strInstance = instance;
		}
	}
	void setMemory(long memory) {
		m_nMemory = memory;
	}
	void setMemory(String memory) throws PerfProxySystemException {
		try {
			// Rounds to the nearest memory unit by adding half a unit before the integer division.
			// With a unit of 1024 and a half of 512, 1536 gives (1536+512)/1024 = 2, and 1535
			// gives 1.
			m_nMemory = (Long.parseLong(memory) + PerformanceProxyImpl.s_nHalfMemoryUnit)
					/ PerformanceProxyImpl.s_nMemoryUnit;
		} catch (NumberFormatException nfe) {
			throw new PerfProxySystemException(
					Intl.getCMSString("CMS_PERF_NFE_WARN", "Memory" + memory));
		}
	}
	void setSelfMemory(String memory) throws PerfProxySystemException {
		// Uses the same half-unit rounding as setMemory.
		try {
			m_nSelfMemory = (Long.parseLong(memory) + PerformanceProxyImpl.s_nHalfMemoryUnit)
					/ PerformanceProxyImpl.s_nMemoryUnit;
		} catch (NumberFormatException nfe) {
			throw new PerfProxySystemException(
					Intl.getCMSString("CMS_PERF_NFE_WARN", "SelfMemory" + memory));
		}
	}	
	void setResponseTime(long responseTime) {
		m_nResponseTime = responseTime;
	}
	void setSelfResponseTime(long responseTime) {
		m_nSelfResponseTime = responseTime;
	}	
	void setResponseTime(String responseTime) throws PerfProxySystemException {
		try {
			m_nResponseTime = Float.valueOf(responseTime).longValue();
		} catch (NumberFormatException nfe) {
			throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN",
					"Response Time" + responseTime));
		}
	}
	void setSelfResponseTime(String responseTime) throws PerfProxySystemException {
		try {
			m_nSelfResponseTime = Float.valueOf(responseTime).longValue();
		} catch (NumberFormatException nfe) {
			throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN",
					"SelfResponse Time" + responseTime));
		}
	}	
	
	void setTotalResponseTime(String responseTime) throws PerfProxySystemException {
		try {
			m_nTotalResponseTime = Float.valueOf(responseTime).longValue();
		} catch (NumberFormatException nfe) {
			throw new PerfProxySystemException(Intl.getCMSString("CMS_PERF_NFE_WARN",
					"Total Response Time" + responseTime));
		}
	}
	/**
	 * The process id is the text between the first and second dots, so "12.345.6" gives 345. The
	 * id is stored before the check, so it stays set when the check throws. Null or empty input
	 * changes neither field.
	 */
	void setSarmId(String id) throws Exception {
		if (id != null && id.length() > 0) {
			m_strSarmId = id;
			try {
				int left = m_strSarmId.indexOf(".");
				int right = m_strSarmId.indexOf(".", left + 1);
				// left <= 0 catches a missing dot or a dot at the start. right <= left catches a
				// missing second dot, since indexOf returns -1. Adjacent dots pass here but give
				// an empty substring, which then fails parsing.
				if (left <= 0 || right <= left) {
					throw new Exception("CMS_PERF_NFE_WARN" + "Process ID" + id);
				}
				m_nProcId = Long
						.parseLong(m_strSarmId.substring(left + 1, right));
			} catch (NumberFormatException nfe) {
				throw new PerfProxySystemException("CMS_PERF_NFE_WARN" + "Process ID"
						+ id);
			}
		}
	}

	void setStartTime(long startTime) {
		m_StartTime = new Date(startTime);
	}
	
	void setStartTime(String startTime) throws Exception {
		try {
			// Parsed with the shared s_DateFormat. A ParseException is rethrown as a plain
			// Exception that carries the input.
			m_StartTime = PerformanceProxyImpl.s_DateFormat.parse(startTime);
		} catch (ParseException e) {
			throw new Exception("CMS_PERF_PARSE_DATE_WARN" + startTime
					+ "PERF.RequestData.setStartTime");
		}
	}
	void setSubArea(String subArea) {
		if (subArea != null && subArea.length() > 0) {
			m_strSubArea = subArea;
		}
	}
	void setTaskId(long taskId) {
		m_nTaskId = taskId;
	}
	void setTaskId(String taskId) throws Exception {
		try {
			// Failure is thrown as a plain Exception, not as the PerfProxySystemException the time
			// and memory setters use.
			m_nTaskId = Long.parseLong(taskId);
		} catch (NumberFormatException nfe) {
			throw new Exception("CMS_PERF_NFE_WARN" + "Task ID" + taskId);
		}
	}
	void setThreadId(long threadId) {
		m_nThreadId = threadId;
	}
	void setThreadId(String threadId) throws Exception {
		try {
			m_nThreadId = Long.parseLong(threadId);
		} catch (NumberFormatException nfe) {
			throw new Exception("CMS_PERF_NFE_WARN" + "Thread ID" + threadId);
		}
	}
	void setUserName(String userName) {
		if (userName != null && userName.length() > 0) {
			m_strUserName = userName;
		}
	}
	
	void setHostName(String val){
		if(val!= null && val.length()>0){
			m_strHostName = val;
		}
	}
	
	void setServerName(String val){
		if(val!= null && val.length()>0){
			m_strSrvrName= val;
		}
	}
	
	void setCompName(String val){
		if(val!= null && val.length()>0){
			m_strCompName= val;
		}
	}
	
	void setFileName(String val){
		if(val!= null && val.length()>0){
			m_strFileName= val;
		}
	}

	
	public String toString() {
		// Columns follow the same order as printLabels. The start time is printed with
		// Date.toString rather than s_DateFormat, and values are not quoted.
		StringBuffer str = new StringBuffer(getDescription()).append(',').append(
				getDHdrId()).append(',').append(getSarmId()).append(',').append(
				getArea()).append(',').append(getSubArea()).append(',').append(
				getUserName()).append(',').append(getStartTime().toString())
				.append(',').append(getResponseTime()).append(',').append(
						getCpuTime()).append(',').append(getPctCPU()).append(',').append(
						getMemory()).append(',').append(getInstance()).append(',').append(getTaskId()).append(',').append(getThreadId()).append(',').append(getProcessId())
						.append(',').append(getHostName()).append(',').append(getServerName())
						.append(',').append(getComponentName()).append(',').append(getFileName())
						;
		return str.toString();

	}

	/**
	 * Orders by start time alone; records with equal times compare as 0.
	 */
	public int compareTo(RequestData other) {
		Date myDate = getStartTime();
		Date otherDate = other.getStartTime();
		return myDate.compareTo(otherDate);
	}

	// Adds the other request's figures to this one if area, sub area and instance match
	public boolean merge(RequestData other) {
		// Compares with equals on strings that default to "&nbsp;" rather than null, so records
		// with empty fields still match each other.
		if (!this.getArea().equals(other.getArea()))
			return false;
		if (!this.getSubArea().equals(other.getSubArea()))
			return false;
		if (!this.getInstance().equals(other.getInstance()))
			return false;
		// Percent CPU, ids, names and start time keep this record's values; only the sums below
		// change.
		m_nMemory += other.getMemory();
		m_nResponseTime += other.getResponseTime();
		m_nCpuTime += other.getCpuTime();
		m_nTotalResponseTime += other.getTotalResponseTime();	
		m_nSelfMemory += other.getSelfMemory();
		m_nSelfResponseTime += other.getSelfResponseTime();
		m_nSelfCpuTime += other.getSelfCpuTime();		
		m_nCount++;
		return true;
	}

	/**
	 * Merges two arrays that are each sorted by start time into one sorted array. On ties rd1's
	 * element goes first, so equal times keep their input order. For example, times [1,3] and
	 * [2,3] give 1, 2, 3 (rd1), 3 (rd2). Unsorted input gives unsorted output.
	 */
	public static RequestData[] mergeSort(RequestData[] rd1, RequestData[] rd2) {
		RequestData[] result = new RequestData[rd1.length + rd2.length];
		int c1 = 0, c2 = 0, cr = 0;
		// The loop runs until both arrays are used up, filling exactly rd1.length + rd2.length
		// slots.
		while (c1 < rd1.length || c2 < rd2.length) {
			if (c1 < rd1.length && c2 < rd2.length) {// both not ended
				if (rd1[c1].compareTo(rd2[c2]) <= 0) {
					result[cr++] = rd1[c1++];
				} else {
					result[cr++] = rd2[c2++];
				}
			} else {
				if (c1 < rd1.length) {
					result[cr++] = rd1[c1++];
				} else
					result[cr++] = rd2[c2++];
			}
		}
		return result;
	}
	/**
	 * Builds the grouping key from the same three fields merge checks, so a key hit always merges.
	 * The lengths of area and sub area are included, so different triples never share a key.
	 */
	private String getKey(){
		String area = getArea();
		String subarea = getSubArea();
		String instance = getInstance();
		if(area == null){
			area = "";
		}
		if(subarea == null){
			subarea = "";
		}
		if(instance == null){
			instance = "";
		}
		return area.length() + "_" + area + "_" + subarea.length() + "_" + subarea + "_" + instance;
	}
	/**
	 * Groups records by getKey in order of first appearance. The first record of each group
	 * becomes the base and later matches are merged into it, so the input objects are changed in
	 * place. For keys A, B, A the result is [A with count 2, B].
	 */
	public static RequestData[] compress(RequestData[] requests) {
		ArrayList result = new ArrayList();
		HashMap indexMap = new HashMap();
		
		int size = 0;
		for(int i = 0; i<requests.length; i++){
			RequestData current = requests[i];
			String key = current.getKey();
			Integer index = (Integer)indexMap.get(key);
			if(index == null){
				result.add(size, current);
				// size equals the list length here, so the add appends, and the stored index is
				// that position before size is incremented.
				indexMap.put(key, new Integer(size++));
			}
			else{
				RequestData base = (RequestData)result.get(index.intValue());
				base.merge(current);
			}
		}
	
		// The typed array argument makes toArray return a RequestData[] for the cast.
		return (RequestData[])result.toArray(new RequestData[0]);
	}
}
