package com.melvonex.android.tv.features.playback.survey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.shared.features.player.survey.SurveyPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Runs the survey's countdown and sends the chosen answer. The survey comes from the fragment's
 * arguments.
 */
@HiltViewModel
class SurveyViewModel @Inject constructor(
    val presenter: SurveyPresenter,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val survey: MovieResponse.WatchAction.Survey?
        get() = savedStateHandle.get<MovieResponse.WatchAction.Survey>(SurveyGuidedStepFragment.SURVEY_UI_MODEL_KEY)

    /**
     * Starts the countdown in [scope], so it stops with it. A survey without a timeout has no
     * countdown.
     */
    fun start(scope: CoroutineScope) {
        val timeoutInSeconds = survey?.info?.timeOutInSeconds ?: return
        if (timeoutInSeconds <= 0) return
        scope.launch { presenter.startCountDown(timeoutInSeconds.toLong()) }
    }

    /** Sends the answer in the view model's scope, so leaving the survey does not cancel it. */
    fun submitAnswer(url: String) {
        viewModelScope.launch { presenter.submitSurvey(url) }
    }
}

/** The countdown ticks of the survey presenter. */
val SurveyPresenter.countDownFlow: StateFlow<SurveyPresenter.CountDown>
    get() = getCountDownFlow()
