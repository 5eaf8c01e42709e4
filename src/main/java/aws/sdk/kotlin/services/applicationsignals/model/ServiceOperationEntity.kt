/*
 * Holds an immutable entity made of an optional metric type, operation and service, created
 * through the nested Builder by the companion invoke or by copy. No field is required, so build
 * never fails on missing values, and an empty block yields an instance with all three fields null.
 * The Builder's service overload builds the nested ServiceEntity from its own block instead of
 * taking a finished one.
 */
package aws.sdk.kotlin.services.applicationsignals.model

public class ServiceOperationEntity private constructor(builder: Builder) {
    public val metricType: kotlin.String? = builder.metricType

    public val operation: kotlin.String? = builder.operation

    public val service: aws.sdk.kotlin.services.applicationsignals.model.ServiceEntity? = builder.service

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.applicationsignals.model.ServiceOperationEntity = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceOperationEntity(")
        append("metricType=$metricType,")
        append("operation=$operation,")
        append("service=$service")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With all fields null the hash is 0. The first field's hash is multiplied by 31 once for
        // each later field, so swapping the operation and metricType values changes the result.
        var result = metricType?.hashCode() ?: 0
        result = 31 * result + (operation?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    /**
     * Two instances whose three fields are all null compare equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.applicationsignals.model.ServiceOperationEntity

        if (metricType != other.metricType) return false
        if (operation != other.operation) return false
        if (service != other.service) return false

        return true
    }

    /**
     * Copies the current values into a new Builder before the block runs. Because nothing is
     * required, no choice of overrides can make this throw.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.applicationsignals.model.ServiceOperationEntity = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var metricType: kotlin.String? = null

        public var operation: kotlin.String? = null

        public var service: aws.sdk.kotlin.services.applicationsignals.model.ServiceEntity? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationsignals.model.ServiceOperationEntity) : this() {
            this.metricType = x.metricType
            this.operation = x.operation
            this.service = x.service
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationsignals.model.ServiceOperationEntity = ServiceOperationEntity(this)

        // Overwrites any service set earlier with a newly built ServiceEntity.
        public fun service(block: aws.sdk.kotlin.services.applicationsignals.model.ServiceEntity.Builder.() -> kotlin.Unit) {
            this.service = aws.sdk.kotlin.services.applicationsignals.model.ServiceEntity.invoke(block)
        }

        // Has nothing to fill in, because every field is optional. It returns the builder
        // unchanged so callers can chain build.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
