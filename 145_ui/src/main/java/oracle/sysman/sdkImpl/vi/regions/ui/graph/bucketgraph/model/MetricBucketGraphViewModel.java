package oracle.sysman.sdkImpl.vi.regions.ui.graph.bucketgraph.model;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.MetricData;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vi.regions.ui.graph.bucketgraph.util.MetricBucketGraphConstants;
import oracle.sysman.sdkImpl.vi.regions.ui.util.SdkviRegionsUtil;

public class MetricBucketGraphViewModel
{
	private static final Logger logger = Logger.getLogger(MetricBucketGraphViewModel.class);

	private String                      targetName;
	private String                      targetType;
	private BucketGraphUIMetricData.Metrics metricName;                         // Metric name passed in
	private String                      tenantName;

	private List<MetricData>            metricDataList                       = new ArrayList<MetricData>();        // List of metric data from the data store
	private Map<Integer, List<MetricData>> metricDataBandMap              = new TreeMap<Integer, List<MetricData>>();        // tree map of metric data which is partitioned by bands as key.
	private List<Object[]> metricBucketGraphData                        = new ArrayList<Object[]>();          // Bucket graph data
	private List<MetricData>            metricBucketGraphTooltipDataList     = new ArrayList<MetricData>();        // Metric data of the tooltip band
	private Map<String, String>         groupTitleBandMap                    = new HashMap<String, String>();      // Map where key-value=Group Title-band
	private Map<String, String>         toolTipMap                           = new HashMap<String, String>();      // Map where key=Series Title+Group Title, value=tooltip text
	private String                      graphDescription;                       // Description of graph
	private String[]                    groupTitles;                            // Title of bands
	private String                      seriesTitle;                            // Series title name
	private String                      y1AxisTitle;                            // Y1 Axis title 
	private String                      o1AxisTitle;                            // O1 Axis title
	private String                      metricObjectTypeHeader;                 // Metric Object Type table column header
	private String                      metricValueHeader;                      // Metric Value table column header
	private int numOfBands;
	private int selectedBandNumber;

	public MetricBucketGraphViewModel()
	{
		super();
	}

	/**
	 * pre processing task for region
	 * @return outcome of the pre task
	 */
	public String regionPreTask(String targetName, String targetType, String metricName, String tenantName)
	{
		this.targetName = targetName;
		this.targetType = targetType;
		if(metricName != null)
		{
			// Locale.US keeps the upper-casing independent of the server locale, so the name maps
			// to the same enum constant everywhere; an unknown name makes valueOf throw, which
			// aborts the pre task.
			this.metricName = BucketGraphUIMetricData.Metrics.valueOf(metricName.toUpperCase(Locale.US));
		}
		this.tenantName = tenantName;
		initializeBucketGraphData();
		return MetricBucketGraphConstants.REGION_PRE_TASK_OUTCOME;
	}
	
	/**
	 * Initialize stats data.
	 */
	private void initializeBucketGraphData()
	{
		try
		{
			metricDataList = MetricBucketGraphDataStore.getMetricData(targetName, targetType, metricName, tenantName); // Query metric data

			// One band more than there are bucket boundaries: the last band is open-ended and
			// takes every value past the highest boundary.
			numOfBands = metricName.getGraphBuckets().length + 1;

			// Order matters: the band map must be filled before populateBucketData counts it, and
			// the counts before percentages are derived from them.
			computeMetricBucketGraphBands();

			int[] metricBucketDataList = populateBucketData();

			double[] metricBucketPercentDataList = computeBucketDataPercentage(metricBucketDataList);

			// Set bucket graph headers & labels
			graphDescription = metricName.getGraphDescription();
			seriesTitle = metricName.getSeriesTitle();
			groupTitles = metricName.getGroupTitles();
			y1AxisTitle = metricName.getY1AxisTitle();
			o1AxisTitle = metricName.getO1AxisTitle();
			metricObjectTypeHeader  = metricName.getMetricObjectTypeHeader();
			metricValueHeader = metricName.getMetricValueHeader();
			
			// Group titles must be set before this call and before buildBucketGraphData, which
			// indexes groupTitles by band, so there must be at least numOfBands titles.
			getGroupTitleAndBandMap(groupTitles);

			buildBucketGraphData(metricBucketDataList, metricBucketPercentDataList);
		}
		catch (Exception e)
		{
			logger.severe("An error occurred while initializing metric bucket graph data", e);
		}
	}
    
	/**
	 * Separate the data to be plotted into bands 
	 * Maintain a tree map with Key=band number and value=list of metric data
	 */
	private void computeMetricBucketGraphBands()
	{
		String metricStrValue = null;
        double metricValue = 0;
        List<MetricData> metricDataBandList = null;
        int band;
            
        double bandSize = metricName.getBandInterval(); 
        
		// Calculate the band and add it to the map data structure 
        for(int i=0; i<numOfBands; i++)
        {
        	// Every band gets an empty list up front so calculateBand can index any band without a
        	// null check and empty bands still count as zero.
        	metricDataBandMap.put(i,new ArrayList<MetricData>());
        }
        
        for(MetricData metricData : metricDataList)
        {
        	metricStrValue = metricData.getMetricValue();   
            // A null metric value is treated as 0.0 and so falls into band 0.
            metricValue = metricStrValue != null ? Double.parseDouble(metricStrValue):0.0;
            
            band = calculateBand(metricValue, bandSize, numOfBands);
            
            metricDataBandList = metricDataBandMap.get(band);
            metricDataBandList.add(metricData);
        }	
	}
	
	/**
	 * Calculates the band number a metric value falls into.
	 * 
	 * @param metricValue
	 * @param bandSize
	 * @param numOfBands
	 * @return band number, capped at the last band
	 */
	private int calculateBand(double metricValue, double bandSize, int numOfBands)
	{
		// Example with bandSize 10: 20.00 becomes 19.99, divided gives 1.99, band 1; 20.01 becomes
		// 20.00, band 2; 0.00 becomes -0.01, which truncates toward zero to band 0.
		BigDecimal scaledMetricValue = new BigDecimal(metricValue);
		scaledMetricValue = scaledMetricValue.setScale(2,BigDecimal.ROUND_DOWN);// truncate to 2 decimals
		BigDecimal subtractValue = new BigDecimal(.01);                            // subtracting 0.01 puts a value on a band boundary into the lower band
		subtractValue = subtractValue.setScale(2,BigDecimal.ROUND_DOWN);
		scaledMetricValue = scaledMetricValue.subtract(subtractValue);
		
		int band = scaledMetricValue.divide(new BigDecimal(bandSize), 2, BigDecimal.ROUND_DOWN).intValue();
		// Only the upper end is clamped; values far below zero can give a negative band, which has
		// no entry in the map.
		if (band >= numOfBands)  // for the data points >= then highest band value
		{
			band = numOfBands -1 ;
		}
		return band;
	}

	/**
	 * Populates the data bands with the metric data
	 * 
	 * @return metricBucketDataList
	 */
	private int[] populateBucketData()
	{
		// Guards the array size only; the count loop still walks every entry of the map.
		if (numOfBands <= 0)   // ensure at least one band
		{
			numOfBands = 1;
		}
		
		int[] metricBucketDataList = new int[numOfBands];

	    int band=0;
		// TreeMap values come back in ascending key order, so array index i holds the size of band
		// i.
		for(List<MetricData> metricDataBandList : metricDataBandMap.values())
		{			
			metricBucketDataList[band++] = metricDataBandList.size();					
	    }
		return metricBucketDataList;
	}
	
	/**
	 * Computes and sets the percentages of the data that is plotted in the bands.
	 * 
	 * @param metricBucketDataList
	 * @return metricBucketDataPercentageList
	 */
	private double[] computeBucketDataPercentage(int[] metricBucketDataList)
	{
		double[] metricBucketPercentDataList = new double[metricBucketDataList.length];
		int totalNoOfInstances = getTotalNoOfInstances(metricBucketDataList);
		for (int i = 0; i<metricBucketDataList.length; i++)
		{
		    // no data points: every band is 0%
		    metricBucketPercentDataList[i] = totalNoOfInstances == 0 ? 0.0 : (metricBucketDataList[i]/(totalNoOfInstances*1.0))*100;
		    BigDecimal scaledMetricPercentValue = new BigDecimal(metricBucketPercentDataList[i]);
		    scaledMetricPercentValue = scaledMetricPercentValue.setScale(2,BigDecimal.ROUND_HALF_DOWN);
		    metricBucketPercentDataList[i] = scaledMetricPercentValue.doubleValue();
		}
		return  metricBucketPercentDataList;
	}
	   
	/**
	 * returns total number of data points.
	 * 	
	 * @param metricBucketDataList
	 * @return total number of data points
	 */
   private int getTotalNoOfInstances(int[] metricBucketDataList)
	{
	    int totalNoOfInstances = 0;
	    for (int i = 0; i<metricBucketDataList.length; i++)
	    {
	    	totalNoOfInstances = totalNoOfInstances + metricBucketDataList[i];
	    }
	    return totalNoOfInstances;
	}

	/**
	 * creates the Map data structure with group title as key and band number as value
	 * @param groupTitles
	 */
	private void getGroupTitleAndBandMap(String[] groupTitles)
	{
		for (int i=0; i<groupTitles.length; i++)
		{
			// Reverse lookup used when a bar is clicked: the clicked group title gives back the
			// band index as a string. Duplicate titles keep only the last index.
			groupTitleBandMap.put(groupTitles[i],String.valueOf(i));
		}
	}
	
	/**
	 * builds the actual bucket graph data containing Group title-Series title-value
	 * @param metricBucketDataList
	 * @param metricBucketPercentDataList
	 */
	private void buildBucketGraphData(int[] metricBucketDataList, double[] metricBucketPercentDataList)
	{
		for (int i = 0; i<metricBucketDataList.length; i++)
	    {
	        metricBucketGraphData.add(new Object[] {groupTitles[i], seriesTitle, Integer.valueOf(metricBucketDataList[i])});	
	        buildToolTip(seriesTitle, groupTitles[i], metricBucketDataList[i], metricBucketPercentDataList[i]);
	    }
	}

	/**
	 * sets the tooltipMap with series title-group title as key and formatted tool tip string as value
	 * @param seriesTitle
	 * @param groupTitle
	 * @param metricBucketData
	 * @param metricBucketPercentData
	 */
	private void buildToolTip(String seriesTitle, String groupTitle, int metricBucketData, double metricBucketPercentData)
	{
		Object[] tooltipParams = new Object[] { seriesTitle,groupTitle,metricBucketData,metricBucketPercentData };
		String tooltipValue = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(MetricBucketGraphConstants.TOOLTIP_FORMAT_STR,tooltipParams);
		// Key is series title followed by group title with no separator; altToolTip rebuilds the
		// key the same way from the chart labels.
		String toolTipKey = seriesTitle+groupTitle;
		toolTipMap.put(toolTipKey,tooltipValue);
	}

	/**
	 * Extract the tooltip text and return it.
	 * @param handle
	 * @return tooltip text
	 */	
	public String altToolTip(ComponentHandle handle)
	{
		String seriesTitle      = "";
		String groupTitle       = "";
		String toolTipStr = "";
	
		if (handle instanceof oracle.dss.dataView.DataComponentHandle)
		{
			try
			{
				DataComponentHandle dhandle = (oracle.dss.dataView.DataComponentHandle) handle;
				Attributes[] seriesInfo = dhandle.getSeriesAttributes();
				if (seriesInfo != null)
				{
					// If several attributes are present, the last non-null one's label wins.
					for (Attributes attrs : seriesInfo)
					{
						if (attrs != null)
						{
							seriesTitle = (String) attrs.getValue("label");
						}
					}
				}

				Attributes[] groupInfo = dhandle.getGroupAttributes();

				if (groupInfo != null)
				{
					for( Attributes attrs : groupInfo)
					{
						if (attrs != null)
						{
							groupTitle = (String) attrs.getValue("label");
						}
					}
				}

				// we put all tooltip strings in a map with key=seriesTitle+groupTitle
				String key = seriesTitle + groupTitle;
				
				// When no tooltips were built the empty string set above is returned; a key not in
				// the map gives null.
				if(!SdkviRegionsUtil.isNullOrEmpty(toolTipMap))
					toolTipStr     = toolTipMap.get(key);

			}
			catch (Exception e)
			{
				logger.fine("Error while generating tooltip in bucket graph for metric " + metricName, e);
			}
		}

		return toolTipStr;
	}

	/**
	 * This method is invoked when the user clicks on the tooltip dialog's link to view the metric data.  
	 * It records the target info and the filter parameters used to filter the metrics on the next page.
	 * 
	 * @param bandRange The group title of the band which was clicked on.
	 */
	public void processMetricBucketGraphTooltipClick(String bandRange)
	{
		// record target name and type info to be used by inter-page communication - so that next page can use those info
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		ipmBean.getParams().put("target", targetName);
		ipmBean.getParams().put("type", targetType);
		ipmBean.getParams().put("tenantName", tenantName);
		ipmBean.getParams().put("nimbulaMonitoring", true);
		
		ipmBean.getParams().put("ssaMode","false");
		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap.put("displayAddCol","true");
		filterMap.put("metricName", metricName.name());
		int lowerLimit=0,upperLimit=0;
		// bandRange must be one of the group titles; an unknown title has no map entry and parsing
		// it throws.
		selectedBandNumber = Integer.parseInt(groupTitleBandMap.get(bandRange));   // get the band number from the band range
		double bandInterval = metricName.getBandInterval();
		// A limit of 0 marks an open end: band 0 has no lower limit and the last band no upper
		// limit. Example, interval 10 and band 2 of 5: limits 20 and 30.
		if(selectedBandNumber != 0)
			lowerLimit = (int)(selectedBandNumber*bandInterval);                    // Lower limit for band
		
		if(selectedBandNumber+1 != numOfBands)
		   upperLimit = (int)((selectedBandNumber+1)*bandInterval);                 // Upper limit for band
				
		filterMap.put("lowerLimit", String.valueOf(lowerLimit));
		filterMap.put("upperLimit", String.valueOf(upperLimit));

		ipmBean.getParams().put("filterMap", filterMap);	
		
	}
	
	/**
	 * Returns the tool tip dialog title.
	 * 
	 * @return tooltip dialog title
	 */
	public String getMetricBucketGraphTooltipDialogTitle()
	{
		// selectedBandNumber is only set by a tooltip click; until then it is 0 and the title
		// names the first band.
		Object[] params = new Object[] {metricName.getTooltipDialogTitle(), metricName.getGroupTitles()[selectedBandNumber]};
		
		return SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(MetricBucketGraphConstants.TOOLTIP_DIALOG_HEADER,params);
	}

	/**
	 * Returns the metric bucket graph data.
	 * 
	 * @return Metric bucket graph data
	 */
	public List<Object[]> getMetricBucketGraphData()
	{
		// The list is created with the field, so this branch never runs unless the field is set to
		// null somewhere else.
		if (metricBucketGraphData == null)
		{
			initializeBucketGraphData();
		}
		return metricBucketGraphData;
	}
	
	/**
	 * Returns the metric data that is plotted in the tooltip band
	 * @return metric Bucket Graph Tooltip Data
	 */
	public List<MetricData> getMetricBucketGraphTooltipDataList()
	{
		return metricBucketGraphTooltipDataList;
	}

	/**
	 * Returns the description of the graph.
	 * 
	 * @return Description of the graph.
	 */
	public String getGraphDescription()
	{
		return graphDescription;
	}

	/**
	 * The names of the bands.
	 * 
	 * @return Names of the bands.
	 */
	public String[] getGroupTitles()
	{
		return groupTitles;
	}

	/**
	 * Series name
	 * 
	 * @return Series name.
	 */
	public String getSeriesTitle()
	{
		return seriesTitle;
	}

	/**
	 * The name of the Y1 Axis.
	 * 
	 * @return Y1 Axis name.
	 */
	public String getY1AxisTitle()
	{
		return y1AxisTitle;
	}

	/**
	 * The name of the O1 axis.
	 * 
	 * @return O1 axis name.
	 */
	public String getO1AxisTitle()
	{
		return o1AxisTitle;
	}
	
	/**
	 * The name of the Metric Object Type column header
	 * 
	 * @return Metric Object Type column header.
	 */
	public String getMetricObjectTypeHeader()
	{
		return metricObjectTypeHeader;
	}
	
	/**
	 * The name of the Metric Value column header
	 * 
	 * @return Metric Value column header.
	 */
	public String getMetricValueHeader()
	{
		return metricValueHeader;
	}

	
	/**
	 * The color of the metric bar in the bucket graph
	 * 
	 * @return color of a graph bar.
	 */
	public Color getColor()
	{
		return metricName.getGraphColor();
	}

	
	
}
