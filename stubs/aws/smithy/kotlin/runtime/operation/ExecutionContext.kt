// Stand-in for the runtime library the code was written against: only what this client calls.
package aws.smithy.kotlin.runtime.operation

/** What one call of an operation carries through its serializer and deserializer. */
public class ExecutionContext
