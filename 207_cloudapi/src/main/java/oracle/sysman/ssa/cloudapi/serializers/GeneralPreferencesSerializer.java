/*
 * Writes a user's general preferences as one JSON object. Email address and locale come first at
 * the top level, then nested request, instanceExpiry and quota objects, then the default service
 * type and canonical link. Field names come from the constants, except the three nested object
 * names and canonicalLink, which are literals in serialize.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import oracle.sysman.ssa.cloudapi.pojo.userpreferences.GeneralPreferencesEntity;

/**
 * This class implements the custom JSON Serialization of General Preferences.
 * 
 */
public class GeneralPreferencesSerializer extends
JsonSerializer<GeneralPreferencesEntity>{

	/**
	 * Overwritten at the start of every serialize call with that call's arguments.
	 */
	private GeneralPreferencesEntity generalPreferencesEntity;
	private SerializerProvider provider;

	/**
	 * These constants are the exact JSON keys in the output, so renaming one changes the response
	 * format seen by clients.
	 */
	private static final String EMAIL_ADDRESS ="emailAddress";

	private static final String LOCALE ="locale";

	private static final String REQUEST_NOTIFICATIONS ="requestNotifications";

	private static final String REQUEST_STATUS ="requestStatus";

	private static final String INSTANCE_EXPIRY_NOTIFICATIONS ="instanceExpiryNotifications";

	private static final String DAYS_BEFORE_FIRST_NOTIFICATION ="daysBeforeFirstNotification";

	private static final String DAYS_BEFORE_SECOND_NOTIFICATION ="daysBeforeSecondNotification";

	private static final String QUOTA_NOTIFICATIONS ="quotaNotifications";

	private static final String QUOTA_THRESHOLD ="quotaThreshold";

	private static final String DEFAULT_SERVICE_TYPE ="defaultServiceType";

	/* (non-Javadoc)
	 * @see com.fasterxml.jackson.databind.JsonSerializer#serialize(java.lang.Object, com.fasterxml.jackson.core.JsonGenerator, com.fasterxml.jackson.databind.SerializerProvider)
	 */
	@Override
	public void serialize(GeneralPreferencesEntity generalPreferencesEntity, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException{

		// Output goes through a local generator, so each call writes only to its own response.
		this.generalPreferencesEntity=generalPreferencesEntity;
		final JsonGenerator jgen = jsonGenerator;
		this.provider = serializerProvider;

		jgen.writeStartObject();

		jgen.writeStringField(EMAIL_ADDRESS, generalPreferencesEntity.getEmailAddress());

		jgen.writeStringField(LOCALE, generalPreferencesEntity.getLocale());

		// Groups the request notification flag with the statuses, e.g.
		// "request":{"requestNotifications":true,"requestStatus":["A","B"]}.
		jgen.writeObjectFieldStart("request");
		jgen.writeBooleanField(REQUEST_NOTIFICATIONS, generalPreferencesEntity.isRequestNotifications());

		jgen.writeArrayFieldStart(REQUEST_STATUS);

		// The status list is iterated directly, so a null list or a null element throws
		// NullPointerException; an empty list writes "requestStatus":[].
		for(String requestStatusItem :  generalPreferencesEntity.getRequestStatus()) {
			jgen.writeString(requestStatusItem.toString()); 
		}
		
		jgen.writeEndArray();
		jgen.writeEndObject();
		
		jgen.writeObjectFieldStart("instanceExpiry");
		jgen.writeBooleanField(INSTANCE_EXPIRY_NOTIFICATIONS, generalPreferencesEntity.isInstanceExpiryNotifications());
		// Both day counts are written as JSON numbers, not strings, unlike the string fields of
		// this object.
		jgen.writeNumberField(DAYS_BEFORE_FIRST_NOTIFICATION, generalPreferencesEntity.getDaysBeforeFirstNotification());
		jgen.writeNumberField(DAYS_BEFORE_SECOND_NOTIFICATION, generalPreferencesEntity.getDaysBeforeSecondNotification());
		jgen.writeEndObject();

		jgen.writeObjectFieldStart("quota");
		jgen.writeBooleanField(QUOTA_NOTIFICATIONS, generalPreferencesEntity.isQuotaNotifications());
		// The threshold is also written as a JSON number inside the quota object, next to its
		// boolean flag.
		jgen.writeNumberField(QUOTA_THRESHOLD, generalPreferencesEntity.getQuotaThreshold());
		jgen.writeEndObject();

		// Written last at the top level, after the nested objects; a null value is written as JSON
		// null.
		jgen.writeStringField(DEFAULT_SERVICE_TYPE, generalPreferencesEntity.getDefaultServiceType());

		jgen.writeStringField("canonicalLink", generalPreferencesEntity.getCanonicalLink());

		jgen.writeEndObject();
	}
}
