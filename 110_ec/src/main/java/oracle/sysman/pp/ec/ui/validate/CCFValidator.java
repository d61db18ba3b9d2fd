/*
 * Adds page messages after a cluster configuration file upload. When nodes that already belong to
 * a RAC database are passed in, it queues a warning naming them. It also queues a message naming
 * the selected nodes that EM does not manage and that need an agent push. Both messages join the
 * node names with ", ", fill them into a resource-bundle pattern, and go to the shared message
 * handler under the same title key.
 */
package oracle.sysman.pp.ec.ui.validate;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler;

public class CCFValidator
{

  /**
   * Created on the first getInstance call and reused after that.
   */
  private static CCFValidator      instance = null;

  private ExtendClusterMessageHandler msgHandler = ExtendClusterMessageHandler.getInstance();

  // Disable Constructor
  private CCFValidator()
  {

  }


  public static CCFValidator getInstance()
  {
    if (instance == null)
    {
      instance = new CCFValidator();
    }
    return instance;
  }

  /**
   * invalidNodes may be null or empty, and then only the agent push message is considered. The
   * agent push step always runs second, so the RAC warning, when there is one, is queued first.
   */
  public void validate(PageInfo pageInfo, SelectedTargetsBean sTgtsBean, List invalidNodes)
  {
    // check if some of the target nodes already exist in an RAC database
    //
    if ((invalidNodes != null) && (!invalidNodes.isEmpty()))
    {
      setInvalidNodesFromCCFMessage(pageInfo, invalidNodes);
    }
    setAgentPushInfoMessage(pageInfo, sTgtsBean);
  }


  /**
   * sets the invalid(existing RAC) nodes details being selected for ExtendCluster operation
   */
  private void setInvalidNodesFromCCFMessage(PageInfo pageInfo, List invalidNodes)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String listOfNodes = null;
    ResourceBundle rb = ExtendClusterUtil.getResourceBundle(request);
    String warningMsg = rb.getString("WARNING_CCF_UPLOAD_EXISTING_RAC_NODES");

    if(invalidNodes != null && invalidNodes.size() > 0)
    {
      // For example, nodes [n1, n2] become "n1, n2", which the pattern below takes as argument 0.
      listOfNodes = OiixFunctionOps.implodeList((String[])invalidNodes.toArray(new String[0]), ", ");
      MessageFormat mf = new MessageFormat(warningMsg);
      warningMsg = mf.format( new String[] { listOfNodes });
      msgHandler.addWarningMsg(request, "TITLE_CCF_UPLOAD", warningMsg);
    }

  }

  /**
   * sets the message listing the selected nodes not managed by EM, which require an agent push
   */
  private void setAgentPushInfoMessage(PageInfo pageInfo, SelectedTargetsBean selTgtsBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    List nodesRequiringAP = selTgtsBean.getNodesNotManagedByEM();
    String nodesStr = null;
    ResourceBundle rb = ExtendClusterUtil.getResourceBundle(request);
    String infoMsg = rb.getString("INFO_CCF_UPLOAD_AGENT_PUSH");
    // A null or empty list adds no message.
    if(nodesRequiringAP != null && !nodesRequiringAP.isEmpty())
    {
      nodesStr = OiixFunctionOps.implodeList((String[])nodesRequiringAP.toArray(new String[0]), ", ");
      MessageFormat mf = new MessageFormat(infoMsg);
      infoMsg = mf.format( new String[] { nodesStr });
      // The info text goes through addWarningMsg, so it appears with the same severity and title
      // as the RAC warning.
      msgHandler.addWarningMsg(request, "TITLE_CCF_UPLOAD", infoMsg);
    }
  }
}
