/*
 * Carries one auditor's verdict: name, severity, description and a string map of data. Every field
 * is optional, so build() never fails. Since there is no companion invoke and the Builder
 * constructor is internal, only code in this module creates one.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One auditor's result: how severe it is, what it says and the data behind it.
 */
public class AuditorResult private constructor(builder: Builder) {
    public val auditor: String? = builder.auditor
    public val severity: Severity? = builder.severity
    public val description: String? = builder.description
    public val data: Map<String, String>? = builder.data

    @SdkDsl
    public class Builder {
        public var auditor: String? = null
        public var severity: Severity? = null
        public var description: String? = null
        public var data: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AuditorResult = AuditorResult(this)

        /**
         * Returns the builder unchanged, since no field is required and nothing needs filling.
         */
        internal fun correctErrors(): Builder = this
    }
}
