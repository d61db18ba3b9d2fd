// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the SDK UI message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

public class SDKUIMsg extends ListResourceBundle {
    public SDKUIMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "AVAIL_AGENT_DOWN", "Avail agent down" },
            { "AVAIL_BLACKOUT", "Avail blackout" },
            { "AVAIL_DOWN", "Avail down" },
            { "AVAIL_ERROR", "Avail error" },
            { "AVAIL_NA", "Avail na" },
            { "AVAIL_UNKNOWN", "Avail unknown" },
            { "AVAIL_UNREACHABLE", "Avail unreachable" },
            { "AVAIL_UP", "Avail up" },
            { "CRITICAL", "Critical" },
            { "DAYS", "Days" },
            { "DO_NOT_REPEAT", "Do not repeat" },
            { "HOURS", "Hours" },
            { "INC_ESCALATED", "Inc escalated" },
            { "INC_FATAL", "Inc fatal" },
            { "INDEFINITE_LABEL", "Indefinite label" },
            { "MINUTES", "Minutes" },
            { "MONTHLY", "Monthly" },
            { "MY_CREDENTIALS", "My credentials" },
            { "NO", "No" },
            { "NONE", "None" },
            { "NOT_APPLICABLE_SHORT", "Not applicable short" },
            { "PREFERRED_CREDENTIALS", "Preferred credentials" },
            { "TARGET_CONTEXT_HEADER_TEXT", "Target context header text: {0}, {1}" },
            { "UNTIL", "Until" },
            { "WARNING", "Warning" },
            { "WEEKLY", "Weekly" },
            { "WEEKS", "Weeks" },
            { "YEARLY", "Yearly" },
            { "YES", "Yes" },
        };
    }
}
