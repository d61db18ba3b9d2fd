/*
 * Builds the input parameters for the Kubernetes clusters region once, after the bean is
 * constructed. It enables multiple row selection, shows the create-cluster button and the menu,
 * and passes on an optional request id taken from the inter-page message parameters. The region
 * reads these back through the getter.
 */
package oracle.sysman.ssa.console.ui.home.kubernetes;

import java.math.BigDecimal;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.console.ui.home.region.kubernetes.MyKubernetesClusterRegionInputParam;

public class SSAMyKubernetesClustersModelBean
{
  private MyKubernetesClusterRegionInputParam kubernetesclusterRegionInputParam;
  
  @PostConstruct
  public void initializeMyKubernetesClustersPageData()
  {
    
    this.kubernetesclusterRegionInputParam = new MyKubernetesClusterRegionInputParam();
    
    this.kubernetesclusterRegionInputParam.setRowSelection("multiple");
    
    this.kubernetesclusterRegionInputParam.setRenderCreateClusterButton(true);
    
    this.kubernetesclusterRegionInputParam.setRenderMenu(true);
    
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    
    String requestIdStr = (String)ipmBean.getParams().get("requestId");
    
    // A missing requestId leaves the id null, and "42" becomes 42. A non-numeric string makes the
    // BigDecimal constructor throw NumberFormatException.
    BigDecimal requestId = requestIdStr == null ? null : new BigDecimal(requestIdStr);
    
    this.kubernetesclusterRegionInputParam.setRequestId(requestId);
  }
  
  public MyKubernetesClusterRegionInputParam getKubernetesClusterRegionInputParam()
  {
    
    return this.kubernetesclusterRegionInputParam;
  }
}
