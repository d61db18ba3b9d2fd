package oracle.sysman.platform.events.model.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sql.NUMBER;
import oracle.sysman.platform.events.model.MsgParam;

/**
 * <p>This class implements the {@link oracle.sysman.platform.events.model.MsgParam} interface and also contains
 * some utility methods for encoding.</p>
 */
public class MsgParamImpl implements MsgParam {
    /**
     * Enum specifying the type of message parameter.
     */
    public enum MsgParamType {
        NUMBER, STRING, DATE
    };

    private MsgParamType m_msgParamType;
    private String m_value;

    /**
     * This marker is put only before the first encoded value, which tells readers that the whole
     * list carries type prefixes.
     */
    public static final String VERSION_SPECIFIED_TYPE_PREFIX = "_V2_";
    public static final String NUMBER_PREFIX = "#n";
    public static final String STRING_PREFIX = "#s";

    public MsgParamImpl(MsgParamType msgParamType, String value) {
        m_msgParamType = msgParamType;
        m_value = value;
    }

    public MsgParamImpl(NUMBER number) {
        m_msgParamType = MsgParamType.NUMBER;

        if (number == null) {
            m_value = null;
        } else {
            // A null NUMBER keeps a null value, which later encodes as "#nnull".
            m_value = number.stringValue();
        }
    }

    public MsgParamType getMsgParamType() {
        return m_msgParamType;
    }

    public String getValue() {
        return m_value;
    }

    /**
     * DATE parameters, and a null type, encode to an empty string, so their values are dropped.
     */
    String getEncodedValue() {

        if (MsgParamImpl.MsgParamType.STRING.equals(m_msgParamType)) {
            return STRING_PREFIX + m_value;
        } else if (MsgParamImpl.MsgParamType.NUMBER.equals(m_msgParamType)) {
            return NUMBER_PREFIX + m_value;
        }

        return "";
    }

    /**
     * Encodes the params if their types are anything other than NUMBER.
     *
     * @param params
     *
     * @return if params are of type NUMBER -> a copy of the same params
     *         if params are anything else -> encoded values.
     */
    public static List<String> getEncodedParams(List<MsgParam> params) {

        // A null or empty list gives an empty result, never null.
        List<String> encodedValues = new ArrayList<String>();

        if (params != null && params.size() > 0) {

            boolean encodingRequired = false;

            for (MsgParam param : params) {
                // Every element is cast to MsgParamImpl, so any other MsgParam implementation
                // causes a ClassCastException.
                if (!MsgParamType.NUMBER.equals(((MsgParamImpl) param).getMsgParamType())) {
                    encodingRequired = true;
                    break;
                }
            }

            // When all parameters are numbers the raw values go out unprefixed, so the output has
            // the same form as lists written without type markers.
            if (!encodingRequired) {

                // No encoding required
                for (MsgParam param : params) {
                    encodedValues.add(((MsgParamImpl) param).getValue());
                }

                return encodedValues;
            }

            // Example: [STRING "x", NUMBER "5"] becomes ["_V2_#sx", "#n5"].
            encodedValues.add(VERSION_SPECIFIED_TYPE_PREFIX + ((MsgParamImpl) params.get(0)).getEncodedValue());

            if (params.size() > 1) {
                for (int i = 1; i < params.size(); i++) {

                    encodedValues.add(((MsgParamImpl) params.get(i)).getEncodedValue());

                }
            }
        }

        return encodedValues;
    }
}
