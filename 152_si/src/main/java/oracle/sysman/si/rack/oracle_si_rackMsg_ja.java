/*
 * Japanese labels and alert messages for the rack target, selected by locale through the standard
 * ResourceBundle lookup.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_ja  extends ListResourceBundle
{
  static final Object[][] contents={
		{"EMAGENT_DEFAULT_MESSAGE","{0}の値は{1}です"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","{1}の{0}の値は{2}です"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","{0}に対するアラートはクリアされました"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","{1}の{0}に対するアラートはクリアされました"},
		{"oracle_si_rack","システム・インフラストラクチャ・ラック"},
		{"TargetLocationInfoConfig","ターゲットの場所情報構成"},
		{"ChildTargetType","子ターゲット名"},
		{"EM_SYS_STANDARD_NA_NA","NA"},
		{"ChildCorrelationKey","子相関キー"},
		{"ChildCorrelationValue","子相関値"},
		{"PhysicalClass","物理クラス"},
		{"PhysicalParentRelPos","物理的な親の相対位置"},
		{"PhysicalParentRelPosExt","物理的な親の相対位置の拡張"},
		{"EngineeredSystemId","エンジニアド・システムID"},
		{"RackType","ラック・タイプ"},
		{"RackSubtype","ラック・サブタイプ"},
                {"TotalSlots","スロット数"}

		};

  /**
   * Public override that returns the shared static table.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
