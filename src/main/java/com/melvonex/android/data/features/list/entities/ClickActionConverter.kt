package com.melvonex.android.data.features.list.entities

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.melvonex.android.data.features.list.di.ClickActionMoshi
import com.melvonex.android.domain.features.list.models.ClickAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Turns a ClickAction into JSON text and back. The text names the concrete class of the action
 * and holds its fields, so every subtype of the sealed hierarchy survives a round trip; objects
 * come back as the same instance. Text that cannot be read gives ClickAction.Nothing.
 */
@Singleton
@ProvidedTypeConverter
class ClickActionConverter @Inject constructor(
    @ClickActionMoshi private val moshi: Moshi,
) {
    private val envelopeAdapter: JsonAdapter<Map<String, Any?>> by lazy {
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    }

    @TypeConverter
    fun fromClickAction(clickAction: ClickAction): String {
        val type = clickAction.javaClass
        val value: Any? = if (clickAction::class.objectInstance != null) {
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            (moshi.adapter(type) as JsonAdapter<ClickAction>).toJsonValue(clickAction)
        }
        return envelopeAdapter.toJson(mapOf(KEY_CLASS to type.name, KEY_VALUE to value))
    }

    @TypeConverter
    fun toClickAction(value: String): ClickAction {
        return try {
            val envelope = envelopeAdapter.fromJson(value) ?: return ClickAction.Nothing
            val className = envelope[KEY_CLASS] as? String ?: return ClickAction.Nothing
            val type = Class.forName(className)
            if (!ClickAction::class.java.isAssignableFrom(type)) return ClickAction.Nothing
            (type.kotlin.objectInstance as? ClickAction)
                ?: (moshi.adapter(type).fromJsonValue(envelope[KEY_VALUE]) as? ClickAction)
                ?: ClickAction.Nothing
        } catch (e: Exception) {
            Timber.w(e, "toClickAction(), unreadable value=[%s]", value)
            ClickAction.Nothing
        }
    }

    private companion object {
        const val KEY_CLASS = "class"
        const val KEY_VALUE = "value"
    }
}
