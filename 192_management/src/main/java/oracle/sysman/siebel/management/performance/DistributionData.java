/*
 * Base for one histogram bucket, holding a label, a value and a count parsed from a raw result
 * row, with each subclass deciding how the label is converted for display. setData walks
 * s_Convert, reading column 0 as the label and column 2 as both value and count. compareTo orders
 * buckets by converted label, placing "<" buckets first, ">" buckets last and the rest by lower
 * bound. The static mergeSort relies on that order to combine two sorted bucket arrays, adding up
 * the counts of matching buckets.
 */
package oracle.sysman.siebel.management.performance;

import java.util.ArrayList;

public abstract class DistributionData extends PerfData 
{
    final static int C_Dist_Label = 0;
    final static int C_Dist_Value = 1;
    final static int C_Dist_Count = 2;
    
    // each row: field id, raw column index, unused
    final static int s_Convert[][] = {
        {C_Dist_Label, 0, 0},
        {C_Dist_Value, 2, 1},
        {C_Dist_Count, 2, 1},
        };
    
    private static String s_description = "Distribution Data"; 
    
    /**
     * setData fills value and count from the same column, so they start out equal; only the count
     * is changed later, by mergeSort.
     */
    long m_nValue = 0L;
    long m_nCount = 0L;
    String m_strLabel = "";
    /**
     * Label exactly as received; m_strLabel holds the form produced by the subclass's setLabel.
     */
    String m_originalStrLabel = "";
    
    DistributionData() 
    {
    }
    
    DistributionData(final String[] rawData, final Filter filter)
        throws Exception 
    {
        // Any parse failure in setData ends construction before the filter is stored.
        setData(rawData);
        setFilter(filter);
    }
    
    public String getComponentName()
    {
        if (m_Filter.getComponent().length() > 0)
        {
            return m_Filter.getComponent();
        }
        else
        {
            return ("&nbsp;");
        }
    }

    public String getDescription()
    {
        return s_description;
    }

    public String getLabel()
    {
        if (m_strLabel.length() > 0)
        {
            return m_strLabel;
        }
        else
        {
            return ("&nbsp;");
        }
    }

    String getPrivateLabel()
    {
        return m_strLabel;
    }
    
    public String getOriginalLabel() {
    	return m_originalStrLabel;
    }

    public String getServerName()
    {
        if (m_Filter.getServer().length() > 0)
        {
            return m_Filter.getServer();
        }
        else
        {
            return ("&nbsp;");
        }
    }

    public long getValue()
    {
        return m_nValue;
    }

    public long getCount()
    {
        return m_nCount;
    }

    public String printLabels()
    {
        return getDescription() + ",Label,Value,Count";
    }
    
    void setData(final String[] rawData) throws Exception 
    {
        // There is no length check: column 2 is read directly, so a row with fewer than three
        // entries throws ArrayIndexOutOfBoundsException.
        for( int i=0; i < s_Convert.length; i++ )
        {
            switch(s_Convert[i][0])
            { 
            case C_Dist_Label :
                // setLabel is abstract; CpuDistributionData, for one, divides the numeric bounds
                // by 1000 here.
                setLabel(rawData[s_Convert[i][1]]);
                break; 
            case C_Dist_Value :
                setValue(rawData[s_Convert[i][1]]);
                break;
            case C_Dist_Count :
                setCount(rawData[s_Convert[i][1]]);
                break;
            default :
                break;
            }
            
        }
    }

    abstract void setLabel(final String label) 
        throws PerfProxySystemException, Exception;
    
    void setCount(final long count) {
        m_nCount = count;
    }
    
    void setCount(final String count) throws Exception
    {
        // Whole numbers only; "3.5" throws NumberFormatException out of setData.
        m_nCount = Long.parseLong(count);
    }
    
    void setValue(final long value) {
        m_nValue = value;
    }
    
    void setValue(final String value) throws Exception
    {
        m_nValue = Long.parseLong(value);
    }
    
    public String toString() 
    {
        final String str = getDescription() + "," + getLabel() + "," + getValue() + 
            "," + getCount();
        return str;
    }
    
    public int compareTo( final DistributionData other )
    {
    	// Works on the converted, trimmed labels, and equality ignores case.
    	final String myLabel = getPrivateLabel().trim();
    	final String otherLabel = other.getPrivateLabel().trim();
    	
    	if( myLabel.equalsIgnoreCase( otherLabel ) )
    	{
    		return 0;
    	}
    	else
    	{
    		//empty labels sort before non-empty ones
    		if( myLabel.length() > 0 && otherLabel.length() == 0 )
    			return 1;
    		if( otherLabel.length() > 0 && myLabel.length() == 0 )
    			return -1;
    		
    		//the boundaries that contains '<' or '>' should be treated specially
    		//we make sure that the overflow labels should become the first and last labels.
    		if( otherLabel.startsWith( "<" ) && ! myLabel.startsWith( "<" ) ) 
    		{
    			// Any "<" label sorts before every other non-empty label, so the underflow bucket
    			// comes first.
    			return 1;
    		}
    		
    		if( myLabel.startsWith( "<" ) && ! otherLabel.startsWith( "<" ) )
    		{
    			return -1;
    		}
    		
    		if( otherLabel.startsWith( ">" ) && ! myLabel.startsWith( ">" ) ) 
    		{
    			// Any ">" label sorts after every other non-empty label, so the overflow bucket
    			// comes last.
    			return -1;
    		}
    		
    		if( myLabel.startsWith( ">" ) && ! otherLabel.startsWith( ">" ) )
    		{
    			return 1;
    		}    		
    		
    		if( otherLabel.startsWith( ">" ) && ! myLabel.startsWith( ">" ) ) 
    		{
    			return -1;
    		}
    		
    		if( myLabel.startsWith( ">" ) && ! otherLabel.startsWith( ">" ) )
    		{
    			return 1;
    		}
    		
    		//now it comes to ordinary labels
    		final String[] myBoundaries = myLabel.split( "~" );
    		final String[] otherBoundaries = otherLabel.split( "~" );
    		// Compares numerically on the text before "~": "0.5 ~ 1.0" against "1.0 ~ 2.0" gives
    		// -1, and "10.0 ~ 20.0" sorts after "9.0 ~ 10.0", which string order would not do.
    		final Double myLowerBound = new Double( myBoundaries[0].trim() );
    		final Double otherLowerBound = new Double( otherBoundaries[0].trim() );
    		
    		return myLowerBound.compareTo( otherLowerBound );
    	}
    }

	/**
	 * Both inputs must be non-null and already sorted by compareTo. Example: counts {< 0.5:3, 0.5
	 * ~ 1.0:2} and {0.5 ~ 1.0:4, > 1.0:1} merge to {< 0.5:3, 0.5 ~ 1.0:6, > 1.0:1}.
	 */
	public static DistributionData[] mergeSort(
			final DistributionData[] dd1, final DistributionData[] dd2 )
	{
		final ArrayList result = new ArrayList();
		int c1 = 0, c2 = 0; 
		while( c1 < dd1.length || c2 < dd2.length )
		{
			if( c1 < dd1.length && c2 < dd2.length )
			{
				//Merge elements with equal boundaries into one
				if( dd1[c1].compareTo( dd2[c2] ) < 0 )
				{
					result.add( dd1[c1 ++] );
				}
				else if( dd1[c1].compareTo( dd2[c2] ) == 0 )
				{
					final DistributionData tmp = dd1[c1 ++]; 
					// The matching bucket from dd1 is updated in place and reused, so the caller's
					// object in dd1 ends up with the summed count; its value is left unchanged.
					tmp.setCount( tmp.getCount() + dd2[c2 ++].getCount() );
					result.add( tmp );
				}
				else
				{
					result.add( dd2[c2 ++] );
				}
			}
			else if( c1 < dd1.length )
			{
				result.add( dd1[c1 ++] );
			}
			else
			{
				result.add( dd2[c2 ++] );
			}
		}
		if( result != null && result.size() > 0 )
		{	
			// The array type follows the first element, so every element must be of that same
			// subclass or toArray throws ArrayStoreException.
			if( result.get( 0 ) instanceof ResponseDistributionData )
			{
				return (ResponseDistributionData[])result.toArray( new ResponseDistributionData[0] );
			}
			else
			{
				return (CpuDistributionData[])result.toArray( new CpuDistributionData[0] );
			}
		}
		else
		{
			// Two empty inputs give null rather than an empty array.
			return null;
		}
	}
}
