// Stand-in for the monitoring service, which can't be had here: a small stateful HTTP server on
// this machine that answers the client's operations from its own data (standin-data.json beside
// this file), keeps its state in memory, and answers errors as a status, an X-Error-Type header and
// a JSON body with the message.
@file:Suppress("UNCHECKED_CAST")

package standin

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

private typealias Json = MutableMap<String, Any?>

/** An error answer: [type] goes in the X-Error-Type header, the message and [members] in the body. */
class ServiceError(val status: Int, val type: String, message: String, val members: Map<String, Any?> = emptyMap()) : Exception(message)

private fun validation(message: String) = ServiceError(400, "ValidationException", message)

private fun notFound(type: String, id: String) =
    ServiceError(404, "ResourceNotFoundException", "$type $id was not found", mapOf("ResourceType" to type, "ResourceId" to id))

/** At most this many exclusion windows stand on one SLO; more answer ServiceQuotaExceededException. */
const val EXCLUSION_WINDOW_LIMIT = 5

private val SUMMARY_MEMBERS = setOf("KeyAttributes", "MetricReferences", "ServiceGroups", "AttributeMaps")
private val SLO_SUMMARY_MEMBERS =
    setOf("Arn", "Name", "CreatedTime", "KeyAttributes", "OperationName", "EvaluationType", "MetricSourceType", "DependencyConfig")
private val GRAPHS = setOf("DependencyGraph", "MetricGraph")
private val WINDOW_KEY = listOf("StartTime", "Duration", "DurationUnit")

/** Listens on [port] of the loopback address; 0 takes a free port. */
class StandInServer(port: Int = 0) {
    private val data = readJson(StandInServer::class.java.getResourceAsStream("/standin/standin-data.json")!!.readBytes()) as Json
    private var discovered = false
    private val slos = data["Slos"] as List<Json>
    /** Each NextToken given out, with the offset of the page it asks for. */
    private val tokens = mutableMapOf<String, Int>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    private val routes: Map<String, (Json) -> Json> = mapOf(
        "/start-discovery" to ::startDiscovery,
        "/services" to { input -> page(input, "ServiceSummaries", services().map { it.filterKeys(SUMMARY_MEMBERS::contains) }) },
        "/service-operations" to { input -> page(input, "ServiceOperations", service(input, "KeyAttributes")["Operations"] as List<*>) },
        "/service-dependencies" to { input -> page(input, "ServiceDependencies", service(input, "KeyAttributes")["Dependencies"] as List<*>) },
        "/service-dependents" to { input -> page(input, "ServiceDependents", service(input, "KeyAttributes")["Dependents"] as List<*>) },
        "/service-states" to ::listServiceStates,
        "/events" to { input -> page(input, "ChangeEvents", service(input, "Entity")["Events"] as List<*>) },
        "/slos" to { input -> page(input, "SloSummaries", slos.map { it.filterKeys(SLO_SUMMARY_MEMBERS::contains) }) },
        "/slo-exclusion-windows" to { input -> page(input, "ExclusionWindows", slo(input["Id"])["ExclusionWindows"] as List<*>) },
        "/exclusion-windows" to ::batchUpdateExclusionWindows,
        "/slo/" to ::updateServiceLevelObjective,
        "/audit-findings" to ::listAuditFindings,
    )

    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    fun start(): StandInServer = apply {
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
    }

    fun stop(): Unit = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // An SLO to update is named in the path, after /slo/.
        val sloId = path.removePrefix("/slo/").takeIf { it != path }
        val (status, answer) = try {
            val route = routes[if (sloId != null) "/slo/" else path] ?: throw notFound("Operation", path)
            val input = runCatching { readJson(exchange.requestBody.readBytes()) as Json }
                .getOrElse { throw validation("The request body is not a JSON object") }
            sloId?.let { input["Id"] = it }
            200 to route(input)
        } catch (e: ServiceError) {
            exchange.responseHeaders.add("X-Error-Type", e.type)
            // Each error shape names its own message member: ValidationException's is "message".
            val messageKey = if (e.type == "ValidationException") "message" else "Message"
            e.status to (mutableMapOf<String, Any?>(messageKey to e.message) + e.members).toMutableMap()
        }
        val body = writeJson(answer)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** Discovers the services of the data file; calling it again changes nothing. */
    private fun startDiscovery(input: Json): Json {
        discovered = true
        return mutableMapOf()
    }

    /** One page of [items] from the offset the request's NextToken stands for, at most MaxResults long. */
    private fun page(input: Json, itemsName: String, items: List<*>): Json {
        val token = input["NextToken"] as String?
        val start = token?.let { tokens[it] ?: throw validation("NextToken $it was not given by this service") } ?: 0
        val size = (input["MaxResults"] as Long?)?.toInt() ?: 10
        if (size < 1) throw validation("MaxResults must be at least 1")
        val end = minOf(start + size, items.size)
        val answer: Json = mutableMapOf(itemsName to items.subList(minOf(start, end), end))
        if (end < items.size) answer["NextToken"] = UUID.randomUUID().toString().also { tokens[it] = end }
        return answer
    }

    private fun services(): List<Json> = if (discovered) data["Services"] as List<Json> else emptyList()

    /** The discovered service whose key attributes the request's [member] names. */
    private fun service(input: Json, member: String): Json {
        val keyAttributes = input[member] as Json? ?: throw validation("$member is required")
        return services().firstOrNull { it["KeyAttributes"] == keyAttributes } ?: throw notFound("Service", keyAttributes["Name"].toString())
    }

    private fun listServiceStates(input: Json): Json = page(input, "ServiceStates", services().map {
        mapOf("Service" to it["KeyAttributes"], "AttributeFilters" to it["AttributeFilters"], "LatestChangeEvents" to (it["Events"] as List<*>).takeLast(1))
    })

    private fun sloOrNull(id: Any?): Json? = slos.firstOrNull { it["Arn"] == id || it["Name"] == id }

    private fun slo(id: Any?): Json = sloOrNull(id ?: throw validation("Id is required")) ?: throw notFound("ServiceLevelObjective", id.toString())

    /**
     * Removes the windows that match a removed one in start and length, then adds the new ones, on
     * each SLO it knows; an SLO it doesn't know goes in Errors. Nothing changes when a window lacks
     * its start or length, or when an SLO would hold more than [EXCLUSION_WINDOW_LIMIT] windows.
     */
    private fun batchUpdateExclusionWindows(input: Json): Json {
        val add = windows(input["AddExclusionWindows"])
        val remove = windows(input["RemoveExclusionWindows"])
        val targets = (input["SloIds"] as List<*>? ?: throw validation("SloIds is required")).map { it to sloOrNull(it) }
        val kept = targets.associate { (id, slo) ->
            id to slo?.let { (it["ExclusionWindows"] as List<Json>).filter { window -> remove.none { removed -> WINDOW_KEY.all { key -> removed[key] == window[key] } } } }
        }
        kept.forEach { (id, windows) ->
            if (windows != null && windows.size + add.size > EXCLUSION_WINDOW_LIMIT) {
                throw ServiceError(402, "ServiceQuotaExceededException", "SLO $id would hold more than $EXCLUSION_WINDOW_LIMIT exclusion windows")
            }
        }
        val updated = mutableListOf<Any?>()
        val errors = mutableListOf<Any?>()
        for ((id, slo) in targets) {
            if (slo == null) {
                errors += mapOf("SloId" to id, "ErrorCode" to "ResourceNotFoundException", "ErrorMessage" to "ServiceLevelObjective $id was not found")
            } else {
                slo["ExclusionWindows"] = kept[id]!! + add
                updated += id
            }
        }
        return mutableMapOf("SloIds" to updated, "Errors" to errors)
    }

    /**
     * Sets each member the request carries on the stored SLO and answers the whole SLO. An indicator
     * config sets the evaluation type it belongs to and replaces the other kind.
     */
    private fun updateServiceLevelObjective(input: Json): Json {
        val slo = slo(input.remove("Id"))
        val goal = input["Goal"] as Json?
        val attainment = (goal?.get("AttainmentGoal") as Number?)?.toDouble()
        if (attainment != null && attainment !in 0.0..100.0) throw validation("AttainmentGoal must be between 0 and 100")
        val rolling = (goal?.get("Interval") as Json?)?.get("RollingInterval") as Json?
        if (rolling != null && (rolling["Duration"] as Long? ?: 0) < 1) throw validation("A rolling interval lasts at least 1 unit")
        slo.putAll(input)
        if ("SliConfig" in input) { slo.remove("RequestBasedSliConfig"); slo["EvaluationType"] = "PeriodBased" }
        if ("RequestBasedSliConfig" in input) { slo.remove("SliConfig"); slo["EvaluationType"] = "RequestBased" }
        return mutableMapOf("Slo" to slo.filterKeys { it != "ExclusionWindows" })
    }

    /**
     * Pages through the findings of the services and operations the targets name, with only the
     * results of the named auditors when auditors are given, and the graphs only at DETAILED.
     */
    private fun listAuditFindings(input: Json): Json {
        val targets = input["AuditTargets"] as List<Json>?
        if (targets.isNullOrEmpty()) throw validation("AuditTargets must name at least one target")
        val matches = targets.map(::auditTargetMatch)
        val auditors = input["Auditors"] as List<*>?
        val findings = (data["AuditFindings"] as List<Json>).filter { finding -> matches.any { it(finding) } }.mapNotNull { finding ->
            val results = (finding["AuditorResults"] as List<Json>).filter { auditors == null || it["Auditor"] in auditors }
            val shown = if (input["DetailLevel"] == "DETAILED") finding else finding.filterKeys { it !in GRAPHS }
            if (results.isEmpty()) null else shown + ("AuditorResults" to results)
        }
        return page(input, "AuditFindings", findings).apply { listOf("StartTime", "EndTime").forEach { input[it]?.let { time -> put(it, time) } } }
    }

    /** Which findings a target names: all of a service's, or those of one of its operations. */
    private fun auditTargetMatch(target: Json): (Json) -> Boolean {
        val entity = target["Data"] as Json? ?: throw validation("An audit target needs its Data")
        val operation = entity["ServiceOperation"] as Json?
        val named = (entity["Service"] ?: operation?.get("Service")) as Json? ?: throw validation("An audit target names no service")
        val keyAttributes = services().map { it["KeyAttributes"] as Json }
            .firstOrNull { keys -> listOf("Type", "Name", "Environment").all { named[it] == null || named[it] == keys[it] } }
            ?: throw notFound("Service", named["Name"].toString())
        return { finding -> finding["KeyAttributes"] == keyAttributes && (operation == null || finding["Operation"] == operation["Operation"]) }
    }

    private fun windows(value: Any?): List<Json> = (value as List<Json>? ?: emptyList()).onEach { window ->
        if (WINDOW_KEY.any { window[it] == null }) throw validation("An exclusion window needs StartTime, Duration and DurationUnit")
    }
}

private val jsonFactory = JsonFactory()

internal fun readJson(bytes: ByteArray): Any? = jsonFactory.createParser(bytes).use { parser ->
    parser.nextToken() ?: throw IllegalArgumentException("empty document")
    readValue(parser)
}

private fun readValue(parser: JsonParser): Any? = when (parser.currentToken()) {
    JsonToken.START_OBJECT -> LinkedHashMap<String, Any?>().apply {
        while (parser.nextToken() == JsonToken.FIELD_NAME) {
            val name = parser.currentName()
            parser.nextToken()
            put(name, readValue(parser))
        }
    }
    JsonToken.START_ARRAY -> ArrayList<Any?>().apply { while (parser.nextToken() != JsonToken.END_ARRAY) add(readValue(parser)) }
    JsonToken.VALUE_STRING -> parser.text
    JsonToken.VALUE_NUMBER_INT -> parser.longValue
    JsonToken.VALUE_NUMBER_FLOAT -> parser.doubleValue
    JsonToken.VALUE_TRUE -> true
    JsonToken.VALUE_FALSE -> false
    JsonToken.VALUE_NULL -> null
    else -> throw IllegalArgumentException("unexpected ${parser.currentToken()}")
}

internal fun writeJson(value: Any?): ByteArray {
    val out = ByteArrayOutputStream()
    jsonFactory.createGenerator(out).use { writeValue(it, value) }
    return out.toByteArray()
}

private fun writeValue(generator: JsonGenerator, value: Any?) {
    when (value) {
        is Map<*, *> -> {
            generator.writeStartObject()
            value.forEach { (name, member) -> generator.writeFieldName(name as String); writeValue(generator, member) }
            generator.writeEndObject()
        }
        is List<*> -> {
            generator.writeStartArray()
            value.forEach { writeValue(generator, it) }
            generator.writeEndArray()
        }
        is String -> generator.writeString(value)
        is Long, is Int -> generator.writeNumber((value as Number).toLong())
        is Number -> generator.writeNumber(value.toDouble())
        is Boolean -> generator.writeBoolean(value)
        null -> generator.writeNull()
        else -> throw IllegalArgumentException("cannot write ${value::class}")
    }
}

/** Runs the stand-in alone: the port is the first argument, 8080 if none is given. */
fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("stand-in server listening at ${server.url}")
}
