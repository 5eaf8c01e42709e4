// Stand-in for the runtime library the code was written against: only what this client calls.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.Deserializer.ElementIterator
import aws.smithy.kotlin.runtime.serde.Deserializer.EntryIterator
import aws.smithy.kotlin.runtime.serde.Deserializer.FieldIterator

public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeLong(): Long
    public fun deserializeDouble(): Double
    public fun deserializeBoolean(): Boolean
}

/** Reads a document: each block runs while the reader stands inside that struct, list or map. */
public interface Deserializer {
    public fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T
    public fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T
    public fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T

    public interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next field's descriptor, -1 for a field the descriptor lacks, null at the struct's end. */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        public fun hasNextEntry(): Boolean
        public fun key(): String
        public fun nextHasValue(): Boolean
    }
}

// The callers import these names as well as calling the members; the members do the work.
public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T = deserializeStruct(descriptor, block)
public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T = deserializeList(descriptor, block)
public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T = deserializeMap(descriptor, block)
