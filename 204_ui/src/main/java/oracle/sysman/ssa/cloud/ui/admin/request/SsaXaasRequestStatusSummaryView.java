/*
 * Builds per-day line graph data of request counts over the last noOfDays days for one invoking
 * service, filtered by status. regionPreTask stores the status and service, then calls
 * initializeProps. initializeProps picks a data store summary method and a description resource by
 * status. buildGraphData then flattens the nested map of series name to date to summary into rows
 * of formatted date, series name and count, plus a tooltip map keyed by the same series name and
 * date strings. onMouseOver reads the series and group labels of the hovered point and looks up
 * the tooltip, so those labels must equal the strings built here.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestSummary;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

import org.apache.myfaces.trinidad.util.ComponentReference;

public class SsaXaasRequestStatusSummaryView {
	private static final Logger LOGGER = Logger
			.getLogger(SsaXaasRequestStatusSummaryView.class);
	/**
	 * Each row is {formatted date, series name, count}. buildGraphData replaces the whole list on
	 * every call.
	 */
	private List<Object[]> data = new ArrayList<Object[]>();
	private String status = null;
	private String m_invokingService = null;
	/**
	 * Passed to every summary query; no setter is shown, so it stays 7.
	 */
	private int noOfDays = 7;
	private String shortDesc = null;
	/**
	 * Maps series name to (formatted date to tooltip). buildGraphData puts one entry per series
	 * without clearing, so a series missing from a later load keeps its earlier tooltips.
	 */
	private Map<String, Map<String, String>> toolTipMap = new TreeMap<String, Map<String, String>>();

	private ComponentReference<UIGraph> lineGraphComponent;

	/**
	 * The status is assigned only when non-null, so a null keeps any earlier status. A null or
	 * empty status is treated as COMPLETED further down.
	 */
	public void regionPreTask(Object invokingService, Object reqStatus) {
		if (reqStatus != null) {
			status = reqStatus.toString();
		}
		if (SsaCloudUiUtil.isEmpty(invokingService)) {
			LOGGER.severe("The input parameter invokingService is null in SsaXaasRequestStatusSummaryView",
					new Object[0]);
		} else {
			this.m_invokingService = invokingService.toString();
			initializeProps();
		}
	}

	
	
	/**
	 * The map starts as an empty TreeMap. An unrecognised status or an exception from the store
	 * leaves it empty, so buildGraphData produces no rows and shortDesc keeps its earlier value.
	 */
	public void initializeProps() {

		Map<String, Map<Date, SsaXaasRequestSummary>> map = new TreeMap<String, Map<Date, SsaXaasRequestSummary>>();
		try {
			SsaXaasRequestDataStore dataStore = new SsaXaasRequestDataStore();
			// an empty status shows the completed requests
			if (SsaCloudUiUtil.isEmpty(status) || "COMPLETED".equalsIgnoreCase(status)){
				map = dataStore.getCompletedRequestSummary(m_invokingService, noOfDays);
				shortDesc = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_COMPLETED_SUMMARY_BOX");
			} else if ("SUCCESS".equalsIgnoreCase(status)){
				map = dataStore.getSuccessfulRequestSummary(m_invokingService, noOfDays);
				shortDesc = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_SUCCESS_SUMMARY_BOX");
			} else if ("FAILED".equalsIgnoreCase(status)){ 
				map = dataStore.getFailedRequestSummary(m_invokingService, noOfDays);
				shortDesc = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_FAILED_SUMMARY_BOX");
			} else if ("PARTIAL_SUCCESS".equalsIgnoreCase(status)){
				map = dataStore.getPartiallySuccessfulRequestSummary(m_invokingService, noOfDays);
				shortDesc = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_PARTIALSUC_SUMMARY_BOX");
			}

		} catch (Exception e) {
			LOGGER.fine("An error occurred in the method initializeProps in SsaXaasRequestStatusSummaryView",
					e);
		}

		buildGraphData(map);
	}

	private void buildGraphData(
			Map<String, Map<Date, SsaXaasRequestSummary>> map) {
		this.data = new ArrayList<Object[]>();
		Set<Map.Entry<String, Map<Date, SsaXaasRequestSummary>>> keys = map
				.entrySet();
		// The MEDIUM date string in the EM execution context locale is used both as the row's
		// group label and as the tooltip key, which lets onMouseOver match them.
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM,
                EMExecutionContext
                .getExecutionContext().getLocale());
		for (Map.Entry<String, Map<Date, SsaXaasRequestSummary>> entry : keys) {
			String zonename = entry.getKey();
			Map<String, String> tooltips = new TreeMap<String, String>();
			Map<Date, SsaXaasRequestSummary> map1 = entry.getValue();
			Set<Map.Entry<Date, SsaXaasRequestSummary>> keys1 = map1.entrySet();
			for (Map.Entry<Date, SsaXaasRequestSummary> entry1 : keys1) {
				String date = format.format(entry1.getKey()).toString();
				SsaXaasRequestSummary data = entry1.getValue();
				String tooltip = null;
				int count  =0;
				
				// Completions add six counts. For example, failed 2, partial 1, successful 5,
				// ending 0, error-ending 1 and ended 3 give 12, with successes 5, failures 2 and
				// partials 1.
				int completions = (data.getFailedRequest()
						+ data.getPartiallySucRequest()
						+ data.getSuccessfulRequest()
						+ data.getEndingRequest()
						+ data.getErrorEndingRequest() + data
						.getEndedRequest());
				int failures = (data.getFailedRequest());
				int successes = (data.getSuccessfulRequest());
				int partials = (data.getPartiallySucRequest());
				
				
				// This repeats the status choice of initializeProps so that count and tooltip
				// follow the same status. The COMPLETED tooltip gets six parameters (series, date,
				// completions, successes, failures, partials); the other statuses get three.
				if (SsaCloudUiUtil.isEmpty(status) || "COMPLETED".equalsIgnoreCase(status)){
					Object[] params = new Object[]{
						zonename, date, completions, successes, failures, partials
					};
					count = completions;
					tooltip = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_COMPLETED_REQUEST", params);
					
				} else if ("SUCCESS".equalsIgnoreCase(status)){
					Object[] params = new Object[]{
							zonename, date, successes
					};
					count = successes;
					tooltip = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_SUCCESSFUL_REQUEST", params);
				} else if ("FAILED".equalsIgnoreCase(status)){
					Object[] params = new Object[]{
							zonename, date, failures
					};
					count = failures;
					tooltip = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_FAILED_REQUEST", params);
				} else if ("PARTIAL_SUCCESS".equalsIgnoreCase(status)){
					Object[] params = new Object[]{
							zonename, date, partials
					};
					count = partials;
					tooltip = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_PARTIAL_SUCCESSFUL_REQUEST", params);
				}
				
	            this.data.add(new Object[]{date, zonename, count });
	            tooltips.put(date, tooltip);
			}
			toolTipMap.put(zonename, tooltips);

		}
	}

	public List<Object[]> getTabularData() {
		return data;
	}

	/**
	 * Only a DataComponentHandle is handled. The loops keep the "label" of the last series
	 * attribute and the last group attribute. The method returns null when no tooltip matches
	 * those labels or when reading the handle throws.
	 */
	public String onMouseOver(ComponentHandle handle) {
		String tipstr = null;
		if (handle instanceof DataComponentHandle) {
			try {
				DataComponentHandle dhandle = (DataComponentHandle) handle;
				Attributes[] seriesInfo = dhandle.getSeriesAttributes();
				String zoneName = null;
				String date = null;
				if (seriesInfo != null) {
					for (Attributes attrs : seriesInfo) {
						zoneName = (String) attrs.getValue("label");
					}
				}
				Attributes[] groupInfo = dhandle.getGroupAttributes();
				if (groupInfo != null) {
					for (Attributes attrs : groupInfo) {
						date = (String) attrs.getValue("label");
					}
				}
                if (toolTipMap.get(zoneName) != null && toolTipMap.get(zoneName).get(date) != null) {
                    tipstr = toolTipMap.get(zoneName).get(date);
                }

			} catch (Exception e) {
				LOGGER.fine("An error occurred in the method onMouseOver in SsaXaasRequestStatusSummaryView",
						e);
			}
		}
		return tipstr;
	            
	}

	public String getShortDesc() {
		return shortDesc;
	}

	/**
	 * The legend marker shape is set on the incoming graph before it is stored. A Trinidad
	 * ComponentReference is kept instead of the component, and the getter resolves it back, giving
	 * null when none was ever set.
	 */
	public void setLineGraphComponent(UIGraph graph) {
		if (graph != null) {
			graph.setMarkerShapeInLegend(2);
		}
		this.lineGraphComponent = ComponentReference.newUIComponentReference(graph);
	}

	public UIGraph getLineGraphComponent() {
		return lineGraphComponent == null ? null :lineGraphComponent.getComponent();
	}



}
