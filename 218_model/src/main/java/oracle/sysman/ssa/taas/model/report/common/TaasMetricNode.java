/*
 * Metric palette tree node that keeps parent and child links in step. addChild sets the child's
 * parent, and setParent adds the node to the parent's children. Each skips the add when the node
 * is already listed.
 */
package oracle.sysman.ssa.taas.model.report.common;

import oracle.sysman.emSDK.model.metricPalette.DefaultMetricNode;

public class TaasMetricNode extends DefaultMetricNode{
  private TaasMetricNode m_parent; 
  
  public TaasMetricNode(String i_metricNodeLabel, boolean i_isFolder, String i_metricNodeId, TaasMetricNode i_parent){
    super(i_metricNodeLabel, i_isFolder, i_metricNodeId);
    setParent(i_parent);
  }
  
  /**
   * The parent stays null, so hasParent returns false until setParent or a parent's addChild runs.
   */
  public TaasMetricNode(String i_metricNodeLabel, boolean i_isFolder, String i_metricNodeId){
    super(i_metricNodeLabel, i_isFolder, i_metricNodeId);    
  }  
 
  
  public void addChild(TaasMetricNode i_childNode){
    if(!getChildren().contains(i_childNode)){
      getChildren().add(i_childNode);
      i_childNode.setParent(this);
    }
  }  
  /**
   * Only adds to the new parent. A previous parent's child list still holds this node.
   */
  public void setParent(TaasMetricNode i_parentNode){
    m_parent = i_parentNode;
    if( i_parentNode != null && !i_parentNode.getChildren().contains(this)){
      i_parentNode.getChildren().add(this);
    }
  }
  
  public TaasMetricNode getParent(){
    return m_parent;
  }
  
  public boolean hasParent(){
    return m_parent != null;
  }
}
