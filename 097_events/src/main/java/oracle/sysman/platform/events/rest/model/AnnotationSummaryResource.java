package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.events.service.model.AnnotationSummary;

/**
 * Jackson writes these properties first, in this order; other getters follow them.
 */
@JsonPropertyOrder ( {
		"message",
		"id",
		"type",
	    "timeCreated",
		"createdBy"
})
public class AnnotationSummaryResource{
	
	@JsonIgnore
	AnnotationSummary annotationSummary;
	
	// Maps a public sort field name to a column name. Names not listed here have no mapping, and
	// lookups for them get null.
	@JsonIgnore
    public static Map<String, String> SORT_FIELD_TO_COLUMN_MAP = new HashMap<String, String>();
	
	static {
		SORT_FIELD_TO_COLUMN_MAP.put("message", "ANNOTATION_MSG");
		SORT_FIELD_TO_COLUMN_MAP.put("id", "ANNOTATION_ID");
		SORT_FIELD_TO_COLUMN_MAP.put("type", "ANNOTATION_TYPE");
		SORT_FIELD_TO_COLUMN_MAP.put("timeCreated", "ANNOTATION_DATE");
		SORT_FIELD_TO_COLUMN_MAP.put("createdBy", "ANNOTATION_USER");
	}
	
	// The request is not used. Every getter delegates to the wrapped summary, so a null annotation
	// fails on the first getter call, not here.
	public AnnotationSummaryResource(AnnotationSummary annotation, HttpServletRequest request){
		annotationSummary = annotation;
	}
	
	/**
	 * Gets the message associated with the annotation
	 */
	public String getMessage() {
		return annotationSummary.getMessage();
	}
	
	/**
	 * Gets the ID for the annotation
	 */
	public String getId(){
		return annotationSummary.getId();
	}
	
	/**
	 * Gets the type of the annotation
	 */
	public String getType() {
		return annotationSummary.getType();
	}
	
	/**
	 * Gets the time at which the annotation was created
	 */
	public String getTimeCreated(){
		return annotationSummary.getTimeCreated();
	}
	
	/**
	 * Gets the user who created the annotation
	 */
	public String getCreatedBy() {
		return annotationSummary.getCreatedBy();
	}

}
