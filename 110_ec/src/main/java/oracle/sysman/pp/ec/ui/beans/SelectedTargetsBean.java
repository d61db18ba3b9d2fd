/*
 * Builds and edits the host table (m_table from ExtendClusterBaseBean) that lists the nodes to be
 * added to a cluster, with each row a DictionaryData keyed by the TABLE_BINDING constants. setData
 * adds one row per newly selected host. It derives default private and VIP names from the public
 * name and picks a default work directory from the OS vendor. Rows for hosts already in the
 * cluster are flagged as disabled. The update methods later write page edits back into rows while
 * honoring those disabled flags, and the list getters read single columns back out through the
 * inherited getRowValuesForColumn.
 */
package oracle.sysman.pp.ec.ui.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;

import org.apache.log4j.Category;

public class SelectedTargetsBean extends ExtendClusterBaseBean
{
  private String ccfButtonOnClick;
  private String addButtonOnClick;
  /**
   * Length of the header array built in setColHeaders; each index from 0 to 6 is filled there.
   */
  private static final int NO_OF_COL = 7;

  //Bindings for the Table
  public static final String TABLE_BINDING_HOST_NAME                = "HOST_NAME";
  public static final String TABLE_BINDING_PRIV_HOST                = "PRIV_HOST";
  public static final String TABLE_BINDING_PRIV_IP                  = "PRIV_IP";
  public static final String TABLE_BINDING_VIP_HOST                 = "VIP_HOST";
  public static final String TABLE_BINDING_VIP_IP                   = "VIP_IP";
  public static final String TABLE_BINDING_TMP_DIR                  = "TMP_DIR";
  public static final String TABLE_BINDING_ROLE                     = "ROLE";
  /**
   * Row key holding "true" or "false" from the host's EM-managed flag; getNodesNotManagedByEM
   * picks the rows whose value is "false".
   */
  public static final String TABLE_BINDING_AGENT_PUSH               = "AP";
  public static final String TABLE_BINDING_REMOVE_DEST              = "REMOVE_DEST";

  /**
   * Row key telling whether the private name and IP fields are disabled: "true" for existing
   * cluster nodes, otherwise the b112Home argument of setData.
   */
  protected static final String IS_PRIVFIELD_DISABLED               = "PRIVFIELD_DISABLED";
  /**
   * Row key telling whether the VIP name is disabled; updateTableValues leaves the VIP name alone
   * when it is "true", and updateTableVipNameDisabled rewrites it.
   */
  private static final String IS_DISABLED_VIP_NAME                  = "rowDisabledVipName";

  /**
   * Prefix of the partial-page event fired by each row's remove action; the public node name is
   * appended, e.g. "removeThisHost_node1".
   */
  public static final String EVENT_REMOVE_THIS_HOST                 = "removeThisHost_";


  /**
   * Every column sorts with a comparator on "PLATFORM_KEY", and the index order here is the
   * display order.
   */
  public void setColHeaders()
  {
    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];
    colInfo[0] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_HOST"),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[1] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_PRIV_NAME"),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[2] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_PRIV_IP"),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[3] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_VIP_NAME"),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[4] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_VIP_IP"),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[5] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_TMP_DIR"),new NamedStringComparator("PLATFORM_KEY"),true);
    colInfo[6] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_REMOVE"),new NamedStringComparator("PLATFORM_KEY"),true);
    m_table.setColumnInfo(colInfo);
  }

  public void setCcfButtonOnClick(String ccfButtonOnClick)
  {
    this . ccfButtonOnClick = ccfButtonOnClick;
  }

  public String getCcfButtonOnClick()
  {
    return ccfButtonOnClick;
  }

  public void setAddButtonOnClick(String addButtonOnClick)
  {
    this . addButtonOnClick = addButtonOnClick;
  }

  public String getAddButtonOnClick()
  {
    return addButtonOnClick;
  }

  /**
   * Writes values edited on the page into one row. Rows flagged rowDisabled keep their private
   * name, private IP and VIP IP. The VIP name is kept when the VIP-disabled flag is set. A row
   * that is found always gets the work directory.
   */
  public void updateTableValues(String privHostname,String privIp,String vipHostname,
                                String vipIp,String workDir, int rowCount)
  {
    boolean isRowDisabled = false;
    if(rowCount<=(m_table.getMax()))
    {
      DictionaryData data = (DictionaryData)(m_table.getActualItem(rowCount));
      if(data != null)
      {
        String disStr = (String)data.selectValue(null,"rowDisabled");
        String disStrVip = (String)data.selectValue(null,SelectedTargetsBean.IS_DISABLED_VIP_NAME);
        // new Boolean(String) is true only for "true", ignoring case, so a missing flag (null)
        // counts as enabled.
        boolean isRowDisabledVip = new Boolean(disStrVip);
        isRowDisabled = new Boolean(disStr);

        if(!isRowDisabled)
        {
          //Private Name and IP are disabled only for existing Clusters
          data.updateValue(null,TABLE_BINDING_PRIV_HOST,privHostname);
          data.updateValue(null,TABLE_BINDING_PRIV_IP,privIp);
          data.updateValue(null,TABLE_BINDING_VIP_IP,vipIp);
        }

        // The work directory stays editable for every row, existing cluster nodes included.
        data.updateValue(null,TABLE_BINDING_TMP_DIR,workDir);
        if(!isRowDisabledVip)
        {
          data.updateValue(null,TABLE_BINDING_VIP_HOST,vipHostname);
        }
      }
    }
  }

  private static final Category LOGGER = Category.getInstance(SelectedTargetsBean.class);

  /**
   * Headers are built right after the base constructor, which has to have set up m_table and
   * m_paRB for setColHeaders to work.
   */
  public SelectedTargetsBean(HttpServletRequest request)
  {
    super(request);
    setColHeaders();
  }

  /**
   * @param selectedTargets - new cluster targets
   * @param clusterTgts - hosts already in the cluster
   * @param workDir - work directory, defaulted by OS vendor when null
   * @param b112Home - whether cluster is from 112 or not.
   */

  public void setData(Map selectedTargets,List clusterTgts,String workDir, boolean b112Home)
  {
    LOGGER.info("SelectedTargetsBean.setData : Method Entry");
    DictionaryData aData;
    aData = null;
    // Hosts already in the table are dropped from the selection, so calling setData again adds
    // only new rows and never duplicates.
    List existingTgts = getSelectedTargetsList();
    List selectedTgtsList = new ArrayList(selectedTargets.keySet());
    selectedTgtsList.removeAll(existingTgts);

    for(Iterator ite = selectedTgtsList.iterator(); ite.hasNext(); )
    {
      String hostName = (String)ite.next();
      ProvCommonRACHostDataBean hostBean =  (ProvCommonRACHostDataBean)selectedTargets.get(hostName);

      if(hostBean != null)
      {
        LOGGER.debug("Host Vendor : " + hostBean.getTgtOSVendor() + " and Version : "+hostBean.getTgtOSVersion());
        // The default is chosen from the first host that reaches this point and then reused for
        // every later host, because workDir is no longer null; e.g. if the first vendor is
        // "Microsoft", all rows get "C:\temp".
        if(workDir == null)
        {
          String osVendor = hostBean.getTgtOSVendor();
          LOGGER.debug("The Work Directory input is null, implies unknown ARU ID");
          LOGGER.debug("Obtaining OS Vendor as : "+hostBean.getTgtOSVendor());
          // Upper-casing makes the match case-insensitive, so "Microsoft Corporation" matches; a
          // null vendor falls through to "/tmp".
          if(osVendor != null && osVendor.toUpperCase().indexOf("MICROSOFT") != -1)
          {
            LOGGER.debug("OS Vendor contains MICROSOFT, defaulting Work Dir to C:\temp");
            workDir = "C:\\temp";
          }
          else
          {
            LOGGER.debug("Defaulting Work Dir to /tmp");
            workDir = "/tmp";
          }
        }

        // A row is made for each host; if the public name is null the row carries no host data,
        // yet it is still flagged and added below.
        aData = new DictionaryData();

        String pubHostName = hostBean.getPublicNodeName();
        if(pubHostName != null)
        {
          // Defaults derive from the trimmed public name, e.g. " node1 " gives "node1-priv" and
          // "node1-vip". Non-null private and VIP names from the host bean replace these defaults,
          // and the IPs stay empty unless the bean has them.
          String privHostname = pubHostName.trim()+"-priv";
          String vipHostname = pubHostName.trim()+"-vip";
          String privIP = "";
          String vipIP = "";
          if(hostBean.getPrivateInetAddress() != null){
            privIP = hostBean.getPrivateInetAddress().trim();
          }
          if(hostBean.getPrivateNodeName() != null){
            privHostname = hostBean.getPrivateNodeName().trim();
          }
          if(hostBean.getVipNodeName() != null){
            vipHostname = hostBean.getVipNodeName().trim();
          }
          if(hostBean.getVipInetAddress() != null){
            vipIP = hostBean.getVipInetAddress().trim();
          }
          aData.put(TABLE_BINDING_HOST_NAME, pubHostName);
          aData.put(TABLE_BINDING_PRIV_IP, privIP);
          aData.put(TABLE_BINDING_PRIV_HOST, privHostname);
          aData.put(TABLE_BINDING_VIP_HOST, vipHostname);
          aData.put(TABLE_BINDING_VIP_IP, vipIP);
          aData.put(TABLE_BINDING_TMP_DIR, workDir);
          // Every row added here gets the role "Hub".
          aData.put(TABLE_BINDING_ROLE,"Hub");
          aData.put(TABLE_BINDING_AGENT_PUSH, Boolean.toString((hostBean.isEmManaged())));
          // The remove action fires a partial event named after the host and refreshes only the
          // "hostTable" component.
          aData.put(TABLE_BINDING_REMOVE_DEST,
                    new FirePartialAction(EVENT_REMOVE_THIS_HOST+hostBean.getPublicNodeName(),true,
            new String[]{"hostTable"}));
        }

        // For a host already in the cluster all three disabled flags are "true", so
        // updateTableValues keeps its network fields; for a new host only the private-field flag
        // is set, and the VIP flag stays absent, which reads as enabled.
        if(clusterTgts.contains(hostBean.getPublicNodeName()))
        {
          aData.put("rowDisabled","true");
          aData.put(IS_DISABLED_VIP_NAME,"true");
          aData.put(SelectedTargetsBean.IS_PRIVFIELD_DISABLED,"true");
        }
        else
        {
          aData.put(SelectedTargetsBean.IS_PRIVFIELD_DISABLED,String.valueOf(b112Home));
        }
        m_table . addItem(aData);
      }

    }
    // Sorts once, by column 0 (the host column), after all rows are added.
    m_table.sort(0);
    LOGGER.info("SelectedTargetsBean.setData : Method Exit");

  }

  /**
   * Collects the host names of rows whose agent-push value is exactly "false"; rows with a null
   * value are skipped.
   */
  public List getNodesNotManagedByEM(){
    LOGGER.info("SelectedTargetsBean.getNodesNotManagedByEM : Method Entry");
    List retList = new ArrayList();
    for(int i=0;i<m_table.getMax();i++){
      DictionaryData data = (DictionaryData)(m_table.getActualItem(i));
      if(data != null){
        String nodeName = (String)data.selectValue(null,SelectedTargetsBean.TABLE_BINDING_HOST_NAME);
        String isManaged = (String)data.selectValue(null,SelectedTargetsBean.TABLE_BINDING_AGENT_PUSH);
        LOGGER.debug("Node name : "+nodeName);
        LOGGER.debug("Is EM Managed : "+isManaged);
        if(isManaged != null && isManaged.equals("false")){
          retList.add(nodeName);
        }
      }
    }
    LOGGER.debug("List of targets not managed by EM : "+retList);
    LOGGER.info("SelectedTargetsBean.getNodesNotManagedByEM : Method Exit");
    return retList;
  }


  /**
   * Host names of all rows; setData uses this to skip hosts that are already listed.
   */
  public List getSelectedTargetsList()
  {
    LOGGER.info("SelectedTargetsBean.getSelectedTargetsList : Method Entry");
    List retList = getRowValuesForColumn(TABLE_BINDING_HOST_NAME);

    LOGGER.info("SelectedTargetsBean.getSelectedTargetsList : Method Exit");
    return retList;

  }

  public List getSelectedTargetsPrivHostNameList()
  {
    return getRowValuesForColumn(TABLE_BINDING_PRIV_HOST);
  }

  public List getSelectedTargetsPrivIPList()
  {
    return getRowValuesForColumn(TABLE_BINDING_PRIV_IP);
  }

  public List getSelectedTargetsVIPHostNameList()
  {
    return getRowValuesForColumn(TABLE_BINDING_VIP_HOST);
  }

  public List getSelectedTargetsVIPIPList()
  {
    return getRowValuesForColumn(TABLE_BINDING_VIP_IP);
  }

  public List getSelectedTargetsWorkDirList()
  {
    return getRowValuesForColumn(TABLE_BINDING_TMP_DIR);
  }

  /**
   * "true" when there is no table or it has no rows, which disables the Remove All button.
   */
  public String getRemoveAllButtonDisabled()
  {
    String ret = "false";
    if(m_table == null || m_table.getLength() == 0)
    {
      ret = "true";
    }
    return ret;
  }

  /**
   * With GNS configured the VIP name becomes "AUTO". Without it, an "AUTO" value is cleared to
   * empty and any other value is kept. A missing name is also set to empty.
   */
  public void updateTableVipNameDisabled(String disabled, boolean gnsConfigured, int rowCount)
  {
    LOGGER.debug("SelectedTargetsBean.updateTableVipNameDisabled : Method Entry...");


    // Unlike updateTableValues, this bound is strict, so only indices below getMax() are touched.
    if(rowCount<(m_table.getMax()))
    {
      DictionaryData data = (DictionaryData)(m_table . getActualItem(rowCount));
      if(null != data)
      {
        // The flag is stored as the string passed in; updateTableValues treats only "true" (any
        // case) as disabled.
        data.updateValue(null,SelectedTargetsBean.IS_DISABLED_VIP_NAME,disabled);
        String value = "";
        if(gnsConfigured)
        {
          value = "AUTO";
        }
        else
        {
          String vipHostName = (String)data.selectValue(null,SelectedTargetsBean.TABLE_BINDING_VIP_HOST);
          value = (vipHostName == null || vipHostName.equals("AUTO"))?"":vipHostName;
        }
        data.updateValue(null,SelectedTargetsBean.TABLE_BINDING_VIP_HOST,value );
      }

    }
    LOGGER.debug("SelectedTargetsBean.updateTableVipNameDisabled : Method Exit...");
  }

  /**
   * Applies the same flag and GNS setting to every row index from 0 to getMax() - 1.
   */
  public void updateListVipNameDisabled(String disabled, boolean gnsConfigured)
  {
    for(int rowCount = 0; rowCount<(m_table.getMax()); rowCount++)
    {
      updateTableVipNameDisabled(disabled,gnsConfigured,rowCount);
    }
  }


  /**
   * Role column, which setData fills with "Hub" for every row it adds.
   */
  public List getSelectedTargetsRoleList()
  {
    return getRowValuesForColumn(TABLE_BINDING_ROLE);
   }

}
