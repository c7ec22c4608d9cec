/*
 * Specializes the generic nullable-value holder for a single VitrineResponse value.
 */
package com.melvonex.android.tv.viewmodels

import com.melvonex.android.tv.models.entities.VitrineResponse

class VitrineResponseViewModel : BaseViewModel<VitrineResponse>()
