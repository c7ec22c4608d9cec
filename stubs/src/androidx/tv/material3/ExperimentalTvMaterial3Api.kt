// Stand-in for androidx.tv:tv-material3 (not served by the registry): the opt-in marker only.
package androidx.tv.material3

/** Marks the TV Material 3 API that the real library still calls experimental. */
@RequiresOptIn(
    message = "This TV Material API is experimental and is likely to change or to be removed in the future.",
    level = RequiresOptIn.Level.WARNING,
)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api
