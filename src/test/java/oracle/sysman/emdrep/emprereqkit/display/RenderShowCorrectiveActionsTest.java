package oracle.sysman.emdrep.emprereqkit.display;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;

import org.junit.Test;

public class RenderShowCorrectiveActionsTest {

    private static GenericPrerequisiteResult result(String name, String status) {
        GenericPrerequisiteResult r = new GenericPrerequisiteResult();
        r.setName(name);
        r.setStatus(status);
        return r;
    }

    /** Showing corrective actions lists the failed prerequisites; one without a status is not among them. */
    @Test
    public void showCorrectiveActionsSkipsPrerequisiteWithoutStatus() {
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setLogger(new EMPrereqKitLogger().getEMPrereqKitLogger("RenderShowCorrectiveActionsTest"));
        args.setShowCorrectiveActions(true);
        String table = new RenderShowCorrectiveActions(args).getPrereqResultStr(
            Arrays.asList(result("Check tablespace size", "fail"), result("Check redo log size", null)));
        assertTrue(table, table.contains("Check tablespace size") && !table.contains("Check redo log size"));
    }
}
