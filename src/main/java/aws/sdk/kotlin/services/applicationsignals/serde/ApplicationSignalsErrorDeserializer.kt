/*
 * Turns a failed HTTP response into a thrown exception. throwApplicationSignalsError picks a
 * deserializer by the X-Error-Type header value. Any other or absent value falls back to a generic
 * ApplicationSignalsException, whose message is built from the type, the status code and the
 * body's Message member as read by deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ApplicationSignalsException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** The response header that names the type of an error. */
internal const val ERROR_TYPE_HEADER: String = "X-Error-Type"

/**
 * Throws the exception that an error response names in its type header, read from its body by
 * that type's deserializer. Every operation's error path ends here.
 */
internal fun throwApplicationSignalsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val type = call.response.headers[ERROR_TYPE_HEADER]
    // The three names must equal the header value exactly. For example, with the header absent,
    // status 500 and body {"Message":"boom"}, the message is "Unknown error (HTTP 500): boom"; a
    // missing body or Message shows as null.
    throw when (type) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, call, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, call, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, call, payload)
        else -> ApplicationSignalsException("${type ?: "Unknown error"} (HTTP ${call.response.status.value}): ${payload?.let(::deserializeErrorMessage)}")
    }
}

private fun deserializeErrorMessage(payload: ByteArray): String? {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    var message: String? = null
    // Reads only the top-level Message string and skips every other member with skipValue(). It
    // returns null when Message is absent.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return message
}
