/*
 * Gives the traditional-Chinese texts for the same hardware-server error keys. It is the zh_TW
 * variant of the HardwareImplProperties base name, so a ResourceBundle lookup for that locale
 * resolves here and takes any missing key from its parent bundles.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

public class HardwareImplProperties_zh_TW
  extends ListResourceBundle
{
  /**
   * Keys must match those wrapped by HardwareImplRsrc character for character, or the lookup
   * misses this table. The ''{0}'' entries follow MessageFormat quoting: the doubled quote prints
   * one apostrophe around the substituted argument.
   */
  private static final Object[][] CONTENTS = { { "ERR_Invalid_State_For_Cancel_Assignment", "一或多個硬體伺服器的狀態無效, 無法取消指定項目." }, { "ERR_NO_HARDWARE_SERVER_FOUND", "找不到硬體伺服器." }, { "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "找不到指定之「組件映像檔」的子項映像檔." }, { "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "找不到指定之 URN 的硬體伺服器." }, { "ERR_Invalid_State_For_Initiating_The_Provisioning", "一或多個硬體伺服器的狀態無效, 無法起始「佈建」." }, { "ERR_Invalid_State_While_Changing_State_To_Reset", "目標硬體伺服器的狀態無效, 無法將狀態變更為「重設」." }, { "ERR_Invalid_State_While_Changing_State_To_Install", "目標硬體伺服器的狀態無效, 無法將狀態變更為「安裝」." }, { "ERR_Invalid_State_While_Changing_State_To_Provisioned", "目標硬體伺服器的狀態無效, 無法將狀態變更為「已佈建」." }, { "ERR_Invalid_State_While_Updating_Staging_Progress", "目標硬體伺服器的狀態無效, 無法更新「暫存進度」." }, { "ERR_Invalid_State_While_Updating_Install_Progress", "目標硬體伺服器的狀態無效, 無法更新「安裝進度」." }, { "ERR_Invalid_State_While_Getting_Error_Mesg", "目標硬體伺服器的狀態無效, 無法傳回錯誤." }, { "ERR_Error_while_Getting_Status_Message", "擷取狀態訊息時發生錯誤." }, { "ERR_Invalid_Parameter", "發現無效的參數: ''{0}''. 請驗證值." }, { "ERR_Target_Not_Created", "在資料庫建立「硬體伺服器」項目失敗." }, { "ERR_No_Assignment_Found_to_Update_Success", "找不到目標硬體伺服器的指定項目." }, { "ERR_No_Error_Message_Found", "找不到錯誤訊息." }, { "ERR_Device_Details_Not_Available", "找不到主機 ''{0}'' 的裝置詳細資訊\n 請重新整理主機組態並重新嘗試執行工作" }, { "ERR_InternalError", "發現內部錯誤." }, { "ERR_InternalErrorWhileGettingHostName", "取得目標「主機名稱」時發生內部錯誤." }, { "ERR_Invalid_Connection_Or_Context", "取得有效的「連線/佈建」相關資訊環境時發生錯誤." }, { "ERR_Invalid_Target_Type", "狀態中指定的目標類型不明." } };

  /**
   * Returns the shared static array unchanged, and ListResourceBundle reads its key/value pairs on
   * lookup.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
