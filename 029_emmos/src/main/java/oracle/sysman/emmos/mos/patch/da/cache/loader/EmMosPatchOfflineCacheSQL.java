/*
 * Holds four SQL/XML queries, each returning a single row whose only column is a results document:
 * a generated_date element followed by one element for each row of an ARU repository view. The
 * language, platform and product-release texts match the queries written inline in the loaders, so
 * editing a constant here does not change what those loaders run.
 */
package oracle.sysman.emmos.mos.patch.da.cache.loader;

/**
 * static SQL statements for creating the Offline Cache Mos Metadata
 */
public class EmMosPatchOfflineCacheSQL
{

	/**
	 * Each product element has id, bugdb_id and type attributes, with the product name as text.
	 * in_epoch_ms is the number of days since 1970-01-01 00:00 times 86,400,000, so 1.5 days gives
	 * 129,600,000, read from the database clock with no time-zone shift.
	 */
	public static final String GET_ARU_PRODUCT_SQL = "select   xmlelement(\"results\",     xmlelement(\"generated_date\",       xmlattributes(         ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\"      ),       to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS')     ),     xmlagg(       xmlelement(\"product\", xmlattributes( ap.product_id as \"id\", ap.bugdb_id as \"bugdb_id\", ap.product_type as \"type\"), ap.product_name)     )   ) from mgmt$aru_products ap";
	
	/**
	 * Leaves out platform ids 2000, 1234, 2234 and 3234, the same values the platforms loader
	 * checks again in Java.
	 */
	public static final String GET_ARU_PLATFORM_SQL = "select   xmlelement(\"results\",     xmlelement(\"generated_date\",       xmlattributes(         ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\"      ),       to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS')     ),     xmlagg(        xmlelement(\"platform\", xmlattributes(ap.platform_id \"id\", ap.bugdb_id as \"bugdb_id\"), ap.platform_name)     )   ) from mgmt$aru_platforms ap where ap.platform_id not in (2000, 1234, 2234, 3234)";
	
	public static final String GET_ARU_LANGUAGE_SQL = "select   xmlelement(\"results\",     xmlelement(\"generated_date\",       xmlattributes(         ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\"      ),       to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS')     ),     xmlagg(       xmlelement(\"language\", xmlattributes(al.language_id \"id\", al.iso_code \"iso_code\"), al.nls_language)     )   ) from mgmt$aru_languages al where al.language_id != 0";
	
	/**
	 * Joins the product-release map to products and releases. Each product_release element holds a
	 * product element and a release element, aggregated in ascending release_id order.
	 */
	public static final String GET_ARU_PRODUCT_RELEASE_SQL = "select   xmlelement(\"results\",     xmlelement(\"generated_date\",       xmlattributes(         ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\"      ),       to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS')     ),     xmlagg(       xmlelement(\"product_release\",         xmlelement(\"product\", xmlattributes(arp.product_id as \"id\", arp.bugdb_id as \"bugdb_id\"), arp.product_name),         xmlelement(\"release\", xmlattributes(arr.release_id as \"id\", arr.release_name as \"name\"), arr.rel_long_name )      )       order by arr.release_id asc     )   )  from mgmt$aru_product_release_map aprm,      mgmt$aru_products arp,      mgmt$aru_releases arr  where aprm.product_id = arp.product_id  and   aprm.release_id = arr.release_id  order by arp.product_id asc ,arp.product_name asc";
}
