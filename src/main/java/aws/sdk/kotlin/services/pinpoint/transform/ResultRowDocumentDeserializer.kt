/*
 * Reads one JSON object into a ResultRow. Its two list fields, GroupedBys and Values, are each
 * built element by element by deserializeResultRowValueDocument. The field descriptors are created
 * on every call and matched against each key the deserializer reports. Unknown keys are skipped,
 * and reading stops when no field remains.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ResultRow
import aws.sdk.kotlin.services.pinpoint.model.ResultRowValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultRowDocument(deserializer: Deserializer): ResultRow {
    val builder = ResultRow.Builder()
    // Both fields are lists, so each one is read through deserializeList, with a nested struct
    // read per element.
    val attr0 = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GroupedBys"))
    val attr1 = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attr0)
        field(attr1)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                attr0.index -> builder.groupedBys = deserializer.deserializeList(attr0) {
                                val list = ArrayList<ResultRowValue>()
                                while(hasNextElement()) {
                                    // A JSON null element is consumed but not added, so [{...},
                                    // null] yields a list of one ResultRowValue; the same happens
                                    // in Values below.
                                    if (nextHasValue()) { list.add(deserializeResultRowValueDocument(deserializer)) } else { deserializeNull() }
                                }
                                list
                            }
attr1.index -> builder.values = deserializer.deserializeList(attr1) {
                                val list = ArrayList<ResultRowValue>()
                                while(hasNextElement()) {
                                    if (nextHasValue()) { list.add(deserializeResultRowValueDocument(deserializer)) } else { deserializeNull() }
                                }
                                list
                            }
                // A null index means the object has no more fields; any other unmatched index is a
                // key outside these two, whose value is skipped so the read can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.build()
}
