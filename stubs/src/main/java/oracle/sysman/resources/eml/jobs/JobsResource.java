// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the jobs message bundle,
// holding the keys this code looks up in it, each with a plain text made from its key (its texts are the platform's).
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class JobsResource extends ListResourceBundle {
    public JobsResource() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "CRED_INSTR_TEXT_EVENT_CA", "Cred instr text event ca: {0}, {1}" },
            { "CRED_INSTR_TEXT_EVENT_CA2", "Cred instr text event ca2" },
            { "JOBS_TABLE_ALL_TYPE", "Jobs table all type" },
            { "SET_CREDENTIALS_HEADER", "Set credentials header: {0}, {1}" },
        };
    }
}
