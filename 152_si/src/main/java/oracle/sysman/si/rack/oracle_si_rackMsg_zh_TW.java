/*
 * Traditional Chinese counterpart of the rack bundle, with the same keys, so a lookup resolves the
 * same way in either locale.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_zh_TW extends ListResourceBundle
{
   /**
    * Each placeholder index must match the argument passed. For example, the keyed cleared-alert
    * text places argument {1} before argument {0}.
    */
   static final Object[][] contents =
   { 
     {"EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"},
     {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示"},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示"},

     {"oracle_si_rack", "系統基礎架構機架"},
     {"TargetLocationInfoConfig", "目標位置資訊組態"},
     {"ChildTargetType", "子項目標名稱"},
     {"EM_SYS_STANDARD_NA_NA", "無"},
     {"ChildCorrelationKey", "子項關聯索引鍵"},
     {"ChildCorrelationValue", "子項關聯值"},
     {"PhysicalClass", "實體類別"},
     {"PhysicalParentRelPos", "實體父項相對位置"},
     {"PhysicalParentRelPosExt", "實體父項相對位置延伸"},
     {"EngineeredSystemId", "工程系統 ID"},
     {"RackType", "機架類型"},
     {"RackSubtype", "機架子類型"},
     {"TotalSlots", "插槽數目"},
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
