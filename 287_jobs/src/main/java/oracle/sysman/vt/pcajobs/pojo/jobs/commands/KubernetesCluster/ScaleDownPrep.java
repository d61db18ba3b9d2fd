/*
 * Copies the node list of a node pool removal request into a multi-valued job parameter named
 * nodelist. A SQLException while adding the parameter returns USER_ERROR.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.dtd.Parameter;

public class ScaleDownPrep extends AbstractKubeClusterCommand {

  @SuppressWarnings("rawtypes")
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) {

    Parameter param = null;
    RemoveNodepoolRequest req = null;
    RemoveNodepoolRequestConfigData configData = null;
    List<String> nodeList = new ArrayList<String>();

    req = (RemoveNodepoolRequest) request;
    configData = req.getRequestConfigData();

    // The list is used as stored in the config data, so an empty list produces a zero-length
    // array.
    nodeList = configData.getNodeList();

    // Add the nodeList JobParameter to the Job
    try {
      // The array is sized to the list, so toArray fills and returns this same array; three nodes
      // give a three-element String array for the parameter.
      String[] temp = new String[nodeList.size()];
      param = new Parameter("nodelist", nodeList.toArray(temp));
      getCommandManager().addJobParams(new Parameter[] {
          param
      });
    } catch (SQLException e) {
      writeOutput("Parameter error");
      LOGGER.error("Parameter error");
      return new int[] {
          TaskResultCode.FAILURE, FailureCode.USER_ERROR
      };
    }

    return new int[] {
        TaskResultCode.SUCCESS, FailureCode.NOT_DEFINED
    };
  }

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.REMOVE_KUBE_NODEPOOL;
  }

}
