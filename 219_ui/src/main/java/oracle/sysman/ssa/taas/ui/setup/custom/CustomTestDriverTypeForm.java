/*
 * Backs the custom test driver edit form and converts between it and the CustomTestDriverType
 * model. createFromCustomTestDriverType copies the plain fields and any already uploaded scripts
 * into a new form. The page then edits the six file slots through SWLibUrnForm sub-forms, which
 * getUrnFormByFieldName finds by field name. toCustomTestDriverType builds a fresh model from the
 * form's current state, and reset and clearAfterFormSaved pass the same call to each of the six
 * sub-forms.
 */
package oracle.sysman.ssa.taas.ui.setup.custom;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;

public class CustomTestDriverTypeForm {

	/**
	 * These are the field-name keys accepted by getUrnFormByFieldName, one per file sub-form; a
	 * name outside this set maps to no sub-form.
	 */
	public static final String EXE_DIRECTIVE_FIELD = "exeDirectiveField";
	public static final String EXE_DIRECTIVE_MOR_FIELD = "exeMorDirectiveField";
	public static final String LAUNCH_DIRECTIVE_FIELD = "launchDirectiveField";
	public static final String POST_EXE_DIRECTIVE_FIELD = "postExeDirectiveField";
	public static final String STOP_EXE_DIRECTIVE_FIELD = "stopExeDirectiveField";
	public static final String CUSTOM_PROP_DIRECTIVE_FIELD = "customPropField";
	
	private Long id;
	private String name;
	private String description;
	private String workingDir;
	private String resultsDir;
	/**
	 * Each sub-form is created along with the form, so its getter never returns null unless a
	 * setter replaces it with null.
	 */
	private SWLibUrnForm executionDirectiveForm = new SWLibUrnForm();
	private SWLibUrnForm executionMonitoringDirectiveForm = new SWLibUrnForm();
	private SWLibUrnForm launchDirectiveForm = new SWLibUrnForm();
	private SWLibUrnForm postExecutionDirectiveForm = new SWLibUrnForm();
	private SWLibUrnForm customPropertiesForm = new SWLibUrnForm();
	private SWLibUrnForm stopDirectiveForm = new SWLibUrnForm();
	private String validationErrorMsg;
	private static final Logger s_logger = Logger.getLogger(CustomTestDriverTypeForm.class);

	/**
	 * Copies id, name, description and both directories as given. A file slot is filled only when
	 * the model reports that script as uploaded, so an empty slot keeps its sub-form's initial
	 * state.
	 */
	public static CustomTestDriverTypeForm createFromCustomTestDriverType(CustomTestDriverType type) {

		CustomTestDriverTypeForm form = new CustomTestDriverTypeForm();
		form.setId(type.getId());
		form.setName(type.getName());
		form.setDescription(type.getDescription());
		form.setWorkingDir(type.getWorkingDir());
		form.setResultsDir(type.getResultsDir());

		if(type.isExecutionScriptUploaded())
			form.getExecutionDirectiveForm().setUploadedFile(type.getExecutionScript());

		// The launch slot is fed from the model's pre-execution script, and the monitoring slot
		// from its execution monitor script; the other slot names match directly.
		if(type.isPreExecutionScriptUploaded())
			form.getLaunchDirectiveForm().setUploadedFile(type.getPreExecutionScript());

		if(type.isExecutionMonitorScriptUploaded())
			form.getExecutionMonitoringDirectiveForm().setUploadedFile(type.getExecutionMonitorScript());

		if(type.isPostExecutionScriptUploaded())
			form.getPostExecutionDirectiveForm().setUploadedFile(type.getPostExecutionScript());

		if(type.isCustomPropsFileUploaded())
			form.getCustomPropertiesForm().setUploadedFile(type.getCustomPropsFile());

		if(type.isStopExecutionScriptUploaded())
			form.getStopDirectiveForm().setUploadedFile(type.getStopExecutionScript());

		return form;
	}

	/**
	 * Builds a new model on each call rather than changing the one the form was created from. Each
	 * of the six slots follows the same three cases. With a file, its name is copied, and its
	 * content too if the sub-form is saved and holds an UploadedFileWrapper. With no file but a
	 * saved sub-form, name and content are both set to null. With no file and nothing saved, the
	 * slot is left as the new model sets it.
	 */
	public CustomTestDriverType toCustomTestDriverType() throws Exception {

		CustomTestDriverType type = new CustomTestDriverType();

		// A form with no id, such as one for a new driver type, yields id -1; a form created from
		// a model with id 42 yields 42.
		if(id != null)
			type.setId(id);
		else
			type.setId(-1L);
		type.setName(name);
		type.setDescription(description);
		type.setWorkingDir(workingDir);
		type.setResultsDir(resultsDir);

		// The test type id is looked up by the name CUSTOM on every conversion, through a new
		// TestTypeManager; an exception thrown there propagates out of this method.
		TestTypeManager testTypeManager = new TestTypeManager();
		long testTypeId = testTypeManager.getTestType("CUSTOM").getId();
		type.setTestTypeId(testTypeId);

		if(executionDirectiveForm.getUploadedFile() != null){

			type.setExecutionScript(executionDirectiveForm.getUploadedFile().getFilename());

			// Only an UploadedFileWrapper carries content bytes here. Any other uploaded-file
			// object, or one in a sub-form that is not saved, sets only the script name.
			if(executionDirectiveForm.isSaved() && executionDirectiveForm.getUploadedFile() instanceof SWLibUrnForm.UploadedFileWrapper)
				type.setExecutionScriptData((((SWLibUrnForm.UploadedFileWrapper)executionDirectiveForm.getUploadedFile())).getFileContent());
		}
		else if(executionDirectiveForm.isSaved()){
			// Reached when the slot was saved with no file, so the new model gets null for both
			// the script name and its content.
			type.setExecutionScript(null);
			type.setExecutionScriptData(null);
		}

		if(launchDirectiveForm.getUploadedFile() != null){

			type.setPreExecutionScript(launchDirectiveForm.getUploadedFile().getFilename());

			// Follows the same three cases as the execution slot, writing to the model's
			// pre-execution script fields.
			if(launchDirectiveForm.isSaved() && launchDirectiveForm.getUploadedFile() instanceof SWLibUrnForm.UploadedFileWrapper)
				type.setPreExecutionScriptData((((SWLibUrnForm.UploadedFileWrapper)launchDirectiveForm.getUploadedFile())).getFileContent());
		}
		else if(launchDirectiveForm.isSaved()){
			type.setPreExecutionScript(null);
			type.setPreExecutionScriptData(null);
		}

		if(executionMonitoringDirectiveForm.getUploadedFile() != null){

			type.setExecutionMonitorScript(executionMonitoringDirectiveForm.getUploadedFile().getFilename());

			if(executionMonitoringDirectiveForm.isSaved() && executionMonitoringDirectiveForm.getUploadedFile() instanceof SWLibUrnForm.UploadedFileWrapper)
				type.setExecutionMonitorScriptData((((SWLibUrnForm.UploadedFileWrapper)executionMonitoringDirectiveForm.getUploadedFile())).getFileContent());
		}
		else if(executionMonitoringDirectiveForm.isSaved()){
			type.setExecutionMonitorScript(null);
			type.setExecutionMonitorScriptData(null);
		}

		if(postExecutionDirectiveForm.getUploadedFile() != null){

			type.setPostExecutionScript(postExecutionDirectiveForm.getUploadedFile().getFilename());

			if(postExecutionDirectiveForm.isSaved() && postExecutionDirectiveForm.getUploadedFile() instanceof SWLibUrnForm.UploadedFileWrapper)
				type.setPostExecutionScriptData((((SWLibUrnForm.UploadedFileWrapper)postExecutionDirectiveForm.getUploadedFile())).getFileContent());
		}
		else if(postExecutionDirectiveForm.isSaved()){
			type.setPostExecutionScript(null);
			type.setPostExecutionScriptData(null);
		}

		if(customPropertiesForm.getUploadedFile() != null){

			type.setCustomPropsFile(customPropertiesForm.getUploadedFile().getFilename());

			if(customPropertiesForm.isSaved() && customPropertiesForm.getUploadedFile() instanceof SWLibUrnForm.UploadedFileWrapper)
				type.setCustomPropsFileData((((SWLibUrnForm.UploadedFileWrapper)customPropertiesForm.getUploadedFile())).getFileContent());
		}
		else if(customPropertiesForm.isSaved()) {
			type.setCustomPropsFile(null);
			type.setCustomPropsFileData(null);
		}

		if(stopDirectiveForm.getUploadedFile() != null){

			type.setStopExecutionScript(stopDirectiveForm.getUploadedFile().getFilename());

			if(stopDirectiveForm.isSaved() && stopDirectiveForm.getUploadedFile() instanceof SWLibUrnForm.UploadedFileWrapper)
				type.setStopExecutionScriptData((((SWLibUrnForm.UploadedFileWrapper)stopDirectiveForm.getUploadedFile())).getFileContent());
		}
		else if(stopDirectiveForm.isSaved()) {
			type.setStopExecutionScript(null);
			type.setStopExecutionScriptData(null);
		}

		return type;
	}

	/**
	 * Only the six file sub-forms are reset; id, name, description, both directories and the
	 * validation message keep their values.
	 */
	public void reset() {

		executionDirectiveForm.reset();
		executionMonitoringDirectiveForm.reset();
		launchDirectiveForm.reset();
		stopDirectiveForm.reset();
		postExecutionDirectiveForm.reset();
		customPropertiesForm.reset();
	}

	/**
	 * Uses the same fan-out as reset, calling clearAfterFormSaved on each sub-form; the plain
	 * fields again stay unchanged.
	 */
	public void clearAfterFormSaved() {

		executionDirectiveForm.clearAfterFormSaved();
		executionMonitoringDirectiveForm.clearAfterFormSaved();
		launchDirectiveForm.clearAfterFormSaved();
		stopDirectiveForm.clearAfterFormSaved();;
		postExecutionDirectiveForm.clearAfterFormSaved();
		customPropertiesForm.clearAfterFormSaved();
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Replacing a sub-form changes what getUrnFormByFieldName and toCustomTestDriverType read,
	 * since both use these fields directly.
	 */
	public void setExecutionDirectiveForm(SWLibUrnForm executionDirectiveForm) {
		this.executionDirectiveForm = executionDirectiveForm;
	}

	public SWLibUrnForm getExecutionDirectiveForm() {
		return executionDirectiveForm;
	}

	public void setValidationErrorMsg(String validateErrorMsg) {
		this.validationErrorMsg = validateErrorMsg;
	}

	public String getValidationErrorMsg() {
		return validationErrorMsg;
	}

	public void setLaunchDirectiveForm(SWLibUrnForm launchDirective) {
		this.launchDirectiveForm = launchDirective;
	}

	public SWLibUrnForm getLaunchDirectiveForm() {
		return launchDirectiveForm;
	}

	public void setWorkingDir(String workingDir) {
		this.workingDir = workingDir;
	}

	public String getWorkingDir() {
		return workingDir;
	}

	public void setResultsDir(String resultsDir) {
		this.resultsDir = resultsDir;
	}

	public String getResultsDir() {
		return resultsDir;
	}

	public void setExecutionMonitoringDirectiveForm(
			SWLibUrnForm executionMonitoringDirective) {
		this.executionMonitoringDirectiveForm = executionMonitoringDirective;
	}

	public SWLibUrnForm getExecutionMonitoringDirectiveForm() {
		return executionMonitoringDirectiveForm;
	}

	public void setPostExecutionDirectiveForm(SWLibUrnForm postExecutionDirective) {
		this.postExecutionDirectiveForm = postExecutionDirective;
	}

	public SWLibUrnForm getPostExecutionDirectiveForm() {
		return postExecutionDirectiveForm;
	}

	public void setCustomPropertiesForm(SWLibUrnForm customPropertieForm) {
		this.customPropertiesForm = customPropertieForm;
	}

	public SWLibUrnForm getCustomPropertiesForm() {
		return customPropertiesForm;
	}

	/**
	 * Matches by calling equals on the constants, so a null or unknown name returns null without
	 * throwing; for example, exeMorDirectiveField returns the monitoring sub-form.
	 */
	public SWLibUrnForm getUrnFormByFieldName(String fieldName){

		if(EXE_DIRECTIVE_FIELD.equals(fieldName))
			return executionDirectiveForm;
		else if(EXE_DIRECTIVE_MOR_FIELD.equals(fieldName))
			return executionMonitoringDirectiveForm;
		else if(LAUNCH_DIRECTIVE_FIELD.equals(fieldName))
			return launchDirectiveForm;
		else if(POST_EXE_DIRECTIVE_FIELD.equals(fieldName))
			return postExecutionDirectiveForm;
		else if(CUSTOM_PROP_DIRECTIVE_FIELD.equals(fieldName))
			return customPropertiesForm;
		else if(STOP_EXE_DIRECTIVE_FIELD.equals(fieldName))
			return stopDirectiveForm;
		else
			return null;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * toCustomTestDriverType calls methods on this sub-form directly, so it expects a non-null
	 * value here.
	 */
	public void setStopDirectiveForm(SWLibUrnForm stopDirectiveForm) {
		this.stopDirectiveForm = stopDirectiveForm;
	}

	public SWLibUrnForm getStopDirectiveForm() {
		return stopDirectiveForm;
	}

}
