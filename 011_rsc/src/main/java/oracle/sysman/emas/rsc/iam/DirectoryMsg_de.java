package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * 本文件包 (resource bundle) 定義 LDAP 目錄所有服務提供者
 * 的本機化 (NLS) 訊息。
 */
public class DirectoryMsg_de extends ListResourceBundle
{
    /**
     * Only UNMANAGED_LDAP_SERVER is defined; other keys are resolved through the parent bundle
     * chain.
     */
    static final Object[][] contents =
        {
         {"UNMANAGED_LDAP_SERVER", "Nicht verwalteter LDAP-Server"},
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
