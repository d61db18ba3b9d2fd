/*
 * Supplies the Japanese text for the same message keys as the Italian bundle in this package.
 * ResourceBundle.getBundle chooses it for a Japanese locale through the _ja suffix.
 * ListResourceBundle reads the pairs once via getContents and answers lookups by key, falling back
 * to the parent bundle for keys absent here.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

/**
 * Keys must match the Italian bundle and the callers character for character. Argument slots such
 * as {0} and {1} stay in place while the surrounding text is reordered for Japanese grammar.
 */
public class PDBaasTemplateMsg_ja extends ListResourceBundle 
{

    /**
     * As in the Italian bundle, the template-name-exists text wraps {0} in doubled apostrophes,
     * which java.text.MessageFormat turns into single quotes. The encryption names stay
     * untranslated.
     */
    static final Object[][] contents =
    {

       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "表領域を暗号化しない"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168", "3DES168"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128", "AES128"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192", "AES192"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256", "AES256"},
       {"NO_PROFILE", "検索アイコンをクリックし、ソフトウェア・ライブラリから有効なプロファイルを選択します。"},
       {"NO_MASTER", "マスターを選択します。"},
       {"EMPTY_WORKLOADS", "このサービス・テンプレートを完成させるには、少なくとも1つのワークロード・サイズを作成します。"},
       {"NO_INITIAL", "初期サイズを指定します。"},
       {"NO_AUTO_EXTEND", "自動拡張サイズを指定します。"},
       {"INIT_SIZE_MORE_THAN_MAX", "表領域記憶域の初期サイズを、ワークロードに指定された最小値より大きくすることはできません。"},
       {"AUTO_EXTEND_SIZE_MORE_THAN_MAX", "表領域記憶域の自動拡張サイズを、ワークロードに指定された最小値より大きくすることはできません。"},
       {"EMPTY_SRV_TEMPLATE_NAME", "サービス・テンプレート名が空です。"},
       {"EMPTY_PDB_NAME_PREFIX", "プラガブル・データベース名接頭辞が空です。"},
       {"PROFILE_DOES_NOT_EXISTS", "プロファイル{0}が存在しません"},
       {"WORKLOAD_NAME_EMPTY", "ワークロード名が空です"},
       {"WORKLOAD_ATTR_EMPTY", "ワークロードの属性が設定されていません"},
       {"SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "サービス・テンプレート''{0}''はすでに存在します。一意のテンプレート名を指定してください。"},
       {"PROFILE_DOES_NOT_EXISTS_EDIT_FLOW", "選択したプロファイル・コンポーネントは存在しません。サービス・テンプレートの作成後にプロファイルが削除されたか、ユーザーにプロファイル・エンティティの表示権限がありません。"},
       {"EMPTY_SHARED_LOC", "ダンプ・ファイルの場所が空です。"},
       {"SCHAAS_ROLE_PRIV_EMPTY_ERROR", "指定されたロールの権限を指定します。"},
       {"INVALID_DUMP_FILE", "ダンプ・ファイル{0}が無効です。"},
       {"EMTPY_DUMP_FILE", "ダンプ・ファイルの場所が指定されていません。"},
       {"EMPTY_DUMP_FILE_LIST", "プロファイルからダンプ・ファイル名を取得できません。"},
       {"SCHAAS_WORKLOAD_DUPLICATE_ERROR", "重複するワークロード属性が指定されました"},
       {"SRV_TEMPLATE_ERR_INVALID_INIT_SIZE", "表領域{0}の初期サイズは、{1}以上である必要があります"},
       {"SCHAAS_CREATE_WORKLOAD_ERROR", "名前{0}のワークロードはすでに定義されています。このサービス・テンプレートで一意のワークロード名を指定してください。"},
       {"CRED_ERROR_FOR_VALIDATION", "現在のユーザーには、選択されたプールで指定された資格証明にVIEW_CREDENTIAL権限がありません。"},
       {"PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", "新しく選択されたプロファイルが属するデータベースが、サービス・テンプレートの作成に初めに使用されたデータベースと異なります。"},
       {"PDBAAS_INCOMPATIBLE_PROFILE", "選択したプロファイルはTDE (透過的データ暗号化)で構成されているが、参照ターゲットは構成されていないため、選択したプロファイルは参照ターゲットと互換性がありません。TDEが有効になっているターゲットを選択してください。"},
       {"PDB_DEHYDRATE_EXPORT_TYPE", "エクスポート"},
       {"PDB_DEHYDRATE_UNPLUG_TYPE", "切断"},
       {"PDB_DEHYDRATE_BOTH_TYPE", "両方"},
       {"EMPTY_PAYLOAD", "ペイロードの場所を指定します。"},
       {"TARGET_PROPERTY_VAL_EMPTY", "ターゲット・プロパティ{0}は必須プロパティとして選択されていますが、空であり、ロックされています。値を入力するか、プロパティのロックを解除してください。"},
       {"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY", "ターゲット・プロパティ{0}は空ですが、ロックできません。値を入力するか、プロパティのロックを解除してください"}

    };

    /**
     * Invoked by ListResourceBundle when it first builds its key table; no locale logic lives
     * here.
     */
    protected Object[][] getContents() 
    {

       // Hands back the shared static array itself, not a copy.
       return contents;

    }

}
