/*
 * Builds and keeps up to date the "Debug feature flags" entry in SettingsFragment's guided
 * actions, with one checkbox sub action per DebugFlagState. It also maps flags to action ids and
 * back, so a click can be traced to its flag. On the first call bindDebugFeatureFlags puts the
 * entry at the top of the list. On later calls it only replaces the entry's sub actions.
 */
package com.melvonex.android.tv.features.settings

import android.content.Context
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.domain.features.flags.DebugFlag
import com.melvonex.android.domain.features.flags.DebugFlagState
import timber.log.Timber

/**
 * The four ids must differ from each other and from other settings action ids, or a click would
 * resolve to the wrong flag.
 */
private const val debugFlagsActionId: Long = 111

private const val headerSliderActionId: Long = 112

private const val nextDebugFlagActionId: Long = 113

private const val disableImageLoadingActionId: Long = 114

internal fun SettingsFragment.bindDebugFeatureFlags(flags: List<DebugFlagState>) {
    Timber.d("bindDebugFeatureFlags(), flags:[%s]", flags)

    val context = requireActivity().applicationContext

    val debugFlagsAction: GuidedAction =
        GuidedAction
            .Builder(context)
            .id(debugFlagsActionId)
            .title("Debug feature flags")
            .description("Feature flags that can enable specific feature in the app")
            .subActions(flags.createSubActions(context))
            .build()

    val actions = this.actions
    var debugFeatureFlagsAction =
        actions.firstOrNull { it.id == debugFlagsActionId }
    if (debugFeatureFlagsAction != null) {
        // Already shown: only refresh its sub actions
        debugFeatureFlagsAction.subActions = flags.createSubActions(context)
    } else {
        debugFeatureFlagsAction = debugFlagsAction
        val updatedActions = this.actions
        updatedActions.removeAll { it.id == debugFlagsActionId }
        // Index 0 puts the debug entry above every other setting.
        updatedActions.add(0, debugFeatureFlagsAction)
        setActions(updatedActions)
    }
}

private fun List<DebugFlagState>.createSubActions(context: Context): List<GuidedAction> {
    Timber.d("createSubItems(), flags:[%s]", this)
    val settingSubActions = ArrayList<GuidedAction>(this.size)
    for (flag in this) {
        val action = GuidedAction
            .Builder(context)
            .title(flag.debugFlag.name)
            .id(flag.debugFlag.toDebugFlagId())
            .description(flag.debugFlag.getDebugFlagTitle())
            .checked(flag.isEnabled)
            .checkSetId(GuidedAction.CHECKBOX_CHECK_SET_ID)
            .build()
        settingSubActions.add(action)
    }
    return settingSubActions
}

private fun DebugFlag.getDebugFlagTitle(): String =
    when (this) {
        DebugFlag.HEADER_SLIDER -> "Force show header slider"
        DebugFlag.NEXT_DEBUG_FLAG_THAT_LATER_SOMEONE_WILL_ADD ->
            "Next cool debug feature flag"

        DebugFlag.DISABLE_IMAGE_LOADING -> "Disable all image loading"
    }

/**
 * The when is exhaustive, so a new DebugFlag entry will not compile here or in getDebugFlagTitle
 * until it has an id and a title.
 */
private fun DebugFlag.toDebugFlagId(): Long =
    when (this) {
        DebugFlag.HEADER_SLIDER -> headerSliderActionId
        DebugFlag.NEXT_DEBUG_FLAG_THAT_LATER_SOMEONE_WILL_ADD -> nextDebugFlagActionId
        DebugFlag.DISABLE_IMAGE_LOADING -> disableImageLoadingActionId
    }

internal fun isDebugFlagId(id: Long): Boolean {
    // Example: 112 is in the mapped list, so the result is true; an id such as 999 gives false.
    return DebugFlag.entries.map { it.toDebugFlagId() }.contains(id)
}

/**
 * Unlike toDebugFlagId, this has an else branch, so a new flag's id must be added here by hand or
 * its clicks map to null.
 */
internal fun Long.toDebugFlag(): DebugFlag? =
    when (this) {
        headerSliderActionId -> DebugFlag.HEADER_SLIDER
        nextDebugFlagActionId -> DebugFlag.NEXT_DEBUG_FLAG_THAT_LATER_SOMEONE_WILL_ADD
        disableImageLoadingActionId -> DebugFlag.DISABLE_IMAGE_LOADING
        else -> null
    }

/**
 * True for the ids of the debug flag entries, whose clicks flip a flag.
 */
internal val Long.isForceStabilityFlagActionId: Boolean
    get() = isDebugFlagId(this)

/**
 * The debug flag of an entry id, or null for any other id.
 */
internal fun Long.toStabilityFlag(): DebugFlag? = toDebugFlag()
