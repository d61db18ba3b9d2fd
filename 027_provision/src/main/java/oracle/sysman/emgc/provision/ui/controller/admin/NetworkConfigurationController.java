/*
 * Handles the network configuration page, which edits two tables, one of single IP addresses and
 * one of IP address ranges, held in a NetworkConfigurationContext. The base handler runs first and
 * its forward is kept. The row add and remove events then change the context. Each of these events
 * saves the posted form first, so edits typed into the tables are stored before rows are added or
 * removed. At the end the kept forward is returned, unless it points to the edit page, in which
 * case the user stays on this page.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.NetworkConfigurationContext;

public class NetworkConfigurationController extends AbstractProvisioningPageHandler
{
  private static final String EVENT_KEY = "event";
  private static final String EVENT_REMOVE_IP_ADDRESS_KEY = "removeRowsIPAddressesTable";
  private static final String EVENT_REMOVE_IP_ADDRESS_RANGE_KEY = "removeRowsIPAddressRangesTable";
  /**
   * The table names serve two purposes: they name the request data set that holds the row
   * selection, and they are matched with the "source" parameter of addRows.
   */
  private static final String IP_ADDRESS_TABLE_NAME_KEY = "IPAddressesTable";
  private static final String IP_ADDRESS_RANGE_TABLE_NAME_KEY = "IPAddressRangesTable";

  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // The base handler's forward is decided before any row changes made below.
    PageForward nextPage = super.handleEvent(pageInfo);

    Map params = pageInfo.getQueryParams();
    if (null != params)
    {
      String event = null;
      event = (String) params.get(EVENT_KEY);
      if (null != event)
      {
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        NetworkConfigurationContext netCtx = (NetworkConfigurationContext) ctx
          .getLevelOnePage();
        HttpServletRequest request = null;
        ServletRequestDataSet dataSet = null;
        if (EVENT_REMOVE_IP_ADDRESS_KEY.equals(event))
        {
           /*save form data before form details are accessed*/
           netCtx.saveFormInfo(pageInfo, false, null);
           // The selected row is read from the request data for the IP address table, and that
           // index is given to the context for removal.
           request = pageInfo.getServletRequest();
           dataSet = new ServletRequestDataSet(request, IP_ADDRESS_TABLE_NAME_KEY);
           if(null != dataSet)
           {
             int selIndex = SelectionUtils.getSelectedIndex(dataSet);
             netCtx.removeIPAddress(selIndex);
           }
        }

        // These are separate if statements rather than else-if, but each event string matches only
        // one of them.
        if (EVENT_REMOVE_IP_ADDRESS_RANGE_KEY.equals(event))
        {
           /*save form data before form details are accessed*/
           netCtx.saveFormInfo(pageInfo, false, null);
           // Same steps as the IP address removal, but for the range table and
           // removeIPAddressRange.
           request = pageInfo.getServletRequest();
           dataSet = new ServletRequestDataSet(request, IP_ADDRESS_RANGE_TABLE_NAME_KEY);
           if(null != dataSet)
           {
             int selIndex = SelectionUtils.getSelectedIndex(dataSet);
             netCtx.removeIPAddressRange(selIndex);
           }
        }
        // The form is saved even when the source names neither table; in that case no row is
        // added.
        if("addRows".equals(event))
        {
          /*save form data before form details are accessed*/
          netCtx.saveFormInfo(pageInfo, false, null);
          // The source parameter names the table whose add button fired; it selects which list
          // gets a new empty row.
          String sourceTable = (String)params.get("source");
          if(IP_ADDRESS_TABLE_NAME_KEY.equals(sourceTable))
          {
            netCtx.addIPAddress();
          }
          if(IP_ADDRESS_RANGE_TABLE_NAME_KEY.equals(sourceTable))
          {
            netCtx.addIPAddressRange();
          }
        }
      }
    }
    // The user stays on the page when the base handler points to the edit page; other paths are
    // forwarded.
    if (null != nextPage)
    {
      String nextPagePath = nextPage.getPath();
      // If the next page is the edit page, stay here in the table action.
      // Otherwise, forward the user to the next page.
      if("provision/admin/edit_network_configuration".equals(nextPagePath))
      {
        // do nothing
        return null;
      }
      else
      {
        // forward to the next page in provisioning flow
        return nextPage;
      }
    }
    return null;
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    return super.prepareData(pageInfo);
  }

  @Override
  protected void setContextSensitiveHelp(PageInfo pageInfo)
  {
    NetworkConfigurationContext ctx =
      (NetworkConfigurationContext)ProvisionContext.getProvisionContext(pageInfo).getLevelOnePage();
    // Only the add purpose has a help topic specific to network configuration; a purpose other
    // than the three listed sets no topic.
    String purpose = ctx.getPurpose();
    if (purpose.equals("edit")) {
      OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
    } else if (purpose.equals("remove")) {
      OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
    } else if (purpose.equals("add")) {
      OnlineHelp.setHelpTopic(pageInfo, "linux_pro_cs_admin_add_network_configuration_page");
    }
  }
}
