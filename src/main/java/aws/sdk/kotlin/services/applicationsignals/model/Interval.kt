/*
 * Represents exactly one of two interval kinds, each wrapping the model type of the same name, or
 * SdkUnknown for anything else; callers either match on the subclass or use the accessors below.
 */
package aws.sdk.kotlin.services.applicationsignals.model

sealed class Interval {
    /**
     * Use either rolling interval or calendar interval.
     */
    data class CalendarInterval(val value: aws.sdk.kotlin.services.applicationsignals.model.CalendarInterval) : Interval()

    data class RollingInterval(val value: aws.sdk.kotlin.services.applicationsignals.model.RollingInterval) : Interval()

    /**
     * A singleton with no value, so every accessor throws or returns null for it.
     */
    public object SdkUnknown : Interval()

    /**
     * A failed cast throws ClassCastException, while the OrNull variant returns null.
     */
    public fun asCalendarInterval(): aws.sdk.kotlin.services.applicationsignals.model.CalendarInterval = (this as CalendarInterval).value

    public fun asCalendarIntervalOrNull(): aws.sdk.kotlin.services.applicationsignals.model.CalendarInterval? = (this as? CalendarInterval)?.value

    public fun asRollingInterval(): aws.sdk.kotlin.services.applicationsignals.model.RollingInterval = (this as RollingInterval).value

    public fun asRollingIntervalOrNull(): aws.sdk.kotlin.services.applicationsignals.model.RollingInterval? = (this as? RollingInterval)?.value
}
