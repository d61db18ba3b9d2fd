/*
 * Holds the VM and CPU graph components bound from the page and, on each binding, installs an
 * IntegerTicks callback that formats their y-axis labels.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import oracle.adf.view.faces.bi.component.graph.UIGraph;

public class ReqCapacityTimeView
{ 

  private UIGraph vmGraph;

  private UIGraph cpuGraph;
    
  public void setVmGraph(UIGraph vmGraph) {
    this.vmGraph = vmGraph;
    this.vmGraph.setY1TickLabelCallback(new IntegerTicks());
  }

  public UIGraph getVmGraph() {
    return vmGraph;
  }

  public void setCpuGraph(UIGraph cpuGraph) {
    this.cpuGraph = cpuGraph;
    this.cpuGraph.setY1TickLabelCallback(new IntegerTicks());
  }

  public UIGraph getCpuGraph() {
    return cpuGraph;
  }

    
}
