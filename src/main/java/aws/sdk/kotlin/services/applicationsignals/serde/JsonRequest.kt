package aws.sdk.kotlin.services.applicationsignals.serde

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Lays out a request that sends an operation's members as a JSON body to a fixed path, as
 * BatchUpdateExclusionWindowsOperationSerializer does.
 */
internal fun jsonRequest(path: String, body: ByteArray, method: HttpMethod = HttpMethod.POST): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    builder.method = method
    builder.url.path.encoded = path
    builder.body = HttpBody.fromBytes(body)
    builder.headers.setMissing("Content-Type", "application/json")
    return builder
}
