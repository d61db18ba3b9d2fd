/*
 * Describes four per-instance bucket graphs as constants of a nested enum, each overriding the
 * same abstract getters to supply bucket labels, a band interval, localized texts and a colour.
 * Every text is fetched by message key through SdkviRegionsUtil.getSdkviRegionsPublicUIMsg on each
 * getter call, so the enum caches nothing. The three allocation graphs share one pattern: four
 * numeric bucket labels spaced by the band interval, and group titles sized from the bucket count
 * plus one. The uptime constant declares no buckets and a zero interval but still returns five
 * group titles. Colours come from a shared static palette, one index per constant.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.graph.bucketgraph.model;

import java.awt.Color;
import java.util.List;

import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.sdkImpl.vi.regions.ui.util.SdkviRegionsUtil;

/**
 * Serves only as a holder for the nested Metrics enum and declares no members of its own.
 */
public class BucketGraphUIMetricData {
	/**
	 * ENUM to store the list of bucket graphs under the Metrics enum.
	 * 
	 * Every bucket graph has the following attributes: 1. BucketNames[] -
	 * Array of names of buckets - of String datatype 2. BandInterval - Size
	 * of each bucket - of double datatype 3. GraphDescription - Text
	 * description for the bucket graph 4. ToolTipDialogTitle - Tooltip
	 * dialog title for this graph. 5. MetricObjectTypeHeader - Metric
	 * Object type header for the metric query result in the tooltip dialog
	 * 6. MetricValueHeader - Metric value header for query results in the
	 * tooltip dialog 7. GroupTitles[] - Array of Group Titles for
	 * individual buckets in the graph. (length of the array must be
	 * Bucket.length + 1) 8. SeriesTitle - Data series header other than
	 * groupTitles. 9. Y1AxisTitle - Y axis title for the graph 10.
	 * O1AxisTitle - Title for the O1 axis.
	 */
	public enum Metrics {

		/**
		 * The labels 2, 4, 6 and 8 are spaced exactly by the band interval of 2.0 returned below,
		 * so a change to either should keep them in step.
		 */
		NIMBULA_INSTANCE_ALLOCATED_VCPU {
			//This graph represents Allocated virtual CPUs
			@Override
			public String[] getGraphBuckets() {
				// A fresh array is built on every call, so a caller that edits the result does not
				// change what later calls return.
				return new String[] { "2", "4", "6", "8" };
			}

			@Override
			public double getBandInterval() {

				return 2.0;
			}

			@Override
			public String getGraphDescription() {
				String graphDescription = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_DESCRIPTION_TEXT");

				return graphDescription;
			}

			@Override
			public String[] getGroupTitles() {
				// The length comes from getGraphBuckets(): 4 labels + 1 gives 5 slots, and the
				// five assignments below fill indices 0 to 4. Dropping a bucket label without
				// dropping an assignment would throw ArrayIndexOutOfBoundsException, and adding a
				// label without a new assignment would leave the last slot null.
				String[] groupTitles = new String[this.getGraphBuckets().length + 1];
				groupTitles[0] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_1_LABEL");
				groupTitles[1] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_2_LABEL");
				groupTitles[2] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_3_LABEL");
				groupTitles[3] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_4_LABEL");
				groupTitles[4] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_GROUP_5_LABEL");
				return groupTitles;
			}

			@Override
			public String getSeriesTitle() {
				String seriesTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_SERIES_LABEL");

				return seriesTitle;
			}

			@Override
			public String getY1AxisTitle() {
				String y1AxisTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_Y1AXIS_LABEL");

				return y1AxisTitle;
			}

			@Override
			public String getO1AxisTitle() {
				String o1AxisTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_O1AXIS_LABEL");

				return o1AxisTitle;
			}

			@Override
			public String getTooltipDialogTitle() {
				String tooltipDialogTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1");

				return tooltipDialogTitle;
			}

			@Override
			public String getMetricObjectTypeHeader() {
				// All four constants use this same object-type key, so the first tooltip column
				// header is shared across the graphs.
				String metricObjectTypeHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_METRIC_BUCKET_GRAPH_TOOLTIP_DIALOG_METRICOBJECT_HEADER");

				return metricObjectTypeHeader;
			}

			@Override
			public String getMetricValueHeader() {
				String metricValueHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_VCPU_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER");

				return metricValueHeader;
			}

			@Override
			public Color getGraphColor() {
				// Takes palette index 0; the constants use indices 0 to 3 in declaration order,
				// and List.get throws IndexOutOfBoundsException if the palette holds fewer than
				// four entries.
				return colorPalette.get(0);
			}
		} // End of Allocated VCPU bucket graph

		,

		/**
		 * The memory labels 4, 8, 12 and 16 step by the 4.0 band interval.
		 * MetricBucketGraphDataStore divides this metric's values by 1024 before returning them,
		 * matching the GB in the constant name.
		 */
		NIMBULA_INSTANCE_ALLOCATED_MEMORY_GB {
			// This graph represents Allocated memory to nimbula instances
			@Override
			public String[] getGraphBuckets() {
				return new String[] { "4", "8", "12", "16" };
			}

			@Override
			public double getBandInterval() {

				return 4.0;
			}

			@Override
			public String getGraphDescription() {
				String graphDescription = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_DESCRIPTION_TEXT");

				return graphDescription;
			}

			@Override
			public String[] getGroupTitles() {
				// Same sizing rule as the vCPU graph: 4 buckets + 1 gives the five titles set
				// below.
				String[] groupTitles = new String[this.getGraphBuckets().length + 1];
				groupTitles[0] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_1_LABEL");
				groupTitles[1] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_2_LABEL");
				groupTitles[2] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_3_LABEL");
				groupTitles[3] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_4_LABEL");
				groupTitles[4] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_GROUP_5_LABEL");
				return groupTitles;
			}

			@Override
			public String getSeriesTitle() {
				String seriesTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_SERIES_LABEL");

				return seriesTitle;
			}

			@Override
			public String getY1AxisTitle() {
				String y1AxisTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_Y1AXIS_LABEL");

				return y1AxisTitle;
			}

			@Override
			public String getO1AxisTitle() {
				String o1AxisTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_O1AXIS_LABEL");

				return o1AxisTitle;
			}

			@Override
			public String getTooltipDialogTitle() {
				String tooltipDialogTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1");

				return tooltipDialogTitle;
			}

			@Override
			public String getMetricObjectTypeHeader() {
				String metricObjectTypeHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_METRIC_BUCKET_GRAPH_TOOLTIP_DIALOG_METRICOBJECT_HEADER");

				return metricObjectTypeHeader;
			}

			@Override
			public String getMetricValueHeader() {
				String metricValueHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_MEMORY_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER");

				return metricValueHeader;
			}

			@Override
			public Color getGraphColor() {
				// Palette index 1.
				return colorPalette.get(1);
			}
		} // End of Allocated Memory bucket Graph
		,

		/**
		 * The storage labels 10, 20, 30 and 40 step by the 10.0 band interval, and this metric's
		 * values go through the same divide-by-1024 conversion in the data store.
		 */
		NIMBULA_INSTANCE_ALLOCATED_STORAGE_GB {
			// This graph represents Allocated storage by nimbula instances
			@Override
			public String[] getGraphBuckets() {
				return new String[] { "10", "20", "30", "40" };
			}

			@Override
			public double getBandInterval() {

				return 10.0;
			}

			@Override
			public String getGraphDescription() {
				String graphDescription = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_DESCRIPTION_TEXT");

				return graphDescription;
			}

			@Override
			public String[] getGroupTitles() {
				String[] groupTitles = new String[this.getGraphBuckets().length + 1];
				groupTitles[0] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_1_LABEL");
				groupTitles[1] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_2_LABEL");
				groupTitles[2] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_3_LABEL");
				groupTitles[3] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_4_LABEL");
				groupTitles[4] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_GROUP_5_LABEL");
				return groupTitles;
			}

			@Override
			public String getSeriesTitle() {
				String seriesTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_SERIES_LABEL");

				return seriesTitle;
			}

			@Override
			public String getY1AxisTitle() {
				String y1AxisTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_Y1AXIS_LABEL");

				return y1AxisTitle;
			}

			@Override
			public String getO1AxisTitle() {
				String o1AxisTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_O1AXIS_LABEL");

				return o1AxisTitle;
			}

			@Override
			public String getTooltipDialogTitle() {
				String tooltipDialogTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1");

				return tooltipDialogTitle;
			}

			@Override
			public String getMetricObjectTypeHeader() {
				String metricObjectTypeHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_METRIC_BUCKET_GRAPH_TOOLTIP_DIALOG_METRICOBJECT_HEADER");

				return metricObjectTypeHeader;
			}

			@Override
			public String getMetricValueHeader() {
				String metricValueHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_ALLOC_STORAGE_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER");

				return metricValueHeader;
			}

			@Override
			public Color getGraphColor() {
				// Palette index 2.
				return colorPalette.get(2);
			}
		} // End of Allocated Storage bucket Graph
		,

		/**
		 * Uptime declares no bucket labels and a zero band interval, and
		 * MetricBucketGraphDataStore.getMetricData returns null for it instead of a list.
		 */
		NIMBULA_INSTANCE_UPTIME {
			// This graph represents Uptime by nimbula instances
			@Override
			public String[] getGraphBuckets() {
				return new String[] {};
			}

			@Override
			public double getBandInterval() {

				return 0;
			}

			@Override
			public String getGraphDescription() {
				String graphDescription = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_ALLOC_STORAGE_UPTIME_DESCRIPTION_TEXT");

				return graphDescription;
			}

			@Override
			public String[] getGroupTitles() {
				// The size is fixed at five instead of following getGraphBuckets(), which is empty
				// for this constant, so the length-plus-one rule does not produce these titles.
				String[] groupTitles = new String[5];
				groupTitles[0] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_1_LABEL");
				groupTitles[1] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_2_LABEL");
				groupTitles[2] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_3_LABEL");
				groupTitles[3] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_4_LABEL");
				groupTitles[4] = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_GROUP_5_LABEL");
				return groupTitles;
			}

			@Override
			public String getSeriesTitle() {
				String seriesTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_SERIES_LABEL");

				return seriesTitle;
			}

			@Override
			public String getY1AxisTitle() {
				String y1AxisTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_Y1AXIS_LABEL");

				return y1AxisTitle;
			}

			@Override
			public String getO1AxisTitle() {
				String o1AxisTitle = SdkviRegionsUtil
						.getSdkviRegionsPublicUIMsg("VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_O1AXIS_LABEL");

				return o1AxisTitle;
			}

			@Override
			public String getTooltipDialogTitle() {
				String tooltipDialogTitle = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_TOOLTIP_DIALOG_HEADER_PARAM1");

				return tooltipDialogTitle;
			}

			@Override
			public String getMetricObjectTypeHeader() {
				String metricObjectTypeHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_METRIC_BUCKET_GRAPH_TOOLTIP_DIALOG_METRICOBJECT_HEADER");

				return metricObjectTypeHeader;
			}

			@Override
			public String getMetricValueHeader() {
				String metricValueHeader = SdkviRegionsUtil.getSdkviRegionsPublicUIMsg(
						"VI_NIMBULA_INSTANCE_UPTIME_BUCKET_GRAPH_TOOLTIP_DIALOG_METRIC_VALUE_HEADER");

				return metricValueHeader;
			}

			@Override
			public Color getGraphColor() {
				// Palette index 3, the last of the four used.
				return colorPalette.get(3);
			}
		}; // End of Uptime bucket Graph

		/**
		 * Read only from the constant bodies' getGraphColor methods, which run after the enum
		 * class has finished initializing, so the list reference is set by the time they use it.
		 */
		static final List<Color> colorPalette = GraphConstants.COLOR_PALETTE;

		/**
		 * Every constant must override each of these eleven abstract getters, so a new constant
		 * has to supply all of them.
		 */
		public abstract String[] getGraphBuckets();

		/**
		 * In the shown constants this equals the gap between consecutive bucket labels, and it is
		 * 0 when there are no labels.
		 */
		public abstract double getBandInterval();

		public abstract String getGraphDescription();

		/**
		 * Expected length is bucket count plus one, per the enum's doc; the allocation constants
		 * derive it and uptime hard-codes five.
		 */
		public abstract String[] getGroupTitles();

		public abstract String getSeriesTitle();

		public abstract String getY1AxisTitle();

		public abstract String getO1AxisTitle();

		public abstract String getTooltipDialogTitle();

		public abstract String getMetricObjectTypeHeader();

		public abstract String getMetricValueHeader();

		public abstract Color getGraphColor();

	} // End of BucketGraph enum

}
