// Stand-in for the runtime library the code was written against: only what this client calls.
// JSON is read and written by jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

/** The name of a field as a JSON member. */
public class JsonSerialName(public val name: String) : FieldTrait

private val jsonFactory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
        ?: throw IllegalStateException("field descriptor has no JsonSerialName")

public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }
    override fun endStruct(): Unit = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = generator.writeStringField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Long): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Double): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = generator.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName)
        block()
        generator.writeEndObject()
    }

    override fun serializeString(value: String): Unit = generator.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)
    override fun entry(key: String, value: String): Unit = generator.writeStringField(key, value)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

/**
 * Reads one JSON document. The parser always stands on the next token not yet consumed; the
 * descriptors of the structs being read are kept on a stack so that field names map to indexes.
 */
public class JsonDeserializer(payload: ByteArray) :
    Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = jsonFactory.createParser(payload).apply { nextToken() }
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private fun consume(expected: JsonToken) {
        if (parser.currentToken() != expected) throw DeserializationException("expected $expected but found ${parser.currentToken()}")
        parser.nextToken()
    }

    private fun <T> scalar(vararg tokens: JsonToken, read: () -> T): T {
        if (parser.currentToken() !in tokens) throw DeserializationException("expected ${tokens.joinToString()} but found ${parser.currentToken()}")
        return read().also { parser.nextToken() }
    }

    override fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T {
        consume(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        val result = block()
        structs.removeLast()
        consume(JsonToken.END_OBJECT)
        return result
    }

    override fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T {
        consume(JsonToken.START_ARRAY)
        return block().also { consume(JsonToken.END_ARRAY) }
    }

    override fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T {
        consume(JsonToken.START_OBJECT)
        return block().also { consume(JsonToken.END_OBJECT) }
    }

    override fun findNextFieldIndex(): Int? {
        while (parser.currentToken() == JsonToken.FIELD_NAME) {
            val name = parser.currentName()
            parser.nextToken()
            // A member that is null counts as absent.
            if (parser.currentToken() == JsonToken.VALUE_NULL) {
                parser.nextToken()
                continue
            }
            return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: -1
        }
        return null
    }

    override fun skipValue() {
        parser.skipChildren()
        parser.nextToken()
    }

    override fun hasNextElement(): Boolean = parser.currentToken() != JsonToken.END_ARRAY
    override fun hasNextEntry(): Boolean = parser.currentToken() == JsonToken.FIELD_NAME
    override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL
    override fun key(): String = parser.currentName().also { parser.nextToken() }

    override fun deserializeString(): String = scalar(JsonToken.VALUE_STRING) { parser.text }
    override fun deserializeInt(): Int = scalar(JsonToken.VALUE_NUMBER_INT) { parser.intValue }
    override fun deserializeLong(): Long = scalar(JsonToken.VALUE_NUMBER_INT) { parser.longValue }
    /**
     * Only a number token is accepted here, so the strings "NaN", "Infinity" and "-Infinity",
     * which Smithy's JSON protocols use for those doubles and the runtime reads as doubles, throw
     * DeserializationException in this stub.
     */
    override fun deserializeDouble(): Double = scalar(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT) { parser.doubleValue }
    override fun deserializeBoolean(): Boolean = scalar(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) { parser.booleanValue }
}
