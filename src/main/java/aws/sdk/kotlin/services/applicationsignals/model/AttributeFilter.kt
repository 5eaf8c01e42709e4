/*
 * Holds one attribute name with its list of values. Both are required: build() throws
 * IllegalArgumentException if either is null, and correctErrors can fill them first.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An attribute name and the values it takes.
 */
public class AttributeFilter private constructor(builder: Builder) {
    public val attributeFilterName: String = requireNotNull(builder.attributeFilterName) { "A non-null value must be provided for attributeFilterName" }
    public val attributeFilterValues: List<String> = requireNotNull(builder.attributeFilterValues) { "A non-null value must be provided for attributeFilterValues" }

    @SdkDsl
    public class Builder {
        public var attributeFilterName: String? = null
        public var attributeFilterValues: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AttributeFilter = AttributeFilter(this)

        /**
         * Replaces a missing name with an empty string and missing values with an empty list. Each
         * check stands alone, so a name that is present is kept, and the following build() cannot
         * fail.
         */
        internal fun correctErrors(): Builder = apply {
            if (attributeFilterName == null) attributeFilterName = ""
            if (attributeFilterValues == null) attributeFilterValues = emptyList()
        }
    }
}
