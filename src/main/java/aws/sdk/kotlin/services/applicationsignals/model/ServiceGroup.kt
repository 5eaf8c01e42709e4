/*
 * Holds a service group as four required strings; build() throws IllegalArgumentException for the
 * first one left null. correctErrors() makes build() safe to call on partial data by putting empty
 * strings in their place.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A group a service belongs to, and where the grouping comes from.
 */
public class ServiceGroup private constructor(builder: Builder) {
    /**
     * The checks run in declaration order, so when several fields are missing, the message names
     * groupIdentifier first.
     */
    public val groupIdentifier: String = requireNotNull(builder.groupIdentifier) { "A non-null value must be provided for groupIdentifier" }
    public val groupName: String = requireNotNull(builder.groupName) { "A non-null value must be provided for groupName" }
    public val groupSource: String = requireNotNull(builder.groupSource) { "A non-null value must be provided for groupSource" }
    public val groupValue: String = requireNotNull(builder.groupValue) { "A non-null value must be provided for groupValue" }

    @SdkDsl
    public class Builder {
        public var groupIdentifier: String? = null
        public var groupName: String? = null
        public var groupSource: String? = null
        public var groupValue: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceGroup = ServiceGroup(this)

        /**
         * Replaces each null with an empty string; for example, a Builder holding only groupName
         * builds a group whose other three fields are "".
         */
        internal fun correctErrors(): Builder = apply {
            if (groupIdentifier == null) groupIdentifier = ""
            if (groupName == null) groupName = ""
            if (groupSource == null) groupSource = ""
            if (groupValue == null) groupValue = ""
        }
    }
}
