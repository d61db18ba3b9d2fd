/*
 * Supplies the Japanese text for the same message keys as a ListResourceBundle, which
 * ResourceBundle.getBundle chooses by its _ja suffix for a Japanese locale. getContents hands the
 * static pair table to the base class, which builds its key map from it. getString then returns
 * the text for a key and falls back to the parent bundle chain for any key absent here.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * This is an Japanese version of the props file for this component/project.
 */
public class AssignmentImplProperties_ja extends ListResourceBundle
  {
    /**
     * Keys on the left must stay identical to those used by the calling code and the other locale
     * bundles, and only the Japanese values are translated. Values come back exactly as written,
     * including the leading space in some entries. The ''{0}'' placeholders turn into a quoted
     * argument only when the text is formatted with MessageFormat.
     */
    private static final Object[][] CONTENTS = {
        // LOCALIZE THE STRINGS TO THE RIGHT OF THE ,

        { "ERR_Invalid_State_For_Cancel_Assignment", "1つ以上のプロビジョニング・ターゲットが、割当てを取り消せる有効な状態ではありません" },
        { "ERR_Invalid_State_For_Delete_Assignment", "割当ては、取り消されていないかエラー・ステータスであるため、削除できません。" },
        { "ERR_Targets_IN_Invalid_State_For_New_Assignment", "1つ以上のプロビジョニング・ターゲットが、新規イメージを割当てできる有効な状態ではありません" },
        { "ERR_Targets_IN_Invalid_State_For_Update_Assignment", "1つ以上のプロビジョニング・ターゲットが、割当てを更新できる有効な状態ではありません" },
        { "ERR_NO_Provisioning_Target_FOUND", "プロビジョニング・ターゲットが見つかりませんでした。" },
        { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN", "指定されたURNにプロビジョニング・ターゲットが見つかりませんでした。" },
        { "ERR_Target_Not_Found_For_New_Assignment", "新規割当てのためのプロビジョニング・ターゲットが見つかりませんでした。" },
        { "ERR_Target_Not_Found_For_Update_Assignment", "割当ての更新中にプロビジョニング・ターゲットが見つかりませんでした。" },
        { "ERR_Unable_To_Schedule_The_Stage_Job", "指定された割当てにステージング・ジョブをスケジュールできません。" },
        { "ERR_Invalid_State_For_Initiating_The_Provisioning", "アプリケーションはプロビジョニングを開始できませんでした。1つ以上のプロビジョニング・ターゲットが開始できない状態です。" },
        { "ERR_Invalid_State_While_Changing_State_To_Staging", "アプリケーションはステータスを変更できませんでした。1つ以上のプロビジョニング・ターゲットが、ステータスを「ステージング」に変更するには無効な状態です。" },
        { "ERR_Invalid_State_While_Changing_State_To_Reset", "アプリケーションはステータスを変更できませんでした。プロビジョニング・ターゲットが、ステータスを「リセット」に変更するには無効な状態です。" },
        { "ERR_Invalid_State_While_Changing_State_To_Error", "アプリケーションはステータスを変更できませんでした。プロビジョニング・ターゲットが、ステータスを「エラー」に変更するには無効な状態です。" },
        { "ERR_Invalid_State_While_Updating_Staging_Progress", "プロビジョニング・ターゲットが、ステージングの進捗を更新するには無効な状態です。" },
        { "ERR_Invalid_State_For_Initiating_The_Provisioning", "1つ以上のターゲットが、プロビジョニングを開始するには無効な状態です。" },
        { "ERR_Invalid_Parameter", "無効なパラメータが見つかりました: ''{0}'' 続行する前に値を確認してください。" },
        { "ERR_ClassCastException", "クラス''{0}''を適切な導出クラスにキャストできませんでした" },
        { "ERR_No_Assignment_Found", "割当てが見つかりませんでした。" },
        { "ERR_No_Error_Message_Found", "エラー・メッセージが見つかりませんでした。" },
        { "ERR_Assignment_Already_Modified_By_Other_User", "この割当てはすでに他のユーザーによって変更されています。" },
        { "ERR_InternalError", "内部エラーが見つかりました。" },
        { "ERR_InternalErrorWhileGettingHostName", "ターゲット・ホスト名の取得中に内部エラーが発生しました。" },
        { "ERR_No_Child_Assignment_Found_For_Suite", "このスイート割当てに使用可能なイメージ割当て状態がありません。" },
        { "ERR_UnableTo_Schedule_Suite_Stage_Job", "指定された割当てにはスイート・ステージング・ジョブをスケジュールできません。" },
        { "ERR_StagingCredentialsNotSet", " ステージングのユーザー名またはパスワードが設定されていません。" },
        { "ERR_InvalidAssignmentType", "無効な割当てタイプが見つかりました。" },
        { "ERR_InvalidAssignmentSubtype", "無効な割当てサブタイプが見つかりました。" },
        { "ERR_ImageReferenceFailure", " イメージ参照の取得に失敗しました。" },
        { "ERR_NoComps", " イメージには1つ以上のコンポーネントが含まれている必要があります。" },
        { "ERR_CompInactive", " 1つ以上のコンポーネントまたはイメージのステータスが非アクティブです。" },
        { "ERR_NoRootPassword", " OSコンポーネントにルート・パスワードを設定する必要があります:" },
        { "ERR_InactiveComponents", " 1つ以上のコンポーネントのステータスが非アクティブです。" },
        };

    /**
     * Returns the contents.
     * 
     * @return Object[][] - returns the array
     */
    @Override
    public Object[][] getContents()
      {
        // Returns the static array itself, so every instance shares one table and no row is
        // copied. The base class reads it once, on its first lookup, to fill its key map.
        return CONTENTS;
      }
  }
