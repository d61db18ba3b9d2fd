// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the provisioning schedule message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.emInternalSDK.core.provcommon.ui.rb;

import java.util.ListResourceBundle;

public class ScheduleMsg extends ListResourceBundle {
    public ScheduleMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "AGENT_TIMEZONE", "Agent timezone" },
            { "END_AFTER", "End after" },
            { "HOURS", "Hours" },
            { "IMMEDIATELY", "Immediately" },
            { "INDEFINITE", "Indefinite" },
            { "MINUTES", "Minutes" },
        };
    }
}
