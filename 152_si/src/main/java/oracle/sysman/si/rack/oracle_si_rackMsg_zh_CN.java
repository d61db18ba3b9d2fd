/*
 * Simplified Chinese resource bundle for the rack target: a ResourceBundle lookup by key returns
 * these labels and alert texts. Message formatting fills their numbered placeholders.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_zh_CN extends ListResourceBundle
{
   /**
    * Rows are key-value pairs. The WITH_KEY texts put {1} before {0}, so arguments are matched by
    * index, not by their position in the sentence.
    */
   static final Object[][] contents =
   { 
     {"EMAGENT_DEFAULT_MESSAGE", "{0}的值为{1}"},
     {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}的{0}值为{2}"},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}的预警已清除"},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}的{0}的预警已清除"},

     {"oracle_si_rack", "系统基础结构机架"},
     {"TargetLocationInfoConfig", "目标位置信息配置"},
     {"ChildTargetType", "子目标名称"},
     {"EM_SYS_STANDARD_NA_NA", "NA"},
     {"ChildCorrelationKey", "子关联键"},
     {"ChildCorrelationValue", "子关联值"},
     {"PhysicalClass", "物理分类"},
     {"PhysicalParentRelPos", "物理父相对位置"},
     {"PhysicalParentRelPosExt", "物理父相对位置扩展"},
     {"EngineeredSystemId", "工程系统 ID"},
     {"RackType", "机架类型"},
     {"RackSubtype", "机架子类型"},
     {"TotalSlots", "插槽数"},
   
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
