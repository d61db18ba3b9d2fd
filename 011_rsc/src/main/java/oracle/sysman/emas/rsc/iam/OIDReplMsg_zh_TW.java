package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 *  Traditional Chinese resource bundle for the OID replication messages.
 */
public class OIDReplMsg_zh_TW extends ListResourceBundle
{
	// content string array
	static final Object[][] m_contents =
	{

		{"OID-JREMTOOL-00000", "\u6210\u529F."},
		{"OID-JREMTOOL-00001", "\u9023\u7DDA\u76EE\u9304 ldap://{0}:{1} \u5931\u6557. \u9023\u7D50 DN : {2}."},
		{"OID-JREMTOOL-00002", "\u8F38\u5165\u8907\u672C ID."},
		{"OID-JREMTOOL-00003", "\u591A\u91CD\u4E3B\u8981\u8907\u88FD\u5354\u8B70\u4E2D\u5DF2\u7D93\u6709\u8907\u672C {0} \u5B58\u5728."},
		{"OID-JREMTOOL-00004", "\u591A\u91CD\u4E3B\u8981\u8907\u88FD\u5354\u8B70\u4E2D\u6C92\u6709\u8907\u672C {0} \u5B58\u5728."},
		{"OID-JREMTOOL-00005", "\u9078\u53D6\u7684 OidReplica \u70BA\u7A7A\u503C, \u7121\u6CD5\u53D6\u5F97\u5C6C\u6027\u6E05\u55AE."},
		{"OID-JREMTOOL-00006", "\u9078\u53D6\u7684 DirContext \u70BA\u7A7A\u503C, \u7121\u6CD5\u50B3\u56DE {0} \u7684\u5B50\u9805."},
		{"OID-JREMTOOL-00007", "\u53D6\u5F97 {0} \u7684\u76F4\u5C6C\u5B50\u9805\u6642\u767C\u751F\u932F\u8AA4."},
		{"OID-JREMTOOL-00008", "\u7121\u6CD5\u5728 {1} \u5957\u7528\u547D\u540D\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u9805\u76EE {0} \u7684\u8B8A\u66F4."},
		{"OID-JREMTOOL-00009", "\u7121\u6CD5\u5728 ldap://{1}:{2}/ \u5957\u7528\u5354\u8B70\u9805\u76EE {0} \u7684\u8B8A\u66F4."},
		{"OID-JREMTOOL-00010", "\u7121\u6CD5\u5728 {1} \u5957\u7528\u5354\u8B70\u9805\u76EE {0} \u7684\u8B8A\u66F4."},
		{"OID-JREMTOOL-00011", "\u7121\u6CD5\u53D6\u5F97 ldap://{0}:{1}/ \u7684\u8907\u672C ID."},
		{"OID-JREMTOOL-00012", "\u8907\u88FD\u5354\u8B70 \"{1}\" \u5DF2\u7D93\u5305\u542B\u8907\u672C \"{0}\". \u56E0\u6B64, \u7121\u6CD5\u5C07\u6B64\u8907\u672C\u52A0\u5230\u8907\u88FD\u7FA4\u7D44."},
		{"OID-JREMTOOL-00013", "\u9A57\u8B49\u5931\u6557. {0}."},		
		{"OID-JREMTOOL-00014", "\u81F3\u5C11\u8981\u6709\u5169\u500B\u76EE\u9304, \u624D\u80FD\u5920\u8A2D\u5B9A\u591A\u91CD\u4E3B\u8981\u8907\u88FD."},
		{"OID-JREMTOOL-00015", "\u7121\u6CD5\u5F9E ldap://{2}:{3}/ \u7684\u9805\u76EE \"{1}\" \u53D6\u5F97\u5C6C\u6027 \"{0}\"."},
		{"OID-JREMTOOL-00016", "\u7121\u6CD5\u5728 ldap://{1}:{2}/ \u5EFA\u7ACB\u8907\u88FD\u5354\u8B70\u9805\u76EE {0}."},
		{"OID-JREMTOOL-00017", "\u7121\u6CD5\u5728 ldap://{1}:{2}/ \u5EFA\u7ACB\u547D\u540D\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u5BB9\u5668\u9805\u76EE {0}."},
		{"OID-JREMTOOL-00018", "\u50B3\u9001\u7684 OidReplNamingContext \u7121\u6548. \u5C6C\u6027 orclincludednamingcontexts \u70BA\u7A7A\u503C."},
		{"OID-JREMTOOL-00019", "\u5728 ldap://{0}:{1} \u9032\u884C\u7684\u641C\u5C0B\u4F5C\u696D\u5931\u6557. \u57FA\u6E96 DN : \"{2}\"."},
		{"OID-JREMTOOL-00020", "\u7121\u6CD5\u5728 ldap://{1}:{2} \u65B0\u589E\u9805\u76EE \"{0}\"."},
		{"OID-JREMTOOL-00021", "\u7121\u6CD5\u4FEE\u6539\u8907\u88FD\u5354\u8B70\u9805\u76EE \"{0}\", \u8B93\u5176\u5305\u62EC\u65B0\u7684\u591A\u91CD\u4E3B\u8981\u8907\u672C \"{1}\"."},
		{"OID-JREMTOOL-00022", "\u7121\u6CD5\u4FEE\u6539\u4F4D\u7F6E\u5728 ldap://{2}:{3} \u4E4B \"{1}\" \u7684\u5C6C\u6027 \"{0}\"."},
		{"OID-JREMTOOL-00023", "\u7121\u6CD5\u53D6\u5F97 ldap://{0}:{1} \u7684\u5C6C\u6027 \"{0}\"."},
		{"OID-JREMTOOL-00024", "\u7121\u6CD5\u522A\u9664\u4F4D\u7F6E\u5728 ldap://{1}:{2} \u7684\u9805\u76EE \"{0}\"."},
		{"OID-JREMTOOL-00025", "\u7121\u6CD5\u5C07\u4F4D\u7F6E\u5728 ldap://{2}:{3} \u7684\u9805\u76EE \"{0}\" \u91CD\u65B0\u547D\u540D\u70BA {1}."},
		{"OID-JREMTOOL-00026", "\u8907\u672C \"{0}\" [ldap://{1}:{2}] \u4E0D\u5C6C\u65BC\u591A\u91CD\u4E3B\u8981\u8907\u88FD\u5354\u8B70 {3}. \u56E0\u6B64, \u7121\u6CD5\u5C07\u5B83\u81EA\u591A\u91CD\u4E3B\u8981\u8907\u88FD\u5354\u8B70\u79FB\u9664."},
		{"OID-JREMTOOL-00027", "\u82E5\u8981\u522A\u9664\u591A\u91CD\u4E3B\u8981\u8907\u88FD\u5354\u8B70\u7684\u4E3B\u8981\u8907\u672C, \u5FC5\u9808\u8981\u63D0\u4F9B\u66FF\u4EE3\u7684\u4E3B\u8981\u8907\u672C."},
		{"OID-JREMTOOL-00028", "\u7121\u6CD5\u4FEE\u6539\u4F4D\u7F6E\u5728 ldap://{1}:{2} \u7684\u9805\u76EE \"{0}\"."},
		{"OID-JREMTOOL-00029", "\u540C\u6B65\u7528\u6236\u8907\u672C \"{0}\" \u7684\u76EE\u9304\u5931\u6557."},
		{"OID-JREMTOOL-00030", "\u540C\u6B65\u7528\u6236\u8907\u672C \"{0}\" \u7684 RootDSE ACI \u5931\u6557."},
		{"OID-JREMTOOL-00031", "\u540C\u6B65\u7528\u6236\u8907\u672C \"{0}\" \u7684\u7DB1\u8981\u5931\u6557."},
		{"OID-JREMTOOL-00032", "ldap://{2}:{3}/ \u7684 OidInstanceName \"{0}\" \u548C OidComponentName \"{1}\" \u7121\u6548."},
		{"OID-JREMTOOL-00033", "\u7121\u6548\u7684\u4F5C\u696D. \u53EA\u80FD\u8B8A\u66F4\u8CC7\u6599\u5EAB\u8907\u88FD\u5F0F\u7BC0\u9EDE\u7684 ReplicaID."},
		{"OID-JREMTOOL-00034", "\u65B0\u7684\u8907\u672C ID \"{0}\" \u8207\u820A\u7684\u8907\u672C ID \"{1}\" \u76F8\u540C."},
		{"OID-JREMTOOL-00035", "\u7121\u6548\u7684\u65B0\u8907\u672C ID.  \u8907\u88FD\u7FA4\u7D44\u4E2D\u5DF2\u7D93\u6709\u8907\u672C ID \"{0}\"."},
		{"OID-JREMTOOL-00036", "\u7121\u6CD5\u4FEE\u6539\u4F4D\u7F6E\u5728 ldap://{0}:{1} \u4E4B {0} \u4E2D\u7684\u8907\u672C ID."},
		{"OID-JREMTOOL-00037", "\u5167\u90E8\u932F\u8AA4: \u7121\u6CD5\u5728  \"record-change\" \u6A21\u5F0F\u547C\u53EB\u6B64\u65B9\u6CD5."},
		{"OID-JREMTOOL-00038", "\u5354\u8B70\u540D\u7A31\u4E0D\u53EF\u70BA\u7A7A\u503C\u6216\u70BA\u96F6\u9577\u5EA6\u7684\u5B57\u4E32."},
		{"OID-JREMTOOL-00039", "\u5354\u8B70\u540D\u7A31 \"{0}\" \u8207\u5354\u8B70 \"{1}\" \u7684\u540D\u7A31\u885D\u7A81."},
		{"OID-JREMTOOL-00040", "\u4F9B\u61C9\u8005\u548C\u7528\u6236\u7684\u8907\u672C ID \u76F8\u540C ({0}). \u8ACB\u6307\u5B9A\u6709\u6548\u7684\u4F9B\u61C9\u8005\u548C\u7528\u6236\u8A73\u7D30\u8CC7\u8A0A."},
		{"OID-JREMTOOL-00041", "\u8907\u672C ID {0} \u6307\u5B9A\u4E00\u6B21\u4EE5\u4E0A. \u8ACB\u6307\u5B9A\u6709\u6548\u7684\u8907\u672C\u8A73\u7D30\u8CC7\u8A0A."},
		{"OID-JREMTOOL-00042", "\u7121\u6CD5\u522A\u9664\u8907\u88FD\u5354\u8B70 \"{0}\", \u56E0\u70BA\u8907\u672C \"{1}\" \u5305\u542B\u7528\u6236\u8907\u672C."},
		{"OID-JREMTOOL-00043", "\u672A\u63D0\u4F9B\u90E8\u5206\u8907\u672C\u6B04\u4F4D\u7684\u503C"},
		{"OID-JREMTOOL-00044", "\u907A\u6F0F \"orclreplicaid={0},cn=replication configuration\" \u9805\u76EE\u53CA\u5176\u5B50\u9805, \u56E0\u6B64\u7121\u6CD5\u53D6\u5F97\u8907\u672C \"{0}\" (\u5C6C\u65BC\u8907\u88FD\u5354\u8B70 \"{1}\" \u7684\u4E00\u90E8\u5206) \u7684\u8A73\u7D30\u8CC7\u8A0A."}      
		                
	};
		
	/**
	 * ListResourceBundle calls this when a key is first looked up in the bundle and copies the
	 * rows into its own lookup map. The rows are therefore read once per bundle instance, and
	 * later lookups do not call this again. Each row must be a two-element pair with a String key
	 * first and a non-null value second, because ListResourceBundle throws NullPointerException
	 * for a null key or value.
	 */
	@Override
	public Object[][] getContents() 
	{
		// This hands back the static array itself, not a copy, so every instance of this bundle
		// shares the same rows. Adding a message means adding a key/value row to m_contents; the
		// key must match the one the calling code looks up exactly.
		return this.m_contents;
	}
}
