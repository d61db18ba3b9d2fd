/*
 * Supplies Traditional Chinese (Taiwan) text for message IDs of the form JAAS_nnnnn through the
 * standard ResourceBundle lookup. ResourceBundle.getBundle with a zh_TW locale picks this class by
 * its name suffix. ListResourceBundle then calls getContents and indexes the returned pairs by
 * key, so getString or getObject return the text for an ID. When the texts are formatted with
 * java.text.MessageFormat, {0}, {1} and higher are replaced by caller-supplied arguments, and each
 * doubled quote '' prints as one quote around the argument. One extra pair, keyed by a logging
 * class name, sits beside the messages and is looked up like any other entry.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * This class adds nothing beyond the table. A key absent here, such as JAAS_00098 through
 * JAAS_00125, falls through to whatever parent bundle getBundle chains in. If no bundle in the
 * chain has the key, getString throws MissingResourceException.
 */
public class JaasLogRBMsg_zh_TW extends ListResourceBundle {

	/**
	 * Each row is a {key, value} pair with a String key. ListResourceBundle puts the rows into a
	 * map in order, so a repeated key would keep only its last value, and a null key or value
	 * makes loading fail with NullPointerException. Placeholder indexes must match the arguments
	 * the caller passes. For example, JAAS_00096 uses {0} to {4}, so it needs five arguments, and
	 * MessageFormat prints any index without an argument as the literal {n}. Some IDs share
	 * identical text under separate keys, such as JAAS_00004, JAAS_00037 and JAAS_00078, or
	 * JAAS_00011 and JAAS_00077.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},
			{"JAAS_00001","找不到 ''{0}'' 的要求類型 ID"}
			,{"JAAS_00002","無法處理 ''{1}'' 上的 ''{0}'' 要求"}
			,{"JAAS_00003","無法處理 ''{0}'' 上的要求"}
			,{"JAAS_00004","VM 資源不支援方法 ''{0}''"}
			,{"JAAS_00005","無法擷取「區域」資訊"}
			,{"JAAS_00006","取得「區域」的 JavaPlatformInstance 時發生異常狀況"}
			,{"JAAS_00007","無法擷取「區域樣板」資訊"}
			,{"JAAS_00008","找不到相關資訊環境 ID ''{0}'' 的區域"}
			,{"JAAS_00009","無效的區域 URI ''{0}''"}
			,{"JAAS_00010","取得「區域」資訊時發生錯誤"}
			,{"JAAS_00011","遺漏相關資訊環境資訊"}
			,{"JAAS_00012","「應用程式執行處理元件」資源不支援方法 ''{0}''."}
			,{"JAAS_00013","無法刪除應用程式元件執行處理."}
			,{"JAAS_00014","無法取得應用程式元件資訊."}
			,{"JAAS_00015","無法為 URN ''{0}'' 產生服務樣板 URI"}
			,{"JAAS_00016","取得 URN 的呼叫無效"}
			,{"JAAS_00017","無法解碼 URN"}
			,{"JAAS_00018","無法擷取使用者 ''{0}'' 的 ApplicationInstanceComponent"}
			,{"JAAS_00019","ApplicationInstanceDeployment 資源不支援方法 ''{0}''"}
			,{"JAAS_00020","找不到 ID ''{0}'' 所識別的 ApplicationInstanceDeployment 資訊"}
			,{"JAAS_00021","填入 ID ''{0}'' 所識別的 ApplicationInstanceDeployment 資料時發生異常狀況"}
			,{"JAAS_00022","找不到 ID ''{0}'' 所識別之 ApplicationInstanceDeloyment 的 JavaPlatformInstance 資訊"}
			,{"JAAS_00023","填入 ID ''{0}'' 所識別之 ApplicationInstanceDeployment 的 JavaPlatformInstance 資訊時發生異常狀況"}
			,{"JAAS_00024","找不到 ID 為 ''{0}'' 的 ApplicationInstanceDeployment 資訊"}
			,{"JAAS_00025","無法替 ID 為 ''{0}'' 的 ApplicationInstanceDeployment 建構 URI 空間"}
			,{"JAAS_00026","未指定 STATUS 欄位"}
			,{"JAAS_00027","指定的 STATUS 欄位無效"}
			,{"JAAS_00028","在應用程式執行處理進行 PUT 作業時發生錯誤 "}
			,{"JAAS_00029","ApplicationInstanceDeployment 遺漏 'name' 欄位"}
			,{"JAAS_00030","ApplicationInstanceDeployment 遺漏 'application_instance_component' 欄位"}
			,{"JAAS_00031","無法針對 JavaPlatformInstance ''{0}'' 建立部署應用程式"}
			,{"JAAS_00032","嘗試取消部署 ID 為 ''{0}'' 的 ApplicationInstanceDeployment 時發生異常狀況"}
			,{"JAAS_00033","找不到 ID 為 ''{0}'' 之 ApplicationInstanceDeploymentRequest 的 JavaPlatformInstance"}
			,{"JAAS_00034","無法產生 ApplicationInstanceDeploymentRequest ''{0}'' 的屬性"}
			,{"JAAS_00035","無效的相關資訊環境 ID"}
			,{"JAAS_00036","ApplicationInstanceDeploymentRequest 之要求 URI ''{0}'' 的格式不正確"}
			,{"JAAS_00037","VM 資源不支援方法 ''{0}''"}
			,{"JAAS_00038","無法擷取資料來源"}
			,{"JAAS_00039","無法判斷 JavaServiceinsrance URI"}
			,{"JAAS_00040","未指定「名稱」欄位"}
			,{"JAAS_00041","未指定「網域 URL」欄位"}
			,{"JAAS_00042","未指定「連線 URL」欄位"}
			,{"JAAS_00043","未指定「資料庫使用者名稱/密碼」欄位"}
			,{"JAAS_00044","未指定「驅動程式」欄位"}
			,{"JAAS_00045","無法建立資料來源, 因為「資料來源」名稱過長"}
			,{"JAAS_00046","無法建立資料資源"}
			,{"JAAS_00047","DatasourceRequest 之要求 URI ''{0}'' 的格式不正確"}
			,{"JAAS_00048","無法產生資料來源要求 ''{0}'' 的屬性"}
			,{"JAAS_00049","JavaPlatformInstance 資源不支援方法 ''{0}''"}
			,{"JAAS_00050","ID 為 ''{0}'' 之 JavaPlatformInstance 的網域名稱空白"}
			,{"JAAS_00051","ID 為 ''{0}'' 之 JavaPlatformInstance 的服務名稱空白"}
			,{"JAAS_00052","不支援在媒體類型為 ''{0}'' 的 JavaPlatformInstance 進行 POST 作業"}
			,{"JAAS_00053","ID 為 ''{0}'' 之 JavaPlatformInstance 的服務名稱空白"}
			,{"JAAS_00054","無法擴展沒有伺服器的執行處理"}
			,{"JAAS_00055","找不到 ID 為 ''{0}'' 之 JavaPlatformInstance 的 Weblogic 叢集詳細資訊"}
			,{"JAAS_00056","找不到 ID 為 ''{0}'' 之 JavaPlatformInstance 的 Weblogic 叢集伺服器計數"}
			,{"JAAS_00057","ID 為 ''{0}'' 的 JavaPlatformInstance 已經有 ''{1}'' 個伺服器"}
			,{"JAAS_00058","針對 ID 為 ''{0}'' 的 JavaPlatformInstance 送出擴展要求時發生異常狀況"}
			,{"JAAS_00059","要求進行擴展的伺服器不可空白"}
			,{"JAAS_00060","找不到 ID ''{0}'' 所識別的 JavaPlatformInstance 資訊"}
			,{"JAAS_00061","找不到 ID 為 ''{0}'' 之 JavaPlatformInstance 的「資料來源」"}
			,{"JAAS_00062","無法替 ID 為 ''{0}'' 的 JavaPlatformInstance 建構 URI 空間"}
			,{"JAAS_00063","找不到 JavaPlatformInstance ''{0}'' 的 JDBC 驅動程式"}
			,{"JAAS_00064","找不到 ID 為 ''{0}'' 之 JavaPlatformInstance 的 ApplicationInstsanceDeployments"}
			,{"JAAS_00065","刪除 ID 為 ''{0}'' 的 JavaPlatformInstance 時無法擷取必要的參數"}
			,{"JAAS_00066","針對 ID 為 ''{0}'' 的 JavaPlatformInstance 送出清除要求時失敗"}
			,{"JAAS_00067","找不到 ID ''{0}'' 所識別之 Weblogic 叢集的伺服器計數"}
			,{"JAAS_00068","找不到 ID ''{0}'' 所識別的「網域」名稱資訊"}
			,{"JAAS_00069","找不到 ID ''{0}'' 所識別的「執行處理」名稱資訊"}
			,{"JAAS_00070","必須在 JavaPlatformIntance 資源中指定有效的樣板"}
			,{"JAAS_00071","執行處理遺漏「名稱」欄位"}
			,{"JAAS_00072","執行處理遺漏「區域」欄位"}
			,{"JAAS_00073","無法開始部署「執行處理」"}
			,{"JAAS_00074","JavaPlatformInstanceRequest 之要求 URI ''{0}'' 的格式不正確"}
			,{"JAAS_00075","JavaPlatformInstanceRequest 之 ID 為 ''{0}'' 的要求 URI 格式不正確"}
			,{"JAAS_00076","無法產生 JavaPlatformInstance 要求 ''{0}'' 的屬性"}
			,{"JAAS_00077","遺漏相關資訊環境資訊"}
			,{"JAAS_00078","VM 資源不支援方法 ''{0}''"}
			,{"JAAS_00079","找不到相關資訊環境 ID ''{0}'' 的樣板"}
			,{"JAAS_00080","取得樣板 ''{0}'' 的 JaasZone 時發生異常狀況"}
			,{"JAAS_00081","取得樣板 ''{0}'' 的 JavaPlatformInstance 時發生異常狀況"}
			,{"JAAS_00082","擷取樣板資訊時發生錯誤"}
			,{"JAAS_00083","取得「樣板」清單時發生錯誤."}
			,{"JAAS_00084","無效的輸入參數, 請重新檢查語法"}
			,{"JAAS_00085","找不到 URI 空間 ''{0}''"}
			,{"JAAS_00086","無法建立資源"}
			,{"JAAS_00087","未設定基礎架構資源的預設軟體程式庫類別"}
			,{"JAAS_00088","無法取得指定 URN ''{0}'' 的軟體程式庫元件類別"}
			,{"JAAS_00089","未辨識出 multi-part POST 要求的內容類型 ''{0}''"}
			,{"JAAS_00090","不支援針對 JavaPlatformInstanceRequest 執行 ''{0}'' 作業"}
			,{"JAAS_00091","JavaPlatformInstanceRequest 的狀態只能為 STOP/START"}
			,{"JAAS_00092","資料來源的狀態只能為 TEST"}
			,{"JAAS_00093","資料來源測試失敗, 因此無法擷取資料來源."}
			,{"JAAS_00094","無法在 JavaPlatformInstance ''{0}'' 部署應用程式"}
			,{"JAAS_00095","執行要求時發生不明的錯誤. 請查看堆疊追蹤以瞭解詳細資訊."}
			,{"JAAS_00096","使用者 ''{0}'' 沒有存取接受類型為 ''{3}'' 且內容類型為 ''{4}'' 之雲端服務類型 ''{1}'' 資源互動方法 ''{2}'' 的權限"}
			,{"JAAS_00097","ID 為 ''{0}'' 的要求失敗, 因為使用者已經沒有可以建立「Java 平台執行處理」的配額"}
			,{"JAAS_00126","STATUS 欄位不可為空白字串"}
			,{"JAAS_00129","ApplicationInstanceDeployment 的 'name' 欄位不可空白"}
			,{"JAAS_00130","ApplicationInstanceDeployment 的 'application_instance_component' 欄位不可空白"}
			,{"JAAS_00131","'application_instance_component' 欄位包含無效的 URN"}
			,{"JAAS_00140","「名稱」欄位不可空白"}
			,{"JAAS_00142","「連線 URL」欄位不可空白"}
			,{"JAAS_00143","「資料庫使用者名稱/密碼」欄位不可空白"}
			,{"JAAS_00144","已不再使用"}
			,{"JAAS_00147","測試資料來源連線失敗"}
			,{"JAAS_00150","不是有效的 multi-part 表單資料"}
			,{"JAAS_00151","不是有效的內容類型"}
			,{"JAAS_00152","無效的檔案名稱"}
			,{"JAAS_00153","找不到檔案"}
			,{"JAAS_00154","無法串流處理要上傳的檔案"}
			,{"JAAS_00155","無法上傳檔案"}
	};

	/**
	 * ListResourceBundle calls this lazily on the first lookup, not on every lookup, and builds
	 * its map from the result. The method hands back the shared static array itself, so that map
	 * reflects the rows as they are at that moment.
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}

}
