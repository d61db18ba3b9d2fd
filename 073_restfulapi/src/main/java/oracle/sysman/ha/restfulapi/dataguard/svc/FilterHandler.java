/*
 * Turns a REST request's query parameters into SQL text for filtering, sorting and paging, and
 * builds the next and previous page links. The constructor does all the parsing up front. It sends
 * each parameter, by its name, to a handler that fills shared state: per-column predicate lists,
 * sort entries, offset and limit. Only field names found in the two maps the caller passes produce
 * any SQL. Afterwards getFilters, getSortOrder and getOffsetAndLimit return fragments to append to
 * a query, and getLinks reuses the same limit.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

public class FilterHandler {

	  /**
	   * Request whose query parameters are parsed and whose URI is the base for the paging links.
	   */
	  UriInfo uriInfo;
	  
	  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.svc.DGConfigService");


	 
	  final String CT="Contains";
	  final String SW="StartsWith";
	  final String EW="EndsWith";
	  final String M="Matches";
	  final String GT="GreaterThan";
	  final String GTE="GreaterThanOrEqualTo";
	  final String LT="LessThan";
	  final String LTE="LessThanOrEqualTo";
	  final String PAGE="page";
	  final String LIMIT="limit";
	  final String SORT="sort";
	 
	  /**
	   * Together with the lower bound this gives the accepted limit range, 5 to 20 inclusive.
	   */
	  public static final int LIMIT_UPPER_BOUND = 20;
	  private static final int LIMIT_LOWER_BOUND = 5;


	  /**
	   * Both stay 0 unless a page or limit parameter is given, and getOffsetAndLimit omits the
	   * clause for a zero value.
	   */
	  int offset;
	  int limit;

	  /**
	   * Map request field names to column names; the constructor replaces a null map with an empty
	   * one.
	   */
	  Map<String,String> stringFieldsColumnMap;
	  Map<String,String> numberFieldsColumnMap;

	  /**
	   * Column name to its predicates: getFilters ORs the predicates of one column and ANDs the
	   * columns; HashMap order decides the column order.
	   */
	  HashMap<String, List<String>> m_filters = new HashMap<>();
	  /**
	   * Sort entries kept in the order the fields appear in the sort parameter.
	   */
	  List<String> m_sortOrders = new ArrayList<>();



	  /**
	   * Throws HaDGException when limit is outside 5..20, and a non-numeric number filter or a
	   * malformed page token fails here too.
	   */
	  public FilterHandler(UriInfo uriInfo, Map<String, String> stringFieldsColumnMap, Map<String, String> numberFieldsColumnMap  ) throws HaDGException{

		this.stringFieldsColumnMap = 	(	stringFieldsColumnMap == null)?	new HashMap<String, String>(): stringFieldsColumnMap;
		this.numberFieldsColumnMap = (	numberFieldsColumnMap == null)?	new HashMap<String, String>(): numberFieldsColumnMap;
		this.uriInfo = uriInfo;

		MultivaluedMap<String, String> filterMap = uriInfo.getQueryParameters();	
		for (String key : filterMap.keySet()) {

			// Keys are matched with contains, but the handlers use endsWith, so a name with an
			// operator in its middle passes here and is then dropped.
			if  ( key.contains(CT)||key.contains(SW) ||key.contains(EW) ||key.contains(M))	 
			{
				processStringFilter(key,filterMap.get(key));
				continue;
			}

			// GreaterThanOrEqualTo and LessThanOrEqualTo already contain GreaterThan and LessThan;
			// processNumberFilter tells them apart by exact suffix.
			if  ( key.contains(GT)||key.contains(GTE) ||key.contains(LT) ||key.contains(LTE))	 
			{
				processNumberFilter(key,filterMap.get(key));
				continue;
			}

			if (SORT.equals(key))
			{
				processSorting(key,filterMap.get(key));
				continue;
			}
			if (PAGE.equals( key) || LIMIT.equals( key))
			{
				processPagination(key,filterMap.get(key));
				continue;
			}

		}

	}



	private String getOperationPredicate(String operation, String value) {

		String pred="";
		// Doubling quotes keeps the value inside the SQL literal, e.g. O'NEIL becomes O''NEIL.
		value = value.replace("'", "''");
		switch ( operation )
		{
		case M:
			// A ? in the value becomes the LIKE single-character wildcard, so DB? yields LIKE
			// 'DB_'.
			value= value.replaceAll("\\?", "_");
			pred= "LIKE '"+value+"'";
			break;

		case CT:
			pred= "LIKE '%"+value+"%'";
			break;

		case SW:
			pred= "LIKE '"+value+"%'";
			break;

		case EW:
			pred="LIKE '%"+value+"'";
			break;

		case GT:
			pred="'> '"+value;
			break;

		case LT:
			pred="'< '"+value;
			break;

		case GTE:
			pred="'>= '"+value;
			break;

		case LTE:
			pred="'<= '"+value;
			break;

		}		
		return pred;

	}


	private void processStringFilter(String key, List<String> filterList) {
		String op = null;
		String keyName= null;
		// Splits the key into field and operator by suffix, e.g. nameStartsWith gives op
		// StartsWith and keyName name; with no known suffix both are null and the key is ignored.
		op= key.endsWith(M) ? key.substring(key.length()-M.length(),key.length()) :key.endsWith(SW) 
				? key.substring(key.length()-SW.length(),key.length()):key.endsWith(EW)
						? key.substring(key.length()-EW.length(),key.length()):key.endsWith(CT)
								? key.substring(key.length()-CT.length(),key.length()): null;

								keyName= key.endsWith(M) ? key.substring(0, key.length()-M.length() ) :key.endsWith(SW) 
										? key.substring(0, key.length()-SW.length() ):key.endsWith(EW)
												? key.substring(0, key.length()-EW.length() ):key.endsWith(CT)
														? key.substring(0, key.length()-CT.length() ): null;


														if(null!= op && null!= keyName && stringFieldsColumnMap!= null && stringFieldsColumnMap.keySet().contains(keyName) )	{

															String column = stringFieldsColumnMap.get(keyName) ;


															if (column == "" || column == null)
															{		return;		}

															// Values failing validateStringQueryParam are
															// skipped. The column entry is stored only once a
															// value passes.
															for(String oneFilter : filterList)
															{

																List<String> filtersOnColumn= m_filters.getOrDefault(column, new ArrayList<String>());

																if(HaDGUtil.validateStringQueryParam(oneFilter))
																{filtersOnColumn.add( getOperationPredicate(op,oneFilter.toUpperCase()));
																m_filters.put(column, filtersOnColumn);	}
															}
														}
	}

	private void processNumberFilter(String key, List<String> filterList) {

		// Exactly one suffix check matches a key, since GreaterThanOrEqualTo does not end with
		// GreaterThan.
		if (key.endsWith( GT))
		{
			String keyName= key.substring(0, key.length()-GT.length() );

			if( numberFieldsColumnMap!= null && numberFieldsColumnMap.keySet().contains(keyName) )	{
				String column = numberFieldsColumnMap.get(keyName) ;
				if (column == "" || column == null)
				{		
					return;	
				}
				for(String oneFilter : filterList)
				{
					// The parsed number is discarded: this only rejects non-numeric text, which
					// throws NumberFormatException out of the constructor, and the original text
					// is stored.
					Double.parseDouble(oneFilter);
					List<String> filtersOnColumn= m_filters.getOrDefault(column, new ArrayList<String>()); 
					filtersOnColumn.add( "> "+oneFilter);	
					m_filters.put(column, filtersOnColumn);
				}
			}
		}

		if (key.endsWith( LT))
		{
			String keyName= key.substring(0, key.length()-LT.length() );

			if( numberFieldsColumnMap!= null && numberFieldsColumnMap.keySet().contains(keyName) )	{
				String column = numberFieldsColumnMap.get(keyName) ;
				if (column == "" || column == null)
				{		
					return;	
				}

				for(String oneFilter : filterList)
				{
					Double.parseDouble(oneFilter);
					List<String> filtersOnColumn= m_filters.getOrDefault(column, new ArrayList<String>()); 
					filtersOnColumn.add( "< "+oneFilter);	
					m_filters.put(column, filtersOnColumn);
				}
			}
		}

		if (key.endsWith( GTE))
		{
			String keyName= key.substring(0, key.length()-GTE.length() );

			if( numberFieldsColumnMap!= null && numberFieldsColumnMap.keySet().contains(keyName) )	{
				String column = numberFieldsColumnMap.get(keyName) ;
				if (column == "" || column == null)
				{		
					return;	
				}
				for(String oneFilter : filterList)
				{
					Double.parseDouble(oneFilter);
					List<String> filtersOnColumn= m_filters.getOrDefault(column, new ArrayList<String>()); 

					filtersOnColumn.add( ">= "+oneFilter);	

					m_filters.put(column, filtersOnColumn);
				}
			}
		}


		if (key.endsWith( LTE))
		{
			String keyName= key.substring(0, key.length()-LTE.length() );

			if( numberFieldsColumnMap!= null && numberFieldsColumnMap.keySet().contains(keyName) )	{
				String column = numberFieldsColumnMap.get(keyName) ;
				if (column == "" || column == null)
				{		
					return;	
				}

				for(String oneFilter : filterList)
				{
					Double.parseDouble(oneFilter);
					List<String> filtersOnColumn= m_filters.getOrDefault(column, new ArrayList<String>());
					filtersOnColumn.add( "<= "+oneFilter);	
					m_filters.put(column, filtersOnColumn);
				}
			}
		}

	}




	private void processPagination(String key, List<String> filterList) throws HaDGException {
		if (PAGE.equals( key) )
		{
			// The page token is Base64 of offset:N; only the first value is read and the text
			// after the first colon is parsed, so offset:20 gives 20.
			String offsetStr= new String( Base64.getDecoder().decode (filterList.get(0))) ;

			offset=  Integer.parseInt( offsetStr.split(":", 2)[1] );

		}
		else if (LIMIT.equals( key)  )
		{
			limit= Integer.parseInt( filterList.get(0));

			// e.g. limit=3 throws the too-low error and limit=25 the too-high one.
			if (limit < LIMIT_LOWER_BOUND) {
				throw new HaDGException(HaDGException.HADG_ERROR_LIMIT_TOO_LOW, HaDGUtil.getMessageForKey("LIMIT_TOO_LOW"));
			}

			if (limit > LIMIT_UPPER_BOUND) {
				throw new HaDGException(HaDGException.HADG_ERROR_LIMIT_TOO_HIGH, HaDGUtil.getMessageForKey("LIMIT_TOO_HIGH"));
			}
		}

	}




	private void processSorting(String key, List<String> filterList) {

		String sortColumn = null;
		String sortType = "ASC";

		// Only the first sort value is used: a comma-separated list of field or field:direction,
		// e.g. name:desc,size.
		String sortParameter=  filterList.get(0);
		String[] sortFields= sortParameter.split(",");

		for(String sortField :sortFields)
		{
			sortColumn=null;
			sortType = "ASC";

			if (sortField.indexOf( ":" )> -1 )
			{
				sortColumn = sortField.split(":", 2)[0];
				sortType = sortField.split(":", 2)[1];
			}else {
				sortColumn = sortField;
			}

			// the sort direction goes into the SQL text, so only a plain direction is accepted
			if (!"ASC".equalsIgnoreCase(sortType) && !"DESC".equalsIgnoreCase(sortType))
				sortType = "ASC";

			// A field present in both maps adds two entries; an unknown field adds none.
			if(stringFieldsColumnMap!= null && stringFieldsColumnMap.get(sortColumn) != null )
				m_sortOrders.add(  stringFieldsColumnMap.get(sortColumn) + " "+ sortType +" ");

			if(numberFieldsColumnMap!= null && numberFieldsColumnMap.get(sortColumn) != null )
				m_sortOrders.add(  numberFieldsColumnMap.get(sortColumn) + " "+ sortType +" ");

		}



	}

	public int getOffset() {
		return offset;
	}

	public int getLimit() {
		return limit;
	}



	public String getSortOrder(){

		// Each entry is followed by a comma and two spaces, and the last three characters are cut,
		// e.g. one entry COL ASC gives ORDER BY COL ASC.
		StringBuilder orderPredicate= new StringBuilder("ORDER BY ");

		for (String sortOrder : m_sortOrders) {
			orderPredicate.append(sortOrder +",  ");	
		}

		if (m_sortOrders.size() >0)
			return orderPredicate.substring(0,orderPredicate.length() - 3);
		else 
			return "";

	}

	public String getFilters() {
		
		logger.info( "Entered FilterManager.getFilters",new Object[0]); 
		
		StringBuilder sqlFilter = new StringBuilder(" WHERE ");

		StringBuilder andClause = new StringBuilder("");
		String addAnd = "" ;

		// e.g. two predicates on column A and one on B give WHERE ( ( UPPER(A) p1 ) OR ( UPPER(A)
		// p2 ) ) AND ( ( UPPER(B) p3 ) ).
		for (String column: m_filters.keySet()) {

			StringBuilder orClause= new StringBuilder("( ");
			String addOr="";

			for(String filter : m_filters.get(column) ) {
				orClause.append(addOr)
				.append(" ( UPPER(" +column + ") "+filter+" ) ");	

				addOr= " OR ";
			}

			orClause.append(" ) ");

			andClause.append(addAnd).append(orClause);
			addAnd = " AND ";

		}

		sqlFilter.append(andClause);


		// Returns an empty string when there are no filters, so callers can append the result
		// unconditionally.
		if( m_filters.size() >0)
			return new String(sqlFilter);
		else
			return "";
	}

	/**
	 * e.g. offset 10 and limit 5 give OFFSET 10 ROWS FETCH NEXT 5 ROWS ONLY; with both zero the
	 * result is empty.
	 */
	public String getOffsetAndLimit() {

		StringBuilder offsetLimit= new StringBuilder ("");
		if(offset> 0 )
		{	offsetLimit.append(" OFFSET ").append(offset).append(" ROWS ");
		}
		if(limit >0 )
		{	offsetLimit.append(" FETCH NEXT ").append(limit).append(" ROWS ONLY ");	}

		return new String (offsetLimit);

	}

	/**
	 * self is always present; nextPage and previousPage are added only when their builders return
	 * a non-empty URL.
	 */
	public Map<String, Link> getLinks(int totalItems) {

		Map<String, Link> links= new HashMap<String, Link>();

		String selfUrl = uriInfo.getRequestUri().toString();

		links.put("self", new Link(selfUrl));
		String nextUrl = getNextUrl(selfUrl, limit, totalItems);
		String previousUrl = getPreviousUrl(selfUrl, limit );

		if(!"".equals(nextUrl))
			links.put("nextPage", new Link(nextUrl));
		if(!"".equals(previousUrl))
			links.put("previousPage", new Link(previousUrl));

		return links;

	}


	private String getNextUrl(String url, int limit, int total) {

		int pageAt = findPageParam(url);
		if(pageAt== -1)
		{
			// On the first page a next link exists only when a limit is set and below the total,
			// e.g. limit 5, total 12 gives offset:5.
			if(! (limit >0 && limit < total))
				return "" ;

			String newOffsetB64  = new String(Base64.getEncoder().encode(("offset:"+limit).getBytes()));
			return url+ "&page="+ newOffsetB64;
		}

		int offsetTill= url.indexOf("&", pageAt) ==-1?url.length():url.indexOf("&", pageAt) ;

		// pageAt points at page=, so adding 5 skips to the token, which runs to the next & or to
		// the end of the URL.
		String currentOffsetB64= url.substring(pageAt+5, offsetTill );
		String[] currentOffset= new String(  Base64.getDecoder().decode (currentOffsetB64.getBytes())).split(":", 2);
		int offset=  Integer.parseInt( currentOffset[1]);
		int newOffset = offset + limit;

		String newUrl="";
		// e.g. offset 10, limit 5, total 12: 15 is not below 12, so there is no next link.
		if(newOffset < total)
		{
			String newOffSetB64 = new String(Base64.getEncoder().encode(new String("offset:"+newOffset).getBytes()));
			// String.replace swaps every occurrence of the token text in the URL, not only the
			// page value.
			newUrl= url.replace(currentOffsetB64, newOffSetB64);
		}else {
			newUrl="";
		}

		return newUrl;

	}


	private static int findPageParam(String url) {
		// Returns the index just past the ? or &, which is where page= starts, or -1 when there is
		// no page parameter.
		int at = Math.max(url.lastIndexOf("?page="), url.lastIndexOf("&page="));
		return at == -1 ? -1 : at + 1;
	}


	private String getPreviousUrl(String url, int limit ) {

		int pageAt = findPageParam(url);
		if(pageAt== -1)
		{		return "";	}


		int offsetTill= url.indexOf("&", pageAt) ==-1?url.length():url.indexOf("&", pageAt) ;

		String currentOffsetB64= url.substring(pageAt+5, offsetTill );
		String[] currentOffset= new String(  Base64.getDecoder().decode (currentOffsetB64.getBytes())).split(":", 2);
		int offset=  Integer.parseInt( currentOffset[1]);
		int newOffset = offset - limit;

		String newUrl="";

		// e.g. offset 5, limit 5 gives offset 0 and a link; offset 0 gives -5 and no previous
		// link.
		if(newOffset >= 0)
		{
			String newOffSetB64 = new String(Base64.getEncoder().encode(new String("offset:"+newOffset).getBytes()));
			newUrl= url.replace(currentOffsetB64, newOffSetB64);
		}else {
			newUrl="";
		}

		return newUrl;

	}




}
