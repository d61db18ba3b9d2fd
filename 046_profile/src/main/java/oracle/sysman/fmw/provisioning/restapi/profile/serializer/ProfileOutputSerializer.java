package oracle.sysman.fmw.provisioning.restapi.profile.serializer;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.InstallMediaFile;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileInput;

/**
 * Writes a ProfileInput back as the response. Empty strings are left out, and platform and the
 * tool fields are never written.
 */
public class ProfileOutputSerializer extends JsonSerializer<ProfileInput>{
	

	@Override
	public synchronized void serialize(ProfileInput profileInput, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonGenerationException {
		// Kept in a field for writeNonEmptyString, so calls on one instance are synchronized to
		// serialize one value at a time.
		this.jsonGenerator = jsonGenerator;
		jsonGenerator.writeStartObject();
		writeNonEmptyString("instanceName", profileInput.getInstanceName());
		writeNonEmptyString("instanceGuid", profileInput.getInstanceGuid());
		writeNonEmptyString("executionGuid", profileInput.getExecutionGuid());
		writeNonEmptyString("executionUrl", profileInput.getExecutionUrl());
		writeNonEmptyString("name", profileInput.getName());
		writeNonEmptyString("targetName", profileInput.getTargetName());
		writeNonEmptyString("partitionName", profileInput.getPartitionName());
		writeNonEmptyString("description", profileInput.getDescription());
		writeNonEmptyString("credential", profileInput.getCredential());
		writeNonEmptyString("wlsCredential", profileInput.getWlsCredential());
		writeNonEmptyString("includeOh", profileInput.getIncludeOh());
		writeNonEmptyString("includeMetadata", profileInput.getIncludeMetadata());
		writeNonEmptyString("schedule", profileInput.getSchedule());
		writeNonEmptyString("version", profileInput.getVersion());
		writeNonEmptyString("workDir", profileInput.getWorkDir());
		// Each InstallMediaFile goes through Jackson's default serialization, so
		// @JsonPropertyOrder puts product before files. A null or empty list leaves out "files".
		if (profileInput.getFiles() != null  && ! profileInput.getFiles().isEmpty()) {
			jsonGenerator.writeArrayFieldStart("files");
			for (InstallMediaFile file : profileInput.getFiles()) {
				jsonGenerator.writeObject(file);
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeEndObject();
	}
	
	private void writeNonEmptyString(String name, String value)  throws IOException, JsonGenerationException {
		if (!FmwProvCommonUtil.isNullOrEmpty(value)) {
			jsonGenerator.writeStringField(name, value);
		}
	}
	
	private JsonGenerator jsonGenerator = null;


}
