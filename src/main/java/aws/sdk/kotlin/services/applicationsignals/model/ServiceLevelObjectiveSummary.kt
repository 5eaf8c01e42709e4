/*
 * Holds an immutable summary of one SLO that can only be created through the nested Builder.
 * Callers pass a configuration block to the companion invoke or to copy, the block sets the
 * Builder's mutable fields, and build hands the Builder to the private constructor, which reads
 * each field once. The constructor throws IllegalArgumentException through requireNotNull when arn
 * or name is still null, while the other six fields may stay null. correctErrors fills those two
 * required fields with empty strings, so a later build cannot fail on them. equals, hashCode and
 * toString all use the same eight fields in the same order.
 */
package aws.sdk.kotlin.services.applicationsignals.model

/**
 * A structure that contains information about one service level objective (SLO) in your account.
 */
public class ServiceLevelObjectiveSummary private constructor(builder: Builder) {
    /**
     * The ARN of this SLO.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The date and time that this SLO was created.
     */
    public val createdTime: aws.smithy.kotlin.runtime.time.Instant? = builder.createdTime

    /**
     * The dependency configuration of this SLO, if it has one.
     */
    public val dependencyConfig: aws.sdk.kotlin.services.applicationsignals.model.DependencyConfig? = builder.dependencyConfig

    /**
     * The evaluation type for this SLO.
     */
    public val evaluationType: aws.sdk.kotlin.services.applicationsignals.model.EvaluationType? = builder.evaluationType
    /**
     * Nullable map that holds the same reference the builder had. equals compares it by map
     * content, and a null map adds 0 to the hash.
     */
    public val keyAttributes: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.keyAttributes

    public val metricSourceType: aws.sdk.kotlin.services.applicationsignals.model.MetricSourceType? = builder.metricSourceType

    /**
     * The name of this SLO.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The name of the operation this SLO refers to, if any.
     */
    public val operationName: kotlin.String? = builder.operationName

    public companion object {
        /**
         * Creates an empty Builder, runs the caller's block on it, then builds. It throws if the
         * block leaves arn or name unset.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjectiveSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceLevelObjectiveSummary(")
        append("arn=$arn,")
        append("createdTime=$createdTime,")
        append("dependencyConfig=$dependencyConfig,")
        append("evaluationType=$evaluationType,")
        append("keyAttributes=$keyAttributes,")
        append("metricSourceType=$metricSourceType,")
        append("name=$name,")
        append("operationName=$operationName")
        append(")")
    }

    /**
     * At each step the running value is multiplied by 31 and the next field's hash is added, with
     * a null field adding 0. Field order therefore changes the result, and objects that are equal
     * under equals get equal hashes because both methods use the same fields.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdTime?.hashCode() ?: 0)
        result = 31 * result + (dependencyConfig?.hashCode() ?: 0)
        result = 31 * result + (evaluationType?.hashCode() ?: 0)
        result = 31 * result + (keyAttributes?.hashCode() ?: 0)
        result = 31 * result + (metricSourceType?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (operationName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and every other type before the cast below, so
        // the cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjectiveSummary

        if (arn != other.arn) return false
        if (createdTime != other.createdTime) return false
        if (dependencyConfig != other.dependencyConfig) return false
        if (evaluationType != other.evaluationType) return false
        if (keyAttributes != other.keyAttributes) return false
        if (metricSourceType != other.metricSourceType) return false
        if (name != other.name) return false
        if (operationName != other.operationName) return false

        return true
    }

    /**
     * Starts from a Builder preloaded with this object's values, so the block only sets the fields
     * that change. With the default empty block it returns a separate instance that is equal to
     * this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjectiveSummary = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of this SLO.
         */
        public var arn: kotlin.String? = null

        /**
         * The date and time that this SLO was created.
         */
        public var createdTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The dependency configuration of this SLO, if it has one.
         */
        public var dependencyConfig: aws.sdk.kotlin.services.applicationsignals.model.DependencyConfig? = null

        /**
         * The evaluation type for this SLO.
         */
        public var evaluationType: aws.sdk.kotlin.services.applicationsignals.model.EvaluationType? = null

        public var keyAttributes: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        public var metricSourceType: aws.sdk.kotlin.services.applicationsignals.model.MetricSourceType? = null

        /**
         * The name of this SLO.
         */
        public var name: kotlin.String? = null

        /**
         * The name of the operation this SLO refers to, if any.
         */
        public var operationName: kotlin.String? = null

        // Every field starts as null, so build fails until arn and name are set.
        @kotlin.PublishedApi
        internal constructor()

        // Assigns each field reference from x, so collections such as keyAttributes are shared and
        // not duplicated.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjectiveSummary) : this() {
            this.arn = x.arn
            this.createdTime = x.createdTime
            this.dependencyConfig = x.dependencyConfig
            this.evaluationType = x.evaluationType
            this.keyAttributes = x.keyAttributes
            this.metricSourceType = x.metricSourceType
            this.name = x.name
            this.operationName = x.operationName
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjectiveSummary = ServiceLevelObjectiveSummary(this)

        // Builds the nested DependencyConfig from its own builder block, so the caller does not
        // have to construct it first. It replaces any value set earlier.
        public fun dependencyConfig(block: aws.sdk.kotlin.services.applicationsignals.model.DependencyConfig.Builder.() -> kotlin.Unit) {
            this.dependencyConfig = aws.sdk.kotlin.services.applicationsignals.model.DependencyConfig.invoke(block)
        }

        // Replaces a null arn or name with an empty string and returns the same builder, so build
        // succeeds even when those values were never set. All other fields are left as they are,
        // including null ones.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (name == null) name = ""
            return this
        }
    }
}
