/*
 * Builds a renderer data object that lists the DHCP servers fetched from the admin manager and
 * marks one of them as selected. Each constructor loads the servers into _dhcpSrvrList, wrapping
 * each DhcpServer in a DhcpServerState. selectValue then maps "DhcpServerDataList" to a choice box
 * built from that list and "SelDhcpServer" to the label of the selected entry. The selected URN
 * can be given at construction or changed later through the setters. Both the pulldown and the
 * label compare it against each entry's URN at render time, so a new selection shows without
 * reloading the list.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.DhcpServer;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;

public class DhcpServerTable implements DataObject
{
  private static final AdminManagerFactory      ADMIN_FACTORY      = AdminManagerFactory.getInstance();
  private static final ComponentManagerFactory  COMPONENT_FACTORY  = ComponentManagerFactory.getInstance();
  private static final String                   DHCP_SERVER_PULLDOWN_NAME_KEY = "DhcpServerPulldown";
  private static final String                   DHCP_SERVER_DATA_LIST_KEY = "DhcpServerDataList";
  private static final String                   SEL_DHCP_SERVER_KEY    = "SelDhcpServer";
  
  /**
   * Holds DhcpServerState entries. It is null when the admin manager returned no servers; after an
   * AdminException it holds whatever was collected before the failure.
   */
  private ArrayList _dhcpSrvrList;
  
  /**
   * May be null, or name a server that is not in the list; in either case no option is marked
   * selected.
   */
  private URN       _selDhcpSrvrUrn;


  public DhcpServerTable()
  {
    _selDhcpSrvrUrn = null;
    // The list is loaded once here, so servers added later are not seen by this instance.
    _dhcpSrvrList = getAllDhcpServers();
  }
  
  public DhcpServerTable(URN selDhcpSrvrUrn)
  {
    _selDhcpSrvrUrn = selDhcpSrvrUrn;
    _dhcpSrvrList = getAllDhcpServers();
  }
  
  /**
   * Each option shows "hostname:configDirectory" and carries the URN string as its value; for
   * example, host dhcp1 with directory /etc is shown as "dhcp1:/etc".
   */
  public Object getDhcpServersPullDown(Locale locale)
  {
	 MessageChoiceBean selectBox = new MessageChoiceBean(DhcpServerTable.DHCP_SERVER_PULLDOWN_NAME_KEY);
	 String prompt =
    AdminModelRsrc.LOCALIZER.localize(locale, "LBL_DhcpServerPulldown");
     selectBox.setPrompt(prompt);
     // When there are no servers, the box is returned with only its prompt.
     if(_dhcpSrvrList == null)
     {
       return selectBox;
     }
     for(int i = 0; i<_dhcpSrvrList.size() ; i++)
     {
       DhcpServerState dhcpState = (DhcpServerState) _dhcpSrvrList.get(i);
       OptionBean option = new OptionBean(dhcpState.getDhcpHostname() + 
                                          ":" + dhcpState.getDhcpConfigDirectory(),
                                          dhcpState.getUrn().toString());
       if(_selDhcpSrvrUrn != null && _selDhcpSrvrUrn.equals(dhcpState.getUrn()))
       {
         option.setSelected(true);
       }

       selectBox.addIndexedChild(option);
     }


     return selectBox;
  }

  /**
   * Returns the same "hostname:configDirectory" text the pulldown shows for the selected entry. It
   * returns "" when there is no selection, no list, or no matching URN.
   */
  public String getSelDhcpServer()
  {
    if((null == _selDhcpSrvrUrn) || 
       (null == _dhcpSrvrList) ||
       (_dhcpSrvrList.size() == 0 ))
    {
      return "";
    }
    for(int i = 0; i<_dhcpSrvrList.size() ; i++)
    {
      DhcpServerState dhcpState = (DhcpServerState) _dhcpSrvrList.get(i);
      if(_selDhcpSrvrUrn != null && _selDhcpSrvrUrn.equals(dhcpState.getUrn()))
      {
        return dhcpState.getDhcpHostname() + 
               ":" + dhcpState.getDhcpConfigDirectory();
      }
    }
    return "";
  }
  
  /**
   * Wraps each server returned by the admin manager. It returns null, not an empty list, when the
   * manager reports none, so both readers of _dhcpSrvrList guard against null.
   */
  private ArrayList getAllDhcpServers()
  {
    ArrayList dhcpServerList = new ArrayList();

    try
    {
      AdminManager mgr = ADMIN_FACTORY.getAdminManager();
      DhcpServer[] dhcpServers = mgr.getDhcpServers();
      
      if(null == dhcpServers || dhcpServers.length == 0 )
        return null;
      
      for(int i = 0 ; i<dhcpServers.length ; i++)
      {
        dhcpServerList.add(new DhcpServerState(dhcpServers[i]));        
      }
    }
    catch (AdminException err)
    {
      // The failure is only logged; the constructor still stores the partial or empty list.
      ProvisionContext.LOGGER.error(
        "Error retrieving staging storages for display (Default Image Section).", err);
    }
    return dhcpServerList;
  }
  
  /**
   * Linear search by URN equality; returns null when there is no list or no entry matches.
   */
  private DhcpServerState getDhcpServerFromURN(URN dhcpServerUrn)
  {
    if(_dhcpSrvrList == null)
    {
      return null;
    }
    for(int i = 0 ; i < _dhcpSrvrList.size() ; i++)
    {
      if (((DhcpServerState)_dhcpSrvrList.get(i)).getUrn().equals(dhcpServerUrn))
      {
        return (DhcpServerState)_dhcpSrvrList.get(i);
      }
    }
    return null;
  }
  /**
   * A null string leaves the current selection in place, and so does a string that URN.fromString
   * cannot parse; that failure is only logged.
   */
  public void setSelectedDhcpServer(String strUrn)
  {
    if(strUrn == null)
      return;
    try
    {
      _selDhcpSrvrUrn = URN.fromString(strUrn);
    }
    catch(UrnException err )
    {
      ProvisionContext.LOGGER.error("URN Exception while setting selected dhcp server URN (Default Image Section).", err);
    }
  }
  /**
   * Unlike the string form, this accepts null and so clears the selection.
   */
  public void setSelectedDhcpServer(URN urn)
  {
    _selDhcpSrvrUrn = urn;
  }
  
  public URN getSelDhcpServerUrn()
  {
    return _selDhcpSrvrUrn;
  }
  
  /* (non-Javadoc)
   * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    // Keys other than the two handled yield null.
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      if (DHCP_SERVER_DATA_LIST_KEY.equals(key))
      {
        result = getDhcpServersPullDown(locale);
      }
      else if (SEL_DHCP_SERVER_KEY.equals(key))
      {
        result = getSelDhcpServer();
      }
    }
    catch (Exception err)
    {
      // Log an error and allow the renderer to handle null values gracefully
      rc.getErrorLog().logError(err);
    }
    return result;
  }
}
