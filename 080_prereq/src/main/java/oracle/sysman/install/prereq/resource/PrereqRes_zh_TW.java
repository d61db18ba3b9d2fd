/*
 * Supplies the texts shown for installer prerequisite checks as a ListResourceBundle, and adds a
 * static helper that loads and caches the PrereqRes bundle family. The static contents table holds
 * key/value rows. ListResourceBundle reads it through getContents on the first lookup and answers
 * getString and getObject from then on. Most checks use four keys: a progress line, then
 * _DESCRIPTION, _ERROR and _ACTION texts, with a few platform variants and formatting patterns at
 * the end. getResBundle asks ResourceBundle.getBundle for the family rather than returning this
 * class, keeps the first success in a shared static field and hands it to every later caller.
 */
package oracle.sysman.install.prereq.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The _zh_TW suffix on the PrereqRes base name is what lets ResourceBundle.getBundle pick this
 * class for the zh_TW locale, so renaming the class or moving its package breaks that match. Keys
 * are case-sensitive. http_proxy and http_proxy_description are lowercase, and
 * emcli_state_dir_description is lowercase beside EMCLI_STATE_DIR and EMCLI_STATE_DIR_ERROR, so
 * callers must use each key exactly as written. A few values, such as S_CHECK_TEMP_SPACE_ACTION
 * and the S_CHECK_VCPLUSFILE rows, are plain English text rather than escaped characters. Platform
 * variants sit beside their base keys, for example S_CHECK_HOSTNAME_WIN_ERROR next to
 * S_CHECK_HOSTNAME_ERROR and S_CHECK_ULIMIT_SOLARIS_ACTION next to S_CHECK_ULIMIT_ACTION.
 */
public class PrereqRes_zh_TW extends ListResourceBundle
{

	/**
	 * ResourceBundle.getBundle creates class-based bundles by reflection through a public
	 * no-argument constructor, so this one must stay public and parameterless. Nothing is set up
	 * here because every text lives in the static table, which is shared by all instances and is
	 * ready before any instance exists.
	 */
	public PrereqRes_zh_TW()
	{
	}

	/**
	 * ListResourceBundle calls this lazily, on the first key lookup of an instance, and copies the
	 * rows into its own lookup map; later lookups use that map and do not call this again. While
	 * the map is built, a repeated key keeps the value of the later row, and a null key or value
	 * throws NullPointerException at that first lookup. A key absent here makes getString fall
	 * back to the parent bundle, or throw MissingResourceException when no bundle in the chain has
	 * it.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself, not a copy, so every instance reads the same rows.
		// An edit to an element made before an instance's first lookup would show up in that
		// bundle, while edits after it are not seen because the lookup map is already built.
		return contents;
	}

	/**
	 * Returns the shared bundle and loads it on first use. The default locale is tried first, then
	 * English, and whichever load succeeds is cached in ms_rbBundle. The result may be a bundle
	 * other than this class, since the lookup goes by base name and locale, not by this class. It
	 * is null when both loads fail, so callers must check for null before calling getString on it.
	 */
	public static ResourceBundle getResBundle()
	{
		// Only a non-null cache short-circuits. A failed load is therefore retried on every call,
		// while a successful one is kept for the life of the class even if the default locale
		// changes later. Because the field has package visibility, code in the same package that
		// sets it to null forces a fresh load on the next call.
		if (ms_rbBundle != null)
		{
			// Fast path: once a bundle is cached, there is no locale lookup and no exception
			// handling.
			return ms_rbBundle;
		}
		else
		{
			// The two attempts run in order, and the second runs only when the first throws.
			// English is therefore a fallback and never replaces a bundle found for the default
			// locale.
			try
			{
				// getBundle builds its candidate list from the base name and the default locale.
				// With zh_TW, for example, it checks PrereqRes_zh_TW first, so this class is
				// loaded at that step. It then checks the shorter zh candidate and the base name.
				// It throws MissingResourceException when no member of the family can be found,
				// and control then moves to the catch below.
				ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", Locale.getDefault());
			}
			catch(Exception e)
			{
				// Any exception from the first attempt, not only a missing resource, leads to the
				// English retry. The exception itself is dropped and not logged, so the cause of
				// the first failure is lost.
				try
				{
					// Only the locale argument differs from the first call. The search therefore
					// starts from the en candidates of the same base name before falling back the
					// way getBundle normally does.
					ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", Locale.ENGLISH);
				}
				catch(Exception ex)
				{
					// Leaves the cache empty instead of recording the failure. That is why the
					// null check above runs both loads again on the next call.
					ms_rbBundle = null;
				}
			}
			// Returns the newly cached bundle, or null after two failed loads. On success, this
			// same instance goes to every later caller without another lookup.
			return ms_rbBundle;
		}
	}

	//static member to maintain resourcebundle
	static ResourceBundle ms_rbBundle = null;

	/**
	 * Rows are {key, value} pairs of Strings. The "+" pieces in each value are compile-time
	 * constants, so they are joined once at compile time, not on each lookup. Texts with "\n",
	 * such as S_CHECK_HOSTNAME_ACTION, span several lines when shown. The values of 9000, 9001,
	 * 9002, OIPCH0005 and OIPCH0006 are MessageFormat patterns. Formatted that way, 9002 joins two
	 * arguments, and in 9001 each '' is a literal quote, so the argument port yields 'port'. In
	 * OIPCH0005 a number is formatted by locale, so 2048 can show as 2,048MB.
	 */
	static final Object contents[][] = {
                                               { "S_CHECK_ORACLE_HOME_COMPATIBILITY",        "\u6B63\u5728\u6AA2\u67E5\u300C" + "Oracle \u672C\u4F4D\u76EE\u9304" + "\u300D\u7684\u4E0D\u76F8\u5BB9\u6027...." },

                                               { "S_CHECK_ORACLE_HOME_COMPATIBILITY_DESCRIPTION",
		           "\u6AA2\u67E5\u6307\u5B9A\u7684\u300C" + "Oracle \u672C\u4F4D\u76EE\u9304" + "\u300D\u662F\u5426\u5DF2\u7D93\u5B89\u88DD\u8207\u6B63\u8981\u5B89\u88DD\u4E4B\u8EDF\u9AD4\u4E0D\u76F8\u5BB9\u7684\u8EDF\u9AD4."},

                                               { "S_CHECK_ORACLE_HOME_COMPATIBILITY_ERROR",
		           "\u7121\u6CD5\u5728\u60A8\u6307\u5B9A\u7684 Oracle \u672C\u4F4D\u76EE\u9304\u4E2D\u5B89\u88DD " + "Enterprise Manager Cloud Control 13c" + "."},

                                               { "S_CHECK_ORACLE_HOME_COMPATIBILITY_ACTION", "\u9078\u53D6\u65B0 Oracle \u672C\u4F4D\u76EE\u9304. " },

                                               { "S_CHECK_GLIBC", "\u6AA2\u67E5\u4E3B\u6A5F\u4E0A\u662F\u5426\u5DF2\u5B89\u88DD\u5FC5\u8981\u7684 " + "glibc" + " \u5957\u88DD\u7A0B\u5F0F." },

                                               { "S_CHECK_GLIBC_DESCRIPTION", "\u6AA2\u67E5\u4E3B\u6A5F\u4E0A\u662F\u5426\u5DF2\u5B89\u88DD\u5FC5\u8981 " + "glibc" + " \u5957\u88DD\u7A0B\u5F0F\u7684\u6700\u4F4E\u7248\u672C." },

                                               { "S_CHECK_GLIBC_ERROR",
		           "\u60A8\u7684\u4E3B\u6A5F\u4E0A\u672A\u5B89\u88DD\u5FC5\u8981\u7684 " + "glibc" + " \u5957\u88DD\u7A0B\u5F0F. \u8ACB\u5B89\u88DD\u8A72\u5957\u88DD\u7A0B\u5F0F\u7684\u5FC5\u8981\u6700\u4F4E\u7248\u672C, \u7136\u5F8C\u518D\u8A66\u4E00\u6B21."},

                                               { "S_CHECK_GLIBC_ACTION",
		           "\u60A8\u53EF\u80FD\u5BE6\u969B\u4E0A\u5DF2\u7D93\u5B89\u88DD\u66F4\u65B0\u7248\u672C\u7684 " + "GLIBC," + " \u5728\u6B64\u60C5\u6CC1\u4E0B, \u60A8\u5C07\u53EF\u4EE5\u9806\u5229\u7E7C\u7E8C\u5B89\u88DD. \u5982\u679C\u5C1A\u672A\u5B89\u88DD, " + "\u5EFA\u8B70\u60A8"
		           +
		           "\u4E0D\u8981\u7E7C\u7E8C\u9032\u884C\u4F5C\u696D."},

                                               { "S_CHECK_PACKAGES", "\u6AA2\u67E5\u4E3B\u6A5F\u4E0A\u662F\u5426\u5DF2\u5B89\u88DD\u5FC5\u8981\u7684\u5957\u88DD\u7A0B\u5F0F." },

                                               { "S_CHECK_PACKAGES_DESCRIPTION",
		           "\u6AA2\u67E5\u7CFB\u7D71\u4E0A\u662F\u5426\u5DF2\u5B89\u88DD\u5FC5\u8981" + "\u5957\u88DD\u7A0B\u5F0F" + "\u7684\u6700\u4F4E\u7248\u672C."},

                                               { "S_CHECK_PACKAGES_ERROR",
		           "\u907A\u6F0F\u90E8\u5206\u5FC5\u8981\u7684\u5957\u88DD\u7A0B\u5F0F. \u8ACB\u5B89\u88DD\u9019\u4E9B" + "\u5957\u88DD\u7A0B\u5F0F" + ", \u7136\u5F8C\u518D\u8A66\u4E00\u6B21."},

                                               { "S_CHECK_PACKAGES_ACTION",
		           "\u60A8\u53EF\u80FD\u5BE6\u969B\u4E0A\u5DF2\u7D93\u5B89\u88DD\u66F4\u65B0\u7248\u672C\u7684" + "\u5957\u88DD\u7A0B\u5F0F" + ", \u5728\u6B64\u60C5\u6CC1\u4E0B, \u60A8\u5C07\u53EF\u4EE5" +
		           "\u9806\u5229\u7E7C\u7E8C\u5B89\u88DD. \u5982\u679C\u5C1A\u672A\u5B89\u88DD, \u5EFA\u8B70\u60A8" + "\u4E0D\u8981\u7E7C\u7E8C\u9032\u884C\u4F5C\u696D."},

                                               { "S_CHECK_ORACLE_HOME_FREESPACE", "\u6B63\u5728\u6AA2\u67E5\u662F\u5426\u6709\u8DB3\u5920\u7684 Oracle \u672C\u4F4D\u76EE\u9304\u7A7A\u9593...." },

                                               { "S_CHECK_ORACLE_HOME_FREESPACE_DESCRIPTION", "\u6AA2\u67E5 Oracle \u672C\u4F4D\u76EE\u9304\u662F\u5426\u6709\u9700\u8981\u7684\u7A7A\u9593." },

                                               { "S_CHECK_ORACLE_HOME_FREESPACE_ERROR", "Oracle \u672C\u4F4D\u76EE\u9304\u6C92\u6709\u9700\u8981\u7684\u7A7A\u9593." },

                                               { "S_CHECK_ORACLE_HOME_FREESPACE_ACTION", "\u5EFA\u7ACB\u9700\u8981\u7684\u7A7A\u9593, \u6216\u8F38\u5165\u5176\u4ED6 Oracle \u672C\u4F4D\u76EE\u9304\u4F4D\u7F6E, \u7136\u5F8C\u518D\u8A66\u4E00\u6B21." },

                                               { "S_COMP_CHECK", "\u6B63\u5728\u6AA2\u67E5\u8EDF\u9AD4\u662F\u5426\u8207\u76EE\u524D\u7684\u4F5C\u696D\u7CFB\u7D71\u76F8\u5BB9." },

                                               { "S_COMP_CHECK_DESCRIPTION", "\u6AA2\u67E5\u8EDF\u9AD4\u662F\u5426\u8207\u76EE\u524D\u7684\u4F5C\u696D\u7CFB\u7D71\u76F8\u5BB9." },

                                               { "S_COMP_CHECK_ERROR",
		           "\u60A8\u7121\u6CD5\u5728 64 \u4F4D\u5143\u4F5C\u696D\u7CFB\u7D71\u4E0A\u5B89\u88DD 32 \u4F4D\u5143\u8EDF\u9AD4. \u540C\u6A23\u5730, \u60A8\u7121\u6CD5\u5728 32 " +
		           "\u4F4D\u5143\u4F5C\u696D\u7CFB\u7D71\u4E0A\u5B89\u88DD 64 \u4F4D\u5143\u8EDF\u9AD4."},

                                               { "S_COMP_CHECK_ACTION",
		           "\u5982\u679C\u60A8\u5B89\u88DD\u7684\u8EDF\u9AD4\u662F 32 \u4F4D\u5143\u8EDF\u9AD4, \u8ACB\u50C5\u5C07\u5176\u5B89" +
		           "\u88DD\u5728 32 \u4F4D\u5143\u4F5C\u696D\u7CFB\u7D71\u4E0A. \u5982\u679C\u8EDF\u9AD4\u662F 64 \u4F4D\u5143" + "\u8EDF\u9AD4, \u8ACB\u50C5\u5B89\u88DD" +
		           "\u5728 64 \u4F4D\u5143\u4F5C\u696D\u7CFB\u7D71\u4E0A."
                                               },

                                               { "S_TZ_CHECK","\u6B63\u5728\u6AA2\u67E5\u6642\u5340\u8A2D\u5B9A\u503C..." },

                                               { "S_TZ_CHECK_DESCRIPTION","\u6B63\u5728\u6AA2\u67E5\u4E3B\u6A5F\u4E0A\u8A2D\u5B9A\u7684\u6642\u5340\u662F\u5426\u652F\u63F4\u555F\u52D5\u300C" + "\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F" + "\u300D."},

                                               { "S_TZ_CHECK_ERROR","\u7121\u6CD5\u8B58\u5225\u4E3B\u6A5F\u4E0A\u8A2D\u5B9A\u7684\u6642\u5340." + "\u300C" + "\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F" + "\u300D" +
		           "\u5C07\u4EE5\u9810\u8A2D\u6642\u5340" + " (GMT) " + "\u5B89\u88DD." },

                                               { "S_TZ_CHECK_ACTION","\u5728\u74B0\u5883\u4E2D\u8A2D\u5B9A\u6642\u5340\u4E26\u91CD" + "\u8A66\u5B89\u88DD, \u6216\u8005\u662F\u5728\u5B89\u88DD\u4E4B\u5F8C\u57F7\u884C" +
		           "\u4E0B\u5217\u547D\u4EE4, \u7136\u5F8C\u4F9D\u7167\u6307\u793A\u8B8A\u66F4\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D\u548C\u300C\u7BA1\u7406\u5132\u5B58" +
		           "\u5340\u57DF\u300D\u7684\u6642\u5340. emctl resettz agent"},

                                               { "S_CHECK_SWAP_SPACE","\u6B63\u5728\u6AA2\u67E5\u662F\u5426\u6709\u8DB3\u5920\u7684\u4EA4\u63DB\u7A7A\u9593..." },

                                               { "S_CHECK_SWAP_SPACE_DESCRIPTION","\u6AA2\u67E5\u662F\u5426\u6709\u8DB3\u5920\u7684\u4EA4\u63DB" + "\u7A7A\u9593" + "."},

                                               { "S_CHECK_SWAP_SPACE_ERROR","\u4EA4\u63DB\u7A7A\u9593\u4E0D\u8DB3." },

                                               { "S_CHECK_SWAP_SPACE_ACTION","\u5EFA\u7ACB\u66F4\u591A\u4EA4\u63DB\u7A7A\u9593." },

                                               { "S_CHECK_TEMP_SPACE","\u6B63\u5728\u6AA2\u67E5\u662F\u5426\u6709\u8DB3\u5920\u7684 TEMP \u76EE\u9304\u7A7A\u9593..." },

                                               { "S_CHECK_TEMP_SPACE_DESCRIPTION","\u6AA2\u67E5 TEMP \u76EE\u9304\u662F\u5426\u6709\u9700\u8981\u7684\u7A7A\u9593." },

                                               { "S_CHECK_TEMP_SPACE_ERROR","TEMP \u76EE\u9304\u6C92\u6709\u9700\u8981\u7684\u7A7A\u9593." },

                                               { "S_CHECK_TEMP_SPACE_ACTION","Ensure that the TEMP directory has at " + "least 5" + " GB of free disk space." },

                                               { "S_CHECK_TOTAL_MEMORY","\u6B63\u5728\u6AA2\u67E5\u662F\u5426\u6709\u8DB3\u5920\u7684\u5BE6\u9AD4\u8A18\u61B6\u9AD4 ..." },

                                               { "S_CHECK_TOTAL_MEMORY_DESCRIPTION","\u6AA2\u67E5\u4E3B\u6A5F\u662F\u5426\u6709\u9700\u8981\u7684\u5BE6\u9AD4" + "\u8A18\u61B6\u9AD4" + "." },

                                               { "S_CHECK_TOTAL_MEMORY_ERROR","\u4E3B\u6A5F\u6C92\u6709\u9700\u8981\u7684\u5BE6\u9AD4" + "\u8A18\u61B6\u9AD4" + "." },

                                               { "S_CHECK_TOTAL_MEMORY_ACTION","\u60A8\u6C92\u6709\u57F7\u884C\u6B64\u5B89\u88DD\u6240\u9700\u7684\u5BE6\u9AD4" + "\u8A18\u61B6\u9AD4" + ". \u60A8\u81F3\u5C11\u8981\u6709 " + "10" + " GB \u7684 RAM. \u8ACB\u5148\u6E96\u5099\u597D\u9700\u8981\u7684\u5BE6\u9AD4"
                                                                               +
                                                                               "\u8A18\u61B6\u9AD4\u4E4B\u5F8C\u518D\u7E7C\u7E8C\u9032\u884C\u5B89\u88DD."},

                                               { "S_CHECK_HOSTNAME","\u6B63\u5728\u6AA2\u67E5\u4E3B\u6A5F\u540D\u7A31..." },

                                               { "S_CHECK_HOSTNAME_DESCRIPTION","\u6AA2\u67E5\u60A8\u63D0\u4F9B\u7684\u4E3B\u6A5F\u540D\u7A31\u662F\u5426\u70BA\u6709\u6548\u7684" + "\u4E3B\u6A5F" + "\u540D\u7A31." },

                                               { "S_CHECK_HOSTNAME_ERROR","\u60A8\u6240\u63D0\u4F9B\u6216\u5F9E\u7CFB\u7D71\u64F7\u53D6\u7684" + "\u4E3B\u6A5F" + "\u540D\u7A31\u4E0D\u6B63\u78BA." },

                                               { "S_CHECK_HOSTNAME_WIN_ERROR","\u672A\u6B63\u78BA\u8A2D\u5B9A\u4E3B\u6A5F\u540D\u7A31. " + "\u9019\u6703\u5728\u4E0A\u50B3\u8CC7\u6599" +
		           "\u6642\u5C0E\u81F4\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D\u767C\u751F\u554F\u984C." },

                                               { "S_CHECK_HOSTNAME_ACTION","\u78BA\u8A8D\u4E3B\u6A5F\u540D\u7A31\u7B26\u5408\u4E0B\u5217\u689D\u4EF6:\n" +

		           " (1) \u4E3B\u6A5F\u540D\u7A31\u4E0D\u53EF\u5305\u542B localhost.localdomain.\n" +

		           " (2) \u4E3B\u6A5F\u540D\u7A31\u4E0D\u53EF\u5305\u542B\u4EFB\u4F55 IP \u4F4D\u5740.\n" +

		           " (3) /etc/hosts \u6A94\u6848\u5FC5\u9808\u5305\u542B\u4E0B\u5217\u683C\u5F0F\u7684" + "\u4E3B\u6A5F" + "\u8A73\u7D30\u8CC7\u8A0A.\n" +

		           " <IP address> <host.domain> <short host name>\n\n" +

		           " \u5982\u679C\u60A8\u6C92\u6709\u7DE8\u8F2F /etc/hosts \u6A94\u6848\u7684\u6B0A\u9650, \n" +

		           " \u8ACB\u5728\u547C\u53EB\u5B89\u88DD\u7A0B\u5F0F\u6642\u4F7F\u7528 " + "ORACLE_HOSTNAME" + " \u5F15\u6578\u50B3\u9001\u4E3B\u6A5F\u540D\u7A31." +

		           "\n" +

		           " (4) \u4E3B\u6A5F\u540D\u7A31\u6216\u7DB2\u57DF\u540D\u7A31\u4E0D\u53EF\u5305\u542B\u4EFB\u4F55\u5E95\u7DDA (_). \n"
		           +
		           " (5) \"localhost\" \u5FC5\u9808\u53EF\u4F9B\u5B58\u53D6 (\u53EF\u5075\u6E2C), " + "\u4E14\u5FC5\u9808\u53EF\u88AB\u89E3\u6790\u70BA" + " \"127.0.0.1\" (\u82E5" +
		           "\u70BA IPv6 \u6A5F\u5668, \u5247\u70BA \"::1\")" + "\n\n\n "},

                                               { "S_CHECK_HOSTNAME_WIN_ACTION", "\u6B63\u78BA\u8A2D\u5B9A\u4E3B\u6A5F\u540D\u7A31" + ", \u7136\u5F8C\u518D\u8A66\u4E00\u6B21." },

                                               { "S_CHECK_KERNEL_PARAMETERS", "\u6B63\u5728\u6AA2\u67E5\u5FC5\u8981\u7684\u6838\u5FC3\u53C3\u6578..." },

                                               { "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION", "\u6AA2\u67E5\u4E3B\u6A5F\u4E0A\u662F\u5426\u5DF2\u8A2D\u5B9A\u5FC5\u8981\u7684\u6838\u5FC3\u53C3\u6578." },

                                               { "S_CHECK_KERNEL_PARAMETERS_ERROR", "\u6838\u5FC3\u53C3\u6578\u4E0D\u7B26\u5408\u6700\u4F4E\u9700\u6C42." },

                                               { "S_CHECK_KERNEL_PARAMETERS_ACTION", "\u8ACB\u4EE5\u6240\u9700\u7684\u503C\u66F4\u65B0 " + "/etc/system" + " \u6A94\u6848, " + "\u7136\u5F8C\u91CD\u65B0\u555F\u52D5\u4E3B\u6A5F\u4E26"
		           + "\u91CD\u8A66\u5B89\u88DD."},

                                               { "S_CHECK_ULIMIT", "\u6B63\u5728\u6AA2\u67E5\u5FC5\u8981\u7684 ulimit \u503C..." },

                                               { "S_CHECK_ULIMIT_DESCRIPTION", "\u6AA2\u67E5\u4E3B\u6A5F\u4E0A\u662F\u5426\u5DF2\u8A2D\u5B9A\u8981\u6C42\u7684\u6700\u5C0F ulimit \u503C." },

                                               { "S_CHECK_ULIMIT_ERROR", "ulimit \u503C\u4E0D\u7B26\u5408\u6700\u4F4E\u9700\u6C42." },

                                               { "S_CHECK_ULIMIT_ACTION",
		           "1.\u4EE5\u6240\u9700\u7684\u503C\u66F4\u65B0 /etc/security/limits.conf \u6A94\u6848, \u767B\u51FA\u5F8C" +
		           "\u518D\u91CD\u65B0\u767B\u5165 Shell , \u7136\u5F8C\u57F7\u884C\u5B89\u88DD.\n" + "2.\u6AA2\u67E5\u8DEF\u5F91\u4E2D\u662F\u5426\u6709 ulimit " +
		           "\u4E8C\u9032\u4F4D\u6A94\u6848\u5B58\u5728. \u5982\u679C\u6C92\u6709, \u5C07\u6703\u50B3\u56DE\u7A7A\u503C."},

                                               {
		                                   "S_CHECK_ULIMIT_SOLARIS_ACTION", "1.\u4EE5\u6240\u9700\u7684\u503C -  set rlim_fd_max=<value> \u66F4\u65B0 /etc/system \u6A94\u6848, \u767B\u51FA\u5F8C\u518D\u91CD\u65B0\u767B\u5165 Shell , \u7136\u5F8C\u57F7\u884C\u5B89\u88DD.\n" +
		                                   "2.\u6AA2\u67E5\u8DEF\u5F91\u4E2D\u662F\u5426\u6709 ulimit \u4E8C\u9032\u4F4D\u6A94\u6848\u5B58\u5728. \u5982\u679C\u6C92\u6709, \u5C07\u6703\u50B3\u56DE\u7A7A\u503C."},

                                               { "S_CHECK_BASH", "\u6B63\u5728\u6AA2\u67E5 " + "/bin/bash" + " \u6A94\u6848\u662F\u5426\u5B58\u5728\u53CA\u662F\u5426\u5177\u5099\u57F7\u884C" + "\u6B0A\u9650..." },

                                               { "S_CHECK_BASH_DESCRIPTION", "\u9019\u662F\u6AA2\u67E5 " + "/bin/bash" + " \u6A94\u6848\u662F\u5426\u5B58\u5728\u53CA\u662F\u5426\u5177\u5099\u57F7\u884C" + "\u6B0A\u9650\u7684\u5148\u6C7A\u689D\u4EF6." },

                                               { "S_CHECK_BASH_ERROR", "" + "/bin/bash" + " \u6A94\u6848\u4E0D\u5B58\u5728\u6216\u53EF\u80FD\u6C92\u6709\u57F7\u884C" + "\u6B0A\u9650." },

                                               { "S_CHECK_BASH_ACTION", "\u8ACB\u65B0\u589E\u4E00\u500B\u5177\u5099\u57F7\u884C" + "\u6B0A\u9650\u7684 " + "/bin/bash" + " \u6A94\u6848, \u7136\u5F8C\u7E7C\u7E8C\u9032\u884C\u5B89\u88DD." },

                                               { "S_CHECK_CERTIFIED_VERSIONS", "\u6B63\u5728\u6AA2\u67E5\u5B89\u88DD\u4E2D\u7684 Oracle \u8EDF\u9AD4\u662F\u5426\u5DF2\u7D93\u904E\u76EE\u524D\u4F5C\u696D" + "\u7CFB\u7D71" + "\u7684\u8A8D\u8B49 . . ." },

                                               { "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION", "\u6AA2\u67E5\u6B63\u5728\u5B89\u88DD\u7684 Oracle \u8EDF\u9AD4\u662F\u5426\u5DF2\u7D93\u904E" +
		                                   "\u76EE\u524D\u4F5C\u696D\u7CFB\u7D71\u7684\u8A8D\u8B49."},

                                               { "S_CHECK_CERTIFIED_VERSIONS_ERROR", "\u60A8\u6B63\u5728\u5B89\u88DD\u7684\u6B64 Oracle \u8EDF\u9AD4\u672A\u7D93\u904E" +
		                                   "\u76EE\u524D\u4F5C\u696D\u7CFB\u7D71\u7684\u8A8D\u8B49."},

                                               { "S_CHECK_CERTIFIED_VERSIONS_ACTION", "\u78BA\u5B9A\u60A8\u53EA\u5C07\u8EDF\u9AD4\u5B89\u88DD\u5728\u5DF2\u8A8D\u8B49\u7684" + "\u4F5C\u696D\u7CFB\u7D71" +
		                                   "\u4E0A."},
                                               {"S_CHECK_NSLOOKUP","\u6B63\u5728\u6AA2\u67E5 DNS \u8A2D\u5B9A . . ."},

                                               {"S_CHECK_NSLOOKUP_DESCRIPTION","\u6AA2\u67E5 " + "DNS" + " \u662F\u5426\u6B63\u78BA\u8A2D\u5B9A."},

                                               {"S_CHECK_NSLOOKUP_ERROR","DNS"+" \u672A\u6B63\u78BA\u8A2D\u5B9A."},

                                               {"S_CHECK_NSLOOKUP_ACTION","\u6AA2\u67E5 " + "DNS" + " \u662F\u5426\u6B63\u78BA\u8A2D\u5B9A."},

                                               {"S_CHECK_HOSTFILE","\u6B63\u5728\u6AA2\u67E5\u4E3B\u6A5F\u6A94\u6848 ..."},

                                               {"S_CHECK_HOSTFILE_DESCRIPTION","\u6AA2\u67E5 " + "/etc/hosts" + " \u6A94\u6848\u662F\u5426" +
                                                    "\u6B63\u78BA\u8A2D\u5B9A."},

                                               {"S_CHECK_HOSTFILE_ERROR","/etc/hosts" + " \u6A94\u6848\u672A\u6B63\u78BA\u8A2D\u5B9A."},

                                               {"S_CHECK_HOSTFILE_ACTION","\u6AA2\u67E5\u4E3B\u6A5F\u6A94\u6848\u662F\u5426\u5B58\u5728, " +
                                                    "\u4E14\u662F\u5426\u6B63\u78BA\u8A2D\u5B9A."},

                                               {"S_CHECK_VCPLUSFILE","Checking for VC++ versions ..."},

                                               {"S_CHECK_VCPLUSFILE_DESCRIPTION","Checks whether VC++ 2015, 2017," +
                                               " 2019 and 2022 are installed or not."},

                                               {"S_CHECK_VCPLUSFILE_ERROR","VC++ 2015, 2017, 2019 and 2022 are not installed" +
                                                " on this host."},

                                               {"S_CHECK_VCPLUSFILE_ACTION","Ensure VC++ 2015, 2017, 2019 and 2022 are installed on this host," +
                                                 " Refer to OEM 24.1 Install & Upgrade guide for required VC++ package"},


                                               {"S_CHECK_PERM","\u6AA2\u67E5" + " jdk" + " \u548C" + " jre" +
                                                " \u76EE\u9304\u5E95\u4E0B\u4E4B\u6A94\u6848\u7684\u5BEB\u5165\u6B0A\u9650 ..."},

                                               {"S_CHECK_PERM_DESCRIPTION","\u6AA2\u67E5 " + "jdk" + " \u548C" + " jre" +
                                                                       " \u76EE\u9304\u5E95\u4E0B\u7684\u6A94\u6848\u662F\u5426\u5177\u6709\u5BEB" +
                                                                       "\u5165\u6B0A\u9650."},

                                               {"S_CHECK_PERM_ERROR","" + "jdk" + " \u6216" + " jre" +
                                                                       " \u5E95\u4E0B\u7684\u6A94\u6848\u4E0D\u5177\u6709\u5BEB\u5165\u6B0A\u9650," +
                                                                       " \u6216\u662F\u6B64"+" jdk" + " \u548C" + " jre" +
                                                                       " \u76EE\u9304\u662F\u4EE5\u4E0D\u540C\u7684\u4F7F\u7528\u8005" +
                                                                       "\u6216\u7FA4\u7D44\u8EAB\u5206\u5B89\u88DD."},

                                               {"S_CHECK_PERM_ACTION","\u78BA\u8A8D" + " jdk" + " \u548C" + " jre" +
                                                                       " \u76EE\u9304\u662F\u7531\u4E00\u500B\u4F7F\u7528\u8005\u6216\u7FA4\u7D44" +
                                                                       "\u5B89\u88DD, \u4E14\u76EE\u9304\u5E95\u4E0B\u7684\u6240\u6709\u6A94\u6848" +
                                                                       "\u5747\u5177\u6709\u5BEB\u5165\u6B0A\u9650."},
                                               { "S_CHECK_COMPONENTS", "\u6B63\u5728\u6AA2\u67E5\u5B89\u88DD\u5728 " + "Oracle \u672C\u4F4D\u76EE\u9304" + "\u4E2D\u7684\u5143\u4EF6 . . ." },

                                               { "S_CHECK_COMPONENTS_DESCRIPTION", "\u6AA2\u67E5\u8981\u5728\u4FEE\u6B63\u7A0B\u5F0F\u96C6" + "\u5B89\u88DD\u4E2D\u5B89\u88DD\u6216\u7565\u904E" + "\u5143\u4EF6" + "." },

                                               { "S_CHECK_COMPONENTS_ERROR", "" + "Oracle \u672C\u4F4D\u76EE\u9304" + "\u4E2D\u5DF2\u5B89\u88DD\u90E8\u5206 " + "Plug-in" + " \u5143\u4EF6. "
		           +
		           "\u9019\u4E9B\u662F\u6307\u5B9A\u7528\u65BC" + "\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D" + "\u7684 " + "Plug-in" + " \u5143\u4EF6." }
                                               ,

                                               { "S_CHECK_COMPONENTS_ACTION", "\u8F38\u5165\u7528\u4EE5\u5B89\u88DD" + "\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D" + "\u7684\u7A7A\u767D" + "\u4F4D\u7F6E." }

                                               ,

                                               { "S_CHECK_INV_SPACE", "\u6B63\u5728\u6AA2\u67E5\u662F\u5426\u6709\u8DB3\u5920\u7684" + "\u7522\u54C1\u76EE\u9304" + "\u7A7A\u9593..." }

                                               ,

                                               { "S_CHECK_INV_SPACE_DESCRIPTION", "\u6AA2\u67E5" + "\u7522\u54C1\u76EE\u9304" + "\u662F\u5426\u81F3\u5C11\u5177\u6709 " + "100 MB" + " \u7684\u53EF\u7528\u78C1\u789F\u7A7A\u9593." }

                                               ,

                                               { "S_CHECK_INV_SPACE_ERROR", "" + "\u7522\u54C1\u76EE\u9304" + "\u6C92\u6709\u9700\u8981\u7684\u7A7A\u9593." }
                                               ,
                                               { "S_CHECK_INV_SPACE_ACTION", "\u78BA\u5B9A" + "\u7522\u54C1\u76EE\u9304" + "\u81F3\u5C11\u6709 " + "100 MB" + " \u7684\u53EF\u7528\u78C1\u789F\u7A7A\u9593." }
                                               ,
                                               { "LD_ASSUME_KERNEL", "\u6B63\u5728\u6AA2\u67E5 " + "LD_ASSUME_KERNEL" + " \u74B0\u5883\u8B8A\u6578..." }

                                               ,

                                               { "LD_ASSUME_KERNEL_DESCRIPTION", "\u6AA2\u67E5 " + "LD_ASSUME_KERNEL" + " \u74B0\u5883\u8B8A\u6578." }

                                               ,

                                               { "LD_ASSUME_KERNEL_ERROR", "" + "LD_ASSUME_KERNEL" + " \u74B0\u5883\u8B8A\u6578\u5DF2\u8A2D\u5B9A." }
                                               ,
                                               { "LD_ASSUME_KERNEL_ACTION", "\u53D6\u6D88\u8A2D\u5B9A " + "LD_ASSUME_KERNEL" + " \u74B0\u5883\u8B8A\u6578." }
                                               ,
                                               { "http_proxy", "\u6B63\u5728\u6AA2\u67E5 " + "http_proxy" + " \u74B0\u5883\u8B8A\u6578..." }

                                               ,

                                               { "http_proxy_description", "\u6AA2\u67E5 " + "http_proxy" + " \u74B0\u5883\u8B8A\u6578." }

                                               ,

                                               { "http_proxy_error", "" + "http_proxy" + " \u74B0\u5883\u8B8A\u6578\u5DF2\u8A2D\u5B9A." }
                                               ,
                                               { "http_proxy_action", "\u53D6\u6D88\u8A2D\u5B9A " + "http_proxy" + " \u74B0\u5883\u8B8A\u6578, " + "\u7136\u5F8C\u518D\u8A66\u4E00\u6B21." }
                                               ,
                                               { "EMCLI_STATE_DIR", "\u6B63\u5728\u6AA2\u67E5 " + "EMCLI_STATE_DIR" + " \u74B0\u5883\u8B8A\u6578." }
                                               ,
                                               { "emcli_state_dir_description", "\u6AA2\u67E5 " + "EMCLI_STATE_DIR" + " \u74B0\u5883\u8B8A\u6578." }
                                               ,
                                               { "EMCLI_STATE_DIR_ERROR", "" + "EMCLI_STATE_DIR" + " \u74B0\u5883\u8B8A\u6578\u5DF2\u8A2D\u5B9A." }
                                               ,
                                               { "EMCLI_STATE_DIR_ACTION", "\u53D6\u6D88\u8A2D\u5B9A " + "EMCLI_STATE_DIR" + " \u74B0\u5883\u8B8A\u6578." }
                                               ,
                                               { "PREREQ_HOST1", "\u5FC5\u9808\u662F\u6709\u6548\u7684\u4E3B\u6A5F\u540D\u7A31." }

                                               ,{ "PREREQ_HOST2", "\u4E3B\u6A5F\u540D\u7A31\u672A\u8A2D\u5B9A." }
                                               ,{ "PREREQ_0001", "\u4E0D\u61C9\u8A2D\u5B9A " + "LD_ASSUME_KERNEL" + " \u74B0\u5883\u8B8A\u6578."
		       }

                                               ,{ "PREREQ_0002", "\u8B8A\u6578\u672A\u8A2D\u5B9A." }
                                               ,{ "PREREQ_0003", "\u9A57\u8B49 " + "LD_ASSUME_KERNEL" + " \u74B0\u5883\u8B8A\u6578\u7684\u503C" + "\u6642\u767C\u751F\u932F\u8AA4."
		       }

                                               ,{ "PREREQ_0004", "\u4E0D\u61C9\u8A2D\u5B9A " + "http_proxy" + " \u74B0\u5883\u8B8A\u6578." }

                                               ,{ "PREREQ_0005", "" + "http_proxy" + " \u74B0\u5883\u8B8A\u6578\u672A\u8A2D\u5B9A." }

					   ,{ "PREREQ_0006", "\u4E0D\u80FD\u8A2D\u5B9A " + "EMCLI_STATE_DIR" + " \u74B0\u5883\u8B8A\u6578." }

                                               ,{ "S_TEMPDIR", "TempDirectory \u7684\u503C\u70BA:" }

                                               ,{ "9000", "{0}{1} \u5728\u78C1\u789F\u5340 {2}" }

                                               ,{"9001", " \u672A\u6307\u5B9A ''{0}'' \u7684\u5C6C\u6027."} ,{"9002", "{0}{1}"},
                                               {"OIPCH0005","{0}MB"},
                                               {"OIPCH0006","{0}GB"},
                                               {"BASH_ACTUAL_ERROR","\u6709\u53EF\u80FD\u662F /bin/bash \u6A94\u6848\u4E0D\u5B58\u5728\u6216\u6C92\u6709\u57F7\u884C\u6B0A\u9650."},
                                               {"BASH_ACTUAL_SUCCESS","/bin/bash \u6A94\u6848\u5B58\u5728\u4E14\u5177\u5099\u57F7\u884C\u6B0A\u9650."} ,
                                               {"BASH_EXPECTED","/bin/bash \u6A94\u6848\u5FC5\u9808\u5B58\u5728\u4E14\u5177\u5099\u57F7\u884C\u6B0A\u9650."}

	};
}
