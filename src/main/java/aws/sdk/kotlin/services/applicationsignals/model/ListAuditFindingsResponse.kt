package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * auditFindings is the one required field. Building with it null throws IllegalArgumentException,
 * so an empty result must be an empty list, not null.
 */
public class ListAuditFindingsResponse private constructor(builder: Builder) {
    /**
     * The returned list of audit findings within the specified time period for the SLO.
     */
    public val auditFindings: List<aws.sdk.kotlin.services.applicationsignals.model.AuditFinding> = builder.auditFindings
        ?: throw kotlin.IllegalArgumentException("A non-null value must be provided for auditFindings")

    /**
     * The end time of the returned list of audit findings.
     */
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime

    /**
     * If this value is present, the response is limited to the set number of audit findings. To see the next segment of audit findings, make another call using this value in the NextToken field of your next call.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The start time of the returned list of audit findings.
     */
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
            append("ListAuditFindingsResponse(")
                    append("auditFindings=$auditFindings,")
                    append("endTime=$endTime,")
                    append("nextToken=$nextToken,")
                    append("startTime=$startTime")
            append(")")
                        }

    override fun hashCode(): kotlin.Int {
        // No null fallback here because auditFindings can never be null once built.
        var result = auditFindings.hashCode()
                    result = 31 * result + (endTime?.hashCode() ?: 0)
                    result = 31 * result + (nextToken?.hashCode() ?: 0)
                    result = 31 * result + (startTime?.hashCode() ?: 0)
                        return result
        }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

                other as aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsResponse

                if (auditFindings != other.auditFindings) return false
        if (endTime != other.endTime) return false
        if (nextToken != other.nextToken) return false
        if (startTime != other.startTime) return false

                return true
    }

    /**
     * Starts from a non-null auditFindings, so this only throws if the block sets it back to null.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The returned list of audit findings within the specified time period for the SLO.
         */
        public var auditFindings: List<aws.sdk.kotlin.services.applicationsignals.model.AuditFinding>? = null

        /**
         * The end time of the returned list of audit findings.
         */
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * If this value is present, the response is limited to the set number of audit findings. To see the next segment of audit findings, make another call using this value in the NextToken field of your next call.
         */
        public var nextToken: kotlin.String? = null

        /**
         * The start time of the returned list of audit findings.
         */
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        // Seeds every field for copy. A new response field must be added here too, or copy drops
        // it.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsResponse) : this() {
            this.auditFindings = x.auditFindings
            this.endTime = x.endTime
            this.nextToken = x.nextToken
            this.startTime = x.startTime
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsResponse = ListAuditFindingsResponse(this)

        // Replaces a missing auditFindings with an empty list. After this runs, build cannot fail
        // on that field. The other fields stay null.
        internal fun correctErrors(): Builder = apply {
            if (auditFindings == null) auditFindings = emptyList()
        }
    }
}
