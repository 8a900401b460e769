/*
 * Each call flips the popup transition's boolean target, so one callback alternates between both
 * states.
 */
package com.selriren.serbianbible.view

import androidx.compose.animation.core.MutableTransitionState

internal class HomePopUpToggle(
    private val popUpState: MutableTransitionState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Setting targetState rather than currentState lets the transition animate toward the new
        // value.
        popUpState.targetState = !popUpState.targetState
    }
}
