package aws.sdk.kotlin.services.applicationsignals.model

/**
 * How much an audit finding carries: only DETAILED brings its dependency and metric graphs.
 */
public enum class DetailLevel(public val value: String) {
    BRIEF("BRIEF"),
    DEFAULT("DEFAULT"),
    DETAILED("DETAILED");

    public companion object {
        public fun fromValue(value: String): DetailLevel = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unknown DetailLevel: $value")
    }
}
