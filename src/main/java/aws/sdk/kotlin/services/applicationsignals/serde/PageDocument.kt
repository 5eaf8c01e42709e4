package aws.sdk.kotlin.services.applicationsignals.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The body of a request for one page: MaxResults and NextToken, plus, when the operation has one,
 * the named string map that says whose items are listed, or the Id of the item whose parts are
 * listed. Null members are left out.
 */
internal fun serializePageRequestBody(maxResults: Int?, nextToken: String?, who: Pair<String, Map<String, String>?>? = null, id: String? = null): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val WHO_DESCRIPTOR = who?.let { SdkFieldDescriptor(SerialKind.Map, JsonSerialName(it.first)) }
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        if (WHO_DESCRIPTOR != null) field(WHO_DESCRIPTOR)
        field(ID_DESCRIPTOR)
    }
    val objCtx = serializer.beginStruct(OBJ_DESCRIPTOR)
    maxResults?.let { objCtx.field(MAXRESULTS_DESCRIPTOR, it) }
    nextToken?.let { objCtx.field(NEXTTOKEN_DESCRIPTOR, it) }
    who?.second?.let { objCtx.mapField(WHO_DESCRIPTOR!!) { it.forEach { (key, value) -> entry(key, value) } } }
    id?.let { objCtx.field(ID_DESCRIPTOR, it) }
    objCtx.endStruct()
    return serializer.toByteArray()
}

/**
 * Reads the body of one page: the list named [itemsName], each element read by [deserializeItem],
 * and NextToken. Either is null when the body leaves it out; other members are skipped.
 */
internal fun <T> deserializePageDocument(
    payload: ByteArray?,
    itemsName: String,
    deserializeItem: (Deserializer) -> T,
    page: (items: List<T>?, nextToken: String?) -> Unit,
) {
    var items: List<T>? = null
    var nextToken: String? = null
    if (payload != null) {
        val deserializer = JsonDeserializer(payload)
        val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName(itemsName))
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ITEMS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    ITEMS_DESCRIPTOR.index -> items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                        val col0 = mutableListOf<T>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from '$itemsName'.") }
                            col0.add(deserializeItem(deserializer))
                        }
                        col0
                    }
                    NEXTTOKEN_DESCRIPTOR.index -> nextToken = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
    page(items, nextToken)
}
