/*
 * Reads a JSON object whose only recognized key, Rows, holds an array of result rows. Each element
 * is decoded with deserializeResultRowDocument, and the collected list is stored on the builder.
 * All other keys are skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BaseKpiResult
import aws.sdk.kotlin.services.pinpoint.model.ResultRow
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeBaseKpiResultDocument(deserializer: Deserializer): BaseKpiResult {
    val builder = BaseKpiResult.Builder()
    val ROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rows"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROWS_DESCRIPTOR)
    }

    with(deserializer.deserializeStruct(OBJ_DESCRIPTOR)) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ROWS_DESCRIPTOR.index -> builder.rows = with(deserializer.deserializeList(ROWS_DESCRIPTOR)) {
                    val col0 = mutableListOf<ResultRow>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed and dropped, so [row, null, row] yields
                        // a list of two ResultRow values, not three.
                        if (nextHasValue()) {
                            val el0 = deserializeResultRowDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    // Returning col0 from with makes it the value assigned to builder.rows. An
                    // empty array gives an empty list, not null.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
