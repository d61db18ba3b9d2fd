/*
 * Holds the lifespan bar graph and installs an IntegerTicks y-axis label callback each time the
 * graph is bound.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import oracle.adf.view.faces.bi.component.graph.UIGraph;

public class VmLifespanView
{

  private UIGraph barGraph;
  
  public void setBarGraph(UIGraph barGraph) {
    this.barGraph = barGraph;
    this.barGraph.setY1TickLabelCallback(new IntegerTicks());
  }

  public UIGraph getBarGraph() {
    return barGraph;
  }

}
