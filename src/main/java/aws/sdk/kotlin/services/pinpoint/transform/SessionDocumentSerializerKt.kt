/*
 * Writes a Session as a JSON object with the members Duration, Id, StartTimestamp and
 * StopTimestamp. The descriptors are shared by the object descriptor and the individual field
 * writes, and only properties that are not null are emitted.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Session
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The same descriptor instance is registered in the object descriptor and passed to field(), which
 * ties each value to its JSON name. Duration is written as a number, while both timestamps are
 * written as strings.
 */
private val SessionDocumentSerializeDuration = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))

private val SessionDocumentSerializeId = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))

private val SessionDocumentSerializeStartTimestamp = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartTimestamp"))

private val SessionDocumentSerializeStopTimestamp = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StopTimestamp"))

private val SessionDocumentSerializeDescriptor = SdkObjectDescriptor.build {
    field(SessionDocumentSerializeDuration)
    field(SessionDocumentSerializeId)
    field(SessionDocumentSerializeStartTimestamp)
    field(SessionDocumentSerializeStopTimestamp)
}

/**
 * A Session with only id set to "s1" produces an object with just the Id member. All other members
 * are left out rather than written as null.
 */
internal fun serializeSessionDocument(serializer: Serializer, input: Session) {
    val objSer = serializer.beginStruct(SessionDocumentSerializeDescriptor)
    input.duration?.let { objSer.field(SessionDocumentSerializeDuration, it) }
    input.id?.let { objSer.field(SessionDocumentSerializeId, it) }
    input.startTimestamp?.let { objSer.field(SessionDocumentSerializeStartTimestamp, it) }
    input.stopTimestamp?.let { objSer.field(SessionDocumentSerializeStopTimestamp, it) }
    // endStruct closes the object opened by beginStruct and must come after every field write.
    objSer.endStruct() }
