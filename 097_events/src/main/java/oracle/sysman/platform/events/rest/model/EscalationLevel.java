package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.events.model.EscalationLevels;

@JsonPropertyOrder ( {
	  "id",
	  "name",
	  "displayName"
})
public class EscalationLevel {

	// The numeric id is kept for Java callers but left out of the JSON.
	@JsonIgnore
	private Integer id;
	private EscalationLevels name;
	private String displayName;

	public EscalationLevel(EscalationLevels levels)	{
		this.id = levels.getInternalValue();
		this.name = levels;
		// The label uses the client locale current at construction, so it is fixed then.
		this.displayName = levels.getLocalizedLabel(ExecutionContext.getClientLocale ());
	}

	/**
	 * Gets the id for Levels of escalation
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Gets the name for Levels of escalation
	 */
	public EscalationLevels getName() {
		return name;
	}

	/**
	 * Gets the display name for Levels of escalation
	 */
	public String getDisplayName() {
		return displayName;
	}
}
