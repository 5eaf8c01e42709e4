package example

import aws.sdk.kotlin.services.applicationsignals.ApplicationSignalsClient
import kotlinx.coroutines.runBlocking

/** Starts discovery on the service at the URL given as the first argument (the stand-in's by default). */
fun main(args: Array<String>) = runBlocking {
    val client = ApplicationSignalsClient { endpointUrl = args.firstOrNull() ?: "http://localhost:8080" }
    client.startDiscovery()
    println("discovery started at ${client.config.endpointUrl}")
}
