/*
 * Supplies the Traditional Chinese text for the DBaaS model message keys as a ListResourceBundle,
 * which ResourceBundle.getBundle picks for the zh_TW locale. Texts with {0}, such as
 * NO_POOL_ASSOC, expect one argument when formatted. The doubled quotes around it print as single
 * quotes under MessageFormat.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The resource bundle for DBaaS model messages
 */

public class SsaDbaasModelMsg_zh_TW
extends ListResourceBundle
{

  /**
   * Returns the message table
   *
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents()
  {
    // ListResourceBundle reads this table once, on the first lookup, and keeps its keys in a map.
    // Because the same array object is returned on each call, every entry is fixed when the class
    // loads.
    return contents;
  }

  /**
   * The message table
   */
  static final Object[][] contents =
  {
    // Default Pool service request messages
    {"EMPTY_ZONE_LIST","至少選取一個「區域」與「集區」組合來建立服務樣板."},
    {"NO_POOL_ASSOC","將集區與區域 ''{0}'' 關聯."},
    {"EMPTY_ROLE_LIST","至少選取一個「角色」來建立服務樣板."},
    {"EMPTY_QUOTA_FOR_ROLE","未定義角色 {0} 的配額."},
    {"EMPTY_FIELD_ERR_MSG","您必須提供有效的輸入值."},
    {"ENCODE_FAILURE_MSG","名稱包含一或多個無效的字元 (\",\0,.). 請指定有效的名稱."},
    {"ENTITY_AVBL_ERROR_MSG","實體 ''{0}'' 不存在."},
    {"ENTITY_INPUT_ERROR_MSG","實體 ''{0}'' 並非預期的輸入格式."},
    {"REF_TARGET_NOT_UP","目標 ''{0}'' 不在作用中且無法使用."},
    {"REF_TARGET_HOST_ERROR","無法連線參照目標 ''{0}'' 的主機."},
    {"INCORRECT_REF_LOCATION","位置 ''{0}'' 不存在."},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT","輸入參數 \"{0}\" 的格式無效."},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT","並未提供預期的所有輸入參數."},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT","下列工作負載正由服務要求使用中, 因此無法編輯: \"{0}\"."},
    {"LIFE_CYCLE_STATUS","週期狀態"},
    {"MISSION_CRITICAL","關鍵任務"},
    {"PRODUCTION","生產"},
    {"STAGING","暫存"},
    {"TEST","測試"},
    {"DEVELOPMENT","開發"},
    {"NONE","無"},
    // Default Pool Preferred Credentials msgs
    {"POOL_INVALID_PRIV_CREDS", "未設定目標 {0} 的預設授權證明資料."},
    {"POOL_INVALID_PREF_CREDS", "未設定目標 {0} 的預設偏好證明資料"},
    {"MISMATCH_PREF_CREDS", "並非所有成員的預設偏好資料庫 Oracle 本位目錄證明資料均相同 "},
    // Maintain Pool msg
    {"POOL_MAINTAIN_MENU_HDR", "維護"},

  };

}
