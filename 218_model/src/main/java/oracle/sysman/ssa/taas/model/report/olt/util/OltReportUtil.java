/*
 * Orders counter names and instance names for load-test reports, using the int convention of
 * Comparator. Instance names are split into segments by CounterSegment.decodeCounterStatement and
 * compared segment by segment. Each pair of segments is ordered by lifecycle prefix (initialize,
 * run, finish), else by a bracketed page number, else as plain strings. Every compare method hands
 * off to compareNull only when at least one argument is null, so null sorts first. The class keeps
 * no state.
 */
package oracle.sysman.ssa.taas.model.report.olt.util;

import java.util.List;
import java.util.Locale;

import oracle.oats.utilities.CounterSegment;

public class OltReportUtil
{
	public static final String INITIALIZE = "initialize";
	public static final String RUN = "run";
	public static final String FINISH = "finish";

	public static final char PAGE_MARKER_START = '[';
	public static final char PAGE_MARKER_END = ']';

	public static final int INITIALIZE_ORDER = 1;
	public static final int RUN_ORDER = 2;
	public static final int FINISH_ORDER = 3;
	public static final int OTHER_ORDER = 4;

	public static final int GREATER_THAN = 1;
	public static final int EQUAL = 0;
	public static final int LESS_THAN = -1;

	/**
	 * Callers pass at least one null. Both null gives EQUAL, and a null first argument gives
	 * LESS_THAN. Otherwise the second argument is the null one, so the result is GREATER_THAN.
	 */
	public static int compareNull(Object obj1, Object obj2)
	{
		if (obj1 == null)
		{
			if (obj2 == null)
			{
				return EQUAL;
			}
			else
			{
				return LESS_THAN;
			}
		}
		else
		{
			return GREATER_THAN;
		}
	}

	public static int compareObjectName(String objectName1, String objectName2)
	{
		if (objectName1 == null || objectName2 == null)
		{
			return compareNull(objectName1, objectName2);
		}

		// Plain UTF-16 code-unit order, so case matters: "Zeta" sorts before "alpha".
		return objectName1.compareTo(objectName2);
	}

	public static int compareInstanceName(String instanceName1, String instanceName2)
	{
		if (instanceName1 == null || instanceName2 == null)
		{
			return compareNull(instanceName1, instanceName2);
		}

		List<CounterSegment> counterSegments1 = CounterSegment.decodeCounterStatement(instanceName1);
		List<CounterSegment> counterSegments2 = CounterSegment.decodeCounterStatement(instanceName2);
		// If either name yields no segments, both names fall back to plain string order, so the
		// pair is still compared by a single rule.
		if (counterSegments1 == null || counterSegments1.size() <= 0 || counterSegments2 == null || counterSegments2.size() <= 0)
		{
			return instanceName1.compareTo(instanceName2);
		}

		return compareCounterSegments(counterSegments1, counterSegments2);
	}

	/**
	 * compares two CounterSegments
	 *
	 * @param segments1
	 * @param segments2
	 * @return int value according to Comparator
	 */
	private static int compareCounterSegments(List<CounterSegment> segments1, List<CounterSegment> segments2)
	{
		// Walks the shared length comparing segment text, and the first unequal pair decides. If
		// all shared segments match, the shorter list sorts first; for example, sizes 2 and 3 give
		// 2 - 3 = -1.
		int depth1 = segments1.size();
		int depth2 = segments2.size();

		int compareResult;
		for(int i = 0; i < depth1 && i < depth2; i++)
		{
			String segment1 = segments1.get(i).toString();
			String segment2 = segments2.get(i).toString();

			compareResult = compareSegment(segment1, segment2);
			if (compareResult != EQUAL)
			{
				return compareResult;
			}
		}
		return depth1 - depth2;
	}

	/**
	 * Compares two segment of a counter instance name.
	 *
	 * @param segment1
	 * @param segment2
	 * @return int value according to Comparator
	 */
	private static int compareSegment(String segment1, String segment2)
	{
		if (segment1 == null || segment2 == null)
		{
			return compareNull(segment1, segment2);
		}

		// The prefix rule is tried before the page-marker rule, so two prefix segments are ordered
		// by lifecycle even if both carry brackets. A mixed pair, with one prefix segment and one
		// other, falls through to plain compareTo.
		if (isPrefix(segment1) && isPrefix(segment2))
		{
			return comparePrefixSegment(segment1, segment2);
		}
		else if (containsPageMarker(segment1) && containsPageMarker(segment2))
		{
			return compareSegmentWithPageMarker(segment1, segment2);
		}
		else
		{
			return segment1.compareTo(segment2);
		}
	}

	private static int comparePrefixSegment(String segment1, String segment2)
	{
		int num1 = getPrefixOrder(segment1);
		int num2 = getPrefixOrder(segment2);

		// Orders here range only from 1 to 3, so the difference cannot overflow. "Run" against
		// "Initialize" gives 2 - 1 = 1, which puts initialize first. Equal orders, such as two run
		// segments, fall back to full string order.
		int compareResult = num1 - num2;
		if (compareResult != EQUAL)
		{
			return compareResult;
		}
		else
		{
			return segment1.compareTo(segment2);
		}
	}

	private static int compareSegmentWithPageMarker(String segment1, String segment2)
	{
		// containsPageMarker has already checked that the first ']' follows the first '[', so both
		// substring calls below have valid bounds.
		int pageMarkerStartIndex1 = segment1.indexOf(PAGE_MARKER_START);
		int pageMarkerStartIndex2 = segment2.indexOf(PAGE_MARKER_START);

		// compares the part before the page marker.
		String partBeforeMarkerStart1 = segment1.substring(0, pageMarkerStartIndex1);
		String partBeforeMarkerStart2 = segment2.substring(0, pageMarkerStartIndex2);
		int compareResult = partBeforeMarkerStart1.compareTo(partBeforeMarkerStart2);
		if (compareResult != EQUAL)
		{
			return compareResult;
		}

		// compares the page number.
		int pageMarkerEndIndex1 = segment1.indexOf(PAGE_MARKER_END);
		int pageMarkerEndIndex2 = segment2.indexOf(PAGE_MARKER_END);
		try
		{
		    // Numeric comparison puts "Page [2]" before "Page [10]": the text before '[' matches,
		    // and 2 - 10 = -8. Plain string order would put "[10]" first, since '1' < '2'. Text
		    // between the brackets that is not a bare integer, such as "[ 2]", throws and falls
		    // through to whole-string order.
		    int  pageNumber1 = Integer.parseInt(segment1.substring(pageMarkerStartIndex1 + 1, pageMarkerEndIndex1));
		    int pageNumber2 = Integer.parseInt(segment2.substring(pageMarkerStartIndex2 + 1, pageMarkerEndIndex2));
			if (pageNumber1 != pageNumber2)
			{
				return pageNumber1 - pageNumber2;
			}
		}
		catch(NumberFormatException numberFormatException)
		{
			// not a page number; fall through to a plain comparison
		}

		// falls back to comparing the whole segments.
		return segment1.compareTo(segment2);
	}

	private static boolean containsPageMarker(String segment)
	{
		if (segment == null)
		{
			return false;
		}
		int pageMarkerStartIndex = segment.indexOf(PAGE_MARKER_START);
		int pageMarkerEndIndex = segment.indexOf(PAGE_MARKER_END);
		// Requires both markers, with the first ']' after the first '['. A segment like "a]b["
		// does not count.
		return pageMarkerStartIndex >= 0 && pageMarkerEndIndex >= 0 && pageMarkerEndIndex > pageMarkerStartIndex;
	}

	/**
	 * Checks whether a counter segment is a prefix segment.
	 *
	 * @return true if it is a prefix segment.
	 */
	private static boolean isPrefix(String segment)
	{
		if (segment == null)
		{
			return false;
		}
		// Lower-casing with Locale.US makes the match case-insensitive and independent of the
		// default locale. Matching looks only at how the text starts, so anything beginning with
		// one of the three words counts.
		segment = segment.toLowerCase(Locale.US);
		if (segment.startsWith(INITIALIZE) || segment.startsWith(RUN) || segment.startsWith(FINISH))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Gets the order of a segment. (A prefix segment always comes before non-prefix segment.)
	 *
	 * @return int 1 for "initialize", 2 for "run", 3 for "finish", 4 for non-prefix.
	 */
	private static int getPrefixOrder(String prefix)
	{
		if (prefix == null)
		{
			return OTHER_ORDER;
		}
		prefix = prefix.toLowerCase(Locale.US);
		// Initialize is tested first, but none of the three words starts with another, so the
		// order of the tests does not change the result.
		if (prefix.startsWith(INITIALIZE))
		{
			return INITIALIZE_ORDER;
		}
		else if (prefix.startsWith(RUN))
		{
			return RUN_ORDER;
		}
		else if (prefix.startsWith(FINISH))
		{
			return FINISH_ORDER;
		}
		else
		{
			return OTHER_ORDER;
		}
	}
}
