/*
 * Supplies the Traditional Chinese (Taiwan) texts for the provisioning message keys. Java's
 * ResourceBundle lookup picks this ListResourceBundle for the zh_TW locale by its name suffix and
 * reads the key/text pairs from getContents. Each key is a ProvisionRsrc constant, so a change to
 * a key string there also changes the key used in this table.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_zh_TW extends ListResourceBundle
{
    /**
     * Each row is a key and its text, and both must be non-null. Under java.text.MessageFormat
     * each doubled quote prints as one single quote while {0}, {1} and {2} are still filled in, so
     * ''{0}'' shows the first argument inside quotes.
     */
    private static final Object[][] CONTENTS =
    {
        { ProvisionRsrc.FLD_CORP_NAME_KEY, "公司名稱" },
        { ProvisionRsrc.FLD_SERVICE_ID_KEY, "服務 ID" },
        { ProvisionRsrc.FLD_PRODUCT_NAME_KEY, "產品名稱" },
        { ProvisionRsrc.FLD_SUB_PRODUCT_NAME_KEY, "子產品名稱" },
        { ProvisionRsrc.FLD_URN_VERSION_KEY, "URN 版本" },
        { ProvisionRsrc.FLD_URN_TYPE_KEY, "URN 類型" },
        { ProvisionRsrc.FLD_GUID_KEY, "儲存區域 GUID" },
        { ProvisionRsrc.ERR_LOADING_CLASS_KEY, "載入類別 ''{0}'' 時發生錯誤" },
        { ProvisionRsrc.ERR_UNEXPECTED_TYPE_KEY, "應該收到類型 ''{0}'', 但收到類型 ''{1}''" },
        { ProvisionRsrc.ERR_INVALID_KEY_KEY, "訊息索引鍵 ''{0}'' 不在資源組合 ''{1}'' 中" },
        { ProvisionRsrc.ERR_INVALID_FIELD_COUNT_KEY, "應該收到 ''{0}'' 個欄位, 但收到 ''{1}'' 個欄位" },
        { ProvisionRsrc.ERR_INVALID_FIELD_VALUE_KEY, "欄位 ''{0}'' 應包含值 ''{1}'', 但包含的是 ''{2}''" },
        { ProvisionRsrc.ERR_NULL_FIELD_KEY, "必要欄位 ''{0}'' 沒有值" },
        { ProvisionRsrc.ERR_INVALID_URN_KEY, "URN ''{0}'' 的格式錯誤" },
        { ProvisionRsrc.ERR_INVALID_OPERATION_KEY, "''{1}'' 不支援作業 ''{0}''" },
        { ProvisionRsrc.ERR_NO_CONTEXT_SET_KEY, "API 從屬端必須先設定「佈建相關資訊環境」, 才能呼叫其他作業." },
        { ProvisionRsrc.ERR_NULL_URN_STRING_KEY, "空值 URN" },
        { ProvisionRsrc.MSG_URN_VERSION_KEY, "1" },
        { ProvisionRsrc.MSG_NO_DATABASE_CONNECTION_KEY, "佈建相關資訊環境中沒有資料庫連線. 如果在佈建相關資訊環境過期之後使用它, 就會發生此狀況." },
        { ProvisionRsrc.TYPE_ASSIGN_KEY, "指定" },
        { ProvisionRsrc.TYPE_CONFIGURE_KEY, "設定" },
        { ProvisionRsrc.TYPE_SCHEDULE_KEY, "排程" },
        { ProvisionRsrc.TYPE_STAGE_KEY, "存放" },
        { ProvisionRsrc.TYPE_RESET_KEY, "重設" },
        { ProvisionRsrc.TYPE_INSTALL_KEY, "安裝" },
        { ProvisionRsrc.TYPE_PROVISION_KEY, "佈建" },
        { ProvisionRsrc.TYPE_CANCEL_KEY, "取消" },
        { ProvisionRsrc.TYPE_ERROR_KEY, "錯誤" },
        { ProvisionRsrc.TYPE_INITIAL_KEY, "起始" },
        { ProvisionRsrc.TYPE_INPROGRESS_KEY, "進行中" },
        { ProvisionRsrc.STATE_ASSIGNED_KEY, "已指定" },
        { ProvisionRsrc.STATE_READY_KEY, "就緒" },
        { ProvisionRsrc.STATE_SCHEDULED_KEY, "已排定" },
        { ProvisionRsrc.STATE_STAGING_KEY, "暫存中" },
        { ProvisionRsrc.STATE_RESET_KEY, "重設" },
        { ProvisionRsrc.STATE_INSTALLING_KEY, "安裝中" },
        { ProvisionRsrc.STATE_PROVISIONED_KEY, "已佈建" },
        { ProvisionRsrc.STATE_ERROR_KEY, "錯誤" },
        { ProvisionRsrc.STATE_CANCELLED_KEY, "已取消" },
        { ProvisionRsrc.STATE_STAGED_KEY, "已暫存" },
        { ProvisionRsrc.TARGET_HARDWARE_SERVER_KEY, "硬體伺服器" },
        { ProvisionRsrc.TARGET_DEFAULT_IMAGE_KEY, "預設映像檔" },
        { ProvisionRsrc.TARGET_CLUSTER_KEY, "叢集" },
        { ProvisionRsrc.TARGET_SUITE_INSTANCE_KEY, "組件執行處理" }
    };

    /**
     * Returns the shared array itself, not a copy. ListResourceBundle copies the pairs into its
     * own lookup table on first use, so the array is read once per bundle instance.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
