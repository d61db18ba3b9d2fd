/*
 * Validates the host names and IP addresses picked for cluster nodes, adding an error message to
 * the request through the shared message handler for each failed check and returning false if any
 * check failed. The short validate overload passes both flags as false to the full one. The full
 * one checks the public, private and virtual host name lists, then the private and virtual IP
 * lists, then duplicates across lists, and finally subnet agreement among EM-managed hosts.
 * Cross-list and subnet checks run only while every earlier check has passed. The one instance and
 * its helper singletons come from getInstance calls.
 */
package oracle.sysman.pp.ec.ui.validate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler;
import oracle.sysman.pp.ec.ui.helper.ValidationHelper;

public class SelectedTargetsValidator
{
  /**
   * Created on the first getInstance call and reused by every later call.
   */
  private static SelectedTargetsValidator instance = null;
  private ExtendClusterMessageHandler msgHandler = ExtendClusterMessageHandler
      .getInstance();
  private ValidationHelper vHelper = ValidationHelper.getInstance();

  private SelectedTargetsValidator()
  {
  }

  public static SelectedTargetsValidator getInstance()
  {
    if (instance == null)
      instance = new SelectedTargetsValidator();

    return instance;
  }

  /**
   * With both flags false, every host name and IP list goes through its full checks.
   */
  public boolean validate(PageInfo pageInfo, SelectedTargetsBean sTgtsBean,
      Map selectedHostDataMap)
  {
    return validate(pageInfo, sTgtsBean, selectedHostDataMap, false, false);
  }

  /**
   * Returns true only if every applicable check passes. Failures do not stop later independent
   * checks, so one call can add several messages. is112Home skips the private name checks, the
   * private IP format and character checks, and the cross checks involving private names. isGnsCrs
   * skips the virtual name checks and the virtual IP format and character checks.
   */
  public boolean validate(PageInfo pageInfo, SelectedTargetsBean sTgtsBean,
      Map selectedHostDataMap, boolean is112Home, boolean isGnsCrs)
  {
    boolean isValid = true;
    HttpServletRequest request = pageInfo.getServletRequest();
    List selTargetsList = sTgtsBean.getSelectedTargetsList();
    List pubNodeList = null;
    List privNodeList = null;
    List vipNodeList = null;
    List privIPList = null;
    List vipIPList = null;
    String badCharacterList = null;

    // With no selection, a single error is added, with two action labels as message arguments, and
    // no other check runs.
    if ((selTargetsList == null) || (selTargetsList.isEmpty()))
    {
      isValid = false;
      this.msgHandler
          .addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
              "ERROR_NO_SELECTED_TARGETS", new String[] {
                  "TARGET_SELECTION_TABLE_ACTION_ADD",
                  "TARGET_SELECTION_TABLE_ACTION_CCF" });
    }
    else
    {
      pubNodeList = selTargetsList;
      privNodeList = sTgtsBean.getSelectedTargetsPrivHostNameList();
      vipNodeList = sTgtsBean.getSelectedTargetsVIPHostNameList();

      // Host name blacklist: hyphen, underscore and dot are absent, so a name such as
      // "node-1.example" passes this check.
      badCharacterList = "!@%^&*()+=\\|`~[{]};:'\",<>/?#$ ";

      // For each list the else-if chain stops at the first failure, so each list adds at most one
      // message, in the order format, forbidden characters, duplicates within the list.
      if (!this.vHelper.validateNodeName(pubNodeList))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_INVALID_PUB_HOST_NAME");
      }
      else if (!this.vHelper.validateForBadCharacter(pubNodeList,
          badCharacterList))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_BAD_CHAR_PUB_HOST_NAME", new String[] { badCharacterList });
      }
      else if (!this.vHelper.checkForDuplicateEntry(pubNodeList))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_PUB_NODE_LIST");
      }

      // When is112Home is set, none of the private host name checks in this chain runs.
      if ((!is112Home) && (!this.vHelper.validateNodeName(privNodeList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_INVALID_PRIV_HOST_NAME");
      }
      else if ((!is112Home) && (!this.vHelper.validateForBadCharacter(
          privNodeList, badCharacterList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_BAD_CHAR_PRIV_HOST_NAME",
            new String[] { badCharacterList });
      }
      else if ((!is112Home)
          && (!this.vHelper.checkForDuplicateEntry(privNodeList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_PRIV_NODE_LIST");
      }
      // isGnsCrs turns off this whole virtual host name chain.
      if ((!isGnsCrs) && (!this.vHelper.validateNodeName(vipNodeList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_INVALID_VIP_HOST_NAME");
      }
      else if ((!isGnsCrs) && (!this.vHelper.validateForBadCharacter(
          vipNodeList, badCharacterList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_BAD_CHAR_VIP_HOST_NAME", new String[] { badCharacterList });
      }
      else if ((!isGnsCrs)
          && (!this.vHelper.checkForDuplicateEntry(vipNodeList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_VIRTUAL_NODE_LIST");
      }

      // Cross-list checks need all earlier checks to have passed, and each one that fails clears
      // isValid, so at most one cross-list message is added.
      if ((isValid) && (!is112Home)
          && (!this.vHelper.checkForDuplicateEntry(pubNodeList, privNodeList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_PUBNODE_AND_PRIVNODE");
      }
      if ((isValid) && (!is112Home)
          && (!this.vHelper.checkForDuplicateEntry(privNodeList, vipNodeList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_PRIVNODE_AND_VIPNODE");
      }
      // Unlike the two checks above, virtual against public names runs even when is112Home is set.
      if ((isValid)
          && (!this.vHelper.checkForDuplicateEntry(vipNodeList, pubNodeList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_PUBNODE_AND_VIPNODE");
      }

      privIPList = sTgtsBean.getSelectedTargetsPrivIPList();
      vipIPList = sTgtsBean.getSelectedTargetsVIPIPList();
      // The IP blacklist also contains hyphen and underscore, which the host name list allowed.
      badCharacterList = "!@%^&*()-+=\\|`~[{]};:'\",<>/?#_$ ";

      if ((!is112Home) && (!this.vHelper.validateIPs(privIPList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_INVALID_PRIV_HOST_IP");
      }
      else if ((!is112Home) && (!this.vHelper.validateForBadCharacter(
          privIPList, badCharacterList, true)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_BAD_CHAR_PRIV_HOST_IP", new String[] { badCharacterList });
      }
      else if (!this.vHelper.checkForDuplicateIPEntry(privIPList))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_PRIV_IP_LIST");
      }
      if ((!isGnsCrs) && (!this.vHelper.validateIPs(vipIPList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_INVALID_VIP_HOST_IP");
      }
      else if ((!isGnsCrs) && (!this.vHelper.validateForBadCharacter(vipIPList,
          badCharacterList, true)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_BAD_CHAR_VIP_HOST_IP", new String[] { badCharacterList });
      }
      else if (!this.vHelper.checkForDuplicateIPEntry(vipIPList))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_VIRTUAL_IP_LIST");
      }

      if ((isValid)
          && (!this.vHelper.checkForDuplicateIPEntry(privIPList, vipIPList)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_DUP_PRIVIP_AND_VIPIP");
      }

      // The subnet check runs last, and only when no name or IP problem was found.
      if ((isValid) && (!checkNodesInSameSubnet(selectedHostDataMap)))
      {
        isValid = false;
        this.msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",
            "ERROR_SUBNET_MISMATCH");
      }
    }
    return isValid;
  }

  /**
   * Checks that all EM-managed hosts share the public subnet mask and number
   * of the first EM-managed host.
   */
  private boolean checkNodesInSameSubnet(Map selectedHostDataMap)
  {
    // The first EM-managed host found in the map's key order sets the reference subnet, so with
    // mixed values which host counts as the reference depends on iteration order.
    List publicNodeList = new ArrayList(selectedHostDataMap.keySet());
    String subnetMask = "";
    String subnetNumber = "";
    boolean isCheckSuccess = true;
    boolean isFirstManagedHost = true;
    ProvCommonRACHostDataBean hostBean = null;

    for (int i = 0; i < publicNodeList.size(); ++i)
    {
      hostBean = (ProvCommonRACHostDataBean)selectedHostDataMap
          .get(publicNodeList.get(i));
      // Null beans and hosts that are not EM-managed are skipped, so an empty map or one with no
      // managed host gives true.
      if ((hostBean != null) && (hostBean.isEmManaged()))
        if (isFirstManagedHost)
        {
          subnetMask = hostBean.getPublicSubnetMask();
          subnetNumber = hostBean.getPublicSubnetNumber();
          isFirstManagedHost = false;
        }
        else if (
            (!subnetMask.equals(hostBean.getPublicSubnetMask())) || 
            (!subnetNumber.equals(hostBean.getPublicSubnetNumber()))
        ) {
          // The loop keeps going after a mismatch, and the result stays false.
          isCheckSuccess = false;
        }
    }
    return isCheckSuccess;
  }
}
