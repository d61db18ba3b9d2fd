/*
 * Supplies a fixed table of 146 key/value string pairs to the standard java.util ResourceBundle
 * lookup, as the Japanese-locale variant under the usual "_ja" naming rule for the base name
 * ending in oracle_si_fabricMsg. A static initializer builds the whole table once, when the class
 * is initialized, and stores it in a shared static field. getContents hands that same table to
 * ListResourceBundle, which turns it into its own key-to-value map on the first lookup. Keys are
 * plain identifiers grouped by topic, and a few values are java.text.MessageFormat patterns with
 * numbered {n} placeholders that callers fill in. Keys not found here fall back to the parent
 * bundle that getBundle links in.
 */
package oracle.sysman.si.networking.fabric;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; handleGetObject, getKeys
 * and parent fallback all come from the superclass and work off the array that getContents
 * returns.
 */
public class oracle_si_fabricMsg_ja extends ListResourceBundle
{

  /**
   * Each row is a two-element array with the String key at index 0 and the value at index 1, as
   * ListResourceBundle requires; it is static, so every instance of this bundle shares one table,
   * and it is assigned only at the end of the static block below.
   */
  static final Object[][] contents;


  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so this empty constructor must stay public and parameterless for the Japanese
   * variant to be found and loaded.
   */
  public oracle_si_fabricMsg_ja()
  {
  }

  /**
   * ListResourceBundle reads this table when it first needs a value and builds its lookup map from
   * the rows; a null key or null value in any row makes that load fail with a
   * NullPointerException, so every row must be filled.
   */
  @Override
public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so each instance and each call
    // sees the same rows that the static block built.
    return contents;
  }

  /**
   * Runs once during class initialization, before any instance exists, so getContents can never
   * see a partly built table; an exception thrown here surfaces as ExceptionInInitializerError and
   * the bundle class becomes unusable.
   */
  static 
  {
    // The outer length must equal the number of rows: new Object[146][2] starts every row as a
    // two-slot array of nulls, so a row left unassigned would give null key and value, and adding
    // a row at index 146 without raising this to 147 throws ArrayIndexOutOfBoundsException during
    // class initialization.
    Object aobj[][] = new Object[146][2];
    // The first four rows are MessageFormat patterns; this one takes {0} and {1}, and the
    // arguments are matched by number, not by where the placeholder sits in the translated
    // sentence.
    aobj[0] = new Object[] {
      "EMAGENT_DEFAULT_MESSAGE", "{0}\u306e\u5024\u306f{1}\u3067\u3059"
    };
    // Here {1} appears before {0} in the text, so a caller passing arguments in the order (0, 1,
    // 2) still gets each value in its numbered slot even though the sentence order differs;
    // keeping the numbers unchanged is what lets one call serve every locale.
    aobj[1] = new Object[] {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u306e{0}\u306e\u5024\u306f{2}\u3067\u3059"
    };
    // This clear message uses only {0}; any extra arguments passed with it are ignored by
    // MessageFormat.
    aobj[2] = new Object[] {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u306b\u5bfe\u3059\u308b\u30a2\u30e9\u30fc\u30c8\u306f\u30af\u30ea\u30a2\u3055\u308c\u307e\u3057\u305f"
    };
    // The WITH_KEY variant adds {1}, again placed before {0} in the text, so the argument
    // numbering and not the sentence order decides which value lands where.
    aobj[3] = new Object[] {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u306e{0}\u306b\u5bfe\u3059\u308b\u30a2\u30e9\u30fc\u30c8\u306f\u30af\u30ea\u30a2\u3055\u308c\u307e\u3057\u305f"
    };
    // From here the rows run mostly in pairs of a label key and a matching *_desc key for the same
    // item; row order has no effect on lookup, since ListResourceBundle hashes the keys, so the
    // grouping exists only for readers.
    aobj[4] = new Object[] {
      "oracle_si_fabric", "\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8/\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF"
    };
    aobj[5] = new Object[] {
      "datalink_component", "VLAN/IB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"
    };
    aobj[6] = new Object[] {
      "dl_comp_desc", "vLAN\u307E\u305F\u306FIB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"
    };
    aobj[7] = new Object[] {
      "fabrics", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u69CB\u6210"
    };
    aobj[8] = new Object[] {
      "fab_desc", "OSI\u30E2\u30C7\u30EB\u306E\u7B2C1\u5C64\u3092\u8868\u3057\u307E\u3059\u3002\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u3068\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u304C\u542B\u307E\u308C\u307E\u3059\u3002"
    };
    aobj[9] = new Object[] {
      "fabric_identifier", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u8B58\u5225\u5B50"
    };
    aobj[10] = new Object[] {
      "fab_id_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306EID"
    };
    // The EM_SYS_STANDARD_* rows hold plain ASCII values such as NA, which stay the same in this
    // locale rather than being translated.
    aobj[11] = new Object[] {
      "EM_SYS_STANDARD_NAME_NA", "NA"
    };
    aobj[12] = new Object[] {
      "fabric_mediaType", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30A4\u30D7"
    };
    aobj[13] = new Object[] {
      "fab_type_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u30BF\u30A4\u30D7\u3002\u6709\u52B9\u306A\u30BF\u30A4\u30D7\u306F\u3001VLAN\u3001IB_PARTITION\u306A\u3069\u3067\u3059"
    };
    aobj[14] = new Object[] {
      "EM_SYS_STANDARD_ENUM_NA", "NA"
    };
    aobj[15] = new Object[] {
      "fabric_mtu", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AFMTU"
    };
    aobj[16] = new Object[] {
      "fab_mtu_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306EMTU"
    };
    aobj[17] = new Object[] {
      "EM_SYS_STANDARD_PROPERTY_NA", "NA"
    };
    aobj[18] = new Object[] {
      "fabric_status", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    };
    aobj[19] = new Object[] {
      "fab_status_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u30B9\u30C6\u30FC\u30BF\u30B9\u3002"
    };
    aobj[20] = new Object[] {
      "EM_SYS_STANDARD_STATUS_NA", "NA"
    };
    aobj[21] = new Object[] {
      "fabric_friendly_name", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u308F\u304B\u308A\u3084\u3059\u3044\u540D\u524D"
    };
    aobj[22] = new Object[] {
      "fab_friendly_name", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u308F\u304B\u308A\u3084\u3059\u3044\u540D\u524D\u3002"
    };
    aobj[23] = new Object[] {
      "fabric_description", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u8AAC\u660E"
    };
    aobj[24] = new Object[] {
      "fab_desc_name", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u8AAC\u660E\u3002"
    };
    // The fabric performance block begins here; in this block each counter label and its *_desc
    // partner carry identical escaped text, so changing one without the other makes the label and
    // description differ.
    aobj[25] = new Object[] {
      "fabric_performance", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF"
    };
    aobj[26] = new Object[] {
      "fab_perf_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
    };
    aobj[27] = new Object[] {
      "fab_perf_id_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306EID"
    };
    aobj[28] = new Object[] {
      "fabric_total_xmit_octets", "\u9001\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[29] = new Object[] {
      "fab_perf_xmit_octets_desc", "\u9001\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[30] = new Object[] {
      "EM_SYS_STANDARD_COUNT_NA", "NA"
    };
    aobj[31] = new Object[] {
      "fabric_xmit_thruput", "\u9001\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    aobj[32] = new Object[] {
      "fab_perf_xmit_thruput_desc", "\u9001\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    // Like the NA rows, this value is the ASCII word SECOND and is left untranslated.
    aobj[33] = new Object[] {
      "EM_SYS_STANDARD_RATE_SEC", "SECOND"
    };
    aobj[34] = new Object[] {
      "fabric_total_recv_octets", "\u53D7\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[35] = new Object[] {
      "fab_perf_recv_octets_desc", "\u53D7\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[36] = new Object[] {
      "fabric_recv_thruput", "\u53D7\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    aobj[37] = new Object[] {
      "fab_perf_recv_thruput_desc", "\u53D7\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    aobj[38] = new Object[] {
      "fabric_total_xmit_packets", "\u9001\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[39] = new Object[] {
      "fab_perf_xmit_packets_desc", "\u9001\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[40] = new Object[] {
      "fabric_total_recv_packets", "\u53D7\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[41] = new Object[] {
      "fab_perf_recv_packets_desc", "\u53D7\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[42] = new Object[] {
      "fabric_total_xmit_errors", "\u9001\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[43] = new Object[] {
      "fab_perf_xmit_errors_desc", "\u9001\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[44] = new Object[] {
      "fabric_total_recv_errors", "\u53D7\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[45] = new Object[] {
      "fab_perf_recv_errors_desc", "\u53D7\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[46] = new Object[] {
      "fabric_total_errors", "\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[47] = new Object[] {
      "fab_perf_errors_desc", "\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[48] = new Object[] {
      "fabric_total_xmit_retries", "\u9001\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    aobj[49] = new Object[] {
      "fab_perf_xmit_retries_desc", "\u9001\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    aobj[50] = new Object[] {
      "fabric_total_recv_retries", "\u53D7\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    // This description key is spelled with rcv while the neighbouring keys use recv; a lookup only
    // matches the key exactly as written here, case and spelling included.
    aobj[51] = new Object[] {
      "fab_perf_rcv_retries_desc", "\u53D7\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    aobj[52] = new Object[] {
      "fabric_total_retries", "\u518D\u8A66\u884C\u56DE\u6570\u5408\u8A08"
    };
    aobj[53] = new Object[] {
      "fab_perf_retries_desc", "\u518D\u8A66\u884C\u56DE\u6570\u5408\u8A08"
    };
    // The fabric membership rows start here; rows 61 and 63 supply the entity_type and entity_name
    // labels, and since keys are unique across the whole table, any lookup of those two keys gets
    // these rows no matter which group asks.
    aobj[54] = new Object[] {
      "fabric_phys_addr_membership", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u7269\u7406\u30A2\u30C9\u30EC\u30B9\u30FB\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7"
    };
    aobj[55] = new Object[] {
      "fab_pad_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u7269\u7406\u30A2\u30C9\u30EC\u30B9\u30FB\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7"
    };
    aobj[56] = new Object[] {
      "fab_pad_id_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306EID"
    };
    aobj[57] = new Object[] {
      "fabric_phys_addr", "\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
    };
    aobj[58] = new Object[] {
      "fab_pad_phys_addr_desc", "\u3053\u306E\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u30E1\u30F3\u30D0\u30FC\u3067\u3042\u308B\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
    };
    aobj[59] = new Object[] {
      "fabric_ip_addr", "IP\u30A2\u30C9\u30EC\u30B9"
    };
    aobj[60] = new Object[] {
      "fab_pad_ipaddr_desc", "\u7269\u7406\u30A2\u30C9\u30EC\u30B9\u304C\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306E\u30E1\u30F3\u30D0\u30FC\u3067\u3042\u308BIP\u30A2\u30C9\u30EC\u30B9"
    };
    aobj[61] = new Object[] {
      "entity_type", "\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u30FB\u30BF\u30A4\u30D7"
    };
    aobj[62] = new Object[] {
      "fab_pad_elem_type_desc", "\u30A2\u30C9\u30EC\u30B9\u3067\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u8981\u7D20\u30BF\u30A4\u30D7\u3002"
    };
    aobj[63] = new Object[] {
      "entity_name", "\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u540D"
    };
    aobj[64] = new Object[] {
      "fab_pad_elemname_desc", "\u30A2\u30C9\u30EC\u30B9\u3067\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u8981\u7D20\u540D"
    };
    // Four tag groups follow, for used, free, allocated and reserved tags; each has a group label,
    // a description, an id description and then its own tag or range rows.
    aobj[65] = new Object[] {
      "used_fabric_tag_alloc_group", "\u4F7F\u7528\u6E08\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[66] = new Object[] {
      "fab_tag_alloc_desc", "\u4F7F\u7528\u4E2D\u3067\u3042\u308B\u3053\u3068\u304C\u691C\u51FA\u3055\u308C\u305FVID/PKEY\u306E\u7BC4\u56F2\u3002"
    };
    aobj[67] = new Object[] {
      "fab_tag_used_id_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AFID"
    };
    aobj[68] = new Object[] {
      "used_fabric_tag", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[69] = new Object[] {
      "fab_tag_used_tag_desc", "\u4F7F\u7528\u6E08\u30BB\u30C3\u30C8\u5185\u306E\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[70] = new Object[] {
      "fabric_free_fabric_tags_group", "\u7A7A\u304D\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0\u7BC4\u56F2"
    };
    aobj[71] = new Object[] {
      "fab_tag_free_desc", "\u5272\u5F53\u3066\u53EF\u80FD\u306AVID/PKEY\u306E\u7BC4\u56F2\u3002"
    };
    aobj[72] = new Object[] {
      "fab_tag_free_id_desc", "\u7A7A\u304D\u30BB\u30C3\u30C8\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30D5\u30A1\u30D6\u30EA\u30C3\u30AFID\u3002"
    };
    aobj[73] = new Object[] {
      "free_fabric_range_start_tag", "\u7BC4\u56F2\u5185\u306E\u958B\u59CB\u7A7A\u304D\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[74] = new Object[] {
      "fab_tag_free_start_desc", "\u7A7A\u304D\u7BC4\u56F2\u30BB\u30C3\u30C8\u5185\u306E\u958B\u59CB\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    // This count row sits among the free-range rows but is keyed used_fabric_range_count; callers
    // must use that exact key to reach it.
    aobj[75] = new Object[] {
      "used_fabric_range_count", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0\u3067\u958B\u59CB\u3059\u308B\u9023\u7D9A\u3057\u305F\u7A7A\u304D\u30BF\u30B0\u306E\u6570"
    };
    aobj[76] = new Object[] {
      "fab_tag_free_count_desc", "\u6307\u5B9A\u3055\u308C\u305F\u30BF\u30B0\u3067\u958B\u59CB\u3059\u308B\u9023\u7D9A\u3057\u305F\u7A7A\u304D\u30BF\u30B0\u306E\u6570"
    };
    aobj[77] = new Object[] {
      "fabric_allocated_fabric_tags_group", "\u5272\u5F53\u3066\u6E08\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[78] = new Object[] {
      "fab_tag_alloc_id_desc", "\u5272\u5F53\u3066\u6E08\u30BB\u30C3\u30C8\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30D5\u30A1\u30D6\u30EA\u30C3\u30AFID\u3002"
    };
    aobj[79] = new Object[] {
      "allocated_fabric_tag", "\u5272\u5F53\u3066\u6E08\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[80] = new Object[] {
      "fab_tag_alloc_tag_desc", "\u5272\u5F53\u3066\u6E08\u7BC4\u56F2\u30BB\u30C3\u30C8\u5185\u306E\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[81] = new Object[] {
      "fabric_alloc_token", "\u5272\u5F53\u3066\u6E08\u30C8\u30FC\u30AF\u30F3"
    };
    aobj[82] = new Object[] {
      "fab_tag_alloc_token_desc", "allocatedToken\u306F\u3001\u5272\u5F53\u3066\u6E08\u30BF\u30B0\u306E\u30EA\u30AF\u30A8\u30B9\u30C8\u306E\u30C8\u30E9\u30C3\u30AD\u30F3\u30B0\u306B\u4F7F\u7528\u3055\u308C\u307E\u3059"
    };
    // The reserved group mirrors the free group, with a start-tag row and a count row that
    // together describe a range beginning at the start tag.
    aobj[83] = new Object[] {
      "fabric_reserved_fabric_tags_group", "\u4E88\u7D04\u6E08\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0\u7BC4\u56F2"
    };
    aobj[84] = new Object[] {
      "fab_tag_rsvd_desc", "\u5272\u5F53\u3066\u7981\u6B62\u3068\u307F\u306A\u3055\u308C\u308B\u5FC5\u8981\u304C\u3042\u308BVIDS/PKEYS\u3002"
    };
    aobj[85] = new Object[] {
      "fab_tag_rsvd_id_desc", "\u4E88\u7D04\u6E08\u30BB\u30C3\u30C8\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30D5\u30A1\u30D6\u30EA\u30C3\u30AFID\u3002"
    };
    aobj[86] = new Object[] {
      "reserved_fabric_range_start_tag", "\u4E88\u7D04\u6E08\u7BC4\u56F2\u5185\u306E\u958B\u59CB\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[87] = new Object[] {
      "fab_tag_rsvd_start_desc", "\u4E88\u7D04\u6E08\u7BC4\u56F2\u30BB\u30C3\u30C8\u5185\u306E\u958B\u59CB\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0"
    };
    aobj[88] = new Object[] {
      "reserved_fabric_range_count", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u30FB\u30BF\u30B0\u3067\u958B\u59CB\u3059\u308B\u9023\u7D9A\u3057\u305F\u4E88\u7D04\u6E08\u30A2\u30C9\u30EC\u30B9\u306E\u6570"
    };
    aobj[89] = new Object[] {
      "fab_tag_rsvd_count_desc", "\u958B\u59CB\u30BF\u30B0\u3067\u59CB\u307E\u308B\u9023\u7D9A\u3057\u305F\u4E88\u7D04\u6E08\u30A2\u30C9\u30EC\u30B9\u306E\u6570\u3002"
    };
    // The datalink configuration block starts here and repeats the fabric layout with datalink_*
    // labels and dl_* descriptions.
    aobj[90] = new Object[] {
      "datalink_config", "VLAN/IB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u69CB\u6210"
    };
    aobj[91] = new Object[] {
      "dl_desc", "DataLink\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3002OSI\u30E2\u30C7\u30EB\u306E\u7B2C2\u5C64"
    };
    aobj[92] = new Object[] {
      "datalink_identifier", "VLAN/IB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"
    };
    aobj[93] = new Object[] {
      "dl_id_desc", "vLAN\u307E\u305F\u306FIB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u306EID\u3002\u542B\u307E\u308C\u3066\u3044\u308B\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u5185\u3067\u4E00\u610F\u3002"
    };
    aobj[94] = new Object[] {
      "datalink_type", "\u30BF\u30A4\u30D7"
    };
    aobj[95] = new Object[] {
      "dl_type_desc", "DataLink\u306E\u30BF\u30A4\u30D7\u3002VLAN\u3001IB_PARTITION\u306A\u3069\u3067\u3059"
    };
    aobj[96] = new Object[] {
      "datalink_fabric_tag", "\u30D7\u30E9\u30A4\u30DE\u30EAVID/PKey"
    };
    aobj[97] = new Object[] {
      "dl_fabtag_desc", "DataLink\u306E\u30BF\u30B0(vlanId\u307E\u305F\u306FIB PKey)"
    };
    aobj[98] = new Object[] {
      "datalink_secondary_tag", "\u30BB\u30AB\u30F3\u30C0\u30EAVID/PKey"
    };
    aobj[99] = new Object[] {
      "dl_sec_fabtag_desc", "\u30C8\u30F3\u30CD\u30EA\u30F3\u30B0/\u30AB\u30D7\u30BB\u30EB\u5316\u3067\u793A\u3059\u30BB\u30AB\u30F3\u30C0\u30EAFabricTag\u3002"
    };
    aobj[100] = new Object[] {
      "datalink_mtu", "MTU"
    };
    aobj[101] = new Object[] {
      "dl_mtu_desc", "DataLink\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u5BA3\u8A00\u6E08MTU\u3002"
    };
    aobj[102] = new Object[] {
      "datalink_status", "\u30B9\u30C6\u30FC\u30BF\u30B9"
    };
    aobj[103] = new Object[] {
      "dl_status_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u96C6\u8A08\u6E08\u30B9\u30C6\u30FC\u30BF\u30B9\u3002"
    };
    aobj[104] = new Object[] {
      "datalink_friendly_name", "\u308F\u304B\u308A\u3084\u3059\u3044\u540D\u524D"
    };
    aobj[105] = new Object[] {
      "dl_friendly_name_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u308B\u308F\u304B\u308A\u3084\u3059\u3044\u540D\u524D"
    };
    aobj[106] = new Object[] {
      "datalink_description", "\u8AAC\u660E"
    };
    aobj[107] = new Object[] {
      "dl_desc_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u308B\u8AAC\u660E"
    };
    // The datalink performance block mirrors the fabric one: the same counters under datalink_*
    // and dl_perf_* keys, with each label and description pair again holding identical text.
    aobj[108] = new Object[] {
      "datalink_performance", "VLAN/IB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF"
    };
    aobj[109] = new Object[] {
      "dl_perf_desc", "\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u5185\u306E\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
    };
    aobj[110] = new Object[] {
      "dl_perf_id_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306EID\u3002\u542B\u307E\u308C\u3066\u3044\u308B\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u5185\u3067\u4E00\u610F"
    };
    aobj[111] = new Object[] {
      "datalink_total_xmit_octets", "\u9001\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[112] = new Object[] {
      "dl_perf_tot_xmit_oct_desc", "\u9001\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[113] = new Object[] {
      "datalink_xmit_thruput", "\u9001\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    aobj[114] = new Object[] {
      "dl_perf_xmit_thput_desc", "\u9001\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    aobj[115] = new Object[] {
      "datalink_total_recv_octets", "\u53D7\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[116] = new Object[] {
      "dl_perf_tot_recv_octets_desc", "\u53D7\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[117] = new Object[] {
      "datalink_recv_thruput", "\u53D7\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    aobj[118] = new Object[] {
      "dl_perf_recv_thput_desc", "\u53D7\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    };
    aobj[119] = new Object[] {
      "datalink_total_xmit_packets", "\u9001\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[120] = new Object[] {
      "dl_perf_tot_xmit_pkts_desc", "\u9001\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[121] = new Object[] {
      "datalink_total_recv_packets", "\u53D7\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[122] = new Object[] {
      "dl_perf_tot_recv_pkts_desc", "\u53D7\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    };
    aobj[123] = new Object[] {
      "datalink_total_xmit_errors", "\u9001\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[124] = new Object[] {
      "dl_perf_tot_xmit_err_desc", "\u9001\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[125] = new Object[] {
      "datalink_total_recv_errors", "\u53D7\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[126] = new Object[] {
      "dl_perf_tot_recv_err_desc", "\u53D7\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[127] = new Object[] {
      "datalink_total_errors", "\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[128] = new Object[] {
      "dl_perf_tot_err_desc", "\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    };
    aobj[129] = new Object[] {
      "datalink_total_xmit_retries", "\u9001\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    aobj[130] = new Object[] {
      "dl_perf_tot_xmit_desc", "\u9001\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    aobj[131] = new Object[] {
      "datalink_total_recv_retries", "\u53D7\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    aobj[132] = new Object[] {
      "dl_perf_tot_recv_retries_desc", "\u53D7\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    };
    aobj[133] = new Object[] {
      "datalink_total_retries", "\u518D\u8A66\u884C\u56DE\u6570\u5408\u8A08"
    };
    aobj[134] = new Object[] {
      "dl_perf_tot_retries_desc", "\u518D\u8A66\u884C\u56DE\u6570\u5408\u8A08"
    };
    // The datalink membership group has description rows only for element type and name and no
    // entity labels of its own, so those labels resolve through the shared entity_type and
    // entity_name rows.
    aobj[135] = new Object[] {
      "datalink_phys_addr_membership", "\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7\u304C\u5272\u308A\u5F53\u3066\u3089\u308C\u305F\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
    };
    aobj[136] = new Object[] {
      "dl_pad_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u30FB\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7"
    };
    aobj[137] = new Object[] {
      "dl_pad_id_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306EID\u3002\u542B\u307E\u308C\u3066\u3044\u308B\u30D5\u30A1\u30D6\u30EA\u30C3\u30AF\u5185\u3067\u4E00\u610F"
    };
    aobj[138] = new Object[] {
      "datalink_phys_addr", "\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
    };
    aobj[139] = new Object[] {
      "dl_pad_physadd_desc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306E\u7269\u7406\u30A2\u30C9\u30EC\u30B9\u30FB\u30E1\u30F3\u30D0\u30FC"
    };
    aobj[140] = new Object[] {
      "dl_pad_entype_desc", "\u30A2\u30C9\u30EC\u30B9\u3067\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u8981\u7D20\u30BF\u30A4\u30D7"
    };
    aobj[141] = new Object[] {
      "dl_pad_enname_desc", "\u30A2\u30C9\u30EC\u30B9\u3067\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u8981\u7D20\u540D"
    };
    // The last four rows cover responses; the two target-status messages below each take a single
    // {0} argument.
    aobj[142] = new Object[] {
      "response", "\u30EC\u30B9\u30DD\u30F3\u30B9"
    };
    aobj[143] = new Object[] {
      "response_status", "\u30B9\u30C6\u30FC\u30BF\u30B9"
    };
    // A MessageFormat pattern with one placeholder, paired with the clear message in the next row.
    aobj[144] = new Object[] {
      "response_target_status_down", "{0}\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059"
    };
    aobj[145] = new Object[] {
      "response_target_status_clear", "{0}\u306F\u7A3C\u50CD\u3057\u3066\u3044\u307E\u3059"
    };
    // Assigned last, after every row is filled; since this is a static final field set during
    // class initialization, the JVM makes the finished table visible to any thread that later uses
    // the class.
    contents = aobj;
  }
}
