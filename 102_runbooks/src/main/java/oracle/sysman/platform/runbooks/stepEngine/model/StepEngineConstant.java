package oracle.sysman.platform.runbooks.stepEngine.model;

import java.util.Arrays;
import java.util.List;

/**
 * Runbook step engine interface contains all the constants used throughout step engine API.
 */
public interface StepEngineConstant
{
    //
    // Step creation types
    //
    String TEXT = "text";
    String OS_COMMAND = "OSCommand";
    String REPOS_DB_SQL = "ReposDBSQL";
    String TARGET_DB_SQL = "TargetDBSQL";
	String METRIC = "Metric";

    /**
     * Arrays.asList gives fixed-size lists; add or remove throws UnsupportedOperationException.
     */
    List<String> SQL_STEP_ENGINE_TYPES =
        Arrays.asList(StepEngineConstant.REPOS_DB_SQL, StepEngineConstant.TARGET_DB_SQL);

    /**
     * A new step type constant must also be added here to be treated as supported.
     */
    List<String> SUPPORTED_STEP_ENGINE_TYPES =
        Arrays.asList(TEXT, METRIC, REPOS_DB_SQL, TARGET_DB_SQL, OS_COMMAND);
    
    //
    // Runbook transformer parms
    //
    String USE_NAMED_QUERY = "useNamedQuery";
    String VALUE = "value";
	String STEP_ENGINE = "stepEngine";
	String QUERY = "query";
	String ACTION = "action";
    String TYPE = "type";
}
