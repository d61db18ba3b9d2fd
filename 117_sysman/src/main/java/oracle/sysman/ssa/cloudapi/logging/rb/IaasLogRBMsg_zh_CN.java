/*
 * Supplies the message table for one locale of a bundle family that maps keys of the form
 * IAAS-nnnnn to pattern text with numbered MessageFormat placeholders. As a ListResourceBundle,
 * the class hands its static array to the resource bundle lookup through getContents. Its static
 * helper does not read that array directly. Instead it formats from whatever bundle
 * ResourceBundle.getBundle resolves for the base name held in BUNDLECLASS under the default
 * locale, which is this class only when that locale selects it. Loading the class runs that
 * getBundle call, so a missing base bundle fails class initialization and not the first message
 * lookup.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Simplified Chinese resource bundle class for IaaS message logging.
 */
public class IaasLogRBMsg_zh_CN extends ListResourceBundle
{
  /**
   * the resource bundle
   */
  public static ResourceBundle BUNDLE = ResourceBundle.getBundle("oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg");

  /**
   * Resource bundle class name.
   */
  public static final String BUNDLECLASS = "oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg";
  
  /**
   * Gets a resource bundle entry and formats it with the given arguments.
   * 
   * @param key     message id
   * @param args    array of objects
   * @return String
   */
  public static String GETRBMSG(final String key, final Object... args) {
      // Looks up the pattern in BUNDLE and substitutes args by index. getString throws
      // MissingResourceException for an unknown key and ClassCastException if the stored value is
      // not a String. Doubled apostrophes in a pattern render as one literal quote. For example,
      // IAAS-00002 reads ''{1}'', then fixed text, then ''{0}'', so args ("POST", "zone") give
      // 'zone', the fixed text, then 'POST'. An index with no matching argument stays in the
      // output as the literal {n}, so passing only one argument to that key leaves {1}
      // unsubstituted. Numbers and dates among args are formatted for the default locale.
      return MessageFormat.format(BUNDLE.getString(key), args);
  }

  /**
   * Each row pairs a String key with its pattern. Placeholders run as high as {4} in IAAS-00018,
   * and a caller must supply an argument for every index a pattern uses. Patterns that take
   * arguments wrap each placeholder in doubled apostrophes. Any new text that needs a literal
   * apostrophe must also double it, because a single one starts a MessageFormat quoted section and
   * suppresses the placeholders after it. The key IAAS-00001 appears many times: once near the top
   * with text, then in a run of rows with empty text, and last with text identical to the first. A
   * lookup that keeps either the first or the last duplicate therefore returns the same message.
   */
  static final Object[][] contents = { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
          { "IAAS-00001", "\u57FA\u7840\u7ED3\u6784\u670D\u52A1\u63D0\u4F9B\u65B9\u7684\u6D88\u606F" },

          { "IAAS-00002", "''{1}'' \u57FA\u7840\u7ED3\u6784\u8D44\u6E90\u4E2D\u4E0D\u652F\u6301\u65B9\u6CD5 ''{0}''" },
          { "IAAS-00003", "\u627E\u4E0D\u5230\u7531 ''{1}'' \u6807\u8BC6\u7684 ''{0}'' \u57FA\u7840\u7ED3\u6784\u8D44\u6E90" },
          { "IAAS-00004", "\u672A\u5BF9\u7531 ''{2}'' \u6807\u8BC6\u7684 ''{1}'' \u6210\u529F\u6267\u884C ''{0}'' \u8D44\u6E90\u64CD\u4F5C" },
          { "IAAS-00005", "\u5DF2\u901A\u8FC7\u5F15\u7528 ''{3}'' \u6210\u529F\u63D0\u4EA4\u5BF9\u7531 ''{2}'' \u6807\u8BC6\u7684 ''{1}'' \u6240\u6267\u884C\u7684 ''{0}'' \u8D44\u6E90\u64CD\u4F5C" },
          { "IAAS-00006", "\u65E0\u6CD5\u4E3A\u7531 ''{1}'' \u6807\u8BC6\u7684 ''{0}'' \u8D44\u6E90\u6784\u9020\u8D44\u6E90 URI" },
          { "IAAS-00007", "\u65E0\u6CD5\u83B7\u53D6\u7531 ''{2}'' \u6807\u8BC6\u7684 ''{1}'' \u7684\u8D44\u6E90\u5C5E\u6027 ''{0}''" },
          { "IAAS-00008", "\u627E\u4E0D\u5230\u7531 ''{1}'' \u6807\u8BC6\u7684 ''{0}'' \u7684\u5185\u90E8\u8BF7\u6C42\u4FE1\u606F" },
          { "IAAS-00009", "\u65E0\u6CD5\u6784\u9020\u7531 ''{1}'' \u6807\u8BC6\u7684\u8D44\u6E90 ''{0}'' \u8868\u793A\u5F62\u5F0F" },
          { "IAAS-00010", "''{0}'' \u5C5E\u6027\u662F\u8981\u5728\u5176\u4E2D\u521B\u5EFA ''{1}'' \u8D44\u6E90\u7684 ''{2}'' \u76EE\u6807\u8D44\u6E90\u7684 URI" },
          { "IAAS-00011", "''{0}'' \u5C5E\u6027\u662F\u670D\u52A1\u6A21\u677F\u7684 URI \u6216\u539F\u59CB\u6E90\u7684\u683C\u5F0F\u5B57\u7B26\u4E32, \u8BE5 URI \u540E\u8DDF\u90E8\u7F72\u7684 ''{1}'' \u8D44\u6E90" },
          { "IAAS-00012", "''{0}'' \u5C5E\u6027\u63CF\u8FF0\u8981\u4EE5 XML \u90E8\u7F72\u8BA1\u5212\u683C\u5F0F\u4F7F\u7528\u7684\u5DF2\u90E8\u7F72 ''{1}'' \u8D44\u6E90\u7684\u914D\u7F6E" },
          { "IAAS-00013", "''{0}'' \u53C2\u6570\u662F\u5DF2\u59D4\u6D3E\u7684\u8EAB\u4EFD\u8BC1\u660E\u7684 URI, \u5DF2\u90E8\u7F72\u7684 ''{1}'' \u8D44\u6E90\u4F4D\u4E8E\u8BE5 URI \u7684\u8303\u56F4\u4E2D" },
          { "IAAS-00014", "''{0}'' \u8D44\u6E90\u662F\u4E00\u4E2A\u7EC4\u7EC7\u7684\u96C6\u5408, \u5176\u6784\u6210\u8BBE\u5907\u7531\u9884\u5B9A\u4E49\u903B\u8F91\u94FE\u63A5\u5728\u4E00\u8D77\u3002\u6BCF\u4E2A\u8BBE\u5907\u90FD\u53D7 ''{1}'' \u8D44\u6E90\u652F\u6301" },
          { "IAAS-00015", "\u533A ''{1}'' \u4E2D\u7684\u670D\u52A1\u6A21\u677F ''{0}'' \u7684\u9ED8\u8BA4\u7EC4\u5408\u4EF6\u90E8\u7F72\u8BA1\u5212" },
          { "IAAS-00016", "\u65E0\u6CD5\u786E\u5B9A\u7531 ''{0}'' \u6807\u8BC6\u7684\u7EC4\u5408\u4EF6\u6A21\u677F\u7684\u533A\u7C7B\u578B" },
          { "IAAS-00017", "\u9700\u8981\u6307\u5B9A ''{0}'' \u5C5E\u6027\u624D\u80FD\u5B8C\u6210 ''{2}'' \u8D44\u6E90\u7684 ''{1}'' \u8BF7\u6C42" },
          { "IAAS-00018", "\u7C7B\u578B ''{1}'' \u7684\u670D\u52A1\u6A21\u677F ''{0}'' \u65E0\u6CD5\u7528\u4E8E\u5728\u7C7B\u578B ''{4}'' \u7684\u533A ''{3}'' \u4E2D\u521B\u5EFA ''{2}'' \u8D44\u6E90" },
          { "IAAS-00019", "''{0}'' \u5C5E\u6027\u4E0D\u662F\u9002\u5F53\u7684 JSON \u5BF9\u8C61" },
          { "IAAS-00020", "''{2}'' \u8D44\u6E90\u7684 ''{1}'' \u8BF7\u6C42\u4E2D\u7F3A\u5C11\u53C2\u6570 ''{0}''" },
          { "IAAS-00021", "\u672A\u6210\u529F\u521B\u5EFA ''{0}'' \u8D44\u6E90" },
          { "IAAS-00022", "\u5BF9\u4E8E ''{2}'' \u8D44\u6E90, \u533A ''{0}'' \u7684\u7C7B\u578B ''{1}'' \u65E0\u6548" },
          { "IAAS-00023", "\u672A\u6307\u5B9A ''{0}'' \u7684\u5185\u90E8\u9519\u8BEF" },
          { "IAAS-00024", "''{2}'' \u4E2D\u4E0D\u652F\u6301\u4ECB\u8D28\u7C7B\u578B ''{1}'' \u7684 ''{0}'' \u65B9\u6CD5" },
          { "IAAS-00025", "\u65E0\u6CD5\u5728\u7C7B\u578B\u4E3A ''{2}'' \u7684\u533A ''{1}'' \u4E2D\u521B\u5EFA ''{0}'' \u8D44\u6E90" },
          { "IAAS-00026", "\u65E0\u6CD5\u83B7\u53D6\u57FA\u7840\u7ED3\u6784\u670D\u52A1\u7C7B\u578B\u7684 ''{0}''" },
          { "IAAS-00027", "\u4F7F\u7528\u8FC7\u6EE4\u5668 ''{1}'' \u627E\u4E0D\u5230 ''{0}'' \u8D44\u6E90" },
          { "IAAS-00028", "\u65E0\u6CD5\u586B\u5145\u670D\u52A1\u7C7B\u578B ''{1}'' \u7684\u5C5E\u6027 ''{0}''" },
          { "IAAS-00029", "\u57FA\u7840\u7ED3\u6784\u670D\u52A1\u63D0\u4F9B\u65B9\u65E0\u6CD5\u8BC6\u522B\u670D\u52A1\u5B9E\u4F8B\u7C7B\u578B ''{0}''" },
          { "IAAS-00030", "\u65E0\u6CD5\u8BC6\u522B\u8981\u7531\u57FA\u7840\u7ED3\u6784\u670D\u52A1\u63D0\u4F9B\u65B9\u5904\u7406\u7684 URI ''{0}''" },
          { "IAAS-00031", "\u65E0\u6CD5\u5904\u7406\u5E26\u6709 URI ''{0}'' \u7684\u8BF7\u6C42" },
          { "IAAS-00032", "\u65E0\u6CD5\u521D\u59CB\u5316 ''{0}'' \u4E0A\u4E0B\u6587" },
          { "IAAS-00033", "\u65E0\u6CD5\u8BC6\u522B\u591A\u90E8\u5206 POST \u8BF7\u6C42\u7684\u5185\u5BB9\u7C7B\u578B ''{0}''" },
          { "IAAS-00034", "\u5185\u90E8\u9519\u8BEF: \u672A\u6307\u5B9A\u670D\u52A1\u6A21\u677F\u5904\u7406\u7A0B\u5E8F" },
          { "IAAS-00035", "\u6CA1\u6709\u4E3A\u57FA\u7840\u7ED3\u6784\u8D44\u6E90\u8BBE\u7F6E\u9ED8\u8BA4\u8F6F\u4EF6\u5E93\u7C7B\u522B" },
          { "IAAS-00036", "\u65E0\u6CD5\u83B7\u53D6\u7ED9\u5B9A URN \u4E3A ''{0}'' \u7684\u8F6F\u4EF6\u5E93\u7EC4\u4EF6\u7C7B\u522B" },
          { "IAAS-00037", "\u65E0\u6CD5\u786E\u5B9A\u57FA\u7840\u7ED3\u6784\u533A\u4FE1\u606F" },
          { "IAAS-00038", "\u533A\u7C7B\u578B ''{0}'' \u4E0D\u662F\u652F\u6301\u7684\u57FA\u7840\u7ED3\u6784\u533A\u7C7B\u578B" },
          { "IAAS-00039", "\u65E0\u6CD5\u8BC6\u522B ''{2}'' \u8D44\u6E90\u4E2D\u7684 ''{1}'' \u8BF7\u6C42\u7684\u5185\u5BB9\u7C7B\u578B ''{0}''" },
          { "IAAS-00040", "\u533A\u7C7B\u578B ''{0}'' \u4E0D\u652F\u6301 ''{1}'' \u8D44\u6E90" },
          { "IAAS-00041", "\u5C42 ''{1}'' \u4E2D\u76EE\u524D\u6709 ''{0}'' \u4E2A\u8282\u70B9\u3002\u7531\u4E8E\u8BE5\u8BF7\u6C42\u9700\u8981 ''{0}'' \u4E2A\u8282\u70B9, \u56E0\u6B64\u672A\u6267\u884C\u7F29\u653E\u64CD\u4F5C" },
          { "IAAS-00042", "\u4E0D\u53D7 Exalogic \u865A\u62DF\u673A\u652F\u6301" },
          { "IAAS-00043", "\u5185\u90E8\u9519\u8BEF: ''{0}'' \u7F16\u53F7 ''{1}'' \u65E0\u6548" },
          { "IAAS-00044", "PUT \u8BF7\u6C42\u6307\u5B9A\u7684\u72B6\u6001 ''{0}'' \u662F\u4E34\u65F6\u7684, \u4E14\u4E0D\u662F\u6709\u6548\u72B6\u6001" },
          { "IAAS-00045", "\u5F53\u524D\u865A\u62DF\u673A\u72B6\u6001 ''{0}'' \u4E0E\u8BF7\u6C42\u7684\u72B6\u6001\u76F8\u540C\u3002\u4E0D\u9700\u8981\u72B6\u6001\u66F4\u6539" },
          { "IAAS-00046", "\u865A\u62DF\u673A\u72B6\u6001\u4ECE ''{0}'' \u8F6C\u6362\u5230 ''{1}'' \u4E0D\u662F\u6709\u6548\u7684\u8F6C\u6362" },
          { "IAAS-00047", "\u865A\u62DF\u673A\u72B6\u6001\u4ECE ''{0}'' \u8F6C\u6362\u5230 ''{1}'' \u4E0D\u9700\u8981\u64CD\u4F5C" },
          { "IAAS-00048", "\u5185\u90E8\u9519\u8BEF: \u65E0\u6CD5\u83B7\u53D6\u865A\u62DF\u673A\u7684\u64CD\u4F5C\u7BA1\u7406\u5668" },
          { "IAAS-00049", "\u65E0\u6CD5\u751F\u6210\u7531 ''{2}'' \u6807\u8BC6\u7684 ''{1}'' \u8D44\u6E90\u4E2D\u7684 ''{0}'' \u7684\u5EA6\u91CF\u4FE1\u606F" },
          { "IAAS-00050", "\u786E\u5B9A\u8981\u5411\u90E8\u7F72\u7684\u8D44\u6E90\u5206\u914D\u591A\u5C11 ''{0}'' \u7684\u4FE1\u606F" },
          { "IAAS-00051", "\u8981\u5305\u542B\u5728\u90E8\u7F72\u7684\u8D44\u6E90\u4E2D\u7684\u78C1\u76D8\u7684\u5217\u8868" },
          { "IAAS-00052", "\u865A\u62DF\u673A\u7684\u57DF\u7C7B\u578B" },
          { "IAAS-00053", "\u8981\u7528\u4E8E\u865A\u62DF\u673A\u7684\u7F51\u7EDC\u5B9E\u4F8B\u7684\u7F51\u7EDC\u6982\u8981\u6587\u4EF6\u7684\u6807\u8BC6\u7B26" },
          { "IAAS-00054", "\u8981\u4E3A\u865A\u62DF\u673A\u6307\u5B9A\u7684\u670D\u52A1\u5668\u524D\u7F00" },
          { "IAAS-00055", "\u8981\u9488\u5BF9\u865A\u62DF\u673A\u521B\u5EFA\u8FDB\u884C\u8DDF\u8E2A\u7684\u8BF7\u6C42\u540D\u79F0" },
          { "IAAS-00056", "\u8981\u9488\u5BF9\u865A\u62DF\u673A\u521B\u5EFA\u8FDB\u884C\u8DDF\u8E2A\u7684\u8BF7\u6C42\u8BF4\u660E" },
          { "IAAS-00057", "\u865A\u62DF\u673A\u7684 VNC \u53E3\u4EE4" },
          { "IAAS-00058", "\u865A\u62DF\u673A\u7684\u6839\u53E3\u4EE4" },
          { "IAAS-00059", "\u662F\u5426\u5E94\u5728\u521B\u5EFA\u540E\u542F\u52A8\u865A\u62DF\u673A" },
          { "IAAS-00060", "\u865A\u62DF\u673A\u662F\u5426\u5E94\u542F\u7528 HA" },
          { "IAAS-00061", "\u662F\u5426\u5E94\u8986\u76D6\u9ED8\u8BA4\u865A\u62DF\u673A\u78C1\u76D8" },
          { "IAAS-00062", "\u8981\u5305\u542B\u5728\u90E8\u7F72\u7684\u8D44\u6E90\u4E2D\u7684\u7F51\u7EDC\u5B9E\u4F8B\u5217\u8868" },
          { "IAAS-00063", "\u670D\u52A1\u5668\u5B9E\u4F8B\u5927\u5C0F\u7684\u540D\u79F0" },
          { "IAAS-00064", "\u865A\u62DF\u673A\u4EE3\u8868\u5305\u542B CPU, \u5185\u5B58, \u7F51\u7EDC\u5B9E\u4F8B\u548C\u78C1\u76D8\u7684\u8BA1\u7B97\u5355\u5143" },
          { "IAAS-00065", "\u670D\u52A1\u5668\u7684 CPU \u5360\u7528\u7387" },
          { "IAAS-00066", "\u670D\u52A1\u5668\u4E0A\u7684\u603B\u7F51\u7EDC\u541E\u5410\u91CF" },
          { "IAAS-00067", "\u670D\u52A1\u5668\u7684\u603B\u78C1\u76D8\u541E\u5410\u91CF" },
          { "IAAS-00068", "\u6B64\u8D44\u6E90\u4E0D\u652F\u6301\u64CD\u4F5C" },
          { "IAAS-00069", "\u65E0\u6CD5\u83B7\u53D6\u670D\u52A1\u5668\u5927\u5C0F" },
          { "IAAS-00070", "\u4F7F\u7528\u5F15\u7528\u6807\u8BC6\u7B26 ''{1}'' \u521B\u5EFA\u7684 ''{0}'' \u8D44\u6E90\u5DF2\u4ECE\u7CFB\u7EDF\u4E2D\u5220\u9664" },
          { "IAAS-00071", "PVM \u57DF\u7C7B\u578B\u5FC5\u987B\u6307\u5B9A\u7F51\u7EDC\u5B89\u88C5\u8DEF\u5F84\u4EE5\u4F5C\u4E3A based_on \u5C5E\u6027\u7684\u4E00\u90E8\u5206" },
          { "IAAS-00072", "\u65E0\u6CD5\u8BC6\u522B\u6307\u5B9A\u7684\u57DF\u7C7B\u578B ''{0}''\u3002\u53EA\u6709 ''{1}'' \u624D\u662F\u6709\u6548\u7C7B\u578B" },
          { "IAAS-00073", "\u6307\u5B9A\u7684\u670D\u52A1\u5668\u5927\u5C0F ''{0}'' \u4E0D\u662F\u6709\u6548\u9009\u9879" },
          { "IAAS-00074", "\u672A\u5728 ''{1}'' \u53C2\u6570\u4E2D\u6307\u5B9A ''{0}''" },
          { "IAAS-00075", "''{0}'' \u7F51\u7EDC\u5FC5\u987B\u6307\u5B9A ''{1}''" },
          { "IAAS-00076", "\u7F51\u7EDC\u5206\u914D\u7C7B\u578B ''{0}'' \u4E0D\u53D7\u652F\u6301" },
          { "IAAS-00077", "\u5728\u533A ''{1}'' \u4E2D\u627E\u4E0D\u5230\u6307\u5B9A\u7684\u7F51\u7EDC\u540E\u7AEF ''{0}''" },
          { "IAAS-00078", "\u65E0\u6CD5\u83B7\u53D6\u533A ''{0}'' \u7684\u7F51\u7EDC\u4FE1\u606F" },
          { "IAAS-00079", "''{0}'' \u4E0D\u662F\u9002\u5F53\u7684 JSON \u5217\u8868\u5143\u7D20" },
          { "IAAS-00080", "\u8BF7\u6C42\u8F93\u5165\u5185\u5BB9\u4E3B\u4F53\u4E2D\u7F3A\u5C11 ''{1}'' \u7684 ''{0}''" },
          { "IAAS-00081", "''{0}'' \u6307\u5B9A\u65E0\u6548\u5927\u5C0F ''{1}''" },
          { "IAAS-00082", "\u6587\u4EF6\u7CFB\u7EDF\u6574\u4F53\u4F7F\u7528\u60C5\u51B5\u7684\u6982\u8981" },
          { "IAAS-00083", "\u8BF7\u6C42 ID ''{0}'' \u6807\u8BC6\u7684\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u5C1A\u672A\u521B\u5EFA\u3002\u65E0\u6CD5\u6267\u884C\u5220\u9664\u64CD\u4F5C" },
          { "IAAS-00084", "\u8BF7\u6C42 ID ''{0}'' \u6807\u8BC6\u7684\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u4ECD\u5728\u521B\u5EFA\u3002\u4EC5\u5728\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u521B\u5EFA\u8FC7\u7A0B\u5B8C\u6210\u540E\u624D\u53EF\u4EE5\u6267\u884C\u5220\u9664\u64CD\u4F5C" },
          { "IAAS-00085", "''{0}'' \u6807\u8BC6\u7684\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u4ECD\u5728\u521B\u5EFA\u3002\u4EC5\u5728\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u521B\u5EFA\u8FC7\u7A0B\u5B8C\u6210\u540E\u624D\u53EF\u4EE5\u53D1\u51FA\u8BE5\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u7684\u5220\u9664\u64CD\u4F5C" },
          { "IAAS-00086", "''{3}'' \u4E0A\u4E0D\u652F\u6301\u4E3A\u5185\u5BB9\u7C7B\u578B\u4E3A ''{2}'' \u7684 ''{1}'' \u65B9\u6CD5\u6307\u5B9A\u63A5\u53D7\u7C7B\u578B ''{0}''" },
          { "IAAS-00087", "\u7528\u6237 ''{0}'' \u6CA1\u6709\u4FDD\u5B58 VM \u4E2D\u7684 VM \u6A21\u677F\u7684\u6743\u9650" },
          { "IAAS-00088", "\u8981\u4FDD\u5B58 VM \u4E2D\u7684 VM \u6A21\u677F, \u8BE5 VM \u5FC5\u987B\u5904\u4E8E\u5DF2\u505C\u6B62\u72B6\u6001\u3002VM \u5F53\u524D\u5904\u4E8E ''{0}'' \u72B6\u6001" },
          { "IAAS-00089", "\u8981\u4FDD\u5B58 VM \u4E2D\u7684 VM \u6A21\u677F, \u7BA1\u7406\u5458\u5FC5\u987B\u4E3A\u57FA\u7840\u7ED3\u6784\u5373\u670D\u52A1\u914D\u7F6E\u9ED8\u8BA4\u8F6F\u4EF6\u5E93\u6587\u4EF6\u5939" },
          { "IAAS-00090", "\u65E0\u6CD5\u4E3A\u7528\u6237 ''{0}'' \u521B\u5EFA\u7528\u6237\u7279\u5B9A\u7684\u8F6F\u4EF6\u5E93\u6587\u4EF6\u5939" },
          { "IAAS-00091", "\u5C1D\u8BD5\u4E3A\u7528\u6237 ''{0}'' \u521B\u5EFA\u7528\u6237\u7279\u5B9A\u7684\u8F6F\u4EF6\u5E93\u6587\u4EF6\u5939\u65F6\u53D1\u751F\u5F02\u5E38" },
          { "IAAS-00092", "\u6307\u5B9A\u7684\u6A21\u677F\u540D ''{1}'' \u5728\u8F6F\u4EF6\u5E93\u6587\u4EF6\u5939 ''{0}'' \u4E2D\u4E0D\u552F\u4E00\u3002\u8BF7\u6307\u5B9A\u552F\u4E00\u7684\u540D\u79F0" },
          { "IAAS-00093", "\u65E0\u6CD5\u6210\u529F\u5904\u7406 POST \u64CD\u4F5C\u4EE5\u5C06 VM \u53E6\u5B58\u4E3A\u6A21\u677F" },
          { "IAAS-00094", "\u4E0D\u652F\u6301\u5BF9\u5185\u5BB9\u7C7B\u578B\u4E3A ''{2}'' \u7684 ''{1}'' \u4ECB\u8D28\u7C7B\u578B\u4F7F\u7528\u65B9\u6CD5 ''{0}''" },
          { "IAAS-00095", "\u65E0\u6CD5\u786E\u5B9A VM \u6A21\u677F\u540D ''{0}'' \u7684\u552F\u4E00\u6027" },
          { "IAAS-00096", "\u65E0\u6CD5\u786E\u5B9A\u4F7F\u7528\u8BF7\u6C42 ID ''{0}'' \u548C\u5F02\u5E38\u9519\u8BEF\u6D88\u606F ''{1}'' \u4FDD\u5B58\u7684 VM \u6A21\u677F" },
          { "IAAS-00097", "\u65E0\u6CD5\u4E3A\u7528\u6237 ''{0}'' \u786E\u5B9A\u7528\u4E8E\u4FDD\u5B58 VM \u4E2D VM \u6A21\u677F\u7684\u6743\u9650" },
          { "IAAS-00098", "\u65E0\u6CD5\u786E\u5B9A\u7C7B\u578B\u4E3A ''{1}'', \u5F02\u5E38\u9519\u8BEF\u6D88\u606F\u4E3A ''{2}'' \u7684\u8BF7\u6C42 ID ''{0}'' \u7684 Artifact" },
          { "IAAS-00099", "\u65E0\u6CD5\u786E\u5B9A VM ''{0}'' \u7684\u533A" },
          { "IAAS-00100", "\u65E0\u6CD5\u5B9E\u4F8B\u5316 VM ''{1}'' \u7684\u533A\u57DF ''{0}''" },
          { "IAAS-00101", "\u53C2\u6570 ''{0}'' \u5728 VM ''{1}'' \u7684\u514B\u9686\u4E2D\u7F3A\u5931" },
          { "IAAS-00102", "\u65E0\u6CD5\u6210\u529F\u514B\u9686 VM ''{1}''" },
          { "IAAS-00103", "\u627E\u4E0D\u5230\u8BE5\u7528\u6237\u7684\u670D\u52A1\u7CFB\u5217 ''{0}'' \u7684\u9650\u989D\u5B9A\u4E49" },
          { "IAAS-00104", "\u65E0\u6CD5\u83B7\u53D6\u670D\u52A1\u7CFB\u5217 ''{2}'' \u7684 ''{1}'' \u7684\u8D44\u6E90\u5C5E\u6027 ''{0}''" },
          { "IAAS-00105", "\u65E0\u6CD5\u83B7\u53D6\u6B64\u7528\u6237\u7684\u670D\u52A1\u7CFB\u5217 ''{0}'' \u7684\u9650\u989D\u4F7F\u7528\u7387" },
          { "IAAS-00106", "\u521B\u5EFA\u670D\u52A1\u7CFB\u5217 ''{0}'' \u7684 quotaUsage \u8D44\u6E90\u65F6\u51FA\u73B0\u5F02\u5E38\u9519\u8BEF" },
          { "IAAS-00107", "\u627E\u4E0D\u5230\u5F53\u524D\u7528\u6237\u7684\u670D\u52A1\u7CFB\u5217 ''{1}'' \u7684 ''{0}''" },
          { "IAAS-00108", "\u6CA1\u6709\u8DB3\u591F\u7684\u9650\u989D\u53EF\u7528\u4E8E\u670D\u52A1\u521B\u5EFA" },
          { "IAAS-00109", "\u65E0\u6CD5\u83B7\u53D6\u57FA\u7840\u7ED3\u6784\u670D\u52A1\u7684\u7F51\u7EDC\u5217\u8868" },
          { "IAAS-00110", "\u65E0\u6CD5\u521D\u59CB\u5316\u4EE5\u81EA\u6D4B\u7F51\u7EDC\u8D44\u6E90 ''{0}''" },
          { "IAAS-00111", "\u65E0\u6CD5\u4FDD\u7559\u5730\u5740\u4E3A ''{0}'', \u4E3B\u673A\u540D\u4E3A ''{1}'' \u7684\u5730\u5740, \u539F\u56E0\u662F ''{2}''" },
          { "IAAS-00112", "\u5730\u5740\u4E3A ''{0}'', \u4E3B\u673A\u540D\u4E3A ''{1}'' \u7684\u5730\u5740\u4E0D\u5728\u8981\u4FDD\u7559\u7684\u7F51\u7EDC\u4E2D" },
          { "IAAS-00113", "\u7531 ''{1}'' \u6807\u8BC6\u7684\u8D44\u6E90 ''{0}'' \u4E0D\u5B58\u5728\u6216\u7528\u6237\u65E0\u6CD5\u8BBF\u95EE\u8BE5\u8D44\u6E90" },
          { "IAAS-00114", "\u5E94\u542F\u52A8\u8D44\u6E90\u521B\u5EFA\u65F6\u7684\u5F00\u59CB\u65E5\u671F (UTC)" },
          { "IAAS-00115", "\u5E94\u542F\u52A8\u8D44\u6E90\u7EC8\u6B62\u65F6\u7684\u7ED3\u675F\u65E5\u671F (UTC)" },
          { "IAAS-00116", "\u65E0\u6CD5\u5728\u7ED9\u5B9A ''{0}'' \u7684\u60C5\u51B5\u4E0B\u786E\u5B9A\u8D44\u6E90\u521B\u5EFA\u76EE\u6807" },
          { "IAAS-00117", "\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u7684\u540D\u79F0" },
          { "IAAS-00118", "\u8981\u9488\u5BF9\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u521B\u5EFA\u8FDB\u884C\u8DDF\u8E2A\u7684\u8BF7\u6C42\u540D\u79F0" },
          { "IAAS-00119", "\u8981\u9488\u5BF9\u7EC4\u5408\u4EF6\u5B9E\u4F8B\u521B\u5EFA\u8FDB\u884C\u8DDF\u8E2A\u7684\u8BF7\u6C42\u8BF4\u660E" },
          { "IAAS-00120", "\u7EC4\u5408\u4EF6\u4E2D\u6240\u6709\u865A\u62DF\u673A\u7684 VNC \u53E3\u4EE4" },
          { "IAAS-00121", "\u7EC4\u5408\u4EF6\u4E2D\u6240\u6709\u865A\u62DF\u673A\u7684\u6839\u53E3\u4EE4" },
          { "IAAS-00122", "\u7EC4\u5408\u4EF6\u4E2D\u6240\u6709\u865A\u62DF\u673A\u7684\u670D\u52A1\u5668\u5B9E\u4F8B\u5927\u5C0F\u7684\u540D\u79F0" },
          { "IAAS-00123", "\u7EC4\u5408\u4EF6\u4E2D\u6240\u6709\u865A\u62DF\u673A\u6240\u6709\u7F51\u7EDC\u7684\u7F51\u7EDC\u6982\u8981\u6587\u4EF6\u7684\u6807\u8BC6\u7B26" },
          { "IAAS-00124", "\u65E0\u6CD5\u5220\u9664\u865A\u62DF\u673A ''{1}'' \u4E2D MAC \u4E3A ''{0}'' \u7684\u7F51\u7EDC\u63A5\u53E3" },
          { "IAAS-00125", "\u8981\u5220\u9664\u7F51\u7EDC\u63A5\u53E3 ''{0}'', \u7531 ''{1}'' \u6807\u8BC6\u7684\u865A\u62DF\u673A\u5FC5\u987B\u5904\u4E8E STOPPED \u72B6\u6001\u3002\u5176\u5F53\u524D\u72B6\u6001\u4E3A ''{2}''" },
          { "IAAS-00126", "\u7531\u4E8E\u672A\u68C0\u6D4B\u5230\u66F4\u6539, \u672A\u5220\u9664\u7F51\u7EDC\u63A5\u53E3 ''{0}''\u3002" },
          { "IAAS-00127", "\u8981\u4FEE\u6539\u7531 ''{0}'' \u6807\u8BC6\u7684\u865A\u62DF\u673A\u7F51\u7EDC\u63A5\u53E3, \u8BE5\u63A5\u53E3\u5FC5\u987B\u5904\u4E8E STOPPED \u72B6\u6001\u3002\u5176\u5F53\u524D\u72B6\u6001\u4E3A ''{1}''" },
          { "IAAS-00128", "VM \u4FEE\u6539\u5DF2\u63A5\u53D7, \u4F46\u672A\u5728 ''{0}'' \u8D44\u6E90\u4E2D\u4EA7\u751F\u6548\u679C\u3002\u81EA\u6D4B uri \u4E3A ''{2}'' \u7684 ''{1}'' \u8D44\u6E90\u4EE5\u67E5\u627E\u66F4\u65B0" },
          { "IAAS-00129", "\u7BA1\u7406\u7A0B\u5E8F\u7684 CPU \u5360\u7528\u7387" },
          { "IAAS-00130", "\u7BA1\u7406\u7A0B\u5E8F\u7684\u5185\u5B58\u4F7F\u7528\u7387 (%)" },
          { "IAAS-00131", "\u7BA1\u7406\u7A0B\u5E8F\u7684\u6587\u4EF6\u7CFB\u7EDF\u4F7F\u7528\u7387 (%)" },
          { "IAAS-00132", "\u670D\u52A1\u5668\u6C60\u7684 CPU \u5360\u7528\u7387" },
          { "IAAS-00133", "\u670D\u52A1\u5668\u6C60\u7684\u5185\u5B58\u4F7F\u7528\u7387 (%)" },
          { "IAAS-00134", "\u670D\u52A1\u5668\u6C60\u7684\u5185\u5B58\u4F7F\u7528\u91CF (MB)" },
          { "IAAS-00135", "\u670D\u52A1\u5668\u6C60\u7684\u6587\u4EF6\u7CFB\u7EDF\u4F7F\u7528\u7387 (%)" },
          { "IAAS-00136", "\u670D\u52A1\u5668\u6C60\u7684\u6587\u4EF6\u7CFB\u7EDF\u4F7F\u7528\u91CF (MB)" },
          { "IAAS-00137", "\u670D\u52A1\u5668\u6C60\u7684\u78C1\u76D8\u541E\u5410\u91CF" },
          { "IAAS-00138", "\u670D\u52A1\u5668\u6C60\u7684\u7F51\u7EDC\u541E\u5410\u91CF" },
          { "IAAS-00139", "\u7F3A\u5C11\u7528\u4E8E\u6807\u8BC6\u4E91\u64CD\u4F5C\u8BF7\u6C42\u7684 ''{0}'' \u5143\u6570\u636E\u4FE1\u606F" },
          { "IAAS-00140", "\u65E0\u6CD5\u786E\u5B9A\u540D\u79F0\u4E3A ''{0}'', \u7C7B\u578B\u4E3A ''{1}'' \u4E14\u6267\u884C\u6807\u8BC6\u7B26\u4E3A ''{2}'' \u7684\u4E91\u64CD\u4F5C\u8BF7\u6C42" },
          { "IAAS-00141", "\u65E0\u6CD5\u6784\u9020\u4E91\u64CD\u4F5C\u8BF7\u6C42\u7684\u6807\u8BC6\u7B26" },
          { "IAAS-00142", "\u627E\u4E0D\u5230\u540D\u79F0\u4E3A ''{0}'', \u7C7B\u578B\u4E3A ''{1}'' \u4E14\u6267\u884C\u6807\u8BC6\u7B26\u4E3A ''{2}'' \u7684\u5143\u6570\u636E\u4FE1\u606F\u3002\u8BE5\u4FE1\u606F\u53EF\u80FD\u5DF2\u6E05\u9664" },
          { "IAAS-00143", "\u65E0\u6CD5\u805A\u96C6\u540D\u79F0\u4E3A ''{0}'', \u7C7B\u578B\u4E3A ''{1}'' \u7684\u670D\u52A1\u5B9E\u4F8B\u7684\u64CD\u4F5C\u8BF7\u6C42" },
          { "IAAS-00144", "\u65E0\u6CD5\u6839\u636E\u5F02\u5E38\u9519\u8BEF ''{0}'' \u4E2D\u7684\u6D88\u606F\u786E\u5B9A\u4EE3\u7406\u63A8\u9001\u914D\u7F6E" },
          { "IAAS-00145", "\u7981\u7528 EM \u4EE3\u7406\u63A8\u9001, \u56E0\u4E3A\u57FA\u7840\u7ED3\u6784\u5373\u670D\u52A1\u7684\u4E91\u7BA1\u7406\u5458\u672A\u542F\u7528\u5B83" },
          { "IAAS-00146", "\u7981\u7528\u90E8\u5206\u90E8\u7F72, \u56E0\u4E3A\u57FA\u7840\u7ED3\u6784\u5373\u670D\u52A1\u7684\u4E91\u7BA1\u7406\u5458\u672A\u542F\u7528\u5B83" },
          { "IAAS-00147", "\u65E0\u6CD5\u786E\u5B9A\u7528\u6237 ''{0}'' \u7684\u8BBF\u95EE\u6743\u9650\u68C0\u67E5" },
          { "IAAS-00148", "\u7F51\u7EDC ''{0}'' \u5BF9\u7528\u6237\u4E0D\u53EF\u7528\u3002\u53EA\u6709\u4EE5\u4E0B\u7F51\u7EDC\u5BF9\u7528\u6237 ''{1}'' \u53EF\u7528" },

          // Spacer
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "" }, { "IAAS-00001", "" },
          { "IAAS-00001", "\u57FA\u7840\u7ED3\u6784\u670D\u52A1\u63D0\u4F9B\u65B9\u7684\u6D88\u606F" } };

  /**
   * Implements the one abstract hook of ListResourceBundle, which builds its key lookup from the
   * rows this returns. Each row must hold a String key first and its value second, so every new
   * message is added as another two-element row in contents.
   */
  @Override
  public Object[][] getContents()
  {
      // Returns the static array itself on every call, not a copy, so any change made to the
      // returned rows is seen by later callers of getContents.
      return (contents);
  }
}
