/*
 * Supplies Japanese text for the message keys of the schema service template pages as a
 * ListResourceBundle, which the standard ResourceBundle lookup picks for Japanese locales through
 * the _ja suffix. The static contents table pairs each key with its string, and getContents hands
 * that table to the base class, which indexes it on the first lookup. Keys absent here fall back
 * to the parent bundle of the same family. Entries containing {0} are patterns that need a value
 * filled in by the caller, and the doubled quotes around {0} in the template-name message become
 * literal quotes when run through MessageFormat.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

/**
 *  Japanese messages for the schema service template pages.
 */
public class SchaasTemplateMsg_ja extends ListResourceBundle
{

   /**
    * The list of contents.
    */
   static final Object[][] contents = {
         {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "表領域を暗号化しない"},
         {"NO_PROFILE", "検索アイコンをクリックすることで、ソフトウェア・ライブラリから有効なデータベース・プロファイルを選択します。"},
         {"INVALID_PROFILE", "エクスポート・タイプが選択したスキーマとして設定されているプロファイルを選択します。"},
         {"NO_MASTER", "マスターを選択します。"},
         {"EMPTY_WORKLOADS", "このサービス・テンプレートを完成させるには、少なくとも1つのワークロード・サイズを作成します。"},
         {"NO_INITIAL", "初期サイズを指定します。"},
         {"NO_INCREMENTAL", "有効な増分サイズを指定します。"},
         {"NO_MAX_SIZE_PERCENTAGE", "最大サイズの割合を指定します。"},
         {"NO_AUTO_EXTEND", "自動拡張サイズを指定します。"},
         {"INIT_SIZE_MORE_THAN_MAX", "表領域記憶域の初期サイズを、ワークロードに指定された最小値より大きくすることはできません。"},
         {"INIT_SIZE_SUM_MORE_THAN_MAX", "表領域記憶域の初期合計サイズを、ワークロードに指定された最小値より大きくすることはできません。"},
         {"INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX", "初期サイズを、ワークロードに指定された記憶域の最小値に基づいて計算された最大サイズ{0}より大きくすることはできません。"},
         {"MAX_SIZE_PERCENTAGE_TOTAL_ERR", "表領域記憶域の最大サイズの割合の合計は100になる必要があります。"},
         {"AUTO_EXTEND_SIZE_MORE_THAN_MAX", "表領域記憶域の自動拡張サイズを、ワークロードに指定された最小値より大きくすることはできません。"},
         {"AUTO_EXTEND_INCREMENT_MORE_THAN_MAX", "表領域記憶域の自動拡張後の合計サイズを、ワークロードに指定された最小値より大きくすることはできません。"},
         {"SCHAAS_CREATE_WORKLOAD_ERROR", "名前{0}のワークロードはすでに定義されています。このサービス・テンプレートで一意のワークロード名を指定してください。"},
         {"SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "サービス・テンプレート''{0}''はすでに存在します。一意のテンプレート名を指定してください。"},
         {"EMPTY_SHARED_LOC", "ダンプ・ファイルの場所が空です。"},
         {"SCHAAS_ROLE_PRIV_EMPTY_ERROR", "指定されたロールの権限を指定します。"},
         {"SCHAAS_ROLES_EMPTY_ERROR", "スキーマに割り当てるデータベース・ロールが選択されていません。少なくとも1つのロールを選択してください。"},
         {"INVALID_DUMP_FILE", "ダンプ・ファイル{0}が無効です。"},
         {"EMTPY_DUMP_FILE", "ダンプ・ファイルの場所が指定されていません。"},
         {"EMPTY_DUMP_FILE_LIST", "プロファイルからダンプ・ファイル名を取得できません。"},
         {"CROSS_DEPENDENCIES_EXISTS", "選択したプロファイルにエクスポートされたスキーマは、エクスポートに選択されていない他のスキーマへの依存性があります。続行しますか。"},
         {"SCHAAS_WORKLOAD_DUPLICATE_ERROR", "重複するワークロード属性が指定されました"},
         {"CRED_ERROR_FOR_VALIDATION", "現在のユーザーには、選択されたプールで指定された資格証明にVIEW_CREDENTIAL権限がありません。"},
         {"SCHAAS_PROFILE_EDIT_MASTER_ABSENT", "新しく選択されたプロファイルで、マスター・アカウント{0}を使用できません。"},
         {"SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET", "新しく選択されたプロファイルが属するデータベースが、サービス・テンプレートの作成に初めに使用されたデータベースと異なります。"},
         {"TARGET_PROPERTY_VAL_EMPTY", "ターゲット・プロパティ{0}は必須プロパティとして選択されていますが、空であり、ロックされています。値を入力するか、プロパティのロックを解除してください。"},
         {"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY", "ターゲット・プロパティ{0}は空ですが、ロックできません。値を入力するか、プロパティのロックを解除してください"},
         {"POST_SQL_DISPLAY_LABEL", "SQL後スクリプト"}

   };

   /* (non-Javadoc)
    * @see java.util.ListResourceBundle#getContents()
    */
   @Override
   protected Object[][] getContents()
   {
      // Returns the static array itself rather than a copy, so every instance shares one table.
      // ListResourceBundle reads it when first asked for a key and builds its own lookup map from
      // it, so later changes to this array do not reach an instance that has already been indexed.
      return contents;
   }
}
