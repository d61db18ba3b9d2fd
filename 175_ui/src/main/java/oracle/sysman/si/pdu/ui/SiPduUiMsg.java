package oracle.sysman.si.pdu.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiPduPowerIssuesDashletBean, SiPduTargetConfigHandler and SiPduUiMsgUtil.
 */
public class SiPduUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "GRAPH_HEADER", "Graph header: {0}" },
        { "MORE_ALARM_ISSUES_LABEL", "More alarm issues: {0}" },
        { "PHASES_OUT_OF_BALANCE_PDU_ISSUE", "Phases out of balance PDU issue: {0}, {1}, {2}" },
        { "PHASE_AMPERE_ALARM_THRESHOLD_OVERRUN_PDU_ISSUE", "Phase ampere alarm threshold overrun PDU issue: {0}, {1}, {2}" },
        { "PHASE_AMPERE_INFOLOW_THRESHOLD_UNDERRUN_PDU_ISSUE", "Phase ampere infolow threshold underrun PDU issue: {0}, {1}, {2}" },
        { "PHASE_AMPERE_WARNING_THRESHOLD_OVERRUN_PDU_ISSUE", "Phase ampere warning threshold overrun PDU issue: {0}, {1}, {2}" },
        { "PHASE_NUMBER_GRAPH_LABEL", "Phase number graph: {0}" },
        { "SI_PDU_UNSUBSCRIBE_ERR", "Si PDU unsubscribe err: {0}, {1}, {2}" },
        { "SI_PDU_UNSUBSCRIBE_SUC", "Si PDU unsubscribe suc: {0}, {1}, {2}, {3}, {4}" },
      };
}
