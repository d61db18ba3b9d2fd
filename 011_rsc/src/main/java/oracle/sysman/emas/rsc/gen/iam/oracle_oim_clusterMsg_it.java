/*
 * Supplies Italian display text for a monitoring target's names, metric labels, table headings,
 * credential prompts and alert messages, as a java.util.ListResourceBundle. All the data sits in
 * the static contents table. getContents hands that table to the superclass, which builds a
 * key-to-value map from it and then answers getString and getObject by key.
 * ResourceBundle.getBundle selects this class through the _it suffix on its base name when an
 * Italian locale is requested. Some values are plain labels; others are alert templates whose
 * placeholders this class leaves unfilled.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The class must stay public, and its name must stay exactly the base name plus _it, because
 * ResourceBundle.getBundle derives that name from the requested locale and loads the class by
 * reflection. A different name makes Italian lookups fall back to another bundle. When a key is
 * absent here, getObject moves on to the parent bundle in the chain, such as the one for the bare
 * base name. It throws MissingResourceException only if no bundle in the chain has the key.
 * Renaming a key here without changing its callers therefore yields parent text or a lookup
 * failure.
 */
public class oracle_oim_clusterMsg_it extends ListResourceBundle
{
	/**
	 * ResourceBundle.getBundle creates bundle classes through their public no-argument
	 * constructor, so this one must keep its signature and public access even though its body is
	 * empty. No per-instance state is set up. All text lives in the static contents table, and
	 * ListResourceBundle builds its lookup map from getContents rather than in this constructor,
	 * so creating an instance reads no data.
	 */
	public oracle_oim_clusterMsg_it()
	{   
	}

	/**
	 * Each row is a two-element pair, key first and value second. ListResourceBundle throws
	 * NullPointerException if it meets a null key or value while building its map. Keys are
	 * matched exactly and case-sensitively, so callers must use the spelling here verbatim. The
	 * first two rows write their accented letter as a Unicode escape, which compiles the same
	 * under any source encoding. Later rows embed accented letters directly, so they depend on
	 * javac reading the file in the encoding it was saved in. Rows are grouped by feature, but
	 * their order has no effect on lookup, which goes by key.
	 */
	static final Object[][] contents = {
			{ "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00e8 {1}" },
			{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \u00e8 {2}" },
			{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert per {0} cancellato"},
			{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert per {0} per {1} cancellato"},
			{"OIM_CLUSTER_NAME", 					"Cluster Oracle Identity Manager" },
			{"OIM_CLUSTER_DESC", 					"Cluster Oracle Access Manager" },

			{"oracle_oim_cluster_response",				"Risposta" },
			{"oracle_oim_cluster_status",				"Stato"},

			{"OIM_CLUSTER_SELF_SVC_REQUESTS_METRIC_LABEL",			"Richieste di registrazione self service" },
			{"OIM_CLUSTER_COMPLETED_SELF_SVC_LABEL",			"Richieste di registrazione self service completate" },
			{"OIM_CLUSTER_FAILED_SELF_SVC_LABEL",				"Richieste di registrazione self service non riuscite" },
			{"OIM_CLUSTER_PENDING_SELF_SVC_LABEL",			"Richieste di registrazione self service in sospeso" },
			{"SELF_SVC_REQUESTS_METRIC_DESC",					"Metrica per la registrazione self service" },
			{"OIM_CLUSTER_SELF_SVC_COMP_RATE_LABEL",			"Tempo delle richieste di registrazione self service completate (al secondo)" },

			{"OIM_CLUSTER_PROVISIONING_REQUESTS_METRIC_LABEL",			"Richieste di provisioning" },
			{"OIM_CLUSTER_COMPLETED_PROVISIONING_LABEL",		"Richieste di provisioning completate" },
			{"OIM_CLUSTER_FAILED_PROVISIONING_LABEL",			"Richieste di provisioning non riuscite" },
			{"OIM_CLUSTER_PENDING_PROVISIONING_LABEL",			"Richieste di provisioning in sospeso" },
			{"OIM_CLUSTER_PROVISIONING_COMP_RATE_LABEL",	"Tempo delle richieste di provisioning completate (al secondo)" },

			{"OIM_CLUSTER_ROLE_GRANT_REQUESTS_METRIC_LABEL",			"Richieste di concessione ruolo" },
			{"OIM_CLUSTER_COMPLETED_ROLE_GRANT_LABEL",		"Richieste di concessione ruolo completate" },
			{"OIM_CLUSTER_FAILED_ROLE_GRANT_LABEL",				"Richieste di concessione ruolo non riuscite" },
			{"OIM_CLUSTER_PENDING_ROLE_GRANT_LABEL",			"Richieste di concessione ruolo in sospeso" },
			{"OIM_CLUSTER_ROLE_GRANT_COMP_RATE_LABEL",			"Tempo delle richieste di concessione ruolo completate (al secondo)" },

			{"OIM_CLUSTER_RECON_METRIC_LABEL",		"Riconciliazioni (ultime 24 ore)" },
			{"OIM_CLUSTER_JOBS_STARTED_LABEL",		"Job avviati" },
			{"OIM_CLUSTER_JOBS_FINISHED_LABEL",		"Job completati" },

			{ "SPML_WEB_SERVICE", "Web Service SPML"},
			{ "WEB_SERVICE_NAME", "Nome Web Service" },
			{ "INCOMING_CALLS", "Chiamate in entrata"},
			{ "AVG_RESPONSE", "Tempo medio di risposta (ms)"},
			{ "MS", "ms"},

			{ "KEY_TABLES", "Tabelle chiavi"},
			{ "TABLE_NAME_COL", "Nome tabella"},
			{ "TABLESPACE_NAME_COL", "Nome tablespace" },
			{ "SEGMENT_SIZE_COL", "Dimensione segmento (MB)"},
			{ "MB", "MB"},
			{ "ENTENTS_USED_COL", "Extent usati"},
			{ "TABLE_ROWS_COL", "Righe tabella"},
			{ "LAST_UPDATED_COL", "Data ultima analisi"},
			{ "SEGMENT_SIZE_GROWTH_COL", "Crescita dimensione segmento (%)"},
			{ "PCT", "%"},

			{ "TOP_SQL_QUERIES", "Prime query SQL"},
			{ "SQL_ID_COL", "ID SQL" },
			{ "DB_TIME_PCT_COL", "Tempo DB (%)"} , 
			{ "DB_TIME_COL", "Tempo DB (sec)"} ,
			{ "SEC", "sec"},
			{ "CPU_TIME_COL", "Tempo CPU (sec)"},
			{ "IO_TIME_COL", "Tempo di attesa I/O (sec)"}, 
			{ "OTHER_TIME_COL", "Altro tempo di attesa (sec)"},

			{ "SQL_TEXT_COL", "Testo query SQL"},

			{ "TABLESPACESE", "Tablespace"},

			{"OIM_CLUSTER_CONFIG", "Configurazioni del sistema" },
			{"PROPERTY_NAME_COL", "Nome proprietà" },
			{"PROPERTY_VALUE_COL", "Valore proprietà" },
			{"OIM_SCHEMA_CREDENTIALS_LABEL", "Credenziali schema OIM" },
			{"OIM_SCHEMA_USERNAME_LABEL", "Nome utente schema OIM" },
			{"OIM_SCHEMA_PASSWORD_LABEL", "Password schema OIM" },
			{"OIM_DB_MON_CREDENTIALS_LABEL", "Credenziali di monitoraggio del database" },
			{"OIM_DB_MON_USERNAME_LABEL", "Nome utente di monitoraggio del database" },
			{"OIM_DB_MON_PASSWORD_LABEL", "Password di monitoraggio del database" },
			{"OIM_CRED_LABEL", "Credenziali OIM" },
			{"OIM_USERNAME_LABEL", "Nome utente OIM" },
			{"OIM_PASSWORD_LABEL", "Password OIM" },

			{"version_iprop", "Versione" },
			{"IS_RAC", "IS RAC" },
			{"oim_racurl_iprop", "URL JDBC con più host del repository OIM" },

			{"oim_dbHost_iprop", "Nome host repository OIM" },
			{"oim_dbPort_iprop", "Porta repository OIM" },
			{"oim_dbSid_iprop", "SID repository OIM" },
			{"version_cat_iprop", "Categoria versione" },
			{"OIM_CLUSTER__JDBC_URL_LABEL", "URL JDBC" },
			{"OIM_CLUSTER_JDBC_DRIVER_LABEL", "Driver JDBC" },
			{"appName", "Nome distribuzione" },

			{"OracleHome", "Oracle home" },
			{"DomainHome", "Dominio home" },

			{"DATA_SIZE_QUERY", "Dimensione dati per funzione"},
			{"FEATURE_NAME", "Nome funzione"},
			{"SUB_FEATURE_NAME", "Nome funzione secondaria"},
			{"DATA_SIZE", "Dimensione dati (MB)"},
			{"DataSizeQuery_dataSize_greater_cond", "La dimensione dati per la funzione %featureName% e il tipo %subfeatureName% è pari a {0} (MB). Questo valore supera la soglia di avvertenza ({1}) o critica ({2}).\""},
			{"OIM_CLUSTER_CREDENTIALS_LABEL", "Credenziali database" },
			{"OIM_CLUSTER_USERNAME_LABEL", "Nome utente database" },
			{"OIM_CLUSTER_PASSWORD_LABEL", "Password database" },
			{"Response_Status_alertmessage", "Il cluster Oracle Identity Manager è inattivo."},
			{"Response_Status_clearmessage", "Il cluster Oracle Identity Manager è attivo."},

			{"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond", "Il numero di richieste di registrazione self service completate è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di registrazione self service completate è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond", "Il numero di richieste di registrazione self service non riuscite è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di registrazione self service non riuscite è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond", "Il numero di richieste di registrazione self service in sospeso è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di registrazione self service in sospeso è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond", "Il tempo di elaborazione delle richieste di registrazione self service completate (al secondo) è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond_clear", "CANCELLATO - Il tempo di elaborazione delle richieste di registrazione self service completate (al secondo) è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},

			{"ProvisioningRequests_noOfCompProvisioningReq_greater_cond", "Il numero di richieste di provisioning completate è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"ProvisioningRequests_noOfCompProvisioningReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di provisioning completate è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond", "Il numero di richieste di provisioning non riuscite è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di provisioning non riuscite è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond", "Il numero di richieste di provisioning in sospeso è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di provisioning in sospeso è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond", "Il tempo di elaborazione delle richieste di provisioning completate (al secondo) è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond_clear", "CANCELLATO - Il tempo di elaborazione delle richieste di provisioning completate (al secondo) è pari a ({0}). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},

			{"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond", "Il numero di richieste di concessione ruolo completate è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di concessione ruolo completate è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond", "Il numero di richieste di concessione ruolo non riuscite è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di concessione ruolo non riuscite è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond", "Il numero di richieste di concessione ruolo in sospeso è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond_clear", "CANCELLATO - Il numero di richieste di concessione ruolo in sospeso è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond", "Il tempo di elaborazione delle richieste di concessione ruolo completate (al secondo) è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond_clear", "CANCELLATO - Il tempo di elaborazione delle richieste di concessione ruolo completate (al secondo) è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},

            {"Reconciliations_jobsStarted_greater_cond", "Il numero di job avviati è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"Reconciliations_jobsStarted_greater_cond_clear", "CANCELLATO - Il numero di job avviati è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"Reconciliations_jobsCompleted_greater_cond", "Il numero di job completati è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},

			{"SPMLWebService_incomingCalls_greater_cond", "Il numero di chiamate in entrata è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SPMLWebService_incomingCalls_greater_cond_clear", "CANCELLATO - Il numero di chiamate in entrata è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SPMLWebService_avgResponse_greater_cond", "Il tempo di risposta medio è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"SPMLWebService_avgResponse_greater_cond_clear", "CANCELLATO - Il tempo di risposta medio è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},

			{"KeyTables_extendsUsed_greater_cond", "Gli extent usati per %tableName% sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"KeyTables_segmentSizeGrowth_greater_cond", "La crescita dimensione segmento per %tableName% è pari a {0} (PCT). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"KeyTables_segmentSize_greater_cond", "La dimensione segmento per %tableName% è pari a {0} (MB). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},

			{"OIM_ORCH","Orchestrazione OIM"},
			{"ACTIVE_OPS","Operazioni attive"},
			{"COMPLETED_OPS","Operazioni completate dall'ultima raccolta"},
			{"COMPLETED_OPS_PERMIN","Operazioni completate al minuto"},
			{"COMPENSATED_OPS","Operazioni compensate dall'ultima raccolta"},
			{"COMPENSATED_OPS_PERMIN","Operazioni compensate al minuto"},
			{"PENDING_OPS","Operazioni in sospeso dall'ultima raccolta"},
			{"PENDING_OPS_PERMIN","Operazioni in sospeso al minuto"},
			{"CANCELLED_OPS","Operazioni annullate dall'ultima raccolta"},
			{"CANCELLED_OPS_PERMIN","Operazioni annullate al minuto"},
			{"FAILED_OPS","Operazioni non riuscite dall'ultima raccolta"},
			{"FAILED_OPS_PERMIN","Operazioni non riuscite al minuto"},
			{"MIN_EVENT_EXEC","Tempo minimo di esecuzione eventi (ms)"},
			{"TEXT_INDEX_OPTIMIZATION","Ottimizzazione indice di testo"},
			{"BYTES","Byte"},
			{"COMPLETED_OPS_ORCH_RATE","Operazioni completate al secondo"},
			{"SUC_REGISTRATION_DELTA_DESC","Numero di richieste di autoregistrazione riuscite nell'ultima raccolta."},
			{"SECUREFILE_STORAGE","Memorizzazione file sicuri"},
			{"AVG_TIME_ORCH","Tempo medio di esecuzione (ms)"},
			{"OIM_ORCHESTRATION","Orchestrazione OIM"},
			{"COLUMN_NAME_COL","Nome colonna"},
			{"STATE","Stato"},
			{"FAILED_REGISTRATION_RATE_DESC","Frequenza del numero di richieste di autoregistrazione non riuscite nell'ultima raccolta."},
			{"MAX_JOB","Numero massimo di job attivi"},
			{"JOB_NAME","Nome job"},
			{"COMPLETED_JOBS","Numero di job completati"},
			{"FAILED_REGISTRATION_DELTA","Numero di richieste di autoregistrazione non riuscite nell'ultima raccolta"},
			{"DATABASE_STATISTICS","Statistiche database"},
			{"API_TIME_TAKEN","Tempo impiegato (ms) per sottomettere una richiesta di autoregistrazione (tempo API)"},
			{"COMPLETED_OPS_ORCH","Operazioni completate"},
			{"TOTAL_NO_SELF_SERVICE_REQ_DESC","Numero totale di richieste di autoregistrazione effettuate."},
			{"API_TIME_TAKEN_DESC","Tempo impiegato dall'interfaccia API per sottomettere una richiesta di autoregistrazione."},
			{"SUC_REGISTRATION_COUNT","Numero di richieste di autoregistrazione riuscite nell'ultima raccolta"},
			{"FAILED_REGISTRATION_COUNT","Numero di richieste di autoregistrazione non riuscite"},
			{"SUC_REGISTRATION_RATE_DESC","Frequenza del numero di richieste di autoregistrazione riuscite nell'ultima raccolta."},
			{"LAST_ANALYZED","Ultima analisi"},
			{"FAILED_REGISTRATION_DELTA_DESC","Numero totale di richieste di autoregistrazione non riuscite nell'ultima raccolta."},
			{"SUC_REGISTRATION_COUNT_DESC","Numero totale di richieste di autoregistrazione completate e riuscite."},
			{"FAILED_REGISTRATION_RATE","Numero di richieste di autoregistrazione non riuscite al secondo nell'ultima raccolta"},
			{"REDO_LOGS","Redo log"},
			{"SELF_REGISTRATION","Autoregistrazione OIM"},
			{"COMPLETED_JOBS_RATE","Completamenti job al secondo"},
			{"FAILED_JOBS_RATE","Numero di job non riusciti al secondo"},
			{"MAX_EVENT_EXEC","Tempo massimo di esecuzione eventi (ms"},
			{"SUC_REGISTRATION_DELTA","Numero di richieste di autoregistrazione riuscite nell'ultima raccolta"},
			{"FAILED_REGISTRATION_COUNT_DESC","Numero totale di richieste di autoregistrazione non riuscite."},
			{"OIM_JOB_METRICS","Metrica job OIM"},
			{"ACTIVE_JOB","Numero di job attivi"},
			{"SUC_REGISTRATION_RATE","Numero di richieste di autoregistrazione riuscite al secondo nell'ultima raccolta"},
			{"FAILED_JOB","Numero di job non riusciti"},
			{"MEMBER_COL","Membro"},
			{"JOB_AVERAGE","Tempo medio di completamento job (ms)"},
			{"TOTAL_NO_SELF_SERVICE_REQ","Numero totale di richieste di autoregistrazione"},

			{"active_ops_count_greater_cond", "Il conteggio delle operazioni attive è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"compl_ops_count_greater_cond", "Il conteggio delle operazioni completate è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"compl_ops_permin_greater_cond", "Le operazioni completate al minuto sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"comp_ops_count_greater_cond", "Il conteggio delle operazioni controbilanciate è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"comp_ops_permin_greater_cond", "Le operazioni compensate al minuto sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"pend_ops_count_greater_cond", "Il conteggio delle operazioni in sospeso è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"pend_ops_permin_greater_cond", "Le operazioni in sospeso al minuto sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"fail_ops_count_greater_cond", "Il conteggio delle operazioni non riuscite è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"fail_ops_permin_greater_cond", "Le operazioni non riuscite al minuto sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"cancel_ops_count_greater_cond", "Il conteggio delle operazioni annullate è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
			{"cancel_ops_permin_greater_cond", "Le operazioni annullate al minuto sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},

			{"OIMJobMetrics_JobMaxTime", "Il numero massimo di job attivi per %Name% è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_successdelta", "Il numero di richieste di autoregistrazione completate nell'ultima raccolta è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIMJobMetrics_JobCompleted", "Il numero di job completati per %Name% è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIMJobMetrics_JobFailedRate", "Il numero di job non riusciti al secondo nell'ultima raccolta per %Name% è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_faileddelta", "Il numero di richieste di autoregistrazione non riuscite nell'ultima raccolta è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIM_Orchestration_MinTime", "Il tempo minimo impiegato per elaborare il job per %Name% è di %value% (ms). Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_failedcount", "Il numero di richieste di autoregistrazione non riuscite nell'ultima raccolta è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_successrate", "La frequenza di completamento del numero di richieste di autoregistrazione è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIM_Orchestration_CompletedOpsOrchPerSec", "Il numero di operazioni completate per %Name% è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIM_Orchestration_AvgTime", "Il tempo medio impiegato per elaborare %Name% è di %value% (ms). Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_count", "Il numero totale di richieste di autoregistrazione è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIMJobMetrics_JobCompletedRate", "Il numero di job completati al secondo nell'ultima raccolta per %Name% è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIMJobMetrics_JobActive", "Il numero di job attivi per %Name% è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_apiTimeTaken", "Il tempo API impiegato nell'ultima raccolta è di %value% (ms). Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIM_Orchestration_CompletedOpsOrch", "Il numero di operazioni completate per %Name% è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIM_Orchestration_MaxTime", "Il tempo massimo impiegato per elaborare il job per %Name% è di %value% (ms). Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_failedrate", "La frequenza del numero di richieste di autoregistrazione non riuscite è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"OIMJobMetrics_JobAvgTime", "Il tempo medio impiegato per il completamento del job %Name% è di %value% (ms). Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			{"SelfRegistrationMetrics_success", "Il numero di richieste di autoregistrazione completate è pari a %value%. Questo valore supera la soglia di avvertenza (%warning_threshold%) o critica (%critical_threshold%)."},
			
			{"OIM_LDAP_CRED_LABEL", "Credenziali LDAP OIM"},
			{"OIM_LDAP_USERNAME_LABEL", "Nome utente LDAP OIM"},
			{"OIM_LDAP_PASSWORD_LABEL", "Password LDAP OIM"},
			{"OIM_LDAP_ADMIN_CRED_LABEL", "Credenziali amministratore LDAP OIM"},
			{"OIM_LDAP_ADMIN_USERNAME_LABEL", "DN amministratore LDAP OIM"},
			{"OIM_LDAP_ADMIN_PASSWORD_LABEL", "Password amministratore LDAP OIM"},

	};      

	/**
	 * Entries holding {0}, {1} and {2} use java.text.MessageFormat syntax. In the threshold
	 * alerts, {0} sits where the text reports the measured value, and {1} and {2} sit in the
	 * warning and critical slots. Formatting with 120, 100 and 150 gives "... è pari a 120. Questo
	 * valore supera la soglia di avvertenza (100) o critica (150)." Under MessageFormat a lone
	 * apostrophe opens quoted text, so adding a placeholder to a row containing one, such as those
	 * with dall'ultima, would need the apostrophe doubled. Tokens like %tableName% or %value% are
	 * not MessageFormat syntax and pass through it unchanged.
	 */
	@Override
	public Object[][] getContents()
	{
		// The returned array is the contents field itself, not a copy, so every instance of this
		// bundle and the superclass read one shared table. If a template is formatted by a
		// MessageFormat built for an Italian locale, Number arguments get Italian grouping and
		// decimal marks. For example, 1200 appears as 1.200 and 2.5 as 2,5 in the alert text.
		return contents;
	}

}
