/*
 * Builds the performance chart regions shown for one PDU, one region per module, each charting the
 * amperage of that module's phases. The PDU is looked up by the name set through setPduName. Its
 * phase component ids are grouped by the module number parsed from each id, and each group becomes
 * a task flow binding plus a parameter map stored under the same region id. getTaskFlows builds
 * everything once and caches it, so the PDU name must be set before the first call. getParamsMap
 * and getTaskFlowNames are filled only as a side effect of that build.
 */
package oracle.sysman.si.pdu.ui.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.binding.TaskFlowBindingAttributes;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseConfig;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.core.utils.agent.pojo.utils.StringUtils;
import oracle.sysman.si.extension.model.pdu.XPdu;
import oracle.sysman.si.pdu.model.service.SiPduSFImpl;
import oracle.sysman.si.pdu.ui.SiPduUiMsgUtil;
import oracle.sysman.si.pdu.ui.errmsg.SiPduUiErrMsgID;

public class SiPduPhaseLoadViewBean {
	private String pduName;

	private static final String DELIMITER = ",";
	/**
	 * Used with find(), so "Module <digits>" may appear anywhere in the id; for example, "Module 2
	 * Phase 1" yields group "2".
	 */
	private static final String MODULE_NUMBER_REGEX = "Module\\s(\\d+).*";
	private static final Pattern MODULE_NUMBER_PATTERN = Pattern
			.compile(MODULE_NUMBER_REGEX);
	private static final String MSG_KEY_GRAPH_HEADER = "GRAPH_HEADER";

	private static final String PERFORMANCE_CHART_TASK_FLOW = "/WEB-INF/config/adfc/graph/region/emcore-uifwk-performanceMetricChart_task_flow.xml#uifwk-performanceMetricChart_task_flow";
	/**
	 * The EL base each region reads its parameters from: region "moduleReg1" binds to
	 * #{pageFlowScope.si_pdu_phaseLoadViewBean.paramsMap.moduleReg1}, so the bean must be
	 * reachable under that page-flow name.
	 */
	private static final String PERFORMANCE_CHART_TASK_FLOW_PARAMS = "pageFlowScope.si_pdu_phaseLoadViewBean.paramsMap";
	private static final String REFRESH_TIME_EL = "#{viewScope.sdk_pagetemplate_model.contextHeader.timeStamp}";
	private static final String PDU_HW_COMPONENT_TYPE = "oracle_si_hw_component_pdu";

	/**
	 * Keyed by region id; cleared and refilled only by createTaskFlows.
	 */
	private Map<String, Map<String, Object>> paramsMap = new HashMap<String, Map<String, Object>>();
	/**
	 * Region header texts, kept in the same order as the task flow list.
	 */
	private List<String> taskFlowNames = new ArrayList<String>();
	private List<TaskFlowBindingAttributes> taskFlows;

	public void setPduName(String pduName) {
		this.pduName = pduName;
	}

	public String getPduName() {
		return pduName;
	}

	public List<TaskFlowBindingAttributes> getTaskFlows() {
		// The list is built only once per bean, so changing pduName afterwards does not rebuild
		// the regions.
		if (taskFlows == null) {
			taskFlows = createTaskFlows();
		}
		return taskFlows;
	}

	/**
	 * Keys are module numbers as strings, and within a module phases keep their configuration
	 * order. A single phase id without a module number aborts the whole build with EMSI601, naming
	 * the phase and the PDU.
	 */
	private Map<String, List<String>> getModulePhaseMap() {
		Map<String, List<String>> modulePhaseMap = new HashMap<String, List<String>>();
		List<String> phaseList = getPhaseList();
		for (int phaseNumber = 0; phaseNumber < phaseList.size(); phaseNumber++) {
			String phase = phaseList.get(phaseNumber);
			Matcher m = MODULE_NUMBER_PATTERN.matcher(phase);
			if (!m.find())
				throw new EMRuntimeException(
						SiPduUiErrMsgID.EMSI601, new Object[] { phase, pduName });
			String imodule = m.group(1);
			if (modulePhaseMap.containsKey(imodule))
				modulePhaseMap.get(imodule).add(phase);
			else {
				List<String> iList = new ArrayList<String>();
				iList.add(phase);
				modulePhaseMap.put(imodule, iList);
			}
		}
		return modulePhaseMap;
	}

	/**
	 * Returns an empty list when the name is unset or no PDU is found, which yields no chart
	 * regions at all.
	 */
	private List<String> getPhaseList() {
		List<String> phaseList = new ArrayList<String>();
		XPdu xpdu = getXPdu();
		if (xpdu != null) {
			List<PduModulePhaseConfig> configList = xpdu
					.getPduModulePhaseConfigList();
			for (int phaseNumber = 0; phaseNumber < configList.size(); phaseNumber++)
				phaseList.add(configList.get(phaseNumber).getComponentId());
		}
		return phaseList;
	}

	private XPdu getXPdu() {
		String pduName = getPduName();
		if (pduName == null)
			return null;
		return SiPduSFImpl.getInstance().findPduByTargetName(pduName);
	}

	/**
	 * Builds one performance chart region per PDU module, charting the
	 * amperage of each of its phases.
	 */
	private List<TaskFlowBindingAttributes> createTaskFlows() {
		List<TaskFlowBindingAttributes> taskFlows = new ArrayList<TaskFlowBindingAttributes>();
		paramsMap.clear();
		taskFlowNames.clear();

		Map<String, List<String>> modulePhaseMap = getModulePhaseMap();
		// Modules are charted in ascending numeric order; gaps in the numbering are skipped.
		List<String> moduleKeys = new ArrayList<String>(modulePhaseMap.keySet());
		// Comparing as integers puts "10" after "9", which string order would not; for example,
		// {"10","2","9"} sorts to 2, 9, 10.
		Collections.sort(moduleKeys, new Comparator<String>() {
			public int compare(String a, String b) {
				return Integer.valueOf(a).compareTo(Integer.valueOf(b));
			}
		});
		for (int moduleNumber = 0; moduleNumber < modulePhaseMap.size(); moduleNumber++) {
			List<String> phaseList = modulePhaseMap.get(moduleKeys.get(moduleNumber));
			List<String> targetNamesList = new ArrayList<String>();
			List<String> targetTypesList = new ArrayList<String>();
			List<String> targetComponentNamesList = new ArrayList<String>();
			List<String> targetComponentTypesList = new ArrayList<String>();
			List<String> metricNamesList = new ArrayList<String>();
			List<String> metricColumnsList = new ArrayList<String>();
			// Each phase adds one entry to each of the six parallel lists, so position i in every
			// joined string refers to the same phase.
			for (int phaseNumber = 0; phaseNumber < phaseList.size(); phaseNumber++) {
				targetNamesList.add(pduName);
				targetTypesList.add("oracle_si_pdu");

				targetComponentNamesList.add(phaseList.get(phaseNumber));
				targetComponentTypesList.add(PDU_HW_COMPONENT_TYPE);

				metricNamesList
						.add("PduModulePhaseStatus");
				metricColumnsList.add("ModulePhaseAmp");
			}
			// Ids count by position, not module number: with modules 2 and 5 the ids are
			// moduleReg1 and moduleReg2, while the headers show 2 and 5.
			String regionId = "moduleReg" + (moduleNumber + 1);
			Map<String, Object> taskFlowParams = new HashMap<String, Object>();
			taskFlowParams.put("TargetType",
					StringUtils.joinStrings(DELIMITER, targetTypesList));
			taskFlowParams.put("TargetName",
					StringUtils.joinStrings(DELIMITER, targetNamesList));
			taskFlowParams.put(
					"TargetComponentType",
					StringUtils.joinStrings(DELIMITER,
							targetComponentTypesList));
			taskFlowParams.put(
					"TargetComponentName",
					StringUtils.joinStrings(DELIMITER,
							targetComponentNamesList));
			taskFlowParams.put("MetricName",
					StringUtils.joinStrings(DELIMITER, metricNamesList));
			taskFlowParams.put("MetricColumn",
					StringUtils.joinStrings(DELIMITER, metricColumnsList));
			// Each region gets its own data source, which relabels series keys ending in "Phase
			// <n>" with the localized phase label.
			taskFlowParams.put("customChartDataSource",
					new SiPduDataSource());
			// The page header's timestamp is evaluated once, when the regions are built.
			taskFlowParams.put("refreshTime",
					AdfUtil.evaluateExpression(REFRESH_TIME_EL, Object.class));

			paramsMap.put(regionId, taskFlowParams);

			TaskFlowBindingAttributes taskFlow = new TaskFlowBindingAttributes();
			taskFlow.setId(regionId);
			taskFlow.setTaskFlowId(TaskFlowId
					.parse(PERFORMANCE_CHART_TASK_FLOW));
			// This is an EL string resolved later, so it only works because paramsMap already
			// holds an entry under the same regionId.
			taskFlow.setParametersMap(String.format("#{%s.%s}",
					PERFORMANCE_CHART_TASK_FLOW_PARAMS, regionId));
			taskFlows.add(taskFlow);

			// The header shows the real module number, parsed back from its key.
			String taskFlowName = SiPduUiMsgUtil.getPduFormattedMessage(
					MSG_KEY_GRAPH_HEADER, Integer.parseInt(moduleKeys.get(moduleNumber)));
			taskFlowNames.add(taskFlowName);
		}

		return taskFlows;
	}

	/**
	 * find all parameters being used to build the task flows
	 */
	public Map<String, Map<String, Object>> getParamsMap() {
		return paramsMap;
	}

	public List<String> getTaskFlowNames() {
		return taskFlowNames;
	}
}
