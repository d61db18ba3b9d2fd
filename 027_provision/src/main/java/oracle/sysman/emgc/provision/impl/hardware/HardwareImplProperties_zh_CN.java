/*
 * Supplies the simplified-Chinese texts for the hardware-server provisioning errors as a
 * ListResourceBundle. Its class name is the zh_CN variant of the HardwareImplProperties base name
 * that HardwareImplRsrc gives its localizer, so a ResourceBundle lookup for that locale finds this
 * table. Keys not listed here fall back through the parent bundle chain.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

public class HardwareImplProperties_zh_CN
  extends ListResourceBundle
{
  /**
   * Each row pairs a key with its message, and the key must match the HardwareImplRsrc literal
   * exactly. Under MessageFormat quoting, ''{0}'' prints the first argument between apostrophes,
   * and the \n breaks the device-details message onto two lines.
   */
  private static final Object[][] CONTENTS = { { "ERR_Invalid_State_For_Cancel_Assignment", "一个或多个硬件服务器未处于有效状态, 无法取消分配。" }, { "ERR_NO_HARDWARE_SERVER_FOUND", "未找到硬件服务器。" }, { "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "找不到指定套件映像的子映像。" }, { "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "未找到指定 URN 的硬件服务器。" }, { "ERR_Invalid_State_For_Initiating_The_Provisioning", "一个或多个硬件服务器未处于有效状态, 无法启动预配操作。" }, { "ERR_Invalid_State_While_Changing_State_To_Reset", "目标硬件服务器未处于有效状态, 无法将状态更改为“重置”。" }, { "ERR_Invalid_State_While_Changing_State_To_Install", "目标硬件服务器未处于有效状态, 无法将状态更改为“安装”。" }, { "ERR_Invalid_State_While_Changing_State_To_Provisioned", "目标硬件服务器未处于有效状态, 无法将状态更改为“已预配”。" }, { "ERR_Invalid_State_While_Updating_Staging_Progress", "目标硬件服务器未处于有效状态, 无法更新暂存进度。" }, { "ERR_Invalid_State_While_Updating_Install_Progress", "目标硬件服务器未处于有效状态, 无法更新安装进度。" }, { "ERR_Invalid_State_While_Getting_Error_Mesg", "目标硬件服务器未处于有效状态, 无法返回错误。" }, { "ERR_Error_while_Getting_Status_Message", "检索状态消息时出错。" }, { "ERR_Invalid_Parameter", "发现无效参数: ''{0}''。请验证该值。" }, { "ERR_Target_Not_Created", "在数据库中创建硬件服务器条目失败。" }, { "ERR_No_Assignment_Found_to_Update_Success", "未找到目标硬件服务器的分配。" }, { "ERR_No_Error_Message_Found", "未找到错误消息。" }, { "ERR_Device_Details_Not_Available", "找不到主机 ''{0}'' 的设备详细信息\n 请刷新主机配置, 然后重试作业执行" }, { "ERR_InternalError", "发现内部错误。" }, { "ERR_InternalErrorWhileGettingHostName", "获取目标主机名时出现内部错误。" }, { "ERR_Invalid_Connection_Or_Context", "获取有效连接/预配上下文时出错。" }, { "ERR_Invalid_Target_Type", "在状态中指定了未知的目标类型。" } };

  /**
   * Returns the same static array on each call, and ListResourceBundle builds its key lookup from
   * it.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
