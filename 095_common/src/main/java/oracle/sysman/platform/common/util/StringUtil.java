package oracle.sysman.platform.common.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.internal.ObjectMapperFactory;

/**
 * Utility class for Strings.
 */
public class StringUtil
{
  /**
   * Base 64 encoded string: "0".getBytes()
   * "MA==" _ URL and filename safe 64 alphabet
   */
  public final static String BASE64_ENCODED_ZERO = "MA==";

  /**
   * Logger
   */
  private static final Logger log = LoggerFactory.getLogger(StringUtil.class);

  /**
   * Object Mapper with default settings
   */
  private static final ObjectMapper mapper = ObjectMapperFactory.getObjectMapper(ObjectMapperFactory.ConfigType.DEFAULT);

  /**
   * Object Mapper that excludes null properties. 
   */
  private static final ObjectMapper nonNullMapper =  ObjectMapperFactory.getObjectMapper(ObjectMapperFactory.ConfigType.SRL_INCL_NON_NULL);

  /**
   * Base64 Encoder/Decoder. Use the URL and filename safe '64' alphabet.
   */
  private static final Base64.Encoder base64Encoder = Base64.getUrlEncoder();
  /**
   * The URL decoder rejects '+' and '/', so standard-alphabet Base64 input fails to decode.
   */
  private static final Base64.Decoder base64Decoder = Base64.getUrlDecoder();

  /**
   * Unquoted (optionally qualified) SQL column identifier.
   */
  private static final Pattern SQL_IDENTIFIER_PATTERN =
    Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)*");

  /**
   * base64Encode
   */
  public static String base64Encode(String input)
  {
    if (input != null) {
      return new String(base64Encoder.encode(input.getBytes(StandardCharsets.UTF_8)));
    }
    else {
      return null;
    }
  }

  /**
   * base64Decode
   */
  public static String base64Decode(String input)
  {
    if (input != null) {
      // Uses the platform default charset for the input bytes, which is harmless for Base64 ASCII
      // text; the decoded bytes are read as UTF-8.
      return new String(base64Decoder.decode(input.getBytes()), StandardCharsets.UTF_8);
    }
    else {
      return null;
    }
  }

  /**
   * Convert an Object to a json string.
   *
   * @param o
   * @param mapper
   * @return
   */
  private static String toJson(Object o, ObjectMapper mapper)
  {
    String json = null;
    try {
      if (o == null) {
        return json;
      }
      return mapper.writeValueAsString(o);
    }
    catch (Exception e) {
      // Serialization errors are rethrown unchecked so callers need no throws clause.
      throw new IllegalArgumentException("Unexpected exception: errMsg=" + e.getMessage(), e);
    }
  }

  /**
   * Convert an Object to a json string.
   *
   * @param o
   * @return
   */
  public static String convertToJson(Object o)
  {
    return toJson(o, mapper);
  }

  /**
   * Convert an Object to a json string excluding any 'null' properties.
   *
   * @param o
   * @return
   */
  public static String convertToJsonByExcludingNulls(Object o)
  {
    return  toJson(o, nonNullMapper);
  }

  /**
   * Convert a json string to an Object
   *
   * @param json
   * @param clazz
   * @param <T>
   * @return
   */
  public static <T> T getPojoFromJson(String json, Class clazz)
  {
    T obj = null;
    if (json != null && !json.isEmpty() && clazz != null) {
      try {
        // Unchecked cast: a wrong T at the call site only fails later with ClassCastException at
        // the point of use.
        obj = (T) mapper.readValue(json, clazz);
      }
      catch (Exception e) {
        throw new IllegalArgumentException("Invalid object json:" + json + " class:" + clazz + " errMsg=" + e.getMessage(), e);
      }
    }
    return obj;
  }

  /**
   * Get a generic object from json.
   * Sample call: getGenericFromJson(jsonStr, typeRef);
   *   TypeReference<Map<Integer, String>> typeRef = new TypeReference<Map<Integer, String>>() { };
   *
   * @param json
   * @param typeRef
   * @param <T>
   * @return
   */
  public static <T> T getGenericFromJson(String json, TypeReference<?> typeRef)
  {
    T obj = null;
    if (json != null && !json.isEmpty()) {
      try {
        obj = (T) mapper.readValue(json, typeRef);
      }
      catch (Exception e) {
        throw new IllegalArgumentException("Invalid object json:" + json + " errMsg=" + e.getMessage(), e);
      }
    }
    return obj;
  }

  /**
   * Get a map from json.
   *
   * @param json
   * @param <K>
   * @param <V>
   * @return
   */
  public static <K,V> Map<K,V> getMapFromJson(String json)
  {
    Map<K,V> map = null;
    if (json != null && !json.isEmpty()) {
      try {
        if (json != null && !json.isEmpty()) {
          // Type arguments are erased here, so Jackson builds plain Map values (LinkedHashMap,
          // String, Number and so on) whatever K and V the caller expects.
          TypeReference<Map<K,V>> typeRef = new TypeReference<Map<K,V>>() { };
          map = mapper.readValue(json, typeRef);
        }
      }
      catch (Exception e) {
        throw new IllegalArgumentException("Invalid map json:" + json + " errMsg=" + e.getMessage(), e);
      }
    }
    return map;
  }

  /**
   * Get a list from json
   *
   * @param json
   * @param <T>
   * @return
   */
  public static <T> List<T> getListFromJson(String json)
  {
    List<T> list = null;
    if (json != null && !json.isEmpty()) {
      try {
        if (json != null && !json.isEmpty()) {
          TypeReference<List<T>> typeRef = new TypeReference<List<T>>() { };
          list = mapper.readValue(json, typeRef);
        }
      }
      catch (Exception e) {
        throw new IllegalArgumentException("Invalid list json:" + json + " errMsg=" + e.getMessage(), e);
      }
    }
    return list;
  }

  /**
   * Is the string empty.
   *
   * @param input
   * @return boolean
   */
  public static boolean isEmpty(String input)
  {
    boolean empty = true;
    if (input != null && !input.isEmpty()) {
      empty = false;
    }

    return empty;
  }

  /**
   * Get order by clause with column name mapping to table
   *
   * @param sortParameters
   * @param columnMap
   * @return String
   */
  public static String getOrderByClause(List<SortParameter> sortParameters, Map<String, String> columnMap)
  {
    StringBuilder buf = new StringBuilder();

    for (SortParameter sortParameter : sortParameters) {
      String columnName = sortParameter.getName();

      // Mapped names are taken as given. Unmapped names must match SQL_IDENTIFIER_PATTERN, e.g.
      // "t.name" passes but "name;drop" throws, because the result is placed directly into SQL
      // text.
      if (columnMap.containsKey(columnName)) {
        columnName = columnMap.get(columnName);
      }
      else if (columnName == null || !SQL_IDENTIFIER_PATTERN.matcher(columnName).matches()) {
        throw new IllegalArgumentException("Invalid sort column name:" + columnName);
      }

      if (buf.length() == 0) {
        buf.append(columnName);
      }
      else {
        buf.append(", ").append(columnName);
      }

      if(sortParameter.getSortOrder() != null)
      {
        String sortOrder = String.valueOf(sortParameter.getSortOrder());
        // Only ASC or DESC in any case are allowed; the value is written as given, so "desc" stays
        // lowercase. An empty list returns "".
        if (!"ASC".equalsIgnoreCase(sortOrder) && !"DESC".equalsIgnoreCase(sortOrder)) {
          throw new IllegalArgumentException("Invalid sort order:" + sortOrder);
        }
        buf.append(" ").append(sortOrder);
      }
    }

    return buf.toString();
  }

  /**
   * Get order by clause from SortParameters.
   *
   * @param sortParameters
   * @return
   */
  public static String getOrderByClause(List<SortParameter> sortParameters)
  {
    return getOrderByClause(sortParameters, Collections.emptyMap());
  }

  /**
   * Format a value for display: whole numbers without decimals,
   * otherwise rounded to 2, 3 or 4 places depending on magnitude.
   */
  public static String getValueDisplayStr(Double doubleVal){
    String valueStr = null;
    Integer intVal = null;
    if(doubleVal!= null){

      // Whole values print with no decimals, through an int when in int range, else through
      // BigDecimal, so 1e10 prints as 10000000000.
      if(doubleVal%1 == 0) {
        if(doubleVal >= Integer.MIN_VALUE && doubleVal <= Integer.MAX_VALUE) {
          intVal = doubleVal.intValue();
        } else {
          valueStr = new BigDecimal(doubleVal).toPlainString();
        }
      }

      if(intVal ==null && valueStr == null){
        // For example 12.3456 becomes "12.35", 1.23456 becomes "1.235" and 0.123456 becomes
        // "0.1235". Double formatting drops trailing zeros, so 12.5 prints "12.5".
        if(doubleVal>=10 || doubleVal<=-10){
          valueStr = round(doubleVal,2)+"";
        }else if(doubleVal>=1 || doubleVal<=-1){
          valueStr = round(doubleVal,3)+"";
        }else
          valueStr = round(doubleVal,4)+"";
      }else if(intVal != null){
        valueStr= intVal+"";
      }
    }

    return valueStr;
  }

  private static Double round(Double d, int decimalPlace) {
    // Going through Double.toString rounds the printed decimal rather than the binary value, so
    // 2.675 rounds half-up to 2.68.
    BigDecimal bd = new BigDecimal(Double.toString(d));
    bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
    return bd.doubleValue();
  }
}
