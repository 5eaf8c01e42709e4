package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Built only through Builder, via invoke or copy. Every field is optional, so an empty builder
 * yields a valid request with all fields null.
 */
public class ListAuditFindingsRequest private constructor(builder: Builder) {
    /**
     * The targets to get audit findings for.
     */
    public val auditTargets: List<aws.sdk.kotlin.services.applicationsignals.model.AuditTarget>? = builder.auditTargets

    /**
     * Specifies the single Auditor or Auditor chain attached to the API. Refer to the Auditor name to identify the Auditor.
     */
    public val auditors: List<kotlin.String>? = builder.auditors

    /**
     * Specifies whether detailed audit findings should be returned.
     */
    public val detailLevel: aws.sdk.kotlin.services.applicationsignals.model.DetailLevel? = builder.detailLevel

    /**
     * Specifies the end time of the time period for the audit findings to verify against the backend servicelevel objectives.
     */
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime

    /**
     * The maximum number of audit findings to return in one operation.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * Include this value, if it was returned by the previous operation, to get the next set of audit findings.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * Specifies the start time of the time period for the audit findings to verify against the backend servicelevel objectives.
     */
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
            append("ListAuditFindingsRequest(")
                    append("auditTargets=$auditTargets,")
                    append("auditors=$auditors,")
                    append("detailLevel=$detailLevel,")
                    append("endTime=$endTime,")
                    append("maxResults=$maxResults,")
                    append("nextToken=$nextToken,")
                    append("startTime=$startTime")
            append(")")
                        }

    /**
     * Must cover the same fields as equals, or equal requests could hash differently. A null field
     * adds 0, and maxResults is its own hash, so with only maxResults = 5 set the result is 5
     * after that step, and the two later steps make it 5 * 31 * 31 = 4805.
     */
    override fun hashCode(): kotlin.Int {
        var result = auditTargets?.hashCode() ?: 0
                    result = 31 * result + (auditors?.hashCode() ?: 0)
                    result = 31 * result + (detailLevel?.hashCode() ?: 0)
                    result = 31 * result + (endTime?.hashCode() ?: 0)
                    result = 31 * result + (maxResults ?: 0)
                    result = 31 * result + (nextToken?.hashCode() ?: 0)
                    result = 31 * result + (startTime?.hashCode() ?: 0)
                        return result
        }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // An exact class match is required, not merely an instance of this type.
        if (other == null || this::class != other::class) return false

                other as aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest

                if (auditTargets != other.auditTargets) return false
        if (auditors != other.auditors) return false
        if (detailLevel != other.detailLevel) return false
        if (endTime != other.endTime) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (startTime != other.startTime) return false

                return true
    }

    /**
     * The builder starts from this request's values, and the lists are assigned by reference, so
     * the copy shares them unless the block replaces them.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The targets to get audit findings for.
         */
        public var auditTargets: List<aws.sdk.kotlin.services.applicationsignals.model.AuditTarget>? = null

        /**
         * Specifies the single Auditor or Auditor chain attached to the API. Refer to the Auditor name to identify the Auditor.
         */
        public var auditors: List<kotlin.String>? = null

        /**
         * Specifies whether detailed audit findings should be returned.
         */
        public var detailLevel: aws.sdk.kotlin.services.applicationsignals.model.DetailLevel? = null

        /**
         * Specifies the end time of the time period for the audit findings to verify against the backend servicelevel objectives.
         */
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The maximum number of audit findings to return in one operation.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * Include this value, if it was returned by the previous operation, to get the next set of audit findings.
         */
        public var nextToken: kotlin.String? = null

        /**
         * Specifies the start time of the time period for the audit findings to verify against the backend servicelevel objectives.
         */
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        // Seeds every field from an existing request for copy. A field added to the request must
        // also be added here, or copy silently drops it.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest) : this() {
            this.auditTargets = x.auditTargets
            this.auditors = x.auditors
            this.detailLevel = x.detailLevel
            this.endTime = x.endTime
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.startTime = x.startTime
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest = ListAuditFindingsRequest(this)

        // Nothing is required here, so there is nothing to default.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
