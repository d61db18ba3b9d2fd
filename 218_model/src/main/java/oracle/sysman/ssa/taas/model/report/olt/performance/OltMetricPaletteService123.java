/*
 * Builds the OLT metric palette tree by turning node rows, held as Datum arrays, into
 * TaasMetricNode objects. Sorting is overridden to do nothing, so children stay in the order they
 * were added. A non-leaf node becomes a category labelled by its single nice name, and the method
 * recurses into its child ids through nodeMap. A leaf of type 9 that passes the white list becomes
 * a metric node, and its metric id is mapped to the counter id in the inherited m_OltCounterIdMap.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricNode;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.util.OltCounterI18nUtil;

public class OltMetricPaletteService123 extends OltMetricPaletteService {

  /**
   * Maps an encoded instance name to the label of its parent metric node. Only the first label
   * seen for a name is kept.
   */
  private Map<String,String> m_niceNameMap = new HashMap<String,String>();
  public Map<String,String> getNiceNameMap() { return m_niceNameMap; }
  
  @Override
  protected void sortOltMetricsTree(TaasMetricNode oltRoot) {
    //the tree is left unsorted
  }
    
  @Override
  protected void buildOLTMetricsInstTree(String target, OltSession session, String scriptName, Datum [] node, Datum [] parentNode, TaasMetricNode parentMetricNode, TaasMetricNode grandParentMetricNode, Map<Integer, Datum[]> nodeMap, List<String> whiteList) throws Exception
  {
    // Slots read from a node array: [0] id, [2] name, [3] type, [4] nice-name array, [5] child-id
    // array.
    int mid = node[0].intValue();
    node[1].intValue();
    int mtype =node[3].intValue();
    String mname=node[2].stringValue();

    if(mtype==9)  //leaf node
    {
      String encodedInstName = parentNode[2].stringValue();
      // Example: counter "Hits" under a parent named "inst1" whose type is not 1 becomes "Hits:
      // inst1". Otherwise the script name is used after the colon.
      String metricName = mname + ": "+scriptName;

      if (parentNode[3].intValue() != 1) 
      {
        metricName = mname + ": "+encodedInstName;
        if (!m_niceNameMap.containsKey(encodedInstName)) {
          m_niceNameMap.put(encodedInstName, parentMetricNode.getLabel());
        }        
      }
    
      // The nice-name map is filled before this check, so a leaf rejected by the white list still
      // records its instance label.
      if(!isInOltMetricWhiteList(mname,scriptName,encodedInstName, whiteList)){
        return;
      }
      String localizedCounterName = OltCounterI18nUtil.getLocalizedMessageByCounterName(mname);
      
      //metric id
      String [] fakeKeys =getOltMetricKeys(target);
      String metricId = getOltMetricId(target, session.getSessionName(), metricName, fakeKeys);
  
      TaasMetricNode instMetricNode = new TaasMetricNode(localizedCounterName,false,metricId);

      m_OltCounterIdMap.put(metricId, mid); 
      
      parentMetricNode.addChild(instMetricNode);
      // A subcategory is attached to its own parent only here. So it joins the tree only when one
      // of its direct leaf children passes the white list.
      if(grandParentMetricNode!=null)
        grandParentMetricNode.addChild(parentMetricNode);

    }
    else
    {
    
        ARRAY strarr = (ARRAY)node[4]; //array of nice names
        String mnicename=null;
        // A label is taken only when the array holds exactly one element. Otherwise instLabel
        // stays null.
        if(strarr!=null && strarr.length()==1)
        {
          Datum [] strs = strarr.getOracleArray();
          mnicename=strs[0]==null?null:strs[0].stringValue();
        }
  
        String instName = mname;
        String instLabel = mnicename;
  
        TaasMetricNode subParentMetricNode = new TaasMetricNode(instLabel,true,getCatetoryMetricId(instName, parentMetricNode));
  
        if(node[5]!=null)
        {
          ARRAY idarr= (ARRAY) node[5];
          Datum [] oraidarr=idarr.getOracleArray();
          for(int j=0;j<oraidarr.length;j++)
          {
            int childmid = oraidarr[j].intValue();
            Datum [] node2=  nodeMap.get(childmid);
  
            // Children receive this node's name as their scriptName and this node as their
            // parentNode.
            buildOLTMetricsInstTree(target,session, mname, node2, node,subParentMetricNode ,parentMetricNode,nodeMap, whiteList);
          }
        }
      }
  }
  

  
}
