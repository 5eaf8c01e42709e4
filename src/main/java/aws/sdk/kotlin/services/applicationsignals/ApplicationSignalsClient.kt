/*
 * Turns each typed request into one HTTP exchange with a single configured endpoint, and turns the
 * answer back into a typed response. A caller builds the client through the companion's invoke
 * with a Config.Builder block. Every public operation then hands its input to execute, together
 * with a new serializer and deserializer for that operation. execute builds the request with the
 * serializer and sends it with the JDK HttpClient the client owns. It then rebuilds the status and
 * headers as a runtime HttpCall and lets the deserializer produce the result. The config is fixed
 * once built, and all calls on one client share its HttpClient.
 */
package aws.sdk.kotlin.services.applicationsignals

import aws.sdk.kotlin.services.applicationsignals.model.BatchUpdateExclusionWindowsRequest
import aws.sdk.kotlin.services.applicationsignals.model.BatchUpdateExclusionWindowsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListEntityEventsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListEntityEventsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependenciesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependenciesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependentsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependentsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectiveExclusionWindowsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectiveExclusionWindowsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectivesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectivesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceOperationsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceOperationsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceStatesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceStatesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServicesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServicesResponse
import aws.sdk.kotlin.services.applicationsignals.model.StartDiscoveryRequest
import aws.sdk.kotlin.services.applicationsignals.model.StartDiscoveryResponse
import aws.sdk.kotlin.services.applicationsignals.model.UpdateServiceLevelObjectiveRequest
import aws.sdk.kotlin.services.applicationsignals.model.UpdateServiceLevelObjectiveResponse
import aws.sdk.kotlin.services.applicationsignals.serde.BatchUpdateExclusionWindowsOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.BatchUpdateExclusionWindowsOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListAuditFindingsOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListAuditFindingsOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListEntityEventsOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListEntityEventsOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceDependenciesOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceDependenciesOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceDependentsOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceDependentsOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceLevelObjectiveExclusionWindowsOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceLevelObjectiveExclusionWindowsOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceLevelObjectivesOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceLevelObjectivesOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceOperationsOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceOperationsOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceStatesOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServiceStatesOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServicesOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.ListServicesOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.StartDiscoveryOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.StartDiscoveryOperationSerializer
import aws.sdk.kotlin.services.applicationsignals.serde.UpdateServiceLevelObjectiveOperationDeserializer
import aws.sdk.kotlin.services.applicationsignals.serde.UpdateServiceLevelObjectiveOperationSerializer
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import java.util.TreeMap
import kotlinx.coroutines.future.await

/**
 * The client of the service-monitoring API. Each operation's serializer lays out the request, the
 * client sends it to the endpoint its config names, and the operation's deserializer reads the
 * answer or throws the error it names.
 */
public class ApplicationSignalsClient private constructor(public val config: Config) {
    /**
     * Holds the settings fixed when the client is created. It can only be made through the
     * companion's invoke, which runs a block on a Builder and then builds it. A config whose
     * endpointUrl was left null never exists, because build() throws IllegalArgumentException
     * first.
     */
    public class Config private constructor(builder: Builder) {
        /** Where the service answers, such as http://localhost:8080. */
        public val endpointUrl: String = requireNotNull(builder.endpointUrl) { "A non-null value must be provided for endpointUrl" }

        public companion object {
            /**
             * Inline, so its body runs in the caller's code; that is why the Builder's constructor
             * and build are marked PublishedApi even though they are internal.
             */
            public inline operator fun invoke(block: Builder.() -> Unit): Config = Builder().apply(block).build()
        }

        /**
         * Mutable holder that the invoke block fills. Config's constructor reads it once and does
         * not keep a reference to it.
         */
        @SdkDsl
        public class Builder {
            /**
             * Null until the block sets it; leaving it null makes build() throw.
             */
            public var endpointUrl: String? = null

            /**
             * Internal so that builders come only from invoke; PublishedApi lets the inlined
             * invoke reach it.
             */
            @PublishedApi
            internal constructor()

            /**
             * Copies the builder's value into a new Config; throws IllegalArgumentException from
             * requireNotNull when endpointUrl is null.
             */
            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    public companion object {
        /**
         * Builds the Config from the block before calling the constructor, so a missing endpoint
         * fails here before the client or its HttpClient exists.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): ApplicationSignalsClient = ApplicationSignalsClient(Config(block))
    }

    /**
     * One JDK HttpClient per client, made when the client is constructed and used by every execute
     * call on that client.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * The input defaults to an empty request, so startDiscovery() can be called with no arguments.
     * listServiceLevelObjectives has the same default; every other operation needs an explicit
     * input.
     */
    public suspend fun startDiscovery(input: StartDiscoveryRequest = StartDiscoveryRequest { }): StartDiscoveryResponse =
        execute(input, StartDiscoveryOperationSerializer(), StartDiscoveryOperationDeserializer())

    /**
     * Like every operation here, one call makes exactly one HTTP exchange through execute.
     */
    public suspend fun listServices(input: ListServicesRequest): ListServicesResponse =
        execute(input, ListServicesOperationSerializer(), ListServicesOperationDeserializer())

    public suspend fun listServiceOperations(input: ListServiceOperationsRequest): ListServiceOperationsResponse =
        execute(input, ListServiceOperationsOperationSerializer(), ListServiceOperationsOperationDeserializer())

    public suspend fun listServiceDependencies(input: ListServiceDependenciesRequest): ListServiceDependenciesResponse =
        execute(input, ListServiceDependenciesOperationSerializer(), ListServiceDependenciesOperationDeserializer())

    public suspend fun listServiceDependents(input: ListServiceDependentsRequest): ListServiceDependentsResponse =
        execute(input, ListServiceDependentsOperationSerializer(), ListServiceDependentsOperationDeserializer())

    public suspend fun listServiceStates(input: ListServiceStatesRequest): ListServiceStatesResponse =
        execute(input, ListServiceStatesOperationSerializer(), ListServiceStatesOperationDeserializer())

    public suspend fun listEntityEvents(input: ListEntityEventsRequest): ListEntityEventsResponse =
        execute(input, ListEntityEventsOperationSerializer(), ListEntityEventsOperationDeserializer())

    /**
     * Defaults to an empty request, so it can be called with no arguments.
     */
    public suspend fun listServiceLevelObjectives(input: ListServiceLevelObjectivesRequest = ListServiceLevelObjectivesRequest { }): ListServiceLevelObjectivesResponse =
        execute(input, ListServiceLevelObjectivesOperationSerializer(), ListServiceLevelObjectivesOperationDeserializer())

    public suspend fun listServiceLevelObjectiveExclusionWindows(input: ListServiceLevelObjectiveExclusionWindowsRequest): ListServiceLevelObjectiveExclusionWindowsResponse =
        execute(input, ListServiceLevelObjectiveExclusionWindowsOperationSerializer(), ListServiceLevelObjectiveExclusionWindowsOperationDeserializer())

    public suspend fun batchUpdateExclusionWindows(input: BatchUpdateExclusionWindowsRequest): BatchUpdateExclusionWindowsResponse =
        execute(input, BatchUpdateExclusionWindowsOperationSerializer(), BatchUpdateExclusionWindowsOperationDeserializer())

    public suspend fun listAuditFindings(input: ListAuditFindingsRequest): ListAuditFindingsResponse =
        execute(input, ListAuditFindingsOperationSerializer(), ListAuditFindingsOperationDeserializer())

    public suspend fun updateServiceLevelObjective(input: UpdateServiceLevelObjectiveRequest): UpdateServiceLevelObjectiveResponse =
        execute(input, UpdateServiceLevelObjectiveOperationSerializer(), UpdateServiceLevelObjectiveOperationDeserializer())

    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // One new context per call, passed to both serialize and deserialize, so anything the
        // serializer puts in it reaches this call's deserializer and no other call.
        val context = ExecutionContext()
        // Only the method, encoded path, headers and body of this request are used below; the host
        // always comes from config.endpointUrl.
        val request = serializer.serialize(context, input)
        // Only a byte-array body is sent. Any other body kind, like a null body, leads to a
        // request with no body.
        val body = (request.body as? HttpBody.Bytes)?.bytes
        val httpRequest = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + request.url.path.encoded))
            .method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        // Copies each header of the serialized request onto the JDK request builder.
        request.headers.entries.forEach { (name, value) -> httpRequest.header(name, value) }
        // await suspends until the whole body has been read into a byte array. A failure to
        // connect or read surfaces as the future's exception, not as a status code.
        val response = httpClient.sendAsync(httpRequest.build(), BodyHandlers.ofByteArray()).await()
        // Case-insensitive keys let the deserializer find a header whatever case the server used;
        // for example, Content-Type and content-type are the same key.
        val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        // Keeps only the first value of each header, so later values of a repeated header are
        // dropped.
        response.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        // Only the status and headers go into the call; the body is passed to the deserializer
        // separately.
        val call = HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers))
        // A zero-length body is passed as null, so the deserializer sees an empty answer and a
        // missing body the same way. Whatever the deserializer returns, or throws, is what the
        // operation returns.
        return deserializer.deserialize(context, call, response.body().takeIf { it.isNotEmpty() })
    }
}
