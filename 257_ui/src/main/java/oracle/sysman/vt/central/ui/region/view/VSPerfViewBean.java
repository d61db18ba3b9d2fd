/*
 * Backing bean that holds the bound graph component and turns a graph click into a band selection
 * on the page-flow-scoped view model. Each group label of the clicked data element is passed to
 * processClickGraph, so the model's selected band and server list end up following the last label.
 */
package oracle.sysman.vt.central.ui.region.view;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class VSPerfViewBean {

    private UIGraph m_graph;

    public VSPerfViewBean() {
    }

    public void setGraph(UIGraph graph) {
        this.m_graph = graph;
    }

    public UIGraph getGraph() {
        return m_graph;
    }

    public void clickActionListener(ClickEvent clickEvent) {
        ComponentHandle handle = clickEvent.getComponentHandle();

        String rangeStr = null;

        if (handle instanceof DataComponentHandle) {

            final DataComponentHandle dhandle =
                (DataComponentHandle)handle;

            Attributes[] groupInfo = dhandle.getGroupAttributes();

            if (groupInfo != null) {
                for (Attributes attrs : groupInfo) {
                    rangeStr =
                            (String)(attrs.getValue("label"));
                    // Each label must be a column title already registered by the model's
                    // getColumnTitle, or the band lookup there fails.
                    getViewModel().processClickGraph(rangeStr);
                }
            }
        }

       
    }

    /**
     * Resolves the view model stored under pageFlowScope.vs_perf_viewmodel on every call.
     */
    private VSPerfViewModel getViewModel() {
        return
            (VSPerfViewModel)AdfUtil.resolveVariable("pageFlowScope.vs_perf_viewmodel");
    }
}
