/*
 * Static guard checks for arguments. A null value throws NullPointerException, and an empty or
 * out-of-range value throws IllegalArgumentException. Every message is built from the caller-given
 * variable name.
 */
package oracle.sysman.si.model.utils;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * A utility class for generic validation of parameters.
 */
public final class ValidationUtils {
	private ValidationUtils() {
	}

	public static void checkNotNullEmpty(final String varName, final String varValue) {
		// requireNonNull returns its argument, so one expression tests for null and then for
		// empty. For example, ("Target name", null) fails with "Target name must be provided", and
		// ("Target name", "") fails with "Target name cannot be empty".
		if (Objects.requireNonNull(varValue, String.format("%s must be provided", varName)).isEmpty()) {
			throw new IllegalArgumentException(String.format("%s cannot be empty", varName));
		}
	}

	public static void checkNotNullEmpty(final String varName, final Collection<?> varValue) {
		if (Objects.requireNonNull(varValue, String.format("%s must be provided", varName)).isEmpty()) {
			throw new IllegalArgumentException(String.format("%s cannot be empty", varName));
		}
	}

	public static void checkNotNullEmpty(final String varName, final Map<?, ?> varValue) {
		if (Objects.requireNonNull(varValue, String.format("%s must be provided", varName)).isEmpty()) {
			throw new IllegalArgumentException(String.format("%s cannot be empty", varName));
		}
	}

	public static void checkBetweenEquals(final String varName, final long minValue, final long maxValue, final long varValue) {
		// Both bounds are inclusive. With min 1 and max 10, the values 1 and 10 pass while 0 and
		// 11 throw. If min is greater than max, every value throws.
		if ((varValue < minValue) || (varValue > maxValue)) {
			throw new IllegalArgumentException(String.format("%s cannot be less then %d and bigger than %d", varName, minValue, maxValue));
		}
	}

	public static void targetNameTypeValidation(final String targetName, final String targetType) {
		// The name is checked first, so when both values are bad the exception reports only the
		// name.
		checkNotNullEmpty("Target name", targetName);
		checkNotNullEmpty("Target type", targetType);
	}
}
