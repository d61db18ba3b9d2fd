/*
 * Reports the result of a backup wallet validation for a target: a pass or fail flag and comment
 * text, added to the inherited TargetDetails fields.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

/**
 * Only these two properties are ordered, so they are written first and the inherited target fields
 * follow them.
 */
@JsonPropertyOrder({
    "validationSuccessful",
    "validationComments"
})
public class DatabaseValidateBackupWallet extends TargetDetails {

  private boolean validationSuccessful;
  private String validationComments;

  public boolean getValidationSuccessful() {
    return validationSuccessful;
  }

  public void setValidationSuccessful(boolean validationSuccessful) {
    this.validationSuccessful = validationSuccessful;
  }

  public String getValidationComments() {
    return validationComments;
  }

  public void setValidationComments(String validationComments) {
    this.validationComments = validationComments;
  }
}
