package oracle.sysman.pp.ec.ui.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;

/**
 * Bean class for new targets review page.
 * New Targets table to be created in this bean.
 *
 **/

public class NewTargetsReviewBean extends SelectedTargetsBean
{
  /**
   * Binding constants.
   **/
  public static final String TABLE_BINDING_IS_CRS_REQD = "CRS_REQD";
  public static final String TABLE_BINDING_IS_ASM_REQD = "ASM_REQD";

  /**
   * Total number of columns.
   **/
  private static final int NO_OF_COL = 7;

  /**
   * Constructor
   **/
  public NewTargetsReviewBean(HttpServletRequest request)
  {
    super(request);
  }
  
  /**
   * This method creates the required rows to be displayed in the table supplied to this bean.
   * @param Map - All the new RAC host targets. key is host name and value is ProvCommonRACHostDataBean.
   * @param List with all targets where new CRS home has to be configured.
   * @param List with all targets where new ASM home has to be configured.
   **/
  public void setData(Map selectedTargets, List crsHomeTgts, List asmHomeTgts)
  {
    System.out.println("NewTargetsReviewBean.setData : Method Entry");

    DictionaryData aData = null;
    List selectedTgtsList = new ArrayList(selectedTargets.keySet());
    Iterator ite = selectedTgtsList.iterator();
    while(ite.hasNext())
    {
      String hostName = (String)ite.next();
      ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)selectedTargets.get(hostName);
      if(hostBean != null)
      {
        aData = new DictionaryData();
        aData.put("HOST_NAME", hostBean.getPublicNodeName());
        aData.put("PRIV_IP", hostBean.getPrivateInetAddress());
        aData.put("PRIV_HOST", hostBean.getPrivateNodeName());
        aData.put("VIP_HOST", hostBean.getVipNodeName());
        aData.put("VIP_IP", hostBean.getVipInetAddress());
        // A host is marked CRS-required when its public node name, not the map key, is in
        // crsHomeTgts; a null list marks every host "No".
        if(crsHomeTgts != null && crsHomeTgts.contains(hostBean.getPublicNodeName()))
        {
          aData.put(TABLE_BINDING_IS_CRS_REQD, "Yes");
        }
        else
        {
          aData.put(TABLE_BINDING_IS_CRS_REQD, "No");
        }
        // The ASM rule follows the same pattern and is matched by public node name.
        if(asmHomeTgts != null && asmHomeTgts.contains(hostBean.getPublicNodeName()))
        {
          aData.put(TABLE_BINDING_IS_ASM_REQD, "Yes");
        }
        else
        {
          aData.put(TABLE_BINDING_IS_ASM_REQD, "No");
        }
        m_table.addItem(aData); 
      }
    } 
    
    //Sort based on node name which has been added as first column
    m_table.sort(0);
    System.out.println("NewTargetsReviewBean.setData : Method Exit");
  }
 
  public void setColHeaders()
  {
    // There are seven columns: five host columns followed by the CRS and ASM required flags, in
    // the same order as the bindings above.
    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];
    colInfo[0] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_HOST"),new NamedStringComparator("HOST_NAME"),true);
    colInfo[1] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_PRIV_NAME"),new NamedStringComparator("PRIV_HOST"),true);
    colInfo[2] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_PRIV_IP"),new NamedStringComparator("PRIV_IP"),true);
    colInfo[3] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_VIP_NAME"),new NamedStringComparator("VIP_HOST"),true);
    colInfo[4] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_VIP_IP"),new NamedStringComparator("VIP_IP"),true);
    colInfo[5] = new ColumnInfo(m_paRB.getString("NEW_TARGETS_TABLE_IS_CRS_REQD"),new NamedStringComparator(TABLE_BINDING_IS_CRS_REQD),true);
    colInfo[6] = new ColumnInfo(m_paRB.getString("NEW_TARGETS_TABLE_IS_ASM_REQD"),new NamedStringComparator(TABLE_BINDING_IS_ASM_REQD),true);
    m_table.setColumnInfo(colInfo);
  }

}
