package oracle.sysman.pp.ec.ui.util;

import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.ec.ui.beans.PrereqBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.beans.SharedHomeBean;

import org.apache.log4j.Category;

/**
 * This class works on the information posted from the corresponding JSPs and associated those parameter with the respective named parameters.
 */
public class ExtendClusterFormFieldsUtil
{
  /**
   * Lazily created on first use; the check and the assignment are not synchronized, so two threads
   * racing on the first call may each build an instance.
   */
  private static ExtendClusterFormFieldsUtil instance = null;
  private static Category LOGGER = Category.getInstance(ExtendClusterFormFieldsUtil.class);

  private ExtendClusterFormFieldsUtil()
  {
  }

  public static ExtendClusterFormFieldsUtil getInstance()
  {
    if (instance == null)
    {
      instance = new ExtendClusterFormFieldsUtil();
    }
    return instance;
  }

  /**
   * This method helps to maintain the form info submitted between forms
   *
   * @param pageInfo
   * @param sBean
   * @param credsBean
   */
  public void updateFormFields(PageInfo pageInfo, SelectedTargetsBean sBean, CredentialsCommonBean credsBean)
  {
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields : Method Entry");
    // Targets are read before credentials; the credentials overload changes nothing, so only the
    // Selected Targets table is actually copied into beans here.
    updateFormFields(pageInfo, sBean);
    updateFormFields(pageInfo, credsBean);
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields : Method Exit");
  }

  /**
   * Credentials fields are not processed; this method only logs entry and exit.
   *
   * @param pageInfo
   * @param credsBean
   */
  public void updateFormFields(PageInfo pageInfo, CredentialsCommonBean credsBean)
  {
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields for Credentials : Method Entry");
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields for Credentials : Method Exit");
  }

  /**
   * This method helps to maintain the form info submitted in the Selected Targets table
   *
   * @param pageInfo
   * @param bean
   */
  public void updateFormFields(PageInfo pageInfo, SelectedTargetsBean bean)
  {
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields for Selected Targets : Method Entry");
    Map params = pageInfo.getQueryParams();
    String paramName = null;
    String tableLength;
    // The table posts its row count under this key; without it no row is read and the bean keeps
    // its previous values.
    paramName = "hostTable:length";

    if (params.containsKey(paramName))
    {
      String privHostName;
      String privIp;
      String vipHostName;
      String vipIP;
      String workDir;
      tableLength = (String) params.get("hostTable:length");
      // A key that is present but maps to null counts as zero rows. A non-numeric value makes
      // Integer.parseInt throw NumberFormatException on the loop test.
      tableLength = (tableLength == null) ? "0" : tableLength  ;
      LOGGER.debug("Selected Targets table length = " + tableLength);

      // Rows are addressed by a zero-based suffix, e.g. a length of "3" reads
      // "hostTable:privHostname:0" through ":2".
      for (int i = 0; i < Integer.parseInt(tableLength); i++)
      {

        privHostName = (String) params.get("hostTable:privHostname:" + i);
        privIp       = (String) params.get("hostTable:privHostIp:" + i);
        vipHostName  = (String) params.get("hostTable:vipHostname:" + i);
        vipIP        = (String) params.get("hostTable:vipHostIp:" + i);
        workDir      = (String) params.get("hostTable:tmpDir:" + i);

        // Missing row fields become empty strings, so the bean never receives null for a posted
        // row.
        privHostName = (privHostName == null) ? "" : privHostName;
        privIp       = (privIp == null) ? "" : privIp;
        vipHostName  = (vipHostName == null) ? "" : vipHostName;
        vipIP        = (vipIP == null) ? "" : vipIP;
        workDir      = (workDir == null) ? "" : workDir;

        bean.updateTableValues(privHostName, privIp, vipHostName, vipIP, workDir, i);
      }
    }
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields for Selected Targets : Method Exit");
  }

  /**
   * This method helps to maintain the form info submitted in the Shared Home Panel
   *
   * @param pageInfo
   * @param bean
   */
  public void updateFormFields(PageInfo pageInfo, SharedHomeBean bean)
  {
    Map params = pageInfo.getQueryParams();
    String paramName       = null;
    String tableLength;
    paramName = "sharedHomeTable:length";

    // Rows are read only when the table posted its length, so a request from another panel leaves
    // the shared-home flags untouched.
    if (params.containsKey(paramName))
    {
      String isShared;
      tableLength = (String) params.get(paramName);
      tableLength = (tableLength == null) ? "0" : tableLength  ;
      LOGGER.debug("Shared home table length = " + tableLength);

      for (int i = 0; i < Integer.parseInt(tableLength); i++)
      {
        isShared = (String) params.get("sharedHomeTable:isShared:" + i);
        // A checkbox posts "on" only when ticked and posts nothing otherwise, so any other value,
        // including absence, maps to false.
        isShared = (isShared != null && isShared.equals("on")) ? "true" : "false";
        bean.updateTableValues(Boolean.valueOf(isShared), i);

      }
    }
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields for Selected Targets : Method Exit");
  }

  /**
   * This method helps to maintain the form info submitted in the Pre req panel
   *
   * @param pageInfo
   * @param prBean
   */
  public void updateFormFields(PageInfo pageInfo, PrereqBean prBean)
  {
    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields for Prereqs : Method Entry");
    Map params = pageInfo.getQueryParams();
    String isChecked;

    // The raw checkbox value is passed on unchanged and may be null when the box is not ticked.
    isChecked    = (String) params.get("skipPrereqsChkBox");
    LOGGER.debug("Got Check box value" + isChecked);
    prBean.setPrereqValue(isChecked);

    String showHideVal = (String) params.get("skipPrereqs");

    LOGGER.debug("ExtendClusterFormFieldsUtil.updateFormFields for Prereqs : Method Exit");
  }
}
