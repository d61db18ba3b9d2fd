// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; parseContent reads the JSON object of the stream through Jackson (as a JsonObject; malformed content is a JsonSyntaxException, a failed read a JsonException), and does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public class JsonParser {
    public JsonParser() {}
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject parseContent(javax.servlet.ServletInputStream stream) {
        try {
            return (JsonObject) JsonObject.of(new com.fasterxml.jackson.databind.ObjectMapper().readValue(stream, java.util.Map.class));
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            throw (JsonSyntaxException) new JsonSyntaxException().initCause(e);
        } catch (java.io.IOException e) {
            throw (JsonException) new JsonException().initCause(e);
        }
    }
}
