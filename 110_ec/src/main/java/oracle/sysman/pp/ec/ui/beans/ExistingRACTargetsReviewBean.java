package oracle.sysman.pp.ec.ui.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;

/**
 * Bean class for existing targets review page.
 * Existing targets table to be created in this bean. 
 *
 **/

public class ExistingRACTargetsReviewBean extends SelectedTargetsBean
{

  /**
   * Total number of columns.
   **/
  private static final int NO_OF_COL = 5;

  /**
   * Constructor
   **/
  public ExistingRACTargetsReviewBean(HttpServletRequest request)
  {
    super(request);
  }
  
  /**
   * This method creates the required rows to be displayed in the table supplied to this bean.
   * @param Map - All the existing RAC host targets. key is host name and value is ProvCommonRACHostDataBean.
   **/
  public void setData( Map selectedTargets )
  {
    System.out.println("ExistingRACTargetsReviewBean.setData : Method Entry");
    
    DictionaryData aData = null;
	// Iterates over a copy of the key set, so row order comes from the map and is then replaced by
	// the sort below.
	List selectedTgtsList = new ArrayList(selectedTargets.keySet());
	Iterator ite = selectedTgtsList.iterator();
	while(ite.hasNext())
    {
      String hostName = (String)ite.next();
      ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)selectedTargets.get(hostName);
      // Hosts that map to null are skipped and produce no row.
      if(hostBean != null)
      {	
		aData = new DictionaryData();
		// NVL is applied to every value, unlike NewTargetsReviewBean, which stores the raw values
		// that may be null.
		aData.put("HOST_NAME", ProvCommonUtil.NVL(hostBean.getPublicNodeName()));
        aData.put("PRIV_IP", ProvCommonUtil.NVL(hostBean.getPrivateInetAddress()));
        aData.put("PRIV_HOST",ProvCommonUtil.NVL(hostBean.getPrivateNodeName()));
        aData.put("VIP_HOST", ProvCommonUtil.NVL(hostBean.getVipNodeName()));
        aData.put("VIP_IP", ProvCommonUtil.NVL(hostBean.getVipInetAddress()));
        m_table.addItem(aData);
      }
	}

    //Sort based on node name which has been added as first column
    m_table.sort(0);
    System.out.println("ExistingRACTargetsReviewBean.setData : Method Exit");
  }
  
  public void setColHeaders()
  {
    // The array length must equal the number of entries filled in below; adding a column means
    // changing NO_OF_COL as well.
    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];         
    colInfo[0] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_HOST"),new NamedStringComparator("HOST_NAME"),true);
    colInfo[1] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_PRIV_NAME"),new NamedStringComparator("PRIV_HOST"),true);
    colInfo[2] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_PRIV_IP"),new NamedStringComparator("PRIV_IP"),true);
    colInfo[3] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_VIP_NAME"),new NamedStringComparator("VIP_HOST"),true);
    colInfo[4] = new ColumnInfo(m_paRB.getString("TARGET_SELECTION_TABLE_COLUMN_VIP_IP"),new NamedStringComparator("VIP_IP"),true);
    m_table.setColumnInfo(colInfo);
  } 
  
}
