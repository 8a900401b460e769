/*
 * Wraps a Float MutableState as a (Float) -> Unit callback that stores each height passed.
 */
package com.selriren.serbianbible.view

import androidx.compose.runtime.MutableState

internal class DismissibleAppBarHeightSetter(
    private val heightDelegate: MutableState<Float>
) : ((Float) -> Unit) {
    override fun invoke(height: Float) {
        heightDelegate.value = height
    }
}
