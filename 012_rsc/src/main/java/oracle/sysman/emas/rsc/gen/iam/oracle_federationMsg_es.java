/*
 * Supplies Spanish display text for a federation-server monitoring resource, as key/value rows
 * served through the standard ResourceBundle lookup. One static two-column table pairs each string
 * key with its text, and getContents hands that table to ListResourceBundle, which turns it into a
 * key lookup on first use. The keys come in families built from a shared prefix: a metric name,
 * then suffixes such as _mname, _ProviderID and _Value1 to _Value7 for its columns. Alert texts
 * come in pairs, a base message and a matching _clear message. Other rows hold unit labels such as
 * ms, kb, % and s, and labels for configuration and credential fields.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Holds the Spanish text for one resource family. The _es ending is the language suffix that
 * ResourceBundle.getBundle adds to a base name when it looks for a bundle for a locale whose
 * language is Spanish. If a key is not found here, the lookup moves on to whatever parent bundle
 * the loader has linked in the chain. If no bundle in the chain has the key, getString throws
 * MissingResourceException rather than returning null.
 */
public class oracle_federationMsg_es extends ListResourceBundle
{
	/**
	 * ResourceBundle.getBundle creates this class by reflection through its public no-argument
	 * constructor. If this constructor were made non-public or given parameters, loading the
	 * bundle for this locale would fail and lookups would fall back to a parent bundle. The body
	 * is empty because ListResourceBundle reads all of its data lazily through getContents.
	 */
	public oracle_federationMsg_es(){
		
	}
    /**
     * Each row must be exactly a String key followed by its value. ListResourceBundle casts the
     * first element to String and throws NullPointerException if a key or value is null. Keys are
     * matched case-sensitively and in full, so a suffix such as _Value2 only matches when typed
     * exactly. Row order has no effect on lookup. Texts with {0}, {1}, {2} or {3} are patterns
     * rather than finished text. For example, formatting "El valor de {0} es {1}" with
     * MessageFormat and the arguments "CPU" and "90" gives "El valor de CPU es 90". In such a
     * pattern a single quote would start a quoted section, so one inside a value would have to be
     * written twice.
     */
    static final Object[][] contents =
    		{
		
{"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},
{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},
{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha limpiado la alerta para {0}"},
{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha limpiado la alerta para {0} de {1}"},

{"oracle_federation", "Servidor de Identity Federation"},

{"oracle_federation_response", "Respuesta"},

{"oracle_federation_status", "Estado"},

{"OIFIdPMetricsHidden", "Métricas Relacionadas de IdP"},

{"OIFIdPMetricsHidden_mname", "Nombre de la Métrica"},

{"OIFIdPMetricsHidden_ProviderID", "Nombre del Proveedor"},

{"OIFIdPMetricsHidden_Value1", "Valor1"},

{"OIFIdPMetricsHidden_Value2", "Valor2"},

{"OIFIdPMetricsHidden_Value3", "Valor3"},

{"OIFIdPMetricsHidden_Value4", "Valor4"},

{"OIFIdPMetricsHidden_Value5", "Valor5"},

{"OIFIdPMetricsHidden_Value6", "Valor6"},

{"OIFIdPMetricsHidden_Value7", "Valor7"},

{"OIFSPMetricsHidden", "Métricas Relacionadas de SP"},

{"OIFSPMetricsHidden_mname", "Nombre de la Métrica"},

{"OIFSPMetricsHidden_ProviderID", "Nombre del Proveedor"},

{"OIFSPMetricsHidden_Value1", "Valor1"},

{"OIFSPMetricsHidden__Value2", "Valor2"},

{"OIFSPMetricsHidden__Value3", "Valor3"},

{"OIFSPMetricsHidden__Value4", "Valor4"},

{"OIFSPMetricsHidden__Value5", "Valor5"},

{"OIFSPMetricsHidden__Value6", "Valor6"},

{"OIFSPMetricsHidden__Value7", "Valor7"},

{"ReceivedAuthnRequest", "Solicitud de Autenticación Recibida por Proveedor de Identidad"},

{"ReceivedAuthnRequest_mname", "Solicitud de Autenticación Recibida por Proveedor de Identidad: Nombre de Métrica"},

{"ReceivedAuthnRequest_ProviderID", "Solicitud de Autenticación Recibida por Proveedor de Identidad: Nombre de Proveedor"},

{"ReceivedAuthnRequest_Value1", "Solicitud de Autenticación Recibida por Proveedor de Identidad"},

{"ReceivedAuthnRequest_Value2", "Solicitud de Autenticación Firmada Recibida por Proveedor de Identidad"},

{"ReceivedAuthnRequest_Value3", "Solicitud de Autenticación Recibida por el Proveedor de Identidades que Permite Creación de Federación"},

{"ReceivedAuthnRequest_Value7", "Solicitud de Autenticación Recibida por Proveedor de Identidad por Segundo"},

{"SentAuthnResponse", "Respuestas de Autenticación Enviadas por Proveedor de Identidad"},

{"SentAuthnResponse_mname", "Respuestas de Autenticación Enviadas por Proveedor de Identidad: Nombre de Métrica"},

{"SentAuthnResponse_ProviderID", "Respuestas de Autenticación Enviadas por Proveedor de Identidad: Nombre de Proveedor"},

{"SentAuthnResponse_Value1", "Total de Respuestas de Autenticación Enviadas por Proveedor de Identidad"},

{"SentAuthnResponse_Value2", "Respuestas de Autenticación Correctas Enviadas por Proveedor de Identidad"},

{"SentAuthnResponse_Value3", "Respuestas de Autenticación Fallidas Enviadas por Proveedor de Identidad"},

{"SentAuthnResponse_Value4", "Respuestas de Autenticación Firmadas Enviadas por Proveedor de Identidad"},

{"ReceivedAuthnResponse", "Respuesta de Autenticación Recibida por Proveedor de Servicios"},

{"ReceivedAuthnResponse_mname", "Respuesta de Autenticación Recibida por Proveedor de Servicios: Nombre de Métrica"},

{"ReceivedAuthnResponse_ProviderID", "Respuesta de Autenticación Recibida por Proveedor de Servicios: Nombre de Proveedor"},

{"ReceivedAuthnResponse_Value1", "Total de Respuestas de Autenticación Recibidas por Proveedor de Servicios"},

{"ReceivedAuthnResponse_Value2", "Respuesta de Autenticación Correcta Recibida por Proveedor de Servicios"},

{"ReceivedAuthnResponse_Value3", "Respuesta de Autenticación Fallida Recibida por Proveedor de Servicios"},

{"ReceivedAuthnResponse_Value4", "Respuesta de Autenticación Firmada Recibida por Proveedor de Servicios"},

{"SentAuthnRequest", "Solicitudes de Autenticación Enviadas por Proveedor de Servicios"},

{"SentAuthnRequest_mname", "Solicitudes de Autenticación Enviadas por Proveedor de Servicios: Nombre de Métrica"},

{"SentAuthnRequest_ProviderID", "Solicitudes de Autenticación Enviadas por Proveedor de Servicios: Nombre de Métrica"},

{"SentAuthnRequest_Value1", "Solicitudes de Autenticación Enviadas por Proveedor de Servicios"},

{"SentAuthnRequest_Value2", "Solicitudes de Autenticación Firmada Enviadas por Proveedor de Servicios"},

{"SentAuthnRequest_Value3", "Solicitudes de Autenticación Enviadas por Proveedor de Servicios que Permite Creación de Federación"},

{"SentAuthnRequest_Value7", "Solicitudes de Autenticación Enviadas por Proveedor de Servicios por Segundo"},

{"IdPSentFedTermRequest", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Identidad"},

{"IdPSentFedTermRequest_mname", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Identidad: Nombre de Métrica"},

{"IdPSentFedTermRequest_ProviderID", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPSentFedTermRequest_Value1", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Identidad"},

{"IdPSentFedTermRequest_Value2", "Solicitudes de Terminación de Federación Firmadas Enviadas por Proveedor de Identidad"},

{"IdPSentFedTermResponse", "Respuestas de Terminación de Federación Enviadas por Proveedor de Identidad"},

{"IdPSentFedTermResponse_mname", "Respuestas de Terminación de Federación Enviadas por Proveedor de Identidad: Nombre de Métrica"},

{"IdPSentFedTermResponse_ProviderID", "Respuestas de Terminación de Federación Enviadas por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPSentFedTermResponse_Value1", "Total de Respuestas de Terminación de Federación Enviadas por Proveedor de Identidad"},

{"IdPSentFedTermResponse_Value2", "Respuestas de Terminación de Federación Correctas Enviadas por Proveedor de Identidad"},

{"IdPSentFedTermResponse_Value3", "Respuestas de Terminación de Federación Fallidas Enviadas por Proveedor de Identidad"},

{"IdPSentFedTermResponse_Value4", "Respuestas de Terminación de Federación Firmadas Enviadas por Proveedor de Identidad"},

{"IdPReceivedFedTermRequest", "Solicitudes de Terminación de Federación Recibidas por Proveedor de Identidad"},

{"IdPReceivedFedTermRequest_mname", "Solicitudes de Terminación de Federación Recibidas por Proveedor de Identidad: Nombre de Métrica"},

{"IdPReceivedFedTermRequest_ProviderID", "Solicitudes de Terminación de Federación Recibidas por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPReceivedFedTermRequest_Value1", "Solicitudes de Terminación de Federación Recibidas por Proveedor de Identidad"},

{"IdPReceivedFedTermRequest_Value2", "Solicitudes de Terminación de Federación Firmadas Recibidas por Proveedor de Identidad"},

{"IdPReceivedFedTermResponse", "Respuestas de Terminación de Federación Recibidas por Proveedor de Identidad"},

{"IdPReceivedFedTermResponse_mname", "Respuestas de Terminación de Federación Recibidas por Proveedor de Identidad: Nombre de Métrica"},

{"IdPReceivedFedTermResponse_ProviderID", "Respuestas de Terminación de Federación Recibidas por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPReceivedFedTermResponse_Value1", "Respuestas de Terminación de Federación Recibidas por Proveedor de Identidad"},

{"IdPReceivedFedTermResponse_Value2", "Respuestas de Terminación de Federación Correctas Recibidas por Proveedor de Identidad"},

{"IdPReceivedFedTermResponse_Value3", "Respuestas de Terminación de Federación Fallidas Recibidas por Proveedor de Identidad"},

{"IdPReceivedFedTermResponse_Value4", "Respuestas de Terminación de Federación Firmadas Recibidas por Proveedor de Identidad"},

{"IdPSentRNIRequest", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Identidad"},

{"IdPSentRNIRequest_mname", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Identidad: Nombre de Métrica"},

{"IdPSentRNIRequest_ProviderID", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPSentRNIRequest_Value1", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Identidad"},

{"IdPSentRNIRequest_Value2", "Solicitudes de Registro de Nombre Firmadas Enviadas por Proveedor de Identidad"},

{"IdPSentRNIResponse", "Respuestas de Registro de Nombre Enviadas por Proveedor de Identidad"},

{"IdPSentRNIResponse_mname", "Respuestas de Registro de Nombre Enviadas por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPSentRNIResponse_ProviderID", "Respuestas de Registro de Nombre Enviadas por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPSentRNIResponse_Value1", "Total de Respuestas de Registro de Nombre Enviadas por Proveedor de Identidad"},

{"IdPSentRNIResponse_Value2", "Respuestas de Registro de Nombre Correctas Enviadas por Prov. de Ident."},

{"IdPSentRNIResponse_Value3", "Respuestas de Registro de Nombre Fallidas Enviadas por Proveedor de Identidad"},

{"IdPSentRNIResponse_Value4", "Respuestas de Registro de Nombre Firmadas Enviadas por Proveedor de Identidad"},

{"IdPReceivedRNIRequest", "Solicitud de Registro de Nombre Recibida por Proveedor de Identidad"},

{"IdPReceivedRNIRequest_mname", "Solicitud de Registro de Nombre Recibida por Proveedor de Identidad: Nombre de Métrica"},

{"IdPReceivedRNIRequest_ProviderID", "Solicitud de Registro de Nombre Recibida por Proveedor de Identidad: Nombre de Proveedor"},

{"IdPReceivedRNIRequest_Value1", "Solicitud de Registro de Nombre Recibida por Proveedor de Identidad"},

{"IdPReceivedRNIRequest_Value2", "Solicitud de Registro de Nombre Firmada Recibida por Proveedor de Identidad"},

{"IdPReceivedRNIResponse", "Respuestas de Registro de Nombre Recibidas por Proveedor de Identidad"},

{"IdPReceivedRNIResponse_mname", "Respuestas de Registro de Nombre Recibidas por Proveedor de Identidad: Nombre de Métrica"},

{"IdPReceivedRNIResponse_ProviderID", "Respuestas de Registro de Nombre Recibidas por Proveedor de Identidad: Nombre de Métrica"},

{"IdPReceivedRNIResponse_Value1", "Total de Respuestas de Registro de Nombre Recibidas por Proveedor de Identidad"},

{"IdPReceivedRNIResponse_Value2", "Respuestas de Registro de Nombre Correctas Recibidas por Proveedor de Identidad"},

{"IdPReceivedRNIResponse_Value3", "Respuestas de Registro de Nombre Fallidas Recibidas por Proveedor de Identidad"},

{"IdPReceivedRNIResponse_Value4", "Respuestas de Registro de Nombre Firmadas Recibidas por Proveedor de Identidad"},

{"SPSentFedTermRequest", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Servicios"},

{"SPSentFedTermRequest_mname", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Servicios: Nombre de Métrica"},

{"SPSentFedTermRequest_ProviderID", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Servicios: Nombre de Proveedor"},

{"SPSentFedTermRequest_Value1", "Solicitudes de Terminación de Federación Enviadas por Proveedor de Servicios"},

{"SPSentFedTermRequest_Value2", "Solicitudes de Terminación de Federación Firmadas Enviadas por Proveedor de Servicios"},

{"SPSentFedTermResponse", "Respuestas de Terminación de Federación Enviadas por Proveedor de Servicios"},

{"SPSentFedTermResponse_mname", "Respuestas de Terminación de Federación Enviadas por Proveedor de Servicios: Nombre de Métrica"},

{"SPSentFedTermResponse_ProviderID", "Respuestas de Terminación de Federación Enviadas por Proveedor de Servicios: Nombre de Proveedor"},

{"SPSentFedTermResponse_Value1", "Total de Respuestas de Terminación de Federación Enviadas por Proveedor de Servicios"},

{"SPSentFedTermResponse_Value2", "Respuestas de Terminación de Federación Correctas Enviadas por Proveedor de Servicios"},

{"SPSentFedTermResponse_Value3", "Respuestas de Terminación de Federación Fallidas Enviadas por Proveedor de Servicios"},

{"SPSentFedTermResponse_Value4", "Respuestas de Terminación de Federación Firmadas Enviadas por Proveedor de Servicios"},

{"SPReceivedFedTermRequest", "Solicitud de Terminación de Federación Recibida por Proveedor de Servicios"},

{"SPReceivedFedTermRequest_mname", "Solicitud de Terminación de Federación Recibida por Proveedor de Servicios: Nombre de Métrica"},

{"SPReceivedFedTermRequest_ProviderID", "Solicitud de Terminación de Federación Recibida por Proveedor de Servicios: Nombre de Proveedor"},

{"SPReceivedFedTermRequest_Value1", "Solicitud de Terminación de Federación Recibida por Proveedor de Servicios"},

{"SPReceivedFedTermRequest_Value2", "Solicitud de Terminación de Federación Firmada Recibida por Proveedor de Servicios"},

{"SPReceivedFedTermResponse", "Respuesta de Terminación de Federación Recibida por Proveedor de Servicios"},

{"SPReceivedFedTermResponse_mname", "Respuesta de Terminación de Federación Recibida por Proveedor de Servicios: Nombre de Métrica"},

{"SPReceivedFedTermResponse_ProviderID", "Respuesta de Terminación de Federación Recibida por Proveedor de Servicios: Nombre de Proveedor"},

{"SPReceivedFedTermResponse_Value1", "Total de Respuestas Terminación de Federación Recibida por Proveedor de Servicios"},

{"SPReceivedFedTermResponse_Value2", "Respuesta de Terminación de Federación Correcta Recibida por Proveedor de Servicios"},

{"SPReceivedFedTermResponse_Value3", "Respuesta de Terminación de Federación Fallida Recibida por Proveedor de Servicios"},

{"SPReceivedFedTermResponse_Value4", "Respuesta de Terminación de Federación Firmada Recibida por Proveedor de Servicios"},

{"SPSentRNIRequest", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Servicios"},

{"SPSentRNIRequest_mname", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Servicios: Nombre de Métrica"},

{"SPSentRNIRequest_ProviderID", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Servicios: Nombre de Proveedor"},

{"SPSentRNIRequest_Value1", "Solicitudes de Registro de Nombre Enviadas por Proveedor de Servicios"},

{"SPSentRNIRequest_Value2", "Solicitudes de Registro de Nombre Firmadas Enviadas por Proveedor de Servicios"},

{"SPSentRNIResponse", "Respuestas de Registro de Nombre Enviadas por Proveedor de Servicios"},

{"SPSentRNIResponse_mname", "Respuestas de Registro de Nombre Enviadas por Proveedor de Servicios: Nombre de Métrica"},

{"SPSentRNIResponse_ProviderID", "Respuestas de Registro de Nombre Enviadas por Proveedor de Servicios: Nombre de Proveedor"},

{"SPSentRNIResponse_Value1", "Total de Respuestas de Registro de Nombre Enviadas por Proveedor de Servicios"},

{"SPSentRNIResponse_Value2", "Respuestas de Registro de Nombre Correctas Enviadas por Proveedor de Servicios"},

{"SPSentRNIResponse_Value3", "Respuestas de Registro de Nombre Fallidas Enviadas por Proveedor de Servicios"},

{"SPSentRNIResponse_Value4", "Respuestas de Registro de Nombre Firmadas Enviadas por Proveedor de Servicios"},

{"SPReceivedRNIRequest", "Solicitudes de Registro de Nombre Recibidas por Proveedor de Servicios"},

{"SPReceivedRNIRequest_mname", "Solicitudes de Registro de Nombre Recibidas por Proveedor de Servicios: Nombre de Métricas"},

{"SPReceivedRNIRequest_ProviderID", "Solicitudes de Registro de Nombre Recibidas por Proveedor de Servicios: Nombre de Proveedor"},

{"SPReceivedRNIRequest_Value1", "Solicitudes de Registro de Nombre Recibidas por Proveedor de Servicios"},

{"SPReceivedRNIRequest_Value2", "Solicitudes de Registro de Nombre Firmadas Recibidas por Proveedor de Servicios"},

{"SPReceivedRNIResponse", "Respuestas de Registro de Nombre Recibidas por Proveedor de Servicios"},

{"SPReceivedRNIResponse_mname", "Respuestas de Registro de Nombre Recibidas por Proveedor de Servicios: Nombre de Métrica"},

{"SPReceivedRNIResponse_ProviderID", "Respuestas de Registro de Nombre Recibidas por Proveedor de Servicios: Nombre de Proveedor"},

{"SPReceivedRNIResponse_Value1", "Total de Respuestas de Registro de Nombre Recibidas por Proveedor de Servicios"},

{"SPReceivedRNIResponse_Value2", "Respuestas de Registro de Nombre Correctas Recibidas por Proveedor de Servicios"},

{"SPReceivedRNIResponse_Value3", "Respuestas de Registro de Nombre Fallidas Recibidas por Proveedor de Servicios"},

{"SPReceivedRNIResponse_Value4", "Respuestas de Registro de Nombre Firmadas Recibidas por Proveedor de Servicios"},

{"PercentageSuccessAuthnReqSent", "Solicitudes de Autenticación Correctas Enviadas por Proveedor de Servicios (%)"},

{"PercentSuccAuthnSent", "Autenticación Correcta Enviada por Proveedor de Servicios (%)"},

{"percent", "%"},

{"SPPercentageSuccessFedTermReqReceived", "Solicitudes de Terminación de Federación Correctas Recibidas por Proveedor de Servicios (%)"},

{"SPPercentSuccFedTermRec", "Terminación de Federación Correcta Recibida por Proveedor de Servicios (%)"},

{"SPPercentageSuccessFedTermReqSent", "Solicitudes de Terminación de Federación Correctas Enviadas por Proveedor de Servicios (%)"},

{"SPPercentSuccFedTermSent", "Terminación de Federación Correcta Enviada por Proveedor de Servicios (%)"},

{"SPPercentageSuccessRNIReqReceived", "Solicitudes de Registro de Nombre Correctas Recibidas por Proveedor de Servicios (%)"},

{"SPPercentSuccRNIRec", "Registro de Nombre Correcto Recibido por Proveedor de Servicios (%)"},

{"SPPercentageSuccessRNIReqSent", "Solicitudes de Registro de Nombre Correctas Enviadas por Proveedor de Servicios (%)"},

{"SPPercentSuccRNISent", "Registro de Nombre Correcto Enviado por Proveedor de Servicios (%)"},

{"PercentageSuccessAuthnReqRcvd", "Solicitudes de Autenticación Correctas Recibidas por Proveedor de Identidad (%)"},

{"PercentSuccAuthnRcvd", "Autenticación Correcta Recibida por Proveedor de Identidad (%)"},

{"IdPPercentageSuccessFedTermReqReceived", "Solicitudes de Terminación de Federación Correctas Recibidas por Proveedor de Identidad (%)"},

{"IdPPercentSuccFedTermRec", "Terminación de Federación Correcta Recibida por Proveedor de Identidad (%)"},

{"IdPPercentageSuccessFedTermReqSent", "Solicitudes de Terminación de Federación Correctas Enviadas por Proveedor de Identidad (%)"},

{"IdPPercentSuccFedTermSent", "Terminación de Federación Correcta Enviada por Proveedor de Identidad (%)"},

{"IdPPercentageSuccessRNIReqReceived", "Solicitudes de Registro de Nombre Correctas Recibidas por Proveedor de Identidad (%)"},

{"IdPPercentSuccRNIRec", "Registro de Nombre Correcto Recibido por el Proveedor de Identidad (%)"},

{"IdPPercentageSuccessRNIReqSent", "Solicitudes de Registro de Nombre Correctas Enviadas por Proveedor de Identidad (%)"},

{"IdPPercentSuccRNISent", "Registro de Nombre Correcto Enviado por el Proveedor de Identidad (%)"},

{"protocol_profiles_summary", "Resumen de Perfiles de Protocolo"},

{"artifcat_processing_avg", "Tiempo de Procesamiento de Artefacto SAML (ms)"},

{"ms", "ms"},

{"artifcat_processing_avg_summary", "Resumen de Tiempo de Procesamiento de Artefacto SAML (ms)"},

{"artifact_resolution_error_responses_summary", "Resumen de Respuestas de Error de ArtifactResolve"},

{"artifact_resolution_requests_summary", "Resumen de Solicitudes de ArtifactResolve"},

{"artifact_resolution_responses_summary", "Resumen de Respuestas de ArtifactResolve"},

{"attribute_qeury_error_responses_summary", "Resumen de Respuestas de Error de AttributeQuery"},

{"attribute_query_requests_summary", "Resumen de Solicitudes de AttributeQuery"},

{"attribute_query_responses_summary", "Resumen de Respuestas de AttributeQuery"},

{"authn_request_error_responses_summary", "Resumen de Respuestas de Error de Autenticación"},

{"authn_request_processing_avg_summary", "Resumen de Tiempo de Procesamiento de Solicitudes de Autenticación (ms)"},

{"authn_request_requests_summary", "Resumen de Solicitudes de Autenticación"},

{"authn_request_responses_summary", "Resumen de Respuestas de Autenticación"},

{"authn_response_processing_avg_summary", "Resumen de Tiempo de Procesamiento de Respuestas de Autenticación (ms)"},

{"badly_formed_requests_summary", "Resumen de Solicitudes XML Recibidas con Fallos de Análisis"},

{"encrypted_requests_summary", "Resumen de Solicitudes Cifradas"},

{"encrypted_responses_summary", "Resumen de Respuestas Cifradas"},

{"error_responses_summary", "Resumen de Respuestas de Error"},

{"event_processing_avg_summary", "Resumen de Tiempo de Procesamiento de Evento (ms)"},

{"local_authn_avg_summary", "Resumen de Tiempo de Autenticación de Usuario Local (ms)"},

{"logout_avg_summary", "Resumen de Tiempo de Desconexión Global (ms)"},

{"logout_error_responses_summary", "Resumen de Respuestas de Error de Desconexión"},

{"logout_requests_summary", "Resumen de Solicitudes de Desconexión"},

{"logout_responses_summary", "Resumen de Respuestas de Desconexión"},

{"name_id_management_error_responses_summary", "Resumen de Respuestas de Error de ManageNameID"},

{"nameid_management_requests_summary", "Resumen de Solicitudes de ManageNameID"},

{"nameid_management_responses_summary", "Resumen de Respuestas de ManageNameID"},

{"name_identifier_format_email_address_summary", "Resumen de NameIDs de Formato de EmailAddress Procesados"},

{"name_identifier_format_kerberos_summary", "Resumen de NameIDs de Formato Kerberos Procesados"},

{"name_identifier_format_persistent_summary", "Resumen de NameIDs de Formato Persistente Procesados"},

{"name_identifier_format_transient_summary", "Resumen de NameIDs de Formato Transitorio Procesados"},

{"name_identifier_format_unspecified_summary", "Resumen de NameIDs de Formato Sin Especificar Procesados"},

{"name_identifier_format_windowns_summary", "Resumen de NameIDs de Formato de WindowsDomainQualifiedName Procesados"},

{"name_identifier_format_x509dn_summary", "Resumen de NameIDs de Formato de X509SubjectName Procesados"},

{"requests_summary", "Resumen de Solicitudes de HTTP y SOAP"},

{"request_processed_summary", "Resumen de Solicitudes de ApplicationController"},

{"request_processing_avg_summary", "Resumen de Tiempo de Procesamiento de Solicitudes Entrantes (ms)"},

{"requests_http_post_summary", "Resumen de Solicitudes HTTP mediante Enlaces POST"},

{"requests_http_post_simple_sign_summary", "Resumen de Solicitudes HTTP mediante Enlaces de Conexión Simple POST"},

{"requests_http_redirect_summary", "Resumen de Solicitudes HTTP mediante Enlaces de Redireccionamiento"},

{"requests_soap_summary", "Resumen de Solicitudes de SOAP"},

{"responses_summary", "Resumen de Respuestas de HTTP y SOAP"},

{"responses_http_post_summary", "Resumen de Respuestas HTTP mediante Enlaces POST"},

{"responses_http_post_simple_sign_summary", "Resumen de Respuestas HTTP mediante Enlaces de Conexión Simple POST"},

{"responses_http_redirect_summary", "Resumen de Respuestas HTTP mediante Enlaces de Redireccionamiento"},

{"responses_soap_summary", "Resumen de Respuestas de SOAP"},

{"security_token_responses_summary", "Resumen de Respuestas de RequestSecurityToken"},

{"signed_and_encrypted_requests_summary", "Resumen de Solicitudes Firmadas y Cifradas"},

{"signed_and_encrypted_responses_summary", "Resumen de Respuestas Firmadas y Cifradas"},

{"signed_requests_summary", "Resumen de Solicitudes Firmadas"},

{"signed_responses_summary", "Resumen de Respuestas Firmadas"},

{"well_formed_requests_summary", "Resumen de Solicitudes XML Recibidas Analizadas Correctamente"},

{"artifact_resolution_error_responses", "Respuestas de Error de ArtifactResolve"},

{"artifact_resolution_requests", "Solicitudes de ArtifactResolve"},

{"artifact_resolution_responses", "Respuestas de ArtifactResolve"},

{"attribute_qeury_error_responses", "Respuestas de Error de AttributeQuery"},

{"attribute_query_requests", "Solicitudes de AttributeQuery"},

{"attribute_query_responses", "Respuestas de AttributeQuery"},

{"authn_request_error_responses", "Respuestas de Error de Autenticación"},

{"authn_request_processing_avg", "Tiempo de Procesamiento de Solicitudes de Autenticación (ms)"},

{"authn_request_requests", "Solicitudes de Autenticación"},

{"authn_request_responses", "Respuestas de Autenticación"},

{"authn_response_processing_avg", "Tiempo de Procesamiento de Respuestas de Autenticación (ms)"},

{"badly_formed_requests", "Solicitudes XML Recibidas con Fallos de Análisis"},

{"encrypted_requests", "Solicitudes Cifradas"},

{"encrypted_responses", "Respuestas Cifradas"},

{"error_responses", "Respuestas de Error"},

{"event_processing_avg", "Tiempo de Procesamiento de Evento (ms)"},

{"local_authn_avg", "Tiempo de Autenticación de Usuario Local (ms)"},

{"logout_avg", "Tiempo de Desconexión Global (ms)"},

{"logout_error_responses", "Respuestas de Error de Desconexión"},

{"logout_requests", "Solicitudes de Desconexión"},

{"logout_responses", "Respuestas de Desconexión"},

{"name_id_management_error_responses", "Respuestas de Error de ManageNameID"},

{"nameid_management_requests", "Solicitudes de ManageNameID"},

{"nameid_management_responses", "Respuestas de ManageNameID"},

{"name_identifier_format_email_address", "NameIDs de Formato de EmailAddress Procesados"},

{"name_identifier_format_kerberos", "NameIDs de Formato Kerberos Procesados"},

{"name_identifier_format_persistent", "NameIDs de Formato Persistente Procesados"},

{"name_identifier_format_transient", "NameIDs de Formato Transitorio Procesados"},

{"name_identifier_format_unspecified", "NameIDs de Formato Sin Especificar Procesados"},

{"name_identifier_format_windowns", "NameIDs de Formato de WindowsDomainQualifiedName Procesados"},

{"name_identifier_format_x509dn", "NameIDs de Formato de X509SubjectName Procesados"},

{"requests", "Solicitudes HTTP y SOAP"},

{"request_processed", "Solicitudes de ApplicationController"},

{"request_processing_avg", "Tiempo de Procesamiento de Solicitudes Entrantes (ms)"},

{"requests_http_post", "Solicitudes HTTP mediante Enlaces POST"},

{"requests_http_post_simple_sign", "Solicitudes HTTP mediante Enlaces de Conexión Simple POST"},

{"requests_http_redirect", "Solicitudes HTTP mediante Enlaces de Redireccionamiento"},

{"requests_soap", "Solicitudes SOAP"},

{"responses", "Respuestas HTTP y SOAP"},

{"responses_http_post", "Respuestas HTTP mediante Enlaces POST"},

{"responses_http_post_simple_sign", "Respuestas HTTP mediante Enlaces de Conexión Simple POST"},

{"responses_http_redirect", "Respuestas HTTP mediante Enlaces de Redireccionamiento"},

{"responses_soap", "Respuestas SOAP"},

{"security_token_responses", "Respuestas de RequestSecurityToken"},

{"signed_and_encrypted_requests", "Solicitudes Firmadas y Cifradas"},

{"signed_and_encrypted_responses", "Respuestas Firmadas y Cifradas"},

{"signed_requests", "Solicitudes Firmadas"},

{"signed_responses", "Respuestas Firmadas"},

{"well_formed_requests", "Solicitudes XML Recibidas Analizadas Correctamente"},

{"protocol_profiles", "Perfiles de Protocolo"},

{"profile_name", "Nombre del Perfil"},

{"security_protocol_messages", "Mensajes de Protocolo de Seguridad"},

{"xlmsignatures_signed", "Firmas XML Generadas"},

{"xmlsignatures_verified", "Verificaciones de Firma XML Correctas"},

{"xmlsignatures_verifyfailed", "Fallos de Verificación de Firma XML"},

{"xmlencryption_encryptions", "Cifrados de XML Generados"},

{"xmlencryption_decryptions", "Descifrados de XML Correctos"},

{"xmlencryption_decryptionailures", "Fallos de Descifrados de XML"},

{"xmlsigner_avg", "Tiempo de Firma de Mensaje XML (ms)"},

{"xmlsignatureverifier_avg", "Tiempo de Verificación de Firma de Mensaje XML (ms)"},

{"querystringsigner_avg", "Tiempo de Firma de Cadena de Consulta de Dirección URL (ms)"},

{"querystringsignatureVerifier_avg", "Tiempo de Verificación de Firma de Cadena de Consulta de Dirección URL (ms)"},

{"xmlencryptionservice_avg", "Tiempo de Cifrado de Mensaje XML (ms)"},

{"xmldecryptionservice_avg", "Tiempo de Descifrado de Mensaje XML (ms)"},

{"serializemessage_avg", "Tiempo de Canalización de Mensaje XML (ms)"},

{"deserializemessage_avg", "Tiempo de Anulación de Canalización de Mensaje XML (ms)"},

{"enterprise_dt_connectivity", "Conectividad de Capa de Datos"},

{"ServerName", "Nombre del Servidor"},

{"ServerType", "Tipo de Servidor"},

{"Server_OpenSessions", "Conexiones de Servidor Abiertas"},

{"jvt_discovery_providers", "Modelo de Datos"},

{"artifact_creation_avg", "Tiempo de Creación de Artefacto SAML (ms)"},

{"locate_artifact_avg", "Tiempo de Recuperación de Artefacto SAML (ms)"},

{"locate_configuration_avg", "Tiempo de Recuperación de Configuración de Servidor (ms)"},

{"locate_metadata_avg", "Tiempo de Recuperación de Metadatos de Proveedor (ms)"},

{"profile_state_creation_avg", "Tiempo de Creación de Objeto ProfileState (ms)"},

{"locate_profile_state_avg", "Tiempo de Recuperación de Objeto ProfileState (ms)"},

{"session_creation_avg", "Tiempo de Creación o Recuperación de Sesión de Usuario (ms)"},

{"locate_user_avg", "Tiempo de Recuperación de Objeto de Usuario (ms)"},

{"locate_session_avg", "Tiempo de Recuperación de Objeto de Sesión (ms)"},

{"create_active_service_provider_federation_avg", "Tiempo de Creación de Federación de Proveedor de Servicio Activa (ms)"},

{"locate_active_service_provider_federation_avg", "Tiempo de Recuperación de Federación de Proveedor de Servicio Activa (ms)"},

{"create_active_identity_provider_federation_avg", "Tiempo de Creación de Federación de Proveedor de Identidad Activa (ms)"},

{"locate_active_identity_provider_federation_avg", "Tiempo de Recuperación de Federación de Proveedor de Identidad Activa (ms)"},

{"locate_provider_federation_avg", "Tiempo de Recuperación de Federación de Proveedor (ms)"},

{"locate_temporary_provider_federation_avg", "Tiempo de Recuperación de Federación de Proveedor Temporal (ms)"},

{"create_affiliation_provider_federation_avg", "Tiempo de Creación de Federación de Afiliación (ms)"},

{"locate_affiliation_federationn_avg", "Tiempo de Recuperación de Federación de Afiliación (ms)"},

{"create_service_provider_federation_avg", "Tiempo de Creación de Federación de SP (ms)"},

{"create_identity_provider_federation_avg", "Tiempo de Creación de Federación de IdP (ms)"},

{"delete_session_avg", "Tiempo de Supresión de Sesión (ms)"},

{"create_binary_large_object_avg", "Tiempo de Creación de BLOB de Base de Datos (ms)"},

{"locate_binary_large_object_avg", "Tiempo de Recuperación de BLOB de Base de Datos (ms)"},

{"session_persistence_avg", "Tiempo para Mantener los Datos de Sesión (ms)"},

{"delete_artifact_avg", "Tiempo de Supresión de Artefacto SAML (ms)"},

{"delete_profile_state_avg", "Tiempo de Supresión de Datos de ProfileState (ms)"},

{"delete_active_idp_federation_avg", "Tiempo de Supresión de Federación de Proveedor de Identidad Activa (ms)"},

{"delete_active_sp_federation_avg", "Tiempo de Supresión de Federación de Proveedor de Servicios Activa (ms)"},

{"delete_provider_federation_avg", "Tiempo de Supresión de Federación de Proveedor (ms)"},

{"provider_federation_persistenc_avg", "Tiempo para Mantener una Federación de Proveedor (ms)"},

{"oracle_federation_ResourceUsage", "Uso de Recursos"},

{"oracle_federation_resource_memory_component", "Uso de Memoria (KB)"},

{"kb", "KB"},

{"oracle_federation_resource_memoryPercentage_component", "Uso de Memoria (%)"},

{"oracle_federation_resource_cpu_component", "Uso de CPU (%)"},

{"server_config", "Configuraciones de Servidor"},

{"svr_host_name", "Host"},

{"svr_port", "Puerto"},

{"ssl_enabled", "SSL Activado"},

{"force_ssl", "Conexión por SSL Obligatoria"},

{"soap_port", "Puerto SOAP"},

{"soap_ssl_enabled", "SOAP: SSL Activado"},

{"soap_force_ssl", "SOAP: Conexión por SSL Obligatoria"},

{"soap_require_client_cert", "Requerir Certificado de Cliente SOAP"},

{"server_clock_drift", "Retraso del Reloj del Servidor (segundos)"},

{"second", "s"},

{"session_timeout", "Timeout de Sesión (segundos)"},

{"request_timeout", "Timeout de Solicitud (segundos)"},

{"default_encryption_method", "Algoritmo de Cifrado de Datos XML por Defecto"},

{"lo_fail_in_error", "Desconexión: Fallo en Caso de Error"},

{"lo_return_status", "Desconexión: Devolución de Estado"},

{"lo_local_logout_only", "Desconexión: Desconexión Sólo Local"},

{"lo_parallel_logout", "Desconexión: Desconexión Paralela"},

{"max_soap_conns", "Máximo de Conexiones SOAP"},

{"max_soap_conns_per_svr", "Máximo de Conexiones SOAP por Servidor"},

{"proxy_host", "Host del Proxy"},

{"proxy_port", "Puerto del Proxy"},

{"proxy_username", "Usuario de proxy"},

{"non_proxy_hosts", "Hosts Que No Son del Proxy"},

{"datastore_config", "Configuraciones del Almacén de Datos"},

{"fed_ldap_svr_url", "URL de Conexión del Almacén de Datos de Federación (LDAP)"},

{"fed_bind_dn", "DN de Enlace del Almacén de Datos de Federación (LDAP)"},

{"fedusr_ldap_record_ctx", "Contexto de Registro de Federación de Usuario del Almacén de Datos de Federación (LDAP)"},

{"fed_ldap_container_class", "Clase de Objeto Contenedor del Almacén de Datos de Federación (LDAP)"},

{"fed_ldap_unique", "ID de Federación Único del Almacén de Datos de Federación (LDAP)"},

{"fed_ldap_max_conn", "Máximo de Conexiones del Almacén de Datos de Federación (LDAP)"},

{"fed_ldap_connwait_timeout", "Timeout de Espera de Conexión del Almacén de Datos de Federación (LDAP) (segundos)"},

{"fed_rdbms_jndi", "Nombre de JNDI del Almacén de Datos de Federación (Base de Datos)"},

{"usr_ldap_svr_url", "URL de Conexión del Almacén de Datos de Usuario (LDAP)"},

{"usr_bind_dn", "DN de Enlace del Almacén de Datos de Usuario (LDAP)"},

{"usr_ldap_id_attr", "Atributo de ID de Usuario del Almacén de Datos de Usuario (LDAP)"},

{"usr_ldap_desc_attr", "Atributo de Descripción de Usuario del Almacén de Datos de Usuario (LDAP)"},

{"use_person_obj_class", "Clase de Objeto de Persona del Almacén de Datos de Usuario (LDAP)"},

{"usr_base_dn", "DN Base del Almacén de Datos de Usuario (LDAP)"},

{"usr_ldap_max_conn", "Máximo de Conexiones del Almacén de Datos de Usuario (LDAP)"},

{"usr_ldap_connwait_timeout", "Timeout de Espera de Conexión del Almacén de Datos de Usuario (LDAP) (segundos)"},

{"usr_rdbms_jndi", "Nombre de JNDI del Almacén de Datos de Usuario (Base de Datos)"},

{"usr_rdbms_login_table", "Tabla de Conexión del Almacén de Datos de Usuario (Base de Datos)"},

{"usr_rdbms_id_attr", "Atributo de ID de Usuario del Almacén de Datos de Usuario (Base de Datos)"},

{"usr_rdbms_desc_attr", "Atributo de Descripción de Usuario del Almacén de Datos de Usuario (Base de Datos)"},

{"enable_idp", "Activar Proveedor de Identidad"},

{"provider_id", "Identificador de Proveedor"},

{"provider_id_idp", "Identificador de Proveedor de Identidad"},

{"assertion_valid", "Validez de Afirmación (segundos)"},

{"reauthenticate_after", "Volver a Autenticar después de (segundos)"},

{"send_sign_assert", "Enviar Afirmación de Firma"},

{"artifact_timeout", "Timeout de Artefacto (segundos)"},

{"enable_common_domain", "Activar Dominio Común"},

{"common_domain_url", "Dirección URL de Dominio Común"},

{"common_cookie_domain", "Nombre de Dominio Común"},

{"common_dn_cookie_lifetime", "Duración de la Cookie (días)"},

{"day", "día"},

{"sso_mode", "Modo Aceptar/Rechazar Usuario SSO"},

{"sso_user_attr", "Aceptar/Rechazar Atributo de Usuario de Usuario SSO"},

{"sso_attr_value", "Aceptar/Rechazar Valor de Atributo de Usuario SSO"},

{"force_authentication", "Volver a Autenticar si Faltan Atributos de Sesión de Usuario"},

{"enabled_nameid_formats_idp_saml20", "IdP SAML 2.0: Formatos de Identificador de Nombre Activados"},

{"default_id_format_idp_saml20", "IdP SAML 2.0: Formato de Identificador de Nombre por Defecto"},

{"get_x509_from_session_idp_saml20", "IdP SAML 2.0: Nombre de Sujeto X509 de Sesión de Usuario"},

{"get_email_from_session_idp_saml20", "IdP SAML 2.0: Dirección de Correo Electrónico de Sesión de Usuario"},

{"get_windows_from_session_idp_saml20", "IdP SAML 2.0: Nombre de Windows de Sesión de Usuario"},

{"get_kerberos_from_session_idp_saml20", "IdP SAML 2.0: Nombre Principal de Kerberos de Sesión de Usuario"},

{"get_unspecified_from_session_idp_saml20", "IdP SAML 2.0: Formato de ID de Nombre Sin Especificar de Sesión de Usuario"},

{"get_custom_from_session_idp_saml20", "IdP SAML 2.0: Formato de ID de Nombre Personalizado de Sesión de Usuario"},

{"name_format_x509_idp_saml20", "IdP SAML 2.0: Asignación de Atributo de Usuario de Nombre de Sujeto X509"},

{"name_format_email_idp_saml20", "IdP SAML 2.0: Asignación de Atributo de Usuario de Dirección de Correo Electrónico"},

{"name_format_windows_idp_saml20", "IdP SAML 2.0: Asignación de Atributo de Usuario de Nombre de Windows"},

{"name_format_kerberos_idp_saml20", "IdP SAML 2.0: Asignación de Atributo de Usuario de Nombre Principal de Kerberos"},

{"name_format_unspecified_idp_saml20", "IdP SAML 2.0: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Sin Especificar"},

{"name_format_custom_idp_saml20", "IdP SAML 2.0: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Personalizado"},

{"custom_name_id_format_idp_saml20", "IdP SAML 2.0: Nombre del Formato Personalizado"},

{"force_consent_url_idp_saml20", "IdP SAML 2.0: URL de Consentimiento de Usuario de Creación de Federación"},

{"force_consent_idp_saml20", "IdP SAML 2.0: Consentimiento de Usuario Obligatorio"},

{"send_encrypted_assertion_idp_saml20", "IdP SAML 2.0: Enviar Afirmaciones Cifradas"},

{"send_encrypted_attribute_idp_saml20", "IdP SAML 2.0: Enviar Atributos Cifrados"},

{"send_encrypted_nameid_idp_saml20", "IdP SAML 2.0: Enviar Identificadores de Nombre Cifrados"},

{"send_signed_assertion_idp_saml20", "IdP SAML 2.0: Enviar Afirmaciones Firmadas"},

{"saml20_enabled_idp", "Activar Protocolo ldP SAML 2.0"},

{"register_nameid_enabled_idp_saml20", "IdP SAML 2.0: Activar Protocolo de Gestión de Identificadores de Nombre: Registrar"},

{"fed_term_protocol_enabled_idp_saml20", "IdP SAML 2.0: Activar Protocolo de Gestión de Identificadores de Nombre: Terminar"},

{"attr_query_responder_enabled_idp_saml20", "IdP SAML 2.0: Activar Responsable de Respuesta de Consultas de Atributos"},

{"user_if_for_response_idp_saml20", "IdP SAML 2.0: Usar Identity Federation para Respuesta de Atributos"},

{"authn_query_responder_enabled_idp_saml20", "IdP SAML 2.0: Activar Responsable de Respuesta de Consultas de Autenticación"},

{"assertid_responder_enabled_idp_saml20", "IdP SAML 2.0: Activar Responsable de Respuesta de Identificador de Afirmación"},

{"enable_protocol_bindings_idp_saml20", "IdP SAML 2.0: Activar Enlaces de Protocolo"},

{"default_binding_idp_saml20", "IdP SAML 2.0: Enlace por Defecto"},

{"default_sso_binding_idp_saml20", "IdP SAML 2.0: Enlace de Respuesta SSO por Defecto"},

{"req_sign_authnreq_idp_saml20", "IdP SAML 2.0: Requerir Solicitud de Autenticación Firmada"},

{"req_sign_req_post_idp_saml20", "IdP SAML 2.0: Requerir Solicitud Firmada: HTTP POST"},

{"req_sign_req_query_idp_saml20", "IdP SAML 2.0: Requerir Solicitud Firmada: Redireccionamiento HTTP"},

{"req_sign_req_soap_idp_saml20", "IdP SAML 2.0: Requerir Solicitud Firmada - SOAP"},

{"req_sign_res_post_idp_saml20", "IdP SAML 2.0: Requerir Respuesta Firmada - HTTP POST"},

{"req_sign_res_query_idp_saml20", "IdP SAML 2.0: Requerir Respuesta Firmada - Redireccionamiento HTTP"},

{"req_sign_res_soap_idp_saml20", "IdP SAML 2.0: Requerir Respuesta Firmada - SOAP"},

{"send_sign_req_post_idp_saml20", "IdP SAML 2.0: Enviar Solicitud Firmada - HTTP POST"},

{"send_sign_req_query_idp_saml20", "IdP SAML 2.0: Enviar Solicitud Firmada - Redireccionamiento HTTP"},

{"send_sign_req_soap_idp_saml20", "IdP SAML 2.0: Enviar Solicitud Firmada - SOAP"},

{"send_sign_res_post_idp_saml20", "IdP SAML 2.0: Enviar Respuesta Firmada - HTTP POST"},

{"send_sign_res_query_idp_saml20", "IdP SAML 2.0: Enviar Respuesta Firmada - Redireccionamiento HTTP"},

{"send_sign_res_soap_idp_saml20", "IdP SAML 2.0: Enviar Respuesta Firmada - SOAP"},

{"send_sign_res_assert_post_idp_saml20", "IdP SAML 2.0: Enviar Respuesta Firmada con Afirmación - HTTP POST"},

{"send_sign_res_assert_soap_idp_saml20", "IdP SAML 2.0: Enviar Respuesta Firmada con Afirmación - SOAP"},

{"datastore_config_idp_saml1x", "Configuraciones de Protocolo y Afirmación de Proveedor de Identidad SAML 1.x"},

{"enabled_nameid_formats_idp_saml1x", "IdP SAML 1.x: Formatos NameID Activados"},

{"default_id_format_idp_saml1x", "IdP SAML 1.x: Formato NameID por Defecto"},

{"get_x509_from_session_idp_saml1x", "IdP SAML 1.x: Nombre de Sujeto X509 de Sesión de Usuario"},

{"get_email_from_session_idp_saml1x", "IdP SAML 1.x: Dirección de Correo Electrónico de Sesión de Usuario"},

{"get_windows_from_session_idp_saml1x", "IdP SAML 1.x: Nombre de Windows de Sesión de Usuario"},

{"get_unspecified_from_session_idp_saml1x", "IdP SAML 1.x: Formato de ID de Nombre Sin Especificar de Sesión de Usuario"},

{"get_custom_from_session_idp_saml1x", "IdP SAML 1.x: Formato de ID de Nombre Personalizado de Sesión de Usuario"},

{"name_format_x509_idp_saml1x", "IdP SAML 1.x: Asignación de Atributo de Usuario de Nombre de Sujeto X509"},

{"name_format_email_idp_saml1x", "IdP SAML 1.x: Asignación de Atributo de Usuario de Dirección de Correo Electrónico"},

{"name_format_windows_idp_saml1x", "IdP SAML 1.x: Asignación de Atributo de Usuario de Nombre de Windows"},

{"name_format_unspecified_idp_saml1x", "IdP SAML 1.x: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Sin Especificar"},

{"name_format_custom_idp_saml1x", "IdP SAML 1.x: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Personalizado"},

{"custom_name_id_format_idp_saml1x", "IdP SAML 1.x: Nombre del Formato Personalizado"},

{"send_signed_assertion_idp_saml1x", "IdP SAML 1.x: Enviar Afirmaciones Firmadas"},

{"saml11_enabled_idp", "Activar Protocolo IdP SAML 1.1"},

{"saml10_enabled_idp", "Activar Protocolo IdP SAML 1.0"},

{"attr_query_responder_enabled_idp_saml1x", "IdP SAML 1.x: Activar Responsable de Respuesta de Consultas de Atributos"},

{"authn_query_responder_enabled_idp_saml1x", "IdP SAML 1.x: Activar Responsable de Respuesta de Consultas de Autenticación"},

{"assertid_responder_enabled_idp_saml1x", "IdP SAML 1.x: Activar Responsable de Respuesta de Identificador de Afirmación"},

{"default_sso_binding_idp_saml1x", "IdP SAML 1.x: Enlace de Respuesta SSO por Defecto"},

{"req_sign_req_soap_idp_saml1x", "IdP SAML 1.x: Requerir Solicitud Firmada: SOAP"},

{"send_sign_res_assert_post_idp_saml1x", "IdP SAML 1.x: Enviar Respuesta Firmada con Afirmación - HTTP POST"},

{"send_sign_res_assert_soap_idp_saml1x", "IdP SAML 1.x: Enviar Respuesta Firmada con Afirmación - SOAP"},

{"enable_ws_fed11_idp", "Activar Protocolo WS-Federation 1.1"},

{"sso_token_type_idp_wsfed11", "IdP WS-Fed 1.1: Tipo de Elemento de SSO"},

{"wsfed_assert_generate_idp_wsfed", "IdP WS-Fed 1.1: Usar Perfil SSO Federado de Explorador Web de Microsoft"},

{"enable_service_provider", "Activar Proveedor de Servicios"},

{"provider_id_sp", "Identificador de Proveedor de Servicios"},

{"sso_assert_user_map", "Asignar Afirmación a Cuenta de Usuario"},

{"anonymous_user_id", "Identificador de Usuario Anónimo"},

{"ignore_unknown_condition", "Ignorar Condición Desconocida"},

{"require_signed_assertion", "Requerir Afirmaciones Firmadas"},

{"default_sso_idp", "Proveedor de Identidad SSO por Defecto"},

{"idp_disc_service_enabled", "Activar Servicio de Detección de Proveedor de Identidad"},

{"ipd_disc_service_url", "URL de Servicio de Detección de Proveedor de Identidad"},

{"common_domain_enabled", "Activar Servicio de Cookies de Dominio Común"},

{"attr_requester_enabled", "Activar Servicio de Solicitante de Atributos"},

{"default_attr_authority", "Autoridad de Atributo por Defecto"},

{"dn_idp_mapping", "Asignaciones de Patrón de DN a Responsable de Respuesta de Atributo"},

{"authmech_idp_mapping", "Mecanismo de Autenticación SSO para Asignación de Proveedor de Identidad"},

{"map_user_fed_identity_sp_saml20", "SP SAML 2.0: Asignar Usuario Mediante Identidad Federada"},

{"auto_acc_link_enable_sp_saml20", "SP SAML 2.0: Activar Enlace de Cuenta Automático"},

{"usr_map_attribute_sp_saml20", "SP SAML 2.0: Asignar Usuario Mediante Consulta de Atributo"},

{"attr_map_query_sp_saml20", "SP SAML 2.0: Consulta de Atributo"},

{"usr_map_nameid_sp_saml20", "SP SAML 2.0: Asignar Usuario mediante Identificador de Nombre"},

{"enabled_nameid_formats_sp_saml20", "SP SAML 2.0: Formatos de Identificador de Nombre Activados"},

{"name_format_x509_sp_saml20", "SP SAML 2.0: Asignación de Atributo de Usuario de Nombre de Sujeto X509"},

{"name_format_email_sp_saml20", "SP SAML 2.0: Asignación de Atributo de Usuario de Dirección de Correo Electrónico"},

{"name_format_windows_sp_saml20", "SP SAML 2.0: Asignación de Atributo de Usuario de Nombre de Windows"},

{"name_format_kerberos_sp_saml20", "SP SAML 2.0: Asignación de Atributo de Usuario de Nombre Principal de Kerberos"},

{"name_format_unspecified_sp_saml20", "SP SAML 2.0: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Sin Especificar"},

{"name_format_custom_sp_saml20", "SP SAML 2.0: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Personalizado"},

{"custom_name_id_format_sp_saml20", "SP SAML 2.0: Nombre del Formato Personalizado"},

{"attr_based_authn_failure_sp_saml20", "SP SAML 2.0: Error al Fallar la Asignación de Usuario"},

{"ignore_unknown_condition_sp_saml20", "SP SAML 2.0: Ignorar Condición Desconocida"},

{"require_signed_assertion_sp_saml20", "SP SAML 2.0: Requerir Afirmaciones Firmadas"},

{"saml20_enabled_sp", "SP: Activar Protocolo SAML 2.0"},

{"register_nameid_enabled_sp_saml20", "SP SAML 2.0: Activar Protocolo de Gestión de Identificadores de Nombre: Registrar"},

{"fed_term_protocol_enabled_sp_saml20", "SP SAML 2.0: Activar Protocolo de Gestión de Identificadores de Nombre: Terminar"},

{"send_encrypt_nameid_sp_saml20", "SP SAML 2.0: Enviar Identificadores de Nombre Cifrados"},

{"send_encrypt_attr_sp_saml20", "SP SAML 2.0: Enviar Atributos Cifrados"},

{"allow_fed_create_sp_saml20", "SP SAML 2.0: Permitir Creación de Federación"},

{"force_consent_url_sp_saml20", "SP SAML 2.0: URL de Consentimiento de Usuario de Creación de Federación"},

{"force_consent_sp_saml20", "SP SAML 2.0: Consentimiento de Usuario Obligatorio"},

{"enable_protocol_bindings_sp_saml20", "SP SAML 2.0: Activar Enlaces de Protocolo"},

{"default_binding_sp_saml20", "SP SAML 2.0: Enlace por Defecto"},

{"default_sso_req_binding_sp_saml20", "SP SAML 2.0: Enlace de Solicitud SSO por Defecto"},

{"default_sso_resp_binding_sp_saml20", "SP SAML 2.0: Enlace de Respuesta SSO por Defecto"},

{"default_auth_req_nameid_format_sp_saml20", "SP SAML 2.0: Formato por Defecto de Identificador de Nombre de Solicitud de Autenticación"},

{"request_auth_mech_sp_saml20", "SP SAML 2.0: Solicitar Mecanismo de Contexto de Autenticación"},

{"request_auth_comp_sp_saml20", "SP SAML 2.0: Solicitar Comparación de Contexto de Autenticación"},

{"send_sign_auth_req_sp_saml20", "SP SAML 2.0: Enviar Solicitud de Autenticación Firmada"},

{"send_sign_req_post_sp_saml20", "SP SAML 2.0: Enviar Solicitud Firmada - HTTP POST"},

{"send_sign_req_query_sp_saml20", "SP SAML 2.0: Enviar Solicitud Firmada - Redireccionamiento HTTP"},

{"send_sign_req_soap_sp_saml20", "SP SAML 2.0: Enviar Solicitud Firmada - SOAP"},

{"send_sign_resp_post_sp_saml20", "SP SAML 2.0: Enviar Respuesta Firmada - HTTP POST"},

{"send_sign_resp_query_saml20", "SP SAML 2.0: Enviar Respuesta Firmada - Redireccionamiento HTTP"},

{"send_sign_resp_soap_sp_saml20", "Enviar Respuesta Firmada: SOAP"},

{"req_sign_req_post_sp_saml20", "SP SAML 2.0: Requerir Solicitud Firmada - HTTP POST"},

{"req_sign_req_query_sp_saml20", "SP SAML 2.0: Requerir Solicitud Firmada: Redireccionamiento HTTP"},

{"req_sign_req_soap_sp_saml20", "SP SAML 2.0: Requerir Solicitud Firmada - SOAP"},

{"req_sign_res_post_sp_saml20", "SP SAML 2.0: Requerir Respuesta Firmada: HTTP POST"},

{"req_sign_res_query_sp_saml20", "SP SAML 2.0: Requerir Respuesta Firmada - Redireccionamiento HTTP"},

{"req_sign_res_soap_sp_saml20", "SP SAML 2.0: Requerir Respuesta Firmada - SOAP"},

{"req_sign_res_assert_post_sp_saml20", "SP SAML 2.0: Requerir Respuesta Firmada con Afirmación: HTTP POST"},

{"req_sign_resp_assert_soap_sp_saml20", "SP SAML 2.0: Requerir Respuesta Firmada con Afirmación - SOAP"},

{"usr_map_attribute_sp_saml1x", "SP SAML 1.x: Asignar Usuario Mediante Consulta de Atributo"},

{"attr_map_query_sp_saml1x", "SP SAML 1.x: Consulta de Atributo"},

{"usr_map_nameid_sp_saml1x", "SP SAML 1.x: Asignar Usuario mediante Identificador de Nombre"},

{"enabled_nameid_formats_sp_saml1x", "SP SAML 1.x: Formatos NameID Activados"},

{"name_format_x509_sp_saml1x", "SP SAML 1.x: Asignación de Atributo de Usuario de Nombre de Sujeto X509"},

{"name_format_email_sp_saml1x", "SP SAML 1.x: Asignación de Atributo de Usuario de Dirección de Correo Electrónico"},

{"name_format_windows_sp_saml1x", "SP SAML 1.x: Asignación de Atributo de Usuario de Nombre de Windows"},

{"name_format_unspecified_sp_saml1x", "SP SAML 1.x: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Sin Especificar"},

{"name_format_custom_sp_saml1x", "SP SAML 1.x: Asignación de Atributo de Usuario de Formato de Identificador de Nombre Personalizado"},

{"custom_name_id_format_sp_saml1x", "SP SAML 1.x: Nombre del Formato Personalizado"},

{"attr_based_authn_failure_sp_saml1x", "SP SAML 1.x: Error al Fallar la Asignación de Usuario"},

{"ignore_unknown_condition_sp_saml1x", "SP SAML 1.x: Ignorar Condición Desconocida"},

{"require_signed_assertion_sp_saml1x", "SP SAML 1.x: Requerir Afirmaciones Firmadas"},

{"saml10_enabled_sp", "Activar Protocolo SP SAML 1.0"},

{"saml11_enabled_sp", "Activar Protocolo SP SAML 1.1"},

{"enable_protocol_bindings_sp_saml1x", "SP SAML 1.x: Activar Enlaces de Protocolo"},

{"send_sign_req_soap_sp_saml1x", "SP SAML 1.x: Enviar Solicitud Firmada - SOAP"},

{"req_sign_res_assert_post_sp_saml1x", "SP SAML 1.x: Requerir Respuesta Firmada con Afirmación - HTTP POST"},

{"enable_ws_fed11_sp", "Activar Protocolo SP WS-Federation 1.1"},

{"enabled_nameid_formats", "Formatos de ID de Nombre Activados"},

{"default_id_format", "Formato de Identificador de Nombre por Defecto"},

{"get_x509_from_session", "Nombre de Sujeto X509 de Sesión de Usuario"},

{"get_email_from_session", "Dirección de Correo Electrónico de Sesión de Usuario"},

{"get_windows_from_session", "Nombre de Dominio Cualificado de Windows de Sesión de Usuario"},

{"get_kerberos_from_session", "Nombre Principal de Kerberos de Sesión de Usuario"},

{"get_unspecified_from_session", "Formato de ID de Nombre Sin Especificar de Sesión de Usuario"},

{"get_custom_from_session", "Formato de ID de Nombre Personalizado de Sesión de Usuario"},

{"name_format_x509", "Asignación de Atributo de Usuario de Nombre de Sujeto X509"},

{"name_format_email", "Asignación de Atributo de Usuario de Dirección de Correo Electrónico"},

{"name_format_windows", "Asignación de Atributo de Usuario de Nombre de Dominio Cualificado de Windows"},

{"name_format_kerberos", "Asignación de Atributo de Usuario de Nombre Principal de Kerberos"},

{"name_format_unspecified", "Asignación de Atributo de Usuario de Formato de ID de Nombre Sin Especificar"},

{"name_format_custom", "Asignación de Atributo de Usuario de Formato de ID de Nombre Personalizado"},

{"custom_name_id_format", "Nombre del Formato Personalizado"},

{"force_consent_url", "URL de Consentimiento de Usuario de Creación de Federación"},

{"force_consent", "Consentimiento de Usuario Obligatorio"},

{"send_encrypted_assertion", "Enviar Afirmaciones Cifradas"},

{"send_encrypted_attribute", "Enviar Atributos Cifrados"},

{"send_encrypted_nameid", "Enviar Identificadores de Nombre Cifrados"},

{"send_signed_assertion", "Enviar Afirmaciones Firmadas"},

{"saml20_enabled", "Activar Protocolo SAML 2.0"},

{"register_nameid_enabled", "Activar Protocolo de Gestión de Identificadores de Nombre: Registrar"},

{"fed_term_protocol_enabled", "Activar Protocolo de Gestión de Identificadores de Nombre: Terminar"},

{"attr_query_responder_enabled", "Activar Responsable de Respuesta de Consultas de Atributos"},

{"user_if_for_response", "Usar Identity Federation para Respuesta de Atributos"},

{"authn_query_responder_enabled", "Activar Responsable de Respuesta de Consultas de Autenticación"},

{"assertid_responder_enabled", "Activar Responsable de Respuesta de Identificador de Afirmación"},

{"enable_protocol_bindings", "Activar Enlaces de Protocolo"},

{"default_binding", "Enlace por Defecto"},

{"default_sso_binding", "Enlace de Respuesta SSO por Defecto"},

{"req_sign_authnreq", "Requerir Solicitud de Autenticación Firmada"},

{"req_sign_req_post", "Requerir Solicitud Firmada: HTTP POST"},

{"req_sign_req_query", "Requerir Solicitud Firmada: Redireccionamiento HTTP"},

{"req_sign_req_soap", "Requerir Solicitud Firmada: SOAP"},

{"req_sign_res_post", "Requerir Respuesta Firmada: HTTP POST"},

{"req_sign_res_query", "Requerir Respuesta Firmada: Redireccionamiento HTTP"},

{"req_sign_res_soap", "Requerir Respuesta Firmada: SOAP"},

{"send_sign_req_post", "Enviar Solicitud Firmada: HTTP POST"},

{"send_sign_req_query", "Enviar Solicitud Firmada: Redireccionamiento HTTP"},

{"send_sign_req_soap", "Enviar Solicitud Firmada: SOAP"},

{"send_sign_res_post", "Enviar Respuesta Firmada: HTTP POST"},

{"send_sign_res_query", "Enviar Respuesta Firmada: Redireccionamiento HTTP"},

{"send_sign_res_soap", "Enviar Respuesta Firmada: SOAP"},

{"send_sign_res_assert_post", "Enviar Respuesta Firmada con Afirmación: HTTP POST"},

{"send_sign_res_assert_soap", "Enviar Respuesta Firmada con Afirmación: SOAP"},

{"saml11_enabled", "Activar Protocolo SAML 1.1"},

{"saml10_enabled", "Activar Protocolo SAML 1.0"},

{"enable_ws_fed11", "Activar Protocolo WS-Federation 1.1"},

{"sso_token_type", "Tipo de Elemento de SSO"},

{"wsfed_assert_generate", "Usar Perfil de Conexión Federada de Explorador Web de Microsoft"},

{"map_user_fed_identity", "Asignar Usuario Mediante Identidad Federada"},

{"auto_acc_link_enable", "Activar Enlace de Cuenta Automático"},

{"usr_map_attribute", "Asignar Usuario Mediante Consulta de Atributo"},

{"attr_map_query", "Consulta de Atributo"},

{"usr_map_nameid", "Asignar Usuario Mediante ID de Nombre"},

{"attr_based_authn_failure", "Error al Fallar la Asignación de Usuario"},

{"send_encrypt_nameid", "Enviar Identificadores de Nombre Cifrados"},

{"send_encrypt_attr", "Enviar Atributos Cifrados"},

{"allow_fed_create", "Permitir Creación de Federación"},

{"default_sso_req_binding", "Enlace de Solicitud SSO por Defecto"},

{"default_sso_resp_binding", "Enlace de Respuesta SSO por Defecto"},

{"default_auth_req_nameid_format", "Formato por Defecto de Identificador de Nombre de Solicitud de Autenticación"},

{"request_auth_mech", "Solicitar Mecanismo de Contexto de Autenticación"},

{"request_auth_comp", "Solicitar Comparación de Contexto de Autenticación"},

{"send_sign_auth_req", "Enviar Solicitud de Autenticación Firmada"},

{"send_sign_resp_post", "Enviar Respuesta Firmada: HTTP POST"},

{"send_sign_resp_query", "Enviar Respuesta Firmada: Redireccionamiento HTTP"},

{"send_sign_resp_soap", "Enviar Respuesta Firmada: SOAP"},

{"req_sign_res_assert_post", "Requerir Respuesta Firmada con Afirmación: HTTP POST"},

{"req_sign_resp_assert_soap", "Requerir Respuesta Firmada con Afirmación: SOAP"},

{"fed_server_host", "Host"},

{"fed_server_port", "Puerto"},

{"fed_server_soapport", "Puerto SOAP"},

{"fed_server_role", "Rol"},

{"usr_data_store", "Almacén de Datos de Usuario"},

{"usr_data_store_port", "Puerto de Almacén de Datos de Usuario"},

{"fed_data_store", "Almacén de Datos Federado"},

{"fed_data_store_port", "Puerto de Almacén de Datos Federado"},

{"oif_server_id", "ID de Servidor"},

{"sp_provider_uri", "SP URI"},

{"idp_provider_uri", "URI de IdP"},

{"version_iprop", "Versión"},

{"version_cat_iprop", "Categoría de Versión"},

{"DomainHome_iprop", "Directorio Raíz de Dominio"},

{"appName", "Nombre de la Aplicación"},

{"serverNameLabel", "Nombres del Servidor"},

{"oracle_federation_serviceURL", "URL de Servicio de JMX"},

{"CREDENTIAL_LABEL", "Credenciales de WebLogic"},

{"USERNAME_LABEL", "Usuario de Control de WebLogic"},

{"USERNAME_NAME", "Usuario de Control de WebLogic"},

{"PASSWORD_LABEL", "Contraseña de Control de WebLogic"},

{"PASSWORD_NAME", "Contraseña de Control de WebLogic"},

{"WEBLOGIC_HOME_LABEL", "Directorio Raíz de WebLogic"},

{"WEBLOGIC_HOME_NAME", "Directorio Raíz de WebLogic"},

{"FARMNAME_LABEL", "Nombre de la Granja"},

{"Response_Status_alertmessage", "El servidor de federación está caído"},

{"Response_Status_clearmessage", "El servidor de federación está activo."},

{"ReceivedAuthnRequest_Total_CondMsg", "Las solicitudes de autenticación recibidas por el proveedor de identidad son {0}"},
{"ReceivedAuthnRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de autenticación recibidas por el proveedor de identidad son {0}"},
{"ReceivedAuthnRequest_Signed_CondMsg", "Las solicitudes de autenticación firmada recibidas por el proveedor de identidad son {0}"},
{"ReceivedAuthnRequest_Signed_CondMsg_clear", "BORRADO: las solicitudes de autenticación firmada recibidas por el proveedor de identidad son {0}"},
{"ReceivedAuthnRequest_AllowFedCret_CondMsg", "Las solicitudes que permiten creación de federación por el proveedor de identidad son {0}"},
{"ReceivedAuthnRequest_AllowFedCret_CondMsg_clear", "BORRADO: las solicitudes que permiten creación de federación por el proveedor de identidad son {0}"},
{"ReceivedAuthnRequest_PerSec_CondMsg", "Las solicitudes de autenticación recibidas por segundo por el proveedor de identidad son {0}"},
{"ReceivedAuthnRequest_PerSec_CondMsg_clear", "BORRADO: las solicitudes de autenticación recibidas por segundo por el proveedor de identidad son {0}"},
{"ReceivedAuthnResponse_Total_CondMsg", "El total de respuestas de autenticación recibidas por el proveedor de servicios es {0}"},
{"ReceivedAuthnResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de autenticación recibidas por el proveedor de servicios es {0}"},
{"ReceivedAuthnResponse_Suc_CondMsg", "Las respuestas de autenticación correctas recibidas por el proveedor de servicios son {0}"},
{"ReceivedAuthnResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de autenticación correctas recibidas por el proveedor de servicios son {0}"},
{"ReceivedAuthnResponse_Failed_CondMsg", "Las respuestas de autenticación con fallos recibidas por el proveedor de servicios son {0}"},
{"ReceivedAuthnResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de autenticación con fallos recibidas por el proveedor de servicios son {0}"},
{"ReceivedAuthnResponse_Signed_CondMsg", "Las respuestas de autenticación firmadas recibidas por el proveedor de servicios son {0}"},
{"ReceivedAuthnResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de autenticación firmadas recibidas por el proveedor de servicios son {0}"},
{"SentAuthnRequest_Total_CondMsg", "Las solicitudes de autenticación enviadas por el proveedor de servicios son {0}"},
{"SentAuthnRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de autenticación enviadas por el proveedor de servicios son {0}"},
{"SentAuthnRequest_Signed_CondMsg", "Las solicitudes de autenticación firmadas enviadas por el proveedor de servicios son {0}"},
{"SentAuthnRequest_Signed_CondMsg_clear", "BORRADO: las solicitudes de autenticación firmadas enviadas por el proveedor de servicios son {0}"},
{"SentAuthnRequest_AllowFedCret_CondMsg", "Las solicitudes que permiten creación de federación enviadas por el proveedor de servicios son {0}"},
{"SentAuthnRequest_AllowFedCret_CondMsg_clear", "BORRADO: las solicitudes que permiten creación de federación enviadas por el proveedor de servicios son {0}"},
{"SentAuthnRequest_PerSec_CondMsg", "Las solicitudes de autenticación enviadas por segundo por el proveedor de servicios son {0}"},
{"SentAuthnRequest_PerSec_CondMsg_clear", "BORRADO: las solicitudes de autenticación enviadas por segundo por el proveedor de servicios son {0}"},
{"SentAuthnResponse_Total_CondMsg", "El total de respuestas de autenticación enviadas por el proveedor de identidad es {0}"},
{"SentAuthnResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de autenticación enviadas por el proveedor de identidad es {0}"},
{"SentAuthnResponse_Suc_CondMsg", "Las respuestas de autenticación correctas enviadas por el proveedor de identidad son {0}"},
{"SentAuthnResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de autenticación correctas enviadas por el proveedor de identidad son {0}"},
{"SentAuthnResponse_Failed_CondMsg", "Las respuestas de autenticación con fallos enviadas por el proveedor de identidad son {0}"},
{"SentAuthnResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de autenticación con fallos enviadas por el proveedor de identidad son {0}"},
{"SentAuthnResponse_Signed_CondMsg", "Las respuestas de autenticación firmadas enviadas por el proveedor de identidad son{0}"},
{"SentAuthnResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de autenticación firmadas enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermRequest_Total_CondMsg", "Las solicitudes de terminación de federación enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermRequest_Signed_CondMsg", "Las solicitudes de terminación de federación firmadas enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermRequest_Signed_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación firmadas enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Total_CondMsg", "Las respuestas de terminación de federación enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Total_CondMsg_clear", "BORRADO: las respuestas de terminación de federación enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Suc_CondMsg", "Las respuestas de terminación de federación correctas enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de terminación de federación correctas enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Failed_CondMsg", "Las respuestas de terminación de federación con fallos enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación con fallos enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Signed_CondMsg", "Las respuestas de terminación de federación firmadas enviadas por el proveedor de identidad son {0}"},
{"IdPSentFedTermResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación firmadas enviadas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermRequest_Total_CondMsg", "Las solicitudes de terminación de federación recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermRequest_Suc_CondMsg", "Las solicitudes de terminación de federación firmadas correctas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermRequest_Suc_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación firmadas correctas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermResponse_Total_CondMsg", "El total de respuestas de terminación de federación recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de terminación de federación recibidas por el proveedor de identidad es {0}"},
{"IdPReceivedFedTermResponse_Suc_CondMsg", "Las respuestas de terminación de federación correctas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de terminación de federación correctas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermResponse_Failed_CondMsg", "Las respuestas de terminación de federación con fallos recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación con fallos recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermResponse_Signed_CondMsg", "Las respuestas de terminación de federación firmadas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedFedTermResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación firmadas recibidas por el proveedor de identidad son {0}"},
{"IdPSentRNIRequest_Total_CondMsg", "Las solicitudes de registro de nombre enviadas por el proveedor de identidad son {0}"},
{"IdPSentRNIRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre enviadas por el proveedor de identidad son {0}"},
{"IdPSentRNIResponse_Total_CondMsg", "El total de respuestas de registro de nombre enviadas por el proveedor de identidad es {0}"},
{"IdPSentRNIResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de registro de nombre enviadas por el proveedor de identidad es {0}"},
{"IdPSentRNIResponse_Suc_CondMsg", "Las respuestas de registro correctas enviadas por el proveedor de identidad son {0}"},
{"IdPSentRNIResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de registro correctas enviadas por el proveedor de identidad son {0}"},
{"IdPSentRNIResponse_Failed_CondMsg", "Las respuestas de registro de nombre con fallos enviadas por el proveedor de identidad son {0}"},
{"IdPSentRNIResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre con fallos enviadas por el proveedor de identidad son {0}"},
{"IdPSentRNIResponse_Signed_CondMsg", "Las respuestas de registro de nombre firmadas enviadas por el proveedor de identidad son {0}"},
{"IdPSentRNIResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre firmadas enviadas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIRequest_Total_CondMsg", "Las solicitudes de registro de nombre recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIRequest_Signed_CondMsg", "Las solicitudes de registro de nombre firmadas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIRequest_Signed_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre firmadas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIResponse_Total_CondMsg", "El total de respuestas de registro de nombre recibidas por el proveedor de identidad es {0}"},
{"IdPReceivedRNIResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de registro de nombre recibidas por el proveedor de identidad es {0}"},
{"IdPReceivedRNIResponse_Suc_CondMsg", "Las respuestas de registro de nombre correctas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de registro de nombre correctas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIResponse_Failed_CondMsg", "Las respuestas de registro de nombre con fallos recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre con fallos recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIResponse_Signed_CondMsg", "Las respuestas de registro de nombre firmadas recibidas por el proveedor de identidad son {0}"},
{"IdPReceivedRNIResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre firmadas recibidas por el proveedor de identidad son {0}"},
{"SPSentFedTermRequest_Total_CondMsg", "Las solicitudes de terminación de federación enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermRequest_Signed_CondMsg", "Las solicitudes de terminación de federación firmadas enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermRequest_Signed_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación firmadas enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermResponse_Total_CondMsg", "El total de respuestas de terminación de federación firmadas enviadas por el proveedor de servicios es {0}"},
{"SPSentFedTermResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de terminación de federación enviadas por el proveedor de servicios es {0}"},
{"SPSentFedTermResponse_Suc_CondMsg", "Las respuestas de terminación de federación correctas enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de terminación de federación correctas enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermResponse_Failed_CondMsg", "Las respuestas de terminación de federación con fallos enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación con fallos enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermResponse_Signed_CondMsg", "Las respuestas de terminación de federación firmadas enviadas por el proveedor de servicios son {0}"},
{"SPSentFedTermResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación firmadas enviadas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermRequest_Total_CondMsg", "Las solicitudes de terminación de federación recibidas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación recibidas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermRequest_Signed_CondMsg", "Las solicitudes de terminación de federación firmadas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermRequest_Signed_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación firmadas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermResponse_Total_CondMsg", "El total de respuestas de terminación de federación recibidas por el proveedor de servicios es {0}"},
{"SPReceivedFedTermResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de terminación de federación recibidas por el proveedor de servicios es {0}"},
{"SPReceivedFedTermResponse_Suc_CondMsg", "La respuesta de terminación de federación correcta recibida por el proveedor de servicios es {0}"},
{"SPReceivedFedTermResponse_Suc_CondMsg_clear", "BORRADO: la respuesta de terminación de federación correcta recibida por el proveedor de servicios es {0}"},
{"SPReceivedFedTermResponse_Failed_CondMsg", "Las respuestas de terminación de federación con fallos recibidas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación con fallos recibidas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermResponse_Signed_CondMsg", "Las respuestas de terminación de federación firmadas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedFedTermResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de terminación de federación firmadas recibidas por el proveedor de servicios son {0}"},
{"SPSentRNIRequest_Total_CondMgs", "Las solicitudes de registro de nombre enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIRequest_Total_CondMgs_clear", "BORRADO: las solicitudes de registro de nombre enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIRequest_Signed_CondMgs", "Las solicitudes de registro de nombre firmadas enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIRequest_Signed_CondMgs_clear", "BORRADO: las solicitudes de registro de nombre firmadas enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIResponse_Total_CondMsg", "El total de respuestas de registro de nombre enviadas por el proveedor de servicios es {0}"},
{"SPSentRNIResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de registro de nombre enviadas por el proveedor de servicios es {0}"},
{"SPSentRNIResponse_Suc_CondMsg", "Las respuestas de registro de nombre correctas enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de registro de nombre correctas enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIResponse_Failed_CondMsg", "Las respuestas de registro de nombre con fallos enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre con fallos enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIResponse_Signed_CondMsg", "Las respuestas de registro de nombre firmadas enviadas por el proveedor de servicios son {0}"},
{"SPSentRNIResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre firmadas enviadas por el proveedor de servicios son {0}"},
{"SPReceivedRNIRequest_Total_CondMsg", "Las solicitudes de registro de nombre recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIRequest_Total_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIRequest_Signed_CondMsg", "Las solicitudes de registro de nombre firmadas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIRequest_Signed_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre firmadas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIResponse_Total_CondMsg", "El total de respuestas de registro de nombre recibidas por el proveedor de servicios es {0}"},
{"SPReceivedRNIResponse_Total_CondMsg_clear", "BORRADO: el total de respuestas de registro de nombre recibidas por el proveedor de servicios es {0}"},
{"SPReceivedRNIResponse_Suc_CondMsg", "Las respuestas de registro de nombre correctas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIResponse_Suc_CondMsg_clear", "BORRADO: las respuestas de registro de nombre correctas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIResponse_Failed_CondMsg", "Las respuestas de registro de nombre con fallos recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIResponse_Failed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre con fallos recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIResponse_Signed_CondMsg", "Las respuestas de registro de nombre firmadas recibidas por el proveedor de servicios son {0}"},
{"SPReceivedRNIResponse_Signed_CondMsg_clear", "BORRADO: las respuestas de registro de nombre firmadas recibidas por el proveedor de servicios son {0}"},
{"PercentSuccAuthnSent_CondMsg", "Las solicitudes de autenticación correctas enviadas por el proveedor de servicios son {0}%"},
{"PercentSuccAuthnSent_CondMsg_clear", "BORRADO: las solicitudes de autenticación correctas enviadas por el proveedor de servicios son {0}%"},
{"SPPercentSuccFedTermRec_CondMsg", "Las solicitudes de terminación de federación correctas recibidas por el proveedor de servicios son {0}%"},
{"SPPercentSuccFedTermRec_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación correctas recibidas por el proveedor de servicios son {0}%"},
{"SPPercentSuccFedTermSent_CondMsg", "Las solicitudes de terminación de federación correctas enviadas por el proveedor de servicios son {0}%"},
{"SPPercentSuccFedTermSent_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación correctas enviadas por el proveedor de servicios son {0}%"},
{"SPPercentSuccRNIRec_CondMsg", "Las solicitudes de registro de nombre correctas recibidas por el proveedor de servicios son {0}%"},
{"SPPercentSuccRNIRec_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre correctas recibidas por el proveedor de servicios son {0} %"},
{"SPPercentSuccRNISent_CondMsg", "Las solicitudes de registro de nombre correctas enviadas por el proveedor de servicios son {0} %"},
{"SPPercentSuccRNISent_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre correctas enviadas por el proveedor de servicios son {0} %"},
{"PercentageSuccessAuthnReqRcvd_CondMsg", "Las solicitudes de autenticación correctas recibidas por el proveedor de identidad son {0} %"},
{"PercentageSuccessAuthnReqRcvd_CondMsg_clear", "BORRADO: las solicitudes de autenticación correctas recibidas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccFedTermRec_CondMsg", "Las solicitudes de terminación de federación correctas recibidas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccFedTermRec_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación correctas recibidas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccFedTermSent_CondMsg", "Las solicitudes de terminación de federación correctas enviadas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccFedTermSent_CondMsg_clear", "BORRADO: las solicitudes de terminación de federación correctas enviadas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccRNIRec_CondMsg", "Las solicitudes de registro de nombre correctas recibidas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccRNIRec_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre correctas recibidas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccRNISent_CondMsg", "Las solicitudes de registro de nombre correctas enviadas por el proveedor de identidad son {0} %"},
{"IdPPercentSuccRNISent_CondMsg_clear", "BORRADO: las solicitudes de registro de nombre correctas enviadas por el proveedor de identidad son {0} %"},
{"badly_formed_requests_alert", "Las solicitudes con fallos de análisis recibidas son {0}"},
{"badly_formed_requests_alert_clear", "BORRADO: las solicitudes con fallos de análisis recibidas son {0}"},
{"error_responses_alert", "Las respuestas de error recibidas son {0}"},
{"error_responses_alert_clear", "BORRADO: las respuestas de error recibidas son {0}"},
{"authn_request_error_responses_alert", "Las respuestas de error de solicitud de autenticación recibidas son {0}"},
{"authn_request_error_responses_alert_clear", "BORRADO: las respuestas de error de solicitud de autenticación recibidas son {0}"},
{"attribute_qeury_error_responses_alert", "Las respuestas de error de consulta de autenticación recibidas son {0}"},
{"attribute_qeury_error_responses_alert_clear", "BORRADO: las respuestas de error de consulta de autenticación recibidas son {0}"},
{"logout_error_responses_alert", "Las respuestas de error de desconexión recibidas son {0}"},
{"logout_error_responses_alert_clear", "BORRADO: las respuestas de error de desconexión recibidas son {0}"},
{"artifact_resolution_error_responses_alert", "Las respuestas de error de resolución de artefacto recibidas son {0}"},
{"artifact_resolution_error_responses_alert_clear", "BORRADO: las respuestas de error de resolución de artefacto recibidas son {0}"},
{"authn_request_processing_avg_alert", "El tiempo de procesamiento de solicitud de autenticación es {0} (ms)"},
{"authn_request_processing_avg_alert_clear", "BORRADO: el tiempo de procesamiento de solicitud de autenticación es {0} (ms)"},
{"request_processing_avg_alert", "El tiempo de procesamiento de solicitud entrante es {0} (ms)"},
{"request_processing_avg_alert_clear", "BORRADO: el tiempo de procesamiento de solicitud entrante es {0} (ms)"},
{"xmlsignatures_verifyfailed_alert", "Los fallos de verificación de firmas XML recibidos son {0}"},
{"xmlsignatures_verifyfailed_alert_clear", "BORRADO: los fallos de verificación de firmas XML recibidos son {0}"},
{"xmlencryption_decryptionailures_alert", "Los fallos de descifrado XML recibidos son {0}"},
{"xmlencryption_decryptionailures_alert_clear", "BORRADO: los fallos de descifrado XML recibidos son {0}"},
{"artifact_creation_avg_alert", "El valor de tiempo de creación de artefacto SAML es {0} (ms)"},
{"artifact_creation_avg_alert_clear", "LIMPIADO: El valor de creación de artefacto SAML es {0} (ms)"},
{"locate_artifact_avg_alert", "El valor de tiempo de recuperación de artefacto SAML es {0} (ms)"},
{"locate_artifact_avg_alert_clear", "LIMPIADO: El valor de tiempo de recuperación de artefacto SAML es {0} (ms)"},
{"session_creation_avg_alert", "El valor de tiempo de creación o recuperación de sesión de usuario es {0} (ms)"},
{"session_creation_avg_alert_clear", "LIMPIADO: El valor de tiempo de creación o recuperación de sesión de usuario es {0} (ms)"},
{"locate_session_avg_alert", "El valor de tiempo de recuperación de objeto de sesión es {0} (ms)"},
{"locate_session_avg_alert_clear", "LIMPIADO: El valor de tiempo de recuperación de objeto de sesión es {0} (ms)"},
{"locate_user_avg_alert", "El valor de tiempo de recuperación de objeto de usuario es {0} (ms)"},
{"locate_user_avg_alert_clear", "LIMPIADO: El valor de tiempo de recuperación de objeto de usuario es {0} (ms)"},
{"locate_provider_federation_avg_alert", "El valor de tiempo de recuperación de federación de proveedor es {0} (ms)"},
{"locate_provider_federation_avg_alert_clear", "LIMPIADO: El valor de tiempo de recuperación de federación de proveedor es {0} (ms)"},
{"create_service_provider_federation_avg_alert", "El valor de tiempo de creación de federación de proveedor de servicios es {0} (ms)"},
{"create_service_provider_federation_avg_alert_clear", "BORRADO: el valor de tiempo de creación de federación de proveedor de servicios es {0} (ms)"},
{"create_identity_provider_federation_avg_alert", "El valor de tiempo de creación de federación de proveedor de identidad es {0} (ms)"},
{"create_identity_provider_federation_avg_alert_clear", "BORRADO: el valor de tiempo de creación de federación de proveedor de identidad es {0} (ms)"},
{"oracle_federation_resource_cpu_usage_alert", "El uso de CPU es mayor que {0}"},
{"oracle_federation_resource_cpu_usage_alert_clear", "LIMPIADO: El uso de CPU es mayor que {0}"},
{"oracl_federation_resource_mem_usage_alert", "El uso de memoria es mayor que {0}"},
{"oracl_federation_resource_mem_usage_alert_clear", "LIMPIADO: El uso de memoria es mayor que {0}"},

{"federation_log_file_monitoring", "Control de Archivos Log"},

{"federation_log_file_name", "Nombre de Archivo Log"},

{"federation_log_file_match_pattern", "Coincidir Patrón"},

{"federation_log_file_ignore_pattern", "Ignorar Patrón"},

{"federation_log_file_timestamp", "Registro de Hora"},

{"federation_log_file_match_count", "Patrón de Archivo Log Coincidente con Recuento de Líneas"},

{"federation_log_file_message", "Patrón de Archivo Log Coincidente con Contenido"},

{"federation_log_file_match_count_cond", "{0}. {1} ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},

{"federation_log_file_match_count_cond_clear", "LIMPIADO: {0}. {1} ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},

{"federation_log_file_first_occur_time", "Primera Incidencia"},

{"federation_log_file_last_occur_time", "Última Incidencia"},

{"JAXRSAPP_CONFIG","JAX-RS"},

{"JAXRSAPP_CONFIG_APPLICATIONENABLED","Aplicación Activada"},

{"JAXRSAPP_CONFIG_WADLGENERATIONENABLED","Generación de WADL Activada"},

{"JAXRSAPP_CONFIG_RESOURCEPATTERN","Patrón de Recursos"},

{"JAXRSAPP_CONFIG_WADLURL","WADL URL"}

    		};
    		
    /**
     * This is the only data hook ListResourceBundle needs. Its lookup methods call getContents to
     * build the key-to-value map the first time any key is requested, and then answer later
     * getObject and getString calls and key enumeration from that map. Because the map is built
     * once, this method is not called again for each lookup.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table itself, with no copy. Every instance of this bundle
        // therefore reads the same rows, and the one array serves all lookups in the process.
        return contents;
    }
}
