package oracle.sysman.core.common.events.model.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by EscalationLevels, EventMessageHelper and IncidentRegionService.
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
        { "ESCALATION_LEVEL_LABEL", "Escalation level" },
        { "ESCALATION_NONE_LABEL", "Escalation none" },
        { "PRIORITY_HIGH", "Priority high" },
        { "PRIORITY_LOW", "Priority low" },
        { "PRIORITY_MEDIUM", "Priority medium" },
        { "PRIORITY_NONE", "Priority none" },
        { "PRIORITY_URGENT", "Priority urgent" },
        { "PRIORITY_VERY_HIGH", "Priority very high" },
        { "RCA_COMPLETE", "RCA complete" },
        { "RCA_NEITHER", "RCA neither" },
        { "RCA_ROOT_CAUSE", "RCA root cause" },
        { "RCA_SYMPTOM", "RCA symptom" },
        { "RES_STATE_CLOSED", "Res state closed" },
        { "RES_STATE_NEW", "Res state new" },
        { "RES_STATE_RESOLVED", "Res state resolved" },
        { "RES_STATE_WIP", "Res state wip" },
        { "SEV_CLEAR", "Sev clear" },
        { "SEV_CRITICAL", "Sev critical" },
        { "SEV_FATAL", "Sev fatal" },
        { "SEV_INFORMATIONAL", "Sev informational" },
        { "SEV_MINOR_WARNING", "Sev minor warning" },
        { "SEV_WARNING", "Sev warning" },
      };
}
