/*
 * Lists the object-store consumers. Each constant's string value is what JSON and path components
 * carry, and a lookup table built once at class load turns that string back into a constant.
 */
package oracle.sysman.etl.objectstore;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum EM_OBJECTSTORE_CONSUMER {

    OPSI("OPSI"),
    LOG_ANALYTICS("LOG_ANALYTICS"),
    EM_WAREHOUSE("EM_WAREHOUSE");
    private final String value;
    private final static Map<String, EM_OBJECTSTORE_CONSUMER> CONSTANTS = new HashMap<String, EM_OBJECTSTORE_CONSUMER>();

    static {
        for (EM_OBJECTSTORE_CONSUMER c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private EM_OBJECTSTORE_CONSUMER(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    @JsonValue
    public String value() {
        return this.value;
    }

    /**
     * Exact, case-sensitive match on the stored value. An unknown string or null throws
     * IllegalArgumentException carrying that value.
     */
    @JsonCreator
    public static EM_OBJECTSTORE_CONSUMER fromValue(String value) {
        EM_OBJECTSTORE_CONSUMER constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
