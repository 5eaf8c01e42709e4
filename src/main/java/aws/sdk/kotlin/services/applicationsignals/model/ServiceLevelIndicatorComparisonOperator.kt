/*
 * Maps each comparison operator to its wire string, and fromValue converts the string back.
 */
package aws.sdk.kotlin.services.applicationsignals.model

/**
 * How an indicator's metric compares to its threshold.
 */
public enum class ServiceLevelIndicatorComparisonOperator(public val value: String) {
    GREATER_THAN_OR_EQUAL_TO("GreaterThanOrEqualTo"),
    GREATER_THAN("GreaterThan"),
    LESS_THAN("LessThan"),
    LESS_THAN_OR_EQUAL_TO("LessThanOrEqualTo");

    public companion object {
        /**
         * An exact, case-sensitive match against each entry's value; "greaterthan" throws
         * IllegalArgumentException.
         */
        public fun fromValue(value: String): ServiceLevelIndicatorComparisonOperator = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unknown ServiceLevelIndicatorComparisonOperator: $value")
    }
}
