package oracle.sysman.emgc.provision.component.spi;

import java.util.regex.Pattern;

/**
 * Common methods for parsing the value generator ID
 */
@Deprecated
public class ValueGeneratorID
{
    /**
     * The separator joins the three parts of the ID. The parsing constructor splits on it
     * as a whole four-character string, not on its single characters.
     */
    public static final String  VALUE_GENERATOR_SEP      = "#$$#";

    private String  _typeId;

    private String  _instanceId;

    private String  _valueNameId;

    private String  _id;

    /**
     * Create a fully-qualified value generator ID from its components.
     * This is to be used by the value generator manager.
     *
     * @param typeId         The type ID of the generator the value ID identifies.
     * @param instanceId     The instance ID of the generator the value ID identifies.
     * @param valueNameId    The value key of the value ID identifies.
     * @throws  ValueGeneratorException Failure building the ID.
     * @throws NullPointerException On any parameter being null
     */
    public ValueGeneratorID(String typeId, String instanceId, String valueNameId) throws ValueGeneratorException {
        if (null == typeId)         throw new NullPointerException("typeId");
        if (null == instanceId)     throw new NullPointerException("instanceId");
        if (null == valueNameId)    throw new NullPointerException("valueNameId");

        this._typeId = typeId;
        this._instanceId = instanceId;
        this._valueNameId = valueNameId;
        // Parts are joined in the order type, instance, value name. For example "A", "B", "C"
        // becomes "A#$$#B#$$#C".
        this._id = _typeId + VALUE_GENERATOR_SEP + this._instanceId + VALUE_GENERATOR_SEP + this._valueNameId;
    }

    /**
     * Parse a fully-qualified value generator ID into its components.
     * This is to be used by the endorser to pass the generator ID into the
     * endorsement plug-ins.
     *
     * @param id         The generator ID to parse.
     * @throws  ValueGeneratorException Failure parsing the ID components.
     * @throws NullPointerException On any parameter being null
     */
    public ValueGeneratorID(String id) throws ValueGeneratorException {
        if (null == id)             throw new NullPointerException("id");

        // The ID is split on the whole separator string and empty parts are kept, so parts may
        // be empty or hold single '#' or '$' characters.
        String[] parts      = id.split(Pattern.quote(VALUE_GENERATOR_SEP), -1);
        int numComponents   = parts.length;
        // Anything other than exactly three parts is rejected before any field is set.
        if (numComponents != 3)    throw new ValueGeneratorException(CompSpiRsrc.ERR_INAVLID_VALUE_GEN_ID);
        // The original string is stored as given, not rebuilt from the parts, so toString returns
        // exactly what was parsed.
        this._id = id;
        this._typeId = parts[0];
        this._instanceId = parts[1];
        this._valueNameId = parts[2];
    }

    /**
     * Copy constructor.
     *
     * @param   other   The copy to make.
     */
    public ValueGeneratorID(final ValueGeneratorID other) {
        // Strings are immutable, so copying the references fully duplicates the value; a null
        // other throws NullPointerException.
        this._id = other._id;
        this._typeId = other._typeId;
        this._instanceId = other._instanceId;
        this._valueNameId = other._valueNameId;
    }

    /**
     * Obtain string representation of this for serialization.
     * @return Serialization string.
     */
    public String toString() {
        // This is the form used for serialization and is what the parsing constructor accepts
        // back.
        return (this._id);
    }

    /**
     * Get the generator type ID
     *
     * @return  Generator type ID.
     */
    public String getGeneratorType() {
        return this._typeId;
    }

    /**
     * Get the generator ID
     *
     * @return  Generator instance ID.
     */
    public String getGeneratorId() {
        return this._instanceId;
    }

    /**
     * Get the value name ID
     *
     * @return  Value name ID.
     */
    public String getValueNameId() {
        return this._valueNameId;
    }

}
