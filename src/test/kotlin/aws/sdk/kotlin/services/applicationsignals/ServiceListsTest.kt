/*
 * Checks the paginated list operations against a local server started from StandInServer, after
 * startDiscovery has run in each test's instance. Each test sets a small maxResults so results
 * span several pages. It then flattens the pages with the matching item extension or a collector
 * and checks names and order across page boundaries. checkout and inventory hold the key attribute
 * maps used to pick a service, and the last test shows that an unknown service and a token the
 * server never issued are both refused.
 */
package aws.sdk.kotlin.services.applicationsignals

import aws.sdk.kotlin.services.applicationsignals.model.ResourceNotFoundException
import aws.sdk.kotlin.services.applicationsignals.model.ServiceDependency
import aws.sdk.kotlin.services.applicationsignals.model.ValidationException
import aws.sdk.kotlin.services.applicationsignals.paginators.ServiceDependenciesCollector
import aws.sdk.kotlin.services.applicationsignals.paginators.changeEvents
import aws.sdk.kotlin.services.applicationsignals.paginators.listEntityEventsPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.listServiceDependenciesPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.listServiceDependentsPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.listServiceOperationsPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.listServiceStatesPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.listServicesPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.serviceDependents
import aws.sdk.kotlin.services.applicationsignals.paginators.serviceOperations
import aws.sdk.kotlin.services.applicationsignals.paginators.serviceStates
import aws.sdk.kotlin.services.applicationsignals.paginators.serviceSummaries
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import standin.StandInServer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ServiceListsTest {
    private val server = StandInServer().start()
    private val client = ApplicationSignalsClient { endpointUrl = server.url }
    private val checkout = mapOf("Type" to "Service", "Name" to "checkout", "Environment" to "eks:shop/default")
    private val inventory = mapOf("Type" to "Service", "Name" to "inventory", "Environment" to "ec2:default")

    init { runBlocking { client.startDiscovery() } }

    @AfterEach
    fun stop() = server.stop()

    @Test
    fun listServicesPagesThroughDiscoveredServices() = runBlocking {
        // pages is a flow of responses and is collected twice here: first to count the items on
        // each page, then through serviceSummaries to read the items.
        val pages = client.listServicesPaginated { maxResults = 2 }
        // Three services with maxResults 2 give a full page of 2 and a last page of 1.
        assertEquals(listOf(2, 1), pages.toList().map { it.serviceSummaries?.size })
        val summaries = pages.serviceSummaries().toList()
        assertEquals(listOf("checkout", "payments", "inventory"), summaries.map { it.keyAttributes["Name"] })
        assertEquals("storefront", summaries[0].serviceGroups?.single()?.groupValue)
    }

    @Test
    fun listServiceOperationsPagesThroughTheServiceOperations() = runBlocking {
        // Three operations with maxResults 2 span two pages, and serviceOperations flattens them
        // into one list in page order.
        val operations = client.listServiceOperationsPaginated { keyAttributes = checkout; maxResults = 2 }.serviceOperations().toList()
        assertEquals(listOf("GET /cart", "POST /cart", "POST /checkout"), operations.map { it.name })
        assertEquals("Fault", operations[1].metricReferences.single().metricType)
    }

    @Test
    fun listServiceDependenciesThroughTheCollector() = runBlocking {
        val dependencies = mutableListOf<ServiceDependency>()
        client.listServiceDependenciesPaginated { keyAttributes = checkout; maxResults = 2 }
            .collect(ServiceDependenciesCollector { dependencies += it })
        assertEquals(listOf("POST /pay", "GET /stock", "POST /reserve"), dependencies.map { it.dependencyOperationName })
        assertEquals(inventory, dependencies[2].dependencyKeyAttributes)
    }

    @Test
    fun listServiceDependentsPagesThroughTheCallers() = runBlocking {
        // maxResults 1 puts each of the two callers on its own page.
        val dependents = client.listServiceDependentsPaginated { keyAttributes = inventory; maxResults = 1 }.serviceDependents().toList()
        assertEquals(listOf("GET /cart", "POST /checkout"), dependents.map { it.dependentOperationName })
        assertEquals(checkout, dependents[0].dependentKeyAttributes)
    }

    @Test
    fun listServiceStatesPagesWithFiltersAndLatestEvents() = runBlocking {
        val states = client.listServiceStatesPaginated { maxResults = 2 }.serviceStates().toList()
        assertEquals(listOf("checkout", "payments", "inventory"), states.map { it.service["Name"] })
        assertEquals(listOf("storefront"), states[0].attributeFilters?.single()?.attributeFilterValues)
        assertEquals("deploy-103", states[0].latestChangeEvents.single().eventId)
    }

    @Test
    fun listEntityEventsPagesThroughTheEntityEvents() = runBlocking {
        val events = client.listEntityEventsPaginated { entity = checkout; maxResults = 2 }.changeEvents().toList()
        assertEquals(listOf("deploy-101", "config-102", "deploy-103"), events.map { it.eventId })
        assertEquals(1766486400, events[1].timestamp.epochSeconds)
    }

    @Test
    fun unknownServiceAndForeignTokenAreRefused() = runBlocking {
        // Adding a pair with an existing key replaces that key, so this map equals checkout with
        // Name set to billing.
        val unknown = checkout + ("Name" to "billing")
        val error = assertFailsWith<ResourceNotFoundException> { client.listServiceOperationsPaginated { keyAttributes = unknown }.toList() }
        assertEquals("billing", error.resourceId)
        // The error surfaces while the flow is collected, which toList forces.
        assertFailsWith<ValidationException> { client.listServicesPaginated { nextToken = "made-up" }.toList() }
        // Unit makes the runBlocking block, and so the test method, return Unit instead of the
        // last assertFailsWith result, because JUnit needs test methods to return nothing.
        Unit
    }
}
