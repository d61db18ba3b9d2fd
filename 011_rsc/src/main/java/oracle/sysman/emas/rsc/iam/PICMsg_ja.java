/*
 * Supplies one set of user-interface message text keyed by constant strings, read through the
 * standard Java resource bundle lookup. The table in contents is the only state. getContents hands
 * that table to ListResourceBundle, which turns it into a key map on the first lookup and answers
 * getString and getObject from that map. The _ja suffix follows the ResourceBundle naming rule, so
 * getBundle picks this class for a Japanese locale and looks in a parent bundle, if one is found,
 * for any key missing here. Comment banners group the keys by the page that uses them, and nothing
 * here formats or changes a value.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * This class defines Japanese version User Interface messages corresponding default ones. 
 * These messages will be presented in related User Interface pages.
 */
public class PICMsg_ja extends ListResourceBundle {

  /**
   * Every row is a two-element pair: a String key first, then its String value. ListResourceBundle
   * casts the first element to String when it loads the table, so a non-String key fails with
   * ClassCastException and a null key or value fails with NullPointerException at that moment.
   * Keys must stay unique, because a repeated key would let the later row replace the earlier one
   * in the lookup map. Values split across lines are joined by + into one compile-time constant
   * with no added spaces. For example, "Application" + " Server" needs the leading space in the
   * second piece to keep the words apart, and values ending in ": " keep that trailing space.
   */
  static final Object[][] contents = {
  //---------------------------------------------------------------------------------
  // Deployment Parameters Page
  //---------------------------------------------------------------------------------
  {  "DAS_SVR_DEPLOY",
      "Oracle Delegated Administration Services Server\u306e\u30C7\u30D7\u30ED\u30A4"},
  {  "DAS_SVR_DEPLOY_MSG",
      "Oracle Delegated Administration Services Server\u306F\u3001"+
      "\u6B21\u306EOC4J\u30B3\u30F3\u30C6\u30CA\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u307E\u3059: "},
  {  "DIP_SVR_DEPLOY",
      "Oracle Directory Integration Platform Server\u306E\u30C7\u30D7\u30ED\u30A4"},
  {  "DIP_SVR_DEPLOY_MSG",
      "Oracle Directory Integration Platform Server\u306F\u3001"+
      "\u6B21\u306EOC4J\u30B3\u30F3\u30C6\u30CA\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u307E\u3059: "},
  {  "DIP_SVR_PARM",
      "Oracle Directory Integration Platform\u30D1\u30E9\u30E1\u30FC\u30BF"},
  {  "DIP_USERNAME",
      "\u767B\u9332\u30A2\u30A4\u30C7\u30F3\u30C6\u30A3\u30C6\u30A3\u30FB\u30E6\u30FC\u30B6\u30FC\u540D"},
  {  "DIP_PWD",
      "\u767B\u9332\u30A2\u30A4\u30C7\u30F3\u30C6\u30A3\u30C6\u30A3\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"},
  {  "DIP_PWD_CONF",
      "\u767B\u9332\u30A2\u30A4\u30C7\u30F3\u30C6\u30A3\u30C6\u30A3\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D"},
  {  "OID_SVR_CREATION",
      "Oracle Internet Directory\u306E\u4F5C\u6210"},
  {  "OID_SVR_CREATION_MSG",
      "Oracle Internet Directory\u306F\u6B21\u306EApplication Server\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9"+
      "\u306B\u4F5C\u6210\u3055\u308C\u307E\u3059: "},

  //---------------------------------------------------------------------------------
  // Oracle Internet Directory Database Connection Page
  //---------------------------------------------------------------------------------
  {  "OIDDB_CONN_MSG",
      "\u6B21\u306E\u8868\u306B\u3042\u308B\u73FE\u5728\u306E\u7BA1\u7406\u30C9\u30E1\u30A4\u30F3\u3067\u30ED\u30FC\u30C9\u304A\u3088\u3073\u767B\u9332\u3055\u308C"+
      "\u305FOracle Internet Directory\u30B9\u30AD\u30FC\u30DE\u306E\u3042\u308B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D0\u30FC\u3092\u9078\u629E\u3001"+
      "\u307E\u305F\u306F\u300C\u8FFD\u52A0\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u73FE\u5728\u306E\u7BA1\u7406\u30C9\u30E1\u30A4\u30F3\u3067\u767B\u9332\u3055\u308C\u3066\u3044\u306A\u3044\u30ED\u30FC\u30C9\u6E08\u306E"+
      "Oracle Internet Directory\u30B9\u30AD\u30FC\u30DE\u3092\u63D0\u4F9B\u3067\u304D\u307E\u3059\u3002"},

  //---------------------------------------------------------------------------------
  // Oracle Internet Directory Server Parameter Page
  //---------------------------------------------------------------------------------
  {  "OID_SVR_PARM", "Oracle Internet Directory Server\u30D1\u30E9\u30E1\u30FC\u30BF"},
  {  "NAMESPACE",    "\u30CD\u30FC\u30E0\u30B9\u30DA\u30FC\u30B9"},
  {  "OID_PWD",      "\u7BA1\u7406\u8005\u306E\u30D1\u30B9\u30EF\u30FC\u30C9"},
  {  "OID_PWD_CONF", "\u7BA1\u7406\u8005\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D"},
  {  "OID_INST",     "Oracle Internet Directory\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9"},

  //---------------------------------------------------------------------------------
  // Oracle Virtual Directory Server Creation Page
  //---------------------------------------------------------------------------------
  {  "OVD_SVR_CREATION",  "Oracle Virtual Directory\u306E\u4F5C\u6210"},
  {  "OVD_SVR_CREATION_MSG",   "Oracle Virtual Server\u306F\u6B21\u306EApplication"+
 					" Server\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306B\u4F5C\u6210\u3055\u308C\u307E"+
 					"\u3059:"},
  //---------------------------------------------------------------------------------
  // Administrator Information Page
  //---------------------------------------------------------------------------------
  {  "ADM_PARM",      "\u7BA1\u7406\u8005\u60C5\u5831"},
  {  "ADM_PARM_MSG",  "\u3053\u306E\u7BA1\u7406\u8005\u30A2\u30AB\u30A6\u30F3\u30C8\u306F\u3001\u3059\u3079\u3066"+
                       "\u306E\u6A29\u9650\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u64CD\u4F5C\u306B\u4F7F\u7528\u3057\u307E\u3059\u3002"},
  {  "ADM_NAME",      "\u30C9\u30E1\u30A4\u30F3"},
  {  "ADM_PWD",       "\u30D1\u30B9\u30EF\u30FC\u30C9"},
  {  "ADM_PWD_CONF",  "\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D"},

  //---------------------------------------------------------------------------------
  // Listener Connection Page
  //---------------------------------------------------------------------------------
  {  "LSN_PORT",      "\u30DD\u30FC\u30C8"},
  {  "CLIENT_LSN",    "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u306E\u30EA\u30B9\u30CA\u30FC\u63A5\u7D9A\u60C5\u5831"},
  {  "CLIENT_LSN_MSG","\u69CB\u6210\u3059\u308B\u30EA\u30B9\u30CA\u30FC\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
  {  "LDAPV3",        "LDAPv3"},
  {  "DSMLV2",        "DSMLv2"},
  {  "HTTP_WEB",      "HTTP Web\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4"},

  //---------------------------------------------------------------------------------
  // Deployment Parameters Page
  //---------------------------------------------------------------------------------
  {  "SSO_SVR_DEPLOY",
      "Oracle Single Sign-On Server\u306E\u30C7\u30D7\u30ED\u30A4"},
  {  "SSO_SVR_DEPLOY_MSG",
      "Oracle Single Sign-On Server\u306F\u3001"+
      "\u6B21\u306EOC4J\u30B3\u30F3\u30C6\u30CA\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u307E\u3059: "},

  //---------------------------------------------------------------------------------
  // Single Sign-On Server Database Connection Page
  //---------------------------------------------------------------------------------
  {  "SSODB_CONN_MSG",
      "\u6B21\u306E\u8868\u306B\u3042\u308B\u73FE\u5728\u306E\u7BA1\u7406\u30C9\u30E1\u30A4\u30F3\u3067\u30ED\u30FC\u30C9\u304A\u3088\u3073\u767B\u9332"+
      "\u3055\u308C\u305FOracle Single Sign-On\u30B9\u30AD\u30FC\u30DE\u306E\u3042\u308B\u30C7\u30FC\u30BF"+
      "\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D0\u30FC\u3092\u9078\u629E\u3001\u307E\u305F\u306F\u300C\u8FFD\u52A0\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF"+
      "\u3057\u3066\u73FE\u5728\u306E\u7BA1\u7406\u30C9\u30E1\u30A4\u30F3\u3067\u767B\u9332\u3055\u308C\u3066\u3044\u306A\u3044\u30ED\u30FC\u30C9\u6E08\u306E"+
      "Oracle Single Sign-On\u30B9\u30AD\u30FC\u30DE\u3092\u63D0\u4F9B\u3067\u304D\u307E\u3059\u3002"},

  //---------------------------------------------------------------------------------
  // Directory Server Connection Page
  //---------------------------------------------------------------------------------
  {  "BIND_USER",      "\u30D0\u30A4\u30F3\u30C9\u30FB\u30E6\u30FC\u30B6\u30FC"},
  {  "BIND_PWD",       "\u30D0\u30A4\u30F3\u30C9\u30FB\u30E6\u30FC\u30B6\u30FC\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"},

  //---------------------------------------------------------------------------------
  // LDAP Service Address Page
  //---------------------------------------------------------------------------------
  {  "SERVICE_ADD",      "LDAP\u30B5\u30FC\u30D3\u30B9\u30FB\u30A2\u30C9\u30EC\u30B9"},
  {  "SERVICE_ADD_MSG",  "LDAP\u30B5\u30FC\u30D3\u30B9\u30FB"+
                          "\u30A2\u30C9\u30EC\u30B9\u3092\u4F5C\u6210\u3059\u308B\u305F\u3081\u306B\u3001"+
                          "\u6B21\u306E\u60C5\u5831\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
  {  "SERVICE_ADD_CONN", "LDAP\u30B5\u30FC\u30D3\u30B9\u30FB\u30A2\u30C9\u30EC\u30B9"+
                          "\u63A5\u7D9A\u60C5\u5831"},
  {  "SELECT_SA_INFO",   "\u6B21\u306E\u8868\u306B\u3042\u308B\u73FE\u5728\u306E\u7BA1\u7406\u30C9\u30E1\u30A4"+
                          "\u30F3\u306B\u767B\u9332"+
                          "\u6E08\u306ELDAP\u30B5\u30FC\u30D3\u30B9\u30FB\u30A2\u30C9\u30EC\u30B9\u3092"+
                          "\u9078\u629E\u3001\u307E\u305F\u306F\u300C\u8FFD\u52A0\u300D\u30DC\u30BF\u30F3"+
                          "\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u767B\u9332\u3055\u308C\u3066\u3044"+
                          "\u306A\u3044LDAP\u30B5\u30FC\u30D3\u30B9\u30FB\u30A2\u30C9\u30EC\u30B9\u3092"+
                          "\u6307\u5B9A\u3067\u304D\u307E\u3059"},
  {  "SELECT_SA_INFO_NO_CREATE", "\u6B21\u306E\u8868\u3067LDAP\u30B5\u30FC\u30D3"+
                          "\u30B9\u30FB\u30A2\u30C9\u30EC\u30B9\u3092\u9078\u629E"+
                          "\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

  //---------------------------------------------------------------------------------
  // Oracle Internet Directory Connection Page
  //---------------------------------------------------------------------------------
  {  "OID_CONN",     "Oracle Internet Directory\u63A5\u7D9A"},
  {  "OID_CONN_MSG", "\u73FE\u5728\u306E\u7BA1\u7406\u30C9\u30E1\u30A4\u30F3\u306B\u5B58"+
                      "\u5728\u3059\u308BOracle Internet Directory\u30921\u3064\u9078"+
                      "\u629E\u3057\u3066\u304F\u3060\u3055\u3044: "},

  //---------------------------------------------------------------------------------
  // Directory Server Selection Page
  //---------------------------------------------------------------------------------
  {  "LDAP_CONN",      "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB"+
                        "\u30B5\u30FC\u30D0\u30FC\u306E\u63A5\u7D9A"},
  {  "SELECT_LDAP_INFO",    "\u6B21\u306E\u8868\u306B\u3042\u308B\u73FE\u5728"+
                        "\u306E\u7BA1\u7406\u30C9\u30E1\u30A4\u30F3\u306B\u767B"+
                        "\u9332\u6E08\u306E\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA"+
                        "\u30FB\u30B5\u30FC\u30D0\u30FC\u3092\u9078\u629E\u3001"+
                        "\u307E\u305F\u306F\u300C\u8FFD\u52A0\u300D\u30DC\u30BF"+
                        "\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u767B"+
                        "\u9332\u3055\u308C\u3066\u3044\u306A\u3044\u30C7\u30A3"+
                        "\u30EC\u30AF\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC"+
                        "\u3092\u6307\u5B9A\u3067\u304D\u307E\u3059"},

  //---------------------------------------------------------------------------------
  // Database Connection Page
  //---------------------------------------------------------------------------------
  {  "DB_CONN",        "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A"},
  {  "DBA_PRIV",       "DBA\u6A29\u9650\u3092\u6301\u3064\u30E6\u30FC\u30B6\u30FC"},
  {  "DBA_PWD",        "\u30E6\u30FC\u30B6\u30FC\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"},

  //---------------------------------------------------------------------------------
  // Oracle HTTP Server Connection Page
  //---------------------------------------------------------------------------------
  {  "OHS_CONN",           "Oracle HTTP Server\u63A5\u7D9A"},
  {  "SELECT_OHS_INFO_SSO","Oracle Single Sign-On Server\u304C\u4E0A\u306E"+
                           "OC4J\u30B3\u30F3\u30C6\u30CA\u3068\u901A\u4FE1"+
                           "\u3059\u308BOracle HTTP Server\u30A4\u30F3\u30B9"+
                           "\u30BF\u30F3\u30B9\u307E\u305F\u306FOracle HTTP "+
                           "Server\u30A2\u30AF\u30BB\u30B9\u30FB\u30DD\u30A4"+
                           "\u30F3\u30C8\u3092\u9078\u629E\u3057\u3066\u304F"+
                           "\u3060\u3055\u3044\u3002"},
  {  "SELECT_OHS_INFO_DAS", "Oracle Delegated Administrative Server\u304C"+
                           "\u4E0A\u306EOC4J\u30B3\u30F3\u30C6\u30CA\u3068\u901A\u4FE1"+
                           "\u3059\u308BOracle HTTP Server\u30A4\u30F3\u30B9"+
                           "\u30BF\u30F3\u30B9\u307E\u305F\u306FOracle HTTP "+
                           "Server\u30A2\u30AF\u30BB\u30B9\u30FB\u30DD\u30A4"+
                           "\u30F3\u30C8\u3092\u9078\u629E\u3057\u3066\u304F"+
                           "\u3060\u3055\u3044\u3002"},
  {  "LSN_NAME",           "\u30EA\u30B9\u30CA\u30FC\u540D"},
  {  "OHS_INST",           "OHS\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9"},
  {  "OHS_AP",             "OHS\u30A2\u30AF\u30BB\u30B9\u30FB\u30DD\u30A4"+
                           "\u30F3\u30C8"},


  //---------------------------------------------------------------------------------
  // Getting Started Page Component List
  //---------------------------------------------------------------------------------
  { "GT",    "\u30B9\u30BF\u30FC\u30C8\u30FB\u30AC\u30A4\u30C9"},
  { "GT_DAS_SVR", "\u3053\u306E\u30DA\u30FC\u30B8\u3067\u306F"+
                   "Oracle Delegated Administrative Services Server"+
                   "\u3067\u7BA1\u7406\u3059\u308B\u5171\u901A\u7BA1"+
                   "\u7406\u30BF\u30B9\u30AF\u306B\u7C21\u5358\u306B"+
                   "\u30A2\u30AF\u30BB\u30B9\u3067\u304D\u307E\u3059"+
                   "\u3002\u3053\u308C\u3089\u306E\u30BF\u30B9\u30AF"+
                   "\u3092\u5B9F\u884C\u3059\u308B\u306B\u306F\u3001"+
                   "\u6B21\u306E\u30EA\u30F3\u30AF\u3092\u30AF\u30EA"+
                   "\u30C3\u30AF\u3057\u307E\u3059\u3002"},
  { "USER_OBJ",   "\u30E6\u30FC\u30B6\u30FC\u30FB\u30AA\u30D6\u30B8"+
                   "\u30A7\u30AF\u30C8\u30FB\u30AF\u30E9\u30B9\u306E"+
                   "\u69CB\u6210" },
  { "GP_OBJ",     "\u30B0\u30EB\u30FC\u30D7\u30FB\u30AA\u30D6\u30B8"+
                   "\u30A7\u30AF\u30C8\u30FB\u30AF\u30E9\u30B9\u306E"+
                   "\u69CB\u6210" },
  { "GT_DIP_SVR", "\u3053\u306E\u30DA\u30FC\u30B8\u3067\u306F"+
                   "Oracle Directory Integration Platform Server"+
                   "\u3067\u7BA1\u7406\u3059\u308B\u5171\u901A\u7BA1"+
                   "\u7406\u30BF\u30B9\u30AF\u306B\u7C21\u5358\u306B"+
                   "\u30A2\u30AF\u30BB\u30B9\u3067\u304D\u307E\u3059"+
                   "\u3002\u3053\u308C\u3089\u306E\u30BF\u30B9\u30AF"+
                   "\u3092\u5B9F\u884C\u3059\u308B\u306B\u306F\u3001"+
                   "\u6B21\u306E\u30EA\u30F3\u30AF\u3092\u30AF\u30EA"+
                   "\u30C3\u30AF\u3057\u307E\u3059\u3002"},
  { "SETUP_SYNC_PROF",  "\u540C\u671F\u30D7\u30ED\u30D5\u30A1\u30A4"+
                   "\u30EB\u306E\u8A2D\u5B9A"},
  { "CONF_SVR",  "\u30B5\u30FC\u30D0\u30FC\u69CB\u6210\u30D1\u30E9"+
                   "\u30E1\u30FC\u30BF\u306E\u69CB\u6210"},
  { "GT_OID_SVR", "\u3053\u306E\u30DA\u30FC\u30B8\u3067\u306F"+
                   "Oracle Internet Directory Server"+
                   "\u3067\u7BA1\u7406\u3059\u308B\u5171\u901A\u7BA1"+
                   "\u7406\u30BF\u30B9\u30AF\u306B\u7C21\u5358\u306B"+
                   "\u30A2\u30AF\u30BB\u30B9\u3067\u304D\u307E\u3059"+
                   "\u3002\u3053\u308C\u3089\u306E\u30BF\u30B9\u30AF"+
                   "\u3092\u5B9F\u884C\u3059\u308B\u306B\u306F\u3001"+
                   "\u6B21\u306E\u30EA\u30F3\u30AF\u3092\u30AF\u30EA"+
                   "\u30C3\u30AF\u3057\u307E\u3059\u3002"},
  { "CHANGE_WORKER_PRO","\u30B9\u30EC\u30C3\u30C9\u30FB"+
                   "\u30D7\u30ED\u30BB\u30B9\u6570\u306E\u5909\u66F4"},
  { "CHANGE_DB_PRO","1\u30D7\u30ED\u30BB\u30B9\u5F53\u305F\u308A\u306E"+
                   "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A"+
                   "\u6570\u306E\u5909\u66F4"},
  { "SET_SSL",     "SSL\u69CB\u6210\u304A\u3088\u3073\u30B5\u30FC\u30D0"+
                   "\u30FC\u8A3C\u660E\u66F8\u306E\u8A2D\u5B9A"},
  { "ENABLE_ACC",  "\u533F\u540D\u30A2\u30AF\u30BB\u30B9\u306E"+
                   "\u6709\u52B9\u5316"},
  { "CONF_REP",    "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3"+
                   "\u306E\u69CB\u6210"},
  { "SETUP_LB",    "\u30ED\u30FC\u30C9\u30FB\u30D0\u30E9\u30F3\u30B5"+
                   "\u306E\u8A2D\u5B9A"},
  { "ENABLE_AUD",  "\u76E3\u67FB\u306E\u6709\u52B9\u5316"},
  { "GT_OVD_SVR",  "\u3053\u306E\u30DA\u30FC\u30B8\u3067\u306F"+
                   "Oracle Virtual Directory\u30B5\u30FC\u30D0\u30FC"+
                   "\u3067\u7BA1\u7406\u3059\u308B\u5171\u901A\u7BA1"+
                   "\u7406\u30BF\u30B9\u30AF\u306B\u7C21\u5358\u306B"+
                   "\u30A2\u30AF\u30BB\u30B9\u3067\u304D\u307E\u3059"+
                   "\u3002\u3053\u308C\u3089\u306E\u30BF\u30B9\u30AF"+
                   "\u3092\u5B9F\u884C\u3059\u308B\u306B\u306F\u3001"+
                   "\u6B21\u306E\u30EA\u30F3\u30AF\u3092\u30AF\u30EA"+
                   "\u30C3\u30AF\u3057\u307E\u3059\u3002"},
  { "SET_ACC_QUOTAS",  "\u30A2\u30AF\u30BB\u30B9\u5236\u9650"+
                   "\u306E\u8A2D\u5B9A"},
  { "MNG_LSNS",    "\u30EA\u30B9\u30CA\u30FC\u306E\u7BA1\u7406"},
  { "GT_SSO_SVR",  "\u3053\u306E\u30DA\u30FC\u30B8\u3067\u306F"+
                   "Oracle Single Sign-On Server"+
                   "\u3067\u7BA1\u7406\u3059\u308B\u5171\u901A"+
                   "\u7BA1\u7406\u30BF\u30B9\u30AF\u306B\u7C21"+
                   "\u5358\u306B\u30A2\u30AF\u30BB\u30B9\u3067"+
                   "\u304D\u307E\u3059\u3002\u3053\u308C\u3089"+
                   "\u306E\u30BF\u30B9\u30AF\u3092\u5B9F\u884C"+
                   "\u3059\u308B\u306B\u306F\u3001\u6B21\u306E"+
                   "\u30EA\u30F3\u30AF\u3092\u30AF\u30EA\u30C3"+
                   "\u30AF\u3057\u307E\u3059\u3002"},
  { "SSL_CONF",   "SSL\u69CB\u6210\u306E\u8A2D\u5B9A"},
  { "ENABLE_LOG", "\u30ED\u30AE\u30F3\u30B0\u306E\u6709\u52B9\u5316"+
                   "\u3068\u69CB\u6210"},
  { "CONF_SSO_SESSION", "\u30B7\u30F3\u30B0\u30EB\u30FB\u30B5\u30A4\u30F3"+
                   "\u30AA\u30F3\u30FB\u30BB\u30C3\u30B7\u30E7\u30F3"+
                   "\u8A2D\u5B9A\u306E\u69CB\u6210" },
  { "CONF_AUTH_LEVEL","\u8A8D\u8A3C\u30EC\u30D9\u30EB"+
                   "\u306E\u69CB\u6210"},
  { "PARTNER_APP",    "\u30D1\u30FC\u30C8\u30CA\u30FB\u30A2\u30D7\u30EA\u30B1\u30FC"+
                   "\u30B7\u30E7\u30F3\u306E\u69CB\u6210" },
  { "GT_ODSM",      "\u3053\u306E\u30DA\u30FC\u30B8\u3067\u306F"+
                   "Oracle Directory Service Manager"+
                   "\u3067\u7BA1\u7406\u3059\u308B\u5171\u901A"+
                   "\u7BA1\u7406\u30BF\u30B9\u30AF\u306B\u7C21"+
                   "\u5358\u306B\u30A2\u30AF\u30BB\u30B9\u3067"+
                   "\u304D\u307E\u3059\u3002\u3053\u308C\u3089"+
                   "\u306E\u30BF\u30B9\u30AF\u3092\u5B9F\u884C"+
                   "\u3059\u308B\u306B\u306F\u3001\u6B21\u306E"+
                   "\u30EA\u30F3\u30AF\u3092\u30AF\u30EA\u30C3"+
                   "\u30AF\u3057\u307E\u3059\u3002" },
  { "ODSM_HOME",     "Oracle Directory Service Manager"+
                   "\u306B\u30ED\u30B0\u30A4\u30F3"},

  //---------------------------------------------------------------------------------
  // Miscellaneous Vocabulary List
  //---------------------------------------------------------------------------------
  { "HOST",  "\u30DB\u30B9\u30C8"},
  { "PORT",  "\u30DD\u30FC\u30C8"},
  { "SECURE", "\u30BB\u30AD\u30E5\u30A2"},
  { "S_PORT", "\u30BB\u30AD\u30E5\u30A2\u30FB\u30DD\u30FC\u30C8"},
  { "AUTO_SEL","\u81EA\u52D5\u9078\u629E"},
  { "AS_INST", "Application Server\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9"},
  { "OC4J", "OC4J"},
  { "INST_NAME", "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u540D"},
  { "TYPE", "\u30BF\u30A4\u30D7"},
  { "ROOT_DN", "\u30EB\u30FC\u30C8DN"},
  { "ROOT_PWD", "\u30EB\u30FC\u30C8\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"},

  { "LDAP_REALM", "\u30EC\u30EB\u30E0"},
  { "SERVICE_NAME", "\u30B5\u30FC\u30D3\u30B9\u540D"},
  { "LOGIN_NAME", "\u30ED\u30B0\u30A4\u30F3\u30FB\u30E6\u30FC\u30B6\u30FC\u540D"},
  { "LOGIN_PWD", "\u30ED\u30B0\u30A4\u30F3\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"},
  { "DB_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB"+
               "\u30B5\u30FC\u30D0\u30FC\u540D"},

  { "CANCEL", "\u53D6\u6D88"},
  { "BACK", "\u623B\u308B"},
  { "FINISH", "\u7D42\u4E86"},
  { "OK", "OK"},

  { "CREATION", "\u4F5C\u6210"},
  { "DEPLOYMENT", "\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8"},

  { "OID", "Oracle Internet Directory"},
  { "AD",  "Microsoft Active Directory"},
  { "TIVOLI", "IBM Tivoli Directory"},
  { "OTHER_LDAP", "\u305D\u306E\u4ED6\u306E\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA"+
                   "\u30FB\u30B5\u30FC\u30D0\u30FC"}
  };

  /**
   * Returns all tag/value pairs.
   *
   * @return  An array of tag/value pair arrays.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static contents array itself, so every instance of this bundle hands over the
    // same table. ListResourceBundle calls this once, when the first key is requested, and copies
    // the pairs into its own lookup map. Later getString calls are answered from that map without
    // calling this method again. A key found neither here nor in any parent bundle makes getString
    // throw MissingResourceException.
    return contents;
  }  

} // <<<< End of Class / PICMsg_ja.java >>>>
