/*
 * Simplified Chinese texts for the state-flow error keys, chosen for the zh_CN locale rather than
 * zh_TW.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_zh_CN extends ListResourceBundle
{

  /**
   * Each value is a MessageFormat pattern whose {0} takes the first argument.
   */
  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "\u65E0\u6CD5\u8BBE\u7F6E\u53D8\u91CF ''{0}'' \u7684\u9501\u5B9A\u503C\u3002" },
    { "LIST_VAR_ERR_MSG", "\u65E0\u6CD5\u521B\u5EFA\u53D8\u91CF ''{0}'' \u7684\u5217\u8868\u503C\u3002" },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "\u90E8\u7F72\u8FC7\u7A0B\u4E2D\u4E0D\u5B58\u5728\u8FC7\u7A0B\u53D8\u91CF ''{0}''\u3002" }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
