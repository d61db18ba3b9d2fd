package oracle.sysman.core.common.events.model.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by EscalationLevels, EventMessageHelper and IncidentRegionService.
 * The code looks up no fixed key in it, so it holds none.
 */
public class EventSysMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
      };
}
