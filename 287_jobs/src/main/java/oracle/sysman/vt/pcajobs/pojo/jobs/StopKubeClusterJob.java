/*
 * Job of type "StopKubeCluster" that moves the target name, target type and request id from the
 * caller's map into the inherited job parameter list.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;

public final class StopKubeClusterJob extends AbstractVTKubeAdminJob
{
  private final static String JOB_TYPE    = "StopKubeCluster";
  private final static String PARAM_REQUEST_ID  = "request_id";

  @Override
  protected String getJobTypeName()
  {
    return JOB_TYPE;
  }

  @Override
  protected void populateParameters(Map jobPara)
  {
    // Keys that are absent produce null parameter values; a value of another type throws
    // ClassCastException here.
    String targetName = (String)jobPara.get("targetName");
    String targetType = (String)jobPara.get("targetType");
    String request_id = (String)jobPara.get(PARAM_REQUEST_ID);

    Parameter targetNameParam = new Parameter("targetName", targetName);
    Parameter targetTypeParam = new Parameter("targetType", targetType);
    Parameter requestIdParam = new Parameter(PARAM_REQUEST_ID, request_id);

    // Each is appended after existing entries, in the order name, type, request id.
    m_oJobParameterList.add(targetNameParam);
    m_oJobParameterList.add(targetTypeParam);
    m_oJobParameterList.add(requestIdParam);
  }
}
