/*
 * Hides the package-level loginpageBottom sheet and suspends until that hide call returns.
 */
package com.selriren.serbianbible.view

internal suspend fun hideLoginSheet() { loginpageBottom.hide() }
