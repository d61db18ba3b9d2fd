/*
 * Supplies the text for the single message key SUB_ConfigTmpl as a list-based resource bundle
 * whose entries getContents hands back.
 */
package oracle.sysman.pp.common.config.rscmgmt.rsc;

import java.util.ListResourceBundle;

public class ConfigurationTemplateProperties extends ListResourceBundle
{

    private static final String[][] CONTENTS = new String[][] {
            {"SUB_ConfigTmpl", "Configuration Template"},
    };

    protected Object[][] getContents() {
        return CONTENTS;
    }
}
