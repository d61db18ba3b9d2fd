/*
 * Job of type "DeleteKubeCluster" that copies the target name, target type and request id from the
 * caller's map into the inherited job parameter list.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;

public class DeleteKubeClusterJob extends AbstractVTKubeAdminJob
{
  private final static String JOB_TYPE    = "DeleteKubeCluster";
  private final static String PARAM_REQUEST_ID = "request_id";


  @Override
  protected String getJobTypeName()
  {
    return JOB_TYPE;
  }

  @Override
  protected void populateParameters(Map jobPara)
  {
    // A missing key yields null, which is passed on as the parameter value; a non-String value
    // throws ClassCastException at the cast.
    String targetName = (String)jobPara.get("targetName");
    String targetType = (String)jobPara.get("targetType");
    String request_id = (String)jobPara.get(PARAM_REQUEST_ID);

    Parameter targetNameParam = new Parameter("targetName", targetName);
    Parameter targetTypeParam = new Parameter("targetType", targetType);
    Parameter requestIdParam = new Parameter(PARAM_REQUEST_ID, request_id);

    // Appended after whatever the inherited list already holds, in the order name, type, request
    // id.
    m_oJobParameterList.add(targetNameParam);
    m_oJobParameterList.add(targetTypeParam);
    m_oJobParameterList.add(requestIdParam);
  }
}
