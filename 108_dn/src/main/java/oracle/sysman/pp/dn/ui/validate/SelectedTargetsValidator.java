/*
 * Checks the node selection held in a SelectedTargetsBean against the reference node chosen in the
 * cluster bean. At least one node must be selected. While some available node stays unselected,
 * the reference node must not be one of the selected nodes. Each failed check adds its own error
 * with title and message keys plus two table action keys, and validate returns false if either
 * check fails.
 */
package oracle.sysman.pp.dn.ui.validate;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeMessageHandler;

public class SelectedTargetsValidator
{
  private static SelectedTargetsValidator instance = null;
  private DeleteNodeMessageHandler msgHandler = DeleteNodeMessageHandler
      .getInstance();

  private SelectedTargetsValidator()
  {

  }

  public static SelectedTargetsValidator getInstance()
  {
    if (instance == null)
      instance = new SelectedTargetsValidator();
    return instance;
  }

  public boolean validate(PageInfo pageInfo, SelectedTargetsBean sTgtsBean,
      ProvCommonClusterSelectSegmentBean clusterBean)
  {
    boolean isValid = true;

    HttpServletRequest request = pageInfo.getServletRequest();
    List selTargetsList = sTgtsBean.getSelectedNodeList();
    // A null list and an empty list both fail. The size check is reached only for a non-null list.
    if ((selTargetsList == null) || (selTargetsList != null)
        && (selTargetsList.size() <= 0))
    {
      isValid = false;
      String errMsgTitle = "SELECTED_TARGETS_MSG_TITLE";
      String errMsg = "ERROR_NO_SELECTED_TARGETS";

      String[] argTableButtons = { "TARGET_SELECTION_TABLE_ACTION_ADD",
          "TARGET_SELECTION_TABLE_ACTION_CCF" };
      msgHandler
          .addErrorMsg(request, errMsgTitle, errMsg, argTableButtons);
    }

    // This check runs even when the selection check already failed, so both errors can be shown
    // together.
    String refNodeSelected = clusterBean.getRefTgtListSelVal();
    if (!isRefNodeSelectionOkay(sTgtsBean, refNodeSelected))
    {
      isValid = false;
      String errMsgTitle = "REFERENCE_NODE_MSG_TITLE";
      String errMsg = "REFERENCE_NODE_NOT_CORRECT";

      String[] argTableButtons1 = { "TARGET_SELECTION_TABLE_ACTION_ADD",
          "TARGET_SELECTION_TABLE_ACTION_CCF" };
      msgHandler
          .addErrorMsg(request, errMsgTitle, errMsg, argTableButtons1);
    }

    return isValid;
  }

  // While nodes remain, the reference node must not be one of the selected nodes.
  private boolean isRefNodeSelectionOkay(SelectedTargetsBean sTgtsBean,
                                         String refNodeName)
  {
    boolean refNodeOkay = true;

    List selNodeList = sTgtsBean.getSelectedNodeList();
    // With no selection there is nothing for the reference node to clash with, so it is accepted.
    if (selNodeList == null)
      return refNodeOkay;
    List remainingNodeList = sTgtsBean.getAvailableNodeList();
    // Removing the selected nodes from the available ones leaves the unselected nodes. For
    // example, available A, B, C with A and B selected leaves C.
    remainingNodeList.removeAll(selNodeList);
    // When every available node is selected, nothing remains, the comparison is skipped and the
    // method returns true.
    if (remainingNodeList.size() > 0)
    {
      for (int i = 0; i < selNodeList.size(); i++)
      {
        String selNodeName = (String) selNodeList.get(i);
        // Surrounding whitespace is ignored on both names, so " node1 " matches "node1".
        if (selNodeName.trim().equals(refNodeName.trim()))
        {
          refNodeOkay = false;

          break;
        }
      }
    }

    return refNodeOkay;
  }
}
