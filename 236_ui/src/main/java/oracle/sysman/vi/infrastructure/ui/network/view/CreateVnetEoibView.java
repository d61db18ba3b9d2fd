/*
 * Backs the page for creating or editing an EoIB virtual network. On construction it reads the
 * target, type and edit mode from InterPageMessageBean; in edit mode it takes the VnetEoIB passed
 * in and splits its IP range start, stop and gateway into four octet fields each. Switch ports are
 * added through a single-select target selector, which prepareAddSwitch sets up and
 * addSwitchPortReturn reads back. They are removed by pairing handleSwitchPortSelection with
 * removeSwitchPortListener, which share selectedSwitchPort and switchPortSelected. onCreate only
 * returns the outcome that navigates to the networks page.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetEoIB;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Class for view of Create Vnet EoIB.
 */
public class CreateVnetEoibView
{
  /*
   * 'edit' denotes edit mode; any other value denotes create mode.
   */
  private String editMode;
  /**
   * Target name and type are copied from InterPageMessageBean parameters when the view is
   * constructed.
   */
  private String targetName;
  private String targetType;
  /**
   * Set to true only when initializeData finds edit mode.
   */
  private boolean edit;
  private VnetEoIB selectedVnetEoib;
  private String selectedVnetEoibName;
  /**
   * Port name picked in the switch port table; removeSwitchPortListener clears it after removing
   * the port.
   */
  private String selectedSwitchPort;
  /**
   * Set together with selectedSwitchPort and reset to false after a removal.
   */
  private boolean switchPortSelected;
  private String headerMessage;
  private String infoMessage;
  /**
   * Component binding for the switch port table, re-rendered after a port is added.
   */
  private RichTable switchPortBinding;
  /**
   * Each of these four fields holds one octet as text; in edit mode they come from splitting the
   * stored start address.
   */
  private String ipRangeStart1;
  private String ipRangeStart2;
  private String ipRangeStart3;
  private String ipRangeStart4;
  
  /**
   * Four octets of the end of the IP range, filled the same way as the start.
   */
  private String ipRangeStop1;
  private String ipRangeStop2;
  private String ipRangeStop3;
  private String ipRangeStop4;
  
  /**
   * Four octets of the gateway address, filled the same way as the range.
   */
  private String gateWay1;
  private String gateWay2;
  private String gateWay3;
  private String gateWay4;

  /**
   * Initializes the view from the InterPageMessageBean parameters.
   */
  @PostConstruct
  public void initializeData()
  {
    // get targetName and targetType and editMode from InterPageMessageBean
    InterPageMessageBean ipmBean =  InterPageMessageBean.getCurrentInstance();
    targetName = (String)ipmBean.getParams().get("target");
    targetType = (String)ipmBean.getParams().get("type");
    editMode =(String) ipmBean.getParams().get("editMode");
    // A fresh VnetEoIB is the default; edit mode replaces it with the one the previous page passed
    // in.
    selectedVnetEoib = new VnetEoIB();


    if(editMode.equals("edit"))
    {
      selectedVnetEoib = (VnetEoIB)ipmBean.getParams().get("selectedVnetEoib");
      String[] ipRangeStartList = selectedVnetEoib.getIpRangeStart().split("\\.");
      ipRangeStart1 = ipRangeStartList[0];
      ipRangeStart2 = ipRangeStartList[1];
      ipRangeStart3 = ipRangeStartList[2];
      ipRangeStart4 = ipRangeStartList[3];

      String[] ipRangeStopList = selectedVnetEoib.getIpRangeStop().split("\\.");
      ipRangeStop1 = ipRangeStopList[0];
      ipRangeStop2 = ipRangeStopList[1];
      ipRangeStop3 = ipRangeStopList[2];
      ipRangeStop4 = ipRangeStopList[3];

      String[] gateWayList = selectedVnetEoib.getGateway().split("\\.");
      gateWay1 = gateWayList[0];
      gateWay2 = gateWayList[1];
      gateWay3 = gateWayList[2];
      gateWay4 = gateWayList[3];

      // edit is assigned only here, so it stays false in create mode; the header text follows the
      // same choice.
      edit=true;
      headerMessage=UIUtils.getLocalizedMsg("EOIB_VIRTUAL_NETWORK_EDIT");
    }
    else
    {
      headerMessage=UIUtils.getLocalizedMsg("EOIB_VIRTUAL_NETWORK_CREATE");
    }

  }

  public void prepareAddSwitch(ActionEvent e)
  {
    // A new selector bean is built on each call, limited to one selection and to targets of type
    // oracle_si_virtual_server.
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(true);
    List<String> targetTypes = new ArrayList<String>();
    targetTypes.add("oracle_si_virtual_server");
    Map usedServers = new HashMap();
    Map availableServers = new HashMap();
    ArrayList <AbstractTargetFilter>  filters = new ArrayList<AbstractTargetFilter>();
    // Hidden filter built with two empty maps; its accept returns true for every target, so only
    // the type list narrows the choice.
    filters.add(new VirtualServerFilter(availableServers, usedServers));
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    // hand the configured selector bean over to the target selector
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  public void addSwitchPortReturn(ReturnEvent e)
  {
    // A null return value leaves the switch ports unchanged.
    TargetSelectorUIBean bean = (TargetSelectorUIBean) e.getReturnValue();
    if(bean == null)
    {
      return;
    }
    if(null != bean.getSelectedTargets() && bean.getSelectedTargets().size() > 0)
    {
      List<TargetSelectorTarget> targets = bean.getSelectedTargets();
      // Only the first selected target's name is used as the switch port.
      String name = targets.get(0).getTargetName();
      // Edit mode appends to the existing port list and relies on it being non-null. Create mode
      // replaces the list with a new one-element list, so after several adds only the latest port
      // remains.
      if(editMode.equals("edit"))
      {
        selectedVnetEoib.getSwitchPorts().add(name);
        AdfUtil.addPartialTarget(switchPortBinding);
      }
      else
      {
        List<String>  switchPorts = new ArrayList<String>();
        switchPorts.add(name);
        selectedVnetEoib.setSwitchPorts(switchPorts);
        AdfUtil.addPartialTarget(switchPortBinding);
      }
    }
  }

  public void removeSwitchPortListener(ActionEvent e)
  {
    // Removes the port picked in handleSwitchPortSelection, then clears the selection, so a new
    // pick is needed before the next removal.
    selectedVnetEoib.getSwitchPorts().remove(selectedSwitchPort);
    selectedSwitchPort=null;
    switchPortSelected=false;
  }

  public void handleSwitchPortSelection(SelectionEvent event)
  {
    List selectedRows = TableUtilBean.getSelectedRowData(event);
    if (selectedRows != null && !selectedRows.isEmpty())
    {
      // Rows of the switch port table are plain port name strings, and only the first selected row
      // is kept.
      String portname = (String) selectedRows.get(0);
      selectedSwitchPort = portname;
      switchPortSelected = true;
    }
  }

  /**
   * special class for filtering virtualserver
   */
  private class VirtualServerFilter extends AbstractJavaTargetFilter
  {
    private Map   availableServerList;
    private Map   assignedServerList;

    public VirtualServerFilter(final Map availableServers,
                               final Map assignedServers)
    {
      availableServerList=availableServers;
      assignedServerList=assignedServers;
    }

    @Override
    public boolean accept(final TargetSelectorTarget target)
    {
      return true;
    }
  }

  public String onCreate()
  {
    // Returns the fixed outcome that navigates to the networks page, without reading the form
    // fields.
    return "goto_networks_page";
  }
  
  /**
   * Setting editMode after construction does not rerun initializeData, so edit and headerMessage
   * keep their earlier values, while addSwitchPortReturn reads the new value.
   */
  public void setEditMode(String editMode)
  {
    this.editMode = editMode;
  }

  public String getEditMode()
  {
    return editMode;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  /**
   * Setting edit does not change editMode, which is the value addSwitchPortReturn checks.
   */
  public void setEdit(boolean edit)
  {
    this.edit = edit;
  }

  public boolean isEdit()
  {
    return edit;
  }

  /**
   * Replacing the VnetEoIB does not refresh the octet fields, which were split from the earlier
   * object in initializeData.
   */
  public void setSelectedVnetEoib(VnetEoIB selectedVnetEoib)
  {
    this.selectedVnetEoib = selectedVnetEoib;
  }

  public VnetEoIB getSelectedVnetEoib()
  {
    return selectedVnetEoib;
  }

  public void setSelectedVnetEoibName(String selectedVnetEoibName)
  {
    this.selectedVnetEoibName = selectedVnetEoibName;
  }

  public String getSelectedVnetEoibName()
  {
    return selectedVnetEoibName;
  }

  public void setSelectedSwitchPort(String selectedSwitchPort)
  {
    this.selectedSwitchPort = selectedSwitchPort;
  }

  public String getSelectedSwitchPort()
  {
    return selectedSwitchPort;
  }

  public void setSwitchPortSelected(boolean switchPortSelected)
  {
    this.switchPortSelected = switchPortSelected;
  }

  public boolean isSwitchPortSelected()
  {
    return switchPortSelected;
  }

  public void setHeaderMessage(String headerMessage)
  {
    this.headerMessage = headerMessage;
  }

  public String getHeaderMessage()
  {
    return headerMessage;
  }

  public void setInfoMessage(String infoMessage)
  {
    this.infoMessage = infoMessage;
  }

  public String getInfoMessage()
  {
    return infoMessage;
  }

  public void setSwitchPortBinding(RichTable switchPortBinding)
  {
    this.switchPortBinding = switchPortBinding;
  }

  public RichTable getSwitchPortBinding()
  {
    return switchPortBinding;
  }

  /**
   * The octet setters only store text; nothing in this view joins the four parts back into an
   * address or checks their range.
   */
  public void setIpRangeStart1(String ipRangeStart1)
  {
    this.ipRangeStart1 = ipRangeStart1;
  }

  public String getIpRangeStart1()
  {
    return ipRangeStart1;
  }

  public void setIpRangeStart2(String ipRangeStart2)
  {
    this.ipRangeStart2 = ipRangeStart2;
  }

  public String getIpRangeStart2()
  {
    return ipRangeStart2;
  }

  public void setIpRangeStart3(String ipRangeStart3)
  {
    this.ipRangeStart3 = ipRangeStart3;
  }

  public String getIpRangeStart3()
  {
    return ipRangeStart3;
  }

  public void setIpRangeStart4(String ipRangeStart4)
  {
    this.ipRangeStart4 = ipRangeStart4;
  }

  public String getIpRangeStart4()
  {
    return ipRangeStart4;
  }

  public void setIpRangeStop1(String ipRangeStop1)
  {
    this.ipRangeStop1 = ipRangeStop1;
  }

  public String getIpRangeStop1()
  {
    return ipRangeStop1;
  }

  public void setIpRangeStop2(String ipRangeStop2)
  {
    this.ipRangeStop2 = ipRangeStop2;
  }

  public String getIpRangeStop2()
  {
    return ipRangeStop2;
  }

  public void setIpRangeStop3(String ipRangeStop3)
  {
    this.ipRangeStop3 = ipRangeStop3;
  }

  public String getIpRangeStop3()
  {
    return ipRangeStop3;
  }

  public void setIpRangeStop4(String ipRangeStop4)
  {
    this.ipRangeStop4 = ipRangeStop4;
  }

  public String getIpRangeStop4()
  {
    return ipRangeStop4;
  }

  public void setGateWay1(String gateWay1)
  {
    this.gateWay1 = gateWay1;
  }

  public String getGateWay1()
  {
    return gateWay1;
  }

  public void setGateWay2(String gateWay2)
  {
    this.gateWay2 = gateWay2;
  }

  public String getGateWay2()
  {
    return gateWay2;
  }

  public void setGateWay3(String gateWay3)
  {
    this.gateWay3 = gateWay3;
  }

  public String getGateWay3()
  {
    return gateWay3;
  }

  public void setGateWay4(String gateWay4)
  {
    this.gateWay4 = gateWay4;
  }

  public String getGateWay4()
  {
    return gateWay4;
  }

}
