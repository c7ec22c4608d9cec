/*
 * Converts the time types and Request used by Room entities into Int, Long or String columns and
 * back. Each pair maps null to null, and each to-function rebuilds the value from the stored form.
 */
package com.melvonex.android.data.core.utils

import androidx.room.TypeConverter
import com.melvonex.android.data.features.cache.Request
import kotlin.jvm.JvmStatic
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

internal object DataTypeConverters{
    @TypeConverter
    @JvmStatic
    fun fromDayOfWeek(day: DayOfWeek?): Int? {
        return day?.value
    }

    @TypeConverter
    @JvmStatic
    fun toDayOfWeek(value: Int?): DayOfWeek? {
        // ISO numbering is used, so 1 reads as MONDAY and 7 as SUNDAY; any other number gives null
        // rather than throwing.
        return value?.let { dayValue ->
            dayOfWeeks.firstOrNull { dayValue == it.value }
        }
    }

    private val dayOfWeeks by lazy(LazyThreadSafetyMode.NONE) { DayOfWeek.values() }

    @TypeConverter
    @JvmStatic
    fun fromInstant(date: Instant?): Long? {
        // Stored as epoch milliseconds, so precision below one millisecond is lost when read back.
        return date?.toEpochMilli()
    }

    @TypeConverter
    @JvmStatic
    fun toInstant(value: Long?): Instant? {
        return value?.let { Instant.ofEpochMilli(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromLocalTime(value: LocalTime?) = value?.format(DateTimeFormatter.ISO_LOCAL_TIME)

    @TypeConverter
    @JvmStatic
    fun toLocalTime(value: String?): LocalTime? {
        return value?.let { LocalTime.parse(it) }
    }

    private val offsetDateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    @TypeConverter
    @JvmStatic
    fun fromOffsetDateTime(date: OffsetDateTime?): String? {
        return date?.format(offsetDateTimeFormatter)
    }

    @TypeConverter
    @JvmStatic
    fun toOffsetDateTime(value: String?): OffsetDateTime? {
        return value?.let {
            // Parsing with the same formatter keeps the stored offset as written instead of
            // converting it to a zone.
            offsetDateTimeFormatter.parse(
                it,
                OffsetDateTime::from
            )
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromRequest(value: Request): String {
        return value.tag
    }

    @TypeConverter
    @JvmStatic
    fun toRequest(value: String): Request? {
        // A tag that matches no Request yields null instead of an exception.
        return requests
            .firstOrNull { value == it.tag }
    }

    private val requests by lazy(LazyThreadSafetyMode.NONE) { Request.values() }

    @TypeConverter
    @JvmStatic
    fun fromZoneId(value: ZoneId?): String? {
        return value?.id
    }

    @TypeConverter
    @JvmStatic
    fun toZoneId(value: String?): ZoneId? {
        return value?.let { ZoneId.of(it) }
    }

}
