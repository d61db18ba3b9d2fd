package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * OIDReplMsg_zh_CN : the message bundle for OID Replication message
 *
 */

public class OIDReplMsg_zh_CN extends ListResourceBundle
{

  // ~ Static fields/initializers
  // ---------------------------------------------------------------------------
  static final Object[][] m_contents =
      {
          {
              "OID-JREMTOOL-00000", "\u6210\u529f\u3002" }
          ,
          {
              "OID-JREMTOOL-00001", "\u8fde\u63a5\u5230\u76ee\u5f55 ldap://{0}:{1} \u5931\u8d25\u3002\u7ed1\u5b9a DN: {2}\u3002" }
          ,
          {
              "OID-JREMTOOL-00002", "\u8f93\u5165\u526f\u672c ID\u3002" }
          ,
          {
              "OID-JREMTOOL-00003", "\u591a\u4e3b\u4f53\u590d\u5236\u534f\u5b9a\u4e2d\u5df2\u5b58\u5728\u526f\u672c {0}\u3002" }
          ,
          {
              "OID-JREMTOOL-00004", "\u591a\u4e3b\u4f53\u590d\u5236\u534f\u5b9a\u4e2d\u4e0d\u5b58\u5728\u526f\u672c {0}\u3002" }
          ,
          {
              "OID-JREMTOOL-00005", "\u65e0\u6cd5\u83b7\u53d6\u5c5e\u6027\u5217\u8868, \u56e0\u4e3a\u9009\u62e9\u4e86\u7a7a\u7684 OidReplica\u3002" }
          ,
          {
              "OID-JREMTOOL-00006", "\u65e0\u6cd5\u8fd4\u56de {0} \u7684\u5b50\u7ea7, \u56e0\u4e3a\u9009\u62e9\u4e86\u7a7a\u7684 DirContext\u3002" }
          ,
          {
              "OID-JREMTOOL-00007", "\u83b7\u53d6 {0} \u7684\u76f4\u63a5\u5b50\u7ea7\u65f6\u51fa\u9519\u3002" }
          ,
          {
              "OID-JREMTOOL-00008", "\u65e0\u6cd5\u5e94\u7528\u5bf9 {1} \u4e2d\u7684\u547d\u540d\u4e0a\u4e0b\u6587\u6761\u76ee {0} \u7684\u66f4\u6539\u3002" }
          ,
          {
              "OID-JREMTOOL-00009", "\u65e0\u6cd5\u5e94\u7528\u5bf9 ldap://{1}:{2}/ \u4e2d\u7684\u534f\u5b9a\u6761\u76ee {0} \u7684\u66f4\u6539\u3002" }
          ,
          {
              "OID-JREMTOOL-00010", "\u65e0\u6cd5\u5e94\u7528\u5bf9 {1} \u4e2d\u7684\u534f\u5b9a\u6761\u76ee {0} \u7684\u66f4\u6539\u3002" }
          ,
          {
              "OID-JREMTOOL-00011", "\u65e0\u6cd5\u83b7\u53d6 ldap://{0}:{1}/ \u7684\u526f\u672c ID\u3002" }
          ,
          {
              "OID-JREMTOOL-00012", "\u526f\u672c \"{0}\" \u5df2\u6210\u4e3a\u590d\u5236\u534f\u5b9a \"{1}\" \u7684\u4e00\u90e8\u5206\u3002\u56e0\u6b64, \u65e0\u6cd5\u5c06\u6b64\u526f\u672c\u6dfb\u52a0\u5230\u590d\u5236\u7ec4\u4e2d\u3002" }
          ,
          {
              "OID-JREMTOOL-00013", "\u9a8c\u8bc1\u5931\u8d25\u3002{0}\u3002" }
          ,
          {
              "OID-JREMTOOL-00014", "\u914d\u7f6e\u591a\u4e3b\u4f53\u590d\u5236\u81f3\u5c11\u9700\u8981\u4e24\u4e2a\u76ee\u5f55\u3002" }
          ,
          {
              "OID-JREMTOOL-00015", "\u65e0\u6cd5\u4ece\u4f4d\u4e8e ldap://{2}:{3}/ \u7684\u6761\u76ee \"{1}\" \u4e2d\u83b7\u53d6\u5c5e\u6027 \"{0}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00016", "\u65e0\u6cd5\u5728 ldap://{1}:{2}/ \u4e2d\u521b\u5efa\u590d\u5236\u534f\u5b9a\u6761\u76ee {0}\u3002" }
          ,
          {
              "OID-JREMTOOL-00017", "\u65e0\u6cd5\u5728 ldap://{1}:{2}/ \u4e2d\u521b\u5efa\u547d\u540d\u4e0a\u4e0b\u6587\u5bb9\u5668\u6761\u76ee {0}\u3002" }
          ,
          {
              "OID-JREMTOOL-00018", "\u4f20\u9012\u4e86\u65e0\u6548\u7684 OidReplNamingContext\u3002\u5c5e\u6027 orclincludednamingcontexts \u4e3a\u7a7a\u503c\u3002" }
          ,
          {
              "OID-JREMTOOL-00019", "\u5728 ldap://{0}:{1} \u4e2d\u6267\u884c\u641c\u7d22\u64cd\u4f5c\u5931\u8d25\u3002\u57fa\u7840 DN: \"{2}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00020", "\u65e0\u6cd5\u5728 ldap://{1}:{2} \u4e2d\u6dfb\u52a0\u6761\u76ee \"{0}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00021", "\u65e0\u6cd5\u4fee\u6539\u590d\u5236\u534f\u5b9a\u6761\u76ee \"{0}\" \u4ee5\u5305\u542b\u65b0\u7684\u591a\u4e3b\u4f53\u526f\u672c \"{1}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00022", "\u65e0\u6cd5\u4fee\u6539 ldap://{2}:{3} \u4e2d \"{1}\" \u7684\u5c5e\u6027 \"{0}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00023", "\u65e0\u6cd5\u83b7\u53d6 ldap://{0}:{1} \u7684\u5c5e\u6027 \"{0}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00024", "\u65e0\u6cd5\u5220\u9664 ldap://{1}:{2} \u4e2d\u7684\u6761\u76ee \"{0}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00025", "\u65e0\u6cd5\u5c06 ldap://{2}:{3} \u4e2d\u7684\u6761\u76ee \"{0}\" \u91cd\u547d\u540d\u4e3a {1}\u3002" }
          ,
          {
              "OID-JREMTOOL-00026", "\u526f\u672c \"{0}\" [ldap://{1}:{2}] \u4e0d\u662f\u591a\u4e3b\u4f53\u590d\u5236\u534f\u5b9a{3}\u7684\u4e00\u90e8\u5206\u3002\u56e0\u6b64, \u65e0\u6cd5\u5c06\u5176\u4ece\u591a\u4e3b\u4f53\u590d\u5236\u534f\u5b9a\u4e2d\u5220\u9664\u3002" }
          ,
          {
              "OID-JREMTOOL-00027", "\u8981\u4ece\u591a\u4e3b\u4f53\u590d\u5236\u534f\u5b9a\u4e2d\u5220\u9664\u4e3b\u526f\u672c, \u5e94\u63d0\u4f9b\u66ff\u4ee3\u4e3b\u526f\u672c\u3002" }
          ,
          {
              "OID-JREMTOOL-00028", "\u65e0\u6cd5\u4fee\u6539 ldap://{1}:{2} \u4e2d\u7684\u6761\u76ee \"{0}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00029", "\u5bf9\u4f7f\u7528\u8005\u526f\u672c \"{0}\" \u7684\u76ee\u5f55\u540c\u6b65\u5931\u8d25\u3002" }
          ,
          {
              "OID-JREMTOOL-00030", "\u5bf9\u4f7f\u7528\u8005\u526f\u672c \"{0}\" \u7684 RootDSE ACI \u540c\u6b65\u5931\u8d25\u3002" }
          ,
          {
              "OID-JREMTOOL-00031", "\u5bf9\u4f7f\u7528\u8005\u526f\u672c \"{0}\" \u7684\u65b9\u6848\u540c\u6b65\u5931\u8d25\u3002" }
          ,
          {
              "OID-JREMTOOL-00032", "ldap://{2}:{3}/ \u4e2d\u7684 OidInstanceName \"{0}\" \u548c OidComponentName \"{1}\" \u65e0\u6548\u3002" }
          ,
          {
              "OID-JREMTOOL-00033", "\u64cd\u4f5c\u65e0\u6548\u3002\u53ea\u80fd\u66f4\u6539\u57fa\u4e8e\u6570\u636e\u5e93\u526f\u672c\u7684\u8282\u70b9\u7684\u526f\u672c ID\u3002" }
          ,
          {
              "OID-JREMTOOL-00034", "\u65b0\u526f\u672c ID \"{0}\" \u4e0e\u65e7\u526f\u672c ID \"{1}\" \u76f8\u540c\u3002" }
          ,
          {
              "OID-JREMTOOL-00035", "\u65b0\u526f\u672c ID \u65e0\u6548\u3002\u590d\u5236\u7ec4\u4e2d\u5df2\u5b58\u5728\u526f\u672c ID \"{0}\"\u3002" }
          ,
          {
              "OID-JREMTOOL-00036", "\u65e0\u6cd5\u4fee\u6539 {0} (ldap://{0}:{1}) \u4e2d\u7684\u526f\u672c ID\u3002" }
          ,
          {
              "OID-JREMTOOL-00037", "\u5185\u90e8\u9519\u8bef: \u65e0\u6cd5\u5728 \"record-change\" \u6a21\u5f0f\u4e0b\u8c03\u7528\u6b64\u65b9\u6cd5\u3002" }
          ,
          {
              "OID-JREMTOOL-00038", "\u534f\u5b9a\u540d\u4e0d\u80fd\u4e3a\u7a7a\u503c\u6216\u96f6\u957f\u5ea6\u7684\u5b57\u7b26\u4e32\u3002" }
          ,
          {
              "OID-JREMTOOL-00039", "\u534f\u5b9a\u540d \"{0}\" \u4e0e\u534f\u5b9a \"{1}\" \u7684\u540d\u79f0\u51b2\u7a81\u3002" }
          ,
          {
              "OID-JREMTOOL-00040", "\u63d0\u4f9b\u8005\u548c\u4f7f\u7528\u8005\u5177\u6709\u76f8\u540c\u7684\u526f\u672c ID {0}\u3002\u8bf7\u6307\u5b9a\u6709\u6548\u7684\u63d0\u4f9b\u8005\u548c\u4f7f\u7528\u8005\u8be6\u7ec6\u4fe1\u606f\u3002" }
          ,
          {
              "OID-JREMTOOL-00041", "\u591a\u6b21\u6307\u5b9a\u4e86\u526f\u672c ID {0}\u3002\u8bf7\u6307\u5b9a\u6709\u6548\u7684\u526f\u672c\u8be6\u7ec6\u4fe1\u606f\u3002" }
          ,
          {
              "OID-JREMTOOL-00042", "\u65e0\u6cd5\u5220\u9664\u590d\u5236\u534f\u5b9a \"{0}\", \u56e0\u4e3a\u526f\u672c \"{1}\" \u5177\u6709\u4f7f\u7528\u8005\u526f\u672c\u3002" }
          ,
          {
              "OID-JREMTOOL-00043", "\u6ca1\u6709\u4e3a\u67d0\u4e9b\u526f\u672c\u5b57\u6bb5\u63d0\u4f9b\u503c" }
          ,
          {
              "OID-JREMTOOL-00044", "\u5305\u542b\u5728\u590d\u5236\u534f\u5b9a \"{1}\" \u4e2d\u7684\u526f\u672c \"{0}\" \u7684\u8be6\u7ec6\u4fe1\u606f\u4e0d\u80fd\u7528\u4f5c\u6761\u76ee \"orclreplicaid={0},cn=replication configuration\" \u5e76\u4e14\u5176\u5b50\u7ea7\u7f3a\u5931\u3002" }
          , };

  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than building a new one. The comma after the
    // final row is legal in a Java array initializer and adds no element, so the table still holds
    // 45 rows, the same count as the pt_BR table. If a row were removed here, lookups of that key
    // for zh_CN would go to the parent bundle chain and show a less specific locale's text. They
    // would end in MissingResourceException if no bundle in that chain defines the key.
    return m_contents;
  }
}
