package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * 本文件包 (resource bundle) 定義 LDAP 目錄所有服務提供者
 * 的本機化 (NLS) 訊息。
 */
public class DirectoryMsg_ko extends ListResourceBundle
{
    /**
     * Only UNMANAGED_LDAP_SERVER is defined; other keys resolve through the parent bundle chain.
     */
    static final Object[][] contents =
        {
         {"UNMANAGED_LDAP_SERVER", "관리되지 않는 LDAP 서버"},
        };

    /**
     * ListResourceBundle reads this once to build its lookup map.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
