package oracle.sysman.emas.rsc.iam;

/**
 * 本文件包 (resource bundle) 定義 LDAP 目錄所有服務提供者
 * 的本機化 (NLS) 訊息。
 */
public class DirectoryMsg_en extends DirectoryMsg
{
}
