package oracle.sysman.xa.analytics.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CommonUtilTest
{
  private static List<String[]> list(java.util.Collection<String[]> c)
  {
    return new ArrayList<String[]>(c);
  }

  /** a collection range is cut into weekly blocks, the last one ending at the range end */
  @Test
  public void splitsRangeIntoWeeklyBlocks()
  {
    List<String[]> b = list(CommonUtil.splitCollectionRangeToWeeklyBlocks("2024-01-01T00:00:00+05:30",
                                                                         "2024-01-11T00:00:00+05:30"));
    assertEquals(2, b.size());
    assertArrayEquals(new String[] { "2024-01-01T00:00:00+05:30", "2024-01-08T00:00:00+05:30" }, b.get(0));
    assertArrayEquals(new String[] { "2024-01-08T00:00:00+05:30", "2024-01-11T00:00:00+05:30" }, b.get(1));
  }

  @Test
  public void weeklySplitGivesNothingForReversedEqualOrBadRange()
  {
    assertTrue(CommonUtil.splitCollectionRangeToWeeklyBlocks("2024-01-11T00:00:00+00:00", "2024-01-01T00:00:00+00:00").isEmpty());
    assertTrue(CommonUtil.splitCollectionRangeToWeeklyBlocks("2024-01-01T00:00:00+00:00", "2024-01-01T00:00:00+00:00").isEmpty());
    assertTrue(CommonUtil.splitCollectionRangeToWeeklyBlocks("2024-01-01", "2024-01-11T00:00:00+00:00").isEmpty());
  }

  @Test
  public void splitsRangeIntoHourBlocksAndDropsSubSecondRest()
  {
    List<String[]> b = list(CommonUtil.splitCollectionRangeToHourBlocks(5, "2024-03-01T00:00:00Z", "2024-03-01T12:00:00.500Z"));
    assertEquals(3, b.size());
    assertArrayEquals(new String[] { "2024-03-01T00:00:00+00:00", "2024-03-01T05:00:00+00:00" }, b.get(0));
    assertArrayEquals(new String[] { "2024-03-01T10:00:00+00:00", "2024-03-01T12:00:00+00:00" }, b.get(2));
  }

  @Test(expected = DateTimeParseException.class)
  public void hourSplitRejectsBadInput()
  {
    CommonUtil.splitCollectionRangeToHourBlocks(5, "yesterday", "2024-03-01T12:00:00Z");
  }

  @Test
  public void comparesDatesByInstantAndSkipsBlankSides() throws Exception
  {
    // 10:00+02:00 is 08:00Z, so the Z time is the later instant
    assertEquals("2024-01-01T09:00:00Z", CommonUtil.getBiggerDateStr("2024-01-01T10:00:00+02:00", "2024-01-01T09:00:00Z"));
    assertEquals("2024-01-01T10:00:00+02:00", CommonUtil.getSmallerDateStr("2024-01-01T10:00:00+02:00", "2024-01-01T09:00:00Z"));
    assertEquals("2024-01-01T09:00:00Z", CommonUtil.getBiggerDateStr(" ", "2024-01-01T09:00:00Z"));
    assertEquals("", CommonUtil.getSmallerDateStr(null, ""));
    assertEquals(1.5, CommonUtil.getDifferenceInDays("2024-01-01T00:00:00+00:00", "2024-01-02T12:00:00+00:00"), 1e-9);
  }

  @Test
  public void previousDateMovesBackByType()
  {
    String t = "2024-03-31T10:00:00+00:00";
    assertEquals("2024-02-29T10:00:00+00:00", CommonUtil.getFormattedPreviousDate(t, "month", 1));
    assertEquals("2024-03-31T09:59:59+00:00", CommonUtil.getFormattedPreviousDate(t, CommonUtil.SECOND, 7));
    assertEquals("2024-03-31T09:15:00+00:00", CommonUtil.getPreviousNMinutesForTime(t, 45));
  }
}
