/*
 * Backs a dashlet that summarizes PDU power issues. On first use it runs the
 * "findPowerIssuesOfPdus" operation binding, counts the issues of alarm severity and formats text
 * for the first alarm found, plus a note on how many more remain. Each getter calls init first,
 * and init only works while the issue list is null, so the binding runs once per bean instance.
 * Both texts stay null when no issue is an alarm.
 */
package oracle.sysman.si.pdu.ui.dashlet;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.adf.model.BindingContext;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.pdu.PduPowerIssue;
import oracle.sysman.si.extension.model.pdu.PowerIssueType;
import oracle.sysman.si.pdu.ui.SiPduUiConstants;

public class SiPduPowerIssuesDashletBean
{
  private List<PduPowerIssue> powerIssues;
  private String issueDetailText = null;
  private String moreIssuesText = null;
  private int alarmCount = 0;

  public BindingContainer getBindings()
  {
    return BindingContext.getCurrent().getCurrentBindingsEntry();
  }

  private void init()
  {
    if (powerIssues == null) {
      OperationBinding method = getBindings().getOperationBinding("findPowerIssuesOfPdus");
      method.execute();
      powerIssues = (List<PduPowerIssue>) method.getResult();
      // A null result becomes an empty list, which also keeps init from running the binding again.
      if (powerIssues == null) {
        powerIssues = Collections.emptyList();
      }
      
      PduPowerIssue showedIssue = null;
      for (PduPowerIssue issue : powerIssues) {
        if (issue.getIssueType().getIssueSeverity() == PowerIssueType.Severity.ALARM) {
          alarmCount++;
          if (showedIssue == null) {
            showedIssue = issue;
          }
        }
      }
      if (showedIssue != null) {
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        ResourceBundle rb = ProxyUtil.getBundle(SiPduUiConstants.SI_PDU_UI_RESOURCE_BUNDLE, locale);
        // Receives the number of alarms beyond the shown one; three alarms give 2.
        moreIssuesText = MessageFormat.format(rb.getString(SiPduUiConstants.MORE_ALARM_ISSUES_LABEL_RB_KEY),
            alarmCount - 1);
        // The message key is the issue type's string form, and the pattern receives the target
        // name, module number and phase number as arguments 0 to 2.
        issueDetailText = MessageFormat.format(rb.getString(showedIssue.getIssueType().toString()),
            showedIssue.getTargetName(), showedIssue.getModuleNumber(), showedIssue.getPhaseNumber());
      }
    }
  }

  public String getIssueDetailText()
  {
    init();
    return issueDetailText;
  }

  public int getAlarmCount()
  {
    init();
    return alarmCount;
  }

  public String getMoreIssuesText()
  {
    init();
    return moreIssuesText;
  }
}
