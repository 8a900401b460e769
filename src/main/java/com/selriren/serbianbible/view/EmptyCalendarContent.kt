/*
 * Provides a composable that emits nothing, for use as empty content.
 */
package com.selriren.serbianbible.view

import androidx.compose.runtime.Composable

@Composable
fun EmptyCalendarContent(){
}
