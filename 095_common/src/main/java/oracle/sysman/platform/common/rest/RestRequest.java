package oracle.sysman.platform.common.rest;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.NLSProvider;

/**
 * RestRequest class provides API to fetch a set of parameters required to process the REST request.
 *
 * Functionality supported:
 *    Single/Multivalued parameter fetching.
 *    Default Values support
 *    Path parameter parsing.
 *    Return list (per parameter) of sort parameters for convenience of creating DB queries.
 *    Return list (per parameter) of sort parameters in raw string format for convenience of creating DB queries.
 *    invalid sort parameter names fetching for clients to report errors if needed.
 */
public class RestRequest implements CommonMsgID {
  private static Logger log = ExecutionContext.getLogger(RestRequest.class);

  /** Name of the sort query parameter. */
  private static final String SORT_QUERY_PARAM = "sort";

  /** Sort order : ascending. */
  private static final String SORT_ORDER_ASC = "ASC";

  /** Sort order : descending. */
  private static final String SORT_ORDER_DESC = "DESC";

  /** Delimiter used to separate query parameters. */
  private static final String QUERY_DELIMITER = "&";

  /** Separator to separate a query name and its value. */
  private static final String QUERY_NAME_VALUE_SEPARATOR = "=";

  /**
   * Set of expected prefixes of query parameters. For some use cases, the prefixes of the query
   * parameters carry semantic meaning.
   */
  private Set<String> paramPrefixes = null;

  /**
   * Map from query param to default value.
   */
  private Map<String, String> defaultParamsMap = new HashMap<String, String>();
  /**
   * Map of all query params.
   */
  private Map<String, List<String>> paramsMap = new HashMap<String, List<String>>();
  /**
   * Map of query params further classified into buckets, one for each prefix value. This
   * classification may be useful in building queries to back-end data store.
   */
  private Map<String, Map<String, List<String>>> prefixedParamsMaps =
      new HashMap<String, Map<String, List<String>>>();

  /**
   * path format corresponds to compile-time path given at API.
   */
  private String pathFormat = null;
  /**
   * Path format tokens.
   */
  private String[] pathFormatSegments = null;
  /**
   * Raw path from incoming request.
   */
  private String path = null;
  /**
   * Tokens from actual path.
   */
  private String[] pathSegments = null;

  /**
   * List of Sort parameter objects.
   */
  private List<SortParameter> sortParams = new ArrayList<SortParameter>();

  /**
   * List of String sort parameter (for backward compatibility, see {@link #getEncodedSortParams()}
   * to replace with List<SortParameter>; see {@link SortParameter#toString()} ) objects.
   * Maintained for backward compatibility with usages working directly with String URI parameters instead of
   * the list of SortParameter objects.
   */
  private List<String> encodedSortParams = new ArrayList<String>();

  /**
   * Indicates whether every sort field that needs to be replaced with a DB column name. Only this
   * case will any invalid sort parameter names be reported.
   */
  private boolean replaceSortParamWithColumn = false;
  /**
   * Used to map sort field names with corresponding DB column names. Only used if
   * {@link #replaceSortParamWithColumn} is true. Optional. Only if this mapping is supplied, can
   * any detection of bad sort parameter names happen.
   */
  private Map<String, String> sortFieldToColumnMap = null;

  /**
   * List of sort fields with invalid sort order directions.
   */
  private List<String> invalidSortOrderParams = new ArrayList<String>();
  /**
   * List of sort fields with invalid sort field names. Usage of this and sort direction length
   * checking is of interest for REST API caller which might use them for reporting.
   */
  private List<String> invalidSortParamNames = new ArrayList<String>();
  /**
   * List of sort fields with incorrect syntax (not in the format: field_name:direction).
   */
  private List<String> invalidSortFormatParams = new ArrayList<String>();

  public RestRequest(HttpServletRequest httpServletRequest) throws InvalidRestRequestException {
    init(httpServletRequest, null, null);
  }

  /**
   * Constructor for use cases where the query parameters have certain expected prefixes which have
   * semantic meaning for the API. If desired, bucketing of prefixed parameters can be deduced using
   * the prefixed parameter maps of this class. Note that prefixes with additional characters
   * appended ahead can also come in the request. The maps simply return the entries with the given
   * prefix in the key.
   * 
   * @param httpServletRequest
   * @param paramPrefixes
   */
  public RestRequest(HttpServletRequest httpServletRequest, Set<String> paramPrefixes)
      throws InvalidRestRequestException {
    init(httpServletRequest, paramPrefixes, null);
  }

  /**
   * Constructor that enables usage of column names instead of default sort field names for
   * convenience.
   * 
   * @param httpServletRequest
   * @param paramPrefixes
   * @param sortFieldToColumnMap
   */
  RestRequest(HttpServletRequest httpServletRequest, Set<String> paramPrefixes,
      Map<String, String> sortFieldToColumnMap) throws InvalidRestRequestException {
    init(httpServletRequest, paramPrefixes, sortFieldToColumnMap);
  }

  /**
   * Order matters: the path must be split before findCallingMethod, because matching compares
   * segment counts; the calling method also sets pathFormat and pathFormatSegments, which
   * populatePathParams reads, and query and path params must be in paramsMap before
   * populateSortParams looks up "sort".
   */
  private void init(HttpServletRequest httpServletRequest, Set<String> paramPrefixes,
      Map<String, String> sortFieldToColumnMap, BaseController baseController)
      throws InvalidRestRequestException {
    if (paramPrefixes == null) {
      this.paramPrefixes = Collections.emptySet();
    } else {
      this.paramPrefixes = paramPrefixes;
    }

    if (sortFieldToColumnMap != null) {
      this.replaceSortParamWithColumn = true;
      this.sortFieldToColumnMap = sortFieldToColumnMap;
    }

    this.path = httpServletRequest.getPathInfo();
    // A request with no extra path info is rejected here, before any stack search, so pathSegments
    // is never null afterwards.
    if (this.path == null) {
      throw new InvalidRestRequestException(ErrorCode.INVALID_PARAMETER,
          NLSProvider.getLocalizedMessage("NULL_PATH_MSG", "CommonMsg"));
    }
    try {
      // A leading slash yields an empty first segment, e.g. "/a/b" splits to ["", "a", "b"], so
      // path and path format are compared with the same leading empty token.
      this.pathSegments = this.path.split("/");
    } catch (PatternSyntaxException ignoreEx) {
      throw new InvalidRestRequestException(ErrorCode.INVALID_PARAMETER,
          NLSProvider.getLocalizedMessage("INVALID_PATH_SPLIT_MSG", "CommonMsg", path));
    }

    // This call throws IllegalStateException, not InvalidRestRequestException, when no controller
    // method can be found.
    Method callingMethod = findCallingMethod(baseController);

    initDefaultParamsMap(callingMethod);

    populateQueryParams(httpServletRequest);

    populatePathParams(httpServletRequest, callingMethod);

    populateSortParams();
  }

  private void init(HttpServletRequest httpServletRequest, Set<String> paramPrefixes,
      Map<String, String> sortFieldToColumnMap) throws InvalidRestRequestException {
    init(httpServletRequest, paramPrefixes, sortFieldToColumnMap, null);
  }

  /**
   * Return map of param to its (string) value. (NEw API for consistency). This is used to normalize
   * the NEW APIs to use getParams* methods. As the locig of list values of parameters is not
   * consistent.
   * 
   * @return map of each param to its first value
   */
  public Map<String, String> getParams() {
    return getFirstValueCopy(this.paramsMap);
  }

  public Map<String, List<String>> getMultivaluedParams() {
    return getCopy(this.paramsMap);
  }

  public Map<String, String> getParamsWithPrefix(String paramPrefix) {
    return getFirstValueCopy(this.prefixedParamsMaps.get(paramPrefix));
  }

  public Map<String, List<String>> getMultivaluedParamsWithPrefix(String paramPrefix) {
    return getCopy(this.prefixedParamsMaps.get(paramPrefix));
  }

  public List<SortParameter> getSortParams() {
    return this.sortParams;
  }

  @Deprecated
  public List<String> getEncodedSortParams() {
    return this.encodedSortParams;
  }

  List<String> getInvalidSortParamNames() {
    return this.invalidSortParamNames;
  }

  List<String> getInvalidSortFormatParams() {
    return this.invalidSortFormatParams;
  }

  List<String> getInvalidSortOrderParams() {
    return this.invalidSortOrderParams;
  }

  /**
   * Get a single value param with the provided name. Note that if the param has no values in path
   * or query, then the default value is looked up in the defaultParamsMap. If there is no default,
   * then null is returned.
   * 
   * @param parameter
   * @return the first value of the param, its default value, or null
   */
  public String getParam(String parameter) {
    String paramValue = null;
    if (parameter != null) {
      if (this.paramsMap.containsKey(parameter)) {
        List<String> paramValues = this.paramsMap.get(parameter);
        if (paramValues != null) {
          // Repeated parameters keep request order; only the first one is returned.
          paramValue = paramValues.get(0); // Get the first value from the array of values for the
                                           // parameter
        }
      } else {
        // The default applies only when the name is absent, not when it was sent with a null
        // value.
        paramValue = this.defaultParamsMap.get(parameter);
      }
    }
    return paramValue;
  }

  /**
   * Get a list of string values of a param with the provided name. Note that if there are no values
   * provided in path / query , then the default value is used as list value, if there is only
   * default value specified, empty list is returned if no default provided.
   * 
   * @param parameter
   * @return the values of the param
   */
  public List<String> getListParam(String parameter) {
    if (parameter != null && this.paramsMap.containsKey(parameter)) {
      List<String> paramValues = this.paramsMap.get(parameter);
      if (paramValues != null) {
        return Collections.unmodifiableList(paramValues);
      }
    }
    // A null parameter name can still reach this lookup; HashMap accepts a null key.
    if (this.defaultParamsMap.containsKey(parameter)) {
      return Arrays.asList(this.defaultParamsMap.get(parameter));
    }
    return Collections.emptyList();
  }

  // Below methods provide access to internal state maintained, for clients to deal with inputs
  // differently.
  Map<String, Map<String, List<String>>> getPrefixedParamsMaps() {
    return this.prefixedParamsMaps;
  }

  Map<String, String> getDefaultParamsMap() {
    return this.defaultParamsMap;
  }

  Set<String> getParamPrefixes() {
    return this.paramPrefixes;
  }

  /**
   * Searches in the stack trace for the sub class of BaseController which invoked current method's
   * ultimate calling method. We search for the calling class that is sub class of BaseController
   * because of the fact that we want the element in the stack trace that invoked the client API
   * method in the controller.
   */
  private Method searchForCallingMethod() throws InvalidRestRequestException {
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    String controllerClassName = BaseController.class.getName();
    int controllerClassIndex = -1;
    String callingMethodName = null; // Method name in controller that the client called

    StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
    /**
     * We assume, that the class which invoked the client API call in controller is a subclass of
     * BaseController, and also, the method will not be invoked directly from class containing client
     * APIs and will be invoked from subclass of containing class.
     */
    for (int index = 0; index < stackTraceElements.length; index++) {
      log.debug("Search for matching class: index={} className={} methodName={}", index,
          stackTraceElements[index].getClassName(),
          stackTraceElements[index].getMethodName());
      Class<?> currentClazz = null;

      try {
        // Classes the context loader cannot load are logged and skipped; currentClazz stays null,
        // so the superclass loop below does not run for that frame.
        currentClazz = classLoader.loadClass(stackTraceElements[index].getClassName());
      } catch (Exception e) {
        log.error("Encountered exception: errMsg={}", e.getMessage(), e);
      }

      for (Class<?> superClazz = currentClazz; superClazz != null; superClazz =
          superClazz.getSuperclass()) {
        log.debug("next superClass: {}", superClazz.getName());
        // Compared by name rather than by class identity, so a BaseController loaded by another
        // class loader still matches.
        if (superClazz.getName().equals(BaseController.class
            .getName())) {
          callingMethodName = stackTraceElements[index].getMethodName();
          log.info("potential match: className={} methodName={}",
              stackTraceElements[index].getClassName(), callingMethodName);

          // Found the class and method that the client invoked in that controller
          Method methods[] = currentClazz.getDeclaredMethods();
          for (int methodIndex = 0; methodIndex < methods.length; methodIndex++) {
            if (methods[methodIndex].getName().equals(callingMethodName)) {
              String pathFormat = getPathFormat(methods[methodIndex]);
              // As a side effect, a match stores pathFormat and pathFormatSegments on this
              // instance.
              if (pathMatchesPathFormat(pathFormat)) {
                log.info("matched: className={} methodName={}",
                    stackTraceElements[index].getClassName(), callingMethodName);

                return methods[methodIndex];
              }
            }
          }
          log.warn("match failed: className={} methodName={}",
              stackTraceElements[index].getClassName(), callingMethodName);
        }
      }
    }
    log.error("Failed to search for calling method");
    return null;
  }

  /**
   * Fallback lookup: finds the first stack frame whose class is exactly the given controller's
   * class and returns the first declared method with that frame's method name, without checking
   * the path. It never sets pathFormat.
   */
  private Method getCallingMethod(BaseController baseController) {
    int controllerClassIndex = -1;
    String callingMethodName = null; // Method name in controller that the client called
    /**
     * We assume, that methods will not be invoked directly from classes containing client API
     */
    StackTraceElement stackTraceElements[] = Thread.currentThread().getStackTrace();
    for (controllerClassIndex = 0; controllerClassIndex < stackTraceElements.length; controllerClassIndex++) {
      if (stackTraceElements[controllerClassIndex].getClassName().equals(
          baseController.getClass().getName())) {
        callingMethodName = stackTraceElements[controllerClassIndex].getMethodName();
        log.debug("found potential match: className={} callingMethodName={}",
            stackTraceElements[controllerClassIndex].getClassName(), callingMethodName);
        break;
      }
    }

    if (callingMethodName != null) {
      // Found the class and method that the client invoked in that controller
      Method methods[] = baseController.getClass().getDeclaredMethods();
      for (int methodIndex = 0; methodIndex < methods.length; methodIndex++) {
        if (methods[methodIndex].getName().equals(callingMethodName)) {
          log.debug("matched: className={} callingMethodName={}",
              stackTraceElements[controllerClassIndex].getClassName(), callingMethodName);
          return methods[methodIndex];
        }
      }
      log.error("Failed to match: className={} callingMethodName={}",
          stackTraceElements[controllerClassIndex].getClassName(), callingMethodName);
    }
    return null;
  }

  private Method findCallingMethod(BaseController baseController)
      throws InvalidRestRequestException {
    // The stack search runs first; the given controller is used only when the search finds
    // nothing.
    Method callingMethod = searchForCallingMethod();

    // Fall back to looking up the method on the given controller
    if (callingMethod == null && baseController != null) {
      callingMethod = getCallingMethod(baseController);
    }
    
    if (callingMethod == null) {
      // This exception is for the generation of stack trace and has nothing to do with the why this
      // exception was thrown.
      log.error("Unable to find calling method, check stack trace", new Exception(
          "Create exception for generating stack trace"));
      throw new IllegalStateException("Unable to find calling method, check stack trace");
    }

    return callingMethod;
  }

  private String getPathFromCallingClass(Class<?> callingClazz) {
    Path path = callingClazz.getAnnotation(Path.class);
    if (path != null) {
      return path.value();
    }
    return null;
  }

  private String getPathFormat(Method callingMethod) {
    // Class-level @Path plus method-level @Path, e.g. "/targets" + "/{id}" gives "/targets/{id}".
    // If the class has no @Path but the method has one, the result starts with "null" because null
    // is concatenated.
    String pathFormat = getPathFromCallingClass(callingMethod.getDeclaringClass());
    Path path = callingMethod.getAnnotation(Path.class);
    if (path != null) {
      pathFormat += path.value();
    }

    // Null only when neither the class nor the method carries @Path.
    if (pathFormat == null) {
      // This exception is for the generation of stack trace and has nothing to do with the why this
      // exception was thrown.
      log.error("Unable to fetch path format, check stack trace", new Exception(
          "Create exception for generating stack trace"));
      throw new IllegalStateException("Unable to fetch path format, check stack trace");
    }

    return pathFormat;
  }

  /**
   * @param pathFormat
   * @return true if the path has as many segments as the path format
   * @throws InvalidRestRequestException
   */
  private boolean pathMatchesPathFormat(String pathFormat) throws InvalidRestRequestException {
    log.debug("pathMatchesPathFormat: path={} pathFormat={}", this.path, pathFormat);
    boolean result = false;
    try {
      String[] pathFormatSegments = pathFormat.split("/");
      log.debug("pathMatchesPathFormat: #pathSegments={} #pathFormatSegments={}",
          this.pathSegments.length, pathFormatSegments.length);
      // Only the segment count is compared, not literal segment text, so "/a/{x}" matches the
      // request path "/b/c".
      if (this.pathSegments.length == pathFormatSegments.length) {
        this.pathFormatSegments = pathFormatSegments;
        this.pathFormat = pathFormat;
        result = true;
      }
    } catch (PatternSyntaxException ignoreEx) {
      throw new InvalidRestRequestException(ErrorCode.INVALID_PARAMETER,
          NLSProvider.getLocalizedMessage("INVALID_PATH_SYNTAX_MSG",
              "CommonMsg", pathFormat));
    }
    return result;
  }

  private void initDefaultParamsMap(Method callingMethod) {
    if (callingMethod != null) {
      Parameter[] callingMethodParams = callingMethod.getParameters();
      QueryParam queryParam = null;
      PathParam pathParam = null;
      for (int i = 0; i < callingMethodParams.length; i++) {
        DefaultValue defaultValue = callingMethodParams[i].getAnnotation(DefaultValue.class);
        if (defaultValue != null) {
          queryParam = callingMethodParams[i].getAnnotation(QueryParam.class);
          if (queryParam != null) {
            this.defaultParamsMap.put(queryParam.value(), defaultValue.value());
          } else {
            pathParam = callingMethodParams[i].getAnnotation(PathParam.class);
            if (pathParam != null) {
              this.defaultParamsMap.put(pathParam.value(), defaultValue.value());
            }
          }
        }
      }
    }
  }

  /**
   * @param httpServletRequest
   * @throws InvalidRestRequestException
   */
  private void populateQueryParams(HttpServletRequest httpServletRequest)
      throws InvalidRestRequestException {
    String queryString = httpServletRequest.getQueryString();
    log.debug("queryString={}", queryString);

    if (queryString == null || queryString.isEmpty()) {
      return;
    }

    if (this.paramPrefixes == null) {
      this.paramPrefixes = Collections.emptySet();
    }

    Map<String, List<String>> param2Value = new HashMap<String, List<String>>();
    String paramName = null;
    String paramValue = null;
    List<String> garbledParams = new ArrayList<String>();

    try {
      // The raw query string is split by hand instead of using getParameter, so form-body
      // parameters are not mixed in and prefix bucketing can see the raw names. Each value is
      // URL-decoded; names are not.
      for (String param : queryString.split(RestRequest.QUERY_DELIMITER)) {
        if (param != null) {
          param = param.trim();

          if (param.isEmpty()) {
            continue;
          }

          int index = param.indexOf(RestRequest.QUERY_NAME_VALUE_SEPARATOR);
          // Entries with no "=" or with an empty name are dropped from the maps and only logged
          // below, e.g. "a&=5".
          if (index == -1) {
            garbledParams.add(param);
          } else {
            paramName = param.substring(0, index);
            if (paramName == null || paramName.isEmpty()) {
              garbledParams.add(param);
            } else {
              paramValue = null;
              // "name=" leaves the value null before decoding, not an empty string.
              if (index + 1 < param.length()) {
                paramValue = param.substring(index + 1);
              }
              paramValue = UriUtil.urlDecode(paramValue);

              boolean isPrefixedParam = false;

              // Only the first matching prefix in the set's iteration order is used, so with
              // overlapping prefixes such as "f" and "fx" the bucket chosen depends on set order.
              for (String paramPrefix : this.paramPrefixes) {
                {
                  if (paramName.startsWith(paramPrefix)) {
                    isPrefixedParam = true;

                    String paramWithoutPrefix = paramName.substring(paramPrefix.length());
                    // A parameter that is the bare prefix with nothing after it is treated as
                    // garbled and is kept in neither map.
                    if (!paramWithoutPrefix.isEmpty()) {
                      if (!this.prefixedParamsMaps.containsKey(paramPrefix)) {
                        this.prefixedParamsMaps.put(paramPrefix, new HashMap<String, List<String>>());
                      }
                      addValueToListMap(this.prefixedParamsMaps.get(paramPrefix), paramWithoutPrefix,
                          paramValue);
                      // Prefixed query params are kept in their prefix bucket and also in the
                      // unclassified params map
                      addValueToListMap(this.paramsMap, paramWithoutPrefix, paramValue);
                    } else {
                      garbledParams.add(param);
                    }
                    break;
                  }
                }
              }
              if (!isPrefixedParam) {
                addValueToListMap(this.paramsMap, paramName, paramValue);
              }
            }
          }
        }
      }
      if (!garbledParams.isEmpty()) {
        log.warn("Garbled/ignorable query parameters received: {} queryString={}", garbledParams,
            queryString);
      }
    } catch (PatternSyntaxException ignoreEx) {
      throw new InvalidRestRequestException(ErrorCode.INVALID_PARAMETER,
          NLSProvider.getLocalizedMessage("INVALID_QUERY_STRING_MSG", "CommonMsg",
              queryString));
    }
  }

  /**
   * @param httpServletRequest
   * @param callingMethod
   */
  private void populatePathParams(HttpServletRequest httpServletRequest, Method callingMethod)
      throws InvalidRestRequestException {
    // When the format has no braces, pathFormat must still be non-null here; it is set only by the
    // stack search. A method found only through the fallback leaves it null.
    if (!this.pathFormat.contains("{") || !this.pathFormat.contains("}")) {
      return;
    }

    for (int i = 0; i < this.pathFormatSegments.length; i++) {
      if (this.pathFormatSegments[i].startsWith("{")
          && this.pathFormatSegments[i].endsWith("}")) {
        String pathParamName =
            this.pathFormatSegments[i].substring(1,
                this.pathFormatSegments[i].length() - 1);
        // Both arrays have the same length, guaranteed by the segment-count match. Path values are
        // added after query values, so a query parameter with the same name keeps index 0 and wins
        // in getParam.
        addValueToListMap(this.paramsMap, pathParamName, this.pathSegments[i]);
      }
    }
  }

  /**
   * @param paramsMap
   * @param key
   * @param value
   */
  private void addValueToListMap(Map<String, List<String>> paramsMap, String key, String value) {
    if (!paramsMap.containsKey(key)) {
      paramsMap.put(key, new ArrayList<String>());
    }
    paramsMap.get(key).add(value);
  }

  private Map<String, List<String>> getCopy(Map<String, List<String>> listMap) {
    Map<String, List<String>> listMapCopy = new HashMap<String, List<String>>();
    if (listMap != null) {
      for (String key : listMap.keySet()) {
        listMapCopy.put(key, Collections.unmodifiableList(listMap.get(key)));
      }
    }
    return listMapCopy;
  }

  private Map<String, String> getFirstValueCopy(Map<String, List<String>> listMap) {
    Map<String, String> firstValueMap = new HashMap<String, String>();
    if (listMap != null) {
      for (String key : listMap.keySet()) {
        if (!listMap.get(key).isEmpty()) {
          firstValueMap.put(key, listMap.get(key).get(0));
        }
      }
    }
    return firstValueMap;
  }

  /**
   * Populates the appropriate elements of the RestRequest. Specially so that if any invalid syntax
   * is discovered for the sort params, correct REST call can be returned. Must check when invalid
   * getParam APIs need to be called when wrong order etc.
   */
  private void populateSortParams() throws InvalidRestRequestException {
    String sortCriteria = null;
    if (this.paramsMap.containsKey(RestRequest.SORT_QUERY_PARAM)) {
      // Only the first "sort" value is used. Its format is field[:ASC|DESC] separated by commas,
      // e.g. "name:desc, id" gives name DESC and id ASC.
      sortCriteria = this.paramsMap.get(RestRequest.SORT_QUERY_PARAM).get(0);
    } else if (this.defaultParamsMap.containsKey(RestRequest.SORT_QUERY_PARAM)) {
      sortCriteria = this.defaultParamsMap.get(RestRequest.SORT_QUERY_PARAM);
    }

    if (sortCriteria == null) {
      return;
    }

    sortCriteria = sortCriteria.trim();
    if ("".equals(sortCriteria)) {
      return;
    }

    List<String> sortFields = Arrays.asList(sortCriteria.split(","));
    SortParameter sortParam = null;
    String[] sortFieldArray = null;
    String field = null;

    for (String sortField : sortFields) {
      sortFieldArray = sortField.split(":");
      if (sortFieldArray.length > 0) {
        field = sortFieldArray[0];
        if (field != null) {
          field = field.trim();
        }

        String order = null;
        if (sortFieldArray.length > 1) {
          order = sortFieldArray[1].trim().toUpperCase();
        }

        if (order == null || "".equals(order)) {
          order = RestRequest.SORT_ORDER_ASC; // default order
        } else {
          // An unknown direction is recorded as invalid but is still added to sortParams with that
          // order.
          if (!(order.equals(RestRequest.SORT_ORDER_ASC) || order
              .equals(RestRequest.SORT_ORDER_DESC))) {
            this.invalidSortOrderParams.add(sortField);
          }
        }

        // Entries such as ":asc" or "a:b:c" are recorded as bad format but are still kept unless
        // the column mapping below rejects them.
        if (field == null || field.isEmpty() || sortFieldArray.length > 2) {
          this.invalidSortFormatParams.add(sortField);
        }

        // With a column map, unknown fields are dropped from sortParams and reported by field
        // name; known fields are renamed to their column.
        if (this.replaceSortParamWithColumn) {
          if (!this.sortFieldToColumnMap.containsKey(field)) {
            this.invalidSortParamNames.add(field);
            continue;
          }
          field = this.sortFieldToColumnMap.get(field);
        }

        sortParam = new SortParameter(field, order);
        this.sortParams.add(sortParam);
      }
    }

    // The encoded list is built only after all sorting fields have been filtered, so it matches
    // sortParams one to one.
    for (SortParameter param : this.sortParams) {
      this.encodedSortParams.add(param.toString());
    }
  }

  /**
   * Builder pattern for instances of {@link RestRequest} class with the various fields from
   * HttpServletRequest object and co. injected in the field members of this builder. Usage: First
   * we call newInstance() passing {@link HttpServletRequest}. User can then call the
   * configuartion/customization setters, and then after configuring the Builder using setters, call
   * {@link RestRequest.Builder#build()} and the RestRequest instance is created by performing all
   * of the customizatin in the provided {@link HttpServletRequest} object.
   * 
   */
  public static class Builder {

    private HttpServletRequest httpServletRequest = null;
    private Set<String> paramPrefixes = null;
    private Map<String, String> sortFieldToColumnMap = null;

    public static RestRequest.Builder newInstance(HttpServletRequest httpServletRequest) {
      return new RestRequest.Builder(httpServletRequest);
    }

    public RestRequest.Builder paramPrefixes(Set<String> paramPrefixes) {
      this.paramPrefixes = paramPrefixes;
      return this;
    }

    public RestRequest.Builder sortFieldToColumnMap(Map<String, String> sortFieldToColumnMap) {
      this.sortFieldToColumnMap = sortFieldToColumnMap;
      return this;
    }

    private Builder(HttpServletRequest httpServletRequest) {
      super();
      this.httpServletRequest = httpServletRequest;
    }

    /**
     * Builder always goes through the package-private constructor; a null column map leaves sort
     * fields unmapped.
     */
    public RestRequest build() throws InvalidRestRequestException {
      return new RestRequest(this.httpServletRequest, this.paramPrefixes,
          this.sortFieldToColumnMap);
    }

  }
}
