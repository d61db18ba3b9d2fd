/*
 * Supplies Traditional Chinese text for the zh_TW locale of a monitoring target type's message
 * bundle, built on java.util.ListResourceBundle. Private String constants hold the lookup keys,
 * the contents table pairs those keys with display text, and getContents hands that table to the
 * base class. The base class loads the table into a lookup map the first time a key is requested.
 * ResourceBundle.getBundle picks this class by its _zh_TW name suffix and chains it to a less
 * specific bundle of the same base name, when one exists, for keys not found here. The text covers
 * table titles, column and metric labels, unit words, configuration property labels, and paired
 * alert and clear messages whose {n} slots are filled at format time.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 *   The following class is the resource bundle file for the oracle_federation target type
 */
public class oracle_federationMsg_zh_TW extends ListResourceBundle
{
  /**
   * Keys for message bundle
   */
  private static final String EMAGENT_DEFAULT_MESSAGE                               = "EMAGENT_DEFAULT_MESSAGE";
  /**
   * Lookups match the literal string, not the constant name. The constants are private, so code in
   * other classes has to pass the same text, case included. The text for this key puts slot {1}
   * ahead of {0}: arguments ("Value1", "provA", "12") format as "provA 之 Value1 的值為 12". To change
   * word order in a translation, move the numbered slots rather than expecting callers to reorder
   * arguments. The key above maps to the two-slot form "{0} 的值為 {1}", so ("Value1", "12") gives
   * "Value1 的值為 12".
   */
  private static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY                      = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  /**
   * Maps to a one-slot clear text, "已清除 {0} 的警示"; the argument "Value1" gives "已清除 Value1 的警示".
   * Unlike the alert/clear pairs further down, this text is not an alert text with a prefix, and
   * it has no slot for a value.
   */
  private static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE                  = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  /**
   * Two-slot clear text with the same reversed slot order as the WITH_KEY message above: arguments
   * ("Value1", "provA") produce "已清除 provA 之 Value1 的警示". The slot number, not its position in the
   * sentence, decides which argument lands where.
   */
  private static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY         = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

  // target/target-type
  private static final String ORACLE_FEDERATION                                     = "oracle_federation";
  /**
   * These two keys extend the target-type key above with a suffix. The response key maps to the
   * single word 回應, and the status key below maps to 狀態.
   */
  private static final String ORACLE_FEDERATION_RESPONSE                            = "oracle_federation_response";
  private static final String ORACLE_FEDERATION_STATUS                              = "oracle_federation_status";

  // metric list for idp
  private static final String OIF_IDP_METRICS_HIDDEN                                = "OIFIdPMetricsHidden";
  /**
   * The hidden IdP metric table uses one key per column, formed from the table key plus a suffix.
   * The _mname key maps to 度量名稱 (metric name) and the _ProviderID key to 提供者名稱 (provider name).
   * The seven Value keys map to the plain text Value1 to Value7, so those column headers show
   * untranslated words in this locale.
   */
  private static final String OIF_IDP_METRICS_HIDDEN_MNAME                          = "OIFIdPMetricsHidden_mname";
  private static final String OIF_IDP_METRICS_HIDDEN_PROVIDERID                     = "OIFIdPMetricsHidden_ProviderID";
  /**
   * Generic text is kept for the Value columns here, while the per-metric blocks below, which use
   * the same ValueN suffixes, carry descriptive text instead.
   */
  private static final String OIF_IDP_METRICS_HIDDEN_VALUE1                         = "OIFIdPMetricsHidden_Value1";
  private static final String OIF_IDP_METRICS_HIDDEN_VALUE2                         = "OIFIdPMetricsHidden_Value2";
  private static final String OIF_IDP_METRICS_HIDDEN_VALUE3                         = "OIFIdPMetricsHidden_Value3";
  private static final String OIF_IDP_METRICS_HIDDEN_VALUE4                         = "OIFIdPMetricsHidden_Value4";
  private static final String OIF_IDP_METRICS_HIDDEN_VALUE5                         = "OIFIdPMetricsHidden_Value5";
  private static final String OIF_IDP_METRICS_HIDDEN_VALUE6                         = "OIFIdPMetricsHidden_Value6";
  private static final String OIF_IDP_METRICS_HIDDEN_VALUE7                         = "OIFIdPMetricsHidden_Value7";

  /**
   * The SP table mirrors the IdP table above, with the title SP 相關度量 and the same metric-name,
   * provider-name and Value1 to Value7 texts. A key constant added here reaches this locale only
   * if a matching contents row is also added; otherwise the lookup goes to the parent bundle, or
   * getString throws MissingResourceException.
   */
  private static final String OIF_SP_METRICS_HIDDEN                                = "OIFSPMetricsHidden";
  private static final String OIF_SP_METRICS_HIDDEN_MNAME                          = "OIFSPMetricsHidden_mname";
  private static final String OIF_SP_METRICS_HIDDEN_PROVIDERID                     = "OIFSPMetricsHidden_ProviderID";
  private static final String OIF_SP_METRICS_HIDDEN_VALUE1                         = "OIFSPMetricsHidden_Value1";
  private static final String OIF_SP_METRICS_HIDDEN_VALUE2                         = "OIFSPMetricsHidden__Value2";
  private static final String OIF_SP_METRICS_HIDDEN_VALUE3                         = "OIFSPMetricsHidden__Value3";
  private static final String OIF_SP_METRICS_HIDDEN_VALUE4                         = "OIFSPMetricsHidden__Value4";
  private static final String OIF_SP_METRICS_HIDDEN_VALUE5                         = "OIFSPMetricsHidden__Value5";
  private static final String OIF_SP_METRICS_HIDDEN_VALUE6                         = "OIFSPMetricsHidden__Value6";
  private static final String OIF_SP_METRICS_HIDDEN_VALUE7                         = "OIFSPMetricsHidden__Value7";
  
  /**
   * Per-metric keys follow one scheme: the metric key alone is the title, and _mname, _ProviderID
   * and _ValueN suffixes name its columns. Here the title, the _mname text and the _ProviderID
   * text share the phrase 身分識別提供者收到的認證要求. The column texts append " - 測量結果名稱" or " - 提供者名稱" to it,
   * so the headers stay distinct when shown side by side.
   */
  private static final String RECEIVEDAUTHNREQUEST                                  = "ReceivedAuthnRequest";
  private static final String RECEIVEDAUTHNREQUEST_MNAME                            = "ReceivedAuthnRequest_mname";
  private static final String RECEIVEDAUTHNREQUEST_PROVIDERID                       = "ReceivedAuthnRequest_ProviderID";
  /**
   * The Value1 text repeats the metric title. Value2 adds 已簽署 (signed), Value3 adds the
   * allow-federation-creation qualifier, and Value7 ends with (每秒), per second.
   */
  private static final String RECEIVEDAUTHNREQUEST_VALUE1                           = "ReceivedAuthnRequest_Value1";
  private static final String RECEIVEDAUTHNREQUEST_VALUE2                           = "ReceivedAuthnRequest_Value2";
  private static final String RECEIVEDAUTHNREQUEST_VALUE3                           = "ReceivedAuthnRequest_Value3";
  /**
   * This metric defines only Value1, Value2, Value3 and Value7. A lookup for Value4 to Value6
   * under this prefix finds no row here, so ResourceBundle tries the parent bundle and, failing
   * that, getString throws MissingResourceException.
   */
  private static final String RECEIVEDAUTHNREQUEST_VALUE7                           = "ReceivedAuthnRequest_Value7";

  /**
   * Identity-provider sent responses use four value columns: Value1 is the total (總數), Value2
   * successful, Value3 failed and Value4 signed. The other response blocks below keep Value2 for
   * successful, Value3 for failed and Value4 for signed.
   */
  private static final String SENTAUTHNRESPONSE                                     = "SentAuthnResponse";
  private static final String SENTAUTHNRESPONSE_MNAME                               = "SentAuthnResponse_mname";
  private static final String SENTAUTHNRESPONSE_PROVIDERID                          = "SentAuthnResponse_ProviderID";
  private static final String SENTAUTHNRESPONSE_VALUE1                              = "SentAuthnResponse_Value1";
  private static final String SENTAUTHNRESPONSE_VALUE2                              = "SentAuthnResponse_Value2";
  private static final String SENTAUTHNRESPONSE_VALUE3                              = "SentAuthnResponse_Value3";
  /**
   * Response blocks stop at Value4; there is no per-second Value7 column as in the request blocks.
   */
  private static final String SENTAUTHNRESPONSE_VALUE4                              = "SentAuthnResponse_Value4";
  
  /**
   * Service-provider counterpart of the sent-response block, for responses received. It has the
   * same four value columns: total, successful, failed and signed.
   */
  private static final String RECEIVEDAUTHNRESPONSE                                 = "ReceivedAuthnResponse";
  private static final String RECEIVEDAUTHNRESPONSE_MNAME                           = "ReceivedAuthnResponse_mname";
  private static final String RECEIVEDAUTHNRESPONSE_PROVIDERID                      = "ReceivedAuthnResponse_ProviderID";
  private static final String RECEIVEDAUTHNRESPONSE_VALUE1                          = "ReceivedAuthnResponse_Value1";
  private static final String RECEIVEDAUTHNRESPONSE_VALUE2                          = "ReceivedAuthnResponse_Value2";
  private static final String RECEIVEDAUTHNRESPONSE_VALUE3                          = "ReceivedAuthnResponse_Value3";
  private static final String RECEIVEDAUTHNRESPONSE_VALUE4                          = "ReceivedAuthnResponse_Value4";
  
  /**
   * Same column set as the received-request block: Value1, Value2, Value3 and Value7, with no
   * Value4 to Value6 keys. The Value3 text speaks of requests that allow federation creation, and
   * Value7 is per second.
   */
  private static final String SENTAUTHNREQUEST                                      = "SentAuthnRequest";
  private static final String SENTAUTHNREQUEST_MNAME                                = "SentAuthnRequest_mname";
  private static final String SENTAUTHNREQUEST_PROVIDERID                           = "SentAuthnRequest_ProviderID";
  private static final String SENTAUTHNREQUEST_VALUE1                               = "SentAuthnRequest_Value1";
  private static final String SENTAUTHNREQUEST_VALUE2                               = "SentAuthnRequest_Value2";
  private static final String SENTAUTHNREQUEST_VALUE3                               = "SentAuthnRequest_Value3";
  private static final String SENTAUTHNREQUEST_VALUE7                               = "SentAuthnRequest_Value7";
  
  /**
   * Termination request blocks carry only two value columns: Value1 for the count and Value2 for
   * signed requests. The matching response blocks use the four-column split.
   */
  private static final String IDPSENTFEDTERMREQUEST                                   = "IdPSentFedTermRequest";
  private static final String IDPSENTFEDTERMREQUEST_MNAME                             = "IdPSentFedTermRequest_mname";
  private static final String IDPSENTFEDTERMREQUEST_PROVIDERID                        = "IdPSentFedTermRequest_ProviderID";
  private static final String IDPSENTFEDTERMREQUEST_VALUE1                            = "IdPSentFedTermRequest_Value1";
  private static final String IDPSENTFEDTERMREQUEST_VALUE2                            = "IdPSentFedTermRequest_Value2";
  
  /**
   * IdP-sent termination responses: Value1 total, Value2 successful, Value3 failed, Value4 signed.
   */
  private static final String IDPSENTFEDTERMRESPONSE                                  = "IdPSentFedTermResponse";
  private static final String IDPSENTFEDTERMRESPONSE_MNAME                            = "IdPSentFedTermResponse_mname";
  private static final String IDPSENTFEDTERMRESPONSE_PROVIDERID                       = "IdPSentFedTermResponse_ProviderID";
  private static final String IDPSENTFEDTERMRESPONSE_VALUE1                           = "IdPSentFedTermResponse_Value1";
  private static final String IDPSENTFEDTERMRESPONSE_VALUE2                           = "IdPSentFedTermResponse_Value2";
  private static final String IDPSENTFEDTERMRESPONSE_VALUE3                           = "IdPSentFedTermResponse_Value3";
  private static final String IDPSENTFEDTERMRESPONSE_VALUE4                           = "IdPSentFedTermResponse_Value4";
  
  /**
   * IdP-received termination requests: Value1 for the count and Value2 for signed requests.
   */
  private static final String IDPRECEIVEDFEDTERMREQUEST                                   = "IdPReceivedFedTermRequest";
  private static final String IDPRECEIVEDFEDTERMREQUEST_MNAME                             = "IdPReceivedFedTermRequest_mname";
  private static final String IDPRECEIVEDFEDTERMREQUEST_PROVIDERID                        = "IdPReceivedFedTermRequest_ProviderID";
  private static final String IDPRECEIVEDFEDTERMREQUEST_VALUE1                            = "IdPReceivedFedTermRequest_Value1";
  private static final String IDPRECEIVEDFEDTERMREQUEST_VALUE2                            = "IdPReceivedFedTermRequest_Value2";
  
  /**
   * IdP-received termination responses, split into four columns: Value1 count, Value2 successful,
   * Value3 failed, Value4 signed.
   */
  private static final String IDPRECEIVEDFEDTERMRESPONSE                                  = "IdPReceivedFedTermResponse";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_MNAME                            = "IdPReceivedFedTermResponse_mname";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_PROVIDERID                       = "IdPReceivedFedTermResponse_ProviderID";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_VALUE1                           = "IdPReceivedFedTermResponse_Value1";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_VALUE2                           = "IdPReceivedFedTermResponse_Value2";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_VALUE3                           = "IdPReceivedFedTermResponse_Value3";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_VALUE4                           = "IdPReceivedFedTermResponse_Value4";
  
  /**
   * IdP-sent registration requests, with two value columns: count and signed.
   */
  private static final String IDPSENTRNIREQUEST                                   = "IdPSentRNIRequest";
  private static final String IDPSENTRNIREQUEST_MNAME                             = "IdPSentRNIRequest_mname";
  private static final String IDPSENTRNIREQUEST_PROVIDERID                        = "IdPSentRNIRequest_ProviderID";
  private static final String IDPSENTRNIREQUEST_VALUE1                            = "IdPSentRNIRequest_Value1";
  private static final String IDPSENTRNIREQUEST_VALUE2                            = "IdPSentRNIRequest_Value2";
  
  /**
   * IdP-sent registration responses: Value1 total, Value2 successful, Value3 failed, Value4
   * signed.
   */
  private static final String IDPSENTRNIRESPONSE                                  = "IdPSentRNIResponse";
  private static final String IDPSENTRNIRESPONSE_MNAME                            = "IdPSentRNIResponse_mname";
  private static final String IDPSENTRNIRESPONSE_PROVIDERID                       = "IdPSentRNIResponse_ProviderID";
  private static final String IDPSENTRNIRESPONSE_VALUE1                           = "IdPSentRNIResponse_Value1";
  private static final String IDPSENTRNIRESPONSE_VALUE2                           = "IdPSentRNIResponse_Value2";
  private static final String IDPSENTRNIRESPONSE_VALUE3                           = "IdPSentRNIResponse_Value3";
  private static final String IDPSENTRNIRESPONSE_VALUE4                           = "IdPSentRNIResponse_Value4";
  
  /**
   * IdP-received registration requests, with two value columns: count and signed.
   */
  private static final String IDPRECEIVEDRNIREQUEST                                   = "IdPReceivedRNIRequest";
  private static final String IDPRECEIVEDRNIREQUEST_MNAME                             = "IdPReceivedRNIRequest_mname";
  private static final String IDPRECEIVEDRNIREQUEST_PROVIDERID                        = "IdPReceivedRNIRequest_ProviderID";
  private static final String IDPRECEIVEDRNIREQUEST_VALUE1                            = "IdPReceivedRNIRequest_Value1";
  private static final String IDPRECEIVEDRNIREQUEST_VALUE2                            = "IdPReceivedRNIRequest_Value2";
  
  /**
   * IdP-received registration responses: Value1 total, Value2 successful, Value3 failed, Value4
   * signed.
   */
  private static final String IDPRECEIVEDRNIRESPONSE                                  = "IdPReceivedRNIResponse";
  private static final String IDPRECEIVEDRNIRESPONSE_MNAME                            = "IdPReceivedRNIResponse_mname";
  private static final String IDPRECEIVEDRNIRESPONSE_PROVIDERID                       = "IdPReceivedRNIResponse_ProviderID";
  private static final String IDPRECEIVEDRNIRESPONSE_VALUE1                           = "IdPReceivedRNIResponse_Value1";
  private static final String IDPRECEIVEDRNIRESPONSE_VALUE2                           = "IdPReceivedRNIResponse_Value2";
  private static final String IDPRECEIVEDRNIRESPONSE_VALUE3                           = "IdPReceivedRNIResponse_Value3";
  private static final String IDPRECEIVEDRNIRESPONSE_VALUE4                           = "IdPReceivedRNIResponse_Value4";
  
  /**
   * The SP-prefixed blocks repeat the eight IdP-prefixed termination and registration blocks above
   * with the same column counts. Their key text starts with SP, and their display text speaks of
   * the service provider (服務提供者).
   */
  private static final String SPSENTFEDTERMREQUEST                                  = "SPSentFedTermRequest";
  private static final String SPSENTFEDTERMREQUEST_MNAME                            = "SPSentFedTermRequest_mname";
  private static final String SPSENTFEDTERMREQUEST_PROVIDERID                       = "SPSentFedTermRequest_ProviderID";
  private static final String SPSENTFEDTERMREQUEST_VALUE1                           = "SPSentFedTermRequest_Value1";
  private static final String SPSENTFEDTERMREQUEST_VALUE2                           = "SPSentFedTermRequest_Value2";
  
  /**
   * SP-sent termination responses: Value1 total, Value2 successful, Value3 failed, Value4 signed.
   */
  private static final String SPSENTFEDTERMRESPONSE                                 = "SPSentFedTermResponse";
  private static final String SPSENTFEDTERMRESPONSE_MNAME                           = "SPSentFedTermResponse_mname";
  private static final String SPSENTFEDTERMRESPONSE_PROVIDERID                      = "SPSentFedTermResponse_ProviderID";
  private static final String SPSENTFEDTERMRESPONSE_VALUE1                          = "SPSentFedTermResponse_Value1";
  private static final String SPSENTFEDTERMRESPONSE_VALUE2                          = "SPSentFedTermResponse_Value2";
  private static final String SPSENTFEDTERMRESPONSE_VALUE3                          = "SPSentFedTermResponse_Value3";
  private static final String SPSENTFEDTERMRESPONSE_VALUE4                          = "SPSentFedTermResponse_Value4";
  
  /**
   * SP-received termination requests, with two value columns: count and signed.
   */
  private static final String SPRECEIVEDFEDTERMREQUEST                              = "SPReceivedFedTermRequest";
  private static final String SPRECEIVEDFEDTERMREQUEST_MNAME                        = "SPReceivedFedTermRequest_mname";
  private static final String SPRECEIVEDFEDTERMREQUEST_PROVIDERID                   = "SPReceivedFedTermRequest_ProviderID";
  private static final String SPRECEIVEDFEDTERMREQUEST_VALUE1                       = "SPReceivedFedTermRequest_Value1";
  private static final String SPRECEIVEDFEDTERMREQUEST_VALUE2                       = "SPReceivedFedTermRequest_Value2";
  
  /**
   * SP-received termination responses, with the four-column total, successful, failed and signed
   * split.
   */
  private static final String SPRECEIVEDFEDTERMRESPONSE                             = "SPReceivedFedTermResponse";
  private static final String SPRECEIVEDFEDTERMRESPONSE_MNAME                       = "SPReceivedFedTermResponse_mname";
  private static final String SPRECEIVEDFEDTERMRESPONSE_PROVIDERID                  = "SPReceivedFedTermResponse_ProviderID";
  private static final String SPRECEIVEDFEDTERMRESPONSE_VALUE1                      = "SPReceivedFedTermResponse_Value1";
  private static final String SPRECEIVEDFEDTERMRESPONSE_VALUE2                      = "SPReceivedFedTermResponse_Value2";
  private static final String SPRECEIVEDFEDTERMRESPONSE_VALUE3                      = "SPReceivedFedTermResponse_Value3";
  private static final String SPRECEIVEDFEDTERMRESPONSE_VALUE4                      = "SPReceivedFedTermResponse_Value4";
  
  /**
   * SP-sent registration requests, with two value columns: count and signed.
   */
  private static final String SPSENTRNIREQUEST                                      = "SPSentRNIRequest";
  private static final String SPSENTRNIREQUEST_MNAME                                = "SPSentRNIRequest_mname";
  private static final String SPSENTRNIREQUEST_PROVIDERID                           = "SPSentRNIRequest_ProviderID";
  private static final String SPSENTRNIREQUEST_VALUE1                               = "SPSentRNIRequest_Value1";
  private static final String SPSENTRNIREQUEST_VALUE2                               = "SPSentRNIRequest_Value2";
  
  /**
   * SP-sent registration responses, with the four-column total, successful, failed and signed
   * split.
   */
  private static final String SPSENTRNIRESPONSE                                     = "SPSentRNIResponse";
  private static final String SPSENTRNIRESPONSE_MNAME                               = "SPSentRNIResponse_mname";
  private static final String SPSENTRNIRESPONSE_PROVIDERID                          = "SPSentRNIResponse_ProviderID";
  private static final String SPSENTRNIRESPONSE_VALUE1                              = "SPSentRNIResponse_Value1";
  private static final String SPSENTRNIRESPONSE_VALUE2                              = "SPSentRNIResponse_Value2";
  private static final String SPSENTRNIRESPONSE_VALUE3                              = "SPSentRNIResponse_Value3";
  private static final String SPSENTRNIRESPONSE_VALUE4                              = "SPSentRNIResponse_Value4";
  
  /**
   * SP-received registration requests, with two value columns: count and signed.
   */
  private static final String SPRECEIVEDRNIREQUEST                                  = "SPReceivedRNIRequest";
  private static final String SPRECEIVEDRNIREQUEST_MNAME                            = "SPReceivedRNIRequest_mname";
  private static final String SPRECEIVEDRNIREQUEST_PROVIDERID                       = "SPReceivedRNIRequest_ProviderID";
  private static final String SPRECEIVEDRNIREQUEST_VALUE1                           = "SPReceivedRNIRequest_Value1";
  private static final String SPRECEIVEDRNIREQUEST_VALUE2                           = "SPReceivedRNIRequest_Value2";
  
  /**
   * SP-received registration responses, with the four-column total, successful, failed and signed
   * split.
   */
  private static final String SPRECEIVEDRNIRESPONSE                                 = "SPReceivedRNIResponse";
  private static final String SPRECEIVEDRNIRESPONSE_MNAME                           = "SPReceivedRNIResponse_mname";
  private static final String SPRECEIVEDRNIRESPONSE_PROVIDERID                      = "SPReceivedRNIResponse_ProviderID";
  private static final String SPRECEIVEDRNIRESPONSE_VALUE1                          = "SPReceivedRNIResponse_Value1";
  private static final String SPRECEIVEDRNIRESPONSE_VALUE2                          = "SPReceivedRNIResponse_Value2";
  private static final String SPRECEIVEDRNIRESPONSE_VALUE3                          = "SPReceivedRNIResponse_Value3";
  private static final String SPRECEIVEDRNIRESPONSE_VALUE4                          = "SPReceivedRNIResponse_Value4";
  
  /**
   * Unit key whose text is the bare percent sign, for showing a unit apart from a value. The ms,
   * kb, second and day keys further down give the millisecond, kilobyte, second and day unit words
   * in the same way.
   */
  private static final String OIF_PERCENUMBER                                         = "percent";
  
  /**
   * Percentage metrics come with two keys: a long metric key and a shorter label key, both mapped
   * to text ending in (%). The authentication pair has no SP prefix in its key text; the Sent here
   * and the Rcvd in the identity-provider pair keep the two apart.
   */
  private static final String SPPERCENTSUCCESSAUTHNREQSENT                             = "PercentageSuccessAuthnReqSent";
  /**
   * Appending _CondMsg or _CondMsg_clear to this label text gives the alert keys further down, for
   * example PercentSuccAuthnSent_CondMsg.
   */
  private static final String SPPERCENTSUCCESSAUTHNREQSENTLABEL                        = "PercentSuccAuthnSent";
  
  private static final String SPPERCENTSUCCESSFEDTERMREQRECEIVED                       = "SPPercentageSuccessFedTermReqReceived";
  /**
   * The alert pair for this percentage is keyed on the label text SPPercentSuccFedTermRec.
   */
  private static final String SPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL                  = "SPPercentSuccFedTermRec";
  
  private static final String SPPERCENTSUCCESSFEDTERMREQSENT                           = "SPPercentageSuccessFedTermReqSent";
  /**
   * The alert pair for this percentage is keyed on the label text SPPercentSuccFedTermSent.
   */
  private static final String SPPERCENTSUCCESSFEDTERMREQSENTLABEL                      = "SPPercentSuccFedTermSent";
  
  private static final String SPPERCENTSUCCESSRNIREQRECEIVED                           = "SPPercentageSuccessRNIReqReceived";
  /**
   * The alert pair for this percentage is keyed on the label text SPPercentSuccRNIRec.
   */
  private static final String SPPERCENTSUCCESSRNIREQRECEIVEDLABEL                      = "SPPercentSuccRNIRec";

  private static final String SPPERCENTSUCCESSRNIREQSENT                               = "SPPercentageSuccessRNIReqSent";
  /**
   * The alert pair for this percentage is keyed on the label text SPPercentSuccRNISent.
   */
  private static final String SPPERCENTSUCCESSRNIREQSENTLABEL                          = "SPPercentSuccRNISent";
  
  /**
   * Identity-provider authentication percentage. Like its SP counterpart above, its key has no
   * role prefix.
   */
  private static final String IDPPERCENTSUCCESSAUTHNREQRECEIVED                           = "PercentageSuccessAuthnReqRcvd";
  /**
   * For this pair the alert keys below build on the long metric key, as
   * PercentageSuccessAuthnReqRcvd_CondMsg, rather than on this label text.
   */
  private static final String IDPPERCENTSUCCESSAUTHNREQRECEIVEDLABEL                      = "PercentSuccAuthnRcvd";
  
  private static final String IDPPERCENTSUCCESSFEDTERMREQRECEIVED                           = "IdPPercentageSuccessFedTermReqReceived";
  /**
   * The alert pair for this percentage is keyed on the label text IdPPercentSuccFedTermRec.
   */
  private static final String IDPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL                      = "IdPPercentSuccFedTermRec";
  
  private static final String IDPPERCENTSUCCESSFEDTERMREQSENT                           = "IdPPercentageSuccessFedTermReqSent";
  /**
   * The alert pair for this percentage is keyed on the label text IdPPercentSuccFedTermSent.
   */
  private static final String IDPPERCENTSUCCESSFEDTERMREQSENTLABEL                      = "IdPPercentSuccFedTermSent";
  
  private static final String IDPPERCENTSUCCESSRNIREQRECEIVED                           = "IdPPercentageSuccessRNIReqReceived";
  /**
   * The alert pair for this percentage is keyed on the label text IdPPercentSuccRNIRec.
   */
  private static final String IDPPERCENTSUCCESSRNIREQRECEIVEDLABEL                      = "IdPPercentSuccRNIRec";

  private static final String IDPPERCENTSUCCESSRNIREQSENT                               = "IdPPercentageSuccessRNIReqSent";
  /**
   * The alert pair for this percentage is keyed on the label text IdPPercentSuccRNISent.
   */
  private static final String IDPPERCENTSUCCESSRNIREQSENTLABEL                          = "IdPPercentSuccRNISent";
  
  //protocol profiles tables
  private static final String PROTOCOL_PROFILES_SUMMARY                             = "protocol_profiles_summary";
  /**
   * Average-time keys map to labels that carry the unit, here (毫秒) for milliseconds, so a value
   * shown under them needs no separate unit text. The ms key below gives the unit word 毫秒 alone.
   */
  private static final String ARTIFACT_PROCESSING_AVG                               = "artifcat_processing_avg";
  private static final String MILLISECOND                                           = "ms";
  /**
   * Summary keys add _summary to the plain keys listed further down. Their labels are of the same
   * kind with 摘要 (summary) added, placed before the (毫秒) unit where one is present.
   */
  private static final String ARTIFACT_PROCESSING_AVG_SUMMARY                       = "artifcat_processing_avg_summary";
  /**
   * ArtifactResolve, AttributeQuery, ManageNameID and RequestSecurityToken stay in English inside
   * the text as protocol message names; only the request, response and error words are translated.
   */
  private static final String ARTIFACT_RESOLUTION_ERROR_RESPONSES_SUMMARY           = "artifact_resolution_error_responses_summary";
  private static final String ARTIFACT_RESOLUTION_REQUESTS_SUMMARY                  = "artifact_resolution_requests_summary";
  private static final String ARTIFACT_RESOLUTION_RESPONSES_SUMMARY                 = "artifact_resolution_responses_summary";
  private static final String ATTRIBUTE_QUERY_ERROR_RESPONSES_SUMMARY               = "attribute_qeury_error_responses_summary";
  private static final String ATTRIBUTE_QUERY_REQUESTS_SUMMARY                      = "attribute_query_requests_summary";
  private static final String ATTRIBUTE_QUERY_RESPONSES_SUMMARY                     = "attribute_query_responses_summary";
  /**
   * The label reads error authentication responses summary (錯誤認證回應摘要). The processing-time keys
   * after it carry the (毫秒) unit.
   */
  private static final String AUTHN_REQUEST_ERROR_RESPONSES_SUMMARY                 = "authn_request_error_responses_summary";
  private static final String AUTHN_REQUEST_PROCESSING_AVG_SUMMARY                  = "authn_request_processing_avg_summary";
  private static final String AUTHN_REQUEST_REQUESTS_SUMMARY                        = "authn_request_requests_summary";
  private static final String AUTHN_REQUEST_RESPONSES_SUMMARY                       = "authn_request_responses_summary";
  private static final String AUTHN_RESPONSE_PROCESSING_AVG_SUMMARY                 = "authn_response_processing_avg_summary";
  /**
   * Badly formed requests are worded as received XML requests that failed parsing. The well-formed
   * counterpart further down is worded as received XML requests parsed successfully.
   */
  private static final String BADLY_FORMED_REQUESTS_SUMMARY                         = "badly_formed_requests_summary";
  private static final String ENCRYPTED_REQUESTS_SUMMARY                            = "encrypted_requests_summary";
  private static final String ENCRYPTED_RESPONSES_SUMMARY                           = "encrypted_responses_summary";
  private static final String ERROR_RESPONSES_SUMMARY                               = "error_responses_summary";
  private static final String EVENT_PROCESSING_AVG_SUMMARY                          = "event_processing_avg_summary";
  /**
   * Local user authentication time (本機使用者認證時間) and, on the next key, global logout time (全域登出時間),
   * both in milliseconds.
   */
  private static final String LOCAL_AUTHN_AVG_SUMMARY                               = "local_authn_avg_summary";
  private static final String LOGOUT_AVG_SUMMARY                                    = "logout_avg_summary";
  private static final String LOGOUT_ERROR_RESPONSES_SUMMARY                        = "logout_error_responses_summary";
  private static final String LOGOUT_REQUESTS_SUMMARY                               = "logout_requests_summary";
  private static final String LOGOUT_RESPONSES_SUMMARY                              = "logout_responses_summary";
  private static final String NAME_ID_MANAGEMENT_ERROR_RESPONSES_SUMMARY            = "name_id_management_error_responses_summary";
  private static final String NAMEID_MANAGEMENT_REQUESTS_SUMMARY                    = "nameid_management_requests_summary";
  private static final String NAMEID_MANAGEMENT_RESPONSES_SUMMARY                   = "nameid_management_responses_summary";
  /**
   * NameID format labels keep the format names in English inside translated text about processed
   * NameIDs. The names are EmailAddress, Kerberos, Persistent, Transient, Unspecified,
   * WindowsDomainQualifiedName and X509SubjectName.
   */
  private static final String NAME_IDENTIFIER_FORMAT_EMAIL_ADDRESS_SUMMARY          = "name_identifier_format_email_address_summary";
  private static final String NAME_IDENTIFIER_FORMAT_KERBEROS_SUMMARY               = "name_identifier_format_kerberos_summary";
  private static final String NAME_IDENTIFIER_FORMAT_PERSISTENT_SUMMARY             = "name_identifier_format_persistent_summary";
  private static final String NAME_IDENTIFIER_FORMAT_TRANSIENT_SUMMARY              = "name_identifier_format_transient_summary";
  private static final String NAME_IDENTIFIER_FORMAT_UNSPECIFIED_SUMMARY            = "name_identifier_format_unspecified_summary";
  private static final String NAME_IDENTIFIER_FORMAT_WINDOWN_SUMMARY                = "name_identifier_format_windowns_summary";
  private static final String NAME_IDENTIFIER_FORMAT_X509DN_SUMMARY                 = "name_identifier_format_x509dn_summary";
  /**
   * The requests and responses summaries cover HTTP and SOAP traffic together. The binding keys
   * that follow split them into POST, POST simple sign, redirect (重導) and SOAP.
   */
  private static final String REQUESTS_SUMMARY                                      = "requests_summary";
  /**
   * The label keeps the word ApplicationController in English.
   */
  private static final String REQUEST_PROCESSED_SUMMARY                             = "request_processed_summary";
  /**
   * Inbound request processing time summary (內送要求處理時間摘要), in milliseconds.
   */
  private static final String REQUEST_PROCESSING_AVG_SUMMARY                        = "request_processing_avg_summary";
  private static final String REQUESTS_HTTP_POST_SUMMARY                            = "requests_http_post_summary";
  private static final String REQUESTS_HTTP_POST_SIMPLE_SIGN_SUMMARY                = "requests_http_post_simple_sign_summary";
  private static final String REQUESTS_HTTP_REDIRECT_SUMMARY                        = "requests_http_redirect_summary";
  private static final String REQUESTS_SOAP_SUMMARY                                 = "requests_soap_summary";
  private static final String RESPONSES_SUMMARY                                     = "responses_summary";
  private static final String RESPONSES_HTTP_POST_SUMMARY                           = "responses_http_post_summary";
  private static final String RESPONSES_HTTP_POST_SIMPLE_SIGN_SUMMARY               = "responses_http_post_simple_sign_summary";
  private static final String RESPONSES_HTTP_REDIRECT_SUMMARY                       = "responses_http_redirect_summary";
  private static final String RESPONSES_SOAP_SUMMARY                                = "responses_soap_summary";
  /**
   * Summary of RequestSecurityToken responses; the message name stays in English.
   */
  private static final String SECURITY_TOKEN_RESPONSES_SUMMARY                      = "security_token_responses_summary";
  /**
   * Signed-and-encrypted, signed-only and encrypted counts are separate keys, so a label change
   * for one kind leaves the others as they were.
   */
  private static final String SIGNED_AND_ENCRYPTED_REQUESTS_SUMMARY                 = "signed_and_encrypted_requests_summary";
  private static final String SIGNED_AND_ENCRYPTED_RESPONSES_SUMMARY                = "signed_and_encrypted_responses_summary";
  private static final String SIGNED_REQUESTS_SUMMARY                               = "signed_requests_summary";
  private static final String SIGNED_RESPONSES_SUMMARY                              = "signed_responses_summary";
  private static final String WELL_FORMED_REQUESTS_SUMMARY                          = "well_formed_requests_summary";
  
  /**
   * Plain, non-summary keys, mapped to largely the same labels as the summary set above but
   * without 摘要. Editing one set's text without the other makes the same metric read differently in
   * the two places.
   */
  private static final String ARTIFACT_RESOLUTION_ERROR_RESPONSES                   = "artifact_resolution_error_responses";
  private static final String ARTIFACT_RESOLUTION_REQUESTS                          = "artifact_resolution_requests";
  private static final String ARTIFACT_RESOLUTION_RESPONSES                         = "artifact_resolution_responses";
  private static final String ATTRIBUTE_QUERY_ERROR_RESPONSES                       = "attribute_qeury_error_responses";
  private static final String ATTRIBUTE_QUERY_REQUESTS                              = "attribute_query_requests";
  private static final String ATTRIBUTE_QUERY_RESPONSES                             = "attribute_query_responses";
  private static final String AUTHN_REQUEST_ERROR_RESPONSES                         = "authn_request_error_responses";
  /**
   * The authentication request and authentication response processing times both carry (毫秒) in the
   * label.
   */
  private static final String AUTHN_REQUEST_PROCESSING_AVG                          = "authn_request_processing_avg";
  private static final String AUTHN_REQUEST_REQUESTS                                = "authn_request_requests";
  private static final String AUTHN_REQUEST_RESPONSES                               = "authn_request_responses";
  private static final String AUTHN_RESPONSE_PROCESSING_AVG                         = "authn_response_processing_avg";
  private static final String BADLY_FORMED_REQUESTS                                 = "badly_formed_requests";
  private static final String ENCRYPTED_REQUESTS                                    = "encrypted_requests";
  private static final String ENCRYPTED_RESPONSES                                   = "encrypted_responses";
  private static final String ERROR_RESPONSES                                       = "error_responses";
  private static final String EVENT_PROCESSING_AVG                                  = "event_processing_avg";
  private static final String LOCAL_AUTHN_AVG                                       = "local_authn_avg";
  private static final String LOGOUT_AVG                                            = "logout_avg";
  private static final String LOGOUT_ERROR_RESPONSES                                = "logout_error_responses";
  private static final String LOGOUT_REQUESTS                                       = "logout_requests";
  private static final String LOGOUT_RESPONSES                                      = "logout_responses";
  private static final String NAME_ID_MANAGEMENT_ERROR_RESPONSES                    = "name_id_management_error_responses";
  private static final String NAMEID_MANAGEMENT_REQUESTS                            = "nameid_management_requests";
  private static final String NAMEID_MANAGEMENT_RESPONSES                           = "nameid_management_responses";
  private static final String NAME_IDENTIFIER_FORMAT_EMAIL_ADDRESS                  = "name_identifier_format_email_address";
  private static final String NAME_IDENTIFIER_FORMAT_KERBEROS                       = "name_identifier_format_kerberos";
  private static final String NAME_IDENTIFIER_FORMAT_PERSISTENT                     = "name_identifier_format_persistent";
  private static final String NAME_IDENTIFIER_FORMAT_TRANSIENT                      = "name_identifier_format_transient";
  private static final String NAME_IDENTIFIER_FORMAT_UNSPECIFIED                    = "name_identifier_format_unspecified";
  private static final String NAME_IDENTIFIER_FORMAT_WINDOWNS                       = "name_identifier_format_windowns";
  private static final String NAME_IDENTIFIER_FORMAT_X509DN                         = "name_identifier_format_x509dn";
  /**
   * Combined HTTP and SOAP request label; the summary form above joins the two with 與, while this
   * one uses 和.
   */
  private static final String REQUESTS                                              = "requests";
  private static final String REQUEST_PROCESSED                                     = "request_processed";
  private static final String REQUEST_PROCESSING_AVG                                = "request_processing_avg";
  private static final String REQUESTS_HTTP_POST                                    = "requests_http_post";
  private static final String REQUESTS_HTTP_POST_SIMPLE_SIGN                        = "requests_http_post_simple_sign";
  private static final String REQUESTS_HTTP_REDIRECT                                = "requests_http_redirect";
  private static final String REQUESTS_SOAP                                         = "requests_soap";
  private static final String RESPONSES                                             = "responses";
  private static final String RESPONSES_HTTP_POST                                   = "responses_http_post";
  private static final String RESPONSES_HTTP_POST_SIMPLE_SIGN                       = "responses_http_post_simple_sign";
  private static final String RESPONSES_HTTP_REDIRECT                               = "responses_http_redirect";
  private static final String RESPONSES_SOAP                                        = "responses_soap";
  private static final String SECURITY_TOKEN_RESPONSES                              = "security_token_responses";
  private static final String SIGNED_AND_ENCRYPTED_REQUESTS                         = "signed_and_encrypted_requests";
  private static final String SIGNED_AND_ENCRYPTED_RESPONSES                        = "signed_and_encrypted_responses";
  private static final String SIGNED_REQUESTS                                       = "signed_requests";
  private static final String SIGNED_RESPONSES                                      = "signed_responses";
  private static final String WELL_FORMED_REQUESTS                                  = "well_formed_requests";
  
  /**
   * Table key for protocol profiles; profile_name below labels the column that names each profile.
   */
  private static final String PROFILES                                              = "protocol_profiles";
  private static final String PROFILE_NAME                                          = "profile_name";

  // impl table
  private static final String SECURITY_PROTOCOL_MESSAGES                            = "security_protocol_messages";
  /**
   * Security protocol message counters: XML signatures generated, verified and failed, and XML
   * encryptions, decryptions and decryption failures. Success and failure counts are separate keys
   * with separate labels.
   */
  private static final String XMLSIGNATURES_SIGNED                                  = "xlmsignatures_signed";
  private static final String XMLSIGNATURES_VERIFIED                                = "xmlsignatures_verified";
  private static final String XMLSIGNATURES_VERIFY_FAILED                           = "xmlsignatures_verifyfailed";
  private static final String XMLENCRYPTION_ENCRYPTIONS                             = "xmlencryption_encryptions";
  private static final String XMLENCRYPTION_DECRYPTIONS                             = "xmlencryption_decryptions";
  private static final String XMLENCRYPTION_DECRYPTION_FAILURES                     = "xmlencryption_decryptionailures";

  /**
   * Average times for XML signing, signature verification, query-string signing and verifying, XML
   * encryption and decryption, and message serialization and deserialization. The (毫秒) unit sits
   * in every one of these eight labels.
   */
  private static final String XMLSIGNER_AVG                                         = "xmlsigner_avg";
  private static final String XMLSIGNATURE_VERIFIER_AVG                             = "xmlsignatureverifier_avg";
  private static final String QUERY_STRING_SIGNER_AVG                               = "querystringsigner_avg";
  private static final String QUERY_STRING_SIGNATURE_VERIFIER_AVG                   = "querystringsignatureVerifier_avg";
  private static final String XMLENCRYPTION_SERVICE_AVG                             = "xmlencryptionservice_avg";
  private static final String XMLDECRYPTION_SERVICE_AVG                             = "xmldecryptionservice_avg";
  /**
   * Serialization is labelled 封送處理 (Marshal) and deserialization 解除封送處理 (Marshal), each with the
   * English word kept in parentheses.
   */
  private static final String SERIALIZE_MESSAGE_AVG                                 = "serializemessage_avg";
  private static final String DESERIALIZE_MESSAGE_AVG                               = "deserializemessage_avg";

  /* Enterpris DT Connectivity*/
  private static final String ENTERPRISE_DT_CONNECTIVITY_INFO                       = "enterprise_dt_connectivity";
  /**
   * Columns of the data tier connectivity table titled by the key above: server name, server type,
   * and open server sessions (開啟的伺服器連線).
   */
  private static final String SERVER_NAME                                           = "ServerName";
  private static final String SERVER_TYPE                                           = "ServerType";
  private static final String SERVER_OPEN_SESSIONS                                  = "Server_OpenSessions";

  /**
   * Maps to the label 資料模型 (data model).
   */
  private static final String JVT_DISCOVERY_PRVODERS_SUMMARY                        = "jvt_discovery_providers";

  /**
   * Timings for data-store operations: creating, locating and deleting artifacts, profile state,
   * sessions, users and federation records, plus binary large object and persistence times. Every
   * label in this group ends in (毫秒).
   */
  private static final String ARTIFACT_CREATION_AVG                                 = "artifact_creation_avg";
  private static final String LOCATE_ARTIFACT_AVG                                   = "locate_artifact_avg";
  private static final String LOCATE_CONFIGURATION_AVG                              = "locate_configuration_avg";
  private static final String LOCATE_METADATA_AVG                                   = "locate_metadata_avg";
  private static final String PROFILE_STATE_CREATION_AVG                            = "profile_state_creation_avg";
  private static final String LOCATE_PROFILE_STATE_AVG                              = "locate_profile_state_avg";
  private static final String SESSION_CREATION_AVG                                  = "session_creation_avg";
  private static final String LOCATE_USER_AVG                                       = "locate_user_avg";
  private static final String LOCATE_SESSION_AVG                                    = "locate_session_avg";
  /**
   * Create and locate pairs for active service-provider and identity-provider federation records.
   * Within a pair the texts share the subject and differ only in 建立 (create) or 擷取 (retrieve).
   */
  private static final String CREATE_ACTIVE_PROVIDER_FEDERATION_AVG                 = "create_active_service_provider_federation_avg";
  private static final String LOACTE_ACTIVE_PROVIDER_FEDERATION_AVG                 = "locate_active_service_provider_federation_avg";
  private static final String CREATE_ACTIVE_IDENTITY_PROVIDER_FEDERATION_AVG        = "create_active_identity_provider_federation_avg";
  private static final String LOACTE_ACTIVE_IDENTITY_PROVIDER_FEDERATION_AVG        = "locate_active_identity_provider_federation_avg";
  private static final String LOCATE_PROVIDER_FEDERATION_AVG                        = "locate_provider_federation_avg";
  private static final String LOCATE_TEMPORARY_PROVIDER_FEDERATION_AVG              = "locate_temporary_provider_federation_avg";
  private static final String CREATE_AFFILIATION_PROVIDER_FEDERATION_AVG            = "create_affiliation_provider_federation_avg";
  private static final String LOCATE_AFFILIATION_FEDERATION_AVG                     = "locate_affiliation_federationn_avg";
  private static final String CREATE_SP_FEDERATION_AVG                              = "create_service_provider_federation_avg";
  private static final String CREATE_IDP_FEDERATION_AVG                             = "create_identity_provider_federation_avg";
  /**
   * Deleting sessions, artifacts, profile state and federation records has its own timing keys,
   * separate from the create and locate keys.
   */
  private static final String DELETE_SESSION_AVG                                    = "delete_session_avg";
  /**
   * The binary large object keys map to text naming a database BLOB, with creation and retrieval
   * timed separately.
   */
  private static final String CREATE_BINARY_LARGE_OBJECT_AVG                        = "create_binary_large_object_avg";
  private static final String LOCATE_BINARY_LARGE_OBJECT_AVG                        = "locate_binary_large_object_avg";
  private static final String SESSION_PERSISTENCE_AVG                               = "session_persistence_avg";
  private static final String DELETE_ARTIFACT_AVG                                   = "delete_artifact_avg";
  private static final String DELETE_PROFILE_STATE_AVG                              = "delete_profile_state_avg";
  private static final String DELETE_ACTIVE_IDP_FEDERATION_AVG                     = "delete_active_idp_federation_avg";
  private static final String DELETE_ACTIVE_SP_FEDERATION_AVG                       = "delete_active_sp_federation_avg";
  private static final String DELETE_PROVIDER_FEDERATION_AVG                        = "delete_provider_federation_avg";
  private static final String PROVIDER_FEDERATION_PERSISTANCE_AVG                   = "provider_federation_persistenc_avg";

  //Resource Usage Charts
  private static final String RESOURCE_USAGE                                        = "oracle_federation_ResourceUsage";
  /**
   * Resource usage chart keys, with the chart title key above: memory in KB, memory as a
   * percentage, and CPU as a percentage. The kb key gives the bare KB unit.
   */
  private static final String MEMORY_COMPONENT                                      = "oracle_federation_resource_memory_component";
  private static final String KB                                                    = "kb";
  private static final String MEMORYPERCENT_COMPONENT                               = "oracle_federation_resource_memoryPercentage_component";
  /**
   * CPU usage is labelled in percent (%). The matching CPU alert text further down has no unit.
   */
  private static final String CPU_COMPONENT                                         = "oracle_federation_resource_cpu_component";

  /* System Configuration */
  private static final String SERVER_CONFIG                                          = "server_config";
  /**
   * System configuration labels begin here: host and port, SSL enabled and forced SSL for the main
   * and SOAP listeners, and the SOAP client-certificate requirement.
   */
  private static final String SVR_HOST_NAME                                          = "svr_host_name";
  private static final String SVR_PORT                                               = "svr_port";
  private static final String SSL_ENABLED                                            = "ssl_enabled";
  private static final String FORCE_SSL                                              = "force_ssl";
  private static final String SOAP_PORT                                              = "soap_port";
  private static final String SOAP_SSL_ENABLED                                       = "soap_ssl_enabled";
  private static final String SOAP_FORCE_SSL                                         = "soap_force_ssl";
  private static final String SOAP_REQUIRE_CLIENT_CERT                               = "soap_require_client_cert";
  /**
   * Time settings carry their unit in the label, (秒) for seconds. The second key gives the bare
   * unit word 秒, and session and request timeouts follow the same form.
   */
  private static final String SERVER_CLOCK_DRIFT                                     = "server_clock_drift";
  private static final String SECOND                                                 = "second";
  private static final String SESSION_TIMEOUT                                        = "session_timeout";
  private static final String REQUEST_TIMEOUT                                        = "request_timeout";
  private static final String DEFAULT_ENCRYPTION_METHOD                              = "default_encryption_method";
  /**
   * Logout options share the text prefix 登出 - (logout -): fail on error, return status, local
   * logout only, and parallel logout.
   */
  private static final String LO_FAIL_IN_ERROR                                       = "lo_fail_in_error";
  private static final String LO_RETURN_STATUS                                       = "lo_return_status";
  private static final String  LO_LOCAL_LOGOUT_ONLY                                   = "lo_local_logout_only";
  private static final String LO_PARALLEL_LOGOUT                                     = "lo_parallel_logout";
  /**
   * SOAP connection limits: an overall maximum and a per-server maximum.
   */
  private static final String MAX_SOAP_CONNS                                         = "max_soap_conns";
  private static final String MAX_SOAP_CONNS_PER_SVR                                 = "max_soap_conns_per_svr";
  /**
   * Outbound proxy settings: host, port, user name, and hosts that bypass the proxy.
   */
  private static final String PROXY_HOST                                             = "proxy_host";
  private static final String PROXY_PORT                                             = "proxy_port";
  private static final String PROXY_USER_NAME                                        = "proxy_username";
  private static final String NON_PROXY_HOSTS                                        = "non_proxy_hosts";

  /**
   * Data-store configuration. Keys starting fed_ label the federation store and usr_ the user
   * store, and (LDAP) or (資料庫, database) in the text marks the kind of store a setting belongs to.
   */
  private static final String DATA_STORE_CONFIG                                      = "datastore_config";
  private static final String FED_LDAP_SVR_URL                                       = "fed_ldap_svr_url";
  private static final String FED_BIND_DN                                            = "fed_bind_dn";
  private static final String FEDUSER_LDAP_RECORD_CONTEXT                           = "fedusr_ldap_record_ctx";
  private static final String FED_LDAP_CONTAINER_CLASS                               = "fed_ldap_container_class";
  private static final String FED_LDAP_UNIQUE                                        = "fed_ldap_unique";
  /**
   * Connection maximum and connection-wait timeout for the federation LDAP store; the timeout
   * label carries (秒).
   */
  private static final String FED_LDAP_MAX_CONN                                      = "fed_ldap_max_conn";
  private static final String FED_LDAP_CONNWAIT_TIMEOUT                              = "fed_ldap_connwait_timeout";
  private static final String FED_RDBMS_JNDI                                         = "fed_rdbms_jndi";
  private static final String USR_LDAP_SVR_URL                                       = "usr_ldap_svr_url";
  private static final String USR_BIND_DN                                            = "usr_bind_dn";
  private static final String USR_LDAP_ID_ATTR                                       = "usr_ldap_id_attr";
  private static final String USR_LDAP_DESC_ATTR                                     = "usr_ldap_desc_attr";
  private static final String USE_PERSON_OBJ_CLASS                                   = "use_person_obj_class";
  private static final String USR_BASE_DN                                            = "usr_base_dn";
  private static final String USR_LDAP_MAX_CONN                                      = "usr_ldap_max_conn";
  private static final String USR_LDAP_CONNWAIT_TIMEOUT                              = "usr_ldap_connwait_timeout";

  /**
   * User store database settings: JNDI name, login table, user ID attribute and user description
   * attribute.
   */
  private static final String USR_RDBMS_JNDI                                         = "usr_rdbms_jndi";
  private static final String USR_RDBMS_LOGIN_TABLE                                  = "usr_rdbms_login_table";
  private static final String USR_RDBMS_ID_ATTR                                      = "usr_rdbms_id_attr";
  private static final String USR_RDBMS_DESC_ATTR                                    = "usr_rdbms_desc_attr";

  /**
   * Identity-provider general settings: the enable switch, provider IDs, assertion validity,
   * re-authentication interval, signed assertions and artifact timeout.
   */
  private static final String ENABLE_IDP                                             = "enable_idp";
  private static final String PROVIDER_ID                                            = "provider_id";
  private static final String PROVIDER_ID_IDP                                        = "provider_id_idp";
  /**
   * Assertion validity, re-authentication interval and artifact timeout are labelled in seconds
   * (秒).
   */
  private static final String ASSERTION_VALID                                        = "assertion_valid";
  private static final String REAUTHENTICATE_AFTER                                   = "reauthenticate_after";
  private static final String SEND_SIGN_ASSERT                                       = "send_sign_assert";
  private static final String ARTIFACT_TIMEOUT                                       = "artifact_timeout";

  /**
   * Common domain settings: enable switch, URL, cookie domain and cookie lifetime in days. The day
   * key gives the bare unit 天.
   */
  private static final String ENABLE_COMMON_DOMAIN                                   = "enable_common_domain";
  private static final String COMMON_DOMAIN_URL                                      = "common_domain_url";
  private static final String COMMON_COOKIE_DOMAIN                                   = "common_cookie_domain";
  private static final String COMMON_DN_COOKIE_LIFETIME                              = "common_dn_cookie_lifetime";
  private static final String DAY                                                    = "day";

  /**
   * The SSO mode, user attribute and attribute value labels all read as SSO user opt-in/opt-out
   * (加入/退出) settings.
   */
  private static final String SSO_MODE                                               = "sso_mode";
  private static final String SSO_USER_ATTR                                          = "sso_user_attr";
  private static final String SSO_ATTR_VALUE                                         = "sso_attr_value";
  /**
   * Label reads re-authenticate when user session attributes are missing.
   */
  private static final String FORCE_AUTHENTICATION                                   = "force_authentication";

  /**
   * IdP SAML 2.0 name identifier settings; the labels start with "IdP SAML 2.0 - ". The
   * get_*_from_session keys label NameID values taken from the user session, and the name_format_*
   * keys label the user attribute mapping for each format.
   */
  private static final String ENABLED_NAMEID_FORMATS_IDP_SAML20                         = "enabled_nameid_formats_idp_saml20";
  private static final String DEFAULT_ID_FORMAT_IDP_SAML20                              = "default_id_format_idp_saml20";
  private static final String GET_X509_FROM_SESSION_IDP_SAML20                          = "get_x509_from_session_idp_saml20";
  private static final String GET_EMAIL_FROM_SESSION_IDP_SAML20                         = "get_email_from_session_idp_saml20";
  private static final String GET_WINDOWS_FROM_SESSION_IDP_SAML20                       = "get_windows_from_session_idp_saml20";
  private static final String GET_KERBEROS_FROM_SESSION_IDP_SAML20                      = "get_kerberos_from_session_idp_saml20";
  private static final String GET_UNSPECIFIED_FROM_SESSION_IDP_SAML20                   = "get_unspecified_from_session_idp_saml20";
  private static final String GET_CUSTOM_FROM_SESSION_IDP_SAML20                        = "get_custom_from_session_idp_saml20";
  private static final String NAME_FORMAT_X509_IDP_SAML20                               = "name_format_x509_idp_saml20";
  private static final String NAME_FORMAT_EMAIL_IDP_SAML20                              = "name_format_email_idp_saml20";
  private static final String NAME_FORMAT_WINDOWS_IDP_SAML20                            = "name_format_windows_idp_saml20";
  private static final String NAME_FORMAT_KERBEROS_IDP_SAML20                           = "name_format_kerberos_idp_saml20";
  private static final String NAME_FORMAT_UNSPECIFIED_IDP_SAML20                        = "name_format_unspecified_idp_saml20";
  private static final String NAME_FORMAT_CUSTOM_IDP_SAML20                             = "name_format_custom_idp_saml20";
  /**
   * Name of the custom NameID format, used with the custom session and attribute-mapping keys
   * above.
   */
  private static final String CUSTOM_NAME_ID_FORMAT_IDP_SAML20                          = "custom_name_id_format_idp_saml20";
  /**
   * User consent settings: the consent URL for federation creation, and forced user consent.
   */
  private static final String FORCE_CONSENT_URL_IDP_SAML20                              = "force_consent_url_idp_saml20";
  private static final String FORCE_CONSENT_IDP_SAML20                                  = "force_consent_idp_saml20";
  /**
   * Encryption switches for assertions, attributes and NameIDs, followed by the signed-assertion
   * switch.
   */
  private static final String SEND_ENCRYPTED_ASSERTION_IDP_SAML20                      = "send_encrypted_assertion_idp_saml20";
  private static final String SEND_ENCRYPTED_ATTRIBUTE_IDP_SAML20                       = "send_encrypted_attribute_idp_saml20";
  private static final String SEND_ENCRYPTED_NAMEID_IDP_SAML20                          = "send_encrypted_nameid_idp_saml20";
  private static final String SEND_SIGNED_ASSERTION_IDP_SAML20                          = "send_signed_assertion_idp_saml20";

  /**
   * Protocol switch labelled enable IdP SAML 2.0 protocol.
   */
  private static final String SAML20_ENABLED_IDP                                        = "saml20_enabled_idp";
  private static final String REGISTER_NAMEID_ENABLED_IDP_SAML20                        = "register_nameid_enabled_idp_saml20";
  /**
   * The key text is fed_term_protocol_enabled_idp_saml20 rather than the constant name, and
   * lookups use that text. The label reads NameID management protocol: termination, next to
   * registration above.
   */
  private static final String FED_TERM_NAMEID_ENABLED_IDP_SAML20                        = "fed_term_protocol_enabled_idp_saml20";
  private static final String ATTR_QUERY_RESPONDER_ENABLED_IDP_SAML20                   = "attr_query_responder_enabled_idp_saml20";
  /**
   * Label reads use identity federation in attribute response.
   */
  private static final String USER_IF_FOR_RESPONSE_IDP_SAML20                           = "user_if_for_response_idp_saml20";
  private static final String AUTHNQUERY_RESPONDER_ENABLED_IDP_SAML20                   = "authn_query_responder_enabled_idp_saml20";
  private static final String ASSERTID_RESPONDER_ENABLED_IDP_SAML20                     = "assertid_responder_enabled_idp_saml20";
  /**
   * Binding settings: enable protocol bindings, default binding, and default SSO response binding.
   */
  private static final String ENABLE_PROTOCOL_BINDINGS_IDP_SAML20                       = "enable_protocol_bindings_idp_saml20";
  private static final String DEFAULT_BINDING_IDP_SAML20                                = "default_binding_idp_saml20";
  private static final String DEFAULT_SSO_BINDING_IDP_SAML20                            = "default_sso_binding_idp_saml20";
  /**
   * Signing settings for each binding. req_sign_* keys read 需要簽署 (require signed) and send_sign_*
   * keys read 傳送簽署 (send signed). The _post suffix maps to HTTP POST, _query to HTTP 重導 (redirect)
   * and _soap to SOAP.
   */
  private static final String REQ_SIGN_AUTHNREQ_IDP_SAML20                              = "req_sign_authnreq_idp_saml20";
  private static final String REQ_SIGN_REQ_POST_IDP_SAML20                              = "req_sign_req_post_idp_saml20";
  private static final String REQ_SIGN_REQ_QUERY_IDP_SAML20                             = "req_sign_req_query_idp_saml20";
  private static final String REQ_SIGN_REQ_SOAP_IDP_SAML20                              = "req_sign_req_soap_idp_saml20";
  private static final String REQ_SIGN_RES_POST_IDP_SAML20                              = "req_sign_res_post_idp_saml20";
  private static final String REQ_SIGN_RES_QUERY_IDP_SAML20                             = "req_sign_res_query_idp_saml20";
  private static final String REQ_SIGN_RES_SOAP_IDP_SAML20                              = "req_sign_res_soap_idp_saml20";
  private static final String SEND_SIGN_REQ_POST_IDP_SAML20                             = "send_sign_req_post_idp_saml20";
  private static final String SEND_SIGN_REQ_QUERY_IDP_SAML20                            = "send_sign_req_query_idp_saml20";
  private static final String SEND_SIGN_REQ_SOAP_IDP_SAML20                             = "send_sign_req_soap_idp_saml20";
  private static final String SEND_SIGN_RES_POST_IDP_SAML20                             = "send_sign_res_post_idp_saml20";
  private static final String SEND_SIGN_RES_QUERY_IDP_SAML20                            = "send_sign_res_query_idp_saml20";
  private static final String SEND_SIGN_RES_SOAP_IDP_SAML20                             = "send_sign_res_soap_idp_saml20";
  /**
   * Signing of response and assertion together, for POST and SOAP only.
   */
  private static final String SEND_SIGN_RES_ASSERT_POST_IDP_SAML20                      = "send_sign_res_assert_post_idp_saml20";
  private static final String SEND_SIGN_RES_ASSERT_SOAP_IDP_SAML20                      = "send_sign_res_assert_soap_idp_saml20";

  /**
   * The key text names a data-store configuration, but the label reads IdP SAML 1.x assertion and
   * protocol configuration; it heads the SAML 1.x IdP group.
   */
  private static final String DATA_STORE_CONFIG_IDP_SAML1x                               = "datastore_config_idp_saml1x";
  /**
   * SAML 1.x IdP name identifier settings mirror the SAML 2.0 ones under the prefix "IdP SAML 1.x
   * - ". Unlike the SAML 2.0 group, this group defines no Kerberos keys.
   */
  private static final String ENABLED_NAMEID_FORMATS_IDP_SAML1x                         = "enabled_nameid_formats_idp_saml1x";
  private static final String DEFAULT_ID_FORMAT_IDP_SAML1x                              = "default_id_format_idp_saml1x";
  private static final String GET_X509_FROM_SESSION_IDP_SAML1x                          = "get_x509_from_session_idp_saml1x";
  private static final String GET_EMAIL_FROM_SESSION_IDP_SAML1x                         = "get_email_from_session_idp_saml1x";
  private static final String GET_WINDOWS_FROM_SESSION_IDP_SAML1x                       = "get_windows_from_session_idp_saml1x";
  private static final String GET_UNSPECIFIED_FROM_SESSION_IDP_SAML1x                   = "get_unspecified_from_session_idp_saml1x";
  private static final String GET_CUSTOM_FROM_SESSION_IDP_SAML1x                        = "get_custom_from_session_idp_saml1x";
  private static final String NAME_FORMAT_X509_IDP_SAML1x                               = "name_format_x509_idp_saml1x";
  private static final String NAME_FORMAT_EMAIL_IDP_SAML1x                              = "name_format_email_idp_saml1x";
  private static final String NAME_FORMAT_WINDOWS_IDP_SAML1x                            = "name_format_windows_idp_saml1x";
  private static final String NAME_FORMAT_UNSPECIFIED_IDP_SAML1x                        = "name_format_unspecified_idp_saml1x";
  private static final String NAME_FORMAT_CUSTOM_IDP_SAML1x                             = "name_format_custom_idp_saml1x";
  private static final String CUSTOM_NAME_ID_FORMAT_IDP_SAML1x                          = "custom_name_id_format_idp_saml1x";
  private static final String SEND_SIGNED_ASSERTION_IDP_SAML1x                          = "send_signed_assertion_idp_saml1x";
  /**
   * Separate switches for SAML 1.1 and SAML 1.0 on the identity-provider side.
   */
  private static final String SAML11_ENABLED_IDP                                        = "saml11_enabled_idp";
  private static final String SAML10_ENABLED_IDP                                        = "saml10_enabled_idp";
  /**
   * Attribute query, authentication query and assertion ID responder switches for SAML 1.x.
   */
  private static final String ATTR_QUERY_RESPONDER_ENABLED_IDP_SAML1x                   = "attr_query_responder_enabled_idp_saml1x";
  private static final String AUTHNQUERY_RESPONDER_ENABLED_IDP_SAML1x                   = "authn_query_responder_enabled_idp_saml1x";
  private static final String ASSERTID_RESPONDER_ENABLED_IDP_SAML1x                     = "assertid_responder_enabled_idp_saml1x";
  private static final String DEFAULT_SSO_BINDING_IDP_SAML1x                            = "default_sso_binding_idp_saml1x";
  /**
   * The SAML 1.x signing keys cover SOAP requests and signed response-and-assertion for POST and
   * SOAP.
   */
  private static final String REQ_SIGN_REQ_SOAP_IDP_SAML1x                              = "req_sign_req_soap_idp_saml1x";
  private static final String SEND_SIGN_RES_ASSERT_POST_IDP_SAML1x                      = "send_sign_res_assert_post_idp_saml1x";
  private static final String SEND_SIGN_RES_ASSERT_SOAP_IDP_SAML1x                      = "send_sign_res_assert_soap_idp_saml1x";

  /**
   * WS-Federation 1.1 identity-provider keys: the protocol switch, the SSO token type, and an
   * assertion-generation option whose label names a web browser federated SSO profile.
   */
  private static final String ENABLE_WSFED11_IDP                                        = "enable_ws_fed11_idp";
  private static final String SSO_TOKEN_TYPE_IDP_WSFED11                                = "sso_token_type_idp_wsfed11";
  private static final String WSFED_ASSERT_GENERATE_IDP_WSFED                           = "wsfed_assert_generate_idp_wsfed";

  /**
   * Service-provider general settings start here. provider_id_sp labels the service provider ID,
   * as distinct from provider_id_idp above.
   */
  private static final String ENABLE_SERIVCE_PROVIDER                                   = "enable_service_provider";
  private static final String PROVIDER_ID_SP                                            = "provider_id_sp";
  /**
   * Label reads map assertion to user account; the anonymous user ID follows.
   */
  private static final String SSO_ASSERT_USER_MAP                                       = "sso_assert_user_map";
  private static final String ANONYMOUS_USER_ID                                         = "anonymous_user_id";
  private static final String IGNORE_UNKNOWN_CONDITION                                  = "ignore_unknown_condition";
  private static final String REQUIRE_SIGNED_ASSERTION                                  = "require_signed_assertion";
  /**
   * Default SSO identity provider, then the discovery service switch and its URL.
   */
  private static final String DEFAULT_SSO_IDP                                           = "default_sso_idp";
  private static final String IDP_DISC_SERVICE_ENABLED                                  = "idp_disc_service_enabled";
  private static final String IDP_DISC_SERVICE_URL                                      = "ipd_disc_service_url";
  /**
   * Common domain cookie service and attribute requester switches, plus the default attribute
   * authority.
   */
  private static final String COMMON_DOMAIN_ENABLED                                     = "common_domain_enabled";
  private static final String ATTR_REQUESTER_ENABLED                                    = "attr_requester_enabled";
  private static final String DEFAULT_ATTR_AUTHORITY                                    = "default_attr_authority";
  /**
   * Mapping labels: a DN pattern for the attribute responder, and the SSO authentication mechanism
   * for the identity provider.
   */
  private static final String DN_IDP_MAPPING                                            = "dn_idp_mapping";
  private static final String AUTHMECH_IDP_MAPPING                                      = "authmech_idp_mapping";

  /**
   * SP SAML 2.0 user mapping: mapping by federation identity, automatic account linking, mapping
   * by attribute query (with the query itself), and mapping by NameID.
   */
  private static final String MAP_USER_FED_IDENTITY_SP_SAML20                           = "map_user_fed_identity_sp_saml20";
  private static final String AUTO_ACC_LINK_ENABLE_SP_SAML20                            = "auto_acc_link_enable_sp_saml20";
  private static final String USR_MAP_ATTRIBUTE_SP_SAML20                               = "usr_map_attribute_sp_saml20";
  private static final String ATTR_MAP_QUERY_SP_SAML20                                  = "attr_map_query_sp_saml20";
  private static final String USR_MAP_NAMEID_SP_SAML20                                  = "usr_map_nameid_sp_saml20";
  /**
   * Unlike the SAML 1.x groups, the SP SAML 2.0 name-format keys include Kerberos.
   */
  private static final String ENABLED_NAMEID_FORMATS_SP_SAML20                          = "enabled_nameid_formats_sp_saml20";
  private static final String NAME_FORMAT_X509_SP_SAML20                                = "name_format_x509_sp_saml20";
  private static final String NAME_FORMAT_EMAIL_SP_SAML20                               = "name_format_email_sp_saml20";
  private static final String NAME_FORMAT_WINDOWS_SP_SAML20                             = "name_format_windows_sp_saml20";
  private static final String NAME_FORMAT_KERBEROS_SP_SAML20                            = "name_format_kerberos_sp_saml20";
  private static final String NAME_FORMAT_UNSPECIFIED_SP_SAML20                         = "name_format_unspecified_sp_saml20";
  private static final String NAME_FORMAT_CUSTOM_SP_SAML20                              = "name_format_custom_sp_saml20";
  private static final String CUSTOM_NAME_ID_FORMAT_SP_SAML20                           = "custom_name_id_format_sp_saml20";
  /**
   * Label reads raise an error when user mapping fails; the ignore-unknown-condition and
   * require-signed-assertion labels follow.
   */
  private static final String ATTR_BASED_AUTHN_FAILURE_SP_SAML20                        = "attr_based_authn_failure_sp_saml20";
  private static final String IGNORE_UNKNOWN_CONDITION_SP_SAML20                        = "ignore_unknown_condition_sp_saml20";
  private static final String REQUIRE_SIGNED_ASSERTION_SP_SAML20                        = "require_signed_assertion_sp_saml20";

  /**
   * SP protocol switch for SAML 2.0, followed by the NameID management registration and
   * termination switches.
   */
  private static final String SAML20_ENABLED_SP                                         = "saml20_enabled_sp";
  private static final String REGISTER_NAMEID_ENABLED_SP_SAML20                         = "register_nameid_enabled_sp_saml20";
  private static final String FED_TERM_NAMEID_ENABLED_SP_SAML20                         = "fed_term_protocol_enabled_sp_saml20";
  /**
   * Encryption switches for NameIDs and attributes sent by the service provider.
   */
  private static final String SEND_ENCRYPT_NAMEID_SP_SAML20                             = "send_encrypt_nameid_sp_saml20";
  private static final String SEND_ENCRYPT_ATTR_SP_SAML20                               = "send_encrypt_attr_sp_saml20";
  /**
   * Allow federation creation, then the consent URL and the forced-consent switch.
   */
  private static final String ALLOW_FED_CREATE_SP_SAML20                                = "allow_fed_create_sp_saml20";
  private static final String FORCE_CONSENT_URL_SP_SAML20                               = "force_consent_url_sp_saml20";
  private static final String FORCE_CONSENT_SP_SAML20                                   = "force_consent_sp_saml20";
  /**
   * SP binding settings: enable protocol bindings, default binding, and separate default SSO
   * request and response bindings.
   */
  private static final String ENABLE_PROTOCOL_BINDINGS_SP_SAML20                        = "enable_protocol_bindings_sp_saml20";
  private static final String DEFAULT_BINDING_SP_SAML20                                 = "default_binding_sp_saml20";
  private static final String DEFAULT_SSO_REQ_BINDING_SP_SAML20                         = "default_sso_req_binding_sp_saml20";
  private static final String DEFAULT_SSO_RESP_BINDING_SP_SAML20                        = "default_sso_resp_binding_sp_saml20";
  /**
   * Default NameID format in authentication requests, and the requested authentication context
   * mechanism and comparison.
   */
  private static final String DEFAULT_AUTH_REQ_NAMEID_FORMAT_SP_SAML20                  = "default_auth_req_nameid_format_sp_saml20";
  private static final String REQUEST_AUTH_MECH_SP_SAML20                               = "request_auth_mech_sp_saml20";
  private static final String REQUEST_AUTH_COMP_SP_SAML20                               = "request_auth_comp_sp_saml20";
  /**
   * Send-side signing for authentication requests and for requests and responses on each binding;
   * _query maps to HTTP redirect text.
   */
  private static final String SEND_SIGN_AUTH_REQ_SP_SAML20                              = "send_sign_auth_req_sp_saml20";
  private static final String SEND_SIGN_REQ_POST_SP_SAML20                              = "send_sign_req_post_sp_saml20";
  private static final String SEND_SIGN_REQ_QUERY_SP_SAML20                             = "send_sign_req_query_sp_saml20";
  private static final String SEND_SIGN_REQ_SOAP_SP_SAML20                              = "send_sign_req_soap_sp_saml20";
  private static final String SEND_SIGN_RESP_POST_SP_SAML20                             = "send_sign_resp_post_sp_saml20";
  private static final String SEND_SIGN_RESP_QUERY_SAML20                               = "send_sign_resp_query_saml20";
  private static final String SEND_SIGN_RESP_SOAP_SP_SAML20                              = "send_sign_resp_soap_sp_saml20";
  /**
   * Require-side signing for requests and responses on each binding, ending with
   * response-and-assertion for POST and SOAP.
   */
  private static final String REQ_SIGN_REQ_POST_SP_SAML20                               = "req_sign_req_post_sp_saml20";
  private static final String REQ_SIGN_REQ_QUERY_SP_SAML20                              = "req_sign_req_query_sp_saml20";
  private static final String REQ_SIGN_REQ_SOAP_SP_SAML20                               = "req_sign_req_soap_sp_saml20";
  private static final String REQ_SIGN_RES_POST_SP_SAML20                               = "req_sign_res_post_sp_saml20";
  private static final String REQ_SIGN_RES_QUERY_SP_SAML20                              = "req_sign_res_query_sp_saml20";
  private static final String REQ_SIGN_RES_SOAP_SP_SAML20                               = "req_sign_res_soap_sp_saml20";
  private static final String REQ_SIGN_RES_ASSERT_POST_SP_SAML20                        = "req_sign_res_assert_post_sp_saml20";
  private static final String REQ_SIGN_RESP_ASSERT_SOAP_SP_SAML20                       = "req_sign_resp_assert_soap_sp_saml20";


  /**
   * SP SAML 1.x user mapping and name formats. This group has no federation-identity mapping,
   * account-linking or Kerberos keys.
   */
  private static final String USR_MAP_ATTRIBUTE_SP_SAML1x                               = "usr_map_attribute_sp_saml1x";
  private static final String ATTR_MAP_QUERY_SP_SAML1x                                  = "attr_map_query_sp_saml1x";
  private static final String USR_MAP_NAMEID_SP_SAML1x                                  = "usr_map_nameid_sp_saml1x";
  private static final String ENABLED_NAMEID_FORMATS_SP_SAML1x                          = "enabled_nameid_formats_sp_saml1x";
  private static final String NAME_FORMAT_X509_SP_SAML1x                                = "name_format_x509_sp_saml1x";
  private static final String NAME_FORMAT_EMAIL_SP_SAML1x                               = "name_format_email_sp_saml1x";
  private static final String NAME_FORMAT_WINDOWS_SP_SAML1x                             = "name_format_windows_sp_saml1x";
  private static final String NAME_FORMAT_UNSPECIFIED_SP_SAML1x                         = "name_format_unspecified_sp_saml1x";
  private static final String NAME_FORMAT_CUSTOM_SP_SAML1x                              = "name_format_custom_sp_saml1x";
  private static final String CUSTOM_NAME_ID_FORMAT_SP_SAML1x                           = "custom_name_id_format_sp_saml1x";
  private static final String ATTR_BASED_AUTHN_FAILURE_SP_SAML1x                        = "attr_based_authn_failure_sp_saml1x";
  private static final String IGNORE_UNKNOWN_CONDITION_SP_SAML1x                        = "ignore_unknown_condition_sp_saml1x";
  private static final String REQUIRE_SIGNED_ASSERTION_SP_SAML1x                        = "require_signed_assertion_sp_saml1x";

  /**
   * Separate SP switches for SAML 1.0 and 1.1.
   */
  private static final String SAML10_ENABLED_SP                                         = "saml10_enabled_sp";
  private static final String SAML11_ENABLED_SP                                         = "saml11_enabled_sp";
  /**
   * SAML 1.x SP bindings and signing: enable bindings, send signed SOAP requests, and require
   * signed response and assertion over POST.
   */
  private static final String ENABLE_PROTOCOL_BINDINGS_SP_SAML1x                        = "enable_protocol_bindings_sp_saml1x";
  private static final String SEND_SIGN_REQ_SOAP_SP_SAML1x                              = "send_sign_req_soap_sp_saml1x";
  private static final String REQ_SIGN_RES_ASSERT_POST_SP_SAML1x                        = "req_sign_res_assert_post_sp_saml1x";

  /**
   * Service-provider WS-Federation 1.1 switch.
   */
  private static final String ENABLE_WS_FED11_SP                                        = "enable_ws_fed11_sp";

  /**
   * Unprefixed labels for the same settings, with no role or protocol-version text. Here the
   * Windows session and attribute-mapping labels read Windows 網域限定名稱 (domain qualified name),
   * where the prefixed ones read Windows 名稱.
   */
  private static final String ENABLED_NAMEID_FORMATS                                    = "enabled_nameid_formats";
  private static final String DEFAULT_ID_FORMAT                                         = "default_id_format";
  private static final String GET_X509_FROM_SESSION                                     = "get_x509_from_session";
  private static final String GET_EMAIL_FROM_SESSION                                    = "get_email_from_session";
  private static final String GET_WINDOWS_FROM_SESSION                                  = "get_windows_from_session";
  private static final String GET_KERBEROS_FROM_SESSION                                 = "get_kerberos_from_session";
  private static final String GET_UNSPECIFIED_FROM_SESSION                              = "get_unspecified_from_session";
  private static final String GET_CUSTOM_FROM_SESSION                                   = "get_custom_from_session";
  private static final String NAME_FORMAT_X509                                          = "name_format_x509";
  private static final String NAME_FORMAT_EMAIL                                         = "name_format_email";
  private static final String NAME_FORMAT_WINDOWS                                       = "name_format_windows";
  private static final String NAME_FORMAT_KERBEROS                                      = "name_format_kerberos";
  private static final String NAME_FORMAT_UNSPECIFIED                                   = "name_format_unspecified";
  private static final String NAME_FORMAT_CUSTOM                                        = "name_format_custom";
  private static final String CUSTOM_NAME_ID_FORMAT                                     = "custom_name_id_format";
  private static final String FORCE_CONSENT_URL                                         = "force_consent_url";
  private static final String FORCE_CONSENT                                             = "force_consent";
  private static final String SEND_ENCRYPTED_ASSERTION                                  = "send_encrypted_assertion";
  private static final String SEND_ENCRYPTED_ATTRIBUTE                                  = "send_encrypted_attribute";
  private static final String SEND_ENCRYPTED_NAMEID                                     = "send_encrypted_nameid";
  private static final String SEND_SIGNED_ASSERTION                                     = "send_signed_assertion";
  /**
   * Unprefixed protocol switches and responder settings, matching the IdP SAML 2.0 group without
   * its prefix.
   */
  private static final String SAML20_ENABLED                                            = "saml20_enabled";
  private static final String REGISTER_NAMEID_ENABLED                                   = "register_nameid_enabled";
  private static final String FED_TERM_NAMEID_ENABLED                                   = "fed_term_protocol_enabled";
  private static final String ATTR_QUERY_RESPONDER_ENABLED                              = "attr_query_responder_enabled";
  private static final String USER_IF_FOR_RESPONSE                                      = "user_if_for_response";
  private static final String AUTHNQUERY_RESPONDER_ENABLED                              = "authn_query_responder_enabled";
  private static final String ASSERTID_RESPONDER_ENABLED                                = "assertid_responder_enabled";
  private static final String ENABLE_PROTOCOL_BINDINGS                                  = "enable_protocol_bindings";
  private static final String DEFAULT_BINDING                                           = "default_binding";
  private static final String DEFAULT_SSO_BINDING                                       = "default_sso_binding";
  /**
   * Unprefixed signing labels, with the same require/send and POST/redirect/SOAP wording as the
   * prefixed groups.
   */
  private static final String REQ_SIGN_AUTHNREQ                                         = "req_sign_authnreq";
  private static final String REQ_SIGN_REQ_POST                                         = "req_sign_req_post";
  private static final String REQ_SIGN_REQ_QUERY                                        = "req_sign_req_query";
  private static final String REQ_SIGN_REQ_SOAP                                         = "req_sign_req_soap";
  private static final String REQ_SIGN_RES_POST                                         = "req_sign_res_post";
  private static final String REQ_SIGN_RES_QUERY                                        = "req_sign_res_query";
  private static final String REQ_SIGN_RES_SOAP                                         = "req_sign_res_soap";
  private static final String SEND_SIGN_REQ_POST                                        = "send_sign_req_post";
  private static final String SEND_SIGN_REQ_QUERY                                       = "send_sign_req_query";
  private static final String SEND_SIGN_REQ_SOAP                                        = "send_sign_req_soap";
  private static final String SEND_SIGN_RES_POST                                        = "send_sign_res_post";
  private static final String SEND_SIGN_RES_QUERY                                       = "send_sign_res_query";
  private static final String SEND_SIGN_RES_SOAP                                        = "send_sign_res_soap";
  private static final String SEND_SIGN_RES_ASSERT_POST                                 = "send_sign_res_assert_post";
  private static final String SEND_SIGN_RES_ASSERT_SOAP                                 = "send_sign_res_assert_soap";
  private static final String SAML11_ENABLED                                            = "saml11_enabled";
  private static final String SAML10_ENABLED                                            = "saml10_enabled";

  /**
   * Unprefixed WS-Federation labels. The assertion-generation label names a web browser federated
   * sign-on profile.
   */
  private static final String ENABLE_WSFED11                                            = "enable_ws_fed11";
  private static final String SSO_TOKEN_TYPE                                            = "sso_token_type";
  private static final String WSFED_ASSERT_GENERATE                                     = "wsfed_assert_generate";

  /**
   * Unprefixed service-provider labels for user mapping, encryption, federation creation, SSO
   * bindings and authentication context.
   */
  private static final String MAP_USER_FED_IDENTITY                                     = "map_user_fed_identity";
  private static final String AUTO_ACC_LINK_ENABLE                                      = "auto_acc_link_enable";
  private static final String USR_MAP_ATTRIBUTE                                         = "usr_map_attribute";
  private static final String ATTR_MAP_QUERY                                            = "attr_map_query";
  private static final String USR_MAP_NAMEID                                            = "usr_map_nameid";
  private static final String ATTR_BASED_AUTHN_FAILURE                                  = "attr_based_authn_failure";
  private static final String SEND_ENCRYPT_NAMEID                                       = "send_encrypt_nameid";
  private static final String SEND_ENCRYPT_ATTR                                         = "send_encrypt_attr";
  private static final String ALLOW_FED_CREATE                                          = "allow_fed_create";
  private static final String DEFAULT_SSO_REQ_BINDING                                   = "default_sso_req_binding";
  private static final String DEFAULT_SSO_RESP_BINDING                                  = "default_sso_resp_binding";
  private static final String DEFAULT_AUTH_REQ_NAMEID_FORMAT                            = "default_auth_req_nameid_format";
  private static final String REQUEST_AUTH_MECH                                         = "request_auth_mech";
  private static final String REQUEST_AUTH_COMP                                         = "request_auth_comp";
  private static final String SEND_SIGN_AUTH_REQ                                        = "send_sign_auth_req";
  private static final String SEND_SIGN_RESP_POST                                       = "send_sign_resp_post";
  private static final String SEND_SIGN_RESP_QUERY                                      = "send_sign_resp_query";
  private static final String SEND_SIGN_RESP_SOAP                                      = "send_sign_resp_soap";
  private static final String REQ_SIGN_RES_ASSERT_POST                                  = "req_sign_res_assert_post";
  private static final String REQ_SIGN_RESP_ASSERT_SOAP                                 = "req_sign_resp_assert_soap";


  /**
   * Server summary labels: host, port, SOAP port and role. The host and port texts are the same as
   * those for svr_host_name and svr_port, so two keys give the same words.
   */
  private static final String FSS_SERVER_HOST                                           = "fed_server_host";
  private static final String FSS_SERVER_PORT                                           = "fed_server_port";
  private static final String FSS_SERVER_SOAPPORT                                       = "fed_server_soapport";
  private static final String FSS_SERVER_ROLE                                           = "fed_server_role";
  /**
   * User data store and federation data store with their ports.
   */
  private static final String USR_DATA_STORE                                            = "usr_data_store";
  private static final String USR_DATA_STORE_PORT                                       = "usr_data_store_port";
  private static final String FED_DATA_STORE                                            = "fed_data_store";
  private static final String FED_DATA_STORE_PORT                                       = "fed_data_store_port";

  /**
   * Identity labels: server ID, SP URI and IdP URI.
   */
  private static final String OIF_TARGET_ID                                             = "oif_server_id";
  private static final String SP_TARGET_URI                                             = "sp_provider_uri";
  private static final String IDP_TARGET_URI                                            = "idp_provider_uri";

  /**
   * Target property labels for version, version category and domain home; their keys end in
   * _iprop.
   */
  private static final String VERSION_PROP                                              = "version_iprop";
  private static final String VERSION_CAT_PROP                                          = "version_cat_iprop";
  private static final String DOMAIN_HOME_PROP                                          = "DomainHome_iprop";
  /**
   * Application name, server name, and JMX service URL.
   */
  private static final String FED_SERVER_APP_NAME                                       = "appName";
  private static final String FED_SERVER_NAME                                           = "serverNameLabel";
  private static final String FED_SERVER_JMX_SERIVE_URL                                 = "oracle_federation_serviceURL";
  /**
   * Credential field labels come in _LABEL/_NAME pairs mapped to the same text for user name,
   * password and home directory. The credential-set label and the farm name label have no _NAME
   * partner.
   */
  private static final String CREDENTIAL_LABEL                                          = "CREDENTIAL_LABEL";
  private static final String USERNAME_LABEL                                            = "USERNAME_LABEL";
  private static final String USERNAME_NAME                                             = "USERNAME_NAME";
  private static final String PASSWORD_LABEL                                            = "PASSWORD_LABEL";
  private static final String PASSWORD_NAME                                             = "PASSWORD_NAME";
  private static final String WEBLOGIC_HOME_LABEL                                       = "WEBLOGIC_HOME_LABEL";
  private static final String WEBLOGIC_HOME_NAME                                        = "WEBLOGIC_HOME_NAME";
  /**
   * Farm name label, 執行處理區名稱.
   */
  private static final String FARMNAME_LABEL                                            = "FARMNAME_LABEL";

  // target summary
  private static final String RESPONSE_STATUS_ALERTMESSAGE                              = "Response_Status_alertmessage";
  /**
   * The status alert and clear texts take no slots. The alert reads server is down and the clear
   * reads server is up; both end in an ASCII period.
   */
  private static final String RESPONSE_STATUS_CLEARMESSAGE                              = "Response_Status_clearmessage";

  //Total Received Authentication Requests
  private static final String RECEIVEDAUTHNREQUEST_TOTAL_CONDMSG                        = "ReceivedAuthnRequest_Total_CondMsg";
  /**
   * Alert condition messages come in pairs. The _CondMsg key holds alert text with one {0} slot
   * for the value, and the _clear key holds the same text with 已清除 - (cleared -) in front. For
   * example, 42 fills the alert as 身分識別提供者收到的認證要求為 42 and the clear as 已清除 - 身分識別提供者收到的認證要求為 42.
   */
  private static final String RECEIVEDAUTHNREQUEST_TOTAL_CONDMSG_CLEAR                  = "ReceivedAuthnRequest_Total_CondMsg_clear";

  //Signed Authentication Requests
  private static final String RECEIVEDAUTHNREQUEST_SIGNED_CONDMSG                       = "ReceivedAuthnRequest_Signed_CondMsg";
  /**
   * Signed authentication requests received, as an alert/clear pair with one {0} slot.
   */
  private static final String RECEIVEDAUTHNREQUEST_SIGNED_CONDMSG_CLEAR                 = "ReceivedAuthnRequest_Signed_CondMsg_clear";

  //Authentication Requests That Allow Federation Creation
  private static final String RECEIVEDAUTHNREQUEST_ALLOWFEDCRET_CONDMSG                 = "ReceivedAuthnRequest_AllowFedCret_CondMsg";
  /**
   * Label reads requests that allow the identity provider to create federations; the value goes in
   * {0}.
   */
  private static final String RECEIVEDAUTHNREQUEST_ALLOWFEDCRET_CONDMSG_CLEAR           = "ReceivedAuthnRequest_AllowFedCret_CondMsg_clear";

  //Number of Authn Requests Received per Second
  private static final String RECEIVEDAUTHNREQUEST_PERSEC_CONDMSG                       = "ReceivedAuthnRequest_PerSec_CondMsg";
  /**
   * If the argument is a Number, MessageFormat formats it with the locale's number format, so
   * 1234.5 shows as 1,234.5 and a fractional rate keeps at most three decimal places. A String
   * argument passes through as given.
   */
  private static final String RECEIVEDAUTHNREQUEST_PERSEC_CONDMSG_CLEAR                 = "ReceivedAuthnRequest_PerSec_CondMsg_clear";

  //Total Received Authentication Responses
  private static final String RECEIVEDAUTHNRESPONSE_TOTAL_CONDMSG                      = "ReceivedAuthnResponse_Total_CondMsg";
  /**
   * Total authentication responses received by the service provider, as an alert/clear pair.
   */
  private static final String RECEIVEDAUTHNRESPONSE_TOTAL_CONDMSG_CLEAR                = "ReceivedAuthnResponse_Total_CondMsg_clear";

  //Successful Authentication Responses
  private static final String RECEIVEDAUTHNRESPONSE_SUC_CONDMSG                         = "ReceivedAuthnResponse_Suc_CondMsg";
  /**
   * Successful authentication responses received by the service provider.
   */
  private static final String RECEIVEDAUTHNRESPONSE_SUC_CONDMSG_CLEAR                   = "ReceivedAuthnResponse_Suc_CondMsg_clear";

  //Unsuccessful Authentication Responses
  private static final String RECEIVEDAUTHNRESPONSE_FAILED_CONDMSG                      = "ReceivedAuthnResponse_Failed_CondMsg";
  /**
   * Failed authentication responses received by the service provider.
   */
  private static final String RECEIVEDAUTHNRESPONSE_FAILED_CONDMSG_CLEAR                = "ReceivedAuthnResponse_Failed_CondMsg_clear";

  //Total Signed Authentication Responses
  private static final String RECEIVEDAUTHNRESPONSE_SIGNED_CONDMSG                      = "ReceivedAuthnResponse_Signed_CondMsg";
  /**
   * Signed authentication responses received by the service provider.
   */
  private static final String RECEIVEDAUTHNRESPONSE_SIGNED_CONDMSG_CLEAR                = "ReceivedAuthnResponse_Signed_CondMsg_clear";

  //Total SAML Authentication Requests Sent
  private static final String SENTAUTHNREQUEST_TOTAL_CONDMSG                            = "SentAuthnRequest_Total_CondMsg";
  /**
   * Authentication requests sent by the service provider; the signed, allow-federation-creation
   * and per-second pairs follow.
   */
  private static final String SENTAUTHNREQUEST_TOTAL_CONDMSG_CLEAR                      = "SentAuthnRequest_Total_CondMsg_clear";

  //Total Signed Authentication Requests Sent
  private static final String SENTAUTHNREQUEST_SIGNED_CONDMSG                           = "SentAuthnRequest_Signed_CondMsg";
  private static final String SENTAUTHNREQUEST_SIGNED_CONDMSG_CLEAR                     = "SentAuthnRequest_Signed_CondMsg_clear";

  //Total Authentication Requests Sent with Allow Federation Creation
  private static final String SENTAUTHNREQUEST_ALLOWFEDCREATE_CONDMSG                   = "SentAuthnRequest_AllowFedCret_CondMsg";
  /**
   * Label reads requests sent by the service provider that allow federation creation.
   */
  private static final String SENTAUTHNREQUEST_ALLOWFEDCREATE_CONDMSG_CLEAR             = "SentAuthnRequest_AllowFedCret_CondMsg_clear";

  //Number of Authentication Requests Sent per Second
  private static final String SENTAUTHNREQUEST_PERSEC_CONDMSG                           = "SentAuthnRequest_PerSec_CondMsg";
  /**
   * Per-second rate of authentication requests sent by the service provider.
   */
  private static final String SENTAUTHNREQUEST_PERSEC_CONDMSG_CLEAR                     = "SentAuthnRequest_PerSec_CondMsg_clear";

  //Total Sent Authentication Responses
  private static final String SENTAUTHNRESPONSE_TOTAL_CONDMSG                           = "SentAuthnResponse_Total_CondMsg";
  /**
   * Total authentication responses sent by the identity provider; the successful, failed and
   * signed pairs follow.
   */
  private static final String SENTAUTHNRESPONSE_TOTAL_CONDMSG_CLEAR                     = "SentAuthnResponse_Total_CondMsg_clear";

  //Successful Authentication Responses Sent
  private static final String SENTAUTHNRESPONSE_SUC_CONDMSG                             = "SentAuthnResponse_Suc_CondMsg";
  private static final String SENTAUTHNRESPONSE_SUC_CONDMSG_CLEAR                       = "SentAuthnResponse_Suc_CondMsg_clear";

  //Failed Authentication Responses Sent
  private static final String SENTAUTHNRESPONSE_FAILED_CONDMSG                          = "SentAuthnResponse_Failed_CondMsg";
  private static final String SENTAUTHNRESPONSE_FAILED_CONDMSG_CLEAR                    = "SentAuthnResponse_Failed_CondMsg_clear";

  //Total Signed Authentication Responses Sent
  private static final String SENTAUTHNRESPONSE_SIGNED_CONDMSG                          = "SentAuthnResponse_Signed_CondMsg";
  private static final String SENTAUTHNRESPONSE_SIGNED_CONDMSG_CLEAR                    = "SentAuthnResponse_Signed_CondMsg_clear";
  
  //Total Sent Federation Termination Requests
  private static final String IDPSENTFEDTERMREQUEST_TOTAL_CONDMSG                      = "IdPSentFedTermRequest_Total_CondMsg";
  /**
   * Termination requests sent by the identity provider, total and signed.
   */
  private static final String IDPSENTFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR                = "IdPSentFedTermRequest_Total_CondMsg_clear";

  //Total Signed Federation Termination Requests Sent
  private static final String IDPSENTFEDTERMREQUEST_SIGNED_CONDMSG                     = "IdPSentFedTermRequest_Signed_CondMsg";
  private static final String IDPSENTFEDTERMREQUEST_SIGNED_CONDMSG_CLEAR               = "IdPSentFedTermRequest_Signed_CondMsg_clear";
  
  //Total Sent Federation Termination Responses
  private static final String IDPSENTFEDTERMRESPONSE_TOTAL_CONDMSG                     = "IdPSentFedTermResponse_Total_CondMsg";
  /**
   * Termination responses sent by the identity provider: total, then successful, failed and signed
   * pairs.
   */
  private static final String IDPSENTFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR               = "IdPSentFedTermResponse_Total_CondMsg_clear";
  
  //Total Successful Federation Termnation Responses Sent
  private static final String IDPSENTFEDTERMRESPONSE_SUC_CONDMSG                        = "IdPSentFedTermResponse_Suc_CondMsg";
  private static final String IDPSENTFEDTERMRESPONSE_SUC_CONDMSG_CLEAR                  = "IdPSentFedTermResponse_Suc_CondMsg_clear";
  
  //Total Failed Federation Termnation Responses Sent
  private static final String IDPSENTFEDTERMRESPONSE_FAILED_CONDMSG                     = "IdPSentFedTermResponse_Failed_CondMsg";
  private static final String IDPSENTFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR               = "IdPSentFedTermResponse_Failed_CondMsg_clear";
 
  //Total SignedFederation Termination Responses Sent
  private static final String IDPSENTFEDTERMRESPONSE_SIGNED_CONDMSG                     = "IdPSentFedTermResponse_Signed_CondMsg";
  private static final String IDPSENTFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR               = "IdPSentFedTermResponse_Signed_CondMsg_clear";

  //Total Received Federation Termination Requests
  private static final String IDPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG                   = "IdPReceivedFedTermRequest_Total_CondMsg";
  /**
   * Termination requests received by the identity provider. The pair after it has text reading
   * successful signed requests received.
   */
  private static final String IDPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR             = "IdPReceivedFedTermRequest_Total_CondMsg_clear";

  //Total Signed Federation Termination Requests Received
  private static final String IDPRECEIVEDFEDTERMREQUEST_SUC_CONDMSG                     = "IdPReceivedFedTermRequest_Suc_CondMsg";
  private static final String IDPRECEIVEDFEDTERMREQUEST_SUC_CONDMSG_CLEAR               = "IdPReceivedFedTermRequest_Suc_CondMsg_clear";
  
  //Total Received Federation Termination Responses
  private static final String IDPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG                     = "IdPReceivedFedTermResponse_Total_CondMsg";
  /**
   * Termination responses received by the identity provider: total, then successful, failed and
   * signed pairs.
   */
  private static final String IDPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR               = "IdPReceivedFedTermResponse_Total_CondMsg_clear";
  
  //Successful Federation Termination Responses Received
  private static final String IDPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG                    = "IdPReceivedFedTermResponse_Suc_CondMsg";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG_CLEAR              = "IdPReceivedFedTermResponse_Suc_CondMsg_clear";
  
  //Failed Federation Termination Responses Received
  private static final String IDPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG                 = "IdPReceivedFedTermResponse_Failed_CondMsg";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR           = "IdPReceivedFedTermResponse_Failed_CondMsg_clear";
 
  //Signed Federation Termination Responses Received
  private static final String IDPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG                 = "IdPReceivedFedTermResponse_Signed_CondMsg";
  private static final String IDPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR           = "IdPReceivedFedTermResponse_Signed_CondMsg_clear";
  
  //Total Sent Name Identifier Registration Requests
  private static final String IDPSENTRNIREQUEST_TOTAL_CONDMSG                          = "IdPSentRNIRequest_Total_CondMsg";
  /**
   * Identity-provider sent registration requests have only a total alert pair here, while the SP
   * counterpart further down also has a signed pair.
   */
  private static final String IDPSENTRNIREQUEST_TOTAL_CONDMSG_CLEAR                    = "IdPSentRNIRequest_Total_CondMsg_clear";
  
  //Total Sent Name Identifier Registration Responses
  private static final String IDPSENTRNIRESPONSE_TOTAL_CONDMSG                         = "IdPSentRNIResponse_Total_CondMsg";
  /**
   * Registration responses sent by the identity provider: total, then successful, failed and
   * signed pairs.
   */
  private static final String IDPSENTRNIRESPONSE_TOTAL_CONDMSG_CLEAR                   = "IdPSentRNIResponse_Total_CondMsg_clear";
  
  //Total Successful Name Identifier Registration Responses Sent
  private static final String IDPSENTRNIRESPONSE_SUC_CONDMSG                            = "IdPSentRNIResponse_Suc_CondMsg";
  private static final String IDPSENTRNIRESPONSE_SUC_CONDMSG_CLEAR                      = "IdPSentRNIResponse_Suc_CondMsg_clear";
  
  //Total Failed Name Identifier Registration Responses Sent
  private static final String IDPSENTRNIRESPONSE_FAILED_CONDMSG                         = "IdPSentRNIResponse_Failed_CondMsg";
  private static final String IDPSENTRNIRESPONSE_FAILED_CONDMSG_CLEAR                   = "IdPSentRNIResponse_Failed_CondMsg_clear";
 
  //Total SignedName Identifier Registration Responses Sent
  private static final String IDPSENTRNIRESPONSE_SIGNED_CONDMSG                         = "IdPSentRNIResponse_Signed_CondMsg";
  private static final String IDPSENTRNIRESPONSE_SIGNED_CONDMSG_CLEAR                   = "IdPSentRNIResponse_Signed_CondMsg_clear";
  
  //Total Received Name Identifier Registration Requests
  private static final String IDPRECEIVEDRNIREQUEST_TOTAL_CONDMSG                       = "IdPReceivedRNIRequest_Total_CondMsg";
  /**
   * Registration requests received by the identity provider, total and signed.
   */
  private static final String IDPRECEIVEDRNIREQUEST_TOTAL_CONDMSG_CLEAR                 = "IdPReceivedRNIRequest_Total_CondMsg_clear";

  //Total Signed Name Identifier Registration Requests Received
  private static final String IDPRECEIVEDRNIREQUEST_SIGNED_CONDMSG                      = "IdPReceivedRNIRequest_Signed_CondMsg";
  private static final String IDPRECEIVEDRNIREQUEST_SIGNED_CONDMSG_CLEAR                = "IdPReceivedRNIRequest_Signed_CondMsg_clear";
  
  //Total Received Name Identifier Registration Responses
  private static final String IDPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG                      = "IdPReceivedRNIResponse_Total_CondMsg";
  /**
   * Registration responses received by the identity provider: total, then successful, failed and
   * signed pairs.
   */
  private static final String IDPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG_CLEAR                = "IdPReceivedRNIResponse_Total_CondMsg_clear";
  
  //Successful Name Identifier Registration Responses Received
  private static final String IDPRECEIVEDRNIRESPONSE_SUC_CONDMSG                        = "IdPReceivedRNIResponse_Suc_CondMsg";
  private static final String IDPRECEIVEDRNIRESPONSE_SUC_CONDMSG_CLEAR                  = "IdPReceivedRNIResponse_Suc_CondMsg_clear";
  
  //Failed Name Identifier Registration Responses Received
  private static final String IDPRECEIVEDRNIRESPONSE_FAILED_CONDMSG                     = "IdPReceivedRNIResponse_Failed_CondMsg";
  private static final String IDPRECEIVEDRNIRESPONSE_FAILED_CONDMSG_CLEAR               = "IdPReceivedRNIResponse_Failed_CondMsg_clear";
 
  //Signed Name Identifier Registration Responses Received
  private static final String IDPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG                     = "IdPReceivedRNIResponse_Signed_CondMsg";
  private static final String IDPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG_CLEAR               = "IdPReceivedRNIResponse_Signed_CondMsg_clear";
  
  //Total Sent Federation Termination Requests
  private static final String SPSENTFEDTERMREQUEST_TOTAL_CONDMSG                        = "SPSentFedTermRequest_Total_CondMsg";
  /**
   * The service-provider termination and registration alert pairs follow the same total, signed,
   * successful and failed layout as the identity-provider ones above.
   */
  private static final String SPSENTFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR                  = "SPSentFedTermRequest_Total_CondMsg_clear";
  
  //Total Signed Federation Termination Requests Sent
  private static final String SPSENTFEDTERMREQUEST_SIGNED_CONDMSG                       = "SPSentFedTermRequest_Signed_CondMsg";
  private static final String SPSENTFEDTERMREQUEST_SIGNED_CONDMSG_CLEAR                 = "SPSentFedTermRequest_Signed_CondMsg_clear";

  //Total Sent Federation Termination Responses
  private static final String SPSENTFEDTERMRESPONSE_TOTAL_CONDMSG                        = "SPSentFedTermResponse_Total_CondMsg";
  /**
   * Termination responses sent by the service provider: total, then successful, failed and signed
   * pairs.
   */
  private static final String SPSENTFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR                  = "SPSentFedTermResponse_Total_CondMsg_clear";
  
  //Total Successful Federation Termnation Responses Sent
  private static final String SPSENTFEDTERMRESPONSE_SUC_CONDMSG                         = "SPSentFedTermResponse_Suc_CondMsg";
  private static final String SPSENTFEDTERMRESPONSE_SUC_CONDMSG_CLEAR                   = "SPSentFedTermResponse_Suc_CondMsg_clear";
  
  //Total Failed Federation Termnation Responses Sent
  private static final String SPSENTFEDTERMRESPONSE_FAILED_CONDMSG                      = "SPSentFedTermResponse_Failed_CondMsg";
  private static final String SPSENTFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR                = "SPSentFedTermResponse_Failed_CondMsg_clear";
 
  //Total SignedFederation Termination Responses Sent
  private static final String SPSENTFEDTERMRESPONSE_SIGNED_CONDMSG                      = "SPSentFedTermResponse_Signed_CondMsg";
  private static final String SPSENTFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR                = "SPSentFedTermResponse_Signed_CondMsg_clear";

  //Total Received Federation Termination Requests
  private static final String SPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG                    = "SPReceivedFedTermRequest_Total_CondMsg";
  /**
   * Termination requests received by the service provider, total and signed.
   */
  private static final String SPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR              = "SPReceivedFedTermRequest_Total_CondMsg_clear";
  
  //Signed Federation Termination Requests Received
  private static final String SPRECEIVEDFEDTERMREQUEST_SIGNED_CONDMSG                   = "SPReceivedFedTermRequest_Signed_CondMsg";
  private static final String SPRECEIVEDFEDTERMREQUEST_SIGNED_CONDMSG_CLEAR             = "SPReceivedFedTermRequest_Signed_CondMsg_clear";

  //Total Received Federation Termination Responses
  private static final String SPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG                   = "SPReceivedFedTermResponse_Total_CondMsg";
  /**
   * Termination responses received by the service provider: total, then successful, failed and
   * signed pairs.
   */
  private static final String SPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR             = "SPReceivedFedTermResponse_Total_CondMsg_clear";
  
  //Successful Federation Termination Responses Received
  private static final String SPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG                     = "SPReceivedFedTermResponse_Suc_CondMsg";
  private static final String SPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG_CLEAR               = "SPReceivedFedTermResponse_Suc_CondMsg_clear";
  
  //Failed Federation Termination Responses Received
  private static final String SPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG                  = "SPReceivedFedTermResponse_Failed_CondMsg";
  private static final String SPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR            = "SPReceivedFedTermResponse_Failed_CondMsg_clear";
  
  //Signed Federation Termination Responses Received
  private static final String SPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG                  = "SPReceivedFedTermResponse_Signed_CondMsg";
  private static final String SPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR            = "SPReceivedFedTermResponse_Signed_CondMsg_clear";
  
  //Total Sent Name Identifier Registration Requests
  private static final String SPSENTRNIREQUEST_TOTAL_CONDMSG                            = "SPSentRNIRequest_Total_CondMgs";
  /**
   * Registration requests sent by the service provider, total; the signed pair follows.
   */
  private static final String SPSENTRNIREQUEST_TOTAL_CONDMSG_CLEAR                      = "SPSentRNIRequest_Total_CondMgs_clear";
  
  //Total Signed Name Identifier Registration Requests Sent
  private static final String SPSENTRNIREQUEST_SIGNED_CONDMSG                           = "SPSentRNIRequest_Signed_CondMgs";
  private static final String SPSENTRNIREQUEST_SIGNED_CONDMSG_CLEAR                     = "SPSentRNIRequest_Signed_CondMgs_clear";
  
  //Total Sent Name Identifier Registration Responses
  private static final String SPSENTRNIRESPONSE_TOTAL_CONDMSG                           = "SPSentRNIResponse_Total_CondMsg";
  /**
   * Registration responses sent by the service provider: total, then successful, failed and signed
   * pairs.
   */
  private static final String SPSENTRNIRESPONSE_TOTAL_CONDMSG_CLEAR                     = "SPSentRNIResponse_Total_CondMsg_clear";
  
  //Total Successful Name Identifier Registration Responses Sent
  private static final String SPSENTRNIRESPONSE_SUC_CONDMSG                             = "SPSentRNIResponse_Suc_CondMsg";
  private static final String SPSENTRNIRESPONSE_SUC_CONDMSG_CLEAR                       = "SPSentRNIResponse_Suc_CondMsg_clear";
  
  //Total Failed Name Identifier Registration Responses Sent
  private static final String SPSENTRNIRESPONSE_FAILED_CONDMSG                          = "SPSentRNIResponse_Failed_CondMsg";
  private static final String SPSENTRNIRESPONSE_FAILED_CONDMSG_CLEAR                    = "SPSentRNIResponse_Failed_CondMsg_clear";
 
  //Total SignedName Identifier Registration Responses Sent
  private static final String SPSENTRNIRESPONSE_SIGNED_CONDMSG                          = "SPSentRNIResponse_Signed_CondMsg";
  private static final String SPSENTRNIRESPONSE_SIGNED_CONDMSG_CLEAR                    = "SPSentRNIResponse_Signed_CondMsg_clear";
  
  //Total Received Name Identifier Registration Requests
  private static final String SPRECEIVEDRNIREQUEST_TOTAL_CONDMSG                        = "SPReceivedRNIRequest_Total_CondMsg";
  /**
   * Registration requests received by the service provider, total and signed.
   */
  private static final String SPRECEIVEDRNIREQUEST_TOTAL_CONDMSG_CLEAR                  = "SPReceivedRNIRequest_Total_CondMsg_clear";
  
  //Signed Name Identifier Registration Requests Received
  private static final String SPRECEIVEDRNIREQUEST_SIGNED_CONDMSG                       = "SPReceivedRNIRequest_Signed_CondMsg";
  private static final String SPRECEIVEDRNIREQUEST_SIGNED_CONDMSG_CLEAR                 = "SPReceivedRNIRequest_Signed_CondMsg_clear";

  //Total Received Name Identifier Registration Responses
  private static final String SPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG                       = "SPReceivedRNIResponse_Total_CondMsg";
  /**
   * Registration responses received by the service provider: total, then successful, failed and
   * signed pairs.
   */
  private static final String SPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG_CLEAR                 = "SPReceivedRNIResponse_Total_CondMsg_clear";
  
  //Successful Name Identifier Registration Responses Received
  private static final String SPRECEIVEDRNIRESPONSE_SUC_CONDMSG                         = "SPReceivedRNIResponse_Suc_CondMsg";
  private static final String SPRECEIVEDRNIRESPONSE_SUC_CONDMSG_CLEAR                   = "SPReceivedRNIResponse_Suc_CondMsg_clear";
  
  //Failed Name Identifier Registration Responses Received
  private static final String SPRECEIVEDRNIRESPONSE_FAILED_CONDMSG                      = "SPReceivedRNIResponse_Failed_CondMsg";
  private static final String SPRECEIVEDRNIRESPONSE_FAILED_CONDMSG_CLEAR                = "SPReceivedRNIResponse_Failed_CondMsg_clear";
 
  //Signed Name Identifier Registration Responses Received
  private static final String SPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG                      = "SPReceivedRNIResponse_Signed_CondMsg";
  private static final String SPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG_CLEAR                = "SPReceivedRNIResponse_Signed_CondMsg_clear";
  
  
  
  //Successful SSO Authentication Requests Sent
  private static final String SPPERCENTSUCCESSAUTHNREQSENTLABEL_CONDMSG                 = "PercentSuccAuthnSent_CondMsg";
  /**
   * Percentage alert texts put a literal % right after {0}, so 87.5 renders as 服務提供者傳送的成功認證要求為
   * 87.5%. A Number argument goes through locale number formatting, so 1234 would show as 1,234%.
   */
  private static final String SPPERCENTSUCCESSAUTHNREQSENTLABEL_CONDMSG_CLEAR           = "PercentSuccAuthnSent_CondMsg_clear";
  
  //Successful Federation Termination Requests Received
  private static final String SPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG           = "SPPercentSuccFedTermRec_CondMsg";
  /**
   * Percentage alert pair for successful termination requests received by the service provider.
   */
  private static final String SPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG_CLEAR     = "SPPercentSuccFedTermRec_CondMsg_clear";
  
  //Successful Federation Termination Requests Sent 
  private static final String SPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG               = "SPPercentSuccFedTermSent_CondMsg";
  /**
   * Percentage alert pair for successful termination requests sent by the service provider.
   */
  private static final String SPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG_CLEAR         = "SPPercentSuccFedTermSent_CondMsg_clear";
  
  //Successful Name Identifier Registration Requests Received 
  private static final String SPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG               = "SPPercentSuccRNIRec_CondMsg";
  /**
   * Percentage alert pair for successful registration requests received by the service provider.
   */
  private static final String SPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG_CLEAR         = "SPPercentSuccRNIRec_CondMsg_clear";
  
  //Successful Name Identifier Registration Requests Sent  
  private static final String SPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG                   = "SPPercentSuccRNISent_CondMsg";
  /**
   * Percentage alert pair for successful registration requests sent by the service provider.
   */
  private static final String SPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG_CLEAR             = "SPPercentSuccRNISent_CondMsg_clear";
  
  
//Successful SSO Authentication Requests Received
  private static final String IDPPERCENTSUCCESSAUTHNREQRECEIVEDLABEL_CONDMSG            = "PercentageSuccessAuthnReqRcvd_CondMsg";
  /**
   * This pair is keyed on the long identity-provider authentication metric key rather than on its
   * label key, unlike the other percentage alerts.
   */
  private static final String IDPPERCENTSUCCESSAUTHNREQRECEIVEDLABEL_CONDMSG_CLEAR      = "PercentageSuccessAuthnReqRcvd_CondMsg_clear";
  
  //Successful Federation Termination Requests Received
  private static final String IDPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG          = "IdPPercentSuccFedTermRec_CondMsg";
  /**
   * Percentage alert pair for successful termination requests received by the identity provider.
   */
  private static final String IDPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG_CLEAR    = "IdPPercentSuccFedTermRec_CondMsg_clear";
  
  //Successful Federation Termination Requests Sent
  private static final String IDPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG              = "IdPPercentSuccFedTermSent_CondMsg";
  /**
   * Percentage alert pair for successful termination requests sent by the identity provider.
   */
  private static final String IDPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG_CLEAR        = "IdPPercentSuccFedTermSent_CondMsg_clear";
  
  //Successful Name Identifier Registration Requests Received
  private static final String IDPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG              = "IdPPercentSuccRNIRec_CondMsg";
  /**
   * Percentage alert pair for successful registration requests received by the identity provider.
   */
  private static final String IDPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG_CLEAR        = "IdPPercentSuccRNIRec_CondMsg_clear";
  
  //Successful Name Identifier Registration Requests Sent
  private static final String IDPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG                  = "IdPPercentSuccRNISent_CondMsg";
  /**
   * Percentage alert pair for successful registration requests sent by the identity provider.
   */
  private static final String IDPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG_CLEAR            = "IdPPercentSuccRNISent_CondMsg_clear";
  
  // protocol profiles
  //badly formed requests
  private static final String BADLY_FORMED_REQUESTS_ALERT                           = "badly_formed_requests_alert";
  /**
   * Protocol profile alert pairs. The texts read received requests that failed parsing is {0}, and
   * received error responses is {0}.
   */
  private static final String BADLY_FORMED_REQUESTS_ALERT_CLEAR                     = "badly_formed_requests_alert_clear";
  private static final String ERROR_RESPONSES_ALERT                                 = "error_responses_alert";
  /**
   * The clear texts in this group put 已清除 - in front of the alert text.
   */
  private static final String ERROR_RESPONSES_ALERT_CLEAR                           = "error_responses_alert_clear";
  
  //Error responses
  private static final String AUTHN_REQUEST_ERROR_RESPONSES_ALERT                  = "authn_request_error_responses_alert";
  /**
   * Error-response alerts per message type: AuthnRequest, AttributeQuery, logout and
   * ArtifactResolve. The message names stay in English.
   */
  private static final String AUTHN_REQUEST_ERROR_RESPONSES_ALERT_CLEAR            = "authn_request_error_responses_alert_clear";
  private static final String ATTRIBUTE_QUERY_ERROR_RESPONSES_ALERT                = "attribute_qeury_error_responses_alert";
  private static final String ATTRIBUTE_QUERY_ERROR_RESPONSES_ALERT_CLEAR          = "attribute_qeury_error_responses_alert_clear";
  private static final String LOGOUT_ERROR_RESPONSES_ALERT                          = "logout_error_responses_alert";
  private static final String LOGOUT_ERROR_RESPONSES_ALERT_CLEAR                    = "logout_error_responses_alert_clear";
  private static final String ARTIFACT_RESOLUTION_ERROR_RESPONSES_ALERT             = "artifact_resolution_error_responses_alert";
  /**
   * The ArtifactResolve error-response alert pair closes the error-response group.
   */
  private static final String ARTIFACT_RESOLUTION_ERROR_RESPONSES_ALERT_CLEAR       = "artifact_resolution_error_responses_alert_clear";

  //Average time spent processing authentication request
  private static final String AUTHN_REQUEST_PROCESSING_AVG_ALERT                    = "authn_request_processing_avg_alert";
  /**
   * Timing alert texts put the unit after the slot, so 250 gives 認證要求處理時間為 250 (毫秒).
   */
  private static final String AUTHN_REQUEST_PROCESSING_AVG_ALERT_CLEAR              = "authn_request_processing_avg_alert_clear";
  private static final String REQUEST_PROCESSING_AVG_ALERT                          = "request_processing_avg_alert";
  /**
   * Inbound request processing time alert pair, in the same value-then-(毫秒) form.
   */
  private static final String REQUEST_PROCESSING_AVG_ALERT_CLEAR                    = "request_processing_avg_alert_clear";

  //implementation
  private static final String XMLSIGNATURES_VERIFYFAILED_ALERT                      = "xmlsignatures_verifyfailed_alert";
  /**
   * Implementation alerts begin with XML signature verification failures; the clear key's text
   * ends in _alert_clear.
   */
  private static final String XMLSIGNATURES_VERIFYFAILED_CLEAR                      = "xmlsignatures_verifyfailed_alert_clear";
  private static final String XMLENCRYPTION_DECRYPTIONFAILURES_ALERT                = "xmlencryption_decryptionailures_alert";
  /**
   * XML decryption failure alert pair.
   */
  private static final String XMLENCRYPTION_DECRYPTIONFAILURES_CLEAR                = "xmlencryption_decryptionailures_alert_clear";
  private static final String ARTIFACT_CREATION_AVG_ALERT                           = "artifact_creation_avg_alert";
  /**
   * Timing alerts for artifact creation and retrieval, session retrieval or creation, session and
   * user lookup, provider federation lookup, and SP and IdP federation creation. All put (毫秒)
   * after the value.
   */
  private static final String ARTIFACT_CREATION_AVG_ALERT_CLEAR                     = "artifact_creation_avg_alert_clear";
  private static final String LOCATE_ARTIFACT_AVG_ALERT                             = "locate_artifact_avg_alert";
  private static final String LOCATE_ARTIFACT_AVG_ALERT_CLEAR                       = "locate_artifact_avg_alert_clear";
  private static final String SESSION_CREATION_AVG_ALERT                            = "session_creation_avg_alert";
  private static final String SESSION_CREATION_AVG_ALERT_CLEAR                      = "session_creation_avg_alert_clear";
  private static final String LOCATE_SESSION_AVG_ALERT                              = "locate_session_avg_alert";
  private static final String LOCATE_SESSION_AVG_ALERT_CLEAR                        = "locate_session_avg_alert_clear";
  private static final String LOCATE_USER_AVG_ALERT                                 = "locate_user_avg_alert";
  private static final String LOCATE_USER_AVG_ALERT_CLEAR                           = "locate_user_avg_alert_clear";
  private static final String LOCATE_PROVIDER_FEDERATION_AVG_ALERT                  = "locate_provider_federation_avg_alert";
  private static final String LOCATE_PROVIDER_FEDERATION_AVG_ALERT_CLEAR            = "locate_provider_federation_avg_alert_clear";
  private static final String CREATE_SERVICE_PROVIDER_FEDERATION_AVG_ALERT          = "create_service_provider_federation_avg_alert";
  private static final String CREATE_SERVICE_PROVIDER_FEDERATION_AVG_ALERT_CLEAR    = "create_service_provider_federation_avg_alert_clear";
  private static final String CREATE_IDENTITY_PROVIDER_FEDERATION_AVG_ALERT         = "create_identity_provider_federation_avg_alert";
  /**
   * The identity-provider federation creation time alert pair ends the implementation group.
   */
  private static final String CREATE_IDENTITY_PROVIDER_FEDERATION_AVG_ALERT_CLEAR   = "create_identity_provider_federation_avg_alert_clear";

  //CPU and Memory Usage Alerts
  private static final String ORACLE_FEDERATION_RESOURCE_CPU_USAGE_ALERT            = "oracle_federation_resource_cpu_usage_alert";
  /**
   * The CPU and memory usage texts read usage exceeds {0} and carry no unit, unlike the percentage
   * alerts that add % themselves, so any unit has to come with the argument.
   */
  private static final String ORACLE_FEDERATION_RESOURCE_CPU_USAGE_ALERT_CLEAR      = "oracle_federation_resource_cpu_usage_alert_clear";
  private static final String ORACL_FEDERATION_RESOURCE_MEM_USAGE_ALERT             = "oracl_federation_resource_mem_usage_alert";
  /**
   * Memory usage alert pair, in the same exceeds-{0} form as the CPU pair.
   */
  private static final String ORACL_FEDERATION_RESOURCE_MEM_USAGE_ALERT_CLEAR       = "oracl_federation_resource_mem_usage_alert_clear";

  /**
   * Log monitoring table columns
  */
  private static final String FEDERATION_LOG_FILE_MONITORING                      = "federation_log_file_monitoring";
  /**
   * Column labels for the log file monitoring table titled by the key above: file name, match
   * pattern, ignore pattern, timestamp, matched line count and matched content.
   */
  private static final String FEDERATION_LOG_FILE_NAME                            = "federation_log_file_name";
  private static final String FEDERATION_LOG_FILE_MATCH_PATTERN                   = "federation_log_file_match_pattern";
  private static final String FEDERATION_LOG_FILE_IGNORE_PATTERN                  = "federation_log_file_ignore_pattern";
  private static final String FEDERATION_LOG_FILE_TIMESTAMP                       = "federation_log_file_timestamp";
  private static final String FEDERATION_LOG_FILE_MATCH_COUNT                     = "federation_log_file_match_count";
  private static final String FEDERATION_LOG_FILE_MESSAGE                         = "federation_log_file_message";

  /**
   * Log File Monitoring Keys.
   */
  private static final String FEDERATION_LOG_FILE_MATCH_COUNT_COND                  = "federation_log_file_match_count_cond";
  /**
   * The log match alert takes four slots. {0} is followed by a period and a space, {1} is what
   * exceeded, {2} the warning threshold and {3} the critical threshold. Arguments ("1", "ERROR",
   * "5", "10") give 1. ERROR 超出警告性臨界值 (5) 或嚴重性臨界值 (10). and the clear text adds 已清除 - in front.
   */
  private static final String FEDERATION_LOG_FILE_MATCH_COUNT_COND_CLEAR            = "federation_log_file_match_count_cond_clear";
  /**
   * Labels for the first and last occurrence times of a log match.
   */
  private static final String FEDERATION_LOG_FILE_FIRST_OCCUR_TIME                  = "federation_log_file_first_occur_time";
  private static final String FEDERATION_LOG_FILE_LAST_OCCUR_TIME                   = "federation_log_file_last_occur_time";

  // OIF config for JAX-RS
  private static final String JAXRSAPP_CONFIG                                              = "JAXRSAPP_CONFIG";
  /**
   * JAX-RS application configuration labels: the table title JAX-RS, application enabled, WADL
   * generation enabled, resource pattern and WADL URL.
   */
  private static final String JAXRSAPP_CONFIG_APPLICATIONENABLED                           = "JAXRSAPP_CONFIG_APPLICATIONENABLED";
  private static final String JAXRSAPP_CONFIG_WADLGENERATIONENABLED                        = "JAXRSAPP_CONFIG_WADLGENERATIONENABLED";
  private static final String JAXRSAPP_CONFIG_RESOURCEPATTERN                              = "JAXRSAPP_CONFIG_RESOURCEPATTERN";
  private static final String JAXRSAPP_CONFIG_WADLURL                                      = "JAXRSAPP_CONFIG_WADLURL";
  
  /**
   * Rows are two-element {key, text} arrays. On the first lookup, ListResourceBundle casts column
   * 0 to String and puts each pair into a map. A null key or text throws NullPointerException, and
   * a non-String key throws ClassCastException. A later row with the same key text replaces an
   * earlier one; otherwise row order has no effect. The array is package-private, not private, so
   * other classes in this package can read it.
   */
  static final Object[][] contents = {
    {EMAGENT_DEFAULT_MESSAGE, "{0} 的值為 {1}"},
    {EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1} 之 {0} 的值為 {2}"},
    {EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "已清除 {0} 的警示"},
    {EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "已清除 {1} 之 {0} 的警示"},

    {ORACLE_FEDERATION, "Identity Federation 伺服器"},
    {ORACLE_FEDERATION_RESPONSE, "回應"},
    {ORACLE_FEDERATION_STATUS, "狀態"},

    {OIF_IDP_METRICS_HIDDEN, "IdP 相關度量"},
    {OIF_IDP_METRICS_HIDDEN_MNAME, "度量名稱"},
    {OIF_IDP_METRICS_HIDDEN_PROVIDERID, "提供者名稱"},
    {OIF_IDP_METRICS_HIDDEN_VALUE1, "Value1"},
    {OIF_IDP_METRICS_HIDDEN_VALUE2, "Value2"},
    {OIF_IDP_METRICS_HIDDEN_VALUE3, "Value3"},
    {OIF_IDP_METRICS_HIDDEN_VALUE4, "Value4"},
    {OIF_IDP_METRICS_HIDDEN_VALUE5, "Value5"},
    {OIF_IDP_METRICS_HIDDEN_VALUE6, "Value6"},
    {OIF_IDP_METRICS_HIDDEN_VALUE7, "Value7"},

    {OIF_SP_METRICS_HIDDEN, "SP 相關度量"},
    {OIF_SP_METRICS_HIDDEN_MNAME, "度量名稱"},
    {OIF_SP_METRICS_HIDDEN_PROVIDERID, "提供者名稱"},
    {OIF_SP_METRICS_HIDDEN_VALUE1, "Value1"},
    {OIF_SP_METRICS_HIDDEN_VALUE2, "Value2"},
    {OIF_SP_METRICS_HIDDEN_VALUE3, "Value3"},
    {OIF_SP_METRICS_HIDDEN_VALUE4, "Value4"},
    {OIF_SP_METRICS_HIDDEN_VALUE5, "Value5"},
    {OIF_SP_METRICS_HIDDEN_VALUE6, "Value6"},
    {OIF_SP_METRICS_HIDDEN_VALUE7, "Value7"},

    {RECEIVEDAUTHNREQUEST, "身分識別提供者收到的認證要求"},
    {RECEIVEDAUTHNREQUEST_MNAME, "身分識別提供者收到的認證要求 - 測量結果名稱"},
    {RECEIVEDAUTHNREQUEST_PROVIDERID, "身分識別提供者收到的認證要求 - 提供者名稱"},
    {RECEIVEDAUTHNREQUEST_VALUE1, "身分識別提供者收到的認證要求"},
    {RECEIVEDAUTHNREQUEST_VALUE2, "身分識別提供者收到的已簽署認證要求"},
    {RECEIVEDAUTHNREQUEST_VALUE3, "身分識別提供者收到的包含允許建立聯合項目的認證要求"},
    {RECEIVEDAUTHNREQUEST_VALUE7, "身分識別提供者收到的認證要求 (每秒)"},

    {SENTAUTHNRESPONSE, "身分識別提供者傳送的認證回應"},
    {SENTAUTHNRESPONSE_MNAME, "身分識別提供者傳送的認證回應 - 測量結果名稱"},
    {SENTAUTHNRESPONSE_PROVIDERID, "身分識別提供者傳送的認證回應 - 提供者名稱"},
    {SENTAUTHNRESPONSE_VALUE1, "身分識別提供者傳送的認證回應總數"},
    {SENTAUTHNRESPONSE_VALUE2, "身分識別提供者傳送的成功認證回應"},
    {SENTAUTHNRESPONSE_VALUE3, "身分識別提供者傳送的失敗認證回應"},
    {SENTAUTHNRESPONSE_VALUE4, "身分識別提供者傳送的已簽署認證回應"},

    {RECEIVEDAUTHNRESPONSE, "服務提供者收到的認證回應"},
    {RECEIVEDAUTHNRESPONSE_MNAME, "服務提供者收到的認證回應 - 度量名稱"},
    {RECEIVEDAUTHNRESPONSE_PROVIDERID, "服務提供者收到的認證回應 - 提供者名稱"},
    {RECEIVEDAUTHNRESPONSE_VALUE1, "服務提供者收到的認證回應總數"},
    {RECEIVEDAUTHNRESPONSE_VALUE2, "服務提供者收到的成功認證回應"},
    {RECEIVEDAUTHNRESPONSE_VALUE3, "服務提供者收到的失敗認證回應"},
    {RECEIVEDAUTHNRESPONSE_VALUE4, "服務提供者收到的已簽署認證回應"},

    {SENTAUTHNREQUEST, "服務提供者傳送的認證要求"},
    {SENTAUTHNREQUEST_MNAME, "服務提供者傳送的認證要求 - 度量名稱"},
    {SENTAUTHNREQUEST_PROVIDERID, "服務提供者傳送的認證要求 - 提供者名稱"},
    {SENTAUTHNREQUEST_VALUE1, "服務提供者傳送的認證要求"},
    {SENTAUTHNREQUEST_VALUE2, "服務提供者傳送的已簽署認證要求"},
    {SENTAUTHNREQUEST_VALUE3, "服務提供者傳送的包含允許建立同盟項目的認證要求"},
    {SENTAUTHNREQUEST_VALUE7, "服務提供者傳送的認證要求 (每秒)"},

    {IDPSENTFEDTERMREQUEST, "身分識別提供者傳送的聯合終止要求"},
    {IDPSENTFEDTERMREQUEST_MNAME, "身分識別提供者傳送的聯合終止要求 - 測量結果名稱"},
    {IDPSENTFEDTERMREQUEST_PROVIDERID, "身分識別提供者傳送的聯合終止要求 - 提供者名稱"},
    {IDPSENTFEDTERMREQUEST_VALUE1, "身分識別提供者傳送的聯合終止要求"},
    {IDPSENTFEDTERMREQUEST_VALUE2, "身分識別提供者傳送的已簽署聯合終止要求"},

    {IDPSENTFEDTERMRESPONSE, "身分識別提供者傳送的聯合終止回應"},
    {IDPSENTFEDTERMRESPONSE_MNAME, "身分識別提供者傳送的聯合終止回應 - 測量結果名稱"},
    {IDPSENTFEDTERMRESPONSE_PROVIDERID, "身分識別提供者傳送的聯合終止回應 - 提供者名稱"},
    {IDPSENTFEDTERMRESPONSE_VALUE1, "身分識別提供者傳送的聯合終止回應總數"},
    {IDPSENTFEDTERMRESPONSE_VALUE2, "身分識別提供者傳送的成功聯合終止回應"},
    {IDPSENTFEDTERMRESPONSE_VALUE3, "身分識別提供者傳送的失敗聯合終止回應"},
    {IDPSENTFEDTERMRESPONSE_VALUE4, "身分識別提供者傳送的已簽署聯合終止回應"},
    
    {IDPRECEIVEDFEDTERMREQUEST, "身分識別提供者收到的聯合終止要求"},
    {IDPRECEIVEDFEDTERMREQUEST_MNAME, "身分識別提供者收到的聯合終止要求 - 測量結果名稱"},
    {IDPRECEIVEDFEDTERMREQUEST_PROVIDERID, "身分識別提供者收到的聯合終止要求 - 提供者名稱"},
    {IDPRECEIVEDFEDTERMREQUEST_VALUE1, "身分識別提供者收到的聯合終止要求"},
    {IDPRECEIVEDFEDTERMREQUEST_VALUE2, "身分識別提供者收到的已簽署聯合終止要求"},

    {IDPRECEIVEDFEDTERMRESPONSE, "身分識別提供者收到的聯合終止回應"},
    {IDPRECEIVEDFEDTERMRESPONSE_MNAME, "身分識別提供者收到的聯合終止回應 - 測量結果名稱"},
    {IDPRECEIVEDFEDTERMRESPONSE_PROVIDERID, "身分識別提供者收到的聯合終止回應 - 提供者名稱"},
    {IDPRECEIVEDFEDTERMRESPONSE_VALUE1, "身分識別提供者收到的聯合終止回應"},
    {IDPRECEIVEDFEDTERMRESPONSE_VALUE2, "身分識別提供者收到的成功聯合終止回應"},
    {IDPRECEIVEDFEDTERMRESPONSE_VALUE3, "身分識別提供者收到的失敗聯合終止回應"},
    {IDPRECEIVEDFEDTERMRESPONSE_VALUE4, "身分識別提供者收到的已簽署聯合終止回應"},
    
    {IDPSENTRNIREQUEST, "身分識別提供者傳送的名稱註冊要求"},
    {IDPSENTRNIREQUEST_MNAME, "身分識別提供者傳送的名稱註冊要求 - 測量結果名稱"},
    {IDPSENTRNIREQUEST_PROVIDERID, "身分識別提供者傳送的名稱註冊要求 - 提供者名稱"},
    {IDPSENTRNIREQUEST_VALUE1, "身分識別提供者傳送的名稱註冊要求"},
    {IDPSENTRNIREQUEST_VALUE2, "身分識別提供者傳送的已簽署名稱註冊要求"},
    
    {IDPSENTRNIRESPONSE, "身分識別提供者傳送的名稱註冊回應"},
    {IDPSENTRNIRESPONSE_MNAME, "身分識別提供者傳送的名稱註冊回應 - 測量結果名稱"},
    {IDPSENTRNIRESPONSE_PROVIDERID, "身分識別提供者傳送的名稱註冊回應 - 提供者名稱"},
    {IDPSENTRNIRESPONSE_VALUE1, "身分識別提供者傳送的名稱註冊回應總數"},
    {IDPSENTRNIRESPONSE_VALUE2, "身分識別提供者傳送的成功名稱註冊回應"},
    {IDPSENTRNIRESPONSE_VALUE3, "身分識別提供者傳送的失敗名稱註冊回應"},
    {IDPSENTRNIRESPONSE_VALUE4, "身分識別提供者傳送的已簽署名稱註冊回應"},
    
    {IDPRECEIVEDRNIREQUEST, "身分識別提供者收到的名稱註冊要求"},
    {IDPRECEIVEDRNIREQUEST_MNAME, "身分識別提供者收到的名稱註冊要求 - 測量結果名稱"},
    {IDPRECEIVEDRNIREQUEST_PROVIDERID, "身分識別提供者收到的名稱註冊要求 - 提供者名稱"},
    {IDPRECEIVEDRNIREQUEST_VALUE1, "身分識別提供者收到的名稱註冊要求"},
    {IDPRECEIVEDRNIREQUEST_VALUE2, "身分識別提供者收到的已簽署名稱註冊要求"},
    
    {IDPRECEIVEDRNIRESPONSE, "身分識別提供者收到的名稱註冊回應"},
    {IDPRECEIVEDRNIRESPONSE_MNAME, "身分識別提供者收到的名稱註冊回應 - 測量結果名稱"},
    {IDPRECEIVEDRNIRESPONSE_PROVIDERID, "身分識別提供者收到的名稱註冊回應 - 提供者名稱"},
    {IDPRECEIVEDRNIRESPONSE_VALUE1, "身分識別提供者收到的名稱註冊回應總數"},
    {IDPRECEIVEDRNIRESPONSE_VALUE2, "身分識別提供者收到的成功名稱註冊回應"},
    {IDPRECEIVEDRNIRESPONSE_VALUE3, "身分識別提供者收到的失敗名稱註冊回應"},
    {IDPRECEIVEDRNIRESPONSE_VALUE4, "身分識別提供者收到的已簽署名稱註冊回應"},
    
    {SPSENTFEDTERMREQUEST, "服務提供者傳送的同盟終止要求"},
    {SPSENTFEDTERMREQUEST_MNAME, "服務提供者傳送的同盟終止要求 - 度量名稱"},
    {SPSENTFEDTERMREQUEST_PROVIDERID, "服務提供者傳送的同盟終止要求 - 提供者名稱"},
    {SPSENTFEDTERMREQUEST_VALUE1, "服務提供者傳送的同盟終止要求"},
    {SPSENTFEDTERMREQUEST_VALUE2, "服務提供者傳送的已簽署同盟終止要求"},

    {SPSENTFEDTERMRESPONSE, "服務提供者傳送的同盟終止回應"},
    {SPSENTFEDTERMRESPONSE_MNAME, "服務提供者傳送的同盟終止回應 - 度量名稱"},
    {SPSENTFEDTERMRESPONSE_PROVIDERID, "服務提供者傳送的同盟終止回應 - 提供者名稱"},
    {SPSENTFEDTERMRESPONSE_VALUE1, "服務提供者傳送的同盟終止回應總數"},
    {SPSENTFEDTERMRESPONSE_VALUE2, "服務提供者傳送的成功同盟終止回應"},
    {SPSENTFEDTERMRESPONSE_VALUE3, "服務提供者傳送的失敗同盟終止回應"},
    {SPSENTFEDTERMRESPONSE_VALUE4, "服務提供者傳送的已簽署同盟終止回應"},

    {SPRECEIVEDFEDTERMREQUEST, "服務提供者收到的同盟終止要求"},
    {SPRECEIVEDFEDTERMREQUEST_MNAME, "服務提供者收到的同盟終止要求 - 度量名稱"},
    {SPRECEIVEDFEDTERMREQUEST_PROVIDERID, "服務提供者收到的同盟終止要求 - 提供者名稱"},
    {SPRECEIVEDFEDTERMREQUEST_VALUE1, "服務提供者收到的同盟終止要求"},
    {SPRECEIVEDFEDTERMREQUEST_VALUE2, "服務提供者收到的已簽署同盟終止要求"},

    {SPRECEIVEDFEDTERMRESPONSE, "服務提供者收到的同盟終止回應"},
    {SPRECEIVEDFEDTERMRESPONSE_MNAME, "服務提供者收到的同盟終止回應 - 度量名稱"},
    {SPRECEIVEDFEDTERMRESPONSE_PROVIDERID, "服務提供者收到的同盟終止回應 - 提供者名稱"},
    {SPRECEIVEDFEDTERMRESPONSE_VALUE1, "服務提供者收到的同盟終止回應總數"},
    {SPRECEIVEDFEDTERMRESPONSE_VALUE2, "服務提供者收到的成功同盟終止回應"},
    {SPRECEIVEDFEDTERMRESPONSE_VALUE3, "服務提供者收到的失敗同盟終止回應"},
    {SPRECEIVEDFEDTERMRESPONSE_VALUE4, "服務提供者收到的已簽署同盟終止回應"},

    {SPSENTRNIREQUEST, "服務提供者傳送的名稱註冊要求"},
    {SPSENTRNIREQUEST_MNAME, "服務提供者傳送的名稱註冊要求 - 度量名稱"},
    {SPSENTRNIREQUEST_PROVIDERID, "服務提供者傳送的名稱註冊要求 - 提供者名稱"},
    {SPSENTRNIREQUEST_VALUE1, "服務提供者傳送的名稱註冊要求"},
    {SPSENTRNIREQUEST_VALUE2, "服務提供者傳送的已簽署名稱註冊要求"},

    {SPSENTRNIRESPONSE, "服務提供者傳送的名稱註冊回應"},
    {SPSENTRNIRESPONSE_MNAME, "服務提供者傳送的名稱註冊回應 - 度量名稱"},
    {SPSENTRNIRESPONSE_PROVIDERID, "服務提供者傳送的名稱註冊回應 - 提供者名稱"},
    {SPSENTRNIRESPONSE_VALUE1, "服務提供者傳送的名稱註冊回應總數"},
    {SPSENTRNIRESPONSE_VALUE2, "服務提供者傳送的成功名稱註冊回應"},
    {SPSENTRNIRESPONSE_VALUE3, "服務提供者傳送的失敗名稱註冊回應"},
    {SPSENTRNIRESPONSE_VALUE4, "服務提供者傳送的已簽署名稱註冊回應"},

    {SPRECEIVEDRNIREQUEST, "服務提供者收到的名稱註冊要求"},
    {SPRECEIVEDRNIREQUEST_MNAME, "服務提供者收到的名稱註冊要求 - 度量名稱"},
    {SPRECEIVEDRNIREQUEST_PROVIDERID, "服務提供者收到的名稱註冊要求 - 提供者名稱"},
    {SPRECEIVEDRNIREQUEST_VALUE1, "服務提供者收到的名稱註冊要求"},
    {SPRECEIVEDRNIREQUEST_VALUE2, "服務提供者收到的已簽署名稱註冊要求"},

    {SPRECEIVEDRNIRESPONSE, "服務提供者收到的名稱註冊回應"},
    {SPRECEIVEDRNIRESPONSE_MNAME, "服務提供者收到的名稱註冊回應 - 度量名稱"},
    {SPRECEIVEDRNIRESPONSE_PROVIDERID, "服務提供者收到的名稱註冊回應 - 提供者名稱"},
    {SPRECEIVEDRNIRESPONSE_VALUE1, "服務提供者收到的名稱註冊回應總數"},
    {SPRECEIVEDRNIRESPONSE_VALUE2, "服務提供者收到的成功名稱註冊回應"},
    {SPRECEIVEDRNIRESPONSE_VALUE3, "服務提供者收到的失敗名稱註冊回應"},
    {SPRECEIVEDRNIRESPONSE_VALUE4, "服務提供者收到的已簽署名稱註冊回應"},

    {SPPERCENTSUCCESSAUTHNREQSENT, "服務提供者傳送的成功認證要求 (%)"},
    {SPPERCENTSUCCESSAUTHNREQSENTLABEL, "服務提供者傳送的成功認證 (%)"},
    {OIF_PERCENUMBER, "%"},

    {SPPERCENTSUCCESSFEDTERMREQRECEIVED, "服務提供者收到的成功同盟終止要求 (%)"},
    {SPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL, "服務提供者收到的成功同盟終止 (%)"},

    {SPPERCENTSUCCESSFEDTERMREQSENT, "服務提供者傳送的成功同盟終止要求 (%)"},
    {SPPERCENTSUCCESSFEDTERMREQSENTLABEL, "服務提供者傳送旳成功同盟終止 (%)"},

    {SPPERCENTSUCCESSRNIREQRECEIVED, "服務提供者收到的成功名稱註冊要求 (%)"},
    {SPPERCENTSUCCESSRNIREQRECEIVEDLABEL, "服務提供者收到的成功名稱註冊 (%)"},

    {SPPERCENTSUCCESSRNIREQSENT, "服務提供者傳送的成功名稱註冊要求 (%)"},
    {SPPERCENTSUCCESSRNIREQSENTLABEL, "服務提供者傳送的成功名稱註冊 (%)"},

    {IDPPERCENTSUCCESSAUTHNREQRECEIVED, "身分識別提供者收到的成功認證要求 (%)"},
    {IDPPERCENTSUCCESSAUTHNREQRECEIVEDLABEL, "身分識別提供者收到的成功認證 (%)"},

    {IDPPERCENTSUCCESSFEDTERMREQRECEIVED, "身分識別提供者收到的成功聯合終止要求 (%)"},
    {IDPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL, "身分識別提供者收到的成功聯合終止 (%)"},

    {IDPPERCENTSUCCESSFEDTERMREQSENT, "身分識別提供者傳送的成功聯合終止要求 (%)"},
    {IDPPERCENTSUCCESSFEDTERMREQSENTLABEL, "身分識別提供者傳送的成功聯合終止 (%)"},

    {IDPPERCENTSUCCESSRNIREQRECEIVED, "身分識別提供者收到的成功名稱註冊要求 (%)"},
    {IDPPERCENTSUCCESSRNIREQRECEIVEDLABEL, "身分識別提供者收到的成功名稱註冊 (%)"},

    {IDPPERCENTSUCCESSRNIREQSENT, "身分識別提供者傳送的成功名稱註冊要求 (%)"},
    {IDPPERCENTSUCCESSRNIREQSENTLABEL, "身分識別提供者傳送的成功名稱註冊 (%)"},

    {PROTOCOL_PROFILES_SUMMARY, "協定設定檔摘要"},
    {ARTIFACT_PROCESSING_AVG, "SAML 使用者自建物件處理時間 (毫秒)"},
    {MILLISECOND, "毫秒"},
    {ARTIFACT_PROCESSING_AVG_SUMMARY, "SAML 使用者自建物件處理時間摘要 (毫秒)"},
    {ARTIFACT_RESOLUTION_ERROR_RESPONSES_SUMMARY, "ArtifactResolve 錯誤回應摘要"},
    {ARTIFACT_RESOLUTION_REQUESTS_SUMMARY, "ArtifactResolve 要求摘要"},
    {ARTIFACT_RESOLUTION_RESPONSES_SUMMARY, "ArtifactResolve 回應摘要"},
    {ATTRIBUTE_QUERY_ERROR_RESPONSES_SUMMARY, "AttributeQuery 錯誤回應摘要"},
    {ATTRIBUTE_QUERY_REQUESTS_SUMMARY, "AttributeQuery 要求摘要"},
    {ATTRIBUTE_QUERY_RESPONSES_SUMMARY, "AttributeQuery 回應摘要"},
    {AUTHN_REQUEST_ERROR_RESPONSES_SUMMARY, "錯誤認證回應摘要"},
    {AUTHN_REQUEST_PROCESSING_AVG_SUMMARY, "認證要求處理時間摘要 (毫秒)"},
    {AUTHN_REQUEST_REQUESTS_SUMMARY, "認證要求摘要"},
    {AUTHN_REQUEST_RESPONSES_SUMMARY, "認證回應摘要"},
    {AUTHN_RESPONSE_PROCESSING_AVG_SUMMARY, "認證回應處理時間摘要 (毫秒)"},
    {BADLY_FORMED_REQUESTS_SUMMARY, "所收到之發生剖析失敗的 XML 要求摘要"},
    {ENCRYPTED_REQUESTS_SUMMARY, "已加密的要求摘要"},
    {ENCRYPTED_RESPONSES_SUMMARY, "已加密的回應摘要"},
    {ERROR_RESPONSES_SUMMARY, "錯誤回應摘要"},
    {EVENT_PROCESSING_AVG_SUMMARY, "事件處理時間摘要 (毫秒)"},
    {LOCAL_AUTHN_AVG_SUMMARY, "本機使用者認證時間摘要 (毫秒)"},
    {LOGOUT_AVG_SUMMARY, "全域登出時間摘要 (毫秒)"},
    {LOGOUT_ERROR_RESPONSES_SUMMARY, "登出錯誤回應摘要"},
    {LOGOUT_REQUESTS_SUMMARY, "登出要求摘要"},
    {LOGOUT_RESPONSES_SUMMARY, "登出回應摘要"},
    {NAME_ID_MANAGEMENT_ERROR_RESPONSES_SUMMARY, "ManageNameID 錯誤回應摘要"},
    {NAMEID_MANAGEMENT_REQUESTS_SUMMARY, "ManageNameID 要求摘要"},
    {NAMEID_MANAGEMENT_RESPONSES_SUMMARY, "ManageNameID 回應摘要"},
    {NAME_IDENTIFIER_FORMAT_EMAIL_ADDRESS_SUMMARY, "已處理之 EmailAddress 格式的 NameID 摘要"},
    {NAME_IDENTIFIER_FORMAT_KERBEROS_SUMMARY, "已處理之 Kerberos 格式的 NameID 摘要"},
    {NAME_IDENTIFIER_FORMAT_PERSISTENT_SUMMARY, "已處理之 Persistent 格式的 NameID 摘要"},
    {NAME_IDENTIFIER_FORMAT_TRANSIENT_SUMMARY, "已處理之 Transient 格式的 NameID 摘要"},
    {NAME_IDENTIFIER_FORMAT_UNSPECIFIED_SUMMARY, "已處理之 Unspecified 格式的 NameID 摘要"},
    {NAME_IDENTIFIER_FORMAT_WINDOWN_SUMMARY, "已處理之 WindowsDomainQualifiedName 格式的 NameID 摘要"},
    {NAME_IDENTIFIER_FORMAT_X509DN_SUMMARY, "已處理之 X509SubjectName 格式的 NameID 摘要"},
    {REQUESTS_SUMMARY, "HTTP 與 SOAP 要求摘要"},
    {REQUEST_PROCESSED_SUMMARY, "ApplicationController 要求摘要"},
    {REQUEST_PROCESSING_AVG_SUMMARY, "內送要求處理時間摘要 (毫秒)"},
    {REQUESTS_HTTP_POST_SUMMARY, "使用 POST 連結的 HTTP 要求摘要"},
    {REQUESTS_HTTP_POST_SIMPLE_SIGN_SUMMARY, "使用 POST 簡易簽署連結的 HTTP 要求摘要"},
    {REQUESTS_HTTP_REDIRECT_SUMMARY, "使用重導連結的 HTTP 要求摘要"},
    {REQUESTS_SOAP_SUMMARY, "SOAP 要求摘要"},
    {RESPONSES_SUMMARY, "HTTP 與 SOAP 回應摘要"},
    {RESPONSES_HTTP_POST_SUMMARY, "使用 POST 連結的 HTTP 回應摘要"},
    {RESPONSES_HTTP_POST_SIMPLE_SIGN_SUMMARY, "使用 POST 簡易簽署連結的 HTTP 回應摘要"},
    {RESPONSES_HTTP_REDIRECT_SUMMARY, "使用重導連結的 HTTP 回應摘要"},
    {RESPONSES_SOAP_SUMMARY, "SOAP 回應摘要"},
    {SECURITY_TOKEN_RESPONSES_SUMMARY, "RequestSecurityToken 回應摘要"},
    {SIGNED_AND_ENCRYPTED_REQUESTS_SUMMARY, "已簽署與已加密的要求摘要"},
    {SIGNED_AND_ENCRYPTED_RESPONSES_SUMMARY, "已簽署與已加密的回應摘要"},
    {SIGNED_REQUESTS_SUMMARY, "已簽署的要求摘要"},
    {SIGNED_RESPONSES_SUMMARY, "已簽署的回應摘要"},
    {WELL_FORMED_REQUESTS_SUMMARY, "順利剖析收到的 XML 要求摘要"},
    {ARTIFACT_RESOLUTION_ERROR_RESPONSES, "ArtifactResolve 錯誤回應"},
    {ARTIFACT_RESOLUTION_REQUESTS, "ArtifactResolve 要求"},
    {ARTIFACT_RESOLUTION_RESPONSES, "ArtifactResolve 回應"},
    {ATTRIBUTE_QUERY_ERROR_RESPONSES, "AttributeQuery 錯誤回應"},
    {ATTRIBUTE_QUERY_REQUESTS, "AttributeQuery 要求"},
    {ATTRIBUTE_QUERY_RESPONSES, "AttributeQuery 回應"},
    {AUTHN_REQUEST_ERROR_RESPONSES, "錯誤認證回應"},
    {AUTHN_REQUEST_PROCESSING_AVG, "認證要求處理時間 (毫秒)"},
    {AUTHN_REQUEST_REQUESTS, "認證要求"},
    {AUTHN_REQUEST_RESPONSES, "認證回應"},
    {AUTHN_RESPONSE_PROCESSING_AVG, "認證回應處理時間 (毫秒)"},
    {BADLY_FORMED_REQUESTS, "所收到之發生剖析失敗的 XML 要求"},
    {ENCRYPTED_REQUESTS, "已加密的要求"},
    {ENCRYPTED_RESPONSES, "已加密的回應"},
    {ERROR_RESPONSES, "錯誤回應"},
    {EVENT_PROCESSING_AVG, "事件處理時間 (毫秒)"},
    {LOCAL_AUTHN_AVG, "本機使用者認證時間 (毫秒)"},
    {LOGOUT_AVG, "全域登出時間 (毫秒)"},
    {LOGOUT_ERROR_RESPONSES, "登出錯誤回應"},
    {LOGOUT_REQUESTS, "登出要求"},
    {LOGOUT_RESPONSES, "登出回應"},
    {NAME_ID_MANAGEMENT_ERROR_RESPONSES, "ManageNameID 錯誤回應"},
    {NAMEID_MANAGEMENT_REQUESTS, "ManageNameID 要求"},
    {NAMEID_MANAGEMENT_RESPONSES, "ManageNameID 回應"},
    {NAME_IDENTIFIER_FORMAT_EMAIL_ADDRESS, "已處理之 EmailAddress 格式的 NameID"},
    {NAME_IDENTIFIER_FORMAT_KERBEROS, "已處理之 Kerberos 格式的 NameID"},
    {NAME_IDENTIFIER_FORMAT_PERSISTENT, "已處理之 Persistent 格式的 NameID"},
    {NAME_IDENTIFIER_FORMAT_TRANSIENT, "已處理之 Transient 格式的 NameID"},
    {NAME_IDENTIFIER_FORMAT_UNSPECIFIED, "已處理之 Unspecified 格式的 NameID"},
    {NAME_IDENTIFIER_FORMAT_WINDOWNS, "已處理之 WindowsDomainQualifiedName 格式的 NameID"},
    {NAME_IDENTIFIER_FORMAT_X509DN, "已處理之 X509SubjectName 格式的 NameID"},
    {REQUESTS, "HTTP 和 SOAP 要求"},
    {REQUEST_PROCESSED, "ApplicationController 要求"},
    {REQUEST_PROCESSING_AVG, "內送要求處理時間 (毫秒)"},
    {REQUESTS_HTTP_POST, "使用 POST 連結的 HTTP 要求"},
    {REQUESTS_HTTP_POST_SIMPLE_SIGN, "使用 POST 簡易簽署連結的 HTTP 要求"},
    {REQUESTS_HTTP_REDIRECT, "使用重導連結的 HTTP 要求"},
    {REQUESTS_SOAP, "SOAP 要求"},
    {RESPONSES, "HTTP 和 SOAP 回應"},
    {RESPONSES_HTTP_POST, "使用 POST 連結的 HTTP 回應"},
    {RESPONSES_HTTP_POST_SIMPLE_SIGN, "使用 POST 簡易簽署連結的 HTTP 回應"},
    {RESPONSES_HTTP_REDIRECT, "使用重導連結的 HTTP 回應"},
    {RESPONSES_SOAP, "SOAP 回應"},
    {SECURITY_TOKEN_RESPONSES, "RequestSecurityToken 回應"},
    {SIGNED_AND_ENCRYPTED_REQUESTS, "已簽署與已加密的要求"},
    {SIGNED_AND_ENCRYPTED_RESPONSES, "已簽署與已加密的回應"},
    {SIGNED_REQUESTS, "已簽署的要求"},
    {SIGNED_RESPONSES, "已簽署的回應"},
    {WELL_FORMED_REQUESTS, "收到之順利剖析的 XML 要求"},
    {PROFILES, "協定設定檔"},
    {PROFILE_NAME, "設定檔名稱"},
    {SECURITY_PROTOCOL_MESSAGES, "安全協定訊息"},
    {XMLSIGNATURES_SIGNED, "產生的 XML 簽章"},
    {XMLSIGNATURES_VERIFIED, "XML 簽章驗證成功"},
    {XMLSIGNATURES_VERIFY_FAILED, "XML 簽章驗證失敗"},
    {XMLENCRYPTION_ENCRYPTIONS, "產生的 XML 加密"},
    {XMLENCRYPTION_DECRYPTIONS, "XML 解密成功"},
    {XMLENCRYPTION_DECRYPTION_FAILURES, "XML 解密失敗"},
    {XMLSIGNER_AVG, "XML 訊息簽署時間 (毫秒)"},
    {XMLSIGNATURE_VERIFIER_AVG, "XML 訊息簽章驗證時間 (毫秒)"},
    {QUERY_STRING_SIGNER_AVG, "URL 查詢字串簽署時間 (毫秒)"},
    {QUERY_STRING_SIGNATURE_VERIFIER_AVG, "URL 查詢字串簽章驗證時間 (毫秒)"},
    {XMLENCRYPTION_SERVICE_AVG, "XML 訊息加密時間 (毫秒)"},
    {XMLDECRYPTION_SERVICE_AVG, "XML 訊息解密時間 (毫秒)"},
    {SERIALIZE_MESSAGE_AVG, "XML 訊息封送處理 (Marshal) 時間 (毫秒)"},
    {DESERIALIZE_MESSAGE_AVG, "XML 訊息解除封送處理 (Marshal) 時間 (毫秒)"},
    {ENTERPRISE_DT_CONNECTIVITY_INFO, "資料層連線"},
    {SERVER_NAME, "伺服器名稱"},
    {SERVER_TYPE, "伺服器類型"},
    {SERVER_OPEN_SESSIONS, "開啟的伺服器連線"},
    {JVT_DISCOVERY_PRVODERS_SUMMARY, "資料模型"},
    {ARTIFACT_CREATION_AVG, "SAML 使用者自建物件建立時間 (毫秒)"},
    {LOCATE_ARTIFACT_AVG, "SAML 使用者自建物件擷取時間 (毫秒)"},
    {LOCATE_CONFIGURATION_AVG, "伺服器組態擷取時間 (毫秒)"},
    {LOCATE_METADATA_AVG, "提供者描述資料擷取時間 (毫秒)"},
    {PROFILE_STATE_CREATION_AVG, "ProfileState 物件建立時間 (毫秒)"},
    {LOCATE_PROFILE_STATE_AVG, "ProfileState 物件擷取時間 (毫秒)"},
    {SESSION_CREATION_AVG, "使用者階段作業擷取或建立時間 (毫秒)"},
    {LOCATE_USER_AVG, "使用者物件擷取時間 (毫秒)"},
    {LOCATE_SESSION_AVG, "階段作業物件擷取時間 (毫秒)"},
    {CREATE_ACTIVE_PROVIDER_FEDERATION_AVG, "作用中服務提供者同盟項目建立時間 (毫秒)"},
    {LOACTE_ACTIVE_PROVIDER_FEDERATION_AVG, "作用中服務提供者同盟項目擷取時間 (毫秒)"},
    {CREATE_ACTIVE_IDENTITY_PROVIDER_FEDERATION_AVG, "作用中身分識別提供者聯合項目建立時間 (毫秒)"},
    {LOACTE_ACTIVE_IDENTITY_PROVIDER_FEDERATION_AVG, "作用中身分識別提供者聯合項目擷取時間 (毫秒)"},
    {LOCATE_PROVIDER_FEDERATION_AVG, "提供者同盟項目擷取時間 (毫秒)"},
    {LOCATE_TEMPORARY_PROVIDER_FEDERATION_AVG, "暫時提供者同盟項目擷取時間 (毫秒)"},
    {CREATE_AFFILIATION_PROVIDER_FEDERATION_AVG, "關係同盟項目建立時間 (毫秒)"},
    {LOCATE_AFFILIATION_FEDERATION_AVG, "關係同盟項目擷取時間 (毫秒)"},
    {CREATE_SP_FEDERATION_AVG, "SP 同盟項目建立時間 (毫秒)"},
    {CREATE_IDP_FEDERATION_AVG, "IdP 同盟項目建立時間 (毫秒)"},
    {DELETE_SESSION_AVG, "階段作業刪除時間 (毫秒)"},
    {CREATE_BINARY_LARGE_OBJECT_AVG, "資料庫 BLOB 建立時間 (毫秒)"},
    {LOCATE_BINARY_LARGE_OBJECT_AVG, "資料庫 BLOB 擷取時間 (毫秒)"},
    {SESSION_PERSISTENCE_AVG, "保存階段作業資料的時間 (毫秒)"},
    {DELETE_ARTIFACT_AVG, "SAML 使用者自建物件刪除時間 (毫秒)"},
    {DELETE_PROFILE_STATE_AVG, "ProfileState 資料刪除時間 (毫秒)"},
    {DELETE_ACTIVE_IDP_FEDERATION_AVG, "作用中身分識別提供者聯合項目刪除時間 (毫秒)"},
    {DELETE_ACTIVE_SP_FEDERATION_AVG, "作用中服務提供者同盟項目刪除時間 (毫秒)"},
    {DELETE_PROVIDER_FEDERATION_AVG, "提供者同盟項目刪除時間 (毫秒)"},
    {PROVIDER_FEDERATION_PERSISTANCE_AVG, "保存提供者同盟項目的時間 (毫秒)"},
    {RESOURCE_USAGE, "資源使用狀況"},
    {MEMORY_COMPONENT, "記憶體使用量 (KB)"},
    {KB, "KB"},
    {MEMORYPERCENT_COMPONENT, "記憶體使用量 (%)"},
    {CPU_COMPONENT, "CPU 使用量 (%)"},
    {SERVER_CONFIG, "伺服器組態"},
    {SVR_HOST_NAME, "主機"},
    {SVR_PORT, "連接埠"},
    {SSL_ENABLED, "已啟用 SSL"},
    {FORCE_SSL, "強制實行 SSL "},
    {SOAP_PORT, "SOAP 連接埠"},
    {SOAP_SSL_ENABLED, "已啟用 SOAP SSL"},
    {SOAP_FORCE_SSL, "SOAP 強制實行 SSL"},
    {SOAP_REQUIRE_CLIENT_CERT, "SOAP 需要從屬端憑證"},
    {SERVER_CLOCK_DRIFT, "伺服器時鐘偏差 (秒)"},
    {SECOND, "秒"},
    {SESSION_TIMEOUT, "階段作業逾時 (秒)"},
    {REQUEST_TIMEOUT, "要求逾時 (秒)"},
    {DEFAULT_ENCRYPTION_METHOD, "預設 XML 資料加密演算法"},
    {LO_FAIL_IN_ERROR, "登出 - 因發生錯誤失敗"},
    {LO_RETURN_STATUS, "登出 - 傳回狀態"},
    {LO_LOCAL_LOGOUT_ONLY, "登出 - 僅限本機登出"},
    {LO_PARALLEL_LOGOUT, "登出 - 平行登出"},
    {MAX_SOAP_CONNS, "SOAP 連線上限"},
    {MAX_SOAP_CONNS_PER_SVR, "每一伺服器的 SOAP 連線上限"},
    {PROXY_HOST, "代理主機"},
    {PROXY_PORT, "代理主機連接埠"},
    {PROXY_USER_NAME, "代理主機使用者名稱"},
    {NON_PROXY_HOSTS, "非代理主機"},
    {DATA_STORE_CONFIG, "資料存放區組態"},
    {FED_LDAP_SVR_URL, "同盟資料存放區 (LDAP) 連線 URL"},
    {FED_BIND_DN, "同盟資料存放區 (LDAP) 連結 DN"},
    {FEDUSER_LDAP_RECORD_CONTEXT, "同盟資料存放區使用者 (LDAP) 同盟記錄相關資訊環境"},
    {FED_LDAP_CONTAINER_CLASS, "同盟資料存放區 (LDAP) 容器物件類別"},
    {FED_LDAP_UNIQUE, "同盟資料存放區 (LDAP) 唯一同盟 ID"},
    {FED_LDAP_MAX_CONN, "同盟資料存放區 (LDAP) 連線數目上限"},
    {FED_LDAP_CONNWAIT_TIMEOUT, "同盟資料存放區 (LDAP) 連線等待逾時 (秒)"},
    {FED_RDBMS_JNDI, "同盟資料存放區 (資料庫) JNDI 名稱"},
    {USR_LDAP_SVR_URL, "使用者資料存放區 (LDAP) 連線 URL"},
    {USR_BIND_DN, "使用者資料存放區 (LDAP) 連結 DN"},
    {USR_LDAP_ID_ATTR, "使用者資料存放區 (LDAP) 使用者 ID 屬性"},
    {USR_LDAP_DESC_ATTR, "使用者資料存放區 (LDAP) 使用者描述屬性"},
    {USE_PERSON_OBJ_CLASS, "使用者資料存放區 (LDAP) 人員物件類別"},
    {USR_BASE_DN, "使用者資料存放區 (LDAP) 基準 DN"},
    {USR_LDAP_MAX_CONN, "使用者資料存放區 (LDAP) 連線數目上限"},
    {USR_LDAP_CONNWAIT_TIMEOUT, "使用者資料存放區 (LDAP) 連線等待逾時 (秒)"},
    {USR_RDBMS_JNDI, "使用者資料存放區 (資料庫) JNDI 名稱"},
    {USR_RDBMS_LOGIN_TABLE, "使用者資料存放區 (資料庫) 登入表格"},
    {USR_RDBMS_ID_ATTR, "使用者資料存放區 (資料庫) 使用者 ID 屬性"},
    {USR_RDBMS_DESC_ATTR, "使用者資料存放區 (資料庫) 使用者描述屬性"},
    {ENABLE_IDP, "啟用身分識別提供者"},
    {PROVIDER_ID, "提供者 ID"},
    {PROVIDER_ID_IDP, "身分識別提供者 ID"},
    {ASSERTION_VALID, "宣告有效期 (秒)"},
    {REAUTHENTICATE_AFTER, "重新認證間隔 (秒)"},
    {SEND_SIGN_ASSERT, "傳送簽署宣告"},
    {ARTIFACT_TIMEOUT, "使用者自建物件逾時 (秒)"},
    {ENABLE_COMMON_DOMAIN, "啟用一般網域"},
    {COMMON_DOMAIN_URL, "一般網域 URL"},
    {COMMON_COOKIE_DOMAIN, "一般網域名稱"},
    {COMMON_DN_COOKIE_LIFETIME, "Cookie 存留期 (天)"},
    {DAY, "天"},
    {SSO_MODE, "SSO 使用者加入/退出模式"},
    {SSO_USER_ATTR, "SSO 使用者加入/退出使用者屬性"},
    {SSO_ATTR_VALUE, "SSO 使用者加入/退出屬性值"},
    {FORCE_AUTHENTICATION, "遺漏使用者階段作業屬性時重新認證"},
    {ENABLED_NAMEID_FORMATS_IDP_SAML20, "IdP SAML 2.0 - 啟用的 NameID 格式"},
    {DEFAULT_ID_FORMAT_IDP_SAML20, "IdP SAML 2.0 - 預設的 NameID 格式"},
    {GET_X509_FROM_SESSION_IDP_SAML20, "IdP SAML 2.0 - 使用者階段作業的 X509 主體名稱"},
    {GET_EMAIL_FROM_SESSION_IDP_SAML20, "IdP SAML 2.0 - 使用者階段作業的電子郵件地址"},
    {GET_WINDOWS_FROM_SESSION_IDP_SAML20, "IdP SAML 2.0 - 使用者階段作業的 Windows 名稱"},
    {GET_KERBEROS_FROM_SESSION_IDP_SAML20, "IdP SAML 2.0 - 使用者階段作業的 Kerberos 主要項目名稱"},
    {GET_UNSPECIFIED_FROM_SESSION_IDP_SAML20, "IdP SAML 2.0 - 使用者階段作業的未指定 NameID 格式"},
    {GET_CUSTOM_FROM_SESSION_IDP_SAML20, "IdP SAML 2.0 - 使用者階段作業的自訂 NameID 格式"},
    {NAME_FORMAT_X509_IDP_SAML20, "IdP SAML 2.0 - X509 主體名稱使用者屬性對應"},
    {NAME_FORMAT_EMAIL_IDP_SAML20, "IdP SAML 2.0 - 電子郵件地址使用者屬性對應"},
    {NAME_FORMAT_WINDOWS_IDP_SAML20, "IdP SAML 2.0 - Windows 名稱使用者屬性對應"},
    {NAME_FORMAT_KERBEROS_IDP_SAML20, "IdP SAML 2.0 - Kerberos 主要項目名稱使用者屬性對應"},
    {NAME_FORMAT_UNSPECIFIED_IDP_SAML20, "IdP SAML 2.0 - 未指定的 NameID 格式使用者屬性對應"},
    {NAME_FORMAT_CUSTOM_IDP_SAML20, "IdP SAML 2.0 - 自訂 NameID 格式使用者屬性對應"},
    {CUSTOM_NAME_ID_FORMAT_IDP_SAML20, "IdP SAML 2.0 - 自訂格式的名稱"},
    {FORCE_CONSENT_URL_IDP_SAML20, "IdP SAML 2.0 - 同盟建立使用者允許的 URL"},
    {FORCE_CONSENT_IDP_SAML20, "IdP SAML 2.0 - 強制使用者允許"},
    {SEND_ENCRYPTED_ASSERTION_IDP_SAML20, "IdP SAML 2.0 - 傳送加密的宣告"},
    {SEND_ENCRYPTED_ATTRIBUTE_IDP_SAML20, "IdP SAML 2.0 - 傳送加密的屬性"},
    {SEND_ENCRYPTED_NAMEID_IDP_SAML20, "IdP SAML 2.0 - 傳送加密的 NameID"},
    {SEND_SIGNED_ASSERTION_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的宣告"},
    {SAML20_ENABLED_IDP, "啟用 IdP SAML 2.0 協定"},
    {REGISTER_NAMEID_ENABLED_IDP_SAML20, "IdP SAML 2.0 - 啟用 NameID 管理協定: 註冊"},
    {FED_TERM_NAMEID_ENABLED_IDP_SAML20, "IdP SAML 2.0 - 啟用 NameID 管理協定: 終止"},
    {ATTR_QUERY_RESPONDER_ENABLED_IDP_SAML20, "IdP SAML 2.0 - 啟用屬性查詢回應者"},
    {USER_IF_FOR_RESPONSE_IDP_SAML20, "IdP SAML 2.0 - 在屬性回應使用身分同盟項目"},
    {AUTHNQUERY_RESPONDER_ENABLED_IDP_SAML20, "IdP SAML 2.0 - 啟用認證查詢回應者"},
    {ASSERTID_RESPONDER_ENABLED_IDP_SAML20, "IdP SAML 2.0 - 啟用宣告 ID 回應者"},
    {ENABLE_PROTOCOL_BINDINGS_IDP_SAML20, "IdP SAML 2.0 - 啟用協定連結"},
    {DEFAULT_BINDING_IDP_SAML20, "IdP SAML 2.0 - 預設連結"},
    {DEFAULT_SSO_BINDING_IDP_SAML20, "IdP SAML 2.0 - 預設 SSO 回應連結"},
    {REQ_SIGN_AUTHNREQ_IDP_SAML20, "IdP SAML 2.0 - 需要簽署的認證要求"},
    {REQ_SIGN_REQ_POST_IDP_SAML20, "IdP SAML 2.0 - 需要簽署的要求 - HTTP POST"},
    {REQ_SIGN_REQ_QUERY_IDP_SAML20, "IdP SAML 2.0 - 需要簽署的要求 - HTTP 重導"},
    {REQ_SIGN_REQ_SOAP_IDP_SAML20, "IdP SAML 2.0 - 需要簽署的要求 - SOAP"},
    {REQ_SIGN_RES_POST_IDP_SAML20, "IdP SAML 2.0 - 需要簽署的回應 - HTTP POST"},
    {REQ_SIGN_RES_QUERY_IDP_SAML20, "IdP SAML 2.0 - 需要簽署的回應 - HTTP 重導"},
    {REQ_SIGN_RES_SOAP_IDP_SAML20, "IdP SAML 2.0 - 需要簽署的回應 - SOAP"},
    {SEND_SIGN_REQ_POST_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的要求 - HTTP POST"},
    {SEND_SIGN_REQ_QUERY_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的要求 - HTTP 重導"},
    {SEND_SIGN_REQ_SOAP_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的要求 - SOAP"},
    {SEND_SIGN_RES_POST_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的回應 - HTTP POST"},
    {SEND_SIGN_RES_QUERY_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的回應 - HTTP 重導"},
    {SEND_SIGN_RES_SOAP_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的回應 - SOAP"},
    {SEND_SIGN_RES_ASSERT_POST_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的回應與宣告 - HTTP POST"},
    {SEND_SIGN_RES_ASSERT_SOAP_IDP_SAML20, "IdP SAML 2.0 - 傳送簽署的回應與宣告 - SOAP"},
    {DATA_STORE_CONFIG_IDP_SAML1x, "身分識別提供者 SAML 1.x 宣告與協定組態"},
    {ENABLED_NAMEID_FORMATS_IDP_SAML1x, "IdP SAML 1.x - 啟用的 NameID 格式"},
    {DEFAULT_ID_FORMAT_IDP_SAML1x, "IdP SAML 1.x - 預設的 NameID 格式"},
    {GET_X509_FROM_SESSION_IDP_SAML1x, "IdP SAML 1.x - 使用者階段作業的 X509 主體名稱"},
    {GET_EMAIL_FROM_SESSION_IDP_SAML1x, "IdP SAML 1.x - 使用者階段作業的電子郵件地址"},
    {GET_WINDOWS_FROM_SESSION_IDP_SAML1x, "IdP SAML 1.x - 使用者階段作業的 Windows 名稱"},
    {GET_UNSPECIFIED_FROM_SESSION_IDP_SAML1x, "IdP SAML 1.x - 使用者階段作業的未指定 NameID 格式"},
    {GET_CUSTOM_FROM_SESSION_IDP_SAML1x, "IdP SAML 1.x - 使用者階段作業的自訂 NameID 格式"},
    {NAME_FORMAT_X509_IDP_SAML1x, "IdP SAML 1.x - X509 主體名稱使用者屬性對應"},
    {NAME_FORMAT_EMAIL_IDP_SAML1x, "IdP SAML 1.x - 電子郵件地址使用者屬性對應"},
    {NAME_FORMAT_WINDOWS_IDP_SAML1x, "IdP SAML 1.x - Windows 名稱使用者屬性對應"},
    {NAME_FORMAT_UNSPECIFIED_IDP_SAML1x, "IdP SAML 1.x - 未指定的 NameID 格式使用者屬性對應"},
    {NAME_FORMAT_CUSTOM_IDP_SAML1x, "IdP SAML 1.x - 自訂 NameID 格式使用者屬性對應"},
    {CUSTOM_NAME_ID_FORMAT_IDP_SAML1x, "IdP SAML 1.x - 自訂格式的名稱"},
    {SEND_SIGNED_ASSERTION_IDP_SAML1x, "IdP SAML 1.x - 傳送簽署的宣告"},
    {SAML11_ENABLED_IDP, "啟用 SAML 1.1 IdP 協定"},
    {SAML10_ENABLED_IDP, "啟用 SAML 1.0 IdP 協定"},
    {ATTR_QUERY_RESPONDER_ENABLED_IDP_SAML1x, "IdP SAML 1.x - 啟用屬性查詢回應者"},
    {AUTHNQUERY_RESPONDER_ENABLED_IDP_SAML1x, "IdP SAML 1.x - 啟用認證查詢回應者"},
    {ASSERTID_RESPONDER_ENABLED_IDP_SAML1x, "IdP SAML 1.x - 啟用宣告 ID 回應者"},
    {DEFAULT_SSO_BINDING_IDP_SAML1x, "IdP SAML 1.x - 預設 SSO 回應連結"},
    {REQ_SIGN_REQ_SOAP_IDP_SAML1x, "IdP SAML 1.x - 需要簽署的要求 - SOAP"},
    {SEND_SIGN_RES_ASSERT_POST_IDP_SAML1x, "IdP SAML 1.x - 傳送簽署的回應與宣告 - HTTP POST"},
    {SEND_SIGN_RES_ASSERT_SOAP_IDP_SAML1x, "IdP SAML 1.x - 傳送簽署的回應與宣告 - SOAP"},
    {ENABLE_WSFED11_IDP, "啟用 WS-Federation 1.1 協定"},
    {SSO_TOKEN_TYPE_IDP_WSFED11, "IdP WS-Fed 1.1 - SSO 權杖類型"},
    {WSFED_ASSERT_GENERATE_IDP_WSFED, "IdP WS-Fed 1.1 - 使用 Microsoft Web Browser Federated SSO 設定檔"},
    {ENABLE_SERIVCE_PROVIDER, "啟用服務提供者"},
    {PROVIDER_ID_SP, "服務提供者 ID"},
    {SSO_ASSERT_USER_MAP, "將宣告對應至使用者帳戶"},
    {ANONYMOUS_USER_ID, "匿名使用者 ID"},
    {IGNORE_UNKNOWN_CONDITION, "忽略不明的條件"},
    {REQUIRE_SIGNED_ASSERTION, "需要簽署的宣告"},
    {DEFAULT_SSO_IDP, "預設 SSO 身分識別提供者"},
    {IDP_DISC_SERVICE_ENABLED, "啟用身分識別提供者尋找服務"},
    {IDP_DISC_SERVICE_URL, "身分識別提供者尋找服務 URL"},
    {COMMON_DOMAIN_ENABLED, "啟用一般網域 Cookie 服務"},
    {ATTR_REQUESTER_ENABLED, "啟用屬性要求者服務"},
    {DEFAULT_ATTR_AUTHORITY, "預設屬性授權機構"},
    {DN_IDP_MAPPING, "屬性回應者對應的 DN 樣式"},
    {AUTHMECH_IDP_MAPPING, "身分識別提供者對應的 SSO 認證機制"},
    {MAP_USER_FED_IDENTITY_SP_SAML20, "SP SAML 2.0 - 透過同盟識別對應使用者"},
    {AUTO_ACC_LINK_ENABLE_SP_SAML20, "SP SAML 2.0 - 啟用自動帳戶連結"},
    {USR_MAP_ATTRIBUTE_SP_SAML20, "SP SAML 2.0 - 透過屬性查詢對應使用者"},
    {ATTR_MAP_QUERY_SP_SAML20, "SP SAML 2.0 - 屬性查詢"},
    {USR_MAP_NAMEID_SP_SAML20, "SP SAML 2.0 - 透過 NameID 對應使用者"},
    {ENABLED_NAMEID_FORMATS_SP_SAML20, "SP SAML 2.0 - 啟用的 NameID 格式"},
    {NAME_FORMAT_X509_SP_SAML20, "SP SAML 2.0 - X509 主體名稱使用者屬性對應"},
    {NAME_FORMAT_EMAIL_SP_SAML20, "SP SAML 2.0 - 電子郵件地址使用者屬性對應"},
    {NAME_FORMAT_WINDOWS_SP_SAML20, "SP SAML 2.0 - Windows 名稱使用者屬性對應"},
    {NAME_FORMAT_KERBEROS_SP_SAML20, "SP SAML 2.0 - Kerberos 主要項目名稱使用者屬性對應"},
    {NAME_FORMAT_UNSPECIFIED_SP_SAML20, "SP SAML 2.0 - 未指定的 NameID 格式使用者屬性對應"},
    {NAME_FORMAT_CUSTOM_SP_SAML20, "SP SAML 2.0 - 自訂 NameID 格式使用者屬性對應"},
    {CUSTOM_NAME_ID_FORMAT_SP_SAML20, "SP SAML 2.0 - 自訂格式的名稱"},
    {ATTR_BASED_AUTHN_FAILURE_SP_SAML20, "SP SAML 2.0 - 使用者對應失敗時發出錯誤"},
    {IGNORE_UNKNOWN_CONDITION_SP_SAML20, "SP SAML 2.0 - 忽略不明的條件"},
    {REQUIRE_SIGNED_ASSERTION_SP_SAML20, "SP SAML 2.0 - 需要簽署的宣告"},
    {SAML20_ENABLED_SP, "SP - 啟用 SAML 2.0 協定"},
    {REGISTER_NAMEID_ENABLED_SP_SAML20, "SP SAML 2.0 - 啟用 NameID 管理協定: 註冊"},
    {FED_TERM_NAMEID_ENABLED_SP_SAML20, "SP SAML 2.0 - 啟用 NameID 管理協定: 終止"},
    {SEND_ENCRYPT_NAMEID_SP_SAML20, "SP SAML 2.0 - 傳送加密的 NameID"},
    {SEND_ENCRYPT_ATTR_SP_SAML20, "SP SAML 2.0 - 傳送加密的屬性"},
    {ALLOW_FED_CREATE_SP_SAML20, "SP SAML 2.0 - 允許建立同盟項目"},
    {FORCE_CONSENT_URL_SP_SAML20, "SP SAML 2.0 - 同盟建立使用者允許的 URL"},
    {FORCE_CONSENT_SP_SAML20, "SP SAML 2.0 - 強制使用者允許"},
    {ENABLE_PROTOCOL_BINDINGS_SP_SAML20, "SP SAML 2.0 - 啟用協定連結"},
    {DEFAULT_BINDING_SP_SAML20, "SP SAML 2.0 - 預設連結"},
    {DEFAULT_SSO_REQ_BINDING_SP_SAML20, "SP SAML 2.0 - 預設 SSO 要求連結"},
    {DEFAULT_SSO_RESP_BINDING_SP_SAML20, "SP SAML 2.0 - 預設 SSO 回應連結"},
    {DEFAULT_AUTH_REQ_NAMEID_FORMAT_SP_SAML20, "SP SAML 2.0 - 預設認證要求 NameID 格式"},
    {REQUEST_AUTH_MECH_SP_SAML20, "SP SAML 2.0 - 要求認證相關資訊環境機制"},
    {REQUEST_AUTH_COMP_SP_SAML20, "SP SAML 2.0 - 要求認證相關資訊環境比較"},
    {SEND_SIGN_AUTH_REQ_SP_SAML20, "SP SAML 2.0 - 傳送簽署的認證要求"},
    {SEND_SIGN_REQ_POST_SP_SAML20, "SP SAML 2.0 - 傳送簽署的要求 - HTTP POST"},
    {SEND_SIGN_REQ_QUERY_SP_SAML20, "SP SAML 2.0 - 傳送簽署的要求 - HTTP 重導"},
    {SEND_SIGN_REQ_SOAP_SP_SAML20, "SP SAML 2.0 - 傳送簽署的要求 - SOAP"},
    {SEND_SIGN_RESP_POST_SP_SAML20, "SP SAML 2.0 - 傳送簽署的回應 - HTTP POST"},
    {SEND_SIGN_RESP_QUERY_SAML20, "SP SAML 2.0 - 傳送簽署的回應 - HTTP 重導"},
    {SEND_SIGN_RESP_SOAP_SP_SAML20, "傳送簽署的回應 - SOAP"},
    {REQ_SIGN_REQ_POST_SP_SAML20, "SP SAML 2.0 - 需要簽署的要求 - HTTP POST"},
    {REQ_SIGN_REQ_QUERY_SP_SAML20, "SP SAML 2.0 - 需要簽署的要求 - HTTP 重導"},
    {REQ_SIGN_REQ_SOAP_SP_SAML20, "SP SAML 2.0 - 需要簽署的要求 - SOAP"},
    {REQ_SIGN_RES_POST_SP_SAML20, "SP SAML 2.0 - 需要簽署的回應 - HTTP POST"},
    {REQ_SIGN_RES_QUERY_SP_SAML20, "SP SAML 2.0 - 需要簽署的回應 - HTTP 重導"},
    {REQ_SIGN_RES_SOAP_SP_SAML20, "SP SAML 2.0 - 需要簽署的回應 - SOAP"},
    {REQ_SIGN_RES_ASSERT_POST_SP_SAML20, "SP SAML 2.0 - 需要簽署的回應與宣告 - HTTP POST"},
    {REQ_SIGN_RESP_ASSERT_SOAP_SP_SAML20, "SP SAML 2.0 - 需要簽署的回應與宣告 - SOAP"},
    {USR_MAP_ATTRIBUTE_SP_SAML1x, "SP SAML 1.x - 透過屬性查詢對應使用者"},
    {ATTR_MAP_QUERY_SP_SAML1x, "SP SAML 1.x - 屬性查詢"},
    {USR_MAP_NAMEID_SP_SAML1x, "SP SAML 1.x - 透過 NameID 對應使用者"},
    {ENABLED_NAMEID_FORMATS_SP_SAML1x, "SP SAML 1.x - 啟用的 NameID 格式"},
    {NAME_FORMAT_X509_SP_SAML1x, "SP SAML 1.x - X509 主體名稱使用者屬性對應"},
    {NAME_FORMAT_EMAIL_SP_SAML1x, "SP SAML 1.x - 電子郵件地址使用者屬性對應"},
    {NAME_FORMAT_WINDOWS_SP_SAML1x, "SP SAML 1.x - Windows 名稱使用者屬性對應"},
    {NAME_FORMAT_UNSPECIFIED_SP_SAML1x, "SP SAML 1.x - 未指定的 NameID 格式使用者屬性對應"},
    {NAME_FORMAT_CUSTOM_SP_SAML1x, "SP SAML 1.x - 自訂 NameID 格式使用者屬性對應"},
    {CUSTOM_NAME_ID_FORMAT_SP_SAML1x, "SP SAML 1.x - 自訂格式的名稱"},
    {ATTR_BASED_AUTHN_FAILURE_SP_SAML1x, "SP SAML 1.x - 使用者對應失敗時發出錯誤"},
    {IGNORE_UNKNOWN_CONDITION_SP_SAML1x, "SP SAML 1.x - 忽略不明的條件"},
    {REQUIRE_SIGNED_ASSERTION_SP_SAML1x, "SP SAML 1.x - 需要簽署的宣告"},
    {SAML10_ENABLED_SP, "啟用 SP SAML 1.0 協定"},
    {SAML11_ENABLED_SP, "啟用 SP SAML 1.1 協定"},
    {ENABLE_PROTOCOL_BINDINGS_SP_SAML1x, "SP SAML 1.x - 啟用協定連結"},
    {SEND_SIGN_REQ_SOAP_SP_SAML1x, "SP SAML 1.x - 傳送簽署的要求 - SOAP"},
    {REQ_SIGN_RES_ASSERT_POST_SP_SAML1x, "SP SAML 1.x - 需要簽署的回應與宣告 - HTTP POST"},
    {ENABLE_WS_FED11_SP, "啟用 SP WS-Federation 1.1 協定"},
    {ENABLED_NAMEID_FORMATS, "啟用的 NameID 格式"},
    {DEFAULT_ID_FORMAT, "預設的 NameID 格式"},
    {GET_X509_FROM_SESSION, "使用者階段作業的 X509 主體名稱"},
    {GET_EMAIL_FROM_SESSION, "使用者階段作業的電子郵件地址"},
    {GET_WINDOWS_FROM_SESSION, "使用者階段作業的 Windows 網域限定名稱"},
    {GET_KERBEROS_FROM_SESSION, "使用者階段作業的 Kerberos 主要項目名稱"},
    {GET_UNSPECIFIED_FROM_SESSION, "使用者階段作業的未指定 NameID 格式"},
    {GET_CUSTOM_FROM_SESSION, "使用者階段作業的自訂 NameID 格式"},
    {NAME_FORMAT_X509, "X509 主體名稱使用者屬性對應"},
    {NAME_FORMAT_EMAIL, "電子郵件地址使用者屬性對應"},
    {NAME_FORMAT_WINDOWS, "Windows 網域限定名稱使用者屬性對應"},
    {NAME_FORMAT_KERBEROS, "Kerberos 主要項目名稱使用者屬性對應"},
    {NAME_FORMAT_UNSPECIFIED, "未指定的 NameID 格式使用者屬性對應"},
    {NAME_FORMAT_CUSTOM, "自訂 NameID 格式使用者屬性對應"},
    {CUSTOM_NAME_ID_FORMAT, "自訂格式的名稱"},
    {FORCE_CONSENT_URL, "同盟建立使用者允許的 URL"},
    {FORCE_CONSENT, "強制使用者允許"},
    {SEND_ENCRYPTED_ASSERTION, "傳送加密的宣告"},
    {SEND_ENCRYPTED_ATTRIBUTE, "傳送加密的屬性"},
    {SEND_ENCRYPTED_NAMEID, "傳送加密的 NameID"},
    {SEND_SIGNED_ASSERTION, "傳送簽署的宣告"},
    {SAML20_ENABLED, "啟用 SAML 2.0 協定"},
    {REGISTER_NAMEID_ENABLED, "啟用 NameID 管理協定: 註冊"},
    {FED_TERM_NAMEID_ENABLED, "啟用 NameID 管理協定: 終止"},
    {ATTR_QUERY_RESPONDER_ENABLED, "啟用屬性查詢回應者"},
    {USER_IF_FOR_RESPONSE, "在屬性回應使用身分同盟項目"},
    {AUTHNQUERY_RESPONDER_ENABLED, "啟用認證查詢回應者"},
    {ASSERTID_RESPONDER_ENABLED, "啟用宣告 ID 回應者"},
    {ENABLE_PROTOCOL_BINDINGS, "啟用協定連結"},
    {DEFAULT_BINDING, "預設連結"},
    {DEFAULT_SSO_BINDING, "預設 SSO 回應連結"},
    {REQ_SIGN_AUTHNREQ, "需要簽署的認證要求"},
    {REQ_SIGN_REQ_POST, "需要簽署的要求 - HTTP POST"},
    {REQ_SIGN_REQ_QUERY, "需要簽署的要求 - HTTP 重導"},
    {REQ_SIGN_REQ_SOAP, "需要簽署的要求 - SOAP"},
    {REQ_SIGN_RES_POST, "需要簽署的回應 - HTTP POST"},
    {REQ_SIGN_RES_QUERY, "需要簽署的回應 - HTTP 重導"},
    {REQ_SIGN_RES_SOAP, "需要簽署的回應 - SOAP"},
    {SEND_SIGN_REQ_POST, "傳送簽署的要求 - HTTP POST"},
    {SEND_SIGN_REQ_QUERY, "傳送簽署的要求 - HTTP 重導"},
    {SEND_SIGN_REQ_SOAP, "傳送簽署的要求 - SOAP"},
    {SEND_SIGN_RES_POST, "傳送簽署的回應 - HTTP POST"},
    {SEND_SIGN_RES_QUERY, "傳送簽署的回應 - HTTP 重導"},
    {SEND_SIGN_RES_SOAP, "傳送簽署的回應 - SOAP"},
    {SEND_SIGN_RES_ASSERT_POST, "傳送簽署的回應與宣告 - HTTP POST"},
    {SEND_SIGN_RES_ASSERT_SOAP, "傳送簽署的回應與宣告 - SOAP"},
    {SAML11_ENABLED, "啟用 SAML 1.1 協定"},
    {SAML10_ENABLED, "啟用 SAML 1.0 協定"},
    {ENABLE_WSFED11, "啟用 WS-Federation 1.1 協定"},
    {SSO_TOKEN_TYPE, "SSO 權杖類型"},
    {WSFED_ASSERT_GENERATE, "使用 Microsoft Web Browser Federated Sign-On 設定檔"},
    {MAP_USER_FED_IDENTITY, "透過同盟識別對應使用者"},
    {AUTO_ACC_LINK_ENABLE, "啟用自動帳戶連結"},
    {USR_MAP_ATTRIBUTE, "透過屬性查詢對應使用者"},
    {ATTR_MAP_QUERY, "屬性查詢"},
    {USR_MAP_NAMEID, "透過 NameID 對應使用者"},
    {ATTR_BASED_AUTHN_FAILURE, "使用者對應失敗時發出錯誤"},
    {SEND_ENCRYPT_NAMEID, "傳送加密的 NameID"},
    {SEND_ENCRYPT_ATTR, "傳送加密的屬性"},
    {ALLOW_FED_CREATE, "允許建立同盟項目"},
    {DEFAULT_SSO_REQ_BINDING, "預設 SSO 要求連結"},
    {DEFAULT_SSO_RESP_BINDING, "預設 SSO 回應連結"},
    {DEFAULT_AUTH_REQ_NAMEID_FORMAT, "預設認證要求 NameID 格式"},
    {REQUEST_AUTH_MECH, "要求認證相關資訊環境機制"},
    {REQUEST_AUTH_COMP, "要求認證相關資訊環境比較"},
    {SEND_SIGN_AUTH_REQ, "傳送簽署的認證要求"},
    {SEND_SIGN_RESP_POST, "傳送簽署的回應 - HTTP POST"},
    {SEND_SIGN_RESP_QUERY, "傳送簽署的回應 - HTTP 重導"},
    {SEND_SIGN_RESP_SOAP, "傳送簽署的回應 - SOAP"},
    {REQ_SIGN_RES_ASSERT_POST, "需要簽署的回應與宣告 - HTTP POST"},
    {REQ_SIGN_RESP_ASSERT_SOAP, "需要簽署的回應與宣告 - SOAP"},
    {FSS_SERVER_HOST, "主機"},
    {FSS_SERVER_PORT, "連接埠"},
    {FSS_SERVER_SOAPPORT, "SOAP 連接埠"},
    {FSS_SERVER_ROLE, "角色"},
    {USR_DATA_STORE, "使用者資料存放區"},
    {USR_DATA_STORE_PORT, "使用者資料存放區連接埠"},
    {FED_DATA_STORE, "聯合資料存放區"},
    {FED_DATA_STORE_PORT, "聯合資料存放區連接埠"},
    {OIF_TARGET_ID, "伺服器 ID"},
    {SP_TARGET_URI, "SP URI"},
    {IDP_TARGET_URI, "IdP URI"},
    {VERSION_PROP, "版本"},
    {VERSION_CAT_PROP, "版本類別"},
    {DOMAIN_HOME_PROP, "網域本位目錄"},
    {FED_SERVER_APP_NAME, "應用程式名稱"},
    {FED_SERVER_NAME, "伺服器名稱"},
    {FED_SERVER_JMX_SERIVE_URL, "JMX 服務 URL"},
    {CREDENTIAL_LABEL, "WegLogic 證明資料"},
    {USERNAME_LABEL, "WebLogic 監督使用者名稱"},
    {USERNAME_NAME, "WebLogic 監督使用者名稱"},
    {PASSWORD_LABEL, "WebLogic 監督密碼"},
    {PASSWORD_NAME, "WebLogic 監督密碼"},
    {WEBLOGIC_HOME_LABEL, "WebLogic 本位目錄"},
    {WEBLOGIC_HOME_NAME, "WebLogic 本位目錄"},
    {FARMNAME_LABEL, "執行處理區名稱"},
    {RESPONSE_STATUS_ALERTMESSAGE, "Federation 伺服器已關閉."},
    {RESPONSE_STATUS_CLEARMESSAGE, "Federation 伺服器已啟動."},
    {RECEIVEDAUTHNREQUEST_TOTAL_CONDMSG, "身分識別提供者收到的認證要求為 {0}"},
    {RECEIVEDAUTHNREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的認證要求為 {0}"},
    {RECEIVEDAUTHNREQUEST_SIGNED_CONDMSG, "身分識別提供者收到的已簽署認證要求為 {0}"},
    {RECEIVEDAUTHNREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的已簽署認證要求為 {0}"},
    {RECEIVEDAUTHNREQUEST_ALLOWFEDCRET_CONDMSG, "包含允許身分識別提供者建立聯合項目的要求為 {0}"},
    {RECEIVEDAUTHNREQUEST_ALLOWFEDCRET_CONDMSG_CLEAR, "已清除 - 包含允許身分識別提供者建立聯合項目的要求為 {0}"},
    {RECEIVEDAUTHNREQUEST_PERSEC_CONDMSG, "身分識別提供者每秒收到的認證要求為 {0}"},
    {RECEIVEDAUTHNREQUEST_PERSEC_CONDMSG_CLEAR, "已清除 - 身分識別提供者每秒收到的認證要求為 {0}"},
    {RECEIVEDAUTHNRESPONSE_TOTAL_CONDMSG, "服務提供者收到的認證回應總數為 {0}"},
    {RECEIVEDAUTHNRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者收到的認證回應總數為 {0}"},
    {RECEIVEDAUTHNRESPONSE_SUC_CONDMSG, "服務提供者收到的成功認證回應為 {0}"},
    {RECEIVEDAUTHNRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 服務提供者收到的成功認證回應為 {0}"},
    {RECEIVEDAUTHNRESPONSE_FAILED_CONDMSG, "服務提供者收到的失敗認證回應為 {0}"},
    {RECEIVEDAUTHNRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的失敗認證回應為 {0}"},
    {RECEIVEDAUTHNRESPONSE_SIGNED_CONDMSG, "服務提供者收到的已簽署認證回應為 {0}"},
    {RECEIVEDAUTHNRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的已簽署認證回應為 {0}"},
    {SENTAUTHNREQUEST_TOTAL_CONDMSG, "服務提供者傳送的認證要求為 {0}"},
    {SENTAUTHNREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的認證要求為 {0}"},
    {SENTAUTHNREQUEST_SIGNED_CONDMSG, "服務提供者傳送的已簽署認證要求為 {0}"},
    {SENTAUTHNREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的已簽署認證要求為 {0}"},
    {SENTAUTHNREQUEST_ALLOWFEDCREATE_CONDMSG, "包含允許建立服務提供者傳送之同盟項目的要求為 {0}"},
    {SENTAUTHNREQUEST_ALLOWFEDCREATE_CONDMSG_CLEAR, "已清除 - 包含允許建立服務提供者傳送之同盟項目的要求為 {0}"},
    {SENTAUTHNREQUEST_PERSEC_CONDMSG, "服務提供者每秒傳送的認證要求為 {0}"},
    {SENTAUTHNREQUEST_PERSEC_CONDMSG_CLEAR, "已清除 - 服務提供者每秒傳送的認證要求為 {0}"},
    {SENTAUTHNRESPONSE_TOTAL_CONDMSG, "身分識別提供者傳送的認證回應總數為 {0}"},
    {SENTAUTHNRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的認證回應總數為 {0}"},
    {SENTAUTHNRESPONSE_SUC_CONDMSG, "身分識別提供者傳送的成功認證回應為 {0}"},
    {SENTAUTHNRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的成功認證回應為 {0}"},
    {SENTAUTHNRESPONSE_FAILED_CONDMSG, "身分識別提供者傳送的失敗認證回應為 {0}"},
    {SENTAUTHNRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的失敗認證回應為 {0}"},
    {SENTAUTHNRESPONSE_SIGNED_CONDMSG, "身分識別提供者傳送的已簽署認證回應為 {0}"},
    {SENTAUTHNRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的已簽署認證回應為 {0}"},
    {IDPSENTFEDTERMREQUEST_TOTAL_CONDMSG, "身分識別提供者傳送的聯合終止要求為 {0}"},
    {IDPSENTFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的聯合終止要求為 {0}"},
    {IDPSENTFEDTERMREQUEST_SIGNED_CONDMSG, "身分識別提供者傳送的已簽署聯合終止要求為 {0}"},
    {IDPSENTFEDTERMREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的已簽署聯合終止要求為 {0}"},
    {IDPSENTFEDTERMRESPONSE_TOTAL_CONDMSG, "身分識別提供者傳送的聯合終止回應為 {0}"},
    {IDPSENTFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的聯合終止回應為 {0}"},
    {IDPSENTFEDTERMRESPONSE_SUC_CONDMSG, "身分識別提供者傳送的成功聯合終止回應為 {0}"},
    {IDPSENTFEDTERMRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的成功聯合終止回應為 {0}"},
    {IDPSENTFEDTERMRESPONSE_FAILED_CONDMSG, "身分識別提供者傳送的失敗聯合終止回應為 {0}"},
    {IDPSENTFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的失敗聯合終止回應為 {0}"},
    {IDPSENTFEDTERMRESPONSE_SIGNED_CONDMSG, "身分識別提供者傳送的已簽署聯合終止回應為 {0}"},
    {IDPSENTFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的已簽署聯合終止回應為 {0}"},
    
    {IDPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG, "身分識別提供者收到的聯合終止要求為 {0}"},
    {IDPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的聯合終止要求為 {0}"},
    {IDPRECEIVEDFEDTERMREQUEST_SUC_CONDMSG, "身分識別提供者收到的成功已簽署聯合終止要求為 {0}"},
    {IDPRECEIVEDFEDTERMREQUEST_SUC_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的成功已簽署聯合終止要求為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG, "身分識別提供者收到的聯合終止回應總數為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的聯合終止回應總數為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG, "身分識別提供者收到的成功聯合終止回應為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的成功聯合終止回應為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG, "身分識別提供者收到的失敗聯合終止回應為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的失敗聯合終止回應為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG, "身分識別提供者收到的已簽署聯合終止回應為 {0}"},
    {IDPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的已簽署聯合終止回應為 {0}"},
    
    {IDPSENTRNIREQUEST_TOTAL_CONDMSG, "身分識別提供者傳送的名稱註冊要求為 {0}"},
    {IDPSENTRNIREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的名稱註冊要求為 {0}"},
    
    {IDPSENTRNIRESPONSE_TOTAL_CONDMSG, "身分識別提供者傳送的名稱註冊回應總數為 {0}"},
    {IDPSENTRNIRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的名稱註冊回應總數為 {0}"},
    {IDPSENTRNIRESPONSE_SUC_CONDMSG, "身分識別提供者傳送的成功註冊回應為 {0}"},
    {IDPSENTRNIRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的成功註冊回應為 {0}"},
    {IDPSENTRNIRESPONSE_FAILED_CONDMSG, "身分識別提供者傳送的失敗名稱註冊回應為 {0}"},
    {IDPSENTRNIRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的失敗名稱註冊回應為 {0}"},
    {IDPSENTRNIRESPONSE_SIGNED_CONDMSG, "身分識別提供者傳送的已簽署名稱註冊回應為 {0}"},
    {IDPSENTRNIRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的已簽署名稱註冊回應為 {0}"},

    {IDPRECEIVEDRNIREQUEST_TOTAL_CONDMSG, "身分識別提供者收到的名稱註冊要求為 {0}"},
    {IDPRECEIVEDRNIREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的名稱註冊要求為 {0}"},
    {IDPRECEIVEDRNIREQUEST_SIGNED_CONDMSG, "身分識別提供者收到的已簽署名稱註冊要求為 {0}"},
    {IDPRECEIVEDRNIREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的已簽署名稱註冊要求為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG, "身分識別提供者收到的名稱註冊回應總數為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的名稱註冊回應總數為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_SUC_CONDMSG, "身分識別提供者收到的成功名稱註冊回應為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的成功名稱註冊回應為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_FAILED_CONDMSG, "身分識別提供者接收失敗的失敗名稱註冊回應為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 身分識別提供者接收失敗的失敗名稱註冊回應為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG, "身分識別提供者收到的已簽署名稱註冊回應為 {0}"},
    {IDPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的已簽署名稱註冊回應為 {0}"},

    {SPSENTFEDTERMREQUEST_TOTAL_CONDMSG, "服務提供者傳送的同盟終止要求為 {0}"},
    {SPSENTFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的同盟終止要求為 {0}"},
    {SPSENTFEDTERMREQUEST_SIGNED_CONDMSG, "服務提供者傳送的已簽署同盟終止要求為 {0}"},
    {SPSENTFEDTERMREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的已簽署同盟終止要求為 {0}"},
    {SPSENTFEDTERMRESPONSE_TOTAL_CONDMSG, "服務提供者傳送的同盟終止回應總數為 {0}"},
    {SPSENTFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的同盟終止回應總數為 {0}"},
    {SPSENTFEDTERMRESPONSE_SUC_CONDMSG, "服務提供者傳送的成功同盟終止回應為 {0}"},
    {SPSENTFEDTERMRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的成功同盟終止回應為 {0}"},
    {SPSENTFEDTERMRESPONSE_FAILED_CONDMSG, "服務提供者傳送的失敗同盟終止回應為 {0}"},
    {SPSENTFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的失敗同盟終止回應為 {0}"},
    {SPSENTFEDTERMRESPONSE_SIGNED_CONDMSG, "服務提供者傳送的已簽署同盟終止回應為 {0}"},
    {SPSENTFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的已簽署同盟終止回應為 {0}"},
    {SPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG, "服務提供者收到的同盟終止要求為 {0}"},
    {SPRECEIVEDFEDTERMREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者收到的同盟終止要求為 {0}"},
    {SPRECEIVEDFEDTERMREQUEST_SIGNED_CONDMSG, "服務提供者收到的已簽署同盟終止要求為 {0}"},
    {SPRECEIVEDFEDTERMREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的已簽署同盟終止要求為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG, "服務提供者收到的同盟終止回應總數為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者收到的同盟終止回應總數為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG, "服務提供者收到的成功同盟終止回應為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 服務提供者收到的成功同盟終止回應為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG, "服務提供者收到的失敗同盟終止回應為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的失敗同盟終止回應為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG, "服務提供者收到的已簽署同盟終止回應為 {0}"},
    {SPRECEIVEDFEDTERMRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的已簽署同盟終止回應為 {0}"},
    {SPSENTRNIREQUEST_TOTAL_CONDMSG, "服務提供者傳送的名稱註冊要求為 {0}"},
    {SPSENTRNIREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的名稱註冊要求為 {0}"},
    {SPSENTRNIREQUEST_SIGNED_CONDMSG, "服務提供者傳送的已簽署名稱註冊要求為 {0}"},
    {SPSENTRNIREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的已簽署名稱註冊要求為 {0}"},
    {SPSENTRNIRESPONSE_TOTAL_CONDMSG, "服務提供者傳送的名稱註冊回應總數為 {0}"},
    {SPSENTRNIRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的名稱註冊回應總數為 {0}"},
    {SPSENTRNIRESPONSE_SUC_CONDMSG, "服務提供者傳送的成功名稱註冊回應為 {0}"},
    {SPSENTRNIRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的成功名稱註冊回應為 {0}"},
    {SPSENTRNIRESPONSE_FAILED_CONDMSG, "服務提供者傳送的失敗名稱註冊回應為 {0}"},
    {SPSENTRNIRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的失敗名稱註冊回應為 {0}"},
    {SPSENTRNIRESPONSE_SIGNED_CONDMSG, "服務提供者傳送的已簽署名稱註冊回應為 {0}"},
    {SPSENTRNIRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的已簽署名稱註冊回應為 {0}"},
    {SPRECEIVEDRNIREQUEST_TOTAL_CONDMSG, "服務提供者收到的名稱註冊要求為 {0}"},
    {SPRECEIVEDRNIREQUEST_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者收到的名稱註冊要求為 {0}"},
    {SPRECEIVEDRNIREQUEST_SIGNED_CONDMSG, "服務提供者收到的已簽署名稱註冊要求為 {0}"},
    {SPRECEIVEDRNIREQUEST_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的已簽署名稱註冊要求為 {0}"},
    {SPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG, "服務提供者收到的名稱註冊回應總數為 {0}"},
    {SPRECEIVEDRNIRESPONSE_TOTAL_CONDMSG_CLEAR, "已清除 - 服務提供者收到的名稱註冊回應總數為 {0}"},
    {SPRECEIVEDRNIRESPONSE_SUC_CONDMSG, "服務提供者收到的成功名稱註冊回應為 {0}"},
    {SPRECEIVEDRNIRESPONSE_SUC_CONDMSG_CLEAR, "已清除 - 服務提供者收到的成功名稱註冊回應為 {0}"},
    {SPRECEIVEDRNIRESPONSE_FAILED_CONDMSG, "服務提供者收到的失敗名稱註冊回應為 {0}"},
    {SPRECEIVEDRNIRESPONSE_FAILED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的失敗名稱註冊回應為 {0}"},
    {SPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG, "服務提供者收到的已簽署名稱註冊回應為 {0}"},
    {SPRECEIVEDRNIRESPONSE_SIGNED_CONDMSG_CLEAR, "已清除 - 服務提供者收到的已簽署名稱註冊回應為 {0}"},
    
    {SPPERCENTSUCCESSAUTHNREQSENTLABEL_CONDMSG, "服務提供者傳送的成功認證要求為 {0}%"},
    {SPPERCENTSUCCESSAUTHNREQSENTLABEL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的成功認證要求為 {0}%"},
    {SPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG, "服務提供者收到的成功同盟終止要求為 {0}%"},
    {SPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG_CLEAR, "已清除 - 服務提供者收到的成功同盟終止要求為 {0}%"},
    {SPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG, "服務提供者傳送的成功同盟終止要求為 {0}%"},
    {SPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的成功同盟終止要求為 {0}%"},
    {SPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG, "服務提供者收到的成功名稱註冊要求為 {0}%"},
    {SPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG_CLEAR, "已清除 - 服務提供者收到的成功名稱註冊要求為 {0} %"},
    {SPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG, "服務提供者傳送的成功名稱註冊要求為 {0}%"},
    {SPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG_CLEAR, "已清除 - 服務提供者傳送的成功名稱註冊要求為 {0}%"},
    {IDPPERCENTSUCCESSAUTHNREQRECEIVEDLABEL_CONDMSG, "身分識別提供者收到的成功認證要求為 {0}%"},
    {IDPPERCENTSUCCESSAUTHNREQRECEIVEDLABEL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的成功認證要求為 {0}%"},
    {IDPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG, "身分識別提供者收到的成功聯合終止要求為 {0}%"},
    {IDPPERCENTSUCCESSFEDTERMREQRECEIVEDLABEL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的成功聯合終止要求為 {0}%"},
    {IDPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG, "身分識別提供者傳送的成功聯合終止要求為 {0}%"},
    {IDPPERCENTSUCCESSFEDTERMREQSENTLABEL_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的成功聯合終止要求為 {0}%"},
    {IDPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG, "身分識別提供者收到的成功名稱註冊要求為 {0}%"},
    {IDPPERCENTSUCCESSRNIREQRECEIVEDLABEL_CONDMSG_CLEAR, "已清除 - 身分識別提供者收到的成功名稱註冊要求為 {0}%"},
    {IDPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG, "身分識別提供者傳送的成功名稱註冊要求為 {0}%"},
    {IDPPERCENTSUCCESSRNIREQSENTLABEL_CONDMSG_CLEAR, "已清除 - 身分識別提供者傳送的成功名稱註冊要求為 {0}%"},
    {BADLY_FORMED_REQUESTS_ALERT, "收到的剖析失敗要求為 {0}"},
    {BADLY_FORMED_REQUESTS_ALERT_CLEAR, "已清除 - 收到的剖析失敗要求為 {0}"},
    {ERROR_RESPONSES_ALERT, "收到的錯誤回應為 {0}"},
    {ERROR_RESPONSES_ALERT_CLEAR, "已清除 - 收到的錯誤回應為 {0}"},
    {AUTHN_REQUEST_ERROR_RESPONSES_ALERT, "收到的 AuthnRequest 錯誤回應為 {0}"},
    {AUTHN_REQUEST_ERROR_RESPONSES_ALERT_CLEAR, "已清除 - 收到的 AuthnRequest 錯誤回應為 {0}"},
    {ATTRIBUTE_QUERY_ERROR_RESPONSES_ALERT, "收到的 AttributeQuery 錯誤回應為 {0}"},
    {ATTRIBUTE_QUERY_ERROR_RESPONSES_ALERT_CLEAR, "已清除 - 收到的 AttributeQuery 錯誤回應為 {0}"},
    {LOGOUT_ERROR_RESPONSES_ALERT, "收到的登出錯誤回應為 {0}"},
    {LOGOUT_ERROR_RESPONSES_ALERT_CLEAR, "已清除 - 收到的登出錯誤回應為 {0}"},
    {ARTIFACT_RESOLUTION_ERROR_RESPONSES_ALERT, "收到的 ArtifactResolve 錯誤回應為 {0}"},
    {ARTIFACT_RESOLUTION_ERROR_RESPONSES_ALERT_CLEAR, "已清除 - 收到的 ArtifactResolve 錯誤回應為 {0}"},
    {AUTHN_REQUEST_PROCESSING_AVG_ALERT, "認證要求處理時間為 {0} (毫秒)"},
    {AUTHN_REQUEST_PROCESSING_AVG_ALERT_CLEAR, "已清除 - 認證要求處理時間為 {0} (毫秒)"},
    {REQUEST_PROCESSING_AVG_ALERT, "內送要求處理時間為 {0} (毫秒)"},
    {REQUEST_PROCESSING_AVG_ALERT_CLEAR, "已清除 - 內送要求處理時間為 {0} (毫秒)"},
    {XMLSIGNATURES_VERIFYFAILED_ALERT, "收到的 XML 簽章驗證失敗為 {0}"},
    {XMLSIGNATURES_VERIFYFAILED_CLEAR, "已清除 - 收到的 XML 簽章驗證失敗為 {0}"},
    {XMLENCRYPTION_DECRYPTIONFAILURES_ALERT, "收到的 XML 解密失敗為 {0}"},
    {XMLENCRYPTION_DECRYPTIONFAILURES_CLEAR, "已清除 - 收到的 XML 解密失敗為 {0}"},
    {ARTIFACT_CREATION_AVG_ALERT, "SAML 使用者自建物件建立時間為 {0} (毫秒)"},
    {ARTIFACT_CREATION_AVG_ALERT_CLEAR, "已清除 - SAML 使用者自建物件建立時間為 {0} (毫秒)"},
    {LOCATE_ARTIFACT_AVG_ALERT, "SAML 使用者自建物件擷取時間為 {0} (毫秒)"},
    {LOCATE_ARTIFACT_AVG_ALERT_CLEAR, "已清除 - SAML 使用者自建物件擷取時間為 {0} (毫秒)"},
    {SESSION_CREATION_AVG_ALERT, "使用者階段作業擷取或建立時間為 {0} (毫秒)"},
    {SESSION_CREATION_AVG_ALERT_CLEAR, "已清除 - 使用者階段作業擷取或建立時間為 {0} (毫秒)"},
    {LOCATE_SESSION_AVG_ALERT, "階段作業物件擷取時間為 {0} (毫秒)"},
    {LOCATE_SESSION_AVG_ALERT_CLEAR, "已清除 - 階段作業物件擷取時間為 {0} (毫秒)"},
    {LOCATE_USER_AVG_ALERT, "使用者物件擷取時間為 {0} (毫秒)"},
    {LOCATE_USER_AVG_ALERT_CLEAR, "已清除 - 使用者物件擷取時間為 {0} (毫秒)"},
    {LOCATE_PROVIDER_FEDERATION_AVG_ALERT, "提供者同盟項目擷取時間為 {0} (毫秒)"},
    {LOCATE_PROVIDER_FEDERATION_AVG_ALERT_CLEAR, "已清除 - 提供者同盟項目擷取時間為 {0} (毫秒)"},
    {CREATE_SERVICE_PROVIDER_FEDERATION_AVG_ALERT, "服務提供者同盟項目建立時間為 {0} (毫秒)"},
    {CREATE_SERVICE_PROVIDER_FEDERATION_AVG_ALERT_CLEAR, "已清除 - 服務提供者同盟項目建立時間為 {0} (毫秒)"},
    {CREATE_IDENTITY_PROVIDER_FEDERATION_AVG_ALERT, "身分識別提供者聯合項目建立時間為 {0} (毫秒)"},
    {CREATE_IDENTITY_PROVIDER_FEDERATION_AVG_ALERT_CLEAR, "已清除 - 身分識別提供者聯合項目建立時間為 {0} (毫秒)"},
    {ORACLE_FEDERATION_RESOURCE_CPU_USAGE_ALERT, "CPU 使用量超過 {0}"},
    {ORACLE_FEDERATION_RESOURCE_CPU_USAGE_ALERT_CLEAR, "已清除 - CPU 使用量超過 {0}"},
    {ORACL_FEDERATION_RESOURCE_MEM_USAGE_ALERT, "記憶體使用量超過 {0}"},
    {ORACL_FEDERATION_RESOURCE_MEM_USAGE_ALERT_CLEAR, "已清除 - 記憶體使用量超過 {0}"},
    {FEDERATION_LOG_FILE_MONITORING, "日誌檔監督"},
    {FEDERATION_LOG_FILE_NAME, "日誌檔名稱"},
    {FEDERATION_LOG_FILE_MATCH_PATTERN, "樣式相符"},
    {FEDERATION_LOG_FILE_IGNORE_PATTERN, "忽略樣式"},
    {FEDERATION_LOG_FILE_TIMESTAMP, "時戳"},
    {FEDERATION_LOG_FILE_MATCH_COUNT, "符合行數的日誌檔型式"},
    {FEDERATION_LOG_FILE_MESSAGE, "符合內容的日誌檔型式"},
    {FEDERATION_LOG_FILE_MATCH_COUNT_COND, "{0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {FEDERATION_LOG_FILE_MATCH_COUNT_COND_CLEAR, "已清除 - {0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {FEDERATION_LOG_FILE_FIRST_OCCUR_TIME, "第一次發生時間"},
    {FEDERATION_LOG_FILE_LAST_OCCUR_TIME, "上次發生時間"},
    {JAXRSAPP_CONFIG, "JAX-RS"},
    {JAXRSAPP_CONFIG_APPLICATIONENABLED, "已啟用應用程式"},
    {JAXRSAPP_CONFIG_WADLGENERATIONENABLED, "已啟用 WADL 產生功能"},
    {JAXRSAPP_CONFIG_RESOURCEPATTERN, "資源樣式"},
    {JAXRSAPP_CONFIG_WADLURL, "WADL URL"}
  };

  /**
   * ListResourceBundle calls this when it builds its lookup map. The method returns the shared
   * static table itself, not a copy, so changes to its rows made before that first build are
   * loaded and changes made after it are not.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
