/*
 * Names the dependency an SLO watches by its key attributes and one operation name. Callers build
 * it through invoke, and both fields are required: build() throws IllegalArgumentException if
 * either is null. correctErrors gives a missing map an empty map and a missing name an empty
 * string.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The dependency, and its operation, that an SLO watches.
 */
public class DependencyConfig private constructor(builder: Builder) {
    public val dependencyKeyAttributes: Map<String, String> = requireNotNull(builder.dependencyKeyAttributes) { "A non-null value must be provided for dependencyKeyAttributes" }
    public val dependencyOperationName: String = requireNotNull(builder.dependencyOperationName) { "A non-null value must be provided for dependencyOperationName" }

    public companion object {
        /**
         * Only null is rejected on build(); an empty attribute map and an empty operation name
         * both pass.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): DependencyConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dependencyKeyAttributes: Map<String, String>? = null
        public var dependencyOperationName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DependencyConfig = DependencyConfig(this)

        internal fun correctErrors(): Builder = apply {
            if (dependencyKeyAttributes == null) dependencyKeyAttributes = emptyMap()
            if (dependencyOperationName == null) dependencyOperationName = ""
        }
    }
}
