/*
 * Backs a graph component: it holds the graph binding and, when the graph is clicked on data,
 * passes the "label" attribute of each clicked group to the performance view model in page-flow
 * scope for processing.
 */
package oracle.sysman.vt.olvcentral.ui.region.view;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class OlvServerPerfViewBean {


 private UIGraph m_graph;

  public void setGraph(UIGraph graph) {
    this.m_graph = graph;
  }

  public UIGraph getGraph() {
    return m_graph;
  }
   
  public void clickActionListener(ClickEvent clickEvent) {
   ComponentHandle handle = clickEvent.getComponentHandle();
   String rangeStr = null;
   // Only clicks on data carry group attributes; a click on any other part of the graph does
   // nothing.
   if ((Object)handle instanceof DataComponentHandle) {
       DataComponentHandle dhandle = (DataComponentHandle)(Object)handle;

       Attributes[] groupInfo = dhandle.getGroupAttributes();
       if(groupInfo != null)
       {

           //process one group at a time
           for(Attributes attrs : groupInfo)
           {
               // Each group gets its own processClickGraph call, in array order; rangeStr ends
               // holding the last group's label.
               rangeStr = (String)attrs.getValue("label");             
           
                getViewModel().processClickGraph(rangeStr);
           
           }
       }
   }

  }

  private OlvServerPerfViewModel getViewModel() 
  {
      // Looked up again on every call, so the model currently in page-flow scope is always the one
      // used.
      return (OlvServerPerfViewModel) AdfUtil.resolveVariable("pageFlowScope.vs_perf_viewmodel");
  } 
}
