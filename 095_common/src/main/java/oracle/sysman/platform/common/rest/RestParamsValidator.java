/*
 * Checks a REST request's parameters against declared rules and reports every breach at once
 * instead of stopping at the first. A Builder collects parameter names for each rule (required,
 * not null, not empty, not blank, ISO 8601 date, list-valued) and min/max bounds for integer
 * values, long values and string lengths. build() then replaces any unset collection with an empty
 * one and passes everything, with the RestRequest, to the validator. The constructor reads the
 * multi-valued request parameters, the default values and the sort-problem lists from the request.
 * validate() runs each private check in a fixed order; each check only appends ErrorDetail entries
 * to one shared list, and a non-empty list becomes a single InvalidRestRequestException at the
 * end.
 */
package oracle.sysman.platform.common.rest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.rest.model.ErrorDetail;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;

/**
 * Instances come only from Builder.build(), since the constructor is package-private. Each
 * instance holds the state of one request: its parameters and the errors found in them.
 */
public class RestParamsValidator implements CommonMsgID
{
    private static Logger log = ExecutionContext.getLogger(RestParamsValidator.class);

    /**
     * Once built through Builder.build(), every set and map below is non-null, because build()
     * substitutes empty collections; the validate methods iterate them without null checks.
     */
    Set<String> requiredParams;
    Set<String> notNullParams;
    Set<String> notEmptyParams;
    Set<String> notBlankParams;
    Set<String> iso8601DateParams;
    Set<String> listParams;
    Map<String, MinMaxConstraint<Integer>> integerConstraints;
    Map<String, MinMaxConstraint<Long>> longConstraints;
    Map<String, MinMaxConstraint<Integer>> stringConstraints;
    Set<String> paramPrefixes;
    /**
     * Request values keyed by parameter name; one name may carry several values, and each value
     * may be null, empty or blank.
     */
    Map<String, List<String>> paramsMap;
    /**
     * Fallback value per parameter, used when the request lacks it. A key may map to null; the
     * null and blank checks report such defaults under their own message keys, apart from request
     * values.
     */
    Map<String, String> defaultParamsMap;
    /**
     * Shared accumulator: every check appends here and none returns early on failure, so one
     * request can yield many entries. Nothing clears it, so a second validate() call on the same
     * instance reports the earlier entries again.
     */
    List<ErrorDetail> errorDetails = new ArrayList<ErrorDetail>();
    /**
     * Sort problems are detected by RestRequest before this class sees them; validateSortParams
     * only turns each non-empty list into one error.
     */
    List<String> invalidSortParamNames;
    List<String> invalidSortFormatParams;
    List<String> invalidSortOrderParams;

    /**
     * RestParamsValidator Constructor
     */
    RestParamsValidator(RestRequest restRequest, Set<String> requiredParams, Set<String> notNullParams, Set<String> notEmptyParams, Set<String> notBlankParams, Set<String> iso8601DateParams, Set<String> listParams, Map<String, MinMaxConstraint<Integer>> integerConstraints,
            Map<String, MinMaxConstraint<Long>> longConstraints, Map<String, MinMaxConstraint<Integer>> stringConstraints)
    {
        // The sets and maps are stored as given, not copied, so they stay shared with the Builder
        // that produced them.
        this.requiredParams = requiredParams;
        this.notNullParams = notNullParams;
        this.notEmptyParams = notEmptyParams;
        this.notBlankParams = notBlankParams;
        this.iso8601DateParams = iso8601DateParams;
        this.listParams = listParams;
        this.integerConstraints = integerConstraints;
        this.longConstraints = longConstraints;
        this.stringConstraints = stringConstraints;
        // paramPrefixes is read only by validateNonListParams, which uses it to match prefixed
        // list parameter names.
        this.paramPrefixes = restRequest.getParamPrefixes();
        this.paramsMap = restRequest.getMultivaluedParams();
        this.defaultParamsMap = restRequest.getDefaultParamsMap();
        this.invalidSortParamNames = restRequest.getInvalidSortParamNames();
        this.invalidSortFormatParams = restRequest.getInvalidSortFormatParams();
        this.invalidSortOrderParams = restRequest.getInvalidSortOrderParams();
    }

    /**
     * Validates the REST request parameters on the basis of input set of constraints
     * @throws InvalidRestRequestException if any of the validations fails
     */
    public void validate() throws InvalidRestRequestException
    {
        log.debug("paramsMap={}", paramsMap);
        log.debug("defaultParamsMap={}", defaultParamsMap);

        //check for validation of the required params
        validateRequiredParams();

        //validate the parameters where a null value is specified
        validateNotNullParams();

        //validate the parameters having a null value, empty value or blank value specified
        validateNotBlankParams();
        // The blank check runs before the empty check, and the two are independent. An "" value
        // for a name listed under both rules therefore yields two errors, while "  " fails only
        // the blank rule. Order affects only the order of entries in errorDetails.
        validateNotEmptyParams();

        // The numeric and length checks fall back to the default when the request gives no value.
        // A malformed constraint is reported as INVALID_CONSTRAINT and is not applied.
        validateIntegerConstraints();
        validateLongConstraints();

        validateStringConstraints();

        //validate the date parameters for iso 8601 format
        validateIso8601FormatConstraints();

        //check for validity of only one value present for query parameters which are not marked as list
        validateNonListParams();

        //validate Sort params
        validateSortParams();

        // The exception is thrown only after every check has run, so the caller sees all problems
        // together; an empty list lets validate() return normally.
        if (!errorDetails.isEmpty()) {
            throw new InvalidRestRequestException(NLSProvider.getLocalizedMessage("INVALID_REQUEST_WITH_DETAILS_MESSAGE", "CommonMsg"), errorDetails);
        }
    }

    //check for validation of the required params
    private void validateRequiredParams()
    {
        // A parameter counts as present if it appears in the request or has any entry in the
        // defaults, even a null one. E.g. required {"limit", "offset"} with only "limit" defaulted
        // yields one error naming [offset], the List.toString form.
        List<String> missingParams = new ArrayList<String>();
        for (String requiredParam : requiredParams)
        {
            if (!paramsMap.containsKey(requiredParam) && !defaultParamsMap.containsKey(requiredParam))
                missingParams.add(requiredParam);
        }
        if (!missingParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.MISSING_PARAMETER, NLSProvider.getLocalizedMessage("MISSING_PARAMETERS_MESSAGE", "CommonMsg", missingParams.toString())));
        }
    }

    //validate the parameters where a null value is specified
    private void validateNotNullParams()
    {
        // Request nulls and default nulls are gathered in separate lists so each kind gets its own
        // message.
        List<String> nullParams = new ArrayList<String>();
        List<String> defaultNullParams = new ArrayList<String>();
        for (String notNullParam : notNullParams)
        {
            if (paramsMap.containsKey(notNullParam)) {
                List<String> valuesList = paramsMap.get(notNullParam);
                for (String value : valuesList)
                {
                    // The break lists a parameter once, however many of its values are null.
                    if (value == null)
                    {
                        nullParams.add(notNullParam);
                        break;
                    }
                }
            }
            // Checked even when the request supplies the parameter, so a null default is reported
            // whether or not the default would be used.
            if (defaultParamsMap.containsKey(notNullParam) && defaultParamsMap.get(notNullParam) == null)
                defaultNullParams.add(notNullParam);
        }
        if (!nullParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("NULL_PARAM_MESSAGE", "CommonMsg", nullParams.toString())));
        }
        if (!defaultNullParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("DEFAULT_NULL_PARAM_MESSAGE", "CommonMsg", defaultNullParams.toString())));
        }
    }

    //validate sort parameters
    private void validateSortParams()
    {
        // Each of the three sort lists produces at most one entry, naming all of its offending
        // values.
        if (!invalidSortParamNames.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_SORT_FIELD_MESSAGE", "CommonMsg", invalidSortParamNames.toString())));
        }
        if (!invalidSortOrderParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_SORT_ORDER_MESSAGE", "CommonMsg", invalidSortOrderParams.toString())));
        }
        if (!invalidSortFormatParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_SORT_FORMAT_MESSAGE", "CommonMsg", invalidSortFormatParams.toString())));
        }
    }

    //validate the parameters having a empty value specified
    private void validateNotEmptyParams()
    {
        List<String> emptyParams = new ArrayList<String>();
        List<String> defaultEmptyParams = new ArrayList<String>();
        for (String notEmptyParam : notEmptyParams)
        {
            if (paramsMap.containsKey(notEmptyParam)) {
                List<String> valuesList = paramsMap.get(notEmptyParam);
                for (String value : valuesList)
                {
                    // Only the exact empty string matches for request values, and a null value
                    // does not match. Whitespace such as "  " passes here and is caught only by
                    // the blank rule.
                    if ("".equals(value))
                    {
                        emptyParams.add(notEmptyParam);
                        break;
                    }
                }
            }
            if (defaultParamsMap.containsKey(notEmptyParam)) {
                String defaultValue = defaultParamsMap.get(notEmptyParam);
                // Defaults are trimmed before the comparison, so a default of "  " counts as empty
                // while the same text in the request does not. A null default is skipped here and
                // left to the null and blank checks.
                if (defaultValue != null && "".equals(defaultValue.trim()))
                    defaultEmptyParams.add(notEmptyParam);
            }
        }
        if (!emptyParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("EMPTY_PARAM_MESSAGE", "CommonMsg", emptyParams.toString())));
        }
        if (!defaultEmptyParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("DEFAULT_EMPTY_PARAM_MESSAGE", "CommonMsg", defaultEmptyParams.toString())));
        }
    }

    //validate the parameters having a blank value (value is null, empty or whitespaces only) specified
    private void validateNotBlankParams()
    {
        List<String> blankParams = new ArrayList<String>();
        List<String> defaultBlankParams = new ArrayList<String>();
        // Copied into a new set so that adding requiredParams does not change the configured
        // notBlankParams. A name that is both required and notBlank is checked once because it is
        // a set.
        Set<String> notBlankParamsToBeChecked = new HashSet<String>(notBlankParams);
        notBlankParamsToBeChecked.addAll(requiredParams); //add every required parameter which needs to be checked for not blank
        for (String notBlankParam : notBlankParamsToBeChecked)
        {
            if (paramsMap.containsKey(notBlankParam)) {
                List<String> valuesList = paramsMap.get(notBlankParam);
                for (String value : valuesList)
                {
                    // The null test short-circuits before trim() is called. E.g. values ["a", " "]
                    // flag the parameter when the second value is reached.
                    if (value == null || "".equals(value.trim()))
                    {
                        blankParams.add(notBlankParam);
                        break;
                    }
                }
            }
            if (defaultParamsMap.containsKey(notBlankParam)) {
                String defaultValue = defaultParamsMap.get(notBlankParam);
                if (defaultValue == null || "".equals(defaultValue.trim()))
                    defaultBlankParams.add(notBlankParam);
            }
        }
        if (!blankParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("BLANK_PARAM_MESSAGE", "CommonMsg", blankParams.toString())));
        }
        if (!defaultBlankParams.isEmpty()) {
            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("DEFAULT_BLANK_PARAM_MESSAGE", "CommonMsg", defaultBlankParams.toString())));
        }
    }

    //check for validity of only one value present for query parameters which are not marked as list
    private void validateNonListParams()
    {
        // Every request parameter is inspected, not only configured ones. A name with a single
        // value never needs a list declaration.
        for (String queryParam : paramsMap.keySet())
        {
            if (paramsMap.get(queryParam).size() > 1)
            {
                boolean listParam = false;
                if (listParams.contains(queryParam)) {
                    listParam = true;
                }
                else {
                    // A multi-valued name is also accepted when some prefix joined in front of it
                    // is declared as a list. E.g. prefix "p" and name "x" match a list entry "px".
                    for (String paramPrefix : paramPrefixes)
                    {
                        if (listParams.contains(paramPrefix + queryParam)) {
                            listParam = true;
                            break;
                        }
                    }
                }
                if (!listParam) {
                    //only one value should be allowed for parameters which are not mentioned as collection parameters
                    errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("NON_LIST_PARAM_MESSAGE", "CommonMsg", queryParam, paramsMap.get(queryParam).toString())));
                }
            }
        }
    }

    //validate the date parameters for iso 8601 format
    private void validateIso8601FormatConstraints()
    {
        // Unlike the presence checks, the default is consulted only when the request lacks the
        // parameter, so a request value shadows an invalid default. Each bad request value gets
        // its own entry, naming that value.
        for (String iso8601DateParam : iso8601DateParams)
        {
            if (paramsMap.containsKey(iso8601DateParam)) {
                List<String> values = paramsMap.get(iso8601DateParam);
                for (String value : values)
                {
                    boolean valid = DateUtil.validateIso8601Format(value);
                    if (!valid) {
                        errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_DATE_MESSAGE", "CommonMsg", iso8601DateParam, value)));
                    }
                }
            }
            else if (defaultParamsMap.containsKey(iso8601DateParam))
            {
                String value = defaultParamsMap.get(iso8601DateParam);
                boolean valid = DateUtil.validateIso8601Format(value);
                if (!valid) {
                    errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_DATE_MESSAGE", "CommonMsg", iso8601DateParam, value)));
                }
            }
        }
    }

    //validate the parameters against min/max integer constraints
    private void validateIntegerConstraints() {

        // Bounds are checked for consistency before any value is parsed. Because && binds tighter
        // than ||, the test reads (both set and max < min) or (both unset). E.g. min 10 and max 5
        // give INVALID_CONSTRAINT and the values are skipped; a single bound on its own is
        // allowed.
        for (Map.Entry<String, MinMaxConstraint<Integer>> entry : integerConstraints.entrySet()) {
            if (entry.getKey() != null) {
                MinMaxConstraint<Integer> minMaxConstraint = entry.getValue();
                Integer minValue = minMaxConstraint.getMinConstraint();
                Integer maxValue = minMaxConstraint.getMaxConstraint();

                if (minValue != null && maxValue != null && maxValue < minValue || minValue == null && maxValue == null) {
                    errorDetails.add(new ErrorDetail(ErrorCode.INVALID_CONSTRAINT, NLSProvider.getLocalizedMessage("MIN_MAX_CONSTRAINT_MSG", "CommonMsg", entry.getKey(), minMaxConstraint.toString())));
                    continue; // no need to validate further as the constraint itself is invalid
                }

                // A request list that is missing or empty falls back to the default. A null
                // default becomes a one-element list holding null, which then reports
                // NULL_VALUE_FOR_CONSTRAINT_MSG.
                List<String> stringValues = paramsMap.get(entry.getKey());
                if ((stringValues == null || stringValues.isEmpty()) && defaultParamsMap.containsKey(entry.getKey()))
                    stringValues = Arrays.asList(defaultParamsMap.get(entry.getKey()));

                // With no request value and no default there is nothing to check, so an integer
                // constraint alone does not make a parameter required.
                if (stringValues != null) {
                    for (String stringValue : stringValues) {
                        Integer value = null;
                        if (stringValue != null) {
                            try {
                                // Integer.valueOf rejects non-numeric text and numbers outside int
                                // range, e.g. "1.5" or "3000000000". Both reach the catch and are
                                // reported as invalid integers.
                                value = Integer.valueOf(stringValue);
                            }
                            catch (Exception e) {
                                errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_INTEGER_MSG", "CommonMsg", entry.getKey(), stringValue)));

                                continue;//move to the next value
                            }

                            // Each value gets at most one bound error, because the max test runs
                            // only when the min test passes. E.g. min 1, max 100 and values ["0",
                            // "500", "50"] give MIN_BREACHED for 0, MAX_BREACHED for 500 and
                            // nothing for 50. Unboxing minValue is reached only after its null
                            // test.
                            if (minValue != null && value < minValue) {
                                errorDetails.add(new ErrorDetail(ErrorCode.LIMIT_EXCEEDED, NLSProvider.getLocalizedMessage("MIN_BREACHED_MSG", "CommonMsg", entry.getKey(), value + "", minValue + "")));

                            }
                            else if (maxValue != null && value > maxValue) {
                                errorDetails.add(new ErrorDetail(ErrorCode.LIMIT_EXCEEDED, NLSProvider.getLocalizedMessage("MAX_BREACHED_MSG", "CommonMsg", entry.getKey(), value + "", maxValue + "")));
                            }
                        }
                        else {
                            // A null request value, or a null default used as fallback, cannot be
                            // parsed and gets its own message.
                            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("NULL_VALUE_FOR_CONSTRAINT_MSG", "CommonMsg", entry.getKey())));
                        }
                    }
                }
            }
            else {
                // A null parameter name can reach here because the Builder puts whatever name it
                // is given into a HashMap, which accepts one null key.
                errorDetails.add(new ErrorDetail(ErrorCode.INVALID_CONSTRAINT, NLSProvider.getLocalizedMessage("NULL_ATTRIBUTE_FOR_CONSTRAINT_MSG", "CommonMsg", entry.getKey())));
            }
        }
    }

    //validate the parameters against min/max long constraints
    private void validateLongConstraints()
    {
        // Same flow as validateIntegerConstraints, with Long parsing and its own message keys for
        // bad and null values. A number past the long range, such as 9223372036854775808, fails
        // parsing and is reported as invalid, not as a bound breach.
        for (Map.Entry<String, MinMaxConstraint<Long>> entry : longConstraints.entrySet())
        {
            if (entry.getKey() != null) {
                MinMaxConstraint<Long> minMaxConstraint = entry.getValue();
                Long minValue = minMaxConstraint.getMinConstraint();
                Long maxValue = minMaxConstraint.getMaxConstraint();

                if (minValue != null && maxValue != null && maxValue < minValue || minValue == null && maxValue == null) {
                    errorDetails.add(new ErrorDetail(ErrorCode.INVALID_CONSTRAINT, NLSProvider.getLocalizedMessage("MIN_MAX_CONSTRAINT_MSG", "CommonMsg", entry.getKey(), minMaxConstraint.toString())));
                    continue; // no need to validate further as the constraint itself is invalid
                }

                List<String> stringValues = paramsMap.get(entry.getKey());
                if ((stringValues == null || stringValues.isEmpty()) && defaultParamsMap.containsKey(entry.getKey()))
                    stringValues = Arrays.asList(defaultParamsMap.get(entry.getKey()));

                if (stringValues != null) {
                    for (String stringValue : stringValues) {
                        Long value = null;
                        if (stringValue != null) {
                            try {
                                value = Long.valueOf(stringValue);
                            }
                            catch (Exception e) {
                                errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("INVALID_LONG_MSG", "CommonMsg", entry.getKey(), stringValue)));
                                continue;//move to the next value
                            }

                            if (minValue != null && value < minValue) {
                                errorDetails.add(new ErrorDetail(ErrorCode.LIMIT_EXCEEDED, NLSProvider.getLocalizedMessage("MIN_BREACHED_MSG", "CommonMsg", entry.getKey(), value + "", minValue + "")));
                            }
                            else if (maxValue != null && value > maxValue) {
                                errorDetails.add(new ErrorDetail(ErrorCode.LIMIT_EXCEEDED, NLSProvider.getLocalizedMessage("MAX_BREACHED_MSG", "CommonMsg", entry.getKey(), value + "", maxValue + "")));
                            }
                        }
                        else {
                            errorDetails.add(new ErrorDetail(ErrorCode.INVALID_PARAMETER, NLSProvider.getLocalizedMessage("NULL_VALUE_FOR_LONG_CONSTRAINT_MSG", "CommonMsg", entry.getKey())));
                        }
                    }
                }

            }
            else {
                errorDetails.add(new ErrorDetail(ErrorCode.INVALID_CONSTRAINT, NLSProvider.getLocalizedMessage("NULL_ATTRIBUTE_FOR_LONG_CONSTRAINT_MSG", "CommonMsg", entry.getKey())));
            }
        }
    }

    //validate the parameters against min/max string constraints
    private void validateStringConstraints() {

        // Bounds here are lengths. As in the numeric checks, a missing request value falls back to
        // the default, and a malformed constraint skips that parameter.
        for (Map.Entry<String, MinMaxConstraint<Integer>> entry : stringConstraints.entrySet()) {
            if (entry.getKey() != null) {
                MinMaxConstraint<Integer> minMaxConstraint = entry.getValue();
                Integer minLength = minMaxConstraint.getMinConstraint();
                Integer maxLength = minMaxConstraint.getMaxConstraint();

                if (maxLength != null && minLength != null && maxLength < minLength || maxLength == null && minLength == null) {
                    errorDetails.add(new ErrorDetail(ErrorCode.INVALID_CONSTRAINT, NLSProvider.getLocalizedMessage("MIN_MAX_STRING_CONSTRAINT_MSG", "CommonMsg", entry.getKey(), minMaxConstraint.toString())));
                    continue; // no need to validate further as the constraint itself is invalid
                }

                List<String> stringValues = paramsMap.get(entry.getKey());
                if ((stringValues == null || stringValues.isEmpty()) && defaultParamsMap.containsKey(entry.getKey()))
                    stringValues = Arrays.asList(defaultParamsMap.get(entry.getKey()));

                if (stringValues != null) {
                    for (String stringValue : stringValues) {
                        // A null value counts as length 0. With minLength 1 it reports
                        // MIN_LENGTH_BREACHED with length 0, while a constraint with only
                        // maxLength accepts it.
                        int length = 0;
                        if (stringValue != null) {
                            // String.length() counts UTF-16 code units, so a character outside the
                            // Basic Multilingual Plane adds 2.
                            length = stringValue.length();
                        }

                        if (minLength != null && length < minLength) {
                            errorDetails.add(new ErrorDetail(ErrorCode.LIMIT_EXCEEDED, NLSProvider.getLocalizedMessage("MIN_LENGTH_BREACHED_MSG", "CommonMsg", entry.getKey(), length + "", minLength + "")));

                        }
                        else if (maxLength != null && length > maxLength) {
                            errorDetails.add(new ErrorDetail(ErrorCode.LIMIT_EXCEEDED, NLSProvider.getLocalizedMessage("MAX_LENGTH_BREACHED_MSG", "CommonMsg", entry.getKey(), length + "", maxLength + "")));
                        }
                    }
                }
            }
            else {
                errorDetails.add(new ErrorDetail(ErrorCode.INVALID_CONSTRAINT, String.format("NULL_ATTRIBUTE_FOR_STRING_CONSTRAINT_MSG", entry.getValue())));

            }
        }
    }

    /**
     * Class to define a set of constraints
     */
    public static class Builder
    {

        RestRequest restRequest;
        /**
         * Each collection stays null until its first non-empty addition; build() swaps any that
         * remain null for immutable empty ones.
         */
        Set<String> requiredParams = null;
        Set<String> notNullParams = null;
        Set<String> notEmptyParams = null;
        Set<String> notBlankParams = null;
        Set<String> iso8601DateParams = null;
        Set<String> listParams = null;
        Map<String, MinMaxConstraint<Integer>> integerConstraints = null;
        Map<String, MinMaxConstraint<Long>> longConstraints = null;
        Map<String, MinMaxConstraint<Integer>> stringConstraints = null;

        private Builder(RestRequest restRequest)
        {
            this.restRequest = restRequest;
        }

        public static Builder newInstance(RestRequest restRequest)
        {
            return new Builder(restRequest);
        }

        /**
         * Adds into the existing set, creating a HashSet on first use. An empty varargs call
         * returns paramsSet unchanged, possibly still null. Repeated names collapse because it is
         * a set.
         */
        private Set<String> addParameters(Set<String> paramsSet, String[] params)
        {
            if (params.length > 0) {
                if (paramsSet == null) {
                    paramsSet = new HashSet<String>();
                }
                for (String param : params)
                {
                    paramsSet.add(param);
                }
            }
            return paramsSet;
        }

        /**
         * Add required constraints
         */
        public Builder required(String... parameters)
        {
            // Calls accumulate: required("a").required("b") yields {a, b}. The same holds for
            // every set-based rule below.
            requiredParams = addParameters(requiredParams, parameters);
            return this;
        }

        /**
         * Add null constraints
         */
        public Builder notNull(String... parameters)
        {
            notNullParams = addParameters(notNullParams, parameters);
            return this;
        }

        /**
         * Add empty constraints
         */
        public Builder notEmpty(String... parameters)
        {
            notEmptyParams = addParameters(notEmptyParams, parameters);
            return this;
        }

        /**
         * Add notBlank constraints
         */
        public Builder notBlank(String... parameters)
        {
            notBlankParams = addParameters(notBlankParams, parameters);
            return this;
        }

        /**
         * Add date constraints
         */
        public Builder date(String... parameters)
        {
            iso8601DateParams = addParameters(iso8601DateParams, parameters);
            return this;
        }

        /**
         * Add list check
         */
        public Builder list(String... parameters)
        {
            // Names listed here may carry several values. validateNonListParams also accepts a
            // multi-valued request name that matches one of these after a request prefix.
            listParams = addParameters(listParams, parameters);
            return this;
        }

        /**
         * Validate parameter for int type and also validate the min-max limit if provided
         */
        public Builder integerConstraint(String parameter, Integer minValue, Integer maxValue)
        {
            // A later call for the same parameter replaces the earlier constraint, because
            // HashMap.put overwrites the old value.
            if (integerConstraints == null) {
                integerConstraints = new HashMap<String, MinMaxConstraint<Integer>>();
            }
            integerConstraints.put(parameter, new MinMaxConstraint<Integer>(minValue, maxValue));
            return this;
        }

        /**
         * Validates the minimum and maximum range of the limit parameter.
         */
        public Builder limitConstraint(Integer minValue, Integer maxValue)
        {
            // Stores the bounds under the name "limit", replacing any earlier integerConstraint
            // for that name.
            return integerConstraint("limit", minValue, maxValue);
        }

        /**
         * Validate parameter for long type and also validate the min-max limit if provided
         */
        public Builder longConstraint(String parameter, Long minValue, Long maxValue)
        {
            if (longConstraints == null) {
                longConstraints = new HashMap<String, MinMaxConstraint<Long>>();
            }
            longConstraints.put(parameter, new MinMaxConstraint<Long>(minValue, maxValue));
            return this;
        }

        /**
         * Add to ensure that length of the string value is within the minimum and maximum length specified.
         */
        public Builder stringConstraint(String parameter, Integer minLength, Integer maxLength)
        {
            if (stringConstraints == null) {
                stringConstraints = new HashMap<String, MinMaxConstraint<Integer>>();
            }
            stringConstraints.put(parameter, new MinMaxConstraint<Integer>(minLength, maxLength));
            return this;
        }

        /**
         * Validates that the length of string is not more than the max limit of the parameter
         */
        public Builder maxLength(String parameter, Integer maxValue)
        {
            // Leaves minLength null so only the upper bound applies. A null maxValue here makes
            // both bounds null, which validation reports as an invalid constraint.
            return stringConstraint(parameter, null, maxValue);
        }

        private Set<String> getEmptySetIfNull(Set<String> paramsSet)
        {
            if (paramsSet == null) {
                // Collections.emptySet() is immutable; the validator only reads these sets, so
                // that is enough for validation.
                paramsSet = Collections.emptySet();
            }
            return paramsSet;
        }

        private <T> Map<String, MinMaxConstraint<T>> getEmptyMapIfNull(Map<String, MinMaxConstraint<T>> constraintMap)
        {
            if (constraintMap == null) {
                constraintMap = Collections.emptyMap();
            }
            return constraintMap;
        }

        /**
         * A collection still null here becomes an immutable empty one. Adding to it through the
         * same Builder after build() then throws UnsupportedOperationException, while collections
         * created earlier stay mutable and shared with the built validator.
         */
        public RestParamsValidator build() throws InvalidRestRequestException
        {
            requiredParams = getEmptySetIfNull(requiredParams);
            notNullParams = getEmptySetIfNull(notNullParams);
            notEmptyParams = getEmptySetIfNull(notEmptyParams);
            notBlankParams = getEmptySetIfNull(notBlankParams);
            iso8601DateParams = getEmptySetIfNull(iso8601DateParams);
            listParams = getEmptySetIfNull(listParams);
            integerConstraints = getEmptyMapIfNull(integerConstraints);
            longConstraints = getEmptyMapIfNull(longConstraints);
            stringConstraints = getEmptyMapIfNull(stringConstraints);

            return new RestParamsValidator(restRequest, requiredParams, notNullParams, notEmptyParams, notBlankParams, iso8601DateParams, listParams, integerConstraints, longConstraints, stringConstraints);
        }

    }

    /**
     * Class to save min/max constraint for parameter
     *
     * @param <T> type of the constraint values
     */
    static class MinMaxConstraint<T>
    {
        /**
         * Either bound may be null, meaning no limit on that side; validation rejects a constraint
         * whose two bounds are both null.
         */
        private T minConstraint;
        private T maxConstraint;

        MinMaxConstraint(T minConstraint, T maxConstraint)
        {
            this.minConstraint = minConstraint;
            this.maxConstraint = maxConstraint;
        }

        T getMinConstraint()
        {
            return minConstraint;
        }

        T getMaxConstraint()
        {
            return maxConstraint;
        }

        @Override
        public String toString()
        {
            // E.g. (1, 10) gives "min=1 max=10", (null, 10) gives "max=10", (1, null) gives "min=1
            // " with a trailing space, and (null, null) gives an empty string. This text is
            // embedded in the invalid-constraint messages.
            StringBuilder buf = new StringBuilder();
            if (minConstraint != null) {
                buf.append("min=").append(minConstraint).append(" ");
            }
            if (maxConstraint != null) {
                buf.append("max=").append(maxConstraint);
            }
            return buf.toString();
        }

    }

}
