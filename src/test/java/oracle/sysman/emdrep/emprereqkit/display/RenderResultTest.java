package oracle.sysman.emdrep.emprereqkit.display;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericCorrectiveAction;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;

import org.junit.Test;

public class RenderResultTest {

    static EMPrereqKitArguments arguments() {
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setLogger(new EMPrereqKitLogger().getEMPrereqKitLogger("RenderResultTest"));
        return args;
    }

    static GenericPrerequisiteResult result(String name, String status) {
        GenericPrerequisiteResult r = new GenericPrerequisiteResult();
        r.setName(name);
        r.setStatus(status);
        return r;
    }

    /** Corrective and post corrective actions whose compiled status was never set are shown as not executed. */
    @Test
    public void actionsWithoutCompiledStatusShowNotExecuted() {
        GenericPrerequisiteResult pending = result("Check tablespace size", "fail");
        pending.setCorrectiveAction(new GenericCorrectiveAction());
        pending.setPostCorrectiveAction(new GenericPostCorrectiveAction());
        String table = new RenderPrereqResults(arguments()).getPrereqResultStr(Arrays.asList(pending));
        assertTrue(table, table.matches("(?s).*Check tablespace size +\\| +\\S+ +\\| +NE +\\| +NE.*"));
    }

    /** Running corrective actions lists the failed prerequisites; one without a status is not among them. */
    @Test
    public void runCorrectiveActionsSkipsPrerequisiteWithoutStatus() {
        EMPrereqKitArguments args = arguments();
        args.setRunCorrectiveActions(true);
        String table = new RenderPrereqResults(args).getPrereqResultStr(
            Arrays.asList(result("Check tablespace size", "fail"), result("Check redo log size", null)));
        assertTrue(table, table.contains("Check tablespace size") && !table.contains("Check redo log size"));
    }
}
