/*
 * Holds the details of one unanswered question: display and option names, question and credential
 * types, credential UI type and mode, target row GUID and name, and a map from names to lists of
 * ids. The eight-argument constructor fills most fields through the setters, and the rest are set
 * afterwards. Two questions are equal when their display name and value option name match.
 * hashCode uses the same two fields, so questions can serve as HashMap or HashSet keys.
 */
package oracle.sysman.mos.patchauto.model.entities;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode;
import oracle.sysman.mos.patchauto.model.enums.TargetCredUiType;

public class UnAnsweredQuestion {
	/**
	 * displayName and componentId start as empty strings, and the other fields start null until a
	 * setter or the full constructor runs.
	 */
	private String displayName = "";
	private String componentId = "";
	private String valueOptionName;
	private String questionType = null;
	private String credentialType = null;
	private TargetCredUiType credUiType = null;
	private String targetRowGuid = null;

	private Map<String, List<String>> nameIdMap;

	public static String NORMAL = "NORMAL";
	public static String PRIVILEGED = "PRIVILEGED";
	public static String CREDENTIAL = "CREDENTIAL";

	public static String WHAT_TO_PATCH = "WHAT_TO_PATCH";

	private String type = null;
	private CredentialMode mode;

	private String targetName = null;

	public UnAnsweredQuestion() {

	}

	/**
	 * componentId, nameIdMap and type are not parameters, so they keep their defaults until set
	 * separately; targetGuid is stored as targetRowGuid.
	 */
	public UnAnsweredQuestion(String valOptName, String displayName,
			String questionType, String targetGuid, TargetCredUiType credUiType,
			CredentialMode mode, String credentialType, String targetName) {
		setValueOptionName(valOptName);
		setTargetRowGuid(targetGuid);
		setQuestionType(questionType);
		setCredUiType(credUiType);
		setDisplayName(displayName);
		setCredentialType(credentialType);
		setTargetName(targetName);
		setMode(mode);
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public String getQuestionType() {
		return questionType;
	}

	/**
	 * Only displayName and valueOptionName are compared, so two questions for different targets or
	 * types but with the same names are equal. This object's two fields are dereferenced directly
	 * and must be non-null, while the other object's may be null.
	 */
	@Override
	public boolean equals(Object obj) {
		UnAnsweredQuestion questionObj = null;
		if (obj instanceof UnAnsweredQuestion) {
			questionObj = (UnAnsweredQuestion) obj;
		}
		if (questionObj == null) {
			return false;
		}
		return (displayName.equals(questionObj.displayName) && valueOptionName
				.equals(questionObj.valueOptionName));
	}

	/**
	 * This is a separate method from hashCode() because Java names are case-sensitive; it also
	 * mixes in componentId and dereferences all three fields.
	 */
	public int hashcode() {
		return displayName.hashCode() ^ componentId.hashCode()
				^ valueOptionName.hashCode();
	}

	/**
	 * Objects.hashCode yields 0 for null, so nulls do not make this throw; it uses the same two
	 * fields as equals, so equal questions get equal hashes.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(displayName) ^ Objects.hashCode(valueOptionName);
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setValueOptionName(String valueOptionName) {
		this.valueOptionName = valueOptionName;
	}

	public String getValueOptionName() {
		return valueOptionName;
	}

	public void setNameIdMap(Map<String, List<String>> nameIdMap) {
		this.nameIdMap = nameIdMap;
	}

	public Map<String, List<String>> getNameIdMap() {
		return nameIdMap;
	}

	public void setCredUiType(TargetCredUiType credUiType) {
		this.credUiType = credUiType;
	}

	public TargetCredUiType getCredUiType() {
		return credUiType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setMode(CredentialMode mode) {
		this.mode = mode;
	}

	public CredentialMode getMode() {
		return mode;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	public String getCredentialType() {
		return credentialType;
	}

	public void setTargetRowGuid(String targetRowGuid) {
		this.targetRowGuid = targetRowGuid;
	}

	public String getTargetRowGuid() {
		return targetRowGuid;
	}

}
