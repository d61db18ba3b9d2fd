package oracle.sysman.si.pdu.ui;

/**
 * Defines the SI PDU UI constants that may be referenced from web tier artifacts, such as JSF pages.
 *
 */
public final class SiPduUiConstants
{
  /** The name of the SI PDU UI resource bundle. */
  public static final String SI_PDU_UI_RESOURCE_BUNDLE = "oracle.sysman.si.pdu.ui.SiPduUiMsg";

  /** The message key defining the alarm issues label. */
  public static final String MORE_ALARM_ISSUES_LABEL_RB_KEY = "MORE_ALARM_ISSUES_LABEL";

  /** The message key defining the PDU reported power issues label. */
  public static final String PDU_REPORTED_POWER_ISSUES_LABEL_RB_KEY = "PDU_REPORTED_POWER_ISSUES_LABEL";

  /** The SI PDU taskflows initialized outcome. */
  public static final String PDU_TASKFLOWS_INIT_OUTCOME = "init_model";

  /** The SI PDU taskflows view outcome. */
  public static final String PDU_TASKFLOWS_VIEW_OUTCOME = "show_view";

  /**
   * Private so the class is never instantiated; it only holds constants referenced from pages and
   * beans.
   */
  private SiPduUiConstants() {
  }
}
