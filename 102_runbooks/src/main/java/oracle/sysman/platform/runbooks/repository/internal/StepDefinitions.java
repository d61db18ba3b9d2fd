/*
 * Pairs a steps metadata object with a list of steps. The list is kept by reference, so later
 * changes the caller makes to it show through getSteps.
 */
package oracle.sysman.platform.runbooks.repository.internal;

import java.util.List;

import oracle.sysman.platform.runbooks.model.Step;
import oracle.sysman.platform.runbooks.model.StepsMetadata;

public class StepDefinitions {
	private StepsMetadata stepsMetadata;
	private List<Step> steps;
	

	public StepDefinitions() {}
	
	public StepDefinitions(StepsMetadata metadata, List<Step> steps) {
		setStepsMetadata(metadata);
		setSteps(steps);
	}
	
	public StepsMetadata getStepsMetadata() {
		return stepsMetadata;
	}
	public void setStepsMetadata(StepsMetadata stepsMetadata) {
		this.stepsMetadata = stepsMetadata;
	}
	
	public List<Step> getSteps() {
		return steps;
	}
	public void setSteps(List<Step> steps) {
		this.steps = steps;
	}
	
	
}
