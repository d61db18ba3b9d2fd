/*
 * Holds what a node's popup displays. The values are unpacked by setRowDataFromBinding from a row
 * map holding the node's nodeBaseInfo, its parent's nodeBaseInfo under "parent", and its action
 * list. Until that setter runs with a non-null map, the getters return the field initializers,
 * such as "-" names and an empty action list. Incidents are routed to the node or to its parent
 * depending on the parent's type. getAssetDetails asks the page's multi-layer bean for details,
 * keyed by parent rack name and node name.
 */
package oracle.sysman.sdkImpl.core.schematic.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.component.HwViewComponentType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.DetailTargetWrapper;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeAction;

public class PopupNodeData implements Serializable
{
  private static final long serialVersionUID = -1046988566573400625L;
  private final static Logger logger = Logger.getLogger(PopupNodeData.class);

  /**
   * The raw map last passed to setRowDataFromBinding, returned unchanged by getRowDataFromBinding.
   */
  private Map<String, Object> rowData;

  private String targetName = "-";
  private String targetType = "-";
  private String parentTargetType = null;

  private String incidentTargetName = "-";
  private String incidentTargetType = "-";

  private String name = "-";
  private String type = "-";
  private String typeLabelKey = "";
  private String status = "-";
  private String statusLabelKey = "";

  private String parentRackName = null;

  private boolean emptySlot = true;
  private boolean rackType = false;
  private boolean frontView = true;
  private boolean popupDisabled = false;

  private List<NodeAction> actions = new ArrayList<NodeAction>();

  public PopupNodeData()
  {
  }

  public void setRowDataFromBinding(Object rowData)
  {
    if (rowData == null)
    {
      // A null binding keeps every previously set value.
      return;
    }

    // The argument must be a HashMap. The keys read are parent, nodeBaseInfo and actions, and
    // nodeBaseInfo must be present.
    this.rowData = (HashMap<String, Object>) rowData;
    Map<String, Object> parent = (Map<String, Object>) this.rowData.get("parent");
    Map<String, Object> parentNodeBaseInfo = null;
    if (parent != null)
    {
      parentNodeBaseInfo = (Map<String, Object>) parent.get("nodeBaseInfo");
    }
    Map<String, Object> nodeBaseInfo = (Map<String, Object>) this.rowData.get("nodeBaseInfo");

    this.actions = (List<NodeAction>) this.rowData.get("actions");

    // A node without a parent map gets an empty parent type and, further down, an empty parent
    // rack name.
    this.parentTargetType = (String) (parentNodeBaseInfo == null ? "" : parentNodeBaseInfo.get("targetType"));
    this.targetName = (String) nodeBaseInfo.get("targetName");
    this.targetType = (String) nodeBaseInfo.get("targetType");

    //Defaults to self for racks and components
    this.incidentTargetName = targetName;
    this.incidentTargetType = targetType;

    //If not rack or component, override to parent info
    if (!SchematicBeanMultiLayer.isRack(parentTargetType) && parentNodeBaseInfo != null)
    {
      // The node's own target is used when there is no parent or the parent type counts as a rack;
      // otherwise incidents point at the parent's targetName and type.
      this.incidentTargetName = (String) parentNodeBaseInfo.get("targetName");
      this.incidentTargetType = parentTargetType;
    }

    this.name = (String) nodeBaseInfo.get("name");
    this.type = (String) nodeBaseInfo.get("type");
    this.emptySlot = HwViewComponentType.EMPTY.toString().equals(type);
    // nodeBaseInfo must hold popupDisabled and facetViewType, because the Boolean is unboxed and
    // the string is compared directly.
    this.popupDisabled = (Boolean) nodeBaseInfo.get("popupDisabled");

    this.status = (String) nodeBaseInfo.get("status");
    this.rackType = HwViewComponentType.RACK.toString().equals(type);
    // The comparison ignores case, so "Front" and "FRONT" both give true and any other value gives
    // false.
    this.frontView = ((String) nodeBaseInfo.get("facetViewType")).equalsIgnoreCase("front");

    this.parentRackName = (String) (parentNodeBaseInfo == null ? "" : parentNodeBaseInfo.get("name"));
  }

  public Object getRowDataFromBinding()
  {
    return rowData;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public String getIncidentTargetName()
  {
    return incidentTargetName;
  }

  public String getIncidentTargetType()
  {
    return incidentTargetType;
  }

  public String getName()
  {
    return name;
  }

  public String getType()
  {
    return type;
  }

  public String getTypeLabelKey()
  {
    return typeLabelKey;
  }

  public String getStatus()
  {
    return status;
  }

  public String getStatusLabelKey()
  {
    return statusLabelKey;
  }

  public boolean isEmptySlot()
  {
    return emptySlot;
  }

  public boolean isRackType()
  {
    return rackType;
  }

  public boolean isFrontView()
  {
    return frontView;
  }

  /**
   * The next setRowDataFromBinding call overwrites this value.
   */
  public void setParentRackName(String parentRack)
  {
    parentRackName = parentRack;
  }

  public String getParentRackName()
  {
    return parentRackName;
  }

  public List<NodeAction> getActions()
  {
    return actions;
  }
  
  public DetailTargetWrapper getAssetDetails() {
    // Resolves the multi-layer bean by an EL lookup, so it needs a current FacesContext.
    return ResourceUtil.getMultiLayerBean().getAssetDetails(getParentRackName(), getName());
  }

  public boolean isPopupDisabled()
  {

    return popupDisabled;
  }
}
