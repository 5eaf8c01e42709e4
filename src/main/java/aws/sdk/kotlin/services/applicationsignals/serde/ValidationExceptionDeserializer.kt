/*
 * Builds a ValidationException from an HTTP error response. The body, when present, fills the
 * builder through deserializeValidationExceptionError, and correctErrors runs before build even
 * when there is no body.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()
        // A null payload skips parsing entirely.
        payload?.also { payloadNotNull ->
            deserializeValidationExceptionError(builder, payloadNotNull)
        }
        builder.correctErrors()
        return builder.build()
    }
}
