package oracle.sysman.xaas.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by AbstractDPServiceRequestHandler, AbstractJobServiceRequestHandler and DbaasJobServiceRequestHandler.
 */
public class SsaXaasModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "DP_REQUEST_RESCHEDULE_PAFE_ERROR_MSG", "DP request reschedule pafe error: {0}, {1}" },
        { "DP_REQUEST_RESCHEDULE_VE_ERROR_MSG", "DP request reschedule ve error: {0}, {1}" },
        { "DP_REQUEST_SUBMIT_ERROR_MSG", "DP request submit error: {0}" },
        { "DP_REQUEST_SUBMIT_PAFE_ERROR_MSG", "DP request submit pafe error: {0}, {1}" },
        { "DP_REQUEST_SUBMIT_VE_ERROR_MSG", "DP request submit ve error: {0}, {1}" },
        { "INVALID_REQUEST_ERR_MSG", "Invalid request err" },
        { "INVALID_SE_ERR_MSG", "Invalid se err" },
        { "JOB_REQUEST_RESCHEDULE_ERROR_MSG", "Job request reschedule error: {0}" },
        { "JOB_REQUEST_SUBMIT_ERROR_MSG", "Job request submit error: {0}" },
        { "REQUEST_NOT_FOUND_ERR_MSG", "Request not found err" },
      };
}
