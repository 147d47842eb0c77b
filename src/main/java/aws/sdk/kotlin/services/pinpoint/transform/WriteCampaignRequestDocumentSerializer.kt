/*
 * Turns a WriteCampaignRequest into one JSON object. A descriptor is built for each of the
 * seventeen request properties, pairing its JSON key with its serial kind, and all of them are
 * gathered into a single object descriptor. The serializeStruct block then writes only the
 * properties that are non-null, so an absent value leaves its key out rather than writing null.
 * Scalars go straight to the serializer, nested structures are handed to their own
 * serialize*Document functions, and the list and map properties are walked entry by entry. The
 * descriptors are rebuilt on every call and hold no shared state.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The input is only read here, and every value it yields goes into the serializer passed in.
 */
fun serializeWriteCampaignRequestDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.pinpoint.model.WriteCampaignRequest) {
    // Each descriptor's SerialKind must match the value written for it later: List for the array,
    // Struct for nested objects, String, Integer or Boolean for scalars, and Map for tags.
    val descriptor_additionalTreatments = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("AdditionalTreatments"))
    val descriptor_customDeliveryConfiguration = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("CustomDeliveryConfiguration"))
    val descriptor_description = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Description"))
    val descriptor_holdoutPercent = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("HoldoutPercent"))
    val descriptor_hook = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Hook"))
    val descriptor_isPaused = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Boolean, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("IsPaused"))
    val descriptor_limits = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Limits"))
    val descriptor_messageConfiguration = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("MessageConfiguration"))
    val descriptor_name = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Name"))
    val descriptor_priority = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Priority"))
    val descriptor_schedule = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Schedule"))
    val descriptor_segmentId = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SegmentId"))
    val descriptor_segmentVersion = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SegmentVersion"))
    val descriptor_templateConfiguration = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TemplateConfiguration"))
    val descriptor_treatmentDescription = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TreatmentDescription"))
    val descriptor_treatmentName = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TreatmentName"))
    // The JSON key here is lowercase "tags", unlike the capitalised keys of the other properties,
    // so the body carries it exactly as spelled.
    val descriptor_tags = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Map, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("tags"))
    // Registers every descriptor with the object; the writes below refer to these same descriptor
    // instances.
    val objectDescriptor = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(descriptor_additionalTreatments)
        field(descriptor_customDeliveryConfiguration)
        field(descriptor_description)
        field(descriptor_holdoutPercent)
        field(descriptor_hook)
        field(descriptor_isPaused)
        field(descriptor_limits)
        field(descriptor_messageConfiguration)
        field(descriptor_name)
        field(descriptor_priority)
        field(descriptor_schedule)
        field(descriptor_segmentId)
        field(descriptor_segmentVersion)
        field(descriptor_templateConfiguration)
        field(descriptor_treatmentDescription)
        field(descriptor_treatmentName)
        field(descriptor_tags)
    }
    
    // Opens the object, runs the block and closes it at the end. Keys are written in the order of
    // the calls in this block, which differs from the registration order above: tags comes before
    // TemplateConfiguration, and Priority comes last.
    serializer.serializeStruct(objectDescriptor) {
        // A non-null but empty list still produces an empty array; only a null list drops the key.
        input.additionalTreatments?.let { list ->
            listField(descriptor_additionalTreatments) {
                for (el0 in list) {
                    // Each element is wrapped so that serializeWriteTreatmentResourceDocument
                    // writes it as a nested object inside the array, so a list of two treatments
                    // yields an array of two objects.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeWriteTreatmentResourceDocument))
                }
            }
        }
        // Nested structures pass a function reference that writes the inner object's own fields
        // under this key.
        input.customDeliveryConfiguration?.let { field(descriptor_customDeliveryConfiguration, it, ::serializeCustomDeliveryConfigurationDocument) }
        input.description?.let { field(descriptor_description, it) }
        // The value is written as the integer it holds; no range is checked here.
        input.holdoutPercent?.let { field(descriptor_holdoutPercent, it) }
        input.hook?.let { field(descriptor_hook, it, ::serializeCampaignHookDocument) }
        input.isPaused?.let { field(descriptor_isPaused, it) }
        input.limits?.let { field(descriptor_limits, it, ::serializeCampaignLimitsDocument) }
        input.messageConfiguration?.let { field(descriptor_messageConfiguration, it, ::serializeMessageConfigurationDocument) }
        input.name?.let { field(descriptor_name, it) }
        input.schedule?.let { field(descriptor_schedule, it, ::serializeScheduleDocument) }
        input.segmentId?.let { field(descriptor_segmentId, it) }
        input.segmentVersion?.let { field(descriptor_segmentVersion, it) }
        // Each map entry becomes one key/value pair of the tags object, in the map's iteration
        // order, and a non-null empty map writes an empty object.
        input.tags?.let { map ->
            mapField(descriptor_tags) {
                for ((key0, value0) in map) {
                    entry(key0, value0)
                }
            }
        }
        input.templateConfiguration?.let { field(descriptor_templateConfiguration, it, ::serializeTemplateConfigurationDocument) }
        input.treatmentDescription?.let { field(descriptor_treatmentDescription, it) }
        input.treatmentName?.let { field(descriptor_treatmentName, it) }
        // Priority is written last, although its descriptor was the tenth one registered.
        input.priority?.let { field(descriptor_priority, it) }
    }
}
