/*
 * Supplies Traditional Chinese (zh_TW) display strings for the identity-manager monitoring pages
 * as a fixed table of key/value pairs. ResourceBundle.getBundle matches a request for the base
 * name with the zh_TW locale to this class by its name suffix, creates it with the no-argument
 * constructor, and then reads the table through getContents. Each lookup uses the string key in
 * the first slot of a pair and returns the text in the second slot. Some texts are templates: a
 * few use {n} indices for MessageFormat and a few use %s for String.format, so callers must fill
 * each one with the matching formatter and the right number of arguments.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The class holds no instance state, since all text lives in the static contents table, so every
 * instance yields the same pairs. ListResourceBundle turns the pairs into a lookup map on first
 * use. A key that this table lacks falls through to whatever parent bundle the framework links,
 * and getString throws MissingResourceException when no bundle in the chain has it. If a key
 * appeared twice, the later pair would replace the earlier one in that map. Every key must be a
 * String and every value non-null, or building the map fails with an exception.
 */
public class OIMMsg_zh_TW extends ListResourceBundle {

    /**
     * Constructor default
     */
    public OIMMsg_zh_TW() {
	// Calls the ResourceBundle constructor, which leaves the parent link unset; getBundle assigns
	// the parent after it creates the instance. The constructor must stay public and take no
	// arguments, because getBundle instantiates the bundle reflectively and has nothing to pass
	// in.
	super();
    }

    /**
     * The messages associated with this bundle
     */
    static final Object[][] contents = {
	    {
		    "OIM",
		    "Oracle Identity Manager"
	    },
	    {
		    "OIM_CLUSTER",
		    "Oracle Identity Manager \u53e2\u96c6"
	    },
	    {
		    "MISSING_PROP_MSG",
		    "\u907a\u6f0f\u90e8\u5206\u300c\u76e3\u7763\u7d44\u614b\u300d\u7279\u6027.  \u5fc5\u9808\u5148\u63d0\u4f9b\u907a\u6f0f\u7684\u7279\u6027\u5f8c, \u624d\u80fd\u5920\u6536\u96c6 Oracle Access Manager \u53e2\u96c6\u8981\u6c42\u548c\u8abf\u7bc0\u5ea6\u91cf.  \u8acb\u5f9e\u76ee\u6a19\u529f\u80fd\u8868\u524d\u5f80\u300c\u76ee\u6a19\u8a2d\u5b9a\u300d\u5e95\u4e0b\u7684\u300c\u76e3\u7763\u7d44\u614b\u300d\u9801\u9762\u4f86\u8a2d\u5b9a\u9019\u4e9b\u7279\u6027."
	    },
	    {
		    "NO_DB_FOUND",
		    "Oracle Identity Manager \u4f7f\u7528\u7684\u8cc7\u6599\u5eab\u672a\u53d7 Oracle Enterprise Manager \u76e3\u7763.  \u53ea\u6709\u5728\u4ee5\u300c\u4e00\u822c\u89d2\u8272\u300d\u5c0b\u627e\u548c\u76e3\u7763\u8cc7\u6599\u5eab\u76ee\u6a19\u6642, \u624d\u6703\u986f\u793a\u8cc7\u6599\u5eab\u6548\u80fd\u8cc7\u8a0a."
	    },
	    {
		    "NON_NORMAL_ROLE",
		    "Oracle Identity Manager \u4f7f\u7528\u7684\u8cc7\u6599\u5eab\u672a\u53d7\u300c\u4e00\u822c\u89d2\u8272\u300d\u76e3\u7763.  \u53ea\u6709\u5728\u4ee5\u300c\u4e00\u822c\u89d2\u8272\u300d\u76e3\u7763\u8cc7\u6599\u5eab\u76ee\u6a19\u6642, \u624d\u6703\u986f\u793a\u8cc7\u6599\u5eab\u6548\u80fd\u8cc7\u8a0a."
	    },
	    {
		    "KEY_METRICS",
		    "\u4e3b\u8981\u5ea6\u91cf"
	    },
	    {
		    "NON_NORMAL_ROLE_NEW",
		    "\u672a\u8a2d\u5b9a\u300cOIM \u8cc7\u6599\u5eab\u300d\u4f7f\u7528\u8005\u7684\u300c\u76e3\u7763\u8b49\u660e\u8cc7\u6599\u300d. \u7cfb\u7d71\u5c07\u4e0d\u6703\u6536\u96c6\u300c\u5e38\u7528 SQL\u300d\u3001\u300c\u5e38\u7528\u8868\u683c\u300d\u4e4b\u985e\u7684\u8cc7\u6599\u5eab\u5ea6\u91cf. \u8acb\u5b58\u53d6\u300c\u8a2d\u5b9a\u300d->\u300c\u5b89\u5168\u300d->\u300c\u76e3\u7763\u8b49\u660e\u8cc7\u6599\u300d->\u300cOracle Identity Manager \u53e2\u96c6\u300d\u4ee5\u8f38\u5165\u76e3\u7763\u8b49\u660e\u8cc7\u6599."
	    },
	    {
		    "REQUESTS_HEADER",
		    "\u8981\u6c42"
	    },
	    {
		    "SELF_SVC_REGISTRATIONS",
		    "\u81ea\u52a9\u670d\u52d9\u8a3b\u518a"
	    },
	    {
		    "PROVISIONINGS",
		    "\u4f48\u5efa"
	    },
	    {
		    "ROLE_GRANTS",
		    "\u89d2\u8272\u6388\u6b0a"
	    },
	    {
		    "COMPLETED_SELF_SVC_REGISTRATIONS",
		    "\u5b8c\u6210\u7684\u81ea\u52a9\u670d\u52d9\u8a3b\u518a"
	    },
	    {
		    "FAILED_SELF_SVC_REGISTRATIONS",
		    "\u5931\u6557\u7684\u81ea\u52a9\u670d\u52d9\u8a3b\u518a"
	    },
	    {
		    "PENDING_SELF_SVC_REGISTRATIONS",
		    "\u64f1\u7f6e\u4e2d\u81ea\u52a9\u670d\u52d9\u8a3b\u518a"
	    },
	    {
		    "COMPLETED_PROVISIONING_REQUESTS",
		    "\u5b8c\u6210\u7684\u4f48\u5efa"
	    },
	    {
		    "PENDING_PROVISIONING_REQUESTS",
		    "\u64f1\u7f6e\u4e2d\u4f48\u5efa"
	    },
	    {
		    "FAILED_PROVISIONING_REQUESTS",
		    "\u5931\u6557\u7684\u4f48\u5efa"
	    },
	    {
		    "COMPLETED_ROLE_GRANT_REQUESTS",
		    "\u5b8c\u6210\u7684\u89d2\u8272\u6388\u6b0a"
	    },
	    {
		    "FAILED_ROLE_GRANT_REQUESTS",
		    "\u5931\u6557\u7684\u89d2\u8272\u6388\u6b0a"
	    },
	    {
		    "PENDING_ROLE_GRANT_REQUESTS",
		    "\u64f1\u7f6e\u4e2d\u89d2\u8272\u6388\u6b0a"
	    },
	    {
		    "SPML_WEB_SERVICES_HEADER",
		    "SPML Web \u670d\u52d9"
	    },
	    {
		    "SPML_AVG_RESPONSE_TIME",
		    "\u5e73\u5747\u56de\u61c9\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "SPML_INCOMING_CALLS",
		    "\u5167\u9001\u547c\u53eb"
	    },
	    {
		    "HOME_RESPONSE_LOAD",
		    "\u56de\u61c9\u8207\u8ca0\u8f09"
	    },
	    {
		    "COMPLETED",
		    "\u5df2\u5b8c\u6210"
	    },
	    {
		    "FAILED",
		    "\u5931\u6557"
	    },
	    {
		    "RECON_JOBS_HEADER",
		    "\u8abf\u7bc0 (\u904e\u53bb 24 \u5c0f\u6642)"
	    },
	    {
		    "RECON_JOBS_STARTED",
		    "\u5de5\u4f5c\u5df2\u555f\u52d5"
	    },
	    {
		    "RECON_JOBS_COMPLETED",
		    "\u5de5\u4f5c\u5df2\u5b8c\u6210"
	    },
	    {
		    "DEPLOYMENTS_HEADER",
		    "\u90e8\u7f72\u9805\u76ee"
	    },
	    {
		    "DEPLOYMENT_INSTANCE_NAME",
		    "\u57f7\u884c\u8655\u7406\u540d\u7a31"
	    },
	    {
		    "DEPLOYMENT_HOST",
		    "\u4e3b\u6a5f"
	    },
	    {
		    "DEPLOYMENT_PORT",
		    "\u9023\u63a5\u57e0"
	    },
	    {
		    "DEPLOYMENT_STATUS",
		    "\u72c0\u614b"
	    },
	    {
		    "DEPLOYMENT_SERVER_NAME",
		    "\u4f3a\u670d\u5668\u540d\u7a31"
	    },
	    {
		    "NO_DEPLOYMENTS_FOUND",
		    "\u627e\u4e0d\u5230\u90e8\u7f72\u9805\u76ee"
	    },
	    {
		    "DEPLOYMENTS_TABLE_SUMMARY_TEXT",
		    "\u6240\u6709 Oracle Identity Manager \u57f7\u884c\u8655\u7406\u7684\u6e05\u55ae."
	    },
	    {
		    "DEPLOYMENT_SERVER_RES_USG",
		    "\u4f3a\u670d\u5668\u8cc7\u6e90\u4f7f\u7528\u72c0\u6cc1"
	    },
	    {
		    "DEPLOYMENT_SERVER_MEM_USG",
		    "\u8a18\u61b6\u9ad4\u4f7f\u7528\u91cf (%)"
	    },
	    {
		    "DEPLOYMENT_SERVER_CPU_USG",
		    "CPU \u4f7f\u7528\u91cf (%)"
	    },
	    {
		    "UP",
		    "\u4f7f\u7528\u4e2d"
	    },
	    {
		    "DOWN",
		    "\u505c\u7528\u4e2d"
	    },
	    {
		    "PENDING",
		    "\u64f1\u7f6e\u4e2d"
	    },
	    {
		    "UNKNOWN",
		    "\u4e0d\u660e"
	    },
	    {
		    "DATA_IDENTITY_HEADER",
		    "\u8b58\u5225\u8207\u8cc7\u6599\u5b58\u653e\u5340"
	    },
	    {
		    "DATA_IDENTITY_DB",
		    "\u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406"
	    },
	    {
		    "DATA_IDENTITY_OVD",
		    "Oracle Virtual Directory"
	    },
	    {
		    "DATA_IDENTITY_SOA",
		    "Oracle SOA \u57fa\u790e\u67b6\u69cb"
	    },
	    {
		    "NO_LDAP_IDENTITY_FOUND",
		    "\u627e\u4e0d\u5230\u8b58\u5225\u8207\u8cc7\u6599\u5b58\u653e\u5340"
	    },
	    {
		    "DATA_IDENTITY_TABLE_SUMMARY_TEXT",
		    "Oracle Identity Manager \u53e2\u96c6\u7684\u8cc7\u6599\u8207\u8b58\u5225\u5b58\u653e\u5340\u6e05\u55ae."
	    },
	    {
		    "NA",
		    "n/a"
	    },
	    {
		    "HOME",
		    "\u9996\u9801"
	    },
	    {
		    "DB_PERF",
		    "\u8cc7\u6599\u5eab\u6548\u80fd"
	    },
	    {
		    "STORAGE",
		    "\u5132\u5b58"
	    },
	    {
		    "STORAGE_NOT_CONF",
		    "\u672a\u8a2d\u5b9a\u300c\u5132\u5b58\u300d\u5340\u57df."
	    },
	    {
		    "KEY_TABLES",
		    "\u9802\u7aef\u8868\u683c"
	    },
	    {
		    "KEY_TABLES_EMPTY",
		    "\u627e\u4e0d\u5230\u300c\u9802\u7aef\u8868\u683c\u300d."
	    },
	    {
		    "FEATURE",
		    "\u8cc7\u6599\u5927\u5c0f\u5132\u5b58"
	    },
	    {
		    "FEATURE_NOT_CONF",
		    "\u672a\u8a2d\u5b9a\u529f\u80fd\u5340\u57df."
	    },
	    {
		    "FEATURE_QUERY",
		    "\u4f9d\u529f\u80fd\u5340\u5206\u7684\u8cc7\u6599\u5927\u5c0f"
	    },
	    {
		    "FEATURE_QUERY_EMPTY",
		    "\u627e\u4e0d\u5230\u529f\u80fd\u67e5\u8a62\u8868\u683c."
	    },
	    {
		    "FEATURE_NAME",
		    "\u529f\u80fd\u540d\u7a31"
	    },
	    {
		    "FEATURE_SIZE",
		    "\u8cc7\u6599\u5927\u5c0f (MB)"
	    },
	    {
		    "SUBFEATURE_NAME",
		    "\u5b50\u529f\u80fd\u540d\u7a31"
	    },
	    {
		    "SELECTED_FEATURE",
		    "\u4f9d\u5b50\u529f\u80fd\u5340\u5206\u7684\u8cc7\u6599\u5927\u5c0f"
	    },
	    {
		    "PURGE",
		    "\u6c38\u4e45\u6e05\u9664"
	    },
	    {
		    "OSI_NOTE",
		    "\u5132\u5b58\u4f5c\u696d.  \u4f7f\u7528\u300c\u4f5c\u696d\u5b58\u6a94\u300d\u516c\u7528\u7a0b\u5f0f\u5b58\u6a94\u5b8c\u6210\u7684\u4f5c\u696d."
	    },
	    {
		    "REQUEST_NOTE",
		    "\u5132\u5b58\u8981\u6c42.  \u4f7f\u7528\u300c\u8981\u6c42\u5b58\u6a94\u300d\u516c\u7528\u7a0b\u5f0f\u5b58\u6a94\u5b8c\u6210/\u5df2\u7d50\u6848\u7684\u8981\u6c42."
	    },
	    {
		    "RECON_EVENTS_NOTE",
		    "\u5132\u5b58\u540c\u6b65\u8abf\u6574\u4e8b\u4ef6. \u8acb\u4f7f\u7528\u300c\u8abf\u7bc0\u5b58\u6a94\u300d\u516c\u7528\u7a0b\u5f0f\u5c07\u5df2\u8abf\u7bc0\u7684\u8cc7\u6599\u5b58\u6a94."
	    },
	    {
		    "ORCHPROCESS_NOTE",
		    "\u5132\u5b58\u5354\u8abf\u8655\u7406\u4f5c\u696d\u8cc7\u6599.  \u8acb\u4f7f\u7528\u300c\u5354\u8abf\u8655\u7406\u4f5c\u696d\u6e05\u9664\u300d\u6392\u5b9a\u7684\u4f5c\u696d\u5c07\u5b8c\u6210\u7684\u8655\u7406\u4f5c\u696d\u6c38\u4e45\u6e05\u9664."
	    },
	    {
		    "CONTEXT_NOTE",
		    "\u5132\u5b58\u5354\u8abf\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883\u8cc7\u6599.  \u8acb\u4f7f\u7528\u300c\u5354\u8abf\u8655\u7406\u4f5c\u696d\u6e05\u9664\u300d\u6392\u5b9a\u7684\u4f5c\u696d\u5c07\u5b8c\u6210\u7684\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883\u6c38\u4e45\u6e05\u9664."
	    },
	    {
		    "UPA_NOTE",
		    "\u5132\u5b58\u4f7f\u7528\u8005\u8a2d\u5b9a\u6a94\u7a3d\u6838\u8cc7\u6599.  \u8acb\u4f7f\u7528\u300c\u7a3d\u6838\u5b58\u6a94\u8207\u6c38\u4e45\u6e05\u9664\u300d\u516c\u7528\u7a0b\u5f0f\u5c07\u820a\u7684\u7a3d\u6838\u8cc7\u6599\u5b58\u6a94/\u6c38\u4e45\u6e05\u9664."
	    },
	    {
		    "TABLE_NAME",
		    "\u8868\u683c\u540d\u7a31"
	    },
	    {
		    "TABLESPACE_NAME",
		    "\u8868\u683c\u7a7a\u9593\u540d\u7a31"
	    },
	    {
		    "GROWTH_RATE",
		    "\u5340\u6bb5\u5927\u5c0f\u6210\u9577\u7387 (MB)"
	    },
	    {
		    "TOTAL_ROWS",
		    "\u8cc7\u6599\u5217\u7e3d\u6578"
	    },
	    {
		    "SEG_SIZE",
		    "\u5340\u6bb5\u5927\u5c0f (MB)"
	    },
	    {
		    "ENT_USED",
		    "\u4f7f\u7528\u7684\u64f4\u5145\u5340\u584a"
	    },
	    {
		    "LAST_ANALYZED_DATE",
		    "\u4e0a\u6b21\u5206\u6790\u65e5\u671f"
	    },
	    {
		    "NOTE",
		    "\u6ce8\u610f"
	    },
	    {
		    "EXECUTION",
		    "\u57f7\u884c"
	    },
	    {
		    "EXECUTION_NOT_CONF",
		    "\u672a\u8a2d\u5b9a\u300c\u57f7\u884c\u300d\u5340\u57df."
	    },
	    {
		    "TOP_SQL",
		    "\u5e38\u7528 SQL"
	    },
	    {
		    "TOP_SQL_EMPTY",
		    "\u627e\u4e0d\u5230 SQL."
	    },
	    {
		    "TOP_SQL_DESC",
		    "\u6b64\u8868\u683c\u986f\u793a\u300c\u4f5c\u7528\u4e2d\u968e\u6bb5\u4f5c\u696d\u300d\u7d50\u679c\u4e2d\u7684\u300c\u5e38\u7528 SQL\u300d. \u986f\u793a\u904e\u53bb 30 \u5206\u9418\u7684 Oracle Identity Manager \u8cc7\u6599\u5eab\u6548\u80fd."
	    },
	    {
		    "SQL_ID",
		    "SQL ID"
	    },
	    {
		    "DB_TIME_PCT",
		    "\u8cc7\u6599\u5eab\u6642\u9593 (%)"
	    },
	    {
		    "DB_TIME_SEC",
		    "\u8cc7\u6599\u5eab\u6642\u9593\u7e3d\u8a08 (\u79d2)"
	    },
	    {
		    "CPU_SEC",
		    "CPU (\u79d2)"
	    },
	    {
		    "IO_WAITS_SEC",
		    "I/O \u7b49\u5f85 (\u79d2)"
	    },
	    {
		    "OTHER_WAITS_SEC",
		    "\u5176\u4ed6\u7b49\u5f85 (\u79d2)"
	    },
	    {
		    "QUERY",
		    "\u67e5\u8a62"
	    },
	    {
		    "PERF",
		    "\u6548\u80fd"
	    },
	    {
		    "CPU",
		    "CPU"
	    },
	    {
		    "CPU_CORE",
		    "CPU \u6838\u5fc3"
	    },
	    {
		    "IO_WAIT",
		    "I/O \u7b49\u5f85"
	    },
	    {
		    "OTHER_WAIT",
		    "\u5176\u4ed6\u7b49\u5f85"
	    },
	    {
		    "ACTIVE_SESSION",
		    "\u4f5c\u7528\u4e2d\u968e\u6bb5\u4f5c\u696d"
	    },
	    {
		    "SUMMARY",
		    "\u6458\u8981"
	    },
	    {
		    "SUMMARY_NOT_CONF",
		    "\u672a\u8a2d\u5b9a\u300c\u6458\u8981\u300d\u5340\u57df."
	    },
	    {
		    "GENERAL",
		    "\u4e00\u822c"
	    },
	    {
		    "DB_NAME",
		    "\u8cc7\u6599\u5eab\u540d\u7a31"
	    },
	    {
		    "DB_SCHEMA",
		    "\u7db1\u8981\u540d\u7a31"
	    },
	    {
		    "JDBC_DRIVER",
		    "JDBC \u9a45\u52d5\u7a0b\u5f0f\u540d\u7a31"
	    },
	    {
		    "THROUGHPUT",
		    "\u50b3\u8f38\u91cf"
	    },
	    {
		    "WAIT_BOTTLENECKS",
		    "\u7b49\u5f85\u74f6\u9838"
	    },
	    {
		    "THROUGHPUT_EMPTY",
		    "\u627e\u4e0d\u5230\u8655\u7406\u91cf\u9805\u76ee."
	    },
	    {
		    "NO_OF_TRANSACTION_SEC",
		    "\u7570\u52d5\u6578\u76ee (\u6bcf\u79d2)"
	    },
	    {
		    "PHYSICAL_READ_SEC",
		    "\u5be6\u9ad4\u8b80\u53d6 (\u6bcf\u4e00\u7570\u52d5)"
	    },
	    {
		    "PHYSICAL_WRITE_SEC",
		    "\u5be6\u9ad4\u5beb\u5165 (\u6bcf\u4e00\u7570\u52d5)"
	    },
	    {
		    "COMMITS_SEC",
		    "\u4f7f\u7528\u8005\u78ba\u8a8d (\u6bcf\u4e00\u7570\u52d5)"
	    },
	    {
		    "WAIT_BOTTLENECKS_EMPTY",
		    "\u627e\u4e0d\u5230\u300c\u7b49\u5f85\u74f6\u9838\u300d\u9805\u76ee."
	    },
	    {
		    "TABLESPACE_EMPTY",
		    "\u627e\u4e0d\u5230\u8868\u683c\u7a7a\u9593."
	    },
	    {
		    "TABLESPACE_ALLOCATION",
		    "\u8868\u683c\u7a7a\u9593\u914d\u7f6e"
	    },
	    {
		    "SPACE_ALLOCATED",
		    "\u914d\u7f6e\u7684\u7a7a\u9593 (MB)"
	    },
	    {
		    "SPACE_FREE",
		    "\u53ef\u7528\u7a7a\u9593 (MB)"
	    },
	    {
		    "SPACE_USED",
		    "\u5df2\u4f7f\u7528\u7a7a\u9593 (MB)"
	    },
	    {
		    "SPACE_FREE_PCT",
		    "\u53ef\u7528\u7a7a\u9593 (%)"
	    },
	    {
		    "SPACE_USED_PCT",
		    "\u5df2\u4f7f\u7528\u7a7a\u9593 (%)"
	    },
	    {
		    "GROWTH",
		    "\u524d\u5e7e\u540d\u6210\u9577"
	    },
	    {
		    "GROWTH_NOT_CONF",
		    "\u672a\u8a2d\u5b9a\u300c\u524d\u5e7e\u540d\u6210\u9577\u300d\u5340\u57df."
	    },
	    {
		    "GROWTH_TOP_TS_USAGE",
		    "\u524d\u5e7e\u540d\u8868\u683c\u7a7a\u9593\u4f7f\u7528\u72c0\u6cc1"
	    },
	    {
		    "GROWTH_TOP_ROW_GROWTH",
		    "\u524d\u5e7e\u540d\u8868\u683c\u8cc7\u6599\u5217\u6210\u9577"
	    },
	    {
		    "EXEC_MSG",
		    "\u57f7\u884c\u6b21\u6578\u548c\u8a0a\u606f\u6578\u76ee"
	    },
	    {
		    "TOTAL_COMPLETED_ADAPTER_EXEC",
		    "\u8f49\u63a5\u5668\u57f7\u884c\u7e3d\u6578"
	    },
	    {
		    "TOTAL_COMPLETED_EVENT_HANDLER_EXEC",
		    "\u4e8b\u4ef6\u8655\u7406\u7a0b\u5f0f\u57f7\u884c\u7e3d\u6578"
	    },
	    {
		    "TOTAL_COMPLETED_JMS_MSG",
		    "JMS \u8a0a\u606f\u7e3d\u6578"
	    },
	    {
		    "JMS_QUEUE",
		    "JMS \u4f47\u5217"
	    },
	    {
		    "JMS_MSGS_NO",
		    "\u627e\u4e0d\u5230\u300cJMS \u8a0a\u606f\u300d."
	    },
	    {
		    "ADAPTERS",
		    "\u8f49\u63a5\u5668"
	    },
	    {
		    "ADAPTERS_NO",
		    "\u627e\u4e0d\u5230\u300c\u8f49\u63a5\u5668\u300d."
	    },
	    {
		    "EVENT_HANDLERS",
		    "\u4e8b\u4ef6\u8655\u7406\u7a0b\u5f0f"
	    },
	    {
		    "EVENT_HANDLERS_NO",
		    "\u627e\u4e0d\u5230\u300c\u4e8b\u4ef6\u8655\u7406\u7a0b\u5f0f\u300d."
	    },
	    {
		    "NAME",
		    "\u540d\u7a31"
	    },
	    {
		    "COMPLETED_MSG",
		    "\u5df2\u8655\u7406\u7684\u8a0a\u606f"
	    },
	    {
		    "AVG_PROC",
		    "\u5e73\u5747\u8655\u7406\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "MAX_PROC",
		    "\u6700\u9577\u8655\u7406\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "MIN_PROC",
		    "\u6700\u77ed\u8655\u7406\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "COMPLETED_EXEC",
		    "\u5df2\u5b8c\u6210\u7684\u57f7\u884c\u9805\u76ee"
	    },
	    {
		    "AVG_EXEC",
		    "\u5e73\u5747\u57f7\u884c\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "MAX_EXEC",
		    "\u6700\u9577\u57f7\u884c\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "MIN_EXEC",
		    "\u6700\u77ed\u57f7\u884c\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "SPML_WEB_SERVICE_REQ",
		    "SPML Web \u670d\u52d9"
	    },
	    {
		    "INCOMING_CALLS",
		    "\u5167\u9001\u547c\u53eb"
	    },
	    {
		    "AVG_RESPONSE",
		    "\u5e73\u5747\u56de\u61c9\u6642\u9593 (\u6beb\u79d2)"
	    },
	    {
		    "DATA_IDENTITY_SYSTEM",
		    "\u8cc7\u6599\u5eab\u7cfb\u7d71"
	    },
	    {
		    "ORCH_DIAG",
		    "\u5354\u8abf\u6d41\u7a0b\u8a3a\u65b7"
	    },
	    {
		    "TABLE_SUMMARY_TEXT",
		    "\u8868\u683c\u6458\u8981"
	    },
	    {
		    "WEBLOGIC_LOGIN",
		    "\u767b\u5165 Oracle WebLogic \u7db2\u57df"
	    },
	    {
		    "ORCH_INST",
		    "\u5354\u8abf\u6d41\u7a0b\u57f7\u884c\u8655\u7406"
	    },
	    {
		    "ACTIVE_OPS",
		    "\u4f5c\u7528\u4e2d\u4f5c\u696d"
	    },
	    {
		    "COMPLETED_OPS",
		    "\u5b8c\u6210\u7684\u4f5c\u696d"
	    },
	    {
		    "COMPENSATED_OPS",
		    "\u88dc\u511f\u7684\u4f5c\u696d"
	    },
	    {
		    "PENDING_OPS",
		    "\u64f1\u7f6e\u4e2d\u4f5c\u696d"
	    },
	    {
		    "CANCELLED_OPS",
		    "\u53d6\u6d88\u7684\u4f5c\u696d"
	    },
	    {
		    "DASHBOARD",
		    "\u5100\u8868\u677f"
	    },
	    {
		    "DASHBOARD_HELPTEXT",
		    "\u4e0b\u65b9\u6703\u986f\u793a\u904e\u53bb 24 \u5c0f\u6642\u7684\u6700\u8fd1\u4f5c\u696d\u548c\u5931\u6557\u9805\u76ee. \u986f\u793a\u7684\u57f7\u884c\u8655\u7406\u6578\u76ee\u548c\u5931\u6557\u9805\u76ee\u6578\u76ee\u7531\u300c\u6c38\u4e45\u6e05\u9664\u7d44\u614b\u300d\u6c7a\u5b9a. \u8acb\u53c3\u8003\u300c\u7ba1\u7406\u6307\u5357\u300d\u77ad\u89e3\u8a2d\u5b9a\u300c\u6c38\u4e45\u6e05\u9664\u8a2d\u5b9a\u503c\u300d\u7684\u6307\u793a."
	    },
	    {
		    "LAST_24_HOURS",
		    "\u904e\u53bb 24 \u5c0f\u6642"
	    },
	    {
		    "LAST_48_HOURS",
		    "\u904e\u53bb 48 \u5c0f\u6642"
	    },
	    {
		    "LAST_72_HOURS",
		    "\u904e\u53bb 72 \u5c0f\u6642"
	    },
	    {
		    "ALL",
		    "\u5168\u90e8"
	    },
	    {
		    "PAGE",
		    "\u9801\u9762 "
	    },
	    {
		    "RECENT_OPS",
		    "\u6700\u8fd1\u7684\u4f5c\u696d"
	    },
	    {
		    "FAILED_OPS",
		    "\u5931\u6557\u7684\u4f5c\u696d"
	    },
	    {
		    "OPERATION",
		    "\u4f5c\u696d"
	    },
	    {
		    "OPERATIONID",
		    "\u4f5c\u696d ID"
	    },
	    {
		    "BENEFICIARY",
		    "\u53d7\u76ca\u4eba"
	    },
	    {
		    "BENEFICIARIES",
		    "\u53d7\u76ca\u4eba"
	    },
	    {
		    "STATUS",
		    "\u72c0\u614b"
	    },
	    {
		    "START_DATE",
		    "\u958b\u59cb\u65e5\u671f"
	    },
	    {
		    "ERROR_MESSAGE",
		    "\u932f\u8aa4\u8a0a\u606f"
	    },
	    {
		    "ERROR_DETAILS",
		    "\u932f\u8aa4\u8a73\u7d30\u8cc7\u8a0a"
	    },
	    {
		    "CONTEXT",
		    "\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883"
	    },
	    {
		    "CONTEXTID",
		    "\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883 ID"
	    },
	    {
		    "ECID",
		    "ECID"
	    },
	    {
		    "BULK",
		    "\u5927\u91cf\u4f5c\u696d"
	    },
	    {
		    "CLOSE",
		    "\u95dc\u9589"
	    },
	    {
		    "COMPOSITE_NAME",
		    "\u8907\u5408\u9805\u76ee\u540d\u7a31"
	    },
	    {
		    "CONVERSATIONID",
		    "\u4ea4\u8ac7 ID"
	    },
	    {
		    "CONFIG_OPS",
		    "\u8a2d\u5b9a\u7684\u4f5c\u696d"
	    },
	    {
		    "CONFIG_HELPTEXT",
		    "\u4e0b\u5217\u70ba\u5df2\u7d93\u8a2d\u5b9a\u4e26\u90e8\u7f72\u7684\u4f5c\u696d. \u9078\u53d6\u67d0\u9805\u4f5c\u696d\u5373\u53ef\u67e5\u770b\u8a2d\u5b9a\u7684\u4e8b\u4ef6\u8655\u7406\u7a0b\u5f0f."
	    },
	    {
		    "OPERATIONS",
		    "\u4f5c\u696d"
	    },
	    {
		    "CONFIGURATIONS",
		    "\u7d44\u614b"
	    },
	    {
		    "FAULT_HANDLERS",
		    "\u932f\u8aa4\u8655\u7406\u7a0b\u5f0f"
	    },
	    {
		    "EVENTHANDLER",
		    "\u4e8b\u4ef6\u8655\u7406\u7a0b\u5f0f"
	    },
	    {
		    "CLASS",
		    "\u985e\u5225"
	    },
	    {
		    "STAGE",
		    "\u66ab\u5b58"
	    },
	    {
		    "ORDER",
		    "\u9806\u5e8f"
	    },
	    {
		    "LOCATION",
		    "\u4f4d\u7f6e"
	    },
	    {
		    "CUSTOMOOB",
		    "\u81ea\u8a02/\u7cfb\u7d71\u63d0\u4f9b"
	    },
	    {
		    "CONDITIONAL",
		    "\u5e36\u6709\u689d\u4ef6"
	    },
	    {
		    "INSTANCES",
		    "\u57f7\u884c\u8655\u7406"
	    },
	    {
		    "INST_TAB_HELPTEXT",
		    "\u6309\u4e00\u4e0b\u300c\u57f7\u884c\u8655\u7406 ID\u300d, \u5373\u53ef\u67e5\u770b\u4f5c\u696d\u8a73\u7d30\u8cc7\u8a0a. \u4f5c\u696d\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883\u6703\u6307\u51fa\u4f5c\u696d\u662f\u5426\u662f\u5728\u8981\u6c42\u3001\u8abf\u7bc0\u7b49\u904e\u7a0b\u4e2d\u8d77\u59cb. \u82e5\u8981\u67e5\u770b\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883\u7684\u8a73\u7d30\u8cc7\u8a0a, \u8acb\u6309\u4e00\u4e0b\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883 ID. \u57f7\u884c\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883 ID (ECID) \u5c07\u6703\u986f\u793a\u8207\u4f5c\u696d\u95dc\u806f\u7684\u65e5\u8a8c."
	    },
	    {
		    "SEARCH_HELPTEXT",
		    "\u641c\u5c0b\u6240\u8a2d\u5b9a\u4e4b\u4f5c\u696d\u7684\u57f7\u884c\u8655\u7406"
	    },
	    {
		    "SEARCH",
		    "\u641c\u5c0b"
	    },
	    {
		    "RESET",
		    "\u91cd\u8a2d"
	    },
	    {
		    "CLEAR_SEARCH",
		    "\u6e05\u9664\u641c\u5c0b"
	    },
	    {
		    "MATCH",
		    "\u7b26\u5408"
	    },
	    {
		    "MATCH_ALL",
		    "\u5168\u90e8\u7b26\u5408"
	    },
	    {
		    "MATCH_ANY",
		    "\u4efb\u4e00\u7b26\u5408"
	    },
	    {
		    "OPERATION_CONTEXT",
		    "\u4f5c\u696d\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883"
	    },
	    {
		    "REQUESTID",
		    "\u8981\u6c42 ID"
	    },
	    {
		    "RECON_ID",
		    "\u8abf\u7bc0 ID"
	    },
	    {
		    "SELECT_ONE",
		    "\u5168\u90e8"
	    },
	    {
		    "EVENTID",
		    "\u4e8b\u4ef6 ID"
	    },
	    {
		    "CAUSED_EVENTID",
		    "\u539f\u56e0"
	    },
	    {
		    "START_TIME",
		    "\u958b\u59cb\u6642\u9593"
	    },
	    {
		    "END_TIME",
		    "\u7d50\u675f\u6642\u9593"
	    },
	    {
		    "BEGINS_WITH",
		    "\u958b\u982d\u70ba"
	    },
	    {
		    "CONTAINS",
		    "\u5305\u542b"
	    },
	    {
		    "EQUALS",
		    "\u7b49\u65bc"
	    },
	    {
		    "SELF",
		    "\u672c\u8eab"
	    },
	    {
		    "ADMIN",
		    "\u7ba1\u7406"
	    },
	    {
		    "RECON",
		    "\u8abf\u7bc0"
	    },
	    {
		    "POLICY",
		    "\u539f\u5247"
	    },
	    {
		    "REQUEST",
		    "\u8981\u6c42"
	    },
	    {
		    "BULKLOAD",
		    "\u5927\u91cf\u8f09\u5165"
	    },
	    {
		    "CERTIFICATION",
		    "\u6191\u8b49"
	    },
	    {
		    "COMPLETED_STATUS",
		    "\u5df2\u5b8c\u6210"
	    },
	    {
		    "ACTIVE",
		    "\u4f5c\u7528\u4e2d"
	    },
	    {
		    "PENDING_STATUS",
		    "\u64f1\u7f6e\u4e2d"
	    },
	    {
		    "COMPENSATED",
		    "\u5df2\u88dc\u511f"
	    },
	    {
		    "CANCELLED",
		    "\u5df2\u53d6\u6d88"
	    },
	    {
		    "FAILED_STATUS",
		    "\u5931\u6557"
	    },
	    {
		    "OIM_CONTEXT_WORKFLOWS",
		    "\u95dc\u806f\u7684\u5de5\u4f5c\u6d41\u7a0b"
	    },
	    {
		    "CHILD_OPS",
		    "\u5b50\u9805\u4f5c\u696d"
	    },
	    {
		    "PARENT_OPS",
		    "\u7236\u9805\u4f5c\u696d"
	    },
	    {
		    "AGENT_PLUGIN_VER_ERR",
		    "\u6b64\u9801\u9762\u4e0a\u7684\u529f\u80fd\u9700\u8981 Fusion Middleware Plug-in \u7248\u672c\u70ba {0} \u6216\u66f4\u65b0\u7248\u672c. \u5c07\u4e3b\u6a5f {2} \u4e0a\u7684 Fusion Middleware Plug-in \u5347\u7d1a\u70ba\u7248\u672c {1} \u6216\u66f4\u65b0\u7248\u672c."
	    },
	    {
		    "METRICS_COLLECTION_ERROR",
		    "\u53d6\u5f97\u6b64\u76ee\u6a19\u7684\u6548\u80fd\u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4."
	    },
	    {
		    "NO_RECENT_OPS_FOUND",
		    "\u627e\u4e0d\u5230\u4efb\u4f55\u6700\u8fd1\u7684\u4f5c\u696d"
	    },
	    {
		    "NO_FAILED_OPS_FOUND",
		    "\u627e\u4e0d\u5230\u4efb\u4f55\u5931\u6557\u7684\u4f5c\u696d"
	    },
	    {
		    "NO_OPS_FOUND",
		    "\u627e\u4e0d\u5230\u4f5c\u696d"
	    },
	    {
		    "NO_INSTANCES_OPS_FOUND",
		    "\u627e\u4e0d\u5230\u57f7\u884c\u8655\u7406"
	    },
	    {
		    "NO_EVENTHANDLERS_FOUND",
		    "\u627e\u4e0d\u5230\u300c\u4e8b\u4ef6\u8655\u7406\u7a0b\u5f0f\u300d"
	    },
	    {
		    "NO_REQ_COMP_DETAILS_FOUND",
		    "\u627e\u4e0d\u5230\u8981\u6c42\u8907\u5408\u9805\u76ee\u8a73\u7d30\u8cc7\u8a0a"
	    },
	    {
		    "CLOSE_TABS",
		    "\u95dc\u9589\u5e7e\u500b\u958b\u555f\u7684\u9801\u7c64"
	    },
	    {
		    "TABLE_EMPTY_TEXT",
		    "\u6c92\u6709\u8cc7\u6599"
	    },
	    {
		    "REGION_NOT_CONF",
		    "\u672a\u8a2d\u5b9a\u5340\u57df"
	    },
	    {
		    "INIT_MBEAN_ERROR",
		    "\u7121\u6cd5\u8d77\u59cb Mbean %s."
	    },
	    {
		    "MBEAN_OP_ERROR",
		    "\u7121\u6cd5\u547c\u53eb MBean %s \u7684\u4f5c\u696d. \u9019\u6709\u53ef\u80fd\u662f\u56e0\u70ba\u5b89\u88dd\u4e2d\u6c92\u6709\u6240\u9700\u7684 MBean."
	    },
	    {
		    "NOT_AVAILABLE",
		    "\u7121\u6cd5\u4f7f\u7528"
	    },
	    {
		    "CRED_HEADER",
		    "\u8b49\u660e\u8cc7\u6599"
	    },
	    {
		    "CRED_HELPTEXT",
		    "\u9032\u884c\u9019\u9805\u4f5c\u696d\u9700\u8981\u6709\u300c\u7ba1\u7406\u4ee3\u7406\u7a0b\u5f0f\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599\u300d\u548c\u300cOracle Identity Manager \u8b49\u660e\u8cc7\u6599\u300d. \u5982\u679c\u60a8\u9078\u64c7\u300c\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599\u300d, \u5de5\u4f5c\u5c07\u5728\u57f7\u884c\u6642\u4f7f\u7528\u76ee\u6a19\u7684\u504f\u597d\u8b49\u660e\u8cc7\u6599, \u56e0\u6b64\u5fc5\u9808\u8a2d\u5b9a\u8b49\u660e\u8cc7\u6599. \u60a8\u4e5f\u53ef\u4ee5\u9078\u64c7\u8986\u5beb\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599."
	    },
	    {
		    "HOST_CRED",
		    "\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599"
	    },
	    {
		    "DOMAIN_CRED",
		    "Oracle WebLogic \u7db2\u57df\u8b49\u660e\u8cc7\u6599"
	    },
	    {
		    "OIM_CRED",
		    "Oracle Identity Manager \u8b49\u660e\u8cc7\u6599"
	    },
	    {
		    "OIM_DATA_PURGE",
		    "OIM \u8cc7\u6599\u5eab\u8cc7\u6599\u6c38\u4e45\u6e05\u9664"
	    },
	    {
		    "PARAMS",
		    "\u5de5\u4f5c\u53c3\u6578"
	    },
	    {
		    "GLOB_PARAMS",
		    "\u5168\u57df\u53c3\u6578"
	    },
	    {
		    "FEAT_PARAMS",
		    "\u529f\u80fd\u7279\u5b9a\u53c3\u6578"
	    },
	    {
		    "BATCH_SIZE",
		    "\u6279\u6b21\u5927\u5c0f"
	    },
	    {
		    "RUN_DURATION",
		    "\u6bcf\u500b\u5be6\u9ad4\u6c38\u4e45\u6e05\u9664\u57f7\u884c\u6301\u7e8c\u6642\u9593\u4e0a\u9650 (\u5206\u9418)"
	    },
	    {
		    "YES",
		    "\u662f"
	    },
	    {
		    "NO",
		    "\u5426"
	    },
	    {
		    "ORCH_ENTITY_SEL",
		    "\u5354\u8abf\u6d41\u7a0b\u5be6\u9ad4\u9078\u64c7"
	    },
	    {
		    "ORCH_PURGE_CRIT",
		    "\u5354\u8abf\u6d41\u7a0b\u6c38\u4e45\u6e05\u9664\u689d\u4ef6"
	    },
	    {
		    "ORCH_COMP_RET_PERIOD",
		    "\u5354\u8abf\u6d41\u7a0b [COMPLETED] \u4fdd\u7559\u671f\u9593 (\u5929)"
	    },
	    {
		    "ORCH_OTHER_RET_PERIOD",
		    "\u5354\u8abf\u6d41\u7a0b [OTHER] \u4fdd\u7559\u671f\u9593 (\u5929)"
	    },
	    {
		    "PROV_ENTITY_SEL",
		    "\u4f48\u5efa\u4f5c\u696d\u5be6\u9ad4\u9078\u64c7"
	    },
	    {
		    "PROV_PURGE_CRIT",
		    "\u4f48\u5efa\u4f5c\u696d\u6c38\u4e45\u6e05\u9664\u689d\u4ef6"
	    },
	    {
		    "PROV_RET_PERIOD",
		    "\u4f48\u5efa\u4f5c\u696d\u4fdd\u7559\u671f\u9593 (\u5929)"
	    },
	    {
		    "RECON_ENTITY_SEL",
		    "\u8abf\u7bc0\u5be6\u9ad4\u9078\u64c7"
	    },
	    {
		    "RECON_PURGE_CRIT",
		    "\u8abf\u7bc0\u6c38\u4e45\u6e05\u9664\u689d\u4ef6"
	    },
	    {
		    "RECON_RET_PERIOD",
		    "\u8abf\u7bc0\u4fdd\u7559\u671f\u9593 (\u5929)"
	    },
	    {
		    "REQ_ENTITY_SEL",
		    "\u8981\u6c42\u5be6\u9ad4\u9078\u64c7"
	    },
	    {
		    "REQ_PURGE_CRIT",
		    "\u8981\u6c42\u6c38\u4e45\u6e05\u9664\u689d\u4ef6"
	    },
	    {
		    "REQ_RET_PERIOD",
		    "\u8981\u6c42\u4fdd\u7559\u671f\u9593 (\u5929)"
	    },
	    {
		    "SUBMIT",
		    "\u9001\u51fa"
	    },
	    {
		    "CANCEL",
		    "\u53d6\u6d88"
	    },
	    {
		    "JOB_SUBMITTED",
		    "\u5df2\u9001\u51fa\u529f\u80fd\u540d\u7a31 {0} \u7684\u5de5\u4f5c OIM \u8cc7\u6599\u6c38\u4e45\u6e05\u9664. \u82e5\u8981\u6aa2\u8996\u5de5\u4f5c\u7d50\u679c, \u8acb\u6309\u4e00\u4e0b\u6b64\u8655: {1}"
	    },
	    {
		    "host_cli",
		    "OIM \u6240\u5728\u7684\u4e3b\u6a5f\u540d\u7a31"
	    },
	    {
		    "oimPort_cli",
		    "OIM \u9023\u63a5\u57e0"
	    },
	    {
		    "protocol_cli",
		    "\u5354\u5b9a"
	    },
	    {
		    "oimJobParams_cli",
		    "\u547d\u4ee4\u4f7f\u7528\u5206\u865f\u5340\u9694\u7684\u5f15\u6578\u6e05\u55ae (\u4f8b\u5982: Batch Size:500;Maximum Run Duration:1)"
	    },
	    {
		    "DB_CONNECTION_ERROR",
		    "\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u6642\u767c\u751f\u932f\u8aa4"
	    },
	    {
		    "CRED_INIT_ERROR",
		    "\u8d77\u59cb\u8b49\u660e\u8cc7\u6599 Bean \u6642\u767c\u751f\u932f\u8aa4"
	    },
	    {
		    "GET_ASSOCTARGETS_ERROR",
		    "\u7121\u6cd5\u70ba\u76ee\u6a19 {1} \u64f7\u53d6\u8207\u540d\u7a31 {0} \u7684\u95dc\u806f "
	    },
	    {
		    "JOB_SUBMIT_ERROR",
		    "\u9001\u51fa\u5de5\u4f5c OIM \u8cc7\u6599\u6c38\u4e45\u6e05\u9664\u6642\u767c\u751f\u932f\u8aa4"
	    },
	    {
		    "OIM_DATA_PURGE_VAR_VALIDATION_FAIL_MSG",
		    "\u6307\u5b9a\u7684\u547d\u4ee4 \"{0}\" \u7121\u6548."
	    },
	    {
		    "COMP_TEMPLATE_DEFAULT_OIM_DESC_ID",
		    "Oracle \u91dd\u5c0d Oracle Identity Manager \u6240\u63d0\u4f9b\u7684\u9810\u8a2d\u7d44\u614b\u6bd4\u8f03\u6a23\u677f"
	    },
	    {
		    "COMP_TEMPLATE_DEFAULT_OIM_NAME_ID",
		    "\u9810\u8a2d Oracle Identity Manager \u6a23\u677f"
	    },
	    {
		    "METRIC_COLL_ERROR_HOME_PAGE",
		    "\u6b64\u76ee\u6a19\u6709\u5ea6\u91cf\u6536\u96c6\u932f\u8aa4. \u8acb\u67e5\u770b\u300c\u76e3\u7763\u300d->\u300c\u5ea6\u91cf\u6536\u96c6\u932f\u8aa4\u300d\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a."
	    }

    };

    /**
     * This is the only abstract method ListResourceBundle requires. The superclass calls it once,
     * on the first key lookup or key enumeration, and copies the pairs into its own map. Later
     * getString calls use that map, not this method. Templated values keep their placeholders as
     * written. AGENT_PLUGIN_VER_ERR uses {0}, {1} and {2}, JOB_SUBMITTED uses {0} and {1}, and
     * GET_ASSOCTARGETS_ERROR places {1} before {0}. MessageFormat binds arguments by index, not by
     * where the index appears in the text, while INIT_MBEAN_ERROR and MBEAN_OP_ERROR take a single
     * %s argument.
     */
    @Override
    public Object[][] getContents()
    {
	// Hands back the static array itself, not a copy. The superclass reads its rows only once to
	// build the lookup map, so a change to the array after that first lookup does not reach
	// getString. A new entry must keep the two-slot row form of key then text, because the
	// superclass takes slot 0 of each row as the key and slot 1 as the value.
	return contents;
    }
}
