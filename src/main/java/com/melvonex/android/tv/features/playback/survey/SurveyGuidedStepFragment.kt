/*
 * Shows a playback survey as a Leanback guided step over the player, made of a close button, a
 * countdown row, a question title and one row per answer, all built from the Survey parcelable in
 * the fragment arguments. The view model runs while the view is STARTED, and each countdown value
 * its presenter emits rewrites the countdown row. A close click, an answer click, a back press or
 * the countdown reaching zero each end in finishSurvey, which posts a fragment result asking the
 * caller to resume playback and then leaves through the activity's back handling.
 */
package com.melvonex.android.tv.features.playback.survey

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.core.extensions.showFragmentToast
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.playback.survey.actions.AnswerGuidedAction
import com.melvonex.android.tv.features.playback.survey.actions.CloseButtonGuidedAction
import com.melvonex.android.tv.features.playback.survey.actions.CountdownGuideAction
import com.melvonex.android.tv.features.playback.survey.actions.TitleGuidedAction
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.androidcore.commons.hide
import com.melvonex.androidcore.commons.show
import com.melvonex.shared.features.player.survey.SurveyPresenter
import com.garrinix.android.leanbacktrackselector.DataGuidedAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(GuidedStepSupportFragment::class)
class SurveyGuidedStepFragment : Hilt_SurveyGuidedStepFragment() {

    /**
     * Read from the arguments again on every access; it throws when no Survey was stored under
     * SURVEY_UI_MODEL_KEY, as with getInstance(null).
     */
    private val survey
        get() = requireNotNull(requireArguments().getParcelable<MovieResponse.WatchAction.Survey>(SURVEY_UI_MODEL_KEY))

    private val viewModel: SurveyViewModel by viewModels()

    private fun clearBackgroundColors() {
        // Aligns the list to both edges and makes the root, guidance and list backgrounds
        // transparent; each view is looked up with safe calls, so nothing happens before the view
        // exists.
        guidedActionsStylist.actionsGridView?.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        view?.findViewById<View>(R.id.action_fragment_root)?.setBackgroundColor(Color.TRANSPARENT)
        view?.findViewById<View>(R.id.guidance_container)?.setBackgroundColor(Color.TRANSPARENT)
        view?.findViewById<View>(R.id.guidedactions_list)?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun finishSurvey() {
        // The result is posted before leaving so the listener under SURVEY_RESULT_KEY receives the
        // resume flag.
        setFragmentResult(SURVEY_RESULT_KEY, bundleOf(RESUME_PLAYBACK_KEY to true))
        activity?.onBackPressed()
    }

    private fun createCloseAction(): CloseButtonGuidedAction = CloseButtonGuidedAction.Builder(requireContext())
        .id(GuideIds.CLOSE_ACTION_ID)
        .hasNext(true)
        .build()

    private fun createCountdownAction(): CountdownGuideAction = CountdownGuideAction.create(
        requireActivity(),
        SurveyPresenter.CountDown(
            totalSeconds = survey.info?.timeOutInSeconds ?: -1,
            remainingSeconds = survey.info?.timeOutInSeconds ?: -1L
        )
    )

    private fun createTitleAction(title: String?): TitleGuidedAction =
        TitleGuidedAction.Builder(requireContext())
            .title(title)
            .hasNext(false)
            .focusable(false)
            .build()


    private fun createAnswerAction(
        index: Int, answer: MovieResponse.WatchAction.Survey.Answer
    ): AnswerGuidedAction {
        // Every answer row shares ANSWER_ACTION_ID; the answer itself travels as the action's
        // data, which onGuidedActionClicked casts back.
        return AnswerGuidedAction.Builder(requireActivity())
            .hasNext(true)
            .focusable(false)
            .title(answer.title)
            .id(ANSWER_ACTION_ID)
            .data(answer)
            .build()
    }

    // leanback 1.0.0 asks for the stylist in the constructor, before there is a context.
    override fun onCreateActionsStylist(): SurveyActionsStylist =
        SurveyActionsStylist()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid stays hidden until the delayed runnable posted in onCreateActions has set the
        // selection and shows it.
        guidedActionsStylist.actionsGridView?.hide()
        clearBackgroundColors()
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle calls start with a fresh scope each time the view reaches STARTED
            // and cancels that scope when it drops below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.start(this)
            }
        }

        lifecycleScope.launch {
            // Collected on the fragment's own lifecycle rather than the view's; flowWithLifecycle
            // pauses collection below STARTED.
            viewModel.presenter
                .countDownFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    updateCountDownTimer(it)
                }
        }
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // Disabling first makes the onBackPressed inside finishSurvey go to the next handler
            // instead of running this callback again.
            isEnabled = false
            finishSurvey()
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
    }

    private fun updateCountDownTimer(countDown: SurveyPresenter.CountDown) {
        Timber.tag("Countdown").d("updateCountDownTimer(), countDown=[%s]", countDown)
        // Only exactly zero finishes; the -1 fallback never does, and the row below is still
        // updated after a finish.
        if (countDown.remainingSeconds == 0L) {
            finishSurvey()
        }
        try {
            // A negative position means no action has the countdown id, and then no row is
            // replaced.
            val position = findActionPositionById(GuideIds.COUNT_DOWN_GUIDE_ID).takeIf { it >= 0 }
            Timber.d("position = [%s]", position)
            position?.let { position ->
                val newtext = CountdownGuideAction.create(requireActivity(), countDown).apply {
                    // For remainingSeconds 7 the title is remaining_seconds_survey formatted with
                    // 7.
                    title = resources.getString(R.string.remaining_seconds_survey, countDown.remainingSeconds)
                }
                actions[position] = newtext
                notifyActionChanged(position)
                setActions(actions)
            }
        } catch (e: Exception) {
            // Any exception while rebuilding the row is logged and swallowed.
            Timber.e(e, "While updateCountDownTimer()")
        }
    }

    override fun onGuidedActionFocused(action: GuidedAction) {
        super.onGuidedActionFocused(action)
        Timber.d(
            "onGuidedActionFocused() actionId[%s] actionTitile[%s]",
            action.id,
            action.title
        )
        // Passes true only while the close button holds focus.
        onFocusChanged(action.id == GuideIds.CLOSE_ACTION_ID)
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        super.onCreateActions(actions, savedInstanceState)
        // The add order fixes the row positions: close, countdown, title, then answers in list
        // order.
        actions.add(createCloseAction())
        actions.add(createCountdownAction())
        actions.add(createTitleAction(survey.question?.title))

        survey.answersList?.let { answers ->
            actions.addAll(
                answers.mapIndexed { index, answer ->
                    createAnswerAction(index, answer)
                }
            )
        }

        onFocusChanged(false)

        // The 50 ms delay runs after the actions are bound; findActionPositionById returns the
        // first row with ANSWER_ACTION_ID, so the first answer gets the selection.
        Handler().postDelayed(
            {
                findActionPositionById(ANSWER_ACTION_ID).takeIf { it >= 0 }?.let { index ->
                    setSelectedActionPosition(index)
                }
                guidedActionsStylist?.actionsGridView?.show()
            },
            50L
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            GuideIds.CLOSE_ACTION_ID -> {
                finishSurvey()
            }
            // The answer is submitted, and its message toasted, only when it carries a submitUrl;
            // the survey finishes either way.
            ANSWER_ACTION_ID -> {
                (action as? DataGuidedAction<*>)?.data?.let { answer ->
                    val surveyAnswer = answer as MovieResponse.WatchAction.Survey.Answer
                    surveyAnswer.submitUrl?.let { url ->
                        viewModel.submitAnswer(url)
                        surveyAnswer.submitMessage?.let { message ->
                            showFragmentToast(this, message)
                        }
                    }
                }
                finishSurvey()
            }
        }

    }

    override fun onProvideTheme(): Int {
        return R.style.AppTheme_TrackSelection
    }

    companion object {
        /**
         * Close and countdown ids stay private, while ANSWER_ACTION_ID and the keys are public for
         * callers and result listeners.
         */
        private object GuideIds {
            const val CLOSE_ACTION_ID = 400L
            const val COUNT_DOWN_GUIDE_ID = 100L
        }

        const val SURVEY_UI_MODEL_KEY = "key_survey_ui_model_argument"
        const val ANSWER_ACTION_ID = 300L
        const val SURVEY_RESULT_KEY = "key_survey_result"
        const val RESUME_PLAYBACK_KEY = "key_resume_playback"

        /**
         * survey may be null here, but the survey getter throws on first use if it is.
         */
        fun getInstance(survey: MovieResponse.WatchAction.Survey?) =
            SurveyGuidedStepFragment().apply {
                arguments = bundleOf(
                    SURVEY_UI_MODEL_KEY to survey
                )
            }
    }
}
