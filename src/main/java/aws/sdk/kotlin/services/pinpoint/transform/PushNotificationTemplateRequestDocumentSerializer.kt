/*
 * Writes a push notification template request as one JSON object through a streaming Serializer.
 * Field descriptors pair each property with its JSON key and kind, and the object descriptor
 * groups them. Each non-null property is then written between beginStruct and endStruct, and
 * nested templates are handed to their own document serializers.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PushNotificationTemplateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializePushNotificationTemplateRequestDocument(serializer: Serializer, input: PushNotificationTemplateRequest) {
    // Each descriptor fixes the JSON key exactly as spelled, so tags is written in lowercase while
    // the other keys start with a capital letter.
    val admDesc = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ADM"))
    val apnsDesc = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("APNS"))
    val baiduDesc = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Baidu"))
    val defaultDesc = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Default"))
    val defaultSubstitutionsDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSubstitutions"))
    val gcmDesc = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GCM"))
    val recommenderIdDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommenderId"))
    val templateDescriptionDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateDescription"))
    val tagsDesc = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val objDesc = SdkObjectDescriptor.build {
        field(admDesc)
        field(apnsDesc)
        field(baiduDesc)
        field(defaultDesc)
        field(defaultSubstitutionsDesc)
        field(gcmDesc)
        field(recommenderIdDesc)
        field(templateDescriptionDesc)
        field(tagsDesc)
    }
    val struct = serializer.beginStruct(objDesc)
    // A null property is skipped rather than written as JSON null, so a request with every
    // property null yields {}. ADM, Baidu and GCM all reuse the Android template serializer.
    input.adm?.let { struct.field(admDesc, it, ::serializeAndroidPushNotificationTemplateDocument) }
    input.apns?.let { struct.field(apnsDesc, it, ::serializeApnsPushNotificationTemplateDocument) }
    input.baidu?.let { struct.field(baiduDesc, it, ::serializeAndroidPushNotificationTemplateDocument) }
    input.default?.let { struct.field(defaultDesc, it, ::serializeDefaultPushNotificationTemplateDocument) }
    input.defaultSubstitutions?.let { struct.field(defaultSubstitutionsDesc, it) }
    input.gcm?.let { struct.field(gcmDesc, it, ::serializeAndroidPushNotificationTemplateDocument) }
    input.recommenderId?.let { struct.field(recommenderIdDesc, it) }
    // An empty tags map still writes a "tags" key holding an empty object; only a null map leaves
    // the key out.
    if (input.tags != null) {
        struct.mapField(tagsDesc) {
            input.tags.forEach { (key, value) -> entry(key, value) }
        }
    }
    input.templateDescription?.let { struct.field(templateDescriptionDesc, it) }
    // Closes the object, so it must come after every field write.
    struct.endStruct()
}
