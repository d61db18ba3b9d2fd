/*
 * Builds and configures the UI beans for the Delete Node pages. The cluster-selection bean is set
 * up for delete-cluster mode with the agent maps and procedure GUID passed in;
 * DeleteNodeSessionUtil requests it once per session and caches it. The selected-targets and
 * credentials beans are created from the request and, for credentials, filled from the data maps
 * and the selection bean. A static helper configures a target picker.
 */
package oracle.sysman.pp.dn.ui.util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.beans.CredentialsPFBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;

public class DeleteNodeUIBeanUtil
{
  private static DeleteNodeUIBeanUtil instance = null;

  private DeleteNodeUIBeanUtil()
  {
  }

  public static DeleteNodeUIBeanUtil getInstance()
  {
    if (instance == null)
    {
      instance = new DeleteNodeUIBeanUtil();
    }
    return instance;
  }

  /**
   * Each call creates a fresh bean and calls initialiseBean on it before any of the setters below.
   */
  public ProvCommonClusterSelectSegmentBean buildClusterSelectSegBean(HttpServletRequest request, Map agentLocMap,
      Map agentTargetsMap, String dpGUID)
  {
    System.out.println("DeleteNodeUIBeanUtil.buildProvCommonClusterSelectSegmentBean : Method Entry");
    ProvCommonClusterSelectSegmentBean retBean = null;

    retBean = new ProvCommonClusterSelectSegmentBean(request);
    retBean.initialiseBean();

    retBean.setRefPopListSourceAsCRS("TRUE");
    // Appends three component ids to the bean's partial parent targets.
    retBean.getPartialParentTargets().addAll(
        Arrays.asList(new String[] { "credsHideShow", "AvNodeListBox", "SelNodeListBox" }));

    retBean.setAgentLocMap(agentLocMap);
    retBean.setAgentTargetsMap(agentTargetsMap);
    retBean.setProcGUID(dpGUID);

    // The return URL is fixed to the Delete Node page path.
    retBean.setReturnURL("/em/console/dn/DeleteNode");

    retBean.setIsDeleteClusterMode(true);
    retBean.setRegClustersAltText(request);
    retBean.setDisplayExcludeFiles(false);

    System.out.println("DeleteNodeUIBeanUtil.buildProvCommonClusterSelectSegmentBean : Method Exit");
    return retBean;
  }

  public SelectedTargetsBean buildSelectedTargetsBean(HttpServletRequest request,
      ProvCommonClusterSelectSegmentBean rBean, Map hostDataMap, Map selectedTgtsMap)
  {
    System.out.println("DeleteNodeUIBeanUtil.buildSelectedTargetsBean : Method Entry");

    SelectedTargetsBean bean = null;
    List clusterTgts = null;
    List racTgts = null;
    Map hostBeanOfCluster = null;

    bean = new SelectedTargetsBean(request);

    // Retrieve Selected Cluster and RAC targets
    clusterTgts = rBean.getSelectedCRSTargetList();
    racTgts = rBean.getSelectedRACTargetList();

    System.out.println("DeleteNodeUIBeanUtil.buildSelectedTargetsBean : Method Entry");
    return bean;
  }

  /**
   * Creates a credentials bean and fills its data-driven areas from the credentials and cluster
   * data maps together with the selection bean.
   */
  public CredentialsPFBean buildCredentialsBean(HttpServletRequest request, ProvCommonClusterSelectSegmentBean rBean,
      Map clustersDataMap, Map credsDataMap)
  {
    System.out.println("DeleteNodeUIBeanUtil.buildCredentialsBean : Method Entry");
    CredentialsPFBean retBean = null;

    retBean = new CredentialsPFBean(request);
    retBean.initialiseBean(false);

    // Copy Data for Data Driven Areas
    retBean.setDataForDeleteCluster(credsDataMap, clustersDataMap, rBean);
    System.out.println("DeleteNodeUIBeanUtil.buildCredentialsBean : Method Entry");
    return retBean;
  }

  /**
   * Configures a picker limited to one target type, with multiple selection, preselection and
   * search on load, and with the all-types option hidden. Each call returns a new bean.
   */
  public static TargetSelectionUIBean getTargetSelectionUIBean(String targetType)
  {
    TargetSelectionUIBean tgtSelUIBean = new TargetSelectionUIBean();
    tgtSelUIBean.setAllowOnlySingleSelection(false);
    tgtSelUIBean.setPreSelectOn(true);
    tgtSelUIBean.setSearchOnLoad(true);
    tgtSelUIBean.setTargetTypes(new String[] { targetType });
    tgtSelUIBean.setShowAllTargetType(false);
    return tgtSelUIBean;
  }
}
