// Stand-in for the runtime library the code was written against: only what this client calls.
package aws.smithy.kotlin.runtime.time

/** A point in time, to the second; it travels in JSON as epoch seconds. */
public data class Instant(public val epochSeconds: Long) {
    public companion object {
        public fun fromEpochSeconds(seconds: Long): Instant = Instant(seconds)
    }
}
