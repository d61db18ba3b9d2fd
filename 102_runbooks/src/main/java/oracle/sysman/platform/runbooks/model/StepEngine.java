package oracle.sysman.platform.runbooks.model;

import java.util.Map;

/**
 * The StepEngine interface defines the interface implemented 
 * by step engines.
 * 
 */
public interface StepEngine {
	/**
	 * runStep executes the specific functionality provided by the
	 * step engine.
	 * 
	 * @param variables - a map of the variables.
	 * @return - a StepOutput object representing the output of the step.
	 * @throws Exception
	 */
	public StepOutput runStep(Map<String, RunbookVariable> variables) throws Exception;

        /**
         * isStepValidForOOBImport dictates whether a step can be valid in a Runbook that is imported through OOBImport
         *
         * @return - boolean representing the valid state of the step in conjunction with the step's underlying step engine
         */
        public boolean isStepValidForOOBImport();

        /**
         * isStepValidForImport dictates whether a step can be valid in a Runbook that is imported
         *
         * @return - boolean representing the valid state of the step in conjunction with the step's underlying step engine
         */
        public boolean isStepValidForImport();
}
