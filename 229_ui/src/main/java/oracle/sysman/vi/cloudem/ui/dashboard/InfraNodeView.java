package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.List;
import java.util.Map;

import oracle.sysman.vi.cloudem.pojo.InfraTargetCapacity;

/**
 * InfraNodeView is the view bean for the infrastructure node targets table.
 * <p/>
 * Dependencies: ADF Faces
 * <p/>
 *
 */
public class InfraNodeView extends InfraTableView {

  List<InfraTargetCapacity> nodeCapacities = null;
  
  /**
   * Returns the fourth bread crumb of the drill-down.
   * @return  The text for the field.
   */
  public String getBreadCrumb4() {
    return getDrillDown().getBreadCrumb4();
  }

  public List<InfraTargetCapacity> getInfraNodeCapacities() {

    // Target capacities are loaded once and cached for the life of this bean.
    if (nodeCapacities == null) {
      nodeCapacities = getDrillDown().getNodeTargets();
    }

    return nodeCapacities;
  }

  /**
   * This table adds no extra filter criteria.
   */
  @Override
  public void customizeFilterCriteria(Map<String, Object> cc) {

  }

  @Override
  public List<InfraTargetCapacity> myTargets() {

    return getInfraNodeCapacities();
  }
}
