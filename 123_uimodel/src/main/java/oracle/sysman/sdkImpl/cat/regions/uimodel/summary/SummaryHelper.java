/*
 * Static helpers for summary screens: localized labels from resource bundles, UTC date ranges for
 * named periods, chart axis labels, readable condition text, and formatted charges and rates. Each
 * label lookup falls back to its key or a given default when no bundle entry exists, so callers
 * always get a string back. getChartData uses getPercentDiff, which uses getChargeDiff, so all
 * three treat missing and zero charges the same way. The only shared mutable state is the currency
 * held in s_currency. loadCurrencySymbol fills it once, and every later caller reads the cached
 * value.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.summary;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.jbo.Row;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.StackedCigar;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.SPECUtility;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;

public class SummaryHelper {
	private static final Logger s_log = Logger.getLogger(SummaryHelper.class);
	
	/**
	 * Two-character operators come before their one-character prefixes ("<=" before "<", ">="
	 * before ">"), so the split in formatCondition consumes the whole operator.
	 */
	private static final String CONDITION_REGEX = "<=|<|=|!=|>=|>|like";
	private static final String HAS_ALPHA_REGEX =".*[a-zA-Z]+.*";
	
	/**
	 * Only word-like or equality operators have message keys. Any other operator, such as "<",
	 * gets a null lookup and is shown as the symbol itself by getOperatorDesc.
	 */
	private static final Map<String, String> OPERATORS_NLS_MAP = new HashMap<String, String>() {{
		put("=", "EP_OPERATOR_EQUAL");
		put("!=", "EP_OPERATOR_NOTEQUAL");
		put("like", "EP_OPERATOR_LIKE");
	}};
	
	/**
	 * Static, so the value is shared by all callers of this class and stays set once
	 * loadCurrencySymbol has found a value.
	 */
	private static String s_currency = null;

	/**
	 * Builds a quoted, comma-separated list, e.g. [a, b] gives 'a','b'. The list must have at
	 * least one element, because list.get(0) on an empty list throws IndexOutOfBoundsException.
	 */
	public static String getInString(List list) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append(list.get(0));
		sb.append("'");
		for (int i = 1; i < list.size(); i++) {
			sb.append(",");
			sb.append("'");
			sb.append(list.get(i).toString());
			sb.append("'");
		}

		return sb.toString();
	}
	
	/**
	 * Returns a String.format pattern: two decimals for weekly and monthly values, whole numbers
	 * for anything else, including null.
	 */
	public static String getFormatPattern(String aggregation) {
		if ("weekly".equals(aggregation) || "monthly".equals(aggregation))
			return "%.2f";
		
		return "%.0f";
	}

	/**
	 * Tries the exact unit key, then key+"_s", then key+"_l", and uses the first one the bundle
	 * contains. If none match, or unitName is null, it returns defaultName, with null turned into
	 * "".
	 */
	public static String getItemCommonUnitDisplayName(String unitName, String defaultName){
		String s = defaultName;
		if(s==null)
			s="";
		if(unitName==null)
			return s;
		ResourceBundle myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.CatItemMsg", NLSUtil.getClientLocale());
		if(!myResources.containsKey(unitName)) {
			if(myResources.containsKey(unitName+"_s"))
				unitName=unitName+"_s";
			else if(myResources.containsKey(unitName+"_l"))
				unitName=unitName+"_l";
			else
				return s;
		}
		try {
			s = myResources.getString(unitName);
		} catch (Exception e) {
			s_log.finest("getItemUnitDisplayName error.");
		}
		return s;
	}

	/**
	 * A missing key makes getString throw, and the catch then keeps the NLS id itself as the
	 * label.
	 */
	public static String getUniveralItemDisplayName(String itemNlsId){
		if(itemNlsId==null) return "";
		String s = itemNlsId;
		ResourceBundle myResources = null;
		myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.CatCbaItemMsg", NLSUtil.getClientLocale());
		try {
			s = myResources.getString(itemNlsId);
		} catch (Exception e) {
			s_log.finest("getItemDisplayName error.");
		}
		return s;
	}
	
	public static String getItemDisplayName(String entityType, String nlsId, String unit, String itemType){
		// The NLS id is passed as its own default label, so an entity without a display label
		// shows the raw id.
		String retVal = CbaUiModelUtil.getEntityDisplayLabel(entityType, nlsId, nlsId); 
		if(unit!=null && unit.equals("spec")){
			if (itemType.equals("metric"))
				retVal= retVal+SPECUtility.getSpec_metric_usage();
			else if (itemType.equals("config"))
				retVal= retVal+SPECUtility.getSpec_metric();
		}
		return retVal;
	}
	
	/**
	 * The dimension picks the lookup: cost centers use the regions bundle, targets use entity type
	 * names, and metrics (the default when null) use entity labels. If the metric lookup throws,
	 * it retries with the universal item bundle.
	 */
	public static String getChartLegendDisplayName(String key, String breakdownDimension, String entityType, String defaultLabel){
		if(key==null)
			return "";
		
		if(breakdownDimension==null)
			breakdownDimension="metric";
		
		// Captured before the "Unassigned Users" rename, so an unknown dimension returns the key
		// exactly as it was passed in.
		String s = key;	

		if("Unassigned Users".equals(key))
			key="Unassigned_Users";
		
		if("costcenter".equals(breakdownDimension))
			s = getCatCbaRegionsUiModelMsg(key);
		else if("target".equals(breakdownDimension))
			s=CbaUiModelUtil.getEntityTypeDisplayName(key);
		else if ("metric".equals(breakdownDimension)){
			try {
				s=CbaUiModelUtil.getEntityDisplayLabel(entityType,  key, defaultLabel);
			} catch (Exception e) {
				s=getUniveralItemDisplayName(key);
			}
		}
		
		return s;
	}
	
	/**
	 * Get UI description for an operator
	 */
	public static String getOperatorDesc(String operator) {
		// For an operator not in the map, the lookup key is null and getCatCbaRegionsUiModelMsg
		// returns "". The method then returns the operator unchanged.
		String value = getCatCbaRegionsUiModelMsg(OPERATORS_NLS_MAP.get(operator));
		if (null == value || value.equals("")) {
			return operator;
		}
		return value;
	}
	
	public static String getCatCbaRegionsUiModelMsg(String key) {
		if (key == null)
			return "";
		
		String s = key;
		ResourceBundle myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg", NLSUtil.getClientLocale());
		try {
			// A missing key throws MissingResourceException, which is caught, so the key itself is
			// returned.
			s = myResources.getString(key);
		} catch (Exception e) {
			s_log.finest("getCatCbuUiModelMsg error.");
		}
		return s;
	}
	
	public static String getFormattedCatCbaRegionsUiModelMsg(String key, Object... replacements) {
		if (key == null)
			return "";
		
		String s = key;
		ResourceBundle myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg", NLSUtil.getClientLocale());
		try {
			// MessageFormat fills {0}, {1}… from replacements. Any failure, such as a missing key
			// or a bad pattern, leaves the raw key as the result.
			s = MessageFormat.format(myResources.getString(key), replacements);
		} catch (Exception e) {
			s_log.finest("getFormattedCatCbaRegionsUiModelMsg error: " + e.getMessage());
		}
		return s;
	}

	/**
	 * Gets current utc java sql date
	 */
	public static Date getCurrentUTCSqlDate(DBTransaction tx) {
		// Reads the database's UTC sysdate through the transaction, so ranges depend on the
		// database clock, not the application server clock.
		return new Date(DBUtil.getSysdateUtc(tx).getTime());
	}
	
	public static Date[] getStartEndDate(DBTransaction tx, String periodType) {
		return getStartEndDate(periodType, getCurrentUTCSqlDate(tx));
	}

	/**
	 * Returns {start, end}. end is normally tomorrow, acting as an exclusive upper bound. An
	 * unrecognized periodType leaves start null. The week number uses the JVM default locale's
	 * week rules.
	 */
	public static Date[] getStartEndDate(String periodType, Date today) {

		GregorianCalendar calendar = null;
		calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
		calendar.setTime(today);
		int thisYear = calendar.get(Calendar.YEAR);
		int thisMonth = calendar.get(Calendar.MONTH);
		// Year, month and week are captured before the calendar is moved, so the branches below
		// work from today, not tomorrow.
		int thisWeek = calendar.get(Calendar.WEEK_OF_YEAR);

		SimpleDateFormat format = null;
		format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

		Date[] startEndDates = new Date[2];

		// the end date is one day after today
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		startEndDates[1] = new Date(calendar.getTimeInMillis());

		// The rolling windows count back from tomorrow. For example, last_7_day on 20 Jun gives
		// end 21 Jun and start 14 Jun.
		if ("last_30_day".equals(periodType)) {
			calendar.add(Calendar.DAY_OF_YEAR, -30);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("last_365_day".equals(periodType)) {
			calendar.add(Calendar.DAY_OF_YEAR, -365);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("last_3_month".equals(periodType)) {
			calendar.add(Calendar.DAY_OF_YEAR, -90);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("last_7_day".equals(periodType)) {
			calendar.add(Calendar.DAY_OF_YEAR, -7);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("current_month".equals(periodType)) {
			// set(year, month, day) leaves the hour and minute fields alone, so this start keeps
			// the time of day of today.
			calendar.set(thisYear, thisMonth, 1);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("current_year".equals(periodType)) {
			calendar.set(thisYear, 0, 1);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("current_quarter".equals(periodType)) {
			// Quarter starts are month indexes 0, 3, 6 and 9. For example, 15 Aug (index 7) gives
			// 1 Jul.
			if (thisMonth < 3)
				calendar.set(thisYear, 0, 1);
			else if (thisMonth < 6)
				calendar.set(thisYear, 3, 1);
			else if (thisMonth < 9)
				calendar.set(thisYear, 6, 1);
			else
				calendar.set(thisYear, 9, 1);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("current_week".equals(periodType)) {
			// clear() drops the time of day and the day fields, so setting year and week lands on
			// the first day of that week at midnight UTC.
			calendar.clear();
			calendar.set(Calendar.YEAR, thisYear);
			calendar.set(Calendar.WEEK_OF_YEAR, thisWeek);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("last_month".equals(periodType)) {
			// For the "last" periods, the end is the start of the current period, and the start is
			// one period earlier.
			calendar.set(thisYear, thisMonth, 1);
			startEndDates[1] = new Date(calendar.getTimeInMillis());

			calendar.add(Calendar.MONTH, -1);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("last_year".equals(periodType)) {
			calendar.set(thisYear, 0, 1);
			startEndDates[1] = new Date(calendar.getTimeInMillis());

			calendar.add(Calendar.YEAR, -1);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("last_week".equals(periodType)) {
			calendar.clear();
			calendar.set(Calendar.YEAR, thisYear);
			calendar.set(Calendar.WEEK_OF_YEAR, thisWeek);
			startEndDates[1] = new Date(calendar.getTimeInMillis());

			// Moves back seven days from the start of this week, giving the start of the previous
			// week.
			calendar.add(Calendar.DAY_OF_WEEK, -7);
			startEndDates[0] = new Date(calendar.getTimeInMillis());
		} else if ("last_quarter".equals(periodType)) {
			// In January to March, the previous quarter starts on 1 Oct of the previous year. For
			// example, 15 Feb gives 1 Oct to 1 Jan.
			if (thisMonth < 3)
				calendar.set(thisYear - 1, 9, 1);
			else if (thisMonth < 6)
				calendar.set(thisYear, 0, 1);
			else if (thisMonth < 9)
				calendar.set(thisYear, 3, 1);
			else
				calendar.set(thisYear, 6, 1);
			startEndDates[0] = new Date(calendar.getTimeInMillis());

			if (thisMonth < 3)
				calendar.set(thisYear, 0, 1);
			else if (thisMonth < 6)
				calendar.set(thisYear, 3, 1);
			else if (thisMonth < 9)
				calendar.set(thisYear, 6, 1);
			else
				calendar.set(thisYear, 9, 1);
			startEndDates[1] = new Date(calendar.getTimeInMillis());
		}

		return startEndDates;

	}

	public static Logger getLog() {
		return s_log;
	}

	public static void setCurrency(String s_currency) {
		SummaryHelper.s_currency = s_currency;
	}

	public static String getCurrency() {
		return s_currency;
	}

	/**
	 * Returns the cached currency without touching the view object once one is known. If the query
	 * finds no row or fails, the result is null, and the next call queries again.
	 */
	public static String loadCurrencySymbol(ViewObjectImpl paramValueVOImpl) {
		if (getCurrency() != null)
			return getCurrency();

		// The bind parameter and view criteria must be set before executeQuery so that only the
		// currency_unit parameter row is fetched.
		paramValueVOImpl.setNamedWhereClauseParam("p_parameter", "currency_unit");
		paramValueVOImpl.setApplyViewCriteriaName("OneParamVOCriteria");

		Row row = null;
		try {
			paramValueVOImpl.executeQuery();
			// Each row overwrites the cache, so with several rows the last one wins.
			while (paramValueVOImpl != null && paramValueVOImpl.hasNext()) {
				row = paramValueVOImpl.next();
				setCurrency((String) row.getAttribute("ParameterValue"));
			}
		} catch (Exception e) {
			s_log.fine("loadCurrency failed", e);
		}

		// Closes the row set on success and after a caught failure alike.
		if (paramValueVOImpl != null) {
			paramValueVOImpl.closeRowSet();
		}

		return getCurrency();
	}
	
	public static Calendar getStartDateOfPeriod(String aggregation, String datePeriod) throws ParseException {
		return getStartDateOfPeriod(aggregation, datePeriod, true);
	}

	/**
	 * datePeriod starts with a four-digit year. With hasSplChar, one separator character follows
	 * the year, so the number is read from index 5 (e.g. "2013-07"); otherwise it is read from
	 * index 4 ("201307").
	 */
	public static Calendar getStartDateOfPeriod(String aggregation, String datePeriod, boolean hasSplChar) throws ParseException{
		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
		
		if ("daily".equals(aggregation)) {
			SimpleDateFormat dtFormater = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
			// SimpleDateFormat parses in its own default time zone. The UTC calendar only holds
			// the resulting instant.
			calendar.setTime(dtFormater.parse(datePeriod));
			return calendar;
		}
		
		int year = Integer.parseInt(datePeriod.substring(0, 4));
		
		int wmq = 0;
		
		// When no number follows the year, wmq stays 0.
		if(hasSplChar && datePeriod.length() > 5)
			wmq = Integer.parseInt(datePeriod.substring(5));
		else if(!hasSplChar && datePeriod.length() > 4)
			wmq = Integer.parseInt(datePeriod.substring(4));
		
		//reset
		calendar.clear();
		
		//set year and month -- default: first day
		calendar.set(year, 0, 1);
		
		if ("weekly".equals(aggregation)) {
			// roll() wraps inside the year instead of carrying into the next year. Week 2 gives 8
			// Jan.
			calendar.roll(Calendar.DAY_OF_YEAR, (wmq - 1) * 7);
		} else if ("monthly".equals(aggregation)) {
			// Months count from 1 in the key, so "2013-07" gives month index 6, i.e. 2 Jul 2013.
			// Monthly, quarterly and yearly use day 2, while weekly keeps day 1.
			calendar.set(year, wmq - 1, 2);
		} else if ("quarterly".equals(aggregation)) {
			// Quarter q starts at month index (q-1)*3. For example, quarter 3 gives 2 Jul.
			calendar.set(year, (wmq -1)*3, 2);
		} else if ("yearly".equals(aggregation)) {
			calendar.set(year, 0, 2);
		}
		
		return calendar;
		
	}
	
	/* Examples:
	 * <pre>
	{@code
		1- Daily:
			Same day different month: 21 Jul -> 13 Aug
			Same month: 21 Jul -> 22 Jul -> 23 Jul
		2- Weekly: always 21 Jul -> 21 Jul
		3- Monthly:
			Same Year different: May 12 -> Jan 13
			Same Year: Jan 13 -> Feb 13
		4- Quarterly: always current month: ie Feb 13
		5- Yearly: always current year: ie 2013
	 }
	 *</pre>
	 */
	public static String formatDateForChart(String aggregation, Calendar currCal, Calendar lastCal, String lastCalLabel) {
		// Returns "" when there is no current date.
		if (currCal == null)
			return "";
		
		// A point at the same instant as the previous one reuses the previous label instead of
		// formatting again.
		if (lastCal != null && (lastCal.getTimeInMillis() == currCal.getTimeInMillis()))
			return lastCalLabel;
		
		boolean fullOrPartial = false;
		
		// Daily labels show the month only for the first point or when the month changes. Monthly
		// labels show the year only for the first point or when the year changes.
		if ("daily".equals(aggregation)) {
			if (lastCal == null || (lastCal.get(Calendar.MONTH) != currCal.get(Calendar.MONTH)))
					fullOrPartial = true;
		}
		else if ("monthly".equals(aggregation)) {
			if (lastCal == null || (lastCal.get(Calendar.YEAR) != currCal.get(Calendar.YEAR)))
				fullOrPartial = true;
		}
		
		String format = null;
		
		if ("daily".equals(aggregation))
			format = fullOrPartial ? "dd MMM" : "dd";
		else if ("weekly".equals(aggregation))
			format = "dd MMM";
		else if ("monthly".equals(aggregation)) {
			format = fullOrPartial ? "MMM yy" : "MMM";
		}else if ("quarterly".equals(aggregation))
			format = "MMM yy";
		else if ("yearly".equals(aggregation))
			format = "yyyy";
		
		
		// Unknown aggregations fall back to day and month.
		if(format == null)
			format = "dd MMM";
		
		// The client locale sets the month names, e.g. "Jul" for English.
		SimpleDateFormat dtFormater = new SimpleDateFormat(format, NLSUtil.getClientLocale());
		return dtFormater.format(currCal.getTime());
		
	}
	
	/**
	 * Turns a stored condition into display text. For example, "<= 5" splits into ["", " 5"], so
	 * val is " 5", op is "<=", and the result is "<= 5". With trimEquals, "= 'abc'" becomes "abc".
	 */
	public static String formatCondition(String expr, boolean trimEquals){
		if (expr == null)
			return "";
		
		// A leading variable code is removed as three characters, as long as at least three
		// characters are present.
		if ((expr.startsWith(ExpVariable.ValueKey.getCode()) && expr.length() >= 3)
				|| (expr.startsWith(ExpVariable.Value.getCode()) && expr.length() >= 3))
			expr = expr.substring(3).trim();
		
		// With no operator, the split returns the whole expression, so op becomes "" and only the
		// value is shown.
		String[] arr = expr.split(CONDITION_REGEX);
		
		String val = arr[arr.length-1];
		// op is everything before the first occurrence of the value text.
		String op = expr.substring(0, expr.indexOf(val));
		if(op != null)
			op = op.trim();
		
		
		// '=' is not shown when trimEquals is set
		if(trimEquals && op.equals("="))
			op = "";
		
		// Only word operators such as "like" are translated; symbols are shown as they are.
		if(op != null && op.matches(HAS_ALPHA_REGEX))//has word characters
			op = getOperatorDesc(op);
		
		if(val != null){
			val = val.trim();
			// Surrounding single quotes are removed only when something lies between them, so "''"
			// stays as it is.
			if(val.startsWith("'") && val.endsWith("'") && val.length() > 2)
				val = val.substring(1, val.length()-1);
		}
		
		expr = (op + " " + val).trim();
		return expr;
	}
	
	
	/**
	 * Uses the client locale, with at most six decimals. rateFactor allows zero decimals;
	 * otherwise at least two are shown. For example, 1.5 gives "1.5" or "1.50" in an English
	 * locale.
	 */
	public static String formatRate(Double val, boolean rateFactor){
		if(val==null)
			return null;
		
		NumberFormat fmtr = NumberFormat.getInstance(getLocale());
		
		fmtr.setMinimumFractionDigits(rateFactor?0:2);
		fmtr.setMaximumFractionDigits(6);
		fmtr.setMinimumIntegerDigits(1);
		return fmtr.format(val);
	}
	
	
	public static String formatCharge(Float val){
		return formatCharge(val, true);
	}
	/**
	 * Always exactly two decimals, formatted in the JVM default locale, not the client locale.
	 */
	public static String formatCharge(Float val, boolean useGrouping){
		if(val==null)
			return null;
		
		NumberFormat fmtr = NumberFormat.getInstance();
		
		fmtr.setMinimumFractionDigits(2);
		fmtr.setMaximumFractionDigits(2);
		
		fmtr.setMinimumIntegerDigits(1);
		fmtr.setGroupingUsed(useGrouping);
		return fmtr.format(val); 
	}

	/**
	 * Parses with the same locale as formatRate, so formatted rates read back. Blank or
	 * unparseable input returns null instead of throwing.
	 */
	public static Double parseRate(String val){
		if(val==null || val.trim().equals(""))
			return null;
		
		try {			
			NumberFormat fmtr = NumberFormat.getInstance(getLocale());
			return fmtr.parse(val).doubleValue();
		} catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * Falls back to the JVM default locale when the ADF client locale cannot be read.
	 */
	private static Locale getLocale(){
		Locale loc = null;
		try{
			loc = AdfUtil.getClientLocale();
		}catch (Exception ex){
			loc = Locale.getDefault();
		}
		return loc;
	}
	
	/**
	 * Returns comp minus est. A missing value counts as 0, and both missing gives null. For
	 * example, est 10 with comp null gives -10.
	 */
	public static Float getChargeDiff(oracle.jbo.domain.Number estCharges, oracle.jbo.domain.Number compCharges){
		if(estCharges==null && compCharges==null)
			return null;
		
		if(estCharges!=null && compCharges==null)
			return -1*estCharges.floatValue();
		
		if(estCharges==null && compCharges!=null)
			return compCharges.floatValue();
		
		// Both values are rounded to 2 decimals before subtracting. This avoids float noise in
		// the difference.
		return new BigDecimal(compCharges.floatValue()).setScale(2, RoundingMode.HALF_EVEN).subtract(
							new BigDecimal(estCharges.floatValue()).setScale(2, RoundingMode.HALF_EVEN)).floatValue();	
	}

	/**
	 * Returns a fraction, not a percent. For example, est 8 and comp 10 give 2/10 = 0.2. A nonzero
	 * diff against a missing or zero comp gives -1, and no difference gives 0.
	 */
	public static Float getPercentDiff(oracle.jbo.domain.Number estCharges, oracle.jbo.domain.Number compCharges){
		Float diff = getChargeDiff(estCharges, compCharges);
		
		if(diff==null)
			return null;
		
		if(diff!=0 && (compCharges==null || compCharges.floatValue()==0))
			return -1F;
		
		if(compCharges!=null && compCharges.floatValue()!=0)
			return diff/compCharges.floatValue();
		else
			return 0F;
	}
	
	public static List<Map<String, String>> getChartData(oracle.jbo.domain.Number estCharges, oracle.jbo.domain.Number compCharges){
		Float diff = getChargeDiff(estCharges, compCharges); 
		Float percent = getPercentDiff(estCharges, compCharges); 
				
		
		if(diff==null)
			diff=0F;
		
		if(percent==null)
			percent=0F;
			
		
		// Bar length is |fraction| × 120 pixels, capped at the 120-pixel total. For example, 0.2
		// gives 24 pixels.
		int pixelWidth = (int)Math.abs(percent*120);
		
		if(pixelWidth > 120)
			pixelWidth= 120;
		
		StackedCigar cs= new StackedCigar();
		cs.setWidthInPixel(120);
		cs.setHeight(10);  // set height of the cigar
		cs.setUseBorder(true);
		// Red for a negative difference, green otherwise. The empty segment fills the rest, so
		// both parts always add up to 120 pixels.
		cs.addElement(new StackedCigar.CigarElement( diff<0? StackedCigar.IMAGE_RED : StackedCigar.IMAGE_GREEN, "Difference " + diff, pixelWidth));
		cs.addElement(new StackedCigar.CigarElement( StackedCigar.IMAGE_EMPTY_BORDER, "Difference " + diff, 120-pixelWidth));		
		
		return cs.getChartData();
	}
	
	public static String getItemTypeDisplayName(String itemTypeName, String defaultName){
		if(itemTypeName == null) return "";
		String s = null;
		try{
			ResourceBundle myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.CatItemMsg", NLSUtil.getClientLocale());
			// Bundle keys are the item type name with the prefix "em_ct_item_type_". A missing
			// key, or any other failure, returns defaultName.
			s = myResources.getString("em_ct_item_type_" + itemTypeName);
		}catch (Exception e){
			s = defaultName;
			s_log.finest("getItemTypeDisplayName error.", e);
		}
		return s;
	}
	
    /**
     * Scales, rounds half up to an integer, and scales back. For example, round(1.236, 2) gives
     * 124/100 = 1.24, within float precision.
     */
    public static float round(float val, int precision){
		float pow10= (float)Math.pow(10, precision);
		return Math.round(val*pow10) / pow10;
	}
	
	public static float trunc(float val, int precision){
		float pow10= (float)Math.pow(10, precision);
		// floor moves toward negative infinity, so trunc(-1.236, 2) gives -1.24, not -1.23.
		return (float)Math.floor(val*pow10) / pow10;
	}
	
	/**
	 * Expects yyyyMMdd. A null input returns null, and an unparseable one is logged and returns
	 * null.
	 */
	public static java.util.Date parseDate(String dateStr) {
		if (dateStr == null)
			return null;
		
		java.util.Date date = null;
		try {
			GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault()); 
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
			cal.setTime(df.parse(dateStr));
			date = cal.getTime();
		} catch (Exception ex) {
			s_log.warning("Error while parsing date " + dateStr, ex);
		}
		return date;
	}
}
