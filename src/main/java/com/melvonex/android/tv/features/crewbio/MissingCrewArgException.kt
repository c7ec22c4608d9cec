package com.melvonex.android.tv.features.crewbio

/**
 * The crew bio page was opened without the [CrewBioArgs] it needs.
 */
class MissingCrewArgException : IllegalArgumentException("Crew bio arguments are missing")
