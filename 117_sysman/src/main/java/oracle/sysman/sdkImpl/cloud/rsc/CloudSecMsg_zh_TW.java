/*
 * Supplies Traditional Chinese names and descriptions for the same cloud security resource classes
 * and privileges, as a list-based bundle that getBundle picks for the zh_TW locale.
 * ListResourceBundle turns the pairs from getContents into a lookup table on the first request and
 * serves getString from it. A key that is absent here is resolved through the parent bundles
 * instead.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * The name must keep the base name plus the _zh_TW suffix, because getBundle builds the class name
 * from the locale and instantiates it reflectively.
 */
public class CloudSecMsg_zh_TW extends ListResourceBundle implements CloudSecMsgID
{

  /**
   * Rows are key and text pairs grouped by service template, zone and request, with a NAME and a
   * DESC per entry. A null in any row makes the first lookup throw NullPointerException.
   */
  private static final Object[][] contents = {
    { "CLOUD_SERVICE_TEMPLATE_CLASS_NAME", "服務樣板" }, 
    { "CLOUD_SERVICE_TEMPLATE_CLASS_DESC", "定義「雲端服務樣板」的存取權限." }, 
    { "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME", "建立任何服務樣板" }, 
    { "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC", "可建立任何「服務樣板」." }, 
    { "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME", "檢視任何服務樣板" }, 
    { "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC", "可檢視任何「服務樣板」." }, 
    { "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME", "授予檢視服務樣板權限" }, 
    { "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC", "可授予「檢視服務樣板」權限." }, 
    { "VIEW_SERVICE_TEMPLATE_PRIV_NAME", "檢視服務樣板" }, 
    { "VIEW_SERVICE_TEMPLATE_PRIV_DESC", "可檢視「服務樣板」." }, 
    { "MANAGE_SERVICE_TEMPLATE_PRIV_NAME", "管理服務樣板" }, 
    { "MANAGE_SERVICE_TEMPLATE_PRIV_DESC", "可管理「服務樣板」." }, 
    { "FULL_SERVICE_TEMPLATE_PRIV_NAME", "服務樣板的完整權限" }, 
    { "FULL_SERVICE_TEMPLATE_PRIV_DESC", "檢視、管理及刪除「服務樣板」所需的權限." }, 
    { "CLOUD_ZONE_CLASS_NAME", "區域物件" }, 
    { "CLOUD_ZONE_CLASS_DESC", "定義「雲端區域物件」的存取權限." }, 
    { "CREATE_ANY_ZONE_PRIV_NAME", "建立任何區域物件" }, 
    { "CREATE_ANY_ZONE_PRIV_DESC", "可建立任何「區域物件」." }, 
    { "VIEW_ANY_ZONE_PRIV_NAME", "檢視任何區域物件" }, 
    { "VIEW_ANY_ZONE_PRIV_DESC", "可檢視任何「區域物件」." }, 
    { "GRANT_VIEW_ZONE_PRIV_NAME", "授予檢視區域物件權限" }, 
    { "GRANT_VIEW_ZONE_PRIV_DESC", "可授予「檢視區域物件」權限." }, 
    { "VIEW_ZONE_PRIV_NAME", "檢視區域物件" }, 
    { "VIEW_ZONE_PRIV_DESC", "可檢視「區域物件」." }, 
    { "MANAGE_ZONE_PRIV_NAME", "管理區域物件" }, 
    { "MANAGE_ZONE_PRIV_DESC", "可管理「區域物件」." }, 
    { "MANAGE_ANY_ZONE_PRIV_NAME", "管理任何區域物件" }, 
    { "MANAGE_ANY_ZONE_PRIV_DESC", "可管理任何「區域物件」." }, 
    { "FULL_ZONE_PRIV_NAME", "區域物件的完整權限" }, 
    { "FULL_ZONE_PRIV_DESC", "檢視、管理及刪除「區域物件」所需的權限." }, 
    { "CLOUD_REQUEST_CLASS_NAME", "要求" }, 
    { "CLOUD_REQUEST_CLASS_DESC", "定義「雲端要求」的存取權限." }, 
    { "CREATE_ANY_REQUEST_PRIV_NAME", "建立任何要求" }, 
    { "CREATE_ANY_REQUEST_PRIV_DESC", "可建立任何「要求」." }, 
    { "VIEW_ANY_REQUEST_PRIV_NAME", "檢視任何要求" }, 
    { "VIEW_ANY_REQUEST_PRIV_DESC", "可檢視任何「要求」." }, 
    { "MANAGE_ANY_REQUEST_PRIV_NAME", "管理任何要求" }, 
    { "MANAGE_ANY_REQUEST_PRIV_DESC", "可檢視及管理任何「要求」." }, 
    { "FULL_ANY_REQUEST_PRIV_NAME", "任何要求的完整權限" }, 
    { "FULL_ANY_REQUEST_PRIV_DESC", "可檢視、管理及刪除任何「要求」." }, 
    { "GRANT_VIEW_REQUEST_PRIV_NAME", "授予檢視要求權限" }, 
    { "GRANT_VIEW_REQUEST_PRIV_DESC", "可授予「檢視要求」權限." }, 
    { "VIEW_REQUEST_PRIV_NAME", "檢視要求" }, 
    { "VIEW_REQUEST_PRIV_DESC", "可檢視「要求」." }, 
    { "MANAGE_REQUEST_PRIV_NAME", "管理要求" }, 
    { "MANAGE_REQUEST_PRIV_DESC", "可管理「要求」." }, 
    { "FULL_REQUEST_PRIV_NAME", "要求的完整權限" }, 
    { "FULL_REQUEST_PRIV_DESC", "檢視、管理及刪除「要求」所需的權限." }
  };

  /**
   * Returns the same static array on every call. ListResourceBundle reads it only once, so edits
   * made after the first lookup do not show up in results.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  
}
