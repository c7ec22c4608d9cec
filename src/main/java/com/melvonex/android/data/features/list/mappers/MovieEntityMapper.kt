/*
 * Converts a cached list item read from storage into a domain BaseMovie for display. map first
 * builds the shared parts: title, id, cover art images, click action, serial info and watch
 * progress. It then decodes the stored integer type and passes everything to mapTheater,
 * mapThumbPlay or mapThumbnail. Each of those three builds a Series variant when the item's serial
 * differs from Serial.empty, and a Movies variant otherwise. Click actions are converted by the
 * injected mapper, so this class keeps no state of its own between calls.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.data.features.list.entities.SerialEntity
import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.MovieProgress
import com.melvonex.android.domain.features.list.models.Movies
import com.melvonex.android.domain.features.list.models.Serial
import com.melvonex.android.domain.features.list.models.Series
import com.melvonex.android.domain.features.list.models.Title

import javax.inject.Inject

class MovieEntityMapper @Inject constructor(
	private val clickActionEntityMapper: Mapper<ClickActionEntity, ClickAction>
) : Mapper<CachedItemEntity, BaseMovie> {

	override fun map(input: CachedItemEntity): BaseMovie {

		// A null English title becomes an empty string, while the Persian title is passed through
		// unchanged.
		val title = Title(
			persian = input.titleFa,
			english = input.titleEn.orEmpty()
		)
		val id = Id(input.id)
		// buildImage wraps every size with an unspecified ratio, including coverUrl, which becomes
		// the backdrop.
		val coverArt = CoverArt(
			small = buildImage(input.image.small),
			medium = buildImage(input.image.medium),
			large = buildImage(input.image.large),
			backdrop = buildImage(input.image.coverUrl)
		)
		// No badge data is read from the entity, so every item mapped here gets Badge.empty().
		val badge = Badge.empty()
		// An item without a click action gets ClickAction.Nothing rather than null.
		val clickAction = input.clickAction?.let { clickActionEntityMapper.map(it) }
			?: ClickAction.Nothing
		// A missing serial becomes Serial.empty, and the three variant builders below compare
		// against it to choose between Series and Movies.
		val serial = input.serial?.toSerial() ?: Serial.empty

		val movieProgress = MovieProgress(input.percentWatched)

		// THEATER, THUMB_PLAY and THUMBNAIL each have their own builder; UNKNOWN or any other type
		// yields BaseMovie.Unknown, and the values built above are dropped.
		return when (input.type.toItemType()) {
			CachedItemEntity.Type.THEATER -> mapTheater(
				id,
				title,
				serial,
				coverArt,
				clickAction,
				badge,
				movieProgress
			)

			CachedItemEntity.Type.THUMB_PLAY -> mapThumbPlay(
				id,
				title,
				serial,
				coverArt,
				clickAction,
				badge,
				movieProgress
			)

			CachedItemEntity.Type.THUMBNAIL -> mapThumbnail(
				id,
				title,
				serial,
				coverArt,
				clickAction,
				badge,
				movieProgress
			)

			else -> BaseMovie.Unknown
		}
	}

	/**
	 * The same arguments go to either variant, except serial, which only the Series variant keeps.
	 */
	fun mapThumbnail(
		id: Id,
		title: Title,
		serial: Serial,
		coverArt: CoverArt,
		clickAction: ClickAction,
		badge: Badge,
		movieProgress: MovieProgress,
	): BaseMovie = if (serial != Serial.empty) {
		Series.Thumbnail(
			id = id,
			title = title,
			serial = serial,
			coverArt = coverArt,
			clickAction = clickAction,
			badge = badge,
			movieProgress = movieProgress
		)
	} else {
		Movies.Thumbnail(
			id = id,
			title = title,
			coverArt = coverArt,
			clickAction = clickAction,
			badge = badge,
			movieProgress = movieProgress,
		)
	}

	/**
	 * The Series variant is given an empty description because nothing in the cached entity fills
	 * it; the Movies variant takes no description.
	 */
	fun mapThumbPlay(
		id: Id,
		title: Title,
		serial: Serial,
		coverArt: CoverArt,
		clickAction: ClickAction,
		badge: Badge,
		movieProgress: MovieProgress,
	): BaseMovie = if (serial != Serial.empty) {
		Series.ThumbPlay(
			id = id,
			title = title,
			serial = serial,
			coverArt = coverArt,
			clickAction = clickAction,
			badge = badge,
			movieProgress = movieProgress,
			description = ""
		)
	} else {
		Movies.ThumbPlay(
			id = id,
			title = title,
			coverArt = coverArt,
			clickAction = clickAction,
			badge = badge,
			movieProgress = movieProgress,
		)
	}

	fun mapTheater(
		id: Id,
		title: Title,
		serial: Serial,
		coverArt: CoverArt,
		clickAction: ClickAction,
		badge: Badge,
		movieProgress: MovieProgress,
	): BaseMovie = if (serial != Serial.empty) {
		Series.Theater(
			id = id,
			title = title,
			serial = serial,
			coverArt = coverArt,
			clickAction = clickAction,
			badge = badge,
			movieProgress = movieProgress
		)
	} else {
		Movies.Theater(
			id = id,
			title = title,
			coverArt = coverArt,
			clickAction = clickAction,
			badge = badge,
			movieProgress = movieProgress
		)
	}

	// Stored ordinal back to its type; missing or out-of-range values become UNKNOWN
	@Suppress("MagicNumber")
	private fun Int?.toItemType(): CachedItemEntity.Type {
		// Null becomes -1, which is never a valid index, so it falls into the UNKNOWN branch; a
		// stored 0, for example, returns the first declared entry.
		val intType = this ?: -1
		val type = if (intType in CachedItemEntity.Type.entries.indices) {
			CachedItemEntity.Type.entries[intType]
		} else {
			CachedItemEntity.Type.UNKNOWN
		}
		return type
	}

    private fun buildImage(imageUrl: String): Image {
		return Image(imageUrl, Image.Ratio.Unspecified)
	}

	/**
	 * Copies the five serial fields unchanged into the domain Serial.
	 */
	fun SerialEntity.toSerial() = Serial(
		title = title,
		episodeTitle = episodeTitle,
		seasonTitle = seasonTitle,
		seasonId = seasonId,
		episodeNumber = episodeNumber,
	)

}
