package oracle.sysman.si.server.ui.region;

import oracle.adf.controller.TaskFlowId;

//  Following class holds the information related to the state of the current
//  toggle region(taskflow display) and is used by the managed bean to switch
//  the region dynamically

public class LogicalViewRegionToggle {

    /**
     * Defaults to the CPU view, so the region shows that task flow until another one is set.
     */
    private String taskFlowId = "/WEB-INF/si/server/logicalviews/server-cpu-view-task-flow.xml#server-cpu-view-task-flow";
    public LogicalViewRegionToggle() {
        super();
    }

    /**
     * The id is parsed again on every call, so a newly set path takes effect the next time the
     * region is rendered.
     */
    public TaskFlowId getDynamicTaskFlowId() {
        return TaskFlowId.parse(taskFlowId);
    }

    public void setCurrentTaskFlow(String currentTaskFlow) {
        this.taskFlowId = currentTaskFlow;
    }

    public String getCurrentTaskFlow() {
        return this.taskFlowId;
    }

}
