/*
 * Checks the discovery call against a StandInServer that each test gets anew, since JUnit builds a
 * fresh instance per test and @AfterEach stops it: two calls in a row both succeed. A request to a
 * path with no route comes back as a ResourceNotFoundException carrying the server's type, id and
 * message.
 */
package aws.sdk.kotlin.services.applicationsignals

import aws.sdk.kotlin.services.applicationsignals.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import standin.StandInServer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class StartDiscoveryTest {
    private val server = StandInServer().start()
    private val client = ApplicationSignalsClient { endpointUrl = server.url }

    @AfterEach
    fun stop() = server.stop()

    @Test
    fun startDiscoveryAnswersAndCanBeCalledAgain() = runBlocking {
        client.startDiscovery()
        client.startDiscovery()
        Unit
    }

    @Test
    fun errorAnswerBecomesTypedExceptionWithItsMembers() = runBlocking {
        // The endpoint's extra /nowhere prefix makes the request path /nowhere/start-discovery,
        // which matches no route, so the server answers notFound("Operation", path).
        val elsewhere = ApplicationSignalsClient { endpointUrl = "${server.url}/nowhere" }
        val error = assertFailsWith<ResourceNotFoundException> { elsewhere.startDiscovery() }
        assertEquals("Operation", error.resourceType)
        assertEquals("/nowhere/start-discovery", error.resourceId)
        assertEquals("Operation /nowhere/start-discovery was not found", error.message)
    }
}
