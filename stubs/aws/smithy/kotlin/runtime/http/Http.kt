// Stand-in for the runtime library the code was written against: only what this client calls.
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod { GET, POST, PUT, PATCH, DELETE }

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** A response as the client received it; header names are matched without regard to case. */
public class HttpResponse(public val status: HttpStatusCode, public val headers: Map<String, String>)

public class HttpCall(public val response: HttpResponse)
