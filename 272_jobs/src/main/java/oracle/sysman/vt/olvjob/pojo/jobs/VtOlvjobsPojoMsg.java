package oracle.sysman.vt.olvjob.pojo.jobs;

import java.util.ListResourceBundle;

/**
 * Default messages read by VtOlvjobsPojoUtils.
 */
public class VtOlvjobsPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENT_HOST_ASSCO_WITH_GVM", "Agent host assco with gvm: {0}" },
        { "GVM_TOO_MANY_EXTRA_ASSOC", "Gvm too many extra assoc: {0}, {1}, {2}" },
        { "GVM_TOO_MANY_HOST_ASSOC", "Gvm too many host assoc: {0}, {1}" },
        { "SKIPPING_EM_TARGET", "Skipping EM target" },
      };
}
