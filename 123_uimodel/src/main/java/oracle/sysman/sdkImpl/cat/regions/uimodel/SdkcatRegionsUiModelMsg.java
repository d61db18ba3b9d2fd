package oracle.sysman.sdkImpl.cat.regions.uimodel;

import java.util.ListResourceBundle;

/**
 * Default messages read by CGroupDetailVORowImpl, CbaUiModelUtil and ItemTierHelper.
 */
public class SdkcatRegionsUiModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADJUSTED_BY", "Adjusted by " },
        { "All", "All" },
        { "BP_CPU_ARCH_DEFAULT", "Bp CPU arch default" },
        { "BP_DEFAULT", "Bp default" },
        { "BP_PLAN_NAME", "Bp plan name" },
        { "EP_CONFIG", "Ep config" },
        { "EP_CPU_RATE_FACTOR", "Ep CPU rate factor" },
        { "EP_DB_SHARED_FLAT_CHARGE_UNIT", "Ep DB shared flat charge unit" },
        { "EP_DEFAULT", "Ep default" },
        { "EP_EQUALS_OPERATOR", "Ep equals operator" },
        { "EP_FLAT", "Ep flat" },
        { "EP_FLAT_CHARGE_UNIT", "Ep flat charge unit" },
        { "EP_MEM_RATE_FACTOR", "Ep mem rate factor" },
        { "EP_NOT_EQUALS_OPERATOR", "Ep not equals operator" },
        { "EP_ONWARDS", "Ep onwards" },
        { "EP_OPERATOR_EQUAL", "Ep operator equal" },
        { "EP_OPERATOR_LIKE", "Ep operator like" },
        { "EP_OPERATOR_NOTEQUAL", "Ep operator notequal" },
        { "EP_SHARED_FLAT_CHARGE_UNIT", "Ep shared flat charge unit" },
        { "EP_STO_RATE_FACTOR", "Ep sto rate factor" },
        { "EP_TIME_UNIT_DAILY", "Ep time unit daily" },
        { "EP_TIME_UNIT_HOURLY", "Ep time unit hourly" },
        { "EP_TIME_UNIT_MONTHLY", "Ep time unit monthly" },
        { "EP_TIME_UNIT_QUARTERLY", "Ep time unit quarterly" },
        { "EP_TIME_UNIT_WEEKLY", "Ep time unit weekly" },
        { "EP_TIME_UNIT_YEARLY", "Ep time unit yearly" },
        { "EP_USAGE", "Ep usage" },
        { "EP_WLS_SHARED_FLAT_CHARGE_UNIT", "Ep WLS shared flat charge unit" },
        { "NA", "Na" },
        { "PER_UNIT", "Per unit: {0}" },
        { "P_FORMULA_STANDARD", "P formula standard" },
        { "P_TIERED_PREFIX", "P tiered prefix: {0}" },
        { "P_TIER_LOWER", "P tier lower" },
        { "P_TIER_UPPER", "P tier upper" },
        { "RATE_ADJUSTMENT_DISPLAY", "Rate adjustment display: {0}" },
        { "R_DEFAULT_CONFIG", "R default config" },
        { "R_OFFPEAK_HOUR", "R offpeak hour" },
        { "R_PEAK_HOUR", "R peak hour" },
        { "SUG_RATE_CPU_UNIV_RATE", "Sug rate CPU univ rate: {0}, {1}, {2}" },
        { "SUG_RATE_NO_UNIV_RATE", "Sug rate no univ rate" },
        { "SUG_RATE_TOO_LOW", "Sug rate too low" },
        { "SUG_RATE_TOTAL", "Sug rate total" },
        { "SUG_RATE_UNIV_RATE", "Sug rate univ rate: {0}, {1}" },
        { "SUG_RECOVERY_TOTAL", "Sug recovery total" },
        { "Unassigned_Users", "Unassigned users" },
        { "cpu", "CPU" },
        { "memory", "Memory" },
        { "other", "Other" },
        { "overall", "Overall" },
        { "storage", "Storage" },
      };
}
