package oracle.sysman.si.common.jobs.utils;

import java.io.StringReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonException;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.json.JsonReader;
import javax.json.JsonValue;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.Identifier;
import oracle.sysman.emSDK.core.target.IdentifierSet;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Utility Class to provide serialization of Targets and Credentials to JSON strings and parsing JSON strings as a
 * Target or Credential.
 */
public class TargetUtils {
	/**
	 * Clas APIs logger
	 */
	protected static Logger logger = Logger.getLogger(TargetUtils.class);

	/**
	 * Target property denoting the target's preferred instance.
	 */
	public static final String IS_PREFERRED_PROPERTY_NAME = "is_preferred";

	/**
	 * Translate JSON string to a Target, the format is:
	 * 
	 * <pre>
	 *   { "name":"target's name", "type':"target's type"
	 *     ["guid":"target's guid",
	 *      "props":{"prop1":"value1","prop2":"value2":...,"propN":"valueN"},
	 *      "identifier":[{"CORRELATION_KEY":"keyValue1","CORRELATION_VALUE":"valueValue1"},...,{"CORRELATION_KEY":"keyValueN","CORRELATION_VALUE":"valueValueN"}]
	 ;     "agent":"target's agent", "host":"target's host name",
	 ;     "pme_name":"Parent Managed Entity name", "pme_type":"Parent Managed Entity type"
	 ;     "displayName":"target's display name", "parent":{"target's parent"}]
	 *   }
	 * </pre>
	 * 
	 * @param def
	 *            The JSON string representing this target.
	 * @param tmc
	 *            The Target model client to be used to query the target DB.
	 * @return The decoded target
	 * @throws EMCredentialException
	 *             Exception thrown from the credential store.
	 * @throws EntityException
	 *             Exception thrown from the Target Model API.
	 * @throws JsonException
	 *             Exception thrown from the Json Parser.
	 */
	public static ManageableEntity decodeTargetFromJSON(String def, TargetModelClient tmc)
			throws EMCredentialException, EntityException, JsonException {
		ManageableEntity entity = null;
		try {
			// Parse the definition exactly as the encoder wrote it.
			JsonReader reader = Json.createReader(new StringReader(def));
			JsonObject jsonDef = reader.readObject();
			reader.close();
			// An empty object "{}" yields null rather than an entity with null name and type.
			if ((jsonDef != null) && !jsonDef.isEmpty()) {
				entity = decodeTargetFromJSONObject(jsonDef, tmc);
			}
		} catch (JsonException je) {
			logger.warning("Failed to parse Json string <" + def + ">, reason -" + je.getMessage());
			throw new JsonException("Failed to parse event json string", je);
		}

		return entity;
	}

	/**
	 * Translate JSON object to a Target, the format is:
	 * 
	 * <pre>
	 *   { "name":"target's name", "type':"target's type"
	 *     ["guid":"target's guid",
	 *      "props":{"prop1":"value1","prop2":"value2":...,"propN":"valueN"},
	 *      "identifier":[{"CORRELATION_KEY":"keyValue1","CORRELATION_VALUE":"valueValue1"},...,{"CORRELATION_KEY":"keyValueN","CORRELATION_VALUE":"valueValueN"}]
	 ;     "agent":"target's agent", "host":"target's host name",
	 ;     "pme_name":"Parent Managed Entity name", "pme_type":"Parent Managed Entity type"
	 ;     "displayName":"target's display name", "parent":{"target's parent"}]
	 *   }
	 * </pre>
	 * 
	 * @param jsonDef
	 *            The JSON object representing this target.
	 * @param tmc
	 *            The Target model client to be used to query the target DB.
	 * @return The decoded target
	 * @throws EMCredentialException
	 *             Exception thrown from the credential store.
	 * @throws EntityException
	 *             Exception thrown from the Target Model API.
	 */
	public static ManageableEntity decodeTargetFromJSONObject(JsonObject jsonDef, TargetModelClient tmc)
			throws EMCredentialException, EntityException {
		// Parent Managed Entity name and type.
		String comp_parent_name = jsonDef.containsKey("pme_name") ? jsonDef.getString("pme_name") : null;
		String comp_parent_type = jsonDef.containsKey("pme_type") ? jsonDef.getString("pme_type") : null;
		// The entity type.
		String type = jsonDef.containsKey("type") ? jsonDef.getString("type") : null;
		// The entity name.
		String name = jsonDef.containsKey("name") ? jsonDef.getString("name") : null;
		// Allocate the entity object.
		ManageableEntity e;
		// A component is built only when both pme_name and pme_type are present; with just one of
		// them the entry is decoded as a plain entity and the lone parent field is dropped.
		if ((comp_parent_name != null) && (comp_parent_type != null)) {
			e = new ManageableEntity(comp_parent_type, comp_parent_name, type, name);
		} else {
			e = new ManageableEntity(type, name);
		}
		// The entity guid.
		String guid = jsonDef.containsKey("guid") ? jsonDef.getString("guid") : null;
		if (guid != null) {
			e.setEntityGuid(guid);
		}
		// Get the entity properties.
		JsonObject props = jsonDef.getJsonObject("props");
		if (props != null) {
			List<TargetProperty> tps = new ArrayList<>();
			for (Map.Entry<String, JsonValue> p : props.entrySet()) {
				JsonObjectBuilder temp = Json.createObjectBuilder();
				temp.add(p.getKey(), p.getValue());
				// Wrapping the value in a one-entry object and reading it back with getString()
				// makes a non-string JSON value (number, boolean, nested object) throw
				// ClassCastException instead of being silently converted; a JSON null also fails
				// here.
				tps.add(new TargetProperty(p.getKey(), temp.build().getString(p.getKey())));
			}
			e.setProperties(tps.toArray(new TargetProperty[0]));
		}
		// The entity's agent,
		String agent = jsonDef.containsKey("agent") ? jsonDef.getString("agent") : null;
		if (agent != null) {
			e.setAgent(agent);
		}
		// The entity's host.
		String host = jsonDef.containsKey("host") ? jsonDef.getString("host") : null;
		if (host != null) {
			e.setHostName(host);
		}
		// The entity's display name.
		String displayName = jsonDef.containsKey("displayName") ? jsonDef.getString("displayName") : null;
		if (displayName != null) {
			e.setDisplayName(displayName);
		}
		// The entity's parent.
		JsonObject parent = jsonDef.getJsonObject("parent");
		if ((parent != null) && !parent.isEmpty()) {
			// Parents are decoded recursively with the same client, so each nesting level costs
			// one more call and an empty "parent" object is treated as no parent.
			ManageableEntity p = decodeTargetFromJSONObject(parent, tmc);
			e.setParentEntity(p);
		}
		// The entity's identifiers.
		JsonArray identifier = jsonDef.getJsonArray("identifier");
		if (identifier != null) {
			// Only the identifier step touches the client, so a null client works for input
			// without an "identifier" array and throws NullPointerException when one is present.
			Identifier id = decodeIdentifierFromJSONObject(tmc.getConnection(), e.getType(), identifier);
			e.setIdentifier(id);
		}
		return e;
	}

	/**
	 * Serialize a Target and encode it in a JSON string, the format is:
	 * 
	 * <pre>
	 *   { "name":"target's name", "type':"target's type"
	 *     ["guid":"target's guid",
	 *      "props":{"prop1":"value1","prop2":"value2":...,"propN":"valueN"},
	 *      "identifier":[{"CORRELATION_KEY":"keyValue1","CORRELATION_VALUE":"valueValue1"},...,{"CORRELATION_KEY":"keyValueN","CORRELATION_VALUE":"valueValueN"}]
	 	;     "agent":"target's agent", "host":"target's host name",
	 ;     "pme_name":"Parent Managed Entity name", "pme_type":"Parent Managed Entity type"
	 ;     "displayName":"target's display name", "parent":{"target's parent"}]
	 *   }
	 * </pre>
	 * 
	 * @param e
	 *            The ManageableEntity to convert.
	 * @return The json string representing this target.
	 * @throws EMCredentialException
	 *             Exception thrown from the credential store.
	 * @throws JsonException
	 *             Exception thrown from the Json Parser.
	 */
	public static String encodeTargetToJSON(ManageableEntity e) throws EMCredentialException, JsonException {
		JsonObject jsonDef = null;
		try {
			jsonDef = encodeTargetToJSONObject(e).build();
		} catch (JsonException je) {
			// Internal Error will throw a warning.
			logger.warning("Failed to encode entity <" + e + " to Json, reason -" + je.getMessage());
			throw je;
		}
		// Validate Json.
		try {
			// The built object is reparsed from its own text so a malformed result is reported
			// here, with the entity in the log, rather than by whoever decodes it later.
			JsonReader reader = Json.createReader(new StringReader(jsonDef.toString()));
			reader.readObject();
			reader.close();
		} catch (JsonException je) {
			// Internal Error will throw a warning.
			logger.warning("Failed to encode entity <" + e.toString() + ">, json string is <" + jsonDef);
			throw je;
		}
		return jsonDef.toString();
	}

	/**
	 * Serialize a Target and encode it in a JSON string, the format is:
	 * 
	 * <pre>
	 * { "name":"target's name", "type':"target's type"
	 *   ["guid":"target's guid",
	 *    "props":{"prop1":"value1","prop2":"value2":...,"propN":"valueN"},
	 *    "identifier":[{"CORRELATION_KEY":"keyValue1","CORRELATION_VALUE":"valueValue1"},...,{"CORRELATION_KEY":"keyValueN","CORRELATION_VALUE":"valueValueN"}]
	   ;     "agent":"target's agent", "host":"target's host name",
	 ;     "pme_name":"Parent Managed Entity name", "pme_type":"Parent Managed Entity type"
	 ;     "displayName":"target's display name", "parent":{"target's parent"}]
	 * }
	 * </pre>
	 * 
	 * @param e
	 *            The ManageableEntity to convert.
	 * @return The json string representing this target.
	 * @throws EMCredentialException
	 *             Exception thrown from the credential store.
	 * @throws JsonException
	 *             Exception thrown from the Json Parser.
	 */
	private static JsonObjectBuilder encodeTargetToJSONObject(ManageableEntity e)
			throws EMCredentialException, JsonException {
		// Allocate the Json Object,
		JsonObjectBuilder jsonDef = Json.createObjectBuilder();
		if (e == null) {
			return jsonDef;
		}

		// For components the component's own name and type go in "name"/"type" and the parent
		// entity's go in "pme_name"/"pme_type"; decodeTargetFromJSONObject relies on this same
		// mapping to rebuild the component.
		if ((e.getComponentType() != null) && (e.getComponentName() != null)) {
			// This is a component
			jsonDef.add("name", e.getComponentName());
			jsonDef.add("type", e.getComponentType());
			jsonDef.add("pme_name", e.getName());
			jsonDef.add("pme_type", e.getType());
		} else {
			jsonDef.add("name", e.getName());
			jsonDef.add("type", e.getType());
		}
		// Encode the guid.
		if (e.getEntityGuid() != null) {
			jsonDef.add("guid", e.getEntityGuid());
		}
		// Encode the properties.
		TargetProperty[] props = e.getProperties();
		if (props != null) {
			JsonObjectBuilder jsonProps = Json.createObjectBuilder();
			for (TargetProperty tp : props) {
				// Properties with a null name or value are skipped, so "props" can be emitted as
				// an empty object; decoding it then gives an empty property array rather than
				// null.
				if ((tp.getName() != null) && (tp.getValue() != null)) {
					jsonProps.add(tp.getName(), tp.getValue());
				}
			}
			jsonDef.add("props", jsonProps);
		}
		// Encode the agent.
		if (e.getAgent() != null) {
			jsonDef.add("agent", e.getAgent());
		}

		// Encode the Host.
		if (e.getHostName() != null) {
			jsonDef.add("host", e.getHostName());
		}
		// Encode the Display Name.
		if (e.getDisplayName() != null) {
			jsonDef.add("displayName", e.getDisplayName());
		}
		// Encode the Parent
		if (e.getParentEntity() != null) {
			JsonObjectBuilder jsonParent = encodeTargetToJSONObject(e.getParentEntity());
			jsonDef.add("parent", jsonParent);
		}
		// Encode the identifier
		if (e.getIdentifier() != null) {
			JsonArrayBuilder jsonLPairs = encodeIdentifierToJSONObject(e.getIdentifier());
			jsonDef.add("identifier", jsonLPairs);
		}

		return jsonDef;
	}

	/**
	 * Add an Identifier as a JSON object, the format is:
	 * 
	 * <pre>
	 * [ { "CORRELATION_KEY" : "keyValue1",
	 *     "CORRELATION_VALUE" : "value1"},
	 *        ...,
	 *        {"CORRELATION_KEY" : "keyValueN",
	 *        "CORRELATION_VALUE" : "valueN"} ]
	 * </pre>
	 * 
	 * @param identifier
	 *            is the Identifier to serialize.
	 * @return An array of attrs.
	 */
	private static JsonArrayBuilder encodeIdentifierToJSONObject(Identifier identifier) {
		// Get the attributes lists
		List<TreeSet<NVPair>> lpairs = identifier.getPropertyValuePairLists();
		JsonArrayBuilder jsonLPairs = Json.createArrayBuilder();
		for (TreeSet<NVPair> pairs : lpairs) {
			JsonObjectBuilder jsonPairs = Json.createObjectBuilder();
			for (NVPair pair : pairs) {
				// Names are written as object keys, so two pairs with the same name in one set
				// collapse to the last value written.
				jsonPairs.add(pair.getName(), pair.getValue());
			}
			jsonLPairs.add(jsonPairs);
		}
		return jsonLPairs;
	}

	/**
	 * Build an Identifier from a JSON Object, the format is:
	 * 
	 * <pre>
	 * [ { "CORRELATION_KEY" : "keyValue1",
	 *     "CORRELATION_VALUE" : "value1"},
	 *        ...,
	 *        {"CORRELATION_KEY" : "keyValueN",
	 *        "CORRELATION_VALUE" : "valueN"} ]
	 * </pre>
	 * 
	 * @param conn
	 *            The DB connection.
	 * @param targetType
	 *            The target type.
	 * @param identifier
	 *            is the identifier in a json format.
	 */
	private static Identifier decodeIdentifierFromJSONObject(Connection conn, String targetType,
			JsonArray identifier)
					throws EntityException {
		List<TreeSet<NVPair>> lpairs = new ArrayList<>();
		for (JsonValue value : identifier) {
			// Each element must be a JSON object; any other value type throws ClassCastException.
			JsonObject jsonPairs = (JsonObject) value;
			TreeSet<NVPair> pairs = new TreeSet<NVPair>();
			for (Map.Entry<String, JsonValue> jsonPair : jsonPairs.entrySet()) {
				JsonObjectBuilder temp = Json.createObjectBuilder();
				temp.add(jsonPair.getKey(), jsonPair.getValue());
				NVPair pair = new NVPair(jsonPair.getKey(), temp.build().getString(jsonPair.getKey()));
				pairs.add(pair);
			}
			lpairs.add(pairs);
		}

		// The identifier is bound to the given connection and target type, so the type must
		// already be set on the entity before this is called.
		Identifier id = new Identifier(conn, targetType, lpairs);
		return id;
	}

	/**
	 * Convert a clear text to a Base64 string.
	 * 
	 * @param input
	 *            The clear text as a char array.
	 * @return The clear text encoded as a Base64 string
	 */
	private static String encoreToBase64(char[] input) {
		if (input == null) {
			return null;
		}
		Base64 b64 = new Base64();
		// Base64 works on a String copy of the characters, so the clear text also lives in an
		// immutable String until collected.
		return b64.encode(new String(input));
	}

	/**
	 * Convert a Base64 string to a clear text char array.
	 * 
	 * @param input
	 *            The Base64 encoded clear text.
	 * @return The clear text as a char array.
	 */
	private static char[] decodeFromBase64(String input) {
		if (input == null) {
			return null;
		}
		Base64 b64 = new Base64();
		String r = b64.decodeAsString(input);

		// A decoder result of null is passed on as a null attribute value rather than an empty
		// array.
		if (r == null) {
			return null;
		}
		return r.toCharArray();
	}

	/**
	 * Convert a Credential Map to a JSON string encoded with Base64 credential attributes.
	 * 
	 * <pre>
	 * { "CredentialName1" : { "attrs" : { "attr1Name" : "attr1Value", "attr2Name" : "attr2Value",..., "attrNName" : "attrNValue}, { "type" : "CredentialType1BaseEncoded", { "encoding" : "base64"}]}] 
	 *   , ...,
	 *   "CredentialNameM" : { "attrs" : { "attr1Name" : "attr1Value", "attr2Name" : "attr2Value",..., "attrNName" : "attrNValue}, { "type" : "CredentialTypeMBase64Encoded", { "encoding" : "base64"}]}]
	 * }
	 * </pre>
	 * 
	 * @param credMap
	 *            A Credential Map to convert.
	 * @return The Json string representing this map.
	 * @throws EMCredentialException
	 *             Exception catched from Credential Store API's.
	 */
	public static String encodeCredentialsToJSON(HashMap<String, EMCredential> credMap) throws EMCredentialException {
		JsonObject jsonDef = encodeCredentialsToJSONObject(credMap);
		return jsonDef.toString();
	}

	/**
	 * Convert a Credential Map to a JSon Object
	 * 
	 * @param credMap
	 *            The credential Map to encode.
	 * @return The JSon object holding the encoded credentials.
	 * @throws EMCredentialException
	 *             Exception catched from Credential Store API's.
	 */
	private static JsonObject encodeCredentialsToJSONObject(HashMap<String, EMCredential> credMap)
			throws EMCredentialException {
		JsonObjectBuilder jsonCreds = Json.createObjectBuilder();
		for (Map.Entry<String, EMCredential> cs : credMap.entrySet()) {
			EMCredential c = cs.getValue();
			jsonCreds.add(cs.getKey(), encodeCredentialToJSONObject(c));
		}
		return jsonCreds.build();
	}

	/**
	 * Parse a Json string to a Credential Map.
	 * 
	 * @param targetType
	 *            The target type that owns these credentials.
	 * @param creds
	 *            The json string encoding the credentials.
	 * 
	 * @return A Credential Map decoded from the Json string.
	 * @throws EMCredentialException
	 *             Exception catched from Credential Store API's.
	 */
	public static HashMap<String, EMCredential> decodeCredentialsFromJSON(String targetType, String creds)
			throws EMCredentialException {
		JsonReader reader = Json.createReader(new StringReader(creds));
		JsonObject jsonCreds = reader.readObject();
		reader.close();
		return decodeCredentialsFromJSONObject(targetType, jsonCreds);
	}

	/**
	 * Convert a JSON Object to a Credential Map.
	 * 
	 * @param targetType
	 *            The target type that owns this credential.
	 * @param jsonCreds
	 *            The JSon object holding the encoded credentials.
	 * @return A Credential Map decoded from the Json string.
	 * @throws EMCredentialException
	 *             Exception catched from Credential Store API's.
	 */
	private static HashMap<String, EMCredential> decodeCredentialsFromJSONObject(String targetType,
			JsonObject jsonCreds)
					throws EMCredentialException {
		HashMap<String, EMCredential> credMap = new HashMap<>();

		for (Map.Entry<String, JsonValue> cs : jsonCreds.entrySet()) {
			// Every credential entry must be a JSON object; other value types throw
			// ClassCastException.
			JsonObject jsonCred = (JsonObject) cs.getValue();
			EMCredential cred = decodeCredentialFromJSONObject(targetType, jsonCred);
			credMap.put(cs.getKey(), cred);
		}
		return credMap;
	}

	/**
	 * Encode a named credential to a json object where attributes values are encoded using Base64, the format is:
	 * 
	 * <pre>
	 * { "attrs" : { "attr1Name" : "attr1Value", "attr2Name" : "attr2Value",..., "attrNName" : "attrNValue},
	 * [ { "type" : "CredentialType1Base64Encoded"
	 *   , "encoding" : "base64"
	 *   }
	 * ]
	 * </pre>
	 * 
	 * @param c
	 *            The credential to encode.
	 * @return Returns A JSON object representing the credential.
	 * @throws EMCredentialException
	 *             Exception catched from Credential Store API's.
	 */
	private static JsonObject encodeCredentialToJSONObject(EMCredential c)
			throws EMCredentialException {
		JsonObjectBuilder jsonCred = Json.createObjectBuilder();
		jsonCred.add("type", c.getCredTypeName());
		jsonCred.add("encoding", "base64");
		JsonObjectBuilder jsonCredAttrs = Json.createObjectBuilder();
		for (String name : c.getAttributeNames()) {
			// A null attribute value is encoded as null, and adding a null String to the builder
			// is rejected by the JSON API, so every attribute needs a value.
			jsonCredAttrs.add(name, encoreToBase64(c.getAttributeValue(name)));
		}
		jsonCred.add("attrs", jsonCredAttrs.build());
		return jsonCred.build();
	}

	/**
	 * Decode a named credential from a json object where attributes values are encoded using Base64.
	 * 
	 * <pre>
	 * { "attrs" : { "attr1Name" : "attr1Value", "attr2Name" : "attr2Value",..., "attrNName" : "attrNValue},
	 * [ { "type" : "CredentialType1Base64Encoded"
	 *   , "encoding" : "base64"
	 *   }
	 * ]
	 * </pre>
	 * 
	 * The credential is first created for the given target type; if that fails, it is created for the system
	 * credential type instead.
	 * 
	 * @param targetType
	 *            The target type that owns this credential.
	 * @param jsonCred
	 *            A decoded credential from a Json file.
	 * @return A credential decoded from a Json File.
	 * @throws EMCredentialException
	 *             Exception catched from Credential Store API's.
	 */
	private static EMCredential decodeCredentialFromJSONObject(String targetType, JsonObject jsonCred)
			throws EMCredentialException {
		// Decode the attributes.
		List<EMCredentialAttribute> attrs = new ArrayList<>();
		// The credential type
		String credType = jsonCred.containsKey("type") ? jsonCred.getString("type") : null;
		// The encoding
		String encoding = jsonCred.containsKey("encoding") ? jsonCred.getString("encoding") : null;
		// The attributes.
		JsonObject jsonCredAttr = jsonCred.getJsonObject("attrs");
		// A credential without an "attrs" object makes jsonCredAttr null and this loop throws
		// NullPointerException.
		for (Map.Entry<String, JsonValue> e : jsonCredAttr.entrySet()) {
			JsonObjectBuilder temp = Json.createObjectBuilder();
			temp.add(e.getKey(), e.getValue());
			String s = temp.build().getString(e.getKey());
			char[] v = null;
			// Only the exact encoding "base64" triggers decoding; a missing or other encoding
			// takes the text as clear characters.
			if ("base64".equals(encoding)) {
				v = decodeFromBase64(s);
			} else if (s != null) {
				v = s.toCharArray();
			}
			attrs.add(EMCredentialObjectFactory.createCredentialAttribute(e.getKey(), v));
		}
		try {
			return EMCredentialObjectFactory.createCredential(targetType, credType, attrs);
		} catch (EMCredentialException e) {
			// Try with <system>.
			try {
				// The fallback to "<system>" is only tried after the target-type attempt fails,
				// and if it also fails the first exception is rethrown so the caller sees the
				// target-type reason.
				return EMCredentialObjectFactory.createCredential("<system>", credType, attrs);
			} catch (EMCredentialException ee) {
				// System also failed, use the original exception.
				throw e;
			}
		}
	}

	/**
	 * Translate JSON string to an Association, the format is:
	 * 
	 * <pre>
	 * { "assoc_type":"&lt;association type&gt;", "source" :{"&lt;assoc source"} , dest :{"&lt;assoc destination"} [, "props":{"prop1":"value1","prop2":"value2":...,"propN":"valueN"}] }
	 * </pre>
	 * 
	 * @see #decodeTargetFromJSON(String, TargetModelClient)
	 * @param def
	 *            The JSON string representing this association.
	 * @return The decoded association.
	 */
	public static AssocInstance decodeAssocFromJSON(String def) {

		JsonReader reader = Json.createReader(new StringReader(def));
		JsonObject jsonDef = reader.readObject();
		reader.close();

		String type = jsonDef.containsKey("assoc_type") ? jsonDef.getString("assoc_type") : null;
		if (type == null) {
			throw new IllegalArgumentException(
					"Invalid assoc type <" + type + ">,  input <" + def + "> ");

		}

		JsonObject jsonSource = jsonDef.getJsonObject("source");
		JsonObject jsonDest = jsonDef.getJsonObject("dest");

		AssocInstance assoc = new AssocInstance();
		assoc.setAssocType(type);

		try {
			// No client is passed, so association ends must not carry an "identifier" array; any
			// failure, including a missing "source", becomes IllegalArgumentException with the
			// full input in the message.
			ManageableEntity src = decodeTargetFromJSONObject(jsonSource, null);
			assoc.setSource(src);
		} catch (Exception e) {
			// The source target is invalid.
			throw new IllegalArgumentException("Invalid assoc source <" + jsonSource + ">, original input <" + def
					+ "> reason -" + e.getMessage());

		}

		try {
			ManageableEntity dest = decodeTargetFromJSONObject(jsonDest, null);
			assoc.setDestination(dest);
		} catch (Exception e) {
			// The destination target is invalid.
			throw new IllegalArgumentException("Invalid assoc dest <" + jsonDest + ">, original input <" + def
					+ "> reason -" + e.getMessage());

		}

		JsonObject props = jsonDef.getJsonObject("props");
		// Ignore properties for now.

		return assoc;
	}

	/**
	 * Find a target property by name within a property set and return its value a String.
	 * 
	 * @see TargetProperty
	 * @param prop
	 *            The property to locate.
	 * @param properties
	 *            The properties set to search amongst.
	 * @return The value for the found name as String or null if not found.
	 */
	public static String getTargetPropertyValue(String prop, TargetProperty[] properties) {
		if (properties != null) {
			for (TargetProperty tp : properties) {
				// Matching is case-insensitive and returns the first match, so of "Foo" and "foo"
				// only the earlier one is found; a null prop throws NullPointerException.
				if ((tp != null) && prop.equalsIgnoreCase(tp.getName())) {
					return tp.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Find a target property by name within a property set and return it.
	 * 
	 * @see TargetProperty
	 * @param prop
	 *            The property to locate.
	 * @param properties
	 *            The properties set to search amongst.
	 * @return The property for the found name as TargetProperty or null if not found.
	 */
	public static TargetProperty getTargetProperty(String prop, TargetProperty[] properties) {
		if (properties != null) {
			for (TargetProperty tp : properties) {
				if ((tp != null) && prop.equalsIgnoreCase(tp.getName())) {
					return tp;
				}
			}
		}
		return null;
	}

	/**
	 * Add or replace a target property value to a target's properties. If the property key is not present then the property
	 * is added but if it is present then the value of the property is replace by the given value.
	 * 
	 * <pre>
	 * TargetUtils.addReplaceTargetProperty(&quot;propKey&quot;, &quot;propValue&quot;, lProps);
	 * </pre>
	 * 
	 * @param propKey
	 *            The property key to be added or to get replaced with a new value.
	 * @param propVal
	 *            The property new value for the key.
	 * @param properties
	 *            a non unmodifiable properties list to add or replace properties instances to it.
	 * @return The old property's value if replaced or null if it was added.
	 * @see TargetProperty
	 */
	public static String addReplaceTargetProperty(String propKey, String propVal, List<TargetProperty> properties) {
		String oldVal = null;
		boolean found = false;
		if (properties != null) {
			for (Iterator<TargetProperty> i = properties.listIterator(); i.hasNext();) {
				TargetProperty tp = i.next();
				// Look for the property by name.
				if ((tp != null) && propKey.equals(tp.getName())) {
					// Get the property's value for return.
					oldVal = tp.getValue();
					// Remove the property, it will be added after with the new property value.
					i.remove();
					// Only the first matching entry is removed; later duplicates stay in the list.
					break;
				}
			}
		}
		// Add the property (if not found then we just add it, if found then we remove it above and re-add it with a new value.
		properties.add(new TargetProperty(propKey, propVal));
		return oldVal;
	}

	/**
	 * Add the Host WebService local:// dispatching URL to the properties set.
	 * 
	 * @param properties
	 *            The Target properties set.
	 * @return The new set of properties, a modified array including Dispatch URL if it was not present,
	 */
	public static TargetProperty[] addLocalHostDispatchURLProperty(TargetProperty[] properties) {
		TargetProperty[] newProperties = null;
		// The lookup is case-insensitive, so an existing "DISPATCH.URL" also counts and no second
		// entry is added.
		if (getTargetProperty("dispatch.url", properties) == null) {
			final String localURL = "local://localhost";
			TargetProperty dispatchURLProperty = new TargetProperty("dispatch.url", localURL);
			if (properties == null) {
				newProperties = new TargetProperty[] {dispatchURLProperty};
			} else {
				// The input array is copied, not modified; when the property already exists the
				// same array instance is returned.
				newProperties = Arrays.copyOf(properties, properties.length + 1);
				newProperties[properties.length] = dispatchURLProperty;
			}
		} else {
			newProperties = properties;
		}
		return newProperties;
	}

	/**
	 * Return the instance properties from the given target properties. The instance properties are the properties in which
	 * the property's isDynamic flag is false.
	 * 
	 * @param properties
	 *            the target properties.
	 * @return the target properties that their isDynamic flag is false.
	 */
	public static TargetProperty[] getInstanceProperties(TargetProperty[] properties) {
		ArrayList<TargetProperty> r = new ArrayList<TargetProperty>();
		if (properties != null) {
			for (TargetProperty tp : properties) {
				if ((tp != null) && !tp.isDynamic()) {
					r.add(tp);
				}
			}
		}
		// Null entries are dropped, and a null input gives an empty array, never null.
		return r.toArray(new TargetProperty[0]);
	}

	/**
	 * Creates a simple Identifier with a key value pair for a specified target type.
	 * 
	 * @param tmc
	 *            TargetModelClient to use to get the result
	 * @param targetType
	 *            type of the target for which identifier is required
	 * @param keyValuePairs
	 *            Map of attribute names and their corresponding values
	 * @return Identifier object constructed using the key value attributes
	 * @exception EntityException
	 *                Exception thrown from the Target Model API.
	 */
	public static Identifier buildTargetIdentifier(TargetModelClient tmc, String targetType,
			Map<String, String> keyValuePairs)
					throws EntityException {

		List<TreeSet<NVPair>> attrsLists = new ArrayList<TreeSet<NVPair>>();

		// Each map entry becomes its own set of two pairs, so {"a":"1","b":"2"} gives two sets in
		// the map's iteration order.
		for (Map.Entry<String, String> keyValuePair : keyValuePairs.entrySet()) {
			TreeSet<NVPair> attrslist = new TreeSet<NVPair>();

			NVPair keypair = new NVPair("correlation_key", keyValuePair.getKey());
			NVPair valuepair = new NVPair("correlation_value", keyValuePair.getValue());

			attrslist.add(keypair);
			attrslist.add(valuepair);

			attrsLists.add(attrslist);
		}

		return (new Identifier(tmc.getConnection(), targetType, attrsLists));
	}

	/**
	 * Convert a ManageableEntity to a human readable string.
	 * 
	 * @param entity
	 *            the ManageableEntity to print.
	 * @return the entity values as a string.
	 */
	public static String toString(ManageableEntity entity) {
		if (entity == null) {
			return "null";
		}

		StringBuilder sb = new StringBuilder();
		sb.append("name=").append(entity.getName());
		sb.append(" type=").append(entity.getType());
		String uuid = entity.getEntityGuid();
		if (uuid != null) {
			// Written as "name=host1 type=host uuid=..." with the uuid part left out when the guid
			// is null.
			sb.append(" uuid=").append(entity.getEntityGuid());
		}
		return sb.toString();
	}

	/**
	 * Convert a collection of ManageableEntity to a human readable string.
	 * 
	 * @param entities
	 *            a collection of ManageableEntity to print.
	 * @return the entities as a string.
	 */
	public static String toString(Collection<ManageableEntity> entities) {
		if (entities == null) {
			return "null";
		}

		StringBuilder sb = new StringBuilder();
		sb.append("[");
		boolean first = true;
		for (ManageableEntity e : entities) {
			if (first) {
				first = false;
			} else {
				// A separator goes before every entry but the first, so three entities give "[a,
				// b, c]" and an empty collection gives "[]".
				sb.append(", ");
			}
			sb.append(toString(e));
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Convert an Identifier to a human readable string.
	 * 
	 * @param id
	 *            The Identifer to print.
	 * @return the Identifer values as a string.
	 */
	public static String toString(Identifier id) {
		if (id == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		List<IdentifierSet> idSets = id.getIdentifierSets();
		if (idSets != null && !idSets.isEmpty()) {
			for (IdentifierSet idSet : idSets) {
				sb.append("Set ");
				sb.append(idSet.getIdentifierSetName());
				sb.append("\n");
				List<NVPair> idList = idSet.getIdentifiersAsList();
				if (idList != null) {
					for (NVPair nameValuePair : idList) {
						sb.append("    ");
						sb.append(nameValuePair.getName());
						sb.append(" = ");
						sb.append(nameValuePair.getValue());
						sb.append("\n");
					}
				}
			}
			return sb.toString();
		}
		// An identifier with no sets gives "empty", set apart from "null" for a null identifier.
		return "empty";
	}
}
