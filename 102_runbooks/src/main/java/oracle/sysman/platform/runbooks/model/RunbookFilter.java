/*
 * Tests one RunbookSummary in memory against a single field, operation and value. Each field
 * accepts one pairing: String with EQUALS for CONTEXT_TYPE, OWNER and SOURCE, String with LIKE for
 * FREE_TEXT, and Integer with EQUALS for VISIBLE and PUBLISHED. Any other pairing throws
 * IllegalArgumentException rather than returning false.
 */
package oracle.sysman.platform.runbooks.model;

public class RunbookFilter<T> extends Filter<T> {

    /**
     * Holds the same constant passed to Filter, but typed as the enum, which is what lets
     * applyFilter switch on it.
     */
    RunbookFilterField runbookFilterField;

    public RunbookFilter(RunbookFilterField runbookFilterField, FilterOperation operation, T value) {
        super(runbookFilterField, operation, value);
        this.runbookFilterField = runbookFilterField;
    }

    /**
     * Returns true on a match and false otherwise; unsupported pairings are detected here, not in
     * the constructor, so a bad filter fails only when first applied.
     */
    public boolean applyFilter(RunbookSummary runbookSummary) {
        switch (runbookFilterField) {
            case CONTEXT_TYPE:
                if (getOperation() == FilterOperation.EQUALS) {
                    if (getValue() instanceof String) {
                        // Exact, case-sensitive match; the summary's context type must be
                        // non-null, since equals is called on it.
                        if (runbookSummary.getContextType().equals(getValue())) {
                            return true;
                        }
                        return false;
                    } else {
                        throw new IllegalArgumentException("value class unsupported for CONTEXT_TYPE field: " +
                                getValue().getClass().getName());
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported filter for CONTEXT_TYPE field: " + getOperation());
                }
            case FREE_TEXT:
            if (getOperation() == FilterOperation.LIKE) {
                if (getValue() instanceof String) {
                    String valueToMatch = (String) getValue();
                    if (valueToMatch != null) {
                        // Uppercasing both sides makes the match case-insensitive: the value
                        // "disk" becomes "DISK" and matches a display name "Check Disk Space".
                        valueToMatch = valueToMatch.toUpperCase();
                    }
                    String displayName = runbookSummary.getTranslatedDisplayName();
                    // The translated display name is tried first and skipped when null; an empty
                    // value matches any non-null text, since every string contains the empty
                    // string.
                    if (displayName != null && displayName.toUpperCase().contains(valueToMatch)) {
                        return true;
                    }
                    // Reached only when the display name is null or lacks the value, so the result
                    // rests on the description alone; a null description means no match.
                    String description = runbookSummary.getTranslatedDescription();
                    if (description != null) {
                        return description.toUpperCase().contains(valueToMatch);
                    }
                    return false;
                } else {
                    throw new IllegalArgumentException("value class unsupported for CONTEXT_TYPE field: " +
                            getValue().getClass().getName());
                }
            } else {
                throw new IllegalArgumentException("Unsupported filter for FREE_TEXT field: " + getOperation());
            }
            case OWNER:
                if (getOperation() == FilterOperation.EQUALS) {
                    if (getValue() instanceof String) {
                        // Exact, case-sensitive comparison; the summary's owner must be non-null.
                        if (runbookSummary.getOwner().equals(getValue())) {
                            return true;
                        }
                        return false;
                    } else {
                        throw new IllegalArgumentException("value class unsupported for OWNER field: " +
                                getValue().getClass().getName());
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported filter for OWNER field: " + getOperation());
                }
            case SOURCE:
                if (getOperation() == FilterOperation.EQUALS) {
                    if (getValue() instanceof String) {
                        // Compares the value with the summary's supplier source, which must be
                        // non-null.
                        if (runbookSummary.getSupplierSource().equals((String) getValue())) {
                            return true;
                        }
                        return false;
                    } else {
                        throw new IllegalArgumentException("value class unsupported for SOURCE field: " +
                                getValue().getClass().getName());
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported filter for SOURCE field: " + getOperation());
                }
            case VISIBLE:
                if (getOperation() == FilterOperation.EQUALS) {
                    if (getValue() instanceof Integer) {
                        // 0 selects non-visible runbooks; any other number, such as 1 or -1,
                        // selects visible ones.
                        int value = (Integer) getValue();
                        if (value == 0) {
                            return !runbookSummary.getVisible();
                        }
                        return runbookSummary.getVisible();
                    } else {
                        throw new IllegalArgumentException("value class unsupported for VISIBLE field: " +
                                getValue().getClass().getName());
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported filter for VISIBLE field: " + getOperation());
                }
            case PUBLISHED:
                if (getOperation() == FilterOperation.EQUALS) {
                    // Given as an Integer, as VISIBLE is: 0 matches unpublished runbooks, any other
                    // number published ones.
                    if (getValue() instanceof Integer) {
                        if ((Integer) getValue() == 0) {
                            return !runbookSummary.isPublished();
                        }
                        return runbookSummary.isPublished();
                    } else {
                        throw new IllegalArgumentException("value class unsupported for PUBLISHED field: " +
                                getValue().getClass().getName());
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported filter for PUBLISHED field: " + getOperation());
                }

            // Each of the six RunbookFilterField constants has its own case above, so only a
            // constant lacking a case lands here.
            default:
                throw new IllegalArgumentException("Unsupported runbookFilterField: " + runbookFilterField);
        }

    }
}
