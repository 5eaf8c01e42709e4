package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * What an audit looks at: its type, such as service or service_operation, and the entity it points at.
 */
public class AuditTarget private constructor(builder: Builder) {
    public val type: String? = builder.type
    public val data: AuditTargetEntity? = builder.data

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AuditTarget = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var type: String? = null
        public var data: AuditTargetEntity? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AuditTarget = AuditTarget(this)
    }
}
