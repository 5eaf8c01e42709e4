/*
 * Checks updateServiceLevelObjective against a StandInServer that stores SLOs in memory. Members
 * sent on the request are merged into the stored SLO, and the whole SLO comes back. Sending an
 * indicator config switches the evaluation type that the listing then reports. Goals out of range
 * and ids the server doesn't hold are refused. JUnit builds a new instance per test, so each test
 * starts its own server, and @AfterEach stops it, so no update carries over to another test.
 */
package aws.sdk.kotlin.services.applicationsignals

import aws.sdk.kotlin.services.applicationsignals.model.BurnRateConfiguration
import aws.sdk.kotlin.services.applicationsignals.model.CalendarInterval
import aws.sdk.kotlin.services.applicationsignals.model.DurationUnit
import aws.sdk.kotlin.services.applicationsignals.model.EvaluationType
import aws.sdk.kotlin.services.applicationsignals.model.Goal
import aws.sdk.kotlin.services.applicationsignals.model.Interval
import aws.sdk.kotlin.services.applicationsignals.model.ResourceNotFoundException
import aws.sdk.kotlin.services.applicationsignals.model.RollingInterval
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelIndicatorComparisonOperator
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelIndicatorConfig
import aws.sdk.kotlin.services.applicationsignals.model.UpdateServiceLevelObjectiveRequest
import aws.sdk.kotlin.services.applicationsignals.model.ValidationException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import standin.StandInServer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class UpdateServiceLevelObjectiveTest {
    private val server = StandInServer().start()
    private val client = ApplicationSignalsClient { endpointUrl = server.url }

    @AfterEach
    fun stop() = server.stop()

    /**
     * Fixes the warning threshold at 60.0, so a test picks only the length in days and the
     * attainment; 84 checks that the 60.0 comes back.
     */
    private fun rolling(days: Int, attainment: Double) = Goal {
        interval = Interval.RollingInterval(RollingInterval { duration = days; durationUnit = DurationUnit.DAY })
        attainmentGoal = attainment
        warningThreshold = 60.0
    }

    @Test
    fun updateChangesDescriptionRollingGoalBurnRatesAndInvestigation() = runBlocking {
        val slo = client.updateServiceLevelObjective(UpdateServiceLevelObjectiveRequest {
            // The server looks an SLO up by Arn or by Name, so an ARN here and a bare name below
            // both reach a stored SLO; the answer's name is checked at 80.
            id = "arn:standin:slo/checkout-latency"
            description = "Checkout within a second"
            goal = rolling(30, 99.5)
            burnRateConfigurations = listOf(BurnRateConfiguration { lookBackWindowMinutes = 5 }, BurnRateConfiguration { lookBackWindowMinutes = 120 })
            autoInvestigationEnabled = true
        }).slo
        assertEquals("checkout-latency", slo.name)
        assertEquals("Checkout within a second", slo.description)
        assertEquals(30, slo.goal?.interval?.asRollingInterval()?.duration)
        assertEquals(99.5, slo.goal?.attainmentGoal)
        assertEquals(60.0, slo.goal?.warningThreshold)
        assertEquals(listOf(5, 120), slo.burnRateConfigurations?.map { it.lookBackWindowMinutes })
        assertEquals(true, slo.autoInvestigationEnabled)
        // 500.0 is not sent in this request; it comes from the stored SLO, because only the
        // members the request carries are overwritten.
        assertEquals(500.0, slo.sliConfig?.metricThreshold)
    }

    @Test
    fun updateWithCalendarIntervalAndPeriodIndicatorShowsInTheListing() = runBlocking {
        val slo = client.updateServiceLevelObjective(UpdateServiceLevelObjectiveRequest {
            id = "payments-availability"
            // The start travels as epoch seconds and is checked to come back as the same number at
            // 98.
            goal = Goal { interval = Interval.CalendarInterval(CalendarInterval { startTime = Instant.fromEpochSeconds(1769904000); duration = 2; durationUnit = DurationUnit.MONTH }) }
            sliConfig = ServiceLevelIndicatorConfig { metricThreshold = 250.0; comparisonOperator = ServiceLevelIndicatorComparisonOperator.LESS_THAN_OR_EQUAL_TO }
        }).slo
        val calendar = slo.goal?.interval?.asCalendarInterval()
        assertEquals(1769904000, calendar?.startTime?.epochSeconds)
        assertEquals(DurationUnit.MONTH, calendar?.durationUnit)
        assertEquals(ServiceLevelIndicatorComparisonOperator.LESS_THAN_OR_EQUAL_TO, slo.sliConfig?.comparisonOperator)
        // Sending SliConfig drops any RequestBasedSliConfig from the stored SLO and sets its
        // EvaluationType to PeriodBased, which the listing at 103 reports as PERIOD_BASED.
        assertEquals(null, slo.requestBasedSliConfig)
        // Only the first page is searched, at most 10 summaries when MaxResults is not sent, and
        // first throws if the name is not on it.
        val summary = client.listServiceLevelObjectives().sloSummaries!!.first { it.name == "payments-availability" }
        assertEquals(EvaluationType.PERIOD_BASED, summary.evaluationType)
    }

    @Test
    fun updateRefusesBadGoalsAndUnknownSlos() = runBlocking {
        assertFailsWith<ValidationException> {
            // An attainment of 120 lies outside 0 to 100. The check runs before anything is
            // merged, so the stored SLO stays unchanged.
            client.updateServiceLevelObjective(UpdateServiceLevelObjectiveRequest { id = "checkout-latency"; goal = rolling(7, 120.0) })
        }
        assertFailsWith<ValidationException> {
            // A rolling interval of 0 days is refused, since a rolling interval must last at least
            // 1 unit.
            client.updateServiceLevelObjective(UpdateServiceLevelObjectiveRequest { id = "checkout-latency"; goal = rolling(0, 99.0) })
        }
        val error = assertFailsWith<ResourceNotFoundException> {
            // An id matching no Arn or Name gives notFound("ServiceLevelObjective", id), so
            // resourceId is the id exactly as sent.
            client.updateServiceLevelObjective(UpdateServiceLevelObjectiveRequest { id = "missing"; description = "none" })
        }
        assertEquals("missing", error.resourceId)
    }
}
