/*
 * Builds one PDU phase-load task-flow region per PDU in the rack. The list is created lazily on
 * the first getTaskFlows call. Each region's parameters are stored in paramsMap under its region
 * id, and the region reaches them through an EL path into pageFlowScope.si_rack_pduLoadViewBean,
 * so the bean must be registered under that name. taskFlowNames runs in parallel with the task
 * flow list and supplies region titles.
 */
package oracle.sysman.si.rack.ui.page;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.binding.TaskFlowBindingAttributes;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class SiRackPduLoadViewBean {

    private String rackName;

    private static final String PDU_LOAD_TASK_FLOW = "/WEB-INF/si/pdu/panels/si-pdu-phaseLoadView.xml#si-pdu-phaseLoadView";
    
    private static final String PDU_LOAD_TASK_FLOW_PARAMS = "pageFlowScope.si_rack_pduLoadViewBean.paramsMap";
    
    private static final String REFRESH_TIME_EL = "#{viewScope.sdk_pagetemplate_model.contextHeader.timeStamp}";
    
    private Map<String, Map<String,Object>> paramsMap = new HashMap<String, Map<String,Object>>();// Params that need to be passed into TFs

    private List<String> taskFlowNames = new ArrayList<String>(); // The list of TF names (used for region titles)

    private List<TaskFlowBindingAttributes> taskFlows;
    
    /**
     * Get the taskflows for the view
     * 
     * @return List of taskflows
     */
    public List<TaskFlowBindingAttributes> getTaskFlows() {
        
        // Built only once, so later changes to rackName do not rebuild the regions.
        if (this.taskFlows == null) {
            this.taskFlows = createTaskFlows();
        }
        
        return this.taskFlows;
    }
    
    private List<TaskFlowBindingAttributes> createTaskFlows() {
        
        List<TaskFlowBindingAttributes> taskFlows = new ArrayList<TaskFlowBindingAttributes>();
        
        // Fill the params map and the list of task flow names, one region per PDU.
        paramsMap.clear();
        taskFlowNames.clear();
        Collection<String> pduNames = this.getPduNames();
        int phaseRegionNumber = 1;
        for (String pduName : pduNames) {
            // Post-increment starting at 1: three PDUs give phaseRegionId1, phaseRegionId2 and
            // phaseRegionId3.
            String regionId = "phaseRegionId" + phaseRegionNumber++;
            Map<String, Object> taskFlowParams = new HashMap<String, Object>();
            taskFlowParams.put("targetName", pduName);
            // The refresh timestamp is evaluated once per region at build time, not each time the
            // region renders.
            taskFlowParams.put("refreshTime", evaluateExpression(REFRESH_TIME_EL));
            paramsMap.put(regionId, taskFlowParams);
            
            TaskFlowBindingAttributes taskFlow = new TaskFlowBindingAttributes();
            taskFlow.setId(regionId);
            taskFlow.setTaskFlowId(TaskFlowId.parse(PDU_LOAD_TASK_FLOW));
            // For example, phaseRegionId2 gets
            // "#{pageFlowScope.si_rack_pduLoadViewBean.paramsMap.phaseRegionId2}", which resolves
            // to the map put into paramsMap above.
            taskFlow.setParametersMap(String.format("#{%s.%s}", PDU_LOAD_TASK_FLOW_PARAMS, regionId));

            taskFlows.add(taskFlow);
            // Added at the same index as its task flow, so the name titles the matching region.
            taskFlowNames.add(pduName);
        }
        
        return taskFlows;
    }

    public Map<String,Map<String, Object>> getParamsMap() {
        return paramsMap;
    }

    public List<String> getTaskFlowNames() {
        return taskFlowNames;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getRackName() {
        return rackName;
    }

    public Collection<String> getPduNames() {
        return AssetsPositionMgmtSFImpl.getInstance().getNamesOfTargetsInsideContainerTarget(
                getRackName(), "oracle_si_rack", "oracle_si_pdu");
    }
    
    protected Object evaluateExpression(String expression) {
        return AdfUtil.evaluateExpression(expression, Object.class);
    }
}
