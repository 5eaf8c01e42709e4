// Stand-in for the monitoring service, which can't be had here: a small stateful HTTP server on
// this machine that answers the client's operations from its own data (standin-data.json beside
// this file), keeps its state in memory, and answers errors as a status, an X-Error-Type header and
// a JSON body with the message.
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

private typealias Json = MutableMap<String, Any?>

/** An error answer: [type] goes in the X-Error-Type header, the message and [members] in the body. */
class ServiceError(val status: Int, val type: String, message: String, val members: Map<String, Any?> = emptyMap()) : Exception(message)

private fun validation(message: String) = ServiceError(400, "ValidationException", message)

private fun notFound(type: String, id: String) =
    ServiceError(404, "ResourceNotFoundException", "$type $id was not found", mapOf("ResourceType" to type, "ResourceId" to id))

/** Listens on [port] of the loopback address; 0 takes a free port. */
class StandInServer(port: Int = 0) {
    @Suppress("UNCHECKED_CAST")
    private val data = readJson(StandInServer::class.java.getResourceAsStream("/standin/standin-data.json")!!.readBytes()) as Json
    private var discovered = false
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    private val routes: Map<String, (Json) -> Json> = mapOf(
        "/start-discovery" to ::startDiscovery,
    )

    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    fun start(): StandInServer = apply {
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
    }

    fun stop(): Unit = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (status, answer) = try {
            val route = routes[path] ?: throw notFound("Operation", path)
            @Suppress("UNCHECKED_CAST")
            val input = runCatching { readJson(exchange.requestBody.readBytes()) as Json }
                .getOrElse { throw validation("The request body is not a JSON object") }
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
