/*
 * Holds one row of a top ESS request listing. A row carries the request id as number and text, two
 * job definition strings, product and family names and targets, the elapsed time in milliseconds
 * with its formatted text, a gauge length and the ESS target. The first two constructors fill the
 * product target fields at once. The third takes only a product code and leaves display names and
 * targets null until finishInit supplies them. COMPARE_BY_ELAPSED_TIME orders rows from longest to
 * shortest elapsed time.
 */
package oracle.sysman.emfa.model.pf;

import java.util.Comparator;

public class TopESSInfo
{
    /**
     * requestId must parse as a long, or Long.parseLong throws NumberFormatException; with this
     * constructor the family fields and the product code stay null.
     */
    public TopESSInfo(String requestId, String jobDefinitionLocation,
            String longJobDefinitionLocation, String productDisplayName,
            String productTgtName, String productTgtType,
            long elapsedTimeMillis, int gaugeLength, String essTgtName, String essTgtType)
    {
        m_reqId = Long.parseLong(requestId);
        m_strReqId = requestId;
        m_jobDefn = jobDefinitionLocation;
        // The long job definition location is what getSimpleJobDefn returns.
        m_simpleJobDefn = longJobDefinitionLocation;
        m_productDisplayName = productDisplayName;
        m_productTgtName = productTgtName;
        m_productTgtType = productTgtType;
        m_elapsedTimeMillis = elapsedTimeMillis;
        // The formatted text is derived once here; later setElapsedTimeMillis calls do not refresh
        // it.
        m_elapsedTime = ESSUtil.toDurationString(elapsedTimeMillis, true);
        m_gaugeLength = gaugeLength;
        
        m_essTgtName = essTgtName;
        m_essTgtType = essTgtType;
    }

    public TopESSInfo(String requestId, String jobDefinitionLocation, String longJobDefinitionLocation,
                String productDisplayName, String productTgtName, String productTgtType, long elapsedTimeMillis,
                int gaugeLength, String pfName, String pfType, String pfDisplayName,
                String essTgtName, String essTgtType)
    {
        m_reqId = Long.parseLong(requestId);
        m_strReqId = requestId;
        m_jobDefn = jobDefinitionLocation;
        m_simpleJobDefn = longJobDefinitionLocation;
        m_productDisplayName = productDisplayName;
        m_productTgtType = productTgtType;
        m_productTgtName = productTgtName;
        m_elapsedTimeMillis = elapsedTimeMillis;
        m_elapsedTime = ESSUtil.toDurationString(elapsedTimeMillis, true);
        m_gaugeLength = gaugeLength;
        m_pfName = pfName;
        m_pfType = pfType;
        // pfDisplayName is kept as the family display name; only m_productCode stays null with
        // this constructor.
        m_familyDisplayName = pfDisplayName;
        m_essTgtName = essTgtName;
        m_essTgtType = essTgtType;
    }
    
    /**
     * Rows built here know only their product code; finishInit must run before the product display
     * name, product target, family display name or ESS target name is read, or those return null.
     */
    public TopESSInfo(String requestId, String jobDefinitionLocation,
            String longJobDefinitionLocation, String productCode,
            long elapsedTimeMillis, int gaugeLength, String pfName, 
            String pfType, String essTgtType)
    {
        m_reqId = Long.parseLong(requestId);
        m_strReqId = requestId;
        m_jobDefn = jobDefinitionLocation;
        m_simpleJobDefn = longJobDefinitionLocation;
        m_productCode = productCode;
        m_elapsedTimeMillis = elapsedTimeMillis;
        m_elapsedTime = ESSUtil.toDurationString(elapsedTimeMillis, true);
        m_gaugeLength = gaugeLength;
        m_pfName = pfName;
        m_pfType = pfType;
        m_essTgtType = essTgtType;   
    }


    /**
     * Fills the fields the product-code constructor leaves null and leaves ids, code and times
     * alone; on rows from the other constructors it overwrites their values.
     */
    public void finishInit(String productDisplayName,
                            String productTgtName, String productTgtType,
                            String pfDisplayName, String essTgtName)
    {
        m_productDisplayName = productDisplayName;
        m_productTgtName = productTgtName;
        m_productTgtType = productTgtType;
        m_familyDisplayName = pfDisplayName;
        m_essTgtName = essTgtName;        
    }
    
    /**
     * Replaces only the numeric id; getStrReqId keeps the text given at construction, and null is
     * accepted here.
     */
    public void setReqId(Long reqId)
    {
        this.m_reqId = reqId;
    }

    public Long getReqId()
    {
        return m_reqId;
    }

    public void setJobDefn(String jobDefn)
    {
        this.m_jobDefn = jobDefn;
    }

    public String getJobDefn()
    {
        return m_jobDefn;
    }

    public void setSimpleJobDefn(String simpleJobDefn)
    {
        m_simpleJobDefn = simpleJobDefn;
    }

    public String getSimpleJobDefn()
    {
        return m_simpleJobDefn;
    }
    
    public void setElapsedTimeMillis(long elapsedTimeMillis)
    {
        this.m_elapsedTimeMillis = elapsedTimeMillis;
    }

    public long getElapsedTimeMillis()
    {
        return m_elapsedTimeMillis;
    }    

    public void setElapsedTime(String elapsedTime)
    {
        this.m_elapsedTime = elapsedTime;
    }

    public String getElapsedTime()
    {
        return m_elapsedTime;
    }

    public void setGaugeLength(int gaugeLength)
    {
        this.m_gaugeLength = gaugeLength;
    }

    public int getGaugeLength()
    {
        return m_gaugeLength;
    }

    public void setProductDisplayName(String productDisplayName)
    {
        this.m_productDisplayName = productDisplayName;
    }

    public String getProductDisplayName()
    {
        return m_productDisplayName;
    }

    public void setProductTgtName(String productTgtName)
    {
        this.m_productTgtName = productTgtName;
    }

    public String getProductTgtName()
    {
        return m_productTgtName;
    }

    public void setProductTgtType(String productTgtType)
    {
        this.m_productTgtType = productTgtType;
    }

    public String getProductTgtType()
    {
        return m_productTgtType;
    }
    
    public String getProductCode()
    {
        return m_productCode;
    }

    /**
     * Stateless, so this single shared instance can serve any number of sorts.
     */
    public static final Comparator<TopESSInfo> COMPARE_BY_ELAPSED_TIME = new Comparator<TopESSInfo>()
    {
        // Order by descending elapsed time
        public int compare(TopESSInfo l, TopESSInfo r)
        {
            return compareByElapsedTime(l, r);
        }
    };


    /**
     * Returns the sign of r minus l, so the longer elapsed time sorts first. Example: l at 5000 ms
     * and r at 2000 ms give -3000, so -1 and l comes first. Taking the sign avoids casting the
     * long difference to int, which would wrap for gaps beyond about 24.8 days.
     */
    public static int compareByElapsedTime(TopESSInfo l, TopESSInfo r)
    {
        long diffEscMillis = (r.getElapsedTimeMillis() - l.getElapsedTimeMillis());
        int returnVal ;
        if(diffEscMillis < 0)
            returnVal = -1 ;
        else if(diffEscMillis > 0)
            returnVal = 1 ;
        else
            returnVal  = 0 ;
        return returnVal ;
    }
    

    public void setFamilyDisplayName(String familyDisplayName)
    {
        this.m_familyDisplayName = familyDisplayName;
    }

    public String getFamilyDisplayName()
    {
        return m_familyDisplayName;
    }

    public void setPfName(String pfName)
    {
        this.m_pfName = pfName;
    }

    public String getPfName()
    {
        return m_pfName;
    }

    public void setPfType(String pfType)
    {
        this.m_pfType = pfType;
    }

    public String getPfType()
    {
        return m_pfType;
    }

    public void setStrReqId(String strReqId)
    {
        this.m_strReqId = strReqId;
    }

    public String getStrReqId()
    {
        return m_strReqId;
    }

    public void setEssTgtName(String essTgtName)
    {
        this.m_essTgtName = essTgtName;
    }

    public String getEssTgtName()
    {
        return m_essTgtName;
    }

    public void setEssTgtType(String essTgtType)
    {
        this.m_essTgtType = essTgtType;
    }

    public String getEssTgtType()
    {
        return m_essTgtType;
    }
    
    /**
     * Numeric form of the request id; m_strReqId holds the text it was parsed from.
     */
    private Long m_reqId;

    private String m_strReqId;

    private String m_jobDefn;

    private String m_simpleJobDefn;

    private String m_productCode;
    
    private String m_productDisplayName;

    private String m_productTgtName;
    
    private String m_productTgtType;

    private String m_pfName;

    private String m_pfType;

    private String m_familyDisplayName;
    
    private String m_elapsedTime;

    /**
     * Used for sorting, and the source of m_elapsedTime at construction.
     */
    private long m_elapsedTimeMillis;

    private int m_gaugeLength;

    private String m_essTgtName;

    private String m_essTgtType;

}
