/*
 * Jackson serializer that writes a Version as one JSON string rather than as an object with
 * fields.
 */
package oracle.sysman.platform.runbooks.model.core;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public class CustomVersionSerializer extends StdSerializer<Version> {

	private static final long serialVersionUID = 1L;

	public CustomVersionSerializer() {
		this(null);
		
	}

	public CustomVersionSerializer(Class<Version> t) {
		super(t);
	}

	@Override
	public void serialize(
			Version value, JsonGenerator jgen, SerializerProvider provider) 
			throws IOException {
		String versionString = value.getVersion();
		// getVersion joins the parts with dots, so parts 1, 2, 3 become the JSON string "1.2.3".
		jgen.writeString(versionString);
	}

}
