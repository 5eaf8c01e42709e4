package aws.sdk.kotlin.services.applicationsignals.model

/**
 * Whether an SLO is evaluated over periods or over requests.
 */
public enum class EvaluationType(public val value: String) {
    PERIOD_BASED("PeriodBased"),
    REQUEST_BASED("RequestBased");

    public companion object {
        public fun fromValue(value: String): EvaluationType = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unknown EvaluationType: $value")
    }
}
