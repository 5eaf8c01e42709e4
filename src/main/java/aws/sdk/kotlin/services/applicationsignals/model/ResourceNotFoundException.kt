package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The resource the request names does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : ApplicationSignalsException() {
    override val message: String? = builder.message

    /** The id of the resource that could not be found. */
    public val resourceId: String? = builder.resourceId

    /** The type of the resource that could not be found. */
    public val resourceType: String? = builder.resourceType

    @SdkDsl
    public class Builder {
        public var message: String? = null
        public var resourceId: String? = null
        public var resourceType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
