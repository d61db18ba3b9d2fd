package oracle.sysman.siebel.management.performance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Area or subarea row parsed from raw columns. The depth says which: 1 means an area, 2 means a
 * subarea.
 */
public class AreaAggregationData extends AggregationData 
{
    static String s_description = "Area Aggregation Data";
    
    // For Compare List Mode
    private double callPercentage = 0.0d;
    private double memPercentage = 0.0d;
    private double cpuPercentage = 0.0d;
    
    String getDescription() 
    {
        return s_description;
    }
    
    final static int C_Agg_Depth = 0;
    final static int C_Agg_Area = 1;
    final static int C_Agg_SubArea = 2;
    final static int C_Agg_Count = 3;
    final static int C_Agg_User = 4;
    final static int C_Agg_AvgResp = 5;
    final static int C_Agg_TtlResp = 6;
    final static int C_Agg_AvgCPU = 7;
    final static int C_Agg_TtlCPU = 8;
    final static int C_Agg_AvgMem = 9;
    final static int C_Agg_TtlMem = 10;
    
    // each row: field id, raw column index, unused
    final static int s_Convert[][] = {
        {C_Agg_Depth, 0, 3},
        {C_Agg_Area, 1, 0},
        {C_Agg_SubArea, 2, 0},
        {C_Agg_Count, 3, 1},
        {C_Agg_AvgResp, 5, 2},
        {C_Agg_TtlResp, 6, 2},
        {C_Agg_AvgCPU, 10, 2},
        {C_Agg_TtlCPU, 11, 2},
        {C_Agg_AvgMem, 14, 1},
        {C_Agg_TtlMem, 15, 1},
        };
        
    /**
     * The filter's user name overrides any user column, and setFilter must come before the getters
     * that read m_Filter.
     */
    AreaAggregationData(final String[] rawData, final Filter filter) 
        throws PerfProxySystemException
    {
        setData(rawData);
        setFilter(filter);
        setUserName(filter.getUserName());
    }
    
    public AreaAggregationData() { }
    
    void setData(final String[] rawData) throws PerfProxySystemException
    {
        // Columns past the end of a short row are skipped, so their fields keep their defaults.
        int columns = rawData.length;
        for( int i=0; i < s_Convert.length; i++ )
        {
            if (s_Convert[i][1] < columns) 
            {
                // Column 0 of s_Convert holds the field id, and C_Agg_Depth is 0, so this indexes
                // that column.
                switch(s_Convert[i][C_Agg_Depth])
                {
                    case C_Agg_Depth :    
                        // A depth cell that is not an integer throws NumberFormatException, which
                        // is not wrapped.
                        setDepth(new Integer(rawData[s_Convert[i][1]]));
                        break;
                    case C_Agg_Area :
                        setArea(rawData[s_Convert[i][1]]);
                        break;
                    case C_Agg_SubArea :
                        setSubArea(rawData[s_Convert[i][1]]);
                        break;
                    case C_Agg_Count :
                        setCount(rawData[s_Convert[i][1]]);
                        break;
                    case C_Agg_User :
                        setUserName(rawData[s_Convert[i][1]]);
                        break;
                    case C_Agg_AvgResp :
                        setAverageResponseTime(rawData[s_Convert[i][1]]); 
                        break;
                    case C_Agg_TtlResp :
                        setTotalResponseTime(rawData[s_Convert[i][1]]); 
                        break;
                    case C_Agg_AvgCPU :
                        setAverageCpuTime(rawData[s_Convert[i][1]]); 
                        break;
                    case C_Agg_TtlCPU :
                        setTotalCpuTime(rawData[s_Convert[i][1]]); 
                        break;
                    case C_Agg_AvgMem :
                        setAverageMemory(rawData[s_Convert[i][1]]); 
                        break;
                    case C_Agg_TtlMem :
                        setTotalMemory(rawData[s_Convert[i][1]]); 
                        break;
                    default :
                        break;
                }
            }
        }
        
        // an area row keeps only its area, a subarea row only its subarea
        if( m_nDepth == 1 )
        {
            // This runs after all columns are read, so it overrides the raw values.
            setSubArea("");
        }
        else if( m_nDepth == 2)
        {
            setArea("");
        }
    }
    
    /**
     * Get the total count of all the elements
     * @param s
     * @return
     */
    private static long getTotalCount(final AreaAggregationData[] s)
    {
    	long result = 0L;
    	for( int i = 0; s != null && i < s.length; i++ )
    	{
    		// Only depth 1 rows count, so subarea rows are not added twice into the totals.
    		if( s[i].getDepth() == 1 )
    		{
    			result = result + s[i].getCount(); 
    		}
    	}
    	return result;
    }
    
    /**
     * Get the total memory for all the elements
     * @param s
     * @return
     */
    private static long getTotalMemory( final AreaAggregationData[] s )
    {
    	long result = 0L;
    	for( int i = 0; s != null && i < s.length; i++ )
    	{
    		if( s[i].getDepth() == 1 )
    		{
    			result = result + s[i].getTotalMemory();
    		}
    	}
    	return result;
    }
    
    /**
     * Get the total cpu time for all the elements
     * @param s
     * @return
     */
    private static long getTotalCpu( final AreaAggregationData[] s )
    {
    	long result = 0L;
    	for( int i = 0; s != null && i < s.length; i++ )
    	{
    		if( s[i].getDepth() == 1 )
    		{
    			result = result + s[i].getTotalCpuTime(); 
    		}
    	}
    	return result;
    }
    
    /**
     * Get size needed for the target
     * @param s1
     * @param s2
     * @return
     */
    private static int getTargetSize( final AreaAggregationData[] s1,
    		final AreaAggregationData[] s2 )
    {
    	HashSet set = new HashSet();
    	String area = "";
    	for( int i = 0; s1 != null && i < s1.length; i++ )
    	{
    		// The key uses the display values, so an empty area and an area named "&nbsp;" count
    		// as the same key.
    		if( s1[i].getDepth() == 1 )
    		{
    			area = s1[i].getArea();
    		}
    		String name = area + "/" + s1[i].getSubArea();
    		set.add( name );
    	}    	
    	area = "";
    	for( int i = 0; s2 != null && i < s2.length; i++ )
    	{
    		if( s2[i].getDepth() == 1 )
    		{
    			area = s2[i].getArea();
    		}
    		String name = area + "/" + s2[i].getSubArea();
    		set.add( name );
    	}    	
    	return set.size();
    }
    
    /**
     * Get the sorted result set of area and subarea
     * @param s
     * @param area
     * @param depth
     * @return result
     */
    private static String[] getSortedLevel( final AreaAggregationData[] s, 
    		final String area, final int depth )
    {
    	ArrayList list = new ArrayList();
    	// Subarea of certain area selected
    	if( area != null )
    	{
    		for( int i = 0; s != null && i < s.length; i++ )
    		{
    			AreaAggregationData ad = s[i];
    			// This assumes a depth 2 row directly follows its area row. The scan stops at the
    			// first row of another depth.
    			if( ad.getDepth() == 1 && area.equals( ad.getArea() ))
    			{
    				for( int j = i + 1; 
    				( j < s.length && s[j].getDepth() == depth ) ; j++ )
    				{
    					list.add( s[j].getSubArea() );
    				}
    				break;
    			}
    		}
    	}
    	// All area
    	else
    	{
    		for( int i = 0; s != null && i < s.length; i++ )
    		{
    			AreaAggregationData ad = s[i];
    			// This branch only runs when area is null, so that check always holds here.
    			if( ad.getDepth() == depth && area == null )
    			{
    				list.add( ad.getArea() );
    			}
    		}
    	}       
    	String[] r = (String[])list.toArray(new String[0]);
    	Arrays.sort( r );
    	return r;
    }
    
    /**
     * Get the sorted array containing all the elements of given two arrays
     * @param s1
     * @param s2
     * @return result
     */
    private static String[] mergeSort( final String[] s1, 
    		final String[] s2 )
    {
    	ArrayList l = new ArrayList();
    	int s1c = 0;
    	int s2c = 0;
    	while( s1c < s1.length || s2c < s2.length )
    	{
    		if( s1c >= s1.length )
    		{
    			l.add( s2[s2c ++] );
    			continue;
    		}
    		if( s2c >= s2.length )
    		{
    			l.add( s1[s1c ++] );
    			continue;
    		}
    		
    		int c = s1[s1c].compareTo(s2[s2c]);
    		if( c == 0 )
    		{
    			l.add( s1[s1c] );
    			s1c ++;
    			s2c ++;
    		}
    		else if( c < 0 )
    		{
    			l.add( s1[s1c ++] );
    		}
    		else
    		{
    			l.add( s2[s2c ++] );
    		}
    	}
    	return (String[])l.toArray(new String[0]);
    }
    
    /**
     * Get the element of certain area and certain subarea and depth
     * @param s
     * @param area
     * @param subarea
     * @param depth
     * @return
     */
    private static AreaAggregationData getElement( 
    		final AreaAggregationData[] s, final String area, 
    		final String subarea, final int depth )
    {
    	for( int i = 0; s != null && i < s.length; i++ ) 
        {
            AreaAggregationData tmp = s[i];
            // Compares against display values, so a blank area only matches "&nbsp;".
            if( ( area == null || tmp.getArea().equals( area ) ) && 
        	( subarea == null || tmp.getSubArea().equals( subarea ) ) &&
        	tmp.getDepth() == depth	)
            {
            	return tmp;
            }
        }
        return null;
    }
    
    private static AreaAggregationData getSubElement( 
    		final AreaAggregationData[] s, final String area, final String subarea )
    {
    	for( int i = 0; s != null && i < s.length; i++ )
    	{
    		if( s[i].getDepth() == 1 && area.equals( s[i].getArea() ) )
    		{
    			for( int j = i + 1; j < s.length && s[j].getDepth() == 2; j++ )
    			{
    				if( s[j].getSubArea().equals( subarea ) )
    				{
    					return s[j];
    				}
    			}
    			break;
    		}
    	}
    	return null;
    }
    
    /**
     * Get a 2d array for comparison mode with one row per source. Both rows
     * are aligned by area and subarea; a slot is null where the source has
     * no such element.
     * 
     * @param s1
     * @param s2
     * @return
     */
    public static AreaAggregationData[][] mergeCompare(final AreaAggregationData[] s1,
            final AreaAggregationData[] s2)
    {
    	// Every area and subarea pair from either source gets the same slot in both rows, so the
    	// rows line up.
    	int targetSize = getTargetSize( s1, s2 );
        int[] targetCount = { 0, 0 };
        AreaAggregationData[][] result =
        { new AreaAggregationData[targetSize], new AreaAggregationData[targetSize] };
        AreaAggregationData[][] source = { s1, s2 };
        long[] totalCpu = { getTotalCpu(s1), getTotalCpu(s2) };
        long[] totalMemory = { getTotalMemory(s1), getTotalMemory(s2) };
        long[] totalCount = { getTotalCount(s1), getTotalCount(s2) };
        
        String[] areas = mergeSort(getSortedLevel( s1, null, 1 ), 
        		getSortedLevel( s2, null, 1 ) );
        
        for( int i = 0; i < areas.length; i++ )
        {
        	final String area = areas[i];
        	String[] subareas = mergeSort( getSortedLevel( s1, area, 2 ), 
        			getSortedLevel( s2, area, 2 ));
        	for( int j = 0; j < 2; j++ )
        	{
        		AreaAggregationData tmp = getElement( source[j], area, null, 1  );
	        	if( tmp != null ) 
	        	{
	        		// This sets the percentages on the caller's objects in place, not on copies.
	        		tmp.setCallPercentage( computePercent( tmp.getCount(), totalCount[j]));
	        		tmp.setCpuPercentage( computePercent( tmp.getTotalCpuTime(), totalCpu[j]));
	        		tmp.setMemPercentage( computePercent( tmp.getTotalMemory(), totalMemory[j]));
	        	}	        	
	        	// A null is stored where the source lacks the area, so the slots stay aligned.
	        	result[j][targetCount[j]] = tmp;
	        	targetCount[j] = targetCount[j] + 1;
	        	for( int k = 0; k < subareas.length; k++ )
	        	{
	        		// The lookup is by subarea name among the rows under this area.
	        		tmp = getSubElement( source[j], area, subareas[k] );
	        		if( tmp != null ) 
		        	{
		        		tmp.setCallPercentage( computePercent( tmp.getCount(), totalCount[j]));
		        		tmp.setCpuPercentage( computePercent( tmp.getTotalCpuTime(), totalCpu[j]));
		        		tmp.setMemPercentage( computePercent( tmp.getTotalMemory(), totalMemory[j]));
		        	}
		        	result[j][targetCount[j]] = tmp;
		        	targetCount[j] = targetCount[j] + 1;
	        	}
        	}
        	
        }
        
        return result;
    }
    
    /**
     * Get percentage of value with respect to the total
     * @param value
     * @param total
     * @return
     */
    private static double computePercent( final double value, final double total )
    {
    	double result;
    	// A zero total gives 0% rather than NaN or infinity.
    	if( total == 0d )
    	{
    		result = 0d;
    	}
    	else
    	{
    		result = value * 100d / total;
    	}
    	return result;
    }
    
    public double getCallPercentage()
	{
		return callPercentage;
	}

	public double getMemPercentage()
	{
		return memPercentage;
	}

	public double getCpuPercentage()
	{
		return cpuPercentage;
	}
	
	private void setCallPercentage( double callPercentage )
	{
		this.callPercentage = callPercentage;
	}

	private void setMemPercentage( double memPercentage )
	{
		this.memPercentage = memPercentage;
	}

	private void setCpuPercentage( double cpuPercentage )
	{
		this.cpuPercentage = cpuPercentage;
	}

}
