/*
 * Exercises listAuditFindings against a local server started from StandInServer, with a client
 * whose endpoint points at that server. JUnit makes a new instance for each test, so the server is
 * started, discovery is run and the server is stopped once per test. The tests cover two-page
 * results with a mix of service and operation targets, the auditors filter, and the refusal of
 * empty targets and unknown services.
 */
package aws.sdk.kotlin.services.applicationsignals

import aws.sdk.kotlin.services.applicationsignals.model.AuditTarget
import aws.sdk.kotlin.services.applicationsignals.model.AuditTargetEntity
import aws.sdk.kotlin.services.applicationsignals.model.DetailLevel
import aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ResourceNotFoundException
import aws.sdk.kotlin.services.applicationsignals.model.ServiceEntity
import aws.sdk.kotlin.services.applicationsignals.model.ServiceOperationEntity
import aws.sdk.kotlin.services.applicationsignals.model.Severity
import aws.sdk.kotlin.services.applicationsignals.model.ValidationException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import standin.StandInServer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class ListAuditFindingsTest {
    private val server = StandInServer().start()
    private val client = ApplicationSignalsClient { endpointUrl = server.url }

    /**
     * startDiscovery runs before any finding is requested. runBlocking is needed because the
     * client call suspends and an init block cannot.
     */
    init { runBlocking { client.startDiscovery() } }

    @AfterEach
    fun stop() = server.stop()

    private fun service(name: String) = AuditTarget {
        type = "service"
        data = AuditTargetEntity.Service(ServiceEntity { type = "Service"; this.name = name; environment = "eks:shop/default" })
    }

    /**
     * The operation target names only the service, so the nested ServiceEntity has no type or
     * environment.
     */
    private fun operation(service: String, operation: String) = AuditTarget {
        type = "service_operation"
        data = AuditTargetEntity.ServiceOperation(ServiceOperationEntity { service { name = service }; this.operation = operation })
    }

    @Test
    fun findingsOfAServiceAndAnOperationOverTwoPages() = runBlocking {
        val request = ListAuditFindingsRequest {
            auditTargets = listOf(service("payments"), operation("checkout", "POST /checkout"))
            detailLevel = DetailLevel.DETAILED
            startTime = Instant.fromEpochSeconds(1766300000)
            // With maxResults 2, the three findings come back as two on the first page and one on
            // the second, whose nextToken is null.
            maxResults = 2
        }
        val first = client.listAuditFindings(request)
        // copy keeps every other member of the request and only swaps in the token from the first
        // page.
        val second = client.listAuditFindings(request.copy { nextToken = first.nextToken })
        assertEquals(1766300000, first.startTime?.epochSeconds)
        assertNull(second.nextToken)
        val findings = first.auditFindings + second.auditFindings
        assertEquals(listOf("POST /checkout", null, "POST /pay"), findings.map { it.operation })
        val checkout = findings[0]
        assertEquals(listOf(Severity.CRITICAL, Severity.MEDIUM), checkout.auditorResults?.map { it.severity })
        assertEquals("payments", checkout.auditorResults?.first()?.data?.get("Dependency"))
        // The !! makes the test fail with a NullPointerException if the first finding has no
        // dependency graph.
        val graph = checkout.dependencyGraph!!
        assertEquals(listOf("checkout", "payments", "inventory"), graph.nodes?.map { it.name })
        assertEquals(listOf("n2", "n3"), graph.edges?.map { it.destinationNodeId })
    }

    @Test
    fun auditorFilterKeepsOnlyTheNamedAuditorsResults() = runBlocking {
        val findings = client.listAuditFindings(ListAuditFindingsRequest { auditTargets = listOf(service("checkout")); auditors = listOf("slo") }).auditFindings
        assertEquals(listOf(null, "POST /checkout"), findings.map { it.operation })
        assertEquals(listOf("slo"), findings.flatMap { it.auditorResults!! }.map { it.auditor }.distinct())
        assertNull(findings[0].metricGraph)
    }

    @Test
    fun emptyTargetsAndUnknownServicesAreRefused() = runBlocking {
        assertFailsWith<ValidationException> { client.listAuditFindings(ListAuditFindingsRequest { auditTargets = emptyList() }) }
        val error = assertFailsWith<ResourceNotFoundException> { client.listAuditFindings(ListAuditFindingsRequest { auditTargets = listOf(service("billing")) }) }
        // resourceId names the unknown service given in the target.
        assertEquals("billing", error.resourceId)
    }
}
