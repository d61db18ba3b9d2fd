/*
 * Backs a review page that shows a wizard's step regions again. After the input map is set,
 * initializeData copies its "contentMap" entries and removes the first of steps 1 to 7 whose
 * region is the review task flow. It then marks the map as being in review mode. Each step getter
 * returns that step's region id, or a dummy task flow id when the step has no content.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;

public class ReviewPageModel extends Object
{  
  Map m_inputMap = null;    
  Map<String,UIContent> m_conentMap = new HashMap<String,UIContent>();  
  private String taskFlowId ="/WEB-INF/core/swlib/core-swlib-configure-task-flow.xml#core-swlib-configure-task-flow";
  static String DUMMY_TASK_FLOW_ID="/WEB-INF/core/swlib/core-swlib-dummy-task-flow.xml#core-swlib-dummy-task-flow";
  static String REVIEW_TASK_FLOW_ID="/WEB-INF/sdk/core/regions/swlib/sdkcore-regions-swlib-review-task-flow.xml#sdkcore-regions-swlib-review-task-flow";
  
  /**
   * Runs after injection, so setRegionInputParam must already have supplied a map holding
   * "contentMap".
   */
  @PostConstruct
  public void initializeData()
  {
    m_conentMap.putAll(((Map<String,UIContent>)m_inputMap.get("contentMap")));
    String step="step";
    // Checks step1 to step7 and stops at the first match; for example, if step3 is the review
    // flow, only step3 is removed. Missing steps resolve to the dummy id and never match.
    for(int i=1;i<8;i++)
    {        
        String regionId = getTaskFlowId(step+i);
        if(regionId.equals(REVIEW_TASK_FLOW_ID))
        {
          m_conentMap.remove(step+i);
          break;
        }
    } 
    //mark the input map as being in review mode
    m_inputMap.put(Constants.CREATE_REVIEW_MODE,Constants.CREATE_REVIEW_MODE);        
  }
  public void setRegionInputParam(Map inputMap)
  {
    m_inputMap = inputMap;
  }
  public Map getContentMap()
  {
    return m_conentMap;
  }
  public Map getRegionInputParam()
  {
    return m_inputMap;
  }
 public TaskFlowId getDynamicTaskFlowId()
  {
    return TaskFlowId.parse(taskFlowId);    
  }  
  public String getStep1RegionID()
  {
    return getTaskFlowId("step1");    
  }
  public String getStep2RegionID()
  {
    return getTaskFlowId("step2");     
  }
  public String getStep3RegionID()
  {
    return getTaskFlowId("step3");    
  }
  public String getStep4RegionID()
  {
    return getTaskFlowId("step4");   
  } 
  public String getStep5RegionID()
  {
    return getTaskFlowId("step5"); 
  } 
  public String getStep6RegionID()
  {
    return getTaskFlowId("step6");
  } 
  public String getStep7RegionID()
  {
    return getTaskFlowId("step7");
  }
  /**
   * Steps with no entry fall back to the dummy task flow id instead of returning null.
   */
  public  String getTaskFlowId(String step)
  { 
    
    UIContent c = m_conentMap.get(step); 
    if(c!=null)
    {
       return c.getRegionID();
    }  
     return DUMMY_TASK_FLOW_ID; 
  }
}
