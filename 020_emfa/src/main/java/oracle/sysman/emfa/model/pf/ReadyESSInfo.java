/*
 * Holds one row of ready-job data for a job definition within a product: the job names, the
 * product target, a ready-job count and a gauge length. A comparator orders rows by that count.
 * The count is stored twice, once as display text and once as the int that the comparator reads.
 */
package oracle.sysman.emfa.model.pf;

import java.util.Comparator;

public class ReadyESSInfo
{
    private String m_jobDefn;

    private String m_simpleJobDefn;
    private String m_productDisplayName;
    private String m_productTgtName;
    private String m_productTgtType;
    private String m_readyJobs;
    private int    m_readyJobsNum;
    private int    m_gaugeLength;

    /**
     * The readyJobs int is stored in two fields: as text in m_readyJobs and as the number in
     * m_readyJobsNum. For example, 42 becomes "42" and 42.
     */
    public ReadyESSInfo(String jobDefn, String simpleJobDefn, String productDisplayName, String productTgtName,
            String productTgtType, int readyJobs, int gaugeLength)
    {
        m_jobDefn = jobDefn;
        m_simpleJobDefn = simpleJobDefn;
        m_productDisplayName = productDisplayName;
        m_productTgtName = productTgtName;
        m_productTgtType = productTgtType;
        m_readyJobs = Integer.toString(readyJobs);
        m_readyJobsNum = readyJobs;
        m_gaugeLength = gaugeLength;
    }

    public void setJobDefn(String m_jobDefn)
    {
        this.m_jobDefn = m_jobDefn;
    }

    public String getJobDefn()
    {
        return m_jobDefn;
    }

    public void setSimpleJobDefn(String simpleJobDefn)
    {
        this.m_simpleJobDefn = simpleJobDefn;
    }

    public String getSimpleJobDefn()
    {
        return m_simpleJobDefn;
    }

    public void setProductDisplayName(String productDisplayName)
    {
        this.m_productDisplayName = productDisplayName;
    }

    public String getProductDisplayName()
    {
        return m_productDisplayName;
    }

    /**
     * Only the text form changes here. getReadyJobsNum, and so the sort order, keeps the value
     * given to the constructor.
     */
    public void setReadyJobs(String m_readyJobs)
    {
        this.m_readyJobs = m_readyJobs;
    }

    public String getReadyJobs()
    {
        return m_readyJobs;
    }
    
    public int getReadyJobsNum()
    {
        return m_readyJobsNum;
    }

    public void setGaugeLength(int m_gaugeLength)
    {
        this.m_gaugeLength = m_gaugeLength;
    }

    public int getGaugeLength()
    {
        return m_gaugeLength;
    }

    public void setProductTgtName(String m_productTgtName)
    {
        this.m_productTgtName = m_productTgtName;
    }

    public String getProductTgtName()
    {
        return m_productTgtName;
    }

    public void setProductTgtType(String m_productType)
    {
        this.m_productTgtType = m_productType;
    }

    public String getProductTgtType()
    {
        return m_productTgtType;
    }

    /**
     * Sorts in descending order by the ready-job count, so rows with more ready jobs come first.
     */
    public static final Comparator<ReadyESSInfo> COMPARE_BY_READY_JOBS_NUM = new Comparator<ReadyESSInfo>()
    {
        @Override
        public int compare(ReadyESSInfo o1, ReadyESSInfo o2)
        {
            return ReadyESSInfo.compareByReadyJobsNum(o1, o2);
        }
    };
    
    // descending by number of ready jobs
    private static int compareByReadyJobsNum(ReadyESSInfo o1, ReadyESSInfo o2)
    {
        // Subtracting o1 from o2 gives a descending order. For o1=5 and o2=12 the result is 7,
        // which is positive, so o2 sorts before o1.
        return o2.getReadyJobsNum() - o1.getReadyJobsNum(); 
    }
}
