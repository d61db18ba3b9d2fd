/*
 * Supplies the Japanese texts for the hardware-provisioning error keys, which ResourceBundle picks
 * when the base name HardwareImplProperties is requested with a Japanese locale.
 * ListResourceBundle calls getContents on the first lookup and copies each key/value pair into its
 * own table, so the array is read once per bundle instance. A key absent here falls through to the
 * parent bundle.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

public class HardwareImplProperties_ja extends ListResourceBundle
{
  /**
   * Each row is a key followed by its text. The keys must stay identical to those in the other
   * locale bundles, and a null key or value makes the lookup-table build throw
   * NullPointerException.
   */
  private static final Object[][] CONTENTS = { 
    {"ERR_Invalid_State_For_Cancel_Assignment", "1つ以上のハードウェア・サーバーが、割当てを取消しするには無効な状態です。"},
    {"ERR_NO_HARDWARE_SERVER_FOUND", "ハードウェア・サーバーが見つかりません。"},
    {"ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "指定されたスイート・イメージに子イメージは見つかりません。"},
    {"ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "指定されたURNにハードウェア・サーバーは見つかりませんでした。"},
    {"ERR_Invalid_State_For_Initiating_The_Provisioning", "1つ以上のハードウェア・サーバーが、プロビジョニングを開始するには無効な状態です。"},
    {"ERR_Invalid_State_While_Changing_State_To_Reset", "ターゲット・ハードウェア・サーバーは、ステータスをリセットに変更するには無効な状態です。"},
    {"ERR_Invalid_State_While_Changing_State_To_Install", "ターゲット・ハードウェア・サーバーは、ステータスを「インストール」に変更するには無効な状態です。"},
    {"ERR_Invalid_State_While_Changing_State_To_Provisioned", "ターゲット・ハードウェア・サーバーは、ステータスを「プロビジョニング済」に変更するには無効な状態です。"},
    {"ERR_Invalid_State_While_Updating_Staging_Progress", "ターゲット・ハードウェア・サーバーは、ステージングの進捗を更新するには無効な状態です。"},
    {"ERR_Invalid_State_While_Updating_Install_Progress", "ターゲット・ハードウェア・サーバーは、インストールの進捗を更新するには無効な状態です。"},
    {"ERR_Invalid_State_While_Getting_Error_Mesg", "ターゲット・ハードウェア・サーバーは、エラーを返すには無効な状態です。"},
    {"ERR_Error_while_Getting_Status_Message", "ステータス・メッセージの取得中にエラーが発生しました。"},
    {"ERR_Invalid_Parameter", "無効なパラメータが見つかりました: ''{0}''。値を検証してください。"},
    {"ERR_Target_Not_Created", "ハードウェア・サーバーのエントリをデータベースに作成できませんでした。"},
    {"ERR_No_Assignment_Found_to_Update_Success","ターゲット・ハードウェア・サーバーに対して割当ては見つかりませんでした。"},
    {"ERR_No_Error_Message_Found", "エラー・メッセージが見つかりませんでした。"},
    {"ERR_Device_Details_Not_Available", "ホスト''{0}''の デバイス詳細が見つかりませんでした\nホスト構成をリフレッシュして、ジョブの実行を再試行してください "},
    {"ERR_InternalError", "内部エラーが見つかりました。"},
    {"ERR_InternalErrorWhileGettingHostName", "ターゲット・ホスト名の取得中に内部エラーが発生しました。"},
    {"ERR_Invalid_Connection_Or_Context", "有効な接続/プロビジョニング・コンテキストを取得中にエラーが発生しました。"},
    {"ERR_Invalid_Target_Type", "状態に不明なターゲット・タイプが指定されています。"}
  };

  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy.
    return CONTENTS;
  }
}
