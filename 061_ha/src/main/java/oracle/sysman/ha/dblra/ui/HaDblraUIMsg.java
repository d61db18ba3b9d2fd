package oracle.sysman.ha.dblra.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DblraSubmitDPModel, DblraSubmitDPView and DblraUiUtil.
 */
public class HaDblraUIMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CRED_NOT_RETRIEVED_ERROR", "Cred not retrieved error: {0}, {1}" },
        { "DATABASES_IN_DG_CONFIG_NOT_FETCHED", "Databases in DG config not fetched" },
        { "DBLRA_DG_DESC", "Dblra DG desc" },
        { "DBLRA_INVALID_VALIDATION_ERROR", "Dblra invalid validation error" },
        { "DEPLOYMENT_PROCEDURE_SUBMISSION_FAILED", "Deployment procedure submission failed" },
        { "DEPLOYMENT_PROCEDURE_SUBMISSION_SUCCESS", "Deployment procedure submission success: {0}" },
        { "HOST_CREDENTIALS_INSTR", "Host credentials instr" },
        { "HOST_CREDENTIALS_INVALID", "Host credentials invalid: {0}, {1}" },
        { "INTERNAL_ERROR", "Internal error" },
        { "PREFCRED_NOT_SET_ERROR", "Prefcred not set error: {0}" },
        { "SEARCH_AND_SELECT_TARGETS", "Search and select targets" },
        { "STANDBY_DATABASES_IN_DG_CONFIG_NOT_FETCHED", "Standby databases in DG config not fetched: {0}" },
        { "USER_IS_NOT_OWNER", "User is not owner: {0}" },
        { "VPC_USER_VALIDATION_ERROR", "Vpc user validation error" },
      };
}
