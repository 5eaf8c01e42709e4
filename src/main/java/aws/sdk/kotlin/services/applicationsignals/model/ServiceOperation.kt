/*
 * Holds an immutable pairing of an operation name with its list of metric references, created
 * through the nested Builder by the companion invoke or by copy. The private constructor requires
 * both fields to be non-null and throws IllegalArgumentException otherwise. correctErrors
 * substitutes an empty list and an empty string, so a build after it passes those checks.
 */
package aws.sdk.kotlin.services.applicationsignals.model

/**
 * An operation of a service, together with the metrics that refer to it.
 */
public class ServiceOperation private constructor(builder: Builder) {
    /**
     * The metrics that refer to this operation.
     */
    public val metricReferences: kotlin.collections.List<aws.sdk.kotlin.services.applicationsignals.model.MetricReference> = requireNotNull(builder.metricReferences) { "A non-null value must be provided for metricReferences" }

    /**
     * The name of the operation.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.applicationsignals.model.ServiceOperation = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceOperation(")
        append("metricReferences=$metricReferences,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Uses the same multiply-by-31 scheme but has no null case, because both fields are
        // required. For example, an empty list (hash 1) and an empty name (hash 0) give 31 * 1 + 0
        // = 31.
        var result = metricReferences.hashCode()
        result = 31 * result + (name.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.applicationsignals.model.ServiceOperation

        // Lists compare element by element in order, so the same references in a different order
        // make two operations unequal.
        if (metricReferences != other.metricReferences) return false
        if (name != other.name) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.applicationsignals.model.ServiceOperation = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The metrics that refer to this operation.
         */
        public var metricReferences: kotlin.collections.List<aws.sdk.kotlin.services.applicationsignals.model.MetricReference>? = null

        /**
         * The name of the operation.
         */
        public var name: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationsignals.model.ServiceOperation) : this() {
            // Shares x's list reference rather than copying its elements.
            this.metricReferences = x.metricReferences
            this.name = x.name
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationsignals.model.ServiceOperation = ServiceOperation(this)

        // After this call both fields are non-null, so build cannot fail on the requireNotNull
        // checks. Values the caller already set are kept.
        internal fun correctErrors(): Builder {
            if (metricReferences == null) metricReferences = emptyList()
            if (name == null) name = ""
            return this
        }
    }
}
