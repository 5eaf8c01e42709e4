// Stand-in for the runtime library the code was written against: only what this client calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

/** A request as an operation serializer lays it out; the client sends it to its endpoint. */
public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
}

public class PathBuilder {
    /** The path as it goes on the wire, already encoded. */
    public var encoded: String = ""
}

public class HeadersBuilder {
    public val entries: MutableMap<String, String> = linkedMapOf()

    public fun setMissing(name: String, value: String) {
        entries.putIfAbsent(name, value)
    }
}
