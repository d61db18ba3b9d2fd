package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.perf.ViPerfDataStore;
import oracle.sysman.vi.modelnmonitor.model.perf.VirtPlatformMetricData;
import oracle.sysman.vi.modelnmonitor.model.perf.VirtPlatformPerfDataBean;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class VirtPlatformPerfRegionModel
{

	private List <Object[]> m_percentMetricData = null;
	private List <Object[]> m_vcpuSubRatioData = null;
	private String m_targetName;
	private String m_targetType;
	private static final int PERCENT_METRICS_BANDS = 4;
	private static final int VCPU_SUB_RATIO_BANDS = 5;
	private double [] m_percentData = null;
	/**
	 * These maps are static, so every instance shares them, and each call to initializeProps puts
	 * the localized titles into them again.
	 */
	private static Map<String,String> rangeBandMapPctGraph = Collections.synchronizedMap(new HashMap<String,String>());
	private static Map<String,String> rangeBandMapVcpuGraph = Collections.synchronizedMap(new HashMap<String,String>());

	private final static Logger logger = Logger.getLogger (VirtPlatformPerfRegionModel.class);

	private Map <String,String> m_toolTipMap = new HashMap <String,String>();

	private int m_selectedBandNum;
	private String m_selectedRange;
	private List <VirtPlatformMetricData> m_virtualPlatformsList = new ArrayList<VirtPlatformMetricData>();
	private ViPerfDataStore.ViewOptions viewBy;
	private List<VirtPlatformPerfDataBean> m_allData;
	private int [] m_bucketData;
	private PerfMetric m_selectedMetric;

	//Maps the metric title on the view to its PerfMetric enum value
	private Map<String,PerfMetric> m_metricTitleMap = new HashMap<String,PerfMetric>();

	private int [] m_vcpuBucketData;
	private double [] m_vcpuPercentData;

	// enum values of the perf metrics - currently only four metrics are supported.
	public enum PerfMetric
	{
		CPU_UTIL ("CPU_UTIL"),
		MEMORY_UTIL ("MEMORY_UTIL"),
		NETWORK_UTIL ("NETWORK_UTIL"),
		VCPU_SUB_RATIO ("VCPU_SUB_RATIO");

		private String m_name;

		PerfMetric (String name)
		{
			m_name = name;
		}

		public String getName ()
		{
			return m_name;
		}
	}

	public String regionPreTask (Object target, Object targetType)
	{
		m_targetName = (String) target;
		m_targetType = (String) targetType;
		// Each time the region opens, the view goes back to seven days before the data is loaded.
		viewBy = ViPerfDataStore.ViewOptions.SEVEN_DAYS;
		initializeProps ();
		return "init_model";
	}

	/**
	 * Populate the vcpuSubscriptionRatioData and percentMetricData.
	 */

	public String initializeProps ()
	{

		// The chart lists are built afresh on every refresh. If the data load fails, they stay
		// empty, the earlier buckets and tooltips are kept and the earlier platform data is dropped.
		m_percentMetricData = new ArrayList <Object[]> ();
		m_vcpuSubRatioData = new ArrayList <Object[]> ();

		try
		{
			// Retrieve the data for the virtual platforms
			m_allData = ViPerfDataStore.getPerfDataForVirtualPlatforms(m_targetName, m_targetType, viewBy);

			// Calculate averages for all the metrics
			computeAveragesAndBands(m_allData);

			// The 3 is the number of percent metrics that are bucketed: CPU, memory and network,
			// in that order. That order has to match the first three bar titles and the offsets
			// used in populateBucketsForPercentMetrics.
			m_bucketData = populateBucketsForPercentMetrics (m_allData, PERCENT_METRICS_BANDS, 3);

			m_vcpuBucketData = populateBucketsForVcpuSubRatio (m_allData, VCPU_SUB_RATIO_BANDS);

			/**
			 * For CPU, Memory and Network
			 */

			m_percentData = convertToPercentages (m_bucketData, PERCENT_METRICS_BANDS);

			/**
			 * For VCPU Subscription Ratio
			 */

			m_vcpuPercentData = convertToPercentages (m_vcpuBucketData, VCPU_SUB_RATIO_BANDS);

			/**
			 * Column titles for CPU, Memory and Network Util
			 */

			String[] columnTitlesForPercentMetrics = computeColumnTitles ();

			/**
			 * Column titles for VCPU Subscription Ratio
			 */

			String[] columnTitlesForVCPURatio = computeColumnTitlesForVCPUMetric ();

			/**
			 * Bar titles, one per metric
			 */

			String[] barTitles = computeBarTitles ();

			/**
			 * DataSet populated for graph plotting of [CPU, MEMORY and NETWORK]
			 */

			/**
			 * barTitles: CPU, MEMORY, NETWORK_UTIL
			 * columnTitles: 0-25%, 25%-50% and so on..
			 * m_bucketData: 9, 0, 0, 0, 6, 0, 0, 0, 17, 0, 0, 0 using one-dimensional array.
			 */

			int i=0;
			/**
			 * For CPU, MEM and Network Util
			 */

			for (i=0; i < m_percentData.length; i++)
			{

				// The bucket index i is split into a metric index (i / bands) and a band index (i
				// % bands). With 4 bands, i = 5 means the memory metric, band 1.
				m_percentMetricData.add (new Object []
				{
					barTitles [i/PERCENT_METRICS_BANDS], columnTitlesForPercentMetrics[i%PERCENT_METRICS_BANDS], m_bucketData[i]
				});

				Object [] graphparams = new Object[]
				{barTitles [i/PERCENT_METRICS_BANDS],
				 columnTitlesForPercentMetrics[i%PERCENT_METRICS_BANDS],
				 m_bucketData[i],
				 m_percentData [i]
				};

				/**
				 * Tooltip is computed in initializeProps
				 */
				String tooltips = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_PERF_TOOLTIP", graphparams);

				// The key is "bar,column" and must be built the same way as in altToolTip, which
				// looks it up using the graph's group and series labels.
				String toolTipKey =  barTitles [i/PERCENT_METRICS_BANDS]+","+columnTitlesForPercentMetrics[i%PERCENT_METRICS_BANDS];

				m_toolTipMap.put(toolTipKey, tooltips);
			}

			/**
			 * For VCPU Subscription Ratio
			 */

			String vcpuBarTitle = ViModelnmonitorUiUtil.getLocalizedMsg ("VIRT_PLATFORM_VCPU_SUB_RATIO_PIE_LABEL");

			for (i=0; i < m_vcpuPercentData.length; i++)
			{

				m_vcpuSubRatioData.add (new Object []
				{
					vcpuBarTitle, columnTitlesForVCPURatio[i%VCPU_SUB_RATIO_BANDS], m_vcpuBucketData[i]
				});

				Object [] graphparams = new Object[]
				{vcpuBarTitle,
				 columnTitlesForVCPURatio[i%VCPU_SUB_RATIO_BANDS],
				 m_vcpuBucketData[i],
				 m_vcpuPercentData [i]
				};

				/**
				 * Tooltip is computed in initializeProps
				 */
				String tooltips = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_PERF_TOOLTIP", graphparams);

				String toolTipKey = vcpuBarTitle+","+columnTitlesForVCPURatio[i%VCPU_SUB_RATIO_BANDS];

				m_toolTipMap.put(toolTipKey, tooltips);
			}	//for loop of VCPU Ratio Band

		}
		catch (Exception e)
		{
			logger.severe ("An error occurred in the method initializeProps", e);
			m_allData = null;
		}

		return "goto_view";

	}

	/**
	 * Function will fill the bucket accordingly.
	 * Each metric (CPU, Memory, Network) occupies noOfBands consecutive buckets.
	 */

	private int[] populateBucketsForPercentMetrics (List<VirtPlatformPerfDataBean> m_allData, int noOfBands, int noOfMetrics)
	{

		// The array is sized before noOfBands is raised to at least 1, so a band count of zero or
		// less gives an empty array.
		int [] bucketList = new int [noOfBands * noOfMetrics];

		if ( noOfBands <= 0 )
		{
			noOfBands = 1; //needs to be 1 at least
		}

		for (VirtPlatformPerfDataBean dataBean : m_allData)
		{

			int band = dataBean.getCpuMetricInfo ().getBand ();
			// The CPU band indexes straight into the array, so it must lie in 0..noOfBands-1. A
			// band above that spills into the next metric's slots or off the end of the array.
			bucketList [band] ++;
			band = dataBean.getMemMetricInfo ().getBand ();
			// Memory counts sit after the CPU counts. With 4 bands, memory band 2 goes into slot
			// 6.
			bucketList [band + noOfBands] ++;
			band = dataBean.getNetworkMetricInfo ().getBand ();
			bucketList [band + (2 * noOfBands)] ++;
		}

		return bucketList;
	}

	/**
	 * Given the absolute number bucketised, convert into percentages.
	 */
	private double [] convertToPercentages (int[] bucketData, int noOfBands)
	{
		double [] percentArray = new double [bucketData.length];

		int totalPlatforms = 0;
		for (int i=0; i < bucketData.length; i++)
		{
			// The total is only worked out again at the first bucket of each metric group, and
			// that value is reused for the rest of the group.
			if (i%noOfBands == 0)
			{
				//Finds the total number of platforms in every noOfBands array elements. This is equivalent to total number of platforms corresponding to each metric.
				totalPlatforms = totalNoOfPlatforms (i, noOfBands, bucketData);
			}

			// Each bucket is shown as a share of its own metric's total. With counts 9,0,0,0 the
			// first bucket is 100.0. When a metric has no platforms its percentages are 0.
			percentArray [i] = totalPlatforms == 0 ? 0 : (bucketData [i] / (totalPlatforms * 1.0)) * 100;
		}

		return percentArray;
	}

	/**
	 * Finds the total number of platforms in the group of NO_OF_BANDS buckets containing arrayIndex.
	 */
	private int totalNoOfPlatforms (int arrayIndex, int NO_OF_BANDS, int[] bucketData)
	{
		/**
		 * With 3 bands: if arrayIndex = 2 then startIndex = 0 and endIndex = 2 i.e. 0 to 2. For arrayIndex = 6 then startIndex = 6 and endIndex = 8 i.e. 6 to 8
		 */
		int startIndex = (arrayIndex/NO_OF_BANDS) * NO_OF_BANDS;

		int endIndex = startIndex + NO_OF_BANDS - 1;

		int totalNoOfPlatforms = 0;

		for (int i = startIndex; i <= endIndex; i++)
		{
			totalNoOfPlatforms = totalNoOfPlatforms + bucketData [i];
		}

		return totalNoOfPlatforms;

	}

	/**
 	* Computes the band of a metric value for the given band size.
 	*/
	private int calculateBand (double metricValue, double bandSize)
	{

		// Truncates the value to two decimals, then takes 0.01 off so that a value lying exactly
		// on a band edge falls into the lower band. With band size 25, 50.00 becomes 49.99 and
		// divides to 1.99, giving band 1; 50.01 becomes 50.00 and gives band 2.
		BigDecimal bd = new BigDecimal (metricValue);
		bd = bd.setScale (2, BigDecimal.ROUND_DOWN);

		BigDecimal sub = new BigDecimal (0.01);
		sub = sub.setScale (2, BigDecimal.ROUND_DOWN);

		bd = bd.subtract (sub);

		// The quotient is cut down to two decimals and intValue() drops the fraction, so the band
		// is the floor of (value - 0.01) / bandSize. A value of 0 becomes -0.01, and intValue() on
		// -0.0004 is 0, so zero still lands in band 0.
		int band = bd.divide (new BigDecimal (bandSize), 2,
				BigDecimal.ROUND_DOWN).intValue ();

		return band;

	}

	/**
	 * For Computing VCPU Subscription Ratio
	 */
	private int[] populateBucketsForVcpuSubRatio (List<VirtPlatformPerfDataBean> m_allData, int noOfBands)
	{
		if ( noOfBands <= 0 )
		{
			noOfBands = 1; //needs to be 1 at least
		}

		int [] bucketList = new int [noOfBands];

		for (VirtPlatformPerfDataBean dataBean : m_allData)
		{

			int band = dataBean.getVcpuSRatioMetricInfo ().getBand ();
			bucketList [band] ++;
		}

		return bucketList;
	}

	public void processClickPctGraph (String metricLabel, String bandRange)
	{

		// The clicked range label is mapped back to a band number through the map that
		// computeColumnTitles fills. A label that is not in that map gives null, and parseInt then
		// throws NumberFormatException.
		m_selectedBandNum = Integer.parseInt (rangeBandMapPctGraph.get (bandRange));
		m_selectedRange = bandRange;
		// If the label is not a known bar title, m_selectedMetric becomes null, and the switch in
		// populateRequestedVirtualPlatformsList then throws NullPointerException.
		m_selectedMetric = m_metricTitleMap.get (metricLabel);

		populateRequestedVirtualPlatformsList (m_selectedMetric, m_selectedBandNum);

	}

	public void processClickVcpuGraph (String metricLabel, String bandRange)
	{

		// This uses the VCPU map, which has five bands, so a label from the percent graph resolves
		// only if the same localized text appears in both maps.
		m_selectedBandNum = Integer.parseInt (rangeBandMapVcpuGraph.get (bandRange));
		m_selectedRange = bandRange;
		m_selectedMetric = m_metricTitleMap.get (metricLabel);

		populateRequestedVirtualPlatformsList (m_selectedMetric, m_selectedBandNum);

	}

	private void populateRequestedVirtualPlatformsList (PerfMetric m_selectedMetric, int m_selectedBandNum)
	{
		// The list is reused, so it is cleared before the chosen platforms are added.
		if (!m_virtualPlatformsList.isEmpty ())
		{
			m_virtualPlatformsList.clear ();
		}

		for (VirtPlatformPerfDataBean dataBean : m_allData)
		{

			switch (m_selectedMetric)
			{

				case CPU_UTIL:
					if (dataBean.getCpuMetricInfo ().getBand () == m_selectedBandNum)
					{
						m_virtualPlatformsList.add (dataBean.getCpuMetricInfo ());
					}

					break;

				case MEMORY_UTIL:
					if (dataBean.getMemMetricInfo ().getBand () == m_selectedBandNum)
					{
						m_virtualPlatformsList.add (dataBean.getMemMetricInfo ());
					}

					break;

				case NETWORK_UTIL:
					if (dataBean.getNetworkMetricInfo ().getBand () == m_selectedBandNum)
					{
						m_virtualPlatformsList.add (dataBean.getNetworkMetricInfo ());
					}

					break;

				case VCPU_SUB_RATIO:
					if (dataBean.getVcpuSRatioMetricInfo ().getBand () == m_selectedBandNum)
					{
						m_virtualPlatformsList.add (dataBean.getVcpuSRatioMetricInfo ());
					}

					break;

				default:
					break;
			}

		}
		
		// Platforms are listed by name, ignoring case.
		Collections.sort (m_virtualPlatformsList, new Comparator <VirtPlatformMetricData>() {
			@Override
			public int compare (VirtPlatformMetricData bean1,
					VirtPlatformMetricData bean2)
			{
				/* compare by name, ignoring case */
				return bean1.getVirtualPlatformName()
						.compareToIgnoreCase (bean2.getVirtualPlatformName());
			}
		});

	}

	/**
	 * For computing Column Titles for Percent metric Data i.e. 0-25% ,25-50% for CPU, Memory and Network Util
	 */

	private String[] computeColumnTitles ()
	{

		String [] columnTitles = new String[PERCENT_METRICS_BANDS];

		columnTitles[0] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_1");
		rangeBandMapPctGraph.put(columnTitles[0],"0");

		columnTitles[1] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_2");
		rangeBandMapPctGraph.put(columnTitles[1],"1");

		columnTitles[2] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_3");
		rangeBandMapPctGraph.put(columnTitles[2],"2");

		columnTitles[3] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_4");
		rangeBandMapPctGraph.put(columnTitles[3],"3");

		return columnTitles;
	}

	/**
	 * For computing Column Titles for VCPU Subscription Ratio
	 */

	private String[] computeColumnTitlesForVCPUMetric ()
	{

		String [] columnTitles = new String[VCPU_SUB_RATIO_BANDS];

		columnTitles[0] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_1");
		rangeBandMapVcpuGraph.put(columnTitles[0],"0");

		columnTitles[1] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_2");
		rangeBandMapVcpuGraph.put(columnTitles[1],"1");

		columnTitles[2] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_3");
		rangeBandMapVcpuGraph.put(columnTitles[2],"2");

		columnTitles[3] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_4");
		rangeBandMapVcpuGraph.put(columnTitles[3],"3");

		columnTitles[4] = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_5");
		rangeBandMapVcpuGraph.put(columnTitles[4],"4");

		return columnTitles;

	}

	public String[] computeBarTitles ()
	{

		// The array has one slot per PerfMetric, and each title maps back to its enum. Its order
		// (CPU, memory, network, VCPU) is the order in which the percent buckets are indexed.
		String[] barTitles = new String[PerfMetric.values().length];

		barTitles[0] = ViModelnmonitorUiUtil.getLocalizedMsg ("VIRT_PLATFORM_CPU_PIE_LABEL");
		m_metricTitleMap.put (barTitles[0], PerfMetric.CPU_UTIL);

		barTitles[1] = ViModelnmonitorUiUtil.getLocalizedMsg ("VIRT_PLATFORM_MEMORY_PIE_LABEL");
		m_metricTitleMap.put (barTitles[1], PerfMetric.MEMORY_UTIL);

		barTitles[2] = ViModelnmonitorUiUtil.getLocalizedMsg ("VIRT_PLATFORM_NETWORK_UTIL_PIE_LABEL");
		m_metricTitleMap.put (barTitles[2], PerfMetric.NETWORK_UTIL);

		// This title comes from the same message key as vcpuBarTitle in initializeProps, so clicks
		// on the VCPU graph resolve to VCPU_SUB_RATIO.
		barTitles[3] = ViModelnmonitorUiUtil.getLocalizedMsg ("VIRT_PLATFORM_VCPU_SUB_RATIO_PIE_LABEL");
		m_metricTitleMap.put (barTitles[3], PerfMetric.VCPU_SUB_RATIO);

		return barTitles;

	}


	/**
	 * Get the Model Trend Dialog Title
	 * @return Dialog Title
	 */
	public String getDialogTitle ()
	{
		String dialogTitle = "";

		// The switch throws NullPointerException while no metric has been chosen.
		switch (m_selectedMetric)
		{
			case CPU_UTIL:
				dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRT_PLATFORM_PERF_TREND_CPU_DIALOG_TITLE");
				break;
			case MEMORY_UTIL:
				dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRT_PLATFORM_PERF_TREND_MEM_DIALOG_TITLE");

				break;
			case NETWORK_UTIL:
				dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRT_PLATFORM_PERF_TREND_NETWORK_DIALOG_TITLE");

				break;
			case VCPU_SUB_RATIO:
				dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRT_PLATFORM_PERF_TREND_VCPU_SUB_RATIO_DIALOG_TITLE");

				break;
			default:
				break;
		}

		return dialogTitle;
	}

	public String altToolTip (ComponentHandle handle) 
	{
		String barTitle = "";
		String columnTitle = "";

		String tipstr = "";

		if ((Object) handle instanceof DataComponentHandle) 
		{
			try
			{
				DataComponentHandle dhandle = (DataComponentHandle) (Object) handle;

				Attributes[] seriesInfo = dhandle.getSeriesAttributes ();
				if (seriesInfo != null)
				{
					// Only the last non-null attribute is kept, so when there are several series
					// the last label wins.
					for (Attributes attrs : seriesInfo)
					{
						if (attrs != null)
							columnTitle = (String)attrs.getValue ("label"); // column header
					}
				}

				Attributes[] groupInfo = dhandle.getGroupAttributes ();
				if (groupInfo != null)
				{
					for (Attributes attrs : groupInfo)
					{
						if (attrs != null)
							barTitle = (String)attrs.getValue ("label"); // bar header
					}
				}

				String key =  barTitle+","+columnTitle;
				// If no tooltip was stored for this key, the result is null.
				tipstr = m_toolTipMap.get(key);
			}
			catch (Exception e)
			{

				logger.fine ("Error tooltips for RequestAvgWaitTimeViewModel", e);

			}
		}
		return tipstr;
	}

	public List<SelectItem> getViewByList ()
	{
		List<SelectItem> viewByList = new ArrayList<SelectItem> ();

		for (ViPerfDataStore.ViewOptions viewBy : ViPerfDataStore.ViewOptions.values ())
		{
			viewByList.add (new SelectItem (viewBy, viewBy.getName ()));
		}

		return viewByList;
	}

	public String getVirtualPlatformsListTitle ()
	{

		Object[] params = new Object [] {getDialogTitle(), m_selectedRange};

		return ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRTUAL_PLATFORMS_LIST", params);

	}

	/**
	 * set average and band for metrics.
	 * @param virtPlatformMetricObjectList
	 */
	public void computeAveragesAndBands (List<VirtPlatformPerfDataBean> virtPlatformMetricObjectList)
	{
		/*Default band size is 25 for all percentage metrics*/
		double pctMetricBandSize = 25.0;
		// The VCPU ratio uses bands of 50, against 25 for the percent metrics. With five bands,
		// values up to 250 map to bands 0 to 4, and higher values go into the last band.
		double vcpuBandSize = 50.0;

		double metricValue = 0.0;

		for (VirtPlatformPerfDataBean vPBean : virtPlatformMetricObjectList)
		{

			/*For CPU util*/
			vPBean.getCpuMetricInfo ().computeAverage ();
			metricValue = vPBean.getCpuMetricInfo ().getAverageMetricValue ();
			vPBean.getCpuMetricInfo ().setBand (calculateBand (metricValue, pctMetricBandSize));

			/*For MEMORY util*/
			vPBean.getMemMetricInfo ().computeAverage ();
			metricValue = vPBean.getMemMetricInfo ().getAverageMetricValue ();
			vPBean.getMemMetricInfo ().setBand (calculateBand (metricValue, pctMetricBandSize));

			/*For NETWORK util*/
			vPBean.getNetworkMetricInfo ().computeAverage ();
			metricValue = vPBean.getNetworkMetricInfo ().getAverageMetricValue ();
			vPBean.getNetworkMetricInfo ().setBand (calculateBand (metricValue, pctMetricBandSize));

			/*For VPCU Subs Ratio*/
			vPBean.getVcpuSRatioMetricInfo ().computeAverage ();
			metricValue = vPBean.getVcpuSRatioMetricInfo ().getAverageMetricValue ();
			vPBean.getVcpuSRatioMetricInfo ().setBand (Math.min (calculateBand (metricValue, vcpuBandSize), VCPU_SUB_RATIO_BANDS - 1));

		}
	}


	/**
	 * @param viewBy the viewBy to set
	 */
	public void setViewBy (ViPerfDataStore.ViewOptions viewBy)
	{
		this.viewBy = viewBy;
	}

	/**
	 * @return the viewBy
	 */
	public ViPerfDataStore.ViewOptions getViewBy ()
	{
		return viewBy;
	}

	/**
	 * @param m_bandNum the bandNumber to set
	 */
	public void setBandNum (int m_bandNum)
	{
		this.m_selectedBandNum = m_bandNum;
	}

	/**
	 * @return the bandNumber
	 */
	public int getBandNum ()
	{
		return m_selectedBandNum;
	}

	/**
	 * @param selectedRange the selectedRange to set
	 */
	public void setSelectedRange (String selectedRange)
	{
		this.m_selectedRange = selectedRange;
	}

	/**
	 * @return the selectedRange
	 */
	public String getSelectedRange ()
	{
		return m_selectedRange;
	}

	/**
	 * @param selectedMetricName the selectedMetricName to set
	 */
	public void setSelectedMetric (PerfMetric selectedMetricName)
	{
		this.m_selectedMetric = selectedMetricName;
	}

	/**
	 * @return the selectedMetricName
	 */
	public PerfMetric getSelectedMetric ()
	{
		return m_selectedMetric;
	}

	/**
	 * @param virtualPlatformsList the virtualPlatformsList to set
	 */
	public void setVirtualPlatformsList (List <VirtPlatformMetricData> virtualPlatformsList)
	{
		this.m_virtualPlatformsList = virtualPlatformsList;
	}

	/**
	 * @return the virtualPlatformsList
	 */
	public List <VirtPlatformMetricData> getVirtualPlatformsList ()
	{
		return m_virtualPlatformsList;
	}

	/**
	 * @param rangeBandMapPctGraph the rangeBandMapPctGraph to set
	 */
	public static void setRangeBandMapPctGraph (Map <String, String> rangeBandMapPctGraph)
	{
		VirtPlatformPerfRegionModel.rangeBandMapPctGraph = rangeBandMapPctGraph;
	}

	/**
	 * @return the rangeBandMapPctGraph
	 */
	public static Map <String, String> getRangeBandMapPctGraph ()
	{
		return rangeBandMapPctGraph;
	}

	/**
	 * @param rangeBandMapVcpuGraph the rangeBandMapVcpuGraph to set
	 */
	public static void setRangeBandMapVcpuGraph (Map <String, String> rangeBandMapVcpuGraph)
	{
		VirtPlatformPerfRegionModel.rangeBandMapVcpuGraph = rangeBandMapVcpuGraph;
	}

	/**
	 * @return the rangeBandMapVcpuGraph
	 */
	public static Map <String, String> getRangeBandMapVcpuGraph ()
	{
		return rangeBandMapVcpuGraph;
	}

	public List <Object[]> getPercentageMetricData ()
	{
		return m_percentMetricData;
	}

	public List <Object[]> getVcpuSubscriptionRatioData ()
	{
		return m_vcpuSubRatioData;
	}

	public String getPopupColumnName () 
	{
		String columnName;
		switch (m_selectedMetric)
		{
			case VCPU_SUB_RATIO:
				columnName=ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRT_PLATFORM_PERF_SUBSCRIPTION_VALUE_COLUMN");
				break;

			default:
				columnName=ViModelnmonitorUiUtil.getLocalizedMsg ("VI_VIRT_PLATFORM_PERF_UTILIZATION_VALUE_COLUMN");
				break;
		}

		return columnName;
	}

	public int getAllDataSize () 
	{
		int size = 0;
		// Before initializeProps has run, or if the load returned null, this is 0.
		if(m_allData != null)
		{
			size = m_allData.size();
		}
		return size;
	}
}
