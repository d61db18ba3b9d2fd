/*
 * CPU-time histogram bucket that keeps the label as received plus a display copy with each numeric
 * bound divided by 1000; row parsing is inherited from DistributionData.
 */
package oracle.sysman.siebel.management.performance;

public class CpuDistributionData extends DistributionData 
{
    static String s_description = "Cpu Distribution Data";
    
    public String getDescription() 
    {
        return s_description;
    }
        
    CpuDistributionData(final String[] rawData, final Filter filter) 
        throws Exception
    {
        super(rawData, filter);
    }
    
    CpuDistributionData() 
    {
    }
    
    void setLabel(final String label) 
        throws PerfProxySystemException
    {
    	// The raw label is stored even when null, but the converted label is set only for non-null
    	// input and otherwise stays ""; DistributionData.compareTo sorts on the converted copy.
    	m_originalStrLabel = label;
        if (label != null)
        {
            m_strLabel = convertLabel(label);
        }
    }
    
    // divides the numeric bounds of the label by 1000
    private String convertLabel(final String label)
            throws PerfProxySystemException
    {
        // Two-character prefixes are tested before "<" and ">" so "<=" is not cut after one
        // character; "<= 500" becomes "<= 0.5" and "1000~2000" becomes "1.0 ~ 2.0". A non-numeric
        // bound throws NumberFormatException, and a label matching no form is returned unchanged.
        if (label.startsWith("<="))
        {
            return "<= "
                    + (Float.valueOf(label.substring(2).trim())).floatValue()
		      / 1000.0f;

        }
        if (label.startsWith(">="))
        {
            return ">= "
                    + (Float.valueOf(label.substring(2).trim())).floatValue()
		    / 1000.0f;
        }
        if (label.startsWith(">"))
        {
            return "> "
                    + (Float.valueOf(label.substring(1).trim())).floatValue()
		    / 1000.0f;
        }
        if (label.indexOf("~") >= 0)
        {
            final String[] ab = label.split("~");
            return ((Float.valueOf(ab[0].trim())).floatValue()
		    / 1000.0f) + " ~ "
                    + ((Float.valueOf(ab[1].trim())).floatValue()
		    / 1000.0f);
        }
        if (label.startsWith("<"))
        {
            return "< "
                    + (Float.valueOf(label.substring(1).trim())).floatValue()
		    / 1000.0f;
        }
        return label;
    }
}
