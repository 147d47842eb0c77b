/*
 * Reads one CampaignResponse JSON object from a Deserializer into a CampaignResponse.Builder and
 * returns the built value. Each member gets a field descriptor that pairs its JSON key with its
 * serial kind. All descriptors are registered in one object descriptor, so findNextFieldIndex can
 * map each incoming key back to a descriptor index. Scalars are read in place, and nested
 * structures go to their own deserialize...Document functions, which share the same deserializer.
 * The list and map members are built element by element, unknown keys are skipped, and the loop
 * ends when the object has no keys left.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignResponse
import aws.sdk.kotlin.services.pinpoint.model.TreatmentResource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned at the start of the object. Members missing from the payload
 * are never assigned, so they keep whatever the builder starts with.
 */
internal fun deserializeCampaignResponseDocument(deserializer: Deserializer): CampaignResponse {
    val builder = CampaignResponse.Builder()
    // Each JSON name is the key looked up in the payload. Note that "tags" is lowercase while
    // every other key is capitalized.
    val additionalTreatmentsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AdditionalTreatments"))
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val customDeliveryConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomDeliveryConfiguration"))
    val defaultStateDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DefaultState"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val holdoutPercentDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("HoldoutPercent"))
    val hookDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Hook"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val isPausedDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsPaused"))
    val lastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val limitsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Limits"))
    val messageConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfiguration"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val priorityDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Priority"))
    val scheduleDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Schedule"))
    val segmentIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentId"))
    val segmentVersionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SegmentVersion"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("State"))
    val templateConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TemplateConfiguration"))
    val treatmentDescriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TreatmentDescription"))
    val treatmentNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TreatmentName"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // findNextFieldIndex gives the index of the registered descriptor that matches the next key,
    // or null once the object is exhausted. The else branch below catches any other result.
    with(deserializer.deserializeStruct(SdkObjectDescriptor.build {
        field(additionalTreatmentsDescriptor)
        field(applicationIdDescriptor)
        field(arnDescriptor)
        field(creationDateDescriptor)
        field(customDeliveryConfigurationDescriptor)
        field(defaultStateDescriptor)
        field(descriptionDescriptor)
        field(holdoutPercentDescriptor)
        field(hookDescriptor)
        field(idDescriptor)
        field(isPausedDescriptor)
        field(lastModifiedDateDescriptor)
        field(limitsDescriptor)
        field(messageConfigurationDescriptor)
        field(nameDescriptor)
        field(priorityDescriptor)
        field(scheduleDescriptor)
        field(segmentIdDescriptor)
        field(segmentVersionDescriptor)
        field(stateDescriptor)
        field(templateConfigurationDescriptor)
        field(treatmentDescriptionDescriptor)
        field(treatmentNameDescriptor)
        field(versionDescriptor)
        field(tagsDescriptor)
    })) {
        // The label lets the null branch of the when break out of this while loop instead of only
        // ending the when.
        loop@while(true) {
            when(findNextFieldIndex()) {
                additionalTreatmentsDescriptor.index -> {
                    // A fresh list is made each time the key is seen, so a repeated
                    // AdditionalTreatments key replaces the earlier list rather than appending to
                    // it.
                    val col0 = mutableListOf<TreatmentResource>()
                    with(deserializer.deserializeList(additionalTreatmentsDescriptor)) {
                        while (hasNextElement()) {
                            // null elements are consumed and left out of the list
                            val el0 = if (nextHasValue()) {
                                // Each non-null element is a nested object, handed to
                                // deserializeTreatmentResourceDocument on the same deserializer.
                                // For example, [t1, null, t2] yields a two-element list.
                                deserializeTreatmentResourceDocument(deserializer)
                            } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    // An empty JSON array is assigned as an empty list, not left unset.
                    builder.additionalTreatments = col0
                }
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                arnDescriptor.index -> builder.arn = deserializeString()
                // CreationDate and LastModifiedDate are kept as raw strings, with no date parsing
                // here.
                creationDateDescriptor.index -> builder.creationDate = deserializeString()
                customDeliveryConfigurationDescriptor.index -> builder.customDeliveryConfiguration = deserializeCustomDeliveryConfigurationDocument(deserializer)
                // DefaultState and State share the same CampaignState reader.
                defaultStateDescriptor.index -> builder.defaultState = deserializeCampaignStateDocument(deserializer)
                descriptionDescriptor.index -> builder.description = deserializeString()
                // HoldoutPercent, Priority, SegmentVersion and Version are all read as Int.
                holdoutPercentDescriptor.index -> builder.holdoutPercent = deserializeInt()
                hookDescriptor.index -> builder.hook = deserializeCampaignHookDocument(deserializer)
                idDescriptor.index -> builder.id = deserializeString()
                isPausedDescriptor.index -> builder.isPaused = deserializeBoolean()
                lastModifiedDateDescriptor.index -> builder.lastModifiedDate = deserializeString()
                limitsDescriptor.index -> builder.limits = deserializeCampaignLimitsDocument(deserializer)
                messageConfigurationDescriptor.index -> builder.messageConfiguration = deserializeMessageConfigurationDocument(deserializer)
                nameDescriptor.index -> builder.name = deserializeString()
                priorityDescriptor.index -> builder.priority = deserializeInt()
                scheduleDescriptor.index -> builder.schedule = deserializeScheduleDocument(deserializer)
                segmentIdDescriptor.index -> builder.segmentId = deserializeString()
                segmentVersionDescriptor.index -> builder.segmentVersion = deserializeInt()
                stateDescriptor.index -> builder.state = deserializeCampaignStateDocument(deserializer)
                templateConfigurationDescriptor.index -> builder.templateConfiguration = deserializeTemplateConfigurationDocument(deserializer)
                treatmentDescriptionDescriptor.index -> builder.treatmentDescription = deserializeString()
                treatmentNameDescriptor.index -> builder.treatmentName = deserializeString()
                versionDescriptor.index -> builder.version = deserializeInt()
                tagsDescriptor.index -> {
                    // Keys are assigned in input order, so a duplicate key keeps its last value.
                    // For example, {"a":"x","b":null} becomes {a=x}.
                    val col1 = mutableMapOf<String, kotlin.String>()
                    with(deserializer.deserializeMap(tagsDescriptor)) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            // null values are consumed and left out of the map
                            val value0 = if (nextHasValue()) deserializeString()
                                        else { deserializeNull(); continue }
                            col1[key0] = value0
                        }
                    }
                    // An empty JSON object still sets tags to an empty map.
                    builder.tags = col1
                }
                // skipValue consumes the whole value of an unrecognized key, nested content
                // included, so the next findNextFieldIndex starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
