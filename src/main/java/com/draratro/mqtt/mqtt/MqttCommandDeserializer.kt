package com.draratro.mqtt.mqtt

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A deserializer for [MqttCommand] objects.
 *
 * Allows deserializing the [MqttCommand] based on the [MqttCommandType] of the command.
 *
 * It enables the SDK to handle both serialized and deserialized command parameters
 * and takes care of discriminating and parsing the parameters based on the command
 * type.
 */
internal class MqttCommandDeserializer : JsonDeserializer<MqttCommand> {
    private val gson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MqttCommand {
        val jsonObject = json.asJsonObject

        val bodyObject = jsonObject.get("body")
        // Removing "body" mutates the incoming element, so the plain Gson pass below cannot try to
        // map it onto the command's own fields.
        jsonObject.remove("body")

        // A plain Gson instance is used rather than the context, so this deserializer is not
        // invoked again for the same type.
        val command = gson.fromJson(jsonObject, MqttCommand::class.java)

        // A command without a body keeps whatever parameters Gson gave it; only a present body
        // replaces them.
        bodyObject?.let { jsonBodyObject ->
            val parameters = when (command.commandType) {
                MqttCommandType.PlayMovie,
                MqttCommandType.PlayVam -> fromJsonObjectOrString<MqttPlayContentCommandParameters>(
                    jsonBodyObject
                )

                MqttCommandType.MediaSeek -> fromJsonObjectOrString<MqttSeekCommandParameters>(
                    jsonBodyObject
                )

                MqttCommandType.MediaSync,
                MqttCommandType.MediaPosition -> fromJsonObjectOrString<MqttContentStatusCommandParameters>(
                    jsonBodyObject
                )

                // Play, pause and stop carry only the device and screen IDs.
                MqttCommandType.MediaPlay,
                MqttCommandType.MediaPause,
                MqttCommandType.MediaStop -> fromJsonObjectOrString<MqttCommandParameters>(
                    jsonBodyObject
                )

                MqttCommandType.AudioSubtitle -> fromJsonObjectOrString<MqttAudioSubtitleLanguagesCommandParameters>(
                    jsonBodyObject
                )

                MqttCommandType.MediaAudio -> fromJsonObjectOrString<MqttPlayAudioLanguageCommandParameters>(
                    jsonBodyObject
                )

                MqttCommandType.MediaSubtitle -> fromJsonObjectOrString<MqttPlaySubtitleLanguageCommandParameters>(
                    jsonBodyObject
                )

                MqttCommandType.PingBack,
                MqttCommandType.Ping -> fromJsonObjectOrString<MqttPingCommandParameters>(
                    jsonBodyObject
                )

                else -> null
            }

            command.parameters = parameters
        }

        return command
    }

    // The body may arrive either as a JSON object or as a string holding serialized JSON.
    private inline fun <reified T : MqttCommandBody> fromJsonObjectOrString(jsonBodyObject: JsonElement): T =
        if (jsonBodyObject.isJsonPrimitive
            && jsonBodyObject.asJsonPrimitive.isString
        ) {
            // A string body is parsed a second time as JSON text, e.g. "{\"deviceId\":\"a\"}"
            // yields the same result as the object form.
            gson.fromJson(jsonBodyObject.asString, T::class.java)
        } else {
            gson.fromJson(jsonBodyObject, T::class.java)
        }
}
