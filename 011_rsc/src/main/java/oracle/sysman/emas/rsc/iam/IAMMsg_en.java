package oracle.sysman.emas.rsc.iam;

/**
 * 本文件包 (resource bundle) 定義 iam utility 所有
 * 本機化 (NLS) 訊息。
 *
 * 每個民族語言類別 _xx 應延伸為 IAMMsg.java
 */
public class IAMMsg_en extends IAMMsg
{
}
