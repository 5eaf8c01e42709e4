// Stand-in for the runtime library the code was written against: only what this client calls.
package aws.smithy.kotlin.runtime

/** Marks the builders of the model, so that nested builder blocks do not leak into each other. */
@DslMarker
public annotation class SdkDsl
