/*
 * Holds one aggregated performance row: area, subarea, user, call count, and response time, CPU
 * and memory totals and averages. Package-private setters take raw strings, parse them and wrap
 * any NumberFormatException in a PerfProxySystemException with a localized message. Response and
 * CPU values are parsed as floats and truncated, while memory values are parsed as whole numbers
 * and rounded to PerformanceProxyImpl's memory unit. Server and component names come from the
 * filter held by the PerfData base, not from fields here. toString and printLabels emit matching
 * comma-separated columns, led by whatever getDescription returns.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.util.Intl;

/**
 * One aggregated row of response time, CPU and memory figures. Empty text fields read back as
 * "&nbsp;" so a blank cell still renders in HTML.
 */
public abstract class AggregationData extends PerfData 
{
    /**
     * Returned by getDescription; a subclass overrides that method (as AreaAggregationData does)
     * rather than this private field, so the first CSV column names the subclass.
     */
    private static String s_description = "Aggregation Data"; 
  
    /**
     * AreaAggregationData sets 1 for an area row and 2 for a subarea row; it stays 0 when no depth
     * is read.
     */
    int m_nDepth = 0;
    String m_strArea = "";
    String m_strSubArea = "";
    String m_strUserName = "";
    String m_compName = "";
    /**
     * Numeric fields stay 0 when their setter is never called, for example when a raw row is too
     * short to reach that column.
     */
    long m_nCount = 0;
    long m_nTotalResponseTime = 0;
    long m_nAverageResponseTime = 0;
    long m_nTotalCpuTime = 0;
    long m_nAverageCpuTime = 0;
    long m_nTotalMemory = 0;
    long m_nAverageMemory = 0; 
    
    /**
     * Header for toString, with the same eleven columns in the same order; depth, server,
     * component and compName appear in neither line.
     */
    public String printLabels() 
    {
        return getDescription() + ",Area,SubArea,UserName,Count,TotalRT,AvfRT,TotalCpu," 
            + "AvgCpu,TotalMemory,AvgMemory"; 
    }

    public String toString() 
    {
        // Text columns go through the display getters, so an empty area shows as "&nbsp;" in this
        // CSV line as well.
        return getDescription() + "," + getArea() + "," + getSubArea() + "," + getUserName() 
            + "," + getCount() + "," + getTotalResponseTime() + "," + getAverageResponseTime() 
            + "," + getTotalCpuTime() + "," + getAverageCpuTime() + "," + getTotalMemory() 
            + "," + getAverageMemory(); 
    }
    
    public String getArea() 
    {
        if (m_strArea.length() > 0 ) 
        {
            return m_strArea;
        } else {
            return ("&nbsp;");   
        }
    }
        
    /**
     * Returns the raw area, which may be empty, where getArea would give "&nbsp;" instead.
     */
    String getAreaprivate() 
    {
        return m_strArea;
    }
    
    public String getSubArea() 
    {
        if (m_strSubArea.length() > 0 ) 
        {
            return m_strSubArea;
        } else {
            return ("&nbsp;");   
        }
    }
                
    public String getUserName() 
    {
        if (m_strUserName.length() > 0 ) 
        {
            return m_strUserName;
        } else {
            return ("&nbsp;");   
        }
    }
    
    String getUserNameprivate()
    {
        return m_strUserName;
    }
    
    public long getCount()
    {
        return m_nCount;
    }
    
    public long getTotalResponseTime()
    {
        return m_nTotalResponseTime;
    }
    
    public long getAverageResponseTime()
    {
        return m_nAverageResponseTime;
    }
    
    public long getTotalCpuTime()
    {
        return m_nTotalCpuTime;
    }
    
    public long getAverageCpuTime()
    {
        return m_nAverageCpuTime;
    }
    
    public long getTotalMemory()
    {
        return m_nTotalMemory;
    }
    
    public long getAverageMemory()
    {
        return m_nAverageMemory;
    }
    
    public String getServerName()
    {
        // Calls getServer on m_Filter, so a filter must be assigned before this getter is used.
        if (m_Filter.getServer().length() > 0 ) 
        {
            return m_Filter.getServer();
        } else {
            return ("&nbsp;");   
        }
    }
    
    public String getComponentName()
    {
        if (m_Filter.getComponent().length() > 0 ) 
        {
            return m_Filter.getComponent();
        } else {
            return ("&nbsp;");   
        }
    }
    
    public int getDepth()
    {
        return m_nDepth;
    }
      
    String getDescription() 
    {
        return s_description;
    }
    
    void setDepth(final int depth) 
    {
        m_nDepth = depth;
    }
    
    void setArea(final String area) 
    {
        // A null argument keeps the previous value, so these setters never store null.
        if ( area != null ) m_strArea = area;
    }
    
    void setSubArea(final String subArea) 
    {
        if ( subArea != null ) m_strSubArea = subArea;
    }
    
    void setUserName(final String userName) 
    {
        if ( userName != null ) m_strUserName = userName;
    }
    
    void setCount(final long count)
    {
        m_nCount = count;
    }
    
    void setCount(final String count) throws PerfProxySystemException
    {
        try {
            // Only whole numbers are accepted: "12" parses, while "12.0" or a null string fails
            // and is rethrown as PerfProxySystemException.
            m_nCount = Long.parseLong(count);
        }
        catch (NumberFormatException nfe)
        {
            throw new PerfProxySystemException(Intl.getCMSString(
                "CMS_PERF_NFE_WARN", "Count" + count));
        }
    }
    
    void setTotalResponseTime(final String trt) throws PerfProxySystemException
    {
        try {
            // Parses as float and truncates toward zero, so "12.9" becomes 12 and "-0.7" becomes
            // 0; a null string makes Float.valueOf throw NullPointerException, which this catch
            // does not cover.
            m_nTotalResponseTime = (Float.valueOf(trt)).longValue();
        }
        catch (NumberFormatException nfe)
        {
            throw new PerfProxySystemException(Intl.getCMSString(
                "CMS_PERF_NFE_WARN", "Total Response Time" + trt));
        }
        
    }
    
    void setAverageResponseTime(final String art) throws PerfProxySystemException
    {
        try {
            m_nAverageResponseTime = (Float.valueOf(art)).longValue();
        }
        catch (NumberFormatException nfe)
        {
            throw new PerfProxySystemException(Intl.getCMSString(
                "CMS_PERF_NFE_WARN", "Average Response Time" + art));
        }
    
    }
    
    void setTotalCpuTime(final String tct) throws PerfProxySystemException
    {
        try {
            // Going through float limits precision to about seven digits, so "16777217" is stored
            // as 16777216.
            m_nTotalCpuTime = (Float.valueOf(tct)).longValue();
        }
        catch (NumberFormatException nfe)
        {
            throw new PerfProxySystemException(Intl.getCMSString(
                "CMS_PERF_NFE_WARN", "Total CPU Time" + tct));
        }
    }
    
    void setAverageCpuTime(final String act) throws PerfProxySystemException
    {
        try {
            m_nAverageCpuTime = (Float.valueOf(act)).longValue();
        }
        catch (NumberFormatException nfe)
        {
            throw new PerfProxySystemException(Intl.getCMSString(
                "CMS_PERF_NFE_WARN", "Average CPU Time" + act));
        }
          
    }
    
    void setTotalMemory(final String tmem) throws PerfProxySystemException
    {
        try {
            // Adding half a unit before the integer division rounds to the nearest unit rather
            // than truncating; with a unit of 1000 and a half of 500, 1499 gives 1 and 1500 gives
            // 2.
            m_nTotalMemory = ((Long.parseLong(tmem)) 
        	  + PerformanceProxyImpl.s_nHalfMemoryUnit) / 
                PerformanceProxyImpl.s_nMemoryUnit;
        }
        catch (NumberFormatException nfe)
        {
            throw new PerfProxySystemException(Intl.getCMSString(
                "CMS_PERF_NFE_WARN", "Total Memory" + tmem));
        }
            
    }
    
    void setAverageMemory(final String amem) throws PerfProxySystemException
    {
        try {
            m_nAverageMemory = ((Long.parseLong(amem)) 
        	  + PerformanceProxyImpl.s_nHalfMemoryUnit) / 
                PerformanceProxyImpl.s_nMemoryUnit;
        }
        catch (NumberFormatException nfe)
        {
            throw new PerfProxySystemException(Intl.getCMSString(
                "CMS_PERF_NFE_WARN", "Average Memory" + amem));
        }
            
    }
    
    /**
     * Component name held on the row itself, "" by default and returned raw, unlike
     * getComponentName, which reads the filter and substitutes "&nbsp;".
     */
    public String getCompName()
    {
        return m_compName;
    }
    
    public void setCompName(final String name)
    {
    	if(name != null) {
    		m_compName = name;
    	}
    }
}
