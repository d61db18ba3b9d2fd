package oracle.sysman.xa.dbmdiscovery.model.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class PrereqTest
{
  private static String msg(String seq, String code, String problem, String solution, String level)
  {
    return "<Message><Seq>" + seq + "</Seq><Code>" + code + "</Code>" + (problem == null ? "" : "<Problem>" + problem + "</Problem>")
           + "<Solution>" + solution + "</Solution><Level>" + level + "</Level></Message>";
  }

  /** examan warnings from the discovery run are split into critical and non-critical prereq failures */
  @Test
  public void examanMessagesAreSortedByLevel()
  {
    String xml = "<warnings>" + msg("1", "E100", "Cell cel01 unreachable", "Check the network", "ERROR")
                 + msg("2", "W200", "NTP not configured", "Configure NTP", "WARN")
                 + msg("3", "I300", "Rack found", "None", "INFO")
                 + msg("4", "U400", "Unknown state", "Retry", "UNKNOWN")
                 + msg("5", "W500", null, "Ignored", "WARN") + "</warnings>";
    List<Prereq> all = Prereq.parseDiscoveryMessages(xml);
    assertEquals(4, all.size());
    Prereq first = all.get(0);
    assertEquals("EXAMAN", first.getName());
    assertTrue(first.isFailed());
    assertEquals("E100", first.getError().getCode());
    assertEquals("1", first.getError().getSeq());
    assertEquals("Cell cel01 unreachable", first.getError().getMsg());
    assertEquals("Check the network", first.getRecommendation().getMsg());

    List<Prereq> critical = Prereq.filterCriticalFailed(all);
    assertEquals(1, critical.size());
    assertEquals("E100", critical.get(0).getError().getCode());
    List<Prereq> nonCritical = Prereq.filterNonCriticalFailed(all);
    assertEquals(2, nonCritical.size());
    assertEquals("W200", nonCritical.get(0).getError().getCode());
    assertEquals("I300", nonCritical.get(1).getError().getCode());
  }

  @Test
  public void malformedXmlGivesNoPrereqs()
  {
    assertTrue(Prereq.parseDiscoveryMessages("<warnings><Message>").isEmpty());
  }

  /** an empty Solution or Level element keeps the other messages of the run */
  @Test
  public void emptyElementsStillGivePrereqs()
  {
    List<Prereq> all = Prereq.parseDiscoveryMessages("<w>" + msg("1", "E1", "Cell cel01 unreachable", "", "ERROR")
                                                     + msg("2", "W2", "NTP not configured", "Configure NTP", "") + "</w>");
    assertEquals(2, all.size());
    assertEquals("", all.get(0).getRecommendation().getMsg());
    assertEquals(1, Prereq.filterCriticalFailed(all).size());
    assertEquals(DbmDiscoveryMessage.MessageType.UNKNOWN, all.get(1).getError().getLevel());
  }

  @Test
  public void notFailedPrereqsAreNotReported()
  {
    List<Prereq> all = Prereq.parseDiscoveryMessages("<w>" + msg("1", "E1", "p", "s", "ERROR") + "</w>");
    all.get(0).setFailed(false);
    assertTrue(Prereq.filterCriticalFailed(all).isEmpty());
  }
}
