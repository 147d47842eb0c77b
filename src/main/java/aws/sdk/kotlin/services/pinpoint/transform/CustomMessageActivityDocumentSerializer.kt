/*
 * Writes a CustomMessageActivity as one JSON object through the runtime Serializer. Descriptors
 * pair each property's serial kind with its JSON key and are registered on objDescriptor before
 * beginStruct opens the object. Each non-null property is then written in a fixed order, and
 * endStruct closes the object. The nested MessageConfig object is written by
 * serializeJourneyCustomMessageDocument on the same serializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CustomMessageActivity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeCustomMessageActivityDocument(serializer: Serializer, input: CustomMessageActivity) {
    // The same descriptor instance is both registered in objDescriptor and passed to each field
    // write, so the struct can match the write to its JSON key.
    val DeliveryUriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeliveryUri"))
    val EndpointTypesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EndpointTypes"))
    val MessageConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfig"))
    val NextActivityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val TemplateNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateName"))
    val TemplateVersionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateVersion"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(DeliveryUriDescriptor)
        field(EndpointTypesDescriptor)
        field(MessageConfigDescriptor)
        field(NextActivityDescriptor)
        field(TemplateNameDescriptor)
        field(TemplateVersionDescriptor)
    }

    val struct = serializer.beginStruct(objDescriptor)

    // A null property is skipped entirely, so its key is left out of the object rather than
    // written as JSON null.
    input.deliveryUri?.let {
        struct.field(DeliveryUriDescriptor, it)
    }

    input.endpointTypes?.let {
                // Only a null list is skipped, so an empty endpointTypes list still produces an
                // empty array.
                struct.listField(EndpointTypesDescriptor) {
                    it.forEach {
                        // Each endpoint type is written as its string value, which gives an array
                        // of strings.
                        serializeString(it.value)
                    }
                }
            }

    input.messageConfig?.let {
        // The nested object is delegated to serializeJourneyCustomMessageDocument, which receives
        // the same serializer.
        struct.field(MessageConfigDescriptor, it, ::serializeJourneyCustomMessageDocument)
        }

    input.nextActivity?.let {
        struct.field(NextActivityDescriptor, it)
    }

    input.templateName?.let {
        struct.field(TemplateNameDescriptor, it)
    }

    input.templateVersion?.let {
        struct.field(TemplateVersionDescriptor, it)
    }

    // All field writes must happen before this call, because it closes the object opened by
    // beginStruct.
    struct.endStruct()
}
