/*
 * Drives a page where the user picks VM servers through a target selector and then picks network
 * ports on them, keeping the results in the shared NetworkPortSelectPageModelBean.
 * prepareTargetSelector limits the selector to the servers of the current VM manager.
 * returnFromTargetSelector takes the chosen servers, resolves their identifiers and calls
 * populateNetworkPorts to fill the ports table. handleSelectPortEvent tracks how many rows are
 * picked, and validateData moves the picked rows into the bean's per-server map and decides
 * whether the page may complete. The table's row selection lives in viewScope.portsRowKeys, which
 * the listing clears and the validation reads.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLFragmentTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class NetworkPortSelectView
{

  private static final Logger LOGGER =
    Logger.getLogger(NetworkPortSelectView.class);
  private TargetSelectorUIBean targetSelectorUIBean;
  private NetworkPortSelectPageModelBean portSelectBean;
  /**
   * Static, so every instance shares it; each constructor replaces it with a new one-element list
   * naming the VM server target type, which prepareTargetSelector uses to limit the selector.
   */
  private static volatile List<String> targetTypes;
  private RichTable portsTable;
  private RichInputText selectedPortsInputText;

  
  public NetworkPortSelectView()
  {
    // The page model bean is fetched once here, so every handler in this view reads and writes the
    // same selection state.
    portSelectBean =
        (NetworkPortSelectPageModelBean)UIUtils.getRegisteredObject("networkPortSelectPageModelBean",
                                                                    true);
    List<String> types = new ArrayList<String>();
    types.add("oracle_vm_server");
    targetTypes = types;
  }

  public void setPortsTable(RichTable portsTable)
  {
    this.portsTable = portsTable;
  }

  public RichTable getPortsTable()
  {
    return portsTable;
  }

  public void setSelectedPortsInputText(RichInputText selectedPortsInputText)
  {
    this.selectedPortsInputText = selectedPortsInputText;
  }

  public RichInputText getSelectedPortsInputText()
  {
    return selectedPortsInputText;
  }

  public void prepareTargetSelector(ActionEvent ae)
  {
    // A fresh selector bean on each call keeps settings from an earlier opening from carrying
    // over; several servers may be picked.
    targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(false);
    List<String> server_guids = new ArrayList<String>();
    try
    {
      // A failure to get the connection here is not shown as a page message but rethrown as a
      // system exception, unlike the later failures, which show a message and return.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),"VT",
                                       AdfUtil.getClientLocale());
    }
    catch(SQLException sqex)
    {  
      LOGGER.severe(sqex.getMessage(), sqex);
      LocalizedMessage msgSummary =
          new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
      LocalizedMessage msgDetails = new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
      throw new EMSystemException(MessageType.ERROR, msgSummary , msgDetails, sqex); 
    }
    try
    {
      EMExecutionContext eCtx =  EMExecutionContext.getExecutionContext();
      Connection conn = eCtx.getConnection();
      ServerManagerFactory factry = ServerManagerFactory.getInstance();
      ServerManager mngr = factry.getServerManager();
      // Each server of the current manager is mapped from its hostname to a target GUID; a failed
      // lookup is logged and leaves the GUID null for that server.
      List<Server> serverList = mngr.getServers(portSelectBean.getOvmMgrName());
      for( Server s : serverList)
      {
           String server_guid = null;
            try{
              server_guid = VtEntityManagerUtil.getTargetGuid(s.getHostname(),"oracle_vm_server",
                                                              conn );
            }
            catch(InvalidEntityException ine){
               LOGGER.severe("An Exception occurred when get TargetGuid by TargetName = '"+s.getHostname()+"'"+"TargetType='"+"oracle_vm_server"+"'", ine);
            }
            // The contains check keeps each GUID once, so two servers resolving to the same GUID,
            // or several failed lookups, add a single entry.
            if(!server_guids.contains(server_guid))
            {
              server_guids.add(server_guid);
            }
      }
    }
    catch(VirtualizationException cex){
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(cex.getMessage(), cex);
      return;
    } catch (SQLException sqe)
        {
          LOGGER.severe("An Exception occurred when get the connection", sqe);
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                   "MSG_ERROR_SUMMARY", "MSG_SQL_ERROR_MSG");
          return;
        }
    ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
   try{
    // The GUID list becomes a hidden filter, so the selector only offers servers that belong to
    // this manager; if the filter cannot be built, the selector parameters are never set and the
    // method returns after showing an error.
    SQLFragmentTargetFilter  fragmentTargetFilter = VtServiceUtil.getListSQLIncludeTargetFilter(server_guids);
    filters.add(fragmentTargetFilter);
    }
    catch(SQLException e){
      LOGGER.severe("An Exception occurred when get the SQLFragmentTargetFilter", e);
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY", "MSG_SQL_ERROR_MSG");
      return;
    }
    targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);

    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  public void returnFromTargetSelector(ReturnEvent re)
  {
    // A null return value or an empty selection leaves the bean and the ports table unchanged.
    TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
    if (bean != null && bean.getSelectedTargets() != null &&
        !bean.getSelectedTargets().isEmpty())
    {     
      List<TargetSelectorTarget> targets = bean.getSelectedTargets();
      List<String> tgtuuid=new ArrayList(targets.size());
      StringBuffer tgtName = new StringBuffer();
      // Names are joined with commas and no spaces, so servers s1 and s2 give "s1,s2"; the i <
      // size - 1 check keeps a comma off the end.
      for( int i=0; i< targets.size(); i++){
            TargetSelectorTarget tgt = targets.get(i);
            tgtName.append(tgt.getTargetName());
            if( i < targets.size() - 1 ){
                tgtName.append(",");
            }
            try{
                // A server whose UUID lookup throws or returns null still appears in the joined
                // name, so the UUID list passed on can be shorter than the selection.
                String uuid = UIUtils.getOVMTargetUuid(EMExecutionContext.getExecutionContext().getConnection(),
                                                        tgt.getTargetName(), tgt.getTargetType() );
                if(null != uuid){
                   tgtuuid.add(uuid);
                }
            } catch( Exception ex){
                LOGGER.severe("Error when invoking OVM API", ex);    
            }
      }
      portSelectBean.setVirtualServer(tgtName.toString());
      populateNetworkPorts(tgtuuid);
      return;
    }
  }

  public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean)
  {
    this.targetSelectorUIBean = targetSelectorUIBean;
  }

  public TargetSelectorUIBean getTargetSelectorUIBean()
  {
    return targetSelectorUIBean;
  }

  /**
   * Rebuilds the bean's port list from the ports of the given servers, leaving out any port
   * already stored for its server, then refreshes the table and clears its row selection.
   */
  private void populateNetworkPorts(List<String> serverUUID)
  {
    List<Port> ports = null;
    try{
      // The manager read context is set before the server manager is used; if it cannot be set, an
      // error is shown and the table keeps its previous rows.
      EMOVMIntegrationContext.setOMSReadContext(portSelectBean.getOvmMgrName(), "oracle_vm_manager" );
    }catch(EMOVMCommunicationServiceException scex){
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(scex.getMessage(), scex);
      return;
    }
    
    ServerManagerFactory factory = ServerManagerFactory.getInstance();
    ServerManager serverMgr = factory.getServerManager();
    try
    {
      // The value is cast and unboxed directly, so the flow must supply a Boolean here; when
      // isNetwork is true or the manager is older than 3.3.1, only available ports are requested.
      Boolean isNetwork = (Boolean) AdfUtil.resolveVariable("pageFlowScope.isNetwork");
      // all ports are listed only for VLAN groups on OVM 3.3.1 and later
      if(isNetwork || !portSelectBean.isOvm331())
    {
      ports = serverMgr.getAvaiablePorts(serverUUID);
    }
    else
    {
      ports = serverMgr.getAllPorts(serverUUID);
    }
      
      // A null result returns before the clear below, so the previously listed ports stay in the
      // table.
      if (ports == null)
      {
        LOGGER.severe("Avaiable port list is empty");
        return;
      }
      portSelectBean.getPorts().clear();
      for (Port p : ports)
      {
        boolean flag = true;
        NetworkPortConfigBean portConfig;

        // A bond with more than one member becomes a BondPortConfigBean carrying one PortGroupBean
        // per member; a bond with one member or fewer is listed like a plain port.
        if (p instanceof BondPort)
        {
          BondPort bondPort = (BondPort)p;
          if (bondPort.getBondPorts().size() > 1)
          {
            List<PortGroupBean> pgs =
              new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
            for (Port pt : bondPort.getBondPorts())
            {
              PortGroupBean pg = new PortGroupBean(pt);
              pgs.add(pg);
            }
            portConfig =
                new BondPortConfigBean(new PortGroupBean(bondPort), pgs);
          }
          else
          {
            portConfig = new NetworkPortConfigBean(new PortGroupBean(p));
          }
        }
        else
        {
          portConfig = new NetworkPortConfigBean(new PortGroupBean(p));
        }

        // skip ports that were already selected for this server
        if (portSelectBean.getSelectedPorts().containsKey(portConfig.getServerName()))
        {
             for (NetworkPortConfigBean n :
                  (List<NetworkPortConfigBean>)portSelectBean.getSelectedPorts().get(portConfig.getServerName()))
             {
               // A port counts as already picked only when both its name and MAC address match an
               // entry stored under the same server name; the first match ends the scan.
               if (n.getPortName().equals(portConfig.getPortName()) &&
                   n.getMacAddress().equals(portConfig.getMacAddress()))
               {
                 flag = false;
                 break;
               }
             }
        }
        if (flag)
        {
          portSelectBean.getPorts().add(portConfig);
        }
      }
      // The row selection is cleared after the list is rebuilt, so old row keys do not point at
      // rows from the previous server choice.
      AdfUtil.addPartialTarget(portsTable);
      RowKeySet rks = (RowKeySet)AdfUtil.resolveVariable("viewScope.portsRowKeys");
      rks.clear();
    }
    catch (VirtualizationException ex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(ex.getMessage(), ex);
    }
  }

  /**
   * Collects the picked rows and merges them into the bean's per-server map. Returns "complete"
   * when both the listed ports and the map are non-empty, or "null" after showing an error.
   */
  public String validateData()
  {
    List<NetworkPortConfigBean> selected =
      new ArrayList<NetworkPortConfigBean>();
    RowKeySet rks = (RowKeySet)AdfUtil.resolveVariable("viewScope.portsRowKeys");
    if (rks.size() > 0)
    {
      Iterator rksIter = rks.iterator();
      while (rksIter.hasNext())
      {
        // Row keys are taken to be port names, and every listed port with that name is added, so
        // ports that share a name on two servers are both picked by one row key.
        String portName = (String)rksIter.next();
        for (NetworkPortConfigBean n : portSelectBean.getPorts())
        {
          if (portName.equals(n.getPortName()))
          {
            selected.add(n);
          }
        }
      }
    }
    for (NetworkPortConfigBean n : selected)
    {
      String serverName = n.getServerName();
      // Every port already stored for the server must share the new port's MTU; the first mismatch
      // shows an error and returns "null" at once, and entries merged earlier in this call stay in
      // the map.
      if (portSelectBean.getSelectedPorts().containsKey(serverName))
      {
        List<NetworkPortConfigBean> ports = (List)portSelectBean.getSelectedPorts().get(serverName);
        if (!ports.isEmpty())
        {
          for (NetworkPortConfigBean pt : ports)
          {
            if (!pt.getMtu().equals(n.getMtu()))
            {
              UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                       "MSG_SUMMANY_CREATE_NETWORK",
                                       "MSG_FAILED_NOT_SAME_MTU");
              return "null";
            }

          }
          // These checks cap how many ports a server keeps. Before 3.2.1 a port is added only
          // while the list holds at most one, giving two. From 3.2.1 it is added while the list
          // holds at most three, giving four, so a fifth port is not added. An empty list under an
          // existing key gains nothing.
          if(ports.size()<=1 && !portSelectBean.isOvm321())
          {
            ports.add(n);
          }
          if(portSelectBean.isOvm321() && ports.size()<=3)
          {
            ports.add(n);
          }
        }
      }
      else
      {
        // The first port seen for a server starts its list without any MTU check.
        List<NetworkPortConfigBean> ports =
          new ArrayList<NetworkPortConfigBean>();
        ports.add(n);
        portSelectBean.getSelectedPorts().put(serverName, ports);
      }
    }
    // Completion needs a non-empty listed-port set and at least one server in the map; a map entry
    // kept from an earlier call counts even when nothing is picked now.
    if (null != portSelectBean.getPorts()&& null!= portSelectBean.getSelectedPorts() && !portSelectBean.getPorts().isEmpty() && !portSelectBean.getSelectedPorts().isEmpty())
    {
      return "complete";
    }
    // Only the error summary depends on whether a network or a VLAN group is being created; both
    // cases use the empty-port detail message.
    Boolean isNetwork = (Boolean) AdfUtil.resolveVariable("pageFlowScope.isNetwork");
    if(isNetwork)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_EMPTY_PORT");
    }
    else
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_VLAN_GROUP", "MSG_FAILED_EMPTY_PORT");
    }
    return "null";
  }

  public void handleSelectPortEvent(SelectionEvent selectionEvent)
  {
    // Copies the current row-selection size into the bean and re-renders the selected-ports input
    // text.
    RowKeySet rks = (RowKeySet)AdfUtil.resolveVariable("viewScope.portsRowKeys");
    portSelectBean.setNoOfPortsSelected(rks.size());
    AdfUtil.addPartialTarget(selectedPortsInputText);
  }
}
