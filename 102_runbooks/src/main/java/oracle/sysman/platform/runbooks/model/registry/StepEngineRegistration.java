/*
 * Registration that also holds a step engine API implementation value, which its getter writes to
 * JSON under the key "step-engine-api-impl".
 */
package oracle.sysman.platform.runbooks.model.registry;

import com.fasterxml.jackson.annotation.JsonGetter;

public class StepEngineRegistration extends Registration {
	
	private String stepEngineApiImpl;

	/**
	 * @return the stepEngineApiImpl
	 */
	@JsonGetter("step-engine-api-impl")
	public String getStepEngineApiImpl() {
		return stepEngineApiImpl;
	}

	/**
	 * @param stepEngineApiImpl the stepEngineApiImpl to set
	 */
	public void setStepEngineApiImpl(String stepEngineApiImpl) {
		this.stepEngineApiImpl = stepEngineApiImpl;
	}

}
