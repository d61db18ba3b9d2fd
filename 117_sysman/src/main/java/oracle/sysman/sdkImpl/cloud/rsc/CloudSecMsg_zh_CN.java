/*
 * Supplies Simplified Chinese names and descriptions for cloud security resource classes and their
 * privileges, as a list-based bundle that ResourceBundle.getBundle picks for the zh_CN locale. On
 * the first lookup, ListResourceBundle calls getContents once and builds its own table from the
 * returned pairs. It answers later getString calls from that table. Keys that are not found here
 * are looked up in the parent bundles of the getBundle chain.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * getBundle loads this class by reflection, so its name must stay the base name plus the _zh_CN
 * suffix, and it needs its implicit public no-argument constructor.
 */
public class CloudSecMsg_zh_CN extends ListResourceBundle implements CloudSecMsgID
{

  /**
   * Each row is a key and its text. Keys come in NAME and DESC pairs, grouped under service
   * template, zone and request, and must match the keys callers ask for. A null key or value makes
   * the first lookup throw NullPointerException. For a repeated key, the later row wins.
   */
  private static final Object[][] contents = {
    { "CLOUD_SERVICE_TEMPLATE_CLASS_NAME", "服务模板" }, 
    { "CLOUD_SERVICE_TEMPLATE_CLASS_DESC", "定义云服务模板的访问权限。" }, 
    { "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME", "创建任何服务模板" }, 
    { "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC", "能够创建任何服务模板。" }, 
    { "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME", "查看任何服务模板" }, 
    { "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC", "能够查看任何服务模板。" }, 
    { "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME", "授予“查看服务模板”" }, 
    { "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC", "能够授予“查看服务模板”权限。" }, 
    { "VIEW_SERVICE_TEMPLATE_PRIV_NAME", "查看服务模板" }, 
    { "VIEW_SERVICE_TEMPLATE_PRIV_DESC", "能够查看服务模板。" }, 
    { "MANAGE_SERVICE_TEMPLATE_PRIV_NAME", "管理服务模板" }, 
    { "MANAGE_SERVICE_TEMPLATE_PRIV_DESC", "能够管理服务模板。" }, 
    { "FULL_SERVICE_TEMPLATE_PRIV_NAME", "完整服务模板" }, 
    { "FULL_SERVICE_TEMPLATE_PRIV_DESC", "查看, 管理和删除服务模板所需的权限。" }, 
    { "CLOUD_ZONE_CLASS_NAME", "区对象" }, 
    { "CLOUD_ZONE_CLASS_DESC", "定义云区对象的访问权限。" }, 
    { "CREATE_ANY_ZONE_PRIV_NAME", "创建任何区对象" }, 
    { "CREATE_ANY_ZONE_PRIV_DESC", "能够创建任何区对象。" }, 
    { "VIEW_ANY_ZONE_PRIV_NAME", "查看任何区对象" }, 
    { "VIEW_ANY_ZONE_PRIV_DESC", "能够查看任何区对象。" }, 
    { "GRANT_VIEW_ZONE_PRIV_NAME", "授予“查看区对象”" }, 
    { "GRANT_VIEW_ZONE_PRIV_DESC", "能够授予“查看区对象”权限。" }, 
    { "VIEW_ZONE_PRIV_NAME", "查看区对象" }, 
    { "VIEW_ZONE_PRIV_DESC", "能够查看区对象。" }, 
    { "MANAGE_ZONE_PRIV_NAME", "管理区对象" }, 
    { "MANAGE_ZONE_PRIV_DESC", "能够管理区对象。" }, 
    { "MANAGE_ANY_ZONE_PRIV_NAME", "管理任何区对象" }, 
    { "MANAGE_ANY_ZONE_PRIV_DESC", "能够管理任何区对象。" }, 
    { "FULL_ZONE_PRIV_NAME", "完整区对象" }, 
    { "FULL_ZONE_PRIV_DESC", "查看, 管理和删除区对象所需的权限。" }, 
    { "CLOUD_REQUEST_CLASS_NAME", "请求" }, 
    { "CLOUD_REQUEST_CLASS_DESC", "定义云请求的访问权限。" }, 
    { "CREATE_ANY_REQUEST_PRIV_NAME", "创建任何请求" }, 
    { "CREATE_ANY_REQUEST_PRIV_DESC", "能够创建任何请求。" }, 
    { "VIEW_ANY_REQUEST_PRIV_NAME", "查看任何请求" }, 
    { "VIEW_ANY_REQUEST_PRIV_DESC", "能够查看任何请求。" }, 
    { "MANAGE_ANY_REQUEST_PRIV_NAME", "管理任何请求" }, 
    { "MANAGE_ANY_REQUEST_PRIV_DESC", "能够查看和管理任何请求。" }, 
    { "FULL_ANY_REQUEST_PRIV_NAME", "任何完整请求" }, 
    { "FULL_ANY_REQUEST_PRIV_DESC", "能够查看, 管理和删除任何请求。" }, 
    { "GRANT_VIEW_REQUEST_PRIV_NAME", "授予“查看请求”" }, 
    { "GRANT_VIEW_REQUEST_PRIV_DESC", "能够授予“查看请求”权限。" }, 
    { "VIEW_REQUEST_PRIV_NAME", "查看请求" }, 
    { "VIEW_REQUEST_PRIV_DESC", "能够查看请求。" }, 
    { "MANAGE_REQUEST_PRIV_NAME", "管理请求" }, 
    { "MANAGE_REQUEST_PRIV_DESC", "能够管理请求。" }, 
    { "FULL_REQUEST_PRIV_NAME", "完整请求" }, 
    { "FULL_REQUEST_PRIV_DESC", "查看, 管理和删除请求所需的权限。" }
  };

  @Override
  public Object[][] getContents() {
    return contents;
  }

  
}
