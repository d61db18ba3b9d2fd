// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser;

public class SBRMParserUtil {
    public static final java.lang.String BACKUP_OH_PROP = "BACKUP_OH_PROP";
    public static final java.lang.String BACKUP_TAG_PROP = "BACKUP_TAG_PROP";
    public static final java.lang.String DB_GUID_PROP = "DB_GUID_PROP";
    public static final java.lang.String DB_HOST_GUID_PROP = "DB_HOST_GUID_PROP";
    public static final java.lang.String HOST_NAME_PROP = "HOST_NAME_PROP";
    public static final java.lang.Object ORACLE_HOME_PROP = null;
    public static final java.lang.String SCOPE_TYPE_PROP = "SCOPE_TYPE_PROP";
    public static final java.lang.String SCOPE_VALUE_PROP = "SCOPE_VALUE_PROP";
    public static final java.lang.String TARGET_NAME_PROP = "TARGET_NAME_PROP";
    public static final java.lang.String TARGET_TYPE_PROP = "TARGET_TYPE_PROP";
    public SBRMParserUtil() {}
    public static oracle.sysman.sbrm.impl.parser.generated.ObjectNameType buildDBObjectName(java.sql.Connection conn, java.util.HashMap<java.lang.String, java.lang.String> properties, oracle.sysman.emo.hamanager.HALogger m_logger) { return new oracle.sysman.sbrm.impl.parser.generated.ObjectNameType(); }
    public static oracle.sysman.sbrm.impl.parser.generated.ObjectListType buildObjectsList(java.sql.Connection repConn, java.util.HashMap<java.lang.String, java.lang.String> properties, java.util.Map<java.lang.String, java.util.List<java.lang.String>> backedupOHMap, oracle.sysman.emo.hamanager.HALogger m_logger) { return new oracle.sysman.sbrm.impl.parser.generated.ObjectListType(); }
    public static java.lang.String convertHostNameToOSBClientName(java.sql.Connection repConn, java.lang.String a1, oracle.sysman.emo.hamanager.HALogger m_logger) { return null; }
    public static java.sql.PreparedStatement fetchTargetsFromRepos(java.sql.Connection repConn, java.lang.String a1, java.lang.String a2) { return null; }
}
