package example

import aws.sdk.kotlin.services.applicationsignals.ApplicationSignalsClient
import aws.sdk.kotlin.services.applicationsignals.paginators.listServicesPaginated
import aws.sdk.kotlin.services.applicationsignals.paginators.serviceSummaries
import kotlinx.coroutines.runBlocking

/** Starts discovery on the service at the URL given as the first argument (the stand-in's by default) and lists its services. */
fun main(args: Array<String>) = runBlocking {
    val client = ApplicationSignalsClient { endpointUrl = args.firstOrNull() ?: "http://localhost:8080" }
    client.startDiscovery()
    println("discovery started at ${client.config.endpointUrl}")
    client.listServicesPaginated { maxResults = 2 }.serviceSummaries().collect { println("service: ${it.keyAttributes}") }
}
