/*
 * Jackson serializer that writes a Summary as one JSON object whose fields follow the Summary's
 * key list.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class SummarySerializer extends StdSerializer<Summary> {
	
	public SummarySerializer() {
        // Jackson creates serializers named in @JsonSerialize(using=...) through this no-argument
        // constructor.
        this(null);
    }
	
	public SummarySerializer(Class<Summary> s) {
        super(s);
    }
	
	// Writes the summary entries in the order given by its key list
	@Override
	public void serialize(Summary value, JsonGenerator jgen,
			SerializerProvider provider) throws IOException {
		jgen.writeStartObject();
		// A null Summary, or one with a null map, is written as an empty object {}.
		if(value != null)
		{	
		HashMap<String, Object> mapSummary = value.getSummary();
		ArrayList<String> keys = value.getKeys();
		if(mapSummary != null)
		{	
			// A listed key that is missing from the map is written with a null value, and a key
			// listed twice is written twice.
			for(String key : keys) {
					jgen.writeFieldName(key);
					jgen.writeObject(mapSummary.get(key));
			}
		}
	}
	jgen.writeEndObject();
}
}
