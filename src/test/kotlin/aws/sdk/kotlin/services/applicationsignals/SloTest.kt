/*
 * Tests the service level objective list operations and batchUpdateExclusionWindows against a
 * local server started from StandInServer, without calling startDiscovery. window builds an
 * exclusion window with a fixed reason, counted in hours, and reasons lists the reason of every
 * exclusion window of an SLO across all pages. The tests check paging of summaries and windows,
 * adding and removing windows in one batch with a per-SLO error for an unknown id, and the refusal
 * of a window without a duration and of a batch that would pass the per-SLO limit.
 */
package aws.sdk.kotlin.services.applicationsignals

import aws.sdk.kotlin.services.applicationsignals.model.BatchUpdateExclusionWindowsRequest
import aws.sdk.kotlin.services.applicationsignals.model.DurationUnit
import aws.sdk.kotlin.services.applicationsignals.model.EvaluationType
import aws.sdk.kotlin.services.applicationsignals.model.ExclusionWindow
import aws.sdk.kotlin.services.applicationsignals.model.MetricSourceType
import aws.sdk.kotlin.services.applicationsignals.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.applicationsignals.model.ValidationException
import aws.sdk.kotlin.services.applicationsignals.paginators.ExclusionWindowsCollector
import aws.sdk.kotlin.services.applicationsignals.paginators.exclusionWindows
import aws.sdk.kotlin.services.applicationsignals.paginators.listServiceLevelObjectiveExclusionWindowsPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.listServiceLevelObjectivesPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.sloSummaries
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import standin.StandInServer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SloTest {
    private val server = StandInServer().start()
    private val client = ApplicationSignalsClient { endpointUrl = server.url }

    @AfterEach
    fun stop() = server.stop()

    /**
     * hours may be null, which leaves duration unset and gets the window refused, as the last test
     * shows.
     */
    private fun window(start: Long, hours: Int?) = ExclusionWindow {
        startTime = Instant.fromEpochSeconds(start)
        duration = hours
        durationUnit = DurationUnit.HOUR
        reason = "maintenance"
    }

    /**
     * No maxResults is given, and exclusionWindows flattens every page into one list.
     */
    private suspend fun reasons(id: String) =
        client.listServiceLevelObjectiveExclusionWindowsPaginated { this.id = id }.exclusionWindows().toList().map { it.reason }

    @Test
    fun listServiceLevelObjectivesPagesThroughSummaries() = runBlocking {
        val pages = client.listServiceLevelObjectivesPaginated { maxResults = 2 }.toList()
        assertEquals(listOf(2, 1), pages.map { it.sloSummaries?.size })
        val last = pages[1].sloSummaries!!.single()
        assertEquals("checkout-to-inventory", last.name)
        assertEquals(EvaluationType.PERIOD_BASED, last.evaluationType)
        assertEquals(MetricSourceType.SERVICE_DEPENDENCY, last.metricSourceType)
        assertEquals("GET /stock", last.dependencyConfig?.dependencyOperationName)
    }

    @Test
    fun exclusionWindowsPageThroughTheCollector() = runBlocking {
        val windows = mutableListOf<ExclusionWindow>()
        client.listServiceLevelObjectiveExclusionWindowsPaginated { id = "checkout-latency"; maxResults = 2 }
            .collect(ExclusionWindowsCollector { windows += it })
        assertEquals(listOf("New year release", "Load test", "Database upgrade"), windows.map { it.reason })
        assertEquals(DurationUnit.DAY, windows[1].durationUnit)
        assertEquals(1767830400, windows[1].startTime?.epochSeconds)
    }

    @Test
    fun batchUpdateAddsAndRemovesAndReportsUnknownSlos() = runBlocking {
        val response = client.batchUpdateExclusionWindows(BatchUpdateExclusionWindowsRequest {
            // The ids mix a bare name, an ARN and an unknown name. The response echoes the two
            // known ids in the form given and reports the unknown one as an error rather than
            // failing the call.
            sloIds = listOf("payments-availability", "arn:standin:slo/checkout-latency", "missing")
            addExclusionWindows = listOf(window(1769000000, 3))
            // The window to remove has no reason. It matches the Load test window, which the
            // previous test shows starts at 1767830400 with unit DAY.
            removeExclusionWindows = listOf(ExclusionWindow { startTime = Instant.fromEpochSeconds(1767830400); duration = 1; durationUnit = DurationUnit.DAY })
        })
        assertEquals(listOf("payments-availability", "arn:standin:slo/checkout-latency"), response.sloIds)
        assertEquals("missing", response.errors.single().sloId)
        assertEquals("ResourceNotFoundException", response.errors.single().errorCode)
        assertEquals(listOf("Provider maintenance", "maintenance"), reasons("payments-availability"))
        // checkout-latency has lost Load test and gained the new window at the end of the list.
        assertEquals(listOf("New year release", "Database upgrade", "maintenance"), reasons("checkout-latency"))
    }

    @Test
    fun batchUpdateRefusesWindowsWithoutLengthAndOverTheQuota() = runBlocking {
        assertFailsWith<ValidationException> {
            client.batchUpdateExclusionWindows(BatchUpdateExclusionWindowsRequest { sloIds = listOf("checkout-latency"); addExclusionWindows = listOf(window(1769000000, null)) })
        }
        // it runs from 1 to 3, so the windows start at 1769086400, 1769172800 and 1769259200, one
        // day apart.
        val tooMany = (1..3).map { window(1769000000L + it * 86400, 1) }
        val error = assertFailsWith<ServiceQuotaExceededException> {
            client.batchUpdateExclusionWindows(BatchUpdateExclusionWindowsRequest { sloIds = listOf("checkout-latency"); addExclusionWindows = tooMany })
        }
        // checkout-latency already holds 3 windows, so adding 3 more would make 6, over the limit
        // of 5 named in the message.
        assertEquals("SLO checkout-latency would hold more than 5 exclusion windows", error.message)
        // There are still 3 windows afterward, because neither refused call added any.
        assertEquals(3, reasons("checkout-latency").size)
    }
}
